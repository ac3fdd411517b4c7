/*
 * Map tool that, on a tap, finds line and area features near the tapped position in qualifying
 * layers, picks the vertex nearest the tap and offers a one-item quick-action menu to register it.
 * Two lists feed the drawing. PointList holds the current candidates, rebuilt on each tap and
 * drawn as red orbs, and PointsArray accumulates points registered through the menu, drawn as
 * circles. The menu handler branches on the static Type set by the constructor. onSingleTapUp can
 * also drop the last registered point when the shared Constants.addcheck flag is false.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutPointKeyInputDialog;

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

public class Search_Inflection extends BaseTool {


    MapControl m_mapcontrol;
    Context mCtx;
    ArrayList<Point> PointList;
    ArrayList<Point> PointsArray;
    GeoEventListener mGeoEvent;
    /**
     * Scratch pixel position that onMapControlDraw reuses for each registered point.
     */
    android.graphics.Point gPoint;
    /**
     * Static, so every instance shares it, and the latest constructor call decides the menu action
     * for all of them.
     */
    public static  int Type=-1;
    PointNearMath PointNearM;

    public Search_Inflection(int isWhere, final Context ctx, MapControl _mapcontrol)
    {
        //선언부
        m_mapcontrol = _mapcontrol;
        m_mapcontrol.RefreshMapWhenFree();
        mCtx = ctx;
        // ctx must implement GeoEventListener, or construction throws ClassCastException.
        mGeoEvent=(GeoEventListener)ctx;
        Type=isWhere;
        PointList = new ArrayList<Point>();
        PointsArray = new ArrayList<Point>();
        gPoint = null;

    }

    @Override
    public void onMapControlDraw(Canvas canvas)
    {
        if(PointsArray== null)
        {
            return;
        }


            // Registered points are drawn first and current candidates on top of them. Each bitmap
            // is centred on its pixel position by offsetting half its width and height.
            for (int i = 0; i < PointsArray.size(); i++) {

                    gPoint = m_mapcontrol.ToPixel(PointsArray.get(i).GetX(), PointsArray.get(i).GetY());
                    Bitmap btn_red_orb_a = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
                    Paint p2 = new Paint();
                    p2.setColor(Color.BLUE);
                    canvas.drawBitmap(btn_red_orb_a, (float) gPoint.x - btn_red_orb_a.getWidth() / 2, (float) gPoint.y - btn_red_orb_a.getHeight() / 2, p2);

                }
        Bitmap btn_red_orb = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.btn_red_orb);
        if(PointList.size()>0) {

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
        m_mapcontrol.invalidate();
        SerchPoint(x, y);
        // Runs after SerchPoint. While the shared flag is false and something is registered, the
        // newest registered point is removed once and the flag is set back to true.
        if(!Constants.addcheck&&PointsArray.size()!=0)
        {
            PointsArray.remove(PointsArray.size()-1);
            Constants.addcheck=true;
        }
        return super.onSingleTapUp(motionEvent, s);

    }

        public void SerchPoint(double x, double y) {
            // PointList is rebuilt on every tap, so candidates from the previous tap disappear.
            PointNearM = new PointNearMath();
            PointList = new ArrayList<Point>();
            ArrayList<Point> nearDistCollection = new ArrayList<Point>();

            // Set as soon as any layer returns a feature, even if that feature yields no vertex.
            // The no-inflection toast is shown only when it stays false.
            Boolean isExist = false;
            Point screenPoint = m_mapcontrol.FromPixel((int) x, (int) y);

            // The radius grows with the map scale, e.g. a scale of 0.5 gives a search distance of
            // 15.
            double searchDist = 30 * m_mapcontrol.GetScale();//검색 범위 좌표
            // Declared outside the layer loop, so features keep accumulating across layers, and
            // each later vertex search also covers earlier layers' hits.
            ArrayList<Feature> feature_lst = new ArrayList<Feature>();

            for (int i = 0; i < this.m_mapcontrol.GetMap().GetLayerCount(); i++) {
                nearDistCollection = new ArrayList<Point>();
                FeatureLayer fLayer;

                // Layers that are not a FeatureLayer fail the cast and are skipped.
                try {
                    fLayer = (FeatureLayer) m_mapcontrol.GetMap().GetLayer(i);
                } catch (Exception e) {
                    continue;
                }
                // Only visible, non-point layers whose names contain neither "_polyline" nor
                // "_polygon" are searched.
                if (m_mapcontrol.GetMap().GetLayer(i).GetVisible() && fLayer.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint && !fLayer.GetName().toString().contains("_polyline") && !fLayer.GetName().toString().contains("_polygon") && !fLayer.GetName().toString().contains("_Road_polyline")) {

                    m_mapcontrol.GetMap().GetLayer(i).GetName();
                    FeatureDataSet fDataSet = (FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
                    SpatialFilterNear filter = new SpatialFilterNear(screenPoint, searchDist);
                    FeatureCursor pCursor = fDataSet.Search(null, filter);
                    Feature feature = null;
                    if (pCursor != null) {
                        // Every feature within the radius is collected, and the nearest point on
                        // each goes into nearDistCollection. That list only decides whether this
                        // layer had a hit before it is replaced by vertices.
                        pCursor.MoveFirst();
                        feature = pCursor.MoveNext();
                        while (feature != null) {

                            feature_lst.add(feature);
                            isExist = true;
                            Point p = screenPoint.GetNearestPoint(feature.GetGeometry());
                            nearDistCollection.add(p);
                            //결국 nearDistCollection(ArrayList)에 선택한 지점과 클릭한 지점과 가장 가까운 좌표가 모인다.
                            feature = pCursor.MoveNext();
                        }
                    }
                    if (nearDistCollection.size() > 0) {
                        // Holds the vertices of all collected features, taken from the first part
                        // of each polyline or polygon.
                        nearDistCollection = SearchVertex(feature_lst);


                       // An empty vertex list here, for example when every hit is neither a
                       // polyline nor a polygon, offers no vertex.
                       if(nearDistCollection.size()==0)
                           continue;
                       if(nearDistCollection.size()==1)
                       {
                           PointList.add(nearDistCollection.get(0));
                       }
                        else {
                           // Finds the vertex nearest the tap by linear scan. Ties keep the
                           // earlier vertex, e.g. distances 4, 1, 1 select index 1.
                           double mindDist = screenPoint.GetDist(nearDistCollection.get(0));
                           int egtPos = 0;
                           for (int o = 1; o < nearDistCollection.size(); o++) {
                               double d = screenPoint.GetDist(nearDistCollection.get(o));
                               if (d < mindDist) {
                                   mindDist = d;
                                   egtPos = o;
                               }
                           }

                               // Adds one candidate per layer that yields vertices, so several
                               // matching layers can add several orbs.
                               PointList.add(nearDistCollection.get(egtPos));

                       }
                        // Each matching layer builds its own popup, but every popup uses the first
                        // candidate, the one from the first layer that yielded vertices.
                        final Point P1 = PointList.get(0);
                        final double X=P1.GetX();
                        final double Y=P1.GetY();
                        final double Z=P1.GetZ();
                        android.graphics.Point p1 = m_mapcontrol.ToPixel(P1.GetX(), P1.GetY());

                        // 버튼 생성
                        Activity act = ((Activity) mCtx);
                        RelativeLayout layout = (RelativeLayout) m_mapcontrol.getParent();
                        // An invisible 100 by 100 button at the candidate's pixel position. It is
                        // passed to QuickAction as its anchor and removed from the layout right
                        // after show.
                        final Button btn = new Button(mCtx);
                        btn.setWidth(100);
                        btn.setHeight(100);

                        btn.setX(p1.x);
                        btn.setY(p1.y);
                        btn.setVisibility(View.INVISIBLE);


                        layout.addView(btn);


                        // 생성된 버튼에 퀵액션을 불어넣고
                        final QuickAction qa = new QuickAction(btn);
                        final ActionItem[] item = new ActionItem[1];

                        for (int j = 0; j < item.length; j++) {
                            item[j] = new ActionItem();
                            try {
                                String name = mCtx.getResources().getString(R.string.enrollment);

                                item[j].setTitle(name);
                                item[j].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                       try {

                                        BasicVO data = new BasicVO();
                                        // Modes 12 and 13 use eight decimals for Y and X, other
                                        // modes use three, and Z always uses three. Y is stored in
                                        // DATA_1 and X in DATA_2.
                                        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                            data.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(Y)));
                                            data.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(X)));
                                            data.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
                                        } else {
                                            data.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(Y)));
                                            data.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(X)));
                                            data.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
                                        }
                                        if (Type == 0) {

                                            MainActivity.ShowDialogPopup(
                                                    StakeOutPointKeyInputDialog.newInstance((byte) 1, data, true, 1),
                                                    "STAKEOUTPOINTKEYINPUTDIALOG");
                                            // Type 0 and the fallback branch both record
                                            // PointList's first entry, read at click time, in
                                            // PointsArray so it stays drawn as a circle. Type 2
                                            // only passes it to the road-station callback.
                                            PointsArray.add(PointList.get(0));

                                        } else if (Type == 2) {

                                            mGeoEvent.RoadAddMapStation(PointList.get(0));

                                        } else {
                                            MainActivity.ShowDialogPopup(
                                                    StakeOutPointKeyInputDialog.newInstance((byte) 1, data, false, 2),
                                                    "STAKEOUTPOINTKEYINPUTDIALOG");
                                            PointsArray.add(PointList.get(0));
                                        }
                                        // The menu is dismissed and emptied after the action. An
                                        // exception earlier skips this and is only printed.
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
                            qa.addActionItem(item[j]);
                        }

                        qa.show();
                        layout.removeView(btn);


                    }
                }
            }

            if (!isExist) {
                Toast.makeText(mCtx, mCtx.getResources().getString(R.string.no_inflection), 300).show();
            }

        }


        /**
         * Flattens each feature's vertices into new Point objects carrying X, Y and Z. Only part
         * index 0 is read. Features that are neither polylines nor polygons add nothing, so empty
         * input or only such features give an empty list.
         */
        public ArrayList<Point> SearchVertex(ArrayList<Feature> features) {
        ArrayList<Point> tempVertexCollection=new ArrayList<Point>();
            for(int i=0;i<features.size();i++)
            {
                GeometryDefine pGeo = features.get(i).GetGeometry()
                        .GetGeometryDefine();
                Feature pFeature = features.get(i);

                if (pGeo.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
                    Polyline pPolyLine = (Polyline) pFeature.GetGeometry();

                    for (int j = 0; j < pPolyLine.GetPointCount(0); j++) {
                        Point nearP = new Point();

                        nearP.SetX(pPolyLine.GetX(0,j));
                        nearP.SetY(pPolyLine.GetY(0,j));
                        nearP.SetZ(pPolyLine.GetZ(0,j));

                        tempVertexCollection.add(nearP);
                    }

                } else if (pGeo.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                    Polygon pPolygon = (Polygon) pFeature.GetGeometry();

                    for (int j = 0; j < pPolygon.GetPointCount(0); j++) {
                        Point nearP = new Point();
                        nearP.SetX(pPolygon.GetX(0,j));
                        nearP.SetY(pPolygon.GetY(0,j));
                        nearP.SetZ(pPolygon.GetZ(0,j));
                        tempVertexCollection.add(nearP);
                    }
                }

            }

            return tempVertexCollection;
        }


}
