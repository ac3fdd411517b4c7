/*
 * Wraps a native vector of RTKFeatureTypeProxy values reached through a pointer. Elements cross as
 * ints, through swigValue in add and swigToEnum in get. Native memory is freed by delete, or on
 * finalization, but only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKFeatureTypeVector {
	protected RTKFeatureTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
		}

	protected static long getCPtr(RTKFeatureTypeVector obj) {
		// A null wrapper maps to pointer 0.
		return (obj == null) ? 0 : obj.swigCPtr;
		}

	@Override
	protected void finalize() {
		delete();
		}

	public synchronized void delete() {
		// Ownership is cleared before the native delete and the pointer is zeroed, so later calls
		// or finalize do nothing.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_RTKFeatureTypeVector(swigCPtr);
				}
			swigCPtr = 0;
			}
		}

	@Override
	public boolean equals(Object obj) {
		// Equality is by pointer, regardless of ownership.
		return (obj instanceof RTKFeatureTypeVector) && (((RTKFeatureTypeVector) obj).swigCPtr == swigCPtr);
		}

	@Override
	public int hashCode() {
		// Uses the low 32 bits of the pointer.
		return (int) swigCPtr;
		}

	public long size() {
		return WelvavexSsiGnssJNI.RTKFeatureTypeVector_size(swigCPtr, this);
		}

	public void add(RTKFeatureTypeProxy e) {
		WelvavexSsiGnssJNI.RTKFeatureTypeVector_add(swigCPtr, this, e.swigValue());
		}

	public RTKFeatureTypeProxy get(int idx) {
		return RTKFeatureTypeProxy.swigToEnum(WelvavexSsiGnssJNI.RTKFeatureTypeVector_get(swigCPtr, this, idx));
		}

	private long swigCPtr;

	protected boolean swigCMemOwn;

	public RTKFeatureTypeVector() {
		// The new native vector is owned by this wrapper.
		this(WelvavexSsiGnssJNI.new_RTKFeatureTypeVector(), true);
		}

}
