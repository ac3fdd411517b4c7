package welvavex.jssi.interfaces.calibration;

/**
 * Calibrations a sensor can perform.
 */
public enum CalibrationType
{
	/**
	 * None is declared last, so its ordinal is 9.
	 */
	CompensatorCalibration,
	AutolockCalibration,
	AutolockAutomaticCalibration,
	CollimationErrorCalibration,
	TrunnionAxisErrorCalibration,
	GreenHighPowerLaserCalibration,
	TiltSensorCalibration,
	MagnetometerCalibration,
	MagnetometerAllignment,
	None
}
