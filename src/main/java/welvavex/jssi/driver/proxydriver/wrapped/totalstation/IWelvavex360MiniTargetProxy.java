/*
 * Wraps a native 360 mini target that extends the prism ID target. The constructor gives the base
 * class the upcast address and keeps its own address. Delete frees the native object only while it
 * is owned, and equality and hashing follow that address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IWelvavex360MiniTargetProxy extends IPrismIdTargetProxy {
	private long swigCPtr;

	protected IWelvavex360MiniTargetProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IWelvavex360MiniTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IWelvavex360MiniTargetProxy obj) {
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
				WelvavexSsiTotalStationJNI.delete_IWelvavex360MiniTargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The base delete runs even when this handle is already zero, so the base handle is
		// released too.
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof IWelvavex360MiniTargetProxy) {
			IWelvavex360MiniTargetProxy other = (IWelvavex360MiniTargetProxy) obj;
			return other.swigCPtr == swigCPtr;
		}
		return false;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

}
