package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * Interface for tracking a target with a total station.
 */
public interface ISsiTracking extends ISsiInterface {
	Collection<TrackingMode> listSupportedTrackingModes();

	boolean isTrackingModeSupported(TrackingMode trackingMode);

	boolean isTargetSupported(ITarget target);

	/**
	 * Checks a target against one mode; the single-argument overload names no mode.
	 */
	boolean isTargetSupported(ITarget target, TrackingMode trackingMode);

	void startTracking();

	/**
	 * The no-argument overload leaves the choice of mode to the implementation.
	 */
	void startTracking(TrackingMode trackingMode);

	void beginStartTracking(AsyncCallback<Void> callback);

	void beginStartTracking(TrackingMode trackingMode, AsyncCallback<Void> callback);

	void stopTracking();

	void beginStopTracking(AsyncCallback<Void> callback);

	/**
	 * Read on demand; changes are pushed to an ITrackingStateChangedListener.
	 */
	TrackingState getTrackingState();

	void addTrackingObservationsListener(ITrackingObservationsListener listener);

	void removeTrackingObservationsListener(ITrackingObservationsListener listener);

	void addTrackingStateChangedListener(ITrackingStateChangedListener listener);

	void removeTrackingStateChangedListener(ITrackingStateChangedListener listener);
}
