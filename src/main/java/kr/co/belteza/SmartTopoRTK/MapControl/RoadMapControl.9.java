package kr.co.belteza.SmartTopoRTK.MapControl;

import Managed.StationInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import mapwork.swift.system.data.Data;

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener
{
    /**
     * 설계선형성과 빨간선을 비교하기 위해서 만든 데이터형식
     */
    public class DistanceOfRoad
    {
        /**
         * The value stays 200000 when no GetRoadOffset method stored a result. Callers treat
         * 200000 as the error marker.
         */
        double _distanceOfStation = 200000;			//만약 200000이면  에러
        double _distanceOfRoad = 200000;

        public void SetDistanceOfStation(double value) { _distanceOfStation = value; }
        public void SetDistanceOfRoad(double value) { _distanceOfRoad = value; }
        public double GetDistanceOfStation() { return _distanceOfStation; }
        public double GetDistanceOfRoad() { return _distanceOfRoad; }
    }

    /**
     * 기준점에서 대상점 방향으로 측점거리만큼, 그 수직 방향으로 도로거리만큼 떨어진 점을 구한다.
     */
    public Point2d GetRoadOffsetCoordinate(Point2d basePoint, Point2d pointOfCoord, double distOfStation, double distOfRoad){

        Vector2d vecBP2POC = basePoint.ToVector(pointOfCoord);

        // If the two points coincide there is no direction, so NaN coordinates are returned.
        // Callers must test for NaN rather than null.
        if( vecBP2POC.x == 0 && vecBP2POC.y == 0){
            return new Point2d(Double.NaN,Double.NaN);
        }else if( vecBP2POC.x == 0){
            if(vecBP2POC.y > 0){
                return new Point2d(basePoint.x+distOfRoad, basePoint.y);
            }else{
                return new Point2d(basePoint.x-distOfRoad, basePoint.y);
            }
        }



        double normVec = vecBP2POC.GetLength();


        // The direction is normalised so that distOfStation is measured in coordinate units. With
        // base (0,0), target (3,4) and distOfStation 10, the offset point is (6,8).
        Vector2d unitVecBP2POC = new Vector2d(vecBP2POC.x / normVec, vecBP2POC.y / normVec);
        Point2d offsetPoint = new Point2d(basePoint.x + unitVecBP2POC.x * distOfStation, basePoint.y + unitVecBP2POC.y * distOfStation);

        // Because the vector is a unit vector, this equals |ux|. With u = (0.6, 0.8) it gives ySRO
        // = 0.6, xSRO = -0.6 and xSRO2 = -0.8, so (xSRO2, ySRO) = (-0.8, 0.6), which is
        // perpendicular to u.
        double ySRO = 1.0 / Math.sqrt(Math.pow(unitVecBP2POC.y / unitVecBP2POC.x, 2) + 1);
        double xSRO = -1 * ySRO;

        double xSRO2 = unitVecBP2POC.y * xSRO / unitVecBP2POC.x;

        Vector2d unitVecSRO = new Vector2d(xSRO2, ySRO);

        // The two candidate normals point in opposite directions. The cross product test keeps the
        // one on a fixed side of the travel direction, so a positive distOfRoad always offsets to
        // the same side. In the example above, the flip gives (0.8, -0.6).
        if (unitVecSRO.crossProduct(unitVecBP2POC) < 0) {
            unitVecSRO = new Vector2d(-xSRO2, xSRO);
        }

        // The z value is taken from the base point.
        return new Point2d(offsetPoint.x + unitVecSRO.x * distOfRoad, offsetPoint.y + unitVecSRO.y * distOfRoad, basePoint.z);
    }

    /**
     * 측점에서 방위각에 수직인 방향으로 도로거리만큼 떨어진 점을 구한다.
     * @param pStation   측점 좌표.
     * @param azimuth    측점의 진북방향각.
     * @param distOfRoad 도로중심선으로부터의 거리. 부호로 좌우를 정한다.
     * @return           오프셋 점의 xy좌표정보. z는 측점의 z를 쓴다.
     */

    public Point2d GetRoadOffsetAzimuth(Point2d pStation, double azimuth, double distOfRoad){

        Point2d result = new Point2d();

        // (cos(-a), sin(-a)) is (cos a, -sin a), which is perpendicular to the azimuth axis (sin
        // a, cos a) below. With a = 0 the axis is (0,1) and this vector is (1,0).
        Vector2d curSta2NxPnt = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));
        Vector2d axis = new Vector2d(Math.cos(Math.PI / 2 - azimuth), Math.sin(Math.PI / 2 - azimuth));

        // The sign of distOfRoad only picks the side. The vector is flipped so that negative and
        // positive distances land on opposite sides, and the magnitude is applied afterwards with
        // abs.
        if(distOfRoad < 0 ) {
            if (axis.crossProduct(curSta2NxPnt) < 0) {
                curSta2NxPnt.x = -curSta2NxPnt.x;
                curSta2NxPnt.y = -curSta2NxPnt.y;
            }
        }else{
            if(axis.crossProduct(curSta2NxPnt) > 0){
                curSta2NxPnt.x = -curSta2NxPnt.x;
                curSta2NxPnt.y = -curSta2NxPnt.y;
            }
        }

        result.x = pStation.x + curSta2NxPnt.x * Math.abs(distOfRoad);
        result.y = pStation.y + curSta2NxPnt.y * Math.abs(distOfRoad);
        result.z = pStation.z;

        return result;
    }

    public Point2d GetRoadOffsetAzimuth2(Point2d pStation, double state_azimuth, double distOfRoad){

        double x = 0;
        double y = 0;

        // With azimuth 0 and distOfRoad 5 the result is (x, y+5). With azimuth π/2 it is (x-5, y).
        x = Math.sin(state_azimuth) * distOfRoad;
        y = Math.cos(state_azimuth)  * distOfRoad;

        x = pStation.x - x;
        y = pStation.y + y;

        return new Point2d(x, y, pStation.z);

    }


    /**
     * Any failure while reading the value gives an empty string, so callers never receive an
     * exception from here.
     */
    private String getFeatureFromString(Data data){
        String pathName = "";
        try{
            pathName = data.GetAsString();
        }
        catch(Exception ex){
            pathName ="";
        }
        return pathName;
    }

    /**
     * 현재 필드가 속한 선형에서의 세로거리, 도로중심선으로 부터의 거리값을 계산한다.
     * @param basePoint	 산출할 기준 측점에서의 선형 좌표
     * @param endPoint	 산출할 끝 측점에서의 선형 좌표
     * @param pointOfCoord	 대상 좌표
     * @param azimuthOfStartPoint	 선형의 측점의 방위각
     * @param azimuthOfEndPoint	 선형의 끝의 방위각
     * @param distanceOfRoad  세로거리와 도로로부터의 거리값을 저장할 객체
     * @return  대상 좌표가 두 측점 사이에 있어 계산했으면 true
     */
    public boolean GetRoadOffset(Point2d basePoint, Point2d endPoint, Point2d pointOfCoord, double azimuthOfStartPoint, double azimuthOfEndPoint, DistanceOfRoad distanceOfRoad)
    {
        try {
            Vector2d BasePoint2PointOfCoord;
            Vector2d BasePoint2PointOfCoordVector2D;

            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            //@ 끝점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //끝점 기준방위각  -방위각
            Vector2d EndLine = new Vector2d(Math.cos(-azimuthOfEndPoint), Math.sin(-azimuthOfEndPoint));

            BasePoint2PointOfCoord = endPoint.ToVector(pointOfCoord);

            Vector2d baseLine = basePoint.ToVector(endPoint);

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +

            if ((StartLine.crossProduct(BasePoint2PointOfCoordVector2D)) >= 0 && (EndLine.crossProduct(BasePoint2PointOfCoord) <= 0)) {
                double result;
                // This is the slope of the base-to-end line. Together with the intercept on the
                // next line it describes y = m·x + c.
                double pAzimuth = (endPoint.y - basePoint.y) / (endPoint.x - basePoint.x);
                double mAzimuth = basePoint.y - basePoint.x * pAzimuth;
                // This is the point-to-line distance |m·x - y + c| / √(m²+1). With base (0,0), end
                // (10,10) and point (10,0): m = 1, c = 0, so the result is 10/√2 ≈ 7.07.
                result = Math.abs(pointOfCoord.x * pAzimuth - pointOfCoord.y + mAzimuth) / Math.sqrt(pAzimuth * pAzimuth + 1);

                double distance = basePoint.GetDistance(pointOfCoord);

                // By Pythagoras, this is the distance along the line from the base to the foot of
                // the perpendicular. In the example above: √(100 - 50) ≈ 7.07.
                double G1 = Math.sqrt(distance * distance - result * result);

                // The magnitude is unsigned, so the side relative to the base line sets the sign
                // of the road distance.
                if (BasePoint2PointOfCoordVector2D.crossProduct(baseLine) < 0) {
                    result = -1.0 * result;
                }

                distanceOfRoad.SetDistanceOfStation(G1);
                distanceOfRoad.SetDistanceOfRoad(result);

                return true;
            } else {
                return false;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }

    }
    public boolean GetRoadOffset_test2(Point2d basePoint, Point2d endPoint, Point2d pointOfCoord, double azimuthOfStartPoint, double azimuthOfEndPoint, DistanceOfRoad distanceOfRoad){
        try {
            Vector2d BasePoint2PointOfCoordVector2D;

            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            //@ 끝점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //끝점 기준방위각  -방위각
            Vector2d EndLine = new Vector2d(Math.cos(-azimuthOfEndPoint), Math.sin(-azimuthOfEndPoint));

            Vector2d curSta2NxPnt = new Vector2d(Math.sin(azimuthOfStartPoint), Math.cos(azimuthOfStartPoint));

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +

            if ((StartLine.crossProduct(BasePoint2PointOfCoordVector2D)) >= 0) {
                double result;
                // For an azimuth measured clockwise from north, the direction is (sin a, cos a),
                // whose slope is cos/sin. A 45° azimuth gives a slope of 1.
                double pAzimuth = 1/Math.tan(azimuthOfStartPoint);

                double mAzimuth = basePoint.y - basePoint.x * pAzimuth;
                result = Math.abs(pointOfCoord.x * pAzimuth - pointOfCoord.y + mAzimuth) / Math.sqrt(pAzimuth * pAzimuth + 1);

                double distance = basePoint.GetDistance(pointOfCoord);

                double G1 = Math.sqrt(distance * distance - result * result);

                if (BasePoint2PointOfCoordVector2D.crossProduct(curSta2NxPnt) < 0) {
                    result = -1.0 * result;
                }

                distanceOfRoad.SetDistanceOfStation(G1);
                distanceOfRoad.SetDistanceOfRoad(result);

                return true;
            } else {
                return false;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     *
     * @param stationInfo 기준 측점 객체
     * @param next_station 다음 측점 객체
     * @param pointOfCoord 대상좌표
     * @param distanceOfRoad 계산결과 객체
     * @return 성공여부
     */
    public boolean GetRoadOffset_inRoad(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);

            Vector2d BasePoint2PointOfCoordVector2D;

            double azimuthOfStartPoint = stationInfo.Azimuth;

            // Only a Line station uses its own azimuth. For every other type, the tangent of the
            // next station is used instead.
            if(!(stationInfo.StationType.name().equals("Line"))){
                azimuthOfStartPoint = next_station.Azimuth;
            }



            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            Vector2d curSta2NxPnt = new Vector2d(Math.sin(azimuthOfStartPoint), Math.cos(azimuthOfStartPoint));

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +



            double pAzimuth = 1/Math.tan(azimuthOfStartPoint);

            double mAzimuth = basePoint.y - basePoint.x * pAzimuth;
            double result = Math.abs(pointOfCoord.x * pAzimuth - pointOfCoord.y + mAzimuth) / Math.sqrt(pAzimuth * pAzimuth + 1);

            double distance = basePoint.GetDistance(pointOfCoord);

            // Rounding can make the squared difference slightly negative when the point lies
            // almost on the normal. Taking the absolute value keeps sqrt from returning NaN, and
            // zero stays zero.
            double G1 = distance*distance - result*result;
            if (G1 < 0){
                G1 = -G1;
            }
            if(G1 >0){
                G1 = Math.sqrt(G1);
            }


            // The road distance is negative on one side of the tangent direction and positive on
            // the other. A point exactly on the tangent gets -0.
            if(BasePoint2PointOfCoordVector2D.crossProduct(curSta2NxPnt) <= 0){
                result = -1.0*result;
            }
            // Points behind the start normal get a negative station distance, so this method
            // returns true for any point instead of rejecting it.
            if(StartLine.crossProduct(BasePoint2PointOfCoordVector2D) <= 0){
                G1 = -1.0*G1;
            }

            distanceOfRoad.SetDistanceOfStation(G1);
            distanceOfRoad.SetDistanceOfRoad(result);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    public boolean GetRoadOffset_inRoad_backup(Point2d basePoint, Point2d pointOfCoord, double azimuthOfStartPoint, DistanceOfRoad distanceOfRoad){
        try {
            Vector2d BasePoint2PointOfCoordVector2D;

            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            Vector2d curSta2NxPnt = new Vector2d(Math.sin(azimuthOfStartPoint), Math.cos(azimuthOfStartPoint));

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +



            double pAzimuth = 1/Math.tan(azimuthOfStartPoint);

            double mAzimuth = basePoint.y - basePoint.x * pAzimuth;
            double result = Math.abs(pointOfCoord.x * pAzimuth - pointOfCoord.y + mAzimuth) / Math.sqrt(pAzimuth * pAzimuth + 1);

            double distance = basePoint.GetDistance(pointOfCoord);

            double G1 = distance*distance - result*result;
            if (G1 < 0){
                G1 = -G1;
            }
            if(G1 >0){
                G1 = Math.sqrt(G1);
            }


            if(BasePoint2PointOfCoordVector2D.crossProduct(curSta2NxPnt) <= 0){
                result = -1.0*result;
            }
            if(StartLine.crossProduct(BasePoint2PointOfCoordVector2D) <= 0){
                G1 = -1.0*G1;
            }

            distanceOfRoad.SetDistanceOfStation(G1);
            distanceOfRoad.SetDistanceOfRoad(result);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 기준점으로부터 대상좌표가 시작각도와 끝각으로 이루어진 호선형에 존재할때 계산
     * @param stationInfo  기준점의 선형 좌표
     * @param next_station  다음 측점 객체
     * @param pointOfCoord  대상좌표점
     * @param distanceOfRoad    오프셋 계산 결과 객체
     * @return  성공여부
     */
    public boolean GetRoadOffset_inCurve(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);

            Point2d BasePoint2PointOfCoordVector2D = new Point2d();

            BasePoint2PointOfCoordVector2D.setX(next_station.Position.E);
            BasePoint2PointOfCoordVector2D.setY(next_station.Position.N);

            Point2d centerOfCurveVec;
            Vector2d SP2CP;
            Vector2d SP2PTVec;
            double tempSta;
            double tempRoad;

            double para1 = stationInfo._para1;
            double direction = stationInfo._direction;

            centerOfCurveVec = new Point2d(stationInfo._circlecenter.E, stationInfo._circlecenter.N);

            // A station that is not a Curve takes its radius, direction and centre from the next
            // station.
            if (!stationInfo.StationType.name().equals("Curve")) {
                para1 = next_station._para1;
                direction = next_station._direction;
                centerOfCurveVec = new Point2d(next_station._circlecenter.E, next_station._circlecenter.N);
            }

            SP2CP = centerOfCurveVec.ToVector(basePoint);
            SP2PTVec = centerOfCurveVec.ToVector(pointOfCoord);

            // The arc length is the angle between the centre-to-station and centre-to-point
            // vectors times the radius para1. An angle of 0.1 rad with para1 = 100 gives 10.
            tempSta = SP2CP.GetAngle(SP2PTVec) * para1;
            // The road distance is the radial gap to the arc, and direction sets its sign. With
            // para1 = 100, a point 95 from the centre and direction 1, the result is 5.
            tempRoad = direction * (para1 - SP2PTVec.GetLength());

            distanceOfRoad.SetDistanceOfStation(tempSta);
            distanceOfRoad.SetDistanceOfRoad(tempRoad);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * 기준점으로부터 대상좌표가 시작각도와 끝각으로 이루어진 완화곡선이나 클로소이드선형에 존재할때 계산
     * @param stationInfo   기준점의 선형 좌표
     * @param next_station  다음 측점 객체
     * @param pointOfCoord  대상좌표점
     * @param distanceOfRoad    오프셋 계산 결과 객체
     * @return  성공여부
     */
    public boolean GetRoadOffset_inClo(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        double tempSta;
        double tempRoad;

        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);


            Point2d endPoint = new Point2d();

            endPoint.setX(next_station.Position.E);
            endPoint.setY(next_station.Position.N);

            Point2d pCOC = new Point2d();

            pCOC.setX(stationInfo._circlecenter.E);
            pCOC.setY(stationInfo._circlecenter.N);

            Point2d nextPCOC = new Point2d();

            nextPCOC.setX(stationInfo._nextposition.E);
            nextPCOC.setY(stationInfo._nextposition.N);

            Vector2d PCOC2NextPCOCVec;
            double para2 = stationInfo._para2;
            double para3 = stationInfo._para3;
            double direction = stationInfo._direction;
            int dirMul;
            double radianOfNxPCOC;
            double seg;
            double tempOffAxis = 0;

            double tempL = 0;
            double preSegLength =0;
            double nextSegLength=0;

            // A station that is not In_Clo uses the next station's parameters and starts the curve
            // at the base point itself.
            if (!stationInfo.StationType.name().equals("In_Clo")) {
                para3 = next_station._para3;
                para2 = next_station._para2;
                direction = next_station._direction;
                pCOC.setX(basePoint.getX());
                pCOC.setY(basePoint.getY());

                nextPCOC.setX(next_station._nextposition.E);
                nextPCOC.setY(next_station._nextposition.N);
            }

            Vector2d cross2bp2pc = basePoint.ToVector(pointOfCoord);
            Vector2d cross2ep2pc = endPoint.ToVector(pointOfCoord);


            // dirMul records which side of the chord between the two stations the point lies on,
            // and it becomes the sign of the road distance.
            if(cross2bp2pc.crossProduct(cross2ep2pc) > 0){
                dirMul = -1;
            }else{
                dirMul = 1;
            }

            PCOC2NextPCOCVec = pCOC.ToVector(nextPCOC);

            radianOfNxPCOC = Math.atan2(PCOC2NextPCOCVec.y, PCOC2NextPCOCVec.x);



            // The search interval is the station difference, which must be positive or the loop
            // never runs. The loop halves the interval until it is at most 0.001, so a 100 m
            // interval takes 17 passes.
            seg = next_station.Station - stationInfo.Station;

            double segLength = seg;

            double preDist = 0;

            // 구간을 반씩 줄여가며 대상좌표에 더 가까운 쪽 끝점을 곡선 위로 옮긴다
            while (seg > 0.001) {
                seg = seg / 2;

                preDist = basePoint.GetDistance(pointOfCoord);
                double nxDist = endPoint.GetDistance(pointOfCoord);

                // The base end is closer, so the far end point is pulled back onto the curve at
                // the shortened length.
                if(preDist < nxDist){

                    segLength = segLength - seg;

                    tempL = (stationInfo.Station - para3 + segLength) / para2;
                    // These are series terms in tempL. Each term divided by a power of 1/tempL is
                    // multiplied by that power of tempL, so the second term is tempL⁴/40 and not
                    // tempL²/40. This gives the distance along the axis from pCOC.
                    nextSegLength = (para2 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    // This is the matching series for the offset perpendicular to the axis.
                    tempOffAxis =  (para2 * ((Math.pow(tempL , 2)) / 6 / (1/tempL)) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow(tempL,4) / 7040 / Math.pow((1/tempL),4) - Math.pow(tempL,6) / 1612800 / Math.pow((1/tempL),6)));

                    // The perpendicular is rotated by -π/2·direction here, while the Out_Clo
                    // search uses +π/2·direction.
                    endPoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));
                    endPoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));

                }
                else if(preDist > nxDist){
                    // The end point is closer, so the base point is advanced along the curve
                    // instead.
                    preSegLength =preSegLength + seg;

                    tempL = (stationInfo.Station - para3 + preSegLength) / para2;
                    nextSegLength = (para2 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    tempOffAxis =  (para2 * ((Math.pow(tempL , 2)) / 6 / (1/tempL)) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow(tempL,4) / 7040 / Math.pow((1/tempL),4) - Math.pow(tempL,6) / 1612800 / Math.pow((1/tempL),6)));

                    basePoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));
                    basePoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));

                    // preDist then holds the distance at the end that was kept, which becomes the
                    // road distance after the loop.
                    preDist = nxDist;
                }
                else{
                    break;
                }

            }

            // The station distance is the midpoint of the two bracket lengths measured from the
            // base station.
            tempSta = preSegLength + segLength;
            tempSta = tempSta / 2;
            tempRoad = dirMul * preDist;

            distanceOfRoad.SetDistanceOfStation(tempSta);
            distanceOfRoad.SetDistanceOfRoad(tempRoad);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }

    }
    public boolean GetRoadOffset_outClo(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        double tempSta;
        double tempRoad;

        double seg;
        int dirMul;

        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);


            Point2d endPoint = new Point2d();

            endPoint.setX(next_station.Position.E);
            endPoint.setY(next_station.Position.N);

            Point2d pCOC = new Point2d();

            pCOC.setX(stationInfo._circlecenter.E);
            pCOC.setY(stationInfo._circlecenter.N);

            Point2d nextPCOC = new Point2d();

            nextPCOC.setX(stationInfo._nextposition.E);
            nextPCOC.setY(stationInfo._nextposition.N);

            Vector2d PCOC2NextPCOCVec;
            double para22;
            double direction;
            double radianOfNxPCOC;
            double tempOffAxis;

            double tempL;
            double preSegLength;
            double nextSegLength;

            para22 = stationInfo._para2;
            direction = stationInfo._direction;

            // A station that is not Out_Clo takes its centre, axis point and parameters from the
            // next station.
            if(!stationInfo.StationType.name().equals("Out_Clo")){
                pCOC.setX(next_station._circlecenter.E);
                pCOC.setY(next_station._circlecenter.N);

                nextPCOC.setX(next_station._nextposition.E);
                nextPCOC.setY(next_station._nextposition.N);

                para22 = next_station._para2;
                direction = next_station._direction;
            }
            Vector2d cross2bp2pc = basePoint.ToVector(pointOfCoord);
            Vector2d cross2ep2pc = endPoint.ToVector(pointOfCoord);

            if(cross2bp2pc.crossProduct(cross2ep2pc) > 0){
                dirMul = -1;
            }else{
                dirMul = 1;
            }

            PCOC2NextPCOCVec = pCOC.ToVector(nextPCOC);

            radianOfNxPCOC = Math.atan2(PCOC2NextPCOCVec.y, PCOC2NextPCOCVec.x);

            seg = next_station.Station - stationInfo.Station;

            double segLength = seg;

            tempL = 0;
            preSegLength =0;
            nextSegLength=0;

            double preSqrt = basePoint.GetDistance(pointOfCoord);
            double nxSqrt = endPoint.GetDistance(pointOfCoord);

            double preDist = 0;

            // 구간을 반씩 줄여가며 대상좌표에서 더 먼 쪽 끝점을 곡선 위로 옮긴다
            while (seg > 0.001) {
                seg = seg / 2;

                preDist = basePoint.GetDistance(pointOfCoord);
                double nxDist = endPoint.GetDistance(pointOfCoord);
                if(preDist < nxDist){

                    preSegLength += seg;

                    tempL = (next_station._para3 + preSegLength) / para22;
                    nextSegLength = (para22 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    tempOffAxis =  (Math.pow(tempL , 2) / 6 / (1/tempL) * para22) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow((tempL),4) / 7040 / Math.pow((1/tempL),4) - Math.pow((tempL),6) / 1612800 / Math.pow((1/tempL),6));

                    endPoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction)));
                    endPoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction)));

                }
                else if(preDist > nxDist){
                    segLength -= seg;

                    tempL = (next_station._para3 + segLength) / para22;
                    nextSegLength = (para22 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    tempOffAxis =  (Math.pow(tempL , 2) / 6 / (1/tempL) * para22) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow((tempL),4) / 7040 / Math.pow((1/tempL),4) - Math.pow((tempL),6) / 1612800 / Math.pow((1/tempL),6));

                    basePoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction)));
                    basePoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction)));

                    preDist = nxDist;
                }
                else{
                    double nextStation = next_station.Station;
                    double curStation = stationInfo.Station;
                    break;
                }
            }


            // The station distance is measured back from the next station by the midpoint of the
            // bracket, so it is still relative to the base station.
            tempSta = next_station.Station - stationInfo.Station;
            tempSta = tempSta - (segLength + preSegLength)/2;
            // The road distance is the remaining chord-side distance, signed by dirMul.
            tempRoad = dirMul * preDist;

            distanceOfRoad.SetDistanceOfStation(tempSta);
            distanceOfRoad.SetDistanceOfRoad(tempRoad);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }

    }

}
