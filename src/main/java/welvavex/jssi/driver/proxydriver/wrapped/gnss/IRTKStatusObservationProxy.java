package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKStatusObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IRTKStatusObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base proxy gets the pointer upcast to its own type, which can differ from cPtr.
    super(WelvavexSsiGnssJNI.IRTKStatusObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTKStatusObservationProxy obj) {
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
        // Cleared first, so super.delete() below sees no ownership.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKStatusObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
