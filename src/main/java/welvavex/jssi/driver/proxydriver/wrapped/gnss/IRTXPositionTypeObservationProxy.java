package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTXPositionTypeObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IRTXPositionTypeObservationProxy(long cPtr, boolean cMemoryOwn) {
    // super gets the pointer upcast to its own type, which may not equal cPtr.
    super(WelvavexSsiGnssJNI.IRTXPositionTypeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTXPositionTypeObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRTXPositionTypeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs with ownership already false, so the base sees the object as unowned.
    super.delete();
  }
}
