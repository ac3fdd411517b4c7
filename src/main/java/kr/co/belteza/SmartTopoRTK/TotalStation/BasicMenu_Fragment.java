/*
 * Drives the basic total station screen: it sends numbered commands to the instrument through the
 * activity's Bluetooth module when buttons are pressed, and shows the angles and distances that
 * come back in four text fields. onCreateView inflates the layout and sets the root view v, the
 * context and a sound pool. It also registers the fragment with the tool from BlueToothModule,
 * which then calls TotalStationSurveyedDataReceive and changeVisibleButton; both rely on those
 * fields being set. Buttons also open job screens and the benchmark dialogs. DataStartThrea and
 * the lastCheckMachineTask AsyncTask copy reference points from the machine job's shapefiles into
 * the open job's RefMP_point and RefBP_point layers through CreateLayerAddFeatureMP and
 * CreateLayerAddFeatureBP, sharing state through static MainActivity fields and Constants.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Acts as the click listener for its own buttons and as the listener the total station tool calls
 * with readings and measurement-button events. It must be registered, in onCreateView or
 * SetTotalStationSurveyEvent, before readings arrive.
 */
public class BasicMenu_Fragment extends Fragment implements OnClickListener,
		TotalStationDataListener, TotalStationMeasurmentButtonListener {

	/**
	 * Passed as the last argument to every CustomDialog this fragment opens.
	 */
	public static final String TAG = "BASICMENU";
	public static final byte POINT_SURVEY_MODE = 0X01;
	CustomButton btn_measurement_basic, btn_stop_basic,
			 btn_cancel_basic,
			btn_creat_job_basic, btn_open_job_basic;
	Button btn_set_benchmark_basic;
	Button btn_Zero_set;
	TextView textView_HA_Data;
	TextView textView_VA_Data;
	TextView textView_SD_Data;
	TextView textView_HD_Data;
	/**
	 * Root of the inflated layout. The data callbacks and TotalStationSurveyedDataReceiveInit look
	 * up the four value fields through it, so they cannot run before onCreateView has set it.
	 */
	View v;
	Dialog dialog;
	/**
	 * Set to the hosting activity in onCreateView and used for toasts, sound loading and the
	 * progress dialog; it is null until then.
	 */
	Context mcx;
	TotalStationControlTool mTotalStationControlTool;
	/**
	 * Created in onCreateView with room for five streams on the ring stream; each reading loads
	 * and plays a sound through it.
	 */
	private SoundPool sound_pool;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		sound_pool = new SoundPool(5, AudioManager.STREAM_RING, 0);

		v = inflater.inflate(R.layout.total_basicmenu, container, false);

		textView_HA_Data = (TextView) v.findViewById(R.id.ha_data_basic);
		textView_HA_Data.setText("");

		textView_VA_Data = (TextView) v.findViewById(R.id.va_data_basic);
		textView_VA_Data.setText("");

		textView_SD_Data = (TextView) v.findViewById(R.id.sd_data_basic);
		textView_SD_Data.setText("");

		textView_HD_Data = (TextView) v.findViewById(R.id.hd_data_basic);
		textView_HD_Data.setText("");

		btn_creat_job_basic = (CustomButton) v
				.findViewById(R.id.btn_creat_job_basic);
		btn_creat_job_basic.setOnClickListener(this);

		btn_open_job_basic = (CustomButton) v
				.findViewById(R.id.btn_open_job_basic);
		btn_open_job_basic.setOnClickListener(this);

		btn_set_benchmark_basic = (Button) v
				.findViewById(R.id.btn_set_benchmark_basic);
		btn_set_benchmark_basic.setOnClickListener(this);

		btn_cancel_basic = (CustomButton) v.findViewById(R.id.btn_cancel_basic);
		btn_cancel_basic.setOnClickListener(this);

		btn_measurement_basic = (CustomButton) v
				.findViewById(R.id.btn_measurement_basic);
		btn_measurement_basic.setOnClickListener(this);

		btn_stop_basic = (CustomButton) v.findViewById(R.id.btn_stop_basic);
		btn_stop_basic.setOnClickListener(this);

		btn_Zero_set = (Button) v.findViewById(R.id.btn_set_zeroseting);
		btn_Zero_set.setOnClickListener(this);

		// The tool comes from BlueToothModule's static accessor. Registering for both data and
		// button events routes the tool's callbacks to TotalStationSurveyedDataReceive and
		// changeVisibleButton on this fragment.
		mTotalStationControlTool = BlueToothModule.getTotalStationTool();
		mTotalStationControlTool.setOnTotalStationDataListener(this);
		mTotalStationControlTool.setOnTotalMeasurmentButtonListener(this);
		mcx = getActivity();

		TotalStationSurveyedDataReceiveInit();

		// The action bar is a static field of MainActivity, so the fragment writes the stored
		// machine height into it directly; onResume, onPause and onDestroyView repeat the same
		// write so the bar follows later changes to the setting.
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String
				.valueOf(Constants.CurrentSettings.getMachineHeight()));

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Only TotalDeviceName values 1 and 3 enable the RTK and laser buttons. Any other value
		// disables them and blanks the prism constant text. The zero-set button is enabled in both
		// branches, and its click handler makes its own device check.
		if ((Constants.TotalDeviceName != 1 && Constants.TotalDeviceName != 3)) {
			TotalStationUI_Off();
		} else {
			TotalStationUI_On();
		}

		super.onActivityCreated(savedInstanceState);
	}

	public void TotalStationUI_Off() {
		btn_Zero_set.setEnabled(true);
		MainActivity.mCustomActionBar.btn_RTK.setEnabled(false);
		MainActivity.mCustomActionBar.tv_PrismConstant.setText(" ");
		MainActivity.mCustomActionBar.btn_imgLaser.setEnabled(false);
	}

	public void TotalStationUI_On() {
		btn_Zero_set.setEnabled(true);
		MainActivity.mCustomActionBar.btn_RTK.setEnabled(true);
		MainActivity.mCustomActionBar.btn_imgLaser.setEnabled(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String
				.valueOf(Constants.CurrentSettings.getMachineHeight()));
	}

	@Override
	public void onPause() {
		super.onPause();
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String
				.valueOf(Constants.CurrentSettings.getMachineHeight()));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String
				.valueOf(Constants.CurrentSettings.getMachineHeight()));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// The background map list is saved with saveMainFragmentState before JobConfigFragment is
		// shown with the argument 101 under the tag NEWJOBCREATE.
		case R.id.btn_creat_job_basic:

			Bundle data = new Bundle();
			data.putStringArrayList("BGMAPLIST",
					Constants.CurrentSettings.getBgMapList());
			MainActivity.saveMainFragmentState(data);

			MainActivity.ReplaceFragment(
					JobConfigFragment.newInstance(101),
					true, "NEWJOBCREATE", 0, R.string.NewJob);
			break;

		case R.id.btn_open_job_basic:
			MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true,
					"OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
			break;

		case R.id.btn_set_benchmark_basic:
			// The flag is set before any check, so it stays true even when the open-job or
			// field-count check below ends the flow.
			TotalStationSettingDialog.boolUseSD = true;
			// An empty GMF path means no job is open. The user is told to open one first, and
			// nothing else happens.
			if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST,
						Toast.LENGTH_SHORT).show();
				break;
			}

			// When CheckJobFiledCount returns false, a warning CustomDialog built with the value
			// 47 is shown in place of the benchmark flow.
			if (!FunctionClass.CheckJobFiledCount()) {
				CustomDialog df = new CustomDialog(getActivity(),
						R.style.cust_dialog, 47,
						getResources().getString(R.string.basicmenu_warning),
						TAG);
				df.show();
			}

			else {
				// When the map already has a RefMP_point layer, a confirmation dialog with the
				// re-set message comes first, and only its yes button opens the benchmark
				// CustomDialog (value 31). Without that layer the same dialog opens at once.
				if (MainActivity.map
						.GetLayerIndex("RefMP_point") > -1) {
					final Dialog alert = new Dialog(getActivity());
					LayoutInflater inflater = (LayoutInflater) getActivity()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					final View layout = inflater.inflate(
							R.layout.custom_dialog, null);

					((TextView) layout.findViewById(R.id.txt_main))
							.setText(R.string.ReSet_BenchMark);
					((TextView) layout.findViewById(R.id.tv_title))
							.setText(R.string.BenchMark_Set);

					CustomButton btn_yes = (CustomButton) layout
							.findViewById(R.id.btn_yes);
					CustomButton btn_no = (CustomButton) layout
							.findViewById(R.id.btn_no);
					ImageButton btn_close = (ImageButton) layout
							.findViewById(R.id.btn_close);

					// Android requires requestWindowFeature before setContentView. The transparent
					// background leaves only the custom layout visible.
					alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert.getWindow().setBackgroundDrawableResource(
							R.color.Transparent);
					alert.setContentView(layout);

					btn_yes.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							CustomDialog begin_mp = new CustomDialog(
									getActivity(), R.style.cust_dialog,
									31,
									getString(R.string.BenchMark_Set), TAG);
							begin_mp.show();
							alert.dismiss();
						}
					});

					btn_no.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							alert.cancel();
						}
					});
					btn_close.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							alert.cancel();
						}
					});

					// Not cancelable, so the back key and outside touches leave it open; only yes,
					// no and the close button end it.
					alert.setCancelable(false);
					alert.show();
				} else {
					CustomDialog df = new CustomDialog(getActivity(),
							R.style.cust_dialog,
							31,
							getString(R.string.BenchMark_Set), TAG);
					df.show();

				}
			}

			break;

		case R.id.btn_set_zeroseting:

			// Only device 1 is sent command 501; every other device only sees a toast.
			if ((Constants.TotalDeviceName == 1)) {
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(501);
			} else {
				Toast.makeText(mcx, R.string.CannotUse, Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case R.id.btn_measurement_basic:

			// The button set is switched to stop and the old values are cleared before the request
			// goes out, so old numbers never sit beside a new measurement.
			changeVisibleButton(false);

			TotalStationSurveyedDataReceiveInit();

			// Devices 4 and 5 receive command 100 followed by 101; all other devices receive only
			// 100.
			if ((Constants.TotalDeviceName == 5)
					|| (Constants.TotalDeviceName == 4)) {
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(100);
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(101);
			} else {
				MainActivity.mBlueToothModule
						.WriteTotalStationCommand(100);
			}

			break;

		case R.id.btn_stop_basic:

			// Brings back the measurement and cancel buttons and clears the values before command
			// 104 is sent.
			changeVisibleButton(true);
			TotalStationSurveyedDataReceiveInit();

			MainActivity.mBlueToothModule
					.WriteTotalStationCommand(104);
			break;

		case R.id.btn_cancel_basic:
			// Leaves the screen through the activity's own back handling instead of replacing the
			// fragment here.
			getActivity().onBackPressed();
			break;

		}
	}

	/**
	 * true shows measurement and cancel and hides stop; false does the opposite. The tool calls
	 * this through TotalStationMeasurmentButtonListener, and the data callback calls it with true
	 * after each reading.
	 */
	@Override
	public void changeVisibleButton(Boolean bool) {
		if (bool) {
			btn_measurement_basic.setVisibility(View.VISIBLE);
			btn_cancel_basic.setVisibility(View.VISIBLE);
			btn_stop_basic.setVisibility(View.GONE);
		} else {
			btn_measurement_basic.setVisibility(View.GONE);
			btn_cancel_basic.setVisibility(View.GONE);
			btn_stop_basic.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Copies reference points from the machine job into the open job on the calling thread. It
	 * takes the last RefMP_point feature whose Usingref is 'true' and every matching RefBP_point
	 * feature, then shows a toast with the MP outcome. With no MP match, or on any failure while
	 * opening or searching the data sources, it returns without a message.
	 */
	public void DataStartThrea() {
		try {

			// The source job comes from GetMechineJob and is opened as a shapefile data source
			// under the fixed Jobs directory. The target is the job currently open, which the two
			// copy methods resolve on their own.
			String jobName = Constants.CurrentSettings.GetMechineJob();
			Parameters param_mp = new Parameters();
			Feature ft_mp = null;
			param_mp.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			param_mp.AddAttribute(
					Parameters.KEYS_DATASOURCE_DIR,
					"/storage/emulated/0/SmartTopo/Jobs/" + jobName);
			DataSource ds_mp = new DataSourceFactory()
					.CreateDataSource(param_mp);
			FeatureDataSet feature_mp = (FeatureDataSet) ds_mp
					.OpenDataSet("RefMP_point");
			FeatureCursor fc_mp = feature_mp.Search(
					QueryFilter.CreateQueryFilter("Usingref = 'true'"), null);

			if (fc_mp != null) {
				fc_mp.MoveFirst();

				// keep the last matching feature
				Feature ft_next = fc_mp.MoveNext();
				// Each match overwrites ft_mp, so with matches A, B and C the loop ends with C;
				// with no match ft_mp stays null.
				while (ft_next != null) {
					ft_mp = ft_next;
					ft_next = fc_mp.MoveNext();
				}

			}
			if (ft_mp == null) {
				return;
			}

			// An MP copy failure is remembered, and the BP copy still runs.
			boolean mpSaved = true;
			try {
				CreateLayerAddFeatureMP(ft_mp);
			} catch (Exception e) {
				mpSaved = false;
			}

			// BP
			ArrayList<Feature> arrayList_bp = new ArrayList<Feature>();

			// The same Parameters object is filled again with the same driver and directory before
			// the BP data source is created.
			param_mp.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			param_mp.AddAttribute(
					Parameters.KEYS_DATASOURCE_DIR,
					"/storage/emulated/0/SmartTopo/Jobs/" + jobName);
			DataSource ds_bp = new DataSourceFactory()
					.CreateDataSource(param_mp);
			FeatureDataSet feature_bp = (FeatureDataSet) ds_bp
					.OpenDataSet("RefBP_point");
			FeatureCursor fc_bp = feature_bp.Search(
					QueryFilter.CreateQueryFilter("Usingref = 'true'"), null);
			// Every matching BP feature is collected, whereas the MP side keeps only one. The list
			// can end up empty, and CreateLayerAddFeatureBP then does nothing.
			if (fc_bp != null) {
				fc_bp.MoveFirst();
				Feature ft = fc_bp.MoveNext();
				while (ft != null) {
					try {

						arrayList_bp.add(ft);

					} catch (Exception e1) {
					}
					ft = fc_bp.MoveNext();

				}

			}
			// A BP copy failure is ignored. The saved message appears only when the MP feature
			// was copied.
			try {
				CreateLayerAddFeatureBP(arrayList_bp);
			} catch (Exception e) {
				
			}
			Toast.makeText(
					mcx,
					mpSaved ? R.string.now_value_save : R.string.now_value_savefail,
					Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			return;
		}

	}

	/**
	 * Each field is looked up again through v, so this works whenever v is set, including from the
	 * click handlers.
	 */
	public void TotalStationSurveyedDataReceiveInit() {
		((TextView) v.findViewById(R.id.ha_data_basic)).setText("");
		((TextView) v.findViewById(R.id.va_data_basic)).setText("");
		((TextView) v.findViewById(R.id.sd_data_basic)).setText("");
		((TextView) v.findViewById(R.id.hd_data_basic)).setText("");
	}

	@Override
	public void TotalStationSurveyedDataReceive(Bundle b) {
		
	}

	/**
	 * DataType selects the decoding. Cases 1 and 3 format angles with getAngleValue, and cases 2,
	 * 4 and 5 use getAngleValuePentax. All five cases split VA with getAngleValuePentaxToDMSArray
	 * and convert it to radians for the distance math. In cases 1 and 3, HD comes from the bundle;
	 * in the others it is computed. Any other DataType updates no field but still restores the
	 * buttons and plays the sound.
	 */
	@Override
	public void TotalStationSurveyedDataReceive(Bundle b, int DataType) {
		// Read once per reading. Zero shows the raw slope distance; any other value applies the
		// law-of-cosines correction below.
		final double machineHight = Constants.machineHightForBasicMenu;
		switch (DataType) {
		case 1:
			((TextView) v.findViewById(R.id.ha_data_basic))
			.setText(TotalStationParser.getAngleValue(
					b.getInt("HA"), "˚", "´", "˝"));
			((TextView) v.findViewById(R.id.va_data_basic))
			.setText(TotalStationParser.getAngleValue(
					b.getInt("VA"), "˚", "´", "˝"));

			double vaAngle = TotalStationParser
			.getAngleValuePentaxToDMSArray(b
					.getInt("VA"))[0];
			double vaMinute = TotalStationParser
			.getAngleValuePentaxToDMSArray(b
					.getInt("VA"))[1];
			double vaSecond = TotalStationParser
			.getAngleValuePentaxToDMSArray(b
					.getInt("VA"))[2];

			// The DMSToDegree result is multiplied by π/180 because both Math.cos and
			// CalculationHD take radians.
			double vaRadian = MainActivity.GL.DMSToDegree((int) vaAngle,
					(int) vaMinute, vaSecond)
					* Math.PI
					/ (double) 180;

			// Law of cosines with the angle π − va between the two legs: dist² = s² + h² −
			// 2·s·h·cos(π − va). With s = 10 m, h = 1.5 m and va = 90°, the cosine is 0 and dist =
			// √102.25 ≈ 10.112 m.
			if (machineHight != 0) {
				// Cases 1 and 3 scale raw SD and HD by 0.0001, so a raw 123456 shows as 12.346 m.
				// Cases 2, 4 and 5 use 0.001, so the same raw value shows as 123.456 m.
				double sDistance = b.getInt("SD") * 0.0001;
				double dist = Math.sqrt(Math.pow(sDistance, 2)
						+ Math.pow(machineHight, 2)
						- 2 * sDistance
						* machineHight
						* Math.cos(Math.PI
								- vaRadian));
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format("%.3f",
						dist) + "m");
			}else {
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format(
						"%.3f",
						b.getInt("SD") * 0.0001) + "m");
			}

			((TextView) v.findViewById(R.id.hd_data_basic))
			.setText(String.format(
					"%.3f",
					b.getInt("HD") * 0.0001) + "m");

			break;

		case 2:

			((TextView) v.findViewById(R.id.ha_data_basic)).setText(TotalStationParser.
					getAngleValuePentax(b.getInt("HA"), "˚", "´", "˝"));
			((TextView) v.findViewById(R.id.va_data_basic)).setText(TotalStationParser.
					getAngleValuePentax(b.getInt("VA"), "˚", "´", "˝"));
			
			vaAngle =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[0];
			vaMinute =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[1];
			vaSecond =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[2];
			
			vaRadian = MainActivity.GL.DMSToDegree((int)vaAngle, (int)vaMinute, vaSecond) * Math.PI
					/ (double) 180; 
			
			if (machineHight != 0) {
				double sDistance = b.getInt("SD") * 0.001;
				double dist = Math.sqrt(Math.pow(sDistance, 2)
						+ Math.pow(machineHight, 2)
						- 2 * sDistance
						* machineHight
						* Math.cos(Math.PI
								- vaRadian));
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format("%.3f",
						dist) + "m");
			}else {
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format(
						"%.3f",
						b.getInt("SD") * 0.001) + "m");
			}

			// HD here is computed from VA and the uncorrected slope distance SD·0.001. It is not
			// read from the bundle and not adjusted for machine height.
			double hdpentax = CalculationHD(vaRadian, b.getInt("SD") * 0.001); 
			
			((TextView) v.findViewById(R.id.hd_data_basic))
			.setText(String.format(
					"%.3f", hdpentax) 
					+ "m");
			

			break;

		case 3:

			((TextView) v.findViewById(R.id.ha_data_basic))
			.setText(TotalStationParser.getAngleValue(
					b.getInt("HA"), "˚", "´", "˝"));
			((TextView) v.findViewById(R.id.va_data_basic))
			.setText(TotalStationParser.getAngleValue(
					b.getInt("VA"), "˚", "´", "˝"));

			vaAngle =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[0];
			vaMinute =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[1];
			vaSecond =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[2];
			vaRadian = MainActivity.GL.DMSToDegree((int)vaAngle,
					(int)vaMinute, vaSecond) * Math.PI
					/ (double) 180; 
			if (machineHight != 0) {
				double sDistance = b.getInt("SD") * 0.0001;
				double dist = Math.sqrt(Math.pow(sDistance, 2)
						+ Math.pow(machineHight, 2)
						- 2 * sDistance
						* machineHight
						* Math.cos(Math.PI
								- vaRadian));
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format("%.3f",
						dist) + "m");
			}else {
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format(
						"%.3f",
						b.getInt("SD") * 0.0001) + "m");
			}
			((TextView) v.findViewById(R.id.hd_data_basic))
			.setText(String.format(
					"%.3f",
					b.getInt("HD") * 0.0001) + "m");

			break;

		case 4:
			((TextView) v.findViewById(R.id.ha_data_basic)).setText(TotalStationParser.
					getAngleValuePentax(b.getInt("HA"), "˚", "´", "˝"));
			((TextView) v.findViewById(R.id.va_data_basic)).setText(TotalStationParser.
					getAngleValuePentax(b.getInt("VA"), "˚", "´", "˝"));
			
			vaAngle =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[0];
			vaMinute =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[1];
			vaSecond =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[2];
			
			vaRadian = MainActivity.GL.DMSToDegree((int)vaAngle, (int)vaMinute, vaSecond) * Math.PI
					/ (double) 180; 
			
			if (machineHight != 0) {
				double sDistance = b.getInt("SD") * 0.001;
				double dist = Math.sqrt(Math.pow(sDistance, 2)
						+ Math.pow(machineHight, 2)
						- 2 * sDistance
						* machineHight
						* Math.cos(Math.PI
								- vaRadian));
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format("%.3f",
						dist) + "m");
			}else {
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format(
						"%.3f",
						b.getInt("SD") * 0.001) + "m");
			}

			hdpentax = CalculationHD(vaRadian, b.getInt("SD") * 0.001); 	
			
			((TextView) v.findViewById(R.id.hd_data_basic))
					.setText(String.format(
							"%.3f",
							hdpentax)
							+ "m");
			

			break;

		case 5:
			((TextView) v.findViewById(R.id.ha_data_basic))
			.setText(TotalStationParser.getAngleValuePentax(
					b.getInt("HA"), "˚", "´", "˝"));
			((TextView) v.findViewById(R.id.va_data_basic))
			.setText(TotalStationParser.getAngleValuePentax(
					b.getInt("VA"), "˚", "´", "˝"));
			
			vaAngle =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[0];
			vaMinute =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[1];
			vaSecond =  TotalStationParser.getAngleValuePentaxToDMSArray(
					b.getInt("VA"))[2];
			
			vaRadian = MainActivity.GL.DMSToDegree((int)vaAngle, (int)vaMinute, vaSecond) * Math.PI
					/ (double) 180; 
			
			if (machineHight != 0) {
				double sDistance = b.getInt("SD") * 0.001;
				double dist = Math.sqrt(Math.pow(sDistance, 2)
						+ Math.pow(machineHight, 2)
						- 2 * sDistance
						* machineHight
						* Math.cos(Math.PI
								- vaRadian));
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format("%.3f",
						dist) + "m");
			}else {
				((TextView) v.findViewById(R.id.sd_data_basic))
				.setText(String.format(
						"%.3f",
						b.getInt("SD") * 0.001) + "m");
			}
			
			hdpentax = CalculationHD(vaRadian, b.getInt("SD") * 0.001); 
			((TextView) v.findViewById(R.id.hd_data_basic))
					.setText(String.format(
							"%.3f",
							hdpentax)
							+ "m");
			

			break;

		}

		// Runs after every reading, whatever the DataType, and returns the screen to the
		// measurement state.
		changeVisibleButton(true);
		// The sound is loaded again on each reading and played right away, with priority 0, no
		// loop and rate 1.
		int soundID = sound_pool.load(mcx, R.raw.waterdrop, 1);

		sound_pool.play(soundID, 10, 10, 0, 0, 1f);

	}
	
	/**
	 * Returns |sd · cos(π/2 − va)|, which equals |sd · sin(va)|, with va in radians. For sd = 10
	 * and va = 60°, vartigo is 30°, cos ≈ 0.866 and HD ≈ 8.660. For va = 270°, vartigo starts at
	 * −180°, the loop moves it to 180°, cos is −1, and the sign flip gives 10.
	 */
	public double CalculationHD(double va, double sd) {
		double vartigo = (Math.PI / 2 - va);
		
		// normalize into [0, 2PI]
		while (vartigo < 0 || vartigo > Math.PI * 2) {
			if (vartigo < 0) {
				vartigo = vartigo + (Math.PI * 2);
			}else if (vartigo > Math.PI * 2) {
				vartigo = vartigo - (Math.PI * 2);
			}
		}
		double calHD = sd * (Math.cos(vartigo));

		// Makes the result non-negative for any va, including angles past π where the sine is
		// negative.
		if (calHD < 0) {
			calHD = -calHD;
		}
		
		return calHD;
	}

	/**
	 * Appends one copy of ft_mp to the map's RefMP_point layer, creating the layer first when the
	 * job has no such shapefile, and then uses the source's field 5 as the machine height. Throws
	 * RuntimeException when the copy fails before Save, which both callers turn into the failure
	 * message.
	 */
	public void CreateLayerAddFeatureMP(Feature ft_mp) {
		File mp = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" + "RefMP_point" + ".shp");
		// The layer is created only when both checks find no shapefile. If creating it or
		// refreshing the layer list throws, the method returns without copying and without
		// throwing.
		if (!mp.exists()) {
			try {
				// 작업 파일층 부재중
				if (!FunctionClass.isFileExist("RefMP_point" + ".shp")) {
					FunctionClass.CreateLayer(1,
							"RefMP");
					// 기존에 편집하던 레이어 파일명도 갱신시켜져야함.
					ArrayList<String> layers = new ArrayList<String>();
					// The scan skips background maps, plus one more slot when getNaverMapUsed is
					// true. With 2 background maps and that flag set, it starts at index 3. The
					// collected names are stored with setLayers so the settings list includes the
					// new layer.
					int layerStartIndex = -1;

					// 네이버 사용시
					if (Constants.CurrentSettings.getNaverMapUsed()) {
						layerStartIndex = Constants.CurrentSettings
								.getBgMapList().size() + 1;
					} else {
						layerStartIndex = Constants.CurrentSettings
								.getBgMapList().size();
					}

					for (int i = layerStartIndex; i < MainActivity.map
							.GetLayerCount(); i++) {
						layers.add(MainActivity.map.GetLayer(i).GetName());
					}
					Constants.CurrentSettings.setLayers(layers, true);
				}
			} catch (Exception e) {
				return;
			}
		}

		FeatureDataSource fds = null;
		// editing and saved record how far the edit got, so the catch block can choose between
		// doing nothing, rolling back, and rethrowing.
		boolean editing = false;
		boolean saved = false;
		try {
			int currentLayer = MainActivity.map
					.GetLayerIndex("RefMP_point");

			fds = (FeatureDataSource) MainActivity.map
					.GetLayer(currentLayer).GetDataSet().GetDataSource();
			FeatureDataSet ftt = (FeatureDataSet) MainActivity.map
					.GetLayer(currentLayer).GetDataSet();
			

			// The count is taken before the copy is added, and field 3 becomes count + 1; a layer
			// with 4 features numbers the copy 5.
			int count = ftt.GetFeatureCount();
			fds.StartEdit();
			editing = true;
			fds.StartEditOperation();
			Feature feature = ftt.NewFeature();

			// Every other field is copied as its string form, whatever its type in the source.
			feature.SetFieldValue(0, new DataString(
					ft_mp.GetFieldValue(0).GetAsString()));
			feature.SetFieldValue(1, new DataString(
					ft_mp.GetFieldValue(1).GetAsString()));
			feature.SetFieldValue(2, new DataString(
					ft_mp.GetFieldValue(2).GetAsString()));
			feature.SetFieldValue(3, new DataString(Integer
					.toString(count + 1)));
			feature.SetFieldValue(4, new DataString(
					ft_mp.GetFieldValue(4).GetAsString()));
			feature.SetFieldValue(5, new DataString(
					ft_mp.GetFieldValue(5).GetAsString()));
			feature.SetFieldValue(6, new DataString(
					ft_mp.GetFieldValue(6).GetAsString()));
			feature.SetFieldValue(7, new DataString(
					ft_mp.GetFieldValue(7).GetAsString()));
			feature.SetFieldValue(8, new DataString(
					ft_mp.GetFieldValue(8).GetAsString()));
			feature.SetFieldValue(9, new DataString(
					ft_mp.GetFieldValue(9).GetAsString()));
			feature.SetFieldValue(10, new DataString(
					ft_mp.GetFieldValue(10).GetAsString()));
			feature.SetFieldValue(11, new DataString(
					ft_mp.GetFieldValue(11).GetAsString()));
			feature.SetFieldValue(12, new DataString(
					ft_mp.GetFieldValue(12).GetAsString()));
			feature.SetFieldValue(13, new DataString(
					ft_mp.GetFieldValue(13).GetAsString()));
			feature.SetFieldValue(14, new DataString(
					ft_mp.GetFieldValue(14).GetAsString()));
			feature.SetFieldValue(15, new DataString(
					ft_mp.GetFieldValue(15).GetAsString()));
			feature.SetFieldValue(16, new DataString(
					ft_mp.GetFieldValue(16).GetAsString()));

			// Fields 17 to 24 are copied only when the target layer has more than 17 fields. The
			// source must then have them too, or the exception ends the copy before Save.
			if (ftt.GetFieldCount() > 17) {
				feature.SetFieldValue(17, new DataString(
						ft_mp.GetFieldValue(17).GetAsString()));
				feature.SetFieldValue(18, new DataString(
						ft_mp.GetFieldValue(18).GetAsString()));
				feature.SetFieldValue(19, new DataString(
						ft_mp.GetFieldValue(19).GetAsString()));
				feature.SetFieldValue(20, new DataString(
						ft_mp.GetFieldValue(20).GetAsString()));
				feature.SetFieldValue(21, new DataString(
						ft_mp.GetFieldValue(21).GetAsString()));
				feature.SetFieldValue(22, new DataString(
						ft_mp.GetFieldValue(22).GetAsString()));
				feature.SetFieldValue(23, new DataString(
						ft_mp.GetFieldValue(23).GetAsString()));
				feature.SetFieldValue(24, new DataString(
						ft_mp.GetFieldValue(24).GetAsString()));
			}

			feature.SetGeometry(ft_mp.GetGeometry());

			// Save, then close the operation, then end the edit with true. The flags change only
			// after StopEdit(true) returns.
			feature.Save();
			fds.StopEditOperation();
			fds.StopEdit(true);
			editing = false;
			saved = true;

			// After the save, the source's field 5 is parsed as a double and becomes
			// Constants.DeviceH, the action bar value and the stored machine height. A parse
			// failure here reaches the catch with saved already true.
			Constants.DeviceH = Double.valueOf(ft_mp
					.GetFieldValue(5).GetAsString());
			MainActivity.mCustomActionBar.setTotalCount(Constants.DeviceH,
					1);
			Constants.CurrentSettings
					.setMachineHeight(Constants.DeviceH, true);
			String str_Using = ft_mp.GetFieldValue(
					21).GetAsString();
			str_Using.equals(getString(R.string.txt_Target));

		} catch (Exception e) {
			// Once saved is true the feature is committed, so the method returns without rollback
			// or rethrow. Otherwise an open edit is closed with StopEdit(false), unlike the true
			// used on success, and the exception is rethrown wrapped.
			if (saved) {
				return;
			}
			if (editing) {
				try {
					fds.StopEditOperation();
				} catch (Exception ignored) {
				}
				fds.StopEdit(false);
			}
			throw new RuntimeException(e);
		}
	}

	/**
	 * Copies every feature in arl_bp into RefBP_point, creating the layer the same way as the MP
	 * copy; an empty list does nothing. Each feature gets its own edit session, and a failure on
	 * one is ignored so the rest are still tried. Failures in the layer lookup reach the caller,
	 * which ignores them.
	 */
	public void CreateLayerAddFeatureBP(ArrayList<Feature> arl_bp) {
		if (arl_bp.size() > 0) {

			// 기존 BP층이 없는경우 생성
			File bp = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" + "RefBP_point" + ".shp");
			if (!bp.exists()) {
				try {
					if (!FunctionClass.isFileExist("RefBP_point" + ".shp")) {
						FunctionClass.CreateLayer(
								1, "RefBP");
						// 기존에 편집하던 레이어 파일명도 갱신시켜져야함.
						ArrayList<String> layers = new ArrayList<String>();

						int layerStartIndex = -1;

						// 네이버 사용시
						if (Constants.CurrentSettings.getNaverMapUsed()) {
							layerStartIndex = Constants.CurrentSettings
									.getBgMapList().size() + 1;
						} else {
							layerStartIndex = Constants.CurrentSettings
									.getBgMapList().size();
						}

						for (int i = layerStartIndex; i < MainActivity.map
								.GetLayerCount(); i++) {
							layers.add(MainActivity.map.GetLayer(i).GetName());
						}
						Constants.CurrentSettings.setLayers(layers, true);

					}
				} catch (Exception e) {
					return;
				}
			}

			int currentLayer = MainActivity.map
					.GetLayerIndex("RefBP_point");
			FeatureDataSource fds = (FeatureDataSource) MainActivity.map
					.GetLayer(currentLayer).GetDataSet().GetDataSource();

			FeatureDataSet ftt = (FeatureDataSet) MainActivity.map
					.GetLayer(currentLayer).GetDataSet();

			for (int i = 0; i < arl_bp.size(); i++) {
				
				// Read again on each pass, so a copy saved in an earlier pass counts toward the
				// number given to the next one in field 3.
				int count = ftt.GetFeatureCount();
				try {
					fds.StartEdit();
					fds.StartEditOperation();
					Feature feature = ftt.NewFeature();

					feature.SetFieldValue(0, new DataString(arl_bp.get(i)
							.GetFieldValue(0).GetAsString()));
					feature.SetFieldValue(1, new DataString(arl_bp.get(i)
							.GetFieldValue(1).GetAsString()));
					feature.SetFieldValue(2, new DataString(arl_bp.get(i)
							.GetFieldValue(2).GetAsString()));
					feature.SetFieldValue(3, new DataString(Integer
							.toString(count + 1)));
					feature.SetFieldValue(4, new DataString(arl_bp.get(i)
							.GetFieldValue(4).GetAsString()));
					feature.SetFieldValue(5, new DataString(arl_bp.get(i)
							.GetFieldValue(5).GetAsString()));
					feature.SetFieldValue(6, new DataString(arl_bp.get(i)
							.GetFieldValue(6).GetAsString()));
					feature.SetFieldValue(7, new DataString(arl_bp.get(i)
							.GetFieldValue(7).GetAsString()));
					feature.SetFieldValue(8, new DataString(arl_bp.get(i)
							.GetFieldValue(8).GetAsString()));
					feature.SetFieldValue(9, new DataString(arl_bp.get(i)
							.GetFieldValue(9).GetAsString()));
					feature.SetFieldValue(10, new DataString(arl_bp.get(i)
							.GetFieldValue(10).GetAsString()));
					feature.SetFieldValue(11, new DataString(arl_bp.get(i)
							.GetFieldValue(11).GetAsString()));
					feature.SetFieldValue(12, new DataString(arl_bp.get(i)
							.GetFieldValue(12).GetAsString()));
					feature.SetFieldValue(13, new DataString(arl_bp.get(i)
							.GetFieldValue(13).GetAsString()));
					feature.SetFieldValue(14, new DataString(arl_bp.get(i)
							.GetFieldValue(14).GetAsString()));
					feature.SetFieldValue(15, new DataString(arl_bp.get(i)
							.GetFieldValue(15).GetAsString()));
					feature.SetFieldValue(16, new DataString(arl_bp.get(i)
							.GetFieldValue(16).GetAsString()));

					if (ftt.GetFieldCount() > 17) {
						feature.SetFieldValue(17, new DataString(arl_bp.get(i)
								.GetFieldValue(17).GetAsString()));
						feature.SetFieldValue(18, new DataString(arl_bp.get(i)
								.GetFieldValue(18).GetAsString()));
						feature.SetFieldValue(19, new DataString(arl_bp.get(i)
								.GetFieldValue(19).GetAsString()));
						feature.SetFieldValue(20, new DataString(arl_bp.get(i)
								.GetFieldValue(20).GetAsString()));
						feature.SetFieldValue(21, new DataString(arl_bp.get(i)
								.GetFieldValue(21).GetAsString()));
						feature.SetFieldValue(22, new DataString(arl_bp.get(i)
								.GetFieldValue(22).GetAsString()));
						feature.SetFieldValue(23, new DataString(arl_bp.get(i)
								.GetFieldValue(23).GetAsString()));
						feature.SetFieldValue(24, new DataString(arl_bp.get(i)
								.GetFieldValue(24).GetAsString()));
					}

					feature.SetGeometry(arl_bp.get(i).GetGeometry());

					feature.Save();
					fds.StopEditOperation();
					fds.StopEdit(true);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Repeats the listener registration from onCreateView so the tool's data and button callbacks
	 * reach this fragment again. v must already exist, because the data callback writes through
	 * it.
	 */
	public void SetTotalStationSurveyEvent() {
		mTotalStationControlTool = BlueToothModule.getTotalStationTool();
		mTotalStationControlTool.setOnTotalStationDataListener(this);
		mTotalStationControlTool.setOnTotalMeasurmentButtonListener(this);
	}

	/**
	 * Runs the same MP and BP copy as DataStartThrea on a background thread behind a progress
	 * dialog. It reports through its Boolean result instead of showing a toast from the worker.
	 */
	private class lastCheckMachineTask extends AsyncTask<String, ArrayList<BasicVO>, Boolean> {
		ProgressDialog pDlg;

		ArrayList<String> lastCheckMachineTask;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Uses mcx, so the task must start after onCreateView has set it; onPostExecute
			// dismisses the dialog.
			pDlg = ProgressDialog.show(mcx, "",
					mcx.getString(R.string.now_value_ing));

		}

		@Override
		protected Boolean doInBackground(String... arg0) {
			boolean mpSaved = true;
			try {
				String jobName = Constants.CurrentSettings.GetMechineJob();
				Parameters param_mp = new Parameters();
				Feature ft_mp = null;
				param_mp.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
						Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
				param_mp.AddAttribute(
						Parameters.KEYS_DATASOURCE_DIR,
						"/storage/emulated/0/SmartTopo/Jobs/" + jobName);
				DataSource ds_mp = new DataSourceFactory()
						.CreateDataSource(param_mp);
				FeatureDataSet feature_mp = (FeatureDataSet) ds_mp
						.OpenDataSet("RefMP_point");
				FeatureCursor fc_mp = feature_mp
						.Search(QueryFilter
								.CreateQueryFilter("Usingref = 'true'"),
								null);

				if (fc_mp != null) {
					fc_mp.MoveFirst();

					// keep the last matching feature
					Feature ft_next = fc_mp.MoveNext();
					while (ft_next != null) {
						ft_mp = ft_next;
						ft_next = fc_mp.MoveNext();
					}

				}

				try {
					// Unlike DataStartThrea, a missing MP match returns false, so the user sees
					// the failure message instead of nothing, and the BP copy is skipped.
					if (ft_mp == null) {

						return false;
					}
					CreateLayerAddFeatureMP(ft_mp);
				} catch (Exception e) {
					mpSaved = false;
				}

				// BP
				ArrayList<Feature> arrayList_bp = new ArrayList<Feature>();

				param_mp.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
						Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
				param_mp.AddAttribute(
						Parameters.KEYS_DATASOURCE_DIR,
						"/storage/emulated/0/SmartTopo/Jobs/" + jobName);
				DataSource ds_bp = new DataSourceFactory()
						.CreateDataSource(param_mp);
				FeatureDataSet feature_bp = (FeatureDataSet) ds_bp
						.OpenDataSet("RefBP_point");
				FeatureCursor fc_bp = feature_bp.Search(
						QueryFilter.CreateQueryFilter("Usingref = 'true'"), null);
				if (fc_bp != null) {
					fc_bp.MoveFirst();
					Feature ft = fc_bp.MoveNext();
					while (ft != null) {
						try {

							arrayList_bp.add(ft);

						} catch (Exception e1) {
						}
						ft = fc_bp.MoveNext();

					}

				}
				try {
					CreateLayerAddFeatureBP(arrayList_bp);
				} catch (Exception e) {
					
				}

			} catch (Exception a) {
				return false;
			}
			// True only when an MP match existed and its copy did not throw; BP failures never
			// change the result.
			return mpSaved;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Runs on the UI thread after the worker ends. It shows the toast for the result and
			// then closes the progress dialog opened in onPreExecute.
			if (result) {
				Toast.makeText(mcx, R.string.now_value_save,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mcx, R.string.now_value_savefail,
						Toast.LENGTH_SHORT).show();
			}
			pDlg.dismiss();
		}

	}
}
