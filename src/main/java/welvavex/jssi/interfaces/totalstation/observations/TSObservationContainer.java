package welvavex.jssi.interfaces.totalstation.observations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An container for a collection of TS observations.
 */
public class TSObservationContainer {
	
	private List<ITSObservation> observations;
	
	/**
	 * Creates a <code>TSObservationContainer</code>
	 * @param observations The observations available in this container.
	 */

	public TSObservationContainer(Collection<ITSObservation> observations) {
		this.observations = new ArrayList<ITSObservation>(observations);
	}
	
	/**
	 * Checks if the container has the requested observation type
	 * @param type The <code>TSObservationType</code>
	 * @return <code>true</code> if the observation is available, otherwise <code>false</code>
	 */
	public boolean hasObservation(TSObservationType type) {
		for (ITSObservation obs : observations) {
			if (obs.getType() == type) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Return the observation for the given observation type or <code>null</code>
	 * if the requested observation type is not available in this container.
	 * @param observationType The requested {@link TSObservationTypeGeneric}
	 * @return The requested observation or <code>null</code>.
	 */
	@SuppressWarnings("unchecked")
	public <O extends ITSObservation> O getObservation(TSObservationTypeGeneric<O> observationType) {
		for (ITSObservation obs : observations) {
			if (obs.getType() == observationType) {
				return (O)obs;
			}
		}
		
		return null;
	}
	
	/**
	 * Return the observation for the given non-generic observation type or
	 * <code>null</code> if it is not available in this container.
	 */

	public ITSObservation getObservation(TSObservationType observationType) {
		for (ITSObservation obs : observations) {
			if (obs.getType() == observationType) {
				return obs;
			}
		}
		
		return null;
	}
	
}
