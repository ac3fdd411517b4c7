/*
 * Runs the road map screen as a fragment. It shows the activity's shared map control and turns
 * each position passed to SetNowLocation into a road station and a signed side offset. To do that
 * it finds the nearest entry in the station list read from the road's _StationInfo.txt file and
 * sends that segment to a line, curve, transition or external routine. In stake-out mode the
 * arguments built by newInstance pick a start station, and GetRoadOffsetAzimuth shifts it sideways
 * by RoadOffset to give mTargetPoint. The next, previous, nearest and list controls recompute that
 * target and pass it to the progress fragment. The left-right mode walks the point list with
 * CountStakeOut, CheckRL, CheckHC and the checkcountAF/checkcountBE pair, so forward and backward
 * steps must alternate through those fields for the index to stay in range. Drawing, survey start,
 * finish and save, and the extent helpers all share these fields, and SetNowLocation ignores
 * positions until InitView has run.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import Managed.StationInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.FullViewCommand;
import Unmanaged.CCoordinate;
import Unmanaged.CStationInfo;
import android.view.LayoutInflater;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import android.support.v4.app.FragmentTransaction;
import java.util.Iterator;
import java.util.List;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.tools.BaseTool;
import android.util.Log;
import android.widget.Toast;
import kr.co.belteza.SmartTopoRTK.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopoRTK.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopoRTK.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommIn;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommOut;
import mapwork.swift.tools.ICommand;
import android.content.Intent;
import geoLibrary.OutDouble;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import android.graphics.Color;
import android.graphics.Path;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.animation.RotateAnimation;
import kr.co.belteza.SmartTopoRTK.Modules.CreateGon;
import kr.co.belteza.SmartTopoRTK.Modules.PointDelete;
import Unmanaged.CSybeDor;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.Data;
import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Parameters;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import java.util.Collections;
import java.util.Comparator;

/**
 * Map screen for road work. It shows the current position, the station along the road and the
 * offset from it, and hosts the survey and stake-out overlays.
 *
 * 맵 컨트롤
 *
 *
 * Fragment that turns a surveyed point into a road station string of the form "km+metres", or
 * "inNotRoad" when the point cannot be placed on the road.
 *
 * Fragment that walks a road point list two sides at a time during offset stake-out. CountStakeOut
 * is the list index and CheckRL says which side of that index comes next.
 *
 * The map labels are static, so the static RoadMapAnimSet can reach them without a fragment
 * instance.
 *
 * Map control for road stake-out: finds the nearest road point, sets the
 * start and end points, updates the status labels, and offers a dialog to
 * select layers and toggle their visibility.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	/**
	 * SurveyModule receives this constant, while the survey-ready fragment, the layer popup and
	 * the survey dialogs receive the same text written out as a literal.
	 */
	public static final String TAG = "ROADMAPCONTROL";
	
	/**
	 * Set in onAttach by casting the host activity, so the host must implement GeoEventListener or
	 * attaching throws ClassCastException. The stake-out code reports through it whether the
	 * current target is the added station.
	 */
	private GeoEventListener mCallBack;

	/**
	 * Container passed to onCreateView. onDestroyView uses it to detach the view's parent, but
	 * only when no survey is running.
	 */
	private ViewGroup mViewgroup;
	// 5.기타
	/** 프래그먼트 뷰 */
	View mView = null;
	
	/** 메인 액티비티 **/
	Activity mActivity;
    ///////
    // 지도 부분
	// 1.컨트롤 , 클래스
	/** 맵 컨트롤 */
	private MapControl m_MapControl;
	
	/** 측량 클래스 */
	SurveyModule mSurveyClass;
	// LocalParameter
	private StakeOutModule mStakeOutModule;

	public static final int SURVEY_MODE = 1;
	public static final int STAKEOUT_MODE = 2;
	public static final int READY_SURVEY = 201;
	
	
	/**
	 * Survey mode byte sent to SurveyReadyFragment and to SurveyModule.SurveyReady. onCreate
	 * starts it at SURVEY_MODE, and setReadySurvey replaces it from the bundle, defaulting to 1.
	 */
	private byte mSurveyType;

    // arrow
	// 4.뷰 , 레이아웃
	/** 현재위치 정보를 담은 레이아웃 */
	/** 실측후의 HDOP * VDOP **/
	/** 포인트 정보를 측정완료시 띄워주는 레이아웃 **/
	/** 스테이크 아웃 정보를 담은 레이아웃 */
	private RelativeLayout ll_mapFooter,ll_Hdop_Vdop_Info, ll_nowPointInfo, ll_pointresult, ll_statusLayout, ll_tmLayout, ll_Arrow, ll_Survey_is_Finished;
	/** 포인트 정보를 측정중일때 띄워주는 레이아웃 **/
	public RelativeLayout ll_isSurveying;
	/**
	 * Bottom menu holding the survey, list, previous, next and nearest buttons. Starting a survey
	 * hides it; GiveUpPoint, the cancel button and SavePointData show it again.
	 */
	private RelativeLayout  ll_StakeOutMenu;
	LinearLayout ll_road_mapcontrol_offsetdata;
	
	// 2.버튼 , 다이얼로그 , 이미지버튼
	/** 내 위치 버튼 */
	/** 확대 **/
	/** 축소 **/
	/** 전체보기 버튼 **/
	private ImageButton img_ZoomIn,img_ZoomOut, img_MyPosition,img_Fullextend;
    // 최상단
	private ImageButton btn_layerList, btn_searchpoint;
	private ImageButton imgbtn_PointManager;
	/*** 메인 레이어 명 ***/
	private Button btn_MainLayerName; 
	public Button btn_NextPoint_OK, btn_NextPoint_Cancel;
	Button btn__Stn_List;
	Button btn_antennaimage;
	TextView btn_antennaheight;
	ImageView img_StakeOutdirectionArrow;
	private TextView  txt_scale, txt_lastPointresultX, txt_lastPointresultY, txt_lastPointresultZ;
	TextView tv_road_mapcontrol_offset_r, tv_road_mapcontrol_offset_x, tv_road_mapcontrol_offset_y;
	/**
	 * InitView rebinds these labels on every view creation and hides them; RoadMapAnimSet later
	 * shows them and makes them blink.
	 */
	public static TextView tt_map,tt_map2,tt_map3;
	private ProgressBar pb_ProgrssSurveyBar;
	public ImageButton imgbtn_Survey;
	
	/**
	 * Copy of the TYPE argument. "stakeout" in any case takes the stake-out branch of
	 * onCreateView; any other value takes the preview branch.
	 */
	private String Mode = "";
	
	
	//StakeOut bundle parameter
	public static int TYPE = -1;
	/**
	 * Stake-out sub-mode from the selectTYPE argument, or "preview" outside stake-out. Only
	 * "stnNoffset" computes a first target in onCreateView and places the progress fragment.
	 */
	public String selectType;
	public static int selectedIndexFromStationInfo = -1;
	/**
	 * Holds the stake-out position at the moment the station list button opens
	 * StationInfoFragment.
	 */
	public static int prevIndexForRoad=-1;
	public static boolean checkRoadMode;
	
    // 도로측량
	private String RoadName;
	/**
	 * Road type number from the arguments. GetStationName sends values above 3 to the external
	 * AddStationCalculator instead of the local offset routines.
	 */
	private int RoadTYPE;
	private String strRoadOffset;
	//Road stakeout left right
	private double RoadOffset;
	/**
	 * Latest text from GetStationName: "km+metres", "0", or "inNotRoad".
	 */
	private String StationName;                //StakeOut할 Station
	/**
	 * Target height text from the arguments. Used whenever a computed target has Z equal to 0;
	 * SetRightLeftStakeOutOffsetRoadAfter_Creare also parses it directly as the start height.
	 */
	private String StakeoutPntHeightForRoad; 
	
	
	/**
	 * Azimuth of the current start station in radians, since every use goes through Math.cos or
	 * Math.sin. It sets the direction along which RoadOffset moves the target.
	 */
	private double startAzimuth = 0; // Azimuth
	//StakeOut offset Road 작업
	// Stake-out point
	private double startX, startY, startZ;
	// End-point plane coordinate X Y
	private double endX, endY, endZ;

	/**
	 * Current position, in the coordinate order ToPixel expects. It is drawn as the location
	 * marker and used as the foot of the road perpendicular.
	 */
	//WGS84 to Tm
	// TargetPoint
	private double convertedLat = 0;
	/** 로컬값 */
	private double convertedLon = 0;
	/**
	 * Height of the last fix after any calibration, kept with convertedLat and convertedLon and
	 * used when ExtendOutOf3M converts the position.
	 */
	private double convertedAlt = 0;

	
	/** 현재 포인트 이름 **/
	//포인트, 코드명, 지정.
	private String mPointName = "1";
	/** 현재 코드 이름 **/
	private String mCodeName = "";
	/**
	 * Memo text passed to SurveyModule.SurveyReady; setReadySurvey fills it from the MEMO
	 * argument.
	 */
	private String mMemo = "";
	private double mAntHeight = 0.00; // device에 설정해둔 antenna height값 setting에서 가져옴

	/** 측정시작여부 **/
	public boolean isSurveyStart = false; // 측량시작 조건
	/** 측정완료여부 **/
	public boolean isFinish = false;
	public boolean isSurveyEND = false;
	/** 맵을 움직여 줄것인가를 판단하는 플래그 **/
	private boolean bMoveCenter = true;

	/**
	 * Polyline options copied from the survey-ready bundle in setReadySurvey. They go on to
	 * SurveyModule, and back to SurveyReadyFragment when the survey button is pressed again.
	 */
	private boolean mPolylineMix = false;
	private byte mPolylineType = 0;

	/** 타겟 포인트 **/
	// 스테이션 변경시, 이동 대상 점을 표시
	private Point mTargetPoint = new Point();
	/** 평균좌표 **/
	Point AveragePoint;
	/* 현재 좌표 */
	Point Nowlocation;
	/**
	 * Ends of the added station's cross line. GetAddStationRoadWidth computes them, and
	 * mMCtlOnDraw draws the line between them whenever an added station was parsed.
	 */
	Point2d OffsetTargetLeft;
	Point2d OffsetTargetRight;
	private BasicVO ReceivePointVO;
    /**
     * Filled from the stake-out module only in station-and-offset mode; in other modes it stays
     * null.
     */
	// 측설 점 목록
	ArrayList<BasicVO> mPointArrayList;
	/**
	 * Stations read from the road's _StationInfo.txt in file order. GetStationName and
	 * StationInfoType index into it and expect neighbouring entries to be neighbours along the
	 * road.
	 */
	public ArrayList<StationInfo> StnInfo_List;
	ArrayList<String> RoadLayers = new ArrayList<>();

	/**
	 * Last position bundle passed to SetNowLocation. It is stored even when the fragment is not
	 * ready to use it.
	 */
	private Bundle DataBundle = null;
	

    /////////
	/**
	 * These mode flags (CheckDelete, CheckGonStart, CheckLineStart) are static, so every instance
	 * shares them.
	 */
	public static boolean CheckDelete = false;

	/**
	 * Any click hides the search-result banner; only the Stop button also ends the search
	 * highlight drawn by DrawNowLocation.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {
		public void onClick(View vv) {
			((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);
		  if (vv.getId() == R.id.btn_Stop) {
				SearchedLocation = false;	
			}
		}
	};
	/**현위치 검색 여부 **/
	private boolean SearchedLocation = false;
	/**현위치 검색값을 받아오기 위한 해쉬 맵 **/
	private HashMap<String, Object> SearchPointHashMap;
	/**3미터 로케이션 여부 **/
	private boolean isStakeOut3Meters = false;
	/** 지금 스테이크 아웃 중 인지 아닌지 **/
	public static boolean isStakeOutStart = false;
	/**
	 * Raised only through SetMoveStationInfoFragment. On the next onCreateView, the selected point
	 * is compared with the added station, the result is reported to the activity, and the flag is
	 * cleared.
	 */
	boolean boolStationInfoFtagment = false;
	private boolean check = false;
	
	
	
	
	/**StakeOut Proggress Fragment **/
	StakeOutProgressFragment mStakeOutFragment;
	/**
	 * Set at the end of InitView. SetNowLocation does nothing until it is true.
	 */
	private boolean initview = false;

    // 마지막 포인트에서 Offset 방향을 바꿀지 여부
	private boolean CheckOffsetChanged = false;
	/**
	 * Lower bound for the map scale. It stays 0 until the first usable fix, when SetNowLocation
	 * fills it from ExtendsPoint. Both refresh callbacks and the zoom-in command receive it.
	 */
	private double MINIMUM_SCALE = 0;
	/**
	 * Ensures MINIMUM_SCALE is computed once, from the first usable fix only.
	 */
	private boolean isGetMinimumScale = false;

	/**
	 * Added station parsed by SetAddStation. DATA_1 is the station text, DATA_2 and DATA_3 the
	 * coordinates (read in swapped order as elsewhere), DATA_4 the height, DATA_5 its index in the
	 * point list, DATA_6 the azimuth and DATA_7 the road width.
	 */
	BasicVO BasicVO_AddStationInfo = new BasicVO();
	Point FirstTargetPoint = new Point();
	/**
	 * Index taken from the added station's DATA_5, or -1 when none was supplied, so that no
	 * position can match it. Navigation compares stake-out positions against it.
	 */
	int nAddStationIdex = -1;
	boolean boolSetFirstAddStation = false;
	/**
	 * True while the current target is the added station rather than a list point. The next,
	 * previous and nearest handlers raise or clear it as they move.
	 */
	boolean boolSetAddStation = false;
	

	/**
	 * Result of the last offset routine called by GetStationName. False makes that method return
	 * "inNotRoad".
	 */
	boolean inRoad = false;
	/**
	 * Distance to the target last reported through ReceiveDistanceAndAzimuth. It starts at 0, so
	 * DrawNowLocation treats stake-out as within 3 of the target until the first report arrives.
	 */
	private double dist = 0;
	/**
	 * List index of the left-right walk. The next button treats a value equal to the list size as
	 * the end; the backward methods never leave it below 0.
	 */
	public int CountStakeOut = 0;			
	/**
	 * 0 means the next step targets the first side of CountStakeOut. 1 means it targets the second
	 * side, after which a forward step moves the index on.
	 */
	public int CheckRL = 0;
	public boolean CheckSizeEnd = false;
	/**
	 * Set by forward steps after the first side of a station is targeted, and cleared after the
	 * second side.
	 */
	public boolean FinishStake = false;
	/**
	 * Backward counterpart of FinishStake. Only the backward methods write it, and only in the
	 * branches where CheckHC is false.
	 */
	public boolean FinishStakebefore = false;
	/**
	 * Set to 1 by the forward method and cleared by the backward method. It tells the backward
	 * method to undo the forward step's pending increment first.
	 */
	public int checkcountAF = 0;
	/**
	 * Set to 1 by the backward methods. The forward methods then add the pending step back to
	 * CountStakeOut before they target anything.
	 */
	public int checkcountBE = 0;
	
	// Longitudinal Stake Out Set Initialization
	public boolean RoadStakeOutType = false;
	/**
	 * Parity anchor for the left-right walk: true when the walk started at an even position.
	 * Positions with the same parity as the start step through the sides in forward order; the
	 * others step in reverse.
	 */
	public boolean CheckHC = false;
	
	public int checkProgress = 0;
	
	
	/**
	 * Static flags shared with other screens. CheckFromBtn_List is raised when the station list is
	 * opened from this fragment's list button.
	 */
	public static boolean CheckFromBtn_List = false;
	/**
	 * Tool toggles read and written by onTouch. InitView clears CheckLineStart, CheckGonStart and
	 * CheckDelete each time a view is built.
	 */
	public static boolean CheckLineStart = false;
	public static boolean CheckLineStart2 = false;
	public static boolean CheckGonStart = false;
	public static boolean CheckGonStart2 = false;
	
	
	/**
	 * Result pair filled by the offset routines: the distance along the road from the segment
	 * start and the signed distance from the centre line. Both start at 200000, which callers read
	 * as "not computed".
	 */
	public class DistanceOfRoad
	{
		 double _distanceOfStation = 200000;
		 double _distanceOfRoad = 200000;
		 
		 public void SetDistanceOfStation(double _DistanceOfStation)
		 {
			 _distanceOfStation = _DistanceOfStation;
		 }
		 
		 public void SetDistanceOfRoad(double _DistanceOfRoad)
		 {
			 _distanceOfRoad = _DistanceOfRoad;
		 }
		 
		 public double GetDistanceOfStation()
		 {
			return this._distanceOfStation;
		 }
		 
		 public double GetDistanceOfRoad()
		 {
			return this._distanceOfRoad;
		 }
	}
	/**
	 * Receives the latest along-road and side distances from GetStationName. SetNowLocation and
	 * getHorizontalOffset read them.
	 */
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	
	// Zooms to the full extent once the first layer is added, otherwise refreshes the map
	private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener() {
		@Override
		public void onAfterAdd(Layer layer) {
			// A layer count of 1 means the added layer is the only one, so the view jumps to its
			// full extent instead of only redrawing.
			if (m_MapControl.GetMap().GetLayerCount() == 1) {
				FullViewCommand command = new FullViewCommand();
				command.onCreate(m_MapControl);
				command.excute();
			} else {
				m_MapControl.RefreshMapWhenFree();
			}
		}
	};

	// Keeps the map scale from going below MINIMUM_SCALE and mirrors it into MainActivity.MAPSCALE
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		ProgressDialog pDlg;
		int countpDlg = 0;

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent event) {
			if (m_MapControl != null) {
				// MINIMUM_SCALE stays 0 until the first fix, so before then this never raises the
				// scale. After that, a smaller scale is pushed back up, and the clamped value
				// becomes the shared MainActivity.MAPSCALE that InitView restores on the next
				// screen.
				if (MINIMUM_SCALE > m_MapControl.GetScale()) {
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				} else {
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent event) {
			if (m_MapControl != null) {
				// The same clamp runs after drawing, so a scale changed during the refresh is also
				// corrected and copied to MAPSCALE.
				if (MINIMUM_SCALE > m_MapControl.GetScale()) {
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				} else {
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
		}
	};

	// Draws the added station's offset line and marker, the current location and the scale text
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
		@Override
		public void onMapDraw(Canvas canvas) {
			// The cross line and marker are drawn only when an added station was parsed. Its
			// DATA_3 goes first to ToPixel and DATA_2 second, the same swapped order used for
			// targets.
			if (!BasicVO_AddStationInfo.getDATA_1().equals("")) {
				Paint paint = new Paint();
				paint.setColor(-16776961);
				Paint linePaint = new Paint();
				linePaint.setTextSize(40.0f);
				linePaint.setColor(-65536);
				linePaint.setStrokeWidth(3.0f);
				// OffsetTargetLeft and OffsetTargetRight were built by GetAddStationRoadWidth with
				// DATA_2 in x. Passing y first therefore matches the marker's ToPixel(DATA_3,
				// DATA_2).
				android.graphics.Point leftPx = m_MapControl.ToPixel(OffsetTargetLeft.y, OffsetTargetLeft.x);
				android.graphics.Point rightPx = m_MapControl.ToPixel(OffsetTargetRight.y, OffsetTargetRight.x);
				canvas.drawLine(leftPx.x, leftPx.y, rightPx.x, rightPx.y, linePaint);
				// The marker bitmap is decoded again on every draw.
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_red_orb);
				double stationY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
				double stationX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
				android.graphics.Point stationPx = m_MapControl.ToPixel(stationY, stationX);
				// Subtracting half the bitmap size centres the marker on the station pixel: a 32
				// by 32 bitmap at pixel (100, 60) is drawn from (84, 44).
				canvas.drawBitmap(bitmap, (float) stationPx.x - bitmap.getWidth() / 2,
						(float) stationPx.y - bitmap.getHeight() / 2, paint);
			}
			// Location, search and stake-out overlays are drawn after the added-station marks, so
			// they appear on top of them.
			DrawNowLocation(canvas);
			// The scale label is refreshed on every draw, so it follows zooming without separate
			// calls.
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		}
	};
	

	
	/**
	 * Copies only the keys this fragment reads. In stake-out mode these are the road name, offset,
	 * types, module, road type and added-station string, plus the selected index and height for
	 * "stnNoffset"; any other TYPE gives a preview bundle. extras must hold a non-null TYPE, and
	 * in stake-out mode a non-null selectTYPE, or equalsIgnoreCase throws.
	 */
	public static RoadMapControl newInstance(Bundle extras) {
		Bundle args = new Bundle();		
		args.putString("RoadName", extras.getString("RoadName"));		
		  if (extras.getString("TYPE").equalsIgnoreCase("stakeout")) // 측설기능
			{				
				if (extras.getString("selectTYPE").equalsIgnoreCase("stnNoffset")) {				
					args.putInt("SelectIndex", extras.getInt("selectedIndex"));
					args.putString("StakeoutPntHeight", extras.getString("StakeoutPntHeight"));					
				}
				args.putString("selectTYPE", extras.getString("selectTYPE"));
				args.putString("TYPE", "stakeout");
				args.putSerializable("StakeOutModule",extras.getSerializable("StakeOutModule"));
				args.putString("Offset",extras.getString("Offset"));
				args.putString("Types",extras.getString("Types"));
				args.putString("AddStationInfo",extras.getString("AddStationInfo"));
				args.putInt("RoadTYPE",extras.getInt("RoadTYPE"));
				
			}else
			{
				// Preview mode sets both TYPE and selectTYPE, because InitView calls equals on
				// selectTYPE with no null check.
				args.putString("selectTYPE", "preview"); 
				args.putString("TYPE", "preview");			
			}
		RoadMapControl fragment = new RoadMapControl();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Keeps the activity for dialogs and location bitmaps, and casts it to the listener before
	 * super.onAttach runs.
	 */
	@Override
	public void onAttach(Activity activity) {
		mActivity = activity;
		mCallBack = (GeoEventListener) activity;
		super.onAttach(activity);
	}

	/**
	 * Loads the last point name, code name and antenna height from the current settings, starts in
	 * SURVEY_MODE, and creates the SurveyModule that every later survey call uses.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * Setting Settings
		 */
		mPointName = Constants.CurrentSettings.getLastPointName();
		// An empty last point name falls back to "1".
		mPointName =((!Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null)) ? Constants.CurrentSettings.getLastPointName() : "1");
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		

		mSurveyType = SURVEY_MODE;

		/*
		 * Setting Surver Listener
		 */
	
		mSurveyClass = new SurveyModule(getActivity(), TAG);
		
	}

	/**
	 * Static read of the shared stake-out flag, so it reflects whichever instance last set it.
	 */
	public static boolean isStakeOutStartNow() {
		return isStakeOutStart;
	}


    /**
     * Builds the view, binds the shared map control through InitView, then either prepares
     * stake-out from the arguments or shows a plain preview map. In stake-out mode the offset,
     * station file, module and optional added station are read inside one try block, so a failed
     * parse skips the rest of that block but not the setup after it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets the shared Constants.SurveyType to "Road" for this screen.
        Constants.SurveyType = "Road";
        // Starts with an empty list, so GetStationName has a list to test even when the station
        // file is not loaded.
        StnInfo_List = new ArrayList<StationInfo>();
        // 데이터 가져오기
        Mode = getArguments().getString("TYPE");
        mView = inflater.inflate(R.layout.road_mapcontrol, container, false);
        mViewgroup = container;

        InitView();

        if(Mode.equalsIgnoreCase("stakeout")) {

            try {
                // 노선 스테이크아웃 일때만 실행되는 부분
                RoadOffset = Double.valueOf(getArguments().getString("Offset"));             // Offset 거리

                RoadName = getArguments().getString("RoadName");     // Road Name
                RoadTYPE = getArguments().getInt("RoadTYPE");

                // Reads the stations from "<road name>_StationInfo.txt" under the road directory;
                // a missing file gives an empty list.
                StnInfo_List = Stninfolist(Constants.ROAD_DIRECTORY+"/"+RoadName+"_StationInfo.txt");       // StationInfo File Load

                mStakeOutModule = (StakeOutModule) getArguments().getSerializable("StakeOutModule");          // StakeOutModule Get

                // A Types value containing "+-" selects the left-right walk; anything else uses
                // one fixed-side offset.
                if(getArguments().getString("Types").contains("+-")){ // 오프셋 체크
                    RoadStakeOutType=true;
                }
                else{
                    RoadStakeOutType=false;
                }

                // The added station arrives as one underscore-separated string; an empty string
                // means there is none.
                String strStationVO = this.getArguments().getString("AddStationInfo");
                if(!strStationVO.equals("")){
                    SetAddStation(strStationVO);
                    GetAddStationRoadWidth();
                    boolSetAddStation = true;
                }else{

                    BasicVO_AddStationInfo = new BasicVO();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            selectType = getArguments().getString("selectTYPE");

            // The index in DATA_5 is used only when an added station was parsed; otherwise -1
            // keeps it from matching any position.
            if(!BasicVO_AddStationInfo.getDATA_5().equals("") && boolSetAddStation)
                nAddStationIdex = Integer.valueOf(BasicVO_AddStationInfo.getDATA_5());
            else
                nAddStationIdex = -1;

            // Only "stnNoffset" computes a first target. Other stake-out sub-modes only bind the
            // menu.
            if(selectType.equalsIgnoreCase("stnNoffset")) {

                StakeoutPntHeightForRoad = getArguments().getString("StakeoutPntHeight");
                // mPointArrayList is filled only here and in SetStation.
                mPointArrayList = mStakeOutModule.getPointArrayList();
                // This parse is outside the try block, so the height argument must be numeric
                // whenever "stnNoffset" is used.
                mTargetPoint.SetZ(Double.parseDouble(StakeoutPntHeightForRoad));

                // Resets the walk state; CountStakeOut then starts at the module's current
                // position.
                CountStakeOut=0; CheckRL=0; CheckSizeEnd=false; FinishStake=false;

                CountStakeOut = mStakeOutModule.getPosition(); checkcountAF=0; checkcountBE=0;

                if(RoadStakeOutType==false) {

                    // At the last position there is no next point, so the end point is taken from
                    // the entry before it.
                    if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1) {

                        // The added station replaces the list point as the start only when its
                        // text contains "+", its index equals the current position, and the view
                        // is not being rebuilt from the station list.
                        if (!BasicVO_AddStationInfo.getDATA_1().equals("") && BasicVO_AddStationInfo.getDATA_1().contains("+") && mStakeOutModule.getPosition() == nAddStationIdex && boolStationInfoFtagment == false) {

                            startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                            // With an added station as the start, the end point is the list entry
                            // just before nAddStationIdex.
                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex - 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex - 1).getDATA_2());


                        }else {

                            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_2());

                        }
                        // 끝점이 시작점과 같은 좌표이면 이전 점으로 넘어감
                        int startrepeat = 2;
                        // Equal start and end would give no direction, so the search steps further
                        // back until the end differs. For example, at position 9 with entry 8 at
                        // the start's coordinates, the end moves to entry 7, then 6 if 7 matches
                        // too.
                        while (startX == endX && startY == endY) {

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - startrepeat).getDATA_3());
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - startrepeat).getDATA_2());

                            startrepeat++;
                        }

                    } else {

                        // Not at the last position, so the end comes from the following entry: the
                        // one after the added station's index, or the one after the current
                        // position.
                        if (!BasicVO_AddStationInfo.getDATA_1().equals("") && BasicVO_AddStationInfo.getDATA_1().contains("+") && mStakeOutModule.getPosition() == nAddStationIdex && boolStationInfoFtagment == false) {

                            startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex + 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex + 1).getDATA_2());

                        }else {

                            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());    //TM Y => X , TM X => Y 바꼇음
                            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());    //TM Y => X , TM X => Y
                            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_2());

                        }
                        // 끝점이 시작점과 같은 좌표이면 다음 점으로 넘어감
                        int startrepeat = 2;
                        // Walks forward past any entries that share the start's coordinates,
                        // mirroring the backward search above.
                        while (startX == endX && startY == endY) {
                            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + startrepeat).getDATA_3()); /// 기본 스테이크아웃은 StakeOutModule VO 형식이다.
                            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + startrepeat).getDATA_2());
                            startrepeat++;
                        }
                    }

                    Point2d startP = new Point2d();  // Road
                    startP.setX(startX);
                    startP.setY(startY);

                    Point2d endP = new Point2d(); // Road
                    endP.setX(endX);
                    endP.setY(endY);

                    Point2d RoadOffsetPoint;
                    // The target is the start station moved RoadOffset sideways, in the direction
                    // set by startAzimuth.
                    RoadOffsetPoint = GetRoadOffsetAzimuth(startP, startAzimuth, RoadOffset);

                    mTargetPoint.SetX(RoadOffsetPoint.getX());
                    mTargetPoint.SetY(RoadOffsetPoint.getY());

                    // CheckOffsetChanged asks for the offset sign to be flipped back once the
                    // target has been computed with the current sign.
                    if (CheckOffsetChanged == true) {
                        CheckOffsetChanged = false;
                        RoadOffset = RoadOffset * -1;
                    }

                    // The labels show the added station's text when it is the start, otherwise the
                    // selected point's text. txt_TMZ shows the signed offset.
                    if (!BasicVO_AddStationInfo.getDATA_1().equals("") && BasicVO_AddStationInfo.getDATA_1().contains("+") && mStakeOutModule.getPosition() == nAddStationIdex && boolStationInfoFtagment == false) {

                        mStakeOutFragment.SetTargetPoint(mTargetPoint, BasicVO_AddStationInfo.getDATA_1());
                        // NOW -Station txt_TMP2
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + BasicVO_AddStationInfo.getDATA_1() + "m");
                        // 목적지 Station층 표시
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + BasicVO_AddStationInfo.getDATA_1() + "m"); //txt_TMY
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");
                    } else {

                        mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                        // NOW -Station txt_TMP2
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
                        ((TextView) this.ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
                        // 목적지 Station층 표시
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1() + "m"); //txt_TMY
                        ((TextView) this.ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");
                    }


                }
                else{
                    // CheckHC records whether the walk starts at an even position; every walk step
                    // compares each position's parity against it.
                    if(mStakeOutModule.getPosition()%2==0){
                        CheckHC=true;
                    }
                    else{
                        CheckHC=false;
                    }

                    // Computes the first-side target of the walk and sets checkcountAF, so a
                    // backward step right after it undoes the pending increment.
                    SetRightLeftStakeOutOffsetRoadAfter_Creare();
                }
                // Marks stake-out as active. The flag is static, so every instance and
                // isStakeOutStartNow see it.
                isStakeOutStart =true;

                // 화살표
                ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
                img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);
            }
            else {

                // Other stake-out sub-modes keep the menu visible but disable list, previous, next
                // and nearest, and show a zero distance.
                RelativeLayout ll_StakeOutMenu = (RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu);

                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_Road_List)).setEnabled(false);
                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_PrevPoint)).setEnabled(false);
                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NextPoint)).setEnabled(false);
                ((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NearestPoint)).setEnabled(false);

                ((TextView)this.ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
                ((TextView)this.ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.txt_TMP2)+"m");
                ((TextView)this.ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0.00m"); // 남은거리
            }

            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
            ((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);

            // Binds the arrow image for every stake-out sub-mode; ll_Arrow itself is read only in
            // the "stnNoffset" branch.
            img_StakeOutdirectionArrow = (ImageView) mView.findViewById(R.id.img_StakeOutdirectionArrow) ;

            // Runs for both stake-out sub-modes. InitView above created mStakeOutFragment; Nowlocation
            // is set only by SetNowLocation, so it is still null if no position has arrived yet.
            mStakeOutFragment.SetNowPoint(Nowlocation);
        }
        else {
            // Preview mode hides the stake-out menu, footer and status rows, and fits the view to
            // the loaded layers.
            selectType = "preview";

            ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
            ((RelativeLayout)mView.findViewById(R.id.ll_mapFooter)).setVisibility(View.GONE);
            ((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.GONE);

            LoadMap();
        }


        // boolStationInfoFtagment is set true only by SetMoveStationInfoFragment, so this block
        // runs only after a caller has set it first. It compares the selected station with the
        // added station and reports whether they match.
        if (boolStationInfoFtagment)
        {
            boolSetAddStation = false;
            boolStationInfoFtagment = false;
            if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo
                    .getDATA_1()))
            {

                // listener
                mCallBack.SetCheckAddStation(true);
                mCallBack.SetCheckAddStationMap(true);
            } else
            {
                // listener
                mCallBack.SetCheckAddStation(false);
                mCallBack.SetCheckAddStationMap(false);
            }

        }

        return mView;
    }

    /**
     * Fits the view to the working layers and the current location, then asks for a redraw.
     */
    public void LoadMap()
    {
        // Map Full Extent
        FullExtend();

        m_MapControl.RefreshMapWhenFree();
    }



    /**
     * Parses each comma-separated line of the station file, read as EUC-KR, into a StationInfo.
     * Fields 1-3, 4-6 and 7-9 are three coordinate triples, fields 0 and 17 are the first two
     * numbers CStationInfo receives, 10-16 are further numbers, and 21 is the type name. A short
     * or non-numeric line throws past these IOException handlers up to the caller.
     */
    public ArrayList<StationInfo> Stninfolist(String Filename) {

        ArrayList<StationInfo> returnlist = new ArrayList<StationInfo>();


        File checkStnInfo = new File(Filename);

        // A missing file returns the empty list instead of failing.
        if (checkStnInfo.exists()) {
            BufferedReader buff = null;
            try {
                buff = new BufferedReader(new InputStreamReader(new FileInputStream(checkStnInfo), "euc-kr"));
                String line = "";
                try {
                    while ((line = buff.readLine()) != null) {

                        String[] tmpStnInfo = line.split(",");

                        CCoordinate Center = new CCoordinate(Double.parseDouble(tmpStnInfo[1]), Double.parseDouble(tmpStnInfo[2]), Double.parseDouble(tmpStnInfo[3]));    // X, Y ,Z
                        CCoordinate sC = new CCoordinate(Double.parseDouble(tmpStnInfo[4]), Double.parseDouble(tmpStnInfo[5]), Double.parseDouble(tmpStnInfo[6])) ;    // X, Y ,Z
                        CCoordinate eC = new CCoordinate(Double.parseDouble(tmpStnInfo[7]), Double.parseDouble(tmpStnInfo[8]), Double.parseDouble(tmpStnInfo[9])) ;    // X, Y ,Z

                        // Type names are matched ignoring case; an unknown name leaves Type null
                        // in the resulting station.
                        UserObject.Constants.StationType Type = null;

                        if (tmpStnInfo[21].equalsIgnoreCase("Start")) {
                            Type = UserObject.Constants.StationType.Start;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Line")) {
                            Type = UserObject.Constants.StationType.Line;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Curve")) {
                            Type = UserObject.Constants.StationType.Curve;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("In_Clo")) {
                            Type = UserObject.Constants.StationType.In_Clo;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Out_Clo")) {
                            Type = UserObject.Constants.StationType.Out_Clo;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("BTC")) {
                            Type = UserObject.Constants.StationType.BTC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("BC")) {
                            Type = UserObject.Constants.StationType.BC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("EC")) {
                            Type = UserObject.Constants.StationType.EC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("ETC")) {
                            Type = UserObject.Constants.StationType.ETC;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("End")) {
                            Type = UserObject.Constants.StationType.End;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("Clothoid"))                  //클로소이드 확인
                        {
                            Type = UserObject.Constants.StationType.Clothoid ;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("KA"))                  //클로소이드 확인
                        {
                            Type = UserObject.Constants.StationType.KA;
                        } else if (tmpStnInfo[21].equalsIgnoreCase("KE"))                  //클로소이드 확인
                        {
                            Type = UserObject.Constants.StationType.KE;
                        }

                        CStationInfo Sta = new CStationInfo(Center, Double.parseDouble(tmpStnInfo[0]), Double.parseDouble(tmpStnInfo[17]), Type, sC, eC, Double.parseDouble(tmpStnInfo[10]), Double.parseDouble(tmpStnInfo[11]), Double.parseDouble(tmpStnInfo[12]), Double.parseDouble(tmpStnInfo[13]), Double.parseDouble(tmpStnInfo[14]), Double.parseDouble(tmpStnInfo[15]), Double.parseDouble(tmpStnInfo[16]));
                        StationInfo sI = new StationInfo(Sta);
                        returnlist.add(sI);
                    }
                    // 여기까지 하면 line 단위로 읽기 완료
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return returnlist;
    }





    /**
     * Fits the view to the union of the envelopes of the working feature layers, plus the current
     * location. Layers whose names contain "delete" and background layers are skipped, and an
     * envelope counts only when right is at least left, top is at least bottom, and not all four
     * values are zero.
     */
    public void FullExtend() {
        List<Point> right = new ArrayList<Point>();
        List<Point> left = new ArrayList<Point>();
        Rectangle rec = null;
        FeatureLayer flayer = null;
        boolean isBgMap = false;
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature
                    && !m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {
                flayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
                // only the first background map entry is compared
                Iterator<String> bgMaps = Constants.CurrentSettings.getBgMapList().iterator();
                if (bgMaps.hasNext()) {
                    isBgMap = bgMaps.next().startsWith(flayer.GetName());
                    // A layer with "CAD" in its name counts as background, but only when at least
                    // one background map is configured.
                    if (flayer.GetName().contains("CAD")) {
                        isBgMap = true;
                    }
                } else {
                    isBgMap = false;
                }
                if (isBgMap == false) {
                    // For "_point" and "_polyline" layers the name always contains "_", so the
                    // envelope passes both checks below and is added twice. Duplicates do not
                    // change the minimum and maximum taken later.
                    if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {

                        if (flayer.GetName().split("_").length > 1) {
                            rec = flayer.GetEnvelope();

                            if ((rec.GetRight() >= rec.GetLeft() && rec.GetTop() >= rec.GetBottom())
                                    && !(rec.GetLeft() == 0 && rec.GetBottom() == 0 && rec.GetRight() == 0 && rec.GetTop() == 0)) {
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
        // With at least one envelope, the largest right and top and the smallest left and bottom
        // form the box.
        if (right.size() > 0) {
            double rightX, rightY, leftX, leftY;
            rightX = right.get(0).GetX();
            rightY = right.get(0).GetY();
            leftX = left.get(0).GetX();
            leftY = left.get(0).GetY();
            for (int i = 1; i < right.size(); i++) {
                if (rightX < right.get(i).GetX())
                    rightX = right.get(i).GetX();
                if (rightY < right.get(i).GetY())
                    rightY = right.get(i).GetY();
            }

            for (int i = 1; i < left.size(); i++) {
                if (leftX > left.get(i).GetX())
                    leftX = left.get(i).GetX();
                if (leftY > left.get(i).GetY())
                    leftY = left.get(i).GetY();
            }
            // Without a fix the box stays as found; with one it is widened to include the current
            // location.
            if (Nowlocation == null){
                leftX = Math.min(leftX, leftX);
                leftY = Math.min(leftY, leftY);
                rightX = Math.max(rightX, rightX);
                rightY = Math.max(rightY, rightY);
            }
            else{
                leftX = Math.min(Nowlocation.GetX(), leftX);
                leftY = Math.min(Nowlocation.GetY(), leftY);
                rightX = Math.max(Nowlocation.GetX(), rightX);
                rightY = Math.max(Nowlocation.GetY(), rightY);
            }
            // A box that collapses to one point cannot serve as an extent, so the map centres
            // there at a fixed scale instead.
            if(leftX == rightX && leftY == rightY){
                Point center = new Point(leftX, leftY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
           else {
                // Set takes left, top, right and bottom, the same order ExtendOutOf3M uses; the
                // object reused here is the last envelope read in the loop.
                rec.Set(leftX, rightY, rightX, leftY);
                m_MapControl.SetExtent(rec);

                // Dividing by 0.5 doubles the scale value the control reports after fitting, so
                // 500 becomes 1000.
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }
        }

        m_MapControl.RefreshMapWhenFree();


    }

    @Override
    public void onDestroyView() {


        // Lowers Constants.boolRoadMapControl, which onResume raises.
        Constants.boolRoadMapControl = false;
        isSurveyEND = false;

        // The shared map control and its listeners are always detached here, so the next attach in
        // InitView starts clean. The remaining view removals run only when no survey is active.
        m_MapControl.removeDrawListener(mMCtlOnDraw);
        m_MapControl.removeRefreshMapListener(mMapRefreshListener);
        ((RelativeLayout) mView.findViewById(R.id.ll_allView)).removeView(m_MapControl);
        // While a survey runs the view tree is left in place. Otherwise the parent is removed from
        // the saved container and the view from its parent.
        if(!isSurveyStart) {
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
     * Abandons the current survey: clears both survey flags, hides the surveying panel, shows the
     * menu and status rows again, and resets the collected epochs. Both branches show the same
     * panels.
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
     * Resumes collection by raising both flags; the panels are left as they are.
     */
    public void ContinueSurvey() {
        isSurveyStart = true;
        isSurveyEND = true;
    }

    /**
     * Binds every control and listener on the new view, places the progress fragment for
     * "stnNoffset", and attaches the activity's shared MapControl with this fragment's draw and
     * refresh listeners. It must run before the stake-out setup, which calls mStakeOutFragment. It
     * also sets initview, so SetNowLocation starts accepting positions.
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
        // The antenna icon depends on whether a total station is in use.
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
        // The progress fragment is always created, but it is put into the layout only for
        // "stnNoffset"; the other modes still call its methods.
        mStakeOutFragment = StakeOutProgressFragment.newInstance(true);
        if (getArguments().getString("selectTYPE").equals("stnNoffset")) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.ll_stakeoutprogress,mStakeOutFragment);
            ft.commit();
        }
        pb_ProgrssSurveyBar = (ProgressBar)mView.findViewById(R.id.pb_ProgrssSurveyBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The map control belongs to the activity, so the same instance moves between screens.
        // Adding it at index 0 places it beneath the other children of ll_allView.
        m_MapControl = MainActivity.mainActivity.getMapControl();
        ((RelativeLayout) mView.findViewById(R.id.ll_allView)).addView(m_MapControl, 0, params);
        // The listeners added here are removed in onDestroyView, so each attach has exactly one
        // matching detach.
        m_MapControl.SetMap(MainActivity.map);
        m_MapControl.addDrawListener(mMCtlOnDraw);
        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        this.m_MapControl.SetCurTool(new BaseTool());
        initview = true;

        // With no stored scale, the control's current scale is divided by a factor that depends on
        // COORDINATE_VALUE; otherwise the shared MAPSCALE is restored.
        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
            m_MapControl.SetScale((MainActivity.MAPSCALE == 0) ? (m_MapControl.GetScale()) / 440000.0 : MainActivity.MAPSCALE);
        else
            m_MapControl.SetScale((MainActivity.MAPSCALE == 0) ? (m_MapControl.GetScale()) / 12.0 : MainActivity.MAPSCALE);

        getArguments().getString("TYPE");
        // Follow-my-position starts switched on, shown by the pressed icon.
        Constants.GPS_MyLocation = true;
        img_MyPosition.setImageResource(R.drawable.myposition_pressed);
        bMoveCenter = true;

        // The layer button shows the first layer whose name does not contain "deleted".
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

    /**
     * A long press on the position button opens the location-shape dialog. Returning false leaves
     * the press unconsumed, so the normal click can also fire.
     */
    @Override
    public boolean onLongClick(View v) {

        switch (v.getId()){
            case R.id.img_MyPosition:
                MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);

                break;
        }
        return false;
    }


    /**
     * Handles every button bound in InitView and onCreateView. The stake-out navigation cases
     * rebuild mTargetPoint and pass it, with a station text, to the progress fragment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 스테이크앤 상태창에서 측량시작 클릭 이벤트 처리(지도에서 선택한 포인트 혹은 리스트에서 선택한 포인트)
            case R.id.imgbtn_StakeOutSurvey: {
                try {
                    // Measure style 0 opens the survey-ready screen first; style 1 starts
                    // collecting at once. The target is published to Constants.Target whatever the
                    // style.
                    int stakeoutID = Constants.CurrentSettings.getMeasureStyle();
                    switch (stakeoutID) {
                        case 0:
                            Bundle args = new Bundle();
                            args.putString("CODENAME", mCodeName);
                            args.putDouble("ANT_HEIGHT", mAntHeight);
                            args.putByte("SURVEY_MODE", mSurveyType);
                            args.putByte("POLYLINETYPE", mPolylineType);
                            args.putBoolean("MIXPOLYLINE", mPolylineMix);

                            SurveyReadyFragment fragmentSurveyReady = SurveyReadyFragment.newInstance(args,"ROADMAPCONTROL");

                            MainActivity.ReplaceFragment(fragmentSurveyReady, true, "SURVEYREADY", 0, 0);
                            break;

                        case 1:
                            mSurveyClass.InitSurveyPointItems();
                            isSurveyStart = true;

                            ll_StakeOutMenu.setVisibility(View.GONE);
                            ll_isSurveying.setVisibility(View.VISIBLE);
                            break;
                    }
                    Constants.Target = mTargetPoint;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.imgbtn_NearestPoint:
                // The nearest-point search runs as an AsyncTask; the target changes only when it
                // finishes.
                new SearchNearestPoint().execute();
                break;

            case R.id.imgbtn_NextPoint: {
                int nNextIndex = mStakeOutModule.getPosition();
                int nextIndex = nNextIndex;
                // In the left-right walk, CountStakeOut equal to the list size marks the end;
                // otherwise one forward side step is taken.
                if (RoadStakeOutType)// 도로스테이크 아웃
                {
                    if (CountStakeOut == mStakeOutModule.getPointArrayList().size()) {
                        Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        SetRightLeftStakeOutOffsetRoadAfter();
                        break;
                    }
                } else {
                    ArrayList<BasicVO> alPointArray = mStakeOutModule.getPointArrayList();

                    // At the last point, a pending CheckOffsetChanged restores the offset sign
                    // before the last-point message is shown.
                    if (nNextIndex == alPointArray.size() - 1 && CheckOffsetChanged) {
                        RoadOffset = RoadOffset * -1;
                        CheckOffsetChanged = false;
                    }

                    if (nNextIndex == alPointArray.size() - 1) {
                        Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // i is the candidate next index; j counts how far the duplicate search below
                    // has moved.
                    int i = nNextIndex + 1;
                    int j = 2;

                    // nextIndex stays at the current index unless the added-station flag was set
                    // or the next point carries the added station's text.
                    if (boolSetAddStation) {
                        boolSetAddStation = false;
                        nextIndex = i;
                    } else if (alPointArray.get(i).getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
                        nextIndex = i;
                    }

                    // 마지막 포인트는 이전 포인트 쪽으로 끝점을 구한다
                    int nDirection = (i == alPointArray.size() - 1) ? -1 : 1;

                    // When nextIndex matches the added station, its coordinates, height and
                    // azimuth become the start, and the flag is raised again for the following
                    // step.
                    if (nextIndex == nAddStationIdex) {
                        startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
                        startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
                        startZ = Double.parseDouble(BasicVO_AddStationInfo.getDATA_4());
                        startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                        endX = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_3());
                        endY = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_2());

                        boolSetAddStation = true;
                        mStakeOutModule.setPosition(nextIndex);
                        mCallBack.SetCheckAddStation(true);
                    } else {
                        startX = Double.parseDouble(alPointArray.get(i).getDATA_3());
                        startY = Double.parseDouble(alPointArray.get(i).getDATA_2());
                        startZ = Double.parseDouble(alPointArray.get(i).getDATA_4());
                        startAzimuth = Double.parseDouble(alPointArray.get(i).getDATA_6());

                        endX = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_3());
                        endY = Double.parseDouble(alPointArray.get(i + nDirection).getDATA_2());

                        mStakeOutModule.setPosition(i);
                        mCallBack.SetCheckAddStation(false);
                    }

                    // Skips end points at the start's coordinates. nDirection is -1 when i is the
                    // last point, so the search runs backwards: i = 9 at the end checks 8, then 7.
                    while (startX == endX && startY == endY) {
                        endX = Double.parseDouble(alPointArray.get(i + nDirection * j).getDATA_3());
                        endY = Double.parseDouble(alPointArray.get(i + nDirection * j).getDATA_2());
                        j++;
                    }

                    Point2d TargetPoint;
                    Point2d stationPoint = new Point2d();
                    Point2d endPoint = new Point2d();
                    stationPoint.setX(startX);
                    stationPoint.setY(startY);
                    stationPoint.setZ(startZ);

                    endPoint.setX(endX);
                    endPoint.setY(endY);

                    TargetPoint = GetRoadOffsetAzimuth(stationPoint, startAzimuth,
                            RoadOffset);

                    mTargetPoint.SetX(TargetPoint.getX());
                    mTargetPoint.SetY(TargetPoint.getY());

                    // The target Z is the start height carried through GetRoadOffsetAzimuth. When
                    // that is 0, the height argument is used if one was given.
                    if (TargetPoint.getZ() == 0) {
                        if (StakeoutPntHeightForRoad == null || StakeoutPntHeightForRoad.isEmpty()) {
                            mTargetPoint.SetZ(TargetPoint.getZ());
                        } else {
                            double dStakeOutHeight = Double
                                    .parseDouble(StakeoutPntHeightForRoad);
                            mTargetPoint.SetZ(dStakeOutHeight);
                        }
                    } else {
                        mTargetPoint.SetZ(TargetPoint.getZ());
                    }

                    // The progress fragment receives the new target with either the added
                    // station's text or the selected point's text.
                    if (boolSetAddStation) {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                BasicVO_AddStationInfo.getDATA_1());
                    } else {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                mStakeOutModule.getSelectedVO().getDATA_1());
                    }

                    // Zooms so that both the current position and the new target are in view.
                    ExtendOutOf3M(mTargetPoint);
                }

                break;
            }

            case R.id.imgbtn_PrevPoint: {
                int nPrevIndex = mStakeOutModule.getPosition();
                int prevIndex = nPrevIndex;
                if (RoadStakeOutType)// 도로스테이크 아웃
                {
                    // In the left-right walk a count of -1 marks the start; otherwise one backward
                    // side step is taken.
                    if (CountStakeOut == -1) {
                        Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        SetRightLeftStakeOutOffsetRoadBefore();
                        break;
                    }


                } else {

                    if (nPrevIndex == mStakeOutModule.getPointArrayList().size() - 1 && CheckOffsetChanged) {
                        RoadOffset = RoadOffset * -1;
                        CheckOffsetChanged = false;
                    }

                    // At position 0 the first-point message is shown unless the added station sits
                    // at index 0. In that case the index is bumped to 1, so i becomes 0, and the
                    // added-station flag is dropped.
                    if (nPrevIndex == 0 && nAddStationIdex != 0) {
                        Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (nPrevIndex == 0) {
                        nPrevIndex = nPrevIndex + 1;
                        boolSetAddStation = false;
                    }

                    int i = nPrevIndex - 1;
                    int j = 2;

                    // Leaving the added station: if the current point carries its text, step back
                    // one more; otherwise stay at the current index.
                    if (boolSetAddStation) {
                        prevIndex = i + 1;
                        if (mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_1()
                                .equals(BasicVO_AddStationInfo.getDATA_1())) {
                            i = prevIndex - 1;
                        } else {
                            i = prevIndex;
                        }

                        boolSetAddStation = false;
                    }

                    // prevIndex keeps its starting value unless the branch above changed it. One
                    // past nAddStationIdex means the added station becomes the start again.
                    if (prevIndex == nAddStationIdex + 1) {
                        startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
                        startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
                        startZ = Double.parseDouble(BasicVO_AddStationInfo.getDATA_4());
                        startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_2());

                        boolSetAddStation = true;
                        mCallBack.SetCheckAddStation(true);
                    } else {
                        startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_3());
                        startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_2());
                        startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_4());
                        startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i).getDATA_6());

                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_2());
                        mCallBack.SetCheckAddStation(false);
                    }

                    // Duplicate coordinates are skipped by looking further ahead from i, since the
                    // end here is the following point.
                    while (startX == endX && startY == endY) {
                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + j).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(i + j).getDATA_2());
                        j++;
                    }

                    // The module position moves only after the start and end have been found.
                    mStakeOutModule.setPosition(i);

                    Point2d TargetPoint;
                    Point2d stationPoint = new Point2d();
                    Point2d endPoint = new Point2d();
                    stationPoint.setX(startX);
                    stationPoint.setY(startY);
                    stationPoint.setZ(startZ);

                    endPoint.setX(endX);
                    endPoint.setY(endY);

                    TargetPoint = GetRoadOffsetAzimuth(stationPoint, startAzimuth,
                            RoadOffset);

                    mTargetPoint.SetX(TargetPoint.getX());
                    mTargetPoint.SetY(TargetPoint.getY());

                    if (TargetPoint.getZ() == 0) {
                        if (StakeoutPntHeightForRoad == null || StakeoutPntHeightForRoad.isEmpty()) {
                            mTargetPoint.SetZ(TargetPoint.getZ());
                        } else {
                            double dStakeOutHeight = Double
                                    .parseDouble(StakeoutPntHeightForRoad);
                            mTargetPoint.SetZ(dStakeOutHeight);
                        }
                    } else {
                        mTargetPoint.SetZ(TargetPoint.getZ());
                    }

                    if (boolSetAddStation) {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                BasicVO_AddStationInfo.getDATA_1());
                    } else {
                        mStakeOutFragment.SetTargetPoint(mTargetPoint,
                                mStakeOutModule.getSelectedVO().getDATA_1());
                    }

                    ExtendOutOf3M(mTargetPoint);


                }

                break;
            }
            case R.id.btn_MainLayerName:

                // Opens the layer popup on the shared map, passing the same caller key used
                // elsewhere in this screen.
                LayerPopUpDialog layerPopUpDialog = new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), "ROADMAPCONTROL");
                layerPopUpDialog.show();
                break;

            case R.id.img_FullExtend:
                // Raises the shared refresh flag before fitting the view.
                Constants.checkRefresh = true;

                FullExtend();
                Log.i("scale", "버튼 클릭 " + String.valueOf(m_MapControl.GetScale()));
                break;

            case R.id.img_MyPosition:


                // Toggles follow-my-position. bMoveCenter decides whether SetNowLocation recentres
                // when a fix leaves the view.
                if(!Constants.GPS_MyLocation){
                    Constants.GPS_MyLocation = true;
                    img_MyPosition.setImageResource(R.drawable.myposition_pressed);
                    bMoveCenter = true;
                } else {
                    Constants.GPS_MyLocation = false;
                    img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
                    bMoveCenter = false;
                }
                break;

            case R.id.img_ZoomIn:

                // Zoom-in receives MINIMUM_SCALE as well as the factor 2; zoom-out receives only
                // the factor.
                ICommand CommandZoomIn = new CommandZommIn(2, m_MapControl, MINIMUM_SCALE);
                CommandZoomIn.onCreate(m_MapControl);
                CommandZoomIn.excute();
                m_MapControl.RefreshMapWhenFree();
                break;

            case R.id.btn_layerList:
                // The list icon behaves like a click on the layer name.
                btn_MainLayerName.performClick();

                break;

            case R.id.img_ZoomOut:
                ICommand CommandZoomOut = new CommandZommOut(2, m_MapControl);
                CommandZoomOut.onCreate(m_MapControl);
                CommandZoomOut.excute();
                m_MapControl.RefreshMapWhenFree();
                break;

            // 스테이크앤 상태창에서 간이기록 클릭 이벤트 처리
            case R.id.imgbtn_PointManager:
                // Opens the point manager with the current search flag.
                PointManager PointManager = new PointManager();
                MainActivity.ShowDialogPopup(PointManager.newInstance(SearchedLocation, false, null),
                        "POINTMANAGER");
                break;

            case R.id.imgbtn_Road_List: {
                try {
                    // Marks that the list was opened from this button and records the position,
                    // then passes the road name, offset, height, index and module to the station
                    // list.
                    CheckFromBtn_List = true;
                    prevIndexForRoad = mStakeOutModule.getPosition();

                    Bundle args = new Bundle();
                    args.putString("CallType", "List");
                    args.putBoolean("CheckFromMapControl", true);
                    args.putString("SetRoadName", RoadName);
                    args.putDouble("SetOffset", RoadOffset);
                    args.putString("SetHeight", StakeoutPntHeightForRoad);
                    args.putInt("Index", mStakeOutModule.getPosition());
                    args.putSerializable("MODULE", mStakeOutModule);

                    // SetLeftRight is true only in the left-right walk when an added station is
                    // present.
                    if (RoadStakeOutType) {
                        if (BasicVO_AddStationInfo.getDATA_1().equals("")) {
                            args.putBoolean("SetLeftRight", false);
                        } else {
                            args.putBoolean("SetLeftRight", true);
                        }

                    } else {
                        args.putBoolean("SetLeftRight", false);
                    }

                    StationInfoFragment fragmentStationInfo = StationInfoFragment.newInstance(args);

                    MainActivity.ReplaceFragment(fragmentStationInfo, true, StationInfoFragment.TAG, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // 스테이크앤 상태창에서 다른점 클릭 이벤트 처리
            case R.id.btn_NextPoint_OK: {
                // Measure style 0 starts the next point at once: the compass comes back, the
                // panels switch to surveying and collection restarts. Style 1 does nothing here.
                switch (Constants.CurrentSettings.getMeasureStyle()) {
                    case 0:
                        if (isStakeOutStart) {
                            mStakeOutFragment.VisibleCompass();
                        }

                        ll_nowPointInfo.setVisibility(View.GONE);
                        ll_Survey_is_Finished.setVisibility(View.GONE);
                        ll_isSurveying.setVisibility(View.VISIBLE);
                        mSurveyClass.InitSurveyPointItems();
                        isSurveyStart = true;
                        isFinish = false;
                        break;

                    case 1:

                        break;
                }
                break;
            }

            case R.id.btn_NextPoint_Cancel:
                // Declines the next point and restores the stake-out layout, the same reset
                // onResume applies to an interrupted survey.
                if (isStakeOutStart) {
                    mStakeOutFragment.VisibleCompass();
                }
                isSurveyStart = false;
                isFinish = false;
                isSurveyEND = false;
                ll_nowPointInfo.setVisibility(View.GONE);
                ll_Survey_is_Finished.setVisibility(View.GONE);
                ll_isSurveying.setVisibility(View.GONE);
                ll_StakeOutMenu.setVisibility(View.VISIBLE);
                ((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.VISIBLE);
                mSurveyClass.InitSurveyPointItems();
                break;

            // 스테이크앤 상태창에서 강제기록 클릭 이벤트 처리
            case R.id.imgbtn_ForcedSave:
                isSurveyStart = false;

                // With collected epochs, the give-up dialog receives the averages at indices 1 and
                // 0, shown elsewhere as horizontal and vertical precision. With none, the cancel
                // dialog opens.
                if (mSurveyClass.getSurveyPointArrayListSize() != 0) {
                    PointGiveUpDialog dialog = new PointGiveUpDialog(getActivity(),
                            R.style.cust_dialog, mSurveyClass.getAverageValues(1),
                            mSurveyClass.getAverageValues(0), "ROADMAPCONTROL");
                    dialog.Show();
                } else {
                    CancelSurveyDialog dialog = new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",
                            false);
                    dialog.Show();
                }

                break;

            // 스테이크앤 상태창에서 측량중지 클릭 이벤트 처리
            case R.id.imgbtn_SurveyStop:
                // Collection stops first, so SetNowLocation feeds no more epochs while the cancel
                // dialog is open.
                isSurveyStart = false;
                CancelSurveyDialog dialog = new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",
                        false);
                dialog.Show();
                break;

            case R.id.btn_antennaimage:
            case R.id.btn_antennaheight:
                // 안테나 높이 다이얼로그 표시
                MapControlAntennaHeightDialog AntennaHeightDialog = new MapControlAntennaHeightDialog(
                        mActivity);
                // Both antenna controls open the same height dialog.
                AntennaHeightDialog.show();

                break;

            case R.id.btn_searchpoint:

                MainActivity.ShowDialogPopup(
                        SearchPointFragmentDialog.newInstance("ROADMAPCONTROL"), "SEARCHDIALOGPOPUP");
                break;
        }
    }


	// 종합적으로 판단하여 풀맵으로 보여줌.
	public void checkMapFullExtend(){
		// Layers named "_point", "_polyline" or "_polygon" count as survey data; other feature
		// layers count as background. The data extent is used when both exist and data is visible
		// or background is hidden, or when only data exists. The background extent is used when
		// only the background is visible or only background exists. With neither, nothing changes.
		boolean bpointExist = false;
		boolean bpointVisible = false;
		boolean bTileExist = false;
		boolean bTileVisible = false;
		for(int i=0;i<m_MapControl.GetMap().GetLayerCount();i++){
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature&&!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")){
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")){
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bpointExist = true;
						bpointVisible =true;
					}else{
						bpointExist = true;
					}
				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")){
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bpointExist = true;
						bpointVisible =true;
					}else{
						bpointExist = true;
					}

				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bpointExist = true;
						bpointVisible =true;
					}else{
						bpointExist = true;
					}

				}else{
					if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
						bTileVisible = true;
					}
					FeatureLayer mfeatureLayer = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);
					bTileExist =true;
				}
			}
		}

		if(bpointExist == true && bTileExist == true){

			if(bpointVisible == true && bTileVisible == true ){
				FullExtend();
			}else if(bpointVisible == false && bTileVisible == true){
				FullExtendBgMap();
			}else{
				FullExtend();
			}
		}else{
			if(bpointExist == true && bTileExist == false){
				FullExtend();
			}else if(bpointExist == false && bTileExist == true){
				FullExtendBgMap();
			}
		}
	}

	// 배경 지도 레이어 전체 영역(현재 위치 포함)으로 보기
	public void FullExtendBgMap(){
		// Same fit as FullExtend, but over background feature layers only, meaning those whose
		// names carry none of the three data suffixes. The current location is included when
		// known.
		Point  nextCenterPt = new Point();
		List<Point> pointMaxList = new ArrayList<Point>();
		List<Point> pointMinList = new ArrayList<Point>();
		Rectangle ext=null;

		for(int i=0;i<m_MapControl.GetMap().GetLayerCount();i++){
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature&&!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")){
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")){

				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")){

				}else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){

				}else{
					FeatureLayer temp = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);
					ext=temp.GetEnvelope();

					// Skips envelopes that are inverted or entirely zero.
					if(ext.GetRight()<ext.GetLeft() || ext.GetTop()<ext.GetBottom() ||
							!(ext.GetLeft()!=0.0 || ext.GetBottom()!=0.0 || ext.GetRight()!=0.0 || ext.GetTop()!=0.0))
						continue;

					pointMaxList.add(new Point(ext.GetRight(),ext.GetTop()));
					pointMinList.add(new Point(ext.GetLeft(), ext.GetBottom()));
				}
			}
		}
		if(pointMaxList.size() > 0){
			double maxX =0.0,maxY =0.0,minX=0.0,minY=0.0;

			maxX = pointMaxList.get(0).GetX();
			maxY = pointMaxList.get(0).GetY();
			minX = pointMinList.get(0).GetX();
			minY = pointMinList.get(0).GetY();
			for(int i=1;i<pointMaxList.size();i++){
				if(maxX<pointMaxList.get(i).GetX()){
					maxX=pointMaxList.get(i).GetX();
				}
				if(maxY<pointMaxList.get(i).GetY()){
					maxY=pointMaxList.get(i).GetY();
				}
			}


			for(int i=1;i<pointMinList.size();i++){
				if(minX>pointMinList.get(i).GetX()){
					minX=pointMinList.get(i).GetX();
				}

				if(minY>pointMinList.get(i).GetY()){
					minY=pointMinList.get(i).GetY();
				}
			}

			double nowMaxX, nowMaxY, nowMinX, nowMinY;
			// Without a fix the location bounds equal the layer bounds, so the union below is just
			// the layer box.
			if(Nowlocation == null){
				nowMaxX = maxX;
				nowMaxY = maxY;
				nowMinY = minY;
				nowMinX = minX;
			}else{
				nowMaxX = Nowlocation.GetX();
				nowMaxY = Nowlocation.GetY();
				nowMinX = Nowlocation.GetX();
				nowMinY = Nowlocation.GetY();
			}

			double minmaxX1 = Math.min(nowMinX, minX);
			double minmaxY1 = Math.min(nowMinY, minY);
			double minmaxX2 = Math.max(nowMaxX, maxX);
			double minmaxY2 = Math.max(nowMaxY, maxY);
			// A single-point box cannot be an extent, so the map centres there at a fixed scale.
			if((minmaxX1==minmaxX2) && (minmaxY1==minmaxY2)){
				nextCenterPt = new Point((double)minmaxX1, (double)minmaxY1);
				m_MapControl.CenterAt(nextCenterPt);
				m_MapControl.SetScale(0.0384);
			}else{
				ext.Set(minmaxX1, minmaxY2, minmaxX2, minmaxY1);
				m_MapControl.SetExtent(ext);
				m_MapControl.SetScale(m_MapControl.GetScale()/0.5);
			}
		}
		// Updates the scale label right away, in addition to the next draw.
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	/**
	 * Cleans up any survey left in progress, marks this screen active, refreshes the layer name
	 * and the progress maximum, and reloads the point offset and angle display.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// A visibility of 0 is View.VISIBLE. A visible surveying panel means a survey was
		// interrupted, so it is abandoned and the menu restored.
		if (ll_isSurveying.getVisibility() == 0 ) {
			if (isStakeOutStart) {
				mStakeOutFragment.VisibleCompass();
			}
			
			isSurveyStart = false;
			isFinish = false;
			isSurveyEND = false;
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			ll_StakeOutMenu.setVisibility(View.VISIBLE);
			LinearLayout s = (LinearLayout)mView.findViewById(R.id.ll_statusLayoutM);
			s.setVisibility(View.VISIBLE);
		}
	
		Constants.boolRoadMapControl = true;
		if(MainActivity.map.GetLayerCount()>0){
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		}else{
			btn_MainLayerName.setText("");
		}
		pb_ProgrssSurveyBar.setMax(Constants.CurrentSettings.getObservationCount());

		ll_road_mapcontrol_offsetdata = (LinearLayout)mView.findViewById(R.id.ll_road_mapcontrol_offsetdata);
		tv_road_mapcontrol_offset_x = (TextView)mView.findViewById(R.id.tv_road_mapcontrol_offset_x);
		tv_road_mapcontrol_offset_y = (TextView)mView.findViewById(R.id.tv_road_mapcontrol_offset_y);
		tv_road_mapcontrol_offset_r = (TextView)mView.findViewById(R.id.tv_road_mapcontrol_offset_r);
		String mUseOffset = Constants.CurrentSettings.getmPointOffset_Use();
		String mOffsetX = Constants.CurrentSettings.getmPointOffset_X();
		String mOffsetY = Constants.CurrentSettings.getmPointOffset_Y();
		double x=0,y=0,r=0;
		
		// Offsets are read only when both X and Y texts are present; otherwise 0 is shown.
		if(mOffsetX!=null&&!mOffsetX.equals("")&&mOffsetY!=null&&!mOffsetY.equals("")) {
		    x = Double.parseDouble(mOffsetX);
		    y = Double.parseDouble(mOffsetY);
		}
		
		// The offset row is visible only when use is "y", but every branch fills the same values.
		if(mUseOffset.equals("")==false){
			if(mUseOffset.equals("y")){
				ll_road_mapcontrol_offsetdata.setVisibility(View.VISIBLE);
				// The X label shows the Y setting and the Y label the X setting, matching the
				// crossed addition in SetNowLocation.
				tv_road_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(y));
				tv_road_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(x));

				r = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());

				// Angles above 180 are shown as their difference from 360, so 270 is shown as 90.
				if(r > 180)
					r = 360 - r;

				tv_road_mapcontrol_offset_r.setText(FunctionClass.getdoublePoint_0_3f(r) + "\u02da");

				if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")){
					Constants.CenterF = null;
				}else{
					// CenterF, the rotation centre SetNowLocation uses, is refreshed from the
					// centre point and code names.
					Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
				}

				
			}else{
				ll_road_mapcontrol_offsetdata.setVisibility(View.GONE);
				tv_road_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(y));
				tv_road_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(x));
				r = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
				if(r > 180)
					r = 360 - r;
				tv_road_mapcontrol_offset_r.setText(FunctionClass.getdoublePoint_0_3f(r) + "\u02da");
				if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")){
					Constants.CenterF = null;
				}else{
					Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
				}
			}
		}else{
			ll_road_mapcontrol_offsetdata.setVisibility(View.GONE);
			tv_road_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(y));
			tv_road_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(x));
			r = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if(r > 180)
				r = 360 - r;
			tv_road_mapcontrol_offset_r.setText(FunctionClass.getdoublePoint_0_3f(r) + "\u02da");
			if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")){
				Constants.CenterF = null;
			}else{
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}
		}

		// If no map control is bound, a new one is created and added to ll_mapBody with the same
		// listeners and the stored scale.
		if(m_MapControl==null){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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
			((RelativeLayout)mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0,params);
			m_MapControl.RefreshMapWhenFree();
		}
	}

	/**
	 * Takes one position bundle. It updates the coordinate labels, converts LAT, LON and ALT to
	 * map coordinates with optional point offset, rotation and calibration, stores the result as
	 * Nowlocation, then recentres, feeds a running survey and refreshes the station and offset
	 * labels. Nothing happens before InitView finishes or without a map control.
	 */
	public void SetNowLocation(Bundle _bundle){
		DataBundle = _bundle;
		if(DataBundle!=null&&initview&&m_MapControl!=null){
			
			double lat = (double) DataBundle.getDouble("LAT");		//GPS 위도(시간, 분, 초)
			double lon = (double) DataBundle.getDouble("LON");		//GPS 경도(시간, 분, 초)
			double alt = (double) DataBundle.getDouble("ALT");		//GPS 타원체고(ellipsoid) 
			double alt1 = (double) DataBundle.getDouble("ELE");
			String TMX = DataBundle.getString("DATA1");
			String TMY = DataBundle.getString("DATA2");
			String TMZ = DataBundle.getString("DATA3");
			double x=0,y=0,z=0;
			
			// For COORDINATE_VALUE 12 or 13 the labels show latitude, longitude and elevation,
			// with DATA2 under latitude and DATA1 under longitude.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.Latitude)+" " + TMY);
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(getString(R.string.Longitude)+" " + TMX);
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(getString(R.string.Elevation)+" " + TMZ);
			}else{
				try {
					// With point offset on, the shown X adds the Y offset and the shown Y adds the
					// X offset: DATA1 of 100 with a Y offset of 2 shows 102.000. Any parse failure
					// falls back to the raw texts.
					if (Constants.CurrentSettings.getmPointOffset_Use().equals("")==false&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
						x = Double.valueOf(TMX);
						y = Double.valueOf(TMY);
						z = Double.valueOf(TMZ);
						String offsetX = Constants.CurrentSettings.getmPointOffset_X();
						String offsetY = Constants.CurrentSettings.getmPointOffset_Y();
						double a = Double.valueOf(offsetX);
						String xStr = FunctionClass.getdoublePoint_0_3f(x + Double.valueOf(offsetY));
						String yStr = FunctionClass.getdoublePoint_0_3f(y + a);
						

						if (!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
							Point rotatedPoint;
							double PointAngleD = Double.valueOf(Constants.CurrentSettings.getPointAngle());
							Point m_pt = new Point(false, false);
							m_pt.SetX(y); // set x
							m_pt.SetY(x); // set y
							m_pt.SetZ(z); // set z

							// Rotation
							rotatedPoint = FunctionClass.calRotationParam(m_pt, (Point)Constants.CenterF.GetGeometry(), PointAngleD);

							rotatedPoint.GetY();
							rotatedPoint.GetX();
						}
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + xStr);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + yStr);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + TMZ);
					}else{
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + TMX);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + TMY);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + TMZ);
					}
				} catch (Exception e) {
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + TMX);
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + TMY);
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + TMZ);
				}
			}
			
			// A zero latitude or longitude counts as no usable fix: the labels above are updated
			// but the stored position stays as it was.
			if(lat == 0 || lon == 0)
				return;
			
		OutDouble outLat=new OutDouble(0);
		OutDouble outLon=new OutDouble(0);
		OutDouble outHeight=new OutDouble(0);
		// When TP_SDK_use is false, the raw values pass through ToDegree first.
		if(!Constants.TP_SDK_use){
			lat = MainActivity.GL.ToDegree(lat);		//위도(도)
			lon = MainActivity.GL.ToDegree(lon);		//경도(도)
		}
		
		// For COORDINATE_VALUE 12 the two angles are stored swapped, longitude in convertedLat and
		// latitude in convertedLon, which is the order ToPixel receives them in.
		if (Constants.COORDINATE_VALUE == 12) {
			convertedLat = lon;
			convertedLon = lat;
			convertedAlt = alt;
		}else if (Constants.COORDINATE_VALUE == 13){
			MainActivity.GL.WGS84LLHToBesselLLH(lat,
					lon, alt, outLon, outLat,outHeight);
			convertedLat = outLat.getValue();
			convertedLon = outLon.getValue();
			convertedAlt = alt;
		} else {
			MainActivity.GL.WGS84LLHToTM(lat,
					lon, alt, outLon, outLat,outHeight);
			double aa=0;
			double bb=0;
			// With offset on, the X offset goes to the value stored as convertedLat and the Y
			// offset to convertedLon. The pair is then rotated about CenterF by the point angle,
			// unless that angle is empty or "0.0".
			if(Constants.CurrentSettings.getmPointOffset_Use().equals("")==false&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")){
				aa = outLon.getValue();
				bb = outLat.getValue();
				String X = Constants.CurrentSettings.getmPointOffset_X();
				String Y = Constants.CurrentSettings.getmPointOffset_Y();
				double v1 = Double.valueOf(X);
				double v2 = Double.valueOf(Y);
				aa = aa + v2;
				bb = bb + v1;
				if(!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")){
					Point rotatedPoint;
					double PointAngleD = Double.valueOf(Constants.CurrentSettings.getPointAngle());
					Point m_pt = new Point(false, false);
					m_pt.SetX(bb); // set x
					m_pt.SetY(aa); // set y
					m_pt.SetZ(alt); // set z

					// Rotation
					rotatedPoint = FunctionClass.calRotationParam(m_pt, (Point)Constants.CenterF.GetGeometry(), PointAngleD);

					aa = rotatedPoint.GetY();
					bb = rotatedPoint.GetX();
				}
				convertedLat = bb;
				convertedLon = aa;
				convertedAlt = alt;
			
			}else{
			convertedLat = outLat.getValue();
			convertedLon = outLon.getValue();
			convertedAlt = alt;
			}
			
		}
		
		// Calibration, when active, is applied last to all three values.
		if(MainActivity.calibrationApply){
			Point3d ret = MainActivity.applyCalibration(convertedLat, convertedLon,	convertedAlt);
			convertedLat = ret.x;
			convertedLon = ret.y;
			convertedAlt = ret.z;
		}
		
		Point nowPoint = new Point(false, true);
		nowPoint.SetX(convertedLat); //set x
		nowPoint.SetY(convertedLon); //set y
		nowPoint.SetZ(convertedAlt); // set z
		
		Nowlocation = nowPoint;
		
		// MINIMUM_SCALE comes from the first usable fix only; later fixes do not change it.
		if(!isGetMinimumScale){
			MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
			isGetMinimumScale = true;
		}

		// With follow on, the map recentres only when the fix leaves the visible extent, but it is
		// invalidated on every fix.
		if(bMoveCenter == true&&m_MapControl.GetExtent().IsContain(nowPoint) == false){
			m_MapControl.CenterAt(nowPoint);
			m_MapControl.RefreshMapWhenFree();
		}
		m_MapControl.invalidate();
		
		// A running survey receives the raw angles, the ELE value and the converted point.
		if(isSurveyStart){
			mSurveyClass.SurveyPointProgress(lat, lon, alt1, DataBundle, nowPoint);
		}
			
		
		// Station and side offset are recomputed for every fix, against the current station list.
		StationName = GetStationName(Nowlocation,DistanceObject);

		if ("inNotRoad".equals(StationName)) {
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.OUT_OF_RANGE));
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.GONE);
		} else {
			if(((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).getVisibility() == View.GONE) {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.VISIBLE);
			}
			if (StationName != null && StationName != "") {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(StationName + "m");
			} else {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText("0"+" m");
			}
			// 200000 is the untouched DistanceOfRoad value and is shown as 0. A negative distance
			// is labelled left, a positive one right.
			if (DistanceObject.GetDistanceOfRoad() == 200000) {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0"+" m");
			} else if (DistanceObject.GetDistanceOfRoad() < 0) {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" +getString(R.string.LEFT)+ ")");
			} else {
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" + getString(R.string.RIGHT)+ ")");
			}
		}
		}
	}

	
	
	/**현재 위치 그리기 
	 * @param canvas 캔버스 **/
	private void DrawNowLocation(Canvas canvas) {
		// Draws in order: the position marker, the averaged survey point, the stake-out overlays,
		// any search result, and the perpendicular to a selected line. It runs inside the map's
		// draw callback, so the stake-out part also updates the progress fragment on every frame.
		Paint paint = new Paint();
		// 현재 위치 그려주기
		Bitmap bitmap = FunctionClass.getCurrentLocationShape(mActivity);
		android.graphics.Point pCurrent;
		// Both coordinate cases draw the marker the same way, centred on the pixel of convertedLat
		// and convertedLon.
		if (Constants.COORDINATE_VALUE != 12
				&& Constants.COORDINATE_VALUE != 13) {
			paint.setColor(Color.BLUE);

			// 좌표 변환
			pCurrent = m_MapControl.ToPixel(convertedLat,
					convertedLon);

			canvas.drawBitmap(bitmap,
					pCurrent.x - bitmap.getWidth() / 2, pCurrent.y
							- bitmap.getHeight() / 2, paint);
		} else {
			paint.setColor(Color.BLUE);

			// 좌표 변환
			pCurrent = m_MapControl.ToPixel(convertedLat,
					convertedLon);

			canvas.drawBitmap(bitmap,
					pCurrent.x - bitmap.getWidth() / 2, pCurrent.y
							- bitmap.getHeight() / 2, paint);
		}
		if (isSurveyStart) 
		{
			if (Constants.CurrentSettings.getSaveStyle() != 1) 
			{
				//좌표 변환	
				android.graphics.Point pAverage = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX() , mSurveyClass.getAveragePoint().GetY());
				// An average that maps to pixel (0, 0) is treated as not yet available. The method
				// returns, so nothing after it is drawn in that frame.
				if ( pAverage.x == 0 && pAverage.y == 0 ) 
				{
					return;
				} 
				else 
				{
					Paint rectPaint = new Paint();
					rectPaint.setStyle(Paint.Style.FILL);
					rectPaint.setColor(Color.rgb(255 , 102, 0));
					canvas.drawCircle(pAverage.x, pAverage.y, 20, rectPaint);
					rectPaint.setStyle(Paint.Style.STROKE);
					rectPaint.setColor(Color.BLACK);
					canvas.drawCircle(pAverage.x, pAverage.y, 20, rectPaint);
				}
			}
		}
		if (isStakeOutStart) {
			if (Nowlocation != null) {
				// Within 3 of the target, the first such frame locks the view on it:
				// follow-my-position on, no map tool, zoom and full-extent disabled, and a fixed
				// extent around the target.
				if (dist < 3) {
					if (!isStakeOut3Meters) {
						isStakeOut3Meters = true;
						
						Constants.GPS_MyLocation = true;
						img_MyPosition
								.setImageResource(R.drawable.myposition_pressed);
						bMoveCenter = true;
						m_MapControl.SetCurTool(null);
						ExtendsForStakeOut(mTargetPoint);
						m_MapControl.CenterAt(mTargetPoint);
						img_ZoomOut.setEnabled(false);
						img_ZoomIn.setEnabled(false);
						img_Fullextend.setEnabled(false);
					}

					Paint tPaint = new Paint();
					tPaint.setColor(Color.RED);
					tPaint.setStrokeWidth((float)2.0);
					double x = mTargetPoint.GetX();
					double y = mTargetPoint.GetY();
					double z = mTargetPoint.GetZ();

					OutDouble out_x = new OutDouble(0);
					OutDouble out_y = new OutDouble(0);
					OutDouble out_z = new OutDouble(0);

					OutDouble out_x_wgs = new OutDouble(0);
					OutDouble out_y_wgs = new OutDouble(0);
					OutDouble out_z_wgs = new OutDouble(0);

					Point pRadius = new Point();
					Point pRadius1 = new Point();

					// The two circle radii come from offsetting the target by 0.3 and 0.2 in X for
					// projected coordinates. For COORDINATE_VALUE 12 and 13, the target passes
					// through WGS84LLHToTM and comes back through TMToWGS84LLH with shifts of 0.2
					// and 0.1, and the pixel distance is then measured.
					if (Constants.COORDINATE_VALUE != 12
							&& Constants.COORDINATE_VALUE != 13) {
						pRadius.SetX(mTargetPoint.GetX() + 0.3);
						pRadius.SetY(y);
						pRadius1.SetX(mTargetPoint.GetX() + 0.2);
						pRadius1.SetY(y);
					} else {
						switch (Constants.COORDINATE_VALUE) {
						case 12:
							MainActivity.GL.SetCoordNumbers(3);
							MainActivity.GL.WGS84LLHToTM(y, x, z, out_x, out_y,
									out_z);
							break;
						case 13:
							OutDouble wgs84Lat = new OutDouble(0);
							OutDouble wgs84Lng = new OutDouble(0);
							OutDouble wgs84Height = new OutDouble(0);
							MainActivity.GL.SetCoordNumbers(9);
							MainActivity.GL.BesselLLHToWGS84LLH(y, x, z,
									wgs84Lat, wgs84Lng, wgs84Height);
							MainActivity.GL.WGS84LLHToTM(wgs84Lat.getValue(),
									wgs84Lng.getValue(), wgs84Height.getValue(),
									out_x, out_y, out_z);
							break;
						default:
							break;
						}

						OutDouble out_x_bessel = new OutDouble(0);
						OutDouble out_y_bessel = new OutDouble(0);
						OutDouble out_z_bessel = new OutDouble(0);

						MainActivity.GL.TMToWGS84LLH(out_x.getValue() + 0.2,
								out_y.getValue(), out_z.getValue(), out_x_wgs,
								out_y_wgs, out_z_wgs);

						if (Constants.COORDINATE_VALUE == 13) {
							MainActivity.GL.WGS84LLHToBesselLLH(
									out_x_wgs.getValue(), out_y_wgs.getValue(),
									out_z_wgs.getValue(), out_x_bessel,
									out_y_bessel, out_z_bessel);
						}

						if (Constants.COORDINATE_VALUE == 12) {
							pRadius.SetX(out_x_wgs.getValue());
							pRadius.SetY(x);
						} else {
							pRadius.SetX(out_x_bessel.getValue());
							pRadius.SetY(x);
						}

						MainActivity.GL.TMToWGS84LLH(
								Double.parseDouble(FunctionClass
										.getdoublePoint_0_8f(out_x.getValue())) + 0.1,
								out_y.getValue(), out_z.getValue(), out_x_wgs,
								out_y_wgs, out_z_wgs);

						if (Constants.COORDINATE_VALUE == 13) {
							MainActivity.GL.WGS84LLHToBesselLLH(
									out_x_wgs.getValue(), out_y_wgs.getValue(),
									out_z_wgs.getValue(), out_x_bessel,
									out_y_bessel, out_z_bessel);
						}

						if (Constants.COORDINATE_VALUE == 12) {
							pRadius1.SetX(out_x_wgs.getValue());
							pRadius1.SetY(x);
						} else {
							pRadius1.SetX(out_x_bessel.getValue());
							pRadius1.SetY(x);
						}
					}

					android.graphics.Point point, point1;
					float radius = 0;
					float radius1 = 0;
					

					if (Constants.COORDINATE_VALUE != 12
							&& Constants.COORDINATE_VALUE != 13) {
						point = m_MapControl.ToPixel(pRadius.GetX(),
								pRadius.GetY());
						point1 = m_MapControl.ToPixel(pRadius1.GetX(),
								pRadius1.GetY());
					} else {
						point = m_MapControl.ToPixel(pRadius.GetY(),
								pRadius.GetX());
						point1 = m_MapControl.ToPixel(pRadius1.GetY(),
								pRadius1.GetX());

					}
					android.graphics.Point pt = m_MapControl.ToPixel(x, y);
					if (Constants.COORDINATE_VALUE != 12
							&& Constants.COORDINATE_VALUE != 13) {
						// The square root of a square is the absolute pixel difference along one
						// axis, so a point 40 pixels to the right of the target gives radius 40.
						radius = (float) Math.sqrt(Math.pow(
								(point.x - pt.x), 2));
						radius1 = (float) Math.sqrt(Math.pow(
								(point1.x - pt.x), 2));
					} else {
						radius = (float) Math.sqrt(Math.pow(
								(point.y - pt.y), 2));
						radius1 = (float) Math.sqrt(Math.pow(
								(point1.y - pt.y), 2));
					}

					Paint mTagStrPaint = new Paint();
					mTagStrPaint.setStrokeWidth((float)2.0);
					mTagStrPaint.setColor(Color.BLACK);
					mTagStrPaint.setStyle(Paint.Style.STROKE);
					Paint mTagStrPaint_1 = new Paint();
					mTagStrPaint_1.setStrokeWidth((float)2.0);
					mTagStrPaint_1.setColor(Color.BLACK);
					mTagStrPaint_1.setStyle(Paint.Style.STROKE);
					Paint mRectPaint = new Paint();
					
					mRectPaint.setColor(Color.argb(50, 255, 0, 0));
					// Draws two outline circles plus a translucent fill over the larger one.
					canvas.drawCircle(pt.x, pt.y, radius, mTagStrPaint);
					canvas.drawCircle(pt.x, pt.y, radius1, mTagStrPaint_1);
					canvas.drawCircle(pt.x, pt.y, radius, mRectPaint);
				} else {
					// Moving back beyond 3 restores the base tool, follow mode and buttons, and
					// zooms out to show both the position and the target.
					if (isStakeOut3Meters){
						m_MapControl.SetCurTool(new BaseTool());
						isStakeOut3Meters = false;
						if (!Constants.GPS_MyLocation) {
							Constants.GPS_MyLocation = true;
							img_MyPosition
									.setImageResource(R.drawable.myposition_pressed);
							bMoveCenter = true;
						}
						img_ZoomOut.setEnabled(true);
						img_ZoomIn.setEnabled(true);
						img_Fullextend.setEnabled(true);

						ExtendOutOf3M(mTargetPoint);
					}
				}
				Paint textPaint = new Paint();
				textPaint.setTextSize((float)40.0);
				textPaint.setColor(Color.BLUE);

				// Every frame passes the current location to the progress fragment and asks it to
				// recompute distance and direction.
				mStakeOutFragment.SetNowPoint(Nowlocation);
				mStakeOutFragment.CalculateDistanceAndDirection();

				Paint rectPaint = new Paint();
				rectPaint.setColor(Color.RED);
				rectPaint.setStrokeWidth((float)3.0);

				android.graphics.Point pNowPoint = m_MapControl.ToPixel(
						mTargetPoint.GetX(), mTargetPoint.GetY());
				// A red line joins the position to the target, and a flag bitmap marks the target;
				// the bitmap is recycled right after it is drawn.
				canvas.drawLine(pCurrent.x, pCurrent.y, pNowPoint.x,
						pNowPoint.y, rectPaint);

				// 기준점 그려주기
				Bitmap rectbitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_flag_fit);
				canvas.drawBitmap(rectbitmap, pNowPoint.x
						- rectbitmap.getWidth() / 2,
						pNowPoint.y
								- rectbitmap.getHeight() / 2,
						textPaint);
				rectbitmap.recycle();
			}
		}

		// 현재 위치 검색값
		if (SearchedLocation) {
			// Search results are drawn by TYPE: 1 is a flag and label at the point, 2 a red
			// polyline labelled at its vertex average, and 3 a translucent polygon labelled the
			// same way.
			if (SearchPointHashMap != null) {
				Paint textPaint = new Paint();
				textPaint.setTextSize((float)40.0);
				textPaint.setColor(Color.BLUE);

				switch ((Byte) SearchPointHashMap.get("TYPE")) {
				case 1: { /// 점
					Point mPoint = (Point) SearchPointHashMap.get("POINT");
					android.graphics.Point pPoint = m_MapControl.ToPixel(
							mPoint.GetX(), mPoint.GetY());

					// 기준점 그려주기
					Bitmap rectbitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.icon_flag_fit);
					canvas.drawBitmap(rectbitmap, pPoint.x
							- rectbitmap.getWidth() / 2,
							pPoint.y
									- rectbitmap.getHeight() / 2,
							textPaint);
					rectbitmap.recycle();

					canvas.drawText(this.getString(R.string.serch_nowlocation_msg_1) + " " + 
							(String) SearchPointHashMap.get("NAME") + " " + this.getString(R.string.serch_nowlocation_msg_2), pPoint.x, pPoint.y,
							textPaint);

					break;
				}
				case 2: { /// 라인
					ArrayList<Point> LineArrayList = (ArrayList<Point>) SearchPointHashMap
							.get("POINT");
					// 선으로 표시해주기
					Paint rectPaint = new Paint();
					rectPaint.setColor(Color.RED);
					rectPaint.setStyle(Paint.Style.STROKE);
					rectPaint.setStrokeWidth((float) 8.0);

					// Each segment joins vertex i-1 to vertex i, so n vertices give n-1 lines.
					for (int i = 1, size = LineArrayList.size(); i < size; i++) {
						android.graphics.Point pPrevPoint = m_MapControl
								.ToPixel(LineArrayList.get(i - 1).GetX(),
										LineArrayList.get(i - 1).GetY());
						android.graphics.Point pPoint = m_MapControl.ToPixel(
								LineArrayList.get(i).GetX(), LineArrayList.get(i)
										.GetY());

						canvas.drawLine(pPrevPoint.x, pPrevPoint.y, pPoint.x,
								pPoint.y, rectPaint);
					}
					
					//평균센터구하기
					Point AveragePoint = getAverageSearchPoint(LineArrayList);
					//평균센터 픽셀로환산
					android.graphics.Point pAveragePixcelPoint = m_MapControl.ToPixel(AveragePoint.GetX(), AveragePoint.GetY());
					//라인 검색지점 텍스트 표시
					canvas.drawText(this.getString(R.string.serch_nowlocation_msg_1) +  
							(String) SearchPointHashMap.get("NAME") + this.getString(R.string.serch_nowlocation_msg_2),
							pAveragePixcelPoint.x, pAveragePixcelPoint.y,
							textPaint);					
					break;
				}
				case 3: { /// 폴리건
					ArrayList<Point> PolyArrayList = (ArrayList<Point>) SearchPointHashMap
							.get("POINT");
					// 폴리건으로 그려주기
					Paint rectPolyPaint = new Paint();
					rectPolyPaint.setColor(Color.argb(127, 255, 0, 0));
					rectPolyPaint.setStyle(Paint.Style.FILL);
					rectPolyPaint.setStrokeWidth((float) 8.0);
					Path poly = new Path();

					for (int i = 0; i < PolyArrayList.size(); i++) {
						android.graphics.Point pPoint = m_MapControl.ToPixel(
								PolyArrayList.get(i).GetX(), PolyArrayList.get(i)
										.GetY());
						// The first vertex starts the path and the rest extend it; drawPath with a
						// fill style closes the shape implicitly.
						if (i == 0) {
							poly.moveTo(pPoint.x, pPoint.y);
						} else {
							poly.lineTo(pPoint.x, pPoint.y);
						}
					}

					canvas.drawPath(poly, rectPolyPaint);

					//평균센터구하기
					Point AverageVertex = getAverageSearchPoint(PolyArrayList);
					//텍스트표시할 위치 선정
					android.graphics.Point pAverage = m_MapControl.ToPixel(AverageVertex.GetX(), AverageVertex.GetY());                                                                     
					//텍스트 표시
					canvas.drawText(this.getString(R.string.serch_nowlocation_msg_1) +
							 (String) SearchPointHashMap.get("NAME") + this.getString(R.string.serch_nowlocation_msg_2)
							 , pAverage.x, pAverage.y, textPaint);
					break;
				}
				}
			}
		}	
		
		// 선택된 링크에 수직 방향 공식으로 현재 위치에서 링크로 수선을 그린다.
		if (Constants.CheckRoadType && Constants.list_SelectLine.size() > 0) {

			// With road-type drawing on and a selected line, a red segment runs from the current
			// position to the point FunctionClass.GetPoint returns for it.
			Point3d pPoint = new Point3d();
			pPoint.setX(convertedLat);
			pPoint.setY(convertedLon);
			pPoint.setZ(convertedLon);

			Point3d newPoint = FunctionClass.GetPoint(
					Constants.list_SelectLine, pPoint);

			Paint rectPaint = new Paint();
			rectPaint.setColor(Color.RED);
			rectPaint.setStyle(Paint.Style.FILL);
			rectPaint.setStrokeWidth((float) 3.0);

			android.graphics.Point pOriPoint = m_MapControl.ToPixel(
					convertedLat,
					convertedLon);
			android.graphics.Point pDestPoint = m_MapControl.ToPixel(
					newPoint.getX(), newPoint.getY());

			canvas.drawLine(pOriPoint.x,pOriPoint.y,pDestPoint.x,pDestPoint.y, rectPaint);
		}	

			

		// recycle the bitmap
		bitmap.recycle();
	}
	
	/** 메인 화면에 표시되는 레이어명 설정하기 **/
	public void setSelectedLayer(Layer pLayer){
		// Shows the chosen layer's name on the main layer button.
		btn_MainLayerName.setText(pLayer.GetName());
	}	

	/** 측량이 끝났을때 실행되는 메서드 **/
	@Override
	public void setOnSurveyFinished(String name , Point averagePOints) {

		// Called when collection ends, with the averaged point. It switches to the finished panel,
		// hides the compass during stake-out, shows the differences between target and measured
		// point, the precisions and the averaged coordinates, and asks about the next point name.
		AveragePoint = averagePOints;
		isSurveyStart = false;
		isFinish = true;
		// 측정 중에 나타나는 레이아웃 없애기
		ll_isSurveying.setVisibility(View.GONE);
		// 측량이 완료된후에 나타나는 레이아웃 표시
		ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		LinearLayout mLinear = (LinearLayout) mView.findViewById(R.id.ll_statusLayoutM);
		mLinear.setVisibility(View.GONE);

		// 스테이크 아웃이 실행 중 일때는 나침반을 없애줌
		if (isStakeOutStart) {
			mStakeOutFragment.InvisibleCompass();
		}
		
		// 포인트 정보 표시분 활성화
		ll_nowPointInfo.setVisibility(View.VISIBLE);

		if (isStakeOutStart) {
			// 결과 표시분 활성화
			ll_pointresult.setVisibility(View.VISIBLE);
			// Differences are target minus measured, with four decimals. The X tolerance label
			// shows the Y difference and the Y label the X difference, because points are stored
			// with their axes swapped.
			if (AveragePoint != null && mTargetPoint != null) {
				//설정해놓은 좌표와 현재 좌표의 차이 구하기
				String X = FunctionClass
						.getdoublePoint_0_4f(mTargetPoint.GetX()
								- AveragePoint.GetX());
				String Y = FunctionClass
						.getdoublePoint_0_4f(mTargetPoint.GetY()
								- AveragePoint.GetY());
				String Z = FunctionClass

				.getdoublePoint_0_4f(mTargetPoint.GetZ() - AveragePoint.GetZ());
				if (Constants.COORDINATE_VALUE != 12
						&& Constants.COORDINATE_VALUE != 13) {
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultX))
							.setText(getString(R.string.tolerance_X) + " " + Y);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultY))
							.setText(getString(R.string.tolerance_Y) + " " + X);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultZ))
							.setText(getString(R.string.tolerance_Z) + " " + Z);
				} else {
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultX))
							.setText(getString(R.string.tolerance_X) + " " + Y);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultY))
							.setText(getString(R.string.tolerance_Y) + " " + X);
					((TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultZ))
							.setText(getString(R.string.tolerance_Z) + " "
									+ Z);
				}
			}
		} else {
			// 결과 표시분 비활성화
			ll_pointresult.setVisibility(View.GONE);
		}
		
		// 포인트 이름 저장
		mPointName = Constants.CurrentSettings.getLastPointName();
		// The code name for the next survey becomes the one just finished.
		mCodeName = name;

		// 다음 포인트명 , 이어서 측정하시겠습니까? 라는 텍스트를 표시한다.
		// 세팅된 CurrentSettings 중 포인트명 값에서 PreviousPointName 변수값을 읽어들여와
		// 마지막으로 저장된 포인트의 번호를 읽어들여온다.
		((TextView) ll_Survey_is_Finished
				.findViewById(R.id.txt_nextPointSurveyQuestion))
				.setText(getString(R.string.NEXT_POINT)
						+ FunctionClass.getNextPointName(mPointName)
						+ getString(R.string.CONTINUE_MEASUREING));

		// HDOP * VDOP 표시
		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
				.setText(getString(R.string.HorizontalPrecision)
						+ " "
						+ FunctionClass
								.getdoublePoint_0_4f(mSurveyClass
										.getAverageValues(1)));

		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
				.setText(getString(R.string.VerticalPrecision)
						+ " "
						+ FunctionClass
								.getdoublePoint_0_4f(mSurveyClass
										.getAverageValues(0)));
		// x , y , z 좌표를 출력한다.
		// 소숫점 자리를 정해놓고 그것을 읽어들이게끔 한다.
		RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		param2.topMargin = 5;

		// 라벨 설정
		((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
				.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + "[ "
						+ mPointName + " ]");
		// Projected coordinates show GetY as X(N) and GetX as Y(E) with three decimals; the 12 and
		// 13 cases show the angles with eight decimals.
		if (Constants.COORDINATE_VALUE != 12
				&& Constants.COORDINATE_VALUE != 13) {
			// 좌표 표시
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
					.setText("X(N) "
							+ FunctionClass.getdoublePoint_0_3f(AveragePoint
									.GetY()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
					.setText("Y(E) "
							+ FunctionClass.getdoublePoint_0_3f(AveragePoint
									.GetX()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
					.setText("Z(H) "
							+ FunctionClass.getdoublePoint_0_3f(AveragePoint
									.GetZ()));
		} else {
			// 좌표 표시
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
					.setText(getString(R.string.Latitude)
							+ " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint
									.GetY()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
					.setText(getString(R.string.Longitude)
							+ " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint
									.GetX()));
			((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
					.setText(getString(R.string.PyoGo)
							+ " "
							+ FunctionClass.getdoublePoint_0_4f(AveragePoint
									.GetZ()));
		}

		// 맵 컨트롤에 이벤트를 생성시켜 화면을 리프레쉬하게 해준다.
		m_MapControl.RefreshMapWhenFree();
	}


	// 측량 진행 상태(진행률, 관측 횟수, 점 이름)를 화면에 표시합니다.
	public void setProgrss(int number, int pointCount, String pointName){
        // Save style 1 shows the time interval and, when distance use is on, the distance times
        // 0.01 instead of counts. Other styles advance the bar and show the done and planned
        // counts.
        if (Constants.CurrentSettings.getSaveStyle() != 1) {
            pb_ProgrssSurveyBar.setProgress(number);
            pb_ProgrssSurveyBar.refreshDrawableState();
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(pointCount) + getString(R.string.Times));
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount()) + getString(R.string.Times));
        }else{
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(Constants.CurrentSettings.getTime()) + getString(R.string.road_survey_interval_msg) +
                (Constants.CurrentSettings.getDistanceUse() != null && Constants.CurrentSettings.getDistanceUse() ? "\n" + FunctionClass.getdoublePoint_0_2f(Constants.CurrentSettings.getDistance()*0.01) + getString(R.string.road_survey_miter_msg) : ""));
        }
		((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText("[ " + pointName + " ]");
	}
	
	public void setReadySurvey(Bundle args){
        // Starts a survey from the survey-ready bundle. It switches panels, fits the layout to the
        // save style, loads the point, code, mode, memo and polyline settings, and calls
        // SurveyReady before raising isSurveyStart, so SetNowLocation only feeds epochs to a
        // prepared module.
        isFinish = false;
        isSurveyEND = true;
		((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);
        // Save style 1 hides the progress bar, planned count, forced save and bottom buttons and
        // moves the name down 100 pixels; other styles restore them.
        if (Constants.CurrentSettings.getSaveStyle() == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).getLayoutParams();
            params.topMargin = 100;
            ((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setLayoutParams(params);
            ll_isSurveying.findViewById(R.id.btn_bottom).setVisibility(View.GONE);
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.GONE);
            ((ProgressBar) ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.GONE);
            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.GONE);
        }else{
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).getLayoutParams();
            params.topMargin = 0;
            ((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setLayoutParams(params);
            ll_isSurveying.findViewById(R.id.btn_bottom).setVisibility(View.VISIBLE);
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.VISIBLE);
            ((ProgressBar) ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.VISIBLE);
            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.VISIBLE);
        }
		mSurveyClass.InitSurveyPointItems();
		mPointName = args.getString("POINTNAME");
		mCodeName = args.getString("CODENAME");
		// A missing SURVEY_MODE defaults to 1 and a missing POLYLINETYPE to 0.
		mSurveyType = args.getByte("SURVEY_MODE", (byte) 1);
		mMemo =  args.getString("MEMO");
		mPolylineMix = args.getBoolean("MIXPOLYLINE", false);
        mPolylineType = args.getByte("POLYLINETYPE", (byte) 0);
		mSurveyClass.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(Constants.CurrentSettings.getAntennaHeight()), mMemo, mPolylineMix);
        isSurveyStart = true;
	}
	public void setStopSurvey(){
        isSurveyStart = false;
	}
	/**
	 * 검색된 위치(점 또는 점 목록의 평균)를 지도 중앙에 표시합니다.
	 * @param Hashmap
	 */
	public void ShowSearchedLocation(HashMap<String, Object> Hashmap) {
		// Stores a search result for DrawNowLocation, shows the banner whose Stop button clears
		// it, and centres on the point or on the average of the points.
		SearchedLocation = true;
		SearchPointHashMap = Hashmap;
		((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button) ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);
		if(check)
			img_MyPosition.performClick();
		// TYPE 1 holds a single Point under POINT; other types hold a list and centre on its plain
		// vertex average.
		if (((Byte) Hashmap.get("TYPE")).byteValue() == 1)
            m_MapControl.CenterAt((Point) Hashmap.get("POINT"));
		else
			m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>) Hashmap.get("POINT")));
	}
	// 목표점까지 3m를 넘으면 방위각 방향으로 화살표를 표시합니다.
	public void ReceiveDistanceAndAzimuth(double distace, double azimuth) {
		// Stores the distance for the threshold of 3 used in DrawNowLocation. Beyond 3 the arrow
		// shows and points along the azimuth; within 3 it hides.
		dist = distace;

        if (distace > 3) {
            if (ll_Arrow.getVisibility() == RelativeLayout.GONE) {
                ll_Arrow.setVisibility(RelativeLayout.VISIBLE);
            }
            // From and to angles are equal, so the rotation applies at once, and setFillAfter
            // keeps it after the 100 ms animation ends.
            float fromDegrees = (float) azimuth, toDegrees = (float) azimuth;
            RotateAnimation ani = new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            ani.setDuration(100);
            ani.setFillAfter(true);
            img_StakeOutdirectionArrow.startAnimation(ani);
        } else {
            Log.i("AZIMUTH", String.valueOf(distace));
            if (ll_Arrow.getVisibility() == RelativeLayout.VISIBLE) {
                ll_Arrow.setVisibility(RelativeLayout.GONE);
            }
        }
	}
	// 선택한 스테이션으로 이동하고, 도로 오프셋을 적용한 목표점을 설정합니다.
	public void SetStation(int position) {
		// Jumps to a station chosen elsewhere. It computes the offset target from that station's
		// coordinates and azimuth, restores a pending offset sign, fills Z from the height
		// argument when needed, resets the walk to this position and, in left-right mode, takes
		// the first side step.
		mStakeOutModule.setPosition(position);
		mPointArrayList = mStakeOutModule.getPointArrayList();
		// The station point is set first; the X and Y below then replace it with the offset point.
		mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
		mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
		// 마지막 스테이션이면 이전 점을, 아니면 다음 점을 끝점으로 사용 (같은 좌표는 건너뜀)
		if (mStakeOutModule.getPosition()  == mStakeOutModule.getPointArrayList().size() -1) {
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_2());
			if (startX == endX && startY == endY) {
                int checkNum = 2;
				while (startX == endX && startY == endY) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - checkNum).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - checkNum).getDATA_2());
                    checkNum++;
				}
			}
		}
		else {
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_2());
			if ((startX == endX) && (startY == endY)) {
                int checkNum = 2;
				while ((startX == endX) && (startY == endY)) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + checkNum).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + checkNum).getDATA_2());
                    checkNum++;
				}
			}
		}

		Point2d Starting, Ending;
        Starting = new Point2d();
        Ending = new Point2d();
		Starting.setX(startX);
		Starting.setY(startY);
		Ending.setX(endX);
		Ending.setY(endY);
		// 시작점에서 방위각과 도로 오프셋으로 목표점 좌표를 계산
        Point2d OutPoint;
		OutPoint = GetRoadOffsetAzimuth(Starting, startAzimuth, RoadOffset);
		mTargetPoint.SetX(OutPoint.getX());
		mTargetPoint.SetY(OutPoint.getY());
		if(CheckOffsetChanged){
			CheckOffsetChanged = false;
			RoadOffset *= -1;
		}
		if(OutPoint.getZ() == 0){
			if(StakeoutPntHeightForRoad == null || StakeoutPntHeightForRoad.isEmpty()){
				mTargetPoint.SetZ(OutPoint.getZ());
			}else{
				double Height = Double.parseDouble(StakeoutPntHeightForRoad);
				mTargetPoint.SetZ(Height);
			}
		}else{
			mTargetPoint.SetZ(OutPoint.getZ());
		}
        mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());
		// Resets the walk, so the next left-right step starts at this station with CheckRL 0.
		CountStakeOut=0;
		CheckRL = 0;
		FinishStake = false;
		CountStakeOut = mStakeOutModule.getPosition();
		checkcountAF = 0;
		checkcountBE = 0;
		if(RoadStakeOutType){
			if(mStakeOutModule.getPosition() %2 == 0){
				CheckHC = true;
			}else{
				CheckHC = false;
			}
			SetRightLeftStakeOutOffsetRoadAfter();

		}
	}
	// 측량이 끝난 점 데이터를 저장하고 측설 메뉴 화면으로 되돌립니다.
	public void SavePointData(Bundle args) {
		// Saves the finished point, shifts the layer history, returns to the menu and resets the
		// collected epochs.
		ll_StakeOutMenu.setVisibility(View.VISIBLE);
		((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.VISIBLE);
		ll_isSurveying.setVisibility(View.GONE);
		mSurveyClass.SaveDAta(args);
        // The previous layer moves to the before-before slot before this point's code becomes the
        // before layer.
        Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
		Constants.CurrentSettings.setBeforeLayer(args.getString("CODENAME"), false);
		mSurveyClass.InitSurveyPointItems();
	}
	/**
	 * 측설점을 중심으로 좌우 일정 범위로 지도 범위를 설정합니다.
	 * @param point
	 */
	public void ExtendsForStakeOut(Point point) {
		// Sets only the left and right of a new extent. In projected coordinates these are X minus
		// and plus 2. For COORDINATE_VALUE 12 and 13 the point goes through WGS84LLHToTM, and the
		// first outputs of TMToWGS84LLH at 2.5 either side are used.
		Rectangle rec = new Rectangle();
		double left, right;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.SetCoordNumbers(3);
			}else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.SetCoordNumbers(9);
			}
	        OutDouble endX = new OutDouble(0);
	        OutDouble endY = new OutDouble(0);
	        OutDouble endZ = new OutDouble(0);
	        OutDouble startX = new OutDouble(0);
	    	OutDouble startY = new OutDouble(0);
	    	OutDouble startZ = new OutDouble(0);
	        OutDouble endLat = new OutDouble(0);
	        OutDouble endLon = new OutDouble(0);
	        OutDouble endAlt = new OutDouble(0);
	    	MainActivity.GL.WGS84LLHToTM(point.GetY(), point.GetX(), point.GetZ(), endX,endY,endZ);
	    	MainActivity.GL.TMToWGS84LLH(endX.getValue()-2.5,endY.getValue(), endZ.getValue(), startY,startX,startZ);
	    	MainActivity.GL.TMToWGS84LLH(endX.getValue()+2.5,endY.getValue(), endZ.getValue(), endLat,endLon,endAlt);
	    	left = startY.getValue();
	    	right = endLat.getValue();
		} else {
			left = point.GetX() - 2;
			right = point.GetX() + 2;
		}
		rec.SetLeft(left);
		rec.SetRight(right);
		m_MapControl.SetExtent(rec);
		m_MapControl.RefreshMapWhenFree();
	}
	public void SetRefreshMap(){
		m_MapControl.RefreshMapWhenFree();
	}
	public void ForcePointSave(){
		mSurveyClass.SaveSurveyData();
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Toggles map tools on touch-down only. Line connect just flips its flag, polygon and
		// delete install CreateGon or PointDelete, and a second touch restores BaseTool. Returning
		// false leaves the event to other handlers.
		FragmentActivity activity = getActivity();
		switch (v.getId()) {
		case R.id.imgbtn_ConnectLine:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if(!CheckLineStart) {
					CheckLineStart = true;
				}else{
					BaseTool baseTool = new BaseTool();
					m_MapControl.SetCurTool(baseTool);
					CheckLineStart = false;
				}
			}
			break;
		case R.id.imgbtn_ConnectPolygon:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if(!CheckGonStart){
					CreateGon pointGon = new CreateGon(activity,
							m_MapControl);
					m_MapControl.SetCurTool(pointGon);
					CheckGonStart = true;
				}else{
					BaseTool baseTool = new BaseTool();
					m_MapControl.SetCurTool(baseTool);
					CheckGonStart = false;
				}
			}
			break;
		case R.id.imgbtn_DeletePoint:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (!CheckDelete) {
					PointDelete pointDelete = new PointDelete(activity,
							m_MapControl);
					m_MapControl.SetCurTool(pointDelete);
					CheckDelete = true;
				} else {
					BaseTool baseTool = new BaseTool();
					m_MapControl.SetCurTool(baseTool);
					CheckDelete = false;
				}
			}
			break;
		case R.id.imgbtn_NewConnect:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The new-connect button installs a fresh polygon tool only while polygon mode is
				// on and line mode is off.
				if(!CheckLineStart && CheckGonStart){
					CreateGon pointGon = new CreateGon(activity, m_MapControl);
					m_MapControl.SetCurTool(pointGon);
				}
			}
		break;
		}
		return false;
	}
	// 측량 진행 중인지 여부
	public boolean isSurveyNow() {
		return isSurveyStart;
	}
	// 현재 위치와 대상 점을 모두 포함하도록 지도 범위를 설정합니다.
	public void ExtendOutOf3M(Point point) {
		// Fits the view to the rectangle spanned by the target and the current position, then
		// divides the scale value by 0.3. For COORDINATE_VALUE 12 and 13 the position first passes
		// through WGS84LLHToTM, with its outputs swapped into X and Y.
		double Right, Left, Top, Bottom;
		Right = Left = Top = Bottom = 0;
		double pointX = point.GetX();
		double pointY = point.GetY();
		double standX = convertedLat;
		double standY = convertedLon;
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
	        OutDouble Tmy = new OutDouble(0);
	        OutDouble Tmx = new OutDouble(0);
	        OutDouble TmH = new OutDouble(0);
	        MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat, convertedAlt, Tmx,Tmy,TmH);
	        standX = Tmy.getValue();
			standY = Tmx.getValue();
		} else if (Constants.COORDINATE_VALUE == 13){
			MainActivity.GL.SetCoordNumbers(9);
			OutDouble OutLat = new OutDouble(0);
			OutDouble OutLon = new OutDouble(0);
			OutDouble OutAlt = new OutDouble(0);
			OutDouble Tmx = new OutDouble(0);
			OutDouble Tmy = new OutDouble(0);
			OutDouble TmH = new OutDouble(0);
			MainActivity.GL.BesselLLHToWGS84LLH(convertedLon, convertedLat, convertedAlt, OutLon, OutLat, OutAlt);
			MainActivity.GL.WGS84LLHToTM(OutLon.getValue(), OutLat.getValue(), OutAlt.getValue(), Tmx,Tmy,TmH);
			standX = Tmy.getValue();
			standY = Tmx.getValue();
		}
		// Each case puts the smaller X on the left and the larger Y on top: target (5, 1) and
		// position (10, 8) give left 5, right 10, top 8 and bottom 1.
		if (pointX < standX && pointY < standY) {
			Left = pointX;
            Right = standX;
			Top = standY;
            Bottom = pointY;
		} else if (pointX > standX && pointY < standY) {
			Left = standX;
            Right = pointX;
			Top = standY;
            Bottom = pointY;
		} else if (pointX > standX && pointY > standY) {
			Left = standX;
            Right = pointX;
			Top = pointY;
            Bottom = standY;
		} else if (pointX < standX && pointY > standY) {
			Left = pointX;
            Right = standX;
			Top = pointY;
            Bottom = standY;
		}
		Rectangle MapRect = new Rectangle();
		MapRect.Set(Left,Top,Right,Bottom); 
		m_MapControl.SetExtent(MapRect);
		// Dividing by 0.3 multiplies the fitted scale value by about 3.33, so 300 becomes 1000.
		m_MapControl.SetScale(m_MapControl.GetScale()/0.3);
		m_MapControl.RefreshMapWhenFree();
	}
	public String getselectType(){
		return selectType;
	}
	public boolean isInRoad(){
		return inRoad;
	}

	
	/**
	 * Returns "km+metres" for a point on the road, "0" when no along-road distance was computed,
	 * or "inNotRoad". It picks the nearest station, rejects points before the start or past the
	 * end, and steps back one station when the point lies outside the nearest station's segment.
	 * It then sends the segment to the routine for its geometry, which writes both distances into
	 * distanceOfRoad.
	 */
	public String GetStationName(Point point, DistanceOfRoad distanceOfRoad){
		// A NaN coordinate is treated as off the road.
		if(Double.isNaN(point.GetX()) || Double.isNaN(point.GetY())||Double.isNaN(point.GetZ()))
		{return "inNotRoad";}
		ArrayList<Feature> features = new ArrayList<Feature>();		
		ArrayList<String> layerNames = new ArrayList<String>();
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point") && 
                    !m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) {
                FeatureCursor ftcursor = ((FeatureDataSet)m_MapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(point, 300.0));
                if (ftcursor != null) {
                    ftcursor.MoveFirst();
                    Feature feature_search = ftcursor.MoveNext();
                    for (; feature_search != null ; feature_search = ftcursor.MoveNext()) {
                        features.add(feature_search);
                        layerNames.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
                    }
                }
            }
        }
		
		if(StnInfo_List.size() >= 1)
		{
			Point2d point2d = new Point2d(), point2d_backup;
			point2d.setX(point.GetX());
			point2d.setY(point.GetY());
			Vector2d vector_prev =new Vector2d(), vector_next = new Vector2d();
			double distance, distance_backup=0;
			int count_backup=0;
			// The loop stops before the last entry, so count_backup+1 always names a following
			// station.
			for (int i=0; i < StnInfo_List.size()-1 ; ++i)
			{	
				StationInfo stninfo = StnInfo_List.get(i);
				point2d_backup = new Point2d();
				point2d_backup.setX(stninfo.Position.E);
				point2d_backup.setY(stninfo.Position.N);

				// Compares the point with each station's E and N; ties keep the earlier station.
				distance = point2d.GetDistance(point2d_backup);
				if(i == 0 )
				{
					distance_backup = distance;
					count_backup = i;
				}
				else 
				{
					if(distance < distance_backup)
					{
						count_backup = i;
						distance_backup = distance;							
					}
				}
				
			}
			StationInfo stninfo_backup = StnInfo_List.get(count_backup);
			StationInfo stninfo_backup2 = StnInfo_List.get(count_backup+1);
			
			String backup3 = stninfo_backup.StationType.name();
			
			String backup4 = stninfo_backup2.StationType.name();
			DistanceOfRoad backup = new DistanceOfRoad();
			
			Point2d point2d_backup2 = new Point2d();
			point2d_backup2.setX(stninfo_backup.Position.E);
			point2d_backup2.setY(stninfo_backup.Position.N);

			Point2d point2d_backup3 = new Point2d();
			point2d_backup3.setX(stninfo_backup2.Position.E);
			point2d_backup3.setY(stninfo_backup2.Position.N);
			// Near the start, the normals of the first three stations are tested; the azimuth is
			// negated before cos and sin, as in the other routines.
			if("Start".equals(backup3))
			{
				StationInfo tngstninfo_backup2 = StnInfo_List.get(count_backup);
				StationInfo clostninfo_backup2 = StnInfo_List.get(count_backup+1);
				StationInfo clostninfo_backup3 = StnInfo_List.get(count_backup+2);
				Point2d tng_backup2 = new Point2d(), clo_backup2 = new Point2d(), clo_backup3 = new Point2d();
				
				tng_backup2.setX(tngstninfo_backup2.Position.E);
				tng_backup2.setY(tngstninfo_backup2.Position.N);
				clo_backup2.setX(clostninfo_backup2.Position.E);
				clo_backup2.setY(clostninfo_backup2.Position.N);
				clo_backup3.setX(clostninfo_backup3.Position.E);
				clo_backup3.setY(clostninfo_backup3.Position.N);

				Vector2d vector_backup = new Vector2d(Math.cos(-tngstninfo_backup2.Azimuth), Math.sin(-tngstninfo_backup2.Azimuth));
				Vector2d vector = tng_backup2.ToVector(point2d);
				Vector2d vector_backup1 = new Vector2d(Math.cos(-clostninfo_backup2.Azimuth), Math.sin(-clostninfo_backup2.Azimuth));
				Vector2d vector1 = clo_backup2.ToVector(point2d);
				Vector2d vector_backup2 = new Vector2d(Math.cos(-clostninfo_backup3.Azimuth), Math.sin(-clostninfo_backup3.Azimuth));
				Vector2d vector2 = clo_backup3.ToVector(point2d);
				
				if((vector_backup.crossProduct(vector) * vector_backup1.crossProduct(vector1) > 0)
					&&(vector_backup1.crossProduct(vector1) * vector_backup2.crossProduct(vector2) > 0))
				{ // the point lies on the same side of all three stations, before the road start
					return "inNotRoad";	
				}
			}
			else if("End".equals(backup4))
			{
				StationInfo clostninfo_backup2 = StnInfo_List.get(count_backup-1);
				StationInfo clostninfo_backup3 = StnInfo_List.get(count_backup);
				StationInfo clostninfo_backup4 = StnInfo_List.get(count_backup+1);
				Point2d clo_backup2 = new Point2d(), clo_backup3 = new Point2d(),clo_backup4 = new Point2d();
				
				clo_backup2.setX(clostninfo_backup2.Position.E);
				clo_backup2.setY(clostninfo_backup2.Position.N);
				clo_backup3.setX(clostninfo_backup3.Position.E);
				clo_backup3.setY(clostninfo_backup3.Position.N);
				clo_backup4.setX(clostninfo_backup4.Position.E);
				clo_backup4.setY(clostninfo_backup4.Position.N);

				Vector2d vector_backup = new Vector2d(Math.cos(-clostninfo_backup2.Azimuth), Math.sin(-clostninfo_backup2.Azimuth));
				Vector2d vector = clo_backup2.ToVector(point2d);
				Vector2d vector_backup1 = new Vector2d(Math.cos(-clostninfo_backup3.Azimuth), Math.sin(-clostninfo_backup3.Azimuth));
				Vector2d vector1 = clo_backup3.ToVector(point2d);
				Vector2d vector_backup2 = new Vector2d(Math.cos(-clostninfo_backup4.Azimuth), Math.sin(-clostninfo_backup4.Azimuth));
				Vector2d vector2 = clo_backup4.ToVector(point2d);
				
				if((vector_backup.crossProduct(vector) * vector_backup1.crossProduct(vector1) > 0)
					&&(vector_backup1.crossProduct(vector1) * vector_backup2.crossProduct(vector2) > 0))
				{ // the point lies on the same side of all three stations, past the road end
					return "inNotRoad";	
				}
			}
			// The step back below is tried only when the nearest station is not the start, which
			// has no previous entry.
			if (!("Start".equals(backup3))) //시작이 아닐때만.
			{					
				Vector2d vector_backup9 = new Vector2d(Math.cos(-stninfo_backup.Azimuth), Math.sin(-stninfo_backup.Azimuth));
				Vector2d vector3 = point2d_backup2.ToVector(point2d);
				Vector2d vector_backup5 = new Vector2d(Math.cos(-stninfo_backup2.Azimuth), Math.sin(-stninfo_backup2.Azimuth));
				Vector2d vector7 = point2d_backup3.ToVector(point2d);
				
				if((vector_backup9.crossProduct(vector3) * vector_backup5.crossProduct(vector7) > 0))
				{ // the point is outside this segment, so take the previous station
					 count_backup -= 1;
				}
			}
			// Reloads both ends of the segment after the possible step back.
			StationInfo stninfo_backup3 = StnInfo_List.get(count_backup);
			StationInfo stninfo_backup4 = StnInfo_List.get(count_backup+1);
			backup3 = stninfo_backup3.StationType.name();
			backup4 = stninfo_backup4.StationType.name();
			point2d_backup2.setX(stninfo_backup3.Position.E);
			point2d_backup2.setY(stninfo_backup3.Position.N);

			point2d_backup3.setX(stninfo_backup4.Position.E);
			point2d_backup3.setY(stninfo_backup4.Position.N);
            if (RoadTYPE > 3) { // a railway (types 112 to 322): AddStationCalculator takes its cubic parabola formulas
                SybeDor.DistanceOfRoad output = new SybeDor.DistanceOfRoad();
                inRoad = SybeDor.AddStationCalculator.GetRoadOffset(backup3, backup4, stninfo_backup3, stninfo_backup4, point2d, output, RoadTYPE);
                backup._distanceOfRoad = output._distanceOfRoad; backup._distanceOfStation = output._distanceOfStation;
            } else if ("In_Clo".equals(backup3) || "In_Clo".equals(backup4)) {
                inRoad = GetRoadOffset_inClo(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else if ("Out_Clo".equals(backup3) || "Out_Clo".equals(backup4)) {
                inRoad = GetRoadOffset_outClo(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else if ("Curve".equals(backup3) || "Curve".equals(backup4)) {
                Point2d Curve_center = new Point2d();
                Curve_center.setX(stninfo_backup3._circlecenter.E);
                Curve_center.setY(stninfo_backup3._circlecenter.N);
                double _radius = stninfo_backup3._para1;
                double _direction = stninfo_backup3._direction;
                inRoad = GetRoadOffset_inCurve(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else if ("Clothoid".equals(backup3) || "Clothoid".equals(backup4)) {
                inRoad = GetRoadOffset_eggtypelochoid(stninfo_backup3, stninfo_backup4, point2d, backup);
            } else {
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup2, point2d, stninfo_backup3.Azimuth, backup);
            }
			distanceOfRoad._distanceOfRoad = backup._distanceOfRoad;
			distanceOfRoad._distanceOfStation = backup._distanceOfStation;

			// The kilometre part is Station/1000, and the metres are Station%1000 plus the along
			// distance. Station 1234.5 with 10 along gives "1+244.500", assuming three-decimal
			// formatting.
			double para1 = stninfo_backup3.Station%1000;			
			double distanceStation = para1 + distanceOfRoad.GetDistanceOfStation();
			String returnValue = "";
		    				
    		if(distanceOfRoad.GetDistanceOfStation()==200000){
    			returnValue = "0";  
    		}
    		else{
    			returnValue = String.valueOf((int)(stninfo_backup3.Station/1000))+"+"+FunctionClass.getdoublePoint_0_3f(distanceStation); 
    		}
            return !inRoad ? "inNotRoad" : returnValue;
		}
		return "inNotRoad";
	}
		
	
		/**
		 * Feature-based form. It finds "Road_point" features within 300 of the point, takes the
		 * nearest by GetDistanceStation, reads its neighbours from the job's shape files through
		 * GetFeature, and measures from the nearest feature, using field 7 as the azimuth.
		 */
		public String GetStationName_backup(Point point, DistanceOfRoad distanceOfRoad){

			ArrayList<Feature> features = new ArrayList<Feature>();		
			ArrayList<String> layerNames = new ArrayList<String>();
		    for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
		        if (m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point") && 
		                !m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")) {
		            FeatureCursor ftcursor = ((FeatureDataSet)m_MapControl.GetMap().GetLayer(i).GetDataSet()).Search(null, new SpatialFilterNear(point, 300.0));
		            if (ftcursor != null) {
		                ftcursor.MoveFirst();
		                Feature feature_search = ftcursor.MoveNext();
		                for (; feature_search != null ; feature_search = ftcursor.MoveNext()) {
		                    features.add(feature_search);
		                    layerNames.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
		                }
		            }
		        }
		    }
			
			// No road feature within 300 means the point is off the road.
			if(features.size() < 1)
			{return "inNotRoad";}

	    	ArrayList<Point2d> distancelist = new ArrayList<Point2d>();
	    	double predistance = 0;	//거리 비교용.
	    	int count = 0; //위치
							
			// Each candidate is compared by the two-point path length to the position; the first
			// minimum is kept.
			for (int i = 0; i < features.size(); ++i){

				ArrayList<Point2d> point2dlist = new ArrayList<Point2d>();
				Point2d point2d = new Point2d();
				Point temppt = (Point) features.get(i).GetGeometry();
				point2d.setX(temppt.GetX());
				point2d.setY(temppt.GetY());
				point2dlist.add(point2d);
				point2d = new Point2d();
				point2d.setX(point.GetX());
				point2d.setY(point.GetY());
				point2dlist.add(point2d);
                double distance = GetDistanceStation(point2dlist);
                if(i == 0)
                {	
                	predistance = GetDistanceStation(point2dlist); //처음엔 무조건 인식한다.
                	 count = i;
                }
                else{
                	if(distance < predistance)
                	{
                		count = i; //거리가 짧은 것의 위치 count에 저장.
                		predistance = distance;
                	}
                }		            
			}

			Feature feature = features.get(count);
			String tableName = layerNames.get(count);
			ArrayList<Feature> features_backup = new ArrayList<Feature>();

			Point2d point2d_backup, point2d_backup2, point2d_backup3;
			point2d_backup = new Point2d();
			point2d_backup2 = new Point2d();
			point2d_backup3 = new Point2d();
			point2d_backup3.setX(point.GetX());
			point2d_backup3.setY(point.GetY());
			
			String backup3 = getFeatureFromString(feature.GetFieldValue(6));

            // Field 6 holds the type text. Start and end fetch one neighbour; other types fetch
            // both.
            if ("Start".equals(backup3) || "start".equals(backup3)) {
                features_backup.addAll(GetFeature(tableName, 0, feature));
                Point backup = (Point)feature.GetGeometry();
                point2d_backup.setX(backup.GetX());
                point2d_backup.setY(backup.GetY());
                Point aaa = (Point)features_backup.get(0).GetGeometry();
                point2d_backup2.setX(aaa.GetX());
                point2d_backup2.setY(aaa.GetY());
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup, point2d_backup3, Double.parseDouble(getFeatureFromString(feature.GetFieldValue(7))), distanceOfRoad);
            } else if ("End".equals(backup3) || "end".equals(backup3)) {
                features_backup = GetFeature(tableName, 1, feature);
                Point aaa = (Point)features_backup.get(0).GetGeometry();
                point2d_backup.setX(aaa.GetX());
                point2d_backup.setY(aaa.GetY());
                Point backup = (Point)feature.GetGeometry();
                point2d_backup2.setX(backup.GetX());
                point2d_backup2.setY(backup.GetY());
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup2, point2d_backup3, Double.parseDouble(getFeatureFromString(feature.GetFieldValue(7))), distanceOfRoad);
            } else {
                features_backup = GetFeature(tableName, 2, feature);
                DistanceOfRoad backup = new DistanceOfRoad();
                Point aaa = (Point)features_backup.get(0).GetGeometry();
                point2d_backup.setX(aaa.GetX());
                point2d_backup.setY(aaa.GetY());
                Point backup1 = (Point)feature.GetGeometry();
                point2d_backup2.setX(backup1.GetX());
                point2d_backup2.setY(backup1.GetY());
                aaa = (Point)features_backup.get(1).GetGeometry();
                Point2d point2d_next = new Point2d();
                point2d_next.setX(aaa.GetX());
                point2d_next.setY(aaa.GetY());
                double linetype = Double.parseDouble(getFeatureFromString(feature.GetFieldValue(7)));
                inRoad = GetRoadOffset_inRoad_backup(point2d_backup2, point2d_backup3, linetype, backup);
                distanceOfRoad._distanceOfRoad = backup._distanceOfRoad;
                distanceOfRoad._distanceOfStation = backup._distanceOfStation;
            }
			StationInfoType(4,0,100,0,0);
			// Field 1 holds the station text, split at "+" into the kilometre part and the metres
			// that are added to the along distance.
			String xxx[] = getFeatureFromString(feature.GetFieldValue(1)).split("\\+");
						
			double para1 = Double.valueOf(xxx[1]);			
			double distanceStation = para1 + distanceOfRoad.GetDistanceOfStation();
			String returnValue = "";
    		if(distanceOfRoad.GetDistanceOfStation()==200000){
    			returnValue = "0";  
    		}
    		else{
    			returnValue = xxx[0]+"+"+FunctionClass.getdoublePoint_0_3f(distanceStation); 
    		}
            return !inRoad ? "inNotRoad" : returnValue;
		}

	public CStationInfo StationInfoType(int i, int stationTypeTemp, double disStation, double disRoad, double distanceEle){
		// Builds a station object at disStation inside segment i. The distance is measured from
		// the segment start for straight and key points, counted back from a later station for
		// outgoing transitions, and taken from _para3 otherwise. Lines and curves are evaluated,
		// and a positive disRoad then moves the result sideways. Entries i-1 and i+1 must exist.
		StationInfo stni = StnInfo_List.get(i);
		StationInfo stniNext = StnInfo_List.get(i+1);
        double distance = 0.0;
        if (stni.StationType.name().equalsIgnoreCase("start") || stni.StationType.name().equalsIgnoreCase("BTC") ||
        		stni.StationType.name().equalsIgnoreCase("BC") || stni.StationType.name().equalsIgnoreCase("EC") ||
        		stni.StationType.name().equalsIgnoreCase("ETC")) {
            distance = disStation - stni.Station;
        } else if (stni.StationType.name().equalsIgnoreCase("Line")) {
            distance = disStation - stni.Station;
        } else if (stni.StationType.name().equalsIgnoreCase("Out_Clo")) {
            double para3 = stni._para3;
            // count becomes the number of 20-unit steps needed to cover _para3, at least 1: 50
            // gives 3 and 40 gives 2.
            int count = 1;
            while (true) {
                para3 -= 20.0;
                if (!(para3 > 0.0)) break;
                ++count;
            }
            distance = StnInfo_List.get(count + i).Station - disStation;
        } else {
            distance = disStation - stni._para3;
        }
		
	    	CStationInfo stationInfoTemp = null;
	    	if(stni.StationType.name().equalsIgnoreCase("Line")){
	    		stationInfoTemp = GetStationsLine(new CCoordinate(stni.Position.N, stni.Position.E, stni.Position.Z),new CCoordinate(stniNext.Position.N, stniNext.Position.E, stniNext.Position.Z), distance, disStation);
	    	}
	    	else if(stni.StationType.name().equalsIgnoreCase("Curve")){
	    		CCoordinate curveNextPos = new CCoordinate(stni._nextposition.N, stni._nextposition.E, stni._nextposition.Z);
	    		CCoordinate curveCenter = new CCoordinate(stni._circlecenter.N, stni._circlecenter.E, stni._circlecenter.Z);
	    		stationInfoTemp = GetStationsCurve(curveNextPos,curveCenter,
                        StnInfo_List.get(i-1)._para1,StnInfo_List.get(i-1)._para2,(int)StnInfo_List.get(i-1)._direction,distance,disStation);
	    	}
		else if(stni.StationType.name().equalsIgnoreCase("In_Clo")){
    		CCoordinate curveCenter = new CCoordinate(stni._circlecenter.N, stni._circlecenter.E, stni._circlecenter.Z);
    		CCoordinate curveNextPos = new CCoordinate(stni._nextposition.N, stni._nextposition.E, stni._nextposition.Z);
    		double _Q = StnInfo_List.get(i-1)._para1;
    		double _A = StnInfo_List.get(i-1)._para2;
    		double _direction = StnInfo_List.get(i-1)._direction;
    	}
    	else if(stni.StationType.name().equalsIgnoreCase("Out_Clo")){
    		CCoordinate curveCenter = new CCoordinate(stni._circlecenter.N, stni._circlecenter.E, stni._circlecenter.Z);
    		CCoordinate curveNextPos = new CCoordinate(stniNext._nextposition.N, stniNext._nextposition.E, stniNext._nextposition.Z);
    		double _Q = StnInfo_List.get(i-1)._para1;
    		double _A = StnInfo_List.get(i-1)._para2;
    		double _direction = StnInfo_List.get(i-1)._direction;
    	}
	    	double azimuthTemp = 0.0;
	    	// A positive road distance moves the station sideways with GetRoadOffsetCoordinate,
	    	// using an along distance of 0 and distanceEle as the height.
	    	if(disRoad > 0){
	    		
	    		Point2d tempPt2d = GetRoadOffsetCoordinate(
	    				new Point2d(stationInfoTemp.GetPosition().GetN(), stationInfoTemp.GetPosition().GetE()), 
	    				new Point2d(stniNext.Position.N, stniNext.Position.E), 
	    				azimuthTemp, disRoad);
	    		stationInfoTemp.SetPosition(new CCoordinate(tempPt2d.x,tempPt2d.y,distanceEle));
	    	}
	    	return stationInfoTemp;

		}
		
    	public CStationInfo GetStationsLine(CCoordinate fixedCoord, CCoordinate movingCoord,double distance, double disStation){
    		 // Returns a Line station placed at distance along the azimuth from fixedCoord toward
    		 // movingCoord, labelled disStation.
    		 double _Deltax = CSybeDor.GetDistance(fixedCoord, movingCoord);
    	     double _Azimuth = CSybeDor.GetAzimuth(fixedCoord, movingCoord);
    		 
    		 CCoordinate _Position = CSybeDor.GetCoordinate(fixedCoord, _Azimuth, distance);
    		 return new CStationInfo(_Position, disStation,  _Azimuth, UserObject.Constants.StationType.Line);
    	}
    	public CStationInfo GetStationsCurve(CCoordinate PI, CCoordinate CP, double _radius, double _Q, int _direction, double distance, double cStation){

	    		 // The new point lies on the circle around CP. Its direction from CP is the
	    		 // direction to PI turned by distance/radius radians times _direction, so 50 along
	    		 // a radius of 100 turns 0.5 rad. The tangent angle adds a quarter turn on the
	    		 // side _direction gives.
	    		 double _Z = CSybeDor.GetAzimuth(CP, PI);
	    		 double _A = (distance/_radius);			
	    		 double _Azimuth = CSybeDor.GetAzimuth(CP, PI) +( _A*_direction);					
	    		 CCoordinate _Position = CSybeDor.GetCoordinate(CP, _Azimuth, _radius);
	    		 double _Angle = ((double)_Azimuth + ((double)Math.PI*_direction)/2);
	    		 _Angle = CSybeDor.GetAzimuth(_Angle);
	    		     		     		 
	    		 return new CStationInfo(_Position, cStation,  _Angle,UserObject.Constants.StationType.Curve,CP, PI, _radius, _Q, _Q, (double)_direction);
	    	}
    	private void WriteDistanceLog(double Now_Station, double Now_HOffset){
    		
			// Appends the station and offset to DistanceLog.txt in the user directory as EUC-KR,
			// creating the file if needed; write errors are ignored.
			String str = Constants.USERFILE_DIRECTORY+"/DistanceLog.txt"; 
			File file = new File(str);

			
			BufferedWriter bw;
			
			try {
				
				if (!file.exists())
				{
					file.createNewFile();
				}
				
				
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(str,true), "euc-kr"));
				bw.write("Now Station :  " + String.valueOf(Now_Station) + "\nNow Horizontal Offset : " + String.valueOf(Now_HOffset) + "\n\n"); 
				bw.newLine();
			    bw.close(); 
			    
			}catch (Exception e) {
				
			}
    	}

		public double GetDistanceStation(ArrayList<Point2d> point2dlist)
		{
	    	// Sums GetDistance over consecutive pairs, so n points add n-1 legs, and fewer than
	    	// two points give 0.
	    	double distance = 0;
	    	if(point2dlist.size()>1){
	    		for (int i=0; i< point2dlist.size()-1;++i)
	    		{
	    			OutDouble x1 = new OutDouble(0.0), y1 = new OutDouble(0.0), x2 = new OutDouble(0.0), y2 = new OutDouble(0.0);
	    			OutDouble azimuth =new OutDouble(0.0), distance_two = new OutDouble(0.0);
	    			distance += point2dlist.get(i) .GetDistance(point2dlist.get(i+1));
	    		}
	    	}
	    	return distance;
		}
		
		public Point2d GetRoadOffsetApplyCoordinate(Point2d start, Point2d end, Point2d vector,double distance){
			// Returns vector moved distance along a unit normal of start→end. A zero-length
			// direction gives NaN, and a purely vertical one is handled separately, because the
			// formula below divides by the X component.
			Vector2d To = start.ToVector(end);
			if(To.x == 0 && To.y == 0) return new Point2d(Double.NaN,Double.NaN);
			if(To.x == 0){
				if(To.y > 0) return new Point2d(start.x - distance, start.y );
				else return new Point2d(start.x + distance , start.y);				
			}
			
			double length = To.GetLength();
			Vector2d uVector = new Vector2d(To.x / length, To.y/length);
			
			// For a unit vector yuVector equals |ux|, and xuVector becomes -uy·|ux|/ux, so the
			// pair is perpendicular to uVector: direction (1, 0) gives (0, 1).
			double yuVector =1/(Math.sqrt(Math.pow(uVector.y / uVector.x, 2)+1));
			double xuVector= 0-yuVector;
			xuVector = uVector.y*xuVector / uVector.x;
			Vector2d Orthogonal = new Vector2d(xuVector,yuVector);
			// The cross-product test picks which of the two normals is used, so the side is tied
			// to the direction of travel.
			if(Orthogonal.crossProduct(uVector) < 0){
				 Orthogonal = new Vector2d(0-xuVector,0-yuVector);
			}
			return new Point2d(vector.x - Orthogonal.x*distance, vector.y - Orthogonal.y*distance,start.z );
		}


    /**
     * 기준점에서 대상점 방향으로 측점거리만큼, 그 수직 방향으로 도로거리만큼 떨어진 점을 구한다.
     */
    public Point2d GetRoadOffsetCoordinate(Point2d basePoint, Point2d pointOfCoord, double distOfStation, double distOfRoad){

        Vector2d vecBP2POC = basePoint.ToVector(pointOfCoord);

        // Coincident points give NaN; a vertical direction is handled separately because of the
        // division by the X component below.
        if( vecBP2POC.x == 0 && vecBP2POC.y == 0){
            return new Point2d(Double.NaN,Double.NaN);
        }else if( vecBP2POC.x == 0){
            if(vecBP2POC.y > 0){
                return new Point2d(basePoint.x+distOfRoad, basePoint.y);
            }else{
                return new Point2d(basePoint.x-distOfRoad, basePoint.y);
            }
        }



        double normVec = vecBP2POC.GetLength();


        Vector2d unitVecBP2POC = new Vector2d(vecBP2POC.x / normVec, vecBP2POC.y / normVec);
        // First moves along the unit direction by distOfStation.
        Point2d offsetPoint = new Point2d(basePoint.x + unitVecBP2POC.x * distOfStation, basePoint.y + unitVecBP2POC.y * distOfStation);

        // Then moves along a unit normal built as in GetRoadOffsetApplyCoordinate. Base (0,0),
        // target (10,0), station 3 and road 2 give (3,2), or (3,-2) when the sign check flips the
        // normal.
        double ySRO = 1.0 / Math.sqrt(Math.pow(unitVecBP2POC.y / unitVecBP2POC.x, 2) + 1);
        double xSRO = -1 * ySRO;

        double xSRO2 = unitVecBP2POC.y * xSRO / unitVecBP2POC.x;

        Vector2d unitVecSRO = new Vector2d(xSRO2, ySRO);

        if (unitVecSRO.crossProduct(unitVecBP2POC) < 0) {
            unitVecSRO = new Vector2d(-xSRO2, xSRO);
        }

        return new Point2d(offsetPoint.x + unitVecSRO.x * distOfRoad, offsetPoint.y + unitVecSRO.y * distOfRoad, basePoint.z);
    }

    /**
     * 측점에서 방위각에 수직인 방향으로 도로거리만큼 떨어진 점을 구한다.
     * @param pStation   측점 좌표.
     * @param azimuth    측점의 진북방향각.
     * @param distOfRoad 도로중심선으로부터의 거리. 부호로 좌우를 정한다.
     * @return           오프셋 점의 xy좌표정보. z는 측점의 z를 쓴다.
     */

    public Point2d GetRoadOffsetAzimuth(Point2d pStation, double azimuth, double distOfRoad){

        Point2d result = new Point2d();

        // The direction vector uses the negated azimuth, and axis is the unit vector at π/2 minus
        // the azimuth. The cross-product test flips the direction so that negative offsets land on
        // one side and positive ones on the other.
        Vector2d curSta2NxPnt = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));
        Vector2d axis = new Vector2d(Math.cos(Math.PI / 2 - azimuth), Math.sin(Math.PI / 2 - azimuth));

        if(distOfRoad < 0 ) {
            if (axis.crossProduct(curSta2NxPnt) < 0) {
                curSta2NxPnt.x = -curSta2NxPnt.x;
                curSta2NxPnt.y = -curSta2NxPnt.y;
            }
        }else{
            if(axis.crossProduct(curSta2NxPnt) > 0){
                curSta2NxPnt.x = -curSta2NxPnt.x;
                curSta2NxPnt.y = -curSta2NxPnt.y;
            }
        }

        // Moves |distOfRoad| along that vector. Azimuth 0 gives (1, 0), so station (100, 50) with
        // offset ±2 ends at (102, 50) or (98, 50) depending on the sign.
        result.x = pStation.x + curSta2NxPnt.x * Math.abs(distOfRoad);
        result.y = pStation.y + curSta2NxPnt.y * Math.abs(distOfRoad);
        // Z is copied from the station, which is how the callers' start heights reach the target.
        result.z = pStation.z;

        return result;
    }

    public Point2d GetRoadOffsetAzimuth2(Point2d pStation, double state_azimuth, double distOfRoad){

        double x = 0;
        double y = 0;

        // Moves distOfRoad sideways from the station: azimuth 0 with 2 gives (x, y+2), azimuth π/2
        // with 2 gives (x-2, y), and a negative distance goes the other way.
        x = Math.sin(state_azimuth) * distOfRoad;
        y = Math.cos(state_azimuth)  * distOfRoad;

        x = pStation.x - x;
        y = pStation.y + y;

        return new Point2d(x, y, pStation.z);

    }


    private String getFeatureFromString(Data data){
        // Returns the field's text, or an empty string when reading it throws, so callers can
        // compare without catching.
        String pathName = "";
        try{
            pathName = data.GetAsString();
        }
        catch(Exception ex){
            pathName ="";
        }
        return pathName;
    }

    /**
     * 현재 필드가 속한 선형에서의 세로거리, 도로중심선으로 부터의 거리값을 계산한다.
     * @param basePoint	 산출할 기준 측점에서의 선형 좌표
     * @param endPoint	 산출할 끝 측점에서의 선형 좌표
     * @param pointOfCoord	 대상 좌표
     * @param azimuthOfStartPoint	 선형의 측점의 방위각
     * @param azimuthOfEndPoint	 선형의 끝의 방위각
     * @param distanceOfRoad  세로거리와 도로로부터의 거리값을 저장할 객체
     * @return  대상 좌표가 두 측점 사이에 있어 계산했으면 true
     */
    public boolean GetRoadOffset(Point2d basePoint, Point2d endPoint, Point2d pointOfCoord, double azimuthOfStartPoint, double azimuthOfEndPoint, DistanceOfRoad distanceOfRoad)
    {
        try {
            Vector2d BasePoint2PointOfCoord;
            Vector2d BasePoint2PointOfCoordVector2D;

            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            //@ 끝점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //끝점 기준방위각  -방위각
            Vector2d EndLine = new Vector2d(Math.cos(-azimuthOfEndPoint), Math.sin(-azimuthOfEndPoint));

            BasePoint2PointOfCoord = endPoint.ToVector(pointOfCoord);

            Vector2d baseLine = basePoint.ToVector(endPoint);

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +

            if ((StartLine.crossProduct(BasePoint2PointOfCoordVector2D)) >= 0 && (EndLine.crossProduct(BasePoint2PointOfCoord) <= 0)) {
                double result;
                // Slope of the base-end line; the two points must differ in X for it to be finite.
                double pAzimuth = (endPoint.y - basePoint.y) / (endPoint.x - basePoint.x);
                double mAzimuth = basePoint.y - basePoint.x * pAzimuth;
                // Point-to-line distance |m·x - y + c| / sqrt(m²+1). With base (0,0), end (10,0)
                // and point (4,3) this is 3.
                result = Math.abs(pointOfCoord.x * pAzimuth - pointOfCoord.y + mAzimuth) / Math.sqrt(pAzimuth * pAzimuth + 1);

                double distance = basePoint.GetDistance(pointOfCoord);

                // The along distance follows from Pythagoras with the distance to the base:
                // sqrt(5² - 3²) = 4 for the same point.
                double G1 = Math.sqrt(distance * distance - result * result);

                // The cross product with the base line makes one side negative.
                if (BasePoint2PointOfCoordVector2D.crossProduct(baseLine) < 0) {
                    result = -1.0 * result;
                }

                distanceOfRoad.SetDistanceOfStation(G1);
                distanceOfRoad.SetDistanceOfRoad(result);

                return true;
            } else {
                return false;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }

    }
    public boolean GetRoadOffset_test2(Point2d basePoint, Point2d endPoint, Point2d pointOfCoord, double azimuthOfStartPoint, double azimuthOfEndPoint, DistanceOfRoad distanceOfRoad){
        // Variant of GetRoadOffset that tests only the start normal and builds the line from the
        // start azimuth instead of the end point. Its slope is 1/tan(azimuth), and the side sign
        // comes from the (sin, cos) direction.
        try {
            Vector2d BasePoint2PointOfCoordVector2D;

            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            //@ 끝점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //끝점 기준방위각  -방위각
            Vector2d EndLine = new Vector2d(Math.cos(-azimuthOfEndPoint), Math.sin(-azimuthOfEndPoint));

            Vector2d curSta2NxPnt = new Vector2d(Math.sin(azimuthOfStartPoint), Math.cos(azimuthOfStartPoint));

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +

            if ((StartLine.crossProduct(BasePoint2PointOfCoordVector2D)) >= 0) {
                double result;
                double pAzimuth = 1/Math.tan(azimuthOfStartPoint);

                double mAzimuth = basePoint.y - basePoint.x * pAzimuth;
                result = Math.abs(pointOfCoord.x * pAzimuth - pointOfCoord.y + mAzimuth) / Math.sqrt(pAzimuth * pAzimuth + 1);

                double distance = basePoint.GetDistance(pointOfCoord);

                double G1 = Math.sqrt(distance * distance - result * result);

                if (BasePoint2PointOfCoordVector2D.crossProduct(curSta2NxPnt) < 0) {
                    result = -1.0 * result;
                }

                distanceOfRoad.SetDistanceOfStation(G1);
                distanceOfRoad.SetDistanceOfRoad(result);

                return true;
            } else {
                return false;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     *
     * @param stationInfo 기준 측점 객체
     * @param next_station 다음 측점 객체
     * @param pointOfCoord 대상좌표
     * @param distanceOfRoad 계산결과 객체
     * @return 성공여부
     */
    public boolean GetRoadOffset_inRoad(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);

            Vector2d BasePoint2PointOfCoordVector2D;

            double azimuthOfStartPoint = stationInfo.Azimuth;

            // Stations that are not Line take the next station's azimuth.
            if(!(stationInfo.StationType.name().equals("Line"))){
                azimuthOfStartPoint = next_station.Azimuth;
            }



            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            Vector2d curSta2NxPnt = new Vector2d(Math.sin(azimuthOfStartPoint), Math.cos(azimuthOfStartPoint));

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +



            double pAzimuth = 1/Math.tan(azimuthOfStartPoint);

            double mAzimuth = basePoint.y - basePoint.x * pAzimuth;
            double result = Math.abs(pointOfCoord.x * pAzimuth - pointOfCoord.y + mAzimuth) / Math.sqrt(pAzimuth * pAzimuth + 1);

            double distance = basePoint.GetDistance(pointOfCoord);

            // The squared difference is made positive before the root, so rounding cannot produce
            // NaN; G1 stays 0 when both distances are equal.
            double G1 = distance*distance - result*result;
            if (G1 < 0){
                G1 = -G1;
            }
            if(G1 >0){
                G1 = Math.sqrt(G1);
            }


            // The side sign comes from the (sin, cos) direction and the along sign from the start
            // normal, so points behind the station get a negative along distance.
            if(BasePoint2PointOfCoordVector2D.crossProduct(curSta2NxPnt) <= 0){
                result = -1.0*result;
            }
            if(StartLine.crossProduct(BasePoint2PointOfCoordVector2D) <= 0){
                G1 = -1.0*G1;
            }

            distanceOfRoad.SetDistanceOfStation(G1);
            distanceOfRoad.SetDistanceOfRoad(result);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    public boolean GetRoadOffset_inRoad_backup(Point2d basePoint, Point2d pointOfCoord, double azimuthOfStartPoint, DistanceOfRoad distanceOfRoad){
        // Straight-line form used by GetStationName: the perpendicular and along distances from
        // basePoint for a line heading along the azimuth.
        try {
            Vector2d BasePoint2PointOfCoordVector2D;

            //** 점과 직선 사이의 거리 구하기 **//
            //@ 시작 점에서 시작 하는 선을 하나 생성, 진북 방향에서 시계 방향으로 회전
            //시작점 기준방위각  -방위각
            Vector2d StartLine = new Vector2d(Math.cos(-azimuthOfStartPoint), Math.sin(-azimuthOfStartPoint));
            //@ 기준 점에서 지정한 점 사이를 잇는 화살 표 선을 하나 생성
            BasePoint2PointOfCoordVector2D = basePoint.ToVector(pointOfCoord);

            Vector2d curSta2NxPnt = new Vector2d(Math.sin(azimuthOfStartPoint), Math.cos(azimuthOfStartPoint));

            //왼쪽 그리고 오른쪽 둘다
            //앞의 선과 ,사이의 직선은 오른쪽방향이 -
            //뒤의선과 , 사이 직선은 왼쪽방향이 +



            // Distance from the point to the line through basePoint along the azimuth, as the
            // cross product with the unit direction, so a north-south line (azimuth 0) works too.
            double result = Math.abs(BasePoint2PointOfCoordVector2D.x * Math.cos(azimuthOfStartPoint) - BasePoint2PointOfCoordVector2D.y * Math.sin(azimuthOfStartPoint));

            // With azimuth 0, base (0,0) and point (3,4), the perpendicular part is 3, the
            // distance 5, and the along part sqrt(25-9) = 4.
            double distance = basePoint.GetDistance(pointOfCoord);

            double G1 = distance*distance - result*result;
            if (G1 < 0){
                G1 = -G1;
            }
            if(G1 >0){
                G1 = Math.sqrt(G1);
            }


            if(BasePoint2PointOfCoordVector2D.crossProduct(curSta2NxPnt) <= 0){
                result = -1.0*result;
            }
            if(StartLine.crossProduct(BasePoint2PointOfCoordVector2D) <= 0){
                G1 = -1.0*G1;
            }

            distanceOfRoad.SetDistanceOfStation(G1);
            distanceOfRoad.SetDistanceOfRoad(result);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 기준점으로부터 대상좌표가 시작각도와 끝각으로 이루어진 호선형에 존재할때 계산
     * @param stationInfo  기준점의 선형 좌표
     * @param next_station  다음 측점 객체
     * @param pointOfCoord  대상좌표점
     * @param distanceOfRoad    오프셋 계산 결과 객체
     * @return  성공여부
     */
    public boolean GetRoadOffset_inCurve(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);

            Point2d BasePoint2PointOfCoordVector2D = new Point2d();

            BasePoint2PointOfCoordVector2D.setX(next_station.Position.E);
            BasePoint2PointOfCoordVector2D.setY(next_station.Position.N);

            Point2d centerOfCurveVec;
            Vector2d SP2CP;
            Vector2d SP2PTVec;
            double tempSta;
            double tempRoad;

            double para1 = stationInfo._para1;
            double direction = stationInfo._direction;

            centerOfCurveVec = new Point2d(stationInfo._circlecenter.E, stationInfo._circlecenter.N);

            // Uses the curve data of whichever end is the Curve station.
            if (!stationInfo.StationType.name().equals("Curve")) {
                para1 = next_station._para1;
                direction = next_station._direction;
                centerOfCurveVec = new Point2d(next_station._circlecenter.E, next_station._circlecenter.N);
            }

            SP2CP = centerOfCurveVec.ToVector(basePoint);
            SP2PTVec = centerOfCurveVec.ToVector(pointOfCoord);

            // The arc length is the angle at the centre times the radius, and the road distance is
            // the radius minus the point's distance from the centre, signed by direction. Radius
            // 100, angle 0.1 rad, a point 98 from the centre and direction 1 give 10 along and 2
            // across.
            tempSta = SP2CP.GetAngle(SP2PTVec) * para1;
            tempRoad = direction * (para1 - SP2PTVec.GetLength());

            distanceOfRoad.SetDistanceOfStation(tempSta);
            distanceOfRoad.SetDistanceOfRoad(tempRoad);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * 기준점으로부터 대상좌표가 시작각도와 끝각으로 이루어진 완화곡선이나 클로소이드선형에 존재할때 계산
     * @param stationInfo   기준점의 선형 좌표
     * @param next_station  다음 측점 객체
     * @param pointOfCoord  대상좌표점
     * @param distanceOfRoad    오프셋 계산 결과 객체
     * @return  성공여부
     */
    public boolean GetRoadOffset_inClo(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        double tempSta;
        double tempRoad;

        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);


            Point2d endPoint = new Point2d();

            endPoint.setX(next_station.Position.E);
            endPoint.setY(next_station.Position.N);

            Point2d pCOC = new Point2d();

            pCOC.setX(stationInfo._circlecenter.E);
            pCOC.setY(stationInfo._circlecenter.N);

            Point2d nextPCOC = new Point2d();

            nextPCOC.setX(stationInfo._nextposition.E);
            nextPCOC.setY(stationInfo._nextposition.N);

            Vector2d PCOC2NextPCOCVec;
            double para2 = stationInfo._para2;
            double para3 = stationInfo._para3;
            double direction = stationInfo._direction;
            int dirMul;
            double radianOfNxPCOC;
            double seg;
            double tempOffAxis = 0;

            double tempL = 0;
            double preSegLength =0;
            double nextSegLength=0;

            // When the base is not the In_Clo station, the next station supplies the parameters
            // and the base point becomes the curve origin.
            if (!stationInfo.StationType.name().equals("In_Clo")) {
                para3 = next_station._para3;
                para2 = next_station._para2;
                direction = next_station._direction;
                pCOC.setX(basePoint.getX());
                pCOC.setY(basePoint.getY());

                nextPCOC.setX(next_station._nextposition.E);
                nextPCOC.setY(next_station._nextposition.N);
            }

            Vector2d cross2bp2pc = basePoint.ToVector(pointOfCoord);
            Vector2d cross2ep2pc = endPoint.ToVector(pointOfCoord);


            // The side sign comes from the cross product of the vectors from both ends to the
            // point.
            if(cross2bp2pc.crossProduct(cross2ep2pc) > 0){
                dirMul = -1;
            }else{
                dirMul = 1;
            }

            PCOC2NextPCOCVec = pCOC.ToVector(nextPCOC);

            // Angle of the curve's main axis, from the origin toward the next position.
            radianOfNxPCOC = Math.atan2(PCOC2NextPCOCVec.y, PCOC2NextPCOCVec.x);



            // The bisection starts with the whole station interval. Halving an interval of 20
            // until it is 0.001 or less takes 15 steps, since 20/2^15 ≈ 0.0006.
            seg = next_station.Station - stationInfo.Station;

            double segLength = seg;

            double preDist = 0;

            // 구간을 반씩 줄여가며 대상좌표에 더 가까운 쪽 끝점을 곡선 위로 옮긴다
            while (seg > 0.001) {
                seg = seg / 2;

                preDist = basePoint.GetDistance(pointOfCoord);
                double nxDist = endPoint.GetDistance(pointOfCoord);

                if(preDist < nxDist){

                    segLength = segLength - seg;

                    // Series coordinates of the transition at the trial length. Dividing by a
                    // power of 1/tempL multiplies by that power of tempL, so the along corrections
                    // are tempL^4/40, tempL^8/3456 and tempL^12/599040, and the offset starts from
                    // tempL^3/6.
                    tempL = (stationInfo.Station - para3 + segLength) / para2;
                    nextSegLength = (para2 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    tempOffAxis =  (para2 * ((Math.pow(tempL , 2)) / 6 / (1/tempL)) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow(tempL,4) / 7040 / Math.pow((1/tempL),4) - Math.pow(tempL,6) / 1612800 / Math.pow((1/tempL),6)));

                    // The trial point is the origin plus the along value on the axis, plus the
                    // offset value at a right angle whose side follows direction.
                    endPoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));
                    endPoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));

                }
                else if(preDist > nxDist){
                    preSegLength =preSegLength + seg;

                    tempL = (stationInfo.Station - para3 + preSegLength) / para2;
                    nextSegLength = (para2 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    tempOffAxis =  (para2 * ((Math.pow(tempL , 2)) / 6 / (1/tempL)) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow(tempL,4) / 7040 / Math.pow((1/tempL),4) - Math.pow(tempL,6) / 1612800 / Math.pow((1/tempL),6)));

                    basePoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));
                    basePoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction * -1.0)));

                    // After moving the base, its distance becomes the one just measured at the
                    // end, which the result uses.
                    preDist = nxDist;
                }
                else{
                    break;
                }

            }

            // The along result is the midpoint of the two bracketing lengths, and the across
            // result is the last base distance signed by dirMul.
            tempSta = preSegLength + segLength;
            tempSta = tempSta / 2;
            tempRoad = dirMul * preDist;

            distanceOfRoad.SetDistanceOfStation(tempSta);
            distanceOfRoad.SetDistanceOfRoad(tempRoad);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }

    }
    /**
     * Counterpart of GetRoadOffset_inClo for outgoing transitions. Lengths are measured from the
     * next station's _para3, the offset side uses +direction, and the along result is counted back
     * from the next station.
     */
    public boolean GetRoadOffset_outClo(StationInfo stationInfo, StationInfo next_station, Point2d pointOfCoord, DistanceOfRoad distanceOfRoad){
        double tempSta;
        double tempRoad;

        double seg;
        int dirMul;

        try {
            Point2d basePoint = new Point2d();

            basePoint.setX(stationInfo.Position.E);
            basePoint.setY(stationInfo.Position.N);


            Point2d endPoint = new Point2d();

            endPoint.setX(next_station.Position.E);
            endPoint.setY(next_station.Position.N);

            Point2d pCOC = new Point2d();

            pCOC.setX(stationInfo._circlecenter.E);
            pCOC.setY(stationInfo._circlecenter.N);

            Point2d nextPCOC = new Point2d();

            nextPCOC.setX(stationInfo._nextposition.E);
            nextPCOC.setY(stationInfo._nextposition.N);

            Vector2d PCOC2NextPCOCVec;
            double para22;
            double direction;
            double radianOfNxPCOC;
            double tempOffAxis;

            double tempL;
            double preSegLength;
            double nextSegLength;

            para22 = stationInfo._para2;
            direction = stationInfo._direction;

            if(!stationInfo.StationType.name().equals("Out_Clo")){
                pCOC.setX(next_station._circlecenter.E);
                pCOC.setY(next_station._circlecenter.N);

                nextPCOC.setX(next_station._nextposition.E);
                nextPCOC.setY(next_station._nextposition.N);

                para22 = next_station._para2;
                direction = next_station._direction;
            }
            Vector2d cross2bp2pc = basePoint.ToVector(pointOfCoord);
            Vector2d cross2ep2pc = endPoint.ToVector(pointOfCoord);

            if(cross2bp2pc.crossProduct(cross2ep2pc) > 0){
                dirMul = -1;
            }else{
                dirMul = 1;
            }

            PCOC2NextPCOCVec = pCOC.ToVector(nextPCOC);

            radianOfNxPCOC = Math.atan2(PCOC2NextPCOCVec.y, PCOC2NextPCOCVec.x);

            seg = next_station.Station - stationInfo.Station;

            double segLength = seg;

            tempL = 0;
            preSegLength =0;
            nextSegLength=0;

            double preSqrt = basePoint.GetDistance(pointOfCoord);
            double nxSqrt = endPoint.GetDistance(pointOfCoord);

            double preDist = 0;

            // 구간을 반씩 줄여가며 대상좌표에서 더 먼 쪽 끝점을 곡선 위로 옮긴다
            while (seg > 0.001) {
                seg = seg / 2;

                preDist = basePoint.GetDistance(pointOfCoord);
                double nxDist = endPoint.GetDistance(pointOfCoord);
                if(preDist < nxDist){

                    preSegLength += seg;

                    tempL = (next_station._para3 + preSegLength) / para22;
                    nextSegLength = (para22 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    tempOffAxis =  (Math.pow(tempL , 2) / 6 / (1/tempL) * para22) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow((tempL),4) / 7040 / Math.pow((1/tempL),4) - Math.pow((tempL),6) / 1612800 / Math.pow((1/tempL),6));

                    endPoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction)));
                    endPoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction)));

                }
                else if(preDist > nxDist){
                    segLength -= seg;

                    tempL = (next_station._para3 + segLength) / para22;
                    nextSegLength = (para22 * tempL *  (1 - Math.pow(tempL, 2) / 40 / Math.pow(1/tempL, 2) + Math.pow(tempL,4) / 3456 / Math.pow(1/tempL,4) - Math.pow(tempL,6) / 599040 / Math.pow(1/tempL,6)));

                    tempOffAxis =  (Math.pow(tempL , 2) / 6 / (1/tempL) * para22) * (1 - Math.pow(tempL , 2) / 56 / Math.pow((1/tempL) , 2) + Math.pow((tempL),4) / 7040 / Math.pow((1/tempL),4) - Math.pow((tempL),6) / 1612800 / Math.pow((1/tempL),6));

                    basePoint.setX(pCOC.x + nextSegLength * Math.cos(radianOfNxPCOC) + tempOffAxis * Math.cos(radianOfNxPCOC + ((Math.PI / 2) * direction)));
                    basePoint.setY(pCOC.y + nextSegLength * Math.sin(radianOfNxPCOC) + tempOffAxis * Math.sin(radianOfNxPCOC + ((Math.PI / 2) * direction)));

                    preDist = nxDist;
                }
                else{
                    double nextStation = next_station.Station;
                    double curStation = stationInfo.Station;
                    break;
                }
            }


            // With an interval of 40 and bracketing lengths 30 and 10, the along result is 40 -
            // (30+10)/2 = 20.
            tempSta = next_station.Station - stationInfo.Station;
            tempSta = tempSta - (segLength + preSegLength)/2;
            tempRoad = dirMul * preDist;

            distanceOfRoad.SetDistanceOfStation(tempSta);
            distanceOfRoad.SetDistanceOfRoad(tempRoad);

            return true;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }

    }

	
	/**
	 * Bisection for an egg-type transition. The sign of _A1 decides whether the trial length grows
	 * from the start or shrinks from the end, and trial points come from the same series as the
	 * other transitions, placed around _CC along _YA. Returns false only when an exception is
	 * thrown.
	 */
	public boolean GetRoadOffset_eggtypelochoid(StationInfo StartData,StationInfo EndData,Point2d PtData,DistanceOfRoad OutData)
	{
		Point2d _PTO = new Point2d();
		Point2d _PTP = new Point2d();
		Point2d _CC = new Point2d();
		Point2d _LLP0 = new Point2d();
		double _A1 = 0, _A2 = 0;
		double _R,_R1,_R2,_HA,_YA;
		double _Sign,_GoUpDown,_Dist,_Distance_Sum,_Distance_Sub,_Step;
		
		try
		{
			_PTO.setX(StartData.Position.E);
			_PTO.setY(StartData.Position.N);
			
			_PTP.setX(EndData.Position.E);
			_PTP.setY(EndData.Position.N);

			_CC.setX(StartData._circlecenter.E);
			_CC.setY(StartData._circlecenter.N);

			_LLP0.setX(StartData._nextposition.E);
			_LLP0.setY(StartData._nextposition.N);
			
			_R = StartData._para1;
			_R1 = StartData._para2;
			_R2 = StartData._para3;
			_A1 = StartData._para4;
			_YA = StartData._para5;
			_A2 = StartData._para6;
			
			_GoUpDown = StartData._direction;
			_HA = StartData.Station - _A2;
			
			if(StartData.StationType.name().equals("Clothoid") == false)
			{
				_CC.setX(EndData._circlecenter.E);
				_CC.setY(EndData._circlecenter.N);
				
				_LLP0.setX(EndData._nextposition.E);
				_LLP0.setY(EndData._nextposition.N);
				
				_R = EndData._para1;
				_R1 = EndData._para2;
				_R2 = EndData._para3;
				_A1 = EndData._para4;
				_YA = EndData._para5;
				_A2 = EndData._para6;
				_GoUpDown = EndData._direction;
				_HA = 0;
			}
		     
		     // A zero _A1 is treated as negative, so the sign tests below always have a direction.
		     if(_A1==0) _A1=-1;
		     double _Max = Math.max(_R,_R1);
		     double _Min = Math.min(_R,_R1);
		     
		     Vector2d Vec1 =_PTO.ToVector(PtData);
		     Vector2d Vec2 =_PTP.ToVector(PtData);
		     
		     _Sign = 1.0;
		     // A positive cross product of the vectors from both ends puts the point on the
		     // negative side.
		     if(Vec1.crossProduct(Vec2) > 0)
		    	 _Sign = -1.0;
		     
		     // bisection step over the station interval
		     _Step = EndData.Station - StartData.Station;
		     _Distance_Sum = 0;
		     _Distance_Sub = 0;
		     
		     if(_A1 > 0)
		     {

		    	 _HA = _Max - _Min - _HA - _Step;
		    	 _Distance_Sub = _Step;

		     }
		     else
		     {

		    	 _Distance_Sum = _Step;

		     }

		     double _X, _Y,_P,_SA,_Q;
		     _Dist = 0;

		     while(_Step > 0.001)
		     {

		    	 _Step = _Step / 2.0;
		      
		    	 _Dist = _PTO.GetDistance(PtData);			 //최초포인트 - 도로포인트 거리      
		    	 _P = _PTP.GetDistance(PtData);		 //종점포인트 - 도로포인트 거리
		      
		    	 if(_Dist < _P)
		    	 {
		    		 
		    		 if(_A1 > 0) 
		    			 _Distance_Sum += _Step;
		    		 else 
		    			 _Distance_Sum -= _Step;
		        
		    		 double A = _Min + _HA + _Distance_Sum;		//A파라미터 만들기
		          
		    		 _SA = A / _R2;			//A값으로 계산값 만들기
		    		 _Q = 1.0 / _SA;		//A값으로 계산값 만들기

		    		 _X = _R2 * _SA * (1.0 - pow(_SA, 2.0) / 40.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 3456.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 599040.0 / pow(_Q, 6.0));		//현재 A위치의 X값
		          _Y = pow(_SA, 2.0) / 6.0 / _Q * _R2 * (1.0 - pow(_SA, 2.0) / 56.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 7040.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 1612800.0 / pow(_Q, 6.0));		//현재 A위치의 Y값

		    		 // Here Y takes cos and X takes sin of _YA, the reverse of the other
		    		 // transition routines.
		    		 _PTP.setY(_CC.y + _X * cos(_YA) + _Y * cos(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));
		    		 _PTP.setX(_CC.x + _X * sin(_YA) + _Y * sin(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));

		         
		    	 }
		         
		    	 else if(_Dist > _P)
		    	 {
		    		 if(_A1 > 0) 
		    			 _Distance_Sub -= _Step;
		    		 else 
		    			 _Distance_Sub += _Step;
		        
		    		 double A = _Min + _HA + _Distance_Sub;
		          
		    		 _SA = A / _R2;
		    		 _Q = 1.0 / _SA;

		    		 _X = _R2 * _SA * (1.0 - pow(_SA, 2.0) / 40.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 3456.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 599040.0 / pow(_Q, 6.0));
		          _Y = pow(_SA, 2.0) / 6.0 / _Q * _R2 * (1.0 - pow(_SA, 2.0) / 56.0 / pow(_Q, 2.0) + pow(_SA, 4.0) / 7040.0 / pow(_Q, 4.0) - pow(_SA, 6.0) / 1612800.0 / pow(_Q, 6.0));

		    		 _PTO.setY(_CC.y + _X * cos(_YA) + _Y * cos(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));
		    		 _PTO.setX(_CC.x + _X * sin(_YA) + _Y * sin(_YA + PI / 2.0 * _GoUpDown * -1.0 * _A1));

		    		 _Dist = _P;
		         
		    	 }
		    	 else
		    		 break;
		     }
		     
		     // The along result is the midpoint of the two accumulated lengths, counted back from
		     // the end station when _A1 is positive.
		     _Distance_Sum = (_Distance_Sum + _Distance_Sub) / 2.0;
		     _Dist = _Sign * _Dist;
		     
		     if(_A1 > 0) 
		    	 OutData.SetDistanceOfStation(EndData.Station  - StartData.Station - _Distance_Sum);
		     else
		    	 OutData.SetDistanceOfStation(_Distance_Sum);
		     
		     OutData.SetDistanceOfRoad(_Dist);
		     
		}
		
		catch(Exception ee)
		{
			ee.printStackTrace();
			return false;
		}

		return true;
	};

	public boolean GetRoadApplyOffset(Point2d ptFirst, Point2d ptLast, Point2d ptObs,double adAngleLeft, double adAngleRight, double adOffset,DistanceOfRoad OutData)

	{

		// Measures a point already shifted by adOffset against the line ptFirst→ptLast. The
		// perpendicular distance, signed by the cross product and plus adOffset, gives the road
		// distance, and Pythagoras gives the along distance.
		boolean blnReturn = true;

		double dblDistanceOfStation = 0.0;
		double dblDistanceOfRoad = 0.0;
		double dblPerpen = 0.0;

		try

		{

			Vector2d vecBase = ptFirst.ToVector(ptLast);
			Point2d ptOffset = GetRoadOffsetApplyCoordinate(ptFirst, ptLast, ptObs, adOffset);
			Vector2d vecLeft = new Vector2d(cos(-adAngleLeft), sin(-adAngleLeft));
			Vector2d vecOffset = ptFirst.ToVector(ptOffset);
			Vector2d vecRight = new Vector2d(cos(-adAngleRight), sin(-adAngleRight));
			Vector2d vecOfRoad = ptLast.ToVector(ptOffset);
			double dblSlope = (ptLast.y - ptFirst.y) / (ptLast.x - ptFirst.x);
			double c = -(dblSlope * ptFirst.x) + ptFirst.y;
			dblPerpen = abs((dblSlope * ptOffset.x - ptOffset.y + c)) / Math.sqrt((dblSlope * dblSlope + 1));
			double dblDistance = ptFirst.GetDistance(ptOffset);
			dblDistanceOfStation = Math.sqrt((dblDistance * dblDistance - dblPerpen * dblPerpen));
			double dblSignCorrection = 1.0;

			if (vecOffset.crossProduct(vecBase) < 0)

			{

				dblSignCorrection = -1.0;
				dblPerpen *= dblSignCorrection;

			}

			dblDistanceOfRoad = dblPerpen + adOffset;
			OutData.SetDistanceOfStation(dblDistanceOfStation);
			OutData.SetDistanceOfRoad(dblDistanceOfRoad);

		}

		catch (Exception ex)

		{

			ex.printStackTrace();
			blnReturn = false;

		}

		return blnReturn;

	}	

	public ArrayList<Feature> GetFeature(String layerName, int mode, Feature fe) {
		// Opens the open job's shape directory and returns features of layerName around fe. Mode 0
		// returns the feature with id 1, mode 1 the feature whose id is in fe's field 0, and other
		// modes the features at that id minus and plus one. Lookups that throw leave null entries,
		// and the data source is closed and destroyed before returning.
		String filedName2 = "";
		getFeatureFromString(fe.GetFieldValue(0));


		String path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
		Parameters paramJob = new Parameters();
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,path);

		DataSourceFactory jobSourceFactory = new DataSourceFactory();
		DataSource jobSource = jobSourceFactory.CreateDataSource(paramJob);

		FeatureDataSet fds ;
		DataSet ds;
		if (jobSource != null) {
			ds = jobSource.OpenDataSet(layerName);
		} else {
			ds = null;
		}
		ArrayList<Feature> tempArraylist = new ArrayList<Feature>();
		if (mode == 0) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = fds.GetFeature(1);
			tempArraylist.add(fe2);

		} else if (mode == 1) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try {
				filedName2 = getFeatureFromString(fe.GetFieldValue(0));
				fe2 = fds.GetFeature(Integer.valueOf(filedName2));
			}catch(Exception e){

			}
			tempArraylist.add(fe2);
		} else {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try{
			fe2= fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) - 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
			try{
			fe2 = fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) + 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
		}
		if (jobSource != null) {
			jobSource.CloseDataSet(layerName);
			jobSource.Destory();
		}
		return tempArraylist;
	}

	public ArrayList<Feature> GetFeature_backup(String layerName, int mode, Feature fe) {
		// Performs the same lookups as GetFeature.
		String filedName2 = "";
		getFeatureFromString(fe.GetFieldValue(0));


		String path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
		Parameters paramJob = new Parameters();
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		paramJob.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,path);

		DataSourceFactory jobSourceFactory = new DataSourceFactory();
		DataSource jobSource = jobSourceFactory.CreateDataSource(paramJob);

		FeatureDataSet fds ;
		DataSet ds;
		if (jobSource != null) {
			ds = jobSource.OpenDataSet(layerName);
		} else {
			ds = null;
		}
		ArrayList<Feature> tempArraylist = new ArrayList<Feature>();
		if (mode == 0) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = fds.GetFeature(1);
			tempArraylist.add(fe2);

		} else if (mode == 1) {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try {
				filedName2 = getFeatureFromString(fe.GetFieldValue(0));
				fe2 = fds.GetFeature(Integer.valueOf(filedName2));
			}catch(Exception e){

			}
			tempArraylist.add(fe2);
		} else {
			fds = (FeatureDataSet) ds;
			Feature fe2 = null;
			try{
				fe2= fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) - 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
			try{
				fe2 = fds.GetFeature(Integer.valueOf(getFeatureFromString(fe.GetFieldValue(0))) + 1);
			}catch (Exception e){

			}
			tempArraylist.add(fe2);
		}
		if (jobSource != null) {
			jobSource.CloseDataSet(layerName);
			jobSource.Destory();
		}
		return tempArraylist;
	}

	public String getNowStationName() {
		return StationName;
	}

	public Double getHorizontalOffset() {
		return DistanceObject.GetDistanceOfRoad();
	}

	public String getTargetStationName() {
		// The added station's text while it is the current target, otherwise the selected list
		// point's text.
		if(boolSetAddStation)
		{
			return BasicVO_AddStationInfo.getDATA_1();
		}
		else
		{
			return mStakeOutModule.getSelectedVO().getDATA_1();
		}
	}
	
	public Double getTargetStationOffset() {
		return RoadOffset;
	}
	public void ReceiveLayerName(String mainLayerName) {
		// Redraws, and shows the given layer name unless it is empty.
		m_MapControl.RefreshMapWhenFree();
		if(!"".equals(mainLayerName))
			btn_MainLayerName.setText(mainLayerName);

	}

	public double ExtendsPoint(Point pt, double offSet){
		// Returns a minimum scale from the span of offSet on either side of the point, divided by
		// 320. In projected coordinates a point ±0.0075 spans 0.015, giving 0.015/320 ≈ 0.0000469.
		// For 12 and 13 the span is taken between the first outputs of TMToWGS84LLH at offSet
		// either side of the converted point.
		double Extent = 0.0;
		double ExteMin = 0.0;
		double ExteMax = 0.0;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13 ){

			if(Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
			}else if(Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
			}
			OutDouble NorthOut = new OutDouble(0);
			OutDouble EastOut = new OutDouble(0);
			OutDouble HeightOut = new OutDouble(0);

			OutDouble ExOutLatide1 = new OutDouble(0);
			OutDouble ExOutLatide2 = new OutDouble(0);

			OutDouble ExOutLongitude1 = new OutDouble(0);
			OutDouble ExOutHeight = new OutDouble(0);

			if(Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.WGS84LLHToTM(pt.GetY(),pt.GetX(), pt.GetZ(),NorthOut, EastOut, HeightOut);
			}else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.BesselLLHToWGS84LLH(pt.GetY(), pt.GetX(), pt.GetZ(), NorthOut, EastOut, HeightOut);
				MainActivity.GL.WGS84LLHToTM(NorthOut.getValue(),EastOut.getValue(),HeightOut.getValue(),NorthOut,EastOut,HeightOut);

			}
			MainActivity.GL.TMToWGS84LLH((NorthOut.getValue() - offSet), EastOut.getValue(),HeightOut.getValue(), ExOutLatide1,ExOutLongitude1, ExOutHeight);
			MainActivity.GL.TMToWGS84LLH((NorthOut.getValue()+ offSet), EastOut.getValue(),HeightOut.getValue(),ExOutLatide2, ExOutLongitude1, ExOutHeight);

			if(Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(ExOutLatide1.getValue(),ExOutLongitude1.getValue(),ExOutHeight.getValue(),ExOutLatide1,ExOutLongitude1, ExOutHeight);
				MainActivity.GL.WGS84LLHToBesselLLH(ExOutLatide2.getValue(),ExOutLongitude1.getValue(),ExOutHeight.getValue(),ExOutLatide2,ExOutLongitude1, ExOutHeight);
			}

			ExteMin = ExOutLatide1.getValue();
			ExteMax = ExOutLatide2.getValue();
			Extent = (ExteMax - ExteMin) / 320.0;

		}else {
			ExteMin = (pt.GetX() - offSet);
			ExteMax = (pt.GetX() + offSet);
			Extent = (ExteMax - ExteMin) / 320.0;
		}

		return Extent;
		
	}

	private String getNonDeletedLayerName(int curRecursiveNum) {
				
		if (MainActivity.map.GetLayer(curRecursiveNum).GetName().contains("deleted")) {
			curRecursiveNum++;
			return getNonDeletedLayerName(curRecursiveNum);
			
		} else {
			return MainActivity.map.GetLayer(curRecursiveNum).GetName();
		}
		
	}

	private Point getAverageSearchPoint(ArrayList<Point> searchLayers) {
		
		double xSum = 0;
		double ySum = 0;
		
		for (int i = 0; i < searchLayers.size(); i++) {
			xSum += searchLayers.get(i).GetX();
			ySum += searchLayers.get(i).GetY();
		}
		
		Point retPt = new Point();
		retPt.SetX(xSum / searchLayers.size());
		retPt.SetY(ySum / searchLayers.size());
		
		return retPt;
	}

	public void setMapControlAntennaHeight() {
		// Shows the stored antenna height, writing "0.0" for zero.
		String antennaH;
		if (Constants.CurrentSettings.getAntennaHeight() != 0.0) {
			antennaH = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		} else {
			antennaH = "0.0";
		}
		btn_antennaheight.setText(antennaH);
	}


    /**
     * First forward step of the left-right walk, called from onCreateView. It differs from
     * SetRightLeftStakeOutOffsetRoadAfter only in taking the start height from the height
     * argument. It settles a pending backward step, sets the module position, picks start and end,
     * chooses the offset sign from parity and CheckRL, targets one side, and advances
     * CountStakeOut after the second side.
     */
    public void SetRightLeftStakeOutOffsetRoadAfter_Creare() {
        // A preceding backward step left the index one short, so it is added back first.
        if (checkcountBE == 1) {
            CountStakeOut = CountStakeOut + 1;
            checkcountBE = 0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        // 마지막 점이면 이전 점을 끝점으로 사용
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) {
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_2());
        } else {
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_2());

            // 시작점과 끝점이 같으면 다음 점을 끝점으로 찾음
            if (startX == endX && startY == endY) {
                int i = 2;
                while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_3());
                    endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_2());
                    i++;
                }
            }
        }

        Point2d sttPt_forOffset = new Point2d();
        sttPt_forOffset.setX(startX);
        sttPt_forOffset.setY(startY);
        sttPt_forOffset.setZ(startZ);
        Point2d endPt_forOffset = new Point2d();
        endPt_forOffset.setX(endX);
        endPt_forOffset.setY(endY);

        // 전후 따라 +, - 방향 결정
        if (CheckHC && CountStakeOut % 2 == 0 || !(CheckHC) && CountStakeOut % 2 != 0) {// 정방향인 경우
            if (CheckRL == 0) // 좌/우
                RoadOffset = -(Math.abs(RoadOffset));
            else
                RoadOffset = Math.abs(RoadOffset);

        } else { // 역방향 (좌/우)
            if (CheckRL == 0) // 좌/우
                RoadOffset = Math.abs(RoadOffset);
            else
                RoadOffset = -(Math.abs(RoadOffset));

        }


        // Every branch computes the same target. They differ only in bookkeeping: from CheckRL 0
        // the walk moves to the second side, and from CheckRL 1 it returns to the first side and
        // advances the index.
        if (CheckHC) {
            if (CountStakeOut % 2 == 0) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }


            }

            // Z falls back to the height argument when the computed target has none.
            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);

        } else {
            if (!(CountStakeOut % 2 == 0)) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            }

            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }

        // Marks a forward step, so the next backward step first undoes the pending increment.
        checkcountAF = 1;
        // Tells the activity whether the selected point is the added station and, if so, passes
        // mode 2 with the walk index.
        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        } else {
            mCallBack.SetCheckAddStation(false);
        }
    }

    /**
     * Forward side step of the left-right walk, used by the next button, SetStation and the
     * nearest search. Two calls cover both sides of one station and leave CountStakeOut on the
     * next. The start height comes from the point's DATA_4.
     */
    public void SetRightLeftStakeOutOffsetRoadAfter() {
        if (checkcountBE == 1) {
            CountStakeOut = CountStakeOut + 1;
            checkcountBE = 0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        // 마지막 점이면 이전 점을 끝점으로 사용
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) {
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            startZ = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_4());
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut - 1)).getDATA_2());
        } else {
            startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_3());
            startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_2());
            startZ = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_4());
            startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut)).getDATA_6());
            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_3());
            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + 1)).getDATA_2());

            // 시작점과 끝점이 같으면 다음 점을 끝점으로 찾음
            if (startX == endX && startY == endY) {
                int i = 2;
                while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_3());
                    endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(CountStakeOut + i)).getDATA_2());
                    i++;
                }
            }
        }

        Point2d sttPt_forOffset = new Point2d();
        sttPt_forOffset.setX(startX);
        sttPt_forOffset.setY(startY);
        sttPt_forOffset.setZ(startZ);
        Point2d endPt_forOffset = new Point2d();
        endPt_forOffset.setX(endX);
        endPt_forOffset.setY(endY);

        // 전후 따라 +, - 방향 결정
        if (CheckHC && CountStakeOut % 2 == 0 || !(CheckHC) && CountStakeOut % 2 != 0) {// 정방향인 경우
            if (CheckRL == 0) // 좌/우
                RoadOffset = -(Math.abs(RoadOffset));
            else
                RoadOffset = Math.abs(RoadOffset);

        } else { // 역방향 (좌/우)
            if (CheckRL == 0) // 좌/우
                RoadOffset = Math.abs(RoadOffset);
            else
                RoadOffset = -(Math.abs(RoadOffset));

        }


        // As in the _Creare form, the branches differ only in how CheckRL, CountStakeOut and
        // FinishStake are updated.
        if (CheckHC) {
            if (CountStakeOut % 2 == 0) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }


            }

            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);

        } else {
            if (!(CountStakeOut % 2 == 0)) {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            } else {
                if (CheckRL == 0) {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d Pt = GetRoadOffsetAzimuth(sttPt_forOffset, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(Pt.getX());
                    mTargetPoint.SetY(Pt.getY());
                    mTargetPoint.SetZ(Pt.getZ());
                    CheckRL = 0;
                    CountStakeOut = CountStakeOut + 1;
                    FinishStake = false;

                }
            }

            if (mTargetPoint.GetZ() == 0.0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty())) {
                double parseDouble = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(parseDouble);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }

        checkcountAF = 1;
        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        } else {
            mCallBack.SetCheckAddStation(false);
        }
    }


	/**
	 * Backward side step of the walk. It first undoes a pending forward increment, stopping at
	 * index 0 with a message, then applies the same parity sign rule and targets one side. From
	 * CheckRL 0 it targets and moves the index back; from CheckRL 1 it targets and stays. It sets
	 * checkcountBE so the next forward step adds the index back.
	 */
	public void SetRightLeftStakeOutOffsetRoadBefore()
	{
		if(checkcountAF == 1){
			CountStakeOut--;
			// Undoing the increment at position 0 would leave -1, so the index is clamped to 0 and
			// nothing else changes.
			if(CountStakeOut == -1){
				CountStakeOut = 0;
				Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				return;
			}

			checkcountAF = 0;
		}

		// The module position is set before any decrement, so it names the station that is
		// targeted now.
		mStakeOutModule.setPosition(CountStakeOut);

		if((CheckHC && CountStakeOut%2== 0) || (!CheckHC && CountStakeOut%2!= 0)){
			if(CheckRL == 0)
			{
				RoadOffset = -Math.abs(RoadOffset);
			}else{
				RoadOffset = Math.abs(RoadOffset);
			}
		}else{
			if(CheckRL == 0)
			{
				RoadOffset = Math.abs(RoadOffset);
			}else{
				RoadOffset = -Math.abs(RoadOffset);
			}
		}

		// 최종 구간인 경우
		if(CountStakeOut == mStakeOutModule.getPointArrayList().size()-1)
		{
			// At the last station the end point is the previous entry, taken without the duplicate
			// search.
			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_2());

			Point2d startPoint = new Point2d();
			startPoint.setX(startX);
			startPoint.setY(startY);
			startPoint.setZ(startZ);

			Point2d endPoint = new Point2d();
			endPoint.setX(endX);
			endPoint.setY(endY);

			if(CheckHC)
			{
				if(CountStakeOut%2 == 0)
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}

				checkcountBE = 1;

				// 높이가 없으면 지정된 측설점 높이를 사용
				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
			else
			{
				if(CountStakeOut%2 != 0)
				{
					if(CheckRL == 0)
					{
						// Without CheckHC, the first backward side from CheckRL 0 forces a
						// positive offset before targeting.
						if(RoadOffset < 0)
							RoadOffset = RoadOffset*-1;
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;
						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						if(RoadOffset < 0)
							RoadOffset = RoadOffset*-1;
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);


						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;

						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}

				checkcountBE = 1;

				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
		}
		// 최종 구간이 아닌 경우
		else
		{

			Point selectedPoint = new Point();
			selectedPoint.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			selectedPoint.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			selectedPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));


			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_2());

			// 다음 점이 같은 위치면 다른 위치의 점을 찾을 때까지 진행
			if(startX == endX && startY == endY){
				int checkalign = 2;
				while(startX == endX && startY == endY)
				{
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_2());
					checkalign++;
				}

			}


			Point2d startPoint = new Point2d();
			startPoint.setX(startX);
			startPoint.setY(startY);
			startPoint.setZ(startZ);

			Point2d endPoint = new Point2d();
			endPoint.setX(endX);
			endPoint.setY(endY);

			if(CheckHC)
			{
				if(CountStakeOut%2 == 0)
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}

				checkcountBE = 1;

				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
			else
			{
				if((CountStakeOut%2) != 0)
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;

						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);


						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;

						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}

				checkcountBE = 1;

				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
		}



		// Reports whether the selected point is the added station, passing mode 1 and the module
		// position.
		if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
		{
			mCallBack.SetCheckAddStation(true);
			mCallBack.SetRightLeftAddStationIndex(1, mStakeOutModule.getPosition());
		}else{
			mCallBack.SetCheckAddStation(false);
		}

	}



	/**
	 * Forward step variant that settles a pending backward step but does not rebuild the offset
	 * sign from its magnitude. Each branch passes either the stored offset or its negation, and at
	 * the last station the stored sign is flipped when CheckRL is 0.
	 */
	public void SetRightLeftStakeOutOffsetRoadAfterBack()
	{
		if(checkcountBE == 1){
			CountStakeOut++;
			checkcountBE = 0;
		}

		mStakeOutModule.setPosition(CountStakeOut);

		// 최종 구간
		if(CountStakeOut == mStakeOutModule.getPointArrayList().size()-1)
		{
			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_2());

			if(CheckRL == 0)
			{
				RoadOffset *= (float)-1;
			}
		}
		else
		{
			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_2());

			if(startX == endX && startY == endY){
				int checkalign = 2;
				while(startX == endX && startY == endY)
				{
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_2());
					checkalign++;
				}
			}
		}

		Point2d startPoint = new Point2d();
		startPoint.setX(startX);
		startPoint.setY(startY);
		startPoint.setZ(startZ);

		Point2d endPoint = new Point2d();
		endPoint.setX(endX);
		endPoint.setY(endY);


		if(CheckHC)
		{
			// Under CheckHC, even positions take the negated offset then the stored one, and odd
			// positions the reverse; without CheckHC the odd and even roles swap.
			if(CountStakeOut%2 == 0)
			{
				if(CheckRL == 0)
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset*-1);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);
					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);
					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}
			else
			{
				if(CheckRL == 0)
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset*-1);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}

			if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
			{
				double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
				mTargetPoint.SetZ(tempheight);
			}

			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
			ExtendOutOf3M(mTargetPoint);
		}
		else
		{
			if((CountStakeOut%2) != 0)
			{
				if(CheckRL == 0)
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, (RoadOffset*-1));

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}
			else
			{
				if(CheckRL == 0)
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset*-1);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}
			if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
			{
				double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
				mTargetPoint.SetZ(tempheight);
			}
			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
			ExtendOutOf3M(mTargetPoint);
		}

		// Marks a forward step for the backward methods.
		checkcountAF =1;

		if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
		{
			mCallBack.SetCheckAddStation(true);
			mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
		}else{
			mCallBack.SetCheckAddStation(false);
		}

	}

	
	public void SetAddStation(String UpperAddStation)
	{
		// Splits the added-station string at "_" into DATA_1 to DATA_7. Fewer than seven parts
		// throws ArrayIndexOutOfBoundsException, which onCreateView's try block catches.
		BasicVO_AddStationInfo = new BasicVO();
		String[] ArrayAddStation= UpperAddStation.split("_");
		BasicVO_AddStationInfo.setDATA_1(ArrayAddStation[0]);
		BasicVO_AddStationInfo.setDATA_2(ArrayAddStation[1]);
		BasicVO_AddStationInfo.setDATA_3(ArrayAddStation[2]);
		BasicVO_AddStationInfo.setDATA_4(ArrayAddStation[3]);
		BasicVO_AddStationInfo.setDATA_5(ArrayAddStation[4]);
		BasicVO_AddStationInfo.setDATA_6(ArrayAddStation[5]);
		BasicVO_AddStationInfo.setDATA_7(ArrayAddStation[6]);
	}
	
	// 추가 측점이 들어갈 구간의 앞 측점 인덱스, 없으면 -1
	public int GetAddStationAfterStation()
	{
		// Station texts are compared as numbers with "+" removed, so "1+250" is 1250 and falls
		// between "1+200" and "1+300". When no gap matches, reading past the last entry throws,
		// and the catch leaves the result at -1.
		int index = -1;
		try
		{
			double AddStaion = Double.valueOf(BasicVO_AddStationInfo.getDATA_1().replace("+", ""));			
			for(int i=0; i<mStakeOutModule.getPointArrayList().size(); i++)
			{
				double BeforeStaion = Double.valueOf(mStakeOutModule.getPointArrayList().get(i).getDATA_1().replace("+", ""));
				double AfterStation = Double.valueOf(mStakeOutModule.getPointArrayList().get(i+1).getDATA_1().replace("+", ""));
				
				if(AddStaion>BeforeStaion && AddStaion<AfterStation)
				{
					index = i;
					break;
				}
			}	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return index;
	}
	
	public void GetAddStationRoadWidth()
	{
		// Builds the left and right ends of the added station's cross line, the road width on
		// either side of its coordinates along its azimuth, for mMCtlOnDraw. DATA_2 becomes x
		// here, so the draw callback's ToPixel(y, x) lines up with the marker's ToPixel(DATA_3,
		// DATA_2).
		try
		{
			int index = Integer.parseInt(BasicVO_AddStationInfo.getDATA_5());
			double RoadWidth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_7());
			
			Point2d CenterPoint = new Point2d();
			Point2d TempPoint = new Point2d();
			double TargetAzimuth;
			
			if(RoadStakeOutType==false)
			{
				CenterPoint = new Point2d(
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()),
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_3())
						);
				TargetAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
					
				if(index+1 < mStakeOutModule.getPointArrayList().size())
				TempPoint = new Point2d(
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_2()),
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_3())
						);
			}
			else
			{
				CenterPoint = new Point2d(
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()),
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_3())
						);

				TargetAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

				index++;
				index++;
				
				if(index < mStakeOutModule.getPointArrayList().size())
				TempPoint = new Point2d(
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_2()),
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3())
						);
			}
			// With a width of 5 and azimuth 0, the ends lie 5 below and 5 above the centre in y.
			OffsetTargetLeft = GetRoadOffsetAzimuth2(CenterPoint,TargetAzimuth ,RoadWidth*-1 );
			OffsetTargetRight = GetRoadOffsetAzimuth2(CenterPoint, TargetAzimuth, RoadWidth);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}	
	
	public void SetMoveStationInfoFragment(boolean true_false)
	{
		// Must be called before the view is rebuilt, so onCreateView reports whether the list
		// selection is the added station.
		boolStationInfoFtagment = true_false;
	}

	public StakeOutProgressFragment getStakeOutFragment() 
	{
		return mStakeOutFragment;
	}

	public void setStakeoutForRoad(ArrayList<BasicVO> list, int section , String angle,String inUDStakeoutRRoadWidth, String strStakeoutPntHeightForRoad)
	{	
	 
	}

	// 장비 연결 시 지도 문구를 깜박이며 표시하거나 숨김
	public static void RoadMapAnimSet(boolean isOn) 
	{		
		// Acts only while a device is connected. On shows the three labels and, if the first has
		// no animation yet, starts one shared fade that waits 1 s, runs 150 ms and reverses
		// forever. Off hides them and clears the animation. Exceptions, such as labels not yet
		// bound, are swallowed.
		try
		{
		    if(Constants.ConnectedDevice)
		    {
				if(isOn)
				{
					tt_map.setVisibility(View.VISIBLE);
					tt_map2.setVisibility(View.VISIBLE);
					tt_map3.setVisibility(View.VISIBLE);
					AlphaAnimation anim = new AlphaAnimation(0, 1);
					if(tt_map.getAnimation() == null)
					{
						anim.setDuration(150);
						anim.setStartOffset(1000);
						anim.setRepeatMode(Animation.REVERSE);
						anim.setRepeatCount(Animation.INFINITE);	
						tt_map.startAnimation(anim);
						tt_map2.startAnimation(anim);
						tt_map3.startAnimation(anim);
					}
				}
				else
				{
					tt_map.setVisibility(View.GONE);
					tt_map2.setVisibility(View.GONE);
					tt_map3.setVisibility(View.GONE);
					if(tt_map.getAnimation() != null)
					{
						tt_map.clearAnimation();
						tt_map2.clearAnimation();
						tt_map3.clearAnimation();
					}
				}
		 	}
		}
		catch(Exception ex)
		{
		    
		}

	}

	  
	public void SetRightLeftStakeOutOffsetRoadBeforeBack() 
	{
		// Backward counterpart of SetRightLeftStakeOutOffsetRoadAfterBack. It undoes a pending
		// forward increment, then targets one side with the stored or negated offset, moving the
		// index back from CheckRL 0 and setting checkcountBE.
		if(checkcountAF==1)
		{  
			CountStakeOut--;
			if(CountStakeOut==-1)
			{
				CountStakeOut=0;
				Toast.makeText(this.getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				return;
			}
			checkcountAF=0;
		}
		
		mStakeOutModule.setPosition(CountStakeOut);
		
		if(CountStakeOut==mStakeOutModule.getPointArrayList().size()-1)
		{
			startX		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());		
			startZ 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());		
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
			endX 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());	
			endY 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_2());	
			
			if(CheckRL==0)
			{
	    		RoadOffset=RoadOffset*-1;
			}
			 
			Point2d TempPoint = new Point2d();
			TempPoint.setX(startX);
			TempPoint.setY(startY);
			TempPoint.setZ(startZ);
			
			Point2d TempPoint2 = new Point2d();
			TempPoint2.setX(endX);
			TempPoint2.setY(endY);
			
			if(CheckHC)
    		{
				if(CountStakeOut%2==0)  
    			{
					if(CheckRL==0)
	    		 	{
	    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    	  			CountStakeOut--;
	    				CheckRL=1;
	    	 	    }
	    	 	    else
	    	 	    {
	    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=0;
	    	 	    }
    			}
    			else  
    			{
    				if(CheckRL==0)
	    		 	{
	    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=1;
	    				CountStakeOut--;
	    	 	    }
	    	 	    else
	    	 	    {
	    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=0;
	    	 	    }
    			} 
				checkcountBE=1;
				
				if(mTargetPoint.GetZ()==0)
				{
					if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
					{
						double val= Double.parseDouble(StakeoutPntHeightForRoad);
						mTargetPoint.SetZ(val);
					}
				}
				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());   
				ExtendOutOf3M(mTargetPoint);
    		}
			else
			{
				if(CountStakeOut%2!=0)  
	   			{
				   if(CheckRL==0)
		    		{ 
					   if(RoadOffset<0)
					   {
						   RoadOffset=RoadOffset*-1;
					   }
					   
					   Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=1;
	    				CountStakeOut--; 
		    			  
		    			FinishStakebefore=true;
		    	 	}
		    	 	else
		    	 	{ 
		    	 		Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    			mTargetPoint.SetX(Offset.getX());
		    			mTargetPoint.SetY(Offset.getY());
		    			mTargetPoint.SetZ(Offset.getZ());
		    			CheckRL=0;
		    			  
		    			FinishStakebefore=false;
		    	 	}
	   			}
	   			else
	   			{
	   				if(CheckRL==0)
		    		{ 
	   					if(RoadOffset<0)
					   {
						   RoadOffset=RoadOffset*-1;
					   }
	   					
		    			Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CountStakeOut--;
	    				CheckRL=1; 
	    				  
	    				FinishStakebefore=true;
		    	 	}
		    	 	else
		    	 	{
		    	 		Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    			mTargetPoint.SetX(Offset.getX());
		    			mTargetPoint.SetY(Offset.getY());
		    			mTargetPoint.SetZ(Offset.getZ());
		    			CheckRL=0;
		    			  
		    			FinishStakebefore=false;
		    	 	}
	    		}

				checkcountBE=1;
				if(mTargetPoint.GetZ()==0)
				{
					if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
					{
						double val= Double.parseDouble(StakeoutPntHeightForRoad);
						mTargetPoint.SetZ(val);
					}
				} 
				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
		}
		else
		{
			Point TempPoint0 = new Point();
			TempPoint0.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			TempPoint0.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			TempPoint0.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
			
			startX		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());		
			startZ 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());		
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());			
			endX 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_3());	
			endY 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_2());
 
			// 중복측점 대비 처리: 좌표가 다른 다음 측점을 끝점으로 사용
			if(startX==endX&&startY==endY)
			{	
				int Plus=2;
				while(startX==endX&&startY==endY)
				{
					endX 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+Plus).getDATA_3());	
					endY 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+Plus).getDATA_2());
					Plus++;
				} 
			}
			
			// Away from the last station the stored offset is made positive first, and each branch
			// then chooses its side by negating it or not.
			if(RoadOffset<0)
			{
				RoadOffset=RoadOffset*-1;
			}
			
			Point2d TempPoint = new Point2d();
			TempPoint.setX(startX);
			TempPoint.setY(startY);
			TempPoint.setZ(startZ);
			
			Point2d TempPoint2 = new Point2d();
			TempPoint2.setX(endX);
			TempPoint2.setY(endY);
			
			{ 
				if(CheckHC)
				{
					if(CountStakeOut%2==0)  
	    			{
						if(CheckRL==0)
		    		 	{
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CountStakeOut--;
		    				CheckRL=1;;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=0;
		    	 	    }
	    			}
	    			else 
	    			{
	    				if(CheckRL==0)
		    		 	{
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=1; 
		    				CountStakeOut--;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				
		    				CheckRL=0;
		    	 	    }
	    			}
					checkcountBE=1;
					
					if(mTargetPoint.GetZ()==0)
					{
						if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
						{
							double val= Double.parseDouble(StakeoutPntHeightForRoad);
							mTargetPoint.SetZ(val);
						}
					}
					mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
					ExtendOutOf3M(mTargetPoint);
	    		}
				else
				{
					if(CountStakeOut%2!=0)  
	    			{
						if(CheckRL==0)
		    		 	{
							if(RoadOffset<0)
							{
								RoadOffset=RoadOffset*-1;
							}
							
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=1;
		    				CountStakeOut--;
		    				
		    				FinishStakebefore=true;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=0;
		    				
		    				FinishStakebefore=false;
		    	 	    }
	    			}
	    			else
	    			{
	    				if(CheckRL==0)
		    		 	{
	    					if(RoadOffset<0)
							{
								RoadOffset=RoadOffset*-1;
							}
	    					
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CountStakeOut--;
		    				CheckRL=1;
		    				
		    				FinishStakebefore=true;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=0;
		    				
		    				FinishStakebefore=false;
		    	 	    }
	    			}
					checkcountBE=1;
					
					if(mTargetPoint.GetZ()==0)
					{
						if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
						{
							double val= Double.parseDouble(StakeoutPntHeightForRoad);
							mTargetPoint.SetZ(val);
						}
					}
					mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
					ExtendOutOf3M(mTargetPoint);
				}
			}
		}
		
		// 스테이션 추가 연동
		if(!mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
		{
			mCallBack.SetCheckAddStation(false);
		}
		else
		{
			mCallBack.SetCheckAddStation(true);
			mCallBack.SetRightLeftAddStationIndex(1, mStakeOutModule.getPosition());
		}
		
	}



	/**
	 * Finds the stake-out point closest to the current position off the UI thread and retargets to
	 * it, with a progress dialog shown meanwhile.
	 */
	private class SearchNearestPoint extends
			AsyncTask<String, String, String> {

		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0d;
		double conv_lon = 0d;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDlg = ProgressDialog.show(getActivity(), "",
					getString(R.string.SEARCH_NEAREST_POINT));

			tempArr = new ArrayList<BasicVO>();
			// Copies the position on the UI thread, so the whole background search works from one
			// fix.
			conv_lat = convertedLat;
			conv_lon = convertedLon;
		}

		@Override
		protected String doInBackground(String... code) {
			ArrayList<BasicVO> tempPntArr;

			// If Longitudinal Point is Inserted
			if (!BasicVO_AddStationInfo.getDATA_1().equals("")) {
				// If lateral stake out, set the station in the center.
				if (RoadStakeOutType == false) {
					// ArrayList.clone copies only the list, so the distance and index written
					// below land on the shared point objects.
					tempPntArr = (ArrayList<BasicVO>) mStakeOutModule
							.getPointArrayList().clone();
					// In single-offset mode the added station joins the candidates; the left-right
					// mode keeps the list unchanged.
					tempPntArr.add(BasicVO_AddStationInfo);
				}
				// Longitudinal stake out, set by Index of Station
				else {
					tempPntArr = (ArrayList<BasicVO>) mStakeOutModule
							.getPointArrayList().clone();
				}
			} else {
				tempPntArr = (ArrayList<BasicVO>) mStakeOutModule
						.getPointArrayList().clone();
			}

			BasicVO tempVO = null;
			Iterator<BasicVO> iter = tempPntArr.iterator();
			double dbDist = 0d;

			// DistanceCalculation
			while (iter.hasNext()) {
				tempVO = iter.next();

				// Plain planar distance, with DATA_3 against convertedLat and DATA_2 against
				// convertedLon to match the swapped storage; a point 3 and 4 away scores 5.
				dbDist = Math
						.sqrt(((Double.parseDouble(tempVO.getDATA_3()) - conv_lat) * (Double
								.parseDouble(tempVO.getDATA_3()) - conv_lat))
								+ ((Double.parseDouble(tempVO.getDATA_2()) - conv_lon) * (Double
										.parseDouble(tempVO.getDATA_2()) - conv_lon)));

				// Distance and list index are stored as text in DATA_7 and DATA_8 for the sort and
				// the lookup below; indexOf gives -1 for an element not in the list.
				tempVO.setDATA_7(dbDist + "");

				tempVO.setDATA_8(mStakeOutModule.getPointArrayList()
						.indexOf(tempVO) + "");
				tempArr.add(tempVO);
			}

			// Sorts ascending by distance, so element 0 is the nearest.
			Collections.sort(tempArr, new CompareByDistance());

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			int arrCount;
			int checkboolAdjstation = 0;

			// If the nearest point is the added station, target it
			if (tempArr.get(0).getDATA_1()
					.equals(BasicVO_AddStationInfo.getDATA_1()))
			{
				// The left-right walk uses the list index; the single-offset mode uses the added
				// station's own index from DATA_5.
				if(RoadStakeOutType)
				{
					arrCount = Integer.parseInt(tempArr.get(0).getDATA_8());
					mStakeOutModule.setPosition(Integer.parseInt(tempArr
							.get(0).getDATA_8()));
				}
				else
				{
					arrCount = Integer.parseInt(tempArr.get(0).getDATA_5());
					mStakeOutModule.setPosition(arrCount);
				}
				checkboolAdjstation = 1;
			} else {
				arrCount = Integer.parseInt(tempArr.get(0).getDATA_8());
				mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0)
						.getDATA_8()));
				checkboolAdjstation = 0;
			}

			Point pointtemp = new Point();

			// Last point: the end point is taken from the preceding points
			if (arrCount == (mStakeOutModule.getPointArrayList().size() -1 )) {
				startX = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_3());
				startY = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_2());
				startZ = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_4());
				startAzimuth = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_6());

				endX = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount - 1).getDATA_3());
				// X-Coordinate Value fromDetail Setting
				endY = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount - 1).getDATA_2());
				// Y-coordinate value from Details Setting

				if (startX == endX && startY == endY) {
					// Steps back past points that share the start's coordinates.
					int temp_endPoint=2;
					while(true)
					{
						if(!(startX == endX && startY == endY))
					    break;
						endX = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount - temp_endPoint)
										.getDATA_3());
						// X-Coordinate Value fromDetail Setting
						endY = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount - temp_endPoint)
										.getDATA_2());
						// Y-coordinate value from Details Setting
						temp_endPoint++;
					}

				}

			} else {
				// In case of Lateral stake out, set start station.
				if(checkboolAdjstation != 0)
				{
					// In single-offset mode the added station's coordinates, height and azimuth
					// become the start; the left-right mode uses the list entry instead.
					if (RoadStakeOutType == false) {
						startX = Double
								.parseDouble(BasicVO_AddStationInfo
										.getDATA_3()); // X-coordinate value
														// from Details
						startY = Double
								.parseDouble(BasicVO_AddStationInfo
										.getDATA_2()); // Y-coordinate
														// value from Details
														// Setting
						startZ = Double
								.parseDouble(BasicVO_AddStationInfo
										.getDATA_4()); // Z-Value of Examination
														// Point from CAD text
														// details
						startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6()); // Azimuth value of CAD work path 
						boolSetAddStation = true;
						mCallBack.SetCheckAddStation(true);
					} else {
						startX = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_3()); // X-coordinate value
																// from Details
						startY = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_2()); // Y-coordinate
																// value from
																// Details
																// Setting
						startZ = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_4()); // Z-value of Examination
																// Point from CAD
																// text details
						startAzimuth = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_6()); // Azimuth
																// value of CAD
																// work path 
					}

				}else
				{
					startX = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_3()); // X-coordinate value
															// from Details
					startY = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_2()); // Y-coordinate
															// value from
															// Details
															// Setting
					startZ = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_4()); // Z-value of Examination
															// Point from CAD
															// text details
					startAzimuth = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_6()); // Azimuth
															// value of CAD
															// work path 
					boolSetAddStation = false;
					mCallBack.SetCheckAddStation(false);
				
				}

				// The end point is the next list entry, with the same duplicate skip running
				// forward.
				endX = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount + 1).getDATA_3()); // X-coordinate value
																		// from Details
				endY = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount + 1).getDATA_2()); // Y-coordinate value
																		// from Details
				
				if (startX == endX && startY == endY) {
					int temp_endPoint=2;
					while(true)
					{
						if(!(startX == endX && startY == endY))
					    break;
					endX = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount + temp_endPoint)
									.getDATA_3());
					// X-Coordinate Value fromDetail Setting
					endY = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount + temp_endPoint)
									.getDATA_2());
					temp_endPoint++;
					}
				}


			}

			Point2d fromPoint2d = new Point2d();
			fromPoint2d.setX(startX); // X-coordinate value from Details
			fromPoint2d.setY(startY); // Y-coordinate value from Details
			fromPoint2d.setZ(startZ); // Z-value from CAD text details

			Point2d toPoint2d = new Point2d();
			toPoint2d.setX(endX); // X-coordinate value from Details
			toPoint2d.setY(endY); // Y-coordinate value from Details

			// The target is first cleared to a fresh point and then set to the offset point.
			mTargetPoint.SetX(pointtemp.GetX());
			mTargetPoint.SetY(pointtemp.GetY());
			mTargetPoint.SetZ(pointtemp.GetZ());
			Point2d left2dpoint;
			left2dpoint = GetRoadOffsetAzimuth(fromPoint2d,
					startAzimuth, RoadOffset);
			
			mTargetPoint.SetX(left2dpoint.getX());
			mTargetPoint.SetY(left2dpoint.getY());
			mTargetPoint.SetZ(left2dpoint.getZ());

			// TargetPointSetting
			if(checkboolAdjstation !=0)
				mStakeOutFragment
					.SetTargetPoint(mTargetPoint,BasicVO_AddStationInfo.getDATA_1()
							);

			else
			mStakeOutFragment
					.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1()
							);

			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1))
					.setText(getString(R.string.NOW_STATION));
			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
					.setText(getString(R.string.road_station_title)
							+ mStakeOutModule.getSelectedVO().getDATA_1()
							+ "m");

			// The labels show the selected list point's text, even when the target is the added
			// station.
			String tempTmX = getString(R.string.road_destination_location_title);
			String tempTmY = " Stn:"
					+ mStakeOutModule.getSelectedVO().getDATA_1() + "m";
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
					.setText(tempTmX);
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
					.setText(tempTmY);
			
			String tempTmZ = FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m";
			
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
					.setText(tempTmZ);

			// Resets the walk to the new position and, in left-right mode, takes its first side
			// step.
			CountStakeOut=0;
			CheckRL=0;
			FinishStake=false;
			CountStakeOut = mStakeOutModule.getPosition();
			checkcountAF =0;
			checkcountBE =0;
			//road stakeout
			if(RoadStakeOutType==true)
			{

				if (mStakeOutModule.getPosition() % 2 == 0) {
					CheckHC = true;
				} else {
					CheckHC = false;
				}

				SetRightLeftStakeOutOffsetRoadAfter();

			}

			// The dialog is dismissed last, after the target and labels are updated.
			pDlg.dismiss();
			pDlg = null;
		}

		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO arg0, BasicVO arg1) {
				// Parses DATA_7 on each comparison. Equal distances compare as 0, and since
				// Collections.sort is stable they keep their order.
				if (Double.parseDouble(arg0.getDATA_7()) < Double
						.parseDouble(arg1.getDATA_7()))
					return -1;
				if (Double.parseDouble(arg0.getDATA_7()) > Double
						.parseDouble(arg1.getDATA_7()))
					return 1;
				return 0;
			}
		}
	}


	/**
	 * Dialog listing every map layer, topmost first, with a checkbox per row that sets the layer's
	 * visibility; tapping a row shows that layer on the main layer button.
	 */
	private class LayerShowDialog extends Dialog {
		public LayerShowDialog(Context context) {
			super(context);
			// Assigned before InitView runs, because the adapter inflates its rows with it.
			mContext = context;

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.layer_popup);

			for (int i = MainActivity.map.GetLayerCount()-1; i  > -1; i--) {
				LayerVisibleClass temp = new LayerVisibleClass(true,MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(temp);
			}

			setCanceledOnTouchOutside(true);

			InitView();
		}

		ListView lv_layers;
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();
		Context mContext;



		private void InitView() {
			lv_layers = (ListView) findViewById(R.id.lv_layers);

			mlayerAdapter = new LayerAdapter(mContext,mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);

			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Row p maps back to layer size-1-p because the list was built in reverse:
					// with 3 layers, row 0 is layer 2.
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList.size()-1-position));
					dismiss();
				}
			});
		}


		/**
		 * Adapter over the dialog's layer list that recycles row views through a ViewHolder.
		 */
		private class LayerAdapter extends BaseAdapter {

			ArrayList<LayerVisibleClass> mItems;

			public LayerAdapter(Context context,ArrayList<LayerVisibleClass> items) {
				mItems = items;
			}

			private class ViewHolder {
				CheckBox chk_visible;
				TextView txt_LayerName;
			}

			@Override
			public int getCount() {
				return mItems.size();
			}

			@Override
			public Object getItem(int position) {
				return mItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {

				ViewHolder holder = null;
				// New rows inflate the layout and attach the checkbox listener once; recycled rows
				// reuse the holder stored in the tag.
				if (convertView == null) {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.layer_popup_detail, parent, false);

					holder = new ViewHolder();

					holder.chk_visible = (CheckBox) convertView.findViewById(R.id.chk_visible);
					holder.txt_LayerName = (TextView) convertView.findViewById(R.id.txt_LayerName);

					holder.chk_visible.setFocusable(false);
					// The listener keeps the position of the row it was created for, and looks the
					// layer up by name before setting its visibility.
					holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							mItems.get(position).setIsVisible(isChecked);
							notifyDataSetChanged();
							String tempName = mItems.get(position).getLayerName();

							int mLayerIndex = MainActivity.map.GetLayerIndex(tempName);
							MainActivity.map.GetLayer(mLayerIndex).SetVisible(isChecked);
						}
					});

					convertView.setTag(holder);

				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				// The checkbox is first set from the stored flag, then overwritten by the list's
				// checked state for the row.
				holder.chk_visible
						.setChecked(((ListView) parent).isItemChecked(position));
				
				// The fragment's whole view gets the highlight colour when the row is checked, and
				// no colour otherwise.
				if (holder.chk_visible.isChecked()) { 
					RoadMapControl.this.mView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
				} 
				else  
				{
					RoadMapControl.this.mView.setBackgroundColor(0);
				}
				return convertView;

			}
		}

		private class LayerVisibleClass {
			private boolean isVisible = false;
			private String LayerName = "";

			public LayerVisibleClass(boolean isFlag, String LayerName) {
				this.isVisible = isFlag;
				this.LayerName = LayerName;
			}

			public boolean getIsVisible() {
				return isVisible;
			}

			public void setIsVisible(boolean isFlag) {
				this.isVisible = isFlag;
			}

			public String getLayerName() {
				return LayerName;
			}
		}
	}
}
