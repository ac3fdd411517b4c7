/*
 * Communicator that also accepts a target IP address string and port number.
 */
package welvavex.jssi.connection;

public interface ITCPCommunicator extends ICommunicator {

	void setIPAddress(String ipAddress);
	void setPort(int port);
}
