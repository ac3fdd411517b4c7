/*
 * Map tool that, on a tap, looks for line or area features near the tapped position in qualifying
 * layers and marks the vertices of the found feature with red orbs. SerchPoint rebuilds PointList
 * on each tap, and onMapControlDraw draws every entry, so the marks last until the next tap.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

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

public class Search_Intersection extends BaseTool {

    MapControl m_mapcontrol;
    Context mCtx;
    /**
     * Vertices to mark. The whole list is replaced on every tap.
     */
    ArrayList<Point> PointList;


    public Search_Intersection(final Context ctx, MapControl _mapcontrol)
    {
        //선언부
        m_mapcontrol = _mapcontrol;
        m_mapcontrol.RefreshMapWhenFree();
        mCtx = ctx;
        PointList = new ArrayList<Point>();

    }

    @Override
    public void onMapControlDraw(Canvas canvas)
    {
        Bitmap btn_red_orb = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.btn_red_orb);
        if(PointList.size()>0) {

            // Each vertex bitmap is centred on its pixel position by offsetting half its width and
            // height.
            for (int i = 0; i < PointList.size(); i++) {
                android.graphics.Point p = m_mapcontrol.ToPixel(PointList.get(i).GetX(), PointList.get(i).GetY());
                Paint p2 = new Paint();
                p2.setColor(Color.BLUE);
                canvas.drawBitmap(btn_red_orb, (float) p.x - btn_red_orb.getWidth() / 2, (float) p.y - btn_red_orb.getHeight() / 2, p2);
            }
        }

        super.onMapControlDraw(canvas);

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent, MapControl s)
    {
        double x = motionEvent.getX();
        double y = motionEvent.getY();
        // Requests a redraw so the vertices that SerchPoint collects below get drawn.
        m_mapcontrol.invalidate();

        SerchPoint(x, y);

        return super.onSingleTapUp(motionEvent, s);

    }

    public void SerchPoint(double x, double y) {

        PointList = new ArrayList<Point>();
        Point screenPoint = m_mapcontrol.FromPixel((int) x, (int) y);
        // The radius scales with the map scale, e.g. a scale of 2 gives 60.
        double searchDist = 30 * m_mapcontrol.GetScale();//검색 범위 좌표
        Feature pFeature = null;

        for (int i = 0; i < this.m_mapcontrol.GetMap().GetLayerCount(); i++) {
            FeatureLayer fLayer = (FeatureLayer) m_mapcontrol.GetMap().GetLayer(i);
            // Searches only visible, non-point layers whose names contain neither "_polyline" nor
            // "_polygon".
            if (m_mapcontrol.GetMap().GetLayer(i).GetVisible() && fLayer.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint && !fLayer.GetName().toString().contains("_polyline") && !fLayer.GetName().toString().contains("_polygon") && !fLayer.GetName().toString().contains("_Road_polyline")) {

                m_mapcontrol.GetMap().GetLayer(i).GetName();
                FeatureDataSet fDataSet = (FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
                SpatialFilterNear filter = new SpatialFilterNear(screenPoint, searchDist);
                FeatureCursor pCursor = fDataSet.Search(null, filter);

                if (pCursor != null) {
                    pCursor.MoveFirst();

                    // Walks the whole cursor and keeps only the last feature it returns, so among
                    // several hits within the radius only one is used.
                    Feature feature=pCursor.MoveNext();
                    while (feature != null) {
                        pFeature = feature;
                        feature = pCursor.MoveNext();
                    }
                }

                if (pFeature != null) {
                    GeometryDefine pGeo = pFeature.GetGeometry()
                            .GetGeometryDefine();

                    // Vertices come from part 0 only, and each is copied into a new Point with X,
                    // Y and Z.
                    if (pGeo.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
                        Polyline pPolyLine = (Polyline) pFeature.GetGeometry();


                        for (int j = 0; j < pPolyLine.GetPointCount(0); j++) {
                            Point nearP = new Point();

                            nearP.SetX(pPolyLine.GetX(0,j));
                            nearP.SetY(pPolyLine.GetY(0, j));
                            nearP.SetZ(pPolyLine.GetZ(0,j));

                            // Every layer with a hit appends its feature's vertices, so PointList
                            // can hold vertices from several layers.
                            PointList.add(nearP);


                        }

                    } else {
                        Polygon pPolygon = (Polygon) pFeature.GetGeometry();

                        for (int j = 0; j < pPolygon.GetPointCount(0); j++) {
                            Point nearP = new Point();

                            nearP.SetX(pPolygon.GetX(0,j));
                            nearP.SetY(pPolygon.GetY(0, j));
                            nearP.SetZ(pPolygon.GetZ(0,j));
                            PointList.add(nearP);
                        }
                    }
                }
            }
        }
    }


}
