package welvavex.jssi.interfaces.gnss.rtk;

public interface IReferenceStationUpdateListener {
	/**
	 * The method to implement for receiving ReferenceStation listener response.
	 * @param e
	 *          The ReferenceStationUpdateEvent.
	 */
	void onReferenceStationUpdate( ReferenceStationUpdateEvent e );
}
