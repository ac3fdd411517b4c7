/*
 * Implements a two-tap map tool that measures the X/Y offset between a chosen reference point and
 * a snapped vertex. The first tap gathers nearby features from point layers into
 * selectFeatureList, and selectPoint picks one of them, either directly or through a QuickAction
 * popup, to become the benchmark. Later taps search other layers near the tap and snap to the
 * closest line or polygon vertex, and calculationPoint sends the difference to the hosting
 * GeoEventListener. The tool's state lives in the point fields, and onMapControlDraw draws the
 * benchmark and snapped points on each redraw while updating the guide text.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.ActionItem;
import kr.co.belteza.SmartTopoRTK.Common.QuickAction;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class PointOffset_Select_Inflaction_BaseTool extends BaseTool {
    /**
     * Bundle keys under which calculationPoint stores the X and Y differences.
     */
    public static final String TAG_X = "X";
    public static final String TAG_Y = "Y";

    /**
     * Routes taps in onSingleTapUp: false sends a tap to saveFirstPoint and true sends it to
     * saveSecondPoint. It is set true either in saveFirstPoint or in a popup item's click handler,
     * and nothing in this class sets it back to false, so every tap after the benchmark is chosen
     * only re-picks the second point.
     */
    boolean boolFirstPoint = false;
    GeoEventListener		mGeoEventListener;
    /**
     * Reference point chosen on the first tap; the offset is measured from it, and
     * onMapControlDraw draws nothing while it is null.
     */
    Point	benchmarkPoint;
    /**
     * Vertex snapped on later taps; it is null when no vertex was found, and calculationPoint then
     * reports zero offsets.
     */
    Point	serchPoint;
    Point	selectPoint;
    Feature selectFeature;
    Feature serchFeature;
    Feature benchmarkFeature;
    android.graphics.Point pixelPoint;
    /**
     * Candidates near the last tap, filled by saveFirstPoint and read by selectPoint and the popup
     * click handlers; saveSecondPoint and a rejected selection clear it.
     */
    ArrayList<Feature> selectFeatureList;
    Context mCtx;

    MapControl m_mapcontrol;

    public PointOffset_Select_Inflaction_BaseTool(Context ctx, MapControl mapcontrol){
        mCtx = ctx;
        m_mapcontrol = mapcontrol;
        selectFeatureList = new ArrayList<Feature>();
        // The context must implement GeoEventListener, otherwise this cast throws
        // ClassCastException and the tool cannot be built; offset results and guide-text updates
        // are sent through it.
        mGeoEventListener = (GeoEventListener)mCtx;
        m_mapcontrol.RefreshMapWhenFree();
    }

    //계산 데이터 푸쉬
    public void calculationPoint() {
        Bundle mBundle = new Bundle();
        double dx =0;
        double dy=0;
        // Both points must exist for a real offset; otherwise zero offsets are still sent, so the
        // listener always receives a result. Example: benchmark (100, 200) and snapped point (103,
        // 196) give X = 3 and Y = -4.
        if(benchmarkPoint != null && serchPoint != null){
            dx = serchPoint.GetX() - benchmarkPoint.GetX();
            dy = serchPoint.GetY() - benchmarkPoint.GetY();
        }

        mBundle.putDouble(TAG_X, dx);
        mBundle.putDouble(TAG_Y, dy);


        mGeoEventListener.sendPointOffsetData(mBundle);
    }

    /**
     * Flattens the features into new Point copies of their vertices, with X, Y and Z copied. Only
     * part 0 of each polyline or polygon is read, and features of any other geometry type add
     * nothing, so an empty or all-point input yields an empty list.
     */
    public ArrayList<Point> SearchVertex(ArrayList<Feature> snapLstFeatureList)
    {
        ArrayList<Point> snapLstPointList = new ArrayList<Point>();
        for(int idxFeature = 0 ; idxFeature < snapLstFeatureList.size() ; idxFeature++)
        {
            //선, 면의 꼭짓점 수집
            GeometryDefine geometryDefine = snapLstFeatureList.get(idxFeature).GetGeometry().GetGeometryDefine();
            Feature nextFeature = snapLstFeatureList.get(idxFeature);

            if(geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline)
            {
                Polyline polyline = (Polyline) nextFeature.GetGeometry();
                for(int idxPoint =0 ; idxPoint<  polyline.GetPointCount(0); idxPoint++)
                {
                    Point tempPoint = new Point();
                    tempPoint.SetX(polyline.GetX(0, idxPoint));
                    tempPoint.SetY(polyline.GetY(0, idxPoint));
                    tempPoint.SetZ(polyline.GetZ(0, idxPoint));
                    snapLstPointList.add(tempPoint);
                }
            }
            else if(geometryDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon)
            {
                Polygon polygon = (Polygon) nextFeature.GetGeometry();
                for(int idxPoint =0 ; idxPoint<  polygon.GetPointCount(0); idxPoint++)
                {
                    Point tempPoint = new Point();
                    tempPoint.SetX(polygon.GetX(0, idxPoint));
                    tempPoint.SetY(polygon.GetY(0, idxPoint));
                    tempPoint.SetZ(polygon.GetZ(0, idxPoint));
                    snapLstPointList.add(tempPoint);
                }
            }
        }
        return snapLstPointList;
    }

    public void saveFirstPoint(double x, double y) { //기준점지정
        // FromPixel turns the tap's screen position into map coordinates, which the spatial search
        // below uses as its centre.
        Point originPixelPoint = m_mapcontrol.FromPixel((int) x, (int) y);
        benchmarkPoint = null; //기준점 초기화

        // The search radius is 30 times the map control's scale, so it follows the zoom; with a
        // scale of 0.5 the radius is 15.
        double searchDistance = 30 * m_mapcontrol.GetScale();
        selectFeatureList.clear(); //피처리스트 초기화
        for (int idx = 0; idx < m_mapcontrol.GetMap().GetLayerCount(); idx++) { //점 레이어에서 점 찾기
            // Only layers whose names contain "_point" and none of "_deleted", "_Road_" or
            // "_Offset_" supply benchmark candidates.
            if (m_mapcontrol.GetMap().GetLayer(idx).GetName().toString().contains("_point") == true
                    && m_mapcontrol.GetMap().GetLayer(idx).GetName().toString().contains("_deleted") == false
                    && m_mapcontrol.GetMap().GetLayer(idx).GetName().toString().contains("_Road_") == false
                    && m_mapcontrol.GetMap().GetLayer(idx).GetName().toString().contains("_Offset_") == false
                    ) { //피쳐 찾기
                FeatureCursor finput = ((FeatureDataSet)m_mapcontrol.GetMap().GetLayer(idx).GetDataSet()).Search(null, new SpatialFilterNear(originPixelPoint, searchDistance));
                if (finput != null) {
                    // The cursor is rewound and then advanced with MoveNext, which returns null
                    // after the last feature; every match from every qualifying layer goes into
                    // the shared list.
                    finput.MoveFirst();
                    Feature nextFeature = finput.MoveNext();
                    while (nextFeature != null) {
                        selectFeatureList.add(nextFeature);
                        nextFeature = finput.MoveNext();
                    } //while
                }
            } //if
        } //for
        // With a single candidate, selectPoint sets selectPoint at once and the benchmark is taken
        // here. With several candidates it only opens a popup and returns true while selectPoint
        // is still null, so the benchmark is set later by the chosen item's click handler.
        boolean selected = selectPoint();
        if(selected){
            if (selectPoint != null) {
                this.boolFirstPoint = true;
                benchmarkPoint = selectPoint;

            }
        }
    }

    public void saveSecondPoint(double x, double y) {
        Point originPixelPoint = m_mapcontrol.FromPixel((int) x, (int) y);
        // Cleared first so that a tap which finds no vertex leaves no stale point and shows the
        // error toast below.
        serchPoint = null;
        double searchDistance = 30 * m_mapcontrol.GetScale();
        ArrayList<Point> pointList = new ArrayList<Point>();
        ArrayList<Feature> snapLstFeatureList = new ArrayList<Feature>();
        selectFeatureList.clear(); //기존 finput에 입력된 피쳐 초기화
        FeatureLayer lyr = null;
        for(int idx =0 ; idx < m_mapcontrol.GetMap().GetLayerCount() ; idx++)
        {
            // Layers that are not FeatureLayer fail the cast and are skipped.
            try {
                lyr = (FeatureLayer) m_mapcontrol.GetMap().GetLayer(idx);
            }catch(Exception e){
                continue;
            }

            // As the condition reads, the searched layers are non-point layers whose names contain
            // none of "_polyline", "_polygon" or "_Road_polyline".
            if (lyr.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint
                    && !lyr.GetName().toString().contains("_polyline")
                    && !lyr.GetName().toString().contains("_polygon")
                    && !lyr.GetName().toString().contains("_Road_polyline"))
            {
                FeatureCursor finput = ((FeatureDataSet)m_mapcontrol.GetMap().GetLayer(idx).GetDataSet()).Search(null, new SpatialFilterNear(originPixelPoint, searchDistance));
                if(finput != null)
                {
                    finput.MoveFirst();
                    Feature nextFeature = finput.MoveNext();
                    while(nextFeature != null)
                    {
                        snapLstFeatureList.add(nextFeature);


                        // The nearest point on each feature's geometry only marks that something
                        // was found; below, the snap candidates are replaced by the features'
                        // vertices.
                        Point nearestPointWithEdge = originPixelPoint.GetNearestPoint(nextFeature.GetGeometry());
                        pointList.add(nearestPointWithEdge);

                        nextFeature = finput.MoveNext();
                    }
                }

                if(pointList.size() > 0) //pointlist에 넣은 피쳐, 포인트객채가 1개 or 더 이상일때 처리
                {
                    // snapLstFeatureList keeps growing across layers, so the vertex list rebuilt
                    // here covers features from this layer and all earlier searched layers, and a
                    // later layer's pass can overwrite serchPoint.
                    pointList = SearchVertex(snapLstFeatureList);
                    //Index:? , Size:? 오류 여기서 나옴 조심...

                    if (pointList.size() == 1) {
                        serchPoint = pointList.get(0);
                    }


                    else if (pointList.size() > 1) {
                        // Linear scan for the vertex nearest the tap. On ties the earlier vertex
                        // wins, because only a strictly smaller distance replaces it. Example:
                        // distances 5, 2, 2 give index 1.
                        double snapDist = originPixelPoint.GetDist(pointList.get(0));
                        int snapIdx = 0;
                        for (int nextIdx = 1; nextIdx < pointList.size(); nextIdx++) {
                            double nextDist = originPixelPoint.GetDist(pointList.get(nextIdx));
                            if (snapDist > nextDist) {
                                snapDist = nextDist;
                                snapIdx = nextIdx;
                            }
                        }

                        serchPoint = pointList.get(snapIdx);
                    }
                }
            }
        }
        if(serchPoint == null){
            Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_inflecation), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns whether a candidate was taken or a popup was opened. An empty list shows a toast and
     * returns false, and any exception also yields false.
     */
    public boolean selectPoint(){
        selectPoint = null; //점 초기화
        try{
            boolean selected = false;
            if(selectFeatureList.size() > 0) {
                if (selectFeatureList.size() > 1){
                    // The popup is anchored to an invisible button placed at the first candidate's
                    // pixel position, so that feature's geometry must be a Point. The button is
                    // removed from the layout right after the popup is shown.
                    Point selectPixelPoint = (Point)selectFeatureList.get(0).GetGeometry();
                    android.graphics.Point pixelPoint  = m_mapcontrol.ToPixel(selectPixelPoint.GetX(), selectPixelPoint.GetY());
                    RelativeLayout ly = (RelativeLayout)m_mapcontrol.getParent();

                    final Button btn = new Button(mCtx);
                    btn.setWidth(100);
                    btn.setHeight(100);
                    btn.setX(pixelPoint.x);
                    btn.setY(pixelPoint.y);
                    btn.setVisibility(View.INVISIBLE);
                    ly.addView(btn);

                    final QuickAction qa = new QuickAction(btn);
                    final ActionItem[] item = new ActionItem[selectFeatureList.size()];
                    selected = true;
                    for (int idx = 0; idx < selectFeatureList.size(); idx++) {
                        item[idx] = new ActionItem();
                        try {
                            // Field 0 gives each item's title, and the 1-based position gives its
                            // index label. An exception here marks the result false, but the item
                            // is still added to the popup.
                            final String title = selectFeatureList.get(idx).GetFieldValue(0).GetAsString();
                            item[idx].setTitle(title);
                            item[idx].setIndex(String.valueOf(idx + 1));

                            item[idx].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        LinearLayout ll = (LinearLayout) v;
                                        TextView tv_title = (TextView)ll.findViewById(R.id.title);
                                        TextView tv_index = (TextView)ll.findViewById(R.id.txt_ListIdx);
                                        String title = tv_title.getText().toString();
                                        String index = tv_index.getText().toString();

                                        Toast.makeText(mCtx, title + mCtx.getResources().getString(R.string.point_choice),
                                                Toast.LENGTH_SHORT).show();
                                        qa.dismiss();

                                        // The index label is read back from the clicked row, so a
                                        // label of "3" selects list position 2.
                                        int nIdx = Integer.valueOf(index) - 1;
                                        Feature nextFeature = selectFeatureList.get(nIdx);

                                        try {
                                            // Candidates whose field 2 equals either of these two
                                            // resource strings are refused, exactly as in the
                                            // single-candidate branch.
                                            String strLayerName = nextFeature.GetFieldValue(2).GetAsString();
                                            if (mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(strLayerName) ||
                                                    mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(strLayerName)) {

                                                Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
                                                m_mapcontrol.RefreshMapWhenFree();
                                                selectFeatureList.clear();
                                                return;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        // Choosing an item sets the benchmark directly here,
                                        // because saveFirstPoint has already returned before any
                                        // click happens.
                                        selectPoint = (Point)nextFeature.GetGeometry();
                                        if (selectPoint != null){
                                            boolFirstPoint =true;
                                            benchmarkPoint = selectPoint;
                                        }

                                        m_mapcontrol.invalidate();
                                        selectFeature = nextFeature;
                                        qa.clearActionItem();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            selected = false;
                        }
                        qa.addActionItem(item[idx]);
                }//for

                    qa.show();
                    ly.removeView(btn);

            } else {
                try
                {
                    String strLayerName = selectFeatureList.get(0).GetFieldValue(2).GetAsString();

                    if(mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(strLayerName) ||
                            mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(strLayerName))
                    {

                        // A rejected single candidate leaves selected false, so saveFirstPoint
                        // keeps no benchmark and the next tap is again treated as a first tap.
                        Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
                        m_mapcontrol.RefreshMapWhenFree();
                        selectFeatureList.clear();
                    }
                    else
                    {
                        selectPoint = (Point)selectFeatureList.get(0).GetGeometry();
                        selectFeature = selectFeatureList.get(0);
                        selected = true;
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }else{
            Toast.makeText(mCtx, mCtx.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED), Toast.LENGTH_LONG).show();
        }
            return selected;
        } catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }



    @Override
    public void onMapControlDraw(Canvas canvas)
    {


        Paint lablePaint = new Paint();
        // Nothing is drawn until a benchmark exists.
        if(benchmarkPoint == null){
            return;
        }
        Bitmap bm = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
        lablePaint.setColor(Color.BLUE);
        android.graphics.Point ptPixel = m_mapcontrol.ToPixel(benchmarkPoint.GetX(), benchmarkPoint.GetY());
        canvas.drawBitmap(bm, (int) ptPixel.x - bm.getWidth() / 2, (int) ptPixel.y - bm.getHeight() / 2, lablePaint);


        // With a snapped point, the crosshair marks it and the guide text gets false. Without one,
        // the crosshair sits on the benchmark and the guide text gets true.
        if(serchPoint != null) {
            Bitmap bmp = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
            Paint pt = new Paint();
            lablePaint.setColor(Color.BLUE);
            android.graphics.Point ptPixel2 = m_mapcontrol.ToPixel(serchPoint.GetX(), serchPoint.GetY());
            canvas.drawBitmap(bmp, (int) ptPixel2.x - bmp.getWidth() / 2, (int) ptPixel2.y - bmp.getHeight() / 2, pt);
            mGeoEventListener.changeGuideText(1, false);
        }else{
            Bitmap bmp = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
            canvas.drawBitmap(bmp, (int) ptPixel.x - bmp.getWidth() / 2, (int) ptPixel.y - bmp.getHeight() / 2, lablePaint);
            mGeoEventListener.changeGuideText(1, true);
        }

        super.onMapControlDraw(canvas);
    }


    @Override
    public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {

        double x = event.getX();
        double y = event.getY();

        // Each tap either picks the benchmark or, once one exists, snaps the second point and
        // pushes the offset at once, even when no vertex was found.
        if(!boolFirstPoint) {
            saveFirstPoint(x,y);
        }
        else{
            saveSecondPoint(x,y);
            calculationPoint();

        }
        // invalidate forces a redraw so that onMapControlDraw shows the newly chosen points.
        m_mapcontrol.invalidate();
        return super.onSingleTapUp(event, mapcontrol);

    }


}
