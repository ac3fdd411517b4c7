package mapwork.swift.coordinatesystem;

/**
 * A native geographic system (longitude and latitude on a datum); native code builds it for GEOGCS.
 */
public class GeographicCoordinateSystem extends CoordinateReferenceSystem {
	/**
	 * Private: instances come only from native code, through FromWKT.
	 */
	private GeographicCoordinateSystem(long nativeHandle) {
		super(nativeHandle);
	}
}
