package welvavex.jssi.interfaces.gnss.electronicbubble;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for getting information about electronic bubble sensor.
 */
public interface ISsiElectronicBubble extends ISsiInterface
{
	/**
	 * Add an ElectronicBubbleStateListener.
	 * 
	 * @param listener
	 *            The listener to add.
	 * 
	 * @see  IElectronicBubbleStateListener
	 */
	void addElectronicBubbleStateListener(IElectronicBubbleStateListener listener);
	
	
	/**
	 * Removes an ElectronicBubbleStateListener.
	 * 
	 * @param listener
	 *            The listener to remove.
	 *            
	 * @see IElectronicBubbleStateListener
	 */
	void removeElectronicBubbleStateListener(IElectronicBubbleStateListener listener);
	
	
	/**
	 * Gets a current electronic bubble state.
	 */
	ElectronicBubbleState getElectronicBubbleState();
	
	
	/**
	 * Add an TiltValuesListener.
	 * 
	 * @param listener
	 *            The listener to add.
	 * 
	 * @see  ITiltValuesListener
	 */
	void addTiltValuesListener(ITiltValuesListener listener);
	
	
	/**
	 * Removes an TiltValuesListener.
	 * 
	 * @param listener
	 *            The listener to remove.
	 *            
	 * @see ITiltValuesListener
	 */
	void removeTiltValuesListener(ITiltValuesListener listener);
	
	
	/**
	 * Gets actual tilt values.
	 */
	TiltValues getTiltValues();
	
    /**
     * Starts the streaming of the tilt values. This estimates the current uprightness of the
     * instrument.
     */
	void startStreamingTiltValues();
	
	/**
	 * Stops the streaming of the tilt values. This stops the 
	 * estimation of the current uprightness of the instrument.
	 */
	void stopStreamingTiltValues();
	
	/**
	 * Starts asynchronous getting the actual tilt values.
	 * 
	 * @param callback
	 *            {@link AsyncCallback<TiltValues> Callback} to be notified when request completed.
	 */
	void beginGetTiltValues(AsyncCallback<TiltValues> callback);
	
	/**
	 * Starts asynchronous streaming of the current tilt values of the instrument.
	 * 
	 * @param callback
	 *            {@link AsyncCallback<Void> Callback} to be notified when request completed.
	 */	
	void beginStartStreamingTiltValues(AsyncCallback<Void> callback);
	
	/**
	 * Starts asynchronous stopping of the streaming of the current tilt values of the instrument.
	 * 
	 * @param callback
	 *            {@link AsyncCallback<Void> Callback} to be notified when request completed.
	 */
	void beginStopStreamingTiltValues(AsyncCallback<Void> callback);
	
	/**
	 * Sets the age limit for the electronic bubble calibration. An new calibration is required if the age
	 * limit is reached.
	 * @param calibrationAgeLimitDays
	 *            The time (in days) to renew the calibration. 
	 */
	void setCalibrationAgeLimit(int calibrationAgeLimitDays);
	
	/**
	 * Starts asynchronous the setting of the age limit of the eletronic bubble calibration. 
	 * @param calibrationAgeLimitDays
	 *            The time (in days) to renew the calibration. 
	 * @param callback  
	 * 			  The {@link AsyncCallback<Void> Callback} to be notified when request completed.
	 */
	void beginSetCalibrationAgeLimit(int calibrationAgeLimitDays, AsyncCallback<Void> callback);
	
	/**
	 * Gets the calibration age information which contains the calibration age limit and the last
	 * timestamp the receiver was leveled.
	 */
	CalibrationAgeInformation getCalibrationAgeInformation();
	
	/**
	 * Starts asynchronous the getting of the calibration age information which contains the calibration age 
	 * limit and the last timestamp the receiver was leveled.
	 * @param calibrationAgeInformationCallback  
	 * 			  The {@link AsyncCallback<CalibrationAgeInformation> Callback} to be notified when request completed.
	 */
	void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> calibrationAgeInformationCallback);
}
