package welvavex.jssi.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.ICalibrationResult;
import welvavex.jssi.interfaces.totalstation.correction.ICollimationError;

/**
 * The interface represents the collimationerror type and its value after a calibration.
 * @see ICollimationError
 * @see ICalibrationResult
 */
public interface ICalibrationResultCollimationError extends ICalibrationResult, ICollimationError {

}
