/*
 * Lets the user tap near a line or polygon on the map, finds where that feature crosses other
 * features, draws those crossings, and offers to save them as stake-out points. A tap starts
 * SelectLineTask, which in the background picks the feature (SelectLines), copies its outline into
 * list_ResultLinePoint and computes the crossings into PointsResult (CheckFeatrue, then getInter).
 * Back on the UI thread a one-item quick-action menu appears. Choosing it runs
 * SaveLineStakeOutTask, which writes the points through FunctionClass and adds them to
 * PointsArray. onMapControlDraw reads these same fields on the UI thread, so the background steps
 * build new lists and then assign them whole.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryCollection;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.MultiPoint;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterIntersect;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class Search_InterPoint extends BaseTool {
	/**
	 * Working state for GetNearestVertexInPolygon and mathVertex; a nearest_vertex_dist below zero
	 * means no vertex has been taken yet.
	 */
	public Point nearest_vertex;
	public int nearest_vertex_point_index;
	public int nearest_vertex_segment_index;
	public double nearest_vertex_dist;
	QuickAction qa;
	/**
	 * Set to the feature SelectLines returns in its single-line, single-polygon and line-list
	 * cases; the nearest-vertex polygon case returns without setting it.
	 */
	Feature slectLastFeature = null;
	/**
	 * 0 after construction or resetvalue, and 1 once getInter has stored its results.
	 */
	int checkPoint = 0;
	int checktype;

	/**
	 * The Context must implement GeoEventListener or the cast below throws, and ViewPointAdd later
	 * casts it to Activity. Podel is static, so building a new tool replaces the context seen by
	 * every instance.
	 */
	public Search_InterPoint(int type,Context podel,MapControl pMapcontrol)
	{
		m_mapcontrol = pMapcontrol;
		m_mapcontrol.RefreshMapWhenFree();
		Podel=podel;
		Points=null;
		mCallBack = (GeoEventListener)podel;
		Features1 = new ArrayList<Feature>();
		PointList= new ArrayList<Point>();
		ViewFeatures = new ArrayList<Feature>();
		PointsResult=new ArrayList<Point>();
		gPoint=null;
		LastFeature=null;
		checkPoint=0;
		slectLastFeature=null;
		gpolyline=new ArrayList<android.graphics.Point>();
		gpolygon=new ArrayList<android.graphics.Point>();	
		list_SelectLine=new ArrayList<Point3d>();
		PointsArray=new ArrayList<Point>();
		checktype=type;
		
	}

	public void onMapControlDraw(Canvas canvas)
	{
		Paint			paint;
		Bitmap			bitmap, redBlueCrossBit;

		paint = new Paint();
		// Both bitmaps are decoded again from resources on every draw.
		bitmap = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
		redBlueCrossBit= BitmapFactory.decodeResource(Podel.getResources(), R.drawable.redcrosshair);
		// SelectLineTask hands over new lists while this draws, so draw from the lists as they are now.
		ArrayList<Point3d> list_ResultLinePoint = this.list_ResultLinePoint;
		ArrayList<Point> PointsResult = this.PointsResult;
		ArrayList<android.graphics.Point> gpolyline = this.gpolyline;

		// A buffer that already holds exactly two pixels is drawn as one green segment. Otherwise
		// the outline in list_ResultLinePoint is first projected to pixels at the current extent.
		if(gpolyline.size()==2){
			
			Paint		linePaint = new Paint();
			linePaint.setColor(Color.GREEN);
			linePaint.setStyle(Paint.Style.FILL);
			linePaint.setStrokeWidth(5F);
			canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y, gpolyline.get(gpolyline.size()-1).x, gpolyline.get(gpolyline.size()-1).y, linePaint);
		}else{
		if(list_ResultLinePoint!=null){
			for (int i = 0; i < list_ResultLinePoint.size(); i++) {
				double	x1 = list_ResultLinePoint.get(i).x;
				double	y1 = list_ResultLinePoint.get(i).y;
				android.graphics.Point	tempPoint = m_mapcontrol.ToPixel(x1,y1);
				gpolyline.add(tempPoint);
			}
		}
		// With no outline the method ends here, so crosshairs, choiceP and saved points are not
		// drawn and super.onMapControlDraw is not called.
		if(gpolyline.size()==0)
			return ;
		
		Paint		linePaint = new Paint();
		linePaint.setColor(Color.GREEN);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(5F);
		
		// Joins each pixel to the next one, so the chain stays open: no segment runs from the last
		// pixel back to the first.
		for (int i=0; i < gpolyline.size(); i++)
		{
			if(i<gpolyline.size()-1){
				float		x1 = gpolyline.get(i).x;
				float		y1 = gpolyline.get(i).y;
				float		x2 = gpolyline.get(i+1).x;
				float		y2 = gpolyline.get(i+1).y;
				canvas.drawLine(x1, y1, x2, y2, linePaint);
			}
		}
		}

		// Each intersection is drawn as a red crosshair, offset by half the bitmap size so it is
		// centred on the point.
		for (int i = 0; i < PointsResult.size(); i++) {
			gPoint = m_mapcontrol.ToPixel(PointsResult.get(i).GetX(), PointsResult.get(i).GetY()) ;
    		canvas.drawBitmap(redBlueCrossBit, gPoint.x-redBlueCrossBit.getWidth()/2, gPoint.y - redBlueCrossBit.getHeight()/2, paint);
		}
		// Emptying the buffer makes the next draw project the outline again, so it follows pans
		// and zooms.
		gpolyline.clear();
		gPoint=null;
		Gdf=null;
		
		
		if(choiceP != null){
	    	gPoint = m_mapcontrol.ToPixel(choiceP.GetX(), choiceP.GetY()) ;
	    	canvas.drawBitmap(bitmap, gPoint.x-bitmap.getWidth()/2, gPoint.y - bitmap.getHeight()/2, paint);
		}else{
    		// While no choiceP is set, the listener gets SetTextChange(5) on every draw.
    		mCallBack.SetTextChange(5);
    	}
		
		
		
		// A second early exit: with no saved points, super.onMapControlDraw is skipped as well.
		if(PointsArray.size() ==0) return;
		for (int i = 0; i < PointsArray.size(); i++) {
			gPoint = m_mapcontrol.ToPixel(PointsArray.get(i).GetX(), PointsArray.get(i).GetY()) ;
    		Paint		blupaint = new Paint();
    		blupaint.setColor(Color.BLUE);
    		canvas.drawBitmap(bitmap, gPoint.x-bitmap.getWidth()/2, gPoint.y - bitmap.getHeight()/2, blupaint);
		}
		
		
		super.onMapControlDraw(canvas);
	}
	
	
	/**
	 * Only the raw pixel position goes to the task; SelectLines converts it to map coordinates
	 * against the current extent.
	 */
	public boolean onSingleTapUp(MotionEvent e, MapControl mapcontrol){
		double	x = Double.NaN;
		double	y = Double.NaN;
		x = (double) e.getX();
		y = (double) e.getY();
		m_mapcontrol.invalidate();
		LastFeature=new Point();
		new SelectLineTask(x,y,mapcontrol).execute();
		return super.onSingleTapUp(e, mapcontrol);
	}
	
	/**
	 * Selects a feature and computes its crossings off the UI thread, behind a progress dialog
	 * that has a cancel button.
	 */
	private class SelectLineTask extends AsyncTask<String, Feature, Feature>{
		 ProgressDialog pDlg;
		 MapControl mMap;
		 double X,Y;
		 
		 public SelectLineTask(double x,double y,MapControl map){
			 X=x;
			 Y=y;
			 mMap=map;
		 }

		    @Override
			protected void onPreExecute() {
				// The cancel flag is cleared before each search. The cancel button only sets it,
				// and only the polygon loop in getInter reads it, between edges.
				checkrun=false;
				if(qa!=null){
					qa.dismiss();
					qa=null;
				}
		        super.onPreExecute();
		        pDlg = new ProgressDialog(Podel);
		        pDlg.setMessage(Podel.getString(R.string.map_get_InterProcessing));
		        pDlg.setButton(ProgressDialog.BUTTON2, "취소", new  DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						checkrun=true;
					}
				});
				
		        pDlg.show();
		    }

		    // 주 작업을 진행합니다.
			@Override
			protected Feature doInBackground(String... params) {
	    		Feature LineSelectFeature = SelectLines(X,Y,mMap);
	
				// setfeature has to be assigned before CheckFeatrue, because getInter reads the
				// field rather than a parameter.
				setfeature=LineSelectFeature;
				CheckFeatrue(LineSelectFeature);
	    		
				return LineSelectFeature;
			}

		    @Override
			protected void onPostExecute( Feature Result) {
		        super.onPostExecute(Result);
		        // A null result means nothing usable was near the tap, or a single line carried a
		        // RefMP/RefBP tag; in that case only the message toast is shown.
		        if(Result!=null)
		        {
		        	ViewPointAdd();
		        	m_mapcontrol.RefreshMapWhenFree();
		        	Toast.makeText(Podel,Podel.getString(R.string.map_SearchLine_Finish), 300).show();
		        }else
		        {
		        	Toast.makeText(Podel,Podel.getString(R.string.map_SearchLine_Message), 300).show();
		        }
		        pDlg.dismiss();
		    }
		}

	/**
	 * Gathers the line geometry of every feature within range of (x, y) across the eligible
	 * layers. Polylines are taken as they are, and each polygon is split into one polyline per
	 * ring. Other geometry types are skipped.
	 */
	public ArrayList<Polyline> searchNearPolylines(double x, double y, double range) {
		Log.d("INFO", "searchNearPolylines begin");
		ArrayList<Polyline> result = new ArrayList<Polyline>();
		for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++) {
			// Layers whose names contain "_deleted", "_Road_", "_Offset_" or "_point", and web-map
			// layers, are left out. getInter applies the same filter.
			if(!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") && !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_") && !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")  && 
					  !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point")&&
					  m_mapcontrol.GetMap().GetLayer(i).GetType() != mapwork.swift.system.Layer.LayerType.LTWebMap) {
				String layerName=m_mapcontrol.GetMap().GetLayer(i).GetName();

				SpatialFilterNear geoFilter = new SpatialFilterNear(new Point(x,y), range);
				mapwork.swift.system.FeatureDataSet dataset = (mapwork.swift.system.FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
				mapwork.swift.system.FeatureCursor cursor = dataset.Search(null, geoFilter);
				Feature f=null;
				if (cursor != null) {
					f = cursor.MoveNext();
					while (f != null) {
						Geometry geometry = f.GetGeometry();
						if (geometry.GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
							Polyline polyline = (Polyline) geometry;
							result.add(polyline);
						} else 
							if (geometry.GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
							Polygon polygon = (Polygon) geometry;
								ArrayList<Polyline> temp = polygon2polylines(polygon);
								for (int j = 0; j < temp.size(); j++)
									result.add(temp.get(j));	
						}
						// Each feature is destroyed once its geometry has been read.
						f.Destory();
						f = cursor.MoveNext();
					}
				}
			}
		}
		Log.d("INFO", "searchNearPolylines ok");
		return result;
	}
	
	/**
	 * Each outer ring becomes one polyline, followed by one polyline per interior ring, in ring
	 * order. Every point goes into part 0 of its polyline.
	 */
	public ArrayList<Polyline> polygon2polylines(Polygon polygon) {
		ArrayList<Polyline> result = new ArrayList<Polyline>();
		for (int i = 0; i < polygon.GetSegmentCount(); i++) {
			Polyline polyline=new Polyline();
			for (int j = 0; j < polygon.GetPointCount(i); j++) {
				polyline.AddPoint(0, polygon.GetX(i,j), polygon.GetY(i,j));
			}
			result.add(polyline);
			// interior rings (holes) become their own polylines
			for (int k = 0; k < polygon.GetInteriorCount(i); k++) {
				polyline=new Polyline();
				for (int j = 0; j < polygon.GetInteriorPointCount(i, k); j++) {
					polyline.AddPoint(0, polygon.GetInteriorX(i, k, j), polygon.GetInteriorY(i, k, j));
				}
				result.add(polyline);
			}
		}
		return result;		
	}
	
	
	
	
	/**
	 * Intersects line with each candidate polyline and collects the resulting points, including
	 * crossings with the selected line's own feature if it is among the candidates.
	 */
	public ArrayList<Point> CrosslinegetPoint(Polyline line, ArrayList<Polyline> polyline) {
		Log.d("INFO", "CrosslinegetPoint be");
		
		Rectangle r=m_mapcontrol.GetExtent();
		ArrayList<Point> result = new ArrayList<Point>();
		for (int i = 0; i < polyline.size(); i++) {
			GeometryCollection gc = Geometry.Intersection(polyline.get(i), line);
			if(gc != null)
			{
				for (int j = 0; j < gc.GetGeometryCount(); j++) {
					if(gc.GetGeometry(j).GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint)
					{
						Point t=(Point)gc.GetGeometry(j);

							// A single-point result first removes any equal point already
							// collected, so repeated crossings collapse to one entry.
							for (int l = 0; l < result.size(); l++) {
								if(result.get(l).isEqual(t))
								result.remove(l);
							}
						result.add((Point) gc.GetGeometry(j));
					}
					else if(gc.GetGeometry(j).GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTMultiPoint)
					{
						// Points from a multipoint result are added without that equality check.
						mapwork.swift.geometry.MultiPoint t=(MultiPoint)gc.GetGeometry(j);
						for (int k = 0; k < t.GetPointCount(); k++) {
							Point pt1=new Point(t.GetX(k),t.GetY(k));
							result.add(pt1);
						}
					}
				}
			}
		}		
		Log.d("INFO", "CrosslinegetPoint ok");
		return result;		
	}
	
	/**
	 * For a polyline, searches around its first vertex and intersects the whole line with what it
	 * finds. For a polygon, intersects each edge with every eligible layer.
	 */
	public void getInter()
	{ 
		PointsResult=new ArrayList<Point>();
		// The old results are dropped at once; the new ones are filled in this local off the UI
		// thread and handed over whole at the end, as the map may be drawing.
		ArrayList<Point> PointsResult=new ArrayList<Point>();
		if(setfeature.GetGeometry().GetGeometryDefine().GetGeometryType()==mapwork.swift.geometry.GeometryDefine.KGeometryType.KGTPolyline){
			mapwork.swift.geometry.Polyline InterLine=(mapwork.swift.geometry.Polyline) setfeature.GetGeometry();
			Point setPoint    = new Point();
			// Only the first two vertices of part 0 are read, so the line needs at least two
			// points.
			setPoint.Set(InterLine.GetX(0, 0), InterLine.GetY(0, 0));
			Point setPoint1   = new Point();
			setPoint1.Set(InterLine.GetX(0, 1), InterLine.GetY(0, 1));
			
			// The search radius is the length of the first segment. For example, vertices (0,0)
			// and (30,40) give a radius of 50 around (0,0), so features farther than that from the
			// first vertex are not searched.
			double dis=GetDistance(setPoint,setPoint1);
			
			
			ArrayList<Polyline> tempFeatures= searchNearPolylines(setPoint.GetX(), setPoint.GetY(), dis);
			ArrayList<Point> tempPoint=CrosslinegetPoint(InterLine,tempFeatures);
			
			PointsResult.addAll(tempPoint);
	
		}else if(setfeature.GetGeometry().GetGeometryDefine().GetGeometryType()==mapwork.swift.geometry.GeometryDefine.KGeometryType.KGTPolygon)
		{
			Polygon gFeature=(Polygon) setfeature.GetGeometry();
			ArrayList<Polyline> plg = new ArrayList<Polyline>();
			ArrayList<FeatureDataSet> fds= new ArrayList<FeatureDataSet>();
			// Splits the polygon into two-point edges, with the last vertex joined back to vertex
			// 0. The point count is read from each ring.
			for (int i = 0; i < gFeature.GetSegmentCount(); i++) { // poly 라인 만들기
				for (int j = 0; j < gFeature.GetPointCount(i); j++) {
					Polyline t=new Polyline();
					if(j!=gFeature.GetPointCount(i)-1)
					{
						t.AddPoint(0, gFeature.GetX(i,j), gFeature.GetY(i,j));
						t.AddPoint(0, gFeature.GetX(i, j+1), gFeature.GetY(i, j+1));
						plg.add(t);						
					}else{
						t.AddPoint(0, gFeature.GetX(i,j), gFeature.GetY(i,j));
						t.AddPoint(0, gFeature.GetX(i, 0), gFeature.GetY(i, 0));
						plg.add(t);						
					}
				}
			}

			// Collects the datasets of the same eligible layers that searchNearPolylines uses.
			for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++) {
				if(!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") 
						&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_") 
						&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")  
						&&
					  !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point")&&
					  m_mapcontrol.GetMap().GetLayer(i).GetType() != mapwork.swift.system.Layer.LayerType.LTWebMap) {
					FeatureDataSet fd=(FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
					fds.add(fd);
				}
			}
			
			// Each dataset is queried once per edge, so a polygon with n edges on m layers makes
			// n×m searches.
			for (int i= 0; i < fds.size(); i++) {
				for (int j = 0; j < plg.size(); j++) {
					if(!checkrun){
						ArrayList<Point> ar=doIntersectionForPolylines(plg.get(j), fds.get(i), gFeature);
						PointsResult.addAll(ar);
						
					}else{
						// On cancel, the collected points and the outline are replaced by empty
						// lists. The break leaves only the edge loop, but every later dataset
						// breaks again at once, so the result stays empty.
						PointsResult.clear();
						PointsResult=new ArrayList<Point>();	
						list_ResultLinePoint=new ArrayList<Point3d>();
						break;
					}
				}
			}
			
			
		}
		// Publishes the new list in one assignment so that the drawing code never sees a list that
		// is half filled.
		this.PointsResult=PointsResult;
		checkPoint=1;
	}
	
	/**
	 * Copies X and Y into Point2d values and returns Point2d.GetDistance between them; Z is not
	 * carried over.
	 */
	public double GetDistance(Point source,Point target)
	{
		OutDouble dblHeight_A      = new OutDouble(0);
		OutDouble dblHeight_B      = new OutDouble(0);
		OutDouble dblHeight_C      = new OutDouble(0);
		OutDouble dblSourceX       = new OutDouble(0);
		OutDouble dblSourceY       = new OutDouble(0);
		OutDouble dblSourceZ       = new OutDouble(0);
		Point2d pt2d_source=new Point2d();
		pt2d_source.setX(source.GetX());
		pt2d_source.setY(source.GetY());
		
		Point2d pt2d_Target=new Point2d();
		pt2d_Target.setX(target.GetX());
		pt2d_Target.setY(target.GetY());
		double dstanceValue = 0.0;
		
		dstanceValue=pt2d_source.GetDistance(pt2d_Target);
		
		return dstanceValue;
	}
	
	/**
	 * With a polygon, candidates are the features that intersect its bounding rectangle. Without
	 * one, they are the features that intersect aLine. Each candidate is then intersected exactly
	 * with aLine.
	 */
	public static ArrayList<Point> doIntersectionForPolylines(Polyline aLine,
			FeatureDataSet fd,Polygon geo) {
		ArrayList<Point> resultPoints = new ArrayList<Point>();
		FeatureCursor fc;
		if(geo!=null){
			GeometryDefine temp=geo.GetGeometryDefine();
			mapwork.swift.geometry.Rectangle rect=new Rectangle();
			// Arguments go in left, top, right, bottom order: min X, max Y, max X, min Y.
			rect.Set(temp.GetMinX(), temp.GetMaxY(), temp.GetMaxX(), temp.GetMinY());
			fc = fd.Search(null,
					new SpatialFilterIntersect(rect));
		}else{
			fc = fd.Search(null,
					new SpatialFilterIntersect(aLine));
		}
		Feature f = fc.MoveNext();
		while (f != null) {
			// Features without geometry are skipped.
			if (f.GetGeometry() == null)
				;
			else {
				GeometryCollection gc = Geometry.Intersection(aLine,
						f.GetGeometry());

				if (gc != null) {
					for (int i = 0; i < gc.GetGeometryCount(); i++) {
						// Only single-point results are kept; multipoints and other parts of the
						// intersection are dropped.
						if (gc.GetGeometry(i).GetGeometryDefine()
								.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
							resultPoints.add((Point) gc.GetGeometry(i));
						}
					}
				}
			}
			f = fc.MoveNext();
		}
		fc.Destory();
		return resultPoints;
	}
	
	/**
	 * Linear scan for the point closest to oPoint, where a tie keeps the earlier point. An empty
	 * list throws from get(0).
	 */
	public Point getNearPoint(ArrayList<Point> vPoint,Point oPoint)
	{
		Point tPoint = vPoint.get(0);
		double distance = oPoint.GetDist(tPoint);
		int index = 0;
		double smallDist;
		for (int i = 1; i < vPoint.size(); i++) {
			smallDist = oPoint.GetDist(vPoint.get(i));
			if(smallDist < distance){
				index = i;
				distance = smallDist;
			}
		}
		tPoint = vPoint.get(index);
		return tPoint;
	}
	

	/**
	 * Returns the angle at the middle point b, from the direction b→a to the direction b→c. Any
	 * list that does not have exactly three points returns 0.
	 */
	public double GetAngle(ArrayList<Point2d> ptArray)
	{
		double dAngle = 0.0;
		
		if (ptArray.size() == 3)
		{
			Point3d a = new Point3d();
			Point3d b = new Point3d();
			Point3d c = new Point3d();
			
			OutDouble dblHeight_A     = new OutDouble(0);
			OutDouble dblTargetX       = new OutDouble(0);
			OutDouble dblTargetY       = new OutDouble(0);
			
			double x=0,y=0; 	
			// When COORDINATE_VALUE is 12 or 13, each point is first converted with WGS84LLHToTM,
			// after SetCoordNumbers(3) or (9). Any other value uses the inputs as planar x/y.
			if(Constants.COORDINATE_VALUE==12){
				MainActivity.GL.SetCoordNumbers(3); 	
				Point2d pt2d_Target=new Point2d();
				// Each point's y goes in as the first argument and its x as the second. The first
				// two output holders become the converted x and y.
				MainActivity.GL.WGS84LLHToTM(ptArray.get(0).y, ptArray.get(0).x,0, dblHeight_A, dblTargetX, dblTargetY);
				x=dblHeight_A.getValue();
				y=dblTargetX.getValue();
				a.setX(x);
				a.setY(y);
		
				dblHeight_A     = new OutDouble(0);
				dblTargetX       = new OutDouble(0);
				dblTargetY      = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(ptArray.get(1).y, ptArray.get(1).x,0, dblHeight_A, dblTargetX, dblTargetY);
				x=dblHeight_A.getValue();
				y=dblTargetX.getValue();
				b.setX(x);
				b.setY(y);
		
				dblHeight_A     = new OutDouble(0);
				dblTargetX       = new OutDouble(0);
				dblTargetY      = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(ptArray.get(2).y, ptArray.get(2).x,0, dblHeight_A, dblTargetX, dblTargetY);
				x=dblHeight_A.getValue();
				y=dblTargetX.getValue();
				c.setX(x);
				c.setY(y);
			}else if(Constants.COORDINATE_VALUE==13){
				MainActivity.GL.SetCoordNumbers(9); 	
				Point2d pt2d_Target=new Point2d();
				MainActivity.GL.WGS84LLHToTM(ptArray.get(0).y, ptArray.get(0).x,0, dblHeight_A, dblTargetX, dblTargetY);
				x=dblHeight_A.getValue();
				y=dblTargetX.getValue();
				a.setX(x);
				a.setY(y);
		
				dblHeight_A     = new OutDouble(0);
				dblTargetX       = new OutDouble(0);
				dblTargetY      = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(ptArray.get(1).y, ptArray.get(1).x,0, dblHeight_A, dblTargetX, dblTargetY);
				x=dblHeight_A.getValue();
				y=dblTargetX.getValue();
				b.setX(x);
				b.setY(y);
		
				dblHeight_A     = new OutDouble(0);
				dblTargetX       = new OutDouble(0);
				dblTargetY      = new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(ptArray.get(2).y, ptArray.get(2).x,0, dblHeight_A, dblTargetX, dblTargetY);
				x=dblHeight_A.getValue();
				y=dblTargetX.getValue();
				c.setX(x);
				c.setY(y);
			}else {
				a.setX(ptArray.get(0).x);
				a.setY(ptArray.get(0).y);
				b.setX(ptArray.get(1).x);
				b.setY(ptArray.get(1).y);
				c.setX(ptArray.get(2).x);
				c.setY(ptArray.get(2).y);
			}
			// A negative difference is wrapped by adding 360. For example, 30 for b→c minus 300
			// for b→a gives −270, which becomes 90.
			double dAzimuth1 = b.getAzimuth(c);
			double dAzimuth2 = b.getAzimuth(a);
			dAngle = dAzimuth1 - dAzimuth2;		
			if (dAngle  < 0)
			{
				dAngle  = 360 + dAngle ;
			}
		}
						
		return dAngle;
	}
	
	/**
	 * Clears the chosen point and the computed crossings, so the next draw shows none of them.
	 */
	public void resetvalue(){
		try {
			choiceP=null;
			checkPoint=0;
			PointsResult=new ArrayList<Point>();
		} catch (Exception e) {
		}
		}
	
	/**
	 * Picks one feature near the tap: linear features take priority over polygons. It also clears
	 * the outline fields, so the old outline vanishes while the search runs.
	 */
	public Feature SelectLines(double x, double y,MapControl mapControl) {
		list_ResultLinePoint=new ArrayList<Point3d>();
		gpolyline=new ArrayList<android.graphics.Point>();
		mapControl.FromPixel((int) x, (int) y);
		Features1.clear();
		// The search radius is 20 times the map scale.
		double dist = 20 *mapControl.GetScale();
		ArrayList<Feature> s_features = new ArrayList<Feature>();
		ArrayList<Feature> s_Polygonfeatures = new ArrayList<Feature>();
		

		// Maps pixels to map units linearly over the extent, with y inverted. For example, width
		// 1000, left 0, right 500 and x = 200 give 0.4×500+0 = 200.
		double tempx =  (x /((double)mapControl.getWidth())) * (mapControl.GetExtent().GetRight() - mapControl.GetExtent().GetLeft()) + mapControl.GetExtent().GetLeft();
		double tempy =  mapControl.GetExtent().GetTop() - (y /((double)mapControl.getHeight())) * (mapControl.GetExtent().GetTop() - mapControl.GetExtent().GetBottom());

		Point sp = new Point(tempx, tempy);
		
		int ft_cnt =0;
		int nType=0;
		for (int i = 0; i < mapControl.GetMap().GetLayerCount(); i++) {
			// This filter also leaves out raster layers, which the intersection searches do not
			// exclude.
			if(!mapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted") && !mapControl.GetMap().GetLayer(i).GetName().toString().contains("_Road_") && 
					!mapControl.GetMap().GetLayer(i).GetName().toString().contains("_Offset_") &&
					mapControl.GetMap().GetLayer(i).GetType() != mapwork.swift.system.Layer.LayerType.LTRaster&&
					mapControl.GetMap().GetLayer(i).GetType() != mapwork.swift.system.Layer.LayerType.LTWebMap  &&
					!mapControl.GetMap().GetLayer(i).GetName().toString().contains("_point")){
			
				String layerName=mapControl.GetMap().GetLayer(i).GetName();
					SpatialFilterNear geoFilter = new SpatialFilterNear(sp,dist);
				mapwork.swift.system.FeatureDataSet dataset = (mapwork.swift.system.FeatureDataSet) mapControl
						.GetMap().GetLayer(i).GetDataSet();
				mapwork.swift.system.FeatureCursor cursor = dataset.Search(null,
						geoFilter);			
				if (cursor != null) {
					cursor.MoveFirst();
					Feature feature = cursor.MoveNext();
					while (feature != null) {
						if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == mapwork.swift.geometry.GeometryDefine.KGeometryType.KGTPolyline) {
							ft_cnt++;
							s_features.add(feature);
							nType=1;
						} else if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == mapwork.swift.geometry.GeometryDefine.KGeometryType.KGTPolygon){
							if(nType!=1)
							{
								ft_cnt++;
								s_Polygonfeatures.add(feature);
							}
						}
						feature = cursor.MoveNext();
					}
				}
			}
		}
		if (ft_cnt > 0) {
			Feature finalresultFt = null;
			
			// Order of choice: exactly one polyline, unless it is tagged RefMP/RefBP, which gives
			// null; then exactly one polygon, without a tag check; then the nearest polygon; then
			// the line-list rule.
			if (s_features.size() == 1) {
				try {
					if(s_features.get(0).GetFieldValue(1).GetAsString().equals("RefMP")||s_features.get(0).GetFieldValue(1).GetAsString().equals("RefBP"))
					{
						return null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				Features1.clear();
				Features1.add(s_features.get(0));
				finalresultFt = s_features.get(0);
				slectLastFeature=s_features.get(0);
				return finalresultFt;
			} else if(s_Polygonfeatures.size() == 1)
			{
				Features1.clear();
				Features1.add(s_Polygonfeatures.get(0));
				finalresultFt = s_Polygonfeatures.get(0);
				slectLastFeature=s_Polygonfeatures.get(0);
				return finalresultFt;
			}
			else 
			{
				// With only polygons near the tap, the one whose nearest vertex is closest to the
				// tap point is chosen. Polygons skipped for "RefMP"/"RefBP" add no entry to aaaP,
				// so polygonIndexes keeps the s_Polygonfeatures position of each aaaP entry.
				if(s_features.size()<=0)
				{
					ArrayList<Point> aaaP=new ArrayList<Point>();
					ArrayList<Integer> polygonIndexes=new ArrayList<Integer>();
					for (int i = 0; i < s_Polygonfeatures.size(); i++) {
						Feature temp = s_Polygonfeatures.get(i);
						try {
							if(temp.GetFieldValue(1).GetAsString().equals("RefMP")||temp.GetFieldValue(1).GetAsString().equals("RefBP"))
							{
								continue;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						Point near=GetNearestVertexInPolygon(sp,(Polygon) temp.GetGeometry());
						aaaP.add(near);
						polygonIndexes.add(i);
					}
					
					double dis=0;
					int index=0;
					for (int i = 0; i < aaaP.size(); i++) {
						// Uses plain Euclidean distance in map units. The strict comparison keeps
						// the earlier polygon on a tie.
						double tt=Math.sqrt(  (sp.GetX()-aaaP.get(i).GetX())*(sp.GetX()-aaaP.get(i).GetX())+(sp.GetY()-aaaP.get(i).GetY())*(sp.GetY()-aaaP.get(i).GetY()));   
						if((i==0)||(dis>tt))
						{
							dis=tt;
							index=polygonIndexes.get(i);
						}
					}
					// If every polygon was skipped for its tag, index stays 0 and the first
					// polygon is still returned.
					return s_Polygonfeatures.get(index);
				}else{
		//Point가 있을경우 우선
					try {
						int DotCount  = 0;
						int chkNotDot = 0;
						int NotDotIdx = 0;
						
						// An entry counts as a dot only if it is KGTPoint, its field 2 equals the
						// dot_msg string and field 1 is not RefMP/RefBP. All other entries count
						// as non-dots, and the last one is remembered.
						for (int i = 0; i < s_features.size(); i++) {
							Feature aa = s_features.get(i);
							GeometryDefine Gdf=aa.GetGeometry().GetGeometryDefine();
							if(Gdf.GetGeometryType() ==GeometryDefine.KGeometryType.KGTPoint)
							{
								if(MainActivity.mainActivity.getString(R.string.dot_msg).equals(aa.GetFieldValue(2).GetAsString()))
								{
									if(!aa.GetFieldValue(1).GetAsString().equals("RefMP")&&!aa.GetFieldValue(1).GetAsString().equals("RefBP"))
									{
										Features1.add(aa);
										DotCount++;
									}
								}
							}else{
								chkNotDot++;
								NotDotIdx = i;
							}
						}
						// With more than one dot, the first listed feature wins. With no dot, the
						// last non-dot wins. With exactly one dot, that dot wins.
						if(DotCount>1) {
							finalresultFt=s_features.get(0);
							slectLastFeature=s_features.get(0);
							return s_features.get(0);
						}else if(DotCount==0&&chkNotDot>0){
							Features1.clear();
							Features1.add(s_features.get(NotDotIdx));
							
						}
						finalresultFt=Features1.get(0);
						slectLastFeature=finalresultFt;
						return Features1.get(0);
					} catch (Exception e) {
						 finalresultFt = null;
						return finalresultFt;
					}
				}
			}

		}
		return null;
	}

	/**
	 * Takes lP as the new nearest vertex when none is set yet or it is strictly closer, and
	 * returns whether it did; on a tie the earlier vertex stays.
	 */
	public boolean mathVertex(Point sP, Point lP)
	{
		double		r = (double)sP.GetDist(lP);
		if (nearest_vertex_dist < 0 || r < nearest_vertex_dist)
		{
			nearest_vertex_dist = r;
			nearest_vertex = lP;

			return true;
		}
		else
		{
			return false;
		}
	}
/**
 * 기준점과 Polygon의 가장 근접한 Point를 구함
 */
	public Point GetNearestVertexInPolygon(Point source, Polygon polygon) {
		// Resets the sentinel so that the first vertex seen is always taken.
		nearest_vertex_dist = -1;
		
		// Only outer-ring vertices are visited, and the ring and vertex indices of the winner are
		// kept in the public fields.
		for (int i = 0; i < polygon.GetSegmentCount(); i++) {
			for (int j = 0; j < polygon.GetPointCount(i); j++) {
				Point need = new Point();
				need.SetX(polygon.GetX(i, j));
				need.SetY(polygon.GetY(i, j));
				if (mathVertex(source, need)) {
					nearest_vertex_segment_index = i;
					nearest_vertex_point_index = j;
				}
			}
		}
		
		// A polygon without vertices returns whatever nearest_vertex held from the last call.
		return nearest_vertex;
		
	}

	/**
	 * The feature chosen by the last tap, read by getInter.
	 */
	Feature setfeature;
	static Context Podel;
	GeometryDefine Gdf=null;
	GeoEventListener mCallBack;
	/**
	 * The candidate or chosen features of the last SelectLines call.
	 */
	ArrayList<Feature> Features1;
	ArrayList<Point>   PointList;
	ArrayList<Feature> ViewFeatures;
	/**
	 * Crossing points of the last search, drawn as red crosshairs and saved by LinecenterSetStake.
	 */
	ArrayList<Point>   PointsResult;
	
	ArrayList<Point3d> list_SelectLine;
	MapControl		  m_mapcontrol;
	Point Points;

	android.graphics.Point gPoint=null;
	Point						LastFeature ;
	public Point choiceP;
	
	/**
	 * Map-coordinate outline of the selected feature, used by onMapControlDraw, ViewPointAdd and
	 * LinecenterSetStake.
	 */
	ArrayList<Point3d>			list_ResultLinePoint;
	/**
	 * Pixel buffer that onMapControlDraw fills and empties on each draw.
	 */
	ArrayList<android.graphics.Point>			gpolyline=null;
	ArrayList<android.graphics.Point>			gpolygon=null;
	/**
	 * Points already saved; they accumulate across saves and are drawn with the circle bitmap.
	 */
	ArrayList<Point>			PointsArray;
	
	/**
	 * Cancel flag, set from the dialog button on the UI thread and read by getInter in the
	 * background.
	 */
	boolean checkrun=false;
	/**
	 * Copies the vertices of part 0 (line) or ring 0 (polygon) as Point3d with Z left unset,
	 * publishes them, and then runs getInter. Other geometry types do nothing, and any exception
	 * is printed and swallowed.
	 */
	public void CheckFeatrue(Feature sfeature){
		Feature aa = sfeature;
		if(aa==null) return;
		// A local, as onMapControlDraw sets the field to null while this runs off the UI thread.
		GeometryDefine Gdf=aa.GetGeometry().GetGeometryDefine();
		// The outline is built here and handed over whole before getInter, as the map may be drawing.
		ArrayList<Point3d> list_ResultLinePoint=new ArrayList<Point3d>();
		try {
			if(Gdf.GetGeometryType() ==GeometryDefine.KGeometryType.KGTPolyline)
			{
				Polyline aPolyline = (Polyline) aa.GetGeometry();
				for(int j=0;j<aPolyline.GetPointCount(0);j++)
				{
					double dx1 = aPolyline.GetX(0, j);
					double dy1 = aPolyline.GetY(0, j);
					Point3d spp=new Point3d(); 
					spp.setX(aPolyline.GetX(0, j));
					spp.setY(aPolyline.GetY(0, j));
					list_ResultLinePoint.add(spp);
				}
				this.list_ResultLinePoint=list_ResultLinePoint;
				getInter();

			}else if(Gdf.GetGeometryType() ==GeometryDefine.KGeometryType.KGTPolygon)
			{
				Polygon apolygon = (Polygon) aa.GetGeometry();
				for(int j=0;j<apolygon.GetPointCount(0);j++)
				{
					double dx1 = apolygon.GetX(0, j);
					double dy1 = apolygon.GetY(0, j);
					Point3d spp=new Point3d(); 
					spp.setX(apolygon.GetX(0, j));
					spp.setY(apolygon.GetY(0, j));
					list_ResultLinePoint.add(spp);
				}
				this.list_ResultLinePoint=list_ResultLinePoint;
				getInter();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens a one-item menu near the selected outline. An empty outline shows nothing.
	 */
	public void ViewPointAdd(){
		if(list_ResultLinePoint.size()==0){

		}else{
			Point PT=new Point();
			int index=0;
			// The anchor vertex is the first one for a two-point outline and the middle one
			// otherwise; for example, 5 vertices give index 2, and 4 vertices also give index 2.
			if(list_ResultLinePoint.size()==2)
				index=0;
			else
				index=list_ResultLinePoint.size()/2;
			PT.SetX(list_ResultLinePoint.get(index).getX());
			PT.SetY(list_ResultLinePoint.get(index).getY());
			PT.SetZ(list_ResultLinePoint.get(index).getZ());
			
			double m_dEasting = PT.GetX();
			double northing = PT.GetY();
			double elevation = PT.GetZ();


			android.graphics.Point point =  m_mapcontrol.ToPixel(m_dEasting, northing);
			
			Button viewButton = new Button (Podel); 
			Activity Acv=(Activity)Podel;
			    
			// The map control's parent has to be a RelativeLayout, or this cast throws.
			RelativeLayout mapLayout =(RelativeLayout)m_mapcontrol.getParent();
				
			viewButton.setWidth(100); 
			viewButton.setHeight(100); 
			viewButton.setX(point.x);
			viewButton.setY(point.y);
			// The invisible button only gives QuickAction a position to anchor to, and it is
			// removed again right after qa.show().
			viewButton.setVisibility(View.INVISIBLE);
			mapLayout.addView(viewButton); 
							

			// A menu that is already open is dismissed before the new one replaces it.
			if (qa != null) {
				qa.dismiss();
			}
			qa = new QuickAction(viewButton ); 
			
			ActionItem[] item = new ActionItem[1];
			item[0] = new ActionItem();
			try {
				item[0].setTitle(Podel.getResources().getString(R.string.enrollment));
				
				item[0].setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						try 
						{
							// The save runs in the background. The menu closes at once, without
							// waiting for the result.
							new SaveLineStakeOutTask().execute();
							m_mapcontrol.RefreshMapWhenFree();
							qa.dismiss();
						    qa.clearActionItem();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		 
			for (int i = 0; i < item.length; i++) {
				qa.addActionItem(item[i]);
			}
			qa.show();
			mapLayout.removeView(viewButton);
		}		
	}

	ArrayList<BasicVO> StakeSetList;
	/**
	 * 기선설치
	 */
	public boolean LinecenterSetStake()
	{
		// Turns every point in PointsResult into a BasicVO row and saves the list under "L" plus
		// the name from CheckStakeOutLineName. It returns the save result, or false on any
		// exception.
		try {
			LineStakeoutModules aa=new LineStakeoutModules();

			ArrayList<Point3d> LineP=new ArrayList<Point3d>();
			LineP.addAll(list_ResultLinePoint);

			list_SelectLine=new ArrayList<Point3d>();
			list_SelectLine.addAll(list_ResultLinePoint);
			
					String aStr = FunctionClass.CheckStakeOutLineName();
					
					StakeSetList= new ArrayList<BasicVO>();
					for (int i = 0 ; i < PointsResult.size(); i++) {
						
						BasicVO sBasicVO=new BasicVO();
						// Rows are numbered from 1, so a name s gives "Inter"+s+"_1",
						// "Inter"+s+"_2" and so on, in PointsResult order.
						sBasicVO.setDATA_1("Inter"+aStr+"_"+String.valueOf(i+1));
						// DATA_2 holds Y and DATA_3 holds X, in that order.
						sBasicVO.setDATA_2(String.valueOf(PointsResult.get(i).GetY()));
						sBasicVO.setDATA_3(String.valueOf(PointsResult.get(i).GetX()));
						sBasicVO.setDATA_4(String.valueOf(PointsResult.get(i).GetZ()));
						sBasicVO.setDATA_5("");
						sBasicVO.setDATA_6(" ");
						StakeSetList.add(sBasicVO);
						
						// Each point joins PointsArray before the save is attempted, so it stays
						// drawn even if the save fails.
						Points=new Point();
						Points.Set(PointsResult.get(i).GetX(), PointsResult.get(i).GetY());
						PointsArray.add(Points);
					}
		//실제 기선설치 값 DB에 저장
	
					boolean ab=FunctionClass.SaveStakeOutPointList(StakeSetList,"L"+aStr);
					return ab;
			} catch (Exception e) {
				return false;
			}
	}
	/**
	 * Runs LinecenterSetStake behind a modal progress dialog.
	 */
	private class SaveLineStakeOutTask extends AsyncTask<String, Boolean, Boolean>{
		 ProgressDialog pDlg;
		 
		    @Override
			protected void onPreExecute() {
		        super.onPreExecute();

		        pDlg = ProgressDialog.show(
		        		Podel, "", Podel.getString(R.string.map_Save_LineProcessing));
		    }

		    @Override
			protected Boolean doInBackground(String... params) {
				boolean ab=LinecenterSetStake();
	    		return ab;
			}

		    @Override
			protected void onPostExecute( Boolean b) {
		        super.onPostExecute(b);

		        // Only when Constants.check_Point is set does a successful save clear the
		        // crosshairs and notify the listener through SetStakeOutPoint.
		        if(Constants.check_Point){
		        	if(b)
		        	{
		        		PointsResult.clear();
		        		PointsResult=new ArrayList<Point>();	
		        		mCallBack.SetStakeOutPoint();
		        	}
		        }else{
		        	if(b)
		        	{
		        	
		        	}
		        }
		        pDlg.dismiss();
		    }
		}
}
