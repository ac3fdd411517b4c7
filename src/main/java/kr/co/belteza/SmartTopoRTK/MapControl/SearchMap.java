/*
 * Shows the shared survey map in a fragment where the user picks points with one of eight
 * selection tools. The tools are chosen by radio buttons and remembered in
 * Constants.checkType_Stak, so reopening restores the same tool. InitView binds the static
 * m_MapControl to MainActivity.map, reads the reference machine and base points and wires the
 * controls, after which onCreateView fits the initial view. SetNowLocation turns each position
 * Bundle into map coordinates, with optional offset, rotation and calibration, and may recenter. A
 * draw listener paints the position marker, the base points and the vertex markers of PointList,
 * which a background task fills from line and polygon features.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GonCenterPointSelect;
import kr.co.belteza.SmartTopoRTK.Modules.InflaStakeOutPointSelect;
import kr.co.belteza.SmartTopoRTK.Modules.LineCenterPointSelect;
import kr.co.belteza.SmartTopoRTK.Modules.LineStakeOutPointSelect;
import kr.co.belteza.SmartTopoRTK.Modules.SearchMap_Point;
import kr.co.belteza.SmartTopoRTK.Modules.Search_AllView;
import kr.co.belteza.SmartTopoRTK.Modules.Search_Inflection;
import kr.co.belteza.SmartTopoRTK.Modules.Search_InterPoint;
import kr.co.belteza.SmartTopoRTK.Modules.Search_point_survey;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommIn;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.SpatialFilterIntersect;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * Fragment that hosts the map. It registers itself as click and long-click listener, so onClick
 * and onLongClick dispatch on the view id of whichever button InitView wired with this.
 */
public class SearchMap extends Fragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Static, so it refers to the control of the most recently inflated view and is reachable
     * without an instance. InitView reassigns it from the layout each time a view is created, and
     * the methods below assume that has already happened.
     */
    public static MapControl m_MapControl;
    private View view;

    //현재 위치 변수
    private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;
    /**
     * Follow mode: while true, SetNowLocation recenters the map whenever a new fix falls outside
     * the visible extent. InitView turns it on in receiver mode, and the My Position button
     * toggles it.
     */
    private boolean bMoveCenter = false;
    /**
     * Last fix in map coordinates, built by SetNowLocation after projection, offset, rotation and
     * calibration. It stays null until the first usable fix; once set, the full-extent methods
     * widen their box to include it.
     */
    Point Nowlocation;
    private Bundle DataBundle = null;
    /**
     * Static because the static SearchMapAnimSet blinks it. InitView hides it until that method is
     * called with isShow true while a device is connected.
     */
    public static TextView tt_map;
    //점 중복 확인
    ArrayList<Point> PointList;

    /* 버튼 변수 정의*/
    //Define Radio Button value
    private RadioButton rbt_infl, rbt_Choice, rbt_SurveyPoint, rbt_linepoint,
            rbt_gonpoint, rbt_inter, rbt_line_center, rbt_circle_center;

    //전체보기, 나가기
    private Button btn_Allview, btn_Exit;
    private ImageButton btn_layerList, btn_serch;
    Button btn_antennaimage;
    TextView btn_antennaheight;
    //Lat., Lon. .etc  ID
    private TextView txt_TMX, txt_TMY, txt_TMZ, txt_scale;
    //My Position, Full Extent, Zoom In, Zoom Out Buttons
    private ImageButton imgbtn_PointManager;
    private ImageButton img_MyPosition, img_Fullextend,
            img_ZoomIn, img_ZoomOut;
    //Main Layer Name
    private Button btn_MainLayerName;
    //현재위치 Lat., Lon. .etc 창 ID
    private LinearLayout ll_coordinate;
    //위치 오프셋 표시 창
    private LinearLayout ll_search_map_offsetdata;
    /**
     * Offset panel views. onResume looks these up on each resume and fills them from the point
     * offset and angle settings.
     */
    private TextView tv_search_map_offset_x, tv_search_map_offset_y, tv_search_map_offset_r;

    public Boolean check;
    /**
     * Activity captured in onAttach; the antenna height dialog and the current-location bitmap
     * lookup both receive it.
     */
    Activity mActivity;
    Context SMap;
    /**
     * Smallest scale value the map may reach. It is 0 until the first fix, when SetNowLocation
     * computes it with ExtendsPoint. From then on the refresh listener raises any smaller scale to
     * it, and the zoom-in command receives it.
     */
    private double MINIMUM_SCALE = 0.0;
    /**
     * Guards MINIMUM_SCALE so it is computed from the first usable fix only, not recomputed as the
     * position moves.
     */
    private boolean isGetMinimumScale = false;
    public static final String TAG = "SEARCHMAP";

    /**
     * Inflates the layout and calls InitView first, since InitView assigns m_MapControl from the
     * new view and the layer checks below read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.search_map, container, false);
        InitView();

        // With at least one layer, this picks the initial extent. If any layer name contains
        // "_point", FullExtendStart fits the data layers; otherwise FullExtendBgMapCenter fits the
        // background layers. With no layers, the scale set in InitView is kept.
        if (m_MapControl.GetMap().GetLayerCount() > 0) {
            boolean bPoint = false;

            for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")) {
                    bPoint = true;
                }
            }
            if (!bPoint) {
                FullExtendBgMapCenter();
            } else {
                FullExtendStart();
            }

        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // Keeps the host activity before delegating to the superclass; the antenna height dialog
        // and DrawNowLocation use it later.
        mActivity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //초기화 및 버튼 이벤트
    public void InitView() {
        // SMap is the context handed to every selection tool below and used to decode bitmaps and
        // inflate the all-view dialog, so it must be set before any tool is created.
        SMap = getActivity();
        check = false;
        // Reads the reference machine and base points directly from MainActivity.map before the
        // control is bound, so mTotalStationPoint is ready for the centering step near the end of
        // this method.
        setNowMachinePoint();
        //맵 및 이벤트 지정
        m_MapControl = (MapControl) view.findViewById(R.id.mapcontrol);
        // Binds the control to the map object owned by MainActivity, so layers and their
        // visibility are the same ones the rest of the app works with.
        m_MapControl.SetMap(MainActivity.map);
        // A plain BaseTool is set first; the checkType_Stak branch below replaces it with a
        // selection tool.
        m_MapControl.SetCurTool(new BaseTool());
        // On each map draw, the draw listener paints the position marker, the scale text and the
        // vertex markers.
        m_MapControl.addDrawListener(mMCtlOnDraw);

        // Add RadioButton ID
        rbt_infl = (RadioButton) view.findViewById(R.id.rbt_infl);
        rbt_Choice = (RadioButton) view.findViewById(R.id.rbt_Choice);
        rbt_SurveyPoint = (RadioButton) view.findViewById(R.id.rbt_SurveyPoint);
        rbt_linepoint = (RadioButton) view.findViewById(R.id.rbt_linepoint);
        rbt_gonpoint = (RadioButton) view.findViewById(R.id.rbt_gonpoint);
        rbt_inter = (RadioButton) view.findViewById(R.id.rbt_inter);
        rbt_line_center = (RadioButton) view.findViewById(R.id.rbt_line_center);
        rbt_circle_center = (RadioButton) view.findViewById(R.id.rbt_circle_center);

        //Add Layer Button
        btn_Allview = (Button) view.findViewById(R.id.btn_Allview);
        btn_Exit = (Button) view.findViewById(R.id.btn_Exit);
        //이벤트 지정
        btn_Allview.setOnClickListener(this);
        btn_Exit.setOnClickListener(this);
        //GPS 위성감지 이미지
        btn_antennaimage = (Button) view.findViewById(R.id.btn_antennaimage);
        tt_map = (TextView) view.findViewById(R.id.tt_map);
        // Stays hidden until SearchMapAnimSet shows and blinks it.
        tt_map.setVisibility(View.GONE);
        //Total Station 사용시 안테나 이미지 변경
        if (Constants.isTotalStation) {
            btn_antennaimage.setBackgroundResource(R.drawable.ant2);
        } else {
            btn_antennaimage.setBackgroundResource(R.drawable.ant);
        }
        //맵컨트롤 레프레시 리스너 등록
        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        //스테이크 아웃 활성 변수에 따라 도구 선택 (-1이면 변곡점으로 시작)
        if (Constants.checkType_Stak == -1) {
            // Restores the tool from Constants.checkType_Stak: -1 and 0 give Search_Inflection, 1
            // SearchMap_Point, 2 Search_point_survey, 4 InflaStakeOutPointSelect, 5
            // Search_InterPoint, 6 LineCenterPointSelect and 7 GonCenterPointSelect. Any other
            // value, such as 3, gives LineStakeOutPointSelect and is normalised to 3. The
            // checked-change listeners are attached only after this chain, so these setChecked
            // calls do not fire them. The -1 case is rewritten to 0, so only a first opening takes
            // that branch.
            rbt_infl.setChecked(true);
            //유효점 시작
            rbt_infl.setChecked(true);
            PointList = new ArrayList<Point>();
            Search_Inflection tool = new Search_Inflection(0, SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 0;
            btn_Allview.setVisibility(View.VISIBLE);
        } else if (Constants.checkType_Stak == 0) {
            //유효점 시작
            unchecked();
            rbt_infl.setChecked(true);
            PointList = new ArrayList<Point>();
            Search_Inflection tool = new Search_Inflection(0, SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 0;
            // This branch only enables the all-view button. It leaves the button's visibility as
            // the layout or an earlier state set it, while the other branches set visibility
            // explicitly.
            btn_Allview.setEnabled(true);
        } else if (Constants.checkType_Stak == 1) {
            unchecked();
            rbt_Choice.setChecked(true);
            PointList = new ArrayList<Point>();
            SearchMap_Point tool = new SearchMap_Point(0, SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 1;
            btn_Allview.setVisibility(View.GONE);
        } else if (Constants.checkType_Stak == 2) {
            unchecked();
            rbt_SurveyPoint.setChecked(true);
            PointList = new ArrayList<Point>();
            Search_point_survey tool = new Search_point_survey(SMap, m_MapControl, 0);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 2;
            btn_Allview.setVisibility(View.GONE);
        } else if (Constants.checkType_Stak == 4) {
            unchecked();
            rbt_gonpoint.setChecked(true);

            // Branches 4 to 7 and the final branch leave PointList as it is here; it is replaced
            // with an empty list after this chain in any case.
            InflaStakeOutPointSelect tool = new InflaStakeOutPointSelect(0, SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 4;
            btn_Allview.setVisibility(View.GONE);
        } else if (Constants.checkType_Stak == 5) {
            unchecked();
            rbt_inter.setChecked(true);
            Search_InterPoint tool = new Search_InterPoint(0, SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 5;
            btn_Allview.setVisibility(View.GONE);
        } else if (Constants.checkType_Stak == 6) {
            unchecked();
            rbt_line_center.setChecked(true);
            LineCenterPointSelect tool = new LineCenterPointSelect(0, SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 6;
            btn_Allview.setVisibility(View.GONE);
        } else if (Constants.checkType_Stak == 7) {
            unchecked();
            rbt_circle_center.setChecked(true);
            GonCenterPointSelect tool = new GonCenterPointSelect(0, SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 7;
            btn_Allview.setVisibility(View.GONE);
        } else {
            unchecked();
            rbt_linepoint.setChecked(true);
            LineStakeOutPointSelect tool = new LineStakeOutPointSelect(SMap, m_MapControl);
            m_MapControl.SetCurTool(tool);
            m_MapControl.RefreshMapWhenFree();
            Constants.checkType_Stak = 3;
            btn_Allview.setVisibility(View.GONE);
        }
        /// checks Start
        rbt_infl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Only the checked event acts. unchecked() clears all eight buttons, firing the
                // other listeners with false, which they ignore. Calls on this button from inside
                // its own listener do not re-enter it, because CompoundButton suppresses nested
                // notifications while broadcasting. The tool gets a fresh empty PointList, so
                // earlier vertex markers vanish. Among the listeners, only this one makes the
                // all-view button visible.
                if (isChecked) {
                    unchecked();
                    rbt_infl.setChecked(true);
                    PointList = new ArrayList<Point>();
                    Search_Inflection tool = new Search_Inflection(0, SMap, m_MapControl);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 0;
                    btn_Allview.setVisibility(View.VISIBLE);
                }
            }
        });

        // Switches to SearchMap_Point and records 1 in checkType_Stak, so the next InitView
        // restores this tool; the all-view button is hidden.
        rbt_Choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    unchecked();
                    rbt_Choice.setChecked(true);
                    PointList = new ArrayList<Point>();
                    SearchMap_Point tool = new SearchMap_Point(0, SMap, m_MapControl);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 1;
                    btn_Allview.setVisibility(View.GONE);
                }
            }
        });


        // Switches to Search_point_survey, whose constructor takes the context and control before
        // the 0, and records 2; PointList is emptied as in the inflection listener.
        rbt_SurveyPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    unchecked();
                    rbt_SurveyPoint.setChecked(true);
                    PointList = new ArrayList<Point>();
                    Search_point_survey tool = new Search_point_survey(SMap, m_MapControl, 0);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 2;
                    btn_Allview.setVisibility(View.GONE);
                }
            }
        });


        // Switches to LineStakeOutPointSelect and records 3. Unlike the inflection, choice and
        // survey listeners, it keeps the current PointList, so markers already drawn stay visible.
        rbt_linepoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    unchecked();
                    rbt_linepoint.setChecked(true);

                    LineStakeOutPointSelect tool = new LineStakeOutPointSelect(SMap, m_MapControl);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 3;
                    btn_Allview.setVisibility(View.GONE);
                }
            }
        });


        // This button installs InflaStakeOutPointSelect and records 4, matching the InitView
        // branch for 4.
        rbt_gonpoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    unchecked();
                    rbt_gonpoint.setChecked(true);
                    InflaStakeOutPointSelect tool = new InflaStakeOutPointSelect(0, SMap, m_MapControl);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 4;
                    btn_Allview.setVisibility(View.GONE);
                }
            }
        });

        // Installs Search_InterPoint and records 5, keeping the current PointList.
        rbt_inter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    unchecked();
                    rbt_inter.setChecked(true);
                    Search_InterPoint tool = new Search_InterPoint(0, SMap, m_MapControl);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 5;
                    btn_Allview.setVisibility(View.GONE);
                }
            }
        });

        // Installs LineCenterPointSelect and records 6, keeping the current PointList.
        rbt_line_center.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    unchecked();

                    rbt_line_center.setChecked(true);
                    LineCenterPointSelect tool = new LineCenterPointSelect(0, SMap, m_MapControl);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 6;
                    btn_Allview.setVisibility(View.GONE);
                }
            }
        });

        // The circle-center button installs GonCenterPointSelect and records 7; like the other
        // non-inflection listeners, it hides the all-view button.
        rbt_circle_center.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    unchecked();
                    rbt_circle_center.setChecked(true);
                    GonCenterPointSelect tool = new GonCenterPointSelect(0, SMap, m_MapControl);
                    m_MapControl.SetCurTool(tool);
                    m_MapControl.RefreshMapWhenFree();
                    Constants.checkType_Stak = 7;
                    btn_Allview.setVisibility(View.GONE);
                }
            }
        });

        //layer
        ll_coordinate = (LinearLayout) view.findViewById(R.id.ll_coordinate);

        img_MyPosition = (ImageButton) view.findViewById(R.id.img_MyPosition);
        img_Fullextend = (ImageButton) view.findViewById(R.id.img_FullExtend);
        img_ZoomIn = (ImageButton) view.findViewById(R.id.img_ZoomIn);
        img_ZoomOut = (ImageButton) view.findViewById(R.id.img_ZoomOut);
        txt_scale = (TextView) view.findViewById(R.id.txt_scale);

        //Add point Manager Button
        imgbtn_PointManager = (ImageButton) view.findViewById(R.id.imgbtn_PointManager);
        //Add Layer Button
        btn_layerList = (ImageButton) view.findViewById(R.id.btn_layerList);
        btn_MainLayerName = (Button) view.findViewById(R.id.btn_MainLayerName);
        imgbtn_PointManager.setOnClickListener(this);
        btn_layerList.setOnClickListener(this);
        btn_MainLayerName.setOnClickListener(this);

        txt_TMX = (TextView) view.findViewById(R.id.txt_TMX);
        txt_TMY = (TextView) view.findViewById(R.id.txt_TMY);
        txt_TMZ = (TextView) view.findViewById(R.id.txt_TMZ);

        //Current Location
        img_MyPosition.setOnClickListener(this);
        //Full Extent
        img_Fullextend.setOnClickListener(this);
        // Zoom In
        img_ZoomIn.setOnClickListener(this);
        // Zoom Out
        img_ZoomOut.setOnClickListener(this);

        //위치 이동을 위한 Start
        img_MyPosition.setOnLongClickListener(this);

        //위치 초기화 (버튼 스타일 선언)
        check = true;
        // In receiver mode, opening the map turns follow mode on and shows the coordinate panel.
        // With a total station the panel is hidden, and centering uses the reference machine point
        // instead.
        if (!Constants.isTotalStation) {
            Constants.GPS_MyLocation = true;
            img_MyPosition.setImageResource(R.drawable.myposition_pressed);
            bMoveCenter = true;
            ll_coordinate.setVisibility(View.VISIBLE);
        } else {
            ll_coordinate.setVisibility(View.GONE);
        }

        // PointList holds the vertex points that OnMapDrawPoint draws as red markers. It is reset
        // here whichever branch ran above, so OnMapDrawPoint does not see null once InitView has
        // finished.
        PointList = new ArrayList<Point>();

        // The refresh listener keeps MainActivity.MAPSCALE current, so a reopened map returns to
        // the last scale. When it is still 0.0, the scale is derived from the control's present
        // scale: divided by 440000 for coordinate settings 12 and 13, and by 12 otherwise. For
        // example, a present scale of 6.0 becomes 0.5 in the second case.
        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0.0 ? m_MapControl.GetScale() / 440000 : MainActivity.MAPSCALE);
        } else {
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0.0 ? m_MapControl.GetScale() / 12 : MainActivity.MAPSCALE);
        }

        // With a total station and a known machine point, the view is centered on that point. Any
        // exception from the control is ignored, and the previous center is kept.
        if (Constants.isTotalStation && mTotalStationPoint != null)
            try {
                m_MapControl.CenterAt(mTotalStationPoint);
                m_MapControl.RefreshMapWhenFree();
            } catch (Exception e) {
            }


        //안테나 높이
        btn_antennaheight = (TextView) view.findViewById(R.id.btn_antennaheight);
        btn_antennaheight.setOnClickListener(this);
        // Shows the configured antenna height; setMapControlAntennaHeight rewrites this label
        // later.
        btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        //GPS 위성감지 이미지
        btn_antennaimage = (Button) view.findViewById(R.id.btn_antennaimage);
        //Total Station 사용시 안테나 이미지 변경
        if (Constants.isTotalStation) {
            btn_antennaimage.setBackgroundResource(R.drawable.ant2);
        } else {
            btn_antennaimage.setBackgroundResource(R.drawable.ant);
        }
        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Height read from field 5 of the reference machine point feature and added to that point's Z.
     */
    private double MachineHeight = 0;
    /**
     * Geometry of the in-use reference machine point, with Z raised by MachineHeight. It is null
     * when the layer is absent or no feature matches; the total-station centering checks for that,
     * and drawing abandons it through its catch.
     */
    Point mTotalStationPoint = null;
    /**
     * Every in-use reference base point. setNowMachinePoint rebuilds it empty on each call, and
     * DrawNowLocation draws it when CheckLayerBP is set.
     */
    ArrayList<Point> mTotalStationBase;

    /**
     * Scans the RefMP_point and RefBP_point layers for features whose Usingref field equals
     * 'true', filling mTotalStationPoint and mTotalStationBase for the total-station centering and
     * drawing.
     */
    private void setNowMachinePoint() {

        mTotalStationBase = new ArrayList<Point>();
        // GetLayerIndex gives -1 for a missing layer; in that case the machine point keeps
        // whatever value it already had.
        int nCheckMP = MainActivity.map.GetLayerIndex("RefMP_point");
        if (nCheckMP != -1) {
            FeatureDataSet dataset = (FeatureDataSet) MainActivity.map.GetLayer(nCheckMP).GetDataSet();
            QueryFilter filter = QueryFilter.CreateQueryFilter("Usingref = 'true'");
            FeatureCursor cursor = dataset.Search(filter, null);
            if (cursor != null) {
                // MoveFirst rewinds the cursor, and MoveNext then yields the first feature; the
                // loop ends when MoveNext returns null.
                cursor.MoveFirst();
                Feature pFeature = cursor.MoveNext();
                while (pFeature != null) {

                    try {
                        // When several features match, each overwrites the previous one, so the
                        // last feature wins. For example, Z 10.0 with field 5 "1.5" gives Z 11.5.
                        // If field 5 does not parse, the geometry is still taken but its Z is not
                        // raised.
                        mTotalStationPoint = (Point) pFeature.GetGeometry();
                        MachineHeight = Double.valueOf(pFeature.GetFieldValue(5).GetAsString());
                        mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
                    } catch (Exception e) {
                    }

                    pFeature = cursor.MoveNext();
                }
            }
        }

        int nCheckBP = MainActivity.map.GetLayerIndex("RefBP_point");
        if (nCheckBP != -1) {
            FeatureDataSet dataset = (FeatureDataSet) MainActivity.map.GetLayer(nCheckBP).GetDataSet();
            QueryFilter filter = QueryFilter.CreateQueryFilter("Usingref = 'true'");
            FeatureCursor cursor = dataset.Search(filter, null);
            if (cursor != null) {
                cursor.MoveFirst();
                Feature pFeature = cursor.MoveNext();
                while (pFeature != null) {

                    try {
                        // A feature whose geometry is not a Point fails the cast and is skipped
                        // without stopping the scan.
                        mTotalStationBase.add((Point) pFeature.GetGeometry());
                    } catch (Exception e) {
                    }

                    pFeature = cursor.MoveNext();
                }
            }
        }
    }

    //체크된 라디오 버튼 제거
    public void unchecked() {
        // Clears all eight selection buttons. Each listener calls it before re-checking its own
        // button, so only one stays checked.
        rbt_Choice.setChecked(false);
        rbt_circle_center.setChecked(false);
        rbt_gonpoint.setChecked(false);
        rbt_infl.setChecked(false);
        rbt_inter.setChecked(false);
        rbt_line_center.setChecked(false);
        rbt_linepoint.setChecked(false);
        rbt_SurveyPoint.setChecked(false);
    }

    //맵 리프레시 리스너
    OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {

        // Before each refresh, the scale is clamped from below by MINIMUM_SCALE and stored in
        // MainActivity.MAPSCALE, which InitView reuses. For example, a minimum of 0.002 and a
        // scale of 0.001 give 0.002 in both places. While the minimum is still 0, any positive
        // scale passes unchanged.
        @Override
        public void onBeforeRefreshMap(RefreshMapEvent event) {
            if (m_MapControl != null) {
                if (MINIMUM_SCALE > m_MapControl.GetScale()) {
                    MainActivity.MAPSCALE = MINIMUM_SCALE;
                    m_MapControl.SetScale(MINIMUM_SCALE);
                } else {
                    MainActivity.MAPSCALE = m_MapControl.GetScale();
                }

            }
        }

        // Repeats the clamp after drawing, so a scale changed during the refresh is also held at
        // the minimum and remembered.
        @Override
        public void onAfterRefreshMap(RefreshMapEvent event) {
            if (m_MapControl != null) {
                if (MINIMUM_SCALE > m_MapControl.GetScale()) {
                    MainActivity.MAPSCALE = MINIMUM_SCALE;
                    m_MapControl.SetScale(MINIMUM_SCALE);
                } else {
                    MainActivity.MAPSCALE = m_MapControl.GetScale();
                }
            }
        }
    };

    /**
     * 중복되는 점을 확인하기 위하여 전체를 일단 긁어옵니다.
     */
    public void all_Point_check() {
        // Appends the vertices found in the current extent to PointList without clearing it first,
        // so a second call adds the same vertices again.
        collectVertexPoints(m_MapControl.GetExtent(), PointList);
    }

    /**
     * Gathers the vertices of part 0 of each line and polygon feature that intersects env. Only
     * visible feature layers count, and point layers and layers whose names contain "_polyline" or
     * "_polygon" are skipped. Points are appended to target as new Point objects, and duplicates
     * are not removed. PointCheckTask runs this with its own list.
     */
    private void collectVertexPoints(Rectangle env, ArrayList<Point> target) {
        ArrayList<Feature> featureList = new ArrayList<Feature>();

        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            FeatureLayer layer = null;
            // Layers that are not feature layers fail the cast and are skipped.
            try {
                layer = (FeatureLayer) (m_MapControl.GetMap().GetLayer(i));

            } catch (Exception e) {
                continue;
            }
            // Point layers are skipped by geometry type and the named line and polygon layers by
            // name, so only the remaining feature layers contribute vertices.
            if (layer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint)
                continue;
            if (layer.GetName().toString().contains("_polyline"))
                continue;
            if (layer.GetName().toString().contains("_polygon"))
                continue;
            if (layer.GetName().toString().contains("_Road_polyline"))
                continue;

            // Hidden layers contribute nothing.
            if (m_MapControl.GetMap().GetLayer(i).GetVisible() == false)
                continue;
            String str = m_MapControl.GetMap().GetLayer(i).GetName();
            FeatureDataSet dataset = (FeatureDataSet) m_MapControl.GetMap().GetLayer(i).GetDataSet();
            // The search returns only features intersecting env; a null cursor skips the layer.
            SpatialFilterIntersect filter = new SpatialFilterIntersect(env);
            FeatureCursor cursor = dataset.Search(null, filter);
            if (cursor == null) continue;

            cursor.MoveFirst();
            Feature pFeature = cursor.MoveNext();
            while (pFeature != null) {
                featureList.add(pFeature);
                pFeature = cursor.MoveNext();
            }
        }
        //중복된 점 추가
        //라인과 폴리곤의 버텍스 좌표를 뽑아옴
        for (int i = 0; i < featureList.size(); i++) {
            // Only part 0 is read, so further parts of a multi-part line or polygon add no points,
            // and features of other geometry types add nothing. For example, a polyline whose part
            // 0 has four vertices adds four points, each with its X, Y and Z.
            GeometryDefine define = featureList.get(i).GetGeometry().GetGeometryDefine();
            Feature pFeature = featureList.get(i);
            if (define.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
                Polyline pLine = (Polyline) (pFeature.GetGeometry());
                for (int k = 0; k < pLine.GetPointCount(0); k++) {
                    Point NewPoint = new Point();
                    NewPoint.SetX(pLine.GetX(0, k));
                    NewPoint.SetY(pLine.GetY(0, k));
                    NewPoint.SetZ(pLine.GetZ(0, k));

                    target.add(NewPoint);
                }
            } else if (define.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                Polygon pPolygon = (Polygon) (pFeature.GetGeometry());
                for (int k = 0; k < pPolygon.GetPointCount(0); k++) {
                    Point NewPoint = new Point();
                    NewPoint.SetX(pPolygon.GetX(0, k));
                    NewPoint.SetY(pPolygon.GetY(0, k));
                    NewPoint.SetZ(pPolygon.GetZ(0, k));

                    target.add(NewPoint);
                }
            }
        }
    }

    //유효점 점 그리기
    public void OnMapDrawPoint(Canvas canvas) {
        // Draws each point of PointList as the red orb bitmap, centered on its pixel position. For
        // example, with a 24 by 24 bitmap and a point at pixel (100, 200), the bitmap's top-left
        // corner goes to (88, 188). The bitmap is decoded on every draw.
        Bitmap bitmap = BitmapFactory.decodeResource(SMap.getResources(), R.drawable.btn_red_orb);
        if (PointList.size() > 0) {
            for (int i = 0; i < PointList.size(); i++) {
                android.graphics.Point endPoint = m_MapControl.ToPixel(PointList.get(i).GetX(), PointList.get(i).GetY());
                Paint endPointPaint = new Paint();
                int endPointColor = 0xff0000ff;
                endPointPaint.setColor(endPointColor);
                canvas.drawBitmap(bitmap, (float) endPoint.x - (bitmap.getWidth() / 2), (float) endPoint.y - (bitmap.getHeight() / 2), endPointPaint);
            }
        }
    }

    //현재 위치 롱클릭 시작 이벤트
    @Override
    public boolean onLongClick(View v) {
        // A long press on My Position opens the location-shape dialog. Returning false leaves the
        // long press unconsumed, so Android also delivers the click on release, and onClick then
        // runs its My Position case.
        switch (v.getId()) {
            case R.id.img_MyPosition:
                MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All-view asks for confirmation in a custom dialog before running the background
            // vertex search; No and the close button cancel it without changes.
            case R.id.btn_Allview:
                LayoutInflater m = (LayoutInflater) SMap.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = m.inflate(R.layout.custom_dialog, null);
                final Dialog alert = new Dialog(SMap);
                final TextView main_text = (TextView) layout.findViewById(R.id.txt_main);
                main_text.setText(R.string.AllViewMessage);
                ((TextView) layout.findViewById(R.id.tv_title)).setText(R.string.device_off);

                final CustomButton btn_yes = (CustomButton) layout.findViewById(R.id.btn_yes);
                final CustomButton btn_no = (CustomButton) layout.findViewById(R.id.btn_no);
                final ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);
                alert.requestWindowFeature(1);
                alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
                alert.setContentView(layout);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking the inflection button fires its listener, which resets the tool
                        // and PointList. The background search then replaces it with its result.
                        rbt_infl.setChecked(true);
                        // If the inflection button was already checked, the setChecked(true) call
                        // above fires nothing, so this reset is what clears old markers in that
                        // case.
                        PointList = new ArrayList<Point>();
                        PointCheckTask pointCheckTask = new PointCheckTask();
                        pointCheckTask.execute();
                        alert.dismiss();
                    }

                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.cancel();
                    }
                });
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.cancel();
                    }
                });
                // Not cancelable, so back presses and outside touches do not close it; only Yes,
                // No and the close button do.
                alert.setCancelable(false);
                alert.show();
                break;
            case R.id.btn_antennaheight:
                // Antenna height dialog, given the activity captured in onAttach.
                MapControlAntennaHeightDialog dlg = new MapControlAntennaHeightDialog(mActivity);
                dlg.show();
                break;
            case R.id.btn_Exit:
                // Clears the check_Point flag before leaving the map through the activity's back
                // handling.
                if (Constants.check_Point) {
                    Constants.check_Point = false;
                }

                getActivity().onBackPressed();
                break;

            // The layer list and main layer name buttons, like the point manager button below,
            // only show a not-available message.
            case R.id.btn_layerList:
            case R.id.btn_MainLayerName:
                Toast.makeText(getActivity(), getString(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_MyPosition:
                // With a total station and a known machine point, this recenters on that point.
                // Otherwise (in receiver mode, or when no machine point is known) the button
                // toggles follow mode and its icon. For example, tapping with follow on turns it
                // off and shows the non-pressed icon; tapping again turns it back on.
                if (Constants.isTotalStation && mTotalStationPoint != null) {
                    try {
                        m_MapControl.CenterAt(mTotalStationPoint);
                        m_MapControl.RefreshMapWhenFree();
                    } catch (Exception e) {
                    }
                } else {
                    if (!Constants.GPS_MyLocation) {
                        Constants.GPS_MyLocation = true;
                        img_MyPosition.setImageResource(R.drawable.myposition_pressed);
                        bMoveCenter = true;
                    } else {
                        Constants.GPS_MyLocation = false;
                        img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
                        bMoveCenter = false;
                    }
                }
                break;
            case R.id.img_FullExtend:
                checkMapFullExtend();
                break;
            case R.id.imgbtn_PointManager:
                Toast.makeText(getActivity(), getString(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_ZoomIn:
                // Zooms in by a factor of 2.0, passing the minimum scale to the command; the
                // refresh listener clamps again afterwards.
                ICommand command3 = new CommandZommIn(2.0d, m_MapControl, MINIMUM_SCALE);
                command3.onCreate(m_MapControl);
                command3.excute();
                m_MapControl.RefreshMapWhenFree();
                break;
            case R.id.img_ZoomOut:
                // Zooms out by a factor of 2.0; no minimum is passed, but the refresh listener
                // still applies its clamp.
                ICommand command4 = new CommandZommOut(2.0d, m_MapControl);
                command4.onCreate(m_MapControl);
                command4.excute();
                m_MapControl.RefreshMapWhenFree();
                break;
        }
    }

    //현재 위치 지도 위에 표시
    private void DrawNowLocation(Canvas canvas) {

        // In receiver mode, the marker goes at convertedLat as X and convertedLon as Y, which
        // SetNowLocation fills. Before the first fix both are 0, so the marker sits at the map
        // origin. Both coordinate-setting branches draw it the same way, centered on its pixel.
        if (!Constants.isTotalStation) {
            // 현재 위치의 포인트를 맵상에 그리자.

            Paint endPointPaint = new Paint();
            Bitmap bitmap = FunctionClass.getCurrentLocationShape(mActivity);

            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                int endPointColor = 0xff0000ff;
                endPointPaint.setColor(endPointColor);
                android.graphics.Point endPoint = m_MapControl.ToPixel(convertedLat, convertedLon);
                canvas.drawBitmap(bitmap, (float) endPoint.x - (bitmap.getWidth() / 2), (float) endPoint.y - (bitmap.getHeight() / 2), endPointPaint);
            } else {
                endPointPaint.setColor(0xff0000ff);
                android.graphics.Point endPoint = m_MapControl.ToPixel(convertedLat, convertedLon);
                canvas.drawBitmap(bitmap, (float) endPoint.x - (bitmap.getWidth() / 2), (float) endPoint.y - (bitmap.getHeight() / 2), endPointPaint);
            }
        } else {
            // With a total station, nothing is drawn when the RefMP_point layer is absent. The
            // machine point is drawn only when CheckLayerMP is set, and base points only when
            // CheckLayerBP is set. If mTotalStationPoint is null, the exception is swallowed and
            // base points are not drawn either.
            try {
                int nCheckMP = MainActivity.map.GetLayerIndex("RefMP_point");
                Bitmap bitmap = null;
                Paint endPointPaint = new Paint();

                if (nCheckMP == -1)
                    return;

                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.now_point);
                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    endPointPaint.setColor(0xff0000ff);
                    android.graphics.Point endPoint = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
                    if (Constants.CheckLayerMP)
                        canvas.drawBitmap(bitmap, (float) endPoint.x - (bitmap.getWidth() / 2), (float) endPoint.y - (bitmap.getHeight() / 2), endPointPaint);
                } else {
                    endPointPaint.setColor(0xff0000ff);
                    android.graphics.Point endPoint = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
                    if (Constants.CheckLayerMP)
                        canvas.drawBitmap(bitmap, (float) endPoint.x - (bitmap.getWidth() / 2), (float) endPoint.y - (bitmap.getHeight() / 2), endPointPaint);

                }

                if (Constants.CheckLayerBP) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);
                    for (int i = 0; i < mTotalStationBase.size(); i++) {
                        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                            endPointPaint.setColor(0xff0000ff);
                            android.graphics.Point endPoint = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
                            canvas.drawBitmap(bitmap, (float) endPoint.x - (bitmap.getWidth() / 2), (float) endPoint.y - (bitmap.getHeight() / 2), endPointPaint);
                        } else {
                            endPointPaint.setColor(0xff0000ff);
                            android.graphics.Point endPoint = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
                            canvas.drawBitmap(bitmap, (float) endPoint.x - (bitmap.getWidth() / 2), (float) endPoint.y - (bitmap.getHeight() / 2), endPointPaint);
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    //현재 위치 클래스의 전달 값을 수령하여 분석, 이벤트 지정
    public void SetNowLocation(Bundle data) {
        // Receives a position Bundle holding LAT, LON and ALT as numbers and DATA1 to DATA3 as
        // display strings. It updates the coordinate labels, converts the numbers into map
        // coordinates, and stores them in convertedLat, convertedLon and Nowlocation before
        // redrawing.
        DataBundle = data;


        double latitude;
        double longitude;
        double altitude;
        String LAT, LON, ALT;

        try {
            // Bundle.getDouble returns 0.0 for a missing key, which the zero check below rejects.
            // A null Bundle throws, and the method returns with the labels unchanged.
            latitude = DataBundle.getDouble("LAT");
            longitude = DataBundle.getDouble("LON");
            altitude = DataBundle.getDouble("ALT");
            DataBundle.getDouble("ELE");
            LAT = DataBundle.getString("DATA1");
            LON = DataBundle.getString("DATA2");
            ALT = DataBundle.getString("DATA3");


            // Settings 12 and 13 show the strings unchanged; the LAT label receives DATA2 and the
            // LON label receives DATA1.
            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                txt_TMX.setText("LAT : " + LON);
                txt_TMY.setText("LON : " + LAT);
                txt_TMZ.setText("ELE : " + ALT);
            } else {
                try {
                    String Use;
                    String X;
                    String Y;

                    double GpsX;
                    double GpsY;
                    double GpsZ;

                    double NowX;
                    double NowY;

                    Use = Constants.CurrentSettings.getmPointOffset_Use();
                    X = Constants.CurrentSettings.getmPointOffset_X();
                    Y = Constants.CurrentSettings.getmPointOffset_Y();


                    // With the offset in use, the offsets are added crosswise to the display
                    // values: the Y offset to DATA1 and the X offset to DATA2. For example, DATA1
                    // "100.0", DATA2 "200.0", X "1.0" and Y "2.0" give 102 and 201. Any parse
                    // failure, or a missing CenterF during rotation, lands in the catch below,
                    // which shows the raw strings.
                    if (!Use.equals("") && Use.equals("y")) {
                        GpsX = Double.valueOf(LAT);
                        GpsY = Double.valueOf(LON);
                        GpsZ = Double.valueOf(ALT);

                        NowX = Double.valueOf(X);
                        NowY = Double.valueOf(Y);
                        GpsX = GpsX + NowY;
                        GpsY = GpsY + NowX;

                        // The offset-added values are rotated before they are displayed.
                        if (!(Constants.CurrentSettings.getPointAngle().equals(null)) &&
                                !(Constants.CurrentSettings.getPointAngle().equals("")) &&
                                !(Constants.CurrentSettings.getPointAngle().equals("0.0"))) {
                            // The angle goes to calRotationParam with CenterF as the pivot. The
                            // display values enter the point swapped, as Y and X, and are swapped
                            // back, so the X(N) label gets the rotated Y.
                            double radPost = Double.valueOf(Constants.CurrentSettings.getPointAngle());
                            Point pNew = new Point(false, false);
                            pNew.SetX(GpsY);
                            pNew.SetY(GpsX);
                            pNew.SetZ(GpsZ);

                            Point pRet = FunctionClass.calRotationParam(pNew, (Point) Constants.CenterF.GetGeometry(), radPost);
                            GpsX = pRet.GetY();
                            GpsY = pRet.GetX();
                        }
                        String offsetLAT = FunctionClass.getdoublePoint_0_3f(GpsX);
                        String offsetLON = FunctionClass.getdoublePoint_0_3f(GpsY);


                        txt_TMX.setText("X(N) " + offsetLAT);
                        txt_TMY.setText("Y(E) " + offsetLON);
                        txt_TMZ.setText("Z(H) " + ALT);
                    } else {
                        txt_TMX.setText("X(N) : " + LAT);
                        txt_TMY.setText("Y(E) : " + LON);
                        txt_TMZ.setText("Z(H) : " + ALT);
                    }
                } catch (Exception e) {
                    txt_TMX.setText("X(N) : " + LAT);
                    txt_TMY.setText("Y(E) : " + LON);
                    txt_TMZ.setText("Z(H) : " + ALT);

                }

            }
        } catch (Exception e1) {
            return;
        }
        // A zero latitude or longitude counts as no fix: the labels may already have changed, but
        // the map position is not updated.
        if (latitude == 0 || longitude == 0) {
            return;
        }
        try {
            OutDouble x = new OutDouble(0);
            OutDouble y = new OutDouble(0);
            OutDouble z = new OutDouble(0);


            // When TP_SDK_use is off, the incoming values go through ToDegree before projection.
            if (!Constants.TP_SDK_use) {
                latitude = MainActivity.GL.ToDegree(latitude);
                longitude = MainActivity.GL.ToDegree(longitude);
            }
            //좌표 변환은 이곳에서.
            if (Constants.COORDINATE_VALUE == 12) {    // WGS84
                // Setting 12 keeps geographic values, with longitude as map X and latitude as map
                // Y.
                convertedLat = longitude;
                convertedLon = latitude;
                convertedAlt = altitude;
            } else if (Constants.COORDINATE_VALUE == 13) {    // KATEC
                // Setting 13 converts to the Bessel ellipsoid; the second output becomes map X and
                // the first becomes map Y.
                MainActivity.GL.WGS84LLHToBesselLLH(latitude, longitude, altitude, x, y, z);
                convertedLat = y.getValue();
                convertedLon = x.getValue();
                convertedAlt = altitude;
            } else { // TM
                // Otherwise the fix is projected to TM, and again the second output is map X and
                // the first is map Y.
                MainActivity.GL.WGS84LLHToTM(latitude, longitude, altitude, x, y, z);
                // 여기서 DB에 적재된 위치 오차값을 반영해주자.
                if (!Constants.CurrentSettings.getmPointOffset_Use().equals("") &&
                        Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {


                    // With the offset in use, the X offset is added to map X and the Y offset to
                    // map Y. For example, map X 300000.0 with offset X "0.5" gives 300000.5.
                    double currentTmX = y.getValue();
                    double currentTmY = x.getValue();

                    String offset_X = Constants.CurrentSettings.getmPointOffset_X();
                    String offset_Y = Constants.CurrentSettings.getmPointOffset_Y();

                    // An empty or non-numeric offset counts as 0, so the fix is still used.
                    double value_offset_X = 0;
                    double value_offset_Y = 0;
                    try {
                        value_offset_X = Double.valueOf(offset_X);
                        value_offset_Y = Double.valueOf(offset_Y);
                    } catch (NumberFormatException e) {
                        value_offset_X = 0;
                        value_offset_Y = 0;
                    }

                    currentTmX += value_offset_X;
                    currentTmY += value_offset_Y;

                    // A non-empty angle other than "0.0" rotates the offset point around CenterF.
                    // If CenterF is null, the exception reaches the outer catch before
                    // convertedLat is assigned, so the previous fix stays on screen and the map
                    // does not recenter.
                    if (!(Constants.CurrentSettings.getPointAngle().equals(null)) &&
                            !(Constants.CurrentSettings.getPointAngle().equals("")) &&
                            !(Constants.CurrentSettings.getPointAngle().equals("0.0"))) {
                        double radPost = Double.valueOf(Constants.CurrentSettings.getPointAngle());
                        Point pNew = new Point(false, false);
                        pNew.SetX(currentTmX);
                        pNew.SetY(currentTmY);
                        pNew.SetZ(altitude);

                        // calRotationParam returns a point whose X and Y replace the offset
                        // values; the altitude passed in is not read back.
                        Point pRet = FunctionClass.calRotationParam(pNew, (Point) Constants.CenterF.GetGeometry(), radPost);

                        currentTmX = pRet.GetX();
                        currentTmY = pRet.GetY();

                    }
                    convertedLat = currentTmX;
                    convertedLon = currentTmY;
                    convertedAlt = altitude;
                } else {
                    convertedLat = y.getValue();
                    convertedLon = x.getValue();
                    convertedAlt = altitude;
                }
            }

            // Calibration runs last, on the projected and offset values, and replaces all three.
            if (MainActivity.calibrationApply) {
                Point3d p3 = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
                convertedLat = p3.x;
                convertedLon = p3.y;
                convertedAlt = p3.z;
            }

            Point pNowPoint = new Point(false, true);   // X, Y, Z
            pNowPoint.SetX(convertedLat);
            pNowPoint.SetY(convertedLon);
            pNowPoint.SetZ(convertedAlt);

            Nowlocation = pNowPoint;
            // The first usable fix sets the minimum scale, using a span of 0.0075 on each side of
            // it.
            if (!isGetMinimumScale) {
                MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
                isGetMinimumScale = true;
            }
            // In follow mode, the map is recentered only when the fix leaves the visible extent,
            // so small moves inside the view do not pan it.
            if (bMoveCenter) {
                Rectangle env = m_MapControl.GetExtent();
                if (!env.IsContain(pNowPoint)) {
                    m_MapControl.CenterAt(pNowPoint);
                    m_MapControl.RefreshMapWhenFree();
                }
            }
            // Redraws the marker at its new place even when the map was not recentered.
            m_MapControl.invalidate();
        } catch (Exception e) {
        }
    }

    private OnDrawListener mMCtlOnDraw = new OnDrawListener() {

        @Override
        public void onMapDraw(Canvas canvas) {
            // The order matters: the position marker is drawn first, the scale label is refreshed
            // next, and the vertex markers are painted last, on top.
            DrawNowLocation(canvas);
            txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
            OnMapDrawPoint(canvas);
        }
    };

    /**
     * Returns (dEnd - dStart) / 320, where dStart and dEnd lie TempScale to each side of the point
     * along the first coordinate. For settings 12 and 13, the point is converted to TM, shifted
     * there and converted back, so the span is in the map's geographic units; otherwise the shift
     * is applied directly. For example, TempScale 0.0075 in TM gives 0.015 / 320 = 0.000046875.
     */
    public double ExtendsPoint(Point m_Point, double TempScale) {

        double dStart;
        double dEnd;


        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {

            if (Constants.COORDINATE_VALUE == 12) {    //WGS84
                MainActivity.GL.SetCoordNumbers(3);            // 몇 째짜리 까지 받을 것인가..
            } else if (Constants.COORDINATE_VALUE == 13) { // KATEC
                MainActivity.GL.SetCoordNumbers(9);            // 몇 째짜리 까지 받을 것인가..
            }


            OutDouble Lat = new OutDouble(0);
            OutDouble Lon = new OutDouble(0);
            OutDouble Alt = new OutDouble(0);
            OutDouble x = new OutDouble(0);
            OutDouble y = new OutDouble(0);
            OutDouble yy1 = new OutDouble(0);
            OutDouble z = new OutDouble(0);

            //TM 좌표로 안바꾸면 POINT의 범위가 애매해짐.
            if (Constants.COORDINATE_VALUE == 12) {    // WGS84
                // The point's Y is passed as latitude and its X as longitude, matching how
                // SetNowLocation stores geographic values. For setting 13, the Bessel values are
                // first taken to WGS84 and then to TM.
                MainActivity.GL.WGS84LLHToTM(m_Point.GetY(), m_Point.GetX(), m_Point.GetZ(), Lat, Lon, Alt);
            } else if (Constants.COORDINATE_VALUE == 13) { // KATEC
                MainActivity.GL.BesselLLHToWGS84LLH(m_Point.GetY(), m_Point.GetX(), m_Point.GetZ(), Lat, Lon, Alt);
                MainActivity.GL.WGS84LLHToTM(Lat.getValue(), Lon.getValue(), Alt.getValue(), Lat, Lon, Alt);
            }
            //buffer가 아닌 tm으로 구한것이라 이걸 다시 좌표 변환 한다.
            MainActivity.GL.TMToWGS84LLH(Lat.getValue() - TempScale, Lon.getValue(), Alt.getValue(), x, yy1, z);
            // Only the first output of each back-conversion is used: x for the lower end and y for
            // the upper end. yy1 and z are scratch outputs that each call overwrites.
            MainActivity.GL.TMToWGS84LLH(Lat.getValue() + TempScale, Lon.getValue(), Alt.getValue(), y, yy1, z);
            if (Constants.COORDINATE_VALUE == 13) {    //KATEC
                MainActivity.GL.WGS84LLHToBesselLLH(x.getValue(), yy1.getValue(), z.getValue(), x, yy1, z);
                MainActivity.GL.WGS84LLHToBesselLLH(y.getValue(), yy1.getValue(), z.getValue(), y, yy1, z);
            }
            dStart = x.getValue();
            dEnd = y.getValue();

        } else {

            // Projected coordinates are shifted directly along X.
            dStart = m_Point.GetX() - TempScale;
            dEnd = m_Point.GetX() + TempScale;

        }


        return (dEnd - dStart) / 320;
    }

    //화면이 다시 올라오면 활성화 됨
    @Override
    public void onResume() {
        ll_search_map_offsetdata = (LinearLayout) view.findViewById(R.id.ll_search_map_offsetdata);
        tv_search_map_offset_x = (TextView) view.findViewById(R.id.tv_search_map_offset_x);
        tv_search_map_offset_y = (TextView) view.findViewById(R.id.tv_search_map_offset_y);
        tv_search_map_offset_r = (TextView) view.findViewById(R.id.tv_search_map_offset_r);

        // Refreshes the offset panel from settings on each resume. Missing or empty offsets show
        // as 0.0, and the X view shows the Y offset while the Y view shows the X offset.
        String Use = Constants.CurrentSettings.getmPointOffset_Use();
        String X = Constants.CurrentSettings.getmPointOffset_X();
        String Y = Constants.CurrentSettings.getmPointOffset_Y();
        if (X != null && !X.equals("") && Y != null && !Y.equals("")) {
            X = String.valueOf(X);
            Y = String.valueOf(Y);
        } else {
            X = "0.0";
            Y = "0.0";
        }
        // The panel is visible only when the use flag is "y"; an empty flag or any other value
        // hides it. All three cases still fill the same views and look up CenterF.
        if (Use.equals("")) {

            ll_search_map_offsetdata.setVisibility(View.GONE);
            tv_search_map_offset_x.setText(FunctionClass.getdoublePoint_0_3f(Double.valueOf(Y)));
            tv_search_map_offset_y.setText(FunctionClass.getdoublePoint_0_3f(Double.valueOf(X)));
            // An empty angle setting is shown as 0. Any other value must parse as a number; a
            // non-numeric value throws here and stops onResume.
            double barof_rotation = Constants.CurrentSettings.getPointAngle().equals("") ? 0.0 : Double.valueOf(Constants.CurrentSettings.getPointAngle());
            // Angles above 180 are shown as 360 minus the angle, so 270 shows as 90 and 181 as
            // 179.
            if (barof_rotation > 180) {
                barof_rotation = 360 - barof_rotation;
            }
            tv_search_map_offset_r.setText(FunctionClass.getdoublePoint_0_3f(barof_rotation) + "˚");
            if (Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")) {
                Constants.CenterF = null;
            } else {
                // CenterF, the pivot SetNowLocation rotates around, is looked up here from the
                // configured center point and code names.
                Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
            }
        } else if (Use.equals("y")) {
            ll_search_map_offsetdata.setVisibility(View.VISIBLE);
            tv_search_map_offset_x.setText(FunctionClass.getdoublePoint_0_3f(Double.valueOf(Y)));
            tv_search_map_offset_y.setText(FunctionClass.getdoublePoint_0_3f(Double.valueOf(X)));
            double barof_rotation = Constants.CurrentSettings.getPointAngle().equals("") ? 0.0 : Double.valueOf(Constants.CurrentSettings.getPointAngle());
            if (barof_rotation > 180) {
                barof_rotation = 360 - barof_rotation;
            }
            tv_search_map_offset_r.setText(FunctionClass.getdoublePoint_0_3f(barof_rotation) + "˚");
            if (Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")) {
                Constants.CenterF = null;
            } else {
                Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
            }
        } else {
            ll_search_map_offsetdata.setVisibility(View.GONE);
            tv_search_map_offset_x.setText(FunctionClass.getdoublePoint_0_3f(Double.valueOf(Y)));
            tv_search_map_offset_y.setText(FunctionClass.getdoublePoint_0_3f(Double.valueOf(X)));
            double barof_rotation = Constants.CurrentSettings.getPointAngle().equals("") ? 0.0 : Double.valueOf(Constants.CurrentSettings.getPointAngle());
            if (barof_rotation > 180) {
                barof_rotation = 360 - barof_rotation;
            }
            tv_search_map_offset_r.setText(FunctionClass.getdoublePoint_0_3f(barof_rotation) + "˚");
            if (Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")) {
                Constants.CenterF = null;
            } else {
                Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Calls Destory on the static control before the view goes away; onDestroy calls it again
        // on the same reference.
        m_MapControl.Destory();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        m_MapControl.Destory();
        super.onDestroy();
    }

    //전체 보기에서 베이스 맵 표시 변경
    public void checkMapFullExtend() {
        // Decides which full-extent routine to run. Feature layers named with "_point",
        // "_polyline" or "_polygon" count as data; other feature layers and web or raster layers
        // count as background. The chOff flags record that a kind exists, and the off flags that
        // some layer of that kind is visible. Names containing "delete" are ignored.
        boolean offMap = false;
        boolean offBg = false;

        boolean chOffMap = false;
        boolean chOffBg = false;


        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
                    continue;
                if (
                        m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
                                m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")
                    ) {
                    chOffMap = true;
                    if (m_MapControl.GetMap().GetLayer(i).GetVisible()) offMap = true;
                } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                    chOffMap = true;
                    if (m_MapControl.GetMap().GetLayer(i).GetVisible()) offMap = true;

                } else {
                    chOffBg = true;
                    if (m_MapControl.GetMap().GetLayer(i).GetVisible()) offBg = true;
                }

            } else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap ||
                    m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
                chOffBg = true;
                if (m_MapControl.GetMap().GetLayer(i).GetVisible()) offBg = true;

            }
        }

        // When both kinds are present, a visible background with hidden data fits the background,
        // and every other combination fits the data. For example, data hidden with background
        // shown gives FullExtendBgMap, while both hidden gives FullExtend. When only one kind is
        // present, that kind is fitted; when neither is present, nothing happens.
        if (chOffMap == true && chOffBg == true) {

            if ((offMap && offBg) || !offBg)
                FullExtend();
            else
                FullExtendBgMap();

        } else if (chOffMap == true && chOffBg == false) {
            FullExtend();
        } else if (chOffBg == true && chOffMap == false) {
            FullExtendBgMap();
        }

    }


    /**
     * Fits the view to the envelopes of the data layers plus the current fix, then divides the
     * scale by 0.5. Each envelope's top-right and bottom-left corners go into two lists, which are
     * reduced to one bounding box.
     */
    public void FullExtend() {
        Rectangle pRec = null;

        List<Point> upPointList = new ArrayList<Point>();
        List<Point> downPointList = new ArrayList<Point>();

        //polygon 후 확인해서 추가
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
                    continue;
                FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

                //배경지도 목록의 첫 항목 및 CAD 레이어는 제외
                boolean checkbg = false;
                // Only the first entry of the background list is checked: a layer is skipped when
                // that entry starts with the layer name or when the layer name contains "CAD".
                // With an empty list neither test runs, so CAD layers are then included.
                Iterator<String> bgIterator = Constants.CurrentSettings.getBgMapList().iterator();
                if (bgIterator.hasNext()) {
                    if (bgIterator.next().startsWith(featureLayer.GetName())) {
                        checkbg = true;
                    }
                    if (featureLayer.GetName().contains("CAD"))
                        checkbg = true;
                }
                if(checkbg)
                    continue;

                // Feature layers without a data suffix are skipped here; FullExtendBgMap handles
                // them.
                if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                    continue;
                }

                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")) {
                    if (featureLayer.GetName().split("_").length > 1) {
                        pRec = featureLayer.GetEnvelope();
                        // Inverted envelopes and the all-zero envelope are skipped. For example,
                        // left 10 with right 5 is dropped, as is left, bottom, right and top all
                        // 0.
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    } else {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    }
                } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
                    if (featureLayer.GetName().split("_").length > 1) {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    } else {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    }
                } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                    if (featureLayer.GetName().split("_").length > 1) {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    } else {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    }
                }
            }
        }
        // When no layer gave a usable envelope nothing is moved, but the scale label is still
        // refreshed and the map redrawn.
        if (upPointList.size() > 0) {
            double dMax_x = upPointList.get(0).GetX();
            double dMax_y = upPointList.get(0).GetY();
            double dMin_x = downPointList.get(0).GetX();
            double dMin_y = downPointList.get(0).GetY();

            for (int i = 1; i < upPointList.size(); i++) {
                if (dMax_x < upPointList.get(i).GetX())
                    dMax_x = upPointList.get(i).GetX();
                if (dMax_y < upPointList.get(i).GetY())
                    dMax_y = upPointList.get(i).GetY();
            }
            for (int i = 1; i < downPointList.size(); i++) {
                if (dMin_x > downPointList.get(i).GetX())
                    dMin_x = downPointList.get(i).GetX();
                if (dMin_y > downPointList.get(i).GetY())
                    dMin_y = downPointList.get(i).GetY();
            }

            double sx = dMax_x;
            double sy = dMax_y;
            double ex = dMin_x;
            double ey = dMin_y;

            // Without a fix, the box is the layers' box; with one, the box is widened to include
            // it. For example, layers spanning X 100 to 200 and Y 50 to 80 with a fix at (250, 60)
            // give X 100 to 250 and Y 50 to 80.
            if (Nowlocation == null) {
                double tsx = Math.min(sx, ex);
                double tsy = Math.min(sy, ey);
                double tex = Math.max(sx, ex);
                double tey = Math.max(sy, ey);

                // A box of zero size, such as one accepted single-point envelope with no fix, is
                // centered on and given the fixed scale 0.0384 instead of an extent.
                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    // pRec, the last envelope read in the loop, is reused: it is set from tsx,
                    // tey, tex and tsy in that order before becoming the extent.
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    // The fitted scale value is then divided by 0.5, so 0.02 becomes 0.04.
                    m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
                }

            } else {

                double tsx = Math.min(Nowlocation.GetX(), ex);
                double tsy = Math.min(Nowlocation.GetY(), ey);
                double tex = Math.max(Nowlocation.GetX(), sx);
                double tey = Math.max(Nowlocation.GetY(), sy);

                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);

                }
            }

        }

        // Refreshes the scale label even when the extent was left unchanged.
        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Fits the view to the background. Feature layers without a data suffix supply envelopes, and
     * only when none exists is the last web or raster layer's envelope used instead. The bounding
     * box, the fix handling and the division of the scale by 0.5 match FullExtend.
     */
    public void FullExtendBgMap() {
        Rectangle pRec = null;

        List<Point> upPointList = new ArrayList<Point>();
        List<Point> downPointList = new ArrayList<Point>();

        boolean chPoint = false;
        int nBgIndex = -1;
        boolean chBgMap = false;
        //polygon 후 확인해서 추가
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
                    continue;

                if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                    FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
                    pRec = featureLayer.GetEnvelope();
                    // chPoint turns on for any such layer, even one whose envelope is then
                    // rejected, and that keeps the web or raster fallback off.
                    chPoint = true;
                    if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                            || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                            && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                        continue;
                    }
                    upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                    downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                }
            }else if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap ||
                    m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster){
                // Later web or raster layers overwrite the index, so the last one in layer order
                // is used.
                nBgIndex = i;
                chBgMap = true;
            }
        }


        // The fallback applies only when a web or raster layer exists and no non-data feature
        // layer was seen; an inverted or all-zero background envelope is ignored, leaving the view
        // unchanged.
        if(chBgMap==true && chPoint==false) {
            if(m_MapControl.GetMap().GetLayer(nBgIndex).GetType() == Layer.LayerType.LTRaster) {
                RasterLayer bgRasterLayer = (RasterLayer) m_MapControl.GetMap().GetLayer(nBgIndex);
                pRec = bgRasterLayer.GetEnvelope();
                if (pRec.GetRight() >= pRec.GetLeft() && pRec.GetTop() >= pRec.GetBottom()
                        && !(pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                        && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                    upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                    downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                }
            } else {
                WebMapLayer bgRasterLayer = (WebMapLayer) m_MapControl.GetMap().GetLayer(nBgIndex);
                pRec = bgRasterLayer.GetEnvelope();
                if (pRec.GetRight() >= pRec.GetLeft() && pRec.GetTop() >= pRec.GetBottom()
                        && !(pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                        && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                    upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                    downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                }
            }
        }


        if (upPointList.size() > 0) {
            double dMax_x = upPointList.get(0).GetX();
            double dMax_y = upPointList.get(0).GetY();
            double dMin_x = downPointList.get(0).GetX();
            double dMin_y = downPointList.get(0).GetY();

            for (int i = 1; i < upPointList.size(); i++) {
                if (dMax_x < upPointList.get(i).GetX())
                    dMax_x = upPointList.get(i).GetX();
                if (dMax_y < upPointList.get(i).GetY())
                    dMax_y = upPointList.get(i).GetY();
            }
            for (int i = 1; i < downPointList.size(); i++) {
                if (dMin_x > downPointList.get(i).GetX())
                    dMin_x = downPointList.get(i).GetX();
                if (dMin_y > downPointList.get(i).GetY())
                    dMin_y = downPointList.get(i).GetY();
            }

            double sx = dMax_x;
            double sy = dMax_y;
            double ex = dMin_x;
            double ey = dMin_y;

            if (Nowlocation == null) {
                double tsx = Math.min(sx, ex);
                double tsy = Math.min(sy, ey);
                double tex = Math.max(sx, ex);
                double tey = Math.max(sy, ey);

                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
                }

            } else {

                double tsx = Math.min(Nowlocation.GetX(), ex);
                double tsy = Math.min(Nowlocation.GetY(), ey);
                double tex = Math.max(Nowlocation.GetX(), sx);
                double tey = Math.max(Nowlocation.GetY(), sy);

                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);

                }
            }

        }

        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }

    public void Backmapcontrol() {
        getActivity().onBackPressed();
    }


    /**
     * Centers on the background for the initial view. Envelopes of non-data feature layers and of
     * every raster layer are combined with the fix, while web map layers are not used.
     */
    public void FullExtendBgMapCenter() {
        Rectangle pRec = null;

        List<Point> upPointList = new ArrayList<Point>();
        List<Point> downPointList = new ArrayList<Point>();

        //polygon 후 확인해서 추가
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
                    continue;

                // Uses the same non-data feature layer test as FullExtendBgMap, but here a
                // rejected feature envelope does not stop raster layers from contributing.
                if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                    FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
                    pRec = featureLayer.GetEnvelope();
                    if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                            || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                            && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                        continue;
                    }
                    upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                    downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                }

            }else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
                RasterLayer bgRasterLayer = (RasterLayer) m_MapControl.GetMap().GetLayer(i);
                pRec = bgRasterLayer.GetEnvelope();
                if (pRec.GetRight() >= pRec.GetLeft() && pRec.GetTop() >= pRec.GetBottom()
                        && !(pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                        && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                    upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                    downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                }
            }
        }
        if (upPointList.size() > 0) {
            double dMax_x = upPointList.get(0).GetX();
            double dMax_y = upPointList.get(0).GetY();
            double dMin_x = downPointList.get(0).GetX();
            double dMin_y = downPointList.get(0).GetY();

            for (int i = 1; i < upPointList.size(); i++) {
                if (dMax_x < upPointList.get(i).GetX())
                    dMax_x = upPointList.get(i).GetX();
                if (dMax_y < upPointList.get(i).GetY())
                    dMax_y = upPointList.get(i).GetY();
            }
            for (int i = 1; i < downPointList.size(); i++) {
                if (dMin_x > downPointList.get(i).GetX())
                    dMin_x = downPointList.get(i).GetX();
                if (dMin_y > downPointList.get(i).GetY())
                    dMin_y = downPointList.get(i).GetY();
            }

            double sx = dMax_x;
            double sy = dMax_y;
            double ex = dMin_x;
            double ey = dMin_y;

            if (Nowlocation == null) {
                double tsx = Math.min(sx, ex);
                double tsy = Math.min(sy, ey);
                double tex = Math.max(sx, ex);
                double tey = Math.max(sy, ey);

                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    // Here a fitted box gets the fixed scale 0.3 instead of a value derived from
                    // the fitted extent.
                    m_MapControl.SetScale(0.3);
                }

            } else {

                double tsx = Math.min(Nowlocation.GetX(), ex);
                double tsy = Math.min(Nowlocation.GetY(), ey);
                double tex = Math.max(Nowlocation.GetX(), sx);
                double tey = Math.max(Nowlocation.GetY(), sy);

                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    m_MapControl.SetScale(0.3);

                }
            }

        }

        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }


    /**
     * Initial fit to the data layers, used by onCreateView when a "_point" layer exists. Layer
     * selection and the box are the same as in FullExtend, but a fitted box then has its scale
     * divided by 200, so 2.0 becomes 0.01.
     */
    public void FullExtendStart() {
        Rectangle pRec = null;

        List<Point> upPointList = new ArrayList<Point>();
        List<Point> downPointList = new ArrayList<Point>();

        //polygon 후 확인해서 추가
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
                    continue;
                FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

                //배경지도 목록의 첫 항목 및 CAD 레이어는 제외
                boolean checkbg = false;
                // Applies the same first-background-entry and CAD exclusion as FullExtend, with
                // the same effect when the list is empty.
                Iterator<String> bgIterator = Constants.CurrentSettings.getBgMapList().iterator();
                if (bgIterator.hasNext()) {
                    if (bgIterator.next().startsWith(featureLayer.GetName())) {
                        checkbg = true;
                    }
                    if (featureLayer.GetName().contains("CAD"))
                        checkbg = true;
                }
                if(checkbg)
                    continue;

                if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") &&
                        !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                    continue;
                }

                if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")) {
                    if (featureLayer.GetName().split("_").length > 1) {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    } else {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    }
                } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
                    if (featureLayer.GetName().split("_").length > 1) {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    } else {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    }
                } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                    if (featureLayer.GetName().split("_").length > 1) {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    } else {
                        pRec = featureLayer.GetEnvelope();
                        if (pRec.GetRight() < pRec.GetLeft() || pRec.GetTop() < pRec.GetBottom()
                                || (pRec.GetLeft() == 0 && pRec.GetBottom() == 0
                                && pRec.GetRight() == 0 && pRec.GetTop() == 0)) {
                            continue;
                        }
                        upPointList.add(new Point(pRec.GetRight(), pRec.GetTop()));
                        downPointList.add(new Point(pRec.GetLeft(), pRec.GetBottom()));
                    }
                }

            }
        }
        if (upPointList.size() > 0) {
            double dMax_x = upPointList.get(0).GetX();
            double dMax_y = upPointList.get(0).GetY();
            double dMin_x = downPointList.get(0).GetX();
            double dMin_y = downPointList.get(0).GetY();

            for (int i = 1; i < upPointList.size(); i++) {
                if (dMax_x < upPointList.get(i).GetX())
                    dMax_x = upPointList.get(i).GetX();
                if (dMax_y < upPointList.get(i).GetY())
                    dMax_y = upPointList.get(i).GetY();
            }
            for (int i = 1; i < downPointList.size(); i++) {
                if (dMin_x > downPointList.get(i).GetX())
                    dMin_x = downPointList.get(i).GetX();
                if (dMin_y > downPointList.get(i).GetY())
                    dMin_y = downPointList.get(i).GetY();
            }

            double sx = dMax_x;
            double sy = dMax_y;
            double ex = dMin_x;
            double ey = dMin_y;

            if (Nowlocation == null) {
                double tsx = Math.min(sx, ex);
                double tsy = Math.min(sy, ey);
                double tex = Math.max(sx, ex);
                double tey = Math.max(sy, ey);

                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    m_MapControl.SetScale(m_MapControl.GetScale() / 200.0);
                }

            } else {

                double tsx = Math.min(Nowlocation.GetX(), ex);
                double tsy = Math.min(Nowlocation.GetY(), ey);
                double tex = Math.max(Nowlocation.GetX(), sx);
                double tey = Math.max(Nowlocation.GetY(), sy);

                if (tsx == tex && tsy == tey) {
                    Point pPoint = new Point(tsx, tsy);
                    m_MapControl.CenterAt(pPoint);
                    m_MapControl.SetScale(0.0384);
                } else {
                    pRec.Set(tsx, tey, tex, tsy);
                    m_MapControl.SetExtent(pRec);
                    m_MapControl.SetScale(m_MapControl.GetScale() / 200.0);

                }
            }

        }

        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }


    /**
     * Rewrites the antenna height label from the current settings; a height of 0.0 shows as "0.0".
     */
    public void setMapControlAntennaHeight() {
        String strAntennaHeight = "";
        if (Constants.CurrentSettings.getAntennaHeight() == 0.0) {
            strAntennaHeight = "0.0";
        } else
            strAntennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
        btn_antennaheight.setText(strAntennaHeight);
    }

    //장비 연결 시 지도 알림 문구 깜빡임 표시
    public static void SearchMapAnimSet(boolean isShow) {
        try {
            // Acts only while a device is connected. Showing starts an endless reversing fade of
            // 150 ms after a 1000 ms offset, unless an animation is already attached, so repeated
            // calls do not restart it. Hiding clears the animation. Exceptions, such as tt_map
            // still being null before any view exists, are swallowed.
            if (Constants.ConnectedDevice) {
                if (isShow) {
                    tt_map.setVisibility(View.VISIBLE);
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    if (tt_map.getAnimation() == null) {
                        anim.setDuration(150);
                        anim.setStartOffset(1000);
                        anim.setRepeatMode(Animation.REVERSE);
                        anim.setRepeatCount(Animation.INFINITE);
                        tt_map.startAnimation(anim);
                    }
                } else {
                    tt_map.setVisibility(View.GONE);
                    if (tt_map.getAnimation() != null) {
                        tt_map.clearAnimation();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    //유효점 플로팅
    private class PointCheckTask extends AsyncTask<Void, Void, Boolean> {    // 유효성검사시 프로그래스바
        /**
         * Progress dialog shown from onPreExecute until onPostExecute.
         */
        ProgressDialog pDlg;
        Rectangle searchExtent;
        /**
         * Result list private to the task, so the background step never writes PointList;
         * onPostExecute swaps it in on the UI thread.
         */
        ArrayList<Point> foundPoints = new ArrayList<Point>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.inflectionpoint_roading_msg));
            // The extent is read on the UI thread, before the background step starts.
            searchExtent = m_MapControl.GetExtent();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            Boolean bRet = false;
            try {
                // Any exception marks the run as failed; points gathered before the exception stay
                // in foundPoints.
                collectVertexPoints(searchExtent, foundPoints);
                bRet = true;
            } catch (Exception e) {
            }

            return bRet;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The toast reports success or failure; a run that found nothing still counts as
            // success.
            if (result.booleanValue()) {
                Toast.makeText(getActivity(), getString(R.string.Inflection_Message), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.Inflection_Fail), Toast.LENGTH_SHORT).show();
            }

            // PointList is replaced even after a failure, with whatever was gathered. Only a
            // non-empty result installs Search_AllView with the list; an empty result leaves the
            // current tool in place.
            PointList = foundPoints;
            if (PointList.size() > 0) {
                Search_AllView tool = new Search_AllView(0, SMap, m_MapControl, PointList);
                m_MapControl.SetCurTool(tool);
                m_MapControl.RefreshMapWhenFree();
            }
            // The progress dialog closes only after the list and tool are updated.
            pDlg.dismiss();
        }

    }
}
