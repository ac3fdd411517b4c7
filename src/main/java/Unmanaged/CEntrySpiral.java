/*
 * Holds an entry transition element on top of CRoadEntity. The constructor records the
 * "RadiusAndLength" key-in method, the length, end radius, start azimuth and turn direction; the
 * start radius is left for a later call.
 */
package Unmanaged;

import UserObject.Constants;

public class CEntrySpiral  extends CRoadEntity
{
    // 入口螺旋线
    // Keyin方式 ( 曲率半径 & 长度 )
    double _startRadius;
    double _endRadius;
    Constants.DirectionType _direction;     // 螺线方向(顺时针/逆时针)

    /**
     * The azimuth is passed to the inherited SetStartAzimuthRad, not stored in a field here.
     */
    public CEntrySpiral( double length,  double endRadius,  double startAzimuth, Constants.DirectionType direction)
    {
        this._keyinMethod = "RadiusAndLength";
        super._length = length;
        this._endRadius = endRadius;
        this.SetStartAzimuthRad(startAzimuth);
        this._direction = direction;
    }

    public Constants.DirectionType GetDirection()
    {
        return _direction;
    }

    public void SetDirection(Constants.DirectionType direction)
    {
        this._direction = direction;
    }

    public double GetStartRadius()
    {
        return this._startRadius;
    }

    public void SetStartRadius(double startRadius)
    {
        this._startRadius = startRadius;
    }

    public double GetEndRadius()
    {
        return this._endRadius;
    }

    public void SetEndRadius(double endRadius)
    {
        this._endRadius = endRadius;
    }
}
