/*
 * Map tool that, after a tap, picks a polyline or polygon near the tap point, takes the midpoint
 * of its first and last vertex, and offers to register that midpoint as a stake-out point.
 * onSingleTapUp starts SelectLineTask, whose background step SelectLines chooses one feature. On
 * the UI thread, CheckFeatrue then copies that feature's vertices into list_ResultLinePoint, and
 * ViewPointAdd computes centerp and shows a one-item QuickAction popup. Choosing that item runs
 * SaveLineStakeOutTask, whose call to LinecenterSetStake either saves the point or opens a key
 * input dialog, depending on checktype. onMapControlDraw reads the shared lists on every redraw to
 * draw the selected outline, a red crosshair at the pending centre and blue circles at stored
 * centres.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutPointKeyInputDialog;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class LineCenterPointSelect extends BaseTool{	
	
	Context mContext;
	MapControl mMapControl;
	GeoEventListener mGeoEventlistener;	
	Point BasegPoint = null;	
	android.graphics.Point gPoint = null;
	ArrayList<android.graphics.Point> gpolyline = null;
	ArrayList<android.graphics.Point> gpolygon = null;	
	/**
	 * Nearest vertex found by the last GetNearestVertexInPolygon call; mathVertex updates it
	 * together with the distance and the two indices below.
	 */
	public Point nearest_vertex;
	/**
	 * A negative value means no vertex has been checked yet, so mathVertex accepts the next vertex
	 * unconditionally.
	 */
	public double nearest_vertex_dist;
	public int nearest_vertex_segment_index;
	public int nearest_vertex_point_index;	

	GeometryDefine Gdf = null;	
	
	boolean CheckSerchPoint = false;
		
	ArrayList<Point3d> list_SelectLine; 
	/**
	 * Vertices of the selected feature in map coordinates: the two end points of a polyline, or
	 * every vertex of a polygon's first ring. SelectLines resets it and CheckFeatrue appends to
	 * it.
	 */
	ArrayList<Point3d> list_ResultLinePoint;	
	/**
	 * Candidate features of the current search; in the multi-polyline branches its first entry is
	 * the one chosen.
	 */
	ArrayList<Feature> Features1;
	/**
	 * Polyline hits collected by SelectLine; SelectLine never clears it, but every
	 * onMapControlDraw does.
	 */
	ArrayList<Feature> list;
	Feature slectLastFeature = null;
	
	/**
	 * Midpoint of the first and last selected vertex, set by ViewPointAdd and read by
	 * LinecenterSetStake and SelectLineTask.
	 */
	Point3d centerp;
	Point Points,Points2;
	
	ArrayList<BasicVO> StakeSetList;
	
LineStakeoutModules LSM;	
	public double IntervalValue;
	/**
	 * Centres already handled by LinecenterSetStake; drawn as blue circles.
	 */
	ArrayList<Point> PointsArray;
	/**
	 * Holds only the centre of the current selection, drawn as a red crosshair.
	 */
	ArrayList<Point> PointsArray2;
	/**
	 * Only one popup is kept, so it can be closed before a new one is built or a new search
	 * starts.
	 */
	QuickAction qa;
	/**
	 * 0 saves the centre directly, 1 opens the key input dialog with it, and 2 does neither.
	 */
	int checktype = 0;
	
	public LineCenterPointSelect(int _checktype, Context context,
			MapControl Map)
	{		
		
		mContext = context;
		mMapControl = Map;
		// The context must implement GeoEventListener or this cast throws; the listener is told
		// when a stake-out point has been saved.
		mGeoEventlistener = (GeoEventListener)context;
		list_SelectLine = new ArrayList<Point3d> (); 
		list_ResultLinePoint = new ArrayList<Point3d>();
		Features1 = new ArrayList<Feature>();
		list = new ArrayList<Feature>();
		gpolyline = new ArrayList<android.graphics.Point>();
		gpolygon = new ArrayList<android.graphics.Point>();
		slectLastFeature = null;
		Gdf = null;
		
		LSM = new LineStakeoutModules();
		IntervalValue = 0;
		
		PointsArray = new ArrayList<Point>();
		PointsArray2 = new ArrayList<Point>();
		
		checktype = _checktype;
	}
	
	/**
	 * Runs off the UI thread from SelectLineTask. Converts the tap pixel to map coordinates,
	 * gathers nearby polylines and polygons from searchable layers, and returns one feature, or
	 * null when nothing usable is found; Features1 and slectLastFeature are updated along the way.
	 */
	public Feature SelectLines(double x, double y, MapControl Map) {		
		// Reset so that CheckFeatrue appends the new feature's vertices to an empty list instead
		// of to the previous selection.
		list_ResultLinePoint = new ArrayList<Point3d>();
		gpolyline = new ArrayList<android.graphics.Point>();
		
		Map.FromPixel((int) x, (int) y);
		Features1.clear();
	
		// The search radius is 20 times GetScale(), so it follows the current map scale instead of
		// being a fixed map distance.
		double buffersize = 20 * Map.GetScale();
		
		ArrayList<Feature> list = new ArrayList<Feature>();
		ArrayList<Feature> list1 = new ArrayList<Feature>();
		int polylineCheck = 0;
		int cntPoly = 0;
		// Linearly interpolates the pixel into the current extent; screen y grows downward, so it
		// is subtracted from the top. E.g. width 1000, left 0, right 500 and x 200 give 100;
		// height 800, top 400, bottom 0 and y 200 give 400 - 100 = 300.
		double temp_x = x / Map.getWidth() * (Map.GetExtent().GetRight() - Map.GetExtent().GetLeft()) + Map.GetExtent().GetLeft();
		double temp_y = (Map.GetExtent().GetTop() -  (y/ Map.getHeight() * (Map.GetExtent().GetTop() - Map.GetExtent().GetBottom())));
		Point coord = new Point(temp_x, temp_y);

    	for( int i = 0; i < Map.GetMap().GetLayerCount(); ++i) {
    		// Skip layers that are not searched.
    		if(Map.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) continue;
    		if(Map.GetMap().GetLayer(i).GetName().toString().contains("_Road_")) continue;
    		if(Map.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")) continue;
    		if(Map.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) continue;
    		if(Map.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap) continue;
    		if(Map.GetMap().GetLayer(i).GetName().toString().contains("_point")) continue;
    		
	    		FeatureCursor _cusor = 
		    		((FeatureDataSet)Map.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(coord, buffersize));		    	
		    		    	
		    	if(_cusor != null)
					{
						Feature fea = null;					
						_cusor.MoveFirst();
									
						fea = _cusor.MoveNext();
						while(fea != null ) 
						{	
							GeometryDefine.KGeometryType feaType = fea.GetGeometry().GetGeometryDefine().GetGeometryType();
							if (feaType == GeometryDefine.KGeometryType.KGTPolyline)
							{
								cntPoly++;
								list.add(fea);
								// polylineCheck is never reset between layers, so once any
								// polyline is seen later polygons are ignored, while polygons met
								// earlier stay in list1.
								polylineCheck = 1;
							}							
							else if(feaType == GeometryDefine.KGeometryType.KGTPolygon && 
									polylineCheck != 1)
							{
								cntPoly++;
								list1.add(fea);
							}
							
							fea = _cusor.MoveNext();
						}
					}
    	}				
				
		if(cntPoly > 0)
		{			
			// Branch order matters: a single polyline wins first, then a single polygon even if
			// several polylines were also found, then several polylines, and last two or more
			// polygons with no polyline.
			if(list.size() == 1)
			{
				try
				{
					// A lone polyline whose field 1 is RefMP or RefBP gives no selection; if the
					// field cannot be read, the error is printed and the polyline is still used.
					if(list.get(0).GetFieldValue(1).GetAsString().equals("RefMP") || list.get(0).GetFieldValue(1).GetAsString().equals("RefBP"))
					{
						return null;
					}
				}
				catch(Exception err)
				{
					err.printStackTrace();
				} 
				Features1.clear();
				Features1.add(list.get(0));
				slectLastFeature = list.get(0);				
				return list.get(0);
			}			
			else if(list1.size() == 1)
			{
				Features1.clear();
				Features1.add(list1.get(0));
				slectLastFeature = list1.get(0);
				return list1.get(0);
			}
			else if(list.size() > 1)
			{			
				int geoPoint = 0;
				int polygonGeo = 0;
				int polygonPosition = 0;
				try
				{
					// Point features whose field 2 matches the dot_msg string and that are not
					// RefMP or RefBP are collected; any other geometry is counted and its index
					// remembered, so polygonPosition ends at the last such entry.
					for (int j = 0; j < list.size(); j++) {
						Feature fea = list.get(j);
						Gdf = fea.GetGeometry().GetGeometryDefine();												
						if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {	
							String geo = MainActivity.mainActivity.getString(R.string.dot_msg);
							if (geo.equals((fea.GetFieldValue(2).GetAsString()))
									&& !fea.GetFieldValue(1).GetAsString().equals("RefMP")
									&& !fea.GetFieldValue(1).GetAsString().equals("RefBP"))
							{
								Features1.add(fea);
								geoPoint++;
							}							
						}
						else
						{
							polygonGeo++;
							polygonPosition = j;
						}
					}				
					// With more than one matching point, the first list entry is returned; with
					// none, the last non-point entry replaces Features1; with exactly one, that
					// point is returned.
					if(geoPoint > 1)
					{
						slectLastFeature = list.get(0);
						return list.get(0);
					} 
					else if(geoPoint == 0 && polygonGeo > 0)
					{						
						Features1.clear();
						Features1.add(list.get(polygonPosition));
					}
					
					slectLastFeature = Features1.get(0);
					return Features1.get(0);
				}catch (Exception err) {
					return null;
				}								
			}			
			else
			{				
				// Polygons marked "RefMP" or "RefBP" are skipped, so array1 can be shorter than
				// list1, and the matching features are kept alongside in array1Fea.
				int position = 0;
				ArrayList<Point> array1 = new ArrayList<Point>();
				ArrayList<Feature> array1Fea = new ArrayList<Feature>();
				for(int k= 0; k< list1.size(); k++)
				{
					Feature fea = list1.get(k);
					try
					{
						if(fea.GetFieldValue(1).GetAsString().equals("RefMP"))
						{
							continue;
						}
						else if(fea.GetFieldValue(1).GetAsString().equals("RefBP"))
						{
							continue;
						}
					}
					catch(Exception err)
					{
						err.printStackTrace();
					}
					// Each polygon is represented by its vertex nearest to the tap.
					array1.add(GetNearestVertexInPolygon(coord, (Polygon)fea.GetGeometry()));
					array1Fea.add(fea);
				}
				double minX1 = 0;
				// Keeps the smallest Euclidean distance; the strict comparison keeps the first of
				// equal minima, so distances 5, 3, 3 select position 1.
				for (int k = 0; k < array1.size(); k++) {
						double dx = Math.sqrt((coord.GetX() - array1.get(k).GetX())
								* (coord.GetX() - array1.get(k).GetX())
								+ (coord.GetY() - array1.get(k).GetY())
								* (coord.GetY() - array1.get(k).GetY()));
						if (k == 0) {
							minX1 = dx;
							position = k;
						} else {
							if (minX1 > dx) {
								minX1 = dx;
								position = k;
							}
						}
				}				
				// array1Fea is empty when every polygon was a RefMP or RefBP marker.
				return array1Fea.isEmpty() ? null : array1Fea.get(position);
			}
		}
		
		return null;		
	}


	/**
	 * Scans every vertex of every ring and returns the one closest to targetLocation, leaving its
	 * distance and its ring and vertex indices in the public fields. Resetting the distance to -1
	 * first stops a previous polygon's result from winning.
	 */
	public Point GetNearestVertexInPolygon(Point targetLocation, Polygon polygon)
	{					
	    nearest_vertex_dist = -1.0;
	    for(int i = 0; i < polygon.GetSegmentCount(); i++)
	    {		    	
	    	for(int j = 0; j < polygon.GetPointCount(i); j++)
	    	{
	    		// A new point per vertex, so the kept nearest vertex is not overwritten later.
	    		Point Nearest_vertex = new Point();
	    		Nearest_vertex.SetX(polygon.GetX(i,j));
	    		Nearest_vertex.SetY(polygon.GetY(i,j));	  	
	    		if(mathVertex(targetLocation, Nearest_vertex))
	    		{
	    			nearest_vertex_segment_index = i;
	    			nearest_vertex_point_index = j;
	    		}
	    	}
	    	
	    }
	    
	    return nearest_vertex;
	}
	
	/**
	 * Accepts vertex when no distance is stored yet or when it is strictly closer, so on a tie the
	 * earlier vertex stays; returns whether the stored nearest vertex changed.
	 */
	public boolean mathVertex(Point targetLocation, Point vertex) {
			boolean success = false;
			double dist = targetLocation.GetDist(vertex);
			if (nearest_vertex_dist < 0 || dist < nearest_vertex_dist) {
				nearest_vertex_dist = dist;
				nearest_vertex = vertex;
				success = true;
			}
			
			return success;
	}
	
	//process
	public void SelectLine(double x, double y)
	{					
		mMapControl.FromPixel((int) x, (int) y);
		Features1.clear();			
		double buffersize = 30 * mMapControl.GetScale();
		
		int cntPoly = 0;
		double temp_x = x / mMapControl.getWidth() * (mMapControl.GetExtent().GetRight() - mMapControl.GetExtent().GetLeft()) + mMapControl.GetExtent().GetLeft();
		double temp_y = (mMapControl.GetExtent().GetTop() -  (y/ mMapControl.getHeight() * (mMapControl.GetExtent().GetTop() - mMapControl.GetExtent().GetBottom())));
		Point coord = new Point(temp_x, temp_y);	
    	for( int i = 0; i < mMapControl.GetMap().GetLayerCount(); ++i) {
    		// Skip layers that are not searched.
    		if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) continue;
    		if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Road_")) continue;
    		if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")) continue;
    		if(mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) continue;
    		if(mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap) continue;
    		if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_point")) continue;
    		if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_polygon")) continue;
    		
	    	FeatureCursor _cusor = 
		    		((FeatureDataSet)mMapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(coord, buffersize));		    	
		    		    	
		    	if(_cusor != null)
					{
						Feature fea = null;					
						_cusor.MoveFirst();
									
						fea = _cusor.MoveNext();
						while(fea != null ) 
						{	
							if (fea.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline)
							{
								cntPoly++;
								list.add(fea);							
							} 
							fea = _cusor.MoveNext();
						}
					}
    	}				
				
		if(cntPoly > 0)
		{
			if(list.size() == 1)
			{
				try
				{
					if(list.get(0).GetFieldValue(1).GetAsString().equals("RefMP") || list.get(0).GetFieldValue(1).GetAsString().equals("RefBP"))
					{
						return;
					}
				}
				catch(Exception err)
				{
					err.printStackTrace();
				} 
				
				
				Features1.clear();
				Features1.add(list.get(0));
				slectLastFeature = list.get(0);
				this.CheckFeatrue(list.get(0));
			}		
			else
			{			
				int geoPoint = 0;
				int polygonGeo = 0;
				int polygonPosition = 0;
				try
				{
					for (int j = 0; j < list.size(); j++) {
						Feature fea = list.get(j);
						Gdf = fea.GetGeometry().GetGeometryDefine();												
						if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
							String geo = MainActivity.mainActivity.getString(R.string.dot_msg);
							if (geo.equals((fea.GetFieldValue(2).GetAsString()))
									&& !fea.GetFieldValue(1).GetAsString().equals("RefMP")
									&& !fea.GetFieldValue(1).GetAsString().equals("RefBP"))
							{
								Features1.add(fea);										
								geoPoint++;
							}
							
						}
						else
						{
							polygonGeo++;
							polygonPosition = j;
						}
					}					
												
					// Same choice as in SelectLines, except that the result goes to CheckFeatrue
					// and failures are only printed.
					if(geoPoint > 1)
					{
						slectLastFeature = list.get(0);
						this.CheckFeatrue(list.get(0));
					} 
					else
					{
						if(geoPoint == 0 && polygonGeo > 0)
						{						
							Features1.clear();
							Features1.add(list.get(polygonPosition));
						}
						slectLastFeature = Features1.get(0);
						this.CheckFeatrue(Features1.get(0));
					}					
				}catch (Exception err) {
					err.printStackTrace();					
				}								
			}			
		}				
	}
	

	
	/**
	 * Copies the feature's key vertices into list_ResultLinePoint and then calls ViewPointAdd,
	 * which needs at least one vertex. Only the first part or ring is read, other geometry types
	 * are ignored, and errors, including those thrown by ViewPointAdd, are printed and swallowed.
	 */
	public void CheckFeatrue(Feature featrue)
	{		
		if(featrue == null)
			return;
		Gdf = featrue.GetGeometry().GetGeometryDefine();
		try
		{
			if(Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {				  
				Polyline pl = (Polyline) featrue.GetGeometry();
								
				// A polyline adds only its first and last vertex, so its centre is the midpoint of
				// the straight chord, not of the path length.
				Point3d pt1 = new Point3d();		
				pt1.setX(pl.GetX(0,0));
				pt1.setY(pl.GetY(0,0));
				
				Point3d pt2 = new Point3d();		
				pt2.setX(pl.GetX(0,pl.GetPointCount(0) - 1));
				pt2.setY(pl.GetY(0,pl.GetPointCount(0) - 1));
				
				list_ResultLinePoint.add(pt1);
				list_ResultLinePoint.add(pt2);
				ViewPointAdd();
				
			} 
			else if(Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){				
				Polygon pg = (Polygon) featrue.GetGeometry();
				
				Point3d kpt;
				// Every vertex of the first ring is added in order, and ViewPointAdd later anchors
				// the popup at the middle one.
				for(int j = 0; j < pg.GetPointCount(0); j++)
				{					
						kpt = new Point3d();
						kpt.setX(pg.GetX(0, j));
						kpt.setY(pg.GetY(0, j));
						list_ResultLinePoint.add(kpt);	
				}	
				ViewPointAdd();				
													
			}					
		}catch(Exception e)
		{
			e.printStackTrace();
		}				
	}	
	
	/**
	 * Runs on SaveLineStakeOutTask's background thread and turns centerp into a BasicVO record.
	 * Returns true only for checktype 0 when SaveStakeOutPointList reports success; any exception,
	 * including one from a null centerp, is swallowed and gives false.
	 */
	public boolean LinecenterSetStake()
	{
		boolean bSuccess = false;
		try
		{		
	        LineStakeoutModules LineSO = new LineStakeoutModules();
	        ArrayList<Point3d> lp = new ArrayList<Point3d>();
	        lp.addAll(list_ResultLinePoint);
	         
	        // Snapshot of the selected vertices, taken before the record is built.
	        list_SelectLine = new ArrayList<Point3d>();
	        list_SelectLine.addAll(list_ResultLinePoint);
	         //레이어키 검색
		     try {            		     
		    	 String layerKey = FunctionClass.CheckStakeOutLineName();
		    	 StakeSetList = new ArrayList<BasicVO>();	
			     //저장할 data
			     BasicVO ret = new BasicVO();   
	
			     // Both layouts store y before x; for checktype 0 the first column holds a
			     // generated name, "Line" + layerKey + "_5", so the coordinates move one column to
			     // the right.
			     if(checktype == 0)
			     {
				     ret.setDATA_1("Line" + layerKey + "_" + String.valueOf(5));
				     ret.setDATA_2(String.valueOf(centerp.y));
				     ret.setDATA_3(String.valueOf(centerp.x));
				     ret.setDATA_4(String.valueOf(centerp.z));					    
				     ret.setDATA_6(" ");  
			     }
			     if(checktype == 1)
			     {
				   	 ret.setDATA_1(String.valueOf(centerp.y));
				     ret.setDATA_2(String.valueOf(centerp.x));
				     ret.setDATA_3(String.valueOf(centerp.z));		
				     ret.setDATA_5(" ");
			     }
			     StakeSetList.add(ret);	
								     
			     // The centre is recorded for drawing before the save is tried, so it shows as a
			     // blue circle even if saving fails or checktype is 2.
			     Points = new Point();
				 Points.Set(centerp.x, centerp.y);						
				 PointsArray.add(Points);
			     
		    	 if (checktype == 0)
		    	 {	            			     
					 // Saved under "L" plus the same layerKey used in the record name.
					 bSuccess = FunctionClass.SaveStakeOutPointList(StakeSetList, "L" + layerKey);
					 
		    	 }
		    	 else if (checktype == 2) {
		    	 }
		    	 else if (checktype == 1) {
					 // Hands the record to the key input dialog instead of saving; bSuccess stays
					 // false, so SaveLineStakeOutTask does not call SetStakeOutPoint.
					 MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1
																							, ret
																							,false
																							,2)
					  								, "STAKEOUTPOINTKEYINPUTDIALOG");
		    	 } 
		     }
		     catch (Exception err) {
					
				}	 
		}
		catch(Exception e)
		{
			
		}
		return bSuccess;
	}
	
	/**
	 * Sets centerp to the average of the first and last entries of list_ResultLinePoint, for x, y
	 * and z alike, and pops up a one-item menu anchored at a representative vertex. E.g. ends
	 * (0,0,0) and (10,4,2) give centre (5,2,1). Throws if the list is empty.
	 */
	public void ViewPointAdd()
	{
		Point point1 = new Point();
		int count;
		// The anchor is the first vertex when only a polyline's two end points are present,
		// otherwise the middle entry: five polygon vertices give index 2.
		if(list_ResultLinePoint.size() == 2)
		{
			count = 0;
		}
		else
		{
			count = list_ResultLinePoint.size() / 2;
		}		
		
		centerp = new Point3d();
		centerp.setX((list_ResultLinePoint.get(0).x + list_ResultLinePoint.get(list_ResultLinePoint.size() - 1).x)/2);
		centerp.setY((list_ResultLinePoint.get(0).y + list_ResultLinePoint.get(list_ResultLinePoint.size() - 1).y)/2);
		centerp.setZ((list_ResultLinePoint.get(0).z + list_ResultLinePoint.get(list_ResultLinePoint.size() - 1).z)/ 2);	
		
		
		point1.SetX(list_ResultLinePoint.get(count).getX());
		point1.SetY(list_ResultLinePoint.get(count).getY());
		point1.SetZ(list_ResultLinePoint.get(count).getZ());
								
  		android.graphics.Point point = mMapControl.ToPixel(point1.GetX(), point1.GetY());
  		Activity activity = (Activity)mContext;
  		RelativeLayout relativeLayout = (RelativeLayout)mMapControl.getParent();	
  				  					
		// An invisible 100-pixel button at the anchor's screen position is the view that
		// QuickAction attaches to; it is added to the map's parent layout, which must be a
		// RelativeLayout.
		Button but = new Button(mContext);
  		but.setWidth(100);
  		but.setHeight(100);  		
  		but.setX(point.x);
  		but.setY(point.y);
  		but.setVisibility((View.INVISIBLE));
  		relativeLayout.addView(but);		
  		// Only one popup is kept, so the previous one is closed before qa is replaced.
  		if(qa != null)
		{
			qa.dismiss();
		}
		qa = new QuickAction(but);
		ActionItem[] items = new ActionItem[1];
		for(int i = 0; i< items.length; i++) { 
			items[i] = new ActionItem();
		}	
		try{							
			items[0].setTitle(mContext.getResources().getString(R.string.enrollment));
			items[0].setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					try
					{
						// Saving runs on SaveLineStakeOutTask; the popup closes at once without
						// waiting for the result.
						SaveLineStakeOutTask task = new SaveLineStakeOutTask();
			            task.execute();
						mMapControl.RefreshMapWhenFree();
						qa.dismiss();
						qa.clearActionItem();	
					}catch(Exception err)
					{
						err.printStackTrace();
					}				
				}
				
			});
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		for (ActionItem actionItem : items) { 
			qa.addActionItem(actionItem); 
 		}  
		qa.show();
		relativeLayout.removeView(but);
	}
	
	
	@Override
	public boolean onSingleTapUp(MotionEvent e, MapControl mapView) {
		double x = e.getX();
		double y = e.getY();    			
		mMapControl.invalidate();
		SelectLineTask task = new SelectLineTask(x, y, mapView);
		task.execute();
		
		return super.onSingleTapUp(e, mapView);
	}
	
	@Override
	public void onMapControlDraw(android.graphics.Canvas canvas) {
		Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.bluedot);		
		Bitmap mBitmapredcrosshair = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.redcrosshair);
		
		if(gpolyline.size() == 2)
		{
			android.graphics.Paint paintLine = new android.graphics.Paint();
			paintLine.setColor(Color.GREEN);
			paintLine.setStyle(android.graphics.Paint.Style.FILL);						
			paintLine.setStrokeWidth(5);
			canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y, gpolyline.get(gpolyline.size() - 1).x, gpolyline.get(gpolyline.size() - 1).y, paintLine);			
		}
		else		{
			{
				for (int i = 0; i < list_ResultLinePoint.size(); i++) {
				
					double x = list_ResultLinePoint.get(i).x;
					double y = list_ResultLinePoint.get(i).y;
					android.graphics.Point aPoint=mMapControl.ToPixel(x, y); 
					gpolyline.add(aPoint);
				}
				
				// With no selection nothing is drawn, and returning here also skips clearing list
				// and drawing the stored blue centres below.
				if(gpolyline.size() == 0)
					return;
				
				android.graphics.Paint paintLine = new android.graphics.Paint();
				paintLine.setColor(Color.GREEN);
				paintLine.setStyle(android.graphics.Paint.Style.FILL);						
				paintLine.setStrokeWidth(5);
				
				// Joins consecutive vertices; for a polygon, no closing edge is drawn from the
				// last vertex back to the first.
				for(int i = 0; i < gpolyline.size(); i++){							
					if(i < gpolyline.size() - 1){
						float sx = gpolyline.get(i).x;
						float sy = gpolyline.get(i).y;
						float ex = gpolyline.get(i + 1).x ;
						float ey = gpolyline.get(i + 1).y;							
						canvas.drawLine(sx, sy, ex, ey, paintLine);
					}
				}
				// Centres the crosshair bitmap on each pending centre by subtracting half its
				// width and height.
				for (int i = 0; i < this.PointsArray2.size(); i++) {
					gPoint = mMapControl.ToPixel(PointsArray2.get(i).GetX(),
							PointsArray2.get(i).GetY());
					canvas.drawBitmap(mBitmapredcrosshair,
							(float) (gPoint.x) - mBitmapredcrosshair.getWidth()
									/ 2, (float) (gPoint.y)
									- mBitmapredcrosshair.getHeight() / 2,
							paintLine);
				}
				
				gpolyline.clear();				
				gPoint = null;
				Gdf = null;
			}	
		}
		// Clearing list here throws away SelectLine's collected hits after each redraw.
		list.clear();
		gpolyline.clear();		
		Gdf = null;
		
		if(this.PointsArray.size() == 0)
			return;
		
		// Each stored centre gets the circle icon, decoded again on every pass and centred the
		// same way as the crosshair.
		for (int i = 0; i < this.PointsArray.size(); i++) {
			gPoint = mMapControl.ToPixel(this.PointsArray.get(i).GetX(), this.PointsArray
					.get(i).GetY());
			
			Bitmap img1 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_circle);
			android.graphics.Paint paint = new android.graphics.Paint();
			paint.setColor(Color.BLUE);
			canvas.drawBitmap(img1,
					(float) (gPoint.x) - img1.getWidth() / 2,
					(float) (gPoint.y) - img1.getHeight() / 2, paint);
		}	
		
	}
	
/**
 * Runs LinecenterSetStake off the UI thread behind a progress dialog.
 */
private class SaveLineStakeOutTask extends AsyncTask<String, Boolean, Boolean>
{ 
        /** progress dialog shown while the line center point is saved. */
         ProgressDialog pDlg;
 
         @Override
         protected void onPreExecute() {
                 super.onPreExecute();
                 pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.map_Save_LineProcessing));
         }
 
         @Override
         protected Boolean doInBackground(String... params) {                               
             return LinecenterSetStake();
         }
 
         @Override
         protected void onPostExecute(Boolean result) {
                 super.onPostExecute(result);	                         
                 // The listener is notified only when Constants.check_Point is set and the save
                 // succeeded.
                 if(Constants.check_Point)
                 {
                	 if(result)
                	 {
                		 mGeoEventlistener.SetStakeOutPoint();                		 
                	 }
                 }                        
                 else
                 {
                	 boolean bSelectLine = result;
                 }
                 pDlg.dismiss();
         }
 }
 
 /**
  * Carries one tap through SelectLines in the background and applies the chosen feature on the UI
  * thread.
  */
 private class SelectLineTask extends AsyncTask<String, Feature, Feature>
 { 
         /** progress dialog shown while the line is searched. */
         ProgressDialog pDlg;
         /**
          * Tap position in screen pixels; SelectLines converts it to map coordinates.
          */
         double X, Y;
         MapControl mMap;
         
         public SelectLineTask(double x,double y,MapControl map) {
        	 X = x;
        	 Y = y;
        	 mMap = map;
		}
         
         @Override
         protected void onPreExecute() {
        	 // Closes the popup from the previous selection before searching again.
        	 if(qa != null)
 			{
 				qa.dismiss();
 				qa = null;
 			}
                 super.onPreExecute();
                 pDlg = new ProgressDialog(mContext);                       
		 		pDlg.setMessage(mContext.getString(R.string.map_get_LinecenterProcessing));
		 		// The cancel button has an empty listener, so it only closes the dialog and does
		 		// not stop the task.
		 		pDlg.setButton(DialogInterface.BUTTON_NEGATIVE, "취소", new DialogInterface.OnClickListener() {                                       
		 			@Override                                                                                             
		 			public void onClick(DialogInterface dialog, int which) {                                              
		 			}
		 		});
		 		pDlg.show();
         }
 
         @Override
         protected Feature doInBackground(String... params) {
             return SelectLines(X, Y, mMap);
         }
 
         @Override
         protected void onPostExecute(Feature result) {
                 super.onPostExecute(result);	                         
                 if(result != null)
                 {
                	 mMapControl.RefreshMapWhenFree();	 
                	 // CheckFeatrue fills list_ResultLinePoint, which SelectLines emptied,
                	 // computes centerp and shows the save popup; the crosshair position below
                	 // depends on that centerp.
                	 CheckFeatrue(result); 	                		                	                	
                	 PointsArray2.clear();
      	        	 // PointsArray2 ends up holding just the new centre, so only one red crosshair
      	        	 // is shown.
      	        	 PointsArray2 = new ArrayList<Point>();
      	        	 
      	        	 Points2 = new Point();
      	        	 Points2.Set(centerp.x, centerp.y);
      	        	 PointsArray2.add(Points2);
      	        	 Toast.makeText(mContext, mContext.getString(R.string.map_SearchLine_Finish), 300).show();
                 }
                 else
                 {
                	 Toast.makeText(mContext, mContext.getString(R.string.map_SearchLine_Message), 300).show();
                 }
                 pDlg.dismiss();
         }
}                
}
