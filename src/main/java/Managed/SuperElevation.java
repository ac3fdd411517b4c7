package Managed;

import Unmanaged.CSybeDor;

import java.util.List;

public class SuperElevation
{
    public int _refIndex = 0;
    public int _startIndex  = 0;
    public boolean _check = false;

    /**
     * 관리형 수퍼 엘리베이션 데이터 리스트 추가
     */
    public Boolean AddSuperElevation2(List<StationInfo> stationInfoList, List<SuperElevationData> superElevationDataList)
    {

        if (superElevationDataList.size()<=0)
            return true;

        SuperElevationData curSuc = superElevationDataList.get(0);
        int superused=0;

        for (StationInfo staitem:stationInfoList) {

            // Stations before the first record are left untouched.
            if (staitem.Station<curSuc.StationDistance)
                continue;
                               
            // The record index advances past every record the station has reached, so a gap
            // between stations that spans several records still uses the latest record.
            while (superElevationDataList.size() > superused + 1)
            {
                SuperElevationData nextSuc = superElevationDataList.get(superused+1);
                if (staitem.Station>=nextSuc.StationDistance)
                {
                    curSuc = nextSuc;
                    superused++;
                }
                else
                    break;
            }

            // The right edge lies a quarter turn clockwise from the azimuth; elevation rises by
            // width times slope rate. Width 3.5 and rate 0.02 give +0.07.
            Coordinate rightCoord =
                    CSybeDor.GetCoordinate(staitem.Position, staitem.Azimuth + Math.PI / 2, curSuc.RightWidth);
            rightCoord.Z += curSuc.RightWidth*curSuc.RightSlopeRate;
            staitem.RoadRightLinePosition = rightCoord;

            Coordinate leftCoord =
                    CSybeDor.GetCoordinate(staitem.Position, staitem.Azimuth - Math.PI / 2, curSuc.LeftWidth);
            leftCoord.Z += curSuc.LeftWidth * curSuc.LeftSlopeRate;
            staitem.RoadLeftLinePosition = leftCoord;

            // Every station in the segment shares the same record object, so editing one edits
            // them all.
            staitem.SuperElevationInfo = curSuc;
                                                   

        }

        return true;
    }



    /**
     * Interpolates slope rates linearly between the first two records only. Other records are
     * ignored. Fewer than two records skip the interpolation.
     */
    public boolean AddSuperElevation(List<StationInfo> stationInfoList, List<SuperElevationData> superElevationDataList)
    {
        int nextIndex = 0;
        _check = false;

        if(superElevationDataList.size() >= 2)
        {
            SuperElevationData prevSuc = superElevationDataList.get(0); // Starting point
            SuperElevationData curSuc = superElevationDataList.get(1);

            // Starting point
            double startStartion = prevSuc.StationDistance;

            // Ending point
            double endStation = curSuc.StationDistance;

            double prevLeftGradient = prevSuc.LeftSlopeRate;

            double curLeftGradient = curSuc.LeftSlopeRate;

            double prevRightGradient = prevSuc.RightSlopeRate;

            double curRightGradient = curSuc.RightSlopeRate;

            // Equal station distances in the two records make this zero and the deltas infinite or
            // NaN.
            double tempLength = endStation - startStartion;

            double deltaLeftGradientPerDist = (curLeftGradient - prevLeftGradient) / tempLength;

            double deltaRightGradientPerDist = (curRightGradient - prevRightGradient) / tempLength;

            for (; nextIndex < stationInfoList.size(); nextIndex++)
            {
                StationInfo curInfo = stationInfoList.get(nextIndex);
                StationInfo nextInfo;

                // nextInfo is never read. With a single station, the station itself is used.
                if(nextIndex + 1 >= stationInfoList.size())
                {
                    nextInfo = stationInfoList.get(Math.max(nextIndex-1, 0));
                }
                else
                {
                    nextInfo = stationInfoList.get(nextIndex+1);
                }

                double tempStation = curInfo.Station;

                // Rates from 0 at 100 to 0.04 at 200 give 0.02 at station 150. Widths always come
                // from the first record.
                if(startStartion <= tempStation && tempStation < endStation)
                {
                    // Interpolated Left Slope Rate
                    tempLength = tempStation - prevSuc.StationDistance;

                    double leftSlopeRate = prevLeftGradient + tempLength * deltaLeftGradientPerDist;

                    // Left line
                    Coordinate temp1 = CSybeDor.GetCoordinate(curInfo.Position, curInfo.Azimuth - Math.PI / 2, prevSuc.LeftWidth);

                    temp1.Z += prevSuc.LeftWidth * leftSlopeRate;

                    curInfo.RoadLeftLinePosition = temp1;

                    // Right slope rate
                    double rightSlopeRate = prevRightGradient + tempLength * deltaRightGradientPerDist;

                    // Right line
                    temp1 = CSybeDor.GetCoordinate(curInfo.Position, curInfo.Azimuth + Math.PI / 2, prevSuc.RightWidth);

                    temp1.Z += prevSuc.RightWidth * rightSlopeRate;

                    curInfo.RoadRightLinePosition = temp1;

                    curInfo.SuperElevationInfo = new SuperElevationData(tempStation, leftSlopeRate, rightSlopeRate, prevSuc.LeftWidth, prevSuc.RightWidth);
                }
                else if(tempStation == endStation)
                {
                    // Left line
                    Coordinate temp1 = CSybeDor.GetCoordinate(curInfo.Position, curInfo.Azimuth - Math.PI / 2, curSuc.LeftWidth);

                    temp1.Z += curSuc.LeftWidth * curSuc.LeftSlopeRate;

                    curInfo.RoadLeftLinePosition = temp1;

                    // Right line
                    temp1 = CSybeDor.GetCoordinate(curInfo.Position, curInfo.Azimuth + Math.PI / 2, curSuc.RightWidth);

                    temp1.Z += curSuc.RightWidth * curSuc.RightSlopeRate;

                    curInfo.RoadRightLinePosition = temp1;

                    curInfo.SuperElevationInfo = new SuperElevationData(tempStation, curSuc.LeftSlopeRate, curSuc.RightSlopeRate, curSuc.LeftWidth, curSuc.RightWidth);
                }
                else if(tempStation < startStartion)
                {
                    // Stations before the start keep the centre position as their left line.
                    curInfo.RoadLeftLinePosition = curInfo.Position;
                }
                else
                {
                    // The first station past the range stops the loop.
                    break;
                }
            }
        }

        // Stations outside the handled range keep the centre position as their left line
        for (int i = nextIndex; i < stationInfoList.size(); i++)
        {
            StationInfo curInfo = stationInfoList.get(i);
            curInfo.RoadLeftLinePosition = curInfo.Position;
        }

        return true;
    }



    /**
     * Computes only local values and returns nothing. Vertical and horizontal pairs return at
     * once.
     */
    private void GetRoadOuterLineXYCoord(Coordinate tempCoord1, Coordinate tempCoord2, double slopeRate, double centerWidth, double tempEl,
                                         double leftWidth, double rightWidth, Boolean leftOfStation)
    {
        // slopeRate is a percentage: 2 gives atan(0.02).
        double slopeAngle = Math.atan(slopeRate / 100.0);
        double cosAngle = Math.cos(slopeAngle);
        double sinAngle = Math.sin(slopeAngle);

        double tempN1 = tempCoord1.N;
        double tempE1 = tempCoord1.E;
        double tempN2 = tempCoord2.N;
        double tempE2 = tempCoord2.E;

        if(tempN1 == tempN2)
            return;

        if(tempE1 == tempE2)
            return;

        int rightOrLeft = 0;
        double scalar = 0;
        double gradient = (tempE2 - tempE1) / (tempN2 - tempN1);

        if (!leftOfStation)
        {
            if (gradient < 0)
            {
                rightOrLeft = -1;
            }
            else if (gradient == 0)
            {
                rightOrLeft = 0;
            }
            else
            {
                rightOrLeft = 1;
            }
        }
        else
        {
            if (gradient > 0)
            {
                rightOrLeft = 1;
            }
            else if (gradient == 0)
            {
                rightOrLeft = 0;
            }
            else
            {
                rightOrLeft = -1;
            }
        }


        scalar = Math.sqrt(Math.pow(gradient, 2) + Math.pow((-1), 2));

    }
}
