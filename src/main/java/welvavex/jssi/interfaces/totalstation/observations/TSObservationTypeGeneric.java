package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Observation type bound to the observation interface it identifies.
 */
public class TSObservationTypeGeneric<TObservation extends ITSObservation> extends TSObservationType
{
}
