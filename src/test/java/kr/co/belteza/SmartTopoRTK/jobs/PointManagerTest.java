package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.PointDelete;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

/** J6 the point manager. */
@RunWith(RobolectricTestRunner.class)
public class PointManagerTest {

	@After
	public void tearDown() {
		GnssField.reset();
	}

	static View dialogView(String tag) {
		return ((DialogFragment) MainActivity.findFragmentByTAG(tag)).getDialog().getWindow().getDecorView();
	}

	/** The point manager's Add button, then one way of adding in its menu. */
	static void add(View manager, int how) {
		manager.findViewById(R.id.btn_Add).performClick();
		ShadowDialog.getLatestDialog().findViewById(how).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void keyIn(String name, String x, String y, String z) throws Exception {
		View dialog = dialogView("STAKEOUTPOINTKEYINPUTDIALOG");
		GnssField.type(dialog, R.id.edt_DATA1, name);
		if (x != null) {
			GnssField.type(dialog, R.id.edt_DATA2, x);
			GnssField.type(dialog, R.id.edt_DATA3, y);
			GnssField.type(dialog, R.id.edt_DATA4, z);
		}
		GnssField.type(dialog, R.id.edt_DATA5, "BM");
		dialog.findViewById(R.id.btn_OK).performClick();
		GnssField.await(() -> MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG") == null);
	}

	/**
	 * Waits, without running the main thread, until the app's background tasks are done: the point
	 * manager changes its list there, so a layout meanwhile would find it changed unannounced.
	 */
	static void background() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(10, TimeUnit.SECONDS);
	}

	static String row(ListView list, int i) {
		return ((BasicVO) list.getAdapter().getItem(i)).getDATA_1();
	}

	/** Starts the app, opens a new job and its point manager. */
	private static MainActivity openPointManager(String job) throws Exception {
		MainActivity main = AppStart.demo().get();
		GnssField.newJob(main, job);
		GnssField.click(main, R.id.btn_GenSurvey);
		GnssField.click(main, R.id.btn_Job);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_job_pointmanager).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void rowsWithoutADateCompareEqual() {
		assertEquals(0, new BasicVO().compareTo(new BasicVO()));
	}

	@Test
	public void theMapDeleteToolArchivesEveryDeletedPoint() throws Exception {
		MainActivity main = openPointManager("J6d");
		for (int i = 0; i < 2; i++) {
			add(dialogView("POINTMANAGER"), R.id.btn_pointadd);
			keyIn("K" + i, "45160" + i + ".000", "198250.000", "40.000");
		}
		MapControl map = new MapControl(main);
		map.SetMap(MainActivity.map);
		PointDelete tool = new PointDelete(main, map);
		for (int i = 0; i < 2; i++) {
			tool.ColorCheckFeatrue(GnssField.layer("BM_point").GetFeature(0));
			tool.DeleteFeature("_point", GnssField.layer("BM_point").GetFeature(0));
		}
		assertEquals(2, GnssField.layerCount("BM_point_deleted"));
		assertTrue(Constants.CurrentSettings.getLayers().contains("BM_point_deleted"));
	}

	@Test
	public void pointsAreAddedListedSearchedEditedAndDeleted() throws Exception {
		MainActivity main = openPointManager("J6");
		PointManager pm = (PointManager) MainActivity.findFragmentByTAG("POINTMANAGER");
		View manager = dialogView("POINTMANAGER");
		ListView list = (ListView) manager.findViewById(R.id.lv_point_manager);

		add(manager, R.id.btn_pointadd);
		keyIn("K1", "451600.000", "198250.000", "40.000");
		assertEquals(1, GnssField.layerCount("BM_point"));

		try (FileWriter csv = new FileWriter(new File(Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile", "pts.csv"))) {
			csv.write("C1,451610.000,198260.000,41.000,BM\nC2,451620.000,198270.000,42.000,BM\n");
		}
		add(manager, R.id.btn_pointfileadd);
		AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
		ListView fileList = (ListView) ((ShadowAlertDialog) Shadow.extract(files)).getView();
		for (int i = 0; i < fileList.getAdapter().getCount(); i++)
			if ("pts.csv".equals(fileList.getAdapter().getItem(i)))
				fileList.performItemClick(null, i, 0);
		files.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		background();
		GnssField.await(() -> GnssField.layerCount("BM_point") == 3 && list.getAdapter().getCount() == 3);
		assertEquals("K1 C1_pts C2_pts", row(list, 0) + " " + row(list, 1) + " " + row(list, 2));

		// search, then info and edit of the first match
		GnssField.type(manager, R.id.edt_pointNameInTheTop, "C");
		assertEquals(2, list.getAdapter().getCount());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		pm.onContextItemSelected(new RoboMenuItem(0));
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup info = (ViewGroup) MainActivity.findFragmentByTAG("POINTMANAGERINFO").getView();
		assertEquals("C1_pts", ((EditText) ((ViewGroup) info.getChildAt(1)).getChildAt(1)).getText().toString());
		((EditText) ((ViewGroup) info.getChildAt(4)).getChildAt(1)).setText("41.500");
		((EditText) ((ViewGroup) info.getChildAt(6)).getChildAt(1)).setText("edited");
		((ViewGroup) info.getChildAt(8)).getChildAt(0).performClick();
		background(); // the list reloads behind its progress dialog
		shadowOf(Looper.getMainLooper()).idle();
		Feature c1 = GnssField.layer("BM_point").GetFeature(1);
		assertEquals("edited", c1.GetFieldValue(4).GetAsString());
		assertEquals(41.5, ((Point) c1.GetGeometry()).GetZ(), 1e-9);

		// add by a tap on the map: the input dialog comes filled with the tapped position
		add(manager, R.id.btn_mappointadd);
		MapControl map = (MapControl) ((ViewGroup) MainActivity.findFragmentByTAG("SEARCHPOINT").getView()).getChildAt(0);
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idle();
		Point tapped = map.FromPixel(100, 100);
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tracks)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		keyIn("M1", null, null, null);
		Point m1 = (Point) GnssField.layer("BM_point").GetFeature(3).GetGeometry();
		assertEquals(tapped.GetX(), m1.GetX(), 0.001);
		assertEquals(tapped.GetY(), m1.GetY(), 0.001);
		MainActivity.callOnbackPressed();
		shadowOf(Looper.getMainLooper()).idle();

		// delete C2_pts from the list (a gated action)
		Constants.CHECK_ENGINE = true;
		GnssField.type(manager, R.id.edt_pointNameInTheTop, "C2");
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		pm.onContextItemSelected(new RoboMenuItem(1));
		list.setItemChecked(0, true);
		manager.findViewById(R.id.btn_deletePoint).performClick();
		background(); // deleted behind a progress dialog
		GnssField.await(() -> GnssField.layerCount("BM_point") == 3);
		assertEquals("C2_pts", GnssField.layer("BM_point_deleted").GetFeature(0).GetFieldValue(0).GetAsString());
	}
}
