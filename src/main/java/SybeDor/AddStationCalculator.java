/*
 * Converts a surveyed point into road coordinates: a station (distance along the alignment from
 * fromstation) and a signed offset across it, both written into a DistanceOfRoad. GetRoadOffset
 * picks a geometry routine from the element types of the two neighbouring stations and a type
 * code, then delegates to one of three nested helper classes. Straight segments are solved
 * directly by projecting onto a line with the start azimuth, and circular curves by the angle
 * about the circle centre. Transition curves are solved by repeated halving: the two ends of a
 * bracket are moved along the curve until the step falls to 0.001 station. Every routine returns
 * true on success, or prints the stack trace and returns false when an exception is caught.
 */
package SybeDor;

import Managed.StationInfo;

import Unmanaged.CCoordinate;
import Unmanaged.CSybeDor;

import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;

/**
 * Holds no state: all methods are static and write their results only into the DistanceOfRoad
 * passed in, so calls can be made in any order.
 */
public class AddStationCalculator
{
    /**
     * The first type found in either prevtype or nexttype wins, checked in the order In_Clo,
     * Out_Clo, Curve, Clothoid; otherwise the straight-line routine runs. For example prevtype
     * "Curve" with nexttype "Out_Clo" takes the Out_Clo branch. A null type string never matches,
     * because the literal is the receiver of equals, so two nulls fall through to the line case.
     */
    public static boolean GetRoadOffset(String prevtype, String nexttype, 
    		                            StationInfo fromstation, StationInfo tostation, 
    		                            Point2d ptarget, DistanceOfRoad output, int type)
    {
        boolean flag = false;

        if("In_Clo".equals(prevtype) || "In_Clo".equals(nexttype)) //이전 또는 다음 노드가 인클로소이드인경우
        {
        	// Type codes 1, 3 and -1 use the clothoid series routines; any other code, such as 0
        	// or 2, uses the cubic-parabola approximation. The same split is repeated for the
        	// Out_Clo and Curve branches.
        	if(type == 1 || type == 3 || type == -1 )
        	{
        		flag = Clothoid.GetRoadOffset_inClo(fromstation, tostation, ptarget, output);
        	}	
        	else
        	{
        		flag = Cubicalparabola.GetRoadOffset_inClo(fromstation, tostation, ptarget, output);
        	}	
        }
        else if("Out_Clo".equals(prevtype) || "Out_Clo".equals(nexttype)) //다음노드가 아웃클로소이드인경우
        {
        	if(type == 1 || type == 3 || type == -1 )
        	{
        		flag = Clothoid.GetRoadOffset_outClo(fromstation, tostation, ptarget, output);
        	}
        	else
        	{
        		flag = Cubicalparabola.GetRoadOffset_outClo(fromstation, tostation, ptarget, output);
        	}	
        }
        else if("Curve".equals(prevtype) || "Curve".equals(nexttype)) //다음노드가 커브인경우
        {
        	if(type == 1 || type == 3 || type == -1 )
        	{
        		flag = Clothoid.GetRoadOffset_inCurve(fromstation, tostation, ptarget, output);
        	}	
        	else
        	{
        		flag = Cubicalparabola.GetRoadOffset_inCurve(fromstation, tostation, ptarget, output);
        	}	
        }
        else if("Clothoid".equals(prevtype) || "Clothoid".equals(nexttype)) // 이전 도로가 이집형이나
        {                                                                    // 경점의 위치가 이집형클로소이드 위에 존재할떄
        	// The egg-type branch ignores the type code.
        	flag = EggtypeClothoid.GetRoadOffset_eggtypelochoid(fromstation, tostation, ptarget, output);
        }
        else //선형
        {
        	// Only fromstation is used here: its position is the line origin and its Azimuth the
        	// line direction, while tostation is ignored and ptarget is passed as the point to
        	// project.
        	Point2d fromPoint = new Point2d(fromstation.Position.E, fromstation.Position.N);
        	flag = Clothoid.GetRoadOffset_line(fromPoint, ptarget, fromstation.Azimuth, output);
        }

        return flag;
    }
  
    /**
     * Reached only through GetRoadOffset when a neighbour has type "Clothoid".
     */
    static class EggtypeClothoid // 이집형클로소이드를 위한 계산 클래스
    {
    	// 이집형클로소이드를 위함 Station, Offset 계산
        public static boolean GetRoadOffset_eggtypelochoid(StationInfo fromstation, StationInfo tostation, Point2d ptarget, DistanceOfRoad output)
        {
        	// The curve parameters come from fromstation when it is itself the egg-type element,
        	// otherwise from tostation. A bracket of two curve lengths, L2 and L3, is narrowed by
        	// halving: each pass moves whichever end is farther from the target onto the curve at
        	// its new length. The midpoint of the bracket gives the station, and the last measured
        	// distance gives the offset.
        	try
        	{
        		Point2d fromPos = new Point2d(); // 기점의 좌표
                fromPos.setX(fromstation.Position.E); fromPos.setY(fromstation.Position.N);
                Point2d toPos = new Point2d(); // 종점의 좌표
                toPos.setX(tostation.Position.E); toPos.setY(tostation.Position.N);
                Point2d center = new Point2d(); // 다음노드의 중심(클로소이드도 커브의 중심을 사용한다.)
                center.setX(fromstation._circlecenter.E); center.setY(fromstation._circlecenter.N);
                Point2d pos = new Point2d(); // 다음노드의 위치
                pos.setX(fromstation._nextposition.E); pos.setY(fromstation._nextposition.N);
                double para1 = fromstation._para1; // 앞쪽곡선의 커브반경
                double para2 = fromstation._para2; // 뒤쪽곡선의 커브반경
                double para3 = fromstation._para3; // 매개변수값
                double para4 = fromstation._para4; // 클로소이드의 회전방향
                double para5 = fromstation._para5; // 클로소이드의 시작 방위각
                double para6 = fromstation._para6; // 클로소이드의 마지막 방위각
                double direction = fromstation._direction; // 클로소이드의 커브 방향(선형테이블의 방향)
                // Start of the curve relative to fromstation; it becomes 0 when tostation supplies
                // the parameters and is rewritten below when para4 is positive.
                double startstation = fromstation.Station - para6; // 클로소이드의 시작점부터의 보정되지 않은 station                
                
                // StationType.name() is the enum constant name; a null StationType throws, and the
                // catch turns that into a false return.
                if(!fromstation.StationType.name().equals("Clothoid")) {
                	// 기점이 이집형클로소이드가 아니면 종점의 정보를 사용한다.
                	center.setX(tostation._circlecenter.E); center.setY(tostation._circlecenter.N);
                	pos.setX(tostation._nextposition.E); pos.setY(tostation._nextposition.N);
                	para1 = tostation._para1; // 앞쪽곡선의 커브반경
                	para2 = tostation._para2; // 뒤쪽곡선의 커브반경
                	para3 = tostation._para3; // 매개변수값
                	para4 = tostation._para4; // 클로소이드의 회전방향
                	para5 = tostation._para5; // 클로소이드의 시작 방위각
                	para6 = tostation._para6; // 클로소이드의 마지막 방위각
                	direction = tostation._direction; // 클로소이드의 커브 방향(선형테이블의 방향)                	
                	startstation = 0.0;                	
                }
                
                // 회전방향이 0이면 -1로 처리
                if(para4 == 0) para4 = -1;
                
                // R is the larger and R2 the smaller radius, whatever order they are stored in.
                double R = Math.max(para1, para2);
                double R2 = Math.min(para1, para2);                                                                
                
                // A positive cross product of the two vectors from the ends to the target gives
                // -1; zero or negative gives +1. A target collinear with the ends therefore counts
                // as +1.
                int inoutType = 0.0 < fromPos.ToVector(ptarget).crossProduct(toPos.ToVector(ptarget)) ? -1 : 1;
   
                // station의 차이를 확인
                double s = tostation.Station - fromstation.Station;
         
                double L2, L3;
                
                // With a positive turn the bracket starts at L2 = 0, L3 = s, and startstation is
                // rewritten so that lengths run from the other end; for example R 300, R2 200,
                // startstation 10 and s 40 give 300 - 200 - 10 - 40 = 50. The station is reversed
                // again after the loop.
                if(para4 > 0){
                    startstation = R - R2 - startstation - s;
                    L3 = s;
                    L2 = 0.0;
                }
                else
                {
                    // With a negative turn the bracket starts at the opposite ends, L2 = s and L3
                    // = 0, and the two values move toward each other.
                    L2 = s;
                    L3 = 0.0;
                }
                
                double deltadist = 0.0;

                // The step halves on every pass, so a span of 20 takes 15 passes (20 / 2^15 is
                // about 0.0006). A span of 0.001 or less skips the loop, leaving deltadist at 0
                // and the offset 0.
                while (s > 0.001)  // 0.001 station 까지 검색
                {
                    s = s / 2.0;
                    // Both distances are measured at the start of the pass, before either end
                    // moves; the offset is taken from these values.
                    deltadist = fromPos.GetDistance(ptarget); // 기점과 경점의 거리
                    double deltadist1 = toPos.GetDistance(ptarget); // 종점과 경점의 거리

                    // L2 is tied to toPos and L3 to fromPos. When fromPos is nearer, toPos is
                    // pulled in and recomputed at the new L2.
                    if (deltadist < deltadist1)
                    {
                        if (para4 > 0) L2 = L2 + s;
                        else L2 = L2 - s;

                        // l3 is the curve length divided by para3. Because l2 is 1/l3, each
                        // pow(l3,n)/pow(l2,n) below equals l3 to the power 2n.
                        double l3 = (R2 + startstation + L2) / para3;
                        double l2 = 1 / l3;
                        double l = para3 * l3;

                        // Series for the clothoid coordinates: x3 = para3·l3·(1 - l3^4/40 +
                        // l3^8/3456 - l3^12/599040) along the tangent and y3 = para3·l3^3/6·(1 -
                        // l3^4/56 + ...) across it. With l3 = 0.5, x3 is about 0.49922·para3 and
                        // y3 about 0.02081·para3.
                        double x3 = l * (1 - Math.pow(l3, 2) / 40 / Math.pow(l2, 2) + Math.pow(l3, 4) / 3456 / Math.pow(l2, 4) - Math.pow(l3, 6) / 599040 / Math.pow(l2, 6));
                        double y3 = Math.pow(l3, 2) / 6 / l2 * para3 * (1 - Math.pow(l3, 2) / 56 / Math.pow(l2, 2) + Math.pow(l3, 4) / 7040 / Math.pow(l2, 4) - Math.pow(l3, 6) / 1612800 / Math.pow(l2, 6));
                        // para5 is treated as an azimuth from north, so north uses cos and east
                        // uses sin. y3 is laid along deg, a quarter turn from para5 on the side
                        // given by direction times -para4.
                        double ny = center.y + Math.cos(para5) * x3;
                        double deg = para5 + Math.PI / 2 * direction * -1.0 * para4;
                        toPos.setY(ny + Math.cos(deg) * y3);
                        toPos.setX(center.x + x3 * Math.sin(para5) + y3 * Math.sin(deg));
                    }
                    else if (deltadist > deltadist1)
                    {
                        if (para4 > 0) L3 = L3 - s;
                        else L3 = L3 + s;

                        double l3 = (R2 + startstation + L3) / para3;
                        double l2 = 1 / l3;
                        double l = para3 * l3;

                        double x3 = l * (1 - Math.pow(l3, 2) / 40 / Math.pow(l2, 2) + Math.pow(l3, 4) / 3456 / Math.pow(l2, 4) - Math.pow(l3, 6) / 599040 / Math.pow(l2, 6));
                        double y3 = Math.pow(l3, 2) / 6 / l2 * para3 * (1 - Math.pow(l3, 2) / 56 / Math.pow(l2, 2) + Math.pow(l3, 4) / 7040 / Math.pow(l2, 4) - Math.pow(l3, 6) / 1612800 / Math.pow(l2, 6));
                        double ny = center.y + Math.cos(para5) * x3;
                        double deg = para5 + Math.PI / 2 * direction * -1.0 * para4;
                        fromPos.setY(ny + Math.cos(deg) * y3);
                        fromPos.setX(center.x + x3 * Math.sin(para5) + y3 * Math.sin(deg));

                        // The distance from the nearer end, here toPos, is kept so that the offset
                        // after the loop uses it.
                        deltadist = deltadist1;
                    }
                    else
                    {
                        // An exact tie between the two distances stops the search early, with the
                        // current bracket.
                        break;
                    }
                }

                // The station is the midpoint of the final bracket, so its error is at most about
                // half the last step.
                double station = (L3 + L2) / 2.0;
                
                // The offset is the straight-line distance from the end that was nearer on the
                // last pass, signed by the cross-product side test.
                double offset = deltadist * inoutType;
                
                // Undoes the reversed measuring direction from the positive-turn setup; for a span
                // of 40 and a midpoint of 15 the station becomes 25.
                if(para4 > 0) station = tostation.Station - fromstation.Station - station;
                
                output.SetDistanceOfStation(station);
                output.SetDistanceOfRoad(offset);

                // Division by zero in double arithmetic, for example a para3 of 0, gives Infinity
                // or NaN rather than an exception, so such input still returns true with
                // non-finite output.
                return true;
        	} catch (Exception ex) {
        		ex.printStackTrace();
        		return false;
        	}  
        	
        }

    }
    
    /**
     * Approximates transition curves by a cubic parabola, y = x^3 / (6·R2·factor), and handles
     * circular curves whose centre is derived from the next-node position.
     */
    static class Cubicalparabola // 3차포물선을 사용하기 위한 클래스
    {
    	// 인클로소이드를 3차포물선으로 계산
        public static boolean GetRoadOffset_inClo(StationInfo fromstation, StationInfo tostation, Point2d ptarget, DistanceOfRoad output)
        {
        	// The same halving search as the egg-type routine is used, but each bracket end is
        	// placed from nextPos using a polar distance and angle through CSybeDor.GetCoordinate.
        	// Parameters come from fromstation when it is the In_Clo element, otherwise from
        	// tostation.
        	try
        	{        	
                Point2d fromPos = new Point2d(); // 기점의 좌표
                fromPos.setX(fromstation.Position.E); fromPos.setY(fromstation.Position.N);
                Point2d toPos = new Point2d(); // 종점의 좌표
                toPos.setX(tostation.Position.E); toPos.setY(tostation.Position.N);
                Point2d nextPos = new Point2d(); // 다음노드의 위치
                nextPos.setX(fromstation._nextposition.E); nextPos.setY(fromstation._nextposition.N);
                double R = fromstation._para1; // 앞쪽곡선의 커브반경
                double R2 = fromstation._para2;// 뒤쪽곡선의 커브반경
                double L = fromstation._para3;// 매개변수값
                double lo = fromstation._para4;
                double theta = fromstation._para6;
                double direction = fromstation._direction; // 클로소이드의 커브 방향               
                
                if(!fromstation.StationType.name().equals("In_Clo"))
                {
                	// fromstation이 In_Clo가 아닌경우 tostation을 사용한다.
                	nextPos = new Point2d();
                	nextPos.setX(tostation._nextposition.E); nextPos.setY(tostation._nextposition.N);
                	R = tostation._para1; // 앞쪽곡선의 커브반경
                    R2 = tostation._para2;// 뒤쪽곡선의 커브반경
                    L = tostation._para3;// 매개변수값
                    lo = tostation._para4;
                    theta = tostation._para6;
                    direction = tostation._direction; // 클로소이드의 커브 방향  
                }
                
                // Offset 계산
                int inoutType = 0.0 < fromPos.ToVector(ptarget).crossProduct(toPos.ToVector(ptarget)) ? -1 : 1;
                
                // Station 계산
                double s, L2, L3;
                L2 = 0.0;
    
                // L3 starts at the span and L2 at 0. This loop has no tie branch, so equal
                // distances leave both ends in place and the step simply keeps halving until it
                // reaches 0.001.
                s = tostation.Station - fromstation.Station; // station차이를 확인
                L3 = s;
                double deltadist = 0.0;
                
                while (s > 0.001)  // 0.001 station 까지 검색
                {
                    s = s / 2.0;
                    deltadist = fromPos.GetDistance(ptarget);
                    double deltadist1 = toPos.GetDistance(ptarget);

                    if (deltadist < deltadist1)
                    {
                        L3 = L3 - s;
                        // fromstation.Station is used here even when tostation supplied the
                        // parameters. When fromPos is nearer, L3 shrinks and toPos is moved;
                        // otherwise L2 grows and fromPos is moved.
                        double L4 = (fromstation.Station - L + L3); //fromstation.Station - L : In_Clo의 시작  
                        // The fifth-power term shortens x before the cubic is applied; k combines
                        // R2 with the lo factor.
                        double x = L4 - (Math.pow(L4, 5) / (40 * R2 * R2 * R * R));
                        double xx = x * x;
                        double k = 6 * R2 * lo;
                        double y = x * xx / k; // 3차 포물선 이면 y는 x^3 에 비례한다.
                        // Because y/x equals xx/k, l and atan(xx/k) are the polar distance and
                        // angle of (x, y). For example x = 10, R2 = 100 and lo = 50 give k =
                        // 30000, y of about 0.0333 and an angle of about 0.00333 rad, turned by
                        // direction and added to theta.
                        double l = Math.sqrt(y * y + xx); // 변이거리 계산                        
                        double deg = theta + Math.atan(xx / k) * direction; // 현재 계산값에 시작각도를 더하여 최종 각                       
                        // CCoordinate is built north first, then east, matching the other
                        // CCoordinate constructions in this class.
                        CCoordinate lp = CSybeDor.GetCoordinate(new CCoordinate(nextPos.y, nextPos.x), deg, l);
                        // CRoadMath의 좌표변환을 이용해서 좌표를 변환                        
                        toPos.setX(lp.GetE()); toPos.setY(lp.GetN());
                    }
                    else if (deltadist > deltadist1)
                    {
                        L2 = L2 + s;
                        double L4 = (fromstation.Station - L + L2);
                        double x = L4 - (Math.pow(L4, 5) / (40 * R2 * R2 * R * R));
                        double xx = x * x;
                        double k = 6 * R2 * lo;
                        double y = x * xx / k;
                        double l = Math.sqrt(y * y + xx);
                        double deg = theta + Math.atan(xx / k) * direction;
                        CCoordinate lp = CSybeDor.GetCoordinate(new CCoordinate(nextPos.y, nextPos.x), deg, l);
                        fromPos.setX(lp.GetE()); fromPos.setY(lp.GetN());

                        // The distance from the nearer end, here toPos, is kept for the offset.
                        deltadist = deltadist1;
                    }
                }
                
                // 거리계산
                double station = (L2 + L3) / 2.0;                
                // The station is the bracket midpoint measured from fromstation, with no reversal
                // in this routine.
                double offset = deltadist *inoutType;                               
                
                // return값 처리
                output.SetDistanceOfStation(station);
                output.SetDistanceOfRoad(offset);
                return true;
        	} catch (Exception ex) {
        		ex.printStackTrace();
        		return false;
        	} 

        }
        
        // 아웃 클로소이드를 3차포물선으로 계산
    	public static boolean GetRoadOffset_outClo(StationInfo fromstation, StationInfo tostation, Point2d ptarget, DistanceOfRoad output)
    	{
    		// The halving search of the in-clothoid version, mirrored: lengths are measured from
    		// tostation._para3, points are placed with the angle applied the other way, and the
    		// station is reversed after the loop.
    		try
        	{
    			Point2d fromPos = new Point2d(); // 기점의 좌표
                fromPos.setX(fromstation.Position.E); fromPos.setY(fromstation.Position.N);
                Point2d toPos = new Point2d(); // 종점의 좌표
                toPos.setX(tostation.Position.E); toPos.setY(tostation.Position.N);
                Point2d nextPos = new Point2d(); // 다음노드의 위치
                nextPos.setX(fromstation._nextposition.E); nextPos.setY(fromstation._nextposition.N);
                double R = fromstation._para1; // 앞쪽곡선의 커브반경
                double R2 = fromstation._para2;// 뒤쪽곡선의 커브반경
                // For this element the cubic factor comes from _para4, not _para3.
                double L = fromstation._para4;
                double theta = fromstation._para6;
                double direction = fromstation._direction; // 클로소이드의 커브 방향
                
                if(!fromstation.StationType.name().equals("Out_Clo"))
                {
                	// fromstation이 Out_Clo가 아닌경우 tostation을 사용한다.
                	nextPos.setX(tostation._nextposition.E); nextPos.setY(tostation._nextposition.N);
                	R = tostation._para1; // 앞쪽곡선의 커브반경
                    R2 = tostation._para2;// 뒤쪽곡선의 커브반경
                    L = tostation._para4;
                    theta = tostation._para6;
                    direction = tostation._direction; // 클로소이드의 커브 방향
                }
                
                // Offset 계산
                int inoutType = 0.0 < fromPos.ToVector(ptarget).crossProduct(toPos.ToVector(ptarget)) ? -1 : 1;
             
                // Station 계산
                double s, L2, L3;
                L2 = 0.0;

                s = tostation.Station - fromstation.Station; // station차이를 확인      
                fromPos.GetDistance(ptarget);
                toPos.GetDistance(ptarget);
                // theta1 = 2π - theta; together with the minus sign on east below, this mirrors
                // the placement about the north axis.
                double theta1 = 6.283185307179586 - theta;
                L3 = s; // 총거리 저장
                
                double deltadist = 0.0;

                while (s > 0.001)  // 0.001 station 까지 검색
                {
                    s = s / 2.0;
                    deltadist = fromPos.GetDistance(ptarget);
                    double deltadist1 = toPos.GetDistance(ptarget);

                    if (deltadist < deltadist1)
                    {
                        L2 = L2 + s;
                        // tostation._para3 is the base length whichever station supplied the other
                        // parameters. Here L2 is tied to toPos and L3 to fromPos.
                        double L4 = (tostation._para3 + L2);
                        double x = L4 - (Math.pow(L4, 5) / (40 * R2 * R2 * R * R));
                        double xx = x * x;
                        double k = 6 * R2 * L;
                        double y = x * xx / k;
                        double l = Math.sqrt(y * y + xx);
                        double deg = Math.atan(xx / k) * direction + theta1;
                        // Worked through, north = nextPos.y + l·cos(theta - a) and east =
                        // nextPos.x + l·sin(theta - a) with a = atan(xx/k)·direction, so the angle
                        // turns the opposite way to the in-clothoid case.
                        double lp = Math.cos(deg) * l;
                        double lps = l * Math.sin(deg);
                        double cpl = nextPos.y + lp; //대칭계산
                        double cpl1 = nextPos.x - lps; //대칭계산
                        toPos.setX(cpl1); toPos.setY(cpl);
                    }
                    else if (deltadist > deltadist1)
                    {
                        L3 = L3 - s;
                        double L4 = (tostation._para3 + L3);
                        double x = L4 - (Math.pow(L4, 5) / (40 * R2 * R2 * R * R));
                        double xx = x * x;
                        double k = 6 * R2 * L;
                        double y = x * xx / k;
                        double l = Math.sqrt(y * y + xx);
                        double deg = theta1 + Math.atan(xx / k) * direction;
                        double lp = Math.cos(deg) * l;
                        double lps = l * Math.sin(deg);
                        double cpl = nextPos.y + lp; //대칭계산
                        double cpl1 = nextPos.x - lps; //대칭계산
                        fromPos.setX(cpl1); fromPos.setY(cpl);
                        deltadist = deltadist1;
                    }
                    else { break; }
                }

                // station, offset 계산 및 주입
                double station = tostation.Station - fromstation.Station - (L3 + L2) / 2.0;
                // Lengths run back from the tostation end, so the midpoint is subtracted from the
                // span; a span of 40 with a midpoint of 12 gives 28.
                double offset = deltadist *inoutType;                
                
                // return값 처리
                output.SetDistanceOfStation(station);
                output.SetDistanceOfRoad(offset);
                return true;
            } catch (Exception ex) {
        		ex.printStackTrace();
        		return false;
        	}
    	}
    	
    	// 커브 사이에서 station, Offset 계산
        public static boolean GetRoadOffset_inCurve(StationInfo fromstation, StationInfo tostation, Point2d ptarget, DistanceOfRoad output)
        {
        	// Solves a circular arc directly, without a search: it derives the circle centre, then
        	// takes the angle swept from fromPos and the radial distance of the target.
        	try
        	{
                Point2d fromPos = new Point2d(); // 기점의 좌표
                fromPos.setX(fromstation.Position.E); fromPos.setY(fromstation.Position.N);
                Point2d toPos = new Point2d(); // 종점의 좌표
                toPos.setX(tostation.Position.E); toPos.setY(tostation.Position.N);
                // North is passed first, then east.
                CCoordinate c_circlecenter = new CCoordinate(fromstation._nextposition.N, fromstation._nextposition.E); // 다음노드의 위치
                double R = fromstation._para1; // 앞쪽곡선의 커브반경
                double R2 = fromstation._para2; // 뒤쪽곡선의 커브반경
                double L = fromstation._para3; // 매개변수값
                double lo = fromstation._para4;// 다음곡선 방향
                double theta = fromstation._para5;// 출발각도
                double theta2 = fromstation._para6;// 도착각도
                double direction = fromstation._direction; // 커브 방향
                
                if(!fromstation.StationType.name().equals("Curve")) {
                	// 기점이 커브가 아니면 종점의 정보를 사용한다.
                	c_circlecenter = new CCoordinate(tostation._nextposition.N, tostation._nextposition.E);
                    R = tostation._para1; // 앞쪽곡선의 커브반경
                    R2 = tostation._para2;// 뒤쪽곡선의 커브반경
                    L = tostation._para3; // 매개변수값                     
                    lo = tostation._para4;// 다음곡선 방향
                    theta = tostation._para5;// 출발각도
                    theta2 = tostation._para6;// 도착각도
                    direction = tostation._direction; // 커브 방향                	
                }
                
                // The centre is taken as the point R away from the next-node position, at the
                // angle theta2 + theta·direction plus a quarter turn on the curve's side.
                CCoordinate rplp = CSybeDor.GetCoordinate(c_circlecenter,  theta2 + theta * direction + (Math.PI * direction / 2), R);
                Point2d circlecenter = new Point2d(rplp.GetE(), rplp.GetN());              
                
                Vector2d CP = circlecenter.ToVector(fromPos);
                Vector2d CP1 = circlecenter.ToVector(ptarget);              
                
                // The angle between the centre-to-start and centre-to-target vectors is multiplied
                // by R to turn it into a length along the circle, assuming GetAngle returns
                // radians.
                double cplength = CP.GetAngle(CP1);                
                double station = cplength * R;             
                
                // A target nearer the centre than R gives a positive offset when direction is 1.
                // With R 100 and a target 95 from the centre, the offset is 5 for direction 1 and
                // -5 for direction -1.
                double offset = direction * (R - CP1.GetLength());                                  
                
                // return값 처리
                output.SetDistanceOfStation(station);
                output.SetDistanceOfRoad(offset);
                return true;
        	} catch (Exception ex) {
        		ex.printStackTrace(); 
        		return false;
        	}
        }
 
    }
    
    /**
     * Holds the clothoid-series routines for transition curves, plus the straight-line and
     * circular-curve solvers that GetRoadOffset routes here.
     */
    static class Clothoid
    {
    	// 선형구간에서 STATION, OFFSET 계산
        public static boolean GetRoadOffset_line(Point2d fromPos, Point2d toPos, double angle, DistanceOfRoad output)
        {
        	// Projects the point onto a line through fromPos with azimuth angle, measured from
        	// north. The magnitude of the offset comes from the point-to-line distance, and the
        	// station from Pythagoras; cross-product tests then assign the signs.
        	try
        	{
        		// Azimuth 0 points north, so the station is the northing difference and the offset
        		// the easting difference, with right of the line positive.
        		if (angle == 0)
                {
                    output.SetDistanceOfStation(toPos.y - fromPos.y);
                    output.SetDistanceOfRoad(toPos.x - fromPos.x);
                }
                else
                {
                    // dVec = (cos a, -sin a) is perpendicular to tmpVec. With the usual 2D cross
                    // product, dVec × sVec equals the dot product of sVec and tmpVec, that is, the
                    // projection along the road.
                    double negAngle = -(angle);
                    Vector2d dVec = new Vector2d(Math.cos(negAngle), Math.sin(negAngle));
                    Vector2d sVec = fromPos.ToVector(toPos);

                    // This is the unit direction of the azimuth in (east, north) components.
                    Vector2d tmpVec = new Vector2d(Math.sin(angle), Math.cos(angle));

                    // cot(angle) is the north-per-east slope of a line with that azimuth; C is its
                    // intercept through fromPos.
                    double m = 1 / Math.tan(angle);
                    double C = fromPos.y - (fromPos.x * m);
                    // This is the standard distance from a point to the line m·x - y + C = 0.
                    double dist = Math.abs(m * toPos.x - toPos.y + C) / Math.sqrt(m * m + 1);

                    double st = fromPos.GetDistance(toPos);
                    double stt = st * st - dist * dist;
                    // The absolute value keeps a tiny negative, left by rounding when the target
                    // lies on the perpendicular, from giving NaN in sqrt.
                    stt = Math.sqrt(stt < 0 ? stt * -1.0 : stt);

                    // The offset turns negative when the target is left of the direction of
                    // travel. For example, from (0,0) at azimuth π/2 (east) to the target (10, 3):
                    // m is about 0, dist 3, and sVec × tmpVec = -3, so the offset is -3.
                    dist = sVec.crossProduct(tmpVec) <= 0 ? dist * -1.0 : dist;

                    // The station turns negative for points behind fromPos. In the same example,
                    // dVec = (0, -1) and dVec × sVec = 10, so stt stays positive: sqrt(109 - 9) =
                    // 10.
                    stt = dVec.crossProduct(sVec) <= 0 ? stt * -1.0 : stt;

                    output.SetDistanceOfStation(stt);
                    output.SetDistanceOfRoad(dist);
                }

                return true;
            } catch (Exception ex) {
        		ex.printStackTrace();
        		return false;
        	}
        }
        
        // 커브사이에서 station, Offset 계산
        public static boolean GetRoadOffset_inCurve(StationInfo fromstation, StationInfo tostation, Point2d ptarget, DistanceOfRoad output)
        {
        	// Same arc method as the cubic-parabola curve routine, except that the stored
        	// _circlecenter is used as the centre directly instead of being derived.
        	try
        	{
                Point2d fromPos = new Point2d(); // 기점의 좌표
                fromPos.setX(fromstation.Position.E); fromPos.setY(fromstation.Position.N);
                Point2d toPos = new Point2d(); // 종점의 좌표
                toPos.setX(tostation.Position.E); toPos.setY(tostation.Position.N);                
                Point2d k_circlecenter = new Point2d(fromstation._circlecenter.E, fromstation._circlecenter.N); // 커브의 중심
                double R = fromstation._para1; // 앞쪽곡선의 커브반경
                double direction = fromstation._direction; // 커브 방향
                
                if(!fromstation.StationType.name().equals("Curve")) {
                	// 기점이 커브가 아니면 종점의 정보를 사용한다.
                	k_circlecenter = new Point2d(tostation._circlecenter.E, tostation._circlecenter.N); // 커브의 중심
                    R = tostation._para1; // 앞쪽곡선의 커브반경
                    direction = tostation._direction; // 커브 방향
                }
                
                // 경점의 station, offset
                Vector2d FS = k_circlecenter.ToVector(fromPos);
                Vector2d TS = k_circlecenter.ToVector(ptarget);

                // The angle between the centre-to-start and centre-to-target vectors is multiplied
                // by the radius to give the station, assuming GetAngle returns radians.
                double cplength = FS.GetAngle(TS);
                double station = cplength * R;                

                // Positive for a target inside the radius when direction is 1; R 200 with a target
                // 210 from the centre gives -10.
                double offset = direction * (R - TS.GetLength());               
                
                // return값 처리
                output.SetDistanceOfStation(station);
                output.SetDistanceOfRoad(offset);
                
                return true;
            } catch (Exception ex) {
        		ex.printStackTrace();
        		return false;
        	}
        }
        
        // 아웃클로소이드 구간에서 STATION, OFFSET 계산
        public static boolean GetRoadOffset_outClo(StationInfo fromstation, StationInfo tostation, Point2d ptarget, DistanceOfRoad output)
        {
        	// Halving search along a clothoid placed from center toward the next-node position.
        	// Points use the same series as the egg-type routine, and the station is reversed
        	// after the loop because lengths run from tostation._para3.
        	try
        	{
                Point2d fromPos= new Point2d(); // 기점의 좌표
                fromPos.setX(fromstation.Position.E); fromPos.setY(fromstation.Position.N);
                Point2d toPos = new Point2d(); // 종점의 좌표
                toPos.setX(tostation.Position.E); toPos.setY(tostation.Position.N);                
                Point2d center = new Point2d(); // 커브의 중심
                center.setX(fromstation._circlecenter.E); center.setY(fromstation._circlecenter.N);              
                Point2d pos = new Point2d(); // 다음노드의 위치
                pos.setX(fromstation._nextposition.E); pos.setY(fromstation._nextposition.N);
                // _para2 is the divisor that normalises length in the series, so zero here gives
                // non-finite output rather than an exception.
                double L = fromstation._para2; // 매개변수값                                
                double direction = fromstation._direction; // 클로소이드의 커브 방향
                if(!fromstation.StationType.name().equals("Out_Clo"))
                {
                	// fromstation이 Out_Clo가 아닌경우 tostation을 사용한다.                	              
                	center.setX(tostation._circlecenter.E); center.setY(tostation._circlecenter.N);
                    pos.setX(tostation._nextposition.E); pos.setY(tostation._nextposition.N); 
                    L = tostation._para2; // 매개변수값
                    direction = tostation._direction; // 클로소이드의 커브 방향
                }
                
                // Offset 계산
                int inoutType = 0.0 < fromPos.ToVector(ptarget).crossProduct(toPos.ToVector(ptarget)) ? -1 : 1;
                
                Vector2d parray = center.ToVector(pos);                
                // atan2 gives a mathematical angle from the east axis, counter-clockwise, so below
                // cos pairs with x (east) and sin with y (north), unlike the azimuth used in the
                // egg-type routine.
                double init_deg1 = Math.atan2(parray.y, parray.x); //center기준으로 pos의 방위각을 계산
               
                // Station 계산
                double s, L2, L3;
                L2 = 0.0;

                // L3 starts at the span and L2 at 0; L2 is tied to toPos and L3 to fromPos.
                s = tostation.Station - fromstation.Station; // station차이를 확인
                fromPos.GetDistance(ptarget);
                toPos.GetDistance(ptarget);
                L3 = s; // 총거리 저장              
                
                double deltadist = 0.0;
          
                while (s > 0.001)  // 0.001 station 까지 검색
                {
                    s = s / 2.0;
                    deltadist = fromPos.GetDistance(ptarget);
                    double deltadist1 = toPos.GetDistance(ptarget);

                    if (deltadist < deltadist1)
                    {
                        L2 = L2 + s;
                        // The length is measured from tostation._para3 whichever station supplied
                        // the other parameters.
                        double l3 = (tostation._para3 + L2) / L;
                        double l2 = 1 / l3;
                        double x1 = L * l3 * (1 - Math.pow(l3, 2) / 40 / Math.pow(l2, 2) + Math.pow(l3, 4) / 3456 / Math.pow(l2, 4) - Math.pow(l3, 6) / 599040 / Math.pow(l2, 6));
                        double y1 = Math.pow(l3, 2) / 6 / l2 * L * (1 - Math.pow(l3, 2) / 56 / Math.pow(l2, 2) + Math.pow(l3, 4) / 7040 / Math.pow(l2, 4) - Math.pow(l3, 6) / 1612800 / Math.pow(l2, 6));
                        double cx = center.x + Math.cos(init_deg1) * x1;
                        // The lateral part is a quarter turn from init_deg1 toward direction; the
                        // in-clothoid routine turns the other way.
                        double deg = init_deg1 + Math.PI / 2 * direction;
                        toPos.setX(cx + Math.cos(deg) * y1);
                        toPos.setY(center.y + x1 * Math.sin(init_deg1) + y1 * Math.sin(deg));
                    }
                    else if (deltadist > deltadist1)
                    {   
                        L3 = L3 - s;
                        double l3 = (tostation._para3 + L3) / L;
                        double l2 = 1 / l3;
                        double x1 = L * l3 * (1 - Math.pow(l3, 2) / 40 / Math.pow(l2, 2) + Math.pow(l3, 4) / 3456 / Math.pow(l2, 4) - Math.pow(l3, 6) / 599040 / Math.pow(l2, 6));
                        double y1 = Math.pow(l3, 2) / 6 / l2 * L * (1 - Math.pow(l3, 2) / 56 / Math.pow(l2, 2) + Math.pow(l3, 4) / 7040 / Math.pow(l2, 4) - Math.pow(l3, 6) / 1612800 / Math.pow(l2, 6));
                        double cx = center.x + Math.cos(init_deg1) * x1;
                        double deg = init_deg1 + Math.PI / 2 * direction;
                        fromPos.setX(cx + Math.cos(deg) * y1);
                        fromPos.setY(center.y + x1 * Math.sin(init_deg1) + y1 * Math.sin(deg));

                        deltadist = deltadist1;
                    }
                    else
                    {
                        break;
                    }
                }
               
                // A span of 30 with a final bracket of 10 and 12 gives 30 - 11 = 19.
                double station = (tostation.Station - fromstation.Station) - (L3 + L2) / 2.0;
                double offset = deltadist *inoutType;                
                                              
                // return값 처리
                output.SetDistanceOfStation(station);
                output.SetDistanceOfRoad(offset);
                return true;
            } catch (Exception ex) {
        		ex.printStackTrace();
        		return false;
        	}
        }
        
        // 인클로소이드 구간에서 STATION, OFFSET 계산
        public static boolean GetRoadOffset_inClo(StationInfo fromstation, StationInfo tostation, Point2d ptarget, DistanceOfRoad output)
        {
        	// Same search as the out-clothoid routine, with lengths counted from
        	// fromstation.Station - L, the lateral turn reversed and no station reversal. _para2
        	// is the divisor in the series.
        	try
        	{
                Point2d fromPos= new Point2d(); // 기점의 좌표
                fromPos.setX(fromstation.Position.E); fromPos.setY(fromstation.Position.N);
                Point2d toPos = new Point2d(); // 종점의 좌표
                toPos.setX(tostation.Position.E); toPos.setY(tostation.Position.N);                
                Point2d center = new Point2d(); // 커브의 중심
                center.setX(fromstation._circlecenter.E); center.setY(fromstation._circlecenter.N);
                Point2d pos = new Point2d(); // 다음노드의 위치
                pos.setX(fromstation._nextposition.E); pos.setY(fromstation._nextposition.N);
                double L = fromstation._para3; // 매개변수값
                double R = fromstation._para2;// 뒤쪽곡선의 커브반경
                
                double direction = fromstation._direction; // 커브 방향
                
                // When tostation supplies the parameters, fromPos itself becomes the origin of the
                // curve.
                if(!fromstation.StationType.name().equals("In_Clo"))
                {
                	// fromstation이 In_Clo가 아닌경우 tostation을 사용한다.                	
                	center.setX(fromPos.getX()); // 시작점이 곧 커브의 중심이 된다.
                	center.setY(fromPos.getY());
                	pos.setX(tostation._nextposition.E); pos.setY(tostation._nextposition.N);
                    L = tostation._para3; // 매개변수값
                    R = tostation._para2;// 뒤쪽곡선의 커브반경
                    direction = tostation._direction; // 클로소이드의 커브 방향
                }
                
                // Offset 계산
                int inoutType = 0.0 < fromPos.ToVector(ptarget).crossProduct(toPos.ToVector(ptarget)) ? -1 : 1;
                
                Vector2d parray = center.ToVector(pos);                
                double init_deg1 = Math.atan2(parray.y, parray.x); //center기준으로 pos의 방위각을 계산
                                
                // Station 계산
                double s, L2, L3;
                L2 = 0.0;
                s = tostation.Station - fromstation.Station; // station차이를 확인
                L3 = s; // 총거리 저장              
                
                double deltadist = 0.0;
                
                //fromstation.Station : 최초 시작점의 station
                //init_deg1 : center 기준 pos의 방위각
                //L : 파라미터
                //L2 : 시작점 뒤쪽의 거리
                //L3 : 시작점 앞쪽의 거리
                
                while (s > 0.001)  // 0.001 station 까지 검색
                {                
                    s = s / 2.0;
                    deltadist = fromPos.GetDistance(ptarget);
                    double deltadist1 = toPos.GetDistance(ptarget);
                    
                    if (deltadist < deltadist1)
                    {
                        L3 = L3 - s;                                                
                        // Starting at L3 = span, this length shrinks toward L2 as toPos is moved;
                        // when tostation supplied L, fromstation.Station is still used.
                        double l3 = (fromstation.Station - L + L3) / R;
                        double l2 = 1 / l3;
                        double x1 = R * l3 * (1 - Math.pow(l3, 2) / 40 / Math.pow(l2, 2) + Math.pow(l3, 4) / 3456 / Math.pow(l2, 4) - Math.pow(l3, 6) / 599040 / Math.pow(l2, 6));
                        double y1 = R * (Math.pow(l3, 2) / 6 / l2) * (1 - Math.pow(l3, 2) / 56 / Math.pow(l2, 2) + Math.pow(l3, 4) / 7040 / Math.pow(l2, 4) - Math.pow(l3, 6) / 1612800 / Math.pow(l2, 6));
                        double cx = center.x + Math.cos(init_deg1) * x1;
                        // Minus a quarter turn times direction, so points are laid on the opposite
                        // side from the out-clothoid case.
                        double deg = init_deg1 + Math.PI / 2 * direction * -1.0;
                        // 종점 좌표 재계산
                        toPos.setX(cx + Math.cos(deg) * y1);
                        toPos.setY(center.y + x1 * Math.sin(init_deg1) + y1 * Math.sin(deg));
                    }
                    else if (deltadist > deltadist1)
                    {
                        L2 = L2 + s; // 앞쪽거리의 총합                                             
                        double l3 = (fromstation.Station - L + L2) / R;
                        double l2 = 1 / l3;
                        double x1 = R * l3 * (1 - Math.pow(l3, 2) / 40 / Math.pow(l2, 2) + Math.pow(l3, 4) / 3456 / Math.pow(l2, 4) - Math.pow(l3, 6) / 599040 / Math.pow(l2, 6));
                        double y1 = R * (Math.pow(l3, 2) / 6 / l2) * (1 - Math.pow(l3, 2) / 56 / Math.pow(l2, 2) + Math.pow(l3, 4) / 7040 / Math.pow(l2, 4) - Math.pow(l3, 6) / 1612800 / Math.pow(l2, 6));
                        double cx = center.x + Math.cos(init_deg1) * x1;
                        double deg = init_deg1 + Math.PI / 2 * direction * -1.0;
                        fromPos.setX(cx + Math.cos(deg) * y1);
                        fromPos.setY(center.y + x1 * Math.sin(init_deg1) + y1 * Math.sin(deg));

                        deltadist = deltadist1;
                    }
                    else { break; }
                    
                }

                // 거리계산
                double offset = deltadist * inoutType;
                // The midpoint of the bracket is measured from fromstation; a final bracket of 8
                // and 8.0004 gives 8.0002.
                double station = (L2 + L3) / 2.0;                
                
                // return값 처리
                output.SetDistanceOfStation(station);
                output.SetDistanceOfRoad(offset);

                return true;
        	} catch (Exception ex) {
        		ex.printStackTrace(); 
        		return false;
        	}
        }
    }
}
