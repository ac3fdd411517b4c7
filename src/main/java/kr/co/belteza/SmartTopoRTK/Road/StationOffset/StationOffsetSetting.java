/*
 * Fragment that collects a road stake-out request (station, left or right offset, design
 * elevation, antenna height and an optional added-station gap), validates it on start, packs it
 * into a Bundle and replaces itself with a road map control fragment, using the total-station
 * variant when Constants.isTotalStation is set. When a nonzero gap is entered, the gap is added to
 * the selected station. The alignment rows read from a per-road text file are then searched for
 * the element holding that station, and the point is computed with line, circular curve, clothoid
 * or parabola geometry. Other fragments steer it through public setters and static fields, and
 * SetStation needs the widgets bound by onCreateView.
 */
package kr.co.belteza.SmartTopoRTK.Road.StationOffset;

import Managed.GeoRoadLib;
import Managed.StationInfo;

import Unmanaged.CCoordinate;
import Unmanaged.CSybeDor;
import Unmanaged.CStationInfo;

import UserObject.Constants.StationType;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SpinnerAdapter;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

/**
 * The inflated layout is held in view and reused by every later onCreateView, so widget fields and
 * the typed-in strings survive a trip to another fragment and back; several fields are static and
 * so are shared beyond one instance.
 */
public class StationOffsetSetting extends Fragment implements View.OnClickListener{

	View view;
	public static String TAG = "STATIONOFFSET";

	/**
	 * When true, the end button opens the station list fragment instead of pressing back, and
	 * clears this flag; this class only ever clears it, so it is raised from outside.
	 */
	public static boolean CheckFromMapControl = false;

	private ViewGroup mViewgroup;
	/**
	 * Modules변수
	 */
	private StakeOutModule mRoadStakeOutModule;
	TextView txt_roadName;
	Button spn_method;
	Button spn_Offset;

	ClearEditText edt_an_height;
	LinearLayout ll_Disappear;
	ImageView btn_Offset_select;
	Button btn_stakeout_select;

	Button btn_StationName;
	
	ClearEditText edt_add_station_value;
	ClearEditText edt_offset_value;
	ClearEditText edt_elevation;
	CustomButton btn_st, btn_end;

	SpinnerAdapter arr_method;
	SpinnerAdapter arr_Offset;

	/**
	 * Station name and elevation text of the point last picked through SetStation.
	 * GetAddStationInfo strips the plus sign before parsing, so a name such as 1+234.5 becomes the
	 * number 1234.5.
	 */
	String selectedStation = "";
	String selectedElevation = "";
	private String StakeoutPntHeight;
	/**
	 * Holds the chosen method label; the start button compares it with
	 * load_map_station_and_offset, and any other label takes the on-road path.
	 */
	private String StakeoutMethod = "";
	/**
	 * Static direction label compared in onClick with the left and right resources: left gets a
	 * minus sign prefixed to the offset, right keeps it, and any other label marks the request as
	 * two-sided with Type "+-".
	 */
	public static String OffsetDirection = "";
	/**
	 * Last elevation accepted by the start button on the station-and-offset path. SetStation shows
	 * it in place of a stored elevation that reads as zero or empty, and being static it carries
	 * over to later instances.
	 */
	public static double Elevation_Set;
	public String StationName = "";
	public String OffsetValue = "0";
	public String ElevationValue = "0";
	

	GeoRoadLib mGeoRoad;

	public String strAddStationGap = "";
	public String RoadName;
	public int RoadTYPE = 1;
	/**
	 * Index last chosen in the station list, -1 when none. SetStationList sets it, the end button
	 * resets it, and the start button passes it on as SelectIndex.
	 */
	public static int selectedIndexFromStationInfo = -1;

	ArrayList<StationInfo> m_StnInfo_List = new ArrayList<StationInfo>();
	/**
	 * Point list captured before added stations are inserted: onCreateView fills it on the first
	 * view of a new instance or whenever it is empty, and DeleteAddStationInfo clones it back into
	 * the module to drop points inserted by SetStakeOutModulePointList.
	 */
	public static ArrayList<BasicVO> FristStakeoutList = new ArrayList<BasicVO>();

	/**
	 * Alignment rows from the add-station file, in file order; GetAddStationInfo loads them lazily
	 * when the list is empty, and a start with a zero gap clears them so the next nonzero gap
	 * rereads the file.
	 */
	ArrayList<AddStationInfoData> File_StnInfo_List = new ArrayList<AddStationInfoData>();
	/**
	 * True after start ran with a nonzero gap; onCreateView then reselects nBeforStationIndex and
	 * SetAddStationGap refills the gap field with doubleBeforStationGap.
	 */
	boolean boolCheckAddStation = false;

	/**
	 * Point index and gap remembered from the last start with a nonzero gap, so returning to this
	 * view reselects that point and refills the gap field.
	 */
	int nBeforStationIndex = -1;
	double doubleBeforStationGap = 0;
	/**
	 * One-shot flag raised through SetStationInfoFtagment; SetAddStationGap clears it on its first
	 * call outside add-station mode.
	 */
	boolean boolFragmentTAG = false;

	String strRightLeftAddStationName = "";
	/**
	 * True after a two-sided request inserted an added station; onCreateView uses it with
	 * nAddStationRightLeft to adjust the reselected index, then clears it.
	 */
	boolean boolAddStationRightLeft = false;
	int nAddStationRightLeft = 0;

	/**
	 * Makes onCreateView take a fresh FristStakeoutList snapshot once per instance; onCreate
	 * raises it and onCreateView clears it.
	 */
	boolean boolFristStakeoutList = true;

	/**
	 * While false, the next SetAddStationGap call with boolFragmentTAG raised resets the gap field
	 * to 0 and sets this back to true.
	 */
	boolean boolCheckAddStationMap = true;

	Context mCtx;
	ArrayList<BasicVO> mDataS_HAlignment;
	ArrayList<BasicVO> mDataS_Logitudinal;
	
	String ips_StationInterval;
	String startstation;
	GeoEventListener gEventForStakeoutInRoad;
	
	/**
	 * Builds the fragment with only the six keys copied here, so other entries in arg are dropped;
	 * a missing RoadTYPE arrives as 0 because Bundle.getInt defaults to 0.
	 */
	public static StationOffsetSetting newInstance(Bundle arg)
	{
		Bundle bundle = new Bundle();
		bundle.putString("RoadName", arg.getString("RoadName"));
		bundle.putString("StationName", arg.getString("StationName"));
		bundle.putString("OffsetValue", arg.getString("OffsetValue"));
		bundle.putString("ElevationValue", arg.getString("ElevationValue"));
		bundle.putString("FragmentTAG", arg.getString("FragmentTAG"));
		bundle.putInt("RoadTYPE", arg.getInt("RoadTYPE"));
		
		StationOffsetSetting frag = new StationOffsetSetting();
		frag.setArguments(bundle);
		return frag;
	}

	public void SetRoadName(String arg)
	{
		RoadName = arg;
	}
	
	/**
	 * Makes the point at index the current one and shows its name and elevation, taken from DATA_1
	 * and DATA_4 of the module's point list. It writes to the widgets, so it can only run after
	 * InitView; an index outside the list throws from ArrayList.get.
	 */
	public void SetStation(int index)
	{
		selectedStation = mRoadStakeOutModule.getPointArrayList().get(index).getDATA_1();
		selectedElevation = mRoadStakeOutModule.getPointArrayList().get(index).getDATA_4();
		StakeoutPntHeight = mRoadStakeOutModule.getPointArrayList().get(index).getDATA_4();
		Log.i("STATION", String.valueOf(index));
		Log.i("STATION", selectedStation);
		// An empty station name leaves the widgets unchanged, yet the module position below is
		// still moved to index.
		if(!"".equalsIgnoreCase(selectedStation))
		{
			// Only the exact texts "", "0", "0.0", "0.00", "0.000" and "0.0000" count as unset and
			// are replaced by the static Elevation_Set; any other spelling of zero is shown as
			// stored.
			if(selectedElevation.equals("0.0") || selectedElevation.equals("0") || selectedElevation.equals("") || selectedElevation.equals("0.00")|| selectedElevation.equals("0.000") ||selectedElevation.equals("0.0000"))
			{
				ElevationValue = String.valueOf(Elevation_Set);
				edt_elevation.setText(ElevationValue);
				btn_StationName.setText(selectedStation);
			}
			else
			{
				ElevationValue = selectedElevation;
				edt_elevation.setText(selectedElevation);
				btn_StationName.setText(selectedStation);
			}			
		}
		mRoadStakeOutModule.setPosition(index);
	}
	
	/**
	 * Refills the added-station gap field. In add-station mode it shows doubleBeforStationGap,
	 * e.g. 20.0 after a start with gap 20; otherwise it acts only when boolFragmentTAG was raised,
	 * consuming that flag, and writes 0 just when boolCheckAddStationMap was false, setting that
	 * back to true.
	 */
	public void SetAddStationGap(boolean boolAddStation)
	{
		if(boolAddStation)
		{				
			edt_add_station_value.setText(String.valueOf(doubleBeforStationGap));
		}
		else
		{
			if(boolFragmentTAG)
			{
				boolFragmentTAG = false;
				if(!boolCheckAddStationMap)
				{
					boolCheckAddStationMap = true;
					edt_add_station_value.setText("0");
				}
			}
		}
	}
	
	/**
	 * Records the list position and the station name from DATA_1 of that row; the index is later
	 * sent as SelectIndex when the start button builds its bundle.
	 */
	public void SetStationList(ArrayList<BasicVO> stationList, int i_index)
	{
		
		selectedIndexFromStationInfo = i_index;
		StationName = stationList.get(i_index).getDATA_1();
	}
	
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		mGeoRoad = new GeoRoadLib();
		gEventForStakeoutInRoad = (GeoEventListener)act;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolFristStakeoutList = true;
		mRoadStakeOutModule = new StakeOutModule();
		RoadName = getArguments().getString("RoadName");
		StationName = getArguments().getString("StationName");
		OffsetValue = getArguments().getString("OffsetValue");
		ElevationValue = getArguments().getString("ElevationValue");
		RoadTYPE = getArguments().getInt("RoadTYPE");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Takes the snapshot on the first view of this instance, or again whenever the static list
		// is empty, so DeleteAddStationInfo has a base to restore.
		if(boolFristStakeoutList || FristStakeoutList.size() == 0)
		{
			FristStakeoutList = mRoadStakeOutModule.getPointArrayList();
			boolFristStakeoutList = false;
		}
		
		// Inflation and the initial field values happen only once; on later calls the kept view is
		// returned with whatever the widgets already hold.
		if(view == null){
			mViewgroup = container;
			view = (View)inflater.inflate(R.layout.station_and_offset_definition, container, false);
			InitView();
			
			btn_StationName.setText(StationName);
			edt_offset_value.setText(OffsetValue);
			edt_elevation.setText(ElevationValue);
			
			// On API level 16 and below the header gets a fixed background color set in code.
			if(Build.VERSION.SDK_INT <= 16)
			{
				RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.ll_defHeader);
				layout.setBackgroundColor(Color.parseColor("#CBEEEEFF"));
			}
		}

		// Reselects a point only when the module already has a current position. In add-station
		// mode the remembered index wins; after a two-sided insertion, positions past the inserted
		// point shifted by one, so with nAddStationRightLeft 3 a position of 5 selects 4, while
		// position 3 selects 3 and position 2 selects 2.
		if(mRoadStakeOutModule.getPosition() != -1)
		{
			if(boolCheckAddStation)
			{
				SetStation(nBeforStationIndex);
			}
			else
			{
				if(boolAddStationRightLeft)
				{
					if(nAddStationRightLeft == mRoadStakeOutModule.getPosition())
					{
						SetStation(nAddStationRightLeft);
					}
					else if(mRoadStakeOutModule.getPosition() > nAddStationRightLeft)
					{
						SetStation(mRoadStakeOutModule.getPosition()-1);
					}
					else
					{
						SetStation(mRoadStakeOutModule.getPosition());
					}
					boolAddStationRightLeft = false;
				}
				else
				{
					SetStation(mRoadStakeOutModule.getPosition());
				}
			}
		}			
		
		return view;
	}

	/**
	 * Refreshes elevation, antenna height and offset from the stored values; each step has its own
	 * try so a failure in one leaves the others to run.
	 */
	public void onStart()
	{
		super.onStart();
		try
		{
			edt_elevation.setText(ElevationValue);
		}
		catch(Exception ex)
		{
			
		}
		try
		{
			edt_an_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		}
		catch(Exception ex)
		{
			
		}
		try
		{
			// offset is null until the start button has run, so the field is refilled only after a
			// start; offsetval is the unsigned text, so a left offset shows without its minus
			// sign.
			if(offset != null)
				edt_offset_value.setText(String.valueOf(offsetval));
		}
		catch(Exception ex)
		{
			
		}
		
		// Restores or resets the gap field according to the add-station flags.
		SetAddStationGap(boolCheckAddStation);
	}
	
	@Override
	public void onResume()
	{
		// Same refresh as onStart, done before super.onResume is called.
		try
		{
			edt_elevation.setText(ElevationValue);
		}
		catch(Exception ex)
		{
			
		}
		try
		{
			edt_an_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		}
		catch(Exception ex)
		{
			
		}
		try
		{
			if(offset != null)
				edt_offset_value.setText(String.valueOf(offsetval));
		}
		catch(Exception ex)
		{
			
		}
		SetAddStationGap(boolCheckAddStation);
		super.onResume();		
	}
	
	/**
	 * Binds the widgets of the kept view, wires their clicks to onClick, and sets the defaults:
	 * antenna height from the current settings, method Station & Offset and the direction label
	 * from the LEFT resource. Called only right after view has been inflated.
	 */
	private void InitView()
	{
		mCtx = getActivity();

		txt_roadName = (TextView)view.findViewById(R.id.txt_roadName);
		txt_roadName.setText(RoadName);
		//spinner
		spn_method = (Button)view.findViewById(R.id.spn_method);
		spn_method.setOnClickListener(this);
		//edittext
		edt_an_height=(ClearEditText)view.findViewById(R.id.edt_an_height);
		
		btn_StationName = (Button) view.findViewById(R.id.btn_StationName);
		edt_add_station_value = (ClearEditText)view.findViewById(R.id.edt_add_station_value);
		
		spn_Offset = (Button)view.findViewById(R.id.spn_Offset);
		spn_Offset.setOnClickListener(this);
		
		
		edt_offset_value=(ClearEditText)view.findViewById(R.id.edt_offset_value);
		edt_elevation=(ClearEditText)view.findViewById(R.id.edt_elevation);
		btn_st=(CustomButton)view.findViewById(R.id.btn_st);
		btn_end=(CustomButton)view.findViewById(R.id.btn_end);
		ll_Disappear = (LinearLayout) view.findViewById(R.id.ll_Disappear);
		// The choice lists must exist before either selector button can open the dialog, which
		// reads them while it is built.
		SpinnerSetting();		
		btn_StationName.setOnClickListener(this);
		btn_st.setOnClickListener(this);
		btn_end.setOnClickListener(this);

		edt_an_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));	
		StakeoutMethod = getString(R.string.load_map_station_and_offset);
		OffsetDirection = getString(R.string.LEFT);
		
		spn_method.setText(StakeoutMethod);
		spn_Offset.setText(OffsetDirection);
	}

	/**
	 * The order of entries is the contract with the dialogs: method index 0 is Station & Offset
	 * and 1 is position on road; direction index 0 is right, 1 left and 2 left/right, matching the
	 * chk_idx branches of the OK handlers.
	 */
	private void SpinnerSetting(){
		StakeoutMethodlist=new ArrayList<String>();
		StakeoutMethodlist.add(getResources().getString(R.string.load_map_station_and_offset));//Station & Offset
		StakeoutMethodlist.add(getResources().getString(R.string.load_map_position_on_road));//Position on road(pile)

		OffsetDirectionlist=new ArrayList<String>();
		OffsetDirectionlist.add(getResources().getString(R.string.load_map_right));//Right
		OffsetDirectionlist.add(getResources().getString(R.string.load_map_left));//Left
		OffsetDirectionlist.add(getResources().getString(R.string.load_map_left_right));//Left/Right
	}

	/**
	 * Reports whether the map holds a layer named RefMP_point, i.e. GetLayerIndex returns
	 * something other than -1; the start button requires it before opening the total-station map
	 * control.
	 */
	public boolean CheckMPBPLayer() {

		boolean b_Chk = false;
		int nindex = -1;

		nindex = MainActivity.map.GetLayerIndex("RefMP_point");

		if(nindex != -1) {	//원하는 이름의 레이어가 있을경우
			b_Chk = true;
		} else {
			b_Chk = false;
		}

		return b_Chk;
	}

	/**
	 * Choice lists built by SpinnerSetting and shown by the selection dialogs.
	 */
	ArrayList<String> OffsetDirectionlist;
	/**
	 * offsetval keeps the typed offset as is, while offset gets a minus sign for a left offset;
	 * both are null until the start button runs.
	 */
	private String offsetval;
	private String offset;
	ArrayList<String> StakeoutMethodlist;
	/**
	 * Dispatches the four buttons. The two selector buttons set checkdlg before opening the dialog
	 * because the dialog reads it while it is constructed; the start button validates and hands
	 * off to a map fragment, and each failed check shows a toast and leaves through break with
	 * nothing replaced.
	 */
	@Override
	public void onClick(View arg0) {
		Bundle bundle = new Bundle();

		switch (arg0.getId()) {
		
		case R.id.spn_Offset:
			checkdlg = 1;
			ShowStationListDialog();
			break;
		case R.id.spn_method:
			checkdlg = 0;
			ShowStationListDialog();
			break;

		case R.id.btn_StationName:
			MoveToStationInfoActivity();
			break;

		case R.id.btn_st:
			// Cleared for every start and set to true only on the on-road path below.
			Constants.CheckRoadType = false;
			try
			{
				// Antenna height is stored in the current settings before anything else is
				// checked; text that does not parse as a number shows antennacorrect and stops.
				Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(edt_an_height.getText().toString()), true);
			}
			catch(Exception ex)
			{
				Toast.makeText(mCtx, R.string.antennacorrect, Toast.LENGTH_SHORT).show();
				break;
			}
			String Type = "";
			// For offset text 2.5 the left direction yields offset -2.5, right yields 2.5, and
			// left/right yields 2.5 with Type set to +-.
			if(getResources().getString(R.string.load_map_left).equalsIgnoreCase(OffsetDirection))
			{
				offsetval = edt_offset_value.getText().toString();
				offset = "-"+edt_offset_value.getText().toString();
			}
			else if(getResources().getString(R.string.load_map_right).equalsIgnoreCase(OffsetDirection))
			{
				offsetval = edt_offset_value.getText().toString();
				offset = edt_offset_value.getText().toString();
			}
			else
			{
				Type = "+-";
				offsetval = edt_offset_value.getText().toString();
				offset = edt_offset_value.getText().toString();
			}
			
			String strAddStationInfo = "";
			String strAddStationGap = edt_add_station_value.getText().toString();
			// A gap counts as zero when empty, exactly "0", or all zeros once the dots are
			// removed: "0.00" becomes "000", which parses to 0, while "0.5" becomes "05", i.e. 5,
			// and is taken as a gap. Zero leaves add-station mode and clears the file rows so they
			// are reread next time.
			if(strAddStationGap.equals("") || strAddStationGap.equals("0") || Double.parseDouble(strAddStationGap.replace(".", "")) == 0)
			{
				if(File_StnInfo_List != null)
					File_StnInfo_List.clear();
				boolCheckAddStation = false;
				doubleBeforStationGap = 0;
				boolAddStationRightLeft = false;
			}
			else
			{
				// A nonzero gap enters add-station mode: the gap and the current point index are
				// remembered, then GetAddStationInfo computes the new station. Only a two-sided
				// request whose result is neither "" nor "end" inserts that station into the
				// module's point list.
				boolCheckAddStation = true;
				doubleBeforStationGap = Double.parseDouble(strAddStationGap);
				nBeforStationIndex = mRoadStakeOutModule.getPosition();
				strAddStationInfo = GetAddStationInfo();
				if(Type.equals("+-")&&!strAddStationInfo.equals("end")&&!strAddStationInfo.equals("")){
					boolAddStationRightLeft = true;
					SetStakeOutModulePointList(strAddStationInfo);
				}else{
					boolAddStationRightLeft = false;
				}
			}
			
			// GetAddStationInfo returns end when the added station reaches the last alignment row;
			// the request is refused with a toast.
			if(strAddStationInfo.equals("end"))
			{
				Toast.makeText(mCtx, getString(R.string.line_stakeout_add_station_end_err_msg), Toast.LENGTH_SHORT).show();
				break;
			}
			
			
			
			// For the right and left/right directions an empty offset text becomes 0.0.
			if("".equals(offset))
			{
				offset = "0.0";
			}
			StakeoutPntHeight = edt_elevation.getText().toString();

			bundle.putString("TYPE", "stakeout");
			// Station & Offset path: antenna height or offset above 1000, elevation above 10000,
			// or any of them not numeric, stops with a toast.
			if(getResources().getString(R.string.load_map_station_and_offset).equalsIgnoreCase(StakeoutMethod))
			{
				// Station & Offset
				try
				{
					if(Double.valueOf(edt_an_height.getText().toString()) > 1000)
					{
						Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT).show();
						break;
					}
				}
				catch(Exception ex)
				{
					Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT).show();
					break;
				}
				
				try
				{
					if(Double.valueOf(edt_offset_value.getText().toString()) > 1000)
					{
						Toast.makeText(mCtx, R.string.Road_Station_offset_message, Toast.LENGTH_SHORT).show();
						break;
					}
				}
				catch(Exception ex)
				{
					Toast.makeText(mCtx, R.string.Road_Station_offset_message, Toast.LENGTH_SHORT).show();
					break;
				}
				
				try
				{
					if(Double.valueOf(edt_elevation.getText().toString()) > 10000)
					{
						Toast.makeText(mCtx, R.string.Road_Station_hig_message, Toast.LENGTH_SHORT).show();
						break;
					}
				}
				catch(Exception ex)
				{
					Toast.makeText(mCtx, R.string.Road_Station_hig_message, Toast.LENGTH_SHORT).show();
					break;
				}
				
				// The elevation parsed just above, so it is stored as the static fallback used by
				// SetStation before the empty-field checks run.
				Elevation_Set = Double.valueOf(StakeoutPntHeight);
				// An empty station name or offset, then an empty elevation, are refused in that
				// order.
				if("".equalsIgnoreCase(btn_StationName.getText().toString()) || "".equalsIgnoreCase(edt_offset_value.getText().toString()))
				{
					Toast.makeText(mCtx, R.string.stnNoffsetVal, Toast.LENGTH_SHORT).show();
					break;
				}
				else if("".equalsIgnoreCase(edt_elevation.getText().toString()))
				{
					Toast.makeText(mCtx, R.string.designedHeight, Toast.LENGTH_SHORT).show();
					break;
				}
				
				// The map control gets the whole module, the chosen index, the signed offset, the
				// design height, the added-station string from GetAddStationInfo and the +-
				// marker.
				bundle.putString("selectTYPE", "stnNoffset");
				bundle.putSerializable("StakeOutModule", mRoadStakeOutModule);
				bundle.putInt("SelectIndex", selectedIndexFromStationInfo);
				bundle.putString("RoadName", RoadName);
				bundle.putString("Offset", offset);
				bundle.putString("StakeoutPntHeight", StakeoutPntHeight);
				bundle.putInt("RoadTYPE", RoadTYPE);
				bundle.putString("AddStationInfo", strAddStationInfo);
				bundle.putString("Types", Type);

				// With a total station, the map control opens only when the RefMP_point layer
				// exists; otherwise a toast and a benchmark dialog are shown and this fragment
				// stays.
				if(Constants.isTotalStation)
				{
					if(!CheckMPBPLayer()) //벤치마크(BPMP Layer) 유무 확인
					{
						Toast.makeText(getActivity(), R.string.NEED_benchmark, Toast.LENGTH_SHORT).show();

						CustomDialog customD = new CustomDialog(mCtx,R.style.cust_dialog,31,getResources().getString(R.string.BenchMark_Set),TAG);
						customD.show();
					}
					else //벤치마크 유무가 있을시
					{
						MainActivity.ReplaceFragment(TotalStationRoadMapControl.newInstance(bundle), true, "TOTALSTATIONROADMAPCONTROL", 0, 0);
					}
				} 
				else
				{
					MainActivity.ReplaceFragment(RoadMapControl.newInstance(bundle), true, "ROADMAPCONTROL", 0, 0);
				}

			}else{
				// Position-on-road path: only the elevation field is checked, against 1000, and
				// neither SelectIndex nor the height is put in the bundle.
				try
				{
					if(Double.valueOf(edt_elevation.getText().toString()) > 1000)
					{
						Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT).show();
						break;
					}
				}
				catch(Exception ex)
				{
					Toast.makeText(mCtx, R.string.Road_Station_ant_message, Toast.LENGTH_SHORT).show();
					break;
				}
				
				bundle.putString("selectTYPE", "onroad");
				bundle.putSerializable("StakeOutModule", mRoadStakeOutModule);
				bundle.putString("RoadName", RoadName);
				bundle.putString("Offset", offset);
				bundle.putInt("RoadTYPE", RoadTYPE);
				// Marks the on-road path in the shared settings before the map control is opened.
				Constants.CheckRoadType = true;
				
				FunctionClass.getLineRoad(RoadName);
				
				if(Constants.isTotalStation)
				{
					if(!CheckMPBPLayer()) //벤치마크(BPMP Layer) 유무 확인
					{
						Toast.makeText(getActivity(), R.string.NEED_benchmark, Toast.LENGTH_SHORT).show();

						CustomDialog customD = new CustomDialog(mCtx,R.style.cust_dialog,31,getResources().getString(R.string.BenchMark_Set),TAG);
						customD.show();
					}
					else //벤치마크 유무가 있을시
					{
						MainActivity.ReplaceFragment(TotalStationRoadMapControl.newInstance(bundle), true, "TOTALSTATIONROADMAPCONTROL", 0, 0);
					}
				} 
				else
				{
					MainActivity.ReplaceFragment(RoadMapControl.newInstance(bundle), true, "ROADMAPCONTROL", 0, 0);
				}
			}

			break;

		// Saves the fields, leaves, and then forgets the selected station so the next opening
		// starts with none.
		case R.id.btn_end:
			WhenFragmentFinished();
			StationName = "";
			selectedIndexFromStationInfo = -1;
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mViewgroup.removeView((View)view.getParent());
		((ViewGroup) view.getParent()).removeView(view);
	}

	/**
	 * Saves the fields so they can be refilled on return. An empty offset is passed as 0.
	 * parseDouble throws on non-numeric offset text, and nothing here catches it.
	 */
	private void MoveToStationInfoActivity()
	{
		StationName = btn_StationName.getText().toString();
		OffsetValue = edt_offset_value.getText().toString();
		ElevationValue = edt_elevation.getText().toString();
		
		Bundle bundle = new Bundle();
		bundle.putDouble("SetOffset", OffsetValue.equals("") ? 0 : Double.parseDouble(OffsetValue));
		bundle.putString("SetHeight", ElevationValue);
		bundle.putString("CallType", "StnSelect");
		bundle.putString("RoadName", RoadName);
		bundle.putSerializable("MODULE", mRoadStakeOutModule);
		bundle.putBoolean("SetLeftRight", false);
		MainActivity.ReplaceFragment(StationInfoFragment.newInstance(bundle), true, StationInfoFragment.TAG, 0, 0);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Stores the current field texts, then either presses back or, when CheckFromMapControl is
	 * raised, clears it and opens the station list fragment in its place.
	 */
	private void WhenFragmentFinished()
	{
		StationName = btn_StationName.getText().toString();
		OffsetValue = edt_offset_value.getText().toString();
		ElevationValue = edt_elevation.getText().toString();
		
		if(!CheckFromMapControl)
		{
			getActivity().onBackPressed();
		}
		else
		{
			CheckFromMapControl = false;
			MainActivity.ReplaceFragment(StationListFragment.newInstance(true), true, StationListFragment.TAG, 0, 0);
		}
	}	
	
	/**
	 * Computes the station reached by adding the gap field to selectedStation and returns it as an
	 * underscore-separated string, "end" when it lies at or beyond the last alignment row, or ""
	 * when no row matched; an exception stops the search and the value reached so far is returned.
	 * Example: station 1+234.5 with gap 20 gives 1254.5, and a matching row i yields name, N, E,
	 * Z, i, azimuth and road width, with the module position moved to i.
	 */
	public String GetAddStationInfo()
	{
		String strAddStationInfo = "";
		try
		{
			if(File_StnInfo_List.size() <= 0)
				FileReaderAddStationInfo();
			double dSelectedStation = Double.valueOf(selectedStation.replace("+",""));
			double dAddGap = Double.valueOf(edt_add_station_value.getText().toString());
			double dReturnStation = dSelectedStation;
			dReturnStation += dAddGap;
			// The scan starts at the module's current point index, used as a row index, so rows
			// before the selected point are never considered.
			for(int i = mRoadStakeOutModule.getPosition();i < File_StnInfo_List.size();i++)
			{
				CStationInfo stInfo = null;
				// The end test compares against the station of the last row but fires only on a
				// row typed End, so it can trigger only once the scan reaches that row.
				if(dReturnStation >= File_StnInfo_List.get(File_StnInfo_List.size() - 1).getStation()
						&& File_StnInfo_List.get(i).getType().equalsIgnoreCase("End"))
				{
					strAddStationInfo = "end";
				}
				else if(dReturnStation > File_StnInfo_List.get(i).getStation() && dReturnStation < File_StnInfo_List.get(i + 1).getStation())
				{
					double space = 0;
					stInfo = StationInfoType(i, dReturnStation, 0, space);
				}
				else if(dReturnStation == File_StnInfo_List.get(i).getStation())
				{
					double space = 0;
					stInfo = StationInfoType(i, dReturnStation, 0, space);
				}
				
				if(stInfo != null)
				{
					StationInfo result = new StationInfo(stInfo);
					// The name is rebuilt from the computed station by GetStationName, e.g. 1254.5
					// becomes 1+254.5; SetStakeOutModulePointList reads these fields back by
					// position.
					strAddStationInfo = GetStationName(result.Station) +"_"+ result.Position.N+"_"+result.Position.E+"_"+result.Position.Z
							+"_" + i + "_" + result.Azimuth+"_"+File_StnInfo_List.get(i).getRoadWidth();
					mRoadStakeOutModule.setPosition(i);
					break;
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return strAddStationInfo;
	}
	
	/**
	 * Evaluates one station inside the alignment element that starts at row nIndex. It first picks
	 * the geometry kind from the types of this row and the next, then the distance dBefGap into
	 * that element, then calls the matching Get* routine, with roadType from GetRoadType choosing
	 * circular or parabolic forms. Row nIndex+1 must exist. When no kind matches, no routine runs
	 * and, with zero offset, null is returned. Example: rows Line at 1200 and Line at 1300 with
	 * dGap 1254.5 give kind Line and dBefGap 54.5, walked from the first row toward the second.
	 */
	public CStationInfo StationInfoType(int nIndex, double dGap, double dOffset, double dSpace)
	{
		CStationInfo stInfo = null;
		
		AddStationInfoData PIT = File_StnInfo_List.get(nIndex);
		AddStationInfoData next = File_StnInfo_List.get(nIndex+1);
		double dBefGap = 0;
		double dAddSt = dGap;
		String strNextType = "Line";
		int roadType = GetRoadType(nIndex);
		
		// Equal types use that type; a BC, BTC or EC row hands over to the next row, whose type
		// becomes the kind and whose data are used below; ETC takes the next row's type but keeps
		// its own data; start, Line before End, Curve before EC or ETC, and the clothoid pairs are
		// fixed cases. Types outside the five names known to getAddStationCalType give an empty
		// kind.
		if(PIT.getType().equals(next.getType()))
		{
			strNextType = getAddStationCalType(PIT.getType());
		}
		else if(PIT.getType().equalsIgnoreCase("BC") || PIT.getType().equalsIgnoreCase("BTC"))
		{
			PIT = File_StnInfo_List.get(nIndex+1);
			strNextType = getAddStationCalType(PIT.getType());
		}
		else if(PIT.getType().equalsIgnoreCase("EC"))
		{
			PIT = File_StnInfo_List.get(nIndex+1);
			strNextType = getAddStationCalType(PIT.getType());
		}
		else if(PIT.getType().equalsIgnoreCase("ETC"))
		{
			strNextType = getAddStationCalType(File_StnInfo_List.get(nIndex+1).getType());
		}
		else if(PIT.getType().equalsIgnoreCase("start"))
		{
			strNextType = "Line";
		}
		else if(PIT.getType().equalsIgnoreCase("Line") && next.getType().equalsIgnoreCase("End"))
		{
			strNextType = "Line";
		}
		else if(PIT.getType().equalsIgnoreCase("Curve") && next.getType().equalsIgnoreCase("EC"))
		{
			strNextType = "Curve";
		}
		else if(PIT.getType().equalsIgnoreCase("Curve") && next.getType().equalsIgnoreCase("ETC"))
		{
			strNextType = "Curve";
		}
		else if(PIT.getType().equalsIgnoreCase("Out_Clo") && next.getType().equalsIgnoreCase("ETC"))
		{
			strNextType = "Out_Clo";
		}
		else if(PIT.getType().equalsIgnoreCase("In_Clo") && next.getType().equalsIgnoreCase("BC"))
		{
			strNextType = "In_Clo";
		}
		else if(PIT.getType().equalsIgnoreCase("Clothoid") || next.getType().equalsIgnoreCase("Clothoid"))
		{
			strNextType = "Clothoid";
		}
		
		// For these kinds, Line and Clothoid the distance is dGap minus the station of PIT, which
		// is the handed-over row when a handover happened above.
		if(strNextType.equalsIgnoreCase("start") || strNextType.equalsIgnoreCase("BTC") || strNextType.equalsIgnoreCase("BC") || strNextType.equalsIgnoreCase("EC") || strNextType.equalsIgnoreCase("ETC"))
		{
			dBefGap = dAddSt - PIT.getStation(); 
		}
		else if(strNextType.equalsIgnoreCase("Line"))
		{
			dBefGap = dAddSt - PIT.getStation(); 
		}
		else if(strNextType.equalsIgnoreCase("Out_Clo"))
		{
			// Out_Clo measures back from the element end: with a length of 60, dGap 1254.5 and PIT
			// at 1220 the result is 60 - 34.5 = 25.5. The length is Para_3 of PIT when PIT itself
			// is Out_Clo, otherwise Para_3 of the next row.
			double PTS = Double.parseDouble(edt_add_station_value.getText().toString());
			double PT = PIT.getPara_3();
			double nPT = 0;
			if(PIT.getType().equalsIgnoreCase("Out_Clo"))  //현재지점이 완화곡선 아웃일때 
			{
				nPT = PT;
			}
			else
			{
				nPT = next.getPara_3();
			}
			dBefGap = nPT-(dAddSt - PIT.getStation());
		}
		else if(strNextType.equalsIgnoreCase("Clothoid"))
		{
			dBefGap = dAddSt - PIT.getStation(); 
		}
		else
		{
			// Curve, In_Clo and an empty kind subtract Para_3 instead of the row station.
			dBefGap = dAddSt-PIT.getPara_3();
		}
		
		if(strNextType.equalsIgnoreCase("Line"))
		{
			CCoordinate Start = new CCoordinate(PIT.getPosition_N(), PIT.getPosition_E(), PIT.getPosition_Z());
			CCoordinate End = new CCoordinate(next.getPosition_N(), next.getPosition_E(), next.getPosition_Z());
			
			stInfo = GetStationsLine(Start, End, dBefGap, dAddSt);
		}
		else if(strNextType.equalsIgnoreCase("Curve"))
		{
			// Road type 1 or 3 uses a circular arc from the row's next position around its circle
			// center with radius Para_1; every other road type uses the parabola form with the row
			// parameters and the gap field.
			if(roadType == 1 || roadType == 3)
			{
				CCoordinate Start = new CCoordinate(PIT.getNextposition_N(), PIT.getNextposition_E(), PIT.getNextposition_Z());
				CCoordinate Center = new CCoordinate(PIT.getCirclecenter_N(), PIT.getCirclecenter_E(), PIT.getCirclecenter_Z());
				double dRadius = PIT.getPara_1();
				double dCurveLen = PIT.getPara_2(); 
				int nDirection = (int)PIT.getDirection();
				stInfo = GetStationsCurve(Start, Center, dRadius, dCurveLen, nDirection, dBefGap, dAddSt);
			}
			else
			{
				CCoordinate Start = new CCoordinate(PIT.getNextposition_N(), PIT.getNextposition_E(), PIT.getNextposition_Z());
				double dHf = PIT.getPara_1();
				double dPT = PIT.getPara_2();
				double dPax = PIT.getPara_4();
				double dStation = PIT.getPara_6();
				double dPayo = PIT.getPara_5();
				int nDirection = (int)PIT.getDirection();
				
				Double PTS = Double.parseDouble(edt_add_station_value.getText().toString());
				stInfo = GetStationsParabolaCurve(Start, PTS, dHf, dPT, dPax, dStation, dPayo, nDirection, dBefGap, dAddSt);
			}
		}
		else if(strNextType.equalsIgnoreCase("In_Clo"))
		{
			// For the transition curves only road type 1 uses the clothoid routines; every other
			// road type uses the parabola routines.
			if(roadType == 1)
			{
				CCoordinate Center = new CCoordinate(PIT.getCirclecenter_N(), PIT.getCirclecenter_E(), PIT.getCirclecenter_Z());
				CCoordinate Start = new CCoordinate(PIT.getNextposition_N(), PIT.getNextposition_E(), PIT.getNextposition_Z());
				double dR = PIT.getPara_1();
				double dA = PIT.getPara_2();
				int nDir = (int)PIT.getDirection();
				
				stInfo = GetStationsClothoid_In(Center, Start, dR, dA, nDir, dBefGap, dAddSt);
			}
			else
			{
				CCoordinate Start = new CCoordinate(PIT.getNextposition_N(), PIT.getNextposition_E(), PIT.getNextposition_Z());
				double dHf = PIT.getPara_1();
				double dPT = PIT.getPara_2();
				double dPax = PIT.getPara_4();
				double dStation = PIT.getPara_6();
				int nDirection = (int)PIT.getDirection();
				
				Double PTS = Double.parseDouble(edt_add_station_value.getText().toString());
				stInfo = GetStationsParabola_In(Start, PTS, dHf, dPT, dPax, dStation, nDirection, dBefGap, dAddSt);
			}
		}
		else if(strNextType.equalsIgnoreCase("Out_Clo"))
		{
			if(roadType == 1)
			{
				CCoordinate Center = new CCoordinate(PIT.getCirclecenter_N(), PIT.getCirclecenter_E(), PIT.getCirclecenter_Z());
				CCoordinate Start = new CCoordinate(PIT.getNextposition_N(), PIT.getNextposition_E(), PIT.getNextposition_Z());
				double dR = PIT.getPara_1();
				double dA = PIT.getPara_2();
				int nDir = (int)PIT.getDirection();
				
				stInfo = GetStationsClothoid_Out(Center, Start, dR, dA, nDir, dBefGap, dAddSt);
			}
			else
			{
				CCoordinate Start = new CCoordinate(PIT.getNextposition_N(), PIT.getNextposition_E(), PIT.getNextposition_Z());
				double dHf = PIT.getPara_1();
				double dPT = PIT.getPara_2();
				double dPax = PIT.getPara_4();
				double dStation = PIT.getPara_6();
				int nDirection = (int)PIT.getDirection();
				
				Double PTS = Double.parseDouble(edt_add_station_value.getText().toString());
				stInfo = GetStationsParabola_Out(Start, PTS, dHf, dPT, dPax, dStation, nDirection, dBefGap, dAddSt);
			}
		}
		else if(strNextType.equalsIgnoreCase("Clothoid"))
		{
			// Clothoid data come from PIT when PIT is the Clothoid row, otherwise from the next
			// row.
			CCoordinate CenterPOT = new CCoordinate(PIT.getCirclecenter_N(), PIT.getCirclecenter_E(), PIT.getCirclecenter_Z());
			CCoordinate lastPOT = new CCoordinate(PIT.getNextposition_N(), PIT.getNextposition_E(), PIT.getNextposition_Z());
			double  dC=PIT.getPara_1();
			double  dA=PIT.getPara_2();
			double  dHftoCL=PIT.getPara_3();
			double  dPax=PIT.getPara_4();
			double  dTanLen=PIT.getPara_5();									
			double  dStation=PIT.getPara_6();
			double  dDisTocl_CL = PIT.getDirection();
			if(!PIT.getType().equalsIgnoreCase("Clothoid"))
			{
				CenterPOT = new CCoordinate(next.getCirclecenter_N(), next.getCirclecenter_E(), next.getCirclecenter_Z());
				lastPOT = new CCoordinate(next.getNextposition_N(), next.getNextposition_E(), next.getNextposition_Z());
				dC=next.getPara_1();
				dA=next.getPara_2();
				dHftoCL=next.getPara_3();
				dPax=next.getPara_4();
				dTanLen=next.getPara_5();									
				dStation=next.getPara_6();
				dDisTocl_CL = next.getDirection();
			}
			// A zero Para_4 is replaced by -1, so the sign factor in GetStationsClothoid_EGG is
			// never zero.
			double hf = dPax;
			if(hf==0)
			{
				hf=-1;
			}
			
			// The station passed last is the row station, and GetStationsClothoid_EGG stores that
			// plus dBefGap as the result station.
			stInfo = GetStationsClothoid_EGG(CenterPOT, lastPOT, dTanLen, dHftoCL, dC, dA, hf, dDisTocl_CL, dStation, dBefGap, PIT.getStation());
		}
		
		// Callers in this file pass dOffset 0, so the result stays on the center line; a positive
		// offset moves the point sideways from the computed azimuth and puts dSpace in Z.
		if(dOffset > 0)
		{
			Point2d point = new Point2d(stInfo.GetPosition().GetN(), stInfo.GetPosition().GetE());
			double azimuth = stInfo.GetAzimuth();
			Point2d LastPoint = new Point2d(next.getPosition_N(), next.getPosition_E());
			Point2d offsetPoint = GetRoadOffsetAzimuth(point, azimuth, dOffset);
			
			stInfo.SetPosition(new CCoordinate(offsetPoint.x, offsetPoint.y, dSpace));
		}
		
		return stInfo;
	}
	
	/**
	 * Reloads File_StnInfo_List from the road's add-station text file. A missing file or a bad
	 * line is printed and stops the read, keeping only the rows parsed before it; lines without a
	 * comma are skipped.
	 */
	public void FileReaderAddStationInfo() 
	{
		if(File_StnInfo_List != null && File_StnInfo_List.size() > 0)
			File_StnInfo_List.clear();
		else
			File_StnInfo_List = new ArrayList<AddStationInfoData>();
		
		String fileName = Constants.ROAD_DIRECTORY +"/"+ RoadName+Constants.AddStationInfoFileName+".txt";

		BufferedReader bufReader = null;
		try{
			bufReader = new BufferedReader(new FileReader(fileName));

			String line = null;
			// every line containing ',' is split and added to File_StnInfo_List
			while( (line = bufReader.readLine()) != null ) 
			{
				AddStationInfoData strAddStationInfo = new AddStationInfoData();
				if(line.contains(","))
				{
					// Each data line needs 22 fields in this order: station, position N E Z,
					// circle center N E Z, next position N E Z, Para_1 to Para_6, direction,
					// azimuth, vertical slope, road width, station name, type; fewer fields throw
					// ArrayIndexOutOfBoundsException and end the read.
					String[] splitData = line.split(",");
					strAddStationInfo.setStation(Double.parseDouble(splitData[0]));
					strAddStationInfo.setPosition_N(Double.parseDouble(splitData[1]));
					strAddStationInfo.setPosition_E(Double.parseDouble(splitData[2]));
					strAddStationInfo.setPosition_Z(Double.parseDouble(splitData[3]));
					strAddStationInfo.setCirclecenter_N(Double.parseDouble(splitData[4]));
					strAddStationInfo.setCirclecenter_E(Double.parseDouble(splitData[5]));
					strAddStationInfo.setCirclecenter_Z(Double.parseDouble(splitData[6]));
					strAddStationInfo.setNextposition_N(Double.parseDouble(splitData[7]));
					strAddStationInfo.setNextposition_E(Double.parseDouble(splitData[8]));
					strAddStationInfo.setNextposition_Z(Double.parseDouble(splitData[9]));
					strAddStationInfo.setPara_1(Double.parseDouble(splitData[10]));
					strAddStationInfo.setPara_2(Double.parseDouble(splitData[11]));
					strAddStationInfo.setPara_3(Double.parseDouble(splitData[12]));
					strAddStationInfo.setPara_4(Double.parseDouble(splitData[13]));
					strAddStationInfo.setPara_5(Double.parseDouble(splitData[14]));
					strAddStationInfo.setPara_6(Double.parseDouble(splitData[15]));
					strAddStationInfo.setDirection(Double.parseDouble(splitData[16]));
					strAddStationInfo.setAzimuth(Double.parseDouble(splitData[17]));
					strAddStationInfo.setVerticalSlope(Double.parseDouble(splitData[18]));
					strAddStationInfo.setRoadWidth(Double.parseDouble(splitData[19]));
					strAddStationInfo.setStationName(splitData[20]);
					strAddStationInfo.setType(splitData[21]);
					File_StnInfo_List.add(strAddStationInfo);
				}
			}
			bufReader.close();
		} 
		catch(Exception e){
			e.printStackTrace();
		}
		finally
		{
			if(bufReader != null)
			{
				try 
				{
					bufReader.close();
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns the canonical spelling of Line, Curve, In_Clo, Out_Clo or Clothoid, matched ignoring
	 * case, and "" for any other type such as BC, EC or End, which leaves StationInfoType with no
	 * geometry to run.
	 */
	public String getAddStationCalType(String strType)
	{
		String strReturnType = "";
		if(strType.equalsIgnoreCase("Line"))
			strReturnType = "Line";
		else if(strType.equalsIgnoreCase("Curve"))
			strReturnType = "Curve";
		else if(strType.equalsIgnoreCase("In_Clo"))
			strReturnType = "In_Clo";
		else if(strType.equalsIgnoreCase("Out_Clo"))
			strReturnType = "Out_Clo";
		else if(strType.equalsIgnoreCase("Clothoid"))
			strReturnType = "Clothoid";
		
		return strReturnType;
	}
	
	/**
	 * Returns the point dGap along the segment from StartCoord toward EndCoord, moved dOffset
	 * along the unit normal; it yields NaN coordinates when the segment has zero length or zero x
	 * extent, since the normal is built by dividing by the x component.
	 */
	public  Point2d GetRoadOffsetCoordinate(Point2d StartCoord, Point2d EndCoord, double dGap, double dOffset)
    {
        Point2d returnCoord = new Point2d();
        Vector2d StartEndVector = StartCoord.ToVector(EndCoord);

        if (StartEndVector.x == 0 && StartEndVector.y == 0)
        {
            returnCoord.x = Double.NaN;
            returnCoord.y = Double.NaN;
            return returnCoord;
        }

        if (StartEndVector.x == 0)
        {
            // 시작좌표 또는 끝좌표중의 하나가 잘못된 좌표
            Vector2d OFFSET_VEC = new Vector2d(1, 0);
            returnCoord.x = Double.NaN;
            returnCoord.y = Double.NaN;

            return returnCoord;
        }

        double dDistance = StartEndVector.GetLength();

        Vector2d StartEndUnitVec = new Vector2d(StartEndVector.x / dDistance, StartEndVector.y / dDistance);

        double normal_dx, normal_dy;

        Point2d OffsetBasePoint = new Point2d((StartCoord.x + StartEndUnitVec.x * dGap), (StartCoord.y + StartEndUnitVec.y * dGap));

        // The normal solves a zero dot product with a positive y part: for unit direction (0.6,
        // 0.8) it gives dy = 1/sqrt(1 + (0.8/0.6)^2) = 0.6 and dx = -0.6 * 0.8 / 0.6 = -0.8.
        normal_dy = 1 / Math.sqrt(1 + Math.pow((StartEndUnitVec.y / StartEndUnitVec.x), 2));
        normal_dx = (-1) * normal_dy * (StartEndUnitVec.y) / (StartEndUnitVec.x);

        Vector2d NormalUnitVec = new Vector2d(normal_dx, normal_dy);

        // The normal is reversed when its crossProduct with the direction is negative, so positive
        // and negative dOffset values land on opposite sides of the segment.
        if (NormalUnitVec.crossProduct(StartEndUnitVec) < 0)
        {
            NormalUnitVec = new Vector2d(-normal_dx, -normal_dy);
        }

        returnCoord.x = OffsetBasePoint.x + NormalUnitVec.x * dOffset;
        returnCoord.y = OffsetBasePoint.y + NormalUnitVec.y * dOffset;

        return returnCoord;
    }
	
	/**
	 * Moves InputPoint by the absolute offset along (cos(-dAzimuth), sin(-dAzimuth)), reversed as
	 * needed so that its cross product with the azimuth direction (sin dAzimuth, cos dAzimuth) is
	 * not negative for a negative offset and not positive for a positive one, putting opposite
	 * signs on opposite sides. For dAzimuth 0 the candidate is (1, 0) against direction (0, 1).
	 */
	public Point2d GetRoadOffsetAzimuth(Point2d InputPoint, double dAzimuth, double dOffset)
    {
        Point2d OutPoint = new Point2d();
 
        double cos_OffsetAzm= Math.cos(-dAzimuth), sin_OffsetAxm = Math.sin(-dAzimuth);
        Vector2d OffsetDirVector = new Vector2d(cos_OffsetAzm, sin_OffsetAxm);
         
        double cos_AzimuthAzm = Math.cos(Math.PI/2 - dAzimuth), sin_AzimuthAxm = Math.sin(Math.PI/2 - dAzimuth);

        Vector2d AzimuthDirVector = new Vector2d(cos_AzimuthAzm, sin_AzimuthAxm);

        if(dOffset < 0)
        {
            if(AzimuthDirVector.crossProduct(OffsetDirVector) < 0){
                OffsetDirVector.x = -OffsetDirVector.x; OffsetDirVector.y = -OffsetDirVector.y;
            }
        }else{
            if(AzimuthDirVector.crossProduct(OffsetDirVector) > 0){
                OffsetDirVector.x = -OffsetDirVector.x; OffsetDirVector.y = -OffsetDirVector.y;
            }
        }
        
        OutPoint.x = InputPoint.x + OffsetDirVector.x * Math.abs(dOffset);
        OutPoint.y = InputPoint.y + OffsetDirVector.y * Math.abs(dOffset);

        return OutPoint;
    }
	
	/**
	 * Formats a station value as thousands+remainder: the rounded value gives the thousands before
	 * the plus sign, and the remainder with the fraction put back goes after it, padded to three
	 * integer digits. Example: 1005.25 rounds to 1005, giving 1 and 5 + 0.25, so 1+005.25; 1234.5
	 * rounds to 1235, giving 1 and 235 - 0.5, so 1+234.5.
	 */
	public static String GetStationName(double dStationValue)
    {
        int nRound = Integer.parseInt(String.valueOf(Math.round(dStationValue)));
        int nKM = nRound/1000;
        int nSt = nRound%1000;

        DecimalFormat df= new DecimalFormat("000.###");
        String strStationPart = df.format(Math.abs( (double)nSt + (dStationValue - nRound) ) );
        return (Integer.toString(nKM) + "+" + strStationPart);
    }
	/**
	 * Evaluates the truncated clothoid series with dT as length and dA as radius: X = dT(1 -
	 * dT^2/(40 dA^2) + dT^4/(3456 dA^4) - dT^6/(599040 dA^6)), and Y = dT^2/(6 dA) times the
	 * matching series with 56, 7040 and 1612800. Callers pass a normalized length T with A = 1/T
	 * and scale the results by the clothoid parameter.
	 */
	private  void ComputeDisplacement(double dT, double dA, OutDouble dX, OutDouble dY)
    {
        dX.setValue( (1 - (Math.pow(dT,2)/(40 * Math.pow(dA,2))) + (Math.pow(dT,4)/(3456 * Math.pow(dA,4))) - (Math.pow(dT,6)/(599040 * Math.pow(dA,6))))* dT);
        dY.setValue( (Math.pow(dT,2)/(6 * dA)) * (1 - (Math.pow(dT,2)/(56 * Math.pow(dA,2))) + (Math.pow(dT,4)/(7040 * Math.pow(dA,4))) - (Math.pow(dT,6)/(1612800 * Math.pow(dA,6)))));
    }
	/**
	 * Returns the point calStation along the straight from StartCoord toward EndCoord, with the
	 * segment azimuth and realStation as its station value.
	 */
	public CStationInfo GetStationsLine(CCoordinate StartCoord, CCoordinate EndCoord, double calStation, double realStation)
	{
		CSybeDor.GetDistance(StartCoord, EndCoord);
		double dAzimuth = CSybeDor.GetAzimuth(StartCoord, EndCoord);
				
		CCoordinate Coord = CSybeDor.GetCoordinate(StartCoord, dAzimuth, calStation);
		return new CStationInfo(Coord, realStation, dAzimuth, StationType.Line);
	}
	
	/**
	 * Computes a point on an entering clothoid from the distance dTgap, rounded to four decimals:
	 * T = dTgap / dA and A = 1 / T, then the series gives X along the axis from ClothoidCenter
	 * toward POT and Y sideways, a quarter turn in the sense of nDirection. The tangent azimuth
	 * adds T / (2A) = T^2 / 2 times nDirection; for dTgap 20 and dA 50, T is 0.4 and the turn is
	 * 0.08 rad.
	 */
	public CStationInfo GetStationsClothoid_In(CCoordinate ClothoidCenter, CCoordinate POT, double dPt, double dA, int nDirection, double dTgap, double dStep)
    {
        double dPatToPOAzim_Clo_CL = CSybeDor.GetAzimuth(ClothoidCenter, POT);
        double Lt = Double.parseDouble(String.format("%.4f", dTgap)), A, T;

		T  = Lt / dA;
		A  = (double)1 / T;
        double X = 0, Y = 0;
        OutDouble dX=new OutDouble(0);
        OutDouble dY=new OutDouble(0);
		ComputeDisplacement(T, A, dX, dY);

        X = ((double)dX.getValue() * dA);
		Y = ((double)dY.getValue() * dA);

        CCoordinate HalfPos = CSybeDor.GetCoordinate(ClothoidCenter, dPatToPOAzim_Clo_CL, X);
        CCoordinate CoordinatePoint = CSybeDor.GetCoordinate(HalfPos, dPatToPOAzim_Clo_CL + (Math.PI * (double)nDirection / 2), Y);

        double re_Ratio  = T / ((double)2 * A); 
        double dStationAzimuth = ((double)dPatToPOAzim_Clo_CL + (re_Ratio * (double)nDirection));
        CStationInfo stInfo = new CStationInfo(CoordinatePoint, dStep, dStationAzimuth, StationType.In_Clo, ClothoidCenter, POT, dPt, dA, dA, nDirection);

        return stInfo;
    }
	
	/**
	 * Counterpart of GetStationsClothoid_In for a leaving clothoid: the sideways step turns a
	 * quarter the other way, the azimuth starts from POT toward ClothoidCenter and subtracts T /
	 * (2A) times nDirection, and a negative result is wrapped by adding 2π.
	 */
	public CStationInfo GetStationsClothoid_Out(CCoordinate ClothoidCenter, CCoordinate POT, double dPt, double dA, int nDirection, double dTgap, double dStep)
    {
        double dClothoidCenterAzim_Clo_CL = CSybeDor.GetAzimuth(ClothoidCenter, POT);
        double dPatToPOAzim_Clo_CL = CSybeDor.GetAzimuth(POT, ClothoidCenter);
        
        double Lt = Double.parseDouble(String.format("%.4f", dTgap)), Y, A, T;
		T  = Lt / dA;
		A  = (double)1 / T;
        double X = 0;
        OutDouble dX=new OutDouble(0);
        OutDouble dY=new OutDouble(0);
		ComputeDisplacement(T, A, dX, dY);

        X = ((double)dX.getValue() * dA);
		Y = ((double)dY.getValue());

        CCoordinate HalfPos = CSybeDor.GetCoordinate(ClothoidCenter, dClothoidCenterAzim_Clo_CL, X);
        CCoordinate CoordinatePoint = CSybeDor.GetCoordinate(HalfPos, dClothoidCenterAzim_Clo_CL - (Math.PI * (double)nDirection / 2), Y*dA);

        double re_poAzim_Clothoid = dPatToPOAzim_Clo_CL - (T / ((double)2 * A) * nDirection);
        
        if (re_poAzim_Clothoid < 0)
        	re_poAzim_Clothoid += (2 * Math.PI);

        CStationInfo stInfo = new CStationInfo(CoordinatePoint, dStep, re_poAzim_Clothoid, StationType.Out_Clo, ClothoidCenter, POT, dPt, dA, dA, nDirection);

        return stInfo;
    }
	
	/**
	 * Places a point on a circular arc of radius dPt around PCenter: the angle from the center to
	 * StartPOC is advanced by dTgap / dPt times nDirection, e.g. arc 10 on radius 100 turns 0.1
	 * rad, and the tangent azimuth is that angle plus a quarter turn in the same sense. dA is only
	 * stored in the result.
	 */
	public CStationInfo GetStationsCurve(CCoordinate StartPOC, CCoordinate PCenter, double dPt, double dA, int nDirection, double dTgap, double dStep)
    {
        double dPO_PC = CSybeDor.GetAzimuth(PCenter, StartPOC);
		dTgap = (dPO_PC + (Double.parseDouble(String.format("%.4f", dTgap)) / dPt * (double)nDirection));
        CCoordinate CoordinatePoint = CSybeDor.GetCoordinate(PCenter, dTgap, dPt);
        double StationAzimuth = CSybeDor.GetAzimuth(dTgap + (Math.PI * (double)nDirection / 2));

        CStationInfo stInfo = new CStationInfo(CoordinatePoint, dStep, StationAzimuth, StationType.Curve, PCenter, StartPOC, dPt, dA, dA, nDirection);
        return stInfo;
    }
	
	/**
	 * Evaluates a point on a clothoid between two arcs. The normalized length is T = (dC - (dTgap
	 * + dStep - dPreStep) * dHf) / dClothoidA, the series offsets are scaled by dClothoidA, and
	 * dHf times dDirection sets the side of the offset and of the azimuth change T / (2A); a
	 * positive dHf also turns the azimuth by π. The result station is dStep + dTgap.
	 */
	public CStationInfo GetStationsClothoid_EGG(CCoordinate ClothoidCenter, CCoordinate POT, double dAzimuth, double dClothoidA, double dC, double dA, double dHf, double dDirection, double dPreStep, double dTgap, double dStep)
	{
        double T = (dC - (dTgap + (dStep - dPreStep)) * dHf) / dClothoidA;
        double A = (double)1 / T;

        OutDouble dX=new OutDouble(0);
        OutDouble dY=new OutDouble(0);

        ComputeDisplacement(T, A, dX, dY);

        // A is 1 / T, so it is zero only for an infinite T; then both offsets and T are zeroed.
        if(A == 0)
		{
            dX.setValue(0);
			dY.setValue(0);
			T = 0;
		}

        double X = dX.getValue() * dClothoidA;
        double y = dY.getValue() * dClothoidA;

        CCoordinate HalfPos = CSybeDor.GetCoordinate(ClothoidCenter, dAzimuth, X);

        double dSign = 1.0 * dHf * dDirection;
        CCoordinate CoordinatePoint = CSybeDor.GetCoordinate(HalfPos, dAzimuth - (dSign * Math.PI / 2), y);

		double dStationAzimuth = dAzimuth - dSign * (T / (2 * A));
        if(dHf > 0)
            dStationAzimuth += Math.PI;


        CStationInfo stInfo = new CStationInfo(CoordinatePoint, dStep+dTgap, dStationAzimuth, StationType.Clothoid, ClothoidCenter, POT, dC, dA, dClothoidA, dHf, dAzimuth, dPreStep, dDirection);
        return stInfo;
    }
	
	/**
	 * Places a point on the parabolic form of a circular curve: it moves the chord 2 dR
	 * sin(dParaGap / dA * dLp / 2) from PCenter along dHf plus nDir times (dAngle + dParaGap / (2
	 * dR)), and sets the azimuth to dHf + nDir * dAngle plus twice that half deflection times
	 * nDir.
	 */
	public CStationInfo GetStationsParabolaCurve(CCoordinate PCenter, double dPTS,double dR,double dA,double dLp,double dHf,double dAngle,int nDir, double dParaGap, double dTotalStep)
	{
		double dSpace = 2*dR*Math.sin(dParaGap/dA*dLp/2);
		
		double dPoTs = dParaGap/dR/2;		
		double dPrevStToPoint = dHf+nDir*(dAngle+dPoTs);
		PCenter=CSybeDor.GetCoordinate(PCenter, dPrevStToPoint, dSpace);
		double dRealStation=dTotalStep;
		double dRealAzimuth=dHf+nDir*dAngle+nDir*2*dPoTs;

        CStationInfo stInfo=new CStationInfo(PCenter, dRealStation, dRealAzimuth,StationType.Curve);
        
        return stInfo;
	}
	
	/**
	 * Entering parabolic transition: ax = dParaGap - dParaGap^5 / (40 dA^2 dR^2), the offset s =
	 * ax^3 / (6 dA dHf) and the angle atan(ax^2 / (6 dA dHf)) give a straight move of sqrt(s^2 +
	 * ax^2) from POT along dStation plus that angle times nDir. The azimuth is dStation plus nDir
	 * * dParaGap^2 / (2 dA dR), written as dParaGap^2 / (6 dA dR) * 3.
	 */
	public CStationInfo GetStationsParabola_In(CCoordinate POT,double dPTS,double dR,double dA,double dHf,double dStation,int nDir, double dParaGap, double dTotalStep)
	{
		double ax = dParaGap - Math.pow(dParaGap,5)/(40*dA*dA*dR*dR);   //In Parabola
		double ax2 = ax*ax;
		double d6A = 6*dA;
		double dDenom = d6A*dHf;
		
		double s = ax*ax2/dDenom;
		
		double az = Math.atan(ax2/dDenom);
		
        double MovingSpace = Math.sqrt(s*s+ax2);  //갭만큼 떨어진 점을 구하자 
		
		double dPrevStToPoint = dStation+az*nDir;
		
		POT = CSybeDor.GetCoordinate(POT, dPrevStToPoint, MovingSpace);

		double dRealStation = dTotalStep;
		double dRealAzimuth = dStation+nDir*(dParaGap*dParaGap/(d6A*dR)*3);

        CStationInfo stInfo=new CStationInfo(POT, dRealStation, dRealAzimuth,StationType.In_Clo);
        
        return stInfo;        
	}
	
	/**
	 * Leaving parabolic transition, built like GetStationsParabola_In but with dStation mirrored
	 * to 2π - dStation: the move adds cos times the distance to N and subtracts sin times the
	 * distance from E, and the azimuth, reduced by whole turns while above 2π, is returned
	 * mirrored as 2π minus itself. The result coordinate is built from N and E only.
	 */
	public CStationInfo GetStationsParabola_Out(CCoordinate POT,double dPTS,double dR,double dA,double dHf,double dStation,int nDir, double dParaGap, double dTotalStep)
    {
        dStation=2*Math.PI-dStation;

        double ax = dParaGap - Math.pow(dParaGap,5)/(40*dA*dA*dR*dR);   //Out Parabola
		double ax2 = ax*ax;
		double d6A = 6*dA;
		double dDenom = d6A*dHf;

		double s = ax*ax2/dDenom;
		
		double az = Math.atan(ax2/dDenom);

        double MovingSpace = Math.sqrt(s*s+ax2);  //갭만큼 떨어진 점을 구하자 
		
		double dPrevStToPoint = az*nDir+dStation;

        double FormX,FormY,FormAzimuth;
        FormX = Math.cos(dPrevStToPoint) * MovingSpace;
        FormY = MovingSpace * Math.sin(dPrevStToPoint);
        
        Point2d PT = new Point2d();
        PT.x = POT.GetN()+FormX;
        PT.y = POT.GetE()-FormY;
                 
        FormAzimuth = dStation+Math.PI+nDir*(dParaGap*dParaGap/(d6A*dR)*3);

	    while(FormAzimuth>2*Math.PI)
	    {
		    FormAzimuth=FormAzimuth-2*Math.PI;                  
	    }        
	    
	    POT=new CCoordinate(PT.x,PT.y);
	    
	    CStationInfo stInfo=new CStationInfo(POT, dTotalStep, 2*Math.PI-FormAzimuth,StationType.Out_Clo);

        return stInfo;
    }
	/**
	 * Sets add-station mode from outside; onStart, onResume and onCreateView then restore the
	 * remembered index and gap.
	 */
	public void SetCheckAddStation(boolean boolCheck)
	{
		boolCheckAddStation = boolCheck;
	}
	
	/**
	 * Raises the one-shot flag that lets SetAddStationGap reset the gap field.
	 */
	public void SetStationInfoFtagment(boolean boolCheck)
	{
		boolFragmentTAG = boolCheck;
	}
	
	// Inserts the added station right after the station index encoded in strAddData
	public void SetStakeOutModulePointList(String strAddData)
	{
		ArrayList<BasicVO> dataList = new ArrayList<BasicVO>();
		ArrayList<BasicVO> PointList;
		BasicVO addData = new BasicVO();
		
		String data = strAddData;
		// Fields come in the order GetAddStationInfo writes them: name, N, E, Z, row index,
		// azimuth, road width, stored as DATA_1 to DATA_7. The row index kk places the new point
		// right after point kk; with kk 2 and five points the new list has six and the added
		// point, at index 3, becomes the current position.
		String []tdata = data.split("_");
		strRightLeftAddStationName = tdata[0];
		addData.setDATA_1(tdata[0]);
		addData.setDATA_2(tdata[1]);
		addData.setDATA_3(tdata[2]);
		addData.setDATA_4(tdata[3]);
		addData.setDATA_5(tdata[4]);
		addData.setDATA_6(tdata[5]);
		addData.setDATA_7(tdata[6]);
		
		PointList = mRoadStakeOutModule.getPointArrayList();
		int kk = Integer.parseInt(tdata[4]);
		for(int i=0; i < kk+1; i++)
		{
			BasicVO PIT = new BasicVO();
			
			PIT = PointList.get(i);
			dataList.add(PIT);
		}
		dataList.add(addData);
		int nAddIndex = dataList.size()-1;
		for(int i=kk+1; i < PointList.size(); i++)
		{
			BasicVO PIT = new BasicVO();
			
			PIT = PointList.get(i);
			dataList.add(PIT);
		}
		mRoadStakeOutModule.setPointArrayList(dataList);
		mRoadStakeOutModule.setPosition(nAddIndex);
	}
	
	/**
	 * Replaces the module's list with a shallow copy of the FristStakeoutList snapshot, dropping
	 * inserted points; the module position is left as it was.
	 */
	public void DeleteAddStationInfo()
	{
		ArrayList<BasicVO> dataList = new ArrayList<BasicVO>();
		dataList = new ArrayList<BasicVO>();
		dataList = (ArrayList<BasicVO>)FristStakeoutList.clone();
		mRoadStakeOutModule.setPointArrayList(dataList);
	}
	
	/**
	 * Direction 1 keeps nIndex, direction 2 stores nIndex - 1, and other values leave
	 * nAddStationRightLeft unchanged.
	 */
	public void SetRightLeftAddStationIndex(int nDirection, int nIndex)
	{
		switch(nDirection)
		{
		case 1:
			nAddStationRightLeft = nIndex;
			break;
		case 2:
			nAddStationRightLeft = nIndex-1;
			break;
		}
	}
	
	/**
	 * Reads the road type from DATA_7 of point nIndex; 1 is the default and is kept when the index
	 * is out of range or the text is not an integer, the exception being printed.
	 */
	public int GetRoadType(int nIndex)
	{
		int nRoadType = 1;
		try
		{
			ArrayList<BasicVO> PointList = new ArrayList<BasicVO>();
			
			PointList = (ArrayList<BasicVO>)mRoadStakeOutModule.getPointArrayList().clone();
			
			if(PointList.get(nIndex).getDATA_7().equals("1"))
				nRoadType = 1;
			else
				nRoadType = Integer.parseInt(PointList.get(nIndex).getDATA_7());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return nRoadType;
	}
	
	public void SetCheckAddStationMap(boolean boolCheck)
	{
		boolCheckAddStationMap = boolCheck;
	}
	/**
	 * Row adapter for the selection dialogs: each row shows the text and a radio button whose
	 * state mirrors the ListView's checked state for that position; the radio button is neither
	 * focusable nor clickable, so taps reach the list's item click handler.
	 */
	private class AdressListAdapter extends ArrayAdapter<String>{

		ArrayList<String> mItems;
		public AdressListAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);
			mItems = (ArrayList<String>) objects;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public String getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the dialogs work with positions only.
			return 0;
		}

		/**
		 * Reuses a recycled row and its ViewHolder from the tag when one is passed in, otherwise
		 * inflates a row and stores a new holder on it; the parent must be the ListView, since it
		 * is cast to read the checked state.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			ViewHolder holder;
			if(convertView != null){
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}else{
				LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.vrs_adress_details, null);
				holder = new ViewHolder();
				holder.rdb_adress = (RadioButton) view.findViewById(R.id.rdb_vrs_adress);
				holder.rdb_adress.setFocusable(false);
				holder.rdb_adress.setClickable(false);
				holder.txt_vrs_adress = (TextView) view.findViewById(R.id.txt_vrs_adress);
				view.setTag(holder);
			}
			ListView listview = (ListView) parent;
			boolean state = listview.isItemChecked(position);
			holder.txt_vrs_adress.setText(mItems.get(position));
			holder.rdb_adress.setChecked(state);
			return view;
		}

		private class ViewHolder{
			TextView txt_vrs_adress;
			RadioButton rdb_adress;
		}

	}
	
	/**
	 * Dialog opened by ShowStationListDialog; as an inner class it changes the fragment's own
	 * fields. checkdlg picks the list: 0 shows the stake-out methods, 1 the offset directions.
	 * chk_idx holds the last tapped row, and OK applies it.
	 */
	public class StationListDialog2 extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener{

		public static final String TAG = "DLG";

		ListView lv_adress;
		CustomButton btn_cancel, btn_ok;
		TextView tv_title;
		AdressListAdapter aadapter;
		boolean checkadd = false;
		int chk_idx;
		Dialog mDlg;
		GeoEventListener mGeoEventlistener;
		Context mContext;
		
		public StationListDialog2(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.vrs_adress_select);
			
			
			
			InitView();
		}
		
		public void InitView() {

			lv_adress = (ListView)this.findViewById(R.id.lv_vrs_adress);
			btn_cancel = (CustomButton) this.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);
			btn_ok = (CustomButton) this.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);

			tv_title = (TextView)findViewById(R.id.tv_title);
			
			// The dialog is built in the constructor, so checkdlg must already hold the wanted
			// list when it is created.
			if(checkdlg == 0){
				tv_title.setText(getString(R.string.txt_Stakeout));
				aadapter = new AdressListAdapter(getActivity(), 0, StakeoutMethodlist);
			}else if(checkdlg == 1){
				tv_title.setText(getString(R.string.txt_Offset));
				aadapter = new AdressListAdapter(getActivity(), 0, OffsetDirectionlist);				
			}
			
			lv_adress.setAdapter(aadapter);
				// Multiple-choice mode is set, but onItemClick clears all choices before checking
				// one row, so at most one row is checked at a time.
				lv_adress.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			lv_adress.setOnItemClickListener(this);
			// Pre-checks the row whose text equals the current button label, so the dialog opens
			// on the present choice.
			if(checkdlg == 0){
			for(int i = 0;i<StakeoutMethodlist.size();i++){
				if(StakeoutMethodlist.get(i).toString().equals(spn_method.getText().toString())){
					lv_adress.setItemChecked(i, true);
					break;
				}
			}
			}else if(checkdlg == 1){
				
			for(int i = 0;i<OffsetDirectionlist.size();i++){
				if(OffsetDirectionlist.get(i).toString().equals(spn_Offset.getText().toString())){
					lv_adress.setItemChecked(i, true);
					break;
				}
			}
			}
		}

		@Override
		public void onClick(View arg0) {
			switch(arg0.getId()){
			// Method index 1 hides ll_Disappear for position on road and index 0 shows it;
			// direction indices 0, 1 and 2 map to right, left and left/right, following the order
			// built in SpinnerSetting.
			case R.id.btn_ok:
				if(checkdlg==0){	
					if(chk_idx==1){
						ll_Disappear.setVisibility(View.GONE);
						StakeoutMethod = getResources().getString(R.string.load_map_position_on_road);//"Position on road(pile)";
						spn_method.setText(StakeoutMethod);
						
						dismiss();
					}else if(chk_idx==0){
						ll_Disappear.setVisibility(View.VISIBLE);
						StakeoutMethod = getResources().getString(R.string.load_map_station_and_offset);//"Station & Offset";
						spn_method.setText(StakeoutMethod);
					dismiss();
				}
			}else{
				if(chk_idx==0){
					OffsetDirection = getResources().getString(R.string.load_map_right);//"Right";
					spn_Offset.setText(OffsetDirection);
					dismiss();
				}else if(chk_idx==1){
					OffsetDirection = getResources().getString(R.string.load_map_left);//"Left";
					spn_Offset.setText(OffsetDirection);
					dismiss();

				}else if(chk_idx == 2){
					OffsetDirection = getResources().getString(R.string.load_map_left_right);//"Left/Rights";
					spn_Offset.setText(OffsetDirection);
					dismiss();
				}
				}
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
			default:
				break;
			}

		}

		/**
		 * A tap clears all checks and then checks the tapped row unless its radio button was
		 * already checked, so tapping the checked row unchecks it; chk_idx follows the tap either
		 * way.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Constants.CurrentSettings.getNtripInfo();
			RadioButton rdb =(RadioButton) view.findViewById(R.id.rdb_vrs_adress);
			lv_adress.clearChoices();
			lv_adress.setItemChecked(position, !rdb.isChecked());
			chk_idx=position;
			aadapter.notifyDataSetChanged();
		}
	}
	/**
	 * Same selection logic as StationListDialog2, built as a dialog fragment whose dialog comes
	 * from onCreateDialog; it reads checkdlg in init, so that value must be set before the dialog
	 * is created.
	 */
	public class StationListDialog extends CustomDialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener{

		public static final String TAG = "DLG";

		ListView lv_adress;
		CustomButton btn_cancel, btn_ok;
		TextView tv_title;
		AdressListAdapter aadapter;
		boolean checkadd = false;
		int chk_idx;
		Dialog mDlg;
		GeoEventListener mGeoEventlistener;
		Context mContext;
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			mDlg.setContentView(R.layout.vrs_adress_select);
			init(mDlg);
			return mDlg;
		}
		
		private void init(Dialog mDlg) {

			lv_adress = (ListView)mDlg.findViewById(R.id.lv_vrs_adress);
			btn_cancel = (CustomButton) mDlg.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);
			btn_ok = (CustomButton) mDlg.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);

			tv_title = (TextView)mDlg.findViewById(R.id.tv_title);
			
			if(checkdlg == 0){
				tv_title.setText(getString(R.string.txt_Stakeout));
				aadapter = new AdressListAdapter(getActivity(), 0, StakeoutMethodlist);
			}else if(checkdlg == 1){
				tv_title.setText(getString(R.string.txt_Offset));
				aadapter = new AdressListAdapter(getActivity(), 0, OffsetDirectionlist);				
			}
			
			lv_adress.setAdapter(aadapter);
				lv_adress.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			lv_adress.setOnItemClickListener(this);
			if(checkdlg == 0){
			for(int i = 0;i<StakeoutMethodlist.size();i++){
				if(StakeoutMethodlist.get(i).toString().equals(spn_method.getText().toString())){
					lv_adress.setItemChecked(i, true);
					break;
				}
			}
			}else if(checkdlg == 1){
				
			for(int i = 0;i<OffsetDirectionlist.size();i++){
				if(OffsetDirectionlist.get(i).toString().equals(spn_Offset.getText().toString())){
					lv_adress.setItemChecked(i, true);
					break;
				}
			}
			}
		}

		@Override
		public void onClick(View arg0) {
			switch(arg0.getId()){
			case R.id.btn_ok:
				if(checkdlg==0){	
					if(chk_idx==1){
						ll_Disappear.setVisibility(View.GONE);
						StakeoutMethod = getResources().getString(R.string.load_map_position_on_road);//"Position on road(pile)";
						spn_method.setText(StakeoutMethod);
						
						mDlg.dismiss();
					}else if(chk_idx==0){
						ll_Disappear.setVisibility(View.VISIBLE);
						StakeoutMethod = getResources().getString(R.string.load_map_station_and_offset);//"Station & Offset";
						spn_method.setText(StakeoutMethod);
					mDlg.dismiss();
				}
			}else{
				if(chk_idx==0){
					OffsetDirection = getResources().getString(R.string.load_map_right);//"Right";
					spn_Offset.setText(OffsetDirection);
					mDlg.dismiss();
				}else if(chk_idx==1){
					OffsetDirection = getResources().getString(R.string.load_map_left);//"Left";
					spn_Offset.setText(OffsetDirection);
					mDlg.dismiss();

				}else if(chk_idx == 2){
					OffsetDirection = getResources().getString(R.string.load_map_left_right);//"Left/Rights";
					spn_Offset.setText(OffsetDirection);
					mDlg.dismiss();
				}
				// Dismisses the fragment after the direction branch has already dismissed mDlg.
				dismiss();
				}
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
			default:
				break;
			}

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
			Constants.CurrentSettings.getNtripInfo();
			RadioButton rdb =(RadioButton) view.findViewById(R.id.rdb_vrs_adress);
			lv_adress.clearChoices();
			lv_adress.setItemChecked(position, !rdb.isChecked());
			chk_idx=position;
			aadapter.notifyDataSetChanged();
		}

	}
	
	/**
	 * 0 selects the method list and 1 the direction list for the dialogs; onClick sets it before
	 * opening one.
	 */
	int checkdlg = 0;
	/**
	 * Posts the action to the activity's UI thread; when the fragment is detached getActivity is
	 * null and the action is dropped.
	 */
	protected void runOnActivitiesUiThread(Runnable action){ 
		Activity activity = getActivity();
		if(activity != null){
			activity.runOnUiThread(action);
		}
	}
	/**
	 * Opens a fresh StationListDialog2 on the UI thread for the list named by checkdlg; an
	 * exception while building or showing it is caught and ignored.
	 */
	public void ShowStationListDialog() {
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					StationListDialog2 rd = new StationListDialog2(getActivity());
					rd.show();
				} catch(Exception ex) {
					ex.getMessage();
				}
			}
		});
	}
}
