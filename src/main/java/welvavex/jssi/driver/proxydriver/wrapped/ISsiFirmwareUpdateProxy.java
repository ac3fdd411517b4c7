/*
 * Drives a native firmware update from Java: initialize is given a file name, and firmwareUpdate
 * is called on the same native object through its stored address. The static lookup turns a
 * general interface into this view. It returns null when the native side reports address 0 and a
 * non-owning wrapper otherwise.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiFirmwareUpdateProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiFirmwareUpdateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiFirmwareUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiFirmwareUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiFirmwareUpdateProxy)
      equal = (((ISsiFirmwareUpdateProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void initialize(String filename) {
    // The file name is passed as a Java String with no checks in this method, so a null reaches
    // the native call unchanged.
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_initialize(swigCPtr, this, filename);
  }

  public void firmwareUpdate() {
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_firmwareUpdate(swigCPtr, this);
  }

  public static ISsiFirmwareUpdateProxy getSsiFirmwareUpdate(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_getSsiFirmwareUpdate(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // Ownership false means deleting or finalizing this wrapper never frees the native update
    // object.
    return (cPtr == 0) ? null : new ISsiFirmwareUpdateProxy(cPtr, false);
  }
}
