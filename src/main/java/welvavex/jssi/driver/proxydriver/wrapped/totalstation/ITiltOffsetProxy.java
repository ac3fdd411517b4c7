/*
 * Wraps the native tilt offset as an instrument error. Its trunnion and sighting components are
 * exposed as doubles, read from native code on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This interface is the tilt offset instrument error, with trunnion and sighting components.
 */
public class ITiltOffsetProxy extends IInstrumentErrorProxy {
  private long swigCPtr;

  protected ITiltOffsetProxy(long cPtr, boolean cMemoryOwn) {
    // Hands the upcast address to IInstrumentErrorProxy and keeps the derived address for the
    // trunnion and sighting calls.
    super(WelvavexSsiTotalStationJNI.ITiltOffsetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltOffsetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltOffsetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs on every call, including when the pointer is already 0.
    super.delete();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ITiltOffsetProxy && (((ITiltOffsetProxy) other).swigCPtr == this.swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getTrunnion(swigCPtr, this);
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getSighting(swigCPtr, this);
  }

}
