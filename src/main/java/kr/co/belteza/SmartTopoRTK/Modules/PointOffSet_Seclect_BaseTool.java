/*
 * Implements a two-step map tool that measures the offset from a chosen point feature to a tapped
 * map position. The first tap searches eligible point layers around the tap. selectPoint then
 * either takes the single hit or opens a QuickAction menu whose click makes the choice later. The
 * chosen geometry becomes benchmarkPoint and boolFirstPoint turns true. After that, each tap is
 * converted to map coordinates as serchPoint, and calculationPoint sends the X and Y differences
 * in a Bundle to the hosting context. onMapControlDraw marks both positions and picks the guide
 * text through the same listener.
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
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class PointOffSet_Seclect_BaseTool extends BaseTool {
    Context mCtx;
    MapControl m_mapcontrol;
    android.graphics.Point pixelPoint;
    GeoEventListener mGeoEventListener;
    /**
     * Map position of the latest second-phase tap, taken straight from FromPixel rather than from
     * a feature; it stays null until such a tap.
     */
    Point serchPoint;
    /**
     * Geometry of the chosen reference feature; while it is null nothing is drawn and the offsets
     * come out as zero.
     */
    Point benchmarkPoint;
    /**
     * Reset to null on each selectPoint call and filled only when a choice is made, either at once
     * for one candidate or later by the menu click.
     */
    Point selectPoint;
    Feature serchFeature;
    Feature benchmarkFeature;
    Feature selectFeature;
    /**
     * While false, taps go to saveFirstPoint; only the constructor sets it false, so once a
     * reference is chosen every later tap goes to saveSecondPoint.
     */
    boolean boolFirstPoint = false;
    /**
     * Candidates from the latest first-phase search, in layer order and then cursor order; it is
     * cleared before each search and when a rejected kind is picked.
     */
    ArrayList<mapwork.swift.system.Feature> selectFeatureList;

    public static final String TAG_X = "X";
    public static final String TAG_Y = "Y";

    public PointOffSet_Seclect_BaseTool(Context ctx, MapControl mapcontrol) {
        mCtx = ctx;
        m_mapcontrol = mapcontrol;
        // The context must implement GeoEventListener, or this cast throws ClassCastException.
        mGeoEventListener = (GeoEventListener) mCtx;
        boolFirstPoint = false;
        selectFeatureList = new ArrayList<Feature>();
        m_mapcontrol.RefreshMapWhenFree();
    }

    /**
     * Offsets are the second point minus the reference point in map coordinates: reference (100,
     * 200) and second (103.5, 196) send X 3.5 and Y -4.0. If either point is null, both values are
     * still sent as 0.
     */
    public void calculationPoint() {
        double x = 0, y = 0;

        Bundle pBundle = new Bundle();

        if (benchmarkPoint != null && serchPoint != null) {
            x = (serchPoint.GetX() - benchmarkPoint.GetX());
            y = (serchPoint.GetY() - benchmarkPoint.GetY());
        }

        pBundle.putDouble(TAG_X, x);
        pBundle.putDouble(TAG_Y, y);

        mGeoEventListener.sendPointOffsetData(pBundle);

    }

    public void saveSecondPoint(double x, double y) {
        // The tap coordinates are truncated to int pixels before conversion, so 12.7 becomes 12.
        Point pt = m_mapcontrol.FromPixel((int) x, (int) y);
        serchPoint = pt;
    }

    public void saveFirstPoint(double x, double y) {
        Point pt = m_mapcontrol.FromPixel((int) x, (int) y);
        // Cleared first so that an empty search, or one waiting on the menu, leaves no reference
        // point drawn.
        benchmarkPoint = null;

        // The radius is 30 times the scale the control reports; a scale of 0.5 gives 15.
        double fdSearchRadius = 30 * m_mapcontrol.GetScale();

        selectFeatureList.clear();
        for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++) {

            // Only layers whose names contain "_point" and none of "_deleted", "_Road_" or
            // "_Offset_" are searched, using case-sensitive substring matches.
            if (m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_point")
                    && !m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_deleted")
                    && !m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_Road_")
                    && !m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_Offset_")) {
                m_mapcontrol.GetMap().GetLayer(i).GetName();

                // A matching layer whose data set is not a FeatureDataSet throws here.
                FeatureCursor pCursor = ((FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet())
                        .Search(null, new SpatialFilterNear(pt, fdSearchRadius));
                if (pCursor != null) {

                    pCursor.MoveFirst();

                    Feature pSerchFeature = pCursor.MoveNext();

                    // Features from all matching layers are appended to the one list until
                    // MoveNext returns null.
                    while (pSerchFeature != null) {

                        selectFeatureList.add(pSerchFeature);

                        pSerchFeature = pCursor.MoveNext();
                    }
                }
            }
        }

        // A false result covers an empty search, a rejected kind and a read failure;
        // benchmarkPoint then stays null.
        if (selectPoint() == false)
            return;

        // With several candidates selectPoint returns true but leaves selectPoint null while the
        // menu is pending, so this branch is skipped and the menu click sets the reference point
        // instead.
        if (selectPoint != null) {
            boolFirstPoint = true;
            benchmarkPoint = selectPoint;

        }
    }

    /**
     * Returns true when a point was taken at once or a menu was shown; any exception outside the
     * inner handlers is printed and gives false.
     */
    public boolean selectPoint() {

        boolean result = false;
        selectPoint = null;

        try {

            if (selectFeatureList.size() > 0) {
                if (selectFeatureList.size() > 1) {
                    Point pt = (Point) selectFeatureList.get(0).GetGeometry();
                    final android.graphics.Point pixel = m_mapcontrol.ToPixel(
                            pt.GetX(), pt.GetY());

                    // The control's parent must be a RelativeLayout, because an invisible 100 by
                    // 100 button is placed there at the first candidate's pixel to anchor the
                    // QuickAction.
                    final RelativeLayout layoutLnb = (RelativeLayout) m_mapcontrol
                            .getParent();

                    final Button popup = new Button(mCtx);
                    popup.setWidth(100);
                    popup.setHeight(100);
                    popup.setX(pixel.x);
                    popup.setY(pixel.y);
                    popup.setVisibility(View.INVISIBLE);

                    layoutLnb.addView(popup);

                    final QuickAction qa = new QuickAction(popup);

                    ActionItem[] item = new ActionItem[selectFeatureList.size()];

                    // Set before the items are built; if reading any title fails, the method
                    // returns false, yet that item is still added and the menu is still shown.
                    result = true;

                    for (int i = 0; i < selectFeatureList.size(); i++) {
                        item[i] = new ActionItem();

                        try {

                            String szTitle = selectFeatureList.get(i)
                                    .GetFieldValue(0).GetAsString();

                            item[i].setTitle(szTitle);
                            // Each item carries its one-based position as text, which the click
                            // handler reads back to find the feature.
                            item[i].setIndex(String.valueOf(i + 1));
                            item[i].setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    try {

                                        LinearLayout inv = (LinearLayout) v;
                                        TextView txt = (TextView) inv
                                                .findViewById(R.id.title);
                                        TextView idx = (TextView) inv
                                                .findViewById(R.id.txt_ListIdx);

                                        String szTitle = txt.getText()
                                                .toString();
                                        String szIdx = idx.getText().toString();

                                        Toast.makeText(
                                                mCtx,
                                                szTitle
                                                        + mCtx.getResources()
                                                        .getString(
                                                                R.string.point_choice),
                                                Toast.LENGTH_SHORT).show();

                                        qa.dismiss();

                                        // Turns the shown index back into a list position, so item
                                        // "3" selects element 2. The list is read at click time,
                                        // so it must still hold the candidates the menu was built
                                        // from.
                                        int nIdx = Integer.valueOf(szIdx) - 1;

                                        Feature pFeature = selectFeatureList
                                                .get(nIdx);

                                        // 선택 불가능한 종류의 점인지 확인
                                        try {

                                            // If field 2 matches either of the two string
                                            // resources, the candidate is rejected. If reading the
                                            // field throws, the error is printed and the candidate
                                            // is accepted, unlike in the single-candidate path.
                                            String szKind = pFeature
                                                    .GetFieldValue(2)
                                                    .GetAsString();

                                            if (mCtx.getResources()
                                                    .getString(
                                                            R.string.pointoffset_resultsmyeonjeom)
                                                    .equals(szKind)
                                                    || mCtx.getResources()
                                                    .getString(
                                                            R.string.pointoffset_jeommyeon)
                                                    .equals(szKind)) {

                                                Toast.makeText(
                                                        mCtx,
                                                        mCtx.getString(R.string.pointoffset_err_gon),
                                                        Toast.LENGTH_SHORT).show();
                                                m_mapcontrol
                                                        .RefreshMapWhenFree();
                                                selectFeatureList.clear();
                                                return;
                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        Point pt = (Point) pFeature
                                                .GetGeometry();
                                        // saveFirstPoint has already returned by the time of this
                                        // click, so the reference assignments it makes for a
                                        // single hit are repeated here.
                                        selectPoint = pt;

                                        if (selectPoint != null) {
                                            boolFirstPoint = true;
                                            benchmarkPoint = selectPoint;
                                        }

                                        m_mapcontrol.invalidate();

                                        selectFeature = pFeature;
                                        qa.clearActionItem();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            result = false;
                        }

                        qa.addActionItem(item[i]);

                    }

                    qa.show();
                    layoutLnb.removeView(popup);
                } else {
                    try {
                        // A single candidate is taken without a menu unless field 2 matches a
                        // rejected kind. If the field cannot be read, the method returns false and
                        // nothing is selected.
                        String szKind = selectFeatureList.get(0)
                                .GetFieldValue(2).GetAsString();

                        if (mCtx.getResources()
                                .getString(R.string.pointoffset_resultsmyeonjeom)
                                .equals(szKind)
                                || mCtx.getResources()
                                .getString(
                                        R.string.pointoffset_jeommyeon)
                                .equals(szKind)) {

                            Toast.makeText(
                                    mCtx,
                                    mCtx.getString(R.string.pointoffset_err_gon),
                                    Toast.LENGTH_SHORT).show();
                            m_mapcontrol.RefreshMapWhenFree();
                            selectFeatureList.clear();
                        } else {
                            Point pt = (Point) selectFeatureList.get(0)
                                    .GetGeometry();
                            selectPoint = pt;
                            selectFeature = selectFeatureList.get(0);
                            result = true;

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } else {
                // An empty search only shows a message and returns false.
                Toast.makeText(
                        mCtx,
                        mCtx.getResources().getString(
                                R.string.MSG_ANY_POINT_NOT_SELECTED),
                        Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    @Override
    public void onMapControlDraw(Canvas canvas) {
        Paint paint = new Paint();

        // Returns before super.onMapControlDraw, so the superclass draws nothing either while no
        // reference point exists.
        if (benchmarkPoint == null)
            return;

        Bitmap bmp = BitmapFactory.decodeResource(mCtx.getResources(),
                R.drawable.icon_circle);
        paint.setColor(Color.BLUE);

        android.graphics.Point pt = m_mapcontrol.ToPixel(
                benchmarkPoint.GetX(), benchmarkPoint.GetY());

        // Each bitmap is centred on its pixel by subtracting half its size: a 32 by 32 icon at
        // (200, 150) is drawn from (184, 134).
        canvas.drawBitmap(bmp, pt.x - (bmp.getWidth() / 2),
                pt.y - (bmp.getHeight() / 2), paint);

        // With a second point, the crosshair sits on it and guide text 2 is requested with false.
        // Without one, the crosshair covers the reference point and the flag is true.
        if (serchPoint != null) {
            Bitmap secondBmp = BitmapFactory.decodeResource(
                    mCtx.getResources(), R.drawable.bluecrosshair);

            Paint secondPaint = new Paint();
            paint.setColor(Color.BLUE);

            android.graphics.Point secondPt = m_mapcontrol.ToPixel(
                    serchPoint.GetX(), serchPoint.GetY());

            canvas.drawBitmap(secondBmp,
                    secondPt.x - (secondBmp.getWidth() / 2),
                    secondPt.y - (secondBmp.getHeight() / 2), secondPaint);

            mGeoEventListener.changeGuideText(2, false);

        } else {
            Bitmap secondBmp = BitmapFactory.decodeResource(
                    mCtx.getResources(), R.drawable.bluecrosshair);

            canvas.drawBitmap(secondBmp, pt.x - (secondBmp.getWidth() / 2),
                    pt.y - (secondBmp.getHeight() / 2), paint);
            mGeoEventListener.changeGuideText(2, true);
        }

        super.onMapControlDraw(canvas);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e, MapControl mapcontrol) {
        double Xpoint = e.getX();
        double Ypoint = e.getY();

        // While a first-tap menu is open the flag is still false, so another tap before a choice
        // starts a new search and replaces the candidate list.
        if (boolFirstPoint == false) {
            saveFirstPoint(Xpoint, Ypoint);
        } else {
            saveSecondPoint(Xpoint, Ypoint);
            calculationPoint();
        }

        m_mapcontrol.invalidate();

        return super.onSingleTapUp(e, mapcontrol);
    }

}
