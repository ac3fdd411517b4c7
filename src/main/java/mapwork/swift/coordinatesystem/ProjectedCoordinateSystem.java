package mapwork.swift.coordinatesystem;

import mapwork.swift.geometry.Point;

/**
 * A native projected system. ProjCal takes longitude (x) and latitude (y) in degrees to projected
 * x and y; ProjInvCal goes back.
 */
public class ProjectedCoordinateSystem extends CoordinateReferenceSystem {
	public enum ProjectedCoordinateSystemType {
		PCSTUnknown,
		PCSTUTM
	}

	/**
	 * Protected: native code builds it when FromWKT parses a PROJCS.
	 */
	protected ProjectedCoordinateSystem(long nativeHandle) {
		super(nativeHandle);
	}

	/**
	 * Native code 1 is UTM; any other code is reported as unknown.
	 */
	public ProjectedCoordinateSystemType GetProjectedType() {
		switch (getProjectedType(mNative)) {
			case 1: return ProjectedCoordinateSystemType.PCSTUTM;
			default: return ProjectedCoordinateSystemType.PCSTUnknown;
		}
	}

	/**
	 * lonlat is a Point with x as longitude and y as latitude, in degrees; the result is in the
	 * system's units.
	 */
	public Point ProjCal(Point lonlat) {
		return projCal(mNative, lonlat);
	}

	public Point ProjInvCal(Point xy) {
		return projInvCal(mNative, xy);
	}

	/**
	 * The native codes are turned into the enum only in GetProjectedType, so a new native code
	 * needs a case there.
	 */
	private static native int getProjectedType(long handle);
	private static native Point projCal(long handle, Point lonlat);
	private static native Point projInvCal(long handle, Point xy);
}
