package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Callback definition for notification of changes in XFillState.
 */
public interface IXFillStateListener {
	/**
	 * Callback method that is called after the XFillState has changed.
	 * @param e A {@link XFillStateChangedEvent}
	 */
	void onXFillStateChanged(XFillStateChangedEvent e);
}
