package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IReferenceSystemObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IReferenceSystemObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base proxy gets the pointer upcast to its own type; this class keeps cPtr.
    super(WelvavexSsiGnssJNI.IReferenceSystemObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IReferenceSystemObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IReferenceSystemObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Invoked after ownership was cleared above.
    super.delete();
  }
}
