package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.QuickAction.TS_TargetInfoAction;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionElement;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationSettingDialog;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;
import standins.BluetoothInstrument;
import standins.TotalStation;

/** J17: total station basic menu: job, zero HA, station setup, measurement, target, laser, resection. */
@RunWith(RobolectricTestRunner.class)
public class TotalStationTest {

	@After
	public void tearDown() {
		reset();
	}

	static void reset() {
		BluetoothInstrument.closeAll();
		Constants.CHECK_ENGINE = false;
		Constants.isTotalStation = false;
		Constants.ConnectedDevice = false;
		Constants.TotalDeviceName = 0;
		Constants.LastPoint = null;
		Constants.CheckSurvey = false;
		Constants.stackoutstart = false;
		Constants.checkLaset = false;
		CustomActionBar.check_Laser = false;
		TotalStationMapControl.isStakeOutStart = false;
		TotalStationSettingDialog.boolUseSD = true;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	static void clickInLatestDialog(int id) {
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
	}

	static void type(View root, int id, String text) {
		View v = root.findViewById(id);
		if (v instanceof ClearEditText)
			((ClearEditText) v).setText(text);
		else
			((EditText) v).setText(text);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The page that the station dialog shows now. */
	static View page() {
		DialogFragment dialog = (DialogFragment) MainActivity.findFragmentByTAG("TOTALSTATIONSETTINGDIALOG");
		ViewPager pager = (ViewPager) dialog.getView().findViewById(R.id.SettingPager);
		return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
	}

	/** A point typed in through the page's add button and Total_KeyInputDialog. */
	static void keyIn(String name, String x, String y, String z) {
		click(page(), R.id.btn_get_point);
		clickInLatestDialog(R.id.btn_totalpointadd);
		View key = ((DialogFragment) MainActivity.findFragmentByTAG("TOTALKEYINPUTDLG")).getView();
		type(key, R.id.edt_DATA1, name);
		type(key, R.id.edt_DATA2, x);
		type(key, R.id.edt_DATA3, y);
		type(key, R.id.edt_DATA4, z);
		click(key, R.id.btn_OK);
	}

	static void measure(TotalStation ts, double ha, double va, double sd, View root, int button) {
		ts.setObservation(ha, va, sd);
		click(root, button);
		ts.settle();
	}

	static Feature feature(String layer, String name) {
		FeatureDataSet set = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(layer)).GetDataSet();
		FeatureCursor cursor = set.Search(QueryFilter.CreateQueryFilter("Pointname = '" + name + "'"), null);
		cursor.MoveFirst();
		return cursor.MoveNext();
	}

	static double orientation(String name) throws Exception {
		double a = Math.toDegrees(Double.parseDouble(feature("RefMP_point", name).GetFieldValue(24).GetAsString())) % 360;
		return a < 0 ? a + 360 : a;
	}

	static void assertAt(Feature f, double x, double y, double z) throws Exception {
		Point p = (Point) f.GetGeometry();
		assertEquals(x, p.GetX(), 0.001);
		assertEquals(y, p.GetY(), 0.001);
		assertEquals(z, p.GetZ(), 0.001);
	}

	/** An item of the right menu (its total-station list). */
	static void rightMenu(int position) {
		((ListView) MainActivity.getNowFragment().getActivity().findViewById(R.id.lv_section)).performItemClick(null, position, 0);
		idle();
	}

	/**
	 * The demo start, the instrument (a device used before, so connecting goes as at start-up),
	 * which opens the basic menu, a new job made from there, and the basic menu again from the
	 * right menu. The instrument's horizontal angle is zeroed at 30 degrees.
	 */
	static TotalStation startWithJob(String jobName) throws Exception {
		AppStart.demo();
		TotalStation ts = new TotalStation(TotalStation.RT);
		Constants.CurrentSettings.addBluetoothDevice(ts.getDevice().getName() + "\n" + ts.getDevice().getAddress(), false);
		MainActivity.mBlueToothModule.connectDevice(ts.getDevice().getName(), ts.getDevice().getAddress());
		ts.awaitConnection();
		click(MainActivity.getNowFragment().getView(), R.id.btn_creat_job_basic);
		Fragment job = MainActivity.getNowFragment();
		type(job.getView(), R.id.edt_job_name, jobName);
		click(job.getView(), R.id.btn_generate_job);
		for (int i = 0; i < 200 && MainActivity.getNowFragment() == job; i++) {
			Thread.sleep(50);
			idle();
		}
		rightMenu(11);
		measure(ts, 30, 90, 0, MainActivity.getNowFragment().getView(), R.id.btn_set_zeroseting);
		return ts;
	}

	/**
	 * Station MP1 (X 1000, Y 2000, H 50, instrument 1.45 m up) with backsight BP1 (X 1100, Y 2000,
	 * H 51), north of it, seen at HA 45d30'.
	 */
	static void setStation(TotalStation ts) {
		keyIn("MP1", "1000", "2000", "50");
		type(page(), R.id.edt_DATA6, "1.45");
		click(page(), R.id.btn_next);
		keyIn("BP1", "1100", "2000", "51");
		click(page(), R.id.btn_next);
		assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.Measurement_First), ShadowToast.getTextOfLatestToast());
		measure(ts, 75.5, 90, 100, page(), R.id.btn_Survey);
		type(page(), R.id.edt_DATA6, "1.5");
		click(page(), R.id.btn_next);
	}

	@Test
	public void aResectionWhoseTriangleDoesNotCloseIsReported() {
		// Targets 100 m north and 100 m east of the station, the second sighted 20 degrees off
		// (HA 110 for 90): the plan triangle misses by 0.35 rad.
		ArrayList<ResectionElement> pair = new ArrayList<ResectionElement>();
		double[][] seen = { { 1100, 2000, 0 }, { 1000, 2100, 110 } };
		for (int i = 0; i < 2; i++) {
			ResectionElement e = new ResectionElement();
			e.getCoordinate().x = seen[i][0];
			e.getCoordinate().y = seen[i][1];
			e.getCoordinate().z = 50;
			e.getPolarCoordinate().setHorizontalAngle(Math.toRadians(seen[i][2]));
			e.getPolarCoordinate().setVerticalAngle(Math.PI / 2);
			e.getPolarCoordinate().setDistance(100);
			e.setIndex(i);
			pair.add(e);
		}
		Constants.CheckValueError = true;
		new ResectionCalculator().GetResectionPointbySortUseAngle(pair, true);
		assertFalse(Constants.CheckValueError);
	}

	/** The target popup under the action bar, with the instrument connected as at start-up. */
	static TS_TargetInfoAction targetPopup() throws Exception {
		AppStart.demo();
		TotalStation ts = new TotalStation(TotalStation.RT);
		Constants.CurrentSettings.addBluetoothDevice(ts.getDevice().getName() + "\n" + ts.getDevice().getAddress(), false);
		MainActivity.mBlueToothModule.connectDevice(ts.getDevice().getName(), ts.getDevice().getAddress());
		ts.awaitConnection();
		TS_TargetInfoAction popup = new TS_TargetInfoAction(MainActivity.mCustomActionBar.findViewById(R.id.img_gpsRTK), MainActivity.mainActivity);
		popup.show();
		return popup;
	}

	@Test
	public void theTargetPopupShows() throws Exception {
		targetPopup();
		assertTrue(TS_TargetInfoAction.isShow);
	}

	@Test
	public void aTargetConstantThatIsNotWholeIsRefused() throws Exception {
		targetPopup().setTargetValue("3.5");
		assertEquals(MainActivity.mainActivity.getString(R.string.input_targetdata), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void basicMenuSetsUpTheStationMeasuresAndResects() throws Exception {
		TotalStation ts = startWithJob("J17");
		View basic = MainActivity.getNowFragment().getView();

		click(basic, R.id.btn_set_benchmark_basic);
		clickInLatestDialog(R.id.btn_Station);
		setStation(ts);
		assertEquals("0.0000m", text(page(), R.id.txt_d_N));
		assertEquals("0.0000m", text(page(), R.id.txt_d_E));
		click(page(), R.id.btn_Save);
		assertAt(feature("RefMP_point", "MP1"), 2000, 1000, 50);
		assertAt(feature("RefBP_point", "BP1"), 2000, 1100, 51);
		// the orientation kept with the station: 360 - HA to the backsight + its azimuth (0) - 90
		assertEquals(360 - 45.5 - 90, orientation("MP1"), 1e-6);

		measure(ts, 120, 80, 50, basic, R.id.btn_measurement_basic);
		assertEquals("90˚ 00´ 00˝ ", text(basic, R.id.ha_data_basic));
		assertEquals("50.000m", text(basic, R.id.sd_data_basic));
		assertEquals("49.240m", text(basic, R.id.hd_data_basic));

		click(MainActivity.mCustomActionBar, R.id.img_gpsRTK);
		View target = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		click(target, R.id.radio_target);
		type(target, R.id.edit_Target, "-30");
		type(target, R.id.edit_targethigh, "1.6");
		click(target, R.id.btn_taget_setting_ok);
		ts.settle();
		assertEquals(-30, Constants.CurrentSettings.getTargetV());
		click(MainActivity.mCustomActionBar, R.id.img_Laser);
		ts.settle();
		assertTrue(ts.commands().toString(), ts.commands().containsAll(java.util.Arrays.asList("$RHA", "!TGTP", "!PSM0030", "$LPT1")));

		// Resection from BP1 (north of the station) and BP2 (east), angles with seconds in them.
		click(basic, R.id.btn_set_benchmark_basic);
		clickInLatestDialog(R.id.btn_yes);
		clickInLatestDialog(R.id.btn_resection);
		type(page(), R.id.edt_MachinePt, "MP2");
		type(page(), R.id.edt_MachineHeight, "1.4");
		click(page(), R.id.btn_OK);
		type(page(), R.id.edt_DATA1, "BP1");
		type(page(), R.id.edt_DATA6, "1.5");
		measure(ts, 20.0125, 90, 100, page(), R.id.btn_Survey);
		click(page(), R.id.btn_next);
		keyIn("BP2", "1000", "2100", "50.5");
		type(page(), R.id.edt_DATA6, "1.5");
		measure(ts, 110.0125, 90, 100, page(), R.id.btn_Survey);
		click(page(), R.id.btn_next);
		click(page(), R.id.btn_Result);
		assertEquals("1000.0000", text(page(), R.id.txt_X));
		assertEquals("2000.0000", text(page(), R.id.txt_Y));
		click(page(), R.id.btn_OK);
		assertAt(feature("RefMP_point", "MP2"), 2000, 1000, 50.85);
		assertEquals(720 - 350.0125 - 90, orientation("MP2"), 1e-6);
	}
}
