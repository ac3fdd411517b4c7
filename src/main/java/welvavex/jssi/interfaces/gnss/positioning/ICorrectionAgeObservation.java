package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.TimeSpan;

/**
 * Defines the interface for correction age observations
 * 
 */
public interface ICorrectionAgeObservation extends IGNSSObservation {
	/**
	 * Used through GNSSObservationType.CorrectionAge.
	 */
	TimeSpan getAge();
}
