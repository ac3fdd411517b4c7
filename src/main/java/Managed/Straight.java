package Managed;

public class Straight extends RoadEntity
{
    /**
     * The fields not set here keep their defaults, so both azimuths stay zero.
     */
    public Straight()
    {
        KeyinMethod = "AzimuthAndLength";
        Length = 0;
    }

    public Straight(double sazimuth_Rad, double length)
    {
        super();
        KeyinMethod = "AzimuthAndLength";
        SetStartAzimuth_Rad(sazimuth_Rad);
        Length = length;
        // A straight keeps its heading, so the end azimuth equals the start azimuth.
        SetEndAzimuth_Rad(sazimuth_Rad);
    }
}
