/*
 * Communicator-based parameter that also carries an IPv4 address string and a TCP port number.
 */
package welvavex.jssi.connection;

/***
 * Characterizes a TCP/IP parameter.
 */
public interface IConnectionParameterTCPIPSettings extends IConnectionParameterExternalSettings {

	void setIPV4Address(String iPV4Address);
	String getIPV4Address();

	void setTCPIPPort(int tCPIPPort);
	int getTCPIPPort();
}
