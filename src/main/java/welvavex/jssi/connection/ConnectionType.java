package welvavex.jssi.connection;

/**
 * Kinds of connections to a sensor.
 */
public enum ConnectionType
{
	/**
	 * Bluetooth is the only kind of connection this enum declares.
	 */
	Bluetooth
}
