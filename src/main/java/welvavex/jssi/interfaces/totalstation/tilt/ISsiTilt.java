package welvavex.jssi.interfaces.totalstation.tilt;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for the tilt sensor of a total station.
 */
public interface ISsiTilt extends ISsiInterface {
	void addTiltStateChangedListener(ITiltStateChangedListener listener);

	void removeTiltStateChangedListener(ITiltStateChangedListener listener);

	void addTiltChangedListener(ITiltChangedListener listener);

	void removeTiltChangedListener(ITiltChangedListener listener);

	/**
	 * Devices may support only some states; listSupportedTiltStates names them.
	 */
	boolean isTiltStateSupported(TiltState tiltState);

	Collection<TiltState> listSupportedTiltStates();

	/**
	 * A single reading: getTilt blocks, while beginGetTilt returns through the callback.
	 */
	LevelTilt getTilt();

	void beginGetTilt(AsyncCallback<LevelTilt> callback);

	/**
	 * Streaming runs until stopStreamingTiltValues or its begin variant is called.
	 */
	void startStreamingTiltValues();

	void beginStartStreamingTiltValues(AsyncCallback<Void> callback);

	void stopStreamingTiltValues();

	void beginStopStreamingTiltValues(AsyncCallback<Void> callback);
}
