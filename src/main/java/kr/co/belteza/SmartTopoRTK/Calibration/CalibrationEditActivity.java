/*
 * Lets the user edit or add one calibration pair: a grid point name, a GNSS point name and a use
 * method (not used, vertical only, horizontal only, or both). Initialize reads the arguments
 * bundle, builds the three choice lists and sets the button labels. The picker buttons open
 * dialogs that route to a point-list popup, a key-in popup or a survey-ready screen, and the
 * results come back through public methods such as getKeyInPoint, SetPointNameWithList,
 * ReadyCalibration, MeasureProgress, SetNowLocation and ForceSave. On apply, the names are checked
 * against the existing pairs, their codes are looked up in the map's point layers, and a result
 * bundle goes to the host activity's GeoEventListener. A Handler drives the elapsed-time label
 * while a measurement runs, and isSurveyStart gates which survey callbacks take effect.
 */
package kr.co.belteza.SmartTopoRTK.Calibration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SpinnerAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopoRTK.Tools.ElapsedTimer;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;

public class CalibrationEditActivity extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Assigned in every onCreate, so it refers to the most recently created instance, not
	 * necessarily the one on screen.
	 */
	public static CalibrationEditActivity cFragment;

	/**
	 * Result handed to the host on apply; it is set to null when the user exits without applying.
	 */
	private Bundle passbundle;

	public static String TAG = "CALIBRATIONEDIT";
	
	Adapter adapter;
	
	/**
	 * Survey mode byte. It starts at 1 in onCreate, is replaced by SURVEY_MODE from
	 * ReadyCalibration, and is passed both to the survey-ready screen and to
	 * SurveyModule.SurveyReady.
	 */
	private byte mSurveyType;

	private CustomButton btn_Exit, btn_Apply;
	private ImageButton btn_Force_Save, btn_Survey_Stop;
	private Button spn_Grid, spn_GNSS, spn_Method;
	private TextView txt_Elapsed_Time, txt_Count, txt_end_count;
	private RelativeLayout rl_forcesave;
	private ProgressBar progressbar; 
	
	private GeoEventListener mCallback;

	private ViewGroup viewGroup;
	private View view = null;

	/**
	 * Existing calibration pairs received in the arguments; DuplicateCheck searches them on apply.
	 */
	ArrayList<CalibrationPointInfo> cpInfoList;

	int mode; // 0: Edit, 1: Add

	/**
	 * Choice lists shown by the picker dialogs. Index 0 holds the currently chosen point name and
	 * is overwritten whenever a name comes back; the rest are fixed labels (point list, key in
	 * and, for GNSS only, measurement). Method entries are ordered to match UsreMethod 0 to 3.
	 */
	ArrayList<String> gridlist = null;
	ArrayList<String> gnsslist = null;
	ArrayList<String> methodlist = null;

	SpinnerAdapter adapterGrid, adapterGnss, adapterMethod;
	String gridname, gnssname;
	private final int EditMode = 0;
	private final int AddMode = 1;

	/**
	 * Message codes handled by timeHandler: start, stop, and the self-reposting update tick.
	 */
	final int MSG_START_TIMER = 0;
	final int MSG_STOP_TIMER = 1;
	final int MSG_UPDATE_TIMER = 2;

	ElapsedTimer timer = new ElapsedTimer();
	/**
	 * Delay in milliseconds between elapsed-time refreshes, so the label updates about ten times a
	 * second.
	 */
	final int REFRESH_RATE = 100;

	Dialog pointDialog;
	ArrayList<BasicVO> mData;
	SurveyModule mSurveyClass;
	/**
	 * mPointName is the base from which the next measured point's name is derived; it becomes the
	 * measured name once a measurement ends or is force-saved.
	 */
	private String mPointName = "1", mCodeName = "", mMemo="";
	private double mAntHeight = 0.0;
	/**
	 * True only between a started measurement and its end, stop or give-up; MeasureProgress and
	 * SetNowLocation do nothing while it is false.
	 */
	private boolean isSurveyStart = false;
	/**
	 * Name proposed for the point being measured, taken from ReadyCalibration's POINT_NAME and
	 * adopted as the GNSS name when the measurement finishes.
	 */
	private String NextPointName = "";
	
	/**
	 * Radio-group positions written by the dialog listeners. UsreMethod 0, 1, 2 and 3 stand for
	 * not used, vertical only, horizontal only, and both.
	 */
	public int GNSSindex = -1;
	public int Gridindex = -1;
	public int UsreMethod = -1;
	
	public CalibrationEditActivity() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cFragment = this;
		
		// Starts from the last point name in the settings, falling back to "1" when that name is
		// empty.
		mPointName = 
				((Constants.CurrentSettings.getLastPointName().equals("")) || (Constants.CurrentSettings.getLastPointName().equals(null)))?
				"1" : Constants.CurrentSettings.getLastPointName();
		
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = 1;
		
		Log.i("CREATEVIEW", "2");
		// The survey module is created once per fragment and reused for every measurement started
		// from this screen.
		mSurveyClass = new SurveyModule(getActivity(), TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i("CREATEVIEW", "1");
		// The inflated view is cached, so a later onCreateView returns the same view without
		// running Initialize again; the lists and labels keep their state.
		if (view == null) {
			viewGroup = container;
			view = inflater.inflate(R.layout.calibration_edit, container, false);
			Initialize(view);
			

		}
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener; any other activity throws
		// ClassCastException here.
		mCallback = (GeoEventListener) activity;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Detaching the cached view lets the next onCreateView return it again, since Android
		// refuses to add a view that still has a parent.
		viewGroup.removeView((View) view.getParent());
		((ViewGroup) view.getParent()).removeView(view);
	}

	@SuppressWarnings("deprecation")
	public void Initialize(View v) {
		rl_forcesave = (RelativeLayout) v.findViewById(R.id.rl_forcesave);
		rl_forcesave.setVisibility(View.INVISIBLE);
		
		btn_Exit = (CustomButton) v.findViewById(R.id.btn_exit);
		btn_Exit.setOnClickListener(this);

		btn_Apply = (CustomButton) v.findViewById(R.id.btn_apply);
		btn_Apply.setOnClickListener(this);

		btn_Force_Save = (ImageButton) v.findViewById(R.id.btn_force_save);
		btn_Force_Save.setOnClickListener(this);
		
		btn_Survey_Stop = (ImageButton) v.findViewById(R.id.btn_survey_stop);
		btn_Survey_Stop.setOnClickListener(this);

		spn_Grid = (Button) v.findViewById(R.id.spn_grid);
		spn_Grid.setOnClickListener(this);

		spn_GNSS = (Button) v.findViewById(R.id.spn_gnss);
		spn_GNSS.setOnClickListener(this);

		spn_Method = (Button) v.findViewById(R.id.spn_method);
		spn_Method.setOnClickListener(this);
		
		txt_Elapsed_Time = (TextView) v.findViewById(R.id.txt_elapsed_time);
		txt_Count = (TextView) v.findViewById(R.id.txt_count);
		txt_end_count = (TextView) v.findViewById(R.id.txt_end_count);
		
		// Reads the arguments. getArguments must not be null; missing names default to empty
		// strings and a missing mode defaults to edit.
		String method = "";
		Bundle bundle = getArguments();
		gridname = bundle.getString("gridname", "");
		gnssname = bundle.getString("gnssname", "");
		method = bundle.getString("methodname", getString(R.string.horizontal_and_vertical));
		cpInfoList = bundle.getParcelableArrayList("calibrationpointinfo");
		mode = bundle.getInt("mode", EditMode);
		
		// Each list is built once per instance with the incoming name at index 0, so a blank
		// incoming name leaves a blank first row, which GnssListAdapter hides.
		if(gridlist==null){
			gridlist  = new ArrayList<String>();
			gridlist.add(gridname);
			gridlist.add(getString(R.string.point_list));
			gridlist.add(getString(R.string.key_in));
		}
		adapterGrid = new SpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, gridlist, 1);

		if(gnsslist==null){
			gnsslist  = new ArrayList<String>();
			gnsslist.add(gnssname);
			gnsslist.add(getString(R.string.point_list));
			gnsslist.add(getString(R.string.key_in));
			gnsslist.add(getString(R.string.measurement));
		}
		adapterGnss = new SpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, gnsslist, 1);
		adapterGnss.setDropDownViewResource(R.layout.spinner_dropdown_item);

		if(methodlist==null){
			methodlist  = new ArrayList<String>();
			methodlist.add(getString(R.string.not_use));
			methodlist.add(getString(R.string.only_vertical));
			methodlist.add(getString(R.string.only_horizontal));
			methodlist.add(getString(R.string.horizontal_and_vertical));
		}
		adapterMethod = new SpinnerAdapter(getActivity(), android.R.layout.simple_spinner_item, methodlist, 1);
		adapterMethod.setDropDownViewResource(R.layout.spinner_dropdown_item);

		// Converts the stored method code into its display label and index: "H" gives 2, "V" gives
		// 1 and "H,V" gives 3, compared case-insensitively. Any other value, including the
		// missing-key default, gives 0 and the not-use label.
		if (method.equalsIgnoreCase("H")) {
			UsreMethod = 2;
			method = getActivity().getString(R.string.only_horizontal);
		}
		else if (method.equalsIgnoreCase("V")) {
			UsreMethod = 1;
			method = getActivity().getString(R.string.only_vertical);
		}
		else if (method.equalsIgnoreCase("H,V")) {
			UsreMethod = 3;
			method = getActivity().getString(R.string.horizontal_and_vertical);
		}
		else
		{
			UsreMethod = 0;
			method = getActivity().getString(R.string.not_use);
		}


		spn_GNSS.setText(gnssname);
		spn_Grid.setText(gridname);
		spn_Method.setText(method);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("currentlocationdata");
		filter.addDataScheme("location");
		
		// The progress bar's maximum is set per measurement in ReadyCalibration.
		progressbar = (ProgressBar) v.findViewById(R.id.progressbar);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping pending messages stops the self-reposting update tick from touching the label
		// after the fragment is destroyed.
		timeHandler.removeCallbacksAndMessages(null);

	}

	@Override
	public void onClick(View v) {
		// Button ids dispatch to exit, apply, the three picker dialogs, force save and survey
		// stop.
		switch (v.getId()) {
		case R.id.btn_exit:
			// Exit leaves without notifying the host; only apply calls onEditCalibrationPoint.
			passbundle = null;
			getActivity().onBackPressed();
			break;
		case R.id.btn_apply:
			passbundle = new Bundle();
			
			String grid = spn_Grid.getText().toString();
			String gnss = spn_GNSS.getText().toString();
			// Validation runs in this order: both names present, names different
			// (case-insensitive), then the GNSS name unused and the grid name unused. The first
			// failure shows a toast and leaves the screen open.
			if(grid.equals("")||gnss.equals("")){
				Toast.makeText(getActivity(), getString(R.string.msg_enter_point), Toast.LENGTH_LONG).show();
				return;
			}
			if(grid.equalsIgnoreCase(gnss)){
				Toast.makeText(getActivity(), getString(R.string.msg_same_gridgnss), Toast.LENGTH_LONG).show();
				return;
			}			
			// In edit mode, a name already used by a pair is allowed only if it is one of this
			// pair's original names. For example, editing grid G1 and GNSS N1, keeping N1 passes,
			// swapping to grid N1 and GNSS G1 passes, but taking P3 from another pair is rejected.
			// In add mode any existing name is rejected.
			if(DuplicateCheck(cpInfoList, gnss)){
				if(mode == EditMode){
					if(!gnssname.equalsIgnoreCase(gnss) && !gnssname.equalsIgnoreCase(grid)){
						Toast.makeText(getActivity(), getString(R.string.msg_gnss_using), Toast.LENGTH_LONG).show();
						return;
					}
				}else if(mode == AddMode){
					Toast.makeText(getActivity(), getString(R.string.msg_gnss_using), Toast.LENGTH_LONG).show();
					return;
				}
			}
			if(DuplicateCheck(cpInfoList, grid)){
				if(mode == EditMode){
					if(!gridname.equalsIgnoreCase(grid) && !gridname.equalsIgnoreCase(gnss)){
						Toast.makeText(getActivity(), getString(R.string.msg_grid_using), Toast.LENGTH_LONG).show();
						return;
					}
				}else if(mode == AddMode){
					Toast.makeText(getActivity(), getString(R.string.msg_grid_using), Toast.LENGTH_LONG).show();
					return;
				}
			}			
			
			// The bundle carries the mode, both names, both codes and the method code; the host
			// tells edit and add apart by mode.
			passbundle.putInt("mode", mode);
			passbundle.putString("gridname", spn_Grid.getText().toString());
			passbundle.putString("gnssname", spn_GNSS.getText().toString());
			
			// Codes come from the map's point layers; a name with no matching point gets an empty
			// code instead of null.
			String gridcode = GetCodeFromMapcontrol(MainActivity.map, grid);
			String gnsscode = GetCodeFromMapcontrol(MainActivity.map, gnss);
			
			if(gridcode!=null){
				passbundle.putString("gridcode", gridcode);
			}else{
				passbundle.putString("gridcode", "");
			}
			if(gnsscode!=null){
				passbundle.putString("gnsscode", gnsscode);
			}else{
				passbundle.putString("gnsscode", "");
			}
			// Reverse of the mapping in Initialize: the labels give "H", "V" and "H,V", and the
			// not-use label, like any other text, gives "X".
			String method = spn_Method.getText().toString();
			String tmethod = "";
			if (method.equalsIgnoreCase(getString(R.string.only_horizontal))) {
				tmethod = "H";
			}
			else if (method.equalsIgnoreCase(getString(R.string.only_vertical))) {
				tmethod = "V";
			}
			else if (method.equalsIgnoreCase(getString(R.string.horizontal_and_vertical))) {
				tmethod = "H,V";
			}
			else
			{
				tmethod = "X";
			}
			
			passbundle.putString("method", tmethod);
			
			if (passbundle != null) {
				mCallback.onEditCalibrationPoint(passbundle);
			}
			// Leaves the screen only after the host has received the result.
			getActivity().onBackPressed();
			break;
		case R.id.spn_grid:
			calibrationGridelectDialog();
			break;
		
		case R.id.spn_gnss:
			calibrationGNSSDialog();
			break;
		case R.id.spn_method:
			
			calibrationUSEDialog();
			break;
		case R.id.btn_force_save:
			// Clearing the flag first makes MeasureProgress and SetNowLocation ignore further
			// updates; ForceSave's cancel branch sets it back to true.
			isSurveyStart = false;
			mSurveyClass.ForceSaveDialog(getActivity());
			break;
		case R.id.btn_survey_stop:
			isSurveyStart = false;
			mSurveyClass.CalibrationSurveyStop(getActivity());
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		Bundle paramBundle ;
		String val ;
		
		switch (parent.getId()) {
		case R.id.spn_gnss:
			((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY);
			
			val = (String) ((Spinner)this.view.findViewById(R.id.spn_gnss)).getSelectedItem();
			
			if(val.equals(getString(R.string.point_list))){ // list
				paramBundle = new Bundle();
				paramBundle.putString("type", "gnss");
				paramBundle.putString("mode", "calibration");
				PointManager pm = new PointManager();
				pm.setArguments(paramBundle);
				MainActivity.ShowDialogPopup(pm, "POINTMANAGER");
			}else if(val.equals(getString(R.string.key_in))){ // key in
				CalibrationAddPointActivity calnibrationAPA = new CalibrationAddPointActivity();
				paramBundle = new Bundle();
				paramBundle.putString("mode", "gnss");
				calnibrationAPA.setArguments(paramBundle);
				MainActivity.ShowDialogPopup(calnibrationAPA, CalibrationAddPointActivity.TAG);
			}else if(val.equals(getString(R.string.measurement))){
				Bundle bundle = new Bundle();
				
				bundle.putString("MODE", "calibration");
				// The proposed name is derived from mPointName by FunctionClass.getNextPointName;
				// antenna height and code come from the values loaded in onCreate.
				bundle.putString("POINTNAME", FunctionClass.getNextPointName(mPointName));
				bundle.putString("CODENAME", mCodeName);
				bundle.putDouble("ANT_HEIGHT", mAntHeight);
				bundle.putByte("SURVEY_MODE", mSurveyType);
				
				MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundle, TAG), true, "SURVEYREADY", 0, 0);
			}

			break;
		case R.id.spn_grid:
			((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY);
			
			val = (String) ((Spinner)this.view.findViewById(R.id.spn_grid)).getSelectedItem();
			
			if(val.equals(getString(R.string.point_list))){
				paramBundle = new Bundle();
				paramBundle.putString("type", "grid");
				paramBundle.putString("mode", "calibration");
				PointManager pm = new PointManager();
				pm.setArguments(paramBundle);
				MainActivity.ShowDialogPopup(pm, "POINTMANAGER");
			}else if(val.equals(getString(R.string.key_in))){
				CalibrationAddPointActivity calnibrationAPA = new CalibrationAddPointActivity();
				paramBundle = new Bundle();
				paramBundle.putString("mode", "grid");
				calnibrationAPA.setArguments(paramBundle);
				calnibrationAPA.setCancelable(false);
				MainActivity.ShowDialogPopup(calnibrationAPA, CalibrationAddPointActivity.TAG);
			}
			break;
		case R.id.spn_method:
			
			val = (String) ((Spinner)this.view.findViewById(R.id.spn_method)).getSelectedItem();
			break;
		}
	}

	/**
	 * Adds one BasicVO (field 0 as name, field 1 as code) for every point feature in feature
	 * layers whose names contain "_point" but not "_point_deleted", "_Road" or "_Offset".
	 * Constants.calcheck becomes true once any point is added. A feature that throws while being
	 * read is logged and skipped.
	 */
	public void setListAllPoint(Map map, ArrayList<BasicVO> list) {

		for (int i = 0; i < map.GetLayerCount(); i++) {
			if (map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				FeatureLayer tFeaturelayer = (FeatureLayer) map.GetLayer(i);
				String strName = tFeaturelayer.GetName();

				// The deleted check must come first because "_point_deleted" also contains
				// "_point".
				if (strName.contains("_point_deleted"))
					continue;
				else if (strName.contains("_point")) {
					if (strName.contains("_Road") || strName.contains("_Offset"))
						continue;
					
					// Searches with no query filter, so every feature in the layer is visited; a
					// null cursor skips the layer.
					FeatureCursor tFeatureC = ((FeatureDataSet) tFeaturelayer.GetDataSet()).Search(null, null);

					if (tFeatureC != null) {
						tFeatureC.MoveFirst();
						Feature tFeature = tFeatureC.MoveNext();

						while (tFeature != null) {
							// Only point geometries are listed; other geometry types in the same
							// layer are passed over.
							if (tFeature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
								try {
									BasicVO vo = new BasicVO();
									String Name = tFeature.GetFieldValue(0).GetAsString();
									String Code = tFeature.GetFieldValue(1).GetAsString();
									vo.setDATA_1(Name);
									vo.setDATA_2(Code);
									list.add(vo);
									Constants.calcheck = true;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							tFeature = tFeatureC.MoveNext();
						}
						
					}
				}
			}

		}

	}
	
	/**
	 * Returns field 1 of the first point feature whose PointName equals the given name, scanning
	 * layers in map order, or null if none matches. Every layer whose name contains "_point" is
	 * searched, including ones that also contain "_point_deleted", "_Road" or "_Offset".
	 */
	public String GetCodeFromMapcontrol(Map map, String pointname){
		for (int i = 0; i < map.GetLayerCount(); i++) {
			if (map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				FeatureLayer tFeaturelayer = (FeatureLayer) map.GetLayer(i);
				String strName = tFeaturelayer.GetName();

				if (strName.contains("_point")) {
					// look up the point by name to read its code
					QueryFilter tQueryFilter = null;
					// Single quotes are doubled so the name stays inside the quoted literal; for
					// example O'Neil becomes 'O''Neil'. A null name becomes the text "null".
					String where = "PointName = '" + String.valueOf(pointname).replace("'", "''") + "'";

					tQueryFilter = QueryFilter.CreateQueryFilter(where);

					FeatureCursor tFeatureC = ((FeatureDataSet) tFeaturelayer.GetDataSet()).Search(tQueryFilter, null);

					if (tFeatureC != null) {
						tFeatureC.MoveFirst();
						Feature tFeature = tFeatureC.MoveNext();

						while (tFeature != null) {
							if (tFeature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
								try {
									// Returns on the first readable match; if reading its field
									// throws, the loop moves on to the next feature.
									return tFeature.GetFieldValue(1).GetAsString();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							tFeature = tFeatureC.MoveNext();
						}
						
					}
				}
			}
			
		}
		
		return null;
	}
	
	/**
	 * True if any pair's GNSS or grid name matches the given name, case-insensitively; an empty
	 * list gives false.
	 */
	public boolean DuplicateCheck(ArrayList<CalibrationPointInfo> pointlist, String pointname){
		for(int i = 0 ; i<pointlist.size(); i++){
			if(pointlist.get(i).GNSSName.equalsIgnoreCase(pointname)) {
				return true;
			}
			if(pointlist.get(i).GRIDName.equalsIgnoreCase(pointname)) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	/**
	 * Rebuilds mData from every point in the main map; the mode argument does not affect the
	 * result.
	 */
	public void ShowListDialog(int mode) {
		mData = new ArrayList<BasicVO>();
		setListAllPoint(MainActivity.map, mData);
	}

	/**
	 * Receives a key-in result. A "gnss" or "grid" mode replaces index 0 of that list and the
	 * button label; a null bundle or any other mode changes nothing.
	 */
	public void getKeyInPoint(Bundle pBundle) {
		if (pBundle == null)
			return;
		String mode = pBundle.getString("mode");
		String pointname = pBundle.getString("pointname");
		if (mode.equals("gnss")){
			gnsslist.set(0, pointname);
			spn_GNSS.setText(pointname);
		}
		else if(mode.equals("grid")){
			gridlist.set(0, pointname);
			spn_Grid.setText(pointname);
		}
	}
	
	/**
	 * Disabling locks the exit, apply and picker controls while a measurement runs and shows the
	 * force-save and stop panel; enabling hides the panel again.
	 */
	public void itemEnableSetting(boolean enable){
		btn_Exit.setEnabled(enable);
		btn_Apply.setEnabled(enable);
		spn_Grid.setEnabled(enable);
		spn_GNSS.setEnabled(enable);
		spn_Method.setEnabled(enable);
		if(enable) rl_forcesave.setVisibility(View.INVISIBLE);
		else rl_forcesave.setVisibility(View.VISIBLE);
		
		
	}
	
	///////////////////////////////////////////////////////////////////////////
	// SURVEY
	//////////////////////////////////////////////////////////////////////////
	Handler timeHandler = new Handler(new Handler.Callback(){

		// START starts the timer and sends the first UPDATE. Each UPDATE redraws the label and
		// posts the next one REFRESH_RATE ms later. STOP removes the pending UPDATE before
		// clearing the label, so no queued tick writes the text back.
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what)
			{
			case MSG_START_TIMER:
				timer.start();
				timeHandler.sendEmptyMessage(MSG_UPDATE_TIMER);
				break;
			case MSG_STOP_TIMER:
				
				timeHandler.removeMessages(MSG_UPDATE_TIMER);
				
				timer.stop();
				
				txt_Elapsed_Time.setText("");
				break;
			case MSG_UPDATE_TIMER:
				// Minutes and seconds come from ElapsedTimer; for example 1 minute 5 seconds shows
				// the elapsed-time label followed by 1, the minute unit, 5 and the second unit.
				txt_Elapsed_Time.setText(getString(R.string.elapsedtime) + " " + timer.getMinutes() + getString(R.string.minute) + timer.getSeconds() + getString(R.string.sec));
				timeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIMER, REFRESH_RATE);
				break;
			}		
		
			return true;
		}		
	});
	
	/**
	 * Goes through the handler so the timer starts on the handler's thread, in order with the
	 * other timer messages.
	 */
	public void startTimeCount() {
		timeHandler.sendEmptyMessage(MSG_START_TIMER);
	}
	
	public void endTimeCount() {
		// The stop is queued while the count label is cleared at once.
		timeHandler.sendEmptyMessage(MSG_STOP_TIMER);
		txt_Count.setText("");
	}
	
	public void setTimeCount(int count) {
		// Shows the number of observations collected so far followed by the times label.
		txt_Count.setText(count + " " + getString(R.string.times));
	}
	
	/**
	 * Handles the survey-ready screen's answer. TYPE "start" with a non-empty POINT_NAME begins a
	 * measurement, "cancel" (also the default when TYPE is missing) re-enables the controls, and
	 * any other TYPE is ignored.
	 */
	public void ReadyCalibration(Bundle pBundle)
	{
		String result = pBundle.getString("TYPE", "cancel");
		
		NextPointName =  pBundle.getString("POINT_NAME", "");
		
		if(result.equalsIgnoreCase("start")){
			// A start with an empty proposed name does nothing and leaves the controls as they
			// were.
			if(!NextPointName.equals("")){
				itemEnableSetting(false);
				startTimeCount();
				
				// The observation count from the settings sets both the target label and the bar
				// maximum; for example 10 shows 10 with the times label, and the bar fills at 10
				// progress reports.
				txt_end_count.setText(Constants.CurrentSettings.getCalibrationObservationCount() + getString(R.string.Times));
				progressbar.setMax(Constants.CurrentSettings.getCalibrationObservationCount());
				
				mSurveyClass.InitSurveyPointItemsWithoutProgress();
				
				mCodeName = pBundle.getString("CODENAME");
				mSurveyType = pBundle.getByte("SURVEY_MODE", (byte) 1);
				mMemo = pBundle.getString("MEMO");
				
				// Antenna height is read again from the settings here, not from the value cached
				// in onCreate.
				mSurveyClass.SurveyReady(mSurveyType, (byte) 1, mCodeName, NextPointName, 
						String.valueOf(Constants.CurrentSettings.getAntennaHeight()), mMemo, false);
				
				// The flag is raised last, so SetNowLocation forwards positions only after
				// SurveyReady has prepared the module.
				isSurveyStart = true;
			}
		} else if(result.equalsIgnoreCase("cancel")){
			itemEnableSetting(true);
		} else {
			return;
		}		
	}
	
	/**
	 * "progress" updates the count label and the bar with nProgress. "end" resets the bar, adopts
	 * NextPointName as the GNSS point, re-enables the controls and stops the timer. Calls are
	 * ignored when no measurement is running.
	 */
	public void MeasureProgress(String Type, int nProgress){
		if(!isSurveyStart) return;
		
		if(Type.equalsIgnoreCase("progress")){
			setTimeCount(nProgress);
			progressbar.setProgress(nProgress);
		} else if(Type.equalsIgnoreCase("end")){
			progressbar.setMax(0);
			progressbar.setProgress(0);
			
			// Updating mPointName makes the next measurement's proposed name follow from this
			// point.
			mPointName = NextPointName;
			
			gnsslist.set(0, mPointName);
			adapterGnss.notifyDataSetChanged();
            spn_GNSS.setText(mPointName);
			
			itemEnableSetting(true);
			
			endTimeCount();
			isSurveyStart = false;
			
			Toast.makeText(getActivity(), getString(R.string.measure_complete), Toast.LENGTH_SHORT).show();
		}
	}
	
	public boolean isSurveyNow(){
		return isSurveyStart;
	}
	
	
	/**
	 * Turns a location bundle (LAT, LON, ALT, ELE) into a Point for the running calibration
	 * measurement. It returns early for a null bundle, when no measurement is running, or when
	 * latitude or longitude is exactly 0.
	 */
	public void SetNowLocation(Bundle extra){
		if(extra==null) return;
		if(!isSurveyStart) return;
		
		double Lat = extra.getDouble("LAT");
		double Lng = extra.getDouble("LON");
		double Height = extra.getDouble("ALT");
		double Ele = extra.getDouble("ELE");
			
		if(Lat==0||Lng==0) return;
		
		OutDouble x = new OutDouble(0);
		OutDouble y = new OutDouble(0);
		OutDouble z = new OutDouble(0);
		
		OutDouble lat;
		OutDouble lng;
		OutDouble h;

        // When Constants.TP_SDK_use is false, both angles go through MainActivity.GL.ToDegree
        // before any conversion.
        if (!Constants.TP_SDK_use) {
            Lat = MainActivity.GL.ToDegree(Lat);
            Lng = MainActivity.GL.ToDegree(Lng);
        }

		// With COORDINATE_VALUE 12 the values are used as they are, with 13 they go through
		// WGS84LLHToBesselLLH, and with any other value through WGS84LLHToTM. The height is passed
		// through unchanged in all three cases and the z output is not read.
		if (Constants.COORDINATE_VALUE == 12)
        {
            lat = new OutDouble(Lat);
            lng = new OutDouble(Lng);
            h = new OutDouble(Height);
        }
        else if (Constants.COORDINATE_VALUE == 13)
        {
            MainActivity.GL.WGS84LLHToBesselLLH(Lat, Lng, Height, x, y, z);
            lat = new OutDouble(x.getValue());
            lng = new OutDouble(y.getValue());
            h = new OutDouble(Height);
        }
        else
        {
            MainActivity.GL.WGS84LLHToTM(Lat, Lng, Height, x, y, z);
            lat = new OutDouble(x.getValue());
            lng = new OutDouble(y.getValue());
            h = new OutDouble(Height);
        }
		
		// X takes the second value and Y the first, so after a conversion the x output lands in Y
		// and the y output in X.
		Point pos = new Point(false, true);
		pos.SetX(lng.getValue());
		pos.SetY(lat.getValue());
		pos.SetZ(h.getValue());
		
		// The survey module gets the unprojected latitude and longitude (after the ToDegree step),
		// the ELE value, the whole bundle and the projected point.
		mSurveyClass.SurveyPointProgressCalibration(Lat, Lng, Ele, extra, pos);
	}
	
	/**
	 * Handles the force-save dialog's answer by substring, checked in this order: "forcesave"
	 * keeps the measured name like a normal end, "giveup" clears the GNSS label, and "cancel" sets
	 * isSurveyStart back to true so updates resume after the force-save button cleared it.
	 */
	public void ForceSave(String result) {

		if (result.contains("forcesave")) {
			progressbar.setMax(0);
			progressbar.setProgress(0);
			mPointName = NextPointName;
			gnsslist.set(0, mPointName);
			spn_GNSS.setText(mPointName);
			itemEnableSetting(true);
			endTimeCount();
			Toast.makeText(getActivity(), getString(R.string.measure_complete), Toast.LENGTH_SHORT).show();
			
			
		} else if (result.contains("giveup")) {
			progressbar.setMax(0);
			progressbar.setProgress(0);
			spn_GNSS.setText("");
			itemEnableSetting(true);
			endTimeCount();
			Toast.makeText(getActivity(), getString(R.string.measure_cancel), Toast.LENGTH_SHORT).show();
		} else if (result.contains("cancel")) {
			isSurveyStart = true;
		}
	}

    /**
     * Receives a point chosen from the point list; cType is tested for "gnss" before "grid", and
     * index 0 of the matching list and its button label are replaced.
     */
    public void SetPointNameWithList(String Pointname, String cType)
    {
        if (cType.contains("gnss"))
        {
            gnsslist.set(0, Pointname);
            adapterGnss.notifyDataSetChanged();
            spn_GNSS.setText(Pointname);
        }
        else if (cType.contains("grid"))
        {
            gridlist.set(0, Pointname);
            adapterGrid.notifyDataSetChanged();
            spn_Grid.setText(Pointname);
        }

    }

	/**
	 * Does nothing when the fragment is detached and getActivity is null, so the dialog helpers
	 * below simply do not open.
	 */
	protected void runOnActivitiesUiThread(Runnable runnable)
	{
		if(getActivity() != null){
			getActivity().runOnUiThread(runnable);

		}
	}


	/**
	 * Opens the grid picker on the UI thread; an exception while building or showing it is
	 * swallowed.
	 */
	public void calibrationGridelectDialog()
	{
		runOnActivitiesUiThread(new Runnable() {

			@Override
			public void run() {

				try {

					new calibrationGridelectDialog2(getActivity()).show();

				}catch (Exception e)
				{

					e.getMessage();
				}




			}
		});
	}



	/**
	 * Opens the GNSS picker on the UI thread; exceptions are swallowed the same way.
	 */
	public void calibrationGNSSDialog()
	{
		runOnActivitiesUiThread(new Runnable() {

			@Override
			public void run() {

				try {

					new calibrationGNSSSelectDialog2(getActivity()).show();

				}catch (Exception e)
				{
					e.getMessage();
				}

			}
		});
	}


	/**
	 * Opens the use-method picker on the UI thread; exceptions are swallowed.
	 */
	public void calibrationUSEDialog()
	{
		runOnActivitiesUiThread(new Runnable() {

			@Override
			public void run() {

				try {

					new calibrationUSESelectDialog2(getActivity()).show();

				}catch (Exception e)
				{
					e.getMessage();
				}

			}
		});
	}


	/**
	 * Grid picker dialog listing gridlist as radio rows. The list runs in multiple-choice mode,
	 * but each click clears all choices first, so at most one row is checked. OK routes on the
	 * chosen row's label.
	 */
	private class calibrationGridelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener {
		public static final String TAG 	= "Gird";
		GnssListAdapter aadapter;
		private TextView tv_title;
		private CustomButton btn_ok,btn_cancel;
		private RadioGroup radioGroup;
		ListView lv_grid;
		int checkidx = -1;

		public calibrationGridelectDialog2(Context context) {
			super(context);
			requestWindowFeature (Window.FEATURE_NO_TITLE );
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.vrs_adress_select);
			InitView();

		}

		public void InitView()
		{
			// The adapter wraps the fragment's own gridlist, so rows show the current index-0
			// name.
			aadapter = new GnssListAdapter(getActivity(), 0,
					gridlist);
			lv_grid = (ListView) findViewById(R.id.lv_vrs_adress);
			lv_grid.setAdapter(aadapter);
			lv_grid.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			AdapterView.OnItemClickListener o = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
					RadioButton rdb_grid = (RadioButton) arg1
							.findViewById(R.id.rdb_vrs_adress);
					// Clearing then toggling keeps one row checked. Clicking the already checked
					// row unchecks it, while checkidx still records that row.
					lv_grid.clearChoices();
					lv_grid.setItemChecked(arg2, !rdb_grid.isChecked());
					checkidx = arg2;
					aadapter.notifyDataSetChanged();
				}
			};

			lv_grid.setOnItemClickListener(o);

			tv_title = (TextView)findViewById(R.id.tv_title);

			tv_title.setText(getActivity().getString(R.string.GridPointName));

			btn_ok = (CustomButton)findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();

					// The label is looked up in gnsslist, whose entries at indexes 1 and 2 are the
					// same point-list and key-in labels as in gridlist.
					if (gnsslist.get(checkidx).equals(getString(R.string.point_list))) {
						Bundle paramBundle = new Bundle();
						paramBundle.putString("type", "grid");
						paramBundle.putString("mode", "calibration");
						PointManager pm = new PointManager();
						pm.setArguments(paramBundle);
						MainActivity.ShowDialogPopup(pm, "POINTMANAGER");
					} else if (gnsslist.get(checkidx).equals(getString(R.string.key_in))) {
						CalibrationAddPointActivity calnibrationAPA = new CalibrationAddPointActivity();
						Bundle paramBundle = new Bundle();
						paramBundle.putString("mode", "grid");
						calnibrationAPA.setArguments(paramBundle);
						calnibrationAPA.setCancelable(false);
						MainActivity.ShowDialogPopup(calnibrationAPA, CalibrationAddPointActivity.TAG);

					} else if(gnsslist.get(checkidx).equals("")) {
						Toast.makeText(getActivity(), "dfdfdfdfdfd", Toast.LENGTH_SHORT);
                    }

				}
			});


			btn_cancel = (CustomButton)findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			// Pre-checks row 0 or 1 when the grid button's label equals that row's text; otherwise
			// nothing is checked and checkidx stays -1.
			if (spn_Grid.getText().toString().equals(gridlist.get(0))) {
				lv_grid.setItemChecked(0, true);
				checkidx = 0;
			}else if(spn_Grid.getText().toString().equals(gridlist.get(1))){
				lv_grid.setItemChecked(1, true);
				checkidx = 1;
			}


		}


		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int i) {

			// Stores the position of the checked radio button among the group's children as
			// Gridindex.
			RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
			int CheckdigitID=radioGroup.indexOfChild(checkedRadioButton);

			Gridindex = CheckdigitID;
		}
	}

	/**
	 * DialogFragment form of the grid picker. It builds the same view in onCreateDialog, and show
	 * always uses the tag "Gird" whatever tag it is given.
	 */
	private class calibrationGridelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
		public static final String TAG 	= "Gird";
		GnssListAdapter aadapter;
		private TextView tv_title;
		private CustomButton btn_ok,btn_cancel;
		private RadioGroup radioGroup;
		ListView lv_grid;
		Dialog mDlg;
		int checkidx = -1;
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			// The window is sized to wrap its content before the title feature and the transparent
			// background are applied.
			WindowManager.LayoutParams wInfo = mDlg.getWindow().getAttributes();
			wInfo.width  = WindowManager.LayoutParams.WRAP_CONTENT;
			wInfo.height = WindowManager.LayoutParams.WRAP_CONTENT;

			mDlg.getWindow().setAttributes( wInfo );
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//Remove title bar
			mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent); //set background of ddialog transparent

			mDlg.setContentView(R.layout.vrs_adress_select);

			aadapter = new GnssListAdapter(getActivity(), 0,
					gridlist);
			lv_grid = (ListView) mDlg.findViewById(R.id.lv_vrs_adress);
			lv_grid.setAdapter(aadapter);
			lv_grid.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			AdapterView.OnItemClickListener o = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
					RadioButton rdb_grid = (RadioButton) arg1
							.findViewById(R.id.rdb_vrs_adress);
					lv_grid.clearChoices();
					lv_grid.setItemChecked(arg2, !rdb_grid.isChecked());
					checkidx = arg2;
					aadapter.notifyDataSetChanged();
				}
			};

			lv_grid.setOnItemClickListener(o);

			tv_title = (TextView)mDlg.findViewById(R.id.tv_title);

			tv_title.setText(getActivity().getString(R.string.GridPointName));

			btn_ok = (CustomButton)mDlg.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDlg.dismiss();

                    if (gnsslist.get(checkidx).equals(getString(R.string.point_list))) {
                        Bundle paramBundle = new Bundle();
                        paramBundle.putString("type", "grid");
                        paramBundle.putString("mode", "calibration");
                        PointManager pm = new PointManager();
                        pm.setArguments(paramBundle);
                        MainActivity.ShowDialogPopup(pm, "POINTMANAGER");
                    } else if (gnsslist.get(checkidx).equals(getString(R.string.key_in))) {
                        CalibrationAddPointActivity calnibrationAPA = new CalibrationAddPointActivity();
                        Bundle paramBundle = new Bundle();
                        paramBundle.putString("mode", "grid");
                        calnibrationAPA.setArguments(paramBundle);
                        calnibrationAPA.setCancelable(false);
                        MainActivity.ShowDialogPopup(calnibrationAPA, CalibrationAddPointActivity.TAG);

                    } else if(gnsslist.get(checkidx).equals("")){
                        Toast.makeText(getActivity(),"dfdfdfdfdfd",Toast.LENGTH_SHORT);

                    }
				}
			});


			btn_cancel = (CustomButton)mDlg.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDlg.dismiss();
				}
			});

			if (spn_Grid.getText().toString().equals(gridlist.get(0))) {
				lv_grid.setItemChecked(0, true);
				checkidx = 0;
			}else if(spn_Grid.getText().toString().equals(gridlist.get(1))){
				lv_grid.setItemChecked(1, true);
				checkidx = 1;
			}

			return mDlg;

		}

		@Override
		public void show(FragmentManager manager, String tag) {
			super.show(manager, "Gird");
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int i) {
			// Uses the radioGroup field, not the group argument, to find the checked child's
			// position.
			RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
			int CheckdigitID=radioGroup.indexOfChild(checkedRadioButton);
			Gridindex = CheckdigitID;
		}
	}


	/**
	 * Use-method picker with four radio buttons. On open, the button matching UsreMethod 0 to 3 is
	 * pre-checked; OK stores the checked button's position in the group as UsreMethod and copies
	 * its text to the method button.
	 */
	private class calibrationUSESelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener {
		public static final String TAG 	= "GNSS";
		private TextView tv_title;
		private CustomButton btn_ok,btn_cancel;
		private RadioGroup radioGroup;


		public calibrationUSESelectDialog2(Context context) {
			super(context);

			requestWindowFeature (Window.FEATURE_NO_TITLE );
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.calibration_use_select);
			initView();

		}

		public void initView()
		{
			tv_title = (TextView)findViewById(R.id.tv_title);
			tv_title.setText(getActivity().getString(R.string.use));

			btn_ok = (CustomButton)findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position comes from indexOfChild, so it matches the 0 to 3 meaning of
					// UsreMethod only if the layout's radio buttons follow the methodlist order.
					int radioButtonID = radioGroup.getCheckedRadioButtonId();
					RadioButton rb 	  = (RadioButton)radioGroup.findViewById(radioButtonID);
					int idx = radioGroup.indexOfChild(rb);

					UsreMethod = idx;
					spn_Method.setText(rb.getText().toString());
					dismiss();
				}
			});


			btn_cancel = (CustomButton)findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			RadioButton rdbnotuse = (RadioButton)findViewById(R.id.rdb_notuse);
			RadioButton rdbvaritical = (RadioButton)findViewById(R.id.rdb_Vertical);
			RadioButton rdbHo = (RadioButton)findViewById(R.id.rdb_Horizontal);
			RadioButton rdbVH = (RadioButton)findViewById(R.id.rdb_Ver_Hor);

			radioGroup=(RadioGroup)findViewById(R.id.calibrationuse_radiogroup);
			radioGroup.setVisibility(View.VISIBLE);

			// A UsreMethod outside 0 to 3 leaves every button unchecked.
			if (UsreMethod == 0)
			{
				rdbnotuse.setChecked(true);
			}
			else if (UsreMethod == 1){
				rdbvaritical.setChecked(true);
			}
			else if(UsreMethod == 2){
				rdbHo.setChecked(true);
			}
			else if(UsreMethod == 3){
				rdbVH.setChecked(true);
			}

			radioGroup.setOnCheckedChangeListener(this);

		}

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int i) {

		}
	}

	/**
	 * DialogFragment form of the use-method picker with the same behaviour; show always uses the
	 * tag "GNSS".
	 */
	private class calibrationUSESelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
		public static final String TAG 	= "GNSS";
		private TextView tv_title;
		private CustomButton btn_ok,btn_cancel;
		private RadioGroup radioGroup;
		Dialog mDlg;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams wInfo = mDlg.getWindow().getAttributes();
			wInfo.width  = WindowManager.LayoutParams.WRAP_CONTENT;
			wInfo.height = WindowManager.LayoutParams.WRAP_CONTENT;

			mDlg.getWindow().setAttributes( wInfo );
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//Remove title bar
			mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent); //set background of ddialog transparent

			mDlg.setContentView(R.layout.calibration_use_select);

			tv_title = (TextView)mDlg.findViewById(R.id.tv_title);
			tv_title.setText(getActivity().getString(R.string.use));

			btn_ok = (CustomButton)mDlg.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int radioButtonID = radioGroup.getCheckedRadioButtonId();
					RadioButton rb 	  = (RadioButton)radioGroup.findViewById(radioButtonID);
					int idx = radioGroup.indexOfChild(rb);

					UsreMethod = idx;
					spn_Method.setText(rb.getText().toString());
					mDlg.dismiss();
				}
			});


			btn_cancel = (CustomButton)mDlg.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDlg.dismiss();
				}
			});

			RadioButton rdbnotuse = (RadioButton)mDlg.findViewById(R.id.rdb_notuse);
			RadioButton rdbvaritical = (RadioButton)mDlg.findViewById(R.id.rdb_Vertical);
			RadioButton rdbHo = (RadioButton)mDlg.findViewById(R.id.rdb_Horizontal);
			RadioButton rdbVH = (RadioButton)mDlg.findViewById(R.id.rdb_Ver_Hor);

			radioGroup=(RadioGroup)mDlg.findViewById(R.id.calibrationuse_radiogroup);
			radioGroup.setVisibility(View.VISIBLE);

			if (UsreMethod == 0)
			{
				rdbnotuse.setChecked(true);
			}
			else if (UsreMethod == 1){
				rdbvaritical.setChecked(true);
			}
			else if(UsreMethod == 2){
				rdbHo.setChecked(true);
			}
			else if(UsreMethod == 3){
				rdbVH.setChecked(true);
			}

			radioGroup.setOnCheckedChangeListener(this);


			return mDlg;
		}

		@Override
		public void show(FragmentManager manager, String tag) {
			super.show(manager, "GNSS");
		}

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int i) {

		}
	}

	/**
	 * GNSS picker dialog over gnsslist. Besides point list and key in, its measurement entry opens
	 * the survey-ready screen with the next proposed point name.
	 */
	public class calibrationGNSSSelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener {
		public static final String TAG 	= "GNSS";
		private TextView tv_title;
		private CustomButton btn_ok,btn_cancel;
		private RadioGroup radioGroup;
		GnssListAdapter aadapter;
		ListView lv_gnss;

		int checkidx = -1;

		public calibrationGNSSSelectDialog2(Context context) {
			super(context);
			requestWindowFeature (Window.FEATURE_NO_TITLE );
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.vrs_adress_select);

			initView();

		}

		public void initView()
		{
			aadapter = new GnssListAdapter(getActivity(), 0,
					gnsslist);
			lv_gnss = (ListView) findViewById(R.id.lv_vrs_adress);
			lv_gnss.setAdapter(aadapter);
			lv_gnss.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			AdapterView.OnItemClickListener o = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
					RadioButton rdb_gnss = (RadioButton) arg1
							.findViewById(R.id.rdb_vrs_adress);

					lv_gnss.clearChoices();
					lv_gnss.setItemChecked(arg2, !rdb_gnss.isChecked());
					checkidx = arg2;
					aadapter.notifyDataSetChanged();
				}
			};

			lv_gnss.setOnItemClickListener(o);

			tv_title = (TextView)findViewById(R.id.tv_title);

			tv_title.setText(getActivity().getString(R.string.GnssPointNAme));

			btn_ok = (CustomButton)findViewById(R.id.btn_ok);

			// Pre-checks row 0 or 1 when the GNSS button's label equals that row's text, and
			// records it in checkidx.
			if (spn_GNSS.getText().toString().equals(gnsslist.get(0))) {
				lv_gnss.setItemChecked(0, true);
				checkidx = 0;
			}else if(spn_GNSS.getText().toString().equals(gnsslist.get(1))){
				lv_gnss.setItemChecked(1, true);
				checkidx = 1;
			}

			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();

					// With nothing selected, OK only closes the dialog.
					if (checkidx < 0) return;

					if (gnsslist.get(checkidx).toString().equals(getString(R.string.point_list))) {
						Bundle paramBundle = new Bundle();
						paramBundle.putString("type", "gnss");
						paramBundle.putString("mode", "calibration");
						PointManager pm = new PointManager();
						pm.setArguments(paramBundle);
						MainActivity.ShowDialogPopup(pm, "POINTMANAGER");
					} else if (gnsslist.get(checkidx).toString().equals(getString(R.string.key_in))) {
						CalibrationAddPointActivity calnibrationAPA = new CalibrationAddPointActivity();
						Bundle paramBundle = new Bundle();
						paramBundle.putString("mode", "gnss");
						calnibrationAPA.setArguments(paramBundle);
						MainActivity.ShowDialogPopup(calnibrationAPA, CalibrationAddPointActivity.TAG);

					} else if (gnsslist.get(checkidx).toString().equals(getString(R.string.measurement))) {

							Bundle bundle = new Bundle();

							// Same survey-ready arguments as in onItemSelected;
							// SurveyReadyFragment receives this fragment's TAG.
							bundle.putString("MODE", "calibration");
							bundle.putString("POINTNAME", FunctionClass.getNextPointName(mPointName));
							bundle.putString("CODENAME", mCodeName);
							bundle.putDouble("ANT_HEIGHT", mAntHeight);
							bundle.putByte("SURVEY_MODE", mSurveyType);

							MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundle, TAG), true, "SURVEYREADY", 0, 0);

						} else if(gnsslist.get(checkidx).equals("")) {
                            Toast.makeText(getActivity(), "dfdfdfdfdfd", Toast.LENGTH_SHORT).show();

                        }

				}
			});


			btn_cancel = (CustomButton)findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			if (spn_Grid.getText().toString().equals(gridlist.get(0))) {
				lv_gnss.setItemChecked(0, true);
			}else if(spn_Grid.getText().toString().equals(gridlist.get(1))){
				lv_gnss.setItemChecked(1, true);
			}

		}


		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int i) {

			// Stores the checked radio button's position among the group's children as GNSSindex.
			RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
			int CheckdigitID=radioGroup.indexOfChild(checkedRadioButton);

			GNSSindex = CheckdigitID;
		}
	}


	/**
	 * DialogFragment form of the GNSS picker; show always uses the tag "GNSS" whatever tag it is
	 * given.
	 */
	public class calibrationGNSSSelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
		public static final String TAG 	= "GNSS";
		private TextView tv_title;
		private CustomButton btn_ok,btn_cancel;
		private RadioGroup radioGroup;
		GnssListAdapter aadapter;
		ListView lv_gnss;
		Dialog mDlg;
		int checkidx = -1;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams wInfo = mDlg.getWindow().getAttributes();
			wInfo.width  = WindowManager.LayoutParams.WRAP_CONTENT;
			wInfo.height = WindowManager.LayoutParams.WRAP_CONTENT;

			mDlg.getWindow().setAttributes( wInfo );
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//Remove title bar
			mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent); //set background of ddialog transparent

			mDlg.setContentView(R.layout.vrs_adress_select);

			aadapter = new GnssListAdapter(getActivity(), 0,
					gnsslist);
			lv_gnss = (ListView) mDlg.findViewById(R.id.lv_vrs_adress);
			lv_gnss.setAdapter(aadapter);
			lv_gnss.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			AdapterView.OnItemClickListener o = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
					RadioButton rdb_gnss = (RadioButton) arg1
							.findViewById(R.id.rdb_vrs_adress);

					lv_gnss.clearChoices();
					lv_gnss.setItemChecked(arg2, !rdb_gnss.isChecked());
					checkidx = arg2;
					aadapter.notifyDataSetChanged();
				}
			};

			lv_gnss.setOnItemClickListener(o);

			tv_title = (TextView)mDlg.findViewById(R.id.tv_title);

			tv_title.setText(getActivity().getString(R.string.GnssPointNAme));

			btn_ok = (CustomButton)mDlg.findViewById(R.id.btn_ok);

			// The first test compares the GNSS button, the second the grid button, with rows 0 and
			// 1 of gnsslist.
			if (spn_GNSS.getText().toString().equals(gnsslist.get(0))) {
				lv_gnss.setItemChecked(0, true);
				checkidx = 0;
			}else if(spn_Grid.getText().toString().equals(gnsslist.get(1))){
				lv_gnss.setItemChecked(1, true);
				checkidx = 1;
			}

			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDlg.dismiss();

                    if (gnsslist.get(checkidx).toString().equals(getString(R.string.point_list))) {
                        Bundle paramBundle = new Bundle();
                        paramBundle.putString("type", "gnss");
                        paramBundle.putString("mode", "calibration");
                        PointManager pm = new PointManager();
                        pm.setArguments(paramBundle);
                        MainActivity.ShowDialogPopup(pm, "POINTMANAGER");
                    } else if (gnsslist.get(checkidx).toString().equals(getString(R.string.key_in))) {
                        CalibrationAddPointActivity calnibrationAPA = new CalibrationAddPointActivity();
                        Bundle paramBundle = new Bundle();
                        paramBundle.putString("mode", "gnss");
                        calnibrationAPA.setArguments(paramBundle);
                        MainActivity.ShowDialogPopup(calnibrationAPA, CalibrationAddPointActivity.TAG);

                    }

                    else if (gnsslist.get(checkidx).toString().equals(getString(R.string.measurement))) {

						Bundle bundle = new Bundle();

						bundle.putString("MODE", "calibration");
						bundle.putString("POINTNAME", FunctionClass.getNextPointName(mPointName));
						bundle.putString("CODENAME", mCodeName);
						bundle.putDouble("ANT_HEIGHT", mAntHeight);
						bundle.putByte("SURVEY_MODE", mSurveyType);

						MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundle, TAG), true, "SURVEYREADY", 0, 0);

					} else if(gnsslist.get(checkidx).equals("")) {
                        Toast.makeText(getActivity(), "dfdfdfdfdfd", Toast.LENGTH_SHORT).show();

                    }
				}
			});


			btn_cancel = (CustomButton)mDlg.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDlg.dismiss();
				}
			});

			if (spn_Grid.getText().toString().equals(gridlist.get(0))) {
				lv_gnss.setItemChecked(0, true);
			}else if(spn_Grid.getText().toString().equals(gridlist.get(1))){
				lv_gnss.setItemChecked(1, true);
			}

			return mDlg;
		}

		@Override
		public void show(FragmentManager manager, String tag) {
			super.show(manager, "GNSS");
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int i) {

			RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
			int CheckdigitID=radioGroup.indexOfChild(checkedRadioButton);

			GNSSindex = CheckdigitID;
		}
	}

	/**
	 * Renders each label as a radio row whose checked state mirrors the ListView's own check
	 * state, so checks are redrawn after notifyDataSetChanged.
	 */
	private class GnssListAdapter extends ArrayAdapter<String> {
		ArrayList<String> mItems;

		public GnssListAdapter(Context context, int textViewResourceId,
							   List<String> objects) {
			super(context, textViewResourceId, objects);
			// The cast needs an ArrayList; any other List implementation throws
			// ClassCastException.
			mItems = (ArrayList<String>) objects;
		}

		public int getCount()
		{
			return mItems.size();
		}

		public String getItem(int index)
		{
			return mItems.get(index);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new row is inflated only when there is no view to reuse, and
			// its ViewHolder is kept in the tag.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.vrs_adress_details,
						null);
				holder = new ViewHolder();
				holder.rdb_adress = (RadioButton) convertView
						.findViewById(R.id.rdb_vrs_adress);
				// A radio button that can neither take focus nor be clicked lets the row click
				// reach the ListView's OnItemClickListener.
				holder.rdb_adress.setFocusable(false);
				holder.rdb_adress.setClickable(false);

				holder.txt_vrs_adress = (TextView) convertView
						.findViewById(R.id.txt_vrs_adress);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			boolean checkstate = ((ListView)parent).isItemChecked(position);

			// An empty label, such as a blank index-0 name, hides both the text and the radio
			// button, leaving an empty row.
			if (!mItems.get(position).equals("")) {
				holder.txt_vrs_adress.setVisibility(View.VISIBLE);
				holder.rdb_adress.setVisibility(View.VISIBLE);

				holder.txt_vrs_adress.setText(mItems.get(position));
				holder.rdb_adress.setChecked(checkstate);
			}else{
				holder.txt_vrs_adress.setVisibility(View.GONE);
				holder.rdb_adress.setVisibility(View.GONE);
			}



			return convertView;
		}

		/**
		 * Every row reports id 0.
		 */
		@Override
		public long getItemId(int position) {
			return 0;
		}

		private class ViewHolder {
			RadioButton rdb_adress;
			TextView txt_vrs_adress;
		}
	}

	/**
	 * Spinner that also notifies the extra listener on each setSelection call, even when the
	 * position does not change; the listener receives a null view and id 0.
	 */
	class NSSpinner extends Spinner {

		AdapterView.OnItemSelectedListener listener;

		public NSSpinner(Context context) {
			super(context);
		}

		public NSSpinner(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setSelection(int position) {
			// setSelection 이 호출된 위치를 선택하고 Listener 호출
			super.setSelection(position);

			if (listener != null) {
				listener.onItemSelected(this, null, position, 0);
			}
		}

		/**
		 * Only one listener is held; a new call replaces it, and null stops the extra
		 * notifications.
		 */
		public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
			this.listener = listener;
		}
	}

}
