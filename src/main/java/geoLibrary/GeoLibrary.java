package geoLibrary;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Korean geodesy for the survey jobs: WGS84 to and from the plane (TM) system chosen by
 * SetCoordNumbers, the WGS84 / Bessel (Korean 1985) datum shift, geoid undulation from an opened
 * grid file, and degree helpers. Latitudes and longitudes are decimal degrees; plane coordinates
 * are northing (X) first, easting (Y) second. Heights are carried through every conversion
 * unchanged: callers pass elevations (ellipsoidal height minus geoid) and keep them across
 * systems. An instance holds the current system number and the open geoid grid.
 */
public class GeoLibrary {

	/**
	 * Each row is {semi-major axis in metres, flattening}. GRS80 and WGS84 differ only in
	 * flattening, by about 1.6e-11, which is roughly 0.1 mm in the polar radius.
	 */
	private static final double[] GRS80 = {6378137.0, 1 / 298.257222101};
	private static final double[] WGS84 = {6378137.0, 1 / 298.257223563};
	private static final double[] BESSEL = {6377397.155, 1 / 299.1528128};

	// Korean 1985 (Bessel) -> WGS84, the 7-parameter position-vector set commonly published for
	// Korea: dX -115.80 m, dY 474.99 m, dZ 674.11 m, rX 1.16", rY -2.31", rZ -1.63", +6.43 ppm.
	private static final double[] HELMERT = {-115.80, 474.99, 674.11, 1.16, -2.31, -1.63, 6.43};

	// 0..7: GRS80 TM belts West/Central/East/East Sea (central meridian 125/127/129/131), even
	// numbers with false northing 500000, odd with 600000 (the 2010 belts). 8..11: the same belts
	// on Bessel (Korean 1985), 14: Bessel Cheju (127, false northing 550000). All have origin
	// latitude 38, scale 1 and false easting 200000. 12 and 13 (GRS80 and Bessel latitude/
	// longitude) project as 3 and 9, as their callers do. From 82 the UTM zones in the order of the
	// app's list (JobConfigFragment.getZone): each zone North then South, with 31 V, 31 X, 32 V,
	// 33 X, 35 X and 37 X (north, numbers below) among them, so 143 is 31 South and 190 52 North.
	// The default 3 serves the latitude/longitude systems, which set none.
	private static final int[] UTM_V_X = {144, 31, 145, 31, 148, 32, 151, 33, 156, 35, 161, 37};
	private int mCoordNumber = 3;
	private int mGeoidRows, mGeoidCols;
	private double mGeoidLat0, mGeoidLon0, mGeoidDLat, mGeoidDLon;
	private double[] mGeoid;

	public GeoLibrary() {
	}

	/** A copy sharing the system number and the open geoid, so it can open another geoid alone. */
	public GeoLibrary(GeoLibrary other) {
		// The geoid array is shared, not copied. No method writes into a loaded grid, and
		// OpenGeoidFile puts a new array in place, so opening on one instance leaves the other's
		// grid as it was.
		mCoordNumber = other.mCoordNumber;
		mGeoidRows = other.mGeoidRows;
		mGeoidCols = other.mGeoidCols;
		mGeoidLat0 = other.mGeoidLat0;
		mGeoidLon0 = other.mGeoidLon0;
		mGeoidDLat = other.mGeoidDLat;
		mGeoidDLon = other.mGeoidDLon;
		mGeoid = other.mGeoid;
	}

	public void SetCoordNumbers(int coordNumber) {
		mCoordNumber = coordNumber;
	}

	public void WGS84LLHToTM(double lat, double lon, double h, OutDouble outN, OutDouble outE, OutDouble outH) {
		double[] z = zone();
		// Bessel systems shift the position to Bessel before projecting. h only steers that shift
		// and is returned as given.
		double[] ll = z[0] == 1 ? toBessel(lat, lon, h) : new double[] {lat, lon};
		double[] ne = tmForward(z, ll[0], ll[1]);
		outN.setValue(ne[0]);
		outE.setValue(ne[1]);
		outH.setValue(h);
	}

	public void TMToWGS84LLH(double n, double e, double h, OutDouble outLat, OutDouble outLon, OutDouble outH) {
		double[] z = zone();
		double[] ll = tmInverse(z, n, e);
		// Reverse order of WGS84LLHToTM: first undo the projection on Bessel, then shift to WGS84
		// with h as the WGS84 height.
		if (z[0] == 1)
			ll = fromBessel(ll[0], ll[1], h);
		outLat.setValue(ll[0]);
		outLon.setValue(ll[1]);
		outH.setValue(h);
	}

	/** Plane coordinates to latitude/longitude on the system's own ellipsoid, with no datum shift. */
	public void TMToLatLong(double n, double e, OutDouble outLat, OutDouble outLon) {
		double[] ll = tmInverse(zone(), n, e);
		outLat.setValue(ll[0]);
		outLon.setValue(ll[1]);
	}

	public void WGS84LLHToBesselLLH(double lat, double lon, double h, OutDouble outLat, OutDouble outLon, OutDouble outH) {
		double[] ll = toBessel(lat, lon, h);
		outLat.setValue(ll[0]);
		outLon.setValue(ll[1]);
		outH.setValue(h);
	}

	public void BesselLLHToWGS84LLH(double lat, double lon, double h, OutDouble outLat, OutDouble outLon, OutDouble outH) {
		double[] ll = fromBessel(lat, lon, h);
		outLat.setValue(ll[0]);
		outLon.setValue(ll[1]);
		outH.setValue(h);
	}

	/**
	 * Reads a plain-text geoid grid: the six numbers "lat0 lon0 dlat dlon rows cols" (south-west
	 * node and spacing in degrees, at least 2 x 2 nodes), then rows x cols undulations in metres,
	 * row by row from south to north, each row west to east, separated by white space. On failure
	 * no geoid stays open and false is returned.
	 */
	public boolean OpenGeoidFile(String path) {
		mGeoid = null;
		ArrayList<String> tokens = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new FileReader(path));
			try {
				for (String line = reader.readLine(); line != null; line = reader.readLine())
					for (String token : line.trim().split("\\s+"))
						if (token.length() > 0)
							tokens.add(token);
			} finally {
				reader.close();
			}
			// A file with fewer than six numbers, or with a token that is not a number, throws
			// here or below and ends in the catch.
			int rows = Integer.parseInt(tokens.get(4)), cols = Integer.parseInt(tokens.get(5));
			// The count must match exactly: a 3 x 4 grid needs 18 numbers, and any extra or
			// missing value rejects the file.
			if (rows < 2 || cols < 2 || tokens.size() != 6 + rows * cols)
				return false;
			double[] grid = new double[rows * cols];
			for (int i = 0; i < grid.length; i++)
				grid[i] = Double.parseDouble(tokens.get(6 + i));
			// The grid is stored last. If any parse throws, mGeoid stays null and lookups give 0,
			// whatever the header fields hold.
			mGeoidLat0 = Double.parseDouble(tokens.get(0));
			mGeoidLon0 = Double.parseDouble(tokens.get(1));
			mGeoidDLat = Double.parseDouble(tokens.get(2));
			mGeoidDLon = Double.parseDouble(tokens.get(3));
			mGeoidRows = rows;
			mGeoidCols = cols;
			mGeoid = grid;
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Geoid undulation N (metres) at a WGS84 position, interpolated bilinearly; 0 off the grid or with none open. */
	public void GetWGS84GeoidFromFile(double lat, double lon, OutDouble outN) {
		// These are fractional grid indices: row i counts from the south, column j from the west.
		// With lat0 33 and dlat 0.5, latitude 34.2 gives i = 2.4.
		double i = (lat - mGeoidLat0) / mGeoidDLat, j = (lon - mGeoidLon0) / mGeoidDLon;
		if (mGeoid == null || i < 0 || j < 0 || i > mGeoidRows - 1 || j > mGeoidCols - 1) {
			outN.setValue(0);
			return;
		}
		// Clamping to rows - 2 and cols - 2 keeps a point on the north or east edge inside the
		// last cell. With 5 rows, i = 4 gives i0 = 3 and fi = 1.
		int i0 = Math.min((int) i, mGeoidRows - 2), j0 = Math.min((int) j, mGeoidCols - 2), k = i0 * mGeoidCols + j0;
		double fi = i - i0, fj = j - j0;
		// k runs row by row: k + 1 is the node to the east, and k + mGeoidCols the node to the
		// north.
		outN.setValue((1 - fi) * ((1 - fj) * mGeoid[k] + fj * mGeoid[k + 1])
				+ fi * ((1 - fj) * mGeoid[k + mGeoidCols] + fj * mGeoid[k + mGeoidCols + 1]));
	}

	/** As above; model 99 (no geoid model selected) gives 0. */
	public void GetWGS84GeoidFromFile(double lat, double lon, OutDouble outN, int model) {
		if (model == 99)
			outN.setValue(0);
		else
			GetWGS84GeoidFromFile(lat, lon, outN);
	}

	/** NMEA ddmm.mmmm (or dddmm.mmmm) to decimal degrees. */
	public double ToDegree(double ddmm) {
		// The cast truncates toward zero, so negative input works too: 3730.5 gives 37 + 30.5 / 60
		// = 37.508333, and -3730.5 gives -37.508333.
		double degree = (int) (ddmm / 100);
		return degree + (ddmm - degree * 100) / 60;
	}

	/** Decimal degrees to "D,M,S" with whole degrees and minutes and seconds to 5 decimals. */
	public String DegreeTostrDMS(double degree) {
		// u counts 1e-5 seconds. Rounding before splitting carries 59.999999 s into the next
		// minute instead of printing 60.00000. Example: 37.5 gives "37,30,0.00000".
		long u = Math.round(Math.abs(degree) * 3600e5);
		return (degree < 0 ? "-" : "") + (u / 360000000L) + "," + (u / 6000000L % 60) + ","
				+ String.format(Locale.US, "%.5f", (u % 6000000L) / 1e5);
	}

	public double DMSToDegree(int degree, int minute, double second) {
		// The sign comes from degree alone, as an int. DMSToDegree(-37, 30, 0) is -37.5, but with
		// degree 0 the result is never negative.
		double value = Math.abs(degree) + minute / 60.0 + second / 3600.0;
		return degree < 0 ? -value : value;
	}

	/** {bessel 1 or 0, origin latitude, central meridian, scale, false easting, false northing} */
	private double[] zone() {
		int n = mCoordNumber == 12 ? 3 : mCoordNumber == 13 ? 9 : mCoordNumber;
		if (n >= 82) {
			// k counts plain zones: it starts at n - 82 and drops one for each special entry below
			// n. Example: 190 passes all six, so k = 102, zone 52 North, central meridian 6 * 52 -
			// 183 = 129.
			int k = n - 82, vx = 0;
			for (int i = 0; i < UTM_V_X.length; i += 2)
				if (n == UTM_V_X[i])
					vx = UTM_V_X[i + 1];
				else if (n > UTM_V_X[i])
					k--;
			return new double[] {0, 0, 6 * (vx > 0 ? vx : k / 2 + 1) - 183, 0.9996, 500000, vx == 0 && k % 2 == 1 ? 10000000 : 0};
		}
		if (n == 14)
			return new double[] {1, 38, 127, 1, 200000, 550000};
		if (n >= 8)
			return new double[] {1, 38, 125 + 2 * (n - 8), 1, 200000, 500000};
		// Example: 3 gives central meridian 125 + 2 * 1 = 127 and false northing 600000.
		return new double[] {0, 38, 125 + 2 * (n / 2), 1, 200000, n % 2 == 1 ? 600000 : 500000};
	}

	// Transverse Mercator by Krueger's series in n to the 4th order (EPSG Guidance Note 7-2,
	// method 9807): sub-millimetre within the belts.
	private static double[] krueger(double[] ell) {
		// Returned as {A, e, alpha1..alpha4, beta1..beta4}. A is the rectifying radius
		// (6367449.146 m on GRS80); alpha holds the forward and beta the inverse series
		// coefficients.
		double f = ell[1], n = f / (2 - f), n2 = n * n, n3 = n2 * n, n4 = n3 * n;
		return new double[] {ell[0] / (1 + n) * (1 + n2 / 4 + n4 / 64), Math.sqrt(f * (2 - f)),
				n / 2 - 2 * n2 / 3 + 5 * n3 / 16 + 41 * n4 / 180, 13 * n2 / 48 - 3 * n3 / 5 + 557 * n4 / 1440,
				61 * n3 / 240 - 103 * n4 / 140, 49561 * n4 / 161280,
				n / 2 - 2 * n2 / 3 + 37 * n3 / 96 - n4 / 360, n2 / 48 + n3 / 15 - 437 * n4 / 1440,
				17 * n3 / 480 - 37 * n4 / 840, 4397 * n4 / 161280};
	}

	/** {xi, eta} of the conformal sphere series at latitude lat, longitude dlon from the meridian (radians). */
	private static double[] xiEta(double[] c, double lat, double dlon) {
		double q = asinh(Math.tan(lat)) - c[1] * atanh(c[1] * Math.sin(lat));
		double beta = Math.atan(Math.sinh(q));
		double eta0 = atanh(Math.cos(beta) * Math.sin(dlon)), xi0 = Math.asin(Math.sin(beta) * Math.cosh(eta0));
		double xi = xi0, eta = eta0;
		for (int i = 1; i <= 4; i++) {
			xi += c[1 + i] * Math.sin(2 * i * xi0) * Math.cosh(2 * i * eta0);
			eta += c[1 + i] * Math.cos(2 * i * xi0) * Math.sinh(2 * i * eta0);
		}
		return new double[] {xi, eta};
	}

	private static double[] tmForward(double[] z, double lat, double lon) {
		double[] c = krueger(z[0] == 1 ? BESSEL : GRS80);
		double[] p = xiEta(c, Math.toRadians(lat), Math.toRadians(lon - z[2]));
		// Subtracting the origin's xi measures northing from the origin latitude. For UTM the
		// origin latitude is 0 and the term vanishes.
		double xiOrigin = xiEta(c, Math.toRadians(z[1]), 0)[0];
		return new double[] {z[5] + z[3] * c[0] * (p[0] - xiOrigin), z[4] + z[3] * c[0] * p[1]};
	}

	private static double[] tmInverse(double[] z, double n, double e) {
		double[] c = krueger(z[0] == 1 ? BESSEL : GRS80);
		double xi = (n - z[5]) / (z[3] * c[0]) + xiEta(c, Math.toRadians(z[1]), 0)[0], eta = (e - z[4]) / (z[3] * c[0]);
		double xi0 = xi, eta0 = eta;
		for (int i = 1; i <= 4; i++) {
			xi0 -= c[5 + i] * Math.sin(2 * i * xi) * Math.cosh(2 * i * eta);
			eta0 -= c[5 + i] * Math.cos(2 * i * xi) * Math.sinh(2 * i * eta);
		}
		double beta = Math.asin(Math.sin(xi0) / Math.cosh(eta0)), q = asinh(Math.tan(beta)), qi = q;
		// Fixed-point search for the isometric latitude. Each pass shrinks the error by at most e
		// squared, about 0.0067, so 8 passes go past double precision.
		for (int i = 0; i < 8; i++)
			qi = q + c[1] * atanh(c[1] * Math.tanh(qi));
		return new double[] {Math.toDegrees(Math.atan(Math.sinh(qi))), z[2] + Math.toDegrees(Math.asin(Math.tanh(eta0) / Math.cos(beta)))};
	}

	/** Bessel latitude/longitude at height h to WGS84 by the Helmert shift above. */
	private static double[] toWGS84(double lat, double lon, double h) {
		double[] x = toXYZ(BESSEL, lat, lon, h);
		// s is the scale 1 + 6.43e-6, and r is one arcsecond in radians. The rotation uses the
		// small-angle matrix.
		double s = 1 + HELMERT[6] * 1e-6, r = Math.toRadians(1.0 / 3600);
		double rx = HELMERT[3] * r, ry = HELMERT[4] * r, rz = HELMERT[5] * r;
		return toLatLon(WGS84, new double[] {HELMERT[0] + s * (x[0] - rz * x[1] + ry * x[2]),
				HELMERT[1] + s * (rz * x[0] + x[1] - rx * x[2]), HELMERT[2] + s * (-ry * x[0] + rx * x[1] + x[2])});
	}

	/** WGS84 to Bessel: the exact inverse of toWGS84, found by fixed-point iteration. */
	private static double[] toBessel(double lat, double lon, double h) {
		double[] p = {lat, lon, h};
		// Each pass moves the Bessel guess by the residual between its WGS84 image and the target.
		// The shift is close to a pure offset, so the residual falls quickly.
		for (int i = 0; i < 5; i++) {
			double[] q = toWGS84(p[0], p[1], p[2]);
			p[0] += lat - q[0];
			p[1] += lon - q[1];
			p[2] += h - q[2];
		}
		return p;
	}

	/** Bessel latitude/longitude to WGS84 where the WGS84 height is h: the exact inverse of toBessel. */
	private static double[] fromBessel(double lat, double lon, double h) {
		double hb = h;
		// h is the WGS84 height. This finds the Bessel height whose shifted height is h, then
		// shifts latitude and longitude with it.
		for (int i = 0; i < 5; i++)
			hb += h - toWGS84(lat, lon, hb)[2];
		return toWGS84(lat, lon, hb);
	}

	private static double[] toXYZ(double[] ell, double lat, double lon, double h) {
		double e2 = ell[1] * (2 - ell[1]), phi = Math.toRadians(lat), lam = Math.toRadians(lon);
		double nu = ell[0] / Math.sqrt(1 - e2 * Math.sin(phi) * Math.sin(phi));
		return new double[] {(nu + h) * Math.cos(phi) * Math.cos(lam), (nu + h) * Math.cos(phi) * Math.sin(lam),
				(nu * (1 - e2) + h) * Math.sin(phi)};
	}

	private static double[] toLatLon(double[] ell, double[] x) {
		// Starting latitude for a fixed-point refinement. The returned height divides by cos(phi),
		// so it is undefined at a pole.
		double e2 = ell[1] * (2 - ell[1]), p = Math.hypot(x[0], x[1]), phi = Math.atan2(x[2], p * (1 - e2));
		for (int i = 0; i < 6; i++) {
			double nu = ell[0] / Math.sqrt(1 - e2 * Math.sin(phi) * Math.sin(phi));
			phi = Math.atan2(x[2] + e2 * nu * Math.sin(phi), p);
		}
		return new double[] {Math.toDegrees(phi), Math.toDegrees(Math.atan2(x[1], x[0])),
				p / Math.cos(phi) - ell[0] / Math.sqrt(1 - e2 * Math.sin(phi) * Math.sin(phi))};
	}

	private static double asinh(double x) {
		return Math.log(x + Math.sqrt(x * x + 1));
	}

	private static double atanh(double x) {
		// |x| must be below 1: at 1 the result is infinite, and beyond it NaN. The e-scaled calls
		// stay below e.
		return 0.5 * Math.log((1 + x) / (1 - x));
	}
}
