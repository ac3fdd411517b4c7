/*
 * Shows a two-section Bluetooth device list (saved recent devices, then bonded or discovered
 * devices), lets the user pick one, and connects it through MainActivity.mBlueToothModule.
 * searchDevice starts discovery, and mReceiver appends each found device and refreshes the
 * adapter. onItemClick records the chosen name and address in the fields that every connect path
 * reads later. The connect button picks one of four routes: a direct connectDevice, a
 * disconnect-and-reconnect of the current SDK link, a confirmation dialog, or TP_SDKThread2, which
 * runs licensing off the main thread and sets up Constants.driverManager before connecting. The
 * AsyncTask disconnect helpers end a running RTK survey, close the sensor link and reconnect
 * through connectThread, while flags in Constants (SetdeviceMode, CheckDownDevice) are set and
 * cleared here.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Set;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.Section;
import kr.co.belteza.SmartTopoRTK.Modules.SectionedAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SectionedListView;
import kr.co.belteza.SmartTopoRTK.R;

import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.DisconnectMode;
import welvavex.jssi.interfaces.DriverManagerInstance;
import welvavex.jssi.interfaces.IDriverManagerEx;
import welvavex.jssi.interfaces.IIsvDetails;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.LoadDriverListener;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.licensing.LicensingFactory;
import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.LicenseInfo;
import welvavex.licensing.v1.OnlineLicensingException;
import welvavex.licensing.v1.Status;

/**
 * Listens to its own three buttons and to list clicks and long clicks. Button and list fields stay
 * null until onCreateView has built the view.
 */
public class DeviceConfigFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	public static String TAG = "SETDEVICE";
	/**
	 * Name and address of the last clicked device row. Both start empty, and the connect button
	 * refuses an empty name, so a row must be clicked first. Every connect path, including dialogs
	 * and background tasks, reads these fields when it runs, not when it was started.
	 */
	private String selectedDeviceName = "";
	private String selectedDeviceAddress = "";

	View mView;
	SectionedListView mDeviceInfoListView;
	/**
	 * Rows of the first section, built once in onCreateView from the saved device list, or a
	 * single placeholder row with an empty address when nothing is saved.
	 */
	ArrayList<BlueToothInfoItem> mLatestInfoArrayList;
	/**
	 * Rows of the second section: bonded devices at start, then emptied and refilled by mReceiver
	 * during each discovery.
	 */
	ArrayList<BlueToothInfoItem> mPairedDeviceArrayList;
	CustomButton btn_SearchBluetoothDevice;
	CustomButton btn_ConnectDevice;
	CustomButton btn_Cancel;

	public static String EXTRA_DEVICE_ADDRESS = "device_address";

	/**
	 * Cancels any running discovery and clears Constants.SetdeviceMode, the flag onCreateView
	 * sets; the same steps as the Cancel button, without going back.
	 */
	public View.OnClickListener Close = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering())
			{
				MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
			}
			Constants.SetdeviceMode = false;
		}
	};

	public static DeviceConfigFragment newInstance()
	{
		return new DeviceConfigFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	SectionedAdapter<BlueToothInfoItem> mDeviceInfoAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.bluetooth_device_info, container, false);

		btn_SearchBluetoothDevice = (CustomButton) mView.findViewById(R.id.btn_SearchBluetoothDevice);
		btn_SearchBluetoothDevice.setOnClickListener(this);

		btn_ConnectDevice = (CustomButton) mView.findViewById(R.id.btn_ConnectDevice);
		btn_ConnectDevice.setOnClickListener(this);

		btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Cancel);
		btn_Cancel.setOnClickListener(this);

		// The same receiver is registered for both actions; the single unregisterReceiver call in
		// onDestroyView removes both filters.
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		getActivity().registerReceiver(mReceiver, filter);

		filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		getActivity().registerReceiver(mReceiver, filter);

		
		Set<BluetoothDevice> pairedDevices = MainActivity.mBlueToothModule.getBlueToothAdapter().getBondedDevices();
		mLatestInfoArrayList = new ArrayList<BlueToothInfoItem>();
		mPairedDeviceArrayList = new ArrayList<BlueToothInfoItem>();
		
		// With no saved devices, the first section holds one placeholder row and bonded devices
		// are not listed at all, so the second section stays empty until a search.
		if(Constants.CurrentSettings.getBluetoothDevices().size() == 0)
		{
			mLatestInfoArrayList.add(new BlueToothInfoItem(getString(R.string.Noused_Device),""));
		}
		else
		{
			for(int i = 0; i < Constants.CurrentSettings.getBluetoothDevices().size(); i++)
			{
				// Each saved entry must be "name\naddress"; an entry with no newline makes str[1]
				// throw ArrayIndexOutOfBoundsException. For example "Rover\nAA:BB:CC:DD:EE:FF"
				// gives name "Rover" and address "AA:BB:CC:DD:EE:FF".
				String[] str = ((String) Constants.CurrentSettings.getBluetoothDevices().get(i)).split("\n");
				
				BlueToothInfoItem mFind = new BlueToothInfoItem(str[0],str[1]);
				mLatestInfoArrayList.add(mFind);
			}

			// 한번도 접근한 적이 없으면 최근검색 출력안함
			
			
			if (pairedDevices.size() > 0)
			{
				// Unlike mReceiver, no null or empty name filter is applied to bonded devices
				// here.
				for (BluetoothDevice device : pairedDevices)
				{
					BlueToothInfoItem mFind = new BlueToothInfoItem(device.getName(),device.getAddress());
					mPairedDeviceArrayList.add(mFind);
				}
			}
			
		
		}

		

		// Must run before setChoiceMode below, because setSectionListView is what assigns
		// mDeviceInfoListView.
		setSectionListView();

		// Stays set while this screen is shown; the Close listener, the Cancel button and onDetach
		// clear it again.
		Constants.SetdeviceMode = true;
		// Single choice mode lets isItemChecked in getItemView be true for at most one row, which
		// drives the highlight.
		mDeviceInfoListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		return mView;
	}
	public void BluetoothEnable()
	{
		// When Bluetooth is off, asks the system to enable it through the activity with request
		// code 4, and no search starts on this path. When it is on, discovery starts at once.
		if(!MainActivity.mBlueToothModule.getBlueToothAdapter().isEnabled())
		{
			Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			((MainActivity)getActivity()).startActivityForResult(enableBTIntent, 4);
		}
		else
		{
			searchDevice();
		}
	}

	// BroadcastReceiver for ACTION_FOUND and ACTION_DISCOVERY_FINISHED
	private BroadcastReceiver mReceiver = new BroadcastReceiver()
	{
		
		// Runs on the main thread for each registered broadcast. ACTION_FOUND appends the device
		// only if its name and address are both non-null and non-empty. ACTION_DISCOVERY_FINISHED
		// re-enables the buttons. The adapter is refreshed after either action.
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			// When discovery finds a device

			if (BluetoothDevice.ACTION_FOUND.equals(action))
			{
				// Get the BluetoothDevice object from the Intent
				BluetoothDevice _device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				BlueToothInfoItem mFind = new BlueToothInfoItem(_device.getName(),_device.getAddress());
				// Devices are not de-duplicated, so a device reported twice during one discovery
				// gets two rows.
				if(mFind.getDeviceName() != null && !mFind.getDeviceName().equals("") && mFind.getDeviceAddress() != null && !mFind.getDeviceAddress().equals("") )
				{
				mPairedDeviceArrayList.add(mFind);
				}
			}
			else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
			{
				btn_SearchBluetoothDevice.setEnabled(true);
				btn_Cancel.setEnabled(true);
			}
			
			mDeviceInfoAdapter.notifyDataSetChanged();
		}
	};
	/**
	 * Field initialisers run in declaration order, so license is read from the licensing instance
	 * created on the line above. TP_SDKThread2 replaces both before its licensing pass.
	 */
	public ILicensing licensing = LicensingFactory.CreateV1Licensing();
	public LicenseInfo license = licensing.getDefaultLicense();
	/**
	 * Restarts discovery: any running scan is cancelled, the second section is emptied, and
	 * startDiscovery begins a new scan whose results arrive in mReceiver. The search button stays
	 * disabled until ACTION_DISCOVERY_FINISHED.
	 */
	private void searchDevice()
	{
		
		if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering())
		{
			MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
		}

		btn_SearchBluetoothDevice.setEnabled(false);
		mDeviceInfoAdapter.notifyDataSetChanged();
		getActivity().setProgressBarIndeterminateVisibility(true);

		mPairedDeviceArrayList.clear();

		// Start discover for bluetooth device
		MainActivity.mBlueToothModule.getBlueToothAdapter().startDiscovery();
	}

	/**
	 * Builds the adapter with two sections, headers from devictitle_item and rows from
	 * device_item, and binds it to the list. Section order fixes the list order: recent devices
	 * first, then searched devices.
	 */
	private void setSectionListView()
	{
		mDeviceInfoListView = (SectionedListView) mView.findViewById(R.id.lv_DeviceInfo);
		
		mDeviceInfoAdapter = new SectionedAdapter<BlueToothInfoItem>()
		{
			@Override
			public View getSectionView(Section section, View convertView, ViewGroup parent)
			{
				// Header views are cast to TextView below, so a recycled LinearLayout is dropped
				// and a fresh header is inflated instead.
				if (convertView instanceof LinearLayout)
					convertView = null;
				if (convertView == null)
				{
					convertView = View.inflate(parent.getContext(), R.layout.devictitle_item, null);
				}
				((TextView) convertView).setText(section.getTitle());

				return convertView;
			}

			// Item에 대해 View 정의
			@Override
			public View getItemView(Section section, final BlueToothInfoItem item, View convertView, ViewGroup parent, int position)
			{
				// The opposite case: a recycled header TextView carries no ViewHolder tag, so it
				// is dropped and a row layout is inflated.
				if (convertView instanceof TextView)
					convertView = null;
				// 새로운 View 정의
				ViewHolder holder;
				if (convertView == null)
				{
					// 새로운 Layout Inflation
					convertView = View.inflate(parent.getContext(), R.layout.device_item, null);

					// View를 감싸줄 Holder 생성
					holder = new ViewHolder();
					holder.tv_serchdevices = (TextView) convertView.findViewById(R.id.tv_serchdevices);

					convertView.setTag(holder);
				}
				else // View Recycling, Holder 재사용
				{
					holder = (ViewHolder) convertView.getTag();
				}
				// Item 객체를 이용하여 데이터 결합
				holder.tv_serchdevices.setText(item.getDeviceName());
				
				// selected color

				
				if (mDeviceInfoListView.isItemChecked(position))
				{
					holder.tv_serchdevices.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
				}
				else
				{
					holder.tv_serchdevices.setBackgroundColor(Color.WHITE);
				}

				return convertView;
			}
		};
		// Section1에 속한 데이터 추가
		Section section1 = new Section();
		section1.setTitle(getString(R.string.Latest_Device));
		mDeviceInfoAdapter.addSection(section1, mLatestInfoArrayList);

		// Section2에 속한 데이터 추가
		Section section2 = new Section();
		section2.setTitle(getString(R.string.Search_Device));
		mDeviceInfoAdapter.addSection(section2, mPairedDeviceArrayList);
		// ListView에 Adapter 설정
		mDeviceInfoListView.setAdapter(mDeviceInfoAdapter);

		// listener for clicking and long clicking item in listview.
		mDeviceInfoListView.setOnItemClickListener(this);
		mDeviceInfoListView.setOnItemLongClickListener(this);

	}

	// Adapter에 사용될 데이터를 감싸줄 Holder
	private class ViewHolder
	{
	
		/**
		 * Cached in the row's view tag so recycled rows skip findViewById.
		 */
		private TextView tv_serchdevices;
	}
	
	/**
	 * Posts to the UI thread, so it can be called from any thread. A Types of 0 disables the
	 * connect button and any other value enables it. Exceptions, such as a null button before
	 * onCreateView, are ignored, and nothing runs once the fragment has no activity.
	 */
	public void EventUIHandlervrsSetChangeButton(final int Types)
	{
		runOnActivitiesUiThread(new Runnable()
		{
			public void run()
			{
				try
				{
					if(Types ==0)
					{
						btn_ConnectDevice.setEnabled(false);
					}
					else
					{
						btn_ConnectDevice.setEnabled(true);
					}
				}
				catch(Exception ex)
				{
					
				}
			}
		});
	}
	
	/**
	 * Forwards the event type unchanged to EventUIHandlervrsSetChangeButton.
	 */
	public void Event(int types)
	{
		EventUIHandlervrsSetChangeButton(types);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_SearchBluetoothDevice :
				BluetoothEnable();
				break;

			case R.id.btn_ConnectDevice :

				// The placeholder row from onCreateView has the Noused_Device text as its name, so
				// choosing it is rejected the same as choosing nothing.
				if (selectedDeviceName == null || selectedDeviceName.equals("") || selectedDeviceName.equals(getString(R.string.Noused_Device)))
				{
					Toast.makeText(getActivity(), R.string.BlueSEt, Toast.LENGTH_SHORT).show();
				}
				else
				{
					if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering())
					{
						MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
					}
					// Cleared before a new connection; the disconnect helpers set it back to true
					// just before shutting the sensor down.
					Constants.CheckDownDevice = false;
					
					// Disables the connect button while the connection is attempted; a later call
					// with a non-zero type enables it again.
					EventUIHandlervrsSetChangeButton(0);
					if(Constants.ConnectedDevice)
					{
						
						if(Constants.TP_SDK_use)
						{
							try
							{
								// Reconnecting the same device drops the SDK link, zeroes the GPS
								// count and hides the receive icon before connecting again; a
								// different device goes through LogOutDialog_SDK. Any exception
								// falls back to a plain connectDevice.
								if(Constants.DEVICE_NAME.equals(selectedDeviceName))
								{
									MainActivity.mBlueToothModule.TP_SDK_Disconnect();
									CustomActionBar.setGpsCount(0);
									MainActivity.mCustomActionBar.SetRcvImageVisible(false);
									MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
								}
								else
								{
									LogOutDialog_SDK();
								}
							}
							catch(Exception ex)
							{
								MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
							}
						}
						else
						{
							try
							{
								// Pauses the calling thread, here the main thread, for one second
								// before choosing the connect path. This happens only when a
								// device is connected and TP_SDK_use is false.
								Thread.sleep(1000);
							}
							catch (InterruptedException ex) 
							{
								ex.printStackTrace();
							}
							
							if(FunctionClass.CheckWelvavexDevice(selectedDeviceName))
							{
								// Welvavex devices need licensing and the driver manager set up
								// before connectDevice. TP_SDKThread2 connects when it finishes.
								new TP_SDKThread2().execute();
							}
							else
							{
								MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
							}	
						}
							
					}
					else
					{
						// With no current connection the same choice is made without the pause:
						// devices that CheckWelvavexDevice accepts go through TP_SDKThread2, and
						// others connect directly.
						if(FunctionClass.CheckWelvavexDevice(selectedDeviceName))
						{
							new TP_SDKThread2().execute();
						}
						else
						{
							MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
						}
						
						
					}
				}
				break;
			case R.id.btn_Cancel :
				// Stops discovery, clears SetdeviceMode and leaves through the activity's back
				// handling.
				if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering())
				{
					MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
				}
				Constants.SetdeviceMode = false;
				getActivity().onBackPressed();
				break;

		}
	}

	@Override
	public void onDestroyView()
	{
		// Undoes both registerReceiver calls from onCreateView. If mReceiver were unregistered
		// anywhere else first, this call would throw IllegalArgumentException.
		super.onDestroyView();

		// Unregister broadcast listeners
		getActivity().unregisterReceiver(mReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Only rows whose adapter item is a BlueToothInfoItem change the selection; any other item
		// keeps the previous name and address. The refresh still runs so highlights follow the
		// list's checked state.
		if (mDeviceInfoAdapter.getItem(position) instanceof BlueToothInfoItem)
		{
			selectedDeviceName = ((BlueToothInfoItem)mDeviceInfoAdapter.getItem(position)).getDeviceName();
			selectedDeviceAddress = ((BlueToothInfoItem)mDeviceInfoAdapter.getItem(position)).getDeviceAddress();
		}
		mDeviceInfoAdapter.notifyDataSetChanged();

	}

	@Override
	public void onDetach()
	{
		super.onDetach();

		// Detaching also stops discovery and clears SetdeviceMode, so leaving by any route ends
		// the scan.
		if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering())
		{
			MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
		}
		Constants.SetdeviceMode = false;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// The check uses selectedDeviceName, the last clicked row, which is not necessarily the
		// long-pressed one. The data input popup opens only when that name is the connected device
		// and Constants marks a virtual device that is not a total station.
		if (mDeviceInfoAdapter.getItem(position) instanceof BlueToothInfoItem)
		{
			if(Constants.DEVICE_NAME.equals(selectedDeviceName))
			{
				if(Constants.checkVirtualDevice && !Constants.isTotalStation)
				{
					new DataInput_View_popup();
					MainActivity.ShowDialogPopup(DataInput_View_popup.newInstance(false), "DATAVIEW");
				}
			}
		}
		mDeviceInfoAdapter.notifyDataSetChanged();
		// Returning false leaves the long press unconsumed, so the list may still deliver a normal
		// click on release.
		return false;
	}
	
	
	/**
	 * Licensing then connect, for devices accepted by CheckWelvavexDevice. doInBackground
	 * recreates the licensing objects and runs initialize_notfirst off the main thread, where its
	 * network calls are allowed. onPostExecute, back on the main thread, sets up the driver
	 * manager with the load listener, stops discovery and connects the selected device.
	 */
	public class TP_SDKThread2 extends AsyncTask<Void, Void, Void>
	{
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			licensing = LicensingFactory.CreateV1Licensing();
			license = licensing.getDefaultLicense();
			initialize_notfirst();
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			FinishTP_SDK3();
			if (MainActivity.mBlueToothModule.getBlueToothAdapter().isDiscovering())
			{
				MainActivity.mBlueToothModule.getBlueToothAdapter().cancelDiscovery();
			}
			
			MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
		}
	}
	
	/**
	 * Variant of TP_SDKThread2 that reuses the current licensing objects and sets up the driver
	 * manager through FinishTP_SDK2, which registers no load listener.
	 */
	public class TP_SDKThread extends AsyncTask<Void, Void, Void>
	{
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			initialize_notfirst();
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			FinishTP_SDK2();
			MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
		}
	}
	
	/**
	 * Holds the same ISV name and application id as the anonymous instances passed to getInstance
	 * in FinishTP_SDK2 and FinishTP_SDK3.
	 */
	private static IIsvDetails isvDetails = new IIsvDetails() 
	{
		@Override
		public String getIsvName() 
		{ 
			return "TPSDK - Sample Survey App v2.0";
		}

		@Override
		public String getApplicationId() 
		{ 
			return "YOUR_APPLICATION_ID";
		}
	};
	
	/**
	 * Registered on the driver manager by FinishTP_SDK3. Loading is posted to the UI thread and
	 * runs only while no driver is loaded, so once any driver is present, repeated callbacks load
	 * nothing more.
	 */
	private LoadDriverListener loadDriverListener = new LoadDriverListener() {

		@Override
		public void onLoadDriver(final IDriverManagerEx dm) {
				// Load the default drivers if none are loaded yet.
				runOnActivitiesUiThread(new Runnable() {
					public void run() {
					    if (dm.getLoadedDrivers().isEmpty()) {
				            dm.loadDriver("Welvavex.Ssi.Driver.CarpoBased.Driver.RSeries");
				            dm.loadDriver("Welvavex.Ssi.Driver.CarpoBased.Driver.SP80");
				        }
						}
					});
			}

		@Override
		public void onLicenseException(Exception exception) {

		}
	};
	

	/**
	 * Stores the driver manager instance in Constants.driverManager for the rest of the app. If
	 * getInstance throws, the exception is swallowed and the field keeps its previous value.
	 */
	public void FinishTP_SDK2()
	{
		try
		{
			Constants.driverManager = DriverManagerInstance.getInstance(new IIsvDetails() 
			{
				@Override
				public String getIsvName() 
				{ 
					return "TPSDK - Sample Survey App v2.0";
				}

				@Override
				public String getApplicationId() 
				{ 
					return "YOUR_APPLICATION_ID";
				}
			});
		}
		catch(Exception ex)
		{
			ex.getMessage();
		}
	}
	
	/**
	 * Does what FinishTP_SDK2 does, then registers loadDriverListener on the instance just stored.
	 * When getInstance throws, no listener is added.
	 */
	public void FinishTP_SDK3()
	{
		try
		{
			Constants.driverManager = DriverManagerInstance.getInstance(new IIsvDetails() 
			{
				@Override
				public String getIsvName() 
				{ 
					return "TPSDK - Sample Survey App v2.0";
				}

				@Override
				public String getApplicationId() 
				{ 
					return "YOUR_APPLICATION_ID";
				}
			});
			
			Constants.driverManager.addLoadDriverListener(loadDriverListener);
		}
		catch(Exception ex)
		{
			ex.getMessage();
		}
	}

	/**
	 * Powers the receiver down. onPreExecute shows a progress dialog, doInBackground starts
	 * VRSStop_disconnect, and the disconnect callback powers the receiver down, closes the dialog
	 * and reconnects the selected device. doInBackground returns null, so onPostExecute receives
	 * null. The constructor throws ClassCastException unless the activity implements
	 * GeoEventListener.
	 */
	public class receiver_down_Threads extends AsyncTask<String, String, Boolean> {

    	GeoEventListener mcallbacks = null;
    	ProgressDialog pDlg;
    	
    	boolean check_logout = false;
    	
    	public receiver_down_Threads(Activity ac)	
    	{
    		
    		mcallbacks = (GeoEventListener) ac;
    		
    		
    	}
    	
    	
    	@Override
    	protected void onPreExecute()
    	{
    		super.onPreExecute();

    		pDlg = ProgressDialog.show(getActivity(), "", "수신기를 끄는 중입니다...");

    	}


    	@Override
		protected Boolean doInBackground(String... params)
		{
    		VRSStop_disconnect();
    		
    		return null;
    	}

    	@Override
    	protected void onPostExecute(Boolean is_connected)
    	{
    		super.onPostExecute(is_connected);
    	}
    	
    	 /**
    	  * Success and failure are handled the same way: receiver_DOWN, dismiss the dialog, then
    	  * connectThread, which posts the connect to the UI thread.
    	  */
    	 private AsyncCallback<Void> onDisconnectCompleted2 = new AsyncCallback<Void>()
		    {
		        public void onResult(AsyncResult<Void> r)
		        {		
		            try
		            {
		                // throws exception on error
		                r.getResult();		              
		                MainActivity.mBlueToothModule.receiver_DOWN();
		            	
		            	pDlg.dismiss();
		            	connectThread();
		            }
		            catch (Exception ex)	
		            {
		            	MainActivity.mBlueToothModule.receiver_DOWN();
		            
		            	pDlg.dismiss();
		            	connectThread();
		            }
		    
		        }
		    };
	    
    	
    	/**
    	 * Ends the RTK survey first only when the survey state's toString() compares == to
    	 * "Running", "Starting" or "LinkDown". Once that ends, whether it failed or not, a
    	 * ShutDown disconnect begins. Every other path, including any exception from getInterface
    	 * or the cast, goes straight to the same disconnect. Each path sets CheckDownDevice before
    	 * calling beginDisconnect.
    	 */
    	public void VRSStop_disconnect()
        {
    			try
	       		{
	       			ISsiInterface survey = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
	       			String survey_state = ((SsiRTKSurvey) survey).getSurveyState().toString();
	       			if(survey_state == "Running" || survey_state == "Starting" || survey_state == "LinkDown")//is survey = true..
	       			{
	       				((SsiRTKSurvey) survey).beginEndSurvey(new AsyncCallback<Void>()
	       				{
	       			
	       				    public void onResult(AsyncResult<Void> result)
	       				    {
	       				       try
	       				       {
	       				    	   // throws exception on error
	       				    	   result.getResult();
	       				    	  Constants.CheckDownDevice = true;
	       				    	   Constants.Sensor.beginDisconnect(DisconnectMode.ShutDown,onDisconnectCompleted2);
	       				       }
	       				       catch (Exception ex)
	       				       {
	       				    	  Constants.CheckDownDevice = true;
	       				    	   Constants.Sensor.beginDisconnect(DisconnectMode.ShutDown,onDisconnectCompleted2);
	       				       }
	       				    }
	       				});
	       			}
	       			else
	       			{
	       				Constants.CheckDownDevice = true;
	    	    		Constants.Sensor.beginDisconnect(DisconnectMode.ShutDown,onDisconnectCompleted2);
	       			}
	       		}
	       		catch(Exception ex)
	       		{
	       			Constants.CheckDownDevice = true;
	  	    		Constants.Sensor.beginDisconnect(DisconnectMode.ShutDown,onDisconnectCompleted2);
	       		}
       }
    	
    	
	}	
    
    /**
     * Row data: a display name and a Bluetooth address. Either may be null for bonded or found
     * devices, and the address is empty for the placeholder row.
     */
    private class BlueToothInfoItem
	{
    	String DeviceName = "";
    	String DeviceAddress = "";
    	public BlueToothInfoItem(String name,String address)
		{
    		this.DeviceName = name;
    		this.DeviceAddress = address;
		}
    	
    	public String getDeviceName()
    	{
    		return this.DeviceName;
    	}
    	
    	public String getDeviceAddress()
    	{
    		return this.DeviceAddress;
    	}
	}
    /**
     * Disconnects without powering the receiver down. It follows the same progress dialog flow as
     * receiver_down_Threads, but its callback only closes the dialog and reconnects, and
     * CheckDownDevice is left as is. check_downs is stored from the constructor.
     */
    public class receiver_disconnect_Threads extends AsyncTask<String, String, Boolean> 
    {

    	GeoEventListener mcallbacks = null;
    	ProgressDialog pDlg;
    	Context _cm;
    	Activity ac;
    	boolean check_downs  = false;
    	public receiver_disconnect_Threads(Context _cm,Activity ac, boolean check_downs)
    	{
    		this._cm = _cm;
    		this.mcallbacks = (GeoEventListener) ac;
    		this.ac = ac;
    		this.check_downs = check_downs;
    		
    	}
    	
    	
    	@Override
    	protected void onPreExecute()
    	{
    		super.onPreExecute();
    		pDlg = ProgressDialog.show(_cm, "", "수신기 연결 해제중...");
    	}


    	@Override
		protected Boolean doInBackground(String... params) 
		{
    			VRSStop_disconnect();
    			
    		return null;
    	}

    	@Override
    	protected void onPostExecute(Boolean is_connected) 
    	{
    		super.onPostExecute(is_connected);
    	}
    	
    	/**
    	 * Both outcomes dismiss the dialog and reconnect the selected device.
    	 */
    	private AsyncCallback<Void> onDisconnectCompleted2 = new AsyncCallback<Void>()
		    {
		    public void onResult(AsyncResult<Void> r)
		    {		
		        try
		        {
		            // throws exception on error
		            r.getResult();
		        	pDlg.dismiss();
		        	connectThread();
		        }
		        catch (Exception ex)	
		        {
		            	pDlg.dismiss();
		            	connectThread();
		        }
		
		    }
		};
        	
        	
        /**
         * Uses the same survey-state branching as receiver_down_Threads. On each path, however, it
         * calls beginDisconnect without a mode and then a synchronous disconnect() whose
         * exceptions are ignored.
         */
        public void VRSStop_disconnect()
        {
		       		try
		       		{
		       			ISsiInterface survey = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
		       			String survey_state = ((SsiRTKSurvey) survey).getSurveyState().toString();
		       			if(survey_state == "Running" || survey_state == "Starting" || survey_state == "LinkDown")//is survey = true..
		       			{
		       				((SsiRTKSurvey) survey).beginEndSurvey(new AsyncCallback<Void>()
		       				{
		       			
		       				    public void onResult(AsyncResult<Void> result)
		       				    {
		       				       try
		       				       {
		       				    	   // throws exception on error
		       				    	   result.getResult();
		       				    	   Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
		       				    	   try
		       				    	   {
		       				    		   Constants.Sensor.disconnect();
		       				    	   }
		       				    	   catch(Exception ex5)
	       				    		   {
	       				    			  
	       				    		   }
		       				       }
		       				       catch (Exception ex)
		       				       {
		       				    	 Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
		       				    	 try
			       				     {
		       				    		   Constants.Sensor.disconnect();
			       				     }
			       				     catch(Exception ex5)
		       				    	{
		       				    			  
		       				    	}
		       				       }
		       				    }
		       				});
		       			}
		       			else
		       			{
		       				Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
		       				try
		       				{
		       					Constants.Sensor.disconnect();
		       				}
		       		    	catch(Exception ex5)
		    				{
		    					  
		    					
		    				} 
		       			}
		       		}
		       		catch(Exception ex)
		       		{
		       			Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
		       			try
		       			{
		    		    	 Constants.Sensor.disconnect();
		       			}
		       			catch(Exception ex5)
		       			{
		       					  
		       					
		       			} 
		       		}
        	}
        }
	
	/**
	 * When the fragment has no activity, the runnable is dropped rather than queued, so callbacks
	 * arriving after detach do nothing.
	 */
	protected void runOnActivitiesUiThread(Runnable runnable)
	{
		if(getActivity() != null)
		{
			getActivity().runOnUiThread(runnable);
		}
	}
	
	/**
	 * Reconnect step for the disconnect callbacks. Posting to the UI thread lets it be called from
	 * whatever thread those callbacks run on, and exceptions from connectDevice are ignored.
	 */
	public void connectThread()
	{
			runOnActivitiesUiThread(new Runnable()
			{
				public void run()
				{
					try
		    		{
						MainActivity.mBlueToothModule.connectDevice(selectedDeviceName,selectedDeviceAddress);
		    		}
		    		catch(Exception ex)
		    		{
		    			
		    		}
				}
			});
	}
	
	/**
	 * Prints the stack trace and does nothing else.
	 */
	public void OnlineLicensingException(Exception ex) 
    {
    	ex.printStackTrace();
    }
	
	 /**
	  * This and downloadlicense call the licensing service and declare
	  * NetworkOnMainThreadException, so they are meant for a background thread, as in
	  * TP_SDKThread2.
	  */
	 public void addproduct(String userstrName, String passwdstr, String driverstr, String serialstr) throws OnlineLicensingException, NetworkOnMainThreadException
	    {
	    		licensing.addProductLicense(userstrName, passwdstr,driverstr,serialstr);//add.
	    }
	    
	    public void downloadlicense() throws OnlineLicensingException, NetworkOnMainThreadException
	    {
	    	    licensing.downloadLicense(); //download.
	    }
	           
	    /**
	     * One licensing pass: download, then add the product license when the license status is
	     * not S_OK. The check reads the license field as it already was, because this method does
	     * not reload the default license after downloading. Errors are printed.
	     */
	    private void initialize()
		{
			try
			{
				String serial = licensing.getSerialNumber().getSerial();
				downloadlicense();
			
				if (license.getStatus() == Status.S_OK) 
				{
					String licenseInfo = license.getLicense();
					return;
				}
				else
				{
					addproduct("account@vendor.example", "YOUR_PASSWORD", "TPSDK - Sample Survey App v1.0 : Full",serial);
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			

				if (license.getStatus() == Status.S_OK) 
				{
					String licenseInfo = license.getLicense();
				}
		}

	/**
	 * Licensing pass used by both AsyncTasks. It downloads only when CheckLicenseFile returns
	 * true, then stops early if the reloaded default license is S_OK and its text contains the
	 * v2.0 app name. Otherwise it tries to add two product licenses, each in its own try so a
	 * failure of the first does not skip the second, then downloads and reloads again. On any
	 * other exception the license field is reloaded as a best effort.
	 */
	private void initialize_notfirst()
	{
		try
		{
		
			String serial = licensing.getSerialNumber().getSerial();
			
			if(FunctionClass.CheckLicenseFile())	
			{
				downloadlicense();
			}
			
			license = licensing.getDefaultLicense();
			
			if (license.getStatus() == Status.S_OK) 
			{
				if(license.getLicense().contains("Sample Survey App v2.0"))
				{
					String licenseInfo = license.getLicense();//exit.
					return;
				}	
			}
			
			try
			{
				addproduct("account@vendor.example", "YOUR_PASSWORD", "TPSDK - Sample Survey App v1.0 : Full",serial);
			}
			catch(Exception ex)
			{
				
			}
			
			try
			{
				addproduct("account@vendor.example", "YOUR_PASSWORD", "TPSDK - Sample Survey App v2.0 : YOUR_PRODUCT_KEY",serial);
			}
			catch(Exception ex)
			{
				
			}
			
			
			
			downloadlicense();
			license = licensing.getDefaultLicense();
			
			if (license.getStatus() == Status.S_OK) 
			{
				String licenseInfo = license.getLicense();//exit.
				return;
			}	
			
			
		}
		catch (Exception e) 
		{
			try
			{
				license = licensing.getDefaultLicense();
			}
			catch(Exception ex)
			{
				
			}
			e.printStackTrace();
		}
		
		if (license.getStatus() == Status.S_OK) 
		{
			String licenseInfo = license.getLicense();//exit.
		}
	}
    
   /**
    * Two-button dialog built from disconnected_receiver. OK powers the receiver down and connects.
    * Exit drops the SDK link, zeroes the GPS count, hides the receive icon and connects. Any other
    * click only dismisses.
    */
   class ConfirmDialog extends Dialog implements View.OnClickListener{

		private View mView = null;
		CustomButton btn_value_OK;
		CustomButton btn_value_exit;
		Context mContext;
		
		public ConfirmDialog(Context context)	{
			super(context);
			// requestWindowFeature has to come before setContentView; Android throws if a window
			// feature is requested after content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			
			setContentView(R.layout.disconnected_receiver);
			
			mContext = context;
			InitView();
		}
		
		private void InitView()	{
			btn_value_OK = (CustomButton) findViewById(R.id.btn_value_OK);
			btn_value_exit = (CustomButton) findViewById(R.id.btn_value_exit);
			
			btn_value_OK.setOnClickListener(this);
			btn_value_exit.setOnClickListener(this);
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) 
			{
			
				case R.id.btn_value_OK :
						MainActivity.mBlueToothModule.receiver_DOWN();
						MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
					dismiss();
				break;
				case R.id.btn_value_exit :
					MainActivity.mBlueToothModule.TP_SDK_Disconnect();
					CustomActionBar.setGpsCount(0);
					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
					dismiss();
			    break;
				default :
					dismiss();
					break;
			}
		} 

   }
   
   /**
    * Shown when switching to a different device while a Welvavex SDK connection is open. Yes powers
    * the receiver down. No and close drop the SDK link, wait one second and reset the GPS
    * indicators. Every choice then connects the selected device.
    */
   private void LogOutDialog_SDK()
	{
		final Dialog dialog = new Dialog(getActivity());
		// 레이아웃 설정.
		View layout = ((LayoutInflater) getActivity().getSystemService(
				getActivity().LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_dialog, null);

		((TextView) layout.findViewById(R.id.txt_main)).setText(R.string.TP_SDK_DISCONNECT);
		((TextView) layout.findViewById(R.id.tv_title)).setText(R.string.device_off);

		CustomButton btn_yes = (CustomButton) layout.findViewById(R.id.btn_yes);
		CustomButton btn_no = (CustomButton) layout.findViewById(R.id.btn_no);

		ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);

		// Same ordering rule as in ConfirmDialog: the window feature is requested before
		// setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);

		btn_no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MainActivity.mBlueToothModule.TP_SDK_Disconnect();
				
				try
				{
					Thread.sleep(1000);
				}
				catch(Exception ex)
				{
					
				}
				
				CustomActionBar.setGpsCount(0);
				MainActivity.mCustomActionBar.SetRcvImageVisible(false);
				MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
				dialog.cancel();
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MainActivity.mBlueToothModule.receiver_DOWN();
				MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
				dialog.dismiss();
			}
		});
		btn_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MainActivity.mBlueToothModule.TP_SDK_Disconnect();
				
				try
				{
					Thread.sleep(1000);
				}
				catch(Exception ex)
				{
					
				}
				
				CustomActionBar.setGpsCount(0);
				MainActivity.mCustomActionBar.SetRcvImageVisible(false);
				MainActivity.mBlueToothModule.connectDevice(selectedDeviceName, selectedDeviceAddress);
				dialog.cancel();
			}
		});

		// With the back key and outside touches both disabled, only the three buttons can close
		// the dialog, so every close also runs connectDevice.
		dialog.setCancelable(false);
		dialog.show();
	}
  
}
