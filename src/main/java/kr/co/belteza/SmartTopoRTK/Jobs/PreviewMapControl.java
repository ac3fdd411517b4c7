/*
 * Shows a preview map built from background maps, an optional layer named NaverMap and the opened
 * job's layers, follows the device position, and lets the user nudge a background layer's offset
 * or shift and rotate job points. newInstance hands a Bundle to the constructor. onCreate builds
 * previewMap and reapplies saved layer offsets. onCreateView attaches MainActivity's shared
 * MapControl, which onDestroyView detaches before restoring the global coordinate numbers. Point
 * offset and rotation state lives in Constants.CurrentSettings, Constants.CenterF and the
 * accumulator fields, and AsyncTasks apply or undo it through FunctionClass.
 */
package kr.co.belteza.SmartTopoRTK.Jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.MapControlAntennaHeightDialog;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.PointOffSet_Seclect_BaseTool;
import kr.co.belteza.SmartTopoRTK.Modules.PointOffset_Select_Inflaction_BaseTool;
import kr.co.belteza.SmartTopoRTK.Modules.PointOffset_select_Keyinput_BaseTool;
import kr.co.belteza.SmartTopoRTK.Modules.Search_CirclePoint;
import kr.co.belteza.SmartTopoRTK.Modules.SetAngleoffset;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;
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
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.SpatialFilterIntersect;
import mapwork.swift.system.WebMapDataSource;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * Handles its own buttons, the My Position long press and the rotation switch. All of these
 * listeners are wired in InitView, so no handler runs before the view has been inflated.
 */
public class PreviewMapControl extends Fragment implements View.OnClickListener, View.OnLongClickListener,
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Set from the host activity in onAttach, so a host that does not implement GeoEventListener
	 * fails there with a ClassCastException. setSaveYN hands the edited layer offsets back through
	 * it.
	 */
	GeoEventListener mCallBack;

	Activity mActivity;
	public static final String TAG = "PREVIEWMAP";

	Context mcx;

	/**
	 * Last pick chosen through radioTouchlistener: 1 is inflection point, 2 is point on map and 3
	 * is key input in offset mode. In rotation mode 4 is three points, 5 is angle input and 6 is
	 * two points. It stays -1 until a radio is pressed, and with -1 resetOffsetMode installs no
	 * tool.
	 */
	int nCheckPointOffsetMode = -1;
	/**
	 * Latest picked offset delta, written by RefreshOffsetData and added to the points by
	 * SetOffsetTask. The reset tasks reload it from the stored settings before undoing.
	 */
	double doubOffset_X = 0, doubOffset_Y = 0;
	private boolean isOkButtonPressed = false;

	private View mView;
	private ViewGroup mViewgroup;

	/**
	 * Static so that the static PreviewMapAnimSet can reach it. Each InitView overwrites it with
	 * the newest fragment's label.
	 */
	public static TextView tt_map;

	/**
	 * Taken from MainActivity in InitView, so it is the same control the main screen uses.
	 * onDestroyView removes this fragment's listeners and detaches it.
	 */
	private MapControl m_MapControl;

	/**
	 * The map shown here, filled in onCreate. ResetCircleLayerFile edits this map, while
	 * DeleteCircle edits MainActivity.map.
	 */
	private Map previewMap;
	WebMapDataSource webMapDataSource;
	private boolean bNaverMap = false;// 네이버 맵 추가 유무
	private int iNaverMapType = -1;// 네이버 맵 스타일
	/**
	 * DrawNowLocation and the point built in SetNowLocation use convertedLat as the X and
	 * convertedLon as the Y coordinate. In the projected branch they come from the TM conversion's
	 * second and first outputs.
	 */
	private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;
	private boolean hasInitView = false;// 레이아웃 초기화 유무
	private boolean bMoveCenter = true;// 화면이 현재위치를 따라 움직일지 여부
	
	private boolean canExit = true;// true면 뒤로가기 가능
	/**
	 * Set by setSaveYN once the save question has been answered, and read through isReceiveEvent.
	 */
	private boolean ReceiveEvent = false;
	double offsetX = 0, offsetY = 0;

	/**
	 * Names of layers that already have an entry in mMapOffset, filled by InitOffsetMap and by
	 * OffsetMap itself. OffsetMap uses it to decide between updating an entry and creating one.
	 */
	ArrayList<String> OffsetLayerList = new ArrayList<String>();
	// OnMapOffset 리스트
	ArrayList<MapOffset> mMapOffset;
	// OnMapOffset - 네이버 맵 offset
	private MapOffset mNaverMapOffset;
	/**
	 * This fragment's own list of background map names. onCreate adds one layer per entry, in list
	 * order.
	 */
	private ArrayList<String> mBgMapList;
	private boolean check = false;
	private boolean isExit = false;// 메인으로 돌아가는지 유무
	/**
	 * Computed once from the first position fix by ExtendsPoint. It stays 0 until then, so the
	 * refresh listener's clamp has no effect before the first fix.
	 */
	private double MINIMUM_SCALE = 0;// 이 값보다 작은 스케일은 허용하지 않음
	private boolean isGetMinimumScale = false;
	private String nowJob = null;
	private int coordvalue = -1;
	/**
	 * Set by OffsetMap on each nudge and never cleared in this class. compareChangedValue reports
	 * it inverted.
	 */
	private boolean isOffsetChanged = false;// 지도 오프셋이 변경되었는지 여부
	/**
	 * Number of Set presses in offset mode since the point offset screen opened. When it is
	 * positive, the reset and exit paths remove the running total in addOffsetX/Y instead of the
	 * stored values.
	 */
	int countOffset = 0;
	public boolean checkSameV = false; // 새 오프셋 값을 받았을 때만 적용
	public Feature centerFeatur = null;// 회전 중심 점
	public double SetAngle; //Rotation된 앵글을 Constants에 적용 하기 위해서
	int nPointOffsetMode=0; //오프셋 모드일 경우와 각도변경 모드일 경우 확인
	public boolean checkAngleoffset = false; //angle이 설정 되었는지 확인
	/**
	 * Last position point built by SetNowLocation. It is null before the first fix, and the
	 * full-extent methods then leave it out.
	 */
	Point Nowlocation;
	/**
	 * Reset to an empty list by the View, reset, set and exit buttons, and refilled by
	 * all_Point_check. OnMapDrawPoint draws whatever it holds at draw time.
	 */
	ArrayList<Point> PointList;//식별할 좌표를 일단 담아놓고 오프셋 디스플레이에 보여주기 위해서
	/**
	 * Running total of the point offset applied in this session. SetOffsetTask seeds it from the
	 * stored offset, and it is cleared when the screen opens, on reset and on exit without use.
	 */
	double addOffsetY,addOffsetX;

	/**
	 * Packs the arguments under fixed keys and passes the Bundle straight to the constructor,
	 * which reads it at once. Nothing is kept in Fragment arguments.
	 */
	public static PreviewMapControl newInstance(ArrayList<String> bgMapList, boolean bNaverMap, int iNaverMapType,
			ArrayList<MapOffset> mMapOffset, MapOffset mNaverMapOffset, int coordValue, String nowJob) {
		PreviewMapControl mMapManagerFragmentDialog;
		Bundle b = new Bundle();
		b.putStringArrayList("BGMAPLIST", bgMapList);
		b.putBoolean("ISNAVERMAPUSE", bNaverMap);
		b.putInt("NAVERMAPTYPE", iNaverMapType);
		b.putParcelableArrayList("MAPOFFSET", mMapOffset);
		b.putParcelable("NAVERMAPOFFSET", mNaverMapOffset);
		b.putInt("COORD", coordValue);
		b.putString("JOBNAME", nowJob);

		mMapManagerFragmentDialog = new PreviewMapControl(b);
		return mMapManagerFragmentDialog;
	}

	/**
	 * NAVERMAPOFFSET and BGMAPLIST must be present, because both are dereferenced. The NaverMap
	 * offset is rebuilt field by field into a new MapOffset, so later nudges change only this
	 * instance. mMapOffset keeps the list read from the bundle, and OffsetMap edits and appends to
	 * it.
	 */
	public PreviewMapControl(Bundle savedInstanceState) {
		this.mMapOffset = savedInstanceState.getParcelableArrayList("MAPOFFSET");
		this.mBgMapList = new ArrayList<String>();
		this.mBgMapList.addAll(savedInstanceState.getStringArrayList("BGMAPLIST"));
		this.bNaverMap = savedInstanceState.getBoolean("ISNAVERMAPUSE");
		this.iNaverMapType = savedInstanceState.getInt("NAVERMAPTYPE");
		this.coordvalue = savedInstanceState.getInt("COORD");
		this.nowJob = savedInstanceState.getString("JOBNAME");

		MapOffset naverMapOffset = savedInstanceState.getParcelable("NAVERMAPOFFSET");
		this.mNaverMapOffset = new MapOffset(naverMapOffset.getLayerName(), naverMapOffset.getBMapOffsetX(),
				naverMapOffset.getBMapOffsetY(), naverMapOffset.getGMapOffsetX(), naverMapOffset.getGMapOffsetY());
	}

	/**
	 * Stores the activity before anything else so later callbacks can use it. It hides the manager
	 * dialog registered as MAPMANAGERDIALOG while the preview is up; onDestroyView shows that
	 * dialog again.
	 */
	@Override
	public void onAttach(Activity activity) {
		mActivity = activity;
		super.onAttach(activity);
		((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).HideDialog();
		mCallBack = (GeoEventListener) activity;
	}

	/**
	 * Layers are added in a fixed order: NaverMap, then background maps, then job layers.
	 * setOffset runs last because it only offsets layers already present in previewMap.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The global coordinate numbers are switched to this preview's system below and put back
		// to Constants.COORDINATE_VALUE in onDestroyView.
		previewMap = new Map();

		// 좌표계 설정(좌표 표시 및 확인용)
		MainActivity.GL.SetCoordNumbers(coordvalue);

		this.mcx = this.mActivity;
		// The return code of AddNaverMap picks a toast. 10 and 11 report the data source and data
		// set errors named by their string resources. 12 reports an unsupported coordinate system
		// and clears bNaverMap. Any other code shows nothing.
		if (bNaverMap) {
			// Navermap 지도정보 추출
			// 결과 메세지 출력
			switch (FunctionClass.AddNaverMap(iNaverMapType, webMapDataSource, previewMap, coordvalue)) {
			case 10:
				Toast.makeText(getActivity(), getActivity().getString(R.string.navermap_data_source_err_msg),
						Toast.LENGTH_SHORT).show();
				break;
			case 11:
				Toast.makeText(getActivity(), getActivity().getString(R.string.navermap_data_set_err_msg),
						Toast.LENGTH_SHORT).show();
				break;
			case 12:
				Toast.makeText(getActivity(), getActivity().getString(R.string.navermap_not_support_coordinate),
						Toast.LENGTH_SHORT).show();
				bNaverMap = false;
				break;
			}
			// 좌표계에 따라서 오프셋 수정
			switch (applyTempCoordinateSys(coordvalue)) {
			// applyTempCoordinateSys decides which stored NaverMap pair to apply: 0 takes the G
			// pair and 2 the B pair. For -1, returned for every other system, no offset is
			// applied.
			case 0:// 구글 좌표계
				int idx = previewMap.GetLayerIndex("NaverMap");
				previewMap.GetLayer(idx).GetDataSet().SetOffset(mNaverMapOffset.getGMapOffsetX(), mNaverMapOffset.getGMapOffsetY());
				break;
			case 2:// 베셀 좌표계
				int idx2 = previewMap.GetLayerIndex("NaverMap");
				previewMap.GetLayer(idx2).GetDataSet().SetOffset(mNaverMapOffset.getBMapOffsetX(), mNaverMapOffset.getBMapOffsetY());
				break;
			}
		}

		// 배경지도
		for (int i = 0; i < mBgMapList.size(); i++) {
			// Background maps pass true as the second argument, while the job layers added below
			// pass false.
			FunctionClass.AddLayerByMapName(mBgMapList.get(i), true, false, previewMap);
		}
		// 현재 작업중인 레이어가 있으면 추가
		if (nowJob != null) {// null이 아니라면 현재 작업중인 레이어가 있는것임
			// Job layers are added only when the requested job is the one currently opened. Each
			// name gets .shp appended, and names containing Road or Offset pass true as the third
			// argument.
			if (Constants.CurrentSettings.getOpenedJob().equals(nowJob)) {
				for (int i = 0; i < Constants.CurrentSettings.getLayers().size(); i++) {
					String temp = (String) Constants.CurrentSettings.getLayers().get(i);
					FunctionClass.AddLayerByMapName(temp + ".shp", false, (temp.contains("Road") || temp
							.contains("Offset")), previewMap);
				}
			}
		}
		// 오프셋 설정
		this.setOffset();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.mView = inflater.inflate(R.layout.preview_map, container, false);
		this.mViewgroup = container;

		// InitView attaches the shared MapControl and wires every widget, so all handlers depend
		// on this call. The refresh then queues a redraw with previewMap.
		InitView();
		if (m_MapControl != null) {
			m_MapControl.RefreshMapWhenFree();
		}
		return this.mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		
		// 저장된 포인트 오프셋 값 불러오기
		String strUse = Constants.CurrentSettings.getmPointOffset_Use();
		
		// X and Y are parsed only when X, Y and the angle strings are all non-empty; otherwise
		// both labels show 0.
		String Value_X = Constants.CurrentSettings.getmPointOffset_X();
		String Value_Y = Constants.CurrentSettings.getmPointOffset_Y();
		String Value_angle = Constants.CurrentSettings.getPointAngle();
		
		double ValueX=0,ValueY=0;
		if(Value_X != null && !Value_X.equals("")&&Value_Y!=null && !Value_Y.equals("") && Value_angle!=null && !Value_angle.equals("")){
			ValueX = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_X());
			ValueY = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_Y());
		}
		// The data panel's visibility follows the stored flag y. The labels are filled the same
		// way in both branches, with the X label showing the Y value and the Y label showing the X
		// value.
		if (!strUse.equals("") && strUse.equals("y")) {
			ll_pointoffset_data.setVisibility(View.VISIBLE);
					tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(ValueY));
					tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(ValueX));
					// 180도를 넘는 각도는 반대 방향 각도로 표시
					double dbAngle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
					// Angles above 180 are shown as 360 minus the angle, so a stored 270 displays
					// as 90 and 180 stays 180.
					if(dbAngle>180){
						 dbAngle=360-(dbAngle);
					}
					tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(dbAngle)+"˚");
						if(Constants.CurrentSettings.getPointAngle().equals("")&& Constants.CurrentSettings.getPointAngle().equals(null)&&Constants.CurrentSettings.getPointAngle().equals("0.0")){
							Constants.CenterF=null;
						}else{
							// Reloads the rotation center feature from the stored center point
							// name and code. SetNowLocation then rotates positions around it.
							Constants.CenterF =FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
						}
						
		}else {
			ll_pointoffset_data.setVisibility(View.GONE);
			tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(ValueY));
			tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(ValueX));		
			// 180도를 넘는 각도는 반대 방향 각도로 표시
			double dbAngle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if(dbAngle>180){
				 dbAngle=360-(dbAngle);
			}
			tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(dbAngle)+"˚");
			if(Constants.CurrentSettings.getPointAngle().equals("")&& Constants.CurrentSettings.getPointAngle().equals(null)&&Constants.CurrentSettings.getPointAngle().equals("0.0")){
				Constants.CenterF=null;
			}else{
				Constants.CenterF =FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
			}
			
		}
		
		
		

		// Runs only when InitView left no control. It builds a MapControl inside ll_mapBody with
		// the same listeners, tool, focus setup and remembered scale.
		if (m_MapControl == null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);

			m_MapControl = new MapControl(getActivity());
			RelativeLayout ll = (RelativeLayout) mView.findViewById(R.id.ll_mapBody);
			ll.addView(m_MapControl, 0, params);
			m_MapControl.SetMap(previewMap);
			m_MapControl.addDrawListener(mMCtlOnDraw);
			m_MapControl.SetCurTool(new BaseTool());
			m_MapControl.addRefreshMapListener(mMapRefreshListener);
			m_MapControl.setFocusableInTouchMode(true);
			m_MapControl.requestFocusFromTouch();
			m_MapControl.setFocusable(true);
			m_MapControl.setClickable(true);
			m_MapControl.requestFocus();

			m_MapControl.SetScale(MainActivity.MAPSCALE);
			m_MapControl.RefreshMapWhenFree();
		}

		((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).HideDialog();
	}

	/**
	 * Attaches MainActivity's MapControl to ll_allview at index 0, so it is drawn beneath the
	 * overlay widgets. It points the control at previewMap and installs the plain BaseTool. It
	 * then looks up and wires every widget and seeds follow mode, SetAngle and checkBoxUse from
	 * the stored settings.
	 */
	private void InitView() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		m_MapControl = MainActivity.mainActivity.getMapControl();
		RelativeLayout ll = (RelativeLayout) mView.findViewById(R.id.ll_allview);
		ll.addView(m_MapControl, 0, params);

		m_MapControl.SetMap(previewMap);
		m_MapControl.addDrawListener(mMCtlOnDraw);
		m_MapControl.SetCurTool(new BaseTool());
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		m_MapControl.setFocusableInTouchMode(true);
		m_MapControl.requestFocusFromTouch();
		m_MapControl.setFocusable(true);
		m_MapControl.setClickable(true);
		m_MapControl.requestFocus();

		// A MAPSCALE of 0 means no scale has been remembered yet, so the control's current scale
		// divided by 12 is used; otherwise the remembered scale is restored. The coordvalue branch
		// further down sets the scale again.
		m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 12 : MainActivity.MAPSCALE);

		this.ll_offsetLayout = (LinearLayout) mView.findViewById(R.id.ll_offsetLayout);
		this.rl_mainfooter_menu = (RelativeLayout) mView.findViewById(R.id.rl_mainfooter_menu);
		this.imgbtn_offset_up_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_up_2);
		this.imgbtn_offset_up_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_up_1);
		this.imgbtn_offset_left_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_left_2);
		this.imgbtn_offset_left_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_left_1);
		this.imgbtn_offset_finish = (ImageButton) mView.findViewById(R.id.imgbtn_offset_finish);
		this.imgbtn_offset_right_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_right_1);
		this.imgbtn_offset_right_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_right_2);
		this.imgbtn_offset_down_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_down_1);
		this.imgbtn_offset_down_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_down_2);
		this.ll_mapFooter_pointoffset = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter_pointoffset);
		this.ll_mapFooter = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter);
		this.ll_mapFooter_pointoffset_mode = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter_pointoffset_mode);
		this.rl_mapFooter_pointoffset_guide = (RelativeLayout) mView.findViewById(R.id.rl_mapFooter_pointoffset_guide);
		this.ll_preview_scale = (LinearLayout) mView.findViewById(R.id.ll_preview_scale);
		this.ll_pointoffset_data = (LinearLayout) mView.findViewById(R.id.ll_pointoffset_data);
		this.radioGroup_pointoffset_mode = (RadioGroup) mView.findViewById(R.id.radioGroup_pointoffset_mode);
		this.tv_pointoffset_x = (TextView) mView.findViewById(R.id.tv_pointoffset_x);
		this.tv_pointoffset_y = (TextView) mView.findViewById(R.id.tv_pointoffset_y);
		this.tv_pointoffset_guide = (TextView) mView.findViewById(R.id.tv_pointoffset_guide);
		this.tv_pointoffset_rotation = (TextView) mView.findViewById(R.id.tv_pointoffset_rotation);

		this.check_previewmapcontrol_offset_use = (CheckBox) mView
				.findViewById(R.id.check_previewmapcontrol_offset_use);
		this.btn_previewmapcontrol_offset_reset = (CustomButton) mView
				.findViewById(R.id.btn_previewmapcontrol_offset_reset);
		this.btn_previewmapcontrol_offset_set = (CustomButton) mView
				.findViewById(R.id.btn_previewmapcontrol_offset_set);
		this.btn_previewmapcontrol_offset_exit = (CustomButton) mView
				.findViewById(R.id.btn_previewmapcontrol_offset_exit);
		this.btn_View = (Button) mView.findViewById(R.id.btn_View);

		this.rbt_inflpoint = (RadioButton) mView.findViewById(R.id.rbt_inflpoint);
		rbt_inflpoint.setOnClickListener(radioTouchlistener);
		this.rbt_Choice = (RadioButton) mView.findViewById(R.id.rbt_Choice);
		rbt_Choice.setOnClickListener(radioTouchlistener);
		this.rbt_inputpoint = (RadioButton) mView.findViewById(R.id.rbt_inputpoint);
		rbt_inputpoint.setOnClickListener(radioTouchlistener);

		this.rbt_rotation_two_point = (RadioButton)mView.findViewById(R.id.rbt_rotation_two_point);
		rbt_rotation_two_point.setOnClickListener(radioTouchlistener);
		this.rbt_rotation_three_point = (RadioButton)mView.findViewById(R.id.rbt_rotation_three_point);
		rbt_rotation_three_point.setOnClickListener(radioTouchlistener);
		this.rbt_rotation_inputpoint = (RadioButton)mView.findViewById(R.id.rbt_rotation_inputpoint);
		rbt_rotation_inputpoint.setOnClickListener(radioTouchlistener);
		

		
		this.imgbtn_offset_up_2.setOnClickListener(this);
		this.imgbtn_offset_up_1.setOnClickListener(this);
		this.imgbtn_offset_left_2.setOnClickListener(this);
		this.imgbtn_offset_left_1.setOnClickListener(this);
		this.imgbtn_offset_finish.setOnClickListener(this);
		this.imgbtn_offset_right_1.setOnClickListener(this);
		this.imgbtn_offset_right_2.setOnClickListener(this);
		this.imgbtn_offset_down_1.setOnClickListener(this);
		this.imgbtn_offset_down_2.setOnClickListener(this);
		this.btn_previewmapcontrol_offset_reset.setOnClickListener(this);
		this.btn_previewmapcontrol_offset_set.setOnClickListener(this);
		this.btn_previewmapcontrol_offset_exit.setOnClickListener(this);
		this.btn_View.setOnClickListener(this);

		this.btn_antennaheight = (TextView) mView.findViewById(R.id.btn_antennaheight);
		this.btn_antennaheight.setOnClickListener(this);
		this.btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));

		this.btn_antennaimage = (Button) mView.findViewById(R.id.btn_antennaimage);
		if (Constants.isTotalStation) {
			this.btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		} else {
			this.btn_antennaimage.setBackgroundResource(R.drawable.ant);
		}

		// 캡션 Layout
		this.ll_tmLayout = (RelativeLayout) mView.findViewById(R.id.ll_tmLayout);
		this.txt_TMX = (TextView) this.ll_tmLayout.findViewById(R.id.txt_TMX);
		this.txt_TMY = (TextView) this.ll_tmLayout.findViewById(R.id.txt_TMY);
		this.txt_TMZ = (TextView) this.ll_tmLayout.findViewById(R.id.txt_TMZ);
		this.txt_scale = (TextView) mView.findViewById(R.id.txt_scale);
		// 오프셋
		this.btn_Offset = (ImageButton) mView.findViewById(R.id.btn_Offset);
		this.btn_Offset.setOnClickListener(this);

		// 포인트 오프셋
		this.btn_PointOffset = (ImageButton) mView.findViewById(R.id.btn_PointOffset);
		this.btn_PointOffset.setOnClickListener(this);

		// Exit 버튼
		this.btn_Exit = (CustomButton) mView.findViewById(R.id.btn_Exit);
		this.btn_Exit.setOnClickListener(this);

		this.btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
		btn_MainLayerName.setOnClickListener(this);

		
		
		hasInitView = true;

		// 지도 관련 버튼들 초기화
		if (previewMap.GetLayerCount() > 0) {
			// The layer button and SELECTED_LAYER start at layer 0, the first added in onCreate.
			// With no layers, SELECTED_LAYER stays null and OffsetMap shows its error toast.
			this.btn_MainLayerName.setText(previewMap.GetLayer(0).GetName());
			SELECTED_LAYER = previewMap.GetLayer(0);// 선택된 레이어는 일단 첫번째
		}
		//현재위치 버튼
		this.img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
		this.img_MyPosition.setOnClickListener(this);
		this.img_MyPosition.setOnLongClickListener(this);

		//줌인 줌아웃 버튼
		this.img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
		this.img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
		this.img_ZoomIn.setOnClickListener(this);
		this.img_ZoomOut.setOnClickListener(this);
		//풀익스텐
		this.img_Fullextend = (ImageButton) mView.findViewById(R.id.img_FullExtend);
		this.img_Fullextend.setOnClickListener(this);
		// 각도 OFFSET활성화 비활성화 switch
		sw_rotate = (Switch) mView.findViewById(R.id.sw_rotate);
		// Toggling this switch calls onCheckedChanged, which moves between offset mode and
		// rotation mode.
		sw_rotate.setOnCheckedChangeListener(this);

		//프리뷰맵 애니메이션용 텍스트
		tt_map = (TextView) mView.findViewById(R.id.tt_map);
		// Hidden until PreviewMapAnimSet shows it.
		tt_map.setVisibility(View.GONE);
		
		
		// Follow mode starts on each time the view is built, matching the pressed My Position
		// icon.
		Constants.GPS_MyLocation = true;
		this.img_MyPosition.setImageResource(R.drawable.myposition_pressed);
		bMoveCenter = true;


		if (coordvalue == 12 || coordvalue == 13) {
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 440000 : MainActivity.MAPSCALE);
			this.btn_PointOffset.setEnabled(false);
		} else
			{
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() : MainActivity.MAPSCALE);
			this.btn_PointOffset.setEnabled(true);
			}


		if (Constants.isTotalStation) {//총측일 경우
			btn_PointOffset.setEnabled(false);
		}else{
			btn_PointOffset.setEnabled(true);
		}
		//미리 각도 값 넣어주기
		try{
			// A stored angle that is empty or not a number leaves SetAngle at 0.0.
			SetAngle = (Double.valueOf(Constants.CurrentSettings.getPointAngle()));
		}catch(Exception e){
			SetAngle = 0.0;
		}
		// checkBoxUse mirrors the stored use flag. If reading the flag throws, checkBoxUse keeps
		// its previous value.
		try{
			if(Constants.CurrentSettings.getmPointOffset_Use().equals("y")){
				checkBoxUse = true;
			}else{
				checkBoxUse = false;
			}	
		}catch(Exception e){
			
		}
		
		

		
		m_MapControl.RefreshMapWhenFree();
	}

	// 현재위치 값 설정 좌표도 변환해서 넣어준다.
	public void SetNowLocation(Bundle b) {
		// Reads LAT, LON and ALT for the map marker and the preformatted strings DATA1 to DATA3
		// for the captions. It does nothing before InitView has run or while the control has no
		// map.
		if (m_MapControl != null) {
			if (m_MapControl.GetMap() != null && hasInitView) {

				// 원본
				double lat = b.getDouble("LAT");
				double lon = b.getDouble("LON");
				double alt = b.getDouble("ALT");
				double ele = b.getDouble("ELE");

				String data1 = b.getString("DATA1");
				String data2 = b.getString("DATA2");
				String data3 = b.getString("DATA3");

				// For 12 and 13 the captions show the raw strings, DATA2 in the first caption and
				// DATA1 in the second, with no offset or rotation.
				if (coordvalue == 12 || coordvalue == 13) {
					txt_TMX.setText(data2);
					txt_TMY.setText(data1);
					txt_TMZ.setText(data3);
				} else {
					try {
						// An empty use flag counts as off; only y applies the offset to the
						// captions.
						if (Constants.CurrentSettings.getmPointOffset_Use().equals("") ? false
								: Constants.CurrentSettings.getmPointOffset_Use().equals("y")) { // 오프셋이 체크 되어 있을 경우
							
							double tDouble_Point1 = Double.valueOf(data1);
							double tDouble_Point2 = Double.valueOf(data2);
							double tDouble_Point3 = Double.valueOf(data3);
							
							String txtValueX = Constants.CurrentSettings.getmPointOffset_X();
							String txtValueY = Constants.CurrentSettings.getmPointOffset_Y();
							
							
							
							double tDoublemPointOffset_X = Double.valueOf(txtValueX);

							String txdData3 = data3;
							// The stored Y offset is added to DATA1 and the X offset to DATA2.
							// With DATA1 100, DATA2 200, X 1.5 and Y -2, the captions start from
							// 98 and 201.5.
							tDouble_Point1 = tDouble_Point1 + Double.valueOf(txtValueY);
							tDouble_Point2 = tDouble_Point2 + tDoublemPointOffset_X;
							
							
							
							
							//Rotation 값 추가
							if (!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0") ) {
								// Rotation comes after the shift and turns around
								// Constants.CenterF, with DATA2 as X and DATA1 as Y. A null
								// CenterF throws here, and the catch then shows the raw strings.
								double tSetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());

								Point tPoint = new Point(false, false);
								tPoint.SetX(tDouble_Point2);
								tPoint.SetY(tDouble_Point1);
								tPoint.SetZ(tDouble_Point3);

								tPoint = FunctionClass.calRotationParam(tPoint,(Point)Constants.CenterF.GetGeometry(), tSetAngle);
								tDouble_Point1 = tPoint.GetY();
								tDouble_Point2 = tPoint.GetX();
							}
							
							
							String tsttmXValue = FunctionClass.getdoublePoint_0_3f(tDouble_Point1);
							String tsttmYValue = FunctionClass.getdoublePoint_0_3f(tDouble_Point2);
							// 값 설정 뿌려주기
							txt_TMX.setText("X(N) " + tsttmXValue);
							txt_TMY.setText("Y(E) " + tsttmYValue);
							txt_TMZ.setText("Z(H) " + txdData3);

						} else {
							txt_TMX.setText(data1);
							txt_TMY.setText(data2);
							txt_TMZ.setText(data3);
						}
					} catch (Exception e) {
						// Any parse or rotation failure shows the unmodified strings.
						txt_TMX.setText(data1);
						txt_TMY.setText(data2);
						txt_TMZ.setText(data3);
					}
				}
				// A latitude or longitude of exactly 0 is treated as no fix, and the marker is not
				// updated.
				if (lat != 0 && lon != 0) {
					OutDouble outX = new OutDouble(0.0);
					OutDouble outY = new OutDouble(0.0);
					OutDouble outZ = new OutDouble(0.0);

					// Unless Constants.TP_SDK_use is set, both values go through ToDegree before
					// any conversion.
					if (Constants.TP_SDK_use == false) {//TP SDK를 사용하지 않을 경우 도 단위로 변환
						lat = MainActivity.GL.ToDegree(lat);
						lon = MainActivity.GL.ToDegree(lon);
					}
					// For 12 the marker keeps latitude and longitude as they are. For 13 they are
					// converted with WGS84LLHToBesselLLH. Any other value is projected with
					// WGS84LLHToTM, then shifted and rotated.
					if (coordvalue == 12) {//경위도
						convertedLat = lat;
						convertedLon = lon;
						convertedAlt = alt;

					}else if (coordvalue == 13) {//베셀
						MainActivity.GL.WGS84LLHToBesselLLH(lat, lon, alt, outX, outY, outZ);

						convertedLat = outX.getValue();
						convertedLon = outY.getValue();
						convertedAlt = alt;

					} else {
						MainActivity.GL.WGS84LLHToTM(lat, lon, alt, outX, outY, outZ);


							if (Constants.CurrentSettings.getmPointOffset_Use().equals("") ? false
									: Constants.CurrentSettings.getmPointOffset_Use().equals("y")) { //오프셋 체크 여부

								double originalTM_X = outX.getValue();
								double originalTM_Y = outY.getValue();
								String ac_mPointOffset_X = Constants.CurrentSettings.getmPointOffset_X();
								String ac_mPointOffset_Y = Constants.CurrentSettings.getmPointOffset_Y();
								double tmPointOffset_X = Double.valueOf(ac_mPointOffset_X);
								double tmPointOffset_Y = Double.valueOf(ac_mPointOffset_Y);

								// The X offset is added to the projection's second output and the
								// Y offset to its first, matching the caption order. TM outputs
								// (1000, 2000) with X 1 and Y 2 give resultX 2001 and resultY
								// 1002.
								double resultX = originalTM_Y + tmPointOffset_X;
								double resultY = originalTM_X + tmPointOffset_Y;
								
								//오프셋을 적용한 후 각도를 적용
								//Rotation 값 추가
								if (Constants.CenterF != null && !Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0") ) {
									// Rotation needs a non-null CenterF and a non-empty angle
									// other than 0.0; otherwise the shifted values are kept as
									// they are.
									double tSetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
									Point tPoint = new Point(false, false);
									tPoint.SetX(resultX);
									tPoint.SetY(resultY);
									tPoint.SetZ(alt);

									tPoint = FunctionClass.calRotationParam(tPoint,(Point)Constants.CenterF.GetGeometry(), tSetAngle);
									resultY = tPoint.GetY();
									resultX = tPoint.GetX();
								}
								
								
								
								
								convertedLat = resultX;
								convertedLon = resultY;
								convertedAlt = alt;
								
							} else {
								// Without the offset the outputs are crossed the same way, so the
								// projection's second output becomes the marker X.
								convertedLat = outY.getValue();
								convertedLon = outX.getValue();
								convertedAlt = alt;
							}

					}

					// Calibration, when enabled, runs last, after projection, offset and rotation.
					if(MainActivity.calibrationApply)
					{
						Point3d point3d=MainActivity.applyCalibration(convertedLat,convertedLon,convertedAlt);
						convertedLat= point3d.x;
						convertedLon= point3d.y;
						convertedAlt= point3d.z ;
					}

					//현재 위치 점 생성
					Point pNew = new Point(false, true);
					// Nowlocation keeps this point for the full-extent methods.
					pNew.SetX(convertedLat);
					pNew.SetY(convertedLon);
					pNew.SetZ(convertedAlt);
					
					Nowlocation=pNew;

					// MINIMUM_SCALE is derived from the first fix only; later fixes do not change
					// it.
					if (this.isGetMinimumScale == false) {
						MINIMUM_SCALE = ExtendsPoint(pNew, 0.0075);
						isGetMinimumScale = true;
					}

					 
					
					// In follow mode the map recenters only when the marker leaves the visible
					// extent. invalidate still redraws the marker on every fix.
					if (this.bMoveCenter == true) {
						Rectangle rect = m_MapControl.GetExtent();

						if (!rect.IsContain(pNew)) {
							m_MapControl.CenterAt(pNew);
							m_MapControl.RefreshMapWhenFree();
						}
						
					}
					m_MapControl.invalidate();
				}
			}
		}
	}

	// 현재 위치를 기준으로 허용할 최소 스케일 계산
	public double ExtendsPoint(Point p, double Dis) {
		// Returns a scale bound: a span of 2 × Dis around the point, divided by 320. In projected
		// systems the span is direct, so Dis 0.0075 gives (0.0075 + 0.0075) / 320 = 0.000046875.
		// For 12 and 13 the point is converted to TM, moved by ±Dis along the TM X axis and
		// converted back, and the two resulting first coordinates give the span.
		double dMinX = 0;
		double dMaxX = 0;

		// This switches the global coordinate numbers to 3 or 9 and leaves them there until
		// onDestroyView restores Constants.COORDINATE_VALUE.
		if (coordvalue == 12 || coordvalue == 13) {
			if (coordvalue == 12) {
				MainActivity.GL.SetCoordNumbers(3);
			}
			if (coordvalue == 13) {
				MainActivity.GL.SetCoordNumbers(9);
			}
			OutDouble outX = new OutDouble(0.0);
			OutDouble outY = new OutDouble(0.0);
			OutDouble outZ = new OutDouble(0.0);

			OutDouble outLon = new OutDouble(0.0), outAlt = new OutDouble(0.0), outMinX = new OutDouble(0.0), outMaxX = new OutDouble(0.0);
			if (coordvalue == 12) {
				// GetY is passed as the first argument and GetX as the second.
				MainActivity.GL.WGS84LLHToTM(p.GetY(), p.GetX(), p.GetZ(), outX, outY, outZ);
			}
			if (coordvalue == 13) {
				// For 13 the point goes from Bessel to WGS84 and then to TM, reusing the same out
				// holders.
				MainActivity.GL.BesselLLHToWGS84LLH(p.GetY(), p.GetX(), p.GetZ(), outX, outY, outZ);
				MainActivity.GL.WGS84LLHToTM(outX.getValue(), outY.getValue(), outZ.getValue(), outX, outY, outZ);
			}

			// Only outMinX and outMaxX feed the span; outLon and outAlt are shared scratch holders
			// for both ends.
			MainActivity.GL.TMToWGS84LLH(outX.getValue() - Dis, outY.getValue(), outZ.getValue(), outMinX, outLon,outAlt);
			
			MainActivity.GL.TMToWGS84LLH(outX.getValue() + Dis, outY.getValue(), outZ.getValue(), outMaxX, outLon,outAlt);

			if (coordvalue == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(outMinX.getValue(), outLon.getValue(), outAlt.getValue(), outMinX,outLon, outAlt);
				MainActivity.GL.WGS84LLHToBesselLLH(outMaxX.getValue(), outLon.getValue(), outAlt.getValue(), outMaxX,outLon, outAlt);
			}
			dMinX = outMinX.getValue();
			dMaxX = outMaxX.getValue();
		} else {
			dMinX = p.GetX() - Dis;
			dMaxX = p.GetX() + Dis;

		}

		// The bound grows linearly with Dis.
		Dis = (dMaxX - dMinX) / 320;

		return Dis;
	}

	// 변곡점 목록을 지도에 표시
	public void OnMapDrawPoint(Canvas canvas) {

		// Decodes the marker bitmap on each draw. It centers the bitmap on each collected vertex
		// by subtracting half its width and height from the pixel position. A null or empty
		// PointList draws nothing.
		Bitmap symbol = BitmapFactory.decodeResource(mcx.getResources(), R.drawable.btn_red_orb);
		if (PointList != null && PointList.size() > 0) {
			for (int i = 0; i < PointList.size(); i++) {
				android.graphics.Point p = m_MapControl.ToPixel(PointList.get(i).GetX(), PointList.get(i).GetY());

				Paint pt = new Paint();
				pt.setColor(Color.BLUE);
				canvas.drawBitmap(symbol, (float) p.x - symbol.getWidth() / 2, (float) p.y - symbol.getHeight() / 2, pt);

			}
		}
	}

	// 현재위치 찍는 부분(이미지 등..)
	private void DrawNowLocation(Canvas canvas) {
		// Centers the location bitmap on the pixel of (convertedLat, convertedLon). Before the
		// first fix both are 0, so it is drawn at the map origin.
		Paint pt = new Paint();
		Bitmap bmp = FunctionClass.getCurrentLocationShape(mActivity);

		if (coordvalue == 12 || coordvalue == 13) {
			pt.setColor(Color.BLUE);
			android.graphics.Point p = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(bmp, (float) p.x - bmp.getWidth() / 2, (float) p.y - bmp.getHeight() / 2, pt);

		} else {
			pt.setColor(Color.BLUE);
			android.graphics.Point p = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(bmp, (float) p.x - bmp.getWidth() / 2, (float) p.y - bmp.getHeight() / 2, pt);

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("Lifecycle", "OnStart");
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.i("Lifecycle", "OnDestroyView");

		// The control belongs to MainActivity and outlives this view. The draw and refresh
		// listeners that call into this fragment are therefore removed before the control is
		// detached from its parent.
		m_MapControl.removeDrawListener(mMCtlOnDraw);
		m_MapControl.removeRefreshMapListener(mMapRefreshListener);
		((ViewGroup) m_MapControl.getParent()).removeView(m_MapControl);
		// Removes the view's parent from the container, then the view from its own parent.
		mViewgroup.removeView((View) mView.getParent());

		ViewParent viewParent = mView.getParent();
		ViewGroup viewGroup = (ViewGroup) viewParent;
		viewGroup.removeView(mView);

		((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).ShowDialog();

		// Undoes the coordinate switch made in onCreate and any made by ExtendsPoint. The manager
		// dialog hidden in onAttach is shown again just before this.
		MainActivity.GL.SetCoordNumbers(Constants.COORDINATE_VALUE);
	}

	/**
	 * Keeps the scale from dropping below MINIMUM_SCALE: a lower scale is raised back to it, and
	 * otherwise the current scale is remembered in MainActivity.MAPSCALE for the next preview. The
	 * before and after hooks run the same check.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0) {
			if (m_MapControl != null) {
				if (MINIMUM_SCALE > m_MapControl.GetScale()) {
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				} else
					MainActivity.MAPSCALE = m_MapControl.GetScale();

			}
		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent arg0) {
			if (m_MapControl != null) {

				try {
					if (MINIMUM_SCALE > m_MapControl.GetScale()) {
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						m_MapControl.SetScale(MainActivity.MAPSCALE);
					} else
						MainActivity.MAPSCALE = m_MapControl.GetScale();
				} catch (Exception E) {
				}

			}

		}
	};

	/**
	 * Draws the location marker, refreshes the scale caption and then draws the collected
	 * vertices, so the vertices sit on top of the marker.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {

		@Override
		public void onMapDraw(Canvas arg0) {

			DrawNowLocation(arg0);

			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),
					getActivity()));
			OnMapDrawPoint(arg0);
			
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_Exit:
			// Clears the preview flag before leaving through the activity's back handling.
			Constants.preview = false;
			getActivity().onBackPressed();
			break;
		case R.id.btn_MainLayerName:

			new LayerPopUpDialog(getActivity(), previewMap, PreviewMapControl.TAG).show();

			break;

		case R.id.btn_View:
			// The View button clears the collected vertices at once. Only Yes in the dialog starts
			// PointCheckTask, which refills them from the current extent.
			PointList = new ArrayList<Point>();
			// 화면 내 변곡점 표시 여부 확인
			final Dialog alert = new Dialog(getActivity());
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.custom_dialog, null);

			TextView content = (TextView) layout.findViewById(R.id.txt_main);
			content.setText(R.string.AllViewMessage);

			TextView title = (TextView) layout.findViewById(R.id.tv_title);
			title.setText(R.string.btn_Allview);

			CustomButton btn_ok = (CustomButton) layout.findViewById(R.id.btn_yes);
			CustomButton btn_cancel = (CustomButton) layout.findViewById(R.id.btn_no);
			ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);

			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			alert.setCanceledOnTouchOutside(false);
			alert.setContentView(layout);

			// 버튼에 리스너 설정
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checks the inflection radio to match the tool that PointCheckTask installs
					// when it finishes.
					rbt_inflpoint.setChecked(true);
					PointList = new ArrayList<Point>();
					new PointCheckTask().execute();
					alert.dismiss();
				}
			});

			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View v) {
					alert.cancel();
				}
			});

			btn_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(android.view.View v) {
					alert.cancel();
				}
			});
			alert.setCancelable(false);
			alert.show();

			break;
		case R.id.btn_Offset:

			// Opens the layer offset panel and blocks Exit and the point offset screen until the
			// finish button sets canExit back.
			ll_offsetLayout.setVisibility(View.VISIBLE);
			btn_Offset.setEnabled(false);
			btn_Exit.setEnabled(false);
			canExit = false;
			break;
		case R.id.btn_PointOffset:
			// The point offset screen cannot open while the layer offset panel is open.
			if (!canExit) {
				Toast.makeText(mActivity, R.string.pointoffset_not_use_pointoffset, Toast.LENGTH_SHORT).show();
				return;
			}

			changePointOffsetLayout(true);
			// A non-zero stored angle, X or Y marks the point offset as in use before the screen
			// opens.
			if (Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0.0
					&& Constants.CurrentSettings.getPointAngle() != null
					|| Double.valueOf(Constants.CurrentSettings.getmPointOffset_X()) != 0.0
					|| Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y()) != 0.0) {
				Constants.CurrentSettings.setmPointOffset_Use("y",true);
			}
			// getTruechangeOffsetTask, started by changePointOffsetLayout, sets this checkbox
			// again when it finishes.
			if (checkBoxUse == true) {
				check_previewmapcontrol_offset_use.setChecked(true);
			} else {
				check_previewmapcontrol_offset_use.setChecked(false);
			}

			break;

		case R.id.imgbtn_offset_finish:
			canExit = true;
			ll_offsetLayout.setVisibility(View.GONE);
			btn_Offset.setEnabled(true);
			btn_Exit.setEnabled(true);
			break;
		case R.id.imgbtn_offset_up_1:
			// Each press moves the selected layer by 1 or 10 units in the named direction; up and
			// right are positive.
			OffsetMap(0, 1);
			break;
		case R.id.imgbtn_offset_up_2:
			OffsetMap(0, 10);
			break;

		case R.id.imgbtn_offset_down_1:
			OffsetMap(0, -1);
			break;
		case R.id.imgbtn_offset_down_2:
			OffsetMap(0, -10);
			break;

		case R.id.imgbtn_offset_left_1:
			OffsetMap(-1, 0);
			break;
		case R.id.imgbtn_offset_left_2:
			OffsetMap(-10, 0);
			break;

		case R.id.imgbtn_offset_right_1:
			OffsetMap(1, 0);
			break;
		case R.id.imgbtn_offset_right_2:
			OffsetMap(10, 0);
			break;
		case R.id.img_MyPosition:// 내 위치 갱신
			// My Position toggles follow mode; the icon and Constants.GPS_MyLocation change
			// together with bMoveCenter.
			if (!Constants.GPS_MyLocation) {
				Constants.GPS_MyLocation = true;
				this.img_MyPosition.setImageResource(R.drawable.myposition_pressed);
				bMoveCenter = true;
			} else {
				Constants.GPS_MyLocation = false;
				this.img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
				bMoveCenter = false;

			}
			
			break;
		case R.id.btn_previewmapcontrol_offset_reset:
			PointList = new ArrayList<Point>();
			new ResetTask().execute();
			break;
		case R.id.btn_previewmapcontrol_offset_set:
			PointList = new ArrayList<Point>();
			// Offset mode needs a fresh pick (checkSameV) before applying. Rotation mode refuses
			// when an angle is already applied (Constants.AngleCheck) or when neither an angle nor
			// a center has been set.
			switch (nPointOffsetMode) {
			case 0:
				if(checkSameV==false){//새 오프셋 값을 받지 않았을 경우
					return;
				}
				new SetOffsetTask().execute();
				break;
			case 1:
				if(Constants.AngleCheck==true){ //각도값이 입력 되어져 있다면!
				return;	
				}
								
				if(SetAngle==0&&centerFeatur==null){
					return;//각도를 설정하지 않았다면 실행되지 않음.
				}
				
				new SetOffsetTask().execute();
				break;
			}


			break;
		case R.id.btn_previewmapcontrol_offset_exit:
			PointList = new ArrayList<Point>();
			// Leaving point offset mode goes through getOutOffsetTask, which keeps or removes the
			// shift depending on the checkbox.
			new getOutOffsetTask().execute();
			break;
		case R.id.img_FullExtend:
			// checkMapFullExtend decides between the vector extent and the background extent.
			checkMapFullExtend();
			break;
		case R.id.btn_antennaheight:
			new MapControlAntennaHeightDialog(mActivity).show();
			break;
		case R.id.img_ZoomIn:
			// 줌인시 추가한 줌인줌아웃 커맨드 클래스
			ICommand cmd = (ICommand) new CommandZommIn(2, m_MapControl, MINIMUM_SCALE);
			// Zoom in passes MINIMUM_SCALE to its command; zoom out does not. The refresh listener
			// checks the bound after either one.
			cmd.onCreate(m_MapControl);
			cmd.excute();
			m_MapControl.RefreshMapWhenFree();

			break;
		case R.id.img_ZoomOut:
			// 줌아웃시 추가한 줌인줌아웃 커맨드 클래스
			ICommand cmd1 = (ICommand) new CommandZommOut(2, m_MapControl);
			cmd1.onCreate(m_MapControl);
			cmd1.excute();
			m_MapControl.RefreshMapWhenFree();
			break;

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// On selects rotation mode (nPointOffsetMode 1): it shows the three rotation radios and
		// installs the tool for the checked one. Off selects offset mode (0): it shows the pick
		// radios and the View button and installs the matching pick tool. With no radio checked,
		// the plain BaseTool is set.
		if (buttonView.getId() == R.id.sw_rotate) {
			if (isChecked) {// 각도 변경 모드
				btn_View.setVisibility(View.GONE);
				nPointOffsetMode = 1;
				rbt_inflpoint.setVisibility(View.GONE);
				rbt_Choice.setVisibility(View.GONE);
				rbt_inputpoint.setVisibility(View.GONE);
				rbt_rotation_two_point.setVisibility(View.VISIBLE);
				rbt_rotation_three_point.setVisibility(View.VISIBLE);
				rbt_rotation_inputpoint.setVisibility(View.VISIBLE);
				SetTextChange(0);
				if (rbt_rotation_two_point.isChecked()) {
					// Two-point rotation clears any circle layer on MainActivity.map before a new
					// Search_CirclePoint starts.
					DeleteCircle();
					Search_CirclePoint point = new Search_CirclePoint(mActivity, m_MapControl, previewMap);
					m_MapControl.SetCurTool(point);
				} else if (rbt_rotation_three_point.isChecked()) {
					SetAngleoffset tool2 = new SetAngleoffset(2, mActivity, m_MapControl);
					m_MapControl.SetCurTool(tool2);
				} else if (rbt_rotation_inputpoint.isChecked()) {
					SetAngleoffset tool3 = new SetAngleoffset(1, mActivity, m_MapControl);
					m_MapControl.SetCurTool(tool3);
				} else {
					m_MapControl.SetCurTool(new BaseTool());
				}
				m_MapControl.RefreshMapWhenFree();
			} else {// 오프셋 모드
				btn_View.setVisibility(View.VISIBLE);
				nPointOffsetMode = 0;
				rbt_inflpoint.setVisibility(View.VISIBLE);
				rbt_Choice.setVisibility(View.VISIBLE);
				rbt_inputpoint.setVisibility(View.VISIBLE);
				rbt_rotation_two_point.setVisibility(View.GONE);
				rbt_rotation_three_point.setVisibility(View.GONE);
				rbt_rotation_inputpoint.setVisibility(View.GONE);
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_readymode);
				if (rbt_inflpoint.isChecked()) {
					PointOffset_Select_Inflaction_BaseTool tool = new PointOffset_Select_Inflaction_BaseTool(mActivity,
							m_MapControl);
					m_MapControl.SetCurTool(tool);
				} else if (rbt_Choice.isChecked()) {
					PointOffSet_Seclect_BaseTool tool = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(tool);
				} else if (rbt_inputpoint.isChecked()) {
					PointOffset_select_Keyinput_BaseTool tool = new PointOffset_select_Keyinput_BaseTool(mActivity,
							m_MapControl);
					m_MapControl.SetCurTool(tool);
				} else {
					m_MapControl.SetCurTool(new BaseTool());
				}
				// Leaving rotation mode removes any leftover circle layer.
				DeleteCircle();
				m_MapControl.RefreshMapWhenFree();
			}
		}
	}

	/**
	 * Remembers the use checkbox between point offset sessions. InitView sets it from the stored
	 * flag, changePointOffsetLayout(false) from the checkbox, and getOutOffsetTask clears it on
	 * exit without use.
	 */
	public boolean checkBoxUse = false;

	TextView tv_pointoffset_rotation;

	/**
	 * Applies the pending change off the UI thread. Offset mode shifts the points through
	 * FunctionClass.AllPointOffset and adds the delta to the running total. Rotation mode rotates
	 * around centerFeatur by SetAngle. onPostExecute then saves the result to settings and
	 * reinstalls the pick tool.
	 */
	private class SetOffsetTask extends AsyncTask<String, String, String> {

		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mTempVO = new ArrayList<BasicVO>();
			pDlg = ProgressDialog.show(PreviewMapControl.this.getActivity(), "",
					getString(R.string.offset_appliy_starting));
			pDlg.setCancelable(false);

		}

		@Override
		protected String doInBackground(String... params) {

			try {

				switch (nPointOffsetMode) {
				case 0:
					double tDouble_Point1 = 0;
					double tDouble_Point2 = 0;

					// An empty stored X counts as no stored offset.
					if (Constants.CurrentSettings.getmPointOffset_X().equals("")) {
						tDouble_Point1 = 0;
						tDouble_Point2 = 0;
					} else {
						tDouble_Point1 = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
						tDouble_Point2 = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
					}

					// A non-zero stored X reseeds the running total from settings. With stored
					// (1.5, -2) and a new pick (0.5, 1), addOffset becomes (2, -1), which
					// onPostExecute saves. A stored X of 0 keeps the in-memory total instead.
					if (tDouble_Point1 != 0) {
						addOffsetX = tDouble_Point1;
						addOffsetY = tDouble_Point2;
					}
				
					// Flag 1 is passed when a shift is applied; the reset and exit tasks pass 0
					// with the amount to remove.
					FunctionClass.AllPointOffset(1, doubOffset_X, doubOffset_Y);
					
					//앵글 쓰는 작업을 했을 경우만 실행
					if (Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals("") ) {
							// The rotation center is looked up again from its stored name and code
							// after the points have moved.
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
					}
					addOffsetX=addOffsetX+doubOffset_X;
					addOffsetY=addOffsetY+doubOffset_Y;
					// A positive countOffset tells the reset and exit paths that addOffset holds
					// the running total.
					countOffset+=1;							
					break;				
				case 1:

                    // A zero SetAngle skips the rotation, but the circle layer is still removed.
                    if (SetAngle != 0) {
                       
                        FunctionClass.RotationPointAngle(centerFeatur,SetAngle);
                		m_MapControl.RefreshMapWhenFree();    
                    }
					
					DeleteCircle();
					break;
				}

				// 작업이 정상적으로 완료된 경우
				return "ok";

			} catch (Exception e) {

				// 작업 중 문제가 발생한 경우
				return "fail";
			}

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				// Only an ok result updates settings and labels.
				if ("ok".equals(result)) {
					
					switch (nPointOffsetMode) {
					case 0:
						// The labels show the totals crossed over, the X label showing the Y
						// total. Settings store the X total under X.
						tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(addOffsetY) + " m");
						tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(addOffsetX) + " m");
		
						Constants.CurrentSettings.setmPointOffset_X(String.valueOf(addOffsetX), true);
						Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(addOffsetY), true);
						Constants.CurrentSettings.setmPointOffset_Use("y",true);
						// resetOffsetMode reinstalls the pick tool for the current pick. Clearing
						// checkSameV makes the next Set wait for a new pick.
						resetOffsetMode();
						checkSameV = false;
						m_MapControl.RefreshMapWhenFree();
						break;
					case 1:
						// AngleCheck true blocks another rotation Set until a reset. The center's
						// first two field values are saved as its point name and code so it can be
						// found again.
						Constants.AngleCheck=true;
						//센터 포인트도 셋팅해주는 부분
						try {
                            Constants.CurrentSettings.setCenterPointInfo(centerFeatur.GetFieldValue(0).GetAsString(), centerFeatur.GetFieldValue(1).GetAsString(), true);
							Constants.CenterF=centerFeatur;
						} catch (Exception e) {
							e.printStackTrace();
						}
                        // The angle is saved even when it is 0.
                        Constants.CurrentSettings.setPointAngle(String.valueOf(SetAngle), false);
                        // A non-zero angle also unchecks the rotation radios, marks the offset in
                        // use and returns to the plain BaseTool. SetTextChange,
                        // ResetCircleLayerFile and resetCheck run in both cases.
                        if (SetAngle != 0) {
                            Constants.CurrentSettings.setPointAngle(String.valueOf(SetAngle), false);
							Constants.CenterF=centerFeatur;
                            rbt_rotation_two_point.setChecked(false);
                            rbt_rotation_three_point.setChecked(false);
                            rbt_rotation_inputpoint.setChecked(false);
                            Constants.CurrentSettings.setmPointOffset_Use("y",true);
                            m_MapControl.SetCurTool(new BaseTool());
                        }
                        SetTextChange(0);
                        ResetCircleLayerFile();
                        resetCheck();
						break;
					}
				}
			} catch (Exception e) {
			}
			// The progress dialog is dismissed even when the UI update throws.
			pDlg.dismiss();
		}
	}
	
	
	// 초기화
	private class ResetTask extends AsyncTask<String, String, String> {
		/**
		 * Removes the applied rotation and shift from the points and zeroes the stored values. The
		 * rotation is undone by rotating again by 360 minus the stored angle around the stored
		 * center, so 30 becomes 330. The shift is removed only when the stored X is non-zero.
		 */
		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mTempVO = new ArrayList<BasicVO>();
			pDlg = ProgressDialog.show(PreviewMapControl.this.getActivity(), "", getString(R.string.offset_reseting_msg));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			try {	
				
				// An empty or non-numeric stored angle throws here, and the task reports fail
				// before anything has changed.
				SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle().toString());

				if(SetAngle!=0){
					double resultSetAngle=360-SetAngle;
					centerFeatur = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());//얻어옴
					// Without a center feature the background step leaves the angle settings
					// alone. onPostExecute still clears them when SetAngle is non-zero.
					if(centerFeatur!=null){
                        FunctionClass.RotationPointAngle(centerFeatur, resultSetAngle);
                        m_MapControl.RefreshMapWhenFree();
                        SetAngle = 0;
                        centerFeatur = null;
                        checkAngleoffset = false;
                        Constants.CurrentSettings.setPointAngle("0.0", false);
                        Constants.CurrentSettings.setCenterPointInfo("", "", false);
                        m_MapControl.RefreshMapWhenFree();
					}
				}
				
				doubOffset_X = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_X());
				doubOffset_Y = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_Y());
				
				if (doubOffset_X != 0) {
					// With Set presses in this session, the running total is removed; otherwise
					// the stored pair is.
					if (countOffset > 0) {
						FunctionClass.AllPointOffset(0, addOffsetX, addOffsetY);
						//앵글 쓰는 작업을 했을 경우만 실행
						if (Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals("") ) {
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
						}
					} else {
						FunctionClass.AllPointOffset(0, doubOffset_X, doubOffset_Y);
					//앵글 쓰는 작업을 했을 경우만 실행
						if (Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName()!= null && !Constants.CurrentSettings.getCenterCodeName().equals("") ) {
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
						}
					}
				}
				
				return "ok";

			} catch (Exception e) {
				return "fail";
			}

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {

				if ("ok".equals(result)) {

					if (SetAngle != 0) {
						SetAngle = 0;
						centerFeatur=null;
						checkAngleoffset=false;
						Constants.CurrentSettings.setPointAngle("0.0", false);
		                Constants.CurrentSettings.setCenterPointInfo("", "", false);
						tv_pointoffset_rotation.setText("0.0˚");
						m_MapControl.RefreshMapWhenFree();
						} else {
						tv_pointoffset_rotation.setText("0.0˚");
					}
					
					// Zeroes the accumulators and stores 0.0 for both offsets. The labels show the
					// string form of 0.0 followed by " m".
					countOffset=0;
					addOffsetX=0;
					addOffsetY=0;
					
					doubOffset_X = 0.0;
					doubOffset_Y = 0.0;
					tv_pointoffset_x.setText(doubOffset_Y + " m");
					tv_pointoffset_y.setText(doubOffset_X + " m");
					Constants.CurrentSettings.setmPointOffset_X(String.valueOf(doubOffset_X), true);
					Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(doubOffset_Y), true);
					
					// resetOffsetMode reinstalls the tool for the current pick. In rotation mode
					// with a rotation radio checked, the guide asks for the angle points.
					resetOffsetMode();//각각의 모드에 따라서 설정
					Constants.AngleCheck=false;
					if(nPointOffsetMode==1&&(rbt_rotation_two_point.isChecked()||rbt_rotation_three_point.isChecked()||rbt_rotation_inputpoint.isChecked())){
						SetTextChange(1);
					}
					m_MapControl.RefreshMapWhenFree();	
				}

			} catch (Exception e) {
			}
			// The circle layer on MainActivity.map is removed whatever the result.
			DeleteCircle();
			pDlg.dismiss();
		}
	}

	/**
	 * Collects vertices off the UI thread, then installs the inflection pick tool in both
	 * outcomes. On failure it shows the failure toast, and PointList keeps the empty list set by
	 * the click handler.
	 */
	private class PointCheckTask extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(PreviewMapControl.this.getActivity(), "",
					getString(R.string.inflectionpoint_roading_msg));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				all_Point_check();
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean bRet) {
			super.onPostExecute(bRet);
			if (bRet) {
				Toast.makeText(PreviewMapControl.this.getActivity(), getString(R.string.Inflection_Message),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(PreviewMapControl.this.getActivity(), getString(R.string.Inflection_Fail),
						Toast.LENGTH_SHORT).show();
			}
			PointOffset_Select_Inflaction_BaseTool tool = new PointOffset_Select_Inflaction_BaseTool(mActivity,
					m_MapControl);
			m_MapControl.SetCurTool(tool);
			int numberOfPoint = PointList.size();
		 pDlg.dismiss();

		
		}

	}
	
	
	



	/**
	 * 화면 범위 안의 선/면 도형의 꼭짓점을 변곡점 목록에 담는 메소드
	 */
	public void all_Point_check() {

		// Gathers the vertices of the first part of each feature that intersects the current
		// extent, from visible non-point layers whose names contain neither _polyline nor
		// _polygon. PointList is replaced only at the end.
		Rectangle rect = m_MapControl.GetExtent();
		ArrayList<Feature> fea = new ArrayList<Feature>();
		ArrayList<Point> found = new ArrayList<Point>();

		for (int j = 0; j < m_MapControl.GetMap().GetLayerCount(); j++) {
			FeatureDataSet fds = null;
			FeatureLayer fl = null;
			try {
				// Layers that are not feature layers fail this cast and are skipped.
				fl = (FeatureLayer) m_MapControl.GetMap().GetLayer(j);
			} catch (Exception e) {
				continue;
			}
			// Point layers, and layers named with _polyline, _polygon or _Road_polyline, are
			// passed over.
			if (fl.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint) {
				continue;
			}
			if (fl.GetName().toString().contains("_polyline")) {
				continue;
			}
			if (fl.GetName().toString().contains("_polygon")) {
				continue;
			}
			if(fl.GetName().toString().contains("_Road_polyline")){
				continue;
			}
			// Hidden layers contribute nothing.
			if (m_MapControl.GetMap().GetLayer(j).GetVisible() == false) {
				continue;
			}
			fds = (FeatureDataSet) m_MapControl.GetMap().GetLayer(j).GetDataSet();
			// The intersect filter with the visible extent limits the search to features touching
			// the screen.
			FeatureCursor fc = fds.Search(null, new SpatialFilterIntersect(rect));
			Feature f =null;
			if (fc != null) {
				// MoveFirst positions the cursor; each MoveNext then returns the next feature
				// until it returns null.
				fc.MoveFirst();
				f = fc.MoveNext();
				while (f != null) {
					fea.add(f);
					f = fc.MoveNext();
				}
			}
		}

		for (int i = 0; i < fea.size(); i++) {
			GeometryDefine gt = fea.get(i).GetGeometry().GetGeometryDefine();
			Feature f = fea.get(i);
			Point pt;
			if (gt.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {

				Polyline pl = (Polyline) f.GetGeometry();
				// Only part 0 is read, so vertices of other parts or rings are ignored. Any
				// geometry that is not a polyline is cast to Polygon.
				for (int k = 0; k < pl.GetPointCount(0); k++) {
					pt = new Point();

					pt.SetX(pl.GetX(0, k));
					pt.SetY(pl.GetY(0, k));
					pt.SetZ(pl.GetZ(0, k));

					found.add(pt);

				}

			} else {
				Polygon pl = (Polygon) f.GetGeometry();
				for (int k = 0; k < pl.GetPointCount(0); k++) {
					pt = new Point();

					pt.SetX(pl.GetX(0, k));
					pt.SetY(pl.GetY(0, k));
					pt.SetZ(pl.GetZ(0, k));

					found.add(pt);

				}

			}
		}

		PointList = found;
	}

	public boolean getCanExit() {
		return canExit;
	}

	/**
	 * Shows the save offset question under this fragment's tag; the answer comes back through
	 * setSaveYN.
	 */
	public void ShowSaveYNDialog() {
		new CustomDialog(this.getActivity(), 0, 13, getString(R.string.SAVE_OFFSET), PreviewMapControl.TAG).show();
	}

	/**
	 * True when no layer offset has been nudged in this fragment.
	 */
	public boolean compareChangedValue() {
		if (isOffsetChanged == true) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Any answer marks the fragment as exiting and triggers back navigation. Only request code 26
	 * sends mMapOffset and the NaverMap offset back to the activity.
	 */
	public void setSaveYN(boolean bVal, int iRequestCode) {
		ReceiveEvent = true;
		isExit = true;

		if (iRequestCode == 26) {
			mCallBack.SetOffsetValueForMapManagerDialogFragment(mMapOffset, mNaverMapOffset);
		}

		getActivity().onBackPressed();
	}

	public boolean isReceiveEvent() {
		return ReceiveEvent;

	}

	// 선택된 레이어 이름 출력
	public void ReceiveLayerName(String strLayerName) {
		// An empty name keeps the current button text.
		m_MapControl.RefreshMapWhenFree();
		if (!"".equals(strLayerName))
			this.btn_MainLayerName.setText(strLayerName);
	}

	/**
	 * Applies the saved offset of each listed layer present in previewMap. Systems that
	 * applyTempCoordinateSys maps to 0 take the G pair; all others, including -1, take the B pair.
	 * Entries for absent layers are skipped but stay in mMapOffset.
	 */
	private void setOffset() {
		switch (applyTempCoordinateSys(coordvalue)) {
		case 0: // 구글 좌표계
			for (int i = 0; i < mMapOffset.size(); i++) {
				if (previewMap.GetLayerIndex(mMapOffset.get(i).getLayerName()) != -1) {
					this.InitOffsetMap(mMapOffset.get(i).getGMapOffsetX(), mMapOffset.get(i).getGMapOffsetY(),
							mMapOffset.get(i).getLayerName());

				}
			}
			break;
		default:// 베셀좌표계 및 그 외
			for (int i = 0; i < mMapOffset.size(); i++) {
				if (previewMap.GetLayerIndex(mMapOffset.get(i).getLayerName()) != -1) {
					this.InitOffsetMap(mMapOffset.get(i).getBMapOffsetX(), mMapOffset.get(i).getBMapOffsetY(),
							mMapOffset.get(i).getLayerName());
				}
			}
			break;
		}
	}

	/**
	 * The caller must pass a layer present in the map. Recording the name in OffsetLayerList makes
	 * OffsetMap later update this entry instead of adding a new one.
	 */
	private void InitOffsetMap(double x, double y, String LayerName) {
		int tmEmLayer = previewMap.GetLayerIndex(LayerName);
		Layer layer = previewMap.GetLayer(tmEmLayer);
		OffsetLayerList.add(LayerName);
		layer.GetDataSet().SetOffset(x, y);

		if (m_MapControl != null) {
			m_MapControl.RefreshMapWhenFree();
		}
		return;

	}

	double MoveX = 0, MoveY = 0;

	// 오프셋 값 적용 시킴
	private void OffsetMap(double x, double y) {
		// Only raster and web map layers move. A selected feature layer is ignored without a
		// message, and no selection shows the error toast.
		if (SELECTED_LAYER != null) {
			if (SELECTED_LAYER.GetType() == Layer.LayerType.LTRaster
					|| SELECTED_LAYER.GetType() == Layer.LayerType.LTWebMap) {
				// isContains comes from OffsetLayerList. index is looked up in mMapOffset by layer
				// name, since that list may hold entries for layers not in this map.
				int index = -1;
				for (int i = 0; i < mMapOffset.size(); i++) {
					if (SELECTED_LAYER.GetName().equals(mMapOffset.get(i).getLayerName())) {
						index = i;
						break;
					}
				}
				boolean isContains = OffsetLayerList.contains(SELECTED_LAYER.GetName());

				if (isContains) {// 오프셋 변경
					// Ordinary layers add the delta to their B pair whatever the coordinate
					// system. An entry at (2, 3) nudged by up_1 becomes (2, 4), which is applied
					// as the new dataset offset.
					if (!SELECTED_LAYER.GetName().equals("NaverMap")) {

						MoveX = this.mMapOffset.get(index).getBMapOffsetX() + x;
						MoveY = this.mMapOffset.get(index).getBMapOffsetY() + y;

						this.mMapOffset.get(index).setBMapOffsetX(MoveX);
						this.mMapOffset.get(index).setBMapOffsetY(MoveY);
					} else {
						// The NaverMap layer uses the G pair when the coordinate setting is 0 and
						// the B pair when it is 2. For any other value neither pair changes, and
						// MoveX/MoveY keep what the previous call left in them.
						int CoordSys = Constants.CurrentSettings.getCoordSystem();
						switch (CoordSys) {
						case 0:
							MoveX = this.mNaverMapOffset.getGMapOffsetX() + x;
							MoveY = this.mNaverMapOffset.getGMapOffsetY() + y;
							this.mNaverMapOffset.setGMapOffsetX(MoveX);
							this.mNaverMapOffset.setGMapOffsetY(MoveY);
							break;
						case 2:
							MoveX = this.mNaverMapOffset.getBMapOffsetX() + x;
							MoveY = this.mNaverMapOffset.getBMapOffsetY() + y;
							this.mNaverMapOffset.setBMapOffsetX(MoveX);
							this.mNaverMapOffset.setBMapOffsetY(MoveY);
							break;
						}
					}

				} else {// 오프셋 사용안함
					if (SELECTED_LAYER.GetName().equals("NaverMap")) {
						int CoordSys = Constants.CurrentSettings.getCoordSystem();
						switch (CoordSys) {
						case 0:
							MoveX = this.mNaverMapOffset.getGMapOffsetX() + x;
							MoveY = this.mNaverMapOffset.getGMapOffsetY() + y;
							this.mNaverMapOffset.setGMapOffsetX(MoveX);
							this.mNaverMapOffset.setGMapOffsetY(MoveY);
							break;
						case 2:
							MoveX = this.mNaverMapOffset.getBMapOffsetX() + x;
							MoveY = this.mNaverMapOffset.getBMapOffsetY() + y;
							this.mNaverMapOffset.setBMapOffsetX(MoveX);
							this.mNaverMapOffset.setBMapOffsetY(MoveY);
							break;
						}

					} else {
						// The first nudge of an unlisted layer creates its offset entry with the
						// delta. MoveX/MoveY are set to the delta, so the layer is shifted by this
						// press.
						MapOffset tempOffset = new MapOffset(SELECTED_LAYER.GetName(), x, y, 0, 0);
						mMapOffset.add(tempOffset);
						OffsetLayerList.add(SELECTED_LAYER.GetName());
						MoveX = x;
						MoveY = y;
						index = mMapOffset.size() - 1;
					}
				}
				// The total, not the delta, is written to the dataset, so repeated presses
				// accumulate.
				SELECTED_LAYER.GetDataSet().SetOffset(MoveX, MoveY);
				m_MapControl.RefreshMapWhenFree();
				// Lets compareChangedValue report that the layer offsets differ from those
				// received.
				isOffsetChanged = true;
			}
		} else {
			Toast.makeText(this.getActivity(), getString(R.string.offset_applied_err_msg), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 좌표계 값에 따라서 index 값을 바꿈
	 */
	public int applyTempCoordinateSys(int iCoordinateValue) {
		// Maps coordinate values 1, 3 and 5 to 0, and 8, 9 and 10 to 2. Every other value,
		// including 12 and 13, gives -1. onCreate then applies no NaverMap offset, while setOffset
		// falls to the B pair.
		int idx = -1;
		switch (iCoordinateValue) {
		case 5:// 세종 중부원점
		case 3:// 세종 서부원점
		case 1:// 세종 동부원점
			idx = 0;
			break;
		case 8:// GRS80 중부원점
		case 9:// GRS80 서부원점
		case 10:// GRS80동부원점
			idx = 2;
			break;
		}
		return idx;
	}

	/**
	 * Feature layers named with _point, _polyline or _polygon count as vector. Other feature
	 * layers and raster or web map layers count as background, and names containing delete are
	 * ignored. With both kinds, FullExtend runs when both are visible or no background is visible,
	 * and FullExtendBgMap when only background is visible. With one kind the matching method runs;
	 * with none, nothing happens.
	 */
	public void checkMapFullExtend() {
		boolean hasVector = false;// 벡터 레이어가 있는지 체크
		boolean hasBackground = false;// 배경 레이어가 있는지 체크
		boolean checkVectorVisible = false;
		boolean checkBackgroundVisible = false;
		Layer layer;

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {
					continue;
				} else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						hasVector = true;
						checkVectorVisible = true;
					} else {
						hasVector = true;
					}
					continue;
				} else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						hasVector = true;
						checkVectorVisible = true;
					} else {
						hasVector = true;
					}
					continue;
				} else {
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						checkBackgroundVisible = true;
					}
				}
				layer = m_MapControl.GetMap().GetLayer(i);
				FeatureLayer featurelayer = (FeatureLayer) layer;
				hasBackground = true;

			} else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap
					|| m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
				if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
					checkBackgroundVisible = true;
				}
				hasBackground = true;
			}

		}
		if (hasVector == true && hasBackground == true) {
			if ((checkVectorVisible == true && checkBackgroundVisible == true) || checkBackgroundVisible == false) {
				this.FullExtend();
			} else {
				this.FullExtendBgMap();
			}
		} else if (hasVector == true && hasBackground == false) {
			this.FullExtend();
		} else if (hasBackground == true && hasVector == false) {
			this.FullExtendBgMap();
		}
	}

	/**
	 * Fits the view to the union of the vector layer envelopes, plus the position when a device is
	 * connected. A layer is skipped when its name contains delete, or when the first background
	 * map name starts with the layer's name. With a non-empty list it is also skipped when its
	 * name contains CAD. Only the first list entry is compared.
	 */
	public void FullExtend() {// 배경지도를 포함한 전체스케일
		Rectangle rect = null;
		List<Point> ptMaxList = new ArrayList<Point>();
		List<Point> ptMinList = new ArrayList<Point>();

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {// 벡터레이어
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {// 삭제해야할 레이어
					continue;
				}

				FeatureLayer ftLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
				Iterator<String> it = Constants.CurrentSettings.getBgMapList().iterator();
				boolean isContains = false;
				if (it.hasNext()) {
					isContains = (boolean) it.next().startsWith(ftLayer.GetName());
					if (ftLayer.GetName().contains("CAD")) {
						isContains = true;
					}
				}
				if (isContains == false) {

					if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
							|| m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
						if (ftLayer.GetName().split("_").length > 1) {
							rect = ftLayer.GetEnvelope();

							// Envelopes with right below left, top below bottom, or all four sides
							// 0 are left out.
							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						} else {
							rect = ftLayer.GetEnvelope();

							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						}
					} else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
						if (ftLayer.GetName().split("_").length > 1) {
							rect = ftLayer.GetEnvelope();

							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						} else {
							rect = ftLayer.GetEnvelope();

							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						}

					}
				}
			}
		}

		// Union of the kept envelopes: (0, 0)–(10, 5) and (4, -2)–(12, 3) give min (0, -2) and max
		// (12, 5). With no kept envelope, only the scale caption and refresh run.
		if (ptMaxList.size() > 0) {
			double maxX = ptMaxList.get(0).GetX();
			double maxY = ptMaxList.get(0).GetY();
			double minX = ptMinList.get(0).GetX();
			double minY = ptMinList.get(0).GetY();

			for (int i = 1; i < ptMaxList.size(); i++) {
				if (maxX < ptMaxList.get(i).GetX()) {
					maxX = ptMaxList.get(i).GetX();
				}
				if (maxY < ptMaxList.get(i).GetY()) {
					maxY = ptMaxList.get(i).GetY();
				}
			}
			for (int i = 1; i < ptMinList.size(); i++) {
				if (minX > ptMinList.get(i).GetX()) {
					minX = ptMinList.get(i).GetX();
				}
				if (minY > ptMinList.get(i).GetY()) {
					minY = ptMinList.get(i).GetY();
				}
			}

			double dMinX;
			double dMinY;
			double dMaxX;
			double dMaxY;

			if (Nowlocation != null && Constants.ConnectedDevice) {
				double nowX;
				double nowY;

				nowX = Nowlocation.GetX();
				nowY = Nowlocation.GetY();

				dMinX = minX;
				dMinY = minY;
				dMaxX = maxX;
				dMaxY = maxY;

				dMinX = Math.min(nowX, dMinX);
				dMinY = Math.min(nowY, dMinY);
				dMaxX = Math.max(nowX, dMaxX);
				dMaxY = Math.max(nowY, dMaxY);

			} else {
				dMinX = minX;
				dMinY = minY;
				dMaxX = maxX;
				dMaxY = maxY;
			}

			// A single point has no extent, so it is centered at the fixed scale 0.0384.
			if (dMinX == dMaxX && dMinY == dMaxY) {
				Point pt = new Point(dMinX, dMinY);
				m_MapControl.CenterAt(pt);
				m_MapControl.SetScale(0.0384);
			} else {
				// Set takes min X, max Y, max X and min Y on the last envelope object read in the
				// loop. After SetExtent the scale is divided by 0.5, which doubles its value.
				rect.Set(dMinX, dMaxY, dMaxX, dMinY);
				m_MapControl.SetExtent(rect);

				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits to the envelopes of background feature layers, those with none of delete, _point,
	 * _polyline or _polygon in their names; here hasVector means such a layer was found. Only when
	 * none exists is the envelope of the last raster or web map layer used, since index keeps the
	 * last match.
	 */
	public void FullExtendBgMap() {// 배경지도레이어만을 이용한 FullExtend
		int index = -1;
		Rectangle rect = null;

		List<Point> ptMaxList = new ArrayList<Point>();
		List<Point> ptMinList = new ArrayList<Point>();
		boolean hasVector = false;

		boolean hasBackground = false;
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) continue;
				else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")||m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")||m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) continue;
				rect = ((FeatureLayer) m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
				if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
					if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0 || rect.GetTop() != 0)
                    {
                        ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
                        ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
                    }
				}
				hasVector = true;
			} else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap
					|| m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
				index = i;
				hasBackground = true;
			}
		}
		// The raster or web map fallback applies only when no background feature layer was found.
		if (hasBackground == true && hasVector == false) {
			if (m_MapControl.GetMap().GetLayer(index).GetType() == Layer.LayerType.LTRaster) {
				rect = ((RasterLayer) m_MapControl.GetMap().GetLayer(index)).GetEnvelope();
				if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
					if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0 || rect.GetTop() != 0) {
                        ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
                        ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
                    }
				}
			} else {
				rect = ((WebMapLayer) m_MapControl.GetMap().GetLayer(index)).GetEnvelope();
				if(rect.GetRight()>=rect.GetLeft()&&rect.GetTop()>=rect.GetBottom()){
					if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0 || rect.GetTop() != 0) {
						ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
						ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
					}
				}
			
			}

		}
		// The union, the position inclusion and the scale step work as in FullExtend.
		if (ptMaxList.size() > 0) {
			double maxX = ptMaxList.get(0).GetX();
			double maxY = ptMaxList.get(0).GetY();
			double minX = ptMinList.get(0).GetX();
			double minY = ptMinList.get(0).GetY();

			for (int i = 1; i < ptMaxList.size(); i++) {
				if (maxX < ptMaxList.get(i).GetX()) {
					maxX = ptMaxList.get(i).GetX();
				}
				if (maxY < ptMaxList.get(i).GetY()) {
					maxY = ptMaxList.get(i).GetY();
				}
			}
			for (int i = 1; i < ptMinList.size(); i++) {
				if (minX > ptMinList.get(i).GetX()) {
					minX = ptMinList.get(i).GetX();
				}
				if (minY > ptMinList.get(i).GetY()) {
					minY = ptMinList.get(i).GetY();
				}
			}

			double dMinX;
			double dMinY;
			double dMaxX;
			double dMaxY;

			// The position counts only while a device is connected.
			if (Nowlocation != null && Constants.ConnectedDevice) {
				double nowX;
				double nowY;

				nowX = Nowlocation.GetX();
				nowY = Nowlocation.GetY();

				dMinX = minX;
				dMinY = minY;
				dMaxX = maxX;
				dMaxY = maxY;

				dMinX = Math.min(nowX, dMinX);
				dMinY = Math.min(nowY, dMinY);
				dMaxX = Math.max(nowX, dMaxX);
				dMaxY = Math.max(nowY, dMaxY);

			} else {
				dMinX = minX;
				dMinY = minY;
				dMaxX = maxX;
				dMaxY = maxY;
			}
			if (dMinX == dMaxX && dMinY == dMaxY) {
				Point pt = new Point(dMinX, dMinY);
				m_MapControl.CenterAt(pt);
				m_MapControl.SetScale(0.0384);
			} else {
				rect.Set(dMinX, dMaxY, dMaxX, dMinY);
				m_MapControl.SetExtent(rect);
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits to raster envelopes and background feature layer envelopes, ignoring web map layers. A
	 * spread extent gets the fixed scale 0.3 instead of a relative change.
	 */
	public void FullExtendBgMapCenter() {// 래스터 및 배경 벡터 레이어 범위로 이동
		Rectangle rect = null;

		List<Point> ptMaxList = new ArrayList<Point>();
		List<Point> ptMinList = new ArrayList<Point>();

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
					rect = ((RasterLayer) m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
					if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
						if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0 || rect.GetTop() != 0) {
							ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
							ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
						}
					}
				}
			} else if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")
					&& !m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
					&& !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")
					&& !m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
				rect = ((FeatureLayer) m_MapControl.GetMap().GetLayer(i)).GetEnvelope();
				if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
					if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0 || rect.GetTop() != 0) {
						ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
						ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
					}
				}
			}
		}
		if (ptMaxList.size() > 0) {
			double maxX = ptMaxList.get(0).GetX();
			double maxY = ptMaxList.get(0).GetY();
			double minX = ptMinList.get(0).GetX();
			double minY = ptMinList.get(0).GetY();

			for (int i = 1; i < ptMaxList.size(); i++) {
				if (maxX < ptMaxList.get(i).GetX()) {
					maxX = ptMaxList.get(i).GetX();
				}
				if (maxY < ptMaxList.get(i).GetY()) {
					maxY = ptMaxList.get(i).GetY();
				}
			}
			for (int i = 1; i < ptMinList.size(); i++) {
				if (minX > ptMinList.get(i).GetX()) {
					minX = ptMinList.get(i).GetX();
				}
				if (minY > ptMinList.get(i).GetY()) {
					minY = ptMinList.get(i).GetY();
				}
			}

			double dMinX;
			double dMinY;
			double dMaxX;
			double dMaxY;

			// The position is added whenever one exists, whether or not a device is connected.
			if (Nowlocation != null) {
				double nowX;
				double nowY;

				nowX = Nowlocation.GetX();
				nowY = Nowlocation.GetY();

				dMinX = Math.min(nowX, minX);
				dMinY = Math.min(nowY, minY);
				dMaxX = Math.max(nowX, maxX);
				dMaxY = Math.max(nowY, maxY);

			} else {
				dMinX = minX;
				dMinY = minY;
				dMaxX = maxX;
				dMaxY = maxY;
			}
			if (dMinX == dMaxX && dMinY == dMaxY) {
				Point pt = new Point(dMinX, dMinY);
				m_MapControl.CenterAt(pt);
				m_MapControl.SetScale(0.0384);
			} else {
				rect.Set(dMinX, dMaxY, dMaxX, dMinY);
				m_MapControl.SetExtent(rect);
				m_MapControl.SetScale(0.3);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Uses the same layer selection as FullExtend, but includes the position without checking the
	 * device connection and divides the fitted scale by 200.
	 */
	public void FullExtendStart() {// 시작 시 벡터 레이어 전체 범위로 이동
		Rectangle rect = null;
		List<Point> ptMaxList = new ArrayList<Point>();
		List<Point> ptMinList = new ArrayList<Point>();

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {// 벡터레이어
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {// 삭제해야할 레이어
					continue;
				}

				FeatureLayer ftLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
				Iterator<String> it = Constants.CurrentSettings.getBgMapList().iterator();
				boolean isContains = false;
				if (it.hasNext()) {
					isContains = (boolean) it.next().startsWith(ftLayer.GetName());
					if (ftLayer.GetName().contains("CAD")) {
						isContains = true;
					}
				}
				if (isContains == false) {

					if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")
							|| m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
						if (ftLayer.GetName().split("_").length > 1) {
							rect = ftLayer.GetEnvelope();

							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						} else {
							rect = ftLayer.GetEnvelope();

							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						}
					} else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
						if (ftLayer.GetName().split("_").length > 1) {
							rect = ftLayer.GetEnvelope();

							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						} else {
							rect = ftLayer.GetEnvelope();

							if (rect.GetRight() >= rect.GetLeft() && rect.GetTop() >= rect.GetBottom()) {
								if (rect.GetLeft() != 0 || rect.GetBottom() != 0 || rect.GetRight() != 0
										|| rect.GetTop() != 0) {
									ptMaxList.add(new Point(rect.GetRight(), rect.GetTop()));
									ptMinList.add(new Point(rect.GetLeft(), rect.GetBottom()));
								}
							}
						}

					}
				}
			}
		}

		if (ptMaxList.size() > 0) {
			double maxX = ptMaxList.get(0).GetX();
			double maxY = ptMaxList.get(0).GetY();
			double minX = ptMinList.get(0).GetX();
			double minY = ptMinList.get(0).GetY();

			for (int i = 1; i < ptMaxList.size(); i++) {
				if (maxX < ptMaxList.get(i).GetX()) {
					maxX = ptMaxList.get(i).GetX();
				}
				if (maxY < ptMaxList.get(i).GetY()) {
					maxY = ptMaxList.get(i).GetY();
				}
			}
			for (int i = 1; i < ptMinList.size(); i++) {
				if (minX > ptMinList.get(i).GetX()) {
					minX = ptMinList.get(i).GetX();
				}
				if (minY > ptMinList.get(i).GetY()) {
					minY = ptMinList.get(i).GetY();
				}
			}

			double dMinX;
			double dMinY;
			double dMaxX;
			double dMaxY;

			if (Nowlocation != null) {
				double nowX;
				double nowY;

				nowX = Nowlocation.GetX();
				nowY = Nowlocation.GetY();

				dMinX = Math.min(nowX, minX);
				dMinY = Math.min(nowY, minY);
				dMaxX = Math.max(nowX, maxX);
				dMaxY = Math.max(nowY, maxY);

			} else {
				dMinX = minX;
				dMinY = minY;
				dMaxX = maxX;
				dMaxY = maxY;
			}

			if (dMinX == dMaxX && dMinY == dMaxY) {
				Point pt = new Point(dMinX, dMinY);
				m_MapControl.CenterAt(pt);
				m_MapControl.SetScale(0.0384);
			} else {
				rect.Set(dMinX, dMaxY, dMaxX, dMinY);
				m_MapControl.SetExtent(rect);

				m_MapControl.SetScale(m_MapControl.GetScale() / 200.0);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),
				getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	public boolean isExit() {
		return isExit;
	}

    /**
     * A long press on My Position opens the location symbol chooser. Returning false leaves the
     * long press unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.img_MyPosition:
                MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
                break;
        }
        return false;
    }

	// 포인트 오프셋변화시 레이아웃 변화
	public void changePointOffsetLayout(boolean visable) {
		// true swaps the main footer for the point offset panels and starts
		// getTruechangeOffsetTask to load and reapply the stored state. false saves the checkbox
		// into checkBoxUse and restores the main footer, leaving ll_pointoffset_data as it was.
		if (visable) {
			rl_mainfooter_menu.setVisibility(View.GONE);
			ll_mapFooter_pointoffset.setVisibility(View.VISIBLE);
			ll_mapFooter_pointoffset_mode.setVisibility(View.VISIBLE);

			ll_pointoffset_data.setVisibility(View.VISIBLE);
			rl_mapFooter_pointoffset_guide.setVisibility(View.VISIBLE);
			
			new getTruechangeOffsetTask().execute();
		} else {
			
			if(check_previewmapcontrol_offset_use.isChecked() == true){
				checkBoxUse = true;
				
			}else{
				checkBoxUse = false;
			}
			
					rl_mainfooter_menu.setVisibility(View.VISIBLE);
					ll_mapFooter_pointoffset.setVisibility(View.GONE);
					ll_mapFooter_pointoffset_mode.setVisibility(View.GONE);
					rl_mapFooter_pointoffset_guide.setVisibility(View.GONE);
			
			
		}
		m_MapControl.RefreshMapWhenFree();
	}

	/** 직접입력 모드의 입력 도구를 다시 설정 **/
	public void RefreshMapKeyInput() {
		// Clears the current tool first, then installs a new key input tool instance with the pick
		// prompt.
		m_MapControl.SetCurTool(null);
		tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
		PointOffset_select_Keyinput_BaseTool tool = new PointOffset_select_Keyinput_BaseTool(mActivity, m_MapControl);
		m_MapControl.SetCurTool(tool);
		m_MapControl.RefreshMapWhenFree();

	}

	/** Offset모드에서 값을 받아와서 TextView에 표시하기 위해 조작 **/
	public void RefreshOffsetData(Bundle b) {

			// Every mode reads the same X and Y keys. The delta is kept in doubOffset_X/Y. When
			// both parts are non-zero, the delta is shown added to the stored offset and
			// checkSameV is set. Stored X 1 and Y 2 with a delta of (0.5, -0.25) show 1.75 on the
			// X label and 1.5 on the Y label.
			double tempDouble_X = 0, tempDouble_Y = 0;

		switch (nCheckPointOffsetMode) {
		case 1: // 변곡점 선택 모드
			tempDouble_X = b.getDouble("X");
			tempDouble_Y = b.getDouble("Y");
			break;
		case 2: // 지도에서 직접 선택
				
			tempDouble_X = b.getDouble("X");
			tempDouble_Y = b.getDouble("Y");
			break;
		default:
			tempDouble_X = b.getDouble("X");
			tempDouble_Y = b.getDouble("Y");
			break;
		}

		this.doubOffset_X = tempDouble_X;
		this.doubOffset_Y = tempDouble_Y;

		String tempOffsetStr_x = null;
		String tempOffsetStr_y = null;


		// A delta with either part exactly 0 is kept but not shown, and it does not enable Set.
		if (tempDouble_X != 0 && tempDouble_Y != 0) {
			tempOffsetStr_x = FunctionClass.getdoublePoint_0_3f(tempDouble_X);
			tempOffsetStr_y = FunctionClass.getdoublePoint_0_3f(tempDouble_Y);
		}

		if (tempOffsetStr_x != null &&
                tempOffsetStr_y != null) {
                	checkSameV = true;
			// 기존 오프셋에 새 오프셋을 더해서 표시
			double currentOffset_X = 0;
			double currentOffset_Y;
			// If the stored strings fail to parse, the unparsed parts fall back to 0.
			try {
				currentOffset_X = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
				currentOffset_Y = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
			} catch (Exception e) {
				currentOffset_Y = 0;
			}
			String sumOffsetStr_x = FunctionClass.getdoublePoint_0_3f(currentOffset_X + doubOffset_X);
			String sumOffsetStr_y = FunctionClass.getdoublePoint_0_3f(currentOffset_Y + doubOffset_Y);
            tv_pointoffset_x.setText(sumOffsetStr_y + " m");
            tv_pointoffset_y.setText(sumOffsetStr_x + " m");
		}

	}








	/** 오프셋, 각도변경 모드에 따라서 다시 실행할 모듈 및 메세지 안내 표시 **/
	public void resetOffsetMode() {
		
		// Reinstalls a fresh tool for the current pick after an apply or reset. Offset mode
		// handles picks 1 to 3; rotation mode handles picks 4 to 6 and then calls
		// ResetCircleLayerFile. Any other pick, such as -1, installs nothing.
		if(nPointOffsetMode==0){
		
		switch (nCheckPointOffsetMode) {
		case 1:
				nCheckPointOffsetMode = 1;
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffset_Select_Inflaction_BaseTool tool1 = new PointOffset_Select_Inflaction_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(tool1);
					m_MapControl.RefreshMapWhenFree();
			
			break;
		case 2:
			
				nCheckPointOffsetMode = 2;
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffSet_Seclect_BaseTool tool2 = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(tool2);
					m_MapControl.RefreshMapWhenFree();
				
			 
			break;
		case 3:
			
				nCheckPointOffsetMode = 3;
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffset_select_Keyinput_BaseTool tool3 = new PointOffset_select_Keyinput_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(tool3);
					m_MapControl.RefreshMapWhenFree();

			 
			break;	
		}
		
		}else{
			
			switch (nCheckPointOffsetMode) {// 모드에 맞는 도구를 다시 설정
			case 4://3점 선택이 눌러졌을 경우

				nCheckPointOffsetMode = 4;
				SetTextChange(1);
				m_MapControl.SetCurTool(null);
				SetAngleoffset tool_2 = new SetAngleoffset(2,mActivity,m_MapControl);
				m_MapControl.SetCurTool(tool_2);
				m_MapControl.RefreshMapWhenFree();

			break;
		case 5://입력 선택이 눌러졌을 경우
 
					nCheckPointOffsetMode = 5;
					SetTextChange(1);
					m_MapControl.SetCurTool(null);
					SetAngleoffset tool3 = new SetAngleoffset(1,mActivity,m_MapControl);
					m_MapControl.SetCurTool(tool3);
					m_MapControl.RefreshMapWhenFree();


			break;
		case 6://2점 선택이 눌러졌을 경우
				
					nCheckPointOffsetMode = 6;
					SetTextChange(1);
					DeleteCircle();
					Search_CirclePoint point = new Search_CirclePoint(mActivity,m_MapControl, previewMap);
					m_MapControl.SetCurTool(point);
					m_MapControl.RefreshMapWhenFree();
	

			break;	
		}
			ResetCircleLayerFile();
		}
		
	}



	/**
	 * Runs when the point offset screen opens and clears the session accumulators. If the stored
	 * flag is neither empty nor y, it reapplies the stored shift and rotation that
	 * getOutOffsetTask removed when the offset was switched off. It sets Constants.AngleCheck from
	 * whether a stored angle exists, then fills the panel.
	 */
	private class getTruechangeOffsetTask extends AsyncTask<String, String, String> {
		
		
		/**
		 *  저장된 오프셋 값을 읽어 와서 포인트 오프셋 화면에 반영한다.
		 */

		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mTempVO = new ArrayList<BasicVO>();
			pDlg = ProgressDialog.show(PreviewMapControl.this.getActivity(), "", getString(R.string.offset_road_latelyvalue));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				countOffset = 0;
				addOffsetX = 0;
				addOffsetY = 0;

				// 데이터 로딩
				String strUse = Constants.CurrentSettings.getmPointOffset_Use();//offset체크박스의 y/n 값
				double tempAngle = 0;// Rotaion값에 살아 있는 Angle
				// 데이터 로딩
				tempAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
				

				// An empty flag counts as in use here, so nothing is reapplied.
				if (strUse.equals("") ? false : !strUse.equals("y"))//체크 박스 사용안함하고 있었는지 확인
				{
					double tmPointOffset_X = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
					double tmPointOffset_Y = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
				
					// The shift is reapplied only for a non-zero stored X.
					if (tmPointOffset_X != 0) {
							FunctionClass.AllPointOffset( 1 ,tmPointOffset_X, tmPointOffset_Y);
							//앵글 쓰는 작업을 했을 경우만 실행
								if(Constants.CenterF!=null&&Double.valueOf(Constants.CurrentSettings.getPointAngle())!=0&&Constants.CurrentSettings.getCenterPointName()!=null&&!Constants.CurrentSettings.getCenterPointName().equals("")&&Constants.CurrentSettings.getCenterCodeName() != null&&!Constants.CurrentSettings.getCenterCodeName().equals("") ){
								  Constants.CenterF= FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
							}
					} // 값이 존재 할 경우만 실행
					if (tempAngle != 0) {
						// Rotation is reapplied only when the center feature is found, while
						// AngleCheck follows the stored angle alone.
						Feature fc = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
						// 중심 좌표를 가진 feature가 존재 할 경우에만 값 변경
						if (fc != null) {
                            FunctionClass.RotationPointAngle(fc, tempAngle);
						}
						Constants.AngleCheck= true;
					} else {
						Constants.AngleCheck= false;
					}
				} else {
					if(tempAngle!=0.0){
						Constants.AngleCheck= true;
					}else{
						Constants.AngleCheck= false;
					}
				}
				// 작업이 정상적으로 완료된 경우
				return "ok";
			} catch (Exception e) {
				// 작업 중 문제가 발생한 경우
				return "fail";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if ("ok".equals(result)) {
					
					countOffset = 0;
					addOffsetX = 0;
					addOffsetY = 0;

					
					
					String str = Constants.CurrentSettings.getmPointOffset_Use();//offset체크박스의 y/n 값
					
					rl_mainfooter_menu.setVisibility(View.GONE);
					ll_mapFooter_pointoffset.setVisibility(View.VISIBLE);
					ll_mapFooter_pointoffset_mode.setVisibility(View.VISIBLE);
					ll_pointoffset_data.setVisibility(View.VISIBLE);
					rl_mapFooter_pointoffset_guide.setVisibility(View.VISIBLE);

					
					// The checkbox is set from the stored flag and then overwritten from
					// checkBoxUse, so checkBoxUse decides its final state.
					if (str.equals("") ? false : !str.equals("y")) {
						check_previewmapcontrol_offset_use.setChecked(false);
					} else {
						check_previewmapcontrol_offset_use.setChecked(true);
					}
					if (checkBoxUse == true) {
						check_previewmapcontrol_offset_use.setChecked(true);
					} else {
						check_previewmapcontrol_offset_use.setChecked(false);
					}

					 String ac_mPointOffset_X = Constants.CurrentSettings.getmPointOffset_X();
					 String ac_mPointOffset_Y = Constants.CurrentSettings.getmPointOffset_Y();
					double resultX;
					double resultY;

					// Null or empty stored strings show 0, and doubOffset_X/Y take the shown
					// values.
					if (ac_mPointOffset_X == null
							|| ac_mPointOffset_X.equals("")
							|| ac_mPointOffset_Y == null
							|| ac_mPointOffset_Y.equals("")) {
						resultX = 0;
						resultY = 0;
					} else {
						resultX = Double.parseDouble(ac_mPointOffset_X);
						resultY = Double.parseDouble(ac_mPointOffset_Y);
					}
					doubOffset_X = resultX;
					doubOffset_Y = resultY;
					tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(resultY) + " m");
					tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(resultX) + " m");

					// Clears the pick radios, so a pick mode has to be chosen again.
					radioGroup_pointoffset_mode.clearCheck();

					
					// 180도를 넘는 각도는 반대 방향 각도로 표시
					double dbAngle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
					if(dbAngle>180){
						 dbAngle=360-(dbAngle);
					}
					tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(dbAngle)+"˚");
					

					
					if (nPointOffsetMode == 1) {
						SetTextChange(0);
					} else {
						tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_readymode);
					}

					m_MapControl.RefreshMapWhenFree();

				}

			} catch (Exception e) {

			}
			pDlg.dismiss();
		}
	}

	/**
	 * Leaves the point offset screen. With the checkbox unchecked, it removes the applied rotation
	 * and shift from the points and sets the flag to n. It keeps the stored angle and offsets so
	 * getTruechangeOffsetTask can reapply them. In both cases X/Y are written back, as the running
	 * total when Set was used this session.
	 */
	private class getOutOffsetTask extends AsyncTask<String, String, String> {
		
		
		/**
		 *  포인트 오프셋 모드를 종료하면서 오프셋 사용 여부에 따라 값을 정리한다.
		 */

		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mTempVO = new ArrayList<BasicVO>();
			pDlg = ProgressDialog.show(PreviewMapControl.this.getActivity(), "", getString(R.string.offset_change_set));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				double tDouble_Point1 = 0; // 좌표
				double tDouble_Point2 = 0; // 좌표
				String ac_mPointOffset_X;
				String ac_mPointOffset_Y;
				// 데이터 로딩
				ac_mPointOffset_X = Constants.CurrentSettings.getmPointOffset_X();
				ac_mPointOffset_Y = Constants.CurrentSettings.getmPointOffset_Y();
				
				

				
				// Empty stored offsets fail to parse here and the task reports fail, so the panel
				// stays open.
				tDouble_Point1 = Double.valueOf(ac_mPointOffset_X);
				tDouble_Point2 = Double.valueOf(ac_mPointOffset_Y);
				
			
				if (check_previewmapcontrol_offset_use.isChecked() == false) {//오프셋 사용 안함 상태에서 적용된 값을 되돌리기 위해서
				  
					Constants.CurrentSettings.setmPointOffset_Use("n",true);
					SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
					if(SetAngle!=0){
						
						// Rotating by 360 minus the angle undoes it, so 45 becomes 315. The angle
						// is then saved back unchanged.
						double returnAngle = 360-SetAngle;
						centerFeatur = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						//얻어옴
						if(centerFeatur!=null){
                            FunctionClass.RotationPointAngle(centerFeatur, returnAngle);
						}
						Constants.CurrentSettings.setPointAngle(String.valueOf(SetAngle), false);
						
					}
										
					if(tDouble_Point1!=0){
						// The amount removed is the running total when Set was pressed this
						// session, otherwise the stored pair.
						if(countOffset>0){
							FunctionClass.AllPointOffset( 0 ,addOffsetX, addOffsetY);
							//앵글 쓰는 작업을 했을 경우만 실행
								if(Constants.CenterF!=null&&Double.valueOf(Constants.CurrentSettings.getPointAngle())!=0&&Constants.CurrentSettings.getCenterPointName()!=null&&!Constants.CurrentSettings.getCenterPointName().equals("")&&Constants.CurrentSettings.getCenterCodeName() != null&&!Constants.CurrentSettings.getCenterCodeName().equals("")){
									Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
								}
						}else{
							FunctionClass.AllPointOffset( 0 ,tDouble_Point1, tDouble_Point2);
							if(Constants.CenterF!=null&&Double.valueOf(Constants.CurrentSettings.getPointAngle())!=0&&Constants.CurrentSettings.getCenterPointName()!=null&&!Constants.CurrentSettings.getCenterPointName().equals("")&&Constants.CurrentSettings.getCenterCodeName() != null&&!Constants.CurrentSettings.getCenterCodeName().equals("")){
								Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
							}
						}
						Constants.CurrentSettings.setmPointOffset_Use("n",true);
					}else{
						Constants.CurrentSettings.setmPointOffset_Use("n",true);
					}
				}
				
				if(countOffset>0){
					Constants.CurrentSettings.setmPointOffset_X(String.valueOf(addOffsetX),true);
					Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(addOffsetY),true);
				}else{
				Constants.CurrentSettings.setmPointOffset_X(String.valueOf(tDouble_Point1),true);
				Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(tDouble_Point2),true);
				}

				// 작업이 정상적으로 완료된 경우
				return "ok";
			} catch (Exception e) {
				// 작업 중 문제가 발생한 경우
				return "fail";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if ("ok".equals(result)) {
					btn_View.setVisibility(View.GONE);

					// Checked marks the offset in use and keeps the labels. Unchecked shows zeros
					// and resets the accumulators, while the stored values stay for the next
					// opening.
					if (check_previewmapcontrol_offset_use.isChecked() == true) {
						//오프셋 사용시 값 변경
						Constants.CurrentSettings.setmPointOffset_Use("y",true);
						
						SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
						if(SetAngle==0){
							tv_pointoffset_rotation.setText("0.0˚");
						}
						Toast.makeText(mActivity, getString(R.string.pointoffset_msg_offsetseting), Toast.LENGTH_SHORT)
								.show();

					} else {
						tv_pointoffset_rotation.setText("0.0˚");
						Toast.makeText(mActivity, getString(R.string.pointoffset_msg_offsetreleased),
								Toast.LENGTH_SHORT).show();
						tv_pointoffset_x.setText("0.000" + " m");
						tv_pointoffset_y.setText("0.000" + " m");
						
						ll_pointoffset_data.setVisibility(View.GONE);
						countOffset = 0;
						addOffsetX = 0;
						addOffsetY = 0;
						checkBoxUse = false;
						Constants.CurrentSettings.setmPointOffset_Use("n",true);
					
					}
					// Restores the main footer, removes the circle layer from previewMap and
					// returns to the plain BaseTool.
					changePointOffsetLayout(false);
					ResetCircleLayerFile();
					m_MapControl.SetCurTool(new BaseTool());
					m_MapControl.RefreshMapWhenFree();

				}

			} catch (Exception e) {

			}
			DeleteCircle();
			pDlg.dismiss();
		}
	}
	
	
	
	
	
	
	/*
	 *
	 * 각도 변경
	 */

	Layer SELECTED_LAYER;
	/**
	 * Widget references are looked up in InitView and stay null before it runs.
	 */
	private TextView txt_scale, txt_TMX, txt_TMY, txt_TMZ;
	ImageButton btn_PointOffset;
	private ImageButton btn_Offset;
	RadioGroup radioGroup_pointoffset_mode;
	RadioButton rbt_rotation_two_point,rbt_rotation_three_point,rbt_rotation_inputpoint,rbt_inflpoint,rbt_inputpoint,rbt_Choice;
	Button btn_View, btn_MainLayerName;
	ImageButton imgbtn_offset_up_2, imgbtn_offset_up_1, imgbtn_offset_left_2, imgbtn_offset_left_1, imgbtn_offset_finish,
			imgbtn_offset_right_1, imgbtn_offset_right_2, imgbtn_offset_down_1, imgbtn_offset_down_2;
	RelativeLayout ll_mapFooter, rl_mainfooter_menu, ll_mapFooter_pointoffset, ll_mapFooter_pointoffset_mode, rl_mapFooter_pointoffset_guide;
	private RelativeLayout ll_tmLayout;
	LinearLayout ll_offsetLayout, ll_pointoffset_data, ll_preview_scale;
	private ImageButton img_ZoomIn, img_ZoomOut, img_Fullextend, img_MyPosition;
	CustomButton btn_previewmapcontrol_offset_reset, btn_previewmapcontrol_offset_set,
			btn_previewmapcontrol_offset_exit;
	private CustomButton btn_Exit;
	Switch sw_rotate;
	CheckBox check_previewmapcontrol_offset_use;
	TextView tv_pointoffset_x, tv_pointoffset_y, tv_pointoffset_guide;
	Button btn_antennaimage;
	Button btn_pointoffset_movement_and_rotation;
	TextView btn_antennaheight;

	/**
	 * 장비가 연결된 경우 프리뷰맵 표시 텍스트를 깜빡이게 하거나 숨긴다.
	 * 
	 * @param show
	 */
	public static void PreviewMapAnimSet(boolean show) {
		// Acts only while a device is connected. Showing starts an endless blink, alpha 0 to 1
		// over 150 ms after a 1000 ms start offset and reversing on each repeat, unless an
		// animation is already attached. Hiding clears the animation. Exceptions, for example
		// before any view has set tt_map, are swallowed.
		try {
			if(Constants.ConnectedDevice == true){
				if (show) {
					tt_map.setVisibility(View.VISIBLE);
	
					Animation anim = new AlphaAnimation(0.0f, 1.0f);
					if (tt_map.getAnimation() == null) {
						anim.setDuration(150);
						anim.setStartOffset(1000);
						anim.setRepeatMode(Animation.REVERSE);
						anim.setRepeatCount(Animation.INFINITE);
						tt_map.startAnimation(anim);
					}// 이미 애니메이션 중인 경우 합께 실행하지 않음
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

	/**
	 * A height of 0 is shown as 0.0.
	 */
	public void setMapControlAntennaHeight() {
		String antennaHeightValue = (Constants.CurrentSettings.getAntennaHeight() != 0 ? String
				.valueOf(Constants.CurrentSettings.getAntennaHeight()) : "0.0");
		this.btn_antennaheight.setText(antennaHeightValue);
	}
	
	
	/**
	 * The angle tools call this with the measured angle and center. Mode 1 displays 360 minus the
	 * angle, so 30 shows as 330; other modes display the angle itself. SetAngle always keeps the
	 * raw value for SetOffsetTask.
	 */
	public void SetAngleValue(double data,Feature center,int nmode){
		try{
			centerFeatur = center;
			SetAngle = data;
			if(nmode==1){
				tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(360-(data)) + "˚");	
			}else{
				tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(SetAngle) + "˚");
			}
			checkAngleoffset =true;
			}catch(Exception e){
		
			}
	}
	/**
	 * Clears the pending center and angle, so Set refuses rotation until a new angle is picked,
	 * and asks for angle points again.
	 */
	public void SetReset(){
		try{
			centerFeatur = null;
			SetAngle = 0.0;
			tv_pointoffset_rotation.setText("0.0˚");
			SetTextChange(1);
			}catch(Exception e){
		
			}
	}
	
	/** The offset tools (1 inflection, 2 point, 3 key-in) show the pick guide while no point is picked yet. */
	public void changeGuideText(int guideType, boolean show) {
		tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
		// show decides whether the guide strip is visible; the text is the pick prompt in every
		// case.
		rl_mapFooter_pointoffset_guide.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Maps 0 to 5 to the rotation guide prompts; other values leave the text unchanged.
	 */
	public void SetTextChange(int  a){
		switch(a){
		case 0:
			tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_mode_title);
			break;
		case 1:
			tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_anglepoint);
			break;
		case 2:
			tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_onepoint);
			break;
		case 3:
			tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_Twopoint);
			break;
		case 4:
			tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_complete);
			break;
		case 5:
			tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_location);
			break;
		}
	}
	
	
	/**
	 * Rotation radios record picks 6, 4 and 5. If an angle is already stored, they ask through
	 * ConfirmDialog to reset it before any tool is installed; otherwise they install
	 * Search_CirclePoint or SetAngleoffset with mode 2 or 1. Offset radios record picks 1, 2 and
	 * 3, install the matching tool, and show the View button only for inflection picks.
	 */
	View.OnClickListener radioTouchlistener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			int id = arg0.getId();
			switch (id) {
			
			case R.id.rbt_rotation_two_point: // 두 변곡점 직접 선택
				DeleteCircle();
				// The toggling sequence ends with only the clicked rotation radio checked.
				if(rbt_rotation_three_point.isChecked()||rbt_rotation_inputpoint.isChecked()||(!rbt_rotation_two_point.isChecked())){
				rbt_rotation_two_point.setChecked(true);
				rbt_rotation_three_point.setChecked(false);
				rbt_rotation_three_point.setChecked(true);
				rbt_rotation_three_point.setChecked(false);
				rbt_rotation_inputpoint.setChecked(false);
				rbt_rotation_inputpoint.setChecked(true);
				rbt_rotation_inputpoint.setChecked(false);
				rbt_rotation_two_point.setChecked(true);
				}
				nCheckPointOffsetMode = 6;
				SetAngle = (Double.valueOf(Constants.CurrentSettings.getPointAngle()));
		
				if(SetAngle!=0){//값이 0이 아닐 경우 다이얼로그를 통해서 값을 초기화 시킨 후 확인을 눌러야만 작업을 진행 할 수 있음.
					// OK in the dialog runs ResetDlgTask, which reinstalls the tool for this pick.
					// Cancel leaves the previous tool in place.
					Dialog alert= new ConfirmDialog(mcx);
					alert.setCancelable(false);
					alert.setCanceledOnTouchOutside(false);
					alert.show();
				}else{

				Search_CirclePoint point = new Search_CirclePoint(mActivity,m_MapControl, previewMap);
				m_MapControl.SetCurTool(point);
				m_MapControl.RefreshMapWhenFree();
				SetTextChange(1);
				}
				break;
			case R.id.rbt_rotation_three_point:// 세 변곡점 직접 선택
				
				if(rbt_rotation_two_point.isChecked()||rbt_rotation_inputpoint.isChecked()||(!rbt_rotation_three_point.isChecked())){
					rbt_rotation_three_point.setChecked(true);
					rbt_rotation_two_point.setChecked(false);
					rbt_rotation_two_point.setChecked(true);
					rbt_rotation_two_point.setChecked(false);
					rbt_rotation_inputpoint.setChecked(false);
					rbt_rotation_inputpoint.setChecked(true);
					rbt_rotation_inputpoint.setChecked(false);
					rbt_rotation_three_point.setChecked(true);
				
				}
				nCheckPointOffsetMode = 4;
				SetAngle = (Double.valueOf(Constants.CurrentSettings.getPointAngle()));
		
				if(SetAngle!=0){//값이 0이 아닐 경우 다이얼로그를 통해서 값을 초기화 시킨 후 확인을 눌러야만 작업을 진행 할 수 있음.
					Dialog alert= new ConfirmDialog(mcx);
					alert.setCancelable(false);
					alert.setCanceledOnTouchOutside(false);
					alert.show();
				}else{
				m_MapControl.SetCurTool(null);
				SetAngleoffset angleTool2 = new SetAngleoffset(2,mActivity,m_MapControl);
				m_MapControl.SetCurTool(angleTool2);
				m_MapControl.RefreshMapWhenFree();
				DeleteCircle();
				SetTextChange(1);
				}
				
				break;
			case R.id.rbt_rotation_inputpoint:// 각도 직접 입력
							
				if(rbt_rotation_two_point.isChecked()||rbt_rotation_three_point.isChecked()||(!rbt_rotation_inputpoint.isChecked())){
					rbt_rotation_inputpoint.setChecked(true);
					rbt_rotation_two_point.setChecked(false);
					rbt_rotation_two_point.setChecked(true);
					rbt_rotation_two_point.setChecked(false);
					rbt_rotation_three_point.setChecked(false);
					rbt_rotation_three_point.setChecked(true);
					rbt_rotation_three_point.setChecked(false);
					rbt_rotation_inputpoint.setChecked(true);
				
				}
				
				nCheckPointOffsetMode = 5;
				SetAngle = (Double.valueOf(Constants.CurrentSettings.getPointAngle()));
				
				
				
				if(SetAngle!=0){//값이 0이 아닐 경우 다이얼로그를 통해서 값을 초기화 시킨 후 확인을 눌러야만 작업을 진행 할 수 있음.
					Dialog alert= new ConfirmDialog(mcx);
					alert.setCancelable(false);
					alert.setCanceledOnTouchOutside(false);
					alert.show();
				}else{
				m_MapControl.SetCurTool(null);
				SetAngleoffset angleTool3 = new SetAngleoffset(1,mActivity,m_MapControl);
				m_MapControl.SetCurTool(angleTool3);
				m_MapControl.RefreshMapWhenFree();
				DeleteCircle();
				SetTextChange(1);
				}
				
				break;

			
			case R.id.rbt_inflpoint: // 변곡점 선택
				nCheckPointOffsetMode = 1;
				btn_View.setVisibility(View.VISIBLE);
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
				m_MapControl.SetCurTool(null);
				PointOffset_Select_Inflaction_BaseTool tool = new PointOffset_Select_Inflaction_BaseTool(mActivity,
						m_MapControl);
				m_MapControl.SetCurTool(tool);
				m_MapControl.RefreshMapWhenFree();
				break;
			case R.id.rbt_Choice: // 지도에서 직접 선택
				nCheckPointOffsetMode = 2;
				btn_View.setVisibility(View.GONE);
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
				m_MapControl.SetCurTool(null);
				PointOffSet_Seclect_BaseTool tool2 = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
				m_MapControl.SetCurTool(tool2);
				m_MapControl.RefreshMapWhenFree();
				break;
			case R.id.rbt_inputpoint: // 좌표를 직접 입력
				nCheckPointOffsetMode = 3;
				btn_View.setVisibility(View.GONE);
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
				m_MapControl.SetCurTool(null);
				PointOffset_select_Keyinput_BaseTool tool3 = new PointOffset_select_Keyinput_BaseTool(mActivity,
						m_MapControl);

				m_MapControl.SetCurTool(tool3);
				m_MapControl.RefreshMapWhenFree();
				break;
			}
		}
	};
	/**
	 * Reinstalls a fresh tool for the first checked radio, testing the offset radios before the
	 * rotation ones. With none checked the current tool stays, and exceptions are swallowed.
	 */
	public void resetCheck(){
		try{
		if(rbt_inflpoint.isChecked()==true){
					m_MapControl.SetCurTool(null);
					PointOffset_Select_Inflaction_BaseTool tool = new PointOffset_Select_Inflaction_BaseTool(mActivity,m_MapControl);
					m_MapControl.SetCurTool(tool);
					m_MapControl.RefreshMapWhenFree();
		}else if(rbt_Choice.isChecked()==true){
					m_MapControl.SetCurTool(null);
					PointOffSet_Seclect_BaseTool tool = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(tool);
					m_MapControl.RefreshMapWhenFree();
		}else if(rbt_inputpoint.isChecked()==true){
					m_MapControl.SetCurTool(null);
					PointOffset_select_Keyinput_BaseTool tool = new PointOffset_select_Keyinput_BaseTool(mActivity,m_MapControl);
					m_MapControl.SetCurTool(tool);
					m_MapControl.RefreshMapWhenFree();
		}else if(rbt_rotation_three_point.isChecked()==true){
					m_MapControl.SetCurTool(null);
					SetAngleoffset tool2 = new SetAngleoffset(2,mActivity,m_MapControl);
					m_MapControl.SetCurTool(tool2);
					m_MapControl.RefreshMapWhenFree();
					
		}else if(rbt_rotation_inputpoint.isChecked()==true){
					m_MapControl.SetCurTool(null);
					SetAngleoffset tool3 = new SetAngleoffset(1,mActivity,m_MapControl);
					m_MapControl.SetCurTool(tool3);
					m_MapControl.RefreshMapWhenFree();
		}else if(rbt_rotation_two_point.isChecked()==true){
			DeleteCircle();
			m_MapControl.SetCurTool(null);
			Search_CirclePoint point = new Search_CirclePoint(mActivity,m_MapControl, previewMap);
			m_MapControl.SetCurTool(point);
			m_MapControl.RefreshMapWhenFree();
		}
		
		}catch(Exception e){
			
		}
	}
	/**
	 * Works on MainActivity.map, not previewMap. It finds the layer named CircleLine_delete and
	 * deletes the last feature whose Pointname is '1' inside an edit session. It then removes the
	 * layer and sets MainActivity.map on the control. Any exception, including no matching
	 * feature, returns false and keeps the layer.
	 */
	public boolean DeleteCircle() {// 메인 지도에서 원이 찍힌 레이어 삭제
		try {
			
			int remove = MainActivity.map.GetLayerIndex("CircleLine_delete");
			FeatureDataSet fLine = (FeatureDataSet) MainActivity.map.GetLayer(remove).GetDataSet();
			QueryFilter qFilter;
			FeatureCursor fCursor;
			Feature fea = null;
			int id = 1;
			qFilter = QueryFilter.CreateQueryFilter("Pointname = '" + id + "'");

			fCursor = fLine.Search(qFilter, null);
			if (fCursor != null) {
				Feature fe;
				fCursor.MoveFirst();
				fe = fCursor.MoveNext();
				while (fe != null) {
					fea = fe;
					fe = fCursor.MoveNext();
				}

			}

			FeatureDataSource ft = (FeatureDataSource) fLine.GetDataSource();
			ft.StartEdit();
			ft.StartEditOperation();
			fea.Delete();
			ft.StopEditOperation();
			ft.StopEdit(true);
			if (remove != -1) {
				MainActivity.map.RemoveLayer(remove);
				m_MapControl.SetMap(MainActivity.map);
				m_MapControl.RefreshMapWhenFree();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	/**
	 * Same steps as DeleteCircle, applied to previewMap, which stays on the control.
	 */
	public boolean ResetCircleLayerFile() {//각도 값 저장 후 사용데이터 불필요 하기 때문에 기록된 것 지워주는 작업.
		try {
			
			int remove = previewMap.GetLayerIndex("CircleLine_delete");
			FeatureDataSet fLine = (FeatureDataSet) previewMap.GetLayer(remove).GetDataSet();
			QueryFilter qFilter;
			FeatureCursor fCursor;
			Feature fea = null;
			int id = 1;
			qFilter = QueryFilter.CreateQueryFilter("Pointname = '" + id + "'");

			fCursor = fLine.Search(qFilter, null);
			if (fCursor != null) {
				Feature fe;
				fCursor.MoveFirst();
				fe = fCursor.MoveNext();
				while (fe != null) {
					fea = fe;
					fe = fCursor.MoveNext();
				}

			}

			FeatureDataSource ft = (FeatureDataSource) fLine.GetDataSource();
			ft.StartEdit();
			ft.StartEditOperation();
			fea.Delete();
			ft.StopEditOperation();
			ft.StopEdit(true);
			if (remove != -1) {
				previewMap.RemoveLayer(remove);
				m_MapControl.SetMap(previewMap);
				m_MapControl.RefreshMapWhenFree();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	// 각도 초기화 확인 다이얼로그
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {
		Context mContext;

		private View mView = null;
		CustomButton btn_rotation_OK, btn_rotation_Cancel;
		TextView message_view;

		/**
		 * Inflates the confirmation layout without a title on a transparent background. OK starts
		 * ResetDlgTask and closes; any other button just closes.
		 */
		public ConfirmDialog(Context context) {
			super(context);

			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(R.layout.angle_offset_message);

			InitView();
		}

		private void InitView() {

			btn_rotation_OK = (CustomButton) findViewById(R.id.btn_rotation_OK);
			btn_rotation_Cancel = (CustomButton) findViewById(R.id.btn_rotation_Cancel);
			message_view = (TextView) findViewById(R.id.message_view);
			
			message_view.setText(R.string.pointAngle_reset_message);

			this.btn_rotation_OK.setOnClickListener(this);
			this.btn_rotation_Cancel.setOnClickListener(this);
		}

		@Override
		public void onClick(View arg0) {

			switch (arg0.getId()) {

			case R.id.btn_rotation_OK:
				new ResetDlgTask().execute();
				dismiss();
			
				break;
			case R.id.btn_rotation_Cancel:

				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}


	/**
	 * Reached from ConfirmDialog. It removes the stored rotation and shift from the points, then
	 * on the UI thread clears the angle, center and offsets. It reinstalls the tool for picks 4
	 * and 5 so a new angle can be measured at once.
	 */
	private class ResetDlgTask extends AsyncTask<String, String, String> {//확인을 눌렀을 경우 실행
		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mTempVO = new ArrayList<BasicVO>();
			pDlg = ProgressDialog.show(PreviewMapControl.this.getActivity(), "", getString(R.string.offset_reseting_msg));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			try {	
				
				// Rotation is undone by rotating by 360 minus the stored angle around the stored
				// center. A missing center skips the rotation, but onPostExecute still clears the
				// stored angle.
				SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle().toString());

				if(SetAngle!=0){
					double resultSetAngle=360-SetAngle;
					centerFeatur = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());//얻어옴
					if(centerFeatur!=null){
                        FunctionClass.RotationPointAngle(centerFeatur, resultSetAngle);
					}
				}
				
				doubOffset_X = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_X());
				doubOffset_Y = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_Y());
				
				// Only a non-zero stored X triggers removal of the shift, using the running total
				// when Set was pressed this session.
				if (doubOffset_X != 0) {
					if (countOffset > 0) {
						FunctionClass.AllPointOffset(0, addOffsetX, addOffsetY);
						//앵글 쓰는 작업을 했을 경우만 실행
						if (Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals("") ) {
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
						}
					} else {
						FunctionClass.AllPointOffset(0, doubOffset_X, doubOffset_Y);
					//앵글 쓰는 작업을 했을 경우만 실행
						if (Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName()!= null && !Constants.CurrentSettings.getCenterCodeName().equals("") ) {
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
						}
					}
				}
				
				return "ok";

			} catch (Exception e) {
				return "fail";
			}

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {

				if ("ok".equals(result)) {


					if (SetAngle != 0) {
						m_MapControl.RefreshMapWhenFree();
						SetAngle = 0;
						checkAngleoffset=false;
						Constants.CurrentSettings.setPointAngle("0.0", false);
		                Constants.CurrentSettings.setCenterPointInfo("", "", false);

						tv_pointoffset_rotation.setText("0.0˚");
						Constants.AngleCheck=false;
						m_MapControl.SetCurTool(new BaseTool());
						m_MapControl.RefreshMapWhenFree();
						if (nCheckPointOffsetMode == 4) {
							m_MapControl.SetCurTool(null);
							SetAngleoffset tool2 = new SetAngleoffset(2,mActivity,m_MapControl);
							m_MapControl.SetCurTool(tool2);
							m_MapControl.RefreshMapWhenFree();
							
						} else if (nCheckPointOffsetMode == 5) {
							m_MapControl.SetCurTool(null);
							SetAngleoffset tool3 = new SetAngleoffset(1,mActivity,m_MapControl);
							m_MapControl.SetCurTool(tool3);
							m_MapControl.RefreshMapWhenFree();
						} 
					} else {
						tv_pointoffset_rotation.setText("0.0˚");
					}
					countOffset=0;
					addOffsetX=0;
					addOffsetY=0;
					
					doubOffset_X = 0.0;
					doubOffset_Y = 0.0;
					tv_pointoffset_x.setText(doubOffset_Y + " m");
					tv_pointoffset_y.setText(doubOffset_X + " m");
					Constants.CurrentSettings.setmPointOffset_X(String.valueOf(doubOffset_X), true);
					Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(doubOffset_Y), true);
					// resetOffsetMode installs the tool for the current pick again, covering pick
					// 6 through its rotation branch.
					resetOffsetMode();
					Constants.AngleCheck=false;
					m_MapControl.RefreshMapWhenFree();	
				}

			} catch (Exception e) {
			}
			pDlg.dismiss();
		}
	}
	
}
