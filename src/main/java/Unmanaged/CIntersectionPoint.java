/*
 * Holds the fixed geometry of one intersection point: its position plus radius, second radius, two
 * tangent lengths, curve length and two transition lengths. Values are set only by a constructor,
 * since the class has no setters.
 */
package Unmanaged;

public class CIntersectionPoint {
    //R:半徑，P:切線長，CL:主曲線長，L:緩和曲線長
    private double _R;
    /**
     * The second radius is set only by the eight-argument constructor; the other constructors
     * leave it at 0.
     */
    private double _R2;
    private double _P1;
    private double _P2;
    private double _CL;
    private double _L1;
    private double _L2;
    private CCoordinate _Position;

    public CIntersectionPoint()
    {
        // A default instance has every length at 0 and no position, so GetPosition returns null.
        _R = 0.0;
        _R2 = 0.0;
        _P1 = 0.0;
        _P2 = 0.0;
        _CL = 0.0;
        _L1 = 0.0;
        _L2 = 0.0;
    }

    public CIntersectionPoint(double r, double p1, double p2, double cl, double l1, double l2, CCoordinate p)
    {
        _R = r;
        _R2 = 0.0;
        _P1 = p1;
        _P2 = p2;
        _CL = cl;
        _L1 = l1;
        _L2 = l2;
        _Position = p;
    }

    /**
     * Note the argument order: the second radius comes after both tangent lengths, not right after
     * r.
     */
    public CIntersectionPoint(double r, double p1, double p2, double r2, double cl, double l1, double l2, CCoordinate p)
    {
        _R = r;
        _R2 = r2;
        _P1 = p1;
        _P2 = p2;
        _CL = cl;
        _L1 = l1;
        _L2 = l2;
        _Position = p;
    }

    //    /// <summary>
    //    /// 半徑
    //    /// </summary>
    public double GetRadius()
    {
        return _R;
    }

    public double GetRadius2()
    {
        return _R2;
    }

    //    /// <summary>
    //    /// 切線長 P1
    //    /// </summary>
    public double GetP1()
    {
        return _P1;
    }

    //    /// <summary>
    //    /// 切線長
    //    /// </summary>
    public double GetP2()
    {
        return _P2;
    }

    //    /// <summary>
    //    /// 完整曲線長
    //    /// </summary>
    public double GetCL()
    {
        return _CL;
    }

    //    /// <summary>
    //    /// 緩和曲線長
    //    /// </summary>
    public double GetL1()
    {
        return _L1;
    }

    //    /// <summary>
    //    /// 緩和曲線長
    //    /// </summary>
    public double GetL2()
    {
        return _L2;
    }

    //    /// <summary>
    //    /// 定位點
    //    /// </summary>
    public CCoordinate GetPosition()
    {
        return _Position;
    }

}
