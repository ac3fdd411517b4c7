package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

/**
 * Event sent when the RTCM grid residuals of the datum transformation were updated.
 */
public class DatumRtcmGridResidualsUpdateEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries only the sender; the event holds no residual values.
	 */
	public DatumRtcmGridResidualsUpdateEvent(Object sender) {
		super(sender);
	}
}
