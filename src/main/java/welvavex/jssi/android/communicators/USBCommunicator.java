/*
 * Opens a USB device chosen by vendor and product id and exchanges bytes with it over a pair of
 * bulk endpoints. connect finds the device, asks the system for permission and blocks until a
 * broadcast receiver reports the answer, then claims interface 0, picks its bulk endpoints and
 * starts a reader thread. The reader hands each received chunk to the listener inherited from the
 * base class and reports LinkDown when a transfer fails. pushMessage writes through the OUT
 * endpoint, so it needs a successful connect first; disconnect sets stopThread before closing the
 * connection so that the reader's resulting failure is not reported as a lost link.
 */
package welvavex.jssi.android.communicators;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class USBCommunicator extends CommunicatorBase
{	
	private UsbDevice usbdevice;
	private UsbDeviceConnection usbconn;
	private UsbInterface usbIf;
	private UsbEndpoint epIn;
	private UsbEndpoint epOut;
	/*use this private variable to register the BroadcastReceiver*/
	private Context context;     
	private Thread readThread = null;
	private volatile boolean stopThread = false;
	private int vendorId;
	private int productId;
	/**
	 * Lock on which connect waits for the permission broadcast; a fresh object is made on each
	 * connect.
	 */
	private Object waitusb;
	/**
	 * True only when permission was granted and the broadcast carried a device.
	 */
	private boolean waitusbdone;
	/**
	 * Set by the receiver once any answer has arrived, so the wait loop ends even when permission
	 * is denied.
	 */
	private boolean waitusbreceived;
	private static final String ACTION_USB_PERMISSION = "welvavex.jssi.android.communicators.USBCommunicator.USB_PERMISSION";
	
	public USBCommunicator(Context context, int vendorId, int productId)
	{
		Log.d("USBCommunicator", "welvavex.jssi.android.communicators.USBCommunicator.USBCommunicator()");
		this.context = context;
		this.vendorId = vendorId;
		this.productId = productId;
		
	}
	
	@Override
	public boolean connect()
	{
		try
		{
			UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
			Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
			
		    // The first device whose ids both match is taken; any other device with the same ids
		    // is ignored.
		    while (deviceIterator.hasNext())
		    {
		    	UsbDevice d = deviceIterator.next();
		    	if((d.getProductId() == productId) && (d.getVendorId() == vendorId))
		    	{
		    		usbdevice = d;
		    		break;
		    	}
		    }
		    
		    if(usbdevice == null)
		    {
		    	Log.d("USBCommunicator", "usbdevice does not exist");
		    	return false;
		    }
		    /*get permision from operating systems */
		    try
		    {
				// The calling thread blocks in the wait below until the receiver sets
				// waitusbreceived, so the broadcast has to be delivered on a different thread than
				// the one calling connect; the while loop guards against spurious wake-ups.
				waitusb = new Object();
				waitusbdone = false;
				waitusbreceived = false;
				PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
				IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
				context.registerReceiver(mUsbReceiver, filter);
		    	usbManager.requestPermission(usbdevice, permissionIntent);
		    	synchronized (waitusb)
		    	{
		    		while (!waitusbreceived)
		    			waitusb.wait();
		    	}
		    	context.unregisterReceiver(mUsbReceiver);
		    }
		    catch (Exception e)
		    {
		    	e.printStackTrace();
		    }
		    
			// A denial, or an exception while waiting, leaves this false and the connect fails
			// before the device is opened.
			if(waitusbdone == false)
			{
				Log.d("USBCommunicator", "wait usb failed");
				return false;
			}
			
			usbconn = usbManager.openDevice(usbdevice);
			usbIf = usbdevice.getInterface(0);
			// The true argument forces the claim, detaching any kernel driver bound to the
			// interface.
			if(!usbconn.claimInterface(usbIf, true))
			{
				Log.d("USBCommunicator", "claimInterface failed");
				usbconn.close();
				return false;
			}
			
			// Only bulk endpoints are used; if several share a direction, the last one found wins.
			for (int i = 0; i < usbIf.getEndpointCount(); i++) 
			{
				if (usbIf.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)
				{
					if (usbIf.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN)
						epIn = usbIf.getEndpoint(i);
					else
						epOut = usbIf.getEndpoint(i);
				}
			}
			
			if(epIn == null || epOut == null)
			{
				Log.d("USBCommunicator", "can not get endPoint");
				usbconn.releaseInterface(usbIf);
				usbconn.close();
				return false;
			}	
			
			stopThread = false;
			readThread = new Thread(readthreadrun);
			readThread.start();
			return true;
		}
		catch(Exception e)
		{	
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean disconnect()
	{
		Log.i("USBCommunicator", "disconnect()");
		if (usbconn != null)
		{
			stopThread = true;
			
			try
			{
				usbconn.releaseInterface(usbIf);
				usbIf = null;
				usbconn.close();
				usbconn = null;
				usbdevice = null;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			try
			{  
				int timeoutMilliseconds = 3000;
				readThread.join(timeoutMilliseconds);
				readThread = null;
				epIn = null;
				epOut = null;
				return true;
			}
			catch(Exception e)
			{
                e.printStackTrace();
			}
		}
		return false;
	}
	
	@Override
	public void pushMessage(byte[] message)
	{
		try
		{
			// The 3000 ms timeout bounds a stalled write; a short or negative count is only
			// logged, never retried.
			int actinguall = usbconn.bulkTransfer(epOut, message, message.length, 3000);
			if(actinguall != message.length)
				Log.d("USBCommunicator", "write to usb expect " + message.length + " bytes, but transferred " + actinguall + " bytes");		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/*read from usb, usb seems has no possibility waiting for a specified time, so the statics usb actually never quit
	 * so we have to use the stopThread for quite*/
	
	private Runnable readthreadrun = new Runnable()
	{
		@Override
		public void run()
		{
			int len;
			byte[] message = new byte[65528]; //this number mught be changed for performace imporvement
			while(!stopThread)
			{
				try
				{
					// A timeout of 0 makes the transfer wait without limit, so stopThread is only
					// checked after a transfer returns.
					len = usbconn.bulkTransfer(epIn, message, message.length, 0);
					if (len > 0) //the usbconn.bulkTransfer function will wait untill is has data, so it would not return 0
					{ 
						if (byteArrayReceivedListener != null)
						{
							try
							{
								byteArrayReceivedListener.onMessageReceived(message, len);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
					else if( len < 0)
					{
						if(!stopThread)
							setConnectionState(ConnectionState.LinkDown);
						break;
					}
				}
				catch (Exception e)
				{
					if(!stopThread)
						setConnectionState(ConnectionState.LinkDown);
					e.printStackTrace();
					break;
				}
			}	
		}
	};
	
	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) 
			{
				synchronized (this)
				{
					UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
	
					// A missing extra counts as denied.
					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
					{
						if(device != null)
						{
							waitusbdone = true;
						}
					}
					else
					{
						Log.d("USBCommunicator", "permission denied for device " + device);
					}
					/*give the cpu control back to main thread by notify*/
					synchronized (waitusb)
					{
						waitusbreceived = true;
						waitusb.notify();
					}
				}  
			}
		}
	};
}
