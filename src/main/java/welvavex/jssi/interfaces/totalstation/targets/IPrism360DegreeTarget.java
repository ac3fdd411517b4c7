package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/** Extends the IPrismWithSizeTarget target with target lock mode for 360 degree Prism. */
public interface IPrism360DegreeTarget extends IPrismWithSizeTarget {
	
	/** Gets the current target lock mode setting. */
	Prism360DegreeTargetLockMode getTargetLockMode();
	
	/** Returns whether a given target lock mode is supported. */
	boolean isTargetLockModeSupported(Prism360DegreeTargetLockMode mode);
	
	/** Gets a list of the supported target lock modes. */
	Collection<Prism360DegreeTargetLockMode> listSupportedTargetLockModes();
	
	/** Sets the target lock mode. */
	void setTargetLockMode(Prism360DegreeTargetLockMode mode);
}
