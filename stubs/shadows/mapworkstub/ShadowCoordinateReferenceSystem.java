/*
 * Stand-in for the native side of mapwork.swift.coordinatesystem.CoordinateReferenceSystem
 * (libSwiftJni, absent): a system is its WKT text; PROJCS gives a ProjectedCoordinateSystem,
 * GEOGCS a GeographicCoordinateSystem. No projection maths. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.coordinatesystem.GeographicCoordinateSystem;
import mapwork.swift.coordinatesystem.ProjectedCoordinateSystem;

@Implements(CoordinateReferenceSystem.class)
public class ShadowCoordinateReferenceSystem {
	static CoordinateReferenceSystem crs(String wkt) {
		if (wkt == null)
			return null;
		String t = wkt.trim().toUpperCase();
		Engine.Bag b = new Engine.Bag().with("wkt", wkt.trim());
		if (t.startsWith("PROJCS["))
			return Engine.wrap(ProjectedCoordinateSystem.class, b);
		if (t.startsWith("GEOGCS["))
			return Engine.wrap(GeographicCoordinateSystem.class, b);
		return null;
	}

	static String wkt(long handle) {
		Engine.Bag b = Engine.get(handle, Engine.Bag.class);
		return b == null ? null : b.s("wkt");
	}

	/** WKT of the Korean GRS80 TM belts the NAVER driver names, e.g. GRS80_TM_CENTRAL_FN600000. */
	static String tmWkt(String name) {
		String n = name == null ? "" : name.toUpperCase();
		int lon = n.contains("WEST") ? 125 : n.contains("EASTSEA") ? 131 : n.contains("EAST") ? 129 : 127;
		int fn = n.endsWith("FN600000") ? 600000 : 500000;
		return "PROJCS[\"" + name + "\",GEOGCS[\"Korea 2000\",DATUM[\"Geocentric_datum_of_Korea\",SPHEROID[\"GRS 1980\",6378137,298.257222101]],"
				+ "PRIMEM[\"Greenwich\",0],UNIT[\"degree\",0.0174532925199433]],PROJECTION[\"Transverse_Mercator\"],"
				+ "PARAMETER[\"latitude_of_origin\",38],PARAMETER[\"central_meridian\"," + lon + "],PARAMETER[\"scale_factor\",1],"
				+ "PARAMETER[\"false_easting\",200000],PARAMETER[\"false_northing\"," + fn + "],UNIT[\"metre\",1]]";
	}

	@Implementation
	protected static CoordinateReferenceSystem fromWKT(String wkt) {
		synchronized (Engine.LOCK) {
			return crs(wkt);
		}
	}

	@Implementation
	protected static String toWKT(long handle) {
		synchronized (Engine.LOCK) {
			return wkt(handle);
		}
	}
}
