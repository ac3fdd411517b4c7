/*
 * Communicator-based parameter with the same IPv4 address and TCP port accessors as the TCP/IP
 * settings.
 */
package welvavex.jssi.connection;

/***
 * Characterizes Wi-Fi settings.
 */
public interface IConnectionParameterWifiSettings extends IConnectionParameterExternalSettings {

	void setIPV4Address(String iPV4Address);
	String getIPV4Address();

	void setTCPIPPort(int tCPIPPort);
	int getTCPIPPort();
}
