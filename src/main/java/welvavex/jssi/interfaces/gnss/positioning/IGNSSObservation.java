package welvavex.jssi.interfaces.gnss.positioning;

/**
 * This is the base interface for a GNSS observation
 */
public interface IGNSSObservation 
{
	/**
	 * Must return one of the shared GNSSObservationType instances for container lookup to work.
	 */
	GNSSObservationType getType();
}
