package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.SiteJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationResultActivity;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.QueryFilter;

/** J12: site calibration from the configuration menu. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
	/** The site's grid: the GNSS grid scaled by S, turned by -0.01 deg, shifted, and 0.25 m higher (x east, y north). */
	static final double S = 1.00002, A = S * Math.cos(Math.toRadians(0.01)), B = S * Math.sin(Math.toRadians(0.01));

	static Point3d grid(Point3d p) {
		return new Point3d(A * p.x - B * p.y + 12.5, B * p.x + A * p.y - 7.25, p.z + 0.25);
	}

	@After
	public void tearDown() {
		reset();
		MainActivity.calibrationApply = false;
		MainActivity.calibElement = new CalibrationElement();
		CalibrationActivity.notClickedBack = true;
	}

	@Test
	public void calibrationIsMeasuredComputedAppliedSavedAndLoaded() throws Exception {
		MainActivity main = start("CalJob");
		virtualReceiver();
		click(now(R.id.btn_Config));
		click(now(R.id.btn_Config_Calibration));
		click(dialog().findViewById(R.id.btn_first_button));

		// Pair 1: the GNSS point measured with the receiver, its grid point keyed in.
		newPair();
		choose(R.id.spn_gnss, 3);
		type(now(R.id.edt_PointName), "W1");
		type(now(R.id.auto_edt_CodeName), "CP");
		click(now(R.id.btn_st));
		for (int i = 0; i < 70 && !"W1".contentEquals(((Button) now(R.id.spn_gnss)).getText()); i++)
			epoch(33.992, 58.680, 1.4);
		Point3d w1 = CalibrationActivity.GetPointFromMapcontrol(MainActivity.map, "W1"), g1 = grid(w1);
		keyIn(main, R.id.spn_grid, "G1", g1);
		closePair();
		// Pair 2 keyed in; two pairs are too few, which the apply button says.
		Point3d w2 = new Point3d(w1.x + 50, w1.y + 300, w1.z + 2), w3 = new Point3d(w1.x + 400, w1.y - 100, w1.z - 1);
		keyedPair(main, "W2", w2, "G2");
		click(now(R.id.btn_calibration_apply));
		assertEquals(main.getString(R.string.msg_calibration_must_enter_3point), ((TextView) dialog().findViewById(R.id.tv_text)).getText().toString());
		click(dialog().findViewById(R.id.btn_ok));
		keyedPair(main, "W3", w3, "G3");

		// The residuals of the three pairs, and the result screen.
		ListView rows = (ListView) now(R.id.lv_calibration);
		assertEquals(3, rows.getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals("0.000", ((BasicVO) rows.getItemAtPosition(i)).getDATA_2());
			assertEquals("0.000", ((BasicVO) rows.getItemAtPosition(i)).getDATA_3());
		}
		click(now(R.id.btn_show_result));
		Intent result = shadowOf(main).getNextStartedActivity();
		TextView scale = (TextView) Robolectric.buildActivity(CalibrationResultActivity.class, result).setup().get().findViewById(R.id.scalefactor);
		assertEquals(S, Double.parseDouble(scale.getText().toString().replaceAll("[^0-9.]", "")), 1e-6);

		// Applied: the measured point of the job is converted onto its grid point; the file is written.
		click(now(R.id.btn_calibration_apply));
		click(dialog().findViewById(R.id.btn_ok));
		until(() -> Math.abs(CalibrationActivity.GetPointFromMapcontrol(MainActivity.map, "W1").x - g1.x) < 0.01);
		Point3d converted = CalibrationActivity.GetPointFromMapcontrol(MainActivity.map, "W1");
		assertEquals(g1.y, converted.y, 0.01);
		assertEquals(g1.z, converted.z, 0.01);
		assertTrue(MainActivity.calibrationApply);
		assertEquals(-0.01, MainActivity.calibElement.theta, 1e-4);
		File saved = new File(Constants.CALIBRATION_DIRECTORY, "CalJob.cal");
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("GNSS\tW3\t"));

		// Loaded from its file, brought in under another name.
		CalibrationElement applied = MainActivity.calibElement;
		Files.copy(saved.toPath(), new File(Constants.CALIBRATION_DIRECTORY, "Site.cal").toPath());
		click(now(R.id.btn_Config_Calibration));
		click(dialog().findViewById(R.id.btn_second_button));
		AlertDialog files = (AlertDialog) dialog();
		FileList list = all(files.getWindow().getDecorView(), FileList.class).get(0);
		for (int i = 0; i < list.getCount(); i++)
			if ("Site.cal".equals(list.getItemAtPosition(i)))
				list.performItemClick(null, i, i);
		click(files.getButton(AlertDialog.BUTTON_NEGATIVE));
		click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("Site.cal", Constants.CurrentSettings.getCalibrationName());
		assertNotSame(applied, MainActivity.calibElement);
		assertEquals(applied.scale, MainActivity.calibElement.scale, 1e-7);
	}

	@Test
	public void aGridPointKeyedInWithoutCodeIsAddedAndAPairWhosePointIsGoneIsDropped() throws Exception {
		MainActivity main = start("CalJob2");
		click(now(R.id.btn_Config));
		click(now(R.id.btn_Config_Calibration));
		click(dialog().findViewById(R.id.btn_first_button));
		int before = rows();

		// The grid point of pair 1 is keyed in with the code left empty.
		Point3d w1 = new Point3d(198000, 451500, 40), w2 = new Point3d(198050, 451800, 42), w3 = new Point3d(198400, 451400, 39);
		newPair();
		keyIn(main, R.id.spn_gnss, "W1", w1);
		keyIn(main, R.id.spn_grid, "G1", grid(w1), "");
		closePair();
		assertNotNull(CalibrationActivity.GetPointFromMapcontrol(MainActivity.map, "G1"));
		keyedPair(main, "W2", w2, "G2");
		assertEquals(before + 2, rows());

		// G2 is deleted from the map; the list rebuilt after the next pair leaves pair 2 out.
		FeatureDataSet cp = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("CP_point")).GetDataSet();
		FeatureCursor found = cp.Search(QueryFilter.CreateQueryFilter("Pointname = 'G2'"), null);
		found.MoveFirst();
		Feature g2 = found.MoveNext();
		FeatureDataSource source = (FeatureDataSource) cp.GetDataSource();
		source.StartEdit();
		source.StartEditOperation();
		g2.Delete();
		source.StopEditOperation();
		source.StopEdit(true);
		keyedPair(main, "W3", w3, "G3");
		assertEquals(before + 2, rows());
	}

	/** The rows of the calibration screen's table. */
	private static int rows() {
		return ((ListView) now(R.id.lv_calibration)).getCount();
	}

	/** The add button of the calibration screen, then a new pair. */
	private static void newPair() {
		click(now(R.id.btn_add_pnt));
		click(dialog().findViewById(R.id.btn_first_button));
	}

	/** Method horizontal and vertical, then the pair's apply button. */
	private static void closePair() {
		click(now(R.id.spn_method));
		Dialog method = dialog();
		((RadioButton) method.findViewById(R.id.rdb_Ver_Hor)).setChecked(true);
		click(method.findViewById(R.id.btn_ok));
		click(now(R.id.btn_apply));
	}

	private static void keyedPair(MainActivity main, String gnss, Point3d w, String grid) {
		newPair();
		keyIn(main, R.id.spn_gnss, gnss, w);
		keyIn(main, R.id.spn_grid, grid, grid(w));
		closePair();
	}

	/** A row of a point chooser (0 the name, 1 point list, 2 key-in, 3 measurement). */
	private static void choose(int chooser, int row) {
		click(now(chooser));
		Dialog d = dialog();
		ListView list = (ListView) d.findViewById(R.id.lv_vrs_adress);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		click(d.findViewById(R.id.btn_ok));
	}

	/** Key-in of a point with the code CP. */
	private static void keyIn(MainActivity main, int chooser, String name, Point3d p) {
		keyIn(main, chooser, name, p, "CP");
	}

	/** Key-in of a point: name, X (north), Y (east), Z and code, then OK and the confirmation. */
	private static void keyIn(MainActivity main, int chooser, String name, Point3d p, String code) {
		choose(chooser, 2);
		View form = main.getSupportFragmentManager().findFragmentByTag("CALIBARTIONADDPOINT").getView();
		type(form.findViewById(R.id.edt_DATA1), name);
		type(form.findViewById(R.id.edt_DATA2), String.valueOf(p.y));
		type(form.findViewById(R.id.edt_DATA3), String.valueOf(p.x));
		type(form.findViewById(R.id.edt_DATA4), String.valueOf(p.z));
		type(form.findViewById(R.id.edt_DATA5), code);
		click(form.findViewById(R.id.btn_OK));
		click(dialog().findViewById(R.id.btn_ok));
	}
}
