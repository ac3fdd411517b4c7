package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The velocity of the current motion given in horizontal and vertical
 * component. The vertical velocity is orthogonal up from mean sea level and the
 * horizontal velocity is a velocity parallel to mean sea level.
 */
public interface IVelocityObservation extends IGNSSObservation {
	/**
	 * Velocity parallel to mean sea level in meters per second.
	 */
	double getHorizontal();
	/**
	 * Velocity orthogonal up from mean sea level in meters per second.
	 */
	double getVertical();
	/**
	 * Direction of the horizontal velocity given with degree.
	 */
	double getHeading();
}
