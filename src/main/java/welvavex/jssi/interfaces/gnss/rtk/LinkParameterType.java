package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Kinds of links correction data arrive over.
 */
public enum LinkParameterType
{
	/**
	 * Internal and Controller variants differ by which device provides the link.
	 */
	InternalInternet,
	ControllerInternet,
	InternalModem,
	ControllerModem,
	BluetoothModem,
	InternalRadio,
	ExternalRadio,
	InternalBluetooth,
	RTXSatellite,
	SBASSatellite
}
