/*
 * Wraps a native multi-track machine control target that extends the prism ID target. The
 * constructor keeps its own address and gives the base class the upcast one. Delete frees the
 * native object only while it is owned and always chains to the base delete. Equality and hashing
 * compare addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IWelvavexMultiTrackMachineControlTargetProxy extends IPrismIdTargetProxy {
	private long swigCPtr;

	protected IWelvavexMultiTrackMachineControlTargetProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackMachineControlTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IWelvavexMultiTrackMachineControlTargetProxy obj) {
		// Returns 0 for a null proxy so that native calls receive a null address.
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
				WelvavexSsiTotalStationJNI.delete_IWelvavexMultiTrackMachineControlTargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof IWelvavexMultiTrackMachineControlTargetProxy) {
			IWelvavexMultiTrackMachineControlTargetProxy other = (IWelvavexMultiTrackMachineControlTargetProxy) obj;
			return other.swigCPtr == swigCPtr;
		}
		return false;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

}
