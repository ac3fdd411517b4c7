package welvavex.jssi.interfaces.gnss.rtk;

/**
 * States of xFill RTX.
 */
public enum XFillRTXState
{
	/**
	 * Same constant names as XFillState, but a separate type; the values do not convert.
	 */
	NotReady,
	Ready,
	Running
}
