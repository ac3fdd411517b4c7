/*
 * Java handle to a native instrument-error object, plus static helpers that ask native code for a
 * more specific error kind. Each helper passes the base proxy's pointer and gets a pointer back.
 * It wraps that pointer in a new proxy of the requested class, or returns null when the pointer is
 * 0. Proxies built this way are non-owning, so only the proxy that owns the native object frees it
 * in delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IInstrumentErrorProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IInstrumentErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IInstrumentErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IInstrumentErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof IInstrumentErrorProxy)
		  equal = ((IInstrumentErrorProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  // Uses the low 32 bits of the pointer, so equal pointers give equal hashes, matching equals.
	  return (int)swigCPtr;
  }  

  /**
   * A null obj sends pointer 0 to native code, because getCPtr maps null to 0. The result proxy
   * has cMemoryOwn false; deleting it clears its pointer but never frees native memory.
   */
  public static ICollimationErrorProxy getICollimationError(IInstrumentErrorProxy obj) {
	    long ret = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getICollimationError(IInstrumentErrorProxy.getCPtr(obj), obj);
	    return (ret == 0) ? null : new ICollimationErrorProxy(ret, false);
  }

  public static IGreenHighPowerLaserCollimationErrorProxy getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy obj) {
    long ret = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy.getCPtr(obj), obj);
    return (ret == 0) ? null : new IGreenHighPowerLaserCollimationErrorProxy(ret, false);
  }

  public static IOpticalCollimationErrorProxy getOpticalCollimationError(IInstrumentErrorProxy obj) {
    long ret = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getOpticalCollimationError(IInstrumentErrorProxy.getCPtr(obj), obj);
    return (ret == 0) ? null : new IOpticalCollimationErrorProxy(ret, false);
  }

  public static ITiltOffsetProxy getTiltOffset(IInstrumentErrorProxy obj) {
    long ret = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getTiltOffset(IInstrumentErrorProxy.getCPtr(obj), obj);
    return (ret == 0) ? null : new ITiltOffsetProxy(ret, false);
  }

  public static ITrackerCollimationErrorProxy getTrackerCollimationError(IInstrumentErrorProxy obj) {
    long ret = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getTrackerCollimationError(IInstrumentErrorProxy.getCPtr(obj), obj);
    return (ret == 0) ? null : new ITrackerCollimationErrorProxy(ret, false);
  }

  public static ITrunnionAxisErrorProxy getTrunnionAxisError(IInstrumentErrorProxy obj) {
    long ret = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getTrunnionAxisError(IInstrumentErrorProxy.getCPtr(obj), obj);
    return (ret == 0) ? null : new ITrunnionAxisErrorProxy(ret, false);
  }
  
  /**
   * Creates a new native object owned by this proxy, so delete() frees it.
   */
  public IInstrumentErrorProxy() {
    this(WelvavexSsiTotalStationJNI.new_IInstrumentErrorProxy(), true);
  }

}
