package welvavex.jssi.android.communicators;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import welvavex.jssi.drivercommon.connection.CommunicatorBase;

/**
 * Receives UDP datagrams on a local port and hands each one to the listener on a background
 * thread; it never sends.
 */
public class UDPCommunicator extends CommunicatorBase
{
	// -----------------------------------------------------------------------------
	// P R I V A T E   M E M B E R   V A R I A B L E S
	// -----------------------------------------------------------------------------

	// The socket on which the datagrams are received.
	private DatagramSocket socket = null;

	// We have to run the listener in a separate thread.
	private Thread tcpListenerThread = null;
	private volatile boolean tcpListenerThreadCanceled = true;

	// The IP address (like: "192.168.15.88").
	private String tcpIpAddress;

	// The port address (like: 1234).
	private int tcpIpPort;

	// -----------------------------------------------------------------------------
	// C O N S T R U C T O R S
	// -----------------------------------------------------------------------------

	public UDPCommunicator()
	{
		// 65535 bytes is the largest UDP datagram size, so a received packet is never truncated by
		// this buffer.
		buffer = new byte[65535];
	}

	public UDPCommunicator(String tcpIpAddress, int tcpIpPort)
	{
		this.tcpIpAddress = tcpIpAddress;
		this.tcpIpPort = tcpIpPort;
		buffer = new byte[65535];
	}

	@Override
	public void setIPAddress(final String tcpIpAddress)
	{
		this.tcpIpAddress = tcpIpAddress;
	}

	@Override
	public void setPort(final int tcpIpPort)
	{
		this.tcpIpPort = tcpIpPort;
	}

	// -----------------------------------------------------------------------------
	// P U B L I C   M E T H O D S
	// -----------------------------------------------------------------------------

	@Override
	public boolean connect()
	{
		Log.d("UDPCommunicator", "connect()");
		try
		{
			// A second connect() while a socket exists returns false and leaves the running
			// listener alone.
			if (socket == null)
			{
				try
				{
					Log.d("UDPCommunicator", String.format("Socket %s:%d", tcpIpAddress, tcpIpPort));
					// Created unbound so SO_REUSEADDR can be set before bind; setting it after
					// binding would have no effect.
					socket = new DatagramSocket(null);
					socket.setReuseAddress(true);
					// The 300 ms receive timeout lets the listener loop wake up regularly and
					// notice the cancel flag.
					socket.setSoTimeout(300);
					// Binds only the port on all local addresses; tcpIpAddress is logged but not
					// used for binding.
					socket.bind(new InetSocketAddress(tcpIpPort));
					Log.d("UDP", "ip: " + socket.getInetAddress());
				} catch (Exception e)
				{
					e.printStackTrace();
					return false;
				}

				if (socket != null)
				{
					// The thread is used for waiting for (receiving) data.
					tcpListenerThreadCanceled = true;
					// The flag is cleared only after the thread object exists, so the loop starts
					// in the running state.
					tcpListenerThread = new Thread(dataListener);
					tcpListenerThreadCanceled = false;
					tcpListenerThread.start();
					return true;
				}
				return false;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean disconnect()
	{
		Log.i("UDPCommunicator", "disconnect()");
		if (socket != null)
		{
			// 1. Try to kill listener thread
			tcpListenerThreadCanceled = true;

			// 2. Try to close the socket.
			try
			{
				// Closing the socket makes a blocked receive() throw, which ends the listener loop
				// even mid-wait.
				socket.close();
				socket = null;
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			// 3. Join the listener thread to the main thread.
			try
			{
				int timeoutMilliseconds = 3000;
				// Waits at most 3 s; if the thread has not ended by then, the reference is still
				// dropped.
				tcpListenerThread.join(timeoutMilliseconds);
				tcpListenerThread = null;
				return true;
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return false;
	}

	// -----------------------------------------------------------------------------
	// P R I V A T E   M E T H O D S
	// -----------------------------------------------------------------------------
	private Runnable dataListener = new Runnable()
	{

		@Override
		public void run()
		{
			Log.d("UDP_COMM",
					"welvavex.jssi.android.communicators.UDPCommunicator.dataListener.new Runnable() {...}.run()");
			boolean bFirst = true;
			while (!tcpListenerThreadCanceled)
			{
				if (bFirst)
				{
					Log.d("UDP_COMM", "while (!_tcpListenerThreadCanceled)");
					bFirst = false;
				}

				if (Thread.interrupted())
				{
					Log.d("UDP_COMM", "if(Thread.interrupted())");
					break;
				}

				try
				{
					if (!socket.isClosed())
					{
						// Receive package(s):
						DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
	
						// Blocks for up to 300 ms; a timeout lands in the SocketTimeoutException
						// branch and the loop retries.
						socket.receive(packet);
	
						// Pass the received data to the callback interface.
						if (byteArrayReceivedListener != null)
							try
							{
								// The shared buffer is passed with the packet length; the listener
								// must copy the data before returning, because the next receive
								// overwrites it.
								byteArrayReceivedListener.onMessageReceived(buffer, packet.getLength());
							} catch (Exception ex1)
							{
								ex1.printStackTrace();
							}
					}
					else {
						break;
					}
				} 
				catch (SocketTimeoutException ex1) 
				{
					ex1.printStackTrace();
					continue;
				}
				catch (Exception ex2)
				{
					// Any other failure, including the one caused by close() in disconnect(), ends
					// the loop.
					ex2.printStackTrace();
					break;
				}
			}

			Log.d("UDP_COMM", "Listener loop exited.");
		}
	};
	byte[] buffer;// buffer to receive incoming data

	@Override
	public void finalize()
	{
		Log.e("UDPSettings", "UDPCommunicator finalize is called now !");
	}
}
