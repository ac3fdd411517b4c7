package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Managed.Coordinate;
import Managed.GeoRoadLib;
import Managed.IntersectionPoint;
import Managed.StationInfo;
import Managed.SuperElevation;
import Managed.SuperElevationData;
import Managed.VerticalCurve;
import Managed.VerticalIP;
import SybeDor.AddStationCalculator;
import SybeDor.DistanceOfRoad;
import UserObject.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;

/**
 * Rules of the road jobs that Unmanaged/RoadGeometryTest leaves out: the railway (cubic parabola)
 * and egg-type alignments, the station and offset that the stake-out screen (RoadMapControl)
 * computes on each element, vertical curve heights and superelevation slopes. Alignments are
 * built as RoadNewFragment builds them, in plane coordinates like the app's (N0, E0): from the
 * first IP north 500 m, then east 500 m.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadRulesTest {
	private static final double MM = 1e-3;

	private static List<StationInfo> road(GeoRoadLib.SpiralDefnType type, IntersectionPoint bend) {
		ArrayList<IntersectionPoint> ips = new ArrayList<IntersectionPoint>();
		ips.add(new IntersectionPoint(new Coordinate(RoadJobs.N0, RoadJobs.E0), 0, 0, 0, Constants.IPOption.Parameter));
		ips.add(bend);
		ips.add(new IntersectionPoint(new Coordinate(RoadJobs.N0 + 500, RoadJobs.E0 + 500), 0, 0, 0, Constants.IPOption.Parameter));
		GeoRoadLib lib = new GeoRoadLib();
		// Railway kind 112: cant formula 0, code type 1 (RoadNewFragment's CANTTYPE and PRABOLA_TYPE).
		return type == GeoRoadLib.SpiralDefnType.CubicParabola ? lib.ComputeHorizontalAlignment(ips, 0, 10, type, 0, 1)
				: lib.ComputeHorizontalAlignment(ips, 0, 10, type, 0);
	}

	private static final List<StationInfo> GENERAL = road(GeoRoadLib.SpiralDefnType.Clothoid,
			new IntersectionPoint(new Coordinate(RoadJobs.N0 + 500, RoadJobs.E0), 200, 120, 120, Constants.IPOption.Parameter));
	// Railway: R 400, speed 80, M 400, so the transition is 0.16 (the capped 11.8 V^2/R mm) x 400 = 64 m.
	private static final List<StationInfo> RAILWAY = road(GeoRoadLib.SpiralDefnType.CubicParabola,
			new IntersectionPoint(new Coordinate(RoadJobs.N0 + 500, RoadJobs.E0), 400, 80, 400, Constants.IPOption.Parameter));
	// Egg type: a clothoid (A 150) between radius 300 and radius 150.
	private static final List<StationInfo> EGG = road(GeoRoadLib.SpiralDefnType.Egg,
			new IntersectionPoint(new Coordinate(RoadJobs.N0 + 500, RoadJobs.E0), 300, 150, 0, 150, Constants.IPOption.Parameter));

	private static double angle(double a) {
		a = a % (2 * Math.PI);
		return a > Math.PI ? a - 2 * Math.PI : a < -Math.PI ? a + 2 * Math.PI : a;
	}

	private static StationInfo first(List<StationInfo> road, Constants.StationType type) {
		for (StationInfo s : road)
			if (s.StationType == type)
				return s;
		throw new AssertionError(type);
	}

	/**
	 * Between two stations of a straight or an arc the chord runs along the mean of their tangents,
	 * and its length is the difference of their stations (up to the arc's sagitta).
	 */
	@Test
	public void stationsHoldTheTangentOfTheirElementOnEachRoadKind() {
		int checked = 0;
		for (List<StationInfo> road : Arrays.asList(GENERAL, RAILWAY, EGG))
			for (int i = 1; i < road.size(); i++) {
				StationInfo a = road.get(i - 1), b = road.get(i);
				if (a.StationType != b.StationType || b.Station - a.Station < MM) // (railway repeats a station after ETC)
					continue;
				double chord = Math.atan2(b.Position.E - a.Position.E, b.Position.N - a.Position.N);
				if (a.StationType == Constants.StationType.Line || a.StationType == Constants.StationType.Curve)
					assertEquals(a.StationType + " " + b.Station, 0, angle(chord - a.Azimuth - angle(b.Azimuth - a.Azimuth) / 2), 1e-6);
				assertEquals(b.Station - a.Station, Math.hypot(b.Position.E - a.Position.E, b.Position.N - a.Position.N), 2 * MM);
				checked++;
			}
		assertTrue(checked > 150);

		// The railway transitions are cubic parabolas: across = along^3 / (6 R L) from BTC (in) and ETC (out).
		StationInfo btc = first(RAILWAY, Constants.StationType.BTC), etc = first(RAILWAY, Constants.StationType.ETC);
		for (StationInfo s : RAILWAY) {
			double dn = s.Position.N - btc.Position.N, de = s.Position.E - btc.Position.E, along = dn, across = de;
			if (s.StationType == Constants.StationType.Out_Clo) {
				dn = s.Position.N - etc.Position.N;
				de = s.Position.E - etc.Position.E;
				along = -de;
				across = -dn;
			}
			if (s.StationType == Constants.StationType.In_Clo || s.StationType == Constants.StationType.Out_Clo)
				assertEquals(s.Station + "", Math.pow(along, 3) / (6 * 400 * 64), across, MM);
		}
	}

	/** The stake-out screen's own station and offset, 2 m either side of a station, on each element. */
	@Test
	public void stakeOutScreenGivesStationAndOffsetOnEachElement() {
		RoadMapControl screen = new RoadMapControl();
		int checked = 0;
		for (List<StationInfo> road : Arrays.asList(GENERAL, EGG))
			for (int i = 1; i + 1 < road.size(); i++) {
				StationInfo a = road.get(i - 1), s = road.get(i), c = road.get(i + 1);
				if (a.StationType != s.StationType || s.StationType != c.StationType)
					continue;
				for (double d : new double[] {2, -2}) {
					Point2d target = new Point2d(s.Position.E + d * Math.cos(s.Azimuth), s.Position.N - d * Math.sin(s.Azimuth));
					RoadMapControl.DistanceOfRoad out = screen.new DistanceOfRoad();
					switch (s.StationType) {
					case In_Clo:
						screen.GetRoadOffset_inClo(a, c, target, out);
						break;
					case Out_Clo:
						screen.GetRoadOffset_outClo(a, c, target, out);
						break;
					case Curve:
						screen.GetRoadOffset_inCurve(a, c, target, out);
						break;
					case Clothoid:
						screen.GetRoadOffset_eggtypelochoid(a, c, target, out);
						break;
					default: // Line, due north and due east
						screen.GetRoadOffset_inRoad_backup(new Point2d(a.Position.E, a.Position.N), target, a.Azimuth, out);
					}
					assertEquals(s.StationType + " " + s.Station, s.Station - a.Station, out.GetDistanceOfStation(), MM);
					assertEquals(s.StationType + " " + s.Station, d, out.GetDistanceOfRoad(), MM);
					checked++;
				}
			}
		assertTrue(checked > 150);
	}

	@Test
	public void verticalCurveHeightsAndSuperelevationSlopes() {
		List<StationInfo> line = new ArrayList<StationInfo>();
		for (int s = 0; s <= 900; s += 50)
			line.add(new StationInfo(new Coordinate(s, 0), s, 0, Constants.StationType.Line));
		// Grades +2 %, -2 %, +3 %; curves of 100 m at station 300 and 200 m at station 600.
		new VerticalCurve().AddVerticalInfo(line, Arrays.asList(new VerticalIP(0, 50, 0), new VerticalIP(300, 56, 100),
				new VerticalIP(600, 50, 200), new VerticalIP(900, 59, 0)), 0);
		double[][] heights = {{200, 54}, {300, 55.5}, {450, 53}, {600, 51.25}, {700, 53}, {900, 59}};
		for (double[] h : heights)
			assertEquals(h[0] + "", h[1], line.get((int) h[0] / 50).Position.Z, MM);
		assertEquals(Math.atan(0.03), line.get(16).VerticalSlope, 1e-9);

		// Cross slopes from -2 % / -2 % at station 0 to -2 % / +4 % at station 500, edges 3 m out.
		new SuperElevation().AddSuperElevation(line, Arrays.asList(new SuperElevationData(0, -0.02, -0.02, 3, 3),
				new SuperElevationData(500, -0.02, 0.04, 3, 3)));
		StationInfo s250 = line.get(5);
		assertEquals(-0.02, s250.SuperElevationInfo.LeftSlopeRate, 1e-12);
		assertEquals(0.01, s250.SuperElevationInfo.RightSlopeRate, 1e-12);
		assertEquals(3, s250.RoadRightLinePosition.E, MM);
		assertEquals(-3, s250.RoadLeftLinePosition.E, MM);
		assertEquals(250, s250.RoadRightLinePosition.N, MM);
		assertEquals(0.04, line.get(10).SuperElevationInfo.RightSlopeRate, 1e-12);
	}

	/** A railway's stake-out (RoadMapControl hands it to AddStationCalculator), 2 m either side of the exit transition's stations. */
	@Test
	public void railwayStakeOutGivesStationAndOffsetOnTheExitTransition() {
		int checked = 0;
		for (int i = 1; i + 1 < RAILWAY.size(); i++) {
			StationInfo a = RAILWAY.get(i - 1), s = RAILWAY.get(i), c = RAILWAY.get(i + 1);
			if (s.StationType != Constants.StationType.Out_Clo)
				continue;
			for (double d : new double[] {2, -2}) {
				Point2d target = new Point2d(s.Position.E + d * Math.cos(s.Azimuth), s.Position.N - d * Math.sin(s.Azimuth));
				DistanceOfRoad out = new DistanceOfRoad();
				assertTrue(AddStationCalculator.GetRoadOffset(a.StationType.name(), c.StationType.name(), a, c, target, out, 112));
				assertEquals(a.StationType + " " + s.Station, s.Station - a.Station, out.GetDistanceOfStation(), MM);
				assertEquals(a.StationType + " " + s.Station, d, out.GetDistanceOfRoad(), MM);
				checked++;
			}
		}
		assertTrue(checked > 5);
	}

	/** Superelevation whose first record lies past the road's start station. */
	@Test
	public void superelevationBeginsAtItsFirstRecordPastTheStart() {
		List<StationInfo> line = new ArrayList<StationInfo>();
		for (int s = 0; s <= 600; s += 50)
			line.add(new StationInfo(new Coordinate(s, 0), s, 0, Constants.StationType.Line));
		new SuperElevation().AddSuperElevation(line, Arrays.asList(new SuperElevationData(100, -0.02, -0.02, 3, 3),
				new SuperElevationData(500, -0.02, 0.04, 3, 3)));
		StationInfo s300 = line.get(6);
		assertEquals(0.01, s300.SuperElevationInfo.RightSlopeRate, 1e-12);
		assertEquals(3, s300.RoadRightLinePosition.E, MM);
		assertEquals(0.04, line.get(10).SuperElevationInfo.RightSlopeRate, 1e-12);
	}
}
