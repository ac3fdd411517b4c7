/*
 * Runs the single activity of the surveying app. It loads settings, the geoid and the calibration
 * before building the screen. A background task then assembles the shared map layers and fetches a
 * notice, and for a matching receiver a second task sets up SDK licensing and drivers before
 * Bluetooth is enabled. Screens are fragments swapped into one container by ReplaceFragment, which
 * keeps the fragment manager's back stack and the static fragmentMonitor stack the same depth;
 * onBackPressed relies on that pairing and pops both together. Most other methods implement
 * GeoEventListener by finding a fragment by tag, or the fragment on top, and forwarding the call
 * to it. The static helpers dereference mAct and mCustomActionBar, so they only work after
 * onCreate has set them.
 */
package kr.co.belteza.SmartTopoRTK;

import UserObject.DatabaseHelper;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.NetworkOnMainThreadException;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.GeoLibrary;
import geoLibrary.OutDouble;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationEditActivity;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.LayerSettingCustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Config.DataInput_View_popup;
import kr.co.belteza.SmartTopoRTK.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopoRTK.Config.RTKBaseSetNowLocationInfoCustomDialog;
import kr.co.belteza.SmartTopoRTK.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopoRTK.Config.SetRTK_Setting;
import kr.co.belteza.SmartTopoRTK.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.MapManagerFragmentDialog;
import kr.co.belteza.SmartTopoRTK.Jobs.PreviewMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchMap;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopoRTK.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopoRTK.Menu.ConfigMenuView;
import kr.co.belteza.SmartTopoRTK.Menu.GenSurveyMenuView;
import kr.co.belteza.SmartTopoRTK.Menu.LicenseCheckCustomDialog;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;
import kr.co.belteza.SmartTopoRTK.Menu.RoadSurveyMenuView;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.Modules.ConnectVRSActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.ErrorLogFileWrite;
import kr.co.belteza.SmartTopoRTK.Modules.FragmentMonitor;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.Get_E_bubble;
import kr.co.belteza.SmartTopoRTK.Modules.LogoutThread;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadNewFragment;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationOffsetSetting;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutManager;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutPointKeyInputDialog;
import kr.co.belteza.SmartTopoRTK.TotalStation.BasicMenu_Fragment;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationSettingDialog;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Certification;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.Setting;
import mapwork.swift.system.WebMapDataSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import welvavex.jssi.interfaces.DriverManagerInstance;
import welvavex.jssi.interfaces.IDriverManagerEx;
import welvavex.jssi.interfaces.IIsvDetails;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.LoadDriverListener;
import welvavex.licensing.LicensingFactory;
import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.LicenseInfo;
import welvavex.licensing.v1.OnlineLicensingException;
import welvavex.licensing.v1.Status;

public class MainActivity extends FragmentActivity implements GeoEventListener {
	/**
	 * Shared geodesy engine: onCreate opens the geoid file into it, and applyCalibration uses it
	 * to project between WGS84 latitude/longitude/height and TM plane coordinates.
	 */
	public static GeoLibrary GL = new GeoLibrary();
	/**
	 * Records each shown screen with its icon and title. Every place that leaves a screen calls
	 * PopFragment and super.onBackPressed as a pair, so this stack and the fragment back stack
	 * stay the same depth and PeekFragment always describes the visible screen.
	 */
	public static FragmentMonitor fragmentMonitor = FragmentMonitor
			.newInstance();

	private Timer mTimer;

	public static ErrorLogFileWrite Er;

	/**
	 * Assigned near the end of onCreate; noticeView and Notice_Thread use it as the context for
	 * their dialogs, so they must not run before then.
	 */
	public static MainActivity mainActivity;

	/**
	 * Created in SetCustomActionBarAndDrawerLayout. The battery receiver, the NMEA callbacks,
	 * ReplaceFragment and setOpenedJobTitle all write to it, so none of them may run before
	 * onCreate has built it.
	 */
	public static CustomActionBar mCustomActionBar;
	public static DrawerLayout drawerLayout;

	public static Context mCtx;
	public static BlueToothModule mBlueToothModule = null;
	/**
	 * Rebuilt by loadSettingClass on a worker thread. setNowMachinePoint and the layer helpers
	 * read it only after that task's doInBackground has finished.
	 */
	public static Map map;
	MapControl m_mapcontrol = null;

	/**
	 * Holds one Bundle for a fragment to park its state in and read back later; each save replaces
	 * the previous one.
	 */
	private static Bundle mArgBundle = null;
	/**
	 * The running activity, assigned in onCreate. Every static fragment helper below goes through
	 * it, so calling them before onCreate fails.
	 */
	private static FragmentActivity mAct = null;
	/**
	 * Calibration used by applyCalibration and applyCalibrationLLH. onCreate leaves it non-null in
	 * every branch, falling back to an empty CalibrationElement when no file is loaded.
	 */
	public static CalibrationElement calibElement;

	public static SessionCheckThread ThreadTimer;
	/**
	 * Receives the APPTYPE extra in onCreate: a remaining day count, the office-work label in demo
	 * builds, or -999. It selects the remaining-term text shown on the main menu.
	 */
	String endDate = "";

	/**
	 * True only when the calibration file loaded and its stored conversion flag reads "true".
	 */
	public static boolean calibrationApply;
	public static double MAPSCALE;
	public static double MINIMUM_SCALE;

	private boolean isRegistered = false;
	public static String strTAGLastPointName = "LASTPOINTNAME";
	Object g_Value = new Object();
	CustomShardPreference cspf = null;

	public int versioncode = -1;
	public String infovalues = "";
	/**
	 * Turns the sticky battery broadcast into a whole percentage with integer math: level 45 at
	 * scale 100 gives 45, and level 3 at scale 5 gives 60. It is registered in onResume and
	 * unregistered in onPause, so the action bar is updated only while the activity is in front.
	 */
	private BroadcastReceiver BatteryInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				// An extra missing from the broadcast defaults to level 0 and scale 100, so the
				// display reads 0.
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

				mCustomActionBar.setBatteryLevel(level * 100 / scale);

			}
		}
	};

	private String cloudServiceURL = "";

	/**
	 * Builds the shared map off the UI thread behind a progress dialog. Back on the UI thread,
	 * onPostExecute sets the total-station instrument height and starts Notice_Thread, so the
	 * notice fetch always follows map loading.
	 */
	public class loadSettingClass extends AsyncTask<Void, Void, Void> {
		ProgressDialog pSettingDlg;
		WebMapDataSource webMapDataSource;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pSettingDlg = ProgressDialog.show(MainActivity.mCtx, "",
					getString(R.string.JOB_Set_Load));
		}

		@Override
		protected Void doInBackground(Void... params) {
			mapInitialize();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pSettingDlg.dismiss();
			if (Constants.isTotalStation) {
				// setNowMachinePoint searches the RefMP_point layer, so it can only run after
				// doInBackground has built the map.
				CustomActionBar.setTotalCount(setNowMachinePoint(), 1);
			}
			try {
				// Waits one second on the UI thread before starting the notice task. If the sleep
				// is interrupted, the catch only prints and the notice task is not started.
				Thread.sleep(1000);
				new Notice_Thread().execute();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

		/**
		 * mapInitialize runs on the worker thread, so the map-error toasts are posted to the UI
		 * thread here rather than shown directly.
		 */
		private void showToastOnUi(final int resId) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mCtx, resId, Toast.LENGTH_SHORT).show();
				}
			});
		}

		/**
		 * Shifts the data set of the named layer by offX and offY in map units. setOffset calls
		 * this only after checking that the layer index is not -1.
		 */
		private void InitOffsetMap(double offX, double offY, String layerName) {
			int index = map.GetLayerIndex(layerName);

			map.GetLayer(index).GetDataSet().SetOffset(offX, offY);

		}

		/**
		 * Applies each stored background-map offset whose layer is loaded, and only while the
		 * coordinate-system setting is 0; the B offset pair is used. For example, an entry for
		 * layer Road1 holding (1.5, -2.0) shifts that layer 1.5 in X and -2.0 in Y.
		 */
		private void setOffset() {
			for (int k = 0; k < Constants.CurrentSettings.getMapOffset().size(); k++) {
				if (map.GetLayerIndex(((MapOffset) Constants.CurrentSettings
						.getMapOffset().get(k)).getLayerName()) != -1
						&& Constants.CurrentSettings.getCoordSystem() == 0) {
					InitOffsetMap(((MapOffset) Constants.CurrentSettings
							.getMapOffset().get(k)).getBMapOffsetX(),
							((MapOffset) Constants.CurrentSettings
									.getMapOffset().get(k)).getBMapOffsetY(),
							((MapOffset) Constants.CurrentSettings
									.getMapOffset().get(k)).getLayerName());
				}
			}
		}

		/**
		 * Builds map from nothing in three stages: the optional web map layer with its offset, the
		 * background map files followed by their stored offsets, and then the job's own layers. An
		 * exception at any point skips the remaining stages but keeps the layers already added.
		 */
		private void mapInitialize() {
			try {
				map = new Map();
				// The web map layer is added only when the setting enables it and COORDINATE_VALUE
				// is neither 12 nor 13.
				if (Constants.CurrentSettings.getNaverMapUsed()
						&& Constants.COORDINATE_VALUE != 12
						&& Constants.COORDINATE_VALUE != 13) {
					int check = FunctionClass.AddNaverMap(
							Constants.CurrentSettings.getNaverMapStyle(),
							webMapDataSource, map,
							Constants.CurrentSettings.applyCoordSystem());
					// The add call reports problems by code: 10 is a data source error, 11 a data
					// set error and 12 an unsupported setup. Each gets its own toast, and any
					// other value shows nothing.
					switch (check) {
					case 10:
						showToastOnUi(R.string.DATASOURCE_ERR);
						break;
					case 11:
						showToastOnUi(R.string.DATASET_ERR);
						break;
					case 12:
						showToastOnUi(R.string.dontSupportNaverMap);
						break;
					default:
						break;
					}
					// Coordinate system 0 shifts the web layer by the G offset pair and system 2
					// by the B pair; other systems leave it unshifted.
					if (Constants.CurrentSettings.getCoordSystem() == 0) {
						InitOffsetMap(Constants.CurrentSettings
								.getNaverMapOffset().getGMapOffsetX(),
								Constants.CurrentSettings.getNaverMapOffset()
										.getGMapOffsetY(), "NaverMap");
					} else if (Constants.CurrentSettings.getCoordSystem() == 2) {
						InitOffsetMap(Constants.CurrentSettings
								.getNaverMapOffset().getBMapOffsetX(),
								Constants.CurrentSettings.getNaverMapOffset()
										.getBMapOffsetY(), "NaverMap");
					}
				}
				for (int i = 0; i < Constants.CurrentSettings.getBgMapList()
						.size(); ++i) {
					String BMapName = (String) Constants.CurrentSettings
							.getBgMapList().get(i);

					// Each background map is added with the second flag true. The third flag is
					// true when the name contains "Road" or "Offset": RoadBase and CityOffset get
					// true, Parcel gets false.
					FunctionClass.AddLayerByMapName(BMapName, true,
							BMapName.contains("Road") == true ? true
									: BMapName.contains("Offset"));
				}
				setOffset();

				// isEdit never changes, so every job layer is added with both flags false. ".shp"
				// is appended to each stored name, so the name Points loads Points.shp.
				boolean isEdit = false;
				for (int i = 0; i < Constants.CurrentSettings.getLayers().size(); ++i) {

					FunctionClass.AddLayerByMapName(Constants.CurrentSettings
							.getLayers().get(i) + ".shp", isEdit, isEdit);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void setNMEADataAction(int maxSV, int GPSFix, double PDOP,
			int fovSV, int rtkCondition, double HDOP, double VDOP,
			double AntenaHeight, double Altitude, double GOI) {

		// The parsed satellite count, fix state, DOP values and heights go straight to the action
		// bar's status display unchanged.
		mCustomActionBar.SetGpsStatus(maxSV, GPSFix, PDOP, fovSV, rtkCondition,
				HDOP, VDOP, AntenaHeight, Altitude, GOI);

	}

	@Override
	public void RePositioning() {

	}

	@Override
	public void SetOnLongpressedRoadFeature(Feature feature,
			boolean bIsCalibrationFeature) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Keeps the screen on while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Locale locale = Locale.KOREAN;
		// A default locale whose name lacks "ko" switches the resources to US English. Korean
		// locales keep the default resources.
		if (!Locale.getDefault().toString().contains("ko")) {
			Configuration config = new Configuration();
			config.locale = Locale.US;
			getResources().updateConfiguration(config,
					getResources().getDisplayMetrics());
		}

		// Settings are loaded here because the geoid path and the calibration lookup just below
		// read them.
		Constants.CHECK_ENGINE = Setting.CheckSnActivation();
		Constants.CurrentSettings.loadSettings();
		Constants.SDKFirstConnect = false;

		String geoModel = setConstantsGeoidModel(Constants.CurrentSettings
				.GetGeoidModel());
		// An empty path, as returned for the model None or an unknown name, skips the geoid. A
		// failed open shows a toast and startup continues.
		if (!geoModel.equals("")) {
			if (GL.OpenGeoidFile(geoModel) == false)
				Toast.makeText(this, R.string.FAILED_LOAD_GEOID_MODEL,
						Toast.LENGTH_SHORT).show();
		}

		// The calibration file is looked up by its stored name in SmartTopo/Calibration on
		// external storage.
		String szApplyCalibration = Environment.getExternalStorageDirectory()
				+ "/SmartTopo/Calibration/"
				+ Constants.CurrentSettings.getCalibrationName();
		File selectcal = new File(szApplyCalibration);
		Constants.StakeoutCode = getString(R.string.STAKEOUT_POINT);
		if (selectcal.isFile()) {
			calibElement = CalibrationActivity
					.SetCalibrationWithFile(szApplyCalibration);

			// Conversion is turned on only when the stored flag equals "true" in any letter case.
			if (Constants.CurrentSettings.getCalibrationInfo().getIsConvert()
					.equalsIgnoreCase("true")) {
				calibrationApply = true;
				if (Constants.CurrentSettings.getNaverMapUsed())
					CalibrationActivity.SetNaverOffsetCalibration(map);
			} else
				calibrationApply = false;
		} else {
			// A stored name with no matching file warns the user. A missing file, named or not,
			// falls back to an empty calibration with conversion off.
			if (!Constants.CurrentSettings.getCalibrationName().equals("")) {
				Toast.makeText(MainActivity.this,
						getString(R.string.msg_no_calibration_file),
						Toast.LENGTH_LONG).show();
				calibElement = new CalibrationElement();
				calibrationApply = false;
			} else {
				calibElement = new CalibrationElement();
				calibrationApply = false;
			}
		}
		// Keeps calibElement non-null even when loading the file produced null.
		if (calibElement == null)
			calibElement = new CalibrationElement();

		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// APPTYPE is compared below without a null check, so the launching intent has to supply
		// it.
		endDate = getIntent().getStringExtra("APPTYPE");

		setContentView(R.layout.main_activity);

		mAct = this;
		mCtx = this;

		// Map building runs asynchronously, so code that runs right after this line cannot assume
		// map already holds layers.
		new loadSettingClass().execute();

		// The action bar has to exist before setOpenedJobTitle and the first ReplaceFragment,
		// because both write to it.
		SetCustomActionBarAndDrawerLayout();

		mBlueToothModule = BlueToothModule.newInstance(this);

		cspf = new CustomShardPreference(this);

		cspf.getShardPreferenceToInteger(LicenseCheckCustomDialog.CSPF_TAG,
				LicenseCheckCustomDialog.CSPF_FIVE_CHECK_KEY_TAG);

		setOpenedJobTitle();

		Er = new ErrorLogFileWrite();
		// The error log is tied to the opened job, and its day files are checked at every start.
		Er.SetErrorLogFile(Constants.CurrentSettings.getOpenedJob());
		Er.CheckDayFiles();


		// A demo build launched with the office-work label shows that label instead of a day
		// count.
		if (Constants.isDEMO && endDate.equalsIgnoreCase("내업")) {
			((LeftMenuFragment) getSupportFragmentManager().findFragmentById(
					R.id.fragment1)).SetEndDate(getString(R.string.check_office_work));

			MainMenuView locationFragment = MainMenuView.newInstance(
					getString(R.string.check_office_work), endDate);
			ReplaceFragment(locationFragment, false, "MainMenuView", 0,
					R.string.MainMenu);
		}else if(endDate.equalsIgnoreCase("-999")){
			((LeftMenuFragment) getSupportFragmentManager().findFragmentById(
					R.id.fragment1)).SetEndDate("워런티 기간이 만료되었습니다.");

			MainMenuView locationFragment = MainMenuView.newInstance(
					"워런티 기간이 만료되었습니다.", endDate);
			ReplaceFragment(locationFragment, false, "MainMenuView", 0,
					R.string.MainMenu);
		
		}else {
			((LeftMenuFragment) getSupportFragmentManager().findFragmentById(
					R.id.fragment1)).SetEndDate(getString(R.string.RemainingTerm)
					+ " " + endDate + getString(R.string.day));

			// Otherwise endDate is a day count. For "30" the menu shows the remaining term with 30
			// days and an end date 30 × 86,400,000 ms from now, formatted by %tF as
			// year-month-day. An empty value passes empty text as the date, and a non-numeric
			// value makes parseLong throw.
			MainMenuView locationFragment = MainMenuView
					.newInstance(getString(R.string.RemainingTerm) + " "
							+ endDate + getString(R.string.day), endDate.equals("") ? endDate
							: String.format("%tF", System.currentTimeMillis() + Long.parseLong(endDate) * 86400000L));
			ReplaceFragment(locationFragment, false, "MainMenuView", 0,
					R.string.MainMenu);
		}

		// The session-check timer is created always but started only for builds that are neither
		// demo nor lite/cloud.
		ThreadTimer = new SessionCheckThread(this);

		if (!Constants.isDEMO && !Constants.boolLiteAndCloudCheck)
			ThreadTimer.StartTimer();

		mainActivity = this;
		Setting.InitActivity(this);
		m_mapcontrol = new MapControl(this);

		Constants.licensecount = 0;

		// Save style 1 restores the last point name stored for the opened job in shared
		// preferences. A missing or empty value leaves the current name in place.
		if (Constants.CurrentSettings.getSaveStyle() == 1) {
			String lastSavedPoint = cspf.getShardPreferenceToString(
					strTAGLastPointName,
					Constants.CurrentSettings.getOpenedJob());
			if (lastSavedPoint != null && !lastSavedPoint.equals("")) {
				Constants.CurrentSettings.setLastPointName(lastSavedPoint, true);
			}
		}
		
		// Only the first saved Bluetooth device is considered. Its entry holds lines separated by
		// "\n", and the first line decides whether TP_SDKThread is started.
		ArrayList<String> devicelist = Constants.CurrentSettings
				.getBluetoothDevices();
		// SetdeviceMode and FinishMode suppress this automatic start.
		if (devicelist.size() > 0 && !Constants.SetdeviceMode	
				&& !Constants.FinishMode) {
			String[] MachineDevice = devicelist.get(0).split("\n");
			if (FunctionClass.CheckWelvavexDevice(MachineDevice[0])) {
				new TP_SDKThread().execute();
				
			}
		}

		Constants.GPS_MyLocation = false;
		// Non-demo runs enable Bluetooth here. TP_SDKThread enables it again after the SDK setup,
		// so with an SDK receiver the call happens twice.
		if (!Constants.isDEMO) {
			Constants.CheckDownDevice = false;
			mBlueToothModule.BluetoothEnable();
		}else{
			Constants.CheckDownDevice = false;
		}

	}

	/**
	 * Shows the notice only when text was fetched and the user has not hidden this version. With
	 * NoticeAgain true and stored version 5, a fetched version 5 stays hidden and version 6 is
	 * shown; with NoticeAgain false the notice always shows.
	 */
	public void check_NoticeView() {
		if (!(infovalues.equals(""))) {
			boolean savenotice = Constants.NoticeAgain;
			int versioncode_s = Constants.NoticeVersion;

			if (savenotice) {
				if (versioncode == versioncode_s) {

					return;
				} else {
					noticeView();
				}
			} else {

				noticeView();
			}
		}
	}

	/**
	 * Builds a custom notice dialog that cannot be cancelled by touch or Back. The OK and close
	 * buttons behave the same: each stores the checkbox state and the fetched versioncode for this
	 * device, then closes the dialog.
	 */
	public void noticeView() {
		LayoutInflater inflater = (LayoutInflater) MainActivity.mainActivity
				.getSystemService(MainActivity.mainActivity.LAYOUT_INFLATER_SERVICE);
		final View alertLayout = inflater.inflate(R.layout.notice_dlg, null);
		final Dialog alert = new Dialog(MainActivity.mainActivity);
		TextView txt_info = (TextView) alertLayout.findViewById(R.id.txt_info);
		txt_info.setMovementMethod(ScrollingMovementMethod.getInstance());

		// Comma-separated notice text is shown one item per line, so "A,B" becomes A and B on
		// separate lines. Text without a comma is shown unchanged.
		String[] noticevalue = infovalues.split(",");
		if (noticevalue.length > 1) {
			for (int i = 0; i < noticevalue.length; i++) {
				txt_info.append(noticevalue[i] + "\r\n");
			}
		} else {
			txt_info.setText(infovalues);
		}
		TextView tv_title = (TextView) alertLayout.findViewById(R.id.tv_title);
		tv_title.setText(R.string.right_notice);

		final Button btn_ok = (Button) alertLayout
				.findViewById(R.id.btn_ok_notice);
		ImageButton btn_close = (ImageButton) alertLayout
				.findViewById(R.id.btn_close);
		final CheckBox chk_Savenotice = (CheckBox) alertLayout
				.findViewById(R.id.chk_Savenotice);

		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		alert.setContentView(alertLayout);
		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int savenotice;
				if (chk_Savenotice.isChecked()) {
					savenotice = 1;
				} else {
					savenotice = 0;

				}
				// The row is keyed by the device id. notice is 1 when the checkbox is ticked and 0
				// otherwise, and noticeversion records the version that was shown.
				HashMap<String, String> headerdeviceIDs = new HashMap<String, String>();
				headerdeviceIDs.put("device", Constants._Device);
				HashMap<String, Object> bodyvalues = new HashMap<String, Object>();
				bodyvalues.put("notice", savenotice);
				bodyvalues.put("noticeversion", versioncode);

				DatabaseHelper.updateTable("SmartTopoDB", bodyvalues,
						headerdeviceIDs);
				alert.cancel();
			}
		});
		btn_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int savenotice;
				if (chk_Savenotice.isChecked()) {
					savenotice = 1;
				} else {
					savenotice = 0;

				}
				HashMap<String, String> headerdeviceIDs = new HashMap<String, String>();
				headerdeviceIDs.put("device", Constants._Device);
				HashMap<String, Object> bodyvalues = new HashMap<String, Object>();
				bodyvalues.put("notice", savenotice);
				bodyvalues.put("noticeversion", versioncode);

				DatabaseHelper.updateTable("SmartTopoDB", bodyvalues,
						headerdeviceIDs);
				alert.cancel();
			}
		});
		alert.setCancelable(false);

		alert.show();
	}

	/**
	 * Downloads the notice XML and reads the text of the first Notice element into infovalues and
	 * the first version element into versioncode, then returns the text. Any failure, including a
	 * download that produced nothing or an error string, lands in the catch and returns "". If the
	 * version element is missing, infovalues is already set, but the caller overwrites it with the
	 * empty return.
	 */
	public String getNotice() {
		// The address comes from the smarttopo.notice.url system property, with a built-in
		// fallback when it is unset.
		String geturl = System.getProperty("smarttopo.notice.url", "http://127.0.0.1:65529/Notice.xml");
		String Notice = "";
		String document = null;
		try {
			document = DownloadHtml(geturl);
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// Reject DOCTYPE declarations so no external entities are resolved
			try {
				factory.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl",
						true);
			} catch (Exception e) {
			}
			javax.xml.parsers.DocumentBuilder builder = factory
					.newDocumentBuilder();
			// The downloaded text is turned back into UTF-8 bytes for the parser, which reads a
			// stream.
			InputStream is = new ByteArrayInputStream(document.getBytes("utf-8"));
			Document doc = builder.parse(is);

			Element root = doc.getDocumentElement();


			NodeList noticeCode = root.getElementsByTagName("Notice");
			// Only the first child node of the first Notice element is read; an element with no
			// children throws and falls into the catch.
			Notice = noticeCode.item(0).getFirstChild().getNodeValue();
			infovalues = Notice;
			NodeList noticeversioncode = root.getElementsByTagName("version");
			versioncode = Integer.valueOf(noticeversioncode.item(0)
					.getFirstChild().getNodeValue());

		} catch (Exception e) {
			Notice = "";
		}
		return Notice;
	}

	/**
	 * Reads the whole response line by line, appending "\n" after each line, with a 5-second
	 * connect timeout and caching off. A status other than 200 yields "", and any exception yields
	 * the exception's toString text instead of a page, which getNotice then fails to parse.
	 */
	private String DownloadHtml(String addr) {
		StringBuilder html = new StringBuilder();
		try {

			URL url = new URL(addr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				conn.setConnectTimeout(5000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					for (;;) {
						String line = br.readLine();
						if (line == null)
							break;
						html.append(line + '\n');
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {

			return ex.toString();
		}
		return html.toString();
	}

	/**
	 * Shows a progress dialog, fetches the notice on a worker thread, and back on the UI thread
	 * decides through check_NoticeView whether to display it.
	 */
	public class Notice_Thread extends AsyncTask<String, String, Integer> {
		ProgressDialog pDlg;
		String values = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDlg = ProgressDialog.show(MainActivity.mainActivity, "",
					getString(R.string.notice_loding));
		}

		@Override
		protected Integer doInBackground(String... params) {
			int retval = 0;
			try {
				// getNotice has already set infovalues. This assignment replaces it with the
				// returned text, which is "" whenever parsing failed, so check_NoticeView then
				// shows nothing.
				infovalues = getNotice();

			} catch (Exception e) {
				e.printStackTrace();
				retval = -1;
			}
			return retval;
		}

		@Override
		protected void onPostExecute(Integer result) {
			pDlg.dismiss();
			pDlg = null;
			int res = result.intValue();

			// res becomes -1 only if getNotice throws past its own catch; in that case the notice
			// is skipped.
			if (res == 0) {
				check_NoticeView();
			}

			super.onPostExecute(result);
		}
	}

	public MapControl getMapControl() {
		return m_mapcontrol;
	}

	/**
	 * Maps the stored model name to a file under SmartTopo on external storage and sets
	 * SelectedGeoidModel. Null, "" or KNGeoid2013 give 0 with KNGeoid13m.dat, KNGeoid2014 gives 1,
	 * EGM96 gives 2, and None gives 99 with an empty path. Any other name returns "" and leaves
	 * SelectedGeoidModel unchanged.
	 */
	public static String setConstantsGeoidModel(String model) {
		String strPath = "";
		if (model == null || model.equals("")) {
			Constants.SelectedGeoidModel = 0;

			strPath = Environment.getExternalStorageDirectory().getPath()
					+ "/SmartTopo/" + "KNGeoid13m.dat";
		} else {
			if (model.equals("KNGeoid2013")) {
				Constants.SelectedGeoidModel = 0;

				strPath = Environment.getExternalStorageDirectory().getPath()
						+ "/SmartTopo/" + "KNGeoid13m.dat";
			} else if (model.equals("EGM96")) {
				Constants.SelectedGeoidModel = 2;

				strPath = Environment.getExternalStorageDirectory().getPath()
						+ "/SmartTopo/" + "EGM96ko.dat";
			} else if (model.equals("KNGeoid2014")) {
				Constants.SelectedGeoidModel = 1;

				strPath = Environment.getExternalStorageDirectory().getPath()
						+ "/SmartTopo/" + "KNGeoid14.dat";
			} else if (model.equals("None")) {
				Constants.SelectedGeoidModel = 99;

				strPath = "";
			}
		}

		return strPath;
	}

	/**
	 * Searches RefMP_point for features whose Usingref is 'true' and parses field index 5 of each
	 * as a number. When several match, the last parsable value wins and unparsable values are
	 * skipped; a missing layer or no match gives 0. The result is also stored in
	 * Constants.DeviceH.
	 */
	private double setNowMachinePoint() {

		int layerIdx = map.GetLayerIndex("RefMP_point");
		double machineH = 0;
		if (layerIdx != -1) {

			FeatureDataSet fds = (FeatureDataSet) map.GetLayer(layerIdx)
					.GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor fc = fds.Search(qf, null);

			if (fc != null) {
				fc.MoveFirst();
				Feature fe = fc.MoveNext();
				while (fe != null) {
					try {
						machineH = Double.valueOf(fe.GetFieldValue(5)
								.GetAsString());
					} catch (Exception e) {
					}
					fe = fc.MoveNext();
				}
			}
		}
		Constants.DeviceH = machineH;
		return machineH;
	}

	/**
	 * Turns a "year-month-day ..." string into the whole number of days left until 23:59:59 on
	 * that date, as text. At 10:00, a date two days ahead leaves 2 days 13:59:59, which truncates
	 * to 2. Yesterday still gives 0 because the division truncates toward zero, and earlier dates
	 * give negative counts. A first token without three dash parts gives "0", and null gives the
	 * permanent-licence text.
	 */
	private String datesubscription(String strdate) {
		String enddate = "";
		if (strdate != null) {
			long usingdate = 0;

			String strArry[] = strdate.split(" ");
			String check = strArry[0];
			String checkstr[] = check.split("-");

			int myear;
			int mMonth;
			int mDay;
			if (checkstr.length == 3) {
				myear = Integer.parseInt(checkstr[0]);
				mMonth = Integer.parseInt(checkstr[1]);
				mDay = Integer.parseInt(checkstr[2]);
				Calendar dDay = Calendar.getInstance();
				dDay.set(myear, mMonth - 1, mDay, 23, 59, 59);

				long dateGap = dDay.getTimeInMillis()
						- Calendar.getInstance().getTimeInMillis();

				usingdate = (dateGap / 1000) / 86400;
			}

			enddate = String.valueOf(usingdate);
		} else {
			enddate = getString(R.string.permanentlicense);
		}

		return enddate;

	}

	/**
	 * Locks the drawer closed and installs CustomActionBar as the action bar's custom view. The
	 * action bar is given the drawer and fragmentMonitor so it can work with both.
	 */
	private void SetCustomActionBarAndDrawerLayout() {
		drawerLayout = (DrawerLayout) findViewById(R.id.dl_activity_main_drawer);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		mCustomActionBar = new CustomActionBar(this,
				getApplicationContext(), drawerLayout, fragmentMonitor);

		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setCustomView(mCustomActionBar);
	}

	/**
	 * Swaps the main container to fragment, records it in fragmentMonitor, and updates the action
	 * bar icon and title from the two resource ids.
	 */
	public static void ReplaceFragment(Fragment fragment, boolean commitAllow,
			String tag, int setTitleLogoId, int setTitleTextId) {
		FragmentTransaction transaction = mAct
				.getSupportFragmentManager().beginTransaction();
		// Only the animations depend on commitAllow; the commit below happens either way.
		if (commitAllow)
			transaction.setCustomAnimations(R.anim.enter, R.anim.exit,
					R.anim.pop_enter, R.anim.pop_exit);

		try {
			transaction.replace(R.id.fl_activity_main_container, fragment, tag);
			// Every replacement, including the first main menu, goes on the back stack under its
			// tag, so each fragmentMonitor entry has a matching back-stack entry for onBackPressed
			// to pop.
			transaction.addToBackStack(tag);
			transaction.commit();
			fragmentMonitor.SetNowFragment(fragment, setTitleLogoId,
					setTitleTextId);

			mCustomActionBar.SetActionBarTitleLogo(setTitleLogoId,
					setTitleTextId);
			// Every screen except the main menu gets the back-navigation icon. onBackPressed
			// restores the drawer icon when returning to a submenu.
			if (!(fragment instanceof MainMenuView)) {
				mCustomActionBar.setImageNavigation();
			}
		} catch (Exception e) {
			// If the commit throws, the failure is shown in a toast, and fragmentMonitor and the
			// title keep their previous values because those calls come after the commit.
			Toast.makeText(mCtx, "Fragment Move Fail + \n" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Removes any dialog already shown under the same tag, so at most one exists per tag. The
	 * transaction goes on the back stack so Back closes the dialog. Unlike ReplaceFragment,
	 * fragmentMonitor is not touched.
	 */
	public static void ShowDialogPopup(DialogFragment fragmentDialog,
			String TAG) {
		FragmentTransaction transaction = mAct
				.getSupportFragmentManager().beginTransaction();
		Fragment prev = mAct.getSupportFragmentManager().findFragmentByTag(TAG);
		if (prev != null) {
			transaction.remove(prev);
		}
		transaction.addToBackStack(TAG);

		fragmentDialog.show(transaction, TAG);
	}

	/**
	 * Returns whatever fragment sits in the main container; onBackPressed and the event handlers
	 * test it by type.
	 */
	public static Fragment getNowFragment() {
		return mAct.getSupportFragmentManager().findFragmentById(
				R.id.fl_activity_main_container);
	}

	/**
	 * Decides for each screen type how far Back unwinds. Each step calls
	 * fragmentMonitor.PopFragment, refreshes the action bar from the new top and calls
	 * super.onBackPressed, so both stacks drop by one together; some screens repeat the step to
	 * skip intermediate screens. Screens with a survey in progress stay put. Any exception is
	 * printed and that press does nothing further.
	 */
	@Override
	public void onBackPressed() {
		Fragment nowFragment = getNowFragment();

		// Every back press first clears the last point and the finish flag.
		Constants.LastPoint = null;
		Constants.FinishProgram = false;
		try {
			// On the main menu Back never pops. Demo builds finish, and others ask to log out;
			// with a connected SDK receiver a second dialog offers to turn it off.
			if (nowFragment instanceof MainMenuView) {
				if (Constants.isDEMO)
					FinishApplication();
				else
					LogOutDialog();

				if (Constants.TP_SDK_use && Constants.ConnectedDevice) {
					LogOutDialog_SDK();
				}
			} else if (nowFragment instanceof GenSurveyMenuView
					|| nowFragment instanceof RoadSurveyMenuView
					|| nowFragment instanceof ConfigMenuView) {
				// Returning from a submenu restores the drawer icon that ReplaceFragment replaced
				// with the back icon.
				mCustomActionBar.setImageNavigationDrawer();
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
						.PeekFragment().getNowIconID(), fragmentMonitor
						.PeekFragment().GetTitleID());
				super.onBackPressed();
			} else if (nowFragment instanceof SetRTK_Setting) {
				// Leaving the RTK settings while an RTK base is connected disconnects it first.
				if (Constants.ConnectedDevice && Constants.UseRTKBase) {
					RTK_base_Disconnect();
				}
				fragmentMonitor.PopFragment();

				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
						.PeekFragment().getNowIconID(), fragmentMonitor
						.PeekFragment().GetTitleID());
				super.onBackPressed();
			} else if (nowFragment instanceof PreviewMapControl) {
				// When compareChangedValue returns true the preview pops at once. When it returns
				// false the preview stays unless getCanExit is true; it then asks to save if
				// isReceiveEvent is false, and pops if it is true.
				boolean needSaveYN = ((PreviewMapControl) nowFragment)
						.compareChangedValue();

				if (!needSaveYN) {
					boolean isCanExit = ((PreviewMapControl) nowFragment)
							.getCanExit();
					if (isCanExit) {
						boolean saveYN = ((PreviewMapControl) nowFragment)
								.isReceiveEvent();

						if (!saveYN)
							((PreviewMapControl) nowFragment).ShowSaveYNDialog();
						else {
							Constants.preview = false;
							fragmentMonitor.PopFragment();
							super.onBackPressed();
						}
					}
				} else {
					Constants.preview = false;
					fragmentMonitor.PopFragment();
					super.onBackPressed();
				}
			} else if (nowFragment instanceof SurveyReadyFragment
					&& Constants.CurrentSettings.getMeasureStyle() == 1) {
				fragmentMonitor.PopFragment();
				super.onBackPressed();
			} else if (nowFragment instanceof SurveyStakeOutMapControl) {
				boolean isSurveyNow = ((SurveyStakeOutMapControl) nowFragment)
						.isSurveyNow();
				// The stakeout map stays while a survey is in progress.
				if (!isSurveyNow) {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
					// While stakeout is running, only one level is popped; otherwise the loop
					// below may pop further toward the menus.
					if (SurveyStakeOutMapControl.isStakeOutStartNow()) {
						return;
					}
					// Each pass reads the current top again, and the number of passes is fixed by
					// the stack size taken before the loop starts.
					int stackSize = fragmentMonitor.getStack().size();
					for (int index = 0; index < stackSize; index++) {
						if (((FragmentMonitor.FragmentMonitorData) fragmentMonitor
								.getStack()
								.get(fragmentMonitor.getStack().size() - 1))
								.getNowFragment().getClass().toString()
								.contains("GenSurveyMenuView")) {
							if (!((FragmentMonitor.FragmentMonitorData) fragmentMonitor
									.getStack()
									.get(fragmentMonitor.getStack().size() - 1))
									.getNowFragment().getClass().toString()
									.contains("MainMenuView")) {
								return;
							}
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(
									fragmentMonitor.PeekFragment()
											.getNowIconID(), fragmentMonitor
											.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
				}
			} else if (nowFragment instanceof StakeOutManager) {
				// When checkFragmentStakeoutCheck is true, two levels are popped instead of one.
				boolean isPoint = fragmentMonitor.checkFragmentStakeoutCheck();
				if (isPoint) {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				} else {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
				// Then pops until GenSurveyMenuView or MainMenuView is on top. Once
				// GenSurveyMenuView is on top, the remaining passes change nothing.
				int stackSize = fragmentMonitor.getStack().size();
				for (int index = 0; index < stackSize; index++) {
					if (!((FragmentMonitor.FragmentMonitorData) fragmentMonitor
							.getStack()
							.get(fragmentMonitor.getStack().size() - 1))
							.getNowFragment().getClass().toString()
							.contains("GenSurveyMenuView")) {
						if (((FragmentMonitor.FragmentMonitorData) fragmentMonitor
								.getStack()
								.get(fragmentMonitor.getStack().size() - 1))
								.getNowFragment().getClass().toString()
								.contains("MainMenuView")) {
							break;
						} else {
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
									.PeekFragment().getNowIconID(),
									fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
				}
			} else if (nowFragment instanceof TotalStationMapControl) {
				// No exit while CheckSurvey is set. A running stakeout is stopped by clearing its
				// flag and sending total-station command 104 before the survey check.
				if (Constants.CheckSurvey)
					return;
				if (TotalStationMapControl.isStakeOutStart) {
					TotalStationMapControl.isStakeOutStart = false;
					mBlueToothModule.WriteTotalStationCommand(104);
				}

				boolean isSurveyNow = ((TotalStationMapControl) nowFragment)
						.isSurveyNow();
				// The screen pops only when no survey is running, and the stakeout-start flag is
				// cleared as it leaves.
				if (!isSurveyNow) {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					Constants.stackoutstart = false;
					super.onBackPressed();
				}
			} else if (nowFragment instanceof TotalStationRoadMapControl) {
				// The road total-station screen always pops, after the same stakeout stop command.
				if (TotalStationRoadMapControl.isStakeOutStart) {
					TotalStationRoadMapControl.isStakeOutStart = false;
					mBlueToothModule.WriteTotalStationCommand(104);
				}
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
						.PeekFragment().getNowIconID(), fragmentMonitor
						.PeekFragment().GetTitleID());
				super.onBackPressed();
			} else if (nowFragment instanceof RoadMapControl) {
				try {
					RoadMapControl.isStakeOutStart = false;
				} catch (Exception e) {
				}

				// StationOffsetSetting, if present, removes the station info it added before the
				// road map is left. The road map itself still stays while a survey runs.
				Fragment single2 = findFragmentByTAG(StationOffsetSetting.TAG);
				if (single2 != null)
					((StationOffsetSetting) single2).DeleteAddStationInfo();

				boolean roadSurveyNow = ((RoadMapControl) nowFragment)
						.isSurveyNow();
				if (!roadSurveyNow) {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			} else if (nowFragment instanceof CalibrationEditActivity) {
				boolean isSurveyNow = ((CalibrationEditActivity) nowFragment)
						.isSurveyNow();
				// The calibration edit screen stays while a calibration measurement runs.
				if (!isSurveyNow) {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			} else if (nowFragment instanceof SearchMap
					&& Constants.isTotalStation) {
				// In total-station mode a running stakeout has its command reset before the search
				// map pops; one level is popped in both cases.
				boolean val = TotalStationMapControl.isStakeOutStartNow();
				if (val) {
					StakeoutCommendreset();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				} else {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				}

			} else if (nowFragment instanceof SetMeasurementStyle) {
				// When checkmapcontrol is true, the measurement-style screen and the screen below
				// it are both popped.
				boolean ismap = fragmentMonitor.checkmapcontrol();
				if (ismap) {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				} else {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			} else if (nowFragment instanceof JobConfigFragment) {
				// A confirmed new job pops the job screen, pops once more unless jobcheck is set,
				// unwinds to MainMenuView, and then clears jobcheck for the next job.
				if (JobConfigFragment.isgetJobModeNew()
						&& JobConfigFragment.isgetjobOkey()) {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
					if (!Constants.jobcheck) {

						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
								.PeekFragment().getNowIconID(), fragmentMonitor
								.PeekFragment().GetTitleID());
						super.onBackPressed();
					}
					int stackSize = fragmentMonitor.getStack().size();
					for (int index = 0; index < stackSize; index++) {
						if (((FragmentMonitor.FragmentMonitorData) fragmentMonitor
								.getStack()
								.get(fragmentMonitor.getStack().size() - 1))
								.getNowFragment().getClass().toString()
								.contains("MainMenuView")) {
							break;
						} else {
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
									.PeekFragment().getNowIconID(),
									fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
					Constants.jobcheck = false;
				} else if (!JobConfigFragment.isgetJobModeNew()
						&& JobConfigFragment.isgetjobOkey()) {
					// A confirmed existing job sets isStakeOutChangeJobInfo when checkFragmentJob
					// reports stakeout mode; either way one level pops.
					boolean isStakeOutMode = fragmentMonitor.checkFragmentJob();
					if (isStakeOutMode) {
						Constants.isStakeOutChangeJobInfo = true;
						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
								.PeekFragment().getNowIconID(), fragmentMonitor
								.PeekFragment().GetTitleID());
						super.onBackPressed();
					} else {
						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
								.PeekFragment().getNowIconID(), fragmentMonitor
								.PeekFragment().GetTitleID());
						super.onBackPressed();
					}
				} else {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			} else if (nowFragment instanceof CalibrationActivity) {
				((CalibrationActivity) findFragmentByTAG(CalibrationActivity.TAG))
						.RemoveCpList();
				// RemoveCpList on the tagged calibration fragment runs just before this pop.
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
						.PeekFragment().getNowIconID(), fragmentMonitor
						.PeekFragment().GetTitleID());
				super.onBackPressed();
			} else if (nowFragment instanceof JobOpenFragment) {


				// Option mode pops two levels and then unwinds to MainMenuView; otherwise one
				// level pops.
				boolean isOptionMode = fragmentMonitor.checkFragmentJobopen();
				if (isOptionMode) {

					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
					int stackSize = fragmentMonitor.getStack().size();
					for (int index = 0; index < stackSize; index++) {
						if (((FragmentMonitor.FragmentMonitorData) fragmentMonitor
								.getStack()
								.get(fragmentMonitor.getStack().size() - 1))
								.getNowFragment().getClass().toString()
								.contains("MainMenuView")) {
							break;
						} else {
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
									.PeekFragment().getNowIconID(),
									fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
				} else {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
							.PeekFragment().getNowIconID(), fragmentMonitor
							.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			} else if (nowFragment instanceof StationInfoFragment) {

				// Leaving station info tells StationOffsetSetting and the road map, when each is
				// present, that the user is coming back from it.
				Fragment single2 = findFragmentByTAG(StationOffsetSetting.TAG);
				if (single2 != null) {
					((StationOffsetSetting) single2)
							.SetStationInfoFtagment(true);
				}
				Fragment Single2 = findFragmentByTAG("ROADMAPCONTROL");
				if (Single2 != null) {
					((RoadMapControl) Single2).SetMoveStationInfoFragment(true);
				}
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
						.PeekFragment().getNowIconID(), fragmentMonitor
						.PeekFragment().GetTitleID());
				super.onBackPressed();
			} else if (nowFragment instanceof IPAddPointMap) {
				// Returning from the IP point map reopens the IP insert dialog on the road
				// definition screen, when it is present.
				Fragment single2 = findFragmentByTAG(RoadNewFragment.TAG);
				if (single2 != null) {
					((RoadNewFragment) single2).ShowAddMapIpInsertDialog();
				}

				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor
						.PeekFragment().getNowIconID(), fragmentMonitor
						.PeekFragment().GetTitleID());
				super.onBackPressed();
			} else {
				try {
					// General case. A DeviceConfigFragment may pop more than one level, with
					// different follow-up checks in GNSS and total-station modes; any other screen
					// pops one level.
					if (!Constants.isTotalStation) {
						if (nowFragment instanceof DeviceConfigFragment) {
							fragmentMonitor.checkFragmentGPS();
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(
									fragmentMonitor.PeekFragment()
											.getNowIconID(), fragmentMonitor
											.PeekFragment().GetTitleID());
							super.onBackPressed();
							// A second pop happens only when the main menu is not on top after the
							// first.
							boolean c = fragmentMonitor.checkFragmentMainMenu();
							if (!c) {
								fragmentMonitor.PopFragment();
								mCustomActionBar.SetActionBarTitleLogo(
										fragmentMonitor.PeekFragment()
												.getNowIconID(), fragmentMonitor
												.PeekFragment().GetTitleID());
								super.onBackPressed();
							}
						} else {
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(
									fragmentMonitor.PeekFragment()
											.getNowIconID(), fragmentMonitor
											.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					} else {
						if (nowFragment instanceof DeviceConfigFragment) {
							fragmentMonitor.checkFragmentTS();
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(
									fragmentMonitor.PeekFragment()
											.getNowIconID(), fragmentMonitor
											.PeekFragment().GetTitleID());
							super.onBackPressed();
							boolean c = fragmentMonitor.checkFragmentMainMenu();
							if (!c) {
								fragmentMonitor.PopFragment();
								mCustomActionBar.SetActionBarTitleLogo(
										fragmentMonitor.PeekFragment()
												.getNowIconID(), fragmentMonitor
												.PeekFragment().GetTitleID());
								super.onBackPressed();
								// In total-station mode a third pop happens when the main menu is
								// still not on top and checkFragmentROAD returns true.
								c = fragmentMonitor.checkFragmentMainMenu();
								if (!c) {
									boolean road = fragmentMonitor
											.checkFragmentROAD();
									if (road) {
										fragmentMonitor.PopFragment();
										mCustomActionBar
												.SetActionBarTitleLogo(
														fragmentMonitor
																.PeekFragment()
																.getNowIconID(),
														fragmentMonitor
																.PeekFragment()
																.GetTitleID());
										super.onBackPressed();
									}
								}
							}

						} else {
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(
									fragmentMonitor.PeekFragment()
											.getNowIconID(), fragmentMonitor
											.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1000 returns from the lite-app install. The downloaded APK file is deleted, and
		// then the lite app is launched and this activity finished, or a dialog reports it missing
		// and re-enables Bluetooth when no device is connected. The switch below has no case for
		// 1000.
		if (requestCode == 1000) {

			File deleteFile = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/",
					Constants.FTP_SAVE_APKNAME);
			if (deleteFile != null) {
				if (deleteFile.exists()) {
					deleteFile.delete();
				}
			}

			if (getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)) {
				Intent liteapp = getPackageManager()
						.getLaunchIntentForPackage(
								Constants.FTP_LITE_PACKAGENAME);
				startActivity(liteapp);
				finish();
			} else {
				new AlertDialog.Builder(mAct)
						.setCancelable(false)
						.setMessage(
								getString(R.string.lite_no_install))
						.setPositiveButton(getString(R.string.Ok),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										if (!Constants.ConnectedDevice)
											mBlueToothModule.BluetoothEnable();
										dialog.dismiss();
									}
								}).show();
			}

		}

		switch (requestCode) {
		// Code 4 is the Bluetooth enable request. On success with no device connected, the first
		// saved entry is split on "\n" and its first two lines go to connectDevice; a refusal
		// shows a toast.
		case 4:
			if (resultCode == Activity.RESULT_OK) {

				if (!Constants.ConnectedDevice) {
					
					ArrayList<String> devicelist = Constants.CurrentSettings
							.getBluetoothDevices();
					if (devicelist.size() > 0 && !Constants.SetdeviceMode
							&& !Constants.FinishMode) {

						String[] deviceInfo = devicelist.get(0).split("\n");
						mBlueToothModule.connectDevice(deviceInfo[0], deviceInfo[1]);
					}
				}
			} else {
				Toast.makeText(MainActivity.this,
						R.string.BLUETOOTH_ACTIVATE_FAIL, Toast.LENGTH_LONG)
						.show();

			}
			break;
		// Codes 18, 19, 100, 138 and 201 are forwarded with RESULT_OK to the fragment under the
		// matching tag, whatever resultCode was. A null data intent is ignored, and the target
		// fragment must be open under that tag.
		case 18:
			if (data != null)
				((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
						.onActivityResult(Activity.RESULT_OK, 18, data);
			break;
		case 19:
			if (data != null)
				((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
						.onActivityResult(Activity.RESULT_OK, 19, data);
			break;

		case 100:
			if (data != null)
				((JobConfigFragment) findFragmentByTAG("NEWJOBCREATE"))
						.onActivityResult(Activity.RESULT_OK, 100, data);
			break;

		case 138:
			if (data != null)
				((CalibrationActivity) findFragmentByTAG(CalibrationActivity.TAG))
						.onActivityResult(Activity.RESULT_OK, 138, data);
			break;

		case 201:
			if (data != null)
				((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
						.onActivityResult(Activity.RESULT_OK, 201, data);
			break;
		}
	}

	/**
	 * Keeps only the latest Bundle; getSavedMainFragmentState returns it, or null if nothing was
	 * saved.
	 */
	public static void saveMainFragmentState(Bundle argBundle) {
		mArgBundle = argBundle;
	}

	public static Bundle getSavedMainFragmentState() {
		return mArgBundle;
	}

	/**
	 * Returns null when no fragment has that tag. Callers that cast and call without checking
	 * either run inside a try block or expect that fragment to be open.
	 */
	public static Fragment findFragmentByTAG(String TAG) {
		return mAct.getSupportFragmentManager().findFragmentByTag(TAG);
	}

	/**
	 * Shows the opened job's name in the action bar; the action bar must already exist.
	 */
	public static void setOpenedJobTitle() {
		mCustomActionBar.setOpenJob(Constants.CurrentSettings.getOpenedJob());
	}

	public static Fragment findFragmentByID(int id) {
		return mAct.getSupportFragmentManager().findFragmentById(id);
	}

	@Override
	public void getSelectedPoint(ArrayList<BasicVO> array) {
		// The picked points go to the first open receiver in this order: total-station settings
		// dialog, stakeout manager, RTK settings. Only one of them receives them.
		if (findFragmentByTAG("TOTALSTATIONSETTINGDIALOG") != null) {
			((TotalStationSettingDialog) findFragmentByTAG("TOTALSTATIONSETTINGDIALOG"))
					.setSelectedPoint(array);
		} else if (findFragmentByTAG("STAKEOUTMANAGER") != null) {
			((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
					.setSelectedPoint(array);
		} else if (findFragmentByTAG(SetRTK_Setting.TAG) != null) {
			((SetRTK_Setting) findFragmentByTAG(SetRTK_Setting.TAG))
					.getSelectedPoint(array);
		}

	}

	/**
	 * For coordinate systems 1 and 3 the calibration works on plane coordinates: the point is
	 * projected to TM, calibrated, and projected back to latitude/longitude/height. Other systems
	 * pass (Lon, Lat, Alt) straight to Calculate. In both paths the result holds x as longitude, y
	 * as latitude and z as height.
	 */
	public static Point3d applyCalibration(double Lon, double Lat, double Alt) {
		Point3d pt = new Point3d();
		if (Constants.CurrentSettings.getCoordSystem() == 1
				|| Constants.CurrentSettings.getCoordSystem() == 3) {
			OutDouble outX = new OutDouble(0.0);
			OutDouble outY = new OutDouble(0.0);
			OutDouble outZ = new OutDouble(0.0);

			// The projection writes its first output into outY and its second into outX. The
			// calibration then receives (outX, outY) with the original Alt, not outZ.
			GL.WGS84LLHToTM(Lat, Lon, Alt, outY, outX, outZ);

			pt = calibElement.Calculate(new Point3d(outX.getValue(),
					outY.getValue(), Alt));

			OutDouble outLon = new OutDouble(0.0);
			OutDouble outLat = new OutDouble(0.0);
			OutDouble outAlt = new OutDouble(0.0);
			// The inverse projection takes the calibrated point's y before its x, and the outputs
			// are put back so pt.x holds longitude and pt.y latitude.
			GL.TMToWGS84LLH(pt.y, pt.x, pt.z, outLat, outLon, outAlt);
			pt.x = outLon.getValue();
			pt.y = outLat.getValue();
			pt.z = outAlt.getValue();

			Constants.CurrentSettings.applyCoordSystem();
		} else {
			pt = calibElement.Calculate(new Point3d(Lon, Lat, Alt));
		}
		return pt;
	}

	/**
	 * Performs the same TM round trip as the plane branch of applyCalibration, whatever coordinate
	 * system is set.
	 */
	public static Point3d applyCalibrationLLH(double Lon, double Lat, double Alt) {
		Point3d pt = new Point3d();
		OutDouble outX = new OutDouble(0.0);
		OutDouble outY = new OutDouble(0.0);
		OutDouble outZ = new OutDouble(0.0);

		GL.WGS84LLHToTM(Lat, Lon, Alt, outY, outX, outZ);

		pt = calibElement.Calculate(new Point3d(outX.getValue(),
				outY.getValue(), Alt));

		OutDouble outLon = new OutDouble(0.0);
		OutDouble outLat = new OutDouble(0.0);
		OutDouble outAlt = new OutDouble(0.0);
		GL.TMToWGS84LLH(pt.y, pt.x, pt.z, outLat, outLon, outAlt);
		pt.x = outLon.getValue();
		pt.y = outLat.getValue();
		pt.z = outAlt.getValue();
		return pt;
	}

	/**
	 * Formats decimal degrees as degrees, minutes and seconds to four decimals, truncating each
	 * part toward zero. For example, 126.978 becomes 126˚ 58´ 40.8000˝ (0.978 × 60 = 58.68
	 * minutes, then 0.68 × 60 = 40.8 seconds). Altitude is shown with three decimals.
	 */
	public static void SetLLHLocationTextView(TextView txtNowLat,
			TextView txtNowLon, TextView txtNowAlt, double Lat, double Lon,
			double Alt) {
		int tmp_ = (int) Lat;
		double tmp1 = (Lat - tmp_) * 60.0;
		int tmp2 = (int) tmp1;
		String LatValue = String
				.valueOf((int) Lat)
				+ "˚ "
				+ String.valueOf((int) tmp1)
				+ "´ "
				+ String.format("%.4f", ((tmp1 - tmp2) * 60.0))
				+ "˝ ";
		txtNowLat.setText(LatValue);

		tmp_ = (int) Lon;
		tmp1 = (Lon - tmp_) * 60.0;
		tmp2 = (int) tmp1;
		String LonValue = String
				.valueOf((int) Lon)
				+ "˚ "
				+ String.valueOf((int) tmp1)
				+ "´ "
				+ String.format("%.4f", ((tmp1 - tmp2) * 60.0))
				+ "˝ ";
		txtNowLon.setText(LonValue);

		txtNowAlt.setText(String.format("%.3f", (Alt)));
	}

	@Override
	public void sendNMEADatas(Bundle NMEABundle) {
		try {
			// The fix type and the DGPS and RTK flags reach the action bar as 0 and false; only
			// the three DOP values come from the bundle.
			int gpsFix = 0;
			boolean isdgps = false;
			boolean isrtk = false;
			double pdop = NMEABundle.getDouble("PDOP");
			double hdop = NMEABundle.getDouble("HDOP");
			double vdop = NMEABundle.getDouble("VDOP");
			mCustomActionBar.setNMEADataForActionBar(gpsFix, isdgps, isrtk,
					pdop, hdop, vdop);

			// The type dispatch reads the top of fragmentMonitor, not the container, so the two
			// stacks must agree.
			Fragment nowFragment = fragmentMonitor.PeekFragment()
					.getNowFragment();

			if (nowFragment instanceof SurveyStakeOutMapControl) {
				((SurveyStakeOutMapControl) nowFragment)
						.SetNowLocation(NMEABundle);

			} else if (nowFragment instanceof SetCalculationView) {
				((SetCalculationView) nowFragment).SetNowLocation(NMEABundle);
			} else if (nowFragment instanceof PreviewMapControl) {
				((PreviewMapControl) nowFragment).SetNowLocation(NMEABundle);
			} else if (nowFragment instanceof SearchMap) {
				((SearchMap) nowFragment).SetNowLocation(NMEABundle);
			} else if (nowFragment instanceof CalibrationEditActivity) {
				((CalibrationEditActivity) nowFragment)
						.SetNowLocation(NMEABundle);
			} else if (nowFragment instanceof RoadMapControl) {
				((RoadMapControl) nowFragment).SetNowLocation(NMEABundle);
			} else if (nowFragment instanceof TotalStationRoadMapControl) {
			} else if (nowFragment instanceof RoadNewFragment) {
				((RoadNewFragment) nowFragment).SetNowLocation(NMEABundle);
			}

			// These three screens receive positions whenever they are open under their tags,
			// whatever is on top.
			Fragment AddFragment = findFragmentByTAG("SEARCHPOINT");
			if (AddFragment != null) {
				((SearchPoint_Add) AddFragment).SetNowLocation(NMEABundle);
			}

			Fragment AddFragment1 = findFragmentByTAG("IPADDPOINTMAP");
			if (AddFragment1 != null) {
				((IPAddPointMap) AddFragment1).SetNowLocation(NMEABundle);
			}
			Fragment AddFragment2 = findFragmentByTAG("BASESETNOWCOORDINATE");
			if (AddFragment2 != null) {
				((RTKBaseSetNowLocationInfoCustomDialog) AddFragment2)
						.SetNowLocation(NMEABundle);

			}

		} catch (Exception e) {

		}
	}

	/**
	 * Turns off virtual location mode first. If Bluetooth is on or connected, FinishMode is set,
	 * which onCreate and onActivityResult check before connecting automatically.
	 */
	@Override
	protected void onDestroy() {
		CloseVirtual();
		if (mBlueToothModule.getBlueToothAdapter().getState() == BluetoothAdapter.STATE_ON
				|| mBlueToothModule.getBlueToothAdapter().getState() == BluetoothAdapter.STATE_CONNECTED) {
			Constants.FinishMode = true;
		}
		if (Constants.TP_SDK_use) {
			ISensor disconnsen = Constants.Sensor;
		}

		super.onDestroy();
	}

	@Override
	public void setPreviewSaveYN(boolean popBack, int msgYN, String preview) {
		// The preview name selects the receiver: PREVIEWMAP or SURVEYREADY. Any other value is
		// ignored.
		if (preview.equals("PREVIEWMAP")) {

			((PreviewMapControl) findFragmentByTAG("PREVIEWMAP")).setSaveYN(
					popBack, msgYN);

		} else if (preview.equals("SURVEYREADY")) {
			((SurveyReadyFragment) findFragmentByTAG("SURVEYREADY"))
					.setSaveYN(popBack, msgYN);
		}

	}

	@Override
	public void setSurveyCountToProgrssBar(int totalCount, int currentCount,
			String positionTAG) {
		// The type of the top screen chooses the receiver, which is then looked up by its fixed
		// tag.
		Fragment nowFrag = fragmentMonitor.PeekFragment().getNowFragment();
		if (nowFrag instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.setProgrss(totalCount, currentCount, positionTAG);

		} else if (nowFrag instanceof RoadMapControl) {
			((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL")).setProgrss(
					totalCount, currentCount, positionTAG);
		}
	}

	@Override
	public void setDefaultWarningErrorYN(int position, String tag) {
		// The tag names the asking dialog. The key-input dialog gets the chosen button, and the
		// stakeout manager treats position as the item to delete.
		if (tag.equals("STAKEOUTPOINTKEYINPUTDIALOG")) {
			((StakeOutPointKeyInputDialog) findFragmentByTAG(tag))
					.ReceiveYNFromDialog(position);
		} else if (tag.equals("STAKEOUTMANAGER")) {
			((StakeOutManager) findFragmentByTAG(tag)).DeletePointItem(position);
		}

	}

	@Override
	public void setStakeOutPointToStakeOutManager(BasicVO basicvo, byte checkTag) {
		((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
				.setStakeOutPointData(basicvo,checkTag);
	}

	@Override
	public void setStakeOutPointToPointManager(BasicVO basicvo) {
		((PointManager) findFragmentByTAG("POINTMANAGER"))
				.setPointManagerData(basicvo);
	}

	@Override
	public void setFileSPointToPointManager(ArrayList<BasicVO> pointList) {
		((PointManager) findFragmentByTAG("POINTMANAGER"))
				.setFilePointManagerData(pointList);
	}

	@Override
	public void setReadyForSurveyData(Bundle bundle, String receiveFragmentTAG) {
		// The type test uses receiveFragmentTAG, but the call goes to the fixed tag for that type,
		// so both must name the same fragment.
		Fragment receiveFragment = findFragmentByTAG(receiveFragmentTAG);
		if (receiveFragment instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.setReadySurvey(bundle);
		} else if (receiveFragment instanceof RoadMapControl) {
			((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.setReadySurvey(bundle);
		} else if (receiveFragment instanceof TotalStationMapControl) {
			((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
					.setReadySurvey(bundle);
		} else if (receiveFragment instanceof TotalStationRoadMapControl) {
			((TotalStationRoadMapControl) findFragmentByTAG("TOTALSTATIONROADMAPCONTROL"))
					.setReadySurvey(bundle);
		}
	}

	@Override
	public void setStopSurvey() {
		// Stops a running survey on the top screen when it is the stakeout map or the road map;
		// other screens are ignored.
		Fragment nowFrag = fragmentMonitor.PeekFragment().getNowFragment();
		if (nowFrag instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.setStopSurvey();
		} else if (nowFrag instanceof RoadMapControl) {
			((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.setStopSurvey();
		}
	}

	@Override
	public void setSearchedPoint(HashMap<String, Object> searchedPointHash,
			String positionTAG) {
		// positionTAG picks the screen that shows the searched location; an unknown tag is
		// ignored.
		if (positionTAG.equals("DEFAULTMAPCONTROL")) {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.ShowSearchedLocation(searchedPointHash);
		} else if (positionTAG.equals("ROADMAPCONTROL")) {
			((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.ShowSearchedLocation(searchedPointHash);
		} else if (positionTAG.equals("TOTALSTATIONSURVEY")) {
			((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
					.ShowSearchedLocation(searchedPointHash);
		}
	}

	@Override
	public void setSavePoint(Bundle bundle, String receiveFragmentTAG) {

		// Only the stakeout map and the road map save points through this path.
		Fragment receiveFragment = findFragmentByTAG(receiveFragmentTAG);
		if (receiveFragment instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.SavePointData(bundle);
		} else if (receiveFragment instanceof RoadMapControl) {
			((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.SavePointData(bundle);
		}

	}

	@Override
	public void sendDistanceToMapControl(double distance, double azimuth) {
		// When both the total-station survey and the stakeout map are open, the total-station
		// survey receives the distance and azimuth.
		if (findFragmentByTAG("TOTALSTATIONSURVEY") != null) {
			((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
					.ReceiveDistanceAndAzimuth(distance, azimuth);
		} else if (findFragmentByTAG("DEFAULTMAPCONTROL") != null) {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.ReceiveDistanceAndAzimuth(distance, azimuth);
		}
	}

	/**
	 * Lets other classes trigger the same per-screen Back handling through the stored activity.
	 */
	public static void callOnbackPressed() {
		mAct.onBackPressed();
	}

	@Override
	public void SetNotifySelectedLayerFromLayerDialog(String feature, String tag) {

		// The layer chosen in the layer dialog goes to whichever map screen is registered under
		// tag; other types are ignored.
		Fragment receiveFragment = findFragmentByTAG(tag);
		if (receiveFragment instanceof PreviewMapControl) {
			((PreviewMapControl) receiveFragment).ReceiveLayerName(feature);
		} else if (receiveFragment instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) receiveFragment)
					.ReceiveLayerName(feature);
		} else if (receiveFragment instanceof RoadMapControl) {
			((RoadMapControl) receiveFragment).ReceiveLayerName(feature);
		} else if (receiveFragment instanceof TotalStationMapControl) {
			((TotalStationMapControl) receiveFragment)
					.ReceiveLayerName(feature);
		}
	}

	@Override
	public void SetOffsetValueForMapManagerDialogFragment(
			ArrayList<MapOffset> offset, MapOffset gmapOffset) {

		((MapManagerFragmentDialog) findFragmentByTAG("MAPMANAGERDIALOG"))
				.ReceiveOffsetValue(offset, gmapOffset);
	}

	@Override
	public void SetValueForJobConfig(ArrayList<MapOffset> offset,
			ArrayList<String> removeLayerName, boolean isShow,
			int coordinateSystem, MapOffset gMapOffset, int naverMapStyle) {
		((JobConfigFragment) findFragmentByTAG("NEWJOBCREATE")).setMapValue(
				offset, removeLayerName, isShow, coordinateSystem, gMapOffset,
				naverMapStyle);
	}

	@Override
	public void setPointManagerRefresh(boolean post, BasicVO vo) {
		((PointManager) findFragmentByTAG("POINTMANAGER"))
				.setPointManagerRefresh(post, vo);
	}

	@Override
	public void setReadyCalibrationMeasure(Bundle bundle) {
		((CalibrationEditActivity) findFragmentByTAG(CalibrationEditActivity.TAG))
				.ReadyCalibration(bundle);

	}

	@Override
	public void onEditCalibrationPoint(Bundle bundle) {
		((CalibrationActivity) findFragmentByTAG(CalibrationActivity.TAG))
				.onEditPoint(bundle);
	}

	@Override
	public void onGetKeyInPoint(Bundle bundle) {
		((CalibrationEditActivity) findFragmentByTAG(CalibrationEditActivity.TAG))
				.getKeyInPoint(bundle);
	}

	@Override
	public void onCalibrationMeasureProgress(String tag, int measureCount) {
		((CalibrationEditActivity) findFragmentByTAG(CalibrationEditActivity.TAG))
				.MeasureProgress(tag, measureCount);
	}

	@Override
	public void SetRefreshMap(String positionTAG) {
		// positionTAG is not used; the top screen decides which map refreshes.
		Fragment fragement = fragmentMonitor.PeekFragment().getNowFragment();
		if (fragement instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) fragement).SetRefreshMap();
		} else if (fragement instanceof RoadMapControl) {
			((RoadMapControl) fragement).SetRefreshMap();
		}
	}

	@Override
	public void GiveUpPoint(String receiveFragmentTAG) {
		// Routes by the type of the fragment under the given tag; a missing fragment or an unknown
		// type is ignored.
		Fragment receiveFragment = findFragmentByTAG(receiveFragmentTAG);
		if (receiveFragment instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) receiveFragment).GiveUpPoint();
		} else if (receiveFragment instanceof RoadMapControl) {
			((RoadMapControl) receiveFragment).GiveUpPoint();
		} else if (receiveFragment instanceof TotalStationMapControl) {
			((TotalStationMapControl) receiveFragment).GiveUpPoint();
		} else if (receiveFragment instanceof TotalStationRoadMapControl) {
			((TotalStationRoadMapControl) receiveFragment).GiveUpPoint();
		}
	}

	@Override
	public void ContinueSurvey(String receiveFragmentTAG) {
		// Same routing as GiveUpPoint, except that the road total-station map is not covered.
		Fragment receiveFragment = findFragmentByTAG(receiveFragmentTAG);
		if (receiveFragment instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) receiveFragment).ContinueSurvey();
		} else if (receiveFragment instanceof RoadMapControl) {
			((RoadMapControl) receiveFragment).ContinueSurvey();
		} else if (receiveFragment instanceof TotalStationMapControl) {
			((TotalStationMapControl) receiveFragment).ContinueSurvey();
		}

	}

	@Override
	public void ForcePointSave(String receiveFragmentTAG) {
		Fragment receiveFragment = findFragmentByTAG(receiveFragmentTAG);
		if (receiveFragment instanceof SurveyStakeOutMapControl)
			((SurveyStakeOutMapControl) receiveFragment).ForcePointSave();
		else if (receiveFragment instanceof RoadMapControl)
			((RoadMapControl) receiveFragment).ForcePointSave();
	}

	@Override
	protected void onResume() {
		// Registering here and unregistering in onPause keeps the receiver registered only while
		// the activity is in front. A failure here is ignored.
		try {
			super.onResume();
			registerReceiver(this.BatteryInfoReceiver, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
		} catch (Exception e) {
		}

	}

	@Override
	protected void onPause() {
		// Settings are saved twice: once with true, and again with false after the last point name
		// is written back and FragmentName is marked as closed.
		Constants.CurrentSettings.saveToFile(true);

		// Save style 1 writes back the last point name stored for the opened job, passing false
		// where onCreate passed true.
		if (Constants.CurrentSettings.getSaveStyle() == 1) {

			String lastSavedPoint = new CustomShardPreference(this)
					.getShardPreferenceToString(strTAGLastPointName,
							Constants.CurrentSettings.getOpenedJob());
			if (lastSavedPoint != null && !lastSavedPoint.equals("")) {
				Constants.CurrentSettings.setLastPointName(lastSavedPoint, false);
			}
		}

		Constants.FragmentName = "MainActivity_Close";
		Constants.CurrentSettings.saveToFile(false);
		unregisterReceiver(BatteryInfoReceiver);
		super.onPause();
	}

	@Override
	public void onCalibrationForceSave(String tag) {
		((CalibrationEditActivity) findFragmentByTAG(CalibrationEditActivity.TAG))
				.ForceSave(tag);
	}

	@Override
	public void setCalibrationPointnameWithList(String keyInPointname,
			String ListselectedPointname) {
		((CalibrationEditActivity) findFragmentByTAG(CalibrationEditActivity.TAG))
				.SetPointNameWithList(keyInPointname, ListselectedPointname);
	}

	@Override
	public void sendBatteryData(String data) {
		// Battery text reported by the receiver goes to the action bar as is.
		mCustomActionBar.setRcvBattinfo(data);
	}

	@Override
	public void selectStation(int position) {
		((StationOffsetSetting) findFragmentByTAG(StationOffsetSetting.TAG))
				.SetStation(position);
	}

	@Override
	public void road_selectStation(int position) {
		// The top screen's type chooses between the road map and the total-station road map.
		Fragment fragmenet = getNowFragment();
		if (fragmenet instanceof RoadMapControl) {
			((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.SetStation(position);
		} else if (fragmenet instanceof TotalStationRoadMapControl) {
			((TotalStationRoadMapControl) findFragmentByTAG("TOTALSTATIONROADMAPCONTROL"))
					.SetStation(position);
		}
	}

	@Override
	public void sendDistanceToMapControlRoad(double distance, double azimuth) {
		Fragment fragmenet = getNowFragment();
		if (fragmenet instanceof RoadMapControl) {
			((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.ReceiveDistanceAndAzimuth(distance, azimuth);
		} else if (fragmenet instanceof TotalStationRoadMapControl) {
			((TotalStationRoadMapControl) findFragmentByTAG("TOTALSTATIONROADMAPCONTROL"))
					.ReceiveDistanceAndAzimuth(distance, azimuth);
		}
	}

	@Override
	public void CodeManager(Bundle bundle) {
		((SurveyReadyFragment) findFragmentByTAG("SURVEYREADY"))
				.receiveCODE(bundle);
	}

	/**
	 * Asks to log out, or to exit in lite/cloud builds. No and close only cancel. Yes runs one of
	 * three exits: the SDK receiver path, the lite/cloud finish, or logout or finish depending on
	 * engine activation.
	 */
	private void LogOutDialog() {
		final Dialog alert = new Dialog(mAct);
		LayoutInflater inflater = (LayoutInflater) mAct
				.getSystemService(mAct.LAYOUT_INFLATER_SERVICE);
		View alertLayout = inflater.inflate(R.layout.custom_dialog, null);
		TextView txt_title = (TextView) alertLayout.findViewById(R.id.txt_main);
		txt_title
				.setText(Constants.boolLiteAndCloudCheck ? R.string.SURE_EXIT
						: R.string.SURE_LOGOUT);
		TextView tv_title = (TextView) alertLayout.findViewById(R.id.tv_title);
		tv_title.setText(R.string.LogOut);

		final CustomButton btn_yes = (CustomButton) alertLayout
				.findViewById(R.id.btn_yes);
		CustomButton btn_no = (CustomButton) alertLayout
				.findViewById(R.id.btn_no);
		ImageButton btn_close = (ImageButton) alertLayout
				.findViewById(R.id.btn_close);

		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		// Cleared before the dialog opens so the Bluetooth check in the Yes handler starts from a
		// known value.
		Constants.FinishProgram = false;
		alert.setContentView(alertLayout);
		btn_no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.cancel();
			}
		});
		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Activation is read when Yes is pressed and decides between logging out and
				// simply finishing.
				Boolean activated = Setting.CheckSnActivation();
				// With Bluetooth on, FinishMode blocks later automatic connection. The chat
				// service is stopped only when the SDK is not used and neither a finish nor a
				// device shutdown is already in progress.
				if (mBlueToothModule.getBlueToothAdapter().getState() == BluetoothAdapter.STATE_ON) {
					Constants.FinishMode = true;
					if (!Constants.TP_SDK_use && !Constants.FinishProgram
							&& !Constants.CheckDownDevice)
						mBlueToothModule.getBluetoothChatService().stop();
				}
				// SDK path: mark the program finishing, disconnect the receiver and free the
				// drivers, then finish (lite/cloud) or run LogoutThread. The return skips the
				// general path below.
				if (Constants.TP_SDK_use && Constants.ConnectedDevice) {

					Constants.FinishProgram = true;
					mBlueToothModule.Disconnect_SDK();
					Constants.driverManager.freeDrivers();
					new Certification();
					if (Constants.boolLiteAndCloudCheck)
						MainActivity.FinishApplication();
					else
						new LogoutThread(mAct, false).execute();
					alert.dismiss();
					return;
				}
				if (Constants.boolLiteAndCloudCheck) {
					MainActivity.this.finish();
				} else {
					// With an activated engine, the map control is replaced by one built on a null
					// context, a Certification is created and logout runs in the background.
					// Without activation the activity simply finishes.
					if (activated) {
						try {
							m_mapcontrol = new MapControl(null);
						} catch (Exception e) {
						}

						new Certification();
						new LogoutThread(mAct, false).execute();
					} else {
						MainActivity.this.finish();
					}
				}

				alert.dismiss();

			}
		});
		btn_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();
			}
		});
		alert.setCancelable(false);
		alert.show();

	}
	/**
	 * Finishes the stored activity; any exception, such as mAct still being null, is ignored.
	 */
	public static void FinishApplication() {
		try {
			mAct.finish();
		} catch (Exception e) {
		}
	}
	/**
	 * Starts the logout task only when the activation check passes, and does not finish the
	 * activity itself.
	 */
	public static void finishprogram(){
		Boolean activated = Setting.CheckSnActivation();
		if (activated) {
			new Certification();
			new LogoutThread(mAct, false).execute();
		}
	
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Offers to turn the SDK receiver off. Yes calls receiver_DOWN2 and closes the dialog; No and
	 * close only cancel. Unlike LogOutDialog, this dialog stays cancelable.
	 */
	private void LogOutDialog_SDK() {
		final Dialog alert = new Dialog(mAct);
		LayoutInflater inflater = (LayoutInflater) mAct
				.getSystemService(mAct.LAYOUT_INFLATER_SERVICE);
		View alertLayout = inflater.inflate(R.layout.custom_dialog, null);
		TextView txt_multi_message = (TextView) alertLayout
				.findViewById(R.id.txt_main);
		txt_multi_message
				.setText(Constants.boolLiteAndCloudCheck ? R.string.TP_SDK_DISCONNECT
						: R.string.TP_SDK_DISCONNECT);
		TextView tv_title = (TextView) alertLayout.findViewById(R.id.tv_title);
		tv_title.setText(R.string.device_off);

		final CustomButton btn_yes = (CustomButton) alertLayout
				.findViewById(R.id.btn_yes);
		CustomButton btn_no = (CustomButton) alertLayout
				.findViewById(R.id.btn_no);
		ImageButton btn_close = (ImageButton) alertLayout
				.findViewById(R.id.btn_close);

		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		alert.setContentView(alertLayout);
		btn_no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.cancel();
			}
		});
		btn_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				mBlueToothModule.receiver_DOWN2();
				alert.dismiss();

			}
		});
		btn_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();
			}
		});
		alert.show();

	}

	@Override
	public void finishSetting() {
		try {
			Fragment Single2 = findFragmentByTAG(SetRTK_Setting.TAG);
			// The instanceof test also covers the case where no fragment has the tag.
			if (Single2 instanceof SetRTK_Setting) {
				((SetRTK_Setting) Single2).finishSetting();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public String getStationName() {
		Fragment frament = getNowFragment();
		String stationName = "";
		// When the top is not RoadMapControl, the total-station road map under its tag is assumed,
		// so one of the two road screens has to be open.
		if (frament instanceof RoadMapControl) {
			stationName = ((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.getNowStationName();
		} else {
			stationName = ((TotalStationRoadMapControl) findFragmentByTAG("TOTALSTATIONROADMAPCONTROL"))
					.getNowStationName();
		}
		return stationName;
	}

	@Override
	public Double getHorizontalOffset() {
		Fragment frament = getNowFragment();
		Double horizontal = 0.0;
		// Same rule as getStationName: the road map if it is on top, otherwise the total-station
		// road map.
		if (frament instanceof RoadMapControl) {
			horizontal = ((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.getHorizontalOffset();
		} else {
			horizontal = ((TotalStationRoadMapControl) findFragmentByTAG("TOTALSTATIONROADMAPCONTROL"))
					.getHorizontalOffset();
		}
		return horizontal;
	}

	@Override
	public String getTargetStationName() {
		Fragment frament = getNowFragment();
		String TargetStationName = "";

		// Same road-screen selection rule as getStationName.
		if (frament instanceof RoadMapControl) {
			TargetStationName = ((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.getTargetStationName();
		} else {
			TargetStationName = ((TotalStationRoadMapControl) findFragmentByTAG("TOTALSTATIONROADMAPCONTROL"))
					.getTargetStationName();
		}
		return TargetStationName;
	}

	@Override
	public Double getTargetOffset() {
		Fragment frament = getNowFragment();
		Double target = 0.0;
		// Same road-screen selection rule as getStationName, returning the target station offset.
		if (frament instanceof RoadMapControl) {
			target = ((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
					.getTargetStationOffset();
		} else {
			target = ((TotalStationRoadMapControl) findFragmentByTAG("TOTALSTATIONROADMAPCONTROL"))
					.getTargetStationOffset();
		}
		return target;
	}

	@Override
	public void SetVersionForNotLogined() {
		((MainMenuView) findFragmentByTAG("MainMenuView"))
				.SetVersionForNotLogined();
	}

	@Override
	public void setFileStakeManagerData(ArrayList<BasicVO> pointList) {
		((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
				.setFileStakeManagerData(pointList);
	}

	@Override
	public void RoadAddMapStation(Point pa) {
		// From the road definition screen: reopen its insert dialog, add the station at pa, and
		// close the IP map dialog if it is open. From the IP point map: tell the road definition
		// screen it is returning from the map, close the map dialog, reopen the insert dialog and
		// add the station. Other screens are ignored.
		Fragment fragment = getNowFragment();

		if (fragment instanceof RoadNewFragment) {
			((RoadNewFragment) fragment).ShowAddMapIpInsertDialog();
			((RoadNewFragment) fragment).RoadAddMapStation(pa);
			Fragment single2 = findFragmentByTAG("IPADDPOINTMAP");
			if (single2 != null) {
				((IPAddPointMap) single2).DialogDismiss();
			}

		} else if (fragment instanceof IPAddPointMap) {
			Fragment single2 = findFragmentByTAG(RoadNewFragment.TAG);
			if (single2 != null) {
				((RoadNewFragment) single2).SetMoveIPPointMap();
				((IPAddPointMap) fragment).DialogDismiss();
				((RoadNewFragment) single2).ShowAddMapIpInsertDialog();
				((RoadNewFragment) single2).RoadAddMapStation(pa);
			}
		}
	}

	@Override
	public void RoadStationResultProgress(String pointname, int stationsize,
			Point pa) {
		Fragment fragment = getNowFragment();
		// Progress is shown only while the road definition screen is on top.
		if (fragment instanceof RoadNewFragment) {
			((RoadNewFragment) fragment).ShowAddMapIpInsertDialog();
			((RoadNewFragment) fragment).RoadStationResultProgress(pointname,
					stationsize, pa);
		}
	}

	@Override
	public void SetCheckAddStation(boolean bool) {
		Fragment fragment = findFragmentByTAG(StationOffsetSetting.TAG);
		if (fragment instanceof StationOffsetSetting) {
			((StationOffsetSetting) fragment).SetCheckAddStation(bool);
		}

	}

	@Override
	public void SendChangeSetGPS(int selectedGPSsatellite) {
		// The satellite count is stored through a static call, but only once the action bar has
		// been created.
		if (mCustomActionBar != null)
			CustomActionBar.setGpsCount(selectedGPSsatellite);
	}

	@Override
	public void SetRightLeftAddStationIndex(int rightstartstationpostion,
			int leftstartstationposition) {
		Fragment fragment = findFragmentByTAG(StationOffsetSetting.TAG);
		if (fragment instanceof StationOffsetSetting) {
			((StationOffsetSetting) fragment).SetRightLeftAddStationIndex(
					rightstartstationpostion, leftstartstationposition);
		}

	}

	@Override
	public void SetCheckAddStationMap(boolean bool) {

		Fragment fragment3 = findFragmentByTAG(StationOffsetSetting.TAG);
		if (fragment3 instanceof StationOffsetSetting) {
			((StationOffsetSetting) fragment3).SetCheckAddStationMap(bool);
		}
	}

	@Override
	public void RefreshStakeOutList() {
		// Pops the current screen first and then refreshes the stakeout manager, which must still
		// be open under its tag afterwards.
		onBackPressed();
		((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
				.RefreshStakeOutList();
	}

	@Override
	public void SetStakeOutPoint() {

		((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
				.SetStakeOutPoint();
		// Here the order is reversed from RefreshStakeOutList: the manager takes the point before
		// the screen is popped.
		onBackPressed();

	}

	@Override
	public void StakeOutLineChange(int position, BasicVO b) {

		((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
				.StakeOutLineChange(position, b);
	}

	/**
	 * Encodes value as UTF-8 and decodes it again, giving an equal string; an encoding failure
	 * returns "".
	 */
	private String getUTF8String(String value) {
		byte[] utf8;
		try {
			utf8 = value.getBytes("UTF8");
			return new String(utf8, "UTF8");
		} catch (UnsupportedEncodingException e) {
		}
		return "";
	}

	/**
	 * Takes the MD5 of value's bytes in the platform default charset and Base64-encodes it. The
	 * 16-byte digest becomes 24 characters, and a missing MD5 provider returns "".
	 */
	public String MD5_Base64String(String value) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(value.getBytes());
			return getBase64String(md.digest());
		} catch (NoSuchAlgorithmException e) {
		}

		return "";
	}

	/**
	 * NO_WRAP keeps the output on one line. The bytes are plain ASCII, so converting them with the
	 * default charset keeps them as they are.
	 */
	private String getBase64String(byte[] value) {
		byte[] base64;
		base64 = Base64.encode(value, Base64.NO_WRAP);
		return new String(base64);

	}

	/**
	 * Builds "SCWS <SharedKeyID>:<base64Value>". For example, key id k1 and value abc= give "SCWS
	 * k1:abc=".
	 */
	private String getAuthorizationHeaderString(String base64Value) {
		String header = "";
		header += Header_Content + " ";
		header += Constants.SharedKeyID + ":";
		header += base64Value;

		return getUTF8String(header);
	}

	private static final String Header_Content = "SCWS";

	/**
	 * Returns the current time in milliseconds as a decimal string.
	 */
	public String getCanonicalizedSFNTHeaders() {
		String returnString = "";

		long ms = System.currentTimeMillis();
		returnString += Long.toString(ms);

		return returnString;
	}

	private static final String machineId = "test machineId";
	private static final String nodeDesc = "test nodeDescription";

	/**
	 * Builds "/" + id + "?version=1.0", so id 42 gives "/42?version=1.0".
	 */
	public String getCanonicalizedResource(String id) {
		String resource = "";

		resource += "/" + id + "?version=1.0";

		return resource;
	}

	/**
	 * Computes HMAC-SHA1 of data keyed with key's bytes, both in the default charset. The 20-byte
	 * digest becomes 28 Base64 characters, and any failure returns "".
	 */
	public String HMAC_SHA1_Base64String(String data, String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			SecretKeySpec secret = new SecretKeySpec(key.getBytes(),
					mac.getAlgorithm());
			mac.init(secret);
			byte[] digest = mac.doFinal(data.getBytes());
			return getBase64String(digest);

		} catch (Exception e) {
		}
		return "";
	}


	/**
	 * Does the licensing work on a worker thread, then on the UI thread sets up the driver manager
	 * and enables Bluetooth unless this is a demo build.
	 */
	public class TP_SDKThread extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

			licensing = LicensingFactory.CreateV1Licensing();
			license = licensing.getDefaultLicense();
			// initialize_notfirst runs on this worker thread, which keeps its network licensing
			// calls off the UI thread.
			initialize_notfirst();

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The driver listener is registered before Bluetooth is enabled below.
			FinishTP_SDK2();
			if (!Constants.isDEMO) {
				Constants.CheckDownDevice = false;

				mBlueToothModule.BluetoothEnable();

				Log.d("Welvavex_SDK_Connect", "자동연결시도 :연결 시도중...");

			} else {
				Constants.CheckDownDevice = false;
			}

		}
	}

	public void TimerStop() {
		mTimer.cancel();
		mTimer = null;
	}

	/**
	 * Holds one arbitrary object that other classes can store and read back through the activity.
	 */
	public void setGValue(Object value) {
		g_Value = value;
	}

	public Object getGValue() {
		return g_Value;
	}

	@Override
	public void setTotalinfo() {
		CustomActionBar.setTotalDataForActionBar();
	}

	@Override
	public void getTarget(double target) {
		try {
			((TotalStationSettingDialog) findFragmentByTAG("TOTALSTATIONSETTINGDIALOG"))
					.SetImageChage(target);
		} catch (Exception e) {
		}
	}

	@Override
	public void StartSaveData() {
		// On the survey-ready screen the total-station survey map starts its data thread.
		// Elsewhere the basic menu and the stakeout manager each start theirs when they are open.
		if (getNowFragment() instanceof SurveyReadyFragment) {
			((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
					.DataStartThrea();
		} else {
			if ((BasicMenu_Fragment) findFragmentByTAG("BASICMENU") != null) {
				((BasicMenu_Fragment) findFragmentByTAG("BASICMENU"))
						.DataStartThrea();
			}
			if ((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER") != null) {
				((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
						.DataStartThrea();
			}
		}
	}

	@Override
	public void setPointName(String pointName) {
		try {
			((SurveyReadyFragment) findFragmentByTAG("SURVEYREADY"))
					.SetPointName(pointName);
		} catch (Exception e) {
		}
	}

	@Override
	public void setFileAddPointmanager() {
		((PointManager) findFragmentByTAG("POINTMANAGER"))
				.SetFileAddPointManager();
	}

	@Override
	public void SetvlaueXY(String x, String y) {
		((SearchPoint_Add) findFragmentByTAG("SEARCHPOINT")).SetValueXY(x, y);
	}

	@Override
	public void SetMapControlRefresh() {
		Fragment fragment = getNowFragment();
		if (fragment instanceof SearchPoint_Add) {
			((SearchPoint_Add) findFragmentByTAG("SEARCHPOINT")).RefreshMap();
		} else if (fragment instanceof PreviewMapControl) {
			((PreviewMapControl) findFragmentByTAG("PREVIEWMAP"))
					.RefreshMapKeyInput();
		}
	}

	@Override
	public void StackOutChange(BasicVO vo) {
		((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
				.Sakeoutchange(vo);
	}

	@Override
	public void BackStackOutMapcontrol() {
		((SearchMap) findFragmentByTAG("SEARCHMAP")).Backmapcontrol();
	}

	@Override
	public void BackStackOutPosition(int position) {
		((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
				.ItemcheckChoice(position);
	}

	@Override
	public void TotalStackOutChange(BasicVO vo) {
		((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
				.Sakeoutchange(vo);
	}

	@Override
	public void CheckVrsView() {
		try {
			((ConnectVRSActivity) findFragmentByTAG(ConnectVRSActivity.TAG))
					.ChangeVRSView();
		} catch (Exception e) {
		}
	}

	@Override
	public void CheckVrsViewGood() {
		try {
			((ConnectVRSActivity) findFragmentByTAG(ConnectVRSActivity.TAG))
					.ChangeVRSViewGood();
		} catch (Exception e) {
		}
	}

	@Override
	public void CheckMechinePoint() {
		try {
			((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
					.SetMachinePointEvent();
		} catch (Exception e) {
		}
	}

	@Override
	public void StakeoutCommendreset() {
		try {
			((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
					.StakeoutCommendreset();
		} catch (Exception e) {
		}
	}

	@Override
	public void TargetHChange(String height) {
		Fragment fragment = getNowFragment();
		try {
			if (fragment instanceof SurveyReadyFragment) {
				((SurveyReadyFragment) findFragmentByTAG("SURVEYREADY"))
						.SetTargetH_antenaH(height);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void TotalPointAdd(BasicVO vo) {
		try {
			((TotalStationSettingDialog) findFragmentByTAG("TOTALSTATIONSETTINGDIALOG"))
					.TotalPointAdd(vo);
		} catch (Exception e) {
		}
	}

	@Override
	public void TotalStakeoutHeight() {
		Fragment fragment = getNowFragment();
		try {
			// The height button changes only while a total-station stakeout is running on the top
			// screen.
			if (fragment instanceof TotalStationMapControl
					&& TotalStationMapControl.isStakeOutStartNow()) {
				((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
						.changeTSAntHeightButton();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void SetTotalStationSurveyEvent() {
		try {
			((BasicMenu_Fragment) findFragmentByTAG("BASICMENU"))
					.SetTotalStationSurveyEvent();
		} catch (Exception e) {
		}
	}

	@Override
	public void TotalPentaxTracking(Point point) {
		Fragment fragment = getNowFragment();
		try {
			if (fragment instanceof TotalStationMapControl
					&& TotalStationMapControl.isStakeOutStartNow()) {
				((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
						.TotalPentaxTracking(point);
			}
		} catch (Exception e) {
		}
	}

	// Volume keys act as survey hot keys when enabled in the preferences
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The preference is read on every key press; "" or "n" turns hot keys off. Back is routed
		// to onBackPressed and returns false, as do unhandled keys.
		String hotKeyUsing = new CustomShardPreference(mAct)
				.getShardPreferenceToString("HotKey", "hotkeyusing");
		boolean handled = false;
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				if (!hotKeyUsing.equals("") && !hotKeyUsing.equals("n")) {
					handled = checkHotKeyTop();
				}
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if (!hotKeyUsing.equals("") && !hotKeyUsing.equals("n")) {
					handled = checkHotKeyBottom();
				}
				break;
			default:
				break;
			}
		} else {
			onBackPressed();
		}
		return handled;
	}

	/**
	 * An action counts as enabled when both its use preference and its top-key preference are
	 * neither "" nor "n". The handled guard lets at most one button fire, and the return value
	 * tells onKeyDown whether the key was consumed.
	 */
	private boolean checkHotKeyTop() {
		CustomShardPreference preference = new CustomShardPreference(this);
		Fragment nowFragment = getNowFragment();
		boolean handled;
		// On the main menu the key is always consumed, and it opens the general survey menu only
		// when the menu hot key is enabled.
		if (nowFragment instanceof MainMenuView) {
			String keyUse = preference.getShardPreferenceToString("HotKey", "menu");
			String keyTop = preference.getShardPreferenceToString("HotKey", "menuhotkeytop");
			if (!keyUse.equals("") && !keyUse.equals("n")
					&& !keyTop.equals("") && !keyTop.equals("n")) {
				((MainMenuView) nowFragment).btn_GenSurvey.performClick();
			}
			handled = true;
		} else {
			handled = false;
		}
		// Before measurement and before a point is finished, the key presses the stakeout survey
		// or survey button and is consumed even if that hot key is off. After a finished point, OK
		// wins over Cancel when both are enabled. During measurement, forced save wins over stop.
		if (nowFragment instanceof SurveyStakeOutMapControl) {
			SurveyStakeOutMapControl control = (SurveyStakeOutMapControl) nowFragment;
			if (!control.isSurveyStart) {
				if (!control.isFinish) {
					String keyUse = preference.getShardPreferenceToString("HotKey", "surveyscreen");
					String keyTop = preference.getShardPreferenceToString("HotKey",
							"surveyscreenhotkeytop");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyTop.equals("") && !keyTop.equals("n")) {
						if (SurveyStakeOutMapControl.isStakeOutStartNow()) {
							control.imgbtn_StakeOutSurvey.performClick();
						} else {
							control.imgbtn_Survey.performClick();
						}
					}
					handled = true;
				} else {
					String keyUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointyes");
					String keyTop = preference.getShardPreferenceToString("HotKey",
							"continuouspointyeshotkeytop");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyTop.equals("") && !keyTop.equals("n")) {
						control.btn_NextPoint_OK.performClick();
						handled = true;
					}
					String cancelUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointno");
					String cancelTop = preference.getShardPreferenceToString("HotKey",
							"continuouspointnohotkeytop");
					if (!handled && !cancelUse.equals("") && !cancelUse.equals("n")
							&& !cancelTop.equals("") && !cancelTop.equals("n")) {
						control.btn_NextPoint_Cancel.performClick();
						handled = true;
					}
				}
			} else {
				String keyUse = preference.getShardPreferenceToString("HotKey", "forcedsave");
				String keyTop = preference.getShardPreferenceToString("HotKey", "forcedsavehotkeytop");
				if (!handled && !keyUse.equals("") && !keyUse.equals("n")
						&& !keyTop.equals("") && !keyTop.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
					handled = true;
				}
				String stopUse = preference.getShardPreferenceToString("HotKey", "measurementstop");
				String stopTop = preference.getShardPreferenceToString("HotKey",
						"measurementstophotkeytop");
				if (!handled && !stopUse.equals("") && !stopUse.equals("n")
						&& !stopTop.equals("") && !stopTop.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
					handled = true;
				}
			}
		}
		// Same rules as the stakeout map, except there is no stakeout variant of the survey
		// button.
		if (nowFragment instanceof RoadMapControl) {
			RoadMapControl control = (RoadMapControl) nowFragment;
			if (!control.isSurveyStart) {
				if (!control.isFinish) {
					String keyUse = preference.getShardPreferenceToString("HotKey", "surveyscreen");
					String keyTop = preference.getShardPreferenceToString("HotKey",
							"surveyscreenhotkeytop");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyTop.equals("") && !keyTop.equals("n")) {
						control.imgbtn_Survey.performClick();
					}
					handled = true;
				} else {
					String keyUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointyes");
					String keyTop = preference.getShardPreferenceToString("HotKey",
							"continuouspointyeshotkeytop");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyTop.equals("") && !keyTop.equals("n")) {
						control.btn_NextPoint_OK.performClick();
						handled = true;
					}
					String cancelUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointno");
					String cancelTop = preference.getShardPreferenceToString("HotKey",
							"continuouspointnohotkeytop");
					if (!handled && !cancelUse.equals("") && !cancelUse.equals("n")
							&& !cancelTop.equals("") && !cancelTop.equals("n")) {
						control.btn_NextPoint_Cancel.performClick();
						handled = true;
					}
				}
			} else {
				String keyUse = preference.getShardPreferenceToString("HotKey", "forcedsave");
				String keyTop = preference.getShardPreferenceToString("HotKey", "forcedsavehotkeytop");
				if (!handled && !keyUse.equals("") && !keyUse.equals("n")
						&& !keyTop.equals("") && !keyTop.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
					handled = true;
				}
				String stopUse = preference.getShardPreferenceToString("HotKey", "measurementstop");
				String stopTop = preference.getShardPreferenceToString("HotKey",
						"measurementstophotkeytop");
				if (!handled && !stopUse.equals("") && !stopUse.equals("n")
						&& !stopTop.equals("") && !stopTop.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
					handled = true;
				}
			}
		}
		// On the survey-ready screen, start wins over cancel when both are enabled.
		if (nowFragment instanceof SurveyReadyFragment) {
			String keyUse = preference.getShardPreferenceToString("HotKey", "measurestart");
			String keyTop = preference.getShardPreferenceToString("HotKey", "measurestarthotkeytop");
			if (!handled && !keyUse.equals("") && !keyUse.equals("n")
					&& !keyTop.equals("") && !keyTop.equals("n")) {
				((SurveyReadyFragment) nowFragment).btn_st.performClick();
				handled = true;
			}
			String cancelUse = preference.getShardPreferenceToString("HotKey", "measurecancel");
			String cancelTop = preference.getShardPreferenceToString("HotKey", "measurecancelhotkeytop");
			if (!handled && !cancelUse.equals("") && !cancelUse.equals("n")
					&& !cancelTop.equals("") && !cancelTop.equals("n")) {
				((SurveyReadyFragment) nowFragment).btn_end.performClick();
				handled = true;
			}
		}
		return handled;
	}

	/**
	 * Mirrors checkHotKeyTop using the bottom-key preferences. The survey-ready branch
	 * additionally requires a fragment under the SURVEYREADY tag.
	 */
	private boolean checkHotKeyBottom() {
		CustomShardPreference preference = new CustomShardPreference(this);
		Fragment nowFragment = getNowFragment();
		boolean handled;
		if (nowFragment instanceof MainMenuView) {
			String keyUse = preference.getShardPreferenceToString("HotKey", "menu");
			String keyBottom = preference.getShardPreferenceToString("HotKey", "menuhotkeybottom");
			if (!keyUse.equals("") && !keyUse.equals("n")
					&& !keyBottom.equals("") && !keyBottom.equals("n")) {
				((MainMenuView) nowFragment).btn_GenSurvey.performClick();
			}
			handled = true;
		} else {
			handled = false;
		}
		if (nowFragment instanceof SurveyStakeOutMapControl) {
			SurveyStakeOutMapControl control = (SurveyStakeOutMapControl) nowFragment;
			if (!control.isSurveyStart) {
				if (!control.isFinish) {
					String keyUse = preference.getShardPreferenceToString("HotKey", "surveyscreen");
					String keyBottom = preference.getShardPreferenceToString("HotKey",
							"surveyscreenhotkeybottom");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyBottom.equals("") && !keyBottom.equals("n")) {
						if (SurveyStakeOutMapControl.isStakeOutStartNow()) {
							control.imgbtn_StakeOutSurvey.performClick();
						} else {
							control.imgbtn_Survey.performClick();
						}
					}
					handled = true;
				} else {
					String keyUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointyes");
					String keyBottom = preference.getShardPreferenceToString("HotKey",
							"continuouspointyeshotkeybottom");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyBottom.equals("") && !keyBottom.equals("n")) {
						control.btn_NextPoint_OK.performClick();
						handled = true;
					}
					String cancelUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointno");
					String cancelBottom = preference.getShardPreferenceToString("HotKey",
							"continuouspointnohotkeybottom");
					if (!handled && !cancelUse.equals("") && !cancelUse.equals("n")
							&& !cancelBottom.equals("") && !cancelBottom.equals("n")) {
						control.btn_NextPoint_Cancel.performClick();
						handled = true;
					}
				}
			} else {
				String keyUse = preference.getShardPreferenceToString("HotKey", "forcedsave");
				String keyBottom = preference.getShardPreferenceToString("HotKey",
						"forcedsavehotkeybottom");
				if (!handled && !keyUse.equals("") && !keyUse.equals("n")
						&& !keyBottom.equals("") && !keyBottom.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
					handled = true;
				}
				String stopUse = preference.getShardPreferenceToString("HotKey", "measurementstop");
				String stopBottom = preference.getShardPreferenceToString("HotKey",
						"measurementstophotkeybottom");
				if (!handled && !stopUse.equals("") && !stopUse.equals("n")
						&& !stopBottom.equals("") && !stopBottom.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
					handled = true;
				}
			}
		}
		if (nowFragment instanceof RoadMapControl) {
			RoadMapControl control = (RoadMapControl) nowFragment;
			if (!control.isSurveyStart) {
				if (!control.isFinish) {
					String keyUse = preference.getShardPreferenceToString("HotKey", "surveyscreen");
					String keyBottom = preference.getShardPreferenceToString("HotKey",
							"surveyscreenhotkeybottom");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyBottom.equals("") && !keyBottom.equals("n")) {
						control.imgbtn_Survey.performClick();
					}
					handled = true;
				} else {
					String keyUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointyes");
					String keyBottom = preference.getShardPreferenceToString("HotKey",
							"continuouspointyeshotkeybottom");
					if (!handled && !keyUse.equals("") && !keyUse.equals("n")
							&& !keyBottom.equals("") && !keyBottom.equals("n")) {
						control.btn_NextPoint_OK.performClick();
						handled = true;
					}
					String cancelUse = preference.getShardPreferenceToString("HotKey",
							"continuouspointno");
					String cancelBottom = preference.getShardPreferenceToString("HotKey",
							"continuouspointnohotkeybottom");
					if (!handled && !cancelUse.equals("") && !cancelUse.equals("n")
							&& !cancelBottom.equals("") && !cancelBottom.equals("n")) {
						control.btn_NextPoint_Cancel.performClick();
						handled = true;
					}
				}
			} else {
				String keyUse = preference.getShardPreferenceToString("HotKey", "forcedsave");
				String keyBottom = preference.getShardPreferenceToString("HotKey",
						"forcedsavehotkeybottom");
				if (!handled && !keyUse.equals("") && !keyUse.equals("n")
						&& !keyBottom.equals("") && !keyBottom.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
					handled = true;
				}
				String stopUse = preference.getShardPreferenceToString("HotKey", "measurementstop");
				String stopBottom = preference.getShardPreferenceToString("HotKey",
						"measurementstophotkeybottom");
				if (!handled && !stopUse.equals("") && !stopUse.equals("n")
						&& !stopBottom.equals("") && !stopBottom.equals("n")) {
					control.ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
					handled = true;
				}
			}
		}
		if (nowFragment instanceof SurveyReadyFragment
				&& (SurveyReadyFragment) findFragmentByTAG("SURVEYREADY") != null) {
			String keyUse = preference.getShardPreferenceToString("HotKey", "measurestart");
			String keyBottom = preference.getShardPreferenceToString("HotKey",
					"measurestarthotkeybottom");
			if (!handled && !keyUse.equals("") && !keyUse.equals("n")
					&& !keyBottom.equals("") && !keyBottom.equals("n")) {
				((SurveyReadyFragment) nowFragment).btn_st.performClick();
				handled = true;
			}
			String cancelUse = preference.getShardPreferenceToString("HotKey", "measurecancel");
			String cancelBottom = preference.getShardPreferenceToString("HotKey",
					"measurecancelhotkeybottom");
			if (!handled && !cancelUse.equals("") && !cancelUse.equals("n")
					&& !cancelBottom.equals("") && !cancelBottom.equals("n")) {
				((SurveyReadyFragment) nowFragment).btn_end.performClick();
				handled = true;
			}
		}
		return handled;
	}

	@Override
	public void SetNewJob() {
		try {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.SetListReset();
		} catch (Exception e) {
		}
	}

	@Override
	public void changeModeButtonText() {
		try {
			((TotalStationSettingDialog) findFragmentByTAG("TOTALSTATIONSETTINGDIALOG"))
					.changeModeButtonText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void ReflashmBasePointListAndPagelist() {
		try {
			((TotalStationSettingDialog) findFragmentByTAG("TOTALSTATIONSETTINGDIALOG"))
					.ReflashmBasePointListAndPagelist();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendPointOffsetData(Bundle bundle) {
		((PreviewMapControl) findFragmentByTAG("PREVIEWMAP"))
				.RefreshOffsetData(bundle);
	}

	@Override
	public void changeGuideText(int guideType, boolean show) {
		if (getNowFragment() instanceof PreviewMapControl) {
			((PreviewMapControl) findFragmentByTAG("PREVIEWMAP"))
					.changeGuideText(guideType, show);
		}
	}

	@Override
	public void ResettingStakeout() {
		try {
			((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
					.RefreshStakeout();
		} catch (Exception e) {
		}
	}

	@Override
	public void MapControlStakeout() {
		try {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.resetStakeOut();
		} catch (Exception e) {
		}
	}

	@Override
	public void setMapControlAntennaHeight() {
		// Passes an antenna-height change to the top map screen. For the stakeout and road maps it
		// also reaches their stakeout child when one is open.
		Fragment fragment = getNowFragment();
		try {
			if (fragment instanceof SurveyStakeOutMapControl) {
				((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
						.setMapControlAntennaHeight();
				if (((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
						.getStakeOutFragment() != null) {
					((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
							.getStakeOutFragment().setMapControlAntennaHeight();
				}
			} else if (fragment instanceof PreviewMapControl) {
				((PreviewMapControl) findFragmentByTAG("PREVIEWMAP"))
						.setMapControlAntennaHeight();
			} else if (fragment instanceof RoadMapControl) {
				((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
						.setMapControlAntennaHeight();
				if (((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
						.getStakeOutFragment() != null) {
					((RoadMapControl) findFragmentByTAG("ROADMAPCONTROL"))
							.getStakeOutFragment().setMapControlAntennaHeight();
				}
			} else if (fragment instanceof SearchMap) {
				((SearchMap) findFragmentByTAG("SEARCHMAP"))
						.setMapControlAntennaHeight();
			} else if (fragment instanceof SearchPoint_Add) {
				((SearchPoint_Add) findFragmentByTAG("SEARCHPOINT"))
						.setMapControlAntennaHeight();
			} else if (fragment instanceof SetCalculationView) {
				((SetCalculationView) findFragmentByTAG("CALCULATION"))
						.setMapControlAntennaHeight();
			} else if (fragment instanceof TotalStationMapControl) {
				((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
						.setMapControlAntennaHeight();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void SetViewLine(int lineIndex, String lineName) {
		// Runs only when the DEFAULTMAPCONTROL tag holds a stakeout map.
		if (findFragmentByTAG("DEFAULTMAPCONTROL") instanceof SurveyStakeOutMapControl) {
			((SurveyStakeOutMapControl) findFragmentByTAG("DEFAULTMAPCONTROL"))
					.SetViewLine(lineIndex, lineName);
		}
	}

	/**
	 * Clears the virtual location flag and the action bar's indicator; onDestroy calls this first.
	 */
	@Override
	public void CloseVirtual() {
		Constants.boolVirtualLocationMode = false;
		mCustomActionBar.CloseVirtual();
	}

	@Override
	public void ClearcalData() {
		try {
			((CalibrationActivity) findFragmentByTAG(CalibrationActivity.TAG))
					.ClearcalData();
		} catch (Exception e) {
		}
	}

	@Override
	public void SetAngleValue(double angle, Feature feature, int index) {
		try {
			if (getNowFragment() instanceof PreviewMapControl) {
				((PreviewMapControl) findFragmentByTAG("PREVIEWMAP"))
						.SetAngleValue(angle, feature, index);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void SetReset() {
		try {
			if (getNowFragment() instanceof PreviewMapControl) {
				((PreviewMapControl) findFragmentByTAG("PREVIEWMAP")).SetReset();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void SetTextChange(int textType) {
		try {
			if (getNowFragment() instanceof PreviewMapControl) {
				((PreviewMapControl) findFragmentByTAG("PREVIEWMAP"))
						.SetTextChange(textType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void SetSendToData(String data) {
		try {
			Fragment fragment = findFragmentByTAG("DATAVIEW");
			if (fragment != null) {
				((DataInput_View_popup) fragment).setTextViewData(data);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Looks up the package's application info; NameNotFoundException means the package is not
	 * installed and gives false.
	 */
	public boolean getApplicationInstalled(String packageName) {
		PackageManager packageManager = getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = packageManager.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appInfo = null;
		}
		return appInfo != null;
	}

	@Override
	public void LeftMenuLoginCheckAuthorizationState() {
		try {
			Fragment fragment = findFragmentByTAG("MainMenuView");
			if (fragment != null) {
				((MainMenuView) fragment).LeftMenuLoginCheckAuthorizationState();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void SetShpStakeOut(String fileName) {
		try {
			((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER"))
					.ShpFileListAdd(fileName);
		} catch (Exception e) {
		}
	}

	/**
	 * Sends the found device names to the VRS screen. If that call fails, for example because the
	 * screen is not open, ListUp stores them in the screen's static list instead.
	 */
	@Override
	public void SDKListUP(Collection<String> collection) {
		try {
			((ConnectVRSActivity) findFragmentByTAG(ConnectVRSActivity.TAG))
					.SDKListUP(collection);
		} catch (Exception e) {
			try {
				ListUp(collection);
			} catch (Exception e1) {
			}
			e.printStackTrace();
		}
	}

	/**
	 * Wraps each name in a BasicVO with its flag false and the name as its first data field. The
	 * old list is cleared, with a null list ignored by the catch, and then replaced by a new list
	 * holding only these items.
	 */
	public void ListUp(Collection<String> collection) {
		ArrayList<String> names = new ArrayList<String>();
		names.addAll(collection);
		ArrayList<BasicVO> items = new ArrayList<BasicVO>();
		for (int i = 0; i < names.size(); i++) {
			String name = names.get(i);
			BasicVO vo = new BasicVO();
			vo.setBOOl_1(false);
			vo.setDATA_1(name);
			items.add(vo);
		}
		try {
			ConnectVRSActivity.mDataS.clear();
		} catch (Exception e) {
		}
		ConnectVRSActivity.mDataS = new ArrayList<>();
		ConnectVRSActivity.mDataS.addAll(items);
	}

	@Override
	public void quicklayer() {
		new LayerSettingCustomDialogFragment().quick();
	}

	@Override
	public void calpoint(ArrayList<BasicVO> pointList) {
		((SetCalculationView) findFragmentByTAG("CALCULATION")).mm(pointList);
	}

	/**
	 * license and licensing are set on worker threads by TP_SDKThread and getlicenseing, and read
	 * by addproduct, downloadlicense and initialize_notfirst.
	 */
	public LicenseInfo license;
	public ILicensing licensing;

	/**
	 * Fetches the licensing object and the default licence on a worker thread without waiting; the
	 * fields are set only when that task completes.
	 */
	public void getlicenseing() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				licensing = LicensingFactory.CreateV1Licensing();
				license = licensing.getDefaultLicense();

				return null;
			}
		}.execute();
	}

	public void OnlineLicensingException(Exception exception) {
		exception.printStackTrace();
	}

	/**
	 * A network call. It throws NetworkOnMainThreadException when made from the UI thread, so
	 * callers run it on a worker thread.
	 */
	public void addproduct(String email, String password, String productID,
			String serial) throws OnlineLicensingException,
			NetworkOnMainThreadException {
		licensing.addProductLicense(email, password, productID, serial);
	}

	/**
	 * Also a network call with the same threading rule as addproduct.
	 */
	public void downloadlicense() throws OnlineLicensingException,
			NetworkOnMainThreadException {
		licensing.downloadLicense();
	}

	/**
	 * Reads the receiver serial, downloads the licence when the licence-file check returns true,
	 * and stops if the default licence is valid and names the current product. Otherwise it tries
	 * to register two product entries against the serial, downloads again and rechecks.
	 */
	private void initialize_notfirst() {
		try {
			String serial = licensing.getSerialNumber().getSerial();
			if (FunctionClass.CheckLicenseFile())
				downloadlicense();
			license = licensing.getDefaultLicense();

			if ((license.getStatus() == Status.S_OK)
					&& license.getLicense().contains("GeoSystems SmartTopo v2.0")) {
				license.getLicense();
				return;
			} else {
				try {
					// Each registration attempt is independent, and a failure in one is ignored so
					// the other and the download below still run.
					addproduct("user@licensing.example", "YOUR_ACCOUNT_PASSWORD",
							"TPSDK - GeoSystems SmartTopo v1.0 : Full", serial);
				} catch (Exception e) {
				}
				try {
					addproduct(
							"user@licensing.example",
							"YOUR_ACCOUNT_PASSWORD",
							"TPSDK - GeoSystems SmartTopo v2.0 : YOUR_PRODUCT_KEY",
							serial);
				} catch (Exception e) {
				}

				downloadlicense();
				license = licensing.getDefaultLicense();
				if (license.getStatus() == Status.S_OK) {
					license.getLicense();
					return;
				}

			}
		} catch (Exception e) {
			// After any failure the default licence is fetched again so the final check below
			// reads a current status.
			try {
				license = licensing.getDefaultLicense();
			} catch (Exception e1) {
			}
			e.printStackTrace();
		}
		if (license.getStatus() == Status.S_OK) {
			license.getLicense();
		}
	}

	/**
	 * Creates the shared driver manager with this app's ISV name and application id, and registers
	 * loadDriverListener. A failure leaves Constants.driverManager as it was.
	 */
	public void FinishTP_SDK2() {

		try {
			Constants.driverManager = DriverManagerInstance.getInstance(
					new IIsvDetails() {
						@Override
						public String getIsvName() {
							return "TPSDK - GeoSystems SmartTopo v2.0";
						}

						@Override
						public String getApplicationId() {
							return "YOUR_APPLICATION_ID";
						}
					});
			Constants.driverManager.addLoadDriverListener(loadDriverListener);
		} catch (Exception e) {
		}
	}

	/**
	 * When the driver manager is ready, the two receiver drivers are loaded on the UI thread, but
	 * only if none are loaded yet, so a repeated callback does not load them twice.
	 */
	private LoadDriverListener loadDriverListener = new LoadDriverListener() {

		@Override
		public void onLoadDriver(final IDriverManagerEx driverManager) {

			runOnActivitiesUiThread(new Runnable() {

				@Override
				public void run() {

					if (driverManager.getLoadedDrivers().isEmpty()) {

						driverManager.loadDriver("Welvavex.Ssi.Driver.CarpoBased.Driver.RSeries");
						driverManager.loadDriver("Welvavex.Ssi.Driver.CarpoBased.Driver.SP80");

					}
				}
			});

		}

		@Override
		public void onLicenseException(Exception exception) {

		}
	};

	public String getContentType() {
		return "text/xml; charset=utf-8";
	}

	@Override
	public void onCreateRoadInfo() {
	}

	@Override
	public void stakeoutForLocationInRoad(String stationName, String offset) {
	}

	@Override
	public void stakeoutForRoad(StakeOutModule module, int index,
			String stationName, String offset, String height) {
	}

	/**
	 * Dialog shown when the receiver disconnects. OK shuts the receiver down and finishes, exit
	 * disconnects the SDK and finishes, and any other view only closes the dialog.
	 */
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {
	    Button btn_value_OK,btn_value_exit;
	    Context mContext;
	    private View mView = null;

	    public ConfirmDialog(Context context) {
	        super(context);

	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.disconnected_receiver);
	        mContext = context;

	        InitView();
	    }

	    private void InitView()  {

	        btn_value_OK = (Button) findViewById(R.id.btn_value_OK);
	        btn_value_exit = (Button) findViewById(R.id.btn_value_exit);
	        btn_value_OK.setOnClickListener(this);
	        btn_value_exit.setOnClickListener(this);
	    }

	    @Override
	    public void onClick(View v) {
	    	switch (v.getId()) {
	        case R.id.btn_value_OK:
	            mBlueToothModule.receiver_DOWN();
	            MainActivity.this.finish();
	            break;

	        case R.id.btn_value_exit:
	            mBlueToothModule.TP_SDK_Disconnect();
	            MainActivity.this.finish();
	            dismiss();
	            break;
	        default:
	            dismiss();
	            break;
	        }
	    }
	}
	@Override
	public void Tilte_Move(int x, int y, int out_bubble) {
		try {
			// Tilt values go to the bubble screen under its tag; when that screen is not open, the
			// failure is ignored.
			Fragment fragment = findFragmentByTAG(Get_E_bubble.TAG);
			((Get_E_bubble) fragment).Tilte_Move(x, y, out_bubble);
		} catch (Exception e) {
		}
	}
	@Override
	public void get_cal_State(String str) {
		try {
		((ConfigMenuView) findFragmentByTAG("CONFIGVIEW")).get_cal_State(str);
		} catch (Exception e) {
		}
	}
	@Override
	public void ButtonEvent(int key) {
		try {
			Fragment fragment = findFragmentByTAG(DeviceConfigFragment.TAG);
			if(fragment instanceof DeviceConfigFragment){
				((DeviceConfigFragment) fragment).Event(key);
			}
		} catch (Exception e) {
		}
	}
	@Override
	public void Menuchange() {
		// Both checks test the fragment found under the MainMenuView tag, and each calls
		// ChangeMenu on the screen it names.
		Fragment fragment = findFragmentByTAG("MainMenuView");
		if(fragment instanceof MainMenuView){
			((MainMenuView) findFragmentByTAG("MainMenuView")).ChangeMenu();
		}
		if(fragment instanceof ConfigMenuView){
			((ConfigMenuView) findFragmentByTAG("CONFIGVIEW")).ChangeMenu();
		}
		
	}
	@Override
	public void receive_Disconnect(){
		// Same outcome as the Yes path of LogOutDialog, without a dialog. The logout task starts
		// through logoutThread because an AsyncTask has to be started on the UI thread.
		Boolean activated = Setting.CheckSnActivation();
		if (Constants.boolLiteAndCloudCheck)
			MainActivity.this.finish();
		else{
			if (activated) {
				try {
					m_mapcontrol = new MapControl(null);
				} catch (Exception e) {
				}
				new Certification();
				logoutThread();
			} else {
				MainActivity.this.finish();
			}
		}
	}
	/**
	 * Does nothing before onCreate has set mAct.
	 */
	protected void runOnActivitiesUiThread(final Runnable runnable) {

		if (mAct != null)
			mAct.runOnUiThread(runnable);
	}
	public void logoutThread(){
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					new LogoutThread(mAct, false).execute();
				} catch (Exception e) {
				}

					}
		});
	}
	@Override
	public void ChangeRTKButton() {
		try {
			Fragment fragment = getNowFragment();
			// The RTK settings screen reacts to the link-down event only while it is on top.
			if(fragment instanceof SetRTK_Setting){
				((SetRTK_Setting)findFragmentByTAG(SetRTK_Setting.TAG)).LinkdonwEvetn();
			}
			
		} catch (Exception e) {
		}
		
	}
	@Override
	public void Extend_Total() {
		if (findFragmentByTAG("TOTALSTATIONSURVEY") instanceof TotalStationMapControl) {
			((TotalStationMapControl) findFragmentByTAG("TOTALSTATIONSURVEY"))
					.Extend_Total();
		}
	}
	@Override
	public void RTK_base_Disconnect() {
		try {
			// The instanceof test also covers the case where no RTK settings fragment is open.
			Fragment Single2 = findFragmentByTAG(SetRTK_Setting.TAG);
			if (Single2 instanceof SetRTK_Setting) {
				((SetRTK_Setting) Single2).RTK_base_Disconnect();
			}
		} catch (Exception e) {
		}
		
	}
	
}
