package welvavex.jssi.interfaces.totalstation.statuslight;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/** 
 * The StatusLight class represents the StatusLight Common Interface. 
 * StatusLight commands are used to set or get the status light states.
 * 
 */
public interface ISsiStatusLight  extends ISsiInterface
{
 /** 
 * Creates a status light configuration object.
 * @param statusLightType The status light type
 * @return The status light configuration object with default brightness for given type
 */
    IStatusLightConfiguration createStatusLightConfiguration(StatusLightType statusLightType);

/** 
 * Gets the status light configuration.
 * @return The status light configuration
 */
    Collection<IStatusLightConfiguration> getStatusLightConfiguration();
    	
/** 
 * Sets the status light configuration.
 * @param configuration The status light configuration
 */
    void setStatusLightConfiguration(Collection<IStatusLightConfiguration> configuration);
    	
/** 
 * Starts the AsyncFor GetStatusLightConfiguration 
 * Gets the status light configuration.
 * @param callback An AsyncCallback delegate that references the method to invoke when the operation is complete
 */
    void beginGetStatusLightConfiguration(AsyncCallback<Collection<IStatusLightConfiguration>> callback);
    	
/** 
 * Starts the AsyncFor SetStatusLightConfiguration 
 * Sets the status light configuration.
 * @param configuration The status light configuration
 * @param callback An AsyncCallback delegate that references the method to invoke when the operation is complete
 */
    void beginSetStatusLightConfiguration(Collection<IStatusLightConfiguration> configuration,  AsyncCallback<Void> callback);
    	
/** 
 * This method is used for getting the supported StatusLightTypes.
 * @return The supported status light types
 */
    Collection<StatusLightType> listSupportedStatusLightTypes();
    	
/** 
 * Checks if the StatusLightType is supported by the instrument.
 * @param type The status light type
 * @return true if supported; otherwise false.
 */
    boolean isSupported(StatusLightType type);
}
