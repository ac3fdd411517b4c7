package Managed;

import UserObject.Constants;

import java.util.ArrayList;

public class HorizontalAlignment
{
    public Constants.CSpiralDefnType SpiralType;
    public double StartStation;
    public double EndStation;
    public StartPoint StartPnt;

    ArrayList<RoadEntity> elements;
    double stationDist;

    public HorizontalAlignment()
    {
        SpiralType = Constants.CSpiralDefnType.Clothoid;
        StartStation = 0;
        StartPnt = new StartPoint();
        elements = new ArrayList<RoadEntity>();
        stationDist = 0;
    }

    public HorizontalAlignment(Constants.CSpiralDefnType spiraltype, double sstation, StartPoint sp)
    {
        SpiralType = spiraltype;
        StartStation = sstation;
        StartPnt = sp;
        elements = new ArrayList<RoadEntity>();
        stationDist = 0;
    }

    /**
     * Stations accumulate from StartStation: with StartStation 100 and lengths 50 then 30, the
     * ends are 150 and 180. An element's StartStation is not set here.
     */
    public void AddElement(RoadEntity e)
    {
        stationDist = stationDist + e.Length;
        e.EndStation = StartStation + stationDist;
        elements.add(e);

        // EndStation is not set by the constructors, so it holds only after the first AddElement.
        EndStation = StartStation + stationDist;
    }

    /**
     * Returns the live list; adding to it directly bypasses the station bookkeeping.
     */
    public ArrayList<RoadEntity> GetElements()
    {
        return elements;
    }

}
