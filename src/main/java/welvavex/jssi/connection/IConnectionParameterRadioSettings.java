/*
 * Radio parameter exposing a network ID and a channel, each with minimum and maximum bounds
 * reported by the implementation.
 */
package welvavex.jssi.connection;

/***
 * Characterizes a radio parameter.
 */
public interface IConnectionParameterRadioSettings extends IConnectionParameter {

	void setNetworkId(int networkId);
	int getNetworkId();
	int getNetworkIdMinimum();
	int getNetworkIdMaximum();

	void setChannel(int channel);
	int getChannel();
	int getChannelMinimum();
	int getChannelMaximum();
}
