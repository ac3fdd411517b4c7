package Managed;

import UserObject.Constants;

public class RoadArc extends RoadEntity
{
    public double Radius;
    public Constants.DirectionType Direction;
    public double Angle_Deg;

    public RoadArc(double length, double radius, double startAzmth_Rad, Constants.DirectionType dir)
    {
        super();
        KeyinMethod = "RadiusAndLength";
        Length = length;
        Radius = radius;
        SetStartAzimuth_Rad(startAzmth_Rad);

        Direction = dir;

        // Central angle in degrees from arc length: length 100 and radius 200 give about 28.65°.
        Angle_Deg = 360 * length / (2 * Math.PI * radius);
    }
}
