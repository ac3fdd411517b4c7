/*
 * Lets the user create a new job or reconfigure the open one, choosing its coordinate system,
 * zone, geoid model, background maps and an optional calibration file, then applies the choices on
 * a background task. onCreate copies the current values from Constants.CurrentSettings into
 * fields, and the selection dialogs change only those fields until the generate button starts
 * JobGenerateThread. The zone and coordinate dialogs apply a provisional coordinate number through
 * applyTempCoordinateSys right away, so Cancel re-applies the stored values. JobGenerateThread
 * builds the job folder and .gmf file, or in config mode rewrites settings, reloads layers and
 * re-projects points, and returns a status string that onPostExecute turns into a toast before
 * leaving the screen.
 */
package kr.co.belteza.SmartTopoRTK.Jobs;

import UserObject.DatabaseHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopoRTK.Calibration.RunningCalibrationThread;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.LeftMenuFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;

import mapwork.swift.system.Layer;
import mapwork.swift.system.WebMapDataSource;

/**
 * The host activity must implement GeoEventListener, because onCreate casts the attached context
 * to it and later calls SetNewJob, ClearcalData and ResettingStakeout on it. Create instances
 * through newInstance so that the JOBMODE argument read in onCreate is present.
 */
@SuppressLint("ValidFragment")
public class JobConfigFragment extends Fragment implements View.OnClickListener {
	public final static String TAG = "NEWJOBCREATE";
	/**
	 * Mode values stored under JOBMODE. onCreate switches only on CREATE_NEW_JOB_MODE and
	 * CONFIG_JOB_MODE. Any other value leaves mMapOffset null, the web-map style at -1, and the
	 * job name taken from the opened job.
	 */
	public final static int CONFIG_COORDINATE = 100;
	public final static int CREATE_NEW_JOB_MODE = 101;
	public final static int CONFIG_JOB_MODE = 102;
	/**
	 * Values of Constants.SelectedGeoidModel as getGeoid reads them. They are not the radio-button
	 * positions used by the geoid dialogs, where KNGeoid2014 comes first.
	 */
	public static final int None = 99;
	public final static int KNGeoid2013 = 0; // Geoid 2013
	public final static int KNGeoid2014 = 1;
	public final static int EGM96 = 2;

	private CustomButton btn_generate_job;
	private CustomButton btn_Cancel;
	private Button btn_coord_system;
	private Button btn_bg_map;
	private Button btn_geoid;

	private EditText edt_job_name;

	private String jobName = "";
	/**
	 * Coordinate system index. Values 0 to 3 are the four names in getCoordSystem; any other value
	 * is shown as UTM, and the dialogs use 4 for UTM. Seeded from settings in onCreate and changed
	 * by the coordinate dialog.
	 */
	private int iCoordiNameValue = -1;
	/**
	 * Zone index whose meaning depends on iCoordiNameValue: 0–3 for GRS zones, 0–4 for Bessel (4
	 * is shown as CHEJU), or a code of 82 and above for UTM zones as decoded by getZone.
	 */
	private int iZoneValue = -1;

	/**
	 * Geoid model name written to settings on apply. It starts as the display text from getGeoid
	 * and becomes one of the literal names KNGeoid2014, KNGeoid2013, EGM96 or None once the geoid
	 * dialog is confirmed.
	 */
	private String iGeoidmodel = "";
	
	private int JobMode = 1;
	/**
	 * Static, so the value outlives this instance and is read through isgetJobModeNew and
	 * isgetjobOkey. isjobOkey turns true on the generate button and false on Cancel.
	 */
	private static boolean isJobModeNew = false;
	private static boolean isjobOkey = false;
	private boolean isOkButtonPressed = false;

	/**
	 * Background map names. Entries containing Road or Offset are saved and reloaded as layers but
	 * are never counted in BgMapCount.
	 */
	private ArrayList<String> BgMapList;

	private ArrayList<MapOffset> mMapOffset;
	private MapOffset mNaverMapOffset;
	private boolean isNaverMapUse = false;
	private int iNaverMapOption = -1;
	/**
	 * Number shown on the background-map button: the BgMapList entries that contain neither Road
	 * nor Offset, plus one when the web map is on and the coordinate value is neither 12 nor 13.
	 * For example, [A, Road1, B] with the web map on and coordinate 5 gives 3.
	 */
	private int BgMapCount = 0;

	private Context mCtx;
	private View mView;

	private GeoEventListener mCallBack;
	private Button btn_zone;

	private RelativeLayout ll_3;

	private boolean isUseCalibration = false;
	/**
	 * Coordinate number from the latest applyTempCoordinateSys call, starting as
	 * Constants.COORDINATE_VALUE. It is passed to the map manager dialog and tested against 12 and
	 * 13, which applyTempCoordinateSys returns for coordinate indices 1 and 3.
	 */
	int TempCoordinate = -1;
	WebMapDataSource webMapDataSource;

	/**
	 * Set during Apply in config mode when the coordinate, zone, geoid and displayed coordinate
	 * name are unchanged; doInBackground then skips re-projecting points and polylines.
	 * precoordiName holds the coordinate button text captured when the config screen was first
	 * built.
	 */
	private boolean isSameCoordi = false;
	private String precoordiName = "";

	/**
	 * Starts as Constants.SelectedGeoidModel, but the geoid dialogs overwrite it with a
	 * radio-button position (0 KNGeoid2014, 1 KNGeoid2013, 2 EGM96, 3 None) derived from the geoid
	 * button text.
	 */
	int geoidindex = -1;

	/**
	 * Stores the mode in the arguments bundle under JOBMODE so it is restored with the fragment;
	 * no other state is passed.
	 */
	public static JobConfigFragment newInstance(int JobMode) {
		Bundle args = new Bundle();
		args.putInt("JOBMODE", JobMode);

		JobConfigFragment fragment = new JobConfigFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept as the context for toasts and string lookups, and cast to the listener in onCreate,
		// which the lifecycle runs after onAttach.
		mCtx = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Working copies of the coordinate system and zone. Edits stay here until
		// JobGenerateThread writes them to the settings.
		iCoordiNameValue = Constants.CurrentSettings.getCoordSystem();
		iZoneValue = Constants.CurrentSettings.getZone();

		// Throws ClassCastException if the host activity does not implement GeoEventListener.
		mCallBack = (GeoEventListener) mCtx;

		JobMode = getArguments().getInt("JOBMODE");
		// Builds a separate MapOffset from the five saved values, so the setters called in
		// setMapValue change this copy and not the object held by the settings.
		mNaverMapOffset = new MapOffset(Constants.CurrentSettings
				.getNaverMapOffset().getLayerName(), Constants.CurrentSettings
				.getNaverMapOffset().getBMapOffsetX(), Constants.CurrentSettings
				.getNaverMapOffset().getBMapOffsetY(), Constants.CurrentSettings
				.getNaverMapOffset().getGMapOffsetX(), Constants.CurrentSettings
				.getNaverMapOffset().getGMapOffsetY());
		// A new job gets a default name from the current time in the pattern yyyyMMdd-HHmm, 13
		// characters long. Config mode shows the open job's name, which InitView then locks.
		if (JobMode == CREATE_NEW_JOB_MODE) {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmm",
					Locale.KOREA);
			jobName = df.format(cal.getTime());
		} else {
			jobName = Constants.CurrentSettings.getOpenedJob();
		}
		// Copied locally so the dialogs can change the calibration choice; it is written back to
		// MainActivity.calibrationApply only when the job is applied.
		isUseCalibration = MainActivity.calibrationApply;

		BgMapList = new ArrayList<String>();

		// A new job starts with no background maps, the web map off and style 0. Config mode loads
		// the saved list, style and offsets. BgMapList gets a copy of the saved names, while
		// mMapOffset refers to whatever list getMapOffset returns.
		switch (JobMode) {
		case CREATE_NEW_JOB_MODE:
			isJobModeNew = true;
			isNaverMapUse = false;
			iNaverMapOption = 0;

			mMapOffset = new ArrayList<MapOffset>();
			break;
		case CONFIG_JOB_MODE:
			isJobModeNew = false;
			isNaverMapUse = Constants.CurrentSettings.getNaverMapUsed();
			iNaverMapOption = Constants.CurrentSettings.getNaverMapStyle();
			BgMapList.addAll(Constants.CurrentSettings.getBgMapList());
			mMapOffset = Constants.CurrentSettings.getMapOffset();
			break;
		}
		// Counts only the entries whose names contain neither Road nor Offset, the same rule
		// setMapValue uses.
		for (int i = 0; i < BgMapList.size(); i++) {
			if (BgMapList.get(i).contains("Road")
					|| BgMapList.get(i).contains("Offset")) {

			} else {
				BgMapCount++;
			}
		}

		// The web map counts as one more background map, except when the current coordinate value
		// is 12 or 13.
		if (isNaverMapUse) {
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {
			} else {
				BgMapCount++;
			}
		}
		TempCoordinate = Constants.COORDINATE_VALUE;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// InitView looks up controls through mView, so the layout must be inflated first.
		mView = inflater.inflate(R.layout.new_job_create, container, false);
		InitView();

		return mView;
	}

	/**
	 * Finds every control, registers this fragment as their click listener and fills them from the
	 * working fields. The geoid label is first set to KNGeoid2013 and then replaced by getGeoid's
	 * result, with the literal None swapped for the None string resource.
	 */
	private void InitView() {
		edt_job_name = (EditText) mView.findViewById(R.id.edt_job_name);
		edt_job_name.setOnClickListener(this);

		btn_coord_system = (Button) mView.findViewById(R.id.btn_coord_system);
		btn_coord_system.setOnClickListener(this);

		btn_bg_map = (Button) mView.findViewById(R.id.btn_bg_map);
		btn_bg_map.setOnClickListener(this);
		btn_geoid = (Button) mView.findViewById(R.id.btn_geoid);
		btn_geoid.setOnClickListener(this);
		btn_geoid.setText(R.string.KNGeoid2013);

		btn_zone = (Button) mView.findViewById(R.id.btn_zone);
		btn_zone.setOnClickListener(this);

		ll_3 = (RelativeLayout) mView.findViewById(R.id.ll_3);

		btn_generate_job = (CustomButton) mView
				.findViewById(R.id.btn_generate_job);
		btn_generate_job.setOnClickListener(this);
		btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Cancel);
		btn_Cancel.setOnClickListener(this);

		// Outside create mode the job name cannot be edited and the button reads Apply instead of
		// Create.
		if (JobMode != CREATE_NEW_JOB_MODE) {
			edt_job_name.setEnabled(false);
			btn_generate_job.setText(getString(R.string.Apply));
		} else {
			btn_generate_job.setText(getString(R.string.Create));
		}

		edt_job_name.setText(jobName);
		btn_coord_system.setText(getCoordSystem());
		btn_zone.setText(getZone());
		if(getGeoid().equals("None"))
		{
			btn_geoid.setText(R.string.None);
		}
		else
		{
			btn_geoid.setText(getGeoid());
		}
		// Seeds iGeoidmodel with getGeoid's display string and geoidindex with the stored model
		// number. The geoid dialog replaces both if it is confirmed.
		iGeoidmodel = getGeoid();
		geoidindex = Constants.SelectedGeoidModel;

		// When calibration is active, its file exists under SmartTopo/Calibration and its name is
		// not empty, the coordinate button shows the calibration name up to its last dot (site.cal
		// shows as site), and the zone row is hidden.
		if (isUseCalibration
				&& new File(
						Environment.getExternalStorageDirectory()
								+ "/SmartTopo/Calibration/"
								+ Constants.CurrentSettings.getCalibrationName())
						.exists() == true
				&& !Constants.CurrentSettings.getCalibrationName().equals("")) {
			String calibrationName = Constants.CurrentSettings
					.getCalibrationName().substring(
							0,
							Constants.CurrentSettings.getCalibrationName()
									.lastIndexOf("."));
			btn_coord_system.setText(calibrationName);
			ll_3.setVisibility(View.GONE);
		}

		// Coordinate indices 1 and 3 have no zone, so the zone row stays hidden for them.
		if (iCoordiNameValue == 1 || iCoordiNameValue == 3) {
			ll_3.setVisibility(View.GONE);
		}
		if (BgMapCount > 0) {
			btn_bg_map.setText(BgMapCount + " " + getString(R.string.BGMAP_ADDED));
		} else {
			btn_bg_map.setText(R.string.NO_BGMAP);
		}

		// Captures the coordinate button text once, after the calibration override above, so Apply
		// can tell whether the user changed it. Cancel and Apply clear it again.
		if(JobMode == CONFIG_JOB_MODE && precoordiName.equals(""))
		{
			precoordiName = btn_coord_system.getText().toString();
		}
	}

	/**
	 * Maps iCoordiNameValue to its display name: 0 GRS_TM, 1 GRS_LLH, 2 BESSEL_TM, 3 BESSEL_LLH,
	 * and any other value UTM_TM.
	 */
	private String getCoordSystem() {
		String coord_str;
		switch (iCoordiNameValue) {
		case 0:
			coord_str = getString(R.string.GRS_TM);
			break;
		case 1:
			coord_str = getString(R.string.GRS_LLH);
			break;
		case 2:
			coord_str = getString(R.string.BESSEL_TM);
			break;
		case 3:
			coord_str = getString(R.string.BESSEL_LLH);
			break;
		default:
			coord_str = getString(R.string.UTM_TM);
			break;
		}

		return coord_str;
	}
	
	/**
	 * Same mapping as getCoordSystem(), but for a value passed in instead of the working field.
	 */
	private String getCoordSystem(int coordnamevalue) {
		String coord_str;
		switch (coordnamevalue) {
		case 0:
			coord_str = getString(R.string.GRS_TM);
			break;
		case 1:
			coord_str = getString(R.string.GRS_LLH);
			break;
		case 2:
			coord_str = getString(R.string.BESSEL_TM);
			break;
		case 3:
			coord_str = getString(R.string.BESSEL_LLH);
			break;
		default:
			coord_str = getString(R.string.UTM_TM);
			break;
		}

		return coord_str;
	}

	/**
	 * Bessel (index 2) names zones 0–3 and shows CHEJU for any other zone. GRS (index 0) names
	 * zones 0–2 and shows ZONE4 for any other zone. Every other system decodes iZoneValue as a UTM
	 * code.
	 */
	private String getZone() {
		if (iCoordiNameValue == 2) {
			switch (iZoneValue) {
			case 0:
				return getString(R.string.ZONE1);
			case 1:
				return getString(R.string.ZONE2);
			case 2:
				return getString(R.string.ZONE3);
			case 3:
				return getString(R.string.ZONE4);
			default:
				return getString(R.string.CHEJU);
			}
		} else if (iCoordiNameValue == 0) {
			switch (iZoneValue) {
			case 0:
				return getString(R.string.ZONE1);
			case 1:
				return getString(R.string.ZONE2);
			case 2:
				return getString(R.string.ZONE3);
			default:
				return getString(R.string.ZONE4);
			}
		} else {
			// 82 is UTM 1 North. Up to 143, zone n North is 82 + 2(n − 1) and South is the next
			// number, so 100 is UTM 10 North and 101 is UTM 10 South. From 144 on, the extra V and
			// X entries shift the sequence. Any value not listed, including values below 82, shows
			// as UTM 60 South.
			switch (iZoneValue) {
			case 82:
				return "UTM 1 North";
			case 83:
				return "UTM 1 South";
			case 84:
				return "UTM 2 North";
			case 85:
				return "UTM 2 South";
			case 86:
				return "UTM 3 North";
			case 87:
				return "UTM 3 South";
			case 88:
				return "UTM 4 North";
			case 89:
				return "UTM 4 South";
			case 90:
				return "UTM 5 North";
			case 91:
				return "UTM 5 South";
			case 92:
				return "UTM 6 North";
			case 93:
				return "UTM 6 South";
			case 94:
				return "UTM 7 North";
			case 95:
				return "UTM 7 South";
			case 96:
				return "UTM 8 North";
			case 97:
				return "UTM 8 South";
			case 98:
				return "UTM 9 North";
			case 99:
				return "UTM 9 South";
			case 100:
				return "UTM 10 North";
			case 101:
				return "UTM 10 South";
			case 102:
				return "UTM 11 North";
			case 103:
				return "UTM 11 South";
			case 104:
				return "UTM 12 North";
			case 105:
				return "UTM 12 South";
			case 106:
				return "UTM 13 North";
			case 107:
				return "UTM 13 South";
			case 108:
				return "UTM 14 North";
			case 109:
				return "UTM 14 South";
			case 110:
				return "UTM 15 North";
			case 111:
				return "UTM 15 South";
			case 112:
				return "UTM 16 North";
			case 113:
				return "UTM 16 South";
			case 114:
				return "UTM 17 North";
			case 115:
				return "UTM 17 South";
			case 116:
				return "UTM 18 North";
			case 117:
				return "UTM 18 South";
			case 118:
				return "UTM 19 North";
			case 119:
				return "UTM 19 South";
			case 120:
				return "UTM 20 North";
			case 121:
				return "UTM 20 South";
			case 122:
				return "UTM 21 North";
			case 123:
				return "UTM 21 South";
			case 124:
				return "UTM 22 North";
			case 125:
				return "UTM 22 South";
			case 126:
				return "UTM 23 North";
			case 127:
				return "UTM 23 South";
			case 128:
				return "UTM 24 North";
			case 129:
				return "UTM 24 South";
			case 130:
				return "UTM 25 North";
			case 131:
				return "UTM 25 South";
			case 132:
				return "UTM 26 North";
			case 133:
				return "UTM 26 South";
			case 134:
				return "UTM 27 North";
			case 135:
				return "UTM 27 South";
			case 136:
				return "UTM 28 North";
			case 137:
				return "UTM 28 South";
			case 138:
				return "UTM 29 North";
			case 139:
				return "UTM 29 South";
			case 140:
				return "UTM 30 North";
			case 141:
				return "UTM 30 South";
			case 142:
				return "UTM 31 North";
			case 143:
				return "UTM 31 South";
			case 144:
				return "UTM 31 V";

			case 145:
				return "UTM 31 X";

			case 146:
				return "UTM 32 North";

			case 147:
				return "UTM 32 South";

			case 148:
				return "UTM 32 V";

			case 149:
				return "UTM 33 North";
			case 150:
				return "UTM 33 South";

			case 151:
				return "UTM 33 X";

			case 152:
				return "UTM 34 North";
			case 153:
				return "UTM 34 South";

			case 154:
				return "UTM 35 North";
			case 155:
				return "UTM 35 South";

			case 156:
				return "UTM 35 X";

			case 157:
				return "UTM 36 North";
			case 158:
				return "UTM 36 South";

			case 159:
				return "UTM 37 North";
			case 160:
				return "UTM 37 South";

			case 161:
				return "UTM 37 X";
			case 162:
				return "UTM 38 North";
			case 163:
				return "UTM 38 South";
			case 164:
				return "UTM 39 North";
			case 165:
				return "UTM 39 South";
			case 166:
				return "UTM 40 North";
			case 167:
				return "UTM 40 South";
			case 168:
				return "UTM 41 North";
			case 169:
				return "UTM 41 South";
			case 170:
				return "UTM 42 North";
			case 171:
				return "UTM 42 South";
			case 172:
				return "UTM 43 North";
			case 173:
				return "UTM 43 South";
			case 174:
				return "UTM 44 North";
			case 175:
				return "UTM 44 South";
			case 176:
				return "UTM 45 North";
			case 177:
				return "UTM 45 South";
			case 178:
				return "UTM 46 North";
			case 179:
				return "UTM 46 South";
			case 180:
				return "UTM 47 North";
			case 181:
				return "UTM 47 South";
			case 182:
				return "UTM 48 North";
			case 183:
				return "UTM 48 South";
			case 184:
				return "UTM 49 North";
			case 185:
				return "UTM 49 South";
			case 186:
				return "UTM 50 North";
			case 187:
				return "UTM 50 South";
			case 188:
				return "UTM 51 North";
			case 189:
				return "UTM 51 South";
			case 190:
				return "UTM 52 North";
			case 191:
				return "UTM 52 South";
			case 192:
				return "UTM 53 North";
			case 193:
				return "UTM 53 South";
			case 194:
				return "UTM 54 North";
			case 195:
				return "UTM 54 South";
			case 196:
				return "UTM 55 North";
			case 197:
				return "UTM 55 South";
			case 198:
				return "UTM 56 North";
			case 199:
				return "UTM 56 South";
			case 200:
				return "UTM 57 North";
			case 201:
				return "UTM 57 South";
			case 202:
				return "UTM 58 North";
			case 203:
				return "UTM 58 South";
			case 204:
				return "UTM 59 North";
			case 205:
				return "UTM 59 South";
			case 206:
				return "UTM 60 North";
			default:
				return "UTM 60 South";

			}
		}
	}

	/**
	 * Reads the shared Constants.SelectedGeoidModel, not iGeoidmodel. The None model returns the
	 * literal None, which InitView replaces with the string resource; unknown values fall back to
	 * KNGeoid2013.
	 */
	private String getGeoid() {
		switch (Constants.SelectedGeoidModel) {
		case KNGeoid2013:
			return getString(R.string.KNGeoid2013);
		case KNGeoid2014:
			return getString(R.string.KNGeoid2014);
		case EGM96:
			return getString(R.string.EGM96);
		case None:
			return "None";
		default:
			return getString(R.string.KNGeoid2013);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Cancel:
			// Cancel discards the edits. The working coordinate and zone are reloaded from
			// settings and re-applied, because the zone and coordinate dialogs already applied
			// their provisional choice through applyTempCoordinateSys.
			isjobOkey = false;
			precoordiName = "";
			
			iCoordiNameValue = Constants.CurrentSettings.getCoordSystem();
			iZoneValue = Constants.CurrentSettings.getZone();
			applyTempCoordinateSys(iCoordiNameValue, iZoneValue);
			getActivity().onBackPressed(); 
			break;
		case R.id.btn_bg_map:
			// Opens the map manager with the current lists, offsets, provisional coordinate and
			// typed job name. Its result comes back through setMapValue.
			MainActivity.ShowDialogPopup(MapManagerFragmentDialog
					.newInstance(BgMapList, isNaverMapUse, iNaverMapOption,
							mMapOffset, mNaverMapOffset, TempCoordinate, edt_job_name.getText().toString()),
					"MAPMANAGERDIALOG");
			break;
		case R.id.btn_coord_system:
			// Outside create mode, the coordinate system cannot be changed while the point offset
			// setting is y. An empty setting passes this check.
			if (JobMode != CREATE_NEW_JOB_MODE) {
				if (!Constants.CurrentSettings.getmPointOffset_Use().equals("")) {
					if (Constants.CurrentSettings.getmPointOffset_Use().equals(
							"y")) {
						Toast.makeText(getActivity(),
								R.string.pointoffset_err_cannot_use,
								Toast.LENGTH_LONG).show();
						return;
					}
				}
			}

			// Lets the user choose between a general coordinate system and a calibration file.
			CoordinateCalibrationSelectDialog srcd = new CoordinateCalibrationSelectDialog(
					getActivity());
			srcd.show();
			break;
		case R.id.btn_geoid:
			ShowGeoidSelectDialog();
			break;
		case R.id.btn_zone:
			// Same point-offset guard as for the coordinate button, applied before the zone picker
			// opens.
			if (JobMode != CREATE_NEW_JOB_MODE) {
				if (!Constants.CurrentSettings.getmPointOffset_Use().equals("")) {
					if (Constants.CurrentSettings.getmPointOffset_Use().equals(
							"y")) {
						Toast.makeText(getActivity(),
								R.string.pointoffset_err_cannot_use,
								Toast.LENGTH_LONG).show();
						return;
					}
				}
			}

			ShowZoneSelectDialog();
			break;
		case R.id.btn_generate_job:
			// Marks the job as accepted and resets isSameCoordi, which only the config branch
			// below can set again.
			isSameCoordi = false;
			isjobOkey = true;
			if (JobMode == CREATE_NEW_JOB_MODE) {
				// Trims the typed name and writes it back, so the existence check, the validation
				// and the background task all use the trimmed text.
				String Str = edt_job_name.getText().toString().trim();
				edt_job_name.setText(Str);
				// 동일한 이름의 작업명
				if ((new File(Constants.JOB_DIRECTORY + "/"
						+ edt_job_name.getText().toString())).exists()) {
					Toast.makeText(getActivity(), R.string.JOB_ALREADY,
							Toast.LENGTH_LONG).show();
					return;
				} else {
					// When both calibration checks hold, the confirmation dialog takes over
					// creation and this handler returns. The dialog repeats the name check and
					// then runs JobGenerateThread itself.
					if (Constants.calcheck == false
							|| MainActivity.fragmentMonitor
									.checkFragmentCalActivity() == false) {
					} else {
						showSelectCalibrationJob();
						return;
					}
					// Names containing a dot or a comma are refused. This check runs only after
					// the calibration branch above.
					if (edt_job_name.getText().toString().contains(".")
							|| edt_job_name.getText().toString().contains(",")) { // 마침표와 쉼표(.,)를 사용할 수 없습니다.
						Toast.makeText(getActivity(),
								R.string.job_notsentence, Toast.LENGTH_LONG)
								.show();
						return;
					}

					// getOpenedJob is read before SetNewJob; setOpenedJob stores the new name only
					// later, in doInBackground.
					if (MainActivity.Er != null) {
						MainActivity.Er
								.SetErrorLogFile(Constants.CurrentSettings
										.getOpenedJob());
					}

					mCallBack.SetNewJob();
					Constants.StakeoutPName = "";
				}
			}

			isOkButtonPressed = true;
			// Publishes the local calibration choice to MainActivity.calibrationApply before the
			// background task reads it.
			MainActivity.calibrationApply = isUseCalibration;

			if (JobMode == CONFIG_JOB_MODE) { 

				// In config mode without calibration, the saved calibration info is replaced by
				// one marked false, built from MainActivity.calibElement.
				if (!isUseCalibration) {
					Constants.CurrentSettings.setCalibrationInfo(
							new CalibrationInfo(
									MainActivity.calibElement, "false"), true);
				}
				Settings settings = Constants.CurrentSettings;
				// If settings still hold the same coordinate index, zone and geoid string, and the
				// button text matches precoordiName, isSameCoordi becomes true and doInBackground
				// skips the point and polyline re-projection. Using calibration always forces the
				// re-projection.
				if(settings.getCoordSystem() == iCoordiNameValue
						&& settings.getZone() == iZoneValue 
						&& settings.GetGeoidModel().equals(iGeoidmodel)
						&& precoordiName.equals(btn_coord_system.getText().toString()))
				{
					isSameCoordi = true;
				}
				if(isUseCalibration)
				{
					isSameCoordi = false;
				}
				

			}
			// Cleared before the task starts so that a later config session captures a fresh value
			// in InitView.
			precoordiName = "";
			JobGenerateThread gene_thread = new JobGenerateThread();
			gene_thread.execute(edt_job_name.getText().toString());
			break;
		}
	}

	/**
	 * Shows a confirmation dialog before creating a job while calibration data exists. Yes repeats
	 * the dot/comma check, starts the new job, clears Constants.calcheck and Constants.jobcheck,
	 * calls ClearcalData and runs JobGenerateThread. No and the close icon only cancel. This path
	 * does not check for an existing folder itself, but doInBackground returns job_already for
	 * one.
	 */
	public void showSelectCalibrationJob() {
		final Dialog dialog2 = new Dialog(getActivity());
		LayoutInflater inflater2 = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogLayout2 = inflater2.inflate(R.layout.custom_dialog,
				null);
		((TextView) dialogLayout2.findViewById(R.id.txt_main))
				.setText(R.string.msg_create_job_calibration);
		((TextView) dialogLayout2.findViewById(R.id.tv_title))
				.setText(R.string.basicmenu_createjob);

		CustomButton btn_Yes = (CustomButton) dialogLayout2
				.findViewById(R.id.btn_yes);
		btn_Yes.setText(R.string.Ok);
		CustomButton btn_No = (CustomButton) dialogLayout2
				.findViewById(R.id.btn_no);

		ImageButton btn_close = (ImageButton) dialogLayout2
				.findViewById(R.id.btn_close);
		// The window feature must be requested before setContentView, which follows.
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		dialog2.setCanceledOnTouchOutside(false);
		dialog2.setContentView(dialogLayout2);

		btn_No.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog2.cancel();

			}
		});
		btn_Yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (JobMode == CREATE_NEW_JOB_MODE) {
					if (edt_job_name.getText().toString().contains(".")
							|| edt_job_name.getText().toString().contains(",")) { // 마침표와 쉼표(.,)를 사용할 수 없습니다.
						Toast.makeText(getActivity(),
								R.string.job_notsentence, Toast.LENGTH_LONG)
								.show();
						return;
					}

					mCallBack.SetNewJob();
					Constants.StakeoutPName = "";
					Constants.calcheck = false;
				}

				// Publishes the calibration choice and clears calibration data through the
				// callback before the task starts.
				MainActivity.calibrationApply = isUseCalibration;
				Constants.jobcheck = false;
				mCallBack.ClearcalData();
				JobGenerateThread gene_thread = new JobGenerateThread();
				gene_thread.execute(edt_job_name.getText().toString());
				dialog2.dismiss();
			}
		});

		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog2.cancel();

			}
		});

		dialog2.show();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Applies the chosen calibration file when isUseCalibration is set and does nothing otherwise.
	 * It records the button text plus .cal as the recent calibration, makes sure the current
	 * calibration file is in the calibration folder, reads the recent file's points, and sets
	 * MainActivity.calibElement and the settings from them before re-running the point and
	 * polyline edits.
	 */
	public void JobConfigSettingCalibration() { 
		if (isUseCalibration) { 
			Constants.CurrentSettings
					.setRecentCalibrationName(
							btn_coord_system.getText() + ".cal", false);
			File copyFrom = new File(Constants.CALIBRATION_DIRECTORY + "/"
					+ Constants.CurrentSettings.getCalibrationName());
			// If the current calibration file is missing from the calibration folder, a copy from
			// the open job's folder is saved as the job name plus .cal. If that copy is missing
			// too, the calibration flag, element, info and name are all reset.
			if (!copyFrom.isFile()) {
				// Copy calibration file from current Job
				copyFrom = new File(Constants.JOB_DIRECTORY + "/"
						+ Constants.CurrentSettings.getOpenedJob() + "/"
						+ Constants.CurrentSettings.getCalibrationName());
				if (copyFrom.isFile()) {
					FunctionClass.copyFile(
							copyFrom,
							Constants.CALIBRATION_DIRECTORY + "/"
									+ Constants.CurrentSettings.getOpenedJob()
									+ ".cal");
				} else {
					MainActivity.calibrationApply = false;
					MainActivity.calibElement = new CalibrationElement();
					Constants.CurrentSettings.setCalibrationInfo(
							new CalibrationInfo(), true);
					Constants.CurrentSettings.setCalibrationName("", true);
				}
			}
			// Calibration Read
			String recentCalFileName = Constants.CurrentSettings
					.getRecentCalibrationName();

			// Reads from SmartTopo/Calibration on external storage, the same folder InitView
			// checks.
			String tempCalibrationFilename = Environment
					.getExternalStorageDirectory()
					+ "/SmartTopo/Calibration/"
					+ recentCalFileName;
			ArrayList<CalibrationPointInfo> calDataPoint = new ArrayList<CalibrationPointInfo>();

			CalibrationActivity.SettingCalCSVCoordinate(tempCalibrationFilename);
			CalibrationActivity.ReadCalCSV(tempCalibrationFilename,
					calDataPoint);

			// When a different file was chosen, its points go through FileCalibrationPointAdd and
			// are written back under the recent name before they become the active calibration.
			if (!Constants.CurrentSettings.getRecentCalibrationName().equals(
					Constants.CurrentSettings.getCalibrationName())) {
				CalibrationActivity.FileCalibrationPointAdd(calDataPoint);
				CalibrationActivity.WriteCalCSV(calDataPoint,
						Constants.CurrentSettings.getRecentCalibrationName());
			}

			// Calibration Settings
			MainActivity.calibrationApply = true;
			// The calibration element is computed from the point list and saved as info marked
			// true, together with the new name. The list is then written again under that name.
			MainActivity.calibElement = CalibrationActivity
					.GetCalElementCpl(calDataPoint);

			Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(
					MainActivity.calibElement, "true"), true);
			Constants.CurrentSettings.setCalibrationName(
					Constants.CurrentSettings.getRecentCalibrationName(), true);
			CalibrationActivity.WriteCalCSV(calDataPoint, 
					Constants.CurrentSettings.getCalibrationName()); 
			// Re-reads the coordinate and zone from settings after the calibration steps, so the
			// rest of the task uses the stored values.
			iCoordiNameValue = Constants.CurrentSettings.getCoordSystem();
			iZoneValue = Constants.CurrentSettings.getZone(); 
			
			// Adjusts points and polylines for the new calibration. When the web map is on, its
			// offset is calibrated on MainActivity.map as well.
			RunningCalibrationThread calPThread = new RunningCalibrationThread();
			calPThread.PointDataEditForCalibration();
			calPThread.polylineChangeForCalibration();

			if (isNaverMapUse) {
				CalibrationActivity.SetNaverOffsetCalibration(MainActivity.map);
			}

		}
	}

	/**
	 * Receives the map manager's result. BgMapList is rebuilt from name, and outside create mode
	 * the saved Road and Offset entries are appended again. For example, name [A, B] and saved
	 * [Road1, C] give [A, B, Road1]; with the web map on and temp_coordinate 5 the count is 3.
	 */
	public void setMapValue(ArrayList<MapOffset> data, ArrayList<String> name,
			boolean isNaverMapUsed, int NaverMapStyle, MapOffset NaverMapPoint, int temp_coordinate) {
		BgMapCount = 0;
		BgMapList.clear();
		BgMapList.addAll(name);
		if (JobMode != CREATE_NEW_JOB_MODE) {
			ArrayList<String> alistRoad = Constants.CurrentSettings
					.getBgMapList();
			for (String bName : alistRoad) {
				if (bName.contains("Road") || bName.contains("Offset")) {
					BgMapList.add(bName);
				}
			}
		}

		for (int i = 0; i < BgMapList.size(); i++) {
			if (BgMapList.get(i).contains("Road")
					|| BgMapList.get(i).contains("Offset")) {

			} else {
				BgMapCount++;
			}
		}
		// mMapOffset now refers to the caller's list, not a copy.
		mMapOffset = data;

		isNaverMapUse = isNaverMapUsed;
		iNaverMapOption = NaverMapStyle;

		// Same web-map rule as onCreate, but tested against the temp_coordinate passed in rather
		// than Constants.COORDINATE_VALUE.
		if (isNaverMapUse) {
			if(temp_coordinate == 12 || temp_coordinate == 13)
			{
				
			}
			else
			{
				BgMapCount++;
				
			}
		}

		if (BgMapCount > 0) {
			btn_bg_map.setText(BgMapCount + " "
					+ getString(R.string.BGMAP_ADDED));
		} else {
			btn_bg_map.setText(R.string.NO_BGMAP);
		}

		// Copies the five values field by field into the existing mNaverMapOffset, so the object
		// stays separate from NaverMapPoint.
		mNaverMapOffset.setLayerName(NaverMapPoint.getLayerName());
		mNaverMapOffset.setBMapOffsetX(NaverMapPoint.getBMapOffsetX());
		mNaverMapOffset.setBMapOffsetY(NaverMapPoint.getBMapOffsetY());
		mNaverMapOffset.setGMapOffsetX(NaverMapPoint.getGMapOffsetX());
		mNaverMapOffset.setGMapOffsetY(NaverMapPoint.getGMapOffsetY());
	}

	/**
	 * Converts a coordinate index and zone into a coordinate number and, except for indices 1 and
	 * 3, passes it straight to MainActivity.GL.SetCoordNumbers. GRS zones 1, 2 and 3 give 3, 5 and
	 * 7, any other GRS zone gives 1. Bessel zones 0–4 give 8, 9, 10, 11 and 14, any other gives 0.
	 * UTM and any other index pass the zone code through, so 82 gives 82.
	 */
	public int applyTempCoordinateSys(int coordinationameValue, int zoneNum) {
		int CoordinateValue = -1;
		
		// The first GRS zone, 0, falls to the default and yields 1.
		if (coordinationameValue == 0) {
			// iZoneValue = Zone Number;
			switch (zoneNum) {
			case 1:
				CoordinateValue = 3;
				break;
			case 2:
				CoordinateValue = 5;
				break;
			case 3:
				CoordinateValue = 7;
				break;
			default:
				CoordinateValue = 1;
				break;
			}
			MainActivity.GL.SetCoordNumbers(CoordinateValue); 
			//GRS 1,GRS 2,GRS 3,GRS 4
		} else if (coordinationameValue == 2) {
			// iZoneValue = Zone Number;
			switch (zoneNum) {
			case 0:
				CoordinateValue = 8;
				break;
			case 1:
				CoordinateValue = 9;
				break;
			case 2:
				CoordinateValue = 10;
				break;
			case 3:
				CoordinateValue = 11;
				break;
			case 4:
				CoordinateValue = 14;
				break;
			default:
				CoordinateValue = 0;
				break;
			}
			MainActivity.GL.SetCoordNumbers(CoordinateValue);
			// Bessel 1,Bessel 2, Bessel 3, Bessel 4, Bessel 5
		} else if (coordinationameValue == 1) {
			// No SetCoordNumbers call for indices 1 and 3. The returned 12 or 13 is the value
			// callers test to rule out the web map.
			CoordinateValue = 12;
		} else if (coordinationameValue == 3) {
			CoordinateValue = 13;
		} else {
			MainActivity.GL.SetCoordNumbers(zoneNum);
			CoordinateValue = zoneNum;
		}

		return CoordinateValue;
	}

	/**
	 * The flag is static, so this reports the mode set by the most recent onCreate of any
	 * instance.
	 */
	public static boolean isgetJobModeNew() {
		return isJobModeNew;
	}

	public static boolean isgetjobOkey() {
		return isjobOkey;
	}

	/**
	 * Runs job creation or reconfiguration off the UI thread behind a progress dialog.
	 * doInBackground returns job_already, mkdir_fail, setting_file_failed, fail or ok, and
	 * onPostExecute maps each to a toast.
	 */
	private class JobGenerateThread extends AsyncTask<String, String, String> {
		ProgressDialog pDlg;

		public JobGenerateThread() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The message depends on the mode; pDlg is dismissed in onPostExecute.
			if (JobMode == CREATE_NEW_JOB_MODE) {
				pDlg = ProgressDialog.show(getActivity(), "",
						getString(R.string.CREATE_NEW_JOB_DLG));
			} else { 

				pDlg = ProgressDialog.show(getActivity(), "",
						getString(R.string.CHANGE_JOB_DLG));
			}
		}

		@Override
		protected String doInBackground(String... params) {
			int layerNum;
			double RotationOffsetXY = 0.0;

			// The job name comes from the execute argument, not from the field, so it is the text
			// trimmed in onClick.
			String jobName = params[0]; 
			
			// Resets MainActivity.MAPSCALE to 0 before any layer changes.
			MainActivity.MAPSCALE = 0;
			if (JobMode == CREATE_NEW_JOB_MODE) {
				// 1.Job 생성
				File fTemp = new File(Constants.JOB_DIRECTORY + "/" + jobName);
				// Order matters: the existence check first, then the folder, then the .gmf file.
				// createNewFile returning false gives setting_file_failed, and any exception
				// inside the try block gives fail.
				if (fTemp.exists()) {
					return "job_already";
				}

				if (!fTemp.mkdirs()) {
					return "mkdir_fail";
				}

				// 2.job setting 파일 생성
				File newFile = new File(fTemp + "/" + jobName + ".gmf");
				try {
					if (newFile.createNewFile()) {
						// Removes index 0 as many times as there were layers at the start, which
						// empties the map before new layers are added.
						layerNum = MainActivity.map.GetLayerCount();
						for (int i = 0; i < layerNum; i++) {
							MainActivity.map.RemoveLayer(0);
						}

						// Adds the web map using the coordinate number for the working coordinate
						// and zone; that call also applies it through SetCoordNumbers for indices
						// other than 1 and 3. Error codes 10, 11 and 12 post a toast through
						// runOnUiThread because this code runs on the worker thread. Code 12 also
						// stores the web map as unused.
						if (isNaverMapUse) {
							// 현재 좌표계를 기준으로 하는 네이버지도 데이터 소스, 데이터 세트 설정
							int errorCode = FunctionClass.AddNaverMap(
									iNaverMapOption, webMapDataSource,
									MainActivity.map,applyTempCoordinateSys(iCoordiNameValue, iZoneValue));
							switch (errorCode) {
							case 10:
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(
												getActivity(),
												getString(R.string.navermap_data_source_err_msg),
												Toast.LENGTH_SHORT).show();
									}
								});
								break;
							case 11:
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(
												getActivity(),
												getString(R.string.navermap_data_set_err_msg),
												Toast.LENGTH_SHORT).show();
									}
								});
								break;
							case 12:
								getActivity().runOnUiThread(new Runnable() {

												@Override
												public void run() {
													Toast.makeText(getActivity(),
															getString(R.string.navermap_not_support_coordinate),
															Toast.LENGTH_SHORT)
															.show();
												}
											});
								Constants.CurrentSettings.setNaverMapUsed(false, false);
								break;
							default:
								// On success, layer 0 gets the GMap offsets for GRS (index 0) or
								// the BMap offsets for Bessel (index 2). Other systems get no
								// offset.
								Layer map = MainActivity.map.GetLayer(0);
								if (map != null
										&& map.GetType() == Layer.LayerType.LTWebMap) {
									if (iCoordiNameValue == 0) {
										map.GetDataSet()
												.SetOffset(
														mNaverMapOffset
																.getGMapOffsetX(),
														mNaverMapOffset
																.getGMapOffsetY());
									} else if (iCoordiNameValue == 2) {
										map.GetDataSet()
												.SetOffset(
														mNaverMapOffset
																.getBMapOffsetX(),
														mNaverMapOffset
																.getBMapOffsetY());
									}
								}
							}

						}

						Settings settings = Constants.CurrentSettings;
						// initSettings(true) starts from fresh settings before the new job is
						// recorded as opened.
						settings.initSettings(true);
						
						settings.setOpenedJob(jobName, true);
						
						// Records the job as the last job for this device in SmartTopoDB. Any
						// failure is ignored and creation continues.
						try{
							HashMap<String, String> keywhere = new HashMap<String, String>();
							keywhere.put("device", Constants._Device);
							
							HashMap<String, Object> insertdata = new HashMap<String, Object>();
							insertdata.put("lastjob", jobName);
							
							DatabaseHelper.updateTable("SmartTopoDB", insertdata, keywhere);
						}catch(Exception e)
						{}
						// Settings are written in two saves. Coordinate, zone, geoid, offsets and
						// flags go first; COORDINATE_VALUE is then recomputed from them before the
						// map list and map options are saved.
						settings.setLayers(new ArrayList<String>(), false);
						settings.setCoordSystem(iCoordiNameValue, false);
						settings.setZone(iZoneValue, false);
						settings.setGeoidmodel(iGeoidmodel, false);
						// A non-empty path from setConstantsGeoidModel is opened as the geoid
						// file; an empty path opens nothing.
						String strGeoidPath = MainActivity
								.setConstantsGeoidModel(iGeoidmodel);
						if (!strGeoidPath.equals("")) {
							MainActivity.GL.OpenGeoidFile(strGeoidPath);
						}
						settings.setSummingCount(true, false);
						settings.setNaverMapOffset(mNaverMapOffset,
								settings.getNaverMapupdate(), false);
						settings.setmPointOffset_Use("", false);
						settings.setmPointOffset_X("0.0", false);
						settings.setmPointOffset_Y("0.0", false);
						settings.setUseCompass(true, false);
						settings.saveToFile(true);
						
						Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();

						settings.setBgMapList(BgMapList, false);
						settings.setNaverMapUsed(isNaverMapUse, false); 
						settings.setNaverMapStyle(iNaverMapOption, false);
						settings.setMapOffset(mMapOffset, false);
						settings.setPointAngle("0.0", false);
						settings.setCenterPointInfo("", "", false);
						settings.saveToFile(false);
						 
						// Each background map is added as a layer, and then the calibration file
						// is applied if one was chosen.
						for (int i = 0; i < BgMapList.size(); i++) { 
							FunctionClass.AddLayerByMapName(BgMapList.get(i), true, false);
						}
						
						JobConfigSettingCalibration();	

					} else {
						return "setting_file_failed";
					}
				} catch (Exception ex) {
					return "fail";
				}
			} else { 

				// Config mode changes nothing unless the job folder exists, but ok is returned
				// either way.
				if ((new File(Constants.JOB_DIRECTORY + "/" + jobName)).exists()) {
					layerNum = MainActivity.map.GetLayerCount();
					for (int i = 0; i < layerNum; i++) {
						MainActivity.map.RemoveLayer(0);
					}
					// Same web-map setup and error handling as for a new job.
					if (isNaverMapUse) {
						// 현재 좌표계를 기준으로 하는 네이버지도 데이터 소스, 데이터 세트 설정
						int errorCode = FunctionClass.AddNaverMap(iNaverMapOption, webMapDataSource, MainActivity.map,applyTempCoordinateSys(iCoordiNameValue, iZoneValue));
						switch (errorCode) {
						case 10:
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(
											getActivity(),
											getString(R.string.navermap_data_source_err_msg),
											Toast.LENGTH_SHORT).show();
								}
							});
							break;
						case 11:
							getActivity().runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Toast.makeText(
											getActivity(),
											getString(R.string.navermap_data_set_err_msg),
											Toast.LENGTH_SHORT).show();
								}
							});
							break;
						case 12: 
							getActivity().runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Toast.makeText(
													getActivity(),
													getString(R.string.navermap_not_support_coordinate),
													Toast.LENGTH_SHORT).show();
										}
									});
							Constants.CurrentSettings.setNaverMapUsed(false, false);
							break;
						default:
							Layer map = MainActivity.map.GetLayer(0);
							if (map != null
									&& map.GetType() == Layer.LayerType.LTWebMap) {
								if (iCoordiNameValue == 0) {
																		map.GetDataSet().SetOffset(
																				mNaverMapOffset.getGMapOffsetX(),
																				mNaverMapOffset.getGMapOffsetY());
																	} else if (iCoordiNameValue == 2) {
																		map.GetDataSet().SetOffset(
																				mNaverMapOffset.getBMapOffsetX(),
																				mNaverMapOffset.getBMapOffsetY());
																	}
															}
														}
													}
													// Unlike creation, the settings are not
													// reinitialised; only the coordinate, geoid, map and
													// offset entries are rewritten.
													Settings settings = Constants.CurrentSettings;
													
													settings.setCoordSystem(iCoordiNameValue, false);
													settings.setZone(iZoneValue, false);
													settings.setGeoidmodel(iGeoidmodel, false);
													String strGeoidPath = MainActivity.setConstantsGeoidModel(iGeoidmodel);
													if (!strGeoidPath.equals(""))
													{
														MainActivity.GL.OpenGeoidFile(strGeoidPath);
													}
													settings.setSummingCount(true, false);
													settings.setNaverMapOffset(mNaverMapOffset,
															settings.getNaverMapupdate(), false);
													settings.saveToFile(true);
													settings.setBgMapList(BgMapList, false);
													settings.setNaverMapUsed(isNaverMapUse, false);
													settings.setNaverMapStyle(iNaverMapOption, false);
													settings.setMapOffset(mMapOffset, false);
													settings.saveToFile(false);

													// Road and Offset entries are added with the third
													// flag true, other background maps with false. The
													// job's saved layers are then added by appending
													// .shp to each name.
													for (int i = 0; i < BgMapList.size(); i++) {
														if (BgMapList.get(i).contains("Road")
																|| BgMapList.get(i).contains("Offset")) {
															FunctionClass.AddLayerByMapName(BgMapList.get(i), true, true);

														} else {
															FunctionClass.AddLayerByMapName(BgMapList.get(i), true, false);
														}
													}
													for (int i = 0; i < Constants.CurrentSettings.getLayers()
															.size(); i++) {
														FunctionClass.AddLayerByMapName(Constants.CurrentSettings
																.getLayers().get(i)
																+ ".shp", false, false);
													}
													if(!isSameCoordi)
													{
													// The offsets and the angle default to 0.0 when the
													// stored string is null or empty.
													double pointoffsetX = 0.0, pointoffsetY = 0.0, pointAngle = 0.0;
													if (Constants.CurrentSettings.getmPointOffset_X() != null
															&& !Constants.CurrentSettings.getmPointOffset_X().equals("")) {
														pointoffsetX = Double.valueOf(Constants.CurrentSettings
																.getmPointOffset_X()); 
													}
													if (Constants.CurrentSettings.getmPointOffset_Y() != null
															&& !Constants.CurrentSettings.getmPointOffset_Y().equals("")) {
														pointoffsetY = Double.valueOf(Constants.CurrentSettings
																.getmPointOffset_Y());
													}
													if (Constants.CurrentSettings.getPointAngle() != null
															&& !Constants.CurrentSettings.getPointAngle().equals("")) {
														pointAngle = Double.valueOf(Constants.CurrentSettings
																.getPointAngle());
													}

													// With calibration and point offset y, the work is
													// bracketed: AllPointOffset mode 0, rotation by 360
													// − angle, the calibration, AllPointOffset mode 1,
													// then rotation by the angle. For an angle of 30,
													// points turn 330 and then 30, a full turn in total.
													// When the angle is non-zero and both center names
													// are set, CenterF is looked up again before each
													// rotation.
													if (isUseCalibration) {
														if (Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
															FunctionClass.AllPointOffset(0, pointoffsetX,
																	pointoffsetY);
															if (Constants.CenterF != null
																	&& Double.valueOf(Constants.CurrentSettings
																			.getPointAngle()) != 0.0) {
																if (Constants.CurrentSettings.getCenterPointName() != null
																		&& !Constants.CurrentSettings.getCenterPointName()
																				.equals("")) {
																	if (Constants.CurrentSettings.getCenterCodeName() != null
																			&& !Constants.CurrentSettings.getCenterCodeName()
																					.equals("")) {
																		Constants.CenterF = FunctionClass
																				.SearchPointAngle(Constants.CurrentSettings
																						.getCenterPointName(),
																						Constants.CurrentSettings
																								.getCenterCodeName());
																	}
																}
															}
															RotationOffsetXY = 360.0 - pointAngle;
															if (Constants.CenterF != null) {
																FunctionClass.RotationPointAngle(Constants.CenterF, RotationOffsetXY);
															}
															JobConfigSettingCalibration();
															
															FunctionClass.AllPointOffset(1, pointoffsetX,
																	pointoffsetY);
															if (Constants.CenterF != null
																	&& Double.valueOf(Constants.CurrentSettings
																			.getPointAngle()) != 0.0) {
																if (Constants.CurrentSettings.getCenterPointName() != null
																		&& !Constants.CurrentSettings.getCenterPointName()
																				.equals("")) {
																	if (Constants.CurrentSettings.getCenterCodeName() != null
																			&& !Constants.CurrentSettings.getCenterCodeName()
																					.equals("")) {
																		Constants.CenterF = FunctionClass
																				.SearchPointAngle(Constants.CurrentSettings
																						.getCenterPointName(),
																						Constants.CurrentSettings
																								.getCenterCodeName());
																	}
																}
															}
															if (Constants.CenterF != null) {
																FunctionClass.RotationPointAngle(Constants.CenterF,
																		pointAngle);
															}
														} else {
															JobConfigSettingCalibration();
														}
														// With calibration, COORDINATE_VALUE is recomputed
														// after the calibration has updated the settings.
														Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();
													} else {
														// Without calibration, COORDINATE_VALUE is
														// recomputed first. Polylines and points are then
														// converted with the job-config methods, inside the
														// same offset and rotation steps when point offset
														// is y.
														RunningCalibrationThread calPThread = new RunningCalibrationThread();
														Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();	
														if (Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
															FunctionClass.AllPointOffset(0, pointoffsetX,
																	pointoffsetY);
															if (Constants.CenterF != null
																	&& Double.valueOf(Constants.CurrentSettings
																			.getPointAngle()) != 0.0) {
																if (Constants.CurrentSettings.getCenterPointName() != null
																		&& !Constants.CurrentSettings.getCenterPointName()
																				.equals("")) {
																	if (Constants.CurrentSettings.getCenterCodeName() != null
																			&& !Constants.CurrentSettings.getCenterCodeName()
																					.equals("")) {
																		Constants.CenterF = FunctionClass
																				.SearchPointAngle(Constants.CurrentSettings
																						.getCenterPointName(),
																						Constants.CurrentSettings
																								.getCenterCodeName());
																	}
																}
															}
															RotationOffsetXY = 360.0 - pointAngle;
															if (Constants.CenterF != null) {
																FunctionClass.RotationPointAngle(Constants.CenterF, RotationOffsetXY);
															}
															calPThread.polylineChangeForJobconfig();
															calPThread.PointDataEditForJobConfig();
			
															FunctionClass.AllPointOffset(1, pointoffsetX,
																	pointoffsetY);
															if (Constants.CenterF != null
																	&& Double.valueOf(Constants.CurrentSettings
																			.getPointAngle()) != 0.0) {
																if (Constants.CurrentSettings.getCenterPointName() != null
																		&& !Constants.CurrentSettings.getCenterPointName()
																				.equals("")) {
																	if (Constants.CurrentSettings.getCenterCodeName() != null
																			&& !Constants.CurrentSettings.getCenterCodeName()
																					.equals("")) {
																		Constants.CenterF = FunctionClass
																				.SearchPointAngle(Constants.CurrentSettings
																						.getCenterPointName(),
																						Constants.CurrentSettings
																								.getCenterCodeName());
																	}
																}
															}
															if (Constants.CenterF != null) {
																FunctionClass.RotationPointAngle(Constants.CenterF,
																		pointAngle);
															}
														} else {
															calPThread.polylineChangeForJobconfig();
															calPThread.PointDataEditForJobConfig();
														}
													}
			}
													else
													{
														// Clears the flag so that it does not carry over
														// into a later run.
														isSameCoordi = false;
													}
				// Called on the worker thread once the config changes are done.
				mCallBack.ResettingStakeout();
				}
			}
			
			Log.i("MAPS", "1");
			// Refreshes the map before returning ok; onPostExecute calls ShowNowMap again on the
			// UI thread.
			FunctionClass.ShowNowMap();

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// For ok, the opened-job title is updated and, for a new job, the LeftMenuFragment at
			// R.id.fragment1 reloads its job list before the success toast.
			if ("job_already".equals(result)) {
				Toast.makeText(mCtx, R.string.JOB_ALREADY, Toast.LENGTH_SHORT)
						.show();
			} else if ("mkdir_fail".equals(result)) {
				Toast.makeText(mCtx, R.string.MKDIR_FAIL, Toast.LENGTH_SHORT)
						.show();
			} else if ("fail".equals(result)) {
				Toast.makeText(mCtx, R.string.CREATE_JOB_FAIL,
						Toast.LENGTH_SHORT).show();
			} else if ("setting_file_failed".equals(result)) {
				Toast.makeText(mCtx, R.string.SETTING_FILE_FAIL,
						Toast.LENGTH_SHORT).show();
			} else if ("sourceErr".equals(result)) {

				Toast.makeText(getActivity(), R.string.DATASOURCE_ERR,
						Toast.LENGTH_SHORT).show();

			} else if ("datasetErr".equals(result)) {

				Toast.makeText(getActivity(), R.string.DATASET_ERR,
						Toast.LENGTH_SHORT).show();
			} else if ("CoordErr".equals(result)) {
				Toast.makeText(getActivity(), R.string.NMAP_COORDIERR,
						Toast.LENGTH_SHORT).show();
			} else if ("ok".equals(result)) {
				MainActivity.setOpenedJobTitle();

				if (JobMode == CREATE_NEW_JOB_MODE) {
					FragmentManager fm = ((FragmentActivity) mCtx)
							.getSupportFragmentManager();
					LeftMenuFragment LmF = (LeftMenuFragment) fm
							.findFragmentById(R.id.fragment1);
					LmF.ReLoadJob();
				} 
				
				if (JobMode == CREATE_NEW_JOB_MODE)
					Toast.makeText(mCtx, R.string.JOB_CREATE_SUCCESS, Toast.LENGTH_SHORT)
							.show();
				else
					Toast.makeText(mCtx, R.string.JOB_EDIT_SUCCESS,	Toast.LENGTH_SHORT)
							.show();
			}

			// Runs for every result, failures included: the progress dialog closes and the screen
			// is left through onBackPressed.
			pDlg.dismiss();

			Log.i("MAPS", "2");
			FunctionClass.ShowNowMap();
			getActivity().onBackPressed();
		}
	}

	// Dialog

	public void ShowIncoordinateDialog() {
		// Posts the coordinate dialog to the UI thread while the fragment is still attached.
		// Exceptions from building or showing it are swallowed.
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					new CoordinateSelectDialog2(getActivity()).show();
				} catch (Exception e) {
					@SuppressWarnings("unused")
					String ss = e.getMessage();
				}
			}
		});
	}

	public void ShowZoneSelectDialog() {
		// Same pattern for the zone picker.
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					new ZoneSelectDialog2(getActivity()).show();
				} catch (Exception e) {
					@SuppressWarnings("unused")
					String ss = e.getMessage();
				}
			}
		});
	}

	/**
	 * Zone picker that reuses the coordinate_select_radio layout and shows one of three radio
	 * groups: five Bessel zones, four GRS zones or the UTM list. On OK, the position of the
	 * checked button becomes the zone, shifted into the UTM code range for UTM, and the choice is
	 * applied immediately through applyTempCoordinateSys.
	 */
	private class ZoneSelectDialog2 extends Dialog implements View.OnClickListener {
		public static final String TAG = "ZONEDIALOG";

		String[] ZoneValues = new String[] { "서부 Zone1", "중부 Zone2", "동부 Zone3",
				"동해 Zone4" };

		private RadioGroup radioGroup;

		private TextView tv_title;
		private CustomButton btn_ok;
		private CustomButton btn_cancel;

		public ZoneSelectDialog2(Context context) {
			super(context);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);

			setCanceledOnTouchOutside(false);

			setContentView(R.layout.coordinate_select_radio);

			InitView();
		}

		public void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_title.setText(mCtx.getString(R.string.LOCA));

			// iZoneValue is reset from the button texts before the groups are built, so the
			// preselected radio follows the label.
			if (btn_geoid.getText().toString()
					.equals(getString(R.string.ZONE1))) {
				iZoneValue = 0;
			} else if (btn_zone.getText().toString()
					.equals(getString(R.string.ZONE2))) {
				iZoneValue = 1;
			} else if (btn_zone.getText().toString()
					.equals(getString(R.string.ZONE3))) {
				iZoneValue = 2;
			} else if (btn_zone.getText().toString()
					.equals(getString(R.string.ZONE4))) {
				iZoneValue = 3;
			} else if (btn_zone.getText().toString()
					.equals(getString(R.string.CHEJU))) {
				iZoneValue = 4;
			}
			int tempZone = iZoneValue;

			// Bessel: five buttons in the second group; the fifth, labelled CHEJU, is checked for
			// any zone above 3.
			if (iCoordiNameValue == 2) {
				RadioButton radio_first1 = (RadioButton) findViewById(R.id.radio_first1);
				radio_first1.setText(R.string.ZONE1);
				RadioButton radio_second1 = (RadioButton) findViewById(R.id.radio_second1);
				radio_second1.setText(R.string.ZONE2);
				RadioButton radio_third1 = (RadioButton) findViewById(R.id.radio_third1);
				radio_third1.setText(R.string.ZONE3);
				RadioButton radio_fourth1 = (RadioButton) findViewById(R.id.radio_fourth1);
				radio_fourth1.setText(R.string.ZONE4);
				RadioButton radio_five1 = (RadioButton) findViewById(R.id.radio_fourth2);
				radio_five1.setText(R.string.CHEJU);
				radioGroup = (RadioGroup) findViewById(R.id.coordinate_radiogroup_second);
				radioGroup.setVisibility(View.VISIBLE);
				RadioGroup radio_temp = (RadioGroup) findViewById(R.id.coordinate_radiogroup);
				radio_temp.setVisibility(View.GONE);

				if (tempZone == 0) {
					radio_first1.setChecked(true);
				} else if (tempZone == 1) {
					radio_second1.setChecked(true);
				} else if (tempZone == 2) {
					radio_third1.setChecked(true);
				} else if (tempZone == 3) {
					radio_fourth1.setChecked(true);
				} else {
					radio_five1.setChecked(true);
				}

			} else if (iCoordiNameValue == 0) {

				// GRS: four buttons in the first group, the fifth hidden; a zone of 3 or higher
				// checks the fourth.
				RadioButton radio_first = (RadioButton) findViewById(R.id.radio_first);
				radio_first.setText(R.string.ZONE1);
				RadioButton radio_second = (RadioButton) findViewById(R.id.radio_second);
				radio_second.setText(R.string.ZONE2);
				RadioButton radio_third = (RadioButton) findViewById(R.id.radio_third);
				radio_third.setText(R.string.ZONE3);
				RadioButton radio_fourth = (RadioButton) findViewById(R.id.radio_fourth);
				radio_fourth.setText(R.string.ZONE4);
				RadioButton radio_five = (RadioButton) findViewById(R.id.radio_five);
				radio_five.setVisibility(View.GONE);
				radioGroup = (RadioGroup) findViewById(R.id.coordinate_radiogroup);
				radioGroup.setVisibility(View.VISIBLE);
				RadioGroup radio_temp = (RadioGroup) findViewById(R.id.coordinate_radiogroup_second);
				radio_temp.setVisibility(View.GONE);
				RadioGroup radio_temp2 = (RadioGroup) findViewById(R.id.coordinate_radiogroup_second_UTM);
				radio_temp2.setVisibility(View.GONE);

				if (tempZone == 0) {
					radio_first.setChecked(true);
				} else if (tempZone == 1) {
					radio_second.setChecked(true);
				} else if (tempZone == 2) {
					radio_third.setChecked(true);
				} else {
					radio_fourth.setChecked(true);
				}

			} else {

				// Any other system shows the UTM group; this code preselects none of its buttons.
				radioGroup = (RadioGroup) findViewById(R.id.coordinate_radiogroup_second_UTM);
				radioGroup.setVisibility(View.VISIBLE);
				RadioGroup radio_temp2 = (RadioGroup) findViewById(R.id.coordinate_radiogroup);
				radio_temp2.setVisibility(View.GONE);
				RadioGroup radio_temp3 = (RadioGroup) findViewById(R.id.coordinate_radiogroup_second);
				radio_temp3.setVisibility(View.GONE);

			}

			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					RadioButton radios = (RadioButton) radioGroup
							.findViewById(radioGroup.getCheckedRadioButtonId());

				}
			});

			btn_ok = (CustomButton) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_ok:
				// The zone is the checked button's position in its group. For UTM (index 4), 82 is
				// added, so the third UTM button, position 2, gives 84, which getZone shows as UTM
				// 2 North.
				RadioButton radioButton = (RadioButton) radioGroup
						.findViewById(radioGroup.getCheckedRadioButtonId());

				int index = radioGroup.indexOfChild(radioButton);

				iZoneValue = index;

				// UTM zones start at 82
				if (iCoordiNameValue == 4) {
					iZoneValue = iZoneValue + 82;
				}

				// Applies the provisional coordinate at once; Cancel on the main form re-applies
				// the stored one.
				TempCoordinate = applyTempCoordinateSys(iCoordiNameValue, iZoneValue);

				btn_zone.setText(radioButton.getText().toString());
				dismiss();
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
			}
		}
	}

	/**
	 * Coordinate system picker with five radio buttons whose positions 0–4 become
	 * iCoordiNameValue, the fifth being index 4, the UTM choice. OK resets the zone to a default
	 * for the chosen system, applies the provisional coordinate and turns calibration off.
	 */
	private class CoordinateSelectDialog2 extends Dialog implements View.OnClickListener {
		public static final String TAG = "COORDIDIALOG";

		String[] CoordinateValues = new String[] { "GRS80 (TM)", "GRS80 (위경도)",
				"Bessel (TM)", "Bessel (위경도)" };

		private RadioGroup radioGroup;
		private RadioButton radio_first;
		private RadioButton radio_second;
		private RadioButton radio_third;
		private RadioButton radio_fourth;
		private RadioButton radio_five;

		private TextView tv_title;
		private CustomButton btn_ok;
		private CustomButton btn_cancel;

		public CoordinateSelectDialog2(Context context) {
			super(context);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);

			setCanceledOnTouchOutside(false);

			setContentView(R.layout.coordinate_select_radio);

			InitView();
		}

		public void InitView() {
			radioGroup = (RadioGroup) findViewById(R.id.coordinate_radiogroup);
			radio_first = (RadioButton) findViewById(R.id.radio_first);
			radio_second = (RadioButton) findViewById(R.id.radio_second);
			radio_third = (RadioButton) findViewById(R.id.radio_third);
			radio_fourth = (RadioButton) findViewById(R.id.radio_fourth);
			radio_five = (RadioButton) findViewById(R.id.radio_five);

			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_title.setText(mCtx.getString(R.string.COORD2));

			// Preselects the button for the working index; any value outside 0–3 checks the fifth.
			int tempCoord = iCoordiNameValue;
			if (tempCoord == 0) {
				radio_first.setChecked(true);
			} else if (tempCoord == 1) {
				radio_second.setChecked(true);
			} else if (tempCoord == 2) {
				radio_third.setChecked(true);
			} else if (tempCoord == 3) {
				radio_fourth.setChecked(true);
			} else {
				radio_five.setChecked(true);
			}

			btn_ok = (CustomButton) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);

			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
				}
			});
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_ok:
				RadioButton radioButton = (RadioButton) radioGroup
						.findViewById(radioGroup.getCheckedRadioButtonId());

				int index = radioGroup.indexOfChild(radioButton);

				// Lat/Lon systems have no zone
				if (index == 1 || index == 3) {
					ll_3.setVisibility(View.GONE);
				} else {
					ll_3.setVisibility(View.VISIBLE);
				}

				// The position in the group becomes the coordinate index directly, matching
				// getCoordSystem's numbering.
				iCoordiNameValue = index;

				// GRS and Bessel restart at zone 0, zone 4 (CHEJU) is dropped for non-Bessel
				// systems, and UTM starts at code 82, UTM 1 North. For example, switching from
				// Bessel zone 4 to index 1 sets zone 0, while switching from GRS zone 2 to index 3
				// keeps 2.
				if (iCoordiNameValue != 2 && iZoneValue == 4) {
					iZoneValue = 0;
					btn_zone.setText(R.string.ZONE1);
				} else if (iCoordiNameValue == 2 || iCoordiNameValue == 0) {
					iZoneValue = 0;
					btn_zone.setText(R.string.ZONE1);
				}

				if (iCoordiNameValue == 4) {
					iZoneValue = 82;
					btn_zone.setText("UTM 1 North");
				}

				TempCoordinate = applyTempCoordinateSys(iCoordiNameValue, iZoneValue);

				btn_coord_system.setText(radioButton.getText().toString());
				// Choosing a general coordinate system always turns calibration off, so Apply
				// treats the job as uncalibrated.
				isUseCalibration = false;

				// Naver map is not available for these coordinate systems
				if (TempCoordinate == 12 || TempCoordinate == 13
						|| iCoordiNameValue == 4) {
					// Dropping the web map also removes its one from BgMapCount before the button
					// text is refreshed.
					if (isNaverMapUse) {
						BgMapCount--;
						isNaverMapUse = false;
					}
					if (BgMapCount > 0) {
						btn_bg_map.setText(BgMapCount + " "
								+ getString(R.string.BGMAP_ADDED));
					} else {
						btn_bg_map.setText(R.string.NO_BGMAP);
					}
				}

				btn_coord_system.setText(radioButton.getText().toString());
				if (index == 1 || index == 3) {
					ll_3.setVisibility(View.GONE);
				} else {
					ll_3.setVisibility(View.VISIBLE);
				}
				dismiss();
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
			}
		}
	}

	public void ShowGeoidSelectDialog() {
		// Same UI-thread posting for the geoid picker.
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					new GeoidSelectDialog2(getActivity()).show();
				} catch (Exception e) {
					@SuppressWarnings("unused")
					String ss = e.getMessage();
				}
			}
		});
	}

	/**
	 * Geoid picker with four buttons in the order KNGeoid2014, KNGeoid2013, EGM96, None. On OK,
	 * the position tracked in geoidindex picks the literal model name stored in iGeoidmodel, and
	 * checkgeoid carries the chosen label back to the geoid button.
	 */
	private class GeoidSelectDialog2 extends Dialog implements View.OnClickListener {
		public static final String TAG = "GEOIDDIALOG";
		private RadioGroup radioGroup;
		CustomButton btn_ok_geoid;
		CustomButton btn_cancel;
		String checkgeoid = null;

		public GeoidSelectDialog2(Context context) {
			super(context);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);

			setCanceledOnTouchOutside(false);

			setContentView(R.layout.geoid_select_radio);
			InitView();
		}

		public void InitView() {
			// Starts from the current label, so OK without any change keeps it.
			checkgeoid = btn_geoid.getText().toString();
			TextView txt_coordinate = (TextView) findViewById(R.id.txt_geoidtitle);
			txt_coordinate.setText(R.string.Geoid_Select);

			// geoidindex here is the radio button position
			if (btn_geoid.getText().toString()
					.equals(getString(R.string.KNGeoid2014))) {
				geoidindex = 0;
			} else if (btn_geoid.getText().toString()
					.equals(getString(R.string.KNGeoid2013))) {
				geoidindex = 1;
			} else if (btn_geoid.getText().toString()
					.equals(getString(R.string.EGM96))) {
				geoidindex = 2;
			
			} else if (btn_geoid.getText().toString()
					.equals(getString(R.string.None))){
					geoidindex = 3;
			}
			btn_ok_geoid = (CustomButton) findViewById(R.id.btn_ok);
			btn_ok_geoid.setOnClickListener(this);

			btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);

			RadioButton radio_first = (RadioButton) findViewById(R.id.radiobtn_geoidfirst);
			radio_first.setText(R.string.KNGeoid2014);
			RadioButton radio_second = (RadioButton) findViewById(R.id.radiobtn_geoidsecond);
			radio_second.setText(R.string.KNGeoid2013);
			RadioButton radio_third = (RadioButton) findViewById(R.id.radiobtn_geoidthird);
			radio_third.setText(R.string.EGM96);
			RadioButton radio_fourth = (RadioButton) findViewById(R.id.radiobtn_geoidfour);
			radio_fourth.setText(R.string.None);
			
			// If the label matched none of the four, geoidindex keeps its earlier value; any value
			// other than 0–2 checks None.
			if (geoidindex == 0) {
				radio_first.setChecked(true);				
			} else if (geoidindex == 1) {
				radio_second.setChecked(true);
				
			} else if (geoidindex == 2){
				radio_third.setChecked(true);
			}else{
				radio_fourth.setChecked(true);
			}
			radioGroup = (RadioGroup) findViewById(R.id.radiogroup_geoid);

			// Tracks the latest selection. geoidindex is a fragment field, so the value remains
			// after the dialog closes.
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					RadioButton radios = (RadioButton) radioGroup
							.findViewById(radioGroup.getCheckedRadioButtonId());
					int indexGeoid = radioGroup.indexOfChild(radios);
					geoidindex = indexGeoid;
					checkgeoid = radios.getText().toString();
				}
			});
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.btn_ok:
				// A geoidindex outside 0–3 leaves iGeoidmodel unchanged.
				if (geoidindex == 0) {
					iGeoidmodel = "KNGeoid2014";
				} else if (geoidindex == 1) {
					iGeoidmodel = "KNGeoid2013";
				} else if (geoidindex == 2) {
					iGeoidmodel = "EGM96";
				} else if (geoidindex == 3){
					iGeoidmodel = "None";
				}

				btn_geoid.setText(checkgeoid);
				dismiss();
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
			}

		}
	}

	/**
	 * DialogFragment form of the geoid picker, with the same button order and OK behaviour,
	 * building its own Dialog in onCreateDialog. Its show override always registers under its own
	 * TAG, whatever tag is passed.
	 */
	private class GeoidSelectDialog extends CustomDialogFragment {
		public static final String TAG = "GEOIDDIALOG";
		private RadioGroup radioGroup;
		CustomButton btn_ok_geoid;
		CustomButton btn_cancel;
		Dialog mDlg;
		String checkgeoid = null;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams layoutParams = mDlg.getWindow()
					.getAttributes();
			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mDlg.getWindow().setAttributes(layoutParams);
			mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			// requestFeature has to run before setContentView below installs the layout.
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

			mDlg.setCanceledOnTouchOutside(false);

			mDlg.setContentView(R.layout.geoid_select_radio);
			checkgeoid = btn_geoid.getText().toString();
			TextView txt_coordinate = (TextView) mDlg
					.findViewById(R.id.txt_geoidtitle);
			txt_coordinate.setText(R.string.Geoid_Select);
			if (btn_geoid.getText().toString()
					.equals(getString(R.string.KNGeoid2014))) {
				geoidindex = 0;
			} else if (btn_geoid.getText().toString()
					.equals(getString(R.string.KNGeoid2013))) {
				geoidindex = 1;
			} else if (btn_geoid.getText().toString()
					.equals(getString(R.string.EGM96))) {
				geoidindex = 2;
			} else if (btn_geoid.getText().toString()
					.equals(getString(R.string.None))) {
				geoidindex = 3;
			}
			btn_ok_geoid = (CustomButton) mDlg.findViewById(R.id.btn_ok);
			btn_ok_geoid.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (geoidindex == 0) {
						iGeoidmodel = "KNGeoid2014";
					} else if (geoidindex == 1) {
						iGeoidmodel = "KNGeoid2013";
					} else if (geoidindex == 2) {
						iGeoidmodel = "EGM96";
					} else if (geoidindex == 3){
						iGeoidmodel = "None";
					}

					btn_geoid.setText(checkgeoid);
					mDlg.dismiss();
				}
			});
			btn_cancel = (CustomButton) mDlg.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mDlg.dismiss();
				}
			});
			RadioButton radio_first = (RadioButton) mDlg
					.findViewById(R.id.radiobtn_geoidfirst);
			radio_first.setText(R.string.KNGeoid2014);
			RadioButton radio_second = (RadioButton) mDlg
					.findViewById(R.id.radiobtn_geoidsecond);
			radio_second.setText(R.string.KNGeoid2013);
			
			RadioButton radio_third = (RadioButton) mDlg
					.findViewById(R.id.radiobtn_geoidthird);
			radio_third.setText(R.string.EGM96);
			RadioButton radio_fourth = (RadioButton) mDlg
					.findViewById(R.id.radiobtn_geoidfour);
			radio_fourth.setText(R.string.None);
			if (geoidindex == 0) {
				radio_first.setChecked(true);	
			} else if (geoidindex == 1) {
				radio_second.setChecked(true);
			} else if (geoidindex == 2){
				radio_third.setChecked(true);
			}else{
				radio_fourth.setChecked(true);
			}
			radioGroup = (RadioGroup) mDlg.findViewById(R.id.radiogroup_geoid);

			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					RadioButton radios = (RadioButton) radioGroup
							.findViewById(radioGroup.getCheckedRadioButtonId());
					int indexGeoid = radioGroup.indexOfChild(radios);
					geoidindex = indexGeoid;
					checkgeoid = radios.getText().toString();
				}
			});

			return mDlg;
		}

		@Override
		public void show(FragmentManager manager, String tag) {
			super.show(manager, GeoidSelectDialog.TAG);
		}
	}

	class TotalStationWorkSelectDialog extends Dialog implements
			View.OnClickListener {
		ImageButton btn_close;

		Button btn_set_station;
		Button btn_Resection;
		Button btn_set_recent_value;

		public TotalStationWorkSelectDialog(Context context) {
			super(context);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);

			setContentView(R.layout.totalstation_work_select_dlg);

			setCanceledOnTouchOutside(false);

			InitView();
		}

		private void InitView() {
			btn_set_station = (Button) findViewById(R.id.btn_set_station);
			btn_Resection = (Button) findViewById(R.id.btn_Resection);
			btn_set_recent_value = (Button) findViewById(R.id.btn_set_recent_value);

			btn_set_station.setOnClickListener(this);
			btn_Resection.setOnClickListener(this);
			btn_set_recent_value.setOnClickListener(this);

			btn_close = (ImageButton) findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			v.requestFocus();

			switch (v.getId()) {
			case R.id.btn_set_station:

				break;
			case R.id.btn_Resection:
				break;

			case R.id.btn_set_recent_value:
				break;

			}
			dismiss();
		}
	}

	/**
	 * Chooser between a general coordinate system and loading a calibration file. The first button
	 * clears isUseCalibration and opens CoordinateSelectDialog2. The second, hidden when
	 * Constants.isTotalStation is set, needs Constants.CHECK_ENGINE and opens a list of the
	 * calibration folder.
	 */
	class CoordinateCalibrationSelectDialog extends Dialog implements
			View.OnClickListener {
		ImageButton btn_exit;

		Button btn_normal_coordi;
		Button btn_latest_coordi;

		TextView tv_title;

		public CoordinateCalibrationSelectDialog(Context context) {
			super(context);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);

			setCanceledOnTouchOutside(false);

			setContentView(R.layout.calibration_select_dlg);

			InitView();
		}

		private void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);

			btn_normal_coordi = (Button) findViewById(R.id.btn_first_button);
			btn_normal_coordi.setOnClickListener(this);

			btn_latest_coordi = (Button) findViewById(R.id.btn_second_button);
			btn_latest_coordi.setOnClickListener(this);
			if (Constants.isTotalStation)
				btn_latest_coordi.setVisibility(View.GONE);
			else
				btn_latest_coordi.setVisibility(View.VISIBLE);

			btn_exit = (ImageButton) findViewById(R.id.btn_third_button);
			btn_exit.setOnClickListener(this);

			tv_title.setText(R.string.coordi_title);
			btn_normal_coordi.setText(R.string.btn_GeneralCoordinate);
			btn_latest_coordi.setText(R.string.Calibration_load);
		}

		@Override
		public void onClick(View v) {
			v.requestFocus();

			switch (v.getId()) {
			case R.id.btn_first_button:
				isUseCalibration = false;
				ShowIncoordinateDialog();
				dismiss();
				break;

			case R.id.btn_second_button:
				// Without CHECK_ENGINE a toast is shown and the dialog stays open, because return
				// skips the dismiss calls.
				if (!Constants.CHECK_ENGINE) {
					Toast.makeText(getActivity(),
							getString(R.string.msg_login_need),
							Toast.LENGTH_SHORT).show();
					return;
				}
				FileOpen();
				// The zone row is hidden as soon as the file list opens. FileOpen's Commit handler
				// shows it again if no file was picked and the button still names a built-in
				// system.
				ll_3.setVisibility(View.GONE); 

				dismiss();
				break;
			// The close icon does nothing in the switch and is dismissed by the call after it.
			case R.id.btn_third_button:
				break;
			}
			dismiss();
		}

		/**
		 * True when the coordinate button shows one of the four built-in names; false for a
		 * calibration name or UTM.
		 */
		private boolean confirmCoordinate() {
			if (btn_coord_system.getText().toString()
					.equals(getString(R.string.GRS_TM))
					|| btn_coord_system.getText().toString()
							.equals(getString(R.string.GRS_LLH))
					|| btn_coord_system.getText().toString()
							.equals(getString(R.string.BESSEL_TM))
					|| btn_coord_system.getText().toString()
							.equals(getString(R.string.BESSEL_LLH))) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Selection state for FileOpen. The listener stores the last path and file name picked in
		 * the list; both stay empty until a file is chosen.
		 */
		Dialog adlg = null;
		String _path = "";
		String _fileName = "";

		private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
			@Override
			public void onChanged(String path) {
			}
		};
		private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {
			@Override
			public void onSelected(String path, String fileName) {
				_path = path;
				_fileName = fileName;
			}
		};

		/**
		 * Shows a FileList rooted at SmartTopo/Calibration inside an AlertDialog. Commit requires
		 * a picked file; calibration is then turned on and the coordinate button shows the name up
		 * to its last dot. For example, site.cal shows as site, and JobConfigSettingCalibration
		 * later appends .cal to get site.cal back.
		 */
		public void FileOpen() {
			// fileList 부분
			FileList fl = new FileList(getActivity());
			fl.setPath(Environment.getExternalStorageDirectory()
					+ "/SmartTopo/Calibration/", "calibration");
			fl.setOnPathChangedListener(_OnPathChanged);
			fl.setOnFileSelected(_OnFileSelected);
			fl.setSelector(R.drawable.code_edit_one_selector);
			fl.setBackgroundColor(Color.WHITE);
			fl.setFocusable(true);
			fl.setFocusableInTouchMode(true);

			AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
			ad.setTitle(getString(R.string.from_file_add));
			ad.setView(fl);
			ad.setNegativeButton(getString(R.string.Commit),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dlg, int which) {
							try {
								if (_path.equals("") || _fileName.equals("")) {
									Toast.makeText(
											getActivity(),
											getString(R.string.msg_select_calibrationfile),
											Toast.LENGTH_SHORT).show();
									if (confirmCoordinate()) {
										ll_3.setVisibility(View.VISIBLE);
									}
									return;
								} else {
									String tempCalibrationFilename = _fileName;
									isUseCalibration = true;

									String filetitle = tempCalibrationFilename
											.substring(0,
													tempCalibrationFilename
															.lastIndexOf("."));
									btn_coord_system.setText(filetitle);
								}
							} catch (Exception ex) {
							}
						}
					});
			adlg = ad.create();

			adlg.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.WHITE));
			adlg.show();
		}
	}

	/**
	 * Does nothing when the fragment is detached, so the runnable is dropped instead of being
	 * posted to a missing activity.
	 */
	protected void runOnActivitiesUiThread(Runnable runnable) {
		if (getActivity() != null)
			getActivity().runOnUiThread(runnable);
	}

	private void setJobInfo() {

	}
}
