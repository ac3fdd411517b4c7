package Managed;

/**
 * Start azimuth and end azimuth are kept in degrees and radians; each setter updates both, so set
 * them only through the setters.
 */
public class RoadEntity
{
    public double StartStation;
    public double EndStation;

    public Coordinate StartCoordinate;
    public Coordinate EndCoordinate;

    public double Length;

    private double _startAzimuth_Deg;        // Start azimuth
    private double _startAzimuth_Rad;
    private double _endAzimuth_Deg;
    private double _endAzimuth_Rad;

    public String KeyinMethod;  // "AzimuthAndLength" or "RadiusAndLength"

    public RoadEntity()
    {
    }

    public double GetStartAzimuth_Deg()
    {
        return _startAzimuth_Deg;
    }

    public void SetStartAzimuth_Deg(double azimuth_Deg)
    {
        _startAzimuth_Deg = azimuth_Deg;
        _startAzimuth_Rad = (azimuth_Deg / 180) * Math.PI;
    }

    public double GetStartAzimuth_Rad()
    {
        return _startAzimuth_Rad;
    }

    public void SetStartAzimuth_Rad(double azimuth_Rad)
    {
        _startAzimuth_Rad = azimuth_Rad;
        // π/2 rad gives 90°.
        _startAzimuth_Deg = (azimuth_Rad / Math.PI) * 180;
    }

    public double GetEndAzimuth_Deg()
    {
        return _endAzimuth_Deg;
    }

    public void SetEndAzimuth_Deg(double azimuth_Deg)
    {
        _endAzimuth_Deg = azimuth_Deg;
        _endAzimuth_Rad = (azimuth_Deg / 180) * Math.PI;
    }

    public double GetEndAzimuth_Rad()
    {
        return _endAzimuth_Rad;
    }

    public void SetEndAzimuth_Rad(double azimuth_Rad)
    {
        _endAzimuth_Rad = azimuth_Rad;
        _endAzimuth_Deg = (azimuth_Rad / Math.PI) * 180;
    }
}
