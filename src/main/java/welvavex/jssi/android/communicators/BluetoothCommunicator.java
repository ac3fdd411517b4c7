package welvavex.jssi.android.communicators;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

/**
 * Opens an RFCOMM (serial port profile) connection to the given Bluetooth device and streams
 * received bytes to the listener.
 */
public class BluetoothCommunicator extends CommunicatorBase
{
	// The well-known UUID of the serial port profile.
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private BluetoothDevice device;
	private Activity activity;
	private BluetoothSocket socket = null;
	private Thread bluetoothListenerThread = null;
	/**
	 * Starts true because no listener runs before connect.
	 */
	private volatile boolean bluetoothListenerThreadCanceled = true;

	public BluetoothCommunicator(BluetoothDevice device, Activity activity)
	{
		this.device = device;
		this.activity = activity;
	}

	@Override
	public boolean connect()
	{
		try
		{
			// A running discovery slows the connection down, so it is stopped first.
			BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
			BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
			if (adapter != null)
			{
				adapter.cancelDiscovery();
			}

			// connect blocks until the link is up or throws, so connect() must not be called on
			// the UI thread.
			socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
			socket.connect();
			Log.d("BT_COMM", "connected to " + device.getAddress());

			setInputStream(socket.getInputStream());
			setOutputStream(socket.getOutputStream());

			// The flag is false before start, so the new loop runs; any failure above returns
			// false instead.
			bluetoothListenerThreadCanceled = true;
			bluetoothListenerThread = new Thread(bluetoothListener);
			bluetoothListenerThreadCanceled = false;
			bluetoothListenerThread.start();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean disconnect()
	{
		boolean result = true;
		// The flag is set before the socket closes, so the read error that the close causes is
		// treated as requested, not as LinkDown.
		bluetoothListenerThreadCanceled = true;

		if (socket != null)
		{
			try
			{
				// Closing the socket makes a blocked read throw, which releases the listener.
				socket.close();
				socket = null;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// Cleared streams end the listener loop at its next null check.
		setInputStream(null);
		setOutputStream(null);

		try
		{
			// Waits at most 3 s; a listener still blocked after that is left running.
			bluetoothListenerThread.join(3000);
			bluetoothListenerThread = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	private Runnable bluetoothListener = new Runnable()
	{
		@Override
		public void run()
		{
			// The buffer is allocated once, so each read delivers at most 1024 bytes.
			byte[] buffer = new byte[1024];
			while (!bluetoothListenerThreadCanceled)
			{
				if (Thread.interrupted())
				{
					break;
				}
				try
				{
					if (getInputStream() == null)
					{
						break;
					}
					int count = getInputStream().read(buffer);
					// -1 means the remote side closed the stream; LinkDown is reported only if no
					// disconnect was requested.
					if (-1 == count)
					{
						Log.d("BT_COMM", "getInputStream().read = -1");
						if (!bluetoothListenerThreadCanceled)
							setConnectionState(ConnectionState.LinkDown);
						break;
					}
					if (byteArrayReceivedListener != null)
					{
						// Listener exceptions are caught, so one bad message does not stop
						// reception.
						try
						{
							// The buffer is reused; listeners get only the first count bytes and
							// must copy them.
							byteArrayReceivedListener.onMessageReceived(buffer, count);
						}
						catch (Exception ex1)
						{
							ex1.printStackTrace();
						}
					}
				}
				catch (Exception ex2)
				{
					// Errors after a requested disconnect are expected and are not reported as
					// LinkDown.
					if (!bluetoothListenerThreadCanceled)
					{
						ex2.printStackTrace();
						setConnectionState(ConnectionState.LinkDown);
					}
					break;
				}
			}
			Log.d("BT_COMM", "Listener loop exited.");
		}
	};
}
