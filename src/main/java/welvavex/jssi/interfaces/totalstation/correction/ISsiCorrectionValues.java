package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The interface represents the Correction Values related services.
 */
public interface ISsiCorrectionValues extends ISsiInterface{

	/**
	 * With a generic parameter, the caller declares which type of error object is requested. 
	 * When invoked returns the correction values of the given type. 
	 * It is possible to request error objects that are inherited from the requested type. 
	 * For example if ICollimationError is requested and the instrument count corrects on a IOpticalCollimationError and IGreenHighPowerLaserCollimationError, both values will be returned. 
	 * If surveying style specific errors can't be returned, an exception is raised. 
	 * If a requested correction value is actually available, just the none corrected value is returned.
	
	 * @param errorType the class of the requested error
	 * @param <T> the interface for which values are requested
	 * @return Returns the correction values
	 */
	public <T extends IInstrumentError> T getError(Class <T> errorType);

	
}
