/*
 * Builds a custom action bar: a RelativeLayout inflated from a layout resource that shows the
 * title, the opened job, phone and receiver battery, satellite count, DOP values and status
 * buttons for either GNSS or total-station work. NMEA text arrives from the virtual-location
 * service through _Handler, and satellite counts arrive from the Bluetooth module through the
 * static changeSetGPS handler. NMEASendEvent parses each batch, converts the fix into the selected
 * coordinate system, sets the RTK icon and passes a Bundle to the activity through
 * GeoEventListener. Many views sit in static fields, which only the constructor assigns, so one
 * instance must exist before any static method is called.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.BufferedReader;
import java.util.Calendar;

import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationEditActivity;
import kr.co.belteza.SmartTopoRTK.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopoRTK.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopoRTK.Config.SetRTK_Setting;
import kr.co.belteza.SmartTopoRTK.Jobs.PreviewMapControl;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchMap;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopoRTK.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.FragmentMonitor;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.NMEA_Parser;
import kr.co.belteza.SmartTopoRTK.Modules.VirtualStartClass;
import kr.co.belteza.SmartTopoRTK.QuickAction.NMEA_ActionItem;
import kr.co.belteza.SmartTopoRTK.QuickAction.NMEA_InfoAction;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.TotalStation.BasicMenu_Fragment;

import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

/**
 * Registers itself as the click and long-click listener of its own buttons, so onClick and
 * onLongClick dispatch on the view id.
 */
public class CustomActionBar extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener{

	/**
	 * Host activity; the constructor also casts it to GeoEventListener, so it must implement that
	 * interface.
	 */
	Activity ac;

	Context mContext=null;
	private TextView action_bar_title = null;

	/**
	 * Static so the static setters can reach it; it holds the last instance's view when more than
	 * one bar is built.
	 */
	private static RelativeLayout ll_dopBar;

	private RelativeLayout ll_navigation;

	/**
	 * Tracks whether the navigation button opened the left drawer; only onClick toggles it, and
	 * the constructor resets it.
	 */
	public boolean leftmenu_draw = false;

	private ImageButton ImgBtn_OpenRightDrawer;
	private DrawerLayout mDrawer;

	/**
	 * Static view references shared by the static helpers below; each constructor call overwrites
	 * them with the views of the newest bar.
	 */
	private static TextView  txt_PDOP,txt_HDOP,txt_VDOP,txt_temp1,txt_temp2,txt_temp3;
	public static TextView txt_gpsCount, txt_machineHeight;
	public static TextView tv_PrismConstant;

	private TextView txt_OpenedJob;
	private TextView txt_phone_bat;
	private TextView txt_rcv_bat;

	private ImageView img_Logo;

	public static ImageButton btn_gpsStatus;
	
	public static ImageButton btn_RTK;
	public static ImageButton btn_VRS;
	public static ImageButton btn_imgLaser;
	/**
	 * Laser on/off state for the total station, toggled by the laser button and by changeLaer.
	 */
	public static boolean check_Laser = false;

	static boolean threadFlag;

	/**
	 * True while the virtual-location service was started from this bar's long-press dialog;
	 * onLongClick and CloseVirtual read it to decide whether to stop it.
	 */
	public boolean checkVirtual = false;

	private FragmentMonitor fragMonitor;

	private GeoEventListener mCallBack;

	private VirtualStartClass VirtualClass;

	private SoundPool sound_pool;

	private int sound_beep;

	/**
	 * The constructor hands this handler to BlueToothModule.GPScount; each message's obj is turned
	 * into a string and parsed as the satellite count.
	 */
	public static Handler changeSetGPS = new Handler() {

		public void handleMessage(Message msg) {

			if (msg == null)
				return;

			String rec = msg.obj.toString();
			// Integer.valueOf throws NumberFormatException on a non-numeric obj, and the handler
			// does not catch it.
			if (rec != "-1")
				setGpsCount(Integer.valueOf(rec));

		}
	};

	/**
	 * Receives messages from VirtualStartClass, which is built with this handler; each obj string
	 * is passed to NMEASendEvent on the handler's thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler _Handler = new Handler() 
	{
		public void handleMessage( Message msg ) 
		{				
			String strTmp = msg.obj.toString();									
			if (strTmp == null) return;
			NMEASendEvent(strTmp);
		}			
	};

	/**
	 * One parser reused for every batch, so each Set* call replaces what it parsed before.
	 */
	NMEA_Parser np = new NMEA_Parser();
	private String NMEAData = "", strGGA = "";

	/**
	 * Latest sentence of each NMEA type. GGA, GSA and GST are cleared after each batch, while VTG,
	 * RMC and ZDA are kept and parsed again when a later batch lacks them.
	 */
	private String GGAData="",GSAData ="",GSTData = "" ,VTGData = "" ,RMC_ZDAData="" ,ZDAData="";   
	private double DEFAULT_HDOP = 0,DEFAULT_VDOP = 0;
	private double ant_height = 0;

	/**
	 * Becomes true after the first GST sentence that parses; from then on, batches without GST
	 * leave HDOP and VDOP out of the Bundle.
	 */
	public boolean  CheckGST = false;

	CustomShardPreference shpref = null;
	BufferedReader br = null;
	
	Thread th2;

	ISsiInterface vrsFeature;
	private ILinkParameter linkParameter;

	/**
	 * Inflates the layout into this view, looks up and wires the views, starts the icon in the
	 * not-good RTK state so its tag is set, creates the virtual-location helper and a beep sound,
	 * and registers the satellite-count handler with the Bluetooth module.
	 */
	public CustomActionBar(Activity ac, Context context, DrawerLayout DrawerLayout, FragmentMonitor fragmentMonitor) {
		super(context);
		mContext = context;
		this.ac = ac;
		mCallBack = (GeoEventListener)ac;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate(R.layout.action_bar_title_layout, this, true);

		mDrawer = DrawerLayout;
		action_bar_title = (TextView)findViewById(R.id.action_bar_title);
		ll_navigation  = (RelativeLayout)findViewById(R.id.ll_navigation);		
		ll_navigation.setOnClickListener(this);
		ll_dopBar = (RelativeLayout)findViewById(R.id.ll_dopBar);

		ImgBtn_OpenRightDrawer = (ImageButton)findViewById(R.id.ImgBtn_OpenRightDrawer);
		ImgBtn_OpenRightDrawer.setOnClickListener(this);

		fragMonitor = fragmentMonitor;

		txt_temp1 = (TextView)findViewById(R.id.txt_temp1);
		txt_temp2 = (TextView)findViewById(R.id.txt_temp2);
		txt_temp3 = (TextView)findViewById(R.id.txt_temp3);

		txt_PDOP 	 = (TextView)findViewById(R.id.txt_PDOP);
		txt_HDOP 	 = (TextView)findViewById(R.id.txt_HDOP);
		txt_VDOP 	 = (TextView)findViewById(R.id.txt_VDOP);
		txt_OpenedJob = (TextView)findViewById(R.id.txt_OpenedJob);
		txt_phone_bat = (TextView)findViewById(R.id.txt_phone_bat);
		txt_rcv_bat = (TextView)findViewById(R.id.txt_rcv_bat);

		btn_RTK = (ImageButton)findViewById(R.id.img_gpsRTK);
		btn_VRS = (ImageButton)findViewById(R.id.img_gpsVRS);
		btn_imgLaser = (ImageButton)findViewById(R.id.img_Laser);

		txt_gpsCount = (TextView)findViewById(R.id.txt_gpsCount);
		btn_gpsStatus = (ImageButton)findViewById(R.id.img_gpsStatus); 

		txt_machineHeight = (TextView)findViewById(R.id.txt_machineHeight);
		tv_PrismConstant = (TextView)findViewById(R.id.txt_TargetConstValue);

		btn_gpsStatus.setOnClickListener(this);
		btn_gpsStatus.setOnLongClickListener(this);
		btn_RTK.setOnClickListener(this);
		btn_VRS.setOnClickListener(this);
		btn_imgLaser.setOnClickListener(this);

		// Called before any other code reads btn_RTK's tag; ResidRtKStatus unboxes that tag and
		// would fail if it were still null.
		setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);

		img_Logo = (ImageView)findViewById(R.id.img_Logo);

		VirtualClass = new VirtualStartClass(mContext,_Handler);

		// Up to five streams on the alarm stream; the load is asynchronous, so sound_beep may not
		// be ready to play immediately.
		sound_pool = new SoundPool(5, AudioManager.STREAM_ALARM, 1);
		sound_beep = sound_pool.load(mContext,R.raw.connected,1);

		// Exposes the static handler so the Bluetooth module can post satellite counts without
		// holding a reference to this bar.
		BlueToothModule.GPScount = changeSetGPS;

		leftmenu_draw = false;
	}

	/**
	 * A count of zero also resets the three DOP values to "0.000" and restores the PDOP/H/V
	 * labels; any other count updates only the number and leaves the DOP text as it is.
	 */
	public static void setGpsCount(int gpsCount) {
		if (gpsCount == 0) {
			ll_dopBar.setVisibility(View.VISIBLE);
			txt_gpsCount.setText(String.valueOf(gpsCount));
			txt_PDOP.setText("0.000");
			txt_VDOP.setText("0.000");
			txt_HDOP.setText("0.000");
			txt_temp1.setText("PDOP");
			txt_temp2.setText("H");
			txt_temp3.setText("V");
		} else {
			ll_dopBar.setVisibility(View.VISIBLE);
			txt_gpsCount.setText(String.valueOf(gpsCount));
		}
	}

	/**
	 * With num 0 only the machine-height text changes; any other num also blanks the DOP values
	 * and labels. Exceptions, such as views not yet assigned, are swallowed.
	 */
	public static void setTotalCount(double TotalCount, int num)
	{
		if(num==0)
		{
			try{
				txt_machineHeight.setText(String.valueOf(TotalCount));
				return;
			}
			catch(Exception e){}
		}
		// The num-0 branch returns inside its try, so this block runs only for other num values or
		// when that first setText threw.
		try{

			txt_PDOP.setText(" ");
			txt_VDOP.setText(" ");
			txt_HDOP.setText(" ");

			txt_temp1.setText(" ");
			txt_temp2.setText(" ");
			txt_temp3.setText(" ");

			txt_machineHeight.setText(String.valueOf(TotalCount));

		}
		catch(Exception e){}
	}

	/**
	 * Blanks the DOP values and labels for total-station display; unlike setTotalCount it lets
	 * exceptions propagate.
	 */
	public static void ConnecTotal()
	{
		txt_PDOP.setText(" ");
		txt_VDOP.setText(" ");
		txt_HDOP.setText(" ");

		txt_temp1.setText(" ");
		txt_temp2.setText(" ");
		txt_temp3.setText(" ");
	}

	/**
	 * Switches the bar between total-station and GNSS layouts according to
	 * Constants.isTotalStation. The total-station path needs MainActivity.mBlueToothModule to be
	 * set.
	 */
	public static void SetTotalLaserActionBar()
	{
		if( Constants.isTotalStation)
		{
			txt_gpsCount.setVisibility(View.GONE);
			txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));

			// Both device branches turn the laser off with command 202 and show the off icon; they
			// differ only in whether the laser button stays enabled, which device 2 does not.
			if( Constants.TotalDeviceName == 2){
				check_Laser=false;											

				MainActivity.mBlueToothModule.WriteTotalStationCommand(202);

				btn_VRS.setVisibility(View.GONE);
				btn_imgLaser.setVisibility(View.VISIBLE);
				btn_imgLaser.setImageResource(R.drawable.btn_total_laser_off_selector);
				btn_imgLaser.setEnabled(false);

			}else{

				check_Laser=false;

				MainActivity.mBlueToothModule.WriteTotalStationCommand(202);

				btn_VRS.setVisibility(View.GONE);
				btn_imgLaser.setVisibility(View.VISIBLE);
				btn_imgLaser.setImageResource(R.drawable.btn_total_laser_off_selector);
				btn_imgLaser.setEnabled(true);
			}
		}
		else
		{
			// GNSS mode restores the DOP labels, shows the RTK/VRS buttons and resets the RTK icon
			// through setActionBarRTK so its tag matches.
			txt_temp1.setText("PDOP");
			txt_temp2.setText("H");
			txt_temp3.setText("V");
			btn_VRS.setVisibility(View.VISIBLE);
			btn_RTK.setVisibility(View.VISIBLE);

			btn_imgLaser.setVisibility(View.GONE);
			tv_PrismConstant.setVisibility(View.GONE);

			setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
			txt_gpsCount.setVisibility(View.VISIBLE);

		}
	}
	/**
	 * Stores target type "P" and value v in the settings without saving them to the file (both
	 * setters get false), then shows v in the prism-constant view.
	 */
	public  void SettingPentax(int v)
	{
		Constants.CurrentSettings.setTotalTarget("P",false);
		Constants.CurrentSettings.setTargetV(v, false);

		// This local variable shadows the static tv_PrismConstant, although both are looked up by
		// the same id.
		TextView 	tv_PrismConstant = (TextView) findViewById(R.id.txt_TargetConstValue);
		tv_PrismConstant.setText(String.valueOf(v));
	}

	/**
	 * Blanks only the three DOP values and leaves their labels in place.
	 */
	public static void setTotalDataForActionBar()
	{
		try{

			txt_PDOP.setText(" ");
			txt_VDOP.setText(" ");
			txt_HDOP.setText(" ");

		}
		catch(Exception e){}
	}

	public static void setActionBarVRS(int resId) {
		btn_VRS.setImageResource(resId);
	}

	/**
	 * The tag mirrors the image resource id so ResidRtKStatus and setStatusRTK can tell which icon
	 * is showing; calls that use setImageResource directly leave the tag unchanged.
	 */
	public static void setActionBarRTK(int resId) {
		btn_RTK.setImageResource(resId);
		btn_RTK.setTag(resId);
	}

	/**
	 * Throws a NullPointerException if no tag has been set, which setActionBarRTK in the
	 * constructor prevents.
	 */
	public static int ResidRtKStatus(){
		return (Integer) btn_RTK.getTag();
	}

	public void SetActionBarTitle(int resId){
		action_bar_title.setText(resId);
	}

	public void SetActionBarTitle(String txt){
		action_bar_title.setText(txt);
	}

	/**
	 * A zero argument leaves that part unchanged, so callers can update only the logo or only the
	 * title.
	 */
	public void SetActionBarTitleLogo(int id,int txt){
		if(id!=0)
			img_Logo.setImageResource(id);
		if(txt!=0)
			action_bar_title.setText(txt);
	}

	@Override
	public void onClick(View v) {

		try {		

			// Every case runs inside the outer try; any exception is printed and the click is
			// ignored.
			switch (v.getId()) {

			// The right drawer toggles only while the left drawer is closed. Stake-out and
			// calibration screens also block it during a survey, and several map screens never
			// open it.
			case R.id.ImgBtn_OpenRightDrawer:

				// Reads the top fragment from MainActivity's static monitor, while the navigation
				// case uses the monitor passed to the constructor.
				final Fragment f = MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
				if(f instanceof SurveyStakeOutMapControl)
				{
					SurveyStakeOutMapControl VC = (SurveyStakeOutMapControl)f;
					if (!VC.isSurveyNow() && !mDrawer.isDrawerOpen(Gravity.START)) {
						if (!mDrawer.isDrawerOpen(Gravity.END)) {
							mDrawer.openDrawer(Gravity.END);
						} else {
							mDrawer.closeDrawers();
						}
					}
					return;
				}else if(f instanceof CalibrationEditActivity){
					CalibrationEditActivity VC = (CalibrationEditActivity)f;
					if (!VC.isSurveyNow() && !mDrawer.isDrawerOpen(Gravity.START)) {
						if (!mDrawer.isDrawerOpen(Gravity.END)) {
							mDrawer.openDrawer(Gravity.END);
						} else {
							mDrawer.closeDrawers();
						}
					}
					return;
				}
				else if(f instanceof SearchPoint_Add)
					return;
				else if(f instanceof SearchMap)
					return;
				else if(f instanceof PreviewMapControl)
					return;
				else if(f instanceof SurveyReadyFragment)
					return;
				else if(f instanceof IPAddPointMap)
					return;

				// Default path for every other fragment: open the right drawer if it is closed,
				// otherwise close all drawers.
				if (!mDrawer.isDrawerOpen(Gravity.START)) {
					if (!mDrawer.isDrawerOpen(Gravity.END)) {
						mDrawer.openDrawer(Gravity.END);
					} else {
						mDrawer.closeDrawers();
					}
				}


				break;

			// On the main menu the button toggles the left drawer and keeps leftmenu_draw in step;
			// on any other screen it acts as Back.
			case R.id.ll_navigation:

				final Fragment ff = fragMonitor.PeekFragment().getNowFragment();

				// Compares exact classes, so a subclass of MainMenuView is treated as another
				// screen and triggers Back.
				if (ff.getClass().equals(MainMenuView.class)) {
					if (!leftmenu_draw) {

						mDrawer.openDrawer(Gravity.START);
						leftmenu_draw = true;

					} else {
						mDrawer.closeDrawers();
						leftmenu_draw = false;
					}
				} else {
					MainActivity.callOnbackPressed();
				}

				break;

			// When a device is connected the status button shows device info; when none is
			// connected it opens device configuration instead.
			case R.id.img_gpsStatus:
				if( Constants.ConnectedDevice)
				{
					// For a total station the machine-height dialog opens only while
					// BasicMenu_Fragment is the current screen; other screens ignore the click.
					if( Constants.isTotalStation ){
						Fragment fN = MainActivity.getNowFragment();
						if(fN instanceof BasicMenu_Fragment)
						{
							new CustomDialog(MainActivity.getNowFragment().getActivity(), R.style.cust_dialog, 59, Constants.DEVICE_NAME, "TOTALMACHINEHIGHT").show();
						}
					}else{
						// The popup is anchored to the status button and starts with empty
						// coordinate text, which SetGpsStatus fills later. The boolean passed is
						// false for coordinate modes 12 and 13 and true for the rest.
						NMEA_item = new NMEA_ActionItem();
						NMEA_item.setLAT_LON("", "", "", "");
						NMEA_item.setTM_X_Y("", "");
						if(Constants.COORDINATE_VALUE != 13 && Constants.COORDINATE_VALUE != 12)
							NMEA_Action = new NMEA_InfoAction(btn_gpsStatus, true);
						else
							NMEA_Action = new NMEA_InfoAction(btn_gpsStatus, false);

						NMEA_Action.addActionItem(NMEA_item);
						NMEA_Action.show();
						// Also opens the full NMEA dialog, which assigns the txt_* fields that
						// SetGpsStatus and disconnectfunction write to.
						try{
							ShowNMEADialog();
						}catch(Exception e){
							String err = e.getMessage();
						}
					}
				}
				else{

					// Search and preview screens ignore the click while no device is connected.
					final Fragment frag = MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
					if(frag instanceof SearchPoint_Add)
						return;
					else if(frag instanceof SearchMap)
						return;
					else if(frag instanceof PreviewMapControl)
						return;

					// The configuration screen opens only when Constants.CHECK_ENGINE is true and
					// only if no fragment with its tag is already present.
					if(Constants.CHECK_ENGINE ){							
						if(!Constants.CHECK_ENGINE){
							Toast.makeText(mContext, R.string.msg_login_need, Toast.LENGTH_SHORT).show();
							return;
						}else{
							if(MainActivity.findFragmentByTAG(DeviceConfigFragment.TAG) != null)
								return;

							MainActivity.ReplaceFragment(DeviceConfigFragment.newInstance(), true, DeviceConfigFragment.TAG, R.drawable.icon_setdev, R.string.Config_Device);
							return;
						}
					}

				}
				break;

			case R.id.img_gpsRTK:

				// For a total station this button edits the target constant; device 5 first
				// receives command 302.
				if (Constants.isTotalStation) {

					if (Constants.TotalDeviceName == 5) {
						MainActivity.mBlueToothModule.WriteTotalStationCommand(302);
					}

					new CustomDialog(MainActivity.getNowFragment().getActivity(),
							R.style.cust_dialog, 29,
							MainActivity.mainActivity
									.getString(R.string.basicmenu_constant_input),
							"TSTARGET").show();

				} else {
					
					// In GNSS mode the button opens the measurement-style screen. Stake-out blocks
					// it during a survey, several map screens ignore it, and it is not opened
					// twice.
					Fragment f1 =MainActivity.getNowFragment();
					// On the stake-out screen the target-constant view is hidden before any check
					// runs, so it is hidden even when the click is then ignored.
					if(f1 instanceof SurveyStakeOutMapControl)
					{
						((TextView)findViewById(R.id.txt_TargetConstValue)).setVisibility(View.GONE);
						SurveyStakeOutMapControl VC = (SurveyStakeOutMapControl)f1;
						if(VC.isSurveyNow())
							return;
						else
						{
							if (MainActivity.findFragmentByTAG(SetMeasurementStyle.TAG) != null)
								return;

							MainActivity.ReplaceFragment(new SetMeasurementStyle(), true, SetMeasurementStyle.TAG, R.drawable.icon_getset, R.string.Config_MeasureStyle);

							return;
						}
					}
					else if(f1 instanceof SearchPoint_Add)
						return;
					else if(f1 instanceof SearchMap)
						return;
					else if(f1 instanceof PreviewMapControl)
						return;
					else if(f1 instanceof IPAddPointMap)
						return;


					if (MainActivity.findFragmentByTAG(SetMeasurementStyle.TAG) != null)
						return;

					MainActivity.ReplaceFragment(new SetMeasurementStyle(), true, SetMeasurementStyle.TAG, R.drawable.icon_getset, R.string.Config_MeasureStyle);

				}

				break;

			// Each guard below shows a toast and returns, so the settings screen opens only when
			// all pass. The order is: device connected, SDK in use, an RTK-capable device unless
			// base or rover mode is already active, a job opened, and the screen not already
			// showing.
			case R.id.img_gpsVRS:

				if(!Constants.ConnectedDevice ){
					Toast.makeText(mContext, mContext.getResources().getString(R.string.RTK_Use_connect), Toast.LENGTH_SHORT).show();
					return;
				}

				if(!Constants.TP_SDK_use)
				{
					Toast.makeText(mContext, mContext.getResources().getString(R.string.RTK_Use_SP60), Toast.LENGTH_SHORT).show();
					return;
				}

				// Check_Rtkdevice runs only when neither RTK mode is active, and it also stores
				// vrsFeature for RTKStop.
				if(!Constants.UseRTKBase && !Constants.UseRTKRover){
					if(!Check_Rtkdevice()){
						Toast.makeText(mContext, mContext.getResources().getString(R.string.RTK_device_error), Toast.LENGTH_LONG).show();
						return;
					}
				}

				// An opened job is recognised by a non-empty job path in the current settings.
				if( "".equals(Constants.CurrentSettings.getOpenedJobGmfPath()) ){
					Toast.makeText(mContext, R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					return;					
				}

				try{
					if(MainActivity.getNowFragment() instanceof SetRTK_Setting)
					{
						Toast.makeText(mContext, mContext.getResources().getString(R.string.MSG_OPENED_SCREEN), Toast.LENGTH_LONG).show();
						return;
					}
				}catch(Exception e){}

				// Not cancelable, so the user has to answer Yes or No.
				AlertDialog.Builder dialog=new AlertDialog.Builder(MainActivity.mainActivity).setCancelable(false);
				dialog.setMessage(mContext.getResources().getString(R.string.Base_connect_stop));
				dialog.setPositiveButton(mContext.getString(R.string.Yes), new DialogInterface.OnClickListener() {						
					public void onClick(DialogInterface dialog, int whichButton) {
						// Stops the running RTK session before the RTK settings screen replaces
						// the current one.
						RTKStop();
						MainActivity.ReplaceFragment(new SetRTK_Setting(), true, SetRTK_Setting.TAG, R.drawable.icon_vrs, R.string.RTK_set);
						dialog.dismiss();
					}});
				dialog.setNegativeButton(mContext.getString(R.string.No),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
				dialog.show();

				break;

			case R.id.img_Laser:
				try
				{
					// Turning the laser on is allowed only for device 1 (command 201); other
					// devices return before Constants.checkLaset changes. Turning it off sends 202
					// for any device.
					if(!check_Laser )
					{	
						if(Constants.TotalDeviceName == 1)
						{
							check_Laser=true;	
							MainActivity.mBlueToothModule.WriteTotalStationCommand(201);
							btn_imgLaser.setImageResource(R.drawable.btn_total_laser_on_selector);
						}
						else
							return;
						Constants.checkLaset = true;
					}
					else
					{
						check_Laser=false;

						MainActivity.mBlueToothModule.WriteTotalStationCommand(202);
						btn_imgLaser.setImageResource(R.drawable.btn_total_laser_off_selector);
						Constants.checkLaset = false;
					}
					// A running total-station stake-out is reset after every laser change; any
					// failure there is ignored.
					try{
						if(TotalStationMapControl.isStakeOutStart )
							mCallBack.StakeoutCommendreset();	
					}catch(Exception e){}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}


				break;
			}

		} catch ( Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns true when the sensor's RTK survey interface can create an internal-radio link
	 * parameter. A missing interface or a failed cast or creation throws and yields false. The
	 * interface and the parameter are kept in fields as a side effect.
	 */
	@SuppressWarnings("deprecation")
	public boolean Check_Rtkdevice(){
		boolean check = true;
		vrsFeature = null;
		// Constants.Sensor must already be set; a null Sensor throws here, outside the try, and
		// reaches the caller.
		vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
		try{
			linkParameter =((SsiRTKSurvey)vrsFeature).createLinkParameter(LinkParameterType.InternalRadio);
		}catch(Exception e ){
			check = false;
		}

		return check;
	}

	/**
	 * Clears both RTK mode flags first and then asks the stored vrsFeature to end the survey. If
	 * vrsFeature is null the cast call throws and the exception is swallowed after the flags are
	 * already cleared.
	 */
	public void RTKStop(){
		try{
			Constants.UseRTKBase = false;
			Constants.UseRTKRover = false;
			((SsiRTKSurvey)vrsFeature).beginEndSurvey(new AsyncCallback<Void>(){
				@Override
				public void onResult(AsyncResult<Void> arg0) {
					// VRSStart_RTK runs whether or not getResult throws, so the module restarts
					// RTK after any outcome of the end request.
					try {
						Void r = arg0.getResult();
						MainActivity.mBlueToothModule.VRSStart_RTK();
					} catch (Exception e) {
						String errmsg = e.getMessage();
						MainActivity.mBlueToothModule.VRSStart_RTK();
					}
				}
			});
		}catch(Exception e){

		}
	}

	public void change_Protocol(){


	}

	public void setVRSStatus(boolean isOn){

	}

	/**
	 * For device 1, t == 0 means off and any other value means on, and the button icon and both
	 * flags follow. Every other device gets the off icon, a disabled button and checkLaset false.
	 */
	public void changeLaer(int t)
	{
		try{
			if(Constants.TotalDeviceName == 1){

				if(t==0)
				{
					check_Laser=false;

					btn_imgLaser.setImageResource(R.drawable.btn_total_laser_off_selector);
					Constants.checkLaset = false;
				}
				else
				{
					check_Laser=true;

					btn_imgLaser.setImageResource(R.drawable.btn_total_laser_on_selector);
					Constants.checkLaset = true;
				}

			}else{

				btn_imgLaser.setImageResource(R.drawable.btn_total_laser_off_selector);				
				btn_imgLaser.setEnabled(false);
				Constants.checkLaset = false;		
			}
		}
		catch(Exception e){}
	}

	/**
	 * Shows the back-arrow icon inside the navigation area; setImageNavigationDrawer below
	 * restores the drawer icon.
	 */
	public void setImageNavigation(){
		final ImageView imgBtn_Navigation = (ImageView)ll_navigation.findViewById(R.id.img_drawer);
		imgBtn_Navigation.setImageResource(R.drawable.ic_action_previous_item);
	}

	public void setImageNavigationDrawer(){
		final ImageView imgBtn_Navigation = (ImageView)ll_navigation.findViewById(R.id.img_drawer);
		imgBtn_Navigation.setImageResource(R.drawable.ic_drawer);
	}

	/**
	 * Only the three DOP arguments are used. PDOP is shown with one decimal and HDOP/VDOP with
	 * three; for example PDOP 1.83 gives "1.8".
	 */
	public void setNMEADataForActionBar(int SetliteCount, boolean gpsBluetooth, boolean dongleBT, double GSA_GetPdop, 
			double GSA_GetHdop, double GSA_GetVdop){
		txt_PDOP.setText(FunctionClass.getdoublePoint_0_1f(GSA_GetPdop));
		txt_VDOP.setText(FunctionClass.getdoublePoint_0_3f(GSA_GetVdop));
		txt_HDOP.setText(FunctionClass.getdoublePoint_0_3f(GSA_GetHdop));

		// Logs the raw PDOP whenever it is shown as "0.0", which happens for any value that rounds
		// to 0.0.
		if(txt_PDOP.getText().equals("0.0")){
			Log.i("PDOP", String.valueOf(GSA_GetPdop));
		}
	}

	/**
	 * Names longer than 15 characters keep their first 14 and get "...": a 20-character name
	 * becomes 17 characters. A null name throws.
	 */
	public void setOpenJob(String job_name){

		if(job_name.length() > 15)
			job_name = job_name.substring(0, 15-1) + "...";

		txt_OpenedJob.setText(getContext().getString(R.string.JOB) + " : [" + job_name + "]");
	}

	/**
	 * Level bands are above 79, 60–79, 40–59, 20–39 and everything else, including negatives; for
	 * example 65 selects the 80 icon. The text shows the raw level followed by "%".
	 */
	public void setBatteryLevel(int level){

		if(level>79)
			((ImageView)findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_100);
		else if(level>59 && level<=79)
			((ImageView)findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_80);
		else if(level>39 && level<=59)
			((ImageView)findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_60);
		else if(level>19 && level<=39)
			((ImageView)findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_40);
		else
			((ImageView)findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_20);

		txt_phone_bat.setText(String.valueOf(level) + "%");
	}

	/**
	 * The SDK branch expects a plain numeric percentage; parseInt throws NumberFormatException on
	 * anything else and this method does not catch it.
	 */
	public void setRcvBattinfo(String desc) {
		if (Constants.TP_SDK_use) {
			int level = Integer.parseInt(desc);
			if (level > 79){
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_100);
			}else if (level > 59 && level <= 79){
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_80);
			}else if (level > 39 && level <= 59){
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_60);
			}else if (level > 19 && level <= 39){
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_40);
			}else{
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_20);
			}

			txt_rcv_bat.setText(desc + "%");
		} 
		else if (Constants.DEVICE_NAME.contains("SP60")) {
			// In this branch the value is parsed before the "0" check, so "0" returns with the
			// previous icon kept. Values of 9 or less show the disconnected icon.
			int level = Integer.valueOf(desc);
			if (desc.equals("0"))
				return;

			if (level > 79)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_100);
			else if (level > 59 && level <= 79)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_80);
			else if (level > 39 && level <= 59)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_60);
			else if (level > 19 && level <= 39)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_40);
			else if (level > 9 && level <= 19)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_20);
			else {
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_dis);
			}
			txt_rcv_bat.setText(desc + "%");

		} 
		else {
			// Besides "0", this branch needs a string of at least ten characters; a shorter one
			// makes charAt throw.
			if (desc.equals("0"))
				return;

			// 10번째 문자의 코드값이 배터리 잔량(%)
			if (desc.charAt(9) > 79) {
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_100);
			} else if (desc.charAt(9) > 59 && desc.charAt(9) <= 79) {
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_80);
			} else if (desc.charAt(9) > 39 && desc.charAt(9) <= 59) {
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_60);
			} else if (desc.charAt(9) > 19 && desc.charAt(9) <= 39) {
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_40);
			} else if (desc.charAt(9) > 9 && desc.charAt(9) <= 19) {
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_20);
			} else {
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_dis);
			}

			// Shows the character code as a number; for example a code of 85 selects the 100 icon
			// and shows "85%".
			txt_rcv_bat.setText(String.valueOf((int) desc.charAt(9)) + "%");
		}
	}

	/**
	 * Looks both views up on every call instead of using the txt_rcv_bat field.
	 */
	public void SetRcvImageVisible(boolean bVisible)
	{
		if(bVisible)
		{
			((ImageView)findViewById(R.id.img_rcv_bat)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.txt_rcv_bat)).setVisibility(View.VISIBLE);
		}
		else
		{
			((ImageView)findViewById(R.id.img_rcv_bat)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.txt_rcv_bat)).setVisibility(View.GONE);
		}
	}

	/**
	 * Quick-action popup and its item, created anew on each status-button click while a GNSS
	 * device is connected; SetGpsStatus does nothing until the first one exists.
	 */
	NMEA_InfoAction NMEA_Action;
	NMEA_ActionItem NMEA_item;


	/**
	 * Views of the most recently built NMEA dialog; its init or InitView assigns them, and
	 * SetGpsStatus and disconnectfunction write to them.
	 */
	TextView txt_device,txt_lat,txt_lon,txt_h,txt_x,txt_y,txt_z;
	/**
	 * Formats the angles as degree˚ minute´ second˝ with four decimals and heights with three. In
	 * modes 12 and 13 the first pair is built from the lon* arguments; otherwise it is built from
	 * lat* and the dialog views are updated as well.
	 */
	public void SetGpsStatus(int lonD,int lonM,double lonS,int latD,int latM,double latS,double h,double z,double x, double y)
	{
		if(NMEA_Action!=null)
		{
			if( Constants.COORDINATE_VALUE == 12 ){
				NMEA_Action.SetData(String.valueOf(lonD)+"˚ "+String.valueOf(lonM)+"´ "+String.format("%.4f", lonS)+"˝ ", String.valueOf(latD)+"˚ "+String.valueOf(latM)+"´ "+String.format("%.4f", latS)+"˝ ", String.format("%.3f", h), String.format("%.3f", z));
			}else if(Constants.COORDINATE_VALUE == 13){
				NMEA_Action.SetData(String.valueOf(lonD)+"˚ "+String.valueOf(lonM)+"´ "+String.format("%.4f", lonS)+"˝ ", String.valueOf(latD)+"˚ "+String.valueOf(latM)+"´ "+String.format("%.4f", latS)+"˝ ", String.format("%.3f", h), String.format("%.3f", z));
			}else{
				NMEA_Action.SetData(String.valueOf(latD)+"˚ "+String.valueOf(latM)+"´ "+String.format("%.4f", latS)+"˝ ", String.valueOf(lonD)+"˚ "+String.valueOf(lonM)+"´ "+String.format("%.4f", lonS)+"˝ ", String.format("%.3f", h), String.format("%.3f", z), String.format("%.3f", x), String.format("%.3f", y));

				// In virtual-location mode the device-name view keeps the text set by the dialog's
				// init.
				if(!Constants.boolVirtualLocationMode)
				{
					try{
						txt_device.setText(Constants.DEVICE_NAME);
					}catch(Exception e){}
				}
				// Unlike txt_device, these calls are outside a try, so they need the dialog views
				// to have been assigned.
				txt_lat.setText(String.valueOf(latD)+"˚ "+String.valueOf(latM)+"´ "+String.format("%.4f", latS)+"˝ ");
				txt_lon.setText(String.valueOf(lonD)+"˚ "+String.valueOf(lonM)+"´ "+String.format("%.4f", lonS)+"˝ ");

				txt_h.setText(String.format("%.3f",h));
				txt_x.setText(String.format("%.3f", x));
				txt_y.setText(String.format("%.3f", y));
				txt_z.setText(String.format("%.3f", z));
			}
		}
	}

	/**
	 * Pushes the current target setting to the connected total station and updates the bar, or
	 * restores the GNSS layout. It differs from ChangeImage only in which devices always use the
	 * prism path and in not resetting the DOP labels.
	 */
	public void ChangeProtocolTarget()
	{
		if(Constants.isTotalStation)
		{						
			txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));

			// Devices other than 1 and 3 always use the prism constant: command 203, then 301 with
			// the negated target value, so a value of 30 sends -30.
			if((Constants.TotalDeviceName != 1) && (Constants.TotalDeviceName != 3))
			{
				((TextView)findViewById(R.id.txt_TargetConstValue)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.txt_TargetConstValue)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));

				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
				MainActivity.mBlueToothModule.WriteTotalStationCommand(301, -1*Constants.CurrentSettings.getTargetV());

				btn_RTK.setImageResource(R.drawable.btn_total_targetprism_selector);

				if( btn_VRS.getVisibility()==View.VISIBLE  )
					btn_VRS.setVisibility(View.GONE);
			}
			else 
			{
				((TextView)findViewById(R.id.txt_TargetConstValue)).setVisibility(View.VISIBLE);

				// Target type "N" shows the non-target value and sends 301 with 0 followed by 205;
				// any other type uses the prism sequence. The order of the two commands is
				// reversed between the cases.
				if(Constants.CurrentSettings.getTotalTarget().equals("N"))
				{
					((TextView)findViewById(R.id.txt_TargetConstValue)).setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, 0);
					MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
				}else
				{
					((TextView)findViewById(R.id.txt_TargetConstValue)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
					MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, -1*Constants.CurrentSettings.getTargetV());
				}

				// Chooses the icon with the same "N" test; it uses setImageResource directly, so
				// btn_RTK's tag still holds the last GNSS icon id.
				if(Constants.CurrentSettings.getTotalTarget().equals("N"))
					btn_RTK.setImageResource(R.drawable.btn_total_targetdr_selector);
				else
					btn_RTK.setImageResource(R.drawable.btn_total_targetprism_selector);

				if( btn_VRS.getVisibility()==View.VISIBLE  )
					btn_VRS.setVisibility(View.GONE);
			}
		}
		else 
		{
			((TextView)findViewById(R.id.txt_TargetConstValue)).setVisibility(View.GONE);
			// In GNSS mode the icon is reset to "not good" together with the tag that setStatusRTK
			// compares.
			setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
			btn_VRS.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same flow as ChangeProtocolTarget, except that only device 2 is forced onto the prism path
	 * and GNSS mode also restores the DOP labels.
	 */
	public void ChangeImage()
	{
		if(Constants.isTotalStation)
		{					
			txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));

			if(Constants.TotalDeviceName == 2 )
			{
				((TextView)findViewById(R.id.txt_TargetConstValue)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.txt_TargetConstValue)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));

				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
				MainActivity.mBlueToothModule.WriteTotalStationCommand(301, -1*Constants.CurrentSettings.getTargetV());

				btn_RTK.setImageResource(R.drawable.btn_total_targetprism_selector);

				if( btn_VRS.getVisibility()==View.VISIBLE  )
					btn_VRS.setVisibility(View.GONE);
			}
			else 
			{
				((TextView)findViewById(R.id.txt_TargetConstValue)).setVisibility(View.VISIBLE);

				if(Constants.CurrentSettings.getTotalTarget().equals("N")){

					((TextView)findViewById(R.id.txt_TargetConstValue)).setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, 0);
					MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
					
				}
				else{

					((TextView)findViewById(R.id.txt_TargetConstValue)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
					MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, -1*Constants.CurrentSettings.getTargetV());
				}

				if(Constants.CurrentSettings.getTotalTarget().equals("N"))
					btn_RTK.setImageResource(R.drawable.btn_total_targetdr_selector);
				else
					btn_RTK.setImageResource(R.drawable.btn_total_targetprism_selector);

				if( btn_VRS.getVisibility()==View.VISIBLE  )
					btn_VRS.setVisibility(View.GONE);
			}
		}
		else 
		{
			txt_temp1.setText("PDOP");
			txt_temp2.setText("H");
			txt_temp3.setText("V");

			((TextView)findViewById(R.id.txt_TargetConstValue)).setVisibility(View.GONE);
			setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
			btn_VRS.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Resets measure style, save style and observation count in memory (false on each setter) and
	 * then writes the settings file once.
	 */
	public void SettingSurveystyle()
	{
		Constants.CurrentSettings.setMeasureStyle(0, false);
		Constants.CurrentSettings.setSaveStyle(0, false);
		Constants.CurrentSettings.setObservationCount(1, false);
		Constants.CurrentSettings.saveToFile(true);
	}

	/**
	 * In total-station mode every call also rewrites the survey style through SettingSurveystyle;
	 * the flag chooses the connected or not-connected icon for either device type.
	 */
	public void ChangeDeviceImg(boolean ischecked)
	{
		if( Constants.isTotalStation )
		{
			SettingSurveystyle();

			txt_gpsCount.setVisibility(View.GONE);
			txt_machineHeight.setVisibility(View.VISIBLE);
			txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));

			if(ischecked)
			{
				btn_gpsStatus.setImageResource(R.drawable.btn_total_connect_selector);
			}
			else
			{
				btn_gpsStatus.setImageResource(R.drawable.btn_total_notconnect_selector);
			}
		}
		else
		{
			txt_gpsCount.setVisibility(View.VISIBLE);
			txt_machineHeight.setVisibility(View.GONE);						

			if(ischecked)
			{
				btn_gpsStatus.setImageResource(R.drawable.actionbar_gconnect_good_selector);
			}
			else
			{
				btn_gpsStatus.setImageResource(R.drawable.actionbar_gconnect_notgood_selector);
			}
		}
	}

	/**
	 * Long-pressing the status button toggles virtual-location mode unless a virtual device flag
	 * is already set.
	 */
	@Override
	public boolean onLongClick(View v) {

		if((v.getId()==R.id.img_gpsStatus) && (!Constants.checkVirtualDevice))
		{
			// When not in virtual mode it only shows the confirmation dialog; the dialog's Yes
			// handler starts the service and sets checkVirtual.
			if(!checkVirtual){
				VirtualMessageDlg vmdlg = new VirtualMessageDlg(ac);				
				vmdlg.Show();

			}
			else{

				// Stopping resets the connection flags, the satellite count, receiver battery,
				// device icon and RTK status, mirroring the virtual branch of disconnectfunction.
				VirtualClass.StopService();																			
				Constants.Connecttingdevice = true;
				Constants.ConnectedDevice = false;
				Constants.isTotalStation = false;
				Constants.boolVirtualLocationMode = false;
				setGpsCount(0);
				MainActivity.mCustomActionBar.SetRcvImageVisible(false);
				MainActivity.mCustomActionBar.ChangeDeviceImg(false);	
				setStatusRTK(false);
				checkVirtual= false;	
			}
		}

		// Returning false leaves the long press unconsumed, so Android also delivers onClick for
		// the same press when the finger lifts.
		return false;
	}

	/**
	 * Handles one batch of NMEA sentences joined by "##". It stores each sentence by type,
	 * computes position, accuracy, DOP, course and time into a Bundle, updates the RTK icon from
	 * the configured limits, and sends the Bundle through mCallBack.sendNMEADatas.
	 */
	public void NMEASendEvent(String strData) {

		double d1 = 0,d;
		String[] ss = strData.split("##");

		// Starts at index 1, so the text before the first "##" is ignored. A later sentence of the
		// same type replaces an earlier one, and the checks run in the order GGA, GSA, GST, VTG,
		// RMC, ZDA.
		for (int i = 1; i < ss.length; i++) {
			if (ss[i].contains("GGA")) {
				GGAData = ss[i];
			} else if (ss[i].contains("GSA") || ss[i].contains("GSA") ) {
				GSAData = ss[i];
			} else if (ss[i].contains("GST") ) {
				GSTData = ss[i];
			}	
			else if (ss[i].contains("VTG") ) {
				VTGData = ss[i];
			}else if (ss[i].contains("RMC")) {
				RMC_ZDAData = ss[i];
			}else if(ss[i].contains("ZDA")){
				ZDAData = ss[i];
			}
		}
		// Keys are added only for sentences that parse, so the receiver has to allow for missing
		// keys; Bundle getters return 0 or null for absent ones.
		Bundle bundle = new Bundle();
		if( np.SetGGA(GGAData) )
		{	
			try{
				// For one receiver model, matched by device name, the GGA sentence is cut to two
				// characters after '*' so strGGA ends right after the checksum; any parsing
				// failure leaves GGAData unchanged.
				if( Constants.DEVICE_NAME.split(",")    [0].contains("EPOCH 50") || Constants.DEVICE_NAME.contains("Epoch 50") ){
					String[] cuttingDataOf_GGA = GGAData.split("\\*");
					GGAData = cuttingDataOf_GGA[0] + "*" + cuttingDataOf_GGA[1].substring(0,2);
				}
			}catch(Exception e){
				
			}

			strGGA = GGAData+'\r'+'\n';

			double NM4_Lat = np.GGA_GetLat();
			double NM4_Lon = np.GGA_GetLon();
			// Ellipsoidal height: GGA altitude plus the GGA height field, minus the two antenna
			// heights.
			double NM4_Ele = np.GGA_GetAlt() + np.GGA_GetHeight() - ( ant_height + Constants.CurrentSettings.getAntennaHeight() );

			OutDouble Undulation = new OutDouble(0);
			// Looks up the geoid undulation for the fix in degrees using the selected geoid model,
			// then subtracts it below to get NM4_Alt.
			MainActivity.GL.GetWGS84GeoidFromFile( MainActivity.GL.ToDegree(NM4_Lat), MainActivity.GL.ToDegree(NM4_Lon), Undulation, Constants.SelectedGeoidModel);
			double tmpUndulation = Undulation.getValue();
			double NM4_Alt = (np.GGA_GetAlt() + np.GGA_GetHeight() - ( ant_height + Constants.CurrentSettings.getAntennaHeight() )-tmpUndulation);

			bundle.putInt("SATELLTES", np.GGA_GetNbSat());
			bundle.putDouble("LAT", NM4_Lat);
			bundle.putDouble("LON", NM4_Lon);
			bundle.putDouble("ALT", NM4_Alt);
			bundle.putDouble("ELE", NM4_Ele);

			// Uses the satellite count from GGA, so the static setter also resets the DOP display
			// whenever a fix reports zero satellites.
			setGpsCount(bundle.getInt("SATELLTES"));
						
			double tm_x= 0,tm_y= 0,z;
			OutDouble tmp_x = new OutDouble(0);
			OutDouble tmp_y = new OutDouble(0);
			OutDouble tmp_z = new OutDouble(0);

			double deg_Lat = MainActivity.GL.ToDegree(NM4_Lat);
			double deg_Lon = MainActivity.GL.ToDegree(NM4_Lon);
			// Despite the rads_ prefix these hold degrees; they start as copies and are replaced
			// by calibrated values when calibration is on.
			double rads_Lat = deg_Lat;
			double rads_Lon = deg_Lon;
			double rads_Alt = NM4_Alt;

			if( MainActivity.calibrationApply ){
				// applyCalibrationLLH takes longitude first and returns x as longitude, y as
				// latitude and z as height.
				Point3d tmp = MainActivity.applyCalibrationLLH( rads_Lon, rads_Lat, rads_Alt );
				rads_Lat = tmp.y;
				rads_Lon = tmp.x;
				rads_Alt = tmp.z;
			}

			// Mode 12 keeps the calibrated WGS84 degrees, mode 13 converts them to Bessel latitude
			// and longitude, and every other mode projects to TM plane coordinates.
			if(Constants.COORDINATE_VALUE == 12)
			{			
				tm_x= rads_Lon;
				tm_y= rads_Lat;	

				z= rads_Alt;
			}
			else if(Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(rads_Lat, rads_Lon, 0, tmp_x, tmp_y, tmp_z);

				// The conversion writes latitude to its first output and longitude to its second,
				// so they are swapped to keep tm_x as longitude and tm_y as latitude.
				tm_x = tmp_y.getValue();	
				tm_y = tmp_x.getValue();

				z= rads_Alt;
			}
			else
			{
				// 평면 좌표 변환은 보정 전 위경도로 수행
				MainActivity.GL.WGS84LLHToTM(deg_Lat, deg_Lon, NM4_Alt, tmp_x, tmp_y, tmp_z);

				// The same swap puts the second TM output in tm_x; DATA1 later shows tm_y, which
				// is the first output.
				tm_x = tmp_y.getValue();	
				tm_y = tmp_x.getValue();

				z= rads_Alt;

				// Plane calibration takes the uncalibrated height NM4_Alt and replaces z, so in
				// this mode z ignores the LLH-calibrated height.
				if( MainActivity.calibrationApply ){
					Point3d tm_tmp = MainActivity.applyCalibration(tm_x, tm_y, NM4_Alt);
					tm_x = tm_tmp.x;
					tm_y = tm_tmp.y;
					z = tm_tmp.z;
				}
			}

			int lon_D, lon_M, lat_D, lat_M;
			double lon_S, lat_S;

			if(Constants.COORDINATE_VALUE == 12){
				// Degrees, minutes and seconds come from the fractional part: 127.0261 gives 127˚,
				// 0.0261×60 = 1.566 → 1´, and 0.566×60 ≈ 33.96˝. The 60f constants are floats
				// widened to double.
				lon_D = (int)tm_x;
				lon_M = (int)((tm_x - lon_D)*60);
				lon_S = ((double)((tm_x - lon_D)*60f)-lon_M)*60f;

				lat_D = (int)tm_y;
				lat_M = (int)((tm_y - lat_D)*60);
				lat_S = ((double)((tm_y - lat_D)*60f)-lat_M)*60f;	

				bundle.putString("DATA1", String.valueOf(lon_D)+"˚ "+String.valueOf(lon_M)+"´ "+String.format("%.4f", lon_S)+"˝ ");
				bundle.putString("DATA2", String.valueOf(lat_D)+"˚ "+String.valueOf(lat_M)+"´ "+String.format("%.4f", lat_S)+"˝ ");
				bundle.putString("DATA3", String.format("%.3f", NM4_Ele));		
			}else{
				if(Constants.COORDINATE_VALUE == 13 ){
					lon_D = (int)tm_x;
					lon_M = (int)((tm_x - lon_D)*60);
					lon_S = ((double)((tm_x - lon_D)*60f)-lon_M)*60f;

					lat_D = (int)tm_y;
					lat_M = (int)((tm_y - lat_D)*60);
					lat_S = ((double)((tm_y - lat_D)*60f)-lat_M)*60f;	

					bundle.putString("DATA1", String.valueOf(lon_D)+"˚ "+String.valueOf(lon_M)+"´ "+String.format("%.4f", lon_S)+"˝ ");
					bundle.putString("DATA2", String.valueOf(lat_D)+"˚ "+String.valueOf(lat_M)+"´ "+String.format("%.4f", lat_S)+"˝ ");
					bundle.putString("DATA3", String.format("%.3f", NM4_Ele));	
				}else{			
					// In TM modes the DMS parts come from the calibrated latitude and longitude,
					// while DATA1–DATA3 hold plane coordinates and height.
					lat_D = (int)rads_Lat;
					lat_M = (int)((rads_Lat - lat_D)*60);
					lat_S = ((double)((rads_Lat - lat_D)*60f)-lat_M)*60f;

					lon_D = (int)rads_Lon;
					lon_M = (int)((rads_Lon - lon_D)*60);
					lon_S = ((double)((rads_Lon - lon_D)*60f)-lon_M)*60f;


					bundle.putString("DATA1", String.format("%.3f",tm_y));
					bundle.putString("DATA2", String.format("%.3f",tm_x));
					bundle.putString("DATA3", String.format("%.3f", z));
				}
			}

			// The coordinate popup gets live values only while it is showing.
			if(NMEA_InfoAction.isShow)
			{
				// The two mode groups pass the degree parts in opposite order, with latitude first
				// in modes 12 and 13, so the receiver has to interpret them to match.
				if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13)
					mCallBack.setNMEADataAction(lon_D, lon_M, lon_S, lat_D, lat_M, lat_S, NM4_Ele, z, tm_y, tm_x);
				else
					mCallBack.setNMEADataAction(lat_D, lat_M, lat_S, lon_D, lon_M, lon_S, NM4_Ele, z, tm_y, tm_x);
			}
		}

		// Prefers GST error estimates. Horizontal accuracy is the root-sum-square of the latitude
		// and longitude errors, so 0.012 and 0.016 give 0.02; vertical accuracy is the height
		// error.
		if(np.SetGST(GSTData)) 
		{
			try{
				Fragment fff = MainActivity.getNowFragment();
				double gstLaterror = np.GST_gstLaterror();
				double gstLonerror = np.GST_gstLonerror();

				if(fff instanceof SurveyStakeOutMapControl )
				{
					SurveyStakeOutMapControl VVC = (SurveyStakeOutMapControl)fff;
					VVC.isSurveyNow();
				}

				d1 = Math.sqrt(gstLaterror*gstLaterror+gstLonerror*gstLonerror);


				if(fff instanceof SurveyStakeOutMapControl )
				{
					SurveyStakeOutMapControl VVC = (SurveyStakeOutMapControl)fff;
					VVC.isSurveyNow();
				}

				d = np.GST_gstHeighterror();
			}catch(Exception e){
				// If reading GST values throws, accuracy falls back to the GSA-based estimate and
				// VDOP, or to zero when GSA does not parse either.
				Log.i("DOP", e.getMessage());

				Fragment fff = MainActivity.getNowFragment();

				if(np.SetGSA(GSAData)){
					d1 = GetEstAccuracy(np.GSA_GetPdop(), np.GSA_GetVdop(),  np.GSA_GetHdop());
					if(fff instanceof SurveyStakeOutMapControl )
					{
						SurveyStakeOutMapControl VVC = (SurveyStakeOutMapControl)fff;
						VVC.isSurveyNow();
					}
					
					d = np.GSA_GetVdop();
				}
				else{
					d1 = d = 0;
				}
			}	
			// Both values are put even when they came from the fallback path.
			CheckGST = true;
			bundle.putDouble("HDOP", d1);
			bundle.putDouble("VDOP", d);
		}else{

			// Without GST, the same GSA fallback is computed, but it reaches the Bundle only if no
			// GST sentence has parsed since CheckGST was last false.
			Log.i("GSTERR", GSTData);


			Fragment fff = MainActivity.getNowFragment();

			if(np.SetGSA(GSAData)){
				d1 = GetEstAccuracy(np.GSA_GetPdop(), np.GSA_GetVdop(),  np.GSA_GetHdop());
				if(fff instanceof SurveyStakeOutMapControl )
				{
					SurveyStakeOutMapControl VVC = (SurveyStakeOutMapControl)fff;
					VVC.isSurveyNow();
				}
				d = np.GSA_GetVdop();
			}
			else{
				d1 = d = 0;
			}

			if(!CheckGST){
				bundle.putDouble("HDOP", d1);
				bundle.putDouble("VDOP", d);
			}
		}

		// PDOP is stored only when GSA parses; otherwise bundle.getDouble("PDOP") below returns
		// 0.0, which passes any positive PDOP limit.
		if( np.SetGSA(GSAData) )
			bundle.putDouble("PDOP", np.GSA_GetPdop());

		// Course and speed come from VTG; because VTGData is not cleared, the last VTG sentence is
		// reused.
		if( np.SetVTG(VTGData) ){
			bundle.putDouble("COURSE", np.VTG_GetTrack());
			bundle.putDouble("SPEED", np.VTG_GetKnots());
		}		

		// The RMC time is joined with the date from the parser's current ZDA values, which may be
		// left over from an earlier ZDA sentence.
		if(!RMC_ZDAData.equals("")){
			if(np.SetRMC(RMC_ZDAData)){
				String time = getTimeLocal(np.RMC_GetrmcUTC());

				bundle.putString("TIME", String.format("%04d",np.ZDA_GetYear()) +String.format("%02d",np.ZDA_GetMonth())+String.format("%02d",np.ZDA_GetDay())+ time );
			}
		}

		// A ZDA time replaces the RMC result. If no ZDA sentence has been stored, TIME is
		// overwritten with "000000", even when RMC set it.
		if(!ZDAData.equals("")){
			if(np.SetZDA(ZDAData)){	
				String time = getTimeLocalString(np.ZDA_GetTime());

				bundle.putString("TIME", String.format("%04d",np.ZDA_GetYear()) +String.format("%02d",np.ZDA_GetMonth())+String.format("%02d",np.ZDA_GetDay())+ time);

			}
		}else{
			bundle.putString("TIME", "000000");
		}

		// The checks run in order and each later setStatusRTK call overrides the earlier one: the
		// quality check when allowed deviation is "y" (quality 4 is good), then the PDOP and
		// accuracy limits.
		String allowedDeviation = Constants.CurrentSettings.getmCheckAllowedDeviation( );
		boolean pdopUse = Constants.CurrentSettings.getPDOPUse(); 
		double pdopData = Constants.CurrentSettings.getPDOP();
		// Stays -1 unless the quality check ran, so the Bundle's QA is -1 whenever allowed
		// deviation is not "y".
		int QA = -1;

		try{
			if(allowedDeviation.equals("y")){

				QA = np.GGA_GetQuality();		
				if(QA == 4)
					setStatusRTK(true);		
				else
					setStatusRTK(false);
			}

			// Without PDOP, H and V use require both limits, H alone requires the horizontal one,
			// and V alone requires the vertical one. With neither, the status from the quality
			// check stands.
			if(!pdopUse){
				if( Constants.CurrentSettings.getHorizontalAccuracyUse() && Constants.CurrentSettings.getVerticalAccuracyUse()){
					// Accuracies are multiplied by 100 before comparison, so 0.02 becomes 2 and
					// passes a horizontal limit of 3. Comparisons are strict, so a value equal to
					// the limit fails.
					if(((d1*100) < Constants.CurrentSettings.getHorizontalAccuracy()) && ((d*100) < Constants.CurrentSettings.getVerticalAccuracy())){
						setStatusRTK(true);	
					}
					else{
						setStatusRTK(false);	
					}
				}else if( Constants.CurrentSettings.getHorizontalAccuracyUse() && !Constants.CurrentSettings.getVerticalAccuracyUse()){
					if(((d1*100) < Constants.CurrentSettings.getHorizontalAccuracy())){
						setStatusRTK(true);	
					}
					else{
						setStatusRTK(false);	
					}
				}else if( Constants.CurrentSettings.getVerticalAccuracyUse() ){
					if(((d*100) < Constants.CurrentSettings.getVerticalAccuracy())){
						setStatusRTK(true);	
					}
					else{
						setStatusRTK(false);	
					}
				}
			}else if(pdopUse){
				// With PDOP in use, the same combinations also require PDOP below the limit, and
				// with neither accuracy flag PDOP alone decides.
				if( pdopUse && Constants.CurrentSettings.getHorizontalAccuracyUse() && Constants.CurrentSettings.getVerticalAccuracyUse()){
					if((bundle.getDouble("PDOP")<pdopData) && ((d1*100) < Constants.CurrentSettings.getHorizontalAccuracy()) && ((d*100) < Constants.CurrentSettings.getVerticalAccuracy())){
						setStatusRTK(true);	
					}
					else{
						setStatusRTK(false);	
					}
				}else if( pdopUse && Constants.CurrentSettings.getHorizontalAccuracyUse() && !Constants.CurrentSettings.getVerticalAccuracyUse()){
					if((bundle.getDouble("PDOP")<pdopData) && ((d1*100) < Constants.CurrentSettings.getHorizontalAccuracy())){
						setStatusRTK(true);	
					}
					else{
						setStatusRTK(false);	
					}
				}else if( pdopUse && Constants.CurrentSettings.getVerticalAccuracyUse() ){
					if((bundle.getDouble("PDOP")<pdopData) && ((d*100) < Constants.CurrentSettings.getVerticalAccuracy())){
						setStatusRTK(true);	
					}
					else{
						setStatusRTK(false);	
					}
				}else if(pdopUse)	{				

					if((bundle.getDouble("PDOP")<pdopData) ){
						setStatusRTK(true);	
					}
					else{
						setStatusRTK(false);	
					}
				}
			}

			// Any exception in the checks above skips QA and leaves the RTK icon as the last
			// successful call set it.
			bundle.putInt("QA", QA);

		}catch(Exception e){
			String err = e.getMessage();
		}

		// Only these three are cleared, so the other types are reused by the next batch.
		GGAData = "";
		GSAData ="";
		GSTData = "";	

		mCallBack.sendNMEADatas(bundle);
	}

	/**
	 * Only HDOP is used: sqrt((3.04·HDOP)² + 3.57²), minus 2 when HDOP is 2.5 or more. HDOP 1.0
	 * gives about 4.689; HDOP 3.0 gives about 9.794 − 2 = 7.794.
	 */
	private double GetEstAccuracy(double pdopData, double vdopData,
			double hdopData) {
		double result = 0;
		if(hdopData<2.5)
			result = Math.sqrt(Math.pow((3.04*hdopData),2)+Math.pow(3.57,2));
		else
			result = Math.sqrt(Math.pow((3.04*hdopData),2)+Math.pow(3.57,2))+-2;
		return result;
	}

	/**
	 * Sets the RTK icon and the map animation flags of seven map screens. The icon changes only
	 * when its tag differs, and the flags are set on every call.
	 */
	public void setStatusRTK(boolean rtk){
		SurveyStakeOutMapControl Csmc = new SurveyStakeOutMapControl();
		RoadMapControl Rmc = new RoadMapControl();
		Fragment fff = MainActivity.fragmentMonitor.PeekFragment().getNowFragment();

		if(rtk){
			// Comparing the tag avoids resetting an image that is already shown on every NMEA
			// batch.
			if(ResidRtKStatus() != R.drawable.actionbar_rtk_good_selector){
				setActionBarRTK(R.drawable.actionbar_rtk_good_selector);
			}

			SurveyStakeOutMapControl.MapAnimSet(false);
			RoadMapControl.RoadMapAnimSet(false);
			SetCalculationView.CalMapAnimSet(false);
			PreviewMapControl.PreviewMapAnimSet(false);
			SearchMap.SearchMapAnimSet(false);
			SearchPoint_Add.SearchMapAddAnimSet(false);
			IPAddPointMap.IpMapAnimSet(false);
		}else{
			if(ResidRtKStatus() != R.drawable.actionbar_rtk_notgood_selector){
				setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
			}

			// A not-good status turns the map animations on only when the accuracy-check setting
			// is enabled; otherwise they are turned off just as for a good status.
			if(Constants.CurrentSettings.getCheck_AccUse( )){

				SurveyStakeOutMapControl.MapAnimSet(true);
				RoadMapControl.RoadMapAnimSet(true);
				SetCalculationView.CalMapAnimSet(true);
				PreviewMapControl.PreviewMapAnimSet(true);
				SearchMap.SearchMapAnimSet(true);
				SearchPoint_Add.SearchMapAddAnimSet(true);
				IPAddPointMap.IpMapAnimSet(true);
			}
			else{
				SurveyStakeOutMapControl.MapAnimSet(false);
				RoadMapControl.RoadMapAnimSet(false);
				SetCalculationView.CalMapAnimSet(false);
				PreviewMapControl.PreviewMapAnimSet(false);
				SearchMap.SearchMapAnimSet(false);
				SearchPoint_Add.SearchMapAddAnimSet(false);
				IPAddPointMap.IpMapAnimSet(false);
			}
		}
	}

	/**
	 * 수신된 ZDA 시각 문자열(hhmmss)을 현지 시각(UTC+9) hhmmss 문자열로 반환한다.
	 */
	@SuppressLint("DefaultLocale") private String getTimeLocalString(String gga_UTC) {

		// Strings not starting with "00" go through getTimeLocal via double conversion. Hour 00 is
		// parsed here from the text because converting to int would drop the leading zeros. Any
		// exception, including a null input, returns "000000".
		try{
			if(gga_UTC.substring(0, 2).equals("00")){

			}else{
				return getTimeLocal(Double.valueOf(gga_UTC));
			}
		}catch(Exception e ){
			return "000000";
		}

		int hour = 0;
		int min = 0;
		int sec = 0;
		String time= "";


		// Length 6 is hhmmss and length 5 is hmmss; lengths 9 or 10 are read like hhmmss with a
		// fractional tail, which is ignored.
		if(gga_UTC.length() == 6){
			time = gga_UTC.substring(0, 2);
			hour = Integer.parseInt(time);

			time = gga_UTC.substring(2, 4);
			min = Integer.parseInt(time);

			time = gga_UTC.substring(4, 6);
			sec = Integer.parseInt(time);
		}
		else if(gga_UTC.length() == 5){
			time = gga_UTC.substring(0, 1);
			hour = Integer.parseInt(time);

			time = gga_UTC.substring(1, 3);
			min = Integer.parseInt(time);

			time = gga_UTC.substring(3, 5);
			sec = Integer.parseInt(time);
		}
		else if(gga_UTC.length() == 9 ||gga_UTC.length() == 10){
			time = gga_UTC.substring(0, 2);
			hour = Integer.parseInt(time);

			time = gga_UTC.substring(2, 4);
			min = Integer.parseInt(time);

			time = gga_UTC.substring(4, 6);
			sec = Integer.parseInt(time);
		}else {
			return "000000";
		}

		// Only the hour is shifted, through Calendar, so a sum past 23 wraps: hour 23 becomes 08,
		// and "233015" returns "083015".
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.add(Calendar.HOUR_OF_DAY, 9);
		return String.format("%02d",c.get(Calendar.HOUR_OF_DAY)) + String.format("%02d",min) + String.format("%02d",sec);
	}

	/**
	 * 수신된 UTC 시각(hhmmss)을 현지 시각(UTC+9) hhmmss 문자열로 반환한다.
	 */
	@SuppressLint("DefaultLocale")private String getTimeLocal(double rmc_utc) {
		// The fractional seconds are dropped by the int cast before formatting.
		int hour;
		int min;
		int sec;
		String time="";
		// Leading zeros disappear in the int form: 93015.00 becomes "93015" and takes the
		// five-digit branch, while any hour 00 time has four digits or fewer and returns "000000".
		String u = String.valueOf((int)rmc_utc);

		if(u.length() == 6){
			time = u.substring(0, 2);
			hour = Integer.parseInt(time);

			time = u.substring(2, 4);
			min = Integer.parseInt(time);

			time = u.substring(4, 6);
			sec = Integer.parseInt(time);
		}
		else if(u.length() == 5){
			time = u.substring(0, 1);
			hour = Integer.parseInt(time);

			time = u.substring(1, 3);
			min = Integer.parseInt(time);

			time = u.substring(3, 5);
			sec = Integer.parseInt(time);
		}
		else
			return "000000";

		// The Calendar starts from the current date and time, but only its hour field is read
		// after the shift, so the date part does not affect the result.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.add(Calendar.HOUR_OF_DAY, 9);

		return String.format("%02d",c.get(Calendar.HOUR_OF_DAY)) + String.format("%02d",min) + String.format("%02d",sec);
	}

	/**
	 * Stops virtual mode only if this bar started it. Unlike the long-press stop, it leaves
	 * boolVirtualLocationMode and the RTK status unchanged.
	 */
	public void CloseVirtual(){

		if(checkVirtual){
			VirtualClass.StopService();																			
			Constants.Connecttingdevice = true;
			Constants.ConnectedDevice = false;
			Constants.isTotalStation = false;
			setGpsCount(0);
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);
			MainActivity.mCustomActionBar.ChangeDeviceImg(false);		
			checkVirtual= false;
		}
	}

	/**
	 * Converts by repeated division by 16, adding each remainder digit at the front: 255 gives
	 * "FF" and 0 gives "0". A negative input skips the loop and returns "".
	 */
	public static String decimal2hex( int d ) {
		String digits = "0123456789ABCDEF";
		if( d == 0 ) return "0";
		String hex = "";
		while( d > 0 ) {
			int digit = d % 16;
			hex = digits.charAt( digit ) + hex;
			d = d / 16;
		}
		return hex;
	}
	/**
	 * Inner, non-static DialogFragment, so it can only be created from a CustomActionBar instance;
	 * its init assigns the bar's txt_* fields.
	 */
	public class NMEA_DATA_Dlg extends CustomDialogFragment implements View.OnClickListener{
		public static final String TAG = "DLG";

		String Tag = "this";
		Context mContext;

		//UI Value
		ImageButton btn_close;	
		CustomButton btn_disconnect;
		CustomButton btn_ok;

		//Callback
		GeoEventListener mGeoEventlistener;		

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) 
		{
			// Builds the dialog with no title, a transparent background and no dismissal by
			// outside touch, then wires it to the bar's fields.
			Dialog mDialog = new Dialog(getActivity() );
			Window window = mDialog.getWindow();
			window.requestFeature(Window.FEATURE_NO_TITLE);
			window.setBackgroundDrawableResource(R.color.Transparent);
			mDialog.setContentView(R.layout.nmea_info_dlg);
			mDialog.setCanceledOnTouchOutside(false);
			init(mDialog);

			return mDialog;
		}

		private void init(Dialog dialog){
			txt_device = (TextView)dialog.findViewById(R.id.txt_device_name);
			txt_lat = (TextView)dialog.findViewById(R.id.txt_lat);
			txt_lon = (TextView)dialog.findViewById(R.id.txt_lon);
			txt_h = (TextView)dialog.findViewById(R.id.txt_elipse);

			txt_x = (TextView)dialog.findViewById(R.id.txt_tmx);
			txt_y = (TextView)dialog.findViewById(R.id.txt_tmy);
			txt_z = (TextView)dialog.findViewById(R.id.txt_elevation);

			btn_ok = (CustomButton)dialog.findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);

			btn_close = (ImageButton)dialog.findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);

			btn_disconnect = (CustomButton)dialog.findViewById(R.id.btn_disconnect);
			btn_disconnect.setOnClickListener(this);			

			// In virtual-location mode the device name becomes a fixed label; otherwise
			// SetGpsStatus fills it in.
			if(Constants.boolVirtualLocationMode)
				txt_device.setText(getActivity().getResources().getString(R.string.virtuallocation_use));
		} 

		@Override
		public void onClick(View v) {		
			switch( v.getId() ) {
			case R.id.btn_ok:
				dismiss();
				break;
			case R.id.btn_close:	
				dismiss();
				break;
			// Disconnect goes through the bar's shared disconnect logic and then closes the
			// dialog.
			case R.id.btn_disconnect:			
				disconnectfunction();
				dismiss();
				break;
			}
		}
	}

	/**
	 * Plain Dialog version of the NMEA info window, the one ShowNMEADialog opens; building it
	 * reassigns the bar's txt_* fields.
	 */
	public class NMEA_DATA_Dlg_2 extends Dialog implements View.OnClickListener{

		public static final String TAG = "DLG";

		String Tag = "this";
		Context mContext;

		//UI Value
		ImageButton btn_close;	
		CustomButton btn_disconnect;
		CustomButton btn_ok;

		//Callback
		GeoEventListener mGeoEventlistener;		

		public NMEA_DATA_Dlg_2(Context context) {
			super(context);
			// The window feature has to be requested before setContentView, as Android requires,
			// which is why these calls come first in the constructor.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.nmea_info_dlg);
			InitView();
		}

		public void InitView()
		{
			txt_device = (TextView)findViewById(R.id.txt_device_name);
			txt_lat = (TextView)findViewById(R.id.txt_lat);
			txt_lon = (TextView)findViewById(R.id.txt_lon);
			txt_h = (TextView)findViewById(R.id.txt_elipse);

			txt_x = (TextView)findViewById(R.id.txt_tmx);
			txt_y = (TextView)findViewById(R.id.txt_tmy);
			txt_z = (TextView)findViewById(R.id.txt_elevation);

			btn_ok = (CustomButton)findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);

			btn_close = (ImageButton)findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);

			btn_disconnect = (CustomButton)findViewById(R.id.btn_disconnect);
			btn_disconnect.setOnClickListener(this);			

			if(Constants.boolVirtualLocationMode)
				txt_device.setText(getContext().getResources().getString(R.string.virtuallocation_use));
		}

		@Override
		public void onClick(View v) {		
			switch( v.getId() ) {
			case R.id.btn_ok:
				dismiss();
				break;
			case R.id.btn_close:	
				dismiss();
				break;
			case R.id.btn_disconnect:			
				disconnectfunction();
				dismiss();
				break;
			}
		}
	}

	/**
	 * Does nothing unless a device is connected. The virtual path stops the location service; the
	 * real path disconnects through the SDK or Bluetooth. Both reset the bar and clear the NMEA
	 * dialog's text.
	 */
	public  void disconnectfunction(){		
		if( Constants.ConnectedDevice ){
			if(Constants.boolVirtualLocationMode){
				VirtualClass.StopService();																			
				Constants.Connecttingdevice = true;
				Constants.ConnectedDevice = false;
				Constants.isTotalStation = false;
				Constants.boolVirtualLocationMode = false;
				setGpsCount(0);
				MainActivity.mCustomActionBar.SetRcvImageVisible(false);
				MainActivity.mCustomActionBar.ChangeDeviceImg(false);		
				setStatusRTK(false);
				checkVirtual= false;
				Toast.makeText(mContext, R.string.disconnect_ok, Toast.LENGTH_SHORT).show();
				txt_lat.setText("");
				txt_lon.setText("");
				txt_h.setText("");
				txt_x.setText("");
				txt_y.setText("");
				txt_z.setText("");
			}else{
				// Any exception in the real-device path, such as a failed disconnect call or
				// dialog views that are not yet assigned, ends the method silently, possibly after
				// the flags were partly reset.
				try {								

					if(Constants.TP_SDK_use)
						MainActivity.mBlueToothModule.Disconnect_SDK();
					else
						MainActivity.mBlueToothModule.DisconnectBL();

					// Flags are set after the disconnect call so that a throwing disconnect leaves
					// them untouched.
					Constants.CheckDownDevice = true;

					Constants.checkVirtualDevice = false;
					Constants.Connecttingdevice = false;
					setGpsCount(0);	
					if(!Constants.boolVirtualLocationMode)
					{
						Constants.ConnectedDevice = false;
						MainActivity.mCustomActionBar.ChangeDeviceImg(false);				
					}

					Constants.ConnectedDevice = false;
					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					setStatusRTK(false);

					Toast.makeText(mContext, R.string.disconnect_ok, Toast.LENGTH_SHORT).show();
					txt_lat.setText("");
					txt_lon.setText("");
					txt_h.setText("");
					txt_x.setText("");
					txt_y.setText("");
					txt_z.setText("");
				} catch (Exception ex) {

				}
			}
		}
	}

	/**
	 * Does nothing when no main activity is registered, so an action posted then is dropped.
	 */
	protected void runOnActivitiesUiThread(Runnable action) {
		if (MainActivity.mainActivity != null) {
			MainActivity.mainActivity.runOnUiThread(action);
		}
	}

	/**
	 * Dialog creation is posted to the UI thread because views must be built there; any failure
	 * while building or showing it is swallowed.
	 */
	public void ShowNMEADialog(){
		runOnActivitiesUiThread(new Runnable() {

			@Override
			public void run() {
				try{
					new NMEA_DATA_Dlg_2(MainActivity.mainActivity).show();
				}catch(Exception e){
					try{
						String err = e.getMessage();
					}catch(Exception ee){
						String err = ee.getMessage();
					}
				}
			}
		});
	}

	/**
	 * Confirms and starts virtual-location mode; it shows an inner Dialog built from a custom
	 * layout, which Show() displays.
	 */
	private class VirtualMessageDlg extends AlertDialog{

		Dialog dialog;
		
		public VirtualMessageDlg(final Context ac) {
			super(ac);
			// Replaces the bar's callback with the dialog's context, so that context must also
			// implement GeoEventListener.
			mCallBack = (GeoEventListener)ac;
			dialog = new Dialog(ac);
			LayoutInflater inflater = (LayoutInflater) ac.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.custom_dialog, null);

			TextView message = (TextView)v.findViewById(R.id.txt_main);
			TextView title = (TextView)v.findViewById(R.id.tv_title);
			CustomButton yes = (CustomButton)v.findViewById(R.id.btn_yes);
			CustomButton no = (CustomButton)v.findViewById(R.id.btn_no);
			ImageButton close = (ImageButton)v.findViewById(R.id.btn_close);

			message.setText(R.string.VirtualMesssage);
			title.setText(R.string.virtuallocation);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			dialog.setContentView(v);
			no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Switches the settings to coordinate system 2, zone 1 and applies them before
					// any virtual fix is parsed, so COORDINATE_VALUE is current for the first
					// batch.
					Constants.CurrentSettings.setCoordSystem(2, false);
					Constants.CurrentSettings.setZone(1, false);
					Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();                	

					// Starts the service that feeds _Handler, then marks the device as connected
					// in virtual mode and plays the beep.
					VirtualClass.StartService();
					checkVirtual = true;
					Constants.Connecttingdevice = false;
					Constants.ConnectedDevice = true;
					Constants.isTotalStation = false;
					Constants.boolVirtualLocationMode = true;
					sound_pool.play(sound_beep, 0.5f, 0.5f, 0, 0, 1);

					// Clears every stored sentence so that data from a real receiver is not parsed
					// together with the virtual fixes.
					GGAData = "";
					GSAData = "";
					GSTData = "";
					VTGData = "";
					RMC_ZDAData="";
					ZDAData="";
					strGGA = "";

					// Resets the bar to the GNSS layout before the receiver battery is hidden and
					// the connected icon is shown.
					SetTotalLaserActionBar();

					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					MainActivity.mCustomActionBar.ChangeProtocolTarget();
					MainActivity.mCustomActionBar.ChangeDeviceImg(true);

					// Finally disconnects the real device, through the SDK's virtual-disconnect
					// call or through Bluetooth.
					if(Constants.TP_SDK_use)
						MainActivity.mBlueToothModule.TP_SDK_DisConnect_Virtual();
					else
						MainActivity.mBlueToothModule.DisconnectBL();

					dialog.dismiss();
				}
			});

			close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		/**
		 * Shows the inner dialog built in the constructor.
		 */
		public void Show()
		{
			dialog.show();
		}

	}
}
