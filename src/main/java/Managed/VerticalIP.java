/*
 * Holds one vertical intersection point: its station, elevation and curve length L, which
 * VerticalCurve spreads half before and half after the station. The constructor zeroes both
 * slopes.
 */
package Managed;

public class VerticalIP {
    public int No = 0;
    public double Station;
    public double Elevation;
    public double L;
    public double SlopeIn;
    public double SlopeOut;

    public double LeftSlopeRate = 0.0;
    public double LeftWidth = 0.0;
    public double RightSlopeRate = 0.0;
    public double RightWidth = 0.0;
    public double StationDistance = 0.0;

    public VerticalIP(double station, double elevation, double l) {
        Station = station;
        Elevation = elevation;
        L = l;
        SlopeIn = 0.0;
        SlopeOut = 0.0;
    }
}
