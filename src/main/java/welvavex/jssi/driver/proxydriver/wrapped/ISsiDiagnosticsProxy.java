/*
 * Wraps a native diagnostics interface for sending raw commands by id and for subscribing to raw
 * messages. Set commands pass a byte array and a size. Get commands also pass an output array that
 * the native side receives, and the native long result is returned unchanged. The static lookup
 * turns a general interface into this view, or null when it has none.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiDiagnosticsProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiDiagnosticsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiDiagnosticsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiDiagnosticsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiDiagnosticsProxy)
      equal = (((ISsiDiagnosticsProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void sendSetCommand(short id, byte[] data, short size) {
    // size travels as its own argument next to data, and this method does not compare it with
    // data.length.
    WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_sendSetCommand(swigCPtr, this, id, data, size);
  }

  public long sendGetCommand(short id, byte[] data, short inputSize, byte[] outbuf) {
    // The caller supplies outbuf. The Java side only forwards it along with inputSize and returns
    // the native long result as is.
    return WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_sendGetCommand(swigCPtr, this, id, data, inputSize, outbuf);
  }

  public void addRawMessageListener(IRawMessageListenerProxy listener) {
    WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_addRawMessageListener(swigCPtr, this, IRawMessageListenerProxy.getCPtr(listener), listener);
  }

  public void removeRawMessageListener(IRawMessageListenerProxy listener) {
    WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_removeRawMessageListener(swigCPtr, this, IRawMessageListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiDiagnosticsProxy getSsiDiagnostics(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_getSsiDiagnostics(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // Ownership false, so deleting the returned wrapper leaves the native diagnostics object in
    // place.
    return (cPtr == 0) ? null : new ISsiDiagnosticsProxy(cPtr, false);
  }
}
