/*
 * Joins a Wi-Fi network from a scan result, opens a TCP socket to an address taken from the DHCP
 * info and streams received bytes to a listener. connect configures and enables the network only
 * when getScanResultSecurity reports OPEN, then waits for connectivity, connects the socket, hands
 * its streams to the base class and starts a reader thread. The reader reads through
 * getInputStream and forwards each chunk, reporting LinkDown when the stream ends or fails while
 * not cancelled. disconnect cancels the reader first, shuts down and closes the socket, waits up
 * to 3 s for the thread and finally drops the Wi-Fi association.
 */
package welvavex.jssi.android.communicators;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class WIFICommunicator  extends CommunicatorBase
{
	private ScanResult scanResult = null;
	private WifiManager manager = null;
	private Context context;
	private int tcpIpPort = 0;
	private Socket socket = null;
	private Thread wiFiListenerThread = null;
	/**
	 * Starts true so no reader runs before connect; it is volatile because the reader thread polls
	 * it while other threads set it.
	 */
	private volatile boolean wiFiListenerThreadCanceled = true;
	
	public WIFICommunicator(ScanResult scanResult, WifiManager manager, Context context, int tcpIpPort)
	{
		this.scanResult = scanResult;
		this.manager = manager;
		this.context = context;
		this.tcpIpPort = tcpIpPort;
	}

	/**
	 * Modes are checked from the end, so EAP wins over PSK and PSK over WEP; for example
	 * capabilities "[WPA2-PSK-CCMP][ESS]" yield "PSK", and a string naming none of them yields
	 * "OPEN".
	 */
	public static String getScanResultSecurity(ScanResult scanResult)
	{
	    final String cap = scanResult.capabilities;
	    final String[] securityModes = { "WEP", "PSK", "EAP" };
	    for (int i = securityModes.length - 1; i >= 0; i--)
	    {
	        if (cap.contains(securityModes[i]))
	        {
	            return securityModes[i];
	        }
	    }
	    return "OPEN";
	}

	@Override
	public boolean connect()
	{
		try
		{
			// For secured networks no configuration is added; the code below only waits for
			// whatever network the device is joined to.
			if(getScanResultSecurity(scanResult).equalsIgnoreCase("OPEN"))
			{
				WifiConfiguration wifiConfigOpen = new WifiConfiguration();
				wifiConfigOpen.BSSID = scanResult.BSSID;
				// WifiConfiguration expects the SSID wrapped in double quotes.
				wifiConfigOpen.SSID = "\"" + scanResult.SSID + "\"";
				wifiConfigOpen.priority = 1;
				wifiConfigOpen.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
				wifiConfigOpen.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
				wifiConfigOpen.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
				wifiConfigOpen.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
				wifiConfigOpen.status = WifiConfiguration.Status.ENABLED;

				if (!manager.disconnect())
				{
					Log.d("WIFI", "disconnect failed");
				}

				int id1 = manager.addNetwork(wifiConfigOpen);
				if (!manager.enableNetwork(id1, true))
				{
					Log.d("WIFI", "connect failed");
				}
				if(!manager.reconnect())
				{
					Log.d("WIFI", "reconnect failed");
				}
			}
			
			// A fixed 5 s pause gives the association time to start before the state is inspected.
			Thread.currentThread().sleep(5000);
			
			try
			{
				WifiInfo info = manager.getConnectionInfo();
				Log.d("WIFI", " " + info.toString());
				Log.d("WIFI supplicant state", "" + info.getSupplicantState());
				boolean pingans = manager.pingSupplicant();
				if (pingans == false)
				{
					Log.d("WIFI", "pingSupplicant failure");
				}
				Thread.currentThread();

				// Polls up to 150 times at 100 ms, about 15 s on top of the 5 s pause; if
				// connectivity never arrives the method still goes on and tries the socket.
				int timeout = 0;
				while (!isNetworkConnected() && (timeout++ < 150))
				{
					Thread.currentThread().sleep(100);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
                return false;
			}

			try
			{
				socket = new Socket(getBroadcastAddress(), tcpIpPort);
				Log.d("WIFI", "ip: " + socket.getInetAddress());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				if (socket.isConnected() == true)
				{
					setInputStream(socket.getInputStream());
					setOutputStream(socket.getOutputStream());
					// Reads then time out after 15 s, which makes the reader loop recheck its
					// cancel flag at least that often while idle.
					socket.setSoTimeout(15000);
					socket.setKeepAlive(true);
					// The thread is used for waiting for (receiving) data.
					wiFiListenerThreadCanceled = true;
					wiFiListenerThread = new Thread(wifiListener);
					wiFiListenerThreadCanceled = false;
					wiFiListenerThread.start();

					return true;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	private boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		boolean result = ni != null && ni.isConnected();
		return result;
	}
	
	InetAddress getBroadcastAddress() throws IOException
	{
		DhcpInfo dhcp = manager.getDhcpInfo();

		if (dhcp == null)
		{
			return InetAddress.getByAddress(null);
		}
		
		// Each byte of the int, lowest first, becomes one address octet: a value of 0x0101A8C0
		// gives 192.168.1.1.
		int broadcast = dhcp.serverAddress;
		byte[] quads = new byte[4];
		for (int k = 0; k < 4; k++)
		{
			quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
		}

		return InetAddress.getByAddress(quads);
	}

	
	@Override
	public boolean disconnect()
	{
		boolean result = true;
		// Cancelling first means that errors caused by the shutdown and close below end the reader
		// without reporting LinkDown.
		wiFiListenerThreadCanceled = true;

		try
		{
			socket.shutdownInput();
			socket.shutdownOutput();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		if(socket != null)
		{
			try
			{
				socket.close();
				socket = null;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// With the streams cleared, the reader's null check ends its loop if it is still running.
		setInputStream(null);
		setOutputStream(null);

		try
		{
			wiFiListenerThread.join(3000);
			wiFiListenerThread = null;
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			result = false;
		}

		// Drops the Wi-Fi association as well, not just the socket.
		manager.disconnect();

		return result;
	}
	
	private Runnable wifiListener = new Runnable()
	{
		@Override
		public void run()
		{
			Log.d("WIFI_COMM",
					"welvavex.jssi.android.communicators.WIFICommunicator.wifiListener.new Runnable() {...}.run()");
			boolean bFirst = true;

			int count = 0;
			byte[] buffer = new byte[1024];
			while (!wiFiListenerThreadCanceled)
			{
				if (bFirst)
				{
					Log.d("WIFI_COMM", "while (!_wiFiListenerThreadCanceled)");
					bFirst = false;
				}

				if (Thread.interrupted())
				{
					Log.d("WIFI_COMM", "if(Thread.interrupted())");
					break;
				}

				try
				{
					if(socket.isConnected() && (getInputStream()!=null))
					{
						int anss = getInputStream().read(buffer);
						count = anss;
						if (-1 != anss)
						{
							// Pass the received data to the callback interface.
							if (byteArrayReceivedListener != null)
								try
								{
									byteArrayReceivedListener.onMessageReceived(buffer, count);
								} catch (Exception ex1)
								{
									ex1.printStackTrace();
								}
						}
						else 
						{
							Log.d("WIFI_COMM", "getInputStream().read = -1");
							if(wiFiListenerThreadCanceled == false)
								setConnectionState(ConnectionState.LinkDown);
							break;
						}
					}
					else
					{
						break;
					}
				} catch (SocketTimeoutException ex1)
				{
					ex1.printStackTrace();
					continue;
				} catch (Exception ex2)
				{
					if(!wiFiListenerThreadCanceled)
					{
						ex2.printStackTrace();
						setConnectionState(ConnectionState.LinkDown);
					}
					break;
				}
			}

			Log.d("WIFI_COMM", "Listener loop exited.");
		}
	};
	@Override
	public void finalize()
	{
		Log.e("WIFISettings", "WIFICommunicator finalize is called now !");
	}
}
