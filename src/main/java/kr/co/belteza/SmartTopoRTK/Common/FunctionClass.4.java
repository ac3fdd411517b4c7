package kr.co.belteza.SmartTopoRTK.Common;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

public class FunctionClass {

    /**
     * Copies the three template parts (.shp, .dbf, .shx) into the job's stake-out layer files. The
     * first exception stops the copy and returns false. Parts already copied stay on disk.
     */
    public static boolean CreateStakeOutLayer() {
        try {
            // All three files share one base name built from the opened job, which is the name
            // OpenDataSet uses later.
            copyFile(new File(Constants.DEFAULT_SHP_DIRECTORY + "/empty_point.shp"),
                    Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                            + "_StakeOutList_point.shp");
            copyFile(new File(Constants.DEFAULT_SHP_DIRECTORY + "/empty_point.dbf"),
                    Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                            + "_StakeOutList_point.dbf");
            copyFile(new File(Constants.DEFAULT_SHP_DIRECTORY + "/empty_point.shx"),
                    Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                            + "_StakeOutList_point.shx");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes stake-out features whose Pointname equals each entry's DATA_1. It returns false only
     * if creating or opening the layer throws.
     */
    public static boolean DeleteStakeoutShp(ArrayList<BasicVO> pointlist) {

        String shapefile_path = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                + "_StakeOutList_point.shp";

        File shpFile = new File(shapefile_path);

        // When the layer is missing, an empty one is created first, so deleting from a new job
        // succeeds with nothing removed.
        if (!shpFile.exists()) {
            if (!CreateStakeOutLayer())
                return false;
        }

        boolean result = false;
        try {
            Parameters createParam = Parameters.CreateParameters();

            FeatureDataSet featuredataset;
            createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
            createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory datafactory = new DataSourceFactory();

            DataSet dataset = datafactory.CreateDataSource(createParam)
                    .OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");

            featuredataset = (FeatureDataSet) dataset;

            FeatureLayer fl = (FeatureLayer) dataset.CreateLayer(null);
            FeatureDataSource shpDataSource = (FeatureDataSource) fl.GetDataSet().GetDataSource();

            Feature f = null;

            for (int i = 0; i < pointlist.size(); i++) {

                FeatureCursor featurecursor = featuredataset.Search(
                        QueryFilter.CreateQueryFilter("Pointname = '" + pointlist.get(i).getDATA_1() + "'"), null);
                if (featurecursor != null) {
                    featurecursor.MoveFirst();
                    // MoveFirst followed by MoveNext gives the first match. Only that one feature
                    // is a candidate for deletion per name.
                    Feature found = featurecursor.MoveNext();// 포인트번째 먼저가져와서
                    if (found != null) {
                        featurecursor.MoveNext();
                        f = found;
                    }
                }
                if (f != null) {
                    FeatureDataSource featureDataSource = (FeatureDataSource) featuredataset.GetDataSource();

                    // Each delete sits in its own committed edit, so deletes before a thrown
                    // exception are kept.
                    shpDataSource.StartEdit();
                    shpDataSource.StartEditOperation();
                    f.Delete();
                    shpDataSource.StopEditOperation();
                    shpDataSource.StopEdit(true);
                }
            }

            result = true;

        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    /**
     * Appends every entry as a new point feature in the opened job's stake-out layer. DATA_1 is
     * the name, DATA_2..4 are the coordinates and height, DATA_5 goes to field 1 and DATA_6 to
     * field 4.
     */
    public static boolean WriteStakeoutShp(ArrayList<BasicVO> pointlist) {

        String shapefile_path = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                + "_StakeOutList_point.shp";

        File shpFile = new File(shapefile_path);

        if (!shpFile.exists()) {
            if (!CreateStakeOutLayer())
                return false;
        }

        boolean result = false;
        try {
            Parameters createParam = Parameters.CreateParameters();

            FeatureDataSet featuredataset;
            createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
            createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory datafactory = new DataSourceFactory();

            DataSet dataset = datafactory.CreateDataSource(createParam)
                    .OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");

            featuredataset = (FeatureDataSet) dataset;

            FeatureLayer fl = (FeatureLayer) dataset.CreateLayer(null);
            FeatureDataSet fdset;
            FeatureDataSource shpDataSource = (FeatureDataSource) fl.GetDataSet().GetDataSource();

            String PT_NAME = "";
            double lat = 0;
            double lon = 0;
            double ht = 0;

            // Each point opens and closes its own edit session and re-reads the data set. That
            // lets GetFeatureCount see the points written in earlier passes.
            for (int i = 0; i < pointlist.size(); i++) {
                shpDataSource.StartEdit();
                shpDataSource.StartEditOperation();
                fdset = (FeatureDataSet) fl.GetDataSet();

                // Double.valueOf throws on an empty or non-numeric DATA_2..4. The catch below
                // turns that into false, but points before it in the list are already committed.
                lon = Double.valueOf(pointlist.get(i).getDATA_2());
                lat = Double.valueOf(pointlist.get(i).getDATA_3());
                ht = Double.valueOf(pointlist.get(i).getDATA_4());

                String strlon = pointlist.get(i).getDATA_2();
                String strlat = pointlist.get(i).getDATA_3();
                String strht = pointlist.get(i).getDATA_4();

                PT_NAME = pointlist.get(i).getDATA_1();

                String pt_height = pointlist.get(i).getDATA_5();
                String pt_antenna = pointlist.get(i).getDATA_6();

                Feature newshpfeature = fdset.NewFeature();
                newshpfeature.SetFieldValue(0, new DataString(PT_NAME));
                newshpfeature.SetFieldValue(1, new DataString(pt_height));
                // Field 2 takes a localized string resource, so its text depends on the device
                // language. MainActivity.mainActivity must already be set.
                newshpfeature.SetFieldValue(2,
                        new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
                // The sequence number is read before this feature is saved. With 4 features
                // already in the layer, the new one gets "5".
                newshpfeature.SetFieldValue(3,
                        new DataString(Integer.toString((int) (fdset.GetFeatureCount() + 1))));
                newshpfeature.SetFieldValue(4, new DataString(pt_antenna));
                // Fields 5..16 start as "0.0" placeholders.
                newshpfeature.SetFieldValue(5, new DataString("0.0"));
                newshpfeature.SetFieldValue(6, new DataString("0.0"));
                newshpfeature.SetFieldValue(7, new DataString("0.0"));
                newshpfeature.SetFieldValue(8, new DataString("0.0"));
                newshpfeature.SetFieldValue(9, new DataString("0.0"));
                newshpfeature.SetFieldValue(10, new DataString("0.0"));
                newshpfeature.SetFieldValue(11, new DataString("0.0"));
                newshpfeature.SetFieldValue(12, new DataString("0.0"));
                newshpfeature.SetFieldValue(13, new DataString("0.0"));
                newshpfeature.SetFieldValue(14, new DataString("0.0"));
                newshpfeature.SetFieldValue(15, new DataString("0.0"));
                newshpfeature.SetFieldValue(16, new DataString("0.0"));
                // 필드가 추가된 레이어에만 있는 필드
                if (fdset.GetFieldCount() > 16) {
                    newshpfeature.SetFieldValue(17, new DataString("0.0"));
                }

                // The constructor flags select a point layout that carries Z; SetZ below depends
                // on that.
                Point p = new Point(false, true);

                // 위경도 또는 미터좌표값에 따라 좌표 순서 변경
                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    p.SetX(Double.valueOf(pointlist.get(i).getDATA_2()));
                    p.SetY(Double.valueOf(pointlist.get(i).getDATA_3()));
                    p.SetZ(Double.valueOf(pointlist.get(i).getDATA_4()));
                } else {
                    p.SetX(Double.valueOf(pointlist.get(i).getDATA_3()));
                    p.SetY(Double.valueOf(pointlist.get(i).getDATA_2()));
                    p.SetZ(Double.valueOf(pointlist.get(i).getDATA_4()));
                }

                newshpfeature.SetGeometry(p);
                newshpfeature.Save();

                // Edit mode closes only after the save. StopEdit(true) commits each point on its
                // own, so if a later point fails, the earlier ones are already written.
                newshpfeature.Save();
                shpDataSource.StopEditOperation();
                shpDataSource.StopEdit(true);

            }

            result = true;
        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    /**
     * Loads the opened job's stake-out points into BasicVO entries, one per point feature. It
     * returns null when the layer cannot be opened.
     */
    public static ArrayList<BasicVO> StakeOutLoadshp(String shplayername, String shppath) {
        ArrayList<BasicVO> Pointlist = new ArrayList<>();
        try {
            File currentmetafile = new File(shplayername);
            String lon_data = "";
            String lat_data = "";
            String ht_data = "";
            BasicVO loadPinvo;
            int totalcount = 0;
            int validation = 0;
            FeatureCursor featurecursor;

            // The existence check uses shplayername, but the layer actually opened is the job's
            // own. A missing file here causes an empty job layer to be created.
            if (!currentmetafile.exists()) {
                if (!CreateStakeOutLayer())
                    return null;
            }

            Parameters createParam = Parameters.CreateParameters();

            FeatureDataSet featuredataset;
            createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
            createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory datafactory = new DataSourceFactory();
            DataSet dataset = datafactory.CreateDataSource(createParam).OpenDataSet(
                    Constants.CurrentSettings.getOpenedJob()
                            + "_StakeOutList_point");

            featuredataset = (FeatureDataSet) dataset;
            totalcount = featuredataset.GetFeatureCount();
            featurecursor = featuredataset.Search(null, null);

            if (featurecursor != null) {
                featurecursor.MoveFirst();
                Feature temp_feature = featurecursor.MoveNext();
                while (temp_feature != null) {
                    // 포인트 1개 == 1피쳐 1레코드
                    try {
                        // Only point geometries become list entries. Other types are passed over,
                        // as is any feature whose geometry or fields throw.
                        if (temp_feature.GetGeometry().GetGeometryDefine()
                                .GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

                            if (validation == totalcount - 1) {
                                lon_data = String.valueOf(validation);
                            }

                            Point p = (Point) temp_feature.GetGeometry();
                            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                // Branches 12 and 13 keep 8 decimals, e.g. 127.123456789 becomes
                                // "127.12345679". The other branch uses String.valueOf at full
                                // precision.
                                lon_data = String.format("%.8f", p.GetX());
                                lat_data = String.format("%.8f", p.GetY());
                            } else {
                                lon_data = String.valueOf(p.GetY());
                                lat_data = String.valueOf(p.GetX());
                            }
                            // Height is always rounded to 3 decimals, e.g. 35.12345 becomes
                            // "35.123".
                            ht_data = String.format("%.3f", p.GetZ());
                            loadPinvo = new BasicVO();
                            loadPinvo.setDATA_1(temp_feature.GetFieldValue(0).GetAsString());
                            loadPinvo.setDATA_2(lon_data);
                            loadPinvo.setDATA_3(lat_data);
                            loadPinvo.setDATA_4(ht_data);
                            loadPinvo.setDATA_5(temp_feature.GetFieldValue(1).GetAsString());
                            // 6번째에는 오프셋 포인트여부 정보
                            loadPinvo.setDATA_6(temp_feature.GetFieldValue(4).GetAsString());
                            Pointlist.add(loadPinvo);
                            validation++;
                        }
                    } catch (Exception error) {
                        // 읽을 수 없는 피처는 건너뛴다
                    }
                    temp_feature = featurecursor.MoveNext();
                }
            }

            return Pointlist;

        } catch (Exception ex) {
            // Any failure while opening or searching returns null, not a partial list.
            return null;
        }
    }

    /**
     * Returns a point name not yet used in the job's stake-out layer. It has no catch, so an open
     * or search failure reaches the caller; StakeOutLoadshp_ADDFile then skips that feature.
     */
    public static String isSamePointNameCheck(String PointName, String user_PointName) {

        Parameters createParam = Parameters.CreateParameters();
        createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
        createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

        DataSourceFactory datafactory = new DataSourceFactory();

        FeatureDataSet featuredataset = (FeatureDataSet) datafactory.CreateDataSource(createParam).OpenDataSet(
                Constants.CurrentSettings.getOpenedJob()
                        + "_StakeOutList_point");
        boolean isExistPointName = true;
        // 기존 점명이 겹칠때
        while (isExistPointName) {
            isExistPointName = false;

            // The search runs against the opened job's stake-out layer, not against the file being
            // imported. Names already present in the job are what force the suffix.
            FeatureCursor featurecursor = featuredataset.Search(QueryFilter.CreateQueryFilter("Pointname = '" + PointName + "'"), null);

            if (featurecursor != null) {
                featurecursor.MoveFirst();
                Feature f = featurecursor.MoveNext();
                if (f != null)
                    isExistPointName = true;
            }

            if (isExistPointName) {
                // The suffix is appended again until the name no longer matches. For example,
                // "P1_site" clashing twice gives "P1_site_site", then "P1_site_site_site".
                PointName = PointName + "_" + user_PointName;
            }
        }

        return PointName;
    }

    /**
     * Reads every point of another stake-out layer for import. Names are made unique against the
     * current job, and coordinates are mapped to DATA_2..4.
     */
    public static ArrayList<BasicVO> StakeOutLoadshp_ADDFile(String shplayername, String shppath) {
        ArrayList<BasicVO> Pointlist = new ArrayList<>();
        try {

            File currentmetafile = new File(shplayername);
            String lon_data = "";
            String lat_data = "";
            String ht_data = "";
            BasicVO loadPinvo;
            int totalcount = 0;
            int validation = 0;
            FeatureCursor featurecursor;

            if (!currentmetafile.exists()) {
                if (!CreateStakeOutLayer())
                    return null;
            }

            Parameters createParam = Parameters.CreateParameters();

            FeatureDataSet featuredataset;
            createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
            createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory datafactory = new DataSourceFactory();
            // The imported layer is opened by the name passed in shppath, from USERFILE_DIRECTORY,
            // not from the opened job.
            DataSet dataset = datafactory.CreateDataSource(createParam).OpenDataSet(shppath);

            featuredataset = (FeatureDataSet) dataset;
            totalcount = featuredataset.GetFeatureCount();
            featurecursor = featuredataset.Search(null, null);

            // A null cursor yields an empty list. Failure to open the layer yields null, so
            // callers must tell the two apart.
            if (featurecursor == null)
                return Pointlist;

            featurecursor.MoveFirst();
            Feature temp_feature = featurecursor.MoveNext();
            validation = 0;
            while (temp_feature != null) {
                // 포인트 1개 == 1피쳐 1레코드
                try {
                    if (temp_feature.GetGeometry().GetGeometryDefine()
                            .GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

                        if (validation == totalcount - 1) {
                            lon_data = String.valueOf(validation);
                        }

                        Point p = (Point) temp_feature.GetGeometry();
                        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                            lon_data = String.format("%.8f", p.GetY());
                            lat_data = String.format("%.8f", p.GetX());
                        } else {
                            lon_data = String.valueOf(p.GetY());
                            lat_data = String.valueOf(p.GetX());
                        }
                        ht_data = String.format("%.3f", p.GetZ());
                        loadPinvo = new BasicVO();

                        // 점명 뒤에 불러온 파일명을 붙인다
                        String temp_shpPath[] = shppath.split("_StakeOutList_point");
                        loadPinvo.setDATA_1(isSamePointNameCheck(temp_feature.GetFieldValue(0).GetAsString() + "_" + temp_shpPath[0], temp_shpPath[0]));

                        loadPinvo.setDATA_2(lon_data);
                        loadPinvo
                                .setDATA_3(lat_data);
                        loadPinvo.setDATA_4(ht_data);
                        loadPinvo
                                .setDATA_5(temp_feature.GetFieldValue(1)
                                        .GetAsString());
                        // 6번째에는 오프셋 포인트여부 정보
                        loadPinvo
                                .setDATA_6(temp_feature.GetFieldValue(4)
                                        .GetAsString());
                        Pointlist.add(loadPinvo);
                        validation++;
                    }
                } catch (Exception error) {
                    // 읽을 수 없는 피처는 건너뛴다
                }
                temp_feature = featurecursor.MoveNext();
            }

            return Pointlist;

        } catch (Exception ex) {
            return null;
        }
    }

    // 스테이크아웃 shp 저장
    public static boolean SaveStakeOutPointList(ArrayList<BasicVO> SavePointlist, String LayerName) {

        String shapefile_path = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                + "_StakeOutList_point.shp";

        File shpFile = new File(shapefile_path);

        if (!shpFile.exists()) {
            if (!CreateStakeOutLayer())
                return false;
        }

        boolean result = false;
        try {
            Parameters createParam = Parameters.CreateParameters();

            FeatureDataSet featuredataset;
            createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
            createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory datafactory = new DataSourceFactory();

            DataSet dataset = datafactory.CreateDataSource(createParam)
                    .OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");

            featuredataset = (FeatureDataSet) dataset;

            FeatureLayer fl = (FeatureLayer) dataset.CreateLayer(null);
            FeatureDataSource shpDataSource = (FeatureDataSource) fl.GetDataSet().GetDataSource();
            FeatureDataSet fdset = (FeatureDataSet) fl.GetDataSet();

            String PT_NAME = "";
            double lat = 0;
            double lon = 0;
            double ht = 0;

            // Each point is committed separately, so a bad coordinate string stops the loop after
            // the points before it are saved.
            for (int i = 0; i < SavePointlist.size(); i++) {
                shpDataSource.StartEdit();
                shpDataSource.StartEditOperation();

                lon = Double.valueOf(SavePointlist.get(i).getDATA_2());
                lat = Double.valueOf(SavePointlist.get(i).getDATA_3());
                ht = Double.valueOf(SavePointlist.get(i).getDATA_4());

                String strlon = SavePointlist.get(i).getDATA_2();
                String strlat = SavePointlist.get(i).getDATA_3();
                String strht = SavePointlist.get(i).getDATA_4();

                PT_NAME = SavePointlist.get(i).getDATA_1();

                String pt_height = SavePointlist.get(i).getDATA_5();
                String pt_antenna = SavePointlist.get(i).getDATA_6();

                Feature newshpfeature = fdset.NewFeature();
                newshpfeature.SetFieldValue(0, new DataString(PT_NAME));
                newshpfeature.SetFieldValue(1, new DataString(pt_height));
                newshpfeature.SetFieldValue(2,
                        new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
                // Field 3 here holds the caller's layer name. The other writers put a sequence
                // number in this field.
                newshpfeature.SetFieldValue(3, new DataString(LayerName));
                newshpfeature.SetFieldValue(4, new DataString(pt_antenna));
                newshpfeature.SetFieldValue(5, new DataString("0.0"));
                newshpfeature.SetFieldValue(6, new DataString("0.0"));
                newshpfeature.SetFieldValue(7, new DataString("0.0"));
                newshpfeature.SetFieldValue(8, new DataString("0.0"));
                newshpfeature.SetFieldValue(9, new DataString("0.0"));
                newshpfeature.SetFieldValue(10, new DataString("0.0"));
                newshpfeature.SetFieldValue(11, new DataString("0.0"));
                newshpfeature.SetFieldValue(12, new DataString("0.0"));
                newshpfeature.SetFieldValue(13, new DataString("0.0"));
                newshpfeature.SetFieldValue(14, new DataString("0.0"));
                newshpfeature.SetFieldValue(15, new DataString("0.0"));
                newshpfeature.SetFieldValue(16, new DataString("0.0"));
                // 필드가 추가된 레이어에만 있는 필드
                if (fdset.GetFieldCount() > 16) {
                    newshpfeature.SetFieldValue(17, new DataString("0.0"));
                }

                Point p = new Point(false, true);
                // 위경도 또는 미터좌표값에 따라 좌표 순서 변경
                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    p.SetX(Double.valueOf(SavePointlist.get(i).getDATA_2()));
                    p.SetY(Double.valueOf(SavePointlist.get(i).getDATA_3()));
                    p.SetZ(Double.valueOf(SavePointlist.get(i).getDATA_4()));
                } else {
                    p.SetX(Double.valueOf(SavePointlist.get(i).getDATA_3()));
                    p.SetY(Double.valueOf(SavePointlist.get(i).getDATA_2()));
                    p.SetZ(Double.valueOf(SavePointlist.get(i).getDATA_4()));
                }

                newshpfeature.SetGeometry(p);
                newshpfeature.Save();
                shpDataSource.StopEditOperation();
                shpDataSource.StopEdit(true);
            }

            result = true;

        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    // 스테이크아웃 shp 저장
    public static boolean SaveStakeOutPoint(BasicVO pointvo) {

        String shapefile_path = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                + "_StakeOutList_point.shp";

        File shpFile = new File(shapefile_path);

        if (!shpFile.exists()) {
            if (!CreateStakeOutLayer())
                return false;
        }

        boolean result = false;
        try {
            Parameters createParam = Parameters.CreateParameters();

            FeatureDataSet featuredataset;
            createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
            createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory datafactory = new DataSourceFactory();

            DataSet dataset = datafactory.CreateDataSource(createParam)
                    .OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");

            featuredataset = (FeatureDataSet) dataset;

            FeatureLayer fl = (FeatureLayer) dataset.CreateLayer(null);
            FeatureDataSet fdset;
            FeatureDataSource shpDataSource = (FeatureDataSource) fl.GetDataSet().GetDataSource();

            String PT_NAME = "";
            double lat = 0;
            double lon = 0;
            double ht = 0;

            // Edit mode opens before the data set is read, so GetFeatureCount below is taken
            // inside the edit.
            shpDataSource.StartEdit();
            shpDataSource.StartEditOperation();
            fdset = (FeatureDataSet) fl.GetDataSet();


            lon = Double.valueOf(pointvo.getDATA_2());
            lat = Double.valueOf(pointvo.getDATA_3());
            ht = Double.valueOf(pointvo.getDATA_4());

            String strlon = pointvo.getDATA_2();
            String strlat = pointvo.getDATA_3();
            String strht = pointvo.getDATA_4();

            PT_NAME = pointvo.getDATA_1();

            String pt_height = pointvo.getDATA_5();
            String pt_antenna = pointvo.getDATA_6();

            Feature newshpfeature = fdset.NewFeature();
            newshpfeature.SetFieldValue(0, new DataString(PT_NAME));
            newshpfeature.SetFieldValue(1, new DataString(pt_height));
            newshpfeature.SetFieldValue(2,
                    new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
            newshpfeature.SetFieldValue(3,
                    new DataString(Integer.toString((int) (fdset.GetFeatureCount() + 1))));
            newshpfeature.SetFieldValue(4, new DataString(pt_antenna));
            newshpfeature.SetFieldValue(5, new DataString("0.0"));
            newshpfeature.SetFieldValue(6, new DataString("0.0"));
            newshpfeature.SetFieldValue(7, new DataString("0.0"));
            newshpfeature.SetFieldValue(8, new DataString("0.0"));
            newshpfeature.SetFieldValue(9, new DataString("0.0"));
            newshpfeature.SetFieldValue(10, new DataString("0.0"));
            newshpfeature.SetFieldValue(11, new DataString("0.0"));
            newshpfeature.SetFieldValue(12, new DataString("0.0"));
            newshpfeature.SetFieldValue(13, new DataString("0.0"));
            newshpfeature.SetFieldValue(14, new DataString("0.0"));
            newshpfeature.SetFieldValue(15, new DataString("0.0"));
            newshpfeature.SetFieldValue(16, new DataString("0.0"));
            // 필드가 추가된 레이어에만 있는 필드
            if (fdset.GetFieldCount() > 16) {
                newshpfeature.SetFieldValue(17, new DataString("0.0"));
            }

            Point p = new Point(false, true);
            // 위경도 또는 미터좌표값에 따라 좌표 순서 변경
            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                p.SetX(Double.valueOf(pointvo.getDATA_2()));
                p.SetY(Double.valueOf(pointvo.getDATA_3()));
                p.SetZ(Double.valueOf(pointvo.getDATA_4()));
            } else {
                p.SetX(Double.valueOf(pointvo.getDATA_3()));
                p.SetY(Double.valueOf(pointvo.getDATA_2()));
                p.SetZ(Double.valueOf(pointvo.getDATA_4()));
            }

            newshpfeature.SetGeometry(p);
            newshpfeature.Save();

            newshpfeature.Save();
            shpDataSource.StopEditOperation();
            shpDataSource.StopEdit(true);


            result = true;
        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    /**
     * Replaces the geometry of the first feature named point_id with p. The caller supplies p in
     * the layer's axis order, since no swap is done here.
     */
    public static boolean CalStakeoutPoint(String point_id, Point p) {

        String shapefile_path = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                + "_StakeOutList_point.shp";

        File shpFile = new File(shapefile_path);

        // Unlike the writers, this never creates the layer. With no file, there is nothing to
        // move, so it reports false.
        if (!shpFile.exists()) {
            return false;
        }

        boolean result = false;

        try {
            Parameters createParam = Parameters.CreateParameters();
            FeatureDataSet featuredataset;
            createParam.AddAttribute("DRIVER", new DataString("SHAPE"));
            createParam.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory datafactory = new DataSourceFactory();

            DataSet dataset = datafactory.CreateDataSource(createParam)
                    .OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");

            featuredataset = (FeatureDataSet) dataset;

            FeatureLayer fl = (FeatureLayer) dataset.CreateLayer(null);
            FeatureDataSource shpDataSource = (FeatureDataSource) fl.GetDataSet().GetDataSource();

            // 점명으로 포인트를 찾아 좌표를 바꾼다
            FeatureCursor featurecursor = featuredataset.Search(
                    QueryFilter.CreateQueryFilter("Pointname = '" + point_id + "'"), null);

            Feature f = null;
            if (featurecursor != null) {
                featurecursor.MoveFirst();
                f = featurecursor.MoveNext();
            }

            // A name with no match leaves the layer untouched but still reports true.
            if (f != null) {
                shpDataSource = (FeatureDataSource) featuredataset.GetDataSource();

                String featurecount = String.valueOf(featuredataset.GetFeatureCount());
                shpDataSource.StartEdit();
                shpDataSource.StartEditOperation();
                // The geometry is replaced inside an edit that is committed immediately; attribute
                // fields keep their values.
                f.SetGeometry(p);
                f.Save();
                shpDataSource.StopEditOperation();
                shpDataSource.StopEdit(true);
            }

            result = true;

        } catch (Exception ex) {
            result = false;
        }

        return result;
    }
}
