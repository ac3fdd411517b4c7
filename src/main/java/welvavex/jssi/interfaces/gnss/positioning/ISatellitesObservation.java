package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface for the number of satellites
 * 
 */
public interface ISatellitesObservation extends IGNSSObservation {
	
	/**
	 * Used through GNSSObservationType.Satellites.
	 */
	int getNumberOfSatellites();
	
}
