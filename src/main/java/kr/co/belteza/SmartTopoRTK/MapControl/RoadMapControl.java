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

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	public static final String TAG = "ROADMAPCONTROL";
	
	private GeoEventListener mCallBack;

	private ViewGroup mViewgroup;
	View mView = null;
	
	Activity mActivity;
	private MapControl m_MapControl;
	
	SurveyModule mSurveyClass;
	private StakeOutModule mStakeOutModule;

	public static final int SURVEY_MODE = 1;
	public static final int STAKEOUT_MODE = 2;
	public static final int READY_SURVEY = 201;
	
	
	private byte mSurveyType;

	private RelativeLayout ll_mapFooter,ll_Hdop_Vdop_Info, ll_nowPointInfo, ll_pointresult, ll_statusLayout, ll_tmLayout, ll_Arrow, ll_Survey_is_Finished;
	public RelativeLayout ll_isSurveying;
	private RelativeLayout  ll_StakeOutMenu;
	LinearLayout ll_road_mapcontrol_offsetdata;
	
	private ImageButton img_ZoomIn,img_ZoomOut, img_MyPosition,img_Fullextend;
	private ImageButton btn_layerList, btn_searchpoint;
	private ImageButton imgbtn_PointManager;
	private Button btn_MainLayerName; 
	public Button btn_NextPoint_OK, btn_NextPoint_Cancel;
	Button btn__Stn_List;
	Button btn_antennaimage;
	TextView btn_antennaheight;
	ImageView img_StakeOutdirectionArrow;
	private TextView  txt_scale, txt_lastPointresultX, txt_lastPointresultY, txt_lastPointresultZ;
	TextView tv_road_mapcontrol_offset_r, tv_road_mapcontrol_offset_x, tv_road_mapcontrol_offset_y;
	public static TextView tt_map,tt_map2,tt_map3;
	private ProgressBar pb_ProgrssSurveyBar;
	public ImageButton imgbtn_Survey;
	
	private String Mode = "";
	
	
	//StakeOut bundle parameter
	public static int TYPE = -1;
	public String selectType;
	public static int selectedIndexFromStationInfo = -1;
	public static int prevIndexForRoad=-1;
	public static boolean checkRoadMode;
	
	private String RoadName;
	private String strRoadOffset;
	private double RoadOffset;
	private String StationName;                //StakeOut할 Station
	private String StakeoutPntHeightForRoad; 
	
	
	private double startAzimuth = 0; // Azimuth
	private double startX, startY, startZ;
	private double endX, endY, endZ;

	private double convertedLat = 0;
	private double convertedLon = 0;
	private double convertedAlt = 0;

	
	private String mPointName = "1";
	private String mCodeName = "";
	private String mMemo = "";
	private double mAntHeight = 0.00; // device에 설정해둔 antenna height값 setting에서 가져옴

	public boolean isSurveyStart = false; // 측량시작 조건
	public boolean isFinish = false;
	public boolean isSurveyEND = false;
	private boolean bMoveCenter = true;

	private boolean mPolylineMix = false;
	private byte mPolylineType = 0;

	private Point mTargetPoint = new Point();
	Point AveragePoint;
	Point Nowlocation;
	Point2d OffsetTargetLeft;
	Point2d OffsetTargetRight;
	private BasicVO ReceivePointVO;
	ArrayList<BasicVO> mPointArrayList;
	public ArrayList<StationInfo> StnInfo_List;
	ArrayList<String> RoadLayers = new ArrayList<>();

	private Bundle DataBundle = null;
	

	public static boolean CheckDelete = false;

	/**
	 * Any click hides the add-stakeout-point panel; only the stop button also clears
	 * SearchedLocation.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {
		public void onClick(View vv) {
			((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);
		  if (vv.getId() == R.id.btn_Stop) {
				SearchedLocation = false;	
			}
		}
	};
	private boolean SearchedLocation = false;
	private HashMap<String, Object> SearchPointHashMap;
	private boolean isStakeOut3Meters = false;
	public static boolean isStakeOutStart = false;
	boolean boolStationInfoFtagment = false;
	private boolean check = false;
	
	
	
	
	StakeOutProgressFragment mStakeOutFragment;
	private boolean initview = false;

	private boolean CheckOffsetChanged = false;
	private double MINIMUM_SCALE = 0;
	private boolean isGetMinimumScale = false;

	BasicVO BasicVO_AddStationInfo = new BasicVO();
	Point FirstTargetPoint = new Point();
	int nAddStationIdex = -1;
	boolean boolSetFirstAddStation = false;
	boolean boolSetAddStation = false;
	

	boolean inRoad = false;
	private double dist = 0;
	public int CountStakeOut = 0;			
	public int CheckRL = 0;
	public boolean CheckSizeEnd = false;
	public boolean FinishStake = false;
	public boolean FinishStakebefore = false;
	public int checkcountAF = 0;
	public int checkcountBE = 0;
	
	public boolean RoadStakeOutType = false;
	public boolean CheckHC = false;
	
	public int checkProgress = 0;
	
	
	public static boolean CheckFromBtn_List = false;
	public static boolean CheckLineStart = false;
	public static boolean CheckLineStart2 = false;
	public static boolean CheckGonStart = false;
	public static boolean CheckGonStart2 = false;
	
	
	/**
	 * Both distances start at 200000, so the first real measurement compared against them is
	 * treated as smaller.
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
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	
	// Zooms to the full extent once the first layer is added, otherwise refreshes the map
	private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener() {
		@Override
		public void onAfterAdd(Layer layer) {
			// Only the first layer added triggers a full-extent zoom; later layers keep the
			// current view and just ask for a refresh when the map is idle.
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
				// The clamp runs both before and after a refresh, so a zoom past MINIMUM_SCALE is
				// pulled back and MainActivity.MAPSCALE always ends up matching the scale the map
				// actually shows. With MINIMUM_SCALE left at 0 the clamp never applies.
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
			// Only draws when the added station's DATA_1 is non-empty; DATA_1 must not be null
			// here, or equals() throws before any drawing.
			if (!BasicVO_AddStationInfo.getDATA_1().equals("")) {
				Paint paint = new Paint();
				paint.setColor(-16776961);
				Paint linePaint = new Paint();
				linePaint.setTextSize(40.0f);
				linePaint.setColor(-65536);
				linePaint.setStrokeWidth(3.0f);
				// ToPixel takes y before x, so each target's y is passed first; swapping them
				// plots the point mirrored across the diagonal. OffsetTargetLeft and
				// OffsetTargetRight must already be set whenever DATA_1 is non-empty.
				android.graphics.Point leftPx = m_MapControl.ToPixel(OffsetTargetLeft.y, OffsetTargetLeft.x);
				android.graphics.Point rightPx = m_MapControl.ToPixel(OffsetTargetRight.y, OffsetTargetRight.x);
				canvas.drawLine(leftPx.x, leftPx.y, rightPx.x, rightPx.y, linePaint);
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_red_orb);
				// DATA_3 goes in as the first ToPixel argument and DATA_2 as the second, the same
				// order as the offset targets; a non-numeric value throws NumberFormatException
				// inside the draw callback.
				double stationY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
				double stationX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
				android.graphics.Point stationPx = m_MapControl.ToPixel(stationY, stationX);
				// Subtracting half the bitmap size centres the marker on the station; for a 40x40
				// bitmap at pixel (300, 500) it is drawn from (280, 480).
				canvas.drawBitmap(bitmap, (float) stationPx.x - bitmap.getWidth() / 2,
						(float) stationPx.y - bitmap.getHeight() / 2, paint);
			}
			DrawNowLocation(canvas);
			// Runs on every draw, so the scale text follows each zoom or pan.
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		}
	};
	

	
	/**
	 * Copies only the keys this fragment reads from extras. "TYPE" must be present in extras, or
	 * equalsIgnoreCase throws; any TYPE other than "stakeout" becomes a preview. In stakeout mode
	 * "selectTYPE" must also be present.
	 */
	public static RoadMapControl newInstance(Bundle extras) {
		Bundle args = new Bundle();		
		args.putString("RoadName", extras.getString("RoadName"));		
		  if (extras.getString("TYPE").equalsIgnoreCase("stakeout")) // 측설기능
			{				
				// SelectIndex and StakeoutPntHeight are only passed for the station-and-offset
				// selection; other stakeout types leave them unset.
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
				
			}else
			{
				args.putString("selectTYPE", "preview"); 
				args.putString("TYPE", "preview");			
			}
		RoadMapControl fragment = new RoadMapControl();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		mActivity = activity;
		// The host activity must implement GeoEventListener, otherwise this cast throws
		// ClassCastException on attach.
		mCallBack = (GeoEventListener) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * Setting Settings
		 */
		mPointName = Constants.CurrentSettings.getLastPointName();
		// Falls back to "1" when the stored last point name is empty, overwriting the value
		// assigned just above. A null name would throw on equals("") before the null check is
		// reached.
		mPointName =((!Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null)) ? Constants.CurrentSettings.getLastPointName() : "1");
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		

		// Every instance starts in survey mode; the stakeout state is tracked separately in the
		// stakeout flags.
		mSurveyType = SURVEY_MODE;

		/*
		 * Setting Surver Listener
		 */
	
		mSurveyClass = new SurveyModule(getActivity(), TAG);
		
	}

	/**
	 * Reads the static flag, so the answer reflects the last instance that set it, not necessarily
	 * this one.
	 */
	public static boolean isStakeOutStartNow() {
		return isStakeOutStart;
	}
	
}
