/*
 * Runs the survey and stake-out map screen. It attaches the MapControl owned by MainActivity to
 * its own layout and, on every redraw, paints the current position, the averaging point, the
 * dashed guide to the next line point, the stake-out target and any search result. Position
 * bundles arrive through SetNowLocation, which converts them into convertedLat/Lon/Alt and
 * Nowlocation and passes them to SurveyModule.SurveyPointProgress while isSurveyStart is true.
 * SurveyModule reports back through setProgrss and setOnSurveyFinished, and these switch the
 * ready, surveying and finished panels. In Mode 2 a StakeOutModule holds the design list and the
 * selected position; prev, next, nearest and list picks replace mTargetPoint, and
 * StakeOutProgressFragment returns distance and azimuth that drive the arrow, the 3 m close-up and
 * the beeps. Much of the state is static or lives in Constants and MainActivity, and InitView must
 * bind the views before any other method uses them.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.SaveDataArray;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CreateGon;
import kr.co.belteza.SmartTopoRTK.Modules.CreateLine;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyCodeAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyMemoAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import welvavex.jssi.interfaces.ISsiInterface;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.LayoutInflater;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.tools.BaseTool;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.SsiElectronicBubble;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValuesUpdateEvent;
import android.media.AudioManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopoRTK.Common.LayerSettingCustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommIn;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommOut;
import mapwork.swift.tools.ICommand;
import android.content.Intent;
import geoLibrary.OutDouble;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import mapwork.swift.geometry.Rectangle;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import mapwork.swift.system.Layer;
import android.view.animation.RotateAnimation;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import kr.co.belteza.SmartTopoRTK.Modules.PointDelete;
import mapwork.swift.system.FeatureLayer;
import java.util.Iterator;
import java.util.List;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.WebMapLayer;
import android.app.Dialog;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Map;
import android.content.Context;
import android.hardware.SensorEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import welvavex.jssi.components.core.format.Units;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValues;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import java.util.Collections;
import java.util.Comparator;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
////  스테이크 아웃 측량을 수행하는 프래그먼트.
////  1. 나의 현재 좌표를 지도에 보여준다.
////  2. 지도를 확대, 축소하거나 전체보기 할수 있다.
////  3. 스테이크 아웃 점리스트를 버튼을 이용하여서 띄우고 이전/다음/가장 가까운 점으로 이동한다.
////  4. 측량 시작 / 측량 중지 / 강제 저장 버튼을 처리한다.
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/**
 * Fragment for the stake-out map screen. It also hosts a code survey panel with a group button,
 * add and delete buttons, and nine code buttons.
 *
 * Map fragment used for both survey and stake-out. It switches the on-screen panels through the
 * ready, surveying and finished stages, and it receives survey-finished callbacks from
 * SurveyModule.
 *
 * Handles the map tool buttons and the stake-out and survey state.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

    /**
     * Same text as the caller key that this class passes literally to SurveyModule, the dialogs
     * and the activity callbacks, so a search for the literal finds every place this screen is
     * addressed.
     */
    public static final String TAG = "DEFAULTMAPCONTROL";

	/** 현재 Activity(MainActivity) */
    private Activity mActivity = null;
    //리스너
    private GeoEventListener mCallBack = null;

    /**
     * Mode values stored in the MODE argument. The code compares Mode with the literal 2 rather
     * than with STAKEOUT_MODE, so both forms mean stake-out.
     */
    public static final int SURVEY_MODE = 1;
    public static final int   STAKEOUT_MODE   = 2;
	// 1 포인트매니저에서 실행시,2im 헨드폰 Default 면 mode = 2 가된다.
    private int   Mode;

    // 현재 측량 중인지 아닌지.
    public static final int   READY_SURVEY  = 201;
	/**
	 * Static, so every instance of this fragment shares one stake-out state. While it is true, the
	 * code buttons do not start a code survey.
	 */
	//StatusBar 스탁아웃 중 true
	/** 스테이크 아웃 측량 진행 여부. */
    private static boolean isStakeOutStart = false;

    /**
     * File and key names handed to CustomShardPreference. showCodeSurveySlideMenu reads the last
     * code group with them, and the group dialogs and the delete flow save the chosen group under
     * the same pair, always in the order (CODEGROUP, GROUP, value).
     */
    public static String ShardPreference_GROUP = "group";
    public static String ShardPreference_CODEGROUP = "codegroup";
    /**
     * Static flags shared across fragment instances for line, polygon and delete modes. They are
     * not reset when the view is recreated.
     */
	//연속으로 그리기 관련 
	/** 선 연결이 시작되었는지 여부. */
    public static boolean CheckLineStart = false;
    public static boolean CheckLineStart2 = false;
	/** * Polygon 연결 버튼이 잘 눌려졌는지 판별해주는 Boolean 형 변수 값. */
    public static boolean CheckGonStart = false;
    public static boolean CheckGonStart2 = false;
	/** * Delete 버튼이 잘 눌려졌는지 판별해주는 Boolean 형 변수 값. */
    public static boolean CheckDelete = false;
    /**
     * Copy of the background map names, filled in onCreate. It is static, so every new instance
     * replaces the list that all instances see. FullExtend and FullExtendStart compare only its
     * first entry with each feature layer name.
     */
    public static ArrayList<String> MapList;
    /**
     * Static so that the static MapAnimSet can reach them. They hold the views of whichever
     * instance ran InitView last, so an older instance's labels are no longer updated.
     */
    public static TextView tt_map;
    public static TextView tt_map2;
    public static TextView tt_map3;
    public static TextView tt_map4;
    // 각 컴포넌트들
	//Mapwork
	/** Map 컨트롤 */
    // 맵컨트롤
    private MapControl    m_MapControl;
    /**
     * Electronic bubble interface taken from Constants.Sensor by UseE_bubble. It stays null until
     * then; lifecycle methods test it before they remove the tilt listener.
     */
    ISsiInterface Feature;
	//View
	/** 프래그먼트의 루트 뷰. */
    View mView = null;

    /**
     * Averaged point handed over by setOnSurveyFinished. The finished panel prints it and, during
     * stake-out, subtracts it from mTargetPoint to show the tolerance.
     */
    Point AveragePoint;
    /**
     * Latest position in map coordinates, rebuilt by SetNowLocation on each valid fix. It stays
     * null until the first fix, and the full-extent methods then fit the layers alone.
     */
    Point Nowlocation;
    public CreateGon CG1;
    /**
     * Line tool created when line-connect mode starts. The NewConnect button reuses it to begin
     * the next line, and switching the mode off calls its StartLineSync.
     */
    public CreateLine CL;
    /**
     * Fresh buffers handed to a new CreateLine each time line-connect mode is switched on, so a
     * new session never sees the lines of an earlier one.
     */
    public SaveDataArray SD;
    public ArrayList<SaveDataArray> SDArray;
    /**
     * Search result given to ShowSearchedLocation. It holds TYPE as a Byte (1 point, 2 line, 3
     * polygon), POINT as a Point or a list of Points, and NAME for the label.
     */
    private HashMap<String, Object> SearchPointHashMap;
    ArrayList<BasicVO> mPointArrayList;
	//Module
	/** 스테이크 아웃 모듈.*/
    /*스테이크 아웃*/
    private StakeOutModule mStakeOutModule = null;
	/** 측량모듈.*/
    SurveyModule mSurveyClass;
	/** 측량 모드.*/
    private byte mSurveyType;
    /**
     * Container passed to the first onCreateView. onDestroyView removes views through it when the
     * fragment's view is torn down.
     */
    private ViewGroup mViewgroup;
    private SensorEventListener mAccLis;

    /**
     * Frames that hold the two bubble images. onCreateView hides FrameLayout01 when neither the
     * bubble nor tilt is enabled in the settings.
     */
    public FrameLayout FrameLayout01;
    public FrameLayout FrameLayout02;
	/** The auto_edt_ code name. */
	/* Code & Memo AutoCompletedTextView Layout */
    private AutoCompleteTextView auto_edt_CodeName;
	/** The auto_edt_memo. */
    private AutoCompleteTextView auto_edt_memo;
	//레이어 이름
	/** 현재 레이어 이름 버튼. 누르면 레이어 팝업을 띄운다. */
    private Button btn_MainLayerName = null;
    /**
     * Public because setOnSurveyFinished clicks it in code. After a code survey, that click closes
     * the finished panel and returns the screen to its ready state without any user input.
     */
    public Button btn_NextPoint_Cancel;
	//다음점 측량
    public Button btn_NextPoint_OK;
    //Text Item
    TextView btn_antennaheight;
    Button btn_antennaimage;
    /**
     * The nine code buttons. SetCodeButton fills them in order from the selected group; a blank
     * label means the slot holds no code and a press only shows a toast.
     */
    private Button btn_code_survey_eight;
    private Button btn_code_survey_five;
    private Button btn_code_survey_four;
    /**
     * Its text is the selected code group. Empty text or a single space counts as "no group" in
     * every code-button check.
     */
    private Button btn_code_survey_group;
    private Button btn_code_survey_group_add;
    private Button btn_code_survey_group_delete;
    private Button btn_code_survey_nine;
    private Button btn_code_survey_one;
    private Button btn_code_survey_seven;
    private Button btn_code_survey_six;
    private Button btn_code_survey_three;
    private Button btn_code_survey_two;
	//레이어 리스트
    private ImageButton btn_layerList;
	//POI 검색
    private ImageButton btn_searchpoint;
	/** The cb_befor_befor_line. */
    private CheckBox cb_befor_befor_line;
	/** The cb_befor_line. */
    private CheckBox cb_befor_line;
    /**
     * When on, a code survey saves a polyline (survey type 16); the two radio buttons then pick
     * joining the previous point (19) or the one before it (20).
     */
    private Switch chk_auto_line;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
	//FullExtend
    private ImageButton img_Fullextend;
	//BottomMenu가 아닌 Btn버튼들.
	/** MyPositionBtn. */
    private ImageButton img_MyPosition;
    ImageView img_StakeOutdirectionArrow;
    private ImageButton img_ZoomIn;
    private ImageButton img_ZoomOut;
	//폴리라인 버튼
	/** * The imgbtn_ connect line. */
    private ImageButton imgbtn_ConnectLine;
	//polyline, 폴리곤 버튼부분들
	/** 폴리곤 Line 설정 버튼.*/
    private ImageButton imgbtn_Connectpolygon;
	//폴리곤 버튼 삭제 버튼
	/** * The imgbtn_delete polygonpoint. */
    private ImageButton imgbtn_Deletepoint;
	/** 새 선 연결 버튼. */
    private ImageButton imgbtn_NewConnect;
    private ImageButton imgbtn_PointManager;
    /**
     * Public so that the code-button listener can call performClick on it. In stake-out mode
     * onCreateView rebinds it to the button inside the stake-out menu.
     */
    public ImageButton imgbtn_StakeOutSurvey;
    public ImageButton imgbtn_Survey;
    private ImageButton imgbtn_code_survey;
    ImageButton imgbtn_layerallset;
    /**
     * Bound only in stake-out mode, in onCreateView. ReceiveDistanceAndAzimuth shows it when the
     * target is more than 3 away and hides it when closer.
     */
    RelativeLayout ll_Arrow;
    private RelativeLayout ll_Hdop_Vdop_Info;
	/** 측량 완료 메뉴. */
    private RelativeLayout ll_Survey_is_Finished;
	// 측량 준비 메뉴.
    private RelativeLayout ll_Survey_is_Ready;
    /**
     * Sliding code panel. showCodeSurveySlideMenu animates it in and out and keeps
     * boolCodeSurveyDisplay in step with whether it is shown.
     */
    private RelativeLayout ll_code_survey;
    private LinearLayout ll_code_survey_body;
	/** 측량 중 메뉴. */
    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_mapFooter;
	/** 현재 점 정보. */
    private RelativeLayout ll_nowPointInfo;
    private RelativeLayout ll_pointresult;
    /**
     * Bar that shows the point offset X, Y and angle. onResume shows it only when the offset
     * setting is "y".
     */
    LinearLayout ll_suv_stake_mapcontrol_offsetdata;
    private RelativeLayout ll_tmLayout;
    LinearLayout ll_virtual_location;
    private ProgressBar pb_ProgrssSurveyBar;
    private RadioButton rdb_polyline_before;
    private RadioButton rdb_polyline_before_before;
    private RelativeLayout rl_linebefore;
    TextView tv_suv_stake_mapcontrol_offset_Angle;
    TextView tv_suv_stake_mapcontrol_offset_x;
    TextView tv_suv_stake_mapcontrol_offset_y;
    TextView tv_virtual_location;
    private TextView txt_lastPointresultX;
    private TextView txt_lastPointresultY;
    private TextView txt_lastPointresultZ;
    private TextView txt_scale;

    //맵조작변수
	/** 현재 포인트 이름.*/
    private String mPointName  = "0";
	/** 코드 이름.*/
    private String mCodeName   = "";
    private String mMemo = "";
	/** 현재 측량 안테나 높이.*/
    private double mAntHeight = 0.0;
    /**
     * True while SurveyModule is averaging. SetNowLocation forwards each fix to the module only in
     * this state, and DrawNowLocation then draws the running average.
     */
    public boolean isSurveyStart = false;
    public boolean isFinish = false;
	//조사점일경우 측량성공
	/** 측량 Fragment가 완료가 되었을 시 true, 현재 측량을 진행중이면 false*/
    public boolean isSurveyEND = false;

	// Fragments
	/** 스테이크 아웃 진행 상태 Fragment. */
    StakeOutProgressFragment mStakeOutFragment;

    private Bundle DataBundle = null;

    /**
     * Current position as the x, y and height passed to ToPixel. In mode 12 the "Lat" field holds
     * the longitude and the "Lon" field the latitude, so the x and y order matches the map.
     */
    private double convertedLat = 0.0;
    private double convertedLon = 0.0;
    private double convertedAlt = 0.0;
    //맵
	/** 내 위치를 화면 중앙으로 이동할지 여부.*/
    private boolean bMoveCenter = false;

    //경계함위 mix 타입변수
	/** 폴리라인 혼합 여부.*/
    private boolean mPolylineMix     = false;
	/** 폴리라인 타입.*/
    private byte    mPolylineType    = 0;

    //거리도출변수
	/** 스테이크 아웃 타겟.*/
	//stakeout 목표 Point
    private Point mTargetPoint = new Point();
    /**
     * True while a search result is shown. DrawNowLocation draws the overlay only then, and the
     * banner's stop button clears it.
     */
    private boolean SearchedLocation = false;
    /**
     * Set by InitView once the map is attached. SetNowLocation ignores every fix until then, so no
     * position reaches a half-built view.
     */
    private boolean initview = false;
    private boolean check = false;

    //스테이크아웃 3M 이하
    private boolean isStakeOut3Meters = false;

    //축척비
	/** The min scale. */
    private double MINIMUM_SCALE = 0;
    private boolean isGetMinimumScale = false;

    //prefer ContainData
    //----------Sound Setting--------
    boolean bool_dist_one = false;
    boolean bool_dist_two = false;
    boolean bool_dist_three = false;

    //sound pool
    SoundPool soundP = null;
    int nIndexSound_one = -1;
    /**
     * Guards setTextVirtualMesssage so that the blinking banner starts once and is not restarted
     * by every fix.
     */
    boolean boolStartingVirtualLocationText = false;

    // 도형 선
	/** 다음 선 포인트.*/
    public Point NextLinePoint = null;
    /**
     * Enables the dashed guide from the current position, or from the average, to NextLinePoint.
     */
    public boolean SurveyStopLine = false;
    MediaPlayer mPlayer = null;

    // 부가기능 관련.
    boolean boolCodeSurveyDisplay = false;
    public ArrayList<String> mGroupList = new ArrayList<>();
    String strPName = "";
    String strCodeName = "";
    String strCodeGroupName = "";
	/**
	 * Set to true only after a code survey has been started from one of the nine code buttons.
	 * Nothing in this class sets it back to false.
	 */
    boolean boolCodeSurveyStart = false;
    /**
     * Preference helper created in onCreate. It stores the last chosen code group across sessions.
     */
    CustomShardPreference cspf=null;

    //설계값에 선그리기
    public ArrayList<Point> stakelinelist = new ArrayList<>();
    public ArrayList<android.graphics.Point> stakelinepoint = new ArrayList<>();

    /**
     * Clamps the map scale on every refresh and mirrors the result into MainActivity.MAPSCALE,
     * which InitView and onResume read back when a view is rebuilt.
     */
    OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {

        int countpDlg = 0;
        ProgressDialog pDlg;

        @Override
        public void onBeforeRefreshMap(RefreshMapEvent arg0) {
            if (m_MapControl != null) {

                try {

                    // Example: with MINIMUM_SCALE 0.05 a scale of 0.02 is raised to 0.05; a scale
                    // of 10000 is above 9999 and is reset to 12400; a scale of 500 is kept and
                    // stored as is.
                    if (MINIMUM_SCALE > m_MapControl.GetScale()) {
                        MainActivity.MAPSCALE = MINIMUM_SCALE;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    }else if(9999 < m_MapControl.GetScale()){
                        MainActivity.MAPSCALE = 12400;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    } else {
                        MainActivity.MAPSCALE = m_MapControl.GetScale();
                    }

                }catch(Exception e){
                }
            }
        }

        // Same clamp after drawing, so a scale that a tool changed during the refresh is corrected
        // as well; any exception from the map is ignored.
        @Override
        public void onAfterRefreshMap(RefreshMapEvent arg0) {
            if (m_MapControl != null) {

                try {

                    if(MINIMUM_SCALE > m_MapControl.GetScale()){
                        MainActivity.MAPSCALE = MINIMUM_SCALE;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    }else if(9999 < m_MapControl.GetScale()){
                        MainActivity.MAPSCALE = 12400;
                        m_MapControl.SetScale(MainActivity.MAPSCALE);
                    } else {
                        MainActivity.MAPSCALE = m_MapControl.GetScale();
                    }
                }catch(Exception e){
                }
            }
        }
    };

    public int checkProgress = 0;

    Bitmap bubble;
    Bitmap bubble2;
    int bubbleW;
    int bubbleW2;
    int bubbleX;
    int bubbleX2;
    int bubbleY;
    int bubbleY2;
    int centerX;
    int centerX2;
    int centerY;
    int centerY2;
    int height;
    int height2;
    int width;
    int width2;

	/** The smemo adapter. */
    SurveyMemoAutoCompletatextAdapter sMemoAdapter;
	/** The scode adapter. */
    SurveyCodeAutoCompletatextAdapter sCodeAdapter;
	/** The al memolist. */
    ArrayList<String> alMemolist;
	//ArrayLists
	/** The al codelist. */
    ArrayList<String> alCodelist;

    android.graphics.Point posXY;
    android.graphics.Point posXY2;

    /**
     * Handles the two line checkboxes on the finished panel. They exclude each other, and each
     * points NextLinePoint at the last (before) or second-last (before-before) point of the code's
     * layer.
     */
    CompoundButton.OnCheckedChangeListener checklistenerBefoerLine =
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switch (buttonView.getId()) {
                        case R.id.cb_befor_befor_line: //관측 완료 후 파선연결
                            if (isChecked) {
                                // A code name is required because the searched layer is named
                                // "<code>_point".
                                if (!auto_edt_CodeName.getText().toString().equals("") && !auto_edt_CodeName.getText().toString().equals(null)) {
                                    // checkPointAddLine(1) needs at least two features, so the
                                    // before-before join has a point to reach.
                                    if (checkPointAddLine(1)) {
                                        //작업 모드 진입.
                                        if (!mPolylineMix) {
                                            auto_edt_CodeName.setEnabled(false);
                                        }
                                        // Guide target is the second-last point of the code's
                                        // layer, or of the before-before layer in mix mode.
                                        NextLinePoint = getLinePoint(1, auto_edt_CodeName.getText().toString());
                                        SurveyStopLine = true;
                                        // Turning the other box off re-enters this listener for
                                        // that box; SurveyStopLine stays true there because this
                                        // box is still checked.
                                        cb_befor_line.setChecked(false);
                                    } else {
                                        Toast.makeText(getActivity(), R.string.notTwoPoint,
                                                Toast.LENGTH_SHORT).show();
                                        // Unchecking the box re-enters this listener with
                                        // isChecked false, which enables the code field again.
                                        cb_befor_befor_line.setChecked(false);
                                        return;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), R.string.INSERT_CODE_NAME,
                                            Toast.LENGTH_SHORT).show();
                                    cb_befor_befor_line.setChecked(false);
                                    return;
                                }
                            } else {
                                // The guide stays on only while the other box is still checked.
                                auto_edt_CodeName.setEnabled(true);
                                if (!cb_befor_line.isChecked())
                                    SurveyStopLine = false;

                            }
                            break;

                        case R.id.cb_befor_line:
                            if (isChecked) {
                                // Same rule as above; checkPointAddLine(0) needs at least one
                                // feature in the code's layer.
                                if (!auto_edt_CodeName.getText().toString().equals("") && !auto_edt_CodeName.getText().toString().equals(null)) {
                                    if (checkPointAddLine(0)) {
                                        //작업 모드 진입.
                                        NextLinePoint = getLinePoint(0, auto_edt_CodeName.getText().toString());
                                        SurveyStopLine = true;
                                        // Unchecks the other box; its callback sees this box
                                        // checked and keeps the guide on.
                                        cb_befor_befor_line.setChecked(false);
                                        if (!mPolylineMix) {
                                            auto_edt_CodeName.setEnabled(false);
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), R.string.notOnePoint,
                                                Toast.LENGTH_SHORT).show();
                                        cb_befor_line.setChecked(false);
                                        return;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), R.string.INSERT_CODE_NAME,
                                            Toast.LENGTH_SHORT).show();
                                    cb_befor_line.setChecked(false);
                                    return;
                                }

                            }else {
                                auto_edt_CodeName.setEnabled(true);
                                if (!cb_befor_befor_line.isChecked())
                                    SurveyStopLine = false;
                            }
                            break;
                    }
            }
        };


	// Handles the code survey panel: group selection, group add/delete and the nine code buttons.
	// While a stake-out is running, a code button press toggles the stake-out survey instead.
	View.OnClickListener onCodeSurveyClicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Each code button reads its own label, so what a button does follows the group loaded
			// into the panel.
			int id = view.getId();

			switch (id) {

			// Group selection opens only when a group is shown. The list is read again from the
			// code files each time, so new or deleted files appear at once.
			case R.id.btn_code_survey_group:
				String strGroupName = btn_code_survey_group.getText()
						.toString();
				if (strGroupName != null && !strGroupName.equals("")
						&& !strGroupName.equals(" ")) {
					mGroupList = FunctionClass.getCodeFIleList();
					ShowGroupSelectDialog(mGroupList);
				} else {
					Toast.makeText(
							mActivity,
							getString(R.string.code_survey_err_non_groupname),
							Toast.LENGTH_SHORT).show();

				}
				break;

			// Dialog for a new group name. On success the new group is also selected and saved as
			// the last group.
			case R.id.btn_code_survey_group_add:
				ConfirmDialog ad = new ConfirmDialog(mActivity);
				ad.setCancelable(false);
				ad.setCanceledOnTouchOutside(false);
				ad.show();
				break;
			case R.id.btn_code_survey_group_delete:
				// Blank group names are skipped without a message, unlike the group button, which
				// shows a toast.
				if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("")&& !btn_code_survey_group.getText().toString().replace(" ","").equals("")) {
					ShowDialogDeleteCodeGroup(btn_code_survey_group.getText().toString());
				}
				break;
			// Steps for each code button: check that a group and a label exist, derive the next
			// point name, toggle the panel, send the survey request and mark it as a code survey.
			case R.id.btn_code_survey_one:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_one
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							// The new point name is the successor of the last saved name from
							// FunctionClass.getNextPointName, or "1" when no last name is stored.
							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_one
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								// Toggles the panel, which closes it while it is open, before the
								// survey request goes out.
								showCodeSurveySlideMenu();

								// On failure (no device, or a missing earlier point for line
								// joins) sendCodeSurveyData toasts and toggles the panel open
								// again; the flag below is set in either case.
								sendCodeSurveyData(strPName,
										strCodeName);

								// Lets setOnSurveyFinished recognise a code survey and return
								// straight to the ready state instead of showing the finished
								// panel.
								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}

				}


				break;

			// Same steps as the first code button, using the second button's label.
			case R.id.btn_code_survey_two:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{
					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_two
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_two
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// Same steps as the first code button, using the third button's label.
			case R.id.btn_code_survey_three:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_three
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_three
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// Same steps as the first code button, using the fourth button's label.
			case R.id.btn_code_survey_four:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_four
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_four
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}

				}

				break;

			// Same steps as the first code button, using the fifth button's label.
			case R.id.btn_code_survey_five:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_five
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_five
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// Same steps as the first code button, using the sixth button's label.
			case R.id.btn_code_survey_six:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_six
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_six
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// Same steps as the first code button, using the seventh button's label.
			case R.id.btn_code_survey_seven:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_seven
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_seven
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			// Same steps as the first code button, using the eighth button's label.
			case R.id.btn_code_survey_eight:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_eight
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_eight
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}


				break;

			// Same steps as the first code button, using the ninth button's label.
			case R.id.btn_code_survey_nine:

				if (isStakeOutStart){
					imgbtn_StakeOutSurvey.performClick();
				}
				else{

					strGroupName = btn_code_survey_group.getText()
							.toString();
					if (strGroupName != null && !strGroupName.equals("")
							&& !strGroupName.equals(" ")) {

						String strButtonCode = btn_code_survey_nine
								.getText().toString();
						if (strButtonCode.equals("")
								|| strButtonCode.replace(" ", "").equals("")) {
							Toast.makeText(
									mActivity,
									getString(R.string.code_survey_err_non_codename),
									Toast.LENGTH_SHORT).show();
						} else {
							strPName = "";
							strCodeName = "";

							if (Constants.CurrentSettings
									.getLastPointName().equals("")
									|| Constants.CurrentSettings
									.getLastPointName().equals(
											null)) {
								strPName = "1";
							} else {
								strPName = FunctionClass
										.getNextPointName(Constants.CurrentSettings
												.getLastPointName());
							}

							strCodeName = btn_code_survey_nine
									.getText().toString();

							if (strCodeName != null
									&& !strCodeName.equals("")
									&& !strCodeName.equals(" ")) {

								showCodeSurveySlideMenu();

								sendCodeSurveyData(strPName,
										strCodeName);

								boolCodeSurveyStart = true;

							}

						}

					} else {
						Toast.makeText(
								mActivity,
								getString(R.string.code_survey_err_non_groupname),
								Toast.LENGTH_SHORT).show();
					}
				}

				break;



			// The slide button toggles the code panel open or closed.
			case R.id.imgbtn_code_survey:
				showCodeSurveySlideMenu();
				break;

			default:
				break;
			}
		}
	};


	/**
	 * Latest distance to the target from ReceiveDistanceAndAzimuth. It drives the 3 m close-up and
	 * the beep bands, and starts at 0 until the first report arrives.
	 */
	private double dist = 0.0;
	/**
	 * Index of the current line inside CreateLine. Line mode resets it to 0 and NewConnect
	 * advances it.
	 */
	int Linecount = 0;
	private android.graphics.Point m_BubbleXY = null;
	/**
	 * Set once setSize2 succeeds, that is, once the bubble view has a measured width; after that,
	 * tilt values move the bubble image.
	 */
	boolean check_tilte = false;
	double draw_center_X = 0.0;
	double draw_center_Y = 0.0;

	private SensorManager sensorManager = null;
	private Sensor orientationSensor = null;
	private Sensor accelerometerSensor = null;
	double draw_center_X2 = 0.0;
	double draw_center_Y2 = 0.0;
	/**
	 * Result of setSize3 for the second bubble. The orientation handler moves that bubble only
	 * when it is true.
	 */
	boolean check_value = false;
	private android.graphics.Point m_BubbleXY2 = null;

	// Long click on a code button opens the code name dialog, but only once a group name is set
	View.OnLongClickListener onCodeSurveyLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			// Passes the button's current label, so an empty button opens CodesetDialog in add
			// mode and a labelled one in rename mode.
			switch (view.getId()) {
				case R.id.btn_code_survey_eight:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_eight.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_five:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_five.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_four:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_four.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_nine:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_nine.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_one:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_one.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_seven:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_seven.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_six:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_six.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_three:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_three.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_code_survey_two:
					if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
						ShowCodeSetName(btn_code_survey_two.getText().toString());
					} else {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_non_groupname), Toast.LENGTH_SHORT).show();
					}
					break;
				default:
					break;
			}
			return false;
		}
	};

	// Draws the current location and updates the scale label on every map redraw
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
		@Override
		public void onMapDraw(Canvas canvas) {
			DrawNowLocation(canvas);
			// Scale label is refreshed on every draw so it follows zoom changes from any source.
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		}
	};

	/**
	 * Hides the search banner. Only the stop button clears SearchedLocation, which stops
	 * DrawNowLocation from drawing the result.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);
			if (view.getId() == R.id.btn_Stop) {
				SearchedLocation = false;
			}
		}
	};

	/**
	 * Tilt values from the bubble sensor arrive on this listener and go to setTiltAngles.
	 */
	private ITiltValuesListener onTilValuesUpdateListener = new ITiltValuesListener() {
		@Override
		public void onTiltValuesUpdate(TiltValuesUpdateEvent event) {
			setTiltAngles(event.getTiltValues());
		}
	};

	// Auto line switch enables the polyline options; the radio buttons pick the polyline style
	CompoundButton.OnCheckedChangeListener codeBefoerLine = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			// Radio buttons store the style both in the field and in Constants, so onResume and
			// showCodeSurveySlideMenu can restore the controls later.
			int id = button.getId();
			if (id != R.id.chk_auto_line) {
				switch (id) {
					case R.id.rdb_polyline_before:
						if (isChecked) {
							// 19 joins the previous point.
							mPolylineType = 19;
							Constants.setPolylineStyle = 19;
						}
						break;
					case R.id.rdb_polyline_before_before:
						if (isChecked) {
							// 20 joins the point before the previous one.
							mPolylineType = 20;
							Constants.setPolylineStyle = 20;
						}
						break;
					default:
						break;
				}
			} else if (isChecked) {
				rdb_polyline_before.setEnabled(true);
				rdb_polyline_before_before.setEnabled(true);
				// Type 16 marks a polyline survey and enables the style choice.
				mSurveyType = 16;
				Constants.setSurveyType = 16;
			} else {
				// Switching off returns to point surveys (type 1), greys out the styles and drops
				// the guide line.
				rdb_polyline_before.setEnabled(false);
				rdb_polyline_before_before.setEnabled(false);
				SurveyStopLine = false;
				mSurveyType = 1;
				Constants.setSurveyType = 1;
			}
		}
	};

	/**
	 * Packs the mode and the module into arguments; onCreateView and resetStakeOut read them back
	 * through getArguments. The module travels as a Serializable.
	 */
	public static SurveyStakeOutMapControl newInstance(int mode, StakeOutModule stakeOutModule) {
		Bundle args = new Bundle();
		args.putInt("MODE", mode);
		args.putSerializable("STAKEOUT_MODULE", stakeOutModule);
		SurveyStakeOutMapControl fragment = new SurveyStakeOutMapControl();
		fragment.setArguments(args);
		return fragment;
	}



	/**
	 * Seeds point name, code and antenna height from saved settings before any view exists; an
	 * empty stored last name becomes "0".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPointName = !Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null) ? Constants.CurrentSettings.getLastPointName() : "0";
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = 0x01;
		// SurveyModule is created here rather than with the view, so it lives as long as the
		// fragment instance.
		mSurveyClass = new SurveyModule(getActivity(), "DEFAULTMAPCONTROL");

		MapList = new ArrayList<String>();
		MapList.addAll(Constants.CurrentSettings.getBgMapList());

        // Preference helper needs the activity, which is attached by the time onCreate runs.
        cspf = new CustomShardPreference(getActivity());
	}

	/**
	 * The host activity must implement GeoEventListener; otherwise the cast throws and the
	 * fragment cannot attach.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallBack = (GeoEventListener) activity;
		this.mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated only once. Later calls reuse mView and only attach the shared
		// MapControl again, restore its listeners and refresh the bubble display.
		if (mView == null) {
			mView = inflater.inflate(R.layout.suv_stake_mapcontrol, container, false);
			mViewgroup = container;
			// Mode and the survey type string are set only on the first inflate.
			Mode = getArguments().getInt("MODE");
            Constants.SurveyType = "Survey";

			// InitView runs before the stake-out branch because it creates mStakeOutFragment,
			// which is used just below.
			InitView();

			// Stake-out mode: the target comes from the module's selected entry, and the stake-out
			// menu replaces the ready panel.
			if (Mode == 2) {
				mStakeOutModule = (StakeOutModule) getArguments().getSerializable("STAKEOUT_MODULE");
				mPointArrayList = mStakeOutModule.getPointArrayList();
				if (Constants.COORDINATE_VALUE ==12 || Constants.COORDINATE_VALUE ==13 ) {
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				}else{
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				}
				mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				// isStakeOutStart is static, and Constants.isStakeOutUse mirrors it for other
				// screens.
				isStakeOutStart = true;
				Constants.isStakeOutUse = isStakeOutStart;
				ll_Survey_is_Ready.setVisibility(View.GONE);
				((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
				// The stake-out button is rebound inside the menu, and every menu button routes to
				// onClick.
				imgbtn_StakeOutSurvey = (ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey);;
				imgbtn_StakeOutSurvey.setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutPointList)).setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);


				ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
				img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);


			} else {
				// Survey mode: zooms to the survey layers when any layer name contains "_point",
				// otherwise to the background map; failures are ignored.
				isStakeOutStart = false;
				Constants.isStakeOutUse = isStakeOutStart;
				try {
					if (m_MapControl.GetMap().GetLayerCount() > 0) {
						boolean isPoint = false;
						for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
							if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")) {
								isPoint = true;
							}
						}

						if(!isPoint) {
							FullExtendBgMapCenter();
						}else{
							FullExtendStart();
						}
					}
				} catch (Exception e) {

				}
			}
		} else {

			// Re-entry path: the shared MapControl was removed in onDestroyView and is added back
			// with fresh listeners and a base tool.
			try {
				m_MapControl = MainActivity.mainActivity.getMapControl();
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				((RelativeLayout) mView.findViewById(R.id.ll_fullmap)).addView(m_MapControl, 0, param);
				m_MapControl.SetMap(MainActivity.map);
				m_MapControl.addDrawListener(mMCtlOnDraw);
				m_MapControl.addRefreshMapListener(mMapRefreshListener);
				m_MapControl.SetCurTool(new BaseTool());


				// Recentres on the target and clears isStakeOut3Meters, so DrawNowLocation builds
				// the close-up again if the user is still within 3 m.
				if (Mode == 2 && isStakeOutStart) {

					if (mTargetPoint != null) m_MapControl.CenterAt(mTargetPoint);
					isStakeOut3Meters = false;
				}


			} catch (Exception e) {

			}
			try {
				// Bubble views hide when neither bubble nor tilt is used, and the tilt listener is
				// removed so updates stop arriving.
				if (!Constants.CurrentSettings.getE_bubbleUse() && !Constants.CurrentSettings.getTiltUse()) {

					FrameLayout01.setVisibility(View.GONE);
					imageView1.setVisibility(View.GONE);
					imageView2.setVisibility(View.GONE);
					if ((SsiElectronicBubble) Feature != null) {
						((SsiElectronicBubble) Feature).removeTiltValuesListener(onTilValuesUpdateListener);
					}


				} else {
					// Streaming starts only for a connected device with TP_SDK_use set and a
					// DEVICE_NAME containing the tested model string.
					if (Constants.ConnectedDevice && Constants.TP_SDK_use) {
						if (Constants.DEVICE_NAME.contains("R10")) {
							// The bubble view is hidden when only tilt is used
							if (Constants.CurrentSettings.getTiltUse() && !Constants.CurrentSettings.getE_bubbleUse()) {


							} else {
								FrameLayout01.setVisibility(View.VISIBLE);
								imageView1.setVisibility(View.VISIBLE);
								imageView2.setVisibility(View.VISIBLE);

							}

							// The listener is registered before streaming starts, so the first
							// values are not lost.
							UseE_bubble();
							Get_E_bubble_data(true);

						}
					}

				}
			} catch (Exception e) {

			}

		}
		// Both paths end with a deferred redraw.
		m_MapControl.RefreshMapWhenFree();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("LifeCycle", "onActivityCreated()");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("LifeCycle", "onStart()");
	}

	@Override
	public void onPause() {
		Log.i("LifeCycle", "onPause");

		super.onPause();
		// Only the listener is removed here; the sensor stream itself keeps running.
		try {
			if ((SsiElectronicBubble) Feature != null) {
				((SsiElectronicBubble) Feature).removeTiltValuesListener(onTilValuesUpdateListener);
			}
		} catch (Exception e) {
		}
	}

	
	/**
	 * Silences both beep players, removes the map listeners and takes the shared MapControl and
	 * the root view out of their parents, so onCreateView can attach the same objects again.
	 */
	@Override
	public void onDestroyView() {
	    Log.i("LifeCycle", "DESTORYVIEW");
	    
	    // A survey that was running counts as ended once the view is gone.
	    isSurveyEND=false;
	    stopSoundPlay();
	    stop_LG_SoundPlay(); 
	    m_MapControl.removeDrawListener(mMCtlOnDraw);
	    m_MapControl.removeRefreshMapListener(mMapRefreshListener);
		((ViewGroup) m_MapControl.getParent()).removeView(m_MapControl);
		mViewgroup.removeView((View) mView.getParent());
		((ViewGroup) mView.getParent()).removeView(mView);
	    super.onDestroyView();
	 
	}
	@Override
	public void onDestroy() {
		    Log.i("LifeCycle", "DESTORY");
		    super.onDestroy();
	}
	
	/**
	 * Static read of the shared stake-out flag for other classes.
	 */
	public static boolean isStakeOutStartNow(){
		return isStakeOutStart;
	}
	
	/**
	 * Binds every view, wires listeners, attaches the MapControl and sets the starting scale, code
	 * panel, RTK blink and bubble state. Any method that touches these fields needs it to have run
	 * first.
	 */
	private void InitView() {
		img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
		img_MyPosition.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);
		img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);

		imgbtn_Survey = (ImageButton) mView
				.findViewById(R.id.imgbtn_Survey);
		imgbtn_Survey.setOnClickListener(this);

		imgbtn_PointManager = (ImageButton) mView.findViewById(R.id.imgbtn_PointManager);
		imgbtn_PointManager.setOnClickListener(this);
		
		btn_layerList = (ImageButton) mView.findViewById(R.id.btn_layerList);
		btn_layerList.setOnClickListener(this);
		
		btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
		btn_MainLayerName.setOnClickListener(this);
		
		img_Fullextend =(ImageButton)mView.findViewById(R.id.img_FullExtend);
		img_Fullextend.setOnClickListener(this);
		
		// The label shows the first layer whose name lacks "deleted".
		if(MainActivity.map.GetLayerCount()>0)
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		
		ll_tmLayout = (RelativeLayout)mView.findViewById(R.id.ll_tmLayout);
		txt_scale = (TextView)mView.findViewById(R.id.txt_scale);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The map control is owned by MainActivity and shared across screens; this fragment only
		// adds it to its own layout at index 0, under the overlays.
		m_MapControl=MainActivity.mainActivity.getMapControl();
		((RelativeLayout) mView.findViewById(R.id.ll_fullmap)).addView(m_MapControl, 0, lp);
		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.addDrawListener(mMCtlOnDraw);
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		
		
		BaseTool bt=new BaseTool();
		m_MapControl.SetCurTool(bt);
		
		ll_mapFooter = (RelativeLayout)mView.findViewById(R.id.ll_mapFooter);
		ll_nowPointInfo = (RelativeLayout)mView.findViewById(R.id.ll_nowPointInfo);//측량준비,강제저장,측정취소
		ll_Survey_is_Ready = (RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready);
		ll_isSurveying= (RelativeLayout)mView.findViewById(R.id.ll_isSurveying);
		ll_Survey_is_Finished = (RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Finished);
		ll_Hdop_Vdop_Info = (RelativeLayout)ll_nowPointInfo.findViewById(R.id.ll_Hdop_Vdop_Info);
		
		btn_searchpoint = (ImageButton)mView.findViewById(R.id.btn_searchpoint);
		btn_searchpoint.setOnClickListener(this);
		
		imgbtn_ConnectLine =(ImageButton)mView.findViewById(R.id.imgbtn_ConnectLine);
		imgbtn_Connectpolygon =(ImageButton)mView.findViewById(R.id.imgbtn_ConnectPolygon);
		imgbtn_Deletepoint = (ImageButton)mView.findViewById(R.id.imgbtn_DeletePoint);
		imgbtn_NewConnect = (ImageButton)mView.findViewById(R.id.imgbtn_NewConnect);
		// New-line stays disabled until line or polygon mode is switched on.
		imgbtn_NewConnect.setEnabled(false);
		imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
		
		// Edit buttons use touch listeners, so onTouch acts on the press, not the click.
		imgbtn_ConnectLine.setOnTouchListener(this);
		imgbtn_Connectpolygon.setOnTouchListener(this);
		imgbtn_Deletepoint.setOnTouchListener(this);
		imgbtn_NewConnect.setOnTouchListener(this);
		
		ll_pointresult = (RelativeLayout)mView.findViewById(R.id.ll_pointresult);
		txt_lastPointresultX = (TextView)mView.findViewById(R.id.txt_lastPointresultX);
		txt_lastPointresultY = (TextView)mView.findViewById(R.id.txt_lastPointresultY);
		txt_lastPointresultZ = (TextView)mView.findViewById(R.id.txt_lastPointresultZ);
		// The edit-mode flags are static, so they are cleared for each new view.
		CheckLineStart = false;
		CheckGonStart=false;
		CheckDelete=false;
		
		btn_NextPoint_OK = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
		btn_NextPoint_OK.setOnClickListener(this);
		btn_NextPoint_Cancel = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
		btn_NextPoint_Cancel.setOnClickListener(this);

		((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop)).setOnClickListener(this);
		((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setOnClickListener(this);
		

		
		// The progress fragment is created in both modes but added to the layout only in stake-out
		// mode.
		mStakeOutFragment = StakeOutProgressFragment.newInstance(false);
		if(Mode == 2){
			FragmentManager fragmentManager =getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.ll_stakeoutprogress, mStakeOutFragment);
			fragmentTransaction.commit();
		}
		pb_ProgrssSurveyBar= (ProgressBar)mView.findViewById(R.id.pb_ProgrssSurveyBar);
		
		initview = true; 
		
		// Follow-my-position starts on, with the pressed icon.
		Constants.GPS_MyLocation = true;
		img_MyPosition.setImageResource(R.drawable.myposition_pressed);
		bMoveCenter = true;
		
		// With no saved scale, modes 12 and 13 divide the current scale by 440000 and other modes
		// by 12; for example 24 becomes 2. A saved MAPSCALE is reused as is.
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 440000 : MainActivity.MAPSCALE);
		else
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() /12 : MainActivity.MAPSCALE);
		
		ll_suv_stake_mapcontrol_offsetdata = (LinearLayout) mView.findViewById(R.id.ll_suv_stake_mapcontrol_offsetdata);
		tv_suv_stake_mapcontrol_offset_x = (TextView) mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_x);
		tv_suv_stake_mapcontrol_offset_y = (TextView) mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_y);
		tv_suv_stake_mapcontrol_offset_Angle = (TextView) mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_r);
		
		btn_antennaheight = (TextView) mView.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		
		// The antenna image shows a different drawable for total-station use.
		btn_antennaimage = (Button) (TextView) mView
				.findViewById(R.id.btn_antennaimage);
		
		rl_linebefore = (RelativeLayout) mView
				.findViewById(R.id.rl_linebefore);
		cb_befor_line = (CheckBox) mView
				.findViewById(R.id.cb_befor_line);
		// Both line boxes share one listener, which tells them apart by view id.
		cb_befor_line
				.setOnCheckedChangeListener(checklistenerBefoerLine);
		auto_edt_CodeName = (AutoCompleteTextView) mView
				.findViewById(R.id.auto_edt_CodeName);
		cb_befor_befor_line = (CheckBox) mView
				.findViewById(R.id.cb_befor_befor_line);
		cb_befor_befor_line
				.setOnCheckedChangeListener(checklistenerBefoerLine);
		auto_edt_memo = (AutoCompleteTextView) mView
				.findViewById(R.id.auto_edt_memo);
		
		ll_virtual_location = (LinearLayout) mView.findViewById(R.id.ll_virtual_location);
		tv_virtual_location = (TextView) mView.findViewById(R.id.tv_virtual_location);
		
		//code관련
		ll_code_survey_body = (LinearLayout) mView.findViewById(R.id.ll_code_survey_body);
		imgbtn_code_survey = (ImageButton)mView.findViewById(R.id.imgbtn_code_survey);
		
		ll_code_survey = (RelativeLayout)mView.findViewById(R.id.ll_code_survey);
		btn_code_survey_group = (Button) mView.findViewById(R.id.btn_code_survey_group);
		btn_code_survey_group_add = (Button) mView.findViewById(R.id.btn_code_survey_group_add);
		btn_code_survey_group_delete = (Button) mView.findViewById(R.id.btn_code_survey_group_delete);
		btn_code_survey_one = (Button) mView.findViewById(R.id.btn_code_survey_one);
		btn_code_survey_two = (Button) mView.findViewById(R.id.btn_code_survey_two);
		btn_code_survey_three = (Button) mView.findViewById(R.id.btn_code_survey_three);
		btn_code_survey_four = (Button) mView.findViewById(R.id.btn_code_survey_four);
		btn_code_survey_five = (Button) mView.findViewById(R.id.btn_code_survey_five);
		btn_code_survey_six = (Button) mView.findViewById(R.id.btn_code_survey_six);
		btn_code_survey_seven = (Button) mView.findViewById(R.id.btn_code_survey_seven);
		btn_code_survey_eight = (Button) mView.findViewById(R.id.btn_code_survey_eight);
		btn_code_survey_nine = (Button) mView.findViewById(R.id.btn_code_survey_nine);
		rdb_polyline_before = (RadioButton) mView.findViewById(R.id.rdb_polyline_before);
		rdb_polyline_before_before = (RadioButton) mView.findViewById(R.id.rdb_polyline_before_before);
		chk_auto_line = (Switch) mView.findViewById(R.id.chk_auto_line);
		
		// Styles stay disabled until the auto-line switch is turned on.
		rdb_polyline_before.setEnabled(false); 
		rdb_polyline_before_before.setEnabled(false); 
		
		imgbtn_layerallset = (ImageButton)mView.findViewById(R.id.imgbtn_layerallset);
		imgbtn_layerallset.setOnClickListener(this);
		imgbtn_code_survey.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_group.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_group_add.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_group_delete.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_one.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_two.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_three.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_four.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_five.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_six.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_seven.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_eight.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_nine.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_one.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_two.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_three.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_four.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_five.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_six.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_seven.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_eight.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_nine.setOnLongClickListener(onCodeSurveyLongClickListener);
		
		rdb_polyline_before.setOnCheckedChangeListener(codeBefoerLine);
		rdb_polyline_before_before.setOnCheckedChangeListener(codeBefoerLine);
		chk_auto_line.setOnCheckedChangeListener(codeBefoerLine);
	
		// Starts with auto line off and the before style chosen. codeBefoerLine runs for any of
		// these calls that changes the state and then updates Constants.
		chk_auto_line.setChecked(false);
		rdb_polyline_before.setChecked(true);
		
		// 코드 사용 값 세팅
		if(Constants.CurrentSettings.getMeasureStyle() == 2 && Mode != 2){
			// The code panel shows only in measure style 2 outside stake-out, and it opens at
			// once.
			if(ll_code_survey_body.getVisibility() == View.GONE){
				ll_code_survey_body.setVisibility(View.VISIBLE);
				
			}
			imgbtn_code_survey.setVisibility(View.VISIBLE);
			showCodeSurveySlideMenu();
		}
		else{
			// Otherwise both the slide button and the panel body stay hidden.
			imgbtn_code_survey.setVisibility(View.GONE);
			if(ll_code_survey_body.getVisibility() == View.VISIBLE)
				ll_code_survey_body.setVisibility(View.GONE);
		}
		
		if(Constants.isTotalStation)
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		else
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		
		// SoundPool plays the built-in beeps and MediaPlayer plays the wav files; both exist
		// before any distance arrives.
		soundP=new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		mPlayer=new MediaPlayer();
		
		// The drop-down lists start empty with each new view.
		InitArrayList_AutoCompleteTextView();
		m_MapControl.RefreshMapWhenFree();
		// Other screens read this name to tell which map screen is active.
		Constants.FragmentName = "StakeOutMapControl"; 
		
		// The four map labels start hidden; MapAnimSet blinks them for a poor RTK state.
		tt_map=(TextView)mView.findViewById(R.id.tt_map);
		tt_map.setVisibility(View.GONE);
		tt_map2=(TextView)mView.findViewById(R.id.tt_map2);
		tt_map2.setVisibility(View.GONE);
		tt_map3=(TextView)mView.findViewById(R.id.tt_map3);
		tt_map3.setVisibility(View.GONE);
		tt_map4=(TextView)mView.findViewById(R.id.tt_map4);
		tt_map4.setVisibility(View.GONE);
		
		//RTK 상태 체크 
		int State = CustomActionBar.ResidRtKStatus();
		// Any RTK state other than the good drawable makes the labels blink.
		if (State != R.drawable.actionbar_rtk_good_selector) {
			MapAnimSet(true);			
		} else {
			MapAnimSet(false);		
		}
		
		imageView1 = (ImageView)mView.findViewById(R.id.ImageView1);//버블 1
		imageView2 = (ImageView)mView.findViewById(R.id.ImageView2);//버블 12
		FrameLayout01 = (FrameLayout)mView.findViewById(R.id.FrameLayout01);
		
		//버블 사용 여부,connected device 가 TP_R10 일경우만 버블 이미지 보임 
					if (!Constants.CurrentSettings.getE_bubbleUse()) {
						// Bubble images hide unless bubble use is on and the same device test as
						// in onCreateView passes.
						imageView1.setVisibility(View.GONE);
						imageView2.setVisibility(View.GONE);
					} else {
						if (Constants.ConnectedDevice && Constants.TP_SDK_use) {//R10 일때만 
							if (Constants.DEVICE_NAME.contains("R10")) {
								imageView1.setVisibility(View.VISIBLE);
								imageView2.setVisibility(View.VISIBLE);
								UseE_bubble();
								Get_E_bubble_data(true);
							}
						}
					}
					// The second bubble's views are bound but not shown here.
					imageView3 = (ImageView)mView.findViewById(R.id.ImageView3);//버블2 1
					imageView4 = (ImageView)mView.findViewById(R.id.ImageView4);//버블2 12
					FrameLayout02 = (FrameLayout)mView.findViewById(R.id.FrameLayout02);
		
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("LifeCycle", "ONSTOP");
		// Removes the tilt listener again; an exception from the sensor object is ignored.
		try{
			if (Feature != null)
				((SsiElectronicBubble) Feature).removeTiltValuesListener(onTilValuesUpdateListener);
		}
		catch(Exception ex){}
	
	}

	
	//메소드////////////////////////////////////////////////
	private String getNonDeletedLayerName(int index){
		// Skips every layer whose name contains "deleted" by trying the next index, so the first
		// non-deleted layer at or after index is returned. When no such layer remains, an empty
		// name is returned.
		if(index >= MainActivity.map.GetLayerCount()){
			return "";
		}
		if(MainActivity.map.GetLayer(index).GetName().contains("deleted")){
			index+=1;
			return getNonDeletedLayerName(index);
		}else{
			return MainActivity.map.GetLayer(index).GetName();
		}
	}
	
	/** 초기 AutoCompleteTextView를 만들기 위한 초기계산식 돌리기.*/
	private void InitArrayList_AutoCompleteTextView(){
		alCodelist = new ArrayList<String>();
		alMemolist = new ArrayList<String>();
		
		// codename, memo auto complete text 설정
		sCodeAdapter = new SurveyCodeAutoCompletatextAdapter(mActivity, 0, alCodelist);
		sMemoAdapter = new SurveyMemoAutoCompletatextAdapter(mActivity, 0, alMemolist);
		// The adapters wrap the same list objects that setCodeAndMemoList changes, so
		// notifyDataSetChanged refreshes the drop-downs.
		auto_edt_CodeName.setAdapter(sCodeAdapter);
		auto_edt_memo.setAdapter(sMemoAdapter);
		// 클릭 시 드롭다운 표시

		auto_edt_CodeName.setOnClickListener(this);
		auto_edt_memo.setOnClickListener(this);
	}
	
	/** 내 위치 버튼을 길게 누르면 현재 위치 모양 설정 창을 띄운다. */
	@Override
	public boolean onLongClick(View v)
	{
		switch(v.getId())
		{
		case R.id.img_MyPosition:
			MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
			break;
		}
		return false;
	}
	
	/* 공통 클릭 함수 */
	@Override
	public void onClick(View v) 
	{
		// Central click dispatcher for map tools, stake-out navigation, the survey panels and the
		// drop-down fields.
		switch(v.getId())
		{	
		//엔텐나 높이 버튼 설정 창
		case R.id.btn_antennaheight:
			// The antenna height dialog; setMapControlAntennaHeight refreshes the label.
			new MapControlAntennaHeightDialog(mActivity).show();
			break;
		// Opens the search map as the point list and flags that a point is being picked.
		case R.id.imgbtn_StakeOutPointList:
			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
			Constants.check_Point = true;
			break;
		case R.id.imgbtn_PointManager:
			MainActivity.ShowDialogPopup(PointManager.newInstance(false, false, null), "POINTMANAGER");
			break;
		// Previous at the first entry wraps to the last through outlange; otherwise it steps back
		// one entry and retargets.
		case R.id.imgbtn_PrevPoint:
			stopSoundPlay();
			stop_LG_SoundPlay();
			// Beeps stop first because the distance is about to refer to a new target.
			if(mStakeOutModule.getPosition() == 0){
				outlange();
			}
			else{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition()-1);
				// Last_Point holds the position just selected, so after stepping back from
				// position 3 to 2 it holds 2.
				Constants.Last_Point = mStakeOutModule.getPosition();
				// DATA_3 becomes X, DATA_2 Y and DATA_4 Z in both coordinate branches.
				Point pos = new Point();
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else{
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				mTargetPoint = pos;
				mStakeOutFragment.SetTargetPoint(pos, mStakeOutModule.getSelectedVO().getDATA_1());
				// The stake-out result name is "<target>_<StakeOut label>1", advanced with
				// getNextPointName until no saved point uses it.
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+getString(R.string.StakeOut) + "1";
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)){
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName); 
				}

			}
			break;
			
		// Next at the last entry wraps to the first through outlange; otherwise it steps forward
		// one entry.
		case R.id.imgbtn_NextPoint:
			stopSoundPlay();
			stop_LG_SoundPlay();
			if(mStakeOutModule.getPosition() == (mStakeOutModule.getPointArrayList().size()-1)){
				outlange();
			}
			else{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition()+1);
				// Last_Point holds the position just selected, so after stepping from position 2
				// to 3 it holds 3.
				Constants.Last_Point = mStakeOutModule.getPosition();
				Point pos = new Point();
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else{
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				mTargetPoint = pos;
				mStakeOutFragment.SetTargetPoint(pos, mStakeOutModule.getSelectedVO().getDATA_1());
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+getString(R.string.StakeOut) + "1";
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)){
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName); 
				}

			}
			break;
		case R.id.imgbtn_NearestPoint:
			// Nearest search runs off the UI thread behind a progress dialog.
			new SearchNearestPoint().execute(new String[0]);
			break;

			
			// 레이어 리스트
		case R.id.btn_layerList:
			// Runs FunctionClass.deleteLayerSet, then opens the same popup as the layer-name
			// button.
			FunctionClass.deleteLayerSet();
			
			btn_MainLayerName.performClick();
			break;
			
		case R.id.btn_searchpoint:
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance("DEFAULTMAPCONTROL"), "SEARCHDIALOGPOPUP");
			break;
					
		// Zoom in by a factor of 2; the command also receives MINIMUM_SCALE.
		case R.id.img_ZoomIn:
	        /* Setup up our zoom command and call it. */
	        ICommand zoomInBtnCommand = new CommandZommIn(2.0, m_MapControl,MINIMUM_SCALE);
	        zoomInBtnCommand.onCreate(m_MapControl);
	        zoomInBtnCommand.excute();
	        m_MapControl.RefreshMapWhenFree();
			break;
		// Zoom out by a factor of 2.
		case R.id.img_ZoomOut:
			 /* Setup up our zoom command and call it. */
	        ICommand zoomOutBtnCommand = new CommandZommOut(2.0,m_MapControl);
	        zoomOutBtnCommand.onCreate(m_MapControl);
	        zoomOutBtnCommand.excute();
	        m_MapControl.RefreshMapWhenFree();
			break;
		// Full extent also sets Constants.checkRefresh before choosing the extent.
		case R.id.img_FullExtend:
			Constants.checkRefresh = true;
			checkMapFullExtend();
			break;
	
		case R.id.btn_MainLayerName:	//레이어 팝업을 띄운다.
			// Reorders the layers (others, polylines, points, deleted last) before the popup lists
			// them.
			deleteLayerSet();
			new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(),"DEFAULTMAPCONTROL").show();
			break;
		
		// All-layer settings dialog.
		case R.id.imgbtn_layerallset:
			MainActivity.ShowDialogPopup(LayerSettingCustomDialogFragment.newInstance(null,true), "LAYERSETTINGCUSTOMDIALOGFRAGMENT");
			break;
		// Toggles follow-my-position; while on, SetNowLocation recentres when the fix leaves the
		// view.
		case R.id.img_MyPosition:
			if(Constants.GPS_MyLocation == false){
				Constants.GPS_MyLocation = true;
				img_MyPosition.setImageResource(R.drawable.myposition_pressed);
				bMoveCenter = true;
			}
			else{
				Constants.GPS_MyLocation = false;
				img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
				bMoveCenter = false;
			}
			break;
		// Stops averaging at once; CancelSurveyDialog decides what follows.
		case R.id.imgbtn_SurveyStop:
			isSurveyStart = false;
			new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL", true).Show();
			break;	
		// Forced save with samples offers to keep the averaged values, passing the precision from
		// getAverageValues(1) and (0); with no samples it shows the cancel dialog.
		case R.id.imgbtn_ForcedSave:
			isSurveyStart = false;
			if(mSurveyClass.getSurveyPointArrayListSize() != 0){
				new PointGiveUpDialog(getActivity(),R.style.cust_dialog ,mSurveyClass.getAverageValues(1),mSurveyClass.getAverageValues(0), "DEFAULTMAPCONTROL").Show();
			}
			else {
				new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL",false).Show();
			}
			break;
		// Cancel on the finished panel clears every survey flag, hides the panels, shows the
		// stake-out menu or the ready panel and discards collected samples.
		case R.id.btn_NextPoint_Cancel:	//측량 취소 버튼
			SurveyStopLine = false;
			isSurveyStart = false;
			isFinish = false;
			isSurveyEND = false;
			if(isStakeOutStart == true){
				mStakeOutFragment.VisibleCompass();
			}
			// Style 2 brings the code slide button back.
			if(Constants.CurrentSettings.getMeasureStyle() == 2){
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			rl_linebefore.setVisibility(View.GONE);
			if(isStakeOutStart == true){
				RelativeLayout rl = (RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu);
				rl.setVisibility(View.VISIBLE);
			}
			else{
				ll_Survey_is_Ready.setVisibility(View.VISIBLE);
			}
			mSurveyClass.InitSurveyPointItems();
			break;
		// Continue starts the next point survey directly from the finished panel.
		case R.id.btn_NextPoint_OK:	//측량 완료 버튼
			switch(Constants.CurrentSettings.getMeasureStyle()){
			// Styles 0 and 2 resume at once with the current settings.
			case 0 :
			case 2 :
				if(isStakeOutStart == true){
					mStakeOutFragment.VisibleCompass();
				}
				ll_nowPointInfo.setVisibility(View.GONE);
				ll_Survey_is_Finished.setVisibility(View.GONE);
				rl_linebefore.setVisibility(View.GONE);
				ll_isSurveying.setVisibility(View.VISIBLE);
				// Samples are cleared before averaging resumes, and the code and memo go into the
				// recent lists.
				mSurveyClass.InitSurveyPointItems();
				setCodeAndMemoList();
				isSurveyStart = true;
				isFinish = false;
				break;
			// Style 1 outside stake-out validates the code and sets the line mode before resuming.
			case 1 :
				if(isStakeOutStart == false){
					// Polygon surveys (type 2) resume without the code checks.
					if(mSurveyType == 2){
						if(isStakeOutStart == true){
							mStakeOutFragment.VisibleCompass();
						}
						ll_nowPointInfo.setVisibility(View.GONE);
						ll_Survey_is_Finished.setVisibility(View.GONE);
						rl_linebefore.setVisibility(View.GONE);
						ll_isSurveying.setVisibility(View.VISIBLE);
						mSurveyClass.InitSurveyPointItems();
						setCodeAndMemoList();
						isSurveyStart = true;
						isFinish = false;
						break;
					}
					// The code name must be non-empty, free of '.' and ',', not a reserved
					// reference name and must not contain the stake-out label.
					if(auto_edt_CodeName.getText().toString().equals("")){
						Toast.makeText(getActivity(), getString(R.string.WARN_INSERT_CODE_NAME), Toast.LENGTH_SHORT).show();
						return;
					}
					if(auto_edt_CodeName.getText().toString().contains(".")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					if(auto_edt_CodeName.getText().toString().contains(",")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					if(
						auto_edt_CodeName.getText().toString().equals("RefMP") ||
						auto_edt_CodeName.getText().toString().equals("RefBP") 
					)
					{
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						return;
					} 
					if(
						auto_edt_CodeName.getText().toString().equals("refmp") ||	
						auto_edt_CodeName.getText().toString().equals("refbp")	
					)
					{
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					if(
						auto_edt_CodeName.getText().toString().contains(getString(R.string.STAKEOUT_POINT))	
					)
					{
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					// Validation passed: switch to the surveying panel.
					ll_nowPointInfo.setVisibility(View.GONE);
					ll_Survey_is_Finished.setVisibility(View.GONE);
					rl_linebefore.setVisibility(View.GONE);
					ll_isSurveying.setVisibility(View.VISIBLE);
					
			        mSurveyClass.InitSurveyPointItems();
					setCodeAndMemoList();
			        //이전 선/전전 선 연결 여부에 따라 연결 대상을 정한다.
					int GetPoitN = 2;
					String P_name = "";
					isSurveyStart = true;
					isFinish = false;
					// Join mode: 0 for the previous point, 1 for the one before it, 2 (the
					// default) for a plain point, which also turns the guide off.
					if(cb_befor_line.isChecked() == true)
					{ 
						GetPoitN = 0;
					
					} else if(cb_befor_befor_line.isChecked() == true)
					{
						GetPoitN = 1;
					}
					else
					{
						SurveyStopLine = false;
					}
			        //다음 점번호를 구한다.
			        P_name = FunctionClass.getNextPointName(mPointName);
			      
			        // SurveyLineSetSave turns 0, 1 or 2 into types 16/19, 16/20 or 1/0 and stores
			        // them in Constants.
			        SurveyLineSetSave(GetPoitN, auto_edt_CodeName.getText().toString(), auto_edt_memo.getText().toString(),P_name);
			        // Guide target is refreshed for the code just entered.
			        NextLinePoint = getLinePoint(GetPoitN,auto_edt_CodeName.getText().toString());
					break;
				}
				// Stake-out in style 1 resumes without the code checks.
				if(isStakeOutStart == true){
					mStakeOutFragment.VisibleCompass();
				}
				ll_nowPointInfo.setVisibility(View.GONE);
				ll_Survey_is_Finished.setVisibility(View.GONE);
				rl_linebefore.setVisibility(View.GONE);
				ll_isSurveying.setVisibility(View.VISIBLE);
				mSurveyClass.InitSurveyPointItems();
				setCodeAndMemoList();
				isSurveyStart = true;
				isFinish = false;
				break;
			}	
			break;
		// Clicking a field opens its recent-values drop-down.
		case R.id.auto_edt_CodeName:
			auto_edt_CodeName.showDropDown();
			break;
		case R.id.auto_edt_memo:
			auto_edt_memo.showDropDown();
			break;
		// Starts a new survey from the ready panel: resets the edit tools and modes, then hands
		// the current settings to SurveyReadyFragment.
		case R.id.imgbtn_Survey:
			SurveyStopLine = false;
			NextLinePoint = null;
			CheckLineStart = false;
			CheckGonStart  = false;
			CheckDelete	   = false;
			
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
			imgbtn_Deletepoint   .setImageDrawable(getResources().getDrawable(R.drawable.delete));
			imgbtn_ConnectLine   .setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
			imgbtn_NewConnect.setEnabled(false);
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
			BaseTool tool = new BaseTool();
			m_MapControl.SetCurTool(tool);
			
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			
			// Bundle keys shared with setReadySurvey and the survey screens.
			Bundle mBundle = new Bundle();
			mBundle.putString("CODENAME", mCodeName);	
			mBundle.putDouble("ANT_HEIGHT", mAntHeight);
			mBundle.putByte("SURVEY_MODE",mSurveyType);
			mBundle.putByte("POLYLINETYPE", mPolylineType);
			mBundle.putBoolean("MIXPOLYLINE", mPolylineMix);
			// In style 2 the code settings are written and the panel is toggled before leaving.
			if(Constants.CurrentSettings.getMeasureStyle() == 2){
				FunctionClass.ReadAndWriteCodeInfoSettings(0);
				showCodeSurveySlideMenu();
			}
			MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(mBundle,"DEFAULTMAPCONTROL"),true, "SURVEYREADY",0,0);
			break;	
		// Starts one stake-out measurement with a unique stake-out name and the stored stake-out
		// code, always as a point survey.
		case R.id.imgbtn_StakeOutSurvey:
			// Resets the point-name count flag for this measurement.
			Constants.checkPNcount = false;
			Bundle bundle = new Bundle();
			CheckLineStart = false;
			CheckGonStart  = false;
			CheckDelete	   = false;
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
			imgbtn_Deletepoint   .setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
			imgbtn_ConnectLine   .setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
			imgbtn_NewConnect.setEnabled(false);
			// 새로운 Line 연결하기 버튼
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+getString(R.string.StakeOut) + "1";
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)){
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName); 
			}
			bundle.putString("POINTNAME", Constants.StakeoutPName);
			bundle.putString("CODENAME", Constants.StakeoutCode);	
			bundle.putByte("SURVEY_MODE", (byte) 1);
			bundle.putByte("POLYLINETYPE", mPolylineType);
			bundle.putBoolean("MIXPOLYLINE", false);
			bundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
			// The survey flag and the target are also stored in Constants.
			Constants.CheckSurvey = true;
			Constants.Target = mTargetPoint;
			// The activity receives the ready bundle under this screen's key.
			mCallBack.setReadyForSurveyData(bundle, "DEFAULTMAPCONTROL");
			break;
		}		
	}	


	// Stake-out map screen. This part handles the map extent and zoom for the 3 m
	// stake-out view, the resume-time refresh of the offset and code-survey views,
	// and the conversion of the incoming position for display.
	// Members used here but declared elsewhere in the class:
	//   OnRefreshMapListener mMapRefreshListener;
	//   private OnDrawListener mMCtlOnDraw;
	//   private String getNonDeletedLayerName(int i)
	//   public double ExtendsPoint(Point point, double d)
	//   public void setTextVirtualMesssage()
	//   public void showCodeSurveySlideMenu()

	public void ExtendOutOf3M(Point location) {
		// Fits the view to a rectangle that spans the given point and the current position, after
		// converting the position for the coordinate mode, then widens the scale.
		double locationX = location.GetX();
		double locationY = location.GetY();
		double mapX = 0;
		double mapY = 0;
		double left;
		double top;
		double right;
		double bottom;

		// Mode 12 projects the current position to TM; mode 13 goes from Bessel through WGS84 to
		// TM; other modes use the stored values.
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			OutDouble out_y = new OutDouble(0);
			OutDouble out_x = new OutDouble(0);
			OutDouble out_h = new OutDouble(0);

			MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat, convertedAlt,
					out_x, out_y, out_h);

			mapX = out_y.getValue();
			mapY = out_x.getValue();
		} else if (Constants.COORDINATE_VALUE == 13) {
			OutDouble out_Lon = new OutDouble(0);
			OutDouble out_Lat = new OutDouble(0);
			OutDouble out_Hei = new OutDouble(0);
			MainActivity.GL.SetCoordNumbers(9);
			MainActivity.GL.BesselLLHToWGS84LLH(convertedLon, convertedLat,
					convertedAlt, out_Lon, out_Lat, out_Hei);
			MainActivity.GL.WGS84LLHToTM(out_Lon.getValue(),
					out_Lat.getValue(), out_Hei.getValue(), out_Lon, out_Lat,
					out_Hei);
			mapX = out_Lat.getValue();
			mapY = out_Lon.getValue();
		} else {
			mapX = convertedLat; // X
			mapY = convertedLon; // Y
		}

		// 주어진 점과 현재 위치를 모두 포함하는 범위 (left, top, right, bottom)
		if ((locationX < mapX) && (locationY < mapY)) { // 1사분면
			// Corners are chosen by the side of the position on which the point lies; for example
			// point (1,2) and position (5,6) give left 1, top 6, right 5, bottom 2.
			left = locationX;
			top = mapY;
			right = mapX;
			bottom = locationY;
		}

		else if ((locationX > mapX) && (locationY < mapY)) { // 2사분면
			left = mapX;
			top = mapY;
			right = locationX;
			bottom = locationY;
		}
		else if ((locationX > mapX) && (locationY > mapY)) { // 3사분면
			left = mapX;
			top = locationY;
			right = locationX;
			bottom = mapY;
		}
		else if ((locationX < mapX) && (locationY > mapY)) { // 4사분면
			left = locationX;
			top = locationY;
			right = mapX;
			bottom = mapY;
		} else {
			// When the two share an X or a Y, no branch matches and the rectangle is all zeros.
			left = 0.0;
			top = 0.0;
			right = 0.0;
			bottom = 0.0;
		}

		Rectangle rect = new Rectangle();
		rect.Set(left, top, right, bottom);

		m_MapControl.SetExtent(rect);

		// Dividing by 0.3 multiplies the scale by about 3.3; for example 3 becomes 10.
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);

		m_MapControl.RefreshMapWhenFree();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Fragment가 만들어진 이후 호출되는 함수이다.
	 */
	@Override
	public void onResume() {
		// Reapplies settings that other screens may have changed: virtual-location banner, layer
		// label, compass use, observation count, offset bar, code panel and line style.
		super.onResume();

		Log.i("LifeCycle", "onResume()");

		// Clearing the guard lets the banner start its animation again.
		boolStartingVirtualLocationText = false;
		setTextVirtualMesssage();

		// An empty map blanks the label.
		if (MainActivity.map.GetLayerCount() > 0) {
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		} else {
			btn_MainLayerName.setText("");
		}


		try {
			// The compass setting may have changed while the screen was away.
			if (mStakeOutFragment != null) {
				mStakeOutFragment.changeUseCompass();
			}
		} catch (Exception e) {
		}

		// resume 진입 시 변경된 설정값 적용
		pb_ProgrssSurveyBar
				.setMax(Constants.CurrentSettings.getObservationCount());

		// Offset use is "y" when enabled; X, Y and angle are stored as strings.
		String pointOffset_use = Constants.CurrentSettings.getmPointOffset_Use();
		String pointOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String pointOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

		double tmp_x = 0f;
		double tmp_y = 0f;
		double tmp_angle = 0f;

		// Offsets are parsed only when both X and Y are present; otherwise both show 0.
		if (pointOffset_x != null && pointOffset_x.equals("") == false
				&& pointOffset_y != null && pointOffset_y.equals("") == false) {
			tmp_x = Double.parseDouble(pointOffset_x);
			tmp_y = Double.parseDouble(pointOffset_y);
		}

		// 포인트 오프셋 표시 바
		if (pointOffset_use.equals("") == false
				&& pointOffset_use.equals("y") == true) {
			// With offsets on, the bar shows the Y offset in the X field and the X offset in the Y
			// field, with three decimals.
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.VISIBLE);
			tv_suv_stake_mapcontrol_offset_x.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_y));
			tv_suv_stake_mapcontrol_offset_y.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_x));

			tmp_angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings
					.getPointAngle());

			// Angles above 180 are shown as their complement to 360; for example 270 is shown as
			// 90.
			if(tmp_angle > 180.0){
				tmp_angle = 360.0 - tmp_angle;
			}

			tv_suv_stake_mapcontrol_offset_Angle
					.setText(kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_angle)
							+ "˚");
			if(Constants.CurrentSettings
					.getPointAngle().equals("") && Constants.CurrentSettings
					.getPointAngle().equals(null) && Constants.CurrentSettings
					.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			}else {
				// CenterF is the rotation centre found by point and code name; SetNowLocation
				// rotates offset positions about it.
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings
						.getCenterPointName(),Constants.CurrentSettings
						.getCenterCodeName());
			}
		} else {
			// With offsets off the bar is hidden, but its fields and CenterF are still updated the
			// same way.
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.GONE);
			tv_suv_stake_mapcontrol_offset_x.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_y));
			tv_suv_stake_mapcontrol_offset_y.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_x));

			tmp_angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings
					.getPointAngle());
			if(tmp_angle > 180.0){
				tmp_angle = 360.0 - tmp_angle;
			}

			tv_suv_stake_mapcontrol_offset_Angle
					.setText(kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_angle)
							+ "˚");

			if(Constants.CurrentSettings
					.getPointAngle().equals("") && Constants.CurrentSettings
					.getPointAngle().equals(null) && Constants.CurrentSettings
					.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			}else {
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings
						.getCenterPointName(),Constants.CurrentSettings
						.getCenterCodeName());
			}
		}

		// The code panel is hidden outside style 2 and in stake-out mode.
		if (Constants.CurrentSettings.getMeasureStyle() != 2 || Mode == 2) {

			imgbtn_code_survey.setVisibility(View.GONE);

			if (ll_code_survey_body.getVisibility() == View.VISIBLE) {
				ll_code_survey_body.setVisibility(View.GONE);
			}
		} else {

			if (ll_code_survey_body.getVisibility() == View.GONE) {
				ll_code_survey_body.setVisibility(View.VISIBLE);
			}

			imgbtn_code_survey.setVisibility(View.VISIBLE);

			// 코드서배이 사이드메뉴 호출 조건
			if(boolCodeSurveyDisplay == false && isSurveyStart == false){
				// Reopens the panel only when it is closed and no survey is running.
				showCodeSurveySlideMenu();
			}
		}
		
		// Fallback when no map control is attached: a new MapControl is built with the same map,
		// listeners, focus and saved scale.
		if (m_MapControl == null) {
			RelativeLayout.LayoutParams mapParam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			m_MapControl = new MapControl(getActivity());
			m_MapControl.SetMap(MainActivity.map);
			m_MapControl.addDrawListener(mMCtlOnDraw);
			m_MapControl.addRefreshMapListener(mMapRefreshListener);
			m_MapControl.SetCurTool(new BaseTool());
			m_MapControl.setFocusableInTouchMode(true);
			m_MapControl.requestFocusFromTouch();
			m_MapControl.setFocusable(true);
			m_MapControl.setClickable(true);
			m_MapControl.requestFocus();
			m_MapControl.SetScale(MainActivity.MAPSCALE);
			((RelativeLayout) mView.findViewById(R.id.ll_fullmap)).addView(
					m_MapControl, 0, mapParam);

			// In stake-out mode the new control centres on the target and the close-up is rebuilt.
			if (isStakeOutStart) {
				if (mTargetPoint != null) {
					m_MapControl.CenterAt(mTargetPoint);
				}
				isStakeOut3Meters = false;
			}
			m_MapControl.RefreshMapWhenFree();
		}

		// 폴리라인 셋팅값에 따른 실행 셋팅값 적용
		if (Constants.CurrentSettings.getMeasureStyle() == 2) {
			// Restores the line switch and radio from the survey type and style saved in
			// Constants; 16 means auto line on.
			if (Constants.setSurveyType == 16) {
				chk_auto_line.setChecked(true);
				if (Constants.setPolylineStyle == 19) {
					chk_auto_line.setChecked(true);
					rdb_polyline_before.setChecked(true);
				} else if (Constants.setPolylineStyle == 20) {
					chk_auto_line.setChecked(true);
					rdb_polyline_before_before.setChecked(true);
				}
			} else {
				if (Constants.setSurveyType == 2 || Constants.setSurveyType == 1) {
					chk_auto_line.setChecked(false);
					if (Constants.setPolylineStyle == 19) {
						rdb_polyline_before.setChecked(true);
					} else if (Constants.setPolylineStyle == 20) {
						rdb_polyline_before_before.setChecked(true);
					}
				}

			}
		}
	}

	/**
	 * Map에서 Current Location 표시 되는 이동을 Bundle 값으로 받아 map에서 위치 표시
	 *
	 * @param bundle
	 *            현재의 위치 값 포함.
	 */
	public void SetNowLocation(Bundle bundle) {

		// The last bundle is kept, although only this call reads it.
		DataBundle = bundle;


		double ElePeation;
		String DATA1;
		String DATA2;
		String DATA3;

		// The virtual-location banner is refreshed on each fix.
		if(Constants.boolVirtualLocationMode) {
			setTextVirtualMesssage();
		}

		// Fixes are ignored until InitView has run and a map control exists.
		if (DataBundle != null && initview == true && m_MapControl != null) {

			// LAT, LON and ALT feed the map; DATA1 to DATA3 are the display strings.
			double _tmLat = DataBundle.getDouble("LAT");
			double _tmLon = DataBundle.getDouble("LON");
			double _tmHeight = DataBundle.getDouble("ALT");
			ElePeation = DataBundle.getDouble("ELE");
			DATA1 = DataBundle.getString("DATA1");
			DATA2 = DataBundle.getString("DATA2");
			DATA3 = DataBundle.getString("DATA3");

			// Modes 12 and 13 label DATA2 as LAT and DATA1 as LON.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("LAT "
						+ DATA2);
				((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("LON "
						+ DATA1);
				((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("ELE "
						+ DATA3);

			} else {
				try {
					// Offset path: parse the display values, add the offsets, rotate when an angle
					// is set, and show three decimals; any parse failure falls back to the raw
					// strings.
					if (!Constants.CurrentSettings.getmPointOffset_Use()
							.equals("")
							&& Constants.CurrentSettings.getmPointOffset_Use()
							.equals("y")) {

						// 좌표 오프셋
						double mTmpLat = Double.valueOf(DATA1);
						double mTmpLon = Double.valueOf(DATA2);
						double mTmpAlt = Double.valueOf(DATA3);

						String pointOffset_x = Constants.CurrentSettings
								.getmPointOffset_X();
						String pointOffset_y = Constants.CurrentSettings
								.getmPointOffset_Y();

						// The offsets are parsed here without an empty check, so a blank value
						// lands in the catch below.
						double tmp_x = Double.valueOf(pointOffset_x);
						double tmp_y = Double.valueOf(pointOffset_y);

						// The displayed N value adds the Y offset and the displayed E value adds
						// the X offset. The labels show these values after the rotation.
						mTmpLat = mTmpLat + tmp_y;
						mTmpLon = mTmpLon + tmp_x;

						// Rotation is skipped for an empty angle or "0.0".
						if (!Constants.CurrentSettings
								.getPointAngle().equals(null) &&
								!Constants.CurrentSettings
										.getPointAngle().equals("") &&
								!Constants.CurrentSettings
										.getPointAngle().equals("0.0")){

							double tempAngle = Double.valueOf(Constants.CurrentSettings
									.getPointAngle());


							// Rotation works on (E, N) as (x, y) about the CenterF geometry.
							Point temp_mPoint = new Point(false,false);

							temp_mPoint.SetX(mTmpLon);
							temp_mPoint.SetY(mTmpLat);
							temp_mPoint.SetZ(mTmpAlt);

						    temp_mPoint =  FunctionClass.calRotationParam(temp_mPoint,(Point) Constants.CenterF.GetGeometry(),tempAngle);

							mTmpLon = temp_mPoint.GetX();
							mTmpLat = temp_mPoint.GetY();


						}
						String DisPlayTmpLat = FunctionClass.getdoublePoint_0_3f(mTmpLat);
						String DisPlayTmpLon = FunctionClass.getdoublePoint_0_3f(mTmpLon);

						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
								.setText("X(N) "
										+ DisPlayTmpLat + "");
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
								.setText("Y(E) "
										+ DisPlayTmpLon + "");
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
								.setText("Z(H) " + DATA3 + "");
					} else {
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
								.setText("X(N) " + DATA1 + "");
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
								.setText("Y(E) " + DATA2 + "");
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
								.setText("Z(H) " + DATA3 + "");
					}
				} catch (Exception e) {
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
							.setText("X(N) " + DATA1 + "");
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
							.setText("Y(E) " + DATA2 + "");
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
							.setText("Z(H) " + DATA3 + "");
				}

			}

			// A zero latitude or longitude counts as no fix: the labels are updated, but the map
			// and the survey are not.
			if (_tmLat == 0 || _tmLon == 0) {
				return;
			}

			OutDouble out_y = new OutDouble(0);
			OutDouble out_x = new OutDouble(0);
			OutDouble out_h = new OutDouble(0);

			// TP SDK를 쓰지 않을 때는 radian 값을 degree로 바꾸어줌.
			if (!Constants.TP_SDK_use) {
				// Without that SDK the values are treated as radians and converted to degrees
				// first.
				_tmLat = MainActivity.GL.ToDegree(_tmLat);
				_tmLon = MainActivity.GL.ToDegree(_tmLon);
			}

			// Mode 12 stores the longitude as x and the latitude as y, matching the map's axis
			// order.
			if (Constants.COORDINATE_VALUE == 12)
			{
				convertedLat = _tmLon;
				convertedLon = _tmLat;
				convertedAlt = _tmHeight;
			}else if (Constants.COORDINATE_VALUE == 13 && MainActivity.calibrationApply == false)
			{
				// Mode 13 without calibration converts WGS84 to Bessel before storing.
				MainActivity.GL.WGS84LLHToBesselLLH(_tmLat, _tmLon,
						_tmHeight, out_x, out_y, out_h);
				convertedLat = out_y.getValue();
				convertedLon = out_x.getValue();
				convertedAlt = _tmHeight;
			}
			else if (Constants.COORDINATE_VALUE == 13 && MainActivity.calibrationApply == true)
			{
				// With calibration on, mode 13 takes the raw values, and the calibration below
				// does the conversion.
				convertedLat = _tmLon;
				convertedLon = _tmLat;
				convertedAlt = _tmHeight;
			}
			else
			{
				
				// TM modes project WGS84 to TM; out_y becomes the x value and out_x the y value.
				MainActivity.GL.WGS84LLHToTM(_tmLat, _tmLon, _tmHeight,
						out_x, out_y, out_h);

				if (Constants.CurrentSettings.getmPointOffset_Use().equals("") == false
						&& Constants.CurrentSettings.getmPointOffset_Use().equals("y") == true) {
					// 좌표 오프셋
					double mTmpLat = out_y.getValue();
					// With offsets on, the X offset is added to the x value and the Y offset to
					// the y value; for example x 1000 with an X offset of 2 gives 1002.
					double mTmpLon = out_x.getValue();
					double mTmpAlt = _tmHeight;

					String pointOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String pointOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

					double tmp_x = Double.valueOf(pointOffset_x);
					double tmp_y = Double.valueOf(pointOffset_y);


					mTmpLat = mTmpLat + tmp_x;
					mTmpLon = mTmpLon + tmp_y;

					// Rotation happens only when CenterF was found and a non-zero angle is set.
					if (Constants.CenterF != null && !Constants.CurrentSettings
							.getPointAngle().equals(null) &&
							!Constants.CurrentSettings
									.getPointAngle().equals("") &&
							!Constants.CurrentSettings
									.getPointAngle().equals("0.0")) {


						double tempAngle = Double.valueOf(Constants.CurrentSettings
								.getPointAngle());

						Point temp_mPoint = new Point(false, false);

						temp_mPoint.SetX(mTmpLat);
						temp_mPoint.SetY(mTmpLon);
						temp_mPoint.SetZ(mTmpAlt);

						temp_mPoint = FunctionClass.calRotationParam(temp_mPoint, (Point) Constants.CenterF.GetGeometry(), tempAngle);

						mTmpLon = temp_mPoint.GetY();
						mTmpLat = temp_mPoint.GetX();

					}

					convertedLat = mTmpLat; // X
					convertedLon = mTmpLon; // Y
					convertedAlt = mTmpAlt; // Z

				} else {
					convertedLat = out_y.getValue();
					convertedLon = out_x.getValue();
					convertedAlt = _tmHeight;
				}
			}

			// Calibration, when enabled, applies to the result of every mode.
			if (MainActivity.calibrationApply) {
				Point3d p = MainActivity.applyCalibration(convertedLat,
						convertedLon, convertedAlt);
				convertedLat = p.x;
				convertedLon = p.y;
				convertedAlt = p.z;
			}

			Point tmPoint = new Point(false, true);
			tmPoint.SetX(convertedLat); // X
			tmPoint.SetY(convertedLon); // Y
			tmPoint.SetZ(convertedAlt); // Z

			// Nowlocation is replaced, not changed, so the drawing and extent code see a complete
			// point.
			Nowlocation = tmPoint;

			// The minimum scale is computed once from the first valid fix, with a half-width of
			// 0.0075.
			if (isGetMinimumScale == false) {
				MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
				isGetMinimumScale = true;
			}

			// While following, the map recentres only when the fix leaves the visible extent, so
			// small moves do not pan it.
			if (bMoveCenter) {

				Rectangle rect = m_MapControl.GetExtent();
				boolean bRet = rect.IsContain(tmPoint);
				if (bRet == false)
				{
					m_MapControl.CenterAt(tmPoint);
					m_MapControl.RefreshMapWhenFree();
				}
			}

			// invalidate makes the draw listener paint the new position.
			m_MapControl.invalidate();

			// SurveyModule receives the raw lat/lon, elevation, the bundle and the map point on
			// each fix while averaging.
			if (isSurveyStart) {
				mSurveyClass.SurveyPointProgress(_tmLat, _tmLon, ElePeation,
						DataBundle, Nowlocation);

			}

		}
	}

	/**
	 * 현재 위치, 측량 평균점, 스테이크아웃 목표점과 검색한 위치를 지도 위에 그린다.
	 */
	private void DrawNowLocation(Canvas canvas)
	{
		// Runs on every map draw: marker, averaging disc and guide, stake-out overlay, then the
		// search overlay.
		Bitmap MyLocationImg;
		android.graphics.Point myPixel;

		Paint paint = new Paint();
		// The marker bitmap is fetched on each draw and recycled at the end.
		MyLocationImg = FunctionClass.getCurrentLocationShape(mActivity);

		if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
			paint.setColor(Color.BLUE);
			myPixel = m_MapControl.ToPixel(convertedLat,convertedLon);
			canvas.drawBitmap(MyLocationImg, myPixel.x - (MyLocationImg.getWidth() / 2), myPixel.y - (MyLocationImg.getHeight() / 2), paint);

		}
		else {
			paint.setColor(Color.BLUE);

			myPixel = m_MapControl.ToPixel(convertedLat,convertedLon);
			canvas.drawBitmap(MyLocationImg, myPixel.x - (MyLocationImg.getWidth() / 2), myPixel.y - (MyLocationImg.getHeight() / 2), paint);
		}


		// While averaging, and unless the save style is 1, an orange disc with a black ring marks
		// the running average.
		if (isSurveyStart) {
			if (Constants.CurrentSettings.getSaveStyle() != 1) {
				android.graphics.Point avgPixel = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX(), mSurveyClass.getAveragePoint().GetY());
				// An average at pixel (0,0) counts as not ready and ends the whole draw early,
				// skipping the stake-out and search overlays.
				if (avgPixel.x == 0 && avgPixel.y == 0)
					return;

				Paint targetPaint = new Paint();
				targetPaint.setStyle(Paint.Style.FILL);
				targetPaint.setColor(Color.rgb(255, 102, 0));
				canvas.drawCircle(avgPixel.x, avgPixel.y, 20, targetPaint);

				//측량 정지 후 다음 라인 점까지 점선 표시
				if (!isStakeOutStart) {
					// The dashed guide applies only outside stake-out, in styles 1 and 2.
					if (Constants.CurrentSettings.getMeasureStyle() == 1 || Constants.CurrentSettings.getMeasureStyle() == 2) { //Draw Line

						if (NextLinePoint != null) { //라인이 존재할 경우..
							if (SurveyStopLine) {
								Paint linePaint = new Paint();

								android.graphics.Point pointNext = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());

								linePaint.setColor(Color.rgb(243, 97, 220));
								linePaint.setStrokeWidth(5);
								linePaint.setStyle(Paint.Style.FILL);

								// Dashes are 20 px on and 3 px off, with a phase of 1.
								float[] intervals = {20f, 3f};
								PathEffect pathEffect = new DashPathEffect(intervals, 1);
								linePaint.setPathEffect(pathEffect);

								canvas.drawLine(avgPixel.x, avgPixel.y, pointNext.x, pointNext.y, linePaint);
							}
						}
					}
				}

				// The ring is drawn last, so it sits over the guide line.
				targetPaint.setStyle(Paint.Style.STROKE);
				targetPaint.setColor(Color.BLACK);
				canvas.drawCircle(avgPixel.x, avgPixel.y, 20, targetPaint);
			}
		} else {
			//측량 정지 후 다음 라인 점까지 점선 표시
			if (!isStakeOutStart) {
				// When not averaging, the dashed guide starts at the current position instead.
				if (Constants.CurrentSettings.getMeasureStyle() == 1 || Constants.CurrentSettings.getMeasureStyle() == 2) { //Draw Line

					if (NextLinePoint != null) { //라인이 존재할 경우..

						if (SurveyStopLine) { //Survey Stop에 의한

							Paint linePaint = new Paint();
							android.graphics.Point pointNext = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());

							linePaint.setColor(Color.rgb(243, 97, 220));
							android.graphics.Point curPixel = m_MapControl.ToPixel(convertedLat, convertedLon);

							linePaint.setStrokeWidth(5);
							linePaint.setStyle(Paint.Style.FILL);

							float[] intervals = {20f, 3f};
							PathEffect pathEffect = new DashPathEffect(intervals, 1);
							linePaint.setPathEffect(pathEffect);

							canvas.drawLine(curPixel.x, curPixel.y, pointNext.x, pointNext.y, linePaint);

						}
					}
				}
			}
		}

		// Stake-out overlay: the close-up circles within 3, otherwise a line and a flag from the
		// position to the target.
		if(isStakeOutStart) {

			if (Nowlocation != null) {
				// dist comes from ReceiveDistanceAndAzimuth, so the zone follows the child
				// fragment's calculation.
				if(dist < 3) { //목표점에서 3미터 이내일때

					// Entering the zone (once): follow on, map gestures off through a null tool,
					// extent fitted round the target, zoom buttons disabled.
					if(!isStakeOut3Meters) { //이때 처음으로 수행될때만..한번..



						isStakeOut3Meters = true;

						Constants.GPS_MyLocation = true;
						img_MyPosition.setImageResource(R.drawable.myposition_pressed);
						bMoveCenter = true;
						m_MapControl.SetCurTool(null);


						ExtendsForStakeOut(mTargetPoint);

						m_MapControl.CenterAt(mTargetPoint);

						img_ZoomOut.setEnabled(false);
						img_ZoomIn.setEnabled(false);
						img_Fullextend.setEnabled(false);

					}

					// Ring radii are found by converting fixed ground offsets from the target to
					// pixels.
					Paint circlePaint = new Paint();
					circlePaint.setColor(Color.RED);
					circlePaint.setStrokeWidth(2);
					double targetXPoint = mTargetPoint.GetX();
					double targetYPoint = mTargetPoint.GetY();
					double targetZPoint = mTargetPoint.GetZ();

					android.graphics.Point left = null;
					android.graphics.Point right = null;
					Point leftPoint = new Point();
					Point rightPoint = new Point();

					OutDouble mTmX = new OutDouble(0.0), mTmY = new OutDouble(0.0), mTmZ = new OutDouble(0.0);


					// Modes 12 and 13 project the target to TM, shift it by 0.2 and by 0.1 along
					// TM x, and convert back to get screen radii for those distances.
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){


						switch(Constants.COORDINATE_VALUE) {
							case 12: //WGS84

								MainActivity.GL.SetCoordNumbers(3);
								MainActivity.GL.WGS84LLHToTM(targetYPoint, targetXPoint, targetZPoint, mTmX, mTmY, mTmZ);

								break;

							case 13: //Bessel

								OutDouble bessel_X = new OutDouble(0.0), bessel_Y = new OutDouble(0.0), bessel_Z = new OutDouble(0.0);

								MainActivity.GL.SetCoordNumbers(9);
								MainActivity.GL.BesselLLHToWGS84LLH(targetYPoint, targetXPoint, targetZPoint, bessel_X, bessel_Y, bessel_Z);
								MainActivity.GL.WGS84LLHToTM(bessel_X.getValue(), bessel_Y.getValue(), bessel_Z.getValue(), mTmX, mTmY, mTmZ);



								break;

							default:

								break;

						}

						OutDouble mWGS84Lon = new OutDouble(0.0), mWGS84Lat = new OutDouble(0.0), mWGS84Height = new OutDouble(0.0);
						OutDouble mBesselLon = new OutDouble(0.0), mBesselLat = new OutDouble(0.0), mBesselHeight = new OutDouble(0.0);

						MainActivity.GL.TMToWGS84LLH(mTmX.getValue() + 0.2, mTmY.getValue(), mTmZ.getValue(), mWGS84Lat, mWGS84Lon, mWGS84Height);

						if (Constants.COORDINATE_VALUE == 13) //Bessel
							MainActivity.GL.WGS84LLHToBesselLLH(mWGS84Lat.getValue(), mWGS84Lon.getValue(), mWGS84Height.getValue(), mBesselLat, mBesselLon, mBesselHeight);


						if(Constants.COORDINATE_VALUE == 12) {
							leftPoint.SetX(mWGS84Lat.getValue());
							leftPoint.SetY(targetXPoint);

						} else {
							leftPoint.SetX(mBesselLat.getValue());
							leftPoint.SetY(targetXPoint);
						}

						// The second shift rounds the TM x to eight decimals before adding 0.1.
						MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(mTmX.getValue())) + 0.1, mTmY.getValue(), mTmZ.getValue(), mWGS84Lat, mWGS84Lon, mWGS84Height);

						if (Constants.COORDINATE_VALUE == 13) //Bessel
							MainActivity.GL.WGS84LLHToBesselLLH(mWGS84Lat.getValue(), mWGS84Lon.getValue(), mWGS84Height.getValue(), mBesselLat, mBesselLon, mBesselHeight);


						if(Constants.COORDINATE_VALUE == 12) {
							rightPoint.SetX(mWGS84Lat.getValue());
							rightPoint.SetY(targetXPoint);

						} else {
							rightPoint.SetX(mBesselLat.getValue());
							rightPoint.SetY(targetXPoint);
						}

						left = m_MapControl.ToPixel(leftPoint.GetY(), leftPoint.GetX());
						right = m_MapControl.ToPixel(rightPoint.GetY(), rightPoint.GetX());

					}	else {
						// Other modes shift X directly by 0.3 and 0.2; for example at 100 px per
						// unit the rings have radii of 30 and 20 px.
						leftPoint.SetX(mTargetPoint.GetX() + 0.3);
						leftPoint.SetY(targetYPoint);

						rightPoint.SetX(mTargetPoint.GetX() + 0.2);
						rightPoint.SetY(targetYPoint);

						left = m_MapControl.ToPixel(leftPoint.GetX(), leftPoint.GetY());
						right = m_MapControl.ToPixel(rightPoint.GetX(), rightPoint.GetY());
					}

					android.graphics.Point targetPoint = m_MapControl.ToPixel(targetXPoint, targetYPoint);
					float distpixel = 0;
					float distpixel2 = 0;

					// Lat/lon modes measure the pixel radius along y, and other modes along x,
					// matching the axis that was shifted.
					if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
						distpixel = (float) Math.sqrt(Math.pow(left.y - targetPoint.y, 2));
						distpixel2 = (float) Math.sqrt(Math.pow(right.y - targetPoint.y, 2));
					} else {
						distpixel = (float) Math.sqrt(Math.pow(left.x - targetPoint.x, 2));
						distpixel2 = (float) Math.sqrt(Math.pow(right.x - targetPoint.x, 2));
					}

					Paint paintCircle = new Paint();
					paintCircle.setStrokeWidth(2);
					paintCircle.setColor(Color.BLACK);
					paintCircle.setStyle(Paint.Style.STROKE);

					Paint paintCircle2 = new Paint();
					paintCircle2.setStrokeWidth(2);
					paintCircle2.setColor(Color.BLACK);
					paintCircle2.setStyle(Paint.Style.STROKE);

					Paint fillPaint =new Paint();
					fillPaint.setColor(Color.argb(50, 255, 0, 0));

					canvas.drawCircle(targetPoint.x, targetPoint.y, distpixel, paintCircle);
					canvas.drawCircle(targetPoint.x, targetPoint.y, distpixel2, paintCircle2);
					// The translucent red fill uses the first radius.
					canvas.drawCircle(targetPoint.x, targetPoint.y, distpixel, fillPaint);


				}else {

					// Leaving the zone (once): base tool, follow mode and buttons come back, and
					// the view refits to the target plus the position.
					if(isStakeOut3Meters) { //3미터 이내에 있을때 빠져 나왔을때

						m_MapControl.SetCurTool(new BaseTool());

						isStakeOut3Meters = false;

						if(!Constants.GPS_MyLocation) {
							Constants.GPS_MyLocation = true;
							img_MyPosition.setImageResource(R.drawable.myposition_pressed);
							bMoveCenter = true;
						}

						img_ZoomOut.setEnabled(true);
						img_ZoomIn.setEnabled(true);
						img_Fullextend.setEnabled(true);

						ExtendOutOf3M(mTargetPoint);

					}
				}

				Paint textPaint = new Paint();
				textPaint.setTextSize(40);
				textPaint.setColor(Color.BLUE);

				// The child fragment gets the position and recomputes distance and direction on
				// every draw; it reports back through ReceiveDistanceAndAzimuth.
				mStakeOutFragment.SetNowPoint(Nowlocation);
				mStakeOutFragment.CalculateDistanceAndDirection();

				paint.setStrokeWidth(2);
				// The blue line runs from the position marker to the flag at the target.
				android.graphics.Point curPixel = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());

				Bitmap flag_img = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);

				canvas.drawLine(myPixel.x, myPixel.y, curPixel.x, curPixel.y, paint);
				canvas.drawBitmap(flag_img, (float) curPixel.x - (flag_img.getWidth() / 2), (float) curPixel.y - (flag_img.getHeight() / 2), textPaint);

				// The flag bitmap is decoded and recycled on every draw.
				flag_img.recycle();

				// After a job change the view is refitted once round the target, and the flag is
				// cleared.
				if(Constants.isStakeOutChangeJobInfo) {

					ExtendsForStakeOut(mTargetPoint);
					ExtendOutOf3M(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);

					Constants.isStakeOutChangeJobInfo = false;

				}

			}
		}



        // Search overlay by TYPE: flag and label for a point, red line for a line, translucent
        // fill for a polygon; labels sit at the vertex average.
        if (SearchedLocation) { //검색한 위치 레이어별 표시

            if (SearchedLocation && SearchPointHashMap != null) {

                Paint textPaint = new Paint();
                textPaint.setTextSize(40);
                textPaint.setColor(Color.BLUE);

                // TYPE must be stored as a Byte for this unboxing cast to work.
                switch ((byte) SearchPointHashMap.get("TYPE")) {
                    case 0x01://Point
                        Point Get_Point = (Point) SearchPointHashMap.get("POINT");
                        android.graphics.Point avg = m_MapControl.ToPixel(Get_Point.GetX(), Get_Point.GetY());
                        Bitmap flag_img = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);

                        canvas.drawBitmap(flag_img, (float) avg.x - (flag_img.getWidth() / 2), (float) avg.y - (flag_img.getHeight() / 2), textPaint);
                        canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), avg.x, avg.y, textPaint);

                        flag_img.recycle();

                        break;
                    case 0x02://LineString
                        ArrayList<Point> Get_Points = (ArrayList<Point>) SearchPointHashMap.get("POINT");
                        Paint linePaint = new Paint();
                        linePaint.setColor(Color.RED);
                        linePaint.setStyle(Paint.Style.STROKE);
                        linePaint.setStrokeWidth(8);
                        int size = Get_Points.size();
                        // Segments join consecutive vertices; a list of fewer than two points
                        // draws nothing.
                        for (int i = 1; i < size; i++) {
                            android.graphics.Point point1 = m_MapControl.ToPixel(Get_Points.get(i - 1).GetX(), Get_Points.get(i - 1).GetY());
                            android.graphics.Point point2 = m_MapControl.ToPixel(Get_Points.get(i).GetX(), Get_Points.get(i).GetY());
                            canvas.drawLine(point1.x, point1.y, point2.x, point2.y, linePaint);
                        }
                        Point avgPoint = getAverageSearchPoint(Get_Points);
                        android.graphics.Point LinePoint = m_MapControl.ToPixel(avgPoint.GetX(), avgPoint.GetY());
                        canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), LinePoint.x, LinePoint.y, textPaint);
                        break;
                    case 0x03: //Polygon
                        ArrayList<Point> Get_Points_Poly = (ArrayList<Point>) SearchPointHashMap.get("POINT");
                        Paint paintPoly = new Paint();

                        paintPoly.setColor(Color.argb(127, 255, 0, 0));
                        paintPoly.setStyle(Paint.Style.FILL);
                        paintPoly.setStrokeWidth(8);

                        // The path is filled without being closed explicitly; a fill closes it.
                        Path path = new Path();
                        for (int i = 0; i < Get_Points_Poly.size(); i++) {
                            android.graphics.Point curPixel;
                            curPixel = m_MapControl.ToPixel(Get_Points_Poly.get(i).GetX(), Get_Points_Poly.get(i).GetY());
                            if (i == 0)
                                path.moveTo(curPixel.x, curPixel.y);
                            else
                                path.lineTo(curPixel.x, curPixel.y);

                        }
                        canvas.drawPath(path, paintPoly);

                        Point PolygonpointAvg = getAverageSearchPoint(Get_Points_Poly);
                        android.graphics.Point PolygonAvg = m_MapControl.ToPixel(PolygonpointAvg.GetX(), PolygonpointAvg.GetY());
                        canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), PolygonAvg.x, PolygonAvg.y, textPaint);
                        break;
                    default:
                        break;
                }
            }

        }

		// Released after drawing, since a new marker bitmap is fetched on each draw.
		MyLocationImg.recycle();
	}

    /**
     * Called by the layer dialog to label the chosen layer.
     */
    public void setSelectedLayer(Layer layer) {
        btn_MainLayerName.setText(layer.GetName());
    }

	
	/**
	 * SurveyModule callback when averaging ends: stores the average and shows the finished panel,
	 * or after a code survey goes straight back to ready.
	 */
	@Override
	public void setOnSurveyFinished(String codename,Point Point_m) {
		this.AveragePoint = Point_m;
		isSurveyStart = false;

		isFinish = true;

		ll_isSurveying.setVisibility(View.GONE);

		ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		imgbtn_code_survey.setVisibility(View.GONE);
		// A code survey in style 2 skips the result panel: the last code is saved and cancel is
		// clicked, which resets the flags and the panels.
		if(Constants.CurrentSettings.getMeasureStyle()==2&&boolCodeSurveyStart){
			boolCodeSurveyStart =false;
			Constants.LASTCODE = strCodeName;
			btn_NextPoint_Cancel.performClick();

			imgbtn_code_survey.setVisibility(View.VISIBLE);
			// Reopens the code panel if cancel left it closed.
			if(!boolCodeSurveyDisplay){
				showCodeSurveySlideMenu();
			}
			return;
		}

		// The compass hides while the result is shown; cancel and continue show it again.
		if(isStakeOutStart){
			mStakeOutFragment.InvisibleCompass();
		}

		ll_nowPointInfo.setVisibility(View.VISIBLE);
		if(isStakeOutStart){
			ll_pointresult.setVisibility(View.VISIBLE);
			// The tolerance is target minus average with four decimals, the X label showing the Y
			// difference and the Y label the X difference; for example a target Y of 5.0 and an
			// average Y of 4.98 shows 0.0200 on the X label.
			if(AveragePoint!=null&&mTargetPoint!=null){
				String ResultX = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX()-AveragePoint.GetX());
				String ResultY = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY()-AveragePoint.GetY());
				String ResultZ = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ()-AveragePoint.GetZ());

				if(Constants.COORDINATE_VALUE ==12 || Constants.COORDINATE_VALUE ==13){
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X)+" "+ResultY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y)+" "+ResultX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z)+" "+ResultZ);
				}else{
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X)+" "+ResultY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y)+" "+ResultX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z)+" "+ResultZ);
				}
			}
		}else{
			ll_pointresult.setVisibility(View.GONE);
		}

		// Stake-out result names come from Constants.StakeoutPName, and the next one is prepared
		// at the end.
		if(isStakeOutStart){
			mPointName = Constants.StakeoutPName;
			((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT)+" "+FunctionClass.getNextPointName(mPointName)+"\n"+getString(R.string.CONTINUE_MEASUREING));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLayoutParams.topMargin = 5;
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME)+" [ "+mPointName+" ]");


			// Lat/lon modes show Y as latitude and X as longitude with eight decimals; TM shows Y
			// as X(N) and X as Y(E) with three.
			if(Constants.COORDINATE_VALUE ==12|| Constants.COORDINATE_VALUE ==13){
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude)+" "+FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude)+" "+FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo)+" "+FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
			}else{
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
			}


			// The next stake-out name is the successor of the point just saved.
			Constants.StakeoutPName = FunctionClass.getNextPointName(mPointName);
		}else{
			// Survey names come from settings, and the code returned by the module becomes
			// current.
			mPointName = Constants.CurrentSettings.getLastPointName();
			mCodeName = codename;
			((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT)+" "+FunctionClass.getNextPointName(mPointName)+"\n"+getString(R.string.CONTINUE_MEASUREING));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLayoutParams.topMargin = 5;
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME)+" [ "+mPointName+" ]");


			if(Constants.COORDINATE_VALUE ==12|| Constants.COORDINATE_VALUE ==13){
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude)+" "+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude)+" "+FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo)+" "+FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
			}else{
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
			}
		}
		// Line options appear only in style 1 outside stake-out and not for polygons; style 0 and
		// the other cases hide them.
		if(Constants.CurrentSettings.getMeasureStyle()==0){
			rl_linebefore.setVisibility(View.GONE);
		}else if(!isStakeOutStart&&Constants.CurrentSettings.getMeasureStyle()!=2){
			if(mSurveyType == 2){
				rl_linebefore.setVisibility(View.GONE);
			}else{
				// The fields are refilled with the code and memo just used, taken from the recent
				// lists or the current fields.
				String lastCode = "",lastMemo = "";
				if(alCodelist.size()!=0){
					lastCode = alCodelist.get(alCodelist.size()-1).toString();
				}
				if(alMemolist.size()!=0){
					lastMemo = alMemolist.get(alMemolist.size()-1).toString();
				}
				rl_linebefore.setVisibility(View.VISIBLE);
				if(!this.mCodeName.equals("")){
					if(lastCode.equals(this.mCodeName)){
						auto_edt_CodeName.setText(lastCode);
					}else{
						auto_edt_CodeName.setText(this.mCodeName);
					}
				}else{
					auto_edt_CodeName.setText(this.mCodeName);
				}
				if(!mMemo.replace(" ", "").equals("")){
					if(lastMemo.equals(mMemo)){
						auto_edt_memo.setText(lastMemo);
					}else{
						auto_edt_memo.setText(mMemo);
					}
				}else{
					auto_edt_memo.setText(mMemo);
				}
				// Checkbox state follows the polyline type, and setting it runs
				// checklistenerBefoerLine.
				if(mSurveyType == 16){
					if(mPolylineType == 19){
						cb_befor_line.setChecked(true);
						cb_befor_befor_line.setChecked(false);
					}else if (mPolylineType == 20){
						cb_befor_line.setChecked(false);
						cb_befor_befor_line.setChecked(true);
					}else{
						cb_befor_line.setChecked(false);
						cb_befor_befor_line.setChecked(false);
					}
				}else{
					cb_befor_line.setChecked(false);
					cb_befor_befor_line.setChecked(false);
				}
				// Without a code there is no layer to search, so the guide target is left as is.
				if(auto_edt_CodeName.getText().toString().equals("")||auto_edt_CodeName.getText().toString().equals(null)){
					return;
				}
				// Guide target: second-last point for before-before, last point for before.
				if(cb_befor_befor_line.isChecked()){
					NextLinePoint = getLinePoint(1,auto_edt_CodeName.getText().toString());
					SurveyStopLine = true;
				}else if(cb_befor_line.isChecked()){
					NextLinePoint = getLinePoint(0,auto_edt_CodeName.getText().toString());
					SurveyStopLine = true;
				}
			}
		}else{
			rl_linebefore.setVisibility(View.GONE);
		}

		// Redraw so the finished state and the guide appear.
		m_MapControl.RefreshMapWhenFree();
		
	}

	
	/**
	 * Counters and the progress bar update only when the save style is not 1; the point name
	 * always updates.
	 */
	public void setProgrss(int total_progrss,int SurveyCurrentCount,String pointName){
		if(Constants.CurrentSettings.getSaveStyle()!=1){
			pb_ProgrssSurveyBar.setProgress(total_progrss);
			pb_ProgrssSurveyBar.refreshDrawableState();
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(SurveyCurrentCount)+getString(R.string.Times));
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount())+getString(R.string.Times));
		}

		
		((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText(pointName);
	}
	
	/**
	 * Called when a survey starts: hides the ready or stake-out menu, shows the surveying panel,
	 * copies the bundle into fields and passes them to SurveyModule.SurveyReady.
	 */
	public void setReadySurvey(Bundle bundle){
		isFinish = false;

		isSurveyEND = true;

		if(isStakeOutStart){
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		}else{
			((RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
		}

		((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);
		// Save style 1 hides the counters, the progress bar and forced save, and moves the name
		// down 100 px.
		if(Constants.CurrentSettings.getSaveStyle()==1){
			RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).getLayoutParams();
			mLayoutParams.topMargin = 100;
			((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setLayoutParams(mLayoutParams);
			((View)ll_isSurveying.findViewById(R.id.v_bottom)).setVisibility(View.GONE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.GONE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.GONE);
			((ProgressBar)ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.GONE);
			((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.GONE);
		}else{
			RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).getLayoutParams();
			mLayoutParams.topMargin = 0;
			((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setLayoutParams(mLayoutParams);
			((View)ll_isSurveying.findViewById(R.id.v_bottom)).setVisibility(View.VISIBLE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.VISIBLE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.VISIBLE);
			((ProgressBar)ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.VISIBLE);
			((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.VISIBLE);
		}
		// Samples are cleared before the new survey begins.
		mSurveyClass.InitSurveyPointItems();
		mPointName = bundle.getString("POINTNAME");
		mCodeName = bundle.getString("CODENAME");
		mSurveyType = bundle.getByte("SURVEY_MODE",(byte)1);
		mMemo = bundle.getString("MEMO");
		mPolylineMix = bundle.getBoolean("MIXPOLYLINE",false);
		mPolylineType = bundle.getByte("POLYLINETYPE",(byte)0);
		mAntHeight = bundle.getDouble("ANT_HEIGHT");
		// The layer label shows the target layer: "<code>_point", "<code>_polygon",
		// "<code>_polyline" or "mix_polyline".
		switch(mSurveyType){
			case 1:
				this.btn_MainLayerName.setText(mCodeName+"_point");
				break;
			case 2:
				this.btn_MainLayerName.setText(mCodeName+"_polygon");
				break;
			case 16:
				if(mPolylineMix){
					this.btn_MainLayerName.setText("mix_polyline");
				}else{
					this.btn_MainLayerName.setText(mCodeName+"_polyline");
				}
				break;
		}
		if(Constants.CurrentSettings.getMeasureStyle()==1){
			mSurveyClass.SurveyReady(mSurveyType,mPolylineType,mCodeName,mPointName,String.valueOf(mAntHeight),mMemo,mPolylineMix);
		}else{ 
			mSurveyClass.SurveyReady(mSurveyType,mPolylineType,mCodeName,mPointName,String.valueOf(mAntHeight),mMemo,mPolylineMix);
		}		
		// From here SetNowLocation feeds every fix to SurveyModule.
		isSurveyStart = true;
		// An open code panel is closed while surveying, and its button is hidden.
		if(Constants.CurrentSettings.getMeasureStyle()==2&&boolCodeSurveyDisplay){
			showCodeSurveySlideMenu();
			imgbtn_code_survey.setVisibility(View.GONE);
		}

	}
	public void setStopSurvey(){
		
		isSurveyStart = false;
	}
	
	/**
	 * Turns on the search overlay and centres on a point result, or on the vertex average of a
	 * line or polygon.
	 */
	public void ShowSearchedLocation(HashMap<String,Object> mHashMap){
		SearchedLocation = true;
		SearchPointHashMap = mHashMap;
		
		((RelativeLayout)mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button)((RelativeLayout)mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);
		
		if(check){
			img_MyPosition.performClick();
		}
		Point mPoint = null;
		// TYPE 1 is a single point; any other type is treated as a list of points.
		if((Byte)mHashMap.get("TYPE")==1){
			mPoint = (Point) mHashMap.get("POINT");
			m_MapControl.CenterAt(mPoint);
		}else{
			mPoint = getAverageSearchPoint((ArrayList<Point>) mHashMap.get("POINT"));
			m_MapControl.CenterAt(mPoint);
		}
	}
	
	/**
	 * After a save, returns to the ready panel or the stake-out menu, labels the target layer and
	 * asks SurveyModule to save.
	 */
	public void SavePointData(Bundle bundle){
		if(Mode!=2){
			ll_Survey_is_Ready.setVisibility(View.VISIBLE);
		}else{
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}
		ll_isSurveying.setVisibility(View.GONE);
		
		mCodeName =  bundle.getString("CODENAME");
		
		byte Tpye = bundle.getByte("SURVEY_MODE");
		switch(Tpye){
		case 1:
			this.btn_MainLayerName.setText(mCodeName+"_point");
			break;
		case 2:
			this.btn_MainLayerName.setText(mCodeName+"_polygon");
			break;
		case 16:
			if(bundle.getBoolean("MIXPOLYLINE")==true){
				this.btn_MainLayerName.setText("mix_polyline");
			}else{
				this.btn_MainLayerName.setText(mCodeName+"_polyline");
			}
			break;
		}
		mSurveyClass.SaveDAta(bundle);
		// The previous "before" layer moves into the before-before slot and the code just saved
		// becomes "before", so mix-mode joins can find the last two layers.
		Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
		Constants.CurrentSettings.setBeforeLayer(bundle.getString("CODENAME"), false);
		
	}
	public void ReceiveDistanceAndAzimuth(double distance,double azimuth){
		dist = distance;
		// The direction arrow is only shown while the target is farther than 3 away
		if(distance>3){
			if(ll_Arrow.getVisibility()==View.GONE){
				ll_Arrow.setVisibility(View.VISIBLE);
			}
			// From and to are equal, so the arrow snaps to the azimuth without a sweep; fill-after
			// keeps it there.
			float azimuthFrom = (float)azimuth;
			float azimuthTo = (float)azimuth;

			// The rotation pivots on the centre of the arrow image.
			RotateAnimation mAni = new RotateAnimation(azimuthFrom,azimuthTo,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
			mAni.setDuration(210);
			mAni.setFillAfter(true);
			img_StakeOutdirectionArrow.startAnimation(mAni);
		}else{
			// Within 3 the arrow is hidden and the close-up circles take over.
			Log.i("AZIMUTH",String.valueOf(distance));
			if(ll_Arrow.getVisibility()==View.VISIBLE){
				ll_Arrow.setVisibility(View.GONE);
			}
		}
		// The beep band is updated on every report.
		start_LG_SoundPlay();
	}

	/**
	 * Wraps the stake-out position: from the first entry to the last, from the last to the first;
	 * other positions are left alone.
	 */
	public void outlange(){
		if (mStakeOutModule.getPosition() == 0) {

			// Example with five entries: position 0 becomes 4.
			mStakeOutModule.setPosition(mStakeOutModule.getPointArrayList().size() - 1);
			Point mStartPoint1 = new Point();
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			} else {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			}
			mTargetPoint = mStartPoint1;
			stakelinelist.add(mStartPoint1);
			mStakeOutFragment.SetTargetPoint(mStartPoint1, mStakeOutModule.getSelectedVO().getDATA_1());
			// The result name is made unique for the new target.
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
			while (FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)) {
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
		} else if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1) {

			// Example with five entries: position 4 becomes 0.
			mStakeOutModule.setPosition(0);
			Point mStartPoint1 = new Point();
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			} else {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			}
			stakelinelist.add(mStartPoint1);
			mTargetPoint = mStartPoint1;
			mStakeOutFragment.SetTargetPoint(mStartPoint1, mStakeOutModule.getSelectedVO().getDATA_1());
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
			while (FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)) {
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
		}
	}
	/**
	 * The edit buttons act on touch down only, toggling line, polygon and delete modes; each needs
	 * CHECK_ENGINE, and returning false leaves the button's own handling in place.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		FragmentActivity act = this.getActivity();
		int action = event.getAction();
		switch (v.getId()) {

		case R.id.imgbtn_ConnectPolygon:
			if(Constants.CHECK_ENGINE==false){
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}else{
				if (action == MotionEvent.ACTION_DOWN) {

					// Polygon mode on: a CreateGon tool, with line and delete disabled and
					// new-line enabled.
					if (CheckGonStart == false) {
						CreateGon gon = new CreateGon(act, m_MapControl);
						m_MapControl.SetCurTool(gon);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_di));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_click));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_di));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
						imgbtn_ConnectLine.setEnabled(false);
						imgbtn_Deletepoint.setEnabled(false);
						imgbtn_NewConnect.setEnabled(true);

						/* 모든 기능은 MotionEvent.ACTION_DOWN 안에서 처리하고 UP 에서는 사용하지 않는다 */
						CheckGonStart = true;

					} else if (CheckGonStart == true) {
						// Polygon mode off: icons reset and the base tool comes back.
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
						BaseTool ci = new BaseTool();
						m_MapControl.SetCurTool(ci);
						imgbtn_ConnectLine.setEnabled(true);
						imgbtn_Deletepoint.setEnabled(true);
						CheckGonStart = false;
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));

						m_MapControl.RefreshMapWhenFree();
					}
				}
			}
			break;
		case R.id.imgbtn_ConnectLine:
			if(Constants.CHECK_ENGINE==false){
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}else{
				if (action == MotionEvent.ACTION_DOWN) {

					// Line mode on: fresh buffers, Linecount 0 and a new CreateLine tool.
					if (CheckLineStart == false) {
						SD = new SaveDataArray();
						SDArray = new ArrayList<SaveDataArray>();
						Linecount = 0;
						CL = new CreateLine(act, null, m_MapControl, SD, SDArray,
								Linecount);
						m_MapControl.SetCurTool(CL);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_click));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_di));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_di));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
						imgbtn_Connectpolygon.setEnabled(false);
						imgbtn_Deletepoint.setEnabled(false);
						imgbtn_NewConnect.setEnabled(true);

						/* 모든 기능은 MotionEvent.ACTION_DOWN 안에서 처리하고 UP 에서는 사용하지 않는다 */
						CheckLineStart = true;

					} else if (CheckLineStart == true) {
						// Line mode off: StartLineSync runs whatever the buffer size, then icons
						// and the base tool are reset.
						if(SDArray.size()>1){
							CL.StartLineSync();	
						}else{
							CL.StartLineSync();	
						}
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
						BaseTool ci = new BaseTool();
						m_MapControl.SetCurTool(ci);
						imgbtn_Connectpolygon.setEnabled(true);
						imgbtn_Deletepoint.setEnabled(true);
						CheckLineStart = false;
						m_MapControl.RefreshMapWhenFree();
					}
				}
			}
			break;

		case R.id.imgbtn_NewConnect:
			// New-line starts another line or polygon in the current mode.
			if (action == MotionEvent.ACTION_DOWN) {
				if (CheckLineStart == true) {
					// The count advances only when CL already holds entries. Example: Linecount 0
					// with 3 entries gives 1, and with 0 entries it stays 0. The Linecount field
					// keeps the new count.
					int count = CL.getSDArrayList() > 0 ? Linecount + 1 : Linecount;
					CL.settingcount(count);
					Linecount = count;
					m_MapControl.SetCurTool(CL);
					m_MapControl.RefreshMapWhenFree();
				} else if(CheckGonStart == true){
					// In polygon mode a new CreateGon starts a separate polygon.
					CreateGon gon = new CreateGon(act,m_MapControl);
					m_MapControl.SetCurTool(gon);					
				}
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_click));
			}
			// The icon shows the pressed state only while the finger is down.
			if (action == MotionEvent.ACTION_UP) {
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
			}
			break;

		// Delete mode disables line, polygon and new-line while active and restores them when
		// switched off.
		case R.id.imgbtn_DeletePoint:
			if(Constants.CHECK_ENGINE==false){
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}else{
				if (action == MotionEvent.ACTION_DOWN) {
					imgbtn_NewConnect.setEnabled(false);
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
					// A PointDelete tool handles taps on the map while the mode is on.
					if (CheckDelete == false) {
						PointDelete delete = new PointDelete(act, m_MapControl);
						m_MapControl.SetCurTool(delete);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_di));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_di));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_click));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
						imgbtn_ConnectLine.setEnabled(false);
						imgbtn_Connectpolygon.setEnabled(false);
						imgbtn_NewConnect.setEnabled(false);
						CheckDelete = true;
					} else if (CheckDelete == true) {
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
						BaseTool ci = new BaseTool();
						m_MapControl.SetCurTool(ci);
						imgbtn_ConnectLine.setEnabled(true);
						imgbtn_Connectpolygon.setEnabled(true);
						imgbtn_NewConnect.setEnabled(false);
						CheckDelete = false;
					}
				}
			}
			break;

		}

		return false;
	}
	
	public boolean isSurveyNow()
	{
		return isSurveyStart;
	}
	
	public void SetRefreshMap()
	{
		m_MapControl.RefreshMapWhenFree();
	}
	/**
	 * Abandons the current point: clears the survey flags, restores the menu and discards the
	 * samples; in stake-out with save style 1 it also resets checkPNcount.
	 */
	public void GiveUpPoint(){
		isSurveyStart = false;
		isSurveyEND = false;
		if(isStakeOutStart){
			ll_isSurveying.setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}else{
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Ready.setVisibility(View.VISIBLE);
		}
		if(isStakeOutStart){
			if(Constants.CurrentSettings.getSaveStyle() == 1 ){
				Constants.checkPNcount = false;
			}
		}
		mSurveyClass.InitSurveyPointItems();
		// Reopens the code panel in style 2 when it is closed.
		if(Constants.CurrentSettings.getMeasureStyle() == 2 && boolCodeSurveyDisplay == false)
		{
			showCodeSurveySlideMenu();
		}
		
	}
	/**
	 * Resumes averaging without clearing samples.
	 */
	public void ContinueSurvey(){
		isSurveyStart = true;
	}
	/**
	 * Saves the samples collected so far as the point.
	 */
	public void ForcePointSave(){
		mSurveyClass.SaveSurveyData();
	}
	/**
	 * 전체 레이어를 검색하여 전체 Extent를 알맞게 맞춰주는 메서드 입니다.
	 */
	public void checkMapFullExtend(){
		boolean ckFeature=false;
		boolean ckOthers=false;
		boolean isFeatureChecked=false;
		boolean ckRaster=false;
		// Scans the layers: survey feature layers (names with "_point", "_polyline" or "_polygon")
		// set ckFeature, and visible ones also set isFeatureChecked.
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {

			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				// Feature layers whose name contains "delete" are ignored.
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {
					continue;
				}
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") 
						|| m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						ckFeature=true;
						isFeatureChecked=true;
					}else{
						ckFeature=true;
					}
					continue;
				} else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {

						ckFeature=true;
						isFeatureChecked=true;
					}else{
						ckFeature=true;
					}
					continue;
				} else {
					// Other feature layers count as background when visible.
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						ckOthers = true;
					}
				}

			} else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap || 
					m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
				// Web map and raster layers count as background when visible.
				if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
					ckOthers = true;
				}
			} else {
				continue;
			}
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature &&
					m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster &&
					m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTRaster) {
				FeatureLayer layer = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);
			}
			// ckRaster is set for every non-survey feature, web map or raster layer that reaches
			// this line.
			ckRaster= true;
		}

		// Survey data plus other layers: FullExtend when a survey layer is visible next to visible
		// others, or when no other layer is visible; otherwise fit the background.
		if (ckFeature == true && ckRaster == true) {///입력된 Feature와 배경지도가 있는 경우
			if ((isFeatureChecked == true && ckOthers == true)||ckOthers==false) {
				FullExtend();
			}else{
				FullExtendBgMap();
			}
		} else if (ckFeature == true && ckRaster == false) {///입력된 Feature 만 있는 경우
			// Only survey layers: fit them.
			FullExtend();
		} else if (ckRaster == true && ckFeature== false) {/// Feature 는 없고 배경지도만 있는 경우
			// Only other layers: fit the background.
			FullExtendBgMap();
		}
	}





	/**
	 * Fits to the non-survey feature layers, or, when there are none, to the last web map or
	 * raster layer, widened to include the current position.
	 */
	public void FullExtendBgMap(){
		new Point();
		List<Point> max=new ArrayList<Point>();
		List<Point> min_ar=new ArrayList<Point>();

		boolean flg= false;
		int bg_layer_index=-1;
		boolean isbg = false;
		Rectangle e=null;
		for(int i=0; i<m_MapControl.GetMap().GetLayerCount();i++) {
			// The last web map or raster layer seen is the one used.
			if(m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTFeature){
				if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap ||
						m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster){
					bg_layer_index = i;
					isbg = true;
				}
			}
			else {
				// Layers named with delete, _point, _polyline or _polygon are skipped.
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("delete") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
				}else{
					e=((FeatureLayer)m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
					// Inverted or all-zero envelopes count as empty and are skipped.
					if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
						if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
							max.add(new Point(e.GetRight(), e.GetTop()));
							min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
						}
					}
					// flg records that a non-survey feature layer exists, even when its envelope
					// was empty.
					flg=true;
				}
			}
		}

		// 배경지도 레이어만 있을 때는 배경지도 영역 사용
		if(isbg&&!flg) {

			if(m_MapControl.GetMap().GetLayer(bg_layer_index).GetType() == Layer.LayerType.LTRaster) {
				e = ((RasterLayer)m_MapControl.GetMap().GetLayer(bg_layer_index)).GetEnvelope();
				if (e.GetRight() >= e.GetLeft() && e.GetTop() >= e.GetBottom()) {
					if (e.GetLeft() != 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
						max.add(new Point(e.GetRight(), e.GetTop()));
						min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
					}
				}
			} else {
				e = ((WebMapLayer)m_MapControl.GetMap().GetLayer(bg_layer_index)).GetEnvelope();
				if(e.GetRight() >= e.GetLeft() && e.GetTop() >= e.GetBottom()){
					if(e.GetLeft() != 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0){
						max.add(new Point(e.GetRight(), e.GetTop()));
						min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
					}
				}
			}
		}


		// Bounds are the minimum and maximum corners over every collected envelope.
		if(max.size()>0){
			double max_x, max_y,min_x, min_y;
			max_x = max.get(0).GetX(); max_y = max.get(0).GetY();
			min_x = min_ar.get(0).GetX(); min_y = min_ar.get(0).GetY();
			for(int i=1; i<max.size(); i++) {
				if(max_x < max.get(i).GetX()) max_x = max.get(i).GetX();
				if(max_y < max.get(i).GetY()) max_y = max.get(i).GetY();
			}
			for(int i=1; i<min_ar.size(); i++) {
				if(min_x > min_ar.get(i).GetX()) min_x = min_ar.get(i).GetX();
				if(min_y > min_ar.get(i).GetY()) min_y = min_ar.get(i).GetY();
			}
			// 현재 위치가 있으면 영역에 포함
			double pt_max_x, pt_max_y, pt_min_x, pt_min_y;
			// With a current position, the bounds are widened to include it.
			if(Nowlocation==null){
				pt_max_x = max_x;
				pt_max_y = max_y;
				pt_min_x = min_x;
				pt_min_y = min_y;
			}else{
				pt_max_x = Nowlocation.GetX();
				pt_max_y = Nowlocation.GetY();
				pt_min_x = Nowlocation.GetX();
				pt_min_y = Nowlocation.GetY();
			}


			double left_x_pt = Math.min(pt_min_x, min_x); double left_y_pt = Math.min(pt_min_y, min_y);
			double right_x_pt= Math.max(pt_max_x, max_x); double  right_y_pt=  Math.max(pt_max_y, max_y);

			// A single point is centred with a fixed scale of 0.0384.
			if(left_x_pt==right_x_pt&&left_y_pt==right_y_pt){
				Point pnt = new Point(left_x_pt, left_y_pt);
				m_MapControl.CenterAt(pnt);
				m_MapControl.SetScale(0.0384);
			}else {

				//final layer full extend
				e.Set(left_x_pt, right_y_pt, right_x_pt, left_y_pt);
				// Rectangle.Set takes left, top, right, bottom, so the top is the larger y.
				m_MapControl.SetExtent(e);
				// Dividing by 0.5 doubles the scale; for example 4 becomes 8.
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);

			}

		}

		// Scale label and redraw follow any change.
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Like FullExtendBgMap, but it gathers every raster layer and every non-survey feature layer,
	 * and sets a fixed scale of 0.3.
	 */
	public void FullExtendBgMapCenter(){
		new Point();
		List<Point> max=new ArrayList<Point>();
		List<Point> min_ar=new ArrayList<Point>();

		Rectangle e=null;
		for(int i=0; i<m_MapControl.GetMap().GetLayerCount();i++) {
			if(m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTFeature){
				// Web map layers are not collected here.
				if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster){
					e=((RasterLayer)m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
					if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
						if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
							max.add(new Point(e.GetRight(), e.GetTop()));
							min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
						}
					}
				}
			}
			else {
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("delete") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
				}else{
					e=((FeatureLayer)m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
					if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
						if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
							max.add(new Point(e.GetRight(), e.GetTop()));
							min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
						}
					}
				}
			}
		}

		if(max.size()>0){
			double max_x, max_y,min_x, min_y;
			max_x = max.get(0).GetX(); max_y = max.get(0).GetY();
			min_x = min_ar.get(0).GetX(); min_y = min_ar.get(0).GetY();
			for(int i=1; i<max.size(); i++) {
				if(max_x < max.get(i).GetX()) max_x = max.get(i).GetX();
				if(max_y < max.get(i).GetY()) max_y = max.get(i).GetY();
			}
			for(int i=1; i<min_ar.size(); i++) {
				if(min_x > min_ar.get(i).GetX()) min_x = min_ar.get(i).GetX();
				if(min_y > min_ar.get(i).GetY()) min_y = min_ar.get(i).GetY();
			}
			// 현재 위치가 있으면 영역에 포함
			double pt_max_x, pt_max_y, pt_min_x, pt_min_y;
			if(Nowlocation==null){
				pt_max_x = max_x;
				pt_max_y = max_y;
				pt_min_x = min_x;
				pt_min_y = min_y;
			}else{
				pt_max_x = Nowlocation.GetX();
				pt_max_y = Nowlocation.GetY();
				pt_min_x = Nowlocation.GetX();
				pt_min_y = Nowlocation.GetY();
			}


			double left_x_pt = Math.min(pt_min_x, min_x); double left_y_pt = Math.min(pt_min_y, min_y);
			double right_x_pt= Math.max(pt_max_x, max_x); double  right_y_pt=  Math.max(pt_max_y, max_y);

			if(left_x_pt==right_x_pt&&left_y_pt==right_y_pt){
				Point pnt = new Point(left_x_pt, left_y_pt);
				m_MapControl.CenterAt(pnt);
				m_MapControl.SetScale(0.0384);
			}else {

				//final layer full extend
				e.Set(left_x_pt, right_y_pt, right_x_pt, left_y_pt);
				m_MapControl.SetExtent(e);
				// The scale is fixed at 0.3 instead of doubled.
				m_MapControl.SetScale(0.3);

			}

		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits to the survey feature layers, skipping deleted and CAD layers and the layer matched by
	 * the first MapList entry, widened to include the position.
	 */
	public void FullExtend(){
		new Point();
		List<Point> max=new ArrayList<Point>();
		List<Point> min_ar=new ArrayList<Point>();

		Rectangle e=null;
		for(int i=0; i<m_MapControl.GetMap().GetLayerCount();i++) {
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature){

				if(!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {
					FeatureLayer fLayer = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);


					// MapList의 첫 항목만 비교
					Boolean flg=false;
					// Only the first MapList entry is compared.
					Iterator<String> iterator = MapList.iterator();
					if(iterator.hasNext()){
						String checkedlayer = iterator.next();
						// startsWith tests the entry against the layer name as a prefix; for
						// example the entry "base_map" matches the layer "base".
						if(checkedlayer.startsWith(fLayer.GetName())){
							flg=true;
						}
						//CAD 레이어는 아래 연산에서 제외
						if(fLayer.GetName().contains("CAD")){
							flg=true;
						}
					}
					// Every path below adds the envelope the same way, whether or not the name
					// splits on '_'.
					if(!flg){
						if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
								m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")){
							String [] arPartJibun = fLayer.GetName().split("_");
							if(arPartJibun.length>1){
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}else{
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}
						}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
							String [] arPartJibun = fLayer.GetName().split("_");
							if(arPartJibun.length>1){
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}else{
								e=((FeatureLayer)fLayer).GetEnvelope();
								if (e.GetRight()>=e.GetLeft()&&e.GetTop()>=e.GetBottom()) {
									if (e.GetLeft()!= 0 || e.GetBottom() != 0 || e.GetRight() != 0 || e.GetTop() != 0) {
										max.add(new Point(e.GetRight(), e.GetTop()));
										min_ar.add(new Point(e.GetLeft(), e.GetBottom()));
									}
								}
							}
						}
					}
				}
			}
		}

		if(max.size()>0){
			double max_x, max_y,min_x, min_y;
			max_x = max.get(0).GetX(); max_y = max.get(0).GetY();
			min_x = min_ar.get(0).GetX(); min_y = min_ar.get(0).GetY();
			for(int i=1; i<max.size(); i++) {
				if(max_x < max.get(i).GetX()) max_x = max.get(i).GetX();
				if(max_y < max.get(i).GetY()) max_y = max.get(i).GetY();
			}
			for(int i=1; i<min_ar.size(); i++) {
				if(min_x > min_ar.get(i).GetX()) min_x = min_ar.get(i).GetX();
				if(min_y > min_ar.get(i).GetY()) min_y = min_ar.get(i).GetY();
			}
			// 현재 위치가 있으면 영역에 포함
			double pt_max_x, pt_max_y, pt_min_x, pt_min_y;
			if(Nowlocation==null){
				pt_max_x = max_x;
				pt_max_y = max_y;
				pt_min_x = min_x;
				pt_min_y = min_y;
			}else{
				pt_max_x = Nowlocation.GetX();
				pt_max_y = Nowlocation.GetY();
				pt_min_x = Nowlocation.GetX();
				pt_min_y = Nowlocation.GetY();
			}


			double left_x_pt = Math.min(pt_min_x, min_x); double left_y_pt = Math.min(pt_min_y, min_y);
			double right_x_pt= Math.max(pt_max_x, max_x); double  right_y_pt=  Math.max(pt_max_y, max_y);

			// A single point is centred with a fixed scale of 0.0384.
			if(left_x_pt==right_x_pt&&left_y_pt==right_y_pt){
				Point pnt = new Point(left_x_pt, left_y_pt);
				m_MapControl.CenterAt(pnt);
				m_MapControl.SetScale(0.0384);
			}else {

				//final layer full extend
				e.Set(left_x_pt, right_y_pt, right_x_pt, left_y_pt);
				m_MapControl.SetExtent(e);
				// Dividing by 0.5 doubles the fitted scale.
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);

			}

		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

    //-----------------------------------

    public void FullExtendStart(){

        // Same layer selection as FullExtend, used on first entry in survey mode, but the fitted
        // scale is divided by 200.
        double dLeft = 0;
        double dTop = 0;
        double dRight = 0;
        double dBottom = 0;

        double dLeft1 = 0;
        double dTop1 = 0;
        double dRight1 = 0;
        double dBottom1 = 0;

        Point Nowpoint = new Point();
        List<Point> CornerTR = new ArrayList<Point>();
        List<Point> CornerBL = new ArrayList<Point>();



        Rectangle currentBounds = null;
        // Deleted layers are skipped; the loop breaks after the first MapList entry.
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                if(m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")){

                }else {

                    FeatureLayer layer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

                    boolean boolIsFull = false;

                    // only the first map entry is compared
                    for (String temp : MapList) {
                        if (temp.startsWith(layer.GetName())) {
                            boolIsFull = true;
                        }
                        if (layer.GetName().contains("CAD")) {
                            boolIsFull = true;
                        }
                        break;
                    }


                    // CAD layers and the first MapList entry's layer are excluded.
                    if (!boolIsFull) {
                        if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {

                            if(layer.GetName().split("_").length>1){
                                currentBounds = layer.GetEnvelope();

                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }
                            }else {
                                currentBounds = layer.GetEnvelope();

                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }

                            }

                        } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {

                            if(layer.GetName().split("_").length>1){
                                currentBounds = layer.GetEnvelope();
                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }

                            }else {
                                currentBounds = layer.GetEnvelope();
                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }


        // Bounds come from the top-right and bottom-left corners of each envelope.
        if(CornerTR.size() > 0){
            dRight = CornerTR.get(0).GetX();
            dTop = CornerTR.get(0).GetY();



            dLeft = CornerBL.get(0).GetX();
            dBottom = CornerBL.get(0).GetY();


            for (int i = 1; i < CornerTR.size(); i++) {
                if (dRight < CornerTR.get(i).GetX()) {
                    dRight = CornerTR.get(i).GetX();
                }

                if (dTop < CornerTR.get(i).GetY()) {
                    dTop = CornerTR.get(i).GetY();
                }
            }

            for (int i = 1; i < CornerBL.size(); i++) {
                if (dLeft > CornerBL.get(i).GetX()) {
                    dLeft = CornerBL.get(i).GetX();
                }

                if (dBottom > CornerBL.get(i).GetY()) {
                    dBottom = CornerBL.get(i).GetY();
                }
            }

            double dNowRight;
            double dNowTop;
            double dNowLeft;
            double dNowBottom;
            // With a position, the bounds are widened to include it.
            if(Nowlocation == null){
                dNowRight = dRight;
                dNowTop = dTop;
                dNowLeft = dLeft;
                dNowBottom = dBottom;
            }else {
                dNowRight = Nowlocation.GetX();
                dNowTop = Nowlocation.GetY();

                dNowLeft = Nowlocation.GetX();
                dNowBottom = Nowlocation.GetY();
            }

            dLeft1 = Math.min(dNowLeft, dLeft);
            dBottom1 = Math.min(dNowBottom, dBottom);

            dRight1 = Math.max(dNowRight, dRight);
            dTop1 = Math.max(dNowTop, dTop);

            if (dLeft1 == dRight1 && dBottom1 == dTop1) {
                m_MapControl.CenterAt(new Point(dLeft1, dBottom1));
                m_MapControl.SetScale(0.0384);
            } else {
                // The last envelope object collected is reused to hold the fitted bounds.
                currentBounds.Set(dLeft1, dTop1, dRight1, dBottom1);
                m_MapControl.SetExtent(currentBounds);
                // For example a scale of 400 becomes 2.
                m_MapControl.SetScale(m_MapControl.GetScale() / 200);
            }
        }


        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, this.getActivity()), this.getActivity()));
        m_MapControl.RefreshMapWhenFree();

    }

    public void ReceiveLayerName(String newLayerName) {
        m_MapControl.RefreshMapWhenFree();
        // An empty name leaves the label unchanged but still refreshes the map.
        if (!"".equals(newLayerName)) {
            btn_MainLayerName.setText(newLayerName);
        }
    }

    /**
     * Sets only left and right of the extent: 2 map units either side of the target in TM modes;
     * in lat/lon modes a 2.5 TM shift either side is converted back.
     */
    public void ExtendsForStakeOut(Point targetPoint) {
        Rectangle rectangle = new Rectangle();

        double dbLowPX = 0.0;
        double dbHiPX = 0.0;

        // In TM modes, for example, a target X of 100 gives left 98 and right 102.
        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            dbLowPX = targetPoint.GetX() - 2;
            dbHiPX = targetPoint.GetX() + 2;
        } else {

            // The coordinate number is chosen before any conversion.
            if (Constants.COORDINATE_VALUE == 12){
                MainActivity.GL.SetCoordNumbers(3);
            }
            else if (Constants.COORDINATE_VALUE == 13){
                MainActivity.GL.SetCoordNumbers(9);
            }


            OutDouble outX = new OutDouble(0.0);
            OutDouble outY = new OutDouble(0.0);
            OutDouble outZ = new OutDouble(0.0);


            OutDouble outRX = new OutDouble(0.0);
            OutDouble outLX = new OutDouble(0.0);

            // shared by both edge conversions
            OutDouble outResY = new OutDouble(0.0);
            OutDouble outResZ = new OutDouble(0.0);

            // The target is projected to TM: directly in mode 12, through WGS84 in mode 13.
            if (Constants.COORDINATE_VALUE == 12) {
                MainActivity.GL.WGS84LLHToTM(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
            } else if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.BesselLLHToWGS84LLH(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
                MainActivity.GL.WGS84LLHToTM(outX.getValue(), outY.getValue(), outZ.getValue(), outX, outY, outZ);
            }

            // outRX and outLX receive the first value of each converted pair, and those become
            // left and right.
            MainActivity.GL.TMToWGS84LLH(outX.getValue() - 2.5, outY.getValue(), outZ.getValue(), outRX, outResY, outResZ);
            MainActivity.GL.TMToWGS84LLH(outX.getValue() + 2.5, outY.getValue(), outZ.getValue(), outLX, outResY, outResZ);


            // Mode 13 converts both edges back to Bessel.
            if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.WGS84LLHToBesselLLH(outRX.getValue(), outResY.getValue(), outResZ.getValue(), outRX, outResY, outResZ);
                MainActivity.GL.WGS84LLHToBesselLLH(outLX.getValue(), outResY.getValue(), outResZ.getValue(), outLX, outResY, outResZ);
            }

            dbLowPX = outRX.getValue();
            dbHiPX = outLX.getValue();
        }

        rectangle.SetLeft(dbLowPX);
        rectangle.SetRight(dbHiPX);

        // Only left and right were set on the new rectangle; the other edges keep its defaults.
        m_MapControl.SetExtent(rectangle);

        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Returns the width in map units of a span of twice dbDiff round the point, divided by 320;
     * SetNowLocation uses it as the minimum scale.
     */
    public double ExtendsPoint(Point targetPoint, double dbDiff) {
        double dblow = 0.0;
        double dbHi = 0.0;

        // In TM modes, for example, dbDiff 0.0075 gives 0.015 / 320, about 0.0000469.
        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            dblow = targetPoint.GetX() - dbDiff;
            dbHi = targetPoint.GetX() + dbDiff;
        } else {

            if (Constants.COORDINATE_VALUE == 12){
                MainActivity.GL.SetCoordNumbers(3);
            }
            else if (Constants.COORDINATE_VALUE == 13){
                MainActivity.GL.SetCoordNumbers(9);
            }


            OutDouble outX = new OutDouble(0.0);
            OutDouble outY = new OutDouble(0.0);
            OutDouble outZ = new OutDouble(0.0);


            OutDouble outRX = new OutDouble(0.0);
            OutDouble outLX = new OutDouble(0.0);

            // shared by both edge conversions
            OutDouble outResY = new OutDouble(0.0);
            OutDouble outResZ = new OutDouble(0.0);

            if (Constants.COORDINATE_VALUE == 12) {
                MainActivity.GL.WGS84LLHToTM(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
            } else if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.BesselLLHToWGS84LLH(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
                MainActivity.GL.WGS84LLHToTM(outX.getValue(), outY.getValue(), outZ.getValue(), outX, outY, outZ);
            }

            // Lat/lon modes shift the TM x by dbDiff and convert back to measure the span.
            MainActivity.GL.TMToWGS84LLH(outX.getValue() - dbDiff, outY.getValue(), outZ.getValue(), outRX, outResY, outResZ);
            MainActivity.GL.TMToWGS84LLH(outX.getValue() + dbDiff, outY.getValue(), outZ.getValue(), outLX, outResY, outResZ);

            if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.WGS84LLHToBesselLLH(outRX.getValue(), outResY.getValue(), outResZ.getValue(), outRX, outResY, outResZ);
                MainActivity.GL.WGS84LLHToBesselLLH(outLX.getValue(), outResY.getValue(), outResZ.getValue(), outLX, outResY, outResZ);
            }

            dblow = outRX.getValue();
            dbHi = outLX.getValue();
        }

        return (dbHi - dblow) / 320;
    }


    /**
     * Mean of the vertices, used to centre and label line and polygon results; an empty list
     * divides 0 by 0 and gives NaN.
     */
    private Point getAverageSearchPoint(ArrayList<Point> pointList) {

        double sumX = 0;
        double sumY = 0;
        for (int i = 0; i < pointList.size(); i++) {
            sumX = sumX + pointList.get(i).GetX();
            sumY = sumY + pointList.get(i).GetY();
        }

        Point pt = new Point();
        pt.SetX(sumX / pointList.size());
        pt.SetY(sumY / pointList.size());
        return pt;
    }

    /**
     * Adds a new design point, selects it as the target and tells the activity its index.
     */
    public void Sakeoutchange(BasicVO basicVO){

        Point in_targetPt = new Point();


        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_2()));

            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        } else {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_2()));
            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        }

        // The target uses X from DATA_3, Y from DATA_2 and Z from DATA_4.
        mTargetPoint = in_targetPt;
        mStakeOutModule.addPoint(basicVO);
        // The new entry is last, so its index is size minus 1.
        Constants.Last_Point = mStakeOutModule.getSize()-1;

        mStakeOutModule.setPosition(mStakeOutModule.getSize()-1);
        mStakeOutFragment.SetTargetPoint(in_targetPt, mStakeOutModule.getSelectedVO().getDATA_1());
        mPointArrayList = mStakeOutModule.getPointArrayList();

        // The activity receives the new position.
        mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);



    }

    /**
     * Selects an already listed point by index, so locationCount must be a valid index in the
     * module. In every mode this method maps DATA_3 to X and DATA_2 to Y.
     */
    public void StakeOutLineChange(int locationCount,BasicVO basicVO){
        // DATA_3 becomes X, DATA_2 Y and DATA_4 Z in both branches.
        Point in_targetPt = new Point();

        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_2()));
            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        } else {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_2()));
            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        }


        // The module position is set before getSelectedVO is read.
        mStakeOutModule.setPosition(locationCount);
        Constants.Last_Point = locationCount;
        mTargetPoint = in_targetPt;
        mStakeOutFragment.SetTargetPoint(in_targetPt, mStakeOutModule.getSelectedVO().getDATA_1());
    }



    /**
     * @brief 스테이크아웃 타겟 이름 받기
     */
    public String getTargetPoint(){

        // Returns "" when no module exists, as in survey mode.
        if(mStakeOutModule != null){
            return mStakeOutModule.getSelectedVO().getDATA_1();
        }else {
            return "";
        }

    }

    public Point getSelectTargetPoint(){
        return mTargetPoint;
    }

    /**
     * Clears the layer label; a missing view is ignored.
     */
    public void SetListReset(){
        try {
            btn_MainLayerName.setText("");
        }catch (Exception e){

        }

    }

    /**
     * After a job change, reloads the module from the arguments and retargets; any failure clears
     * the job-change flag.
     */
    public void resetStakeOut() {
        try {

            if (Constants.isStakeOutChangeJobInfo) {

                mStakeOutModule = (StakeOutModule) getArguments().getSerializable("STAKEOUT_MODULE");
                mPointArrayList = mStakeOutModule.getPointArrayList();
                if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
                    mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                } else {
                    mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                }

                mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                // The close-up is rebuilt for the new target.
                isStakeOut3Meters = false;
            }

        }catch (Exception e){

            Constants.isStakeOutChangeJobInfo = false;
        }

    }

    public void setMapControlAntennaHeight(){
        String antennaHeight = "";
        // Zero shows as "0.0".
        if (Constants.CurrentSettings.getAntennaHeight() != 0.0) {
            antennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
        } else {
            antennaHeight = "0.0";
        }
        btn_antennaheight.setText(antennaHeight);
    }

    /**
     * Lets the activity reach the child fragment.
     */
    public StakeOutProgressFragment getStakeOutFragment(){
        return mStakeOutFragment;
    }

    /**
     * SoundPool beeps by distance band: from 0.1 up to 3 at rate 1, from 0.05 up to 0.1 at rate 2,
     * below 0.05 the short beep at rate 2, above 3 silence. For example dist 0.07 selects band
     * two.
     */
    public void setSoundPlay(){
        if(dist < 3.0 && dist >= 0.1 && !bool_dist_one){
            if(soundP != null) {
                soundP.stop(nIndexSound_one);
                // The pool is released and rebuilt, which stops the looping sound.
                soundP.release();
                soundP = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            }

            bool_dist_one = true;
            bool_dist_two = false;
            bool_dist_three = false;

            nIndexSound_one = soundP.load(mActivity, R.raw.beep_3s, 1);
            // Loop count -1 repeats the sound until it is stopped.
            soundP.play(nIndexSound_one, 1, 1, 0, -1, 1);
        }
        else if(dist < 0.1 && dist >= 0.05 && !bool_dist_two){
            if(soundP != null) {
                soundP.stop(nIndexSound_one);
                soundP.release();
                soundP = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            }

            bool_dist_one = false;
            bool_dist_two = true;
            bool_dist_three = false;

            nIndexSound_one = soundP.load(mActivity, R.raw.beep_2s, 1);
            soundP.play(nIndexSound_one, 1, 1, 0, -1, 2);
        }
        else if(dist < 0.05 && !bool_dist_three){
            if(soundP != null) {
                soundP.stop(nIndexSound_one);
                soundP.release();
                soundP = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            }

            bool_dist_one = false;
            bool_dist_two = false;
            bool_dist_three = true;

            nIndexSound_one = soundP.load(mActivity, R.raw.beep_short, 1);
            soundP.play(nIndexSound_one, 1, 1, 0, -1, 2);
        }
        else if(dist > 3.0){
            // Beyond 3 every beep stops and the flags clear.
            stopSoundPlay();
        }
    }

    /**
     * Clears the band flags so the next report starts a beep again.
     */
    public void stopSoundPlay(){
        bool_dist_one = false;
        bool_dist_two = false;
        bool_dist_three = false;

        if(soundP != null) {
            soundP.stop(nIndexSound_one);
            soundP.release();
            // A fresh pool replaces the released one.
            soundP = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
    }



    /**
     * MediaPlayer version of the bands, looping wav files from Constants.MEDIA_DIRECTORY;
     * ReceiveDistanceAndAzimuth calls this one on each report.
     */
    public void start_LG_SoundPlay(){
        try {
            if (dist < 3.0 && dist >= 0.1 && !bool_dist_one) {
                // Any previous player is stopped and released before a new one is created.
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();


                bool_dist_one = true;
                bool_dist_two = false;
                bool_dist_three = false;

                mPlayer.setDataSource(Constants.MEDIA_DIRECTORY + "/beep_3s.wav");
                // prepare runs synchronously, so the file is loaded before start.
                mPlayer.prepare();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setLooping(true);
                mPlayer.start();


            } else if (dist < 0.1 && dist >= 0.05 && !bool_dist_two) {
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();

                bool_dist_one = false;
                bool_dist_two = true;
                bool_dist_three = false;



                mPlayer.setDataSource(Constants.MEDIA_DIRECTORY + "/beep_2s.wav");
                mPlayer.prepare();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setLooping(true);
                mPlayer.start();


            } else if (dist < 0.05 && !bool_dist_three) {

                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();

                bool_dist_one = false;
                bool_dist_two = false;
                bool_dist_three = true;


                mPlayer.setDataSource(Constants.MEDIA_DIRECTORY + "/beep_short.wav");
                mPlayer.prepare();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setLooping(true);
                mPlayer.start();


            } else if (dist > 3.0) {
                stop_LG_SoundPlay();
            }
        }catch (Exception e){
            // Errors such as a missing file are printed and the beep is skipped.
            e.printStackTrace();
        }
    }

    public void stop_LG_SoundPlay(){
        bool_dist_one = false;
        bool_dist_two = false;
        bool_dist_three = false;

        if(mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            // The player is set to null, so the stop and start paths skip it until a new one is
            // created.
            mPlayer = null;
        }
    }

	
	/**
	 * Rebuilds MainActivity.map with the layers grouped as others, polylines, points and then
	 * "_deleted" layers, keeping the order inside each group; returns false on failure.
	 */
	public boolean deleteLayerSet()
	{
		
		
		try{
			
			
			Map map = new Map();
			
			Map temp_deleted_map = new Map();
			Map temp_point_map = new Map();
			Map temp_polyline_map = new Map();
			Map temp_other_map = new Map();
			
			ArrayList<String> alTemp = new ArrayList<String>();
			
			for(int i = 0;i < m_MapControl.GetMap().GetLayerCount(); i++)
			{
				try
				{
					
					// Layers whose name contains "_deleted" are kept apart and put last.
					if(  m_MapControl.GetMap().GetLayer(i).GetName().contains("_deleted")  )
					{
						
						temp_deleted_map.AddLayer(m_MapControl.GetMap().GetLayer(i));
					}
					else
					{
						if( m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") )
						{
							temp_point_map.AddLayer( m_MapControl.GetMap().GetLayer(i) );
						}
						else if( m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") )
						{
							temp_polyline_map.AddLayer( m_MapControl.GetMap().GetLayer(i) );
						}
						else
						{
							temp_other_map.AddLayer( m_MapControl.GetMap().GetLayer(i) );
						}
						
						// Every non-deleted layer is also added here.
						map.AddLayer(m_MapControl.GetMap().GetLayer(i));
					}	
				}catch(Exception e ){
					
				}
				
			}
			
			// other layers first, then polylines, then points, deleted layers last
			Map temp_lists = new Map();
			
			// The other group goes first, then polylines, then points.
			for(int k=0;k < temp_other_map.GetLayerCount();k++)
			{
				temp_lists.AddLayer( temp_other_map.GetLayer(k) );
			}
			
			for(int k=0;k < temp_polyline_map.GetLayerCount();k++)
			{
				temp_lists.AddLayer( temp_polyline_map.GetLayer(k) );
			}		
			
			for(int k=0;k < temp_point_map.GetLayerCount();k++)
			{
				temp_lists.AddLayer( temp_point_map.GetLayer(k) );
			}
			
			
			// The new map replaces the shared one in MainActivity.
			MainActivity.map = temp_lists;
			
			for(int k=0;k < temp_deleted_map.GetLayerCount();k++)
			{
				MainActivity.map.AddLayer( temp_deleted_map.GetLayer(k) );
			}
			
			// The map control switches to the reordered map.
			m_MapControl.SetMap(MainActivity.map);

			return true;

		}catch(Exception e){
			return false;
		}
	}

	/**
	 * Keeps the recent-values lists short for the drop-downs: the current code moves to the end,
	 * and at three entries the oldest drops.
	 */
	public void setCodeAndMemoList()
	{
		String strCode = auto_edt_CodeName.getText().toString();
		String strMemo = auto_edt_memo.getText().toString();
		// Removes the code if present, so it is not listed twice.
		alCodelist.remove(strCode);
		alMemolist.remove(strMemo);
		for (int i=0;  i < alCodelist.size(); i++)
		{
			if (alCodelist.get(i).toString().equals(strCode))
			{
				alCodelist.remove(i);
				break;
			}
			
		}
		// For example [A,B,C] with code D becomes [B,C,D]; code B on [A,B,C] becomes [A,C,B].
		if (alCodelist.size() >= 3)
		{
			alCodelist.remove(0);
			alCodelist.add(2, strCode);
		} else
			alCodelist.add(strCode);
		// An empty memo is not recorded, while the code is always recorded.
		if (!strMemo.equals(""))
		{
			for (int i=0;  i < alMemolist.size(); i++)
			{
				if (alMemolist.get(i).toString().equals(strMemo))
				{
					alMemolist.remove(i);
					break;
				}
			}
			if (alMemolist.size() >= 3)
			{
				alMemolist.remove(0);
				alMemolist.add(2, strMemo);
			} else
				alMemolist.add(strMemo);
		}

		// Adapters hold these lists, so notifying refreshes the drop-downs.
		sCodeAdapter.notifyDataSetChanged();
		sMemoAdapter.notifyDataSetChanged();
	}
	
	
	
	
	/**
	 * Maps before_mode to a survey and polyline type (0 → 16/19, 1 → 16/20, any other → 1/0) and
	 * stores them with name, code and memo in the fields and in Constants.
	 */
	public void SurveyLineSetSave(int before_mode, String codename, String memo, String pointname)
	{
		Bundle bui = new Bundle();
		switch(before_mode)
		{
		case 0:
			mSurveyType = 16;
			mPolylineType = 19;
			break;
		case 1:
			mSurveyType = 16;
			mPolylineType = 20;
			break;
		default : 
			mSurveyType = 1;
			mPolylineType = 0;
		}
		
		mPointName = pointname;
		mCodeName = codename;
		mMemo = memo;
		Constants.setCodename = mCodeName;
		Constants.setPolylineStyle = mPolylineType;
		Constants.setMemo = mMemo;
		Constants.setSurveyType = mSurveyType;
		// The code also becomes the saved last code.
		Constants.CurrentSettings.setLastCodeName(codename, false );
	}
	
	/**
	 * 
	 * @param before_mode
	 * 0 before, 1 before_before;
	 */
	public boolean checkPointAddLine(int before_mode)
	{
		// An empty code name always fails.
		if(auto_edt_CodeName.getText().toString().equals("") || auto_edt_CodeName.getText().toString().equals(null))
		{
			return false;
		}else{
			/// 선이 mix 선 일때            기본선 일때
			if(mPolylineMix)
			{
				// Mix lines need only a stored before or before-before layer name.
				switch(before_mode)
				{
				case 0://before
					if(Constants.CurrentSettings.getBeforeLayer().equals(null) || Constants.CurrentSettings.getBeforeLayer().equals(""))
					{
						return false;
					}
					break;
				default://before_before
					if(Constants.CurrentSettings.getBeforeBeforeLayer().equals(null) || Constants.CurrentSettings.getBeforeBeforeLayer().equals(""))
					{
						return false;
					}
					break;
				}
			}else{
				// Otherwise "<code>_point" must exist and hold at least 1 feature for before or at
				// least 2 for before-before.
				String layerName = auto_edt_CodeName.getText().toString();
				int layerIndex = MainActivity.map.GetLayerIndex(layerName + "_point");
				if(layerIndex == -1)
				{
					return false;
				}else{
					int featureCount = ((FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet()).GetFeatureCount();
					
					switch (before_mode) {
					case 0://before
						if(featureCount <= 0)
						{
							return false;
						}	
						break;
					default://before_before
						if(featureCount <= 1)
						{
							return false;
						}	
						break;
					}
				}
			}
			// Reached only when every required layer and feature is present.
			return true;
		}
	}
	
	

	public void SetViewLine(int lineStyle, String codeName)
	{
		// The guide is off for point and polygon surveys and on for other types.
		if( (mSurveyType == 2) || (mSurveyType == 1) )
		{
			SurveyStopLine = false;
		}else{
			SurveyStopLine = true;
		}
		
		NextLinePoint = getLinePoint(lineStyle,codeName);
	}
	
	
	
	// lineStyle: 0 before, 1 before_before
	public Point getLinePoint(int lineStyle, String codeName)
	{
		// Finds the last (style 0) or second-last (style 1) feature of the chosen "_point" layer;
		// null when the layer or feature is missing or not a point.
		Point pt = new Point();
		String layerName = "";
		
		// Mix mode reads the stored before or before-before layer; otherwise it reads the code's
		// own layer.
		if(mPolylineMix)
		{
			switch(lineStyle)
			{
				case 0: layerName = Constants.CurrentSettings.getBeforeLayer() + "_point"; break;
				default: layerName = Constants.CurrentSettings.getBeforeBeforeLayer() + "_point"; break;
			}
		}else{
			layerName = codeName + "_point";
		}
		int layerIndex = MainActivity.map.GetLayerIndex(layerName);

		if(layerIndex != -1)
		{
			FeatureDataSet fd = (FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet();
			int featureCount = fd.GetFeatureCount();

			Feature fea = null;
			if(mPolylineMix)
			{
				switch(lineStyle)
				{
					case 0: 	
						fea =  getBeforeFeature(Constants.CurrentSettings.getBeforeLayer(),false);
						break;
					default: 
						// When both slots name the same layer, before-before means that layer's
						// second-last feature.
						if(Constants.CurrentSettings.getBeforeBeforeLayer().equals(Constants.CurrentSettings.getBeforeLayer()))
						{
							fea =  getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),true);
						}else{
							fea =  getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),false);
						}
						break;
				}
			}else{
				switch (lineStyle) 
				{
					case 0: fea = fd.GetFeature(featureCount -1); break;
					default: fea = fd.GetFeature(featureCount -2); break;
				}
			}
			try{
				// A null feature or a non-point geometry throws here, which is caught and gives
				// null.
				pt = (Point) fea.GetGeometry();
			}catch(Exception e){
				pt = null;
			}
			
		}else{
			pt = null;
		}

		
		return pt;
	}
	
	
	/**
	 * Returns the last feature of "<layer>_point", or the second-last when boolOneBefore is true;
	 * null when the layer is missing.
	 */
	private Feature getBeforeFeature(String layer, boolean boolOneBefore){
		Feature fea = null;
		int lind = MainActivity.map.GetLayerIndex(layer + "_point");
		if(lind == -1)
		{
			return null;
		}else{
			FeatureLayer fl = (FeatureLayer) MainActivity.map.GetLayer(lind);
			Log.i("LAYERNAME", fl.GetName());
			if(boolOneBefore)
			{
				fea = (( FeatureDataSet) fl.GetDataSet()).GetFeature(((FeatureDataSet) fl.GetDataSet()).GetFeatureCount() -2 );
			}else{
				fea = (( FeatureDataSet) fl.GetDataSet()).GetFeature(((FeatureDataSet) fl.GetDataSet()).GetFeatureCount() -1 );
			}
			return fea;
		}
	}


	public void setTextVirtualMesssage()
	{
		// Shows the banner in virtual-location mode when no virtual device is flagged.
		if(Constants.boolVirtualLocationMode && !Constants.checkVirtualDevice)
		{
			// The guard keeps the animation from restarting on every fix.
			if(!boolStartingVirtualLocationText)
			{
				boolStartingVirtualLocationText = true;

				tv_virtual_location.setAnimation(null);
				ll_virtual_location.setVisibility(View.VISIBLE);

				Animation animation = null;

				// blinking text
				animation = new AlphaAnimation( 0.0f, 1.0f);
				animation.setDuration(100); // 0.1second
				animation.setStartOffset(20);
				animation.setRepeatMode(Animation.REVERSE);
				// The alpha fade reverses forever, so the text blinks.
				animation.setRepeatCount(Animation.INFINITE);

				tv_virtual_location.setAnimation(animation);
			}

		}else{
			// Otherwise the banner is hidden and the guard cleared for next time.
			tv_virtual_location.setAnimation(null);
			ll_virtual_location.setVisibility(View.GONE);

			boolStartingVirtualLocationText = false;
		}
	}


	/**
	 * Toggles the code panel; opening syncs the line controls with Constants, loads the last group
	 * and labels the buttons, and closing remembers the shown group.
	 */
	public void showCodeSurveySlideMenu() 
	{
		// Outside a survey the guide line is turned off.
		if( !isSurveyStart )
		{
			SurveyStopLine = false;
		}
		
		// Type 16 turns the switch on and picks the saved style.
		if( (Constants.setSurveyType == 16) )
		{
			chk_auto_line.setChecked(true);
			
			if( Constants.setPolylineStyle == 19  )
			{
				chk_auto_line.setChecked(true);
				rdb_polyline_before.setChecked(true);
			}
			else if( Constants.setPolylineStyle == 20 )
			{
				chk_auto_line.setChecked(true);
				rdb_polyline_before_before.setChecked(true);
				
			}
			
			
			
		}else if( (Constants.setSurveyType == 2) || 
				(Constants.setSurveyType == 1) 
				)
		{	
			// Point and polygon types turn the switch off but still restore the style.
			chk_auto_line.setChecked(false);
			
			if( Constants.setPolylineStyle == 19  )
			{
				rdb_polyline_before.setChecked(true);
			}
			else if( Constants.setPolylineStyle == 20 )
			{
				rdb_polyline_before_before.setChecked(true);
				
			}
			
		}
		
		
		
		
		// The last group is read from preferences on every toggle.
		Constants.strLastCodeGroupName = cspf.getShardPreferenceToString(ShardPreference_CODEGROUP, ShardPreference_GROUP);
		
		if( boolCodeSurveyDisplay == false )
		{
			//binding group list


			mGroupList.clear();
			// The group list is read again from the code files.
			mGroupList = FunctionClass.getCodeFIleList();
			boolean boolChange = false;

			// With no stored group, the first group file is used.
			if(Constants.strLastCodeGroupName == null || Constants.strLastCodeGroupName.equals("") || Constants.strLastCodeGroupName.replace(" ", "").equals("") )
			{
				if(mGroupList.size() > 0)
					Constants.strLastCodeGroupName = mGroupList.get(0).toString();
			}

			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			for(int a=0; a < mGroupList.size(); a++)
			{
				if( mGroupList.get(a).equals(Constants.strLastCodeGroupName) )
				{
					boolChange = true;
					break;
				}
			}

			// A stored group that no longer exists shows as blank.
			if(boolChange)
			{
				btn_code_survey_group.setText(Constants.strLastCodeGroupName);
			}else{
				btn_code_survey_group.setText("");
			}

			// Buttons are labelled from the stored name, even when the group label is blank.
			SetCodeButton( Constants.strLastCodeGroupName );

			boolCodeSurveyDisplay = true;

			// The panel and its button slide in together.
			Animation anim_right_slid = AnimationUtils.loadAnimation(mActivity, R.anim.right_slide);
			ll_code_survey.setAnimation(anim_right_slid);
			imgbtn_code_survey.setAnimation(anim_right_slid);

			ll_code_survey.setVisibility(View.VISIBLE);

			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_off));
			imgbtn_code_survey.invalidate();

		}
		else 
		{
			boolCodeSurveyDisplay = false;

			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			Animation anim_left_slid = AnimationUtils.loadAnimation(mActivity, R.anim.left_slide);
			ll_code_survey.setAnimation(anim_left_slid);
			imgbtn_code_survey.setAnimation(anim_left_slid);

			ll_code_survey.setVisibility(View.GONE);

			// The shown group is kept when the panel closes.
			strCodeGroupName = btn_code_survey_group.getText().toString();
			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_on));
			imgbtn_code_survey.invalidate();
		}
	}
	
	/**
	 * Clears all nine labels, then fills them in order from the group; only counts from 1 to 9 are
	 * handled, so a group of ten or more codes leaves every button blank.
	 */
	public void SetCodeButton(String strGroupName) 
	{

		ArrayList<String> CodeList = new ArrayList<String>();
		// A blank group name leaves the list empty and all buttons blank.
		if( (strGroupName != null) && !strGroupName.equals("") && !strGroupName.equals(" ") )
			CodeList = FunctionClass.getCodeGroupMember(strGroupName);


		int counts = CodeList.size();

		btn_code_survey_one.setText("");
		btn_code_survey_two.setText("");
		btn_code_survey_three.setText("");
		btn_code_survey_four.setText("");
		btn_code_survey_five.setText("");
		btn_code_survey_six.setText("");
		btn_code_survey_seven.setText("");
		btn_code_survey_eight.setText("");
		btn_code_survey_nine.setText("");


		if( counts == 1 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
		}
		else if( counts == 2 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
		}
		else if( counts == 3 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
		}
		else if( counts == 4 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
		}
		else if( counts == 5 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
		}
		else if( counts == 6 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
		}
		else if( counts == 7 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
			btn_code_survey_seven.setText(CodeList.get(6));
		}
		else if( counts == 8 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
			btn_code_survey_seven.setText(CodeList.get(6));
			btn_code_survey_eight.setText(CodeList.get(7));
		}
		else if( counts == 9 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
			btn_code_survey_seven.setText(CodeList.get(6));
			btn_code_survey_eight.setText(CodeList.get(7));
			btn_code_survey_nine.setText(CodeList.get(8));
		}
	}

	public void ShowCodeSetName(final String strCodeSetName)
	{
		// An empty label opens the dialog in add mode; otherwise it renames that code.
		Dialog dlg = new CodesetDialog(getActivity(), strCodeSetName);
		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}
	
	/**
	 * Builds the survey bundle for a code button and sends it through the activity; it needs a
	 * connected device and, for auto line, enough earlier points in the code's layer.
	 */
	public void sendCodeSurveyData(String PointName, String CodeName)
	{
		
		// Each failure shows a toast and toggles the panel back open.
		if(!Constants.ConnectedDevice)
		{
			Toast.makeText( getActivity(), getString(R.string.survey_ready_devices_not_connect), Toast.LENGTH_SHORT).show();
			showCodeSurveySlideMenu();
			
			return;
		}
		
		// Marks this as a non-stake-out survey.
		Constants.CheckSurvey = false;
		
		String POINTNAME = PointName;
		String CODENAME = CodeName;
		byte SURVEYTYPE;
		Byte POLYLINETYPE = null;
		
		int layerIndex = MainActivity.map.GetLayerIndex(CodeName + "_point");
		
		// 2 means a plain point and no join.
		int nSelectIndex= 2;

		if( chk_auto_line.isChecked() )
		{
			SURVEYTYPE = 16;
			// Before: needs at least 1 point in "<code>_point"; the guide goes to the last one.
			if(rdb_polyline_before.isChecked()) // before
			{
				nSelectIndex = 0;
				SurveyStopLine = true;
				
				NextLinePoint = getLinePoint(nSelectIndex,CODENAME);
				POLYLINETYPE = 19;
				
				if(layerIndex != -1)
				{
					int featureCount = ((FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet()).GetFeatureCount();
					if(featureCount <= 0)
					{
						Toast.makeText( getActivity(), getString(R.string.before_point_error), Toast.LENGTH_SHORT).show();
						showCodeSurveySlideMenu();
						
						return;
					}
				}else{
					Toast.makeText( getActivity(), getString(R.string.before_point_error), Toast.LENGTH_SHORT).show();
					showCodeSurveySlideMenu();
					
					return;
				}

			}else if(rdb_polyline_before_before.isChecked())
			{
				// Before-before: needs at least 2 points; the guide goes to the second-last one.
				nSelectIndex = 1;
				SurveyStopLine = true;
				
				NextLinePoint = getLinePoint(nSelectIndex,CODENAME);
				
				POLYLINETYPE = 20;
				if(layerIndex != -1)
				{
					int featureCount = ((FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet()).GetFeatureCount();
					if(featureCount <= 1)
					{
						Toast.makeText( getActivity(), getString(R.string.before_before_point_error), Toast.LENGTH_SHORT).show();
						showCodeSurveySlideMenu();
						
						return;
					}
				}else{
					Toast.makeText( getActivity(), getString(R.string.before_before_point_error), Toast.LENGTH_SHORT).show();
					showCodeSurveySlideMenu();
					
					return;
				}
			}
		}else{
			// Plain point survey: type 1, no guide, polyline type 19 in the bundle.
			SurveyStopLine = false;
			SURVEYTYPE = 1;
			nSelectIndex = 2;
			
			POLYLINETYPE = 19;
		}
		
		
		double ANT_HEIGHT 	= 	Constants.CurrentSettings.getAntennaHeight();
		String MEMO			= 	""; 
		
		
		
		// The same keys that setReadySurvey reads.
		Bundle bui = new Bundle();
		
		bui.putString("POINTNAME", POINTNAME);
		bui.putString("CODENAME", CODENAME);
		bui.putByte("SURVEY_MODE", SURVEYTYPE);
		bui.putDouble("ANT_HEIGHT", ANT_HEIGHT);
		bui.putString("MEMO", MEMO);
		
		bui.putByte("POLYLINETYPE", POLYLINETYPE);
		
		bui.putBoolean("MIXPOLYLINE", false);
		
		// The type and style are also saved to Constants, as a continued survey expects.
		SurveyLineSetSave(nSelectIndex, CODENAME, mMemo, POINTNAME);
		
		mCallBack.setReadyForSurveyData(bui, "DEFAULTMAPCONTROL");
		Constants.CurrentSettings.setLastCodeName(CODENAME, false);
		
		
	}
	
	
	
	
	public void ShowGroupSelectDialog(ArrayList<String> AL_GROUPNAME) 
	{

		// Kept final so the runnable can read it.
		final ArrayList<String> groupList = AL_GROUPNAME;

		// The dialog is built on the UI thread; if the activity is gone, nothing shows.
		runOnActivitiesUiThread( new Runnable() {

			
			public void run() {
				try
				{
					GroupSelectDialog2 dlg = new GroupSelectDialog2( getActivity(), groupList );
					dlg.show();

				}catch(Exception e )
				{
					// Errors are caught and the message ignored.
					String str = e.getMessage();
				}

			}

		});

	}


    /**
     * Confirmation dialog; yes deletes the group file and, on success, selects the first remaining
     * group.
     */
    public void ShowDialogDeleteCodeGroup(final String strGroupName) {
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.custom_dialog, null);

        final Dialog dialog = new Dialog(getActivity());

        TextView txt = (TextView) contentView.findViewById(R.id.txt_main);
        txt.setText(getString(R.string.code_survey_group) + " '" + strGroupName + "' " + getString(R.string.code_survey_delete_code_group1));
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(R.string.Delete);

        CustomButton curser = (CustomButton) contentView.findViewById(R.id.btn_yes);
        CustomButton curser1 = (CustomButton) contentView.findViewById(R.id.btn_no);
        ImageButton imgbtn = (ImageButton) contentView.findViewById(R.id.btn_close);

        // Title bar removed and background transparent, so the custom layout provides the frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);

        curser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        curser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FunctionClass.DeleteCodeGroupFile(strGroupName)) {
                    //Group Setting
                    setDelteCodeGroupName();
                    // The toast appears only when the delete succeeded; the dialog closes either
                    // way.
                    Toast.makeText(getActivity(), getString(R.string.code_survey_delete_code_group2), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * After a delete, selects the first group file and saves it, or blanks the panel when none
     * remain.
     */
    public void setDelteCodeGroupName() {
        ArrayList<String> list_Group = new ArrayList<String>();
        list_Group = FunctionClass.getCodeFIleList();
        if (list_Group.size() == 0) {
            btn_code_survey_group.setText("");
            SetCodeButton("");
        } else {
            btn_code_survey_group.setText(list_Group.get(0));
            SetCodeButton(list_Group.get(0));
            cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, list_Group.get(0));
        }

    }


    /**
     * Static; uses the static label views of the latest instance and acts only while a device is
     * connected. Errors are swallowed, for example when the views are not bound yet.
     */
    public static void MapAnimSet(boolean visible){
        try {
            if (Constants.ConnectedDevice == true) {
                if (visible) {
                    tt_map.setVisibility(View.VISIBLE);
                    tt_map2.setVisibility(View.VISIBLE);
                    tt_map3.setVisibility(View.VISIBLE);
                    tt_map4.setVisibility(View.VISIBLE);

                    AlphaAnimation anim = new AlphaAnimation(0, 1); //fades from invisible to visible

                    // One animation is shared by all four labels and is started only when none is
                    // running yet.
                    if (tt_map.getAnimation() == null) {
                        anim.setDuration(150); //150 ms for each animation cycle
                        anim.setStartOffset(1000);
                        anim.setRepeatMode(Animation.REVERSE); //repeating the animation in reverse direction
                        anim.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                        tt_map.startAnimation(anim);
                        tt_map2.startAnimation(anim);
                        tt_map3.startAnimation(anim);
                        tt_map4.startAnimation(anim);
                    }
                } else {
                    tt_map.setVisibility(View.GONE);
                    tt_map2.setVisibility(View.GONE);
                    tt_map3.setVisibility(View.GONE);
                    tt_map4.setVisibility(View.GONE);
                    // Labels are hidden and their animations cleared.
                    if (tt_map.getAnimation() != null) {
                        tt_map.clearAnimation();
                        tt_map2.clearAnimation();
                        tt_map3.clearAnimation();
                        tt_map4.clearAnimation();
                    }
                }

            }
        }catch (Exception ex){

        }
    }


    /**
     * Fixed 137-px values for the first bubble; the x and y arguments are not read.
     */
    public void setChangeImage(double x, double y) {


        width = 137;
        height = 137;
        bubble = BitmapFactory.decodeResource(getResources(), R.drawable.compe10);
        bubbleW = bubble.getWidth() / 2;
        centerX = width / 2;
        centerY = height / 2;
        bubbleX = centerX;
        bubbleY = centerY;


    }

    /**
     * Gets the bubble interface and registers the tilt listener; this must happen before
     * Get_E_bubble_data.
     */
    public void UseE_bubble() {
        Feature = Constants.Sensor.getInterface(SsiInterfaceType.SsiElectronicBubble);
        ((SsiElectronicBubble) Feature).addTiltValuesListener(onTilValuesUpdateListener);
    }

    /**
     * Starts or stops the tilt stream; UseE_bubble must have set Feature first.
     */
    public void Get_E_bubble_data(boolean OnOff) {
        if (OnOff) {
            ((SsiElectronicBubble) Feature).startStreamingTiltValues();
        } else {
            ((SsiElectronicBubble) Feature).stopStreamingTiltValues();
        }
    }
    /**
     * Tilt-only use stores the angles in degrees in Constants; otherwise the bubble view is
     * measured once, and after that the angles also move the bubble image.
     */
    private void setTiltAngles(TiltValues value) {
        if(Constants.CurrentSettings.getTiltUse() && !Constants.CurrentSettings.getE_bubbleUse()) {

            double m_BubTiltAngles_x=RadianToDegree(value.getX());
            double m_BubTiltAngles_y=RadianToDegree(value.getY());

            Constants.bubble_X = m_BubTiltAngles_x;
            Constants.bubble_Y = m_BubTiltAngles_y;

        } else {
            if(!check_tilte) {
                // Measuring can fail before layout, so it is retried on each value until it
                // succeeds.
                if (setSize2()) {
                    check_tilte=true;
                }
            }
            if(check_tilte) {
                double m_BubTiltAngles_x=RadianToDegree(value.getX());
                double m_BubTiltAngles_y=RadianToDegree(value.getY());

                String valueString_x = Units.Angle.format(value.getX());
                String valueString_y = Units.Angle.format(value.getY());
                Constants.bubble_X = m_BubTiltAngles_x;
                Constants.bubble_Y = m_BubTiltAngles_y;
                // Whole degrees become the bubble's offset in pixels.
                Tilte_Move((int) m_BubTiltAngles_x, (int) m_BubTiltAngles_y);
            }
        }
    }

    /**
     * Sums the left and top offsets up the parent chain, giving the view's position inside the
     * root view (the root's own offset is not added).
     */
    public android.graphics.Point toViewXY(View object) {
        //아래 부분은 현재 화면에서 현재 화면 시작부분 좌표값구하기
        android.graphics.Point loc = new  android.graphics.Point();
        View rootView = object.getRootView();
        View tmpView = object;

        boolean goOn = false;
        int x = 0 , y = 0;
        while (!goOn) {

            x += tmpView.getLeft();
            y += tmpView.getTop();



            tmpView = (View) tmpView.getParent();
            if (rootView == tmpView)
                goOn = true;

        }
        loc.x= x ;
        loc.y= y ;
        return loc;
    }




    /**
     * Returns false until layout has measured imageView1; then it centres the bubble at minus half
     * the view size.
     */
    public boolean setSize2() {
        android.graphics.Point aa = toViewXY(imageView1);
        draw_center_X= aa.x ;
        draw_center_Y= aa.y ;
        width = imageView1.getMeasuredWidth();
        if(width==0){
            return false;
        }else{
            m_BubbleXY=new android.graphics.Point();

                height = imageView1.getMeasuredHeight();
                bubbleW = imageView2.getMeasuredWidth() / 2;
                // For example a 137-px view gives -68.
                centerX = (width / 2)*-1;
                centerY = (height / 2)*-1;

                m_BubbleXY.x=centerX;
                m_BubbleXY.y=centerY;
                // The bubble is moved on the UI thread.
                EventUIHandlerReset();
                return true;
        }
    }
    /**
     * Clamps to ±65 once a value passes ±68; for example x -70 becomes -65, and x 60 stays 60.
     */
    public void Tilte_Move(int x,int y){
        posXY=new android.graphics.Point();
        posXY.x=x;
        posXY.y=y;
        if(posXY.x< -68){
            posXY.x= -65;
        }else if(posXY.y< -68){
            posXY.y= -65;
        }
        if(posXY.x>0 && posXY.x > 68) {
            posXY.x = 65;
        }else if(posXY.y>0 && posXY.y > 68) {
            posXY.y = 65;
        }
        // The move is posted to the UI thread.
        EventUIHandler();
    }
    /**
     * Posts only while an activity is attached.
     */
    protected void runOnActivitiesUiThread(Runnable action) {
        if(getActivity()!=null)
            getActivity().runOnUiThread(action);
    }
    public void EventUIHandlerReset(){
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                imageView2.setX(m_BubbleXY.x);
                imageView2.setY(m_BubbleXY.y);
            }
        });
    }
    /**
     * posXY is read when the runnable runs, so a later Tilte_Move may replace it first.
     */
    public void EventUIHandler(){
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                imageView2.setX(posXY.x);
                imageView2.setY(posXY.y);
            }
        });
    }

    public void setChangeImage2(double x, double y) {


        width2 = 137;
        height2 = 137;
        bubble2 = BitmapFactory.decodeResource(getResources(), R.drawable.compe10);
        bubbleW2 = bubble2.getWidth() / 2;
        centerX2 = width2 / 2;
        centerY2 = height2 / 2;
        bubbleX2 = centerX2;
        bubbleY2 = centerY2;


    }
    /**
     * Same as setSize2 for the second bubble, but it moves imageView4 directly.
     */
    public boolean setSize3() {
        android.graphics.Point aa = toViewXY(imageView3);
        draw_center_X2= aa.x ;
        draw_center_Y2= aa.y ;
        width2 = imageView3.getMeasuredWidth();
        if(width2==0){
            return false;
        }else{
            m_BubbleXY2=new android.graphics.Point();

            height2 = imageView3.getMeasuredHeight();
            bubbleW2 = imageView4.getMeasuredWidth()/ 2;
            centerX2 = (width2 / 2)*-1;
            centerY2 = (height2 / 2)*-1;

            m_BubbleXY2.x=centerX2;
            m_BubbleXY2.y=centerY2;
            imageView4.setX(m_BubbleXY2.x);
            imageView4.setY(m_BubbleXY2.y);


            return true;
        }
    }



    public void EventUIHandler2(){
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                imageView4.setX(posXY2.x);
                imageView4.setY(posXY2.y);
            }
        });
    }
    /**
     * Fragment version of the group chooser: a radio list with the current group checked; OK
     * applies the checked group to the panel and saves it.
     */
    private class GroupSelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
        public static final String TAG = "COORDGROUP";

        Dialog mDlg;
        String strGroup = "";
        ArrayList<String> list_Group = new ArrayList<String>();
        RadioGroup radioGroup;

        RelativeLayout navigateLayout;

        CustomButton btn_cancel, btn_ok_code;

        public GroupSelectDialog(ArrayList<String> lsit_group) {
            this.list_Group = lsit_group;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            mDlg = new Dialog(getActivity());

            WindowManager.LayoutParams lpWindow = mDlg.getWindow().getAttributes();
            lpWindow.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDlg.getWindow().setAttributes(lpWindow);

            mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
            mDlg.setContentView(R.layout.codegroup_select);

            radioGroup = (RadioGroup) mDlg.findViewById(R.id.radiogroup_code);

            strGroup = btn_code_survey_group.getText().toString();

            for (int i = 0; i < list_Group.size(); i++) {
                final RadioButton rdbtn = new RadioButton(getActivity());

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 8;
                rdbtn.setLayoutParams(params);
                // Radio ids are list indexes, so the checked id finds the right button.
                rdbtn.setId(i);
                rdbtn.setText(list_Group.get(i));
                rdbtn.setTextColor(Color.rgb(0, 0, 0));
                rdbtn.setButtonDrawable(R.drawable.radio_selector);
                rdbtn.setPadding(8, 5, 5, 5);
                rdbtn.setTextSize(17);

                // The current group starts checked.
                if (list_Group.get(i).equals(strGroup)) {
                    rdbtn.setChecked(true);
                }

                radioGroup.addView(rdbtn);

            }

            radioGroup.setOnCheckedChangeListener(this);


            btn_ok_code = (CustomButton) mDlg.findViewById(R.id.btn_ok);
            btn_ok_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDlg.dismiss();
                }
            });
            btn_cancel = (CustomButton) mDlg.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDlg.dismiss();
                }
            });
            // This listener replaces the dismiss-only one set above.
            btn_ok_code.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // get selected radio button from radioGroup
                    int selectedId = radioGroup.getCheckedRadioButtonId();

                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(selectedId);
                    // With nothing checked, OK just closes.
                    if (radioButton == null) {
                        mDlg.dismiss();
                        return;
                    }

                    btn_code_survey_group.setText(radioButton.getText().toString());
                    String ss = btn_code_survey_group.getText().toString();

                    SetCodeButton(ss);

                    // The choice is saved as the last group.
                    cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, ss);
                    mDlg.dismiss();
                }
            });
            return mDlg;
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            super.show(manager, TAG);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }
    }



    /**
     * Dialog version of the group chooser used by ShowGroupSelectDialog: OK applies the checked
     * group, Cancel just closes.
     */
    private class GroupSelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        public static final String TAG = "COORDGROUP";

        String strGroup = "";
        ArrayList<String> list_Group = new ArrayList<String>();
        RadioGroup radioGroup;

        RelativeLayout navigateLayout;

        CustomButton btn_cancel, btn_ok_code;

        public GroupSelectDialog2(Context context, ArrayList<String> lst_Group) {
            super(context);
            // Window features are set before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.codegroup_select);


            this.list_Group = lst_Group;

            InitView();
        }

        public void InitView() {
            radioGroup = (RadioGroup) findViewById(R.id.radiogroup_code);

            // The current group name marks which radio starts checked.
            strGroup = btn_code_survey_group.getText().toString();

            for (int i = 0; i < list_Group.size(); i++) {
                final RadioButton rdbtn = new RadioButton(getActivity());

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 8;
                rdbtn.setLayoutParams(params);
                rdbtn.setId(i);
                rdbtn.setText(list_Group.get(i));
                rdbtn.setTextColor(Color.rgb(0, 0, 0));
                rdbtn.setButtonDrawable(R.drawable.radio_selector);
                rdbtn.setPadding(8, 5, 5, 5);
                rdbtn.setTextSize(17);

                if (list_Group.get(i).equals(strGroup)) {
                    rdbtn.setChecked(true);
                }

                radioGroup.addView(rdbtn);

            }

            radioGroup.setOnCheckedChangeListener(this);
            btn_ok_code = (CustomButton) findViewById(R.id.btn_ok);
            btn_ok_code.setOnClickListener(this);
            btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(this);

            btn_ok_code.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_cancel:
                    this.dismiss();
                    break;
                // OK with nothing checked just closes; otherwise it labels the buttons and saves
                // the group.
                case R.id.btn_ok:
                    // get selected radio button from radioGroup
                    int selectedId = radioGroup.getCheckedRadioButtonId();

                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(selectedId);
                    if (radioButton == null) {
                        this.dismiss();
                        break;
                    }

                    btn_code_survey_group.setText(radioButton.getText().toString());
                    String ss = btn_code_survey_group.getText().toString();

                    SetCodeButton(ss);

                    cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, ss);
                    this.dismiss();
                    break;
            }
        }
    }
    /**
     * Orientation-sensor handler for the second bubble: values[2] drives x and values[1] y, both
     * in whole degrees.
     */
    private class AccelometerListener implements SensorEventListener {

        public void onAccuracyChanged(Sensor sensor, int acc) {
        }

        public void onSensorChanged(SensorEvent event) {
            if(event.sensor.getType() ==Sensor.TYPE_ORIENTATION) {
                // The view is measured on the first event; check_value records whether that
                // succeeded.
                if (m_BubbleXY2 == null) {
                    check_value = setSize3();
                }

                float azimuth = event.values[0];
                int yy = (int) event.values[1];
                int xx = (int) event.values[2];

                if (check_value) {
                    Tilte_Move2(xx, yy);
                }
            }
        }
        /**
         * Same clamp as Tilte_Move, for the second bubble.
         */
        public void Tilte_Move2(int x,int y){
            posXY2=new android.graphics.Point();
            posXY2.x=x;
            posXY2.y=y;
            if(posXY2.x< -68){
                posXY2.x= -65;
            }else if(posXY2.y< -68){
                posXY2.y= -65;
            }
            if(posXY2.x>0 && posXY2.x > 68) {
                posXY2.x = 65;
            }else if(posXY2.y>0 && posXY2.y > 68) {
                posXY2.y = 65;
            }
            EventUIHandler2();
        }
    }
    /**
     * Converts radians to arc seconds, rounded half away from zero; for example 0.001 rad is
     * 206.26 s, giving 206.
     */
    private int AngleToSec(double angle) // Angle :: [rad] , Sec :: [sec]
    {
        double m_Sec;
        int m_Deci;
        m_Sec = (double)(angle * 180.0/3.141592653589793 * 3600.0);
        if(m_Sec >= 0) {
            m_Deci = (int)(m_Sec + 0.5);    // Degree Value =  Sec/3600.0
        }
        else {
            m_Deci = (int)(m_Sec - 0.5);
        }
        return m_Deci;                      // m_Deci :: sec
    }

    /**
     * For example π/2 gives 90.
     */
    public double RadianToDegree(double radian)
    {
        return (double) ((radian * 180.0) / 3.141592653589793 );
    }

	/**
	 * Finds the design point nearest the current position and makes it the target.
	 */
	private class SearchNearestPoint extends AsyncTask<String, String, String>{
		ProgressDialog pDlg = null;
		
		ArrayList<BasicVO> tempArr = null;
		
		double conv_lat=0.0, conv_lon=0.0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
            tempArr = new ArrayList<BasicVO>();
            
            // The position is copied on the UI thread before the background loop runs.
            conv_lat = convertedLat;
            conv_lon = convertedLon;
            
		}

		@Override
		protected String doInBackground(String... params) {
			
			for(BasicVO item : mStakeOutModule.getPointArrayList())
			{
				double StationDist;
				// Plain distance in map units, DATA_3 against x and DATA_2 against y, in both
				// branches; for example differences of 3 and 4 give 5.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					StationDist = Math.sqrt((Double.parseDouble(item.getDATA_2()) - conv_lon) * (Double.parseDouble(item.getDATA_2()) - conv_lon) + (Double.parseDouble(item.getDATA_3()) - conv_lat) * (Double.parseDouble(item.getDATA_3()) - conv_lat));
				else	
					StationDist = Math.sqrt((Double.parseDouble(item.getDATA_3()) - conv_lat) * (Double.parseDouble(item.getDATA_3()) - conv_lat) + (Double.parseDouble(item.getDATA_2()) - conv_lon) * (Double.parseDouble(item.getDATA_2()) - conv_lon));
				// DATA_7 and DATA_8 of each item are overwritten with its distance and its index
				// in the module list.
				item.setDATA_7(String.valueOf(StationDist));
				item.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(item)));
	            tempArr.add(item);
			}

            // Sorting the copy leaves the module list in its order; index 0 is the nearest.
            Collections.sort(tempArr,new CompareByDistance());
            
			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
            // Selects the nearest point by its stored index and records it as the last point.
            mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
            Constants.Last_Point = Integer.parseInt(tempArr.get(0).getDATA_8());
            
            Point cTargetPoint = new Point();
            cTargetPoint.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()) );
            cTargetPoint.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
            cTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
            
            // The target uses DATA_3, DATA_2 and DATA_4 as in the other selection paths.
            mTargetPoint = cTargetPoint;
            
            mStakeOutFragment.SetTargetPoint(cTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            
            // st,1,+ point name ck 
            Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_"+getString(R.string.StakeOut)+"1" ;
			// The stake-out name is made unique for the new target.
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);   
			           
            pDlg.dismiss();
            pDlg = null;
		}
		
		/**
		 * Orders items by the numeric DATA_7 distance, smallest first.
		 */
		private class CompareByDistance implements Comparator<BasicVO>{
			@Override
			public int compare(BasicVO obj1, BasicVO obj2) {
				if(Double.parseDouble(obj1.getDATA_7()) < Double.parseDouble(obj2.getDATA_7())){
					return -1;
				}else if(Double.parseDouble(obj1.getDATA_7()) > Double.parseDouble(obj2.getDATA_7())){
					return 1;
				}else{
					return 0;
				}
			}
		}
	}
	
	/**
	 * Adds or renames a code in the selected group; Types is 1 when opened with a label and 0 for
	 * an empty button.
	 */
	class CodesetDialog extends Dialog implements android.view.View.OnClickListener{

		Context       mContext;
		CustomButton btn_codeOK, btn_codeCancel;
		ClearEditText edt_code;
		ImageButton btn_close;

		int Types = 0;
		String codenamenow;

		private View mView = null;
		
		public CodesetDialog(Context mContext, String codename) {
			super(mContext);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(R.layout.input_new_code);
			codenamenow = codename;
			if(codenamenow != null && !codenamenow.equals("") && !codenamenow.equals(" "))
				Types = 1;
			else 
				Types = 0;
			InitView();
		}
		private void InitView()
		{
			btn_codeOK = (CustomButton) findViewById(R.id.btn_codeOK);
			btn_codeCancel = (CustomButton) findViewById(R.id.btn_codeCancel);
			edt_code = (ClearEditText) findViewById(R.id.edt_code);
			
			edt_code.setText(codenamenow);
			
			btn_codeOK.setOnClickListener(this);
			btn_codeCancel.setOnClickListener(this);
			btn_close = (ImageButton) findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_codeOK:
				String Temp;
				ArrayList<String> arr = new ArrayList<String>();
				// Input is trimmed, then checked: no '.', no ',', not a reserved name, not the
				// stake-out label, not blank; the checks after the comma test reuse the comma
				// message.
				Temp = edt_code.getText().toString().trim();
				
				// Current members of the group, used for the duplicate check.
				arr = FunctionClass.getCodeGroupMember(btn_code_survey_group.getText().toString());
				
				if(Temp.contains("."))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(Temp.contains(","))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(Temp.equals("RefMP") || Temp.equals("RefBP"))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				if(Temp.equals("refmp") || Temp.equals("refbp"))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				
				if(Temp.contains(getString(R.string.STAKEOUT_POINT)))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				
				if(Temp.replace(" ", "").equals(""))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				
				boolean isFind = false;

				// Add mode rejects a name already in the group; rename mode does too, including
				// the unchanged name.
				if(Types == 0)
				{
					for(int i=0;i<arr.size();i++)
					{
						if(arr.get(i).toString().equals(Temp))
						{
							isFind = true;
							break;
						}
					}
					if(isFind)
					{
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename), Toast.LENGTH_SHORT).show();
						// break leaves the switch without dismissing, so the dialog stays open for
						// another entry.
						break;
					}
					else
					{
						FunctionClass.AddCodeMember(btn_code_survey_group.getText().toString(), Temp);
					}
				}
				else
				{
					for(int i=0;i<arr.size();i++)
					{
						if(arr.get(i).toString().equals(Temp))
						{
							isFind = true;
							break;
						}
					}
					if(isFind)
					{
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename), Toast.LENGTH_SHORT).show();
						break;
					}
					else
					{
						// Rename replaces the old code with the new one in the group file.
						FunctionClass.FixCodeMember(btn_code_survey_group.getText().toString(),codenamenow, Temp);
					}
				}
				
				// Buttons are relabelled from the group file and the dialog closes.
				String tmpstr =  btn_code_survey_group.getText().toString();
				SetCodeButton(tmpstr);
				dismiss();
				break;
			case R.id.btn_codeCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}
	/**
	 * Checkbox list of map layers, top layer first; tapping a row selects that layer.
	 */
	private class LayerShowDialog extends Dialog{

		Context    mContext;
		ListView  lv_layers;
		
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();
		private class LayerVisibleClass
		{
			private boolean   isVisible   = false;
			private String   LayerName  = "";
			public LayerVisibleClass(boolean isVisible, String layerName)
			{
				this.isVisible = isVisible;
				this.LayerName = layerName;
			}
			public boolean getIsVisible(){return isVisible;}
			public void setIsVisible(boolean isVisible){this.isVisible = isVisible;}
			
			public String getLayerName(){return LayerName;}
		}
		
		public LayerShowDialog(Context mContext) {
			super(mContext);
			this.mContext = mContext;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			setContentView(R.layout.layer_popup);
			
			// Built from the last layer to the first, so the topmost layer is listed first.
			for(int i = MainActivity.map.GetLayerCount() -1 ; i > -1 ; i--)
			{
				LayerVisibleClass lvc = new LayerVisibleClass(true, MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(lvc);
			}
			
			setCanceledOnTouchOutside(true);
			
			InitView();
		}
		private class LayerAdapter extends BaseAdapter
		{
			ArrayList<LayerVisibleClass> mItems;
			public LayerAdapter(Context mContext, ArrayList<LayerVisibleClass> mItems)
			{
				this.mItems = mItems;
			}
			
			@Override
			public int getCount() {return mItems.size();}
			@Override
			public Object getItem(int position) {return mItems.get(position);}
			@Override
			public long getItemId(int position) {return position;}
			
			private class ViewHolder{
				CheckBox chk_visible;
				TextView txt_LayerName;
			}
			@Override
			public View getView(final int position, View convertView,final ViewGroup parent) {
				ViewHolder holder;
				if(convertView == null){
					LayoutInflater inflater = LayoutInflater.from(mContext);
					convertView = inflater.inflate(R.layout.layer_popup_detail, parent, false);
					holder                      = new ViewHolder();
					holder.chk_visible            = (CheckBox)convertView.findViewById(R.id.chk_visible);
					holder.txt_LayerName        = (TextView)convertView.findViewById(R.id.txt_LayerName);
					
					// 레이어 보여줄것임, 선택이아니기때문에 포커스 없애야함.
					holder.chk_visible.setFocusable(false);
					// A check change sets the visibility of the map layer with the same name.
					holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							mItems.get(position).setIsVisible(isChecked);
							notifyDataSetChanged();
							
							String ChangedLayerName = mItems.get(position).getLayerName();
					    	int Value = MainActivity.map.GetLayerIndex(ChangedLayerName);
					    	MainActivity.map.GetLayer(Value).SetVisible(isChecked);
						}
					});
					
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder)convertView.getTag();
				}
				holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				
				// The checkbox is finally set from the ListView's checked state for that row.
				holder.chk_visible.setChecked(((ListView)parent).isItemChecked(position));
				
				if(holder.chk_visible.isChecked())
					mView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
				else
					mView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                 
				
				return convertView;
			}
		}
		private void InitView()
		{
			lv_layers = (ListView)findViewById(R.id.lv_layers);
			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);

			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// the list shows layers in reverse order
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList.size() -1 - position));
					dismiss();
				}
			});
		}
	}
	/**
	 * Asks for a new group name; blank or duplicate names show a toast and keep the dialog open;
	 * otherwise the group file is created, saved as the last group and shown.
	 */
	class ConfirmDialog extends Dialog implements View.OnClickListener{
	
		Context       mContext;
		CustomButton btn_rotation_OK, btn_rotation_Cancel;
		ClearEditText edt_name;
		ImageButton btn_close;
		
		private View mView = null;
		
		public ConfirmDialog(Context mContext) {
			super(mContext);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(R.layout.input_new_group);
			
			InitView();
		}
		private void InitView()
		{
			btn_rotation_OK = (CustomButton) findViewById(R.id.btn_groupOK);
			btn_rotation_Cancel = (CustomButton) findViewById(R.id.btn_groupCancel);
			edt_name = (ClearEditText) findViewById(R.id.edt_name);
			btn_rotation_OK.setOnClickListener(this);
			btn_rotation_Cancel.setOnClickListener(this);
			btn_close = (ImageButton) findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_groupOK:
				String FileName;
				boolean isFindFileName = false;
				FileName = edt_name.getText().toString();
				// Existing groups are read fresh for the duplicate check.
				mGroupList = FunctionClass.getCodeFIleList();
				for(int i=0;i<mGroupList.size();i++)
				{
					if(mGroupList.get(i).toString().equals(FileName))
					{
						isFindFileName = true;
						break;
					}
				}
				if(FileName==null || FileName.equals("") || FileName.replace(" ", "").equals(""))
				{
					Toast.makeText(mActivity, getString(R.string.code_survey_err_input_groupname)
							, Toast.LENGTH_SHORT).show();
					break;
				}
				if(isFindFileName)
				{
					Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_groupname), Toast.LENGTH_SHORT).show();
					break;
				}
				// Creates the group, saves it as the last group and labels the panel with its
				// empty code list.
				FunctionClass.CreateGroup(FileName);
				cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, FileName);
				btn_code_survey_group.setText(FileName);
				SetCodeButton(FileName);
				dismiss();
				break;
			case R.id.btn_groupCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
			
		}
	}

	public class ProgressTask extends AsyncTask<String, String, String>{
        ProgressDialog pDlg;
    
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    
        @Override
        protected String doInBackground(String... params) {
    		return null;
        }
    
        @Override
        protected void onPostExecute(String rtnValue) {
            super.onPostExecute(rtnValue);
        }
    }
}
