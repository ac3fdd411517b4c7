package Managed;

import Unmanaged.CCoordinate;

import java.lang.ref.WeakReference;

public class Coordinate
{
    /// Northing
    public double N;

    /// Easting
    public double E;

    /// Elevation
    public double Z;

    /**
     * Reads N, E and Z straight from the referent; the referent must still be reachable here, or
     * get() returns null and the first read throws.
     */
    public Coordinate(WeakReference<CCoordinate> toCopy)
    {
        super();
        N = toCopy.get().GetN();
        E = toCopy.get().GetE();
        Z = toCopy.get().GetZ();
    }

    /**
     * All three components start at zero.
     */
    public Coordinate()
    {
        N = 0;
        E = 0;
        Z = 0;
    }

    /**
     * Two-dimensional point; elevation is set to zero.
     */
    public Coordinate(double north, double east)
    {
        N = north;
        E = east;
        Z = 0;
    }

    public Coordinate(double north, double east, double elevation)
    {
        N = north;
        E = east;
        Z = elevation;
    }
}
