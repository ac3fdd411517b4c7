package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Used through GNSSObservationType.RatioAtInitialization.
 */
public interface IRatioAtInitializationObservation extends IGNSSObservation 
{
	/**
	 * Returns the ratio that was observed during RTK initialization.
	 * 
	 * @return Returns the ratio that was observed during RTK initialization.
	 */
	public double getRatio();
}
