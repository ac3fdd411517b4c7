package welvavex.jssi.android.communicators;

import android.content.Context;

/**
 * The TCP communicator for an Android caller: the driver sets the target address and port
 * (setIPAddress, setPort) and then connects over the phone's network.
 */
public class TCPCommunicator extends welvavex.jssi.drivercommon.connection.TCPCommunicator
{
	/**
	 * Only the base class's no-argument constructor runs here, and nothing else is set up.
	 */
	public TCPCommunicator(Context context)
	{
		super();
	}
}
