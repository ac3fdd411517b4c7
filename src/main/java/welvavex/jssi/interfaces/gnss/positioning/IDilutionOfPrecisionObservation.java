package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Defines the interface for dilution of precision observations.
 * 
 * 
 */
public interface IDilutionOfPrecisionObservation extends IGNSSObservation {
	
	/**
	 * @return The Position Dilution of Precision 
	 */
	double getPDOP();
	
	/**
	 * @return The Horizontal Dilution of Precision
	 */
	double getHDOP();
	
	/**
	 * @return The Vertical Dilution of Precision
	 */
	double getVDOP();
	
}
