/*
 * Wraps a native trunnion axis error object that the Java side reads through getAngle. The
 * constructor hands the upcast address to the instrument error base class and keeps its own
 * address. Delete frees the native object only while it is owned, then lets the base class release
 * its handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrunnionAxisErrorProxy extends IInstrumentErrorProxy {
  private long swigCPtr;

  protected ITrunnionAxisErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITrunnionAxisErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The inherited ownership flag decides whether delete frees the native object. It is cleared
      // before the free so a second call does nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrunnionAxisErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITrunnionAxisErrorProxy) {
        ITrunnionAxisErrorProxy other = (ITrunnionAxisErrorProxy) obj;
        return other.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
      return (int)swigCPtr;
  }

  public double getAngle() {
    // The double is returned exactly as the native call gives it.
    return WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_getAngle(swigCPtr, this);
  }

}
