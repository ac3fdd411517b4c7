package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

/**
 * Radio sensitivity modes.
 */
public enum RadioSensitivityMode
{
	RS_High,
	RS_Medium,
	RS_Low,
	/**
	 * RS_Off is a mode in this list, not the absence of one.
	 */
	RS_Off
}
