package kr.co.belteza.SmartTopoRTK.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;
import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.R;

/** Test helper of the calibration, measurement-style and RTK jobs: the start with a new job, and the user's steps. */
final class SiteJobs {
	private SiteJobs() {
	}

	/** Demo start, the engine gate set as the brief allows, a new job from the job menu, back on the main menu. */
	static MainActivity start(String job) throws Exception {
		MainActivity main = AppStart.demo().get();
		Constants.CHECK_ENGINE = true;
		click(main.findViewById(R.id.btn_GenSurvey));
		click(main.findViewById(R.id.btn_Job));
		click(dialog().findViewById(R.id.btn_job_new));
		((EditText) main.findViewById(R.id.edt_job_name)).setText(job);
		click(main.findViewById(R.id.btn_generate_job));
		until(() -> MainActivity.findFragmentByTAG("NEWJOBCREATE") == null);
		home(main);
		return main;
	}

	/**
	 * The virtual position as the user switches it on (long press on the GPS icon, Yes), with the
	 * replay file moved away for the moment so that the test hands each epoch to epoch().
	 */
	static void virtualReceiver() throws Exception {
		File file = new File(Constants.SETTINGS_DIRECTORY, "NMEA_DATA2.txt"), away = new File(file.getPath() + ".away");
		file.renameTo(away);
		CustomActionBar.btn_gpsStatus.performLongClick();
		click(dialog().findViewById(R.id.btn_yes));
		Thread.sleep(200);
		away.renameTo(file);
	}

	/** One epoch at 37 deg latMin' N, 126 deg lonMin' E (RTK fixed), given as the virtual-position replay gives it. */
	static void epoch(double latMin, double lonMin, double pdop) {
		MainActivity.mCustomActionBar.NMEASendEvent(sentence(String.format(Locale.US,
				"GPGGA,030000.00,37%08.5f,N,126%08.5f,E,4,12,0.8,35.120,M,23.400,M,1.0,0000", latMin, lonMin))
				+ sentence(String.format(Locale.US, "GPGSA,A,3,02,05,07,09,13,15,18,20,23,25,29,30,%.1f,0.8,1.1", pdop))
				+ sentence("GPGST,030000.00,0.010,0.008,0.006,45.0,0.008,0.007,0.015"));
		idle();
	}

	private static String sentence(String body) {
		int sum = 0;
		for (char c : body.toCharArray())
			sum ^= c;
		return String.format("##$%s*%02X", body, sum);
	}

	/** Puts back the static state that these jobs change. */
	static void reset() {
		if (MainActivity.mCustomActionBar != null)
			MainActivity.mCustomActionBar.CloseVirtual();
		Constants.CHECK_ENGINE = false;
		Constants.boolVirtualLocationMode = Constants.ConnectedDevice = Constants.Connecttingdevice = false;
		Constants.isTotalStation = Constants.TP_SDK_use = Constants.checkVirtualDevice = Constants.checkThread = false;
		Constants.SetdeviceMode = false;
		Constants.TotalDeviceName = Constants.COORDINATE_VALUE = 0;
		Constants.DEVICE_NAME = "";
		Constants.CurrentSettings = new Settings();
	}

	static void home(MainActivity main) {
		while (!(MainActivity.getNowFragment() instanceof MainMenuView)) {
			main.onBackPressed();
			idle();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(50);
		}
		idle();
	}

	/** A view of the screen shown now. */
	static View now(int id) {
		return MainActivity.getNowFragment().getView().findViewById(id);
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void type(View field, String text) {
		if (field instanceof ClearEditText)
			((ClearEditText) field).setText(text);
		else
			((EditText) field).setText(text);
	}

	/** The views of the given class under root, in layout order. */
	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		return found;
	}
}
