package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface for coordinate observations
 * 
 */
public interface IGroundCoordinateObservation extends ICoordinateObservation {
	
}
