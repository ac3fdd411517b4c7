package Managed;

import UserObject.Constants;

/**
 * Spiral keyed by start radius and length; EndRadius is never set here and stays zero.
 */
public class ExitSpiral extends RoadEntity
{
    public double EndRadius;
    public double StartRadius;
    public Constants.DirectionType Direction;

    public ExitSpiral(double length, double startRadius, double startAzmth_Rad, Constants.DirectionType dir)
    {
        super();

        KeyinMethod = "RadiusAndLength";
        Length = length;
        StartRadius = startRadius;
        SetStartAzimuth_Rad(startAzmth_Rad);

        Direction = dir;

    }
}
