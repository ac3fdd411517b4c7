package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Callback definition for notification of changes in XFillRTXState. It provides information about RTX-availability for this X-Fill session.
 */
public interface IXFillRTXStateListener {
	/**
	 * Callback method that is called after the XFillRTXState has changed.
	 * @param e A {@link XFillRTXStateChangedEvent}
	 */
	void onXFillRTXStateChanged(XFillRTXStateChangedEvent e);
}
