/*
 * Runs a full-screen paged dialog that fixes a total station's position in one of two ways: from a
 * known machine point and one backsight point (station set), or by resection from several measured
 * base points. onCreate builds the page fragments into mPageList according to TYPE, and a
 * ViewPager with swiping turned off moves between them only when a page button calls
 * setCurrentItem. Each base-point page gathers a name, coordinates looked up in the map point
 * layers, and a reading received from the instrument. CalcBasePoint feeds these into a
 * ResectionCalculator, and the result pages save the reference and machine points through
 * TotalStationSurveyModule and update Constants.CurrentSettings. The inner fragments read and
 * write the dialog's fields directly, so mPageList, mBasePointList, mBasePointInputDatas, rc,
 * ADDTYPE and the static boolUseSD must change together whenever pages are added or removed.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopoRTK.Resection.ResectionElement;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

/**
 * The page fragments below are non-static inner classes that use this dialog's fields directly,
 * which the ValidFragment lint check flags, so the check is suppressed.
 */
@SuppressLint("ValidFragment")
public class TotalStationSettingDialog extends DialogFragment 
{	
	/**
	 * Passed as the caller tag to TotalStationSurveyModule and to the mode and point-picker
	 * dialogs that the pages open.
	 */
	public static final String TAG = "TOTALSTATIONSETTINGDIALOG";
	TotalStationSurveyModule mTotalSurveyModule;
	TotalStationControlTool mTotalStationControlTool;
	ImageButton img_Laset,img_Target,img_totalStatus;
	TextView txt_totalJob;
	TextView txt_machineHeight;
	TextView txt_TargetConstValue;	
	/**
	 * Each page's onCreateView overwrites this with the view it just inflated, so it holds the
	 * most recently created page's view, not necessarily the visible one.
	 */
	View LasemView;
	
	/**
	 * sound_pool is created in onCreate and plays a beep each time a base-point page receives a
	 * reading. sound_beep holds the sample id from the latest load.
	 */
	private int sound_beep;
	private SoundPool sound_pool;
	
	CustomViewPager mViewPager;
	ViewPagerAdapter mViewPagerAdapter;
	ArrayList<Fragment> mPageList;
	View mView;	
	
	/**
	 * Base-point pages in order. In station set, index 0 is the machine point page and index 1 the
	 * backsight. In resection, index i is the page at pager position i + 1, because position 0
	 * holds the machine point page.
	 */
	ArrayList<BasePointSettingFragment> mBasePointList;	
	ArrayList<MachinePointFragment> mMachinePointList;
	/**
	 * One display Bundle per base point, appended by CalcBasePoint and shown by the measure list
	 * adapter. Callers clear it before each recalculation, and SaveBP receives it on OK.
	 */
	ArrayList<Bundle> mBasePointInputDatas;	
	MeasureListFragment mMeasureListFragment;
	MeasureResultFragment mMeasureResultFragment;
	MeasureStationSetResultFragment mStationSetResultFragment;
	
	/**
	 * mPointName starts as the name after the last saved point, and lastPointNames keeps that
	 * first value. NextPointNames remembers the name that checkPN falls back to when an added page
	 * is cancelled.
	 */
	public String mPointName,lastPointNames,NextPointNames;
	
	/**
	 * Static, so the laser state survives between dialog instances. For device type 1 it is copied
	 * from Constants.checkLaset each time the view is built.
	 */
	public static boolean check_Laser;	
	/**
	 * Static; set by the machine point page's OK button and read by the resection result page when
	 * it builds its view.
	 */
	public static String MachinePtName = "";
	
	/**
	 * Values of TYPE that newInstance accepts; any other value builds no pages in onCreate.
	 */
	public static final int RESECTION_SET = 1;
	public static final int STATION_SET = 0;
	
	/**
	 * Read back from the arguments Bundle in onCreate and again in
	 * ReflashmBasePointListAndPagelist.
	 */
	int TYPE; 	
	
	/**
	 * Replaced with a fresh calculator before every CalcBasePoint call, so a run never starts from
	 * a previous run's state. The resection result page reads its result point and adjustment
	 * angle.
	 */
	ResectionCalculator rc = new ResectionCalculator();
	
	/**
	 * Text from the machine point page's height field, empty until its OK is pressed. The result
	 * page parses it as a double.
	 */
	String MachineHeight = "";
	
	/**
	 * Resection name tracking. onCreate sets it to the second base point's name, Add advances it,
	 * Next sets it to the typed name, and cancelling an added page restores it from
	 * NextPointNames.
	 */
	public String checkPN = "";
	public boolean checkResult = false;
	/**
	 * Set true once the station-set result page builds its view. onAttach, onCreate and a
	 * completed Save reset it to false.
	 */
	public boolean ChecktheStationResult = false;
	
	GeoEventListener mCallBack;
	
	/**
	 * The host activity must implement GeoEventListener; otherwise the cast throws
	 * ClassCastException during attach.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ChecktheStationResult = false;
		mCallBack = (GeoEventListener) activity;
	}
	
	/**
	 * Set in onCreate; base-point pages use it for string lookups when building their resection
	 * labels.
	 */
	Context mcx;	
	
	/**
	 * Keeps the mode in the arguments Bundle, not in a field, so that onCreate and later refreshes
	 * can read it back through getArguments().
	 */
	public static TotalStationSettingDialog newInstance(int type)
	{
		TotalStationSettingDialog fragment = new TotalStationSettingDialog();
		Bundle args = new Bundle();
		args.putInt("TYPE", type);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	/**
	 * Flag shared between the point pickers and the name watcher on base-point pages. 1 makes the
	 * watcher skip its map search, -1 marks a name that was cleared or not found, 0 is set after a
	 * picked point is applied, and SerchTotalPoint sets 2 when it finds a match.
	 */
	public int ADDTYPE = -1;	
	/**
	 * Static measuring mode: true means angles with distances, false means angles only. Page
	 * labels, the '?' fields on result pages and the minimum point counts in CalcBasePoint (two
	 * versus three) all branch on it.
	 */
	public static boolean boolUseSD = true ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Allows up to five simultaneous streams on the ring stream. The beep sample itself is
		// loaded again for each reading.
		sound_pool = new SoundPool(5, AudioManager.STREAM_RING, 0);
		
		// The first free name is the one after the last saved point, or "1" when the stored name
		// compares equal to the empty literal.
		mPointName = Constants.CurrentSettings.getLastPointName();
		
		if(mPointName == "")
			mPointName = "1";
		else
			mPointName = FunctionClass.getNextPointName(mPointName);

		lastPointNames = mPointName;
		
		ChecktheStationResult = false;

		// The adapter keeps a reference to mPageList itself, so pages later added to or removed
		// from this list appear after notifyDataSetChanged.
		mPageList = new ArrayList<Fragment>();		
		mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mPageList);
		
		// Each page needs its own arguments Bundle. ADDMODE false marks the pages built here as
		// fixed, unlike pages added from the list, which carry ADDMODE true.
		Bundle AddMode1 = new Bundle();		
		Bundle AddMode2 = new Bundle();			
		Bundle AddMode3 = new Bundle();		

		AddMode1.putBoolean("ADDMODE", false);		
		AddMode2.putBoolean("ADDMODE", false);		
		AddMode3.putBoolean("ADDMODE", false);		

		mBasePointList = new ArrayList<BasePointSettingFragment>();
		mMachinePointList = new ArrayList<MachinePointFragment>();
		MachinePointFragment mMachinePointFragment;
		BasePointSettingFragment mFragment;
		
		BasePointSettingFragment mFragment1;
		BasePointSettingFragment mFragment2;
		
		
		String s2 = "",s3 = "";
		TYPE = getArguments().getInt("TYPE");
		switch (TYPE) {
		// Station set uses three pages: the machine point ("MP") with the first free name, the
		// backsight ("BP") with an empty name, and the result page that reads both.
		case STATION_SET:			
			mFragment = new BasePointSettingFragment();			
			mFragment.setType(STATION_SET, "MP", mPointName);
			mFragment.setArguments(AddMode1);
			mPageList.add(mFragment);							
			mFragment1 = new BasePointSettingFragment();			
			// Moves mPointName past the name taken by the machine point page.
			mPointName = FunctionClass.getNextPointName(mPointName);
			mFragment1.setType(STATION_SET, "BP", "");
			mFragment1.setArguments(AddMode2);
			mPageList.add(mFragment1);						
			mStationSetResultFragment = new MeasureStationSetResultFragment();
			mPageList.add(mStationSetResultFragment);				
			mBasePointList.add(mFragment);
			mBasePointList.add(mFragment1);
			break;

		// Resection starts with the machine point page and two base-point pages with section
		// numbers 1 and 2. The section numbers drive each page's title and its prev/next labels.
		// The machine point page proposes mPointName itself, so the two base points get the next
		// two names in sequence.
		case RESECTION_SET:
			mBasePointInputDatas = new ArrayList<Bundle>();
			
			AddMode1.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 1);			
			AddMode2.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 2);			
			AddMode3.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 3);			
			AddMode1.putBoolean("ADDMODE", false);			
			AddMode2.putBoolean("ADDMODE", false);			
			AddMode3.putBoolean("ADDMODE", false);			

			
			mFragment1 = new BasePointSettingFragment();			
			s2 = mPointName;			
			String s1 = FunctionClass.getNextPointName(mPointName);			
			mFragment1.setType(RESECTION_SET,"",s1);			
			s3 = FunctionClass.getNextPointName(s1);			
			// checkPN and NextPointNames start at the second base point's name, the latest name
			// handed out.
			checkPN = s3;			
			NextPointNames = checkPN;
			mFragment2 = new BasePointSettingFragment();		
			mFragment2.setType(RESECTION_SET, "", s3);
			

			mFragment1.setArguments(AddMode1);
			mFragment2.setArguments(AddMode2);	
			
			// The machine point page is kept separately in mMachinePointList because it is not a
			// BasePointSettingFragment.
			mMachinePointFragment = new MachinePointFragment();			
			mPageList.add(mMachinePointFragment);					
			mPageList.add(mFragment1);			
			mPageList.add(mFragment2);

			
			mMachinePointList.add(mMachinePointFragment);			
			mBasePointList.add(mFragment1);			
			mBasePointList.add(mFragment2);			
			break;

		default:
			break;
		}		
		// The activity is cast to MainActivity, so the dialog must be hosted there. All saves and
		// point moves from the result pages go through this module.
		mTotalSurveyModule = new TotalStationSurveyModule(
				(MainActivity) getActivity(), TAG, null, 0.0);
		// The control tool delivers instrument readings. A base-point page registers itself as its
		// listener when Survey is pressed.
		mTotalStationControlTool = BlueToothModule.getTotalStationTool();		
		mcx = getActivity();		
	}
	
	/**
	 * Removes the title bar and default frame so the inflated layout fills the screen over a
	 * transparent background.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		dialog.getWindow().setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);		
		return dialog;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.totalstation_set_dlg, container,
				false);		
		LasemView = mView;		
		// Swiping is turned off. Pages change only through the buttons, which check their input
		// before moving.
		mViewPager = (CustomViewPager) mView.findViewById(R.id.SettingPager);		
		mViewPager.setPagingEnabled(false);		
		mViewPager.setAdapter(mViewPagerAdapter);				
		// Replaced here in both modes, which also gives station set a list, since onCreate creates
		// one only for resection.
		mBasePointInputDatas = new ArrayList<Bundle>();		
		img_Laset = (ImageButton) mView.findViewById(R.id.img_Laser);		
		txt_totalJob = (TextView) mView.findViewById(R.id.txt_totalJob);		
		img_totalStatus = (ImageButton) mView.findViewById(R.id.img_totalStatus);		
		txt_machineHeight = (TextView) mView.findViewById(R.id.txt_machineHeight);
		img_Target = (ImageButton) mView.findViewById(R.id.img_Target);
		txt_TargetConstValue = (TextView) mView.findViewById(R.id.txt_TargetConstValue);
				
		// For device types other than 2, the constant shown follows the target setting: "N" shows
		// the non-target constant, anything else the prism constant. Device type 2 always shows
		// the prism constant.
		if(Constants.TotalDeviceName != 2)				
		{			
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))			
			{
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
			}
			else
			{				
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
			}		
			
			if(Constants.CurrentSettings.getTotalTarget().equals("N")) 				
				img_Target.setImageResource(R.drawable.btn_total_targetdr_selector);			
			else 				
				img_Target.setImageResource(R.drawable.btn_total_targetprism_selector);
		}		
		else
		{
			img_Target.setImageResource(R.drawable.btn_total_targetprism_selector);			
			txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));	

		}		
		// The status icon reflects Constants.ConnectedDevice only when the view is built; it is
		// not updated while the dialog stays open.
		if(Constants.ConnectedDevice)			
			img_totalStatus.setImageResource(R.drawable.btn_total_connect_selector);		
		else			
			img_totalStatus.setImageResource(R.drawable.btn_total_notconnect_selector);

		// The header names the job from TYPE; the machine height comes from the saved settings.
		txt_totalJob.setText(TYPE == RESECTION_SET ? R.string.Resection : R.string.StationSet);
		txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
		
		// Opens the constant input dialog tagged "TSTARGET". SetImageChage is the method that
		// redraws this icon and the constant from the settings.
		img_Target.setOnClickListener(new OnClickListener() 
		{			
			@Override			
			public void onClick(View v)			
			{				
				new CustomDialog(MainActivity.getNowFragment().getActivity(), R.style.cust_dialog, 29,
						getResources().getString(R.string.basicmenu_constant_input),"TSTARGET").show();
			}
		});		
		// Only device type 1 gets a working laser toggle, with its starting state taken from
		// Constants.checkLaset. Every other type shows the laser off with the button disabled.
		if(Constants.TotalDeviceName==1)
		{			
			if(!Constants.checkLaset)			
			{
				check_Laser = false;
				img_Laset.setImageResource(R.drawable.btn_total_laser_off_selector);
			}			
			else			
			{
				check_Laser = true;
				img_Laset.setImageResource(R.drawable.btn_total_laser_on_selector);
			}
		}		
		else		
		{
			img_Laset.setImageResource(R.drawable.btn_total_laser_off_selector);
			img_Laset.setEnabled(false);
		}		
		// Each click flips the static check_Laser, sends the matching on or off command to the
		// instrument over Bluetooth, and mirrors the state on the action bar and this button.
		img_Laset.setOnClickListener(new OnClickListener() 
		{			
			@Override			
			public void onClick(View v) 			
			{				
				if(!check_Laser)				
				{
					check_Laser = true;										
					MainActivity.mBlueToothModule
					.WriteTotalStationCommand(201);											
					MainActivity.mCustomActionBar
					.changeLaer(1);					
					img_Laset.setImageResource(R.drawable.btn_total_laser_on_selector);	
				}				
				else				
				{
					check_Laser = false;
					MainActivity.mBlueToothModule
					.WriteTotalStationCommand(202);		
					MainActivity.mCustomActionBar
					.changeLaer(0);									
					img_Laset.setImageResource(R.drawable.btn_total_laser_off_selector);
				}
			}
		});
		
		// This runs after the settings-based choice above, so it decides the final target icon.
		// Types 1 and 3 get the icon also used for target setting "N" with the button enabled, and
		// type 3 also loses the laser. All other types get the prism icon, a blank constant, and
		// disabled target and laser buttons.
		if(Constants.TotalDeviceName == 1 || Constants.TotalDeviceName==3)		
		{
			img_Target.setImageResource(R.drawable.btn_total_targetdr_selector);			
			img_Target.setEnabled(true);						
			if(Constants.TotalDeviceName ==3)				
				img_Laset.setEnabled(false);
		}		
		else		
		{
			img_Target.setImageResource(R.drawable.btn_total_targetprism_selector);
			img_Target.setEnabled(false);
			txt_TargetConstValue.setText(" ");
			img_Laset.setEnabled(false);
		}
		return mView;
	}
	
	
	
	/**
	 * Brings the resection pages in line with boolUseSD after a mode change. Angle-only mode needs
	 * a third base-point page, which is added with section 3 when only two exist. Distance mode
	 * drops the last of three pages through DeleteNowItem, which also removes it from
	 * mBasePointList. Station set is left unchanged.
	 */
	public void ReflashmBasePointListAndPagelist()
	{
		TYPE = getArguments().getInt("TYPE");		
		BasePointSettingFragment mFragment2;
		
		switch (TYPE) 
		{
		case RESECTION_SET:		
			
			if(!boolUseSD && mBasePointList.size() == 2)			
			{
				Bundle AddMode3 = new Bundle();				
				mFragment2 = new BasePointSettingFragment();				
				AddMode3.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, 3);				
				mFragment2.setType(RESECTION_SET, "", FunctionClass.getNextPointName(mPointName));				
				AddMode3.putBoolean("ADDMODE", false);				
				mFragment2.setArguments(AddMode3);				
				mBasePointList.add(mFragment2);				
				mPageList.add(mFragment2);			
			}						
			if(boolUseSD && mBasePointList.size() == 3)			
			{
				mFragment2 = mBasePointList.get(mBasePointList.size()-1);				
				mViewPagerAdapter.DeleteNowItem(mFragment2);			
			}			break;

		default:
			break;
		}		
		// Because the adapter answers POSITION_NONE, this rebuilds every page currently held by
		// the pager.
		mViewPagerAdapter.notifyDataSetChanged();			
	}
	
	/**
	 * Removes from mPageList the base-point page whose ARG_SECTION_NUMBER matches pFragment's.
	 * Pages of other types keep nPageSection at -1 and do not match a fragment that has a real
	 * section number.
	 */
	public void deletePagelist(BasePointSettingFragment pFragment)
	{		
		int nSection = pFragment.getArguments().getInt(BasePointSettingFragment.ARG_SECTION_NUMBER);
		for(int i=0; i < mPageList.size(); i++)		
		{			
			int nPageSection = -1;
			if(mPageList.get(i) instanceof BasePointSettingFragment)			
			{	
				// A base-point page without an arguments Bundle throws here and is skipped.
				try
				{
					nPageSection = mPageList.get(i).getArguments().getInt(BasePointSettingFragment.ARG_SECTION_NUMBER, -1);				
				}
				catch(Exception e)
				{
					e.printStackTrace();
					continue;
				}
			}			
			Log.d("viewpager", "nPageSection = "+nPageSection+"//// nSection = "+nSection);			
			if(nPageSection == nSection )
			 mPageList.remove(i);		
		}		
		mViewPagerAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Applies the first picked point to the base-point page now shown. The list must hold at least
	 * one item, or get(0) throws IndexOutOfBoundsException.
	 */
	public void setSelectedPoint(ArrayList<BasicVO> list)
	{		
		BasicVO vo = list.get(0);
		
		switch (TYPE) 
		{
			case STATION_SET:
				mBasePointList.get(mViewPager.getCurrentItem()).SetData(vo);								
				ADDTYPE = 0;
				break;			
			case RESECTION_SET:
				// In resection the pager position is one ahead of the list index, because position
				// 0 is the machine point page; for example, position 2 maps to mBasePointList
				// index 1.
				mBasePointList.get(mViewPager.getCurrentItem()-1).SetData(vo);				
				ADDTYPE = 0;
				break;

			default:
				break;		
		}
	}
	
	/**
	 * Builds one ResectionElement per base-point page from that page's stored Bundle, runs the
	 * calculator over them, and appends one display Bundle per returned element to
	 * mBasePointInputDatas. Callers clear that list and replace rc first; otherwise results are
	 * added after the previous run's. Every page must already hold a Bundle with coordinates,
	 * angles and distance, since getInputDatas returns null until the page's first Next, OK or
	 * reading.
	 */
	public void CalcBasePoint()
	{
		int h_am;		
		
		double hz;
		double vt;
		
		ArrayList<ResectionElement> e = null;		
		ArrayList<ResectionElement> rlist = new ArrayList<ResectionElement>();		
		for (int i = 0; i <mBasePointList.size(); i++) 		
		{
			Bundle datas = mBasePointList.get(i).getInputDatas();			
			double x = datas.getDouble("DATA2");			
			double y = datas.getDouble("DATA3");			
			double z = datas.getDouble("DATA4");			
			// The element height is the point elevation plus the target height held as text in
			// DATA6; for example, z 12.0 and "1.5" give 13.5. A DATA6 that does not parse throws
			// NumberFormatException out of this method.
			double sh = Double.parseDouble(datas.getString("DATA6")) + z;			
			int yn = datas.getInt("HA");			
			int Target_V = datas.getInt("VA");			
			double SD = datas.getDouble("SD");			
			// HA and VA are the raw integer readings. TotalStationParser splits them into degree,
			// minute and second parts, and getAngle turns those into radians.
			hz = getAngle(TotalStationParser.getDegree(yn),TotalStationParser.getMinute(yn), TotalStationParser.getSecond(yn));
			vt = getAngle(TotalStationParser.getDegree(Target_V),TotalStationParser.getMinute(Target_V), TotalStationParser.getSecond(Target_V));
			
			ResectionElement element2 = new ResectionElement();			
			element2.getCoordinate().x = x;			
			element2.getCoordinate().y = y;			
			element2.getCoordinate().z = sh; 			
			element2.setPointName(datas.getString("DATA1"));						
			element2.getPolarCoordinate().setHorizontalAngle(hz);;			
			element2.getPolarCoordinate().setVerticalAngle(vt);			
			element2.getPolarCoordinate().setDistance(SD);			
			element2.setIndex(i);						
			// Pages switched off in the list still become elements, but with use set to false, so
			// the calculator receives every page.
			element2.setUse((boolean) mBasePointList.get(i).isUse());			
			rlist.add(element2);		

		}		
		
		// The count checked includes pages switched off, because rlist holds every page. Distance
		// mode needs at least two elements, angle-only mode at least three.
		if(boolUseSD)		
		{
			if(rlist.size() < 2)			
			{
				Toast.makeText(getActivity(), R.string.threePointChoice, Toast.LENGTH_SHORT).show();
				return;		
			}
		}		
		else		
		{		
			if(rlist.size() < 3)			
			{
				Toast.makeText(getActivity(), R.string.TwoPointChoice, Toast.LENGTH_SHORT).show();
				return;
			}
		}		
		// Set true just before the calculation. The list page's Result button opens the result
		// page only while this flag is still true.
		Constants.CheckValueError = true;		
		e = rc.GetResectionPointbySortUseAngle(rlist,boolUseSD);
		// Result i is paired with page i of mBasePointList: the page's Bundle goes into INFO and
		// its map-point flag into POINTMANAGER.
		for (int i = 0; i < e.size(); i++) 		
		{
			Bundle e_rc = new Bundle();					
			Bundle e_pn = mBasePointList.get(i).getInputDatas();			
			
			// Points in use get the calculator's angles, distance and accuracies. Points switched
			// off show "?" and zero readings but keep their code and INFO, so they stay in the
			// list and can be switched back on.
			if(e.get(i).getUse()==true)			
			{			
				h_am = e_pn.getInt("HA");			
				azimuth(e.get(i).getPolarCoordinate().getHorizontalAngle());
				e_rc.putBoolean("ACTIVE", true);				
				e_rc.putString("CODE", e.get(i).getPointName());				
				// AZIMUTH text is built from the page's raw HA reading, formatted as
				// degree˚minute´second˝, and not from the calculated angle.
				e_rc.putString("AZIMUTH", String.valueOf(TotalStationParser.getDegree(h_am))+"˚"+String.valueOf(TotalStationParser.getMinute(h_am))+"´"+String.valueOf(TotalStationParser.getSecond(h_am))+"˝");
				e_rc.putString("HORIZONTAL_ACCURACY", String.valueOf(e.get(i).getError_H()));				
				e_rc.putString("VERTICAL_ACCURACY", String.valueOf(e.get(i).getError_V()));				
				e_rc.putString("HA",String.valueOf(e.get(i).getPolarCoordinate().getHorizontalAngle()));				
				e_rc.putString("VA",String.valueOf(e.get(i).getPolarCoordinate().getVerticalAngle()));				
				e_rc.putString("SD",String.valueOf(e.get(i).getPolarCoordinate().getDistance()));				
				e_rc.putBoolean("POINTMANAGER", (boolean) mBasePointList.get(i).getPointmanager());			}			
			else 			
			{
				e_rc.putBoolean("ACTIVE", false);				
				e_rc.putString("CODE", e.get(i).getPointName());				
				e_rc.putString("AZIMUTH", "?");	
				e_rc.putString("HORIZONTAL_ACCURACY", "?");				
				e_rc.putString("VERTICAL_ACCURACY", "?");				
				e_rc.putString("HA","0.00");				
				e_rc.putString("VA","0.00");				
				e_rc.putString("SD","0.00");				
				e_rc.putBoolean("POINTMANAGER", (boolean) mBasePointList.get(i).getPointmanager());
			}			
			e_rc.putBundle("INFO", e_pn);			
			mBasePointInputDatas.add(e_rc);		
		}
	}
	
	private int[] azimuth(double bearing) 
	{
		int[] azi = new int[3];
		int degree = 0;		
		int minute = 0;		
		int second = 0;		
		// Converts the bearing from radians to degrees using a literal value of pi.
		bearing = bearing * 180. / 3.141592653589793;;
		degree = (int) bearing;
		bearing = bearing - degree;
		
		minute = (int) bearing * 60;
		
		bearing = bearing * 60
				- minute;
		second = (int) bearing * 60; 
		azi[0] = degree;
		azi[1] = minute;
		azi[2] = second;
		return azi; 
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
	}
	
	/**
	 * Redraws the target constant and icon from the current settings, using the same rules
	 * onCreateView uses for device types other than 2. Any exception, such as the views not
	 * existing yet, is swallowed.
	 */
	public void SetImageChage(double nii)
	{
		try
		{
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))			
			{
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
			}
			else
			{				
				txt_TargetConstValue.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
			}		
			
			if(Constants.CurrentSettings.getTotalTarget().equals("N")) 				
				img_Target.setImageResource(R.drawable.btn_total_targetdr_selector);			
			else 				
				img_Target.setImageResource(R.drawable.btn_total_targetprism_selector);
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Passes a point added through the point dialog to the base-point page now shown, using the
	 * same index offset as setSelectedPoint. Failures, such as an index past the list while the
	 * result page is shown, are swallowed.
	 */
	public void TotalPointAdd(BasicVO vo)
	{
		try
		{
			switch (TYPE) 
			{
			case STATION_SET:
				mBasePointList.get(mViewPager.getCurrentItem()).BaseTotalPointAdd(vo);								
				ADDTYPE = 0;
				break;			
			case RESECTION_SET:
				mBasePointList.get(mViewPager.getCurrentItem()-1).BaseTotalPointAdd(vo);				
				ADDTYPE = 0;
				break;
	
			default:
				break;		
			}
		}
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Searches every map layer whose name contains "_point" for features whose Pointname equals
	 * the name, and returns the last match found, or null when nothing matches. Each match sets
	 * ADDTYPE to 2, a flag shared with the base-point pages' name watcher.
	 */
	public Feature SerchTotalPoint(String Name)
	{		
		FeatureCursor FCursor = null;
		QueryFilter qf;		
		Feature result = null;
		// quotes in the point name are doubled so they stay inside the literal
		String safeName = Name == null ? null : Name.replace("'", "''");
		
		for(int i=0; i <  MainActivity.map.GetLayerCount();i++)		
		{	
			if(MainActivity.map.GetLayer(i).GetName().contains("_point"))			
			{
				qf = QueryFilter.CreateQueryFilter("Pointname" + " = \'" + safeName + "\'");				
				FCursor = ((FeatureDataSet)MainActivity.map.GetLayer(i).GetDataSet()).Search(qf, null);				
				if(FCursor != null )				
				{
					FCursor.MoveFirst();					
					Feature f = FCursor.MoveNext();					
					// Walks all matches and keeps the last one, so when several layers or features
					// share a name, the one found later wins.
					while(f != null)					
					{
						try
						{
							result = f;							
							ADDTYPE = 2;							
						}
						catch(Exception e)
						{
							
						}						
						f = FCursor.MoveNext();					
					}				
				}			
			}		
		}		
		return result;
	}	
	
	/**
	 * Updates the mode button label on the page now shown after the measuring mode changes. In
	 * resection, mMachinePointList holds only the machine point page, so only position 0 maps to
	 * it; at other positions the lookup throws, and the catch prints the exception.
	 */
	public void changeModeButtonText()	
	{
		try
		{			
			switch (TYPE) 			
			{			
				case STATION_SET:				
					mBasePointList.get(mViewPager.getCurrentItem()).updateModeButtonText();	 					
					ADDTYPE = 0;
					break; 		
					
				case RESECTION_SET:					
					mMachinePointList.get(mViewPager.getCurrentItem()).updateModeButtonText();					
					ADDTYPE = 0;					
					break;				
					
				default:					
					break;			
			}		
		
		} 		
		catch(Exception e){ 			
			e.printStackTrace();		
		}	
	}	
	
	/**
	 * One holder shared by every row. getView reassigns it before binding, so it only ever refers
	 * to the row being bound.
	 */
	ViewHolder vHolder;	
	private class ViewHolder	
	{
		CheckBox chk_active;		
		TextView txt_1,txt_2,txt_3,txt_4;
	}	
	
	private double getAngle(int Degree, int Minute,int Second) 
	{
		// Converts degrees, minutes and tenths of seconds (as TotalStationParser.getSecond gives
		// them) to radians, e.g. 90°0'0" gives about 1.5708.
		double result = (Degree + Minute / 60. + Second / 36000.)*3.141592653589793/180.0;  
		return result;	
	}
	
	/**
	 * Same conversion as getAngle but stops at degrees, with seconds counted in tenths; for
	 * example, 12, 30, 0 gives 12.5. The station-set result page converts to radians separately
	 * through ResectionCalculator.DegreeToRad.
	 */
	private double getAngleDeg(int Degree, int Minute,int Second)
	{
		double result = Degree + Minute/60. + Second/36000.;	
		return result; 
	}
	
	/**
	 * Last station-set page. It shows the machine point, the backsight and the reading to it, lets
	 * the backsight target height be edited, and on Save stores both points and the station
	 * settings. SetDatas must run first (Next on the backsight page calls it); it sets FirstHeight
	 * and checkView so that later edits recompute through reSetDatas.
	 */
	private class MeasureStationSetResultFragment extends Fragment implements OnClickListener	
	{	
		View sView;	
		ClearEditText txt_BPHeight;		
		/**
		 * Backsight height stored when SetDatas ran. Save turns it into the difference from the
		 * typed height, which is passed on when an existing backsight point is moved; for example,
		 * 1.5 stored and 1.8 typed gives -0.3.
		 */
		double FirstHeight;		
		/**
		 * Stays false until SetDatas has filled the page, so text changes before then do not
		 * trigger a recompute.
		 */
		public boolean checkView = false;		
		
		@Override		
		public void onCreate(Bundle savedInstanceState) 		
		{
			super.onCreate(savedInstanceState);		
		}	
		
		/**
		 * Hides the soft keyboard for the window that holds the given field.
		 */
		private void closeKeyboad(EditText editText)	
		{	
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);		
		}		
		
		@Override		
		public View onCreateView(LayoutInflater inflater, ViewGroup container,				Bundle savedInstanceState)		
		{
			sView = inflater.inflate(R.layout.total_station_set_result, container, false);			
			LasemView = sView;			
			((CustomButton) sView.findViewById(R.id.btn_prev)).setOnClickListener(this);			
			((CustomButton) sView.findViewById(R.id.btn_prev)).setText(R.string.Base_PointName);			
			((CustomButton) sView.findViewById(R.id.btn_Save)).setOnClickListener(this);	 		
			((CustomButton) sView.findViewById(R.id.btn_Exit)).setOnClickListener(this);							
			// Marks that the station-set result view exists; Save clears the flag again.
			ChecktheStationResult = true;			
			txt_BPHeight = (ClearEditText)sView.findViewById(R.id.txt_BPHeight);			
			txt_BPHeight.setImeOptions(EditorInfo.IME_ACTION_DONE);	
			
			txt_BPHeight.addTextChangedListener(new TextWatcher() 			
			{	
				
				@Override				
				public void onTextChanged(CharSequence s, int start, int before,int count) 				
				{	
				}					
				
				@Override				
				public void beforeTextChanged(CharSequence s, int start, int count, int after) 				
				{						
				}
				
				// Recomputes on every non-empty edit once the page has been filled. Any exception
				// is swallowed, and reSetDatas itself returns early while the text is not a
				// number.
				@Override				
				public void afterTextChanged(Editable s) 			
				{					
					try
					{						
						if(txt_BPHeight.getText().length() != 0 )						
						{	
							if(checkView)							
							{
								reSetDatas();							
							}
						}						
					}
					catch(Exception e)					
					{
					}	
				}
				
			});		
			
			// Pressing Done recomputes and hides the keyboard. The action is reported as handled
			// only for Done.
			txt_BPHeight.setOnEditorActionListener(new OnEditorActionListener() 		
			{
				@Override				
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event)				
				{
					boolean Return ;					
					switch (actionId) 					
					{ 					
					case EditorInfo.IME_ACTION_DONE:						
						reSetDatas();						
						closeKeyboad(txt_BPHeight.geted());						
						Return = true;
						break;					
						
					default:							
						Return = false;							
						break;						
					}					
					return Return;				
				}			
			});	
			// Touching the field or the page also recomputes and hides the keyboard. Returning
			// false lets the touch continue to the view's own handling, so the field still gets
			// focus.
			txt_BPHeight.setOnTouchListener(new OnTouchListener() 			
			{				
				@Override				
				public boolean onTouch(View v, MotionEvent event)				
				{		
					reSetDatas();					
					closeKeyboad(txt_BPHeight.geted());					
					return false;				
				}			
			});				
			sView.setOnTouchListener(new OnTouchListener() 			
			{
				@Override				
				public boolean onTouch(View v, MotionEvent event)				
				{
					reSetDatas();					
					closeKeyboad(txt_BPHeight.geted());					
					return false;				
				}			
			});	
						
			return sView;				
		} 		
		
		@Override		
		public void onClick(View v)		
		{			
			switch (v.getId()) 			
			{	
			case R.id.btn_prev:					
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);					
				break;	
				
			// Save stores the machine point as RefMP and the backsight as RefBP, then writes the
			// machine height, job and target height to the settings and closes the dialog.
			case R.id.btn_Save:					
				// A height field that does not hold a number stops Save with a message.
				try
				{
					Constants.SaveTargetH = Double.valueOf(txt_BPHeight.getText().toString());
				}
				catch(NumberFormatException e)
				{
					Toast.makeText(getActivity(), R.string.Meachine_InfoChecck, Toast.LENGTH_SHORT).show();
					break;
				}
				// A machine point typed by hand is saved as a new RefMP point with its
				// coordinates. A point taken from the map is passed by name to Movethe_point_RefMP
				// instead.
				if(!mBasePointList.get(0).getPointmanager())				
				{
					BasicVO vo1 = new BasicVO();					
					
					// The Point takes map X from DATA3 and map Y from DATA2, the reverse of how
					// the name lookup filled them, so the saved point is placed back in map order.
					Point DataTemp = new Point(false,true);					
					double x = mBasePointList.get(0).getInputDatas().getDouble("DATA2");					
					double y = mBasePointList.get(0).getInputDatas().getDouble("DATA3");					
					double z = mBasePointList.get(0).getInputDatas().getDouble("DATA4");					
					DataTemp.SetX(y);					
					DataTemp.SetY(x);					
					DataTemp.SetZ(z);
							
					vo1.setDATA_1(mBasePointList.get(0).getInputDatas().getString("DATA1"));					
					vo1.setDATA_2("RefMP");					
					vo1.setDATA_3(getString(R.string.dot_msg));					
					vo1.setDATA_4("");					
					vo1.setDATA_5("");					
					vo1.setDATA_6(mBasePointList.get(0).getInputDatas().getString("DATA6"));					
					vo1.setDATA_7("0");					
					vo1.setDATA_8("0");					
					vo1.setDATA_9("0");					
					vo1.setDATA_10("0");					
					vo1.setDATA_11("0");					
					vo1.setDATA_12("0");					
					vo1.setDATA_13("0");					
					vo1.setDATA_14("0");					
					vo1.setDATA_15("0");
					vo1.setDATA_16("0");					
					vo1.setDATA_17("0");					
						
					vo1.setDATA_18("TS");				
					vo1.setDATA_19("");					
					vo1.setDATA_20("");					
					vo1.setDATA_21("");					
					// DATA_22 and DATA_24 record the target kind and its constant: the prism text
					// and constant when the setting is "P", the non-target text and constant
					// otherwise.
					vo1.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
							getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));			
					vo1.setDATA_23("true");					
					vo1.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
							Constants.CurrentSettings.getTargetV() : Constants.CurrentSettings.getNonTargetV()));	
					// The adjustment angle from StationSetting is stored with the machine point
					// only; the backsight's DATA_25 stays empty.
					vo1.setDATA_25(String.valueOf(StationSetting.getAdjustmentAngle()));				
					mTotalSurveyModule.SetOnlySavePoint("RefMP", DataTemp, "RefMP_point", vo1);					
					// Storing this name as the last point name makes the next default name follow
					// it. A hand-typed backsight below overrides it in turn.
					if(mBasePointList.size() >0)					
					{
						String s3 = mBasePointList.get(0).getInputDatas().getString("DATA1");						
						Constants.CurrentSettings.setLastPointName(s3, false);					
					}			
				}				
				else				
				{					
					BasicVO vo1 = new BasicVO();					
					vo1.setDATA_1(mBasePointList.get(0).getInputDatas().getString("DATA1"));					
					vo1.setDATA_2("RefMP");					
					vo1.setDATA_3(getString(R.string.dot_msg));				
					vo1.setDATA_4("");					
					vo1.setDATA_5("");					
					vo1.setDATA_6(mBasePointList.get(0).getInputDatas().getString("DATA6"));					
					vo1.setDATA_7("0");					
					vo1.setDATA_8("0");					
					vo1.setDATA_9("0");					
					vo1.setDATA_10("0");					
					vo1.setDATA_11("0");					
					vo1.setDATA_12("0");					
					vo1.setDATA_13("0");					
					vo1.setDATA_14("0");					
					vo1.setDATA_15("0");																																	
					vo1.setDATA_16("0");					
					vo1.setDATA_17("0");									
					vo1.setDATA_18("TS");					
					vo1.setDATA_19("");					
					vo1.setDATA_20("");					
					vo1.setDATA_21("");					
					vo1.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
					getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));												
					vo1.setDATA_23("true");					
					vo1.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
					Constants.CurrentSettings.getTargetV() : Constants.CurrentSettings.getNonTargetV()));						
					vo1.setDATA_25(String.valueOf(StationSetting.getAdjustmentAngle()));							
					
									
					mTotalSurveyModule.Movethe_point_RefMP(mBasePointList.get(0).getInputDatas().getString("DATA1"), 
							vo1);				
				}			
				
				// Same choice for the backsight: a hand-typed point is saved new, a map point is
				// moved by name.
				if(!mBasePointList.get(1).getPointmanager())				
				{
					Point DataTemp = new Point(false,true);					
					double x = mBasePointList.get(1).getInputDatas().getDouble("DATA2");					
					double y = mBasePointList.get(1).getInputDatas().getDouble("DATA3");					
					double z = mBasePointList.get(1).getInputDatas().getDouble("DATA4");					
					DataTemp.SetX(y);					
					DataTemp.SetY(x);					
					DataTemp.SetZ(z);					
					BasicVO vo1 = new BasicVO();					
					vo1.setDATA_1(mBasePointList.get(1).getInputDatas().getString("DATA1"));					
					vo1.setDATA_2("RefBP");					
					vo1.setDATA_3(getString(R.string.dot_msg));					
					vo1.setDATA_4("");					
					vo1.setDATA_5("");					
					// The backsight's height comes from the edited field, not from the page's
					// stored DATA6.
					vo1.setDATA_6(txt_BPHeight.getText().toString());					
					vo1.setDATA_7("0");							
					vo1.setDATA_8("0");					
					vo1.setDATA_9("0");					
					vo1.setDATA_10("0");					
					vo1.setDATA_11("0");					
					vo1.setDATA_12("0");					
					vo1.setDATA_13("0");					
					vo1.setDATA_14("0");					
					vo1.setDATA_15("0");					
					vo1.setDATA_16("0");					
					vo1.setDATA_17("0");					
					vo1.setDATA_18("TS");						
					// DATA_19 and DATA_20 hold the backsight's horizontal and vertical readings in
					// radians, converted from the raw integers through their degree, minute and
					// second parts.
					vo1.setDATA_19(String.valueOf(ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mBasePointList.get(1).getInputDatas().getInt("HA")),								
							TotalStationParser.getMinute(mBasePointList.get(1).getInputDatas().getInt("HA")),								
							TotalStationParser.getSecond(mBasePointList.get(1).getInputDatas().getInt("HA"))))));					
					vo1.setDATA_20(String.valueOf(ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mBasePointList.get(1).getInputDatas().getInt("VA")),								
							TotalStationParser.getMinute(mBasePointList.get(1).getInputDatas().getInt("VA")),								
							TotalStationParser.getSecond(mBasePointList.get(1).getInputDatas().getInt("VA"))))));					
					vo1.setDATA_21(String.valueOf(mBasePointList.get(1).getInputDatas().getDouble("SD")));								
					vo1.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
					getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));					
					vo1.setDATA_23("true");					
					vo1.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
					Constants.CurrentSettings.getTargetV() : Constants.CurrentSettings.getNonTargetV()));												
					vo1.setDATA_25("");							
					
					
					// After this line FirstHeight holds the stored height minus the typed one.
					FirstHeight = FirstHeight - Double.parseDouble(txt_BPHeight.getText().toString());										
					mTotalSurveyModule.SetOnlySavePoint("RefBP", DataTemp, "RefBP_point", vo1);					
					
					if(mBasePointList.size() >0)					
					{												
						String s3 = mBasePointList.get(1).getInputDatas().getString("DATA1");
						Constants.CurrentSettings.setLastPointName(s3, false);					
					}		
					
					
				}				
				else				
				{					
					BasicVO vo1 = new BasicVO();;					
					vo1.setDATA_1(mBasePointList.get(1).getInputDatas().getString("DATA1"));					
					vo1.setDATA_2("RefBP");					
					vo1.setDATA_3(getString(R.string.dot_msg));					
					vo1.setDATA_4("");					
					vo1.setDATA_5("");	
					vo1.setDATA_6(txt_BPHeight.getText().toString());					
					vo1.setDATA_7("0");							
					vo1.setDATA_8("0");					
					vo1.setDATA_9("0");					
					vo1.setDATA_10("0");					
					vo1.setDATA_11("0");					
					vo1.setDATA_12("0");					
					vo1.setDATA_13("0");					
					vo1.setDATA_14("0");					
					vo1.setDATA_15("0");					
					vo1.setDATA_16("0");					
					vo1.setDATA_17("0");					
					vo1.setDATA_18("TS");						
					vo1.setDATA_19(String.valueOf(ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mBasePointList.get(1).getInputDatas().getInt("HA")),								
							TotalStationParser.getMinute(mBasePointList.get(1).getInputDatas().getInt("HA")),								
							TotalStationParser.getSecond(mBasePointList.get(1).getInputDatas().getInt("HA"))))));					
					vo1.setDATA_20(String.valueOf(ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(TotalStationParser.getDegree(mBasePointList.get(1).getInputDatas().getInt("VA")),								
							TotalStationParser.getMinute(mBasePointList.get(1).getInputDatas().getInt("VA")),								
							TotalStationParser.getSecond(mBasePointList.get(1).getInputDatas().getInt("VA"))))));					
					vo1.setDATA_21(String.valueOf(mBasePointList.get(1).getInputDatas().getDouble("SD")));						
					vo1.setDATA_22(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
					getString(R.string.txt_Target) : getString(R.string.basicmenu_nontarget));					
					vo1.setDATA_23("true");					
					vo1.setDATA_24(String.valueOf(Constants.CurrentSettings.getTotalTarget().equals("P") ? 
					Constants.CurrentSettings.getTargetV() : Constants.CurrentSettings.getNonTargetV()));			
					vo1.setDATA_25("");	
					
					FirstHeight = FirstHeight - Double.parseDouble(txt_BPHeight.getText().toString());
					
					// The height difference goes along with the move, so the existing point can be
					// adjusted for the changed target height.
					mTotalSurveyModule.Movethe_point_RefBP(mBasePointList.get(1).getInputDatas().getString("DATA1"), vo1, FirstHeight);									
					
					if(mBasePointList.size() >0)
					{
						
					}
				
				}
				

				// Device height is the machine point's DATA6, or 0 when it is missing or not a
				// number.
				try
				{
					Constants.DeviceH = Double.parseDouble(mBasePointList.get(0).getInputDatas().getString("DATA6"));				
				}
				catch(Exception e)
				{
					Constants.DeviceH = 0;					
				}				

				// Machine height, opened job and target height go into the shared settings, so
				// later surveys use this setup.
				MainActivity.mCustomActionBar.setTotalCount(Constants.DeviceH, 1);				
				Constants.CurrentSettings.SetMechineJob(Constants.CurrentSettings.getOpenedJob(), true);				
				Constants.CurrentSettings.setMachineHeight( Constants.DeviceH, true);				
				Constants.CurrentSettings.setAntennaHeight(Constants.SaveTargetH, true);				
				
				// The activity is told the next point name and asked to check the machine point
				// before the dialog closes. Constants.LastPoint is cleared both here and on Exit.
				mCallBack.setPointName(Constants.CurrentSettings.getLastPointName());				
				mCallBack.CheckMechinePoint();								
				ChecktheStationResult = false;
				
				Constants.LastPoint = null;				
				dismiss();									
				break;		
				
			case R.id.btn_Exit:					
				Constants.LastPoint = null;
				dismiss();
				break;			
				
			default:								
				break;			
			}	
		}
		
		/**
		 * Recomputes the display from the stored machine point and backsight pages, but with the
		 * backsight height taken from the field, so edits show at once. Returns without changing
		 * anything while the field does not hold a number.
		 */
		public void reSetDatas()			
		{
			try
			{
				Double.parseDouble(txt_BPHeight.getText().toString());
			}
			catch(NumberFormatException e)
			{
				return;
			}
			// In station set, pager positions 0 and 1 are the machine point and backsight pages,
			// so both casts hold.
			int HA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("HA");				
			int VA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("VA");				
			// %08d zero-pads the reading to eight digits for the String overloads of
			// TotalStationParser; for example, 1234560 becomes "01234560".
			String Ha = String.format("%08d", HA);				
			String Va = String.format("%08d", VA);				
			double SD = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("SD");				
			double HA_Deg = getAngleDeg(TotalStationParser.getDegree(Ha),								
					TotalStationParser.getMinute(Ha),								
					TotalStationParser.getSecond(Ha));				
			double VA_Deg = getAngleDeg(TotalStationParser.getDegree(Va),								
					TotalStationParser.getMinute(Va),								
					TotalStationParser.getSecond(Va));				
			txt_MPName = (TextView) sView.findViewById(R.id.txt_MPName);				
			txt_MPName.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA1"));				
			txt_MPHeight = (TextView) sView.findViewById(R.id.txt_MPHeight);				
			txt_MPHeight.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA6"));				
			txt_BPName = (TextView) sView.findViewById(R.id.txt_BPName);				
			txt_BPName.setText(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA1"));				
			txt_ANGLE = (TextView) sView.findViewById(R.id.txt_ANGLE);				
			txt_ANGLE.setText(TotalStationParser.getAngleValue(HA, "˚","´", "˝"));				
			// Machine point for the calculation: X from DATA3, Y from DATA2, and Z raised by its
			// instrument height in DATA6. A DATA6 that does not parse throws here.
			Point3d input = new Point3d();				
			input.setX(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getDouble("DATA3"));				
			input.setY(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getDouble("DATA2"));				
			input.setZ(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getDouble("DATA4")+Double.parseDouble(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA6")));				
			// Backsight with its raw angles in radians, the slope distance, and Z raised by the
			// typed target height.
			StationSettingElement sse = new StationSettingElement();				
			sse.x = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("DATA3");				
			sse.y = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("DATA2");				
			sse.z = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("DATA4") + Double.parseDouble(txt_BPHeight.getText().toString());				
			sse.HorizontalAngle = ResectionCalculator.DegreeToRad(HA_Deg);				
			sse.VerticalAngle = ResectionCalculator.DegreeToRad(VA_Deg);				
			sse.SlopeDistance = SD;				
			// SetReferencePoint returns the differences that the fields below display.
			StationSettingElement sse2 = StationSetting.SetReferencePoint(input, sse, boolUseSD);								
			// Distance mode shows the differences in metres to four decimals. Angle-only mode
			// shows "?" for every value that needs a distance and still shows the raw angles.
			if(boolUseSD)				
			{					
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_HD);					
				txt_VD.setText(FunctionClass.getdoublePoint_0_4f(sse2.DHDistance) + "m");					
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_VD);					
				txt_VD.setText(FunctionClass.getdoublePoint_0_4f(sse2.DVDistance) + "m");					
				txt_N = (TextView) sView.findViewById(R.id.txt_d_N);					
				txt_N.setText(FunctionClass.getdoublePoint_0_4f(sse2.DN) + "m");					
				txt_E = (TextView) sView.findViewById(R.id.txt_d_E);					
				txt_E.setText(FunctionClass.getdoublePoint_0_4f(sse2.DE) + "m");					
				txt_ELE = (TextView) sView.findViewById(R.id.txt_d_ELE);					
				txt_ELE.setText(FunctionClass.getdoublePoint_0_4f(sse2.DElevation) + "m");					
				// The DMS value is scaled by 10000 and truncated to an int so getAngleValue can
				// format it the same way as the raw integer readings.
				int HADMS = (int) (10000 * ResectionCalculator.DegreeToDMS(ResectionCalculator.RadToDegree(sse2.DHAngle)));									
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_d_HA);									
				txt_d_HA.setText(TotalStationParser.getAngleValue(HADMS, "˚","´", "˝"));									
				
				int VADMS = (int) (10000 * ResectionCalculator.DegreeToDMS(ResectionCalculator.RadToDegree(sse2.DVAngle)));										
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_d_VA);									
				txt_d_VA.setText(TotalStationParser.getAngleValue(VADMS, "˚","´", "˝"));									
				
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_d_SD);									
				txt_d_SD.setText(FunctionClass.getdoublePoint_0_4f(sse2.DSDistance) + "m");									
				
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_HA);									
				txt_d_HA.setText(String.valueOf(TotalStationParser.getAngleValue(HA, "˚", "´", "˝")));									
				
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_VA);			
				txt_d_VA.setText(String.valueOf(TotalStationParser.getAngleValue(VA, "˚", "´", "˝")));									
				
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_SD);									
				txt_d_SD.setText(FunctionClass.getdoublePoint_0_4f(SD) + "m");								
			}				
			else				
			{					
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_HD);						
				txt_VD.setText("?");								
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_VD);						
				txt_VD.setText("?");								
				txt_N = (TextView) sView.findViewById(R.id.txt_d_N);						
				txt_N.setText("?");								
				txt_E = (TextView) sView.findViewById(R.id.txt_d_E);						
				txt_E.setText("?");								
				txt_ELE = (TextView) sView.findViewById(R.id.txt_d_ELE);						
				txt_ELE.setText("?");								
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_d_HA);									
				txt_d_HA.setText("?");									
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_d_VA);									
				txt_d_VA.setText("?");									
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_d_SD);									
				txt_d_SD.setText("?");									
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_HA);									
				txt_d_HA.setText(String.valueOf(TotalStationParser.getAngleValue(HA, "˚", "´", "˝")));									
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_VA);			
				txt_d_VA.setText(String.valueOf(TotalStationParser.getAngleValue(VA, "˚", "´", "˝")));									
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_SD);									
				txt_d_SD.setText("?");				
			}		
			// Target height saved for later surveys: 0 when the target setting is "N", the typed
			// height otherwise.
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))			
			{
				Constants.SaveTargetH = 0;
			}				
			else				
			Constants.SaveTargetH = Double.parseDouble(txt_BPHeight.getText().toString());	
		}	
		
		/**
		 * Fills the page from the stored pages when Next is pressed on the backsight page. It
		 * works like reSetDatas, but the backsight height comes from the stored DATA6, which is
		 * also written into the field and kept as FirstHeight.
		 */
		public void SetDatas()	
		{			
			int HA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("HA");		
			int VA = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getInt("VA");		
			String Ha = String.format("%08d", HA);		
			String Va = String.format("%08d", VA);			
			double SD = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("SD");		
			double HA_Deg = getAngleDeg(TotalStationParser.getDegree(Ha),						TotalStationParser.getMinute(Ha),						TotalStationParser.getSecond(Ha));			
			double VA_Deg = getAngleDeg(TotalStationParser.getDegree(Va),						TotalStationParser.getMinute(Va),						TotalStationParser.getSecond(Va));		
			Point3d input = new Point3d();			
			input.setX(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getDouble("DATA3"));			
			input.setY(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getDouble("DATA2"));			
			
			try 
			{
				// Unlike reSetDatas, a machine point height that does not parse is treated as 0
				// here.
				input.setZ(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getDouble("DATA4") + Double.parseDouble(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA6")));				
			} 			
			catch (Exception e) 			
			{
				input.setZ(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getDouble("DATA4") + 0);
			}			
			StationSettingElement sse = new StationSettingElement();			
			sse.x = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("DATA3");		
			sse.y = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("DATA2");			
			sse.z = ((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getDouble("DATA4") + Double.parseDouble(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA6"));		
			sse.HorizontalAngle = ResectionCalculator.DegreeToRad(HA_Deg);			
			sse.VerticalAngle = ResectionCalculator.DegreeToRad(VA_Deg);			
			sse.SlopeDistance = SD;		
			txt_MPName = (TextView) sView.findViewById(R.id.txt_MPName);			
			txt_MPName.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA1"));		
			txt_MPHeight = (TextView) sView.findViewById(R.id.txt_MPHeight);			
			txt_MPHeight.setText(((BasePointSettingFragment) mPageList.get(0)).getInputDatas().getString("DATA6"));		
			txt_BPName = (TextView) sView.findViewById(R.id.txt_BPName);		
			txt_BPName.setText(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA1"));			
			txt_ANGLE = (TextView) sView.findViewById(R.id.txt_ANGLE);		
			txt_ANGLE.setText(TotalStationParser.getAngleValue(HA, "˚","´", "˝"));		
			
			// Setting the field fires the text watcher. On the first call checkView is still
			// false, so no recompute runs before this method finishes its own.
			txt_BPHeight.setText(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA6"));		
			FirstHeight = Double.parseDouble(txt_BPHeight.getText().toString());

			StationSettingElement sse2 = StationSetting.SetReferencePoint(input, sse, boolUseSD);	
			
			if(boolUseSD)			
			{
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_HD);			
				txt_VD.setText(FunctionClass.getdoublePoint_0_4f(sse2.DHDistance) + "m");				
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_VD);			
				txt_VD.setText(FunctionClass.getdoublePoint_0_4f(sse2.DVDistance) + "m");				
				txt_N = (TextView) sView.findViewById(R.id.txt_d_N);			
				txt_N.setText(FunctionClass.getdoublePoint_0_4f(sse2.DN) + "m");				
				txt_E = (TextView) sView.findViewById(R.id.txt_d_E);			
				txt_E.setText(FunctionClass.getdoublePoint_0_4f(sse2.DE) + "m");			
				txt_ELE = (TextView) sView.findViewById(R.id.txt_d_ELE);				
				txt_ELE.setText(FunctionClass.getdoublePoint_0_4f(sse2.DElevation) + "m");			
				
				int HADMS = (int) (10000 * ResectionCalculator.DegreeToDMS(ResectionCalculator.RadToDegree(sse2.DHAngle)));									
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_d_HA);				
				txt_d_HA.setText(TotalStationParser.getAngleValue(HADMS, "˚","´", "˝"));				
				
				int VADMS = (int) (10000 * ResectionCalculator.DegreeToDMS(ResectionCalculator.RadToDegree(sse2.DVAngle)));									
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_d_VA);								
				txt_d_VA.setText(TotalStationParser.getAngleValue(VADMS, "˚","´", "˝"));										
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_d_SD);									
				txt_d_SD.setText(FunctionClass.getdoublePoint_0_4f(sse2.DSDistance) + "m");	
				
				
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_HA);									
				txt_d_HA.setText(String.valueOf(TotalStationParser.getAngleValue(HA, "˚", "´", "˝")));											
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_VA);						
				txt_d_VA.setText(String.valueOf(TotalStationParser.getAngleValue(VA, "˚", "´", "˝")));									
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_SD);									
				txt_d_SD.setText(FunctionClass.getdoublePoint_0_4f(SD) + "m");	
			}			
			else			
			{
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_HD);						
				txt_VD.setText("?");								
				txt_VD = (TextView) sView.findViewById(R.id.txt_d_VD);						
				txt_VD.setText("?");								
				txt_N = (TextView) sView.findViewById(R.id.txt_d_N);						
				txt_N.setText("?");								
				txt_E = (TextView) sView.findViewById(R.id.txt_d_E);						
				txt_E.setText("?");								
				txt_ELE = (TextView) sView.findViewById(R.id.txt_d_ELE);						
				txt_ELE.setText("?");								
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_d_HA);									
				txt_d_HA.setText("?");									
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_d_VA);									
				txt_d_VA.setText("?");									
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_d_SD);									
				txt_d_SD.setText("?");						
				
				txt_d_HA = (TextView) sView.findViewById(R.id.txt_HA);									
				txt_d_HA.setText(String.valueOf(TotalStationParser.getAngleValue(HA, "˚", "´", "˝")));									
				txt_d_VA = (TextView) sView.findViewById(R.id.txt_VA);						
				txt_d_VA.setText(String.valueOf(TotalStationParser.getAngleValue(VA, "˚", "´", "˝")));									
				txt_d_SD = (TextView) sView.findViewById(R.id.txt_SD);									
				txt_d_SD.setText("?");			
			}		

			if(Constants.CurrentSettings.getTotalTarget().equals("N"))			
			{
				Constants.SaveTargetH = 0;
			}				
			else				
			Constants.SaveTargetH = Double.parseDouble(((BasePointSettingFragment) mPageList.get(1)).getInputDatas().getString("DATA6"));	
			
			// From now on, edits to the height field recompute through reSetDatas.
			checkView = true;
		}	
		
		TextView txt_MPName,txt_MPHeight,txt_BPName,txt_ANGLE;	
		TextView txt_VD,txt_E,txt_N,txt_ELE,txt_d_HA,txt_d_VA,txt_d_SD	;
	}	
	
	/**
	 * Final resection page. It shows the computed machine point from rc, with Z lowered by the
	 * machine height, and on OK saves the base points and the machine point, updates the settings,
	 * and moves the map's station symbol. It reads rc and MachineHeight in onCreateView, so
	 * CalcBasePoint must already have run and MachineHeight must parse as a number.
	 */
	@SuppressLint("ValidFragment")	
	private class MeasureResultFragment extends Fragment implements OnClickListener	
	{		
		
		View mmView;		
		/**
		 * Machine point record that OK passes to SaveMP. It is filled when the view is built.
		 */
		Bundle mMachinePoint;			
		@Override		
		public void onCreate(Bundle savedInstanceState) 		
		{
			super.onCreate(savedInstanceState);		
			mMachinePoint = new Bundle();			
		}			
		
		@Override		
		public View onCreateView(LayoutInflater inflater, ViewGroup container,				Bundle savedInstanceState)		
		{
			mmView = inflater.inflate(R.layout.total_resection_result, container, false);			
			LasemView = mmView;			
			TextView t = (TextView) mmView.findViewById(R.id.txt_X);			
			t.setText(FunctionClass.getdoublePoint_0_4f(rc.getResultPoint().getPt().x));			
			t = (TextView) mmView.findViewById(R.id.txt_Y);			
			t.setText(FunctionClass.getdoublePoint_0_4f(rc.getResultPoint().getPt().y));			
			t = (TextView) mmView.findViewById(R.id.txt_Z);			
			// The result's z is lowered by the machine height; for example, 105.2 with height
			// "1.5" shows 103.7.
			t.setText(FunctionClass.getdoublePoint_0_4f(rc.getResultPoint().getPt().z - Double.parseDouble(MachineHeight)));			
			// Error values in E and N are shown only in distance mode.
			if(boolUseSD)			
			{
				t = (TextView) mmView.findViewById(R.id.txt_Error_E);				
				t.setText("△E: " + FunctionClass.getdoublePoint_0_4f(rc.getResultPoint().getE()));								
				t = (TextView) mmView.findViewById(R.id.txt_Error_N);				
				t.setText("△N: " + FunctionClass.getdoublePoint_0_4f(rc.getResultPoint().getN()));			
			}			
			else			
			{
				t = (TextView) mmView.findViewById(R.id.txt_Error_E);				
				t.setText("△E: " + "?");								
				t = (TextView) mmView.findViewById(R.id.txt_Error_N);				
				t.setText("△N: " + "?");	
			}					
			((CustomButton) mmView.findViewById(R.id.btn_prev)).setOnClickListener(this);			
			((CustomButton) mmView.findViewById(R.id.btn_OK)).setOnClickListener(this);	
			((TextView) mmView.findViewById(R.id.txt_Machine_PointName)).setText(MachinePtName);			
			mMachinePoint.putString("POINTNAME", MachinePtName);			
			mMachinePoint.putString("HEIGHT",MachineHeight);			
			mMachinePoint.putDouble("X",rc.getResultPoint().getPt().x);			
			mMachinePoint.putDouble("Y",rc.getResultPoint().getPt().y);			
			mMachinePoint.putDouble("Z",(rc.getResultPoint().getPt().z - Double.parseDouble(MachineHeight)));			
			// ORIANG stores the calculator's adjustment angle as text.
			mMachinePoint.putString("ORIANG",String.valueOf(rc.getAdjustmentAngle()));			
			return mmView;		
		}		
		
		@Override		
		public void onClick(View v)		
		{			
			switch (v.getId()) 			
			{	
							case R.id.btn_prev:					
				
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);					
					break;							
					
					
				case R.id.btn_OK:					
					ArrayList<Bundle> rlist = new ArrayList<Bundle>();					
					for (int i = 0; i < mBasePointList.size(); i++) 						
					{	
						Bundle basepoint = mBasePointList.get(i).getInputDatas();						
						rlist.add(basepoint);						
					}					
					
					
					// Saving order: switch the reference points, save the base points with their
					// display Bundles, then save the machine point built in onCreateView.
					mTotalSurveyModule.ChangeUsingRef();					
					mTotalSurveyModule.SaveBP(mBasePointInputDatas);					
					mTotalSurveyModule.SaveMP(mMachinePoint);					
					mCallBack.setPointName(Constants.CurrentSettings.getLastPointName());					
					Constants.CurrentSettings.SetMechineJob(Constants.CurrentSettings.getOpenedJob(), true);					
					// Device height is taken from the machine point page's text, as on the
					// station-set Save.
					Constants.DeviceH = Double.parseDouble(MachineHeight);					
					MainActivity.mCustomActionBar.setTotalCount(Constants.DeviceH, 1);					
					Constants.CurrentSettings.setMachineHeight( Constants.DeviceH, true);									
					Constants.CurrentSettings.setAntennaHeight(Constants.SaveTargetH, true);										
					// If the total station survey fragment is present, its station symbol moves to
					// the new machine point, with X and Y swapped back into map order.
					Fragment controlTool = MainActivity.findFragmentByTAG("TOTALSTATIONSURVEY"); 					
					
					if(controlTool != null)					
					{
						Point TSpoint = new Point(false, true);						
						TSpoint.SetX(mMachinePoint.getDouble("Y"));						
						TSpoint.SetY(mMachinePoint.getDouble("X"));						
						TSpoint.SetZ(mMachinePoint.getDouble("Z"));						
						((TotalStationMapControl) controlTool).setTotalStationPoint(TSpoint);					
					}					
					Constants.LastPoint = null;					
					dismiss();					
					break;				
					
				case R.id.btn_Exit:
					Constants.LastPoint = null;
					dismiss();
					break;
					
				default:					
					break;			
			}		
		}	
	}	
	
	/**
	 * Resection summary page with one row per base point from mBasePointInputDatas. From here a
	 * point can be added, a selected point reopened for editing, or the result page opened once at
	 * least two points are in use.
	 */
	@SuppressLint("ValidFragment")	
	private class MeasureListFragment extends Fragment implements OnClickListener	
	{		
		View lView;		
		ListView lv_total_input;		
		InputPointListAdapter mAdapter;		
		/**
		 * -1 means no row has been picked yet.
		 */
		private int SelectedPosition = -1;			
		@Override		
		public View onCreateView(LayoutInflater inflater, ViewGroup container,				
				Bundle savedInstanceState)		
		{	
			lView = inflater.inflate(R.layout.total_measured_point, container,			
					false);			
			LasemView = lView;			
			// The adapter wraps the shared list directly, so recalculations show after
			// notifyDataSetChanged without building a new adapter.
			mAdapter = new InputPointListAdapter(getActivity(),					R.layout.total_input_detail, mBasePointInputDatas);			
			lv_total_input = (ListView) lView.findViewById(R.id.lv_total_input);			
			lv_total_input.setChoiceMode(ListView.CHOICE_MODE_SINGLE);			
			lv_total_input.setOnItemClickListener(new OnItemClickListener() 			
			{				
				@Override				
				public void onItemClick(AdapterView<?> arg0, View arg1,						
						int position, long arg3)				
				{
					SelectedPosition = position;
					lv_total_input.setItemChecked(position, true);					
					mAdapter.notifyDataSetChanged();				
				}			
			});			
			lv_total_input.setAdapter(mAdapter);			
			((CustomButton) lView.findViewById(R.id.btn_Result))					.setOnClickListener(this);			
			((CustomButton) lView.findViewById(R.id.btn_Add)).setOnClickListener(this);			
			((CustomButton) lView.findViewById(R.id.btn_Modify))					.setOnClickListener(this);			
			setModifyMode(false);			
			return lView;		
		}			
		
		@Override		
		public void onClick(View v)		
		{	
			switch (v.getId()) 			
			{			
				// Drops the list and result pages, appends a base-point page with the next section
				// number and ADDMODE true, and jumps to it. Its name field starts empty.
				case R.id.btn_Add:					
					
					mViewPagerAdapter.ClearResultFragment();					
					Bundle mDataBundle = new Bundle();					
					mDataBundle.putInt(BasePointSettingFragment.ARG_SECTION_NUMBER, (mBasePointList.size() + 1));					
					mDataBundle.putBoolean("ADDMODE", true);					
					mDataBundle.putInt("TYPE", RESECTION_SET);					
					BasePointSettingFragment mBasePointSettingFragment = new BasePointSettingFragment();					
					mBasePointSettingFragment.setArguments(mDataBundle);					
					// checkPN moves one name further so that it keeps tracking names handed out.
					checkPN = FunctionClass.getNextPointName(checkPN);					
					mBasePointSettingFragment.setType(1, "","");															
					mBasePointList.add(mBasePointSettingFragment);					
					mPageList.add(mBasePointSettingFragment);									
					mViewPagerAdapter.notifyDataSetChanged();					
					mViewPager.setCurrentItem(mPageList.size() - 1, true);					
					break;	 
					
					
				// Row i belongs to the page at pager position i + 1, because position 0 is the
				// machine point page. Modify mode is set on every base-point page before the list
				// pages are dropped, so the rebuilt page shows its OK button.
				case R.id.btn_Modify:									
					
					if (SelectedPosition != -1) 					
					{	
																
						setModifyMode(true);						
						mViewPagerAdapter.ClearResultFragment();						
						mViewPagerAdapter.notifyDataSetChanged();						
						mViewPager.setCurrentItem(SelectedPosition + 1, true);						
						lv_total_input.setItemChecked(SelectedPosition, false);						
						// Clears ADDMODE on the reopened page's arguments, so it is not treated as
						// newly added.
						mBasePointList.get(SelectedPosition).getArguments().putBoolean("ADDMODE", false);						
						SelectedPosition = -1;						
						mAdapter.notifyDataSetChanged();					
						
					} 					
					
					else					
					{
						Toast.makeText(getActivity(), R.string.FixPoint,											Toast.LENGTH_SHORT).show();	
					}								
					break;		
					 
					
				// Counts pages in use, not rows; at least two are needed whatever the mode.
				case R.id.btn_Result:					
					
					{
						int nCount = 0;						
						for(int i=0; i<mBasePointList.size();i++)						
						{
							if(mBasePointList.get(i).isUse)							
								nCount++;						
						}																		
						
						if(nCount < 2)						
						{							
							Toast.makeText(getActivity(), R.string.BasePointTwo,													Toast.LENGTH_SHORT).show();						
						}						
						else						
						{							
							// The flag is set by CalcBasePoint before each calculation. When it is
							// false, the result page is not added and a failure message appears
							// instead.
							if(Constants.CheckValueError)							
							{
								mMeasureResultFragment = new MeasureResultFragment();								
								mPageList.add(mMeasureResultFragment);								
								mViewPagerAdapter.setMeasureResultFragment(mMeasureResultFragment);								
								mViewPagerAdapter.notifyDataSetChanged();								
								mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);								
							}							
							else							
							{
								Toast.makeText(getActivity(), R.string.Calculated_failure,														Toast.LENGTH_SHORT).show();							
							}						
						}					
					}					
					break;									
					
				case R.id.btn_delete:											
					
					mBasePointList.get(SelectedPosition).setUse(!mBasePointList.get(SelectedPosition).isUse());						
					mBasePointInputDatas.clear();						
					rc = new ResectionCalculator();												
					CalcBasePoint();												
					mAdapter.notifyDataSetChanged();						
					break;									
					
				default:					
					break;			
			}		
		}				
		
		/**
		 * Marks every base-point page; the flag takes effect the next time each page builds its
		 * view.
		 */
		public void setModifyMode(boolean bMode)		
		{	
			for(int i=0; i < mBasePointList.size(); i ++)			
			{
				mBasePointList.get(i).setModifyMode(bMode);			
			}		
		}	
		
		private class InputPointListAdapter extends ArrayAdapter<Bundle>		
		{ 			
			ArrayList<Bundle> mItems; 			
			
			/**
			 * The list must be an ArrayList because it is cast. It is the same list that
			 * CalcBasePoint fills.
			 */
			public InputPointListAdapter(Context context, int textViewResourceId,					List<Bundle> objects)			
			{
				super(context, textViewResourceId, objects);				
				mItems = (ArrayList<Bundle>) objects;			
			} 			
			
			@Override			
			public int getCount() 			
			{
				return mItems.size();			
			} 			
			
			@Override			
			public Bundle getItem(int position) 			
			{
				return mItems.get(position);			
			} 			
			
			@Override			
			public long getItemId(int position) 			
			{
				// Every row reports id 0; rows are identified by position only.
				return 0;			
			}			
			
			public boolean checkList()			
			{
				int nCount = 0;;				
				for(int i=0; i < mBasePointList.size();i++)				
				{
					if(mBasePointList.get(i).isUse)					
						nCount++;				
				}				
				// Returns true when no more points may be turned off, i.e. two or fewer are in
				// use (three or fewer with angles alone).
				return nCount <= (boolUseSD ? 2 : 3) ?true : false;
			}			
			
			/**
			 * Binds one row from its display Bundle and wires the in-use checkbox, reusing
			 * convertView and its holder when one is given.
			 */
			@Override			
			public View getView(final int position, View convertView, ViewGroup parent) 			
			{	
				
				if (convertView == null)	
				{
					LayoutInflater li = (LayoutInflater) getActivity()
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = li.inflate(R.layout.total_input_detail, null);
					vHolder = new ViewHolder();
					
					vHolder.chk_active = (CheckBox) convertView.findViewById(R.id.chk_active);
					vHolder.txt_1 = (TextView) convertView.findViewById(R.id.txt_1);
					vHolder.txt_2 = (TextView) convertView.findViewById(R.id.txt_2);
					vHolder.txt_3 = (TextView) convertView.findViewById(R.id.txt_3);
					vHolder.txt_4 = (TextView) convertView.findViewById(R.id.txt_4);
					
					vHolder.chk_active.setOnClickListener(new OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{
							// checkList is true when only the minimum number of points is in use;
							// an uncheck is then undone by forcing the point back into use, so the
							// count never drops below the minimum.
							if(!((CheckBox)v).isChecked() && checkList())
							{
								if(boolUseSD)
									Toast.makeText(getActivity(), R.string.TwoPointChoice,Toast.LENGTH_SHORT).show();
								else
									Toast.makeText(getActivity(), R.string.threePointChoice,Toast.LENGTH_SHORT).show();
								// The page is forced back into use. notifyDataSetChanged redraws
								// the box from the row's ACTIVE value, which is still true.
								mBasePointList.get(position).setUse(true);
								notifyDataSetChanged();
								return ;
							}
							else
							{
								// Otherwise the change is stored and the whole calculation is
								// redone with a fresh calculator, so every row's accuracies
								// reflect the new set of points.
								mBasePointList.get(position).setUse(((CheckBox)v).isChecked());
								mBasePointInputDatas.clear();
								rc = new ResectionCalculator();					
								CalcBasePoint();
								notifyDataSetChanged();
							}
						}
					});
					
					convertView.setTag(vHolder);
				}
				else
					vHolder = (ViewHolder) convertView.getTag();
				
				// The checkbox shows the ACTIVE value stored when the list was calculated.
				vHolder.chk_active.setChecked(mItems.get(position).getBoolean("ACTIVE"));
				// Row highlighting changes only after a row has been picked; until then, rows keep
				// their current background.
				if(SelectedPosition != -1)				
				{
					if(((ListView)parent).isItemChecked(position))					
					{
						convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));			
					}					
					else					
						convertView.setBackgroundColor(0);				
				}											
				vHolder.txt_1.setText(mItems.get(position).getString("CODE"));				
				vHolder.txt_2.setText(mItems.get(position).getString("AZIMUTH"));				
				
				// Accuracies are shown in distance mode only. "?" appears in angle-only mode or
				// when the stored text is not a number, such as the "?" stored for points not in
				// use.
				try						
				{
					if(boolUseSD)						
					{					
					vHolder.txt_3.setText(FunctionClass.getdoublePoint_0_4f(Double.parseDouble(mItems.get(position).getString("HORIZONTAL_ACCURACY"))));					
					vHolder.txt_4.setText(FunctionClass.getdoublePoint_0_4f(Double.parseDouble(mItems.get(position).getString("VERTICAL_ACCURACY"))));					
					}						
					else						
					{							
						vHolder.txt_3.setText("?");						
						vHolder.txt_4.setText("?");						
					}					
				} 					
				catch (Exception e) 					
				{
					vHolder.txt_3.setText("?");					
					vHolder.txt_4.setText("?");				
				}	
				
				return convertView;			
			}		
		}	
	}		
	
	/**
	 * One page per point: a name, coordinates, a target height and, except for the station-set
	 * machine point, a reading taken from the instrument. Its fields keep the page state while the
	 * pager rebuilds views. mDataBundle collects what Next, OK or a reading stored; isSurveyed
	 * gates Next; isGetPointManager says whether X, Y and Z came from a map point rather than from
	 * the fields.
	 */
	private class BasePointSettingFragment extends Fragment implements OnClickListener, TotalStationDataListener	
	{
		View bView;			
		/**
		 * Stays null until the first Next, OK or reading on this page.
		 */
		Bundle mDataBundle = null;	
		private boolean isAddMode = false;		
		private boolean isSurveyed = false;		
		private boolean isUse = true;		
		private boolean isGetPointManager = false;		
		private boolean isModifyMode = false;		
		/**
		 * Coordinates of a point taken from the map or a picker. X holds the map Y and Y holds the
		 * map X, matching DATA2 and DATA3.
		 */
		double X,Y,Z;
		/**
		 * Must be called before the page is shown: onCreateView branches on TYPE and, in station
		 * set, on whether SType is "MP".
		 */
		public void setType(int type, String Stype, String PointName)		
		{
			TYPE = type;			
			SType = Stype;			
			this.PointName = PointName;		
		}		
		
		/**
		 * This page-level TYPE shadows the dialog's TYPE everywhere inside this class.
		 */
		int TYPE = -1;		
		String SType = "";		
		String PointName = "";		
		
		/**
		 * ADDMODE is read from the arguments only while the page has not been measured, so a
		 * rebuilt page that was already measured does not show the add-cancel button again.
		 */
		@Override		
		public void onCreate(Bundle savedInstanceState) 		
		{
			super.onCreate(savedInstanceState);			
			if(!isSurveyed)			
			if (getArguments().getBoolean("ADDMODE")) 			
			{	
				isAddMode = getArguments().getBoolean("ADDMODE");			
			}		
		}			
		
		public static final String ARG_SECTION_NUMBER = "section_number";		
		
		@Override		
		public View onCreateView(LayoutInflater inflater, ViewGroup container,				
				Bundle savedInstanceState)		
		{
			bView = inflater.inflate(R.layout.total_set_base_point, container,			
					false);			
			// The dialog's target icon is refreshed from the target setting each time a page view
			// is built.
			LasemView = bView;					
			
			((Button) bView.findViewById(R.id.btn_benchmarkmode)).setOnClickListener(this);			
			((Button) bView.findViewById(R.id.btn_get_point)).setOnClickListener(this);			
			
			if(Constants.CurrentSettings.getTotalTarget().equals("N")) 							
			{				
				img_Target.setImageResource(R.drawable.btn_total_targetdr_selector);			
			}			
			else				
			{				
				img_Target.setImageResource(R.drawable.btn_total_targetprism_selector);	
						
			}									
			((ClearEditText)bView.findViewById(R.id.edt_DATA1)).addTextChangedListener(new TextWatcher() 			
			{	
				
				@Override				
				public void onTextChanged(CharSequence s, int start, int before,int count) 				
				{					
				}					
				
				@Override				
				public void beforeTextChanged(CharSequence s, int start, int count, int after) 				
				{					
				}
								
				// Each name edit either clears the fields (empty name) or looks the name up in the
				// map point layers. A match fills the read-only coordinate fields and X, Y, Z and
				// marks the page as using a map point; no match clears them. ADDTYPE 1 skips the
				// lookup, so a name set by BaseTotalPointAdd keeps its coordinates.
				@Override				
				public void afterTextChanged(Editable s) 			
				{					
					if(((ClearEditText)bView.findViewById(R.id.edt_DATA1)).getText().length() == 0 )					
					{
						((EditText)bView.findViewById(R.id.edt_DATA2)).setText("");						
						((EditText)bView.findViewById(R.id.edt_DATA3)).setText("");						
						((EditText)bView.findViewById(R.id.edt_DATA4)).setText("");											
						((EditText)bView.findViewById(R.id.edt_DATA5)).setText("");												
						X=0;																		
						Y=0;						
						Z=0;																								
						ADDTYPE = -1;								
						isGetPointManager = false;						
					}
					else					
					{
						if(ADDTYPE == 1)						
						{
							return ;						
						}						
						
						Feature Data =  SerchTotalPoint(((ClearEditText)bView.findViewById(R.id.edt_DATA1)).getText().toString());
						if(Data != null)						
						{
							try						
							{
								// DATA2 shows the map Y and DATA3 the map X, matching how X and Y
								// are stored below.
								Point point = (Point)Data.GetGeometry();															
								((EditText)bView.findViewById(R.id.edt_DATA2)).setText(FunctionClass.getdoublePoint_0_3f(point.GetY()));								
								((EditText)bView.findViewById(R.id.edt_DATA3)).setText(FunctionClass.getdoublePoint_0_3f(point.GetX()));												
								((EditText)bView.findViewById(R.id.edt_DATA4)).setText(FunctionClass.getdoublePoint_0_3f(point.GetZ()));												
								X = point.GetY();								
								
								Y = point.GetX();								
								
								Z = point.GetZ();			
								
								// Field 5 shows the feature's field 5 as text, or "0,0" when that
								// value cannot be read.
								try							
								{
									((EditText)bView.findViewById(R.id.edt_DATA5)).setText(Data.GetFieldValue(5).GetAsString());								
								}							
								catch(Exception e)							
								{
									((EditText)bView.findViewById(R.id.edt_DATA5)).setText("0,0");								
								}						

								isGetPointManager = true;								
							} 						
							catch(Exception e)						
							{
							}					
						}					
						else					
						{
							((EditText)bView.findViewById(R.id.edt_DATA2)).setText("");						
							((EditText)bView.findViewById(R.id.edt_DATA3)).setText("");											
							((EditText)bView.findViewById(R.id.edt_DATA4)).setText("");												
							((EditText)bView.findViewById(R.id.edt_DATA5)).setText("");												
							X=0;							
							Y=0;							
							Z=0;																
							ADDTYPE = -1;							
							isGetPointManager = false;						
						}					
					}				
				}			
			});	
			
			((EditText)bView.findViewById(R.id.edt_DATA2)).setEnabled(false);		
			((EditText)bView.findViewById(R.id.edt_DATA3)).setEnabled(false);		
			((EditText)bView.findViewById(R.id.edt_DATA4)).setEnabled(false);	
			
			switch (TYPE) 			
			{ 			
			// Station set hides the OK button and the resection-only fields 5 and 7.
			case STATION_SET:				
				((CustomButton) bView.findViewById(R.id.btn_OK)).setVisibility(View.GONE);				
				((EditText) bView.findViewById(R.id.edt_DATA5)).setVisibility(View.GONE);				
				((EditText) bView.findViewById(R.id.edt_DATA7)).setVisibility(View.GONE);				
				((TextView) bView.findViewById(R.id.txt_5)).setVisibility(View.GONE);				
				((TextView) bView.findViewById(R.id.txt_7)).setVisibility(View.GONE);				
				
				// Restores what Next last stored, because the pager rebuilds page views after
				// notifyDataSetChanged.
				if (mDataBundle != null) 				
				{					
					((ClearEditText) bView.findViewById(R.id.edt_DATA1)).setText(mDataBundle.getString("DATA1"));					
					((EditText) bView.findViewById(R.id.edt_DATA2)).setText(FunctionClass.getdoublePoint_0_3f(mDataBundle.getDouble("DATA2")));					
					((EditText) bView.findViewById(R.id.edt_DATA3)).setText(FunctionClass.getdoublePoint_0_3f(mDataBundle.getDouble("DATA3")));					
					((EditText) bView.findViewById(R.id.edt_DATA4)).setText(FunctionClass.getdoublePoint_0_3f(mDataBundle.getDouble("DATA4")));								
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(mDataBundle.getString("DATA6"));			
					
				}								
				// Machine point page. It has no reading, so Survey and the reading fields are
				// hidden, and the height field starts with the saved machine height. isSurveyed is
				// set at once so Next works without a reading.
				if("MP".equals(SType))				
				{
					((TextView) bView.findViewById(R.id.txt_pointName))					
					.setText(R.string.Meachine_pointText);					
					((TextView) bView.findViewById(R.id.tv_TargetTV)).setText(R.string.Meachine_HText);					
					
					((CustomButton) bView.findViewById(R.id.btn_Exit)).setVisibility(View.VISIBLE);					
					((CustomButton) bView.findViewById(R.id.btn_Exit)).setOnClickListener(this);					
					
					((CustomButton) bView.findViewById(R.id.btn_next)).setOnClickListener(this);										
					((CustomButton) bView.findViewById(R.id.btn_prev)).setVisibility(View.GONE);										
					((CustomButton) bView.findViewById(R.id.btn_next)).setText(R.string.Base_PointName);					
					((CustomButton) bView.findViewById(R.id.btn_next)).setSymbol(R.drawable.icon_back_point_selector);					
					((CustomButton) bView.findViewById(R.id.btn_Survey)).setVisibility(View.GONE);					
					
					((TextView) bView.findViewById(R.id.txt_tha)).setVisibility(View.GONE);									
					((TextView) bView.findViewById(R.id.txt_tva)).setVisibility(View.GONE);				
					((TextView) bView.findViewById(R.id.txt_tsd)).setVisibility(View.GONE);
										
					((TextView) bView.findViewById(R.id.tv_tHA)).setVisibility(View.GONE);									
					((TextView) bView.findViewById(R.id.tv_tVA)).setVisibility(View.GONE);				
					((TextView) bView.findViewById(R.id.tv_tSD)).setVisibility(View.GONE);
					
					((TextView) bView.findViewById(R.id.txt_HA)).setVisibility(View.GONE);									
					
					((TextView) bView.findViewById(R.id.txt_VA)).setVisibility(View.GONE);			
					
					((TextView) bView.findViewById(R.id.txt_SD)).setVisibility(View.GONE);
					
					((Button) bView.findViewById(R.id.btn_benchmarkmode)).setEnabled(true);			
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
					
					// Set for the machine point page only; backsight pages still need a reading
					// before Next.
					isSurveyed = true;	
				}				
				else				
				{
					
					((CustomButton) bView.findViewById(R.id.btn_Exit)).setVisibility(View.GONE);							
					((CustomButton) bView.findViewById(R.id.btn_prev)).setVisibility(View.VISIBLE);							
					((CustomButton) bView.findViewById(R.id.btn_prev)).setText(R.string.basicmenu_machine_point);	
					((CustomButton) bView.findViewById(R.id.btn_Survey)).setVisibility(View.VISIBLE);				
					((TextView) bView.findViewById(R.id.txt_pointName)).setText( R.string.Base_PointText);														
					((ClearEditText) bView.findViewById(R.id.edt_DATA1)).setHint(R.string.Base_PointText);								
					((CustomButton) bView.findViewById(R.id.btn_next)).setText(R.string.Result);					
					((CustomButton) bView.findViewById(R.id.btn_next)).setSymbol(R.drawable.icon_cal_result_selector);					
					((CustomButton) bView.findViewById(R.id.btn_next)).setOnClickListener(this);					
					((CustomButton) bView.findViewById(R.id.btn_prev)).setOnClickListener(this);										
					((CustomButton) bView.findViewById(R.id.btn_Survey)).setOnClickListener(this);							
					
																
					// The backsight height field is filled with getTargetV() unless the target
					// setting is "N".
					if(!Constants.CurrentSettings.getTotalTarget().equals("N"))					
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));	 	
					
					
					((Button) bView.findViewById(R.id.btn_benchmarkmode)).setEnabled(false);				
				}				
				
				break;			
				
												
			// Resection pages are titled with their section number; OK stays hidden until modify
			// mode shows it.
			case RESECTION_SET:
				
								
				((TextView) bView.findViewById(R.id.txt_pointName)).setText(mcx.getString(R.string.Base_PointName)+String.valueOf(getArguments().getInt(ARG_SECTION_NUMBER)));				
				((CustomButton) bView.findViewById(R.id.btn_Exit)).setVisibility(View.GONE);
				
				((CustomButton) bView.findViewById(R.id.btn_OK)).setVisibility(View.GONE);				
				((CustomButton) bView.findViewById(R.id.btn_OK)).setOnClickListener(this);								
				
				((CustomButton) bView.findViewById(R.id.btn_next)).setOnClickListener(this);								
				((Button) bView.findViewById(R.id.btn_benchmarkmode)).setEnabled(false);				
				
				// The next button names the following base point until the minimum count is
				// reached (three in angle-only mode, two with distances) and shows the plain next
				// label after that. For example, with distances, section 1 shows base point 2, and
				// section 2 would show 3, which is replaced by the next label.
				if(!boolUseSD)					
				{
					if (getArguments().getInt(ARG_SECTION_NUMBER) > 3) 					
						((CustomButton) bView.findViewById(R.id.btn_next)).setText(R.string.basicmenu_next);																	
					else					
					{
						((CustomButton) bView.findViewById(R.id.btn_next)).setText(mcx.getString(R.string.Base_PointName)+String.valueOf(getArguments().getInt(ARG_SECTION_NUMBER)+1));						
						if(((CustomButton) bView.findViewById(R.id.btn_next)).getText().equals(mcx.getString(R.string.Base_PointName)+"4"))						
							((CustomButton) bView.findViewById(R.id.btn_next)).setText(R.string.basicmenu_next);					
					} 				
				}				
				else				
				{
					if (getArguments().getInt(ARG_SECTION_NUMBER) > 2) 					
						((CustomButton) bView.findViewById(R.id.btn_next)).setText(R.string.basicmenu_next);					
					else					
					{
						((CustomButton) bView.findViewById(R.id.btn_next)).setText(mcx.getString(R.string.Base_PointName)+String.valueOf(getArguments().getInt(ARG_SECTION_NUMBER)+1));						
						if(((CustomButton) bView.findViewById(R.id.btn_next)).getText().equals(mcx.getString(R.string.Base_PointName)+"3"))						
							((CustomButton) bView.findViewById(R.id.btn_next)).setText(R.string.basicmenu_next);					
					} 				
				}												
				((CustomButton) bView.findViewById(R.id.btn_prev)).setOnClickListener(this);
				
								
				// Section 1 leads back to the machine point page; later sections lead back to the
				// previous base point.
				if(getArguments().getInt(ARG_SECTION_NUMBER) == 1)					
					((CustomButton) bView.findViewById(R.id.btn_prev)).setText(R.string.basicmenu_machine_point);
				else								
				{
					((ClearEditText) bView.findViewById(R.id.edt_DATA1)).setHint(R.string.Base_PointText);					
					((CustomButton) bView.findViewById(R.id.btn_prev)).setText(mcx.getString(R.string.Base_PointName)+String.valueOf(getArguments().getInt(ARG_SECTION_NUMBER)-1));   				
				}												
				
				((CustomButton) bView.findViewById(R.id.btn_Survey)).setOnClickListener(this);				
				// Restores stored values and the last reading when the view is rebuilt.
				if (mDataBundle != null)				
				{
					((ClearEditText) bView.findViewById(R.id.edt_DATA1)).setText(mDataBundle.getString("DATA1"));					
					
					((EditText) bView.findViewById(R.id.edt_DATA2)).setText(FunctionClass.getdoublePoint_0_3f(mDataBundle.getDouble("DATA2")));					
					((EditText) bView.findViewById(R.id.edt_DATA3)).setText(FunctionClass.getdoublePoint_0_3f(mDataBundle.getDouble("DATA3")));					
					((EditText) bView.findViewById(R.id.edt_DATA4)).setText(FunctionClass.getdoublePoint_0_3f(mDataBundle.getDouble("DATA4")));			
					((EditText) bView.findViewById(R.id.edt_DATA5)).setText(mDataBundle.getString("DATA5"));					
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(mDataBundle.getString("DATA6"));
										
					((EditText) bView.findViewById(R.id.edt_DATA7)).setText(mDataBundle.getString("DATA7"));
					
					((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser.getAngleValue(mDataBundle.getInt("HA"), "˚","´", "˝"));															
					((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser.getAngleValue(mDataBundle.getInt("VA"), "˚","´", "˝"));									
					((TextView) bView.findViewById(R.id.txt_SD)).setText(FunctionClass.getdoublePoint_0_3f(mDataBundle.getDouble("SD")) + "m");	
				}				
				
				// A page added from the list offers add-cancel until its first reading arrives.
				if(isAddMode) 				
				{
					((Button) bView.findViewById(R.id.btn_AddCancel)).setVisibility(View.VISIBLE);					
					((Button) bView.findViewById(R.id.btn_AddCancel)).setOnClickListener(this);				
				}								
				
				// A page reopened from the list shows OK to save its edits, and add-cancel is
				// hidden.
				if(isModifyMode)				
				{
					((CustomButton) bView.findViewById(R.id.btn_OK)).setVisibility(View.VISIBLE);					
					((CustomButton) bView.findViewById(R.id.btn_OK)).setEnabled(true);					
					((Button) bView.findViewById(R.id.btn_AddCancel)).setVisibility(View.GONE);			
				}							
				// This runs after the restore, so when the target setting is not "N" the height
				// field shows getTargetV() even if another height was stored.
				if(!Constants.CurrentSettings.getTotalTarget().equals("N"))					
					((EditText) bView.findViewById(R.id.edt_DATA6)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));	 				
				break;

			default:				
				break;			
			}						
			// The mode label is set last because it needs bView, which exists only from here on.
			updateModeButtonText();							
			return bView;		
		}	
		
		public void setPointManager(boolean check)		
		{
			isGetPointManager = check;		
		}		
		
		public boolean getPointmanager()		
		{
			return isGetPointManager;		
		}		
		
		/**
		 * Receives a reading after Survey registered this page. tabIndex picks how the raw
		 * integers are read: for 1 and 3 the distance unit is 0.0001 m and getAngleValue formats
		 * the angles; for 2, 4 and 5 the unit is 0.001 m and the other angle formatter is used.
		 * For example, SD 123456 becomes 12.3456 under 1 and 3 and 123.456 under 2, 4 and 5. Every
		 * handled case stores HA, VA and SD, beeps, and marks the page measured.
		 */
		@Override		
		public void TotalStationSurveyedDataReceive(Bundle receivedData, int tabIndex)		
		{
			switch (tabIndex) 			
			{			
				case 1: 				
				{
					if (mDataBundle == null) 				
					{
						mDataBundle = new Bundle();					
					}					
					((Button) bView.findViewById(R.id.btn_AddCancel)).setVisibility(View.GONE);					
					// 텍스트 생성					
					((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser.getAngleValue(receivedData.getInt("HA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser.getAngleValue(receivedData.getInt("VA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_SD)).setText(String.format("%.3f", receivedData.getInt("SD") * 0.0001)+"m");					
					
					// HA and VA stay raw integers; CalcBasePoint and the result pages convert them
					// when needed.
					mDataBundle.putInt("HA", receivedData.getInt("HA")); 					
					mDataBundle.putInt("VA", receivedData.getInt("VA")); 				
					mDataBundle.putDouble("SD", receivedData.getInt("SD") * 0.0001);					
					
					sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);					
					sound_pool.play(sound_beep, 10, 10, 0, 0, 1);					
					if(Constants.CurrentSettings.getTotalTarget().toString().equals("P"))																				
						MainActivity.mBlueToothModule.WriteTotalStationCommand(203);					
					else						
					MainActivity.mBlueToothModule.WriteTotalStationCommand(205);					
					
					isSurveyed = true;				
					isAddMode = false;					
					break; 				
				}	 				
				
				case 2: 					
				{
					if (mDataBundle == null) 				
					{
						mDataBundle = new Bundle();					
					}									
					((Button) bView.findViewById(R.id.btn_AddCancel)).setVisibility(View.GONE);											
					// 텍스트 생성					
					
					((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser.getAngleValuePentax(receivedData.getInt("HA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser.getAngleValuePentax(receivedData.getInt("VA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_SD)).setText(String.format("%.3f", receivedData.getInt("SD") * 0.001)+"m");						
					
					mDataBundle.putInt("HA", receivedData.getInt("HA")); 					
					mDataBundle.putInt("VA", receivedData.getInt("VA")); 				
					mDataBundle.putDouble("SD", receivedData.getInt("SD") * 0.001);				
					
					sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);					
					sound_pool.play(sound_beep, 10, 10, 0, 0, 1);								
					if(Constants.CurrentSettings.getTotalTarget().toString().equals("P"))																				
						MainActivity.mBlueToothModule.WriteTotalStationCommand(203);					
					else						
					MainActivity.mBlueToothModule.WriteTotalStationCommand(205);																	
					
					isSurveyed = true;				
					isAddMode = false;					
					break; 				
				}	 				
				
				case 3:
				{
					if (mDataBundle == null) 				
					{
						mDataBundle = new Bundle();					
					}									
					((Button) bView.findViewById(R.id.btn_AddCancel)).setVisibility(View.GONE);										
					// 텍스트 생성					
					((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser.getAngleValue(receivedData.getInt("HA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser.getAngleValue(receivedData.getInt("VA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_SD)).setText(String.format("%.3f", receivedData.getInt("SD") * 0.0001)+"m");						

					mDataBundle.putInt("HA", receivedData.getInt("HA")); 					
					mDataBundle.putInt("VA", receivedData.getInt("VA")); 			
					mDataBundle.putDouble("SD", receivedData.getInt("SD") * 0.0001);				
					
					sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);					
					sound_pool.play(sound_beep, 10, 10, 0, 0, 1);								
					if(Constants.CurrentSettings.getTotalTarget().toString().equals("P"))																				
						MainActivity.mBlueToothModule.WriteTotalStationCommand(203);					
					else						
					MainActivity.mBlueToothModule.WriteTotalStationCommand(205);																	
					
					isSurveyed = true;				
					isAddMode = false;					
					break; 				
				}									
				case 4:
				{
					if (mDataBundle == null) 				
					{
						mDataBundle = new Bundle();					
					}											
					((Button) bView.findViewById(R.id.btn_AddCancel)).setVisibility(View.GONE);				
					// 텍스트 생성					
					((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser.getAngleValuePentax(receivedData.getInt("HA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser.getAngleValuePentax(receivedData.getInt("VA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_SD)).setText(String.format("%.3f", receivedData.getInt("SD") * 0.001)+"m");						
					
					mDataBundle.putInt("HA", receivedData.getInt("HA")); 					
					mDataBundle.putInt("VA", receivedData.getInt("VA")); 				
					mDataBundle.putDouble("SD", receivedData.getInt("SD") * 0.001);				
					
					// Unlike the other cases, no follow-up command is sent to the instrument here.
					sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);					
					sound_pool.play(sound_beep, 10, 10, 0, 0, 1);							

					isSurveyed = true;				
					isAddMode = false;					
					break;								
				}				
				// This case leaves the add-cancel button as it was.
				case 5: 						
				{
					if (mDataBundle == null) 				
					{	
						mDataBundle = new Bundle();					
					}				
					// 텍스트 생성					
					((TextView) bView.findViewById(R.id.txt_HA)).setText(TotalStationParser.getAngleValuePentax(receivedData.getInt("HA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_VA)).setText(TotalStationParser.getAngleValuePentax(receivedData.getInt("VA"), "˚","´", "˝")); 					
					((TextView) bView.findViewById(R.id.txt_SD)).setText(String.format("%.3f", receivedData.getInt("SD") * 0.001)+"m");						
					
					mDataBundle.putInt("HA", receivedData.getInt("HA")); 					
					mDataBundle.putInt("VA", receivedData.getInt("VA")); 				
					mDataBundle.putDouble("SD", receivedData.getInt("SD") * 0.001);				
					sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1);					
					sound_pool.play(sound_beep, 10, 10, 0, 0, 1);								
					
					
					if(Constants.CurrentSettings.getTotalTarget().toString().equals("P"))																				
						MainActivity.mBlueToothModule.WriteTotalStationCommand(203);					
					else						
						MainActivity.mBlueToothModule.WriteTotalStationCommand(205);					
					
					isSurveyed = true;				
					isAddMode = false;					
					break; 				
				}								
				
				// Any other tabIndex is ignored and the page stays unmeasured.
				default: 					
				break; 			
			} 		
		}			
		
		/**
		 * Buttons exist on every page, but only those wired in onCreateView for the page's type
		 * reach this method.
		 */
		@Override		
		public void onClick(View v)		
		{	
			switch (v.getId()) 			
			{			
				case R.id.btn_Exit:					
					dismiss();					
					break;					
				
				// Drops the last base-point page (DeleteNowItem also removes it from
				// mBasePointList), restores checkPN from NextPointNames, and goes to a freshly
				// added list page. The page removed is always the last in the list, which is this
				// page only while it is the newest.
				case R.id.btn_AddCancel:						
				{	
					mViewPagerAdapter.DeleteNowItem(mBasePointList.get((mBasePointList.size() - 1)));					
					checkPN = NextPointNames;					
					mMeasureListFragment = new MeasureListFragment();					
					mPageList.add(mMeasureListFragment);					
					mViewPagerAdapter.setMeasureListFragment(mMeasureListFragment);					
					mViewPagerAdapter.notifyDataSetChanged();					
					mViewPager.setCurrentItem(mPageList.size() - 1, true);					
					break;				
				}								
				
				// A reading is requested only once the coordinate fields DATA2 and DATA3 hold
				// text.
				case R.id.btn_Survey:						
				{	
					if(((EditText) bView.findViewById(R.id.edt_DATA2)).getText().toString().equals("") || ((EditText) bView.findViewById(R.id.edt_DATA2)).getText().toString().equals(null))									
					{
						Toast.makeText(getActivity(), R.string.Coordinate_input, Toast.LENGTH_SHORT).show();	
					}									
					else if(((EditText) bView.findViewById(R.id.edt_DATA3)).getText().toString().equals("") || ((EditText) bView.findViewById(R.id.edt_DATA3)).getText().toString().equals(null))									
					{							
						Toast.makeText(getActivity(), R.string.Coordinate_input, Toast.LENGTH_SHORT).show();									
					}									
					else if(((EditText) bView.findViewById(R.id.edt_DATA3)).getText().toString().equals("") || ((EditText) bView.findViewById(R.id.edt_DATA3)).getText().toString().equals(null))									
					{								
						Toast.makeText(getActivity(), R.string.Coordinate_input, Toast.LENGTH_SHORT).show();									
					}									
					else										
					{	
						// The page registers as the listener before the command is sent, so the
						// resulting reading reaches this page.
						mTotalStationControlTool.setOnTotalStationDataListener(this);					
						
						// Device types 4 and 5 are sent a second command after the first.
						if(Constants.TotalDeviceName == 5  || Constants.TotalDeviceName ==4 )	
						{
							MainActivity.mBlueToothModule
							.WriteTotalStationCommand(100);						
							MainActivity.mBlueToothModule
							.WriteTotalStationCommand(101);										
						}											
						else											
						{	
						
							MainActivity.mBlueToothModule.WriteTotalStationCommand(100);						
						}										
					}					
					break;				
				}								
				
				case R.id.btn_benchmarkmode:					
					new CustomDialog(getActivity(), R.style.cust_dialog, 42, getString(R.string.basicmenu_mode),TAG).show();									
					
					break;									
					
				case R.id.btn_get_point:								
					new CustomDialog(getActivity(), R.style.cust_dialog, 46, getString(R.string.Add),TAG).show();						
					
					break;									
					
				// Next works only on measured pages. The station-set checks return before the move
				// on bad input; valid input is stored and then the pager advances.
				case R.id.btn_next:					
					if(isSurveyed)					
					{	
						switch (TYPE) 						
						{
							case STATION_SET:									
								if(((ClearEditText)bView.findViewById(R.id.edt_DATA1)).getText().toString().equals("") || ((EditText)bView.findViewById(R.id.edt_DATA2)).getText().toString().equals(""))											
								{
									Toast.makeText(getActivity(), R.string.Meachine_NameCheck, Toast.LENGTH_SHORT).show();								
									return ;
								}								
								else if(((EditText)bView.findViewById(R.id.edt_DATA3)).getText().toString().equals("") || ((EditText)bView.findViewById(R.id.edt_DATA4)).getText().toString().equals(""))											
								{
									Toast.makeText(getActivity(), R.string.Meachine_NameCheck, Toast.LENGTH_SHORT).show();								
									return ;
								}													
								else														
								{
									// The duplicate-name check applies only to hand-typed points,
									// since a map point already exists under its name.
									if(!isGetPointManager)									
									{ 
										if(FunctionClass.isDuplicatedPoint(((ClearEditText)bView.findViewById(R.id.edt_DATA1)).getText().toString()))											
										{
											Toast.makeText(getActivity(), R.string.Meachine_SamePoint, Toast.LENGTH_SHORT).show();										
											return ;									
										}									
									}																
									
									if (mDataBundle == null) 						
									{ 
										mDataBundle = new Bundle();						
									}							
									mDataBundle.putString("DATA1", ((ClearEditText) bView.findViewById(R.id.edt_DATA1)) 						
									.getText().toString()); 									
									
									// Map points keep X, Y and Z at full precision. Otherwise the
									// three-decimal field text is parsed.
									if(!isGetPointManager)
									{
										mDataBundle.putDouble("DATA2", 											
												Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA2)) 											
												.getText().toString()));								
										mDataBundle.putDouble("DATA3", 											
												Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA3)) 											
												.getText().toString()));										
										mDataBundle.putDouble("DATA4", 											
												Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA4)) 											
												.getText().toString()));
									}
									else
									{
										mDataBundle.putDouble("DATA2", X); 									
										mDataBundle.putDouble("DATA3", Y); 											
										mDataBundle.putDouble("DATA4", Z); 										
									}
									
									
									
									// An empty height is stored as "0.0", so later parsing of
									// DATA6 gets a number.
									if(((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString().equals(null) || ((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString().equals("") )
									{			

										mDataBundle.putString("DATA6","0.0");						
									}									
									else									
									{			
										mDataBundle.putString("DATA6", 									
										((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString());									
									}									
									
									// The machine height display is updated only when the label
									// text equals this literal exactly.
									if(((TextView) bView.findViewById(R.id.txt_pointName)).getText().equals("기계점 명"))									
									{
										txt_machineHeight.setText(((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString());								
									}					
									
									// Leaving the backsight page fills the result page, which is
									// the last entry in mPageList.
									if(mViewPager.getCurrentItem() == 1)									
									{								
										((MeasureStationSetResultFragment)mPageList.get((mPageList.size() - 1))).SetDatas();							
									}														
									
									// Leaving the machine point page refreshes the mode label on
									// the backsight page.
									if(mViewPager.getCurrentItem() == 0)									
									{
										mBasePointList.get(mViewPager.getCurrentItem() + 1).updateModeButtonText();				
									}									
								}								
								
								break;	 
								
								
							case RESECTION_SET:					
								{
									// The typed name becomes the latest name handed out, and the
									// fallback used if an added page is cancelled.
									checkPN = ((ClearEditText)bView.findViewById(R.id.edt_DATA1)).getText().toString();					
									NextPointNames = checkPN;
									
									// The duplicate-name check is skipped for map points, as in
									// station set.
									if(!isGetPointManager && FunctionClass.isDuplicatedPoint(((ClearEditText)bView.findViewById(R.id.edt_DATA1)).getText().toString()))	
									{
										Toast.makeText(getActivity(), R.string.Meachine_SamePoint, Toast.LENGTH_SHORT).show();				
										return ;								
									}								
									
									if (mDataBundle == null) 						
									{ 
										mDataBundle = new Bundle();						
									}							
									mDataBundle.putString("DATA1", 						
									((ClearEditText) bView.findViewById(R.id.edt_DATA1)) 							
									.getText().toString()); 	
									
									// A coordinate that does not parse stops Next with a message;
									// DATA1 has already been written by then.
									try 							
									{									
										if(!isGetPointManager)							
										{									
											mDataBundle.putDouble("DATA2", 									
													Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA2)) 								
															.getText().toString())); 							
											mDataBundle.putDouble("DATA3", 									
													Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA3)) 								
															.getText().toString())); 								
											mDataBundle.putDouble("DATA4", 							
													Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA4)) 								
															.getText().toString())); 
										}
										else
										{
											mDataBundle.putDouble("DATA2", X); 							
											mDataBundle.putDouble("DATA3", Y); 							
											mDataBundle.putDouble("DATA4", Z); 
											
										}
										
													
									} 
									
													
									catch (Exception e)
									{
										Toast.makeText(getActivity(), R.string.Coordinate_input, Toast.LENGTH_SHORT).show();
										return ;
									}
									
									
													
									// Fields 5 and 7 are stored as text without checks.
									mDataBundle.putString("DATA5", 						
									((EditText) bView.findViewById(R.id.edt_DATA5)) 							
									.getText().toString()); 					
									mDataBundle.putString("DATA7", 						
									((EditText) bView.findViewById(R.id.edt_DATA7)) 							
									.getText().toString());					
									
									
																					
									if(((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString().equals(null) || ((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString().equals("") )
									{			
										
										mDataBundle.putString("DATA6","0.0");						
									}									
									else									
									{			
										mDataBundle.putString("DATA6", 									
										((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString());									
									}		
									
									
									
													
									//마지막 페이지
									if(mViewPager.getCurrentItem() == mBasePointList.size())					{						
										// The pager position equals mBasePointList.size() only on
										// the last base-point page. For example, with two points,
										// positions 1 and 2 are base points, so at position 2 the
										// calculation runs and the list page is appended before
										// the move to position 3.
										mBasePointInputDatas.clear();
										rc = new ResectionCalculator();					
										CalcBasePoint();					
										mMeasureListFragment = new MeasureListFragment();					
										mViewPagerAdapter.setMeasureListFragment(mMeasureListFragment);					
										mPageList.add(mMeasureListFragment);					
										mViewPagerAdapter.notifyDataSetChanged();					
									}									
									// Leaving the first base-point page refreshes the mode label
									// on the next one.
									if(mViewPager.getCurrentItem() == 0)					
									{
										mBasePointList.get(mViewPager.getCurrentItem() + 1).updateModeButtonText();					
									}									
									
									break;				
								}								
							default:					
								break;			
						}
						// Reached once the type's checks pass; the failing checks above return
						// before this point.
						mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);				
					}					
					else					
					{
						Toast.makeText(getActivity(), R.string.Measurement_First, Toast.LENGTH_SHORT).show();				
					}					
					break;							
					
				case R.id.btn_prev:					
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);					
					break;							
					
				// Saves edits on a page reopened from the list, recalculates from scratch, and
				// appends a new list page. The target position is one past the last page, and
				// ViewPager clamps it to the last page, which is the new list page.
				case R.id.btn_OK:								
				{
					mDataBundle.putString("DATA1", ((ClearEditText) bView.findViewById(R.id.edt_DATA1)).getText().toString());					
					
					if(!isGetPointManager)
					{
						try
						{
							mDataBundle.putDouble("DATA2", Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA2)).getText().toString()));
							mDataBundle.putDouble("DATA3", Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA3)).getText().toString()));
							mDataBundle.putDouble("DATA4", Double.parseDouble(((EditText) bView.findViewById(R.id.edt_DATA4)).getText().toString()));
						}
						catch(NumberFormatException e)
						{
							Toast.makeText(getActivity(), R.string.Coordinate_input, Toast.LENGTH_SHORT).show();
							// DATA1 has already been written when a coordinate fails to parse, and
							// the page stays open.
							break;
						}
					}
					else
					{
						mDataBundle.putDouble("DATA2", X);
						mDataBundle.putDouble("DATA3", Y);
						mDataBundle.putDouble("DATA4", Z);
					}
					
					mDataBundle.putString("DATA5", ((EditText) bView.findViewById(R.id.edt_DATA5)).getText().toString());															
					mDataBundle.putString("DATA7", ((EditText) bView.findViewById(R.id.edt_DATA7)).getText().toString());									
					
					mDataBundle.putString("DATA6", ((EditText) bView.findViewById(R.id.edt_DATA6)).getText().toString());										
					
					{
						mBasePointInputDatas.clear();
						rc = new ResectionCalculator();				
						CalcBasePoint();					
						mMeasureListFragment = new MeasureListFragment();					
						mViewPagerAdapter.setMeasureListFragment(mMeasureListFragment);					
						mPageList.add(mMeasureListFragment);					
						mViewPagerAdapter.notifyDataSetChanged();					
					}									
					
					mViewPager.setCurrentItem(mPageList.size() , true);			
					// Clears modify mode on this page only; the list page's own setModifyMode
					// clears it on the others when it builds its view.
					setModifyMode(false);				
					break;		
				}								
				
				default:				
					break;		
			}	
		}			
		/**
		 * Returns null until the first Next, OK or reading on this page; CalcBasePoint and the
		 * result pages need it filled.
		 */
		public Bundle getInputDatas()		
		{
			return mDataBundle;		
		}			
		
		@Override		
		public void onSaveInstanceState(Bundle outState) 		
		{
			super.onSaveInstanceState(outState);			
			setUserVisibleHint(true);		
		
		}				
		
		public boolean isSurveyed()		
		{
			return isSurveyed;		
		}			
		
		public boolean isUse() 		
		{
			return isUse;		
		}			
		
		public void setUse(boolean isUse) 		
		{
			this.isUse = isUse;		
		}			
		
		/**
		 * Fills the page from a point picked from a list. The first three BasicVO doubles go to X,
		 * Y, Z and to DATA2 to DATA4 in that order, and its DATA_7 goes to the height field. In
		 * resection, DATA_5 and DATA_6 go to fields 5 and 7. setPointManager(true) is called last,
		 * so Next uses X, Y, Z and skips the duplicate-name check.
		 */
		public void SetData(BasicVO vo)		
		{	
			X= vo.getDouble_1();		
			Y= vo.getDouble_2();					
			Z= vo.getDouble_3();									
			((EditText)bView.findViewById(R.id.edt_DATA2)).setEnabled(false);						
			((EditText)bView.findViewById(R.id.edt_DATA3)).setEnabled(false);						
			((EditText)bView.findViewById(R.id.edt_DATA4)).setEnabled(false);		
					
			
			switch (TYPE) 			
			{			
			case STATION_SET:				
				((ClearEditText)bView.findViewById(R.id.edt_DATA1)).setText(vo.getDATA_1());				
				((EditText)bView.findViewById(R.id.edt_DATA2)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_1()));				
				((EditText)bView.findViewById(R.id.edt_DATA3)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_2()));				
				((EditText)bView.findViewById(R.id.edt_DATA4)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_3()));				
				((EditText)bView.findViewById(R.id.edt_DATA6)).setText(vo.getDATA_7());				
				break; 							
				
			case RESECTION_SET:
				try				
				{					
					((ClearEditText)bView.findViewById(R.id.edt_DATA1)).setText(vo.getDATA_1());					
					((EditText)bView.findViewById(R.id.edt_DATA2)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_1()));					
					((EditText)bView.findViewById(R.id.edt_DATA3)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_2()));					
					((EditText)bView.findViewById(R.id.edt_DATA4)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_3()));					
					((EditText)bView.findViewById(R.id.edt_DATA5)).setText(vo.getDATA_5());																			
					((EditText)bView.findViewById(R.id.edt_DATA6)).setText(vo.getDATA_7());					
					((EditText)bView.findViewById(R.id.edt_DATA7)).setText(vo.getDATA_6());								
					
				}				
				catch(Exception e)				
				{
					Log.i("ERR",e.getMessage());				
				}						
				
				
				break;			
			}		
			setPointManager(true);		
		}		
		
		/**
		 * The overload without a tab index does nothing; readings for this page arrive through the
		 * two-argument version.
		 */
		@Override		
		public void TotalStationSurveyedDataReceive(Bundle receivedData) 		
		{	
			
		}		
		
		/**
		 * Read only when the view is next built, so callers rebuild pages afterwards through
		 * notifyDataSetChanged.
		 */
		public void setModifyMode(boolean bModify)		
		{
			isModifyMode = bModify;		
		}		
		
		/**
		 * Sets the mode button label from boolUseSD. It needs bView, so it must not run before
		 * onCreateView.
		 */
		public void updateModeButtonText()		
		{
			if(boolUseSD) 	
				((Button) bView.findViewById(R.id.btn_benchmarkmode)).		
				setText(R.string.basicmenu_benchmark_mode_angleanddistance);				
			else				
			((Button) bView.findViewById(R.id.btn_benchmarkmode)).		
			setText(R.string.basicmenu_benchmark_mode_angle);		
		}	
		
		/**
		 * Fills the page from a point added through the point dialog. ADDTYPE is set to 1 before
		 * the name is set, so the name watcher returns without a map search and does not clear the
		 * coordinates. isGetPointManager is left unchanged, so unless it was already true, Next
		 * parses the three-decimal field text rather than using X, Y and Z.
		 */
		public void BaseTotalPointAdd(BasicVO vo)		
		{
			try
			{				
				if(bView != null)				
				{
					ADDTYPE = 1;					
					((ClearEditText)bView.findViewById(R.id.edt_DATA1)).setEnabled(true);					
					((ClearEditText)bView.findViewById(R.id.edt_DATA1)).setText(vo.getDATA_1());					
					X = vo.getDouble_1();
					Y = vo.getDouble_2();
					Z = vo.getDouble_3();
					((EditText)bView.findViewById(R.id.edt_DATA2)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_1()));					
					((EditText)bView.findViewById(R.id.edt_DATA3)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_2()));					
					((EditText)bView.findViewById(R.id.edt_DATA4)).setText(FunctionClass.getdoublePoint_0_3f(vo.getDouble_3()));				
										
				}					
			}					
			catch(Exception e)			
			{
				
			}
		}		
		
		/**
		 * Notifies the activity every time this page's view is torn down, including when the pager
		 * rebuilds its pages, not only when the dialog closes.
		 */
		@Override
		public void onDestroyView()
		{
			super.onDestroyView();
			mCallBack.SetTotalStationSurveyEvent();
		}
	}	

	/**
	 * First resection page. It proposes the name after the last saved point and the saved machine
	 * height, and on OK stores them in MachinePtName and MachineHeight for the result page. Names
	 * already in use are refused, and OK only warns while either field is empty.
	 */
	private class MachinePointFragment extends Fragment		
	{		View mmView;		
		
		@Override		
		public View onCreateView(LayoutInflater inflater, ViewGroup container,				
				Bundle savedInstanceState)		
		{	
			
			mmView = inflater.inflate(R.layout.total_set_machine_point, container,					false);			
			LasemView = mmView;			
			// The proposed name is "1" when the last name compares equal to the empty literal;
			// otherwise it is the name after the last one.
			String pName = Constants.CurrentSettings.getLastPointName();								
			if(pName=="") pName="1";			
			else pName = FunctionClass.getNextPointName(pName);								
			if(Constants.CurrentSettings.getTotalTarget().equals("N")) 								
			{
				img_Target.setImageResource(R.drawable.btn_total_targetdr_selector);							
			}			
			else				
			{
				img_Target.setImageResource(R.drawable.btn_total_targetprism_selector);	
						
			}															
			try								
			{
				((EditText) mmView.findViewById(R.id.edt_MachineHeight)).setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));								
			} 							
			catch (Exception e) 							
			{
				
			}															
			((ClearEditText) mmView.findViewById(R.id.edt_MachinePt)).setText(pName);									
			((CustomButton) mmView.findViewById(R.id.btn_OK))					.setOnClickListener(new OnClickListener() 			
			{
				@Override				
				public void onClick(View v) 				
				{
					// The duplicate check runs before the empty-field check, so an empty name is
					// also passed to isDuplicatedPoint.
					MachinePtName = ((ClearEditText) mmView							
					.findViewById(R.id.edt_MachinePt)).getText()					
					.toString();						
					if(FunctionClass.isDuplicatedPoint(MachinePtName))							
					{
						Toast.makeText(getActivity(), R.string.Same_point_Message,								Toast.LENGTH_SHORT).show();							
						return ;							
					}							
					MachineHeight = ((EditText) mmView						
					.findViewById(R.id.edt_MachineHeight)).getText()					
					.toString();			
					if ("".equals(MachinePtName) || "".equals(MachineHeight)) 					
					{
						Toast.makeText(getActivity(), R.string.Meachine_InfoChecck,								Toast.LENGTH_SHORT).show();																	
					}					
					else					
					{
						txt_machineHeight.setText(MachineHeight);								
						// Moves to the first base-point page only after both values are stored.
						mViewPager.setCurrentItem(1);				
					}				
				}		
			});			
			((CustomButton) mmView.findViewById(R.id.btn_Cancel))					.setOnClickListener(new OnClickListener() 			
			{
				@Override				
				public void onClick(View v) 				
				{
					// Cancel closes the whole dialog, not just this page.
					dismiss();				
				}			
			});
			
			((Button) mmView.findViewById(R.id.btn_machinePoint_benchmarkmode))
			.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) 
				{
					// Opens the measuring-mode dialog. Its outcome returns through the dialog's
					// refresh methods, such as changeModeButtonText.
					new CustomDialog(getActivity(), R.style.cust_dialog, 
							42, getString(R.string.basicmenu_mode),
						TAG).show();
				}
				
			});
							updateModeButtonText();			
			
			return mmView;		
		}				
		
		public void updateModeButtonText()	
		{	
			if(boolUseSD) 		
				((Button) mmView.findViewById(R.id.btn_machinePoint_benchmarkmode)).			
				setText(R.string.basicmenu_benchmark_mode_angleanddistance);					
			else					
				((Button) mmView.findViewById(R.id.btn_machinePoint_benchmarkmode)).			
				setText(R.string.basicmenu_benchmark_mode_angle);					
		}	
	}	
	
	/**
	 * Serves pages straight from the shared mPageList. Because getItemPosition always returns
	 * POSITION_NONE, each notifyDataSetChanged destroys and re-creates the current pages, which
	 * then rebuild their views from their own fields. The adapter also remembers the list and
	 * result pages so they can be removed before pages are added or edited.
	 */
	private class ViewPagerAdapter extends FragmentStatePagerAdapter	
	{		
		ArrayList<Fragment> mItems;		
		/**
		 * Kept so this adapter can remove fragments itself; it is the dialog's child fragment
		 * manager.
		 */
		FragmentManager fm;		
		MeasureListFragment mMlf;		
		MeasureResultFragment mMrf;			
		public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages)		
		{
			super(fm);			
			this.fm = fm;			
			mItems = pages;		
		}			
		@Override		
		public Fragment getItem(int position) // 페이지 하나를 리턴 		
		{
			return mItems.get(position);		
		}			
		
		/**
		 * Removes the remembered list and result pages from the fragment manager and from
		 * mPageList. The references are kept, so a later call removes them from the manager again
		 * even after they have left mPageList.
		 */
		public void ClearResultFragment()		
		{
			if(mMlf != null)			
				fm.beginTransaction().remove(mMlf).commit();		
			if(mMrf != null)			
				fm.beginTransaction().remove(mMrf).commit();				
			
			if(mItems.indexOf(mMlf) != -1)			
				mItems.remove(mItems.indexOf(mMlf));		
			if(mItems.indexOf(mMrf) != -1)			
				mItems.remove(mItems.indexOf(mMrf));	
		}		
		
		public void setMeasureListFragment(MeasureListFragment fragment)		
		{
			mMlf = fragment;		
		}			
		
		public void setMeasureResultFragment(MeasureResultFragment fragment)		
		{
			mMrf = fragment;		
		}			
		
		/**
		 * Removes the fragment from the manager and from mPageList. When the fragment was in
		 * mPageList, the last element of mBasePointList is removed as well, so callers must pass
		 * the last base-point page.
		 */
		public void DeleteNowItem(Fragment fragment)		
		{
			fm.beginTransaction().remove(fragment).commit();		
			if(mItems.indexOf(fragment) != -1)			
			{	
				mItems.remove(mItems.indexOf(fragment));				
				mBasePointList.remove(mBasePointList.size()-1);						
			}		
		}			
		
		@Override		
		public int getCount() // 페이지 '최대 길이' 리턴		
		{
			return mItems.size();		
		}			
		/**
		 * POSITION_NONE marks every page as changed, which is what makes removals and insertions
		 * in mPageList take effect.
		 */
		@Override		
		public int getItemPosition(Object object) 		
		{
			return PagerAdapter.POSITION_NONE;			
		}	
	}	
}
