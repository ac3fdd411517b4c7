package welvavex.jssi.interfaces.gnss.satellites;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Provides access to the state of satellites and satellite types tracked and used for positioning.
 */
public interface ISsiSatellites extends ISsiInterface
{
	/**
	 * Gets the current satellite mask of the receiver
	 */
	SatelliteMask getSatelliteMask();

	/**
	 * Asynchronous version of {@link #getSatelliteMask GetSatelliteMask}
	 */
	void beginGetSatelliteMask(AsyncCallback<SatelliteMask> callback);

	/**
	 * Sets the state of the satellite mask
	 * @param mask
	 * The new mask to set.
	 */
	void setSatelliteMask(SatelliteMask mask);

	/**
	 * Asynchronous version of {@link #setSatelliteMask SetSatelliteMask}
	 *
	 * @param newMask
	 *            The new mask to set.
	 * @param callback
	 *            Callback to call on completion
	 */
	void beginSetSatelliteMask(SatelliteMask newMask, AsyncCallback<Void> callback);

	/**
	 * This method supplies a new instance of a satellite mask parameter of the specified type.
	 * It allows you to create objects which can be used with the setSatelliteMask() command.
	 *
	 * @param type
	 *            The type of the satellite mask required
	 */
	ISatelliteMaskParameter createSatelliteMaskParameter(SatelliteMaskParameterType type);

	/**
	 * Enables/disables a satellite for tracking
	 *
	 * @param satellite
	 *            The satellite to enable or disable
	 * @param enable
	 *            Whether to enable or disable the satellite
	 *
	 * @remarks This method blocks until completion. For a non-blocking method please use {@link #beginSetSatelliteEnabled beginSetSatelliteEnabled()}.
	 */
	void setSatelliteEnabled(ISatellite satellite, boolean enable);

	/**
	 * Asynchronous version of {@link #setSatelliteEnabled SetSatelliteEnabled()}
	 *
	 * @param satellite
	 *            The satellite to enable or disable
	 * @param enable
	 *            Whether to enable or disable the satellite
	 * @param callback
	 *            Callback to call on completion
	 */
	void beginSetSatelliteEnabled(ISatellite satellite, boolean enable, AsyncCallback<Void> callback);

	/**
	 * Starts reporting satellite data
	 */
	void startSatelliteStreaming();

	/**
	 * Asynchronous version of {@link #startSatelliteStreaming()}.
	 *
	 * @param callback
	 *            AsyncCallback class which is called back on completion
	 */
	void beginStartSatelliteStreaming(AsyncCallback<Void> callback);

	/**
	 * Stops reporting satellite data
	 */
	void stopSatelliteStreaming();

	/**
	 * Asynchronous version of {@link #stopSatelliteStreaming()}
	 *
	 * @param callback
	 *            AsyncCallback class which is called back on completion
	 */
	void beginStopSatelliteStreaming(AsyncCallback<Void> callback);

	/**
	 * Resets satellite tracking.
	 */
	void resetSatelliteTracking();

	/**
	 * Asynchronous version of {@link #resetSatelliteTracking()}
	 *
	 * Callback that is notified when the reset is complete.
	 */
	void beginResetSatelliteTracking(AsyncCallback<Void> callback);

	/**
	 * Registers to this event in order to receive notifications
	 * of satellite updates.
	 */
	void addSatelliteUpdateListener(ISatelliteUpdateListener listener);

	/**
	 * Unregisters from this event in order to stop receiving
	 * notifications of satellite updates.
	 */
	void removeSatelliteUpdateListener(ISatelliteUpdateListener listener);

	/**
	 * Returns which satellite types are supported by the hardware
	 */
	Collection<SatelliteType> listSupportedSatelliteTypes();

	/**
	 * Checks if a certain satellite type is supported by the hardware.
	 */
	boolean isSupported(SatelliteType type);

	/**
	 * Returns which satellite mask parameters are supported by the hardware
	 */
	Collection<SatelliteMaskParameterType> listSupportedSatelliteMaskParameterTypes();

	/**
	 * Checks if a certain satellite mask parameter is supported by the hardware.
	 */
	boolean isSupported(SatelliteMaskParameterType type);
}
