/*
 * Builds a list of stations along a route given as intersection points, taking each interior point
 * in turn. For each one it adds a straight run to the first tangent point, an entry cubic-parabola
 * transition, the circular arc and an exit transition, and it adds the straight run to the final
 * point on the last pass. Two OutDouble counters pass through every segment call. One holds the
 * running station; the other holds the distance already carried past the previous segment's end,
 * which keeps stakes spaced at spiralInterval across segment boundaries. Each call advances both
 * counters, so the calls must run in route order.
 */
package Unmanaged;

import UserObject.Constants;
import UserObject.OutDouble;

import java.util.Vector;

public class CCubicalParabola extends CHorizontalAlignmentService
{
    /**
     * Emits stations along the entry transition from startPnt, stepping the along-curve length l
     * from the carried offset by spiralInterval while it is below cubicParabolaLength (L). Each
     * stake uses y = l − l⁵/(40R²L²) and x = y³/(6·R·p2), and lies √(x²+y²) from startPnt. Its
     * direction is startAzimuth turned by atan(y²/(6·R·p2)), which equals atan(x/y), with the sign
     * of directionTypedouble. Both OutDouble arguments are read first and rewritten at the end.
     */
    private void GetStationsCubicalParabola_In(Vector<CStationInfo> stations, CCoordinate startPnt,double spiralInterval, double cubicParabolaLength, double bcRadius, double p2, double startAzimuth, int directionTypedouble, OutDouble startStation, OutDouble startSpiralLength)
    {
        double iStationSpiral;                  // 起始里程
        double iStartSpiralLength;              // 缓和曲线上的累积长度

        iStationSpiral = startStation.getDouble();
        iStartSpiralLength = startSpiralLength.getDouble();

        // If the carried offset already reaches L, no stake is emitted and on exit the offset is
        // reduced by L.
        while (iStartSpiralLength < cubicParabolaLength)
        {
            double deltaY = iStartSpiralLength - Math.pow(iStartSpiralLength, 5) / (40 * bcRadius * bcRadius * cubicParabolaLength * cubicParabolaLength);
            double deltaYSquare = deltaY * deltaY;
            double deltaXAtParabola = deltaY * deltaYSquare / (6 * bcRadius * p2);
            double dStationDistInParabola =  Math.sqrt(deltaXAtParabola*deltaXAtParabola + deltaYSquare);
            double angleInParabola = Math.atan(deltaYSquare / (6 * bcRadius * p2));
            double dAzimuthAtParabola = startAzimuth + directionTypedouble * angleInParabola;

            CCoordinate coordInParabola = CSybeDor.GetCoordinate(startPnt, dAzimuthAtParabola, dStationDistInParabola);
            // Tangent direction at the stake is startAzimuth plus l²/(2RL) times the direction; l
            // = 20, R = 400, L = 50 gives 400/40000 = 0.01 rad.
            double dTanAngleAtCubicParabola = startAzimuth + iStartSpiralLength * iStartSpiralLength / (6 * bcRadius * cubicParabolaLength) * 3 * directionTypedouble;
            // Station is the transition's start station plus the length along it.
            CStationInfo stationInfo = new CStationInfo(coordInParabola, iStationSpiral + iStartSpiralLength, dTanAngleAtCubicParabola, Constants.StationType.In_Clo,null, startPnt, cubicParabolaLength, bcRadius, iStationSpiral, p2, 0, startAzimuth, directionTypedouble);
            stations.add(stationInfo);

            iStartSpiralLength = iStartSpiralLength + spiralInterval;
        }

        // The station advances by the full transition length and the overshoot is handed on: L =
        // 50, interval 20 and offset 0 give stakes at 0, 20 and 40, the loop stops at 60, and 10
        // is carried into the next segment.
        startStation.setDouble(iStationSpiral + cubicParabolaLength);
        startSpiralLength.setDouble(iStartSpiralLength - cubicParabolaLength);
    }

    /**
     * Handles the exit transition by measuring stakes backwards from endPnt with the remaining
     * distance dDeltaLength = L − offset. It uses the same cubic offsets as the entry side, but
     * with ecRadius and the reverse azimuth 2π − endAzimuth. The recorded station still runs
     * forward (start station plus offset). A stake whose remaining distance is exactly zero is not
     * emitted.
     */
    private void GetStationsCubicalParabola_Out(Vector<CStationInfo> stations, CCoordinate endPnt, double spiralInterval, double cubicParabolaLength, double ecRadius, double p2, double endAzimuth, int directionTypedouble, OutDouble startStation, OutDouble startSpiralLength)
    {
        double iStationSpiral;              // 起始里程
        double iEndSpiralLength;            // 缓和曲线上的累积长度
        iStationSpiral = startStation.getDouble();
        iEndSpiralLength = startSpiralLength.getDouble();
        // 反向方位角
        double dReverseAzimuth = 2 * Math.PI - endAzimuth;

        double dDeltaLength = cubicParabolaLength - iEndSpiralLength;
        // L = 50, interval 20 and carried offset 10 give remaining distances 40 and 20 (stations
        // +10 and +30); the next value is 0, so the loop stops and 0 is carried on.
        while (dDeltaLength > 0)
        {
            double deltaY = dDeltaLength - Math.pow(dDeltaLength, 5) / (40 * ecRadius * ecRadius * cubicParabolaLength * cubicParabolaLength);
            double deltaYSquare = deltaY * deltaY;
            double deltaXAtParabola = deltaY * deltaYSquare / (6 * ecRadius * p2);
            double dStationDistInParabola = Math.sqrt(deltaXAtParabola * deltaXAtParabola + deltaYSquare);
            double angleInParabola = Math.atan(deltaYSquare / (6 * ecRadius * p2));
            double dAzimuthAtParabola = dReverseAzimuth + directionTypedouble * angleInParabola;

            double deltaEAtParabola = dStationDistInParabola * Math.cos(dAzimuthAtParabola);
            double deltaNAtParabola = dStationDistInParabola * Math.sin(dAzimuthAtParabola);

            // The stake coordinate is assembled here from endPnt's GetN and GetE values plus these
            // deltas, not through CSybeDor.GetCoordinate.
            double coordEAtParabola = endPnt.GetN() + deltaEAtParabola;
            double coordNAtParabola = endPnt.GetE() - deltaNAtParabola;

            // The angle is the reverse direction turned by π, plus l²/(2RL) times the direction;
            // after reduction it is mirrored to 2π minus itself before it is stored.
            double dTanAngleAtCubicParabola = dReverseAzimuth + Math.PI + dDeltaLength * dDeltaLength / (6 * ecRadius * cubicParabolaLength) * 3 * directionTypedouble;
            // Only values above 2π are reduced; a negative value is left unchanged.
            while (dTanAngleAtCubicParabola > 2 * Math.PI)
            {
                dTanAngleAtCubicParabola = dTanAngleAtCubicParabola - 2 * Math.PI;
            }
            CCoordinate coordInParabola = new CCoordinate(coordEAtParabola, coordNAtParabola);
            double dAzimuthAtCubicParabola = 2 * Math.PI - dTanAngleAtCubicParabola;
            CStationInfo stationInfo = new CStationInfo(coordInParabola, iStationSpiral + iEndSpiralLength, dAzimuthAtCubicParabola, Constants.StationType.Out_Clo,null, endPnt, cubicParabolaLength, ecRadius, dDeltaLength, p2, 0, endAzimuth, directionTypedouble);
            stations.add(stationInfo);

            iEndSpiralLength = iEndSpiralLength + spiralInterval;
            dDeltaLength = dDeltaLength - spiralInterval;
        }

        startStation.setDouble(iStationSpiral + cubicParabolaLength);
        // The carry is the overshoot past the endpoint; it is zero or positive, because the loop
        // ends only once dDeltaLength ≤ 0.
        startSpiralLength.setDouble(-1 * dDeltaLength);
    }

    /**
     * Returns an empty list for fewer than two points or a negative startStation, and a single
     * straight run for two points. Otherwise it handles each interior point as line, entry
     * transition, arc and exit transition. iStationSpiral1 holds the running station and
     * iStationSpiral the carried offset, and every segment helper updates both in place.
     */
    public Vector<CStationInfo> ComputeStations(Vector<CIntersectionPoint> IPs, double startStation, double spiralInterval, int terrainType)
    {
        Vector<CStationInfo> stations = new Vector<CStationInfo>();
        int iIPCount;               // 交点总个数
        int iIp;                    // 交点计数索引

        iIPCount = IPs.size();
        if (iIPCount < 2)
        {
            return stations;
        }

        // 无效输入
        if (startStation < 0)
        {
            return stations;
        }

        // 计数器
        OutDouble iStationSpiral = new OutDouble(0);
        // The running station starts at startStation, while the carry counter starts at 0.
        OutDouble iStationSpiral1 = new OutDouble(startStation);

        // 设置交点
        CIntersectionPoint ip0 = new CIntersectionPoint();
        CIntersectionPoint ip1 = new CIntersectionPoint();
        CIntersectionPoint ip2 = new CIntersectionPoint();
        // The same object is passed both as the start and as the last argument to GetStationsLine,
        // and it is overwritten field by field rather than reassigned.
        CCoordinate lastInnerCoord = new CCoordinate();  // 所有曲线的起点的坐标, 下一条线的起点由此坐标开始GetStations
        // 特殊处理只有两个交点
        if (iIPCount == 2)
        {
            ip0 = IPs.get(0);
            ip1 = IPs.get(1);

            double dAzimuth = CSybeDor.GetAzimuth(ip0.GetPosition(), ip1.GetPosition());
            // 特殊处理第一个交点的实际里程
            GetStationsLine(stations, ip0.GetPosition(), ip1.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord);
            // The first stake from the line is retyped as Start; if the line produced none, the
            // list has no Start entry.
            if (stations.size() > 0)
            {
                CStationInfo tempCStationInfo0 = stations.get(0);
                tempCStationInfo0.SetStationType(Constants.StationType.Start);
            }

            // 重新设置终点实际里程
            CStationInfo tempCStationInfo = new CStationInfo(ip1.GetPosition(), iStationSpiral1.getDouble(), dAzimuth, Constants.StationType.End);
            stations.add(tempCStationInfo);
            return stations;
        }

        // 主线路
        CCoordinate bcPnt, ecPnt;
        CCoordinate btsPnt, etsPnt, ctPnt;
        int directionType;

        // Each pass handles one interior point with its two neighbours, and the last pass also
        // covers the run to the final point, so each pass must leave the counters at the end of
        // what it added.
        for (iIp = 1; iIp < iIPCount - 1; iIp++)
        {
            ip0 = IPs.get(iIp - 1);
            ip1 = IPs.get(iIp);
            ip2 = IPs.get(iIp + 1);

            // 计算方位角
            double dAzimuth1 = CSybeDor.GetAzimuth(ip0.GetPosition(), ip1.GetPosition());
            double dAzimuth2 = CSybeDor.GetAzimuth(ip1.GetPosition(), ip2.GetPosition());
            double AzimuthIp1ToIp0 = CSybeDor.GetAzimuth(ip1.GetPosition(), ip0.GetPosition()); //交点到上一交点
            double AzimuthIp2ToIp1 = CSybeDor.GetAzimuth(ip2.GetPosition(), ip1.GetPosition()); //下一交点到当前交点
            CSybeDor.GetDistance(ip0.GetPosition(), ip1.GetPosition());

            // Runs only on the first pass: it adds Start at the first point and seeds
            // lastInnerCoord there. Since this always runs, the list is never empty after the
            // loop.
            if (iIp == 1)
            {
                CStationInfo tempCStationInfo = new CStationInfo(ip0.GetPosition(), startStation, dAzimuth1, Constants.StationType.Start);
                stations.add(tempCStationInfo);
                lastInnerCoord.SetE(ip0.GetPosition().GetE());
                lastInnerCoord.SetN(ip0.GetPosition().GetN());
                lastInnerCoord.SetZ(ip0.GetPosition().GetZ());
            }

            // 没有曲率半径
            if (ip1.GetRadius() < 0)
            {
                return stations;
            }

            // 直线连直线
            if (ip1.GetRadius() == 0)
            {
                GetStationsLine(stations, lastInnerCoord, ip1.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord);
                // 特殊处理最后两个交点的连线
                if (iIp + 2 == iIPCount)
                {
                    GetStationsLine(stations, lastInnerCoord, ip2.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord);
                }

                continue;
            }

            double p1 = ip1.GetP1();
            double p2 = ip1.GetP2();
            // 获取转向
            double dIsLeft = CSybeDor.IsLeft(ip0.GetPosition(), ip1.GetPosition(), ip2.GetPosition());
            // A positive IsLeft gives −1 and a negative one +1; when the points are collinear the
            // direction is 0, and every turning and inner-shift term below vanishes.
            if (dIsLeft > 0) //左转
            {
                directionType = -1;
            }
            else if (dIsLeft < 0)
            {
                directionType = 1;
            }
            else
            {
                directionType = 0;
            }

            // 计算偏角
            double delta = Math.abs(dAzimuth2 - dAzimuth1);
            if (delta > Math.PI)
            {
                delta = 2 * Math.PI - delta;
            }

            double Ls, Lh, Rh;
            // Ls is a terrain coefficient times p1²/radius; p1 = 80 and R = 400 under case 0 give
            // 0.0118·16 = 0.1888. Case 1 multiplies by zero, so Ls, the transition length and
            // cubicParabolaLength are all 0, and both transition blocks are skipped.
            switch (terrainType)
            {
                case 0: 	                                                // 平原
                    Ls = 0.011800000000000001 * (p1 * p1 / ip1.GetRadius());
                    break;
                case 1:	                                                // 微丘
                    Ls = 0.0000 * (p1 * p1 / ip1.GetRadius());
                    break;
                case 2:	                                                // 重丘
                    Ls = 0.00887 * (p1 * p1 / ip1.GetRadius());
                    break;
                default:
                    Ls = 0.011800000000000001 * (p1 * p1 / ip1.GetRadius());
            }

            // The transition length ls is Ls scaled by p2; Lh = ls²/(6R) is its lateral offset at
            // its end, so ls = 60 and R = 300 give Lh = 2 and theta0 = atan(0.1) ≈ 0.0997.
            double lengthSpiral = Ls * p2;
            Lh = lengthSpiral * lengthSpiral / ip1.GetRadius() / 6;
            // 计算切缓点的方向角
            double theta0 = Math.atan(lengthSpiral / (2 * ip1.GetRadius()));
            // 计算圆曲线的圆心角
            double beta = delta - 2 * theta0;
            // Rh is Lh minus the arc's rise R(1 − cos θ0). tangentLen is ls − R·sin θ0 plus (R +
            // Rh)·tan(delta/2). beta, and with it curveLen, goes negative when the deflection is
            // smaller than 2·theta0.
            Rh = Lh - (1 - Math.cos(theta0)) * ip1.GetRadius();
            // 计算初切线长
            double tangentLen = lengthSpiral - Math.sin(theta0) * ip1.GetRadius()
                    + Math.tan(delta / 2) * ip1.GetRadius()
                    + Rh * Math.tan(delta / 2);
            // 计算曲线长
            double curveLen = beta * ip1.GetRadius();
            // 计算三次抛物线长度
            double cubicParabolaLength = p2 * Ls * (1 + 0.1 * Math.pow(Math.tan(theta0), 2));

            // 计算实际ZH、HZ点坐标
            btsPnt = CSybeDor.GetCoordinate(ip1.GetPosition(), AzimuthIp1ToIp0, tangentLen);
            // The tangent points lie tangentLen from the vertex, back toward the previous point
            // and forward toward the next. The arc ends are reached by going ls along each tangent
            // and then Lh sideways by ±π/2; with direction 0 the shift is zero and Lh lies along
            // the tangent.
            etsPnt = CSybeDor.GetCoordinate(ip1.GetPosition(), dAzimuth2, tangentLen);
            // 沿切线量取缓和曲线长
            ctPnt = CSybeDor.GetCoordinate(btsPnt, dAzimuth1, lengthSpiral);
            // 垂直于切线的偏移方向
            double dInnerShift = (Math.PI) * directionType / 2;
            // 计算HY点位置
            bcPnt = CSybeDor.GetCoordinate(ctPnt, dAzimuth1 + dInnerShift, Lh);
            // 计算YH点位置
            ecPnt = CSybeDor.GetCoordinate(CSybeDor.GetCoordinate(etsPnt, AzimuthIp2ToIp1, lengthSpiral), dAzimuth2 + dInnerShift, Lh);

            // 两交点间的站名
            // lastCoor 上一段的终点坐标 本段的起点坐标
            GetStationsLine(stations, lastInnerCoord, btsPnt, spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord, Boolean.valueOf(true));

            // 增加前三次缓和曲线段
            if (cubicParabolaLength > 0)
            {
                // cubicParabolaLength is ls·(1 + 0.1·tan²θ0), so ls = 60 and R = 300 give 60.06.
                // The BTC entry takes the station reached by the preceding straight run.
                CStationInfo btcStationInfo = new CStationInfo(btsPnt, iStationSpiral1.getDouble(), dAzimuth1, Constants.StationType.BTC);
                stations.add(btcStationInfo);
                // 增加三次缓和曲线段
                GetStationsCubicalParabola_In(stations, btsPnt, spiralInterval, cubicParabolaLength, ip1.GetRadius(), lengthSpiral, dAzimuth1, directionType, iStationSpiral1, iStationSpiral);
            }

            // The BC direction is the incoming azimuth turned by theta0.
            double dCoorAzimuth = dAzimuth1 + directionType * theta0;

            //增加BC(HY)点
            CStationInfo bcStation = new CStationInfo(bcPnt, iStationSpiral1.getDouble(), dCoorAzimuth, Constants.StationType.BC);
            stations.add(bcStation);
            // 增加圆曲线段
            OutDouble dvcBCAngle = new OutDouble();
            // GetStationsCurve returns the arc's end direction through dvcBCAngle, which the EC
            // entry uses. BC and EC take whatever station the counter holds after the preceding
            // call.
            GetStationsCurve(stations, bcPnt, spiralInterval, ip1.GetRadius(), curveLen, beta, dAzimuth1, theta0, directionType, iStationSpiral1, iStationSpiral, dvcBCAngle);
            // 增加EC(YH)点
            CStationInfo ecStation = new CStationInfo(ecPnt, iStationSpiral1.getDouble(), dvcBCAngle.getDouble(), Constants.StationType.EC);
            stations.add(ecStation);
            // 增加终点缓和曲线后半段
            if (cubicParabolaLength > 0)
            {
                // The exit transition starts from the offset carried out of the arc and is
                // measured back from etsPnt along the reversed outgoing azimuth; ETC is added only
                // when a transition exists.
                GetStationsCubicalParabola_Out(stations, etsPnt, spiralInterval, cubicParabolaLength, ip1.GetRadius(), lengthSpiral, AzimuthIp2ToIp1, directionType, iStationSpiral1, iStationSpiral);

                // 增加YZ(HZ)点
                CStationInfo tempCStationInfo = new CStationInfo(etsPnt, iStationSpiral1.getDouble(), dAzimuth2, Constants.StationType.ETC);
                stations.add(tempCStationInfo);
            }

            // 特殊处理最后两个交点的连线
            if (iIp + 2 == iIPCount)
            {
                // Only the last pass adds the run to the final point, starting at etsPnt.
                GetStationsLine(stations, etsPnt, ip2.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord, Boolean.valueOf(false));
            }

            // This moves the shared start to etsPnt so the next pass's straight run begins after
            // this curve.
            lastInnerCoord.SetE(etsPnt.GetE());
            lastInnerCoord.SetN(etsPnt.GetN());
            lastInnerCoord.SetZ(etsPnt.GetZ());
        }

        // 特殊处理最后一个交点的实际里程
        CStationInfo tempCStationInfo = stations.get(stations.size() - 1);
        // End reuses the direction of the last station added, at the running station.
        double dEndAzimuth = tempCStationInfo.GetAzimuth();
        CStationInfo tempCStationInfo1 = new CStationInfo(ip2.GetPosition(), iStationSpiral1.getDouble(), dEndAzimuth, Constants.StationType.End);
        stations.add(tempCStationInfo1);

        return stations;
    }

    /**
     * Follows the same flow as the overload above, with these differences: in the two-point case
     * Start is added before the line; terrain case 1 uses 0.0118; Ls is rounded to thousandths and
     * capped at 0.16 when codeType is 1, otherwise at 0.18; and the BC direction adds an angle for
     * the carried offset.
     */
    public Vector<CStationInfo> ComputeStations(Vector<CIntersectionPoint> IPs, double startStation, double spiralInterval, int terrainType, int codeType)
    {
        Vector<CStationInfo> stations = new Vector<CStationInfo>();
        int iIPCount;               // 交点总个数
        int iIp;                    // 交点计数索引

        iIPCount = IPs.size();
        if (iIPCount < 2)
        {
            return stations;
        }

        // 无效输入
        if (startStation < 0)
        {
            return stations;
        }

        // 计数器
        OutDouble iStationSpiral = new OutDouble(0);
        OutDouble iStationSpiral1 = new OutDouble(startStation);

        // 设置交点
        CIntersectionPoint ip0 = new CIntersectionPoint();
        CIntersectionPoint ip1 = new CIntersectionPoint();
        CIntersectionPoint ip2 = new CIntersectionPoint();

        // 特殊处理只有两个交点
        if (iIPCount == 2)
        {
            ip0 = IPs.get(0);
            ip1 = IPs.get(1);

            double dAzimuth = CSybeDor.GetAzimuth(ip0.GetPosition(), ip1.GetPosition());
            // Because Start is added before the line, the list holds Start even if the line adds
            // nothing.
            CStationInfo tempCStationInfo = new CStationInfo(ip0.GetPosition(), startStation, dAzimuth, Constants.StationType.Start);
            stations.add(tempCStationInfo);
            // 特殊处理第一个交点的实际里程
            CCoordinate lastInnerCoord = new CCoordinate();
            GetStationsLine(stations, ip0.GetPosition(), ip1.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord);
            // 重新设置终点实际里程
            CStationInfo tempCStationInfo1 = new CStationInfo(ip1.GetPosition(), iStationSpiral1.getDouble(), dAzimuth, Constants.StationType.End);
            stations.add(tempCStationInfo1);

            return stations;
        }

        // 主线路
        CCoordinate bcPnt, ecPnt;
        CCoordinate btsPnt, etsPnt, ctPnt;
        // This is the start of the next straight run: the first point on the first pass, then
        // etsPnt after each curve.
        CCoordinate lastInnerCoord = new CCoordinate(); // 用于记录两点之间连线的起点
        int directionType;

        for (iIp = 1; iIp < iIPCount - 1; iIp++)
        {
            ip0 = IPs.get(iIp - 1);
            ip1 = IPs.get(iIp);
            ip2 = IPs.get(iIp + 1);

            // 计算方位角
            double dAzimuth1 = CSybeDor.GetAzimuth(ip0.GetPosition(), ip1.GetPosition());
            double dAzimuth2 = CSybeDor.GetAzimuth(ip1.GetPosition(), ip2.GetPosition());
            double AzimuthIp1ToIp0 = CSybeDor.GetAzimuth(ip1.GetPosition(), ip0.GetPosition());
            double AzimuthIp2ToIp1 = CSybeDor.GetAzimuth(ip2.GetPosition(), ip1.GetPosition());
            CSybeDor.GetDistance(ip0.GetPosition(), ip1.GetPosition());

            if (iIp == 1)
            {
                CStationInfo tempCStationInfo = new CStationInfo(ip0.GetPosition(),startStation, dAzimuth1,  Constants.StationType.Start);
                stations .add(tempCStationInfo);
                lastInnerCoord.SetE(ip0.GetPosition().GetE());
                lastInnerCoord.SetN(ip0.GetPosition().GetN());
                lastInnerCoord.SetZ(ip0.GetPosition().GetZ());
            }

            //没有曲率半径
            if (ip1.GetRadius() < 0)
            {
                // As in the other overload, this returns the partial list without an End entry.
                return stations;
            }

            // 直线连直线
            if (ip1.GetRadius() == 0)
            {
                GetStationsLine(stations, lastInnerCoord, ip1.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord);
                // 特殊处理最后两个交点的连线
                if (iIp + 2 == iIPCount)
                {
                    GetStationsLine(stations, lastInnerCoord, ip2.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord);
                }

                continue;
            }

            double p1 = ip1.GetP1();
            double p2 = ip1.GetP2();
            // 获取转向
            double dIsLeft = CSybeDor.IsLeft(ip0.GetPosition(), ip1.GetPosition(), ip2.GetPosition());
            if (dIsLeft > 0) //左转
            {
                directionType = -1;
            }
            else if (dIsLeft < 0)
            {
                directionType = 1;
            }
            else
            {
                directionType = 0;
            }

            // 计算偏角
            double delta = Math.abs(dAzimuth2 - dAzimuth1);
            if (delta > Math.PI)
            {
                delta = 2 * Math.PI - delta;
            }

            double Ls, Lh, Rh;
            switch (terrainType)
            {
                case 0: 	                                                // 平原
                    Ls = 0.0118 * (p1 * p1 / ip1.GetRadius());
                    break;
                case 1:	                                                // 微丘
                    Ls = 0.0118 * (p1 * p1 / ip1.GetRadius());
                    break;
                case 2:	                                                // 重丘
                    Ls = 0.00887 * (p1 * p1 / ip1.GetRadius());
                    break;
                default:
                    Ls = 0.0118 * (p1 * p1 / ip1.GetRadius());
            }

            double roud;
            if (codeType == 1) //公路
            {
                roud = 0.16;
            }
            else				//城市道路
            {
                roud = 0.18;
            }

            // 四舍五入到千分位
            int si4 = (int)(Ls*10000);
            double si3 = Ls*1000;
            if (si4 - (int)(Math.floor(si3) * 10) >= 5)
                Ls = (Math.floor(si3) + 1)/1000;
            else
                Ls = Math.floor(si3)/1000;

            // With codeType 1, a rounded 0.189 is capped to 0.16.
            if (Ls > roud)
            {
                Ls = roud;
            }

            double lengthSpiral = Ls * p2;
            Lh = lengthSpiral * lengthSpiral / ip1.GetRadius() / 6;
            // 计算切缓点的方向角
            double theta0 = Math.atan(lengthSpiral / (2 * ip1.GetRadius()));
            // 计算圆曲线的圆心角
            double beta = delta - 2 * theta0;
            Rh = Lh - (1 - Math.cos(theta0)) * ip1.GetRadius();
            // 计算初切线长
            double tangentLen = lengthSpiral - Math.sin(theta0) * ip1.GetRadius() + Math.tan(delta / 2) * ip1.GetRadius() + Rh * Math.tan(delta / 2);
            // 计算曲线长
            double curveLen = beta * ip1.GetRadius();
            // 计算三次抛物线长度
            double cubicParabolaLength = p2 * Ls * (1 + 0.1 * Math.pow(Math.tan(theta0), 2));

            // 计算实际ZH、HZ点坐标
            btsPnt = CSybeDor.GetCoordinate(ip1.GetPosition(), AzimuthIp1ToIp0, tangentLen);
            etsPnt = CSybeDor.GetCoordinate(ip1.GetPosition(), dAzimuth2, tangentLen);
            // 沿切线量取缓和曲线长
            ctPnt = CSybeDor.GetCoordinate(btsPnt, dAzimuth1, lengthSpiral);
            // 垂直于切线的偏移方向
            double dInnerShift = (Math.PI) * directionType / 2;
            // 计算HY点位置
            bcPnt = CSybeDor.GetCoordinate(ctPnt, dAzimuth1 + dInnerShift, Lh);
            // 计算YH点位置
            ecPnt = CSybeDor.GetCoordinate(CSybeDor.GetCoordinate(etsPnt, AzimuthIp2ToIp1, lengthSpiral), dAzimuth2 + dInnerShift, Lh);

            GetStationsLine(stations, lastInnerCoord, btsPnt, spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord, Boolean.valueOf(true));
            // 增加前三次缓和曲线段
            if (cubicParabolaLength > 0)
            {
                CStationInfo btcStationInfo = new CStationInfo(btsPnt, iStationSpiral1.getDouble(), dAzimuth1, Constants.StationType.BTC);
                stations.add(btcStationInfo);
                GetStationsCubicalParabola_In(stations, btsPnt, spiralInterval, cubicParabolaLength, ip1.GetRadius(), lengthSpiral, dAzimuth1, directionType, iStationSpiral1, iStationSpiral);
            }

            // Adds the carry left by the entry transition as an angle carry/(2R); carry 10 and R =
            // 400 add 0.0125 rad on top of theta0.
            double dCoorAzimuth = dAzimuth1 + directionType * (theta0 + iStationSpiral.getDouble() / (ip1.GetRadius()) / 2);
            // 增加BC(HY)点
            CStationInfo bcStation = new CStationInfo(bcPnt, iStationSpiral1.getDouble(), dCoorAzimuth, Constants.StationType.BC);
            stations.add(bcStation);
            // 增加圆曲线段
            OutDouble dvcBCAngle = new OutDouble();
            GetStationsCurve(stations, bcPnt, spiralInterval, ip1.GetRadius(), curveLen, beta, dAzimuth1, theta0, directionType, iStationSpiral1, iStationSpiral, dvcBCAngle);

            // 增加EC(YH)点
            CStationInfo ecStation = new CStationInfo(ecPnt, iStationSpiral1.getDouble(), dvcBCAngle.getDouble(), Constants.StationType.EC);
            stations.add(ecStation);

            // 增加终点缓和曲线后半段
            if (cubicParabolaLength > 0)
            {
                GetStationsCubicalParabola_Out(stations, etsPnt, spiralInterval, cubicParabolaLength, ip1.GetRadius(), lengthSpiral, AzimuthIp2ToIp1, directionType, iStationSpiral1, iStationSpiral);

                // 增加YZ(HZ)点
                CStationInfo tempCStationInfo = new CStationInfo(etsPnt, iStationSpiral1.getDouble(), dAzimuth2, Constants.StationType.ETC);
                stations.add(tempCStationInfo);
            }

            // 特殊处理最后两个交点的连线
            if (iIp + 2 == iIPCount)
            {
                // The run to the final point starts at etsPnt, only on the last pass.
                GetStationsLine(stations, etsPnt, ip2.GetPosition(), spiralInterval, iStationSpiral1, iStationSpiral, lastInnerCoord, Boolean.valueOf(false));
            }

            lastInnerCoord.SetE(etsPnt.GetE());
            lastInnerCoord.SetN(etsPnt.GetN());
            lastInnerCoord.SetZ(etsPnt.GetZ());
        }

        // 特殊处理最后一个交点的实际里程
        CStationInfo tempCStationInfo = stations.get(stations.size() - 1);
        double dEndAzimuth = tempCStationInfo.GetAzimuth();
        // End takes the last station's direction and the final running station.
        CStationInfo tempCStationInfo1 = new CStationInfo(ip2.GetPosition(), iStationSpiral1.getDouble(), dEndAzimuth, Constants.StationType.End);
        stations.add(tempCStationInfo1);

        return stations;
    }
}
