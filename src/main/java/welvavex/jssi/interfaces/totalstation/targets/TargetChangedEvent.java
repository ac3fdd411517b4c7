/*
 * Event object handed to target-changed listeners, carrying the event source and the target passed
 * in at construction.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.EventObject;

/** Argument for the TargetChanged event. */
public class TargetChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private ITarget target;
	public TargetChangedEvent(Object source, ITarget target) {
		super(source);
		this.target = target;
	}
	
	/** Get target object */
	public ITarget getTarget() {
		return target;
	}
}
