/*
 * Map tool that, on each tap, picks the stored point nearest the tapped map position, marks it
 * with a circle icon and pops up a one-item quick-action menu offering to register it. The
 * constructor keeps the caller's point list as the search set. SerchPoint refills PointList on
 * every tap, and onMapControlDraw reads it. The menu item's handler acts on the static Type chosen
 * at construction: it opens a stake-out key-input dialog for 0 and for values other than 2, and
 * calls the GeoEventListener road-station callback for 2.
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
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.BaseTool;

public class Search_AllView extends BaseTool {

    MapControl m_mapcontrol;
    Context mCtx;
    GeoEventListener mCallBack;
    ArrayList<Point> PointList;
    ArrayList<Point> PointList2;
    /**
     * Static, so every instance shares it, and the most recently constructed tool's isWhere
     * decides what any pending menu item does.
     */
    public static  int Type=-1;

    public Search_AllView(int isWhere, final Context ctx, MapControl _mapcontrol, ArrayList<Point> arrPoint)
    {
        //선언부
        m_mapcontrol = _mapcontrol;
        m_mapcontrol.RefreshMapWhenFree();
        Type=isWhere;
        mCtx = ctx;
        // The context must implement GeoEventListener, or this cast throws ClassCastException
        // during construction.
        mCallBack = (GeoEventListener) ctx;
        PointList = new ArrayList<Point>();
        // Only the reference is stored, so points the caller adds or removes later are searched on
        // the next tap.
        PointList2 = arrPoint;
    }

    @Override
    public void onMapControlDraw(Canvas canvas)
    {

        Bitmap btn_red_orb = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.btn_red_orb);
        // Only the first entry is marked. The icon_circle bitmap is centred on its pixel position
        // by subtracting half its width and height.
        if(PointList.size()>0) {
            Bitmap btn_red_orb_a = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
            android.graphics.Point p = m_mapcontrol.ToPixel(PointList.get(0).GetX(),PointList.get(0).GetY());
            Paint p2 = new Paint();
            p2.setColor(Color.BLUE);
            canvas.drawBitmap(btn_red_orb_a, (float) p.x - btn_red_orb_a.getWidth() / 2, (float) p.y - btn_red_orb_a.getHeight() / 2, p2);
        }

        super.onMapControlDraw(canvas);

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent, MapControl s)
    {
        double x = motionEvent.getX();
        double y = motionEvent.getY();
        // Requests a redraw so the marker chosen by SerchPoint below gets drawn.
        m_mapcontrol.invalidate();

        SerchPoint(x, y);

        return super.onSingleTapUp(motionEvent, s);

    }

    public void SerchPoint(double x, double y) {

        // A fresh list on each tap, so at most one marker shows, and an empty search set leaves
        // none.
        PointList = new ArrayList<Point>();
        Point curPos = m_mapcontrol.FromPixel((int) x, (int) y);

            // With no stored points, nothing is picked and no menu appears.
            if (PointList2.size() > 0) {

                int egtPos=0;
                double mindDist= curPos.GetDist(PointList2.get(0));
                // Linear scan for the smallest distance. Strict less-than keeps the earlier point
                // on ties, e.g. distances 5, 2, 2 give egtPos 1.
                for (int o = 1; o < PointList2.size(); o++) {
                    double d = curPos.GetDist(PointList2.get(o));
                    if (d < mindDist) {
                        mindDist = d;
                        egtPos=o;
                    }
                }
                    PointList.add(PointList2.get(egtPos));


                    // The coordinates are captured now for the dialog data, while the Type 2
                    // branch reads PointList again at click time.
                    final Point P1 = PointList.get(0);
                    final double X = P1.GetX();
                    final double Y = P1.GetY();
                    final double Z = P1.GetZ();
                    android.graphics.Point p1 = m_mapcontrol.ToPixel(P1.GetX(), P1.GetY());

                    // 버튼 생성
                    Activity act = ((Activity) mCtx);
                    RelativeLayout layout = (RelativeLayout) m_mapcontrol.getParent();
                    // An invisible 100 by 100 button placed at the chosen point's pixel position,
                    // handed to QuickAction as its anchor.
                    final Button btn = new Button(mCtx);
                    btn.setWidth(100);
                    btn.setHeight(100);

                    btn.setX(p1.x);
                    btn.setY(p1.y);
                    btn.setVisibility(View.INVISIBLE);


                    btn.setBackgroundColor(R.color.mapbutton_background);
                    layout.addView(btn);


                    // 생성된 버튼에 퀵액션을 불어넣고
                    final QuickAction qa = new QuickAction(btn);
                    // The menu has a single item, titled with the enrollment string.
                    final ActionItem[] item = new ActionItem[1];

                    for (int i = 0; i < item.length; i++) {
                        item[i] = new ActionItem();
                        try {
                            String name = mCtx.getResources().getString(R.string.enrollment);

                            item[i].setTitle(name);
                            item[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    try {


                                    BasicVO data = new BasicVO();
                                    // Coordinate modes 12 and 13 format Y and X with eight
                                    // decimals, all other modes with three, and Z always gets
                                    // three. Y goes into DATA_1 and X into DATA_2.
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

                                        // Type 0 opens the key-input dialog with true and 1. Any
                                        // Type other than 0 or 2 falls to the last branch, which
                                        // passes false and 2.
                                        MainActivity.ShowDialogPopup(
                                                StakeOutPointKeyInputDialog.newInstance((byte) 1, data, true, 1),
                                                "STAKEOUTPOINTKEYINPUTDIALOG");


                                    } else if (Type == 2) {

                                        mCallBack.RoadAddMapStation(PointList.get(0));

                                    } else {
                                        MainActivity.ShowDialogPopup(
                                                StakeOutPointKeyInputDialog.newInstance((byte) 1, data, false, 2),
                                                "STAKEOUTPOINTKEYINPUTDIALOG");
                                    }
                                    // Dismisses and empties the menu once the action has run. An
                                    // exception in the branches above skips this and is only
                                    // printed.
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
                        qa.addActionItem(item[i]);
                    }

                    qa.show();
                    // The anchor is removed from the layout straight after show, so no button
                    // stays behind between taps.
                    layout.removeView(btn);



            }



    }


}
