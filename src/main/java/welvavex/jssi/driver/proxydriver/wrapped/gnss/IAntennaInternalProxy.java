/*
 * Wraps a native internal antenna in a Java handle that offers only what IAntennaProxy already
 * has, plus a lookup from a general antenna. Construction passes the upcast pointer to the base
 * while keeping its own, and delete clears this level before chaining to the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaInternalProxy extends IAntennaProxy {
  private long swigCPtr;

  protected IAntennaInternalProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IAntennaInternalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAntennaInternalProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IAntennaInternalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IAntennaInternalProxy)) return false;
    return ((IAntennaInternalProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public static IAntennaInternalProxy getAntennaInternal(IAntennaProxy antenna) {
    long cPtr = WelvavexSsiGnssJNI.IAntennaInternalProxy_getAntennaInternal(IAntennaProxy.getCPtr(antenna), antenna);
    // Returns null when the native lookup yields a zero pointer. The non-owning wrapper never
    // frees the native object.
    return (cPtr == 0) ? null : new IAntennaInternalProxy(cPtr, false);
  }

}
