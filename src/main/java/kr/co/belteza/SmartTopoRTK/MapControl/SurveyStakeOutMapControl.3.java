package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.BaseTool;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.SsiElectronicBubble;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValuesUpdateEvent;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

	View mView = null;
	private Activity mActivity;
	private MapControl m_MapControl;
	private ViewGroup mViewgroup;
	private int Mode;
	private StakeOutModule mStakeOutModule;
	private static boolean isStakeOutStart = false;
	private RelativeLayout ll_Survey_is_Ready;

	private Switch chk_auto_line;
	private RadioButton rdb_polyline_before, rdb_polyline_before_before;
	private String mPointName = "0";
	private String mCodeName = "";
	private double mAntHeight = 0;
	private byte mSurveyType;
	private byte mPolylineType = 0;
	public ImageButton imgbtn_StakeOutSurvey;
	ArrayList<BasicVO> mPointArrayList;
	private Point mTargetPoint = new Point();
	ISsiInterface Feature;

	private GeoEventListener mCallBack;
	StakeOutProgressFragment mStakeOutFragment;
	RelativeLayout ll_Arrow;

	ImageView img_StakeOutdirectionArrow;

	SurveyModule mSurveyClass;
	public static ArrayList<String> MapList;

	private Button btn_code_survey_group;

	private Button btn_code_survey_one;
	private Button btn_code_survey_two;
	private Button btn_code_survey_three;
	private Button btn_code_survey_four;
	private Button btn_code_survey_five;
	private Button btn_code_survey_six;
	private Button btn_code_survey_seven;
	private Button btn_code_survey_eight;
	private Button btn_code_survey_nine;

	public FrameLayout FrameLayout01;
	public ImageView imageView1;
	public ImageView imageView2;
	private TextView txt_scale;

	private boolean SearchedLocation = false;
	private boolean isStakeOut3Meters = false;
	public boolean SurveyStopLine = false;
	CustomShardPreference cspf = null;

	private double dist = 0.0;
	int Linecount = 0;
	private android.graphics.Point m_BubbleXY = null;
	boolean check_tilte = false;
	double draw_center_X = 0.0;
	double draw_center_Y = 0.0;

	private SensorManager sensorManager = null;
	private Sensor orientationSensor = null;
	private Sensor accelerometerSensor = null;
	double draw_center_X2 = 0.0;
	double draw_center_Y2 = 0.0;
	boolean check_value = false;
	private android.graphics.Point m_BubbleXY2 = null;

	// Long click on a code button opens the code name dialog, but only once a group name is set
	View.OnLongClickListener onCodeSurveyLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			switch (view.getId()) {
				case R.id.btn_code_survey_eight:
					// A code name can be set only once the group button has text that is not blank
					// after removing spaces. Otherwise a toast asks for a group name.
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
			// Returning false leaves the long click unconsumed, so the button's normal click can
			// still fire after it.
			return false;
		}
	};

	// Draws the current location and updates the scale label on every map redraw
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
		@Override
		public void onMapDraw(Canvas canvas) {
			// The scale label is recomputed on every map draw, so it follows zooming without a
			// separate listener.
			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		}
	};

	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);
			if (view.getId() == R.id.btn_Stop) {
				SearchedLocation = false;
			}
		}
	};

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
			int id = button.getId();
			// Turning the auto line switch on sets survey type 16 and enables the polyline
			// choices. Turning it off sets type 1, disables the choices and clears SurveyStopLine.
			// Every value is also copied into Constants for other modules to read.
			if (id != R.id.chk_auto_line) {
				switch (id) {
					case R.id.rdb_polyline_before:
						// Only the button being checked sets a style, 19 or 20. The uncheck event
						// of the other radio button changes nothing, so the last checked button
						// decides the style.
						if (isChecked) {
							mPolylineType = 19;
							Constants.setPolylineStyle = 19;
						}
						break;
					case R.id.rdb_polyline_before_before:
						if (isChecked) {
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
				mSurveyType = 16;
				Constants.setSurveyType = 16;
			} else {
				rdb_polyline_before.setEnabled(false);
				rdb_polyline_before_before.setEnabled(false);
				SurveyStopLine = false;
				mSurveyType = 1;
				Constants.setSurveyType = 1;
			}
		}
	};

	public static SurveyStakeOutMapControl newInstance(int mode, StakeOutModule stakeOutModule) {
		// The mode and the stake-out module travel in the arguments bundle. onCreateView reads the
		// module only when the mode is 2.
		Bundle args = new Bundle();
		args.putInt("MODE", mode);
		args.putSerializable("STAKEOUT_MODULE", stakeOutModule);
		SurveyStakeOutMapControl fragment = new SurveyStakeOutMapControl();
		fragment.setArguments(args);
		return fragment;
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The point name falls back to "0" when no last point name is stored.
		mPointName = !Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null) ? Constants.CurrentSettings.getLastPointName() : "0";
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = 0x01;
		mSurveyClass = new SurveyModule(getActivity(), "DEFAULTMAPCONTROL");

		// MapList is static, so every instance shares it. Each onCreate replaces it with a fresh
		// copy of the background map list.
		MapList = new ArrayList<String>();
		MapList.addAll(Constants.CurrentSettings.getBgMapList());

        cspf = new CustomShardPreference(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener. Otherwise this cast throws
		// ClassCastException during attach.
		mCallBack = (GeoEventListener) activity;
		this.mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated only once and then kept. A later call reuses mView and goes to the
		// else branch, which re-attaches the shared map control and reapplies the bubble settings.
		if (mView == null) {
			mView = inflater.inflate(R.layout.suv_stake_mapcontrol, container, false);
			mViewgroup = container;
			Mode = getArguments().getInt("MODE");
            Constants.SurveyType = "Survey";

			InitView();

			// Mode 2 is stake-out. The target comes from the selected record, with DATA_3 as X,
			// DATA_2 as Y and DATA_4 as Z. DATA_1 is passed on as the point's label. A non-numeric
			// field throws NumberFormatException here, and nothing in this block catches it.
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
				// The flag is static and is mirrored into Constants.isStakeOutUse, so other
				// screens see the same stake-out state as this fragment instance.
				isStakeOutStart = true;
				Constants.isStakeOutUse = isStakeOutStart;
				ll_Survey_is_Ready.setVisibility(View.GONE);
				((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
				imgbtn_StakeOutSurvey = (ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey);;
				imgbtn_StakeOutSurvey.setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutPointList)).setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
				((ImageButton)((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);


				ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
				img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);


			} else {
				isStakeOutStart = false;
				Constants.isStakeOutUse = isStakeOutStart;
				// Any layer whose name contains "_point" switches to FullExtendStart. When no such
				// layer exists, the view centers on the background map instead. Errors during the
				// scan are ignored, and the map is left where it was.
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

			try {
				// The map control belongs to MainActivity and is shared. Adding it at index 0
				// places it under the other children of ll_fullmap, so the overlays stay on top.
				m_MapControl = MainActivity.mainActivity.getMapControl();
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				((RelativeLayout) mView.findViewById(R.id.ll_fullmap)).addView(m_MapControl, 0, param);
				m_MapControl.SetMap(MainActivity.map);
				m_MapControl.addDrawListener(mMCtlOnDraw);
				m_MapControl.addRefreshMapListener(mMapRefreshListener);
				m_MapControl.SetCurTool(new BaseTool());


				// The map centers on the target only while stake-out is running in Mode 2.
				// Re-entering the view also resets the three-meter flag.
				if (Mode == 2 && isStakeOutStart) {

					if (mTargetPoint != null) m_MapControl.CenterAt(mTargetPoint);
					isStakeOut3Meters = false;
				}


			} catch (Exception e) {

			}
			try {
				// With both the e-bubble and tilt turned off, the bubble views are hidden and the
				// tilt listener is detached, so no further tilt updates reach setTiltAngles.
				if (!Constants.CurrentSettings.getE_bubbleUse() && !Constants.CurrentSettings.getTiltUse()) {

					FrameLayout01.setVisibility(View.GONE);
					imageView1.setVisibility(View.GONE);
					imageView2.setVisibility(View.GONE);
					if ((SsiElectronicBubble) Feature != null) {
						((SsiElectronicBubble) Feature).removeTiltValuesListener(onTilValuesUpdateListener);
					}


				} else {
					// Bubble data is requested only when a device is connected, the SDK is in use
					// and the device name contains "R10". When only tilt is on, the bubble images
					// keep their current visibility, but data is still requested.
					if (Constants.ConnectedDevice && Constants.TP_SDK_use) {
						if (Constants.DEVICE_NAME.contains("R10")) {
							// The bubble view is hidden when only tilt is used
							if (Constants.CurrentSettings.getTiltUse() && !Constants.CurrentSettings.getE_bubbleUse()) {


							} else {
								FrameLayout01.setVisibility(View.VISIBLE);
								imageView1.setVisibility(View.VISIBLE);
								imageView2.setVisibility(View.VISIBLE);

							}

							UseE_bubble();
							Get_E_bubble_data(true);

						}
					}

				}
			} catch (Exception e) {

			}

		}
		// This refresh runs on both the first-creation path and the reuse path.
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
		try {
			if ((SsiElectronicBubble) Feature != null) {
				((SsiElectronicBubble) Feature).removeTiltValuesListener(onTilValuesUpdateListener);
			}
		} catch (Exception e) {
		}
	}


}
