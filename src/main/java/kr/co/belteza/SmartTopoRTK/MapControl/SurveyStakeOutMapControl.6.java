package kr.co.belteza.SmartTopoRTK.MapControl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import geoLibrary.OutDouble;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.tools.BaseTool;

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
public class SurveyStakeOutMapControl extends Fragment implements
		View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	SurveyModule mSurveyClass;
	View mView = null;
	private int Mode;
	private MapControl m_MapControl;
	private ImageButton imgbtn_code_survey;
	private RelativeLayout ll_tmLayout;
	LinearLayout ll_suv_stake_mapcontrol_offsetdata;
	TextView tv_suv_stake_mapcontrol_offset_x;
	TextView tv_suv_stake_mapcontrol_offset_y;
	TextView tv_suv_stake_mapcontrol_offset_Angle;
	StakeOutProgressFragment mStakeOutFragment;
	private LinearLayout ll_code_survey_body;
	public boolean isSurveyStart = false;
	private Bundle DataBundle = null;
	private static boolean isStakeOutStart = false;
	private ProgressBar pb_ProgrssSurveyBar;
	private RadioButton rdb_polyline_before;
	private RadioButton rdb_polyline_before_before;
	private Switch chk_auto_line;
	private double convertedLat = 0f;
	private double convertedLon = 0f;
	private double convertedAlt = 0f;
	private boolean bMoveCenter = false;
	private Point mTargetPoint = new Point();
	private boolean initview = false;
	private boolean isStakeOut3Meters = false;
	private double MINIMUM_SCALE = 0;
	private boolean isGetMinimumScale = false;
	private Button btn_MainLayerName = null;

	boolean boolStartingVirtualLocationText = false;
	boolean boolCodeSurveyDisplay = false;
	Point Nowlocation;

	/**
	 * Fits the map to a box holding both the given location and the last converted current
	 * position, then zooms out from that fit.
	 */
	public void ExtendOutOf3M(Point location) {
		double locationX = location.GetX();
		double locationY = location.GetY();
		double mapX = 0;
		double mapY = 0;
		double left;
		double top;
		double right;
		double bottom;

		// Mode 12 projects the stored WGS84 position to TM. The TM outputs are swapped so that
		// mapX takes out_y and mapY takes out_x, matching the X(N)/Y(E) order used elsewhere on
		// this screen.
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
			left = 0.0;
			top = 0.0;
			right = 0.0;
			bottom = 0.0;
		}

		Rectangle rect = new Rectangle();
		rect.Set(left, top, right, bottom);

		m_MapControl.SetExtent(rect);

		// Dividing by 0.3 widens the fitted scale so that both points sit well inside the view.
		// For example, a fitted scale of 300 becomes 1000.
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);

		// The redraw is queued after both the extent and the scale are set, so it draws the final
		// view.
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
		super.onResume();

		Log.i("LifeCycle", "onResume()");

		// Clearing this flag before the call lets the virtual-location text be evaluated again on
		// every resume.
		boolStartingVirtualLocationText = false;
		setTextVirtualMesssage();

		// With no layers the button is cleared so it doesn't show a stale layer name.
		if (MainActivity.map.GetLayerCount() > 0) {
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		} else {
			btn_MainLayerName.setText("");
		}


		// Failures while refreshing the compass setting are ignored so they don't block the rest
		// of the resume.
		try {
			if (mStakeOutFragment != null) {
				mStakeOutFragment.changeUseCompass();
			}
		} catch (Exception e) {
		}

		// resume 진입 시 변경된 설정값 적용
		pb_ProgrssSurveyBar
				.setMax(Constants.CurrentSettings.getObservationCount());

		String pointOffset_use = Constants.CurrentSettings.getmPointOffset_Use();
		String pointOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String pointOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

		// The offsets stay 0 unless both the X and Y settings are non-null and non-empty.
		double tmp_x = 0f;
		double tmp_y = 0f;
		double tmp_angle = 0f;

		if (pointOffset_x != null && pointOffset_x.equals("") == false
				&& pointOffset_y != null && pointOffset_y.equals("") == false) {
			tmp_x = Double.parseDouble(pointOffset_x);
			tmp_y = Double.parseDouble(pointOffset_y);
		}

		// 포인트 오프셋 표시 바
		if (pointOffset_use.equals("") == false
				&& pointOffset_use.equals("y") == true) {
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.VISIBLE);
			// The X label shows the Y offset and the Y label shows the X offset, following the
			// same axis swap used for map coordinates.
			tv_suv_stake_mapcontrol_offset_x.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_y));
			tv_suv_stake_mapcontrol_offset_y.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_x));

			// Parsing the point angle throws if the setting isn't numeric. Angles above 180 are
			// folded, so 270 is shown as 90.
			tmp_angle = Double.parseDouble(Constants.CurrentSettings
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
		} else {
			// The offset labels are filled even while the bar is hidden, so they are current if it
			// is shown later.
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.GONE);
			tv_suv_stake_mapcontrol_offset_x.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_y));
			tv_suv_stake_mapcontrol_offset_y.setText(
					kr.co.belteza.SmartTopoRTK.Common.FunctionClass.getdoublePoint_0_3f(tmp_x));

			tmp_angle = Double.parseDouble(Constants.CurrentSettings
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

		// The code-survey button and body appear only when measure style is 2 and Mode is not 2.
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
				showCodeSurveySlideMenu();
			}
		}
		
		// The map control is created only once, on the first resume. Later resumes reuse it
		// together with its listeners, tool and scale.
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

			// When a stake-out has already started, the new map is centred on the target and the 3
			// m view flag is reset.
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

		DataBundle = bundle;


		double ElePeation;
		String DATA1;
		String DATA2;
		String DATA3;

		if(Constants.boolVirtualLocationMode) {
			setTextVirtualMesssage();
		}

		// Nothing is drawn until the view is initialised and the map control exists.
		if (DataBundle != null && initview == true && m_MapControl != null) {

			double _tmLat = DataBundle.getDouble("LAT");
			double _tmLon = DataBundle.getDouble("LON");
			double _tmHeight = DataBundle.getDouble("ALT");
			ElePeation = DataBundle.getDouble("ELE");
			DATA1 = DataBundle.getString("DATA1");
			DATA2 = DataBundle.getString("DATA2");
			DATA3 = DataBundle.getString("DATA3");

			// Geographic modes show the raw DATA strings with LAT before LON, so DATA2 is placed
			// first.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("LAT "
						+ DATA2);
				((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("LON "
						+ DATA1);
				((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("ELE "
						+ DATA3);

			} else {
				// If any offset or angle value fails to parse, the catch shows the unadjusted DATA
				// values instead.
				try {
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

						double tmp_x = Double.valueOf(pointOffset_x);
						double tmp_y = Double.valueOf(pointOffset_y);

						// The displayed N value adds the Y offset and the displayed E value adds
						// the X offset. These strings are built before the rotation, so the
						// rotated values don't reach the labels.
						String DisPlayTmpLat = FunctionClass.getdoublePoint_0_3f(mTmpLat + tmp_y);
						String DisPlayTmpLon = FunctionClass.getdoublePoint_0_3f(mTmpLon + tmp_x);

						if (!Constants.CurrentSettings
								.getPointAngle().equals(null) &&
								!Constants.CurrentSettings
										.getPointAngle().equals("") &&
								!Constants.CurrentSettings
										.getPointAngle().equals("0.0")){

							double tempAngle = Double.valueOf(Constants.CurrentSettings
									.getPointAngle());


							Point temp_mPoint = new Point(false,false);

							temp_mPoint.SetX(mTmpLon);
							temp_mPoint.SetY(mTmpLat);
							temp_mPoint.SetZ(mTmpAlt);

						    // Rotation needs Constants.CenterF, which onResume sets from the
						    // centre point settings.
						    temp_mPoint =  FunctionClass.calRotationParam(temp_mPoint,(Point) Constants.CenterF.GetGeometry(),tempAngle);

							mTmpLon = temp_mPoint.GetY();
							mTmpLat = temp_mPoint.GetX();


						}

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

			// A zero latitude or longitude is treated as no fix. The labels above are still
			// updated, but the map and survey state are left untouched.
			if (_tmLat == 0 || _tmLon == 0) {
				return;
			}

			OutDouble out_y = new OutDouble(0);
			OutDouble out_x = new OutDouble(0);
			OutDouble out_h = new OutDouble(0);

			// TP SDK를 쓰지 않을 때는 radian 값을 degree로 바꾸어줌.
			if (!Constants.TP_SDK_use) {
				_tmLat = MainActivity.GL.ToDegree(_tmLat);
				_tmLon = MainActivity.GL.ToDegree(_tmLon);
			}

			// Modes 12, and 13 with calibration, keep the geographic values but store longitude in
			// convertedLat and latitude in convertedLon.
			if (Constants.COORDINATE_VALUE == 12)
			{
				convertedLat = _tmLon;
				convertedLon = _tmLat;
				convertedAlt = _tmHeight;
			}else if (Constants.COORDINATE_VALUE == 13 && MainActivity.calibrationApply == false)
			{
				// Mode 13 without calibration converts WGS84 to Bessel before storing the values.
				MainActivity.GL.WGS84LLHToBesselLLH(_tmLat, _tmLon,
						_tmHeight, out_x, out_y, out_h);
				convertedLat = out_y.getValue();
				convertedLon = out_x.getValue();
				convertedAlt = _tmHeight;
			}
			else if (Constants.COORDINATE_VALUE == 13 && MainActivity.calibrationApply == true)
			{
				convertedLat = _tmLon;
				convertedLon = _tmLat;
				convertedAlt = _tmHeight;
			}
			else
			{
				
				// All other modes project to TM and apply the point offset, plus the rotation when
				// an angle is set, to the map coordinates.
				MainActivity.GL.WGS84LLHToTM(_tmLat, _tmLon, _tmHeight,
						out_x, out_y, out_h);

				if (Constants.CurrentSettings.getmPointOffset_Use().equals("") == false
						&& Constants.CurrentSettings.getmPointOffset_Use().equals("y") == true) {
					// 좌표 오프셋
					double mTmpLat = out_y.getValue();
					double mTmpLon = out_x.getValue();
					double mTmpAlt = _tmHeight;

					String pointOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String pointOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

					double tmp_x = Double.valueOf(pointOffset_x);
					double tmp_y = Double.valueOf(pointOffset_y);


					// Here the X offset is added to the northing and the Y offset to the easting.
					mTmpLat = mTmpLat + tmp_x;
					mTmpLon = mTmpLon + tmp_y;

					if (!Constants.CurrentSettings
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

			// Calibration runs last, on whichever converted coordinates were produced above.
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

			Nowlocation = tmPoint;

			// The minimum scale is taken only once, from the first valid fix.
			if (isGetMinimumScale == false) {
				MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
				isGetMinimumScale = true;
			}

			// The map recentres only when the position leaves the visible extent, so small moves
			// don't pan it.
			if (bMoveCenter) {

				Rectangle rect = m_MapControl.GetExtent();
				boolean bRet = rect.IsContain(tmPoint);
				if (bRet == false)
				{
					m_MapControl.CenterAt(tmPoint);
					m_MapControl.RefreshMapWhenFree();
				}
			}

			m_MapControl.invalidate();

			// Survey progress receives the degree-converted latitude and longitude as well as the
			// map point.
			if (isSurveyStart) {
				mSurveyClass.SurveyPointProgress(_tmLat, _tmLon, ElePeation,
						DataBundle, Nowlocation);

			}

		}
	}
	
}
