/*
 * Wraps a native scanner object in a Java handle, and each method forwards this object's native
 * address, plus the object itself, to a matching WelvavexSsiScannerJNI call. Listeners and scan
 * parameters are passed the same way, as their own address next to their Java object. A scan is
 * driven with startScan, suspendScan, resumeScan and stopScan, and getScanningState reads the
 * current state back as a ScanStateProxy. getSsiScanner builds an instance from an existing
 * interface without taking ownership of it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiScannerProxy extends ISsiInterfaceProxy {
  /**
   * Address of the scanner-typed native object; the base class keeps its own, upcast, address
   * separately.
   */
  private long swigCPtr;

  protected ISsiScannerProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted to the base type, while this class keeps the
    // original address for its own calls.
    super(WelvavexSsiScannerJNI.ISsiScannerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiScannerProxy obj) {
    // A null proxy maps to address 0, so the native side can tell it apart from a real object.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Ownership is cleared before the native delete, so a second call, for example from finalize
    // after an explicit delete, frees nothing again; the base handle is released afterwards either
    // way.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ISsiScannerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object other) {
    // Two proxies are equal when they wrap the same native address, even if they are distinct Java
    // objects.
    return other instanceof ISsiScannerProxy && ((ISsiScannerProxy) other).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address: 0x100000010 hashes to 0x10. This stays consistent
    // with equals.
    return (int) swigCPtr;
  }

  public void addScanDataListener(IScanDataListenerProxy scanDataListener) {
    // The Java listener is passed along with its address, so it stays reachable for the length of
    // the native call.
    WelvavexSsiScannerJNI.ISsiScannerProxy_addScanDataListener(swigCPtr, this,
                                                              IScanDataListenerProxy.getCPtr(scanDataListener), scanDataListener);
  }

  public void removeScanDataListener(IScanDataListenerProxy scanDataListener) {
    WelvavexSsiScannerJNI.ISsiScannerProxy_removeScanDataListener(swigCPtr, this,
                                                                 IScanDataListenerProxy.getCPtr(scanDataListener), scanDataListener);
  }

  public void addScanProgressListener(IScanProgressListenerProxy scanProgresslistener) {
    WelvavexSsiScannerJNI.ISsiScannerProxy_addScanProgressListener(swigCPtr, this,
                                                                  IScanProgressListenerProxy.getCPtr(scanProgresslistener), scanProgresslistener);
  }

  public void removeScanProgressListener(IScanProgressListenerProxy scanProgresslistener) {
    WelvavexSsiScannerJNI.ISsiScannerProxy_removeScanProgressListener(swigCPtr, this,
                                                                     IScanProgressListenerProxy.getCPtr(scanProgresslistener), scanProgresslistener);
  }

  public void addScanStateListener(IScanStateListenerProxy scanProgresslistener) {
    WelvavexSsiScannerJNI.ISsiScannerProxy_addScanStateListener(swigCPtr, this,
                                                               IScanStateListenerProxy.getCPtr(scanProgresslistener), scanProgresslistener);
  }

  public void removeScanStateListener(IScanStateListenerProxy scanProgresslistener) {
    WelvavexSsiScannerJNI.ISsiScannerProxy_removeScanStateListener(swigCPtr, this,
                                                                  IScanStateListenerProxy.getCPtr(scanProgresslistener), scanProgresslistener);
  }

  public ScanStateProxy getScanningState() {
    // The native state number is mapped to a constant; a number with no constant makes swigToEnum
    // throw IllegalArgumentException.
    return ScanStateProxy.swigToEnum(WelvavexSsiScannerJNI.ISsiScannerProxy_getScanningState(swigCPtr, this));
  }

  public void startScan(IScanParameterProxy params) {
    WelvavexSsiScannerJNI.ISsiScannerProxy_startScan(swigCPtr, this,
                                                    IScanParameterProxy.getCPtr(params), params);
  }

  public void stopScan() {
    WelvavexSsiScannerJNI.ISsiScannerProxy_stopScan(swigCPtr, this);
  }

  public void suspendScan() {
    WelvavexSsiScannerJNI.ISsiScannerProxy_suspendScan(swigCPtr, this);
  }

  public void resumeScan() {
    WelvavexSsiScannerJNI.ISsiScannerProxy_resumeScan(swigCPtr, this);
  }

  public IScanParameterProxy createScanParameter() {
    long cPtr = WelvavexSsiScannerJNI.ISsiScannerProxy_createScanParameter(swigCPtr, this);
    // The new parameter object is owned by the returned proxy, so its delete or finalize frees it;
    // a zero address gives null.
    return (cPtr == 0) ? null : new IScanParameterProxy(cPtr, true);
  }

  public static ISsiScannerProxy getSsiScanner(ISsiInterfaceProxy interf) {
    long cPtr = WelvavexSsiScannerJNI.ISsiScannerProxy_getSsiScanner(ISsiInterfaceProxy.getCPtr(interf), interf);
    // Not owning: deleting this proxy clears the handle but leaves the native scanner alive. A
    // zero address, meaning no scanner, gives null.
    return (cPtr == 0) ? null : new ISsiScannerProxy(cPtr, false);
  }
}
