package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTXVelocityObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IRTXVelocityObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base's upcast pointer can differ from cPtr, so both are kept.
    super(WelvavexSsiGnssJNI.IRTXVelocityObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTXVelocityObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // synchronized keeps finalize and a user call from both passing this check.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTXVelocityObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
}
