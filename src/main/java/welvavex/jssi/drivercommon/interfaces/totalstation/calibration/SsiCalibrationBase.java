/*
 * Abstract base for ISsiCalibration implementations, holding a calibration type that starts as
 * None; the package-private constructor keeps subclasses inside this package.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;

public abstract class SsiCalibrationBase implements ISsiCalibration
{
	CalibrationType calibrationType = CalibrationType.None;
	
	SsiCalibrationBase()
	{
	}
}
