package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Used through GNSSObservationType.RTXPositioningType.
 */
public interface IRTXPositioningTypeObservation extends IGNSSObservation
{

	/**
	 * Gets the current RTXPositionType.
	 * 
	 * @return Gives information about the RTX position type.
	 */
	RTXPositionType getRtxPositionType();

}
