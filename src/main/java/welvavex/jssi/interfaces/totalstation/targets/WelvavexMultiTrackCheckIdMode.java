package welvavex.jssi.interfaces.totalstation.targets;

/**
 * Check-id modes of a MultiTrack target.
 */
public enum WelvavexMultiTrackCheckIdMode
{
	/**
	 * Active and SemiActive are the only check-id modes declared.
	 */
	Active,
	SemiActive
}
