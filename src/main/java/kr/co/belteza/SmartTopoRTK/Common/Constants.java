package kr.co.belteza.SmartTopoRTK.Common;

import android.os.Environment;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

import welvavex.jssi.interfaces.IDriverManager;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.rtk.IRadioChannel;

/**
 * App-wide state shared by every screen: the folders under external storage, the server settings,
 * the connected device and the flags of the running survey.
 */
public class Constants {

	// ======================= Settings =======================
	public static Settings CurrentSettings = new Settings();

	// ======================= Folders under external storage/SmartTopo =======================
	public static String APP_DIRECTORY = Environment.getExternalStorageDirectory() + "/SmartTopo";
	/**
	 * Every path here is built once, when the class loads. Reassigning APP_DIRECTORY or
	 * SETTINGS_DIRECTORY later leaves the paths built from them unchanged.
	 */
	public static String JOB_DIRECTORY = APP_DIRECTORY + "/Jobs";
	public static String CALIBRATION_DIRECTORY = APP_DIRECTORY + "/Calibration";
	// MAP_DIRECTORY and USERFILE_DIRECTORY end with '/', because some callers append a bare file name.
	public static String MAP_DIRECTORY = APP_DIRECTORY + "/Map/";
	public static String USERFILE_DIRECTORY = APP_DIRECTORY + "/UserFile/";
	public static String ROAD_DIRECTORY = APP_DIRECTORY + "/Road";
	public static String CODE_DIRECTORY = APP_DIRECTORY + "/Code";
	public static String DEFAULT_SHP_DIRECTORY = APP_DIRECTORY + "/DefaultShp";
	public static String MEDIA_DIRECTORY = APP_DIRECTORY + "/Media";
	public static String SETTINGS_DIRECTORY = APP_DIRECTORY + "/Set";
	/**
	 * Fixed at class load from SETTINGS_DIRECTORY, so it does not follow later changes to that
	 * folder.
	 */
	public static String COMMON_SETTINGS_FILE = SETTINGS_DIRECTORY + "/common.set";
	public static String AddStationInfoFileName = "_StationInfo";
	public static String strCodeGroupTAG = "_CodeGroup";

	// ======================= Servers (a system property points them at this machine) =======================
	public static String FTP_IP = System.getProperty("smarttopo.ftp.host", "127.0.0.1");
	/**
	 * Integer.getInteger also falls back to 21 when the property is not a valid integer.
	 */
	public static int FTP_PORT = Integer.getInteger("smarttopo.ftp.port", 21);
	/**
	 * User and password default to empty strings, not null.
	 */
	public static String FTP_ID = System.getProperty("smarttopo.ftp.user", "");
	public static String FTP_PW = System.getProperty("smarttopo.ftp.password", "");
	public static String FTP_SAVE_APKNAME = "SmartTopoLite.apk";
	public static String FTP_DOWNLOAD_APKNAME = "SmartTopoLite";
	public static String FTP_LITE_PACKAGENAME = "kr.co.belteza.SmartTopoLite";
	public static String FTP_IC_FILENAME = "SmartTopo.ic";
	public static String FTP_SN_FILENAME = "SmartTopo.sn";
	public static String FTP_CHECKFILENAME_IC = ".ic";
	public static String FTP_CHECKFILENAME_SN = ".sn";

	// ======================= Licensing (no keys are given) =======================
	public static String VendorID;
	public static String VendorCode;
	public static String SharedKey;
	public static String SharedKeyID;
	public static String Alias;
	public static String FeatureId;
	public static String InfoFormat;
	public static String EMSResult;
	public static String loginsessionhandle;
	public static boolean CHECK_ENGINE = false;
	public static int licensecount = 0;

	// ======================= Sign-in and app state =======================
	public static String _Device;
	public static String USERNAME = "";
	public static String LoginID = "";
	public static boolean isDEMO = false;
	public static boolean boolDemoLogin = false;
	public static boolean boolLicenseDialog = false;
	public static boolean boolLiteAndCloudCheck = false;
	public static boolean FirstRun = false;
	public static boolean SaveLoginInfor = false;
	public static boolean NoticeAgain = false;
	public static int NoticeVersion = 0;
	public static boolean FinishMode = false;
	public static boolean FinishProgram = false;
	public static String FragmentName = "";
	public static String strNowVersion = "";
	public static String strFTPLiteVersion = "";
	public static String strFTPLoginLiteVersion = "";
	public static String strFTPLowLiteVersion = "";
	public static String strDemoEndDate = "";
	public static String strDemoFullEndDate = "";
	public static boolean key = false;

	// ======================= Device =======================
	public static ISensor Sensor;
	public static IDriverManager driverManager;
	/**
	 * ArrayList is not synchronized, so sharing it across threads needs outside locking.
	 */
	public static ArrayList<IRadioChannel> Channelformat_backUp = new ArrayList<IRadioChannel>();
	public static String DEVICE_NAME = "";
	public static String sdk_device = "";
	public static int deviceNumber = 0;
	public static int TotalDeviceName = 0;
	public static boolean ConnectedDevice = false;
	public static boolean Connecttingdevice = false;
	public static boolean CheckDownDevice = false;
	public static boolean CheckDataall = false;
	public static boolean checkThread = false;
	public static boolean checkVirtualDevice = false;
	public static boolean boolVirtualLocationMode = false;
	public static boolean SetdeviceMode = false;
	public static boolean TP_SDK_use = false;
	public static boolean SDKFirstConnect = false;
	public static boolean SDKVRSUSE = false;
	public static boolean isTotalStation = false;
	public static boolean boolSP60NMEA = false;
	public static boolean boolSP60SendData = false;
	public static boolean checkLaset = false;
	public static boolean useCompass = false;
	public static double bubble_X = 0;
	public static double bubble_Y = 0;

	// ======================= RTK / VRS =======================
	public static boolean UseRTKBase = false;
	public static boolean UseRTKRover = false;
	public static boolean baseKeyInuse = false;
	public static boolean CheckStartSetting = false;
	public static boolean Nowcoord = false;
	public static boolean XYZ_RTK = false;
	public static boolean VRSCHECK = false;
	public static String Basedata = "";
	public static String Roverdata = "";
	public static String Infomation_VRS = "";
	public static String strVRSTime = "";
	public static Point BASPoint;

	// ======================= Coordinate system and survey =======================
	public static int COORDINATE_VALUE = 0;
	public static int SelectedGeoidModel = 0;
	// The survey type and line style are assigned before each survey; point survey (1) and line
	// style 19 are the first choices of the survey-ready screen.
	public static byte setSurveyType = 1;
	public static byte setPolylineStyle = 19;
	public static String setCodename = "";
	public static String setMemo = "";
	public static String SurveyType = "";
	public static String LASTCODE = "";
	/**
	 * Only LastPoint starts null rather than empty, so compare it with null before calling methods
	 * on it.
	 */
	public static String LastPoint = null;
	public static String strLastCodeGroupName = "";
	public static ArrayList<String> list_CSVCodeList = new ArrayList<String>();
	public static boolean CheckSurvey = false;
	public static boolean checkFirst = false;
	public static boolean checkPNcount = false;
	public static boolean GPS_MyLocation = false;
	public static boolean boolRoadMapControl = false;
	public static boolean CheckRoadType = false;
	public static ArrayList<Point3d> list_SelectLine = new ArrayList<Point3d>();
	public static double DeviceH = 0;
	public static double SaveTargetH = 0;
	public static double machineHightForBasicMenu = 0;
	public static boolean CheckValueError = false;

	// ======================= Map and layers =======================
	public static Feature CenterF;
	public static boolean CheckLayerBP = false;
	public static boolean CheckLayerMP = false;
	public static boolean checkRefresh = false;
	public static boolean preview = false;
	public static boolean AngleCheck = false;
	public static boolean jobcheck = false;
	public static boolean calcheck = false;

	// ======================= Stake-out and point picking =======================
	public static String StakeoutPName = "";
	public static String StakeoutCode = "";
	public static Point Target;
	public static int Last_Point = -1; // -1: no point selected
	public static int checkType_Stak = -1; // -1: the search map opens with the inflection-point tool
	/**
	 * addcheck is the only flag in this group that starts true.
	 */
	public static boolean addcheck = true;
	public static boolean isStakeOutUse = false;
	public static boolean isStakeOutChangeJobInfo = false;
	public static boolean stackoutstart = false;
	public static boolean Stakeoutu = false;
	public static boolean SerchCheck = false;
	public static boolean check_Point = false;
	public static boolean check_GetPoint = false;
	public static boolean check_Angle = false;
	public static boolean check_Distance = false;
}
