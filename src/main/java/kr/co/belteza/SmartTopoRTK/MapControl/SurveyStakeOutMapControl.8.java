package kr.co.belteza.SmartTopoRTK.MapControl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

/**
 * Map fragment used for both survey and stake-out. It switches the on-screen panels through the
 * ready, surveying and finished stages, and it receives survey-finished callbacks from
 * SurveyModule.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener {
	private MapControl m_MapControl;
	private ImageButton img_MyPosition;
	private ProgressBar pb_ProgrssSurveyBar;
	RelativeLayout ll_Arrow;

	ImageView img_StakeOutdirectionArrow;
	private CheckBox cb_befor_line,cb_befor_befor_line;
	private Button btn_MainLayerName;
	private RelativeLayout ll_Hdop_Vdop_Info,ll_Survey_is_Ready,ll_Survey_is_Finished,ll_nowPointInfo,ll_pointresult,rl_linebefore;
	public RelativeLayout ll_isSurveying;

	public Button btn_NextPoint_Cancel;

	public boolean isSurveyStart = false;
	public boolean isFinish = false;
	public boolean isSurveyEND = false;
	private boolean mPolylineMix = false;

	private byte mPolylineType = 0;

	private HashMap<String,Object> SearchPointHashMap;
	private boolean SearchedLocation = false;
	private boolean check = false;
	ArrayList<String> alCodelist,alMemolist;

	private AutoCompleteTextView auto_edt_CodeName,auto_edt_memo;
	private ImageButton imgbtn_code_survey;

	/**
	 * This flag is static, so it is shared by every instance of this fragment.
	 */
	private static boolean isStakeOutStart;

	private int Mode;
	public boolean SurveyStopLine = false;
	public Point NextLinePoint;

	Point AveragePoint;
	StakeOutProgressFragment mStakeOutFragment;
	SurveyModule mSurveyClass;
	private byte mSurveyType;
	View mView = null;
	private String mPointName = "0";
	private String mCodeName = "";
	private String mMemo = "";
	private double mAntHeight = 0.0;
	private Point mTargetPoint = new Point();
	boolean boolCodeSurveyDisplay = false;
	String strCodeName = "";
	boolean boolCodeSurveyStart = false;
	
	@Override
	public void setOnSurveyFinished(String codename,Point Point_m) {
		this.AveragePoint = Point_m;
		isSurveyStart = false;

		isFinish = true;

		ll_isSurveying.setVisibility(View.GONE);

		ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		imgbtn_code_survey.setVisibility(View.GONE);
		// In measure style 2 a finished code survey stores the code as Constants.LASTCODE and
		// clicks the next-point button straight away. It returns here, so none of the result
		// panels below are filled in for that point.
		if(Constants.CurrentSettings.getMeasureStyle()==2&&boolCodeSurveyStart){
			boolCodeSurveyStart =false;
			Constants.LASTCODE = strCodeName;
			btn_NextPoint_Cancel.performClick();

			imgbtn_code_survey.setVisibility(View.VISIBLE);
			if(!boolCodeSurveyDisplay){
				showCodeSurveySlideMenu();
			}
			return;
		}

		if(isStakeOutStart){
			mStakeOutFragment.InvisibleCompass();
		}

		ll_nowPointInfo.setVisibility(View.VISIBLE);
		if(isStakeOutStart){
			ll_pointresult.setVisibility(View.VISIBLE);
			if(AveragePoint!=null&&mTargetPoint!=null){
				// Each tolerance is target minus measured, per axis. For example, target X
				// 100.0000 and measured X 99.9875 show 0.0125.
				String ResultX = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX()-AveragePoint.GetX());
				String ResultY = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY()-AveragePoint.GetY());
				String ResultZ = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ()-AveragePoint.GetZ());

				if(Constants.COORDINATE_VALUE ==12 || Constants.COORDINATE_VALUE ==13){
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X)+" "+ResultY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y)+" "+ResultX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z)+" "+ResultZ);
				}else{
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X)+" "+ResultY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y)+" "+ResultX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z)+" "+ResultZ);
				}
			}
		}else{
			ll_pointresult.setVisibility(View.GONE);
		}

		if(isStakeOutStart){
			// In stake-out the point name comes from Constants.StakeoutPName. It is advanced only
			// after the labels have used the current name.
			mPointName = Constants.StakeoutPName;
			((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT)+" "+FunctionClass.getNextPointName(mPointName)+"\n"+getString(R.string.CONTINUE_MEASUREING));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLayoutParams.topMargin = 5;
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME)+" [ "+mPointName+" ]");


			if(Constants.COORDINATE_VALUE ==12|| Constants.COORDINATE_VALUE ==13){
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude)+" "+FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude)+" "+FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo)+" "+FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
			}else{
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
			}


			// This advances the shared stake-out name, so the next stake-out point gets the
			// following name.
			Constants.StakeoutPName = FunctionClass.getNextPointName(mPointName);
		}else{
			// Outside stake-out the name comes from the saved settings, not from StakeoutPName.
			mPointName = Constants.CurrentSettings.getLastPointName();
			mCodeName = codename;
			((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT)+" "+FunctionClass.getNextPointName(mPointName)+"\n"+getString(R.string.CONTINUE_MEASUREING));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
			((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision)+" "+FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLayoutParams.topMargin = 5;
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME)+" [ "+mPointName+" ]");


			if(Constants.COORDINATE_VALUE ==12|| Constants.COORDINATE_VALUE ==13){
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude)+" "+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude)+" "+FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo)+" "+FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
			}else{
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
				((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) "+FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
			}
		}
		// Measure style 0 never shows the line-continuation row. Neither do stake-out, measure
		// style 2 or polygon surveys (type 2).
		if(Constants.CurrentSettings.getMeasureStyle()==0){
			rl_linebefore.setVisibility(View.GONE);
		}else if(!isStakeOutStart&&Constants.CurrentSettings.getMeasureStyle()!=2){
			if(mSurveyType == 2){
				rl_linebefore.setVisibility(View.GONE);
			}else{
				String lastCode = "",lastMemo = "";
				// Empty code or memo history lists leave lastCode and lastMemo empty. An empty
				// list never reaches get().
				if(alCodelist.size()!=0){
					lastCode = alCodelist.get(alCodelist.size()-1).toString();
				}
				if(alMemolist.size()!=0){
					lastMemo = alMemolist.get(alMemolist.size()-1).toString();
				}
				rl_linebefore.setVisibility(View.VISIBLE);
				if(!this.mCodeName.equals("")){
					if(lastCode.equals(this.mCodeName)){
						auto_edt_CodeName.setText(lastCode);
					}else{
						auto_edt_CodeName.setText(this.mCodeName);
					}
				}else{
					auto_edt_CodeName.setText(this.mCodeName);
				}
				// Spaces are stripped only for this test, so a memo of only blanks counts as
				// empty. The text written back keeps its spaces.
				if(!mMemo.replace(" ", "").equals("")){
					if(lastMemo.equals(mMemo)){
						auto_edt_memo.setText(lastMemo);
					}else{
						auto_edt_memo.setText(mMemo);
					}
				}else{
					auto_edt_memo.setText(mMemo);
				}
				// The line checkboxes are restored only for polylines (type 16). Polyline type 19
				// maps to the before line, 20 to the before-before line, and anything else clears
				// both.
				if(mSurveyType == 16){
					if(mPolylineType == 19){
						cb_befor_line.setChecked(true);
						cb_befor_befor_line.setChecked(false);
					}else if (mPolylineType == 20){
						cb_befor_line.setChecked(false);
						cb_befor_befor_line.setChecked(true);
					}else{
						cb_befor_line.setChecked(false);
						cb_befor_befor_line.setChecked(false);
					}
				}else{
					cb_befor_line.setChecked(false);
					cb_befor_befor_line.setChecked(false);
				}
				// With no code name there is no line to continue, so NextLinePoint and
				// SurveyStopLine are left as they were.
				if(auto_edt_CodeName.getText().toString().equals("")||auto_edt_CodeName.getText().toString().equals(null)){
					return;
				}
				// The before-before checkbox is tested first, so it wins if both are checked.
				// Index 1 asks for the point of the before-before line, index 0 for the before
				// line. Either one sets SurveyStopLine for the caller.
				if(cb_befor_befor_line.isChecked()){
					NextLinePoint = getLinePoint(1,auto_edt_CodeName.getText().toString());
					SurveyStopLine = true;
				}else if(cb_befor_line.isChecked()){
					NextLinePoint = getLinePoint(0,auto_edt_CodeName.getText().toString());
					SurveyStopLine = true;
				}
			}
		}else{
			rl_linebefore.setVisibility(View.GONE);
		}

		m_MapControl.RefreshMapWhenFree();
		
	}

	
	/**
	 * Shows observation progress for the current point. The planned count comes from the current
	 * settings.
	 */
	public void setProgrss(int total_progrss,int SurveyCurrentCount,String pointName){
		// Progress and counts are updated only when they are visible, meaning any save style other
		// than 1. The point name is always updated.
		if(Constants.CurrentSettings.getSaveStyle()!=1){
			pb_ProgrssSurveyBar.setProgress(total_progrss);
			pb_ProgrssSurveyBar.refreshDrawableState();
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(SurveyCurrentCount)+getString(R.string.Times));
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount())+getString(R.string.Times));
		}

		
		((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText(pointName);
	}
	
	/**
	 * Moves to the surveying stage using the parameters in the bundle. isSurveyStart is set only
	 * after SurveyReady has been called.
	 */
	public void setReadySurvey(Bundle bundle){
		isFinish = false;

		isSurveyEND = true;

		if(isStakeOutStart){
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		}else{
			((RelativeLayout)mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
		}

		((RelativeLayout)mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);
		// Save style 1 hides the counters, progress bar and forced-save button. It pushes the
		// point name down by 100 to fill the space. The other branch restores the layout, because
		// the same views are reused between surveys.
		if(Constants.CurrentSettings.getSaveStyle()==1){
			RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).getLayoutParams();
			mLayoutParams.topMargin = 100;
			((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setLayoutParams(mLayoutParams);
			((View)ll_isSurveying.findViewById(R.id.v_bottom)).setVisibility(View.GONE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.GONE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.GONE);
			((ProgressBar)ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.GONE);
			((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.GONE);
		}else{
			RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) ((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).getLayoutParams();
			mLayoutParams.topMargin = 0;
			((TextView)ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setLayoutParams(mLayoutParams);
			((View)ll_isSurveying.findViewById(R.id.v_bottom)).setVisibility(View.VISIBLE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.VISIBLE);
			((TextView)ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.VISIBLE);
			((ProgressBar)ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.VISIBLE);
			((ImageButton)ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.VISIBLE);
		}
		// The survey module's point items are reset before the new settings are read from the
		// bundle.
		mSurveyClass.InitSurveyPointItems();
		// SURVEY_MODE defaults to 1 (point) and POLYLINETYPE to 0 when they are missing. The
		// string keys have no default, so a missing code name is appended as "null" in the layer
		// label.
		mPointName = bundle.getString("POINTNAME");
		mCodeName = bundle.getString("CODENAME");
		mSurveyType = bundle.getByte("SURVEY_MODE",(byte)1);
		mMemo = bundle.getString("MEMO");
		mPolylineMix = bundle.getBoolean("MIXPOLYLINE",false);
		mPolylineType = bundle.getByte("POLYLINETYPE",(byte)0);
		mAntHeight = bundle.getDouble("ANT_HEIGHT");
		// Survey types other than 1, 2 and 16 leave the layer button text unchanged.
		switch(mSurveyType){
			case 1:
				this.btn_MainLayerName.setText(mCodeName+"_point");
				break;
			case 2:
				this.btn_MainLayerName.setText(mCodeName+"_polygon");
				break;
			case 16:
				if(mPolylineMix){
					this.btn_MainLayerName.setText("mix_polyline");
				}else{
					this.btn_MainLayerName.setText(mCodeName+"_polyline");
				}
				break;
		}
		if(Constants.CurrentSettings.getMeasureStyle()==1){
			mSurveyClass.SurveyReady(mSurveyType,mPolylineType,mCodeName,mPointName,String.valueOf(mAntHeight),mMemo,mPolylineMix);
		}else{ 
			mSurveyClass.SurveyReady(mSurveyType,mPolylineType,mCodeName,mPointName,String.valueOf(mAntHeight),mMemo,mPolylineMix);
		}		
		isSurveyStart = true;
		// In code-survey mode an open slide menu is toggled away while measuring, and its button
		// is hidden. The button is shown again in setOnSurveyFinished.
		if(Constants.CurrentSettings.getMeasureStyle()==2&&boolCodeSurveyDisplay){
			showCodeSurveySlideMenu();
			imgbtn_code_survey.setVisibility(View.GONE);
		}

	}
	/**
	 * Only clears the flag; the panels are left as they are.
	 */
	public void setStopSurvey(){
		
		isSurveyStart = false;
	}
	
	/**
	 * Keeps the search result and shows the add-stake-out-point panel with its stop button.
	 */
	public void ShowSearchedLocation(HashMap<String,Object> mHashMap){
		SearchedLocation = true;
		SearchPointHashMap = mHashMap;
		
		((RelativeLayout)mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button)((RelativeLayout)mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);
		
		// When check is set, the my-position button is clicked first, before the map is centred on
		// the searched location.
		if(check){
			img_MyPosition.performClick();
		}
		Point mPoint = null;
		// The map entry "TYPE" must hold a Byte. Type 1 means "POINT" is a single Point. Any other
		// type means "POINT" is a list of Points, and the map is centred on their average.
		if((Byte)mHashMap.get("TYPE")==1){
			mPoint = (Point) mHashMap.get("POINT");
			m_MapControl.CenterAt(mPoint);
		}else{
			mPoint = getAverageSearchPoint((ArrayList<Point>) mHashMap.get("POINT"));
			m_MapControl.CenterAt(mPoint);
		}
	}
	
	/**
	 * Returns to the ready or stake-out panel, saves the bundle through the survey module and
	 * records its code as the latest layer.
	 */
	public void SavePointData(Bundle bundle){
		// Mode 2 returns to the stake-out menu, and every other mode returns to the ready panel.
		if(Mode!=2){
			ll_Survey_is_Ready.setVisibility(View.VISIBLE);
		}else{
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}
		ll_isSurveying.setVisibility(View.GONE);
		
		mCodeName =  bundle.getString("CODENAME");
		
		byte Tpye = bundle.getByte("SURVEY_MODE");
		switch(Tpye){
		case 1:
			this.btn_MainLayerName.setText(mCodeName+"_point");
			break;
		case 2:
			this.btn_MainLayerName.setText(mCodeName+"_polygon");
			break;
		case 16:
			if(bundle.getBoolean("MIXPOLYLINE")==true){
				this.btn_MainLayerName.setText("mix_polyline");
			}else{
				this.btn_MainLayerName.setText(mCodeName+"_polyline");
			}
			break;
		}
		mSurveyClass.SaveDAta(bundle);
		// The order matters. The old "before" layer must move into "before-before" before it is
		// overwritten with this point's code. Swapping the two lines would put the new code in
		// both slots.
		Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
		Constants.CurrentSettings.setBeforeLayer(bundle.getString("CODENAME"), false);
		
	}

	private double dist =0;
	/**
	 * The distance is kept in dist for later use.
	 */
	public void ReceiveDistanceAndAzimuth(double distance,double azimuth){
		dist = distance;
		// The direction arrow is only shown while the target is farther than 3 away
		if(distance>3){
			if(ll_Arrow.getVisibility()==View.GONE){
				ll_Arrow.setVisibility(View.VISIBLE);
			}
			float azimuthFrom = (float)azimuth;
			float azimuthTo = (float)azimuth;

			// The arrow rotates about its own centre. setFillAfter keeps the final angle after the
			// 210 ms animation ends.
			RotateAnimation mAni = new RotateAnimation(azimuthFrom,azimuthTo,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
			mAni.setDuration(210);
			mAni.setFillAfter(true);
			img_StakeOutdirectionArrow.startAnimation(mAni);
		}else{
			Log.i("AZIMUTH",String.valueOf(distance));
			if(ll_Arrow.getVisibility()==View.VISIBLE){
				ll_Arrow.setVisibility(View.GONE);
			}
		}
		// The sound call runs on every update, whether or not the arrow is shown.
		start_LG_SoundPlay();
	}
}
