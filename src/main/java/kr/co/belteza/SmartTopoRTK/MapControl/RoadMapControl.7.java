package kr.co.belteza.SmartTopoRTK.MapControl;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import geoLibrary.OutDouble;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CreateGon;
import kr.co.belteza.SmartTopoRTK.Modules.PointDelete;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.tools.BaseTool;

public class RoadMapControl extends Fragment implements View.OnClickListener,
		SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	/**
	 * These mode flags are static, so every instance shares them.
	 */
	public static boolean CheckDelete;
	public static boolean CheckGonStart;
	public static boolean CheckLineStart;
	View mView = null;
	private MapControl m_MapControl;
	StakeOutProgressFragment mStakeOutFragment;
	private RelativeLayout ll_Arrow, ll_StakeOutMenu;
	ImageView img_StakeOutdirectionArrow;
	private double endX, endY,startX, startY, startAzimuth = 0;
	private String mPointName = "1"; //포인트, 코드명, 지정.
	private String mCodeName = "";
	private String mMemo = "";
	private ImageButton img_MyPosition;
	public RelativeLayout ll_isSurveying;
	SurveyModule mSurveyClass;
	private ProgressBar pb_ProgrssSurveyBar;
	private byte mSurveyType;
	private double convertedLat = 0; //WGS84 to Tm
    private double convertedLon = 0;
    private double convertedAlt = 0;
	private boolean mPolylineMix = false;
    private byte mPolylineType = 0;
	private StakeOutModule mStakeOutModule;
	// 스테이션 변경시, 이동 대상 점을 표시
	private Point mTargetPoint = new Point();
	// 측설 점 목록
	ArrayList<BasicVO> mPointArrayList;
	private boolean SearchedLocation = false;
	private HashMap<String, Object> SearchPointHashMap;
	private boolean check = false;
    public boolean isSurveyStart = false, isFinish = false, isSurveyEND = false;
    private double RoadOffset;
    private boolean CheckOffsetChanged = false;
    public boolean RoadStakeOutType = false;
    public boolean CheckHC = false;
    private String StakeoutPntHeightForRoad;
    private double dist = 0;
    public String selectType;
    boolean inRoad = false;
    public int CountStakeOut = 0;
    public int CheckRL = 0;
    public boolean FinishStake = false;
    public int checkcountAF = 0;
    public int checkcountBE = 0;

	// 측량 진행 상태(진행률, 관측 횟수, 점 이름)를 화면에 표시합니다.
	public void setProgrss(int number, int pointCount, String pointName){
        // Save style 1 shows the time interval instead of a progress count. When distance use is
        // on, it also shows the distance scaled by 0.01, so 250 is shown as 2.50.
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
        isFinish = false;
        isSurveyEND = true;
		((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);
        // In save style 1 the progress bar, the planned count and the forced-save button are
        // hidden. The name label is moved down 100 px to fill the space. Other styles restore
        // these views and set the margin back to 0.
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
		// Previous observations are cleared before SurveyReady is given the new point settings.
		mSurveyClass.InitSurveyPointItems();
		mPointName = args.getString("POINTNAME");
		mCodeName = args.getString("CODENAME");
		// The survey mode defaults to 1 and the polyline type defaults to 0 when they are missing
		// from the arguments.
		mSurveyType = args.getByte("SURVEY_MODE", (byte) 1);
		mMemo =  args.getString("MEMO");
		mPolylineMix = args.getBoolean("MIXPOLYLINE", false);
        mPolylineType = args.getByte("POLYLINETYPE", (byte) 0);
		mSurveyClass.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(Constants.CurrentSettings.getAntennaHeight()), mMemo, mPolylineMix);
        // isSurveyStart is set only after SurveyReady has been called, so isSurveyNow() reports
        // true only once the survey is prepared.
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
		SearchedLocation = true;
		SearchPointHashMap = Hashmap;
		((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button) ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);
		// When check is set, the my-position button is clicked once before the map is recentred on
		// the search result.
		if(check)
			img_MyPosition.performClick();
		// TYPE 1 means POINT holds a single Point. Any other type means POINT holds a list, and
		// the map is centred on its average.
		if (((Byte) Hashmap.get("TYPE")).byteValue() == 1)
            m_MapControl.CenterAt((Point) Hashmap.get("POINT"));
		else
			m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>) Hashmap.get("POINT")));
	}
	// 목표점까지 3m를 넘으면 방위각 방향으로 화살표를 표시합니다.
	public void ReceiveDistanceAndAzimuth(double distace, double azimuth) {
		dist = distace;

        // The arrow is shown only while the target is more than 3 units away. At 3 or closer it is
        // hidden.
        if (distace > 3) {
            if (ll_Arrow.getVisibility() == RelativeLayout.GONE) {
                ll_Arrow.setVisibility(RelativeLayout.VISIBLE);
            }
            // The start and end angles are equal, so the arrow jumps straight to the azimuth.
            // setFillAfter keeps that rotation after the 100 ms animation ends.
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
		mStakeOutModule.setPosition(position);
		mPointArrayList = mStakeOutModule.getPointArrayList();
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
				// Neighbours with the same X and Y as the start are skipped one index at a time
				// (position ∓2, ∓3, …) until a point with different coordinates is found.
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
		// The target is the start point shifted by RoadOffset along startAzimuth, using the offset
		// value as it is before the sign flip below.
		OutPoint = GetRoadOffsetAzimuth(Starting, startAzimuth, RoadOffset);
		mTargetPoint.SetX(OutPoint.getX());
		mTargetPoint.SetY(OutPoint.getY());
		// The sign is flipped only after the target has been computed. The negated offset
		// therefore applies from the next SetStation call on. For example, 1.5 is used now and
		// -1.5 is used next time.
		if(CheckOffsetChanged){
			CheckOffsetChanged = false;
			RoadOffset *= -1;
		}
		// A zero Z from the offset calculation is replaced by StakeoutPntHeightForRoad when that
		// text is set. Otherwise zero is kept. A non-numeric height string makes parseDouble throw
		// here.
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
		CountStakeOut=0;
		CheckRL = 0;
		FinishStake = false;
		// After the reset, CountStakeOut follows the selected station index.
		CountStakeOut = mStakeOutModule.getPosition();
		checkcountAF = 0;
		checkcountBE = 0;
		if(RoadStakeOutType){
			// In road stake-out, even station indices set CheckHC and odd ones clear it. This must
			// happen before the left/right offset step that follows.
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
		ll_StakeOutMenu.setVisibility(View.VISIBLE);
		((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.VISIBLE);
		ll_isSurveying.setVisibility(View.GONE);
		mSurveyClass.SaveDAta(args);
        // The layer history is shifted in this order: the old before-layer moves to before-before,
        // and only then is the current code name stored as the before-layer.
        Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
		Constants.CurrentSettings.setBeforeLayer(args.getString("CODENAME"), false);
		// Point items are cleared after saving so that the next survey starts empty.
		mSurveyClass.InitSurveyPointItems();
	}
	/**
	 * 측설점을 중심으로 좌우 일정 범위로 지도 범위를 설정합니다.
	 * @param point
	 */
	public void ExtendsForStakeOut(Point point) {
		Rectangle rec = new Rectangle();
		double left, right;
		// Coordinate settings 12 and 13 select coordinate numbers 3 and 9 before the conversion.
		// Any other setting works directly in map units, with 2 either side.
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
	    	// The point is converted to TM, shifted 2.5 either way along the first TM axis, and
	    	// converted back. The resulting extent is about 5 TM units wide in map coordinates.
	    	MainActivity.GL.WGS84LLHToTM(point.GetY(), point.GetX(), point.GetZ(), endX,endY,endZ);
	    	// TMToWGS84LLH writes its first output into startY here. That is why left is read from
	    	// startY and right from endLat.
	    	MainActivity.GL.TMToWGS84LLH(endX.getValue()-2.5,endY.getValue(), endZ.getValue(), startY,startX,startZ);
	    	MainActivity.GL.TMToWGS84LLH(endX.getValue()+2.5,endY.getValue(), endZ.getValue(), endLat,endLon,endAlt);
	    	left = startY.getValue();
	    	right = endLat.getValue();
		} else {
			left = point.GetX() - 2;
			right = point.GetX() + 2;
		}
		// Only left and right are set. The vertical extent is left to the Rectangle defaults and
		// the map control.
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
		FragmentActivity activity = getActivity();
		switch (v.getId()) {
		case R.id.imgbtn_ConnectLine:
			// Each tool toggles only on ACTION_DOWN, so one touch changes the mode once. Turning a
			// mode off always restores a plain BaseTool.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Turning line mode on only sets the flag and does not install a tool.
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
				// NewConnect installs a new polygon tool only while polygon mode is on and line
				// mode is off. In every other state it does nothing.
				if(!CheckLineStart && CheckGonStart){
					CreateGon pointGon = new CreateGon(activity, m_MapControl);
					m_MapControl.SetCurTool(pointGon);
				}
			}
		break;
		}
		// Returning false leaves the event unconsumed, so the click and long-click listeners still
		// receive it.
		return false;
	}
	// 측량 진행 중인지 여부
	public boolean isSurveyNow() {
		return isSurveyStart;
	}
	// 현재 위치와 대상 점을 모두 포함하도록 지도 범위를 설정합니다.
	public void ExtendOutOf3M(Point point) {
		double Right, Left, Top, Bottom;
		Right = Left = Top = Bottom = 0;
		double pointX = point.GetX();
		double pointY = point.GetY();
		// By default the stand position is used without conversion. For settings 12 and 13 it is
		// first projected to TM.
		double standX = convertedLat;
		double standY = convertedLon;
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
	        OutDouble Tmy = new OutDouble(0);
	        OutDouble Tmx = new OutDouble(0);
	        OutDouble TmH = new OutDouble(0);
	        MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat, convertedAlt, Tmx,Tmy,TmH);
	        // The TM outputs are swapped into standX and standY so they match the point's X and Y
	        // axes.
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
			// For setting 13 the stored position is first converted from Bessel to WGS84 and then
			// to TM.
			MainActivity.GL.BesselLLHToWGS84LLH(convertedLon, convertedLat, convertedAlt, OutLon, OutLat, OutAlt);
			MainActivity.GL.WGS84LLHToTM(OutLon.getValue(), OutLat.getValue(), OutAlt.getValue(), Tmx,Tmy,TmH);
			standX = Tmy.getValue();
			standY = Tmx.getValue();
		}
		// The four branches order the two corners so that Left is less than Right and Top is
		// greater than Bottom. If either coordinate is exactly equal, no branch matches and the
		// extent stays all zeros.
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
		// Dividing by 0.3 enlarges the scale value by about 3.3 times, for example from 1000 to
		// about 3333.
		m_MapControl.SetScale(m_MapControl.GetScale()/0.3);
		m_MapControl.RefreshMapWhenFree();
	}
	public String getselectType(){
		return selectType;
	}
	public boolean isInRoad(){
		return inRoad;
	}
}
