package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Components are north/south, east/west and down/up, not the horizontal/vertical split used by
 * IVelocityObservation.
 */
public interface IRTXVelocityObservation extends IGNSSObservation
{

	/**
	 * Gets the velocity north/south.
	 * 
	 * @return Returns the current velocity north/south.
	 */
	double getX();

	/**
	 * Gets the velocity east/west.
	 * 
	 * @return Returns the current velocity east/west.
	 */
	double getY();

	/**
	 * Gets the velocity down/up.
	 * 
	 * @return Returns the current velocity down/up.
	 */
	double getZ();
}
