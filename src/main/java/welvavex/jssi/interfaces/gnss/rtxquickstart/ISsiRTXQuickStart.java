package welvavex.jssi.interfaces.gnss.rtxquickstart;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * This interface provides utilities to obtain quickly a usable RTX position from a Cold Start.
 *
 * @ingroup SSIRTXQuickStart
 **/
public interface ISsiRTXQuickStart extends ISsiInterface
{
	/**
	 * Initializes the internal Reference Position used by the RTX solution
	 *
	 * @param coordinates
	 *            The reference position
	 */
	void initRTXReferencePosition(Coordinates coordinates);

	/**
	 * Asynchronous version of {@link #initRTXReferencePosition(Coordinates)}
	 *
	 * @param coordinates
	 *            The reference position
	 * @param callback
	 *            The callback to be notified upon completion.
	 */
	void beginInitRTXReferencePosition(Coordinates coordinates, AsyncCallback<Void> callback);

	/**
	 * Completes the initialization of the RTX Subscription.
	 */
	void completeInitialization();

	/**
	 * Asynchronous version of {@link #completeInitialization()}
	 *
	 * @param callback
	 *            The callback to be notified upon completion.
	 */
	void beginCompleteInitialization(AsyncCallback<Void> callback);

	/**
	 * Adds an RTX Initialization State Listener
	 *
	 * @param listener
	 *            The RTX Initialization State Listener to be added
	 */
	void addRTXInitializationStateListener(IRTXInitializationStateListener listener);

	/**
	 * Removes a RTX Initialization State Listener
	 *
	 * @param listener
	 *            The RTX Initialization State Listener to be removed
	 */
	void removeRTXInitializationStateListener(IRTXInitializationStateListener listener);

	/**
	 * Gets the current state of the Initialization
	 */
	RTXInitializationState getCurrentState();
}
