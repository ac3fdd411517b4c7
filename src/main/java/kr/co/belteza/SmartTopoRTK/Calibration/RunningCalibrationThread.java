/*
 * Recomputes the stored geometry of point and polyline features in the layers of MainActivity.map,
 * either after a calibration is applied or after the job's coordinate system changes. Each public
 * method opens a GeoLibrary on the geoid file for the current settings. It then walks the map
 * layers, filtering them by name, and reads each feature's latitude, longitude and height from
 * text fields. It subtracts the geoid lookup value from the height and projects the position to
 * TM. The calibration methods pass the TM position through MainActivity.calibElement, while the
 * JobConfig methods pick TM, WGS84 or Bessel coordinates by coordinate-system number; the point
 * methods share checkPoint as a filter and refresh stakeout data through
 * FunctionClass.CalStakeoutPoint after each save.
 */
package kr.co.belteza.SmartTopoRTK.Calibration;

import geoLibrary.GeoLibrary;
import geoLibrary.OutDouble;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;

public class RunningCalibrationThread {

	/**
	 * Calibration을 실행할 경우에 Point data를 다시 계산하여 Display 좌표를 이동하는 메소드
	 *
	 */
	public void PointDataEditForCalibration(){
		
		//지오이드 파일을 Open 한다.
		String strPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		// The conversions below run against this GeoLibrary after its geoid file is opened, and
		// each public method opens its own instance from the current geoid model setting.
		GeoLibrary geoidLibrary = new GeoLibrary(MainActivity.GL);
		geoidLibrary.OpenGeoidFile(strPath);

		FeatureCursor featureCursor = null;
		// A layer is processed only if its name contains "_point" and none of "_point_deleted",
		// "_Road" or "_Offset". For example, "job_point" passes, while "job_point_deleted" and
		// "job_Road_point" are skipped.
		for (int i=0;i<MainActivity.map.GetLayerCount();i++) {
			if ( MainActivity.map.GetLayer(i).GetName().contains("point") == true) {
				
				FeatureLayer curPtLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
				String curPtLayerName = curPtLayer.GetName();
				if(curPtLayerName.contains("_point_deleted") != true){
					if ( curPtLayerName.contains("_point") == true) {
						if(curPtLayerName.contains("_Road") == true) continue;
						if(curPtLayerName.contains("_Offset") == true) continue;
							
						FeatureDataSet curPtDataSet = (FeatureDataSet)curPtLayer.GetDataSet();
						FeatureDataSource pointDataSource = (FeatureDataSource) curPtDataSet.GetDataSource();
						// The edit session is opened once per layer, before the cursor, so every
						// feature saved in the loop belongs to one edit operation that is closed
						// after the loop.
						pointDataSource.StartEdit();
						pointDataSource.StartEditOperation();
						
						//Cursor 생성
						featureCursor = curPtDataSet.Search(null, null);
			
						if(featureCursor != null){
							featureCursor.MoveFirst();
							for (Feature curfeature = featureCursor.MoveNext(); curfeature != null; curfeature = featureCursor.MoveNext()) {
	
								// An exception for one feature, such as NumberFormatException from
								// non-numeric field text, is swallowed. The rest of that feature's
								// steps are skipped and the loop continues with the next feature.
								try {
									//check Node
									boolean check = checkPoint(curfeature);
									if(check == true){
										
										//Get original point
										BasicVO basicVO = new BasicVO();
										// Only fields 9, 10 and 16 (latitude, longitude, height)
										// feed the math. ID and kind code are copied into the
										// BasicVO but not used afterwards.
										basicVO.setDATA_1(curfeature.GetFieldValue(0).GetAsString()); //ID
										basicVO.setDATA_2(curfeature.GetFieldValue(4).GetAsString()); //KIND_CODE
										basicVO.setDATA_3(curfeature.GetFieldValue(9).GetAsString()); //LAT
										basicVO.setDATA_4(curfeature.GetFieldValue(10).GetAsString()); //LON
										basicVO.setDATA_5(curfeature.GetFieldValue(16).GetAsString()); //HEIGHT
										
										//Cal
										OutDouble out_lat = new OutDouble(0.0);
										OutDouble out_lon = new OutDouble(0.0);
										OutDouble out_alt = new OutDouble(0.0);
										
										// checkPoint rejects "" and "0" for latitude and
										// longitude, but the height field is not checked.
										// Non-numeric height text therefore throws here and drops
										// the feature.
										double lat = Double.valueOf(basicVO.getDATA_3());
										double lon = Double.valueOf(basicVO.getDATA_4());
										double alt = Double.valueOf(basicVO.getDATA_5());
										
										OutDouble out_value = new OutDouble(0.0);
										
										//Smartantenna global location	
										geoidLibrary.GetWGS84GeoidFromFile(lat, lon, out_value, Constants.SelectedGeoidModel);

										// Worked example: a stored height of 50.0 with a lookup
										// value of 25.0 gives alt 25.0, which is the height handed
										// to the TM projection.
										alt -= out_value.getValue();
										//Smartantenna global location	
										geoidLibrary.WGS84LLHToTM(lat, lon, alt, out_lat, out_lon, out_alt);				
										
										// The x is the longitude-side TM output and the y is the
										// latitude-side output. The z is the geoid-corrected alt
										// rather than out_alt.
										Point3d org = new Point3d(out_lon.getValue(), out_lat.getValue(), alt);
										// Calculate maps the TM position through the calibration
										// currently held in MainActivity.calibElement, and the
										// result is what gets stored.
										Point3d result = MainActivity.calibElement.Calculate(org);
										
										//경위도 좌표계(1, 3)인 경우 TM 좌표를 경위도로 변환
										if(Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3) { 	
											OutDouble lat1 = new OutDouble(0.0);
											OutDouble lon1 = new OutDouble(0.0);	
											//lat = result.y, lon = result.x
											geoidLibrary.TMToLatLong(result.y, result.x, lon1, lat1);
											result.x = lat1.getValue();
											result.y = lon1.getValue();
										}

										// Only the geometry is replaced; the latitude, longitude
										// and height fields are left untouched. Running this again
										// therefore starts from the same source values rather than
										// from the previously moved point.
										Point curPoint = new Point(false, true);
										curPoint.SetX(result.x);
										curPoint.SetY(result.y);
										curPoint.SetZ(result.z);
										
										curfeature.SetGeometry(curPoint);
										curfeature.Save();
										
										// After saving, the stakeout data keyed by the feature's
										// ID (field 0) is recalculated with the new point so that
										// it follows the moved geometry.
										FunctionClass.CalStakeoutPoint(curfeature.GetFieldValue(0).GetAsString(), curPoint);
									}
								}catch(Exception e) {
								}
							}						
							// Reached after the last feature of the layer, this closes the single
							// per-layer operation and edit session opened before the cursor.
							pointDataSource.StopEditOperation();
							pointDataSource.StopEdit(true);
						}						
					}					
				}

 			}	
		}
	}
	
	/**
	 * Point 중에 포인트 정상여부 체크하는 메소드
	 */
	private boolean checkPoint(Feature point){
		// Returns true only for point geometry whose latitude (field 9) and longitude (field 10)
		// text is neither "" nor "0", and whose field 17 is not "TS". For example, lat "37.5", lon
		// "127.0" and field 17 "GPS" give true, while field 17 "TS" or lat "0" give false. The
		// comparison is textual, so "0.0" passes.
		boolean result = false;
		try{
			// Any exception here, for example from a missing geometry, is printed and leaves
			// result false, so the feature is skipped by the callers.
			if(point.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint &&
					point.GetFieldValue(9).GetAsString().equals("") == false && point.GetFieldValue(9).GetAsString().equals("0") == false &&
					point.GetFieldValue(10).GetAsString().equals("") == false && point.GetFieldValue(10).GetAsString().equals("0") == false){
				if(point.GetFieldValue(17) !=null && point.GetFieldValue(17).GetAsString().equals("TS")){
					result = false;
				}
				else{
					result = true;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * JobConfig의 coordinate system을 변경할 경우 Point data를 다시 계산하여 Disply에 표시하는 메소드
	 */
	public void PointDataEditForJobConfig(){ 		
		
		//지오이드 파일을 Open 한다.
		String strPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		GeoLibrary geoidLibrary = new GeoLibrary(MainActivity.GL);
		geoidLibrary.OpenGeoidFile(strPath);
	
		FeatureCursor featureCursor = null;
		for (int i=0;i<MainActivity.map.GetLayerCount();i++) {
			if ( MainActivity.map.GetLayer(i).GetName().contains("point") == true) {
				
				FeatureLayer curPtLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
				String curPtLayerName = curPtLayer.GetName();
				if(curPtLayerName.contains("_point_deleted") != true){
					if ( curPtLayerName.contains("_point") == true) {
						if(curPtLayerName.contains("_Road") == true) continue;
						if(curPtLayerName.contains("_Offset") == true) continue;
							
						FeatureDataSet curPtDataSet = (FeatureDataSet)curPtLayer.GetDataSet();
						FeatureDataSource featureDS = (FeatureDataSource) curPtDataSet.GetDataSource();
						featureDS.StartEdit();
						featureDS.StartEditOperation();
						
						//Cursor 생성
						featureCursor = curPtDataSet.Search(null, null);
			
						if(featureCursor != null){
							featureCursor.MoveFirst();
							for (Feature curfeature = featureCursor.MoveNext(); curfeature != null; curfeature = featureCursor.MoveNext()) {
								
								try {
									//check Node
									boolean check = checkPoint(curfeature);
									// Features rejected by checkPoint are skipped without touching
									// their geometry.
									if(check != true) continue;
										
									//Get original point
									BasicVO basicVO = new BasicVO();
									basicVO.setDATA_1(curfeature.GetFieldValue(0).GetAsString()); //ID
									basicVO.setDATA_2(curfeature.GetFieldValue(4).GetAsString()); //KIND_CODE
									basicVO.setDATA_3(curfeature.GetFieldValue(9).GetAsString()); //LAT
									basicVO.setDATA_4(curfeature.GetFieldValue(10).GetAsString()); //LON
									basicVO.setDATA_5(curfeature.GetFieldValue(16).GetAsString()); //HEIGHT
											
									//Cal
									OutDouble out_lat = new OutDouble(0.0);
									OutDouble out_lon = new OutDouble(0.0);
									OutDouble out_alt = new OutDouble(0.0);
									
									// The same source fields as the calibration variant are
									// parsed, so non-numeric text throws and the feature is
									// dropped by the catch.
									double lat = Double.valueOf(basicVO.getDATA_3());
									double lon = Double.valueOf(basicVO.getDATA_4());
									double alt = Double.valueOf(basicVO.getDATA_5());
									
									Point curPoint = (Point)curfeature.GetGeometry();
									
									OutDouble out_value = new OutDouble(0.0);
									
									//Smartantenna global location	
									geoidLibrary.GetWGS84GeoidFromFile(lat, lon, out_value, Constants.SelectedGeoidModel);

									alt -= out_value.getValue();
									//Smartantenna global location	
									geoidLibrary.WGS84LLHToTM(lat, lon, alt, out_lat, out_lon, out_alt);				
									
									// With no calibration applied, this TM position is what gets
									// stored for coordinate systems other than 1 and 3.
									Point3d org = new Point3d(out_lon.getValue(), out_lat.getValue(), alt);
									
									//좌표계 1인 경우 WGS84 경위도를 그대로 사용
									if(Constants.CurrentSettings.getCoordSystem() == 1){
										org.x = lon;
										org.y = lat;
									}
									
									//좌표계 3인 경우 Bessel 경위도로 변환
									if(Constants.CurrentSettings.getCoordSystem() == 3){
										OutDouble besselLat = new OutDouble(0.0);
										OutDouble besselLon = new OutDouble(0.0);
										OutDouble besselAlt = new OutDouble(0.0);
										geoidLibrary.WGS84LLHToBesselLLH(lat, lon, alt, besselLat, besselLon, besselAlt);
										org.x = besselLon.getValue();
										org.y = besselLat.getValue();
									}
									
									Point result = new Point(false, true);
									result.SetX(org.x);
									result.SetY(org.y);
									result.SetZ(org.z);
									
									// As with calibration, only the geometry changes and the
									// source fields stay as they were.
									curfeature.SetGeometry(result);
									curfeature.Save();
									
									// Stakeout data for this ID is recalculated against the newly
									// stored point.
									FunctionClass.CalStakeoutPoint(curfeature.GetFieldValue(0).GetAsString(), result);
															
								}catch(Exception e) {
								}
							}
							featureDS.StopEditOperation();
							featureDS.StopEdit(true);
						}
						
					}					
				}
			}	
		}
	}
	
	/**
	 * Polyline을 가져와서 계산하여 Display 화면에 표시하는 메소드
	 * Calibration에서 좌표가 변경될 경우 사용한다.
	 */
	public void polylineChangeForCalibration(){ 
		
		//지오이드 파일을 Open 한다.
		String strPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		GeoLibrary geoidLibrary = new GeoLibrary(MainActivity.GL);
		geoidLibrary.OpenGeoidFile(strPath);
		
		//Cursor 생성
		FeatureCursor featureCursor = null;
		for (int i=0;i<MainActivity.map.GetLayerCount();i++) {
			// Layers whose names contain "point" are left to the point methods. A layer that
			// cannot be cast to FeatureLayer is skipped through the catch below.
			if ( MainActivity.map.GetLayer(i).GetName().contains("point") == true) continue;
			
			FeatureLayer curLineLayer;
			try{
				curLineLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
			}
			catch(Exception e){
				continue;	
			}
			
			String curPtLayerName = curLineLayer.GetName();
			// Only layers named with "_polyline" are processed, and those also containing "_Road"
			// or "_Offset" are skipped, mirroring the point filter.
			if ( curPtLayerName.contains("_polyline") == true) {
				if(curPtLayerName.contains("_Road") == true) continue;
				if(curPtLayerName.contains("_Offset") == true) continue;
				
				FeatureDataSet curLineDataSet = (FeatureDataSet)curLineLayer.GetDataSet();	
				featureCursor = curLineDataSet.Search(null, null);
					
				if(featureCursor != null){
					featureCursor.MoveFirst();
						
					for (Feature curfeature = featureCursor.MoveNext(); curfeature != null; curfeature = featureCursor.MoveNext()) {
						try {
							//check geometry
							if(curfeature.GetGeometry().GetGeometryDefine().GetGeometryType() != GeometryDefine.KGeometryType.KGTPolyline){
								continue;
							}
								
							Polyline line = new Polyline(false, true);	
							
							//Node
							OutDouble cal_lat;
							OutDouble cal_lon;
							OutDouble cal_alt;
							
							OutDouble cal_lat1 = new OutDouble(0.0);
							OutDouble cal_lon1 = new OutDouble(0.0);
							OutDouble cal_alt1 = new OutDouble(0.0);
							
							cal_lat = new OutDouble(0.0);
							cal_lon = new OutDouble(0.0);
							cal_alt = new OutDouble(0.0);
								
							// Fields 25, 26 and 29 supply node 1 (lat, lon, height), and fields
							// 27, 28 and 30 supply node 2. A feature is skipped when both field 25
							// and field 27 are empty.
							boolean check = curfeature.GetFieldValue(25).GetAsString().equals("");
							if(check == true){
								check = curfeature.GetFieldValue(27).GetAsString().equals("");
								if(check == true) continue;
							}

							double distance = 0.0;
							double lat1 =0.0;
							double lon1 =0.0;
							double alt1 =0.0;
							double lat2 = 0.0;
							double lon2 = 0.0;
							double alt2 = 0.0;
							
							// Field 15 is parsed as a distance only when it is non-empty.
							// Non-numeric text throws, and the feature is skipped by the catch.
							if(curfeature.GetFieldValue(15).GetAsString().equals("") == false){
								distance = Double.valueOf(curfeature.GetFieldValue(15).GetAsString());
							}
							
							// Given the skip above, at least one of fields 25 and 27 is non-empty
							// here, so this condition holds for every feature that reaches it.
							// Both nodes are therefore always parsed, and an empty field among
							// 25–30 makes Double.valueOf throw and drops the feature.
							if(distance >0.0 || curfeature.GetFieldValue(25).GetAsString().equals("") == false || curfeature.GetFieldValue(27).GetAsString().equals("") == false){
							
								lat1 = Double.valueOf(curfeature.GetFieldValue(25).GetAsString());
								lon1 = Double.valueOf(curfeature.GetFieldValue(26).GetAsString());
								alt1 = Double.valueOf(curfeature.GetFieldValue(29).GetAsString());
							
								lat2 = Double.valueOf(curfeature.GetFieldValue(27).GetAsString());
								lon2 = Double.valueOf(curfeature.GetFieldValue(28).GetAsString());
								alt2 = Double.valueOf(curfeature.GetFieldValue(30).GetAsString());
							
								OutDouble out_value1 = new OutDouble(0.0);							
								// This uses the three-argument geoid lookup, without
								// Constants.SelectedGeoidModel, unlike the point methods.
								geoidLibrary.GetWGS84GeoidFromFile(lat1, lon1, out_value1);
								alt1 -= out_value1.getValue();
								
								OutDouble out_value2 = new OutDouble(0.0);							
								geoidLibrary.GetWGS84GeoidFromFile(lat2, lon2, out_value2);
								alt2 -= out_value2.getValue();
								
							}
							    
								//Smartantenna global location
								geoidLibrary.WGS84LLHToTM(lat1, lon1, alt1,cal_lat, cal_lon, cal_alt);
								geoidLibrary.WGS84LLHToTM(lat2, lon2, alt2,cal_lat1, cal_lon1, cal_alt1);
								
								//Calibration value 
								Point3d org1 = new Point3d(cal_lon.getValue(), cal_lat.getValue(), alt1);
								Point3d org2 = new Point3d(cal_lon1.getValue(), cal_lat1.getValue(), alt2);
								
								// Both nodes go through the same calibration as the points, so the
								// segment moves consistently with them.
								Point3d result1 = MainActivity.calibElement.Calculate(org1);
								Point3d result2 = MainActivity.calibElement.Calculate(org2);
								
								//경위도 좌표계(1, 3)인 경우 TM 좌표를 경위도로 변환
								if(Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3) { 	
									OutDouble lat2_1 = new OutDouble(0.0);
									OutDouble lon2_1 = new OutDouble(0.0);	
									geoidLibrary.TMToLatLong(result1.y, result1.x, lon2_1, lat2_1);
									OutDouble lat2_2 = new OutDouble(0.0);
									OutDouble lon2_2 = new OutDouble(0.0);	
									geoidLibrary.TMToLatLong(result2.y, result2.x, lon2_2, lat2_2);
									result1.x = lat2_1.getValue();
									result1.y = lon2_1.getValue();
									result2.x = lat2_2.getValue();
									result2.y = lon2_2.getValue();
								}
										
								//Node1
								line.AddPoint(0, result1.x, result1.y);
								line.SetZ(0, line.GetPointCount(0)-1, result1.z);
								
								//Node2
								line.AddPoint(0, result2.x, result2.y);
								line.SetZ(0, line.GetPointCount(0)-1, result2.z);
								
								// Unlike the point methods, the edit session here is opened and
								// closed around each single feature save.
								FeatureDataSource polylineDataSource = (FeatureDataSource) curLineDataSet.GetDataSource();
								
								polylineDataSource.StartEdit();
								polylineDataSource.StartEditOperation();
								
								curfeature.SetGeometry(line);
								curfeature.Save();
								
								polylineDataSource.StopEditOperation();
								polylineDataSource.StopEdit(true);
						}catch(Exception e) {
							// Failures are printed and only the current feature is skipped, so the
							// remaining features of the layer are still processed.
							e.printStackTrace();
						}
					}
				}
			}
		}	
	}
	
	/**
	 * JobConfig의 coordinate system을 변경할 경우 전체 Polyline을 가져와서 Display 좌표를 다시 표시하는 메소드 
	 */
	public void polylineChangeForJobconfig(){ 
		
		//지오이드 파일을 Open 한다.
		String strPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		GeoLibrary geoidLibrary = new GeoLibrary(MainActivity.GL);
		geoidLibrary.OpenGeoidFile(strPath);
		
		//Cursor 생성
		FeatureCursor featureCursor = null;
		for (int i=0;i<MainActivity.map.GetLayerCount();i++) {
			// The layer, geometry and field filters are the same as in
			// polylineChangeForCalibration.
			if ( MainActivity.map.GetLayer(i).GetName().contains("point") == true) continue;
			
			FeatureLayer curLineLayer;
			try{
				curLineLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
			}
			catch(Exception e){
				continue;	
			}
			
			String curPtLayerName = curLineLayer.GetName();
			if ( curPtLayerName.contains("_polyline") == true) {
				if(curPtLayerName.contains("_Road") == true) continue;
				if(curPtLayerName.contains("_Offset") == true) continue;
				
				FeatureDataSet curLineDataSet = (FeatureDataSet)curLineLayer.GetDataSet();	
				featureCursor = curLineDataSet.Search(null, null);
					
				if(featureCursor != null){
					featureCursor.MoveFirst();
						
					for (Feature curfeature = featureCursor.MoveNext(); curfeature != null; curfeature = featureCursor.MoveNext()) {
						try {
							//check geometry
							if(curfeature.GetGeometry().GetGeometryDefine().GetGeometryType() != GeometryDefine.KGeometryType.KGTPolyline){
								continue;
							}
								
							// This Polyline is constructed with (false, true), as in the
							// calibration variant, since both call SetZ on
							// each node.
							Polyline line = new Polyline(false, true);
							
							//Node
							OutDouble g_lat1 = new OutDouble(0.0);
							OutDouble g_lon1 = new OutDouble(0.0);
							OutDouble g_alt1 = new OutDouble(0.0);
							OutDouble g_lat2 = new OutDouble(0.0);
							OutDouble g_lon2 = new OutDouble(0.0);
							OutDouble g_alt2 = new OutDouble(0.0);
							
							// A feature is skipped when both the node 1 latitude (field 25) and
							// the node 2 latitude (field 27) are empty.
							boolean check = curfeature.GetFieldValue(25).GetAsString().equals("");
							if(check == true){
								check = curfeature.GetFieldValue(27).GetAsString().equals("");
								if(check == true)
									continue;
							}
							
							double distance = 0.0;
							double lon1 = 0.0, lat1 =0.0, alt1 =0.0;
							double lon2 = 0.0, lat2 = 0.0, alt2 = 0.0;
							
							if(curfeature.GetFieldValue(15).GetAsString().equals("") == false){
								distance = Double.valueOf(curfeature.GetFieldValue(15).GetAsString());
							}
							
							// As in the calibration variant, this condition is always true after
							// the skip above. Both nodes are parsed, and an empty or non-numeric
							// field throws into the catch.
							if(distance >0.0 || curfeature.GetFieldValue(25).GetAsString().equals("") == false || curfeature.GetFieldValue(27).GetAsString().equals("") == false){
							
								lat1 = Double.valueOf(curfeature.GetFieldValue(25).GetAsString());
								lon1 = Double.valueOf(curfeature.GetFieldValue(26).GetAsString());
								alt1 = Double.valueOf(curfeature.GetFieldValue(29).GetAsString());
							
								lat2 = Double.valueOf(curfeature.GetFieldValue(27).GetAsString());
								lon2 = Double.valueOf(curfeature.GetFieldValue(28).GetAsString());
								alt2 = Double.valueOf(curfeature.GetFieldValue(30).GetAsString());
							
								OutDouble value3 = new OutDouble(0.0);							
								// This uses the same three-argument geoid lookup as
								// polylineChangeForCalibration.
								geoidLibrary.GetWGS84GeoidFromFile(lat1, lon1, value3);
								alt1 -= value3.getValue();
								
								OutDouble value4 = new OutDouble(0.0);							
								geoidLibrary.GetWGS84GeoidFromFile(lat2, lon2, value4);
								alt2 -= value4.getValue();
								
							}
							    
								//Smartantenna global location
								geoidLibrary.WGS84LLHToTM(lat1, lon1, alt1,g_lat1, g_lon1, g_alt1);
								geoidLibrary.WGS84LLHToTM(lat2, lon2, alt2,g_lat2, g_lon2, g_alt2);
								
								// Without calibration, these TM positions with corrected heights
								// are stored for coordinate systems other than 1 and 3.
								Point3d result1 = new Point3d(g_lon1.getValue(), g_lat1.getValue(), alt1);
								Point3d result2 = new Point3d(g_lon2.getValue(), g_lat2.getValue(), alt2);
								
								//좌표계 1인 경우 WGS84 경위도를 그대로 사용
								if(Constants.CurrentSettings.getCoordSystem() == 1){
									result1.x = lon1;
									result1.y = lat1;
									result2.x = lon2;
									result2.y = lat2;
								}
								
								//좌표계 3인 경우 Bessel 경위도로 변환
								if(Constants.CurrentSettings.getCoordSystem() == 3){
									OutDouble besselLat1 = new OutDouble(0.0);
									OutDouble besselLon1 = new OutDouble(0.0);
									OutDouble besselAlt1 = new OutDouble(0.0);
									geoidLibrary.WGS84LLHToBesselLLH(lat1, lon1, alt1, besselLat1, besselLon1, besselAlt1);
									result1.x = besselLon1.getValue();
									result1.y = besselLat1.getValue();
									
									OutDouble besselLat2 = new OutDouble(0.0);
									OutDouble besselLon2 = new OutDouble(0.0);
									OutDouble besselAlt2 = new OutDouble(0.0);
									geoidLibrary.WGS84LLHToBesselLLH(lat2, lon2, alt2, besselLat2, besselLon2, besselAlt2);
									result2.x = besselLon2.getValue();
									result2.y = besselLat2.getValue();
								}
								
								//Node1
								line.AddPoint(0, result1.x, result1.y);
								line.SetZ(0, line.GetPointCount(0)-1, result1.z);
								
								//Node2
								line.AddPoint(0, result2.x, result2.y);
								line.SetZ(0, line.GetPointCount(0)-1, result2.z);
								
								// Each feature again gets its own edit session around the save.
								FeatureDataSource polylineDataSource = (FeatureDataSource) curLineDataSet.GetDataSource();
								
								polylineDataSource.StartEdit();
								polylineDataSource.StartEditOperation();
								
								curfeature.SetGeometry(line);
								curfeature.Save();
								
								polylineDataSource.StopEditOperation();
								polylineDataSource.StopEdit(true);
						}catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}	
	}	
}
