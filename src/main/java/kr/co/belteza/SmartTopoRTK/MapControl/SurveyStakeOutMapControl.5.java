package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopoRTK.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopoRTK.Common.LayerSettingCustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyCodeAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyMemoAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommIn;
import kr.co.belteza.SmartTopoRTK.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
////  스테이크 아웃 측량을 수행하는 프래그먼트.
////  1. 나의 현재 좌표를 지도에 보여준다.
////  2. 지도를 확대, 축소하거나 전체보기 할수 있다.
////  3. 스테이크 아웃 점리스트를 버튼을 이용하여서 띄우고 이전/다음/가장 가까운 점으로 이동한다.
////  4. 측량 시작 / 측량 중지 / 강제 저장 버튼을 처리한다.
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener
{

	//View
	/** 프래그먼트의 루트 뷰. */
	View mView = null;

	//Mapwork
	/** Map 컨트롤 */
	private MapControl m_MapControl;
	
	/** 현재 Activity(MainActivity) */
	private Activity mActivity;						 

	//Module
	/** 스테이크 아웃 모듈.*/
	private StakeOutModule mStakeOutModule;				

	/** 측량모듈.*/
	SurveyModule mSurveyClass;							

	//BottomMenu가 아닌 Btn버튼들.
	/** MyPositionBtn. */
	private ImageButton img_MyPosition;
	
	private ImageButton imgbtn_code_survey;
	
	/** 측량 중 메뉴. */
	public RelativeLayout ll_isSurveying;
	
	/** 현재 레이어 이름 버튼. 누르면 레이어 팝업을 띄운다. */
	private Button btn_MainLayerName;
	
	// 측량 준비 메뉴.
	private RelativeLayout ll_Survey_is_Ready;
	
	/** 측량 완료 메뉴. */
	private RelativeLayout ll_Survey_is_Finished;		
	/** 현재 점 정보. */
	private RelativeLayout ll_nowPointInfo;
	
	private RelativeLayout rl_linebefore;	
	
	/** 새 선 연결 버튼. */
	private ImageButton imgbtn_NewConnect;
	//polyline, 폴리곤 버튼부분들
	/** 폴리곤 Line 설정 버튼.*/
	private ImageButton imgbtn_Connectpolygon;
	//폴리곤 버튼 삭제 버튼
	/** * The imgbtn_delete polygonpoint. */
	private ImageButton imgbtn_Deletepoint;	
	//폴리라인 버튼
	/** * The imgbtn_ connect line. */
	private ImageButton imgbtn_ConnectLine;	
	
	/** The cb_befor_line. */
	private CheckBox cb_befor_line;	
	
	/** The cb_befor_befor_line. */
	private CheckBox cb_befor_befor_line;		
	
	/** The auto_edt_memo. */
	private AutoCompleteTextView auto_edt_memo; 	
	
	/** The auto_edt_ code name. */
	private AutoCompleteTextView auto_edt_CodeName;
	
	//ArrayLists
	/** The al codelist. */
	ArrayList<String> alCodelist;					
	
	/** The al memolist. */
	ArrayList<String> alMemolist;
	
	/** The scode adapter. */
	SurveyCodeAutoCompletatextAdapter sCodeAdapter;
	
	/** The smemo adapter. */
	SurveyMemoAutoCompletatextAdapter sMemoAdapter;
	
	// Fragments
	/** 스테이크 아웃 진행 상태 Fragment. */
	StakeOutProgressFragment mStakeOutFragment;
	
	/** 선 연결이 시작되었는지 여부. */
	public static boolean CheckLineStart = false;
	/** * Polygon 연결 버튼이 잘 눌려졌는지 판별해주는 Boolean 형 변수 값. */
	public static boolean CheckGonStart  = false;
	/** * Delete 버튼이 잘 눌려졌는지 판별해주는 Boolean 형 변수 값. */
	public static boolean CheckDelete    = false;
	
	/** 스테이크 아웃 측량 진행 여부. */
	private static boolean isStakeOutStart      = false;
	
	/**
	 * True once the survey fragment has finished, false while a survey is in progress. The cancel
	 * button resets it to false.
	 */
	public boolean isSurveyEND = false;															/** 측량 Fragment가 완료가 되었을 시 true, 현재 측량을 진행중이면 false*/
	private GeoEventListener mCallBack;  

	/** 다음 선 포인트.*/
	public Point NextLinePoint = null;

	/**
	 * Set while points are being collected. The stop, forced-save and cancel buttons clear it.
	 */
	public boolean isSurveyStart = false;
	public boolean isFinish = false;

	/** 현재 포인트 이름.*/
	private String mPointName = "0";	
	/** 코드 이름.*/
	private String mCodeName = "";		
	/** 현재 측량 안테나 높이.*/
	private double mAntHeight = 0;	
	/** 측량 모드.*/
	private byte mSurveyType;
	/** 폴리라인 타입.*/
	private byte mPolylineType = 0;
	/** 폴리라인 혼합 여부.*/
	private boolean mPolylineMix = false;
	/** 내 위치를 화면 중앙으로 이동할지 여부.*/
	private boolean bMoveCenter = false;
	
	/** 스테이크 아웃 타겟.*/
	private Point mTargetPoint = new Point();
	
	/** The min scale. */
	private double MINIMUM_SCALE = 0;
	
	/**
	 * Cleared on cancel, on a new survey, and when no line checkbox is ticked.
	 */
	public boolean SurveyStopLine = false;
	
	//메소드////////////////////////////////////////////////
	private String getNonDeletedLayerName(int index){
		// Skips every layer whose name contains "deleted" by trying the next index, so the first
		// non-deleted layer at or after index is returned. Nothing bounds index here, so the map
		// must hold at least one such layer past the starting index.
		if(MainActivity.map.GetLayer(index).GetName().contains("deleted")){
			index+=1;
			return getNonDeletedLayerName(index);
		}else{
			return MainActivity.map.GetLayer(index).GetName();
		}
	}
	
	/** 초기 AutoCompleteTextView를 만들기 위한 초기계산식 돌리기.*/
	private void InitArrayList_AutoCompleteTextView(){
		// Both lists start empty, and each adapter is bound to its list.
		alCodelist = new ArrayList<String>();
		alMemolist = new ArrayList<String>();
		
		// codename, memo auto complete text 설정
		sCodeAdapter = new SurveyCodeAutoCompletatextAdapter(mActivity, 0, alCodelist);
		sMemoAdapter = new SurveyMemoAutoCompletatextAdapter(mActivity, 0, alMemolist);
		auto_edt_CodeName.setAdapter(sCodeAdapter);
		auto_edt_memo.setAdapter(sMemoAdapter);
		// 클릭 시 드롭다운 표시

		auto_edt_CodeName.setOnClickListener(this);
		// The fragment is the click listener for both fields, and a click shows the dropdown even
		// when nothing has been typed.
		auto_edt_memo.setOnClickListener(this);
	}
	
	/** 내 위치 버튼을 길게 누르면 현재 위치 모양 설정 창을 띄운다. */
	@Override
	public boolean onLongClick(View v)
	{
		switch(v.getId())
		{
		case R.id.img_MyPosition:
			MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
			break;
		}
		// Returning false leaves the event unconsumed, so other handlers may still act on the long
		// press.
		return false;
	}
	
	/* 공통 클릭 함수 */
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{	
		//엔텐나 높이 버튼 설정 창
		case R.id.btn_antennaheight:
			new MapControlAntennaHeightDialog(mActivity).show();
			break;
		case R.id.imgbtn_StakeOutPointList:
			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
			Constants.check_Point = true;
			break;
		case R.id.imgbtn_PointManager:
			MainActivity.ShowDialogPopup(PointManager.newInstance(false, false, null), "POINTMANAGER");
			break;
		case R.id.imgbtn_PrevPoint:
			// Both sounds are stopped before the target changes, so guidance for the old point
			// does not keep playing.
			stopSoundPlay();
			stop_LG_SoundPlay();
			// At the first point there is no previous point, so outlange() runs and the position
			// is left unchanged.
			if(mStakeOutModule.getPosition() == 0){
				outlange();
			}
			else{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition()-1);
				// Last_Point is set one below the new position, so after stepping back from
				// position 3 to 2 it holds 1. It does not hold the position just selected.
				Constants.Last_Point = mStakeOutModule.getPosition()-1;
				Point pos = new Point();
				// Both branches read DATA_3 as X, DATA_2 as Y and DATA_4 as Z, so COORDINATE_VALUE
				// 12 and 13 give the same target as any other value. Each field must parse as a
				// double, or parseDouble throws.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else{
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				mTargetPoint = pos;
				mStakeOutFragment.SetTargetPoint(pos, mStakeOutModule.getSelectedVO().getDATA_1());
				// The stakeout point name is built from the target's DATA_1 plus the localized
				// StakeOut string and a trailing "1". The loop then advances it with
				// getNextPointName until isDuplicatedPoint returns false, so a stored name is
				// never reused.
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+getString(R.string.StakeOut) + "1";
				// This loop ends only when getNextPointName reaches a name that is not yet taken.
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)){
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName); 
				}

			}
			break;
			
		case R.id.imgbtn_NextPoint:
			stopSoundPlay();
			stop_LG_SoundPlay();
			// At the last index of the point list there is no next point, so outlange() runs
			// instead of stepping past the end.
			if(mStakeOutModule.getPosition() == (mStakeOutModule.getPointArrayList().size()-1)){
				outlange();
			}
			else{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition()+1);
				// Last_Point is set one above the new position, so after stepping from position 2
				// to 3 it holds 4.
				Constants.Last_Point = mStakeOutModule.getPosition()+1;
				Point pos = new Point();
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else{
					pos.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					pos.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					pos.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				mTargetPoint = pos;
				mStakeOutFragment.SetTargetPoint(pos, mStakeOutModule.getSelectedVO().getDATA_1());
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+getString(R.string.StakeOut) + "1";
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)){
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName); 
				}

			}
			break;
		case R.id.imgbtn_NearestPoint:
			new SearchNearestPoint().execute(new String[0]);
			break;

			
			// 레이어 리스트
		case R.id.btn_layerList:
			FunctionClass.deleteLayerSet();
			
			// After the layer set is cleared, the name button's own click path runs, so this
			// button opens the same layer popup.
			btn_MainLayerName.performClick();
			break;
			
		case R.id.btn_searchpoint:
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance("DEFAULTMAPCONTROL"), "SEARCHDIALOGPOPUP");
			break;
					
		case R.id.img_ZoomIn:
	        /* Setup up our zoom command and call it. */
	        ICommand zoomInBtnCommand = new CommandZommIn(2.0, m_MapControl,MINIMUM_SCALE);
	        zoomInBtnCommand.onCreate(m_MapControl);
	        zoomInBtnCommand.excute();
	        m_MapControl.RefreshMapWhenFree();
			break;
		case R.id.img_ZoomOut:
			 /* Setup up our zoom command and call it. */
	        ICommand zoomOutBtnCommand = new CommandZommOut(2.0,m_MapControl);
	        zoomOutBtnCommand.onCreate(m_MapControl);
	        zoomOutBtnCommand.excute();
	        m_MapControl.RefreshMapWhenFree();
			break;
		case R.id.img_FullExtend:
			Constants.checkRefresh = true;
			checkMapFullExtend();
			break;
	
		case R.id.btn_MainLayerName:	//레이어 팝업을 띄운다.
			deleteLayerSet();
			new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(),"DEFAULTMAPCONTROL").show();
			break;
		
		case R.id.imgbtn_layerallset:
			MainActivity.ShowDialogPopup(LayerSettingCustomDialogFragment.newInstance(null,true), "LAYERSETTINGCUSTOMDIALOGFRAGMENT");
			break;
		case R.id.img_MyPosition:
			// The button toggles following of the GPS position. The global flag, the button image
			// and bMoveCenter always change together.
			if(Constants.GPS_MyLocation == false){
				Constants.GPS_MyLocation = true;
				img_MyPosition.setImageResource(R.drawable.myposition_pressed);
				bMoveCenter = true;
			}
			else{
				Constants.GPS_MyLocation = false;
				img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
				bMoveCenter = false;
			}
			break;
		case R.id.imgbtn_SurveyStop:
			isSurveyStart = false;
			new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL", true).Show();
			break;	
		case R.id.imgbtn_ForcedSave:
			isSurveyStart = false;
			// Forced save offers averaged values only when at least one survey point was
			// collected. With none, it falls back to the cancel dialog.
			if(mSurveyClass.getSurveyPointArrayListSize() != 0){
				// The averages are passed with index 1 first and index 0 second.
				new PointGiveUpDialog(getActivity(),R.style.cust_dialog ,mSurveyClass.getAverageValues(1),mSurveyClass.getAverageValues(0), "DEFAULTMAPCONTROL").Show();
			}
			else {
				new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL",false).Show();
			}
			break;
		case R.id.btn_NextPoint_Cancel:	//측량 취소 버튼
			SurveyStopLine = false;
			isSurveyStart = false;
			isFinish = false;
			isSurveyEND = false;
			// On cancel, the compass and the stakeout menu come back only while a stakeout is
			// running. Otherwise the survey-ready menu is shown.
			if(isStakeOutStart == true){
				mStakeOutFragment.VisibleCompass();
			}
			// The code-survey button is restored only for measure style 2.
			if(Constants.CurrentSettings.getMeasureStyle() == 2){
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			rl_linebefore.setVisibility(View.GONE);
			if(isStakeOutStart == true){
				RelativeLayout rl = (RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu);
				rl.setVisibility(View.VISIBLE);
			}
			else{
				ll_Survey_is_Ready.setVisibility(View.VISIBLE);
			}
			mSurveyClass.InitSurveyPointItems();
			break;
		case R.id.btn_NextPoint_OK:	//측량 완료 버튼
			// Measure styles 0 and 2 restart collection directly. Style 1 validates the code name
			// first, but only when no stakeout is running and the survey mode is not 2.
			switch(Constants.CurrentSettings.getMeasureStyle()){
			case 0 :
			case 2 :
				if(isStakeOutStart == true){
					mStakeOutFragment.VisibleCompass();
				}
				ll_nowPointInfo.setVisibility(View.GONE);
				ll_Survey_is_Finished.setVisibility(View.GONE);
				rl_linebefore.setVisibility(View.GONE);
				ll_isSurveying.setVisibility(View.VISIBLE);
				mSurveyClass.InitSurveyPointItems();
				setCodeAndMemoList();
				isSurveyStart = true;
				isFinish = false;
				break;
			case 1 :
				if(isStakeOutStart == false){
					if(mSurveyType == 2){
						// This check is always false here, because the outer branch already
						// requires isStakeOutStart to be false.
						if(isStakeOutStart == true){
							mStakeOutFragment.VisibleCompass();
						}
						ll_nowPointInfo.setVisibility(View.GONE);
						ll_Survey_is_Finished.setVisibility(View.GONE);
						rl_linebefore.setVisibility(View.GONE);
						ll_isSurveying.setVisibility(View.VISIBLE);
						mSurveyClass.InitSurveyPointItems();
						setCodeAndMemoList();
						isSurveyStart = true;
						isFinish = false;
						break;
					}
					// An empty code name is rejected, and so are names containing "." or ",". The
					// reserved names RefMP and RefBP are rejected in exact upper or lower case
					// only, so a mixed case like "Refmp" passes. Any name containing the stakeout
					// point label is also rejected.
					if(auto_edt_CodeName.getText().toString().equals("")){
						Toast.makeText(getActivity(), getString(R.string.WARN_INSERT_CODE_NAME), Toast.LENGTH_SHORT).show();
						return;
					}
					if(auto_edt_CodeName.getText().toString().contains(".")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					if(auto_edt_CodeName.getText().toString().contains(",")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					if(
						auto_edt_CodeName.getText().toString().equals("RefMP") ||
						auto_edt_CodeName.getText().toString().equals("RefBP") 
					)
					{
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						return;
					} 
					if(
						auto_edt_CodeName.getText().toString().equals("refmp") ||	
						auto_edt_CodeName.getText().toString().equals("refbp")	
					)
					{
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					if(
						auto_edt_CodeName.getText().toString().contains(getString(R.string.STAKEOUT_POINT))	
					)
					{
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						return;
					}
					ll_nowPointInfo.setVisibility(View.GONE);
					ll_Survey_is_Finished.setVisibility(View.GONE);
					rl_linebefore.setVisibility(View.GONE);
					ll_isSurveying.setVisibility(View.VISIBLE);
					
			        mSurveyClass.InitSurveyPointItems();
					setCodeAndMemoList();
			        //이전 선/전전 선 연결 여부에 따라 연결 대상을 정한다.
					int GetPoitN = 2;
					String P_name = "";
					isSurveyStart = true;
					isFinish = false;
					if(cb_befor_line.isChecked() == true)
					{ 
						GetPoitN = 0;
					
					} else if(cb_befor_befor_line.isChecked() == true)
					{
						GetPoitN = 1;
					}
					else
					{
						// With no line checkbox ticked, no line continues from this point.
						SurveyStopLine = false;
					}
			        //다음 점번호를 구한다.
			        P_name = FunctionClass.getNextPointName(mPointName);
			      
			        // The line set is saved before NextLinePoint is computed, and both use the
			        // same GetPoitN and code name.
			        SurveyLineSetSave(GetPoitN, auto_edt_CodeName.getText().toString(), auto_edt_memo.getText().toString(),P_name);
			        NextLinePoint = getLinePoint(GetPoitN,auto_edt_CodeName.getText().toString());
					break;
				}
				if(isStakeOutStart == true){
					mStakeOutFragment.VisibleCompass();
				}
				ll_nowPointInfo.setVisibility(View.GONE);
				ll_Survey_is_Finished.setVisibility(View.GONE);
				rl_linebefore.setVisibility(View.GONE);
				ll_isSurveying.setVisibility(View.VISIBLE);
				mSurveyClass.InitSurveyPointItems();
				setCodeAndMemoList();
				isSurveyStart = true;
				isFinish = false;
				break;
			}	
			break;
		case R.id.auto_edt_CodeName:
			auto_edt_CodeName.showDropDown();
			break;
		case R.id.auto_edt_memo:
			auto_edt_memo.showDropDown();
			break;
		// Starting a normal survey clears all line, polygon and delete flags. It also resets the
		// connect buttons and installs a plain BaseTool, so no earlier drawing tool stays active.
		case R.id.imgbtn_Survey:
			SurveyStopLine = false;
			NextLinePoint = null;
			CheckLineStart = false;
			CheckGonStart  = false;
			CheckDelete	   = false;
			
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.polygon_connect));
			imgbtn_Deletepoint   .setImageDrawable(getResources().getDrawable(R.drawable.delete));
			imgbtn_ConnectLine   .setImageDrawable(getResources().getDrawable(R.drawable.line_connect));
			imgbtn_NewConnect.setEnabled(false);
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
			BaseTool tool = new BaseTool();
			m_MapControl.SetCurTool(tool);
			
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			
			Bundle mBundle = new Bundle();
			mBundle.putString("CODENAME", mCodeName);	
			mBundle.putDouble("ANT_HEIGHT", mAntHeight);
			mBundle.putByte("SURVEY_MODE",mSurveyType);
			mBundle.putByte("POLYLINETYPE", mPolylineType);
			mBundle.putBoolean("MIXPOLYLINE", mPolylineMix);
			// For measure style 2, the code info settings are read and the code-survey slide menu
			// is shown before the ready fragment replaces this one.
			if(Constants.CurrentSettings.getMeasureStyle() == 2){
				FunctionClass.ReadAndWriteCodeInfoSettings(0);
				showCodeSurveySlideMenu();
			}
			MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(mBundle,"DEFAULTMAPCONTROL"),true, "SURVEYREADY",0,0);
			break;	
		case R.id.imgbtn_StakeOutSurvey:
			Constants.checkPNcount = false;
			Bundle bundle = new Bundle();
			CheckLineStart = false;
			CheckGonStart  = false;
			CheckDelete	   = false;
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
			imgbtn_Deletepoint   .setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
			imgbtn_ConnectLine   .setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
			imgbtn_NewConnect.setEnabled(false);
			// 새로운 Line 연결하기 버튼
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+getString(R.string.StakeOut) + "1";
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)){
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName); 
			}
			bundle.putString("POINTNAME", Constants.StakeoutPName);
			bundle.putString("CODENAME", Constants.StakeoutCode);	
			// Stakeout surveys always go out with survey mode 1 and without mixed polylines. The
			// antenna height comes from the current settings, not from mAntHeight.
			bundle.putByte("SURVEY_MODE", (byte) 1);
			bundle.putByte("POLYLINETYPE", mPolylineType);
			bundle.putBoolean("MIXPOLYLINE", false);
			bundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
			Constants.CheckSurvey = true;
			// The current target point is published in Constants.Target before the callback, so
			// the receiver can read it when handling the survey data.
			Constants.Target = mTargetPoint;
			mCallBack.setReadyForSurveyData(bundle, "DEFAULTMAPCONTROL");
			break;
		}		
	}	
}
