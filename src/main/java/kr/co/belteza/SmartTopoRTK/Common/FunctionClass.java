/*
 * Static helpers that keep the job's shapefiles, per-layer .set style files, stake-out list files
 * and code-group text files in step with MainActivity.map. AddLayerByMapName opens a file by its
 * extension and passes feature layers to SettingLayer, which routes to the ReadSetting* readers;
 * it then moves the layer next to its siblings. Each style file is one slash-separated line
 * written by WriteSettingFile and read by field position, so the writer and the readers depend on
 * the same layout. Stake-out points travel between the job's _stakeout.csv and its
 * _StakeOutList_point shapefile. Code groups are merged into Constants.list_CSVCodeList.
 */
package kr.co.belteza.SmartTopoRTK.Common;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.Setting;
import mapwork.swift.system.data.DataString;
import android.graphics.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.PointSymbolBitmapFile;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.system.FeatureRenderSimple;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import java.io.InputStreamReader;
import kr.co.belteza.SmartTopoRTK.R;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.FeatureDataSource;
import android.widget.Toast;
import geoLibrary.OutDouble;
import java.io.OutputStreamWriter;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import mapwork.swift.controls.MapControl;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.FilenameFilter;
import java.util.Calendar;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.WebMapDataSource;
import android.util.Log;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import mapwork.swift.draw2d.LabelBackground;
import android.os.Environment;
import java.util.Locale;

/*********************************************************************
 * 시  스  템 명 : SmartTopoRTK
 * 프 로 그 램 명 : FunctionClass.java
 * 프로그램 개요 : 전역 function 함수
 *********************************************************************/
/**
 * Shared helpers for number formatting, file copying and building the global map's layer list,
 * where draw order is decided by the substrings "_point", "_polyline", "polygon", "deleted" and
 * "CAD" in layer names.
 *
 * Static helpers for the opened job: settings files, point-name stepping, shapefile layer
 * creation, CSV import and duplicate checks. Most methods read Constants.CurrentSettings and
 * MainActivity.map, so an opened job and a loaded map must exist before they are called.
 */
public class FunctionClass {
    /**
     * Result codes of AddNaverMap. 10 and 11 equal the values it returns when no data source or no
     * data set is created. 12 and 13 are the two values NaverMapCoorSet returns.
     */
    public final static byte NAVERMAP_NOT_DATA_SOURCE = 10;
    public final static byte NAVERMAP_NOT_DATA_SET = 11;
    public final static byte NAVERMAP_COORDINATE_ERR = 12;
    public final static byte NAVERMAP_ADD_COMPLETE = 13;

    /**
     * Uses the default locale, unlike the 3, 4, 6 and 8 digit variants. On a device whose locale
     * writes decimal commas, 2.5 comes out as "2,5" rather than "2.5". The 2 digit variant below
     * behaves the same way.
     */
    public static String getdoublePoint_0_1f(double point){
        return String.format("%.1f", point);
    }
    public static String getdoublePoint_0_2f(double point){
        return String.format("%.2f", point);
    }

    /**
     * Locale.US fixes the dot separator, so 12.34567 gives "12.346" on any device.
     * CheckPointStakeOut uses this for heights and plane coordinates, which then go to the CSV and
     * are later parsed back with Double.valueOf.
     */
    public static String getdoublePoint_0_3f(double point){
        return String.format(Locale.US, "%.3f", point);
    }
    public static String getdoublePoint_0_4f(double point){
        return String.format(Locale.US, "%.4f", point);
    }

    /**
     * Eight decimals with a dot. CheckPointStakeOut picks this width instead of three digits when
     * Constants.COORDINATE_VALUE is 12 or 13, so 127.1234567891 becomes "127.12345679".
     */
    public static String getdoublePoint_0_8f(double point){
        return String.format(Locale.US, "%.8f", point);
    }

    public static String getdoublePoint_0_6f(double point){
        return String.format(Locale.US, "%.6f", point);
    }
    /**
     * Copies the file orgFile byte for byte to the path finStr, creating or truncating the target,
     * and returns true only when the whole copy finishes. The CreateXxxLayerFile helpers,
     * CreateStakeOutLayer and getRoadFileCopy chain it to clone the three parts of a template
     * shapefile.
     */
    public static boolean copyFile(File orgFile, String finStr) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        final byte[] buf = new byte[1024];
        int read;

        // A null or missing source returns false before any target stream is opened, so the
        // destination is left untouched in that case.
        if (orgFile != null && orgFile.exists()) {
            try {
                fis = new FileInputStream(orgFile);
                fos = new FileOutputStream(finStr);
                // read returns -1 at end of file. Writing only the count actually read keeps the
                // final partial chunk from carrying stale bytes left over from the previous
                // 1024-byte read.
                while ((read = fis.read(buf, 0, buf.length)) != -1) {
                    fos.write(buf, 0, read);
                }
                fos.close();
                fis.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Rebuilds the layer order of MainActivity.map into a new Map. Layers matching none of the
     * tested substrings come first, then "_polyline" layers, then "_point" layers, and every
     * "_deleted" layer last; each group keeps its original relative order. Returns false if
     * building the new map throws.
     */
    public static boolean deleteLayerSet(){
        try {
            Map Normallayer = new Map();
            Map deletemap = new Map();
            Map pointmap = new Map();
            Map polyline = new Map();

            Map Normalmap = new Map();
            // The source map is only read inside this loop. The static reference is replaced only
            // after all groups are filled, so indices stay stable while iterating.
            for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
                // A layer whose name or lookup throws is skipped here, which leaves it out of the
                // rebuilt map altogether.
                try{
                    // The deleted test comes first, so a name such as "wall_point_deleted" goes to
                    // deletemap and not to pointmap.
                    if (MainActivity.map.GetLayer(i).GetName().contains("_deleted")) {//삭제된 거
                        deletemap.AddLayer(MainActivity.map.GetLayer(i));
                    } else {
                        // _point is tested before _polyline, so a name containing both lands with
                        // the points. Polygon layers and anything else fall into Normalmap.
                        if (MainActivity.map.GetLayer(i).GetName().contains("_point")) {
                            pointmap.AddLayer(MainActivity.map.GetLayer(i));
                        } else if (MainActivity.map.GetLayer(i).GetName().contains("_polyline")) {
                            polyline.AddLayer(MainActivity.map.GetLayer(i));
                        }else{
                            Normalmap.AddLayer(MainActivity.map.GetLayer(i));
                        }
                        Normallayer.AddLayer(MainActivity.map.GetLayer(i));
                    }
                }catch (Exception e){

                }

            }
            // Appending Normalmap, then polyline, then pointmap gives the remaining layers the
            // lowest indices and point layers the highest among live layers. For example,
            // [a_point, a_polygon, a_polyline] becomes [a_polygon, a_polyline, a_point].
            Map resultmap = new Map();
            for (int i = 0; i < Normalmap.GetLayerCount(); i++) {
                resultmap.AddLayer(Normalmap.GetLayer(i));
            }
            for (int i = 0; i < polyline.GetLayerCount(); i++) {
                resultmap.AddLayer(polyline.GetLayer(i));
            }
            for (int i = 0; i < pointmap.GetLayerCount(); i++) {
                resultmap.AddLayer(pointmap.GetLayer(i));
            }
            // MainActivity.map now refers to the new Map, and anything still holding the old Map
            // object keeps the old order. Deleted layers are appended after this, so they end up
            // at the highest indices.
            MainActivity.map = resultmap;
            for (int i = 0; i < deletemap.GetLayerCount(); i++) {
                MainActivity.map.AddLayer(deletemap.GetLayer(i));
            }

            return true;
        }catch (Exception e){
            // A failure after the assignment above leaves MainActivity.map already replaced,
            // possibly without its deleted layers.
            return false;
        }

    }
    /**
     * Opens mapName, a "name.ext" file, as a layer and appends it to MainActivity.map. It then
     * styles feature layers and moves the layer among its siblings. Returns the layer name, or ""
     * when anything throws. bjoblayer marks a background map read from MAP_DIRECTORY with CAD
     * companions, road selects ROAD_DIRECTORY, and with both false the file comes from the opened
     * job folder.
     */
    public static String AddLayerByMapName(String mapName,boolean bjoblayer,boolean road) {
        try {

            Parameters p = Parameters.CreateParameters();
            // Tokens split on '.', so "abc_point.shp" gives fileName "abc_point" and type "shp".
            // "a.b.shp" gives type "b" and no driver. A name without any dot makes nextToken
            // throw, and the catch turns that into an empty result.
            StringTokenizer tokenizer = new StringTokenizer(new String(mapName), ".");
            String fileName = tokenizer.nextToken();
            String type = tokenizer.nextToken();
            // Extensions are compared without case. An extension other than shp, gsf, kvr, tif or
            // dxf adds no DRIVER attribute at all.
            if (type.equalsIgnoreCase("shp")) {
                p.AddAttribute("DRIVER", new DataString("SHAPE"));
            } else if (type.equalsIgnoreCase("gsf")) {
                p.AddAttribute("DRIVER", new DataString("KSP"));
                p.AddAttribute("KSPEXT", new DataString("gsf"));
            } else if (type.equalsIgnoreCase("kvr")) {
                p.AddAttribute("DRIVER", new DataString("KVR"));
            } else if (type.equalsIgnoreCase("tif")) {
                p.AddAttribute("DRIVER", new DataString("GDAL") );//드라이버명 지정
                p.AddAttribute("EXT", new DataString("TIF") );
            }else if (type.equalsIgnoreCase("dxf")) {
                p.AddAttribute("DRIVER", new DataString("DXF"));//드라이버명 지정
                p.AddAttribute("EXT", new DataString("DXF"));
                // The DXF encoding is set as a global Setting option before the source opens. The
                // Map overload of this method does not set it.
                Setting.SetConfigOption("DXF_ENCODING","UTF-8");
            }
            // road takes precedence: with road true the file is read from ROAD_DIRECTORY whatever
            // bjoblayer is.
            if(bjoblayer && !road){
                p.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
            }else if(road){
                p.AddAttribute("DIR", new DataString(Constants.ROAD_DIRECTORY));
            }else{
                p.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
            }

            // A fresh DataSourceFactory and data source are created on each call, and OpenDataSet
            // receives the name without its extension.
            DataSource mapDS = (new DataSourceFactory()).CreateDataSource(p);
            Layer layer = mapDS.OpenDataSet(fileName).CreateLayer(null);

            // The new layer is appended at the end of the list before any styling or reordering.
            MainActivity.map.AddLayer(layer);

            layer.GetName();
            // Only feature layers are styled; a raster "tif" layer keeps its default look.
            if(layer.GetType() == Layer.LayerType.LTFeature) SettingLayer((FeatureLayer)layer,bjoblayer,road);
            MainActivity.map.GetLayerIndex(layer.GetName());
            if(layer.GetType() == Layer.LayerType.LTFeature) {
                if(bjoblayer) {
                    // For a background CAD point layer, the matching line and polygon data sets
                    // are opened from the same source by replacing "-point-CAD" in mapName.
                    // "site-point-CAD.dxf" yields "site-polyline-CAD" and "site-polygon-CAD".
                    if(layer.GetName().contains("CAD")){
                        String addlayer = mapName.split("-point-CAD")[0]+"-polyline-CAD";//line
                        String font = mapName.split("-point-CAD")[0]+"-polygon-CAD";
                        // These two layers are created with the same Parameters p, whereas the
                        // main layer above passes null.
                        Layer cadline = mapDS.OpenDataSet(addlayer).CreateLayer(p);
                        Layer cadpolygon = mapDS.OpenDataSet(font).CreateLayer(p);

                        MainActivity.map.AddLayer(cadline);
                        // The line layer is appended at the end and styled from its own .set file.
                        // It is then moved to the index the point layer holds.
                        int z = MainActivity.map.GetLayerIndex(cadline.GetName());

                        SettingLayer((FeatureLayer)MainActivity.map.GetLayer(z),bjoblayer,road);//라인 셋팅

                        int msz = MainActivity.map.GetLayerIndex(cadline.GetName());
                        int msy = MainActivity.map.GetLayerIndex(layer.GetName());
                        MainActivity.map.MoveLayer(msz,msy);


                        // The polygon companion is handled the same way: appended, styled from its
                        // .set file, then moved.
                        MainActivity.map.AddLayer(cadpolygon);
                        int k = MainActivity.map.GetLayerIndex(cadpolygon.GetName());
                        SettingLayer((FeatureLayer)MainActivity.map.GetLayer(k),bjoblayer,road);//폴리곤 셋팅

                        int mst = MainActivity.map.GetLayerIndex(cadline.GetName());
                        int mstd = MainActivity.map.GetLayerIndex(cadpolygon.GetName());
                        // When the line layer cannot be found, the polygon takes the point layer's
                        // index. Otherwise it takes the index the line layer holds now.
                        if(mst == -1){
                            int msy2 = MainActivity.map.GetLayerIndex(layer.GetName());
                            MainActivity.map.MoveLayer(mstd,msy2);
                        }else {
                            MainActivity.map.MoveLayer(mstd, mst);
                        }
                    }
                    if(road) {
                        if(layer.GetName().contains("point")){
                        }
                    }
                }else {
                    if(!road) {
                        // For job layers the sibling is found from the text before the first "_".
                        // "wall_polyline" is moved to the index of "wall_point". "wall_polygon"
                        // goes to "wall_polyline", or to "wall_point" when no polyline layer of
                        // that prefix is loaded.
                        if(mapName.contains("polyline")){
                            int numbr = MainActivity.map.GetLayerIndex(layer.GetName());
                            int numbr2 = MainActivity.map.GetLayerIndex(layer.GetName().split("_")[0]+"_point");
                            MainActivity.map.MoveLayer(numbr,numbr2);
                        }else if(mapName.contains("polygon")) {
                            int numbr = MainActivity.map.GetLayerIndex(layer.GetName().split("_")[0]+"_polyline");
                            int numb = MainActivity.map.GetLayerIndex(layer.GetName());
                            if(numbr == -1){
                                int numbr2 = MainActivity.map.GetLayerIndex(layer.GetName().split("_")[0]+"_point");
                                MainActivity.map.MoveLayer(numb,numbr2);
                            }else {
                                MainActivity.map.MoveLayer(numb,numbr);
                            }
                        }else if(mapName.contains("deleted")) {
                            // Deleted layers are kept in the map but made invisible.
                            int numbr = MainActivity.map.GetLayerIndex(layer.GetName());
                            MainActivity.map.GetLayer(numbr).SetVisible(false);
                        }else{
                            String pclayer = layer.GetName();
                            String filename = pclayer.split("_")[0];
                            // The code symbol path applies GetKOCodeName to the text before the
                            // first "_". For example, "Street Lamp_point" looks for symbol/가로등.png
                            // under CODE_DIRECTORY.
                            String filename2 = Constants.CODE_DIRECTORY + "/symbol/"+GetKOCodeName(filename)+".png";
                            File symbolfile = new File(filename2);
                            if(!symbolfile.exists()&&!layer.GetName().contains("CAD")&&(!road)) {
                                String notsybolpath = Constants.CODE_DIRECTORY + "/symbol/" + "없음" + ".png";//아무기능없는 설정값

                            }
                        }
                        // Looks the layer up by the extension-less file name. The stepwise climb
                        // below runs only when that lookup finds it above index 0.
                        int index10 = MainActivity.map.GetLayerIndex(fileName);
                        if(index10 >0 ){
                            // 새 레이어를 같은 종류의 레이어 바로 아래까지 한 칸씩 올린다
                            for (int i = index10; i > 0; i--) {
                                // next is re-read on each pass because MoveLayer shifts indices,
                                // and the loop runs at most index10 times. Take the polyline case
                                // [a_polygon, a_point, b_point, new_polyline]. The new layer steps
                                // past b_point and then a_point. It then meets a_polygon, which is
                                // neither polyline nor point, so it stays, giving [a_polygon,
                                // new_polyline, a_point, b_point].
                                int next = MainActivity.map.GetLayerIndex(fileName);
                                if(next > 0){
                                    if(mapName.contains("polyline")){
                                        // Reaching another polyline ends the climb, so the new
                                        // polyline settles at the index right after the existing
                                        // polylines.
                                        if(MainActivity.map.GetLayer(next-1).GetName().contains("polyline")){
                                            break;
                                        }else{
                                            if(next > 0){
                                                // Point layers whose names contain Road or Offset
                                                // are not stepped over. Any other kind of layer
                                                // stops movement for that pass without ending the
                                                // loop.
                                                if(MainActivity.map.GetLayer(next-1).GetName().contains("point")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Road")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Offset")){//point이 있으면
                                                    MainActivity.map.MoveLayer(next,next-1);
                                                }
                                            }
                                        }
                                    }else if(mapName.contains("polygon")) {
                                        if(next > 0){
                                            // A new polygon stops climbing as soon as the layer
                                            // just below it is another polygon.
                                            if(MainActivity.map.GetLayer(next-1).GetName().contains("polygon")){
                                                break;
                                            }
                                            // Job polylines are stepped over first. When stepping
                                            // over a point layer, the polygon moves once. If the
                                            // layer now two places lower is a polyline, it also
                                            // moves past that in the same pass.
                                            if(MainActivity.map.GetLayer(next-1).GetName().contains("polyline")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Road")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Offset")){//polyline이 있으면
                                                MainActivity.map.MoveLayer(next,next-1);
                                            }else{
                                                if(MainActivity.map.GetLayer(next-1).GetName().contains("point")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Road")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Offset")){//point이 있으면
                                                    MainActivity.map.MoveLayer(next,next-1);
                                                    // next-1 != 0 keeps the next-2 lookup from asking
                                                    // for index -1.
                                                    if(next-1!=0) {
                                                        if (MainActivity.map.GetLayer(next - 2).GetName().contains("polyline")) {
                                                            MainActivity.map.MoveLayer(next - 1, next - 2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // Returns the name the library gave the layer. CreateLayer does not use this value.
            return layer.GetName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only through the catch above, so "" signals any failure, such as a missing file
        // or a failed cast.
        return "";
    }
    /**
     * Same flow as the overload above, but it works on the supplied viewmap instead of
     * MainActivity.map. It sets no DXF encoding option, swallows exceptions without printing them,
     * and reads only from MAP_DIRECTORY or the opened job folder.
     */
    public static String AddLayerByMapName(String mapName,boolean bjoblayer,boolean road, Map viewmap) {
        try {

            Parameters p = Parameters.CreateParameters();
            StringTokenizer tokenizer = new StringTokenizer(new String(mapName), ".");
            String fileName = tokenizer.nextToken();
            String type = tokenizer.nextToken();
            if (type.equalsIgnoreCase("shp")) {
                p.AddAttribute("DRIVER", new DataString("SHAPE"));
            } else if (type.equalsIgnoreCase("gsf")) {
                p.AddAttribute("DRIVER", new DataString("KSP"));
                p.AddAttribute("KSPEXT", new DataString("gsf"));
            } else if (type.equalsIgnoreCase("kvr")) {
                p.AddAttribute("DRIVER", new DataString("KVR"));
            } else if (type.equalsIgnoreCase("tif")) {
                p.AddAttribute("DRIVER", new DataString("GDAL") );//드라이버명 지정
                p.AddAttribute("EXT", new DataString("TIF") );
            }else if (type.equalsIgnoreCase("dxf")) {
                p.AddAttribute("DRIVER", new DataString("DXF"));//드라이버명 지정
                p.AddAttribute("EXT", new DataString("DXF"));
            }
            // Only bjoblayer true with road false reads MAP_DIRECTORY. Every other combination,
            // road layers included, reads from the opened job folder.
            if(bjoblayer && !road){
                p.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
            }
            else{
                p.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
            }

            DataSource mapDS = (new DataSourceFactory()).CreateDataSource(p);
            // The main layer is created with null parameters and the CAD companions below with p,
            // as in the other overload.
            Layer layer = mapDS.OpenDataSet(fileName).CreateLayer(null);

            viewmap.AddLayer(layer);

            // Styling is applied to the instance fetched back from viewmap by name, not to the
            // local reference.
            if(layer.GetType() == Layer.LayerType.LTFeature) SettingLayer((FeatureLayer)viewmap.GetLayer(viewmap.GetLayerIndex(layer.GetName())),bjoblayer,road);
            if(layer.GetType() == Layer.LayerType.LTFeature) {
                if(bjoblayer) {
                    if(layer.GetName().contains("CAD")){
                        // Companion names come from mapName as in the other overload, so
                        // "site-point-CAD.dxf" gives "site-polyline-CAD" and "site-polygon-CAD".
                        String addlayer = mapName.split("-point-CAD")[0]+"-polyline-CAD";//line
                        String font = mapName.split("-point-CAD")[0]+"-polygon-CAD";

                        Layer cadline = mapDS.OpenDataSet(addlayer).CreateLayer(p);
                        Layer cadpolygon = mapDS.OpenDataSet(font).CreateLayer(p);

                        viewmap.AddLayer(cadline);

                        SettingLayer((FeatureLayer)viewmap.GetLayer(viewmap.GetLayerIndex(cadline.GetName())),bjoblayer,road);//라인 셋팅

                        // The line layer is moved from its appended position to the point layer's
                        // current index.
                        viewmap.MoveLayer(viewmap.GetLayerIndex(cadline.GetName()),viewmap.GetLayerIndex(layer.GetName()));


                        viewmap.AddLayer(cadpolygon);
                        SettingLayer((FeatureLayer)viewmap.GetLayer(viewmap.GetLayerIndex(cadpolygon.GetName())),bjoblayer,road);//폴리곤 셋팅

                        // The polygon goes to the line layer's index, or to the point layer's
                        // index when the line layer is not found.
                        if(viewmap.GetLayerIndex(cadline.GetName())==-1){
                            viewmap.MoveLayer(viewmap.GetLayerIndex(cadpolygon.GetName()),viewmap.GetLayerIndex(layer.GetName()));
                        }else {
                            viewmap.MoveLayer(viewmap.GetLayerIndex(cadpolygon.GetName()), viewmap.GetLayerIndex(cadline.GetName()));
                        }
                    }
                    if(road) {
                        if(layer.GetName().contains("point")){

                        }
                    }
                }else {
                    if(!road) {
                        if(mapName.contains("polyline")){
                            // A job polyline layer is moved to the index of "<prefix>_point",
                            // where prefix is the layer name up to the first "_".
                            viewmap.MoveLayer(viewmap.GetLayerIndex(layer.GetName()),viewmap.GetLayerIndex(layer.GetName().split("_")[0]+"_point"));
                        }else if(mapName.contains("polygon")) {
                            // A job polygon goes to "<prefix>_polyline" when that layer is
                            // present, otherwise to "<prefix>_point".
                            if(viewmap.GetLayerIndex(layer.GetName().split("_")[0]+"_polyline")==-1){
                                viewmap.MoveLayer(viewmap.GetLayerIndex(layer.GetName()),viewmap.GetLayerIndex(layer.GetName().split("_")[0]+"_point"));
                            }else {
                                viewmap.MoveLayer(viewmap.GetLayerIndex(layer.GetName()), viewmap.GetLayerIndex(layer.GetName().split("_")[0] + "_polyline"));
                            }
                        }else if(mapName.contains("deleted")) {
                            // Deleted layers are kept in viewmap but hidden.
                            viewmap.GetLayer(viewmap.GetLayerIndex(layer.GetName())).SetVisible(false);
                        }else{
                            String pclayer = layer.GetName();
                            String filename = pclayer.split("_")[0];
                            String filename2 = Constants.CODE_DIRECTORY + "/symbol/"+GetKOCodeName(filename)+".png";
                            File symbolfile = new File(filename2);
                            if(!symbolfile.exists()&&!layer.GetName().contains("CAD")&&(!road)) {
                                String notsybolpath = Constants.CODE_DIRECTORY + "/symbol/" + "없음" + ".png";//아무기능없는 설정값

                            }
                        }
                        // Same stepwise climb as in the other overload, re-reading the index from
                        // viewmap on every pass.
                        int index10 = viewmap.GetLayerIndex(fileName);
                        if(index10 >0 ){
                            // 새 레이어를 같은 종류의 레이어 바로 아래까지 한 칸씩 올린다
                            for (int i = index10; i > 0; i--) {
                                int next = viewmap.GetLayerIndex(fileName);
                                if(next > 0){
                                    if(mapName.contains("polyline")){
                                        if(viewmap.GetLayer(next-1).GetName().contains("polyline")){
                                            break;
                                        }else{
                                            if(next > 0){
                                                if(viewmap.GetLayer(next-1).GetName().contains("point")&&!viewmap.GetLayer(next-1).GetName().contains("Road")&&!viewmap.GetLayer(next-1).GetName().contains("Offset")){//point이 있으면
                                                    viewmap.MoveLayer(next,next-1);
                                                }
                                            }
                                        }
                                    }else if(mapName.contains("polygon")) {
                                        if(next > 0){
                                            if(viewmap.GetLayer(next-1).GetName().contains("polygon")){
                                                break;
                                            }
                                            if(viewmap.GetLayer(next-1).GetName().contains("polyline")&&!viewmap.GetLayer(next-1).GetName().contains("Road")&&!viewmap.GetLayer(next-1).GetName().contains("Offset")){//polyline이 있으면
                                                viewmap.MoveLayer(next,next-1);
                                            }else{
                                                if(viewmap.GetLayer(next-1).GetName().contains("point")&&!viewmap.GetLayer(next-1).GetName().contains("Road")&&!viewmap.GetLayer(next-1).GetName().contains("Offset")){//point이 있으면
                                                    viewmap.MoveLayer(next,next-1);
                                                    if(next-1!=0) {
                                                        if (viewmap.GetLayer(next - 2).GetName().contains("polyline")) {
                                                            viewmap.MoveLayer(next - 1, next - 2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            return layer.GetName();
        } catch (Exception e) {
            // Any failure returns "" without logging, unlike the other overload, which prints the
            // stack trace.
            return "";
        }
    }
    /**
     * Holds the names read from the code-group file being deleted. DeleteCodeGroupFile sets it and
     * ReadAndWriteCodeInfoSettings(1) consumes it. It stays null until the first
     * DeleteCodeGroupFile call, so calling mode 1 before that throws inside its writer try and
     * returns false.
     */
    public static ArrayList<String> list_DeleteCodeName = null;

    /**
     * Applies saved styling by geometry type. bjoblayer is passed on as the readers' context flag,
     * which chooses between MAP_DIRECTORY and the job folder.
     */
    public static void SettingLayer(FeatureLayer flayer,boolean bjoblayer,boolean road){

        if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
            // A point layer reads its own .set file first.
            ReadSettingpoint(flayer,bjoblayer);

            // When the job folder holds all.set, SettingAll_Layer_Auto runs after the per-layer
            // file. Its font size, symbol and label settings therefore override the layer's own
            // values.
            File f = new File(Constants.JOB_DIRECTORY + "/"+Constants.CurrentSettings.getOpenedJob()+"/"+"all"+".set");
            try{
                if(f.exists()){
                    FunctionClass.SettingAll_Layer_Auto(flayer);
                }
            }catch (Exception e){

            }

        }else if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){

            ReadSettingpolyline(flayer,bjoblayer);
        }else if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){

            ReadSettingpolygon(flayer,bjoblayer);
        }else if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTUnknown){

            // Layers of unknown geometry are styled by the polygon reader, which also sets a fill
            // colour and alpha.
            ReadSettingpolygon(flayer,bjoblayer);
        }
    }
    /**
     * Picks the attribute field used as a point label. For "-point-CAD" layers this is the field
     * named exactly "Text" or "TEXT", the later one if both exist. Other layers use the first
     * field. Any exception returns "Pointname".
     */
    public static String SetFeildname(FeatureLayer flayer){
        try{
            DataSourceFactory dataSourceFactory = new DataSourceFactory();
            FeatureDataSet fds = (FeatureDataSet) flayer.GetDataSet();
            String FileName = "";
            if(flayer.GetName().contains("-point-CAD")){
                String pointname = null;
                for(int i=0; i<fds.GetFieldCount();i++){
                    if((fds.GetFieldName(i).toString().equals("Text"))||(fds.GetFieldName(i).toString().equals("TEXT"))){
                        pointname = fds.GetFieldName(i).toString();
                    }
                }
                // With no Text field found, it falls back to field 0, as for non-CAD layers.
                if(pointname==null||pointname.equals(null)){
                    FileName = fds.GetFieldName(0);
                }else{
                    FileName = pointname;
                }
            }else{
                FileName = fds.GetFieldName(0);
            }


            return FileName;
        }catch (Exception e){
            return "Pointname";
        }

    }
    /**
     * True when the code part of a point layer name maps to a symbol PNG that exists and whose
     * name does not contain "없음". The code part is the text before "_point", mapped through
     * GetKOCodeName and looked up under CODE_DIRECTORY/symbol. For example, "Fireplug_point"
     * checks symbol/소화전.png.
     */
    public static boolean Symbolcheck(String cilename){
        // A name without "_point" is kept whole, so the lookup then uses the full layer name.
        String[] sybolcheck = cilename.split("_point");
        String symbolfile = sybolcheck[0];
        File symbolcheckfile = new File(Constants.CODE_DIRECTORY+ "/symbol/" + FunctionClass.GetKOCodeName(symbolfile) + ".png");
        if(symbolcheckfile.exists()&&!FunctionClass.GetKOCodeName(symbolfile).contains("없음")){
            return true;
        }else{
            return false;
        }
    }


	 /*
	  * 기      능 - point layer를 읽어오는 함수
	  * 파 라 미 터 - FeatureLayer Layer
	  * 		: context (main화면, 편집모드 등에서 사용). (지도관리 화면에서는 set파일이 다른 경로에 위치)
	  * 입      력 - FeatureLayer layer, boolean
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpoint(FeatureLayer layer, boolean context){

		 // Reads the layer's .set file, writing defaults first when it is missing. It applies the
		 // label field, label font size and point symbol to the layer. The BasicVO returns the raw
		 // fields: DATA_1 label field, DATA_15 font size, DATA_3 symbol field, DATA_14 label flag.
		 // context true marks a background map, whose file sits in MAP_DIRECTORY unless the name
		 // contains "_Road_".
		 BasicVO savedata = new BasicVO();
		 String path = "";
		 String settingpath = "";
		 String name = "";
		    
		 name = layer.GetName();
		 // Whether a code symbol PNG exists decides both the default symbol field written below
		 // and which PNG is loaded later.
		 boolean PtSym = Symbolcheck(name);
		    
		 // This path rule matches the one WriteSettingFile uses for the same flag, so the read
		 // that follows finds the defaults written below.
		 if(context){
			 if(name.contains("_Road_"))settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+name+".set";
			 else 						settingpath = Constants.MAP_DIRECTORY+"/"+name+".set";
		 }else{
			 // With context false the file is "<job folder>/<layer name>.set".
			 path = name + ".set";
			 settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +  "/" +path;
		 }
		    
		 File settingfile = new File(settingpath);
		 BufferedReader br = null;
		    
		 try {
			 if(!settingfile.exists()){
				 // Road defaults are written with checkBgMap false, which puts them in the job
				 // folder, the same place the read path uses for "_Road_" names. The line written
				 // is "0/-1/-1/-1/-1/-1/-1/-1/Station/40/0/3/-1/y": label field Station, font size
				 // 40, symbol field 3, labels on.
				 if(name.contains("_Road_")) 	WriteSettingFile(name, "0", "-1", "-1", "-1", "Station", "40", "0", "3", "-1", "y", false);
				 else{
					 if(context==true) {
						 	// With a code symbol the symbol field is "-1", which makes the reader
						 	// load the code PNG. CAD points get "0" and other layers "3", which
						 	// select symbol/없음0.png and symbol/없음3.png.
						 	if(PtSym){
						 		// Layers named with RefMP_point or RefBP_point get "80" instead of
						 		// "40" in field 9. This reader applies field 9 as the label font
						 		// size.
						 		if(name.contains("RefMP_point") || name.contains("RefBP_point"))	WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "80", "0", "-1", "-1", "y", context);
						 		else 								WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "40", "0", "-1", "-1", "y", context);
						 	}else{
								if(name.contains("-point-CAD"))		WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "40", "0", "0", "-1", "y", context);
						 		else 								WriteSettingFile(name, "0", "-1", "-1", "-1", SetFeildname(layer), "40", "0", "3", "-1", "y", context);
							 }
					} else {
						// Job layers (context false) are labelled by the fixed field name
						// "Pointname" instead of asking SetFeildname.
						if(PtSym){
							if(name.contains("RefMP_point") || name.contains("RefBP_point"))	WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "80", "0", "-1", "-1", "y", context);//ref인 경우, 스타일바에 심볼'80' 저장
					 		else 								WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "40", "0", "-1", "-1", "y", context);
						 }else{
							 if(name.contains("-point-CAD")) 			WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "40", "0", "0", "-1", "y", context);
							 else 										WriteSettingFile(name, "0", "-1", "-1", "-1", "Pointname", "40", "0", "3", "-1", "y", context);
						 }
					}
				 }
			}
		 	 
		 	 // Only the first line is read. The file is expected to hold one slash-separated
		 	 // record of 14 fields.
		 	 br = new BufferedReader(new FileReader(settingpath));
		 	 String s = br.readLine();  
		 	 // Indices follow WriteSettingFile: 8 label field, 9 font size, 11 symbol, 13 label
		 	 // flag y/n. A shorter line throws ArrayIndexOutOfBoundsException, which the catches
		 	 // below do not handle, so it reaches the caller.
		 	 String[] ls = s.split("/");
		 	 
		 	 //라벨 텍스트 표시
		 	 String labelEx = ls[8];
		 	 layer.SetLabelExpression(labelEx);
		 	 savedata.setDATA_1(labelEx);
		 	 
		 	 //라벨 폰트 크기
		 	 String labelSize = ls[9];
		 	 // A non-numeric size likewise throws NumberFormatException past the catches below.
		 	 int s1 = Integer.valueOf(labelSize);
		 	 layer.GetSimpleRender().GetPaint().GetFont().SetSize(s1);
		 	 savedata.setDATA_15(labelSize);
		 		
 		 	
		 	 //symbol code
		 	 String pointsymbol = ls[11];
		 	 String symbolpath;
		 		 
		 	// The code PNG is used when one exists or when the symbol field is -1. Otherwise the
		 	// field picks a numbered file; for example, "3" loads symbol/없음3.png.
		 	if(PtSym || pointsymbol.equals(String.valueOf(-1))){
		 		try{
		 			String[] sytmpls = name.split("_point");
		 			symbolpath = Constants.CODE_DIRECTORY + "/symbol/" + GetKOCodeName(sytmpls[0]) + ".png";
		 		}catch(Exception e){
		 			e.printStackTrace();
		 			symbolpath ="";
		 		}
		 	}else symbolpath = Constants.CODE_DIRECTORY + "/symbol/없음" + pointsymbol + ".png";
		 	PointSymbolBitmapFile symbolfile = new PointSymbolBitmapFile(symbolpath, 0);
		 		
		 	// Clearing first leaves exactly one symbol on the layer's point style, so repeated
		 	// calls do not stack symbols.
		 	layer.GetSimpleRender().GetPaint().GetPointStyle().Clear();
		 	layer.GetSimpleRender().GetPaint().GetPointStyle().AddPointSymbol(symbolfile);
		 	savedata.setDATA_3(ls[11]);
		 		
		 	//라벨 텍스트 표시
		 	savedata.setDATA_14(ls[13]);
		 	// Label flag "n" blanks the expression set above, while DATA_1 still reports the
		 	// stored field name.
		 	if(ls[13].equals("n")) layer.SetLabelExpression("");
		 	br.close();
		 
	    }catch (FileNotFoundException eFNF) {
	    		eFNF.printStackTrace();
	    }catch (IOException e){
	    		e.printStackTrace();
	    }finally{
	    		// Closing again in finally covers the paths that left early. A second close of the
	    		// same BufferedReader has no effect.
	    		try{
	    			if(br!=null) br.close();
	    		}catch(IOException e2){
	    			e2.printStackTrace();
	    		}
	    }
 
	    return savedata;
	 }
	 
	 
	 /*
	  * 기      능 - 저장된 속성을 읽어오는 함수  
	  * 파 라 미 터 - all.set
	  * 입      력 - 
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpoint_all(){
	    // Reads all.set, the job-wide point style, creating it with "Pointname/40/3/y" when it is
	    // missing. Returns its four fields as DATA_1 label type, DATA_2 font size, DATA_3 symbol
	    // and DATA_4 label flag. Read errors are printed and leave the BasicVO empty.
	    BasicVO savedata = new BasicVO();
 
	    String path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" +"all.set";
	    File settingfile = new File(path);
	    BufferedReader br = null;
	    
	    try {
	    		if(!settingfile.exists()) WriteSettingFile_all("Pointname","40", "3", "y");
	    		br = new BufferedReader(new FileReader(path));
		 	 	String s = br.readLine();  
		 	 	// all.set has four fields, not the 14 of a per-layer file. A shorter line throws
		 	 	// past the IOException catches.
		 	 	String[] ls = s.split("/");
		 	 	
		 	 	//라벨타입
		 	 	savedata.setDATA_1(ls[0]);
		 	 	//폰트 크기
		 	 	savedata.setDATA_2(ls[1]);
		 	 	//포인트 심볼 크기
		 	 	savedata.setDATA_3(ls[2]);
		 	 	//선택점 라벨 표시여부
		 	 	savedata.setDATA_4(ls[3]);
		 	 	br.close();
		 	 	
	    }catch (FileNotFoundException eFNF) {
	    		eFNF.printStackTrace();
	    }catch (IOException e){
	    		e.printStackTrace();
	    }finally {
	    		try{
	    			if(br!=null) br.close();
	    		}catch(IOException e2){
	    			e2.printStackTrace();
	    		}
	    }
	    
	    return savedata;
	 }
	 
	 
	 /*
	  * 기      능 - all.set파일을 쓰기 위한 함수 
	  * 입      력 - String labeltype, String fontsize, String pointsymbol, String selectlabel
	  *****************************************************************/

	 public static void WriteSettingFile_all(String labeltype, String fontsize, String pointsymbol, String selectlabel){
		 
		 // Replaces all.set in the opened job folder with one line
		 // "labeltype/fontsize/pointsymbol/selectlabel", for example "A#B/40/3/y".
		 // SettingAll_Layer_Auto later turns "A#B" into a two-line label.
		 String path = Constants.JOB_DIRECTORY+  "/" + Constants.CurrentSettings.getOpenedJob() + "/" +"all.set";
		 File file = new File(path);
		 if (file.exists()){
			 try{
				 file.delete();
			 }catch(Exception e){} 
			 try{
			 		file.createNewFile();
			 	}catch(Exception e2){}
		 }
		 
		 BufferedWriter bw = null;
	     
		 try{
			 file = new File(path);
			 // FileWriter without append truncates, so the file ends up holding only the line
			 // written here.
			 bw = new BufferedWriter(new FileWriter(path));
	         
			 bw.write(labeltype + "/");
			 bw.write(fontsize + "/");
	         bw.write(pointsymbol + "/");
	         // There is no trailing slash, so splitting on "/" yields exactly four fields.
	         bw.write(selectlabel);
	     	}
	     catch (IOException e){
	    		 	e.printStackTrace();
	     }
		 finally{
			 try{
				 if(bw!=null)bw.close();
			 }catch (IOException e2){
				 	e2.printStackTrace();
			 }
	     }
	 }
	 
	 
	 /*
	  * 기      능 - polyline그릴 때 사용한 set 파일 읽기
	  * 파 라 미 터 -FeatureLayer layer
	  * 	: context (main화면, 편집모드 등에서 사용). (지도관리 화면에서는 set파일이 다른 경로에 위치)
	  * 입      력 - FeatureLayer layer, Boolean
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpolyline(FeatureLayer layer, boolean context){

		 // Reads the polyline layer's .set file, writing blue defaults first when it is missing.
		 // It applies line colour, width, label field and font size. The BasicVO returns DATA_1..3
		 // line RGB, DATA_4 width, DATA_5 label field, DATA_15 font size and DATA_14 label flag.
		 // Every exception is printed and swallowed, leaving the BasicVO filled only up to the
		 // failing field.
		 BasicVO savedata = new BasicVO();
		 String path = "";
		 String name = "";
		 String settingpath = "";
		    
		 name = layer.GetName();
		    
		 // Same path rule as the point reader: background maps use MAP_DIRECTORY, except "_Road_"
		 // layers, which use the job folder.
		 if(context){
			 if(name.contains("_Road_")) 	settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+name+".set";
			 else						 	settingpath = Constants.MAP_DIRECTORY+"/"+name+".set";
		 }else{
			 	path = name + ".set";
			 	settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+path;
		 }
		 File settingfile = new File(settingpath);
		 BufferedReader br = null;
		    
		 try{
			 if(!settingfile.exists()){
				 // Color.BLUE goes in as the line colour, so the written line is
				 // "0/-1/-1/-1/0/0/255/4/Pointname/40/0/1/-1/n": RGB 0,0,255, width 4, labels off.
				 WriteSettingFile(name, "0", "-1", String.valueOf(Color.BLUE), "4", "Pointname", "40", "0", "1", "-1", "n", context);
			 }
			 br = new BufferedReader(new FileReader(settingpath));
			 String s = br.readLine();  
			 // Fields used here are 4-6 line RGB, 7 width, 8 label field, 9 font size and 13 label
			 // flag. Fields 1-3 and 10-12 are not read.
			 String[] ls = s.split("/"); 
			 
			 //라인색상 (r,g,b)
			 int r = Integer.parseInt(ls[4]);
			 savedata.setDATA_1(ls[4]);
			 int g = Integer.parseInt(ls[5]);
			 savedata.setDATA_2(ls[5]);
			 int b = Integer.parseInt(ls[6]);
			 savedata.setDATA_3(ls[6]);
			 //라인 두께
			 int lnwidth=Integer.parseInt(ls[7]);
			 savedata.setDATA_4(ls[7]);
			 //라인 색상
			 Paint p = ((FeatureRenderSimple) layer.GetRender()).GetPaint();
			 SolidBrush sb = (SolidBrush) p.GetBrush();
			 p.GetPen().SetWidth(lnwidth);
			 // Color.rgb builds a fully opaque pen colour from the three stored channels.
			 p.GetPen().SetColor(Color.rgb(r,g,b));
			    
			 //라벨 표시여부
			 if(ls[13].equals("y")){
				 // Font size is applied only when labels are on. With "n" the expression is
				 // blanked and field 9 is only reported back.
				 layer.SetLabelExpression(ls[8]);
				 //폰트 크기
				 int s1 = Integer.valueOf(ls[9]);
				 layer.GetSimpleRender().GetPaint().GetFont().SetSize(s1);
			 }else layer.SetLabelExpression("");
			 savedata.setDATA_5(ls[8]);
			 savedata.setDATA_15(ls[9]);
			 savedata.setDATA_14(ls[13]);
			 br.close();
		    }catch(Exception e){
				// A missing or malformed file leaves the layer styled only up to the step that
				// failed.
				e.printStackTrace();
		    }finally{
		    	try{
		    		if(br!=null) br.close();
		    	}catch(IOException e2){
		    		e2.printStackTrace();
		    	} 
		    }
		 return savedata;
	 }
	 
	 
	 /*
	  * 기      능 - polygon그릴 때 사용한 set 파일 읽기
	  * 파 라 미 터 -FeatureLayer layer
	  * 	: context (main화면, 편집모드 등에서 사용). (지도관리 화면에서는 set파일이 다른 경로에 위치)
	  * 입      력 - FeatureLayer layer, Boolean
	  * 출      력 - BasicVO
	  *****************************************************************/

	 public static BasicVO ReadSettingpolygon(FeatureLayer layer, boolean context){

		 // Reads the polygon layer's .set file, writing green-fill defaults first when it is
		 // missing. It applies fill colour with alpha, outline colour and width, label field and
		 // font size. The BasicVO returns DATA_1..3 fill RGB, DATA_4..6 outline RGB, DATA_7 width,
		 // DATA_8 label field, DATA_15 font size, DATA_9 alpha and DATA_14 label flag.
		 BasicVO savedata = new BasicVO();
		 String path = "";
		 String name = "";
		 String settingpath = "";
		    
		 name = layer.GetName();
		    
		 // Unlike the point and polyline readers there is no "_Road_" exception here: context true
		 // reads MAP_DIRECTORY.
		 if(context) settingpath = Constants.MAP_DIRECTORY+"/"+name+".set";
		 else{
			 	path = name + ".set";
			 	settingpath = Constants.JOB_DIRECTORY+"/" + Constants.CurrentSettings.getOpenedJob() +"/"+path;
		 }
		 File settingfile = new File(settingpath);
		 BufferedReader br = null;
	        
	     try{
	            if(!settingfile.exists()){
	            	// A Color.GREEN fill and Color.BLACK outline give
	            	// "0/0/255/0/0/0/0/4/Pointname/40/0/1/127/n": fill 0,255,0 with alpha 127,
	            	// black outline of width 4, labels off.
	            	WriteSettingFile(name, "0", String.valueOf(Color.GREEN), String.valueOf(Color.BLACK), "4", "Pointname", "40", "0", "1", "127", "n", context);
	            }
	            br = new BufferedReader(new FileReader(settingpath));
	            String s = br.readLine();  
	            String[] ls = s.split("/"); 
	            		    
	            //채움색상(r,g,b)
	            int r = Integer.parseInt(ls[1]);
	            savedata.setDATA_1(ls[1]);
	            int g = Integer.parseInt(ls[2]);
	            savedata.setDATA_2(ls[2]);
	            int b = Integer.parseInt(ls[3]);
	            savedata.setDATA_3(ls[3]);
	            //채움투명도
	            int alpha =Integer.parseInt(ls[12]);
	            //채움색상
	    		Paint p = ((FeatureRenderSimple) layer.GetRender()).GetPaint();
	    		SolidBrush sb = (SolidBrush) p.GetBrush();
	    		// Fill alpha comes from field 12, so the default 127 paints roughly
	    		// half-transparent green, while 255 would be opaque.
	    		sb.SetColor(Color.argb(alpha, r, g, b));
	    		//라인색상(r,g,b)
	    		int lineR = Integer.parseInt(ls[4]);
	    		savedata.setDATA_4(ls[4]);
	    		int lineG = Integer.parseInt(ls[5]);
	    		savedata.setDATA_5(ls[5]);
	    		int lineB = Integer.parseInt(ls[6]);
	    		savedata.setDATA_6(ls[6]);
	    		//라인 두께
	    		int lineSize = Integer.parseInt(ls[7]);
	    		savedata.setDATA_7(ls[7]);
	    		p.GetPen().SetWidth(lineSize);
	    		// The outline pen is opaque regardless of the fill alpha.
	    		p.GetPen().SetColor(Color.rgb(lineR,lineG,lineB));
	    		   
	    		//라벨 표시여부
	    		if(ls[13].equals("y")){
	    			// The label expression and size apply only when field 13 is "y".
	    			layer.SetLabelExpression(ls[8]);
	    			//폰트 크기
	    			int s1 = Integer.valueOf(ls[9]);
	    			layer.GetSimpleRender().GetPaint().GetFont().SetSize(s1);
	    		}else layer.SetLabelExpression("");
	    		savedata.setDATA_8(ls[8]);
	    		savedata.setDATA_15(ls[9]);
	    		savedata.setDATA_9(ls[12]);
	    		savedata.setDATA_14(ls[13]);
	    		br.close();
	    }catch(Exception e){
	    	// Any failure is printed and swallowed, and the steps before it stay applied to the
	    	// layer.
	    	e.printStackTrace();
	    }finally{
	    	try{
	    		if(br!=null) br.close();
	    	}catch(IOException e2){
	    		e2.printStackTrace();
	    	} 
	    }
	    return savedata;
	}


	/**
	 * Writes the 14-field slash-separated style line that the ReadSetting* methods read by
	 * position. The fields are: 0 point; 1-3 point colour RGB; 4-6 line colour RGB; 7 color3 (line
	 * width); 8 color4 (label field); 9 color5 (font size); 10 color6; 11 color7 (symbol); 12
	 * color8 (fill alpha); 13 line (label flag y/n). Changing this order breaks every reader.
	 */
	public static void WriteSettingFile(String filename, String point, String pointColorValue, String lineColorValue, String color3, String color4, String color5, String color6,String color7,String color8, String line,
			boolean checkBgMap) {
		String filePath;

		// checkBgMap true writes to MAP_DIRECTORY, except for "_Road_" names, which go to the job
		// folder. checkBgMap false writes to the job folder.
		if (checkBgMap) {
			if (filename.contains("_Road_")) {
				filePath = Constants.JOB_DIRECTORY + "/"
						+ Constants.CurrentSettings.getOpenedJob() + "/"
						+ filename + ".set";
			} else {
				filePath = Constants.MAP_DIRECTORY + "/" + filename + ".set";
			}
		} else {
			filePath = Constants.JOB_DIRECTORY + "/"
					+ Constants.CurrentSettings.getOpenedJob() + "/" + filename
					+ ".set";
		}
		File file = new File(filePath);
		if (file.exists()) {
			try {
				file.delete();
			} catch (Exception e) {

			}
			try {
				file.createNewFile();
			} catch (Exception e) {
			}
		}
		// Channels default to -1, so "" or "-1" as a colour writes "-1/-1/-1" for that colour.
		int pointColor = -1;
		int pointColorR = -1;
		int pointColorG = -1;
		int pointColorB = -1;
		int lineColor = -1;
		int lineColorR = -1;
		int lineColorG = -1;
		int lineColorB = -1;
		if (lineColorValue.equals("") || lineColorValue.equals("-1")) {
		} else {
			// A colour value is a whole ARGB int as produced by String.valueOf(Color.X).
			// Color.red, green and blue take bits 16-23, 8-15 and 0-7 and drop alpha, so -16776961
			// (Color.BLUE) gives 0, 0, 255. A non-numeric value throws NumberFormatException
			// before anything is written to the file.
			lineColor = Integer.parseInt(lineColorValue);
			lineColorR = Color.red(lineColor);
			lineColorG = Color.green(lineColor);
			lineColorB = Color.blue(lineColor);
		}
		
		if (pointColorValue.equals("") || pointColorValue.equals("-1")) {
		} else {
			pointColor = Integer.parseInt(pointColorValue);
			pointColorR = Color.red(pointColor);
			pointColorG = Color.green(pointColor);
			pointColorB = Color.blue(pointColor);
		}

		BufferedWriter bw = null;
		try {
			File f = new File(filePath);
			// FileWriter without append truncates, so the file holds only the line written here.
			bw = new BufferedWriter(new FileWriter(filePath));
			bw.write(point + "/");
			bw.write(pointColorR + "/");
			bw.write(pointColorG + "/");
			bw.write(pointColorB + "/");
			
			bw.write(lineColorR + "/");
			bw.write(lineColorG + "/");
			bw.write(lineColorB + "/");

			bw.write(color3 + "/");
			bw.write(color4 + "/");
			bw.write(color5 + "/");
			bw.write(color6 + "/");
			bw.write(color7 + "/");
			bw.write(color8 + "/");
			// There is no separator after the last field, so the line splits into exactly 14
			// parts.
			bw.write(line);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * True only when the .shp, .dbf and .shx parts of name all exist in the opened job folder.
	 * name carries no extension, for example "wall_point".
	 */
	public static boolean isFileExist(String name) {

		File shp = new File(Constants.CurrentSettings.getOpenedJobPath() + "/"
				+ name + ".shp");
		File dbf = new File(Constants.CurrentSettings.getOpenedJobPath() + "/"
				+ name + ".dbf");
		File shx = new File(Constants.CurrentSettings.getOpenedJobPath() + "/"
				+ name + ".shx");

		if (shp.exists() && dbf.exists() && shx.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	 /**
	  * Hides the soft keyboard for the focused view; flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
	  * With no focused view, getCurrentFocus returns null and the call throws
	  * NullPointerException.
	  */
	 public static void hideKeyboard(Activity ac){
			InputMethodManager inputMethodManager = (InputMethodManager) ac.getSystemService(Activity.INPUT_METHOD_SERVICE);
	  	   inputMethodManager.hideSoftInputFromWindow(ac.getCurrentFocus().getWindowToken(), 2);
	    }
		public static void hideKeyboard(Window ac){
			// Sets the window's soft input state to always hidden rather than closing an open
			// keyboard on the spot.
			ac.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    }
		
	/**
	 * Returns the first name after name, in getNextPointName_check order, that no live job point
	 * layer uses. For example, with P2 and P3 taken, "P1" gives "P4". Each taken name adds one
	 * level of recursion.
	 */
	public static String getNextPointName(String name) {
		String nextname = getNextPointName_check(name);
		boolean return_check = checkSamePointname(nextname);
		
		// The recursion steps from the taken candidate, not from the original name, so candidates
		// advance one at a time.
		if (return_check) 
			nextname = getNextPointName(nextname);

		return nextname;
	}
	
	/**
	 * True when Search on any live job point layer returns a cursor for Pointname = nextname.
	 * Skipped layers are those with "_deleted" in the name, non-feature layers, names without
	 * "_point", and background maps. The cursor is not advanced, so a returned cursor by itself
	 * counts as a hit.
	 */
	public static boolean checkSamePointname(String nextname) {
		
		boolean return_check = false;
		FeatureCursor cursor = null;
		
		for(int i =0; i < MainActivity.map.GetLayerCount(); i++){
			if(!MainActivity.map.GetLayer(i).GetName().contains("_deleted")){
				if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
					if (MainActivity.map.GetLayer(i).GetName().contains("_point")) {
						if(FunctionClass.isNotBackgroundMap(MainActivity.map.GetLayer(i).GetName())){
							// escapeFilterLiteral doubles single quotes, so O'Neil is searched as
							// 'O''Neil'.
							cursor = ((FeatureDataSet)MainActivity.map.GetLayer(i).GetDataSet()).Search(QueryFilter.CreateQueryFilter("Pointname = '"+ escapeFilterLiteral(nextname) +"'"), null);
							if(cursor != null){
								return_check = true;
								break;
							}
						}
					}
				}
			}
		}
		
		// cursor is still null when no layer was searched. The empty catch then absorbs the
		// NullPointerException from Destory.
		try {
			cursor.Destory();
		} catch (Exception e) {
		}
		
		return return_check;
	}
	
	/**
	 * Steps a point name by its last character. A final 'z' appends "0" ("az" → "az0"). A digit
	 * goes to getDigitPointName ("P9" → "P10"). A Hangul syllable in U+AC00..U+D7A3 gets "1"
	 * appended. Any other character is incremented ("A" → "B", "a1b" → "a1c"). name must be
	 * non-empty: "" makes the index -1 and throws ArrayIndexOutOfBoundsException.
	 */
	public static String getNextPointName_check(String name) {
		char[] pointname = new char[name.length()];
		pointname = name.toCharArray();
		String nextname = ""; 
		
		if('z' ==  pointname[(pointname.length-1)]){
			nextname = name + "0";
		} else {
			if('z' !=  pointname[(pointname.length-1)]){
				if(Character.isDigit(pointname[pointname.length-1])){
					nextname = getDigitPointName(pointname);
				} else {
					if (pointname[pointname.length-1] >= 0xAC00
							&& pointname[pointname.length-1] <= 0xD7A3) {
						// 현재 글자가 한글인 경우 다음 자릿수로 넘어가야 된다. 
						nextname = String.valueOf(pointname) + "1";
					} else {
						// The increment is by char code, so 'Z' becomes '['. '9' never reaches
						// here, because digits take the branch above.
						pointname[pointname.length-1]++; // 현재 글자가 한글이 아닌경우 다음 텍스트 값을 불러온다.
						nextname = String.valueOf(pointname);
					}
				}
			} else {
				nextname = "1";
			}
		}

		return nextname; //다음 포인트명 리턴
	}
	
	
	/**
	 * Strips the trailing digit run, replacing each digit with a space in pointname. It then
	 * rebuilds the name with the run incremented while keeping leading zeros: "P12" → "P13",
	 * "P007" → "P008", "P009" → "P0010", "P000" → "P001". When the number exceeds int range, the
	 * run is kept and "a" is appended.
	 */
	private static String getDigitPointName(char[] pointname) {
		String digit = "";
		String nextname = "";
		// Walks from the end, and the first non-digit stops the scan, so only the final run
		// counts: "A1B23" strips "23" only.
		for (int i = pointname.length - 1; i > -1; i--) {
			if (Character.isDigit(pointname[i])) {
				digit = pointname[i] + digit;
				pointname[i] = ' ';
			} else {
				break;
			}
		}
		
		// Single digits go to the last branch. Longer runs are split on whether they start with 0.
		if(digit.length() > 1){
			// For a run starting with 0, the leading zeros collect in digit_continuous and the
			// remaining digits in digit_no.
			if(digit.substring(0, 1).equals("0")){
				String digit_continuous = ""; //0이 여러개 들어있을때
				String digit_no = "";
				for (int i = 0; i < digit.length(); i++) {
					if(digit.substring(i,i+1).equals("0")){
						digit_continuous = digit_continuous + digit.substring(i, i+1);
					} else {
						digit = digit.substring(i, digit.length());
						digit_no = digit;
						break;
					}
				}
				// If the run is all zeros, the last zero becomes the number and the others stay as
				// padding, so "000" becomes "00" + "1".
				if(digit_no.equals("")){
					try {
						digit_no = digit_continuous.substring((digit_continuous.length()-1), digit_continuous.length());
						digit_continuous = digit_continuous.substring(0, (digit_continuous.length()-1));
						int digit_int = Integer.parseInt(digit_no);
						// trim drops the spaces left where the digits were; it also drops any
						// leading spaces of the original name.
						nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + String.valueOf(digit_int + 1);
						return nextname;
					} catch (Exception e) {
					}
					nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + digit_no + "a";
					return nextname;
				} else {
					try {
						int digit_int = Integer.parseInt(digit_no);
						nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + String.valueOf(digit_int + 1);
						return nextname;
					} catch (Exception e) {
					}
					nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + String.valueOf(digit_no) + "a";
					return nextname;
				}
			} else {
				try {
					int digit_int = Integer.parseInt(digit);
					nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_int + 1);
					return nextname;
				} catch (Exception e) {
				}
				// Reached when parseInt overflows, so "P99999999999" gives "P99999999999a".
				nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit) + "a";
				return nextname;
			}
		} else {
			try {
				int digit_int = Integer.parseInt(digit);
				// A name made only of digits trims to "", so "7" gives "8".
				nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_int + 1);
				return nextname;
			} catch (Exception e) {
			}
			nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit) + "a";
			return nextname;
		}
	}
	
	/**
	 * True when filename contains '.' or ','. False otherwise, including for "".
	 */
	public static boolean CheckFileName(String filename) {

		boolean bool = true;

		if (filename.contains(".") || filename.contains(",")) {
			bool = true;
		} else {
			bool = false;
		}

		return bool;
	}
	
	/**
	 * Renames MAP_DIRECTORY + filename to the same path with every '.' in filename removed,
	 * extension included, so "/x.y.shp" becomes "/xyshp". filename is concatenated directly to
	 * MAP_DIRECTORY. Returns File.renameTo's result.
	 */
	public static boolean FileChangeName(String filename, String newname) {
		
		String new_filename = Constants.MAP_DIRECTORY + filename.replace(".", "");
		String old_filename = Constants.MAP_DIRECTORY + filename;
		
	    return new File(old_filename).renameTo(new File(new_filename));
	}

	/**
	 * Copies the empty point template's .shp, .dbf and .shx to "<job
	 * folder>/<filename>_point_deleted.*". The && chain stops at the first failed copy, and parts
	 * already copied stay on disk.
	 */
	public static boolean CreateDeletePointLayerFile(String filename) {
		String emptypoint = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		boolean boolpoint = copyFile(new File(emptypoint + "/empty_point.shp"),
				Filename + "/" + filename + "_point_deleted.shp")
				&& copyFile(new File(emptypoint + "/empty_point.dbf"), Filename
						+ "/" + filename + "_point_deleted.dbf")
				&& copyFile(new File(emptypoint + "/empty_point.shx"), Filename
						+ "/" + filename + "_point_deleted.shx");
		return boolpoint;
	}
	
	/**
	 * Same three-part copy from the empty road point template, but into ROAD_DIRECTORY as
	 * "<filename>_Road_point.*".
	 */
	public static boolean CreateRoadPointLayerFile(String filename) {
		String emptypoint = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		boolean boolpoint = copyFile(new File(emptypoint + "/empty_Road_point.shp"),
				Constants.ROAD_DIRECTORY + "/" + filename + "_Road_point.shp")
				&& copyFile(new File(emptypoint + "/empty_Road_point.dbf"),
						Constants.ROAD_DIRECTORY	+ "/" + filename + "_Road_point.dbf")
				&& copyFile(new File(emptypoint + "/empty_Road_point.shx"), Constants.ROAD_DIRECTORY 
						+ "/" + filename + "_Road_point.shx");
		return boolpoint;
	}
	
	/**
	 * Road polyline counterpart, writing "<filename>_Road_polyline.*" into ROAD_DIRECTORY.
	 */
	public static boolean CreateRoadPolylineLayerFile(String filename) {
		String emptyline = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();

		boolean boolline = copyFile(new File(emptyline + "/empty_Road_polyline.shp"),
				Constants.ROAD_DIRECTORY + "/" + filename + "_Road_polyline.shp")
				&& copyFile(new File(emptyline + "/empty_Road_polyline.dbf"), Constants.ROAD_DIRECTORY
						+ "/" + filename + "_Road_polyline.dbf")
				&& copyFile(new File(emptyline + "/empty_Road_polyline.shx"), Constants.ROAD_DIRECTORY
						+ "/" + filename + "_Road_polyline.shx");
		
		return boolline;
	}
	
	/**
	 * Job-folder templates used by CreateLayer. This one writes "<filename>_point.*" and the next
	 * two write "_polyline.*" and "_polygon.*". An existing target is overwritten because copyFile
	 * truncates.
	 */
	private static boolean CreatePointLayerFile(String filename) {
		String emptypoint = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		boolean boolpoint = copyFile(new File(emptypoint + "/empty_point.shp"),
				Filename + "/" + filename + "_point.shp")
				&& copyFile(new File(emptypoint + "/empty_point.dbf"), Filename
						+ "/" + filename + "_point.dbf")
				&& copyFile(new File(emptypoint + "/empty_point.shx"), Filename
						+ "/" + filename + "_point.shx");
		return boolpoint;
	}

	private static boolean CreatePolyLineLayerFile(String filename) {
		String emptyline = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();

		boolean boolline = copyFile(new File(emptyline + "/empty_polyline.shp"),
				Filename + "/" + filename + "_polyline.shp")
				&& copyFile(new File(emptyline + "/empty_polyline.dbf"),
						Filename + "/" + filename + "_polyline.dbf")
				&& copyFile(new File(emptyline + "/empty_polyline.shx"),
						Filename + "/" + filename + "_polyline.shx");

		return boolline;
	}
	
	private static boolean CreatePolyGonLayerFile(String filename) {
		String emptypolygon = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		boolean boolpolygon = copyFile(
				new File(emptypolygon + "/empty_polygon.shp"), Filename + "/"
						+ filename + "_polygon.shp")
				&& copyFile(new File(emptypolygon + "/empty_polygon.dbf"),
						Filename + "/" + filename + "_polygon.dbf")
				&& copyFile(new File(emptypolygon + "/empty_polygon.shx"),
						Filename + "/" + filename + "_polygon.shx");

		return boolpolygon;
	}
	
	/**
	 * Parses a euc-kr CSV of stake-out points into BasicVOs: DATA_1 name, DATA_2 northing, DATA_3
	 * easting, DATA_4 elevation, DATA_5 code, DATA_6 note. Three columns give name, northing and
	 * easting; four add elevation; five or more add code, with an optional sixth column as the
	 * note. A missing elevation becomes "0.0" and a missing code the non_point string. Any
	 * exception returns null.
	 */
	public static ArrayList<BasicVO> LoadCSV(String open_filename, String file) {

		ArrayList<BasicVO>	items = new ArrayList<BasicVO>();

		try {
			File importfile = new File(open_filename);

			if (!importfile.exists()) {
				// A missing file is created empty, so the result is an empty list rather than
				// null.
				importfile.createNewFile();
			}

			String line = null;

			String pointname = "";
			String code = "";
			String northing = "";
			String easting = "";
			String elevation = "";
			String note = "";
			
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new FileInputStream(importfile), "euc-kr"));

			while ((line = in.readLine()) != null) {
				// String.split drops trailing empty fields, so "P1,100,200,," has length 3 and is
				// read as a three-column row. Quoted commas are not treated specially.
				String[] temp_Arr = line.split(",");
				// Rows with fewer than three fields, such as blank lines or comma-free headers,
				// are skipped.
				if (temp_Arr.length < 3) {
					continue;
				} else {
					
					// point_name, northing, easting
					if (temp_Arr.length == 3) {
						// An empty name skips the row; equals(null) is false for any String, so
						// only the empty check has any effect.
						if (temp_Arr[0].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							// Pointname exist
							pointname = temp_Arr[0];
						}
						
						if(temp_Arr[1].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							northing = temp_Arr[1];
							try {
								// The northing is parsed only to reject non-numeric text. The
								// original string is stored, so "4.5e3" stays "4.5e3".
								Double.valueOf(northing).doubleValue();
							} catch (Exception e) {
								continue;
							}
						}
						
						if(temp_Arr[2].equals("") || temp_Arr[2].equals(null)) {
							continue;
						} else {
							// The easting is only checked for being non-empty; it is not parsed.
							easting = temp_Arr[2];
						}
						
						// elevation no exist
						elevation = "0.0";
						// Note no exist
						note = "";
						// Code no exist
						code = MainActivity.mainActivity.getString(R.string.non_point);
						
					// point_name, northing, easting, elevation
					} else if(temp_Arr.length == 4) {
						
						if (temp_Arr[0].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							// Pointname exist
							pointname = temp_Arr[0];
						}
						
						if(temp_Arr[1].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							northing = temp_Arr[1];
							try {
								Double.valueOf(northing).doubleValue();
							} catch (Exception e) {
								continue;
							}
						}
						
						if(temp_Arr[2].equals("") || temp_Arr[2].equals(null)) {
							continue;
						} else {
							easting = temp_Arr[2];
						}
						
						// elevation exist
						if (temp_Arr[3].equals("") || temp_Arr[3].equals(null)) {
							// An empty fourth column defaults the elevation to "0.0".
							elevation = "0.0";
						} else {
							elevation = temp_Arr[3];
						}

						// Code no exist
						code = MainActivity.mainActivity.getString(R.string.non_point);
						// Note no exist
						note = "";
						
					// point_name, northing, easting, elevation, code ,note  
					} else if (temp_Arr.length >= 5) {

						pointname = temp_Arr[0];
						if (temp_Arr[0].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							// Pointname exist
							pointname = temp_Arr[0];
						}
						
						if(temp_Arr[1].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							northing = temp_Arr[1];
							try {
								Double.valueOf(northing).doubleValue();
							} catch (Exception e) {
								continue;
							}
						}
						
						if(temp_Arr[2].equals("") || temp_Arr[2].equals(null)) {
							continue;
						} else {
							easting = temp_Arr[2];
						}

						// elevation exist
						if (temp_Arr[3].equals("") || temp_Arr[3].equals(null)) {
							elevation = "0.0";
						} else {
							elevation = temp_Arr[3];
						}

						// Codename exist
						if (temp_Arr[4].equals("") || temp_Arr[4].equals(null)) {
							code = MainActivity.mainActivity.getString(R.string.non_point);
						} else {
							code = temp_Arr[4];
						}

						// comment exist
						if (temp_Arr.length > 5) {
							// Only column 6 is used as the note; columns after it are ignored.
							note = temp_Arr[5];
						} else {
							// Note no exist
							note = "";
						}
					}

					BasicVO vo = new BasicVO();
					vo.setDATA_1(pointname);
					vo.setDATA_2(northing);
					vo.setDATA_3(easting);
					vo.setDATA_4(elevation);
					// A code that is empty or a single space falls back to the non_point string.
					// This also covers a five-column row whose code cell holds just a space.
					if (code.equals("") || code.equals(" ")) {
						vo.setDATA_5(MainActivity.mainActivity.getString(R.string.non_point));
					} else {
						vo.setDATA_5(code);
					}
					vo.setDATA_6(note);
					items.add(vo);
				}
			}
		} catch (Exception ee) {
			// Any exception, such as an I/O error, discards the rows read so far.
			return null;
		}

		return items;
		
		
	}
	
	/**
	 * Refreshes each row from the map. A row is replaced when its code has a layer "<code>_point"
	 * holding a feature with its name. The new row takes the feature's field 0, Y, X, Z, field 1
	 * and field 4. Rows without such a layer or feature stay as read. The list is then written
	 * back over the job's _stakeout.csv and returned.
	 */
	public static ArrayList<BasicVO> CheckPointStakeOut(
			ArrayList<BasicVO> list) {
		for (int i = 0; i < list.size(); i++) {
			Feature feature = null;
			// The layer comes from DATA_5, so a row whose code is the non_point string matches
			// only if a layer of that name exists.
			int LayerIndex = MainActivity.map.GetLayerIndex(list.get(i).getDATA_5() + "_point");
			if (LayerIndex != -1) {
				FeatureCursor cursor = ((FeatureDataSet) MainActivity.map
						.GetLayer(LayerIndex).GetDataSet()).Search(
								QueryFilter.CreateQueryFilter("Pointname = '"
										+ escapeFilterLiteral(list.get(i).getDATA_1()) + "'"), null);
				// The first feature returned by the cursor is taken, and any further matches are
				// ignored.
				if (cursor != null) {
					cursor.MoveFirst();
					feature = cursor.MoveNext();
				}
				if (feature != null) {
					try {
						Point point = (Point) feature.GetGeometry();
						BasicVO vo = new BasicVO();
						vo.setDATA_1(feature.GetFieldValue(0).GetAsString());
						// COORDINATE_VALUE 12 or 13 formats Y and X with eight decimals; other
						// values use three. Z uses three in both cases.
						if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE== 13) {
							// Y goes to DATA_2 and X to DATA_3, the same northing-then-easting
							// order LoadCSV uses.
							vo.setDATA_2(FunctionClass.getdoublePoint_0_8f(point.GetY()));
							vo.setDATA_3(FunctionClass.getdoublePoint_0_8f(point.GetX()));
							vo.setDATA_4(FunctionClass.getdoublePoint_0_3f(point.GetZ()));
						} else {
							vo.setDATA_2(FunctionClass.getdoublePoint_0_3f(point.GetY()));
							vo.setDATA_3(FunctionClass.getdoublePoint_0_3f(point.GetX()));
							vo.setDATA_4(FunctionClass.getdoublePoint_0_3f(point.GetZ()));
						}
						vo.setDATA_5(feature.GetFieldValue(1).GetAsString());
						vo.setDATA_6(feature.GetFieldValue(4).GetAsString());
						// A cast or field error inside the try leaves the row unchanged.
						list.set(i, vo);
					} catch (Exception e) {

					}
				}
			}
		}
		// append false rewrites the whole CSV from this list.
		FunctionClass.WriteCSV(list, false);
		return list;
	}

	/**
	 * True when a Search on any live, non-background feature layer returns a cursor for Pointname
	 * = name. Unlike checkSamePointname, layers are not restricted to "_point" names, so polyline
	 * and polygon layers are searched too.
	 */
	public static boolean isDuplicatedPoint(String name) {
		boolean check = false;
		for(int i =0; i < MainActivity.map.GetLayerCount(); i++){
			if(!MainActivity.map.GetLayer(i).GetName().contains("_deleted")){
				if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
					if(FunctionClass.isNotBackgroundMap(MainActivity.map.GetLayer(i).GetName())){
						FeatureCursor cursor = ((FeatureDataSet)MainActivity.map.GetLayer(i).GetDataSet()).Search(
								QueryFilter.CreateQueryFilter("Pointname = '"+ escapeFilterLiteral(name) +"'"), null);
						if (cursor != null) {	
							check = true;
							break;
						}
					}
				}
			}
		}
		return check;
	}

	/**
	 * Returns 1 when the job's _StakeOutList_point shapefile in USERFILE_DIRECTORY holds a feature
	 * named point_name, else 0. Here the cursor is advanced, so an empty cursor counts as no
	 * match.
	 */
	public static int isDuplicatedCount(String point_name) {
		
		Parameters params = Parameters.CreateParameters();
		params.AddAttribute("DRIVER", new DataString("SHAPE"));
		params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
		
		FeatureDataSet dataset = (FeatureDataSet) new DataSourceFactory()
											.CreateDataSource(params)
											.OpenDataSet( Constants.CurrentSettings.getOpenedJob()
											+ "_StakeOutList_point");
		FeatureCursor cursor = dataset.Search(
													QueryFilter.CreateQueryFilter("Pointname = '"+ escapeFilterLiteral(point_name) + "'"), null);
		if (cursor != null) {
			cursor.MoveFirst();
			if (cursor.MoveNext() != null) {
				return 1;
			}
		}
		return 0;
		
		
	}
	
	/**
	 * Doubles single quotes for use inside a '...' filter literal, so "O'Neil" becomes "O''Neil".
	 * String.valueOf turns null into the text "null".
	 */
	private static String escapeFilterLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * True when the trimmed name equals the trimmed name of any row in the job's _stakeout.csv;
	 * LoadCSV creates that file if it is missing. If LoadCSV returns null, size() throws
	 * NullPointerException to the caller.
	 */
	public static boolean isDuplicatedCSV(String point_name) {
		
		String importfile = Constants.USERFILE_DIRECTORY + "/"	+ Constants.CurrentSettings.getOpenedJob()	+ "_stakeout.csv";
		ArrayList<BasicVO> stakeoutlist = LoadCSV(importfile, "");
		boolean isDuplicate = false;
		for(int i=0; i < stakeoutlist.size() ; i++){
			if(point_name.trim().equals(stakeoutlist.get(i).getDATA_1().trim())){
				isDuplicate = true;
				break;
			}
		}
		
		return isDuplicate;
	}


	/**
	 * Returns false when an entry of the job's background map list starts with layermapname, such
	 * as layer "roads_polyline" against entry "roads_polyline.shp". A layer name that is only a
	 * prefix, such as "road", also counts as background.
	 */
	public static boolean isNotBackgroundMap(String layermapname) {
		boolean return_check = true;
		for (String item : Constants.CurrentSettings.getBgMapList()) {
			if(item.startsWith(layermapname)){
				return_check =false;
				break;
			}
		}
		return return_check;
	}

	/**
	 * Creates template shapefiles for filename in the job folder and adds them to the map. By
	 * layer_type: 1 point; 2 point and polygon; 16 point and polyline; 21 point plus the shared
	 * "mix_polyline"; 127 "mix_polyline" only; other values return false. The result comes from
	 * the file copies and existence checks, not from AddLayerByMapName's return value.
	 */
	public static boolean CreateLayer(int layer_type, String filename) {
		boolean return_check = true;
		switch (layer_type) {
		case 1: // point
			// An existing point layer makes case 1 fail without touching any file.
			if (!isFileExist(filename + "_point")) {
				return_check = CreatePointLayerFile(filename);
				if(return_check){
					AddLayerByMapName(filename + "_point.shp", false, false);
				}
			} else {
				return_check = false;
			}
			break;
		case 2: // point_polygon
			if (!isFileExist(filename + "_point")) {
				// && skips the polygon copy when the point copy fails.
				return_check = CreatePointLayerFile(filename)
						&& CreatePolyGonLayerFile(filename);
				if (return_check) {
					AddLayerByMapName(filename + "_point.shp", false, false);
					AddLayerByMapName(filename + "_polygon.shp", false, false);
				}
			} else {
				// With the point files already present only the polygon is created, and copyFile
				// overwrites any polygon files of that name.
				return_check = CreatePolyGonLayerFile(filename);
				if(return_check){
					AddLayerByMapName(filename + "_polygon.shp", false, false);
				}
			}
			break;
		case 16: // point_polyline
			if (!isFileExist(filename + "_point")) {
				return_check = CreatePointLayerFile(filename)
						&& CreatePolyLineLayerFile(filename);
				if (return_check) {
					AddLayerByMapName(filename + "_point.shp", false, false);
					AddLayerByMapName(filename + "_polyline.shp", false, false);
				}
			} else {
				return_check = CreatePolyLineLayerFile(filename);
				if(return_check){
					AddLayerByMapName(filename + "_polyline.shp", false, false);
				}
			}
			break;
			
		case 21:
			if (!isFileExist(filename + "_point")) {
				return_check = CreatePointLayerFile(filename);
				if (return_check) {
					AddLayerByMapName(filename + "_point.shp", false,
							false);
					if (!isFileExist("mix_polyline")) {
						// The layer is added even when the copy reports failure, while
						// return_check still carries the copy result.
						return_check = CreatePolyLineLayerFile("mix");
						AddLayerByMapName("mix_polyline.shp", false, false);
					} else {
						// If mix_polyline already exists the result is false, even though the new
						// point layer was created and added.
						return_check = false;
					}
				} else {
					return_check = false;
				}
			} else {
				if (!isFileExist("mix_polyline")) {
					return_check = CreatePolyLineLayerFile("mix");
					AddLayerByMapName("mix_polyline.shp", false, false);
				} else {
					return_check = false;
				}
			}
			break;
			
		case 127:
			if (!isFileExist("mix_polyline")) {
				return_check = CreatePolyLineLayerFile("mix");
				AddLayerByMapName("mix_polyline.shp", false, false);
			} else {
				return_check = false;
			}
			break;

		default:
			return_check = false;
			break;
		}

		return return_check;

	}


    /**
     * Copies the empty point template to USERFILE_DIRECTORY as "<job>_StakeOutList_point.*",
     * replacing any existing list. It returns false only when an exception escapes. copyFile
     * catches its own errors and reports them through its return value.
     */
    public static boolean CreateStakeOutLayer() {
        try {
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
     * For each BasicVO, deletes the first feature of the job's stake-out shapefile whose Pointname
     * equals DATA_1, creating the shapefile first if it is missing. Each delete runs in its own
     * edit session ending in StopEdit(true).
     */
    public static boolean DeleteStakeoutShp(ArrayList<BasicVO> pointlist) {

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

            // Edits go through the data source reached via a layer built on the same data set that
            // featuredataset searches.
            FeatureLayer fl = (FeatureLayer) dataset.CreateLayer(null);
            FeatureDataSource shpDataSource = (FeatureDataSource) fl.GetDataSet().GetDataSource();

            Feature f = null;

            for (int i = 0; i < pointlist.size(); i++) {

                FeatureCursor featurecursor = featuredataset.Search(
                        QueryFilter.CreateQueryFilter("Pointname = '" + pointlist.get(i).getDATA_1() + "'"), null);
                if (featurecursor != null) {
                    featurecursor.MoveFirst();
                    Feature found = featurecursor.MoveNext();// 포인트번째 먼저가져와서
                    if (found != null) {
                        featurecursor.MoveNext();
                        f = found;
                    }
                }
                if (f != null) {
                    FeatureDataSource featureDataSource = (FeatureDataSource) featuredataset.GetDataSource();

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
     * Appends one feature per BasicVO to the job's stake-out shapefile, creating it first if
     * missing. Field 0 gets DATA_1, 1 DATA_5, 2 the dot_msg string, 3 the running count and 4
     * DATA_6. Fields 5-16 get "0.0", as does field 17 when the schema has more than 17 fields.
     * Returns false on the first exception; features saved before it stay.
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

            for (int i = 0; i < pointlist.size(); i++) {
                // One edit session per point, committed with StopEdit(true) at the end of the
                // pass.
                shpDataSource.StartEdit();
                shpDataSource.StartEditOperation();
                fdset = (FeatureDataSet) fl.GetDataSet();

                // These parses reject non-numeric coordinates before NewFeature is called, so such
                // a row ends the method with false.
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
                newshpfeature.SetFieldValue(2,
                        new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
                // The count is read inside the open edit, so with 4 existing features the new one
                // gets "5".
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
                if (fdset.GetFieldCount() > 17) {
                    // Schemas with more than 17 fields are the ones CheckJobFiledCount treats as
                    // the newer point layout.
                    newshpfeature.SetFieldValue(17, new DataString("0.0"));
                }

                Point p = new Point(false, true);

                // 위경도 또는 미터좌표값에 따라 좌표 순서 변경
                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    // With COORDINATE_VALUE 12 or 13, DATA_2 becomes X and DATA_3 Y; otherwise
                    // they swap. So a CSV row "P1,4500.0,2000.0" stores X 2000.0 and Y 4500.0.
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
     * Loads every point feature of the job's stake-out shapefile as BasicVOs: DATA_1 name,
     * DATA_2/DATA_3 coordinates, DATA_4 height, DATA_5 field 1, DATA_6 field 4. shplayername is
     * only tested as a file path; when that file does not exist, the stake-out layer is created
     * from the template first. Returns null on failure.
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
            // A null filter walks all features. Non-point features and features that throw are
            // skipped.
            featurecursor = featuredataset.Search(null, null);

            if (featurecursor != null) {
                featurecursor.MoveFirst();
                Feature temp_feature = featurecursor.MoveNext();
                while (temp_feature != null) {
                    // 포인트 1개 == 1피쳐 1레코드
                    try {
                        if (temp_feature.GetGeometry().GetGeometryDefine()
                                .GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

                            if (validation == totalcount - 1) {
                                lon_data = String.valueOf(validation);
                            }

                            Point p = (Point) temp_feature.GetGeometry();
                            // For 12 or 13, DATA_2 holds X and DATA_3 holds Y, with eight
                            // decimals. Otherwise DATA_2 holds Y and DATA_3 holds X in full
                            // precision. Both orders match what WriteStakeoutShp expects.
                            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                lon_data = String.format("%.8f", p.GetX());
                                lat_data = String.format("%.8f", p.GetY());
                            } else {
                                lon_data = String.valueOf(p.GetY());
                                lat_data = String.valueOf(p.GetX());
                            }
                            // String.format here uses the default locale, unlike
                            // getdoublePoint_0_3f, so a decimal-comma locale writes 12.3 as
                            // "12,300".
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
            return null;
        }
    }

    /**
     * Appends "_" + user_PointName to PointName until no feature of the job's stake-out shapefile
     * carries it. With "P1_B" taken and user_PointName "B", the result is "P1_B_B". Each round
     * runs one search.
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

            FeatureCursor featurecursor = featuredataset.Search(QueryFilter.CreateQueryFilter("Pointname = '" + PointName + "'"), null);

            if (featurecursor != null) {
                featurecursor.MoveFirst();
                Feature f = featurecursor.MoveNext();
                if (f != null)
                    isExistPointName = true;
            }

            if (isExistPointName) {
                PointName = PointName + "_" + user_PointName;
            }
        }

        return PointName;
    }

    /**
     * Works like StakeOutLoadshp but reads the shapefile shppath from USERFILE_DIRECTORY. It
     * renames each point so it can join the current job's list. The name gets "_" plus the part of
     * shppath before "_StakeOutList_point", and isSamePointNameCheck then extends it until it is
     * unique. A null cursor returns the empty list.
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
            DataSet dataset = datafactory.CreateDataSource(createParam).OpenDataSet(shppath);

            featuredataset = (FeatureDataSet) dataset;
            totalcount = featuredataset.GetFeatureCount();
            featurecursor = featuredataset.Search(null, null);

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
                        // For example, shppath "jobB_StakeOutList_point" and point "P1" give
                        // "P1_jobB", or "P1_jobB_jobB" when that name is already taken.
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

        // Same append as WriteStakeoutShp, except field 3 receives LayerName instead of a running
        // count and each feature is saved once.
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
                // Every feature written by one call carries the same LayerName in field 3.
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
                if (fdset.GetFieldCount() > 17) {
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

        // Appends a single point to the job's stake-out shapefile with the same field layout as
        // WriteStakeoutShp, field 3 being the feature count plus one.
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
            if (fdset.GetFieldCount() > 17) {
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
     * Replaces the geometry of the first stake-out feature whose Pointname equals point_id with p.
     * Returns false only when the shapefile is missing or an exception occurs; when no feature
     * matches it still returns true.
     */
    public static boolean CalStakeoutPoint(String point_id, Point p) {

        String shapefile_path = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
                + "_StakeOutList_point.shp";

        File shpFile = new File(shapefile_path);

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

            if (f != null) {
                shpDataSource = (FeatureDataSource) featuredataset.GetDataSource();

                String featurecount = String.valueOf(featuredataset.GetFeatureCount());
                shpDataSource.StartEdit();
                shpDataSource.StartEditOperation();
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


	
	/**
	 * Rewrites the first stake-out feature named PntName. Fields 0-4 come from vo: 0 DATA_1, 1
	 * DATA_5, 2 dot_msg, 3 the current feature count, 4 DATA_6. The geometry becomes newP. Creates
	 * the shapefile if missing, and returns true also when no feature matches.
	 */
	public static boolean changeStakeOutOnePointEdit(String PntName, BasicVO vo, Point newP) {
		String StakeOutListFilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
		
		File chekcFile = new File(StakeOutListFilePath);		
		if (!chekcFile.exists()) {
			if (!CreateStakeOutLayer()) {
				return false;
			}
		}

		try {			
			FeatureDataSet tdataset = null;
			FeatureLayer flayer = null;
			FeatureDataSource fedit = null;
			
			mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
			
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
						
			DataSourceFactory factory = new DataSourceFactory();
			DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
					
			tdataset = (FeatureDataSet) dataset;
			flayer = (FeatureLayer) dataset.CreateLayer(null);			
			fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
			
			QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + PntName + "'");			
			FeatureCursor cursor = tdataset.Search(query, null);

			Feature fea = null;
			if(cursor != null) {
				cursor.MoveFirst();
				fea = cursor.MoveNext();
				
				if(fea == null) {
					fea = null;
				}
			}
			
			if (fea != null) {
				FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
				
				int fcount = tdataset.GetFeatureCount();
				String strCount = String.valueOf(fcount);
				
				fds_edit.StartEdit();				
				fds_edit.StartEditOperation();
				
				fea.SetFieldValue(0, new DataString(vo.getDATA_1()));
				fea.SetFieldValue(1, new DataString(vo.getDATA_5()));
				fea.SetFieldValue(2,new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));			
				// Field 3 gets the current count without adding one, so in a list of 7 features it
				// becomes "7".
				fea.SetFieldValue(3, new DataString(strCount));
				fea.SetFieldValue(4, new DataString(vo.getDATA_6()));
				fea.SetGeometry(newP);
				
				fea.Save();
				fds_edit.StopEditOperation();
				fds_edit.StopEdit(true);
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}	
	
	/**
	 * Same as changeStakeOutOnePointEdit, except field 1 is set to a single space instead of
	 * DATA_5.
	 */
	public static boolean changeStakeOutOnePoint(String PntName, BasicVO vo, Point newP) {
		String StakeOutListFilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
		
		File chekcFile = new File(StakeOutListFilePath);		
		if (!chekcFile.exists()) {
			if (!CreateStakeOutLayer()) {
				return false;
			}
		}

		try {			
			FeatureDataSet tdataset = null;
			FeatureLayer flayer = null;
			FeatureDataSource fedit = null;
			
			mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
			
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
						
			DataSourceFactory factory = new DataSourceFactory();
			DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
					
			tdataset = (FeatureDataSet) dataset;
			flayer = (FeatureLayer) dataset.CreateLayer(null);			
			fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
			
			QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + PntName + "'");
			
			FeatureCursor cursor = tdataset.Search(query, null);

			Feature fea = null;
			if(cursor != null) {
				cursor.MoveFirst();
				fea = cursor.MoveNext();
				
				if(fea == null) {
					fea = null;
				}
			}
			
			if (fea != null) {
				FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
				
				int fcount = tdataset.GetFeatureCount();
				String strCount = String.valueOf(fcount);
				
				fds_edit.StartEdit();				
				fds_edit.StartEditOperation();
				
				fea.SetFieldValue(0, new DataString(vo.getDATA_1()));
				fea.SetFieldValue(1, new DataString(" "));
				fea.SetFieldValue(2,new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));			
				fea.SetFieldValue(3, new DataString(strCount));
				fea.SetFieldValue(4, new DataString(vo.getDATA_6()));
				fea.SetGeometry(newP);
				
				fea.Save();
				fds_edit.StopEditOperation();
				fds_edit.StopEdit(true);
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Copies fields 0-4 from the job point feature named name in layer "<layerName>_point" onto
	 * the stake-out feature of the same name, leaving its geometry unchanged. Returns false when
	 * the layer or the job feature is missing, when the stake-out file cannot be created, or on an
	 * exception. Returns true when no stake-out feature has that name.
	 */
	public static boolean checkPointStakeOutS(String name, String layerName) {
		int index = MainActivity.map.GetLayerIndex(layerName + "_point");
		
		if(index == -1) {
			return false;
		}
		
		Feature fdata = null;
		QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + name + "'");
		FeatureCursor cursor = ((FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet()).Search(query, null);

		if(cursor != null) {
			cursor.MoveFirst();
			fdata = cursor.MoveNext();
			
			if(fdata == null) {
				fdata = null;
			}
		}
		
		if (fdata != null) {
			String StakeOutListFilePath = Constants.USERFILE_DIRECTORY +
					"/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
			
			File chekcFile = new File(StakeOutListFilePath);		
			if (!chekcFile.exists()) {
				if(!CreateStakeOutLayer()) {
					return false;
				}
			}

			try {			
				FeatureDataSet tdataset = null;
				FeatureLayer flayer = null;
				FeatureDataSource fedit = null;
				
				mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
				
				params.AddAttribute("DRIVER", new DataString("SHAPE"));
				params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
							
				DataSourceFactory factory = new DataSourceFactory();
				DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
						
				tdataset = (FeatureDataSet) dataset;
				flayer = (FeatureLayer) dataset.CreateLayer(null);			
				fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
				
				QueryFilter query1 = QueryFilter.CreateQueryFilter("Pointname = '" + name + "'");			
				FeatureCursor cursor1 = tdataset.Search(query1, null);

				Feature fea = null;
				if(cursor1 != null) {
					cursor1.MoveFirst();
					fea = cursor1.MoveNext();
					
					if(fea == null) {
						fea = null;
					}
				}
				
				if (fea != null) {
					FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
					
					fds_edit.StartEdit();				
					fds_edit.StartEditOperation();
					
					// Values are copied as strings through GetAsString, whatever the field types.
					fea.SetFieldValue(0, new DataString(fdata.GetFieldValue(0).GetAsString()));
					fea.SetFieldValue(1, new DataString(fdata.GetFieldValue(1).GetAsString()));
					fea.SetFieldValue(2,new DataString(fdata.GetFieldValue(2).GetAsString()));			
					fea.SetFieldValue(3, new DataString(fdata.GetFieldValue(3).GetAsString()));
					fea.SetFieldValue(4, new DataString(fdata.GetFieldValue(4).GetAsString()));
					
					fea.Save();
					fds_edit.StopEditOperation();
					fds_edit.StopEdit(true);
				}
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Deletes the first stake-out feature named Name in one edit session. Creates the shapefile if
	 * it is missing, and returns true when nothing matched.
	 */
	public static boolean DeleteStakeoutShpOnePoint(String Name) {
		String StakeOutListFilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
		
		File chekcFile = new File(StakeOutListFilePath);		
		if (!chekcFile.exists()) {
			if (!CreateStakeOutLayer()) {
				return false;
			}
		}

		try {			
			FeatureDataSet tdataset = null;
			FeatureLayer flayer = null;
			FeatureDataSource fedit = null;
			
			mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
			
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
						
			DataSourceFactory factory = new DataSourceFactory();
			DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
					
			tdataset = (FeatureDataSet) dataset;
			flayer = (FeatureLayer) dataset.CreateLayer(null);			
			fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
			
			QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + Name + "'");			

			FeatureCursor cursor = tdataset.Search(query, null);		
			
			Feature fea = null;
			if(cursor != null) {
				cursor.MoveFirst();
				fea = cursor.MoveNext();
				
				if(fea != null) {
					cursor.MoveNext();
				} else {
					fea = null;
				}
			}
			
			if (fea != null) {
				FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
				
				// The edit runs on the data source reached through flayer, the layer built on the
				// searched data set.
				fedit.StartEdit();				
				fedit.StartEditOperation();
				
				fea.Delete();
				
				fedit.StopEditOperation();
				fedit.StopEdit(true);
			}
			
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Reads a euc-kr CSV like LoadCSV without parsing the coordinates. Fields: DATA_1 name, DATA_2
	 * and DATA_3 coordinates, DATA_4 height defaulting to "0.0", DATA_5 code defaulting to
	 * non_point, DATA_6 note. The rows then go to CheckPointStakeOut, which refreshes them from
	 * the map and rewrites the job's _stakeout.csv. Returns null on a read error.
	 */
	public static ArrayList<BasicVO> StakeOutLoadCSV(String sfileName, String obID) {		
			
		ArrayList<BasicVO> PntList = new ArrayList<BasicVO>();
		
		try {
			String line = "";
			
			File accept = new File(sfileName);
			
			if(accept.exists()) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(new FileInputStream(accept), "euc-kr"));
				
				String Pntnumber = "";
				String X = "";
				String Y = "";
				String Z = "";
				String Cname = "";
				String name = "";
							
				while((line = reader.readLine()) != null) {
					String[] tokens = line.split(",");				
					
					// split drops trailing empty fields, so rows are classified by the number of
					// columns up to the last one holding text.
					if ( tokens.length < 3 ) {
						continue;
					} else if(tokens.length == 3) {
						if( tokens[0].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						Pntnumber = tokens[0];
						
						if( tokens[1].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						X = tokens[1];
						
						if( tokens[2].equals("") || tokens[2].equals(null) ) {
							continue;
						}
						
						Y = tokens[2];
						Z = "0.0";
						Cname = MainActivity.mainActivity.getString(R.string.non_point);
						name = "";
					} else if(tokens.length == 4) {
						if( tokens[0].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						Pntnumber = tokens[0];
						
						if( tokens[1].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						X = tokens[1];
						
						if( tokens[2].equals("") || tokens[2].equals(null) ) {
							continue;
						}
						
						Y = tokens[2];
						
						if( tokens[3].equals("") || tokens[3].equals(null) ) {
							Z = "0.0";
						} else {
							Z = tokens[3];
						}

						Cname = MainActivity.mainActivity.getString(R.string.non_point);
						name = "";
					}
					else if( tokens.length >= 5 ) {
						Pntnumber = tokens[0];
						if( tokens[0].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						Pntnumber = tokens[0];	
						
						if( tokens[1].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						X = tokens[1];
						
						if( tokens[2].equals("") || tokens[2].equals(null) ) {
							continue;
						}
						
						Y = tokens[2];
						
						if( tokens[3].equals("") || tokens[3].equals(null) ) {
							Z = "0.0";
						} else {
							Z = tokens[3];
						}

						if( tokens[4].equals("") || tokens[4].equals(null) ) {
							Cname = MainActivity.mainActivity.getString(R.string.non_point);
						} else {
							Cname = tokens[4];
						}
						
						if( tokens.length > 5 ) {
							name = tokens[5];
						} else {
							name = "";
						}
					}
		
					BasicVO vo = new BasicVO();				
					vo.setDATA_1(Pntnumber);
					vo.setDATA_2(X);
					vo.setDATA_3(Y);
					vo.setDATA_4(Z);
					vo.setDATA_5(Cname);
					vo.setDATA_6(name);
					
					PntList.add(vo);
				} 
			} else {
				// A missing file is created and the empty list still goes through
				// CheckPointStakeOut, which then writes an empty _stakeout.csv.
				accept.createNewFile();
			}
		} catch(Exception e) {
			return null;
		}		
	
		return CheckPointStakeOut(PntList);
	}

	/**
	 * Adds vo as a new feature of the map layer "<obID>_point". Fields get the name, the code from
	 * DATA_5, dot_msg, a running count and DATA_6, with fields 5-16 empty. The point uses the same
	 * coordinate ordering as the stake-out writers. Returns false on any exception.
	 */
	public static boolean AddFeaturePointLayer(BasicVO vo, String obID) {		
			
		try {
			int index = MainActivity.map.GetLayerIndex(obID + "_point");		
			FeatureDataSource fédit = (FeatureDataSource)MainActivity.map.GetLayer(index).GetDataSet().GetDataSource();
			fédit.StartEdit();
			fédit.StartEditOperation();
			FeatureDataSet dataset = ((FeatureDataSet)MainActivity.map.GetLayer(index).GetDataSet());
			// count is read inside the edit, so the new feature's field 3 is that count plus one.
			int count = dataset.GetFeatureCount();
			
			Feature fea = dataset.NewFeature();
			
			fea.SetFieldValue(0,new DataString(vo.getDATA_1()));
			fea.SetFieldValue(1,new DataString(vo.getDATA_5()));
			fea.SetFieldValue(2,new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
			fea.SetFieldValue(3,new DataString(Integer.toString(count + 1)));
			fea.SetFieldValue(4,new DataString(vo.getDATA_6()));
			fea.SetFieldValue(5,new DataString(""));
			fea.SetFieldValue(6,new DataString(""));
			fea.SetFieldValue(7,new DataString(""));
			fea.SetFieldValue(8,new DataString(""));
			fea.SetFieldValue(9,new DataString(""));
			fea.SetFieldValue(10,new DataString(""));
			fea.SetFieldValue(11,new DataString(""));
			fea.SetFieldValue(12,new DataString(""));
			fea.SetFieldValue(13,new DataString(""));
			fea.SetFieldValue(14,new DataString(""));
			fea.SetFieldValue(15,new DataString(""));
			fea.SetFieldValue(16,new DataString(""));
			
			Point point = new Point(false, true);
			
			double x, y, z;
			// For 12 or 13, DATA_2 is X and DATA_3 is Y; otherwise DATA_3 is X and DATA_2 is Y.
			if(Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {				
				x = Double.valueOf(vo.getDATA_2());
				y = Double.valueOf(vo.getDATA_3());
				z = Double.valueOf(vo.getDATA_4());
			} else {				
				x = Double.valueOf(vo.getDATA_3());
				y = Double.valueOf(vo.getDATA_2());
				z = Double.valueOf(vo.getDATA_4());
			}
			
			point.SetX(x);
			point.SetY(y);
			point.SetZ(z);
			fea.SetGeometry(point);
			
			fea.Save();
			fédit.StopEditOperation();
			fédit.StopEdit(true);
			
		} catch (Exception e) {
			return false;
		}		
	
		return true;
	}
	
	/**
	 * Writes vo as one euc-kr line "name,DATA_2,DATA_3,DATA_4,code,note" to the job's
	 * _stakeout.csv, appending when binsert is true and replacing the file otherwise. A row with
	 * an empty note looks like "P1,4500.0,2000.0,12.3,Fireplug,". LoadCSV reads that back as five
	 * columns because the empty last field is dropped.
	 */
	public static boolean WriteCSV(BasicVO vo, boolean binsert) {
		String CSVfilePath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_stakeout.csv";
		
		File loadFile = new File(CSVfilePath);	
		try {
			if(!loadFile.exists()) {
				loadFile.createNewFile();
			}
			
			// append false truncates the file, so binsert false leaves only this line.
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(
							new FileOutputStream(CSVfilePath, binsert), "euc-kr"));			

			String Nnumber = vo.getDATA_1();
			String Xpos = "";
			String Ypos = "";
			String Hpos = "";
			String Cname = vo.getDATA_5();
			String name = vo.getDATA_6();
			
			// parsed only to reject non-numeric coordinates
			double athash = Double.valueOf(vo.getDATA_2()).doubleValue();
			double twohash = Double.valueOf(vo.getDATA_3()).doubleValue();
			double thrhash = Double.valueOf(vo.getDATA_4()).doubleValue();	

			Xpos = vo.getDATA_2();
			Ypos = vo.getDATA_3();
			Hpos = vo.getDATA_4();

			// Values are joined as they are, so a comma inside a name, code or note shifts the
			// columns when read back.
			String sss = Nnumber + "," + Xpos + "," + Ypos + "," + Hpos + "," + Cname + "," + name;

			writer.write(sss);
			
			writer.newLine();
			writer.close();			
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	/**
	 * Writes every BasicVO as a CSV line in the same format through one writer. A non-numeric
	 * coordinate in any row makes it return false.
	 */
	public static boolean WriteCSV(ArrayList<BasicVO> pPntSetVO, boolean binsert) {
		String CSVfilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_stakeout.csv";
		
		File loadFile = new File(CSVfilePath);	
		try {
			if(!loadFile.exists()) {
				loadFile.createNewFile();
			}
			
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(
							new FileOutputStream(CSVfilePath, binsert), "euc-kr"));
			
			for(int i = 0; i < pPntSetVO.size(); i++) {
				double athash, twohash, thrhash;
				String Nnumber = pPntSetVO.get(i).getDATA_1();
				String Xpos = "";
				String Ypos = "";
				String Hpos = "";
				String Cname = pPntSetVO.get(i).getDATA_5();
				String name = pPntSetVO.get(i).getDATA_6();
				
				// parsed only to reject non-numeric coordinates
				athash = Double.valueOf(pPntSetVO.get(i).getDATA_2()).doubleValue();
				twohash = Double.valueOf(pPntSetVO.get(i).getDATA_3()).doubleValue();
				thrhash = Double.valueOf(pPntSetVO.get(i).getDATA_4()).doubleValue();	
					
				Xpos = pPntSetVO.get(i).getDATA_2();
				Ypos = pPntSetVO.get(i).getDATA_3();
				Hpos = pPntSetVO.get(i).getDATA_4();
	
				String sss = Nnumber + "," + Xpos + "," + Ypos + "," + Hpos + "," + Cname + "," + name;
	
				writer.write(sss);
				
				writer.newLine();
			}
			writer.close();			
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns, as a string, the distance between two points taken on the top edge of mapControl.
	 * For COORDINATE_VALUE 12 and 13, the mapped pixel positions go through
	 * MainActivity.GL.WGS84LLHToTM before measuring. For other values the map coordinates are
	 * measured directly.
	 */
	public static String getNowScale(MapControl mapControl, Activity activity) {
		ArrayList<Point2d> point2ds = new ArrayList<Point2d>();
		OutDouble outx1 = new OutDouble(0.);
		OutDouble outy1 = new OutDouble(0.);
		OutDouble outz1 = new OutDouble(0.);
		if(Constants.COORDINATE_VALUE == 12)
		{
			MainActivity.GL.SetCoordNumbers(3);
			// Y of the mapped pixel is passed first and X second. The outputs are then stored
			// swapped, outy as x and outx as y.
			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(mapControl.getLeft(), mapControl.getTop()).GetY(), mapControl.FromPixel(mapControl.getLeft(), mapControl.getTop()).GetX(), 0.,
  					outx1, outy1, outz1);
			
			Point2d left = new Point2d();
			left.setX(outy1.getValue());
			left.setY(outx1.getValue());

			Point2d right = new Point2d();

			OutDouble outx2 = new OutDouble(0.);
			OutDouble outy2 = new OutDouble(0.);
			OutDouble outz2 = new OutDouble(0.);

			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetY(), mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetX(), 0.,
  					outx2, outy2, outz2);
			right.setX(outy2.getValue());
			right.setY(outx2.getValue());
			
			point2ds.add(left);
			point2ds.add(right);
		}
		else if(Constants.COORDINATE_VALUE == 13)
		{				
			// Unlike the branch above, the left point is taken at pixel (0,0) and the outputs are
			// stored without swapping.
			MainActivity.GL.SetCoordNumbers(9);
			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(0 ,0).GetY(), mapControl.FromPixel(0, 0).GetX(), 0.,
					outx1, outy1, outz1);
			Point2d left = new Point2d();
			left.setX(outx1.getValue());
			left.setY(outy1.getValue());

			Point2d right = new Point2d();

			OutDouble outx2 = new OutDouble(0.);
			OutDouble outy2 = new OutDouble(0.);
			OutDouble outz2 = new OutDouble(0.);

			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetY(), mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetX(), 0.,
					outx2, outy2, outz2);
			
			right.setX(outx2.getValue());
			right.setY(outy2.getValue());
			
			point2ds.add(left);
			point2ds.add(right);
		} else {
			Point2d left = new Point2d();
			left.setX(mapControl.FromPixel(0, 0).GetX());
			left.setY(mapControl.FromPixel(0, 0).GetY());
			
			Point2d right = new Point2d();
			// The right point is taken at (getRight(), 0), using the view's right coordinate as a
			// pixel position.
			right.setX(mapControl.FromPixel(mapControl.getRight(), 0).GetX());
			right.setY(mapControl.FromPixel(mapControl.getRight(), 0).GetY());
			
			
			point2ds.add(left);
			point2ds.add(right);
		}
		
		// GetDistance over the two collected points gives the width that is returned.
		return String.valueOf(GetDistance(point2ds));
	}
	
	/**
	 * Sums Point2d.GetDistance between consecutive points; fewer than two points give 0.
	 */
	public static double GetDistance(ArrayList<Point2d> point2ds) {
		double sum = 0.;
		if(point2ds.size() > 1) {
			for(int i = 0; i < point2ds.size() -1; i++) {
				sum = sum + point2ds.get(i).GetDistance(point2ds.get(i+1));
			}
		}
		return sum;
	}
	
	/**
	 * Formats a distance in metres with two decimals and a unit: 0.5 → "50.00 cm", 250 → "250.00
	 * m", 1500 → "1.50 km". Exactly 1 falls through to km and gives "0.00 km". A non-numeric input
	 * shows the scale_change_faile toast and returns "0.00m".
	 */
	public static String getScale(String scaleStr, Activity activity) {
		try {
			double scale = Double.parseDouble(scaleStr);
			String div = "m";
			String strscale = null;
			
			if(scale < 1) {
				scale = scale * 100;
				div = "cm";
			} else if(scale > 1 && scale < 1000) {
				div = "m";
			} else {
				scale = scale / 1000;
				div = "km";
			}
			
			strscale = String.format("%.2f", scale) + " " + div; 
			
			return strscale;
		} catch(Exception e) {
			Toast.makeText(activity, activity.getString(R.string.scale_change_faile), Toast.LENGTH_SHORT).show();
		}
		return "0.00m";
	}

		
	  	/**
	  	 * Adds the web map layer chosen by mapType (0 roadmap, 1 satellite, 2 terrain) at index 0
	  	 * of map and sets the map CRS from the data set. NaverMapCoorSet then picks the source CRS
	  	 * by idx. Returns 0x0A or 0x0B when the source or the data set cannot be created.
	  	 * Otherwise it returns the 12 or 13 from NaverMapCoorSet.
	  	 */
	  	public static byte AddNaverMap(int mapType, WebMapDataSource webMapSource, Map map, int idx) {
			byte errCode = 0;
			DataSourceFactory dataSourceFactory;
			Parameters params = new Parameters();
			DataSource dataSource;
			DataSet dataSet;
			
			dataSourceFactory = new DataSourceFactory();
	
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_NAVER);
			params.AddAttribute("CRS","GRS80_TM_CENTRAL_FN600000");
					
			dataSource = dataSourceFactory.CreateDataSource(params);
			if (dataSource == null) {
				errCode = 0x0A;	
				return errCode;
			}
	
			dataSet = dataSource.OpenDataSet("NaverMap");
			if (dataSet == null) {
				errCode =  0x0B;
				return errCode;
			}

			// Reassigning the parameter does not change the caller's variable.
			webMapSource = (WebMapDataSource) dataSource;
			webMapSource.SetWebMapAPIKey("YOUR_NAVER_MAP_API_KEY");
	
			// A mapType outside 0-2 leaves the source's default type.
			switch(mapType){
			case 0:{
				webMapSource.SetWebMapType(WebMapDataSource.WebMapType.WMTRoadmap);
				break;
			}
			case 1:{
				webMapSource.SetWebMapType(WebMapDataSource.WebMapType.WMTSatellite);
				break;
			}
			case 2:{
				webMapSource.SetWebMapType(WebMapDataSource.WebMapType.WMTTerrain);
				break;
			}
			}
	
			map.AddLayer(dataSet.CreateLayer(null));
			// The new layer is appended last and then moved to index 0, ahead of every existing
			// layer.
			map.MoveLayer(map.GetLayerCount() - 1, 0);
	
			// The map CRS is copied from the data set before NaverMapCoorSet changes the source's
			// CRS string.
			map.SetCoordinateReferenceSystem(CoordinateReferenceSystem
					.FromWKT(dataSet.GetCoordinateReferenceSystem().ToWKT()));
	
		return NaverMapCoorSet(webMapSource, map, idx);
	}

	// Returns 12 when the base layer was removed for a zone without a matching CRS, 13 otherwise.
	private static byte NaverMapCoorSet(WebMapDataSource webMapSource, Map map, int idx) {
		// idx 0-5 and 8-10 set a CRS string on the source and return 13. idx 6, 7 and 11-14 remove
		// layer 0, the web layer just placed there, and return 12. Any other idx changes nothing
		// and returns 13, as does an exception.
		try {
			switch (idx) {
			case 0:{
				webMapSource.SetCRSString("GRS80_TM_WEST");
				break;
			}
			case 1:{
				webMapSource.SetCRSString("GRS80_TM_WEST_FN600000");
				break;
			}
			case 2:{
				webMapSource.SetCRSString("GRS80_TM_CENTRAL");
				break;
			}
			case 3:{
				webMapSource.SetCRSString("GRS80_TM_CENTRAL_FN600000");
				break;
			}
			case 4:{
				webMapSource.SetCRSString("GRS80_TM_EAST");
				break;
			}
			case 5:{
				webMapSource.SetCRSString("GRS80_TM_EAST_FN600000");
				break;
			}
			case 6:{
				map.RemoveLayer(0);
				return 12;
			}
			case 7:{
				map.RemoveLayer(0);
				return 12;

			}
			case 8:{
				webMapSource.SetCRSString("EPSG:2098");
				break;
			}
			case 9:{
				webMapSource.SetCRSString("EPSG:2097");
				break;
				
			}
			case 10:{
				webMapSource.SetCRSString("EPSG:2096");
				break;
			}
			case 11:{
				map.RemoveLayer(0);
				return 12;

			}
			case 12:{
				map.RemoveLayer(0);
				return 12;

			}
			case 13:{
				map.RemoveLayer(0);
				return 12;

			}
			case 14:{
				map.RemoveLayer(0);
				return 12;

			}
			}

		} catch (Exception e) {
			return 13;

		}
		return 13;
	}
	
	/**
	 * Returns the current-position marker chosen in preferences. Shape 1-3 and size 1-5 pick
	 * location_type<shape>_<size>, so shape 2 with size 4 gives location_type2_4. An unset value
	 * (-1) or any other combination falls back to current_position.
	 */
	public static Bitmap getCurrentLocationShape(Activity activity) {
		CustomShardPreference pref = new CustomShardPreference(activity);
		int locationShape = pref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.TYPE_TAG);
		int locationSize = pref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.SIZE_TAG);
		
		Bitmap image = null;
		if(locationShape == -1 || locationSize == -1){
			return BitmapFactory.decodeResource(activity.getResources(), R.drawable.current_position);
		}
		
		switch (locationSize) {
		case 1:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_1);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_1);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_1);}
			break;
		}
		case 2:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_2);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_2);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_2);}
			
			break;
		}
		case 3:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_3);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_3);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_3);}
			break;
		}
		case 4:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_4);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_4);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_4);}
			break;
		}
		case 5:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_5);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_5);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_5);}
			break;
		}
		}
		
		if(image == null){
			image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.current_position);
		}
		
		return image;
	}
	
	/**
	 * Returns true when the map has no layers or no "_point" layer. Otherwise it returns true only
	 * if at least one "_point" layer has more than 17 fields, so one 18-field and one 17-field
	 * point layer together give true.
	 */
	public static boolean CheckJobFiledCount() {
		
		if(MainActivity.map.GetLayerCount() < 1){
			return true;
		}
		
		boolean bRet = true; 		
		boolean bOldPoint = false;
		boolean bNewPoint = false;
		boolean bNoPointLayer = false;

		int nLayerPointCount = -1;
		

		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (!MainActivity.map.GetLayer(i).GetName().toString()
					.contains("_point")) {
				bNoPointLayer = true;
			} else {

				nLayerPointCount = ((mapwork.swift.system.FeatureDataSet) MainActivity.map
						.GetLayer(i).GetDataSet()).GetFieldCount();

				// More than 17 fields marks the newer layout, whose field 17 the stake-out writers
				// fill when it is present.
				if (nLayerPointCount > 17) {
					bNewPoint = true;
				} else {
					bOldPoint = true;
				}

			}
		}
		
		if(bNoPointLayer){
			if(bOldPoint || bNewPoint){
				bRet = bNewPoint;
			}
		} else {
			bRet = bNewPoint;
		}
		
		return bRet;
	}
	
	/**
	 * Shifts every point, polyline and polygon feature of the job layers by (DX, DY), keeping Z.
	 * Layers named with _Road, _Offset, _deleted, _RefBP or _RefMP are left alone. n equal to 0
	 * reverses the shift: n 0 with DX 1.5 and DY -2 moves features by -1.5, +2. Each feature is
	 * saved in its own edit session.
	 */
	public static void AllPointOffset(int n, double DX, double DY) {
		if (n == 0) {
			DX = -DX;
			DY = -DY;
		}

		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("_Road")
					|| MainActivity.map.GetLayer(i).GetName().contains("_Offset")
					|| MainActivity.map.GetLayer(i).GetName().contains("_deleted")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefBP")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefMP")) {

			} else {

				// Only layers whose names contain _point, _polyline or _polygon are touched.
				if (MainActivity.map.GetLayer(i).GetName().contains("_point")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polyline")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polygon")) {

					FeatureDataSet pointDataSet = (FeatureDataSet) ((FeatureLayer) MainActivity.map
							.GetLayer(i)).GetDataSet();
					FeatureDataSource pointDatasource = (FeatureDataSource) pointDataSet
							.GetDataSource();

					FeatureCursor featureCursors = pointDataSet.Search(null, null);

					if (featureCursors != null) {

						Feature feature;
						featureCursors.MoveFirst();
						feature = featureCursors.MoveNext();

						while (feature != null) {
							try {
								if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
									pointDatasource.StartEdit();
									pointDatasource.StartEditOperation();
									
									
									Point tempPoint = (Point) feature.GetGeometry();
									Point newPoint = new Point(false, true);
									
									// A new Point is built from the old coordinates plus the
									// offset, with the old Z copied across.
									double newX = tempPoint.GetX() + DX;
									double newY = tempPoint.GetY() + DY;
									
									newPoint.SetX(newX);
									newPoint.SetY(newY);
									newPoint.SetZ(tempPoint.GetZ());
									feature.SetGeometry(newPoint);
									
									feature.Save();
									
									pointDatasource.StopEditOperation();
									pointDatasource.StopEdit(true);
									

								}
else if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
									  
									 // Polylines are rebuilt from part 0 only. Vertices are added
									 // one by one, and each Z is set on the vertex just added.
									 Polyline templine = (Polyline) feature.GetGeometry();
									 Polyline newline = new Polyline(false, true);
									 
									 for(int j=0; j<templine.GetPointCount(0); j++){
									 
									 Point tmpPoint = new Point(false, true);
									 
									 double tmpX = templine.GetX(0, j);
									 double tmpY = templine.GetY(0, j);
									 double tmpZ = templine.GetZ(0, j);
									 
									 double newX = tmpX + DX;
									 double newY = tmpY + DY;
									 
									 tmpPoint.SetX(newX);
									 tmpPoint.SetY(newY);
									 tmpPoint.SetZ(tmpZ);
									 
									 newline.AddPoint(0, newX, newY);
									 newline.SetZ(0, newline.GetPointCount(0)-1, tmpZ);
									 
									 }
									
									 pointDatasource.StartEdit();
									 pointDatasource.StartEditOperation();
									 
									 feature.SetGeometry(newline);
									 feature.Save();
									 pointDatasource.StopEditOperation();
									 pointDatasource.StopEdit(true);
									 
									 }else {
									 
									 // Anything that is neither a point nor a polyline is cast to
									 // Polygon; a failed cast is skipped by the catch.
									 Polygon tempPolygon = (Polygon) feature.GetGeometry();
									 Polygon newPolygon = new Polygon(false, false);
									 
									 for(int j = 0; j<tempPolygon.GetPointCount(0); j++){
									 
									 Point tmpPoint = new Point(false, true);
									 
									 double tmpX = tempPolygon.GetX(0, j);
									 double tmpY = tempPolygon.GetY(0, j);
									 double tmpZ = tempPolygon.GetZ(0, j);
									 
									 double newX = tmpX + DX;
									 double newY = tmpY + DY;
									 
									 tmpPoint.SetX(newX);
									 tmpPoint.SetY(newY);
									 tmpPoint.SetZ(tmpZ);
									 
									 newPolygon.AddPoint(0, newX, newY);
									 newPolygon.SetZ(0, newPolygon.GetPointCount(0)-1, tmpZ);
									 
									 }
									 
									 // The first vertex is added again at the end of the rebuilt
									 // ring, and the Z of that closing vertex is not set.
									 newPolygon.AddPoint(0, newPolygon.GetX(0, 0), newPolygon.GetY(0, 0));
								
									 pointDatasource.StartEdit();
									 pointDatasource.StartEditOperation();
									 
									 feature.SetGeometry(newPolygon);
									 feature.Save();
									 pointDatasource.StopEditOperation();
									 pointDatasource.StopEdit(true);
									 
									 }

							} catch (Exception e) {
								// skip features that cannot be moved
							}
							feature = featureCursors.MoveNext();
						}

					}
				
				}
			}
		}
	}
	
	/**
	 * Rotates coordinate about center in the XY plane, keeping Z. A positive angle becomes 360 -
	 * angle, so 90 rotates by 270°: (1,0) about (0,0) goes to (0,-1). A zero or negative angle is
	 * used as given, in degrees.
	 */
	public static Point calRotationParam(Point coordinate, Point center, double angle) {
		Point2d result = new Point2d();
		Point2d rotateCenter = new Point2d(center.GetX(), center.GetY());
		Point2d oldCoorinate = new Point2d(coordinate.GetX(), coordinate.GetY());
		
		double angleDegree = 0.0d;
		
		if (angle > 0.0) {
			angleDegree = 360.0 - angle;
		} else {
			angleDegree = angle;
		}
		
		double angleRadian = (angleDegree * Math.PI) / 180.0;
		
		// Translates to the center, applies the standard rotation matrix, then translates back.
		oldCoorinate.x = oldCoorinate.x - rotateCenter.x;
		oldCoorinate.y = oldCoorinate.y - rotateCenter.y;
		
		result.x = oldCoorinate.x * Math.cos(angleRadian) - oldCoorinate.y * Math.sin(angleRadian); 
		result.y = oldCoorinate.y * Math.cos(angleRadian) + oldCoorinate.x * Math.sin(angleRadian);
		
		result.x = result.x + rotateCenter.x;
		result.y = result.y + rotateCenter.y;
		
		return new Point(result.x, result.y, coordinate.GetZ());
	}
	
	/**
	 * Returns the first feature named pointName in layer "<layerName>_point" of MainActivity.map,
	 * or null when the layer or the feature is missing. A null pointName is searched as the text
	 * "null".
	 */
	public static Feature SearchPointAngle(String pointName, String layerName) {
		Feature selectFeature = null;
		
		int targetLayerIndex = MainActivity.map.GetLayerIndex(layerName + "_point");
		
		if(targetLayerIndex == -1){
			return selectFeature;
		}
		
		FeatureDataSet poi = (FeatureDataSet) MainActivity.map.GetLayer(targetLayerIndex)
				.GetDataSet();
		
		poi.GetFieldCount();
		
		FeatureCursor mFeatureCursor = null;
		
		// quotes in the name are doubled so they stay inside the literal
		String escapedName = pointName == null ? null : pointName.replace("'", "''");
		QueryFilter runFilter = QueryFilter.CreateQueryFilter("Pointname = '"+escapedName+"'");
		
		mFeatureCursor = poi.Search(runFilter, null);
		
		if (mFeatureCursor != null) {
			Feature feature;

			mFeatureCursor.MoveFirst();
			feature = mFeatureCursor.MoveNext();
			
			if(feature != null){
				selectFeature = feature;
			}
		}
		
		if(selectFeature != null){
			return selectFeature;
		}
		
		return null;
	}
	
	/**
	 * Rotates every feature of the job layers about selectFeature's point by rotationAngle through
	 * calRotationParam, with the same layer exclusions as AllPointOffset. Point features whose
	 * field 0 equals selectFeature's field 0 are not moved, in any layer.
	 */
	public static void RotationPointAngle(Feature selectFeature, double rotationAngle){
		Point rotateCenter = (Point) selectFeature.GetGeometry();
		
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("_Road")
					|| MainActivity.map.GetLayer(i).GetName().contains("_Offset")
					|| MainActivity.map.GetLayer(i).GetName().contains("_deleted")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefBP")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefMP")) {

			} else {

				if (MainActivity.map.GetLayer(i).GetName().contains("_point")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polyline")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polygon")) {

					FeatureDataSet pointDataSet = (FeatureDataSet) ((FeatureLayer) MainActivity.map
							.GetLayer(i)).GetDataSet();
					FeatureDataSource pointDatasource = (FeatureDataSource) pointDataSet
							.GetDataSource();

					FeatureCursor featureCursors = pointDataSet.Search(null, null);

					if (featureCursors != null) {

						Feature feature;
						featureCursors.MoveFirst();
						feature = featureCursors.MoveNext();

						while (feature != null) {
							
							try {
								if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
									
									String tmpStr = feature.GetFieldValue(0).GetAsString();
									String selectStr = selectFeature.GetFieldValue(0).GetAsString();
									
									// the rotation center itself stays in place
									if(tmpStr.equals(selectStr)){
										// continue skips the MoveNext at the loop's end, so the
										// cursor is advanced here. Without it the same feature
										// would be tested forever.
										feature = featureCursors.MoveNext();
										continue;
									}
									
									pointDatasource.StartEdit();
									pointDatasource.StartEditOperation();
									
									Point tempPoint = (Point) feature.GetGeometry();
									Point newPoint = calRotationParam(tempPoint, rotateCenter, rotationAngle);
									
									feature.SetGeometry(newPoint);									
									feature.Save();
									
									pointDatasource.StopEditOperation();
									pointDatasource.StopEdit(true);
									

								}
else {
									
									 Polyline tempPolyline = null;									 
									 Polygon tempPolygon = null;
									 
									 if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
										 
										 tempPolyline = (Polyline) feature.GetGeometry();
										 Polyline newPolyline = new Polyline(false, true);
										 
										 // Part 0 of the polyline is rebuilt vertex by vertex from
										 // rotated copies. Z goes to index j, the vertex just
										 // added.
										 for(int j = 0; j<tempPolyline.GetPointCount(0); j++){
											 Point tmpPoint = new Point(false, true);
											 
											 double tmpX = tempPolyline.GetX(0, j);
											 double tmpY = tempPolyline.GetY(0, j);
											 double tmpZ = tempPolyline.GetZ(0, j);
											 
											 
											 tmpPoint.SetX(tmpX);
											 tmpPoint.SetY(tmpY);
											 tmpPoint.SetZ(tmpZ);
											 
											 Point calResult = calRotationParam(tmpPoint, rotateCenter, rotationAngle); 											 											 
											 
											 newPolyline.AddPoint(0, calResult.GetX(), calResult.GetY());
											 newPolyline.SetZ(0, j, calResult.GetZ());
										 }
										 
										 pointDatasource.StartEdit();
										 pointDatasource.StartEditOperation();
										 feature.SetGeometry(newPolyline);
										 feature.Save();
										 pointDatasource.StopEditOperation();
										 pointDatasource.StopEdit(true);
										 
									 } else {									 
										 
										 tempPolygon = (Polygon) feature.GetGeometry();
										 Polygon newPolygon = new Polygon(false, false);
										 
										 // The polygon ring is rebuilt from its part 0 vertices as
										 // they are, with no extra closing vertex added.
										 for(int j = 0; j<tempPolygon.GetPointCount(0); j++){
											 
											 Point tmpPoint = new Point(false, true);
											 
											 double tmpX = tempPolygon.GetX(0, j);
											 double tmpY = tempPolygon.GetY(0, j);
											 double tmpZ = tempPolygon.GetZ(0, j);
											 
											 tmpPoint.SetX(tmpX);
											 tmpPoint.SetY(tmpY);
											 tmpPoint.SetZ(tmpZ);
											 
											 
											 Point calResult = calRotationParam(tmpPoint, rotateCenter, rotationAngle); 											 											 
											 
											 
											 newPolygon.AddPoint(0, calResult.GetX(), calResult.GetY());
											 newPolygon.SetZ(0, j, calResult.GetZ());
											 
										 }									 
										 
										 pointDatasource.StartEdit();
										 pointDatasource.StartEditOperation();									 
										 feature.SetGeometry(newPolygon);
										 feature.Save();
										 pointDatasource.StopEditOperation();
										 pointDatasource.StopEdit(true);										 
									 }																										
								}
							} catch (Exception e) {
								// skip features that cannot be rotated
							}
							feature = featureCursors.MoveNext();
						}

					}
				
				}
			}
		}
	}
	
	/**
	 * Returns, as text, the whole days elapsed since 23:59:59 local time of the date in string
	 * ("YYYY-MM-DD"; anything after the first space is ignored). Integer division truncates toward
	 * zero, so an end 10 hours ahead gives "0" and one 36 hours past gives "1". Without three
	 * dash-separated parts it returns "0", non-numeric parts throw NumberFormatException, and null
	 * returns the permanentlicense string.
	 */
	public static String datesubscriptionDate(String string) {
		String subscriptionDate = null;
		if (string != null) {

			String tmp[] = string.split(" ");
			tmp = tmp[0].split("-");
			
			if(tmp.length == 3){
				int Y = Integer.parseInt(tmp[0]);
				int M = Integer.parseInt(tmp[1]);
				int D = Integer.parseInt(tmp[2]);

				Calendar c = Calendar.getInstance();
				// Calendar months are zero-based, hence M - 1. The milliseconds keep the value of
				// the current instant.
				c.set(Y, M - 1, D, 23, 59, 59);
				subscriptionDate = "" + (System.currentTimeMillis() - c.getTimeInMillis()) / 1000 / (60 * 60 * 24);
				return subscriptionDate;
			} else
				return subscriptionDate = "0";
		} else
			return subscriptionDate =
					MainActivity.mainActivity.getString(R.string.permanentlicense)
					; 
	}
	
	/**
	 * Creates an empty code-group file "<newName><strCodeGroupTAG>.txt" in USERFILE_DIRECTORY.
	 * Returns false when it already exists or cannot be created.
	 */
	public static boolean CreateGroup(String newName) {

		boolean bSuccess = false;

		String tmpPath = Constants.USERFILE_DIRECTORY + "/" + newName + Constants.strCodeGroupTAG + ".txt";

		File file = new File(tmpPath);

		boolean bExist = file.exists();

		if (!bExist) {

			try {

				file.createNewFile();
				bSuccess = true;

			} catch (Exception e) {
				e.printStackTrace();
			}

		} 
		
		return bSuccess;

	}
	
	/**
	 * Lists the group names in USERFILE_DIRECTORY: files whose names contain strCodeGroupTAG, cut
	 * before the tag, so "Road<tag>.txt" gives "Road". The order follows File.listFiles, which is
	 * not sorted. A missing folder gives an empty list.
	 */
	public static ArrayList<String> getCodeFIleList() {
		ArrayList<String> codeFileList = new ArrayList<String>();

		FilenameFilter filter = new FilenameFilter() {

			@Override
			public boolean accept(File file, String name) {
				return name.contains(Constants.strCodeGroupTAG);

			}
		};

		String pathDir = Constants.USERFILE_DIRECTORY;
		File[] files = new File(pathDir).listFiles(filter);

		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				codeFileList.add(files[i].getName().split(Constants.strCodeGroupTAG)[0]);
			}
		}
		
		return codeFileList;
	}


	
	/**************************************************************************************************************************************/
	//                                                                                                                            코드 그룹 멤버 가져옴.
	/***************************************************************************************************************************************/
	public static ArrayList<String> getCodeGroupMember(String strSelectGroup){
		// Returns the lines of a group file in order. A missing file gives an empty list, and a
		// read error returns the lines read before it.
		ArrayList<String> list_ret = new ArrayList<String>();
		BufferedReader buff = null;
		String strGroupName = strSelectGroup;
		String strReadLine="";
		File groupFile;
		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		groupFile=new File(strGroupFilePath);
		
		if(!groupFile.exists()){	return list_ret; }

		try {
			buff = new BufferedReader(new FileReader(strGroupFilePath));
			strReadLine = buff.readLine();
			while(strReadLine!=null){
				list_ret.add(strReadLine);
				strReadLine = buff.readLine();
			}
			buff.close();
			return list_ret;
		} catch (Exception e) {
		return list_ret;
			
		}
		
	
	}
	
	/**************************************************************************************************************************************/
	//                                                                                                                         코드 그룹 멤버 추가
	/***************************************************************************************************************************************/
	public static void AddCodeMember(String strSelectGroup,String CodeName){
		// Appends CodeName as a new line of the group file. Duplicates are not checked, and a
		// missing group file is left alone.
		ArrayList<String> list_ret = new ArrayList<String>();
		BufferedWriter buff = null;
		String strGroupName = strSelectGroup;
		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		File groupFile=new File(strGroupFilePath);
		if(!groupFile.exists()){	return;	}
		
		try {

			buff = new BufferedWriter(new FileWriter(strGroupFilePath,true));

			buff.write(CodeName);
			buff.newLine();
			buff.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**************************************************************************************************************************************/
	//                                                                                                                             코드 그룹 멤버 수정
	/***************************************************************************************************************************************/

	public static void FixCodeMember(String strSelectGroup,String strOriCodeName,String strFixCodeName){
		// Replaces every line equal to strOriCodeName with strFixCodeName. It reads all lines,
		// marks matches as "%%", recreates the file through CreateGroup and writes the lines back.
		// A line that already reads "%%" is replaced as well.
		ArrayList<String> list_ret = new ArrayList<String>();
		BufferedReader buff = null;
		BufferedWriter buff2 = null;
		String strGroupName = strSelectGroup;
		String strReadLine="";
		File groupFile;

		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		groupFile=new File(strGroupFilePath);
		if(!groupFile.exists()){	return;	}


		try {

			//해당코드를 리스트에서 찾아서 %% 로 표시해 둔다.
			buff = new BufferedReader(new FileReader(strGroupFilePath));
			strReadLine = buff.readLine();
			while(strReadLine!=null){
				if(strReadLine.equals(strOriCodeName)){
					list_ret.add("%%");
				}else {
					list_ret.add(strReadLine);
				}
				strReadLine = buff.readLine();
			}
			buff.close();




			try {//파일을 지운후 새로만들어야된다.
				// The file is deleted and recreated empty first, because the rewrite below opens
				// it in append mode.
				groupFile.delete();
				CreateGroup(strGroupName);//새로만들기 함수실행 텍스트 파일 새로만드는 코드
			} catch (Exception e) {}

			//그룹파일에 다시 리스트값 넣기 작업
			groupFile = new File(strGroupFilePath);
			buff2 = new BufferedWriter(new FileWriter(strGroupFilePath,true));
			int ii=0;
			while(ii<list_ret.size()){
				if(list_ret.get(ii).toString().equals("%%"))
				{
					buff2.write(strFixCodeName);
					buff2.newLine();
				}else{
					buff2.write(list_ret.get(ii));
					buff2.newLine();
				}
				ii++;
			}

			buff2.close();

		} catch (Exception e) {

		}


	}





	/**************************************************************************************************************************************/
	//                                                                                                                         CSV 코드 리스트 리딩
	/***************************************************************************************************************************************/
	
	public static boolean  ReadCSVCodeInfo(){
	    // Rebuilds Constants.list_CSVCodeList. It clears the list and loads the non-blank lines of
	    // the job's "<job>_setting.csv" (euc-kr). It then appends every code-group member not yet
	    // in the list, so a code found in two groups is added once. Errors reading the CSV are
	    // swallowed; only a failure while merging groups returns false.
	    String strJobName;
	    strJobName = Constants.CurrentSettings.getOpenedJob();
	    String filePath = Constants.CurrentSettings.getOpenedJobPath()+"/"+strJobName+"_setting.csv";
	    File settingCsvFile = new File(filePath);
	    ArrayList<String> list_temp;
	    	list_temp = new ArrayList<String>();
	    	
	    	// Because the list is cleared first, a missing settings file leaves only the group
	    	// members.
	    	Constants.list_CSVCodeList.clear();

	    if(settingCsvFile.exists()){
	    	FileInputStream fis;
			try {
				fis = new FileInputStream(filePath);
				BufferedReader strReadLine= new BufferedReader(new InputStreamReader(fis,"euc-kr"));
				String line = "";
				while ((line = strReadLine.readLine()) != null) {
					if(!line.equals("") && !line.equals(" ")){
					
						Constants.list_CSVCodeList.add(line);
					}
				}
				fis.close();
			} catch (Exception e1) {
			}  //세팅파일을 읽어온다.
	    }

 	    //그룹코드다시확인
	    //그룹코드의 멤버들을 각각 불러와서 비교한다.  같은걸 찾으면 넘어가고  없는것만 리스트에 담아서 세팅파일 코드리스트에 추가해준다.
	    try {
		 	ArrayList<String> list_codegroup = new ArrayList<String>();
		 	list_codegroup = getCodeFIleList();  //코드그룹의 리스트를 가져온다.
			
		 	for(int i=0;i<list_codegroup.size();i++){
		 		String strGroupName = list_codegroup.get(i).toString();  //코드그룹 하나의 이름을 넣는다.
		 		ArrayList<String> list_groupmemeber = new ArrayList<String>();
		 		list_groupmemeber=getCodeGroupMember(strGroupName);
		 		
		 		for(int j=0;j<list_groupmemeber.size();j++){
		 			String strCodeName=list_groupmemeber.get(j).toString();
		 			//그룹멤버 한명 가져오고 
		 			boolean check=false;
		 			// Linear scan for each member, so the merge costs members × list size
		 			// comparisons.
		 			for(int k=0;k<Constants.list_CSVCodeList.size();k++) //세팅파일의 코드 멤버를 가지고 와서
		 			{

		 				String codeinCSVI = Constants.list_CSVCodeList.get(k).toString();  //대조
		 				if(codeinCSVI.equals(strCodeName)){
		 					check=true;  //같은 코드 있다고 표시  
		 					break;
		 				}
		 			}
		 			// Members absent from the list are appended at its end.
		 			if(!check){  //체크 여부에 따라 추가한다.
		 				//세팅파일에 코드추가
		 				if(!strCodeName.equals("")||!strCodeName.equals(" ")){
		 					Constants.list_CSVCodeList.add(strCodeName);
		 				}
		 				if(Constants.list_CSVCodeList.size()==0){  //세팅파일이 비어있을땐 그냥 넣어 준다.
		 					Constants.list_CSVCodeList.add(strCodeName);
		 				}
		 			}
		 		}
		 	}
			
			return true;   //에러 없으면 true;
		}catch (Exception e) {
			e.printStackTrace();
			return false;  //에러 발생시 false;
		}

	}
	
	
	/**************************************************************************************************************************************/
	//                                                                                                   코드리스트 가지고 와서 CSV 코드 리스트 작성
	//파라미터  :  0은 읽어온 코드 리스트를 그대로 다시 쓴다. 1은 코드 그룹이 삭제되고 난 다음 삭제된 코드를 빼고 쓴다.
	/***************************************************************************************************************************************/
	
	//------------------------------------------------------세팅파일 코드 추가
	public static boolean ReadAndWriteCodeInfoSettings(int intMode){
		
		 // Refreshes list_CSVCodeList through ReadCSVCodeInfo, then recreates the job's
		 // _setting.csv from it in euc-kr. Mode 0 writes every entry, mode 1 leaves out names in
		 // list_DeleteCodeName, and other modes leave the file empty. Entries are separated by
		 // "\n", and the newline decision looks at each entry's position in the full list. So [A,
		 // B, C] with C deleted gives "A\nB\n".
		 String filePath = Constants.CurrentSettings.getOpenedJobPath()+"/"+Constants.CurrentSettings.getOpenedJob()+"_setting.csv";
	    File settingCsvFile = new File(filePath);	    
	    
	    // Reading first is needed because the file is deleted next. In mode 1 the group being
	    // deleted still exists at this point, so its members are in the list and are then filtered
	    // out.
	    ReadCSVCodeInfo();

	   //-----------------------------------------------------여기까지가 읽어와서 코드 업데이트해주기	     
	    
		if(settingCsvFile.exists())
		{
			// The old file is deleted and created empty before anything is written.
			settingCsvFile.delete();
				try {
						settingCsvFile.createNewFile();
					} catch (Exception e) {
					e.printStackTrace();
					}
		}else{
			try {
				settingCsvFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
				}
		}  // 작업 시작전에 만들어져있는 세팅파일 지우고 새로만들기



try {
	settingCsvFile.createNewFile();

	FileOutputStream fos = null;
	
	fos = new FileOutputStream(settingCsvFile);
	OutputStreamWriter out = new OutputStreamWriter(fos, "euc-kr");
	int conditioni=0;

	for(int i=0;i<Constants.list_CSVCodeList.size();i++){
		switch (intMode) {
			case 0:
				out.append(Constants.list_CSVCodeList.get(i).toString());

				// No separator is written after the last entry of the list.
				if(conditioni == Constants.list_CSVCodeList.size()-1)
				{

				}else{
					out.append("\n");
				}

				break;

			case 1: // 코드그룹 파일이  삭제 될 경우입니다.
				String strTemp = Constants.list_CSVCodeList.get(i).toString();
				boolean boolCheck=false;
				int k=0;
				// Exact string comparison, so a code removed in mode 1 is dropped even if another
				// group also lists it.
				while(k<list_DeleteCodeName.size())
				{
					if(strTemp.equals(list_DeleteCodeName.get(k).toString()))
					{
						boolCheck=true;
						break;
					}
					k++;
				}

				if(!boolCheck){
					out.append(strTemp);
					if(conditioni == Constants.list_CSVCodeList.size()-1){
					}else{  out.append("\n"); }
				}
				break;

			default:
				break;
		}

		conditioni++;
		
		}
				out.close();
				 fos.close();
			return true;
			
		} catch (Exception e1) {
		return false;}
	
	
	}
	

	/**************************************************************************************************************************************/
	//                                                                                                   코드 그룹 파일 삭제
	/***************************************************************************************************************************************/
	
public static boolean DeleteCodeGroupFile(String strGroupName){
	//코드 그룹 파일 삭제하기 작업
	
		FileInputStream fis;
		// Reads the group file's non-blank lines into list_DeleteCodeName, rewrites the settings
		// file without them through ReadAndWriteCodeInfoSettings(1), then deletes the group file.
		// A missing file throws FileNotFoundException and returns false with nothing changed. This
		// reader uses the platform default charset, unlike the euc-kr settings file.
		BufferedReader Tempbr;
		String strTemp;
		File fileTemp;
		
		String strGroupFilePath = Constants.USERFILE_DIRECTORY+"/" + strGroupName + Constants.strCodeGroupTAG+".txt";
		
		fileTemp = new File(strGroupFilePath);
		
		
		try {
			fis = new FileInputStream(fileTemp);
			Tempbr=new BufferedReader(new InputStreamReader(fis));
			
			//--------------
			list_DeleteCodeName = new ArrayList<String>();
			
			while((strTemp=Tempbr.readLine())!=null)
			{
				if(strTemp.equals("") || strTemp.equals(" ")) {}
				else{list_DeleteCodeName.add(strTemp);}
			}
			
			// The group file must still exist here, since ReadCSVCodeInfo inside this call
			// re-merges its members before they are filtered out.
			ReadAndWriteCodeInfoSettings(1);//코드그룹이 삭제되고 세팅파일을 읽어오면서 해당코드 삭제
			
			if(fileTemp.exists())fileTemp.delete();
			
			
			
return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
	}

	/**
	 * When bool is true, stores the current time in Constants.strVRSTime as "yyMMddHHmmss", twelve
	 * digits. Otherwise clears it to "".
	 */
	public static void setVRSTime(boolean bool){
		String strFormat = "yyMMddHHmmss";
		SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
		String strVRSTime = sdf.format(new Date());
		Log.d("vrstime", "저장 유무 : "+bool);
		if (bool){
			Log.d("vrstime", "VRS 접속 시간 : "+strVRSTime);
			Constants.strVRSTime = strVRSTime;
		}
		else {
			Constants.strVRSTime = "";
		}
	}

	/**
	 * Runs comm as a process and keeps only the stdout lines containing "Serial". It returns the
	 * text after the first ':' with every '0' removed and trimmed, so "Serial : 00a1b20c" gives
	 * "a1b2c". Without a ':' the collected text is returned as is, or "" if no line matched.
	 */
	public static String execCommand(String comm) throws IOException {

		// executes "comm" and directs output to pipe
		Process proc = Runtime.getRuntime().exec(comm);
		InputStream is = proc.getInputStream();

		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		String line;

		// where to put the output
		StringBuilder output = new StringBuilder("");

		// keep only the lines holding "Serial"
		while ((line = br.readLine()) != null) {
			if (line.contains("Serial")){
				output.append(line).append('\n');
			}
		}

		String data = "";
		try {
			// Output is read to the end before waitFor, so the child process cannot block on a
			// full pipe while this thread waits.
			proc.waitFor();
			data = output.toString();
		} catch (Exception e) {
			e.printStackTrace();
			data = "";
		}

		String[] arrData = data.split(":");

		return arrData.length > 1 ? arrData[1].replace("0", "").toString().trim() : data;
	}

	/**
	 * True when MAP_DIRECTORY has a file whose name contains strRoadName and ends in .dxf or .tif,
	 * case ignored. A missing folder, or a matching name without '.', throws inside the try and
	 * gives false.
	 */
	public static boolean CheckBGmap(String strRoadName){
		File file = new File(Constants.MAP_DIRECTORY);
		File[] arrMapFile = file.listFiles();
		try {
			for(int i=0;i<arrMapFile.length;i++){
				if(arrMapFile[i].getName().contains(strRoadName)){
					String strTemp = arrMapFile[i].getName().substring(arrMapFile[i].getName().lastIndexOf("."));

					// The extension is the text from the last '.', so "x.tif.bak" counts as ".bak"
					// and does not match.
					if(strTemp.equalsIgnoreCase(".dxf") || strTemp.equalsIgnoreCase(".tif")) {
						return true;
					}

				}
			}
		}catch (Exception w){
			w.printStackTrace();
		}
		return false;
	}

	/**
	 * True when the receiver model string contains any of the listed substrings. Matching is by
	 * substring, so a short entry such as "R2" accepts any longer string that holds it.
	 */
	public static boolean CheckWelvavexDevice(String strReceiverModel){

		if(strReceiverModel.contains("R10") || strReceiverModel.contains("R8s") || strReceiverModel.contains("R8-4")
				|| strReceiverModel.contains("R8-3") || strReceiverModel.contains("R8-2") ||strReceiverModel.contains("R6-4")
				|| strReceiverModel.contains("R6-3") || strReceiverModel.contains("R6-2") || strReceiverModel.contains("R6,")
				|| strReceiverModel.contains("R4-3") || strReceiverModel.contains("R4-2") || strReceiverModel.contains("R2")
				||strReceiverModel.contains("SPS585") || strReceiverModel.contains("R4-5800")
				||strReceiverModel.contains("SPS855") || strReceiverModel.contains("SP60")){
			return true;
		}
		return false;
	}

	/**
	 * Returns the point on the polyline list_SelectLine nearest to point in XY. For each segment
	 * the perpendicular foot is used when its fraction t lies strictly inside (0,1), with Z
	 * interpolated along the segment. Otherwise the nearer endpoint is used. With fewer than two
	 * points the loop does not run and a new Point3d is returned.
	 */
	public static Point3d getShortestDistance(ArrayList<Point3d> list_SelectLine, Point3d point){
		Point3d intersection = new Point3d();
		// -1 marks that no candidate has been taken yet.
		double distance = -1;  //두점사이의 최소 거리
		for(int i = 0 ; i < list_SelectLine.size() - 1; i++) {

			Point3d point1 = list_SelectLine.get(i).clone();
			Point3d point2 = list_SelectLine.get(i + 1).clone();

			double deltaX = point2.x - point1.x;
			double deltaY = point2.y - point1.y;
			// The foot is found by projecting onto the segment, which works for any direction,
			// horizontal and vertical segments included.

			Point3d intersection_temp = new Point3d();
			// 라인과 수선의 교점(수선의 발) x값을 구한다.
			double t = ((point.x - point1.x) * deltaX + (point.y - point1.y) * deltaY) / (deltaX * deltaX + deltaY * deltaY);
			// For segment (0,0)-(10,0) and point (4,3), t = 40/100 = 0.4 and the foot is (4,0). A
			// zero-length segment makes t NaN, which fails both comparisons and takes the endpoint
			// branch.
			intersection_temp.x = point1.x + t * deltaX;
			intersection_temp.y = point1.y + t * deltaY;

			double temproad = point1.Get2dDistance(intersection_temp);// 특정 한 좌표에서 수선의 발까지의 거리를 구한다.
			double roadlength = point1.Get2dDistance(point2); //해당 라인벡터 길이 가져오기.
			double intensity = temproad / roadlength;
			// Z runs linearly from point1.z to point2.z by the foot's distance from point1 divided
			// by the segment length.
			intersection_temp.z = point1.z + (intensity * (point2.z - point1.z));//수선의 발에서의 Z값 구하기

			double distanceTemp = point.Get2dDistance(intersection_temp); //위에서 구한 포인트간의 거리만큼 대입
			// The foot counts as between the points when its fraction along the segment lies
			// strictly between 0 and 1; a foot exactly on an endpoint falls to the endpoint branch.
			if(t > 0 && t < 1) // 수선의 발이 사이에 있을경우 사이에 있는경우 수선의발 거리
			{
					// A foot replaces the current best only when it is strictly closer.
					if (distance == -1 || (distance >= 0 && distanceTemp < distance)) {
						intersection = intersection_temp.clone();
						distance = distanceTemp;
					}

			}else{  //수선의 발이 두 점 사이에 있지 않은 경우 ( 진행하는 좌표간의 거리를 잰다.)
				// When the foot falls outside the segment, the nearer endpoint is the candidate;
				// on a tie, point2 is chosen.
				double leftdistance = point1.Get2dDistance(point); //첫번째 점까지 거리
				double rightdistance = point2.Get2dDistance(point); // 두번째 점까지 거리

				if(leftdistance<rightdistance){
					if(distance > (leftdistance) || distance==-1){
						intersection = point1.clone(); //ㅅㅏ이 거리가 최소거리일경우
						distance=leftdistance;
					}
				}else{
					if(distance > rightdistance || distance==-1){
						intersection = point2.clone(); //ㅅㅏ이 거리가 최소거리일경우
						distance=rightdistance;
					}
				}

			}

		}




		return intersection;

	}

	/**
	 * Writes the XY bounds of the two points into Min and Max. Z is untouched, and equal
	 * coordinates go to both.
	 */
	public static void setLineMinMax(Point3d point1, Point3d point2,Point3d Min, Point3d Max){
		if(point1.x > point2.x) {
			Max.x = point1.x ;
			Min.x = point2.x;
		}else{
			Max.x = point2.x;
			Min.x = point1.x;
		}

		if(point1.y > point2.y) {
			Max.y = point1.y;
			Min.y = point2.y;
		}else{
			Max.y = point2.y;
			Min.y = point1.y;
		}
	}
	/************************************************************************************************************************************/
	// 라인  위에서의 수선의 발 구하기 : getLineRoad(작업명);           Constants.list_SelectLine= 각 라인 위에 무수한 점
	//                                getShortestDistance(Constants.list_SelectLine, 선언한 포인트);      최소거리 지점을 리턴
	/************************************************************************************************************************************/

	public static ArrayList<Point3d> getLineRoad(String strJobName)
	{   // 라인  노드구하기
		// Resets Constants.list_SelectLine and fills it with the part 0 vertices of every polyline
		// feature in "<job>_Road_polyline", in cursor order, with Z left at its default. Vertices
		// of successive features go into one list, so getShortestDistance also treats the step
		// from one feature's last vertex to the next feature's first as a segment.
		Constants.list_SelectLine=null;
		Constants.list_SelectLine = new ArrayList<Point3d>();


		int intLayerIndex = MainActivity.map.GetLayerIndex(strJobName + "_Road_polyline");

		// A missing layer returns null, but list_SelectLine has already been replaced by an empty
		// list.
		if(intLayerIndex == -1) return null;

		FeatureDataSet fDataSet =(FeatureDataSet) MainActivity.map.GetLayer(intLayerIndex).GetDataSet();

		fDataSet.GetFeatureCount();
		FeatureCursor fCursor = fDataSet.Search(null, null);
		Feature fFeature_TEMP = null;
		Polyline polyLine_TEMP = null;

		if(fCursor == null){	}
		else {
			fCursor.MoveFirst();

			fFeature_TEMP = fCursor.MoveNext();


			while (fFeature_TEMP != null) {
				try {

					if (fFeature_TEMP.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
						polyLine_TEMP = (Polyline) fFeature_TEMP.GetGeometry();

						int partCount;
						partCount = polyLine_TEMP.GetPointCount(0);
						//한라인에 존재하는 모든 점을 리스트에 담기
						for (int num = 0; num < partCount; num++) {
							polyLine_TEMP.GetX(0, num);
							polyLine_TEMP.GetY(0, num);
							Point3d miniPoint = new Point3d();
							miniPoint.setX(polyLine_TEMP.GetX(0,num));
							miniPoint.setY(polyLine_TEMP.GetY(0,num));
							Constants.list_SelectLine.add(miniPoint);
						}
					}
				} catch (Exception e) {
				}
				fFeature_TEMP = fCursor.MoveNext();
			}
		}

		return Constants.list_SelectLine;

	}

	//각 도로 라인 위의 지점에서 발의 포인트 클래스

	public static Point3d GetPoint(ArrayList<Point3d> Road_Data_Line,Point3d COByPoint )
	{
		// Returns null unless Road_Data_Line has at least two points; otherwise delegates to
		// getShortestDistance.
		Point3d Point_MinDis=null;

		if(Road_Data_Line.size()>1) {
			Point_MinDis = new Point3d();
			Point_MinDis = getShortestDistance(Road_Data_Line, COByPoint);
		}
		return Point_MinDis;
	}


	/**
	 * Returns, as text, the first line number n for which no stake-out feature has Pointcount
	 * 'L<n>'; with L1 and L2 in use it returns "3". A missing stake-out file is created and "1" is
	 * returned. Failures return null.
	 */
	public static String CheckStakeOutLineName()
	{	String pathShape = Constants.USERFILE_DIRECTORY+ "/"+Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point.shp";
		String strReturnLineCount = "";
		File file = new File(pathShape);
		if(!file.exists()) {
			if(!CreateStakeOutLayer())	return null ;
			else{
				return "1";
			}
		}
		else {
			try {
			Parameters params = Parameters.CreateParameters();
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
			DataSourceFactory facoty= new DataSourceFactory();
			FeatureDataSet fdataSet =(FeatureDataSet) facoty.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point");
			int intLineNum =1;
			while(true) {
				// The loop ends only when Search returns no cursor. A returned cursor counts as
				// the number being taken, without any feature being read.
				String Expression = "Pointcount = 'L" + intLineNum+"'";
				QueryFilter queryfilter = QueryFilter.CreateQueryFilter(Expression);
				FeatureCursor featureCursor =fdataSet.Search(queryfilter, null);
				if (featureCursor == null )
				{
					strReturnLineCount=String.valueOf(intLineNum);
					break;

				}else{
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
					intLineNum++;
				}
			}


			} catch (Exception e){
				return null;
			}
		}

	return strReturnLineCount;

}

	/**
	 * Applies the job-wide all.set to a point layer whose name contains "_point" but not "_Road",
	 * "_Offset" or "_delete". It sets font size, point symbol and label. Symbol choice mirrors
	 * ReadSettingpoint: the code PNG when Symbolcheck succeeds, otherwise symbol/없음<n>.png from
	 * the symbol field. Exceptions are swallowed, leaving earlier steps applied.
	 */
	public static void SettingAll_Layer_Auto(FeatureLayer layer_Temp){

		BasicVO vo = FunctionClass.ReadSettingpoint_all();
		String fontSize = vo.getDATA_2();
		String symboltype = vo.getDATA_3();
		String labeltype = vo.getDATA_4();
		// Label type "A#B" becomes the two-field expression "[A]|[B]", which the twin background
		// below splits at "|". A value without "#" is used as is, and parts after the second are
		// dropped.
		String[] arrlabeltype = vo.getDATA_1().split("#");
		String strTemp_labelType="";
		if(arrlabeltype.length>1){
			try {
				strTemp_labelType = "["+arrlabeltype[0]+"]|["+arrlabeltype[1]+"]";
			}catch (Exception e){	}
		}else{
			strTemp_labelType = arrlabeltype[0];
		}

		if(labeltype.equals("y")){
		}else if(labeltype.equals("n")){
		}

		try{
		if(layer_Temp.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
			if(layer_Temp.GetName().contains("_point") && !layer_Temp.GetName().contains("_Road") && !layer_Temp.GetName().contains("_Offset") && !layer_Temp.GetName().contains("_delete")){
				String strLayername=layer_Temp.GetName();
				// A non-numeric font size throws here, so the layer keeps its previous style.
				layer_Temp.GetSimpleRender().GetPaint().GetFont().SetSize(Integer.valueOf(fontSize));
				String strSymbolPath = null;
				if(FunctionClass.Symbolcheck(strLayername) || symboltype.equals(-1)){
					try {
						String[] CodeName = strLayername.split("_point");//코드 명칭
						strSymbolPath = Constants.CODE_DIRECTORY + "/symbol/"+ FunctionClass.GetKOCodeName(CodeName[0])+".png";
					} catch (Exception e) {

					}

				}else{
					strSymbolPath = Constants.CODE_DIRECTORY + "/symbol/없음"+symboltype+".png";
				}
				PointSymbolBitmapFile cd_pointsymbol = new PointSymbolBitmapFile(strSymbolPath, 0);
				layer_Temp.GetSimpleRender().GetPaint().GetPointStyle().Clear();
				layer_Temp.GetSimpleRender().GetPaint().GetPointStyle().AddPointSymbol(cd_pointsymbol);

				// "n" clears the label. Any other value installs the two-line transparent
				// background and sets the expression.
				if(labeltype.equals("n")){layer_Temp.SetLabelExpression("");}else {
					LabelBackground.TwinRectLabelBackground temp_ladelBackground = new LabelBackground.TwinRectLabelBackground();
					temp_ladelBackground.SetSplitString("|");
					temp_ladelBackground.SetPrimaryFillColor(Color.argb(0, 255, 255, 255));        //레이블 백그라운드 배경색 투명
					temp_ladelBackground.SetSecondaryFillColor(Color.argb(0, 255, 255, 255));    // 2번째줄 배경색 투명하게
					temp_ladelBackground.GetSecondaryFont().SetSize(Integer.valueOf(fontSize));    //2번째줄의 글자 크기
					temp_ladelBackground.GetSecondaryFont().SetColor(Color.BLACK);                            // 2번쨰줄의 글자 색
					temp_ladelBackground.SetOutlineColor(Color.TRANSPARENT);                                        // 레이블백그라운드 선형색 투명으로 설정
					temp_ladelBackground.SetWidthReferenceString("ABCDEFG");                                    //레이블 크기 글자수
					temp_ladelBackground.SetTwinRectBackgroundPrimaryPadding(0, 5, 0, 5);    //레이블 백그라운드 1번째 줄의 위치
					temp_ladelBackground.SetTwinRectBackgroundSecondaryPadding(0, 5, 0, 5);    // 레이블 백그라운드 2번째 줄 위치
					layer_Temp.GetSimpleRender().GetPaint().SetLabelBackground(temp_ladelBackground);
					layer_Temp.SetLabelExpression(strTemp_labelType);   //설정값의 레이블 항목으로 레이블 설정.
				}



			}

		}
		}catch (Exception e){	}
	}



	/**
	 * Reads the job's .gmf map file and, from the line after each "//bgMap//" marker, keeps the
	 * comma entries containing "Road_" or "_Offset_polyline". It then copies those road files into
	 * the job's Road folder, creating the folder when missing. A later marker replaces the list
	 * from an earlier one. Read errors are logged and still return true. A marker on the last line
	 * makes split throw and returns false.
	 */
	public static boolean getRoadFile(String strJobName){
		try{
		ArrayList<String> roadList = new ArrayList<String>();
		/*
		Map파일에서  bgMap 에 Road_~~~_polyline.shp 를 읽어와서담는다.
		 */

		BufferedReader br = null;
		String mapFilePath = Constants.JOB_DIRECTORY + "/" + strJobName+"/"+strJobName+".gmf";
		try {
			br = new BufferedReader(new FileReader(mapFilePath));
			String strTemp = br.readLine();
			while (strTemp != null) {

				if (strTemp.equals("//bgMap//")) {
					strTemp = br.readLine();
					if ("".equals(strTemp)) {

					} else {
						roadList = new ArrayList<String>();

						String temp[] = strTemp.split(",");
						for (int i = 0; i < temp.length; i++) {
							// For example, "a_Road_point.shp,base.tif,b_Offset_polyline.shp" keeps
							// the first and third entries.
							if (temp[i].contains("Road_") || temp[i].contains("_Offset_polyline")) {

								roadList.add(temp[i]);
							}
						}
					}
				}

				strTemp = br.readLine();
			}

		} catch (FileNotFoundException e) {

			e.printStackTrace();
			Log.i("SETTING", "FAIL5", e);
		} catch (IOException e) {
			Log.i("SETTING", "FAIL6", e);
			e.printStackTrace();
		} finally {

			try {
				if (br != null)
					br.close();
			} catch (IOException e) {
				Log.i("SETTING", "FAIL7", e);
				e.printStackTrace();
			}
		}

		File roadFolderFile=new File(Constants.JOB_DIRECTORY+"/"+strJobName+"/Road");
		if(roadFolderFile.exists()){ //도로폴더가 존재한다면 맵파일의 도로리스트에서 작업할 이름을 만들어서 찾아본다
			getRoadFileCopy(roadList, strJobName);
		}else{ //없으면 폴더를 만들고 복사작업
			// If mkdirs fails nothing is copied, and the method still returns true.
			if(roadFolderFile.mkdirs()){    //폴더 생성후 맵파일의 도로리스트에서 작업할 이름을 만들어서 찾아본다
				getRoadFileCopy(roadList,strJobName);
			}
		}
		return true;
	}catch (Exception e)
	{
		return false;
	}
}


    /**
     * Copies the .shp, .shx and .dbf of each listed entry from ROAD_DIRECTORY to "<job>/Road/". It
     * then copies "<road>_StationInfo.txt" and "<road>.ips" once per distinct road name, taken as
     * the text before "_Road". Copy failures are ignored.
     */
    public static void getRoadFileCopy(ArrayList<String> rdName, String jobName){
        ArrayList<String> findRNameList = new ArrayList<String>();
        String srcPath = Constants.ROAD_DIRECTORY + "/";
        String destPath = Constants.JOB_DIRECTORY + "/" + jobName + "/Road/";

        String roadName = "";
        for(int i = 0; i < rdName.size(); i++){
            try {
                // roadName keeps its previous value for entries without "_Road_". An offset entry
                // is therefore counted under the road before it, or under "" if it comes first.
                if(rdName.get(i).contains("_Road_")) roadName = rdName.get(i).split("_Road")[0];

                // split treats ".shp" as a regular expression, so "a_Road_point.shp" gives
                // "a_Road_point". An entry without the extension is used whole.
                String[] split = rdName.get(i).split(".shp");

                String src = srcPath + split[0] + ".shp";
                String dest = destPath + split[0] + ".shp";
                copyFile(new File(src), dest);

                src = srcPath + split[0] + ".shx";
                dest = destPath + split[0] + ".shx";
                copyFile(new File(src), dest);

                src = srcPath + split[0] + ".dbf";
                dest = destPath + split[0] + ".dbf";
                copyFile(new File(src), dest);

                if(findRNameList.size() > 0){
                    boolean findRoadName = false;
                    for(int ii = 0; ii < findRNameList.size(); ii++){
                        if(roadName.equals(findRNameList.get(ii))){
                            findRoadName = true;
                        }
                    }

                    if(!findRoadName) findRNameList.add(roadName);
                }else
                    findRNameList.add(roadName);
            }catch(Exception e){}
        }

        try {
            if (findRNameList.size() > 0){
                for (int ii = 0; ii < findRNameList.size(); ii++){
                    String src = srcPath + findRNameList.get(ii) + "_StationInfo.txt";
                    String dest = destPath + findRNameList.get(ii) + "_StationInfo.txt";
                    copyFile(new File(src), dest);

                    src = srcPath + findRNameList.get(ii) + ".ips";
                    dest = destPath + findRNameList.get(ii) + ".ips";
                    copyFile(new File(src), dest);
                }
            }
        }catch(Exception e){}
    }

    /**
     * Deletes path's files and subfolders depth first, then path itself. An empty or missing
     * folder is left in place, because the final delete sits inside the length check.
     */
    public static void deleteAllFiles(String path) {
        File file = new File(path);
        File[] tempFile = file.listFiles();

        if (tempFile != null && tempFile.length > 0) {
            for (int i = 0; i < tempFile.length; i++) {
                if (tempFile[i].isFile()) {
                    tempFile[i].delete();
                } else {//디렉토리인 경우
                    deleteAllFiles(tempFile[i].getPath());   //재귀함수
                }
                // Removes the subfolder once its contents are gone. For files it repeats a delete
                // that already happened and just returns false.
                tempFile[i].delete();
            }
            file.delete();
        }
    }

    /**
     * Outside a Korean default locale, maps a feature code or Korean code name to English by
     * substring tests in order, first match winning, so "AE141_가로등" gives "Street Lamp". "없음"
     * exactly gives "NoName", and anything else comes back unchanged. In a Korean locale it
     * returns the part after the first "_" instead.
     */
    public static String GetENCodeName(String name){
        String retStr = "";
        // outside a Korean locale the code names are translated to English
        if(!Locale.getDefault().toString().contains(Locale.KOREAN.toString())) {
            if ((name.contains("AE141") || name.contains("가로등")) == true) retStr = "Street Lamp";
            else if (name.contains("AE170") || name.contains("가로수") == true) retStr = "Street Tree";
            else if (name.contains("AZB010") || name.contains("가스맨홀") == true) retStr = "Manhole(Gas)";
            else if (name.contains("AZB001") || name.contains("공동구맨홀") == true) retStr = "Manhloe(for Infrastructure)";
            else if (name.contains("AE305") || name.contains("공중전화") == true) retStr = "Payphone";
            else if (name.contains("AZ0201") || name.contains("공동주") == true) retStr = "Common Pole";
            else if (name.contains("AEC006") || name.contains("광고판") == true) retStr = "Billboard";
            else if (name.contains("AEC004") || name.contains("규제표지") == true) retStr = "Regulatory Markings";
            else if (name.contains("AEE001") || name.contains("버스정류장") == true) retStr = "Bus Stop";
            else if (name.contains("AE200") || name.contains("도로반사경") == true) retStr = "Road mirror";
            else if (name.contains("AZ0205") || name.contains("보조지지주") == true) retStr = "Auxiliary support pole";
            else if (name.contains("AZB014") || name.contains("상수맨홀") == true) retStr = "Manhole(Water Works)";
            else if (name.contains("AZ001") || name.contains("소화전") == true) retStr = "Fireplug";
            else if (name.contains("AE250") || name.contains("세차장") == true) retStr = "Car wash";
            else if (name.contains("AE142") || name.contains("신호등") == true) retStr = "Traffic Light";
            else if (name.contains("AEC002") || name.contains("안내표지") == true) retStr = "Guide sign";
            else if (name.contains("AZB012") || name.contains("전기맨홀") == true) retStr = "ManHole(Electricity)";
            else if (name.contains("AE300") || name.contains("우체통") == true) retStr = "Postbox";
            else if (name.contains("AZ0202") || name.contains("전력주") == true) retStr = "Telegraph pole";
            else if (name.contains("AZ0207") || name.contains("전파탑") == true) retStr = "Radio tower";
            else if (name.contains("AZB011") || name.contains("전화맨홀") == true) retStr = "Manhole(Telegraph)";
            else if (name.contains("AZ0203") || name.contains("전화주") == true) retStr = "Telephone pole";
            else if (name.contains("AE240") || name.contains("주유소") == true) retStr = "Gas Station";
            else if (name.contains("AEC005") || name.contains("주의표지") == true) retStr = "Attention mark";
            else if (name.contains("AE2301") || name.contains("주차장기호") == true) retStr = "Parkinglot Mark";
            else if (name.contains("AE140") || name.contains("차단기") == true) retStr = "Breaker";
            else if (name.contains("AEC003") || name.contains("지시표지") == true) retStr = "Instruction sign";
            else if (name.contains("AZB015") || name.contains("통신맨홀") == true) retStr = "Manhole(Communication)";
            else if (name.contains("AEE010") || name.contains("택시정류장") == true) retStr = "Taxi Stop";
            else if (name.contains("AZB013") || name.contains("하수맨홀") == true) retStr = "ManHole(Water Works)";
            else if (name.contains("AZ0206") || name.contains("항공등대등") == true) retStr = "Aeronautical Light Aids";
            else if (name.equals("없음")) retStr = "NoName";
            else retStr = name;
        }else{
            // Splits on "_" and takes only the second piece, so "AE141_가로등_x" gives "가로등". A name
            // with no "_" is returned whole.
            String[] split = name.split("_");
            if(split.length > 1)
                retStr = split[1];
            else retStr = name;
        }

        return retStr;
    }

    /**
     * Maps the English code names GetENCodeName produces back to the Korean names used for symbol
     * files, by substring, first match winning. Unmatched input comes back unchanged. Both locale
     * branches hold the same table, so the result does not depend on locale. "Manhole(Water
     * Works)" gives "상수맨홀" and "ManHole(Water Works)" gives "하수맨홀"; only the capital H tells them
     * apart.
     */
    public static String GetKOCodeName(String name){
        String retStr = name;
        if(!Locale.getDefault().toString().contains(Locale.KOREAN.toString())) {
            if (name.contains("Street Lamp")) retStr = "가로등";
            else if (name.contains("Street Tree")) retStr = "가로수";
            else if (name.contains("Manhole(Gas)")) retStr = "가스맨홀";
            else if (name.contains("Manhloe(for Infrastructure)")) retStr = "공동구맨홀";
            else if (name.contains("Payphone")) retStr = "공중전화";
            else if (name.contains("Common Pole")) retStr = "공동주";
            else if (name.contains("Billboard")) retStr = "광고판";
            else if (name.contains("Regulatory Markings")) retStr = "규제표지";
            else if (name.contains("Bus Stop")) retStr = "버스정류장";
            else if (name.contains("Road mirror")) retStr = "도로반사경";
            else if (name.contains("Auxiliary support pole")) retStr = "보조지지주";
            else if (name.contains("Manhole(Water Works)")) retStr = "상수맨홀";
            else if (name.contains("Fireplug")) retStr = "소화전";
            else if (name.contains("Car wash")) retStr = "세차장";
            else if (name.contains("Traffic Light")) retStr = "신호등";
            else if (name.contains("Guide sign")) retStr = "안내표지";
            else if (name.contains("ManHole(Electricity")) retStr = "전기맨홀";
            else if (name.contains("Postbox")) retStr = "우체통";
            else if (name.contains("Telegraph pole")) retStr = "전력주";
            else if (name.contains("Radio tower")) retStr = "전파탑";
            else if (name.contains("Manhole(Telegraph)")) retStr = "전화맨홀";
            else if (name.contains("Telephone pole")) retStr = "전화주";
            else if (name.contains("Gas Station")) retStr = "주유소";
            else if (name.contains("Attention mark")) retStr = "주의표지";
            else if (name.contains("Parkinglot Mark")) retStr = "주차장기호";
            else if (name.contains("Breaker")) retStr = "차단기";
            else if (name.contains("Instruction sign")) retStr = "지시표지";
            else if (name.contains("Manhole(Communication)")) retStr = "통신맨홀";
            else if (name.contains("Taxi Stop")) retStr = "택시정류장";
            else if (name.contains("ManHole(Water Works)")) retStr = "하수맨홀";
            else if (name.contains("Aeronautical Light Aids")) retStr = "항공등대등";
            else if (name.contains("NoName")) retStr = "없음";
        }else {
            if (name.contains("Street Lamp")) retStr = "가로등";
            else if (name.contains("Street Tree")) retStr = "가로수";
            else if (name.contains("Manhole(Gas)")) retStr = "가스맨홀";
            else if (name.contains("Manhloe(for Infrastructure)")) retStr = "공동구맨홀";
            else if (name.contains("Payphone")) retStr = "공중전화";
            else if (name.contains("Common Pole")) retStr = "공동주";
            else if (name.contains("Billboard")) retStr = "광고판";
            else if (name.contains("Regulatory Markings")) retStr = "규제표지";
            else if (name.contains("Bus Stop")) retStr = "버스정류장";
            else if (name.contains("Road mirror")) retStr = "도로반사경";
            else if (name.contains("Auxiliary support pole")) retStr = "보조지지주";
            else if (name.contains("Manhole(Water Works)")) retStr = "상수맨홀";
            else if (name.contains("Fireplug")) retStr = "소화전";
            else if (name.contains("Car wash")) retStr = "세차장";
            else if (name.contains("Traffic Light")) retStr = "신호등";
            else if (name.contains("Guide sign")) retStr = "안내표지";
            else if (name.contains("ManHole(Electricity")) retStr = "전기맨홀";
            else if (name.contains("Postbox")) retStr = "우체통";
            else if (name.contains("Telegraph pole")) retStr = "전력주";
            else if (name.contains("Radio tower")) retStr = "전파탑";
            else if (name.contains("Manhole(Telegraph)")) retStr = "전화맨홀";
            else if (name.contains("Telephone pole")) retStr = "전화주";
            else if (name.contains("Gas Station")) retStr = "주유소";
            else if (name.contains("Attention mark")) retStr = "주의표지";
            else if (name.contains("Parkinglot Mark")) retStr = "주차장기호";
            else if (name.contains("Breaker")) retStr = "차단기";
            else if (name.contains("Instruction sign")) retStr = "지시표지";
            else if (name.contains("Manhole(Communication)")) retStr = "통신맨홀";
            else if (name.contains("Taxi Stop")) retStr = "택시정류장";
            else if (name.contains("ManHole(Water Works)")) retStr = "하수맨홀";
            else if (name.contains("Aeronautical Light Aids")) retStr = "항공등대등";
            else if (name.contains("NoName")) retStr = "없음";
        }

        return retStr;
    }

    /**
     * Returns the integer in field 8 of the first feature of the map layer "<name>_Road_point".
     * Returns -1 when ROAD_DIRECTORY lacks that shapefile, the layer is not in the map, it has no
     * features, or the field is not an integer.
     */
    public static int getRoadType(String name){
        if(!new File(Constants.ROAD_DIRECTORY + "/" + name + "_Road_point.shp").exists()) return -1;

        try{
            int layerIndex = MainActivity.map.GetLayerIndex(name + "_Road_point");
            if(layerIndex == -1) return -1;

            FeatureLayer layer = (FeatureLayer) MainActivity.map.GetLayer(layerIndex);
            FeatureDataSet dataset = (FeatureDataSet)layer.GetDataSet();

            Feature findFeature = null;
            FeatureCursor cursor = dataset.Search(null,null);
            if (cursor!=null)
            {
                cursor.MoveFirst();
                Feature pFea = cursor.MoveNext();
                if (pFea!=null)	{
                    cursor.MoveNext();
                    findFeature = pFea;
                }
            }

            if(findFeature != null){
                try{
                    String roadType = findFeature.GetFieldValue(8).GetAsString();
                    return Integer.valueOf(roadType);
                }catch(Exception e){return -1;}
            }else
                return -1;
        }catch(Exception e){return -1;}
    }

    /**
     * Returns false only when license.xml exists in the licensing folder under external storage's
     * Android/data. That file's presence means the folder exists, so noLicenseDir is false. Every
     * other case, errors included, returns true.
     */
    public static boolean CheckLicenseFile(){
        boolean newCheck = true;
        try{
            boolean noLicenseDir = !new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.welvavex.geospatial.licensing").exists();

            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.welvavex.geospatial.licensing/license.xml";
            if(new File(filePath).exists()) newCheck = noLicenseDir;
        }catch(Exception e){}

        return newCheck;
    }

    public static void ShowNowMap(){
    }
}
