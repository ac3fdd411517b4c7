package welvavex.jssi.interfaces.totalstation.correction;

/**
 * The tracker beam collimation error object. 
 * 
 * 
 * @see ICollimationError
 *
 */
public interface ITrackerCollimationError extends ICollimationError {

}
