package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.Filterable;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;

/** J7 GNSS topographic survey; J22 the survey code library. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

	@After
	public void tearDown() {
		GnssField.reset();
	}

	/** Survey button of the map, then the survey-ready screen: point, code, antenna 1.5 m, shape (0 point, else its radio button), start. */
	static void ready(MainActivity main, String point, String code, int shape) {
		GnssField.click(main, R.id.imgbtn_Survey);
		View ready = MainActivity.findFragmentByTAG("SURVEYREADY").getView();
		GnssField.type(main, R.id.edt_PointName, point);
		GnssField.type(main, R.id.auto_edt_CodeName, code);
		GnssField.type(main, R.id.edt_antHeight, "1.5");
		((CompoundButton) ready.findViewById(R.id.chk_auto_line)).setChecked(shape != 0);
		if (shape != 0)
			((CompoundButton) ready.findViewById(shape)).setChecked(true);
		GnssField.click(main, R.id.btn_st);
	}

	/** Four RTK epochs at one place: three accepted ones, and the next saves the point. */
	static void measure(double latMin, double lonMin) {
		for (int i = 0; i < 4; i++)
			GnssField.fix(latMin, lonMin);
	}

	@Test
	public void pointsLinesAndPolygonsAreMeasuredIntoTheJobLayers() throws Exception {
		MainActivity main = GnssField.surveyMap("J7");

		ready(main, "", "TREE", 0);
		assertEquals(main.getString(R.string.INSERT_POINT_NAME), ShadowToast.getTextOfLatestToast());
		GnssField.type(main, R.id.edt_PointName, "P1");
		GnssField.click(main, R.id.btn_st);
		measure(33.992, 58.680);
		Feature p1 = GnssField.layer("TREE_point").GetFeature(0);
		assertEquals("P1", p1.GetFieldValue(0).GetAsString());
		assertEquals("TREE", p1.GetFieldValue(1).GetAsString());
		// Korean 1985 central belt (the virtual position's system) of 37 33.992'N 126 58.680'E, from PROJ's cs2cs
		Point at = (Point) p1.GetGeometry();
		assertEquals(198242.052, at.GetX(), 0.01);
		assertEquals(451583.538, at.GetY(), 0.01);
		assertEquals(35.12 + 23.40 - 1.5, at.GetZ(), 1e-6);

		ready(main, "P2", "ROAD", R.id.rdb_line);
		measure(33.993, 58.680);
		GnssField.click(main, R.id.btn_NextPoint_OK);
		measure(33.994, 58.681);
		Feature road = GnssField.layer("ROAD_polyline").GetFeature(0);
		assertEquals(2, ((Polyline) road.GetGeometry()).GetPointCount(0));
		assertEquals("ROAD", road.GetFieldValue(1).GetAsString());

		ready(main, "P4", "LOT", R.id.rdb_polygon);
		measure(33.995, 58.680);
		GnssField.click(main, R.id.btn_NextPoint_OK);
		measure(33.996, 58.680);
		GnssField.click(main, R.id.btn_NextPoint_OK);
		measure(33.996, 58.682);
		assertEquals(3, GnssField.layer("LOT_point").GetFeatureCount());
		assertTrue(GnssField.layer("LOT_polygon").GetFeature(0).GetGeometry() instanceof Polygon);

		// forced save of a point with one epoch, then delete P1 with the map's delete tool
		ready(main, "P7", "TREE", 0);
		GnssField.fix(33.997, 58.683);
		GnssField.click(main, R.id.imgbtn_ForcedSave);
		for (int i = 0; i < 2; i++) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("P7", GnssField.layer("TREE_point").GetFeature(1).GetFieldValue(0).GetAsString());
		main.findViewById(R.id.imgbtn_DeletePoint).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		MapControl map = main.getMapControl();
		android.graphics.Point px = map.ToPixel(at.GetX(), at.GetY());
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px.x, px.y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, px.x, px.y, 0));
		map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, GnssField.layer("TREE_point").GetFeatureCount());
		assertEquals("P1", GnssField.layer("TREE_point_deleted").GetFeature(0).GetFieldValue(0).GetAsString());

		// code survey (measure style 2): a code button of the user's code group measures the next point
		Constants.CurrentSettings.setMeasureStyle(2, false);
		try (FileWriter group = new FileWriter(new File(Constants.USERFILE_DIRECTORY, "Road" + Constants.strCodeGroupTAG + ".txt"))) {
			group.write("CURB\n");
		}
		MainActivity.callOnbackPressed();
		GnssField.click(main, R.id.btn_Survey);
		GnssField.click(main, R.id.imgbtn_code_survey);
		GnssField.click(main, R.id.btn_code_survey_one);
		measure(33.998, 58.684);
		Feature curb = GnssField.layer("CURB_point").GetFeature(0);
		assertEquals("CURB", curb.GetFieldValue(1).GetAsString());
		assertEquals("P8", curb.GetFieldValue(0).GetAsString());
	}

	/** Save style 1 with the distance check (3 m from the first epoch), 3 observations: the point is averaged from its accepted epochs only. */
	@Test
	public void aPointWithTheDistanceCheckIsAveragedFromItsAcceptedEpochs() throws Exception {
		MainActivity main = GnssField.surveyMap("J7d");
		Constants.CurrentSettings.setSaveStyle(1, false);
		Constants.CurrentSettings.setDistanceUse(true, false);
		Constants.CurrentSettings.setDistance(300, false);
		ready(main, "D1", "TREE", 0);
		for (int i = 0; i < 2; i++)
			GnssField.fix(33.992, 58.680, "0.004,0.003,0.005"); // refused (at the start), with lower HDOP/VDOP than the rest
		for (int i = 0; i < 3; i++)
			GnssField.fix(33.992, 58.684);
		// 37 33.992'N 126 58.684'E (5.9 m east) in the Korean 1985 central belt, worked by hand as the PROJ value above
		assertEquals(198247.942, ((Point) GnssField.layer("TREE_point").GetFeature(0).GetGeometry()).GetX(), 0.01);
	}

	/** Two fingers on the survey map spread to twice their distance: the map zooms in to half the scale. */
	@Test
	public void aPinchOnTheSurveyMapZoomsIn() throws Exception {
		MainActivity main = GnssField.surveyMap("J7z");
		MapControl map = main.getMapControl();
		double scale = map.GetScale();
		pinch(map, MotionEvent.ACTION_DOWN, 1, 200, 200);
		pinch(map, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200, 300);
		pinch(map, MotionEvent.ACTION_MOVE, 2, 150, 350);
		pinch(map, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 150, 350);
		pinch(map, MotionEvent.ACTION_UP, 1, 150, 350);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(scale / 2, map.GetScale(), scale * 1e-6);
	}

	/** A touch of one or two fingers on a horizontal line at y 400, the first at x1 and the second at x2. */
	static void pinch(MapControl map, int action, int fingers, float x1, float x2) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = i == 0 ? x1 : x2;
			at[i].y = 400;
		}
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void aCodeAddedFromTheSymbolLibraryIsPickedAndUsed() throws Exception {
		MainActivity main = GnssField.surveyMap("J22");
		File symbol = new File(Constants.CODE_DIRECTORY + "/symbol", "\uC18C\uD654\uC804.png");
		try (FileOutputStream out = new FileOutputStream(symbol)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		GnssField.click(main, R.id.imgbtn_Survey);
		AutoCompleteTextView code = (AutoCompleteTextView) main.findViewById(R.id.auto_edt_CodeName);
		code.setText(main.getString(R.string.Add));
		code.getOnItemClickListener().onItemClick(null, null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup manager = (ViewGroup) MainActivity.findFragmentByTAG("CODEMANAGER").getView();
		((ListView) manager.getChildAt(0)).setItemChecked(0, true);
		((ViewGroup) manager.getChildAt(1)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String picked = code.getText().toString();
		assertEquals("Fireplug", picked);
		assertEquals("1" + main.getString(R.string.ADDED_POINT), ShadowToast.getTextOfLatestToast());
		GnssField.type(main, R.id.edt_PointName, "F1");
		GnssField.type(main, R.id.edt_antHeight, "1.5");
		GnssField.click(main, R.id.btn_st);
		measure(33.992, 58.680);
		assertEquals(picked, GnssField.layer(picked + "_point").GetFeature(0).GetFieldValue(1).GetAsString());
	}

	/** Measure style 1: the map's code field offers a code used for an earlier point by the letters typed. */
	@Test
	public void aUsedCodeIsSuggestedByItsFirstLetters() throws Exception {
		MainActivity main = GnssField.surveyMap("J7c");
		Constants.CurrentSettings.setMeasureStyle(1, false);
		ready(main, "C1", "ROAD", R.id.rdb_line);
		measure(33.992, 58.680);
		GnssField.click(main, R.id.btn_NextPoint_OK);
		AutoCompleteTextView code = (AutoCompleteTextView) MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL").getView().findViewById(R.id.auto_edt_CodeName);
		assertEquals(1, filter(code, "RO"));
		assertEquals("ROAD", code.getAdapter().getItem(0));
		assertEquals(0, filter(code, "TR"));
		assertEquals(0, code.getAdapter().getCount());
	}

	/** Runs the field's filter as typing does; gives the count it reports. */
	private static int filter(AutoCompleteTextView field, String text) throws InterruptedException {
		int[] reported = {-1};
		((Filterable) field.getAdapter()).getFilter().filter(text, count -> reported[0] = count);
		for (int i = 0; i < 200 && reported[0] < 0; i++) { // the filter runs on its own thread
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return reported[0];
	}
}
