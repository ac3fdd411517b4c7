/*
 * Drives a map screen for staking out road stations with a total station, and also serves as a
 * read-only preview when the TYPE argument is not "stakeout". onCreateView reads the instrument
 * and backsight points from the RefMP_point and RefBP_point layers. It builds the map control, and
 * in stakeout mode turns the selected station of the StakeOutModule plus the road offset into
 * mTargetPoint through GetRoadOffsetAzimuth. Instrument readings arrive in
 * onTotalStationTrackingDataReceive, become map positions in Nowlocation, are pushed to
 * StakeOutProgressFragment and trigger a redraw, where DrawNowLocation paints the markers, the
 * pointing ray and the tolerance circles. GetStationName and GetRoadOffset locate a position
 * against the road's station points as a station label and a signed side offset. Measurements run
 * through TotalStationSurveyModule and end in OnSurveyFinished, and several static flags are
 * shared with other screens.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopoRTK.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.CreateGon;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.PointDelete;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommIn;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommOut;
import kr.co.belteza.SmartTopoRTK.TotalStation.StationSetting;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationControlTool;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationParser;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.Data;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.FullViewCommand;
import mapwork.swift.tools.ICommand;

/**
 * The hosting activity must implement GeoEventListener, because onAttach casts it. Survey results
 * come back through both SurveyModule and TotalStationSurveyModule callbacks, and tracking samples
 * through TotalStationTrackingDataReceiveListener.
 */
public class TotalStationRoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener,TotalStationTrackingDataReceiveListener,TotalStationSurveyModule.OnSurveyFinishedListener 
{	

	/**
	 * The inflated view is cached, so a second onCreateView returns it without repeating InitView
	 * or the stakeout target setup.
	 */
	View mView = null;
	private MapControl m_MapControl = null;
	private ViewGroup mViewgroup = null;
	/**
	 * Set from the TYPE argument in onCreateView; "stakeout" enables the station menu and
	 * tracking, and anything else is handled as preview.
	 */
	private String Mode = "";
	private RelativeLayout ll_mapFooter, ll_Survey_is_Finished,ll_tmLayout,ll_statusLayout,ll_pointresult,ll_StakeOutMenu;
	public RelativeLayout ll_isSurveying;
	private RelativeLayout ll_nowPointInfo;
	public ImageButton imgbtn_Survey;
	private ImageButton imgbtn_PointManager , img_ZoomOut,img_ZoomIn ,img_Fullextend,btn_searchpoint,img_MyPosition;
	private ImageButton btn_layerList;
	private Button btn_MainLayerName;
	private RelativeLayout ll_Hdop_Vdop_Info ;
	private GeoEventListener mCallBack;
	Activity mActivity; 
	ArrayList<BasicVO>mPointArrayList;
	private TextView txt_scale ;
	private TextView txt_lastPointresultX,txt_lastPointresultY,txt_lastPointresultZ;
	/**
	 * Overwritten in onCreate from the saved last point name, and later by the survey ready bundle
	 * and each finished survey.
	 */
	private String mPointName = "1";
	private String mCodeName = "";
	private String mMemo = "";
	private double mAntHeight = 0;
	private byte mSurveyType ;
	
	public Button btn_NextPoint_Cancel, btn_NextPoint_OK;
	Button btn__Stn_List;
	public String selectType;
	public boolean isSurveyStart = false;
	public boolean isFinish = false;
	
	public final static int SURVEY_MODE  =1;
	public final static int READY_SURVEY = 201;
	public static int TYPE = -1;
	public static boolean checkRoadMode;
	
	private Bundle DataBundle = null;
	private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;
	/**
	 * Starts true and is not reassigned in this class, so SetNowLocation recenters whenever a new
	 * position falls outside the visible extent.
	 */
	private boolean bMoveCenter = true;
	/**
	 * The current measured position in map coordinates. It is written by tracking samples,
	 * TotalPentaxTracking and SetNowLocation, and read by the extent and nearest-station code.
	 */
	Point Nowlocation;
	SurveyModule mSurveyClass;
	public static final String TAG = "TOTALSTATIONROADMAPCONTROL";
	private boolean mPolylineMix = false;
	private byte mPolylineType = 0;
	/**
	 * The current stakeout target: X and Y come from GetRoadOffsetAzimuth, and Z comes from the
	 * StakeoutPntHeight argument set in onCreateView.
	 */
	private Point mTargetPoint = new Point();
	private boolean SearchedLocation = false;
	/**
	 * Holds TYPE (a Byte: 1 point, 2 polyline, 3 polygon), POINT and NAME. ShowSearchedLocation
	 * fills it and DrawNowLocation reads it while SearchedLocation is true.
	 */
	private HashMap<String, Object>SearchPointHashMap;
	/**
	 * The latest tracking bundle; the stakeout overlay in DrawNowLocation is drawn only once this
	 * is non-null and reads its HARAD value.
	 */
	private Bundle mTrackingDataBundle;
	public final static int STAKEOUT_MODE = 2;
	Point AveragePoint;  
	private BasicVO ReceivePointVO;
	
	public static boolean isStakeOutStart = false;
	// instrument (total station) position used as the measurement origin
	Point mTotalStationPoint;
	private StakeOutModule mStakeOutModule;
	private RelativeLayout ll_Arrow;
	StakeOutProgressFragment mStakeOutFragment;
	ImageView img_StakeOutdirectionArrow;
	/**
	 * Shared working values of the station and target code. The start coordinates and azimuth feed
	 * GetRoadOffsetAzimuth, and the end coordinates hold the nearest neighbouring station with
	 * different coordinates.
	 */
	private double startX ,startY,endX,endY,startAzimuth = 0.0 ;
	ArrayList<String>RoadLayers = new ArrayList<String>();
	/**
	 * Latch that makes the zoom lock and extent change run once on entering the 3-unit zone, and
	 * the restore run once on leaving it.
	 */
	private boolean isStakeOut3Meters = false;
	/**
	 * Static toggles for the edit tools handled in onTouch; InitView resets the line, polygon and
	 * delete flags to false.
	 */
	public static boolean CheckLineStart, CheckGonStart ,CheckDelete,CheckLineStart2 , CheckGonStart2 , CheckFromBtn_List ;
	/**
	 * Records the station index that was selected when the station list was opened from this
	 * screen.
	 */
	public static int prevIndexForRoad = -1;
	/**
	 * Becomes true after the first exit from the 3-unit zone; ShowSearchedLocation then centers on
	 * the instrument before centering on the search result.
	 */
	private boolean check = false;
	private boolean initview = false;
	/**
	 * Filled by GetStationName with the along-segment station distance and the signed side offset;
	 * both stay at 200000 until a segment accepts the position.
	 */
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	/**
	 * Signed lateral offset from the station line; its sign picks the side in GetRoadOffsetAzimuth
	 * and is mirrored while the last station is handled.
	 */
	private double RoadOffset;
	private String RoadName;
	/**
	 * True while RoadOffset holds the mirrored sign for the last station, so the next navigation
	 * step knows to restore it.
	 */
	private boolean CheckOffsetChanged = false;
	private String strRoadOffset ,StakeoutPntHeightForRoad;

	/**
	 * Lower bound for the map scale. It stays 0, so nothing is clamped, until SetNowLocation
	 * derives it once from the first position through ExtendsPoint.
	 */
	private double MINIMUM_SCALE = 0;
	private boolean isGetMinimumScale = false;

	private double MachineHeight = 0;
	private TotalStationControlTool mTotalStationTool;
	TextView tv_road_mapcontrol_offset_x, tv_road_mapcontrol_offset_y, tv_road_mapcontrol_offset_r;
	private TotalStationSurveyModule mTotalSurveyModule;
	/**
	 * Orientation correction read from field 24 of the in-use RefMP_point feature; it is passed to
	 * the survey module, the measurement calculation and the pointing ray.
	 */
	private double adjustMentAngle = -1.0 ;
	/**
	 * Backsight points in use, rebuilt on every setNowMachinePoint call and drawn when
	 * Constants.CheckLayerBP is set.
	 */
	ArrayList<Point> mTotalStationBase;
	ResectionCalculator rc = null;
	LinearLayout ll_road_mapcontrol_offsetdata;
	private String StationName;
	
	public static int selectedIndexFromStationInfo = -1;
	public int checkProgress = 0;
	/**
	 * Reset to 0 whenever the target changes, and incremented on each overlay draw while the
	 * distance is 3 or more.
	 */
	public int countStakeout = 0;

	/**
	 * After a layer is added, a map with exactly one layer is zoomed to its full view; otherwise
	 * the map is only redrawn.
	 */
	private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener() {
		@Override
		public void onAfterAdd(Layer layer) {
			if (m_MapControl.GetMap().GetLayerCount() == 1) {
				FullViewCommand command = new FullViewCommand();
				command.onCreate(m_MapControl);
				command.excute();
			} else {
				m_MapControl.RefreshMapWhenFree();
			}
		}
	};

	/**
	 * Keeps the shared MainActivity.MAPSCALE in step with this map and clamps it to MINIMUM_SCALE
	 * both before and after every refresh.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		ProgressDialog pDlg;
		int countpDlg = 0;		
		
		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0) {
			if (m_MapControl != null) {
				// E.g. with MINIMUM_SCALE 0.00005 and a map scale of 0.00002, the scale is raised
				// to 0.00005; a scale of 0.0003 is copied to MAPSCALE unchanged.
				if (MINIMUM_SCALE > m_MapControl.GetScale()) {
					MainActivity.MAPSCALE = MINIMUM_SCALE ;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				} else {
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
		}			
		@Override
		public void onAfterRefreshMap(RefreshMapEvent arg0) {

			if (m_MapControl != null) {
				if (MINIMUM_SCALE > m_MapControl.GetScale()) {
					MainActivity.MAPSCALE = MINIMUM_SCALE ;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				} else {
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
		}

	};

	/**
	 * Copies only the keys this fragment reads. TYPE must be present, since equalsIgnoreCase on a
	 * missing key throws NullPointerException; a non-stakeout TYPE becomes "preview" for both TYPE
	 * and selectTYPE.
	 */
	public static TotalStationRoadMapControl newInstance(Bundle bundle)
	{
		Bundle args = new Bundle();
		args.putString("RoadName", bundle.getString("RoadName"));
		if(bundle.getString("TYPE").equalsIgnoreCase("stakeout"))
		{
			// Only the station-and-offset mode carries the selected index and the target height;
			// the module and offset are copied for every stakeout mode.
			if(bundle.getString("selectTYPE").equalsIgnoreCase("stnNoffset"))
			{
				args.putInt("SelectIndex", bundle.getInt("selectedIndex"));
				args.putString("StakeoutPntHeight", bundle.getString("StakeoutPntHeight"));
			}
			args.putString("selectTYPE", bundle.getString("selectTYPE"));
			args.putString("TYPE", "stakeout");
			args.putSerializable("StakeOutModule", bundle.getSerializable("StakeOutModule"));
			args.putString("Offset", bundle.getString("Offset"));
		}
		else
		{
			args.putString("selectTYPE", "preview");
			args.putString("TYPE", "preview");
		}
		TotalStationRoadMapControl control = new TotalStationRoadMapControl();
		control.setArguments(args);
		return control;
	}
	
	/**
	 * Appends the given point as a new stakeout target, selects it as the last entry and restarts
	 * tracking. This target takes the point coordinates directly, with no road offset applied.
	 */
	public void Sakeoutchange(BasicVO _vo){
		Point _targetPoint = new Point();
		// Column order depends on the coordinate system: for 12 and 13 DATA_2 is used as X and
		// DATA_3 as Y, while other systems swap them.
		if(Constants.COORDINATE_VALUE ==12 || Constants.COORDINATE_VALUE ==13){
			_targetPoint.SetX(Double.parseDouble(_vo.getDATA_2()));
			_targetPoint.SetY(Double.parseDouble(_vo.getDATA_3()));
			_targetPoint.SetZ(Double.parseDouble(_vo.getDATA_4()));
		}
		else
		{
			_targetPoint.SetX(Double.parseDouble(_vo.getDATA_3()));
			_targetPoint.SetY(Double.parseDouble(_vo.getDATA_2()));
			_targetPoint.SetZ(Double.parseDouble(_vo.getDATA_4()));
		}
		
		mTargetPoint = _targetPoint;			
		mStakeOutModule.addPoint(_vo);
		// Both the shared last-point index and the module position point at the entry just
		// appended, e.g. size 8 gives index 7.
		Constants.Last_Point =mStakeOutModule.getSize()-1;
		mStakeOutModule.setPosition(mStakeOutModule.getSize()-1);
		mStakeOutFragment.SetTargetPoint(_targetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
		mPointArrayList = mStakeOutModule.getPointArrayList();
		mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);
		// Sends command 401 and registers this fragment again for tracking data, in the same order
		// used after every survey ends in stakeout mode.
		MainActivity.mBlueToothModule.WriteTotalStationCommand(401);	
		mTotalStationTool.setOnTotalStationTrackingDataListener(this);	
		countStakeout =0;
	}
	
	/**
	 * A host activity that does not implement GeoEventListener fails here with ClassCastException
	 * before the fragment is attached.
	 */
	@Override
	public void onAttach(Activity activity) 
	{
		mActivity = activity;
		mCallBack = (GeoEventListener)activity;
		super.onAttach(activity);
	}
	

	/**
	 * Runs on every map draw, so the overlays and the scale label follow each pan, zoom and
	 * tracking update.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() 
	{
		@Override
		public void onMapDraw(Canvas canvas) 
		{
			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));			
		}
	};

	/**
	 * Restores the last point name, code and antenna height from settings and prepares the GNSS
	 * survey module and the total station tool.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		mPointName = Constants.CurrentSettings.getLastPointName();
		// An empty saved name falls back to "1".
		mPointName = (Constants.CurrentSettings.getLastPointName().equals("") || 
				Constants.CurrentSettings.getLastPointName().equals(null))?"1":Constants.CurrentSettings.getLastPointName();	
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = SURVEY_MODE;
		mSurveyClass = new SurveyModule(getActivity(), TAG);		
		// The instrument point starts at 0,0,0 and keeps that value unless setNowMachinePoint
		// finds an in-use RefMP_point feature.
		mTotalStationPoint = new Point(false, true);
		mTotalStationPoint.SetX(0);
		mTotalStationPoint.SetY(0);
		mTotalStationPoint.SetZ(0);		
		adjustMentAngle = 0;
		Nowlocation = new Point(false, true);
		mTotalStationTool = BlueToothModule.getTotalStationTool();

	}
	
	public static boolean isStakeOutStartNow()
	{
		return isStakeOutStart;
	}

	// reads the instrument point (with instrument height) and the backsight points currently in use
	private void setNowMachinePoint(){
		// Runs on every onCreateView. Only features whose Usingref field equals 'true' are read,
		// and when several match, the last one read supplies the instrument point, angle and
		// height.
		mTotalStationBase = new ArrayList<Point>();
		int RefMPIndex = MainActivity.map.GetLayerIndex("RefMP_point");
		if(RefMPIndex != -1){
			FeatureCursor cursor = ((FeatureDataSet) MainActivity.map.GetLayer(RefMPIndex).GetDataSet()).Search(QueryFilter.CreateQueryFilter("Usingref = 'true'"), null);
			if(cursor != null){
				cursor.MoveFirst();
				for(Feature feature = cursor.MoveNext();feature!=null;feature = cursor.MoveNext()){
					try {
						// Each feature is parsed inside its own try block; a failing parse keeps
						// the geometry and any fields assigned before the failure.
						mTotalStationPoint = (Point)feature.GetGeometry();
						adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
						StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						// The instrument height from field 5 is added to the ground Z, e.g. a
						// point at Z 12.300 with height 1.550 gives 13.850.
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					} catch (Exception e) {
					}
				}
			}
		}

		// Every in-use backsight point is collected; a missing RefBP_point layer leaves the list
		// empty.
		int RefBPIndex = MainActivity.map.GetLayerIndex("RefBP_point");
		if(RefBPIndex != -1){
			FeatureCursor cursor = ((FeatureDataSet) MainActivity.map.GetLayer(RefBPIndex).GetDataSet()).Search(QueryFilter.CreateQueryFilter("Usingref = 'true'"), null);
			if(cursor != null){
				cursor.MoveFirst();
				for(Feature feature = cursor.MoveNext();feature!=null;feature = cursor.MoveNext()){
					try {
						Point Base = (Point)feature.GetGeometry();
						mTotalStationBase.add(Base);
					} catch (Exception e) {
					}
				}
			}
		}		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup Container, Bundle savedInstanceState) {
		// The instrument point is re-read before the cached-view check, so a returning fragment
		// picks up a changed station setup.
		setNowMachinePoint();
		
		if(mView == null)
		{
			Mode = getArguments().getString("TYPE");	
			mView = inflater.inflate(R.layout.total_road_mapcontrol, Container , false);                                           
			mViewgroup = Container;
			
			rc = new ResectionCalculator();
			// Seeds the current-position fields from the instrument point; note that the X
			// coordinate goes into convertedLon. ExtendOutOf3M reads these fields until
			// SetNowLocation overwrites them.
			convertedLat = mTotalStationPoint.GetY();
			convertedLon = mTotalStationPoint.GetX();
			convertedAlt = mTotalStationPoint.GetZ();
			mTotalSurveyModule = new TotalStationSurveyModule((MainActivity)getActivity(), TAG, mTotalStationPoint, adjustMentAngle);
			countStakeout = 0; 
			InitView();
			
			if(Mode.equalsIgnoreCase("stakeout"))
			{
				// The Offset argument must parse as a number; null or text throws here, before the
				// module is read.
				RoadOffset = Double.valueOf(getArguments().getString("Offset"));
				RoadName = getArguments().getString("RoadName");
				
				mStakeOutModule =(StakeOutModule)getArguments().getSerializable("StakeOutModule");
				selectType = getArguments().getString("selectTYPE");
				if(selectType.equalsIgnoreCase("stnNoffset"))
				{	
					int i=0;
					StakeoutPntHeightForRoad = getArguments().getString("StakeoutPntHeight");
					// Station mode needs the module's current position to have a neighbour; the
					// last entry looks back to earlier stations and every other entry looks
					// forward.
					mPointArrayList = mStakeOutModule.getPointArrayList();
					// Only Z is taken from the argument; X and Y are set below from the road
					// offset.
					mTargetPoint.SetZ(Double.parseDouble(StakeoutPntHeightForRoad));
					// the last station looks backwards, so the offset side is mirrored
					if((mStakeOutModule.getPosition() ==mStakeOutModule.getPointArrayList().size()-1))
					{
						startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
						startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
						startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_2());
						
						// When the neighbour has the same coordinates, the search steps further
						// back, e.g. from position 10 it tries 9, then 8, then 7, until the
						// coordinates differ. It needs such a station to exist within the list.
						if(startX ==endX && startY ==endY)
						{
							// skip neighbours that share the same coordinates
							i=2;
							while(startX ==endX && startY ==endY){
								endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-i).getDATA_3());
								endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-i).getDATA_2());
								i++;
							}
						}
						// Mirrored for the last station only while the target is computed; it is
						// restored right after GetRoadOffsetAzimuth below.
						RoadOffset = RoadOffset*(-1);
						CheckOffsetChanged = true;
					}
					else
					{
						// Any station before the last one looks forward, skipping following
						// entries with identical coordinates in the same way.
						startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
						startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
						startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
						endX  = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_3());
						endY    = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_2());
					
						if(startX ==endX && startY ==endY)
						{
							i=2;
							while(startX ==endX && startY ==endY){
								endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+i).getDATA_3());
								endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+i).getDATA_2());
								i++;
							}
						}
					}

					Point2d startpoint = new Point2d();
					startpoint.setX(startX);
					startpoint.setY(startY);
					
					Point2d endpoint = new Point2d();
					endpoint.setX(endX);
					endpoint.setY(endY);
					
					// The target is the station point moved by the offset perpendicular to the
					// station azimuth read from DATA_6.
					Point2d Arrive = GetRoadOffsetAzimuth(startpoint, startAzimuth, RoadOffset);
					mTargetPoint.SetX(Arrive.getX());
					mTargetPoint.SetY(Arrive.getY());
					if(CheckOffsetChanged){
						// restore the stored offset sign after computing the target
						CheckOffsetChanged = false;
						RoadOffset = RoadOffset*(-1);
					}
				
					// The progress fragment receives the target and the station name from DATA_1.
					mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());		
					// From here on the static flag turns on the tracking overlay in
					// DrawNowLocation and the instrument commands in onDestroyView.
					isStakeOutStart = true;
					ll_Arrow = (RelativeLayout)mView.findViewById(R.id.ll_Arrow);
					img_StakeOutdirectionArrow = (ImageView)ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1()+"m");
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1()+"m");
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) +"m");
				}
				else
				{
					((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_Road_List)).setEnabled(false);
					((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_PrevPoint)).setEnabled(false);
					((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NextPoint)).setEnabled(false);
					((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NearestPoint)).setEnabled(false);
					
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) +"0+00m");
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0.00m");
				}
				((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_StakeOutSurvey)).setOnClickListener(this);
				((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_Road_List)).setOnClickListener(this);
				((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
				((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
				((ImageButton)ll_StakeOutMenu.findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);
				// Runs for both stakeout modes after the station setup, looking the arrow view up
				// by id on the whole view.
				img_StakeOutdirectionArrow = ( ImageView)mView.findViewById(R.id.img_StakeOutdirectionArrow);
				mStakeOutFragment.SetNowPoint(Nowlocation);															
				// Sends command 401 and registers this fragment for tracking data, then centers
				// the map on the instrument point.
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);	
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);										
				m_MapControl.CenterAt(mTotalStationPoint);
				m_MapControl.RefreshMapWhenFree();											
			}		
			
			else
			{
				// Preview mode hides the stakeout menu, the footer and the status bar and does not
				// register for tracking data.
				selectType = "preview";
				((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
				((RelativeLayout)mView.findViewById(R.id.ll_mapFooter)).setVisibility(View.GONE);
				((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.GONE);
				
			}
		}				
		return mView;
	}
	/**
	 * Fits the map to all survey layers and redraws it.
	 */
	public void LoadMap()
	{
		FullExtend();
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Turns one instrument reading (slope distance SD plus vertical and horizontal angles VA and
	 * HA) into a map position relative to the instrument point, then updates the progress
	 * fragment, the station label and the map.
	 */
	@Override
	public void onTotalStationTrackingDataReceive(Bundle bundle) 
	{
		double horizontalAngle,verticalAngle,Distance;
		mTrackingDataBundle = bundle;
		Point3d sumPoint3d = new Point3d();
		// A null bundle is stored but changes nothing else, and DrawNowLocation then skips its
		// overlay.
		if(mTrackingDataBundle != null)
		{
			// angle encoding depends on the connected instrument type
			if(Constants.TotalDeviceName == 5)
			{
				// Device types 1, 3 and 5 decode the packed angles with TotalStationParser and
				// divide its seconds value by 10 before the DMS-to-degree conversion.
				Distance = bundle.getDouble("SD") ;
				verticalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(bundle.getInt("VA")),
						TotalStationParser.getMinute(bundle.getInt("VA")) , TotalStationParser.getSecond(bundle.getInt("VA"))/10));
						
				horizontalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(bundle.getInt("HA")),
						TotalStationParser.getMinute(bundle.getInt("HA")) , TotalStationParser.getSecond(bundle.getInt("HA"))/10));
						
			}
			else if(Constants.TotalDeviceName == 1)
			{
				Distance = bundle.getDouble("SD") ;
				verticalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(bundle.getInt("VA")),
						TotalStationParser.getMinute(bundle.getInt("VA")) , TotalStationParser.getSecond(bundle.getInt("VA"))/10));
						
				horizontalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(bundle.getInt("HA")),
						TotalStationParser.getMinute(bundle.getInt("HA")) , TotalStationParser.getSecond(bundle.getInt("HA"))/10));
				
			}
			else if(Constants.TotalDeviceName == 2)
			{
				int DegreeV,MinuteV,SecondV,DegreeH,MinuteH,SecondH;

				Distance = bundle.getDouble("SD") ;
				
				// angles are packed as DDDMMSS digits
			    String VerString = String.format("%08d", bundle.getInt("VA"));
			    // E.g. VA 901530 formats as "00901530", giving degrees "0090" = 90, minutes "15"
			    // and seconds "30", i.e. 90 degrees 15 minutes 30 seconds.
			    DegreeV = Integer.parseInt(VerString.substring(0, VerString.length() - 4));//DD
			    MinuteV = Integer.parseInt(VerString.substring(VerString.length() - 4 ,VerString.length() - 2)); //MM
			    SecondV = Integer.parseInt(VerString.substring(VerString.length() - 2 ,VerString.length())); //SS
				
			    String HorString = String.format("%08d", bundle.getInt("HA"));
			    DegreeH = Integer.parseInt(HorString.substring(0, HorString.length() - 4));//DD
			    MinuteH = Integer.parseInt(HorString.substring(HorString.length() - 4 ,HorString.length() - 2)); //MM
			    SecondH = Integer.parseInt(HorString.substring(HorString.length() - 2 ,HorString.length())); //SS		    
			    verticalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(DegreeV,MinuteV,SecondV));
			    horizontalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(DegreeH,MinuteH,SecondH));
				
			}
			else if(Constants.TotalDeviceName == 3)
			{
				Distance = bundle.getDouble("SD") ;
				verticalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(bundle.getInt("VA")),
						TotalStationParser.getMinute(bundle.getInt("VA")) , TotalStationParser.getSecond(bundle.getInt("VA"))/10));
						
				horizontalAngle = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(bundle.getInt("HA")),
						TotalStationParser.getMinute(bundle.getInt("HA")) , TotalStationParser.getSecond(bundle.getInt("HA"))/10));
						
			}
			else
			{
				// Any other device type passes zero distance and angles to the calculation.
				Distance = 0.0;
				horizontalAngle = 0.0;
				verticalAngle = 0.0;
			}

			Point3d basePoint = new Point3d();
			basePoint.setX(mTotalStationPoint.GetX());
			basePoint.setY(mTotalStationPoint.GetY());
			basePoint.setZ(mTotalStationPoint.GetZ());
			
			// Combines the instrument point, the slope distance, both angles in radians and the
			// orientation correction into one measured 3D point.
			sumPoint3d = rc.GetMeasurementPoint(basePoint, Distance, horizontalAngle, verticalAngle,adjustMentAngle);	
			
			// The calculator's y goes to map X and its x goes to map Y, so Nowlocation follows the
			// map's X/Y order.
			Nowlocation.SetX(sumPoint3d.y);
			Nowlocation.SetY(sumPoint3d.x);
			Nowlocation.SetZ(sumPoint3d.z);
			
			// The progress fragment receives the new position before the station label and the
			// redraw are updated.
			mStakeOutFragment.SetNowPoint(Nowlocation);			
			// The station label is recomputed on every sample while the map control exists, so
			// GetStationName runs a spatial search per reading.
			if(m_MapControl != null)
				StationName =GetStationName(Nowlocation,DistanceObject);
			
			if(m_MapControl != null)
				m_MapControl.invalidate();
			// Only device type 5 gets command 401 again after each processed sample.
			if(Constants.TotalDeviceName == 5)
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);			
		}
	}

	
	/**
	 * Takes a point already computed elsewhere and swaps its X and Y into Nowlocation, skipping
	 * the angle conversion.
	 */
	public void TotalPentaxTracking(Point point)
	{

		if(point != null)
		{
			Nowlocation.SetX(point.GetY());
			Nowlocation.SetY(point.GetX());
			Nowlocation.SetZ(point.GetZ());
			mStakeOutFragment.SetNowPoint(Nowlocation);

			if(m_MapControl != null)
				m_MapControl.invalidate();
		}
	}
	/**
	 * Fits the map to the envelopes of all non-deleted feature layers, leaving out background
	 * layers, plus the current position. It then applies a fixed scale for a single point or a
	 * widened scale for an area.
	 */
	public void FullExtend()
	{		
		List<Point>mPointList =new ArrayList<Point>();
		List<Point>mPointList2 =new ArrayList<Point>();


		Point lower;
		Rectangle envelope = null;
		// Only feature layers whose names do not contain "delete" contribute; other layer types
		// are ignored.
		for(int i =0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature && 
					!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
			{	
				FeatureLayer Featurelayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
				// only the first background map entry is compared; CAD layers are skipped when the list is not empty
				boolean bchack = false;
				Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
				if(iterator.hasNext())
				{
					bchack = iterator.next().startsWith(Featurelayer.GetName());
					if(Featurelayer.GetName().contains("CAD")) bchack = true;
				}
				if(bchack)
					continue;

				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline"))
				{
					if(Featurelayer.GetName().split("_").length > 1)
					{
						envelope = Featurelayer.GetEnvelope();

						// Envelopes with right below left or top below bottom, and all-zero
						// envelopes such as an empty layer's, add no corners.
						if(envelope.GetRight() >= envelope.GetLeft() && envelope.GetTop() >= envelope.GetBottom())
						{
							if(!(envelope.GetLeft() == 0.0 && envelope.GetBottom() == 0.0 && envelope.GetRight() == 0.0 && envelope.GetTop() == 0.0))
							{
								lower = new Point(envelope.GetRight(), envelope.GetTop());
								mPointList.add(lower);
								lower = new Point(envelope.GetLeft(), envelope.GetBottom());
								mPointList2.add(lower);
							}
						}
					}						
					else
						envelope = Featurelayer.GetEnvelope();

					if(envelope.GetRight() >= envelope.GetLeft() && envelope.GetTop() >= envelope.GetBottom())
					{
						if(!(envelope.GetLeft() == 0.0 && envelope.GetBottom() == 0.0 && envelope.GetRight() == 0.0 && envelope.GetTop() == 0.0))
						{
							lower = new Point(envelope.GetRight(), envelope.GetTop());
							mPointList.add(lower);
							lower = new Point(envelope.GetLeft(), envelope.GetBottom());
							mPointList2.add(lower);
						}
					}
				}
				else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"))
				{
					if(Featurelayer.GetName().split("_").length > 1)
						envelope = Featurelayer.GetEnvelope();

					if(envelope.GetRight() >= envelope.GetLeft() && envelope.GetTop() >= envelope.GetBottom())
					{
						if(!(envelope.GetLeft() == 0.0 && envelope.GetBottom() == 0.0 && envelope.GetRight() == 0.0 && envelope.GetTop() == 0.0))
						{
							lower = new Point(envelope.GetRight(), envelope.GetTop());
							mPointList.add(lower);
							lower = new Point(envelope.GetLeft(), envelope.GetBottom());
							mPointList2.add(lower);
						}
					}
				}
				else
				{
					envelope = Featurelayer.GetEnvelope();

					if(envelope.GetRight() >= envelope.GetLeft() && envelope.GetTop() >= envelope.GetBottom())
					{
						if(!(envelope.GetLeft() == 0.0 && envelope.GetBottom() == 0.0 && envelope.GetRight() == 0.0 && envelope.GetTop() == 0.0))
						{
							lower = new Point(envelope.GetRight(), envelope.GetTop());
							mPointList.add(lower);
							lower = new Point(envelope.GetLeft(), envelope.GetBottom());
							mPointList2.add(lower);
						}
					}
				}
			}			
		}

		// Upper-right corners go into one list and lower-left corners into the other; both lists
		// grow together, so their first entries pair up.
		double maxX = 0;
		double maxY = 0;
		double minX = 0;
		double minY = 0;
		// With no usable layer, neither the extent nor the scale changes and the map is only
		// refreshed.
		if(mPointList.size() > 0){

			maxX = mPointList.get(0).GetX();
			maxY = mPointList.get(0).GetY();
			minX = mPointList2.get(0).GetX();
			minY = mPointList2.get(0).GetY();

			for(int i = 1; i < mPointList.size(); i++)
			{
				if(maxX < mPointList.get(i).GetX())
					maxX = mPointList.get(i).GetX();
				if(maxY < mPointList.get(i).GetY())
					maxY = mPointList.get(i).GetY();
			}
			for(int i = 1; i < mPointList2.size(); i++)
			{
				if(minX > mPointList2.get(i).GetX())
					minX = mPointList2.get(i).GetX();
				if(minY > mPointList2.get(i).GetY())
					minY = mPointList2.get(i).GetY();

			}

			// The current position widens the box only when it is not still at 0,0, so a missing
			// fix does not stretch the extent to the origin.
			if(Nowlocation != null && (Nowlocation.GetX() != 0 || Nowlocation.GetY() != 0))
			{
				maxX = Math.max( Nowlocation.GetX(), maxX);
				maxY = Math.max( Nowlocation.GetY(), maxY);
				minX = Math.min( Nowlocation.GetX(), minX);
				minY = Math.min( Nowlocation.GetY(), minY);
			}

			// E.g. a single point at (210500.0, 450300.0) with no position fix gives equal min and
			// max, so the map is centered there at the fixed scale 0.0384.
			if(maxX == minX && maxY == minY)
			{		
				Point point = new Point(minX, minY);
				m_MapControl.CenterAt(point);
				m_MapControl.SetScale(0.0384);
			}
			else
			{			
				// Reuses the last envelope object read from a layer to carry the combined box.
				envelope.Set(minX, maxY, maxX, minY );
				m_MapControl.SetExtent(envelope);
				// Doubles the scale value that fits the box, e.g. 0.02 becomes 0.04.
				m_MapControl.SetScale(m_MapControl.GetScale()/0.5);
			}
		}		


		
		m_MapControl.RefreshMapWhenFree();
	}
	
	/**
	 * Tears the map down only when no survey is running. The stakeout progress fragment is removed
	 * only if stakeout never started, and the instrument is sent an end command in stakeout mode
	 * in either case.
	 */
	@Override
	public void onDestroyView() 
	{
		if(!isSurveyStart){
			if(!isStakeOutStart)
			{
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.remove(mStakeOutFragment);
				ft.commit();			
			}
			// Both detach calls go through mView.getParent(), so the parent must still be attached
			// when this runs.
			mViewgroup.removeView((View)mView.getParent());
			((ViewGroup)mView.getParent()).removeView(mView);
			// Clearing the drawable callbacks stops the drawables from referring back to the views
			// after they are removed.
			imgbtn_Survey.getDrawable().setCallback(null);
			ll_mapFooter.getBackground().setCallback(null);
			imgbtn_PointManager.getBackground().setCallback(null);

			m_MapControl.addDrawListener(null);
			m_MapControl.SetCurTool(null);
			m_MapControl.Destory();
			((RelativeLayout)mView.findViewById(R.id.ll_allView)).removeView(m_MapControl);

			m_MapControl = null;
		}
		// Sends 104 when the target setting is "N" and 203 otherwise; both are sent only when
		// stakeout was started.
		if(isStakeOutStart){
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))
				MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
			else
				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
		}
		super.onDestroyView();
	}
	
	/**
	 * Destroys the map control if onDestroyView left it alive, as happens when a survey was still
	 * running.
	 */
	@Override
	public void onDestroy() 
	{
		imgbtn_Survey.getDrawable().setCallback(null);
		ll_mapFooter.getBackground().setCallback(null);
		imgbtn_PointManager.getBackground().setCallback(null);					
		
		if(m_MapControl != null)
		{
			m_MapControl.Destory();
			m_MapControl = null;
		}
		super.onDestroy();
	}
	/**
	 * Leaves the current measurement. It restores the stakeout menu or the ready panel, sends 205
	 * or 203 according to the target setting, and in stakeout mode sends 401 and registers for
	 * tracking data again.
	 */
	public void GiveUpPoint()
	{	
		isSurveyStart = false;
		if(Mode.equalsIgnoreCase("stakeout")){
			((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}
		else{
			((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
			((RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.VISIBLE);
		}
		if(Constants.CurrentSettings.getTotalTarget().equals("N"))
			MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
		else
			MainActivity.mBlueToothModule.WriteTotalStationCommand(203);	
		if(Mode.equalsIgnoreCase("stakeout")){
			MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
			mTotalStationTool.setOnTotalStationTrackingDataListener(this);
		}
	}

	/**
	 * Only sets the flag; no command is sent to the instrument.
	 */
	public void ContinueSurvey()
	{

		isSurveyStart = true;
	}

	/**
	 * Binds all buttons and panels, creates the progress fragment and the map control, and picks
	 * the initial scale. The selectTYPE argument must be present.
	 */
	private void InitView()
	{
		ll_StakeOutMenu = (RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu);
		img_MyPosition = (ImageButton)mView.findViewById(R.id.img_MyPosition);
		img_MyPosition.setOnClickListener(this);	
		img_MyPosition.setOnLongClickListener(this);
		img_ZoomIn = (ImageButton)mView.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton)mView.findViewById(R.id.img_ZoomOut);

		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);
		imgbtn_Survey = (ImageButton)mView.findViewById(R.id.imgbtn_StakeOutSurvey);
		imgbtn_Survey.setOnClickListener(this);
		imgbtn_PointManager = (ImageButton)mView.findViewById(R.id.imgbtn_PointManager);
		imgbtn_PointManager.setOnClickListener(this);
		img_Fullextend = (ImageButton)mView.findViewById(R.id.img_FullExtend);
		img_Fullextend.setOnClickListener(this);
		btn_MainLayerName = (Button)mView.findViewById(R.id.btn_MainLayerName);
		btn_MainLayerName.setOnClickListener(this);
		btn_layerList =(ImageButton)mView.findViewById(R.id.btn_layerList);
		btn_layerList.setOnClickListener(this);
		ll_tmLayout = (RelativeLayout)mView.findViewById(R.id.ll_tmLayout);
		ll_statusLayout = (RelativeLayout)mView.findViewById(R.id.ll_statusLayout);
		txt_scale = (TextView) mView.findViewById(R.id.txt_scale);
		ll_mapFooter = (RelativeLayout)mView.findViewById(R.id.ll_mapFooter);

		ll_nowPointInfo = (RelativeLayout)mView.findViewById(R.id.ll_nowPointInfo);
		ll_isSurveying = (RelativeLayout)mView.findViewById(R.id.ll_isSurveying);
		ll_Survey_is_Finished = (RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Finished);
		ll_Hdop_Vdop_Info = (RelativeLayout) ll_nowPointInfo.findViewById(R.id.ll_Hdop_Vdop_Info);
		btn_searchpoint = (ImageButton)mView.findViewById(R.id.btn_searchpoint);
		btn_searchpoint.setOnClickListener(this);
		ll_pointresult = (RelativeLayout)mView.findViewById(R.id.ll_pointresult);
		txt_lastPointresultX = (TextView)mView.findViewById(R.id.txt_lastPointresultX);
		txt_lastPointresultY = (TextView)mView.findViewById(R.id.txt_lastPointresultY);
		txt_lastPointresultZ = (TextView)mView.findViewById(R.id.txt_lastPointresultZ);
		
		((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop)).setOnClickListener(this);
		// Resets the shared edit-tool flags each time a view is built.
		CheckLineStart		=false;
		CheckGonStart		=false ;
		CheckDelete		=false ;

		btn_NextPoint_OK = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
		btn_NextPoint_OK.setOnClickListener(this);
		btn_NextPoint_Cancel = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
		btn_NextPoint_Cancel.setOnClickListener(this);

		// The progress fragment is always created, because tracking and navigation call it, but it
		// is placed on screen only in station-and-offset mode.
		mStakeOutFragment =StakeOutProgressFragment.newInstance(true);
		if(getArguments().getString("selectTYPE").equals("stnNoffset"))
		{
			FragmentTransaction ft2 = getFragmentManager().beginTransaction();
			ft2.replace(R.id.ll_stakeoutprogress,mStakeOutFragment);
			ft2.commit();		
		}
				
		// The map control is inserted at index 0 of ll_allView, so the other children of that
		// layout are drawn on top of it.
		RelativeLayout.LayoutParams MapConParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		{
			m_MapControl = new MapControl(getActivity());

			((RelativeLayout) mView.findViewById(R.id.ll_allView)).addView(m_MapControl, 0, MapConParam);
		}
		// Shares the activity's map object, so layer changes made elsewhere appear here after a
		// refresh.
		m_MapControl.SetMap(MainActivity.map);		
		m_MapControl.addDrawListener(mMCtlOnDraw);		
		m_MapControl.addRefreshMapListener(mMapRefreshListener);		
		m_MapControl.SetCurTool(new BaseTool());
		initview = true;		
		
		// With no shared scale yet, the default scale is divided by 440000 for systems 12 and 13
		// and by 12 otherwise, e.g. 1.2 becomes 0.1; a stored MAPSCALE is reused as it is.
		if(Constants.COORDINATE_VALUE ==12||Constants.COORDINATE_VALUE ==13)
			m_MapControl.SetScale(MainActivity.MAPSCALE ==0.0?m_MapControl.GetScale()/440000:MainActivity.MAPSCALE);
		else
			m_MapControl.SetScale(MainActivity.MAPSCALE  ==0.0 ? m_MapControl.GetScale()/12:MainActivity.MAPSCALE);
		
		// Preview starts centered on the instrument point by running the same handler as the My
		// Position button.
		if("preview".equals(getArguments().getString("TYPE")))
			img_MyPosition.performClick();
		// Shows the first layer whose name does not contain "deleted".
		if (MainActivity.map.GetLayerCount() > 0)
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
	 * Opens the marker shape dialog, then returns false, so Android treats the long press as
	 * unhandled and the normal click also runs on release.
	 */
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

	@Override	
	public void onClick(View v) 
	{

		MapControl gestureView = null;
		BaseTool tool;  
		switch (v.getId()) 
		{
		// Declines another measurement. In stakeout it shows the compass and the menu again and
		// resumes tracking; otherwise it shows the ready panel.
		case R.id.btn_NextPoint_Cancel:
		{
			isSurveyStart = false;
			Constants.CheckSurvey = false;

			if(isStakeOutStart)
			{
				mStakeOutFragment.VisibleCompass();
				((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);	
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);	
			}
			else
			{
				((RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.VISIBLE);
			}
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);			
		}break;

		// Accepts another measurement at the same place and starts it straight away with the
		// current survey module.
		case R.id.btn_NextPoint_OK:
		{
			isSurveyStart = true;
			Constants.CheckSurvey = true;

			if(isStakeOutStart)
			{
				mStakeOutFragment.VisibleCompass();
			}

			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);

			mTotalSurveyModule.SurveyPointProgress();			

		}break;
		// Centers on the instrument point, not on the measured position; any failure is ignored.
		case R.id.img_MyPosition:
			try {
				m_MapControl.CenterAt(mTotalStationPoint);
				m_MapControl.RefreshMapWhenFree();
			} catch (Exception e) {
			}
			
			break;
		case R.id.img_ZoomIn:
		{
			gestureView = m_MapControl;
			// Zooms in by a factor of 2 without going below MINIMUM_SCALE; the zoom-out command
			// takes no limit.
			ICommand zoom = new CommandZommIn(2.0, m_MapControl, MINIMUM_SCALE);
			zoom.onCreate(gestureView);
			zoom.excute();

			m_MapControl.RefreshMapWhenFree();
		}
		break;

		case R.id.img_ZoomOut:
		{
			gestureView = m_MapControl;
			ICommand zoom = new CommandZommOut(2.0, m_MapControl);
			zoom.onCreate(gestureView);
			zoom.excute();
			m_MapControl.RefreshMapWhenFree();
		}
		break;

		case R.id.img_FullExtend:
		{			

			// Sets the shared refresh flag before fitting the map to the survey layers.
			Constants.checkRefresh = true;
		    FullExtend();
		    Log.i("scale","\ubc84\ud2bc \ud074\ub9ad "+String.valueOf(m_MapControl.GetScale()));
		}
		break;
		// A fresh survey module is built on each press with the current instrument point and
		// angle, so a changed station setup is used.
		case R.id.imgbtn_StakeOutSurvey:
		{
			mTotalSurveyModule = new TotalStationSurveyModule((MainActivity)getActivity(), TAG, mTotalStationPoint, adjustMentAngle);
			mTotalSurveyModule.setOnTotalStationSurveyFinished(this);	
			
			// Stops here when the engine check flag is off; the survey module is still replaced.
			if(!Constants.CHECK_ENGINE)
			{				
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
				return;
			}

			tool = new BaseTool();
			m_MapControl.SetCurTool(tool);
					
			// Measure style 0 opens the survey-ready screen with the current code, height and
			// polyline settings; style 1 hides the menus and measures at once.
			switch(Constants.CurrentSettings.getMeasureStyle())
			{
				case 0:
				{
					Bundle SurveyBundle = new Bundle();
					SurveyBundle.putString("CODENAME", mCodeName);
					SurveyBundle.putDouble("ANT_HEIGHT", mAntHeight);
					SurveyBundle.putByte("SURVEY_MODE", mSurveyType);
					SurveyBundle.putByte("POLYLINETYPE", mPolylineType);
					SurveyBundle.putBoolean("MIXPOLYLINE", mPolylineMix);
					MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(SurveyBundle, TAG), true, "SURVEYREADY", 0, 0);
				}break;
				case 1:
					isSurveyStart = true;
					if(isStakeOutStart)
					{
						((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
					}
					((RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
					mTotalSurveyModule.SurveyPointProgress();
					break;			
				default:
					break;
			}			
		}
		break;

		case R.id.imgbtn_PointManager:  
		{		
			new PointManager();
			MainActivity.ShowDialogPopup(PointManager.newInstance(SearchedLocation,false,null), "POINTMANAGER");
		}
		break;

		// Opens the cancel dialog when the GNSS module holds no samples, otherwise the give-up
		// dialog with the two averaged precision values.
		case R.id.imgbtn_ForcedSave:
		{
			isSurveyStart = false;
			if(mSurveyClass.getSurveyPointArrayListSize() == 0){
				new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL", false).Show();
			}
			else{
				new PointGiveUpDialog(getActivity(), R.style.cust_dialog, mSurveyClass.getAverageValues(1), mSurveyClass.getAverageValues(0), "ROADMAPCONTROL").Show();
			}
		}break;
				
		case R.id.imgbtn_SurveyStop:
		{
			isSurveyStart = false;
			Constants.CheckSurvey = false;
			// Sends command 104 first, then 401 and the tracking listener when
			// TotalStationMapControl's stakeout flag is set, and finally reports the abandoned
			// point to the activity.
			MainActivity.mBlueToothModule.WriteTotalStationCommand(104);

			if(TotalStationMapControl.isStakeOutStart)
			{
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);		
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			}
			mCallBack.GiveUpPoint(TAG);
		}break;
		
		
		case R.id.btn_MainLayerName:
		{
			new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), TAG).show();
		}break;

		// Opens the same layer dialog as the layer name button.
		case R.id.btn_layerList:
		{
			btn_MainLayerName.performClick();
		}break;
		
		case R.id.btn_searchpoint:
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance(TAG), "SEARCHDIALOGPOPUP");
			
			break;
			
		// Moves to the previous station and recomputes the offset target from that station's
		// coordinates and azimuth.
		case R.id.imgbtn_PrevPoint:
			int prevIndex =mStakeOutModule.getPosition();
			// A sign mirrored for the last station is restored before anything else, including the
			// first-station check below.
			if(prevIndex == mStakeOutModule.getPointArrayList().size()-1 && CheckOffsetChanged){
				RoadOffset = RoadOffset*(-1);
				CheckOffsetChanged = false;
			}
			// At index 0 only a toast is shown and nothing changes.
			if((prevIndex == 0))
			{
				Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();
				return;
			}
			// After this step prevIndex - 1 is the newly selected station, so the start values
			// below are read from it.
			mStakeOutModule.setPosition(mStakeOutModule.getPosition()-1);
			Point Begin = new Point();
			// Begin is copied into the target but overwritten at once by the offset result.
			Begin.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			Begin.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			Begin.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));			

			int Forward =0;	
			startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(prevIndex-1).getDATA_3());
			startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(prevIndex-1).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(prevIndex-1).getDATA_6());
			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_2());
			
			// Skips forward past neighbours with the same coordinates, e.g. from new station 4 it
			// checks 5, then 6, until they differ.
			if(startX ==endX && startY ==endY)
			{
				Forward = 2;
				while(startX ==endX && startY ==endY){
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(prevIndex-1+Forward).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(prevIndex-1+Forward).getDATA_2());
					Forward+=1;
				}
			}


			Point2d startpoint = new Point2d();
			startpoint.setX(startX);
			startpoint.setY(startY);
			Point2d endpoint = new Point2d();
			endpoint.setX(endX);
			endpoint.setY(endY);
			mTargetPoint.SetX(Begin.GetX());
			mTargetPoint.SetY(Begin.GetY());
			// Unlike the first setup, the height Z of the target is kept from before.
			Point2d Arrive = GetRoadOffsetAzimuth(startpoint, startAzimuth, RoadOffset);
			mTargetPoint.SetX(Arrive.getX());
			mTargetPoint.SetY(Arrive.getY());
			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
			// Frames the target together with the current position, then resets the stakeout draw
			// counter.
			ExtendOutOf3M(mTargetPoint);
			countStakeout =0;
			break;
		// Moves to the next station; moving onto the last one mirrors the offset because that
		// station looks backwards.
		case R.id.imgbtn_NextPoint:
			int nextIndex =mStakeOutModule.getPosition();
			// A sign still mirrored for the last station is restored first.
			if(nextIndex == mStakeOutModule.getPointArrayList().size()-1 && CheckOffsetChanged){
				RoadOffset = RoadOffset*(-1);
				CheckOffsetChanged = false;
			}
			// E.g. with 5 stations at position 4 only a toast is shown.
			if((nextIndex == mStakeOutModule.getPointArrayList().size()-1))
			{
				Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				return;
			}
			mStakeOutModule.setPosition(mStakeOutModule.getPosition()+1);
			Point Next = new Point();
			Next.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			Next.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			Next.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));						
			
			int Forward2 =0;	
			// moving onto the last station: measure backwards and mirror the offset
			if((nextIndex+1) == mStakeOutModule.getPointArrayList().size()-1)
			{
				// The last station takes its own azimuth and looks back to earlier stations with
				// different coordinates.
				startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_3());
				startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_2());
				startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_6());
				endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_3());
				endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_2());
				if(startX ==endX && startY ==endY)
				{
					Forward2 = 2;
					while(startX ==endX && startY ==endY){
						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1-Forward2).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1-Forward2).getDATA_2());
						Forward2 ++;		
					}
				}
				// Unlike onCreateView and SetStation, the mirrored sign stays in RoadOffset while
				// the last station is selected, and the next Prev or Next press restores it at the
				// start of its case.
				RoadOffset = RoadOffset*(-1);
				CheckOffsetChanged = true;
			}
			else
			{
				// Any other station looks forward to the following entry with different
				// coordinates.
				startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_3());
				startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_2());
				startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_6());
				endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+2).getDATA_3());
				endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+2).getDATA_2());
				if(startX ==endX && startY ==endY)
				{
					Forward2 = 2;
					while(startX ==endX && startY ==endY){
						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1+Forward2).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nextIndex+1+Forward2).getDATA_2());
						Forward2++;
					}
				}
			}
			
			Point2d startpoint2 = new Point2d();
			startpoint2.setX(startX);
			startpoint2.setY(startY);
			
			Point2d endpoint2 = new Point2d();
			endpoint2.setX(endX);
			endpoint2.setY(endY);

			// The plain station point is copied first, then replaced by the offset result.
			mTargetPoint.SetX(Next.GetX());	
			mTargetPoint.SetY(Next.GetY());
			Point2d Arrive2 = GetRoadOffsetAzimuth(startpoint2, startAzimuth, RoadOffset);
			mTargetPoint.SetX(Arrive2.getX());
			mTargetPoint.SetY(Arrive2.getY());
			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
			ExtendOutOf3M(mTargetPoint);
			countStakeout =0;
			break;
		// Hands the road name, offset, height, index and module to StationInfoFragment, which
		// replaces this screen.
		case R.id.imgbtn_Road_List:
			CheckFromBtn_List = true;
			prevIndexForRoad = mStakeOutModule.getPosition();		
			Bundle CallBundle = new Bundle();			
			CallBundle.putString("CallType", "List");
			CallBundle.putBoolean("CheckFromMapControl", true);
			CallBundle.putString("SetRoadName", RoadName);
			CallBundle.putDouble("SetOffset", RoadOffset);
			CallBundle.putString("SetHeight", StakeoutPntHeightForRoad);
			CallBundle.putInt("Index", mStakeOutModule.getPosition());
			CallBundle.putSerializable("MODULE", mStakeOutModule);
			MainActivity.ReplaceFragment(StationInfoFragment.newInstance(CallBundle), true, StationInfoFragment.TAG, 0, 0);

			break;
		case R.id.imgbtn_NearestPoint:
			// Runs the nearest-station search off the UI thread, with a progress dialog.
			new SearchNearestPoint().execute();
			break;
		default:
			break;

		}
	}
	/**
	 * Picks which layers to fit by name suffix: survey layers end in _point, _polyline or
	 * _polygon, and any other non-deleted feature layer counts as background.
	 */
	public void checkMapFullExtend()
	{
		boolean existSurveyLayer = false;
		boolean existBgLayer = false;
		boolean visibleSurveyLayer = false;
		boolean visibleBgLayer = false;

		for(int i =0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature && 
					!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
			{
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")
						|| m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"))
				{
					existSurveyLayer = true;
					if (m_MapControl.GetMap().GetLayer(i).GetVisible())
						visibleSurveyLayer = true;
				}
				else
				{
					// background map layer
					if (m_MapControl.GetMap().GetLayer(i).GetVisible())
						visibleBgLayer = true;
					existBgLayer = true;
				}
			}
		}
		if(existSurveyLayer && existBgLayer)
		{
			// With both kinds present, only the case of visible background and hidden survey
			// layers fits the background alone; all other combinations fit the survey layers.
			if (visibleSurveyLayer && visibleBgLayer || !visibleBgLayer)
				FullExtend();
			else
				FullExtendBgMap();
		}
		else if (existSurveyLayer && !existBgLayer)
		{
			FullExtend();
		}
		else if(existBgLayer && !existSurveyLayer)
		{
			FullExtendBgMap();
		}
	}
	/**
	 * Fits the map to non-survey feature layers only, plus the current position, with the same
	 * single-point and widened-scale rules as FullExtend.
	 */
	public void FullExtendBgMap()
	{		
		Point lower;
		List<Point>mPointList =new ArrayList<Point>();
		List<Point>mPointList2 =new ArrayList<Point>();

		Rectangle envelope = null;
		for(int i =0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			// Excludes every survey suffix as well as deleted layers.
			if(m_MapControl.GetMap().GetLayer(  i).GetType() == Layer.LayerType.LTFeature
					&& !m_MapControl.GetMap().GetLayer(  i).GetName().contains("delete")
					&& !m_MapControl.GetMap().GetLayer(  i).GetName().contains("_point")
					&& !m_MapControl.GetMap().GetLayer(  i).GetName().contains("_polyline")
					&& !m_MapControl.GetMap().GetLayer(  i).GetName().contains("_polygon"))
			{
				FeatureLayer Featurelayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(  i);
					envelope = Featurelayer.GetEnvelope();
					if(envelope.GetRight() >= envelope.GetLeft() && envelope.GetTop() >= envelope.GetBottom())
					{
						if(!(envelope.GetLeft() == 0.0 && envelope.GetBottom() == 0.0 && envelope.GetRight() == 0.0 && envelope.GetTop() == 0.0))
						{
							lower = new Point(envelope.GetRight(), envelope.GetTop());
							mPointList.add(lower);
							lower = new Point(envelope.GetLeft(), envelope.GetBottom());
							mPointList2.add(lower);
						}
					}
			}
		}
		double maxX = 0,maxY=0,minX = 0, minY=0;
		if(mPointList.size() > 0){

			maxX = mPointList.get(0).GetX();
			maxY = mPointList.get(0).GetY();
			minX = mPointList2.get(0).GetX();
			minY = mPointList2.get(0).GetY();
			for(int i = 1; i < mPointList.size(); i++)
			{
				if(maxX < mPointList.get(i).GetX())
					maxX = mPointList.get(i).GetX();
				if(maxY < mPointList.get(i).GetY())
					maxY = mPointList.get(i).GetY();
			}
			for(int i = 1; i < mPointList2.size(); i++)
			{
				if(minX > mPointList2.get(i).GetX())
					minX = mPointList2.get(i).GetX();
				if(minY > mPointList2.get(i).GetY())
					minY = mPointList2.get(i).GetY();

			}

			// Unlike FullExtend, the current position is merged even when it is still at 0,0.
			if(Nowlocation != null)
			{
				maxX = Math.max( Nowlocation.GetX(), maxX);
				maxY = Math.max( Nowlocation.GetY(), maxY);
				minX = Math.min( Nowlocation.GetX(), minX);
				minY = Math.min( Nowlocation.GetY(), minY);
			}
			if(maxX == minX && maxY == minY)
			{		
				Point point = new Point(minX, minY);
				m_MapControl.CenterAt(point);
				m_MapControl.SetScale(0.0384);
			}
			else
			{			
				envelope.Set(minX, maxY, maxX, minY );
				m_MapControl.SetExtent(envelope);
				m_MapControl.SetScale(m_MapControl.GetScale()/0.5);
			}
		}
		// Updates the scale label directly instead of waiting for the draw listener.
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
	 * Refreshes the layer label, and rebuilds the map control when onDestroyView has released it.
	 */
	@Override
	public void onResume() 
	{
		super.onResume();
		if (MainActivity.map.GetLayerCount() > 0)
		{
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		}
		else{
			btn_MainLayerName.setText("");
		}

		// A rebuilt control goes into ll_mapBody at index 0, takes focus and restores the shared
		// MAPSCALE.
		if(m_MapControl == null)
		{
			RelativeLayout.LayoutParams MapConParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			{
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
				((RelativeLayout)mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl,0,MapConParam);
				m_MapControl.RefreshMapWhenFree();

			}
		}

	}
	
	/**
	 * Handles a GNSS position bundle. It updates the coordinate labels, converts the position into
	 * map coordinates, recenters if needed, feeds an active GNSS survey and updates the station
	 * labels.
	 */
	public void SetNowLocation(Bundle bundle)
	{		
		DataBundle = bundle;		
		// Nothing happens before InitView has run or while the map control is missing.
		if(DataBundle != null && initview && m_MapControl != null)
		{
			double lat = DataBundle.getDouble("LAT");
			double lon = DataBundle.getDouble("LON");
			double alt = DataBundle.getDouble("ALT");
			double ellipsoidHeight = DataBundle.getDouble("ELE");
			String DATA1 = DataBundle.getString("DATA1");
			String DATA2 = DataBundle.getString("DATA2");
			String DATA3 = DataBundle.getString("DATA3");

			// For projected systems the labels show DATA1 to DATA3, with the point offset added
			// when the offset setting is "y"; a parse failure falls back to the raw values.
			if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13)
			{						
				try
				{
					if(!Constants.CurrentSettings.getmPointOffset_Use().equals("") && Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
					{
						String x = Constants.CurrentSettings.getmPointOffset_X();
						String y = Constants.CurrentSettings.getmPointOffset_Y();
						double ix = Double.valueOf(x);
						double iy = Double.valueOf(y);
						double tx = Double.valueOf(DATA1);
						double ty = Double.valueOf(DATA2);
						// E.g. DATA1 "1000.000" with offset Y "0.500" shows 1000.500 as X(N); the
						// X offset is added to DATA2.
						String y1 = FunctionClass.getdoublePoint_0_3f(tx + iy);
						String x1 = FunctionClass.getdoublePoint_0_3f(ty + ix);

						((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + y1);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + x1);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
					}
					else
					{
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
						((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);	
					}
				}
				catch(Exception ex)
				{
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
					((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);	
				}
			}	
			else
			{
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.Latitude) + " " + DATA2);
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(getString(R.string.Longitude) + " " + DATA1);
				((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(getString(R.string.Elevation) + " " + DATA3);
			}
			

			// A zero latitude or longitude counts as no fix: the labels above are updated, but the
			// position, map and station state are not.
			if(lat == 0 || lon == 0) 
				return;

			OutDouble outTMX = new OutDouble(0);
			OutDouble outTMY = new OutDouble(0);
			OutDouble outElevation = new OutDouble(0);

			double latDegree = MainActivity.GL.ToDegree(lat);
			double lonDegree = MainActivity.GL.ToDegree(lon);
			

			// System 12 keeps degrees with longitude as X; 13 converts WGS84 to Bessel; other
			// systems project to TM and add the optional point offset.
			if(Constants.COORDINATE_VALUE == 12)
			{
				convertedLat = lonDegree;
				convertedLon = latDegree;
				convertedAlt = alt;
			}
			else if(Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(latDegree , lonDegree, alt, outTMX,outTMY,outElevation);
				convertedLat = outTMY.getValue();
				convertedLon = outTMX.getValue();
				convertedAlt = alt;
			}
			else
			{
				MainActivity.GL.WGS84LLHToTM(latDegree , lonDegree, alt, outTMX,outTMY,outElevation);

				if(!Constants.CurrentSettings.getmPointOffset_Use().equals("") && Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
				{
					String x = Constants.CurrentSettings.getmPointOffset_X();
					String y = Constants.CurrentSettings.getmPointOffset_Y();
					double ix = Double.valueOf(x);
					double iy = Double.valueOf(y);

					convertedLat = outTMY.getValue() + ix;
					convertedLon = outTMX.getValue() + iy;
					convertedAlt = alt;
				}
				else
				{
					convertedLat = outTMY.getValue();
					convertedLon = outTMX.getValue();
					convertedAlt = alt;
				}
			}

			// Calibration, when enabled, is applied last, after any point offset.
			if(MainActivity.calibrationApply){
				Point3d outdata = MainActivity.applyCalibration(convertedLat,convertedLon,convertedAlt);
				convertedLat = outdata.x;
				convertedLon = outdata.y;
				convertedAlt = outdata.z;
			}

			Point point = new Point(false,true);
			point.SetX(convertedLat);
			point.SetY(convertedLon);
			point.SetZ(convertedAlt);
			
			Nowlocation = point;

			// The scale floor is taken once from the first fixed position, using 0.0075 units on
			// each side.
			if(!isGetMinimumScale) {
				MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
				isGetMinimumScale = true;
			}

			// Recenters only when the position has left the visible extent, so small moves do not
			// pan the map.
			if(bMoveCenter)
			{
				if(!m_MapControl.GetExtent().IsContain(point))
				{
					m_MapControl.CenterAt(point);
					m_MapControl.RefreshMapWhenFree();
				}
			}
			m_MapControl.invalidate();
			// During a GNSS survey each fix is passed to the survey module together with the
			// converted point.
			if(isSurveyStart)
			{
				mSurveyClass.SurveyPointProgress(latDegree, lonDegree, ellipsoidHeight, DataBundle, Nowlocation);
			}
			// "inNotRoad" shows the out-of-range text and hides the offset label; otherwise the
			// station is shown, and the offset is shown as 0 m when still unset, as LEFT when
			// negative or as RIGHT otherwise, e.g. -1.25 gives a LEFT label.
			StationName =GetStationName(Nowlocation,DistanceObject);
			if("inNotRoad".equals(StationName)){
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.OUT_OF_RANGE));
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.GONE);

			}else{
				if( ((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).getVisibility() ==(View.GONE))
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.VISIBLE);
				if(StationName !=null &&StationName !="")
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(StationName+"m");
				else
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText("0"+" m");

				if(DistanceObject.GetDistanceOfRoad() ==200000)
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0"+" m");
				else if(DistanceObject.GetDistanceOfRoad()<0)
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) +"m("+getString(R.string.LEFT)+")");
				else					
					((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) +"m("+getString(R.string.RIGHT)+")");
			}
		}
	}
	/**
	 * Draws the instrument marker, the backsights, any searched feature, and in stakeout the
	 * pointing ray, the zone handling, the tolerance circles and the target flag.
	 */
	private void DrawNowLocation(Canvas canvas)
	{
		// Without a RefMP_point layer nothing is drawn, including the stakeout overlay.
		if(MainActivity.map.GetLayerIndex("RefMP_point") == -1)
			return;
		
		Paint paint = new Paint();
		// The marker bitmap is decoded on every draw and recycled at the end of this method.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.now_point);

		android.graphics.Point pp;
		// Both branches convert the instrument point the same way; pp is used later as the start
		// of the ray and of the target line.
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		{
			paint.setColor(Color.BLUE);
			pp = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP)
				canvas.drawBitmap(bmp, pp.x -bmp.getWidth()/2, pp.y-bmp.getHeight()/2, paint);
		}
		else
		{
			paint.setColor(Color.BLUE);
			pp = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP)
				canvas.drawBitmap(bmp, pp.x -bmp.getWidth()/2, pp.y-bmp.getHeight()/2, paint);
		}
		// A backsight that fails to draw stops the remaining ones, because the whole loop is
		// inside one try block.
		if(Constants.CheckLayerBP){
			bmp = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);
			try{
				for(int j = 0 ; j <mTotalStationBase.size() ; j++)
				{
					if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					{
						paint.setColor(Color.BLUE);
						android.graphics.Point pp2 = m_MapControl.ToPixel(mTotalStationBase.get(j).GetX(), mTotalStationBase.get(j).GetY());
						canvas.drawBitmap(bmp, pp2.x -bmp.getWidth()/2, pp2.y-bmp.getHeight()/2, paint);
					}
					else
					{
						paint.setColor(Color.BLUE);
						android.graphics.Point pp2 = m_MapControl.ToPixel(mTotalStationBase.get(j).GetX(), mTotalStationBase.get(j).GetY());
						canvas.drawBitmap(bmp, pp2.x -bmp.getWidth()/2, pp2.y-bmp.getHeight()/2, paint);
					}
				}
				
			}catch(Exception e){}
		}
				
		
		if(SearchedLocation && SearchPointHashMap !=null)
		{
			Paint p1 = new Paint();
			p1.setTextSize(40);
			p1.setColor(Color.BLUE);
			
			// TYPE 1 draws a flag and text at the point, 2 a red polyline and 3 a half-transparent
			// filled polygon; both shapes are labelled at the average of their vertices.
			switch((Byte)SearchPointHashMap.get("TYPE"))
			{
			case 1://Point
				Point pp3 = (Point)SearchPointHashMap.get("POINT");
				android.graphics.Point App = m_MapControl.ToPixel(pp3.GetX(), pp3.GetY());
				Bitmap bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(bmp3, App.x -bmp3.getWidth()/2, App.y-bmp3.getHeight()/2, p1);
				bmp3.recycle();
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + 
						(String)SearchPointHashMap.get("NAME") + 
						getString(R.string.serch_nowlocation_msg_2), App.x, App.y, p1);
				
				break;
			case 2://PolyLine
				ArrayList<Point>polyline = (ArrayList<Point>)SearchPointHashMap.get("POINT");
				Paint pen = new Paint();
				pen.setColor(Color.RED);
				pen.setStyle(Paint.Style.STROKE);
				pen.setStrokeWidth(8);
				int count =polyline.size();				
				for(int k = 1; k < count; k++)
				{
					android.graphics.Point pStart = m_MapControl.ToPixel(polyline.get(k -1).GetX(), polyline.get(k-1).GetY());
					android.graphics.Point pEnd = m_MapControl.ToPixel(polyline.get(k).GetX(), polyline.get(k).GetY());
					canvas.drawLine(pStart.x, pStart.y, pEnd.x, pEnd.y, pen);
				}
				Point center = getAverageSearchPoint(polyline);
				android.graphics.Point CP = m_MapControl.ToPixel(center.GetX(), center.GetY());				
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + 
						(String)SearchPointHashMap.get("NAME") + 
						getString(R.string.serch_nowlocation_msg_2), 
						CP.x,
						CP.y, p1);					
				
			
				break;
			case 3://Polygon
				ArrayList<Point> polygon = (ArrayList<Point>)SearchPointHashMap.get("POINT");
				Paint pen2 = new Paint();
				pen2.setColor(Color.argb(127, 255, 0, 0));
				pen2.setStyle(Paint.Style.FILL);
				pen2.setStrokeWidth(8);
				
				Path ppPath = new Path();
				for(int k = 0; k < polygon.size(); k++)
				{
					android.graphics.Point p = m_MapControl.ToPixel(polygon.get(k).GetX(), polygon.get(k).GetY());
					
					if(k ==0)
						ppPath.moveTo(p.x, p.y);					
					else						
						ppPath.lineTo(p.x, p.y);
					
				}
				
				canvas.drawPath(ppPath, pen2);
				Point center2 = getAverageSearchPoint(polygon);
				CP = m_MapControl.ToPixel(center2.GetX(), center2.GetY());				
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + 
						(String)SearchPointHashMap.get("NAME") + 
						getString(R.string.serch_nowlocation_msg_2), 
						CP.x,
						CP.y, p1);					
				break;
			}
		}
		// The ray and the zone handling run only in stakeout, between measurements, and after a
		// tracking sample has arrived.
		if(!isSurveyStart && isStakeOutStart && mTrackingDataBundle != null){
			float Angle = (float)mTrackingDataBundle.getDouble("HARAD");
			Paint dashPen = new Paint();
			dashPen.setColor(getResources().getColor(R.color.orange));
			dashPen.setStyle(Paint.Style.STROKE);
			dashPen.setStrokeWidth(8);

			dashPen.setPathEffect(new DashPathEffect(new float[]{10,20}, 0));
			// instrument pointing direction in screen angle, normalised to [0, 2PI]
			double dAngle =(Math.PI*2 - Angle -adjustMentAngle);
			// E.g. HARAD 1.0 and correction 0.5 give 2*PI - 1.5, about 4.783, already within
			// range.
			while(dAngle > 2*Math.PI)
				dAngle -=(2*Math.PI);
			while(dAngle < 0)
				dAngle += (2*Math.PI);
			// The screen corners bound the four sectors used below to clip the ray to an edge.
			android.graphics.Point p1 = new android.graphics.Point(0,0);			
			android.graphics.Point p2 = new android.graphics.Point(canvas.getWidth(), 0);
			android.graphics.Point p3 = new android.graphics.Point(0, canvas.getHeight());
			android.graphics.Point p4 = new android.graphics.Point(canvas.getWidth(), canvas.getHeight());

			// angles from the instrument pixel to the four screen corners
			double dAngle1 = Math.atan((double)pp.y / (p2.x - pp.x));
			double dAngle2 = Math.atan((double)pp.y / (pp.x *(-1)))  + Math.PI;
			double dAngle3 = Math.atan(((double)p3.y - pp.y) / pp.x)  + Math.PI;
			double dAngle4 = Math.PI *2 - Math.atan(((double)p4.y - pp.y) / ((double)p4.x - pp.x));
			double x,y;
			// Sectors run counter-clockwise from the right edge: right, top, left, bottom, then
			// right again. E.g. with the instrument at (400,300) on an 800x600 canvas the first
			// limit is atan(300/400) = 0.644, and an angle of 0.3 ends at (800, 300 - 400*tan 0.3)
			// = (800, 176.3).
			if(dAngle >=0 && dAngle < dAngle1){
				y = pp.y  + (canvas.getWidth() - pp.x) * Math.tan(Math.PI - dAngle);
				canvas.drawLine(pp.x, pp.y, canvas.getWidth(), (float)y, dashPen);
			}
			else if(dAngle >= dAngle1 && dAngle < dAngle2){
				x = pp.x - pp.y/Math.tan(Math.PI - dAngle);
				canvas.drawLine(pp.x, pp.y, (float)x, 0, dashPen);
			}
			else if(dAngle >= dAngle2 && dAngle < dAngle3){
				y = pp.y  - pp.x * Math.tan(Math.PI - dAngle);
				canvas.drawLine(pp.x, pp.y, 0, (float)y, dashPen);
			}
			else if(dAngle >= dAngle3 && dAngle < dAngle4){
				x = pp.x + (canvas.getHeight() - pp.y) / Math.tan(Math.PI*2 - dAngle);
				canvas.drawLine(pp.x, pp.y, (float)x, canvas.getHeight(), dashPen);
			}
			else if(dAngle >= dAngle4 && dAngle <=Math.PI*2){
				y = pp.y  + (canvas.getWidth() - pp.x) * Math.tan(Math.PI*2 - dAngle);
				canvas.drawLine(pp.x, pp.y, canvas.getWidth(), (float)y, dashPen);
			}
			
			
			// The distance comes from ReceiveDistanceAndAzimuth and starts at 0.0, so this branch
			// runs until the first distance arrives.
			if(dist < 3){			
				// On entering the zone, the map is centered on the instrument, the map tool and
				// zoom buttons are disabled, the view is set around the target and then centered
				// on it.
				if(!isStakeOut3Meters)
				{				
					isStakeOut3Meters = true;
					img_MyPosition.performClick();			

					m_MapControl.SetCurTool(null);
					ExtendsForStakeOut(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);

					img_ZoomOut.setEnabled(false);
					img_ZoomIn.setEnabled(false);
					img_Fullextend.setEnabled(false);

				}
				Paint pointPaint = new Paint();
				pointPaint.setColor(Color.RED);
				pointPaint.setStrokeWidth(2);

				// tolerance circles around the target
				double StakeX = mTargetPoint.GetX(), StakeY = mTargetPoint.GetY(), StakeZ = mTargetPoint.GetZ();

				// The circle radii are found by moving a copy of the target a fixed distance along
				// one axis and measuring the pixel gap.
				OutDouble outTMX, outTMY, outElevation;
				Point errorPoint1, errorPoint2;
				outTMX = new OutDouble(0);
				outTMY = new OutDouble(0);
				outElevation = new OutDouble(0);
				errorPoint1 = new Point();
				errorPoint2 = new Point();
		
				// For 12 and 13 the target is first projected to TM, so the offsets below are
				// applied in TM units.
				if(Constants.COORDINATE_VALUE == 12)
				{
					MainActivity.GL.SetCoordNumbers(3);
		
					MainActivity.GL.WGS84LLHToTM(StakeY , StakeX, StakeZ, outTMX,outTMY,outElevation);
				}
				else if(Constants.COORDINATE_VALUE == 13)
				{
		
					OutDouble TM1X = new OutDouble(0);
					OutDouble TM1Y = new OutDouble(0);
					OutDouble TM1Z =new OutDouble(0);
		
					MainActivity.GL.SetCoordNumbers(9);
					MainActivity.GL.BesselLLHToWGS84LLH(StakeY , StakeX, StakeZ, TM1X,TM1Y,TM1Z);
					MainActivity.GL.WGS84LLHToTM(TM1X.getValue() , TM1Y.getValue(), TM1Z.getValue(), outTMX,outTMY,outElevation);
				}
		
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					OutDouble LatOut = new OutDouble(0);
					OutDouble LongOut = new OutDouble(0);
					OutDouble ZOut = new OutDouble(0);
					OutDouble BesselLat = new OutDouble(0);
					OutDouble BesselLon = new OutDouble(0);
					OutDouble BesselZ = new OutDouble(0);
					
					// The TM point moved by 0.2 and then by 0.1 is converted back to latitude; for
					// 13 also back to Bessel, so both circles are in the map's own units.
					MainActivity.GL.TMToWGS84LLH(outTMX.getValue() + 0.2, outTMY.getValue(), outElevation.getValue(), LatOut, LongOut, ZOut);		
					if(Constants.COORDINATE_VALUE == 13 ){
						MainActivity.GL.WGS84LLHToBesselLLH(LatOut.getValue(), LongOut.getValue(), ZOut.getValue(), BesselLat, BesselLon, BesselZ);
					}
					if(Constants.COORDINATE_VALUE == 12){
						errorPoint1.SetX(LatOut.getValue());
						errorPoint1.SetY(StakeX);
					}
					else{
						errorPoint1.SetX(BesselLat.getValue());
						errorPoint1.SetY(StakeX);
					}
					MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(outTMX.getValue()))+0.1, outTMY.getValue(), outElevation.getValue(), LatOut, LongOut, ZOut);
					if(Constants.COORDINATE_VALUE == 13 ){
						MainActivity.GL.WGS84LLHToBesselLLH(LatOut.getValue(), LongOut.getValue(), ZOut.getValue(), BesselLat, BesselLon, BesselZ);
					}
					if(Constants.COORDINATE_VALUE == 12){
						errorPoint2.SetX(LatOut.getValue());
						errorPoint2.SetY(StakeX);
					}
					else{
						errorPoint2.SetX(BesselLat.getValue());
						errorPoint2.SetY(StakeX);
					}					
				}
				else
				{
					// Projected systems offset X directly by 0.3 and 0.2 map units.
					errorPoint1.SetX(StakeX + 0.3);
					errorPoint1.SetY(StakeY);
					
					errorPoint2.SetX(StakeX + 0.2);
					errorPoint2.SetY(StakeY);
				}
		
				android.graphics.Point sp, ep;				
				float pixelRadius1, pixelRadius2;
		
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					sp = m_MapControl.ToPixel(errorPoint1.GetY(), errorPoint1.GetX());
					ep = m_MapControl.ToPixel(errorPoint2.GetY(), errorPoint2.GetX());
				}
				else
				{
					sp = m_MapControl.ToPixel(errorPoint1.GetX(), errorPoint1.GetY());
					ep = m_MapControl.ToPixel(errorPoint2.GetX(), errorPoint2.GetY());
				}		
					
					
				p1 = m_MapControl.ToPixel(StakeX, StakeY);		
		
				// Geographic radii are measured along the screen Y gap and projected ones along
				// the X gap, e.g. 0.3 units at 100 pixels per unit gives 30 pixels.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					pixelRadius1 = (float) Math.sqrt(Math.pow((sp.y - p1.y),2));
					pixelRadius2 = (float) Math.sqrt(Math.pow((ep.y - p1.y),2));	
				}
				else
				{
					pixelRadius1 = (float) Math.sqrt(Math.pow((sp.x - p1.x),2));	
					pixelRadius2 = (float) Math.sqrt(Math.pow((ep.x - p1.x),2));	
				}
		
				Paint ObserverCircle = new Paint();
				ObserverCircle.setStrokeWidth(2);
				ObserverCircle.setColor(Color.BLACK);
				ObserverCircle.setStyle(Paint.Style.STROKE);
		
				Paint ObserverCircle2 = new Paint();
				ObserverCircle2.setStrokeWidth(2);
				ObserverCircle2.setColor(Color.BLACK);
				ObserverCircle2.setStyle(Paint.Style.STROKE);
		
				Paint ObserverCircleFill = new Paint();
				ObserverCircleFill.setColor(Color.argb(50, 255, 0, 0));
		
				// Two outlines and a light red fill on the larger radius.
				canvas.drawCircle(p1.x, p1.y, pixelRadius1, ObserverCircle);
				canvas.drawCircle(p1.x, p1.y, pixelRadius2, ObserverCircle2);
				canvas.drawCircle(p1.x, p1.y, pixelRadius1, ObserverCircleFill);			
				
			}
			else{
				// On leaving the zone, the default tool and zoom buttons return, check is set and
				// the view is framed once around the position and the target.
				if(isStakeOut3Meters)
				{		
					m_MapControl.SetCurTool(new BaseTool());
					isStakeOut3Meters = false;
					if(!check)
						check = true;

					img_ZoomOut.setEnabled(true);
					img_ZoomIn.setEnabled(true);
					img_Fullextend.setEnabled(true);

					ExtendOutOf3M(mTargetPoint);
				}
				// Outside the zone the extent is reset around the instrument and target on every
				// draw, and the counter grows by one each time.
				ExtendsForStakeOut3m(mTargetPoint);
				countStakeout++;
			}
			
			
			Paint flagPaint = new Paint();
			flagPaint.setTextSize(40);
			flagPaint.setColor(Color.BLUE);
			
			// The fragment recomputes its distance and direction on every draw.
			mStakeOutFragment.CalculateDistanceAndDirection();
			
				
			paint.setStrokeWidth(2);
			// Connects the instrument pixel to the target and marks the target with the flag
			// bitmap.
			android.graphics.Point yyyyy = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());
			canvas.drawLine(pp.x, pp.y, yyyyy.x, yyyyy.y, paint);
			Bitmap bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
			canvas.drawBitmap(bmp4, yyyyy.x -bmp4.getWidth()/2, yyyyy.y-bmp4.getHeight()/2, flagPaint);
			bmp4.recycle();
		}
		bmp.recycle();
	}
	
	/**
	 * Sets the extent to the box spanned by the target and the instrument point, then scales it by
	 * 1/0.3, e.g. 0.03 becomes 0.1.
	 */
	public void ExtendsForStakeOut3m(Point point)
	{

 		double f_tempMinX = 0, f_tempMinY = 0, f_tempMaxX = 0, f_tempMaxY = 0;
		double TargetX = point.GetX();
		double TargetY = point.GetY();
		
		double NowX = mTotalStationPoint.GetX();
		double NowY = mTotalStationPoint.GetY();
		
		// The four strict comparisons cover the quadrants; a target sharing an X or Y value with
		// the instrument matches none, and the rectangle keeps its zero values.
		if( TargetX < NowX && TargetY < NowY)
		{
			f_tempMinX = TargetX;
			f_tempMaxX = NowX;
			f_tempMinY = TargetY;
			f_tempMaxY = NowY;
		}
		else if( TargetX > NowX && TargetY < NowY)
		{
			f_tempMinX = NowX;
			f_tempMaxX = TargetX;
			f_tempMinY = TargetY;
			f_tempMaxY = NowY;
		}
		else if( TargetX > NowX && TargetY > NowY)
		{			
			f_tempMinX = NowX;
			f_tempMaxX = TargetX;
			f_tempMinY = NowY;
			f_tempMaxY = TargetY;
		}
		else if( TargetX < NowX && TargetY > NowY)
		{			
			f_tempMinX = TargetX;
			f_tempMaxX = NowX;
			f_tempMinY = NowY;
			f_tempMaxY = TargetY;
		}

		Rectangle rectangle = new Rectangle();
		rectangle.Set(f_tempMinX, f_tempMaxY, f_tempMaxX, f_tempMinY );
		m_MapControl.SetExtent(rectangle);
		m_MapControl.SetScale(m_MapControl.GetScale()/0.3);
		
		m_MapControl.RefreshMapWhenFree();
	}


	/**
	 * Only updates the label; the layer itself is not changed.
	 */
	public void setSelectedLayer(Layer layer)
	{
		btn_MainLayerName.setText(layer.GetName());
	}

	/**
	 * Finish handler of the GNSS survey module. It shows the next-point question, the averaged
	 * point, and in stakeout the target minus measured differences.
	 */
	@Override
	public void setOnSurveyFinished(String PointName, Point SurveredPoint)
	{		
		AveragePoint = SurveredPoint;  
		isSurveyStart = false;
		isFinish =true;
		ll_isSurveying.setVisibility(View.GONE);
		ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		if(isStakeOutStart)
		{
			mStakeOutFragment.InvisibleCompass();
		}
		
		ll_nowPointInfo.setVisibility(View.VISIBLE);
		if(isStakeOutStart)
		{
			ll_pointresult.setVisibility(View.VISIBLE);
			if(AveragePoint != null && mTargetPoint != null)
			{
				String X = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetX() - AveragePoint.GetX()));
				String Y = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetY() - AveragePoint.GetY()));
				String Z = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetZ() - AveragePoint.GetZ()));
				
				// tolerance_X shows the Y difference and tolerance_Y the X difference, matching
				// X(N) showing map Y. E.g. target (1000.00, 2000.00) and measured (999.95,
				// 2000.02) show X -0.02 and Y 0.05.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + Y);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + X);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + Z);
				}
				else
				{
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + Y);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + X);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + Z);
				}
			}
		}
		else{
			ll_pointresult.setVisibility(View.GONE);
		}
		
		// The point name shown comes from the saved settings, and the code name takes the name
		// passed by the module.
		mPointName = Constants.CurrentSettings.getLastPointName();
		mCodeName = PointName;		
		((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(
				getString(R.string.NEXT_POINT) + FunctionClass.getNextPointName(mPointName) + getString(R.string.CONTINUE_MEASUREING));

		((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1))) ;
		((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0))) ;
		RelativeLayout.LayoutParams LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		LP.topMargin = 5;
		((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName +" ]");
		
		
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		{
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
		}
		else
		{
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));			
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
		}
		
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Save style 1 shows the time interval and, when enabled, the distance times 0.01, e.g. 250
	 * shows 2.50; other styles show the done and planned counts.
	 */
	public void setProgrss(int maxCount, int SurveyCount, String PointNAme)
	{
		if(Constants.CurrentSettings.getSaveStyle()!=1)
		{
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(SurveyCount) + getString(R.string.Times));
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount()) + getString(R.string.Times));
		}
		else{
			
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(Constants.CurrentSettings.getTime()) + getString(R.string.road_survey_interval_msg)
					+ ((Constants.CurrentSettings.getDistanceUse() 	!= null && Constants.CurrentSettings.getDistanceUse()? 
							"\n" + FunctionClass.getdoublePoint_0_2f( Constants.CurrentSettings.getDistance() * 0.01) + getString(R.string.road_survey_miter_msg):"")));
		}
		((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText("[ " + PointNAme +" ]");
	}

	/**
	 * Receives the survey-ready settings, prepares the total station survey module with the
	 * current instrument point and starts the survey state.
	 */
	public void setReadySurvey(Bundle bundle)
	{
		if(isStakeOutStart)
		{
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		}
		else
		{
			((RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
		}
		((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);
		// Clears previous survey items before the new settings are read.
		mTotalSurveyModule.InitSurveyPointItems();

		mPointName = bundle.getString("POINTNAME");
		mCodeName = bundle.getString("CODENAME");
		// Missing keys fall back to point mode 1 and polyline type 0.
		mSurveyType = bundle.getByte("SURVEY_MODE", (byte)1);		
		mMemo = bundle.getString("MEMO");
		mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);
		mPolylineType = bundle.getByte("POLYLINETYPE", (byte)0);	
		mAntHeight = bundle.getDouble("ANT_HEIGHT");

		// Mode 1 names the layer _point, 2 _polygon and 16 _polyline, or mix_polyline when mixing
		// is on; other values leave the label.
		switch(mSurveyType)
		{
		case 1:
			btn_MainLayerName.setText(mCodeName + "_point");
			break;
		case 2:
			btn_MainLayerName.setText(mCodeName + "_polygon");
			break;
		case 16:
			if(mPolylineMix)
				btn_MainLayerName.setText("mix_polyline");
			else
				btn_MainLayerName.setText(mCodeName + "_polyline");				
			break;
		}

		mTotalSurveyModule.SetNewMechinepoint(mTotalStationPoint);
		mTotalSurveyModule.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);
		isSurveyStart = true;		
	}

	public void setStopSurvey(){
		isSurveyStart = false;
	}
		
	/**
	 * Stores the search result for DrawNowLocation, shows the stop panel and centers on the point
	 * or on the vertex average.
	 */
	public void ShowSearchedLocation(HashMap<String,Object> HashMap)
	{		
		SearchedLocation = true;
		SearchPointHashMap = HashMap;
		((RelativeLayout)mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);		
		((Button)((RelativeLayout)mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);
		
		// After a stakeout zone exit, the map centers on the instrument first; the search result
		// centering below then overrides it.
		if(check)
			img_MyPosition.performClick();
		
		if((Byte)HashMap.get("TYPE") == 1)
			m_MapControl.CenterAt((Point)HashMap.get("POINT"));
		else
		{
			Point Center = getAverageSearchPoint((ArrayList<Point>) HashMap.get("POINT"));
			m_MapControl.CenterAt(Center);
		}
		
	}
	/**
	 * Hides the panel on any click; only the Stop button also ends the search highlight.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() 
	{		
		@Override
		public void onClick(View v) 
		{
			((RelativeLayout)mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);			
			if(v.getId() == R.id.btn_Stop)
				SearchedLocation = false;
		}
	};
	/**
	 * Latest stakeout distance; DrawNowLocation compares it with 3 to choose the near or far view.
	 */
	private double dist = 0.0;
	/**
	 * Stores the distance for the next draw; above 3 it runs a rotation animation to the azimuth
	 * in degrees for 100 ms, kept after it ends.
	 */
	public void ReceiveDistanceAndAzimuth(double distance, double Azimuth)
	{ 
		
		dist = distance;
		if(distance > 3)
		{
			
			if(ll_Arrow.getVisibility() == View.GONE)
				ll_Arrow.setVisibility(View.VISIBLE);
			
			RotateAnimation ra = new RotateAnimation((float)Azimuth, (float)Azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);			
				ra.setDuration(100);
				ra.setFillAfter(true);
				img_StakeOutdirectionArrow.startAnimation(ra);
			
				if(ll_Arrow.getVisibility() == View.VISIBLE)
					ll_Arrow.setVisibility(View.GONE);
		}
		else
		{
			Log.i("AZIMUTH" , String.valueOf(distance));
			if(ll_Arrow.getVisibility() == View.VISIBLE)
				ll_Arrow.setVisibility(View.GONE);
		}
	}
	

	/**
	 * Toggles edit tools on ACTION_DOWN using the shared static flags, then returns false so the
	 * touch still reaches click handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		BaseTool tool;
		FragmentActivity parent = getActivity();
		int action = event.getAction();		
		switch (v.getId()) 
		{
		// The first press installs the delete tool, and the second restores the default tool.
		case R.id.imgbtn_DeletePoint:
			if (action == MotionEvent.ACTION_DOWN)
			{
				if ( CheckDelete==false)
				{
					PointDelete delete = new PointDelete(parent, m_MapControl);					
					m_MapControl.SetCurTool(delete);		
					CheckDelete=true;
				}
				else
				{
					tool = new BaseTool();					
					m_MapControl.SetCurTool(tool);					
					CheckDelete=false;
				}
			}
			break;
		case R.id.imgbtn_ConnectPolygon:
			if (action == MotionEvent.ACTION_DOWN)
			{
				if(CheckGonStart ==false)
				{
					CreateGon gon = new CreateGon(parent ,m_MapControl);  
					m_MapControl.SetCurTool(gon);
					CheckGonStart =true;
				}
				else
				{
					tool = new BaseTool();
					m_MapControl.SetCurTool(tool);					
					CheckGonStart =false;
				}
			}
			break;
			
			
		// Starts a fresh polygon tool only while polygon mode is on and line mode is off.
		case R.id.imgbtn_NewConnect:

			if (action == MotionEvent.ACTION_DOWN && !CheckLineStart && CheckGonStart)
			{
				CreateGon gon = new CreateGon(parent,m_MapControl);
				m_MapControl.SetCurTool(gon);
			}
			break;
		// The first press only sets the flag; the second installs the default tool.
		case R.id.imgbtn_ConnectLine:
			if (action == MotionEvent.ACTION_DOWN)
			{
				if(CheckLineStart ==false)
				{
					CheckLineStart=true;
				}
				else
				{
					tool = new BaseTool();  
					m_MapControl.SetCurTool(tool);					
					CheckLineStart=false;
				}
			}break;

		default:
			break;
		}
		return false;
	}
	
	public boolean isSurveyNow()
	{
		return isSurveyStart;
	}
	
	/**
	 * Frames the target with the current position taken from convertedLat and convertedLon, which
	 * are seeded from the instrument point and updated by SetNowLocation, then scales by 1/0.3.
	 */
	public void ExtendOutOf3M(Point point){
		Rectangle rectangle;
			double f_tempMinX = 0, f_tempMinY = 0, f_tempMaxX = 0, f_tempMaxY = 0;
			double TargetX = point.GetX();
			double TargetY = point.GetY();
			double NowX, NowY;
			// Systems 12 and 13 project the stored position to TM first, with 13 passing through
			// WGS84.
			if(Constants.COORDINATE_VALUE == 12)
			{
				MainActivity.GL.SetCoordNumbers(3);
				OutDouble outTMX = new OutDouble(0);
				OutDouble outTMY = new OutDouble(0);
				OutDouble outZone =new OutDouble(0);
				MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat, convertedAlt,outTMX,outTMY,outZone);
				NowX = outTMY.getValue();
				NowY = outTMX.getValue();
				
			}
			else if(Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.SetCoordNumbers(9);

				OutDouble outTMX = new OutDouble(0);
				OutDouble outTMY = new OutDouble(0);
				OutDouble outZone =new OutDouble(0);
				MainActivity.GL.BesselLLHToWGS84LLH(convertedLon , convertedLat, convertedAlt, outTMX,outTMY,outZone); 
				MainActivity.GL.WGS84LLHToTM(outTMX.getValue(), outTMY.getValue(), outZone.getValue(), outTMX,outTMY,outZone); 
				NowX = outTMY.getValue();
				NowY = outTMX.getValue(); 
			}
			else
			{
				// Projected systems use the stored fields directly, convertedLat as X and
				// convertedLon as Y.
				NowX = convertedLat;
				NowY = convertedLon;
			}
			
			// As in ExtendsForStakeOut3m, a shared X or Y value matches no branch and leaves the
			// rectangle at zeros.
			if( TargetX < NowX && TargetY < NowY)
			{
				f_tempMinX = TargetX;
				f_tempMaxX = NowX;
				f_tempMinY = TargetY;
				f_tempMaxY = NowY;
			}
			else if( TargetX > NowX && TargetY < NowY)
			{
				f_tempMinX = NowX;
				f_tempMaxX = TargetX;
				f_tempMinY = TargetY;
				f_tempMaxY = NowY;
			}
			else if( TargetX > NowX && TargetY > NowY)
			{
				f_tempMinX = NowX;
				f_tempMaxX = TargetX;
				f_tempMinY = NowY;
				f_tempMaxY = TargetY;
			}
			else if( TargetX < NowX && TargetY > NowY)
			{
				f_tempMinX = TargetX;
				f_tempMaxX = NowX;
				f_tempMinY = NowY;
				f_tempMaxY = TargetY;
			}
			
			rectangle = new Rectangle();
			rectangle.Set(f_tempMinX, f_tempMaxY, f_tempMaxX, f_tempMinY );
			m_MapControl.SetExtent(rectangle);
			m_MapControl.SetScale(m_MapControl.GetScale()/0.3);
			
			
			m_MapControl.RefreshMapWhenFree();
		
	}
	
	/**
	 * Selects a station by index and recomputes the offset target in the same way as the first
	 * setup, mirroring and restoring the sign for the last station within this call.
	 */
	public void SetStation(int index){
		

		mStakeOutModule.setPosition(index);
		mPointArrayList = mStakeOutModule.getPointArrayList();

		// The raw station point and height are set first; X and Y are then replaced by the offset
		// result.
		mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));	
		mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
		int CurrentIndex = mStakeOutModule.getPosition();

		// Starts at 2 because the adjacent neighbour is read before the loop.
		int checkTimes =2;
		if((CurrentIndex ==mStakeOutModule.getPointArrayList().size()-1))
		{
			startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_2());
			if(startX ==endX && startY ==endY)
			{
				while(startX ==endX && startY ==endY){
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-checkTimes).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-checkTimes).getDATA_2());
					checkTimes++;
				}
			}
			RoadOffset = RoadOffset*(-1);
			CheckOffsetChanged = true;
		}
		else
		{
			startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
			endX  = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_3());
			endY    = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_2());
			if(startX ==endX && startY ==endY)
			{
				while(startX ==endX && startY ==endY){
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+checkTimes).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+checkTimes).getDATA_2());
					checkTimes++;
				}
			}
		}
		
		Point2d startpoint2 = new Point2d();
		startpoint2.setX(startX);
		startpoint2.setY(startY);
		
		Point2d endpoint2 = new Point2d();
		endpoint2.setX(endX);
		endpoint2.setY(endY);

		Point2d Arrive2 = GetRoadOffsetAzimuth(startpoint2, startAzimuth, RoadOffset);

		mTargetPoint.SetX(Arrive2.getX());
		mTargetPoint.SetY(Arrive2.getY());

		if(CheckOffsetChanged){
			// restore the stored offset sign after computing the target
			CheckOffsetChanged = false;
			RoadOffset = RoadOffset*(-1);
		}

		mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
	}

	/**
	 * Returns to the stakeout menu, saves through the GNSS module and moves the layer history so
	 * the new code becomes the last layer.
	 */
	public void SavePointData(Bundle bundle)
	{
		((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
		mSurveyClass.SaveDAta(bundle);
		// The previous last layer moves one step back before the code from the bundle is stored.
		Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
		Constants.CurrentSettings.setBeforeLayer(bundle.getString("CODENAME"), false);

	}


	/**
	 * Sets a horizontal span around the target: 2 map units each side for projected systems, e.g.
	 * X 100 gives 98 to 102, or 2.5 TM units each side converted back for 12 and 13.
	 */
	public void ExtendsForStakeOut(Point point)
	{
		Rectangle rectangle = new Rectangle();
		double minX, maxX;

		if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13)
		{		
			minX = point.GetX() - 2;
			maxX = point.GetX() + 2;			
		}
		else
		{

		if(Constants.COORDINATE_VALUE == 12)
			MainActivity.GL.SetCoordNumbers(3);
		else if(Constants.COORDINATE_VALUE == 13)
			MainActivity.GL.SetCoordNumbers(9);

		OutDouble outTMX1 = new OutDouble(0);
		OutDouble outTMY1 = new OutDouble(0);
		OutDouble outTMZ1 =new OutDouble(0);

		OutDouble outWGSTMX = new OutDouble(0);
		OutDouble outWGSTMY = new OutDouble(0);
		OutDouble outBeseelTMZ =new OutDouble(0);
		OutDouble tmx2 = new OutDouble(0);

		MainActivity.GL.WGS84LLHToTM(point.GetY(), point.GetX(), point.GetZ(), outTMX1,outTMY1,outTMZ1);

		MainActivity.GL.TMToWGS84LLH(outTMX1.getValue()-2.5, outTMY1.getValue(), outTMZ1.getValue(), outWGSTMX, outBeseelTMZ, tmx2);
		MainActivity.GL.TMToWGS84LLH(outTMX1.getValue()+2.5, outTMY1.getValue(), outTMZ1.getValue(), outWGSTMY, outBeseelTMZ, tmx2);		

			minX = outWGSTMX.getValue();
			maxX = outWGSTMY.getValue();
		}
		// Only the left and right edges are assigned on the new rectangle.
		rectangle.SetLeft(minX);
		rectangle.SetRight(maxX);
		
		m_MapControl.SetExtent(rectangle);


		m_MapControl.RefreshMapWhenFree();
	}	
	
	public void SetRefreshMap()
	{
		m_MapControl.RefreshMapWhenFree();
	}

	public void ForcePointSave()
	{
		mSurveyClass.SaveSurveyData();
	}
	
	public String getselectType(){
		return selectType;
	}
	
	/**
	 * Set by GetStationName; true when a road segment accepted the last position.
	 */
	boolean inRoad = false;
	
	public boolean isInRoad()
	{
		return inRoad;
	}
	
	
	/**
	 * Holds the station distance along a segment and the signed side offset; 200000 marks a value
	 * that is not yet set.
	 */
	public class DistanceOfRoad{
		double _distanceOfStation = 200000;
		double _distanceOfRoad = 200000;
		
		public void SetDistanceOfStation(double val){
			_distanceOfStation = val;
		}
		public void SetDistanceOfRoad(double val){
			_distanceOfRoad = val;
		}
		public double GetDistanceOfStation(){return _distanceOfStation;}
		public double GetDistanceOfRoad(){return _distanceOfRoad;}
		
	}

	// returns the station label ("No+distance") of the given position, or "inNotRoad" when it lies outside the road
	public String GetStationName(Point point,DistanceOfRoad DistanceClassobj){
		// Pairs each found feature with its layer name by index, so the nearest feature can later
		// reopen its own layer.
		ArrayList<Feature> Featurearray = new ArrayList<Feature>();
		ArrayList<String> LayerNames = new ArrayList<String>();
		for(int i = 0; i< m_MapControl.GetMap().GetLayerCount(); i ++){
			if(m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point")
					&& !m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")){
				Feature feature;	
				FeatureCursor cursor;
				SpatialFilterNear filter;
				
				// Only station points within 300 map units are considered; none found gives
				// "inNotRoad".
				filter =new SpatialFilterNear(point,300.0);
				cursor = ((FeatureDataSet) m_MapControl.GetMap().GetLayer(i).GetDataSet()).Search(null,filter);
				if(cursor != null){ 
					cursor.MoveFirst();			
					for(feature = cursor.MoveNext(); feature != null;feature = cursor.MoveNext()){
						Featurearray.add(feature);
						LayerNames.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
					}
				}
			}          
		}
		if(Featurearray.size()< 1){
			return "inNotRoad";
		}else{
			double[]tempDistance = new double[Featurearray.size()];
			int indexOfMinDistance = 0;
			// The straight distance of each candidate to the position is compared, keeping the
			// first on ties.
			for(int i = 0 ; i < tempDistance.length; i ++){
				
				ArrayList<Point2d> ptPolyLine = new ArrayList<Point2d>();
				Point2d ptPolyLine1 = new Point2d();
				Point tempPoint = (Point)Featurearray.get(i).GetGeometry(); 
				ptPolyLine1.setX(tempPoint.GetX());
				ptPolyLine1.setY(tempPoint.GetY());
				ptPolyLine.add(ptPolyLine1);
				
				Point2d ptRef1 = new Point2d();
				ptRef1.setX(point.GetX());
				ptRef1.setY(point.GetY());
				ptPolyLine.add(ptRef1);				
				tempDistance[i] =GetDistanceStation(ptPolyLine);
				if(i ==0){
					indexOfMinDistance = i;
				}
				else{
					
					if(tempDistance[i] < tempDistance[indexOfMinDistance])
						indexOfMinDistance = i;
				}


			}
			Feature CompareFeature = Featurearray.get(indexOfMinDistance);
			String LayerName = LayerNames.get(indexOfMinDistance);

			
			ArrayList<Feature> nearFeatures = new ArrayList<Feature>();
			Point2d ptPolyLine1 = new Point2d();
			Point2d ptPolyLine2 = new Point2d();
			Point2d ptRef = new Point2d();
			ptRef.setX(point.GetX());
			ptRef.setY(point.GetY());
			// Field 6 tells a Start, an End or an intermediate station, field 7 holds the station
			// azimuth in radians, and field 1 holds the "No+distance" label.
			String AttStationName = getFeatureFromString(CompareFeature.GetFieldValue(6));
			// At the start, the segment runs from the start point to feature 1 of the layer, using
			// the start azimuth at both ends.
			if("Start".equals(AttStationName) || "start".equals(AttStationName)){
					nearFeatures.addAll(GetFeature(LayerName,0,CompareFeature));
					Point pointCompare = (Point)CompareFeature.GetGeometry(); 
					ptPolyLine1.setX(pointCompare.GetX());
					ptPolyLine1.setY(pointCompare.GetY());	
					Point pointCompareNext = (Point)nearFeatures.get(0).GetGeometry();
					ptPolyLine2.setX(pointCompareNext.GetX());
					ptPolyLine2.setY(pointCompareNext.GetY());			
					inRoad = GetRoadOffset(ptPolyLine1, ptPolyLine2, ptRef,
						Double.parseDouble(getFeatureFromString(CompareFeature.GetFieldValue(7))),Double.parseDouble(getFeatureFromString(CompareFeature.GetFieldValue(7))),DistanceClassobj);
			}
			else if("End".equals(AttStationName) || "end".equals(AttStationName)){
				// At the end, the segment runs from the feature selected by field 0 to the end
				// point, and the label then counts from that feature.
				nearFeatures.addAll(GetFeature(LayerName,1,CompareFeature));
				Point pointCompare = (Point)nearFeatures.get(0).GetGeometry();
				ptPolyLine1.setX(pointCompare.GetX());
				ptPolyLine1.setY(pointCompare.GetY());
				Point pointCompareNext = (Point)CompareFeature.GetGeometry();
				ptPolyLine2.setX(pointCompareNext.GetX());
				ptPolyLine2.setY(pointCompareNext.GetY());	

				inRoad = GetRoadOffset(ptPolyLine1, ptPolyLine2, ptRef,
						Double.parseDouble(getFeatureFromString(nearFeatures.get(0).GetFieldValue(7))),Double.parseDouble(getFeatureFromString(CompareFeature.GetFieldValue(7))),DistanceClassobj);
				CompareFeature = nearFeatures.get(0);
			}
			else {
				// check the segment before and after the nearest station and keep the closer one
				nearFeatures.addAll(GetFeature(LayerName,2,CompareFeature));	
								
				// For an inner station, both adjoining segments are tested in separate result
				// objects; a failure on the previous one counts as outside.
				DistanceOfRoad prevDistanceObject = new DistanceOfRoad();

				Point pointCompare = (Point)nearFeatures.get(0).GetGeometry();
				ptPolyLine1.setX(pointCompare.GetX());
				ptPolyLine1.setY(pointCompare.GetY());
				pointCompare = (Point)CompareFeature.GetGeometry();
				ptPolyLine2.setX(pointCompare.GetX());
				ptPolyLine2.setY(pointCompare.GetY());
				boolean inPrevSegment;
				try {
					inPrevSegment = GetRoadOffset(ptPolyLine1, ptPolyLine2, ptRef,
							Double.parseDouble(getFeatureFromString(nearFeatures.get(0).GetFieldValue(7))),
							Double.parseDouble(getFeatureFromString(CompareFeature.GetFieldValue(7))),
							prevDistanceObject);
				} catch (Exception e) {
					inPrevSegment = false;
				}

				DistanceOfRoad nextDistanceObject = new DistanceOfRoad();
				pointCompare = (Point)CompareFeature.GetGeometry();
				ptPolyLine1.setX(pointCompare.GetX());
				ptPolyLine1.setY(pointCompare.GetY());
				pointCompare = (Point)nearFeatures.get(1).GetGeometry();
				ptPolyLine2.setX(pointCompare.GetX());
				ptPolyLine2.setY(pointCompare.GetY());
				boolean inNextSegment = GetRoadOffset(ptPolyLine1, ptPolyLine2, ptRef,
						Double.parseDouble(getFeatureFromString(CompareFeature.GetFieldValue(7))),
						Double.parseDouble(getFeatureFromString(nearFeatures.get(1).GetFieldValue(7))),
						nextDistanceObject);
				// The position is on the road if either segment accepts it.
				inRoad = inPrevSegment || inNextSegment;
				
				// The segment with the smaller absolute offset supplies the result; choosing the
				// previous one also moves the label base to that station, and ties go to the next
				// segment.
				if(Math.abs(prevDistanceObject.GetDistanceOfRoad()) < Math.abs(nextDistanceObject.GetDistanceOfRoad())){
					DistanceClassobj.SetDistanceOfRoad(prevDistanceObject.GetDistanceOfRoad());
					DistanceClassobj.SetDistanceOfStation(prevDistanceObject.GetDistanceOfStation());
					CompareFeature = nearFeatures.get(0);
				}else{
					DistanceClassobj.SetDistanceOfRoad(nextDistanceObject.GetDistanceOfRoad());
					DistanceClassobj.SetDistanceOfStation(nextDistanceObject.GetDistanceOfStation());
				}
			}
			// The station label must contain "+" followed by a number, e.g. "No3+20" with 7.5
			// along the segment becomes No3+27.5 formatted by getdoublePoint_0_3f.
			String name = getFeatureFromString(CompareFeature.GetFieldValue(1));
			String[] parsedStation = name.split("\\+");
			double distance  = Double.valueOf(parsedStation[1]) + DistanceClassobj.GetDistanceOfStation();
			
			// A station distance still at 200000 gives "0", and a position outside any segment
			// returns "inNotRoad" regardless of the label.
			if(DistanceClassobj.GetDistanceOfStation() ==200000){
				name = "0";
			}
			else
				name =	parsedStation[0] + "+" + FunctionClass.getdoublePoint_0_3f(distance);
			if(!inRoad){
				return "inNotRoad";
			}
			return name;
		}
	}

	/**
	 * Appends the station and offset to DistanceLog.txt in EUC-KR, creating the file if needed;
	 * any error is ignored.
	 */
	private void WriteDistanceLog(double stationname, double offset)
	{
		String LOGFile = Constants.USERFILE_DIRECTORY+"/DistanceLog.txt";
		File tempFile = new File(LOGFile);               
		try 
		{
			if (!tempFile.exists())
			{
				tempFile.createNewFile();
			}
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(LOGFile, true), "euc-kr"));
			bw.write("Now Station : " +" " + String.valueOf(stationname) + "\n" + "Now Horizontal Offset :" +  " " + String.valueOf(offset));
			bw.write("\n\n");
			bw.newLine();
			bw.close();
		} catch (Exception ex) {}
	}
	/**
	 * Sums the lengths of consecutive segments; fewer than two points give 0, e.g. (0,0) and (3,4)
	 * give 5.
	 */
	public double GetDistanceStation(ArrayList<Point2d> ptPoly){
		double totalDistance =0;
		double tempDistance = 0;
		if(ptPoly.size() > 1){
			for (int i = 0; i < ptPoly.size()-1; i++) {		
				tempDistance = ptPoly.get(i).GetDistance(ptPoly.get(i+1));
				totalDistance +=tempDistance;
			}
		}
		return totalDistance;
	}

	/**
	 * Moves vStartNode along the unit direction from ptRef to ptRoadOffset, then vEndNode along a
	 * unit normal to that direction whose side is chosen by the cross product check.
	 */
	public Point2d GetRoadOffsetCoordinate(Point2d ptRef, Point2d ptRoadOffset,
			 double vStartNode, double vEndNode){
		Vector2d dir = ptRef.ToVector(ptRoadOffset);
		// Coincident points give a NaN point because no direction exists.
		if(dir.x ==0&&dir.y==0){
			return new Point2d(Double.NaN,Double.NaN);			
		}
		Point2d ptProjection=null;
		Vector2d dirProjection ;
		if (dir.x == 0){
		    dirProjection = new Vector2d(1.0, 0.0);
		}
		else   {
			double len = dir.GetLength() ;
			
			Vector2d dirNormalized = new Vector2d(dir.x/len, dir.y/len);

			Point2d ptProjectionTemp = new Point2d(ptRef.x+dirNormalized.x*vStartNode, ptRef.y+dirNormalized.y*vStartNode);
			double alpha = dirNormalized.y/dirNormalized.x;
			// For slope alpha = dy/dx the normal (-alpha, 1) / sqrt(alpha^2 + 1) is perpendicular
			// to the direction, e.g. direction (1,0) gives normal (0,1) with foot point
			// (vStartNode, 0) from ptRef.
			double coef = 1 / Math.sqrt(alpha * alpha + 1);
			
			// unit normal to the direction
			double dx = -coef*dirNormalized.y/dirNormalized.x;
			double dy = coef;
			dirProjection = new Vector2d(dx, dy);
			
			Vector2d dirMeasure = dirNormalized;

			if(dirProjection.crossProduct(dirMeasure) <0.0){
				dirProjection = new Vector2d(-dx, -dy);
			}
			ptProjection = ptProjectionTemp;
		}
		return new Point2d((ptProjection.x+dirProjection.x*vEndNode), 
				(ptProjection.y+dirProjection.y*vEndNode));
	}

	// point at distance |dDst| perpendicular to the station azimuth; the sign of dDst picks the side
	public Point2d GetRoadOffsetAzimuth(Point2d ptRef, double dAngle, double dDst){

		Point2d ptReturn = new Point2d();

		// For azimuth a, (cos a, -sin a) is perpendicular to the road direction (sin a, cos a)
		// built below, e.g. a = 0 gives (1,0) against (0,1).
		Vector2d dirMeasureTemp = new Vector2d(Math.cos(-dAngle), Math.sin(-dAngle));

		// Turns the azimuth, measured clockwise from the +Y axis, into a math angle, so dirOffset
		// points along the road.
		dAngle = Math.PI / 2 - dAngle;
		Vector2d dirOffset = new Vector2d(Math.cos(dAngle), Math.sin(dAngle));

		// Both vectors are unit and perpendicular, so their cross product has the same sign for
		// every angle, and each sign of dDst always selects one fixed side. With the usual a.x*b.y
		// - a.y*b.x it is -1, so a negative distance flips to the other side.
		if (dDst < 0)
		{
			if (dirOffset.crossProduct(dirMeasureTemp) < 0.0)
			{
				dirMeasureTemp.x = -dirMeasureTemp.x;
				dirMeasureTemp.y = -dirMeasureTemp.y;
			}
			
		}
		else
		{
			if (dirOffset.crossProduct(dirMeasureTemp) > 0.0)
			{
				dirMeasureTemp.x = -dirMeasureTemp.x;
				dirMeasureTemp.y = -dirMeasureTemp.y;
			}
		}

		// E.g. station (100,200), azimuth 0 and dDst 2 give (102,200) under that cross product,
		// and dDst -2 gives (98,200).
		ptReturn.x = (ptRef.x + (dirMeasureTemp.x * Math.abs(dDst)));
		ptReturn.y = (ptRef.y + (dirMeasureTemp.y * Math.abs(dDst)));

		return ptReturn;
	

}	
	/**
	 * Returns "" when reading fails, including a null value, so the callers' Double.parseDouble
	 * then fails on the empty text.
	 */
	private String getFeatureFromString( Data s) { 
		
	    String result = ""; 
	    try { 
	        result = s.GetAsString(); 
	    } 
	    catch(Exception err) 
	    { 
	    } 
	    return result; 
	}
	
	
	// true when ptRef lies between the two station normals; fills station distance and signed road offset
	public boolean GetRoadOffset(Point2d ptStart, Point2d ptEnd, Point2d ptRef,double vStartNode,double vEndNode ,DistanceOfRoad ReturnImplimentClass)
    {
        Vector2d dirStartMeasure;
        Vector2d dirEndMeasure;
        Vector2d dirOffset;
        Vector2d dirRef;
        Vector2d dirOffsetReturn;

        try
        {
        	// Each station azimuth is turned into a direction of its normal line; the position
        	// must lie on the non-negative side of the start normal and the non-positive side of
        	// the end normal.
        	dirStartMeasure = new Vector2d(Math.cos(-vStartNode), Math.sin(-vStartNode));
        	dirOffset = ptStart.ToVector(ptRef);

        	dirEndMeasure = new Vector2d(Math.cos(-vEndNode), Math.sin(-vEndNode));
            dirOffsetReturn = ptEnd.ToVector(ptRef);

            // The segment vector is used for the perpendicular distance and for the sign of the
            // offset.
            dirRef = ptStart.ToVector(ptEnd);

            if (dirStartMeasure.crossProduct(dirOffset) >= 0.0 &&
            		dirEndMeasure.crossProduct(dirOffsetReturn) <= 0.0 )
            {
	            // Distance from the point to the segment's line, as a cross product, so a vertical
	            // (north-south) segment works too.
	            double h = Math.abs(dirOffset.crossProduct(dirRef)) / dirRef.GetLength();

	            // E.g. start (0,0), end (10,0) and position (4,3): h = 30/10 = 3, the distance
	            // from the start is 5 and the station distance is sqrt(25 - 9) = 4.
	            double dist = ptStart.GetDistance(ptRef);
	            double a = Math.sqrt(dist * dist - h * h);

				// The side follows the sign of the same cross product used for h, so crossing the
				// road line flips the sign of the offset.
				double signedOffset = dirOffset.crossProduct(dirRef) < 0.0 ? h * -1.0 : h;

	            ReturnImplimentClass.SetDistanceOfStation(a);
	            ReturnImplimentClass.SetDistanceOfRoad(signedOffset);

	            return true;
            }
            // Outside the two normals the result object is left unchanged.
            return false;
        }
        catch (Exception e)
        {
        	e.printStackTrace();
            return false;
        }
    }
	
	/**
	 * Opens the layer from the road directory. Type 0 returns feature 1. Type 1 returns the feature
	 * with the field 0 index. Other types return the features at that index -1 and +1. A failed
	 * lookup adds null.
	 */
	public ArrayList<Feature> GetFeature(String tempLayerName, int type, Feature compareFeature){
		
		String LayerName = getFeatureFromString(compareFeature.GetFieldValue(0));
		
		String strDir;
		// The road layers are opened from the road folder (FunctionClass.AddLayerByMapName).
		strDir= Constants.ROAD_DIRECTORY + "/";

		// Opens the road folder as a shapefile data source on every call and closes it before
		// returning, so the features returned outlive their data source.
		Parameters para = new Parameters();
		para.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		para.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, strDir);
		DataSource source = (new DataSourceFactory())
				.CreateDataSource(para);

		DataSet dataset = null;
		if (source != null) {
			dataset = source.OpenDataSet(tempLayerName);
		}
		ArrayList<Feature> tempGetFeatureArray = new ArrayList<Feature>();
		// GetStationName passes type 0 for a Start station, 1 for an End station and any other
		// value for an inner station.
		if(type ==0){
			tempGetFeatureArray.add(((FeatureDataSet) dataset).GetFeature(1));			
		}else if(type == 1){
			Feature feature = null;
			try {
				feature= ((FeatureDataSet) dataset).GetFeature(Integer.valueOf(getFeatureFromString(compareFeature.GetFieldValue(0))));
			} catch (Exception e) {}
			tempGetFeatureArray.add(feature);
		}else{
			Feature feature = null;
			try {
				feature = ((FeatureDataSet) dataset).GetFeature(Integer.valueOf(getFeatureFromString(compareFeature.GetFieldValue(0)))-1);
			} catch (Exception e) {}
			tempGetFeatureArray.add(feature);
			try {
				feature= ((FeatureDataSet) dataset).GetFeature(Integer.valueOf(getFeatureFromString(compareFeature.GetFieldValue(0)))+1);
			} catch (Exception e) {}
			tempGetFeatureArray.add(feature);
		}
		if (source != null) {
			source.CloseDataSet(tempLayerName);
			source.Destory();
		}
		return tempGetFeatureArray;
	}
	/**
	 * The last label from a tracking sample or GNSS fix; it may be "inNotRoad".
	 */
	public String getNowStationName()
	{
		return StationName;
	}
	
	/**
	 * Returns 200000 until a road segment has accepted a position.
	 */
	public Double getHorizontalOffset()
	{
		return DistanceObject.GetDistanceOfRoad();
	}
	public String getTargetStationName()
	{
		return mStakeOutModule.getSelectedVO().getDATA_1();
	}	
	/**
	 * While the last station is selected after a Next or nearest-station step, this is the
	 * mirrored value.
	 */
	public Double getTargetStationOffset()
	{
		return RoadOffset;
	}

	/**
	 * Refreshes the map first; an empty name leaves the label as it is.
	 */
	public void ReceiveLayerName(String layerName)
	{
		m_MapControl.RefreshMapWhenFree();
		if(!"".equals(layerName))
			btn_MainLayerName.setText(layerName);
	}
	
	
	/**
	 * Finds the station nearest to the current position, selects it and recomputes the offset
	 * target and the labels on the UI thread.
	 */
	private class SearchNearestPoint extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr =null;
		double conv_lat = 0, conv_lon=0;
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
			tempArr = new ArrayList<BasicVO>();
			// The position is read on the UI thread before the background work starts.
			conv_lat = Nowlocation.GetX();
			conv_lon = Nowlocation.GetY();
		
		}
		
		@Override
		protected String doInBackground(String... params) 
		{
			// Writes each station's distance into DATA_7 and its list index into DATA_8 of the
			// shared entries, using the same column order as Sakeoutchange for each coordinate
			// system.
			for(BasicVO tempVO : mStakeOutModule.getPointArrayList())
			{				
				if(Constants.COORDINATE_VALUE ==12 || Constants.COORDINATE_VALUE ==13)
					tempVO.setDATA_7(String.valueOf(Math.sqrt(( Double.parseDouble(tempVO.getDATA_2()) - conv_lat) * (Double.parseDouble(tempVO.getDATA_2()) - conv_lat) 
							+ (Double.parseDouble(tempVO.getDATA_3()) - conv_lon) * (Double.parseDouble(tempVO.getDATA_3()) - conv_lon))));
				else
					tempVO.setDATA_7(String.valueOf(Math.sqrt(( Double.parseDouble(tempVO.getDATA_3()) - conv_lat) * (Double.parseDouble(tempVO.getDATA_3()) - conv_lat) 
							+ (Double.parseDouble(tempVO.getDATA_2()) - conv_lon) * (Double.parseDouble(tempVO.getDATA_2()) - conv_lon))));
				
				tempVO.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(tempVO)));
				tempArr.add(tempVO);
			}
			
			// Sorts by the stored distance, ascending; the list needs at least one station, since
			// the first sorted entry is used afterwards.
			Collections.sort(tempArr, new CompareByDistance());
			return "ok";
		}
		
		@Override
		protected void onPostExecute(String result) 
		{			
			super.onPostExecute(result);

			// The nearest station becomes the selection, with the same neighbour rules as the
			// other navigation paths.
			int CurrentIndex = Integer.parseInt(tempArr.get(0).getDATA_8());
			mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			Point _targetPoint = new Point();
			
			int checkTimes =2;
			if((CurrentIndex ==mStakeOutModule.getPointArrayList().size()-1))
			{
				startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex).getDATA_3());
				startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex).getDATA_2());
				startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex).getDATA_6());
				endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex-1).getDATA_3());
				endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex-1).getDATA_2());
				if(startX ==endX && startY ==endY)
				{
					while(startX ==endX && startY ==endY){
						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex-checkTimes).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex-checkTimes).getDATA_2());
						checkTimes++;
					}
				}
				// As with the Next button, the mirrored sign stays until a Prev or Next press
				// restores it, so the offset label below shows the mirrored value.
				RoadOffset = RoadOffset*(-1);
				CheckOffsetChanged = true;
			}
			else
			{
				startX=Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex).getDATA_3());
				startY=Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex).getDATA_2());
				startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex).getDATA_6());
				endX  = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex+1).getDATA_3());
				endY    = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex+1).getDATA_2());
				if(startX ==endX && startY ==endY)
				{
					while(startX ==endX && startY ==endY){
						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex+checkTimes).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CurrentIndex+checkTimes).getDATA_2());
						checkTimes++;
					}
				}
			}
			
			Point2d startpoint2 = new Point2d();
			startpoint2.setX(startX);
			startpoint2.setY(startY);
			
			Point2d endpoint2 = new Point2d();
			endpoint2.setX(endX);
			endpoint2.setY(endY);
			

			// The new Point is still at its defaults; the offset result replaces these values.
			mTargetPoint.SetX(_targetPoint.GetX());
			mTargetPoint.SetY(_targetPoint.GetY());
			Point2d Arrive2 = GetRoadOffsetAzimuth(startpoint2, startAzimuth, RoadOffset);
			mTargetPoint.SetX(Arrive2.getX());
			mTargetPoint.SetY(Arrive2.getY());
			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1()+"m");
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1()+"m");
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) +"m");
			
			
			// The dialog is closed only after the labels are set.
			pDlg.dismiss();
			pDlg = null;
			
		}
		
		
		/**
		 * Orders by parsed DATA_7, so every entry must hold a numeric distance.
		 */
		private class CompareByDistance implements Comparator<BasicVO> 
		{
			@Override
		    public int compare(BasicVO arg0, BasicVO arg1) 
		    {
		        return Double.parseDouble(arg0.getDATA_7()) < Double.parseDouble(arg1.getDATA_7()) ? -1 : Double.parseDouble(arg0.getDATA_7()) > Double.parseDouble(arg1.getDATA_7()) ? 1:0;
		    }
		}     
	}
	
	 // map width for +/- meter around the point, divided by 320
	 public  double ExtendsPoint(Point point, double meter) {
		 
		double minX;
		double maxX;

		// Projected systems use the point's X directly, e.g. meter 0.0075 gives a span of 0.015
		// and a result of 0.015 / 320 = 0.000046875.
		if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {

			minX = point.GetX() - meter;
			maxX = point.GetX() + meter;

		} else {

			if (Constants.COORDINATE_VALUE == 12)
				MainActivity.GL.SetCoordNumbers(3);
			else if (Constants.COORDINATE_VALUE == 13)
				MainActivity.GL.SetCoordNumbers(9);

			OutDouble outTMX1 = new OutDouble(0);
			OutDouble outTMY1 = new OutDouble(0);
			OutDouble outTMZ1 = new OutDouble(0);

			OutDouble outWGSTMX = new OutDouble(0);
			OutDouble outWGSTMY = new OutDouble(0);
			OutDouble outBeseelTMZ = new OutDouble(0);
			OutDouble tmx2 = new OutDouble(0);
			// System 12 projects the position to TM, and 13 converts Bessel to WGS84 before
			// projecting.
			if (Constants.COORDINATE_VALUE == 12) {

				MainActivity.GL.WGS84LLHToTM(point.GetY(), point.GetX(),
						point.GetZ(), outTMX1, outTMY1, outTMZ1);
				
			} else if (Constants.COORDINATE_VALUE == 13) {

				MainActivity.GL.BesselLLHToWGS84LLH(point.GetY(), point.GetX(),
						point.GetZ(), outTMX1, outTMY1, outTMZ1);
				MainActivity.GL.WGS84LLHToTM(outTMX1.getValue(),
						outTMY1.getValue(), outTMZ1.getValue(), outTMX1, outTMY1,
						outTMZ1);
				
			}
			
			// The TM point is shifted by meter on each side and converted back, so the span is in
			// the map's geographic units.
			MainActivity.GL.TMToWGS84LLH(outTMX1.getValue() - meter, outTMY1.getValue(),
					outTMZ1.getValue(), outWGSTMX, outBeseelTMZ, tmx2);
			MainActivity.GL.TMToWGS84LLH(outTMX1.getValue() + meter, outTMY1.getValue(),
					outTMZ1.getValue(), outWGSTMY, outBeseelTMZ, tmx2);
			
			if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(outWGSTMX.getValue(),
						outBeseelTMZ.getValue(), tmx2.getValue(), outWGSTMX,
						outBeseelTMZ, tmx2);
				MainActivity.GL.WGS84LLHToBesselLLH(outWGSTMY.getValue(),
						outBeseelTMZ.getValue(), tmx2.getValue(), outWGSTMY,
						outBeseelTMZ, tmx2);

			}
			
			minX = outWGSTMX.getValue();
			maxX = outWGSTMY.getValue();

		}
		return (maxX - minX) / 320;
	}

	/**
	 * Walks forward from index past names containing "deleted", e.g. [a_deleted, b] gives b.
	 */
	private String getNonDeletedLayerName(int index)
	{
		if(MainActivity.map.GetLayer(index).GetName().contains("deleted"))
			return getNonDeletedLayerName(index + 1);
		else
			return MainActivity.map.GetLayer(index).GetName();		
	}

	/**
	 * Averages the vertex coordinates; an empty list gives NaN from 0 divided by 0.
	 */
	private Point getAverageSearchPoint(ArrayList<Point> points)
	{
		double AX = 0, AY =0;
		
		for(int i = 0; i < points.size(); i++)
		{
			AX += points.get(i).GetX();
			AY += points.get(i).GetY();
		}
		Point center = new Point();
		center.SetX(AX / points.size());
		center.SetY(AY / points.size());
		
		return center;
	}


	public void setStakeoutForRoad(ArrayList<BasicVO> pointArrayList,int idx,String name, String offset, String height){
		
	}

	/**
	 * Finish handler of the total station survey module. It acts only while a survey is running
	 * and shows the angles, the distance and the target differences, then centers on the measured
	 * point.
	 */
	@Override
	public void OnSurveyFinished(Point SurveredPoint, double Distance, double HorizontalAngle, double VerticalAngle, String PointName) {
		if(isSurveyStart){
			if(isStakeOutStart)
			{
				mStakeOutFragment.InvisibleCompass();
			}
			// The last point name is read from settings both here and again further down.
			mPointName = Constants.CurrentSettings.getLastPointName();
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.VISIBLE);
			ll_nowPointInfo.setVisibility(View.VISIBLE);
			if(isStakeOutStart)
			{
				ll_pointresult.setVisibility(View.VISIBLE);
				// Differences are target minus measured, with the X and Y labels swapped as in
				// setOnSurveyFinished.
				if(SurveredPoint != null && mTargetPoint != null)
				{
					String X = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetX() - SurveredPoint.GetX()));
					String Y = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetY() - SurveredPoint.GetY()));
					String Z = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetZ() - SurveredPoint.GetZ()));
					
					if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					{
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + Y);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + X);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + Z);
					}
					else
					{
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " +Y);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " +X);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " +Z);
					}
				}
			}
			else{
				ll_pointresult.setVisibility(View.GONE);
			}
			
			mPointName = Constants.CurrentSettings.getLastPointName();
			mCodeName = PointName;		
			((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(
					getString(R.string.NEXT_POINT) + " " + FunctionClass.getNextPointName(mPointName) + "\n" + getString(R.string.CONTINUE_MEASUREING));

			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText("VA "+FunctionClass.getdoublePoint_0_4f(VerticalAngle));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText("HA "+FunctionClass.getdoublePoint_0_4f(HorizontalAngle));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointSD)).setText("SD "+FunctionClass.getdoublePoint_0_4f(Distance));
			RelativeLayout.LayoutParams LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			LP.topMargin = 5;
			 
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");
			
			
			if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude) + " " + FunctionClass.getdoublePoint_0_8f(SurveredPoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(SurveredPoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(SurveredPoint.GetZ()));
			}
			else
			{
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) " + FunctionClass.getdoublePoint_0_3f(SurveredPoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(SurveredPoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(SurveredPoint.GetZ()));
			}
			
			// The survey state ends before tracking resumes, so the stakeout overlay is drawn
			// again.
			isSurveyStart = false;
			if(Mode.equalsIgnoreCase("stakeout")){
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);	
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			}

			m_MapControl.CenterAt(SurveredPoint);
			m_MapControl.RefreshMapWhenFree();
		}
		
	}

	/**
	 * Shows the given name as it is, without the brackets used by setProgrss.
	 */
	public void setMeasuringPoint(String PointName) 
	{
		((TextView)((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).findViewById(R.id.txt_NowSurveyPointName)).setText(PointName);
		
	}

	/**
	 * Lists the map layers in reverse order with a visibility box each; a click selects that
	 * layer's name for the label.
	 */
	private class LayerShowDialog extends Dialog
	{
		ListView lv_layers;
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();
		Context mContext;

		public LayerShowDialog(Context context)
		{
			super(context);
			mContext = context;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.layer_popup);
			// Entries are added from the top layer down, each starting as visible.
			for(int i = MainActivity.map.GetLayerCount() - 1; i > -1; i--)
			{
				LayerVisibleClass lvc = new LayerVisibleClass(true, MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(lvc);
			}
			setCanceledOnTouchOutside(true);
			InitView();
		}

		private void InitView()
		{
			lv_layers = (ListView)findViewById(R.id.lv_layers);
			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);
			// Converts the list position back to a layer index, e.g. with 5 layers position 0 is
			// layer 4.
			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// list is shown in reverse layer order
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList.size() - 1 - position));
					dismiss();
				}
			});
		}

		private class LayerAdapter extends BaseAdapter
		{
			ArrayList<LayerVisibleClass> mItems;

			public LayerAdapter(Context context, ArrayList<LayerVisibleClass> items)
			{
				mItems = items;
			}

			@Override
			public int getCount()
			{
				return mItems.size();
			}

			@Override
			public Object getItem(int position)
			{
				return mItems.get(position);
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent)
			{
				ViewHolder holder;
				if(convertView == null)
				{
					convertView = LayoutInflater.from(mContext).inflate(R.layout.layer_popup_detail, parent, false);
					holder = new ViewHolder();
					holder.chk_visible = (CheckBox)convertView.findViewById(R.id.chk_visible);
					holder.txt_LayerName = (TextView)convertView.findViewById(R.id.txt_LayerName);
					holder.chk_visible.setFocusable(false);
					// Toggling a box stores the state, redraws the list and sets the visibility of
					// the layer found by name.
					holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
					{
						@Override
						public void onCheckedChanged(CompoundButton button, boolean isChecked)
						{
							mItems.get(position).setIsVisible(isChecked);
							notifyDataSetChanged();
							String layerName = mItems.get(position).getLayerName();
							int layerIndex = MainActivity.map.GetLayerIndex(layerName);
							MainActivity.map.GetLayer(layerIndex).SetVisible(isChecked);
						}
					});
					convertView.setTag(holder);
				}
				else
				{
					holder = (ViewHolder)convertView.getTag();
				}
				holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				holder.chk_visible.setChecked(((ListView)parent).isItemChecked(position));
				if(holder.chk_visible.isChecked())
				{
					mView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
				}
				else
				{
					mView.setBackgroundColor(0);
				}
				return convertView;
			}

			@Override
			public long getItemId(int position)
			{
				return position;
			}

			private class ViewHolder
			{
				CheckBox chk_visible;
				TextView txt_LayerName;
			}
		}

		/**
		 * One row of the layer list: a layer name and its visibility state.
		 */
		private class LayerVisibleClass
		{
			private boolean isVisible = false;
			private String LayerName = "";

			public LayerVisibleClass(boolean isVisible, String layerName)
			{
				this.isVisible = isVisible;
				LayerName = layerName;
			}

			public boolean getIsVisible()
			{
				return isVisible;
			}

			public void setIsVisible(boolean isVisible)
			{
				this.isVisible = isVisible;
			}

			public String getLayerName()
			{
				return LayerName;
			}
		}
	}
	
}
