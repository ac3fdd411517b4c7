package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Calibration states of the tilt sensor.
 */
public enum TiltSensorCalibrationState
{
	/**
	 * Every constant other than Calibrated names a calibration that is still required or expired.
	 */
	Calibrated,
	NeedsTiltCalibration,
	NeedsMagnetometerCalibration,
	NeedsMagnetometerAllignment,
	CalibrationExpired
}
