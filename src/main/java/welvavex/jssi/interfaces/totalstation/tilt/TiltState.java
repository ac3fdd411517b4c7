package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * States of the tilt sensor.
 */
public enum TiltState
{
	/**
	 * Ok is the only state that names neither a problem nor an unknown reading.
	 */
	Ok,
	OutOfRange,
	Unknown,
	NeedsCalibration,
	NeedsCheck
}
