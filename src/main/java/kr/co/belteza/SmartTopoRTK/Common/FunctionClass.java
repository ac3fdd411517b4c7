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

/**
 * Shared helpers for number formatting, file copying and building the global map's layer list,
 * where draw order is decided by the substrings "_point", "_polyline", "polygon", "deleted" and
 * "CAD" in layer names.
 */
public class FunctionClass {
    /**
     * Status codes kept as bytes; none of the methods shown return them.
     */
    public final static byte NAVERMAP_NOT_DATA_SOURCE = 10;
    public final static byte NAVERMAP_NOT_DATA_SET = 11;
    public final static byte NAVERMAP_COORDINATE_ERR = 12;
    public final static byte NAVERMAP_ADD_COMPLETE = 13;

    public static String getdoublePoint_0_1f(double point){
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices; text built here should not be parsed back as a number without that in mind.
        return String.format("%.1f", point);
    }
    public static String getdoublePoint_0_2f(double point){
        return String.format("%.2f", point);
    }

    public static String getdoublePoint_0_3f(double point){
        return String.format("%.3f", point);
    }
    public static String getdoublePoint_0_4f(double point){
        return String.format("%.4f", point);
    }

    public static String getdoublePoint_0_8f(double point){
        return String.format("%.8f", point);
    }

    public static String getdoublePoint_0_6f(double point){
        return String.format("%.6f", point);
    }
    /**
     * Copies orgFile to the path finStr in 1024-byte chunks. Returns false when orgFile is null or
     * missing, or when any read or write throws.
     */
    public static boolean copyFile(File orgFile, String finStr) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        final byte[] buf = new byte[1024];
        int read;

        if (orgFile != null && orgFile.exists()) {
            try {
                fis = new FileInputStream(orgFile);
                fos = new FileOutputStream(finStr);
                // read() returns -1 only at end of stream, and it may fill less than the buffer,
                // so only the first read bytes are written.
                while ((read = fis.read(buf, 0, buf.length)) != -1) {
                    fos.write(buf, 0, read);
                }
                // The streams are closed only on success; if a read or write throws, both stay
                // open until they are garbage collected.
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
     * Rebuilds MainActivity.map so layers come in this order: plain layers, then "_polyline", then
     * "_point", and "_deleted" layers last. Order inside each group is kept. Returns false only if
     * building the lists throws.
     */
    public static boolean deleteLayerSet(){
        try {
            // Normallayer and Normalmap are filled but never used afterwards.
            Map Normallayer = new Map();
            Map deletemap = new Map();
            Map pointmap = new Map();
            Map polyline = new Map();

            Map Normalmap = new Map();
            for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
                try{
                    // A name with "_deleted" goes to the deleted group even if it also holds
                    // "_point" or "_polyline", because this test runs first.
                    if (MainActivity.map.GetLayer(i).GetName().contains("_deleted")) {//삭제된 거
                        deletemap.AddLayer(MainActivity.map.GetLayer(i));
                    } else {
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
            // Swapping in a new Map object means any code still holding the old MainActivity.map
            // reference keeps seeing the old layer order.
            MainActivity.map = resultmap;
            for (int i = 0; i < deletemap.GetLayerCount(); i++) {
                MainActivity.map.AddLayer(deletemap.GetLayer(i));
            }

            return true;
        }catch (Exception e){
            return false;
        }

    }
    /**
     * Opens the file mapName, named like "name.ext", adds it to MainActivity.map, styles it, then
     * moves it to sit with its kind. Returns the new layer's name, or "" on any failure. bjoblayer
     * and road choose the source folder; road takes priority over bjoblayer.
     */
    public static String AddLayerByMapName(String mapName,boolean bjoblayer,boolean road) {
        try {

            Parameters p = Parameters.CreateParameters();
            // Only the first two dot-separated tokens are read, so "a.b.shp" is read as file "a"
            // with type "b". A name with no dot makes nextToken throw, which ends in "".
            StringTokenizer tokenizer = new StringTokenizer(new String(mapName), ".");
            String fileName = tokenizer.nextToken();
            String type = tokenizer.nextToken();
            // An extension not listed here adds no DRIVER, so what happens next depends on what
            // the factory does without a driver.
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
                // This sets a global DXF option that stays in effect for every later open, not
                // just this call.
                Setting.SetConfigOption("DXF_ENCODING","UTF-8");
            }
            if(bjoblayer && !road){
                p.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
            }else if(road){
                p.AddAttribute("DIR", new DataString(Constants.ROAD_DIRECTORY));
            }else{
                p.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
            }

            DataSource mapDS = (new DataSourceFactory()).CreateDataSource(p);
            // The main layer is made with null parameters, while the CAD companion layers below
            // are made with p.
            Layer layer = mapDS.OpenDataSet(fileName).CreateLayer(null);

            MainActivity.map.AddLayer(layer);

            // These two calls discard their results and have no effect in the code shown.
            layer.GetName();
            // The cast assumes a feature layer; a raster "tif" layer would throw
            // ClassCastException here, before the LTFeature check below, and the method would
            // return "".
            SettingLayer((FeatureLayer)layer,bjoblayer,road);
            MainActivity.map.GetLayerIndex(layer.GetName());
            if(layer.GetType() == Layer.LayerType.LTFeature) {
                if(bjoblayer) {
                    if(layer.GetName().contains("CAD")){
                        // For "X-point-CAD.ext", the companions are "X-polyline-CAD" and
                        // "X-polygon-CAD". The split is done on the full mapName, so the extension
                        // is removed by the split only when it comes after "-point-CAD".
                        String addlayer = mapName.split("-point-CAD")[0]+"-polyline-CAD";//line
                        String font = mapName.split("-point-CAD")[0]+"-polygon-CAD";
                        Layer cadline = mapDS.OpenDataSet(addlayer).CreateLayer(p);
                        Layer cadpolygon = mapDS.OpenDataSet(font).CreateLayer(p);

                        MainActivity.map.AddLayer(cadline);
                        int z = MainActivity.map.GetLayerIndex(cadline.GetName());

                        SettingLayer((FeatureLayer)MainActivity.map.GetLayer(z),bjoblayer,road);//라인 셋팅

                        int msz = MainActivity.map.GetLayerIndex(cadline.GetName());
                        int msy = MainActivity.map.GetLayerIndex(layer.GetName());
                        // Move the line layer to the point layer's index so it sits next to the
                        // CAD points.
                        MainActivity.map.MoveLayer(msz,msy);


                        MainActivity.map.AddLayer(cadpolygon);
                        int k = MainActivity.map.GetLayerIndex(cadpolygon.GetName());
                        SettingLayer((FeatureLayer)MainActivity.map.GetLayer(k),bjoblayer,road);//폴리곤 셋팅

                        int mst = MainActivity.map.GetLayerIndex(cadline.GetName());
                        int mstd = MainActivity.map.GetLayerIndex(cadpolygon.GetName());
                        // If the line layer is not found, the polygon is placed by the point layer
                        // instead.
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
                        if(mapName.contains("polyline")){
                            int numbr = MainActivity.map.GetLayerIndex(layer.GetName());
                            // For "abc_polyline", numbr2 is the index of "abc_point". If that
                            // layer is missing, -1 is passed to MoveLayer.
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
                            int numbr = MainActivity.map.GetLayerIndex(layer.GetName());
                            MainActivity.map.GetLayer(numbr).SetVisible(false);
                        }else{
                            String pclayer = layer.GetName();
                            String filename = pclayer.split("_")[0];
                            String filename2 = Constants.CODE_DIRECTORY + "/symbol/"+GetKOCodeName(filename)+".png";
                            File symbolfile = new File(filename2);
                            if(!symbolfile.exists()&&!layer.GetName().contains("CAD")&&(!road)) {
                                // This path is built but never used.
                                String notsybolpath = Constants.CODE_DIRECTORY + "/symbol/" + "없음" + ".png";//아무기능없는 설정값

                            }
                        }
                        // Looks the layer up by its file name without extension, so the lookup
                        // only succeeds when the layer name equals that stem.
                        int index10 = MainActivity.map.GetLayerIndex(fileName);
                        // At index 0 there is nothing above it, so no reordering is done.
                        if(index10 >0 ){
                            // 새 레이어를 같은 종류의 레이어 바로 아래까지 한 칸씩 올린다
                            for (int i = index10; i > 0; i--) {
                                int next = MainActivity.map.GetLayerIndex(fileName);
                                if(next > 0){
                                    if(mapName.contains("polyline")){
                                        if(MainActivity.map.GetLayer(next-1).GetName().contains("polyline")){
                                            break;
                                        }else{
                                            if(next > 0){
                                                // Only "point" layers that are not "Road" or
                                                // "Offset" are passed; any other neighbour leaves
                                                // the layer in place for the rest of the passes.
                                                if(MainActivity.map.GetLayer(next-1).GetName().contains("point")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Road")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Offset")){//point이 있으면
                                                    MainActivity.map.MoveLayer(next,next-1);
                                                }
                                            }
                                        }
                                    }else if(mapName.contains("polygon")) {
                                        if(next > 0){
                                            if(MainActivity.map.GetLayer(next-1).GetName().contains("polygon")){
                                                break;
                                            }
                                            if(MainActivity.map.GetLayer(next-1).GetName().contains("polyline")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Road")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Offset")){//polyline이 있으면
                                                MainActivity.map.MoveLayer(next,next-1);
                                            }else{
                                                if(MainActivity.map.GetLayer(next-1).GetName().contains("point")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Road")&&!MainActivity.map.GetLayer(next-1).GetName().contains("Offset")){//point이 있으면
                                                    MainActivity.map.MoveLayer(next,next-1);
                                                    // After moving above a point layer, a polyline
                                                    // directly above is also passed, so a polygon
                                                    // settles just under its line layer.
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
            return layer.GetName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Same as the three-argument form, but adds to viewmap instead of MainActivity.map.
     * Differences: no global DXF option is set, and road jobs use the opened job path instead of
     * ROAD_DIRECTORY.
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
            if(bjoblayer && !road){
                p.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
            }
            else{
                p.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
            }

            DataSource mapDS = (new DataSourceFactory()).CreateDataSource(p);
            Layer layer = mapDS.OpenDataSet(fileName).CreateLayer(null);

            viewmap.AddLayer(layer);

            // The layer is looked up again by name, so if a layer with the same name already
            // exists, the wrong layer may be the one styled.
            SettingLayer((FeatureLayer)viewmap.GetLayer(viewmap.GetLayerIndex(layer.GetName())),bjoblayer,road);
            if(layer.GetType() == Layer.LayerType.LTFeature) {
                if(bjoblayer) {
                    if(layer.GetName().contains("CAD")){
                        String addlayer = mapName.split("-point-CAD")[0]+"-polyline-CAD";//line
                        String font = mapName.split("-point-CAD")[0]+"-polygon-CAD";

                        Layer cadline = mapDS.OpenDataSet(addlayer).CreateLayer(p);
                        Layer cadpolygon = mapDS.OpenDataSet(font).CreateLayer(p);

                        viewmap.AddLayer(cadline);

                        SettingLayer((FeatureLayer)viewmap.GetLayer(viewmap.GetLayerIndex(cadline.GetName())),bjoblayer,road);//라인 셋팅

                        viewmap.MoveLayer(viewmap.GetLayerIndex(cadline.GetName()),viewmap.GetLayerIndex(layer.GetName()));


                        viewmap.AddLayer(cadpolygon);
                        SettingLayer((FeatureLayer)viewmap.GetLayer(viewmap.GetLayerIndex(cadpolygon.GetName())),bjoblayer,road);//폴리곤 셋팅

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
                            viewmap.MoveLayer(viewmap.GetLayerIndex(layer.GetName()),viewmap.GetLayerIndex(layer.GetName().split("_")[0]+"_point"));
                        }else if(mapName.contains("polygon")) {
                            if(viewmap.GetLayerIndex(layer.GetName().split("_")[0]+"_polyline")==-1){
                                viewmap.MoveLayer(viewmap.GetLayerIndex(layer.GetName()),viewmap.GetLayerIndex(layer.GetName().split("_")[0]+"_point"));
                            }else {
                                viewmap.MoveLayer(viewmap.GetLayerIndex(layer.GetName()), viewmap.GetLayerIndex(layer.GetName().split("_")[0] + "_polyline"));
                            }
                        }else if(mapName.contains("deleted")) {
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
            return "";
        }
    }
    /**
     * Not used in this file.
     */
    public static ArrayList<String> list_DeleteCodeName;

    /**
     * Styles flayer according to its geometry type; unknown geometry is styled like a polygon.
     * Other types get no styling.
     */
    public static void SettingLayer(FeatureLayer flayer,boolean bjoblayer,boolean road){

        if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
            ReadSettingpoint(flayer,bjoblayer);

            // A point layer also gets job-wide settings when "all.set" exists in the opened job's
            // folder. Errors from that step are ignored.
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

            ReadSettingpolygon(flayer,bjoblayer);
        }
    }
    /**
     * Returns the label field: for "-point-CAD" layers, "Text" or "TEXT" if present (the last
     * match wins), otherwise field 0. On any error, including a layer with no fields, it returns
     * "Pointname".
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
                // The equals(null) check is never true; only the == null test matters.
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
     * True when a symbol image exists for the code before "_point" and that code's name does not
     * contain "없음", the placeholder name used for layers with no symbol.
     */
    public static boolean Symbolcheck(String cilename){
        String[] sybolcheck = cilename.split("_point");
        String symbolfile = sybolcheck[0];
        File symbolcheckfile = new File(Constants.CODE_DIRECTORY+ "/symbol/" + FunctionClass.GetKOCodeName(symbolfile) + ".png");
        if(symbolcheckfile.exists()&&!FunctionClass.GetKOCodeName(symbolfile).contains("없음")){
            return true;
        }else{
            return false;
        }
    }
}
