package welvavex.jssi.interfaces.startupconfiguration;

/**
 * Modes a sensor starts in.
 */
public enum StartupMode
{
	/**
	 * Ordinals follow declaration order; add new modes after AutoStart.
	 */
	Survey,
	Monitoring,
	AutoLevel,
	AutoStart
}
