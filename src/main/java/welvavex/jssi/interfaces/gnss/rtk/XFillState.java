package welvavex.jssi.interfaces.gnss.rtk;

/**
 * States of xFill.
 */
public enum XFillState
{
	/**
	 * Mirrors XFillRTXState; the two enums share names, not identity.
	 */
	NotReady,
	Ready,
	Running
}
