/*
 * Fills in elevation (Position.Z) and vertical slope on each station, either from vertical
 * intersection points (VIPs) or from a run of line and parabolic-curve segments. With two VIPs a
 * straight grade is interpolated. With three or more, elevation is the tangent grade from the
 * governing VIP plus a symmetric parabolic offset around the curve's VIP. The sliding-window
 * AddVerticalInfo uses the _check field as its stop flag, and every method changes the StationInfo
 * objects in place.
 */
package Managed;

import java.util.List;

public class VerticalCurve {

    /**
     * Becomes true once the last station is processed, ending the window loop in
     * AddVerticalInfo(stations, vips, stationIndex); that method resets it whenever it does not
     * take the two-VIP path.
     */
    public boolean _check = false;
    public int refIndex = 0;
    public int startIndex = 0;

    public VerticalCurve() {
    }

    /**
     * With exactly two VIPs it interpolates a straight grade between them and stores VerticalSlope
     * as a ratio. With three or more it uses only the first three VIPs, curving at the second, and
     * stores the angle of the tangent grade. Fewer than two VIPs change nothing.
     */
    public void AddVerticalInfo_back(List<StationInfo> stations, List<VerticalIP> vips, int stationIndex) {
        if (vips.size() == 2) {
            VerticalIP ip1 = vips.get(0);
            VerticalIP ip2 = vips.get(1);

            if (ip2.Station == ip1.Station)
                return;
            double slope = (ip2.Elevation - ip1.Elevation) / (ip2.Station - ip1.Station);
            // inter is the grade line's elevation at station 0, so elevation = slope * station +
            // inter.
            double inter = ip1.Elevation - (ip1.Station * slope);
            for (StationInfo info : stations) {
                if (info.Station >= ip1.Station && info.Station <= ip2.Station) {
                    double elevation = slope * info.Station + inter;
                    info.Position.Z = elevation;
                    info.VerticalSlope = slope;
                }
            }
        }
        else if (vips.size() >= 3) {
            VerticalIP startIP = vips.get(0);
            VerticalIP endIP = vips.get(vips.size() - 1);

            VerticalIP refIP = vips.get(0);
            VerticalIP curIP = vips.get(1);
            VerticalIP nextIP = vips.get(2);

            double isx = curIP.Station - refIP.Station;
            double isy = curIP.Elevation - refIP.Elevation;
            // Grades are kept in percent: a rise of 2 over 100 gives slope1 = 2.
            double slope1 = (isy / isx) * 100;

            isx = nextIP.Station - curIP.Station;
            isy = nextIP.Elevation - curIP.Elevation;
            double slope2 = (isy / isx) * 100;

            double nowz = refIP.Elevation;
            double nowst = refIP.Station;

            double VerCurveLenght2 = curIP.L;

            double tmpSlope = slope1;
            //Start stationIndex부터 계산
            int i = 0;
            while (true) {
                if (stationIndex + i >= stations.size())
                    break;
                StationInfo info = stations.get(stationIndex + i);
                if (info.Station < startIP.Station || info.Station > endIP.Station) {
                    i++;
                    continue;
                }

                // Past the middle VIP the tangent is measured from curIP along the outgoing grade
                // instead of from refIP along the incoming one.
                if (info.Station >= curIP.Station) {
                    nowz = curIP.Elevation;
                    nowst = curIP.Station;
                    tmpSlope = slope2;
                }

                double plus = 0;
                if (VerCurveLenght2 != 0) {
                    if (info.Station >= curIP.Station - (VerCurveLenght2 / 2) && info.Station <= curIP.Station) {
                        // The offset grows with the square of the distance from the curve start
                        // (VIP - L/2). With slope1 = 2, slope2 = -1 and L = 100, a station at the
                        // VIP gets plus = -3/20000 * 50^2 = -0.375.
                        plus = (-1 * (slope1 - slope2) / (200 * VerCurveLenght2)) * Math.pow((info.Station - (curIP.Station - (VerCurveLenght2 / 2))), 2);
                    }
                    else if (info.Station > curIP.Station && info.Station <= curIP.Station + (VerCurveLenght2 / 2)) {
                        // After the VIP the offset mirrors the one before it, shrinking to zero at
                        // VIP + L/2.
                        plus = (-1 * (slope1 - slope2) / (200 * VerCurveLenght2)) * Math.pow((curIP.Station + (VerCurveLenght2 / 2) - info.Station), 2);
                    }
                }

                double SL = (tmpSlope / 100);
                double elevation = ((info.Station - nowst) * SL) + nowz + plus;
                info.Position.Z = elevation;
                // The stored value is the angle in radians of the tangent grade, not of the curve.
                info.VerticalSlope = Math.atan(SL);

                // Stops after the last station; the check at the loop top also covers a
                // stationIndex already past the end.
                if (stationIndex + i == stations.size() - 1)
                    break;
                i++;
            }

        }
    }

    /**
     * Two VIPs are handled as in AddVerticalInfo_back. With three or more, consecutive triples
     * (refIP, curIP, nextIP) act as a window, so every interior VIP gets its curve. Fewer than two
     * VIPs change nothing.
     */
    public void AddVerticalInfo(List<StationInfo> stations, List<VerticalIP> vips, int stationIndex) {

        if (vips.size() == 2) {
            VerticalIP ip1 = vips.get(0);
            VerticalIP ip2 = vips.get(1);

            if (ip2.Station == ip1.Station)
                return;
            double slope = (ip2.Elevation - ip1.Elevation) / (ip2.Station - ip1.Station);
            double inter = ip1.Elevation - (ip1.Station * slope);
            for (StationInfo info : stations) {
                if (info.Station >= ip1.Station && info.Station <= ip2.Station) {
                    double elevation = slope * info.Station + inter;
                    info.Position.Z = elevation;
                    info.VerticalSlope = slope;
                }
            }
        }
        else {
            _check = false;
            if (vips.size() >= 3) {
                int refStartIndex = 0;
                // This local shadows the startIndex field, which stays unchanged. It marks where
                // the inner loop resumes after a window shift.
                int startIndex = stationIndex;
                while (true) {
                    // The loop repeats until the last station is processed or the resume index
                    // equals the list size; an empty list with stationIndex 0 exits at once.
                    if (!(stations.size() != startIndex && !_check))
                        break;


                    VerticalIP startIP = vips.get(0);
                    VerticalIP endIP = vips.get(vips.size() - 1);

                    VerticalIP refIP = vips.get(refStartIndex);
                    VerticalIP curIP = vips.get(refStartIndex + 1);
                    // refStartIndex only grows while refStartIndex + 3 < vips.size(), so index
                    // refStartIndex + 2 stays in range.
                    VerticalIP nextIP = vips.get(refStartIndex + 2);

                    double isx = curIP.Station - refIP.Station;
                    double isy = curIP.Elevation - refIP.Elevation;
                    double slope1 = (isy / isx) * 100;

                    isx = nextIP.Station - curIP.Station;
                    isy = nextIP.Elevation - curIP.Elevation;
                    double slope2 = (isy / isx) * 100;

                    double nowz = refIP.Elevation;
                    double nowst = refIP.Station;

                    double VerCurveLenght2 = curIP.L;

                    double tmpSlope = slope1;
                    //Start stationIndex부터 계산
                    for (int i = startIndex; i < stations.size(); i++) {

                        StationInfo info = stations.get(i);
                        if (i + 1 == stations.size()) {
                            //더이상 값이 없다면 종료
                            _check = true;
                        }
                        // On reaching the start of the next VIP's curve, the method moves to the
                        // next window, if there is one, and resumes from this same station, so
                        // that station is recomputed with the new window.
                        if (refStartIndex + 3 < vips.size() && info.Station >= nextIP.Station - nextIP.L / 2) {
                            refStartIndex++;
                            //Station 초기화 X, startIndex i만큼 설정
                            startIndex = i;
                            break;
                        }
                        // Stations before the first VIP or after the last are left unchanged, but
                        // the window-shift check above still runs for them.
                        if (info.Station < startIP.Station || info.Station > endIP.Station) {
                            continue;
                        }

                        if (info.Station >= curIP.Station) {
                            nowz = curIP.Elevation;
                            nowst = curIP.Station;
                            tmpSlope = slope2;
                        }

                        double plus = 0;
                        if (VerCurveLenght2 != 0) {
                            if (info.Station >= curIP.Station - (VerCurveLenght2 / 2) && info.Station <= curIP.Station) {
                                plus = (-1 * (slope1 - slope2) / (200 * VerCurveLenght2)) * Math.pow((info.Station - (curIP.Station - (VerCurveLenght2 / 2))), 2);
                            }
                            else if (info.Station > curIP.Station && info.Station <= curIP.Station + (VerCurveLenght2 / 2)) {
                                plus = (-1 * (slope1 - slope2) / (200 * VerCurveLenght2)) * Math.pow((curIP.Station + (VerCurveLenght2 / 2) - info.Station), 2);
                            }
                        }

                        double SL = (tmpSlope / 100);
                        double elevation = ((info.Station - nowst) * SL) + nowz + plus;
                        info.Position.Z = elevation;
                        info.VerticalSlope = Math.atan(SL);
                    }

                }
            }
        }
    }

    /**
     * Walks the stations in list order while moving to the next segment once a station passes the
     * current EndStation. Stations outside the current segment are left unchanged, and an empty
     * segment list returns at once.
     */
    public void AddVerticalInfo(List<StationInfo> stations, List<VerticalVarPos> verticalVarPos) {
        if (verticalVarPos.size() <= 0)
            return;
        var vertPos = verticalVarPos.get(0);
        VerticalVarPos.CurveLineType type = vertPos.Type;
        double x1 = vertPos.StartStation;
        double y1 = vertPos.StartElevation;
        double x2 = vertPos.EndStation;
        double y2 = vertPos.EndElevation;
        double g1 = vertPos.GradeIn;
        double g2 = vertPos.GradeOut;

        int index = 1;
        for (StationInfo info : stations) {

            double dx = 0.0;
            if (info.Station > x2 && index < verticalVarPos.size()) {
                var vp = verticalVarPos.get(index);
                type = vp.Type;
                x1 = vp.StartStation;
                y1 = vp.StartElevation;
                x2 = vp.EndStation;
                y2 = vp.EndElevation;
                g1 = vp.GradeIn;
                g2 = vp.GradeOut;
                index++;
            }

            if (x1 <= info.Station && info.Station <= x2) {
                if (type == VerticalVarPos.CurveLineType.Line) {
                    double slope = (y2 - y1) / (x2 - x1);
                    double elevation = (info.Station - x1) * slope + y1;
                    info.Position.Z = elevation;
                    // Here VerticalSlope is in percent: a rise of 3 over 150 gives 2.
                    info.VerticalSlope = slope * 100;
                }
                else if (type == VerticalVarPos.CurveLineType.Curve) {
                    dx = info.Station - x1;
                    // Parabola from the segment start: with g1 = 2, g2 = -2 and length 100, dx =
                    // 50 gives dy = 1 - 0.5 = 0.5.
                    double dy = g1 * dx / 100 + (g2 - g1) * Math.pow(dx, 2) / 200 / (x2 - x1);
                    info.Position.Z = y1 + dy;
                    // The stored value is the average grade from the segment start (1 in the
                    // example above), with g1 used at dx = 0 to avoid dividing by zero.
                    info.VerticalSlope = dx == 0 ? g1 : dy / dx * 100;
                }
            }
        }
    }

    /**
     * Intersects the incoming grade line through vp's start with the outgoing grade line through
     * vp2's start, taking the curve length as the gap between the two starts. Starts (0, 0) and
     * (100, 0) with grades 2 and -2 give lamda = 400, s = 0.5 and a VIP at (50, 1) with L = 100.
     */
    private VerticalIP ComputeVIP(VerticalVarPos vp, VerticalVarPos vp2) {
        if (vp.GradeIn == 0 && vp.GradeOut == 0) // 수평일때
        {
            // With both grades zero, the start point itself is returned with zero curve length.
            var nullpois = new VerticalIP(vp.StartStation, vp.StartElevation, 0);
            return nullpois;
        }
        var length = vp2.StartStation - vp.StartStation;//종교곡선 길이
        var grade1 = vp.GradeIn;
        var grade2 = vp.GradeOut;
        var x1 = vp.StartStation;
        var y1 = vp.StartElevation;
        var x2 = vp2.StartStation;
        var y2 = vp2.StartElevation;
        var x3 = vp.StartStation;

        // y4 is the incoming grade's elevation at vp2's start and y3 the outgoing grade's
        // elevation back at vp's start, giving two points on each line.
        var y3 = y2 + -1 * length * grade2 / 100;
        var y4 = y1 + length * grade1 / 100;
        var delX1 = x2 - x1;
        var delX2 = x3 - x2;
        var delY1 = y4 - y1;
        var delY2 = y3 - y2;

        // lamda is the determinant of the two direction vectors; it is also zero when both start
        // stations coincide, since both directions then have zero length.
        var lamda = (delX1 * delY2 - delX2 * delY1);
        if (lamda == 0) {
            // parallel grade lines: no intersection
            return null;
        }

        // s is the fraction of the way from (x1, y1) to (x2, y4) at which the lines cross.
        var s = (delX2 * (y1 - y2) - delY2 * (x1 - x2)) / lamda;
        var tmpx = x1 + delX1 * s;
        var tmpy = y1 + delY1 * s;

        if ((delX2 * (y1 - y2) - delY2 * (x1 - x2)) == 0 && (delX1 * (y1 - y2) - delY1 * (x1 - x2)) == 0)
        // collinear grade lines
        {
            return null;
        }
        var nullpoi = new VerticalIP(tmpx, tmpy, length);
        return nullpoi;
    }

}
