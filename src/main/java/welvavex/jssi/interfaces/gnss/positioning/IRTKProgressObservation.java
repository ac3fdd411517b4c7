package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Used through GNSSObservationType.RTKProgress.
 */
public interface IRTKProgressObservation extends IGNSSObservation 
{
	/**
	 * Observed RTK progress status value.
	 * 
	 * @return Returns observed RTK progress status value
	 */
	RTKProgressStatus getRTKProgressStatus();
}
