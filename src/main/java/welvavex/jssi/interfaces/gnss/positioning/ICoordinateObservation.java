package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * Defines the interface for coordinate observations
 * 
 */
public interface ICoordinateObservation extends IGNSSObservation {
	/**
	 * Used through GNSSObservationType.Coordinate.
	 */
	Coordinates getCoordinates();
}
