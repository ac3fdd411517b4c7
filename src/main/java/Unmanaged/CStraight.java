/*
 * Straight segment whose start and end azimuths are always the same angle.
 */
package Unmanaged;

public class CStraight extends CRoadEntity {

    /**
     * The default has length 0, and both azimuths keep their default 0.
     */
    public CStraight()
    {
        this._keyinMethod = "AzimuthAndLength";
        this._length = 0;

    }

    public CStraight(double azimuthRad, double length)
    {
        this._keyinMethod = "AzimuthAndLength";
        this.SetStartAzimuthRad(azimuthRad);

        this._length = length;
        this.SetEndAzimuthRad(azimuthRad);

    }


}
