package welvavex.jssi.interfaces.totalstation.statuslight;

import java.util.Collection;

/** 
 * class that represents a light configuration.
 * 
 */
public interface IStatusLightConfiguration {
    
/** 
 * Gets the type of the status light.
 * @return The status light type
 */
    StatusLightType getLightType();
    	
/** 
 * Gets the state of the light.
 * @return The light state
 */
	StatusLightState getLightState();
    	
/** 
 * Sets the state of the light.
 * @param lightState The light state
 */
	void setLightState(StatusLightState lightState);
    	
/** 
 * Gets the brightness of the light.
 * @return The brightness of the status light.
 * 0 ... 100%
 */
	int getBrightness();
    	
/** 
 * Sets the brightness of the light.
 * @param brightness The brightness.
 * 0 ... 100%
 */
	void setBrightness(int brightness);

/** 
 * This method is used for getting the supported StatusLightStates.
 * @return The supported light states
 */
    Collection<StatusLightState> listSupportedStatusLightStates();
    	
/** 
 * Checks if the StatusLightState are supported by the instrument.
 * @param lightState The light state
 * @return true if light state is supported; otherwise false.
 */
	boolean isSupported(StatusLightState lightState);
}
