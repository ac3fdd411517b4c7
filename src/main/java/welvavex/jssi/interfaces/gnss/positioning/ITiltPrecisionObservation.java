package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The precision value of the tilt observation
 */
public interface ITiltPrecisionObservation extends IGNSSObservation {
	/**
	 * Gets the precision value of the pitch angle
	 */
	double getPitchPrecision();
	/**
	 * Gets the precision value of the roll angle
	 */
	double getRollPrecision();
	/**
	 * Gets the precision value of the yaw angle
	 */
	double getYawPrecision();
}
