/*
 * Wraps a native multi-track target and exposes its multi-track check-ID mode. Modes travel to and
 * from the native side as integers: getCheckIdMode converts the returned value with swigToEnum,
 * and the setter and the support test send swigValue(). The supported modes can be listed as an
 * owned vector. Delete frees the native object only while it is owned, then releases the base
 * handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IWelvavexMultiTrackTargetProxy extends IPrismIdTargetProxy {
	private long swigCPtr;

	protected IWelvavexMultiTrackTargetProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IWelvavexMultiTrackTargetProxy obj) {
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
				WelvavexSsiTotalStationJNI.delete_IWelvavexMultiTrackTargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof IWelvavexMultiTrackTargetProxy) {
			IWelvavexMultiTrackTargetProxy other = (IWelvavexMultiTrackTargetProxy) obj;
			return other.swigCPtr == swigCPtr;
		}
		return false;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

  public WelvavexMultiTrackCheckIdModeProxy getCheckIdMode() {
    // The integer from the native side is turned back into an enum constant by swigToEnum.
    return WelvavexMultiTrackCheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_getCheckIdMode(swigCPtr, this));
  }

  public void setCheckIdMode(WelvavexMultiTrackCheckIdModeProxy Mode) {
    // Passing a null Mode throws NullPointerException before any native call is made.
    WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_setCheckIdMode(swigCPtr, this, Mode.swigValue());
  }

  public WelvavexMultiTrackCheckIdModeVector listSupportedCheckIdModes() {
    // The vector proxy owns the returned native list, so deleting it frees that list.
    return new WelvavexMultiTrackCheckIdModeVector(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_listSupportedCheckIdModes(swigCPtr, this), true);
  }

  public boolean isCheckIdModeSupported(WelvavexMultiTrackCheckIdModeProxy Mode) {
    // The mode is sent as its integer value, so this test checks the same value the setter would
    // send.
    return WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_isCheckIdModeSupported(swigCPtr, this, Mode.swigValue());
  }

}
