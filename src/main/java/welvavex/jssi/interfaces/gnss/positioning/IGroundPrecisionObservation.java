package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Has its own type, GroundPrecision, separate from Precision.
 */
public interface IGroundPrecisionObservation extends IPrecisionObservation 
{
	// empty interface used as observation type
	
}
