package welvavex.jssi.interfaces.totalstation.statuslight;

/**
 * Kinds of status lights.
 */
public enum StatusLightType
{
	/**
	 * Ordinals follow declaration order; append new colours after WhiteLED.
	 */
	RedLED,
	GreenLED,
	BlueLED,
	WhiteLED
}
