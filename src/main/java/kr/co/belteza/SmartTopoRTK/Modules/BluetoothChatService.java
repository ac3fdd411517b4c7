package kr.co.belteza.SmartTopoRTK.Modules;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Serial-port (SPP) link to one Bluetooth receiver or total station. It connects on a thread,
 * then reads on another, and reports to the Handler given at construction:
 * what 1 = state change (arg1 = new state), 2 = bytes read (obj = the bytes, arg1 = their count,
 * arg2 = the command value of the last write, -1 for plain writes), 3 = bytes written (obj),
 * 6 = the connection could not be made, 7 = an open connection was lost.
 */
public class BluetoothChatService {
	public static final int STATE_NONE = 0;
	public static final int STATE_LISTEN = 1;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;

	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_CONNECTION_FAILED = 6;
	public static final int MESSAGE_CONNECTION_LOST = 7;

	/**
	 * The standard Serial Port Profile UUID.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Handler mHandler;
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;
	private int mState = STATE_NONE;
	// Command value of the last write; replies read after it are tagged with it.
	private volatile int mLastCommand = -1;

	public BluetoothChatService(Handler handler) {
		mHandler = handler;
	}

	/**
	 * Every change is reported, with the new state in arg1.
	 */
	private synchronized void setState(int state) {
		mState = state;
		mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
	}

	public synchronized int getState() {
		return mState;
	}

	/**
	 * Drops any link in progress or open, then connects to device on a new thread.
	 */
	public synchronized void connect(BluetoothDevice device, boolean secure) {
		// Earlier threads are cancelled first, so only one link exists at a time.
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}
		mConnectThread = new ConnectThread(device, secure);
		mConnectThread.start();
		// connected() needs this lock, so CONNECTING is always reported before CONNECTED even if
		// the connection is quick.
		setState(STATE_CONNECTING);
	}

	private synchronized void connected(BluetoothSocket socket) {
		mConnectThread = null;
		mConnectedThread = new ConnectedThread(socket);
		mConnectedThread.start();
		setState(STATE_CONNECTED);
	}

	/**
	 * Closes the link. No failure or loss is reported for a link closed this way.
	 */
	public synchronized void stop() {
		// Closing the sockets makes the threads fail, but they are no longer current, so no
		// failure or loss is reported.
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}
		setState(STATE_NONE);
	}

	public void write(byte[] out) {
		write(out, -1);
	}

	/**
	 * Sends out when connected; otherwise nothing is sent. command tags the replies that follow.
	 */
	public void write(byte[] out, int command) {
		ConnectedThread r;
		// The thread is taken under the lock but written to outside it, so a slow write does not
		// block connect or stop.
		synchronized (this) {
			if (mState != STATE_CONNECTED)
				return;
			r = mConnectedThread;
		}
		// The tag is set before sending, so replies to this write carry it. Late replies to an
		// earlier write get the new tag too.
		mLastCommand = command;
		r.write(out);
	}

	private void connectionFailed(ConnectThread thread) {
		synchronized (this) {
			// A thread that was replaced or stopped reports nothing.
			if (mConnectThread != thread)
				return;
			mConnectThread = null;
			// No state-change message is sent here, only MESSAGE_CONNECTION_FAILED.
			mState = STATE_NONE;
		}
		mHandler.obtainMessage(MESSAGE_CONNECTION_FAILED).sendToTarget();
	}

	private void connectionLost(ConnectedThread thread) {
		synchronized (this) {
			if (mConnectedThread != thread)
				return;
			mConnectedThread = null;
			mState = STATE_NONE;
		}
		mHandler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
	}

	private class ConnectThread extends Thread {
		private final BluetoothDevice mDevice;
		private final boolean mSecure;
		private BluetoothSocket mSocket;

		ConnectThread(BluetoothDevice device, boolean secure) {
			mDevice = device;
			mSecure = secure;
		}

		@Override
		public void run() {
			BluetoothSocket socket;
			try {
				socket = mSecure ? mDevice.createRfcommSocketToServiceRecord(SPP_UUID)
						: mDevice.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
				// The socket is stored under the thread's lock so cancel from another thread can
				// close a connect that is still pending.
				synchronized (this) {
					mSocket = socket;
				}
				BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				// Discovery slows down connection attempts, so it is stopped first.
				if (adapter != null)
					adapter.cancelDiscovery();
				socket.connect();
			} catch (Exception e) {
				// Closes the socket, if one was created, before reporting the failure.
				cancel();
				connectionFailed(this);
				return;
			}
			// If connect or stop replaced this thread during connecting, the new socket is closed
			// instead of being used.
			synchronized (BluetoothChatService.this) {
				if (mConnectThread != this) {
					cancel();
					return;
				}
				connected(socket);
			}
		}

		synchronized void cancel() {
			try {
				if (mSocket != null)
					mSocket.close();
			} catch (IOException e) {
			}
		}
	}

	private class ConnectedThread extends Thread {
		private final BluetoothSocket mSocket;

		ConnectedThread(BluetoothSocket socket) {
			mSocket = socket;
		}

		@Override
		public void run() {
			// At most 1024 bytes go into each message, so a long reply can span several READ
			// messages.
			byte[] buffer = new byte[1024];
			try {
				InputStream in = mSocket.getInputStream();
				while (true) {
					int bytes = in.read(buffer);
					// End of stream is treated as a lost link.
					if (bytes < 0)
						throw new IOException("end of stream");
					// The bytes are copied because the buffer is reused by the next read.
					mHandler.obtainMessage(MESSAGE_READ, bytes, mLastCommand,
							Arrays.copyOf(buffer, bytes)).sendToTarget();
				}
			} catch (IOException e) {
				connectionLost(this);
			}
		}

		void write(byte[] out) {
			try {
				OutputStream os = mSocket.getOutputStream();
				os.write(out);
				os.flush();
				// arg1 is -1 here rather than a count. A failed write sends no message; the reader
				// reports the broken link.
				mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, out).sendToTarget();
			} catch (IOException e) {
			}
		}

		void cancel() {
			try {
				mSocket.close();
			} catch (IOException e) {
			}
		}
	}
}
