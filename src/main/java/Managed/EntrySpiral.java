package Managed;

import UserObject.Constants;

/**
 * Spiral keyed by end radius and length; StartRadius is never set here and stays zero.
 */
public class EntrySpiral extends RoadEntity
{
    public double StartRadius;
    public double EndRadius;
    public Constants.DirectionType Direction;

    public EntrySpiral(double length, double endRadius, double startAzmth_Rad, Constants.DirectionType dir)
    {
        super();

        KeyinMethod = "RadiusAndLength";
        Length = length;
        EndRadius = endRadius;
        SetStartAzimuth_Rad(startAzmth_Rad);

        Direction = dir;

    }
}
