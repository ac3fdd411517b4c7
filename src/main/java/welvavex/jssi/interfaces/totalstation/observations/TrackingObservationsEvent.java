package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventObject;

/**
 * An <code>EventObject</code> that carries tracking observations
 * or the exception of an invalid measurement.
 */
public class TrackingObservationsEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	
	private TSObservationContainer observationContainer = null;
	private InvalidTrackingObservationsException ex = null;
	
	/**
	 * Creates a <code>TrackingObservationsEvent</code> that can be used to indicate
	 * an invalid measurement during event tracking.
	 * @param source The source object of the event.
	 * @param ex The created <code>InvalidTrackingObservationsException</code>.
	 */
	public TrackingObservationsEvent(Object source, InvalidTrackingObservationsException ex) {
		super(source);
		this.ex = ex;
	}

	/**
	 * Creates a <code>TrackingObservationsEvent</code>.
	 * @param source The source object of the event.
	 * @param obsContainer The <code>TSObservationContainer</code> available to the event.
	 */
	public TrackingObservationsEvent(Object source, TSObservationContainer obsContainer) {
		super(source);
		this.observationContainer = obsContainer;
	}
	
	/**
	 * Returns a <code>TSObservationContainer</code> with the observations of the
	 * measurement.
	 * @return The current <code>TSObservationContainer</code>.
	 * @throws InvalidTrackingObservationsException if the instance is constructed with exception and
	 * is invalid.
	 */
	public TSObservationContainer getObservationContainer() {
		if (ex != null) {
			throw ex;
		}
		return observationContainer;
	}
}
