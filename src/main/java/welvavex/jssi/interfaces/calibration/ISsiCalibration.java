package welvavex.jssi.interfaces.calibration;

import java.util.List;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 *  Interface for calibration processes.
 */
public interface ISsiCalibration extends ISsiInterface {

	/**
	 * Returns a list of the calibrations supported by the <c>ISsiCalibration</c>.
	 * 
	 * @return A list of the calibrations supported by the <c>ISsiCalibration</c>.
	 * @see ICalibrationContainer
	 */
	List<ICalibrationContainer> listSupportedCalibrations();

	/**
	 * Gets the active calibration type.
	 * 
	 * @return The active calibration type.
	 * @see CalibrationType
	 */
	CalibrationType getActiveCalibrationType();

	/**
	 * Checks whether a specific <c>CalibrationType</c> is supported or not.
	 * 
	 * @param calibrationType Type of calibration to be checked.
	 * @return True if specified calibration type is supported; otherwise false.
	 * @see CalibrationType
	 */
	boolean hasCalibration(final CalibrationType calibrationType);

	/**
	 * Returns specified calibration instance.
	 * 
	 * @param calibrationType The type of <c>ICalibrationContainer</c> to be returned.
	 * @return Specified calibration instance.
	 * @see ICalibrationContainer
	 * @see CalibrationType
	 */
	ICalibrationContainer getCalibration(final CalibrationType calibrationType);
}
