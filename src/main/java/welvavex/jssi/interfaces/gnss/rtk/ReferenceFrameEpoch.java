package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Epochs a reference frame is given at.
 */
public enum ReferenceFrameEpoch
{
	/**
	 * Current and Reference are the only two epochs declared.
	 */
	Current,
	Reference
}
