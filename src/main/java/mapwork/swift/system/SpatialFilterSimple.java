package mapwork.swift.system;

/**
 * Base of the filters on a single geometry (near, intersect, contain); SpatialFilterComplex
 * combines two filters instead. Subclasses set mNative from their own native ini.
 */
public class SpatialFilterSimple extends SpatialFilter
{
	/**
	 * Leaves mNative at 0; the subclass constructor sets it.
	 */
	protected SpatialFilterSimple()
	{
	}
};
