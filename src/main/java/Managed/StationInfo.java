package Managed;

import Unmanaged.CCoordinate;
import Unmanaged.CStationInfo;
import Unmanaged.CSuperElevationData;

import UserObject.Constants;

import java.lang.ref.WeakReference;

public class StationInfo
{
    /**
     * Station
     */
    public double Station;

    /**
     * Station Name
     */
    public String StationName;


    /**
     * Position
     */
    public Coordinate Position;

    /**
     * Road Left Line Position
     */
    public Coordinate RoadLeftLinePosition;

    /**
     * Road Right Line Position
     */
    public Coordinate RoadRightLinePosition;

    /**
     * Azimuth in radians
     */
    public double Azimuth;

    /**
     * Vertical slope
     */
    public double VerticalSlope;

    /**
     * Station Type
     */
    public Constants.StationType StationType;

    /**
     * Tunnel center position
     */
    public Coordinate TunnelCenterPosition;

    /**
     * Superelevation Info
     */
    public SuperElevationData SuperElevationInfo;

    public Coordinate _nextposition;
    public Coordinate _circlecenter;

    public double _para1;
    public double _para2;
    public double _para3;
    public double _para4 = 0;
    public double _para5 = 0;
    public double _para6 = 0;

    public double _direction;

    public StationInfo()
    {
    }

    public StationInfo(Coordinate coord, double station, double azimuth, Constants.StationType type)
    {
        Position = coord;
        Station = station;
        Azimuth = azimuth;
        StationType = type;
        SuperElevationInfo = new SuperElevationData();
    }

    /**
     * Copies each native field into managed objects while cinfo is still in use.
     */
    public StationInfo(CStationInfo cinfo)
    {
        CCoordinate tempcoord;
        CSuperElevationData tempsurinfo;

        tempcoord = cinfo.GetPosition();
        // Position and the tunnel centre are read without a null check, unlike the next position
        // and the circle centre below.
        Position = new Coordinate(new WeakReference<CCoordinate>(tempcoord));

        Station = cinfo.GetStation();
        StationName = new String(cinfo.GetStationName());
        Azimuth = cinfo.GetAzimuth();
        VerticalSlope = cinfo.GetVerticalSlope();
        StationType = cinfo.GetStationType();

        tempcoord = cinfo.GetTunnelCenterPosition();
        TunnelCenterPosition = new Coordinate(new WeakReference<CCoordinate>(tempcoord));

        tempsurinfo = cinfo.GetSuperElevationInfo();
        SuperElevationInfo = new SuperElevationData(new WeakReference<CSuperElevationData>(tempsurinfo));

        tempcoord = cinfo.get_nextposition();
        // A missing next position becomes a zero coordinate, so the field is never null after this
        // constructor.
        if (tempcoord == null)
        {
            _nextposition = new Coordinate();
        }
        else
            _nextposition = new Coordinate(new WeakReference<CCoordinate>(tempcoord));


        tempcoord = cinfo.get_circlecenter();
        if (tempcoord == null)
        {
            // A missing circle centre becomes a zero coordinate.
            _circlecenter = new Coordinate();
        }
        else
            _circlecenter = new Coordinate(new WeakReference<CCoordinate>(tempcoord));

        _para1 = cinfo.get_para1();
        _para2 = cinfo.get_para2();
        _para3 = cinfo.get_para3();

        _para4 = cinfo.get_para4();
        _para5 = cinfo.get_para5();
        _para6 = cinfo.get_para6();

        _direction = cinfo.get_direction();
    }


}
