package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface for the positioning settings
 * 
 *
 */
public interface IPositioningParameter {
	/**
	 * Identifies which parameter this is within PositioningSettings.
	 */
	PositioningParameterType getType();
}
