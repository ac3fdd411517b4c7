package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface for RMS observations
 * 
 */
public interface IRMSObservation extends IGNSSObservation {
	
	/**
	 * Used through GNSSObservationType.RMS.
	 */
	double getRMS();
	
}
