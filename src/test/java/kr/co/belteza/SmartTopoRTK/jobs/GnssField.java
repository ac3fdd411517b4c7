package kr.co.belteza.SmartTopoRTK.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.FeatureDataSet;

/** Test helper of the GNSS jobs: a job, the virtual position as the user switches it on, fixes, and waiting for the app. */
final class GnssField {
	private GnssField() {
	}

	/** The demo's main screen with the engine gate open, a new job, the virtual position fed by fix(), and the survey map. */
	static MainActivity surveyMap(String job) throws Exception {
		MainActivity main = AppStart.demo().get();
		Constants.CHECK_ENGINE = true;
		newJob(main, job);
		virtualOn(false);
		click(main, R.id.btn_GenSurvey);
		click(main, R.id.btn_Survey);
		return main;
	}

	/** A new job from the survey menu's job menu, with the default coordinate system; ends on the main menu. */
	static void newJob(MainActivity main, String name) throws Exception {
		click(main, R.id.btn_GenSurvey);
		click(main, R.id.btn_Job);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_job_new).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		type(main, R.id.edt_job_name, name);
		click(main, R.id.btn_generate_job);
		await(() -> MainActivity.findFragmentByTAG("NEWJOBCREATE") == null);
	}

	/**
	 * Long press on the GPS icon and Yes. With replay false the replay file is away for the
	 * moment, so the replay ends at once and the test hands each epoch to fix() instead.
	 */
	static void virtualOn(boolean replay) throws Exception {
		File file = new File(Constants.SETTINGS_DIRECTORY, "NMEA_DATA2.txt"), away = new File(file.getPath() + ".away");
		if (!replay)
			file.renameTo(away);
		CustomActionBar.btn_gpsStatus.performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		if (!replay) {
			Thread.sleep(200);
			away.renameTo(file);
		}
	}

	/** One RTK-fixed epoch (12 satellites) at 37 deg latMin' N, 126 deg lonMin' E, handed to the method the replay's handler calls. */
	static void fix(double latMin, double lonMin) {
		fix(latMin, lonMin, "0.008,0.007,0.015");
	}

	/** As above, with the GST errors "lat,lon,height" that the app takes for the epoch's HDOP and VDOP. */
	static void fix(double latMin, double lonMin, String errors) {
		String gga = String.format(Locale.US, "GPGGA,030000.00,37%08.5f,N,126%08.5f,E,4,12,0.8,35.120,M,23.400,M,1.0,0000", latMin, lonMin);
		MainActivity.mCustomActionBar.NMEASendEvent(sentence(gga) + sentence("GPGSA,A,3,02,05,07,09,13,15,18,20,23,25,29,30,1.4,0.8,1.1")
				+ sentence("GPGST,030000.00,0.010,0.008,0.006,45.0," + errors));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String sentence(String body) {
		int sum = 0;
		for (char c : body.toCharArray())
			sum ^= c;
		return String.format("##$%s*%02X", body, sum);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity activity, int id, String text) {
		type(activity.getWindow().getDecorView(), id, text);
	}

	/** Types into an EditText or the app's ClearEditText. */
	static void type(View root, int id, String text) {
		View v = root.findViewById(id);
		if (v instanceof ClearEditText)
			((ClearEditText) v).setText(text);
		else
			((TextView) v).setText(text);
	}

	static FeatureDataSet layer(String name) {
		return (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(name)).GetDataSet();
	}

	static int layerCount(String name) {
		return MainActivity.map.GetLayerIndex(name) < 0 ? 0 : layer(name).GetFeatureCount();
	}

	/** Runs the main looper until the condition holds; fails after about 10 s. */
	static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("the app did not get there");
	}

	/** Ends the virtual position and puts back the static state that these jobs change. */
	static void reset() {
		if (MainActivity.mCustomActionBar != null)
			MainActivity.mCustomActionBar.CloseVirtual();
		Constants.CHECK_ENGINE = false;
		Constants.boolVirtualLocationMode = Constants.ConnectedDevice = Constants.Connecttingdevice = false;
		Constants.isTotalStation = Constants.TP_SDK_use = Constants.checkVirtualDevice = Constants.checkThread = false;
		Constants.SetdeviceMode = Constants.CheckDownDevice = Constants.CheckSurvey = false;
		Constants.TotalDeviceName = Constants.COORDINATE_VALUE = 0;
		Constants.DEVICE_NAME = Constants.LASTCODE = Constants.setCodename = Constants.setMemo = Constants.strLastCodeGroupName = "";
		Constants.setSurveyType = 1;
		Constants.setPolylineStyle = 19;
		Constants.addcheck = true;
		Constants.CurrentSettings.setSaveStyle(0, false);
		Constants.CurrentSettings.setDistanceUse(false, false);
		Constants.CurrentSettings.setMeasureStyle(0, true); // the code survey's and the save style are kept in the settings file
		Constants.CurrentSettings = new Settings();
		SurveyStakeOutMapControl.CheckDelete = false;
	}
}
