package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface for positioning observations
 * 
 */
public interface ISolutionTypeObservation extends IGNSSObservation
{
	/**
	 * Used through GNSSObservationType.SolutionType.
	 */
	SolutionType getSolutionType();
}
