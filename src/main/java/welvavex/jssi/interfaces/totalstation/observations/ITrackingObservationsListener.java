package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Callback definition for tracking observations.
 */
public interface ITrackingObservationsListener {
}
