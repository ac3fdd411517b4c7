package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

/**
 * Event sent when the RTCM parameters of the datum transformation were updated.
 */
public class DatumRtcmParametersUpdateEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries only the sender; no parameter values travel with the event.
	 */
	public DatumRtcmParametersUpdateEvent(Object sender) {
		super(sender);
	}
}
