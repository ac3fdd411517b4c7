package welvavex.jssi.interfaces.calibration;

/**
 * Controller for a single calibration action (e.g. compensator calibration, precise centric target calibration, ...) and related user input if required.
 */
public interface ICalibrationStep {

	/**
	 * Returns the type of the <c>ICalibrationStep</c>.
	 * 
	 * @return The <c>CalibrationStepType</c> of the <c>ICalibrationStep</c>.
	 * @see CalibrationStepType
	 */
	CalibrationStepType getType();

	/**
	 * Returns the current state of the <c>ICalibrationStep</c>.<br>
	 * A change in this state may trigger some application dependent reaction (like a beep), so the application should register for state changes.
	 *  
	 * @return The current state of the <c>ICalibrationStep</c>.<br>
	 * @see CalibrationState
	 * @see ICalibrationStateChangedListener
	 */
	CalibrationState getState();

	/**
	 * Tells if at the moment a progress update is supported. Returns true if <c>ICalibrationProgressListener</c>s will be notified, otherwise false.
	 * 
	 * @return <c>true</c> if progress updates are supported.
	 * @see ICalibrationProgressListener
	 */
	boolean isProgressUpdateSupported();

	/**
	 * Returns whether the calibration step was confirmed.
	 * 
	 * @return True if the calibration step was confirmed.
	 */
	boolean isConfirmed();

	/**
	 * Confirms the calibration step.
	 */
	void confirm();

	/**
	 * Cancels the calibration step.
	 */
	void cancel();

	/**
	 * Returns whether the calibration step was canceled.
	 * 
	 * @return True if the calibration step was canceled.
	 */
	boolean isCanceled();

	/**
	 * Prepares the calibration step.
	 * 
	 * @see ICalibrationStateChangedListener
	 */
	void prepare();

	/**
	 * Executes the calibration.
	 * 
	 * @throws CalibrationException Will be thrown in case of fatal error during execution. 
	 * @see ICalibrationStateChangedListener
	 */
	void runAction();

	/**
	 * Resets the calibration step.
	 * 
	 * @see ICalibrationStateChangedListener
	 */
	void reset();

	/**
	 * Registers an <c>ICalibrationProgressListener</c> with this instance. The registered listener will be notified on progress changes during calibration.
	 * 
	 * @param progressListener The <c>ICalibrationProgressListener</c> to be registered with this instance.
	 * @see ICalibrationProgressListener
	 */
	void addCalibrationProgressListener(ICalibrationProgressListener progressListener);

	/**
	 * Removes an <c>ICalibrationProgressListener</c> from the <c>ICalibrationStep</c>.
	 * 
	 * @param progressListener The <c>ICalibrationProgressListener</c> to be removed from the <c>ICalibrationStep</c>.
	 * @see ICalibrationProgressListener
	 */
	void removeCalibrationProgressListener(ICalibrationProgressListener progressListener);

	/**
	 * Registers an <c>ICalibrationStateChangedListener</c> with this instance.<br>
	 * The registered listener will be notified on <c>ICalibrationStep</c> state changes.<br>
	 * 
	 * @param calibrationStateChangedListener The listener to be registered.
	 * @see ICalibrationStateChangedListener
	 */
	void addCalibrationStateChangedListener(ICalibrationStateChangedListener calibrationStateChangedListener);

	/**
	 * Removes an <c>ICalibrationStateChangedListener</c> from the <c>ICalibrationStep</c>.
	 * 
	 * @param calibrationStateChangedListener The listener to be removed.
	 * @see ICalibrationStateChangedListener
	 */
	void removeCalibrationStateChangedListener(ICalibrationStateChangedListener calibrationStateChangedListener);
}
