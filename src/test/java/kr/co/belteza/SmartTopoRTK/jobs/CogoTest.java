package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopoRTK.R;
import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.data.DataString;

/** J9: COGO on the map, from the calc button of the survey menu, on points of the job. */
@RunWith(RobolectricTestRunner.class)
public class CogoTest {
	// E, N, Z of three points: A-C 30 m east, C-B 40 m north, A-B 50 m with a 5 m rise.
	static final double[] A = { 1000, 2000, 10 }, B = { 1030, 2040, 15 }, C = { 1030, 2000, 10 };

	@Test
	public void distanceAreaAngleAndSlopeOfPickedPoints() throws Exception {
		MainActivity main = AppStart.demo().get();
		StakeOutTest.openJob("CogoJob");
		point("Cogo", "A", A);
		point("Cogo", "B", B);
		point("Cogo", "C", C);

		StakeOutTest.click(MainActivity.getNowFragment().getView(), R.id.btn_GenSurvey);
		StakeOutTest.click(MainActivity.getNowFragment().getView(), R.id.btn_Calc);
		View view = MainActivity.getNowFragment().getView();
		StakeOutTest.click(view, R.id.img_FullExtend);

		assertEquals(main.getString(R.string.Distance) + ":50.000m " + main.getString(R.string.Intersection) + ":50.249m " + main.getString(R.string.AZIMUTH)
				+ ":36\u02da 52\u00b4 11.6315\u02dd º", measure(view, R.id.btn_Distance, A, B));
		assertEquals(main.getString(R.string.AREA) + ":600.000㎡ " + main.getString(R.string.Perimeter) + ":120.000m", measure(view, R.id.btn_Area, A, C, B));
		assertEquals(main.getString(R.string.btn_Angle) + " : 90º", measure(view, R.id.btn_Angle, A, C, B));
		assertEquals(main.getString(R.string.Slope) + ":5.71º" + main.getString(R.string.HeightError) + ":-5.000m ", measure(view, R.id.btn_Slope, A, B));
	}

	@Test
	public void polygonCentreIsPickedWhereALineCrossesTheEdge() throws Exception {
		AppStart.demo().get();
		Constants.CHECK_ENGINE = true;
		try {
			StakeOutTest.openJob("GonJob");
			FunctionClass.CreateLayer(16, "Lines");
			FunctionClass.CreateLayer(2, "Area");
			// A 40 m square, and a line crossing its south edge at the tap.
			Polygon square = new Polygon();
			for (double[] p : new double[][] { { 1200, 2000 }, { 1240, 2000 }, { 1240, 2040 }, { 1200, 2040 } })
				square.AddPoint(0, p[0], p[1]);
			Polyline across = new Polyline();
			across.AddPoint(0, 1220, 1980);
			across.AddPoint(0, 1220, 2010);
			save("Area_polygon", "S", square);
			save("Lines_polyline", "L", across);

			StakeOutTest.click(MainActivity.getNowFragment().getView(), R.id.btn_GenSurvey);
			StakeOutTest.click(MainActivity.getNowFragment().getView(), R.id.btn_Stakeout);
			StakeOutTest.click(MainActivity.findFragmentByTAG("STAKEOUTMANAGER").getView(), R.id.btn_Add);
			StakeOutTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_mapadd);
			View map = MainActivity.getNowFragment().getView();
			StakeOutTest.click(map, R.id.img_FullExtend);
			StakeOutRulesTest.pick(map, R.id.rbt_circle_center, 1220, 2000);

			Map<String, String> targets = new TreeMap<String, String>();
			for (BasicVO vo : FunctionClass.StakeOutLoadshp(Constants.USERFILE_DIRECTORY + "/GonJob_StakeOutList_point.shp", ""))
				targets.put(vo.getDATA_1(), String.format("%.3f,%.3f", Double.parseDouble(vo.getDATA_2()), Double.parseDouble(vo.getDATA_3())));
			assertEquals("{Gon1_5=2020.000,1220.000}", targets.toString());
		} finally {
			Constants.CHECK_ENGINE = false;
		}
	}

	/** Presses the tool's button, taps each point on the map and returns the result shown. */
	static String measure(View view, int button, double[]... points) throws Exception {
		StakeOutTest.click(view, button);
		MapControl map = SetCalculationView.m_MapControl;
		for (double[] p : points) {
			android.graphics.Point px = map.ToPixel(p[0], p[1]);
			long t = SystemClock.uptimeMillis();
			map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px.x, px.y, 0));
			map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px.x, px.y, 0));
			StakeOutTest.idle();
		}
		return StakeOutTest.text(view, R.id.txt_result);
	}

	/** A point feature (E, N, Z) of the job's layer code_point, made if missing, saved as the app saves its points. */
	static void point(String code, String name, double[] enz) {
		if (MainActivity.map.GetLayerIndex(code + "_point") == -1)
			FunctionClass.CreateLayer(1, code);
		Point p = new Point(false, true);
		p.SetX(enz[0]);
		p.SetY(enz[1]);
		p.SetZ(enz[2]);
		save(code + "_point", name, p);
	}

	/** A feature with the given name and geometry, appended to a layer of the map. */
	static void save(String layerName, String name, Geometry geometry) {
		FeatureLayer layer = (FeatureLayer) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(layerName));
		FeatureDataSource source = (FeatureDataSource) layer.GetDataSet().GetDataSource();
		source.StartEdit();
		source.StartEditOperation();
		Feature f = ((FeatureDataSet) layer.GetDataSet()).NewFeature();
		f.SetFieldValue(0, new DataString(name));
		f.SetGeometry(geometry);
		f.Save();
		source.StopEditOperation();
		source.StopEdit(true);
	}
}
