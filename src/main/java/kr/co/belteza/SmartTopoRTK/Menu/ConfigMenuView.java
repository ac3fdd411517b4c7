/*
 * Shows the configuration submenu and sends each button to a settings screen, a calibration
 * chooser or an RTK restart. onClick checks global flags in Constants first, such as total station
 * mode, login, an open job and a connected device. The VRS button starts an asynchronous chain on
 * the receiver's RTK survey interface. RTKStop ends any survey, VRSStart_RTK starts one with an
 * internet link and an NTRIP correction source, VRSStop_RTK ends it again, and ReplacRTK opens the
 * RTK settings screen, with the plg_RTK progress dialog shown across the chain. A separate path
 * reads the tilt sensor calibration state and opens one of two bubble screens.
 */
package kr.co.belteza.SmartTopoRTK.Menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopoRTK.Calibration.RunningCalibrationThread;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopoRTK.Config.RTK_VRS_ChoiceDialog;
import kr.co.belteza.SmartTopoRTK.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopoRTK.Config.SetRTK_Setting;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.Get_E_bubble;
import kr.co.belteza.SmartTopoRTK.Modules.Get_Tilte_cal;
import kr.co.belteza.SmartTopoRTK.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.Ntrip;

import welvavex.jssi.android.communicators.TCPCommunicator;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning.SsiTiltedMeasurement;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.positioning.TiltSensorCalibrationState;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSource;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterControllerInternetSettings;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;

public class ConfigMenuView extends Fragment implements View.OnClickListener{
	View mView;
	public final static String TAG = "CONFIGVIEW";	
	/**
	 * Host activity, used to pass tilt calibration messages back through get_cal_State; set in
	 * onAttach.
	 */
	GeoEventListener mCallBack;
	private ImageButton btn_Config_Device,btn_Config_VRS,btn_Config_MeaType,
						btn_Config_Calibration,btn_BackMain;	
	
	private SurveySettings surveySettings;	
	/**
	 * pDlg covers the tilt calibration query and plg_RTK covers the whole RTK stop/start/stop
	 * chain; each is dismissed from the last callback of its chain.
	 */
	ProgressDialog pDlg,plg_RTK;
	/**
	 * Feature holds the tilted measurement interface and vrsFeature the RTK survey interface;
	 * vrsFeature is filled by Check_Rtkdevice and reused by RTKStop.
	 */
	ISsiInterface Feature,vrsFeature;	
	protected CorrectionDataSourceType correctionDataSourceType;
	protected LinkParameterType linkParameterType;
	/**
	 * Both are rebuilt on every VRSStart_RTK call and then wrapped into surveySettings;
	 * Check_Rtkdevice also overwrites linkParameter with an internal radio link.
	 */
	private ICorrectionDataSource correctionDataSource;
	private ILinkParameter linkParameter;
		
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {		
		mView =inflater.inflate(R.layout.config_menu_view, container, false);
		InitView();
		return mView;
	}

	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
		// The cast throws ClassCastException when the host activity does not implement
		// GeoEventListener, so this fragment can only attach to such an activity.
		mCallBack=(GeoEventListener)activity;		
	}

	private void InitView() {
		btn_Config_Device=(ImageButton)mView.findViewById(R.id.btn_Config_Device);
		btn_Config_Device.setOnClickListener(this);
		
		btn_Config_VRS=(ImageButton)mView.findViewById(R.id.btn_Config_VRS);
		btn_Config_VRS.setOnClickListener(this);
		
		btn_Config_MeaType=(ImageButton)mView.findViewById(R.id.btn_Config_ACC);
		btn_Config_MeaType.setOnClickListener(this);
		
		btn_Config_Calibration=(ImageButton)mView.findViewById(R.id.btn_Config_Calibration);
		btn_Config_Calibration.setOnClickListener(this);
		
		btn_BackMain=(ImageButton)mView.findViewById(R.id.btn_BackMain_con);
		btn_BackMain.setOnClickListener(this);
		
		// Total station mode swaps the device and measurement icons; the same choice is repeated
		// in onResume and ChangeMenu so the icons follow a mode change made while the fragment
		// exists.
		if(Constants.isTotalStation)
		{
    		btn_Config_Device.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_device_ts));
    		btn_Config_MeaType.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_other_ts));
	    	btn_Config_Device.setScaleType(ImageView.ScaleType.FIT_CENTER);
			btn_Config_MeaType.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		else
		{
    		btn_Config_Device.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_btn_deviceset));
    		btn_Config_MeaType.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_btn_measset));
	    	btn_Config_Device.setScaleType(ImageView.ScaleType.FIT_CENTER);
			btn_Config_MeaType.setScaleType(ImageView.ScaleType.FIT_CENTER);	
		}
	}	
	
	
	@Override
	public void onResume() {
		// Any exception while setting the icons is ignored, so super.onResume still runs.
		try
		{
			if(Constants.isTotalStation)
			{
	    		btn_Config_Device.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_device_ts));
	    		btn_Config_MeaType.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_other_ts));
		    	btn_Config_Device.setScaleType(ImageView.ScaleType.FIT_CENTER);
				btn_Config_MeaType.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			else
			{
	    		btn_Config_Device.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_btn_deviceset));
	    		btn_Config_MeaType.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_btn_measset));
		    	btn_Config_Device.setScaleType(ImageView.ScaleType.FIT_CENTER);
				btn_Config_MeaType.setScaleType(ImageView.ScaleType.FIT_CENTER);	
			}
		}catch(Exception e){}
		
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_Config_Device:
			// The device settings screen is opened only when CHECK_ENGINE is set; otherwise a
			// login-needed message is shown.
			if(Constants.CHECK_ENGINE)
				MainActivity.ReplaceFragment(DeviceConfigFragment.newInstance(), true,
					DeviceConfigFragment.TAG ,R.drawable.icon_setdev, R.string.Config_Device);
			else
				Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
			break;			
		case R.id.btn_Config_ACC:
			if(Constants.isTotalStation)
				Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
			else
				MainActivity.ReplaceFragment(SetMeasurementStyle.newInstance(), true,
					SetMeasurementStyle.TAG ,R.drawable.icon_getset, R.string.Config_MeasureStyle);			
			break;
		case R.id.btn_Config_Calibration:
			// The first clause adds nothing to the second: the dialog opens only when not in total
			// station mode and point offset use is anything but "y". For example, a value of "y"
			// falls to the last else and shows the point offset message.
			if(!Constants.isTotalStation && (Constants.CurrentSettings.getmPointOffset_Use().equals( "")|| !Constants.CurrentSettings.getmPointOffset_Use().equals( "y")))
			{
				// Calibration data belongs to a job, so an empty opened-job path blocks the
				// dialog.
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					CalibrationDialog dlg = new CalibrationDialog(getActivity());
					dlg.show();
				}
			}
	    	else if(Constants.isTotalStation)
	    	{
	    		Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
	    	}
	    	else
	    	{
	    		Toast.makeText(getActivity(), R.string.pointoffset_err_cannot_use, Toast.LENGTH_SHORT).show();
	    	}
			
			break;
		case R.id.btn_Config_VRS:
    		if(Constants.isTotalStation)
    		{
    			Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
    			break;
    		}
    		if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
    		{
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				break;
    		}
    		// The checks run in order: total station, open job, connected device, SDK in use, then
    		// an RTK probe. Each failing check shows its own message and stops; a receiver without
    		// the SDK gets the VRS/RTK choice instead, whose VRS button opens the NTRIP account screen.
    		if(Constants.ConnectedDevice)
    		{
    			if(!Constants.TP_SDK_use)
    	    	{
    	    		new RTK_VRS_ChoiceDialog(getActivity()).show();
    	    		break;
    	    	}
    			
    			// The RTK probe runs only when neither base nor rover mode is already active; when
    			// one of them is active, the receiver is already known to offer RTK.
    			if(!Constants.UseRTKBase && !Constants.UseRTKRover)
    			{
    				if(!Check_Rtkdevice())
    				{
    					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.RTK_device_error), Toast.LENGTH_LONG).show();
    					break;
    				}
    			}

            	// Restarting RTK ends the current base or rover session, so the user must confirm;
            	// No only closes the dialog and changes nothing.
            	AlertDialog.Builder bld=new  AlertDialog.Builder(getActivity());
            	bld.setCancelable(false)
            		.setMessage(getActivity().getResources().getString(R.string.Base_connect_stop))
            		.setPositiveButton(getActivity().getResources().getString(R.string.Yes), new DialogInterface.OnClickListener() {                    
            			@Override
                        public void onClick(DialogInterface dialog, int which) {
                        	RTKStop();
                        	dialog.dismiss();}
                    })
            		.setNegativeButton(getActivity().getResources().getString(R.string.No), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	dialog.dismiss();
                        }
        		}).show();
    		}
    		else
    		{
    			Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.RTK_Use_connect), Toast.LENGTH_SHORT).show();
    		}
    		break;
		case R.id.btn_BackMain_con:
			getActivity().onBackPressed();
			break;

		}
	}
	
	public void RTKStop()
	{
    	try
    	{
    		// Reuses the interface cached by Check_Rtkdevice when present, and otherwise asks the
    		// sensor for it.
    		if(vrsFeature==null)
    			vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
            plg_RTK =ProgressDialog.show(getActivity(), "", (String)getActivity().getString(R.string.RTKset_ing));
            // Both mode flags are cleared before the survey ends, so the next VRS click runs the
            // RTK probe again unless a later step sets them.
            Constants.UseRTKBase=false;
            Constants.UseRTKRover=false;  
            
            // The next step runs whether ending the survey succeeds or fails, so a receiver with
            // no survey running still goes on to VRSStart_RTK.
            AsyncCallback<Void> asyncCallback = new AsyncCallback<Void>() {

				@Override
				public void onResult(AsyncResult<Void> result)
				{
					try
					{
						Void res = result.getResult();						
						VRSStart_RTK();
					} 
					catch (Exception ex) 
					{						
						ex.getMessage();						
						VRSStart_RTK();
					}	
				}
            	
            };

    		((SsiRTKSurvey)vrsFeature).beginEndSurvey(asyncCallback);
    	}
    	catch(Exception e)
    	{
    		// The same holds when beginEndSurvey throws at once, for example when the interface
    		// cannot be cast to SsiRTKSurvey.
    		VRSStart_RTK();
    	}	

	}
	
	/**
	 * Always returns an empty list, so the survey starts with no extra RTK features.
	 */
	protected List<IRTKFeature> getRTKFeatures()
	{
		ArrayList<IRTKFeature> features   = new ArrayList<IRTKFeature>();
		return features;
	}	
	public void VRSStart_RTK()
	{
    	try
    	{
    		ISsiInterface isi = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);	
	        // Builds a fresh controller-internet link and NTRIP correction source for every start,
	        // so settings from an earlier run are not reused.
	        linkParameter = ((SsiRTKSurvey) isi).createLinkParameter(LinkParameterType.ControllerInternet);
            correctionDataSource = ((SsiRTKSurvey) isi).createCorrectionDataSource(CorrectionDataSourceType.NTRIP);
            // If the TCP communicator cannot be attached, the error is ignored and the survey
            // still starts with the link as created.
            try
            {
                           ((ILinkParameterControllerInternetSettings) linkParameter).setCommunicator(new TCPCommunicator(getActivity()));                    
            }
            catch(Exception ex)
            {
          	  
            }

            try
            {			  	
			  	Ntrip vrs=Constants.CurrentSettings.getNtripInfo();
				String id=vrs.getId();
				String pw=vrs.getPassword();
				String ip=vrs.getAddress();
				String Mountpoint=vrs.getMountpoint();
				// Integer.parseInt throws NumberFormatException on an empty or non-numeric port;
				// the empty catch then skips every NTRIP setting below.
				int port=Integer.parseInt(vrs.getPort());


				ICorrectionDataSourceNTRIPSettings vrsCorrection = (ICorrectionDataSourceNTRIPSettings) correctionDataSource;
				// The NTRIP source gets a fixed mount point and the CMR VRS format; the server
				// address and port come from the JVM system properties smarttopo.vrs.host and
				// smarttopo.vrs.port, each with a default when the property is unset.
				vrsCorrection.setMountPoint("VRS-CMR");
				vrsCorrection.setDataFormat (CorrectionDataFormat.CMRVRS);
				vrsCorrection.setPassword("YOUR_NTRIP_PASSWORD");
				vrsCorrection.setServerAddress(System.getProperty("smarttopo.vrs.host", "127.0.0.1"));
				vrsCorrection.setUser("surveyor");
				vrsCorrection.setServerPort(Integer.getInteger("smarttopo.vrs.port", 2101));
			}
			catch(Exception e)
	        {

	        }	
            surveySettings = new SurveySettings( linkParameter ,correctionDataSource,getRTKFeatures());
            try
            {
                        	
            	// On success the survey is ended again in VRSStop_RTK before the settings screen
            	// opens; on failure the dialog is dismissed and the settings screen opens at once.
            	AsyncCallback<Void> asyncCallback = new AsyncCallback<Void>() {

    				@Override
    				public void onResult(AsyncResult<Void> result)
    				{
    					try
    					{
    						Void res = result.getResult();						
        					VRSStop_RTK();

    					} 
    					catch (Exception ex) 
    					{
    						ex.printStackTrace();
    						plg_RTK.dismiss();
    						ReplacRTK();
    					}	
    				}
                	
                };
                
            	((SsiRTKSurvey)isi).beginStartSurvey(surveySettings, asyncCallback);	
            }
            catch(Exception ex)
            {
          	  	// A synchronous failure here or above only closes the progress dialog and leaves
          	  	// the user on this menu.
          	  	if(plg_RTK!=null)
          	  		plg_RTK.dismiss();
            }
    	}
    	catch(Exception e)
    	{
    		if(plg_RTK!=null)
    			plg_RTK.dismiss();
    	}	
	}
	
	public void VRSStop_RTK()
	{
		try
		{
    		ISsiInterface isi = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
			((SsiRTKSurvey)isi).getSurveyState().toString();
        	AsyncCallback<Void> asyncCallback = new AsyncCallback<Void>() {
				@Override
				public void onResult(AsyncResult<Void> result)
				{
					// Success and failure both close the progress dialog and open the RTK settings
					// screen, so the chain ends on that screen in either case.
					try
					{
						Void res = result.getResult();
						plg_RTK.dismiss();
    					ReplacRTK();
					} 
					catch (Exception ex) 
					{
						plg_RTK.dismiss();
						ReplacRTK();
					}	
				}
            	
            };			
			((SsiRTKSurvey)isi).beginEndSurvey(asyncCallback);
		}
		catch(Exception e)
    	{
    		if(plg_RTK!=null)
    			plg_RTK.dismiss();
    	}		
	}
	
	public void ReplacRTK()
	{
		// The survey callbacks may not run on the main thread, so the fragment switch is posted to
		// the UI thread; it is skipped when the fragment is no longer attached.
		runOnActivitiesUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				MainActivity.ReplaceFragment(new SetRTK_Setting(), true,
						SetRTK_Setting.TAG ,R.drawable.icon_vrs, R.string.RTK_set);
			}
		});		
	}
	
	/**
	 * Returns true only when the receiver provides the RTK survey interface and can create an
	 * internal radio link. Any exception, such as a null sensor or a failed cast, gives false.
	 */
	public boolean Check_Rtkdevice()
	{
		try
		{
			vrsFeature = null;
			vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
		   linkParameter = ((SsiRTKSurvey) vrsFeature).createLinkParameter(LinkParameterType.InternalRadio);		   
		   return true;
		}
		catch(Exception e)
    	{
    		return false;
    	}	
	}
	
	////////////////////////////////CalibrationDialog////////////////////////////////////////////
	class CalibrationDialog extends Dialog implements View.OnClickListener
	{
		/**
		 * Holds the file picker dialog built by FileOpen.
		 */
		Dialog adlg =null;
		TextView tv_title ;
		Button btn_make_new,btn_load_file;
		ImageButton btn_exit;
		
		public CalibrationDialog(Context context) {
			super(context);
			// The title feature must be requested before setContentView, or Dialog throws.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
	        setContentView(R.layout.calibration_select_dlg);
	        getWindow().setBackgroundDrawableResource(R.color.Transparent);
	        setCanceledOnTouchOutside(false); 		
			InitView();
		}
		
		private void InitView(){
			tv_title			=(TextView)findViewById(R.id.tv_title);
			btn_make_new		=(Button)findViewById(R.id.btn_first_button);
			btn_make_new.setOnClickListener(this);
			btn_load_file		=(Button)findViewById(R.id.btn_second_button);
			btn_load_file.setOnClickListener(this);
			btn_exit			=(ImageButton)findViewById(R.id.btn_third_button);
			btn_exit.setOnClickListener(this);
			
			tv_title.setText(getString(R.string.cal_tv_title));
			btn_make_new.setText(getString(R.string.make_new));
			btn_load_file.setText(getString(R.string.load));
		}

		@Override
		public void onClick(View v) {
			switch (v.getId())
			{
			case R.id.btn_first_button:
				// Copies the current calibration into CalibrationActivity.oldCE before a new one
				// is made on the calibration screen.
				CalibrationActivity.oldCE = new CalibrationElement(MainActivity.calibElement);
				MainActivity.ReplaceFragment(CalibrationActivity.newInstance(), true, CalibrationActivity.TAG ,R.drawable.icon_calib, R.string.Calibration);
				dismiss();
				break;
			case R.id.btn_second_button:
				// Without login the method returns before the final dismiss, so this dialog stays
				// open.
				if(Constants.CHECK_ENGINE)
				{
					FileOpen();
					dismiss();
				}
				else
				{
					Toast.makeText(getActivity(), getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
					return;
				}
				break;
			case R.id.btn_third_button:
				dismiss();
				break;
			}
			// Every other path dismisses here; a second dismiss on a closed dialog has no effect.
			dismiss();
		}
		
		
		public void FileOpen()
		{
			FileList fl = new FileList(getActivity());		
			// Files are listed from the calibration folder on external storage; the second
			// argument is passed to FileList as is.
			fl.setPath(Environment.getExternalStorageDirectory()+"/SmartTopo/Calibration/",
					"calibration");
			fl.setOnPathChangedListener(_OnPathChanged);
			fl.setOnFileSelected(_OnFileSelected);
			fl.setSelector(R.drawable.code_edit_one_selector);
			fl.setBackgroundColor(Color.WHITE);
			fl.setFocusable(true);
			fl.setFocusableInTouchMode(true);
			AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
					
			b.setTitle(getString(R.string.from_file_add));
			b.setView(fl);
			// The negative slot is labelled Commit and opens a second confirmation; the chosen
			// path and name arrive in _path and _fileName through _OnFileSelected.
			b.setNegativeButton(getString(R.string.Commit),new DialogInterface.OnClickListener()
		    {
				public void onClick(DialogInterface arg0, int arg1)
		        {
					try{
						String pointCaliName = Constants.CurrentSettings.getCalibrationName();
						// The name check runs before the empty-selection check, so choosing the
						// calibration already in use is rejected first.
						if(_fileName.equals(pointCaliName))
						{
							Toast.makeText(getActivity(), getString(R.string.msg_cannot_add_calibrationfile), Toast.LENGTH_SHORT).show();
							return;
						}
						if(_path.equals("") || _fileName.equals(""))
						{
							Toast.makeText(getActivity(), getString(R.string.msg_select_calibrationfile), Toast.LENGTH_SHORT).show();
							return;
						}
						
						AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
						b.setMessage(_fileName + getString(R.string.msg_file_add))
						.setCancelable(false)
						.setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {                    
							@Override
		                        public void onClick(DialogInterface dialog, int which) {		                        	
								ArrayList<CalibrationPointInfo> calibElements = new ArrayList<CalibrationPointInfo>();

								String pointCaliName = Constants.CurrentSettings.getCalibrationName();
		                        	// Checked again because the current calibration name may
		                        	// change while the confirmation is open.
		                        	if(_fileName.equals(pointCaliName))
		                        	{
		                        		Toast toast = Toast.makeText(getActivity(), getString(R.string.msg_using_file), Toast.LENGTH_SHORT);
									toast.show();
									return;
		                        	}
		                        	String cfile = _fileName;
		                        	// A file named after the open job with a .cal suffix, in any
		                        	// letter case, skips the CSV import, so calibElements stays
		                        	// empty when it reaches GetCalElementCpl. For job "A1",
		                        	// "a1.CAL" skips the import and "site.csv" runs it.
		                        	String filename = Constants.CurrentSettings.getOpenedJob()+".cal";
		                        	if(!cfile.equalsIgnoreCase(filename))
		                        	{
		                        		// Order matters: the CSV coordinate setting is read first,
		                        		// the coordinate system is applied, and only then are the
		                        		// points added and written back under the same file name.
		                        		CalibrationActivity.SettingCalCSVCoordinate(_path + _fileName);
		                        		CalibrationActivity.ReadCalCSV(_path + _fileName, calibElements);														
										Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();
		                        		CalibrationActivity.FileCalibrationPointAdd(calibElements);
										CalibrationActivity.WriteCalCSV(calibElements, _fileName);
		                        	}

		                        	// The built calibration is marked active and saved with its
		                        	// file name as both the current and the recent calibration,
		                        	// each with the second argument true.
		                        	MainActivity.calibrationApply = true;
		                        	MainActivity.calibElement = CalibrationActivity.GetCalElementCpl(calibElements);
		                        		Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(MainActivity.calibElement, "true"), true);
		                        	Constants.CurrentSettings.setCalibrationName(cfile,true);
		                        	Constants.CurrentSettings.setRecentCalibrationName(cfile,true);

		                        	// Existing polylines and point data are reworked in the
		                        	// background for the new calibration; "true" selects the
		                        	// calibration branch of CalibrationThread.
		                        	new CalibrationThread().execute("true");									
									
		                        	Toast toast = Toast.makeText(getActivity(), getString(R.string.msg_complete_calibration), Toast.LENGTH_SHORT);
									toast.show();
									// The selection is cleared after apply or cancel, so the next
									// Commit without a new pick gets the select-file message.
									_path = "";
									_fileName = "";
		                        	}
								}).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										_path = "";
										_fileName = "";
									}
								});
						AlertDialog alertDialog = b.create();           
						alertDialog.show(); 
						}
					catch(Exception e){}
		        }
		    });
			adlg = b.create();          
			adlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			adlg.show();
		}
		
		/**
		 * Path changes in the picker are ignored; only file selection is tracked.
		 */
		private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
			@Override
			public void onChanged(String absolutePath) {	
			}
		}; 
		
		String _path="";
		String _fileName = "";
		
		private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {
			@Override
			public void onSelected(String path, String fileName) {						
				_path=path;
				_fileName=fileName;
			}
		};			
	}

	private class CalibrationThread extends AsyncTask<String, String, String> {
		/**
		 * This pDlg shadows the fragment field of the same name, so the tilt query dialog is not
		 * touched.
		 */
		ProgressDialog pDlg;		
		RunningCalibrationThread CT = new RunningCalibrationThread();
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.CREATE_NEW_CALIBRATION_DLG));
		}
		
		@Override
		protected String doInBackground(String... params) {						
			
			// Only the exact string "true" runs the calibration edits; any other value runs the
			// job configuration edits.
			if(params[0].equals("true"))
			{
				CT.polylineChangeForCalibration();
				CT.PointDataEditForCalibration();
			}
			else
			{
				CT.polylineChangeForJobconfig();
				CT.PointDataEditForJobConfig();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed whatever the background work returned, since doInBackground always returns
			// null.
			pDlg.dismiss();			
		}
	}	

	protected void runOnActivitiesUiThread(Runnable runnable) 
	{
		if (getActivity() != null) 
		{
			getActivity().runOnUiThread(runnable);
		}
	}
	
	
	public void getTitleReadyMessage(final String Message) 
	{
		runOnActivitiesUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				// A state text containing "Need" means calibration is still required: the text is
				// shown and handed to the host activity through get_cal_State. Any other state
				// shows a fixed completion message.
				if(Message.contains("Need"))
				{
					Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
					mCallBack.get_cal_State(Message);
				}
				else
				{
					Toast.makeText(getActivity(), "캘리브레이션 완료", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}	
	
	public void CheckBubble_cal()
	{
		Feature=null;
		Feature=Constants.Sensor.getInterface(SsiInterfaceType.SsiTiltedMeasurement);
		// The progress dialog is shown before the interface is cast, so a failed cast still
		// reaches the catch that dismisses it.
		pDlg =ProgressDialog.show(getActivity(), "", "ebubble을 사용 하기 위한 캘리브레이션여부를 확인 중입니다.");
		try
		{
			AsyncCallback<TiltSensorCalibrationState> icallback = new AsyncCallback<TiltSensorCalibrationState>() 
			{
				@Override
				public void onResult(AsyncResult<TiltSensorCalibrationState> result) 
				{
					TiltSensorCalibrationState asret;
					try 
					{
						asret = result.getResult();
						// The state enum's toString is what the "Need" checks in
						// getTitleReadyMessage and get_cal_State test, so changing its names
						// changes which screen opens.
						getTitleReadyMessage(asret.toString()); 
					} 
					catch (Exception e) 
					{
					}
					// Dismissed after both success and a failed result, so the dialog never stays
					// open after a callback.
					pDlg.dismiss();
				}
			};
			((SsiTiltedMeasurement) Feature).beginGetCalibrationState(icallback);
		}
    	catch(Exception e)
    	{
    		pDlg.dismiss();
    	}	
	}	
	
	public void get_cal_State(String title)
	{
		// Same rule as getTitleReadyMessage: "Need" opens the calibration screen Get_Tilte_cal,
		// and anything else opens Get_E_bubble.
		if(title.contains("Need"))
    	{
			MainActivity.ReplaceFragment(Get_Tilte_cal.newInstance(), true,
					Get_Tilte_cal.TAG ,R.drawable.icon_vrs, R.string.ebubble_cal);
    	}
		else
		{
			MainActivity.ReplaceFragment(Get_E_bubble.newInstance(), true,
					Get_E_bubble.TAG ,R.drawable.icon_vrs, R.string.ebubble);
		}
	}
	
	/**
	 * Lets callers refresh the icons after total station mode changes; it reads the buttons, so it
	 * needs onCreateView to have run.
	 */
	public void ChangeMenu()
	{
		if(Constants.isTotalStation)
		{
    		btn_Config_Device.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_device_ts));
    		btn_Config_MeaType.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_other_ts));
	    	btn_Config_Device.setScaleType(ImageView.ScaleType.FIT_CENTER);
			btn_Config_MeaType.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		else
		{
    		btn_Config_Device.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_btn_deviceset));
    		btn_Config_MeaType.setImageDrawable(getResources().getDrawable(R.drawable.selector_submenu_btn_measset));
	    	btn_Config_Device.setScaleType(ImageView.ScaleType.FIT_CENTER);
			btn_Config_MeaType.setScaleType(ImageView.ScaleType.FIT_CENTER);	
		}
	}

}
