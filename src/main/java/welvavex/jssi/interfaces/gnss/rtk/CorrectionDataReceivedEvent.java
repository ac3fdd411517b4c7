package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

/**
 * Event sent when correction data were received.
 */
public class CorrectionDataReceivedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private int data;

	/**
	 * The data value is stored as given; no range check is applied.
	 */
	public CorrectionDataReceivedEvent(Object sender, int data) {
		super(sender);
		this.data = data;
	}
}
