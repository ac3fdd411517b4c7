package mapwork.swift.coordinatesystem;

import mapwork.swift.system.NativeObject;

/**
 * A native coordinate reference system. Native code builds the subclass that the definition names:
 * a ProjectedCoordinateSystem for PROJCS, a GeographicCoordinateSystem for GEOGCS, so callers cast
 * the result of FromWKT.
 */
public class CoordinateReferenceSystem extends NativeObject {
	/**
	 * Protected, so handles are wrapped only by native code and subclasses.
	 */
	protected CoordinateReferenceSystem(long nativeHandle) {
		super(nativeHandle);
	}

	/**
	 * Returns null when the text cannot be parsed.
	 */
	public static CoordinateReferenceSystem FromWKT(String wkt) {
		return fromWKT(wkt);
	}

	public String ToWKT() {
		return toWKT(mNative);
	}

	/**
	 * Native code chooses the subclass to construct, so each subclass keeps a constructor that
	 * takes just the handle.
	 */
	private static native CoordinateReferenceSystem fromWKT(String wkt);
	private static native String toWKT(long handle);
}
