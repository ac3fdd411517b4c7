/*
 * Lets the user tap a polygon parcel on the map and turn its vertices into stake-out points. A tap
 * searches the visible non-point layers near the touch point. The polygon hits are stored as
 * outlines and vertex lists, which onMapControlDraw paints on the next redraw. A QuickAction popup
 * then lets the user pick a polygon when there are several hits, or confirm when there is one. The
 * choice either saves all of that polygon's vertices through SaveInflaStakeOutTask or opens the
 * key-input dialog for one point, depending on the static Type.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

/**
 * The map control's parent must be a RelativeLayout and the context an Activity, because
 * SearchPoint casts both to place its popup anchor.
 */
public class InflaStakeOutPointSelect extends BaseTool {
    MapControl m_mapcontrol;
    GeoEventListener mGeoEvent = null;
    GeometryDefine Gdf = null;
    Context mCtx = null;
    PointNearMath PointNearM = null;
    /**
     * chk_jibun and jibun_value hold the field-1 name and value of the last polygon passed to
     * SearchVertex; InflavertexSetStake builds point names from them.
     */
    String chk_jibun = "";
    String jibun_value = "";
    int count = 0;
    android.graphics.Point gPoint = null;
    /**
     * Static, so it is shared by every instance and holds the type of the most recently
     * constructed tool; 0 means save the vertices in the background, any other value opens the
     * key-input dialog.
     */
    public static int Type = -1;
    /**
     * Vertices of the current tap's polygon hits in map coordinates, drawn as red orbs; a new list
     * is made on each SearchPoint call.
     */
    ArrayList<Point> PointList = new ArrayList<>();
    /**
     * Working vertex list; it is filled with a placeholder point first so that the size() > 0
     * guards let SearchVertex replace it.
     */
    ArrayList<Point> PointList2 = new ArrayList<>();
    /**
     * Vertices waiting to be saved; InflavertexSetStake writes them, moves them to PointsArray and
     * empties this list.
     */
    ArrayList<Point> PointList3 = new ArrayList<>();
    ArrayList<Point3d> list_ResultGonPoint = new ArrayList<>();
    ArrayList<Point3d> list_ResultGonPoint2 = null;
    /**
     * Outlines of the polygon hits in map coordinates, one inner list per polygon, filled by
     * CheckFeatrue and kept until the next search resets it.
     */
    ArrayList<ArrayList<Point3d>> list_ResultGonPointAll = new ArrayList<>();
    ArrayList<Feature> lasts = new ArrayList<>();
    ArrayList<Point> PointList4 = new ArrayList<>();
    /**
     * Pixel scratch lists that are rebuilt from list_ResultGonPointAll on every draw and cleared
     * at the end of it.
     */
    ArrayList<android.graphics.Point> gpolygon = new ArrayList<>();
    ArrayList<ArrayList<android.graphics.Point>> gpolygon2 = new ArrayList<>();
    /**
     * Points already saved as stake-outs, drawn with the circle icon on every redraw.
     */
    ArrayList<Point> PointsArray = new ArrayList<>();

    /**
     * The context must implement GeoEventListener, or the cast below throws ClassCastException.
     */
    public InflaStakeOutPointSelect(int type, Context context, MapControl mapcontrol) {
        this.m_mapcontrol = mapcontrol;
        this.m_mapcontrol.RefreshMapWhenFree();
        this.mCtx = context;
        this.mGeoEvent = (GeoEventListener) context;
        Type = type;
    }

    /**
     * Converts the stored outlines to pixels and strokes them in red, then puts a red orb on each
     * candidate vertex and a circle on each saved point. Because it reads map coordinates and
     * converts them on each call, the marks follow panning and zooming.
     */
    @Override
    public void onMapControlDraw(Canvas canvas) {
        Bitmap redorb = BitmapFactory.decodeResource(this.mCtx.getResources(), R.drawable.btn_red_orb);
        int kk = 0;
        // Each outline is copied into its own list before gpolygon is reset, so gpolygon2 ends up
        // with one pixel polygon per stored outline.
        for (int xx = 0; xx < this.list_ResultGonPointAll.size(); xx++) {
            for (int pv = 0; pv < this.list_ResultGonPointAll.get(xx).size(); pv++) {
                double x = this.list_ResultGonPointAll.get(xx).get(pv).x;
                double y = this.list_ResultGonPointAll.get(xx).get(pv).y;
                android.graphics.Point gPoint = this.m_mapcontrol.ToPixel(x, y);
                this.gpolygon.add(gPoint);
            }
            ArrayList<android.graphics.Point> gpolygon3 = new ArrayList<>();
            gpolygon3.addAll(this.gpolygon);
            this.gpolygon.clear();
            this.gpolygon = new ArrayList<>();
            this.gpolygon2.add(gpolygon3);
        }
        // With no outline stored the method returns here, so neither the vertex orbs nor the
        // saved-point circles are drawn.
        if (this.gpolygon2.size() == 0) {
            return;
        }
        Paint prnPen = new Paint();
        prnPen.setColor(-65536);
        prnPen.setStyle(Paint.Style.STROKE);
        prnPen.setStrokeWidth(5.0f);
        // Each path starts with moveTo on the first vertex and joins the rest with lineTo, so
        // outlines stay apart and are not linked to each other.
        for (int xx2 = 0; xx2 < this.gpolygon2.size(); xx2++) {
            Path lines = new Path();
            for (int pv2 = 0; pv2 < this.gpolygon2.get(xx2).size(); pv2++) {
                if (pv2 == 0) {
                    lines.moveTo(this.gpolygon2.get(xx2).get(pv2).x, this.gpolygon2.get(xx2).get(pv2).y);
                } else {
                    lines.lineTo(this.gpolygon2.get(xx2).get(pv2).x, this.gpolygon2.get(xx2).get(pv2).y);
                }
            }
            canvas.drawPath(lines, prnPen);
        }
        if (this.PointList.size() > 0) {
            for (int i = 0; i < this.PointList.size(); i++) {
                android.graphics.Point karet = this.m_mapcontrol.ToPixel(this.PointList.get(i).GetX(), this.PointList.get(i).GetY());
                Paint prnPen2 = new Paint();
                prnPen2.setColor(-16776961);
                // Half the bitmap size is subtracted so the icon is centred on the vertex; a
                // 40-pixel-wide orb at x = 200 is drawn from x = 180.
                canvas.drawBitmap(redorb, karet.x - (redorb.getWidth() / 2), karet.y - (redorb.getHeight() / 2), prnPen2);
            }
        }
        // The pixel lists are cleared because the next draw rebuilds them; without this, every
        // redraw would add another copy of each outline.
        this.gpolygon.clear();
        this.Gdf = null;
        this.gpolygon2.clear();
        // With no saved points there is nothing left to draw.
        if (this.PointsArray.size() == 0) {
            return;
        }
        while (kk < this.PointsArray.size()) {
            this.gPoint = this.m_mapcontrol.ToPixel(this.PointsArray.get(kk).GetX(), this.PointsArray.get(kk).GetY());
            Bitmap krb = BitmapFactory.decodeResource(this.mCtx.getResources(), R.drawable.icon_circle);
            Paint prnPen3 = new Paint();
            prnPen.setColor(-16776961);
            canvas.drawBitmap(krb, this.gPoint.x - (krb.getWidth() / 2), this.gPoint.y - (krb.getHeight() / 2), prnPen3);
            kk++;
        }
    }

    /**
     * invalidate only schedules a redraw, so the redraw sees the lists that SearchPoint fills
     * during this call.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e, MapControl mapControl) {
        double mx = e.getX();
        double my = e.getY();
        this.m_mapcontrol.invalidate();
        SearchPoint(mx, my);
        return super.onSingleTapUp(e, mapControl);
    }

    /**
     * Finds the features near a screen point and shows the selection popup. It gathers hits from
     * every eligible layer, draws outlines of the polygon hits, and branches on the hit count:
     * more than one gives a menu with one item per feature, exactly one gives a single enrollment
     * item, and none gives a toast.
     */
    public void SearchPoint(double mX, double mY) {
        this.PointNearM = new PointNearMath();
        this.PointList = new ArrayList<>();
        int Result = 0;
        Point mapP = this.m_mapcontrol.FromPixel((int) mX, (int) mY);
        // The search radius is 30 times the map control's current scale, so it changes with the
        // zoom level.
        double Tolerance = 30.0d * this.m_mapcontrol.GetScale();
        Feature pointFeature = null;
        ArrayList<Feature> pointFeatureLists = new ArrayList<>();
        for (int i = 0; i < this.m_mapcontrol.GetMap().GetLayerCount(); i++) {
            FeatureLayer oLayered;
            // A layer that is not a FeatureLayer throws on the cast and is skipped.
            try {
                oLayered = (FeatureLayer) this.m_mapcontrol.GetMap().GetLayer(i);
            } catch (Exception e1) {
                continue;
            }
            // Only visible layers that are not point layers count, and names containing
            // "_polyline", "_Point" or "_Road_polyline" are left out.
            if (this.m_mapcontrol.GetMap().GetLayer(i).GetVisible() && oLayered.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint && !oLayered.GetName().toString().contains("_polyline") && !oLayered.GetName().toString().contains("_Point") && !oLayered.GetName().toString().contains("_Road_polyline")) {
                this.m_mapcontrol.GetMap().GetLayer(i).GetName();
                FeatureDataSet pDataSet = (FeatureDataSet) this.m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
                FeatureCursor pFeatureCursor = pDataSet.Search(null, new SpatialFilterNear(mapP, Tolerance));
                if (pFeatureCursor != null) {
                    // Each layer that returns a cursor resets the pending vertices and the
                    // outlines, so outlines from an earlier tap do not linger. pointFeatureLists
                    // still keeps the hits from every layer.
                    this.PointList3.clear();
                    this.PointList3 = new ArrayList<>();
                    this.list_ResultGonPoint.clear();
                    this.list_ResultGonPoint = new ArrayList<>();
                    this.list_ResultGonPointAll.clear();
                    this.list_ResultGonPointAll = new ArrayList<>();
                    this.gpolygon.clear();
                    this.gpolygon = new ArrayList<>();
                    this.gpolygon2.clear();
                    this.gpolygon2 = new ArrayList<>();
                    Feature pTempFeature = pFeatureCursor.MoveNext();
                    // Keeps the last feature found for the single-hit case below
                    while (pTempFeature != null) {
                        pointFeature = pTempFeature;
                        pointFeatureLists.add(pTempFeature);
                        pTempFeature = pFeatureCursor.MoveNext();
                        // Result becomes 1 once any layer returns at least one feature, which
                        // suppresses the no-inflection toast at the end.
                        Result = 1;
                    }
                }
            }
        }
        // Outlines are stored for every hit. The popup is only built when the first hit is a
        // polygon, and it is anchored at that polygon's first vertex.
        if (pointFeatureLists.size() > 1) {
            for (int i3 = 0; i3 < pointFeatureLists.size(); i3++) {
                CheckFeatrue(pointFeatureLists.get(i3));
            }
            if (pointFeatureLists.get(0).GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                Polygon poPolygon = (Polygon) pointFeatureLists.get(0).GetGeometry();
                double x = poPolygon.GetX(0, 0);
                double y = poPolygon.GetY(0, 0);
                android.graphics.Point nPnts = this.m_mapcontrol.ToPixel(x, y);
                Activity act = (Activity) this.mCtx;
                // An invisible 100 by 100 button is placed at the anchor pixel and handed to
                // QuickAction; it is removed from the layout right after show().
                RelativeLayout layout_MyButton = (RelativeLayout) this.m_mapcontrol.getParent();
                Button btn = new Button(this.mCtx);
                btn.setWidth(100);
                btn.setHeight(100);
                btn.setX(nPnts.x);
                btn.setY(nPnts.y);
                // 4 is View.INVISIBLE, so the anchor takes up layout space but is not seen.
                btn.setVisibility(4);
                layout_MyButton.addView(btn);
                final QuickAction qa = new QuickAction(btn);
                final ActionItem[] actionItem = new ActionItem[pointFeatureLists.size()];
                // The nearest point here is taken on the last feature found. The key-input
                // dialog gets the nearest point on the feature the user picks.
                Point mPoint = mapP.GetNearestPoint(pointFeature.GetGeometry());
                // This placeholder makes PointList2 non-empty, so the guard inside the loop lets
                // SearchVertex run.
                this.PointList2.add(mPoint);
                final double Pt1X = mPoint.GetX();
                final double Pt1Y = mPoint.GetY();
                final double Pt1Z = mPoint.GetZ();
                for (int i4 = 0; i4 < pointFeatureLists.size(); i4++) {
                    actionItem[i4] = new ActionItem();
                    try {
                        // The item title is the value of field 1 when field 1 is named JIBUN;
                        // otherwise it is the value of field 0 as a string.
                        String GetJIBUN = !pointFeatureLists.get(i4).GetDataSet().GetFieldName(1).equals("JIBUN") ? pointFeatureLists.get(i4).GetFieldValueAsString(0) : pointFeatureLists.get(i4).GetFieldValue(1).GetAsString();
                        actionItem[i4].setTitle(GetJIBUN);
                        // The index is stored as one-based text and read back in onClick; the
                        // third item gets "3" and maps back to list position 2.
                        actionItem[i4].setIndex(String.valueOf(i4 + 1));
                        if (this.PointList2.size() > 0) {
                            // SearchVertex is given every hit here, so PointList collects the
                            // vertices of all polygon hits and the draw pass shows orbs on each of
                            // them.
                            this.PointList2 = SearchVertex(pointFeatureLists);
                        }
                        for (int i5 = 0; i5 < this.PointList2.size(); i5++) {
                            this.PointList.add(this.PointList2.get(i5));
                        }
                        actionItem[i4].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    LinearLayout ll = (LinearLayout) v;
                                    TextView GetTitle = (TextView) ll.findViewById(R.id.title);
                                    TextView GetIndex = (TextView) ll.findViewById(R.id.txt_ListIdx);
                                    String GetTitle2 = GetTitle.getText().toString();
                                    // The title and index are read from the tapped item's view, so
                                    // the layout must contain R.id.title and R.id.txt_ListIdx.
                                    int Index = Integer.valueOf(GetIndex.getText().toString()).intValue() - 1;
                                    Feature pFeature = pointFeatureLists.get(Index);
                                    Point pickPoint = mapP.GetNearestPoint(pFeature.GetGeometry());
                                    // The list is narrowed to the chosen feature so that
                                    // SearchVertex returns only its vertices and also sets
                                    // chk_jibun and jibun_value from it, which the saved point
                                    // names depend on.
                                    pointFeatureLists.clear();
                                    pointFeatureLists.add(pFeature);
                                    if (InflaStakeOutPointSelect.this.PointList2.size() > 0) {
                                        InflaStakeOutPointSelect.this.PointList2 = InflaStakeOutPointSelect.this.SearchVertex(pointFeatureLists);
                                    }
                                    InflaStakeOutPointSelect.this.PointList4.clear();
                                    for (int i6 = 0; i6 < InflaStakeOutPointSelect.this.PointList2.size(); i6++) {
                                        InflaStakeOutPointSelect.this.PointList4.add(InflaStakeOutPointSelect.this.PointList2.get(i6));
                                    }
                                    // The chosen polygon's vertices join PointList3, which the
                                    // background save writes out.
                                    InflaStakeOutPointSelect.this.PointList3.addAll(InflaStakeOutPointSelect.this.PointList4);
                                    Toast.makeText(InflaStakeOutPointSelect.this.mCtx, String.valueOf(GetTitle2) + InflaStakeOutPointSelect.this.mCtx.getString(R.string.Sel), 0).show();
                                    BasicVO saveData = new BasicVO();
                                    // Coordinate settings 12 and 13 use the 8-digit formatter for
                                    // X and Y; Z always uses the 3-digit one. Y goes in DATA_1 and
                                    // X in DATA_2.
                                    if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                        saveData.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(pickPoint.GetY())));
                                        saveData.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(pickPoint.GetX())));
                                        saveData.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(pickPoint.GetZ())));
                                    } else {
                                        saveData.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(pickPoint.GetY())));
                                        saveData.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(pickPoint.GetX())));
                                        saveData.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(pickPoint.GetZ())));
                                    }
                                    // Type 0 saves every pending vertex; any other Type opens the
                                    // key-input dialog for the nearest point on the chosen
                                    // feature.
                                    if (InflaStakeOutPointSelect.Type == 0) {
                                        new SaveInflaStakeOutTask().execute(new String[0]);
                                    } else {
                                        MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, saveData, false, 2), "STAKEOUTPOINTKEYINPUTDIALOG");
                                    }
                                    qa.dismiss();
                                    qa.clearActionItem();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception Error) {
                        Error.printStackTrace();
                    }
                    qa.addActionItem(actionItem[i4]);
                }
                // show() runs before the anchor is removed, so the popup is placed while the
                // button is still in the layout.
                qa.show();
                layout_MyButton.removeView(btn);
            }
        }
        // A single hit gets its outline drawn and its vertices listed. The popup then offers one
        // enrollment item anchored at the first vertex.
        if (pointFeatureLists.size() == 1) {
            CheckFeatrue(pointFeature);
            Point pPoint = mapP.GetNearestPoint(pointFeature.GetGeometry());
            // The nearest point is added twice only to make PointList2 non-empty; SearchVertex
            // replaces it right below.
            this.PointList2.add(pPoint);
            Point mPoint2 = mapP.GetNearestPoint(pointFeature.GetGeometry());
            this.PointList2.add(mPoint2);
            if (this.PointList2.size() > 0) {
                this.PointList2 = SearchVertex(pointFeatureLists);
                // A feature that isn't a polygon gives an empty vertex list. In that case
                // no popup is shown.
                if (this.PointList2.size() == 0) {
                    return;
                }
                // A one-vertex result is shown but not queued in PointList3; with two or more
                // vertices all of them are shown and queued for saving.
                if (this.PointList2.size() == 1) {
                    this.PointList.add(this.PointList2.get(0));
                } else {
                    double abc = mapP.GetDist(this.PointList2.get(0));
                    for (int i6 = 1; i6 < this.PointList2.size(); i6++) {
                        double die = mapP.GetDist(this.PointList2.get(i6));
                        if (die < abc) {
                            abc = die;
                        }
                    }
                    for (int i7 = 0; i7 < this.PointList2.size(); i7++) {
                        this.PointList.add(this.PointList2.get(i7));
                    }
                    this.PointList3.addAll(this.PointList);
                }
                // PointList is new for this tap, so index 0 is the polygon's first vertex, and its
                // coordinates are what the enrollment item passes on.
                Point mPoint3 = this.PointList.get(0);
                final double Pt1X2 = mPoint3.GetX();
                final double Pt1Y2 = mPoint3.GetY();
                final double Pt1Z2 = mPoint3.GetZ();
                android.graphics.Point nPnts2 = this.m_mapcontrol.ToPixel(mPoint3.GetX(), mPoint3.GetY());
                Activity act2 = (Activity) this.mCtx;
                RelativeLayout layout_MyButton2 = (RelativeLayout) this.m_mapcontrol.getParent();
                Button btn2 = new Button(this.mCtx);
                btn2.setWidth(100);
                btn2.setHeight(100);
                btn2.setX(nPnts2.x);
                btn2.setY(nPnts2.y);
                btn2.setVisibility(4);
                layout_MyButton2.addView(btn2);
                final QuickAction qa2 = new QuickAction(btn2);
                // Wrapped in a one-element array so the listener can reach it as a final local.
                final ActionItem[] actionItem2 = {new ActionItem()};
                try {
                    String enrollment = this.mCtx.getResources().getString(R.string.enrollment);
                    actionItem2[0].setTitle(enrollment);
                    actionItem2[0].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                BasicVO saveData = new BasicVO();
                                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                    saveData.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(Pt1Y2)));
                                    saveData.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(Pt1X2)));
                                    saveData.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Pt1Z2)));
                                } else {
                                    saveData.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(Pt1Y2)));
                                    saveData.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(Pt1X2)));
                                    saveData.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Pt1Z2)));
                                }
                                // Same branch as in the multi-hit menu: Type 0 saves the queued
                                // vertices, any other Type opens the key-input dialog with the
                                // first vertex.
                                if (InflaStakeOutPointSelect.Type == 0) {
                                    new SaveInflaStakeOutTask().execute(new String[0]);
                                } else {
                                    MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, saveData, false, 2), "STAKEOUTPOINTKEYINPUTDIALOG");
                                }
                                qa2.dismiss();
                                qa2.clearActionItem();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                qa2.addActionItem(actionItem2[0]);
                qa2.show();
                layout_MyButton2.removeView(btn2);
            }
        }
        // Result stays 0 only when no eligible layer returned a feature.
        if (Result == 0) {
            Toast.makeText(this.mCtx, this.mCtx.getResources().getString(R.string.no_inflection), 300).show();
        }
    }

    /**
     * Returns a new list with the X, Y and Z of every vertex of ring 0 of each polygon feature;
     * non-polygon features add nothing, and an empty input gives an empty list. The parameter
     * hides the field of the same name; only the argument is read.
     */
    public ArrayList<Point> SearchVertex(ArrayList<Feature> lasts) {
        ArrayList<Point> PointList22 = new ArrayList<>();
        for (int j = 0; j < lasts.size(); j++) {
            GeometryDefine pDefine = lasts.get(j).GetGeometry().GetGeometryDefine();
            Feature pFeatureLine = lasts.get(j);
            if (pDefine.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                Polygon poPolygon = (Polygon) pFeatureLine.GetGeometry();
                // Each polygon overwrites these fields, so after the call they describe the last
                // polygon in the list.
                this.chk_jibun = pFeatureLine.GetDataSet().GetFieldName(1);
                this.jibun_value = pFeatureLine.GetFieldValueAsString(1);
                for (int z = 0; z < poPolygon.GetPointCount(0); z++) {
                    Point mPoint2 = new Point();
                    mPoint2.SetX(poPolygon.GetX(0, z));
                    mPoint2.SetY(poPolygon.GetY(0, z));
                    mPoint2.SetZ(poPolygon.GetZ(0, z));
                    PointList22.add(mPoint2);
                }
            }
        }
        return PointList22;
    }

    /**
     * Names and saves every vertex in PointList3 as one stake-out list and returns the result of
     * the save, or false on any exception. Names use the parcel value when field 1 is JIBUN and
     * the polygon layer name otherwise.
     */
    public boolean InflavertexSetStake() {
        try {
            // The series number is based on the same name base that the points below use.
            int numberofStake = isStakenextName(1, this.chk_jibun.equals("JIBUN") ? this.jibun_value : "없음", this.mCtx);
            String fileName = Integer.toString(numberofStake);
            ArrayList<BasicVO> Datalist = new ArrayList<>();
            String LayerName = this.mCtx.getResources().getString(R.string.layerseting_polygon);
            for (int i = 0; i < this.PointList3.size(); i++) {
                String jibun = "";
                BasicVO datakey = new BasicVO();
                if (this.chk_jibun.equals("JIBUN")) {
                    // With jibun_value "A", series 2 and three vertices the names are "A2_1",
                    // "A2_2" and "A2_3".
                    jibun = String.valueOf(this.jibun_value) + fileName + "_" + String.valueOf(i + 1);
                } else {
                    jibun = String.valueOf(LayerName) + fileName + "_" + Integer.toString(i + 1);
                }
                datakey.setDATA_1(jibun);
                // Y is stored in DATA_2, X in DATA_3 and Z in DATA_4, each through the 3-digit
                // formatter whatever the coordinate setting.
                datakey.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(this.PointList3.get(i).GetY())));
                datakey.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(this.PointList3.get(i).GetX())));
                datakey.setDATA_4(String.valueOf(FunctionClass.getdoublePoint_0_3f(this.PointList3.get(i).GetZ())));
                datakey.setDATA_5(" ");
                datakey.setDATA_6(" ");
                Datalist.add(datakey);
            }
            // The queued points move to PointsArray so they are drawn as circles, and PointList3
            // is emptied so the next save starts fresh.
            this.PointsArray.addAll(this.PointList3);
            this.PointList3.clear();
            this.PointList3 = new ArrayList<>();
            // The list is saved under "L" plus the series number, for example "L2".
            return FunctionClass.SaveStakeOutPointList(Datalist, "L" + fileName);
        } catch (Exception ee) {
            return false;
        }
    }

    /**
     * Stores the ring-0 X and Y of a polygon feature as one more outline in list_ResultGonPointAll
     * for the draw pass; Z is not copied. Null input and non-polygon features add nothing.
     */
    public void CheckFeatrue(Feature pFeatureLine) {
        if (pFeatureLine == null) {
            return;
        }
        // Gdf is only set here and cleared at the end of each draw.
        this.Gdf = pFeatureLine.GetGeometry().GetGeometryDefine();
        try {
            if (this.Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                this.list_ResultGonPoint.clear();
                this.list_ResultGonPoint = new ArrayList<>();
                Polygon poPolygon = (Polygon) pFeatureLine.GetGeometry();
                for (int j = 0; j < poPolygon.GetPointCount(0); j++) {
                    double x = poPolygon.GetX(0, j);
                    double y = poPolygon.GetY(0, j);
                    Point3d pPointList = new Point3d();
                    pPointList.setX(poPolygon.GetX(0, j));
                    pPointList.setY(poPolygon.GetY(0, j));
                    this.list_ResultGonPoint.add(pPointList);
                }
                ArrayList<Point3d> TpointList = new ArrayList<>();
                TpointList.addAll(this.list_ResultGonPoint);
                // A copy is added because list_ResultGonPoint is replaced on the next call, which
                // keeps each feature's outline separate.
                this.list_ResultGonPointAll.add(TpointList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the lowest series number, starting at num, whose first point name (base + number +
     * "_1") is not yet in the job's stake-out point file. Only the "_1" name is checked.
     */
    public static int isStakenextName(int num, String jibenfalg, Context mCtx) {
        ArrayList<BasicVO> layerArray = new ArrayList<>();
        // The records are read from the opened job's "<job>_StakeOutList_point.shp" under the user
        // file directory.
        layerArray.addAll(FunctionClass.StakeOutLoadshp(String.valueOf(Constants.USERFILE_DIRECTORY) + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp", Constants.CurrentSettings.getOpenedJobPath()));
        ArrayList<BasicVO> aShpAtt3 = new ArrayList<>();
        aShpAtt3.addAll(layerArray);
        String LayerName = mCtx.getResources().getString(R.string.layerseting_polygon);
        String saveBasicName = "";
        // The "없음" sentinel selects the polygon layer name as the base instead of the given parcel
        // value.
        if (!jibenfalg.equals("없음")) {
            saveBasicName = String.valueOf(jibenfalg) + Integer.toString(num) + "_1";
        } else {
            saveBasicName = String.valueOf(LayerName) + Integer.toString(num) + "_1";
        }
        // When the name is taken the number goes up and the pass starts again from the top of the
        // file, so a name held earlier in the file is caught too ("A2_1" then "A1_1" gives 3).
        for (int i = 0; i < aShpAtt3.size(); i++) {
            if (saveBasicName.trim().equals(aShpAtt3.get(i).getDATA_1().trim())) {
                num++;
                if (!jibenfalg.equals("없음")) {
                    saveBasicName = String.valueOf(jibenfalg) + Integer.toString(num) + "_1";
                } else {
                    saveBasicName = String.valueOf(LayerName) + Integer.toString(num) + "_1";
                }
                i = -1;
            }
        }
        // The loop ends because each restart moves to a new number and the record list is finite;
        // at most one increment is needed per record.
        return num;
    }

    /**
     * Runs InflavertexSetStake off the UI thread while a progress dialog is shown.
     */
    private class SaveInflaStakeOutTask extends AsyncTask<String, Boolean, Boolean> {
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created before the background work starts and is owned by this task
            // until onPostExecute.
            this.pDlg = ProgressDialog.show(InflaStakeOutPointSelect.this.mCtx, "", InflaStakeOutPointSelect.this.mCtx.getString(R.string.map_Save_LineProcessing));
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // This returns a boxed primitive, so onPostExecute never receives null.
            return InflaStakeOutPointSelect.this.InflavertexSetStake();
        }

        @Override
        protected void onPostExecute(Boolean rtn) {
            super.onPostExecute(rtn);
            rtn.booleanValue();
            // The dialog is dismissed whether the save returned true or false.
            this.pDlg.dismiss();
        }
    }
}
