package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The horizontal and vertical precision values of the current position. Values
 * are given in meters.
 */
public interface IPrecisionObservation extends IGNSSObservation {
	/**
	 * Gets the horizontal precision value of the current position in meters.
	 */
	double getHorizontalPrecision();
	/**
	 * Gets the vertical precision value of the current position in meters.
	 */
	double getVerticalPrecision();
}
