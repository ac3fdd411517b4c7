package welvavex.jssi.interfaces.totalstation.servofocus;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/** 
 * The ServoFocus class represents the ServoFocus Common Interface. 
 * ServoFocus commands are used to control the focus motor.
 * 
 */
public interface ISsiServoFocus  extends ISsiInterface {
    
 /** 
 * Starts the AsyncFor SetFocusDistance 
 * Focus the instrument to a given distance.
 * @param focusDistance The focus distance (in meters).
 * @param callback An AsyncCallback delegate that references the method to invoke when the operation is complete
 */
    void beginSetFocusDistance(double focusDistance, AsyncCallback<Void> callback);
    	
/** 
 * Focus the instrument to a given distance.
 * @param distance The focus distance (in meters).
 */
    void SetFocusDistance(double distance);
    	
}
