/*
 * Wraps a native vector of radio sensitivity codes behind the address in swigCPtr and an ownership
 * flag. add passes a constant's swigValue, and get converts the returned code back through
 * RadioSensitivityModeProxy.swigToEnum, so an unmatched code raises IllegalArgumentException.
 * equals and hashCode compare the native address only.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RadioSensitivityModeVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected RadioSensitivityModeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper yields address 0, which is what native calls receive for a missing object.
	 */
	protected static long getCPtr(RadioSensitivityModeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_RadioSensitivityModeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof RadioSensitivityModeVector)
			equal = (((RadioSensitivityModeVector)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.RadioSensitivityModeVector_size(swigCPtr, this);
	}

	public void add(RadioSensitivityModeProxy value) {
		WelvavexSsiGnssJNI.RadioSensitivityModeVector_add(swigCPtr, this, value.swigValue());
	}

	public RadioSensitivityModeProxy get(int index) {
		return RadioSensitivityModeProxy.swigToEnum(WelvavexSsiGnssJNI.RadioSensitivityModeVector_get(swigCPtr, this, index));
	}

	public RadioSensitivityModeVector() {
		this(WelvavexSsiGnssJNI.new_RadioSensitivityModeVector(), true);
	}

}
