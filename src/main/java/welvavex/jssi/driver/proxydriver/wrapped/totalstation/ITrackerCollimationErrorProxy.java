/*
 * Wraps a native tracker collimation error object in a Java handle. The constructor passes the
 * base class the address returned by the upcast call and keeps the original address for itself.
 * Delete frees the native object only while this proxy owns it, then releases the base handle.
 * Equality and hashing compare that address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrackerCollimationErrorProxy extends ICollimationErrorProxy {
	private long swigCPtr;

	protected ITrackerCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.ITrackerCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ITrackerCollimationErrorProxy obj) {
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
				WelvavexSsiTotalStationJNI.delete_ITrackerCollimationErrorProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ITrackerCollimationErrorProxy) {
			ITrackerCollimationErrorProxy other = (ITrackerCollimationErrorProxy) obj;
			return other.swigCPtr == swigCPtr;
		}
		return false;
	}

	public int hashCode() {
		// Only the low 32 bits of the 64-bit address survive the cast, so two proxies on one
		// native object hash alike.
		return (int)swigCPtr;
	}

}
