package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/** Extends the IPrismTarget target with working mode functionality. */
public interface IPrismAdvancedTarget extends IPrismTarget {
	
	/** Gets the working mode of the Prism. */
	WorkingMode getWorkingMode();

	/** Returns whether the specified working mode is supported. */ 
	boolean isWorkingModeSupported(WorkingMode workingMode);

	/** Gets a list of supported working modes for the target. */
	Collection<WorkingMode> listSupportedWorkingModes();

	/** Sets the working mode of a prism target. */  
	void setWorkingMode(WorkingMode workingMode);

	/** Gets a current target state information for a particular tracking target. */
	TargetState getState();

}
