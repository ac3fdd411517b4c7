package kr.co.belteza.SmartTopoRTK.Common;

import android.os.Environment;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;

public class FunctionClass {

    /**
     * Copies the shapefile triple (.shp, .shx, .dbf) for every listed file from the road directory
     * into the job's Road folder. It then copies the station info and .ips files once for each
     * distinct road name.
     */
    public static void getRoadFileCopy(ArrayList<String> rdName, String jobName){
        ArrayList<String> findRNameList = new ArrayList<String>();
        String srcPath = Constants.ROAD_DIRECTORY + "/";
        String destPath = Constants.JOB_DIRECTORY + "/" + jobName + "/Road/";

        // roadName is declared outside the loop, so an entry without "_Road_" reuses the road name
        // of the previous entry. If no entry has matched yet, it stays "".
        String roadName = "";
        for(int i = 0; i < rdName.size(); i++){
            try {
                // For example, "Seoul_Road_point.shp" gives roadName "Seoul".
                if(rdName.get(i).contains("_Road_")) roadName = rdName.get(i).split("_Road")[0];

                // split takes a regex, so the "." matches any character. "Seoul_Road_point.shp"
                // gives "Seoul_Road_point" as the base name for all three extensions.
                String[] split = rdName.get(i).split(".shp");

                String src = srcPath + split[0] + ".shp";
                String dest = destPath + split[0] + ".shp";
                // A failed copy throws into the catch below. The remaining copies for that entry
                // are skipped and its road name is not recorded, but later entries still run.
                copyFile(new File(src), dest);

                src = srcPath + split[0] + ".shx";
                dest = destPath + split[0] + ".shx";
                copyFile(new File(src), dest);

                src = srcPath + split[0] + ".dbf";
                dest = destPath + split[0] + ".dbf";
                copyFile(new File(src), dest);

                // Linear duplicate check. Each road name is recorded once, so its shared files are
                // copied once even when several layers of that road are listed.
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

        // One try covers the whole loop, so a failure for one road name stops the shared-file
        // copies for every name after it.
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
     * Recursively deletes the contents of path and then path itself. A path that is missing, not a
     * directory, or already empty is left untouched, because the deletes only run when listFiles
     * returns entries.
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
                // After the recursive call has emptied a subdirectory, this delete removes it. For
                // a plain file, it repeats a delete that has already happened.
                tempFile[i].delete();
            }
            file.delete();
        }
    }

    /**
     * Maps a feature code name to its display name. In a Korean locale, the text after the first
     * "_" is returned, for example "AE141_가로등" gives "가로등". A name with no "_" is returned
     * unchanged.
     */
    public static String GetENCodeName(String name){
        String retStr = "";
        // outside a Korean locale the code names are translated to English
        if(!Locale.getDefault().toString().contains(Locale.KOREAN.toString())) {
            // The checks use contains, and the first match wins. A new code that contains an
            // existing one as a substring must be placed above it.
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
            String[] split = name.split("_");
            if(split.length > 1)
                retStr = split[1];
            else retStr = name;
        }

        return retStr;
    }

    /**
     * Reverse of GetENCodeName, turning an English display name back into the Korean name. Both
     * locale branches use the same table. A name that matches nothing is returned unchanged.
     */
    public static String GetKOCodeName(String name){
        String retStr = name;
        if(!Locale.getDefault().toString().contains(Locale.KOREAN.toString())) {
            // contains is case-sensitive, so "Manhole(Water Works)" and "ManHole(Water Works)" map
            // to different names. The spellings here must match the strings in GetENCodeName
            // exactly, or the round trip fails.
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
     * Reads the road type from field index 8 of the first feature in the "<name>_Road_point"
     * layer. It returns -1 when the shapefile is missing, the layer is not loaded in
     * MainActivity.map, there is no feature, or the value is not an integer.
     */
    public static int getRoadType(String name){
        // The file check comes before any map access, so a road with no point shapefile never
        // touches the map layers.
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
                // Only the feature returned by the first MoveNext after MoveFirst is used; every
                // other feature is ignored.
                Feature pFea = cursor.MoveNext();
                if (pFea!=null)	{
                    cursor.MoveNext();
                    findFeature = pFea;
                }
            }

            if(findFeature != null){
                try{
                    // Field 8 must hold the type as decimal text, for example "2" gives 2. Any
                    // other value is caught and gives -1.
                    String roadType = findFeature.GetFieldValue(8).GetAsString();
                    return Integer.valueOf(roadType);
                }catch(Exception e){return -1;}
            }else
                return -1;
        }catch(Exception e){return -1;}
    }

    /**
     * Returns false only when license.xml is present in the licensing data directory under
     * external storage; a missing file or any exception while checking leaves the result true.
     */
    public static boolean CheckLicenseFile(){
        boolean newCheck = true;
        try{
            boolean noLicenseDir = !new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.welvavex.geospatial.licensing").exists();

            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.welvavex.geospatial.licensing/license.xml";
            // If the file exists, its parent directory exists too, so noLicenseDir is false here
            // and the method returns false.
            if(new File(filePath).exists()) newCheck = noLicenseDir;
        }catch(Exception e){}

        return newCheck;
    }

    public static void ShowNowMap(){
    }
}
