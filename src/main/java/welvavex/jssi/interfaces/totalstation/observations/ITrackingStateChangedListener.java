package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Callback definition for changes of the tracking state.
 */
public interface ITrackingStateChangedListener {
}
