/*
 * Shows stake-out guidance from the current position to a chosen target point: distance, azimuth
 * or compass sector, offsets along two axes, and height difference. It has separate paths for
 * GNSS, total-station and road-chainage modes. onCreate loads a reference station point and base
 * points from map layers. Callers push the current position with SetNowPoint and the target with
 * SetTargetPoint, which store converted coordinates in shared fields.
 * CalculateDistanceAndDirection then reads those fields, writes the text views and forwards
 * distance and angle to the activity callback. The sensor listener rotates the compass image and
 * keeps currentDegree, which is added to that forwarded angle.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import geoLibrary.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.TotalStation.StationSetting;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

public class StakeOutProgressFragment extends Fragment implements SensorEventListener, View.OnClickListener{

	/**
	 * Stores the road-mode flag in the fragment arguments under "ISROAD"; onCreate reads it back,
	 * so the flag is kept when the framework recreates the fragment.
	 */
	public static StakeOutProgressFragment newInstance(boolean isroad)
	{
		StakeOutProgressFragment fragment = new StakeOutProgressFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("ISROAD", isroad);
		fragment.setArguments(bundle);
		
		return fragment;
	}

	private Fragment this_Fragment;

	final public static String TAG = "StakeOutProgressFragment";
	FragmentActivity mAct;
	View mView = null;
	Button btn_Stop, btn_GetAngle;
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private Sensor mMagnetometer;

	/**
	 * x, y, z hold the target and nowx, nowy, nowz the current position, both after the coordinate
	 * conversion chosen by Constants.COORDINATE_VALUE; CalculateDistanceAndDirection reads them.
	 */
	private double x, y, z, nowx, nowy, nowz;
	private Point2d mNowPoint2d = new Point2d(0, 0);
	private Point2d mTargetPoint2d = new Point2d(0, 0);
	private Point2d mPrePoint2d = new Point2d(0, 0);

	/**
	 * Stays -1 until SetMachinePointEvent parses a value from a reference point feature.
	 */
	private double adjustMentAngle = -1;
	private double MachineHeight = 0;
	
	/**
	 * Output holders reused by every SetTargetPoint conversion; the six-argument conversions write
	 * their results into them.
	 */
	OutDouble tx = new OutDouble(0), ty = new OutDouble(0), tz = new OutDouble(
			0), tx1 = new OutDouble(0), ty1 = new OutDouble(0), tz1 = new OutDouble(
			0);

	private Point mTargetPoint;
	private Point mNowPoint;
	GeoEventListener mCallBack;
	Point mTotalStationPoint;
	ArrayList<Point> mTotalStationBase;

	int coordSys = Constants.CurrentSettings.getCoordSystem();
	private String TargetPointName = "";
	private boolean isRoadStakeOut = false;
	private boolean isTablet = false;

	private double preAngle = 0;
	
	private double doublePDOP = 0.0;
	private double doubleHDOP = 0.0;

	String stationName = "";
	String targetStationName = "";
	
	/**
	 * Passed to AntHeightDialog so the dialog can relabel btn_Stop after the antenna height
	 * changes.
	 */
	public interface changeAntHeightButton {
		public void SetAntHeightButton();
	}

	/**
	 * The host activity must implement GeoEventListener and be a FragmentActivity, or these casts
	 * throw ClassCastException; isTablet is fixed here, before any sensor event reads it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallBack = (GeoEventListener) (Activity) activity;
		mAct = (FragmentActivity) activity;
		isTablet = isTabletDevice(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sensors are only looked up here; listening starts in onResume and stops in onPause.
		mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		// The station point is loaded once, at creation; later layer changes are picked up only if
		// SetMachinePointEvent is called again.
		SetMachinePointEvent();
		isRoadStakeOut = getArguments().getBoolean("ISROAD");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.stakeoutview, container, false);

		this_Fragment = this;
		
		
		btn_Stop = (Button) mView.findViewById(R.id.btn_StakeOutStop);
		
		// In total-station mode the button shows the target height. When the target setting is "N"
		// it shows 0.0 and is hidden. The azimuth row gives way to the angle button.
		if(Constants.isTotalStation){
			if(Constants.CurrentSettings.getTotalTarget().equals("N")){
				btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : " + String.valueOf("0.0") + "m");
			}else{
				btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
			}
			if(Constants.CurrentSettings.getTotalTarget().equals("N")){
				btn_Stop.setVisibility(View.GONE);
				
			}else{
				btn_Stop.setVisibility(View.VISIBLE);
			}
			((TextView)mView.findViewById(R.id.txt_azimuth_name)).setVisibility(View.GONE);
			((TextView)mView.findViewById(R.id.txt_azimuth)).setVisibility(View.GONE);
			btn_GetAngle = (Button) mView.findViewById(R.id.btn_GetAngle);
			btn_GetAngle.setVisibility(View.VISIBLE);
			btn_GetAngle.setOnClickListener(this);
		}else{
			btn_Stop.setText(getString(R.string.ANTENNA) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
			((TextView)mView.findViewById(R.id.txt_azimuth)).setVisibility(View.VISIBLE);
			((TextView)mView.findViewById(R.id.txt_azimuth_name)).setVisibility(View.VISIBLE);
		}
		// Opens the height dialog with mAntHeightButton, so the label is refreshed once the value
		// changes.
		btn_Stop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AntHeightDialog(StakeOutProgressFragment.this
						.getActivity(), mAntHeightButton).show();
			}
		});
		// In road mode the azimuth and compass rows are relabelled front/back and left/right,
		// because CalculateDistanceAndDirection writes the chainage difference and side offset
		// into them.
		if (isRoadStakeOut) {
			((TextView) (mView.findViewById(R.id.txt_azimuth_name))).setText(getString(R.string.FRONT) + getString(R.string.BACK));
			((TextView) (mView.findViewById(R.id.txt_Compass_name))).setText(getString(R.string.LEFT) + getString(R.string.RIGHT));
			RelativeLayout ll_leftrightinfo = (RelativeLayout) mView.findViewById(R.id.ll_StakeOut3Meterin);
			((TextView) ((TextView) (((TextView) ll_leftrightinfo.findViewById(R.id.txt_PlanHeight_name))))).setText(getString(R.string.txt_DesignedHeight));	
		} else {
			((TextView) (mView.findViewById(R.id.txt_azimuth_name))).setText(getString(R.string.AZIMUTH));
			((TextView) (mView.findViewById(R.id.txt_Compass_name))).setText(getString(R.string.COMPASS));
			RelativeLayout ll_leftrightinfo = (RelativeLayout) mView.findViewById(R.id.ll_StakeOut3Meterin);
			((TextView) ((TextView) (((TextView) ll_leftrightinfo.findViewById(R.id.txt_PlanHeight_name))))).setText(getString(R.string.PLAN_HEIGHT));	
		}

		// Density converts dp to pixels: at density 2.0 the 130 dp panel width becomes 260 px.
		float k = getResources().getDisplayMetrics().density; 
		
		// Without the compass image, the info panel keeps its layout height minus 80 dp: a 700 px
		// height at density 2.0 becomes 540 px. With the compass it is fixed at 350 dp.
		if (!Constants.useCompass) {
			RelativeLayout rl_info = (RelativeLayout) mView.findViewById(R.id.rl_stakeoutprogress);
			RelativeLayout.LayoutParams p = 
				    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			p.width= (int) (130 * k);
			p.height = rl_info.getLayoutParams().height - (int) (80 * k);
			p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rl_info.setLayoutParams(p);
			ImageView img_compass = (ImageView) mView.findViewById(R.id.img_compass);
			img_compass.setVisibility(View.GONE);
		} else {
			
			RelativeLayout rl_info = (RelativeLayout) mView.findViewById(R.id.rl_stakeoutprogress);
			RelativeLayout.LayoutParams p = 
				    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			p.width= (int) (130 * k);
			p.height = (int) (350 * k); 
			p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rl_info.setLayoutParams(p);
			
			ImageView img_compass = (ImageView) mView.findViewById(R.id.img_compass);
			img_compass.setVisibility(View.VISIBLE);
		}
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered in onResume and unregistered in onPause, so sensor callbacks, which touch
		// mView, arrive only while the fragment is resumed.
		mSensorManager.registerListener(this, mAccelerometer,
				SensorManager.SENSOR_DELAY_GAME);
		mSensorManager.registerListener(this, mMagnetometer,
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Rebuilds mTotalStationBase and reads reference points. Every RefMP_point feature matching
	 * the filter overwrites mTotalStationPoint, so the last match wins. If none match,
	 * mTotalStationPoint keeps its previous value, which is null on first use.
	 */
	public void SetMachinePointEvent() {

		mTotalStationBase = new ArrayList<Point>();

		FeatureCursor _mFeatureCursor;
		Feature mFeature;

		int layerIndex = MainActivity.map.GetLayerIndex("RefMP_point");

		if (layerIndex != -1) {
			FeatureDataSet mFeatureset = (FeatureDataSet) MainActivity.map.GetLayer(layerIndex)
					.GetDataSet();

			QueryFilter mFilter = QueryFilter
					.CreateQueryFilter("UsingRef = 'true'");

			_mFeatureCursor = mFeatureset.Search(mFilter, null);

			if (_mFeatureCursor != null) {
				// The loop ends when MoveNext returns null; a null cursor skips the layer.
				_mFeatureCursor.MoveFirst();
				mFeature = _mFeatureCursor.MoveNext();
				while (mFeature != null) {

					try {
						mTotalStationPoint = (Point) mFeature.GetGeometry();
						// Field 24 is parsed as a double and kept both here and in StationSetting.
						// A parse failure jumps to the empty catch, leaving the geometry assigned
						// but the height not yet added.
						adjustMentAngle = Double.valueOf(mFeature.GetFieldValue(
								24).GetAsString());
						StationSetting
								.setAdjustmentAngle(Double
										.valueOf(mFeature.GetFieldValue(24)
												.GetAsString()));
						MachineHeight = Double.valueOf(mFeature.GetFieldValue(5)
								.GetAsString());
						// The stored point is raised by the height from field 5, so total-station
						// height differences start from this raised point.
						mTotalStationPoint
								.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					} catch (Exception e) {}
					mFeature = _mFeatureCursor.MoveNext();
				}
			}
		}

		// Collects every matching RefBP_point geometry; features that fail the cast are skipped
		// silently.
		layerIndex = MainActivity.map.GetLayerIndex("RefBP_point");
		if (layerIndex != -1) {
			FeatureDataSet mFeatureset = (FeatureDataSet) MainActivity.map.GetLayer(layerIndex)
					.GetDataSet();
			QueryFilter mFilter = QueryFilter
					.CreateQueryFilter("Usingref = 'true'");
			_mFeatureCursor = mFeatureset.Search(mFilter, null);

			if (_mFeatureCursor != null) {

				_mFeatureCursor.MoveFirst();
				mFeature = _mFeatureCursor.MoveNext();

				while (mFeature != null) {
					try {
						mTotalStationBase.add((Point) mFeature.GetGeometry());
					} catch (Exception e) {
					}
					mFeature = _mFeatureCursor.MoveNext();
				}

			}

		}
	}

	/**
	 * A null point is ignored and the previous position stays. mNowPoint keeps the unconverted
	 * point for total-station geometry, while nowx/nowy/nowz get the converted values.
	 */
	public void SetNowPoint(Point mNowPoint) {

		if (mNowPoint != null) {
			this.mNowPoint = mNowPoint;

			// These local holders shadow the target fields x, y and z, which this method leaves
			// unchanged.
			OutDouble x = new OutDouble(0.0);
			OutDouble y = new OutDouble(0.0);
			OutDouble z = new OutDouble(0.0);

			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
				// Y is passed first and X second, and the outputs come back swapped: the first
				// output goes to nowy and the second to nowx.
				MainActivity.GL.WGS84LLHToTM(this.mNowPoint.GetY(),
						this.mNowPoint.GetX(), this.mNowPoint.GetZ(), x, y, z);
				nowy = x.getValue();
				nowx = y.getValue();
				nowz = z.getValue();
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
				MainActivity.GL.BesselLLHToWGS84LLH(this.mNowPoint.GetY(),
						this.mNowPoint.GetX(), this.mNowPoint.GetZ(), x, y, z);
				// Reuses the same holders as input and output. This works because Java evaluates
				// the getValue arguments before the call overwrites the holders.
				MainActivity.GL.WGS84LLHToTM(x.getValue(), y.getValue(),
						z.getValue(), x, y, z);
				
				nowy = x.getValue();
				nowx = y.getValue();
				nowz = z.getValue();
				
			}
			// 일반
			else {
				nowx = this.mNowPoint.GetX();
				nowy = this.mNowPoint.GetY();
				nowz = this.mNowPoint.GetZ();
			}

		}
	}

	/**
	 * Copies the target into a new Point, so later changes to the caller's object don't move
	 * mTargetPoint. A null targetPoint throws NullPointerException. The same coordinate conversion
	 * as SetNowPoint fills x, y, z through the shared tx/ty/tz holders.
	 */
	public void SetTargetPoint(Point targetPoint, String Name) {

		mTargetPoint = new Point(targetPoint.GetX(), targetPoint.GetY());
		mTargetPoint.SetZ(targetPoint.GetZ());
		this.TargetPointName = Name;
		x = mTargetPoint.GetX();
		y = mTargetPoint.GetY();
		z = mTargetPoint.GetZ();

		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			MainActivity.GL.WGS84LLHToTM(y, x, z, tx, ty, tz);
			// As in SetNowPoint, the first output becomes y and the second becomes x.
			y = tx.getValue();
			x = ty.getValue();
			z = tz.getValue();
		} else if (Constants.COORDINATE_VALUE == 13) {
			MainActivity.GL.SetCoordNumbers(9);
			MainActivity.GL.BesselLLHToWGS84LLH(y, x, z, tx, ty, tz);
			MainActivity.GL.WGS84LLHToTM(tx.getValue(), ty.getValue(),
					tz.getValue(), tx, ty, tz);
			y = tx.getValue();
			x = ty.getValue();
			z = tz.getValue();;
			
		}
	}

	/**
	 * Needs SetNowPoint, SetTargetPoint and, in total-station mode, a loaded station point first.
	 * If mView is still null, the caught exception makes the method return before doing anything.
	 */
	public void CalculateDistanceAndDirection() {
		try {
			((TextView) mView.findViewById(R.id.txt_StakeOutPointName)).setText(TargetPointName);
		} catch (Exception e) {
			return;
		}
		
		// Copies the converted coordinates into reused Point2d fields; mPrePoint2d takes a clone
		// of mNowPoint2d at the end.
		mTargetPoint2d.setX(x);
		mTargetPoint2d.setY(y);
		mNowPoint2d.setX(nowx);
		mNowPoint2d.setY(nowy);

		double distance = 0, hAngle = 0;

		// Planar distance between converted points; hAngle is in degrees within [0, 360) from
		// getAzimuth.
		distance = Get_Distance(mNowPoint2d, mTargetPoint2d);
		hAngle = getAzimuth(mNowPoint2d, mTargetPoint2d);
		int intAngle = 0;

		if (!isRoadStakeOut) {
			if (Constants.isTotalStation)
			{
				String compass = "";
				// Truncation picks the sector: 89.7 becomes 89, giving NORTH_EAST. Only an integer
				// part of exactly 0, 90, 180 or 270 gives a cardinal name, and 359.9 gives
				// WEST_NORTH.
				intAngle = (int) hAngle;

				if (intAngle == 0) {
					compass = getString(R.string.NORTH);
				} else if (intAngle > 0 && intAngle < 90) {
					compass = getString(R.string.NORTH_EAST);
				} else if (intAngle == 90) {
					compass = getString(R.string.EAST);
				} else if (90 < intAngle && intAngle < 180) {
					compass = getString(R.string.EAST_SOUTH);
				} else if (intAngle == 180) {
					compass = getString(R.string.SOUTH);
				} else if (180 < intAngle && intAngle < 270) {
					compass = getString(R.string.SOUTH_WEST);
				} else if (intAngle == 270) {
					compass = getString(R.string.WEST);
				} else if (270 < intAngle && intAngle < 360) {
					compass = getString(R.string.WEST_NORTH);
				} else {
					compass = "?";
				}
				
				((TextView) mView.findViewById(R.id.txt_Compass))
				.setText(compass);
			} else {
				String compass = "";
				// Same sector choice as the total-station branch; this branch also shows the
				// azimuth to two decimals.
				intAngle = (int) hAngle;

				if (intAngle == 0) {
					compass = getString(R.string.NORTH);
				} else if (intAngle > 0 && intAngle < 90) {
					compass = getString(R.string.NORTH_EAST);
				} else if (intAngle == 90) {
					compass = getString(R.string.EAST);
				} else if (90 < intAngle && intAngle < 180) {
					compass = getString(R.string.EAST_SOUTH);
				} else if (intAngle == 180) {
					compass = getString(R.string.SOUTH);
				} else if (180 < intAngle && intAngle < 270) {
					compass = getString(R.string.SOUTH_WEST);
				} else if (intAngle == 270) {
					compass = getString(R.string.WEST);
				} else if (270 < intAngle && intAngle < 360) {
					compass = getString(R.string.WEST_NORTH);
				} else {
					compass = "?";
				}
				
				
				((TextView) mView.findViewById(R.id.txt_azimuth)).setText(FunctionClass.getdoublePoint_0_2f(hAngle) + "\u02da" );
				((TextView) mView.findViewById(R.id.txt_Compass)).setText(compass );
			}
		} else {

			// Road mode works on chainage strings from the callback. "inNotRoad" shows
			// out-of-range text. A null, empty or "0" current name is treated as "0+0".
			stationName = mCallBack.getStationName();
			targetStationName = mCallBack.getTargetStationName();

			if("inNotRoad".equals(stationName)){
				((TextView) mView.findViewById(R.id.txt_azimuth)).setText(getString(R.string.OUT_OF_RANGE));
				((TextView) mView.findViewById(R.id.txt_Compass)).setText(getString(R.string.OUT_OF_RANGE));
			}else {
			
				if (stationName == null || "".equalsIgnoreCase(stationName)||stationName.equalsIgnoreCase("0")) {
					stationName = "0+0";
				}
				
				// Dropping the '+' joins both parts into one number. For example, "1+250.5" gives
				// 1250.5 and a target "1+260.0" gives 1260.0, so FRONT_A 9.500m is shown. Both
				// names must contain '+', or index 1 throws.
				String[] splitStationName = stationName.split("\\+");
				stationName = splitStationName[0] + splitStationName[1];
				
				String[] splitTargetStationName = targetStationName.split("\\+");
				targetStationName = splitTargetStationName[0] + splitTargetStationName[1];
				// This boxed value is unboxed in the subtraction below, so a null from the
				// callback would throw there.
				Double horizontalOffset = mCallBack.getHorizontalOffset();
				
				if (Double.parseDouble(stationName) < Double.parseDouble(targetStationName)) {
	
					double b = Double.parseDouble(targetStationName)
							- Double.parseDouble(stationName);
	
					((TextView) mView.findViewById(R.id.txt_azimuth))
							.setText(getString(R.string.FRONT_A)
									+ " "
									+ String.format("%.3fm",
											b));
				} else if (Double.parseDouble(stationName) > Double.parseDouble(targetStationName)) {
					
					double b =  Double.parseDouble(stationName)
					- Double.parseDouble(targetStationName);
					
					((TextView) mView.findViewById(R.id.txt_azimuth))
							.setText(String.format(getString(R.string.BACK_A) + " "
											+ String.format("%.3fm",
													b)));
				} else {
					((TextView) mView.findViewById(R.id.txt_azimuth))
					.setText(String.format("0.0m"));
				}
	
				// Positive means the target lies to the right. A target offset of 2.0 with a
				// current offset of 0.5 gives RIGHT_A 1.500m, and negative values show LEFT_A with
				// the sign removed.
				double d = mCallBack.getTargetOffset() - horizontalOffset; 
				
				if (d > 0) {
	
					((TextView) mView.findViewById(R.id.txt_Compass))
							.setText(getString(R.string.RIGHT_A) + " "
									+ String.format("%.3fm", d));
				} else if (d < 0) {
					((TextView) mView.findViewById(R.id.txt_Compass))
							.setText(getString(R.string.LEFT_A) + " "
									+ String.format("%.3fm", d * -1.0));
				} else {
					((TextView) mView.findViewById(R.id.txt_Compass)).setText("0.0m");
				}
	
				// The road branch takes distance from the same pair of points, measured from the
				// target side.
				distance = mTargetPoint2d.GetDistance(mNowPoint2d);
			}
			
		}
		
		// In total-station mode, with check_Distance set, the distance text keeps its previous
		// value.
		if (Constants.isTotalStation) {
			if(!Constants.check_Distance)
				((TextView) (mView.findViewById(R.id.txt_distance))).setText(String.format("%.3fm",(distance)));
			
		} else {
			((TextView) (mView.findViewById(R.id.txt_distance))).setText(String.format("%.3fm",(distance)));
		}
		
		// dx/dy start as the target, and ddx/ddy start as the current position, then become
		// offsets.
		double dx = 0, dy = 0, dz = 0, ddx = 0, ddy = 0;

		dx = x;
		dy = y;
		ddx = nowx;
		ddy = nowy;
		
		// The triangle is station (with machine height), current point and target, all
		// unconverted. The target also gets the antenna height unless the target setting is "N".
		// This needs mTotalStationPoint, which is set only when a reference feature was found.
		if (Constants.isTotalStation) {
			Point3d pO = new Point3d(mTotalStationPoint.GetX(), mTotalStationPoint.GetY(), mTotalStationPoint.GetZ());
			Point3d pO2 = new Point3d(mNowPoint.GetX(), mNowPoint.GetY(), mNowPoint.GetZ());
			Point3d pO3 = null;
			
			if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
				pO3 = new Point3d(mTargetPoint.GetX(), mTargetPoint.GetY(), mTargetPoint.GetZ());
				dz = mTargetPoint.GetZ();
			} else {
				pO3 = new Point3d(mTargetPoint.GetX(), mTargetPoint.GetY(), mTargetPoint.GetZ()
								+ Constants.CurrentSettings.getAntennaHeight());
				dz = mTargetPoint.GetZ() + Constants.CurrentSettings.getAntennaHeight();
			}

			// ddx is the target's perpendicular offset from the station-to-current line, and ddy
			// its offset along that line.
			ddx = getDeltaHorizontalAngle(pO, pO2, pO3);
			ddy = getDeltaVerticalAngle(pO, pO2, pO3);
		} else {
			// offset from the current position to the target
			ddx = dx - ddx;
			// For example, target (100, 200) and current (97, 204) give ddx 3 and ddy -4, shown as
			// EAST 3.000m and SOUTH 4.000m.
			ddy = dy - ddy;
		}

		if (Constants.isTotalStation) {

			if(!Constants.check_Distance){
				// Positive ddy means the target lies between the current point and the station, so
				// BACK_A is shown. Zero or negative shows FRONT_A with the sign flipped. Positive
				// ddx shows LEFT, otherwise RIGHT.
				if (ddy > 0) {
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_NS_name))
							.setText(getString(R.string.BACK_A));
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", ddy));
				} else {
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_NS_name))
							.setText(getString(R.string.FRONT_A));
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", (ddy * -1.0)));
				}
				if (ddx > 0) {
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_EW_name))
							.setText(getString(R.string.LEFT));
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", ddx));
				} else {
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_EW_name))
							.setText(getString(R.string.RIGHT));
					((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
							.findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", (ddx * -1.0)));
				}
			}
		} else {

			// N/S difference
			if (ddy > 0) {
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_NS_name)).setText(getString(R.string.NORTH));
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", ddy));
			} else {
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_NS_name)).setText(getString(R.string.SOUTH));
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_NS)).setText(String.format("%.3fm", (ddy * -1.0)));
			}

			// E/W difference
			if (ddx > 0) {
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_EW_name)).setText(getString(R.string.EAST));
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", ddx));
			} else {
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_EW_name)).setText(getString(R.string.WEST));
				((TextView) ((RelativeLayout) (mView.findViewById(R.id.ll_StakeOut3Meterin)))
						.findViewById(R.id.txt_Direction_EW)).setText(String.format("%.3fm", (ddx * -1.0)));
			}

		}
		// Height still needed at the target: total-station mode uses dz minus the unconverted
		// current Z, and GNSS mode uses z minus nowz. For example, 52.300 minus 51.800 shows
		// 0.500m. Zero, and values outside (-1000, 1000), leave the previous text. The plan height
		// row always shows the converted target z.
		double ARz;
		
		if(Constants.isTotalStation){
			ARz = dz-mNowPoint.GetZ();
		}else{
			ARz = z - nowz;
		}
		
		
		if (ARz < 0 && ARz > -1000) {
			((TextView) ((RelativeLayout) (mView
					.findViewById(R.id.ll_StakeOut3Meterin)))
					.findViewById(R.id.txt_elevation)).setText(String.format(
					"%.3fm", ARz));
		} else if (ARz > 0 && ARz < 1000) {
			((TextView) ((RelativeLayout) (mView
					.findViewById(R.id.ll_StakeOut3Meterin)))
					.findViewById(R.id.txt_elevation)).setText(String.format(
					"%.3fm", ARz));
		}

		String a = ((TextView) ((RelativeLayout) (mView
				.findViewById(R.id.ll_StakeOut3Meterin)))
				.findViewById(R.id.txt_elevation)).getText().toString();
		((TextView) ((RelativeLayout) (mView
				.findViewById(R.id.ll_StakeOut3Meterin)))
				.findViewById(R.id.txt_elevation)).setText(a);

		((TextView) ((RelativeLayout) (mView
				.findViewById(R.id.ll_StakeOut3Meterin)))
				.findViewById(R.id.txt_PlanHeight))
				.setText(
						String.format("%.3fm",
								z));


		// Without the compass, hAngle becomes the head-up angle from previous, current and target
		// positions; with it, hAngle stays the azimuth.
		if (!Constants.useCompass) {
			hAngle = (double) getHeadUpDegree(mPrePoint2d, mNowPoint2d,
					mTargetPoint2d);

		}

			// Sends distance and currentDegree plus hAngle to the callback chosen by the top
			// fragment's type. Other fragment types get no update.
			if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl) {

				mCallBack.sendDistanceToMapControl(distance, currentDegree + hAngle);
				
			} else if(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof TotalStationMapControl){
				
				mCallBack.sendDistanceToMapControl(distance, currentDegree + hAngle);
				
			} else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
				
				mCallBack.sendDistanceToMapControlRoad(distance, currentDegree + hAngle);
			
			}else if (MainActivity.fragmentMonitor.PeekFragment()
					.getNowFragment() instanceof TotalStationRoadMapControl) {
				
				mCallBack.sendDistanceToMapControlRoad(distance, currentDegree + hAngle);
			}
		

		// Cloned because mNowPoint2d is overwritten on every call. Sharing it would make the next
		// head-up calculation see the previous point equal to the current one.
		mPrePoint2d = mNowPoint2d.clone();
		
		// In total-station mode this command is sent after every update until the angle button
		// sets check_Angle.
		if(Constants.isTotalStation && !Constants.check_Angle){
			MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6A);
		}

	}

		/**
		 * Uses the law of cosines at the current point p2, between the previous point p1 and the
		 * target p3. Multiplying all three sides by 1000 cancels in the ratio. The cross-product
		 * sign picks 180 plus or 180 minus that angle. For p1 (0,0), p2 (0,10), p3 (0,20): cos is
		 * -1, the angle is 180, the cross product is 0, and the result is 360. A NaN angle, as
		 * when p1 equals p2, returns the last good angle.
		 */
		private double getHeadUpDegree(Point2d p1, Point2d p2, Point2d p3) {

		boolean arrowFlag = true;
		arrowFlag = checkArrowCalculation(p1, p2);
		if (!arrowFlag) {
			return preAngle;
		}

		// angle at the current position between the previous position and the target
		double a = p1.GetDistance(p2);
		double b = p3.GetDistance(p2);
		double c = p1.GetDistance(p3);

		a = a * 1000f;
		b = b * 1000f;
		c = c * 1000f;

		double cos1 = Math.pow(a, 2) + Math.pow(b, 2) - Math.pow(c, 2);
		double cos2 = 2.f * a * b;
		double cos = cos1 / cos2;

		double a21 = Math.acos(cos) * (180.0 / Math.PI);

		Vector2d v1 = p2.ToVector(p3);
		Vector2d v2 = p2.ToVector(p1);

		double rotateDiriection = v1.crossProduct(v2);

		double angle = 0;

		if (rotateDiriection >= 0) {
			a21 = 180 + a21;
			angle = a21;
		} else if (rotateDiriection < 0) {
			a21 = 180 - a21;
			angle = a21;

		}
		if (!Double.isNaN(a21)) {
			preAngle = angle;
		} else if (Double.isNaN(a21)) {
			angle = preAngle;
		}

		return angle;
	}

	/**
	 * Returns a distance, not an angle. Coordinates are swapped into (y, x), and theta is the
	 * angle at the current point between the station and the target. c·sin(theta) is the target's
	 * distance from the station-to-current line. For station (0,0), current (10,0) and target
	 * (10,3), cos is 0 and the width is 3 before the sign. The sign is flipped when the cross
	 * product of the station-to-current and station-to-target vectors is zero or positive.
	 */
	private double getDeltaHorizontalAngle(Point3d pO, Point3d pO2, Point3d pO3) {
		Point2d pO_ = new Point2d(pO.y, pO.x);
		Point2d pO2_ = new Point2d(pO2.y, pO2.x);
		Point2d pO3_ = new Point2d(pO3.y, pO3.x);

		double a = pO_.GetDistance(pO2_);
		double b = pO_.GetDistance(pO3_);
		double c = pO2_.GetDistance(pO3_);

		double cos1 = Math.pow(a, 2) + Math.pow(c, 2) - Math.pow(b, 2);
		double cos2 = 2.f * a * c;
		double cos = cos1 / cos2;

		double theta = Math.acos(cos);
		
		double sinTheta = Math.sin(theta);
		
		double gotWidth = c*sinTheta;
		Vector2d orientVector = pO_.ToVector(pO2_);
		Vector2d targetVector = pO_.ToVector(pO3_);
		double rotateDiriection = orientVector.crossProduct(targetVector);
		if(rotateDiriection>=0)
			gotWidth*=-1;

		return gotWidth;
	}
	
	/**
	 * Projects the current-to-target segment onto the direction back toward the station. For
	 * station (0,0), current (10,0) and target (8,0), cos is 1, giving 2, so BACK 2.000m is shown.
	 * A current point equal to the station or target makes the ratio 0/0 and yields NaN.
	 */
	private double getDeltaVerticalAngle(Point3d pO, Point3d pO2, Point3d pO3) {
		Point2d pO_ = new Point2d(pO.y, pO.x);
		Point2d pO2_ = new Point2d(pO2.y, pO2.x);
		Point2d pO3_ = new Point2d(pO3.y, pO3.x);

		double a = pO_.GetDistance(pO2_);
		double b = pO_.GetDistance(pO3_);
		double c = pO2_.GetDistance(pO3_);

		double cos1 = Math.pow(a, 2) + Math.pow(c, 2) - Math.pow(b, 2);
		double cos2 = 2.f * a * c;
		double cos = cos1 / cos2;

		double theta = Math.acos(cos);
		
		double cosTheta = Math.cos(theta);
		
		double gotHeight = c*cosTheta;
		
		return gotHeight;
	}

	/**
	 * Takes the angle between the direction to the target and the +Y axis (0,1), treated as
	 * radians. Directions on the side with a positive cross product become 2π minus that angle, so
	 * the result covers a full turn, [0, 360) degrees.
	 */
	private double getAzimuth(Point2d target1, Point2d target2) {

		target1.setX(target1.x);
		target1.setY(target1.y);
		target2.setX(target2.x);
		target2.setY(target2.y);

		Vector2d v1 = target1.ToVector(target2);

		Vector2d v2 = new Vector2d(0,1);

		double headingAngle = v1.GetAngle(v2);
		Vector2d v3 = new Vector2d(0, 1);

		double CW = v3.crossProduct(v1);

		if (CW > 0) {
			headingAngle = Math.PI * 2 - headingAngle;
		}
		headingAngle = headingAngle * 180 / Math.PI;
		return headingAngle;
	}

	private double Get_Distance(Point2d p1, Point2d p2) {
		return p1.GetDistance(p2);
	}

	/**
	 * currentDegree is the rotation last applied to the compass image, which
	 * CalculateDistanceAndDirection adds to its forwarded angle. Compassazimuth is the last
	 * azimuth in radians.
	 */
	private float currentDegree = 0;
	private float Compassazimuth = 0;

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	/**
	 * Both vectors must have arrived before a rotation matrix can be computed; until then
	 * Compassazimuth keeps its last value.
	 */
	private float[] mGravity;
	private float[] mGeomagnetic;

	/**
	 * Readings are stored only when useCompass is on, but the image animation runs on every event.
	 * When getRotationMatrix returns false, the previous azimuth is reused.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		float azimuth;
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER	&& Constants.useCompass)
			mGravity = event.values;
		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && Constants.useCompass)
			mGeomagnetic = event.values;

		if (mGravity != null && mGeomagnetic != null && Constants.useCompass) {

			float R[] = new float[9];
			float I[] = new float[9];
			
			if (SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)) {
				float orientation[] = new float[3];
				SensorManager.getOrientation(R, orientation);

				Compassazimuth = orientation[0];
			}

		}
		
		// Converts radians to degrees: 1.5708 gives 90, so the image turns to -90 on a phone. On a
		// tablet it turns to -180, with an extra -90 degree offset.
		azimuth = (float) (Compassazimuth / Math.PI * 180);
		
		RotateAnimation ra;
		
		if(isTablet){
			ra = new RotateAnimation(currentDegree, -azimuth - 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		}else{
			ra = new RotateAnimation(currentDegree, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		}
		
		// Each 210 ms animation starts from currentDegree, and fillAfter keeps the image at its
		// end angle until the next event.
		ra.setDuration(210);
        ra.setFillAfter(true);
        // mView is set by then, since sensor events arrive only after onResume, which follows
        // onCreateView.
        ImageView image = (ImageView) mView.findViewById(R.id.img_compass);
        image.startAnimation(ra);
        
        if(isTablet){
        	currentDegree = -azimuth - 90;
        }else{
        	currentDegree = -azimuth;
        }        

	}

	/**
	 * Hides the whole compass container; the view must already be created.
	 */
	public void InvisibleCompass() {
		RelativeLayout compass = (RelativeLayout) mView.findViewById(R.id.ll_Compas);
		compass.setVisibility(RelativeLayout.GONE);
	}

	/**
	 * Shows the compass container again; the view must already be created.
	 */
	public void VisibleCompass() {
		RelativeLayout compass = (RelativeLayout) mView.findViewById(R.id.ll_Compas);
		compass.setVisibility(RelativeLayout.VISIBLE);
	}
	
	/**
	 * A target setting of "N" only hides the button and leaves its text unchanged. Any exception,
	 * such as btn_Stop being null before onCreateView, is swallowed.
	 */
	public void changeTSAntHeightButton(){
		
		try {
			if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
				btn_Stop.setVisibility(View.GONE);
			} else {
				btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : "
						+ String.valueOf(Constants.CurrentSettings.getAntennaHeight()) + "m");
				btn_Stop.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Created with the fragment but only called from the height dialog, which btn_Stop opens.
	 * btn_Stop is therefore already bound when it runs.
	 */
	changeAntHeightButton mAntHeightButton = new changeAntHeightButton() {
		@Override
		public void SetAntHeightButton() {
			if(Constants.isTotalStation){
				btn_Stop.setText(getString(R.string.txt_AntennaTargetHeight) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight())+ "m");
			}else
				btn_Stop.setText(getString(R.string.ANTENNA) + " : " + String.valueOf(Constants.CurrentSettings.getAntennaHeight())+ "m");
		}
	};
	
	/**
	 * 테블릿 지원여부
	 * 
	 * @param context
	 * @return
	 */ 
	public boolean isTabletDevice(Context context) {
		
	    // True only for an XLARGE screen layout whose density is one of the five listed. An xlarge
	    // screen at DENSITY_XHIGH counts, while an xlarge screen at 480 dpi does not. The context
	    // must be an Activity for the cast.
	    boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) 
	    		== Configuration.SCREENLAYOUT_SIZE_XLARGE;             
	    if (large) {
	        DisplayMetrics metrics = new DisplayMetrics();
	        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        
	        if(metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT  || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
	            || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || metrics.densityDpi == DisplayMetrics.DENSITY_TV
	            || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH){
	            return true;
	        }
	    } 
	 return false;
	}
	
	/**
	 * Reads PDOP and HDOP from the bundle; Bundle.getDouble returns 0.0 when a key is absent.
	 */
	public void SetNowLocation(Bundle bundle) {
		doublePDOP = bundle.getDouble("PDOP");
		doubleHDOP = bundle.getDouble("HDOP");
	}
	
	/**
	 * Always uses the GNSS antenna label, even in total-station mode.
	 */
	public void setMapControlAntennaHeight() {
		String antennaHeight = (Constants.CurrentSettings.getAntennaHeight()) != 0 ? String.valueOf(Constants.CurrentSettings.getAntennaHeight()) : "0.0";
		btn_Stop.setText(getString(R.string.ANTENNA) + " : " + antennaHeight + "m");
	}

	/**
	 * The listener is registered only in total-station mode. Setting check_Angle stops the
	 * per-update command, and this command is sent except for device types 4 and 5.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_GetAngle:
			Constants.check_Angle = true;
			if(Constants.TotalDeviceName != 5 && Constants.TotalDeviceName != 4){
				MainActivity.mBlueToothModule.WriteTotalStationCommand(0x6D);
			}
			break;
		}
		
	}
	
	/**
	 * Only toggles the compass image; the panel size set in onCreateView is not recalculated.
	 * Exceptions before the view exists are swallowed.
	 */
	public void changeUseCompass(){
		try {
			if(!Constants.useCompass){
				ImageView imgcompass = (ImageView) mView.findViewById(R.id.img_compass);
				imgcompass.setVisibility(View.GONE);
			}else{
				ImageView imgcompass = (ImageView) mView.findViewById(R.id.img_compass);
				imgcompass.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
		
	}
	
	private boolean checkArrowCalculation(Point2d p1, Point2d p2) {
		return true;
	}

}
