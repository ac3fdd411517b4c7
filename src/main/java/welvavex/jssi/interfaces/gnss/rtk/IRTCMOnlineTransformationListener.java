package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Callback class definition for RTK Survey addRTCMOnlineTransformationListener
 */
public interface IRTCMOnlineTransformationListener {
	/**
	 * Callback method, that is called when DatumRtcmGridResiduals where updated.
	 * 
	 * @param e
	 *            The DatumRtcmGridResidualsUpdateEvent.
	 */
	void onDatumRtcmGridResidualsUpdate( DatumRtcmGridResidualsUpdateEvent e );

	/**
	 * Callback method, that is called when DatumRtcmParameters where updated.
	 * 
	 * @param e
	 *            The DatumRtcmParametersUpdateEvent.
	 */
	void onDatumRtcmParametersUpdate( DatumRtcmParametersUpdateEvent e );
}
