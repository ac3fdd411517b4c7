package kr.co.belteza.SmartTopoRTK.MapControl;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.SaveDataArray;
import kr.co.belteza.SmartTopoRTK.Modules.CreateGon;
import kr.co.belteza.SmartTopoRTK.Modules.CreateLine;
import kr.co.belteza.SmartTopoRTK.Modules.PointDelete;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * Handles the map tool buttons and the stake-out and survey state.
 */
public class SurveyStakeOutMapControl extends Fragment implements
		View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener{
	
	private MapControl m_MapControl;
	private RelativeLayout ll_Survey_is_Ready;
	public RelativeLayout ll_isSurveying;
	private ImageButton imgbtn_Connectpolygon, imgbtn_ConnectLine, imgbtn_Deletepoint, imgbtn_NewConnect;
	public CreateLine CL;
	StakeOutProgressFragment mStakeOutFragment;
	public ArrayList<SaveDataArray> SDArray;
	public SaveDataArray SD;
	public static boolean CheckLineStart = false, CheckGonStart = false;
	public static boolean CheckDelete=false;
	private static boolean isStakeOutStart;
	private StakeOutModule mStakeOutModule;
	View mView=null;
	int Linecount = 0;
	/**
	 * Wraps the stake-out position around the ends of the point list: from the first point it
	 * jumps to the last, from the last back to the first. At any other position nothing changes.
	 */
	public void outlange(){
		if (mStakeOutModule.getPosition() == 0) {

			mStakeOutModule.setPosition(mStakeOutModule.getPointArrayList().size() - 1);
			Point mStartPoint1 = new Point();
			// Both branches read the same fields: DATA_3 becomes X, DATA_2 becomes Y and DATA_4
			// becomes Z. Double.parseDouble throws NumberFormatException if a field is not
			// numeric.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			} else {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			}
			mTargetPoint = mStartPoint1;
			stakelinelist.add(mStartPoint1);
			mStakeOutFragment.SetTargetPoint(mStartPoint1, mStakeOutModule.getSelectedVO().getDATA_1());
			// The stake-out point name is DATA_1, "_", the StakeOut string, then "1". The loop
			// advances it with getNextPointName until no existing point has that name.
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
			while (FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)) {
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
		} else if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1) {

			// Moving past the last point goes back to the first point, mirroring the branch above.
			mStakeOutModule.setPosition(0);
			Point mStartPoint1 = new Point();
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			} else {
				mStartPoint1.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				mStartPoint1.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mStartPoint1.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(mStartPoint1);
			}
			stakelinelist.add(mStartPoint1);
			mTargetPoint = mStartPoint1;
			mStakeOutFragment.SetTargetPoint(mStartPoint1, mStakeOutModule.getSelectedVO().getDATA_1());
			// The name is built and made unique the same way as in the first branch.
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
			while (FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)) {
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		FragmentActivity act = this.getActivity();
		int action = event.getAction();
		switch (v.getId()) {

		case R.id.imgbtn_ConnectPolygon:
			// Without CHECK_ENGINE each press only shows the login toast, and the tool and buttons
			// stay as they are.
			if(Constants.CHECK_ENGINE==false){
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}else{
				if (action == MotionEvent.ACTION_DOWN) {

					// CheckGonStart is static, so the toggle state is shared by every instance of
					// this fragment and survives its recreation. The first press installs
					// CreateGon and locks the line and delete buttons. The second press returns to
					// BaseTool.
					if (CheckGonStart == false) {
						CreateGon gon = new CreateGon(act, m_MapControl);
						m_MapControl.SetCurTool(gon);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_di));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_click));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_di));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
						imgbtn_ConnectLine.setEnabled(false);
						imgbtn_Deletepoint.setEnabled(false);
						imgbtn_NewConnect.setEnabled(true);

						/* 모든 기능은 MotionEvent.ACTION_DOWN 안에서 처리하고 UP 에서는 사용하지 않는다 */
						CheckGonStart = true;

					} else if (CheckGonStart == true) {
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
						BaseTool ci = new BaseTool();
						m_MapControl.SetCurTool(ci);
						imgbtn_ConnectLine.setEnabled(true);
						imgbtn_Deletepoint.setEnabled(true);
						CheckGonStart = false;
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));

						m_MapControl.RefreshMapWhenFree();
					}
				}
			}
			break;
		case R.id.imgbtn_ConnectLine:
			if(Constants.CHECK_ENGINE==false){
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}else{
				if (action == MotionEvent.ACTION_DOWN) {

					// Each new line session starts with a fresh SD, a fresh SDArray and Linecount
					// set to 0. Entries from an earlier session are not carried into the new
					// CreateLine.
					if (CheckLineStart == false) {
						SD = new SaveDataArray();
						SDArray = new ArrayList<SaveDataArray>();
						Linecount = 0;
						CL = new CreateLine(act, null, m_MapControl, SD, SDArray,
								Linecount);
						m_MapControl.SetCurTool(CL);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_click));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_di));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_di));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
						imgbtn_Connectpolygon.setEnabled(false);
						imgbtn_Deletepoint.setEnabled(false);
						imgbtn_NewConnect.setEnabled(true);

						/* 모든 기능은 MotionEvent.ACTION_DOWN 안에서 처리하고 UP 에서는 사용하지 않는다 */
						CheckLineStart = true;

					} else if (CheckLineStart == true) {
						// Both branches call StartLineSync, so it runs however many entries
						// SDArray holds. It runs before the tool is swapped back to BaseTool.
						if(SDArray.size()>1){
							CL.StartLineSync();	
						}else{
							CL.StartLineSync();	
						}
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
						BaseTool ci = new BaseTool();
						m_MapControl.SetCurTool(ci);
						imgbtn_Connectpolygon.setEnabled(true);
						imgbtn_Deletepoint.setEnabled(true);
						CheckLineStart = false;
						m_MapControl.RefreshMapWhenFree();
					}
				}
			}
			break;

		// NewConnect has no CHECK_ENGINE test. Outside a line or polygon session it only changes
		// its own image.
		case R.id.imgbtn_NewConnect:
			if (action == MotionEvent.ACTION_DOWN) {
				if (CheckLineStart == true) {
					// The count advances only when CL already holds entries. Example: Linecount 0
					// with 3 entries gives 1, and with 0 entries it stays 0. The Linecount field
					// itself is not updated here.
					int count = CL.getSDArrayList() > 0 ? Linecount + 1 : Linecount;
					CL.settingcount(count);
					m_MapControl.SetCurTool(CL);
					m_MapControl.RefreshMapWhenFree();
				} else if(CheckGonStart == true){
					// Starting a new polygon replaces the current CreateGon with a fresh one.
					CreateGon gon = new CreateGon(act,m_MapControl);
					m_MapControl.SetCurTool(gon);					
				}
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_click));
			}
			if (action == MotionEvent.ACTION_UP) {
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect));
			}
			break;

		case R.id.imgbtn_DeletePoint:
			if(Constants.CHECK_ENGINE==false){
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			}else{
				if (action == MotionEvent.ACTION_DOWN) {
					// Every delete press, on or off, leaves NewConnect disabled.
					imgbtn_NewConnect.setEnabled(false);
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
					// CheckDelete is static, like the other toggles. When on, PointDelete is the
					// current tool and the line and polygon buttons are disabled.
					if (CheckDelete == false) {
						PointDelete delete = new PointDelete(act, m_MapControl);
						m_MapControl.SetCurTool(delete);
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect_di));
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect_di));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete_click));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
						imgbtn_ConnectLine.setEnabled(false);
						imgbtn_Connectpolygon.setEnabled(false);
						imgbtn_NewConnect.setEnabled(false);
						CheckDelete = true;
					} else if (CheckDelete == true) {
						imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
						imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.delete));
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
						imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
						BaseTool ci = new BaseTool();
						m_MapControl.SetCurTool(ci);
						imgbtn_ConnectLine.setEnabled(true);
						imgbtn_Connectpolygon.setEnabled(true);
						imgbtn_NewConnect.setEnabled(false);
						CheckDelete = false;
					}
				}
			}
			break;

		}

		return false;
	}
	
	public boolean isSurveyStart=false;
	public boolean isSurveyEND=false;
	private Point mTargetPoint=new Point();
	SurveyModule mSurveyClass;
	boolean boolCodeSurveyDisplay=false;
	public ArrayList<Point> stakelinelist = new ArrayList<Point>();
	
	public boolean isSurveyNow()
	{
		return isSurveyStart;
	}
	
	public void SetRefreshMap()
	{
		m_MapControl.RefreshMapWhenFree();
	}
	/**
	 * Drops the point being measured: both survey flags are cleared and the panel that was showing
	 * before measuring comes back. That is the stake-out menu when stake-out is active, and the
	 * ready panel otherwise.
	 */
	public void GiveUpPoint(){
		isSurveyStart = false;
		isSurveyEND = false;
		if(isStakeOutStart){
			ll_isSurveying.setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}else{
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Ready.setVisibility(View.VISIBLE);
		}
		if(isStakeOutStart){
			// During stake-out with save style 1, checkPNcount is reset.
			if(Constants.CurrentSettings.getSaveStyle() == 1 ){
				Constants.checkPNcount = false;
			}
		}
		mSurveyClass.InitSurveyPointItems();
		// With measure style 2, the code survey menu is reopened if it is not already displayed.
		if(Constants.CurrentSettings.getMeasureStyle() == 2 && boolCodeSurveyDisplay == false)
		{
			showCodeSurveySlideMenu();
		}
		
	}
	public void ContinueSurvey(){
		isSurveyStart = true;
	}
	public void ForcePointSave(){
		mSurveyClass.SaveSurveyData();
	}
	/**
	 * 전체 레이어를 검색하여 전체 Extent를 알맞게 맞춰주는 메서드 입니다.
	 */
	public void checkMapFullExtend(){
		// Decides whether to fit the view to the drawn features or to the background map. Feature
		// layers whose names contain "delete" are ignored entirely.
		boolean ckFeature=false;
		boolean ckOthers=false;
		boolean isFeatureChecked=false;
		boolean ckRaster=false;
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {

			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {
					continue;
				}
				// Point, polyline and polygon layers count as features even when hidden.
				// isFeatureChecked is set only when one of them is visible. The continue skips the
				// ckRaster step below.
				if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") 
						|| m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						ckFeature=true;
						isFeatureChecked=true;
					}else{
						ckFeature=true;
					}
					continue;
				} else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {

						ckFeature=true;
						isFeatureChecked=true;
					}else{
						ckFeature=true;
					}
					continue;
				} else {
					// Any other feature layer that is visible counts as "others". Visible or not,
					// it falls through and sets ckRaster.
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						ckOthers = true;
					}
				}

			} else if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap || 
					m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) {
				// Web map and raster layers reach the ckRaster step whether visible or not. All
				// remaining layer types are skipped.
				if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
					ckOthers = true;
				}
			} else {
				continue;
			}
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature &&
					m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster &&
					m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTRaster) {
				FeatureLayer layer = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);
			}
			ckRaster= true;
		}

		// With features and a background both present, the view fits the features when a feature
		// layer is visible and something else is visible, or when nothing else is visible.
		// Otherwise it fits the background map.
		if (ckFeature == true && ckRaster == true) {///입력된 Feature와 배경지도가 있는 경우
			if ((isFeatureChecked == true && ckOthers == true)||ckOthers==false) {
				FullExtend();
			}else{
				FullExtendBgMap();
			}
		} else if (ckFeature == true && ckRaster == false) {///입력된 Feature 만 있는 경우
			// If no layer qualifies in either group, the extent is left unchanged.
			FullExtend();
		} else if (ckRaster == true && ckFeature== false) {/// Feature 는 없고 배경지도만 있는 경우
			FullExtendBgMap();
		}
	}

}
