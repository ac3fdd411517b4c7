package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;

/**
 * Tilt and bearing values reach listeners as PositioningObservationEvent through the same
 * IPositionListener used for positioning. The stream is started with an interval in seconds rather
 * than PositioningSettings. Positioning stays active after switching devices, so stopPositioning
 * or beginStopPositioning must be called to end it. Stopping ends events even for listeners still
 * registered, so removing listeners alone does not stop the stream. getStreamingState reports the
 * stream state, and state changes are reported through the streaming listeners.
 */
public interface ISsiTiltedMeasurement extends ISsiInterface
{
	
	/**
	 * Receives changes of the tilt stream state.
	 */
	public void addStreamingStateChangedListener(
			IStreamingStateChangedListener listener);

	public void removeStreamingStateChangedListener(
			IStreamingStateChangedListener listener);

	/**
	 * Receives tilt data while the stream runs; errors arrive as events whose
	 * getObservationContainer throws.
	 */
	public void addPositionListener(IPositionListener listener);
	
	public void removePositionListener(IPositionListener listener);
	
	/**
	 * Gets the tilt sensor calibration state of the connected device.
	 * 
	 * @throws SsiIllegalStateException
	 *             Thrown if the interface is not available for the current
	 *             device type or for the current device state.
	 * @throws SsiCommunicationException
	 *             Thrown if the data exchange to the receiver could not be
	 *             established.
	 * @throws SsiInternalProgramException
	 *             Thrown if an internal error appeared.
	 *             
	 * @see  welvavex.jssi.interfaces.gnss.positioning.TiltSensorCalibrationState
	 */
	TiltSensorCalibrationState getTiltSensorCalibrationState();
	
	/**
	 * Starts asynchronous getting of the tilt sensor calibration state of the connected device.
	 * 
	 * @param callback
	 *            The {@link AsyncCallback} to get the value when completed.
	 * 
     *  @see  welvavex.jssi.interfaces.gnss.positioning.TiltSensorCalibrationState            
	 */
	void beginGetCalibrationState(AsyncCallback<TiltSensorCalibrationState> callback);

	/**
	 * Enables the Tilt and Bearing stream with the given interval. After enable
	 * positioning the PositionListener receives continuous position data.
	 * Positioning stays active after switching between devices.
	 * 
	 * @param intervalSeconds
	 *            The Interval time in seconds
	 * 
	 * @throws SsiTimeoutException
	 *             Thrown if connection could not be established in the given
	 *             timeout intervall
	 * @throws SsiIllegalStateException
	 *             Thrown if the interface is not available for the current
	 *             device type or for the current device state.
	 * @throws SsiCommunicationException
	 *             Thrown if the data exchange to the receiver could not be
	 *             established.
	 * @throws SsiInternalProgramException
	 *             Thrown if an internal error appeared.
	 */
	void startPositioning(double intervalSeconds);

	/**
	 * Disables positioning. After disable positioning the PositionListener do
	 * not receive any more events, even if the PositionListener was not removed
	 * from the event queue.
	 * 
	 * @throws SsiIllegalStateException
	 *             Thrown if the interface is not available for the current
	 *             device type or for the current device state.
	 * @throws SsiCommunicationException
	 *             Thrown if the data exchange to the receiver could not be
	 *             established.
	 * @throws SsiInternalProgramException
	 *             Thrown if an internal error appeared.
	 */
	void stopPositioning();

	/**
	 * Gets a current state of the positioning stream.
	 * 
	 * @throws SsiIllegalStateException
	 *             Thrown if the interface is not available for the current
	 *             device type or for the current device state.
	 * @throws SsiInternalProgramException
	 *             Thrown if an internal error appeared.
	 */
	public StreamingState getStreamingState();
	
	/**
	 * Starts asynchronous enabling of the Tilt and Bearing stream with the given interval. 
	 * After enabling Tilt and Bearing, the PositionListener receives continuous position data.
	 * Positioning stays active after switching between devices.
	 * 
	 * @param interval			The interval for getting Tilt and Bearing values (seconds)
	 * @param callback 			The AsyncCallback&lt;Void&gt; to be notified when request completed. 
	 * 
	 * @throws SsiIllegalStateException	
	 * 		Thrown if the interface is not available for the current device type or for the current device state.
	 * @throws SsiCommunicationException
	 * 		Thrown if the data exchange to the receiver could not be established.
	 * @throws SsiInternalProgramException
	 * 		Thrown if an internal error appeared
	 * 		
	 * @see #startPositioning(double)
	 */
	public void beginStartPositioning(double interval, AsyncCallback<Void> callback);
	
	
	/**
	 * Asynchronously disables positioning. After disable positioning the PositionListener do not receive any more events, even
	 * if the PositionListener was not removed from the event queue.
	 * 
	 * @throws SsiIllegalStateException
	 * 		Thrown if the interface is not available for the current device type or for the current device state.
	 * @throws SsiCommunicationException
	 * 		Thrown if the data exchange to the receiver could not be established.
	 * @throws SsiInternalProgramException
	 * 		Thrown if an internal error appeared.
	 * 
	 * @see #stopPositioning()
	 */
	public void beginStopPositioning(AsyncCallback<Void> callback);
}
