/*
 * Ties a name-compared parameter type key to its parameter interface T.
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

public class TargetAimingParameterTypeGeneric<T extends ITargetAimingParameter> extends TargetAimingParameterType {

	public TargetAimingParameterTypeGeneric(String name) {
		super(name);
	}
	
}
