package welvavex.jssi.interfaces.gnss.nmeaoutput;

/**
 * Ports NMEA output can be sent to.
 */
public enum NmeaDevicePort
{
	/**
	 * The ports a receiver actually offers come from listSupportedNmeaDevicePort.
	 */
	Nmea_SerialOne,
	Nmea_SerialTwo,
	Nmea_BluetoothOne,
	Nmea_BluetoothTwo,
	Nmea_BluetoothThree
}
