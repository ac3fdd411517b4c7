package Managed;

import UserObject.Constants;

public class IntersectionPoint
{
    ///
    /// Point Coordinate
    ///
    public Coordinate Position;

    ///
    /// Radius
    ///
    public double R;

    ///
    /// Radius2
    ///
    public double R2;

    ///
    /// Spiral 1 Parameter value
    ///
    public double P1;

    ///
    /// Spiral 2 Parameter value
    ///
    public double P2;

    ///
    /// Central Angle
    ///
    public double CL;

    ///
    /// Spiral 1 Length
    ///
    public double L1;

    ///
    /// Spiral 2 Length
    ///
    public double L2;

    public IntersectionPoint()
    {
    }

    public IntersectionPoint(Coordinate c)
    {
        Position = c;
        R = 0;
        R2 = 0;

        P1 = 0;
        P2 = 0;
        CL = 0;
        L1 = 0;
        L2 = 0;
    }

    /**
     * Lengths come from L = P² / R. With P1 60 and R 200, L1 is 18.
     */
    public IntersectionPoint(Coordinate c, double _r, double _p1, double _p2, double _r2, Constants.IPOption ipo)
    {
        Position = c;
        R = _r;
        R2 = _r2; // 2nd R

        P1 = _p1;
        P2 = _p2;

        CL = 0;

        if (_r2 != 0)
        {
            L1 = Math.pow(_p1, 2) / _r;
            // With a second radius, L2 uses P1, not P2, divided by R2.
            L2 = Math.pow(_p1, 2) / _r2;
        }
        else
        {
            L1 = Math.pow(_p1, 2) / _r;
            L2 = Math.pow(_p2, 2) / _r;
        }
    }

    /**
     * With Parameter, L = P² / R; with Length, P = √(L·R). L 18 and R 200 give P 60. Any other
     * option leaves every field at its default, Position null.
     */
    public IntersectionPoint(Coordinate c, double _r, double _para1, double _para2, Constants.IPOption ipo)
    {
        //-- Parameter
        if (ipo == Constants.IPOption.Parameter)
        {
            Position = c;
            R = _r;
            P1 = _para1;
            P2 = _para2;
            CL = 0;
            L1 = Math.pow(_para1, 2) / _r;
            L2 = Math.pow(_para2, 2) / _r;
        }
        else if (ipo == Constants.IPOption.Length)
        {
            Position = c;
            R = _r;
            L1 = _para1;
            L2 = _para2;
            CL = 0;
            P1 = Math.sqrt(_para1 * _r);
            P2 = Math.sqrt(_para2 * _r);
        }
    }
}
