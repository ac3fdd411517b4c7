package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchMap;
import kr.co.belteza.SmartTopoRTK.MapControl.SetCalculation;
import kr.co.belteza.SmartTopoRTK.MapControl.StakeOutProgressFragment;
import kr.co.belteza.SmartTopoRTK.Modules.LineStakeoutModules;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;

/** Rules of J8 and J9: stake-out guidance, line stake-out stations and offsets, map picks, COGO area and angle. */
@RunWith(RobolectricTestRunner.class)
public class StakeOutRulesTest {

	@After
	public void tearDown() {
		Constants.CHECK_ENGINE = false;
		Constants.checkType_Stak = -1;
	}

	@Test
	public void guidanceToTheTargetInEachDirectionAndCogoMaths() throws Exception {
		MainActivity main = AppStart.demo().get();
		StakeOutProgressFragment guide = StakeOutProgressFragment.newInstance(false);
		MainActivity.ReplaceFragment(guide, true, StakeOutProgressFragment.TAG, 0, 0);
		StakeOutTest.idle();
		Point now = new Point(100, 200);
		now.SetZ(10);
		// E and N offsets of the target, then distance, azimuth, compass, N/S and E/W guidance, cut/fill.
		Object[][] cases = {
				{ 3, 4, "5.000m", "36.87", R.string.NORTH_EAST, R.string.NORTH, R.string.EAST },
				{ 3, -4, "5.000m", "143.13", R.string.EAST_SOUTH, R.string.SOUTH, R.string.EAST },
				{ -3, -4, "5.000m", "216.87", R.string.SOUTH_WEST, R.string.SOUTH, R.string.WEST },
				{ -3, 4, "5.000m", "323.13", R.string.WEST_NORTH, R.string.NORTH, R.string.WEST } };
		for (Object[] c : cases) {
			Point target = new Point(100 + (Integer) c[0], 200 + (Integer) c[1]);
			target.SetZ(12.5);
			guide.SetNowPoint(now);
			guide.SetTargetPoint(target, "T");
			guide.CalculateDistanceAndDirection();
			View v = guide.getView();
			assertEquals(c[2], StakeOutTest.text(v, R.id.txt_distance));
			assertEquals(c[3] + "\u02da", StakeOutTest.text(v, R.id.txt_azimuth));
			assertEquals(main.getString((Integer) c[4]), StakeOutTest.text(v, R.id.txt_Compass));
			assertEquals(main.getString((Integer) c[5]) + String.format(" %.3fm", Math.abs((Integer) c[1]) * 1.0),
					StakeOutTest.text(v, R.id.txt_Direction_NS_name) + " " + StakeOutTest.text(v, R.id.txt_Direction_NS));
			assertEquals(main.getString((Integer) c[6]) + String.format(" %.3fm", Math.abs((Integer) c[0]) * 1.0),
					StakeOutTest.text(v, R.id.txt_Direction_EW_name) + " " + StakeOutTest.text(v, R.id.txt_Direction_EW));
			assertEquals("2.500m", StakeOutTest.text(v, R.id.txt_elevation));
		}

		// COGO: an L-shaped (concave) area and its perimeter, angles cut to whole degrees, a falling slope.
		TextView result = new TextView(main);
		SetCalculation cogo = new SetCalculation(main, 1, new MapControl(main), result, 0, null);
		ArrayList<Point2d> ell = plane(0, 0, 20, 0, 20, 10, 10, 10, 10, 20, 0, 20);
		assertEquals(300, cogo.GetArea(ell), 1e-9);
		assertEquals(80, cogo.GetDistanceToArea(ell), 1e-9);
		assertEquals(46, cogo.GetAngle(plane(10, 0, 0, 0, 10, 10.5)));
		assertEquals(main.getString(R.string.btn_Angle) + " : 46º", result.getText().toString());
		assertEquals(174, cogo.GetAngle(plane(10, 0, 0, 0, -10, 1)));
		ArrayList<Point3d> fall = new ArrayList<Point3d>(Arrays.asList(new Point3d(0, 0, 10), new Point3d(30, 40, 5)));
		assertEquals(Math.toDegrees(Math.atan(-0.1)), cogo.GetSlope(fall), 1e-9);
		assertEquals(5, cogo.GetHeight(fall), 1e-9);
	}

	@Test
	public void lineStakeOutStationsAndOffsets() {
		LineStakeoutModules line = new LineStakeoutModules();
		// Stations every 5 m along a bent line carry over the bend; the end is always a station.
		ArrayList<Point3d> stations = new ArrayList<Point3d>();
		line.getSectionDivideList(space(0, 0, 6, 0, 6, 8), 5, stations);
		assertEquals("[0,0, 5,0, 6,4, 6,8]", text(stations));
		// Offsets 2 m to the left (0), to the right (1), and both sides in zigzag order (2).
		ArrayList<Point3d> straight = space(0, 0, 10, 0);
		assertEquals("[0,2, 10,2]", text(line.getOffsetLines(straight, 2, 0)));
		assertEquals("[0,-2, 10,-2]", text(line.getOffsetLines(straight, 2, 1)));
		assertEquals("[0,2, 0,-2, 10,-2, 10,2]", text(line.getOffsetLines(straight, 2, 2)));
		assertEquals("[0,2, 0,-2, 12,0, 8,0, 8,10, 12,10]", text(line.getOffsetLines(space(0, 0, 10, 0, 10, 10), 2, 2)));
	}

	@Test
	public void targetsPickedOnTheMapFromLinesAndPolygons() throws Exception {
		MainActivity main = AppStart.demo().get();
		Constants.CHECK_ENGINE = true;
		StakeOutTest.openJob("PickJob");
		FunctionClass.CreateLayer(16, "Lines");
		FunctionClass.CreateLayer(2, "Area");
		// L1 runs 100 m (80 E, 60 N); L2 crosses it at (1060, 2045); a 40 m square lies apart.
		Polyline l1 = new Polyline(), l2 = new Polyline();
		l1.AddPoint(0, 1000, 2000);
		l1.AddPoint(0, 1080, 2060);
		l2.AddPoint(0, 1060, 1950);
		l2.AddPoint(0, 1060, 2100);
		Polygon square = new Polygon();
		for (double[] p : new double[][] { { 1200, 2000 }, { 1240, 2000 }, { 1240, 2040 }, { 1200, 2040 } })
			square.AddPoint(0, p[0], p[1]);
		CogoTest.save("Lines_polyline", "L1", l1);
		CogoTest.save("Lines_polyline", "L2", l2);
		CogoTest.save("Area_polygon", "S", square);

		StakeOutTest.click(MainActivity.getNowFragment().getView(), R.id.btn_GenSurvey);
		StakeOutTest.click(MainActivity.getNowFragment().getView(), R.id.btn_Stakeout);
		StakeOutTest.click(MainActivity.findFragmentByTAG("STAKEOUTMANAGER").getView(), R.id.btn_Add);
		StakeOutTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_mapadd);
		View map = MainActivity.getNowFragment().getView();
		StakeOutTest.click(map, R.id.img_FullExtend);
		pick(map, R.id.rbt_line_center, 1020, 2015);
		pick(map, R.id.rbt_circle_center, 1220, 2000);
		pick(map, R.id.rbt_inter, 1020, 2015);
		// Points every 60 m along L1, 5 m to its left.
		pick(map, R.id.rbt_linepoint, 1020, 2015);
		android.app.Dialog interval = ShadowDialog.getLatestDialog();
		StakeOutTest.type(interval, R.id.edt_line_point_interval, "60");
		StakeOutTest.type(interval, R.id.edt_line_point_offset, "5");
		StakeOutTest.click(interval.getWindow().getDecorView(), R.id.btn_line_point_interval_ok);
		// The corners of the square.
		pick(map, R.id.rbt_gonpoint, 1239, 2039);

		Map<String, String> targets = new TreeMap<String, String>();
		for (BasicVO vo : FunctionClass.StakeOutLoadshp(Constants.USERFILE_DIRECTORY + "/PickJob_StakeOutList_point.shp", ""))
			targets.put(vo.getDATA_1(), String.format("%.3f,%.3f", Double.parseDouble(vo.getDATA_2()), Double.parseDouble(vo.getDATA_3())));
		String corner = main.getString(R.string.layerseting_polygon) + "1_";
		assertEquals("{Gon2_5=2020.000,1220.000, Inter2_1=2045.000,1060.000, Line1_5=2030.000,1040.000, Line3_1=2004.000,997.000, "
				+ "Line3_2=2040.000,1045.000, Line3_3=2064.000,1077.000, " + corner + "1=2000.000,1200.000, " + corner + "2=2000.000,1240.000, "
				+ corner + "3=2040.000,1240.000, " + corner + "4=2040.000,1200.000}", targets.toString());
	}

	/** Chooses the pick tool, taps the map at (E, N) and registers what the tool offers. */
	static void pick(View view, int tool, double e, double n) throws Exception {
		StakeOutTest.click(view, tool);
		MapControl map = SearchMap.m_MapControl;
		android.graphics.Point px = map.ToPixel(e, n);
		long t = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px.x, px.y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px.x, px.y, 0));
		PopupWindow offer = null;
		for (int i = 0; i < 100 && (offer == null || !offer.isShowing()); i++) {
			StakeOutTest.idle();
			offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		}
		assertTrue(offer.isShowing());
		((ViewGroup) offer.getContentView().findViewById(R.id.tracks)).getChildAt(0).performClick();
		for (int i = 0; i < 10; i++)
			StakeOutTest.idle();
	}

	static ArrayList<Point2d> plane(double... xy) {
		ArrayList<Point2d> points = new ArrayList<Point2d>();
		for (int i = 0; i < xy.length; i += 2)
			points.add(new Point2d(xy[i], xy[i + 1]));
		return points;
	}

	static ArrayList<Point3d> space(double... xy) {
		ArrayList<Point3d> points = new ArrayList<Point3d>();
		for (int i = 0; i < xy.length; i += 2)
			points.add(new Point3d(xy[i], xy[i + 1], 0));
		return points;
	}

	static String text(List<Point3d> points) {
		List<String> out = new ArrayList<String>();
		for (Point3d p : points)
			out.add(String.format("%s,%s", Math.round(p.x * 1e6) / 1e6, Math.round(p.y * 1e6) / 1e6).replace(".0,", ",").replaceAll("\\.0$", ""));
		return out.toString();
	}
}
