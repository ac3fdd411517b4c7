package welvavex.jssi.connection;

/**
 * States of the connection to a sensor.
 */
public enum ConnectionState
{
	/**
	 * Reordering these constants changes each one's ordinal() value.
	 */
	Connected,
	Connecting,
	Disconnected,
	Disconnecting,
	LinkDown,
	LinkTempDown
}
