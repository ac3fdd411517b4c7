/*
 * Reads a boolean from a native service info object through its Java handle, freeing the native
 * object in delete only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IBoolServiceInfo extends IServiceInfoProxy {
  private long swigCPtr;

  protected IBoolServiceInfo(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IBoolServiceInfo_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IBoolServiceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Once swigCPtr is zero, later calls do nothing here except pass on to super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IBoolServiceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof IBoolServiceInfo && ((IBoolServiceInfo)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public boolean getValue() {
    // Each call goes to the native side; nothing is cached in Java.
    return WelvavexSsiTotalStationJNI.IBoolServiceInfo_getValue(swigCPtr, this);
  }

  }
