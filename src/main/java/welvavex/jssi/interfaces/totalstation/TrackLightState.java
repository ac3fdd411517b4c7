package welvavex.jssi.interfaces.totalstation;

/**
 * States of the track light.
 */
public enum TrackLightState
{
	/**
	 * Two states only; no blinking state is declared.
	 */
	On,
	Off
}
