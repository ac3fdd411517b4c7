package kr.co.belteza.SmartTopoRTK.Modules;

import UserObject.DatabaseHelper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.PreviewMapControl;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchMap;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopoRTK.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.QuickAction.NMEA_InfoAction;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.RightMenuFragment;
import kr.co.belteza.SmartTopoRTK.SettingValue.Ntrip;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.TotalStation.BasicMenu_Fragment;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationConfigListener;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationControlTool;

import welvavex.jssi.android.communicators.BluetoothCommunicator;
import welvavex.jssi.android.communicators.TCPCommunicator;
import welvavex.jssi.components.core.format.Units;
import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionSettings;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.ConnectionType;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.connection.IConnectionParameterExternalSettings;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning.SsiPositioning;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites.SsiSatellites;
import welvavex.jssi.driver.proxydriver.interfaces.power.SsiPower;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.DisconnectMode;
import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationContainer;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameter;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameterMotionState;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameterRate;
import welvavex.jssi.interfaces.gnss.positioning.MotionState;
import welvavex.jssi.interfaces.gnss.positioning.PositionRate;
import welvavex.jssi.interfaces.gnss.positioning.PositioningObservationEvent;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;
import welvavex.jssi.interfaces.gnss.positioning.PositioningSettings;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSource;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterControllerInternetSettings;
import welvavex.jssi.interfaces.gnss.rtk.IMountPointRequestCallback;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.MountPointRequestedEvent;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameter;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackBeiDou;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackGLONASS;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackGPS;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackGalileo;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackL2C;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackL5;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteMaskParameterTrackQZSS;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMask;
import welvavex.jssi.interfaces.power.IBattery;
import welvavex.jssi.interfaces.power.IPowerSource;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementSettings;
import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexTarget;
import welvavex.jssi.interfaces.totalstation.targets.IPrismAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.ISsiTargets;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

public class BlueToothModule {
	public static String DRIVER_UUID = "Driver_UUID";

	public UUID DriverUUID;

	ISsiInterface feature = null;
	ISsiInterface vrsFeature = null;
	Handler tpsdkHandler = null;
	// 종류별로 문자열 저장
	ArrayList<String> CHK_TYPE = new ArrayList<String>();
	ArrayList<String> TYPE = new ArrayList<String>();
	ArrayList<String> TYPE2 = new ArrayList<String>();

	// 디바이스이름
	private String mDeviceName = "";

	private static String TotalData = "";
	private static String remainData = "";
	private static final ArrayList<String> mData = new ArrayList<String>();

	private BluetoothChatService mChatService = null;

	private static TotalStationControlTool mTotalStationDataTool;

	private SoundPool sound_pool;
	private int sound_beep;
	NMEA_Parser np = new NMEA_Parser();
	private String NMEAData = "";
	private String strGGA = "";
	private String GGAData = "";
	private String GSAData = "";
	private String GSTData = "";
	private String VTGData = "";
	private String RMC_ZDAData = "";
	private String ZDAData = "";
	private double DEFAULT_HDOP = 0.0;
	private double DEFAULT_VDOP = 0.0;
	private double ant_height = 0;
	public Boolean CheckVRS = false;
	int nRTKFlowCount = 0;
	boolean boolRTKState = true;
	private int checkDevicecount = 2;

	public Timer CheckSDK_ConnectTimer;
	public static int betteryCount;
	public static int GetCount;
	public boolean ConnectDevicecount = false;

	CustomShardPreference shpref = null;
	int nWriteCount = 0;
	String strFilePath = "";

	public static boolean checkgood;
	public static boolean boolSP60NMEA;
	boolean CheckGST = false;
	public static boolean checkListUP;

	public static Handler GPScount;
	public static String InfoTP_vRS = "";
	public static boolean VRS_SDK;
	public static String VRSCheck;
	public static boolean checkError;
	int countTime = 0;
	public static Handler SetSInfo = null;
	int VRSCheckCount = 0;

	BluetoothDevice device_test;
	MeasurementSettings measurementSettings;
	protected CorrectionDataSourceType correctionDataSourceType;
	protected LinkParameterType linkParameterType;

	private List<ISatelliteMaskParameter> parametersSeen = null;

	private AsyncCallback<Void> onConnectCompleted = new AsyncCallback<Void>() {
		@Override
		public void onResult(AsyncResult<Void> asyncResult) {
			if (ConnectionState.Connected == Constants.Sensor.getConnectionState()) {

				try {
					Constants.SDKFirstConnect = false;
					asyncResult.getResult();

					if (Constants.deviceNumber == 101
							|| Constants.deviceNumber == 102) {
						Constants.isTotalStation = false;
						conectSensorSsiPositioning();
						// Start positioning
						((SsiPositioning) feature).addPositionListener(onPositioningListener);
						((SsiPositioning) feature).startPositioning(positioningSettings);

						Constants.CurrentSettings.addBluetoothDevice(
								m_deviceinformation, true);

						try {
							HashMap<String, String> whereClause = new HashMap<String, String>();
							whereClause.put("device", Constants._Device);

							HashMap<String, Object> popUpData = new HashMap<String, Object>();
							popUpData.put("lastdevice", m_deviceinformation);

							DatabaseHelper.updateTable("SmartTopoDB",
									popUpData, whereClause);
						} catch (Exception e) {

						}

						sound_pool.play(sound_beep, 0.5f, 0.5F, 0, 0, 1.0F);
						mCallBack.ButtonEvent(1);
						Constants.TP_SDK_use = true;

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (ConnectionState.Disconnected == Constants.Sensor
					.getConnectionState()) {
				if (!Constants.SDKFirstConnect) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					BluetoothEnable();
				}
			}
		}
	};

	private IPositionListener onPositioningListener = new IPositionListener() {
		@Override
		public void onPostitionObservation(PositioningObservationEvent event) {
			GNSSObservationContainer observationContainer;
			try {
				observationContainer = event.getObservationContainer();
			} catch (SsiException e) {
				e.printStackTrace();
				observationContainer = null;
			}
			updateObservationTable(observationContainer);
		}
	};

	private IConnectionStateChangedListener onConnectionStateChanged = new IConnectionStateChangedListener() {
		@Override
		public void connectionStateChanged(ConnectionStateChangedEvent event) {
			final ConnectionState state = event.getConnectionState();
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					switch (state) {
					case Connected:
						try {
							Constants.SDKFirstConnect = true;
							blueToothConnectedSuccessSoundPlay();
							Toast.makeText(mActivity,
									mDeviceName + " "
											+ mActivity.getResources().getString(R.string.Succeed_connection),
									Toast.LENGTH_SHORT).show();
							mCallBack.ButtonEvent(1);
							Constants.ConnectedDevice = true;
							checkReceiver_DOWN = false;
							MainActivity.mCustomActionBar.ChangeDeviceImg(true);
							MainActivity.mCustomActionBar.SetRcvImageVisible(true);
							CustomActionBar.SetTotalLaserActionBar();
							mCallBack.Menuchange();
							SetFullGNSS();
						} catch (Exception e) {

						}
						break;
					case Connecting:
						try {
							Toast.makeText(mActivity,
									mDeviceName + " "
											+ mActivity.getResources().getString(R.string.CONNECTING),
									Toast.LENGTH_SHORT).show();
						} catch (Exception e) {

						}
						break;
					case Disconnected:
						try {
							mCallBack.ButtonEvent(1);
							Constants.ConnectedDevice = false;
							MainActivity.mCustomActionBar.ChangeDeviceImg(false);
							setStatusVRS(1); // VRS "x"
							setStatusRTK(false); // RTK "x"
							Message msg = new Message();
							msg.obj = "0";
							GPScount.sendMessage(msg);
							GetCount = 0;
							MainActivity.mCustomActionBar.SetRcvImageVisible(false);
							if (checkReceiver_DOWN) {
								checkReceiver_DOWN = false;
							}
							if (Constants.boolVirtualLocationMode) {
								MainActivity.mCustomActionBar.SetRcvImageVisible(false);
								MainActivity.mCustomActionBar.ChangeDeviceImg(true);
								Constants.ConnectedDevice = true;
							}
						} catch (Exception e) {

						}
						break;
					case Disconnecting:
						if (!Constants.SDKFirstConnect) {
							new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
								@Override
								public void run() {
									BluetoothEnable();
								}
							}, 2000);
						}
						break;
					case LinkDown:
						try {
							mCallBack.ChangeRTKButton();
							mCallBack.ButtonEvent(1);
							TP_SDK_Disconnect();
							BluetoothEnable();
							if (Constants.UseRTKRover) {
								Constants.UseRTKRover = false;
							} else if (Constants.UseRTKBase) {
								Constants.UseRTKBase = false;
							}
						} catch (Exception e) {

						}
						break;
					default:
						break;
					}
				}
			});
		}
	};

	private AsyncCallback<Void> onDisconnectCompleted = new AsyncCallback<Void>() {
		@Override
		public void onResult(AsyncResult<Void> asyncResult) {
			try {
				asyncResult.getResult();
				Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
			} catch (Exception e) {

			}
		}
	};

	public BlueToothModule(final MainActivity mainActivity) {
		mActivity = mainActivity;
		setupChat();

		TYPE.add("");
		TYPE.add("");
		TYPE.add("");
		TYPE.add("");

		TYPE2.add("");
		TYPE2.add("");

		CHK_TYPE.addAll(TYPE);
		CHK_TYPE.addAll(TYPE2);

		// 노티피케이션음 등록~
		blueToothConnectedSuccessSoundPlay();

		mCallBack = mActivity;

		betteryCount = 0;

		mVrsClass = new VRSClass(mActivity, getVRSHandler(), null,
				getVRSInfoHandlerHandler(), getVRSCheckVRS_HHandler());
		shpref = new CustomShardPreference(mainActivity);

		_timer = new CountDownTimer(5000, 1000) { // 시간이 지나가는 것을 표시해줌

			@Override
			public void onTick(long millisUntilFinished) {
				countTime++;

				if (countTime > 5 || Constants.CheckDataall) {
					_timer.cancel();
				}
			}

			@Override
			public void onFinish() {
				if (!Constants.CheckDataall) {
					Toast.makeText(BlueToothModule.this.mActivity,
							R.string.reset_device_setting, Toast.LENGTH_LONG)
							.show();
				}
			}
		};
	}

	private ISensor loadRSeriesSesor(UUID driverUUID) {
		try {
			IDriver driver = null;
			for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
				if (d.getInformation().getUniqueId().toString()
						.equals(driverUUID.toString())) {
					driver = d;
					break;
				}
			}

			ISensor sensor = driver.createSensor();
			return sensor;
		} catch (Exception e) {
		}
		return null;

	}

	private ISensor loadSP60SeriesSesor(UUID driverUUID) {
		// Find driver/sensor
		try {
			IDriver driver = null;
			for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
				if (d.getInformation().getUniqueId().toString()
						.equals(driverUUID.toString())) {
					driver = d;
					break;
				}
			}
			ISensor sensor = driver.createSensor();
			return sensor;
		} catch (Exception e) {
		}

		return null;
	}

	private IDriver loadRSeriesDriver() {
		// Find driver/sensor
		try {
			IDriver driver = null;
			driver = (IDriver) Constants.driverManager.getLoadedDrivers().get(0);
			return driver;
		} catch (Exception e) {
		}

		return null;
	}

	private IDriver loadSP60SeriesDriver() {
		// Find driver/sensor
		try {
			IDriver driver = null;
			driver = (IDriver) Constants.driverManager.getLoadedDrivers().get(1);
			return driver;
		} catch (Exception e) {
		}
		return null;
	}

	public void conectSensorSsiPositioning() {
		try {
			feature = null;
			feature = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiPositioning);
			IPositioningParameterMotionState motionState = (IPositioningParameterMotionState) ((SsiPositioning) feature)
					.createPositioningParameter(PositioningParameterType.MotionState);
			IPositioningParameterRate positionRate = (IPositioningParameterRate) ((SsiPositioning) feature)
					.createPositioningParameter(PositioningParameterType.PositionRate);
			positioningSettings = new PositioningSettings();

			motionState.setState(MotionState.Roving);
			positionRate.setRate(PositionRate.OneHz);

			positioningSettings.add(motionState);
			positioningSettings.add(positionRate);

		} catch (Exception e) {
		}

	}

	/**
	 * Registers for connection state changes and starts connecting to the
	 * sensor with the given settings.
	 */
	private void connect(final ConnectionSettings connectionSettings) {

		// Register for connection state changed events
		Constants.Sensor.addConnectionStateChangedListener(onConnectionStateChanged);

		// Request to connect to the sensor.
		Constants.Sensor.beginConnect(connectionSettings, onConnectCompleted);

	}

	private PositioningSettings positioningSettings;

	public SsiPositioning startPositioning;
	public IPositioningParameter positioningParameter;

	public MotionState motionState;
	public PositionRate positionRate;

	public void SetFullGNSS() {
		try {
			ISsiInterface ssiSatellites;
			ssiSatellites = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiSatellites);

			parametersSeen = ((SsiSatellites) ssiSatellites)
					.getSatelliteMask().getParameters();

			// set each of the parameters to be the new value
			// but, we are going to support, TrackGPS, TrackBeiDou,
			// TrackGalileo, TrackGLONASS, TrackQZSS,
			// TrackL2C, TrackL5
			for (ISatelliteMaskParameter param : parametersSeen) {

				// check what type of parameter this instance
				// supports and set it
				switch (param.getType()) {
				case TrackGPS:
					((ISatelliteMaskParameterTrackGPS) param)
							.setTrackGPS(true);
					break;
				case TrackBeiDou:
					((ISatelliteMaskParameterTrackBeiDou) param)
							.setTrackBeiDou(true);
					break;
				case TrackGalileo:
					((ISatelliteMaskParameterTrackGalileo) param)
							.setTrackGalileo(true);
					break;
				case TrackGLONASS:
					((ISatelliteMaskParameterTrackGLONASS) param)
							.setTrackGLONASS(true);
					break;
				case TrackQZSS:
					((ISatelliteMaskParameterTrackQZSS) param)
							.setTrackQZSS(true);
					break;
				case TrackL2C:
					((ISatelliteMaskParameterTrackL2C) param).setTrackL2C(true);
					break;
				case TrackL5:
					((ISatelliteMaskParameterTrackL5) param).setTrackL5(true);
					break;
				default:
					break;
				}
			}

			// create a new satellite mask with the
			// newly defined parameters
			SatelliteMask satMask = new SatelliteMask(parametersSeen);

			// start the set satellite mask request
			((SsiSatellites) ssiSatellites).beginSetSatelliteMask(satMask,
					new AsyncCallback<Void>() {
						@Override
						public void onResult(AsyncResult<Void> asInf) {
							try {
								// get the result of the set satellite mask
								// call
								asInf.getResult();
							} catch (Exception e) {
								e.getMessage();

							}
						}
					});
		} catch (Exception e) {

		}

	}

	public void connectTPSDK(final BluetoothDevice device) {
		// Communicator
		final ArrayList<IConnectionParameter> connectionParameters = new ArrayList<IConnectionParameter>();
		BluetoothCommunicator bluetoothCommunicator = new BluetoothCommunicator(
				device, mActivity);
		IConnectionParameterExternalSettings externalSettingsParameter = (IConnectionParameterExternalSettings) Constants.Sensor
				.createConnectionParameter(ConnectionParameterType.BluetoothSettings);
		externalSettingsParameter.setCommunicator(bluetoothCommunicator);
		connectionParameters.add(externalSettingsParameter);

		ConnectionSettings connectionSettings = new ConnectionSettings(
				ConnectionType.Bluetooth, connectionParameters);
		connect(connectionSettings);
	}

	// ------disconnect
	public void TP_SDK_Disconnect() {

		try {
			// make sure the sensor isn't null first
			if (Constants.Sensor == null)
				return;

			try {
				Constants.Sensor.disconnect();
				Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
				IDriver driver = null;

				for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
					if (d.getInformation().getUniqueId().toString()
							.equals(DriverUUID.toString())) {
						driver = d;

						break;
					}
				}
				Constants.driverManager.freeSensor(driver, Constants.Sensor);

			} catch (Exception e) {

			}

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Constants.ConnectedDevice = false;
			Constants.Connecttingdevice = false;
			setStatusVRS(1); // VRS "x"
			setStatusRTK(false); // RTK "x"
			Message msg = new Message();
			msg.obj = "0";
			GPScount.sendMessage(msg);
			GetCount = 0;
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);
			CheckGST = false;
			Constants.TP_SDK_use = false;
			VRSCheckCount = 0;
			BluetoothEnable();

		} catch (Exception e) {
		}
	}

	public void TP_SDK_Disconnect2() {

		try {
			// make sure the sensor isn't null first
			if (Constants.Sensor == null)
				return;

			try {
				Constants.Sensor.disconnect();
				Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
				IDriver driver = null;

				for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
					if (d.getInformation().getUniqueId().toString()
							.equals(DriverUUID.toString())) {
						driver = d;

						break;
					}
				}
				Constants.driverManager.freeSensor(driver, Constants.Sensor);

				Constants.driverManager.freeDrivers();
			} catch (Exception e) {

			}

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Constants.ConnectedDevice = false;
			Constants.Connecttingdevice = false;
			setStatusVRS(1); // VRS "x"
			setStatusRTK(false); // RTK "x"
			Message msg = new Message();
			msg.obj = "0";
			GPScount.sendMessage(msg);
			GetCount = 0;
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);
			CheckGST = false;
			Constants.TP_SDK_use = false;
			VRSCheckCount = 0;

		} catch (Exception e) {
		}
	}

	public void TP_SDK_DisConnect_RTK() {

		// make sure the sensor isn't null first
		if (Constants.Sensor == null)
			return;

		try {

			Constants.Sensor.disconnect();
			Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
			IDriver driver = null;

			for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
				if (d.getInformation().getUniqueId().toString()
						.equals(DriverUUID.toString())) {
					driver = d;

					break;
				}
			}
			Constants.driverManager.freeSensor(driver, Constants.Sensor);

		} catch (Exception e) {

		}

		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Constants.ConnectedDevice = false;
		Constants.Connecttingdevice = false;
		setStatusVRS(1); // VRS "x"
		setStatusRTK(false); // RTK "x"
		Message msg = new Message();
		msg.obj = "0";
		GPScount.sendMessage(msg);
		GetCount = 0;
		MainActivity.mCustomActionBar.SetRcvImageVisible(false);
		CheckGST = false;
		Constants.TP_SDK_use = false;
		VRSCheckCount = 0;
	}

	public void TP_SDK_DisConnect_Virtual() {

		// make sure the sensor isn't null first
		if (Constants.Sensor == null)
			return;

		VRSStop();
		Constants.Sensor.beginDisconnect(onDisconnectCompleted);

		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Constants.TP_SDK_use = false;
		VRSCheckCount = 0;
	}

	public ICorrectionDataSource corrdata;

	public void linkparam() {
		try {
			((ILinkParameterControllerInternetSettings) linkParameter)
					.setCommunicator(new TCPCommunicator(mActivity));
		} catch (Exception e) {
		}

	}

	public void corrdata() {
		try {
			Ntrip vrs = Constants.CurrentSettings.getNtripInfo();

			String user = vrs.getId();
			String pass = vrs.getPassword();
			String ip = vrs.getAddress();
			String mountPoint = vrs.getMountpoint();

			int port = Integer.parseInt(vrs.getPort());

			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setMountPoint(mountPoint);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setDataFormat(CorrectionDataFormat.CMRVRS);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setPassword(pass);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setServerAddress(ip);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setUser(user);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setServerPort(port);
		} catch (Exception e) {

		}
	}

	public void VRSMountList() {

		try {

			ISsiInterface Fea = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiRTKSurvey);
			linkParameter = ((SsiRTKSurvey) Fea)
					.createLinkParameter(LinkParameterType.ControllerInternet);
			correctionDataSource = ((SsiRTKSurvey) Fea)
					.createCorrectionDataSource(CorrectionDataSourceType.NTRIP);

			linkparam();
			Ntrip vrs = Constants.CurrentSettings.getNtripInfo();

			vrs.getId();
			String pass = vrs.getPassword();
			String ip = vrs.getAddress();
			vrs.getMountpoint();

			int port = Integer.parseInt(vrs.getPort());

			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setDataFormat(CorrectionDataFormat.CMRVRS);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setPassword(pass);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setServerAddress(ip);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setMountPointRequestCallback(mountPointRe);
			((ICorrectionDataSourceNTRIPSettings) correctionDataSource)
					.setServerPort(port);

			surveySettings = new SurveySettings(linkParameter,
					correctionDataSource, getRTKFeatures());

			((SsiRTKSurvey) Fea).beginStartSurvey(surveySettings,
					new AsyncCallback<Void>() {
						@Override
						public void onResult(AsyncResult<Void> result) {
							try {
								result.getResult();

							} catch (Exception e) {
								// restart the survey when starting failed
								e.printStackTrace();
								CancelVRS();
								VRSStart();
							}
						}
					});

		} catch (Exception e) {
		}
	}

	public void CancelVRS() {
		try {
			((SsiRTKSurvey) vrsFeature).beginCancelStartSurvey(
					new AsyncCallback<Void>() {
						@Override
						public void onResult(AsyncResult<Void> asInf) {
							try {
								asInf.getResult();

							} catch (Exception e) {
							}
						}
					});

		} catch (Exception e) {
		}

	}

	public void EventUIHandlervrsStart() {

		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					mCallBack.CheckVrsViewGood();
				} catch (Exception e) {
				}

			}
		});
	}

	public void EventUIHandlervrsStart_Null() {

		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					Toast.makeText(mActivity, R.string.INTERNET_ID_PW_VRS,
							300).show();
				} catch (Exception e) {
				}

			}
		});
	}

	public void EventUIHandlervrsStop() {

		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					mCallBack.CheckVrsView();
					TP_SDK_VRSINFO("RadioLinkDown");
					Message msg = new Message();
					msg.obj = "1";

					ChangeVRS_SDK.sendMessage(msg);
				} catch (Exception e) {
				}

			}
		});
	}

	protected void runOnActivitiesUiThread(Runnable r) {
		if (mActivity != null) {

			mActivity.runOnUiThread(r);
		}
	}

	public void VRSStart_RTK() {
		try {
			ISsiInterface Fea = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiRTKSurvey);
			linkParameter = ((SsiRTKSurvey) Fea)
					.createLinkParameter(LinkParameterType.ControllerInternet);
			correctionDataSource = ((SsiRTKSurvey) Fea)
					.createCorrectionDataSource(CorrectionDataSourceType.NTRIP);

			linkparam();
			corrdata();

			surveySettings = new SurveySettings(linkParameter,
					correctionDataSource, getRTKFeatures());

			((SsiRTKSurvey) Fea).beginStartSurvey(surveySettings,
					new AsyncCallback<Void>() {
						@Override
						public void onResult(AsyncResult<Void> asInf) {
							try {
								asInf.getResult();

							} catch (Exception e) {
								e.printStackTrace();

							}
						}
					});

		} catch (Exception e) {
		}

	}

	public void VRSStart() {

		try {
			VRS_SDK = false;
			Constants.SDKVRSUSE = false;

			ISsiInterface Fea = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiRTKSurvey);
			linkParameter = ((SsiRTKSurvey) Fea)
					.createLinkParameter(LinkParameterType.ControllerInternet);
			correctionDataSource = ((SsiRTKSurvey) Fea)
					.createCorrectionDataSource(CorrectionDataSourceType.NTRIP);

			linkparam();
			corrdata();

			surveySettings = new SurveySettings(linkParameter,
					correctionDataSource, getRTKFeatures());

			try {
				if ((SsiRTKSurvey) Fea == null) {

					EventUIHandlervrsStart_Null();
					VRS_SDK = true;
				} else {
					((SsiRTKSurvey) Fea).beginStartSurvey(surveySettings,
							new AsyncCallback<Void>() {
								@Override
								public void onResult(AsyncResult<Void> result) {
									try {
										result.getResult();

										checkgood = true;
										VRSCheckCount = 1;

										VRS_SDK = true;
										EventUIHandlervrsStart();

									} catch (Exception e) {
										e.printStackTrace();
										VRS_SDK = true;
										TP_SDK_VRSINFO(e.getMessage());
									}
								}
							});

				}
			} catch (Exception e) {
				VRS_SDK = true;
			}
		} catch (Exception e) {
			VRS_SDK = true;
		}
	}

	public void VRSStop() {

		try {
			VRS_SDK = false;
			ISsiInterface Fea = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiRTKSurvey);

			if (((SsiRTKSurvey) Fea).getSurveyState().toString() == "Running"
					|| ((SsiRTKSurvey) Fea).getSurveyState().toString() == "Starting"
					|| ((SsiRTKSurvey) Fea).getSurveyState().toString() == "LinkDown") {
				((SsiRTKSurvey) Fea).beginEndSurvey(new AsyncCallback<Void>() {
					@Override
					public void onResult(AsyncResult<Void> result) {
						try {
							result.getResult();

							EventUIHandlervrsStop();
							checkgood = false;
							Constants.SDKVRSUSE = false;
							VRSCheckCount = 0;
						} catch (Exception e) {
							Constants.SDKVRSUSE = false;
						}
					}
				});
			} else {
				return;
			}

		} catch (Exception e) {
		}

	}

	public void TP_SDK_VRSINFO(String info) {

		String Sinfo = info;
		if (Sinfo.contains("RadioLinkDown")) {
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_NoT);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_NoT);
			Message msg = new Message();
			msg.obj = "1";
			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo.contains("NoBaseStation")) {
			Message msg = new Message();
			msg.obj = "0";
			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo.contains("LowRoverSVSignalStrength")) {
			Message msg = new Message();
			msg.obj = "0";
			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo.contains("NewBaseStationDetectedWait")) {

			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_GOOD);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_GOOD);
			checkgood = true;

			Message msg = new Message();
			msg.obj = "0";
			VRS_SDK = true;

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo
				.contains("Controller NTRIP Connection failed. (EN_FAILED_TO_LOGIN_NTRIP: Wrong login for NTRIP")) {
			Constants.Infomation_VRS = mActivity
					.getString(R.string.TP_VRS_PW_IDERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_PW_IDERROR);
			Message msg = new Message();
			msg.obj = "1";

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo
				.contains("Controller NTRIP Connection failed. (EN_FAILED_TO_USE_MOUNTPOINT: Wrong mount point for NTRIP")) {
			Constants.Infomation_VRS = mActivity
					.getString(R.string.TP_VRS_MountPoint_ERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_MountPoint_ERROR);
			Message msg = new Message();
			msg.obj = "1";

			ChangeVRS_SDK.sendMessage(msg);

		}

		else if (Sinfo
				.contains("Controller NTRIP Connection failed. (EN_DRIVER_ERROR: Internal driver error")) {
			Constants.Infomation_VRS = mActivity
					.getString(R.string.TP_VRS_IP_ERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_IP_ERROR);
			Message msg = new Message();
			msg.obj = "1";

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo.contains("Error")) {
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_EX);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_EX);
		} else if (Sinfo.contains("not connect")) {
			Constants.Infomation_VRS = mActivity
					.getString(R.string.TP_VRS_SET_ERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_SET_ERROR);
			Message msg = new Message();
			msg.obj = "1";
			ChangeVRS_SDK.sendMessage(msg);
		}

		try {
			Message msg = new Message();
			msg.obj = InfoTP_vRS;
			SetSInfo.sendMessage(msg);
		} catch (Exception e) {

		}

	}

	public void TP_SDK_RTKINFO(String info) {
		String Sinfo = info;

		if (Sinfo.contains("RadioLinkDown")) {
			Message msg = new Message();
			msg.obj = "1";

			ChangeVRS_SDK.sendMessage(msg);
		} else if (Sinfo.contains("NoBaseStation")) {
			Message msg = new Message();
			msg.obj = "0";

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo.contains("LowRoverSVSignalStrength")) {
			Message msg = new Message();
			msg.obj = "0";

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo.contains("NewBaseStationDetectedWait")) {
			Message msg = new Message();
			msg.obj = "0";

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo
				.contains("Controller NTRIP Connection failed. (EN_FAILED_TO_LOGIN_NTRIP: Wrong login for NTRIP")) {
			Message msg = new Message();
			msg.obj = "1";
			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo
				.contains("Controller NTRIP Connection failed. (EN_FAILED_TO_USE_MOUNTPOINT: Wrong mount point for NTRIP")) {
			Message msg = new Message();
			msg.obj = "1";

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo
				.contains("Controller NTRIP Connection failed. (EN_DRIVER_ERROR: Internal driver error")) {
			Message msg = new Message();
			msg.obj = "1";

			ChangeVRS_SDK.sendMessage(msg);

		} else if (Sinfo.contains("Error")) {

		} else if (Sinfo.contains("not connect")) {
			Message msg = new Message();
			msg.obj = "1";

			ChangeVRS_SDK.sendMessage(msg);

		}

	}

	// 실제 VRS를 담당 하는 클래스
	private ILinkParameter linkParameter;
	private ICorrectionDataSource correctionDataSource;
	private SurveySettings surveySettings;
	private ISsiTargets targets;
	private ITarget currentTarget;
	public ILinkParameter linkparam;
	public IPrismAdvancedTarget iPrismAdvancedTarget;
	public IDirectReflexTarget iDirectReflexTarget;
	private View linkParameterView;
	private View correctionDataSourceView;
	private View settingsView;
	private String m_deviceinformation;

	protected List<IRTKFeature> getRTKFeatures() {
		List<IRTKFeature> features = new ArrayList<IRTKFeature>();
		return features;
	}

	IMountPointRequestCallback mountPointRe = new IMountPointRequestCallback() {

		@Override
		public String selectMountPoint(MountPointRequestedEvent event) {
			String cmd = "";
			return cmd;
		}
	};

	boolean checkState = false;
	boolean checkVRSInfo = false;
	boolean checkSoulu = false;

	public Handler battery = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!mDeviceName.contains("")) {
				byte[] tmpCMD = {};
				mChatService.write(tmpCMD);
			} else {
				mChatService.write(new byte[] {});
			}
		}

	};

	// VRS BUFF
	public Handler vrsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg == null) {
				return;
			}

			byte[] datas = (byte[]) msg.obj;

			if (!Constants.ConnectedDevice) {
				return;
			}

			if (!Constants.isTotalStation) {
				mChatService.write(datas);
			}

		}
	};

	public Handler CheckVRS_H = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg == null) {
				return;
			}
			if (msg.obj.toString() == "1") {

				mVrsClass.StopService();
				CheckVRS = false;
				checkgood = false;

			}
		}

	};
	public Handler InfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			String s = msg.obj.toString();
			if (s == null) {
				return;
			}

			if ("".equals(s) && checkgood == false) {
				mCallBack.CheckVrsViewGood();
				Toast.makeText(BlueToothModule.this.mActivity,
						R.string.Start_VRS, 300).show();
				checkgood = true;
				FunctionClass.setVRSTime(checkgood);
			}

			else {

				Constants.VRSCHECK = false;

				mCallBack.CheckVrsView();

			}
			if ("".equals(s)) {
				if (Constants.VRSCHECK == false) {
					mCallBack.CheckVrsViewGood();
					Constants.VRSCHECK = true;
				}
			}

			VRSCheck = s;
		}
	};

	public Handler ChangeVRS_SDK = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			String s = msg.obj.toString();
			if (s == null) {
				return;
			}

			s.equals("1");
		}
	};

	// 메인핸들러
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				switch (msg.arg1) {
				case 2:
					if (MainActivity.getNowFragment() instanceof DeviceConfigFragment) {
						Toast.makeText(
								mActivity,
								m_deviceinformation.split("\n")[0] + " "
										+ mActivity
												.getString(R.string.CONNECTING),
								Toast.LENGTH_SHORT).show();
					}
					Constants.Connecttingdevice = true;

					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					break;

				case 3: {
					mCallBack.ButtonEvent(1);

					Fragment frag = MainActivity.getNowFragment();

					CheckGST = false;

					try {
						mVrsClass.StopService();
					} catch (Exception e) {

					}
					Constants.Connecttingdevice = false;

					Constants.ConnectedDevice = true;

					if (mDeviceName.toLowerCase().contains("trimblec")
							|| mDeviceName.toLowerCase().contains("nikon")
							|| mDeviceName.toLowerCase().contains("")
							|| mDeviceName.toLowerCase().contains("")
							|| mDeviceName.toLowerCase().contains("top")
							|| mDeviceName.toLowerCase().contains("trimbled")
							|| mDeviceName.toLowerCase().contains("trimblebc")
							|| mDeviceName.toLowerCase().contains("")
							|| mDeviceName.toLowerCase().contains("Nikon:Nivo")) {

						// 토탈 기기
						if (mDeviceName.toLowerCase().contains("")
								|| mDeviceName.toLowerCase().contains("trimblec")
								|| mDeviceName.toLowerCase().contains("trimbled")
								|| mDeviceName.toLowerCase().contains("trimblebc")
								|| mDeviceName.toLowerCase().contains("Nikon:Nivo")) {
							InitTotalStationModule(1);
							Constants.TotalDeviceName = 1;
						} else if (mDeviceName.toLowerCase().contains("")) {
							InitTotalStationModule(5);
							Constants.TotalDeviceName = 5;
						} else if (mDeviceName.toLowerCase().contains("")) {
							InitTotalStationModule(2);
							Constants.TotalDeviceName = 2;
						} else if (mDeviceName.toLowerCase().contains("top")) {
							InitTotalStationModule(4);
							Constants.TotalDeviceName = 4;
						} else if (mDeviceName.toLowerCase().contains("nikon")) {

							InitTotalStationModule(3);
							Constants.TotalDeviceName = 3;
						}
						sound_pool.play(sound_beep, 0.5F, 0.5F, 0, 0, 1.0F);
						Constants.checkVirtualDevice = true;
						if (frag instanceof DeviceConfigFragment) {
							Toast.makeText(
									mActivity,
									mDeviceName
											+ " "
											+ mActivity.getString(R.string.Succeed_connection),
									Toast.LENGTH_SHORT).show();
						}
						if (Constants.TotalDeviceName == 4) {

							MainActivity.mBlueToothModule.WriteTotalStationCommand(602);
						}
						Constants.isTotalStation = true;

						if (Constants.CurrentSettings.getTotalTarget().equals(
								""))
							WriteTotalStationCommand(205);
						else
							WriteTotalStationCommand(203);

						mTotalStationDataTool
								.setOnTotalStationConfigListener(new TotalStationConfigListener() {
									@Override
									public void TotalStationConfigTargetPrism() {

										WriteTotalStationCommand(
												301,
												-1
														* Constants.CurrentSettings
																.getTargetV());
									}

									@Override
									public void TotalStationPrismConstants() {

									}

									@Override
									public void TotalStationConfigTargetReflectionSheet() {

									}

									@Override
									public void TotalStationConfigNonTarget() {
									}
								});

						CustomActionBar.ConnecTotal();

						mCallBack.setTotalinfo();

						if (!(frag instanceof BasicMenu_Fragment)) {
							MainActivity
									.ReplaceFragment(
											new BasicMenu_Fragment(),
											true,
											"BASICMENU",
											R.drawable.icon_total,
											R.string.SurveyBasic);
						}

						Constants.CurrentSettings.addBluetoothDevice(
								m_deviceinformation, true);

						try {
							HashMap<String, String> whereClause = new HashMap<String, String>();
							whereClause.put("device", Constants._Device);

							HashMap<String, Object> popUpData = new HashMap<String, Object>();
							popUpData.put("lastdevice", m_deviceinformation);

							DatabaseHelper.updateTable("SmartTopoDB",
									popUpData, whereClause);
						} catch (Exception e) {

						}
						CustomActionBar.SetTotalLaserActionBar();
						mCallBack.Menuchange();

					} else if (mDeviceName.contains("EPOCH 50")
							|| mDeviceName.contains("")
							|| mDeviceName.contains("")
							|| mDeviceName.contains("")
							|| mDeviceName.contains("EPOCH35")
							|| mDeviceName.contains("")) {

						Constants.isTotalStation = false;
						sound_pool.play(sound_beep, 0.5F, 0.5F, 0, 0, 1.0F);
						Constants.checkVirtualDevice = true;
						if (frag instanceof DeviceConfigFragment) {
							Toast.makeText(
									mActivity,
									mDeviceName
											+ " "
											+ mActivity
													.getString(R.string.Succeed_connection),
									Toast.LENGTH_SHORT).show();
						}
						GGAData = "";
						GSAData = "";
						GSTData = "";
						VTGData = "";
						RMC_ZDAData = "";
						ZDAData = "";
						strGGA = "";
						betteryCount = 0;
						checkgood = false;
						setStatusVRS(1); // VRS "x"

						CheckVRS = false;
						Constants.CurrentSettings.addBluetoothDevice(
								m_deviceinformation, true);

						try {
							HashMap<String, String> whereClause = new HashMap<String, String>();
							whereClause.put("device", Constants._Device);

							HashMap<String, Object> popUpData = new HashMap<String, Object>();
							popUpData.put("lastdevice", m_deviceinformation);

							DatabaseHelper.updateTable("SmartTopoDB",
									popUpData, whereClause);
						} catch (Exception e) {

						}
						CustomActionBar.SetTotalLaserActionBar();

						if (mDeviceName.contains("")
								|| mDeviceName.contains("")
								|| mDeviceName.contains("")) {
							MainActivity.mCustomActionBar.SetRcvImageVisible(true);
						} else {
							MainActivity.mCustomActionBar.SetRcvImageVisible(false);
						}
						if (Constants.DEVICE_NAME.contains("")) {
							Constants.boolSP60NMEA = false;
						}

						if (Constants.DEVICE_NAME.contains("")) {
							if (boolSP60NMEA == false) {
								boolSP60NMEA = true;
								byte[] tmpCMD = {};
								mChatService.write(tmpCMD);
								mChatService.write(tmpCMD);
								mChatService.write(tmpCMD);
								mChatService.write(tmpCMD);
								mChatService.write(tmpCMD);
								mChatService.write(tmpCMD);
								mChatService.write(tmpCMD);
							}
						}
						mCallBack.Menuchange();
						Constants.CheckDataall = false;
						countTime = 0;
						_timer.start();
					} else {

						// 알 수 없는 장비: 토탈스테이션 종류를 차례로 확인
						Constants.checkThread = true;
						Constants.isTotalStation = true;
						checkDevicecount = 5;

						TotalStationControlTool.DEVICE_KIND = 5;
						InitTotalStationModule(TotalStationControlTool.DEVICE_KIND);
						WriteTotalStationCommand(601);

						if (frag instanceof DeviceConfigFragment) {
							ConnectDevicecount = true;
							new TotalConnectSync().execute();
						}
						return;
					}

					MainActivity.mCustomActionBar.ChangeProtocolTarget();
					MainActivity.mCustomActionBar.ChangeDeviceImg(true);
					((RightMenuFragment) (mActivity.getSupportFragmentManager()
							.findFragmentById(R.id.fragment2))).Refresh();

				}
					break;
				}
				break;
			case 3: {
				byte[] writeBuf = (byte[]) msg.obj;
				new String(writeBuf);
				break;
			}
			case 2:

				if (msg.arg2 != -1) {

					mTotalStationDataTool.AssembleTotalStationData(
							(byte[]) msg.obj, msg.arg2, BlueToothModule.this);

				} else {
					final byte[] readBuf = (byte[]) msg.obj;

					String readMessage = new String(readBuf, 0, readBuf.length);

					try {
						String[] DEV_NAME = Constants.DEVICE_NAME.split(",");

						if ((DEV_NAME[0].contains("700") || Constants.DEVICE_NAME
								.contains("700"))
								|| (DEV_NAME[0].contains("") || Constants.DEVICE_NAME
										.contains(""))
								|| (DEV_NAME[0].contains("") || Constants.DEVICE_NAME
										.contains(""))

						) {
							if (betteryCount < 15)
								battery.handleMessage(msg);
							if (readMessage.contains("")) {
								String[] Data = readMessage.split(",");
								mCallBack.sendBatteryData(Data[5]);

							} else if (readBuf.length >= 13
									&& readMessage.charAt(0) == 0x02
									&& readMessage.charAt(13) == 0x03) {
								String Data = readMessage.toString();
								mCallBack.sendBatteryData(Data);
								break;
							}
							betteryCount++;
							if (betteryCount == 1000) {
								betteryCount = 0;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					String result = filterNMEA(readMessage, CHK_TYPE);
					mCallBack.SetSendToData(result);

					TotalData += result;

					if (!TotalData.contains("")) {
						return;
					}

					if (!TotalData.contains("")) {
						return;
					}
					if (!TotalData.contains("")) {
						return;
					}
					if (!TotalData.contains("")) {
						return;
					}
					if (!TotalData.contains("")
							&& !TotalData.contains("")) {
						return;
					}

					Constants.CheckDataall = true;

					TotalData = TotalData.replace("\r\n", "");

					TotalData = TotalData.replace("$", "##$"); // 문자열 전환
																// 처리를 위해서

					String[] Ar = TotalData.split("##");
					for (int a = 1; a < Ar.length; a++) { // split 돌림

						if (Ar[a].contains("")) {
							GGAData = Ar[a];
						} else if (Ar[a].contains("")
								|| Ar[a].contains("")) {
							GSAData = Ar[a];
						} else if (Ar[a].contains("")) {
							GSTData = Ar[a];
						} else if (Ar[a].contains("")) {
							VTGData = Ar[a];
						} else if (Ar[a].contains("")) {
							RMC_ZDAData = Ar[a];
						} else if (Ar[a].contains("")) {
							ZDAData = Ar[a];
						}
					}
					Bundle bundle = new Bundle();

					if (np.SetGGA(GGAData)) {
						try {
							if (Constants.DEVICE_NAME.split(",")[0]
									.contains("EPOCH 50")
									|| Constants.DEVICE_NAME
											.contains("Epoch 50")) {
								String[] sp = GGAData.split("\\*");
								GGAData = sp[0] + "*" + sp[1].substring(0, 2);
							}
						} catch (Exception e) {

						}
						strGGA = GGAData + "\r\n";

						if (!CheckVRS && np.GGA_GetLat() > 0 && np.GGA_GetNbSat() > 3) {
							strGGA.split(",");
							CheckVRS = true;
							checkgood = false;
							mVrsClass.AutoStartService(strGGA);
						}

						String[] split_Data = strGGA.split(",");
						if (!split_Data[4].equals("")
								&& !split_Data[4].equals(null))
							mVrsClass.SetGGAData(strGGA + "\r\n");

						double lat = np.GGA_GetLat(); // 위도
						double lon = np.GGA_GetLon(); // 경도

						double alt = (np.GGA_GetAlt() + np.GGA_GetHeight())
												- (ant_height + Constants.CurrentSettings.getAntennaHeight()); //고도h
						OutDouble geoidHeight = new OutDouble(0);
						MainActivity.GL.GetWGS84GeoidFromFile(
								MainActivity.GL.ToDegree(lat),
								MainActivity.GL.ToDegree(lon), geoidHeight,
								Constants.SelectedGeoidModel);

						double geoidH = geoidHeight.getValue(); // 지오이드
						double alt2 = np.GGA_GetAlt() + np.GGA_GetHeight()
								- (ant_height + Constants.CurrentSettings.getAntennaHeight())
								- geoidH;						// 고도ALT(지오이드밴드 적용)

						bundle.putInt("SATELLTES", np.GGA_GetNbSat()); // 가시위성
						bundle.putDouble("LAT", lat); // 위도
						bundle.putDouble("LON", lon); // 경도
						bundle.putDouble("", alt2);
						bundle.putDouble("", alt);

						CustomActionBar.setGpsCount(bundle.getInt("SATELLTES"));

						GetCount = 0;
						GetCount = np.GGA_GetNbSat();

						if (GetCount < 4) {
							setStatusVRS(1); // VRS X
						}

						OutDouble N, E, H;

						N = new OutDouble(0);
						E = new OutDouble(0);
						H = new OutDouble(0);

						// lat
						double lat2 = MainActivity.GL.ToDegree(lat);
						// lon
						double lon2 = MainActivity.GL.ToDegree(lon);
						double calLat;
						double calLon;
						double alt3;

						if (MainActivity.calibrationApply) {

							Point3d calp = MainActivity.applyCalibrationLLH(
									lon2, lat2, alt2);
							calLat = calp.y;
							calLon = calp.x;
							alt3 = calp.z;
						} else {
							calLat = lat2;
							calLon = lon2;
							alt3 = alt2;
						}

						double num;
						double eum;
						if (Constants.COORDINATE_VALUE == 12) {

							num = calLat;
							eum = calLon;

						} else if (Constants.COORDINATE_VALUE == 13) {

							MainActivity.GL.WGS84LLHToBesselLLH(calLat, calLon, 0.0,
									N, E, H);

							eum = E.getValue();
							num = N.getValue();

						} else {

							MainActivity.GL.WGS84LLHToTM(lat2, lon2, alt2, N, E,
									H);

							eum = E.getValue();
							num = N.getValue();
							if (MainActivity.calibrationApply) {
								Point3d calp = MainActivity.applyCalibration(eum, num,
										alt2);
								eum = calp.x;
								num = calp.y;
								alt3 = calp.z;
							}
						}

						int degree;
						int minutes;
						double second;
						int elevationDegree;
						int elevationMinutes;
						double elevationSecond;

						if (Constants.COORDINATE_VALUE == 12) {

							degree = (int) (eum);
							minutes = (int) ((eum - degree) * 60);
							second = (((eum - degree) * 60) - minutes) * 60;

							elevationDegree = (int) (num);
							elevationMinutes = (int) ((num - elevationDegree) * 60);
							elevationSecond = (((num - elevationDegree) * 60) - elevationMinutes) * 60;

							bundle.putString(
									"DATA1",
									degree
											+ ""
											+ minutes
											+ ""
											+ String.format("", second)
											+ "");
							bundle.putString(
									"DATA2",
									elevationDegree
											+ ""
											+ elevationMinutes
											+ ""
											+ String.format("", elevationSecond)
											+ "");

							bundle.putString("DATA3",
									String.format("", alt));

						} else if (Constants.COORDINATE_VALUE == 13) {

							degree = (int) (eum);
							minutes = (int) ((eum - degree) * 60);
							second = (((eum - degree) * 60) - minutes) * 60;

							elevationDegree = (int) (num);
							elevationMinutes = (int) ((num - elevationDegree) * 60);
							elevationSecond = (((num - elevationDegree) * 60) - elevationMinutes) * 60;

							bundle.putString(
									"DATA1",
									degree
											+ ""
											+ minutes
											+ ""
											+ String.format("", second)
											+ "");
							bundle.putString(
									"DATA2",
									elevationDegree
											+ ""
											+ elevationMinutes
											+ ""
											+ String.format("", elevationSecond)
											+ "");

							bundle.putString("DATA3",
									String.format("", alt));
						} else {

							degree = (int) (calLat);
							minutes = (int) ((calLat - degree) * 60);
							elevationDegree = (int) (calLon);
							elevationMinutes = (int) ((calLon - elevationDegree) * 60);
							elevationSecond = (((calLon - elevationDegree) * 60) - elevationMinutes) * 60;
							second = (((calLat - degree) * 60) - minutes) * 60;

							bundle.putString("DATA1",
									String.format("", num));

							bundle.putString("DATA2",
									String.format("", eum));

							bundle.putString("DATA3",
									String.format("", alt3));

						}

						// (3) NMEA Information Action
						if (NMEA_InfoAction.isShow) {

							mCallBack.setNMEADataAction(
									elevationDegree,
									elevationMinutes,
									elevationSecond,
									degree,
									minutes,
									second,
									alt, alt3, num, eum);
						}
					}

					double HorizontalPrecision;
					double VerticalPrecision;
					if (np.SetGST(GSTData)) {
						try {
							Fragment frag = MainActivity.getNowFragment();
							double gstLaterror = np.GST_gstLaterror();
							double gstLonerror = np.GST_gstLonerror();

							if (frag instanceof SurveyStakeOutMapControl) {
								if (((SurveyStakeOutMapControl) frag)
										.isSurveyNow()) {

									WriteSurveyDATA("Befroe Calculate latERR : "
											+ String.valueOf(gstLaterror)
											+ "\n"
											+ "Befroe Calculate lonERR : "
											+ String.valueOf(gstLonerror));
								}
							}

							HorizontalPrecision = Math.sqrt((gstLaterror
									* gstLaterror + gstLonerror * gstLonerror));

							if (frag instanceof SurveyStakeOutMapControl) {
								if (((SurveyStakeOutMapControl) frag)
										.isSurveyNow()) {

									WriteSurveyDATA("After Calculate HDOP : "
											+ String.valueOf(HorizontalPrecision));
									WriteSurveyDATA("" + GSTData + "\n");
								}
							}

							VerticalPrecision = np.GST_gstHeighterror();

						} catch (Exception ex) {

							Log.i("", ex.getMessage());

							Fragment frag = MainActivity.getNowFragment();
							if (np.SetGSA(GSAData)) {

								HorizontalPrecision = GetEstAccuracy(
										np.GSA_GetPdop(), np.GSA_GetVdop(),
										np.GSA_GetHdop());

								if (frag instanceof SurveyStakeOutMapControl) {
									if (((SurveyStakeOutMapControl) frag)
											.isSurveyNow()) {
										WriteSurveyDATA("Exception Befroe Calculate HDOP : "
												+ String.valueOf(HorizontalPrecision)
												+ "\n");
									}
								}

								VerticalPrecision = np.GSA_GetVdop();

							} else {
								HorizontalPrecision = 0;
								VerticalPrecision = 0;
							}
						}

						CheckGST = true;
						bundle.putDouble("HDOP",
								HorizontalPrecision); // Horizontal 정확도(추정)
						bundle.putDouble("", VerticalPrecision); // Vertical
																	// 정확도(추정)

					} else {
						Log.i("GSTERR", GSTData);

						Fragment frag = MainActivity.getNowFragment();
						if (np.SetGSA(GSAData)) {

							HorizontalPrecision = GetEstAccuracy(
									np.GSA_GetPdop(), np.GSA_GetVdop(),
									np.GSA_GetHdop());

							if (frag instanceof SurveyStakeOutMapControl) {
								if (((SurveyStakeOutMapControl) frag)
										.isSurveyNow()) {
									WriteSurveyDATA("Exception Befroe Calculate HDOP : "
											+ String.valueOf(HorizontalPrecision)
											+ "\n");
								}
							}

							VerticalPrecision = np.GSA_GetVdop();
						} else {
							HorizontalPrecision = 0;
							VerticalPrecision = 0;
						}

						if (!CheckGST) {
							bundle.putDouble("HDOP",
									HorizontalPrecision); // Horizontal 정확도(추정)
							bundle.putDouble("",
									VerticalPrecision); // Vertical 정확도(추정)
						}
					}

					if (np.SetGSA(GSAData)) {
						bundle.putDouble("PDOP", np.GSA_GetPdop());
					}
					if (np.SetVTG(VTGData)) {
						bundle.putDouble("COURSE", np.VTG_GetTrack());
						bundle.putDouble("SPEED", np.VTG_GetKnots()); // 속도
					}

					if (!RMC_ZDAData.equals("")) {
						if (np.SetRMC(RMC_ZDAData)) {
							String rmcTime = getTimeLocal(np.RMC_GetrmcUTC());
							bundle.putString("TIME",
									String.format("", np.ZDA_GetYear())
											+ String.format("",
													np.ZDA_GetMonth())
											+ String.format("",
													np.ZDA_GetDay()) + rmcTime); // 위성시간
						}
					}
					if (!ZDAData.equals("")) {
						if (np.SetZDA(ZDAData)) {
							String zdaTime = getTimeLocalString(np
									.ZDA_GetTime());
							bundle.putString("TIME", String.format("",
									np.ZDA_GetYear())
									+ String.format("", np.ZDA_GetMonth())
									+ String.format("", np.ZDA_GetDay())
									+ zdaTime); // 위성시간
						}
					} else {
						bundle.putString("TIME", "000000"); // 위성시간
					}
					boolean Check_PDOP = Constants.CurrentSettings
							.getPDOPUse();
					double PDOP_Value = Constants.CurrentSettings.getPDOP();
					int rtkState = -1;
					String allowedDeviation = Constants.CurrentSettings
							.getmCheckAllowedDeviation();
					try {
						if (allowedDeviation.equals("")) {
							rtkState = np.GGA_GetQuality();
							if (rtkState == 4) {

								setStatusRTK(true);
								boolRTKState = true;
							} else {
								setStatusRTK(false);
								boolRTKState = false;
							}

						} else {

							if (!Check_PDOP) {
								if (Constants.CurrentSettings
										.getHorizontalAccuracyUse()
										&& Constants.CurrentSettings
												.getVerticalAccuracyUse()) {
									setStatusRTK(((HorizontalPrecision * 100) < Constants.CurrentSettings
											.getHorizontalAccuracy())
											&& (VerticalPrecision * 100) < Constants.CurrentSettings
													.getVerticalAccuracy());
									boolRTKState = ((HorizontalPrecision * 100) < Constants.CurrentSettings
											.getHorizontalAccuracy())
											&& (VerticalPrecision * 100) < Constants.CurrentSettings
													.getVerticalAccuracy();
								} else if (Constants.CurrentSettings
										.getHorizontalAccuracyUse()
										&& !Constants.CurrentSettings
												.getVerticalAccuracyUse()) {
									setStatusRTK((HorizontalPrecision * 100) < Constants.CurrentSettings
											.getHorizontalAccuracy());
									boolRTKState = (HorizontalPrecision * 100) < Constants.CurrentSettings
											.getHorizontalAccuracy();
								} else if (!Constants.CurrentSettings
										.getHorizontalAccuracyUse()
										&& Constants.CurrentSettings
												.getVerticalAccuracyUse()) {
									setStatusRTK((VerticalPrecision * 100) < Constants.CurrentSettings
											.getVerticalAccuracy());
									boolRTKState = (VerticalPrecision * 100) < Constants.CurrentSettings
											.getVerticalAccuracy();
								}
							} else {
								if (Check_PDOP
										&& Constants.CurrentSettings
												.getHorizontalAccuracyUse()
										&& Constants.CurrentSettings
												.getVerticalAccuracyUse()) {
									setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value
											&& (HorizontalPrecision * 100) < Constants.CurrentSettings
													.getHorizontalAccuracy()
											&& (VerticalPrecision * 100) < Constants.CurrentSettings
													.getVerticalAccuracy());
									boolRTKState = bundle.getDouble("PDOP") < PDOP_Value
											&& (HorizontalPrecision * 100) < Constants.CurrentSettings
													.getHorizontalAccuracy()
											&& (VerticalPrecision * 100) < Constants.CurrentSettings
													.getVerticalAccuracy();
								} else if (Check_PDOP
										&& Constants.CurrentSettings
												.getHorizontalAccuracyUse()
										&& !Constants.CurrentSettings
												.getVerticalAccuracyUse()) {
									setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value
											&& (HorizontalPrecision * 100) < Constants.CurrentSettings
													.getHorizontalAccuracy());
									boolRTKState = bundle.getDouble("PDOP") < PDOP_Value
											&& (HorizontalPrecision * 100) < Constants.CurrentSettings
													.getHorizontalAccuracy();
								} else if (Check_PDOP
										&& !Constants.CurrentSettings
												.getHorizontalAccuracyUse()
										&& Constants.CurrentSettings
												.getVerticalAccuracyUse()) {
									setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value
											&& (VerticalPrecision * 100) < Constants.CurrentSettings
													.getVerticalAccuracy());
									boolRTKState = bundle.getDouble("PDOP") < PDOP_Value
											&& (VerticalPrecision * 100) < Constants.CurrentSettings
													.getVerticalAccuracy();
								} else if (Check_PDOP) {
									setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value);
									boolRTKState = bundle.getDouble("PDOP") < PDOP_Value;
								}
							}
							rtkState = -1;
						}
						bundle.putInt("", rtkState);

					} catch (Exception e) {
						e.getMessage();
					}

					GGAData = "";
					GSAData = "";
					GSTData = "";
					TotalData = "";
					mCallBack.sendNMEADatas(bundle);
				}
				break;
			case 6:
				mCallBack.ButtonEvent(1);
				Constants.checkVirtualDevice = false;
				Constants.Connecttingdevice = false;
				CustomActionBar.setGpsCount(0);
				if (!Constants.boolVirtualLocationMode) {
					Constants.ConnectedDevice = false;
					MainActivity.mCustomActionBar.ChangeDeviceImg(false);
				}
				setStatusVRS(1);
				setStatusRTK(false);
				mBTAdapter.enable();
				mChatService.stop();

				if (Constants.SetdeviceMode || Constants.FinishMode) {
					if (!Constants.FinishMode) {
						if (Constants.SetdeviceMode) {
							Fragment frag = MainActivity.getNowFragment();
							if (frag instanceof DeviceConfigFragment) {
								Toast.makeText(
										mActivity,
										mDeviceName
												+ " "
												+ mActivity
														.getString(R.string.Failed_connect),
										Toast.LENGTH_SHORT).show();
							} else {
								BluetoothEnable();
							}
						}
					} else {
						if (!Constants.SetdeviceMode) {
							BluetoothEnable();
						}
					}
				} else {
					BluetoothEnable();
				}
				GetCount = 0;
				MainActivity.mCustomActionBar.SetRcvImageVisible(false);
				CheckGST = false;
				break;
			case 7: {
				mCallBack.ButtonEvent(1);
				Constants.checkVirtualDevice = false;
				Constants.Connecttingdevice = false;
				CustomActionBar.setGpsCount(0);
				if (!Constants.boolVirtualLocationMode) {
					Constants.ConnectedDevice = false;
					MainActivity.mCustomActionBar.ChangeDeviceImg(false);
				}
				GetCount = 0;

				mBTAdapter.enable();
				mChatService.stop();
				if (!Constants.SetdeviceMode && !Constants.FinishMode) {
					BluetoothEnable();
					setStatusVRS(1); // VRS X
					setStatusRTK(false); // RTK X
				} else if (!Constants.FinishMode && Constants.SetdeviceMode) {
					setStatusVRS(1); // VRS X
					setStatusRTK(false); // RTK X
				}
				MainActivity.mCustomActionBar.SetRcvImageVisible(false);
				CheckGST = false;
			}
				break;
			}
		}
	};

	boolean checkReceiver_DOWN = false;

	ProgressDialog connectDlg = null;

	// 블루투스 어댑터
	private BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
	private final MainActivity mActivity;
	private GeoEventListener mCallBack = null; // Activity로 이벤트 전달용
	private VRSClass mVrsClass;
	private CountDownTimer _timer;

	// 블루투스 연결
	public boolean connectDevice(String deviceName, String deviceAddress) {

		if (Constants.boolVirtualLocationMode) {
			Toast.makeText(
					mActivity,
					mActivity
							.getString(R.string.virtuallocation_no_conectdevices),
					Toast.LENGTH_LONG).show();
			return false;
		}

		Constants.CheckDownDevice = false;
		Constants.Infomation_VRS = "";
		VRSCheckCount = 0;

		if (FunctionClass.CheckWelvavexDevice(deviceName)) {
			betteryCount = 0;
			checkgood = false;
			CheckVRS = false;
			Constants.VRSCHECK = false;
			Constants.isTotalStation = false;
			try {
				mVrsClass.StopService();

				setStatusVRS(1);
			} catch (Exception e) {

			}
			Constants.deviceNumber = 101;

			if (Constants.boolVirtualLocationMode) {
				Toast.makeText(
						mActivity,
						mActivity
								.getString(R.string.virtuallocation_no_conectdevices),
						Toast.LENGTH_LONG).show();
				return false;
			}

			this.ConnectDevicecount = true;

			boolean bResult = this.CheckSupportDevice(deviceName);
			if (!bResult) {
				Fragment frag2 = MainActivity.getNowFragment();

				if (frag2 instanceof DeviceConfigFragment) {
					Toast.makeText(mActivity,
							mActivity.getString(R.string.Notsupported_Device),
							Toast.LENGTH_LONG).show();
				}

				return false;
			}

			// 블루투스 연결체크 bluetooth Enable
			if (!mBTAdapter.isEnabled()) {

				BluetoothEnable();
				return false;
			}

			if (Constants.CurrentSettings.getBluetoothDevices().size() == 0) {

				if (!Constants.SetdeviceMode) {
					return false;
				}
			}
			ant_height = this.ReceiverSet(deviceName);

			m_deviceinformation = deviceName + '\n' + deviceAddress;
			Constants.DEVICE_NAME = deviceName;

			// Get the BluetoothDevice object

			final BluetoothDevice device = mBTAdapter
					.getRemoteDevice(deviceAddress);

			Message msg = new Message();
			msg.obj = "0";
			GPScount.sendMessage(msg);
			GetCount = 0;
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);

			if (Constants.TP_SDK_use) {
				if (Constants.ConnectedDevice) {
					try {
						TP_SDK_Disconnect();
					} catch (Exception e) {
					}
				}
			}

			if (Constants.ConnectedDevice) {
				if (!Constants.TP_SDK_use) {
					mChatService.stop();
				}

				Constants.sdk_device = deviceName;

				Constants.TP_SDK_use = true;

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				try {
					ReDiveceConnect(deviceName, deviceAddress);
				} catch (Exception e) {

				}

				try {
					IDriver driver;
					if (deviceName.contains("")) {
						driver = loadSP60SeriesDriver();
					} else {
						driver = loadRSeriesDriver();
					}

					if (driver != null) {
						Constants.Sensor = null;
						Constants.Sensor = driver.createSensor();

						try {
							DriverUUID = driver.getInformation().getUniqueId();
						} catch (Exception e) {

						}

						connectTPSDK(device);
					} else {
						try {
							connectDlg.dismiss();

							Toast.makeText(mActivity,
									"장비 연결에 실패 하였습니다.",
									Toast.LENGTH_LONG).show();

							Constants.TP_SDK_use = false;
						} catch (Exception e) {

						}

						return false;
					}
				} catch (Exception e) {
					return false;
				}
			} else {
				if (!Constants.TP_SDK_use) {
					mChatService.stop();
				}

				Constants.sdk_device = deviceName;

				Constants.TP_SDK_use = true;

				try {
					IDriver driver;
					if (deviceName.contains("")) {
						driver = loadSP60SeriesDriver();
					} else {
						driver = loadRSeriesDriver();
					}
					Constants.Sensor = null;
					Constants.Sensor = driver.createSensor();
					try {
						DriverUUID = driver.getInformation().getUniqueId();
					} catch (Exception e) {

					}

					connectTPSDK(device);
				} catch (Exception e) {
					return false;
				}

			}
			setDeviceName(deviceName);

			return true;
		} else {

			// 기존 접속된 클라이언트 패킷 전부 끊기
			if (Constants.TP_SDK_use) {
				TP_SDK_Disconnect2();
			}
			this.ConnectDevicecount = true;
			boolSP60NMEA = false;

			boolean bResult = this.CheckSupportDevice(deviceName);
			if (!bResult) {
				Fragment frag2 = MainActivity.getNowFragment();

				if (frag2 instanceof DeviceConfigFragment) {
					Toast.makeText(mActivity,
							mActivity.getString(R.string.Notsupported_Device),
							Toast.LENGTH_LONG).show();
				}

				return false;
			}

			// 블루투스 연결체크 bluetooth Enable
			if (!mBTAdapter.isEnabled()) {

				BluetoothEnable();
				return false;
			}

			if (Constants.CurrentSettings.getBluetoothDevices().size() == 0) {

				if (!Constants.SetdeviceMode) {
					return false;
				}
			}

			ant_height = this.ReceiverSet(deviceName);

			m_deviceinformation = deviceName + '\n' + deviceAddress;

			Constants.DEVICE_NAME = deviceName;

			// Get the BluetoothDevice object
			final BluetoothDevice device = mBTAdapter
					.getRemoteDevice(deviceAddress);

			if (Constants.ConnectedDevice) {

				mChatService.stop();

				mChatService.connect(device, false);

			} else {

				mChatService.connect(device, false);
			}
			setDeviceName(deviceName);

			return true;
		}
	}

	public void connectDevice2(String deviceName, String deviceAddress) {
		connectDevice(deviceName, deviceAddress);
	}

	private static ISensor createSensor(UUID driverUUID) {
		ISensor revDevice = null;
		// Find driver/sensor
		IDriver driver = null;
		for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
			if (d.getInformation().getUniqueId().toString()
					.equals(driverUUID.toString())) {
				driver = d;
				break;
			}
		}

		// create new sensor object. This does not attempt to
		// open the sensor device.
		revDevice = driver.createSensor();

		return revDevice;
	}

	private boolean CheckSupportDevice(String deviceName) {
		boolean result = false;

		if (deviceName.contains("")) {
			result = true;
		} else if (deviceName.contains("")) {
			result = true;
		} else if (deviceName.contains("EPOCH 50")) {
			result = true;
		} else if (deviceName.trim().contains("")) {
			result = true;
		} else if (deviceName.trim().contains("")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("trimblec")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("trimbled")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("nikon")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("top")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("")) {
			result = true;
		} else if (deviceName.toLowerCase().contains("")) {
			result = true;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 블루투스가 꺼져 있으면 켜기를 요청하고, 켜져 있으면 Activity의 결과 처리를 바로 호출한다.
	 */
	public void BluetoothEnable() {

		if (Constants.CheckDownDevice) {
			return;
		}

		try {
			/* bluetooth Enable */
			if (!mBTAdapter.isEnabled()) {

				Intent enableIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);

				mActivity.startActivityForResult(enableIntent, 4);

			} else {

				mActivity.onActivityResult(Activity.RESULT_OK, 4, null);

			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void ReDiveceConnect(String deviceName, String deviceAddress) {
		try {
			if (FunctionClass.CheckWelvavexDevice(deviceName)) {
				if (Constants.TP_SDK_use) {
					if (ConnectionState.Connected == Constants.Sensor
							.getConnectionState()) {
						Constants.Sensor.disconnect();
						Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
					}

					IDriver driver = null;

					for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
						if (d.getInformation().getUniqueId().toString()
								.equals(DriverUUID.toString())) {
							driver = d;

							break;
						}
					}
					Constants.driverManager.freeSensor(driver, Constants.Sensor);
				}
			}
		} catch (Exception e) {

		}

	}

	public void DisconnectBL() {
		try {
			mChatService.stop();
			MainActivity.mBlueToothModule.getVRSClass().StopService();
		} catch (Exception e) {

		}
	}

	public double ReceiverSet(String devicename) {
		if (devicename.contains("EPOCH50") || devicename.contains("Epoch50")
				|| devicename.contains("EPOCH 50")
				|| devicename.contains("Epoch 50")) {
			return 0.115;
		}
		if (devicename.contains("700")) {
			return 0.0780;
		}
		if (devicename.contains("")) {
			return 0.0649;
		}
		if (devicename.contains("")) {
			return 0.0649;
		}
		if (devicename.contains("")) {
			return 0.0649;
		}
		if (devicename.contains("")) {
			return 0.0649;
		}
		if (devicename.contains("")) {
			return 0.1445;
		}
		if (devicename.contains("")) {
			return 0.0649;
		}
		if (devicename.contains("")) {
			return 0.0649;
		}
		if (devicename.contains("")) {
			return 0.06870;
		}
		if (devicename.contains("")) {
			return 0.112;
		}
		return 0.0;
	}

	// ==============================================//
	// Return Method
	// ==============================================//

	public Handler getHandler() {
		return mHandler;
	}

	private String getTimeLocalString(String str) {
		int hour = 0;
		int minute = 0;
		int second = 0;
		try {
			String sub = str.substring(0, 2);
			if (!sub.equals("00"))
				return getTimeLocal(Double.valueOf(str));
		} catch (Exception ex) {
			return "000000";
		}

		if (str.length() == 6) {
			hour = Integer.parseInt(str.substring(0, 2));
			minute = Integer.parseInt(str.substring(2, 4));
			second = Integer.parseInt(str.substring(4, 6));
		} else if (str.length() == 5) {
			hour = Integer.parseInt(str.substring(0, 1));
			minute = Integer.parseInt(str.substring(1, 3));
			second = Integer.parseInt(str.substring(3, 5));
		} else if (str.length() == 9 || str.length() == 10) {
			hour = Integer.parseInt(str.substring(0, 2));
			minute = Integer.parseInt(str.substring(2, 4));
			second = Integer.parseInt(str.substring(4, 6));
		}

		else
			return "000000";

		Calendar ctime = Calendar.getInstance();
		ctime.set(Calendar.HOUR_OF_DAY, hour);
		ctime.add(Calendar.HOUR_OF_DAY, 9);// 한국시간(+9)
		hour = ctime.get(Calendar.HOUR_OF_DAY);
		String time = String.format("", hour)
				+ String.format("", minute) + String.format("", second);

		return time;
	}

	private String getTimeLocal(double time) {
		int hour = 0;
		int minute = 0;
		int second = 0;
		int lenth = 0;

		lenth = String.valueOf((int) time).length();

		if (lenth == 6) {
			hour = Integer.parseInt(String.valueOf((int) time).substring(0, 2));
			minute = Integer.parseInt(String.valueOf((int) time).substring(2,
					4));
			second = Integer.parseInt(String.valueOf((int) time).substring(4, 6));
		} else if (lenth == 5) {
			hour = Integer.parseInt(String.valueOf((int) time).substring(0, 1));
			minute = Integer.parseInt(String.valueOf((int) time).substring(1,
					3));
			second = Integer.parseInt(String.valueOf((int) time).substring(3, 5));
		} else
			return "000000";

		Calendar ctime = Calendar.getInstance();
		ctime.set(Calendar.HOUR_OF_DAY, hour);
		ctime.add(Calendar.HOUR_OF_DAY, 9);// 한국시간(+9)
		hour = ctime.get(Calendar.HOUR_OF_DAY);
		String getTime = String.format("", hour)
				+ String.format("", minute) + String.format("", second);

		return getTime;
	}

	public Point3d applyCalibration(double east, double north, double height) {
		Point3d point = new Point3d();
		OutDouble tmEast = new OutDouble(0.0);
		OutDouble tmNorth = new OutDouble(0.0);
		OutDouble tmHeight = new OutDouble(0.0);
		Constants.CurrentSettings.getCoordSystem();
		Constants.CurrentSettings.getZone();
		MainActivity.GL.WGS84LLHToTM(north, east, height, tmNorth, tmEast, tmHeight);
		tmEast.getValue();
		tmNorth.getValue();
		OutDouble lon = new OutDouble(0.0);
		OutDouble lat = new OutDouble(0.0);
		OutDouble h = new OutDouble(0.0);
		MainActivity.GL.TMToWGS84LLH(point.y, point.x, height, lat, lon, h);
		point.x = lon.getValue();
		point.y = lat.getValue();
		return point;
	}

	public String getGGAData() {
		return this.strGGA;
	}

	public VRSClass getVRSClass() {
		return this.mVrsClass;
	}

	public void setStatusVRS(int value) {
		if (value == 0) {
			CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_good_selector);
		} else {
			CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_notgood_selector);
		}
	}

	public void setStatusRTK_Use(int value) { // RTK Base/Rover 선택 메소드
		if (value == 0) {

			CustomActionBar.setActionBarVRS(R.drawable.actionbar_rover_item_select);
		} else {

			CustomActionBar.setActionBarVRS(R.drawable.actionbar_base_item_select);
		}
	}

	public void setStatusRTK(boolean value) {
		MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
		if (value) {

			if (CustomActionBar.ResidRtKStatus() != R.drawable.actionbar_rtk_good_selector) {
				CustomActionBar.setActionBarRTK(R.drawable.actionbar_rtk_good_selector);
			}
			SurveyStakeOutMapControl survey = new SurveyStakeOutMapControl();
			RoadMapControl road = new RoadMapControl();
			survey.MapAnimSet(false);
			road.RoadMapAnimSet(false);
			SetCalculationView.CalMapAnimSet(false);
			PreviewMapControl.PreviewMapAnimSet(false);
			SearchMap.SearchMapAnimSet(false);
			SearchPoint_Add.SearchMapAddAnimSet(false);
			IPAddPointMap.IpMapAnimSet(false);

		} else {

			if (CustomActionBar.ResidRtKStatus() != R.drawable.actionbar_rtk_notgood_selector) {
				CustomActionBar.setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
			}

			SurveyStakeOutMapControl survey = new SurveyStakeOutMapControl();
			RoadMapControl road = new RoadMapControl();
			if (Constants.CurrentSettings.getCheck_AccUse()) {
				survey.MapAnimSet(true);
				road.RoadMapAnimSet(true);
				SetCalculationView.CalMapAnimSet(true);
				PreviewMapControl.PreviewMapAnimSet(true);
				SearchMap.SearchMapAnimSet(true);
				SearchPoint_Add.SearchMapAddAnimSet(true);
				IPAddPointMap.IpMapAnimSet(true);
			} else {
				survey.MapAnimSet(false);
				road.RoadMapAnimSet(false);
				SetCalculationView.CalMapAnimSet(false);
				PreviewMapControl.PreviewMapAnimSet(false);
				SearchMap.SearchMapAnimSet(false);
				SearchPoint_Add.SearchMapAddAnimSet(false);
				IPAddPointMap.IpMapAnimSet(false);

			}

		}
	}

	public Handler getVRSHandler() {
		return vrsHandler;
	}

	public Handler getVRSCheckVRS_HHandler() {
		return CheckVRS_H;

	}

	public Handler getVRSInfoHandlerHandler() {
		return InfoHandler;
	}

	public static BlueToothModule newInstance(final MainActivity activity) {
		BlueToothModule frag = new BlueToothModule(activity);
		return frag;
	}

	public void setDeviceName(String deviceName) {
		mDeviceName = deviceName;
	}

	private void updateObservationTable(
			final GNSSObservationContainer observationContainer) {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (Constants.CheckDownDevice) {
					return;
				}

				Bundle bundle = new Bundle();
				String solutionType_ = null;
				int RTKState = 1;
				double calLat;
				checkState = false;
				checkSoulu = false;
				if (observationContainer != null) {

					if (observationContainer
							.hasObservation(GNSSObservationType.SolutionType)) {

						solutionType_ = observationContainer
								.getObservation(
										GNSSObservationType.SolutionType)
								.getSolutionType().toString();

						Log.d("IDSNTRIP", "Solution : " + solutionType_);

						checkSoulu = true;
						if (checkgood && VRSCheckCount == 1) {
							if (solutionType_.equals("RTKFixed")
									|| solutionType_.equals("")) {
								TP_SDK_VRSINFO("NewBaseStationDetectedW\tait");
								RTKState = 4;
							} else {
								if (solutionType_.equals("RTKFloat")) {
									TP_SDK_VRSINFO("NewBaseStationDetectedWait");
								}
								RTKState = 1;

							}
						} else {
							if (Constants.UseRTKRover) {
								if (solutionType_.equals("RTKFixed")
										|| solutionType_.equals("")) {
									TP_SDK_RTKINFO("NewBaseStationDetectedWait");
									RTKState = 4;

								} else {
									if (solutionType_.equals("RTKFloat")) {
										TP_SDK_RTKINFO("NewBaseStationDetectedWait");
									}
									RTKState = 1;

								}

							} else {
								if (Constants.UseRTKBase) {
									RTKState = 1;
								} else if (solutionType_.equals("RTKFixed")
										|| solutionType_.equals("")) {
									TP_SDK_RTKINFO("NewBaseStationDetectedWait");
									RTKState = 4;

								} else {
									if (solutionType_.equals("RTKFloat")) {
										TP_SDK_RTKINFO("NewBaseStationDetectedWait");
									}
									RTKState = 1;

								}
								if (Constants.SDKVRSUSE) {

									if (solutionType_.equals("Differential")
											|| solutionType_
													.equals("Autonomous")) {
										TP_SDK_VRSINFO("not connect");

										checkVRSInfo = false;
									}
								}
							}
						}
					}

					if (observationContainer
							.hasObservation(GNSSObservationType.HDSolutionType)) {
						try {
							String hdSolutionType = observationContainer
									.getObservation(
											GNSSObservationType.HDSolutionType)
									.getHDSolutionType().toString();

							if (checkgood && VRSCheckCount == 1) {
								if (hdSolutionType.equals("RTKFixed")
										|| hdSolutionType.equals("")) {
									RTKState = 4;
									TP_SDK_VRSINFO("NewBaseStationDetectedW\tait");

								} else if (hdSolutionType.equals("RTKFloat")) {
									TP_SDK_VRSINFO("NewBaseStationDetectedWait");

								} else {
									RTKState = 1;
								}
							} else {
								if (Constants.UseRTKRover) {
									if (hdSolutionType.equals("RTKFixed")
											|| hdSolutionType.equals("")) {
										RTKState = 4;
										TP_SDK_RTKINFO("NewBaseStationDetectedWait");

									} else if (hdSolutionType
											.equals("RTKFloat")) {
										TP_SDK_RTKINFO("NewBaseStationDetectedWait");

									} else {
										RTKState = 1;
									}
								} else {
									if (hdSolutionType.equals("RTKFixed")
											|| hdSolutionType.equals("")) {
										RTKState = 4;
										TP_SDK_RTKINFO("NewBaseStationDetectedWait");

									} else if (hdSolutionType.equals("RTKFloat")) {
										TP_SDK_RTKINFO("NewBaseStationDetectedWait");

									} else {
										RTKState = 1;
									}
								}
							}

						} catch (Exception e) {

						}

					}

					if (observationContainer
							.hasObservation(GNSSObservationType.RTKStatus)) {

						String rtkStatus = observationContainer
								.getObservation(GNSSObservationType.RTKStatus)
								.getRTKErrorStatus().toString();

						if (checkgood) {
							TP_SDK_VRSINFO(rtkStatus);
						}
						Log.d("IDSNTRIP", "RTKStatus : " + rtkStatus);
						checkState = true;

					}

					if (observationContainer
							.hasObservation(GNSSObservationType.GPSTime)) {

						DateFormat.getDateTimeInstance();

						String gpsTime = observationContainer
								.getObservation(GNSSObservationType.GPSTime)
								.getGpsTime().toString();

						if (gpsTime != null) {
							try {
								String t_data[] = gpsTime.split(" ");
								if (t_data.length == 6) {

									String month = GetMonth(t_data[1]);
									String day = t_data[2];
									String t_time = "";
									String[] timeParts = t_data[3].split(":");

									if (timeParts.length == 3) {
										t_time = timeParts[0] + timeParts[1]
												+ timeParts[2];

									} else {
										t_time = "000000";
									}
									bundle.putString("TIME",
											t_data[5] + month + day + t_time);
								} else {
									bundle.putString("TIME", "000000");
								}

							} catch (Exception e) {
								bundle.putString("TIME", "000000");

							}
						}

					}

					if (observationContainer
							.hasObservation(GNSSObservationType.CorrectionAge)) {
						observationContainer
								.getObservation(
										GNSSObservationType.CorrectionAge)
								.getAge().toString();
					}

					if (observationContainer
							.hasObservation(GNSSObservationType.Coordinate)) {

						Double lat = RadianToDegree(observationContainer
								.getObservation(GNSSObservationType.Coordinate)
								.getCoordinates().getLatitude());
						Double lon = RadianToDegree(observationContainer
								.getObservation(GNSSObservationType.Coordinate)
								.getCoordinates().getLongitude());
						bundle.putString("DATA1", String.valueOf(lat));
						bundle.putString("DATA2", String.valueOf(lon));
						bundle.putString(
								"DATA3",
								Units.Distance.format(observationContainer
										.getObservation(
												GNSSObservationType.Coordinate)
										.getCoordinates().getHeight()));

						bundle.putDouble(
								"LON",
								Double.parseDouble((bundle.getString("DATA2")
										.substring(
												0,
												bundle.getString("DATA2")
														.length() - 1))));
						bundle.putDouble(
								"LAT",
								Double.parseDouble((bundle.getString("DATA1")
										.substring(
												0,
												bundle.getString("DATA1")
														.length() - 1))));

						double lat2 = Double.parseDouble((bundle
								.getString("DATA1").substring(
										0,
										bundle.getString("DATA1").length() - 1)));
						double lon2 = Double.parseDouble((bundle
								.getString("DATA2").substring(
										0,
										bundle.getString("DATA2").length() - 1)));

						OutDouble geoidHeight = new OutDouble(0);
						MainActivity.GL
								.GetWGS84GeoidFromFile(lat2, lon2,
										geoidHeight,
										Constants.SelectedGeoidModel);

						double geoidH = geoidHeight.getValue(); // 지오이드

						double alt = observationContainer
								.getObservation(GNSSObservationType.Coordinate)
								.getCoordinates().getHeight()
								- (ant_height + Constants.CurrentSettings.getAntennaHeight());

						double alt2 = observationContainer
								.getObservation(GNSSObservationType.Coordinate)
								.getCoordinates().getHeight()
								- (ant_height + Constants.CurrentSettings.getAntennaHeight())
								- geoidH;

						bundle.putDouble("", alt);
						bundle.putDouble("", alt2);

						OutDouble N, E, H;

						N = new OutDouble(0);
						E = new OutDouble(0);
						H = new OutDouble(0);

						if (Double.isNaN(lat2) || Double.isNaN(lon2))
							return;

						double calLon;
						double alt3;
						if (MainActivity.calibrationApply) {
							Point3d calp = MainActivity.applyCalibrationLLH(
									lon2, lat2, alt2);
							calLat = calp.y;
							calLon = calp.x;
							alt3 = calp.z;
						} else {
							calLat = lat2;
							calLon = lon2;
							alt3 = alt2;
						}

						double num;
						double eum;
						if (Constants.COORDINATE_VALUE == 12) {

							eum = calLon;
							num = calLat;

						} else if (Constants.COORDINATE_VALUE == 13) {

							MainActivity.GL.WGS84LLHToBesselLLH(calLat, calLon,
									0.0, N, E, H);

							eum = E.getValue();
							num = N.getValue();

						} else {

							MainActivity.GL.WGS84LLHToTM(lat2, lon2, alt2,
									N, E, H);

							eum = E.getValue();
							num = N.getValue();

							if (MainActivity.calibrationApply) {
								Point3d calp = MainActivity.applyCalibration(eum,
										num, alt2);
								eum = calp.x;
								num = calp.y;
								alt3 = calp.z;
							}
						}

						String[] latDMS;
						String[] lonDMS;
						if (Constants.COORDINATE_VALUE == 12) {

							lonDMS = MainActivity.GL
									.DegreeTostrDMS(eum).split(",");// 경도
							latDMS = MainActivity.GL
									.DegreeTostrDMS(num).split(",");// 위도

							bundle.putString("DATA1", lonDMS[0] + ""
									+ lonDMS[1] + ""
									+ String.format("", Double.parseDouble(lonDMS[2])) + "");
							bundle.putString("DATA2", latDMS[0] + ""
									+ latDMS[1] + ""
									+ String.format("", Double.parseDouble(latDMS[2])) + "");

							bundle.putString("DATA3",
									String.format("", alt));

						} else if (Constants.COORDINATE_VALUE == 13) {
							lonDMS = MainActivity.GL
									.DegreeTostrDMS(eum).split(",");
							latDMS = MainActivity.GL
									.DegreeTostrDMS(num).split(",");

							bundle.putString("DATA1", lonDMS[0] + ""
									+ lonDMS[1] + ""
									+ String.format("", Double.parseDouble(lonDMS[2])) + "");
							bundle.putString("DATA2", latDMS[0] + ""
									+ latDMS[1] + ""
									+ String.format("", Double.parseDouble(latDMS[2])) + "");

							bundle.putString("DATA3", String.format("", alt));
						} else {
							lonDMS = MainActivity.GL
									.DegreeTostrDMS(calLat).split(",");
							latDMS = MainActivity.GL
									.DegreeTostrDMS(calLon).split(",");

							bundle.putString("DATA1",
									String.format("", num));

							bundle.putString("DATA2",
									String.format("", eum));

							bundle.putString("DATA3",
									String.format("", alt3));

						}

						// (3) NMEA Information Action
						if (NMEA_InfoAction.isShow) {

							mCallBack.setNMEADataAction(
									Integer.parseInt(latDMS[0]),
									Integer.parseInt(latDMS[1]),
									Double.parseDouble(latDMS[2]),
									Integer.parseInt(lonDMS[0]),
									Integer.parseInt(lonDMS[1]),
									Double.parseDouble(lonDMS[2]),
									alt, alt3, num, eum);
						}

					} else {
						calLat = 0.0;
					}

					observationContainer
							.hasObservation(GNSSObservationType.RMS);
					if (observationContainer
							.hasObservation(GNSSObservationType.Precision)) {

						bundle.putDouble("HDOP",
								observationContainer
										.getObservation(GNSSObservationType.Precision)
										.getHorizontalPrecision()); // HDOP
						bundle.putDouble("", observationContainer
								.getObservation(GNSSObservationType.Precision)
								.getVerticalPrecision()); // VDOP

					}
					if (observationContainer
							.hasObservation(GNSSObservationType.DilutionOfPrecision)) {

						bundle.putDouble("PDOP", observationContainer
								.getObservation(
										GNSSObservationType.DilutionOfPrecision)
								.getPDOP()); // PDOP

					}
					if (observationContainer
							.hasObservation(GNSSObservationType.ExtendedDilutionOfPrecision)) {

						bundle.putDouble(
								"PDOP",
								observationContainer
										.getObservation(
												GNSSObservationType.ExtendedDilutionOfPrecision)
										.getPDOP()); // PDOP

					}

					observationContainer
							.hasObservation(GNSSObservationType.Epoch);
					observationContainer
							.hasObservation(GNSSObservationType.ReferenceSystem);

					if (observationContainer
							.hasObservation(GNSSObservationType.Satellites)) {

						bundle.putInt(
								"SATELLTES",
								observationContainer
										.getObservation(
												GNSSObservationType.Satellites)
										.getNumberOfSatellites()); // NOsat

						Message msg = new Message();
						msg.obj = String.valueOf(bundle
								.getInt("SATELLTES"));
						GPScount.sendMessage(msg);
						GetCount = 0;
						GetCount = bundle.getInt("SATELLTES");

					}
					if (Constants.CurrentSettings.getTiltUse()) {
						if (observationContainer
								.hasObservation(GNSSObservationType.Tilt)) {
							int pitch = (int) observationContainer
									.getObservation(GNSSObservationType.Tilt)
									.getPitch();
							int roll = (int) observationContainer
									.getObservation(GNSSObservationType.Tilt)
									.getRoll();
							int yaw = (int) observationContainer
									.getObservation(GNSSObservationType.Tilt)
									.getYaw();

							mCallBack.Tilte_Move(yaw, pitch, roll);
						}
					}

				} else {
					RTKState = 1;
					calLat = 0.0;
				}

				// ================ 정도 색깔 표시 ==========================
				Double HDOP = bundle.getDouble("HDOP");
				Double VDOP = bundle.getDouble("");

				String allowedDeviation = Constants.CurrentSettings
						.getmCheckAllowedDeviation();
				boolean Check_PDOP = Constants.CurrentSettings.getPDOPUse();
				double PDOP_Value = Constants.CurrentSettings.getPDOP();
				int rtkState = -1;
				try {
					if (allowedDeviation.equals("")) {
						if (RTKState == 4) {

							setStatusRTK(true);
							boolRTKState = true;
						} else {

							setStatusRTK(false);
							boolRTKState = false;
						}
						rtkState = RTKState;

					} else {
						// PDOP 용
						if (!Check_PDOP) {

							if (Constants.CurrentSettings
									.getHorizontalAccuracyUse()
									&& Constants.CurrentSettings
											.getVerticalAccuracyUse()) {
								setStatusRTK((HDOP * 100) < Constants.CurrentSettings
										.getHorizontalAccuracy()
										&& (VDOP * 100) < Constants.CurrentSettings
												.getVerticalAccuracy());
								boolRTKState = (HDOP * 100) < Constants.CurrentSettings
										.getHorizontalAccuracy()
										&& (VDOP * 100) < Constants.CurrentSettings
												.getVerticalAccuracy();
							} else if (Constants.CurrentSettings
									.getHorizontalAccuracyUse()
									&& !Constants.CurrentSettings
											.getVerticalAccuracyUse()) {
								setStatusRTK((HDOP * 100) < Constants.CurrentSettings
										.getHorizontalAccuracy());
								boolRTKState = (HDOP * 100) < Constants.CurrentSettings
										.getHorizontalAccuracy();
							} else if (!Constants.CurrentSettings
									.getHorizontalAccuracyUse()
									&& Constants.CurrentSettings
											.getVerticalAccuracyUse()) {
								setStatusRTK((VDOP * 100) < Constants.CurrentSettings
										.getVerticalAccuracy());
								boolRTKState = (VDOP * 100) < Constants.CurrentSettings
										.getVerticalAccuracy();
							}

						} else {
							if (Check_PDOP
									&& Constants.CurrentSettings
											.getHorizontalAccuracyUse()
									&& Constants.CurrentSettings
											.getVerticalAccuracyUse()) {
								setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value
										&& (HDOP * 100) < Constants.CurrentSettings
												.getHorizontalAccuracy()
										&& (VDOP * 100) < Constants.CurrentSettings
												.getVerticalAccuracy());
								boolRTKState = bundle.getDouble("PDOP") < PDOP_Value
										&& (HDOP * 100) < Constants.CurrentSettings
												.getHorizontalAccuracy()
										&& (VDOP * 100) < Constants.CurrentSettings
												.getVerticalAccuracy();
							} else if (Check_PDOP
									&& Constants.CurrentSettings
											.getHorizontalAccuracyUse()
									&& !Constants.CurrentSettings
											.getVerticalAccuracyUse()) {
								setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value
										&& (HDOP * 100) < Constants.CurrentSettings
												.getHorizontalAccuracy());
								boolRTKState = bundle.getDouble("PDOP") < PDOP_Value
										&& (HDOP * 100) < Constants.CurrentSettings
												.getHorizontalAccuracy();
							} else if (Check_PDOP
									&& !Constants.CurrentSettings
											.getHorizontalAccuracyUse()
									&& Constants.CurrentSettings
											.getVerticalAccuracyUse()) {
								setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value
										&& (VDOP * 100) < Constants.CurrentSettings
												.getVerticalAccuracy());
								boolRTKState = bundle.getDouble("PDOP") < PDOP_Value
										&& (VDOP * 100) < Constants.CurrentSettings
												.getVerticalAccuracy();
							} else if (Check_PDOP) {
								setStatusRTK(bundle.getDouble("PDOP") < PDOP_Value);
								boolRTKState = bundle.getDouble("PDOP") < PDOP_Value;
							}
						}

					}
					bundle.putInt("", rtkState);

				} catch (Exception e) {
					e.getMessage();
				}

				// ================ 정도 색깔 표시 end =======================
				if (GetCount > 3) { // Fix
					if (!CheckVRS) {
						if (calLat > 0.0) {
							CheckVRS = true;
						}

					}
				}

				if (betteryCount < 10) {
					getbatterylevel();
				}
				betteryCount++;

				if (betteryCount == 500) {
					betteryCount = 0;
				}

				if (checkSoulu && !checkState) {
					solutionType_.contains("");
				}

				mCallBack.sendNMEADatas(bundle);
			}
		});
	}

	public void getbatterylevel() {
		try {
			ArrayList<IPowerSource> powerSourceList = new ArrayList<IPowerSource>();
			SsiPower powerService = (SsiPower) Constants.Sensor
					.getInterface(SsiInterfaceType.SsiPower);

			for (final IPowerSource p : powerService.getPowerSources()) {
				powerSourceList.add(p);
			}

			String data = "";
			data = String.valueOf(((IBattery) powerSourceList.get(0))
					.getLevel());

			Log.i("INFO", "bettery : " + data);
			mCallBack.sendBatteryData(data);
		} catch (Exception e) {

		}
	}

	// ======================================================//
	// Callback Method
	// ======================================================//

	public void SetVRSClass(Context context, Handler VRSHandler,
			TextView checkVRSView, Handler VRSR, Handler nmeaHandler) {
		mVrsClass = new VRSClass(context, VRSHandler, checkVRSView, VRSR,
				nmeaHandler);
	}

	public String GetMonth(String monthStr) {
		String month = null;
		if (monthStr.equals("")) {
			month = "01";
		} else if (monthStr.equals("")) {
			month = "02";
		} else if (monthStr.equals("")) {
			month = "03";
		} else if (monthStr.equals("")) {
			month = "04";
		} else if (monthStr.equals("May")) {
			month = "05";
		} else if (monthStr.equals("")) {
			month = "06";
		} else if (monthStr.equals("")) {
			month = "07";
		} else if (monthStr.equals("")) {
			month = "08";
		} else if (monthStr.equals("")) {
			month = "09";
		} else if (monthStr.equals("")) {
			month = "10";
		} else if (monthStr.equals("")) {
			month = "11";
		} else if (monthStr.equals("Dec")) {
			month = "12";
		}
		return month;
	}

	/**
	 * ======================================================//
	 * Total_Laser========================================
	 * *===========================//
	 */
	public void InitTotalStationModule(int device_kind) {

		mTotalStationDataTool = TotalStationControlTool.newInstance(device_kind);
	}

	public void WriteTotalStationCommand(int command_value) {
		String strCmd = mTotalStationDataTool
				.getCommandProtocol(command_value);
		mChatService.write(toBytes(strCmd.toCharArray()),command_value);
	}

	public void WriteTotalStationCommand(int command_value, Object command_value2) {
		String strCmd = mTotalStationDataTool.getCommandProtocol(command_value,
				command_value2);
		mChatService.write(toBytes(strCmd.toCharArray()),command_value);
	}

	/**
	 * char 배열을 byte 배열로 바꿔주는 메서드
	 * 
	 * @param chars
	 *            바뀔 char 배열
	 * @return UTF-8로 인코딩 된 byte 배열
	 */
	private byte[] toBytes(char[] chars) {
		CharBuffer charBuffer = CharBuffer.wrap(chars);
		ByteBuffer byteBuffer = Charset.forName("UTF-8")
				.encode(charBuffer);
		byte[] bytes = Arrays.copyOfRange(byteBuffer.array(),
				byteBuffer.position(), byteBuffer.limit());

		Arrays.fill(charBuffer.array(), '\u0000');
		Arrays.fill(byteBuffer.array(), (byte) 0);

		return bytes;
	}

	public BluetoothAdapter getBlueToothAdapter() {
		return mBTAdapter;
	}

	public BluetoothChatService getBluetoothChatService() {
		return mChatService;
	}

	/**
	 * 블루투스 SOUND 설정
	 */
	private void blueToothConnectedSuccessSoundPlay() {
		sound_pool = new SoundPool(5, AudioManager.STREAM_ALARM, 1);
		sound_beep = sound_pool.load(mActivity, R.raw.connected, 1);
	}

	private void setupChat() {
		mChatService = new BluetoothChatService(mHandler);
	}

	public static TotalStationControlTool getTotalStationTool() {
		return mTotalStationDataTool;
	}

	public void SetDeviceCheck(int deviceName) {
		if (deviceName < 2) {
			Fragment frag = MainActivity.getNowFragment();
			if (frag instanceof DeviceConfigFragment) {
				Toast.makeText(mActivity,
						mActivity.getString(R.string.TotalNotsupported_Device),
						Toast.LENGTH_LONG).show();
			}
			return;
		}
		TotalStationControlTool.DEVICE_KIND = deviceName;
		InitTotalStationModule(TotalStationControlTool.DEVICE_KIND);
		WriteTotalStationCommand(601);
	}

	public void checkDeviceValue(boolean checkResult) {
		if (!checkResult) {
			checkDevicecount--;
			if (checkDevicecount < 2) {
				Constants.checkThread = false;
				mChatService.stop();
				Fragment frag = MainActivity.getNowFragment();
				if (frag instanceof DeviceConfigFragment) {
					Toast.makeText(
							mActivity,
							mActivity
									.getString(R.string.TotalNotsupported_Device),
							Toast.LENGTH_LONG).show();
				}
				return;
			} else {
				SetDeviceCheck(checkDevicecount);
			}

		} else {
			Fragment frag = MainActivity.getNowFragment();
			Constants.checkThread = false;
			if (frag instanceof DeviceConfigFragment) {
				Toast.makeText(
						mActivity,
						mDeviceName
								+ " "
								+ mActivity
										.getString(R.string.Succeed_connection),
						Toast.LENGTH_SHORT).show();
			}

			Constants.TotalDeviceName = checkDevicecount;

			Constants.isTotalStation = true;

			if (Constants.CurrentSettings.getTotalTarget().equals(""))
				WriteTotalStationCommand(205);
			else
				WriteTotalStationCommand(203);

			mTotalStationDataTool
					.setOnTotalStationConfigListener(new TotalStationConfigListener() {
						@Override
						public void TotalStationConfigTargetPrism() {
							WriteTotalStationCommand(301, -1
									* Constants.CurrentSettings.getTargetV());
						}

						@Override
						public void TotalStationPrismConstants() {
						}

						@Override
						public void TotalStationConfigTargetReflectionSheet() {

						}

						@Override
						public void TotalStationConfigNonTarget() {
						}
					});

			CustomActionBar.ConnecTotal();
			mCallBack.setTotalinfo();
			MainActivity.ReplaceFragment(new BasicMenu_Fragment(), true,
					"BASICMENU", R.drawable.icon_total,
					R.string.SurveyBasic);

			Constants.CurrentSettings.addBluetoothDevice(m_deviceinformation,
					true);
			CustomActionBar.SetTotalLaserActionBar();
			MainActivity.mCustomActionBar.ChangeProtocolTarget();
			MainActivity.mCustomActionBar.ChangeDeviceImg(true);
			if (Constants.TotalDeviceName == 4) {

				WriteTotalStationCommand(100);
				WriteTotalStationCommand(302);
			}

			((RightMenuFragment) (mActivity.getSupportFragmentManager()
					.findFragmentById(R.id.fragment2))).Refresh();

			sound_pool.play(sound_beep, 0.5F, 0.5F, 0, 0, 1.0F);
		}
	}

	public synchronized void saveFileNMEA(String path) {

		String filePath = shpref.getShardPreferenceToString("SaveNMEA", "path");
		try {
			if (nWriteCount == 0) {
				if (filePath.equals(""))
					filePath = Constants.USERFILE_DIRECTORY
							+ "/NMEA_1.txt";

				File f = new File(filePath);

				if (!f.exists()) {
					f.createNewFile();
					shpref.saveShardPreference("SaveNMEA", "path",
							filePath);
				}

			} else {

				if (nWriteCount > 1000) {
					File f = new File(filePath);
					if (f.exists()) {

						int int_Path = Integer.parseInt(filePath
								.substring(filePath.indexOf(".") - 1,
										filePath.indexOf(".")));
						int_Path++;

						filePath = Constants.USERFILE_DIRECTORY
								+ "/NMEA_" + int_Path + ".txt";

						Log.d("NMEA", "SecondPath : " + filePath);

						f = new File(filePath);

						if (!f.exists()) {

							f.createNewFile();
							shpref.saveShardPreference("SaveNMEA", "path",
									filePath);
						}
					}

					nWriteCount = 0;
				}
			}
			nWriteCount++;

			if (path.contains("     ")) {
				path.replaceAll("   ", "");
			}

			RandomAccessFile logFile = new RandomAccessFile(filePath, "");
			logFile.seek(logFile.length());

			String tempdata = path.trim() + "\r\n" + "\n";

			logFile.writeBytes(tempdata);

			logFile.close();

		} catch (Exception ee) {
			ee.printStackTrace();
		}

	}

	public void receiver_DOWN() {
		try {
			Constants.Sensor.disconnect();
			Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
			IDriver driver = null;

			for (IDriver d : Constants.driverManager.getLoadedDrivers()) {
				if (d.getInformation().getUniqueId().toString()
						.equals(DriverUUID.toString())) {
					driver = d;

					break;
				}
			}
			Constants.driverManager.freeSensor(driver, Constants.Sensor);
		} catch (Exception e) {

		}

		try {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			checkReceiver_DOWN = true;

			Constants.ConnectedDevice = false;
			Constants.Connecttingdevice = false;

			setStatusVRS(1);
			setStatusRTK(false);
			CustomActionBar.setGpsCount(0);

			GetCount = 0;

			MainActivity.mCustomActionBar.SetRcvImageVisible(false);

			CheckGST = false;
			Constants.TP_SDK_use = false;

		} catch (Exception e) {
			e.getMessage();
		}
	}

	public void receiver_DOWN2() {
		try {
			Constants.CheckDownDevice = true;
			Constants.Sensor.disconnect(DisconnectMode.ShutDown);
			checkReceiver_DOWN = true;

			Constants.ConnectedDevice = false;
			Constants.Connecttingdevice = false;

			setStatusVRS(1);
			setStatusRTK(false);
			CustomActionBar.setGpsCount(0);

			GetCount = 0;

			MainActivity.mCustomActionBar.SetRcvImageVisible(false);

			CheckGST = false;
			Constants.TP_SDK_use = false;

		} catch (Exception e) {
			e.getMessage();

		}
	}

	public void Disconnect_SDK_UI() {

		runOnActivitiesUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Disconnect_SDK();
				} catch (Exception e) {

				}

			}
		});
	}

	public void Disconnect_SDK() {
		if (Constants.Sensor == null)
			return;

		try {
			DisconnectMode tmp = DisconnectMode.KeepRunning;
			Constants.Sensor.disconnect();
		} catch (Exception e) {

		}

		Constants.ConnectedDevice = false;
		Constants.Connecttingdevice = false;
		setStatusVRS(1); // VRS "x"
		setStatusRTK(false); // RTK "x"
		Message msg = new Message();
		msg.obj = "0";
		GPScount.sendMessage(msg);
		GetCount = 0;
		CheckGST = false;
		Constants.TP_SDK_use = false;
		VRSCheckCount = 0;

	}

	@SuppressWarnings("deprecation")
	public void ViewConnectDialog() {

		try {

		connectDlg = new ProgressDialog(mActivity);

		connectDlg.setMessage(mActivity.getResources().getString(
				R.string.CONNECTING_Device));
		connectDlg.setCancelable(false);
		connectDlg.setButton(Dialog.BUTTON_NEGATIVE,
				mActivity.getResources().getString(R.string.CONNECTING_Stop),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						Constants.Sensor.cancelConnect();
						connectDlg = null;
						dialog.dismiss();

					}
				});

		connectDlg.show();
		} catch (Exception e) {

		}
	}

	@SuppressWarnings("deprecation")
	public void ViewDeviceResetDialog() {
		final Dialog DeviceReDlg = new Dialog(mActivity);
		final View view = ((LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.restart_device_message, null);

		CustomButton yesButton = ((CustomButton) view
				.findViewById(R.id.btn_yes));
		DeviceReDlg.requestWindowFeature(1);
		DeviceReDlg.getWindow().setBackgroundDrawableResource(
				R.color.Transparent);
		DeviceReDlg.setContentView(view);
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramAnonymousView) {

				Constants.licensecount = 0;
				DeviceReDlg.dismiss();
			}
		});

		DeviceReDlg.setCancelable(false);
		DeviceReDlg.show();
	}

	private class TotalConnectSync extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(BlueToothModule.this.mActivity,
					"",
					mActivity.getString(R.string.devices_being_connect));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// 장비 확인이 끝날 때까지 대기
			while (Constants.checkThread == true) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			pDlg.dismiss();

		}
	}

	// ==============================================//
	// NMEA PARSING Method
	// ==============================================//
	private String filterNMEA(final String input, final ArrayList<String> filter) {
		String result = "";

		final String dataToParse = this.remainData.trim() + input;

		this.remainData = "";

		final String[] splitedNMEA = dataToParse.split("\r\n");

		for (int i = 0; i < splitedNMEA.length; i++) {
			String line = splitedNMEA[i];

			if (i == (splitedNMEA.length - 1)) {
				// 마지막 줄이 끝나지 않았으면 다음 데이터와 합치기 위해 보관
				if (!dataToParse.endsWith("\r\n")) {
					this.remainData = line;
					break;
				}
				line += "\r\n";
			} else {
				line += "\r\n";
			}

			for (int j = 0; j < filter.size(); j++) {
				String currentFilter = filter.get(j);
				String[] splitedLine = line.split(",");

				if (splitedLine.length > 0) {
					String currentType = splitedLine[0];
					if (currentType.contains("$")
							&& currentType.contains(currentFilter)) {
						mData.add(line);
					}
				}
			}
		}

		if (mData.size() > 0) {
			for (String str : mData) {
				result += str;
			}
			mData.clear();
		}
		return result;
	}

	private double GetEstAccuracy(double pdop, double vdop, double hdop) {
		double estAcc = 0.0;
		if (hdop < 2.5)
			estAcc = Math.sqrt(Math.pow(3.04 * hdop, 2)
					+ Math.pow(3.57, 2));
		else
			estAcc = Math.sqrt(Math.pow(3.04 * hdop, 2)
					+ Math.pow(3.57, 2)) - 2;
		return estAcc;
	}

	private void WriteSurveyDATA(String send) {
	}

	public double RadianToDegree(double radian) {
		double Pi = Math.PI;
		return 180.0 * radian / Pi;
	}

}
