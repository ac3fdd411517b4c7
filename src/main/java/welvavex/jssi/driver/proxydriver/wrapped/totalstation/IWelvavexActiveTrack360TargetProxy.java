/*
 * Wraps a native active-track 360 target derived from the prism ID target. The constructor passes
 * the upcast address to the base class and keeps its own address. Delete frees the native object
 * only while it is owned, zeroes the address, and then releases the base handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IWelvavexActiveTrack360TargetProxy extends IPrismIdTargetProxy {
	private long swigCPtr;

	protected IWelvavexActiveTrack360TargetProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IWelvavexActiveTrack360TargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IWelvavexActiveTrack360TargetProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is cleared before freeing, so a repeated delete or a later finalize
				// cannot free the object twice.
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IWelvavexActiveTrack360TargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof IWelvavexActiveTrack360TargetProxy) {
			IWelvavexActiveTrack360TargetProxy other = (IWelvavexActiveTrack360TargetProxy) obj;
			return other.swigCPtr == swigCPtr;
		}
		return false;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

}
