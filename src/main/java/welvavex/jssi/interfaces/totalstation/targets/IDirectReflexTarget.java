package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the ITarget target with laser pointer functionality. */
public interface IDirectReflexTarget extends ITarget {
	
	/** Gets the active status of the laser pointer. */ 
	boolean getLaserPointerActive();
	
	/** Sets the active mode of the laser pointer. */
	void setLaserPointerActive(boolean active);
	
}
