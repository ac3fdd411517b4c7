package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyCodeAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyMemoAutoCompletatextAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Map;
import welvavex.jssi.interfaces.ISsiInterface;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
View.OnTouchListener, View.OnLongClickListener
{
	ISsiInterface Feature;

	private MapControl m_MapControl;
	
	private Activity mActivity;
	private GeoEventListener mCallBack;
	
	
	private String mPointName = "0";
	private String mCodeName = "";
	private String mMemo = "";
	
	public boolean isSurveyStart = false;
	
	private byte mSurveyType;
	private boolean mPolylineMix = false;
	private byte mPolylineType = 0;
	
	private Button btn_code_survey_one;
	private Button btn_code_survey_two;
	private Button btn_code_survey_three;
	private Button btn_code_survey_four;
	private Button btn_code_survey_five;
	private Button btn_code_survey_six;
	private Button btn_code_survey_seven;
	private Button btn_code_survey_eight;
	private Button btn_code_survey_nine;
	
	private Switch chk_auto_line;
	private RadioButton rdb_polyline_before;
	private RadioButton rdb_polyline_before_before;
	
	private RelativeLayout ll_code_survey;
	LinearLayout ll_virtual_location;
	private ImageButton imgbtn_code_survey;
	
	
	TextView tv_virtual_location;

	boolean boolStartingVirtualLocationText = false;

	
	public static String ShardPreference_CODEGROUP = "codegroup";
	public static String ShardPreference_GROUP = "group";
	public boolean SurveyStopLine = false;
	public Point NextLinePoint;
	
	
	boolean boolCodeSurveyDisplay = false;
	private Button btn_code_survey_group;
	
	
	public ArrayList<String> mGroupList = new ArrayList<String>();
	String strCodeGroupName = "";
	
	CustomShardPreference cspf = null;
	
	/**
	 * Rebuilds the map so layers draw in a fixed order: other layers, then polylines, then points,
	 * with "_deleted" layers appended last. Returns false if anything outside the per-layer loop
	 * throws; the map control then keeps its previous map.
	 */
	public boolean deleteLayerSet()
	{
		
		
		try{
			
			
			Map map = new Map();
			
			Map temp_deleted_map = new Map();
			Map temp_point_map = new Map();
			Map temp_polyline_map = new Map();
			Map temp_other_map = new Map();
			
			ArrayList<String> alTemp = new ArrayList<String>();
			
			for(int i = 0;i < m_MapControl.GetMap().GetLayerCount(); i++)
			{
				try
				{
					
					// Checked before "_point"/"_polyline", so a name such as "a_point_deleted"
					// lands in the deleted group, not the point group.
					if(  m_MapControl.GetMap().GetLayer(i).GetName().contains("_deleted")  )
					{
						
						temp_deleted_map.AddLayer(m_MapControl.GetMap().GetLayer(i));
					}
					else
					{
						if( m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") )
						{
							temp_point_map.AddLayer( m_MapControl.GetMap().GetLayer(i) );
						}
						else if( m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline") )
						{
							temp_polyline_map.AddLayer( m_MapControl.GetMap().GetLayer(i) );
						}
						else
						{
							temp_other_map.AddLayer( m_MapControl.GetMap().GetLayer(i) );
						}
						
						map.AddLayer(m_MapControl.GetMap().GetLayer(i));
					}	
				}catch(Exception e ){
					
				}
				
			}
			
			// other layers first, then polylines, then points, deleted layers last
			Map temp_lists = new Map();
			
			for(int k=0;k < temp_other_map.GetLayerCount();k++)
			{
				temp_lists.AddLayer( temp_other_map.GetLayer(k) );
			}
			
			for(int k=0;k < temp_polyline_map.GetLayerCount();k++)
			{
				temp_lists.AddLayer( temp_polyline_map.GetLayer(k) );
			}		
			
			for(int k=0;k < temp_point_map.GetLayerCount();k++)
			{
				temp_lists.AddLayer( temp_point_map.GetLayer(k) );
			}
			
			
			// MainActivity.map is replaced before the deleted layers are added, so they are added
			// to the shared map that the control then receives.
			MainActivity.map = temp_lists;
			
			for(int k=0;k < temp_deleted_map.GetLayerCount();k++)
			{
				MainActivity.map.AddLayer( temp_deleted_map.GetLayer(k) );
			}
			
			m_MapControl.SetMap(MainActivity.map);

			return true;

		}catch(Exception e){
			return false;
		}
	}
	
	/* Code & Memo AutoCompletedTextView Layout */
	private AutoCompleteTextView auto_edt_CodeName; 
	private AutoCompleteTextView auto_edt_memo;
	ArrayList<String> alCodelist;
	ArrayList<String> alMemolist;

	SurveyCodeAutoCompletatextAdapter sCodeAdapter;
	SurveyMemoAutoCompletatextAdapter sMemoAdapter;

	/**
	 * Keeps the recent code and memo lists short. Once a list holds three or more entries, the
	 * oldest entry at index 0 is dropped and the current text goes in at index 2. With exactly
	 * three entries, [a,b,c] plus d becomes [b,c,d]. An empty memo is never recorded; an empty
	 * code is.
	 */
	public void setCodeAndMemoList()
	{
		String strCode = auto_edt_CodeName.getText().toString();
		String strMemo = auto_edt_memo.getText().toString();
		alCodelist.remove(strCode);
		alMemolist.remove(strMemo);
		for (int i=0;  i < alCodelist.size(); i++)
		{
			if (alCodelist.get(i).toString().equals(strCode))
			{
				alCodelist.remove(i);
				break;
			}
			
		}
		if (alCodelist.size() >= 3)
		{
			alCodelist.remove(0);
			alCodelist.add(2, strCode);
		} else
			alCodelist.add(strCode);
		if (!strMemo.equals(""))
		{
			for (int i=0;  i < alMemolist.size(); i++)
			{
				if (alMemolist.get(i).toString().equals(strMemo))
				{
					alMemolist.remove(i);
					break;
				}
			}
			if (alMemolist.size() >= 3)
			{
				alMemolist.remove(0);
				alMemolist.add(2, strMemo);
			} else
				alMemolist.add(strMemo);
		}

		// Both adapters are refreshed so the dropdowns show the reordered lists.
		sCodeAdapter.notifyDataSetChanged();
		sMemoAdapter.notifyDataSetChanged();
	}
	
	
	
	
	/**
	 * Maps the line mode onto the stored survey settings: 0 gives type 16 with polyline style 19,
	 * 1 gives 16 with 20, and any other value gives type 1 with style 0, meaning no line. These
	 * Constants fields are later read back by showCodeSurveySlideMenu to restore the switch and
	 * radio state.
	 */
	public void SurveyLineSetSave(int before_mode, String codename, String memo, String pointname)
	{
		Bundle bui = new Bundle();
		switch(before_mode)
		{
		case 0:
			mSurveyType = 16;
			mPolylineType = 19;
			break;
		case 1:
			mSurveyType = 16;
			mPolylineType = 20;
			break;
		default : 
			mSurveyType = 1;
			mPolylineType = 0;
		}
		
		mPointName = pointname;
		mCodeName = codename;
		mMemo = memo;
		Constants.setCodename = mCodeName;
		Constants.setPolylineStyle = mPolylineType;
		Constants.setMemo = mMemo;
		Constants.setSurveyType = mSurveyType;
		Constants.CurrentSettings.setLastCodeName(codename, false );
	}
	
	/**
	 * 
	 * @param before_mode
	 * 0 before, 1 before_before;
	 */
	public boolean checkPointAddLine(int before_mode)
	{
		if(auto_edt_CodeName.getText().toString().equals("") || auto_edt_CodeName.getText().toString().equals(null))
		{
			return false;
		}else{
			/// 선이 mix 선 일때            기본선 일때
			if(mPolylineMix)
			{
				switch(before_mode)
				{
				case 0://before
					if(Constants.CurrentSettings.getBeforeLayer().equals(null) || Constants.CurrentSettings.getBeforeLayer().equals(""))
					{
						return false;
					}
					break;
				default://before_before
					if(Constants.CurrentSettings.getBeforeBeforeLayer().equals(null) || Constants.CurrentSettings.getBeforeBeforeLayer().equals(""))
					{
						return false;
					}
					break;
				}
			}else{
				String layerName = auto_edt_CodeName.getText().toString();
				int layerIndex = MainActivity.map.GetLayerIndex(layerName + "_point");
				if(layerIndex == -1)
				{
					return false;
				}else{
					int featureCount = ((FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet()).GetFeatureCount();
					
					switch (before_mode) {
					case 0://before
						if(featureCount <= 0)
						{
							return false;
						}	
						break;
					default://before_before
						if(featureCount <= 1)
						{
							return false;
						}	
						break;
					}
				}
			}
			return true;
		}
	}
	
	

	/**
	 * Survey types 1 and 2 clear SurveyStopLine; every other type, such as 16, sets it.
	 */
	public void SetViewLine(int lineStyle, String codeName)
	{
		if( (mSurveyType == 2) || (mSurveyType == 1) )
		{
			SurveyStopLine = false;
		}else{
			SurveyStopLine = true;
		}
		
		NextLinePoint = getLinePoint(lineStyle,codeName);
	}
	
	
	
	// lineStyle: 0 before, 1 before_before
	public Point getLinePoint(int lineStyle, String codeName)
	{
		Point pt = new Point();
		String layerName = "";
		
		if(mPolylineMix)
		{
			switch(lineStyle)
			{
				case 0: layerName = Constants.CurrentSettings.getBeforeLayer() + "_point"; break;
				default: layerName = Constants.CurrentSettings.getBeforeBeforeLayer() + "_point"; break;
			}
		}else{
			layerName = codeName + "_point";
		}
		int layerIndex = MainActivity.map.GetLayerIndex(layerName);

		if(layerIndex != -1)
		{
			FeatureDataSet fd = (FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet();
			int featureCount = fd.GetFeatureCount();

			Feature fea = null;
			if(mPolylineMix)
			{
				switch(lineStyle)
				{
					case 0: 	
						fea =  getBeforeFeature(Constants.CurrentSettings.getBeforeLayer(),false);
						break;
					default: 
						// When before and before-before refer to the same layer, the last feature
						// there is the "before" point. The before-before point is therefore the
						// second-to-last one.
						if(Constants.CurrentSettings.getBeforeBeforeLayer().equals(Constants.CurrentSettings.getBeforeLayer()))
						{
							fea =  getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),true);
						}else{
							fea =  getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),false);
						}
						break;
				}
			}else{
				switch (lineStyle) 
				{
					// Without mix mode the last feature is the before point and the one ahead of
					// it is the before-before point. For a layer of 5 points these are indices 4
					// and 3.
					case 0: fea = fd.GetFeature(featureCount -1); break;
					default: fea = fd.GetFeature(featureCount -2); break;
				}
			}
			try{
				pt = (Point) fea.GetGeometry();
			}catch(Exception e){
				pt = null;
			}
			
		}else{
			pt = null;
		}

		
		return pt;
	}
	
	
	/**
	 * Picks the last feature of the layer's "_point" layer, or the second-to-last when
	 * boolOneBefore is true. Returns null if the layer does not exist.
	 */
	private Feature getBeforeFeature(String layer, boolean boolOneBefore){
		Feature fea = null;
		int lind = MainActivity.map.GetLayerIndex(layer + "_point");
		if(lind == -1)
		{
			return null;
		}else{
			FeatureLayer fl = (FeatureLayer) MainActivity.map.GetLayer(lind);
			Log.i("LAYERNAME", fl.GetName());
			if(boolOneBefore)
			{
				fea = (( FeatureDataSet) fl.GetDataSet()).GetFeature(((FeatureDataSet) fl.GetDataSet()).GetFeatureCount() -2 );
			}else{
				fea = (( FeatureDataSet) fl.GetDataSet()).GetFeature(((FeatureDataSet) fl.GetDataSet()).GetFeatureCount() -1 );
			}
			return fea;
		}
	}


	public void setTextVirtualMesssage()
	{
		if(Constants.boolVirtualLocationMode && !Constants.checkVirtualDevice)
		{
			// The flag stops the blink from being restarted on every call while virtual mode stays
			// on. It is reset when the mode ends, so the next activation starts the animation
			// again.
			if(!boolStartingVirtualLocationText)
			{
				boolStartingVirtualLocationText = true;

				tv_virtual_location.setAnimation(null);
				ll_virtual_location.setVisibility(View.VISIBLE);

				Animation animation = null;

				// blinking text
				animation = new AlphaAnimation( 0.0f, 1.0f);
				animation.setDuration(100); // 0.1second
				animation.setStartOffset(20);
				animation.setRepeatMode(Animation.REVERSE);
				animation.setRepeatCount(Animation.INFINITE);

				tv_virtual_location.setAnimation(animation);
			}

		}else{
			tv_virtual_location.setAnimation(null);
			ll_virtual_location.setVisibility(View.GONE);

			boolStartingVirtualLocationText = false;
		}
	}


	/**
	 * Toggles the code slide menu. Opening it restores the auto-line switch and radio from the
	 * stored survey type and polyline style, then loads the code buttons for the last group.
	 */
	public void showCodeSurveySlideMenu() 
	{
		// A new line is started only while no survey is running.
		if( !isSurveyStart )
		{
			SurveyStopLine = false;
		}
		
		if( (Constants.setSurveyType == 16) )
		{
			chk_auto_line.setChecked(true);
			
			if( Constants.setPolylineStyle == 19  )
			{
				chk_auto_line.setChecked(true);
				rdb_polyline_before.setChecked(true);
			}
			else if( Constants.setPolylineStyle == 20 )
			{
				chk_auto_line.setChecked(true);
				rdb_polyline_before_before.setChecked(true);
				
			}
			
			
			
		}else if( (Constants.setSurveyType == 2) || 
				(Constants.setSurveyType == 1) 
				)
		{	
			chk_auto_line.setChecked(false);
			
			if( Constants.setPolylineStyle == 19  )
			{
				rdb_polyline_before.setChecked(true);
			}
			else if( Constants.setPolylineStyle == 20 )
			{
				rdb_polyline_before_before.setChecked(true);
				
			}
			
		}
		
		
		
		
		Constants.strLastCodeGroupName = cspf.getShardPreferenceToString(ShardPreference_CODEGROUP, ShardPreference_GROUP);
		
		if( boolCodeSurveyDisplay == false )
		{
			//binding group list


			mGroupList.clear();
			mGroupList = FunctionClass.getCodeFIleList();
			boolean boolChange = false;

			// If no group is stored, or the stored name is only spaces, the first code file's
			// group is used when one exists.
			if(Constants.strLastCodeGroupName == null || Constants.strLastCodeGroupName.equals("") || Constants.strLastCodeGroupName.replace(" ", "").equals("") )
			{
				if(mGroupList.size() > 0)
					Constants.strLastCodeGroupName = mGroupList.get(0).toString();
			}

			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			for(int a=0; a < mGroupList.size(); a++)
			{
				if( mGroupList.get(a).equals(Constants.strLastCodeGroupName) )
				{
					boolChange = true;
					break;
				}
			}

			// The group label is blanked if the stored group is not among the code files.
			// SetCodeButton still receives the stored name.
			if(boolChange)
			{
				btn_code_survey_group.setText(Constants.strLastCodeGroupName);
			}else{
				btn_code_survey_group.setText("");
			}

			SetCodeButton( Constants.strLastCodeGroupName );

			boolCodeSurveyDisplay = true;

			Animation anim_right_slid = AnimationUtils.loadAnimation(mActivity, R.anim.right_slide);
			ll_code_survey.setAnimation(anim_right_slid);
			imgbtn_code_survey.setAnimation(anim_right_slid);

			ll_code_survey.setVisibility(View.VISIBLE);

			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_off));
			imgbtn_code_survey.invalidate();

		}
		else 
		{
			boolCodeSurveyDisplay = false;

			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			Animation anim_left_slid = AnimationUtils.loadAnimation(mActivity, R.anim.left_slide);
			ll_code_survey.setAnimation(anim_left_slid);
			imgbtn_code_survey.setAnimation(anim_left_slid);

			ll_code_survey.setVisibility(View.GONE);

			strCodeGroupName = btn_code_survey_group.getText().toString();
			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_on));
			imgbtn_code_survey.invalidate();
		}
	}
	
	/**
	 * All nine buttons are cleared first so codes from a previous group never remain. Lists of 1
	 * to 9 codes fill the buttons in order; an empty list, or one with more than nine codes,
	 * leaves every button blank.
	 */
	public void SetCodeButton(String strGroupName) 
	{

		ArrayList<String> CodeList = new ArrayList<String>();
		if( (strGroupName != null) && !strGroupName.equals("") && !strGroupName.equals(" ") )
			CodeList = FunctionClass.getCodeGroupMember(strGroupName);


		int counts = CodeList.size();

		btn_code_survey_one.setText("");
		btn_code_survey_two.setText("");
		btn_code_survey_three.setText("");
		btn_code_survey_four.setText("");
		btn_code_survey_five.setText("");
		btn_code_survey_six.setText("");
		btn_code_survey_seven.setText("");
		btn_code_survey_eight.setText("");
		btn_code_survey_nine.setText("");


		if( counts == 1 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
		}
		else if( counts == 2 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
		}
		else if( counts == 3 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
		}
		else if( counts == 4 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
		}
		else if( counts == 5 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
		}
		else if( counts == 6 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
		}
		else if( counts == 7 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
			btn_code_survey_seven.setText(CodeList.get(6));
		}
		else if( counts == 8 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
			btn_code_survey_seven.setText(CodeList.get(6));
			btn_code_survey_eight.setText(CodeList.get(7));
		}
		else if( counts == 9 )
		{
			btn_code_survey_one.setText(CodeList.get(0));
			btn_code_survey_two.setText(CodeList.get(1));
			btn_code_survey_three.setText(CodeList.get(2));
			btn_code_survey_four.setText(CodeList.get(3));
			btn_code_survey_five.setText(CodeList.get(4));
			btn_code_survey_six.setText(CodeList.get(5));
			btn_code_survey_seven.setText(CodeList.get(6));
			btn_code_survey_eight.setText(CodeList.get(7));
			btn_code_survey_nine.setText(CodeList.get(8));
		}
	}

	public void ShowCodeSetName(final String strCodeSetName)
	{
		Dialog dlg = new CodesetDialog(getActivity(), strCodeSetName);
		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}
	
	/**
	 * Starts a code survey for one point. Without a connected device it only shows a message and
	 * toggles the menu.
	 */
	public void sendCodeSurveyData(String PointName, String CodeName)
	{
		
		if(!Constants.ConnectedDevice)
		{
			Toast.makeText( getActivity(), getString(R.string.survey_ready_devices_not_connect), Toast.LENGTH_SHORT).show();
			showCodeSurveySlideMenu();
			
			return;
		}
		
		Constants.CheckSurvey = false;
		
		String POINTNAME = PointName;
		String CODENAME = CodeName;
		byte SURVEYTYPE;
		Byte POLYLINETYPE = null;
		
		// The point layer count is checked so a line never starts from a point that does not
		// exist. Mode 0 needs one earlier point and mode 1 needs two. On failure the menu is
		// toggled and nothing is sent.
		int layerIndex = MainActivity.map.GetLayerIndex(CodeName + "_point");
		
		int nSelectIndex= 2;

		if( chk_auto_line.isChecked() )
		{
			SURVEYTYPE = 16;
			if(rdb_polyline_before.isChecked()) // before
			{
				nSelectIndex = 0;
				SurveyStopLine = true;
				
				// NextLinePoint is looked up before the count check, so it may be null when the
				// check fails.
				NextLinePoint = getLinePoint(nSelectIndex,CODENAME);
				POLYLINETYPE = 19;
				
				if(layerIndex != -1)
				{
					int featureCount = ((FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet()).GetFeatureCount();
					if(featureCount <= 0)
					{
						Toast.makeText( getActivity(), getString(R.string.before_point_error), Toast.LENGTH_SHORT).show();
						showCodeSurveySlideMenu();
						
						return;
					}
				}else{
					Toast.makeText( getActivity(), getString(R.string.before_point_error), Toast.LENGTH_SHORT).show();
					showCodeSurveySlideMenu();
					
					return;
				}

			}else if(rdb_polyline_before_before.isChecked())
			{
				nSelectIndex = 1;
				SurveyStopLine = true;
				
				NextLinePoint = getLinePoint(nSelectIndex,CODENAME);
				
				POLYLINETYPE = 20;
				if(layerIndex != -1)
				{
					int featureCount = ((FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet()).GetFeatureCount();
					if(featureCount <= 1)
					{
						Toast.makeText( getActivity(), getString(R.string.before_before_point_error), Toast.LENGTH_SHORT).show();
						showCodeSurveySlideMenu();
						
						return;
					}
				}else{
					Toast.makeText( getActivity(), getString(R.string.before_before_point_error), Toast.LENGTH_SHORT).show();
					showCodeSurveySlideMenu();
					
					return;
				}
			}
		}else{
			SurveyStopLine = false;
			SURVEYTYPE = 1;
			// Index 2 makes SurveyLineSetSave store type 1 with style 0, meaning no line.
			nSelectIndex = 2;
			
			POLYLINETYPE = 19;
		}
		
		
		double ANT_HEIGHT 	= 	Constants.CurrentSettings.getAntennaHeight();
		// The bundle always carries an empty memo, while the stored settings receive mMemo.
		String MEMO			= 	""; 
		
		
		
		Bundle bui = new Bundle();
		
		bui.putString("POINTNAME", POINTNAME);
		bui.putString("CODENAME", CODENAME);
		bui.putByte("SURVEY_MODE", SURVEYTYPE);
		bui.putDouble("ANT_HEIGHT", ANT_HEIGHT);
		bui.putString("MEMO", MEMO);
		
		bui.putByte("POLYLINETYPE", POLYLINETYPE);
		
		bui.putBoolean("MIXPOLYLINE", false);
		
		// Runs before the callback so the Constants survey settings are already updated when the
		// survey data is handled.
		SurveyLineSetSave(nSelectIndex, CODENAME, mMemo, POINTNAME);
		
		mCallBack.setReadyForSurveyData(bui, "DEFAULTMAPCONTROL");
		Constants.CurrentSettings.setLastCodeName(CODENAME, false);
		
		
	}
	
	
	
	
	public void ShowGroupSelectDialog(ArrayList<String> AL_GROUPNAME) 
	{

		final ArrayList<String> groupList = AL_GROUPNAME;

		// The dialog is created on the UI thread. Any exception while building or showing it is
		// swallowed, so no dialog appears.
		runOnActivitiesUiThread( new Runnable() {

			
			public void run() {
				try
				{
					GroupSelectDialog2 dlg = new GroupSelectDialog2( getActivity(), groupList );
					dlg.show();

				}catch(Exception e )
				{
					String str = e.getMessage();
				}

			}

		});

	}
	
	
}
