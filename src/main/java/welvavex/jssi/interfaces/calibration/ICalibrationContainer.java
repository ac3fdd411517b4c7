package welvavex.jssi.interfaces.calibration;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;

/**
 * Container for a calibration process.
 * A simple calibration might have a few accomplished steps. 
 * 
 * Complex calibrations may encapsulate a number of other calibrations. For example an instrument calibration container might have an instrument sub calibration (e.g. compensator calibration) as child.
 */
public interface ICalibrationContainer {

	/**
	 * Returns the type of the <c>ICalibrationContainer</c>.
	 * 
	 * @return The type of the <c>ICalibrationContainer</c>.
	 */
	CalibrationType getType();

	/**
	 * Returns a list of all contained calibration steps that this instance supports; for example compensator calibration, precise centric target calibration.
	 * 
	 * @return The list of all contained calibration steps that this instance supports.
	 * @see ICalibrationStep
	 */
	List<ICalibrationStep> getSteps();

	/**
	 * Executes the calibration. This method blocks until calibration is finished or a timeout occurs.
	 * If any calibration step fails, processing is aborted and the exception which occurred during execution is thrown.
	 * 
	 * @throws CalibrationException Will be thrown if the calibration fails to start or any of the calibration steps fails, or if the operation timed out.
	 */
	void runCalibrationBlocking();

	/**
	 * Executes the calibration in background.
	 * The given callback gets called when processing has finished or failed.
	 * 
	 * @param callback The callback that will be used to notify of asynchronous completion.
	 * @see AsyncCallback
	 * @see ICalibrationStep
	 */
	void beginCalibration(AsyncCallback<Void> callback);
}
