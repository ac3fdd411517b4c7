package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface for positioning observations
 * 
 */
public interface IHDSolutionTypeObservation extends IGNSSObservation
{
	/**
	 * Used through GNSSObservationType.HDSolutionType.
	 */
	HDSolutionType getHDSolutionType();
}
