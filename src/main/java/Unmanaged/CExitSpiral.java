/*
 * Holds an exit transition element on top of CRoadEntity. The constructor records the
 * "RadiusAndLength" key-in method, the length, start radius, start azimuth and turn direction; the
 * end radius is left for a later call.
 */
package Unmanaged;

import UserObject.Constants;

public class CExitSpiral  extends CRoadEntity
{
    // 出口螺旋线
    // Keyin方式 ( 曲率半径 & 长度 )
    double _endRadius;
    double _startRadius;
    Constants.DirectionType _direction;     // 螺线方向(顺时针/逆时针)

    /**
     * The azimuth is passed to the inherited SetStartAzimuthRad, not stored in a field here.
     */
    public CExitSpiral( double length,  double startRadius, double startAzimuth, Constants.DirectionType direction)
    {
        this._keyinMethod = "RadiusAndLength";
        super._length = length;
        this._startRadius = startRadius;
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
