package kr.co.belteza.SmartTopoRTK.Common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Calendar;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.WebMapDataSource;

public class FunctionClass {
		
	  	/**
	  	 * Adds the web base map as layer 0 and takes the map's CRS from the dataset, then applies
	  	 * the zone chosen by idx. Returns 0x0A if the data source cannot be created and 0x0B if
	  	 * the dataset cannot be opened. Otherwise it returns what NaverMapCoorSet returns.
	  	 */
	  	public static byte AddNaverMap(int mapType, WebMapDataSource webMapSource, Map map, int idx) {
			byte errCode = 0;
			DataSourceFactory dataSourceFactory;
			Parameters params = new Parameters();
			DataSource dataSource;
			DataSet dataSet;
			
			dataSourceFactory = new DataSourceFactory();
	
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_NAVER);
			params.AddAttribute("CRS","GRS80_TM_CENTRAL_FN600000");
					
			dataSource = dataSourceFactory.CreateDataSource(params);
			if (dataSource == null) {
				errCode = 0x0A;	
				return errCode;
			}
	
			dataSet = dataSource.OpenDataSet("NaverMap");
			if (dataSet == null) {
				errCode =  0x0B;
				return errCode;
			}

			webMapSource = (WebMapDataSource) dataSource;
			webMapSource.SetWebMapAPIKey("YOUR_NAVER_MAP_API_KEY");
	
			// A mapType outside 0 to 2 leaves the type as the data source sets it.
			switch(mapType){
			case 0:{
				webMapSource.SetWebMapType(WebMapDataSource.WebMapType.WMTRoadmap);
				break;
			}
			case 1:{
				webMapSource.SetWebMapType(WebMapDataSource.WebMapType.WMTSatellite);
				break;
			}
			case 2:{
				webMapSource.SetWebMapType(WebMapDataSource.WebMapType.WMTTerrain);
				break;
			}
			}
	
			map.AddLayer(dataSet.CreateLayer(null));
			// The new layer was added last and is moved to index 0 so it draws beneath the others.
			// NaverMapCoorSet depends on this when it removes layer 0.
			map.MoveLayer(map.GetLayerCount() - 1, 0);
	
			map.SetCoordinateReferenceSystem(CoordinateReferenceSystem
					.FromWKT(dataSet.GetCoordinateReferenceSystem().ToWKT()));
	
		return NaverMapCoorSet(webMapSource, map, idx);
	}

	// Returns 12 when the base layer was removed for a zone without a matching CRS, 13 otherwise.
	private static byte NaverMapCoorSet(WebMapDataSource webMapSource, Map map, int idx) {
		try {
			switch (idx) {
			case 0:{
				webMapSource.SetCRSString("GRS80_TM_WEST");
				break;
			}
			case 1:{
				webMapSource.SetCRSString("GRS80_TM_WEST_FN600000");
				break;
			}
			case 2:{
				webMapSource.SetCRSString("GRS80_TM_CENTRAL");
				break;
			}
			case 3:{
				webMapSource.SetCRSString("GRS80_TM_CENTRAL_FN600000");
				break;
			}
			case 4:{
				webMapSource.SetCRSString("GRS80_TM_EAST");
				break;
			}
			case 5:{
				webMapSource.SetCRSString("GRS80_TM_EAST_FN600000");
				break;
			}
			case 6:{
				map.RemoveLayer(0);
				return 12;
			}
			case 7:{
				map.RemoveLayer(0);
				return 12;

			}
			case 8:{
				webMapSource.SetCRSString("EPSG:2098");
				break;
			}
			case 9:{
				webMapSource.SetCRSString("EPSG:2097");
				break;
				
			}
			case 10:{
				webMapSource.SetCRSString("EPSG:2096");
				break;
			}
			case 11:{
				map.RemoveLayer(0);
				return 12;

			}
			case 12:{
				map.RemoveLayer(0);
				return 12;

			}
			case 13:{
				map.RemoveLayer(0);
				return 12;

			}
			case 14:{
				map.RemoveLayer(0);
				return 12;

			}
			}

		} catch (Exception e) {
			return 13;

		}
		return 13;
	}
	
	/**
	 * Picks the current-location icon from the saved shape (1 to 3) and size (1 to 5). A value of
	 * -1 means the setting was never stored. Any unset or out-of-range value falls back to the
	 * default icon.
	 */
	public static Bitmap getCurrentLocationShape(Activity activity) {
		CustomShardPreference pref = new CustomShardPreference(activity);
		int locationShape = pref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.TYPE_TAG);
		int locationSize = pref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.SIZE_TAG);
		
		Bitmap image = null;
		if(locationShape == -1 || locationSize == -1){
			return BitmapFactory.decodeResource(activity.getResources(), R.drawable.current_position);
		}
		
		switch (locationSize) {
		case 1:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_1);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_1);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_1);}
			break;
		}
		case 2:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_2);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_2);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_2);}
			
			break;
		}
		case 3:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_3);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_3);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_3);}
			break;
		}
		case 4:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_4);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_4);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_4);}
			break;
		}
		case 5:{
			if(locationShape == 1){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type1_5);}
			else if(locationShape == 2){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type2_5);}
			else if(locationShape == 3){image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.location_type3_5);}
			break;
		}
		}
		
		if(image == null){
			image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.current_position);
		}
		
		return image;
	}
	
	/**
	 * Returns true when the map has no layers, or when no layer name contains _point. Once any
	 * point layer exists, the result is true only if at least one point layer has more than 17
	 * fields. Layers with 17 or fewer fields count as the old layout.
	 */
	public static boolean CheckJobFiledCount() {
		
		if(MainActivity.map.GetLayerCount() < 1){
			return true;
		}
		
		boolean bRet = true; 		
		boolean bOldPoint = false;
		boolean bNewPoint = false;
		boolean bNoPointLayer = false;

		int nLayerPointCount = -1;
		

		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (!MainActivity.map.GetLayer(i).GetName().toString()
					.contains("_point")) {
				bNoPointLayer = true;
			} else {

				nLayerPointCount = ((mapwork.swift.system.FeatureDataSet) MainActivity.map
						.GetLayer(i).GetDataSet()).GetFieldCount();

				if (nLayerPointCount > 17) {
					bNewPoint = true;
				} else {
					bOldPoint = true;
				}

			}
		}
		
		// Both branches give bNewPoint whenever a point layer was seen, so mixing old and new
		// layouts still yields true.
		if(bNoPointLayer){
			if(bOldPoint || bNewPoint){
				bRet = bNewPoint;
			}
		} else {
			bRet = bNewPoint;
		}
		
		return bRet;
	}
	
	/**
	 * Shifts every point, polyline and polygon feature on the job layers by (DX, DY) and keeps
	 * each vertex's Z. Passing n equal to 0 applies the opposite shift. For example, DX 2 and DY
	 * -1 move a point by (-2, +1). Layers whose names contain _Road, _Offset, _deleted, _RefBP or
	 * _RefMP are never moved.
	 */
	public static void AllPointOffset(int n, double DX, double DY) {
		if (n == 0) {
			DX = -DX;
			DY = -DY;
		}

		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("_Road")
					|| MainActivity.map.GetLayer(i).GetName().contains("_Offset")
					|| MainActivity.map.GetLayer(i).GetName().contains("_deleted")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefBP")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefMP")) {

			} else {

				if (MainActivity.map.GetLayer(i).GetName().contains("_point")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polyline")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polygon")) {

					FeatureDataSet pointDataSet = (FeatureDataSet) ((FeatureLayer) MainActivity.map
							.GetLayer(i)).GetDataSet();
					FeatureDataSource pointDatasource = (FeatureDataSource) pointDataSet
							.GetDataSource();

					FeatureCursor featureCursors = pointDataSet.Search(null, null);

					if (featureCursors != null) {

						Feature feature;
						featureCursors.MoveFirst();
						feature = featureCursors.MoveNext();

						while (feature != null) {
							try {
								// Each feature gets its own edit session that is saved right after
								// it changes. A feature that throws is skipped, and the ones
								// already saved stay moved.
								if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
									pointDatasource.StartEdit();
									pointDatasource.StartEditOperation();
									
									
									Point tempPoint = (Point) feature.GetGeometry();
									Point newPoint = new Point(false, true);
									
									double newX = tempPoint.GetX() + DX;
									double newY = tempPoint.GetY() + DY;
									
									newPoint.SetX(newX);
									newPoint.SetY(newY);
									newPoint.SetZ(tempPoint.GetZ());
									feature.SetGeometry(newPoint);
									
									feature.Save();
									
									pointDatasource.StopEditOperation();
									pointDatasource.StopEdit(true);
									

								}
else if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
									  
									 Polyline templine = (Polyline) feature.GetGeometry();
									 Polyline newline = new Polyline(false, true);
									 
									 // Only part 0 of the line is copied, so any further parts are
									 // not carried into the new geometry.
									 for(int j=0; j<templine.GetPointCount(0); j++){
									 
									 Point tmpPoint = new Point(false, true);
									 
									 double tmpX = templine.GetX(0, j);
									 double tmpY = templine.GetY(0, j);
									 double tmpZ = templine.GetZ(0, j);
									 
									 double newX = tmpX + DX;
									 double newY = tmpY + DY;
									 
									 tmpPoint.SetX(newX);
									 tmpPoint.SetY(newY);
									 tmpPoint.SetZ(tmpZ);
									 
									 newline.AddPoint(0, newX, newY);
									 // The Z is set on the vertex just appended, whose index is
									 // the current count minus one.
									 newline.SetZ(0, newline.GetPointCount(0)-1, tmpZ);
									 
									 }
									
									 pointDatasource.StartEdit();
									 pointDatasource.StartEditOperation();
									 
									 feature.SetGeometry(newline);
									 feature.Save();
									 pointDatasource.StopEditOperation();
									 pointDatasource.StopEdit(true);
									 
									 }else {
									 
									 Polygon tempPolygon = (Polygon) feature.GetGeometry();
									 Polygon newPolygon = new Polygon(false, false);
									 
									 for(int j = 0; j<tempPolygon.GetPointCount(0); j++){
									 
									 Point tmpPoint = new Point(false, true);
									 
									 double tmpX = tempPolygon.GetX(0, j);
									 double tmpY = tempPolygon.GetY(0, j);
									 double tmpZ = tempPolygon.GetZ(0, j);
									 
									 double newX = tmpX + DX;
									 double newY = tmpY + DY;
									 
									 tmpPoint.SetX(newX);
									 tmpPoint.SetY(newY);
									 tmpPoint.SetZ(tmpZ);
									 
									 newPolygon.AddPoint(0, newX, newY);
									 newPolygon.SetZ(0, newPolygon.GetPointCount(0)-1, tmpZ);
									 
									 }
									 
									 // The first vertex is appended again, so the ring written
									 // back ends where it starts.
									 newPolygon.AddPoint(0, newPolygon.GetX(0, 0), newPolygon.GetY(0, 0));
								
									 pointDatasource.StartEdit();
									 pointDatasource.StartEditOperation();
									 
									 feature.SetGeometry(newPolygon);
									 feature.Save();
									 pointDatasource.StopEditOperation();
									 pointDatasource.StopEdit(true);
									 
									 }

							} catch (Exception e) {
								// skip features that cannot be moved
							}
							feature = featureCursors.MoveNext();
						}

					}
				
				}
			}
		}
	}
	
	/**
	 * Rotates a point about a centre in the XY plane and keeps the point's Z. A positive angle is
	 * turned into 360 minus the angle, so it rotates clockwise. A negative angle is used
	 * unchanged, so it also rotates clockwise by its size. For example, angle 90 becomes 270
	 * degrees, and (1,0) about (0,0) maps to about (0,-1).
	 */
	public static Point calRotationParam(Point coordinate, Point center, double angle) {
		Point2d result = new Point2d();
		Point2d rotateCenter = new Point2d(center.GetX(), center.GetY());
		Point2d oldCoorinate = new Point2d(coordinate.GetX(), coordinate.GetY());
		
		double angleDegree = 0.0d;
		
		if (angle > 0.0) {
			angleDegree = 360.0 - angle;
		} else {
			angleDegree = angle;
		}
		
		double angleRadian = (angleDegree * Math.PI) / 180.0;
		
		// The point is moved so the centre sits at the origin before the standard rotation matrix
		// is applied, then moved back below.
		oldCoorinate.x = oldCoorinate.x - rotateCenter.x;
		oldCoorinate.y = oldCoorinate.y - rotateCenter.y;
		
		result.x = oldCoorinate.x * Math.cos(angleRadian) - oldCoorinate.y * Math.sin(angleRadian); 
		result.y = oldCoorinate.y * Math.cos(angleRadian) + oldCoorinate.x * Math.sin(angleRadian);
		
		result.x = result.x + rotateCenter.x;
		result.y = result.y + rotateCenter.y;
		
		return new Point(result.x, result.y, coordinate.GetZ());
	}
	
	/**
	 * Returns the first point in layerName_point whose Pointname matches, or null when the layer
	 * is missing or nothing matches.
	 */
	public static Feature SearchPointAngle(String pointName, String layerName) {
		Feature selectFeature = null;
		
		int targetLayerIndex = MainActivity.map.GetLayerIndex(layerName + "_point");
		
		if(targetLayerIndex == -1){
			return selectFeature;
		}
		
		FeatureDataSet poi = (FeatureDataSet) MainActivity.map.GetLayer(targetLayerIndex)
				.GetDataSet();
		
		poi.GetFieldCount();
		
		FeatureCursor mFeatureCursor = null;
		
		// quotes in the name are doubled so they stay inside the literal
		String escapedName = pointName == null ? null : pointName.replace("'", "''");
		// The name is inserted into the filter text, so a null name ends up as the text null
		// inside the quotes.
		QueryFilter runFilter = QueryFilter.CreateQueryFilter("Pointname = '"+escapedName+"'");
		
		mFeatureCursor = poi.Search(runFilter, null);
		
		if (mFeatureCursor != null) {
			Feature feature;

			mFeatureCursor.MoveFirst();
			feature = mFeatureCursor.MoveNext();
			
			if(feature != null){
				selectFeature = feature;
			}
		}
		
		if(selectFeature != null){
			return selectFeature;
		}
		
		return null;
	}
	
	/**
	 * Rotates all job features about the geometry of selectFeature, which must be a point or the
	 * cast throws. Layers are skipped by the same name rules as AllPointOffset.
	 */
	public static void RotationPointAngle(Feature selectFeature, double rotationAngle){
		Point rotateCenter = (Point) selectFeature.GetGeometry();
		
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("_Road")
					|| MainActivity.map.GetLayer(i).GetName().contains("_Offset")
					|| MainActivity.map.GetLayer(i).GetName().contains("_deleted")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefBP")
					|| MainActivity.map.GetLayer(i).GetName().contains("_RefMP")) {

			} else {

				if (MainActivity.map.GetLayer(i).GetName().contains("_point")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polyline")
						|| MainActivity.map.GetLayer(i).GetName()
								.contains("_polygon")) {

					FeatureDataSet pointDataSet = (FeatureDataSet) ((FeatureLayer) MainActivity.map
							.GetLayer(i)).GetDataSet();
					FeatureDataSource pointDatasource = (FeatureDataSource) pointDataSet
							.GetDataSource();

					FeatureCursor featureCursors = pointDataSet.Search(null, null);

					if (featureCursors != null) {

						Feature feature;
						featureCursors.MoveFirst();
						feature = featureCursors.MoveNext();

						while (feature != null) {
							
							try {
								if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
									
									String tmpStr = feature.GetFieldValue(0).GetAsString();
									String selectStr = selectFeature.GetFieldValue(0).GetAsString();
									
									// the rotation center itself stays in place
									if(tmpStr.equals(selectStr)){
										feature = featureCursors.MoveNext();
										continue;
									}
									
									pointDatasource.StartEdit();
									pointDatasource.StartEditOperation();
									
									Point tempPoint = (Point) feature.GetGeometry();
									Point newPoint = calRotationParam(tempPoint, rotateCenter, rotationAngle);
									
									feature.SetGeometry(newPoint);									
									feature.Save();
									
									pointDatasource.StopEditOperation();
									pointDatasource.StopEdit(true);
									

								}
else {
									
									 Polyline tempPolyline = null;									 
									 Polygon tempPolygon = null;
									 
									 if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
										 
										 tempPolyline = (Polyline) feature.GetGeometry();
										 Polyline newPolyline = new Polyline(false, true);
										 
										 for(int j = 0; j<tempPolyline.GetPointCount(0); j++){
											 Point tmpPoint = new Point(false, true);
											 
											 double tmpX = tempPolyline.GetX(0, j);
											 double tmpY = tempPolyline.GetY(0, j);
											 double tmpZ = tempPolyline.GetZ(0, j);
											 
											 
											 tmpPoint.SetX(tmpX);
											 tmpPoint.SetY(tmpY);
											 tmpPoint.SetZ(tmpZ);
											 
											 Point calResult = calRotationParam(tmpPoint, rotateCenter, rotationAngle); 											 											 
											 
											 newPolyline.AddPoint(0, calResult.GetX(), calResult.GetY());
											 // The Z goes to vertex j, which is the vertex just
											 // added, because exactly one point is added per loop.
											 newPolyline.SetZ(0, j, calResult.GetZ());
										 }
										 
										 pointDatasource.StartEdit();
										 pointDatasource.StartEditOperation();
										 feature.SetGeometry(newPolyline);
										 feature.Save();
										 pointDatasource.StopEditOperation();
										 pointDatasource.StopEdit(true);
										 
									 } else {									 
										 
										 tempPolygon = (Polygon) feature.GetGeometry();
										 Polygon newPolygon = new Polygon(false, false);
										 
										 for(int j = 0; j<tempPolygon.GetPointCount(0); j++){
											 
											 Point tmpPoint = new Point(false, true);
											 
											 double tmpX = tempPolygon.GetX(0, j);
											 double tmpY = tempPolygon.GetY(0, j);
											 double tmpZ = tempPolygon.GetZ(0, j);
											 
											 tmpPoint.SetX(tmpX);
											 tmpPoint.SetY(tmpY);
											 tmpPoint.SetZ(tmpZ);
											 
											 
											 Point calResult = calRotationParam(tmpPoint, rotateCenter, rotationAngle); 											 											 
											 
											 
											 newPolygon.AddPoint(0, calResult.GetX(), calResult.GetY());
											 newPolygon.SetZ(0, j, calResult.GetZ());
											 
										 }									 
										 
										 pointDatasource.StartEdit();
										 pointDatasource.StartEditOperation();									 
										 feature.SetGeometry(newPolygon);
										 feature.Save();
										 pointDatasource.StopEditOperation();
										 pointDatasource.StopEdit(true);										 
									 }																										
								}
							} catch (Exception e) {
								// skip features that cannot be rotated
							}
							feature = featureCursors.MoveNext();
						}

					}
				
				}
			}
		}
	}
	
	/**
	 * Expects text whose first space-separated token is year-month-day and returns whole days
	 * elapsed since 23:59:59 that day, as text. Before that moment the result is zero or negative,
	 * since integer division truncates toward zero. A null input gives the permanent-licence
	 * string, and a token without three dash-separated parts gives "0". Non-numeric parts make
	 * parseInt throw.
	 */
	public static String datesubscriptionDate(String string) {
		String subscriptionDate = null;
		if (string != null) {

			String tmp[] = string.split(" ");
			tmp = tmp[0].split("-");
			
			if(tmp.length == 3){
				int Y = Integer.parseInt(tmp[0]);
				int M = Integer.parseInt(tmp[1]);
				int D = Integer.parseInt(tmp[2]);

				Calendar c = Calendar.getInstance();
				// Calendar months are zero-based, hence M - 1.
				c.set(Y, M - 1, D, 23, 59, 59);
				subscriptionDate = "" + (System.currentTimeMillis() - c.getTimeInMillis()) / 1000 / (60 * 60 * 24);
				return subscriptionDate;
			} else
				return subscriptionDate = "0";
		} else
			return subscriptionDate =
					MainActivity.mainActivity.getString(R.string.permanentlicense)
					; 
	}
	
	/**
	 * Creates an empty group file named newName plus the group tag and .txt. Returns false if the
	 * file already exists or cannot be created.
	 */
	public static boolean CreateGroup(String newName) {

		boolean bSuccess = false;

		String tmpPath = Constants.USERFILE_DIRECTORY + "/" + newName + Constants.strCodeGroupTAG + ".txt";

		File file = new File(tmpPath);

		boolean bExist = file.exists();

		if (!bExist) {

			try {

				file.createNewFile();
				bSuccess = true;

			} catch (Exception e) {
				e.printStackTrace();
			}

		} 
		
		return bSuccess;

	}
	
	/**
	 * Lists group names as the part of each matching file name before the group tag. The list is
	 * empty when the directory cannot be read.
	 */
	public static ArrayList<String> getCodeFIleList() {
		ArrayList<String> codeFileList = new ArrayList<String>();

		FilenameFilter filter = new FilenameFilter() {

			@Override
			public boolean accept(File file, String name) {
				return name.contains(Constants.strCodeGroupTAG);

			}
		};

		String pathDir = Constants.USERFILE_DIRECTORY;
		File[] files = new File(pathDir).listFiles(filter);

		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				codeFileList.add(files[i].getName().split(Constants.strCodeGroupTAG)[0]);
			}
		}
		
		return codeFileList;
	}
}
