package welvavex.jssi.interfaces.totalstation.correction;

/**
 * The green or high power laser collimation error object
 * 
 * 
 * @see ICollimationError
 */
public interface IGreenHighPowerLaserCollimationError extends ICollimationError {

}
