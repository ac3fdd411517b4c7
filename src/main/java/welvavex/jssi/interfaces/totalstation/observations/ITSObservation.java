package welvavex.jssi.interfaces.totalstation.observations;

/**
 * An observation of a total station.
 */
public interface ITSObservation {
	/**
	 * Tells which observation interface applies, through TSObservationTypeGeneric.
	 */
	TSObservationType getType();
}
