/*
 * Base data shared by straight and arc segments: start and end chainage and coordinates, length,
 * input method name, and start and end azimuths. Each azimuth is kept as a degree/radian pair, and
 * every azimuth setter writes both, so reading either unit gives the same angle.
 */
package Unmanaged;

public class CRoadEntity {

//        /// <summary>
//        /// 起點里程
//        /// </summary>
    public double _startStation;

//        /// <summary>
//        /// 輸入方式
//        /// </summary>
    public String _keyinMethod;

//        /// <summary>
//        /// 起點(平面坐標)
//        /// </summary>
    public CCoordinate _startCoordinate;

    public CCoordinate _endCoordinate;
    public double _endStation;
    public double _length;
 
    public double GetStartStation()
    {
        return _startStation;
    }
 
    public void SetStartStation(double value)
    {
        _startStation = value;
    }

    /**
     * These four fields are visible to the whole package. Writing one of them directly leaves its
     * partner in the other unit unchanged, so the setters are the way to keep each pair in step.
     */
    double _startAzimuth_Deg;
    double _startAzimuth_Rad;
    double _endAzimuth_Rad;
    double _endAzimuth_Deg;
 
    public double GetStartAzimuthDeg()
    {
        return _startAzimuth_Deg;
    }
 
    public void SetStartAzimuthDeg(double value)
    {
        _startAzimuth_Deg = value;
        // Example: 90 degrees stores π/2 rad, and the radian setters convert back the same way.
        _startAzimuth_Rad = value / 180 * Math.PI;
    }
 
    public double GetStartAzimuthRad()
    {
        return _startAzimuth_Rad;
    }
 
    public void SetStartAzimuthRad(double value)
    {
        _startAzimuth_Rad = value;
        _startAzimuth_Deg = value / Math.PI * 180;
    }
 
    public double GetEndAzimuthDeg()
    {
        return _endAzimuth_Deg;
    }
 
    public void SetEndAzimuthDeg(double value)
    {
        _endAzimuth_Deg = value;
        _endAzimuth_Rad = value / 180 * Math.PI;
    }
 
    public double GetEndAzimuthRad()
    {
        return _endAzimuth_Rad;
    }
 
    public void SetEndAzimuthRad(double value)
    {
        _endAzimuth_Rad = value;
        _endAzimuth_Deg = value / Math.PI * 180;
    }
 
    public double GetLength()
    {
        return _length;
    }
 
    public void SetLength(double value)
    {
        _length = value;
    }
 
    public double GetEndStation()
    {
        return _endStation;
    }
 
    public void SetEndStation(double value)
    {
        _endStation = value;
    }

}
