package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Steps of dialling in with a GSM modem.
 */
public enum GSMModemDialStatus
{
	/**
	 * Prepare is the first step; Connected marks an established dial-in.
	 */
	Prepare,
	Init,
	CheckPin,
	CheckNetWork,
	Dialing,
	HangingUp,
	Connected
}
