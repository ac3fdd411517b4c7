package welvavex.jssi.interfaces.totalstation.targetaiming;

/** 
 * Represents a Generic Target Aiming Parameter.
 * 
 */
public interface ITargetAimingParameter {
	/** 
	 * Type of the parameter.
	 * @return The parameter type.
	 */
	TargetAimingParameterType Type();
}
