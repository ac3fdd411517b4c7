package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The tilt value of the pitch and roll values and the yaw angle in N, S, E, W
 * format given in degree.
 */
public interface ITiltObservation extends IGNSSObservation {
	/**
	 * Gets the pitch angle in degrees.
	 */
	double getPitch();
	/**
	 * Gets the roll angle in degrees.
	 */
	double getRoll();
	/**
	 * Gets the yaw angle in degrees.
	 */
	double getYaw();
}
