/*
 * Hosts the shared map control as a measuring screen. It attaches MainActivity's map control and
 * map, wires the zoom, position and measuring buttons, and installs a SetCalculation tool chosen
 * by the measurement kind (CheckCalc 0 to 3) and the input mode (mode 0 to 2). Position updates
 * arrive through SetNowLocation, which shows the coordinate text, turns the fix into map X/Y with
 * optional offset, rotation and calibration, stores it in Nowlocation, and recenters when
 * following is on. The draw listener paints the marker from those values, or, in total-station
 * mode, from the reference points loaded by setNowMachinePoint. The full-extent methods merge
 * layer envelopes with Nowlocation to set the view, while the refresh listener holds the scale at
 * or above MINIMUM_SCALE, which is derived from the first fix.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommIn;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer.LayerType;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * Acts as its own click, touch and long-click listener, so every button wired in InitView is
 * handled by view id in onClick or onLongClick.
 */
public class SetCalculationView extends Fragment implements View.OnClickListener,
		View.OnTouchListener, View.OnLongClickListener
{
	/**
	 * Context captured in InitView and handed to every SetCalculation tool this fragment creates.
	 */
	Context Calu;
	private View view;
	/**
	 * Static and shared: InitView takes it from MainActivity and adds it to this fragment's
	 * layout, and onDestroyView detaches it again so the next host can add it.
	 */
	public static MapControl m_MapControl;
	private ViewGroup mViewgroup;

	private ImageButton btn_serch, btn_Distance, btn_Area, btn_Angle,
			btn_Slope, btn_layerList, img_MyPosition, img_ZoomIn, img_ZoomOut,
			img_Fullextend, imgbtn_PointManager;
	private Button btn_MainLayerName, btn_Reset, btn_select_mode;

	/**
	 * Last bundle given to SetNowLocation; it is kept so the fix values can be read from it.
	 */
	private Bundle DataBundle = null;

	public Boolean check;
	TextView txt_result;

	/**
	 * Map coordinates of the latest fix after conversion, offset, rotation and calibration.
	 * DrawNowLocation passes convertedLat as the map X and convertedLon as the map Y to ToPixel,
	 * so they hold X and Y whatever their names say.
	 */
	private double convertedLat = 0;
	private double convertedLon = 0;
	private double convertedAlt = 0;
	/**
	 * When true, SetNowLocation recenters the map on a fix that falls outside the current extent;
	 * it moves together with Constants.GPS_MyLocation and the position button icon.
	 */
	private boolean bMoveCenter = false;

	private TextView txt_scale, txt_TMX, txt_TMY, txt_TMZ;
	TextView tv_calculation_offset_x, tv_calculation_offset_y,
			tv_calculation_offset_r;

	Button btn_antennaimage;
	TextView btn_antennaheight;
	
	private LinearLayout ll_coordinate;
	LinearLayout ll_calculation_offsetdata;
	
	/**
	 * Lower bound for the map scale, enforced by the refresh listener and passed to the zoom-in
	 * command. It stays 0 until the first valid fix, so for positive scales the clamp does not
	 * trigger before then.
	 */
	private double MINIMUM_SCALE = 0;
	/**
	 * Set after MINIMUM_SCALE has been computed, so the bound comes from the first valid fix only
	 * and is not recalculated as the position moves.
	 */
	private boolean isGetMinimumScale = false;

	/**
	 * Static so the static CalMapAnimSet can show or hide it; it is assigned in InitView and
	 * starts hidden.
	 */
	public static TextView tt_map;

	public Boolean checkAngle;
	public Boolean checkDis;
	public Boolean checkAre;

	/**
	 * Latest fix in map coordinates, or null until SetNowLocation gets a usable one. The
	 * full-extent methods widen their box to include it.
	 */
	Point Nowlocation;

	/**
	 * Measurement kind used for new tools: the distance button sets 0, area 1, angle 2 and slope
	 * 3. Reset, the mode dialog and mm reuse it to rebuild the tool for the same kind.
	 */
	public int CheckCalc;

	/**
	 * Background map names copied from settings in InitView. FullExtend and FullExtendStart leave
	 * out feature layers whose name is a prefix of its first entry.
	 */
	public static ArrayList<String> MapList;

	Activity mActivity;

	public static final String TAG = "CALCULATION";

	public static boolean CheckCalcu;
	/**
	 * Input mode chosen in the mode dialog: 0 from the survey radio button, 1 from select and 2
	 * from the point manager. Modes 0 and 2 build tools with input flag 0, mode 1 with flag 1.
	 */
	int mode = 0;
	/**
	 * Radio button to preselect in the mode dialog. It is -1 until the dialog first opens, which
	 * then selects survey and sets it to 0.
	 */
	public int checkindex = -1;

	/**
	 * Reset to 0 by the refresh listener before each map refresh.
	 */
	public int checkProgress = 0;

	public static SetCalculationView newInstance()
	{
		return new SetCalculationView();
	}

	@Override
	public void onAttach(Activity activity)
	{
		// The activity is kept for later use: the antenna-height dialog is built with it and
		// DrawNowLocation takes the marker bitmap from it.
		mActivity = activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflated with attachToRoot false, so the fragment manager adds the view to the container
		// rather than the inflater.
		view = inflater.inflate(R.layout.set_calculation, container, false);
		// Container kept so onDestroyView can remove this fragment's view hierarchy from it.
		mViewgroup = container;

		// InitView must come first because it assigns m_MapControl and sets the map that the layer
		// loop below reads.
		InitView();
		
		// When any layer name contains "_point", the start-up view comes from FullExtendStart;
		// otherwise it comes from FullExtendBgMapCenter. With no layers the view is left as
		// InitView set it. Any exception here is swallowed so a failed extent cannot stop the view
		// from being returned.
		try {
			if (m_MapControl.GetMap().GetLayerCount() > 0) {
				boolean bCenter = false;
				for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
					String layerName = m_MapControl.GetMap().GetLayer(i).GetName();
					if (layerName.contains("_point")) {
						bCenter = true;
					}
				}
				
				if (!bCenter)
					FullExtendBgMapCenter();
				else FullExtendStart();
			}
		} catch (Exception e) {
		}

		return view;
	}

	/**
	 * Binds the shared map control and every widget, resets the tool to a plain BaseTool so a
	 * previous measurement is not carried over, and restores the scale and position-following
	 * state for the current mode.
	 */
	public void InitView()
	{
		check = false;
		Calu = getActivity();
		RelativeLayout.LayoutParams paramsAddContentView = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		// Added at child index 0 so the map is drawn beneath the buttons and labels declared in
		// the layout.
		m_MapControl = MainActivity.mainActivity.getMapControl();
		((RelativeLayout) view.findViewById(R.id.ll_allview)).addView(
				m_MapControl, 0, paramsAddContentView);

		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.SetCurTool(new BaseTool());
		// Both listeners are removed in onDestroyView; since the control is shared, skipping that
		// would leave a stale fragment receiving refresh and draw callbacks.
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		m_MapControl.addDrawListener(mMCtlOnDraw);

		btn_Reset = (Button) view.findViewById(R.id.btn_Reset);
		btn_Distance = (ImageButton) view.findViewById(R.id.btn_Distance);
		btn_Area = (ImageButton) view.findViewById(R.id.btn_Area);
		btn_Angle = (ImageButton) view.findViewById(R.id.btn_Angle);
		btn_Slope = (ImageButton) view.findViewById(R.id.btn_Slope);
		txt_result = (TextView) view.findViewById(R.id.txt_result);
		txt_result.setTextSize(12f);

		img_MyPosition = (ImageButton) view.findViewById(R.id.img_MyPosition);
		img_ZoomIn = (ImageButton) view.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) view.findViewById(R.id.img_ZoomOut);
		img_Fullextend = (ImageButton) view.findViewById(R.id.img_FullExtend);

		txt_scale = (TextView) view.findViewById(R.id.txt_scale);
		ll_coordinate = (LinearLayout) view.findViewById(R.id.ll_coordinate);

		btn_select_mode = (Button) view.findViewById(R.id.btn_select_mode);

		txt_TMX = (TextView) view.findViewById(R.id.txt_TMX);
		txt_TMY = (TextView) view.findViewById(R.id.txt_TMY);
		txt_TMZ = (TextView) view.findViewById(R.id.txt_TMZ);

		imgbtn_PointManager = (ImageButton) view
				.findViewById(R.id.imgbtn_PointManager);
		btn_layerList = (ImageButton) view.findViewById(R.id.btn_layerList);
		btn_MainLayerName = (Button) view.findViewById(R.id.btn_MainLayerName);

		imgbtn_PointManager.setOnClickListener(this);
		btn_layerList.setOnClickListener(this);
		btn_MainLayerName.setOnClickListener(this);

		tt_map = (TextView) view.findViewById(R.id.tt_map);
		tt_map.setVisibility(View.GONE);

		btn_Reset.setOnClickListener(this);
		btn_Distance.setOnClickListener(this);
		btn_Area.setOnClickListener(this);
		btn_Angle.setOnClickListener(this);
		btn_Slope.setOnClickListener(this);

		img_MyPosition.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);
		img_Fullextend.setOnClickListener(this);
		btn_select_mode.setOnClickListener(this);

		// Rebuilt on each InitView so the list matches the current background map settings.
		MapList = new ArrayList<String>();
		MapList.addAll(
				Constants.CurrentSettings.getBgMapList());

		check = true;

		// In GPS mode following starts switched on, with the pressed icon and recentering enabled;
		// in total-station mode both are left as they were.
		if(!Constants.isTotalStation) {
			Constants.GPS_MyLocation = true;		
			img_MyPosition.setImageResource(R.drawable.myposition_pressed);
			bMoveCenter = true;
		}
		
		// MainActivity.MAPSCALE is 0 until the refresh listener has stored a scale, so the first
		// time the current scale is divided down (for example 1.2 / 12 = 0.1 outside modes 12 and
		// 13); after that the saved scale is restored.
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			m_MapControl
				.SetScale((MainActivity.MAPSCALE == 0) ? m_MapControl.GetScale() / 440000d : MainActivity.MAPSCALE);
		} else {
			m_MapControl
				.SetScale((MainActivity.MAPSCALE == 0) ? m_MapControl.GetScale() / 12d : MainActivity.MAPSCALE);
		}
		
		// The live coordinate panel only makes sense for GPS fixes, so it is hidden in
		// total-station mode.
		if (Constants.isTotalStation)
			ll_coordinate.setVisibility(View.GONE);
		else ll_coordinate.setVisibility(View.VISIBLE);
		
		// Must run before the centering below, because it loads mTotalStationPoint from the
		// reference layers.
		setNowMachinePoint();

		if (Constants.isTotalStation) {
			if (mTotalStationPoint != null) {
				try {
					m_MapControl.CenterAt(mTotalStationPoint);
					m_MapControl.RefreshMapWhenFree();
				} catch (Exception e) {}
			}
		}
		
		btn_antennaheight = (TextView) view.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		// Shows the stored antenna height as plain String.valueOf text; setMapControlAntennaHeight
		// later refreshes it with a "0.0" default.
		btn_antennaheight.setText(String.valueOf((Constants.CurrentSettings
				.getAntennaHeight())));
		
		btn_antennaimage = (Button) (TextView) view.findViewById(R.id.btn_antennaimage);
		
		// The antenna icon reflects the measuring source: one drawable for total station, another
		// for GPS.
		if (Constants.isTotalStation)
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		else btn_antennaimage.setBackgroundResource(R.drawable.ant);
	}

	/**
	 * Keeps the scale at or above MINIMUM_SCALE and records the scale in MainActivity.MAPSCALE,
	 * which InitView reads back the next time the screen is built. For example, with MINIMUM_SCALE
	 * 0.0000469 and a current scale of 0.00003, the scale is forced up to 0.0000469 and that value
	 * is stored.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener()
	{

		ProgressDialog pDlg;
		int countpDlg = 0;

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0)
		{
			// Cleared before every refresh; nothing else in this listener changes it.
			checkProgress = 0;
			if (MINIMUM_SCALE > m_MapControl.GetScale())
			{
				MainActivity.MAPSCALE = MINIMUM_SCALE;
				m_MapControl.SetScale(MainActivity.MAPSCALE);
			}
			else
				MainActivity.MAPSCALE = m_MapControl.GetScale();
		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent arg0)
		{
			// The same clamp is applied again to the scale left after the refresh, so MAPSCALE
			// holds the final value.
			if (MINIMUM_SCALE > m_MapControl.GetScale())
			{
				MainActivity.MAPSCALE = MINIMUM_SCALE;
				m_MapControl.SetScale(MainActivity.MAPSCALE);
			}
			else
				MainActivity.MAPSCALE = m_MapControl.GetScale();
		}
	};

	/**
	 * Runs on every map draw, so the location marker and the scale label stay in step with
	 * panning, zooming and new fixes.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener()
	{
		@Override
		public void onMapDraw(Canvas canvas)
		{
			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(
					FunctionClass.getNowScale(m_MapControl, getActivity()),
					getActivity()));
		}
    };
    
    /**
     * Returns false, so touches are never consumed here and reach the view's normal handling.
     */
    @Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return false;
	}

	/**
	 * A long press on the position button opens the marker-shape dialog. Returning false leaves
	 * the event unconsumed, so the platform can still deliver the click when the finger lifts.
	 */
	@Override
	public boolean onLongClick(View v)
	{
		switch (v.getId())
		{
			case R.id.img_MyPosition :
				MainActivity.ShowDialogPopup(
						CurrentLocationShapeCustomdialogFragment.newInstance(),
						CurrentLocationShapeCustomdialogFragment.TAG);
		}
		return false;
	}

	/**
	 * Routes every wired button by id. Choosing a measurement kind installs a new SetCalculation
	 * as the map's current tool; this replaces the old tool, so any measurement in progress is
	 * dropped.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// The point manager, layer list and main-layer buttons are disabled on this screen and
			// only show a message.
			case R.id.imgbtn_PointManager :
				Toast.makeText(getActivity(),
						getString(R.string.Map_Add_not_useMessage),
						Toast.LENGTH_SHORT).show();
				break;

			case R.id.btn_layerList :
				Toast.makeText(getActivity(),
						getString(R.string.Map_Add_not_useMessage),
						Toast.LENGTH_SHORT).show();
				break;

			case R.id.btn_MainLayerName :
				Toast.makeText(getActivity(),
						getString(R.string.Map_Add_not_useMessage),
						Toast.LENGTH_SHORT).show();
				break;

			case R.id.btn_antennaheight:
				new MapControlAntennaHeightDialog(mActivity).show();
				break;
			// In total-station mode with a known station point the map jumps to that point.
			// Otherwise the button toggles following: it flips GPS_MyLocation, swaps the icon, and
			// sets bMoveCenter, which SetNowLocation reads on the next fix.
			case R.id.img_MyPosition :
				if (Constants.isTotalStation && mTotalStationPoint != null) {
					try {
						m_MapControl.CenterAt(mTotalStationPoint);
						m_MapControl.RefreshMapWhenFree();
					} catch (Exception e) {}
				} else {
					if (Constants.GPS_MyLocation == false) {
						Constants.GPS_MyLocation = true;
						img_MyPosition
								.setImageResource(R.drawable.myposition_pressed);

						bMoveCenter = true;
					} else {
						Constants.GPS_MyLocation = false;
						img_MyPosition
								.setImageResource(R.drawable.myposition_nonpressed);

						bMoveCenter = false;
					}
				}				
				break;

			// Zooms in by a factor of 2. The command is given MINIMUM_SCALE as a floor, and the
			// map redraws once the control is free.
			case R.id.img_ZoomIn: {
				ICommand commandZoomin = new CommandZommIn(2, m_MapControl, MINIMUM_SCALE);
				commandZoomin.onCreate(m_MapControl);
				commandZoomin.excute();
				m_MapControl.RefreshMapWhenFree();
			}
			break;

			case R.id.img_ZoomOut: {
				// Zoom-out gets no floor value; the refresh listener still clamps the resulting
				// scale.
				ICommand commandZoomOut = new CommandZommOut(2, m_MapControl);
				commandZoomOut.onCreate(m_MapControl);
				commandZoomOut.excute();
				m_MapControl.RefreshMapWhenFree();
			}	break;
			// Modes 0 and 2 both build the tool with input flag 0, and mode 1 uses flag 1; mode
			// only ever holds 0, 1 or 2. The pressed icon marks the chosen kind and the other
			// three are shown as available.
			case R.id.btn_Distance :

				if (mode == 0 || mode == 2)
				{
					CheckCalc = 0;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 0, null);
					m_MapControl.SetCurTool(calculation);
					btn_Distance.setImageResource(R.drawable.btn_dist_pushed);
					btn_Area.setImageResource(R.drawable.btn_area_activated);
					btn_Angle.setImageResource(R.drawable.btn_angle_activated);
					btn_Slope.setImageResource(R.drawable.btn_slope_activated);
				} else if (mode == 1)
				{
					CheckCalc = 0;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 1, null);
					m_MapControl.SetCurTool(calculation);
					btn_Distance.setImageResource(R.drawable.btn_dist_pushed);
					btn_Area.setImageResource(R.drawable.btn_area_activated);
					btn_Angle.setImageResource(R.drawable.btn_angle_activated);
					btn_Slope.setImageResource(R.drawable.btn_slope_activated);
				}
				break;

			case R.id.btn_Area :

				if (mode == 0 || mode == 2)
				{
					CheckCalc = 1;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 0, null);
					m_MapControl.SetCurTool(calculation);
					btn_Area.setImageResource(R.drawable.btn_area_pushed);
					btn_Distance.setImageResource(R.drawable.btn_dist_activated);
					btn_Angle.setImageResource(R.drawable.btn_angle_activated);
					btn_Slope.setImageResource(R.drawable.btn_slope_activated);

				} else if (mode == 1)
				{
					CheckCalc = 1;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 1, null);
					m_MapControl.SetCurTool(calculation);
					btn_Area.setImageResource(R.drawable.btn_area_pushed);
					btn_Distance.setImageResource(R.drawable.btn_dist_activated);
					btn_Angle.setImageResource(R.drawable.btn_angle_activated);
					btn_Slope.setImageResource(R.drawable.btn_slope_activated);
				}

				break;

			case R.id.btn_Angle :
				if (mode == 0 || mode == 2)
				{
					CheckCalc = 2;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 0, null);
					m_MapControl.SetCurTool(calculation);
					btn_Angle.setImageResource(R.drawable.btn_angle_pushed);
					btn_Distance.setImageResource(R.drawable.btn_dist_activated);
					btn_Area.setImageResource(R.drawable.btn_area_activated);
					btn_Slope.setImageResource(R.drawable.btn_slope_activated);
				} else if (mode == 1)
				{
					CheckCalc = 2;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 1, null);
					m_MapControl.SetCurTool(calculation);
					btn_Angle.setImageResource(R.drawable.btn_angle_pushed);
					btn_Distance.setImageResource(R.drawable.btn_dist_activated);
					btn_Area.setImageResource(R.drawable.btn_area_activated);
					btn_Slope.setImageResource(R.drawable.btn_slope_activated);
				}
				break;

			case R.id.btn_Slope :
				if (mode == 0 || mode == 2)
				{
					CheckCalc = 3;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 0, null);
					m_MapControl.SetCurTool(calculation);
					btn_Slope.setImageResource(R.drawable.btn_slope_pushed);

					btn_Angle.setImageResource(R.drawable.btn_angle_activated);
					btn_Distance.setImageResource(R.drawable.btn_dist_activated);
					btn_Area.setImageResource(R.drawable.btn_area_activated);
				} else if (mode == 1)
				{
					CheckCalc = 3;
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 1, null);
					m_MapControl.SetCurTool(calculation);
					btn_Slope.setImageResource(R.drawable.btn_slope_pushed);
					btn_Angle.setImageResource(R.drawable.btn_angle_activated);
					btn_Distance.setImageResource(R.drawable.btn_dist_activated);
					btn_Area.setImageResource(R.drawable.btn_area_activated);
				}
				break;

			// Sets the global refresh flag before working out which full-extent method suits the
			// loaded layers.
			case R.id.img_FullExtend :
				Constants.checkRefresh = true;
				checkMapFullExtend();
				break;

			case R.id.btn_select_mode :
				Calculate_ModeDialog();
				break;

			// Rebuilds a tool for the current CheckCalc and mode, which clears the measurement in
			// progress without changing the kind.
			case R.id.btn_Reset :
				if (mode == 0 || mode == 2)
				{

					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 0, null);
					m_MapControl.SetCurTool(calculation);
				} else if (mode == 1)
				{
					SetCalculation calculation = new SetCalculation(Calu,
							CheckCalc, m_MapControl, txt_result, 1, null);
					m_MapControl.SetCurTool(calculation);
				}
				break;
			
			default :
				break;
		}
	}

	/**
	 * Station point from the last RefMP_point feature with Usingref = 'true', with its Z raised by
	 * the machine height; it stays null when no such feature exists.
	 */
	Point mTotalStationPoint = null;
	/**
	 * Base points from RefBP_point features with Usingref = 'true', drawn by DrawNowLocation when
	 * CheckLayerBP is set.
	 */
	ArrayList<Point> mTotalStationBase;
	private double MachineHeight = 0;
	
	/**
	 * Reads the total-station reference data from the map's RefMP_point and RefBP_point layers,
	 * each filtered on Usingref = 'true'. A layer index of -1 means the layer is absent and that
	 * part is skipped.
	 */
	private void setNowMachinePoint() {
		// A fresh list on every call, so repeated calls do not pile up duplicate base points.
		mTotalStationBase = new ArrayList<Point>();
		int layerIndexRefMP = MainActivity.map.GetLayerIndex("RefMP_point");
		if (layerIndexRefMP != -1) {		
			FeatureDataSet featuredataset =
					(FeatureDataSet) MainActivity.map.GetLayer(layerIndexRefMP).GetDataSet();

			QueryFilter queryFilter =
					QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor cursor = featuredataset.Search(queryFilter, null);

			if (cursor != null) {
				// MoveFirst positions the cursor, and each MoveNext returns the next feature or
				// null at the end, which ends the loop.
				cursor.MoveFirst();
				Feature feature = cursor.MoveNext();
				while (feature != null) {
					Point mPoint = null;
					try {
						mPoint = (Point) feature.GetGeometry();
						// Assigned before the height is parsed, so a feature whose field 5 does
						// not parse still becomes the station point, only without the height
						// added. When several features match, the last one wins. For example, Z
						// 10.0 with field 5 "1.5" gives Z 11.5.
						mTotalStationPoint = mPoint;
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						mPoint.SetZ(mPoint.GetZ() + MachineHeight);
					} catch (Exception e) {}
					
					feature = cursor.MoveNext();
				}
			}
		}
		
		int layerIndexRefBP = MainActivity.map.GetLayerIndex("RefBP_point");
		if (layerIndexRefBP != -1) {		
			FeatureDataSet featuredataset =
					(FeatureDataSet) MainActivity.map.GetLayer(layerIndexRefBP).GetDataSet();

			QueryFilter queryFilter =
					QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor cursor = featuredataset.Search(queryFilter, null);

			if (cursor != null) {
				cursor.MoveFirst();
				Feature feature = cursor.MoveNext();
				while (feature != null) {
					Point mPoint = null;
					try {
						mPoint = (Point) feature.GetGeometry();
						// Every matching base point is kept; a feature whose geometry cannot be
						// cast to Point is skipped by the empty catch.
						mTotalStationBase.add(mPoint);
					} catch (Exception e) {}
					
					feature = cursor.MoveNext();
				}
			}
		}
	}
	
	/**
	 * Paints the current position on the map canvas. In GPS mode the marker shape from
	 * FunctionClass is centered on the pixel for convertedLat/convertedLon. In total-station mode
	 * the station and base-point bitmaps are drawn at their stored points, each controlled by its
	 * layer flag.
	 */
	private void DrawNowLocation(Canvas canvas) {
		if (!Constants.isTotalStation) {			
			Paint paint = new Paint();
			Bitmap bitmapGpsPoint = FunctionClass.getCurrentLocationShape(mActivity);

			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				paint.setColor(Color.BLUE);
				android.graphics.Point point = m_MapControl.ToPixel(
						convertedLat, convertedLon);
				// Offsets by half the bitmap size so the image is centered on the point: a 40×40
				// bitmap at pixel (200, 300) is drawn from (180, 280). Before the first fix the
				// converted values are 0, so the marker sits at map point (0, 0).
				canvas.drawBitmap(bitmapGpsPoint, point.x - bitmapGpsPoint.getWidth() / 2, point.y - bitmapGpsPoint.getHeight() / 2, paint);
			} else {
				paint.setColor(Color.BLUE);
				android.graphics.Point point = m_MapControl.ToPixel(convertedLat, convertedLon);
				canvas.drawBitmap(bitmapGpsPoint, point.x - bitmapGpsPoint.getWidth() / 2, point.y - bitmapGpsPoint.getHeight() / 2, paint);
			}
		} else {
			// Nothing is drawn when the station layer is absent. If the layer exists but no point
			// was found, the null station point throws inside the try and the catch skips the rest
			// of the drawing.
			if (MainActivity.map.GetLayerIndex("RefMP_point") == -1) return;

			try {
				Paint paint = new Paint();

				Bitmap bitmapTotlaStation = BitmapFactory.decodeResource(
						getResources(), R.drawable.now_point);
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					paint.setColor(Color.BLUE);
					android.graphics.Point point = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());

					// CheckLayerMP decides whether the station marker is shown; its pixel position
					// is computed either way.
					if(Constants.CheckLayerMP) {
						canvas.drawBitmap(bitmapTotlaStation, point.x - bitmapTotlaStation.getWidth() / 2, point.y - bitmapTotlaStation.getHeight() / 2, paint);
					}
				} else {
					paint.setColor(Color.BLUE);
					android.graphics.Point point = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());

					if (Constants.CheckLayerMP) {
						canvas.drawBitmap(bitmapTotlaStation, point.x - bitmapTotlaStation.getWidth() / 2, point.y - bitmapTotlaStation.getHeight() / 2, paint);
					}
				}
				
				// Base points are drawn only while CheckLayerBP is set, each centered on its own
				// pixel with the same half-size offset.
				if (Constants.CheckLayerBP) {
					Bitmap bitmapBasePoint = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);
					for (int i = 0; i < mTotalStationBase.size(); i++) {
						if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
							paint.setColor(Color.BLUE);
							android.graphics.Point point = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
							canvas.drawBitmap(bitmapBasePoint, point.x - bitmapBasePoint.getWidth() / 2, point.y - bitmapBasePoint.getHeight() / 2, paint);
						} else {
							paint.setColor(Color.BLUE);
							android.graphics.Point point = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
							canvas.drawBitmap(bitmapBasePoint, point.x - bitmapBasePoint.getWidth() / 2, point.y - bitmapBasePoint.getHeight() / 2, paint);		
						}
					}
				}
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Takes one position update. It first fills the coordinate labels from the DATA strings, then
	 * converts LAT/LON/ALT into map X/Y, stores the result as Nowlocation, sets the minimum scale
	 * once, optionally recenters, and asks the map to redraw. Failures while reading or labelling
	 * end the method before the marker moves.
	 */
	public void SetNowLocation(Bundle bundle)
	{
		DataBundle = bundle;

		double Lat = 0;
		double Lon = 0;
		double Alt = 0;
		String TMX = "";
		String TMY = "";
		String TMZ = "";

		try
		{
			// LAT, LON and ALT are numbers used for the marker; DATA1 to DATA3 are display strings
			// used only for the labels.
			Lat = DataBundle.getDouble("LAT");
			Lon = DataBundle.getDouble("LON");
			Alt = DataBundle.getDouble("ALT");
			DataBundle.getDouble("ELE");

			TMX = DataBundle.getString("DATA1");
			TMY = DataBundle.getString("DATA2");
			TMZ = DataBundle.getString("DATA3");

			// In modes 12 and 13 the labels show DATA2 as LAT and DATA1 as LON.
			if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				txt_TMX.setText("LAT : " + TMY);
				txt_TMY.setText("LON : " + TMX);
				txt_TMZ.setText("ELE : " + TMZ);
			} else {
				try {
					// With point offset enabled, the displayed north gets offset_E added and the
					// east gets offset_N. For example, N 1000 and E 2000 with offset X 5 and Y 3
					// display as N 1003 and E 2005.
					if (!Constants.CurrentSettings.getmPointOffset_Use().equals("") &&
							Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
						double N = Double.valueOf(TMX);
						double E = Double.valueOf(TMY);
						double H = Double.valueOf(TMZ);

						String Offset_N_String = Constants.CurrentSettings
								.getmPointOffset_X();
						String Offset_E_String = Constants.CurrentSettings
								.getmPointOffset_Y();

						double offset_N = Double.valueOf(Offset_N_String);
						double offset_E = 0;

						offset_E = Double.valueOf(Offset_E_String);

						double N1 = N + offset_E;
						double E1 = E + offset_N;

						double mAngle;
						double r;
						// Rotation is applied only when the angle setting is non-empty and not
						// "0.0". The offset point rotates by that many degrees about the CenterF
						// point loaded in onResume.
						if (!Constants.CurrentSettings.getPointAngle().equals(
								null)
								&& !(Constants.CurrentSettings.getPointAngle()
								.equals("")) && !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
							mAngle = Double.valueOf(Constants.CurrentSettings
									.getPointAngle());
							r = mAngle;
							Point gpsPoint = new Point(false, false);
							gpsPoint.SetX(E1);
							gpsPoint.SetY(N1);
							gpsPoint.SetZ(H);

							// the offset point is rotated before it is displayed
							Point tempPoint = FunctionClass.calRotationParam(
									gpsPoint, (Point) Constants.CenterF
											.GetGeometry(), r);
							N1 = tempPoint.GetY();
							E1 = tempPoint.GetX();
						}

						String N1_String = FunctionClass.getdoublePoint_0_3f(N1);
						String E1_String = FunctionClass.getdoublePoint_0_3f(E1);

						txt_TMX.setText("X(N) " + N1_String);
						txt_TMY.setText("Y(E) " + E1_String);
						txt_TMZ.setText("Z(H) " + TMZ);
					} else {
						txt_TMX.setText("X(N) : " + TMX);
						txt_TMY.setText("Y(E) : " + TMY);
						txt_TMZ.setText("Z(H) : " + TMZ);
					}
				} catch (Exception e) {
					try {
						txt_TMX.setText("X(N) : " + TMX);
						txt_TMY.setText("Y(E) : " + TMY);
						txt_TMZ.setText("Z(H) : " + TMZ);
					} catch (Exception e1) {
						return;
					}
				}
			}
		} catch (Exception e) {
			// An unreadable bundle ends the update, leaving the previous marker position and
			// Nowlocation unchanged.
			return;
		}

		// A latitude or longitude of exactly 0 is treated as no fix, so neither the marker nor the
		// map moves.
		if (Lat == 0 || Lon == 0) return;

		try {
			OutDouble Xp = new OutDouble(0);
			OutDouble Yp = new OutDouble(0);
			OutDouble Zp = new OutDouble(0);

			// Unless TP_SDK_use is set, incoming latitude and longitude are first converted with
			// GL.ToDegree before any projection.
			if (Constants.TP_SDK_use == false) {
				Lat = MainActivity.GL.ToDegree(Lat);
				Lon = MainActivity.GL.ToDegree(Lon);
			}

			// Mode 12 keeps geographic values, with longitude as map X and latitude as map Y. Mode
			// 13 converts them with WGS84LLHToBesselLLH and stores Yp as X and Xp as Y.
			if (Constants.COORDINATE_VALUE == 12) {
				convertedLat = Lon;
				convertedLon = Lat;
				convertedAlt = Alt;			
			} else if (Constants.COORDINATE_VALUE == 13) {			
				MainActivity.GL.WGS84LLHToBesselLLH(Lat, Lon, Alt, Xp, Yp, Zp);
				convertedLat = Yp.getValue();
				convertedLon = Xp.getValue();
				convertedAlt = Alt;						
			} else {
				// Other modes project to TM. Map X becomes Yp plus offset_N and map Y becomes Xp
				// plus offset_E, optionally rotated about CenterF. For example, Xp 200000 and Yp
				// 450000 with offsets N 5 and E 3 give X 450005 and Y 200003.
				MainActivity.GL.WGS84LLHToTM(Lat, Lon, Alt, Xp, Yp, Zp);

				if (!Constants.CurrentSettings.getmPointOffset_Use().equals("")
						&& Constants.CurrentSettings.getmPointOffset_Use().equals("y")) 
				{
					double x = Xp.getValue();
					double y = Yp.getValue();

					String Offset_N_String = Constants.CurrentSettings.getmPointOffset_X();
					String Offset_E_String = Constants.CurrentSettings.getmPointOffset_Y();

					double offset_N = Double.valueOf(Offset_N_String);
					double offset_E = Double.valueOf(Offset_E_String);

					double N = y + offset_N;
					double E = x + offset_E;

					double mAngle;
					double r;
					if (!Constants.CurrentSettings.getPointAngle().equals(null)
							&& !(Constants.CurrentSettings.getPointAngle().equals(""))
							&& !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
						mAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
						r = mAngle;
						Point gpsPoint = new Point(false, false);
						gpsPoint.SetX(N);
						gpsPoint.SetY(E);
						gpsPoint.SetZ(Alt);

						Point tempPoint = FunctionClass.calRotationParam(gpsPoint, (Point) Constants.CenterF
								.GetGeometry(), r);

						E = tempPoint.GetY();
						N = tempPoint.GetX();
					}
					x = N;
					y = E;

					convertedLat = x;
					convertedLon = y;
					convertedAlt = Alt;
				} else {						
					// Without offset the same Yp-to-X, Xp-to-Y order is used, so offset and plain
					// fixes land on the same axes.
					convertedLat = Yp.getValue();
					convertedLon = Xp.getValue();
					convertedAlt = Alt;
				}
			}

			// Calibration runs last, after projection, offset and rotation, and its output
			// replaces all three coordinates.
			if (MainActivity.calibrationApply) {
				Point3d tempPoint3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);

				convertedLat =  tempPoint3d.x;
				convertedLon =  tempPoint3d.y;
				convertedAlt =  tempPoint3d.z;
			}	

			// Nowlocation is the fully converted point, so the full-extent methods can compare it
			// directly with layer envelopes.
			Point ptResult = new Point(false, true);
			ptResult.SetX(convertedLat);
			ptResult.SetY(convertedLon);
			ptResult.SetZ(convertedAlt);
			Nowlocation = ptResult;

			// Computed only from the first valid fix: Factor 75/10000 = 0.0075, which in the TM
			// branch of ExtendsPoint gives 2 × 0.0075 / 320 ≈ 0.0000469.
			if (!isGetMinimumScale) {
				MINIMUM_SCALE = ExtendsPoint(Nowlocation, 75d / 10000d);
				isGetMinimumScale = true;
			}

			// Recenters only while following and only when the fix has left the visible extent, so
			// small moves inside the view do not pan the map.
			if (bMoveCenter) {
				if(!m_MapControl.GetExtent().IsContain(ptResult))
				{
					m_MapControl.CenterAt(ptResult);
					m_MapControl.RefreshMapWhenFree();
				}
			}

			// Forces a redraw so the draw listener repaints the marker at the new position, even
			// when the map was not recentered.
			m_MapControl.invalidate();
		} catch (Exception e) {}
	}
	
	/**
	 * Returns the map-X width of a span of ±Factor around the point, divided by 320; onResume is
	 * not involved, and SetNowLocation uses the result as the minimum scale. In TM-style modes the
	 * result is simply 2 × Factor / 320.
	 */
	public double ExtendsPoint(Point Argument, double Factor)
	{
		double minX = 0;
		double maxX = 0;

		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			// Modes 12 and 13 hold geographic X/Y. The point is projected to TM (through WGS84
			// first for mode 13) and shifted by ±Factor in TM X. Both shifted points are converted
			// back, and the width is taken from the first output of each, Lon1 and Lon2.
			if (Constants.COORDINATE_VALUE == 12)
				MainActivity.GL.SetCoordNumbers(3);
			else if (Constants.COORDINATE_VALUE == 13)
				MainActivity.GL.SetCoordNumbers(9);
					
			OutDouble tempX = new OutDouble(0);
			OutDouble tempY = new OutDouble(0);
			OutDouble tempZ = new OutDouble(0);
			OutDouble Lon1 = new OutDouble(0);
			OutDouble Lon2 = new OutDouble(0);
			OutDouble Lat = new OutDouble(0);
			OutDouble Height = new OutDouble(0);
			
			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.WGS84LLHToTM(Argument.GetY(), Argument.GetX(), Argument.GetZ(), tempX, tempY, tempZ);
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.BesselLLHToWGS84LLH(Argument.GetY(), Argument.GetX(), Argument.GetZ(), tempX, tempY, tempZ);				
				MainActivity.GL.WGS84LLHToTM(tempX.getValue(), tempY.getValue(), tempZ.getValue(), tempX, tempY, tempZ);
			}
			
			// Lat and Height are shared outputs of both conversions, so after the second call they
			// hold only the values for the +Factor point; only Lon1 and Lon2 feed the result.
			MainActivity.GL.TMToWGS84LLH((tempX.getValue() - Factor), tempY.getValue(), tempZ.getValue(), Lon1, Lat, Height);
			MainActivity.GL.TMToWGS84LLH((tempX.getValue() + Factor), tempY.getValue(), tempZ.getValue(), Lon2, Lat, Height);
			
			if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(Lon1.getValue(), Lat.getValue(), Height.getValue(), Lon1, Lat, Height);
				MainActivity.GL.WGS84LLHToBesselLLH(Lon2.getValue(), Lat.getValue(), Height.getValue(), Lon2, Lat, Height);				
			}
			
			minX = Lon1.getValue();
			maxX = Lon2.getValue();			
		} else {
			minX = Argument.GetX() - Factor;
			maxX = Argument.GetX() + Factor;
		}
		
		return (maxX - minX) / 320;
	}
	
	/**
	 * Refreshes the offset panel from settings each time the screen resumes, and reloads
	 * Constants.CenterF so the rotation in SetNowLocation uses the current center point. The two
	 * branches differ only in whether the panel is visible.
	 */
	@Override
	public void onResume()
	{
		ll_calculation_offsetdata = (LinearLayout) view.findViewById(R.id.ll_calculation_offsetdata);
		tv_calculation_offset_x = (TextView) view.findViewById(R.id.tv_calculation_offset_x);
		tv_calculation_offset_y = (TextView) view.findViewById(R.id.tv_calculation_offset_y);
		tv_calculation_offset_r = (TextView) view.findViewById(R.id.tv_calculation_offset_r);
		
		String Offset_Enabled = Constants.CurrentSettings.getmPointOffset_Use();
		String Offset_N_String = Constants.CurrentSettings.getmPointOffset_X();
		String Offset_E_String = Constants.CurrentSettings.getmPointOffset_Y();
		
		double offset_N = 0;
		double offset_E = 0;
		
		// Offsets are parsed only when both strings are non-null and non-empty; otherwise both
		// panel values show 0.
		if (Offset_N_String != null && !Offset_N_String.equals("") && Offset_E_String != null && !Offset_E_String.equals("")) {
			offset_N = Double.parseDouble(Offset_N_String);
			offset_E = Double.parseDouble(Offset_E_String);
		}
		
		boolean isEnabled = false;
		
		if (!Offset_Enabled.equals("") && Offset_Enabled.equals("y")) {
			isEnabled = true;
		} else {
			isEnabled = false;
		}
		
		if (isEnabled) {
			ll_calculation_offsetdata.setVisibility(View.VISIBLE);
			// The x field shows offset_E and the y field shows offset_N, the same crossing
			// SetNowLocation uses for its labels.
			tv_calculation_offset_x.setText(FunctionClass.getdoublePoint_0_3f(offset_E));
			tv_calculation_offset_y.setText(FunctionClass.getdoublePoint_0_3f(offset_N));
			double angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			// Angles above 180 are shown as their complement to 360, so 270 is displayed as 90°;
			// only the text changes, not the setting.
			if (angle > 180)
				angle = 360 - angle;
			tv_calculation_offset_r.setText(FunctionClass.getdoublePoint_0_3f(angle) + "\u02da");
			if (Constants.CurrentSettings.getPointAngle().equals("") &&
					Constants.CurrentSettings.getPointAngle().equals(null) &&
					Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}
		} else {
			ll_calculation_offsetdata.setVisibility(View.GONE);
			tv_calculation_offset_x.setText(FunctionClass.getdoublePoint_0_3f(offset_E));
			tv_calculation_offset_y.setText(FunctionClass.getdoublePoint_0_3f(offset_N));
			double angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if (angle > 180)
				angle = 360 - angle;
			tv_calculation_offset_r.setText(FunctionClass.getdoublePoint_0_3f(angle) + "\u02da");
			if (Constants.CurrentSettings.getPointAngle().equals("") &&
					Constants.CurrentSettings.getPointAngle().equals(null) &&
					Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}
		}
			
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Detaches the shared control from this fragment in a fixed order: listeners first, so no
	 * callback reaches a dead view, then the control itself. Android will not add a view that
	 * already has a parent, so the next host could not add it otherwise.
	 */
	@Override
	public void onDestroyView()
	{

		m_MapControl.removeDrawListener(mMCtlOnDraw);
		m_MapControl.removeRefreshMapListener(mMapRefreshListener);

		ViewGroup parent = (ViewGroup) m_MapControl.getParent();
		parent.removeView(m_MapControl);

		// Removes the wrapper around this fragment's view from the saved container, then removes
		// the view from whatever parent it still has.
		mViewgroup.removeView((View) view.getParent());

		ViewGroup parentView = (ViewGroup) view.getParent();
		parentView.removeView(view);

		super.onDestroyView();
	}

	/**
	 * Picks the full-extent method from the layers present. Feature layers named with _point,
	 * _polyline or _polygon count as vector layers; other feature, web map and raster layers count
	 * as background. Layers whose name contains "delete" are ignored.
	 */
	public void checkMapFullExtend() {
		// tempCount: vector layers exist, background: background layers exist,
		// vector / retster: a vector / background layer is visible
		int tempCount = 0;
		int background = 0;
		int vector = 0;
		int retster = 0;
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
					continue;

				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
					tempCount = 1;
					if (m_MapControl.GetMap().GetLayer(i).GetVisible())
						vector = 1;

				} else if (m_MapControl.GetMap().GetLayer(i).GetName()
						.contains("_polygon")) {
					tempCount = 1;
					if (m_MapControl.GetMap().GetLayer(i).GetVisible())
						vector = 1;

				} else {
					background = 1;
					if (m_MapControl.GetMap().GetLayer(i).GetVisible())
						retster = 1;
				}

			} else if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTWebMap
					|| m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTRaster) {
				background = 1;
				if (m_MapControl.GetMap().GetLayer(i).GetVisible())
					retster = 1;
			}
		}
		// With both kinds present, the data extent is used when vector and background are both
		// visible or no background is visible. When only the background is visible, the background
		// extent is used. With no layers of either kind nothing happens.
		if (tempCount == 1 && background == 1) {
			if (vector == 1 && retster == 1 || retster == 0)
				FullExtend();
			else
				FullExtendBgMap();
		} else if (tempCount == 1 && background == 0) {
			FullExtend();
		} else if (background == 1 && tempCount == 0) {
			FullExtendBgMap();
		}

	}

	/**
	 * Fits the view to the background. Plain feature layers (not delete, _point, _polyline or
	 * _polygon) contribute their envelopes. Only when there is none, the last web map or raster
	 * layer is used instead. The box is then widened to include the current fix.
	 */
	public void FullExtendBgMap() {
		Point pt2 = new Point();

		List<Point> PList = new ArrayList<Point>();
		List<Point> PPList = new ArrayList<Point>();
		Rectangle r2 = null;
		boolean checkVector = false;
		boolean raster = false;
		int index = -1;

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {

			if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"));
				else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(i).GetName()
								.contains("_polyline"));
				else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"));
				else {
					FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
					r2 = featureLayer.GetEnvelope();

					// Envelopes with right < left or top < bottom, or all four sides at 0, are
					// skipped as empty.
					if (r2.GetRight() >= r2.GetLeft()
							&& r2.GetTop() >= r2.GetBottom()) {
						if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
								&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
							PList.add(new Point(r2.GetRight(), r2.GetTop()));
							PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
						}
					}
					checkVector = true;

				}
			} else {
				if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTWebMap) {
					// Later raster or web map layers overwrite the index, so the last one in layer
					// order is used.
					index = i;
					raster = true;
				} else if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTRaster) {
					index = i;
					raster = true;
				}

			}
		}
		if (raster == true && checkVector == false) {
			if (m_MapControl.GetMap().GetLayer(index).GetType() == LayerType.LTRaster) {
				RasterLayer featureLayer = (RasterLayer) m_MapControl.GetMap()
						.GetLayer(index);
				r2 = featureLayer.GetEnvelope();

				if (r2.GetRight() >= r2.GetLeft()
						&& r2.GetTop() >= r2.GetBottom()) {
					if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
							&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
						PList.add(new Point(r2.GetRight(), r2.GetTop()));
						PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
					}
				}
			} else {
				WebMapLayer featureLayer = (WebMapLayer) m_MapControl.GetMap()
						.GetLayer(index);
				r2 = featureLayer.GetEnvelope();

				if (r2.GetRight() >= r2.GetLeft()
						&& r2.GetTop() >= r2.GetBottom()) {
					if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
							&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
						PList.add(new Point(r2.GetRight(), r2.GetTop()));
						PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
					}
				}
			}
		}

		// Merges every accepted envelope into one box: maxX/maxY from the top-right corners and
		// minX/minY from the bottom-left corners. PList and PPList are filled in pairs, so index 0
		// exists in both.
		if (PList.size() > 0) {
			double maxX = PList.get(0).GetX();
			double maxY = PList.get(0).GetY();
			double minX = PPList.get(0).GetX();
			double minY = PPList.get(0).GetY();
			for (int z = 1; z < PList.size(); z++) {
				if (maxX < PList.get(z).GetX()) {
					maxX = PList.get(z).GetX();
				}
				if (maxY < PList.get(z).GetY()) {
					maxY = PList.get(z).GetY();
				}
			}
			for (int z = 1; z < PPList.size(); z++) {
				if (minX > PPList.get(z).GetX()) {
					minX = PPList.get(z).GetX();
				}
				if (minY > PPList.get(z).GetY()) {
					minY = PPList.get(z).GetY();
				}
			}

			// With no fix, the min corner is used; it already lies in the box, so the box stays as
			// it is.
			if (Nowlocation == null) {
				pt2.SetX(minX);
				pt2.SetY(minY);

			} else {
				pt2.SetX(Nowlocation.GetX());
				pt2.SetY(Nowlocation.GetY());

			}
			double newminX = 0, newminY = 0, newmaxX = 0, newmaxY = 0;

			newminX = Math.min(pt2.GetX(), minX);
			newminY = Math.min(pt2.GetY(), minY);
			newmaxX = Math.max(pt2.GetX(), maxX);
			newmaxY = Math.max(pt2.GetY(), maxY);

			// When the box collapses to a single point, SetExtent cannot frame it, so the map
			// centers there at a fixed scale of 0.0384 instead.
			if (newminX == newmaxX && newminY == newmaxY) {
				Point newcp = new Point(newminX, newminY);
				m_MapControl.CenterAt(newcp);
				m_MapControl.SetScale(0.0384);
			} else {
				// r2 is the last envelope read and is non-null whenever PList has entries, so it
				// is reused as the target rectangle, filled as left, top, right, bottom.
				r2.Set(newminX, newmaxY, newmaxX, newminY);
				m_MapControl.SetExtent(r2);
				double val = 0.5;
				// Dividing by 0.5 doubles the scale value after fitting: 0.02 becomes 0.04.
				m_MapControl.SetScale(m_MapControl.GetScale() / val);
			}
		}
		// The scale label is refreshed even when no envelope was found, and a redraw is queued
		// once the control is free.
		txt_scale.setText(FunctionClass.getScale(
				FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits the view to the data layers: non-deleted feature layers whose name contains _point,
	 * _polyline or _polygon. Layers matching the first background name, or with "CAD" in the name,
	 * are left out. The merged box is widened to include the current fix, or, with no fix, to the
	 * max corner already inside it.
	 */
	public void FullExtend()
	{

		Point pt2 = new Point();

		List<Point> PList = new ArrayList<Point>();
		List<Point> PPList = new ArrayList<Point>();
		Rectangle r2 = null;

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{

			if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTFeature)
			{
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
					;
				else
				{

					FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap()
							.GetLayer(i);
					boolean check = false;
					// only the first background map entry is compared
					for (String s : MapList)
					{

						if (s.startsWith(featureLayer.GetName()))
						{
							check = true;
						}
						if (featureLayer.GetName().contains("CAD"))
							check = true;
						break;
					}

					// Both the split("_") branches read the same envelope with the same empty-box
					// checks, so any point, polyline or polygon layer that passes the filter
					// contributes.
					if (!check)
					{
						if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
								|| m_MapControl.GetMap().GetLayer(i).GetName()
								.contains("_polyline"))
						{
							if (featureLayer.GetName().split("_").length > 1)
							{
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom())
								{
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0))
									{
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							}
							else
							{
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom())
								{
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0))
									{
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							}
						}
						else if (m_MapControl.GetMap().GetLayer(i).GetName()
								.contains("_polygon"))
						{
							if (featureLayer.GetName().split("_").length > 1)
							{
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom())
								{
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0))
									{
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							}
							else
							{
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom())
								{
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0))
									{
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							}
						}
					}
				}
			}
		}

		if (PList.size() > 0)
		{
			double maxX = PList.get(0).GetX();
			double maxY = PList.get(0).GetY();
			double minX = PPList.get(0).GetX();
			double minY = PPList.get(0).GetY();
			for (int z = 1; z < PList.size(); z++)
			{
				if (maxX < PList.get(z).GetX())
				{
					maxX = PList.get(z).GetX();
				}
				if (maxY < PList.get(z).GetY())
				{
					maxY = PList.get(z).GetY();
				}
			}
			for (int z = 1; z < PPList.size(); z++)
			{
				if (minX > PPList.get(z).GetX())
				{
					minX = PPList.get(z).GetX();
				}
				if (minY > PPList.get(z).GetY())
				{
					minY = PPList.get(z).GetY();
				}
			}

			if (Nowlocation == null)
			{
				pt2.SetX(maxX);
				pt2.SetY(maxY);
			}
			else
			{
				pt2.SetX(Nowlocation.GetX());
				pt2.SetY(Nowlocation.GetY());

			}
			double newminX = 0, newminY = 0, newmaxX = 0, newmaxY = 0;

			newminX = Math.min(pt2.GetX(), minX);
			newminY = Math.min(pt2.GetY(), minY);
			newmaxX = Math.max(pt2.GetX(), maxX);
			newmaxY = Math.max(pt2.GetY(), maxY);

			if (newminX == newmaxX && newminY == newmaxY)
			{
				Point newcp = new Point(newminX, newminY);
				m_MapControl.CenterAt(newcp);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				r2.Set(newminX, newmaxY, newmaxX, newminY);
				m_MapControl.SetExtent(r2);
				double val = 0.5;
				// Same follow-up as FullExtendBgMap: after SetExtent the scale value is doubled,
				// for example 0.05 to 0.1.
				m_MapControl.SetScale(m_MapControl.GetScale() / val);
			}
		}
		txt_scale.setText(FunctionClass.getScale(
				FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits the view to background data at start-up: plain feature layers and raster layers, but
	 * not web map layers. It ends with a fixed scale of 0.3 after SetExtent instead of adjusting
	 * the fitted scale.
	 */
	public void FullExtendBgMapCenter() {
		Point pt2 = new Point();
		
		List<Point> PList = new ArrayList<Point>();
		List<Point> PPList = new ArrayList<Point>();
		Rectangle r2 = null;
		
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"));
				else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
						m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline"));
				else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon"));
				else {
					FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
					r2 = featureLayer.GetEnvelope();
					
					// The same envelope rule as elsewhere: inverted or all-zero boxes are ignored,
					// so an empty layer cannot pull the box toward the origin.
					if (r2.GetRight() >= r2.GetLeft() && r2.GetTop() >= r2.GetBottom()) {
						if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0 && r2.GetRight() == 0 && r2.GetTop() == 0)) {
							PList.add(new Point(r2.GetRight(), r2.GetTop()));
							PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
						}
					}
				}
			} else if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTRaster) {
				RasterLayer featureLayer = (RasterLayer) m_MapControl.GetMap().GetLayer(i);
				r2 = featureLayer.GetEnvelope();
				
				if (r2.GetRight() >= r2.GetLeft()
						&& r2.GetTop() >= r2.GetBottom()) {
					if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
							&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
						PList.add(new Point(r2.GetRight(), r2.GetTop()));
						PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
					}
				}
			}
		}
		
		if (PList.size() > 0) {
			double maxX = PList.get(0).GetX();
			double maxY = PList.get(0).GetY();
			double minX = PPList.get(0).GetX();
			double minY = PPList.get(0).GetY();
			
			for (int z = 1; z < PList.size(); z++) {
				if (maxX < PList.get(z).GetX())
					maxX = PList.get(z).GetX();
					
				if (maxY < PList.get(z).GetY())
					maxY = PList.get(z).GetY();		
			}
			
			for (int z = 1; z < PPList.size(); z++) {
				if (minX > PPList.get(z).GetX())
					minX = PPList.get(z).GetX();
					
				if (minY > PPList.get(z).GetY())
					minY = PPList.get(z).GetY();	
			}
		
			if (Nowlocation == null) {
				pt2.SetX(minX);
				pt2.SetY(minY);
				
			} else {
				pt2.SetX(Nowlocation.GetX());
				pt2.SetY(Nowlocation.GetY());
			}
			
			double newminX = 0, newminY = 0, newmaxX = 0, newmaxY = 0;
			
			newminX = Math.min(pt2.GetX(), minX);
			newminY = Math.min(pt2.GetY(), minY);
			newmaxX = Math.max(pt2.GetX(), maxX);
			newmaxY = Math.max(pt2.GetY(), maxY);
			
			if (newminX == newmaxX && newminY == newmaxY) {
				Point newcp = new Point(newminX, newminY);
				m_MapControl.CenterAt(newcp);
				m_MapControl.SetScale(0.0384);
			} else {
				r2.Set(newminX, newmaxY, newmaxX, newminY);
				m_MapControl.SetExtent(r2);
				// Replaces whatever scale SetExtent produced with 0.3, so the start-up zoom does
				// not depend on the size of the box.
				m_MapControl.SetScale(0.3);
			}
		}
		
		txt_scale.setText(FunctionClass.getScale(
				FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}	
	
	/**
	 * Start-up counterpart of FullExtend, used by onCreateView when a _point layer exists. It uses
	 * the same layer filter and box merge, with the min corner as the no-fix fallback, and scales
	 * differently after fitting.
	 */
	public void FullExtendStart() {		
		Point pt2 = new Point();
		
		List<Point> PList = new ArrayList<Point>();
		List<Point> PPList = new ArrayList<Point>();
		Rectangle r2 = null;
		
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"));
				else {
					FeatureLayer featureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
					boolean check = false;
					// only the first background map entry is compared
					for (String s : MapList){	
						if (s.startsWith(featureLayer.GetName())){	
							check = true;
						}
						if (featureLayer.GetName().contains("CAD")) 
							check = true;
						break;
					}
					
					if (!check) {
						if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
								|| m_MapControl.GetMap().GetLayer(i).GetName()
										.contains("_polyline")) {
							if (featureLayer.GetName().split("_").length > 1) {
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom()) {
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							} else {
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom()) {
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							}
						} else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
							if (featureLayer.GetName().split("_").length > 1) {
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom()) {
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							} else {
								r2 = featureLayer.GetEnvelope();
								if (r2.GetRight() >= r2.GetLeft()
										&& r2.GetTop() >= r2.GetBottom()) {
									if (!(r2.GetLeft() == 0 && r2.GetBottom() == 0
											&& r2.GetRight() == 0 && r2.GetTop() == 0)) {
										PList.add(new Point(r2.GetRight(), r2.GetTop()));
										PPList.add(new Point(r2.GetLeft(), r2.GetBottom()));
									}
								}
							}
						}
					}
				}
			}
		}
		
		if (PList.size() > 0) {
			double maxX = PList.get(0).GetX();
			double maxY = PList.get(0).GetY();
			double minX = PPList.get(0).GetX();
			double minY = PPList.get(0).GetY();
			
			for (int z = 1; z < PList.size(); z++) {
				if (maxX < PList.get(z).GetX())
					maxX = PList.get(z).GetX();
					
				if (maxY < PList.get(z).GetY())
					maxY = PList.get(z).GetY();		
			}
			
			for (int z = 1; z < PPList.size(); z++) {
				if (minX > PPList.get(z).GetX())
					minX = PPList.get(z).GetX();
					
				if (minY > PPList.get(z).GetY())
					minY = PPList.get(z).GetY();	
			}
		
			if (Nowlocation == null) {
				pt2.SetX(minX);
				pt2.SetY(minY);
				
			} else {
				pt2.SetX(Nowlocation.GetX());
				pt2.SetY(Nowlocation.GetY());
			}
			
			double newminX = 0, newminY = 0, newmaxX = 0, newmaxY = 0;
			
			newminX = Math.min(pt2.GetX(), minX);
			newminY = Math.min(pt2.GetY(), minY);
			newmaxX = Math.max(pt2.GetX(), maxX);
			newmaxY = Math.max(pt2.GetY(), maxY);
			
			if (newminX == newmaxX && newminY == newmaxY) {
				Point newcp = new Point(newminX, newminY);
				m_MapControl.CenterAt(newcp);
				m_MapControl.SetScale(0.0384);
			} else {
				r2.Set(newminX, newmaxY, newmaxX, newminY);
				m_MapControl.SetExtent(r2);
				// The fitted scale is divided by 200: a scale of 0.5 after SetExtent becomes
				// 0.0025.
				m_MapControl.SetScale(m_MapControl.GetScale() / 200d);
			}
		}
		
		txt_scale.setText(FunctionClass.getScale(
				FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}
	/**
	 * Refreshes the antenna-height label. A height of exactly 0 shows "0.0"; any other value shows
	 * its String.valueOf text, for example 1.5 as "1.5".
	 */
	public void setMapControlAntennaHeight() {
		String AntennaHeight = "0.0";
		if(Constants.CurrentSettings.getAntennaHeight() != 0)
		{
			double ahdf = (Constants.CurrentSettings
					.getAntennaHeight());
			AntennaHeight = String.valueOf(ahdf);
		}
		btn_antennaheight.setText(AntennaHeight);
	}
	
	/**
	 * Installs a tool for the current CheckCalc with input flag 2 and the given points, and marks
	 * that kind's button as pressed. A CheckCalc outside 0 to 3 changes nothing.
	 */
	public void mm(ArrayList<BasicVO> basicVOs)
	{
		if (CheckCalc == 0)
		{
			SetCalculation calculation = new SetCalculation(Calu, CheckCalc,
					m_MapControl, txt_result, 2, basicVOs);
			m_MapControl.SetCurTool(calculation);
			btn_Area.setImageResource(R.drawable.btn_area_activated);
			btn_Distance.setImageResource(R.drawable.btn_dist_pushed);
			btn_Angle.setImageResource(R.drawable.btn_angle_activated);
			btn_Slope.setImageResource(R.drawable.btn_slope_activated);
		}
		if (CheckCalc == 1)
		{
			SetCalculation calculation = new SetCalculation(Calu, CheckCalc,
					m_MapControl, txt_result, 2, basicVOs);
			m_MapControl.SetCurTool(calculation);
			btn_Area.setImageResource(R.drawable.btn_area_pushed);
			btn_Distance.setImageResource(R.drawable.btn_dist_activated);
			btn_Angle.setImageResource(R.drawable.btn_angle_activated);
			btn_Slope.setImageResource(R.drawable.btn_slope_activated);
		}
		if (CheckCalc == 2)
		{
			SetCalculation calculation = new SetCalculation(Calu, CheckCalc,
					m_MapControl, txt_result, 2, basicVOs);
			m_MapControl.SetCurTool(calculation);
			btn_Area.setImageResource(R.drawable.btn_area_activated);
			btn_Distance.setImageResource(R.drawable.btn_dist_activated);
			btn_Angle.setImageResource(R.drawable.btn_angle_pushed);
			btn_Slope.setImageResource(R.drawable.btn_slope_activated);
		}
		if (CheckCalc == 3)
		{
			SetCalculation calculation = new SetCalculation(Calu, CheckCalc,
					m_MapControl, txt_result, 2, basicVOs);
			m_MapControl.SetCurTool(calculation);
			btn_Area.setImageResource(R.drawable.btn_area_activated);
			btn_Distance.setImageResource(R.drawable.btn_dist_activated);
			btn_Angle.setImageResource(R.drawable.btn_angle_activated);
			btn_Slope.setImageResource(R.drawable.btn_slope_pushed);
		}
	}

	/**
	 * Blinks tt_map while check is true and hides it otherwise, but only when a device is
	 * connected. Any exception is swallowed, including the one raised when tt_map has not yet been
	 * set by InitView.
	 */
	public static void CalMapAnimSet(boolean check)
	{

		try
		{
			if (Constants.ConnectedDevice)
			{
				if (check)
				{
					tt_map.setVisibility(View.VISIBLE);
					// Fades from transparent to opaque in 150 ms after a 1000 ms start delay,
					// reversing forever. It is started only when no animation is attached, so
					// repeated calls do not restart the blink.
					Animation animation = new AlphaAnimation(0.0f, 1.0f);
					if (tt_map.getAnimation() == null)
					{
						animation.setDuration(150);
						animation.setStartOffset(1000);
						animation.setRepeatMode(Animation.REVERSE);
						animation.setRepeatCount(Animation.INFINITE);
						tt_map.startAnimation(animation);
					}
				}
				else
				{
					tt_map.setVisibility(View.GONE);
					if (tt_map.getAnimation() != null)
					{
						tt_map.clearAnimation();
					}
				}

			}
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Posts the action to the UI thread of the hosting activity; while the fragment is detached
	 * getActivity() is null and the action is dropped.
	 */
	protected void runOnActivitiesUiThread(Runnable action)
	{
		Activity activity = getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(action);
		}
	}

	/**
	 * Shows the mode dialog from the UI thread using the Dialog subclass Calculate_Mode2; any
	 * failure while building or showing it is swallowed.
	 */
	public void Calculate_ModeDialog()
	{

		runOnActivitiesUiThread(new Runnable()
		{
			@Override
			public void run()
			{

				try
				{
					Dialog modeDialog = new Calculate_Mode2(getActivity());
					modeDialog.show();
				}
				catch (Exception e)
				{
					e.getMessage();
				}

			}
		});

	}

	/**
	 * Fragment-based version of the mode picker with the same radio handling as Calculate_Mode2.
	 * As an inner class it reads and writes the outer fragment's mode, checkindex, CheckCalc and
	 * button icons directly.
	 */
	public class Calculate_Mode extends CustomDialogFragment implements
			View.OnClickListener
	{
		public static final String TAG = "DLG";
		CustomButton btn_ok, btn_cancel;
		GeoEventListener mGeoEventlistener;
		Context mContext;
		RadioButton rdb_select, rdb_survey, rdb_pointmanager;

		public Calculate_Mode()
		{

		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{

			Dialog dialog = new Dialog(getActivity());
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow()
					.setBackgroundDrawableResource(R.color.Transparent);

			dialog.setContentView(R.layout.calculate_mode);
			init(dialog);

			return dialog;
		}

		private void init(Dialog view)
		{
			rdb_select = (RadioButton) view.findViewById(R.id.rdb_select);
			rdb_survey = (RadioButton) view.findViewById(R.id.rdb_survey);
			rdb_pointmanager = (RadioButton) view
					.findViewById(R.id.rdb_pointmanager);

			btn_ok = (CustomButton) view.findViewById(R.id.btn_ok);
			btn_cancel = (CustomButton) view.findViewById(R.id.btn_cancel);

			rdb_select.setOnClickListener(this);
			rdb_survey.setOnClickListener(this);
			rdb_pointmanager.setOnClickListener(this);
			btn_ok.setOnClickListener(this);
			btn_cancel.setOnClickListener(this);

			// Preselects the radio button matching the last confirmed choice. On first use survey
			// is chosen and checkindex becomes 0.
			if (checkindex == -1)
			{
				rdb_survey.setChecked(true);
				checkindex = 0;
			}
			else if (checkindex == 0)
			{
				rdb_survey.setChecked(true);
			}
			else if (checkindex == 1)
			{
				rdb_select.setChecked(true);
			}
			else
			{
				rdb_pointmanager.setChecked(true);
			}

		}

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.btn_ok :

					// The survey check is separate from the select/point-manager chain, so a later
					// checked button can still override it. If no radio button is checked, mode
					// keeps its previous value.
					if (rdb_survey.isChecked())
					{
						mode = 0;
						checkindex = 0;
					}
					if (rdb_select.isChecked())
					{
						checkindex = 1;
						mode = 1;
					}
					else if (rdb_pointmanager.isChecked())
					{
						mode = 2;
						checkindex = 2;
					}

					// Reinstalls the tool for the unchanged CheckCalc with the flag for the new
					// mode, so switching modes restarts the measurement but keeps the chosen kind
					// and its pressed icon.
					if (mode == 0)
					{
						if (CheckCalc == 0)
						{
							CheckCalc = 0;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_pushed);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 1)
						{
							CheckCalc = 1;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_pushed);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 2)
						{
							CheckCalc = 2;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle.setImageResource(R.drawable.btn_angle_pushed);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 3)
						{
							CheckCalc = 3;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_pushed);
						}
					}
					if (mode == 1)
					{
						if (CheckCalc == 0)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_pushed);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 1)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_pushed);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 2)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle.setImageResource(R.drawable.btn_angle_pushed);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 3)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_pushed);
						}
					}
					// Mode 2 installs no tool here; it opens the point manager with the "cal"
					// argument.
					if (mode == 2)
					{
						MainActivity.ShowDialogPopup(PointManager.newInstance(
								true, false, "cal"), "POINTMANAGER");
					}
					dismiss();
					break;

				case R.id.btn_cancel :
					dismiss();
					break;
			}

		}

	}

	/**
	 * Dialog version of the mode picker, used by Calculate_ModeDialog. It stores its choice in the
	 * outer fragment's mode and checkindex and rebuilds the active tool when OK is pressed.
	 */
	public class Calculate_Mode2 extends Dialog implements View.OnClickListener
	{

		public static final String TAG = "DLG";
		CustomButton btn_ok, btn_cancel;
		GeoEventListener mGeoEventlistener;
		Context mContext;
		RadioButton rdb_select, rdb_survey, rdb_pointmanager;

		public Calculate_Mode2(Context context)
		{
			super(context);

			// Window features must be requested before setContentView, which is why the no-title
			// request comes first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// 투명하게 background 색 설정
			getWindow().setBackgroundDrawableResource(R.color.Transparent);

			// Touching outside does not dismiss the dialog, so the choice is closed only through
			// OK or Cancel.
			setCanceledOnTouchOutside(false);
			// dialog 내용 설정
			setContentView(R.layout.calculate_mode);
			InitView();
		}

		public void InitView()
		{
			rdb_select = (RadioButton) findViewById(R.id.rdb_select);
			rdb_survey = (RadioButton) findViewById(R.id.rdb_survey);
			rdb_pointmanager = (RadioButton) findViewById(R.id.rdb_pointmanager);

			btn_ok = (CustomButton) findViewById(R.id.btn_ok);
			btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);

			rdb_select.setOnClickListener(this);
			rdb_survey.setOnClickListener(this);
			rdb_pointmanager.setOnClickListener(this);
			btn_ok.setOnClickListener(this);
			btn_cancel.setOnClickListener(this);

			// Preselects from checkindex as the fragment version does; the first opening selects
			// survey and records index 0.
			if (checkindex == -1)
			{
				rdb_survey.setChecked(true);
				checkindex = 0;
			}
			else if (checkindex == 0)
			{
				rdb_survey.setChecked(true);
			}
			else if (checkindex == 1)
			{
				rdb_select.setChecked(true);
			}
			else
			{
				rdb_pointmanager.setChecked(true);
			}

		}

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.btn_ok :

					// The same OK handling as Calculate_Mode: survey is checked on its own, then
					// select or point manager, so the last matching radio button decides mode and
					// checkindex.
					if (rdb_survey.isChecked())
					{
						mode = 0;
						checkindex = 0;
					}
					if (rdb_select.isChecked())
					{
						checkindex = 1;
						mode = 1;
					}
					else if (rdb_pointmanager.isChecked())
					{
						mode = 2;
						checkindex = 2;
					}

					// Rebuilds the current kind's tool with input flag 0 and keeps its pressed
					// icon; CheckCalc itself is only reassigned to its own value.
					if (mode == 0)
					{
						if (CheckCalc == 0)
						{
							CheckCalc = 0;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_pushed);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 1)
						{
							CheckCalc = 1;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_pushed);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 2)
						{
							CheckCalc = 2;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle.setImageResource(R.drawable.btn_angle_pushed);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 3)
						{
							CheckCalc = 3;
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									0, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_pushed);
						}
					}
					// In mode 1 the same four kinds are rebuilt with input flag 1.
					if (mode == 1)
					{
						if (CheckCalc == 0)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_pushed);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 1)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_pushed);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 2)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle.setImageResource(R.drawable.btn_angle_pushed);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_activated);
						}
						else if (CheckCalc == 3)
						{
							SetCalculation calculation = new SetCalculation(Calu,
									CheckCalc, m_MapControl, txt_result,
									1, null);
							m_MapControl.SetCurTool(calculation);
							btn_Area.setImageResource(R.drawable.btn_area_activated);
							btn_Distance.setImageResource(R.drawable.btn_dist_activated);
							btn_Angle
									.setImageResource(R.drawable.btn_angle_activated);
							btn_Slope
									.setImageResource(R.drawable.btn_slope_pushed);
						}
					}
					// Opens the point manager in "cal" mode instead of installing a tool, then the
					// dialog closes like the other choices.
					if (mode == 2)
					{
						MainActivity.ShowDialogPopup(PointManager.newInstance(
								true, false, "cal"), "POINTMANAGER");
					}
					dismiss();
					break;

				case R.id.btn_cancel :
					dismiss();
					break;
			}

		}

	}

}
