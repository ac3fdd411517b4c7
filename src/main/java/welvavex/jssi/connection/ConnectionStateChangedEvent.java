/*
 * Event carrying its source object and the connection state it reports, handed to
 * IConnectionStateChangedListener; the state is fixed at construction and may be null.
 */
package welvavex.jssi.connection;

import java.util.EventObject;

public class ConnectionStateChangedEvent extends EventObject

{

	private static final long serialVersionUID = 1L;
	

	private ConnectionState connectionState = null;
	

	public ConnectionStateChangedEvent(Object o, ConnectionState state)

	{

		super(o);

		connectionState = state;

	}

	

	public ConnectionState getConnectionState() {

		return connectionState;

	}     

}
