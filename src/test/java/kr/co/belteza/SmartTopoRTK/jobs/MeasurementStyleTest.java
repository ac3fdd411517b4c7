package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.SiteJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopoRTK.Menu.GenSurveyMenuView;
import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;

/** J14: measurement style and hot keys. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementStyleTest {

	@After
	public void tearDown() {
		reset();
	}

	@Test
	public void styleAndHotKeysAreSavedReadBackAndUsedBySurvey() throws Exception {
		MainActivity main = start("StyleJob");
		virtualReceiver();
		click(now(R.id.btn_Config));
		// The screen hides the keyboard from the focused view, which Robolectric's activity knows only when told.
		shadowOf(main).setCurrentFocus(main.getWindow().getDecorView().findFocus());
		click(now(R.id.btn_Config_ACC));
		type(now(R.id.edt_interval), "2");
		((CheckBox) now(R.id.chk_allowed_deviation)).setChecked(false);
		((CheckBox) now(R.id.chk_pdop)).setChecked(true);
		type(now(R.id.edt_pdop), "1.2");
		((CheckBox) now(R.id.chk_keyboardshortcuts)).setChecked(true);
		click(now(R.id.btn_keyboardshortcuts_set));
		click(((DialogFragment) MainActivity.findFragmentByTAG("HOTKEYSSETTINGS")).getDialog().findViewById(R.id.btn_hotkey_ok));
		click(now(R.id.btn_OK));

		// Read back from the settings file, as the next start reads it.
		Constants.CurrentSettings = new Settings();
		Constants.CurrentSettings.loadSettings();
		assertEquals(2, Constants.CurrentSettings.getObservationCount());
		assertTrue(Constants.CurrentSettings.getPDOPUse());
		assertEquals(1.2, Constants.CurrentSettings.getPDOP(), 1e-9);
		assertEquals("n", Constants.CurrentSettings.getmCheckAllowedDeviation());

		// The lower hot key (volume down) opens the survey menu, then the survey-ready screen, then starts the measurement.
		home(main);
		key(main);
		assertTrue(MainActivity.getNowFragment() instanceof GenSurveyMenuView);
		click(now(R.id.btn_Survey));
		key(main);
		assertTrue(MainActivity.getNowFragment() instanceof SurveyReadyFragment);
		type(now(R.id.edt_PointName), "S1");
		type(now(R.id.auto_edt_CodeName), "TREE");
		type(now(R.id.edt_antHeight), "1.5");
		key(main);

		// Epochs above the PDOP limit are not taken; two below it make the point.
		FeatureDataSet points = (FeatureDataSet) ((FeatureLayer) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("TREE_point"))).GetDataSet();
		for (int i = 0; i < 3; i++)
			epoch(33.992, 58.680, 1.4);
		assertEquals(0, points.GetFeatureCount());
		for (int i = 0; i < 3; i++)
			epoch(33.992, 58.680, 1.0);
		assertEquals(1, points.GetFeatureCount());
		Feature s1 = points.GetFeature(0);
		assertEquals("S1", s1.GetFieldValue(0).GetAsString());
		assertEquals(1.0, Double.parseDouble(s1.GetFieldValue(13).GetAsString()), 1e-9);
	}

	@Test
	public void anEmptyAccuracyFieldWhoseOptionIsOffDoesNotStopTheSave() throws Exception {
		MainActivity main = start("StyleJob");
		click(now(R.id.btn_Config));
		shadowOf(main).setCurrentFocus(main.getWindow().getDecorView().findFocus());
		click(now(R.id.btn_Config_ACC));
		double stored = Constants.CurrentSettings.getHorizontalAccuracy();
		((CheckBox) now(R.id.chk_horizontal)).setChecked(false);
		type(now(R.id.edt_horizontal), "");
		((CheckBox) now(R.id.chk_pdop)).setChecked(true);
		type(now(R.id.edt_pdop), "1.5");
		click(now(R.id.btn_OK));

		Constants.CurrentSettings = new Settings();
		Constants.CurrentSettings.loadSettings();
		assertTrue(Constants.CurrentSettings.getPDOPUse());
		assertEquals(1.5, Constants.CurrentSettings.getPDOP(), 1e-9);
		assertEquals(stored, Constants.CurrentSettings.getHorizontalAccuracy(), 1e-9);
	}

	private static void key(MainActivity main) {
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		idle();
	}
}
