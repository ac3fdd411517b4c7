/*
 * Wraps a native external antenna in a Java handle and adds setters for its ID and serial number
 * to the getters inherited from IAntennaProxy. The constructor hands the upcast pointer to the
 * base and keeps its own pointer. delete frees this level's native object only when owned, clears
 * the pointer, and then lets the base release its own.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaExternalProxy extends IAntennaProxy {
  private long swigCPtr;

  protected IAntennaExternalProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IAntennaExternalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAntennaExternalProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IAntennaExternalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IAntennaExternalProxy)) return false;
    return ((IAntennaExternalProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setID(int ID) {
    WelvavexSsiGnssJNI.IAntennaExternalProxy_setID(swigCPtr, this, ID);
  }

  public void setSerialNumber(String serialNumber) {
    WelvavexSsiGnssJNI.IAntennaExternalProxy_setSerialNumber(swigCPtr, this, serialNumber);
  }

  public static IAntennaExternalProxy getAntennaExternal(IAntennaProxy antenna) {
    long cPtr = WelvavexSsiGnssJNI.IAntennaExternalProxy_getAntennaExternal(IAntennaProxy.getCPtr(antenna), antenna);
    // A zero pointer from the native lookup becomes null. Otherwise the wrapper is built without
    // ownership, so its delete never frees the native object.
    return (cPtr == 0) ? null : new IAntennaExternalProxy(cPtr, false);
  }

}
