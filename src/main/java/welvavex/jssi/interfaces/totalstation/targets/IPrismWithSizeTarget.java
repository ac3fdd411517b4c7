package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismAdvancedTarget with size functionality. */
public interface IPrismWithSizeTarget extends IPrismAdvancedTarget {

	/** Get the current target size. */
	double getTargetSize();
	
    /** Sets the target size. */
    void setTargetSize(double targetSize);
}
