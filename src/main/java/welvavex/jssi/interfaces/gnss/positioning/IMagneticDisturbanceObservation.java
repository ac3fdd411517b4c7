package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Container for information about disturbances of the magnetometer
 *
 */
public interface IMagneticDisturbanceObservation extends IGNSSObservation {
	
	/**
	 * Returns a value which indicates how much the magnetic direction is disturbed in case
	 * a calibration of the magnetometer was already done. 0 means no direction
	 * disturbance. 1 symbolizes the maximum disturbance from the calibration.
	 */
	public double getMagneticDirectionDisturbance();
	
	/**
	 * Returns a value which indicates how much the strength of the magnetic field is disturbed 
	 * in case the a calibration was done before. 0 means no disturbance at all. 
	 * Negative values means a weaker, positive values a stronger magnetic field than used 
	 * for the last calibration.
	 */
	public double getMagneticStrengthDisturbance();
}
