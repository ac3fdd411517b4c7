/*
 * Saves app settings as plain-text files and loads them back; each marker line such as //ntrip//
 * is followed by one value line. readCommonSettings reads the common settings file in the exact
 * order writeCommonSettings writes its markers and passes each value to the shared
 * Constants.CurrentSettings object. If it hits any exception other than an I/O error, it deletes
 * the file, writes the values of a new Settings to it and reads it again. ReadSettings and
 * WriteSettings handle a per-path file of layer, calibration, map-offset and survey values. That
 * reader matches markers in any order and returns a newly built Settings.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;
import kr.co.belteza.SmartTopoRTK.SettingValue.Ntrip;

/**
 * Each method creates its own stream in br or bw and closes it in a finally block, so no file
 * stays open between calls.
 */
public class SettingsController {
    /**
     * Reader for the file being parsed. readCommonSettings sets it back to null after closing it,
     * while ReadSettings leaves the closed reader in the field.
     */
    private BufferedReader br;
    /**
     * Writer used by both write methods; it is closed in each finally block but never reset to
     * null.
     */
    private BufferedWriter bw;

    //마지막에 열었던 작업파일에 대한 내용
    private final String LAST_JOB = "//lastJob//";
    //블루투스 장치 연동에 대한 정보
    private final String DEVICE = "//device//";
    //엔트립 설정 정보
    private final String NTRIP = "//ntrip//";
    //좌표계 설정
    private final String COORD_SYSTEM = "//coordSystem//";
    //수평정확도설정, 연속 관측 나누어주는 횟수
    private final String ACCURACY = "//accuracy//";
    //안테나 높이 설정
    private final String ANTENNA_HEIGHT = "//antennaHeight//";
    //보정값 설정 시 최근 캘리브레이션 파일명 저장
    private final String RECENT_CALIBRATION = "//recentcalibration//";
    //QR 사용 여부
    private final String QR_USE = "//QR_USE//";
    //측량 방식
    private final String MEASURE_STYLE = "//measurestyle//";
    //저장 방식
    private final String SAVE_STYLE = "//savestyle//";
    //평균시간##사용 여부
    private final String TIME = "//time//";
    //거리##사용 여부
    private final String DISTANCE = "//distance//";
    //CODE 이름
    private final String LAST_CODE_NAME = "//lastCodeName//";
    //STA1값
    private final String LAST_STA1_VALUE = "//lastSTA1value//";
    //STA2값
    private final String LAST_STA2_VALUE = "//lastSTA2value//";
    //폭 값
    private final String LAST_WIDTH_VALUE = "//lastWidthvalue//";
    //네이버 지도 옵셋 설정
    private final String NAVER_MAP_OFFSET = "//NaverMapOffset//";
    //레이어 리스트
    private final String LAYER = "//layer//";
    //캘리브레이션 정보
    private final String CALIBRATION = "//calibration//";
    /**
     * Marker for the calibration name line of the per-path file, written just before the
     * CALIBRATION data line.
     */
    private final String CALIBRATION_NAME = "//calibrationname//";
    //어떤 레이어에 어떤 좌표보정값을 적용했는지 설정을 저장하기위한
    private final String MAP_OFFSET = "//mapoffset//";
    //선택한 포인트 이름
    private final String LAST_POINT = "//point//";
    //복제된 작업 리스트
    private final String COPIED_DATA = "//copiedData//";
    //배경 지도 리스트
    private final String BG_MAP = "//bgMap//";
    //네이버 지도 사용할 지
    private final String NAVER_MAP = "//naverMap//";
    //네이버 지도 타입
    private final String NAVER_MAP_STYLE = "//naverMapStyle//";
    //이전에 선택한 레이어
    private final String BEFORE_LAYER = "//BeforeLayer//";
    /**
     * Marker for the layer chosen before BEFORE_LAYER; both are written and read back as raw
     * strings.
     */
    private final String BEFORE_BEFORE_LAYER = "//BeforeBeforeLayer//";
    //Target#N , 지주점고 , 기계설치점고 , 안테나간 점고
    private final String TOTAL_TARGET = "//Target//";
    //머신설정 기계 높이
    private final String MACHINE_HEIGHT = "//MachineHeight//";
    //머신설정 최근작업이름
    private final String MACHIONE_LASTJOB = "//MACHINE_JOB//";
    //지오이드 모델 설정
    private final String GEOIDMODEL = "//GEOIDMODEL//";
    //포인트 옵셋 설정
    private final String POINTOFFSET_USE = "//POINTOFFSET_USE//";
    //포인트 옵셋 설정
    private final String POINTOFFSET_X = "//POINTOFFSET_X//";
    //포인트 옵셋 설정
    private final String POINTOFFSET_Y = "//POINTOFFSET_Y//";
    //나침반 사용 옵션
    private final String UseCompass = "//USECOMPASS//";
    //포인트 옵셋 각도
    private final String POINTOFFSETAngle = "//POINTANGLE//";
    //옵셋중심 정보 가져오기
    private final String POINTCenterInfo = "//POINTINFO//";
    //포인트 옵셋 각도 사용
    private final String POINTOFFSETAngle_USE = "//POINTANGLE_USE//";
    //시공 정확도점검
    private final String CHECKALLOWEDDEVIATION = "//CHECKALLOWEDDEVIATION//";
    //Tilte 사용
    private final String TILTESURVEY = "//TILTE_USE//";
    //e_bubble사용
    private final String EBUBBLE = "//EBUBBLE_USE//";
    //ntrip 리스트
    private final String NTRIPLIST = "//NTRIP_LIST//";
    //정확도 점검
    private final String CHECKACC = "//CHECKACC_USE//";


    public SettingsController() {
    }

    /**
     * Reads the file by position. Only LAST_JOB is compared against the current line; every later
     * block reads the next line and expects its own marker there. If a marker does not match, its
     * value line is not consumed, and the following block compares that value with its own marker.
     * Lines must therefore keep the order writeCommonSettings uses. Blocks after
     * RECENT_CALIBRATION check for end of file, so shorter files still load, and most of them
     * apply a default when the file has already ended.
     */
    public void readCommonSettings() {
        // The directory is created first so that createNewFile below has a parent to create the
        // file in.
        File settingsDir = new File(Constants.SETTINGS_DIRECTORY);
        if (!settingsDir.exists()) {
            settingsDir.mkdirs();
        }

        File settingsFile = new File(Constants.COMMON_SETTINGS_FILE);
        // A missing file is created empty and nothing is parsed, whether creation succeeds or not,
        // because parsing happens only in the else branch. The shared settings keep their current
        // values.
        if (!settingsFile.exists()) {
            boolean b = false;
            try {
                b = settingsFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (b) {
                return;
            }
        } else {
            try {
                // This is the same path writeCommonSettings writes to, which the recovery path in
                // the catch below depends on.
                br = new BufferedReader(new FileReader(Constants.COMMON_SETTINGS_FILE));
                String  s = br.readLine();
                while (s != null) {


                    // On the first pass s holds the file's first line. If it is not LAST_JOB, the
                    // job name is skipped and parsing goes on with the next line as if it were the
                    // DEVICE marker.
                    if (s.equals(LAST_JOB)) {
                        s = br.readLine();
                        // An empty job name leaves the opened job unchanged.
                        if (!"".equals(s)) {
                            Constants.CurrentSettings.setOpenedJob(s, false);
                        }
                    }

                    
                    // The DEVICE value is "a@b" pairs joined by ";". Each pair becomes "a\nb", the
                    // form writeCommonSettings splits back on the newline. Example: "AA@11;BB@22"
                    // gives two entries.
                    if (br.readLine().equals(DEVICE)) {
                        s = br.readLine();
                        if (!"".equals(s)) {
                            String[] str = s.split(";");
                            ArrayList<String> devices = new ArrayList<String>();
                            for (String data : str) {
                                String[] str2 = data.split("@");
                                // A pair that splits into more or fewer than two parts, such as
                                // "a@b@c" or a bare name, is dropped.
                                if (str2.length == 2) {
                                    devices.add(str2[0] + "\n" + str2[1]);
                                }
                            }
                            Constants.CurrentSettings.setBluetoothDevices(devices, false);
                        }
                    }

                    // The NTRIP value is address, id, password, port and mountpoint, plus the
                    // format in six-field lines, separated by commas. An empty line, written when
                    // the address is empty, splits into one field and leaves the current NTRIP
                    // info untouched.
                    if (br.readLine().equals(NTRIP)) {
                        String[] str = br.readLine().split(",");
                        if (str.length == 5) {
                            String address = str[0];
                            String id = str[1];
                            String password = str[2];
                            String port = str[3];
                            String mountpoint = str[4];
                            // A five-field line has no format field, so the mountpoint string is
                            // also passed as the format.
                            String format = str[4];
                            Ntrip ntrip = new Ntrip(address, id, password, port, mountpoint, format);
                            Constants.CurrentSettings.setNtripInfo(ntrip, false);
                        }else if (str.length == 6) {
                            String address = str[0];
                            String id = str[1];
                            String password = str[2];
                            String port = str[3];
                            String mountpoint = str[4];
                            String format = str[5];
                            Ntrip ntrip = new Ntrip(address, id, password, port, mountpoint, format);
                            Constants.CurrentSettings.setNtripInfo(ntrip, false);
                        }
                    }

                    // ACCURACY holds "h##use,v##use,observations,calibrationObservations" and, in
                    // five-field lines, ",pdop##use". A four-field line has no PDOP part, so PDOP
                    // is set to 3.0 with its use flag off.
                    if (br.readLine().equals(ACCURACY)) {
                        String[] str = br.readLine().split(",");
                        if (str.length == 4) {
                            // A horizontal or vertical value without a "##" flag is treated as
                            // enabled: "0.02" becomes "0.02##true", while "0.02##false" keeps the
                            // check off.
                            if(!str[0].contains("##"))
                                str[0] += "##true";
                            if(!str[1].contains("##"))
                                str[1] += "##true";
                            double horizontalacc = Double.parseDouble(str[0].split("##")[0]);
                            Boolean horizontalaccuse = Boolean.parseBoolean(str[0].split("##")[1]);
                            Constants.CurrentSettings.setHorizontalAccuracy(horizontalacc, false);
                            Constants.CurrentSettings.setHorizontalAccuracyUse(horizontalaccuse, false);

                            double verticalacc = Double.parseDouble(str[1].split("##")[0]);
                            Boolean verticalaccuse = Boolean.parseBoolean(str[1].split("##")[1]);
                            Constants.CurrentSettings.setVerticalAccuracy(verticalacc, false);
                            Constants.CurrentSettings.setVerticalAccuracyUse(verticalaccuse, false);

                            // A non-numeric count throws NumberFormatException, which reaches the
                            // outer catch and rebuilds the whole file.
                            int observationCount = Integer.parseInt(str[2]);
                            Constants.CurrentSettings.setObservationCount(observationCount, false);
                            int Calibrationobservation = Integer.parseInt(str[3]);

                            Constants.CurrentSettings.setCalibrationObservationCount(Calibrationobservation,false);

                            Constants.CurrentSettings.setPDOP(3.0,false);
                            Constants.CurrentSettings.setPDOPUse(false,false);
                        }
                        else if (str.length == 5) {
                            if(!str[0].contains("##"))
                                str[0] += "##true";
                            if(!str[1].contains("##"))
                                str[1] += "##true";
                            double horizontalacc = Double.parseDouble(str[0].split("##")[0]);
                            Boolean horizontalaccuse = Boolean.parseBoolean(str[0].split("##")[1]);
                            Constants.CurrentSettings.setHorizontalAccuracy(horizontalacc, false);
                            Constants.CurrentSettings.setHorizontalAccuracyUse(horizontalaccuse, false);

                            double verticalacc = Double.parseDouble(str[1].split("##")[0]);
                            Boolean verticalaccuse = Boolean.parseBoolean(str[1].split("##")[1]);
                            Constants.CurrentSettings.setVerticalAccuracy(verticalacc, false);
                            Constants.CurrentSettings.setVerticalAccuracyUse(verticalaccuse, false);

                            int observationCount = Integer.parseInt(str[2]);
                            Constants.CurrentSettings.setObservationCount(observationCount, false);
                            int Calibrationobservation = Integer.parseInt(str[3]);

                            Constants.CurrentSettings.setCalibrationObservationCount(Calibrationobservation,false);

                            double pdop = Double.parseDouble(str[4].split("##")[0]);
                            Boolean pdopuse = Boolean.parseBoolean(str[4].split("##")[1]);
                            Constants.CurrentSettings.setPDOP(pdop,false);
                            Constants.CurrentSettings.setPDOPUse(pdopuse,false);
                        }
                    }

                    // A non-numeric or missing antenna height becomes 0.0 and does not fail the
                    // read.
                    if (br.readLine().equals(ANTENNA_HEIGHT)) {
                        s = br.readLine();
                        double val = 0.0;
                        try {
                            val = Double.parseDouble(s);
                        } catch (Exception e2) { }
                        Constants.CurrentSettings.setAntennaHeight(val, false);

                    }

                    // The recent calibration name is stored exactly as read, including an empty
                    // string.
                    if (br.readLine().equals(RECENT_CALIBRATION)) {
                        s = br.readLine();
                        Constants.CurrentSettings.setRecentCalibrationName(s,false);
                    }



                    // When the file ends right after the RECENT_CALIBRATION value, the remaining
                    // common values get defaults. These include a NAVER_MAP_OFFSET of (-256, 0)
                    // with G offsets (1, -21) marked as updated. saveToFile(true) is then called,
                    // and continue ends the loop because s is null.
                    s = br.readLine();
                    if (s == null) {
                        Constants.CurrentSettings.setMeasureStyle(0,false);
                        Constants.CurrentSettings.setSaveStyle(0,false);
                        Constants.CurrentSettings.setTime(0,false);
                        Constants.CurrentSettings.setTimeUse(false,false);
                        Constants.CurrentSettings.setDistance(0.0,false);
                        Constants.CurrentSettings.setDistanceUse(false,false);
                        Constants.CurrentSettings.setNaverMapOffset(new MapOffset("NaverMap",-256.0,0.0,1.0,-21.0),true,false);
                        Constants.CurrentSettings.setTotalTarget("N",false);
                        Constants.CurrentSettings.setNonTargetV(0,false);
                        Constants.CurrentSettings.setTargetV(0,false);
                        Constants.CurrentSettings.saveToFile(true);
                        continue;
                    }

                    // If the value cannot be parsed, including when it is missing, the measure
                    // style falls back to 0.
                    if (s.equals(MEASURE_STYLE)) {
                        s = br.readLine();
                        try {
                            int val = Integer.parseInt(s);
                            Constants.CurrentSettings.setMeasureStyle(val,false);
                        }catch (Exception e){
                            Constants.CurrentSettings.setMeasureStyle(0,false);
                        }
                    }


                    // The save style has the same fallback: text that is not an integer becomes 0.
                    if (br.readLine().equals(SAVE_STYLE)) {
                        s = br.readLine();
                        try {
                            int val = Integer.parseInt(s);
                            Constants.CurrentSettings.setSaveStyle(val,false);
                        }catch (Exception e){
                            Constants.CurrentSettings.setSaveStyle(0,false);
                        }
                    }

                    // TIME is "value##flag". When parsing fails, the time becomes 0 but the use
                    // flag keeps its previous value.
                    if (br.readLine().equals(TIME)) {
                        s = br.readLine();
                        try {
                            int val = Integer.parseInt(s.split("##")[0]);
                            Boolean time =  Boolean.parseBoolean(s.split("##")[1]);
                            Constants.CurrentSettings.setTime(val,false);
                            Constants.CurrentSettings.setTimeUse(time,false);
                        }catch (Exception e){
                            Constants.CurrentSettings.setTime(0,false);
                        }
                    }

                    // DISTANCE follows the TIME layout with a double. writeCommonSettings writes
                    // it with six decimals, for example "1.500000##true".
                    if (br.readLine().equals(DISTANCE)) {
                        s = br.readLine();
                        try {
                            double val = Double.parseDouble(s.split("##")[0]);
                            Boolean distuse = Boolean.parseBoolean(s.split("##")[1]);
                            Constants.CurrentSettings.setDistance(val,false);
                            Constants.CurrentSettings.setDistanceUse(distuse,false);
                        }catch (Exception e){
                            Constants.CurrentSettings.setDistance(0.0,false);
                        }
                    }



                    // NAVER_MAP_OFFSET is "layer##bX##bY##gX##gY##updated##". The trailing
                    // separator adds no element because split drops trailing empty strings. A line
                    // with fewer than five fields, or any field that does not parse, throws inside
                    // this try and resets the offset to the default.
                    if (br.readLine().equals(NAVER_MAP_OFFSET)) {
                        s = br.readLine();

                        try {
                            String layername = s.split("##")[0];
                            double offsetx = 0;
                            if (s.split("##")[1] == null) {
                                offsetx = 0;
                            } else {
                                offsetx = Double.parseDouble(s.split("##")[1]);
                            }

                            double offsety = 0;
                            if (s.split("##")[2] == null) {
                                offsety = 0;
                            } else {
                                offsety = Double.parseDouble(s.split("##")[2]);
                            }
                            double offset_g_x = 0;
                            if (s.split("##")[3] == null) {
                                offset_g_x = 0;
                            } else {
                                offset_g_x = Double.parseDouble(s.split("##")[3]);
                            }

                            double offset_g_y = 0;
                            if (s.split("##")[4] == null) {
                                offset_g_y = 0;
                            } else {
                                offset_g_y = Double.parseDouble(s.split("##")[4]);
                            }
                            Boolean update = false;
                            // If the sixth field is missing, update stays false and the offset
                            // goes through the basis conversion below.
                            try{ update = Boolean.parseBoolean(s.split("##")[5]); }catch (Exception e){}

                            // 이전 기준(-71, -246)의 옵셋을 새 기준(-256, 0)으로 변환
                            if(!update){
                                // The exact old basis and the exact new basis are handled as their
                                // own cases. Every branch ends with update true, and that flag is
                                // passed on to setNaverMapOffset.
                                if(offsetx == -71.0 && offsety == -246.0){
                                    offsetx = -256.0;
                                    offsety = 0.0;
                                    update = true;
                                }
                                else if(offsetx == -256.0 && offsety == 0.0){
                                    update = true;
                                }
                                else {
                                    // Keeps the offset's distance from the basis: x' = -256 + (x +
                                    // 71) and y' = y + 246. Example: (-60, -240) becomes (-245,
                                    // 6). Applied to (-71, -246), the same formula gives (-256,
                                    // 0).
                                    double offset1 = -71.0;
                                    offsetx = -256.0 + (offsetx - offset1);
                                    offsety = 0.0 + (offsety + 246.0);

                                    update = true;
                                }

                            }
                            Constants.CurrentSettings.setNaverMapOffset(new MapOffset(layername,offsetx,offsety,offset_g_x,offset_g_y),update,false);


                        }catch (Exception e){
                            Log.i("SETTING", "FAIL1",e);
                            // Any failure above replaces the offset with the same default used for
                            // files that end early.
                            Constants.CurrentSettings.setNaverMapOffset(new MapOffset("NaverMap",-256.0,0.0,1.0,-21.0),true,false);
                        }
                    }

                    // Reads the marker after NAVER_MAP_OFFSET. From here on, each block checks for
                    // end of file before matching.
                    s = br.readLine();

                    if (s != null) {

                            // In the common file, TOTAL_TARGET has four "##" fields: target,
                            // targetV, nonTargetV and total antenna height, for example
                            // "N##0##0##0.0". A missing or non-numeric part fails the whole read
                            // and triggers the rebuild.
                            if (s.equals(TOTAL_TARGET)) {
                                s = br.readLine();
                                if (!"".equals(s)) {
                                    Constants.CurrentSettings.setTotalTarget(s.split("##")[0],false);
                                    Constants.CurrentSettings.setTargetV(Integer.parseInt(s.split("##")[1]),false);
                                    Constants.CurrentSettings.setNonTargetV(Integer.parseInt(s.split("##")[2]),false);
                                    Constants.CurrentSettings.setTotalAntHeight(Double.parseDouble(s.split("##")[3]),false);
                                }
                            }
                        // Reads the next marker ahead of time so the next block can test it for
                        // null.
                        s = br.readLine();

                    } else {
                        // At end of file the target values get defaults and saveToFile(true) is
                        // called, as in the earlier early-end case.
                        Constants.CurrentSettings.setTotalTarget("N",false);
                        Constants.CurrentSettings.setNonTargetV(0,false);
                        Constants.CurrentSettings.setTargetV(0,false);
                        Constants.CurrentSettings.setTotalAntHeight(0.0,false);
                        Constants.CurrentSettings.saveToFile(true);
                    }

                    if (s != null) {

                        // There is no else branch here, so a file that has ended leaves the
                        // machine job unchanged.
                        if (s.equals(MACHIONE_LASTJOB)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Constants.CurrentSettings.SetMechineJob(s, false);
                            }
                        }
                        s = br.readLine();
                    }
                    if (s != null ) {

                        if (s.equals(MACHINE_HEIGHT)) {
                            s = br.readLine();
                                if (!"".equals(s)) {
                                // Only the part before "##" is parsed, so both a plain number and
                                // "h##..." work.
                                Constants.CurrentSettings.setMachineHeight(Double.parseDouble(s.split("##")[0]),false);
                            }
                        }
                        s = br.readLine();

                    } else {
                        // A missing machine height defaults to 0.0.
                        Constants.CurrentSettings.setMachineHeight(0.0,false);
                    }

                    if (s != null) {

                        // As with the machine job, the geoid model keeps its current value when
                        // the file has ended.
                        if (s.equals(GEOIDMODEL)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Constants.CurrentSettings.setGeoidmodel(s, false);
                            }
                        }
                        s = br.readLine();
                    }



                    if (s != null ) {
                        // Point offset use, X and Y are stored as strings. If the file has ended,
                        // they default to "", "0.0" and "0.0".
                        if (s.equals(POINTOFFSET_USE)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Constants.CurrentSettings.setmPointOffset_Use(s, false);
                            }
                        }
                        s = br.readLine();

                    } else {

                        Constants.CurrentSettings.setmPointOffset_Use("",false);
                    }


                    if (s != null ) {
                        if (s.equals(POINTOFFSET_X)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Constants.CurrentSettings.setmPointOffset_X(s, false);
                            }
                        }
                        s = br.readLine();

                    } else {

                        Constants.CurrentSettings.setmPointOffset_X("0.0",false);
                    }


                    if (s != null ) {
                        if (s.equals(POINTOFFSET_Y)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Constants.CurrentSettings.setmPointOffset_Y(s, false);
                            }
                        }
                        s = br.readLine();

                    } else {

                        Constants.CurrentSettings.setmPointOffset_Y("0.0",false);
                    }


                    if (s != null) {
                        // Only the exact texts "true" and "TRUE" turn the compass on, so "True"
                        // reads as false. An empty value leaves the setting unchanged, and a file
                        // that has ended turns it on.
                        if (s.equals(UseCompass)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                boolean check = false;
                                if (s.equals("true") || s.equals("TRUE")) {
                                    check = true;
                                }
                                Constants.CurrentSettings.setUseCompass(check, false);
                            }
                        }
                        s = br.readLine();

                    } else {

                        Constants.CurrentSettings.setUseCompass(true,false);
                    }

                    if (s != null) {
                        // An empty value or a file that has ended sets the allowed-deviation check
                        // to "n".
                        if (s.equals(CHECKALLOWEDDEVIATION)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Constants.CurrentSettings.setmCheckAllowedDeviation(s, false);
                            }else{
                                Constants.CurrentSettings.setmCheckAllowedDeviation("n", false);
                            }
                        }
                        s = br.readLine();
                    }else {

                        Constants.CurrentSettings.setmCheckAllowedDeviation("n",false);
                    }


                    if (s != null) {
                        // Boolean.parseBoolean accepts "true" in any letter case. An empty value
                        // or a file that has ended turns tilt off.
                        if (s.equals(TILTESURVEY)) {
                            s = br.readLine();
                            if (!"".equals(s)) {

                                Boolean check = false;
                                check = Boolean.parseBoolean(s);

                                Constants.CurrentSettings.setTiltUse(check, false);
                            }else{
                                Constants.CurrentSettings.setTiltUse(false, false);
                            }
                        }
                        s = br.readLine();
                    }else {

                        Constants.CurrentSettings.setTiltUse(false,false);
                    }

                    if (s != null) {
                        // E-bubble follows the tilt rule: parseBoolean for a value, false when the
                        // value is empty or the file has ended.
                        if (s.equals(EBUBBLE)) {
                            s = br.readLine();
                            if (!"".equals(s)) {

                                Boolean check = false;
                                check = Boolean.parseBoolean(s);

                                Constants.CurrentSettings.setE_bubbleUse(check, false);
                            }else{
                                Constants.CurrentSettings.setE_bubbleUse(false, false);
                            }
                        }
                        // Reads ahead the line that should be the NTRIPLIST marker, which is
                        // checked just below.
                        s = br.readLine();
                    }else {

                        Constants.CurrentSettings.setE_bubbleUse(false,false);
                    }

                    // If the file ended at the previous entry, s is null and the NTRIP list is
                    // skipped.
                    if (s != null && s.equals(NTRIPLIST)) {
                        // Collects entries up to the blank line that writeCommonSettings writes
                        // after the list. An empty list is only that blank line, so the loop exits
                        // at once and an empty list is stored.
                        ArrayList<Ntrip>  ntrips = new ArrayList<Ntrip>();
                        s = br.readLine();
                        while (true) {
                            if (s.equals("") || s.equals(null)) break;

                            String[] str = s.split(",");

                            if(!s.equals("") && !s.equals(null)){
                                // Each list entry has the same 5- or 6-field layout as the single
                                // NTRIP entry. writeCommonSettings writes list entries with six
                                // fields, including the format.
                                if (str.length == 5) {
                                    String address = str[0];
                                    String id = str[1];
                                    String password = str[2];
                                    String port = str[3];
                                    String mountpoint = str[4];
                                    String format = str[4];
                                    ntrips.add(new Ntrip(address, id, password, port, mountpoint, format));
                                }else if (str.length == 6) {
                                    String address = str[0];
                                    String id = str[1];
                                    String password = str[2];
                                    String port = str[3];
                                    String mountpoint = str[4];
                                    String format = str[5];
                                    ntrips.add(new Ntrip(address, id, password, port, mountpoint, format));
                                }
                            }
                            // Moves to the next entry line. A line with other than five or six
                            // fields is skipped.
                            s = br.readLine();

                        }

                            // The read list replaces the stored one even when it is empty.
                            Constants.CurrentSettings.setNtripInfolist(ntrips,false);


                    }

                    // After the list, s holds the blank terminator, so this read reaches the
                    // CHECKACC marker. If the file has already ended, s stays null and the
                    // accuracy check is turned off.
                    s = br.readLine();
                    if (s != null) {
                        // An empty value turns accuracy checking off. writeCommonSettings writes
                        // this value from getCheck_AccUse.
                        if (s.equals(CHECKACC)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Boolean check = false;
                                check = Boolean.parseBoolean(s);
                                Constants.CurrentSettings.setCheck_Acc(check, false);
                            }
                            else{
                                Constants.CurrentSettings.setCheck_Acc(false, false);
                            }
                        }
                        s = br.readLine();
                    }
                    else {

                        Constants.CurrentSettings.setCheck_Acc(false, false);
                    }

                    // The readLine() just above already consumed the line after CHECKACC's value,
                    // which in the layout writeCommonSettings produces is the QR_USE marker.
                    if (s != null) {
                        // QR use follows the same rule as the other flags: parseBoolean for a
                        // value, false when the value is empty or the file has ended.
                        if (s.equals(QR_USE)) {
                            s = br.readLine();
                            if (!"".equals(s)) {
                                Boolean check = false;
                                check = Boolean.parseBoolean(s);
                                Constants.CurrentSettings.setQRUse(check, false);
                                }
                            else{
                                Constants.CurrentSettings.setQRUse(false, false);
                            }
                        }
                        // Any line after the QR value starts a new pass through the whole
                        // sequence. For a file from writeCommonSettings this read returns null and
                        // the loop ends.
                        s = br.readLine();
                    }
                    else {

                       Constants.CurrentSettings.setQRUse(false, false);
                    }


                }


            } catch (FileNotFoundException e) {
                // A missing file or a read error is only logged. Values already applied stay in
                // place and the file is not rebuilt.
                Log.i("SETTING", "FAIL2",e);
                e.printStackTrace();
            } catch (IOException e) {
                Log.i("SETTING", "FAIL3",e);
                e.printStackTrace();
            } catch (Exception e) {
                // Any other exception, such as a NumberFormatException or an index error from a
                // malformed value, lands here. The file is deleted, recreated and filled with the
                // values of a new Settings, and then parsed again.
                Log.i("SETTING", "FAIL4",e);
                try {
                    settingsFile.delete();
                    boolean b = settingsFile.createNewFile();
                    if (b) {
                        Settings defaultValue = new Settings();
                        writeCommonSettings(defaultValue);
                        // The recursive call assigns its own reader to br and closes it and sets
                        // it to null in its own finally block, so the finally block here finds br
                        // null.
                        readCommonSettings();
                        return;
                    }
                } catch (IOException err) {
                    err.printStackTrace();
                    Log.i("SETTING", "FAIL",e);
                }
            } finally {

                // Closing br and setting it to null lets the next call start with an empty field.
                if (br != null) {
                    try {
                        br.close();
                        br = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Builds a new Settings from the file at path. Each pass reads one line, and a matched marker
     * takes the next line as its value. The remaining checks in that pass then compare the value
     * line against the other markers before the read at the bottom. Markers may therefore come in
     * any order, and markers with no branch, such as TOTAL_TARGET or MACHINE_HEIGHT, are passed
     * over together with their values. A missing file or an I/O error is logged, and the Settings
     * built so far is returned.
     */
    public Settings ReadSettings(String path) {
        Settings settings = new Settings();
        try {
            br = new BufferedReader(new FileReader(path));
            String s = br.readLine();
            while (s != null) {

                // LAYER is a comma-joined list that WriteSettings orders as point layers, then
                // polyline layers, then the rest. An empty line leaves the layers of the new
                // Settings as constructed.
                if (s.equals(LAYER)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        String[] str = s.split(",");
                        ArrayList<String> layers = new ArrayList<String>();
                        for (String layer : str) {
                            layers.add(layer);
                        }
                        settings.setLayers(layers, false);
                    }
                }


                // An empty name line, written when the name is empty, is skipped.
                if (s.equals(CALIBRATION_NAME)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setCalibrationName(s, false);
                    }
                }
                // CALIBRATION needs exactly twelve comma-separated fields, passed as strings in
                // the order WriteSettings writes them. The empty line written for a null
                // calibration splits into one field and is ignored.
                if (s.equals(CALIBRATION)) {
                    s = br.readLine();
                    String[] str = s.split(",");
                    if (str.length == 12) {
                        String a = str[0];
                        String scalesin = str[1];
                        String deltaN = str[2];
                        String deltaE = str[3];
                        String initialN = str[4];
                        String initialE = str[5];
                        String dN = str[6];
                        String dE = str[7];
                        String dH = str[8];
                        String originalN = str[9];
                        String originalE = str[10];
                        String isConvert = str[11];

                        CalibrationInfo calibration = new CalibrationInfo(a, scalesin, deltaN, deltaE, initialN, initialE, dN, dE, dH, originalN, originalE, isConvert);
                        settings.setCalibrationInfo(calibration, false);
                    }
                }
                // MAP_OFFSET is a count line followed by that many "layer,x,y" lines. Example:
                // "2", then "A,1.000000,2.000000" and "B,0.000000,0.000000", gives two offsets.
                // With no offsets WriteSettings writes only a blank line, so parseInt("") throws,
                // the catch swallows it and no offset list is set.
                if (s.equals(MAP_OFFSET)) {
                    s = br.readLine();
                    try {
                        int size = Integer.parseInt(s);
                        ArrayList<MapOffset> mapOffsets = new ArrayList<MapOffset>();
                        for (int i = 0; i < size; i++) {
                            s = br.readLine();
                            String[] str = s.split(",");
                            // An entry without exactly three fields is skipped but still counts
                            // toward size. The G offsets are always 0.0 here.
                            if (str.length == 3) {
                                String layerName = str[0];
                                double offsetx = Double.parseDouble(str[1]);
                                double offsety = Double.parseDouble(str[2]);
                                MapOffset mapOffset = new MapOffset(layerName, offsetx, offsety,0.0,0.0);
                                mapOffsets.add(mapOffset);
                            }

                        }
                        try {
                            settings.setMapOffset(mapOffsets, false);
                        } catch (Exception e) {
                        }
                    } catch (Exception err) {

                    }
                }
                if (s.equals(LAST_POINT)) {
                    s = br.readLine();
                    if(!"".equals(s)){
                        settings.setLastPointName(s,false);
                    }
                }

                // COORD_SYSTEM is "coordSystem,zone,flag". A non-integer part throws
                // NumberFormatException, which this method does not catch.
                if (s.equals(COORD_SYSTEM)) {
                    s = br.readLine();
                    String[] str = s.split(",");
                    if (str.length == 3) {
                        int n = Integer.parseInt(str[0]);
                        int zone = Integer.parseInt(str[1]);
                        Boolean sum = Boolean.parseBoolean(str[2]);
                        settings.setCoordSystem(n,false);
                        settings.setZone(zone,false);
                        settings.setSummingCount(sum,false);
                    }
                }



                // COPIED_DATA and BG_MAP are comma-joined name lists. An empty line leaves the
                // list unset.
                if (s.equals(COPIED_DATA)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        ArrayList<String> copiedDataList = new ArrayList<String>();
                        String[] str = s.split(",");
                        for (String cd : str) {
                            copiedDataList.add(cd);
                        }
                        settings.setCopiedJobList(copiedDataList,false);
                    }
                }

                if (s.equals(BG_MAP)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        ArrayList<String> bgMaps = new ArrayList<String>();
                        String[] str = s.split(",");
                        for (String bm : str) {
                            bgMaps.add(bm);
                        }
                        settings.setBgMapList(bgMaps,false);
                    }
                }

                // parseBoolean does not throw, and any text other than "true" in some letter case
                // gives false.
                if (s.equals(NAVER_MAP)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        Boolean naverbMapuse = false;
                        try{
                            naverbMapuse = Boolean.parseBoolean(s);
                        }catch (Exception e){

                        }
                        settings.setNaverMapUsed(naverbMapuse,false);
                    }
                }
                // A style that is not an integer falls back to 0.
                if (s.equals(NAVER_MAP_STYLE)) {
                    s = br.readLine();
                   if (!"".equals(s)) {
                       int style = 0;
                       try {
                            style = Integer.parseInt(s);
                       }catch (Exception e){

                       }
                       settings.setNaverMapStyle(style,false);
                   }
                }

                if (s.equals(LAST_CODE_NAME)) {
                    s = br.readLine();
                   if (!"".equals(s)) {
                       settings.setLastCodeName(s,false);
                   }
                }
                // Values that cannot be parsed fall back to 0.0 for STA1, 20 for STA2 and 20.0 for
                // width. Empty lines skip the setter entirely.
                if (s.equals(LAST_STA1_VALUE)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        double sta1 = 0.0;
                        try {
                            sta1 = Double.parseDouble(s);
                        }catch (Exception e){

                        }
                        settings.setSTA1(sta1,false);
                    }
                }

                if (s.equals(LAST_STA2_VALUE)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        double sta2 = 20;
                        try {
                            sta2 = Double.parseDouble(s);
                        }catch (Exception e){

                        }
                        settings.setSTA2(sta2,false);
                    }
                }

                if (s.equals(LAST_WIDTH_VALUE)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        double width = 20.0;
                        try {
                            width = Double.parseDouble(s);
                        }catch (Exception e){

                        }
                        settings.setWidth(width,false);
                    }
                }
                if (s.equals(BEFORE_LAYER)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setBeforeLayer(s,false);
                    }
                }

                if (s.equals(BEFORE_BEFORE_LAYER)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setBeforeBeforeLayer(s,false);
                    }
                }

                if (s.equals(GEOIDMODEL)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setGeoidmodel(s,false);
                    }
                }


                if (s.equals(POINTOFFSET_USE)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setmPointOffset_Use(s,false);

                    }

                }

                if (s.equals(POINTOFFSET_X)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setmPointOffset_X(s,false);

                    }

                }

                if (s.equals(POINTOFFSET_Y)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setmPointOffset_Y(s,false);

                    }

                }

                // Like parseBoolean, Boolean.valueOf gives true only for "true" in any letter
                // case.
                if (s.equals(UseCompass)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        Boolean usecompass = Boolean.valueOf(s);
                        settings.setUseCompass(usecompass,false);

                    }

                }

                if (s.equals(POINTOFFSETAngle)) {
                    s = br.readLine();
                    if (!"".equals(s)) {
                        settings.setPointAngle(s,false);

                    }

                }
                // POINTCenterInfo is "centerPointName,centerCodeName". "P1," splits into one
                // element, so the code becomes "". "," splits into no elements because split drops
                // trailing empty strings, so both become "".
                if (s.equals(POINTCenterInfo)) {
                    // The value is read into str rather than s, so s still holds the marker when
                    // the pass ends.
                    String str = br.readLine();
                    if (!"".equals(str)) {

                        String[] s2 = str.split(",");

                        if(s2.length > 0){
                            settings.setCenterPointInfo(s2[0], s2.length > 1 ? s2[1] : "",false);
                        }
                        else{
                            settings.setCenterPointInfo("","",false);
                        }
                    }

                }

                // Moves to the next marker, or to the line after a value consumed above.
                s = br.readLine();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("SETTING", "FAIL5",e);
        } catch (IOException e) {
            Log.i("SETTING", "FAIL6",e);
            e.printStackTrace();
        } finally {

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.i("SETTING", "FAIL7",e);
                    e.printStackTrace();
                }
            }
        }
        return settings;
    }



    /**
     * Rewrites the common settings file from toWrite, writing each marker and its value line in
     * the exact order readCommonSettings reads them. Adding or moving an entry therefore needs the
     * matching change at the same position in readCommonSettings. An IOException is logged and not
     * rethrown.
     */
    protected void writeCommonSettings(Settings toWrite) {

        try {
            Log.d("SettingsController", "write setting");
            // FileWriter without append empties the file before anything is written.
            bw = new BufferedWriter(new FileWriter(Constants.COMMON_SETTINGS_FILE));

            bw.write(LAST_JOB);
            bw.newLine();
            bw.write(toWrite.getOpenedJob());
            bw.newLine();
            bw.write(DEVICE);
            bw.newLine();
            ArrayList<String> devices = toWrite.getBluetoothDevices();
            int size = devices.size();
            // Each device string is expected to have two newline-separated parts and is written as
            // "a@b". Entries of any other shape are left out. The ";" is not written after the
            // last index, so when the last entry is left out a trailing ";" remains, which the
            // reader's split ignores.
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    String tmp = devices.get(i);
                    String[] str = tmp.split("\n");
                    if (str.length == 2) {
                        bw.write(str[0] + "@" + str[1]);
                        if (i < size - 1) {
                            bw.write(";");
                        }
                    }
                }
            }
            bw.newLine();
            bw.write(NTRIP);
            bw.newLine();
            Ntrip ntripinfo = toWrite.getNtripInfo();

            // With an empty address the value line stays blank, which the reader skips.
            if (!"".equals(ntripinfo.getAddress())) {
                bw.write(String.format("%s,%s,%s,%s,%s,%s", ntripinfo.getAddress(), ntripinfo.getId(), ntripinfo.getPassword(), ntripinfo.getPort(), ntripinfo.getMountpoint(), ntripinfo.getFormat()));

            }
            bw.newLine();
            //수평정확도설정, 연속 관측 나누어주는 횟수, 보정값점수집 관측횟수 , PDOP 수준
            bw.write(ACCURACY);
            bw.newLine();
            // Always written as five fields, the form readCommonSettings parses with PDOP, for
            // example "0.02##true,0.05##true,5,10,3.0##false".
            bw.write(toWrite.getHorizontalAccuracy()+"##"+toWrite.getHorizontalAccuracyUse()
                    + "," + toWrite.getVerticalAccuracy()+"##"+toWrite.getVerticalAccuracyUse()
                    + "," + toWrite.getObservationCount() + "," + toWrite.getCalibrationObservationCount()
                    + "," + toWrite.getPDOP() + "##" + toWrite.getPDOPUse()
            );
            bw.newLine();
            //안테나 높이
            bw.write(ANTENNA_HEIGHT);
            bw.newLine();
            // %f gives six decimals: 1.8 is written as "1.800000".
            String result = String.format("%f", toWrite.getAntennaHeight());
            bw.write(result);
            bw.newLine();

            //최근 캘리브레이션 이름
            bw.write(RECENT_CALIBRATION);
            bw.newLine();
            bw.write(toWrite.getRecentCalibrationName());
            bw.newLine();

            //측량 방식
            bw.write(MEASURE_STYLE);
            bw.newLine();
            // Written as a plain integer, matching the parseInt read with fallback 0.
            bw.write(String.valueOf(toWrite.getMeasureStyle()));
            bw.newLine();

            //저장 방식
            bw.write(SAVE_STYLE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getSaveStyle()));
            bw.newLine();

            //평균시간 지정
            bw.write(TIME);
            bw.newLine();
            // Written as "value##flag", the two parts that the reader's TIME branch splits apart.
            bw.write(String.valueOf(toWrite.getTime()) + "##" + toWrite.getTimeUse());
            bw.newLine();

            //거리 저장 설정
            bw.write(DISTANCE);
            bw.newLine();
            bw.write(String.format("%f", toWrite.getDistance()) + "##" + toWrite.getDistanceUse());
            bw.newLine();

            //네이버 지도 옵셋
            bw.write(NAVER_MAP_OFFSET);
            bw.newLine();

            // Six "##" fields plus a trailing "##". The last field is the update flag the reader
            // uses to decide whether the offset still needs to move to the (-256, 0) basis.
            bw.write(toWrite.getNaverMapOffset().getLayerName()+ "##" +String.valueOf(toWrite.getNaverMapOffset().getBMapOffsetX())+ "##"+String.valueOf(toWrite.getNaverMapOffset().getBMapOffsetY())
            +"##"+String.valueOf(toWrite.getNaverMapOffset().getGMapOffsetX())+"##"+String.valueOf(toWrite.getNaverMapOffset().getGMapOffsetY())+"##"+String.valueOf(toWrite.getNaverMapupdate())+"##");


            bw.newLine();

            //Target#N , 지주점고 , 기계설치점고 , 안테나간 점고
            bw.write(TOTAL_TARGET);
            bw.newLine();
            // String.valueOf wraps a concatenation, but the text is the same:
            // "target##targetV##nonTargetV##totalAntHeight", the four fields the common reader
            // expects.
            bw.write(toWrite.getTotalTarget() +"##"+ String.valueOf(toWrite.getTargetV() +"##"+ String.valueOf(toWrite.getNonTargetV())+"##"+ String.valueOf(toWrite.getTotalAntHeight())));
            bw.newLine();

            //기계설치 최근작업
            bw.write(MACHIONE_LASTJOB);
            bw.newLine();
            bw.write(toWrite.GetMechineJob());
            bw.newLine();

            //tilte 및 기기설정 - 기기높이 값
            bw.write(MACHINE_HEIGHT);
            bw.newLine();
            // String.valueOf gives Java's plain double text, such as "1.5". The reader parses only
            // the part before any "##".
            bw.write(String.valueOf(toWrite.getMachineHeight()));
            bw.newLine();


            //지오이드 모델
            bw.write(GEOIDMODEL);
            bw.newLine();
            bw.write(String.valueOf(toWrite.GetGeoidModel()));
            bw.newLine();

            //포인트 옵셋 설정

            bw.write(POINTOFFSET_USE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getmPointOffset_Use()));
            bw.newLine();

            //포인트 옵셋 설정

            bw.write(POINTOFFSET_X);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getmPointOffset_X()));
            bw.newLine();

            //포인트 옵셋 설정

            bw.write(POINTOFFSET_Y);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getmPointOffset_Y()));
            bw.newLine();

            //나침반 사용 옵션

            bw.write(UseCompass);
            bw.newLine();
            // Written as "true" or "false", both of which the reader's exact-text check accepts.
            bw.write(String.valueOf(toWrite.getUseCompass()));
            bw.newLine();

            //시공 정확도 점검

            bw.write(CHECKALLOWEDDEVIATION);
            bw.newLine();
            bw.write(toWrite.getmCheckAllowedDeviation());
            bw.newLine();

            //Tilte 사용
            bw.write(TILTESURVEY);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getTiltUse()));
            bw.newLine();

            //e_bubble
            bw.write(EBUBBLE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getE_bubbleUse()));
            bw.newLine();

            // Entries with an empty address are left out. The blank line written after the loop
            // ends the list for the reader even when no entry was written.
            bw.write(NTRIPLIST);
            bw.newLine();
            ArrayList<Ntrip>  ntrips = toWrite.getNtripInfolist();

            for(int i=0; i < ntrips.size(); i++){
                if (!"".equals(ntrips.get(i).getAddress())) {
                    // List entries are written with six fields, including the format.
                    bw.write(String.format("%s,%s,%s,%s,%s,%s", ntrips.get(i).getAddress(), ntrips.get(i).getId(), ntrips.get(i).getPassword(), ntrips.get(i).getPort(), ntrips.get(i).getMountpoint(), ntrips.get(i).getFormat()));
                    bw.newLine();

                }
            }
            //EMPTY
            bw.newLine();

            //정확도 점검
            bw.write(CHECKACC);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getCheck_AccUse()));
            bw.newLine();

            //QR 코드사용
            bw.write(QR_USE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getQRUse()));
            bw.newLine();


        } catch (IOException e) {
            e.printStackTrace();
            Log.i("SETTING", "FAIL8",e);
        } finally {
            try {
                if (bw != null) {
                    // Closing flushes the buffered text to the file.
                    bw.close();
                }
            } catch (IOException e) {
                Log.i("SETTING", "FAIL9",e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the per-path file that ReadSettings parses. Order does not matter to that reader, but
     * each value must stay on the single line after its marker. The TOTAL_TARGET, MACHIONE_LASTJOB
     * and MACHINE_HEIGHT entries written here have no branch in ReadSettings.
     */
    protected void WriteSettings(String path, Settings toWrite) {
        try {
            Log.d("SettingsController", "write gmf");
            bw = new BufferedWriter(new FileWriter(path));

            bw.write(LAYER);
            bw.newLine();
            if(MainActivity.Er != null)
                MainActivity.Er.WritelogFile("WriteSettings_레이어설정가져오기전");
            ArrayList<String> layers = toWrite.getLayers();
            int size = layers.size();

            //레이어 정보 정렬
            if (size > 0) {
                String pointlayer = "";
                String lineLayer = "";
                String nullLayer = "";

                // Names containing "_point" come first, then names containing "_polyline", then
                // the rest, each group keeping list order. Example: [a_polyline, b, c_point] is
                // written as "c_point,a_polyline,b". A name containing both tags goes into the
                // point group.
                for (int i = 0; i < size; i++) {
                    if(layers.get(i).toString().contains("_point")){
                        pointlayer += (layers.get(i)).toString() + ",";
                    }else if(layers.get(i).toString().contains("_polyline")){
                        lineLayer += (layers.get(i)).toString() + ",";
                    }else {
                        nullLayer += (layers.get(i)).toString() + ",";
                    }
                }

                String tmp = pointlayer + lineLayer + nullLayer;
                // Removes the trailing comma that every group appends. size > 0 guarantees tmp is
                // not empty here.
                tmp = tmp.substring(0,tmp.length()-1);
                bw.write(tmp);
                if(MainActivity.Er != null) {
                    try {
                        MainActivity.Er.WritelogFile("WriteSettings_저장할 레이어 리스트 : "+ tmp);
                    }catch (Exception e){

                    }
                }

            }

            if(MainActivity.Er != null)
                MainActivity.Er.WritelogFile("WriteSettings_레이어리스트 쓰기완료");

            // This newline ends the layer line even when nothing was written, which leaves a blank
            // value the reader skips.
            bw.newLine();
            bw.write(CALIBRATION_NAME);
            bw.newLine();
            String calibrationName = toWrite.getCalibrationName();
            // calibrationName must not be null here. An empty name leaves the value line blank.
            if (!calibrationName.equalsIgnoreCase("")) {
                bw.write(calibrationName);
            }
            bw.newLine();
            bw.write(CALIBRATION);
            bw.newLine();
            CalibrationInfo calibrationInfo = toWrite.getCalibrationInfo();
            if (calibrationInfo != null) {
                // Twelve fields, in the order the reader's CALIBRATION branch passes them to
                // CalibrationInfo.
                bw.write(String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                        calibrationInfo.getA(),
                        calibrationInfo.getB(),
                        calibrationInfo.getDeltaN(),
                        calibrationInfo.getDeltaE(),
                        calibrationInfo.getInitialN(),
                        calibrationInfo.getInitialE(),
                        calibrationInfo.getdN(),
                        calibrationInfo.getdE(),
                        calibrationInfo.getdH(),
                        calibrationInfo.getOriginalN(),
                        calibrationInfo.getOriginalE(),
                        calibrationInfo.getIsConvert()));
            }
            bw.newLine();
            bw.write(MAP_OFFSET);
            bw.newLine();
            ArrayList<MapOffset> mapOffsets = toWrite.getMapOffset();
            size = mapOffsets.size();
            // The count line is written only when there are offsets. Only the B offsets are saved,
            // with six decimals, and the G offsets are not written.
            if (size > 0) {
                bw.write(String.format("%d", size));
                bw.newLine();
                for (MapOffset mapOffset : mapOffsets) {
                    bw.write(String.format("%s,%f,%f", mapOffset.getLayerName(), mapOffset.getBMapOffsetX(), mapOffset.getBMapOffsetY()));
                    bw.newLine();
                }
            }
            // This blank line closes MAP_OFFSET whether or not entries were written. After
            // entries, it is an extra empty line the reader passes over.
            bw.newLine();
            bw.write(LAST_POINT);
            bw.newLine();
            bw.write(toWrite.getLastPointName());
            bw.newLine();
            bw.write(COPIED_DATA);
            bw.newLine();
            ArrayList<String> copiedDataList = toWrite.getCopiedDataList();
            // Joined with commas, with none after the last element. An empty list gives a blank
            // value line.
            if (copiedDataList.size() > 0) {
                for (int i = 0; i < copiedDataList.size(); i++) {
                    String cd = copiedDataList.get(i);
                    bw.write(cd);
                    if (i != copiedDataList.size() - 1) {
                        //마지막을 제외한 나머지는 appending 시켜줌
                        bw.write(",");
                    }
                }
            }
            bw.newLine();

            bw.write(COORD_SYSTEM);
            bw.newLine();
            // Read back as two integers and a boolean. Every part must parse, or ReadSettings
            // throws.
            bw.write(toWrite.getCoordSystem() +
                    "," + toWrite.getZone() +
                    "," + toWrite.getSummmingCount());
            bw.newLine();

            bw.write(BG_MAP);
            bw.newLine();
            ArrayList<String> bgMapList = toWrite.getBgMapList();
            if (bgMapList.size() > 0) {
                for (int i = 0; i < bgMapList.size(); i++) {
                    String bM = bgMapList.get(i);
                    bw.write(bM);
                    if (i != bgMapList.size() - 1) {
                        //마지막을 제외한 나머지는 appending 시켜줌
                        bw.write(",");
                    }
                }
            }
            bw.newLine();

            //네이버 지도 설정
            bw.write(NAVER_MAP);
            bw.newLine();
            bw.write(toWrite.getNaverMapUsed().toString());
            bw.newLine();

            //네이버 지도 타입 설정
            bw.write(NAVER_MAP_STYLE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getNaverMapStyle()));
            bw.newLine();

            //코드, STA, 폭 설정 값
            bw.write(LAST_CODE_NAME);
            bw.newLine();
            bw.write(toWrite.getLastCodeName());
            bw.newLine();
            bw.write(LAST_STA1_VALUE);
            bw.newLine();
            // STA and width values are written with String.valueOf, for example "20.0", which
            // Double.parseDouble reads back.
            bw.write(String.valueOf(toWrite.getSTA1()));
            bw.newLine();
            bw.write(LAST_STA2_VALUE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getSTA2()));
            bw.newLine();
            bw.write(LAST_WIDTH_VALUE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getWidth()));
            bw.newLine();
            bw.write(BEFORE_LAYER);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getBeforeLayer()));
            bw.newLine();
            bw.write(BEFORE_BEFORE_LAYER);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getBeforeBeforeLayer()));

            //Target#N , 안테나 및 지주 높이
            bw.newLine();
            bw.write(TOTAL_TARGET);
            bw.newLine();
            // Only three fields here, unlike the four written to the common file.
            bw.write(toWrite.getTotalTarget() +"##"+ String.valueOf(toWrite.getTargetV() +"##"+ String.valueOf(toWrite.getNonTargetV())));
            bw.newLine();

            bw.write(MACHIONE_LASTJOB);
            bw.newLine();
            bw.write(toWrite.GetMechineJob());
            bw.newLine();


            //tilte 및 기기설정 - 기기높이 값
            bw.write(MACHINE_HEIGHT);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getMachineHeight()));
            bw.newLine();


            //지오이드 모델
            bw.write(GEOIDMODEL);
            bw.newLine();
            bw.write(String.valueOf(toWrite.GetGeoidModel()));
            bw.newLine();

            bw.write(POINTOFFSET_USE);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getmPointOffset_Use()));
            bw.newLine();

            bw.write(POINTOFFSET_X);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getmPointOffset_X()));
            bw.newLine();

            bw.write(POINTOFFSET_Y);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getmPointOffset_Y()));
            bw.newLine();

            //나침반 사용 옵션

            bw.write(UseCompass);
            bw.newLine();
            bw.write(String.valueOf(toWrite.getUseCompass()));
            bw.newLine();

            bw.write(POINTOFFSETAngle);
            bw.newLine();
            // The point angle is written as text and read back by ReadSettings as a string, with
            // no parsing.
            bw.write(String.valueOf(toWrite.getPointAngle()));
            bw.newLine();

            bw.write(POINTCenterInfo);
            bw.newLine();
            // An empty center point and code give ",", which the reader turns into two empty
            // strings.
            bw.write(toWrite.getCenterPointName() + "," + toWrite.getCenterCodeName());
            bw.newLine();

        } catch (IOException e) {
            // The IOException is logged, and the finally block still closes the writer.
            Log.i("SETTING", "FAIL10",e);
            if(MainActivity.Er != null)
                MainActivity.Er.WritelogFile("WriteSettings_설정 파일 쓰는중오류");
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if(MainActivity.Er != null)
                    MainActivity.Er.WritelogFile("WriteSettings_작업파일저장완료");
            } catch (Exception e) {
                Log.i("SETTING", "FAIL11",e);
                if(MainActivity.Er != null)
                    MainActivity.Er.WritelogFile("WriteSettings_파일 닫기 중오류");
                e.printStackTrace();
            }
        }
    }

}
