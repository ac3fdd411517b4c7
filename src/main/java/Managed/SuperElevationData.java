package Managed;

import Unmanaged.CSuperElevationData;

import java.lang.ref.WeakReference;

public class SuperElevationData
{
    public double StationDistance;
    public double LeftSlopeRate;
    public double RightSlopeRate;
    public double LeftWidth;
    public double RightWidth;

    public SuperElevationData()
    {
        StationDistance = 0;
        LeftSlopeRate = 0;
        RightSlopeRate = 0;
        LeftWidth = 0;
        RightWidth = 0;
    }

    /**
     * Reads every field from the referent, which must still be reachable, or get() returns null
     * and the read throws.
     */
    public SuperElevationData(WeakReference<CSuperElevationData> toCopy)
    {
        super();
        StationDistance = toCopy.get().GetStationDistance();
        LeftSlopeRate = toCopy.get().GetLeftSlopeRate();
        RightSlopeRate = toCopy.get().GetRightSlopeRate();
        LeftWidth = toCopy.get().GetLeftWidth();
        RightWidth = toCopy.get().GetRightWidth();
    }

    public SuperElevationData(double stationDistance, double leftSlopeRate, double rightSlopeRate, double leftWidth, double rightWidth)
    {
        StationDistance = stationDistance;
        LeftSlopeRate = leftSlopeRate;
        RightSlopeRate = rightSlopeRate;
        LeftWidth = leftWidth;
        RightWidth = rightWidth;
    }
}
