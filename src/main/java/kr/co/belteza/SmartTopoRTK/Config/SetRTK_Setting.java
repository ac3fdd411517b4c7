/*
 * Configures an RTK survey that gets corrections over the receiver's internal radio, as rover or
 * as base, then starts and stops it. A tab change runs SettingFirst to fetch the RTK survey
 * interface, the link parameter and the source types. SettingRTKList or UseRoverSetting then fill
 * the format, channel and protocol lists, and ReSetting creates the correction source. The picker
 * dialogs store list positions in CorrectID, channelID and ProtocolID, and RTKStart uses them to
 * index Correctformat and Channelformat. Start and stop run asynchronously, with up to three start
 * attempts. State is shared through static Constants fields, and all UI work goes through
 * runOnActivitiesUiThread.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Ntrip;

import mapwork.swift.geometry.Point;

import welvavex.jssi.android.communicators.TCPCommunicator;
import welvavex.jssi.components.core.format.UnitsAngle;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.RadioProtocolType;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSource;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRadioBaseSettings;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRadioRoverSettings;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterControllerInternetSettings;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterInternalRadioSettings;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.IRadioChannel;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;

/**
 * RTK 출력좌표 버튼을 누렀을 때 설정값을 보여주는 Fragment Class
 */
public class SetRTK_Setting extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	public static String TAG = "CONNECTRTK";

	View mView;
	boolean checkLLH = false;
	RadioGroup rdg_rtk_scrambler, rdg_rtk_fec;
	RadioButton rd_rtk_scrambler_on,rd_rtk_scrambler_off,rd_rtk_fec_on,rd_rtk_fec_off;
	/**
	 * OK-button toggle: false means the next press starts a survey, true means it stops one.
	 * InitView sets it to true when a rover survey is already running.
	 */
	public boolean checkRtkbutton = false;
	
	/**
	 * Display strings for the pickers. Position i in ChannelList and CorrectList names element i
	 * of Channelformat and Correctformat, so a picked position can index the typed lists directly.
	 */
	public ArrayList<String> ChannelList = new ArrayList<String>();
	public ArrayList<String> CorrectList = new ArrayList<String>();
	public ArrayList<String> ProtocolList = new ArrayList<String>();

	/**
	 * Typed format objects that match CorrectList entry for entry. RTKStart passes
	 * Correctformat.get(CorrectID) to the device.
	 */
	ArrayList<CorrectionDataFormat> Correctformat = new ArrayList<CorrectionDataFormat>();
	ArrayList<IRadioChannel> Channelformat = new ArrayList<IRadioChannel>();
	/**
	 * Correction source types reported for the internal-radio link. Index 0 is used as the rover
	 * type and index 1 as the base type, in the order the device lists them.
	 */
	ArrayList<CorrectionDataSourceType> SourceTypes = new ArrayList<CorrectionDataSourceType>();

	/** RTK가 어떤 장치에서 실행되는지 알려준다. (0번 : Rover , 1번 Base) */
	public static int typeRTK;

	/**
	 * Built in RTKStart from the link parameter, the correction source and the (empty) feature
	 * list.
	 */
	private SurveySettings surveySettings;
	/**
	 * RTK survey interface from Constants.Sensor. Every start and stop casts it to SsiRTKSurvey,
	 * so SettingFirst, UseRoverSetting or SettingRTKBaseList must have set it first.
	 */
	ISsiInterface vrsFeature;
	private ILinkParameter linkParameter;

	/**
	 * Created for the selected tab by ReSetting or SettingRTKList. RTKStart casts it to the rover
	 * or base settings type by RTK_TYPE, so it must match the checked tab.
	 */
	private ICorrectionDataSource correctionDataSource;

	/**
	 * The linkParameter object viewed as internal-radio settings. It is used to scan channels and
	 * to set the channel ID before a start.
	 */
	ILinkParameterInternalRadioSettings linkParameterInternalRadioSettings;

	private LinkParameterType linkParameterType;
	private CorrectionDataSourceType correctionDataSourceType;

	RadioButton rd_rtk_LLH, rd_rtk_XYZ;
	RadioProtocolType[] PR;

	String CorrectName, ChannelName,ProtocolName;
	/**
	 * List positions chosen in the pickers, not device IDs. CorrectID starts at -1 for "no format
	 * yet"; channelID and ProtocolID start at 0.
	 */
	int CorrectID = -1, channelID, ProtocolID;
	/**
	 * Copy of channelID taken whenever a channel is picked or restored. It is -1 before any choice
	 * and after the Base tab is selected.
	 */
	public int channelindex;
	CustomButton btn_OK, btn_Cancel;
	Button btn_radio_setting;
	/**
	 * One progress dialog shared by scan, start and stop. Each async callback dismisses whichever
	 * dialog the field holds at that moment.
	 */
	ProgressDialog pDlg;
	/**
	 * Base source kept so EventUIHandlerBaseSet can read the device's current format, station
	 * index and antenna height when no Basedata string is saved.
	 */
	ICorrectionDataSourceRadioBaseSettings correctionDataSourceRadioBaseSettings_get = null;
	Button btn_rtk_format, btn_rtk_frequencies, btn_rtk_protocol,btn_rtk_base_coordinates;
	ImageButton btn_rtk_rover_ChannelScan,btn_rtk_base_ChannelScan;
	ClearEditText btn_rtk_index,edt_rtk_base_antenna_height,edt_rtk_base_x,edt_rtk_base_y,edt_rtk_base_z, edt_rtk_rover_index; 
	TextView txt_rtk_base_x, txt_rtk_base_y, txt_rtk_base_z;
	
	Button btn_rtk_height, btn_rtk_sensitivity, btn_rtk_rover_format, btn_rtk_rover_frequencies, btn_rtk_rover_protocol;

	RadioGroup rdg_rtk_Coord_Type, rdg_rtk_devicesmode;

	RadioButton rd_rtk_rover, rd_rtk_base;

	RelativeLayout rl_rtk_base_format, rl_rtk_base_frequencies, rl_rtk_base_coordinates, rl_rtk_base_index;
	RelativeLayout rl_rtk_base_x, rl_rtk_base_y, rl_rtk_base_z,rl_rtk_base_antenna_height;

	RelativeLayout rl_rtk_base_protocol, rl_rtk_base_height, rl_rtk_base_sensitivity,rl_rtk_base_scrambler,rl_rtk_base_fec;
	RelativeLayout rl_rtk_Coordinate_type, rl_rtk_devices_mode;
	RelativeLayout rl_rtk_rover_format, rl_rtk_rover_frequencies, rl_rtk_rover_protocol, rl_rtk_rover_index;

	/**
	 * Set to true by RTKStart's failure handler just before reRTKStop. It is cleared in
	 * reRTKStop's callback right before the next RTKStart, so only one retry chain runs at a time.
	 */
	public boolean checkStop = false; // 시작 중 에러가 발생하면 재실행을 위하여..
	public int checkStop_count = 1; // 재실행 횟수를 알려준다.
	
	/**
	 * Read by EventUIHandlerLayOut: true locks the running mode's inputs and shows Stop; false
	 * unlocks everything and shows Start.
	 */
	boolean checkStart_Stop = false;  //Start 눌럿을때도 , Stop 눌럿을때도 활성화시켜준다.
	
	/**
	 * Filled by getSelectedPoint with the three coordinate strings of the chosen point, taken from
	 * different data fields depending on which branch ran.
	 */
	public BasicVO valueB = null;

	/**
	 * Outcome of the last start or stop. It is set to false when a stop begins or a start fails,
	 * and to true only inside a successful device callback.
	 */
	boolean RTKCheckresult = false;
	
	/**
	 * Text that EventUIHandlerToast shows. Callers set it just before each toast.
	 */
	String ErrorMessage = "";

	/**
	 * Set to true after an OK press on the rover path, and to false on Exit and on base
	 * disconnect.
	 */
	private boolean CanExit;
	
	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup parent,Bundle savedInstanceState) {
		mView = inflate.inflate(R.layout.config_rtk, parent, false);
		
		// InitView attaches listeners before it checks any tab, so device queries and list loading
		// in onCheckedChanged already run while the view is being created.
		InitView();
       
		return mView;
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
	}

	/**
	 * Finds every view, wires listeners, shows the Base choice only for a connected Welvavex
	 * device, then restores the Rover/Base tab and the LLH/XYZ choice from what is already
	 * running.
	 */
	private void InitView() {
		/** 최초에 값이 0 이기 때문에 임의로 -1을 넣어줌 */
		channelindex = -1;
		rl_rtk_devices_mode = (RelativeLayout) mView.findViewById(R.id.rl_rtk_devices_mode);
		rdg_rtk_devicesmode = (RadioGroup) mView.findViewById(R.id.rdg_rtk_devicesmode);
		rd_rtk_rover = (RadioButton) mView.findViewById(R.id.rd_rtk_rover);
		rd_rtk_base = (RadioButton) mView.findViewById(R.id.rd_rtk_base);
		// Visibility of the Base choice changes only when a device is connected. Otherwise it
		// keeps its layout default.
		if (Constants.ConnectedDevice) {
			if (FunctionClass.CheckWelvavexDevice(Constants.DEVICE_NAME)) {
				rd_rtk_base.setVisibility(View.VISIBLE);
			}
			else
			{
				rd_rtk_base.setVisibility(View.GONE);
			}
		}

		rl_rtk_base_format = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_format);
		btn_rtk_format = (Button) mView.findViewById(R.id.btn_rtk_format);

		rl_rtk_base_frequencies = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_frequencies);
		btn_rtk_frequencies = (Button) mView.findViewById(R.id.btn_rtk_frequencies);

		rl_rtk_base_protocol = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_protocol);
		btn_rtk_protocol = (Button) mView.findViewById(R.id.btn_rtk_protocol);

		rl_rtk_base_index = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_index);
		btn_rtk_index = (ClearEditText) mView.findViewById(R.id.btn_rtk_index);

		btn_rtk_rover_ChannelScan = (ImageButton) mView.findViewById(R.id.btn_rtk_rover_ChannelScan);
		btn_rtk_rover_ChannelScan.setOnClickListener(this);
		btn_rtk_base_ChannelScan = (ImageButton) mView.findViewById(R.id.btn_rtk_base_ChannelScan);
		btn_rtk_base_ChannelScan.setOnClickListener(this);

		rl_rtk_base_coordinates = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_coordinates);
		btn_rtk_base_coordinates = (Button) mView.findViewById(R.id.btn_rtk_base_coordinates);

		rl_rtk_base_x = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_x);
		txt_rtk_base_x = (TextView) mView.findViewById(R.id.txt_rtk_base_x);
		edt_rtk_base_x = (ClearEditText) mView.findViewById(R.id.edt_rtk_base_x);

		rl_rtk_base_y = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_y);
		txt_rtk_base_y = (TextView) mView.findViewById(R.id.txt_rtk_base_y);
		edt_rtk_base_y = (ClearEditText) mView.findViewById(R.id.edt_rtk_base_y);

		rl_rtk_base_z = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_z);
		txt_rtk_base_z = (TextView) mView.findViewById(R.id.txt_rtk_base_z);
		edt_rtk_base_z = (ClearEditText) mView.findViewById(R.id.edt_rtk_base_z);

		// The coordinate boxes are display-only. getSelectedPoint writes them after a base point
		// is chosen.
		edt_rtk_base_x.setEnabled(false);
		edt_rtk_base_y.setEnabled(false);
		edt_rtk_base_z.setEnabled(false);

		rl_rtk_base_height = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_height);
		btn_rtk_height = (Button) mView.findViewById(R.id.btn_rtk_height);

		rl_rtk_base_sensitivity = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_sensitivity);
		btn_rtk_sensitivity = (Button) mView.findViewById(R.id.btn_rtk_sensitivity);
		
		rl_rtk_base_antenna_height = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_antenna_height);
		edt_rtk_base_antenna_height = (ClearEditText) mView.findViewById(R.id.edt_rtk_base_antenna_height);
		// Prefilled from the current settings. It is written again below because checking the Base
		// tab while a base survey runs can overwrite it from Basedata.
		edt_rtk_base_antenna_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		
		rl_rtk_base_scrambler = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_scrambler);
		rdg_rtk_scrambler = (RadioGroup)mView.findViewById(R.id.rdg_rtk_scrambler);
		rd_rtk_scrambler_on = (RadioButton)mView.findViewById(R.id.rd_rtk_scrambler_on);
		rd_rtk_scrambler_off  = (RadioButton)mView.findViewById(R.id.rd_rtk_scrambler_off);
		
		rl_rtk_base_fec = (RelativeLayout) mView.findViewById(R.id.rl_rtk_base_fec);
		rdg_rtk_fec = (RadioGroup)mView.findViewById(R.id.rdg_rtk_fec);
		rd_rtk_fec_on = (RadioButton)mView.findViewById(R.id.rd_rtk_fec_on);
		rd_rtk_fec_off  = (RadioButton)mView.findViewById(R.id.rd_rtk_fec_off);
		
		rl_rtk_rover_format = (RelativeLayout) mView.findViewById(R.id.rl_rtk_rover_format);
		rl_rtk_rover_frequencies = (RelativeLayout) mView.findViewById(R.id.rl_rtk_rover_frequencies);
		rl_rtk_rover_protocol = (RelativeLayout) mView.findViewById(R.id.rl_rtk_rover_protocol);
		btn_rtk_rover_format = (Button) mView.findViewById(R.id.btn_rtk_rover_format);
		btn_rtk_rover_frequencies = (Button) mView.findViewById(R.id.btn_rtk_rover_frequencies);
		btn_rtk_rover_protocol = (Button) mView.findViewById(R.id.btn_rtk_rover_protocol);
		rl_rtk_rover_index = (RelativeLayout) mView.findViewById(R.id.rl_rtk_rover_index);
		edt_rtk_rover_index = (ClearEditText) mView.findViewById(R.id.edt_rtk_rover_index);

		rl_rtk_Coordinate_type = (RelativeLayout) mView.findViewById(R.id.rl_rtk_Coordinate_type);
		rdg_rtk_Coord_Type = (RadioGroup) mView.findViewById(R.id.rdg_rtk_Coord_Type);
		rd_rtk_LLH = (RadioButton) mView.findViewById(R.id.rd_rtk_LLH);
		rd_rtk_XYZ = (RadioButton) mView.findViewById(R.id.rd_rtk_XYZ);

		btn_radio_setting = (Button)mView.findViewById(R.id.btn_radio_setting);
		btn_radio_setting.setOnClickListener(this);

		btn_OK = (CustomButton) mView.findViewById(R.id.btn_OK);
		btn_OK.setOnClickListener(this);
		btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Exit);
		btn_Cancel.setOnClickListener(this);

		// Welvavex 장치가 연결되어 있을 때만 장치 모드(Rover / Base) 선택을 보여준다.
		if (FunctionClass.CheckWelvavexDevice(Constants.DEVICE_NAME)) {
			if (Constants.ConnectedDevice) {
				rl_rtk_devices_mode.setVisibility(View.VISIBLE);
			} else {
				rl_rtk_devices_mode.setVisibility(View.GONE);
			}
		} else {
			rl_rtk_devices_mode.setVisibility(View.GONE);
		}

		// Each tab has two listeners. The check listener loads settings; the click listener, which
		// runs after the check change, puts the tab back if the other mode is running.
		rd_rtk_rover.setOnCheckedChangeListener(this);
		rd_rtk_base.setOnCheckedChangeListener(this);
		
		rd_rtk_rover.setOnClickListener(this);
		rd_rtk_base.setOnClickListener(this);
		
		rd_rtk_scrambler_on.setOnCheckedChangeListener(this);
		rd_rtk_scrambler_off.setOnCheckedChangeListener(this);
		
		rd_rtk_fec_on.setOnCheckedChangeListener(this);
		rd_rtk_fec_off.setOnCheckedChangeListener(this);
		
		rd_rtk_LLH.setOnCheckedChangeListener(this);
		rd_rtk_XYZ.setOnCheckedChangeListener(this);

		btn_rtk_format.setOnClickListener(this);
		btn_rtk_frequencies.setOnClickListener(this);
		btn_rtk_protocol.setOnClickListener(this);
		btn_rtk_height.setOnClickListener(this);
		btn_rtk_sensitivity.setOnClickListener(this);
		btn_rtk_base_coordinates.setOnClickListener(this);

		btn_rtk_rover_format.setOnClickListener(this);
		btn_rtk_rover_frequencies.setOnClickListener(this);
		btn_rtk_rover_protocol.setOnClickListener(this);

		// Each setChecked below calls onCheckedChanged at once. With a base survey running, the
		// Base branch fills the fields from Basedata and locks them. When idle, the Rover branch
		// queries the device.
		if(Constants.UseRTKBase)   //Base에서 실행하고 있을 때
		{
			  rd_rtk_base.setChecked(true);
			  btn_OK.setText(getActivity().getString(R.string.Stop));
		}
		
		else if(Constants.UseRTKRover)    //Rover에서 실행하고 있을 때
		{
			// A rover survey started earlier is still running, so the next OK press must stop it
			// instead of starting another.
			checkRtkbutton = true;
			
			btn_OK.setText(getActivity().getString(R.string.Stop));
		    
			btn_rtk_rover_format.setEnabled(false);
			btn_rtk_rover_frequencies.setEnabled(false);
			edt_rtk_rover_index.setEnabled(false);
			btn_rtk_rover_protocol.setEnabled(false);
			btn_rtk_rover_ChannelScan.setEnabled(false);
			btn_radio_setting.setEnabled(false);
			
			rd_rtk_rover.setChecked(true);
		    
			rd_rtk_base.setEnabled(false);    //라디오버튼을 비활성화한다.
			rd_rtk_rover.setEnabled(false);
			
		}
		
		else   //실행 중이 아닐 때
		{

			rd_rtk_rover.setChecked(true);  //rover탭을 기본적으로 켜놓고 들어간다.

		}
		
        /** 좌표설정을 라디오버튼의 체크설정값에 따라 변경 */
        if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
        {
        	// For the two coordinate-system values tested above, LLH is forced. The XYZ handler
        	// also refuses XYZ for these values.
        	rd_rtk_LLH.setChecked(true);
        }
        
        else
        {
        	rd_rtk_XYZ.setChecked(true);
        }
        
		// Written again after the tab restore above, which may have replaced the antenna height
		// with the last value saved in Basedata.
		edt_rtk_base_antenna_height.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));

		// Rebuilds the rover lists from the cached channel scan and Roverdata. Any exception is
		// swallowed so the screen still opens when the device calls fail.
		try {
			UseRoverSetting();
		} catch (Exception ex) {
		}
		
	}
	
	
	   /**라디오버튼 선택이벤트 이다.*/
	   @Override
	   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		  
	      // Called for unchecks as well as checks. Most branches act only when isChecked is true,
	      // and the scrambler and FEC cases do nothing.
	      switch (buttonView.getId()) {
	      case R.id.rd_rtk_scrambler_on:
	      case R.id.rd_rtk_scrambler_off:
	    	  break;
	    	  
	      case R.id.rd_rtk_fec_on:
	      case R.id.rd_rtk_fec_off:
	    	  break;
	         
	      case R.id.rd_rtk_LLH:
	         if(isChecked)
	         {
	           	
	            // Shared flag read by getSelectedPoint: false makes picked points show as
	            // latitude, longitude and ellipsoidal height.
	            Constants.XYZ_RTK = false;
	                
	                //텍스트의 단위를 변경한다.
	                txt_rtk_base_x.setText(getActivity().getResources().getString(R.string.Latitude));
	                txt_rtk_base_y.setText(getActivity().getResources().getString(R.string.Longitude));
	                txt_rtk_base_z.setText(getActivity().getResources().getString(R.string.Ellipsoidal_height));
	         }      
	         break;
	         
	      case R.id.rd_rtk_XYZ:
	         if(isChecked)
	         {

	              if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
	              {
	                 // Rejects XYZ for the LLH-only coordinate values and checks LLH again.
	                 checkLLH = true;
	           	     rd_rtk_LLH.setChecked(true);
	                 
	                 // setChecked already notifies this listener when the state changes. This
	                 // direct call runs the LLH branch once more, so XYZ_RTK and the labels are
	                 // reset either way.
	                 onCheckedChanged(rd_rtk_LLH, true);
	                 
	                 Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.RTK_base_coordSetting), Toast.LENGTH_LONG).show();
	              }
	              else
	              {
	                 // With XYZ_RTK true, getSelectedPoint shows grid values and converts them to
	                 // WGS84 for the base point.
	                 Constants.XYZ_RTK = true;
	                
	                 //텍스트의 단위를 변경한다
	                 txt_rtk_base_x.setText(getActivity().getResources().getString(R.string.X));
	                 txt_rtk_base_y.setText(getActivity().getResources().getString(R.string.Y));
	                 txt_rtk_base_z.setText(getActivity().getResources().getString(R.string.Z));
	              }
	         }
	         break;
	         
	      case R.id.rd_rtk_rover:
	    	  
	    	 // The early return keeps the base layout. onClick then unchecks Rover and checks Base
	    	 // again.
	    	 if(Constants.UseRTKBase)   //base에서 RTK 실행하고 있을때
	    	 {
	    		 //버튼활성화부분때매.
	    		 checkStart_Stop = true;
	    		 return;
	    	 }
	    	 
	    	 else  
	    	 {
	    	
				if (isChecked) 
				{
					// typeRTK 0 means rover. RTKStart, RTKStop and their callbacks read it to pick
					// messages and the UseRTKRover or UseRTKBase flag.
					typeRTK = 0;
					
					/** VRS 가 연결되어 있다면 멈추어 준다.*/
                    if (BlueToothModule.checkgood) 
                    {
                    	MainActivity.mBlueToothModule.VRSStop();
                    }
					
					if(Constants.ConnectedDevice)
					{
						// The device is queried only while no channel scan is cached. When a rover
						// survey already runs, UseRoverSetting rebuilds the lists from the cache
						// instead of calling SettingRTKList.
						if(Constants.Channelformat_backUp.size() == 0)
						{
							if(!Constants.UseRTKRover)
							{
									/**블루투스 연결되어있을때에만 로버 셋팅가능*/
									if (!SettingFirst()) {
		
										Toast.makeText(getActivity(),
												getActivity().getResources().getString(R.string.RTK_Message_Setting), Toast.LENGTH_LONG)
												.show();
										return;
									}
		
									// Fills the rover format list and the protocol list, then
									// restores the saved rover choices from Roverdata.
									SettingRTKList(0);
							}
							else
							{
								UseRoverSetting();
							}
			
						}
					}
						
						// Runs even with no device connected. Its exceptions are swallowed, for
						// example when SourceTypes is empty and get(0) throws.
						ReSetting(0);
						
						rl_rtk_rover_format.setVisibility(View.VISIBLE);
						rl_rtk_rover_frequencies.setVisibility(View.VISIBLE);
						rl_rtk_rover_index.setVisibility(View.VISIBLE);
						rl_rtk_base_format.setVisibility(View.GONE);
						rl_rtk_base_frequencies.setVisibility(View.GONE);
						rl_rtk_base_protocol.setVisibility(View.GONE);
						rl_rtk_base_coordinates.setVisibility(View.GONE);
						rl_rtk_base_x.setVisibility(View.GONE);
						rl_rtk_base_y.setVisibility(View.GONE);
						rl_rtk_base_z.setVisibility(View.GONE);
						rl_rtk_base_height.setVisibility(View.GONE);
						rl_rtk_base_antenna_height.setVisibility(View.GONE);
						rl_rtk_Coordinate_type.setVisibility(View.GONE);
						rl_rtk_base_sensitivity.setVisibility(View.GONE);
						rl_rtk_base_scrambler.setVisibility(View.GONE);
						rl_rtk_base_fec.setVisibility(View.GONE);
						rl_rtk_base_index.setVisibility(View.GONE);
						// Update EditText if field is Empty, Assigned by 0
						if (edt_rtk_rover_index.getText().toString().equals(""))
							edt_rtk_rover_index.setText("0");
					
				}
		    	 
			 }
			  break;
	         
	      case R.id.rd_rtk_base:
	    	  
	    	  channelindex = -1;  //base 선택시 초기화한다.
	    	
	    	  // With a base survey already running, this shows the base rows locked and refills
	    	  // them from Basedata. Nothing is sent to the device.
	    	  if(Constants.UseRTKBase)
	    	  {
	    		  rl_rtk_base_format.setVisibility(View.VISIBLE);
	    		  rl_rtk_base_frequencies.setVisibility(View.VISIBLE);
	    		  rl_rtk_base_coordinates.setVisibility(View.VISIBLE);
	    			rl_rtk_base_index.setVisibility(View.VISIBLE);
	    			rl_rtk_base_x.setVisibility(View.VISIBLE);
	    			rl_rtk_base_y.setVisibility(View.VISIBLE);
	    			rl_rtk_base_z.setVisibility(View.VISIBLE);
	    			rl_rtk_base_height.setVisibility(View.GONE);
	    			rl_rtk_base_antenna_height.setVisibility(View.VISIBLE);
	    			rl_rtk_Coordinate_type.setVisibility(View.VISIBLE);
	    			rl_rtk_base_sensitivity.setVisibility(View.GONE);
	    			rl_rtk_base_scrambler.setVisibility(View.GONE);
					rl_rtk_base_fec.setVisibility(View.GONE);
	    			rl_rtk_rover_index.setVisibility(View.GONE);
	    			
	    			btn_rtk_format.setEnabled(false);
	    			btn_rtk_frequencies.setEnabled(false);
	    			 btn_rtk_protocol.setEnabled(false);
	    			btn_rtk_index.setEnabled(false);
	    			btn_rtk_base_coordinates.setEnabled(false);
	    			edt_rtk_base_x.setEnabled(false);
	    			edt_rtk_base_y.setEnabled(false);
	    			edt_rtk_base_z.setEnabled(false);
	    			edt_rtk_base_antenna_height.setEnabled(false);
 
	    			//베이스 세팅값 넣어준다
	    			if(!Constants.Basedata.equals(""))
	    			{
	    				// Basedata has eight comma fields written by RTKStart: type, x, y, z,
	    				// channel position, format position, station index, antenna height. For
	    				// example "0,37.5,127.0,50.0,2,1,0,1.5" checks LLH, selects channel 2 and
	    				// format 1, and sets station index 0.
	    				String[] workData = Constants.Basedata.split(",");
		    			
		    			/**라디오버튼 체크*/
		    			if(workData[0].equals("0"))
		    			{
		    				rd_rtk_LLH.setChecked(true);
		    			}
		    			else
		    			{
		    				 rd_rtk_XYZ.setChecked(true);
		    			}
		    			
		    			/**베이스 좌표설정값 넣어준다*/
		    			edt_rtk_base_x.setText(workData[1]);
		    			edt_rtk_base_y.setText(workData[2]);
		    			edt_rtk_base_z.setText(workData[3]);
		    			
		    			// The lists are only refilled after a device query, so they can be empty
		    			// here. The label is then left alone, but channelID is still restored from
		    			// field 4.
		    			if(ChannelList.size() != 0)
		    			{
		    				btn_rtk_frequencies.setText(ChannelList.get(Integer.valueOf(workData[4])));
		    			}
		    			
		    			channelID = Integer.valueOf(workData[4]);
		    			
		    			if(CorrectList.size() != 0)
		    			{
		    				btn_rtk_format.setText(CorrectList.get(Integer.valueOf(workData[5])));
		    			}

		    			
		    			CorrectID = Integer.valueOf(workData[5]);
		    			
		    			btn_rtk_index.setText(workData[6]);
		    			edt_rtk_base_antenna_height.setText(workData[7]);
	    				
	    			}
	    			
	    		  
	    	  }
	    	  else
	    	  {
	    		  /** ROVER 에서 실행하고 있을 때*/
	    		  if(Constants.UseRTKRover)    //base 탭을 선택했을때
	    		  {
	    			  /**STOP 그리고 셋팅 다시해준다.*/
	    			   RTKStop();
	    		  }
	    		  
	    		  if(isChecked)
	    		  {
					  // typeRTK 1 means base.
					  typeRTK = 1;

					  /** VRS 가 연결되어 있다면 멈추어 준다.*/
					  if(BlueToothModule.checkgood)
					  {
						  MainActivity.mBlueToothModule.VRSStop();
					  }
	    		  
					  // Without a connected device no device call is made and the base rows keep
					  // their current visibility.
					  if(!Constants.ConnectedDevice)
					  {
						  break;
					  }

	    			  // Clears the previous channel label so a channel from the new scan or from
	    			  // the saved state must fill it.
	    			  btn_rtk_frequencies.setText("");

	    			  /**블루투스 연결되어있을때에만 베이스셋팅 가능*/
	    			  if(!SettingFirst())
	    			  {
	    				  Toast.makeText(
	    						  getActivity(),
	    						  getActivity()
	    						  .getResources()
	    						  .getString(
	    								  R.string.RTK_Message_Setting),
	    						  Toast.LENGTH_LONG).show();

	    				  return;
	    			  }

	    			  // Loads the base formats and protocols and fills the fields from Basedata or
	    			  // from the device. ReSetting(1) then creates a fresh base source and clears
	    			  // the base frequency label.
	    			  SettingRTKList(1);
	    		  
					ReSetting(1);

					rl_rtk_base_format.setVisibility(View.VISIBLE);
					rl_rtk_base_frequencies.setVisibility(View.VISIBLE);
					rl_rtk_base_coordinates.setVisibility(View.VISIBLE);
					rl_rtk_base_index.setVisibility(View.VISIBLE);
					rl_rtk_base_x.setVisibility(View.VISIBLE);
					rl_rtk_base_y.setVisibility(View.VISIBLE);
					rl_rtk_base_z.setVisibility(View.VISIBLE);
					rl_rtk_base_height.setVisibility(View.GONE);
					rl_rtk_base_antenna_height.setVisibility(View.VISIBLE);
					rl_rtk_Coordinate_type.setVisibility(View.VISIBLE);
					rl_rtk_base_sensitivity.setVisibility(View.GONE);
					rl_rtk_base_scrambler.setVisibility(View.GONE);
					rl_rtk_base_fec.setVisibility(View.GONE);
					rl_rtk_rover_index.setVisibility(View.GONE);

					// Defaults an empty station index to "0" so checkNullData does not block a
					// start for that field.
					if (btn_rtk_index.getText().toString().equals(""))
						btn_rtk_index.setText("0");
	    		  }
	    		  
	    	  }
	    	  

	    	  break;
	      }
	   }
	   
	/** 로버 or 베이스 를 설정할 때 주파수와 포맷 정보만 입력받아서 셋팅할 수 있도록 한다. */
	public void ReSetting(int RTK_TYPE) {

		// Clears the frequency label of the visible tab, so checkNullData reports missing data
		// until a channel is picked again.
		if (rd_rtk_rover.isChecked()) {
			btn_rtk_rover_frequencies.setText("");
		} else {
			btn_rtk_frequencies.setText("");
		}

		try {
			
			// RTK_TYPE indexes SourceTypes: 0 for rover, 1 for base. If the list is shorter, the
			// exception is caught below and the old source stays.
			correctionDataSourceType = SourceTypes.get(RTK_TYPE); /** 로버 , 베이스 */

			linkParameterInternalRadioSettings = ((ILinkParameterInternalRadioSettings) linkParameter);
			// The field now points to a new source, so the format and index set on the previous
			// source object are not carried over.
			correctionDataSource = ((SsiRTKSurvey) vrsFeature).createCorrectionDataSource(correctionDataSourceType);

			if (RTK_TYPE == 0) 
			{
				((ICorrectionDataSourceRadioRoverSettings) correctionDataSource).listSupportedCorrectionDataFormats();

			} 
			else 
			{
						// Kept in the field so EventUIHandlerBaseSet can read the device's current
						// base settings.
						correctionDataSourceRadioBaseSettings_get = ((ICorrectionDataSourceRadioBaseSettings) correctionDataSource);
					
						correctionDataSourceRadioBaseSettings_get.listSupportedCorrectionDataFormats();
			}
			
		} catch (Exception ex) {
			/** 예외 사항 처리할 곳 없음 ! */
		}
	}

	
	/** 로버 or 베이스의 NULL 값 체크 */
	public boolean checkNullData(int RTK_TYPE) {
		// Returns true when any required input is blank. Rover needs format (a single space also
		// counts as blank), frequency and index. Base needs x, y, z, antenna height, format,
		// frequency and index. For example, a rover with a format chosen but its frequency cleared
		// by ReSetting returns true, and OK shows the settings message.
		boolean MyState = false;

		if (RTK_TYPE == 0) {
			if (btn_rtk_rover_format.getText().toString().equals("") || btn_rtk_rover_format.getText().toString().equals(" ")
					|| btn_rtk_rover_frequencies.getText().toString().equals("") || edt_rtk_rover_index.getText().toString().equals(""))
			{
				MyState = true;
			}

		} else {
			if (edt_rtk_base_x.getText().toString().equals("") || edt_rtk_base_y.getText().toString().equals("")
					|| edt_rtk_base_z.getText().toString().equals("") || edt_rtk_base_antenna_height.getText().toString().equals("")
					|| btn_rtk_format.getText().toString().equals("")
					|| btn_rtk_frequencies.getText().toString().equals("")  || btn_rtk_index.getText().toString().equals("")) {
				MyState = true;
			}
		}

		return MyState;
	}

	
	@Override
	public void onClick(View v) {

		// For tab clicks this runs after onCheckedChanged has already handled the new check, so
		// the reverts here only restore the tab of the running mode.
		switch (v.getId()) {
		case R.id.rd_rtk_rover:
			
			/**BASE 에서 실행되고 있을 때 */
			if(Constants.UseRTKBase)
			{
			    // Checking Base again runs its running-base branch, which refills the base fields
			    // from Basedata.
			    rd_rtk_rover.setChecked(false);
			    rd_rtk_base.setChecked(true);
			    return;
			}
			break;
		case R.id.rd_rtk_base:
			
			/**ROVER  에서 실행되고 있을 때 */
			if(Constants.UseRTKRover)
			{
				 rd_rtk_base.setChecked(false);
				 rd_rtk_rover.setChecked(true);
				 return;
			}
			break;
			   
		case R.id.btn_OK:

				if(!Constants.ConnectedDevice) {      //기기가 연결되어 있지 않을 때는 RTK Start 를 실행하지 않는다.
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.RTK_Use_connect), Toast.LENGTH_LONG).show();
					return;
				}

					// Each user start begins at attempt 1 of the three that RTKStart's failure
					// handler allows.
					checkStop_count = 1;
				    // The Base path returns early, so only the Rover path reaches the
				    // antenna-height save and CanExit below.
				    if(rd_rtk_base.isChecked())
					{
				    	
				    	if(checkNullData(1))
						{
							Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.RTK_Message_Setting), Toast.LENGTH_LONG).show();
							return;
						}
				    	
						/**실행되고 있는 상태라면 Stop 한다.*/
						if(!checkRtkbutton)
						{
							// RTKStart returns once the async start has been issued, so the toggle
							// flips before the device answers. A failure after the third attempt
							// sets it back to false in RTKStart's callback.
							RTKStart(1);

							checkRtkbutton = true;
						}
						else
						{
							RTKStop();
							checkRtkbutton = false;
						}
						
						return;

					}
					else if(rd_rtk_rover.isChecked())
					{
						
						if(checkNullData(0))
						{
							Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.RTK_Message_Setting), Toast.LENGTH_LONG).show();
							return;
						}
						
						/**실행되고 있는 상태라면 Stop 한다.*/
		                if(!checkRtkbutton)
						{
		                	RTKStart(0);
								checkRtkbutton = true;
						}
						
						else
						{
							RTKStop();
							checkRtkbutton = false;
						}

					}

				/**설정한값을 전역변수로 갱신시켜준다.*/
				try
				{
					// An empty or non-numeric antenna height throws here and is ignored, so the
					// stored height stays as it was.
					double height = 0;
					height = Double.valueOf(edt_rtk_base_antenna_height.getText().toString());
					Constants.CurrentSettings.setAntennaHeight(height, true);
				}
				catch(Exception ex)
				{
					
				}

				CanExit = true;

			break;
		case R.id.btn_Exit:
			CanExit = false;
			
			try
			{
				// Leaving the screen while a base survey runs disconnects the base, flags the
				// device as down and unlocks the layout. A running rover survey is left running.
				if(Constants.UseRTKBase && Constants.ConnectedDevice)
				{
					MainActivity.mBlueToothModule.TP_SDK_DisConnect_RTK();
					Constants.UseRTKBase = false;
					checkStart_Stop = false;
					
					//베이스 연결이 끊어졌을때 준다.
					Constants.CheckDownDevice = true;  
					EventUIHandlerLayOut();
				}
			}
			catch(Exception ex)
			{
				
			}

			getActivity().onBackPressed();    //메인으로 컬백해준다.
			break;
			
		case R.id.btn_rtk_rover_ChannelScan:
		case R.id.btn_rtk_base_ChannelScan:
			// A new empty list makes ScanChannel query the device instead of reopening the cached
			// list.
			ChannelList = new ArrayList<String>();
			ScanChannel(true);
			break;
		
		case R.id.btn_rtk_rover_format:
			    // Picker type codes: 0 format, 1 channel, 2 protocol. The boolean selects whether
			    // the base or the rover button receives the choice.
			    ShowRadioSetSelectDialog(CorrectList, 0, false);
			  	break;
			
		case R.id.btn_rtk_format:
			ShowRadioSetSelectDialog(CorrectList, 0, true);
			break;

		case R.id.btn_rtk_rover_frequencies:
			// Opens the cached channel list when one exists. Otherwise it scans first and then
			// opens the picker.
			ScanChannel(true);
			break;

		case R.id.btn_rtk_frequencies:
				ScanChannel(true);
			break;

		case R.id.btn_rtk_rover_protocol:
			
			/**로버의 프로토콜 정보를 저장한다*/
			ShowRadioSetSelectDialog(ProtocolList, 2, false);
			
			break;
			
		case R.id.btn_rtk_protocol:	
			ShowRadioSetSelectDialog(ProtocolList, 2, true);
			break;

		case R.id.btn_rtk_height:
		
			 ArrayList<String> list = new ArrayList<String>();
			 list.add("L1 phase center");
			 list.add("Ground mark");
			 list.add("Mount position");
			
			if(list.size() == 0)
			    return;

			break;

		case R.id.btn_rtk_base_coordinates:   

			// Saves a numeric antenna height before the coordinate dialog opens. Non-numeric text
			// is ignored.
			if (!edt_rtk_base_antenna_height.getText().toString().equals(""))
			{
				try {
					Constants.CurrentSettings.setAntennaHeight(Double.valueOf(edt_rtk_base_antenna_height.getText().toString()), true);
				} catch (NumberFormatException ex) {
				}
			}

			new RTKBaseSetLocationInfoCustomDialog(getActivity(), 0).show();
			
			break;

		case R.id.btn_radio_setting:  //Radio Setting
			
			// Radio-setting dialog shown through MainActivity under the tag "RTKRADIO".
			MainActivity.ShowDialogPopup(RTK_radio_set_dlg.newInstance(), "RTKRADIO");
			
			break;
		}
	}

	/**
	 * 0 shows the good icon; any other value shows the not-good icon.
	 */
	public void setStatusVRS(int numFlag) {

		if(numFlag == 0)
			CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_good_selector);
		else
			CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_notgood_selector);

	}
	
	
	/**
	 * 0 shows the rover icon and any other value the base icon, both in the action bar's VRS slot.
	 */
	public void setStatusRTK_Use(int numFlag) {

		if(numFlag == 0)
			CustomActionBar.setActionBarVRS(R.drawable.actionbar_rover_item_select);
		else
		    CustomActionBar.setActionBarVRS(R.drawable.actionbar_base_item_select);

	}

	/**
	 * With a cached list, only the picker for the checked tab opens. Otherwise an async channel
	 * scan runs under a progress dialog, the first channel is preselected, and the picker opens in
	 * the callback when checkfirst is true.
	 */
	public void ScanChannel(final boolean checkfirst) {

		// Reusing the list means no device round trip. ChannelList must be cleared to force a
		// fresh scan.
		if (ChannelList.size() != 0) {
			if (rd_rtk_base.isChecked() ) {
				ShowRadioSetSelectDialog(ChannelList, 1, true);
			} else if(rd_rtk_rover.isChecked()){

				ShowRadioSetSelectDialog(ChannelList, 1, false);
			}
			return;
		}

		if (linkParameterInternalRadioSettings == null)
			linkParameterInternalRadioSettings = ((ILinkParameterInternalRadioSettings) linkParameter);

		// Shown before the async scan. Both the success path and the catch in the callback dismiss
		// it.
		pDlg = ProgressDialog.show(getActivity(), "",
				getActivity().getResources().getString(R.string.Channel_scan));

		linkParameterInternalRadioSettings
				.beginScanForChannels(new AsyncCallback<Collection<IRadioChannel>>() {

					@Override
					public void onResult(AsyncResult<Collection<IRadioChannel>> result) {
						try 
						{
							// getResult throws if the scan failed. The outer catch then only
							// dismisses the progress dialog.
							Collection<IRadioChannel> CelChannel = result.getResult();
							Iterator<IRadioChannel> m_Channel = CelChannel.iterator();

							while (m_Channel.hasNext()) {
								IRadioChannel next = m_Channel.next();
								if (next.getInUse()) {
									break;
								}
							}
							Channelformat = new ArrayList<IRadioChannel>();
							Channelformat.addAll(CelChannel);

							// ChannelList is empty here because a non-empty list returned early
							// above. So ChannelList position i names Channelformat.get(i), which
							// RTKStart relies on.
							for (int i = 0; i < Channelformat.size(); i++) {
								String str = Channelformat.get(i).toString();
								ChannelList.add(str);
							}

							try {
								// 첫번 째 채널 값을 스캔 했을 떄 넣어준다.
								ChannelName = ChannelList.get(0).toString();
								// Preselects the first channel. An empty scan makes get(0) throw,
								// the inner catch skips the preselection, and the dialog is still
								// dismissed.
								channelID = 0;
								channelindex = channelID;

								if (rd_rtk_rover.isChecked()) {
									// Only rover scans are cached. UseRoverSetting and the Rover
									// tab reuse this cache instead of scanning again.
									Constants.Channelformat_backUp = new ArrayList<IRadioChannel>();
									Constants.Channelformat_backUp.addAll(Channelformat);

									btn_rtk_rover_frequencies.setText(ChannelName);
								} else {
									btn_rtk_frequencies.setText(ChannelName);
								}

							} catch (Exception ex) {
								/** 아무일도 하지 않고 */
							}

							// Dismissed before the picker opens, so the two dialogs never overlap.
							pDlg.dismiss();

							if(checkfirst)
							{

								  if(rd_rtk_base.isChecked())
								  {	
									  //1 : 채널 
									  ShowRadioSetSelectDialog(ChannelList, 1, true);
								  }
								  else if (rd_rtk_rover.isChecked())
								  {
									 //1 : 채널 
									  ShowRadioSetSelectDialog(ChannelList, 1, false);  
								  } 
							}

						} catch (Exception ex) {
							ex.getMessage();

							pDlg.dismiss();

						}
					}
				});

	}


	/**
	 * Resets the lists and the channel choice, fetches the RTK survey interface, creates the
	 * internal-radio link parameter and lists its correction source types. It returns false only
	 * when one of the calls inside the try block throws; CorrectID is not reset.
	 */
	public boolean SettingFirst() {
		ChannelList = new ArrayList<String>();
		CorrectList = new ArrayList<String>();
		ProtocolList = new ArrayList<String>();
		
		SourceTypes = new ArrayList<CorrectionDataSourceType>();
		channelID = -1;
		ChannelName = null;
		CorrectName = null;

		boolean CheckBool = true;

		// This call is outside the try block, so an exception from it reaches the caller instead
		// of producing false.
		vrsFeature = Constants.Sensor
				.getInterface(SsiInterfaceType.SsiRTKSurvey);

		try {
			linkParameter = ((SsiRTKSurvey) vrsFeature)
					.createLinkParameter(LinkParameterType.InternalRadio);
			linkParameterType = LinkParameterType.InternalRadio;

			Collection<CorrectionDataSourceType> cc = ((SsiRTKSurvey) vrsFeature)
					.listSupportedCorrectionDataSourceTypes(linkParameterType);

			SourceTypes.addAll(cc);

			// Flags in shared Constants that the RTK settings have been loaded from the device.
			Constants.CheckStartSetting = true;

		} catch (Exception ex) {
			CheckBool = false;
		}

		return CheckBool;
	}
	
	/**
	 * Rebuilds the rover state without scanning. It fetches the interface and the rover formats
	 * from the device and takes the channels from Constants.Channelformat_backUp. It has no try
	 * block, so any failure reaches its caller.
	 */
	public void UseRoverSetting() {
		ChannelList = new ArrayList<String>();
		CorrectList = new ArrayList<String>();
		
		SourceTypes = new ArrayList<CorrectionDataSourceType>();
		channelID = -1;
		ChannelName = null;
		CorrectName = null;

		vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);

		linkParameter = ((SsiRTKSurvey) vrsFeature).createLinkParameter(LinkParameterType.InternalRadio);
		linkParameterType = LinkParameterType.InternalRadio;

		if (linkParameterInternalRadioSettings == null)
			linkParameterInternalRadioSettings = ((ILinkParameterInternalRadioSettings) linkParameter);

		Collection<CorrectionDataSourceType> cc = ((SsiRTKSurvey) vrsFeature)
				.listSupportedCorrectionDataSourceTypes(linkParameterType);

		SourceTypes.addAll(cc);

		Constants.CheckStartSetting = true;

		// Index 0 of the reported source types is used as the rover source.
		correctionDataSourceType = SourceTypes.get(0); // rover 일때만 셋팅
		correctionDataSource = ((SsiRTKSurvey) vrsFeature).createCorrectionDataSource(correctionDataSourceType);

		/** 로버 수신형식을 받아온다. */
		
			Collection<CorrectionDataFormat> ccc = ((ICorrectionDataSourceRadioRoverSettings) correctionDataSource).listSupportedCorrectionDataFormats();
			
			Correctformat = new ArrayList<CorrectionDataFormat>();
			Correctformat.addAll(ccc);
			for (int i = 0; i < Correctformat.size(); i++) {
				String str = Correctformat.get(i).toString();
				CorrectList.add(str);
			}
            
			// Channels come from the cached scan in cache order, so the channel position saved in
			// Roverdata still points at the same entry.
			for (int k = 0; k < Constants.Channelformat_backUp.size(); k++) {
				String str = Constants.Channelformat_backUp.get(k).toString();
				
				ChannelList.add(str);
			}
		
			Channelformat.addAll(Constants.Channelformat_backUp);

				// Restores the saved rover channel, format and index from Roverdata on the UI
				// thread.
				EventUIHandlerRoverSet();
	}

	public void SettingRTKList(int RTK_TYPE) {
		// Needs SettingFirst to have set vrsFeature, linkParameter and SourceTypes. Any exception
		// is swallowed, which can leave the lists partly filled and the saved choices not
		// restored.
		ChannelList = new ArrayList<String>();
		CorrectList = new ArrayList<String>();
		ProtocolList = new ArrayList<String>();
		
		ChannelName = null;
		CorrectName = null;

		try {
			correctionDataSourceType = SourceTypes.get(RTK_TYPE); /** 로버 , 베이스 */

			linkParameterInternalRadioSettings = ((ILinkParameterInternalRadioSettings) linkParameter);
			correctionDataSource = ((SsiRTKSurvey) vrsFeature).createCorrectionDataSource(correctionDataSourceType);

			if (RTK_TYPE == 0) 
			{
				Collection<CorrectionDataFormat> ccc = ((ICorrectionDataSourceRadioRoverSettings) correctionDataSource).listSupportedCorrectionDataFormats();
				Correctformat = new ArrayList<CorrectionDataFormat>();
				Correctformat.addAll(ccc);
				for (int i = 0; i < Correctformat.size(); i++) {
					String str = Correctformat.get(i).toString();
					CorrectList.add(str);
				}
			} 
			else 
			{
						correctionDataSourceRadioBaseSettings_get = ((ICorrectionDataSourceRadioBaseSettings) correctionDataSource);
						
						Collection<CorrectionDataFormat> ccc = correctionDataSourceRadioBaseSettings_get.listSupportedCorrectionDataFormats();
					
						Correctformat = new ArrayList<CorrectionDataFormat>();
						Correctformat.addAll(ccc);
				
						for (int i = 0; i < Correctformat.size(); i++) {
							String str = Correctformat.get(i).toString();
							CorrectList.add(str);
						}
			}

			// 프로토콜 리스트 셋팅
			PR = RadioProtocolType.values();
			// Protocol names are the enum names in declaration order, so ProtocolID is a position
			// in RadioProtocolType.values().
			for (int i = 0; i < PR.length; i++) {
				ProtocolList.add(PR[i].name());
			}

			linkParameterInternalRadioSettings = ((ILinkParameterInternalRadioSettings) linkParameter);
			
			linkParameter.toString();

			/** 최초에 셋팅 값을 반환 */
			if(RTK_TYPE == 0)
			{
				// Restores saved choices after the lists are built, because the restore indexes
				// into ChannelList and CorrectList.
				EventUIHandlerRoverSet();

			}
			else
				EventUIHandlerBaseSet();

		} catch (Exception ex) {
			/** 예외 사항 처리할 곳 없음 ! */
		}

	}

	
	/**
	 * Loads the base format list and scans channels without a progress dialog, preselecting the
	 * first channel found. It resets channelID to -1 until the scan returns.
	 */
	public void SettingRTKBaseList(){
		ChannelList = new ArrayList<String>();
		CorrectList = new ArrayList<String>();
		
		channelID = -1;
		ChannelName = null;
		CorrectName = null;
		
		 vrsFeature = null;
	
		 vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
			
		 this.linkParameter = ((SsiRTKSurvey) vrsFeature).createLinkParameter(LinkParameterType.InternalRadio);
	     // This local variable hides the field of the same name, so the field keeps its previous
	     // value.
	     ILinkParameterInternalRadioSettings linkParameterInternalRadioSettings = ((ILinkParameterInternalRadioSettings) linkParameter);
	     // Uses the RadioBase type directly instead of an index into SourceTypes.
	     this.correctionDataSource = ((SsiRTKSurvey) vrsFeature).createCorrectionDataSource(CorrectionDataSourceType.RadioBase);
	     
	                 // 폼 리스트 셋팅
			             Collection<CorrectionDataFormat> correctionDataFormatsCollection = ((ICorrectionDataSourceRadioBaseSettings) this.correctionDataSource).listSupportedCorrectionDataFormats();
			             Correctformat = new ArrayList<CorrectionDataFormat>();
			             Correctformat.addAll(correctionDataFormatsCollection);

			
			 for (int i = 0; i < Correctformat.size(); i++) {
					String str = Correctformat.get(i).toString();
					CorrectList.add(str);
				}

	                 // 현재 장치의 연결된 채널 알아오기
	 			 linkParameterInternalRadioSettings.beginScanForChannels(new AsyncCallback<Collection<IRadioChannel>>() 
			        {

			            @Override
			            public void onResult(AsyncResult<Collection<IRadioChannel>> result) {

			                try {
			                	Collection<IRadioChannel> CelChannel =  result.getResult();
			                    Iterator<IRadioChannel> m_Channel = CelChannel.iterator();

			                    while (m_Channel.hasNext()) 
			                    {
			                       IRadioChannel next = m_Channel.next();
			                       if(next.getInUse())
			                       {
			                          break;
			                       }
			                    }

		                    	Channelformat = new ArrayList<IRadioChannel>();
						    	Channelformat.addAll(CelChannel);
						    	
								for(int i=0;i< Channelformat.size();i++)
								{
									String str = Channelformat.get(i).toString();
									ChannelList.add(str);
								}
			                    
			                    // Preselects the first channel only when the scan returned at
			                    // least one. Otherwise channelID stays -1.
			                    if(ChannelList.size() > 0)
			                    {
			                    	// 첫번 째 채널 값을 스캔 했을 떄 넣어준다.
			                    	btn_rtk_frequencies.setText(ChannelList.get(0).toString());
				                    channelID = 0;
				                    channelindex = channelID;
			                    }
			                   
			                } catch (Exception ex) 
			                {
	         			   }
			            }
			        });
			    
	}

	/** 수신기 이름에 따른 높이 보정값 */
	public double ReceiverSet(String DEVICE_NAME)
	{
		// Returns the offset of the first branch whose substring the device name contains, tested
		// top to bottom. A name that matches none returns 0.0. For example, a name containing
		// "700" returns 0.078 even if it also contains a substring tested later.
		double Value = 0.0D;
		if (DEVICE_NAME.contains("EPOCH50") || DEVICE_NAME.contains("Epoch50") || DEVICE_NAME.contains("EPOCH 50") || DEVICE_NAME.contains("Epoch 50"))
		{
			Value = 0.115;
		}
		else if (DEVICE_NAME.contains("700"))
		{
			Value = 0.078;
		}
		else if (DEVICE_NAME.contains("R4"))
		{
		    Value = 0.0649;
		}
		else if (DEVICE_NAME.contains("R6"))
		{
		    Value = 0.0649;
		}
		else if (DEVICE_NAME.contains("R8"))
		{
			Value = 0.0649;
		}
		else if (DEVICE_NAME.contains("R-"))
		{
		    Value = 0.0649;
		}
		else if (DEVICE_NAME.contains("R10"))
		{
		    Value = 0.1445;
		}
		else if (DEVICE_NAME.contains("R8s"))
		{
		    Value = 0.0649;
		}
		else if (DEVICE_NAME.contains("R8-4"))
		{
		    Value = 0.0649;
		}
		else if (DEVICE_NAME.contains("SP60"))
		{
		    Value = 0.0687;
		}
		else if (DEVICE_NAME.contains("R2"))
		{
		    Value = 0.112;
		}
		return Value;
	}  

	/** RTK START 함수*/
	
	   public void RTKStart(final int RTK_TYPE)
	   {
	      // Applies the chosen format, index and channel, saves them to Roverdata or Basedata,
	      // shows progress and starts the survey asynchronously. Failures before the async call
	      // (bad numbers, or CorrectID or channelID out of range) land in the final catch with no
	      // message and no progress dialog.
	      try
	      {
	         String MSG;
	         if(RTK_TYPE == 0) /**Rover 눌렀을때*/
	         {
	        	 String RoverIndex = edt_rtk_rover_index.getText().toString();
	        	 
	        	/**스트링이 잘못된 입력이다.*/
	        	 if(RoverIndex.contains("."))
	        	 {
	        		 // A decimal index is rejected before anything is sent to the device, and no
	        		 // message is shown.
	        		 RTKCheckresult = false;
	        		 return;
	        	 }
	        	 
	        	 /**Rover 인경우*/
	        	 ICorrectionDataSourceRadioRoverSettings m_correctionRoverDataSource =  ((ICorrectionDataSourceRadioRoverSettings) correctionDataSource);
	        	 
                 // CorrectID is a position in Correctformat. At -1 (no format picked), get throws
                 // and the final catch ends the start.
                 m_correctionRoverDataSource.setDataFormat(Correctformat.get(CorrectID)); /**로버의 수신형식을 바꿔준다*/
	             // Short.parseShort throws for non-numeric text or values outside -32768 to 32767,
	             // which also ends in the final catch.
	             m_correctionRoverDataSource.setBaseStationIndex(Short.parseShort(RoverIndex));  

					MSG = getActivity().getResources().getString(R.string.rtk_Rover_starting);

	        	 typeRTK = 0;
	        	  
	        	// Saved as "channel,format,index", for example "2,1,0". EventUIHandlerRoverSet
	        	// splits it later to restore the rover labels.
	        	Constants.Roverdata = String.valueOf(channelID)+","+String.valueOf(CorrectID)+","+RoverIndex.toString();  //에러가 발생했을 때  재접속 시킨다.
	           }
	         else
	         {
	        	 /**베이스에서 처리할 부분*/
                 String BaseIndex = btn_rtk_index.getText().toString();
	        	 
	        	 /**스트링이 잘못된 입력이다.*/
	        	 if(BaseIndex.contains("."))
	        	 {
	        		 RTKCheckresult = false;
	        		 return;
	        	 }
	        	 
	        	 // Requires correctionDataSource to be the base source created for the Base tab; a
	        	 // rover source makes this cast throw.
	        	 ICorrectionDataSourceRadioBaseSettings m_correctionBaseDataSource = ((ICorrectionDataSourceRadioBaseSettings) correctionDataSource);
	             m_correctionBaseDataSource.setDataFormat(Correctformat.get(CorrectID));  /**베이스의 수신형식을 바꿔준다*/
	        	 
	             // The antenna-height text is parsed again here. An empty field throws even though
	             // checkNullData accepted the form.
	             m_correctionBaseDataSource.setAntennaHeight(Double.parseDouble(edt_rtk_base_antenna_height.getText().toString()));
	             m_correctionBaseDataSource.setStationIndex(Short.parseShort(BaseIndex));
	       
                 m_correctionBaseDataSource.setName("");  //무조건 빈스트링으로 처리해준다.
	             m_correctionBaseDataSource.setCode("");  //무조건 빈스트링으로 처리해준다.
	             
	             /** 좌표값을 넣어주고 연결시킨다. */
	             int type = 0;
	             
	             // 0 for LLH, 1 otherwise. The value is only stored as the first field of
	             // Basedata.
	             if(!rd_rtk_LLH.isChecked())
	             {
	            	 type = 1;
	             }
	             
	        	 double x = UnitsAngle.Angle.parse(String.valueOf(Constants.BASPoint.GetX()));
	             double y = UnitsAngle.Angle.parse(String.valueOf(Constants.BASPoint.GetY()));
	             
	             OutDouble Height = new OutDouble(0.0);
	            	   MainActivity.GL.GetWGS84GeoidFromFile(x,y,Height, Constants.SelectedGeoidModel);     // 위도 , 경도로 지오이드값을 읽엇다.
	            	   Height.getValue();
	            	        	
	            	    // Height sent to the device: the base point's Z plus the model offset from
	            	    // ReceiverSet. For the names tested on the next line, the antenna-height
	            	    // field is added too. For example, Z 50.0 with field 1.5 and offset 0.0687
	            	    // gives 51.5687.
	            	    double h = Constants.BASPoint.GetZ();
	            	  
	            	   // SP60 은 안테나 높이를 더해준다.
	            	   if(Constants.DEVICE_NAME.contains("SP60") || Constants.DEVICE_NAME.contains("sp60"))
	            	   {
	            		   h = Constants.BASPoint.GetZ() + Double.valueOf(edt_rtk_base_antenna_height.getText().toString()) + ReceiverSet(Constants.DEVICE_NAME);
	            	   }
	            	   else
	            	   {
	            	     h = Constants.BASPoint.GetZ() + ReceiverSet(Constants.DEVICE_NAME);
	            	   }
	            	    Coordinates coordinates = new Coordinates(x, y,h);
	            	    
	            	    m_correctionBaseDataSource.setCoordinates(coordinates);  //좌표넣어준다.
	             
	             // Eight comma-separated fields read back by the Base branch of onCheckedChanged
	             // and by EventUIHandlerBaseSet. Field order must stay the same in all three
	             // places.
	             Constants.Basedata = String.valueOf(type)+","+edt_rtk_base_x.getText().toString()+","+edt_rtk_base_y.getText().toString()+","+edt_rtk_base_z.getText().toString()+","+String.valueOf(channelID)+","+String.valueOf(CorrectID)+","+BaseIndex.toString()+","+edt_rtk_base_antenna_height.getText().toString();

					MSG = getActivity().getResources().getString(R.string.rtk_starting);

	             typeRTK = 1;
	         }
			
			// Retries add the attempt number to the message, so the second try shows "... (2/3)".
			if(checkStop_count > 1)
			{
				MSG += " ("+ String.valueOf(checkStop_count)+"/3)";
			}
	         
	         linkParameterInternalRadioSettings = ((ILinkParameterInternalRadioSettings) linkParameter);
	         
	         // channelID is a position in Channelformat. ArrayList.get throws when it is out of
	         // range (for example -1 after SettingFirst), so the null check below only catches a
	         // null element.
	         IRadioChannel radioChnnecl = Channelformat.get(channelID);
	         
	         if(radioChnnecl == null)
	         {
	        	 linkParameterInternalRadioSettings.setChannelId(-1);   //채널아이디  -1 로 연결시키기 위하여
	        	
	        	 RTKCheckresult = false;
	        	 return;
	         }
	         
	         // The device's own channel ID, which differs from the list position used to pick it.
	         int Num = radioChnnecl.getId();
	         
	         linkParameterInternalRadioSettings.setChannelId(Num); 

	         linkParameterInternalRadioSettings.getChannelId();

					// The progress dialog is shown on the UI thread before beginStartSurvey is
					// issued.
					pldStart(MSG);

	         // getRTKFeatures returns an empty list, so no extra RTK features are requested.
	         surveySettings = new SurveySettings(linkParameter, correctionDataSource, getRTKFeatures());
	      
		     /**서버에 접속해준다.*/
		   	 ((SsiRTKSurvey) vrsFeature).beginStartSurvey(surveySettings, new AsyncCallback<Void>() {

				@Override
				public void onResult(AsyncResult<Void> result) { 
					
					try {
						// getResult throws when the device rejects the start, which sends control
						// to the retry handling in the catch.
						Void CelError = (Void) result.getResult();

		                // A successful start resets the counter so the next user start again
		                // begins at attempt 1.
		                checkStop_count = 1;
		                
		                /**에러가 발생하지 않았다.*/
		            	RTKCheckresult = true;
		            	
		            	if(typeRTK == 0)
						{
							ErrorMessage = getActivity().getResources().getString(R.string.rtk_Rover_starting_OK);
							Constants.UseRTKRover = true;
						}
						else
						{
							ErrorMessage = getActivity().getResources().getString(R.string.rtk_starting_OK);
							
							Constants.UseRTKBase = true;
						}

		            	// Lets EventUIHandlerLayOut lock the running mode's inputs and switch OK
		            	// to Stop.
		            	checkStart_Stop = true;
		            	EventUIHandlerLayOut();
		            	EventUIHandlerToast();
		            	
						Constants.CheckStartSetting = true;

				    // On the retry path pldStart replaces this dialog instead, so it is dismissed
				    // here only after a success.
				    pDlg.dismiss();
					} catch (Exception ex) {
						if(typeRTK == 0)
						{
							ErrorMessage = getActivity().getResources().getString(R.string.rtk_Rover_starting_Fail);
						}
						else
						{
							ErrorMessage = getActivity().getResources().getString(R.string.rtk_starting_Fail);
						}
					
						/**재시작 중이 아닐 때만 재시작 해준다.*/
						if(!checkStop)
						{
							// Three attempts in all. After a failure the count goes from 1 to 2
							// and then from 2 to 3 while reRTKStop restarts; a failure at count 3
							// gives up and resets the state below.
							if(checkStop_count < 3)
							{
								checkStop = true;
								reRTKStop(typeRTK);  //리스타트 해준다.
								checkStop_count = checkStop_count + 1;
								
							}
							else
							{
								/**원래대로 초기화를 시켜준다.*/
								Constants.Roverdata = "";
								// Resetting the toggle lets the next OK press start again instead
								// of trying to stop.
								checkRtkbutton = false;
				                pDlg.dismiss();
								EventUIHandlerToast();

								RTKCheckresult = false;
								
								checkStop_count = 1; //재시작 횟수를 초기화 시켜준다.
							}
						}
					}	
				}
			});

	      }

			catch (Exception ex) {
				RTKCheckresult = false;
			}
		
	   } 
	   
	   public void pldStart(final String Message)
		{
			runOnActivitiesUiThread(new Runnable() {
				@Override
				public void run() {

					// pDlg may still be null when no scan or stop has opened one before a
					// start.
					if (pDlg != null && pDlg.isShowing()) {
						// Closes a dialog that is still showing and opens a new one with the new
						// message, so only one progress dialog stays visible.
						pDlg.dismiss();
						pDlg = ProgressDialog.show(getActivity(), "", Message);
					} else {
						pDlg = ProgressDialog.show(getActivity(), "", Message);
					}
				}
			});

		}

	   public void reRTKStop(final int RTK_TYPE)
	   {			//종료를 해준다.
				// Ends the survey and then starts it again with typeRTK, whether or not the end
				// succeeded.
				try
				{
					RTKCheckresult = false;
					/** 현재 RTK 에러가 발생하여, 시작이 되지 않게 된다면 종료 후 다시 시작해준다. */
					((SsiRTKSurvey) vrsFeature).beginEndSurvey(new AsyncCallback<Void>() {

						@Override
						public void onResult(AsyncResult<Void> result) {

							try {
								Void CelError = (Void) result.getResult();

								// Cleared before restarting, so a failure in the next attempt can
								// start another retry.
								checkStop = false;
								
								RTKStart(typeRTK);
								
							} catch (Exception ex) {
								
                                     /**에러가 발생햇지만 다시 실행시켜야함!! */
								
								checkStop = false;
								RTKStart(typeRTK);
							}
						}
					});
				} catch (Exception ex) {
				}
	   }
	   
		public void Stop_RTK_problem() {

			// Second end-survey attempt after RTKStop's callback failed. Both outcomes clear the
			// running flag for typeRTK and unlock the layout, but only the success path shows a
			// toast.
			try {
				
				((SsiRTKSurvey) vrsFeature).beginEndSurvey(new AsyncCallback<Void>() {

					@Override
					public void onResult(AsyncResult<Void> result) {

						try {
							Void CelError = (Void) result.getResult();

							// Only this success path shows a toast. It uses whatever ErrorMessage
							// was last set, because this method does not set it.
							RTKCheckresult = true;
							
								if(typeRTK == 0)
								{
									Constants.UseRTKRover = false;
								}
								else
								{
									Constants.UseRTKBase = false;
								}

								checkStart_Stop = false;
				                EventUIHandlerLayOut();
				                EventUIHandlerToast();
								
						} catch (Exception ex) {
							
							checkStart_Stop = false;
			                EventUIHandlerLayOut();
			    			
			    			if(typeRTK == 0)
							{
								Constants.UseRTKRover = false;
							}
							else
							{
								Constants.UseRTKBase = false;
							}

							try
							{
			                // The dialog may already be closed or null here, so any error from
			                // dismissing is ignored.
			                pDlg.dismiss();
							}
							catch(Exception ex2)
							{
								
							}
							return;
						}

						try
						{
							pDlg.dismiss();
						}
						catch(Exception ex)
						{
							
						}
					}
				});

			} catch (Exception ex) {

			}
		}
	   
	   public void RTKStop()
	   {			//종료를 해준다.
			try
			{
				// The running flag is cleared before the device confirms, so the rest of the
				// screen treats the survey as stopped at once.
				if(typeRTK == 0)
				{
					// ProgressDialog.show runs directly here, so RTKStop must be called on the UI
					// thread, as it is from the click and check handlers.
					pDlg = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.rtk_Rover_stop));
					Constants.UseRTKRover = false;
				}
				else
				{
					pDlg = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.rtk_stop));
					Constants.UseRTKBase = false;
				}
				
			      // Stays false until the end-survey callback reports success.
			      RTKCheckresult = false;
			      
			      ((SsiRTKSurvey) vrsFeature).beginEndSurvey(new AsyncCallback<Void>() {

					@Override
					public void onResult(AsyncResult<Void> result) {
						try
						{
							Void CelError = (Void) result.getResult();
						    RTKCheckresult = true;
						    
						    if(typeRTK == 0)
							{
						    	ErrorMessage = getActivity().getResources().getString(R.string.rtk_Rover_stop_OK);
								Constants.UseRTKRover = false;
							}
							else
							{
								ErrorMessage = getActivity().getResources().getString(R.string.rtk_stop_OK);
								
								Constants.UseRTKBase = false;
							}
						    
							checkStart_Stop = false;
			                EventUIHandlerLayOut();
			                EventUIHandlerToast();   //에러메시지를 출력시켜준다.

			    			 pDlg.dismiss();
			    			 
						}
						catch(Exception ex)
						{
							/**위 프로그램이 완료되지 않았어도 다시 종료해준다.*/
							Stop_RTK_problem();
							// If this fails, Stop_RTK_problem has already been issued to end the
							// survey again.
							pDlg.dismiss();
						}
			
					}
				});
				
			}
			catch(Exception ex)
			{
			}
	   }
	   
	/** VRS 연결시 돌아갈 함수 */
	public void VRSStart_RTK() {

		// Starts an NTRIP survey over the controller's internet link. When it finishes, vrsFeature
		// and linkParameter are fetched again for the internal radio; only after a success does
		// RTKStart(typeRTK) run.
		try {
			ISsiInterface VRSFeature = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiRTKSurvey);
			ILinkParameter vrsLinkParameter = ((SsiRTKSurvey) VRSFeature)
					.createLinkParameter(LinkParameterType.ControllerInternet);
			// This local shadows the correctionDataSource field, so the NTRIP source never
			// replaces the radio source that RTKStart uses.
			ICorrectionDataSource correctionDataSource = ((SsiRTKSurvey) VRSFeature)
					.createCorrectionDataSource(CorrectionDataSourceType.NTRIP);

			try {
				((ILinkParameterControllerInternetSettings) vrsLinkParameter)
						.setCommunicator(new TCPCommunicator(getActivity()));

			} catch (Exception ex) {
				/** 예외 사항 처리할 곳 없음 ! */
			}
			try {
				Ntrip ntrip_info = Constants.CurrentSettings.getNtripInfo();
				String user = ntrip_info.getId();
				String password = ntrip_info.getPassword();
				String serverAddress = ntrip_info.getAddress();
				String mountPoint = ntrip_info.getMountpoint();
				// A non-numeric port makes parseInt throw. The catch below then skips every NTRIP
				// setter.
				int port = Integer.parseInt(ntrip_info.getPort());

				ICorrectionDataSourceNTRIPSettings ntrip = ((ICorrectionDataSourceNTRIPSettings) correctionDataSource);
				ntrip.setMountPoint(mountPoint);
				// The data format is fixed here and is not taken from the saved settings.
				ntrip.setDataFormat(CorrectionDataFormat.CMRVRS);
				ntrip.setPassword(password);
				ntrip.setServerAddress(serverAddress);
				ntrip.setUser(user);
				ntrip.setServerPort(port);

			} catch (Exception ex) {
				/** 예외 사항 처리할 곳 없음 ! */
			}

			SurveySettings vrsSurveySettings = new SurveySettings(vrsLinkParameter,
					correctionDataSource, getRTKFeatures());

			((SsiRTKSurvey) VRSFeature).beginStartSurvey(vrsSurveySettings,
					new AsyncCallback<Void>() {

						@Override
						public void onResult(AsyncResult<Void> result) {
							try {

								Void CelError = (Void) result.getResult();

								try {
									// The fields are replaced so that the following RTKStart uses
									// an internal-radio link parameter instead of the internet
									// link used for the NTRIP start.
									vrsFeature = null;
									vrsFeature = Constants.Sensor
											.getInterface(SsiInterfaceType.SsiRTKSurvey);

									linkParameter = ((SsiRTKSurvey) vrsFeature)
											.createLinkParameter(LinkParameterType.InternalRadio);
									linkParameterType = LinkParameterType.InternalRadio;

								} catch (Exception ex) {

								}

								RTKStart(typeRTK);

							} catch (Exception ex) {
								ex.printStackTrace();
								try {
									vrsFeature = null;
									
									vrsFeature = Constants.Sensor
											.getInterface(SsiInterfaceType.SsiRTKSurvey);
									
									linkParameter = ((SsiRTKSurvey) vrsFeature)
											.createLinkParameter(LinkParameterType.InternalRadio);
									linkParameterType = LinkParameterType.InternalRadio;
									
								} catch (Exception ex2) {
									
								}
							}

						}
					});
		} catch (Exception ex) {
		}

	}

	/**
	 * Base-only stop with a fixed English message. Only the success callback clears UseRTKBase and
	 * dismisses the dialog; failures are ignored.
	 */
	public void RTKBaseStop()
	   {			//종료를 해준다.
			try
			{
				pDlg = ProgressDialog.show(getActivity(), "", "RTK Base Stop...");
				
			       RTKCheckresult = false;
			      
			      ((SsiRTKSurvey) vrsFeature).beginEndSurvey(new AsyncCallback<Void>() {

					@Override
					public void onResult(AsyncResult<Void> result) {
						try
						{
							Void CelError = (Void) result.getResult();
						    
							ErrorMessage = "RTK Stop";
							EventUIHandlerToast();
							
						    RTKCheckresult = true;
								Constants.UseRTKBase = false;

			    			 pDlg.dismiss();
			    			 
						}
						catch(Exception ex)
						{
						}
			
					}
				});
				
			}
			catch(Exception ex)
			{
			}
	   }

	   /** RTK 관련된 피쳐 관리 함수*/
		protected List<IRTKFeature> getRTKFeatures()
		{
		    // A new empty list each call, so every survey start sends no extra RTK features.
		    List<IRTKFeature> arrayList = new ArrayList<IRTKFeature>();
		    
		    return arrayList;
		}
		
		/** RadioGroup Dial Popup */
		public void ShowRadioSetSelectDialog(final ArrayList<String> list_Group,
				final int Type, final boolean CheckBase) {
			// The picker is created on the UI thread. Errors while building it are caught and
			// ignored.
			runOnActivitiesUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						new BaseSetSelectDialog2(getActivity(),
								list_Group, Type, CheckBase).show();
					} catch (Exception e) {
						e.getMessage();
					}
				}
			});
		}
	   
	   public void EventUIHandlerToast()
		{
			runOnActivitiesUiThread(new Runnable() {
				@Override
				public void run() {
				   // Replaces one specific device error text with a localized message; any other
				   // text is shown as it is.
				   if(ErrorMessage.contains("RTK Base start failed. (EN_NOT_SUPPORTED: Feature is not supported from instrument"))
					{
						ErrorMessage = getActivity().getResources().getString(R.string.Rtk_not_supportFormat);
					}

		           	Toast.makeText(getActivity(), ErrorMessage, Toast.LENGTH_LONG).show();
				}
				});
		}
	   
	   /** Activity 에서 UI Update 함수 */
		protected void runOnActivitiesUiThread(Runnable action) {

			// Activity.runOnUiThread runs the action at once when called on the UI thread and
			// posts it otherwise. After the fragment is detached the action is dropped without
			// notice.
			if (getActivity() != null) {
				getActivity().runOnUiThread(action);
			}
		}
	   
	   public void EventUIHandlerLayOut()
		{
			runOnActivitiesUiThread(new Runnable() {
				 @Override
				 public void run() {
					 
				  // In the running state only the inputs of the active mode are locked, plus both
				  // tabs and the LLH/XYZ choice. In the idle state every input is enabled and the
				  // VRS icon is set to not-good.
				  try
				   {
					 
					 //Start 눌렀을때 !!
					if(checkStart_Stop)
					{
						/**Base 실행중일때*/
						if(Constants.UseRTKBase)
						{
							setStatusRTK_Use(1);    //현재 실행하고 잇는 아이템을 알려준다.

			    			// Base lock: format, channel, protocol, station index, coordinates and
			    			// antenna height can't change while the base transmits.
			    			btn_rtk_format.setEnabled(false);
			    			btn_rtk_frequencies.setEnabled(false);
			    			btn_rtk_protocol.setEnabled(false);
			    			btn_rtk_index.setEnabled(false);
			    			btn_rtk_base_coordinates.setEnabled(false);
			    		    edt_rtk_base_x.setEnabled(false);
			    			edt_rtk_base_y.setEnabled(false);
			    			edt_rtk_base_z.setEnabled(false);
			    			edt_rtk_base_antenna_height.setEnabled(false);
			    			
			    			btn_rtk_base_ChannelScan.setEnabled(false);

			    			/**라디오버튼*/
			    			
			    			rd_rtk_base.setEnabled(false);
			    			rd_rtk_rover.setEnabled(false);
			    			rd_rtk_LLH.setEnabled(false);
			    			rd_rtk_XYZ.setEnabled(false);
			    			
						}
						else if(Constants.UseRTKRover)
						{
							setStatusRTK_Use(0);    //현재 실행하고 잇는 아이템을 알려준다.
							
			    			btn_rtk_rover_format.setEnabled(false);
			    			btn_rtk_rover_frequencies.setEnabled(false);
			    			edt_rtk_rover_index.setEnabled(false);
			    			 btn_rtk_rover_protocol.setEnabled(false);	

	                    	btn_rtk_rover_ChannelScan.setEnabled(false);
						
	                    	rd_rtk_base.setEnabled(false);
	                    	rd_rtk_rover.setEnabled(false);
	                    	rd_rtk_LLH.setEnabled(false);
	                    	rd_rtk_XYZ.setEnabled(false);
	                    	
						}
						
						/** 설정값을 보내는 버튼*/
						btn_radio_setting.setEnabled(false);   
						
						btn_OK.setText(getActivity().getString(R.string.Stop));
						btn_OK.setSymbol(R.drawable.stop_vrs_selector);
							
					}
					
					//노멀타입으로 동작할 때.
					else
					{
						btn_rtk_format.setEnabled(true);
						btn_rtk_frequencies.setEnabled(true);
						btn_rtk_protocol.setEnabled(true);
						btn_rtk_index.setEnabled(true);
						btn_rtk_base_coordinates.setEnabled(true);
						
						/**ScanButton Click*/
						btn_rtk_base_ChannelScan.setEnabled(true);
						
						btn_rtk_rover_ChannelScan.setEnabled(true);
						
						edt_rtk_base_antenna_height.setEnabled(true);
						
						btn_rtk_rover_format.setEnabled(true);
						btn_rtk_rover_frequencies.setEnabled(true);
						edt_rtk_rover_index.setEnabled(true);
						btn_rtk_rover_protocol.setEnabled(true);
						
						btn_radio_setting.setEnabled(true);
						// Idle state: OK goes back to Start with its start icon, matching
						// checkRtkbutton being false.
						btn_OK.setText(getActivity().getString(R.string.Start));
						btn_OK.setSymbol(R.drawable.icon_start_selector);
							  
						 rd_rtk_base.setEnabled(true);
						 rd_rtk_rover.setEnabled(true);
						 
						 rd_rtk_LLH.setEnabled(true);
						 rd_rtk_XYZ.setEnabled(true);
						 
						 setStatusVRS(1);
							
					}
				   
				   }
				   catch(Exception ex)
				   {
					   ex.getMessage();
				   }
					
				 }
					
		     });

		}
		
		public void EventUIHandlerRoverSet()
		{
			runOnActivitiesUiThread(new Runnable() {
				@Override
				public void run() {
					try
					{
						
					// Roverdata is "channel,format,index", for example "2,1,0", which restores
					// ChannelList entry 2 and CorrectList entry 1. An index beyond the current
					// list throws and is swallowed, which leaves the remaining fields unrestored.
					if(!Constants.Roverdata.equals(""))
					{
						String[] workData = Constants.Roverdata.split(",");
	    			
	    			btn_rtk_rover_frequencies.setText(ChannelList.get(Integer.valueOf(workData[0])));
	    			channelindex = Integer.valueOf(workData[0]);
	    			
	    			channelID = Integer.valueOf(workData[0]);
	    			btn_rtk_rover_format.setText(CorrectList.get(Integer.valueOf(workData[1])));
	    			CorrectID = Integer.valueOf(workData[1]);
	    			
	    			edt_rtk_rover_index.setText(workData[2]);
	    		
					}
					}
					catch(Exception ex)
					{
						
					}
				}
					
				});
		}
		
		public void EventUIHandlerBaseSet()
		{
			runOnActivitiesUiThread(new Runnable() {
				@Override
				public void run() {
					try
					{
						
						// A saved Basedata string takes priority. Without one, the values come
						// from the device's base source kept by SettingRTKList or ReSetting.
						if(!Constants.Basedata.equals(""))
		    			{
		    				String[] workData = Constants.Basedata.split(",");
			    			
			    			/**라디오버튼 체크*/
			    			if(workData[0].equals("0"))
			    			{
			    				rd_rtk_LLH.setChecked(true);
			    			}
			    			else
			    			{
			    				 rd_rtk_XYZ.setChecked(true);
			    			}
			    			
			    			/**베이스 좌표설정값 넣어준다*/
			    			edt_rtk_base_x.setText(workData[1]);
			    			edt_rtk_base_y.setText(workData[2]);
			    			edt_rtk_base_z.setText(workData[3]);
			    		
			    			btn_rtk_frequencies.setText(ChannelList.get(Integer.valueOf(workData[4])));
			    			
			    			channelID = Integer.valueOf(workData[4]);
			    			
			    			btn_rtk_format.setText(CorrectList.get(Integer.valueOf(workData[5])));

			    			CorrectID = Integer.valueOf(workData[5]);
			    			
			    			btn_rtk_index.setText(workData[6]);
			    			edt_rtk_base_antenna_height.setText(workData[7]);
		    				
		    			}
						else
						{
							/**저장된 값이 없다면 장치의 베이스 설정값을 가져온다.*/
							
							if(correctionDataSourceRadioBaseSettings_get != null)
							{
								rd_rtk_LLH.setChecked(true);
								
                                CorrectionDataFormat dataFormat = correctionDataSourceRadioBaseSettings_get.getDataFormat();
                                btn_rtk_format.setText(dataFormat.name().toString());
                                int index = 0;
                                // Finds the position of the device's format in Correctformat so
                                // CorrectID matches. If no element matches, CorrectID becomes 0.
                                for(int k=0;k< Correctformat.size();k++)
                                {
                                	if(Correctformat.get(k).equals(dataFormat))
                                	{
                                		index = k;
                                		break;
                                	}
                                }
                                
                                CorrectID = Integer.valueOf(index);
                                
                                short stationIndex = correctionDataSourceRadioBaseSettings_get.getStationIndex();
                                btn_rtk_index.setText(String.valueOf(stationIndex));
                                
                                edt_rtk_base_antenna_height.setText(String.valueOf(correctionDataSourceRadioBaseSettings_get.getAntennaHeight()));
							}
						
						}
					}
					catch(Exception ex)
					{
						
					}
				}
					
				});
		}
	   
	   
	   /**SetBase Activity 로 부터 받은 기준점 Get Function*/
		public void getSelectedPoint(ArrayList<BasicVO> list) {

			// Only the first point is used. An empty list throws here, outside the try block, and
			// reaches the caller.
			BasicVO m_vo = list.get(0);

			// The shared base point is replaced before parsing, so a parse failure below leaves it
			// only partly filled.
			Constants.BASPoint = new Point(false, true);  //초기화한다.
			Constants.baseKeyInuse = true;
			
			valueB = new BasicVO();
			
					try
					{

						// When data fields 9 and 10 are both filled, fields 9, 10 and 12 become
						// the base point directly. The boxes show fields 2 to 4 in XYZ mode and
						// fields 9, 10 and 12 otherwise.
						if(m_vo.getDATA_9() != null && !m_vo.getDATA_9().equals("")
								&& m_vo.getDATA_10() != null && !m_vo.getDATA_10().equals(""))
						{
							  String pblx = m_vo.getDATA_9();
							  String pbly = m_vo.getDATA_10();
							  String pblz = m_vo.getDATA_12();
							  
							  Constants.BASPoint.SetX(Double.parseDouble(pblx));
							  Constants.BASPoint.SetY(Double.parseDouble(pbly));
							  Constants.BASPoint.SetZ(Double.parseDouble(pblz));

							if(Constants.XYZ_RTK)  //현재 XYZ 설정일때 , 
							{
								  edt_rtk_base_x.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_2())));
								  edt_rtk_base_y.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_3())));
								  edt_rtk_base_z.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_4())));
							}
							else
							{
								  edt_rtk_base_x.setText(FunctionClass.getdoublePoint_0_8f(Double.valueOf(pblx)));
								  edt_rtk_base_y.setText(FunctionClass.getdoublePoint_0_8f(Double.valueOf(pbly)));
								  edt_rtk_base_z.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(pblz)));
							}

							//Antenna Height
							if (m_vo.getDATA_11() != null  && !m_vo.getDATA_11().equals("")) {
								edt_rtk_base_antenna_height.setText(m_vo.getDATA_11());
								/**높이값을 적용시킨다.*/
								Constants.CurrentSettings.setAntennaHeight(Double.valueOf(m_vo.getDATA_11()), true);
							}
							
							valueB.setDATA_1(m_vo.getDATA_2());
							valueB.setDATA_2(m_vo.getDATA_3());
							valueB.setDATA_3(m_vo.getDATA_4());		
						}
						else
						{
							if(Constants.XYZ_RTK)  //현재 XYZ 설정일때 , 
							{
								// With Nowcoord set, fields 1 to 3 and the matching doubles are
								// used as they are. Otherwise fields 2 to 4 are treated as TM grid
								// values and converted below.
								if(Constants.Nowcoord)
								{
									edt_rtk_base_x.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_1())));
									edt_rtk_base_y.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_2())));
									edt_rtk_base_z.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_3())));
									
									Constants.BASPoint.SetX(m_vo.getDouble_1());
									Constants.BASPoint.SetY(m_vo.getDouble_2());
									Constants.BASPoint.SetZ(m_vo.getDouble_3());
								}
								else
								{
									edt_rtk_base_x.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_2())));
									edt_rtk_base_y.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_3())));
									edt_rtk_base_z.setText(FunctionClass.getdoublePoint_0_4f(Double.valueOf(m_vo.getDATA_4())));

									// TM 좌표를 WGS84 로 변환하고 지오이드고를 더해 타원체고를 구한다.
									OutDouble outX = new OutDouble(0.0);
									OutDouble outY = new OutDouble(0.0);
									OutDouble outZ = new OutDouble(0.0);
									// The values are read back from the boxes after FunctionClass
									// has formatted them, so the conversion uses the text as it is
									// shown.
									double tmX = Double.valueOf(edt_rtk_base_x.getText().toString());
									double tmY = Double.valueOf(edt_rtk_base_y.getText().toString());
									double tmZ = Double.valueOf(edt_rtk_base_z.getText().toString());
									MainActivity.GL.TMToWGS84LLH(tmX, tmY, tmZ, outX, outY, outZ);
									OutDouble geoid = new OutDouble(0.0);
									MainActivity.GL.GetWGS84GeoidFromFile(outX.getValue(), outY.getValue(), geoid,
											Constants.SelectedGeoidModel);
									double geoidHeight = geoid.getValue();
									Constants.BASPoint.SetX(outX.getValue());
									Constants.BASPoint.SetY(outY.getValue());
									// Ellipsoidal height is the grid height plus the geoid height,
									// for example 50.0 plus 25.3 gives 75.3.
									Constants.BASPoint.SetZ(tmZ + geoidHeight);
								}
							}
							else
							{
								Constants.BASPoint.SetX(m_vo.getDouble_1());
								Constants.BASPoint.SetY(m_vo.getDouble_2());
								Constants.BASPoint.SetZ(m_vo.getDouble_3());
								
								edt_rtk_base_x.setText(String.valueOf(m_vo.getDouble_1()));
								edt_rtk_base_y.setText(String.valueOf(m_vo.getDouble_2()));
								
								edt_rtk_base_x.setText(FunctionClass.getdoublePoint_0_8f(m_vo.getDouble_1()));
								edt_rtk_base_y.setText(FunctionClass.getdoublePoint_0_8f(m_vo.getDouble_2()));
								edt_rtk_base_z.setText(FunctionClass.getdoublePoint_0_4f(m_vo.getDouble_3()));
							}

							if(Constants.Nowcoord)
							{
								valueB.setDATA_1(m_vo.getDATA_1());
								valueB.setDATA_2(m_vo.getDATA_2());
								valueB.setDATA_3(m_vo.getDATA_3());
							}
							else
							{
								valueB.setDATA_1(m_vo.getDATA_2());
								valueB.setDATA_2(m_vo.getDATA_3());
								valueB.setDATA_3(m_vo.getDATA_4());
							}
						}

					}
				
			catch (Exception E) {
			}

			// Cleared after every call, even when parsing failed, so Nowcoord applies to one
			// selection only.
			Constants.Nowcoord = false;
		}
		
		
		/** 베이스 종료 버튼 actionbar 눌렀을 때 ! */
		public void RTK_base_Disconnect()
		{
			// Same base shutdown as the Exit button, but it does not check ConnectedDevice and
			// does not leave the screen.
			try
			{
				
			    CanExit = false;
			    
			    if(Constants.UseRTKBase)
				{
					MainActivity.mBlueToothModule.TP_SDK_DisConnect_RTK();
					Constants.UseRTKBase = false;
					checkStart_Stop = false;
					Constants.CheckDownDevice = true;
					EventUIHandlerLayOut();
				}
				
			}
			catch(Exception ex)
			{
				
			}
		}

		/**베이스 작동 되다가 연결이 끊어졌을때 버튼 상태를 되돌린다.*/
		public void LinkdonwEvetn()
		{
			// Restores Start and enables the base and rover inputs. The coordinate boxes stay
			// disabled, and the tabs and LLH/XYZ choice are not changed.
			runOnActivitiesUiThread(new Runnable() {
				 @Override
				 public void run() {
					 
				  try
				   {
					 
						btn_rtk_format.setEnabled(true);
						btn_rtk_frequencies.setEnabled(true);
						btn_rtk_protocol.setEnabled(true);
						btn_rtk_index.setEnabled(true);
						btn_rtk_base_coordinates.setEnabled(true);
						
						/**ScanButton Click*/
						btn_rtk_base_ChannelScan.setEnabled(true);
						
						btn_rtk_rover_ChannelScan.setEnabled(true);
						
						edt_rtk_base_x.setEnabled(false);
						edt_rtk_base_y.setEnabled(false);
						edt_rtk_base_z.setEnabled(false);
						
						edt_rtk_base_antenna_height.setEnabled(true);
						
						btn_rtk_rover_format.setEnabled(true);
						btn_rtk_rover_frequencies.setEnabled(true);
						edt_rtk_rover_index.setEnabled(true);
						btn_rtk_rover_protocol.setEnabled(true);
						
						btn_radio_setting.setEnabled(true);
						btn_OK.setText(getActivity().getString(R.string.Start));
						btn_OK.setSymbol(R.drawable.icon_start_selector);
					 
						setStatusVRS(1);

				   }
				   catch(Exception ex)
				   {
					   ex.getMessage();
				   }
					
				 }
					
		     });
		}

		public void finishSetting()
		{}
	   
	   /** Radio Group Item Setting */
		private class BaseSetSelectDialog extends CustomDialogFragment implements
				RadioGroup.OnCheckedChangeListener {
			public static final String TAG = "BASESET";

			ArrayList<String> list_Group = new ArrayList<String>();
			Dialog mDlg;
			String strGroup = "";
			int Type = 0;
			boolean Checkbase = false;
	        int check_index = -1;
	        
			RadioGroup radioGroup;
			TextView tv_title;
			CustomButton btn_ok_code, btn_cancel;
			RelativeLayout navigateLayout;
			
			/**
			 * Stores the list, the picker type (0 format, 1 channel, 2 protocol) and whether the
			 * base or the rover buttons receive the choice.
			 */
			public BaseSetSelectDialog(ArrayList<String> list, int type,boolean CheckType) {
				list_Group = list;
				Type = type;
				Checkbase = CheckType;
			}

			@Override
			public Dialog onCreateDialog(Bundle savedInstanceState) {
				// Builds a title-less, transparent dialog that touches outside can't close, so
				// only OK or Cancel closes it.
				mDlg = new Dialog(getActivity());
				WindowManager.LayoutParams lpWindow = mDlg.getWindow().getAttributes();
				lpWindow.width = WindowManager.LayoutParams.WRAP_CONTENT;
				lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
				mDlg.getWindow().setAttributes(lpWindow);
				mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				mDlg.getWindow().setBackgroundDrawableResource(
						R.color.Transparent);
				mDlg.setCanceledOnTouchOutside(false);
				mDlg.setContentView(R.layout.rtk_radio_set_dlg);

				radioGroup = (RadioGroup) mDlg
						.findViewById(R.id.radiogroup_code);
				tv_title = (TextView) mDlg.findViewById(R.id.tv_title);
				btn_ok_code = (CustomButton) mDlg.findViewById(R.id.btn_ok);
				btn_ok_code.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String txtRadioButton;
						RadioButton radioBtn = (RadioButton) radioGroup
								.findViewById(radioGroup
										.getCheckedRadioButtonId());
						
						if (radioBtn == null) {
							return;
						}
						txtRadioButton = radioBtn.getText().toString();
                        
						//베이스 일때 셋팅
						if (Checkbase) {
							
							/**Format*/
							if (Type == 0) {
								
								CorrectName = txtRadioButton;
								btn_rtk_format.setText(CorrectName);
								// Radio button IDs are set to list positions below, so the checked
								// ID is directly the index into Correctformat.
								CorrectID = radioGroup.getCheckedRadioButtonId();
							}
							/** 채널*/
							else if (Type == 1) {
								
								ChannelName = txtRadioButton;
								btn_rtk_frequencies.setText(ChannelName);
								channelID = radioGroup.getCheckedRadioButtonId();
								channelindex = channelID;
							}
							
							else
							{  
								/**프로토콜을 읽어 오는 부분이다.*/
								ProtocolName = txtRadioButton;
								btn_rtk_protocol.setText(ProtocolName);
								ProtocolID = radioGroup.getCheckedRadioButtonId();
								
							}

						} else {

							/** 포맷 */
							if (Type == 0) {
								
								CorrectName = txtRadioButton;
								btn_rtk_rover_format.setText(CorrectName);
								CorrectID = radioGroup.getCheckedRadioButtonId();
							}
							else if (Type == 1) {
								
								ChannelName = txtRadioButton;
								btn_rtk_rover_frequencies.setText(ChannelName);

								channelID = radioGroup.getCheckedRadioButtonId();
							
								channelindex = channelID;
								
							}
							else
							{
								
								/**프로토콜을 읽어 오는 부분이다.*/
								ProtocolName = txtRadioButton;
								btn_rtk_rover_protocol.setText(ProtocolName);
								ProtocolID = radioGroup.getCheckedRadioButtonId();
							}

						}

						mDlg.dismiss();
					}
				});
				btn_cancel = (CustomButton) mDlg.findViewById(R.id.btn_cancel);
				btn_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDlg.dismiss();
					}
				});
			    
				// Before building, the current button label is matched against the list to find
				// the entry to preselect. If several entries match, the last one wins.
				if (Type == 0) {
					/** RTK of Format 용도로 쓰일 때 */
					tv_title.setText(getActivity().getString(R.string.RTK_Data_Type));

					if (rd_rtk_base.isChecked()) {
						
						for(int i=0;i<list_Group.size();i++)
						{
							if(btn_rtk_format.getText().toString().equals(list_Group.get(i).toString()))
							{
								CorrectID = i;
							}
						}
						
					} else if(rd_rtk_rover.isChecked())
					{
						
						for(int i=0;i<list_Group.size();i++)
						{
							if(btn_rtk_rover_format.getText().toString().equals(list_Group.get(i).toString()))
							{
								CorrectID = i;
							}
						}
					}
					
					check_index = CorrectID;
					
				} else if (Type == 1) {
					/** RTK of Frequencies 용도로 쓰일 때 */
					tv_title.setText(getActivity().getString(R.string.RTK_correction_Channel));
					
					check_index = channelID;
				}
				
				else  /**프로토콜 선택 부분*/
				{
					tv_title.setText(getActivity().getString(R.string.Radio_Protocol));
				    
					check_index = ProtocolID;
				}

				for (int i = 0; i < list_Group.size(); i++) {

					RadioButton radioBtn = new RadioButton(getActivity());
					RadioGroup.LayoutParams lpTxt = new RadioGroup.LayoutParams(
							RadioGroup.LayoutParams.MATCH_PARENT,
							RadioGroup.LayoutParams.WRAP_CONTENT);
					lpTxt.topMargin = 8;
					radioBtn.setLayoutParams(lpTxt);
					// The ID equals the list position, which the OK handler stores as CorrectID,
					// channelID or ProtocolID.
					radioBtn.setId(i);
					
					radioBtn.setText(list_Group.get(i));

					radioBtn.setTextColor(Color.rgb(0, 0, 0));
					radioBtn.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.radio_selector));
					radioBtn.setPadding(8, 5, 5, 5);
					radioBtn.setTextSize(17);
	                
					if(i == check_index)
					{
						radioBtn.setChecked(true);
					}
					
					radioGroup.addView(radioBtn);

				}
				radioGroup.setOnCheckedChangeListener(this);

				return mDlg;

			}

			@Override
			public void show(FragmentManager manager, String tag) {
				// The dialog is always shown under this class's TAG, whatever tag the caller
				// passes.
				super.show(manager, BaseSetSelectDialog.TAG);
			}

			/**
			 * Nothing happens when the selection changes; the choice is only read when OK is
			 * pressed.
			 */
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

			}

		}

		
		/**
		 * Picker dialog used by ShowRadioSetSelectDialog. It builds one radio button per list
		 * entry in its constructor and writes the chosen position and text back into the
		 * fragment's fields and buttons when OK is pressed.
		 */
		private class BaseSetSelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener {
			public static final String TAG = "BASESET";

			ArrayList<String> list_Group = new ArrayList<String>();
			String strGroup = "";
			int Type = 0;
			boolean Checkbase = false;
	        int check_index = -1;
	        
			RadioGroup radioGroup;
			TextView tv_title;
			CustomButton btn_ok_code, btn_cancel;
			RelativeLayout navigateLayout;
			
			public BaseSetSelectDialog2(Context context, ArrayList<String> list, int type,boolean CheckType)
		      {
		    	  super(context);
		    	  
		    	  requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	  getWindow().setBackgroundDrawableResource(R.color.Transparent);
		    	  setCanceledOnTouchOutside(false);
		    	  setContentView(R.layout.rtk_radio_set_dlg);
		    	  
		    	  list_Group = list;
					Type = type;
					Checkbase = CheckType;
		    	  
		    	  // Runs from the constructor after setContentView, because InitView looks up the
		    	  // views of that layout.
		    	  InitView();
		    	  
		      }

			public void InitView() {

				radioGroup = (RadioGroup) findViewById(R.id.radiogroup_code);
				tv_title = (TextView) findViewById(R.id.tv_title);
				btn_ok_code = (CustomButton) findViewById(R.id.btn_ok);
				btn_ok_code.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String txtRadioButton;
						RadioButton radioBtn = (RadioButton) radioGroup
								.findViewById(radioGroup
										.getCheckedRadioButtonId());
						
						if (radioBtn == null) {
							return;
						}
						txtRadioButton = radioBtn.getText().toString();
                        
						//베이스 일때 셋팅
						if (Checkbase) {
							
							/**Format*/
							if (Type == 0) {
								
								CorrectName = txtRadioButton;
								btn_rtk_format.setText(CorrectName);
								// The checked ID is the list position, so the format chosen here
								// becomes Correctformat.get(CorrectID) in RTKStart.
								CorrectID = radioGroup.getCheckedRadioButtonId();
							}
							/** 채널*/
							else if (Type == 1) {
								
								ChannelName = txtRadioButton;
								btn_rtk_frequencies.setText(ChannelName);
								// Also copied to channelindex so both channel fields agree.
								// RTKStart uses channelID to index Channelformat.
								channelID = radioGroup.getCheckedRadioButtonId();
								channelindex = channelID;
							}
							
							else
							{  
								/**프로토콜을 읽어 오는 부분이다.*/
								ProtocolName = txtRadioButton;
								btn_rtk_protocol.setText(ProtocolName);
								ProtocolID = radioGroup.getCheckedRadioButtonId();
								
							}

						} else {

							/** 포맷 */
							if (Type == 0) {
								
								CorrectName = txtRadioButton;
								btn_rtk_rover_format.setText(CorrectName);
								CorrectID = radioGroup.getCheckedRadioButtonId();
							}
							else if (Type == 1) {
								
								ChannelName = txtRadioButton;
								btn_rtk_rover_frequencies.setText(ChannelName);

								channelID = radioGroup.getCheckedRadioButtonId();
							
								channelindex = channelID;
								
							}
							else
							{
								
								/**프로토콜을 읽어 오는 부분이다.*/
								ProtocolName = txtRadioButton;
								btn_rtk_rover_protocol.setText(ProtocolName);
								ProtocolID = radioGroup.getCheckedRadioButtonId();
							}

						}

						dismiss();
					}
				});
				btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
				btn_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
			    
				// getActivity here is the fragment's method, so the fragment must still be
				// attached when the picker is built.
				if (Type == 0) {
					/** RTK of Format 용도로 쓰일 때 */
					tv_title.setText(getActivity().getString(R.string.RTK_Data_Type));

					if (rd_rtk_base.isChecked()) {
						
						for(int i=0;i<list_Group.size();i++)
						{
							if(btn_rtk_format.getText().toString().equals(list_Group.get(i).toString()))
							{
								CorrectID = i;
							}
						}
						
					} else if(rd_rtk_rover.isChecked())
					{
						
						for(int i=0;i<list_Group.size();i++)
						{
							if(btn_rtk_rover_format.getText().toString().equals(list_Group.get(i).toString()))
							{
								CorrectID = i;
							}
						}
					}
					
					check_index = CorrectID;
					
				} else if (Type == 1) {
					/** RTK of Frequencies 용도로 쓰일 때 */
					tv_title.setText(getActivity().getString(R.string.RTK_correction_Channel));
					
					check_index = channelID;
				}
				
				else  /**프로토콜 선택 부분*/
				{
					tv_title.setText(getActivity().getString(R.string.Radio_Protocol));
				    
					check_index = ProtocolID;
				}

				for (int i = 0; i < list_Group.size(); i++) {

					RadioButton radioBtn = new RadioButton(getActivity());
					RadioGroup.LayoutParams lpTxt = new RadioGroup.LayoutParams(
							RadioGroup.LayoutParams.MATCH_PARENT,
							RadioGroup.LayoutParams.WRAP_CONTENT);
					lpTxt.topMargin = 8;
					radioBtn.setLayoutParams(lpTxt);
					// Each ID equals the entry's list position, so index 0 also serves as a valid
					// selected ID.
					radioBtn.setId(i);
					
					radioBtn.setText(list_Group.get(i));

					radioBtn.setTextColor(Color.rgb(0, 0, 0));
					radioBtn.setButtonDrawable(getActivity().getResources().getDrawable(R.drawable.radio_selector));
					radioBtn.setPadding(8, 5, 5, 5);
					radioBtn.setTextSize(17);
	                
					if(i == check_index)
					{
						radioBtn.setChecked(true);
					}
					
					radioGroup.addView(radioBtn);

				}
				radioGroup.setOnCheckedChangeListener(this);

			}


			/**
			 * Intentionally empty; the selection is read only in the OK handler.
			 */
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

			}

		}
}
