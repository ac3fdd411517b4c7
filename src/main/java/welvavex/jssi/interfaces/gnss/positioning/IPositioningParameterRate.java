package welvavex.jssi.interfaces.gnss.positioning;

import java.util.Collection;

/**
 * Defines the interface for the parameter that sets the rate
 * 
 */
public interface IPositioningParameterRate extends IPositioningParameter {

	/**
	 * @return Returns the POSITION RATE sentence interval
	 */
	PositionRate getRate();
	
	/**
	 * Sets the rate for the POSITION RATE sentence
	 * @param rate the new position rate
	 */
	void setRate(PositionRate rate);
	
	/**
	 * List of supported position rates
	 */
	Collection<PositionRate> listSupportedPositionRates();
	
}
