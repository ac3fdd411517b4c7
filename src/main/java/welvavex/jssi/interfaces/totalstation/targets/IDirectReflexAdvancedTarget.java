package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IDirectReflexTarget target with additional functionality. */
public interface IDirectReflexAdvancedTarget extends IDirectReflexTarget {
	
	/** Enables or disables the use of the weak signal detection. */
	void useWeakSignal(boolean use);
	
	/** Gets the status of use of the weak signal detection. */
	boolean isUsingWeakSignal();
	
	/** Gets the current minimum of the distance range within which an object has to be detected. */
	double getDRSearchRangeMin();
	
	/** Gets the current maximum of the distance range within which an object has to be detected. */
	double getDRSearchRangeMax();
	
	/** Gets the minimum allowed value of the distance range within which an object has to be detected. */
	double getDRSearchRangeMinLimit();
	
	/** Gets the maximum allowed value of the distance range within which an object has to be detected. */
	double getDRSearchRangeMaxLimit();
	
	/** Sets the minimum of the distance range within which an object has to be detected. */
	void setDRSearchRangeMin(double search_range_min);
	
	/** Sets the maximum of the distance range within which an object has to be detected. */
	void setDRSearchRangeMax(double search_range_max);
}
