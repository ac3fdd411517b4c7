package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The sigma values and the error ellipse of the current position.
 */
public interface IPositionSigmaObservation extends IGNSSObservation {
	/**
	 * Returns the sigma value of the Northing
	 */
	double getSigmaNorth();
	
	/**
	 * Returns the sigma value of the Easting
	 */
	double getSigmaEast();
	
	/**
	 * Returns the sigma value of the Height
	 */
	double getSigmaHeight();
	
	/**
	 * Returns the semi major axis
	 */
	double getSemiMajorAxis();
	
	/**
	 * Returns the semi minor axis
	 */
	double getSemiMinorAxis();
	
	/**
	 * Returns the orientation
	 */
	double getOrientation();
	
	/**
	 * Returns the covariance NE
	 */
	double getCovarianceNE();
		
	
}
