package welvavex.jssi.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This container contains observations of different kind.
 * The observation types must be put into GNSSObservationType
 * 
 */
public class GNSSObservationContainer
{
	private List<IGNSSObservation> observations;
	
	public GNSSObservationContainer()
	{
		this.observations = new ArrayList<IGNSSObservation>();
	}
	
	public GNSSObservationContainer(Collection<IGNSSObservation> observations)
	{
		// Copies the given collection, so later changes to it do not affect this container; a null
		// collection throws here.
		this.observations = new ArrayList<IGNSSObservation>(observations);
	}
	
	/**
	 * Checks the container whether it contains the given observation type
	 * 
	 * @param type
	 */
	public boolean hasObservation(GNSSObservationType type)
	{
		for(IGNSSObservation obs : this.observations)
		{
			// Matches by reference identity against the shared instances in GNSSObservationType,
			// so a type created elsewhere never matches.
			if(obs.getType() == type)
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * Gets the observation of the given type. Typically only one observation per type is allowed,
	 * and the container does not check if there is more observation of the given type
	 * 
	 * @param type
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T extends IGNSSObservation> T getObservation(GNSSObservationTypeGeneric<T> type)
	{
		for(IGNSSObservation obs : this.observations)
		{
			// Returns the first match only; the cast is unchecked and relies on the observation's
			// getType value matching its real interface.
			if(obs.getType() == type)
				return (T)obs;
		}
		
		return null;
	}
	
	/**
	 * Gets the observation of the given type (or null if not contained)
	 * 
	 * @param type
	 * @return
	 */
	public IGNSSObservation getObservation(GNSSObservationType type)
	{
		for(IGNSSObservation obs : this.observations)
		{
			if(obs.getType() == type)
				return obs;
		}
		
		return null;
	}
	
	/**
	 * Returns the live list, so callers can add or remove observations directly.
	 */
	public List<IGNSSObservation> getObservations()
	{
		return this.observations;
	}
	
	
	public void add(IGNSSObservation observation)
	{
		this.observations.add(observation);
	}
}
