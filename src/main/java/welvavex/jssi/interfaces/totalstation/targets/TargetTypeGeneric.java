/*
 * Typed TargetType whose parameter links each type to its target interface.
 */
package welvavex.jssi.interfaces.totalstation.targets;

/** Generic class TargetTypeGeneric. */
public class TargetTypeGeneric<T extends ITarget> extends TargetType {

	public TargetTypeGeneric(String name) {
		super(name);
	}
}
