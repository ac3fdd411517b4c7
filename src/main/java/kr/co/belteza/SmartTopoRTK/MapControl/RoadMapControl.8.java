package kr.co.belteza.SmartTopoRTK.MapControl;

import Managed.StationInfo;

import Unmanaged.CCoordinate;
import Unmanaged.CSybeDor;
import Unmanaged.CStationInfo;
import android.support.v4.app.Fragment;
import android.view.View;

import geoLibrary.OutDouble;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;

/**
 * Fragment that turns a surveyed point into a road station string of the form "km+metres", or
 * "inNotRoad" when the point cannot be placed on the road.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
        View.OnTouchListener, View.OnLongClickListener {
    boolean inRoad = false;
	private MapControl m_MapControl;
	public ArrayList<StationInfo> StnInfo_List;
	
	
	public class DistanceOfRoad{
		/**
		 * 200000 means "not computed yet"; callers compare against this exact value, so the
		 * default and those checks must change together.
		 */
		double _distanceOfStation = 200000;
		double _distanceOfRoad = 200000;
		
		//Setter--------------------------------------------------------------------------------------
		public void SetDistanceOfStation(double value){
			_distanceOfStation = value;
		}
		public void SetDistanceOfRoad(double value){
			_distanceOfRoad = value;
		}
		
		//Getter-------------------------------------------------------------------------------------
		public double GetDistanceOfStation(){
			return _distanceOfStation;
		}
		public double GetDistanceOfRoad(){
			return _distanceOfRoad;
		}
	}
	
	/**
	 * Returns "inNotRoad" for NaN coordinates, an empty station list, or a point the road offset
	 * methods reject. On success it copies the offsets into distanceOfRoad and returns
	 * "km+metres".
	 */
	public String GetStationName(Point point, DistanceOfRoad distanceOfRoad){
		// Any NaN coordinate would poison every distance and cross product below, so it is
		// rejected first.
		if(Double.isNaN(point.GetX()) || Double.isNaN(point.GetY())||Double.isNaN(point.GetZ()))
		{return "inNotRoad";}
		ArrayList<Feature> features = new ArrayList<Feature>();		
		ArrayList<String> layerNames = new ArrayList<String>();
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point") && 
                    !m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) {
                FeatureCursor ftcursor = ((FeatureDataSet)m_MapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(point, 300.0));
                if (ftcursor != null) {
                    ftcursor.MoveFirst();
                    Feature feature_search = ftcursor.MoveNext();
                    for (; feature_search != null ; feature_search = ftcursor.MoveNext()) {
                        features.add(feature_search);
                        layerNames.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
                    }
                }
            }
        }
		
		// The steps below read station count_backup+1, so the list is expected to hold at least
		// two stations.
		if(StnInfo_List.size() >= 1)
		{
			Point2d point2d = new Point2d(), point2d_backup;
			point2d.setX(point.GetX());
			point2d.setY(point.GetY());
			Vector2d vector_prev =new Vector2d(), vector_next = new Vector2d();
			double distance, distance_backup=0;
			int count_backup=0;
			// The last station is never taken as nearest, which keeps count_backup+1 a valid index
			// below.
			for (int i=0; i < StnInfo_List.size()-1 ; ++i)
			{	
				StationInfo stninfo = StnInfo_List.get(i);
				point2d_backup = new Point2d();
				point2d_backup.setX(stninfo.Position.E);
				point2d_backup.setY(stninfo.Position.N);

				distance = point2d.GetDistance(point2d_backup);
				if(i == 0 )
				{
					distance_backup = distance;
					count_backup = i;
				}
				else 
				{
					if(distance < distance_backup)
					{
						count_backup = i;
						distance_backup = distance;							
					}
				}
				
			}
			StationInfo stninfo_backup = StnInfo_List.get(count_backup);
			StationInfo stninfo_backup2 = StnInfo_List.get(count_backup+1);
			
			String backup3 = stninfo_backup.StationType.name();
			
			String backup4 = stninfo_backup2.StationType.name();
			DistanceOfRoad backup = new DistanceOfRoad();
			
			Point2d point2d_backup2 = new Point2d();
			point2d_backup2.setX(stninfo_backup.Position.E);
			point2d_backup2.setY(stninfo_backup.Position.N);

			Point2d point2d_backup3 = new Point2d();
			point2d_backup3.setX(stninfo_backup2.Position.E);
			point2d_backup3.setY(stninfo_backup2.Position.N);
			// This branch reads count_backup+2, so a road that starts here needs at least three
			// stations.
			if("Start".equals(backup3))
			{
				StationInfo tngstninfo_backup2 = StnInfo_List.get(count_backup);
				StationInfo clostninfo_backup2 = StnInfo_List.get(count_backup+1);
				StationInfo clostninfo_backup3 = StnInfo_List.get(count_backup+2);
				Point2d tng_backup2 = new Point2d(), clo_backup2 = new Point2d(), clo_backup3 = new Point2d();
				
				tng_backup2.setX(tngstninfo_backup2.Position.E);
				tng_backup2.setY(tngstninfo_backup2.Position.N);
				clo_backup2.setX(clostninfo_backup2.Position.E);
				clo_backup2.setY(clostninfo_backup2.Position.N);
				clo_backup3.setX(clostninfo_backup3.Position.E);
				clo_backup3.setY(clostninfo_backup3.Position.N);

				// The azimuth is negated before cos/sin, so a positive azimuth turns the unit
				// vector clockwise. Its cross product with the vector to the point gives the side
				// of that station's normal line the point lies on.
				Vector2d vector_backup = new Vector2d(Math.cos(-tngstninfo_backup2.Azimuth), Math.sin(-tngstninfo_backup2.Azimuth));
				Vector2d vector = tng_backup2.ToVector(point2d);
				Vector2d vector_backup1 = new Vector2d(Math.cos(-clostninfo_backup2.Azimuth), Math.sin(-clostninfo_backup2.Azimuth));
				Vector2d vector1 = clo_backup2.ToVector(point2d);
				Vector2d vector_backup2 = new Vector2d(Math.cos(-clostninfo_backup3.Azimuth), Math.sin(-clostninfo_backup3.Azimuth));
				Vector2d vector2 = clo_backup3.ToVector(point2d);
				
				// A product > 0 means both cross products have the same sign. Zero, meaning
				// exactly on a station line, counts as inside.
				if((vector_backup.crossProduct(vector) * vector_backup1.crossProduct(vector1) > 0)
					&&(vector_backup1.crossProduct(vector1) * vector_backup2.crossProduct(vector2) > 0))
				{ // the point lies on the same side of all three stations, before the road start
					return "inNotRoad";	
				}
			}
			else if("End".equals(backup4))
			{
				StationInfo clostninfo_backup2 = StnInfo_List.get(count_backup-1);
				StationInfo clostninfo_backup3 = StnInfo_List.get(count_backup);
				StationInfo clostninfo_backup4 = StnInfo_List.get(count_backup+1);
				Point2d clo_backup2 = new Point2d(), clo_backup3 = new Point2d(),clo_backup4 = new Point2d();
				
				clo_backup2.setX(clostninfo_backup2.Position.E);
				clo_backup2.setY(clostninfo_backup2.Position.N);
				clo_backup3.setX(clostninfo_backup3.Position.E);
				clo_backup3.setY(clostninfo_backup3.Position.N);
				clo_backup4.setX(clostninfo_backup4.Position.E);
				clo_backup4.setY(clostninfo_backup4.Position.N);

				Vector2d vector_backup = new Vector2d(Math.cos(-clostninfo_backup2.Azimuth), Math.sin(-clostninfo_backup2.Azimuth));
				Vector2d vector = clo_backup2.ToVector(point2d);
				Vector2d vector_backup1 = new Vector2d(Math.cos(-clostninfo_backup3.Azimuth), Math.sin(-clostninfo_backup3.Azimuth));
				Vector2d vector1 = clo_backup3.ToVector(point2d);
				Vector2d vector_backup2 = new Vector2d(Math.cos(-clostninfo_backup4.Azimuth), Math.sin(-clostninfo_backup4.Azimuth));
				Vector2d vector2 = clo_backup4.ToVector(point2d);
				
				if((vector_backup.crossProduct(vector) * vector_backup1.crossProduct(vector1) > 0)
					&&(vector_backup1.crossProduct(vector1) * vector_backup2.crossProduct(vector2) > 0))
				{ // the point lies on the same side of all three stations, past the road end
					return "inNotRoad";	
				}
			}
			// If the point lies on the same side of both the nearest station and the next one, it
			// is beyond the nearest station, so the segment is moved one station back. At the
			// start station there is no earlier segment.
			if (!("Start".equals(backup3))) //시작이 아닐때만.
			{					
				Vector2d vector_backup9 = new Vector2d(Math.cos(-stninfo_backup.Azimuth), Math.sin(-stninfo_backup.Azimuth));
				Vector2d vector3 = point2d_backup2.ToVector(point2d);
				Vector2d vector_backup5 = new Vector2d(Math.cos(-stninfo_backup2.Azimuth), Math.sin(-stninfo_backup2.Azimuth));
				Vector2d vector7 = point2d_backup3.ToVector(point2d);
				
				if((vector_backup9.crossProduct(vector3) * vector_backup5.crossProduct(vector7) > 0))
				{ // the point is outside this segment, so take the previous station
					 count_backup -= 1;
				}
			}
			StationInfo stninfo_backup3 = StnInfo_List.get(count_backup);
			StationInfo stninfo_backup4 = StnInfo_List.get(count_backup+1);
			backup3 = stninfo_backup3.StationType.name();
			backup4 = stninfo_backup4.StationType.name();
			point2d_backup2.setX(stninfo_backup3.Position.E);
			point2d_backup2.setY(stninfo_backup3.Position.N);

			point2d_backup3.setX(stninfo_backup4.Position.E);
			point2d_backup3.setY(stninfo_backup4.Position.N);
            // The segment's geometry type decides which offset method runs. In_Clo is checked
            // before Out_Clo, Curve and Clothoid, so a segment touching several types uses the
            // first match.
            if ("In_Clo".equals(backup3) || "In_Clo".equals(backup4)) {
                inRoad = GetRoadOffset_inClo(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else if ("Out_Clo".equals(backup3) || "Out_Clo".equals(backup4)) {
                inRoad = GetRoadOffset_outClo(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else if ("Curve".equals(backup3) || "Curve".equals(backup4)) {
                // These locals are not passed on; the curve method reads the station objects
                // itself.
                Point2d Curve_center = new Point2d();
                Curve_center.setX(stninfo_backup3._circlecenter.E);
                Curve_center.setY(stninfo_backup3._circlecenter.N);
                double _radius = stninfo_backup3._para1;
                double _direction = stninfo_backup3._direction;
                inRoad = GetRoadOffset_inCurve(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else if ("Clothoid".equals(backup3) || "Clothoid".equals(backup4)) {
                inRoad = GetRoadOffset_eggtypelochoid(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else {
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup2, point2d, stninfo_backup3.Azimuth, backup);
            }
			// The caller's object is updated only here, after a segment has been resolved.
			distanceOfRoad._distanceOfRoad = backup._distanceOfRoad;
			distanceOfRoad._distanceOfStation = backup._distanceOfStation;

			// Splits the station into kilometres and metres. For example, Station 12345 with a
			// station offset of 6.5 gives para1 345 and distanceStation 351.5, so the string is
			// "12+" followed by 351.5 as formatted by getdoublePoint_0_3f.
			double para1 = stninfo_backup3.Station%1000;			
			double distanceStation = para1 + distanceOfRoad.GetDistanceOfStation();
			String returnValue = "";
		    				
    		// A station offset left at the sentinel yields "0" rather than a km+m string.
    		if(distanceOfRoad.GetDistanceOfStation()==200000){
    			returnValue = "0";  
    		}
    		else{
    			returnValue = String.valueOf((int)(stninfo_backup3.Station/1000))+"+"+FunctionClass.getdoublePoint_0_3f(distanceStation); 
    		}
            // The string is built even when the point is off the road, but it is returned only if
            // inRoad is true.
            return !inRoad ? "inNotRoad" : returnValue;
		}
		return "inNotRoad";
	}
		
	
		/**
		 * Variant that works from map features instead of StnInfo_List. It uses the nearest
		 * "Road_point" feature within 300 units. Field 6 holds the station type, field 7 a number
		 * that is parsed, and field 1 the "km+m" station text.
		 */
		public String GetStationName_backup(Point point, DistanceOfRoad distanceOfRoad){

			ArrayList<Feature> features = new ArrayList<Feature>();		
			ArrayList<String> layerNames = new ArrayList<String>();
		    for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
		        // Only layers whose name contains "Road_point" and not "_deleted" are searched.
		        // layerNames stays parallel to features, so one index finds both.
		        if (m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point") && 
		                !m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) {
		            FeatureCursor ftcursor = ((FeatureDataSet)m_MapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(point, 300.0));
		            if (ftcursor != null) {
		                ftcursor.MoveFirst();
		                Feature feature_search = ftcursor.MoveNext();
		                for (; feature_search != null ; feature_search = ftcursor.MoveNext()) {
		                    features.add(feature_search);
		                    layerNames.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
		                }
		            }
		        }
		    }
			
			// No road point within the 300-unit search radius means the point cannot be placed.
			if(features.size() < 1)
			{return "inNotRoad";}

	    	ArrayList<Point2d> distancelist = new ArrayList<Point2d>();
	    	double predistance = 0;	//거리 비교용.
	    	int count = 0; //위치
							
			for (int i = 0; i < features.size(); ++i){

				ArrayList<Point2d> point2dlist = new ArrayList<Point2d>();
				Point2d point2d = new Point2d();
				Point temppt = (Point) features.get(i).GetGeometry();
				point2d.setX(temppt.GetX());
				point2d.setY(temppt.GetY());
				point2dlist.add(point2d);
				point2d = new Point2d();
				point2d.setX(point.GetX());
				point2d.setY(point.GetY());
				point2dlist.add(point2d);
                double distance = GetDistanceStation(point2dlist);
                if(i == 0)
                {	
                	predistance = GetDistanceStation(point2dlist); //처음엔 무조건 인식한다.
                	 count = i;
                }
                else{
                	if(distance < predistance)
                	{
                		count = i; //거리가 짧은 것의 위치 count에 저장.
                		predistance = distance;
                	}
                }		            
			}

			Feature feature = features.get(count);
			String tableName = layerNames.get(count);
			ArrayList<Feature> features_backup = new ArrayList<Feature>();

			Point2d point2d_backup, point2d_backup2, point2d_backup3;
			point2d_backup = new Point2d();
			point2d_backup2 = new Point2d();
			point2d_backup3 = new Point2d();
			point2d_backup3.setX(point.GetX());
			point2d_backup3.setY(point.GetY());
			
			// The type is compared in both capitalisations, "Start"/"start" and "End"/"end".
			String backup3 = getFeatureFromString(feature.GetFieldValue(6));

            if ("Start".equals(backup3) || "start".equals(backup3)) {
                features_backup.addAll(GetFeature(tableName, 0, feature));
                Point backup = (Point)feature.GetGeometry();
                point2d_backup.setX(backup.GetX());
                point2d_backup.setY(backup.GetY());
                Point aaa = (Point)features_backup.get(0).GetGeometry();
                point2d_backup2.setX(aaa.GetX());
                point2d_backup2.setY(aaa.GetY());
                // Field 7 must parse as a double, or Double.parseDouble throws
                // NumberFormatException.
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup, point2d_backup3, Double.parseDouble(getFeatureFromString(feature.GetFieldValue(7))), distanceOfRoad);
            } else if ("End".equals(backup3) || "end".equals(backup3)) {
                features_backup = GetFeature(tableName, 1, feature);
                Point aaa = (Point)features_backup.get(0).GetGeometry();
                point2d_backup.setX(aaa.GetX());
                point2d_backup.setY(aaa.GetY());
                Point backup = (Point)feature.GetGeometry();
                point2d_backup2.setX(backup.GetX());
                point2d_backup2.setY(backup.GetY());
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup2, point2d_backup3, Double.parseDouble(getFeatureFromString(feature.GetFieldValue(7))), distanceOfRoad);
            } else {
                features_backup = GetFeature(tableName, 2, feature);
                // Only this branch writes through a temporary object and copies both offsets back.
                // The Start and End branches write distanceOfRoad directly.
                DistanceOfRoad backup = new DistanceOfRoad();
                Point aaa = (Point)features_backup.get(0).GetGeometry();
                point2d_backup.setX(aaa.GetX());
                point2d_backup.setY(aaa.GetY());
                Point backup1 = (Point)feature.GetGeometry();
                point2d_backup2.setX(backup1.GetX());
                point2d_backup2.setY(backup1.GetY());
                aaa = (Point)features_backup.get(1).GetGeometry();
                Point2d point2d_next = new Point2d();
                point2d_next.setX(aaa.GetX());
                point2d_next.setY(aaa.GetY());
                double linetype = Double.parseDouble(getFeatureFromString(feature.GetFieldValue(7)));
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup2, point2d_backup3, linetype, backup);
                distanceOfRoad._distanceOfRoad = backup._distanceOfRoad;
                distanceOfRoad._distanceOfStation = backup._distanceOfStation;
            }
			// The result is discarded. The call reads StnInfo_List entries 4 and 5, so it throws
			// if the list has fewer than six stations.
			StationInfoType(4,0,100,0,0);
			// Field 1 must contain a "+", otherwise xxx[1] is out of range.
			String xxx[] = getFeatureFromString(feature.GetFieldValue(1)).split("\\+");
						
			double para1 = Double.valueOf(xxx[1]);			
			double distanceStation = para1 + distanceOfRoad.GetDistanceOfStation();
			String returnValue = "";
    		if(distanceOfRoad.GetDistanceOfStation()==200000){
    			returnValue = "0";  
    		}
    		else{
    			returnValue = xxx[0]+"+"+FunctionClass.getdoublePoint_0_3f(distanceStation); 
    		}
            return !inRoad ? "inNotRoad" : returnValue;
		}

	/**
	 * Builds the station object at station disStation, measured from station i, optionally shifted
	 * sideways by disRoad. Index i+1 must exist, and the Curve branch also reads i-1.
	 */
	public CStationInfo StationInfoType(int i, int stationTypeTemp, double disStation, double disRoad, double distanceEle){
		StationInfo stni = StnInfo_List.get(i);
		StationInfo stniNext = StnInfo_List.get(i+1);
        double distance = 0.0;
        if (stni.StationType.name().equalsIgnoreCase("start") || stni.StationType.name().equalsIgnoreCase("BTC") ||
        		stni.StationType.name().equalsIgnoreCase("BC") || stni.StationType.name().equalsIgnoreCase("EC") ||
        		stni.StationType.name().equalsIgnoreCase("ETC")) {
            // For these point types and Line, the distance runs forward from the station's own
            // chainage.
            distance = disStation - stni.Station;
        } else if (stni.StationType.name().equalsIgnoreCase("Line")) {
            distance = disStation - stni.Station;
        } else if (stni.StationType.name().equalsIgnoreCase("Out_Clo")) {
            double para3 = stni._para3;
            // Counts 20-unit steps in _para3, rounding up with a minimum of 1. For example, _para3
            // = 50 gives 30 and 10 before the value drops to -10, so count is 3. The distance is
            // then measured back from the station that many entries ahead.
            int count = 1;
            while (true) {
                para3 -= 20.0;
                if (!(para3 > 0.0)) break;
                ++count;
            }
            distance = StnInfo_List.get(count + i).Station - disStation;
        } else {
            // Other types measure from _para3 instead of Station.
            distance = disStation - stni._para3;
        }
		
	    	CStationInfo stationInfoTemp = null;
	    	// Only Line and Curve assign stationInfoTemp; the other types leave it null.
	    	if(stni.StationType.name().equalsIgnoreCase("Line")){
	    		stationInfoTemp = GetStationsLine(new CCoordinate(stni.Position.N, stni.Position.E, stni.Position.Z),new CCoordinate(stniNext.Position.N, stniNext.Position.E, stniNext.Position.Z), distance, disStation);
	    	}
	    	else if(stni.StationType.name().equalsIgnoreCase("Curve")){
	    		CCoordinate curveNextPos = new CCoordinate(stni._nextposition.N, stni._nextposition.E, stni._nextposition.Z);
	    		CCoordinate curveCenter = new CCoordinate(stni._circlecenter.N, stni._circlecenter.E, stni._circlecenter.Z);
	    		// The radius, the second parameter and the direction come from the previous
	    		// station i-1.
	    		stationInfoTemp = GetStationsCurve(curveNextPos,curveCenter,
                        StnInfo_List.get(i-1)._para1,StnInfo_List.get(i-1)._para2,(int)StnInfo_List.get(i-1)._direction,distance,disStation);
	    	}
		else if(stni.StationType.name().equalsIgnoreCase("In_Clo")){
    		CCoordinate curveCenter = new CCoordinate(stni._circlecenter.N, stni._circlecenter.E, stni._circlecenter.Z);
    		CCoordinate curveNextPos = new CCoordinate(stni._nextposition.N, stni._nextposition.E, stni._nextposition.Z);
    		double _Q = StnInfo_List.get(i-1)._para1;
    		double _A = StnInfo_List.get(i-1)._para2;
    		double _direction = StnInfo_List.get(i-1)._direction;
    	}
    	else if(stni.StationType.name().equalsIgnoreCase("Out_Clo")){
    		CCoordinate curveCenter = new CCoordinate(stni._circlecenter.N, stni._circlecenter.E, stni._circlecenter.Z);
    		CCoordinate curveNextPos = new CCoordinate(stniNext._nextposition.N, stniNext._nextposition.E, stniNext._nextposition.Z);
    		double _Q = StnInfo_List.get(i-1)._para1;
    		double _A = StnInfo_List.get(i-1)._para2;
    		double _direction = StnInfo_List.get(i-1)._direction;
    	}
	    	double azimuthTemp = 0.0;
	    	// The sideways offset is applied only for a positive disRoad. The new position takes
	    	// distanceEle as its third coordinate.
	    	if(disRoad > 0){
	    		
	    		Point2d tempPt2d = GetRoadOffsetCoordinate(
	    				new Point2d(stationInfoTemp.GetPosition().GetN(), stationInfoTemp.GetPosition().GetE()), 
	    				new Point2d(stniNext.Position.N, stniNext.Position.E), 
	    				azimuthTemp, disRoad);
	    		stationInfoTemp.SetPosition(new CCoordinate(tempPt2d.x,tempPt2d.y,distanceEle));
	    	}
	    	return stationInfoTemp;

		}
		
    	/**
    	 * Returns the point lying distance along the bearing from fixedCoord towards movingCoord.
    	 * The result carries that bearing and the type Line.
    	 */
    	public CStationInfo GetStationsLine(CCoordinate fixedCoord, CCoordinate movingCoord,double distance, double disStation){
    		 double _Deltax = CSybeDor.GetDistance(fixedCoord, movingCoord);
    	     double _Azimuth = CSybeDor.GetAzimuth(fixedCoord, movingCoord);
    		 
    		 CCoordinate _Position = CSybeDor.GetCoordinate(fixedCoord, _Azimuth, distance);
    		 return new CStationInfo(_Position, disStation,  _Azimuth, UserObject.Constants.StationType.Line);
    	}
    	/**
    	 * Walks an arc of length distance around centre CP, starting from the bearing CP→PI. The
    	 * swept angle is distance/_radius radians; for example, 10 along a radius of 100 turns 0.1
    	 * rad. _direction (±1) sets the turning sense.
    	 */
    	public CStationInfo GetStationsCurve(CCoordinate PI, CCoordinate CP, double _radius, double _Q, int _direction, double distance, double cStation){

	    		 double _Z = CSybeDor.GetAzimuth(CP, PI);
	    		 double _A = (distance/_radius);			
	    		 double _Azimuth = CSybeDor.GetAzimuth(CP, PI) +( _A*_direction);					
	    		 CCoordinate _Position = CSybeDor.GetCoordinate(CP, _Azimuth, _radius);
	    		 // The tangent is the radial bearing rotated a quarter turn in the turning
	    		 // direction, then normalised by GetAzimuth.
	    		 double _Angle = ((double)_Azimuth + ((double)Math.PI*_direction)/2);
	    		 _Angle = CSybeDor.GetAzimuth(_Angle);
	    		     		     		 
	    		 return new CStationInfo(_Position, cStation,  _Angle,UserObject.Constants.StationType.Curve,CP, PI, _radius, _Q, _Q, (double)_direction);
	    	}
    	/**
    	 * Appends one entry per call to DistanceLog.txt, encoded as EUC-KR. Any I/O failure is
    	 * swallowed, so logging never interrupts the caller.
    	 */
    	private void WriteDistanceLog(double Now_Station, double Now_HOffset){
    		
			String str = Constants.USERFILE_DIRECTORY+"/DistanceLog.txt"; 
			File file = new File(str);

			
			BufferedWriter bw;
			
			try {
				
				if (!file.exists())
				{
					file.createNewFile();
				}
				
				
				// The second argument true opens the file in append mode, so earlier entries are
				// kept.
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(str,true), "euc-kr"));
				bw.write("Now Station :  " + String.valueOf(Now_Station) + "\nNow Horizontal Offset : " + String.valueOf(Now_HOffset) + "\n\n"); 
				bw.newLine();
			    bw.close(); 
			    
			}catch (Exception e) {
				
			}
    	}

		/**
		 * Total polyline length over consecutive points; fewer than two points gives 0.
		 */
		public double GetDistanceStation(ArrayList<Point2d> point2dlist)
		{
	    	double distance = 0;
	    	if(point2dlist.size()>1){
	    		for (int i=0; i< point2dlist.size()-1;++i)
	    		{
	    			OutDouble x1 = new OutDouble(0.0), y1 = new OutDouble(0.0), x2 = new OutDouble(0.0), y2 = new OutDouble(0.0);
	    			OutDouble azimuth =new OutDouble(0.0), distance_two = new OutDouble(0.0);
	    			distance += point2dlist.get(i) .GetDistance(point2dlist.get(i+1));
	    		}
	    	}
	    	return distance;
		}
		
		/**
		 * Returns the point vector shifted by distance along the unit normal of the direction
		 * start→end, with z taken from start. Coincident start and end give NaN coordinates.
		 */
		public Point2d GetRoadOffsetApplyCoordinate(Point2d start, Point2d end, Point2d vector,double distance){
			Vector2d To = start.ToVector(end);
			if(To.x == 0 && To.y == 0) return new Point2d(Double.NaN,Double.NaN);
			// A zero x-component would divide by zero in the general formula, so the shift is
			// applied on x directly, with its sign chosen by the sign of To.y.
			if(To.x == 0){
				if(To.y > 0) return new Point2d(start.x - distance, start.y );
				else return new Point2d(start.x + distance , start.y);				
			}
			
			double length = To.GetLength();
			Vector2d uVector = new Vector2d(To.x / length, To.y/length);
			
			// Unit normal to uVector: its y part is 1/sqrt((uy/ux)^2 + 1) and its x part is
			// -uy*y/ux. For example, uVector (0.6, 0.8) gives (-0.8, 0.6).
			double yuVector =1/(Math.sqrt(Math.pow(uVector.y / uVector.x, 2)+1));
			double xuVector= 0-yuVector;
			xuVector = uVector.y*xuVector / uVector.x;
			Vector2d Orthogonal = new Vector2d(xuVector,yuVector);
			// The sign is flipped so the normal always sits on the same side of the travel
			// direction. Without this, the offset side would depend on the sign of ux.
			if(Orthogonal.crossProduct(uVector) < 0){
				 Orthogonal = new Vector2d(0-xuVector,0-yuVector);
			}
			return new Point2d(vector.x - Orthogonal.x*distance, vector.y - Orthogonal.y*distance,start.z );
		}

}
