package welvavex.jssi.interfaces.totalstation.targetaiming;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

/** 
 * The TargetAiming class represents the TargetAiming Common Interface. 
 * TargetAiming commands are used to make searches for targets.
 * 
 */
public interface ISsiTargetAiming  extends ISsiInterface {
    
 /** 
 * Sets target aiming parameter.
 * @param parameter The target aiming parameter.
 */
    void setTargetAimingParameter(ITargetAimingParameter parameter);
    	
/** 
 * Gets target aiming parameter.
 * @param parameterType The target aiming parameter type.
 * @return A single aiming parameter.
 */
    ITargetAimingParameter getTargetAimingParameter(TargetAimingParameterType parameterType);
    
/** 
 * Checks if the aiming parameter type is supported by the instrument.
 * @param parameterType The target aiming parameter type.
 * @return Returns true if aiming parameter type is supported; otherwise false.
 */
    boolean isSupported(TargetAimingParameterType parameterType);
    	
/** 
 * Gets a list of all supported target aiming parameter types.
 */
    Collection<TargetAimingParameterType> listSupportedParameterTypes();
}
