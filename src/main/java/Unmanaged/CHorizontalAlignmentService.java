/*
 * Stakes stations along a horizontal road alignment one segment at a time, both straight segments
 * between two coordinates and circular curves. Each method appends CStationInfo records to the
 * caller's Vector, starting at a carried-in offset from the segment start. Through its OutDouble
 * arguments it returns the chainage at the segment end and the offset left over for the next
 * segment. Consecutive segments must be processed in alignment order with the same OutDouble
 * objects, so that each segment continues the spacing of the one before. Positions, distances and
 * azimuths all come from CSybeDor, with azimuths measured clockwise from north.
 */
package Unmanaged;

import UserObject.Constants;
import UserObject.OutDouble;

import java.util.Vector;

public class CHorizontalAlignmentService {

    // 建立道路線型 (Line屬性的線型)
    public void GetStationsLine(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate startCoordinate, CCoordinate endCoordinate, double interstationDistance,
            OutDouble startStation, OutDouble startPeggingdistance, CCoordinate nextStartCoordinate) {
        // Delegates with no CStraight, so the end-of-segment stake is not appended.
        // nextStartCoordinate and the two outputs are still written.
        GetStationsLine(horizontalAlignmentstations, startCoordinate, endCoordinate,
                interstationDistance, startStation, startPeggingdistance, nextStartCoordinate, (CStraight) null);
    }

    /**
     * This fromfix form delegates with no CStraight, so the end stake is never appended. The
     * callee unboxes fromfix, so passing a null Boolean throws NullPointerException.
     */
    public void GetStationsLine(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate startCoordinate, CCoordinate endCoordinate, double interstationDistance,
            OutDouble startStation, OutDouble startPeggingdistance, CCoordinate nextStartCoordinate, Boolean fromfix) {
        GetStationsLine(horizontalAlignmentstations, startCoordinate, endCoordinate,
                interstationDistance, startStation, startPeggingdistance, nextStartCoordinate, null, fromfix);
    }

    /**
     * Walks the straight from startCoordinate toward endCoordinate. startStation is the chainage
     * at startCoordinate and startPeggingdistance is the first stake's offset from it, so each
     * stake sits at chainage startStation + offset. interstationDistance must be positive, or the
     * remainder loop cannot end.
     */
    public void GetStationsLine(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate startCoordinate, CCoordinate endCoordinate, double interstationDistance,
            OutDouble startStation, OutDouble startPeggingdistance, CCoordinate nextStartCoordinate,
            CStraight line) {
        double distance = CSybeDor.GetDistance(startCoordinate, endCoordinate);
        double newStartStation = startStation.getDouble();
        double newStartPeggingdistance = startPeggingdistance.getDouble();
        double azimuth = CSybeDor.GetAzimuth(startCoordinate, endCoordinate);

        while (newStartPeggingdistance < distance) {
            // The stake is placed by moving the current offset along the segment's azimuth from
            // the start point.
            CCoordinate position = CSybeDor.GetCoordinate(startCoordinate, azimuth, newStartPeggingdistance);
            double stationRemainder = newStartStation + newStartPeggingdistance;
            CStationInfo stationInfo = new CStationInfo(position, stationRemainder, azimuth, Constants.StationType.Line);
            horizontalAlignmentstations.add(stationInfo);

            // 取里程除以台間距的餘數，下一站補足到下一個整數倍
            while (stationRemainder >= interstationDistance) {
                stationRemainder -= interstationDistance;
            }
            // Treats a remainder within 0.001 of zero or of the spacing as an exact multiple, so
            // floating error does not make the next step almost zero. Example: station 40.0004 with
            // spacing 20 leaves 0.0004, taken as 0, giving a step of 20.
            if (stationRemainder < 0.001 || interstationDistance - stationRemainder < 0.001) {
                stationRemainder = 0;
            }
            // Steps on to the next whole multiple of the spacing. Example: start chainage 105 with
            // spacing 20 stakes 105, leaves a remainder of 5 and steps 15, so the next stakes are
            // 120 and then 140.
            newStartPeggingdistance += interstationDistance - stationRemainder;
        }
        // Copying the end point into the caller's nextStartCoordinate lets the next segment begin
        // where this one ends. The end itself is staked only when a CStraight is passed.
        if (nextStartCoordinate != null) {
            if (line != null) {
                CStationInfo stationInfo = new CStationInfo(endCoordinate, newStartStation + distance, azimuth, Constants.StationType.Line);
                horizontalAlignmentstations.add(stationInfo);
            }
            nextStartCoordinate.SetE(endCoordinate.GetE());
            nextStartCoordinate.SetN(endCoordinate.GetN());
            nextStartCoordinate.SetZ(endCoordinate.GetZ());
        }
        // Returns the end chainage and the carry-over offset. Example: a 50-long segment from 105
        // with spacing 20 ends with the offset at 55, so the outputs are 155 and 5, and the next
        // segment's first stake lands at 160.
        startStation.setDouble(newStartStation + distance);
        startPeggingdistance.setDouble(newStartPeggingdistance - distance);
    }

    /**
     * In this variant each step is the gap up to the next multiple of the spacing, found with
     * Math.ceil on the rounded chainage. With fromfix true each stake keeps its real chainage.
     * Otherwise its label is raised to that multiple while its position stays at the real point.
     */
    public void GetStationsLine(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate startCoordinate, CCoordinate endCoordinate, double interstationDistance,
            OutDouble startStation, OutDouble startPeggingdistance, CCoordinate tmpstartCoordinate,
            CStraight line, Boolean fromfix) {

        double distance = CSybeDor.GetDistance(startCoordinate, endCoordinate);  //台間長度
        double newStartStation = startStation.getDouble();   // 線型里程
        double newStartPeggingdistance = startPeggingdistance.getDouble();  //線型p距離
        double azimuth = CSybeDor.GetAzimuth(startCoordinate, endCoordinate);       //台間方位角

        while (newStartPeggingdistance < distance) {
            CCoordinate position = CSybeDor.GetCoordinate(startCoordinate, azimuth, newStartPeggingdistance);  //沿台間方位角移動Pdistance
            // The chainage is rounded to four decimals through a formatted string before dividing,
            // so tiny floating error does not push the quotient past a whole number.
            double format = Double.parseDouble(String.format("%.4f", newStartStation + newStartPeggingdistance));
            double comparedenominator = format / interstationDistance;

            CStationInfo stationInfo;
            double Pdistance;

            if (fromfix) {
                stationInfo = new CStationInfo(position, newStartStation + newStartPeggingdistance, azimuth, Constants.StationType.Line);
                // Example: chainage 105 with spacing 20 gives ceil(5.25)·20 = 120 and a gap of 15.
                // A chainage already at 120 gives a gap of 0, which is replaced by a full spacing.
                if ((newStartStation + newStartPeggingdistance) - (Math.ceil(comparedenominator) * interstationDistance) == 0) {
                    Pdistance = interstationDistance;
                } else {
                    Pdistance = (newStartStation + newStartPeggingdistance) - (Math.ceil(comparedenominator) * interstationDistance);
                    if (Pdistance < 0) {
                        Pdistance = Math.abs(Pdistance);
                    }
                }
            } else {
                // Only chainage zero keeps its own value. Any other stake is labelled with the
                // multiple at or above its rounded chainage, so 105 is labelled 120.
                if (comparedenominator == 0) {
                    stationInfo = new CStationInfo(position, newStartStation + newStartPeggingdistance, azimuth, Constants.StationType.Line);
                } else {
                    stationInfo = new CStationInfo(position, Math.ceil(comparedenominator) * interstationDistance, azimuth, Constants.StationType.Line);
                }

                if ((newStartStation + newStartPeggingdistance) - (Math.ceil(comparedenominator) * interstationDistance) == 0) {
                    Pdistance = interstationDistance;
                } else {
                    Pdistance = (newStartStation + newStartPeggingdistance) - (Math.ceil(comparedenominator) * interstationDistance);
                    if (Pdistance < 0) {
                        Pdistance = Math.abs(Pdistance);
                    }
                }

                // The cast applies to the sum only, so this catches a chainage whose integer part
                // is already the multiple. Example: 120.00001 rounds to 120.0000, giving ceil 6
                // and multiple 120. The exact gap would be 0.00001, so a full spacing is used
                // instead.
                if ((int) (newStartStation + newStartPeggingdistance) - (Math.ceil(comparedenominator) * interstationDistance) == 0) {
                    Pdistance = interstationDistance;
                }
            }

            horizontalAlignmentstations.add(stationInfo);

            newStartPeggingdistance = newStartPeggingdistance + Pdistance;

        }
        // The end stake is appended only when both tmpstartCoordinate and line are given. In this
        // form tmpstartCoordinate itself is not written.
        if (tmpstartCoordinate != null) {
            if (line != null) {

                CStationInfo stationInfo = new CStationInfo(endCoordinate, newStartStation + distance, azimuth, Constants.StationType.Line);
                horizontalAlignmentstations.add(stationInfo);
            }
        }
        startStation.setDouble(newStartStation + distance);
        startPeggingdistance.setDouble(newStartPeggingdistance - distance);
        startPeggingdistance.setDouble(newStartPeggingdistance - distance);
    }

    /**
     * In this variant every stake after the first is exactly one spacing further along. The cast
     * binds to the quotient only, so labels are truncated down to a multiple of the spacing:
     * chainage 105 with spacing 20 gives (int)5.25·20 = 100.
     */
    public void GetStationsLine_back(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate startCoordinate, CCoordinate endCoordinate, double interstationDistance,
            OutDouble startStation, OutDouble startPeggingdistance, CCoordinate tmpstartCoordinate,
            CStraight line, Boolean fromfix) {

        double distance = CSybeDor.GetDistance(startCoordinate, endCoordinate);  //台間長度
        double newStartStation = startStation.getDouble();   // 線型里程
        double newStartPeggingdistance = startPeggingdistance.getDouble();  //線型p距離
        double azimuth = CSybeDor.GetAzimuth(startCoordinate, endCoordinate);       //台間方位角

        while (newStartPeggingdistance < distance) {
            CCoordinate position = CSybeDor.GetCoordinate(startCoordinate, azimuth, newStartPeggingdistance);  //沿台間方位角移動Pdistance
            double format, comparedenominator;
            CStationInfo stationInfo;

            if (fromfix) {
                // With fromfix, the stake at offset zero keeps its real chainage instead of a
                // truncated label.
                if (newStartPeggingdistance == 0) {
                    stationInfo = new CStationInfo(position, newStartStation + newStartPeggingdistance, azimuth, Constants.StationType.Line);
                } else {
                    format = Double.parseDouble(String.format("%.4f", newStartStation + newStartPeggingdistance));
                    comparedenominator = format / interstationDistance;
                    if (comparedenominator == 0) {
                        stationInfo = new CStationInfo(position, newStartStation + newStartPeggingdistance, azimuth, Constants.StationType.Line);
                    } else {
                        stationInfo = new CStationInfo(position, (int) comparedenominator * interstationDistance, azimuth, Constants.StationType.Line);
                    }
                }
            } else {
                format = Double.parseDouble(String.format("%.4f", newStartStation + newStartPeggingdistance));
                comparedenominator = format / interstationDistance;
                if (comparedenominator == 0) {
                    stationInfo = new CStationInfo(position, newStartStation + newStartPeggingdistance, azimuth, Constants.StationType.Line);
                } else {
                    stationInfo = new CStationInfo(position, (int) comparedenominator * interstationDistance, azimuth, Constants.StationType.Line);
                }
            }

            horizontalAlignmentstations.add(stationInfo);

            // The step is a fixed spacing, so the offsets run carry-over, carry-over + spacing and
            // so on, whatever the chainage.
            newStartPeggingdistance += interstationDistance;
        }
        if (tmpstartCoordinate != null) {
            if (line != null) {

                CStationInfo stationInfo = new CStationInfo(endCoordinate, newStartStation + distance, azimuth, Constants.StationType.Line);
                horizontalAlignmentstations.add(stationInfo);
            }
        }
        startStation.setDouble(newStartStation + distance);
        startPeggingdistance.setDouble(newStartPeggingdistance - distance);

        if (fromfix) {
            startStation.setDouble(newStartStation + distance);
        } else {
            startStation.setDouble(newStartStation + distance);
        }
        startPeggingdistance.setDouble(newStartPeggingdistance - distance);

    }

    // 建立道路線型 (Curve屬性的線型)
    protected void GetStationsCurve(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate centerCoordinate, double interstationDistance, double radius, double length, double angle_deg,
            double startAzimuth_deg, double spiralareaM, int direction, OutDouble startStation,
            OutDouble startPeggingdistance, OutDouble startAzimuth_rad) {

        // Stakes a curve by chords, with centerCoordinate as the origin of every chord. Each stake
        // lies at chord length M along an azimuth turned by spiralareaM plus half the arc angle
        // reached, and the sign of direction sets the turn side. Stakes step by a fixed spacing
        // and are labelled with the multiple below their rounded chainage, except at chainage
        // zero.
        double newStartStation = startStation.getDouble();
        double newStartPeggingdistance = startPeggingdistance.getDouble();

        while (newStartPeggingdistance < length) {
            // A chord spanning central angle θ on radius R has length 2R·sin(θ/2). Here θ is the
            // share offset/length of angle_deg.
            double M = 2 * radius * Math.sin((newStartPeggingdistance / length) * angle_deg / 2);  //弦長
            double position_azimuthabs = startAzimuth_deg + (spiralareaM + (newStartPeggingdistance / radius) / 2) * direction;  //起算方位角加上依方向的旋轉角

            CCoordinate position = CSybeDor.GetCoordinate(centerCoordinate, position_azimuthabs, M);  //以方位角與弦長求座標
            // The chord from BC turns by half the arc angle; the tangent kept with the station turns by all of it.
            double tangentAzimuth = startAzimuth_deg + (spiralareaM + newStartPeggingdistance / radius) * direction;
            double format = Double.parseDouble(String.format("%.4f", newStartStation + newStartPeggingdistance));
            double comparedenominator = format / interstationDistance;
            CStationInfo stationInfo;
            if (comparedenominator == 0) {
                stationInfo = new CStationInfo(position, newStartStation + newStartPeggingdistance, tangentAzimuth,
                        Constants.StationType.Curve, null, centerCoordinate, radius, length, newStartStation, angle_deg, spiralareaM,
                        startAzimuth_deg, (double) direction);
            } else {
                // The extra constructor slots carry, in order, no circle center, the chord origin
                // as the next position, radius, length, the segment's start chainage, angle_deg,
                // spiralareaM, the start azimuth and the direction.
                stationInfo = new CStationInfo(position, (int) comparedenominator * interstationDistance, tangentAzimuth,
                        Constants.StationType.Curve, null, centerCoordinate, radius, length, newStartStation, angle_deg, spiralareaM,
                        startAzimuth_deg, (double) direction);
            }
            horizontalAlignmentstations.add(stationInfo);
            newStartPeggingdistance += interstationDistance;
        }

        // The outgoing azimuth is the start plus the spiral and arc turn on the turn's side. It is
        // stored in the same units as startAzimuth_deg.
        startAzimuth_rad.setDouble(startAzimuth_deg + direction * (spiralareaM + angle_deg));
        startStation.setDouble(newStartStation + length);
        startPeggingdistance.setDouble(newStartPeggingdistance - length);

    }

    /**
     * This overload leaves arRoadArc null, so no arc entity is updated.
     */
    protected void GetStationsCurve(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate startCoordinate, CCoordinate centerCoordinate, double interstationDistance,
            double radius, double length, int direction, OutDouble startStation,
            OutDouble startPeggingdistance, CCoordinate tmpstartCoordinate) {
        GetStationsCurve(horizontalAlignmentstations, startCoordinate, centerCoordinate, interstationDistance, radius, length, direction, startStation, startPeggingdistance, tmpstartCoordinate, null);
    }

    /**
     * @param horizontalAlignmentstations 輸出的站樁資訊
     * @param startCoordinate 起始點 Type = BC
     * @param centerCoordinate 圓心
     * @param interstationDistance 台間距
     * @param radius 半徑
     * @param length 長度
     * @param direction 右轉or左轉
     * @param startStation 起始里程，傳出結束里程
     * @param startPeggingdistance 起始p距離，傳出剩餘p距離
     * @param tmpstartCoordinate 非null時加入EC並傳出終點座標
     * @param arRoadArc 非null時更新起始里程與結束方位角
     */
    protected void GetStationsCurve(Vector<CStationInfo> horizontalAlignmentstations,
            CCoordinate startCoordinate, CCoordinate centerCoordinate, double interstationDistance,
            double radius, double length, int direction, OutDouble startStation,
            OutDouble startPeggingdistance, CCoordinate tmpstartCoordinate, CRoadArc arRoadArc) {

        // 起始方位角
        double startAzimuthRad = CSybeDor.GetAzimuth(centerCoordinate, startCoordinate);  //2點方位角

        // 建立一個BC的站樁資訊
        CStationInfo stationInfo;
        // The BC stake's azimuth is the tangent: the radial azimuth from the center to BC turned a
        // quarter turn by direction. Example: with BC due north of the center and direction +1,
        // radial 0 gives tangent π/2, heading east. This value is not normalized to 0..2π.
        horizontalAlignmentstations.add(stationInfo = new CStationInfo(startCoordinate, startStation.getDouble(),
                startAzimuthRad + direction * (Math.PI / 2), Constants.StationType.BC));  //依方向加減90度

        double newStartStation = startStation.getDouble();
        double newStartPeggingdistance = startPeggingdistance.getDouble();
        double azimuthTmp = CSybeDor.GetAzimuth(centerCoordinate, startCoordinate);

        while (newStartPeggingdistance < length) {
            double formatnovertical = Double.parseDouble(String.format("%.4f", newStartStation + newStartPeggingdistance));
            double toIndex = formatnovertical / interstationDistance;

            CCoordinate endCoordinate;
            // Azimuths grow clockwise, so a positive direction walks the stakes clockwise around
            // the center. Example: radius 100 and offset 50 turn the radial by 0.5 rad.
            double position_azimuthabs = azimuthTmp + ((newStartPeggingdistance / radius) * direction);   //圓心角 = 弧長 / 半徑

            endCoordinate = CSybeDor.GetCoordinate(centerCoordinate, position_azimuthabs, radius);  //以方位角與半徑求座標

            CStationInfo stationInfo_Curve;
            if (toIndex == 0) {
                // The tangent passes through the one-argument GetAzimuth, which keeps it in 0..2π.
                // The short constructor stores the center, BC, radius, length, start chainage and
                // direction with the stake.
                stationInfo_Curve = new CStationInfo(endCoordinate, newStartStation + newStartPeggingdistance,
                        CSybeDor.GetAzimuth(position_azimuthabs + (Math.PI / 2) * direction), Constants.StationType.Curve, centerCoordinate,
                        startCoordinate, radius, length, newStartStation, direction);
            } else {
                stationInfo_Curve = new CStationInfo(endCoordinate, (int) toIndex * interstationDistance,
                        CSybeDor.GetAzimuth(position_azimuthabs + (Math.PI / 2) * direction), Constants.StationType.Curve, centerCoordinate,
                        startCoordinate, radius, length, newStartStation, direction);
            }
            horizontalAlignmentstations.add(stationInfo_Curve);
            // The step is a fixed spacing, so a stake lands wherever the arc offset reaches, and
            // its chainage label is truncated to a multiple.
            newStartPeggingdistance += interstationDistance;
        }

        if (tmpstartCoordinate != null) {
            // The EC lies at the full arc angle length/radius from the BC radial. Example: radius
            // 100 and length 157.08 turn 1.5708 rad, so a BC due north of the center ends due
            // east, heading south (π) when direction is +1.
            double endAzimuth_rad = azimuthTmp + direction * (length / radius);
            CCoordinate endCoordinate = CSybeDor.GetCoordinate(centerCoordinate, endAzimuth_rad, radius);

            CStationInfo stationInfo_EI = new CStationInfo(endCoordinate, newStartStation + length,
                    CSybeDor.GetAzimuth(endAzimuth_rad + (Math.PI / 2) * direction), Constants.StationType.EC);

            horizontalAlignmentstations.add(stationInfo_EI);

            // Writing the EC into tmpstartCoordinate hands the next segment its start point.
            tmpstartCoordinate.SetE(endCoordinate.GetE());
            tmpstartCoordinate.SetN(endCoordinate.GetN());
            tmpstartCoordinate.SetZ(endCoordinate.GetZ());

            // The arc entity receives this segment's start chainage and its outgoing tangent in
            // radians, which also sets the degree value.
            if (arRoadArc != null) {
                arRoadArc.SetStartStation(newStartStation);
                arRoadArc.SetEndAzimuthRad(CSybeDor.GetAzimuth(endAzimuth_rad + (Math.PI / 2) * direction));
            }
        }
        // Returns the end chainage and the offset carried past the arc end, as the straight
        // methods do.
        startStation.setDouble(newStartStation + length);
        startPeggingdistance.setDouble(newStartPeggingdistance - length);
    }
}
