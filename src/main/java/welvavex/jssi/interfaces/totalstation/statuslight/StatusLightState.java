package welvavex.jssi.interfaces.totalstation.statuslight;

/**
 * States of a status light.
 */
public enum StatusLightState
{
	/**
	 * The entries after Fast make the light conditional on lock state.
	 */
	Off,
	On,
	Slow,
	Fast,
	FastIfLocked,
	OnIfLocked,
	OnIfUnLocked
}
