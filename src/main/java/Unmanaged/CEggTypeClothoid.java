/*
 * Generates stake-out stations (position, station value, azimuth and point type) along a
 * horizontal alignment made of straights, circular arcs, clothoid spirals and egg-shaped spirals
 * that join two radii. One ComputeStations builds the geometry from a polyline of intersection
 * points with per-vertex radii, spiral lengths and parameters; the other walks a list of
 * ready-made road elements. Both pass two OutDouble values through every sampling call: the
 * station at the start of the current element, and the offset inside it where the next sample
 * falls. The samplers here advance both by the element's length and the leftover past its end. A
 * CCoordinate passed as the end-point argument is overwritten with the element's end, so the next
 * element starts there.
 */
package Unmanaged;

import UserObject.Constants;
import UserObject.OutDouble;

import java.util.Vector;

/**
 * Straights and arcs are sampled by the inherited GetStationsLine and GetStationsCurve; this class
 * adds the spiral and egg cases and the two alignment walkers that combine them.
 */
public class CEggTypeClothoid extends CHorizontalAlignmentService
{
    /**
     * Evaluates the truncated series for the end of a clothoid of length l that reaches radius r:
     * x = l(1 - l²/40r² + l⁴/3456r⁴ - l⁶/599040r⁶) along the start tangent, and y = l²/6r·(1 -
     * l²/56r² + ...) across it. Callers sampling a clothoid of parameter p pass l = s/p and r =
     * p/s and scale both results by p, which gives the point at arc length s. At s = 0 they pass l
     * = 0 and r = infinity, and both results are 0. Example: l = 40, r = 100 gives x ≈ 39.840, y ≈
     * 2.659.
     */
    private void ComputeDisplacement(double l, double r, OutDouble x, OutDouble y)
    {
        // 缓和曲线终点的x轴坐标
        //
        x.setDouble(l * (1 - l * l / (40 * r * r) + Math.pow(l, 4) / (3456 * Math.pow(r, 4)) - Math.pow(l, 6) / (599040 * Math.pow(r, 6))));

        // 缓和曲线终点的y轴坐标
        //
        y.setDouble(Math.pow(l, 2) / (6 * r) * (1 - Math.pow(l, 2) / (56 * Math.pow(r, 2)) + Math.pow(l, 4) / (7040 * Math.pow(r, 4)) - Math.pow(l, 6) / (1612800 * Math.pow(r, 6))));
    }

    /**
     * Walks the interior vertices in order, each together with its two neighbours. A vertex with
     * nonzero P1 and zero P2 becomes an egg spiral between radius and radius2. Any other vertex
     * becomes either a plain corner (radius 0) or an entry spiral, arc and exit spiral of radius
     * R. Straights between curves start from firstPoint. A negative radius, or an egg with equal
     * radii, returns the stations gathered so far.
     */
    public Vector<CStationInfo> ComputeStations(Vector<CIntersectionPoint> intersections, double startStation, double stepDistance)
    {
        Vector<CStationInfo> stationsList = new Vector<CStationInfo>();

        CCoordinate firstPoint = new CCoordinate();

        int intersectionCount = intersections.size();
        // Fewer than two points cannot form a segment, so the empty list is returned.
        if (intersectionCount < 2)
        {
            return stationsList;
        }

        // 起点里程为传入的开始里程
        //
        OutDouble startStationIndex = new OutDouble(0);
        // nextStation carries the station at the start of the current element, and
        // startStationIndex the offset within it of the next sample. Several callees receive
        // nextStation in a parameter they name startStationIndex.
        OutDouble nextStation = new OutDouble(startStation);

        CIntersectionPoint point0 = new CIntersectionPoint();
        CIntersectionPoint point2 = new CIntersectionPoint();
        // After the loop, point3 still holds the last vertex and places the End station.
        CIntersectionPoint point3 = new CIntersectionPoint();


        // 只有起点与终点的特殊情况
        //
        if (intersectionCount == 2)
        {
            int pointIndex = 0;
            point0 = intersections.get(pointIndex);
            point3 = intersections.get(pointIndex + 1);
            double startAzimuthRad = CSybeDor.GetAzimuth(point0.GetPosition(), point3.GetPosition());
            // A single straight from the first to the last point: its first sample becomes Start,
            // and an End station with the straight's azimuth closes the list at the accumulated
            // station.
            GetStationsLine(stationsList, point0.GetPosition(), point3.GetPosition(), stepDistance, nextStation, startStationIndex, firstPoint);
            if (stationsList.size() > 0)
            {
                stationsList.get(0).SetStationType(Constants.StationType.Start);
            }
            stationsList.add(new CStationInfo(point3.GetPosition(), nextStation.getDouble(), startAzimuthRad, Constants.StationType.End));
            return stationsList;
        }

        // 每3个点配一个弧线
        //
        for (int i = 1; i < intersectionCount - 1; i++)
        {
            point0 = intersections.get(i - 1);
            point2 = intersections.get(i);
            point3 = intersections.get(i + 1);

            // Azimuths of the incoming and outgoing tangents in travel direction, plus two
            // reversed ones: tangentAzimuthRad0 runs from the vertex back to point0, and
            // tangentAzimuthRad1 from point3 toward the vertex.
            double startAzimuthRad2 = CSybeDor.GetAzimuth(point0.GetPosition(), point2.GetPosition());
            double endAzimuthRad2 = CSybeDor.GetAzimuth(point2.GetPosition(), point3.GetPosition());
            double tangentAzimuthRad0 = CSybeDor.GetAzimuth(point2.GetPosition(), point0.GetPosition());
            double tangentAzimuthRad1 = CSybeDor.GetAzimuth(point3.GetPosition(), point2.GetPosition());
            //起始条件 第一段曲线前有直线
            //
            if (i == 1)
            {
                // Only the first curve needs this seed; later vertices start from firstPoint as
                // earlier vertices left it.
                firstPoint = point0.GetPosition();
            }

            //计算第一段曲线
            //
            double tmpR1 = point2.GetRadius2();
            // In the egg branch, radius is R0 at the entry side and radius2 is R1 at the exit
            // side, while l1 and l2 are the clothoid arc lengths from its origin to the points of
            // those radii.
            double tmpR0 = point2.GetRadius();
            double p1 = point2.GetP1();
            // The egg branch runs only when P1 is nonzero and P2 is zero.
            if (point2.GetP1() != 0
                    && point2.GetP2() == 0
                    && !(point2.GetP1() != 0 && point2.GetP2() != 0 && point2.GetRadius2() == 0 && point2.GetRadius() != point0.GetRadius() && point2.GetRadius() != point0.GetRadius2())
                    )
            {
                // A negative radius ends the computation and returns what has been gathered.
                if (tmpR0 < 0 || tmpR1 < 0)
                {
                    return stationsList;
                }

                if (point2.GetP2() != 0)
                {
                    return stationsList;
                }

                //根据前三点确定摆放方位
                double tmpIsleft = CSybeDor.IsLeft(point0.GetPosition(), point2.GetPosition(), point3.GetPosition());
                // bracketFlag is -1 or 1 by turn direction (0 for collinear points). It picks the
                // side on which the egg is laid out and is passed on as flag.
                int bracketFlag = 0;
                if (tmpIsleft > 0)
                {
                    bracketFlag = -1;
                }
                else if (tmpIsleft < 0)
                {
                    bracketFlag = 1;
                }

                //根据R1与R2关系确定递增还递减
                //
                //1:增大 0:不变 -1:减小
                double deltaR = Math.signum(tmpR1 - tmpR0);
                // deltaR is +1 when the radius grows toward the exit and -1 when it shrinks; equal
                // radii give no egg, so the list is returned as it stands.
                if (deltaR == 0)
                {
                    //前后半径未变
                    return stationsList;
                }

                //基准点Position2的坐标为(0,0)进行正负处理
                //
                double angle02SubAzimuth = Math.abs(endAzimuthRad2 - startAzimuthRad2);
                // Reduces the azimuth difference to the deflection angle in [0, π]; e.g. 0.3 and
                // 6.1 rad differ by 5.8, which becomes 2π - 5.8 ≈ 0.483.
                if (angle02SubAzimuth > Math.PI)
                {
                    angle02SubAzimuth = Math.PI * 2 - angle02SubAzimuth;
                }


                double l1 = point2.GetL1();

                //计算第一缓和曲线终点在半径为R0圆弧上的偏移
                //
                OutDouble EndPX1 = new OutDouble();
                OutDouble EndPY1 = new OutDouble();
                ComputeDisplacement(l1, tmpR0, EndPX1, EndPY1);

                //计算第二缓和曲线终点在半径为R1圆弧上的偏移
                //
                OutDouble EndPX2 = new OutDouble();
                OutDouble EndPY2 = new OutDouble();
                double l2 = point2.GetL2();
                ComputeDisplacement(l2, tmpR1, EndPX2, EndPY2);
                // Clothoid tangent angle l/(2R) at each radius point; e.g. l = 40, R = 100 gives
                // 0.2 rad.
                double centerAngle1 = l1 / (2 * tmpR0);
                double centerAngle2 = l2 / (2 * tmpR1);

                //计算切线长度
                //
                double centerAngle12 = Math.min(centerAngle1, centerAngle2);
                double centerAngle22 = Math.max(centerAngle1, centerAngle2);
                // Long tangent x - y/tan(τ): the distance from the clothoid origin along its start
                // tangent to where the tangent at the radius point meets it.
                double tangent1 = EndPX1.getDouble() - EndPY1.getDouble() / Math.tan(centerAngle1);
                double tangent2 = EndPX2.getDouble() - EndPY2.getDouble() / Math.tan(centerAngle2);


                //处理半径为0的情况
                //
                double secondTangent = 0;
                // A zero radius makes the values above non-finite (division by zero), so that side
                // collapses to the clothoid origin: its offsets, length, angle and long tangent
                // are zeroed and deltaR is forced to -1.
                if (tmpR0 == 0)
                {
                    EndPX1.setDouble(0);
                    EndPY1.setDouble(0);
                    l1 = 0;
                    centerAngle1 = 0;
                    centerAngle22 = centerAngle2;
                    deltaR = -1;
                    tangent1 = 0;
                    centerAngle12 = 0;
                }
                // A zero exit radius likewise puts the exit at the origin with deltaR = 1;
                // secondTangent stays 0 and centerAngle12 = 0 zeroes tangent0. Otherwise the
                // larger tangent angle and the exit long tangent are used.
                if (tmpR1 == 0)
                {
                    EndPX2.setDouble(0);
                    EndPY2.setDouble(0);
                    centerAngle12 = 0;
                    l2 = 0;
                    deltaR = 1;
                }
                else
                {
                    centerAngle1 = centerAngle22;
                    secondTangent = tangent2;
                }

                // Law-of-sines length from the vertex to EndPoint, from the difference of the two
                // long tangents, the smaller tangent angle and the deflection angle.
                double tangent0 = (Math.abs(secondTangent - tangent1) * Math.sin(centerAngle12)) / Math.sin(angle02SubAzimuth);

                //计算左右点
                //
                double paramAngle = deltaR > 0 ? startAzimuthRad2 : tangentAzimuthRad1;
                // With a growing radius, EndPoint lies on the incoming tangent extended past the
                // vertex; otherwise it lies on the line from point3 through the vertex, extended
                // past it.
                CCoordinate EndPoint = CSybeDor.GetCoordinate(point2.GetPosition(), paramAngle, tangent0);
                double flag = bracketFlag;
                // centerPoint is reached by turning off that line by the tangent angle and going
                // the longer long tangent. It is the clothoid origin that GetStationsEgg samples
                // from, and backAzimuth is its start tangent.
                double centerAzimuth = paramAngle + deltaR * flag * centerAngle1;
                CCoordinate centerPoint = CSybeDor.GetCoordinate(EndPoint, centerAzimuth, Math.max(tangent1, secondTangent));
                double backAzimuth = centerAzimuth + Math.PI;
                // LeftPoint2 and RightPoint2 are the clothoid points at the shorter and longer arc
                // length. Each is placed by its x along backAzimuth and its y toward
                // offsetAzimuth, the same side GetStationsEgg uses for its samples.
                CCoordinate LeftPoint = CSybeDor.GetCoordinate(centerPoint, backAzimuth, Math.min(EndPX1.getDouble(), EndPX2.getDouble()));
                double offsetAzimuth = backAzimuth - 1 * deltaR * flag * Math.PI / 2;
                CCoordinate LeftPoint2 = CSybeDor.GetCoordinate(LeftPoint, offsetAzimuth, Math.min(EndPY1.getDouble(), EndPY2.getDouble()));
                CCoordinate RightPoint = CSybeDor.GetCoordinate(centerPoint, backAzimuth, Math.max(EndPX1.getDouble(), EndPX2.getDouble()));
                CCoordinate RightPoint2 = CSybeDor.GetCoordinate(RightPoint, offsetAzimuth, Math.max(EndPY1.getDouble(), EndPY2.getDouble()));
                // On a clothoid, radius times arc length is constant, so the larger radius sits at
                // the shorter arc. A shrinking radius therefore enters at LeftPoint2 (KA) and
                // leaves at RightPoint2 (KE); a growing radius swaps the two.
                if (deltaR < 0)
                {
                    if (!(CSybeDor.GetDistance(firstPoint, LeftPoint2) < 0.001))
                    {
                        GetStationsLine(stationsList, firstPoint, LeftPoint2, stepDistance, nextStation, startStationIndex, new CCoordinate(), true);
                    }
                    // The entry station carries the incoming azimuth and the station reached after
                    // the straight.
                    CStationInfo KAStationInfo = new CStationInfo(LeftPoint2, nextStation.getDouble(), startAzimuthRad2, Constants.StationType.KA);
                    stationsList.add(KAStationInfo);
                }
                else
                {
                    // The straight from the previous curve end is emitted before the curve, and
                    // skipped when its length is under 1 mm.
                    if (!(CSybeDor.GetDistance(firstPoint, RightPoint2) < 0.001))
                    {
                        GetStationsLine(stationsList, firstPoint, RightPoint2, stepDistance, nextStation, startStationIndex, new CCoordinate(), true);
                    }
                    CStationInfo KEStationInfo = new CStationInfo(RightPoint2, nextStation.getDouble(), startAzimuthRad2, Constants.StationType.KE);
                    stationsList.add(KEStationInfo);
                }

                //在顶点上分配缓和曲线
                GetStationsEgg(stationsList, centerPoint, backAzimuth, point2.GetPosition(), p1, l1, l2, deltaR, flag, nextStation, startStationIndex, stepDistance);
                // GetStationsEgg advanced nextStation by |l2 - l1|, so the exit station lands at
                // the entry station plus the egg length, on the outgoing azimuth.
                if (deltaR < 0)
                {
                    CStationInfo NextLineInfo = new CStationInfo(RightPoint2, nextStation.getDouble(), endAzimuthRad2, Constants.StationType.KE);
                    stationsList.add(NextLineInfo);
                    // The exit point's components are copied into firstPoint so the next straight
                    // begins there.
                    firstPoint.SetE(NextLineInfo.GetPosition().GetE());
                    firstPoint.SetN(NextLineInfo.GetPosition().GetN());
                    firstPoint.SetZ(NextLineInfo.GetPosition().GetZ());
                }
                else
                {
                    CStationInfo NextLineInfo = new CStationInfo(LeftPoint2, nextStation.getDouble(), endAzimuthRad2, Constants.StationType.KA);
                    stationsList.add(NextLineInfo);
                    firstPoint.SetE(NextLineInfo.GetPosition().GetE());
                    firstPoint.SetN(NextLineInfo.GetPosition().GetN());
                    firstPoint.SetZ(NextLineInfo.GetPosition().GetZ());
                }
                // For the first curve, the second entry takes the first entry's type; the entry
                // and exit stations guarantee at least two entries. The first entry is later
                // overwritten with Start.
                if (i == 1)
                {
                    CStationInfo firstLineInfo = stationsList.get(0);
                    CStationInfo secondLineInfo = stationsList.get(1);
                    secondLineInfo.SetStationType(firstLineInfo.GetStationType());
                }

                // After the last interior vertex, the closing straight runs from the egg's exit to
                // point3.
                if (i + 2 == intersectionCount)
                {
                    GetStationsLine(stationsList, firstPoint, point3.GetPosition(), stepDistance, nextStation, startStationIndex, firstPoint, false);
                }
            }
            else
            {
                // 直线
                //
                if (tmpR0 < 0)
                {
                    return stationsList;
                }

                // Radius 0 is a plain corner: straights go to the vertex and, at the last vertex,
                // on to point3.
                if (tmpR0 == 0)
                {
                    GetStationsLine(stationsList, firstPoint, point2.GetPosition(), stepDistance, nextStation, startStationIndex, firstPoint);
                    if (i + 2 == intersectionCount)
                    {
                        GetStationsLine(stationsList, firstPoint, point3.GetPosition(), stepDistance, nextStation, startStationIndex, firstPoint);
                    }
                    continue;
                }

                //根据前三点确定摆放方位
                //
                double tmpIsleft = CSybeDor.IsLeft(point0.GetPosition(), point2.GetPosition(), point3.GetPosition());
                //1 or -1
                //
                int IsLeft = 0;
                // IsLeft stays 0 for collinear points; it signs every perpendicular offset below.
                if (tmpIsleft > 0)
                {
                    IsLeft = -1;
                }
                else if (tmpIsleft < 0)
                {
                    IsLeft = 1;
                }

                //基准点Position2的坐标为(0,0)进行正负处理
                double angle02SubAzimuth = Math.abs(endAzimuthRad2 - startAzimuthRad2);
                if (angle02SubAzimuth > Math.PI)
                {
                    angle02SubAzimuth = Math.PI * 2 - angle02SubAzimuth;
                }
                double l1 = point2.GetL1();

                //计算前缓和曲线终点在半径为R圆弧上的偏移
                //
                OutDouble EndPX0 = new OutDouble();
                OutDouble EndPY0 = new OutDouble();
                ComputeDisplacement(l1, tmpR0, EndPX0, EndPY0);
                // Spiral tangent angle τ = l1/(2R). From it follow the shift p = y - R(1 - cos τ)
                // and the offset q = x - R·sin τ. Example: R = 100, l1 = 40 gives τ = 0.2, x ≈
                // 39.840, y ≈ 2.659, p ≈ 0.666, q ≈ 19.973.
                double halfAngle1 = (l1 / (2 * tmpR0));

                // 缓和曲线起点y值
                //
                double shiftY1 = EndPY0.getDouble() + Math.cos(halfAngle1) * tmpR0 - tmpR0;

                // 缓和曲线起点x值
                //
                double shiftX1 = EndPX0.getDouble() - (Math.sin(halfAngle1) * tmpR0);
                // P2 is the clothoid parameter handed to the exit spiral sampler.
                double p2 = point2.GetP2();

                // 后缓和曲线
                //
                double l2 = point2.GetL2();

                OutDouble EndPX2 = new OutDouble();
                OutDouble EndPY2 = new OutDouble();
                // 计算后缓和曲线终点在半径为R圆弧上的偏移
                ComputeDisplacement(l2, tmpR0, EndPX2, EndPY2);

                // 缓和曲线的角度的一半
                //
                double halfAngle2 = (l2 / (2 * tmpR0));
                // 第二个缓和曲线起点y值
                //
                double shiftY2 = EndPY2.getDouble() + Math.cos(halfAngle2) * tmpR0 - tmpR0;
                // 第二个缓和曲线起点x值
                //
                double shiftX2 = EndPX2.getDouble() - (Math.sin(halfAngle2) * tmpR0);

                //计算切线长度
                //
                double angle01AddHalfAngle12 = shiftY1 + tmpR0;
                //转角的一半
                double Angle0Maxsub = angle02SubAzimuth / 2;
                // 延长后的切线长度
                //
                double extendTangentLength = angle01AddHalfAngle12 * Math.tan(Angle0Maxsub);
                // oddSide is the exit shift minus the entry shift; it is zero for equal spirals,
                // so both corrections below vanish.
                double oddSide = shiftY2 - shiftY1;
                //前后内移值之差引起的切线长修正
                double oppositeSide = oddSide / Math.sin(angle02SubAzimuth);
                double y0y2 = oddSide / Math.tan(angle02SubAzimuth);

                //计算BTC点与ETC点
                //
                CCoordinate BTC_Position = CSybeDor.GetCoordinate(point2.GetPosition(), tangentAzimuthRad0, extendTangentLength + shiftX1 + oppositeSide);
                // BTC lies back along the incoming tangent at (R + p1)·tan(Δ/2) + q1 + (p2 -
                // p1)/sin Δ from the vertex. ETC lies ahead along the outgoing tangent at (R +
                // p1)·tan(Δ/2) + q2 - (p2 - p1)/tan Δ. Example: R = 100, both spirals 40, Δ = π/2
                // gives 100.666 + 19.973 ≈ 120.64 for both.
                CCoordinate ETC_Position = CSybeDor.GetCoordinate(point2.GetPosition(), endAzimuthRad2, extendTangentLength + shiftX2 - y0y2);

                //前缓和曲线终点(圆弧起点)
                //
                CCoordinate BTC_BaseCenterPosition = CSybeDor.GetCoordinate(BTC_Position, startAzimuthRad2, EndPX0.getDouble());
                // Arc start: offset by EndPY0 toward the curve side chosen by IsLeft; the circle
                // centre below uses q along the tangent and R + p across it.
                CCoordinate BTC_OffsetCenterPosition = CSybeDor.GetCoordinate(BTC_BaseCenterPosition, startAzimuthRad2 + IsLeft * Math.PI / 2, EndPY0.getDouble());

                //计算出圆心位置
                CCoordinate BTC_CircleCenterPosition = CSybeDor.GetCoordinate(CSybeDor.GetCoordinate(BTC_Position, startAzimuthRad2, shiftX1), startAzimuthRad2 + IsLeft * Math.PI / 2, angle01AddHalfAngle12);

                //生成到BTC点的直线
                //
                GetStationsLine(stationsList, firstPoint, BTC_Position, stepDistance, nextStation, startStationIndex, new CCoordinate(), true);

                // A BTC station and entry spiral are emitted when l1 is positive, or when l1 is
                // zero but l2 is not; with both zero, neither appears. firstPoint is the end-point
                // argument, so it receives the spiral's end.
                if (l1 > 0)
                {
                    CStationInfo starketionInfo = new CStationInfo(BTC_Position, nextStation.getDouble(), startAzimuthRad2, Constants.StationType.BTC);
                    stationsList.add(starketionInfo);
                    GetStationsClothoid_In(stationsList, BTC_Position, point2.GetPosition(), stepDistance, l1, p1, IsLeft, nextStation, startStationIndex, firstPoint);
                }
                else if (l1 == 0 && l2 != 0)
                {
                    CStationInfo starketionInfo = new CStationInfo(BTC_Position, nextStation.getDouble(), startAzimuthRad2, Constants.StationType.BTC);
                    stationsList.add(starketionInfo);
                    GetStationsClothoid_In(stationsList, BTC_Position, point2.GetPosition(), stepDistance, l1, p1, IsLeft, nextStation, startStationIndex, firstPoint);
                }

                //圆弧起点到圆弧终点
                GetStationsCurve(stationsList, BTC_OffsetCenterPosition, BTC_CircleCenterPosition, stepDistance, tmpR0, tmpR0 * (angle02SubAzimuth - halfAngle1 - halfAngle2), IsLeft, nextStation, startStationIndex, firstPoint);

                // The arc above runs R·(Δ - τ1 - τ2) from the arc start; e.g. 100·(π/2 - 0.4) ≈
                // 117.08. The exit spiral is then sampled from ETC's side and closed with an ETC
                // station on the outgoing azimuth.
                if (l2 > 0)
                {
                    GetStationsClothoid_Out(stationsList, ETC_Position, point2.GetPosition(), stepDistance, l2, p2, IsLeft, nextStation, startStationIndex, firstPoint);
                    CStationInfo EndketionInfo = new CStationInfo(ETC_Position, nextStation.getDouble(), endAzimuthRad2, Constants.StationType.ETC);
                    stationsList.add(EndketionInfo);
                }
                else if (l1 != 0 && l2 == 0)
                {
                    GetStationsClothoid_Out(stationsList, ETC_Position, point2.GetPosition(), stepDistance, l2, p2, IsLeft, nextStation, startStationIndex, firstPoint);
                    CStationInfo EndketionInfo = new CStationInfo(ETC_Position, nextStation.getDouble(), endAzimuthRad2, Constants.StationType.ETC);
                    stationsList.add(EndketionInfo);
                }

                // Last vertex: the closing straight runs from ETC to point3.
                if (i + 2 == intersectionCount)
                {
                    GetStationsLine(stationsList, ETC_Position, point3.GetPosition(), stepDistance, nextStation, startStationIndex, firstPoint, false);
                }

            }
        }

        // Marks the first station Start and appends End at the last vertex with the last station's
        // azimuth; an empty list stays empty.
        int count = stationsList.size();
        if (count > 0)
        {
            stationsList.get(0).SetStationType(Constants.StationType.Start);
            double lastStartAzimuthRad = stationsList.get(count - 1).GetAzimuth();
            stationsList.add(new CStationInfo(point3.GetPosition(), nextStation.getDouble(), lastStartAzimuthRad, Constants.StationType.End));
        }
        return stationsList;
    }


    /**
     * Samples a list of ready-made elements in order, passing station and position through them;
     * elements of any other kind are skipped. Unlike the intersection version, it adds no Start or
     * End station.
     */
    public Vector<CStationInfo> ComputeStations(CHorizontalAlignment horizontalAlignment, double startStation, double stepDistance)
    {

        Vector<CStationInfo> stationsList = new Vector<CStationInfo>();
        // 起点里程为传入的开始里程
        //
        OutDouble startStationIndex = new OutDouble(0);
        OutDouble nextStation = new OutDouble(startStation);

        // 各线元的起点坐标由下列方法就地更新
        //
        CCoordinate lastCoordinate = horizontalAlignment.GetStartPoint().GetStartCoordinate();
        for (int i = 0; i < horizontalAlignment.GetElements().size(); i++)
        {
            // Every element must be a CRoadEntity, or the cast throws ClassCastException.
            CRoadEntity entity = (CRoadEntity) horizontalAlignment.GetElements().get(i);

            double len = (double) (entity.GetLength());
            double azimuthRad = entity.GetStartAzimuthRad();

            //直线
            if (entity instanceof CStraight)
            {

                CStraight line = (CStraight) entity;
                // The end point is the start moved the element length along its start azimuth.
                CCoordinate endCoordinate = CSybeDor.GetCoordinate(lastCoordinate, azimuthRad, (double) (entity.GetLength()));

                //起点里程
                line.SetStartStation(nextStation.getDouble());

                GetStationsLine(stationsList, lastCoordinate, endCoordinate, stepDistance, nextStation, startStationIndex, lastCoordinate, line);
            }
            else if (entity instanceof CRoadArc)
            {

                CRoadArc arc = (CRoadArc) entity;
                int cur = arc.GetDirection().getValue();
                double radius = arc.GetRadius();

                // The arc centre lies one radius to the side given by the direction value,
                // perpendicular to the start azimuth.
                CCoordinate centerCoordinate = CSybeDor.GetCoordinate(lastCoordinate, azimuthRad + Math.PI * cur / 2, radius);

                GetStationsCurve(stationsList, lastCoordinate, centerCoordinate, stepDistance, radius, len, cur, nextStation, startStationIndex, lastCoordinate, arc);
            }
            else if (entity instanceof CEntrySpiral)
            {
                CEntrySpiral spiral = (CEntrySpiral) entity;
                int cur = spiral.GetDirection().getValue();
                double endRadius = spiral.GetEndRadius();

                // This point only fixes the start tangent direction. p = √(R·L) is the clothoid
                // parameter; e.g. R = 100 and L = 40 give p ≈ 63.25.
                CCoordinate endCoordinate = CSybeDor.GetCoordinate(lastCoordinate, azimuthRad, len);

                double p = Math.sqrt(endRadius * len);
                GetStationsClothoid_In(stationsList, lastCoordinate, endCoordinate, stepDistance, len, p, cur, nextStation, startStationIndex, lastCoordinate, spiral);
            }
            else if (entity instanceof CExitSpiral)
            {
                CExitSpiral spiral = (CExitSpiral) entity;
                int cur = spiral.GetDirection().getValue();
                double startRadius = spiral.GetStartRadius();

                // The total tangent change L/(2R) gives the end azimuth; its reverse is handed in
                // as the direction from the spiral's far end back toward its start.
                double p = Math.sqrt(len * startRadius);
                double endAngle = len / (2 * startRadius);
                double endAzimuthRad = azimuthRad + cur * endAngle;
                GetStationsClothoid_Out(stationsList, lastCoordinate, endAzimuthRad + Math.PI, endAzimuthRad, stepDistance, len, p, cur, nextStation, startStationIndex, lastCoordinate, spiral);
            }
        }

        return stationsList;
    }

    /**
     * Overload that records nothing on an element.
     */
    public void GetStationsClothoid_In(
            Vector<CStationInfo> stationsList,
            CCoordinate pointStart, CCoordinate PS, double stepDistance, double l, double p, int cur, OutDouble startStationIndex, OutDouble stationIndex, CCoordinate PE)
    {
        GetStationsClothoid_In(stationsList, pointStart, PS, stepDistance, l, p, cur, startStationIndex, stationIndex, PE, null);
    }

    /**
     * Samples an entry spiral from its zero-curvature start pointStart; PS only sets the tangent
     * direction. Samples sit at offsets station, station + step, ... while below l. Each point is
     * p·(x, y) from ComputeDisplacement, with y laid off on the cur side. Example: l = 25, step
     * 10, offset 0 samples at 0, 10 and 20, hands on offset 5, and advances the start station by
     * 25.
     */
    public void GetStationsClothoid_In(
            Vector<CStationInfo> stationsList,
            CCoordinate pointStart, CCoordinate PS, double stepDistance, double l, double p, int cur, OutDouble startStationIndex, OutDouble stationIndex, CCoordinate PE, CEntrySpiral spiral)
    {
        double startStation = startStationIndex.getDouble();
        double station = stationIndex.getDouble();
        double azimuth = CSybeDor.GetAzimuth(pointStart, PS);

        while (station < l)
        {
            double tt = station / p;
            double t = 1 / tt;

            OutDouble x1 = new OutDouble();
            OutDouble y1 = new OutDouble();
            ComputeDisplacement(tt, t, x1, y1);

            double x = p * x1.getDouble();
            double y = p * y1.getDouble();

            // 切线方向上的点
            //
            CCoordinate l0 = CSybeDor.GetCoordinate(pointStart, azimuth, x);

            // 缓和曲线上的点
            //
            CCoordinate arcPoint = CSybeDor.GetCoordinate(l0, azimuth + (cur * Math.PI / 2), y);

            // tt/(2t) equals tt²/2 = s²/(2p²), the clothoid's tangent angle at arc length s.
            double azimuthL2 = azimuth + tt / (t * 2) * cur;

            double firedopp = startStation;

            CStationInfo stationInfo = new CStationInfo(arcPoint, startStation + station, azimuthL2, Constants.StationType.In_Clo, pointStart, PS, l, p, firedopp, cur);

            stationsList.add(stationInfo);
            station += stepDistance;
        }

        // With PE given, the exact end at arc length l is written into it. An end station, the
        // element's start station and its end azimuth are recorded only when a spiral element is
        // supplied.
        if (PE != null)
        {
            double tt = l / p;
            double t = 1 / tt;
            OutDouble x1 = new OutDouble();
            OutDouble y1 = new OutDouble();
            ComputeDisplacement(tt, t, x1, y1);

            double x = p * x1.getDouble();
            double y = p * y1.getDouble();

            // 切线方向上的点
            //
            CCoordinate l0 = CSybeDor.GetCoordinate(pointStart, azimuth, x);

            // 缓和曲线终点
            //
            CCoordinate arcPoint = CSybeDor.GetCoordinate(l0, azimuth + (cur * Math.PI / 2), y);

            PE.SetE(arcPoint.GetE());
            PE.SetN(arcPoint.GetN());
            PE.SetZ(arcPoint.GetZ());
            if (spiral != null)
            {
                double azimuthL2 = azimuth + tt / (t * 2) * cur;
                spiral.SetStartStation(startStation);
                spiral.SetEndAzimuthRad(azimuthL2);

                double firedopp = startStation;
                CStationInfo stationInfo = new CStationInfo(arcPoint, startStation + l, azimuthL2, Constants.StationType.In_Clo, pointStart, PS, l, p, firedopp, cur);

                stationsList.add(stationInfo);
            }

        }
        startStation += l;
        // After the loop station ≥ l, so the leftover is a non-negative offset into the next
        // element.
        station = station - l;
        startStationIndex.setDouble(startStation);
        stationIndex.setDouble(station);
    }

    /**
     * 获取缓和曲线坐标点
     */
    public void GetStationsClothoid_Out(Vector<CStationInfo> stationsList, CCoordinate pointStart, CCoordinate PS, double stepDistance, double l, double p, int cur, OutDouble startStationIndex, OutDouble stationIndex, CCoordinate PE)
    {

        // Exit spiral measured from its zero-curvature end pointStart. d is the remaining arc
        // length to that end; each sample is p·(x, y) from pointStart, along the tangent toward PS
        // and on the side opposite cur. The azimuth is the forward direction minus d²/(2p²).
        double startStation = startStationIndex.getDouble();
        double station = stationIndex.getDouble();
        double azimuth = CSybeDor.GetAzimuth(pointStart, PS);
        double azimuth2 = CSybeDor.GetAzimuth(PS, pointStart);

        // Example: l = 25, step 10, offset 0 gives d = 25, 15, 5, so samples fall at offsets 0, 10
        // and 20; d ends at -5, handing on offset 5.
        double d = l - station;

        while (d > 0)
        {
            double tt = d / p;
            double t = 1 / tt;
            OutDouble x1 = new OutDouble();
            OutDouble y1 = new OutDouble();
            ComputeDisplacement(tt, t, x1, y1);

            double x = p * x1.getDouble();
            double y = p * y1.getDouble();

            // 切线方向上的点
            //
            CCoordinate l0 = CSybeDor.GetCoordinate(pointStart, azimuth, x);

            // 缓和曲线上的点
            //
            CCoordinate arcPoint = CSybeDor.GetCoordinate(l0, azimuth - (cur * Math.PI / 2), y);
            double azimuthL2 = azimuth2 - tt / (2 * t) * cur;
            // 转化为0-2PI
            //
            if (azimuthL2 < 0)
            {
                azimuthL2 += 2 * Math.PI;
            }

            double firedopp = d;

            CStationInfo stationInfo = new CStationInfo(arcPoint, startStation + station, azimuthL2, Constants.StationType.Out_Clo, pointStart, PS, l, p, firedopp, cur);

            stationsList.add(stationInfo);
            station += stepDistance;
            d -= stepDistance;
        }

        // PE receives pointStart, the spiral's zero-curvature end.
        if (PE != null)
        {
            PE.SetE(pointStart.GetE());
            PE.SetN(pointStart.GetN());
            PE.SetZ(pointStart.GetZ());
        }

        startStation += l;
        startStationIndex.setDouble(startStation);
        stationIndex.setDouble(-1 * d);
    }

    /**
     * 获取出缓和曲线坐标点
     */
    public void GetStationsClothoid_Out(Vector<CStationInfo> stationsList, CCoordinate pointStart, double endAzimuth, double azimuth, double stepDistance, double l, double p, int cur, OutDouble startStationIndex, OutDouble stationIndex, CCoordinate PE, CExitSpiral spiral)
    {

        // Here pointStart is the spiral's start, at radius R. The full local offsets of that end
        // are computed first to locate the zero-curvature end ps2, from which the samples are laid
        // back along endAzimuth.
        double startStation = startStationIndex.getDouble();
        double station = stationIndex.getDouble();

        double tt = l / p;
        double t = 1 / tt;
        OutDouble x1 = new OutDouble();
        OutDouble y1 = new OutDouble();
        ComputeDisplacement(tt, t, x1, y1);

        double x = p * x1.getDouble();
        double y = p * y1.getDouble();

        // rotateAngle sets the perpendicular side: ps1 steps y across the tangent from pointStart,
        // and ps2 then moves x along the end azimuth.
        double rotateAngle = Math.PI * cur / 2;

        // 计算ps点坐标
        //
        CCoordinate ps1 = CSybeDor.GetCoordinate(pointStart, endAzimuth + rotateAngle, y);

        // 缓和曲线起点坐标
        //
        CCoordinate ps2 = CSybeDor.GetCoordinate(ps1, azimuth, x);

        double d;

        d = l - station;
        while (d > 0)
        {
            tt = d / p;
            t = 1 / tt;
            x1 = new OutDouble();
            y1 = new OutDouble();
            ComputeDisplacement(tt, t, x1, y1);

            // x stays unscaled here and is multiplied by p when the point is placed.
            x = x1.getDouble();
            y = p * y1.getDouble();

            // 切线方向上的点
            //
            CCoordinate l0 = CSybeDor.GetCoordinate(ps2, endAzimuth, x * p);

            // 缓和曲线上的点
            //
            CCoordinate arcPoint = CSybeDor.GetCoordinate(l0, endAzimuth - rotateAngle, y);
            double azimuthL2 = azimuth - tt / (t * 2) * cur;
            // 转化为0-2PI
            //
            if (azimuthL2 < 0)
            {
                azimuthL2 += 2 * Math.PI;
            }

            double firedopp = startStation;

            CStationInfo stationInfo = new CStationInfo(arcPoint, startStation + station, azimuthL2, Constants.StationType.Out_Clo, pointStart, pointStart, l, p, firedopp, cur);

            stationsList.add(stationInfo);
            station += stepDistance;
            d -= stepDistance;
        }
        // Adds an ETC station at ps2 and copies ps2 into PE. A spiral element also gets its start
        // station and end azimuth.
        if (PE != null)
        {
            CStationInfo stationInfo = new CStationInfo(ps2, startStation + l, azimuth, Constants.StationType.ETC, pointStart, pointStart, l, p, startStation, cur);
            stationsList.add(stationInfo);

            PE.SetE(ps2.GetE());
            PE.SetN(ps2.GetN());
            PE.SetZ(ps2.GetZ());
            if (spiral != null)
            {
                spiral.SetStartStation(startStation);
                spiral.SetEndAzimuthRad(azimuth);
            }
        }

        startStation += l;
        startStationIndex.setDouble(startStation);
        stationIndex.setDouble(-1 * d);
    }

    /**
     * Samples the egg as the part of one clothoid of parameter p, with origin pointStart and start
     * tangent az2, lying between arc lengths l1 and l2; the walked length is |l2 - l1|. The arc
     * length from the origin is l1 - deltaR·station, so it rises toward l2 when deltaR = -1 and
     * falls when deltaR = 1. Samples snap to multiples of stepDistance in absolute station.
     */
    public void GetStationsEgg(
            Vector<CStationInfo> stationsList,
            CCoordinate pointStart, double az2, CCoordinate PS,
            double p, double l1, double l2, double deltaR, double j, OutDouble startStation, OutDouble s, double stepDistance)
    {
        double pz = Math.abs(l2 - l1);
        double startStationIndex = startStation.getDouble();
        double station = s.getDouble();
        while (station < pz)
        {
            double sjdr = -1 * deltaR * station;
            double tt = (l1 + sjdr) / p;
            double t = 1 / tt;

            OutDouble x1 = new OutDouble();
            OutDouble y1 = new OutDouble();
            ComputeDisplacement(tt, t, x1, y1);

            // 不可以删除
            if (t == 0)
            {
                // t is zero only for an infinite tt, where the series gives no finite point, so
                // the sample is pinned to the origin with zero tangent angle.
                x1.setDouble(0);
                y1.setDouble(0);
                tt = 0;
            }

            double x = p * x1.getDouble();
            double y = p * y1.getDouble();

            // 缓和曲线上的点
            //
            CCoordinate arcPoint0 = CSybeDor.GetCoordinate(pointStart, az2, x);
            // y is laid off toward az2 - deltaR·j·π/2, matching offsetAzimuth in ComputeStations.
            CCoordinate arcPoint = CSybeDor.GetCoordinate(arcPoint0, az2 - (deltaR * j * Math.PI / 2), y);

            double azimuthL2 = az2 - deltaR * j * (tt / (2 * t));
            // When the radius grows, the walk runs toward the origin, so the tangent is reversed
            // by π; the loop then brings the value below 2π.
            azimuthL2 = deltaR > 0 ? azimuthL2 + Math.PI : azimuthL2;
            // 转化为小于2PI
            //
            while (azimuthL2 >= 2 * Math.PI)
            {
                azimuthL2 -= 2 * Math.PI;
            }

            double l = 0;


            CStationInfo stationInfo = new CStationInfo(arcPoint, startStationIndex + station, azimuthL2, Constants.StationType.Clothoid, pointStart, PS, l1, l2, p, deltaR, az2, startStationIndex, j);
            stationsList.add(stationInfo);
            // l becomes this sample's absolute station reduced modulo stepDistance, with anything
            // under 1 mm counted as 0, so the next offset lands on the next multiple. Example:
            // step 10 and absolute 1234.5 leave 4.5, so the offset advances 5.5 to reach 1240.
            l = startStationIndex + station;

            // 下一个点对齐到步长的整数倍
            while (l >= stepDistance)
            {
                l = l - stepDistance;
            }
            if (l < 0.001)
            {
                l = 0.000;
            }
            station += stepDistance - l;
        }
        // The start station moves past the egg, and the overshoot beyond its end becomes the next
        // element's start offset.
        startStationIndex += pz;
        station = station - pz;
        startStation.setDouble(startStationIndex);
        s.setDouble(station);
    }
}
