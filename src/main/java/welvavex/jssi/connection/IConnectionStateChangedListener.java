package welvavex.jssi.connection;

import java.util.EventListener;

public interface IConnectionStateChangedListener

extends EventListener

{
	
	/**

	 * This method gets called when the connection state is changed

	 * @param event  the event object

	 */
	
	void connectionStateChanged(ConnectionStateChangedEvent event);

}
