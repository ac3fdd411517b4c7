package welvavex.jssi.interfaces.totalstation.correction;

/**
 * The optical collimation error object
 * 
 * @see ICollimationError 
 * 
 */
public interface IOpticalCollimationError extends ICollimationError {

}
