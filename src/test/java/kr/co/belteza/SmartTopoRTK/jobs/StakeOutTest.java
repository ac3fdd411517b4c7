package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutManager;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutPointKeyInput;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

/**
 * J8: GNSS point stake-out from the survey menu. Positions reach the app as the virtual-position
 * replay hands them on (CustomActionBar.NMEASendEvent), since the receiver's NMEA stops at the
 * emptied device checks of BlueToothModule.
 */
@RunWith(RobolectricTestRunner.class)
public class StakeOutTest {

	@After
	public void tearDown() {
		Constants.CHECK_ENGINE = false;
		// Left on by the stake-out screen and its survey button.
		Constants.isStakeOutUse = false;
		Constants.Stakeoutu = false;
		Constants.CheckSurvey = false;
	}

	@Test
	public void theKeyInScreenOpensAPointForEditFilledIn() {
		BasicVO point = new BasicVO();
		point.setDATA_1("S1");
		point.setDATA_6("memo");
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), StakeOutPointKeyInput.class)
				.putExtra("MODE", StakeOutPointKeyInput.MODE_EDIT_POINT).putExtra("SELECTEDDATA", point);
		View view = Robolectric.buildActivity(StakeOutPointKeyInput.class, edit).setup().get().getWindow().getDecorView();
		assertEquals("S1 memo", ((ClearEditText) view.findViewById(R.id.edt_DATA1)).getText() + " " + ((ClearEditText) view.findViewById(R.id.edt_DATA6)).getText());
	}

	@Test
	public void targetsFromKeyInFileAndListAreStakedOutAndTheStakedPointIsStored() throws Exception {
		MainActivity main = AppStart.demo().get();
		Constants.CHECK_ENGINE = true;
		openJob("StakeJob");
		Files.write(new File(Constants.USERFILE_DIRECTORY, "pts.csv").toPath(), "T2,551010.000,198010.000,41.000\n".getBytes());

		click(MainActivity.getNowFragment().getView(), R.id.btn_GenSurvey);
		click(MainActivity.getNowFragment().getView(), R.id.btn_Stakeout);
		StakeOutManager manager = (StakeOutManager) MainActivity.findFragmentByTAG("STAKEOUTMANAGER");

		// Key-in: a target without coordinates is refused, then T1 is added.
		click(manager.getView(), R.id.btn_Add);
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_add);
		Dialog keyIn = ((DialogFragment) MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG")).getDialog();
		type(keyIn, R.id.edt_DATA1, "T1");
		click(keyIn.getWindow().getDecorView(), R.id.btn_OK);
		assertEquals(main.getString(R.string.COMFIRM_COORDINATE_POINTNAME), ShadowToast.getTextOfLatestToast());
		type(keyIn, R.id.edt_DATA2, "551000.000");
		type(keyIn, R.id.edt_DATA3, "198000.000");
		type(keyIn, R.id.edt_DATA4, "40.000");
		click(keyIn.getWindow().getDecorView(), R.id.btn_OK);

		// From a CSV file in UserFile, through the file dialog.
		click(manager.getView(), R.id.btn_Add);
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_fileadd);
		AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
		FileList list = (FileList) shadowOf(files).getView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if ("pts.csv".equals(list.getAdapter().getItem(i)))
				list.performItemClick(null, i, i);
		files.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		for (int i = 0; i < 100 && manager.getPointDataArrayList().size() < 2; i++)
			idle();

		// From the point list of the job.
		CogoTest.point("Job", "P3", new double[] { 198020, 551020, 42 });
		click(manager.getView(), R.id.btn_Add);
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_listadd);
		View pointList = MainActivity.findFragmentByTAG("POINTMANAGER").getView();
		ListView rows = (ListView) pointList.findViewById(R.id.lv_point_manager);
		for (int i = 0; i < 100 && rows.getAdapter().getCount() < 1; i++)
			idle();
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		click(pointList, R.id.btn_GetPoint);
		assertEquals(Arrays.asList("T1", "T2_pts", "P3"), names(manager));

		// Stake out T1: the guidance follows the position.
		ListView points = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		points.performItemClick(points.getAdapter().getView(0, null, points), 0, 0);
		click(manager.getView(), R.id.btn_StakeOutStart);
		View map = MainActivity.getNowFragment().getView();
		double[] n = new double[2], e = new double[2];
		String[] shown = new String[2];
		for (int k = 0; k < 2; k++) {
			position(k == 0 ? 3733.9780 : 3733.7000, 12658.6740);
			AppStart.picture(main, "J8-stakeout-" + k);
			n[k] = number(map, R.id.txt_TMX);
			e[k] = number(map, R.id.txt_TMY);
			shown[k] = text(map, R.id.txt_distance);
			assertEquals(Math.hypot(551000 - n[k], 198000 - e[k]), number(map, R.id.txt_distance), 0.002);
			double azimuth = Math.toDegrees(Math.atan2(198000 - e[k], 551000 - n[k])) + 360;
			assertEquals(azimuth % 360, number(map, R.id.txt_azimuth), 0.01);
		}
		assertNotEquals(shown[0], shown[1]);

		// Survey the staked point: it is stored with its offsets from the target.
		click(map, R.id.imgbtn_StakeOutSurvey);
		for (int i = 0; i < Constants.CurrentSettings.getObservationCount() + 1; i++)
			position(3733.7000, 12658.6740);
		String code = main.getString(R.string.STAKEOUT_POINT);
		FeatureDataSet layer = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(code + "_point")).GetDataSet();
		Feature staked = find(layer, "T1_" + main.getString(R.string.StakeOut) + "1");
		Point at = (Point) staked.GetGeometry();
		assertEquals(n[1], at.GetY(), 0.001);
		assertEquals(e[1], at.GetX(), 0.001);
		assertEquals(198000 - at.GetX(), Double.parseDouble(staked.GetFieldValue(26).GetAsString()), 0.0001);
		assertEquals(551000 - at.GetY(), Double.parseDouble(staked.GetFieldValue(27).GetAsString()), 0.0001);
		assertEquals(40 - at.GetZ(), Double.parseDouble(staked.GetFieldValue(28).GetAsString()), 0.0001);
	}

	/** A job folder with its GMF file, made the opened job of the settings. */
	static void openJob(String name) throws Exception {
		File gmf = new File(Constants.JOB_DIRECTORY + "/" + name + "/" + name + ".gmf");
		gmf.getParentFile().mkdirs();
		gmf.createNewFile();
		Constants.CurrentSettings.setOpenedJob(name, false);
	}

	/** One epoch at the given NMEA latitude and longitude (ddmm.mmmm), handed on as the replay does. */
	static void position(double lat, double lon) throws InterruptedException {
		String body = String.format(Locale.US, "GPGGA,023015.00,%.7f,N,%.7f,E,4,08,0.8,38.512,M,25.412,M,1.0,0000", lat, lon);
		int sum = 0;
		for (char c : body.toCharArray())
			sum ^= c;
		MainActivity.mCustomActionBar.NMEASendEvent(String.format("##$%s*%02X", body, sum));
		idle();
	}

	static java.util.List<String> names(StakeOutManager manager) {
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (kr.co.belteza.SmartTopoRTK.Common.BasicVO vo : manager.getPointDataArrayList())
			names.add(vo.getDATA_1());
		return names;
	}

	static Feature find(FeatureDataSet layer, String name) {
		mapwork.swift.system.FeatureCursor cursor = layer.Search(QueryFilter.CreateQueryFilter("Pointname = '" + name + "'"), null);
		cursor.MoveFirst();
		return cursor.MoveNext();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The number in a label such as "X(N) 551862.835" or "864.143m". */
	static double number(View v, int id) {
		return Double.parseDouble(text(v, id).replaceAll("[^0-9.\\-]+", " ").trim().split(" ")[0]);
	}

	static void type(Dialog d, int id, String text) {
		((ClearEditText) d.findViewById(id)).setText(text);
	}

	static void click(View root, int id) throws InterruptedException {
		root.findViewById(id).performClick();
		idle();
	}

	static void idle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
