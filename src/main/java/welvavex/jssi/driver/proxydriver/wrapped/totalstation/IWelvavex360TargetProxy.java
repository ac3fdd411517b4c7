/*
 * Wraps a native 360 target and exposes its check-ID mode. Modes cross the native boundary as
 * integers: getCheckIdMode maps the returned value through swigToEnum, and the setter and the
 * support query send swigValue(). Callers can list the supported modes or test a single mode
 * before setting one. Delete frees the native object only while it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IWelvavex360TargetProxy extends IPrismIdTargetProxy {
	private long swigCPtr;

	protected IWelvavex360TargetProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IWelvavex360TargetProxy obj) {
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
				WelvavexSsiTotalStationJNI.delete_IWelvavex360TargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof IWelvavex360TargetProxy) {
			IWelvavex360TargetProxy other = (IWelvavex360TargetProxy) obj;
			return other.swigCPtr == swigCPtr;
		}
		return false;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

  public Welvavex360CheckIdModeProxy getCheckIdMode() {
    // The native integer is mapped back to an enum constant by swigToEnum.
    return Welvavex360CheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_getCheckIdMode(swigCPtr, this));
  }

  public void setCheckIdMode(Welvavex360CheckIdModeProxy Mode) {
    // A null Mode throws NullPointerException before the native call is made.
    WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_setCheckIdMode(swigCPtr, this, Mode.swigValue());
  }

  public Welvavex360CheckIdModeVector listSupportedCheckIdModes() {
    // The vector proxy is created with ownership true, so deleting it frees the native list.
    return new Welvavex360CheckIdModeVector(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_listSupportedCheckIdModes(swigCPtr, this), true);
  }

  public boolean isCheckIdModeSupported(Welvavex360CheckIdModeProxy Mode) {
    // The mode is passed as its integer value, the same form the setter uses.
    return WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_isCheckIdModeSupported(swigCPtr, this, Mode.swigValue());
  }

}
