/*
 * Static plane-geometry helpers on northing/easting coordinates: azimuth between points,
 * horizontal distance, offsetting a point by azimuth and distance, a side test and azimuth
 * normalization. Azimuths are in radians measured clockwise from north, so northing pairs with
 * cosine and easting with sine. Distance ignores elevation, and offsets copy it unchanged.
 */
package Unmanaged;

import Managed.Coordinate;

public class CSybeDor {

    // 方位角定義:正北為0，順時針旋轉，範圍0~2π
    public static double GetAzimuth(CCoordinate from, CCoordinate to)
    {
        double dN = to.GetN() - from.GetN();              //北
        double dE = to.GetE() - from.GetE();              //東
        double azimuth = 0;                                  //方位角
        // Each quadrant branch maps the atan result into 0..2π; for example, dN = 1 and dE = -1
        // give 2π − π/4 = 7π/4. Coincident points match no branch and return 0.
        if (dN > 0 && dE > 0) { azimuth = Math.atan(dE / dN); }
        else if (dN > 0 && dE < 0) { azimuth = 2 * Math.PI - Math.atan(-1 * dE / dN); }
        else if (dN < 0 && dE < 0) { azimuth = Math.atan(dE / dN) + Math.PI; }
        else if (dN < 0 && dE > 0) { azimuth = Math.PI - Math.atan(-1 * dE / dN); }
        else if (dN > 0 && dE == 0) { azimuth = 0; }
        else if (dN == 0 && dE > 0) { azimuth = Math.PI / 2; }
        else if (dN < 0 && dE == 0) { azimuth = Math.PI; }
        else if (dN == 0 && dE < 0) { azimuth = 3 * Math.PI / 2; }
        return azimuth;
    }

    public static double GetDistance(CCoordinate from, CCoordinate to)
    {
        double n1 = from.GetN();
        double e1 = from.GetE();
        double n2 = to.GetN();
        double e2 = to.GetE();
        return Math.sqrt(Math.pow(n1 - n2, 2) + Math.pow(e1 - e2, 2));
    }

    public static Coordinate GetCoordinate(Coordinate from, double azimuth_rad, double dh)
    {
        //dN北,dE東
        double dN = Math.cos(azimuth_rad) * dh;
        // Example: azimuth π/2 with dh 10 adds 10 to E and, apart from floating error, nothing to
        // N.
        double dE = dh * Math.sin(azimuth_rad);
        double n = from.N + dN;
        double e = from.E + dE;
        double z = from.Z;
        return new Coordinate(n, e, z);
    }

    public static CCoordinate GetCoordinate(CCoordinate from, double azimuth_rad, double dh)
    {
        //dN北,dE東
        double dN = Math.cos(azimuth_rad) * dh;
        double dE = dh * Math.sin(azimuth_rad);
        double n = from.GetN() + dN;
        double e = from.GetE() + dE;
        double z = from.GetZ();
        return new CCoordinate(n, e, z);
    }

    // 判斷某點在線(origin→a)的哪一側
    public static double IsLeft(CCoordinate origin, CCoordinate a, CCoordinate b)
    {
        // This is the cross product of origin→a and origin→b, with E as x and N as y. It is
        // positive when b is left of the line, negative when right, and 0 when collinear. Example:
        // a due north and b due west give 1.
        return (a.GetE() - origin.GetE()) * (b.GetN() - origin.GetN()) - (b.GetE() - origin.GetE()) * (a.GetN() - origin.GetN());
    }

    // 將方位角調整到0~2π之間
    public static double GetAzimuth(double startAzimuth_rad)
    {
        while (startAzimuth_rad < 0)
        {
            startAzimuth_rad += 2 * Math.PI;
        }
        // Values above 2π are reduced, but exactly 2π is returned unchanged. Example: −π/2 becomes
        // 3π/2.
        while (startAzimuth_rad > 2 * Math.PI)
        {
            startAzimuth_rad -= 2 * Math.PI;
        }
        return startAzimuth_rad;
    }

}
