package welvavex.jssi.interfaces.gnss.rtk;

/**
 * <p>This interface represents reference frame epoch and reference frame entity.<br>
 * <p>It facilitates the selection of all implemented reference frames and the transformation between these frames.<br>
 * <p>When reference frame epoch and reference frame are used in other entities, both should be supported.
 */
public interface IReferenceFrameDefinition {
	
	/**
	 * <p>Gets the reference frame epoch.<br>
	 * <p>The valid value depends on the GNSS device.
	 * @return Reference frame epoch.
	 */
	ReferenceFrameEpoch getReferenceFrameEpoch();
	
	/**
	 * <p>Sets the reference frame epoch.<br>
	 * <p>The valid value depends on the GNSS device.
	 * @param epoch - Reference frame epoch.
	 */
	void setReferenceFrameEpoch( ReferenceFrameEpoch epoch);

	/**
	 * <p>Gets the reference frame.<br>
	 * <p>The valid value depends on the GNSS device.
	 * @return Reference frame.
	 */
	ReferenceFrame getReferenceFrame();
	
	/**
	 * <p>Sets the reference frame.<br>
	 * <p>The valid value depends on the GNSS device.
	 * @param frame - Reference frame.
	 */
	void setReferenceFrame( ReferenceFrame frame);
}
