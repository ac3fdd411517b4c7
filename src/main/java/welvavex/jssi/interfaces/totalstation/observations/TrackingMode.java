package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Tracking modes.
 */
public enum TrackingMode
{
	/**
	 * Normal comes first; TenHz and TwentyHz name faster tracking rates.
	 */
	Normal,
	TenHz,
	TwentyHz
}
