package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Callback definition for received correction data.
 */
public interface ICorrectionDataReceivedListener {
	/**
	 * Invoked with an event holding the received data value.
	 */
	void onDataReceived(CorrectionDataReceivedEvent e);
}
