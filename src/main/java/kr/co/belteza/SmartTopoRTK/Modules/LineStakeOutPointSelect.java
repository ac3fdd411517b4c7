/*
 * Lets the user tap a map to pick a line or polygon feature, then turns its vertices into evenly
 * spaced stake-out points that are saved and drawn. A tap starts SelectLineTask, which runs
 * SelectLines in the background; its result goes to CheckFeatrue, which copies the vertices into
 * list_ResultLinePoint and opens a QuickAction popup through ViewPointAdd. From the popup,
 * IntervalDialog gathers the interval, offset and side (DirType). SaveLineStakeOutTask then runs
 * LinevertexSetStake to divide, offset, name and save the points. onMapControlDraw reads the
 * shared lists on each redraw to paint the chosen line, its S/E ends and the stake markers.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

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

/**
 * Map tool whose fields are shared by the tap handlers, both AsyncTasks, the dialogs and the draw
 * callback, so the order of those calls decides what each list holds.
 */
public class LineStakeOutPointSelect extends BaseTool {
	Context mContext;
	MapControl mMapControl;
	GeoEventListener mGeoEventlistener;
	/**
	 * Copy of the picked vertices taken just before dividing in LinevertexSetStake.
	 */
	ArrayList<Point3d> list_SelectLine;
	/**
	 * Vertices of the picked feature; after a save it is replaced by the divided and possibly
	 * offset stake points, and the draw callback paints whatever it holds.
	 */
	ArrayList<Point3d> list_ResultLinePoint;
	/**
	 * Features gathered by the selection methods; index 0 is the pick when no single feature wins
	 * outright.
	 */
	ArrayList<Feature> Features1;
	ArrayList<Feature> list;
	
	LineStakeoutModules LSM;
	/**
	 * Set by GetNearestVertexInPolygon to the part and vertex index of the nearest vertex found.
	 */
	public int nearest_vertex_point_index, nearest_vertex_segment_index;
	public Point nearest_vertex;
	/**
	 * Running minimum for mathVertex; a negative value means no vertex has been checked yet.
	 */
	public double nearest_vertex_dist;
	public double IntervalValue;
	/**
	 * Map-coordinate positions of every saved stake point. It is appended to on each save and
	 * never cleared here, so markers from earlier saves stay drawn.
	 */
	ArrayList<Point> PointsArray;
	Point BasegPoint = null;
	android.graphics.Point gPoint = null;
	ArrayList<android.graphics.Point> gpolyline = null;
	ArrayList<android.graphics.Point> gpolygon = null;
	GeometryDefine Gdf = null;
	boolean CheckSerchPoint = false;
	Feature slectLastFeature = null;
	/**
	 * Offset side chosen in dirSelectDialog: 0 left, 1 right, 2 both, and -1 before any choice. It
	 * is passed to getOffsetLines.
	 */
	public int DirType = -1;
	public double offset_value = 0;
	/**
	 * Popup currently shown for the picked feature; it is dismissed before a new one is made or a
	 * new search starts.
	 */
	QuickAction qa;
	ArrayList<BasicVO> StakeSetList;
	Point Points;
	Button btn_direction;
	/**
	 * The context must implement GeoEventListener, because the cast below fails otherwise; it is
	 * also cast to Activity, and the map control's parent is cast to RelativeLayout, in
	 * ViewPointAdd.
	 */
	public LineStakeOutPointSelect(Context context, MapControl mMap) {

		mContext = context;
		mMapControl = mMap;
		mGeoEventlistener = (GeoEventListener) mContext;
		list_SelectLine = new ArrayList<Point3d>();
		list_ResultLinePoint = new ArrayList<Point3d>();
		Features1 = new ArrayList<Feature>();
		list = new ArrayList<Feature>();
		gpolyline = new ArrayList<android.graphics.Point>();
		gpolygon = new ArrayList<android.graphics.Point>();
		slectLastFeature = null;
		Gdf = null;
		LSM = new LineStakeoutModules();
		IntervalValue = 0.0;
		PointsArray = new ArrayList<Point>();

	}

	/**
	 * Runs on the background thread of SelectLineTask. It searches every eligible layer near the
	 * tapped pixel and returns one feature, or null when nothing fits or a lone line is tagged
	 * RefMP/RefBP.
	 */
	public Feature SelectLines(double X, double Y, MapControl mMap) {

		// Resetting here lets CheckFeatrue append the new feature's vertices onto an empty list.
		list_ResultLinePoint = new ArrayList<Point3d>();
		gpolyline= new ArrayList<android.graphics.Point>();
		FeatureCursor res = null;
		Feature tf = null;
		int gcnt = 0, gcnt1 = 0, gcnt2 = 0, gc1 = 0, lastLine = 0;
		mMap.FromPixel((int) X, (int) Y);
		Features1.clear();
		double x1 = mMap.GetExtent().GetRight()
				- mMap.GetExtent().GetLeft();
		double y1 = mMap.GetExtent().GetTop()
				- mMap.GetExtent().GetBottom();
		// Converts the pixel to map units by scaling across the visible extent; Y is flipped
		// because screen Y grows downward. Example: width 1000 px, extent 0 to 500, X 200 gives
		// 100; height 800, extent 0 to 400, Y 200 gives 400 - 0.25*400 = 300.
		double mapX1 = (X / mMap.getWidth()) * x1
				+ mMap.GetExtent().GetLeft();
		double mapY1 = (mMap.GetExtent().GetTop() - (Y / mMap
				.getHeight()) * y1);
		// X,Y를 기준으로 좌표를 구한다.
		double searchDist = 20 * mMap.GetScale();
		// The search radius is 20 times the map control's scale, so it widens as the view zooms
		// out.
		Point mapPoint = new Point(mapX1, mapY1);
		SpatialFilterNear sfn = new SpatialFilterNear(mapPoint, searchDist);

		// 라인 선택 리스트
		List<Feature> list_Items = new ArrayList<Feature>();
		// 폴리곤 선택 리스트
		List<Feature> list_Items1 = new ArrayList<Feature>();
		for (int i = 0; i < mMap.GetMap().GetLayerCount(); i++) {
			// Skips layers whose names mark them as deleted, road, offset, point or polygon
			// layers, and raster or web-map layers, so only vector line sources are searched.
			if(mMap.GetMap().GetLayer(i).GetName().toString().contains("_deleted")||
					mMap.GetMap().GetLayer(i).GetName().toString().contains("_Road_")||
					mMap.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")||
					 mMap.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster ||
					 mMap.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap ||
					mMap.GetMap().GetLayer(i).GetName().toString().contains("_point")||
					mMap.GetMap().GetLayer(i).GetName().toString().contains("_polygon")
					){
				continue;
			}else{
				mMap.GetMap().GetLayer(i).GetName();
				FeatureDataSet fds = (FeatureDataSet) mMap.GetMap()
						.GetLayer(i).GetDataSet();

				
				// A null cursor means the layer had no hit, and the loop moves on to the next
				// layer.
				res = fds.Search(null, sfn);
				if (res != null) {
					res.MoveFirst();
					for (tf = res.MoveNext(); tf != null; tf = res.MoveNext()) {

						if (tf.GetGeometry().GetGeometryDefine()
								.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
							gcnt++;
							list_Items.add(tf);
							// gcnt2 is never reset between layers, so once a polyline is found,
							// polygons in any later layer are ignored; polygons found before it
							// are kept.
							gcnt2 = 1;
						} else if (tf.GetGeometry().GetGeometryDefine()
								.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
							// 라인이 이미 검색되었으면 폴리곤은 제외
							if (gcnt2 != 1) {
								gcnt++;
								list_Items1.add(tf);
							}

						}

					}

				}
			}
			
		}

		// The order of checks is a single line, then a single polygon, then several lines, then
		// several polygons. For example, two lines and one polygon return the polygon.
		if (gcnt > 0) {

			if (list_Items.size() == 1) {
				
				try{
					// Field 1 tagged RefMP or RefBP means a reference line, which is rejected
					// without falling back to polygons. If the field cannot be read, the exception
					// is printed and the line is accepted.
					if(list_Items.get(0).GetFieldValue(1).GetAsString().equals("RefMP")){
						return null;
					}else if(list_Items.get(0).GetFieldValue(1).GetAsString().equals("RefBP")){
						return null; 
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			
				Features1.clear();
				Features1.add(list_Items.get(0));
				slectLastFeature = list_Items.get(0);
				return list_Items.get(0);
			} else if (list_Items1.size() == 1) {
				Features1.clear();
				Features1.add(list_Items1.get(0));
				slectLastFeature = list_Items1.get(0);
				return list_Items1.get(0);
			} else if (list_Items.size() > 1) {

				// Each collected item is tested. A non-point item bumps gc1 and records its index,
				// so when no dot-tagged point item is counted, the last item in list order is
				// returned.
				try {
					for (int gc2 = 0; gc2 < list_Items.size(); gc2++) {
						tf = list_Items.get(gc2);
						Gdf = tf.GetGeometry().GetGeometryDefine();
						if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

							if (MainActivity.mainActivity
									.getString(R.string.dot_msg)
									.equals(tf.GetFieldValue(2).GetAsString()) &&
									!tf.GetFieldValue(1).GetAsString().equals("RefMP") && !tf.GetFieldValue(1).GetAsString().equals("RefBP")) {
								Features1.add(tf);
								gcnt1++;

							}

						} else {
							gc1++;
							lastLine = gc2;
						}

					}
					if (gcnt1 > 1) {
						// 일반선을 기준으로 선택한다
						slectLastFeature = list_Items.get(0);
						// With more than one dot-tagged item, the first collected line wins even
						// though Features1 holds the points.
						return list_Items.get(0);
					} else {
						if (gcnt1 == 0 && gc1 > 0) {
							Features1.clear();

							Features1.add(list_Items.get(lastLine));
						}
						slectLastFeature = Features1.get(0);
						return Features1.get(0);
					}
				} catch (Exception e) {
					return null;
				}

			}else {
				
			
				// Several polygons: each one's nearest vertex to the tap is measured, and the
				// polygon with the closest vertex wins.
				List<Point> listpnt = new ArrayList<Point>();
				List<Feature> listfeat = new ArrayList<Feature>();
			for (int i = 0; i < list_Items1.size(); i++) {
				tf = list_Items1.get(i);
				try {
					if(tf.GetFieldValue(1).GetAsString().equals("RefMP")){
						// Skipping a RefMP/RefBP polygon leaves listpnt shorter than list_Items1.
						// The index maxlayer then refers to positions in listpnt and listfeat,
						// not in list_Items1.
						continue;
					}else if(tf.GetFieldValue(1).GetAsString().equals("RefBP")){
						continue;
					}
					}catch (Exception e) {
						e.printStackTrace();
					}
				// GetNearestVertexInPolygon also overwrites the shared nearest_vertex fields on
				// every iteration.
				Polygon plg = (Polygon) tf.GetGeometry();
				Point point = new Point(mapX1, mapY1);
				Point lpnt = GetNearestVertexInPolygon(point, plg);
				listpnt.add(lpnt);
				listfeat.add(tf);
			}
			double dist = 0;
			double maxdist = 0;
			int maxlayer = 0;
			for (int i = 0; i < listpnt.size(); i++) {
				
				Point p1 = new Point(mapX1, mapY1);
			
					dist = p1.GetDist(listpnt.get(i));
				
				// Keeps the smallest distance, and a tie keeps the earlier index. Example:
				// distances 5, 3, 4 give index 1.
				if (i == 0 || maxdist > dist) {
					maxdist = dist;
					maxlayer = i;
					}

			
			}
			// Returns null when every polygon was skipped as a reference feature.
			return listfeat.isEmpty() ? null : listfeat.get(maxlayer);
			}
		}

		return null;
	}
	
	/**
	 * Scans every vertex of every part and returns the one closest to Pnt, updating the shared
	 * nearest_* fields through mathVertex.
	 */
	public Point GetNearestVertexInPolygon(Point Pnt, Polygon plg) {

		// A negative value makes the first vertex compared always accepted.
		nearest_vertex_dist = -1.0;

		for (int i = 0; i < plg.GetSegmentCount(); i++) {
			for (int j = 0; j < plg.GetPointCount(i); j++) {
				// nearest polygon vertex
				Point Points = new Point();
				Points.SetX(plg.GetX(i, j));
				Points.SetY(plg.GetY(i, j));

				if (mathVertex(Pnt, Points)) {
					nearest_vertex_segment_index = i;
					nearest_vertex_point_index = j;
				}
			}
		}
		return nearest_vertex;
	}

	/**
	 * Returns true and records res when it is the first candidate or strictly closer than the best
	 * so far, so equal distances keep the earlier vertex.
	 */
	public boolean mathVertex(Point Pnt, Point res) {

		double dist = Pnt.GetDist(res);
		if (nearest_vertex_dist < 0.0 || dist < nearest_vertex_dist) {
			nearest_vertex_dist = dist;
			nearest_vertex = res;
			return true;
		}
		return false;
	}
	
	/**
	 * Synchronous variant that searches with a 30× scale radius, only collects polylines, and
	 * passes the chosen one straight to CheckFeatrue instead of returning it.
	 */
	public void SelectLine(double X, double Y) {
		FeatureCursor res = null;
		Feature tf = null;
		int gcnt = 0, gcnt1 = 0, gc1 = 0, lastLine = 0;
		mMapControl.FromPixel((int) X, (int) Y);
		Features1.clear();
		double x1 = mMapControl.GetExtent().GetRight()
				- mMapControl.GetExtent().GetLeft();
		double y1 = mMapControl.GetExtent().GetTop()
				- mMapControl.GetExtent().GetBottom();
		double mapX1 = (X / mMapControl.getWidth()) * x1
				+ mMapControl.GetExtent().GetLeft();
		double mapY1 = (mMapControl.GetExtent().GetTop() - (Y / mMapControl
				.getHeight()) * y1);
		// X,Y를 기준으로 좌표를 구한다.
		double searchDist = 30 * mMapControl.GetScale();
		Point mapPoint = new Point(mapX1, mapY1);
		SpatialFilterNear sfn = new SpatialFilterNear(mapPoint, searchDist);

		// Uses the same layer exclusions as SelectLines.
		for (int i = 0; i < mMapControl.GetMap().GetLayerCount(); i++) {

			if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")||
					mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Road_")||
					mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")||
					 mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster ||
					 mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap ||
					mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_point")||
					mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_polygon")
					){
				continue;
			}else{
				mMapControl.GetMap().GetLayer(i).GetName();
				FeatureDataSet fds = (FeatureDataSet) mMapControl.GetMap()
						.GetLayer(i).GetDataSet();
				
				res = fds.Search(null, sfn);
				if (res != null) {
					res.MoveFirst();
					for (tf = res.MoveNext(); tf != null; tf = res.MoveNext()) {

						if (tf.GetGeometry().GetGeometryDefine()
								.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
							gcnt++;
							// The list field is not cleared here; onMapControlDraw clears it, so
							// hits build up across calls until the next redraw.
							list.add(tf);

						}

					}

				}
			}
			
		}

		if (gcnt > 0) {
			if (list.size() == 1) {
				try{
				if(list.get(0).GetFieldValue(1).GetAsString().equals("RefMP")){
					return;
				}else if(list.get(0).GetFieldValue(1).GetAsString().equals("RefBP")){
					return; 
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
				// A single line tagged RefMP/RefBP returns without selecting anything.
				Features1.clear();
				Features1.add(list.get(0));
				slectLastFeature = list.get(0);
				CheckFeatrue(list.get(0));
			
				 
			} else {
				// Several hits: as in SelectLines, the last non-point hit is used when no
				// dot-tagged point is counted, and failures are only printed.
				try {
					for (int gc2 = 0; gc2 < list.size(); gc2++) {
						tf = list.get(gc2);
						Gdf = tf.GetGeometry().GetGeometryDefine();
				
						if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

							if (MainActivity.mainActivity
									.getString(R.string.dot_msg)
									.equals(tf.GetFieldValue(2).GetAsString()) &&
									!tf.GetFieldValue(1).GetAsString().equals("RefMP") && !tf.GetFieldValue(1).GetAsString().equals("RefBP")) {
								Features1.add(tf);
								gcnt1++;

							}

						} else {
							gc1++;
							lastLine = gc2;
						}
				
					}
					if (gcnt1 > 1) {
						// 일반선을 기준으로 선택한다
						slectLastFeature = list.get(0);
						CheckFeatrue(list.get(0));
					} else {
						if (gcnt1 == 0 && gc1 > 0) {
							Features1.clear();

							Features1.add(list.get(lastLine));
						}
						slectLastFeature = Features1.get(0);
						CheckFeatrue(Features1.get(0));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}
	
	/**
	 * Appends the vertices of part 0 only to list_ResultLinePoint, leaving Z unset, then anchors
	 * the popup. Callers must clear the list first, or old vertices stay in front.
	 */
	public void CheckFeatrue(Feature tf) {
		if (tf == null) {
			return;
		}
		Gdf = tf.GetGeometry().GetGeometryDefine();
		try{
		
		if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
			
			Polyline SrcPolyline = (Polyline) tf.GetGeometry();

			for (int i = 0; i < SrcPolyline.GetPointCount(0); i++) {
				
				Point3d g3 =new Point3d();
				g3.setX(SrcPolyline.GetX(0, i));
				g3.setY(SrcPolyline.GetY(0, i));

				list_ResultLinePoint.add(g3);
				
				
			}
			ViewPointAdd();
			

		}else if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
			
			// For a polygon, only the first ring is used, with its vertices in stored order.
			Polygon SrcPolygon = (Polygon) tf.GetGeometry();

			for (int i = 0; i < SrcPolygon.GetPointCount(0); i++) {
				
				Point3d g3 =new Point3d();
				g3.setX(SrcPolygon.GetX(0, i));
				g3.setY(SrcPolygon.GetY(0, i));

				list_ResultLinePoint.add(g3);
				
			}
			ViewPointAdd();

		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reverses the vertex order in place, which swaps the S and E labels on the next draw and
	 * flips the side that getOffsetLines treats as left or right.
	 */
	public void ChangeWay() {
		try {
			ArrayList<Point3d> TmplineArr = new ArrayList<Point3d>();

			TmplineArr.addAll(list_ResultLinePoint);
			list_ResultLinePoint.clear();
			for (int i = TmplineArr.size() - 1; i > -1; i--) {
				list_ResultLinePoint.add(TmplineArr.get(i));
			}

			Toast.makeText(mContext, mContext.getString(R.string.map_change_way),
					300).show();
		} catch (Exception e) {
			Toast.makeText(mContext,
					mContext.getString(R.string.map_change_way_Error),
					300).show();
		}
	}
	
	/**
	 * Runs on the background thread of SaveLineStakeOutTask. It returns the save result, or false
	 * on any exception.
	 */
	public boolean LinevertexSetStake() {
		try {
		// This local instance hides the LSM field, so each save uses a fresh module.
		LineStakeoutModules LSM = new LineStakeoutModules();
		ArrayList<Point3d> points = new ArrayList<Point3d>();
		ArrayList<Point3d> resultLineLayerPoints = new ArrayList<Point3d>();
		points.addAll(list_ResultLinePoint);
		list_SelectLine = new ArrayList<Point3d>();
		list_SelectLine.addAll(list_ResultLinePoint);
		ArrayList<Point3d> divided = new ArrayList<Point3d>();

		// Splits the polyline at IntervalValue spacing into divided; the result becomes the new
		// stake list.
		LSM.getSectionDivideList(points,
				IntervalValue, divided);
		resultLineLayerPoints.addAll(divided);
		list_ResultLinePoint = divided;
		// Zero offset keeps the points on the line. Otherwise they are shifted by offset_value to
		// the DirType side(s).
		if (offset_value != 0) {
			list_ResultLinePoint = LSM.getOffsetLines(resultLineLayerPoints,
					offset_value, DirType);

		}
		BasicVO vo;
		// Each point gets "Line<name>_<n>" with n starting at 1, in the list "L<name>". For
		// example, name 3 gives Line3_1, Line3_2 … in list L3.
		String lineName = FunctionClass.CheckStakeOutLineName();
		String dropName = "L" + lineName;
		StakeSetList = new ArrayList<BasicVO>();
		for (int i = 0; i < list_ResultLinePoint.size(); i++) {
			vo = new BasicVO();
			vo.setDATA_1("Line"
					+ lineName
					+ "_" + String.valueOf(i + 1));
			// Y is stored before X in the record, so DATA_2 holds y and DATA_3 holds x.
			vo.setDATA_2(String.valueOf(list_ResultLinePoint.get(i).y));
			vo.setDATA_3(String.valueOf(list_ResultLinePoint.get(i).x));
			vo.setDATA_4(String.valueOf(list_ResultLinePoint.get(i).z));
			vo.setDATA_5(dropName);
			vo.setDATA_6(" ");
			StakeSetList.add(vo);
			
			// Records each stake position for the circle markers drawn in onMapControlDraw.
			Points = new Point();
			Points.Set(list_ResultLinePoint.get(i).x, list_ResultLinePoint.get(i).y);
			PointsArray.add(Points);
		}
		return FunctionClass.SaveStakeOutPointList(StakeSetList,
				dropName);
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Shows the popup near a vertex of the picked feature. It needs a non-empty list: onTouchEvent
	 * checks the size, and CheckFeatrue's try block catches the failure otherwise.
	 */
	public void ViewPointAdd(){
		 Point point = new Point();
			// With two vertices the popup anchors on the first; otherwise on index size/2, so 5
			// vertices use index 2 and 4 vertices also use index 2.
			if (list_ResultLinePoint.size() == 2) {
				point.SetX(list_ResultLinePoint.get(0).getX());
				point.SetY(list_ResultLinePoint.get(0).getY());
				point.SetZ(list_ResultLinePoint.get(0).getZ());

			} else {
				point.SetX(list_ResultLinePoint
						.get(list_ResultLinePoint.size() / 2).getX());
				point.SetY(list_ResultLinePoint
						.get(list_ResultLinePoint.size() / 2).getY());
				point.SetZ(list_ResultLinePoint
						.get(list_ResultLinePoint.size() / 2).getZ());

			}
			
			android.graphics.Point pnt = mMapControl.ToPixel(point.GetX(), point.GetY());
			Activity activity = (Activity) mContext;
			// QuickAction needs an anchor view, so a hidden 100×100 button is placed at the
			// vertex's pixel position inside the map's parent layout.
			RelativeLayout layout = (RelativeLayout) mMapControl.getParent();
			Button button = new Button(mContext);
			button.setWidth(100);
			button.setHeight(100 );
			button.setX(pnt.x);
			button.setY(pnt.y);
			button.setVisibility(View.INVISIBLE);
			layout.addView(button);

			// Dismissing the old popup keeps only one open after each touch-up.
			if (qa != null) {
				qa.dismiss();
			}

			qa = new QuickAction(button);
			ActionItem[] actItem = new ActionItem[2];

			for (int i = 0; i < actItem.length; i++) {
				actItem[i] = new ActionItem();
			}

			try {

				actItem[0].setTitle(mContext.getResources().getString(
						R.string.enrollment));
				// "Enrollment" opens the interval dialog, whose OK button starts the save.
				actItem[0].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {

							IntervalDialog LID = new IntervalDialog(mContext);
							LID.show();

							mMapControl.RefreshMapWhenFree();
							qa.dismiss();
							qa.clearActionItem();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				actItem[1].setTitle(mContext.getResources().getString(
						R.string.map_line_add_point_direction_change_msg));
				// The direction item reverses the vertices and redraws, leaving the popup open.
				actItem[1].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							ChangeWay();
							mMapControl.RefreshMapWhenFree();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

			for (ActionItem ac : actItem) {
				qa.addActionItem(ac);
			}

			qa.show();
			// The anchor is removed right after show, so it never stays in the layout.
			layout.removeView(button);

	}

	/**
	 * The parameter hides the field of the same name: the field is invalidated, and the control
	 * passed in is the one searched.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e, final MapControl mMapControl) {

		double eventX = e.getX();
		double eventY = e.getY();
		this.mMapControl.invalidate();

		// The search runs off the UI thread; the result is applied in onPostExecute.
		new SelectLineTask(eventX, eventY, mMapControl).execute("");

		return super.onSingleTapUp(e, mMapControl);
	}

	/**
	 * After a finger lifts, for example when a pan ends, the popup is re-anchored at the vertex's
	 * new pixel position.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mMapControl) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP: {
			if(list_ResultLinePoint.size() > 0){
				ViewPointAdd();
			}
			
			break;
		}
		}
		return super.onTouchEvent(event, mMapControl);
	}

	/**
	 * Each redraw converts list_ResultLinePoint to pixels and draws it as a green polyline with S
	 * and E labels, then draws a circle icon on every saved stake point.
	 */
	@Override
	public void onMapControlDraw(Canvas canvas) {

		BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.bluedot);
		
		if(gpolyline.size() == 2){
			Paint paint = new Paint();
			paint.setColor(Color.GREEN);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(5);
			
			canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y, gpolyline.get(gpolyline.size()-1).x, gpolyline.get(gpolyline.size()-1).y, paint);
			
		}else{
			// The pixel list is rebuilt from map coordinates each time, so it follows pans and
			// zooms.
			for(int i =0;i<list_ResultLinePoint.size();i++){
				double gX = list_ResultLinePoint.get(i).x;
				double gY = list_ResultLinePoint.get(i).y;
				android.graphics.Point pont = mMapControl.ToPixel(gX,
						gY);
				gpolyline.add(pont);
			}

			
			if (gpolyline.size() == 0) {
				return;
			}

			Paint paint = new Paint();
			paint.setColor(Color.GREEN);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(5);

			// Connects each pixel point to the next, giving n-1 segments for n points.
			for (int i = 0; i < gpolyline.size(); i++) {
				if (i < gpolyline.size() - 1) {
					canvas.drawLine(gpolyline.get(i).x, gpolyline.get(i).y,
							gpolyline.get(i + 1).x, gpolyline.get(i + 1).y,
							paint);
				}
			}
			Paint paint1 = new Paint();
			paint1.setColor(Color.RED);
			paint1.setTextSize(60);
			paint1.setTypeface(Typeface.DEFAULT_BOLD);
			// S marks the first vertex and E the last, each 80 px below its point, so the user can
			// see the direction before choosing ChangeWay.
			canvas.drawText(
					"S",
					gpolyline.get(0).x, (gpolyline
							.get(0).y) + 80,
					paint1);
			Paint paint11 = new Paint();
			paint11.setColor(Color.RED);

			paint11.setTypeface(Typeface.DEFAULT_BOLD);
			paint11.setTextSize(60);
			canvas.drawText("E", gpolyline.get(gpolyline
					.size() - 1).x, gpolyline.get(gpolyline
					.size() - 1).y + 80, paint11);
			
		}
		

		// Clearing here empties the hits that SelectLine collects, and the pixel cache before the
		// next frame.
		list.clear();
		gpolyline.clear();

		Gdf = null;
		
		// 좌표배열이 0일경우 끝낸다
		if (PointsArray.size() == 0) {
			return;
		} else {

			// Each stake point's circle bitmap is centred by subtracting half its width and
			// height.
			for (int i = 0; i < PointsArray.size(); i++) {
				gPoint = mMapControl.ToPixel(PointsArray.get(i).GetX(),
						PointsArray.get(i).GetY());

				Bitmap icon11 = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.icon_circle);

				Paint paint_Point = new Paint();

				paint_Point.setColor(Color.BLUE);
				// 측설점 위치에 원 아이콘 그리기
				canvas.drawBitmap(icon11, (float) gPoint.x - icon11.getWidth()
						/ 2, (float) gPoint.y - icon11.getHeight() / 2,
						paint_Point);

			}
		}

	}

	/**
	 * Runs SelectLines off the UI thread with a progress dialog, then applies the result on the UI
	 * thread.
	 */
	private class SelectLineTask extends AsyncTask<String, Feature, Feature> {
		double X = 0;
		double Y = 0;
		ProgressDialog pDlg;
		MapControl mMap = null;

		public SelectLineTask(double tX, double tY, MapControl MMapm) {
			this.X = tX;
			this.Y = tY;
			this.mMap = MMapm;
		}

		@Override
		protected void onPreExecute() {

			// Any open popup is closed before searching, because CheckFeatrue will make a new one.
			if (qa != null) {
				qa.dismiss();
				qa = null;
			}
			super.onPreExecute();
			pDlg = ProgressDialog.show(mContext,
					"",
					mContext.getString(R.string.map_get_LineProcessing));
		}

		@Override
		protected Feature doInBackground(String... params) {
			return SelectLines(X, Y, mMap);

		}

		@Override
		protected void onPostExecute(Feature result) {
			super.onPostExecute(result);

			// CheckFeatrue runs here on the UI thread because ViewPointAdd adds views and shows
			// the popup.
			if (result != null) {
				mMapControl.RefreshMapWhenFree();
				CheckFeatrue(result);
				Toast.makeText(
						mContext,
						mContext.getString(R.string.map_SearchLine_Finish),
						300).show();

			} else {
				Toast.makeText(
						mContext,
						mContext.getString(R.string.map_SearchLine_Message),
						300).show();
			}
			pDlg.dismiss();
		}
	}
	
	/**
	 * Saves the stake points in the background; on success, when Constants.check_Point is set, it
	 * tells the host through SetStakeOutPoint.
	 */
	private class SaveLineStakeOutTask extends AsyncTask<String, Boolean, Boolean> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {

			
			super.onPreExecute();
			pDlg = ProgressDialog.show(mContext,
					"",
					mContext.getString(R.string.map_Save_LineProcessing));
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return LinevertexSetStake();

		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			if (Constants.check_Point) {
				if (result) {
					mGeoEventlistener.SetStakeOutPoint();
				}
			} else {
				if (result) {
					
				}
			}
			pDlg.dismiss();
		}
	}
	

	/**
	 * Collects the stake interval, offset and side. Its OK handler validates the input, then
	 * starts SaveLineStakeOutTask.
	 */
	public class IntervalDialog extends Dialog implements View.OnClickListener {
		CustomButton btn_line_point_interval_ok, btn_line_point_cancel;
		ImageButton btn_close;
		GeoEventListener mGeoEventListener;
		ClearEditText edt_line_point_interval,edt_line_point_offset;
		View mView;
		/**
		 * The layout is set before IntiView, because IntiView looks up its views.
		 */
		public IntervalDialog(final Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.line_stakeout_interval_dialog);
			IntiView();
		}
		
		/**
		 * btn_direction is an outer field, so dirSelectDialog can update its label later.
		 */
		public void IntiView(){
			edt_line_point_interval = (ClearEditText) findViewById(R.id.edt_line_point_interval);
			edt_line_point_offset = (ClearEditText) findViewById(R.id.edt_line_point_offset);
			btn_direction = (Button) findViewById(R.id.btn_direction);
			
			btn_line_point_interval_ok = (CustomButton) findViewById(R.id.btn_line_point_interval_ok);
			btn_line_point_cancel = (CustomButton) findViewById(R.id.btn_line_point_cancel);
			btn_close = (ImageButton)findViewById(R.id.btn_close);

			btn_line_point_interval_ok.setOnClickListener(this);
			btn_line_point_cancel.setOnClickListener(this);
			btn_direction.setOnClickListener(this);
			btn_close.setOnClickListener(this);
			
			// Each opening resets the side to left and the offset to zero, and the label matches
			// DirType 0.
			DirType = 0;
			offset_value = 0;
			btn_direction.setText("좌");
			
			
		}
		
		
		public void onClick(View v) {
			switch (v.getId()) {
			
			
			// Cancel and close discard the picked feature, so the next redraw paints no line.
			case R.id.btn_line_point_cancel:
				gpolyline = new ArrayList<android.graphics.Point>();
			Features1.clear();
			list_ResultLinePoint = new ArrayList<Point3d>();
			dismiss();
			break;
			case R.id.btn_close:
				gpolyline = new ArrayList<android.graphics.Point>();
			Features1.clear();
			list_ResultLinePoint = new ArrayList<Point3d>();
			dismiss();
			break;
			case R.id.btn_direction:
				new dirSelectDialog(mContext).show();
			
			break;
			 case R.id.btn_line_point_interval_ok: {
			
				if (edt_line_point_interval != null) {
					
					// Rejects more than three decimal places. For example, "1.2345" splits into
					// "1" and "2345", four digits, so it is rejected, while "1.234" passes.
					if (!edt_line_point_interval.getText().toString().equals("")) {
						
								String txt =edt_line_point_interval.getText().toString();
								boolean divresult = false;
								if(txt.contains(".")){
									String[] dotvalue= txt.split("\\.");
									if(dotvalue.length == 2){
										if(dotvalue[1].length()>3){
											divresult = true;
										}
									}
								}
								if(divresult == true){
									Toast.makeText(
											mContext,
											mContext.getString(R.string.map_line_add_interval_Error_msg_two),
											300).show();
									return;
								}
					}	
					}
				
				// The interval must not be empty.
				if (edt_line_point_interval.getText().toString().equals("")||edt_line_point_interval.getText().toString().equals(null)) {
					
					Toast.makeText(
							mContext,
							mContext.getString(R.string.map_line_add_interval_Error_msg_empty),
							300).show();
					return;
				}
				
				
				if (edt_line_point_offset != null) {
					
					if (!edt_line_point_offset.getText().toString().equals("")) {
						String txt =edt_line_point_offset.getText().toString();
								boolean divresult = false;
								if(txt.contains(".")){
									String[] dotvalue= txt.split("\\.");
									if(dotvalue.length == 2){
										if(dotvalue[1].length()>3){
											divresult = true;
										}
									}
								}
								if(divresult == true){
									Toast.makeText(
											mContext,
											mContext.getString(R.string.map_line_add_interval_Error_msg_two),
											300).show();
									return;
								}
								}
							
							
							
					}

				
				// The offset is required too, so "0" must be typed for no offset. Offset is parsed
				// before interval, and any parse error keeps the dialog open.
				if (edt_line_point_offset.getText().toString().equals("")||edt_line_point_offset.getText().toString().equals(null)) {
					
					Toast.makeText(
							mContext,
							mContext.getString(R.string.map_line_add_interval_Error_msg_empty),
							300).show();
					return;
				} else {
					
					try{
						 offset_value = Double.valueOf(edt_line_point_offset.getText().toString());
						
						
							
					}catch(Exception ee){
						Toast.makeText(
								mContext,
								mContext.getString(R.string.map_line_add_Interval_Error_msg),
								300).show();
						return;
						
					}
					
					try{
						IntervalValue = Double.valueOf(edt_line_point_interval.getText().toString());
					}catch(Exception ee){
						Toast.makeText(
								mContext,
								mContext.getString(R.string.map_line_add_Interval_Error_msg),
								300).show();
						return;
						
					}
					// A zero interval is rejected.
					if(IntervalValue ==0||IntervalValue ==0.0){
						Toast.makeText(
								mContext,
								mContext.getString(R.string.map_zerovalue_Error),
								300).show();
						return;
					}else{
						// The save runs in the background; the dialog then closes.
						new SaveLineStakeOutTask().execute("");
					}
					
					
				}
				dismiss();
				break;
			}
			
			}
		}
	}
	
	/**
	 * Reuses the geoid radio layout to pick left, right or both. It writes DirType and the outer
	 * direction button's label.
	 */
	private class dirSelectDialog extends Dialog {
		private RadioGroup radioGroup;
		public static final String TAG = "LINEDIALOG";
		public dirSelectDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.geoid_select_radio);
			InitView();
		}

		public void InitView() {
			
		TextView title = ((TextView) findViewById(R.id.txt_geoidtitle));
		title.setText(R.string.Sel);
			RadioButton geoid1 = (RadioButton) findViewById(R.id.radiobtn_geoidfirst);
			geoid1.setText(R.string.LEFT);

			RadioButton geoid2 = (RadioButton) findViewById(R.id.radiobtn_geoidsecond);
			geoid2.setText(R.string.RIGHT);
			RadioButton geoid3 = (RadioButton) findViewById(R.id.radiobtn_geoidthird);
			geoid3.setText(R.string.load_map_left_right);
			
			// DirType -1 or 0 pre-checks left, 1 checks right, and any other value checks both.
			if (DirType == 0||DirType ==-1) {
				geoid1.setChecked(true);
			} else if (DirType == 1) {
				geoid2.setChecked(true);
			}   else {
				geoid3.setChecked(true);
			}
		
			radioGroup = (RadioGroup) findViewById(R.id.radiogroup_geoid);
			radioGroup
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {
							RadioButton rb = (RadioButton) radioGroup
									.findViewById(radioGroup
											.getCheckedRadioButtonId());
							// DirType becomes the checked button's child index, so it depends on
							// left, right and both being the group's children 0, 1 and 2.
							int radioButtonId = radioGroup.indexOfChild(rb);
							int setposition = radioButtonId;
							DirType= setposition;
							try {
								if (DirType == 0||DirType ==-1) {
									btn_direction.setText("좌");
								} else if (DirType == 1) {
									btn_direction.setText("우");
								}  else {
									btn_direction.setText("좌우");
								}

							} catch (Exception ee) {
							}

							dismiss();
						}
					});
		}
	}
	
	
	
}
