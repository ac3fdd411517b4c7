package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Callback definition for observations found by a search.
 */
public interface ISearchObservationsListener {
}
