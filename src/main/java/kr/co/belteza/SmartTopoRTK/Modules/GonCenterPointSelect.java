/*
 * Map tool that lets the user tap a polygon, marks its center and turns that center into a
 * stake-out point. A tap starts SelectLineTask, whose background step SelectLines searches the
 * vector layers near the tap and picks one feature. Back on the UI thread, a polygon result goes
 * to CheckFeatrue, which fills list_ResultLinePoint with the outline, stores the center in centerp
 * and calls ViewPointAdd to pop up a one-item menu. Choosing that item runs SaveLineStakeOutTask,
 * whose LinecenterSetStake builds a BasicVO from centerp and either saves it or opens a key-in
 * dialog, depending on checktype. onMapControlDraw repaints from these shared fields: the outline,
 * a crosshair at the current center and a circle at each center passed to LinecenterSetStake.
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
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

/**
 * Works through two BaseTool hooks: onSingleTapUp starts the selection and onMapControlDraw paints
 * its results over the map.
 */
public class GonCenterPointSelect extends BaseTool {

    Context mContext;
    MapControl mMapControl;
    /**
     * The hosting context itself, cast in the constructor; it is told to refresh stake-out points
     * after a successful save.
     */
    GeoEventListener mGeoEventlistener;

    LineStakeoutModules LSM;

    /**
     * Copy of the selected outline, taken by LinecenterSetStake at save time.
     */
    ArrayList<Point3d> list_SelectLine;
    /**
     * World coordinates of the selected polygon's first-segment vertices; SelectLines replaces it
     * and CheckFeatrue appends to it.
     */
    ArrayList<Point3d> list_ResultLinePoint;

    public double IntervalValue;

    /**
     * Rebuilt on each save and holds exactly one BasicVO for the current center.
     */
    ArrayList<BasicVO> StakeSetList;

    /**
     * The single open popup menu; it is dismissed before a new one is made so only one shows at a
     * time.
     */
    QuickAction qa;
    /**
     * Center of the last polygon handled by CheckFeatrue; its z is never set here, so it keeps the
     * Point3d default.
     */
    Point3d centerp;

    /**
     * The context must implement GeoEventListener or the cast throws. checktype picks what saving
     * does: 0 stores the point list, 1 opens the key-in dialog, and any other value only records
     * the marker.
     */
    public GonCenterPointSelect(int checktype, Context context, MapControl mapcontrol) {
        this.mContext = context;
        this.mMapControl = mapcontrol;
        this.mGeoEventlistener = (GeoEventListener) mContext;

        list_SelectLine = new ArrayList<Point3d>();
        list_ResultLinePoint = new ArrayList<Point3d>();
        Features1 = new ArrayList<Feature>();
        list = new ArrayList<Feature>();
        gpolyline = new ArrayList<android.graphics.Point>();
        gpolygon = new ArrayList<android.graphics.Point>();
        this.slectLastFeature = null;
        this.Gdf = null;
        LSM = new LineStakeoutModules();

        this.IntervalValue = 0;
        PointsArray = new ArrayList<Point>();
        PointsArray2 = new ArrayList<Point>();
        this.checktype = checktype;
    }

    Point Points;
    Point Points2;

    /**
     * Centers already passed to LinecenterSetStake; each one is drawn with the circle icon.
     */
    ArrayList<Point> PointsArray;
    /**
     * Holds at most the current center, drawn as the crosshair.
     */
    ArrayList<Point> PointsArray2;

    Point BasegPoint = null;
    /**
     * 화면 편집좌표 (Screen 좌표)
     */
    android.graphics.Point gPoint = null;
    /**
     * Scratch list of pixel positions, rebuilt and cleared on each draw because the screen
     * positions change with pan and zoom.
     */
    ArrayList<android.graphics.Point> gpolyline = null;
    ArrayList<android.graphics.Point> gpolygon = null;

    GeometryDefine Gdf = null;		//Feature의 지오메트리 이관용
    ArrayList<Feature> Features1;						//선택된 Feature를 임시로 저장하는 객체
    boolean CheckSerchPoint = false;

    /**
     * Last feature chosen by either selection method.
     */
    Feature slectLastFeature = null;

    int checktype = 0;

    /**
     * Line hits collected by SelectLine; only onMapControlDraw empties it, so hits from earlier
     * calls stay until the next repaint.
     */
    ArrayList<Feature> list;

    /**
     * Runs off the UI thread inside SelectLineTask. It converts the tap to map coordinates,
     * gathers polylines and polygons near it from the eligible layers, then reduces them to one
     * feature or null.
     */
    public Feature SelectLines(double screenx, double screeny, MapControl mMapControl) {

        // New list objects rather than clear(), so a draw running at the same moment keeps
        // iterating its own lists.
        list_ResultLinePoint = new ArrayList<Point3d>();
        gpolyline = new ArrayList<android.graphics.Point>();

        mMapControl.FromPixel((int) screenx, (int) screeny);

        Features1.clear();

        // Search radius in map units, proportional to the map's current scale value.
        double radius = 20 * mMapControl.GetScale();
        ArrayList<Feature> featuresPoly = new ArrayList<Feature>();
        ArrayList<Feature> featuresline = new ArrayList<Feature>();
        int searcount = 0;

        // Linear mapping from pixels to the visible extent. Example: left 1000, right 2000 and
        // width 500 px put a tap at x=250 at 1000 + 0.5 * 1000 = 1500.
        double x = mMapControl.GetExtent().GetLeft() + ((screenx / (double) mMapControl.getWidth()) * (mMapControl.GetExtent().GetRight() - mMapControl.GetExtent().GetLeft()));
        // Screen y grows downward, so it is subtracted from the top. Example: top 5000, bottom
        // 4000 and height 1000 px put y=250 at 5000 - 0.25 * 1000 = 4750.
        double y = mMapControl.GetExtent().GetTop() - ((screeny / (double) mMapControl.getHeight()) * (mMapControl.GetExtent().GetTop() - mMapControl.GetExtent().GetBottom()));
        Point downPoint = new Point(x, y);
        FeatureCursor fc = null;
        boolean isLine = false;
        // Layers are skipped if their name contains _deleted, _Road_, _Offset_ or _point, or if
        // they are raster or web-map layers; every other layer is searched.
        for (int i = 0; i < mMapControl.GetMap().GetLayerCount(); i++) {
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Road_")) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_point") == true) {
                continue;
            }

            mMapControl.GetMap().GetLayer(i).GetName();

            fc = ((FeatureDataSet) mMapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(downPoint, radius));
            if (fc != null) {
                fc.MoveFirst();
                Feature fe = fc.MoveNext();
                while (fe != null) {

                    // Features of any other geometry type are ignored and do not count as hits.
                    if (fe.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
                        searcount++;
                        featuresline.add(fe);
                        isLine = true;
                    } else if (fe.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                        // Polygons are kept even when a line was found, so they win over lines.
                        searcount++;
                        featuresPoly.add(fe);
                    }

                    fe = fc.MoveNext();
                }
            }
        }
        // Order of preference: a single polygon, then the polygon whose nearest vertex is closest
        // to the tap; lines are chosen only when no polygon is near.
        if (searcount > 0) {
            // A lone line marked RefMP or RefBP in field 1 yields null. If reading that field
            // throws, the error is printed and the line is still returned.
            if (featuresPoly.size() == 0 && featuresline.size() == 1) {
                // only one slect
                try {
                    if (featuresline.get(0).GetFieldValue(1).GetAsString().equals("RefMP")) {
                        return null;
                    } else if (featuresline.get(0).GetFieldValue(1).GetAsString().equals("RefBP")) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Features1.clear();
                Features1.add(featuresline.get(0));
                slectLastFeature = (Feature) featuresline.get(0);
                return featuresline.get(0);
            } else if (featuresPoly.size() == 1) {
                //폴리곤인경우
                Features1.clear();
                Features1.add(featuresPoly.get(0));
                slectLastFeature = (Feature) featuresPoly.get(0);
                return featuresPoly.get(0);
            } else if (featuresPoly.size() == 0 && featuresline.size() > 1) {
                int isGonCount = 0;
                int isNotGonCount = 0;
                int index = 0;

                try {
                    for (int j = 0; j < featuresline.size(); j++) {
                        Feature fe2 = (Feature) featuresline.get(j);
                        // 1개일 경우 해당 객체 아닐경우 라인일 경우 인것 우선 가져오기
                        Gdf = fe2.GetGeometry().GetGeometryDefine();
                        if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
                            if (MainActivity.mainActivity.getString(R.string.dot_msg).equals(fe2.GetFieldValue(2).GetAsString())
                                    && !fe2.GetFieldValue(1).GetAsString().equals("RefMP")
                                    && !fe2.GetFieldValue(1).GetAsString().equals("RefBP")) {
                                Features1.add(fe2);
                                isGonCount++;
                            }
                        } else {
                            isNotGonCount++;
                            index = j;
                        }
                    }

                    // More than one qualifying point means the topmost hit, the first found, is
                    // taken.
                    if (isGonCount > 1) {//fan 포인트가 1개보다 더 크면 가장 위에 있는것을 클릭한경우
                        slectLastFeature = (Feature) featuresline.get(0);
                        return (Feature) featuresline.get(0);
                    } else {
                        // With no qualifying points, Features1 (cleared at the start) gets only
                        // the last non-point line. If Features1 is still empty, get(0) throws and
                        // the catch returns null.
                        if (isGonCount == 0) {
                            if (isNotGonCount > 0) {
                                Features1.clear();
                                Features1.add(featuresline.get(index));
                            }
                        }
                        slectLastFeature = (Feature) Features1.get(0);
                        return Features1.get(0);
                    }
                } catch (Exception e) {
                    return null;
                }
            } else {
                // 가장 가까운 꼭짓점을 가진 폴리곤 선택
                double getdistace = 0;
                ArrayList<Point> change_point = new ArrayList<>();
                ArrayList<Feature> change_feature = new ArrayList<>();
                for (int k = 0; k < featuresPoly.size(); k++) {
                    Feature ft = (Feature) featuresPoly.get(k);
                    try {
                        // Reference polygons are left out of the distance race; a failed field
                        // read is printed and the polygon still competes.
                        if(ft.GetFieldValue(1).GetAsString().equals("RefMP"))
                            continue;
                        else if(ft.GetFieldValue(1).GetAsString().equals("RefBP"))
                            continue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Polygon cPolygon = (Polygon) ft.GetGeometry();
                    // Each candidate is ranked by the distance to its closest vertex, not by
                    // whether the tap falls inside it.
                    Point nrvert = GetNearestVertexInPolygon(downPoint, cPolygon);
                    change_point.add(nrvert);
                    change_feature.add(ft);

                }
                // index is a position in change_point and reads the matching entry of
                // change_feature.
                int index = 0;
                double dist = 0;
                // Keeps the smallest distance; a later tie does not replace an earlier one.
                // Example: tap at (0,0) with nearest vertices (3,4) and (1,1) gives distances 5
                // and 1.414, so the second polygon wins.
                for (int m = 0; m < change_point.size(); m++) {
                    double xxx = 0;
                    double yyy = 0;

                    xxx = downPoint.GetX() - change_point.get(m).GetX();
                    xxx = xxx * xxx;

                    yyy = downPoint.GetY() - change_point.get(m).GetY();
                    yyy = yyy * yyy;

                    dist = Math.sqrt(xxx + yyy);
                    if (m == 0) {
                        getdistace = dist;
                        index = m;
                    } else {
                        if (getdistace > dist) {
                            index = m;
                            getdistace = dist;
                        }
                    }

                }
                // Null when every polygon was a reference polygon.
                return change_feature.size() > 0 ? change_feature.get(index) : null;
            }
        }

        return null;
    }

    // Gets the nearest vertex in polygon.
    public double nearest_vertex_dist;
    public Point nearest_vertex;
    public int nearest_vertex_segment_index;
    public int nearest_vertex_point_index;

    /**
     * Returns the vertex closest to target_point over every segment and point, and also leaves its
     * distance and segment/point indexes in the public fields. The -1 reset lets the first vertex
     * always be accepted.
     */
    public Point GetNearestVertexInPolygon(Point target_point, Polygon ply) {
        nearest_vertex_dist = -1;
        for (int segidx = 0; segidx < ply.GetSegmentCount(); segidx++) {
            for (int pntidx = 0; pntidx < ply.GetPointCount(segidx); pntidx++) {
                Point vertex = new Point();
                vertex.SetX(ply.GetX(segidx, pntidx));
                vertex.SetY(ply.GetY(segidx, pntidx));
                // mathVertex updates nearest_vertex and nearest_vertex_dist itself; the return
                // value only says whether the indexes must follow.
                if (mathVertex(target_point, vertex)) {
                    nearest_vertex_segment_index = segidx;
                    nearest_vertex_point_index = pntidx;
                }
            }
        }
        return nearest_vertex;
    }

    /**
     * Strict less-than, so when two vertices are equally near, the one scanned first is kept.
     */
    public boolean mathVertex(Point target_point, Point vertex) {
        double dist = target_point.GetDist(vertex);

        if ((nearest_vertex_dist < 0) || (dist < nearest_vertex_dist)) {
            nearest_vertex_dist = dist;
            this.nearest_vertex = vertex;
            return true;
        }
        return false;
    }

    /**
     * Anchors the save menu on the screen at one vertex of the selected outline. It must run after
     * list_ResultLinePoint is filled; an empty list makes get(0) throw.
     */
    public void ViewPointAdd() {
        Point mPoint = new Point();
        int p_cnt = 0;
        // Picks the middle vertex by integer division, except with two points, where it picks the
        // first. Example: 5 vertices give index 2.
        if (list_ResultLinePoint.size() == 2) {
            p_cnt = 0;
        } else {
            p_cnt = list_ResultLinePoint.size() / 2;
        }
        mPoint.SetX(list_ResultLinePoint.get(p_cnt).getX());
        mPoint.SetY(list_ResultLinePoint.get(p_cnt).getY());
        mPoint.SetZ(list_ResultLinePoint.get(p_cnt).getZ());

        double center_x = mPoint.GetX();
        double center_y = mPoint.GetY();
        double center_z = mPoint.GetZ();

        android.graphics.Point vTPoint = mMapControl.ToPixel(mPoint.GetX(), mPoint.GetY());


        Activity activiti = (Activity) mContext;
        // Assumes the map view sits directly inside a RelativeLayout; any other parent makes this
        // cast throw.
        RelativeLayout rl = (RelativeLayout) mMapControl.getParent();
        // An invisible 100x100 button at the vertex's pixel position only gives QuickAction
        // something to anchor to.
        Button btn_Vtx = new Button(mContext);
        btn_Vtx.setWidth(100);
        btn_Vtx.setHeight(100);

        btn_Vtx.setX(vTPoint.x);
        btn_Vtx.setY(vTPoint.y);
        btn_Vtx.setVisibility(View.INVISIBLE);
        rl.addView(btn_Vtx);
        if (qa != null) {
            qa.dismiss();
        }

        qa = new QuickAction(btn_Vtx);

        ActionItem[] ai = new ActionItem[1];
        ai[0] = new ActionItem();
        {
            try {
                ai[0].setTitle(mContext.getResources().getString(R.string.enrollment));
                // Tapping the item saves in the background, refreshes the map and closes the menu;
                // the save task's own dialog reports progress.
                ai[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            new SaveLineStakeOutTask().execute();
                            mMapControl.RefreshMapWhenFree();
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
        }

        for (ActionItem actionItem : ai) {
            qa.addActionItem(actionItem);
        }
        qa.show();
        // The anchor is removed right after show(), so the layout does not keep buttons from
        // earlier taps.
        rl.removeView(btn_Vtx);
    }

    /**
     * Line-only selection on the UI thread with a wider search (30 times the scale value). It then
     * hands the chosen feature to CheckFeatrue, which acts only on polygons.
     */
    public void SelectLine(double screenx, double screeny) {
        mMapControl.FromPixel((int) screenx, (int) screeny);
        double radius = 30 * mMapControl.GetScale();
        Features1.clear();

        double x = mMapControl.GetExtent().GetLeft() + ((screenx / (double) mMapControl.getWidth()) * (mMapControl.GetExtent().GetRight() - mMapControl.GetExtent().GetLeft()));
        double y = mMapControl.GetExtent().GetTop() - ((screeny / (double) mMapControl.getHeight()) * (mMapControl.GetExtent().GetTop() - mMapControl.GetExtent().GetBottom()));
        Point downPoint = new Point(x, y);
        FeatureCursor fc = null;
        int searcount = 0;
        for (int i = 0; i < mMapControl.GetMap().GetLayerCount(); i++) {
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Road_")) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
                continue;
            }
            if (mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap) {
                continue;
            }

            // Besides the layers SelectLines skips, this also skips layers whose name contains
            // _polyline or _polygon.
            if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_point") == true) {
                continue;
            } else if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_polyline") == true) {
                continue;
            } else if (mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_polygon") == true) {
                continue;
            } else {
                mMapControl.GetMap().GetLayer(i).GetName();

                fc = ((FeatureDataSet) mMapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(downPoint, radius));
                if (fc != null) {
                    fc.MoveFirst();
                    Feature fe = fc.MoveNext();
                    while (fe != null) {

                        if (fe.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
                            searcount++;
                            list.add(fe);
                        }
                        fe = fc.MoveNext();

                    }
                }
            }
        }
        if (searcount > 0) {
            // A single hit marked RefMP or RefBP ends the call without selecting anything.
            if (list.size() == 1) {
                try {
                    if (list.get(0).GetFieldValue(1).GetAsString().equals("RefMP")) {
                        return;
                    } else if (list.get(0).GetFieldValue(1).GetAsString().equals("RefBP")) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Features1.clear();
                Features1.add(list.get(0));

                slectLastFeature = (Feature) list.get(0);
                CheckFeatrue(list.get(0));
                return;
            } else {
                int isGonCount = 0;
                int isNotGonCount = 0;
                int index = 0;

                try {
                    for (int j = 0; j < list.size(); j++) {
                        Feature fe2 = list.get(j);
                        // 1개일 경우 해당 객체 아닐경우 라인일 경우 인것 우선 가져오기
                        Gdf = fe2.GetGeometry().GetGeometryDefine();
                        if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
                            if (MainActivity.mainActivity.getString(R.string.dot_msg).equals(fe2.GetFieldValue(2).GetAsString())
                                    && !fe2.GetFieldValue(1).GetAsString().equals("RefMP")
                                    && !fe2.GetFieldValue(1).GetAsString().equals("RefBP")) {
                                Features1.add(fe2);
                                isGonCount++;
                            }
                        } else {
                            isNotGonCount++;
                            index = j;
                        }
                    }

                    // With several qualifying points the first hit wins; otherwise the same
                    // fallback as in SelectLines picks the last non-point line.
                    if (isGonCount > 1) {//fan 포인트가 1개보다 더 크면 가장 위에 있는것을 클릭한경우
                        slectLastFeature = (Feature) list.get(0);
                        CheckFeatrue(list.get(0));
                    } else {
                        if (isGonCount == 0) {
                            if (isNotGonCount > 0) {
                                Features1.clear();
                                Features1.add(list.get(index));
                            }
                        }
                        slectLastFeature = (Feature) Features1.get(0);
                        CheckFeatrue(Features1.get(0));
                    }
                } catch (Exception e) {
                    // Any failure, including get(0) on an empty Features1, is printed and leaves
                    // the selection unchanged.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only polygons are processed; other geometries return without changes. For a polygon it
     * records the outline and center, then opens the save menu through ViewPointAdd.
     */
    public void CheckFeatrue(Feature feature) {
        if (feature == null)
            return;
        Gdf = feature.GetGeometry().GetGeometryDefine();

        try {
            if (Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {

                Polygon polygon = (Polygon) feature.GetGeometry();
                int segment = 0;
                // Reads segment 0 only; any further segments of the polygon are neither drawn nor
                // used.
                for (int idx = 0; idx < polygon.GetPointCount(segment); idx++) {
                    double x = polygon.GetX(segment, idx);
                    double y = polygon.GetY(segment, idx);

                    Point3d p3 = new Point3d();
                    p3.setX(polygon.GetX(segment, idx));
                    p3.setY(polygon.GetY(segment, idx));
                    // Appends, so the caller must start with a fresh list; SelectLines does this
                    // before each search.
                    list_ResultLinePoint.add(p3);
                }
                // The center comes from the geometry library for segment 0, not from averaging the
                // vertices collected above.
                Point ff2 = polygon.Center(segment);
                Point3d cent = new Point3d();
                cent.setX(ff2.GetX());
                cent.setY(ff2.GetY());


                centerp = new Point3d();
                centerp.setX(cent.getX());
                centerp.setY(cent.getY());
                // Opens the menu only after centerp is set, because its save action reads centerp.
                ViewPointAdd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in SaveLineStakeOutTask's background step. It turns centerp into one stake-out record
     * and returns true only when checktype is 0 and the save reports success.
     */
    public boolean LinecenterSetStake() {
        boolean iscall = false;
        try {
            {
                LineStakeoutModules lineStake = new LineStakeoutModules();
                ArrayList<Point3d> clonePointList = new ArrayList<Point3d>();
                clonePointList.addAll(list_ResultLinePoint);
                list_SelectLine = new ArrayList<Point3d>();
                list_SelectLine.addAll(list_ResultLinePoint);

                // Example: if this returns "A", checktype 0 names the point "GonA_5" and saves it
                // under the list name "GA".
                String pointName = FunctionClass.CheckStakeOutLineName();
                int BearingType = 5;

                StakeSetList = new ArrayList<BasicVO>();

                BasicVO vo = new BasicVO();
                // The layouts differ by one column: with checktype 0, DATA_1 is the name and N/E/H
                // go to DATA_2..4; with checktype 1, N/E/H go to DATA_1..3. N is the y value and E
                // is the x value.
                if (checktype == 0) {
                    vo.setDATA_1("Gon" + pointName + "_" + BearingType); // PointName
                    vo.setDATA_2(String.valueOf(centerp.y)); // N
                    vo.setDATA_3(String.valueOf(centerp.x)); // E
                    vo.setDATA_4(String.valueOf(centerp.z)); // H
                    vo.setDATA_6(" ");
                }

                if (checktype == 1) {
                    vo.setDATA_1(String.valueOf(centerp.y)); // N
                    vo.setDATA_2(String.valueOf(centerp.x)); // E
                    vo.setDATA_3(String.valueOf(centerp.z)); // H
                    vo.setDATA_5(" ");

                }

                StakeSetList.add(vo);

                // Recorded for every checktype before saving, so the circle marker appears even if
                // the save later fails.
                Points = new Point();
                Points.Set(centerp.x, centerp.y);
                PointsArray.add(Points);

                if (checktype == 0) {
                    iscall = FunctionClass.SaveStakeOutPointList(StakeSetList, "G" + pointName); // 저장
                } else if (checktype != 2) {
                    if (checktype == 1) {
                        // With checktype 1 the user completes the point in the key-in dialog, and
                        // this method returns false.
                        MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, vo, false, 2), "STAKEOUTPOINTKEYINPUTDIALOG");
                    }
                }

                return iscall;
            }
        } catch (Exception e) {
            // Any failure, such as a null centerp when nothing was selected, is reported as not
            // saved.
            return false;
        }
    }

    /**
     * Shows a progress dialog, runs LinecenterSetStake off the UI thread, then notifies the
     * listener.
     */
    private class SaveLineStakeOutTask extends AsyncTask<String, Boolean, Boolean> {

        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.map_Save_LineProcessing));
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            return LinecenterSetStake();
        }

        @Override
        protected void onPostExecute(Boolean _result) {
            super.onPostExecute(_result);
            // The listener is called only when the global check_Point flag is set and the save
            // returned true.
            if (Constants.check_Point) {
                if (_result) {
                    mGeoEventlistener.SetStakeOutPoint();
                }
            }

            pDlg.dismiss();
        }

    }

    /**
     * Runs the tap search in the background and, on the UI thread, turns a polygon result into the
     * outline, center and menu.
     */
    private class SelectLineTask extends AsyncTask<String, Feature, Feature> {

        ProgressDialog pDlg;

        MapControl mMap;
        double X;
        double Y;

        public SelectLineTask(double x, double y, MapControl map) {
            super();
            this.X = x;
            this.Y = y;
            this.mMap = map;
        }

        @Override
        protected void onPreExecute() {
            // Clearing qa here means the next ViewPointAdd has no older menu to dismiss.
            if (qa != null) {
                qa.dismiss();
                qa = null;
            }
            super.onPreExecute();
            pDlg = new ProgressDialog(mContext);
            pDlg.setMessage(mContext.getString(R.string.map_get_GonCenterProcessing));
            // The cancel button's listener does nothing, so pressing it only closes the dialog;
            // the search keeps running and its result is still applied.
            pDlg.setButton(DialogInterface.BUTTON_NEGATIVE, "취소", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            pDlg.show();
        }

        @Override
        protected Feature doInBackground(String... arg0) {
            Feature resultPoly = SelectLines(X, Y, mMap);
            return resultPoly;
        }

        @Override
        protected void onPostExecute(Feature poly) {
            super.onPostExecute(poly);
            // Only a polygon has a center; a line is reported as no polygon found.
            if (poly != null && poly.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                mMapControl.RefreshMapWhenFree();
                CheckFeatrue(poly);
                // Replaced, not reused, so the crosshair shows only the newest center.
                PointsArray2.clear();
                PointsArray2 = new ArrayList<Point>();
                Points2 = new Point();
                if (centerp != null) {
                    Points2.Set(centerp.x, centerp.y);
                    PointsArray2.add(Points2);
                }
                // 300 is passed as the toast duration.
                Toast.makeText(mContext, mContext.getString(R.string.map_SearchGon_Finish), 300).show();
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.map_SearchGon_Message), 300).show();
            }
            pDlg.dismiss();
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e, MapControl mapControl) {
        double X = e.getX();
        double Y = e.getY();
        mMapControl.invalidate();
        new SelectLineTask(X, Y, mapControl).execute();
        return super.onSingleTapUp(e, mapControl);
    }

    @Override
    public void onMapControlDraw(Canvas canvas) {
        Bitmap userBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bluedot);
        Bitmap fanBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.redcrosshair);
        // SelectLines replaces these lists off the UI thread, so draw from the lists as they are now.
        ArrayList<Point3d> list_ResultLinePoint = this.list_ResultLinePoint;
        ArrayList<android.graphics.Point> gpolyline = this.gpolyline;
        // Exactly two stored pixel points are drawn as one line. Otherwise the outline is rebuilt
        // from list_ResultLinePoint.
        if (gpolyline.size() == 2) {
            Paint paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(5);
            canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y, gpolyline.get(gpolyline.size() - 1).x, gpolyline.get(gpolyline.size() - 1).y, paint);
        } else {
            // The local gpolyline is the field's own list, so the pixels added here are the ones
            // cleared below.
            for (int idx = 0; idx < list_ResultLinePoint.size(); idx++) {
                double x = list_ResultLinePoint.get(idx).x;
                double y = list_ResultLinePoint.get(idx).y;
                android.graphics.Point pt1 = mMapControl.ToPixel(x, y);
                gpolyline.add(pt1);
            }

            if (gpolyline.size() == 0)
                return;

            Paint paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(5);
            // Joins each vertex to the next in list order.
            for (int j = 0; j < gpolyline.size(); j++) {
                if (j < gpolyline.size() - 1) {
                    canvas.drawLine(gpolyline.get(j).x, gpolyline.get(j).y, gpolyline.get(j + 1).x, gpolyline.get(j + 1).y, paint);
                }
            }

            for (int idx = 0; idx < PointsArray2.size(); idx++) {
                gPoint = mMapControl.ToPixel(PointsArray2.get(idx).GetX(), PointsArray2.get(idx).GetY());
                // Subtracting half the bitmap size centers the icon on the point. Example: a 40x40
                // icon at pixel (100,200) is drawn from (80,180).
                canvas.drawBitmap(fanBitmap, (float) gPoint.x - fanBitmap.getWidth() / 2, (float) gPoint.y - fanBitmap.getHeight() / 2, paint);
            }
            gpolyline.clear();
            gPoint = null;
            Gdf = null;
        }
        // Empties the line hits gathered by SelectLine, so each repaint resets that accumulator.
        list.clear();
        gpolyline.clear();
        Gdf = null;
        // Circle markers for earlier centers are drawn even when no outline is selected.
        if (PointsArray.size() == 0) {
            return;
        } else {
            for (int i = 0; i < PointsArray.size(); i++) {
                gPoint = mMapControl.ToPixel(PointsArray.get(i).GetX(), PointsArray.get(i).GetY());
                Bitmap bitmapVertex = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_circle);
                Paint paint = new Paint();
                paint.setColor(Color.BLUE);
                canvas.drawBitmap(bitmapVertex, (float) gPoint.x - bitmapVertex.getWidth() / 2, (float) gPoint.y - bitmapVertex.getHeight() / 2, paint);
            }
        }
    }
}
