package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import kr.co.belteza.SmartTopoRTK.Modules.Calibration;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

/** The calibration's rules: the fitted transformation and the residuals that the calibration screen shows. */
public class CalibrationRulesTest {
	/** Corners of a 200 m square (x east, y north), in an order where 1 and 3 are opposite. */
	static final double[][] CORNERS = { { 100, 100 }, { -100, 100 }, { -100, -100 }, { 100, -100 } };
	static final double S = 0.9998, T = Math.toRadians(0.5);

	/** GNSS points and their grid points: scale S, rotation T, a shift, and heights on a tilted plane. */
	static ArrayList<Point3d> gnss() {
		ArrayList<Point3d> list = new ArrayList<>();
		for (double[] c : CORNERS)
			list.add(new Point3d(198000 + c[0], 451500 + c[1], 40 + c[0] / 100));
		return list;
	}

	static ArrayList<Point3d> grid(ArrayList<Point3d> gnss) {
		ArrayList<Point3d> list = new ArrayList<>();
		for (Point3d p : gnss) {
			double dx = p.x - 198000, dy = p.y - 451500;
			list.add(new Point3d(198000 + 120.5 + S * (Math.cos(T) * dx - Math.sin(T) * dy), 451500 - 80.25 + S * (Math.sin(T) * dx + Math.cos(T) * dy),
					p.z + 0.3 + 0.0002 * dy - 0.0001 * dx));
		}
		return list;
	}

	/** Fits as the calibration screen does: horizontal first, then the plane on the transformed points. */
	static CalibrationElement fit(ArrayList<Point3d> gnss, ArrayList<Point3d> grid) {
		CalibrationElement ce = new CalibrationElement();
		assertTrue(Calibration.horizontal(gnss, grid, ce));
		assertTrue(Calibration.vertical(ce.Calculate(gnss), grid, ce));
		return ce;
	}

	@Test
	public void fitRecoversTheSimilarityAndThePlaneAndMapsEachPointOntoItsGridPoint() {
		ArrayList<Point3d> gnss = gnss(), grid = grid(gnss);
		CalibrationElement ce = fit(gnss, grid);
		assertEquals(S, ce.scale, 1e-12);
		assertEquals(-0.5, ce.theta, 1e-9);
		for (int i = 0; i < gnss.size(); i++) {
			Point3d p = ce.Calculate(gnss.get(i));
			assertEquals(grid.get(i).x, p.x, 1e-6);
			assertEquals(grid.get(i).y, p.y, 1e-6);
			assertEquals(grid.get(i).z, p.z, 1e-6);
		}
		// Too few pairs: the fits need three.
		ArrayList<Point3d> two = new ArrayList<>(gnss.subList(0, 2));
		assertFalse(Calibration.horizontal(two, new ArrayList<>(grid.subList(0, 2)), new CalibrationElement()));
		assertFalse(Calibration.vertical(two, new ArrayList<>(grid.subList(0, 2)), new CalibrationElement()));
	}

	@Test
	public void combinedFactorMapsEachHeightOntoItsGridHeight() {
		ArrayList<Point3d> gnss = gnss(), grid = grid(gnss);
		CalibrationElement ce = new CalibrationElement();
		assertTrue(Calibration.GetCalibrationFactor(gnss, grid, 3, ce));
		for (int i = 0; i < gnss.size(); i++)
			assertEquals(grid.get(i).z, ce.Calculate(gnss.get(i)).z, 1e-6);
	}

	@Test
	public void residualsOfOneDisplacedGridPointSpreadAsLeastSquaresDoes() {
		ArrayList<Point3d> gnss = gnss(), grid = grid(gnss);
		// Grid point 1 is 40 mm too far north and 20 mm too high.
		grid.get(0).y += 0.040;
		grid.get(0).z += 0.020;
		CalibrationElement ce = fit(gnss, grid);
		double[] horizontal = new double[4], vertical = new double[4];
		for (int i = 0; i < 4; i++) {
			// As the screen: plan distance, and transformed height minus grid height.
			Point3d p = ce.Calculate(gnss.get(i));
			horizontal[i] = Math.round(p.Get2dDistance(grid.get(i)) * 1e4) / 1e4;
			vertical[i] = Math.round((p.z - grid.get(i).z) * 1e4) / 1e4;
		}
		assertEquals(Arrays.toString(new double[] { 0.02, 0.0141, 0, 0.0141 }), Arrays.toString(horizontal));
		assertEquals(Arrays.toString(new double[] { -0.005, 0.005, -0.005, 0.005 }), Arrays.toString(vertical));
	}
}
