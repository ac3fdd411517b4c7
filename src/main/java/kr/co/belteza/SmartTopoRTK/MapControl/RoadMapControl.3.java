package kr.co.belteza.SmartTopoRTK.MapControl;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener{
    View mView = null;

    private ProgressBar pb_ProgrssSurveyBar;
    private ViewGroup mViewgroup;

    // 최상단
    private ImageButton btn_layerList, img_Fullextend;
    private Button btn_MainLayerName;
    ///////

    // 지도 부분
    private MapControl m_MapControl;
    private ImageButton img_ZoomIn, img_ZoomOut, img_MyPosition;
    public ImageButton imgbtn_Survey;
    private ImageButton imgbtn_PointManager;
    private RelativeLayout ll_StakeOutMenu;
    private RelativeLayout ll_tmLayout, ll_statusLayout, ll_mapFooter, ll_nowPointInfo, ll_Survey_is_Finished;
    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_Hdop_Vdop_Info, ll_pointresult;
    private TextView txt_scale;
    public static TextView tt_map;
    public static TextView tt_map2;
    public static TextView tt_map3;
    TextView btn_antennaheight;
    Button btn_antennaimage;
    private TextView txt_lastPointresultX, txt_lastPointresultY, txt_lastPointresultZ;
    public Button btn_NextPoint_OK;
    public Button btn_NextPoint_Cancel;
    /////////

    public static boolean CheckDelete;
    public static boolean CheckGonStart;
    public static boolean CheckLineStart;
    Point Nowlocation;

    public boolean isSurveyStart = false;
    public boolean isSurveyEND = false;
    public static boolean isStakeOutStart = false;
    private boolean bMoveCenter = true;
    SurveyModule mSurveyClass;

    StakeOutProgressFragment mStakeOutFragment;


    private boolean initview = false;




    /**
     * Fits the view to every feature layer that is not named with "delete" and not a background
     * map, widening the box to take in the current location when one is known. With no usable
     * envelope, the extent is left as it is and the map is only refreshed.
     */
    public void FullExtend() {
        List<Point> right = new ArrayList<Point>();
        List<Point> left = new ArrayList<Point>();
        Rectangle rec = null;
        FeatureLayer flayer = null;
        boolean isBgMap = false;
        // Layers are scanned by index on every call, so layers added or removed since the last
        // call are picked up without any cached state.
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature
                    && !m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {
                flayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
                // only the first background map entry is compared
                Iterator<String> bgMaps = Constants.CurrentSettings.getBgMapList().iterator();
                if (bgMaps.hasNext()) {
                    // A layer counts as background when the first background map entry starts with
                    // the layer's name. A name containing "CAD" is then treated as background too,
                    // but only when the list has at least one entry.
                    isBgMap = bgMaps.next().startsWith(flayer.GetName());
                    if (flayer.GetName().contains("CAD")) {
                        isBgMap = true;
                    }
                } else {
                    isBgMap = false;
                }
                if (isBgMap == false) {
                    if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {

                        if (flayer.GetName().split("_").length > 1) {
                            rec = flayer.GetEnvelope();

                            // An envelope is kept only when it is well ordered (right >= left, top
                            // >= bottom) and not all zeros. An all-zero box would drag the merged
                            // extent toward the origin.
                            if ((rec.GetRight() >= rec.GetLeft() && rec.GetTop() >= rec.GetBottom())
                                    && !(rec.GetLeft() == 0 && rec.GetBottom() == 0 && rec.GetRight() == 0 && rec.GetTop() == 0)) {
                                // Corners are stored in two lists, top-right and bottom-left. The
                                // merged box is the max of one list and the min of the other.
                                right.add(new Point(rec.GetRight(), rec.GetTop()));
                                left.add(new Point(rec.GetLeft(), rec.GetBottom()));
                            }
                        } else
                            rec = flayer.GetEnvelope();

                        if ((rec.GetRight() >= rec.GetLeft() && rec.GetTop() >= rec.GetBottom())
                                && !(rec.GetLeft() == 0 && rec.GetBottom() == 0 && rec.GetRight() == 0 && rec.GetTop() == 0)) {
                            right.add(new Point(rec.GetRight(), rec.GetTop()));
                            left.add(new Point(rec.GetLeft(), rec.GetBottom()));
                        }
                    } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {

                        if (flayer.GetName().split("_").length > 1)
                            rec = flayer.GetEnvelope();

                        if ((rec.GetRight() >= rec.GetLeft() && rec.GetTop() >= rec.GetBottom())
                                && !(rec.GetLeft() == 0 && rec.GetBottom() == 0 && rec.GetRight() == 0 && rec.GetTop() == 0)) {
                            right.add(new Point(rec.GetRight(), rec.GetTop()));
                            left.add(new Point(rec.GetLeft(), rec.GetBottom()));
                        }
                    } else {
                        rec = flayer.GetEnvelope();

                        if ((rec.GetRight() >= rec.GetLeft() && rec.GetTop() >= rec.GetBottom())
                                && !(rec.GetLeft() == 0 && rec.GetBottom() == 0 && rec.GetRight() == 0 && rec.GetTop() == 0)) {
                            right.add(new Point(rec.GetRight(), rec.GetTop()));
                            left.add(new Point(rec.GetLeft(), rec.GetBottom()));
                        }
                    }
                }
            }
        }
        // The lists are filled in pairs, so a non-empty right list implies left has at least one
        // element as well.
        if (right.size() > 0) {
            double rightX, rightY, leftX, leftY;
            rightX = right.get(0).GetX();
            rightY = right.get(0).GetY();
            leftX = left.get(0).GetX();
            leftY = left.get(0).GetY();
            // Running maximum over the top-right corners. For example, corners (10, 5) and (8, 9)
            // give (10, 9).
            for (int i = 1; i < right.size(); i++) {
                if (rightX < right.get(i).GetX())
                    rightX = right.get(i).GetX();
                if (rightY < right.get(i).GetY())
                    rightY = right.get(i).GetY();
            }

            // Running minimum over the bottom-left corners, giving the lower-left of the union
            // box.
            for (int i = 1; i < left.size(); i++) {
                if (leftX > left.get(i).GetX())
                    leftX = left.get(i).GetX();
                if (leftY > left.get(i).GetY())
                    leftY = left.get(i).GetY();
            }
            if (Nowlocation == null){
                leftX = Math.min(leftX, leftX);
                leftY = Math.min(leftY, leftY);
                rightX = Math.max(rightX, rightX);
                rightY = Math.max(rightY, rightY);
            }
            else{
                // The current position is folded into the box so that it stays on screen after
                // fitting. For example, features at x 100..200 with a position at x 250 give x
                // 100..250.
                leftX = Math.min(Nowlocation.GetX(), leftX);
                leftY = Math.min(Nowlocation.GetY(), leftY);
                rightX = Math.max(Nowlocation.GetX(), rightX);
                rightY = Math.max(Nowlocation.GetY(), rightY);
            }
            // A zero-size box, such as a single point with no position outside it, cannot be
            // fitted as an extent. The map is centred on it at a fixed scale instead.
            if(leftX == rightX && leftY == rightY){
                Point center = new Point(leftX, leftY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
           else {
                // The argument order is left, top, right, bottom: leftX, rightY is the upper-left
                // corner and rightX, leftY is the lower-right.
                rec.Set(leftX, rightY, rightX, leftY);
                m_MapControl.SetExtent(rec);

                // The scale value is doubled after fitting, for example 0.1 becomes 0.2, so the
                // features do not sit flush against the screen edges.
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }
        }

        // The redraw is requested in every case, including when no extent was found.
        m_MapControl.RefreshMapWhenFree();


    }

    @Override
    public void onDestroyView() {


        Constants.boolRoadMapControl = false;
        isSurveyEND = false;

        // While a survey is running, the shared map control and its listeners stay attached to the
        // view. They are detached only when no survey is active. Removing them mid-survey would
        // stop drawing and refresh callbacks for the ongoing measurement.
        if(!isSurveyStart) {
            m_MapControl.removeDrawListener(mMCtlOnDraw);
            m_MapControl.removeRefreshMapListener(mMapRefreshListener);
            ((RelativeLayout) mView.findViewById(R.id.ll_allView)).removeView(m_MapControl);
            mViewgroup.removeView((View) mView.getParent());
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Drops the current survey point. It clears both survey flags, hides the in-progress panel and
     * brings back the menu and status bar. It then resets the survey module's point items.
     */
    public void GiveUpPoint() {
        isSurveyStart = false;
        isSurveyEND = false;
        if( isStakeOutStart )
        {
            this.ll_isSurveying.setVisibility(View.GONE);
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
            ((LinearLayout) mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.VISIBLE);
        }
        else
        {
            this.ll_isSurveying.setVisibility(View.GONE);
            this.ll_StakeOutMenu.setVisibility(View.VISIBLE);
            ((LinearLayout) mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.VISIBLE);
        }
        mSurveyClass.InitSurveyPointItems();


    }

    /**
     * Both flags are set together. This marks the session as started and as having reached its end
     * state, so the next point can continue.
     */
    public void ContinueSurvey() {
        isSurveyStart = true;
        isSurveyEND = true;
    }

    /**
     * Binds all widgets and attaches the map control that MainActivity shares. It must run after
     * mView is inflated, and getArguments() must hold a "selectTYPE" string, because equals is
     * called on it directly.
     */
    private void InitView() {
        this.ll_StakeOutMenu = (RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu);
        img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
        img_MyPosition.setOnClickListener(this);
        img_MyPosition.setOnLongClickListener(this);

        this.img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
        this.img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
        this.img_ZoomIn.setOnClickListener(this);
        this.img_ZoomOut.setOnClickListener(this);

        this.imgbtn_Survey = (ImageButton) mView.findViewById(R.id.imgbtn_StakeOutSurvey);
        this.imgbtn_Survey.setOnClickListener(this);
        this.imgbtn_PointManager = (ImageButton) mView.findViewById(R.id.imgbtn_PointManager);
        this.imgbtn_PointManager.setOnClickListener(this);

        img_Fullextend = (ImageButton) mView.findViewById(R.id.img_FullExtend);
        img_Fullextend.setOnClickListener(this);

        btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
        btn_MainLayerName.setOnClickListener(this);
        btn_layerList = (ImageButton) mView.findViewById(R.id.btn_layerList);
        btn_layerList.setOnClickListener(this);


        this.ll_tmLayout = (RelativeLayout) mView.findViewById(R.id.ll_tmLayout);
        ll_statusLayout = (RelativeLayout) mView.findViewById(R.id.ll_statusLayout);
        txt_scale = (TextView) mView.findViewById(R.id.txt_scale);
        ll_mapFooter = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter);
        ll_nowPointInfo = (RelativeLayout) mView.findViewById(R.id.ll_nowPointInfo);
        ll_isSurveying = (RelativeLayout) mView.findViewById(R.id.ll_isSurveying);
        ll_Survey_is_Finished = (RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Finished);
        ll_Hdop_Vdop_Info  = (RelativeLayout)ll_nowPointInfo.findViewById(R.id.ll_Hdop_Vdop_Info);
        ll_pointresult = (RelativeLayout) mView.findViewById(R.id.ll_pointresult);


        txt_lastPointresultX = (TextView) mView.findViewById(R.id.txt_lastPointresultX);
        txt_lastPointresultY = (TextView) mView.findViewById(R.id.txt_lastPointresultY);
        txt_lastPointresultZ = (TextView) mView.findViewById(R.id.txt_lastPointresultZ);

        tt_map = (TextView) mView.findViewById(R.id.tt_map);
        tt_map.setVisibility(View.GONE);
        tt_map2 = (TextView) mView.findViewById(R.id.tt_map2);
        tt_map2.setVisibility(View.GONE);
        tt_map3 = (TextView) mView.findViewById(R.id.tt_map3);
        tt_map3.setVisibility(View.GONE);
        ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop)).setOnClickListener(this);
        ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setOnClickListener(this);
        btn_antennaheight = (TextView)mView.findViewById(R.id.btn_antennaheight);
        btn_antennaheight.setOnClickListener(this);
        btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        btn_antennaimage = (Button)mView.findViewById(R.id.btn_antennaimage);
        btn_antennaimage.setOnClickListener(this);
        if(Constants.isTotalStation)
            btn_antennaimage.setBackgroundResource(R.drawable.ant2);
        else
            btn_antennaimage.setBackgroundResource(R.drawable.ant);

        CheckLineStart = false;
        CheckGonStart = false;
        CheckDelete = false;
        btn_NextPoint_OK = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
        btn_NextPoint_OK.setOnClickListener(this);
        btn_NextPoint_Cancel = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
        btn_NextPoint_Cancel.setOnClickListener(this);
        // The progress fragment is always created, but it is placed into the layout only for the
        // "stnNoffset" type.
        mStakeOutFragment = StakeOutProgressFragment.newInstance(true);
        if (getArguments().getString("selectTYPE").equals("stnNoffset")) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.ll_stakeoutprogress,mStakeOutFragment);
            ft.commit();
        }
        pb_ProgrssSurveyBar = (ProgressBar)mView.findViewById(R.id.pb_ProgrssSurveyBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The map control belongs to MainActivity and is reused across fragments. It is inserted
        // at index 0 so that the buttons and panels in ll_allView draw on top of it.
        m_MapControl = MainActivity.mainActivity.getMapControl();
        ((RelativeLayout) mView.findViewById(R.id.ll_allView)).addView(m_MapControl, 0, params);
        // The listeners are registered here and removed in onDestroyView. Each attach must be
        // paired with that removal, or the callbacks would be registered again on the next attach.
        m_MapControl.SetMap(MainActivity.map);
        m_MapControl.addDrawListener(mMCtlOnDraw);
        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        this.m_MapControl.SetCurTool(new BaseTool());
        initview = true;

        // A saved MAPSCALE of 0 means no stored scale. In that case the current scale is divided
        // by a factor that depends on the coordinate system: 440000 for values 12 and 13, and 12
        // otherwise.
        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
            m_MapControl.SetScale((MainActivity.MAPSCALE == 0) ? (m_MapControl.GetScale()) / 440000.0 : MainActivity.MAPSCALE);
        else
            m_MapControl.SetScale((MainActivity.MAPSCALE == 0) ? (m_MapControl.GetScale()) / 12.0 : MainActivity.MAPSCALE);

        getArguments().getString("TYPE");
        // The map starts in follow-my-location mode. The button image and bMoveCenter are set to
        // match this flag.
        Constants.GPS_MyLocation = true;
        img_MyPosition.setImageResource(R.drawable.myposition_pressed);
        bMoveCenter = true;

        if(MainActivity.map.GetLayerCount() > 0)
            btn_MainLayerName.setText(getNonDeletedLayerName(0));
        m_MapControl.RefreshMapWhenFree();
    }
    @Override
    public void onStart() {


        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onLongClick(View v) {

        // A long press on the position button opens the location-marker shape dialog.
        switch (v.getId()){
            case R.id.img_MyPosition:
                MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);

                break;
        }
        // Returning false leaves the long press unconsumed, so the view may still go on to deliver
        // its normal click handling.
        return false;
    }


}
