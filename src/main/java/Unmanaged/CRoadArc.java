/*
 * Circular arc segment defined by length, radius, turn direction and start azimuth, with its
 * central angle in degrees derived once at construction.
 */
package Unmanaged;

import UserObject.Constants;

public class CRoadArc extends CRoadEntity {
//        /// <summary>
//        /// 曲線半徑
//        /// </summary>
    private double _radius;

//        /// <summary>
//        /// 轉彎方向
//        /// </summary>
    private Constants.DirectionType _direction;

//        /// <summary>
//        /// 曲線角度
//        /// </summary>
    private double _angle_deg;

    public CRoadArc(double p_length, double p_radius, double p_azimuthrad, Constants.DirectionType p_direction) {
        this._keyinMethod = "RadiusAndLength";
        this._length = p_length;
        this._radius = p_radius;
        this.SetStartAzimuthRad(p_azimuthrad);
        this._direction = p_direction;

        // Angle in degrees = 360·L / (2πR); for example, length 157.08 with radius 100 gives 90°.
        // SetRadius and SetAngleDeg each change one field only and do not recompute the other.
        this._angle_deg = 360.0 * p_length / (2.0 * Math.PI * p_radius);
    }

    //    /// <summary>
    //    /// 右轉左轉直進
    //    /// </summary>
    public Constants.DirectionType GetDirection() {
        return this._direction;
    }

    public void SetDirection(Constants.DirectionType p_direction) {
        this._direction = p_direction;
    }

    public double GetRadius() {
        return this._radius;
    }

    public void SetRadius(double p_radius) {
        this._radius = p_radius;
    }

    public double GetAngleDeg() {
        return this._angle_deg;
    }

    public void SetAngleDeg(double p_angle_deg) {
        this._angle_deg = p_angle_deg;
    }
}
