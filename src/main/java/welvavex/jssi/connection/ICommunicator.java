/*
 * Transport contract in which connect, cancelConnect and disconnect report success as a boolean.
 * Outgoing bytes go in through pushMessage, incoming ones arrive through the message listener, and
 * state changes go to registered listeners.
 */
package welvavex.jssi.connection;

public interface ICommunicator {

	boolean connect();

	boolean cancelConnect();

	boolean disconnect();

	ConnectionState getConnectionState();

	void setMessageReceivedListener(IMessageReceivedListener listener);

	void pushMessage(byte[] message);

	void addConnectionStateChangedListener(IConnectionStateChangedListener listener);

	void removeConnectionStateChangedListener(IConnectionStateChangedListener listener);
}
