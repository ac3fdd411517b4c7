package kr.co.belteza.SmartTopoRTK.MapControl;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.BaseTool;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.SsiElectronicBubble;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValuesUpdateEvent;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	
	private ViewGroup mViewgroup;
	private MapControl m_MapControl;
	View mView = null;
	private ImageButton img_MyPosition, img_ZoomIn, img_ZoomOut;
	private ImageButton btn_layerList;//레이어 리스트
	private ImageButton btn_searchpoint;//POI 검색
	private Button btn_MainLayerName;//레이어 이름
	private ImageButton img_Fullextend;//FullExtend
	private ImageButton imgbtn_PointManager;
	public ImageButton imgbtn_Survey;
	private RelativeLayout ll_mapFooter,
						   ll_nowPointInfo, ll_Survey_is_Ready, 
						   ll_Survey_is_Finished, ll_Hdop_Vdop_Info;
	public  RelativeLayout ll_isSurveying;
	private ProgressBar pb_ProgrssSurveyBar;
	private TextView txt_scale;
	private RelativeLayout ll_pointresult;
	private TextView txt_lastPointresultX, txt_lastPointresultY, txt_lastPointresultZ;
	private ImageButton imgbtn_ConnectLine, imgbtn_Connectpolygon, imgbtn_Deletepoint, imgbtn_NewConnect;
	//연속으로 그리기 관련 
	public static boolean CheckLineStart =false;
	public static boolean CheckGonStart =false;	
	public static boolean CheckDelete=false;
	public  Button btn_NextPoint_OK, btn_NextPoint_Cancel;//다음점 측량
	public boolean isSurveyEND  = false;//조사점일경우 측량성공
	private RelativeLayout ll_tmLayout;
	private Switch chk_auto_line;
	private int Mode;// 1 포인트매니저에서 실행시,2im 헨드폰 Default 면 mode = 2 가된다.
	StakeOutProgressFragment mStakeOutFragment;
	private boolean bMoveCenter = false;
	private boolean initview = false;
	ISsiInterface Feature;
	SoundPool soundP= null;
	MediaPlayer mPlayer;
	
	public static TextView tt_map;
	public static TextView tt_map2;
	public static TextView tt_map3;
	public static TextView tt_map4;
	public FrameLayout FrameLayout01;
	public FrameLayout FrameLayout02;
	public ImageView imageView1;
	public ImageView imageView2;
	public ImageView imageView3;
	public ImageView imageView4;
	private AutoCompleteTextView auto_edt_CodeName;
	private AutoCompleteTextView auto_edt_memo;
	TextView btn_antennaheight;
	Button btn_antennaimage;
	private Button btn_code_survey_group, btn_code_survey_group_add, btn_code_survey_group_delete;
	private Button btn_code_survey_one, btn_code_survey_two, btn_code_survey_three,
				   btn_code_survey_four, btn_code_survey_five, btn_code_survey_six,
				   btn_code_survey_seven, btn_code_survey_eight, btn_code_survey_nine;
	private CheckBox cb_befor_line;
	private CheckBox cb_befor_befor_line;
	private ImageButton imgbtn_code_survey;
	ImageButton imgbtn_layerallset;
	private RelativeLayout ll_code_survey;
	private LinearLayout ll_code_survey_body;
	LinearLayout ll_suv_stake_mapcontrol_offsetdata;
	LinearLayout ll_virtual_location;
	private RadioButton rdb_polyline_before;
	private RadioButton rdb_polyline_before_before;
	private RelativeLayout rl_linebefore;
	TextView tv_suv_stake_mapcontrol_offset_Angle;
	TextView tv_suv_stake_mapcontrol_offset_x;
	TextView tv_suv_stake_mapcontrol_offset_y;
	TextView tv_virtual_location;
	
	private static boolean isStakeOutStart=false; //StatusBar 스탁아웃 중 true
	
	@Override
	public void onDestroyView() {
	    Log.i("LifeCycle", "DESTORYVIEW");
	    
	    isSurveyEND=false;
	    stopSoundPlay();
	    stop_LG_SoundPlay(); 
	    m_MapControl.removeDrawListener(mMCtlOnDraw);
	    m_MapControl.removeRefreshMapListener(mMapRefreshListener);
		((ViewGroup) m_MapControl.getParent()).removeView(m_MapControl);
		mViewgroup.removeView((View) mView.getParent());
		((ViewGroup) mView.getParent()).removeView(mView);
	    super.onDestroyView();
	 
	}
	@Override
	public void onDestroy() {
		    Log.i("LifeCycle", "DESTORY");
		    super.onDestroy();
	}
	
	public static boolean isStakeOutStartNow(){
		return isStakeOutStart;
	}
	
	private void InitView() {
		img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
		img_MyPosition.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);
		img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);

		imgbtn_Survey = (ImageButton) mView
				.findViewById(R.id.imgbtn_Survey);
		imgbtn_Survey.setOnClickListener(this);

		imgbtn_PointManager = (ImageButton) mView.findViewById(R.id.imgbtn_PointManager);
		imgbtn_PointManager.setOnClickListener(this);
		
		btn_layerList = (ImageButton) mView.findViewById(R.id.btn_layerList);
		btn_layerList.setOnClickListener(this);
		
		btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
		btn_MainLayerName.setOnClickListener(this);
		
		img_Fullextend =(ImageButton)mView.findViewById(R.id.img_FullExtend);
		img_Fullextend.setOnClickListener(this);
		
		if(MainActivity.map.GetLayerCount()>0)
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		
		ll_tmLayout = (RelativeLayout)mView.findViewById(R.id.ll_tmLayout);
		txt_scale = (TextView)mView.findViewById(R.id.txt_scale);
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		m_MapControl=MainActivity.mainActivity.getMapControl();
		((RelativeLayout) mView.findViewById(R.id.ll_fullmap)).addView(m_MapControl, 0, lp);
		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.addDrawListener(mMCtlOnDraw);
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		
		
		BaseTool bt=new BaseTool();
		m_MapControl.SetCurTool(bt);
		
		ll_mapFooter = (RelativeLayout)mView.findViewById(R.id.ll_mapFooter);
		ll_nowPointInfo = (RelativeLayout)mView.findViewById(R.id.ll_nowPointInfo);//측량준비,강제저장,측정취소
		ll_Survey_is_Ready = (RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready);
		ll_isSurveying= (RelativeLayout)mView.findViewById(R.id.ll_isSurveying);
		ll_Survey_is_Finished = (RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Finished);
		ll_Hdop_Vdop_Info = (RelativeLayout)ll_nowPointInfo.findViewById(R.id.ll_Hdop_Vdop_Info);
		
		btn_searchpoint = (ImageButton)mView.findViewById(R.id.btn_searchpoint);
		btn_searchpoint.setOnClickListener(this);
		
		imgbtn_ConnectLine =(ImageButton)mView.findViewById(R.id.imgbtn_ConnectLine);
		imgbtn_Connectpolygon =(ImageButton)mView.findViewById(R.id.imgbtn_ConnectPolygon);
		imgbtn_Deletepoint = (ImageButton)mView.findViewById(R.id.imgbtn_DeletePoint);
		imgbtn_NewConnect = (ImageButton)mView.findViewById(R.id.imgbtn_NewConnect);
		imgbtn_NewConnect.setEnabled(false);
		imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.newline_connect_di));
		
		imgbtn_ConnectLine.setOnTouchListener(this);
		imgbtn_Connectpolygon.setOnTouchListener(this);
		imgbtn_Deletepoint.setOnTouchListener(this);
		imgbtn_NewConnect.setOnTouchListener(this);
		
		ll_pointresult = (RelativeLayout)mView.findViewById(R.id.ll_pointresult);
		txt_lastPointresultX = (TextView)mView.findViewById(R.id.txt_lastPointresultX);
		txt_lastPointresultY = (TextView)mView.findViewById(R.id.txt_lastPointresultY);
		txt_lastPointresultZ = (TextView)mView.findViewById(R.id.txt_lastPointresultZ);
		CheckLineStart = false;
		CheckGonStart=false;
		CheckDelete=false;
		
		btn_NextPoint_OK = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
		btn_NextPoint_OK.setOnClickListener(this);
		btn_NextPoint_Cancel = (Button)ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
		btn_NextPoint_Cancel.setOnClickListener(this);

		((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop)).setOnClickListener(this);
		((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setOnClickListener(this);
		

		
		mStakeOutFragment = StakeOutProgressFragment.newInstance(false);
		if(Mode == 2){
			FragmentManager fragmentManager =getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.ll_stakeoutprogress, mStakeOutFragment);
			fragmentTransaction.commit();
		}
		pb_ProgrssSurveyBar= (ProgressBar)mView.findViewById(R.id.pb_ProgrssSurveyBar);
		
		initview = true; 
		
		Constants.GPS_MyLocation = true;
		img_MyPosition.setImageResource(R.drawable.myposition_pressed);
		bMoveCenter = true;
		
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 440000 : MainActivity.MAPSCALE);
		else
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() /12 : MainActivity.MAPSCALE);
		
		ll_suv_stake_mapcontrol_offsetdata = (LinearLayout) mView.findViewById(R.id.ll_suv_stake_mapcontrol_offsetdata);
		tv_suv_stake_mapcontrol_offset_x = (TextView) mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_x);
		tv_suv_stake_mapcontrol_offset_y = (TextView) mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_y);
		tv_suv_stake_mapcontrol_offset_Angle = (TextView) mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_r);
		
		btn_antennaheight = (TextView) mView.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		
		btn_antennaimage = (Button) (TextView) mView
				.findViewById(R.id.btn_antennaimage);
		
		rl_linebefore = (RelativeLayout) mView
				.findViewById(R.id.rl_linebefore);
		cb_befor_line = (CheckBox) mView
				.findViewById(R.id.cb_befor_line);
		cb_befor_line
				.setOnCheckedChangeListener(checklistenerBefoerLine);
		auto_edt_CodeName = (AutoCompleteTextView) mView
				.findViewById(R.id.auto_edt_CodeName);
		cb_befor_befor_line = (CheckBox) mView
				.findViewById(R.id.cb_befor_befor_line);
		cb_befor_befor_line
				.setOnCheckedChangeListener(checklistenerBefoerLine);
		auto_edt_memo = (AutoCompleteTextView) mView
				.findViewById(R.id.auto_edt_memo);
		
		ll_virtual_location = (LinearLayout) mView.findViewById(R.id.ll_virtual_location);
		tv_virtual_location = (TextView) mView.findViewById(R.id.tv_virtual_location);
		
		//code관련
		ll_code_survey_body = (LinearLayout) mView.findViewById(R.id.ll_code_survey_body);
		imgbtn_code_survey = (ImageButton)mView.findViewById(R.id.imgbtn_code_survey);
		
		ll_code_survey = (RelativeLayout)mView.findViewById(R.id.ll_code_survey);
		btn_code_survey_group = (Button) mView.findViewById(R.id.btn_code_survey_group);
		btn_code_survey_group_add = (Button) mView.findViewById(R.id.btn_code_survey_group_add);
		btn_code_survey_group_delete = (Button) mView.findViewById(R.id.btn_code_survey_group_delete);
		btn_code_survey_one = (Button) mView.findViewById(R.id.btn_code_survey_one);
		btn_code_survey_two = (Button) mView.findViewById(R.id.btn_code_survey_two);
		btn_code_survey_three = (Button) mView.findViewById(R.id.btn_code_survey_three);
		btn_code_survey_four = (Button) mView.findViewById(R.id.btn_code_survey_four);
		btn_code_survey_five = (Button) mView.findViewById(R.id.btn_code_survey_five);
		btn_code_survey_six = (Button) mView.findViewById(R.id.btn_code_survey_six);
		btn_code_survey_seven = (Button) mView.findViewById(R.id.btn_code_survey_seven);
		btn_code_survey_eight = (Button) mView.findViewById(R.id.btn_code_survey_eight);
		btn_code_survey_nine = (Button) mView.findViewById(R.id.btn_code_survey_nine);
		rdb_polyline_before = (RadioButton) mView.findViewById(R.id.rdb_polyline_before);
		rdb_polyline_before_before = (RadioButton) mView.findViewById(R.id.rdb_polyline_before_before);
		chk_auto_line = (Switch) mView.findViewById(R.id.chk_auto_line);
		
		rdb_polyline_before.setEnabled(false); 
		rdb_polyline_before_before.setEnabled(false); 
		
		imgbtn_layerallset = (ImageButton)mView.findViewById(R.id.imgbtn_layerallset);
		imgbtn_layerallset.setOnClickListener(this);
		imgbtn_code_survey.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_group.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_group_add.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_group_delete.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_one.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_two.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_three.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_four.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_five.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_six.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_seven.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_eight.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_nine.setOnClickListener(onCodeSurveyClicklistener);
		btn_code_survey_one.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_two.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_three.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_four.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_five.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_six.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_seven.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_eight.setOnLongClickListener(onCodeSurveyLongClickListener);
		btn_code_survey_nine.setOnLongClickListener(onCodeSurveyLongClickListener);
		
		rdb_polyline_before.setOnCheckedChangeListener(codeBefoerLine);
		rdb_polyline_before_before.setOnCheckedChangeListener(codeBefoerLine);
		chk_auto_line.setOnCheckedChangeListener(codeBefoerLine);
	
		chk_auto_line.setChecked(false);
		rdb_polyline_before.setChecked(true);
		
		// 코드 사용 값 세팅
		if(Constants.CurrentSettings.getMeasureStyle() == 2 && Mode != 2){
			if(ll_code_survey_body.getVisibility() == View.GONE){
				ll_code_survey_body.setVisibility(View.VISIBLE);
				
			}
			imgbtn_code_survey.setVisibility(View.VISIBLE);
			showCodeSurveySlideMenu();
		}
		else{
			imgbtn_code_survey.setVisibility(View.GONE);
			if(ll_code_survey_body.getVisibility() == View.VISIBLE)
				ll_code_survey_body.setVisibility(View.GONE);
		}
		
		if(Constants.isTotalStation)
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		else
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		
		soundP=new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		mPlayer=new MediaPlayer();
		
		InitArrayList_AutoCompleteTextView();
		m_MapControl.RefreshMapWhenFree();
		Constants.FragmentName = "StakeOutMapControl"; 
		
		tt_map=(TextView)mView.findViewById(R.id.tt_map);
		tt_map.setVisibility(View.GONE);
		tt_map2=(TextView)mView.findViewById(R.id.tt_map2);
		tt_map2.setVisibility(View.GONE);
		tt_map3=(TextView)mView.findViewById(R.id.tt_map3);
		tt_map3.setVisibility(View.GONE);
		tt_map4=(TextView)mView.findViewById(R.id.tt_map4);
		tt_map4.setVisibility(View.GONE);
		
		//RTK 상태 체크 
		int State = CustomActionBar.ResidRtKStatus();
		if (State != R.drawable.actionbar_rtk_good_selector) {
			MapAnimSet(true);			
		} else {
			MapAnimSet(false);		
		}
		
		imageView1 = (ImageView)mView.findViewById(R.id.ImageView1);//버블 1
		imageView2 = (ImageView)mView.findViewById(R.id.ImageView2);//버블 12
		FrameLayout01 = (FrameLayout)mView.findViewById(R.id.FrameLayout01);
		
		//버블 사용 여부,connected device 가 TP_R10 일경우만 버블 이미지 보임 
					if (!Constants.CurrentSettings.getE_bubbleUse()) {
						imageView1.setVisibility(View.GONE);
						imageView2.setVisibility(View.GONE);
					} else {
						if (Constants.ConnectedDevice && Constants.TP_SDK_use) {//R10 일때만 
							if (Constants.DEVICE_NAME.contains("R10")) {
								imageView1.setVisibility(View.VISIBLE);
								imageView2.setVisibility(View.VISIBLE);
								UseE_bubble();
								Get_E_bubble_data(true);
							}
						}
					}
					imageView3 = (ImageView)mView.findViewById(R.id.ImageView3);//버블2 1
					imageView4 = (ImageView)mView.findViewById(R.id.ImageView4);//버블2 12
					FrameLayout02 = (FrameLayout)mView.findViewById(R.id.FrameLayout02);
		
	}

	private ITiltValuesListener onTilValuesUpdateListener = new ITiltValuesListener() {

		@Override
		public void onTiltValuesUpdate(TiltValuesUpdateEvent event) {
			setTiltAngles(event.getTiltValues());
		}
	};

	@Override
	public void onStop() {
		super.onStop();
		Log.i("LifeCycle", "ONSTOP");
		try{
			if (Feature != null)
				((SsiElectronicBubble) Feature).removeTiltValuesListener(onTilValuesUpdateListener);
		}
		catch(Exception ex){}
	
	}
	

}
