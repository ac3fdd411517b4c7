/*
 * Wraps a native vector of radio protocol codes behind the address in swigCPtr and an ownership
 * flag. add stores a constant's integer code, and get converts the stored code back through
 * RadioProtocolTypeProxy.swigToEnum, which throws IllegalArgumentException for an unmatched code.
 * Equality and hash code follow the native address, not the contents.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RadioProtocolTypeVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected RadioProtocolTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(RadioProtocolTypeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	/**
	 * Frees the native vector only when this wrapper owns it, and at most once, then zeroes the
	 * pointer so later delete or finalize calls do nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_RadioProtocolTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof RadioProtocolTypeVector)
			equal = (((RadioProtocolTypeVector)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.RadioProtocolTypeVector_size(swigCPtr, this);
	}

	public void add(RadioProtocolTypeProxy value) {
		WelvavexSsiGnssJNI.RadioProtocolTypeVector_add(swigCPtr, this, value.swigValue());
	}

	public RadioProtocolTypeProxy get(int index) {
		return RadioProtocolTypeProxy.swigToEnum(WelvavexSsiGnssJNI.RadioProtocolTypeVector_get(swigCPtr, this, index));
	}

	public RadioProtocolTypeVector() {
		this(WelvavexSsiGnssJNI.new_RadioProtocolTypeVector(), true);
	}

}
