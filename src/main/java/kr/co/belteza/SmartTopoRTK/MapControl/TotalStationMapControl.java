/*
 * Hosts the map screen for total-station work: plain point surveying and, when created with mode
 * 2, stake-out toward a chosen target. The station position, its height and its adjustment angle
 * come from the active RefMP_point feature, and base points come from RefBP_point; both feed
 * drawing and extent fitting. Instrument readings arrive through the tracking callback and are
 * turned into the current position. Each map redraw then overlays the station, base points, search
 * results, a heading ray and target rings. Surveys run through TotalStationSurveyModule, whose
 * finish callback fills the result panels and restarts tracking. Static fields and Constants carry
 * stake-out state across instances.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopoRTK.Common.LayerSettingCustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.SaveDataArray;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.CreateGon;
import kr.co.belteza.SmartTopoRTK.Modules.CreateLine;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.PointDelete;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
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
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * Listens for clicks on its own buttons and for touches on the drawing-tool buttons, and receives
 * survey results and tracking data. It must be attached to an activity that implements
 * GeoEventListener.
 */
public class TotalStationMapControl extends Fragment implements View.OnClickListener, View.OnTouchListener, TotalStationSurveyModule.OnSurveyFinishedListener,
		TotalStationTrackingDataReceiveListener
{
	/**
	 * Identifier handed to the survey module, the layer dialog, the survey-ready fragment and the
	 * GiveUpPoint callback.
	 */
	public static final String TAG = "TOTALSTATIONSURVEY";

	/**
	 * Survey type code for single points. setReadySurvey labels it with the code name plus
	 * "_point"; the other types it labels are 0x10 for polylines and 2 for polygons.
	 */
	public static final byte POINT_SURVEY_MODE = 1;

	/**
	 * Background map names copied from settings each time InitView runs. The list is static, so
	 * every instance shares and replaces the same one.
	 */
	public static ArrayList<String> MapList;

	/**
	 * Latest measured target position, rebuilt from each tracking reading with X and Y swapped
	 * relative to the computed point. The nearest-point search and FullExtendStart read it.
	 */
	Point Nowlocation;

	private ViewGroup mViewgroup;

	private MapControl m_MapControl;

	private Context mContext;

	private RelativeLayout ll_nowPointInfo, ll_SD_VA_HA, ll_Survey_is_Finished, ll_pointresult, ll_isSurveying;

	private TextView txt_scale, txt_lastPointresultX, txt_lastPointresultY, txt_lastPointresultZ;

	private ImageButton img_ZoomIn, img_ZoomOut, img_MyPosition, img_Fullextend, imgbtn_PointManager, imgbtn_Survey, imgbtn_layerallset, btn_layerList,
			imgbtn_ConnectLine, imgbtn_Connectpolygon, imgbtn_Deletepoint, imgbtn_NewConnect, btn_searchpoint;

	public CreateLine CL;

	public CreateGon CG1;

	private Button btn_MainLayerName;

	Button btn__Stn_List, btn_NextPoint_OK, btn_NextPoint_Cancel;

	/**
	 * Tool-mode flags toggled by onTouch. At most one of line, polygon or delete mode is on at a
	 * time, because entering one disables the other buttons.
	 */
	private boolean CheckLineStart, CheckGonStart, CheckLineStart2, CheckGonStart2, CheckDelete;

	private GeoEventListener mCallBack;

	ResectionCalculator rc = null;

	/**
	 * Instrument position. It starts at (0,0,0) and is then loaded from the active RefMP_point
	 * feature with the machine height added to Z. It is the origin for every tracking computation,
	 * the "my position" center and the extent fitting, which ignores it while X and Y are both 0.
	 */
	Point mTotalStationPoint;

	private TotalStationSurveyModule mTotalSurveyModule;

	private boolean bMoveCenter = false;

	/**
	 * Point list for the line tool; it is replaced with a fresh list whenever line mode is entered
	 * or left.
	 */
	public ArrayList<SaveDataArray> SDArray;

	public SaveDataArray SD;

	/**
	 * Screen mode read from the arguments. The value 2 means stake-out, which attaches the
	 * progress fragment, loads the target list and keeps tracking running.
	 */
	private int Mode;

	/**
	 * Segment number handed to the line tool; NewConnect raises it only when the current segment
	 * already has points.
	 */
	int Linecount = 0;

	private boolean SearchedLocation = false;// 서치 유무

	/**
	 * Search result drawn by DrawNowLocation, keyed TYPE (a Byte: 1 point, 2 polyline, 3 polygon),
	 * POINT (a Point or a list of Points) and NAME.
	 */
	private HashMap<String, Object> SearchPointHashMap;

	/**
	 * Lower bound the refresh listener holds the scale to; at 0.0 only a negative scale would be
	 * raised.
	 */
	private double MINIMUM_SCALE = 0.0;

	private ProgressBar pb_ProgrssSurveyBar;

	/**
	 * True while a measurement is pending. It suppresses the stake-out overlay, gates
	 * OnSurveyFinished and keeps the view alive in onDestroyView.
	 */
	private boolean isSurveyStart = false;

	private String mPointName = "0";

	private String mCodeName = "";

	private String mMemo = "";

	private double mAntHeight = 0.0;

	Point mCenterpt = new Point(false, true);

	private boolean mPolylineMix = false;

	private byte mPolylineType = 0;

	/**
	 * Angle removed from the instrument's horizontal angle when drawing the heading ray and passed
	 * to the measurement computation; it is read from field 24 of the station feature.
	 */
	private double adjustMentAngle = -1.0;

	View mView;

	/**
	 * Last raw tracking reading. DrawNowLocation reads its HARAD value, and a null reading hides
	 * the heading ray and the whole stake-out overlay.
	 */
	private Bundle mTrackingDataBundle;

	/**
	 * Current stake-out target, with X and Y chosen from DATA_2 and DATA_3 by coordinate mode and
	 * Z taken from DATA_4.
	 */
	private Point mTargetPoint = new Point();

	private TotalStationControlTool mTotalStationTool;

	/**
	 * Base points from active RefBP_point features; they are drawn as markers and added to the
	 * bounds in FullExtend.
	 */
	ArrayList<Point> mTotalStationBase;

	private byte mSurveyType;

	private StakeOutModule mStakeOutModule;

	/**
	 * Created in every InitView but placed in the layout only in mode 2. It receives the target,
	 * the current position and compass visibility changes.
	 */
	StakeOutProgressFragment mStakeOutFragment;

	/**
	 * True while the distance to the target is below 3. Crossing into or out of that state rezooms
	 * and locks or unlocks the zoom buttons once per crossing.
	 */
	private boolean isStakeOut3Meters = false;

	/**
	 * Static and shared by all instances; set when a mode 2 view is created.
	 */
	public static boolean isStakeOutStart = false;

	/**
	 * Distance last passed to ReceiveDistanceAndAzimuth. Below 3 the draw switches to close-range
	 * rings. Because it starts at 0.0, the close-range branch is taken until the first value
	 * arrives.
	 */
	private double dist = 0.0;

	private boolean check = false;

	/**
	 * Counts the far-range redraws that have refit the view around station and target. It is
	 * capped at 2 and reset to 0 whenever the target changes.
	 */
	public static int countStakeout = 0;

	LinearLayout ll_ts_mapcontrol_offsetdata;

	TextView tv_ts_mapcontrol_offset_x;
	TextView tv_ts_mapcontrol_offset_y;
	TextView tv_ts_mapcontrol_offset_r;

	double convertedLat;
	double convertedLon;
	double convertedAlt;

	/**
	 * Puts MODE and the stake-out module into the arguments, where onCreate and onCreateView read
	 * them back. A fragment built with the bare constructor has no arguments. The module travels
	 * through putSerializable.
	 */
	public static TotalStationMapControl newInstance(final int idx, final StakeOutModule mSomeThing)
	{
		final TotalStationMapControl myFragment = new TotalStationMapControl();

		final Bundle args = new Bundle();
		args.putInt("MODE", idx);
		args.putSerializable("STAKEOUT_MODULE", mSomeThing);
		myFragment.setArguments(args);

		return myFragment;

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mTotalStationBase = new ArrayList<Point>();

		// Falls back to "0" when the saved last point name is empty.
		mPointName = (!Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null)) ? Constants.CurrentSettings.getLastPointName() : "0";
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();

		mSurveyType = POINT_SURVEY_MODE;

		mTotalStationPoint = new Point(false, true);
		mTotalStationPoint.SetX(0);
		mTotalStationPoint.SetY(0);
		mTotalStationPoint.SetZ(0);

		adjustMentAngle = 0.0;

		Nowlocation = new Point(false, true);

		mTotalStationTool = BlueToothModule.getTotalStationTool();

		// getArguments is null unless the fragment came from newInstance, in which case this call
		// throws.
		Mode = getArguments().getInt("MODE");

	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The activity must implement GeoEventListener; otherwise this cast throws
		// ClassCastException during attach.
		mCallBack = (GeoEventListener) activity;
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Loads the station point and base points from the map before the survey module and the
		// map control read mTotalStationPoint.
		setNowMachinePoint();

		// The view is inflated once and cached; later calls skip all setup and return the same
		// view.
		if (null == mView)
		{

			mView = inflater.inflate(R.layout.ts_mapcontrol, container, false);

			mViewgroup = container;

			rc = new ResectionCalculator();
			// The station coordinates are kept as they were at view creation. ExtendOutOf3M
			// converts them when the coordinate mode needs it.
			convertedLat = mTotalStationPoint.GetX();
			convertedLon = mTotalStationPoint.GetY();
			convertedAlt = mTotalStationPoint.GetZ();

			// Created before InitView, because InitView registers this fragment as the module's
			// finish listener.
			mTotalSurveyModule = new TotalStationSurveyModule((MainActivity) getActivity(), TAG, mTotalStationPoint, adjustMentAngle);

			// InitView creates m_MapControl and mStakeOutFragment, and the stake-out block below
			// uses both.
			InitView();

			countStakeout = 0;

			if (Mode == 2)
			{
				mStakeOutModule = (StakeOutModule) getArguments().getSerializable("STAKEOUT_MODULE");
				mPointArrayList = mStakeOutModule.getPointArrayList();

				// In coordinate modes 12 and 13, DATA_2 becomes X and DATA_3 becomes Y; in other
				// modes the two are swapped. The same rule is repeated wherever a BasicVO becomes
				// a Point.
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				}
				else
				{
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				}
				mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());

				isStakeOutStart = true;

				((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
				((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);

				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutPointList)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);

				Constants.stackoutstart = true;
				// Starts instrument tracking: command 0x6A for device type 1 and 0x191 for any
				// other, then this fragment registers for the readings. Every place that resumes
				// stake-out repeats this pair of steps.
				if (Constants.TotalDeviceName == 1)
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
				}
				else
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
				}
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);

				m_MapControl.CenterAt(mTotalStationPoint);
				m_MapControl.RefreshMapWhenFree();

				// Fits the view to the box spanned by the station and the target.
				ExtendsForStakeOut3m(mTargetPoint);
			}

			// Chooses the opening extent: FullExtendStart when any layer name contains "_point",
			// otherwise FullExtendBgMapCenter.
			if (m_MapControl.GetMap().GetLayerCount() > 0)
			{
				boolean isPointLayer = false;
				for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
				{
					if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point"))
					{
						isPointLayer = true;
					}
				}
				if (isPointLayer == false)
				{
					FullExtendBgMapCenter();
				}
				else
				{
					FullExtendStart();
				}
			}
		}
		return mView;
	}

	/**
	 * Drives the drawing-tool buttons. Each acts on ACTION_DOWN only and toggles its mode,
	 * swapping icons and enabling or disabling the other buttons so that only one tool is active.
	 * Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent ev)
	{
		FragmentActivity activity = getActivity();

		final int action = ev.getAction();

		switch (v.getId())
		{
		case R.id.imgbtn_ConnectPolygon:

			// All three drawing tools require Constants.CHECK_ENGINE; without it only a login
			// toast appears.
			if (Constants.CHECK_ENGINE)
			{
				if (action == MotionEvent.ACTION_DOWN)
				{
					// Leaving polygon mode restores the default BaseTool and disables NewConnect.
					if (CheckGonStart == true)
					{
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));

						BaseTool mTool = new BaseTool();
						m_MapControl.SetCurTool(mTool);
						imgbtn_ConnectLine.setEnabled(true);
						imgbtn_Deletepoint.setEnabled(true);
						CheckGonStart = false;
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));

					}
					else
					{
						// Entering polygon mode installs a new CreateGon tool and locks out line
						// and delete.
						CreateGon mCreateGon = new CreateGon(activity, m_MapControl);
						m_MapControl.SetCurTool(mCreateGon);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_di));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_click));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_di));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));

						imgbtn_ConnectLine.setEnabled(false);
						imgbtn_Deletepoint.setEnabled(false);

						imgbtn_NewConnect.setEnabled(true);

						CheckGonStart = true;
					}

				}
			}
			else
			{
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.imgbtn_ConnectLine:

			if (Constants.CHECK_ENGINE)
			{
				if (action == MotionEvent.ACTION_DOWN)
				{
					// Leaving line mode calls StartLineSync on the current line tool and starts a
					// fresh SDArray before reverting to BaseTool and redrawing.
					if (CheckLineStart == true)
					{
						if (SDArray.size() > 1)
						{
							CL.StartLineSync();
							SDArray = new ArrayList<SaveDataArray>();
						}
						else
						{
							CL.StartLineSync();
							SDArray = new ArrayList<SaveDataArray>();
						}

						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));

						BaseTool mTool = new BaseTool();
						m_MapControl.SetCurTool(mTool);
						imgbtn_Connectpolygon.setEnabled(true);
						imgbtn_Deletepoint.setEnabled(true);
						CheckLineStart = false;

						m_MapControl.RefreshMapWhenFree();
					}

					else

					{

						// Entering line mode gives a new CreateLine tool a fresh SaveDataArray, a
						// fresh list and segment count 0.
						SD = new SaveDataArray();
						SDArray = new ArrayList<SaveDataArray>();
						Linecount = 0;
						CL = new CreateLine(activity, null, m_MapControl, SD, SDArray, Linecount);
						m_MapControl.SetCurTool(CL);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_click));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_di));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_di));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
						imgbtn_Connectpolygon.setEnabled(false);
						imgbtn_Deletepoint.setEnabled(false);

						imgbtn_NewConnect.setEnabled(true);

						CheckLineStart = true;
					}

				}
			}
			else
			{
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.imgbtn_DeletePoint:
			if (Constants.CHECK_ENGINE)
			{
				if (action == MotionEvent.ACTION_DOWN)
				{
					// NewConnect is disabled in both directions, because delete mode has no
					// segments.
					imgbtn_NewConnect.setEnabled(false);
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));

					if (CheckDelete == true)
					{
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));

						BaseTool mTool = new BaseTool();
						m_MapControl.SetCurTool(mTool);
						imgbtn_ConnectLine.setEnabled(true);
						imgbtn_Connectpolygon.setEnabled(true);
						CheckDelete = false;
						imgbtn_NewConnect.setEnabled(false);
					}
					else
					{
						PointDelete pt_Delete = new PointDelete(activity, m_MapControl);
						m_MapControl.SetCurTool(pt_Delete);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_di));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_di));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_click));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));

						imgbtn_ConnectLine.setEnabled(false);
						imgbtn_Connectpolygon.setEnabled(false);
						imgbtn_NewConnect.setEnabled(false);

						CheckDelete = true;
					}
				}
			}
			else
			{
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.imgbtn_NewConnect:

			// Starts a new segment in the active mode. The icon shows the pressed state on
			// ACTION_DOWN and the released state on ACTION_UP.
			if (action == MotionEvent.ACTION_DOWN)
			{
				if (CheckLineStart == true)
				{
					// Moves to the next segment number only if the current one holds points. With
					// Linecount 2 and a non-empty list, 3 is sent to the tool; with an empty list,
					// 2 is reused.
					int count = Linecount;
					if (CL.getSDArrayList() > 0)
					{
						count = Linecount + 1;
					}

					CL.settingcount(count);
					Linecount = count;
					m_MapControl.SetCurTool(CL);
					m_MapControl.RefreshMapWhenFree();

				}
				else if (CheckGonStart == true)
				{
					// In polygon mode, a new segment is simply a fresh CreateGon tool.
					CreateGon CG = new CreateGon(activity, m_MapControl);
					m_MapControl.SetCurTool(CG);
				}

				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_click));
			}
			else if (action == MotionEvent.ACTION_UP)
			{
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
			}
			break;
		}
		return false;
	}

	/**
	 * Handles every click registered in InitView and in the stake-out menu.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_layerallset:
			MainActivity.ShowDialogPopup(LayerSettingCustomDialogFragment.newInstance(null, true), "LAYERSETTINGCUSTOMDIALOGFRAGMENT");
			break;

		case kr.co.belteza.SmartTopoRTK.R.id.btn_searchpoint:
			SearchPointFragmentDialog mDialog1 = SearchPointFragmentDialog.newInstance("TOTALSTATIONSURVEY");
			MainActivity.ShowDialogPopup(mDialog1, "SEARCHDIALOGPOPUP");
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.btn_MainLayerName:
			// Regroups the static MainActivity.map (see deleteLayerSet) before the layer dialog is
			// built.
			deleteLayerSet();
			LayerPopUpDialog dialog = new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), TAG);
			dialog.show();
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.btn_layerList:
			btn_MainLayerName.performClick();
			break;

		case kr.co.belteza.SmartTopoRTK.R.id.img_MyPosition:
			try
			{
				m_MapControl.CenterAt(mTotalStationPoint);
				m_MapControl.RefreshMapWhenFree();
			}
			catch (Exception e)
			{

			}
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.img_ZoomIn:
			// Both zoom commands are built with 2, executed, and followed by a refresh; zooming in
			// also receives MINIMUM_SCALE.
			ICommand commandIn = new CommandZommIn(2, m_MapControl, MINIMUM_SCALE);
			commandIn.onCreate(m_MapControl);
			commandIn.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.img_ZoomOut:
			ICommand commandOut = new CommandZommOut(2, m_MapControl);
			commandOut.onCreate(m_MapControl);
			commandOut.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_PointManager:
			MainActivity.ShowDialogPopup(PointManager.newInstance(false, false, null), "POINTMANAGER");
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_Survey:
			// A new survey module is made on each press, so it uses the current station point and
			// angle. The listener is registered before the login check can return.
			mTotalSurveyModule = new TotalStationSurveyModule((MainActivity) getActivity(), TAG, mTotalStationPoint, adjustMentAngle);
			mTotalSurveyModule.setOnTotalStationSurveyFinished(this);

			if (Constants.CHECK_ENGINE != true)
			{
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
				return;
			}

			// Starting a survey ends any drawing mode and restores BaseTool.
			CheckLineStart = false;
			CheckGonStart = false;
			CheckDelete = false;

			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
			imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
			imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
			imgbtn_NewConnect.setEnabled(false);
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));

			BaseTool mTool = new BaseTool();
			m_MapControl.SetCurTool(mTool);
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);

			// Measure style 0 opens the survey-ready form with the current code, height and type.
			// Style 1 measures at once with the existing settings.
			switch (Constants.CurrentSettings.getMeasureStyle())
			{
			case 0:
				Bundle bundle = new Bundle();
				bundle.putString("CODENAME", mCodeName);
				bundle.putDouble("ANT_HEIGHT", mAntHeight);
				bundle.putByte("SURVEY_MODE", mSurveyType);
				bundle.putByte("POLYLINETYPE", mPolylineType);
				bundle.putBoolean("MIXPOLYLINE", mPolylineMix);

				MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundle, TAG), true, "SURVEYREADY", 0, 0);
				break;
			case 1:

				isSurveyStart = true;
				if (isStakeOutStart)
				{
					((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
				}
				((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);

				mTotalSurveyModule.SurveyPointProgress();
				break;
			}
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.btn_NextPoint_OK:
			// Measures the next point right away; in stake-out the compass is shown again.
			isSurveyStart = true;
			Constants.CheckSurvey = true;
			if (isStakeOutStart)
			{
				mStakeOutFragment.VisibleCompass();
			}
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_isSurveying)).setVisibility(View.VISIBLE);

			mTotalSurveyModule.SurveyPointProgress();
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.btn_NextPoint_Cancel:
			// Returns to the idle panel. In stake-out it also resumes tracking, since finishing a
			// measurement hid the compass and the readings.
			isSurveyStart = false;
			Constants.CheckSurvey = false;
			if (isStakeOutStart)
			{
				mStakeOutFragment.VisibleCompass();
				((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);

				if (Constants.TotalDeviceName == 1)
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
				}
				else
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
				}
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			}
			else
			{
				((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_Survey_is_Ready)).setVisibility(View.VISIBLE);
			}
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_SurveyStop:

			// Sends 0x68 to the instrument, resumes tracking in stake-out, and reports the
			// abandoned point through GiveUpPoint with this screen's tag.
			isSurveyStart = false;
			Constants.CheckSurvey = false;

			MainActivity.mBlueToothModule.WriteTotalStationCommand(0x68);

			if (isStakeOutStart)
			{

				if (Constants.TotalDeviceName == 1)
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
				}
				else
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
				}
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			}
			mCallBack.GiveUpPoint(TAG);
			break;

		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_PrevPoint:
			// Steps back one target; at position 0 it only shows a toast. Resetting
			// isStakeOut3Meters and countStakeout makes the next draws refit the view to the new
			// target.
			if (mStakeOutModule.getPosition() == 0)
			{
				Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();
			}
			else
			{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition() - 1);

				Point temp2 = new Point();

				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					temp2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					temp2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					temp2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else
				{
					temp2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					temp2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					temp2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				mTargetPoint = temp2;
				mStakeOutFragment.SetTargetPoint(temp2, mStakeOutModule.getSelectedVO().getDATA_1());
				isStakeOut3Meters = false;

				countStakeout = 0;
			}

			break;
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_NearestPoint:
			// Runs SearchNearestPoint, which selects the target closest to the last tracked
			// position.
			SearchNearestPoint mSearchNearest = new SearchNearestPoint();
			mSearchNearest.execute();
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_NextPoint:

			// Stops at the last index (size − 1): with 5 targets, position 4 only shows a toast.
			if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1)
			{
				Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
			}
			else
			{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition() + 1);
				Point temp = new Point();

				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					temp.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					temp.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					temp.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else
				{
					temp.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					temp.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					temp.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}

				mTargetPoint = temp;
				mStakeOutFragment.SetTargetPoint(temp, mStakeOutModule.getSelectedVO().getDATA_1());
				isStakeOut3Meters = false;
				countStakeout = 0;
			}
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_StakeOutPointList:
			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
			Constants.check_Point = true;
			break;
		case kr.co.belteza.SmartTopoRTK.R.id.imgbtn_StakeOutSurvey:
			// Same measure-style choice as the Survey button, but style 1 here only shows the
			// surveying panel.
			switch (Constants.CurrentSettings.getMeasureStyle())
			{
			case 0:
				Bundle bundle = new Bundle();
				bundle.putString("CODENAME", mCodeName);
				bundle.putDouble("ANT_HEIGHT", mAntHeight);
				bundle.putByte("SURVEY_MODE", mSurveyType);
				bundle.putByte("POLYLINETYPE", mPolylineType);
				bundle.putBoolean("MIXPOLYLINE", mPolylineMix);

				MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundle, TAG), true, "SURVEYREADY", 0, 0);
				break;
			case 1:

				isSurveyStart = true;
				((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);

				ll_isSurveying.setVisibility(View.VISIBLE);
				break;
			}
			break;

		case kr.co.belteza.SmartTopoRTK.R.id.img_FullExtend:
			// Sets the global refresh flag, then picks an extent method by which layer kinds exist
			// and are visible.
			Constants.checkRefresh = true;
			checkMapFullExtend();
			break;
		default:
			break;
		}
	}

	/**
	 * Binds the widgets and builds the map control. It must run after inflation and after
	 * mTotalSurveyModule exists.
	 */
	private void InitView()
	{
		img_MyPosition = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.img_MyPosition);
		img_MyPosition.setOnClickListener(this);

		img_ZoomIn = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.img_ZoomOut);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);

		imgbtn_Survey = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_Survey);
		imgbtn_Survey.setOnClickListener(this);

		imgbtn_PointManager = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_PointManager);
		imgbtn_PointManager.setOnClickListener(this);

		img_Fullextend = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.img_FullExtend);
		img_Fullextend.setOnClickListener(this);

		btn_MainLayerName = (Button) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.btn_MainLayerName);
		btn_MainLayerName.setOnClickListener(this);

		btn_layerList = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.btn_layerList);
		btn_layerList.setOnClickListener(this);

		imgbtn_layerallset = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_layerallset);
		imgbtn_layerallset.setOnClickListener(this);

		txt_scale = (TextView) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_scale);

		ll_nowPointInfo = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_nowPointInfo);
		ll_isSurveying = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_isSurveying);
		ll_Survey_is_Finished = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_Survey_is_Finished);
		ll_SD_VA_HA = (RelativeLayout) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_SD_VA_HA);

		btn_searchpoint = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.btn_searchpoint);
		btn_searchpoint.setOnClickListener(this);

		imgbtn_ConnectLine = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_ConnectLine);
		imgbtn_Connectpolygon = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_ConnectPolygon);
		imgbtn_Deletepoint = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_DeletePoint);
		imgbtn_NewConnect = (ImageButton) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_NewConnect);
		// NewConnect starts disabled until a line or polygon mode is entered.
		imgbtn_NewConnect.setEnabled(false);
		imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
		imgbtn_ConnectLine.setOnTouchListener(this);
		imgbtn_Connectpolygon.setOnTouchListener(this);
		imgbtn_Deletepoint.setOnTouchListener(this);
		imgbtn_NewConnect.setOnTouchListener(this);

		// 작업결과
		ll_pointresult = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_pointresult);
		txt_lastPointresultX = (TextView) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultX);
		txt_lastPointresultY = (TextView) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultY);
		txt_lastPointresultZ = (TextView) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultZ);

		((ImageButton) ll_isSurveying.findViewById(kr.co.belteza.SmartTopoRTK.R.id.imgbtn_SurveyStop)).setOnClickListener(this);

		CheckLineStart = false;
		CheckGonStart = false;
		CheckDelete = false;

		btn_NextPoint_OK = (Button) ll_Survey_is_Finished.findViewById(kr.co.belteza.SmartTopoRTK.R.id.btn_NextPoint_OK);
		btn_NextPoint_OK.setOnClickListener(this);
		btn_NextPoint_Cancel = (Button) ll_Survey_is_Finished.findViewById(kr.co.belteza.SmartTopoRTK.R.id.btn_NextPoint_Cancel);
		btn_NextPoint_Cancel.setOnClickListener(this);

		pb_ProgrssSurveyBar = (ProgressBar) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.pb_ProgrssSurveyBar);

		RelativeLayout.LayoutParams lp_mMapControl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The map control is added at child index 0, so the overlay panels from the layout draw
		// above it.
		m_MapControl = new MapControl(getActivity());

		((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_allViewts)).addView(m_MapControl, 0, lp_mMapControl);

		// Uses the shared MainActivity.map, so layer changes made elsewhere show here.
		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.addDrawListener(mMCtlOnDraw);
		m_MapControl.addRefreshMapListener(mMapRefreshListener);

		m_MapControl.SetCurTool(new BaseTool());

		// GPS 스케일 조정
		MapList = new ArrayList<String>();
		MapList.addAll(Constants.CurrentSettings.getBgMapList());

		// When MAPSCALE is 0 (no saved scale), the default scale is divided by 440000 in modes 12
		// and 13 and by 12 otherwise. A saved scale is restored unchanged.
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 440000.0 : MainActivity.MAPSCALE);
		else
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 12 : MainActivity.MAPSCALE);

		// 레이어 이름 갱신
		if (MainActivity.map.GetLayerCount() > 0)
		{
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		}

		m_MapControl.CenterAt(new Point(mTotalStationPoint.GetX(), mTotalStationPoint.GetY()));
		m_MapControl.invalidate();

		// Created in every mode, but placed into ll_stakeoutprogress only in mode 2.
		mStakeOutFragment = StakeOutProgressFragment.newInstance(false);

		if (Mode == 2)
		{
			FragmentTransaction mStakeOutFragTrans = getFragmentManager().beginTransaction();
			mStakeOutFragTrans.replace(kr.co.belteza.SmartTopoRTK.R.id.ll_stakeoutprogress, mStakeOutFragment);
			mStakeOutFragTrans.commit();
		}

		mTotalSurveyModule.setOnTotalStationSurveyFinished(this);

		ll_ts_mapcontrol_offsetdata = (LinearLayout) mView.findViewById(R.id.ll_ts_mapcontrol_offsetdata);

		tv_ts_mapcontrol_offset_x = (TextView) mView.findViewById(R.id.tv_ts_mapcontrol_offset_x);
		tv_ts_mapcontrol_offset_y = (TextView) mView.findViewById(R.id.tv_ts_mapcontrol_offset_y);
		tv_ts_mapcontrol_offset_r = (TextView) mView.findViewById(R.id.tv_ts_mapcontrol_offset_r);

	}

	/**
	 * Returns the first layer name from index num onward that does not contain "deleted",
	 * recursing one index per skipped layer; callers first check that the map has layers. With
	 * names [a_deleted, b_point] and num 0, it returns b_point.
	 */
	private String getNonDeletedLayerName(int num)
	{
		if (MainActivity.map.GetLayer(num).GetName().contains("deleted"))
		{
			return getNonDeletedLayerName(num + 1);
		}
		else
			return MainActivity.map.GetLayer(num).GetName();

	}

	/**
	 * Runs on every map draw: overlays the station and stake-out graphics, then updates the scale
	 * label.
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

	public int checkProgress = 0;

	/**
	 * Applies the same clamp before and after each refresh and stores the resulting scale in
	 * MainActivity.MAPSCALE, which onResume reuses when it rebuilds the control. Exceptions are
	 * ignored.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener()
	{
		ProgressDialog pDlg;
		int countpDlg = 0;

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent event)
		{
			if (m_MapControl != null)
			{
				try
				{
					if (MINIMUM_SCALE > m_MapControl.GetScale())
					{
						// 자동 스케일 조정
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						m_MapControl.SetScale(MainActivity.MAPSCALE);
					}
					else
					{
						MainActivity.MAPSCALE = m_MapControl.GetScale();
					}
				}
				catch (Exception e)
				{

				}
			}
		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent event)
		{
			if (m_MapControl != null)
			{
				try
				{
					if (MINIMUM_SCALE > m_MapControl.GetScale())
					{
						// 자동 스케일 조정
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						m_MapControl.SetScale(MainActivity.MAPSCALE);
					}
					else
					{
						MainActivity.MAPSCALE = m_MapControl.GetScale();
					}
				}
				catch (Exception e)
				{

				}
			}
		}
	};
	/**
	 * Height from field 5 of the station feature; it is added to the station Z.
	 */
	private double MachineHeight = 0.0;

	/**
	 * Picks the stake-out target closest in plan to the last tracked position. The position is
	 * read on the UI thread, distances are computed and sorted in the background, and the choice
	 * is applied back on the UI thread. The point list must be non-empty, because onPostExecute
	 * reads element 0.
	 */
	private class SearchNearestPoint extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr = null;

		double conv_lat = 0.0;
		double conv_lon = 0.0;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));

			tempArr = new ArrayList<BasicVO>();

			// Reads the position on the UI thread, before the background step starts.
			conv_lat = Nowlocation.GetX();
			conv_lon = Nowlocation.GetY();

		}

		@Override
		protected String doInBackground(String... params)
		{

			// Each point's plan distance is written into DATA_7 and its list index into DATA_8, so
			// the original position survives sorting. Example in a mode other than 12/13: position
			// (100, 200) and a point with DATA_3 103 and DATA_2 204 give sqrt(3² + 4²) = 5.
			for (BasicVO temp : mStakeOutModule.getPointArrayList())
			{
				temp.setDATA_7(String.valueOf(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13 ? Math.sqrt((Double.parseDouble(temp.getDATA_2()) - conv_lat) * (Double.parseDouble(temp.getDATA_2()) - conv_lat)
						+ (Double.parseDouble(temp.getDATA_3()) - conv_lon) * (Double.parseDouble(temp.getDATA_3()) - conv_lon)) : Math.sqrt((Double.parseDouble(temp.getDATA_3()) - conv_lat) * (Double.parseDouble(temp.getDATA_3()) - conv_lat)
							+ (Double.parseDouble(temp.getDATA_2()) - conv_lon) * (Double.parseDouble(temp.getDATA_2()) - conv_lon))));
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));

				tempArr.add(temp);
			}

			Collections.sort(tempArr, new CompareByDistance());

			return "ok";

		}

		/**
		 * Sorts ascending by the parsed DATA_7 distance, so element 0 is the nearest point.
		 */
		private class CompareByDistance implements Comparator<BasicVO>
		{

			@Override
			public int compare(BasicVO arg0, BasicVO arg1)
			{
				return (Double.parseDouble(arg0.getDATA_7()) < Double.parseDouble(arg1.getDATA_7())) ? -1 : (Double.parseDouble(arg0.getDATA_7()) > Double.parseDouble(arg1.getDATA_7())) ? 1 : 0;
			}

		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

			// Selects the nearest point by its stored index, then rebuilds the target with the
			// usual X/Y rule for the coordinate mode.
			mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			Point temp = new Point();
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{
				temp.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				temp.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			}
			else
			{
				temp.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				temp.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			}
			temp.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

			mTargetPoint = temp;
			mStakeOutFragment.SetTargetPoint(temp, mStakeOutModule.getSelectedVO().getDATA_1());

			pDlg.dismiss();
			pDlg = null;
		}
	}

	/**
	 * Public entry that refits the view around the station and the current target.
	 */
	public void Extend_Total()
	{
		ExtendsForStakeOut3m(mTargetPoint);
	}

	/**
	 * Paints the overlay on each map draw, in this order: station icon, base points, search
	 * result, then, in stake-out while no measurement is pending, the heading ray, the target
	 * rings or refit, and the line and flag to the target.
	 */
	private void DrawNowLocation(Canvas canvas)
	{
		// Without a RefMP_point layer nothing is drawn at all, not even search results.
		final int pointLayerIndex = MainActivity.map.GetLayerIndex("RefMP_point");

		if (pointLayerIndex == -1)
			return;

		Paint mPaint = new Paint();
		Bitmap Arrow = BitmapFactory.decodeResource(getResources(), R.drawable.now_point);

		android.graphics.Point nowlocationpoint;

		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		{
			mPaint.setColor(Color.BLUE);
			nowlocationpoint = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			// The station icon appears only while Constants.CheckLayerMP is set; both coordinate
			// branches draw it the same way.
			if (Constants.CheckLayerMP == true)
			{
				canvas.drawBitmap(Arrow, nowlocationpoint.x - Arrow.getWidth() / 2, nowlocationpoint.y - Arrow.getHeight() / 2, mPaint);
			}
		}
		else
		{
			mPaint.setColor(Color.BLUE);
			nowlocationpoint = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if (Constants.CheckLayerMP == true)
			{
				canvas.drawBitmap(Arrow, nowlocationpoint.x - Arrow.getWidth() / 2, nowlocationpoint.y - Arrow.getHeight() / 2, mPaint);
			}
		}

		// Base points are drawn only while Constants.CheckLayerBP is set; an exception during the
		// loop silently stops the remaining markers.
		if (Constants.CheckLayerBP == true)
		{
			Arrow = null;
			Arrow = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);

			try
			{
				for (int i = 0; i < mTotalStationBase.size(); i++)
				{
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					{
						mPaint.setColor(Color.BLUE);
						android.graphics.Point basepoint = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
						canvas.drawBitmap(Arrow, basepoint.x - Arrow.getWidth() / 2, basepoint.y - Arrow.getHeight() / 2, mPaint);
					}
					else
					{
						mPaint.setColor(Color.BLUE);
						android.graphics.Point basepoint = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
						canvas.drawBitmap(Arrow, basepoint.x - Arrow.getWidth() / 2, basepoint.y - Arrow.getHeight() / 2, mPaint);
					}

				}
			}

			catch (Exception e)
			{
			}
		}

		if (SearchedLocation == true)
		{
			if (SearchPointHashMap != null)
			{
				Paint searchPaint = new Paint();
				searchPaint.setTextSize(40);
				searchPaint.setColor(Color.BLUE);

				// TYPE selects the shape: 1 is a flag at one point, 2 is red lines between
				// successive vertices, 3 is a half-transparent red filled path. Shapes 2 and 3
				// place their label at the vertex average.
				switch ((byte) SearchPointHashMap.get("TYPE"))
				{
				case 1:
					Point pt = (Point) SearchPointHashMap.get("POINT");
					android.graphics.Point mp = m_MapControl.ToPixel(pt.GetX(), pt.GetY());
					Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
					canvas.drawBitmap(mBitmap, mp.x - (mBitmap.getWidth() / 2), mp.y - (mBitmap.getHeight() / 2), searchPaint);
					mBitmap.recycle();
					canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + ((String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2)), mp.x, mp.y, searchPaint);
					break;
				case 2:
					ArrayList<Point> arr = (ArrayList<Point>) SearchPointHashMap.get("POINT");

					Paint mLinePaint = new Paint();
					mLinePaint.setColor(Color.RED);
					mLinePaint.setStyle(Paint.Style.STROKE);
					mLinePaint.setStrokeWidth(8);

					int arrSize = arr.size();
					for (int i = 1; i < arrSize; i++)
					{
						android.graphics.Point mp1 = m_MapControl.ToPixel(arr.get(i - 1).GetX(), arr.get(i - 1).GetY());
						android.graphics.Point mp2 = m_MapControl.ToPixel(arr.get(i).GetX(), arr.get(i).GetY());

						canvas.drawLine(mp1.x, mp1.y, mp2.x, mp2.y, mLinePaint);

					}

					Point ptt = getAverageSearchPoint(arr);

					android.graphics.Point mpp = m_MapControl.ToPixel(ptt.GetX(), ptt.GetY());
					canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + ((String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2)), mpp.x, mpp.y, searchPaint);
					break;
				case 3:
					ArrayList<Point> mPointPolygon = (ArrayList<Point>) SearchPointHashMap.get("POINT");

					Paint mLine = new Paint();
					mLine.setColor(Color.argb(127, 255, 0, 0));
					mLine.setStyle(Paint.Style.FILL);
					mLine.setStrokeWidth(8);

					Path mPolygon = new Path();
					for (int i = 0; i < mPointPolygon.size(); i++)
					{
						android.graphics.Point c = m_MapControl.ToPixel(mPointPolygon.get(i).GetX(), mPointPolygon.get(i).GetY());

						if (i == 0)
						{
							mPolygon.moveTo(c.x, c.y);
						}
						else
						{
							mPolygon.lineTo(c.x, c.y);
						}
					}
					canvas.drawPath(mPolygon, mLine);

					Point ptp = getAverageSearchPoint(mPointPolygon);

					android.graphics.Point mppp = m_MapControl.ToPixel(ptp.GetX(), ptp.GetY());
					canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + ((String) SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2)), mppp.x, mppp.y, searchPaint);
					break;
				}
			}
		}

		// The stake-out overlay is drawn only between measurements, and only after a tracking
		// reading has arrived.
		if (isSurveyStart == false && isStakeOutStart)
		{
			if (mTrackingDataBundle != null)
			{
				float HARad = (float) mTrackingDataBundle.getDouble("HARAD");

				Paint mLinePaint = new Paint();
				mLinePaint.setColor(getResources().getColor(R.color.orange));
				mLinePaint.setStyle(Paint.Style.STROKE);
				mLinePaint.setStrokeWidth(8);
				mLinePaint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));

				// Turns the instrument's horizontal angle into a screen angle measured
				// counterclockwise, after removing the adjustment angle. Example: HARAD 1.0 and
				// adjustment 0.5 give 2π − 1.5 ≈ 4.783.
				double Real_HARAD = 2 * Math.PI - HARad - adjustMentAngle;

				// normalize into [0, 2π]
				while (Real_HARAD > 2 * Math.PI || Real_HARAD < 0)
				{
					if (Real_HARAD > 2 * Math.PI)
					{
						Real_HARAD = Real_HARAD - 2 * Math.PI;
					}
					else
					{
						Real_HARAD = Real_HARAD + 2 * Math.PI;
					}
				}

				android.graphics.Point startPoint = new android.graphics.Point(0, 0);
				android.graphics.Point endPoint = new android.graphics.Point(canvas.getWidth(), 0);
				android.graphics.Point endPoint2 = new android.graphics.Point(0, canvas.getHeight());
				android.graphics.Point endPoint3 = new android.graphics.Point(canvas.getWidth(), canvas.getHeight());

				// radian_1 to radian_4 are the angles from the station pixel to the top-right,
				// top-left, bottom-left and bottom-right corners, with screen y flipped; they
				// split the circle by the canvas edge the ray hits. Example: on a 1000×800 canvas
				// with the station at (500, 400), they are about 0.675, 2.466, 3.816 and 5.608.
				double radian_1 = Math.atan((double) nowlocationpoint.y / (endPoint.x - nowlocationpoint.x));
				double radian_2 = Math.atan((double) nowlocationpoint.y / (nowlocationpoint.x * -1)) + Math.PI;
				double radian_3 = Math.atan(((double) endPoint2.y - (double) nowlocationpoint.y) / (nowlocationpoint.x)) + Math.PI;
				double radian_4 = 2 * Math.PI - Math.atan(((double) endPoint3.y - (double) nowlocationpoint.y) / ((double) endPoint3.x - (double) nowlocationpoint.x));

				// Angles below radian_1, like those from radian_4 up, hit the right edge: x is the
				// canvas width and y follows from the tangent. In the example, angle 0 ends at
				// (1000, 400).
				if (0 <= Real_HARAD && Real_HARAD < radian_1)
				{
					double canvas_x = 0;
					double canvas_y = 0;

					canvas_x = canvas.getWidth();
					canvas_y = Math.tan(Math.PI - Real_HARAD) * (canvas_x - nowlocationpoint.x) + nowlocationpoint.y;

					canvas.drawLine(nowlocationpoint.x, nowlocationpoint.y, (float) canvas_x, (float) canvas_y, mLinePaint);
				}
				else if (radian_1 <= Real_HARAD && Real_HARAD < radian_2)
				{
					// Between radian_1 and radian_2 the ray leaves through the top edge (y = 0).
					// In the example, angle π/2 gives x ≈ 500, straight up, and angle π/4 gives x
					// = 500 + 400 = 900.
					double canvas_x = 0;
					double canvas_y = 0;
					canvas_y = 0;

					canvas_x = nowlocationpoint.x - (nowlocationpoint.y / Math.tan(Math.PI - Real_HARAD));
					canvas.drawLine(nowlocationpoint.x, nowlocationpoint.y, (float) canvas_x, (float) canvas_y, mLinePaint);
				}
				else if (radian_2 <= Real_HARAD && Real_HARAD < radian_3)
				{
					// Between radian_2 and radian_3 the ray leaves through the left edge (x = 0).
					// In the example, angle π gives y = 400.
					double canvas_x = 0;
					double canvas_y = 0;
					canvas_x = 0;

					canvas_y = nowlocationpoint.y - (Math.tan(Math.PI - Real_HARAD) * nowlocationpoint.x);
					canvas.drawLine(nowlocationpoint.x, nowlocationpoint.y, (float) canvas_x, (float) canvas_y, mLinePaint);
				}
				else if (radian_3 <= Real_HARAD && Real_HARAD < radian_4)
				{
					// Between radian_3 and radian_4 the ray leaves through the bottom edge. In the
					// example, angle 3π/2 gives x = 400 / tan(π/2) + 500 ≈ 500.
					double canvas_x = 0;
					double canvas_y = 0;
					canvas_y = canvas.getHeight();
					canvas_x = ((canvas_y - (double) nowlocationpoint.y) / Math.tan(2 * Math.PI - Real_HARAD)) + nowlocationpoint.x;
					canvas.drawLine(nowlocationpoint.x, nowlocationpoint.y, (float) canvas_x, (float) canvas_y, mLinePaint);
				}
				else if (radian_4 <= Real_HARAD && Real_HARAD <= 2 * Math.PI)
				{
					double canvas_x = 0;
					double canvas_y = 0;

					canvas_x = canvas.getWidth();
					canvas_y = Math.tan(2 * Math.PI - Real_HARAD) * (canvas_x - nowlocationpoint.x) + nowlocationpoint.y;

					canvas.drawLine(nowlocationpoint.x, nowlocationpoint.y, (float) canvas_x, (float) canvas_y, mLinePaint);
				}

				// Below 3 the close-range view applies. Entering it, once per approach, centers on
				// the station, removes the map tool, and zooms to a narrow window around the
				// target with ExtendsForStakeOut. It then centers on the target and locks the zoom
				// and full-extent buttons.
				if (dist < 3)
				{
					if (isStakeOut3Meters == false)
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

					Paint inPaint = new Paint();
					inPaint.setColor(Color.RED);
					inPaint.setStrokeWidth(2);

					double targetX = mTargetPoint.GetX();
					double targetY = mTargetPoint.GetY();
					double targetZ = mTargetPoint.GetZ();

					OutDouble tmX = new OutDouble(0.0);
					OutDouble tmY = new OutDouble(0.0);
					OutDouble tmZ = new OutDouble(0.0);

					OutDouble BesLat = new OutDouble(0.0);
					OutDouble BesLon = new OutDouble(0.0);
					OutDouble BesHeight = new OutDouble(0.0);

					OutDouble wgsLat = new OutDouble(0.0);
					OutDouble wgsLon = new OutDouble(0.0);
					OutDouble wgsHeight = new OutDouble(0.0);

					Point p1 = new Point();
					Point p2 = new Point();

					// The two rings are sized from target offsets along X. In plain modes the
					// offsets are 0.3 and 0.2 map units. In modes 12 and 13 the target goes
					// through WGS84LLHToTM (after BesselLLHToWGS84LLH in mode 13), is offset by
					// 0.2 and 0.1 there, and is converted back. Each ring radius is the on-screen
					// length of one offset.
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					{
						if (Constants.COORDINATE_VALUE == 12)
						{
							MainActivity.GL.SetCoordNumbers(3);
							MainActivity.GL.WGS84LLHToTM(targetY, targetX, targetZ, tmX, tmY, tmZ);
						}
						else if (Constants.COORDINATE_VALUE == 13)
						{
							MainActivity.GL.SetCoordNumbers(9);
							MainActivity.GL.BesselLLHToWGS84LLH(targetY, targetX, targetZ, BesLat, BesLon, BesHeight);
							MainActivity.GL.WGS84LLHToTM(BesLat.getValue(), BesLon.getValue(), BesHeight.getValue(), tmX, tmY, tmZ);
						}

						MainActivity.GL.TMToWGS84LLH(tmX.getValue() + 0.2, tmY.getValue(), tmZ.getValue(), wgsLon, wgsLat, wgsHeight);
						
						if (Constants.COORDINATE_VALUE == 13)
						{
							MainActivity.GL.WGS84LLHToBesselLLH(wgsLon.getValue(), wgsLat.getValue(), wgsHeight.getValue(), BesLon, BesLat, BesHeight);
						}
						
						if (Constants.COORDINATE_VALUE == 12)
						{
							p1.SetX(wgsLon.getValue());
							p1.SetY(targetX);
						}
						else
						{
							p1.SetX(BesLon.getValue());
							p1.SetY(targetX);
						}

						MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmX.getValue())) + 0.1, tmY.getValue(), tmZ.getValue(), wgsLon, wgsLat, wgsHeight);
						
						if (Constants.COORDINATE_VALUE == 13)
						{
							MainActivity.GL.WGS84LLHToBesselLLH(wgsLon.getValue(), wgsLat.getValue(), wgsHeight.getValue(), BesLon, BesLat, BesHeight);
						}
						
						if (Constants.COORDINATE_VALUE == 12)
						{
							p2.SetX(wgsLon.getValue());
							p2.SetY(targetX);
						}
						else {
							p2.SetX(BesLon.getValue());
							p2.SetY(targetX);
						}
					}
					else
					{
						p1.SetX(mTargetPoint.GetX() + 0.3);
						p1.SetY(targetY);
						p2.SetX(mTargetPoint.GetX() + 0.2);
						p2.SetY(targetY);
					}

					android.graphics.Point mp1;
					android.graphics.Point mp2;

					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					{
						mp1 = m_MapControl.ToPixel(p1.GetY(), p1.GetX());
						mp2 = m_MapControl.ToPixel(p2.GetY(), p2.GetX());
					}
					else
					{
						mp1 = m_MapControl.ToPixel(p1.GetX(), p1.GetY());
						mp2 = m_MapControl.ToPixel(p2.GetX(), p2.GetY());
					}

					android.graphics.Point mmp = m_MapControl.ToPixel(targetX, targetY);

					float radius1 = 0;
					float radius2 = 0;

					// Each radius is the absolute pixel difference along one axis: vertical in
					// modes 12 and 13, where the ring points are projected with X and Y swapped,
					// and horizontal otherwise. Example: if 0.1 map unit spans 50 pixels in a
					// plain mode, the rings are 150 and 100 pixels.
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					{
						radius1 = (float) Math.sqrt(Math.pow((mp1.y - mmp.y), 2));
						radius2 = (float) Math.sqrt(Math.pow((mp2.y - mmp.y), 2));
					}
					else
					{
						radius1 = (float) Math.sqrt(Math.pow((mp1.x - mmp.x), 2));
						radius2 = (float) Math.sqrt(Math.pow((mp2.x - mmp.x), 2));
					}

					Paint tmpPaint = new Paint();
					tmpPaint.setStrokeWidth(2.0f);
					tmpPaint.setColor(Color.BLACK);
					tmpPaint.setStyle(Paint.Style.STROKE);

					Paint tmpPaint2 = new Paint();
					tmpPaint2.setStrokeWidth(2.0f);
					tmpPaint2.setColor(Color.BLACK);
					tmpPaint2.setStyle(Paint.Style.STROKE);

					Paint mpp = new Paint();

					mpp.setColor(Color.argb(50, 255, 0, 0));

					// Two black outlines, plus a faint red fill of the outer ring.
					canvas.drawCircle(mmp.x, mmp.y, radius1, tmpPaint);
					canvas.drawCircle(mmp.x, mmp.y, radius2, tmpPaint2);
					canvas.drawCircle(mmp.x, mmp.y, radius1, mpp);

				}
				else
				{
					// Leaving close range, once, restores BaseTool and the zoom buttons and refits
					// the view with ExtendOutOf3M.
					if (isStakeOut3Meters == true)
					{
						m_MapControl.SetCurTool(new BaseTool());
						isStakeOut3Meters = false;
						check = true;

						img_ZoomOut.setEnabled(true);
						img_ZoomIn.setEnabled(true);
						img_Fullextend.setEnabled(true);

						ExtendOutOf3M(mTargetPoint);
					}

					// For the first two far-range draws after a target change, the view is refit
					// around station and target; later draws leave the current zoom unchanged.
					if (countStakeout < 2)
					{
						ExtendsForStakeOut3m(mTargetPoint);

						countStakeout = countStakeout + 1;
					}
				}

				Paint inPaint = new Paint();
				inPaint.setTextSize(40);
				inPaint.setColor(Color.BLUE);

				android.graphics.Point mp1 = m_MapControl.ToPixel(Nowlocation.GetX(), Nowlocation.GetY());

				// Asks the progress fragment to recompute distance and direction on every draw.
				mStakeOutFragment.CalculateDistanceAndDirection();

				mPaint.setStrokeWidth(2);
				android.graphics.Point mp2 = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());
				// Draws a solid blue line from the station pixel to the target, then a flag at the
				// target.
				canvas.drawLine(nowlocationpoint.x, nowlocationpoint.y, mp2.x, mp2.y, mPaint);

				Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(mBitmap, mp2.x - (mBitmap.getWidth() / 2), mp2.y - (mBitmap.getHeight() / 2), inPaint);
				mBitmap.recycle();
			}
		}
		Arrow.recycle();
	}

	/**
	 * Returns the arithmetic mean of the vertices, used as a label and center point. An empty list
	 * yields NaN coordinates from 0/0. Example: (0,0), (4,0) and (4,2) average to (2.667, 0.667).
	 */
	private Point getAverageSearchPoint(ArrayList<Point> arr)
	{
		double avgLat = 0;
		double avgLon = 0;

		for (int i = 0; i < arr.size(); i++)
		{
			avgLat += arr.get(i).GetX();
			avgLon += arr.get(i).GetY();
		}

		Point point = new Point();
		point.SetX(avgLat / arr.size());
		point.SetY(avgLon / arr.size());
		return point;
	}

	/**
	 * Applies the survey-ready form's bundle and starts a measurement. It hides the idle menu,
	 * shows the surveying panel and resets the module's point items. It then copies the settings
	 * into fields, labels the layer button by type, and passes the current station point before
	 * calling SurveyReady.
	 */
	public void setReadySurvey(Bundle bundle)
	{
		if (isStakeOutStart)
		{
			((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		}
		else
		{
			((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
		}

		((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_isSurveying)).setVisibility(View.VISIBLE);

		mTotalSurveyModule.InitSurveyPointItems();

		mPointName = bundle.getString("POINTNAME");
		mCodeName = bundle.getString("CODENAME");
		mSurveyType = bundle.getByte("SURVEY_MODE", POINT_SURVEY_MODE);
		mMemo = bundle.getString("MEMO");
		mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);
		mPolylineType = bundle.getByte("POLYLINETYPE", (byte) 0);
		// The antenna height comes from Constants.SaveTargetH, not from the bundle.
		mAntHeight = Constants.SaveTargetH;

		// The label is the code name plus _point for type 1, plus _polyline (or mix_polyline when
		// mixing) for 0x10, and plus _polygon for 2. Any other type leaves the label unchanged.
		switch (mSurveyType)
		{
		case 1:
			btn_MainLayerName.setText(mCodeName + "_point");
			break;
		case 0x10:
			if (mPolylineMix == true)
			{
				btn_MainLayerName.setText("mix_polyline");
			}
			else
			{
				btn_MainLayerName.setText(mCodeName + "_polyline");
			}
			break;

		case 2:
			btn_MainLayerName.setText(mCodeName + "_polygon");
			break;
		}

		mTotalSurveyModule.SetNewMechinepoint(mTotalStationPoint);
		mTotalSurveyModule.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);

		isSurveyStart = true;

	}

	/**
	 * Fills the result panels after a measurement, but only if this screen started it
	 * (isSurveyStart); otherwise the callback does nothing. Afterwards it clears isSurveyStart,
	 * resumes tracking in mode 2 and centers on the new point.
	 */
	@Override
	public void OnSurveyFinished(Point surveyKeyInPoint, double sd, double ha, double va, String codeName)
	{
		if (isSurveyStart)
		{
			if (isStakeOutStart)
			{
				mStakeOutFragment.InvisibleCompass();
			}

			mPointName = Constants.CurrentSettings.getLastPointName();
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.VISIBLE);
			ll_nowPointInfo.setVisibility(View.VISIBLE);
			if (isStakeOutStart)
			{
				// StakeOut작업 결과 확인
				ll_pointresult.setVisibility(View.VISIBLE);

				if (surveyKeyInPoint != null && mTargetPoint != null)
				{
					// Differences are target minus measured point, at four decimals. The X and Y
					// labels show the Y and X differences respectively in both coordinate
					// branches.
					String x = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetX() - surveyKeyInPoint.GetX()));
					String y = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetY() - surveyKeyInPoint.GetY()));
					String z = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetZ() - surveyKeyInPoint.GetZ()));

					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					{
						((TextView) ll_pointresult.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + y);
						((TextView) ll_pointresult.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + x);
						((TextView) ll_pointresult.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + z);
					}
					else
					{
						((TextView) ll_pointresult.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + y);
						((TextView) ll_pointresult.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + x);
						((TextView) ll_pointresult.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + z);
					}
				}
			}
			else
			{
				// StakeOut이 아닐때는 작업결과 확인을 하지 않음.
				ll_pointresult.setVisibility(View.GONE);
			}
			// 현재 포인트명 업데이트
			mPointName = Constants.CurrentSettings.getLastPointName();
			// Later surveys reuse the code name reported by the finished measurement.
			mCodeName = codeName;
			((TextView) ll_Survey_is_Finished.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT) + " " + FunctionClass.getNextPointName(mPointName) + "\n" + getString(R.string.CONTINUE_MEASUREING));
			((TextView) ll_SD_VA_HA.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_nowPointHA)).setText("VA " + FunctionClass.getdoublePoint_0_4f(va));
			((TextView) ll_SD_VA_HA.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_nowPointVA)).setText("HA " + FunctionClass.getdoublePoint_0_4f(ha));
			((TextView) ll_SD_VA_HA.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_nowPointSD)).setText("SD " + FunctionClass.getdoublePoint_0_4f(sd));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.topMargin = 5;
			((TextView) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");

			// Modes 12 and 13 show X and Y as latitude and longitude at eight decimals. Other
			// modes show Y as X(N) and X as Y(E) at three decimals.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{
				((TextView) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointX)).setText(getString(R.string.Latitude) + " " + FunctionClass.getdoublePoint_0_8f(surveyKeyInPoint.GetX()));
				((TextView) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(surveyKeyInPoint.GetY()));
				((TextView) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(surveyKeyInPoint.GetZ()));
			}
			else
			{
				((TextView) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointX)).setText("X(N) " + FunctionClass.getdoublePoint_0_3f(surveyKeyInPoint.GetY()));
				((TextView) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointY)).setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(surveyKeyInPoint.GetX()));
				((TextView) ll_nowPointInfo.findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_lastPointZ)).setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(surveyKeyInPoint.GetZ()));
			}
			isSurveyStart = false;

			if (Mode == 2)
			{
				if (Constants.TotalDeviceName == 1)
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
				}
				else
				{
					MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
				}
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			}

			// surveyKeyInPoint must be non-null here; only the difference block above checks it.
			m_MapControl.CenterAt(surveyKeyInPoint);
			m_MapControl.RefreshMapWhenFree();
		}
	}

	/**
	 * Copies the job's station and base points into the open map. From the job's RefMP_point
	 * shapefile it keeps the last feature with Usingref 'true' and adds it through
	 * CreateLayerAddFeatureMP. Every matching RefBP_point feature then goes through
	 * CreateLayerAddFeatureBP. Any exception ends the method silently, so the toast shows only
	 * when both steps are reached.
	 */
	public void DataStartThrea()
	{
		try
		{
			String Job = Constants.CurrentSettings.GetMechineJob();
			// 측량원점 레이어 값 가져오기
			Parameters workspaceParameter = new Parameters();
			workspaceParameter.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			workspaceParameter.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, "/storage/emulated/0/SmartTopo/Jobs/" + Job);

			DataSourceFactory factory = new DataSourceFactory();
			DataSource workspace = factory.CreateDataSource(workspaceParameter);

			// A null workspace leaves featureDataSet null, and the Search call then throws into
			// the outer catch.
			FeatureDataSet featureDataSet = (FeatureDataSet)(workspace!=null?workspace.OpenDataSet("RefMP_point"):null);

			FeatureCursor cursor = featureDataSet.Search(QueryFilter.CreateQueryFilter("Usingref = 'true'"),null);

			Feature feature = null;

			if (cursor != null)
			{
				cursor.MoveFirst();
				Feature ft = cursor.MoveNext();
				Feature old = null;

				// Walks the whole cursor so that old ends on the last returned feature. With no
				// match, feature stays null and the method returns.
				while (ft != null)
				{
					old = ft;
					ft = cursor.MoveNext();
				}
				feature = old;
			}
			if (feature == null)
			{
				return;
			}

			try
			{
				CreateLayerAddFeatureMP(feature);
			}
			catch (Exception e)
			{

			}

			ArrayList<Feature> arr = new ArrayList<Feature>();
			// 기준점 레이어 값 가져오기
			workspaceParameter.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			workspaceParameter.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, "/storage/emulated/0/SmartTopo/Jobs/" + Job);

			factory = new DataSourceFactory();
			workspace = factory.CreateDataSource(workspaceParameter);

			featureDataSet = (FeatureDataSet)(workspace!=null?workspace.OpenDataSet("RefBP_point"):null);

			cursor = featureDataSet.Search(QueryFilter.CreateQueryFilter("Usingref = 'true'"),null);

			if (cursor != null)
			{
				cursor.MoveFirst();
				Feature ft = cursor.MoveNext();

				while (ft != null)
				{
					try
					{
					arr.add(ft);
					}
					catch (Exception e)
					{
					}
					ft = cursor.MoveNext();
				}
			}

			try
			{
				CreateLayerAddFeatureBP(arr);
			}
			catch (Exception e)
			{
			}

			Toast.makeText(getActivity(), R.string.now_value_save, Toast.LENGTH_SHORT).show();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Appends a copy of the given station feature to the map's RefMP_point layer, first creating
	 * the layer if the opened job has no RefMP_point.shp. The copy keeps every field and the
	 * geometry except field 3, which becomes the layer's feature count plus one: with 4 features,
	 * "5". Then the field 5 value becomes the device height in Constants, the action bar and
	 * settings.
	 */
	public void CreateLayerAddFeatureMP(Feature feature)
	{
		if (new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/RefMP_point.shp").exists() == false)
		{
			try
			{

				// When the layer is created, the settings layer list is rebuilt from the map's
				// layers after the leading background ones. That is the background list size, plus
				// one when the settings' additional map flag is on.
				if (!FunctionClass.isFileExist("RefMP_point" + ".shp"))
				{
					FunctionClass.CreateLayer(1, "RefMP");

					ArrayList<String> layers = new ArrayList<String>();

					int bgmap = 0;
					if (Constants.CurrentSettings.getNaverMapUsed() == true)
					{
						bgmap = Constants.CurrentSettings.getBgMapList().size() + 1;
					}
					else
					{
						bgmap = Constants.CurrentSettings.getBgMapList().size();
					}
					for (int i = bgmap; i < MainActivity.map.GetLayerCount(); i++)
					{
						layers.add(MainActivity.map.GetLayer(i).GetName());
					}
					Constants.CurrentSettings.setLayers(layers, true);

				}
			}
			catch (Exception e)
			{
				return;
			}
		}
		try
		{
			// Everything below runs in one try, so a failure at any step leaves the remaining
			// steps undone without notice.
			int RefLayerIndex = MainActivity.map.GetLayerIndex("RefMP_point");

			Layer temp = MainActivity.map.GetLayer(RefLayerIndex);
			FeatureDataSource fd = (FeatureDataSource) temp.GetDataSet().GetDataSource();
			FeatureDataSet featureDS = (FeatureDataSet) temp.GetDataSet();
			int RefMPCount = featureDS.GetFeatureCount();

			// The new feature is built and saved inside one edit operation, closed with
			// StopEdit(true).
			fd.StartEdit();
			fd.StartEditOperation();

			Feature fe = featureDS.NewFeature();
			fe.SetFieldValue(0, new DataString(feature.GetFieldValue(0).GetAsString()));
			fe.SetFieldValue(1, new DataString(feature.GetFieldValue(1).GetAsString()));
			fe.SetFieldValue(2, new DataString(feature.GetFieldValue(2).GetAsString()));
			fe.SetFieldValue(3, new DataString(Integer.toString(RefMPCount + 1)));
			fe.SetFieldValue(4, new DataString(feature.GetFieldValue(4).GetAsString()));
			fe.SetFieldValue(5, new DataString(feature.GetFieldValue(5).GetAsString()));
			fe.SetFieldValue(6, new DataString(feature.GetFieldValue(6).GetAsString()));
			fe.SetFieldValue(7, new DataString(feature.GetFieldValue(7).GetAsString()));
			fe.SetFieldValue(8, new DataString(feature.GetFieldValue(8).GetAsString()));
			fe.SetFieldValue(9, new DataString(feature.GetFieldValue(9).GetAsString()));
			fe.SetFieldValue(10, new DataString(feature.GetFieldValue(10).GetAsString()));
			fe.SetFieldValue(11, new DataString(feature.GetFieldValue(11).GetAsString()));
			fe.SetFieldValue(12, new DataString(feature.GetFieldValue(12).GetAsString()));
			fe.SetFieldValue(13, new DataString(feature.GetFieldValue(13).GetAsString()));
			fe.SetFieldValue(14, new DataString(feature.GetFieldValue(14).GetAsString()));
			fe.SetFieldValue(15, new DataString(feature.GetFieldValue(15).GetAsString()));
			fe.SetFieldValue(16, new DataString(feature.GetFieldValue(16).GetAsString()));

			// Fields 17 to 24 are copied only when the target dataset has more than 17 fields.
			if (featureDS.GetFieldCount() > 17)
			{
				fe.SetFieldValue(17, new DataString(feature.GetFieldValue(17).GetAsString()));
				fe.SetFieldValue(18, new DataString(feature.GetFieldValue(18).GetAsString()));
				fe.SetFieldValue(19, new DataString(feature.GetFieldValue(19).GetAsString()));
				fe.SetFieldValue(20, new DataString(feature.GetFieldValue(20).GetAsString()));
				fe.SetFieldValue(21, new DataString(feature.GetFieldValue(21).GetAsString()));
				fe.SetFieldValue(22, new DataString(feature.GetFieldValue(22).GetAsString()));
				fe.SetFieldValue(23, new DataString(feature.GetFieldValue(23).GetAsString()));
				fe.SetFieldValue(24, new DataString(feature.GetFieldValue(24).GetAsString()));
			}

			fe.SetGeometry(feature.GetGeometry());
			fe.Save();

			fd.StopEditOperation();
			fd.StopEdit(true);

			Constants.DeviceH = Double.valueOf(feature.GetFieldValue(5).GetAsString());
			MainActivity.mCustomActionBar.setTotalCount(Constants.DeviceH, 1);
			Constants.CurrentSettings.setMachineHeight(Constants.DeviceH, true);
			double adjustMentAngle_TEMP = Double.valueOf(feature.GetFieldValue(23).GetAsString()).doubleValue();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Applies the same copy as CreateLayerAddFeatureMP to each base point, each in its own edit
	 * session, and does nothing for an empty list. Field 3 takes the count read just before that
	 * feature, so each copy is numbered from the dataset's size at that moment. A failure skips
	 * only that feature, and no device height is set.
	 */
	public void CreateLayerAddFeatureBP(ArrayList<Feature> arr)
	{
		if (arr.size() > 0)
		{
			if (new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/RefBP_point.shp").exists() == false)
			{
				try
				{
					if (!FunctionClass.isFileExist("RefBP_point" + ".shp"))
					{
						FunctionClass.CreateLayer(1, "RefBP");

						ArrayList<String> layers = new ArrayList<String>();

						int bgmap = 0;
						if (Constants.CurrentSettings.getNaverMapUsed() == true)
						{
							bgmap = Constants.CurrentSettings.getBgMapList().size() + 1;
						}
						else
						{
							bgmap = Constants.CurrentSettings.getBgMapList().size();
						}
						for (int i = bgmap; i < MainActivity.map.GetLayerCount(); i++)
						{
							layers.add(MainActivity.map.GetLayer(i).GetName());
						}
						Constants.CurrentSettings.setLayers(layers, true);
					}
				}
				catch (Exception e)
				{
					return;
				}
			}
			int RefLayerIndex = MainActivity.map.GetLayerIndex("RefBP_point");
			Layer temp = MainActivity.map.GetLayer(RefLayerIndex);
			FeatureDataSource fd = (FeatureDataSource) temp.GetDataSet().GetDataSource();
			FeatureDataSet featureDS = (FeatureDataSet) temp.GetDataSet();

			for (int i = 0; i < arr.size(); i++)
			{
				int RefBPCount = featureDS.GetFeatureCount();
				try
				{
					fd.StartEdit();
					fd.StartEditOperation();
					Feature fe = featureDS.NewFeature();
					fe.SetFieldValue(0, new DataString(arr.get(i).GetFieldValue(0).GetAsString()));
					fe.SetFieldValue(1, new DataString(arr.get(i).GetFieldValue(1).GetAsString()));
					fe.SetFieldValue(2, new DataString(arr.get(i).GetFieldValue(2).GetAsString()));
					fe.SetFieldValue(3, new DataString(Integer.toString(RefBPCount + 1)));
					fe.SetFieldValue(4, new DataString(arr.get(i).GetFieldValue(4).GetAsString()));
					fe.SetFieldValue(5, new DataString(arr.get(i).GetFieldValue(5).GetAsString()));
					fe.SetFieldValue(6, new DataString(arr.get(i).GetFieldValue(6).GetAsString()));
					fe.SetFieldValue(7, new DataString(arr.get(i).GetFieldValue(7).GetAsString()));
					fe.SetFieldValue(8, new DataString(arr.get(i).GetFieldValue(8).GetAsString()));
					fe.SetFieldValue(9, new DataString(arr.get(i).GetFieldValue(9).GetAsString()));
					fe.SetFieldValue(10, new DataString(arr.get(i).GetFieldValue(10).GetAsString()));
					fe.SetFieldValue(11, new DataString(arr.get(i).GetFieldValue(11).GetAsString()));
					fe.SetFieldValue(12, new DataString(arr.get(i).GetFieldValue(12).GetAsString()));
					fe.SetFieldValue(13, new DataString(arr.get(i).GetFieldValue(13).GetAsString()));
					fe.SetFieldValue(14, new DataString(arr.get(i).GetFieldValue(14).GetAsString()));
					fe.SetFieldValue(15, new DataString(arr.get(i).GetFieldValue(15).GetAsString()));
					fe.SetFieldValue(16, new DataString(arr.get(i).GetFieldValue(16).GetAsString()));

					if (featureDS.GetFieldCount() > 17)
					{
						fe.SetFieldValue(17, new DataString(arr.get(i).GetFieldValue(17).GetAsString()));
						fe.SetFieldValue(18, new DataString(arr.get(i).GetFieldValue(18).GetAsString()));
						fe.SetFieldValue(19, new DataString(arr.get(i).GetFieldValue(19).GetAsString()));
						fe.SetFieldValue(20, new DataString(arr.get(i).GetFieldValue(20).GetAsString()));
						fe.SetFieldValue(21, new DataString(arr.get(i).GetFieldValue(21).GetAsString()));
						fe.SetFieldValue(22, new DataString(arr.get(i).GetFieldValue(22).GetAsString()));
						fe.SetFieldValue(23, new DataString(arr.get(i).GetFieldValue(23).GetAsString()));
						fe.SetFieldValue(24, new DataString(arr.get(i).GetFieldValue(24).GetAsString()));
					}

					fe.SetGeometry(arr.get(i).GetGeometry());
					fe.Save();
					fd.StopEditOperation();
					fd.StopEdit(true);
				}
				catch (Exception e)
				{

				}
			}
		}
	}

	/**
	 * Public counterpart of setNowMachinePoint, with the same steps.
	 */
	public void SetMachinePointEvent()
	{
		// Base points are rebuilt from scratch on each call.
		mTotalStationBase = new ArrayList<Point>();
		int baseIndex = MainActivity.map.GetLayerIndex("RefMP_point");
		if (baseIndex != -1)
		{
			QueryFilter filter = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureDataSet featureDS = (FeatureDataSet) MainActivity.map.GetLayer(baseIndex).GetDataSet();
			FeatureCursor mFeatureCursor = featureDS.Search(filter, null);
			if (mFeatureCursor != null)
			{
				mFeatureCursor.MoveFirst();
				Feature feature = mFeatureCursor.MoveNext();
				// Each active station feature overwrites the previous one, so the last feature
				// with Usingref 'true' sets the station, the adjustment angle (field 24, also
				// pushed to StationSetting) and the machine height (field 5). Z is raised by that
				// height: ground Z 50.0 and height 1.5 give 51.5. A parse failure leaves the
				// station at the feature's geometry without the height.
				while (feature != null)
				{
					try
					{
						mTotalStationPoint = (Point) (feature.GetGeometry());

						adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
						StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					}
					catch (Exception e)
					{

					}
					feature = mFeatureCursor.MoveNext();
				}
			}
		}

		int index = MainActivity.map.GetLayerIndex("RefBP_point");
		if (index != -1)
		{
			QueryFilter filter = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureDataSet featureDS = (FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet();
			FeatureCursor mFeatureCursor = featureDS.Search(filter, null);
			if (mFeatureCursor != null)
			{
				mFeatureCursor.MoveFirst();
				Feature feature = mFeatureCursor.MoveNext();
				while (feature != null)
				{
					try
					{
						mTotalStationBase.add((Point) (feature.GetGeometry()));
					}
					catch (Exception e)
					{

					}
					feature = mFeatureCursor.MoveNext();
				}
			}
		}
	}

	/**
	 * Private twin of SetMachinePointEvent, run at the start of every onCreateView.
	 */
	private void setNowMachinePoint()
	{
		mTotalStationBase = new ArrayList<Point>();
		int baseIndex = MainActivity.map.GetLayerIndex("RefMP_point");
		if (baseIndex != -1)
		{
			QueryFilter filter = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureDataSet featureDS = (FeatureDataSet) MainActivity.map.GetLayer(baseIndex).GetDataSet();
			FeatureCursor mFeatureCursor = featureDS.Search(filter, null);
			if (mFeatureCursor != null)
			{
				mFeatureCursor.MoveFirst();
				Feature feature = mFeatureCursor.MoveNext();
				while (feature != null)
				{
					try
					{
						mTotalStationPoint = (Point) (feature.GetGeometry());

						adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
						StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					}
					catch (Exception e)
					{

					}
					feature = mFeatureCursor.MoveNext();
				}
			}
		}

		// Every active base point is kept, in cursor order.
		int index = MainActivity.map.GetLayerIndex("RefBP_point");
		if (index != -1)
		{
			QueryFilter filter = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureDataSet featureDS = (FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet();
			FeatureCursor mFeatureCursor = featureDS.Search(filter, null);
			if (mFeatureCursor != null)
			{
				mFeatureCursor.MoveFirst();
				Feature feature = mFeatureCursor.MoveNext();
				while (feature != null)
				{
					try
					{
						mTotalStationBase.add((Point) (feature.GetGeometry()));
					}
					catch (Exception e)
					{

					}
					feature = mFeatureCursor.MoveNext();
				}
			}
		}
	}

	/**
	 * Overwrites the coordinates in place rather than replacing the object, so anything holding
	 * mTotalStationPoint sees the new values. It also records the point as mCenterpt and sets
	 * setnowpoint.
	 */
	public void setTotalStationPoint(Point mPt)
	{
		mTotalStationPoint.SetX(mPt.GetX());
		mTotalStationPoint.SetY(mPt.GetY());
		mTotalStationPoint.SetZ(mPt.GetZ());
		setnowpoint = true;
		mCenterpt = mPt;
	}

	private boolean setnowpoint = false;

	/**
	 * Classifies layers, skipping names with "delete" and types other than feature and web map.
	 * Feature layers with _point, _polyline or _polygon in the name count as vector; other feature
	 * layers and web maps count as background. With both kinds present, FullExtendBgMap runs only
	 * when background is visible and no vector layer is; otherwise FullExtend runs. With one kind
	 * only, that kind's method runs; with neither, nothing happens.
	 */
	public void checkMapFullExtend()
	{
		boolean isVector = false;
		boolean isbgMap = false;
		boolean VectorLayerIsSee = false;
		boolean BgMapLayerIsSee = false;

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
					continue;

				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline"))
				{
					isVector = true;
					if (m_MapControl.GetMap().GetLayer(i).GetVisible() == true)
					{
						VectorLayerIsSee = true;
					}
					continue;
				}
				else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"))
				{
					isVector = true;
					if (m_MapControl.GetMap().GetLayer(i).GetVisible() == true)
					{
						VectorLayerIsSee = true;
					}
					continue;
				}
				else
				{
					if (m_MapControl.GetMap().GetLayer(i).GetVisible() == true)
					{
						BgMapLayerIsSee = true;
					}
				}

			}
			else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap)
			{
				if (m_MapControl.GetMap().GetLayer(i).GetVisible() == true)
				{
					BgMapLayerIsSee = true;
				}
			}
			else
			{
				continue;
			}

			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{
				FeatureLayer layer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
			}

			// Reached only by background layers, since the vector branches continue before this
			// point.
			isbgMap = true;
		}

		if (isVector == true && isbgMap == true)
		{
			if (VectorLayerIsSee == true && BgMapLayerIsSee == true)
			{
				FullExtend();
			}
			else if (BgMapLayerIsSee == true)
			{
				FullExtendBgMap();
			}
			else
			{
				FullExtend();
			}
		}
		else if (isVector == true && isbgMap == false)
		{
			FullExtend();
		}
		else if (isbgMap == true && isVector == false)
		{
			FullExtendBgMap();
		}
	}

	/**
	 * Fits the view to background data: the union of valid envelopes of feature layers without the
	 * vector suffixes or, when there are none, of the last web map layer. The station point widens
	 * the box unless it sits at (0,0). A single point is centered at scale 0.0384; otherwise the
	 * extent is applied and the scale divided by 0.5, which doubles it.
	 */
	public void FullExtendBgMap()
	{
		Rectangle bounds = null;
		Point mPt = new Point();
		double maxX = 0;
		double maxY = 0;
		double minX = 0;
		double minY = 0;

		List<Point> BottomLeft = new ArrayList<Point>();
		List<Point> TopRight = new ArrayList<Point>();
		int WebMapLayerNumber = -1;

		boolean isBgMap = false;
		boolean isVector = false;

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
					continue;
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"))
					continue;
				FeatureLayer fl = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

				isVector = true;
				bounds = null;
				bounds = fl.GetEnvelope();

				// Envelopes with right < left or top < bottom, and the all-zero envelope, are
				// treated as empty.
				if (bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom())
				{
					continue;
				}
				if (bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0)
				{
					continue;
				}

				TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
				BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
			}
			else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap)
			{
				WebMapLayerNumber = i;
				isBgMap = true;
			}
		}
		if (isBgMap == true && isVector == false)
		{
			bounds = null;
			bounds = ((WebMapLayer) m_MapControl.GetMap().GetLayer(WebMapLayerNumber)).GetEnvelope();

			if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))
			{
				if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
				{
					TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
					BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
				}
			}
		}

		// Union example: envelopes (10,20)–(30,40) and (25,5)–(50,35) with the station at (60,10)
		// give min (10,5) and max (60,40).
		if (TopRight.size() > 0)
		{
			maxX = TopRight.get(0).GetX();
			maxY = TopRight.get(0).GetY();
			minX = BottomLeft.get(0).GetX();
			minY = BottomLeft.get(0).GetY();

			for (int i = 1; i < TopRight.size(); i++)
			{
				if (maxX < TopRight.get(i).GetX())
				{
					maxX = TopRight.get(i).GetX();
				}

				if (maxY < TopRight.get(i).GetY())
				{
					maxY = TopRight.get(i).GetY();
				}
			}

			for (int i = 1; i < BottomLeft.size(); i++)
			{
				if (minX > BottomLeft.get(i).GetX())
				{
					minX = BottomLeft.get(i).GetX();
				}

				if (minY > BottomLeft.get(i).GetY())
				{
					minY = BottomLeft.get(i).GetY();
				}
			}

			double maxX2 = 0;
			double maxY2 = 0;
			double minX2 = 0;
			double minY2 = 0;

			if (mTotalStationPoint != null && !(mTotalStationPoint.GetX() == 0 && mTotalStationPoint.GetY() == 0))
			{
				maxX2 = mTotalStationPoint.GetX();
				maxY2 = mTotalStationPoint.GetY();
				minX2 = mTotalStationPoint.GetX();
				minY2 = mTotalStationPoint.GetY();
			}
			else
			{
				maxX2 = maxX;
				maxY2 = maxY;
				minX2 = minX;
				minY2 = minY;

			}

			minX = Math.min(minX2, minX);
			minY = Math.min(minY2, minY);
			maxX = Math.max(maxX2, maxX);
			maxY = Math.max(maxY2, maxY);

			if (minX == maxX && minY == maxY)
			{
				Point kk = new Point(minX, minY);
				m_MapControl.CenterAt(kk);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				// bounds, the last envelope read, is reused to carry the union.
				bounds.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(bounds);
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits the view to survey layers: feature layers with _point, _polyline or _polygon in the
	 * name that are not marked background, leaving out RefMP_point and RefBP_point. A layer counts
	 * as background when it matches the background-list test or its name contains "CAD". Base
	 * points, and the station unless it sits at (0,0), widen the box only when at least one layer
	 * qualifies.
	 */
	public void FullExtend()
	{
		Rectangle bounds = null;
		Point mPt = new Point();
		double maxX = 0;
		double maxY = 0;
		double minX = 0;
		double minY = 0;
		List<Point> BottomLeft = new ArrayList<Point>();
		List<Point> TopRight = new ArrayList<Point>();

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{

				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
					continue;
				
				FeatureLayer fl = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

				// only the first background map entry is compared
				boolean isBgmap = false;
				for (String temp : Constants.CurrentSettings.getBgMapList())
				{
					// startsWith is tested with the layer name as the prefix of the background
					// entry.
					isBgmap = temp.startsWith(fl.GetName());
					if (fl.GetName().contains("CAD")) { // CAD 예외처리
						isBgmap = true;
					}
					break;
				}

				if (!isBgmap)
				{
					if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline"))
					{
						if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("RefMP_point") && !m_MapControl.GetMap().GetLayer(i).GetName().contains("RefBP_point"))
						{
							if (fl.GetName().split("_").length > 1)
							{
								bounds = null;
								bounds = fl.GetEnvelope();
								if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))
								{
									if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
									{
										TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
										BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
									}
								}
							}
							else
							{
								bounds = null;
								bounds = fl.GetEnvelope();
								if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))
								{
									if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
									{
										TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
										BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
									}
								}

							}
						}
					}
					else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"))
					{
						if (fl.GetName().split("_").length > 1)
						{
							bounds = null;
							bounds = fl.GetEnvelope();
							if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))

							{
								if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
								{
									TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
									BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
								}
							}
						}
						else
						{
							bounds = null;
							bounds = fl.GetEnvelope();
							if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))

							{
								if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
								{
									TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
									BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
								}
							}
						}
					}
				}
			}
		}

		if (TopRight.size() > 0)
		{
			// Base points are appended to both lists, so they can widen the extent on every side.
			if (mTotalStationBase!=null && mTotalStationBase.size()>0)
			{
				for(int i=0; i<mTotalStationBase.size(); i++){
					TopRight.add(new Point(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY()));
					BottomLeft.add(new Point(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY()));
				}
			}

			maxX = TopRight.get(0).GetX();
			maxY = TopRight.get(0).GetY();
			minX = BottomLeft.get(0).GetX();
			minY = BottomLeft.get(0).GetY();

			for (int i = 1; i < TopRight.size(); i++)
			{
				if (maxX < TopRight.get(i).GetX())
				{
					maxX = TopRight.get(i).GetX();
				}

				if (maxY < TopRight.get(i).GetY())
				{
					maxY = TopRight.get(i).GetY();
				}
			}

			for (int i = 1; i < BottomLeft.size(); i++)
			{
				if (minX > BottomLeft.get(i).GetX())
				{
					minX = BottomLeft.get(i).GetX();
				}

				if (minY > BottomLeft.get(i).GetY())
				{
					minY = BottomLeft.get(i).GetY();
				}
			}

			double maxX2 = 0;
			double maxY2 = 0;
			double minX2 = 0;
			double minY2 = 0;

			if (mTotalStationPoint != null && !(mTotalStationPoint.GetX() == 0 && mTotalStationPoint.GetY() == 0))
			{
				maxX2 = mTotalStationPoint.GetX();
				maxY2 = mTotalStationPoint.GetY();
				minX2 = mTotalStationPoint.GetX();
				minY2 = mTotalStationPoint.GetY();
			}
			else
			{
				maxX2 = maxX;
				maxY2 = maxY;
				minX2 = minX;
				minY2 = minY;

			}

			minX = Math.min(minX2, minX);
			minY = Math.min(minY2, minY);
			maxX = Math.max(maxX2, maxX);
			maxY = Math.max(maxY2, maxY);

			if (minX == maxX && minY == maxY)
			{
				Point kk = new Point(minX, minY);
				m_MapControl.CenterAt(kk);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				bounds.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(bounds);
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Rebuilds the static MainActivity.map in a fixed order: layers that are neither points nor
	 * polylines first, then polylines, then points, then every layer with "_deleted" in its name,
	 * each group keeping its old order. Example: [bg, a_point, b_polyline, c_point_deleted]
	 * becomes [bg, b_polyline, a_point, c_point_deleted]. Returns false when an exception escapes
	 * the outer block.
	 */
	public static boolean deleteLayerSet()
	{
		try
		{
			Map temp = new Map();
			Map tempLayerArray = new Map();
			Map tempPointLayer = new Map();
			Map tempPolylineLayer = new Map();
			Map tempPolygonLayer = new Map();
			ArrayList<Layer> tempPointLayerArray = new ArrayList<Layer>();

			for (int j = 0; j < MainActivity.map.GetLayerCount(); j++)
			{
				try
				{
					// A "_deleted" name is tested first, so c_point_deleted lands with the deleted
					// layers, not the points.
					if (MainActivity.map.GetLayer(j).GetName().contains("_deleted"))
					{
						tempLayerArray.AddLayer(MainActivity.map.GetLayer(j));
					}
					else
					{
						if (MainActivity.map.GetLayer(j).GetName().contains("_point"))
						{
							tempPointLayer.AddLayer(MainActivity.map.GetLayer(j));
						}
						else if (MainActivity.map.GetLayer(j).GetName().contains("_polyline"))
						{
							tempPolylineLayer.AddLayer(MainActivity.map.GetLayer(j));
						}
						else
						{
							tempPolygonLayer.AddLayer(MainActivity.map.GetLayer(j));
						}
						temp.AddLayer(MainActivity.map.GetLayer(j));
					}
				}
				catch (Exception e)
				{
				}
			}

			Map temp1 = new Map();

			for (int j = 0; j < tempPolygonLayer.GetLayerCount(); j++)
			{
				temp1.AddLayer(tempPolygonLayer.GetLayer(j));
			}

			for (int j = 0; j < tempPolylineLayer.GetLayerCount(); j++)
			{
				temp1.AddLayer(tempPolylineLayer.GetLayer(j));
			}

			for (int j = 0; j < tempPointLayer.GetLayerCount(); j++)
			{
				temp1.AddLayer(tempPointLayer.GetLayer(j));
			}

			MainActivity.map = temp1;

			for (int j = 0; j < tempLayerArray.GetLayerCount(); j++)
			{
				MainActivity.map.AddLayer(tempLayerArray.GetLayer(j));
			}
		}
		catch (Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Stores a search result for DrawNowLocation and shows the panel whose Stop button clears it.
	 * It centers on the point for TYPE 1, or on the vertex average for lines and polygons. TYPE
	 * must hold a Byte, or the cast throws.
	 */
	public void ShowSearchedLocation(HashMap<String, Object> hashMap)
	{
		SearchedLocation = true;
		SearchPointHashMap = hashMap;
		((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button) ((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_AddStakeOutpoint)).findViewById(kr.co.belteza.SmartTopoRTK.R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);

		if ((byte) hashMap.get("TYPE") == 1)
		{
			m_MapControl.CenterAt((Point) hashMap.get("POINT"));
		}
		else
		{
			ArrayList<Point> arr = (ArrayList<Point>) hashMap.get("POINT");
			Point pt = getAverageSearchPoint(arr);
			m_MapControl.CenterAt(pt);
		}
	}

	/**
	 * Any click hides the panel; only btn_Stop also clears the search and recenters on the
	 * station.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);
			switch (v.getId())
			{
			case kr.co.belteza.SmartTopoRTK.R.id.btn_Stop:
				SearchedLocation = false;
				m_MapControl.CenterAt(mTotalStationPoint);
				m_MapControl.invalidate();
			}
		}
	};

	/**
	 * Starts another measurement without going through the ready form.
	 */
	public void ContinueSurvey()
	{
		isSurveyStart = true;
		mTotalSurveyModule.SurveyPointProgress();
	}

	/**
	 * Abandons a pending measurement: hides the surveying panel and shows the stake-out menu in
	 * mode 2 or the ready panel otherwise. It sends 205 when the total target setting is "N" and
	 * 203 otherwise, and in mode 2 restarts tracking.
	 */
	public void GiveUpPoint()
	{
		isSurveyStart = false;
		if (Mode == 2)
		{
			RelativeLayout RefreshImage = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_isSurveying);
			RefreshImage.setVisibility(View.GONE);
			RefreshImage = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_StakeOutMenu);
			RefreshImage.setVisibility(View.VISIBLE);
		}
		else
		{
			RelativeLayout RefreshImage = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_isSurveying);
			RefreshImage.setVisibility(View.GONE);
			RefreshImage = (RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_Survey_is_Ready);
			RefreshImage.setVisibility(View.VISIBLE);
		}

		if (Constants.CurrentSettings.getTotalTarget().equals("N"))
		{
			MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
		}
		else
		{
			MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
		}

		if (Mode == 2)
		{
			if (Constants.TotalDeviceName == 1)
			{
				MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
			}
			else
			{
				MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
			}
			mTotalStationTool.setOnTotalStationTrackingDataListener(this);
		}
	}

	public boolean isSurveyNow()
	{
		return isSurveyStart;
	}

	public static boolean isStakeOutStartNow()
	{
		return isStakeOutStart;
	}

	/**
	 * Turns one tracking reading into the current position. The bundle is kept for the heading
	 * ray. SD, VA and HA are decoded per device type into a distance and radian angles and passed,
	 * with the station and adjustment angle, to rc.GetMeasurementPoint. The returned point goes
	 * into Nowlocation with X and Y swapped. Unknown device types leave all three values at 0.
	 */
	@Override
	public void onTotalStationTrackingDataReceive(Bundle mRawDataBundle)
	{
		mTrackingDataBundle = mRawDataBundle;

		if (mRawDataBundle != null)
		{
			Constants.check_Distance = false;

			double sd = 0;
			double ha = 0;
			double va = 0;

			switch (Constants.TotalDeviceName)
			{
			case 1:
				sd = mRawDataBundle.getDouble("SD");

				double convVA = ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mRawDataBundle.getInt("VA")), TotalStationParser.getMinute(mRawDataBundle.getInt("VA")), TotalStationParser.getSecond(mRawDataBundle.getInt("VA")) / 10);
				va = ResectionCalculator.DegreeToRad(convVA);

				double convHA = ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mRawDataBundle.getInt("HA")), TotalStationParser.getMinute(mRawDataBundle.getInt("HA")), TotalStationParser.getSecond(mRawDataBundle.getInt("HA")) / 10);
				ha = ResectionCalculator.DegreeToRad(convHA);

				try
				{
					// Device type 1 sets Constants.check_Distance when SDST is "-". A missing SDST
					// makes equals throw, and the catch leaves the flag false.
					if (mRawDataBundle.getString("SDST").equals("-"))
					{
						Constants.check_Distance = true;
					}
				}
				catch (Exception e)
				{
					Constants.check_Distance = false;
				}
				break;
			case 2:
				sd = mRawDataBundle.getDouble("SD");

				// Device type 2 sends angles as packed integers, zero-padded to eight digits: all
				// but the last four digits are degrees, then two digits of minutes and two of
				// seconds. Example: 1234530 becomes "01234530", giving 123°, 45′ and 30″.
				int convVAInt = mRawDataBundle.getInt("VA");
				String convVAString = String.format("%08d", convVAInt);
				int convVAdeg = Integer.parseInt(convVAString.substring(0, convVAString.length() - 4));
				int convVAmin = Integer.parseInt(convVAString.substring(convVAString.length() - 4, convVAString.length() - 2));
				int convVAsec = Integer.parseInt(convVAString.substring(convVAString.length() - 2, convVAString.length()));

				int convHAInt = mRawDataBundle.getInt("HA");
				String convHAString = String.format("%08d", convHAInt);
				int convHAdeg = Integer.parseInt(convHAString.substring(0, convHAString.length() - 4));
				int convHAmin = Integer.parseInt(convHAString.substring(convHAString.length() - 4, convHAString.length() - 2));
				int convHAsec = Integer.parseInt(convHAString.substring(convHAString.length() - 2, convHAString.length()));

				double VAwithDMS = ResectionCalculator.DMSToDegree(convVAdeg, convVAmin, convVAsec);

				va = ResectionCalculator.DegreeToRad(VAwithDMS);

				double HAwithDMS = ResectionCalculator.DMSToDegree(convHAdeg, convHAmin, convHAsec);

				ha = ResectionCalculator.DegreeToRad(HAwithDMS);
				break;
			case 3:
				// Types 1, 3 and 5 use TotalStationParser's split, with the seconds part divided
				// by 10 before conversion.
				sd = mRawDataBundle.getDouble("SD");

				double convVA2 = ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mRawDataBundle.getInt("VA")), TotalStationParser.getMinute(mRawDataBundle.getInt("VA")), TotalStationParser.getSecond(mRawDataBundle.getInt("VA")) / 10);
				va = ResectionCalculator.DegreeToRad(convVA2);

				double convHA2 = ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mRawDataBundle.getInt("HA")), TotalStationParser.getMinute(mRawDataBundle.getInt("HA")), TotalStationParser.getSecond(mRawDataBundle.getInt("HA")) / 10);
				ha = ResectionCalculator.DegreeToRad(convHA2);
				break;

			case 5:
				sd = mRawDataBundle.getDouble("SD");

				double convVA3 = ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mRawDataBundle.getInt("VA")), TotalStationParser.getMinute(mRawDataBundle.getInt("VA")), TotalStationParser.getSecond(mRawDataBundle.getInt("VA")) / 10);
				va = ResectionCalculator.DegreeToRad(convVA3);

				double convHA3 = ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mRawDataBundle.getInt("HA")), TotalStationParser.getMinute(mRawDataBundle.getInt("HA")), TotalStationParser.getSecond(mRawDataBundle.getInt("HA")) / 10);
				ha = ResectionCalculator.DegreeToRad(convHA3);
				break;
			default:
				break;
			}

			Point3d surveyStartPoint1 = new Point3d();
			surveyStartPoint1.setX(mTotalStationPoint.GetX());
			surveyStartPoint1.setY(mTotalStationPoint.GetY());
			surveyStartPoint1.setZ(mTotalStationPoint.GetZ());

			Point3d surveyEndPoint = rc.GetMeasurementPoint(surveyStartPoint1, sd, ha, va, adjustMentAngle);

			Nowlocation.SetX((double) surveyEndPoint.y);
			Nowlocation.SetY((double) surveyEndPoint.x);
			Nowlocation.SetZ((double) surveyEndPoint.z);
			mStakeOutFragment.SetNowPoint(Nowlocation);

			if (m_MapControl != null)
			{
				m_MapControl.invalidate();
			}

			if (Constants.TotalDeviceName == 5)
			{
				// 계속 추적시켜준다.
				MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
			}
		}

	}

	/**
	 * Takes an already computed point instead of raw angles and stores it in Nowlocation with X
	 * and Y swapped, as the bundle path does; null is ignored.
	 */
	public void TotalPentaxTracking(Point point)
	{
		if (point != null)
		{
			Nowlocation.SetX((double) point.GetY());
			Nowlocation.SetY((double) point.GetX());
			Nowlocation.SetZ((double) point.GetZ());
			mStakeOutFragment.SetNowPoint(Nowlocation);

			if (m_MapControl != null)
			{
				m_MapControl.invalidate();
			}

		}
	}

	/**
	 * Fits the view to the box spanned by the target and the station snapshot taken at view
	 * creation. Modes 12 and 13 first pass that snapshot through WGS84LLHToTM (after
	 * BesselLLHToWGS84LLH in 13); other modes use it as is. The scale is then divided by 0.3,
	 * giving about 3.33 times the fitted value.
	 */
	public void ExtendOutOf3M(Point point)
	{
		double targetX = point.GetX();
		double targetY = point.GetY();
		double nX = 0;
		double nY = 0;

		if (Constants.COORDINATE_VALUE == 12)
		{
			MainActivity.GL.SetCoordNumbers(3);
			OutDouble tmX = new OutDouble(0.0);
			OutDouble tmY = new OutDouble(0.0);
			OutDouble tmZ = new OutDouble(0.0);

			MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat, convertedAlt, tmY, tmX, tmZ);

			nX = tmX.getValue();
			nY = tmY.getValue();
		}
		else if (Constants.COORDINATE_VALUE == 13)
		{
			MainActivity.GL.SetCoordNumbers(9);
			OutDouble tmX = new OutDouble(0.0);
			OutDouble tmY = new OutDouble(0.0);
			OutDouble tmZ = new OutDouble(0.0);

			MainActivity.GL.BesselLLHToWGS84LLH(convertedLon, convertedLat, convertedAlt, tmY, tmX, tmZ);
			MainActivity.GL.WGS84LLHToTM(tmY.getValue(), tmX.getValue(), tmZ.getValue(), tmY, tmX, tmZ);

			nX = tmX.getValue();
			nY = tmY.getValue();
		}
		else
		{
			nX = convertedLat;
			nY = convertedLon;
		}

		double aX = 0;
		double aY = 0;
		double bX = 0;
		double bY = 0;

		// The four branches order the corners by quadrant. When the target shares X or Y exactly
		// with the station, no branch matches and all four corners stay 0.
		if (targetX < nX && targetY < nY)
		{

			// 중심 x > target x && 중심 y > target y
			aX = targetX;
			aY = targetY;
			bX = nX;
			bY = nY;
		}
		else if (targetX > nX && targetY < nY)
		{

			// 중심 x < target x && 중심 y > target y
			aX = nX;
			aY = targetY;
			bX = targetX;
			bY = nY;
		}
		else if (targetX > nX && targetY > nY)
		{
			// 중심 x < target x && 중심 y < target y
			aX = nX;
			aY = nY;
			bX = targetX;
			bY = targetY;
		}
		else if (targetX < nX && targetY > nY)
		{

			// 중심 x > target x && 중심 y < target y
			aX = targetX;
			aY = nY;
			bX = nX;
			bY = targetY;
		}

		Rectangle bounds = new Rectangle();
		bounds.Set(aX, bY, bX, aY);
		m_MapControl.SetExtent(bounds);
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Same box fit as ExtendOutOf3M, but with the live station point and no conversion. Example:
	 * station (100, 200) and target (130, 150) fall in the second branch, giving corners (100,
	 * 150) and (130, 200).
	 */
	public void ExtendsForStakeOut3m(Point point)
	{
		double targetX = point.GetX();
		double targetY = point.GetY();
		double nX = mTotalStationPoint.GetX();
		double nY = mTotalStationPoint.GetY();

		double aX = 0;
		double aY = 0;
		double bX = 0;
		double bY = 0;

		if (targetX < nX && targetY < nY)
		{
			// 중심 x > target x && 중심 y > target y
			aX = targetX;
			aY = targetY;
			bX = nX;
			bY = nY;
		}
		else if (targetX > nX && targetY < nY)
		{
			// 중심 x < target x && 중심 y > target y
			aX = nX;
			aY = targetY;
			bX = targetX;
			bY = nY;
		}
		else if (targetX > nX && targetY > nY)
		{
			// 중심 x < target x && 중심 y < target y
			aX = nX;
			aY = nY;
			bX = targetX;
			bY = targetY;
		}
		else if (targetX < nX && targetY > nY)
		{
			// 중심 x > target x && 중심 y < target y
			aX = targetX;
			aY = nY;
			bX = nX;
			bY = targetY;
		}

		Rectangle bounds = new Rectangle();
		bounds.Set(aX, bY, bX, aY);
		m_MapControl.SetExtent(bounds);
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Sets a horizontal window around the target: ±2 map units in plain modes, or ±2.5 units on
	 * the TM X axis in modes 12 and 13, converted back (to Bessel in mode 13). Only left and right
	 * are set on a new Rectangle before it is applied.
	 */
	public void ExtendsForStakeOut(Point point)
	{
		Rectangle bounds = new Rectangle();
		double left;
		double right;
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		{
			if (Constants.COORDINATE_VALUE == 12)
			{
				MainActivity.GL.SetCoordNumbers(3);
			}
			else if (Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.SetCoordNumbers(9);
			}

			OutDouble tmX = new OutDouble(0.0);
			OutDouble tmY = new OutDouble(0.0);
			OutDouble tmZ = new OutDouble(0.0);

			OutDouble leftLat = new OutDouble(0.0);
			OutDouble rightLat = new OutDouble(0.0);
			OutDouble wgsLon = new OutDouble(0.0);
			OutDouble wgsHeight = new OutDouble(0.0);

			if (Constants.COORDINATE_VALUE == 12)
			{
				MainActivity.GL.WGS84LLHToTM(point.GetY(), point.GetX(), point.GetZ(), tmX, tmY, tmZ);
			}
			else if (Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.BesselLLHToWGS84LLH(point.GetY(), point.GetX(), point.GetZ(), tmX, tmY, tmZ);
				MainActivity.GL.WGS84LLHToTM(tmX.getValue(), tmY.getValue(), tmZ.getValue(), tmX, tmY, tmZ);
			}

			MainActivity.GL.TMToWGS84LLH(tmX.getValue() - 2.5, tmY.getValue(), tmZ.getValue(), leftLat, wgsLon, wgsHeight);
			MainActivity.GL.TMToWGS84LLH(tmX.getValue() + 2.5, tmY.getValue(), tmZ.getValue(), rightLat, wgsLon, wgsHeight);

			if (Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(leftLat.getValue(), wgsLon.getValue(), wgsHeight.getValue(), leftLat, wgsLon, wgsHeight);
				MainActivity.GL.WGS84LLHToBesselLLH(rightLat.getValue(), wgsLon.getValue(), wgsHeight.getValue(), rightLat, wgsLon, wgsHeight);
			}

			left = (double) leftLat.getValue();
			right = (double) rightLat.getValue();

		}
		else
		{
			left = point.GetX() - 2;
			right = point.GetX() + 2;
		}

		bounds.SetLeft(left);
		bounds.SetRight(right);
		m_MapControl.SetExtent(bounds);
		m_MapControl.RefreshMapWhenFree();

	}

	/**
	 * Only the distance is kept; DrawNowLocation compares it with 3.
	 */
	public void ReceiveDistanceAndAzimuth(double distance, double azimuth)
	{
		this.dist = distance;
	}

	/**
	 * When no measurement is pending, detaches the cached view and tears down the map control, so
	 * onResume builds a new one; during a measurement both stay. In stake-out a closing command
	 * goes out: 104 when the total target setting is "N", otherwise 203.
	 */
	@Override
	public void onDestroyView()
	{
		if (isSurveyStart == false)
		{
			// The progress fragment is removed here only outside stake-out.
			if (!isStakeOutStart)
			{
				FragmentTransaction mStakeOutFragTrans = getFragmentManager().beginTransaction();
				mStakeOutFragTrans.remove(mStakeOutFragment);
				mStakeOutFragTrans.commit();
			}

			mViewgroup.removeView((View) mView.getParent()); // 자신을 가지고 있는 부모 뷰에서 자신을 삭제한다.
			((ViewGroup) mView.getParent()).removeView(mView);
			m_MapControl.addDrawListener(null);
			m_MapControl.SetCurTool(null);
			m_MapControl.Destory();
			((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_allViewts)).removeView(m_MapControl);
			m_MapControl = null;
		}

		if (isStakeOutStart)
		{
			if (Constants.CurrentSettings.getTotalTarget().equals("N"))
			{
				MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
			}
			else
			{
				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
			}
		}
		super.onDestroyView();
	}

	/**
	 * Refreshes the layer label. If onDestroyView removed the map control, it rebuilds the control
	 * with the saved MAPSCALE and the same listeners. The station centering comes last, so it is
	 * the one that applies.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if (MainActivity.map.GetLayerCount() > 0)
		{
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		}
		else
		{
			btn_MainLayerName.setText("");
		}

		if (m_MapControl == null)
		{
			RelativeLayout.LayoutParams lp_mMapControl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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

			((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_allViewts)).addView(m_MapControl, 0, lp_mMapControl);

			if (isStakeOutStart)
			{

				if (mTargetPoint != null)
				{
					m_MapControl.CenterAt(mTargetPoint);
				}
				isStakeOut3Meters = false;
			}
			m_MapControl.CenterAt(mTotalStationPoint);
			m_MapControl.invalidate();
			m_MapControl.RefreshMapWhenFree();
		}
	}

	/**
	 * Shows the name of the point being measured on the surveying panel.
	 */
	public void setMeasuringPoint(String pointName)
	{
		((TextView) ((RelativeLayout) mView.findViewById(kr.co.belteza.SmartTopoRTK.R.id.ll_isSurveying)).findViewById(kr.co.belteza.SmartTopoRTK.R.id.txt_NowSurveyPointName)).setText(pointName);
	}

	public void setMapControlAntennaHeight()
	{
		if (Constants.CurrentSettings.getAntennaHeight() != 0)
		{
			String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		}
	}

	/**
	 * An empty name keeps the current label; the map redraws either way.
	 */
	public void ReceiveLayerName(String layerName)
	{
		m_MapControl.RefreshMapWhenFree();
		if (!"".equals(layerName))
			btn_MainLayerName.setText(layerName);
	}

	/**
	 * Stake-out point list as last read from the module.
	 */
	ArrayList<BasicVO> mPointArrayList;

	/**
	 * Adds a chosen point to the stake-out list, makes it the target, reports its index through
	 * BackStackOutPosition and restarts tracking. Example: with 4 points, the new one gets index
	 * 4, which becomes both the position and Constants.Last_Point. Resetting countStakeout lets
	 * the next draws refit the view.
	 */
	public void Sakeoutchange(BasicVO vo)
	{
		Point temp = new Point();

		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		{
			temp.SetX(Double.parseDouble(vo.getDATA_2()));
			temp.SetY(Double.parseDouble(vo.getDATA_3()));
			temp.SetZ(Double.parseDouble(vo.getDATA_4()));
		}
		else
		{
			temp.SetX(Double.parseDouble(vo.getDATA_3()));
			temp.SetY(Double.parseDouble(vo.getDATA_2()));
			temp.SetZ(Double.parseDouble(vo.getDATA_4()));

		}

		mTargetPoint = temp;
		mStakeOutModule.addPoint(vo);
		Constants.Last_Point = mStakeOutModule.getSize() - 1;
		mStakeOutModule.setPosition(mStakeOutModule.getSize() - 1);
		mStakeOutFragment.SetTargetPoint(temp, mStakeOutModule.getSelectedVO().getDATA_1());
		mPointArrayList = mStakeOutModule.getPointArrayList();
		mCallBack.BackStackOutPosition(mStakeOutModule.getSize() - 1);

		if (Constants.TotalDeviceName == 1)
		{
			MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
		}
		else
		{
			MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
		}
		mTotalStationTool.setOnTotalStationTrackingDataListener(this);

		countStakeout = 0;
	}

	/**
	 * Re-sends the tracking start command for the device type and re-registers this fragment for
	 * readings.
	 */
	public void StakeoutCommendreset()
	{
		if (Constants.TotalDeviceName == 1)
		{
			MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
		}
		else
		{
			MainActivity.mBlueToothModule.WriteTotalStationCommand(0x191);
		}
		mTotalStationTool.setOnTotalStationTrackingDataListener(this);
	}

	/**
	 * Forwards to the progress fragment; any exception is ignored.
	 */
	public void changeTSAntHeightButton()
	{
		try
		{
			mStakeOutFragment.changeTSAntHeightButton();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Opening extent used when no point layer exists: the union of valid envelopes of feature
	 * layers without the vector suffixes, with no station point and no web maps. A single point
	 * gets scale 0.0384; otherwise the extent is applied and the scale set to 0.3 outright.
	 */
	public void FullExtendBgMapCenter()
	{
		Rectangle bounds = null;
		Point mPt = new Point();
		double maxX = 0;
		double maxY = 0;
		double minX = 0;
		double minY = 0;

		List<Point> BottomLeft = new ArrayList<Point>();
		List<Point> TopRight = new ArrayList<Point>();

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
					continue;
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"))
					continue;

				FeatureLayer fl = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

				bounds = null;
				bounds = fl.GetEnvelope();
				if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))
				{
					if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
					{
						TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
						BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
					}
				}
			}
		}

		if (TopRight.size() > 0)
		{
			maxX = TopRight.get(0).GetX();
			maxY = TopRight.get(0).GetY();
			minX = BottomLeft.get(0).GetX();
			minY = BottomLeft.get(0).GetY();

			for (int i = 1; i < TopRight.size(); i++)
			{
				if (maxX < TopRight.get(i).GetX())
				{
					maxX = TopRight.get(i).GetX();
				}

				if (maxY < TopRight.get(i).GetY())
				{
					maxY = TopRight.get(i).GetY();
				}
			}

			for (int i = 1; i < BottomLeft.size(); i++)
			{
				if (minX > BottomLeft.get(i).GetX())
				{
					minX = BottomLeft.get(i).GetX();
				}

				if (minY > BottomLeft.get(i).GetY())
				{
					minY = BottomLeft.get(i).GetY();
				}
			}

			if (minX == maxX && minY == maxY)
			{
				Point kk = new Point(minX, minY);
				m_MapControl.CenterAt(kk);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				bounds.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(bounds);
				m_MapControl.SetScale(0.3);
			}
		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Opening extent used when point layers exist. It selects layers as FullExtend does, but keeps
	 * RefMP_point and RefBP_point and adds no base points. The last tracked position widens the
	 * box unless its X is 0. After SetExtent the scale is divided by 200.0.
	 */
	public void FullExtendStart()
	{
		Rectangle bounds = null;
		Point mPt = new Point();
		double maxX = 0;
		double maxY = 0;
		double minX = 0;
		double minY = 0;
		List<Point> BottomLeft = new ArrayList<Point>();
		List<Point> TopRight = new ArrayList<Point>();

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{

				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
					continue;
				FeatureLayer fl = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

				// only the first background map entry is compared
				boolean isBgmap = false;
				for (String temp : Constants.CurrentSettings.getBgMapList())
				{
					isBgmap = temp.startsWith(fl.GetName());
					if (fl.GetName().contains("CAD")) { // CAD 예외처리
						isBgmap = true;
					}
					break;
				}

				if (!isBgmap)
				{
					if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline"))
					{
						if (fl.GetName().split("_").length > 1)
						{
							bounds = null;
							bounds = fl.GetEnvelope();
							if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))
							{
								if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
								{
									TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
									BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
								}
							}
						}
						else
						{
							bounds = null;
							bounds = fl.GetEnvelope();
							if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))
							{
								if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
								{
									TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
									BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
								}
							}
						}
					}
					else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"))
					{
						if (fl.GetName().split("_").length > 1)
						{
							bounds = null;
							bounds = fl.GetEnvelope();
							if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))

							{
								if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
								{
									TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
									BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
								}
							}
						}
						else
						{
							bounds = null;
							bounds = fl.GetEnvelope();
							if (!(bounds.GetRight() < bounds.GetLeft() || bounds.GetTop() < bounds.GetBottom()))

							{
								if (!(bounds.GetLeft() == 0 && bounds.GetBottom() == 0 && bounds.GetRight() == 0 && bounds.GetTop() == 0))
								{
									TopRight.add(new Point(bounds.GetRight(), bounds.GetTop()));
									BottomLeft.add(new Point(bounds.GetLeft(), bounds.GetBottom()));
								}
							}
						}
					}
				}
			}
		}

		if (TopRight.size() > 0)
		{
			maxX = TopRight.get(0).GetX();
			maxY = TopRight.get(0).GetY();
			minX = BottomLeft.get(0).GetX();
			minY = BottomLeft.get(0).GetY();

			for (int i = 1; i < TopRight.size(); i++)
			{
				if (maxX < TopRight.get(i).GetX())
				{
					maxX = TopRight.get(i).GetX();
				}

				if (maxY < TopRight.get(i).GetY())
				{
					maxY = TopRight.get(i).GetY();
				}
			}

			for (int i = 1; i < BottomLeft.size(); i++)
			{
				if (minX > BottomLeft.get(i).GetX())
				{
					minX = BottomLeft.get(i).GetX();
				}

				if (minY > BottomLeft.get(i).GetY())
				{
					minY = BottomLeft.get(i).GetY();
				}
			}

			double maxX2 = 0;
			double maxY2 = 0;
			double minX2 = 0;
			double minY2 = 0;

			if (Nowlocation == null || Nowlocation.GetX() == 0)
			{
				maxX2 = maxX;
				maxY2 = maxY;
				minX2 = minX;
				minY2 = minY;
			}
			else
			{
				maxX2 = Nowlocation.GetX();
				maxY2 = Nowlocation.GetY();
				minX2 = Nowlocation.GetX();
				minY2 = Nowlocation.GetY();
			}

			minX = Math.min(minX2, minX);
			minY = Math.min(minY2, minY);
			maxX = Math.max(maxX2, maxX);
			maxY = Math.max(maxY2, maxY);

			if (minX == maxX && minY == maxY)
			{
				Point kk = new Point(minX, minY);
				m_MapControl.CenterAt(kk);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				bounds.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(bounds);
				m_MapControl.SetScale(m_MapControl.GetScale() / 200.0);
			}
		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

}
