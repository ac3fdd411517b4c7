package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * States of the electronic bubble.
 */
public enum ElectronicBubbleState
{
	/**
	 * Ok is ordinal 0; the two calibration states follow.
	 */
	Ok,
	NeedsCalibration,
	CalibrationExpired
}
