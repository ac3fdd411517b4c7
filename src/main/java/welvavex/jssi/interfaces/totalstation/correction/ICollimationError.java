package welvavex.jssi.interfaces.totalstation.correction;

/**
 * The base-Interface represents a beam collimation error object. 
 * 
 * @see IOpticalCollimationError
 * @see IGreenHighPowerLaserCollimationError 
 * @see ITrackerCollimationError
 *
 */
public interface ICollimationError extends IInstrumentError  {

	/** allows to load the the collimation error of the horizontal angle in radians.
	 * @return The Horizontal-angle-error
	 */
	public double getHorizontalAngle();
	
	/** allows to load the the collimation error of the vertical angle in radians.
	 * @return The Vertical-angle-error
	 */
	public double getVerticalAngle();

}
