/*
 * Builds a Universal Transverse Mercator projected coordinate system held in native code. Each
 * public constructor creates the native object through initHandle and passes its handle to the
 * base class.
 */
package mapwork.swift.coordinatesystem;

public class UTMProjection extends ProjectedCoordinateSystem {
    private static native long initHandle(String inName,GeographicCoordinateSystem inGeographicCoordinateSystem,
                                          double inCentralMeridian, double inLatitudeOfOrigin, double inFalseEasting,
                                          double inFalseNorthing, double inCScale, LinearUnit inLinearUnit);

    /**
     * Wraps an existing native handle without creating a new projection.
     */
    private UTMProjection(long nativeHandle){
        super(nativeHandle);
    }

    /**
     * Uses the standard UTM values: latitude of origin 0, false easting 500000, false northing 0,
     * scale 0.9996 and a default LinearUnit.
     */
    public UTMProjection(GeographicCoordinateSystem inGeographicCoordinateSystem,double inCentralMeridian){
        super(initHandle("UTM", inGeographicCoordinateSystem, inCentralMeridian, 0.0, 500000.0, 0.0, 0.9996, new LinearUnit()));
    }

    public UTMProjection(String inName,GeographicCoordinateSystem inGeographicCoordinateSystem,
                         double inCentralMeridian, double inLatitudeOfOrigin, double inFalseEasting,
                         double inFalseNorthing, double inCScale, LinearUnit inLinearUnit){
        super(initHandle(inName, inGeographicCoordinateSystem, inCentralMeridian, inLatitudeOfOrigin,
                inFalseEasting, inFalseNorthing, inCScale, inLinearUnit));
    }

    @Override
    public ProjectedCoordinateSystemType GetProjectedType() {
        return ProjectedCoordinateSystemType.PCSTUTM;
    }
}
