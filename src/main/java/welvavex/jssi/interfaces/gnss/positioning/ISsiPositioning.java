package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;

/**
 * Interface for GNSS positioning.
 */
public interface ISsiPositioning extends ISsiInterface {

	/**
	 * Add a PositionListener.
	 * 
	 * @param listener
	 *            The listener to add.
	 * 
	 * @see IPositionListener
	 */
	void addPositionListener(IPositionListener listener);

	/**
	 * Creates default positioning settings for the given positioning settings
	 * type
	 * 
	 * @throws SsiParameterInvalidException
	 *             Thrown if a parameter value is not supported.
	 */
	IPositioningParameter createPositioningParameter(PositioningParameterType type);

	/**
	 * Asynchronously enables the positioning with the given settings. After
	 * enable positioning the PositionListener receives continuous position
	 * data. Positioning stays active after switching between devices.
	 * 
	 * @param settings
	 *            The settings for the position stream
	 * @param callback 
	 * 			  The {@link AsyncCallback<Void> Callback} to be notified when request completed. 
	 * 
	 * @throws SsiParameterInvalidException
	 *             Invalid parameter input
	 * @throws SsiIllegalStateException
	 *             Thrown if the interface is not available for the current
	 *             device type or for the current device state.
	 * @throws SsiCommunicationException
	 *             Thrown if the data exchange to the receiver could not be
	 *             established.
	 * @throws SsiInternalProgramException
	 *             Thrown if an internal error appeared
	 */
	void beginStartPositioning(PositioningSettings settings, AsyncCallback<Void> callback);

	/**
	 * Gets a current state of the positioning stream.
	 */
	StreamingState getStreamingState();

	/**
	 * Checks, if the given position parameter type is supported. This is typically
	 * used for device and protocol-specific parameters
	 */
	boolean isSupported(PositioningParameterType type);

	/**
	 * Returns a list of supported parameters. Note that an empty list can be
	 * returned if parameters are not known. In this case an exception should be thrown
	 * if trying to set unsupported parameters (see specific documentation)
	 */
	Collection<PositioningParameterType> listSupportedPositioningParameterTypes();

	/**
	 * Removes a PositionListener.
	 * 
	 * @param listener
	 *            The listener to remove.
	 * 
	 * @see IPositionListener
	 */
	void removePositionListener(IPositionListener listener);

	/**
	 * Enables the positioning with the given settings. After enable positioning
	 * the PositionListener receives continuous position data. Positioning stays
	 * active after switching between devices.
	 * 
	 * @param settings
	 *            The settings for the position stream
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
	 * 
	 * @see #addPositionListener(IPositionListener)
	 * @see #removePositionListener(IPositionListener)
	 */
	void startPositioning(PositioningSettings settings);

	/**
	 * Disables positioning. After disable positioning the PositionListener do
	 * not receive any more events, even if the PositionListener was not
	 * removed from the event queue.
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
     * Asynchronously disables positioning. After disable positioning the 
     * PositionListener do not receive any more events, even 
     * if the PositionListener was not removed from the event queue.
     * @param callback 
     * 			  The {@link AsyncCallback<Void> Callback} to be notified when request completed. 
     */	
    void beginStopPositioning(AsyncCallback<Void> callback);
	
	/**
	 * Add a StreamingStateChangedListener
	 */
	void addStreamingStateChangedListener(IStreamingStateChangedListener listener);
	   
	/**
	 * Removes a StreamingStateChangedListener
	 */
	void removeStreamingStateChangedListener(IStreamingStateChangedListener listener);

}
