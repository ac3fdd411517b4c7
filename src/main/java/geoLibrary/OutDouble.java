package geoLibrary;

/**
 * UserObject.OutDouble under the accessor names the geodesy callers use.
 */
public class OutDouble extends UserObject.OutDouble {
	/**
	 * The value lives in the base class; getValue and setValue only rename getDouble and
	 * setDouble.
	 */
	public OutDouble(double value) { super(value); }
	public double getValue() { return getDouble(); }
	public void setValue(double value) { setDouble(value); }
}
