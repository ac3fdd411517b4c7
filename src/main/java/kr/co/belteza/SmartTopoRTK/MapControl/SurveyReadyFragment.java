/*
 * Shows the form filled in before a survey point is measured or saved. It checks the point name,
 * code name, antenna or target height and auto-line choices, then hands them in a Bundle to the
 * host activity through GeoEventListener. The host is stored in onAttach, onCreate reads the
 * arguments made by newInstance, onCreateView inflates the layout once and builds the code lists
 * and widgets, and onDestroyView writes the code list back and copies the shape choice into
 * Constants. Code names live in mCodeInfoArrayList, which also backs the auto-complete adapter and
 * the picker dialogs and keeps three standing entries for no-code, Add and Delete, and in
 * mCodeNameArrayList, which holds names read from or added to the job's _setting.csv file. Picking
 * Add or Delete opens CodeManager, and its result comes back through receiveCODE.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CodeManager;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Point;

public class SurveyReadyFragment extends Fragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	// ////////////////////////////////////////
	// 멤버 변수 선언
	// ////////////////////////////////////////
	public final static String TAG = "SURVEYREADY";
	/**
	 * Label over the height field; InitView sets it to the target-height text for a total station
	 * and to the antenna-height text otherwise.
	 */
	private TextView txt_interval;

	private ClearEditText edt_PointName;
	private ClearEditText edt_Memo;
	private ClearEditText edt_antHeight;
	private Button btn_total_style; 
	private RelativeLayout ll_PointInfo;
	private RelativeLayout ll_Total_Set;
	private RelativeLayout ll_pointresult;
	/**
	 * Host activity cast in onAttach; every result of the form leaves through it.
	 * CancelCurrentSurvey reassigns it from its own context.
	 */
	private GeoEventListener mCallBack;
	Context mCtx;
	private ImageButton btn_choice_code;
	private ImageButton btn_SearchCode;
	private Switch chk_auto_line;
	/**
	 * Container passed to the first onCreateView; onDestroyView removes the cached view's parent
	 * from it.
	 */
	ViewGroup mViewGroup;
	private CheckBox chk_line_mix;
	private AutoCompleteTextView auto_edt_CodeName;
	private AutoCompleteTextAdapter mAdapter;

	/**
	 * Entries shown by the auto-complete adapter and the code dialogs; index 0 is taken as the
	 * current code in several places, so insertion order decides what gets preselected.
	 */
	private ArrayList<CodeInfo> mCodeInfoArrayList;
	/**
	 * Plain code names; sent to CodeManager as "codelist", and its size is compared with the
	 * symbol image count before an add is allowed.
	 */
	private ArrayList<String> mCodeNameArrayList;

	private RadioButton rdb_line;
	private RadioButton rdb_polygon;
	private RadioButton rdb_polyline_before;
	private RadioButton rdb_polyline_before_before;

	private RadioGroup rdg_polyline_connect_style;

	/**
	 * Shape mode as onClick derives it: 1 with auto line off, 16 for a line, 2 for a polygon;
	 * seeded from SURVEY_MODE and used by InitView to restore the switch and radio buttons.
	 */
	private byte mSurveyType = 1;

	private double mAntHeight = 0;

	private String mPointName = "";
	private String mCodeName = "";
	/**
	 * Stored inverted against the checkbox: InitView checks chk_line_mix when this is false, and
	 * onClick sends MIXPOLYLINE as the negation of the checkbox, so an untouched box hands back
	 * the same value it received.
	 */
	private boolean mPolylineMix = false;
	/**
	 * Connection style: 19 for rdb_polyline_before and 20 for rdb_polyline_before_before; the
	 * default 0 matches neither radio button.
	 */
	private byte mPolylineType = 0;

	public CustomButton btn_st;
	public CustomButton btn_end;

	/**
	 * Previous point from LASTINFOVO; when present, InitView shows its coordinates and precisions
	 * and, during a stakeout, the difference to the target point.
	 */
	BasicVO mLastPointInfo;

	/**
	 * Set by receiveCODE from "addNdel": true after codes were added, false after they were
	 * deleted.
	 */
	public boolean CODE_FLAG = true;
	/**
	 * True after receiveCODE added codes, which makes onResume select list entry 0, the last name
	 * added.
	 */
	public Boolean checkAddCode = false;

	private SurveyModule mSurveyModule;
	
	/**
	 * Inflated once and kept across view destruction, so returning to this fragment reuses the
	 * same widgets and their state.
	 */
	View mView;
	
	/**
	 * "calibration" routes Start and End to setReadyCalibrationMeasure and hides the auto-line
	 * panel; any other value, including the default "", goes by the measure style.
	 */
	String mode ;
	
	String path;
	
	CodeInfo codeinfo;
	
	/**
	 * Set true when Start passes the device checks, when setSaveYN runs and when a point is given
	 * up in CancelCurrentSurvey; read through isReceiveEvent.
	 */
	private boolean ReceiveEvent = false;
	
	/**
	 * Tag given to newInstance, forwarded to setReadyForSurveyData and setSavePoint.
	 */
	String tempTAG;
	// ////////////////////////////////////////
	// 생성자
	// ////////////////////////////////////////
	public SurveyReadyFragment() {

	}

	/**
	 * Puts TAG into the caller's own bundle and uses that bundle as the arguments. The caller
	 * therefore supplies SURVEY_MODE, CODENAME, ANT_HEIGHT, MIXPOLYLINE, POLYLINETYPE, LASTINFOVO,
	 * SURVEYMODULE and MODE there, and missing keys fall back to the defaults read in onCreate.
	 */
	public static SurveyReadyFragment newInstance(Bundle bundle, String TAG) {
		SurveyReadyFragment fragment = new SurveyReadyFragment();

		bundle.putString("TAG", TAG);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The activity must implement GeoEventListener; otherwise the cast throws ClassCastException
	 * and the fragment cannot attach.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallBack = (GeoEventListener) activity;
	}

	/**
	 * Reads the state prepared by newInstance. getArguments must not be null, so the fragment has
	 * to be created through newInstance or be given arguments in some other way.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mSurveyType = getArguments().getByte(
				"SURVEY_MODE", (byte) 1);
		mPointName = Constants.CurrentSettings.getLastPointName();
						
		mCodeName = getArguments().getString("CODENAME",
				"");
		mAntHeight = getArguments().getDouble("ANT_HEIGHT",
				0d);
		mPolylineMix = getArguments().getBoolean("MIXPOLYLINE",
				false);
		mPolylineType = getArguments().getByte(
				"POLYLINETYPE",
				(byte) 0);
		mLastPointInfo = (BasicVO) getArguments().getParcelable("LASTINFOVO");
		mSurveyModule = (SurveyModule) getArguments().getSerializable(
				"SURVEYMODULE");
		mode = getArguments().getString("MODE","");
		
		tempTAG = getArguments().getString("TAG");
		// With no stored last point name the form starts at "1"; otherwise it proposes the name
		// that getNextPointName derives from the last one.
		if("".equals(mPointName))
		    mPointName ="1";
		else
		mPointName = FunctionClass.getNextPointName(mPointName);

	}

	/**
	 * Inflates and initializes only on the first call; later calls return the cached view
	 * untouched. Any exception from building the lists or widgets is swallowed, so a failure there
	 * leaves a partly set-up form instead of a crash.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if(mView == null){
			mViewGroup = container;
			mView = inflater.inflate(R.layout.survey_ready, container, false);
		try {

			// Must run before InitView, which binds listeners to auto_edt_CodeName and reads the
			// mCodeInfoArrayList that this call creates.
			InitArrayList_AutoCompleteTextView();
			InitView();
			
		} catch (Exception e) {
		}
		// On API levels up to Jelly Bean, the point info and auto-line panels get a constant
		// translucent background colour set from code.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
			RelativeLayout	RL = (RelativeLayout)mView.findViewById(R.id.rl_pointInfo);
        	RL.setBackgroundColor(Color.parseColor("#CBEEEEFF"));
        	
			RelativeLayout	RL2 = (RelativeLayout)mView.findViewById(R.id.rl_AutoLine);
        	RL2.setBackgroundColor(Color.parseColor("#CBEEEEFF"));
		}	
		
		}
		
		return mView;
	}

	/**
	 * Detaches the cached view so the next onCreateView can return it into a new container, saves
	 * the code list, and publishes the shape choice in Constants.setSurveyType and
	 * Constants.setPolylineStyle. For example, auto line on with the line and "before" radios
	 * gives 16 and 19, auto line on with polygon gives 2 and 19, and auto line off gives 1 with 19
	 * or 20 from the connection radio.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes mView's parent from the saved container, then mView from that parent; a view
		// that still has a parent cannot be added to another container.
		mViewGroup.removeView((View)mView.getParent());
		((ViewGroup)mView.getParent()).removeView(mView);
		WriteCodeInfoSettings();
		if(chk_auto_line.isChecked()){

			// With the line radio checked but neither connection radio checked, Constants is left
			// unchanged.
			if(rdb_line.isChecked()){
				if(rdb_polyline_before.isChecked()){
					Constants.setSurveyType = 16;
					Constants.setPolylineStyle = 19;
				}else if(rdb_polyline_before_before.isChecked()){
					Constants.setSurveyType = 16;
					Constants.setPolylineStyle = 20;
				}
			}else if(rdb_polygon.isChecked()){
				Constants.setSurveyType = 2;
				Constants.setPolylineStyle = 19;
			}
		}else if(!chk_auto_line.isChecked()){
			Constants.setSurveyType = 1;
			if(rdb_polyline_before.isChecked()){
				Constants.setPolylineStyle = 19;
			}
			else if(rdb_polyline_before_before.isChecked()){
				Constants.setPolylineStyle = 20;
			}
			
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	// ////////////////////////////////////////
	// 메소드 선언!!
	// ////////////////////////////////////////
	public boolean CheckMPBPLayer(){

		// GetLayerIndex returns -1 when no "RefMP_point" layer exists; any other value counts as
		// present. Start requires it when a total station is in use.
		if(MainActivity.map.GetLayerIndex("RefMP_point") == -1 )
			return false;
		else
			return true;
	}
	
	/**
	 * Dispatches the form's buttons by view id; auto_edt_CodeName and btn_SearchCode also route
	 * here but match no case.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Start runs its checks in a set order, and the first failure shows a toast and returns:
		// device connected, benchmark layer on a total station, login, non-empty code name, point
		// name and height, a numeric height in range, an unused point name, then the code-name
		// characters and reserved names.
		case R.id.btn_st:
			if(!Constants.ConnectedDevice){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_devices_not_connect), Toast.LENGTH_SHORT).show();
				return;
			}else if(Constants.isTotalStation)
			{
				if(!CheckMPBPLayer()){
					Toast.makeText(getActivity(), R.string.NEED_benchmark , Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Set before the login and field checks, so it stays true even when a later check
			// stops the press.
			ReceiveEvent = true;
			
			// login 유무 체크
			if(!Constants.CHECK_ENGINE){
				Toast.makeText(getActivity(),  R.string.msg_login_need, Toast.LENGTH_SHORT).show();
				return;
			}
			// 코드 이름 체크
			if ("".equals(auto_edt_CodeName.getText().toString().trim())) {
				Toast.makeText(getActivity(), R.string.INSERT_CODE_NAME, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// 측점 이름 체크
			if ("".equals(edt_PointName.getText().toString().trim())) {
				Toast.makeText(getActivity(), R.string.INSERT_POINT_NAME, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// 안테나고 값이 비어있을 때
			if ("".equals(edt_antHeight.getText().toString().trim())) {
				Toast.makeText(getActivity(), R.string.CHECK_ANT_HEIGHT, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			
			// 안테나고가 0~99 사이 범위인지 체크
			String tmp = edt_antHeight.getText().toString().trim();
			
			// The antenna height must be within 0 to 99 inclusive. A non-numeric value such as
			// "1a" is rejected with the same message.
			try {
				Double.parseDouble(tmp);
			} catch (NumberFormatException e) {
				Toast.makeText(getActivity(), R.string.ant_error, Toast.LENGTH_SHORT)
				     .show();
				return;
			}
			// Both bounds are inclusive: "0" and "99" pass, while "-0.5" and "99.01" are rejected.
			if(Double.parseDouble(tmp)<0 || Double.parseDouble(tmp)>99)
			{
				Toast.makeText(getActivity(), R.string.ant_error, Toast.LENGTH_SHORT)
				     .show();
				return;
			}
			
			// Checked against the untrimmed text, while the point name sent on is the trimmed one.
			boolean Dup = FunctionClass.isDuplicatedPoint(edt_PointName.getText().toString());
			if(Dup){
				Toast.makeText(getActivity(), R.string.DUPLICATED_POINT, Toast.LENGTH_SHORT).show();
				return;
			}
			// The code name is used to build symbol file paths and is stored one per line. Names
			// containing . , * : ? < > / or | are rejected, as are RefMP and RefBP in exactly that
			// case or all lower case, and names containing the stakeout point string; a mixed case
			// such as "Refmp" passes.
			if(auto_edt_CodeName.getText().toString().contains(".")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
					return;
			}
			else if(auto_edt_CodeName.getText().toString().contains(","))
			{
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
				return;
			}else if(auto_edt_CodeName.getText().toString().contains("*")){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}else if(auto_edt_CodeName.getText().toString().contains(":")){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}else if(auto_edt_CodeName.getText().toString().contains("?")){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}else if(auto_edt_CodeName.getText().toString().contains("<")||auto_edt_CodeName.getText().toString().contains(">")){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}else if(auto_edt_CodeName.getText().toString().contains("/")||auto_edt_CodeName.getText().toString().contains("|")){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}
			else if(auto_edt_CodeName.getText().toString().equals("RefMP") || auto_edt_CodeName.getText().toString().equals("RefBP")){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}else if(auto_edt_CodeName.getText().toString().equals("refmp") || auto_edt_CodeName.getText().toString().equals("refbp")){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}else if(auto_edt_CodeName.getText().toString().contains(getString(R.string.STAKEOUT_POINT))){
				Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Pops the screen before the bundle is built; the rest of this branch still reads the
			// same widget objects and calls mCallBack.
			getActivity().onBackPressed();
			Bundle args = new Bundle();
			// 추가된 코드 값 넣기
			if((!getString(R.string.non_point).equals(auto_edt_CodeName.getText().toString().trim()))&&(!mCodeNameArrayList.contains(FunctionClass.GetKOCodeName(auto_edt_CodeName.getText().toString().trim())))){
				mCodeInfoArrayList.add(
						0,
						CodeInfo.newInstance(Constants.CODE_DIRECTORY + "/symbol/\uc5c6\uc74c.png",
								auto_edt_CodeName.getText()
								.toString()));
				auto_edt_CodeName.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				WriteCodeInfoSettings();
			}
			
			// Derives the shape mode. Auto line with the line radio gives 16 and a polyline type
			// of 19 or 20 from the connection radio. Auto line with polygon gives 2, and auto line
			// off gives 1; both keep the previous polyline type.
			if (chk_auto_line.isChecked()) {

				if (rdb_line.isChecked()) {
					mSurveyType = 16;

					if (rdb_polyline_before.isChecked())
						mPolylineType = 19;
					else
						mPolylineType = 20;
				} else if (rdb_polygon.isChecked()) {
					mSurveyType = 2;
				}
			} else {
				mSurveyType = 1;
			}

			
			
			// Stored back in the fields, so onResume refills the point name field with the name
			// just used.
			mPointName = edt_PointName.getText().toString().trim();
			mCodeName = auto_edt_CodeName.getText().toString().trim();

			// 측점 명, 코드 명
			args.putString("POINTNAME", mPointName);
			args.putString("CODENAME", mCodeName);
			// 서베이 타입
			args.putByte("SURVEY_MODE", mSurveyType);
			// 안테나 고
			args.putDouble("ANT_HEIGHT", Double
					.parseDouble(edt_antHeight.getText().toString().trim()));

			// 메모
			args.putString("MEMO", edt_Memo.getText()
					.toString());
			// 폴리라인 타입
			args.putByte("POLYLINETYPE", mPolylineType);
			// polylines 끊기 여부
			args.putBoolean("MIXPOLYLINE",
					!chk_line_mix.isChecked());

			// Remembers this code in CurrentSettings for the next time the form opens.
			Constants.CurrentSettings.setLastCodeName(mCodeName,false);
			
			// On a total station, the entered height is also kept in Constants.SaveTargetH before
			// the settings file is saved below.
			if (Constants.isTotalStation) {
				Constants.SaveTargetH = Double
						.parseDouble(edt_antHeight.getText().toString());
				Constants.CurrentSettings.setAntennaHeight(Double
						.parseDouble(edt_antHeight.getText().toString().trim()), false);
			}
			
			//for saveSetting
			Constants.FragmentName = "SurveyReady_Save";
			// FragmentName is switched to "SurveyReady_Save" right before the settings are saved;
			// InitView had set it to "SurveyReady".
			Constants.CurrentSettings.saveToFile(false);
			// In calibration mode the measure style is ignored, and only
			// setReadyCalibrationMeasure receives the bundle, with TYPE "start" and the point name
			// added.
			if (mode.equals("calibration")) {
				args.putString("TYPE", "start");
				args.putString("POINT_NAME",mPointName);
				if (mode.equals("calibration")) mCallBack.setReadyCalibrationMeasure(args);
			}
			else switch (Constants.CurrentSettings
					.getMeasureStyle()) {
			
			// Style 0 starts a measurement through setReadyForSurveyData.
			case 0: 
				mCallBack.setReadyForSurveyData(args,tempTAG);
				break;
			// Style 1 under road map control saves at once and sends ANT_HEIGHT_MINUS as the
			// entered height minus the stored one; for example, 1.8 entered against 1.5 stored
			// gives about 0.3. The stored height is updated only after this switch, so the
			// difference is taken against the previous value.
			case 1:
				if (Constants.boolRoadMapControl) {
					
					args.putDouble("ANT_HEIGHT_MINUS", Double.parseDouble(edt_antHeight.getText().toString()) - Constants.CurrentSettings.getAntennaHeight());
					mCallBack.setSavePoint(args,tempTAG);

				} else {
					// A polygon only starts a measurement. Otherwise the choices go to Constants,
					// and the polyline type maps to a draw style: 19 gives 0 and 20 gives 1.
					// Anything else, such as 0 when auto line is off and no type came in the
					// arguments, gives 2, which skips SetViewLine.
					if (mSurveyType == 2)
						mCallBack.setReadyForSurveyData(args,tempTAG);
					else {
						Constants.checkFirst = false;
						Constants.setCodename = mCodeName;
						Constants.setMemo = edt_Memo.getText().toString();
						Constants.setPolylineStyle = mPolylineType;
						Constants.setSurveyType = mSurveyType;

						int DrawPolylineStyle=0;
						if( mPolylineType == 19){
							DrawPolylineStyle=0;
						}else if(mPolylineType == 20){
							DrawPolylineStyle=1;
						}else{
							DrawPolylineStyle=2;
						}
						mCallBack.setReadyForSurveyData(args,tempTAG);
						if(DrawPolylineStyle!=2)
						mCallBack.SetViewLine(DrawPolylineStyle,
								mCodeName);
					}

				}

				break;
			// Style 2 sets CheckSurvey before the callback; it is set again after the switch for
			// every style.
			case 2: 
				Constants.CheckSurvey = true;				
				mCallBack.setReadyForSurveyData(args,tempTAG);
				
				break;
			}

			// Runs for every branch, calibration included, after the callbacks have received the
			// bundle.
			Constants.CurrentSettings.setAntennaHeight(Double
					.parseDouble(edt_antHeight.getText().toString()), false);

			// Tells the host once the new antenna height is stored in CurrentSettings.
			mCallBack.setMapControlAntennaHeight();
			
			// On a total station with target "P", the height is also kept as the total-station
			// height, which onResume shows in the height field next time.
			if(Constants.isTotalStation)
			{
				if(Constants.CurrentSettings.getTotalTarget().equals("P"))
				{
				Constants.CurrentSettings.setTotalAntHeight(Double.valueOf(edt_antHeight.getText().toString()), true);				
				}
			}
			
			Constants.CheckSurvey = true;
			break;

		// Opens the benchmark setup. If the job field count check fails, warning dialog 47 is
		// shown instead. If a "RefMP_point" layer already exists, a confirm dialog comes first and
		// only Yes opens the setup dialog; otherwise setup opens at once.
		case R.id.btn_total_style:
	
			if(!FunctionClass.CheckJobFiledCount()){
			new CustomDialog(getActivity(), R.style.cust_dialog, 47,getString(R.string.basicmenu_warning), TAG).show();
	        return;
			}
		if(MainActivity.map.GetLayerIndex("RefMP_point") > -1)
		{
			
	        // Uses mCtx, which InitView sets, so the view must already have been built.
	        final Dialog alertDialog = new Dialog(mCtx);
		    LayoutInflater inflate_dialog = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    final View dialogLayout=inflate_dialog.inflate(R.layout.custom_dialog, null);

	        TextView dialog_title = (TextView) dialogLayout.findViewById(R.id.txt_main);

	        dialog_title.setText(R.string.AllViewMessage);
	      	        
	        TextView dialog_title2 = (TextView) dialogLayout.findViewById(R.id.tv_title);
	        dialog_title2.setText(R.string.btn_Allview);

	        CustomButton is_set_button = (CustomButton)dialogLayout.findViewById(R.id.btn_yes);
	        CustomButton no_set_button = (CustomButton)dialogLayout.findViewById(R.id.btn_no);
	        ImageButton close_button = (ImageButton)dialogLayout.findViewById(R.id.btn_close);

	        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        alertDialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	        alertDialog.setContentView(dialogLayout);

	        is_set_button.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	new CustomDialog(mCtx, R.style.cust_dialog, 31,getResources().getString(R.string.BenchMark_Set), TAG).show();
	        				
	                alertDialog.dismiss();
	            }
	        });
	        no_set_button.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                alertDialog.cancel();
	            }
	        });
	        close_button.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	                alertDialog.cancel();
	            }
	        });
	        // Not cancelable, so only the Yes, No and close buttons dismiss it.
	        alertDialog.setCancelable(false);
	        alertDialog.show();
		}
		else
		{
		new CustomDialog(mCtx, R.style.cust_dialog, 31,getResources().getString(R.string.BenchMark_Set), TAG).show();
		}
			break;
			
		// In calibration mode the host is told the measure was cancelled, with an empty point
		// name, before the screen is popped; otherwise the screen is only popped.
		case R.id.btn_end:
			if (mode.equals("calibration")){
				Bundle bundle = new Bundle();
				bundle.putString("TYPE", "cancel");
				bundle.putString("POINT_NAME","");
				mCallBack.setReadyCalibrationMeasure(bundle);
				getActivity().onBackPressed();
			} 
			else
			getActivity().onBackPressed();
			break;
		// Opens the picker dialog on the UI thread; the chosen code lands in auto_edt_CodeName.
		case R.id.btn_choice_code:
			ShowCodeListDialog();

			break;

		}
	}

	/**
	 * Builds both code lists, binds the auto-complete adapter to mCodeInfoArrayList itself so
	 * later list edits show after notifyDataSetChanged, and loads the job's code file. It then
	 * picks the starting code text in steps, each later one overriding the earlier: entry 0 in the
	 * locale's form, the no-code entry when Constants.LASTCODE is empty or no-code, and finally
	 * LASTCODE itself when it appears as a line of the file.
	 */
	private void InitArrayList_AutoCompleteTextView(){
		
		
		mCodeInfoArrayList = new ArrayList<SurveyReadyFragment.CodeInfo>();
		mCodeNameArrayList = new ArrayList<String>();

		auto_edt_CodeName =(AutoCompleteTextView) mView.findViewById(R.id.auto_edt_CodeName);
		
        mAdapter = new AutoCompleteTextAdapter(getActivity(), 0, mCodeInfoArrayList);
		auto_edt_CodeName.setAdapter(mAdapter);
		
		String Setpath =Constants.CurrentSettings.getOpenedJobPath()
				+ "/" +Constants.CurrentSettings.getOpenedJob() + "_setting.csv";
		ReadCodeInfoSettings(Setpath);
		
		
		// After ReadCodeInfoSettings the field holds a name or the no-code text. A non-empty field
		// is replaced by entry 0, shown through GetKOCodeName or GetENCodeName depending on
		// whether the default locale contains "ko".
		if(!auto_edt_CodeName.getText().toString().equals("")&&(auto_edt_CodeName.getText().toString() != null)){
			//한글 잡아내기
			if(Locale.getDefault().toString().contains("ko")){
		    auto_edt_CodeName.setText(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(0).getCodeName()));
			} else{
				auto_edt_CodeName.setText(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(0).getCodeName()));
			}
			}else{
			auto_edt_CodeName.setText(getString(R.string.non_point));}
		
		auto_edt_CodeName.setOnClickListener(this);
		if(Constants.LASTCODE.equals("") || Constants.LASTCODE.equals(getString(R.string.non_point))){
		auto_edt_CodeName.setText(getString(R.string.non_point));
		}
		
		String CodePath =Constants.CurrentSettings.getOpenedJobPath()
				+ "/" +Constants.CurrentSettings.getOpenedJob() + "_setting.csv";
		// Reads the same euc-kr file a second time; the first line exactly equal to LASTCODE wins.
		// A missing file only prints the exception and keeps the text chosen above.
		try {
			// open the file for reading
			FileInputStream instream = new FileInputStream(CodePath);

				// prepare the file for reading
				BufferedReader buffreader = new BufferedReader(
						new InputStreamReader(instream,"euc-kr"));
				String line;

				// read every line of the file into the line-variable, on line
				// at the time
				while ((line = buffreader.readLine()) != null) {
					
					if(line.equals(Constants.LASTCODE)){
						auto_edt_CodeName.setText(Constants.LASTCODE);
						break;
					}
					
				}
				// close the file again
				instream.close();
				
		} catch (Exception ex) {
			// print stack trace.
			ex.printStackTrace();
		}
	}
	
    /**
     * Binds the widgets and listeners, then restores state from the arguments, fills the last
     * point panel, labels the Start button by measure style and sets the total-station height.
     * Defaults (auto line off, line and "before" checked) are set first, and the argument values
     * applied later overwrite them.
     */
    private void InitView() {

    	mCtx = getActivity();
		// The total-station settings panel is shown only when a total station is in use.
		if (Constants.isTotalStation) {		
			ll_Total_Set = (RelativeLayout) mView.findViewById(R.id.ll_Total);
			ll_Total_Set.setVisibility(View.VISIBLE);
		} else {
			ll_Total_Set = (RelativeLayout) mView.findViewById(R.id.ll_Total);
			ll_Total_Set.setVisibility(View.GONE);
		}

		btn_total_style = (Button) mView.findViewById(R.id.btn_total_style);
		btn_total_style.setOnClickListener(this);
		
        btn_SearchCode = (ImageButton)mView.findViewById(R.id.btn_SearchCode);
        
		edt_PointName = (ClearEditText) mView.findViewById(R.id.edt_PointName);
		edt_Memo = (ClearEditText) mView.findViewById(R.id.edt_Memo);
		edt_antHeight = (ClearEditText) mView.findViewById(R.id.edt_antHeight);

		// setChecked calls the listener only when the state changes, so setChecked(false) on an
		// unchecked switch does nothing. The explicit onCheckedChanged call further down is what
		// first disables the shape options.
		chk_auto_line = (Switch) mView.findViewById(R.id.chk_auto_line);
		chk_auto_line.setOnCheckedChangeListener(this);
		chk_auto_line.setChecked(false);

		chk_line_mix = (CheckBox) mView.findViewById(R.id.chk_line_mix);

		rdg_polyline_connect_style = (RadioGroup) mView
				.findViewById(R.id.rdg_polyline_connect_style);

		rdb_line = (RadioButton) mView.findViewById(R.id.rdb_line);
		rdb_polygon = (RadioButton) mView.findViewById(R.id.rdb_polygon);

		rdb_polyline_before = (RadioButton) mView
				.findViewById(R.id.rdb_polyline_before);
		rdb_polyline_before_before = (RadioButton) mView
				.findViewById(R.id.rdb_polyline_before_before);

		// The starting selection is line with "before"; the argument-driven switches below
		// overwrite it.
		rdb_line.setChecked(true);
		rdb_polygon.setChecked(false);

		rdb_polyline_before.setChecked(true);
		rdb_polyline_before_before.setChecked(false);

		
		ll_pointresult = (RelativeLayout) mView.findViewById(R.id.ll_pointresult);
		
		txt_interval = (TextView) mView.findViewById(R.id.txt_intervalHeight);
		btn_choice_code = (ImageButton) mView.findViewById(R.id.btn_choice_code);
		btn_choice_code.setOnClickListener(this);

		if (Constants.isTotalStation) {
			txt_interval.setText(R.string.txt_AntennaTargetHeight);
		} else {
			txt_interval.setText(R.string.txt_AntennaHeight);
		}

		// Checking line shows the connection group and the mix checkbox; unchecking line hides
		// only the checkbox.
		rdb_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					rdg_polyline_connect_style.setVisibility(View.VISIBLE);
					chk_line_mix.setVisibility(View.VISIBLE);
				} else {
					chk_line_mix.setVisibility(View.GONE);
				}
			}
		});

		// Polygon hides the connection group with INVISIBLE, which keeps its space in the layout;
		// the line listener makes it visible again.
		rdb_polygon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					rdg_polyline_connect_style.setVisibility(View.INVISIBLE);
				}
			}
		});

		// Routed to onCheckedChanged, which acts only on chk_auto_line, so these buttons change
		// nothing there.
		rdb_polyline_before.setOnCheckedChangeListener(this);
		rdb_polyline_before_before.setOnCheckedChangeListener(this);

		btn_SearchCode.setOnClickListener(this);

		            // Handles a pick from the auto-complete list; the Add and Delete entries are
		            // actions, not codes. Add opens CodeManager unless every symbol image already
		            // has a code, Delete opens it only when there are more entries than the three
		            // standing ones, and any other pick shows the chosen code in the locale's
		            // form.
		            auto_edt_CodeName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view2, int position, long id) {
							if (getString(R.string.Add)
									.equals(auto_edt_CodeName.getText().toString())) {
								// 사진폴더에서 도형갯수 카운터 하기
								path = Constants.CODE_DIRECTORY
										+ "/symbol/";
								// Adding is refused when the png count equals the number of names
								// plus one, for example 5 images against 4 names.
								int JPGcount = JPGcounter(path);
								if (JPGcount == mCodeNameArrayList.size() + 1) {
									Toast.makeText(mCtx, R.string.ADD_CODE_DISABLE,
											Toast.LENGTH_SHORT).show();
									codeinfo = mCodeInfoArrayList.get(0);
									auto_edt_CodeName.setText(codeinfo.getCodeName());
								} else {
									try {
										Bundle bundle = new Bundle();
										bundle.putStringArrayList("codelist",
												mCodeNameArrayList);
										bundle.putString("method",
												getString(R.string.Add));
										codeinfo = mCodeInfoArrayList.get(0);
										//한글 잡아내기
										if(Locale.getDefault().toString().contains("ko")){
											auto_edt_CodeName.setText(FunctionClass.GetKOCodeName(codeinfo.getCodeName()));
										} else{
											auto_edt_CodeName.setText(FunctionClass.GetENCodeName(codeinfo.getCodeName()));
										}									
										
										MainActivity.ReplaceFragment(
												CodeManager.newinstance(bundle), true,
												"CODEMANAGER", 0, 0);
									} catch (Exception e) {
										e.getMessage().replace("1", "2");
									}
								}
							} else if (getString(R.string.Delete)
									.equals(auto_edt_CodeName.getText().toString())) {
								// With only the no-code, Add and Delete entries (size 3), deletion
								// is refused.
								if (3 < mCodeInfoArrayList.size()) {
									try {
										Bundle bundle = new Bundle();
										bundle.putStringArrayList("codelist",
												mCodeNameArrayList);
										bundle.putString("method",
												getString(R.string.Delete));
										auto_edt_CodeName.setText(getString(R.string.non_point));
										MainActivity.ReplaceFragment(
												CodeManager.newinstance(bundle), true,
												"CODEMANAGER", 0, 0);
									} catch (Exception e) {
										e.getMessage().replace("1", "2");
									}

								} else {
									Toast.makeText(mCtx, R.string.DELEETE_DISABLE,
											Toast.LENGTH_SHORT).show();
									auto_edt_CodeName.setText(getString(R.string.non_point));
								}
							} else {

								  if(Locale.getDefault().toString().contains("ko")){
									auto_edt_CodeName.setText(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(position).getCodeName().toString()));
								  } else{
									  auto_edt_CodeName.setText(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(position).getCodeName().toString()));  
							   	   }
							}
						}
					});
		
		
					// The height comes from CurrentSettings formatted by getdoublePoint_0_3f, not
					// from the ANT_HEIGHT argument read in onCreate.
					edt_PointName.setText(mPointName);
					edt_antHeight.setText(FunctionClass
							.getdoublePoint_0_3f(Constants.CurrentSettings.getAntennaHeight()));
			
					btn_st = (CustomButton) mView.findViewById(R.id.btn_st);
					btn_st.setOnClickListener(this);
					
					//설치 버톤부분
					btn_end = (CustomButton) mView.findViewById(R.id.btn_end);
					btn_end.setOnClickListener(this);
					
							// Puts the form into the auto-line-off state first; any mode other
							// than 1 then turns the switch on and enables the options again.
							onCheckedChanged(chk_auto_line, false);

					if (mSurveyType != 1) {
						chk_auto_line.setChecked(true);
						onCheckedChanged(chk_auto_line, true);
					}
					chk_line_mix.setChecked(!mPolylineMix);

					// Restores the shape radio from the mode; mode 1 leaves the default line
					// selection.
					switch (mSurveyType) {

					case 2:
						rdb_polygon.setChecked(true);
						onCheckedChanged(rdb_polygon, true);
						break;

					case 16:
						rdb_line.setChecked(true);
						onCheckedChanged(rdb_line, true);
						break;
					}

					// Restores the connection radio; case 20 falls through into default, which
					// only breaks, and other values keep "before".
					switch (mPolylineType) {

					case 19:
						rdb_polyline_before.setChecked(true);
						onCheckedChanged(rdb_polyline_before, true);
						break;

					case 20:
						rdb_polyline_before_before.setChecked(true);
						onCheckedChanged(rdb_polyline_before_before, true);
					default:
						break;
					}
					
					// The panel appears only when a previous point came in LASTINFOVO. Its DATA_1
					// and DATA_2 are shown as horizontal and vertical precision, and DATA_3 to
					// DATA_5 as the coordinates.
					if(mLastPointInfo != null){
						
					    ll_PointInfo = (RelativeLayout)mView.findViewById(R.id.ll_PointInfo);
					    ll_PointInfo.setVisibility(View.VISIBLE);
					    
					    // While a stakeout runs, the result panel shows target minus last point
					    // for each axis, formatted by getdoublePoint_0_4f; for example, a target X
					    // of 100.5 against a DATA_3 of 100.2 gives about 0.3.
					    if(SurveyStakeOutMapControl.isStakeOutStartNow() || RoadMapControl.isStakeOutStartNow()){
					    	ll_pointresult.setVisibility(View.VISIBLE);  
					    	
					    	Point STpoint = new Point();
					    	
					    	// The cast requires the "DEFAULTMAPCONTROL" fragment to be a
					    	// SurveyStakeOutMapControl; if none is found, STpoint stays a freshly
					    	// constructed Point.
					    	SurveyStakeOutMapControl mapcontrol = (SurveyStakeOutMapControl)MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL");  
					    	if(mapcontrol != null)
					    		STpoint = mapcontrol.getSelectTargetPoint();
					    	
		if(mLastPointInfo != null && STpoint!= null){
                String temp5= String.valueOf(STpoint.GetX()-Double.parseDouble(mLastPointInfo.getDATA_3()));
				
				String temp6= String.valueOf(STpoint.GetY()-Double.parseDouble(mLastPointInfo.getDATA_4()));
				
				String temp7= String.valueOf(STpoint.GetZ()-Double.parseDouble(mLastPointInfo.getDATA_5()));
				
				
				String Hprt5 = FunctionClass.getdoublePoint_0_4f(Double.parseDouble(temp5));
				String Hprt6 = FunctionClass.getdoublePoint_0_4f(Double.parseDouble(temp6));
				String Hprt7 = FunctionClass.getdoublePoint_0_4f(Double.parseDouble(temp7));
				
				// Both branches pair the Y difference with the tolerance_X label and the X
				// difference with tolerance_Y, matching the panel below that shows DATA_4 as X(N)
				// and DATA_3 as Y(E).
				String Hprt55,Hprt66,N,E;	
					//좌표형식이 위경도가 아닐때
					if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {//위경도 인지 체크

						Hprt55 = Hprt6;
						Hprt66 = Hprt5;
						E = getString(R.string.tolerance_Y);
						N = getString(R.string.tolerance_X);
					} else {

						Hprt55 = Hprt6;
						Hprt66 = Hprt5;
						E = getString(R.string.tolerance_Y);
						N = getString(R.string.tolerance_X);
					}

					TextView tv = (TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultX);
					tv.setText(N + " " + Hprt55);
					tv = (TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultY);
					tv.setText(E + " " + Hprt66);
					tv = (TextView) ll_pointresult
							.findViewById(R.id.txt_lastPointresultZ);
					tv.setText(getString(R.string.tolerance_Z) + " "
							+ Hprt7);

		}
					    }else{
					    	ll_pointresult.setVisibility(View.GONE);
					    }	
					((TextView)ll_PointInfo.findViewById(R.id.txt_lastPoint)).setText(getString(R.string.POINT_INFO));
					
					// Coordinate values 12 and 13 get latitude and longitude labels; every other
					// value gets X(N), Y(E) and Z(H).
					if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
					((TextView)ll_PointInfo.findViewById(R.id.txt_X)).setText(getString(R.string.Latitude)+" : "+mLastPointInfo.getDATA_4());
					  
					((TextView)ll_PointInfo.findViewById(R.id.txt_Y)).setText(getString(R.string.Longitude)+" : "+mLastPointInfo.getDATA_3());
					  
					((TextView)ll_PointInfo.findViewById(R.id.txt_Z)).setText(getString(R.string.Height)+" : "+mLastPointInfo.getDATA_5());
					} else {
						((TextView)ll_PointInfo.findViewById(R.id.txt_X)).setText("X(N) : "+mLastPointInfo.getDATA_4());
						((TextView)ll_PointInfo.findViewById(R.id.txt_Y)).setText("Y(E) : "+mLastPointInfo.getDATA_3());
						((TextView)ll_PointInfo.findViewById(R.id.txt_Z)).setText("Z(H) : "+mLastPointInfo.getDATA_5());
					}					
					((TextView)ll_PointInfo.findViewById(R.id.txt_HDOP)).setText(getString(R.string.HorizontalPrecision)+" : "+mLastPointInfo.getDATA_1());
					  
					((TextView)ll_PointInfo.findViewById(R.id.txt_VDOP)).setText(getString(R.string.VerticalPrecision)+" : "+mLastPointInfo.getDATA_2());
					}else{
						ll_PointInfo = (RelativeLayout)mView.findViewById(R.id.ll_PointInfo);
						ll_PointInfo.setVisibility(View.GONE);
					}
					
					//mode 가 설치시
					if(mode.equals("calibration")){
						RelativeLayout	RL2 = (RelativeLayout)mView.findViewById(R.id.rl_AutoLine);
						RL2.setVisibility(View.GONE);
					}
					
					
					
						// The Start button reads Start for style 0 and for style 1 under road map
						// control, reads Save for plain style 1, and keeps the layout's text for
						// style 2, matching the branches in onClick.
						switch (Constants.CurrentSettings.getMeasureStyle()) 
						{

					case 0: btn_st.setText(getString(R.string.Start));
						
						break;
					case 1:
						if (Constants.boolRoadMapControl) {
							btn_st.setText(getString(R.string.Start));
						} else {
							btn_st.setText(getString(R.string.Save));
						}

						break;
					case 2:
						
						break;
					}
					
					// On a total station, device name 2 shows the stored antenna height and forces
					// target "P". Other devices show 0.0 for target "N" and the stored height
					// otherwise. onResume later overwrites this field.
					if(Constants.isTotalStation){
						if(Constants.TotalDeviceName == 2 )
						{
							edt_antHeight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
							Constants.CurrentSettings.setTotalTarget("P",true); 
							
						}else{
							if(Constants.CurrentSettings.getTotalTarget().equals("N"))
								edt_antHeight.setText("0.0");
							else
								edt_antHeight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
						}
						
					}
					Constants.FragmentName = "SurveyReady";
	}
	
	/**
	 * Runs on each return to this screen. After an add it selects entry 0. It then resets the
	 * point name to mPointName, clears the memo and refills the height with the antenna height, or
	 * with the total-station height on a total station, replacing what InitView wrote.
	 */
	@Override
	public void onResume() {
		super.onResume();
		//한글 잡아내기
		if(checkAddCode){
			if(Locale.getDefault().toString().contains("ko")){
			auto_edt_CodeName.setText(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(0).getCodeName()));
			} else{
				auto_edt_CodeName.setText(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(0).getCodeName()));
			}
		}
		
		// 측점명 업데이트
		
		edt_PointName.setText(mPointName);
		edt_Memo.setText("");
		
		if(!Constants.isTotalStation)
		edt_antHeight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		else
		edt_antHeight.setText(String.valueOf(Constants.CurrentSettings.getTotalAntHeight()));
		
	}

	/**
	 * Applies the CodeManager result: "addNdel" true adds the names in "select_item" and false
	 * deletes them, and the job file is rewritten either way. Each added name is inserted at index
	 * 0, so adding [A, B] puts B then A at the front, and B becomes the selected code.
	 */
	public void receiveCODE(Bundle args) {

		ArrayList<String> getCodeList = new ArrayList<String>();

		CODE_FLAG = args
				.getBoolean("addNdel");

		getCodeList = args
				.getStringArrayList("select_item");

		// 추가일 경우
		if (CODE_FLAG) {
			checkAddCode = true;
			// Both lists get the name at index 0, with a symbol image path built from the name's
			// GetKOCodeName form.
			for (int i = 0; i < getCodeList.size(); i++) {

				String codeIamgePath = Constants.CODE_DIRECTORY
						+ "/symbol/" + FunctionClass.GetKOCodeName(getCodeList.get(i)) + ".png";

				String codePath = Constants.CODE_DIRECTORY
						+ "/symbol/" + FunctionClass.GetKOCodeName(getCodeList.get(i)) + ".png";

				// 어레이어 리스트에 추가
				mCodeInfoArrayList.add(
						0,
						CodeInfo.newInstance(codePath, getCodeList
								.get(i)));
				mCodeNameArrayList.add(0, getCodeList.get(i));

			}
			auto_edt_CodeName.setAdapter(mAdapter);
			//한글 잡아내기
			if(Locale.getDefault().toString().contains("ko")){
			auto_edt_CodeName.setText(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(0).getCodeName()));
			} else{
				auto_edt_CodeName.setText(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(0).getCodeName()));
		    	}
			
			mAdapter.notifyDataSetChanged();
			// 작업 폴더 코드 쓰기
			WriteCodeInfoSettings();
		
			Toast.makeText(mCtx, String.valueOf(getCodeList.size())+getString(R.string.ADDED_POINT), Toast.LENGTH_SHORT).show();
		} else {
			checkAddCode = false;
			// Each name is looked up by exact CodeName, and the found index is removed from both
			// lists; an exception during a lookup is ignored and the next name is tried.
			for (int i = 0; i < getCodeList.size(); i++) {
				String codeIamgePath = Constants.CODE_DIRECTORY
						+ "/symbol/" + FunctionClass.GetKOCodeName(getCodeList.get(i)) + ".png";
				int k = 0;
				try {
					for (k = 0; k < mCodeInfoArrayList.size(); k++) {

				
						if (mCodeInfoArrayList.get(k).CodeName
								.equals(getCodeList.get(i))) {
							mCodeInfoArrayList.remove(k);
							mCodeNameArrayList.remove(k);
							break;
						}
					}
				} catch (Exception e) {
				}
			}

			// The field ends on the no-code text; the entry-0 text set just before is replaced at
			// once.
			mAdapter.setDropDownViewResource(0);
			codeinfo = mCodeInfoArrayList.get(0);
			auto_edt_CodeName.setText(codeinfo.getCodeName());

			auto_edt_CodeName.setText(getString(R.string.non_point));
			// 작업 폴더 코드 쓰기
			WriteCodeInfoSettings();

			Toast.makeText(mCtx, String.valueOf(getCodeList.size())+getString(R.string.DELETED_POINT), Toast.LENGTH_SHORT).show();
		}

	}

	/*
	 * 경로 안의 png 파일 갯수를 카운트한다.
	 */
	private int JPGcounter(String path) {
		int result;
		String targetPath = path;
		// Counts names ending in "png", case-sensitively and without requiring a dot, so "a.PNG"
		// is not counted.
		FilenameFilter jpgFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name.endsWith("png")) {
					return true;
				} else {
					return false;
				}
			}
		};

		File photopath = new File(targetPath);
		File[] photodata = photopath.listFiles(jpgFilter);

		result = photodata.length;

		return result;
	}
	
    /**
     * Pairs a symbol image path with a code name for the lists and adapters; writeToParcel writes
     * the path and then the name.
     */
    public static class CodeInfo implements Parcelable {
		private String CodePath = "";// 코드 이미지 주소
		private String CodeName = "";// 코드 명

		public CodeInfo() {

		}

		public static CodeInfo newInstance(String CodePath, String CodeName) {
			CodeInfo Obj = new CodeInfo();
			Obj.setCodePath(CodePath);
			Obj.setCodeName(CodeName);
			return Obj;
		}

		public static CodeInfo newInstance() {
			CodeInfo Obj = new CodeInfo();
			return Obj;
		}

		public void setCodePath(String CodePath) {
			this.CodePath = CodePath;
		}

		public String getCodePath() {
			return this.CodePath;
		}

		public void setCodeName(String CodeName) {
			this.CodeName = CodeName;
		}

		public String getCodeName() {
			return this.CodeName;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flag) {
			out.writeString(this.CodePath);
			out.writeString(this.CodeName);
		}

	}
    
	/**
	 * Feeds auto_edt_CodeName from the shared mCodeInfoArrayList. getItem returns the code name
	 * string, which is what the text field receives when an entry is picked, while each row shows
	 * the symbol image and the name in the locale's form.
	 */
	private class AutoCompleteTextAdapter extends ArrayAdapter {
		private ArrayList<CodeInfo> mItems;

			public AutoCompleteTextAdapter(Context context, int textViewResourceId, ArrayList<CodeInfo> objects) {
			super(context, textViewResourceId, objects);
			mItems = objects;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mItems.get(position).CodeName;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

				ViewHolder viewholder;
				// Rows are inflated once, and their child views are kept in a ViewHolder tag, so
				// recycled rows skip the lookups.
				if (view == null) {
					viewholder = new ViewHolder();
					LayoutInflater inflater = (LayoutInflater) getActivity()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.code_selector_detail, null);

					viewholder.img_Code = (ImageView) view
							.findViewById(R.id.img_Code);
					viewholder.txt_CodeName = (TextView) view
							.findViewById(R.id.txt_CodeName);
					
					view.setTag(viewholder);
				} else {
					viewholder = (ViewHolder) view.getTag();
				}
				// 코드 이미지 경로의 비트맵을 읽어서 표시한다.
				if (!"".equals(mItems.get(position))) {
					// The bitmap is decoded from the file on every getView call; an empty path, as
					// for Add and Delete, makes BitmapFactory.decodeFile return null, which clears
					// the image.
					viewholder.img_Code.setImageBitmap(BitmapFactory
							.decodeFile(mItems.get(position).getCodePath()));

				}
				//한글 잡아내기
				if(Locale.getDefault().toString().contains("ko")){
				viewholder.txt_CodeName.setText(FunctionClass.GetKOCodeName(mItems.get(position).getCodeName()));
				} else{
					viewholder.txt_CodeName.setText(FunctionClass.GetENCodeName(mItems.get(position).getCodeName()));
				}
				
				return view;

		}
		
		private class ViewHolder {
			ImageView img_Code;
			TextView txt_CodeName;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	}
    
	/**
	 * Rows for the code picker dialogs, like AutoCompleteTextAdapter but with a radio button
	 * mirroring the ListView's checked state.
	 */
	private class CodenameAdapter extends ArrayAdapter {
		private ArrayList<CodeInfo> mItems;

		public CodenameAdapter(Context context, int textViewResourceId, ArrayList<CodeInfo> objects) {
			super(context, textViewResourceId, objects);
			mItems = objects;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mItems.get(position).CodeName;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

				ViewHolder viewholder;
				if (view == null) {
					viewholder = new ViewHolder();
					LayoutInflater inflater = (LayoutInflater) getActivity()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					view = inflater.inflate(R.layout.code_selector_dialog_detail, null);

					viewholder.rdb_codename= (RadioButton) view
							.findViewById(R.id.rdb_code_name);
					viewholder.img_Code = (ImageView) view
							.findViewById(R.id.img_Code);
					viewholder.txt_CodeName = (TextView) view
							.findViewById(R.id.txt_CodeName);
					// The radio button neither takes focus nor handles clicks, so touches reach
					// the ListView's item click listener, which manages the checked state.
					viewholder.rdb_codename.setFocusable(false);
					viewholder.rdb_codename.setClickable(false);
					view.setTag(viewholder);
				} else {
					viewholder = (ViewHolder) view.getTag();
				}
				// 코드 이미지 경로의 비트맵을 읽어서 표시한다.
				if (!"".equals(mItems.get(position))) {
					viewholder.img_Code.setImageBitmap(BitmapFactory
							.decodeFile(mItems.get(position).getCodePath()));

				}
				//한글 잡아내기
				if(Locale.getDefault().toString().contains("ko")){
				viewholder.txt_CodeName.setText(FunctionClass.GetKOCodeName(mItems.get(position).getCodeName()));
				} else{
					viewholder.txt_CodeName.setText(FunctionClass.GetENCodeName(mItems.get(position).getCodeName()));
				}
				
				// parent must be a ListView. The radio follows the list's checked flags, which is
				// why the dialogs call notifyDataSetChanged after changing them.
				boolean checkedPos = ((ListView)parent).isItemChecked(position);
                viewholder.rdb_codename.setChecked(checkedPos);
				
				return view;

		}
		
		private class ViewHolder {
			ImageView img_Code;
			TextView txt_CodeName;
			RadioButton rdb_codename;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	}
	

	/*
	 * 작업폴더안에 코드 리스트를 읽어들이는 부분
	 */
	private boolean ReadCodeInfoSettings(String str_filename) {
		// 기본 미분류 코드값은 항상 기본이므로 넣어준다
		if( mCodeInfoArrayList.size()>0)
			mCodeInfoArrayList.clear();
		// Starts from the three standing entries and inserts each file line at index 0, so a file
		// with "A" then "B" gives B, A, no-code, Add, Delete, with names B, A. Returns false only
		// when reading fails; a missing file leaves just the standing entries.
		mCodeInfoArrayList.add(CodeInfo.newInstance(Constants.CODE_DIRECTORY
				+ "/symbol/\uc5c6\uc74c.png",
				getString(R.string.non_point)));
		
		mCodeInfoArrayList.add(CodeInfo.newInstance("",getString(R.string.Add)));
		mCodeInfoArrayList.add(
				CodeInfo.newInstance("",getString(R.string.Delete)));
		File f = new File(str_filename);
		if(f.exists()){
		try {
			// open the file for reading
			FileInputStream instream = new FileInputStream(str_filename);

				// prepare the file for reading
				BufferedReader buffreader = new BufferedReader(
						new InputStreamReader(instream,"euc-kr"));
				String line;

				// read every line of the file into the line-variable, on line
				// at the time
				while ((line = buffreader.readLine()) != null) {
					String codePath =""; 
							
					// A code whose GetKOCodeName-form png exists in the symbol folder uses that
					// image; the others get the default image.
					if(new File(Constants.CODE_DIRECTORY + "/symbol/"+ FunctionClass.GetKOCodeName(line) + ".png").exists())
					codePath = Constants.CODE_DIRECTORY
							+ "/symbol/" + FunctionClass.GetKOCodeName(line)+".png";
					else
						codePath = Constants.CODE_DIRECTORY + "/symbol/\uc5c6\uc74c.png";
					// 리스트에 넣음
					mCodeInfoArrayList.add(0, CodeInfo.newInstance(codePath, line));
					mCodeNameArrayList.add(0, line);
				}
				// close the file again
				instream.close();
				// The field shows name 0 only when more than three names were read; otherwise it
				// shows the no-code text.
				if(mCodeNameArrayList.size()>3)
				auto_edt_CodeName.setText(mCodeNameArrayList.get(0).toString());
				else
				auto_edt_CodeName.setText(R.string.non_point);
		} catch (Exception ex) {
			return false;
		}
		
		}else{
			
			if(mCodeNameArrayList.size()>3)
				auto_edt_CodeName.setText(mCodeNameArrayList.get(0).toString());
				else
					auto_edt_CodeName.setText(R.string.non_point);
			
			// Only the missing-file path refreshes the adapter here.
			mAdapter.notifyDataSetChanged();}
		
		return true;
	}

	/*
	 * 작업폴더내의 코드 명을 쓰기
	 */
	private boolean WriteCodeInfoSettings() {

		// Deletes and recreates the job's _setting.csv, then writes each code name on its own line
		// in euc-kr, in list order. Add, Delete and no-code are skipped, compared ignoring case.
		// Returns false on any I/O failure.
		boolean bResult = true;

		// 저장할 파일 명을 만들기
		String str_filename = Constants.CurrentSettings.getOpenedJobPath()
				+ "/" +Constants.CurrentSettings.getOpenedJob() + "_setting.csv";

		// 파일 생성하기
		File file = new File(str_filename);
		if (file.exists()) {
			// 파일이 존재한다면 삭제
			file.delete();
		}

		try {
			file.createNewFile();

			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter out = new OutputStreamWriter(fos,"euc-kr");

			for (int i = 0; i < mCodeInfoArrayList.size(); i++) {
				String data = mCodeInfoArrayList.get(i).getCodeName();

				if (!data.equalsIgnoreCase(getString(R.string.Add))
						&& !data.equalsIgnoreCase(getString(R.string.Delete))
						&& !data.equalsIgnoreCase(getString(R.string.non_point))) {
					out.append(data);
					out.append("\n");
				}
			}
			out.close();
			fos.close();

		} catch (Exception e) {
			bResult = false;
		}

		return bResult;

	}


	/**
	 * Only chk_auto_line is handled. Switched on, it enables the shape and connection radios and
	 * shows the mix checkbox; switched off, it hides the checkbox and disables the radios. Other
	 * buttons routed here match no case.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.chk_auto_line:

			if (isChecked) {
				rdb_line.setEnabled(true);
				rdb_polygon.setEnabled(true);

				rdb_polyline_before.setEnabled(true);
				rdb_polyline_before_before.setEnabled(true);

				chk_line_mix.setVisibility(View.VISIBLE);
			} else {
				chk_line_mix.setVisibility(View.GONE);

				rdb_line.setEnabled(false);
				rdb_polygon.setEnabled(false);

				rdb_polyline_before.setEnabled(false);
				rdb_polyline_before_before.setEnabled(false);
			}
			break;

		}

	}

	/**
	 * Shows CustomDialog 15 with the save question, tagged with this fragment's TAG.
	 */
	public void ShowSaveYNDialog(){
		new CustomDialog(getActivity(), 0,
				15, getString(R.string.SAVE_QUES), TAG)
		.show();
	}
	
	/**
	 * Replays a button press, running all of that button's checks: 26 clicks Start and 27 clicks
	 * End, while other values only set ReceiveEvent.
	 */
	public void setSaveYN(boolean Mode,int value){
		ReceiveEvent = true;
		switch(value){
		case 26:
		    btn_st.performClick();
			break;
			
		case 27:
			btn_end.performClick();
			break;
		}
		
		
	}
	
	public boolean isReceiveEvent(){
		return ReceiveEvent;
	}
	
	/**
	 * Shows the name that follows PointName in the field, then asks the host to CheckMechinePoint;
	 * errors in either step are ignored. When the field is not built yet, the early return also
	 * skips the host call.
	 */
	public void SetPointName(String PointName){
		
		try{
	    
		PointName  = FunctionClass.getNextPointName(PointName);
	    
	     if(edt_PointName == null)
	    	 return;
	     
		edt_PointName.setText(PointName);	
	    
         }catch(Exception e)
       {}
        try
       {	   
           mCallBack.CheckMechinePoint();
       }catch(Exception e)
       {}
	
	}
	
	/**
	 * Puts the given text into the height field; errors, such as an unbuilt view, are ignored.
	 */
	public void SetTargetH_antenaH(String Height){
		
		try{
		edt_antHeight.setText(Height);
		}catch(Exception e)
		{}
	}
	
	  /**
	   * Drops the action when the fragment is not attached, since getActivity is then null.
	   */
	  protected void runOnActivitiesUiThread(Runnable action) {
	        if (getActivity() != null)
	            getActivity().runOnUiThread(action);
	    }
	
	/**
	 * Uses CodeListDialog2; exceptions while building or showing it are swallowed.
	 */
	public void ShowCodeListDialog()
	{
		 runOnActivitiesUiThread(new Runnable() {	 
		        @Override
		        public void run() 
		        {
		        
		        	try
			    	{
		        	CodeListDialog2 Dlg = new CodeListDialog2(getActivity());
					Dlg.show();
			    	}catch(Exception e)
					{
			    	  e.getMessage();
					}
		        }  
		      });
	} 
	
	/**
	 * DialogFragment form of the code picker, with the same list and OK logic as CodeListDialog2.
	 * Its preselection does not move checkidx, so pressing OK without a click acts on entry 0.
	 */
	public class CodeListDialog extends CustomDialogFragment implements AdapterView.OnItemClickListener {

		public static final String TAG = "DLG";
		ListView lv_adress;
		CodenameAdapter cAdapter;
		CustomButton btn_cancel;
		CustomButton btn_ok;
		Context mContext;
		
		GeoEventListener mGeoEventlistener;
		
		boolean checkadd = false;

		int checkidx = 0;

		/**
		 * OK acts on the entry at checkidx. Add and Delete open CodeManager under the same limits
		 * as the auto-complete picks, any other entry becomes the code text, and the dialog then
		 * closes. Cancel only closes.
		 */
		View.OnClickListener btn_click = new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				switch(v.getId())
				{
				case R.id.btn_ok:
					if (getString(R.string.Add)
							.equals(mCodeInfoArrayList.get(checkidx).getCodeName().toString())) {
						// 사진폴더에서 도형갯수 카운터 하기
						path = Constants.CODE_DIRECTORY
								+ "/symbol/";
						int JPGcount = JPGcounter(path);
						if (JPGcount == mCodeNameArrayList.size() + 1) {
							Toast.makeText(mCtx, R.string.ADD_CODE_DISABLE,
									Toast.LENGTH_SHORT).show();
							codeinfo = mCodeInfoArrayList.get(0);
							auto_edt_CodeName.setText(codeinfo.getCodeName());
						} else {
							try {
								Bundle bundle = new Bundle();
								bundle.putStringArrayList("codelist",
										mCodeNameArrayList);
								bundle.putString("method",
										getString(R.string.Add));
								codeinfo = mCodeInfoArrayList.get(0);
								auto_edt_CodeName.setText(codeinfo.getCodeName());
								MainActivity.ReplaceFragment(
										CodeManager.newinstance(bundle), true,
										"CODEMANAGER", 0, 0);
							} catch (Exception e) {
								e.getMessage().replace("1", "2");
							}
						}
					} else if (getString(R.string.Delete)
							.equals(mCodeInfoArrayList.get(checkidx).getCodeName().toString())) {
						if (3 < mCodeInfoArrayList.size()) {
							try {
								Bundle bundle = new Bundle();
								bundle.putStringArrayList("codelist",
										mCodeNameArrayList);
								bundle.putString("method",
										getString(R.string.Delete));
								auto_edt_CodeName.setText(getString(R.string.non_point));
								MainActivity.ReplaceFragment(
										CodeManager.newinstance(bundle), true,
										"CODEMANAGER", 0, 0);
							} catch (Exception e) {
								e.getMessage().replace("1", "2");
							}

						} else {
							Toast.makeText(mCtx, R.string.DELEETE_DISABLE,
									Toast.LENGTH_SHORT).show();
							auto_edt_CodeName.setText(getString(R.string.non_point));
						}
					} else {

						 if(Locale.getDefault().toString().contains("ko")){
							 auto_edt_CodeName.setText(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(checkidx).getCodeName().toString()));
						 } else{
							 auto_edt_CodeName.setText(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(checkidx).getCodeName().toString()));  
				         }
					}
					dismiss();
					break;
				case R.id.btn_cancel:
					dismiss();
					break;
				}
			}
		};

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Dialog dialog = new Dialog(getActivity());
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			dialog.setContentView(R.layout.vrs_adress_select);
			init(dialog);
			
			return dialog;
		}

		/**
		 * The list uses multiple-choice mode, but onItemClick clears all choices before checking
		 * one, so at most one row is checked; the row matching the current code text is checked
		 * first.
		 */
		private void init(Dialog dialog)
		{
			lv_adress = (ListView) dialog.findViewById(R.id.lv_vrs_adress);
			btn_cancel = (CustomButton) dialog.findViewById(R.id.btn_cancel);
			
			cAdapter = new CodenameAdapter(getActivity(), 0, mCodeInfoArrayList);
			lv_adress.setAdapter(cAdapter);
		    mAdapter.notifyDataSetChanged();
			lv_adress.setOnItemClickListener(this);			
			lv_adress.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		    
			btn_cancel.setOnClickListener(btn_click);
			btn_ok = (CustomButton) dialog.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(btn_click);
			
			TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
			tv.setText(getString(R.string.code_Add));
			
		 if(mCodeInfoArrayList.size() == 0)
			 return;
		 else{
		
		for(int i=0;i<mCodeInfoArrayList.size();i++)
		{   
		  //한글 잡아내기
		   if(Locale.getDefault().toString().contains("ko")){
		   if(auto_edt_CodeName.getText().toString().equals(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(i).CodeName.toString())))
		   {
			   lv_adress.setItemChecked(i, true);
			   break;
		   }
		   } else{
			   if(auto_edt_CodeName.getText().toString().equals(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(i).CodeName.toString())))
			   {
				   lv_adress.setItemChecked(i, true);
				   break;
			   }
		   }
		}}
		}

		/**
		 * Clicking a checked row unchecks it, yet checkidx still becomes that row, so OK acts on
		 * it.
		 */
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int pos,
				long arg3) {
			RadioButton rdb_codename = (RadioButton)view.findViewById(R.id.rdb_code_name);
			lv_adress.clearChoices();
			lv_adress.setItemChecked(pos, !rdb_codename.isChecked());
			checkidx = pos;
	        cAdapter.notifyDataSetChanged();
		}
	}
	
    /**
     * Plain Dialog form of the code picker, used by ShowCodeListDialog. The constructor builds the
     * whole view, and the preselected row also becomes checkidx.
     */
    public class CodeListDialog2 extends Dialog implements AdapterView.OnItemClickListener,android.view.View.OnClickListener{
    	
    	public static final String TAG = "DLG";
		ListView lv_adress;
		CodenameAdapter cAdapter;
		CustomButton btn_cancel;
		CustomButton btn_ok;
		Context mContext;
		
		GeoEventListener mGeoEventlistener;
		
		boolean checkadd = false;

		int checkidx = 0;
		
        public CodeListDialog2(Context context) {
        	super(context);
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
    		getWindow().setBackgroundDrawableResource(R.color.Transparent);
    		setCanceledOnTouchOutside(false);
            setContentView(R.layout.vrs_adress_select);
    		InitView();
		}
		
		public void InitView()
		{
	    	lv_adress = (ListView)findViewById(R.id.lv_vrs_adress);
			btn_cancel = (CustomButton)findViewById(R.id.btn_cancel);
			
			cAdapter = new CodenameAdapter(getActivity(), 0, mCodeInfoArrayList);
			lv_adress.setAdapter(cAdapter);
		    mAdapter.notifyDataSetChanged();
			
			lv_adress.setOnItemClickListener(this);
			lv_adress.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		    
			btn_cancel.setOnClickListener(this);
			btn_ok = (CustomButton)findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			
			TextView tv = (TextView)findViewById(R.id.tv_title);
			tv.setText(getString(R.string.code_Add));
			
		 if(mCodeInfoArrayList.size() == 0)
			 return;
		 else{
		
		for(int i=0;i<mCodeInfoArrayList.size();i++)
		{   
		  //한글 잡아내기
		   if(Locale.getDefault().toString().contains("ko")){
		   if(auto_edt_CodeName.getText().toString().equals(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(i).CodeName.toString())))
		   {
			   // The assignment inside the call records the matched row as checkidx, so OK without
			   // a click keeps the current code.
			   lv_adress.setItemChecked(checkidx = i, true);
			   break;
		   }
		   } else{
			   if(auto_edt_CodeName.getText().toString().equals(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(i).CodeName.toString())))
			   {
				   lv_adress.setItemChecked(checkidx = i, true);
				   break;
			   }
		   }
		}}
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int pos,
				long arg3) {
			RadioButton rdb_codename = (RadioButton)view.findViewById(R.id.rdb_code_name);
			lv_adress.clearChoices();
			lv_adress.setItemChecked(pos, !rdb_codename.isChecked());
			checkidx = pos;
	        cAdapter.notifyDataSetChanged();
		}

		/**
		 * OK reads the row at checkidx. Add is refused when the image count equals the name count
		 * plus one, Delete is refused when only the three standing entries remain, and any other
		 * row sets the code text in the locale's form.
		 */
		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
			case R.id.btn_ok:
			if (getString(R.string.Add)
					.equals(mCodeInfoArrayList.get(checkidx).getCodeName().toString())) {
				// 사진폴더에서 도형갯수 카운터 하기
				path = Constants.CODE_DIRECTORY
						+ "/symbol/";
				int JPGcount = JPGcounter(path);
				if (JPGcount == mCodeNameArrayList.size() + 1) {
					Toast.makeText(mCtx, R.string.ADD_CODE_DISABLE,
							Toast.LENGTH_SHORT).show();
					codeinfo = mCodeInfoArrayList.get(0);
					auto_edt_CodeName.setText(codeinfo.getCodeName());
				} else {
					try {
						Bundle bundle = new Bundle();
						bundle.putStringArrayList("codelist",
								mCodeNameArrayList);
						bundle.putString("method",
								getString(R.string.Add));
						codeinfo = mCodeInfoArrayList.get(0);
						auto_edt_CodeName.setText(codeinfo.getCodeName());
						MainActivity.ReplaceFragment(
								CodeManager.newinstance(bundle), true,
								"CODEMANAGER", 0, 0);
					} catch (Exception e) {
						e.getMessage().replace("1", "2");
					}
				}
			} else if (getString(R.string.Delete)
					.equals(mCodeInfoArrayList.get(checkidx).getCodeName().toString())) {
				if (3 < mCodeInfoArrayList.size()) {
					try {
						Bundle bundle = new Bundle();
						bundle.putStringArrayList("codelist",
								mCodeNameArrayList);
						bundle.putString("method",
								getString(R.string.Delete));
						auto_edt_CodeName.setText(getString(R.string.non_point));
						MainActivity.ReplaceFragment(
								CodeManager.newinstance(bundle), true,
								"CODEMANAGER", 0, 0);
					} catch (Exception e) {
						e.getMessage().replace("1", "2");
					}

				} else {
					Toast.makeText(mCtx, R.string.DELEETE_DISABLE,
							Toast.LENGTH_SHORT).show();
					auto_edt_CodeName.setText(getString(R.string.non_point));
				}
			} else {

				 if(Locale.getDefault().toString().contains("ko")){
					 auto_edt_CodeName.setText(FunctionClass.GetKOCodeName(mCodeInfoArrayList.get(checkidx).getCodeName().toString()));
				 } else{
					 auto_edt_CodeName.setText(FunctionClass.GetENCodeName(mCodeInfoArrayList.get(checkidx).getCodeName().toString()));  
		         }
			}			
				dismiss();
				break;
			case R.id.btn_cancel:
				dismiss();
				break;				
			}
		}
		
    }
	
	/**
	 * Give-up prompt built with AlertDialog.Builder; Show displays the builder's dialog. Commit
	 * sets ReceiveEvent, calls GiveUpPoint for "DEFAULTMAPCONTROL" and pops the screen, while
	 * Cancel dismisses.
	 */
	private class CancelCurrentSurvey extends AlertDialog  {

		AlertDialog.Builder alert_cancel;
		
		public CancelCurrentSurvey(Context context,String TAG) 
		{
			super(context);
			// The context must implement GeoEventListener; the cast replaces the fragment's
			// mCallBack.
			mCallBack = (GeoEventListener)context;
			
			alert_cancel = new AlertDialog.Builder(context);
			
			alert_cancel.setMessage(getString(R.string.GIVE_UP_POINT_QUESTION))
						.setPositiveButton(R.string.Commit, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								
								ReceiveEvent = true;
								mCallBack.GiveUpPoint("DEFAULTMAPCONTROL");	
								getActivity().onBackPressed();
							}
						})
						.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								 dismiss();	        	    
							}
						});
		}
		
		public void Show()
		{
			alert_cancel.show();
		}
	}
}
