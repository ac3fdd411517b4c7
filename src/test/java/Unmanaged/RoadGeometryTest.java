package Unmanaged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Managed.Coordinate;
import Managed.GeoRoadLib;
import Managed.IntersectionPoint;
import Managed.StationInfo;
import SybeDor.AddStationCalculator;
import SybeDor.DistanceOfRoad;
import UserObject.Constants;
import java.util.ArrayList;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import org.junit.Test;

/**
 * The road job's alignment: stations along straight, clothoid and arc from intersection points
 * (GeoRoadLib, Unmanaged), and a point's station and offset on each (SybeDor), against textbook
 * geometry. One right-hand bend: IP0 (0,0) to IP1 1000 m at azimuth 30 deg, then azimuth 90 deg;
 * at IP1 R 300 and clothoid parameter A 150 both sides (L = A^2/R = 75), stations every 20 m.
 */
public class RoadGeometryTest {
	/**
	 * L = A^2 / R = 22500 / 300 = 75 m. MM is the tolerance of 1 mm used for positions and
	 * stations.
	 */
	private static final double AZ = Math.toRadians(30), R = 300, A = 150, L = A * A / R, MM = 1e-3;
	/**
	 * JUnit makes a new instance for each test method, so each test computes its own alignment.
	 */
	private final ArrayList<StationInfo> stations = alignment();

	private static ArrayList<StationInfo> alignment() {
		Coordinate ip1 = new Coordinate(1000 * Math.cos(AZ), 1000 * Math.sin(AZ));
		ArrayList<IntersectionPoint> ips = new ArrayList<IntersectionPoint>();
		ips.add(new IntersectionPoint(new Coordinate(0, 0), 0, 0, 0, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(ip1, R, A, A, Constants.IPOption.Parameter));
		// IP2 lies 1000 m due east of IP1, which turns the line from azimuth 30 deg to 90 deg. The
		// right-hand deflection at IP1 is therefore 60 deg.
		ips.add(new IntersectionPoint(new Coordinate(ip1.N, ip1.E + 1000), 0, 0, 0, Constants.IPOption.Parameter));
		return new GeoRoadLib().ComputeHorizontalAlignment(ips, 0, 20, GeoRoadLib.SpiralDefnType.Clothoid, 0);
	}

	/**
	 * With station < 0 this returns the first station of the type. Otherwise the station must
	 * match within 1e-6 m. A missing station fails the test and names the type and station.
	 */
	private StationInfo at(Constants.StationType type, double station) {
		for (StationInfo s : stations)
			if (s.StationType == type && (station < 0 || Math.abs(s.Station - station) < 1e-6))
				return s;
		throw new AssertionError(type + " " + station);
	}

	/** Clothoid {along, across} after arc length l, by Simpson's rule on the Fresnel integrals. */
	private static double[] clothoid(double l) {
		// Simpson's rule needs an even number of intervals; 1000 are used here. The tangent turns
		// by u^2 / (2 A^2) after arc length u.
		double x = 0, y = 0, h = l / 1000;
		for (int i = 0; i <= 1000; i++) {
			// Weights 1, 4, 2, 4, ..., 4, 1: the end points get 1, odd points 4 and even interior
			// points 2.
			double w = i == 0 || i == 1000 ? 1 : i % 2 == 1 ? 4 : 2, u = i * h;
			x += w * Math.cos(u * u / (2 * A * A));
			y += w * Math.sin(u * u / (2 * A * A));
		}
		return new double[] {x * h / 3, y * h / 3};
	}

	/** The point d to the right of p, seen along azimuth az (east = x, north = y). */
	private static Point2d right(Coordinate p, double az, double d) {
		// Azimuths run clockwise from north, so az + 90 deg points to the right. North takes the
		// cosine and east the sine.
		return new Point2d(p.E + d * Math.sin(az + Math.PI / 2), p.N + d * Math.cos(az + Math.PI / 2));
	}

	private Coordinate onClothoid(double l) {
		Coordinate btc = at(Constants.StationType.BTC, -1).Position;
		double[] xy = clothoid(l);
		// Rotates the local {along, across} by AZ. A positive across value lands to the right of
		// the tangent, which is the inside of this right-hand bend.
		return new Coordinate(btc.N + xy[0] * Math.cos(AZ) - xy[1] * Math.sin(AZ), btc.E + xy[0] * Math.sin(AZ) + xy[1] * Math.cos(AZ));
	}

	@Test
	public void stationsFollowTangentClothoidAndArc() {
		// tau = L / (2R) = 75 / 600 = 0.125 rad, the angle the tangent turns through along each
		// clothoid.
		double tau = L / (2 * R), x = clothoid(L)[0], y = clothoid(L)[1];
		// The shift is how far the arc moves inward. xm is the distance from BTC along the tangent
		// to the foot of the arc centre.
		double shift = y - R * (1 - Math.cos(tau)), xm = x - R * Math.sin(tau);
		// Tangent length T = (R + shift) tan(60 deg / 2) + xm, which comes to about 211 m. That
		// puts BTC near station 789 and BC near 864.
		double tangent = (R + shift) * Math.tan(Math.toRadians(60) / 2) + xm;
		// The circular arc covers R (60 deg - 2 tau) = 300 (1.047 - 0.25), about 239 m, between
		// the two clothoids.
		double btc = 1000 - tangent, etc = btc + 2 * L + R * (Math.toRadians(60) - 2 * tau);
		assertEquals(btc, at(Constants.StationType.BTC, -1).Station, MM);
		assertEquals(btc + L, at(Constants.StationType.BC, -1).Station, MM);
		assertEquals(etc, at(Constants.StationType.ETC, -1).Station, MM);
		// IP1 to IP2 is 1000 m, so End is 1000 - T past ETC.
		assertEquals(etc + 1000 - tangent, at(Constants.StationType.End, -1).Station, MM);
		// ETC lies T due east of IP1, and IP1's easting is 1000 sin 30 deg = 500.
		assertEquals(500 + tangent, at(Constants.StationType.ETC, -1).Position.E, MM);

		StationInfo line = at(Constants.StationType.Line, 100);
		assertEquals(100 * Math.cos(AZ), line.Position.N, MM);
		assertEquals(100 * Math.sin(AZ), line.Position.E, MM);

		// Station 840 falls between BTC (about 789) and BC (about 864), so it lies on the entry
		// clothoid.
		StationInfo spiral = at(Constants.StationType.In_Clo, 840);
		Coordinate expected = onClothoid(840 - btc);
		assertEquals(expected.N, spiral.Position.N, MM);
		assertEquals(expected.E, spiral.Position.E, MM);
		// The clothoid azimuth grows by l^2 / (2 A^2) from AZ at BTC.
		assertEquals(AZ + Math.pow(840 - btc, 2) / (2 * A * A), spiral.Azimuth, 1e-9);

		// Arc centre: xm along the tangent from BTC, then R + shift to the right.
		Coordinate b = at(Constants.StationType.BTC, -1).Position, bc = at(Constants.StationType.BC, -1).Position;
		double cn = b.N + xm * Math.cos(AZ) - (R + shift) * Math.sin(AZ), ce = b.E + xm * Math.sin(AZ) + (R + shift) * Math.cos(AZ);
		int arcPoints = 0;
		for (StationInfo s : stations)
			if (s.StationType == Constants.StationType.Curve) {
				assertEquals(R, Math.hypot(s.Position.N - cn, s.Position.E - ce), MM);
				// atan2(E, N) gives an azimuth, so a clockwise turn comes out positive in this
				// right-hand bend. Arc length is then R times the turned angle.
				double turned = Math.atan2(s.Position.E - ce, s.Position.N - cn) - Math.atan2(bc.E - ce, bc.N - cn);
				assertEquals(s.Station - (btc + L), R * turned, MM);
				arcPoints++;
			}
		// Stops the loop from passing with nothing checked. About 239 m of arc at 20 m spacing
		// gives roughly 12 points.
		assertTrue(arcPoints > 5);
	}

	@Test
	public void stationAndOffsetOfAPointOnEachElement() {
		DistanceOfRoad out = new DistanceOfRoad();

		Coordinate on110 = new Coordinate(110 * Math.cos(AZ), 110 * Math.sin(AZ));
		assertTrue(AddStationCalculator.GetRoadOffset("Line", "Line", at(Constants.StationType.Line, 100),
				at(Constants.StationType.Line, 120), right(on110, AZ, 5), out, 1));
		// A point 10 m past station 100 and 5 m to the right gives station distance 10 and a
		// positive offset of 5.
		assertEquals(10, out.GetDistanceOfStation(), MM);
		assertEquals(5, out.GetDistanceOfRoad(), MM);

		// 10 m along the arc past station 900 and 3 m outside the bend (to the left).
		StationInfo from = at(Constants.StationType.Curve, 900);
		Coordinate c = from._circlecenter;
		// Adding 10 / R rad to the radial azimuth moves 10 m clockwise along the arc, the
		// direction the stations increase.
		double radial = Math.atan2(from.Position.E - c.E, from.Position.N - c.N) + 10 / R;
		// At radius R + 3 the point is outside the bend, which is to the left here, so the
		// expected offset is -3.
		Point2d target = new Point2d(c.E + (R + 3) * Math.sin(radial), c.N + (R + 3) * Math.cos(radial));
		assertTrue(AddStationCalculator.GetRoadOffset("Curve", "Curve", from, at(Constants.StationType.Curve, 920), target, out, 1));
		assertEquals(10, out.GetDistanceOfStation(), MM);
		assertEquals(-3, out.GetDistanceOfRoad(), MM);

		double l = 830 - at(Constants.StationType.BTC, -1).Station;
		// 2 m to the right, square to the clothoid's azimuth at station 830.
		target = right(onClothoid(l), AZ + l * l / (2 * A * A), 2);
		assertTrue(AddStationCalculator.GetRoadOffset("In_Clo", "In_Clo", at(Constants.StationType.In_Clo, 820),
				at(Constants.StationType.In_Clo, 840), target, out, 1));
		assertEquals(10, out.GetDistanceOfStation(), MM);
		assertEquals(2, out.GetDistanceOfRoad(), MM);
	}
}
