/*
 * Wraps a native GPS time observation and returns its time value and GPS-UTC offset from the JNI
 * class, using this class's own pointer. The base downcaster getGPSTimeObservation creates it
 * without ownership; only an owning instance frees native memory in delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Abstraction for GPS Time observation
 */
@SuppressWarnings("all")
public class IGPSTimeObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  protected IGPSTimeObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IGPSTimeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGPSTimeObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IGPSTimeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    // Only another IGPSTimeObservationProxy can match, and only by this class's pointer, not the
    // base one.
    if (obj instanceof IGPSTimeObservationProxy)
      equal = ((IGPSTimeObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the pointer, so 0x100000010 and 0x10 both hash to 16; equal
    // pointers still give equal hashes, as equals requires.
    return (int)swigCPtr;
  }

  /**
   *
   * @return time value in GPS time system
   */
  public double getGPSTime() {
    return WelvavexSsiGnssJNI.IGPSTimeObservationProxy_getGPSTime(swigCPtr, this);
  }

  /**
   *
   * @return GPS-UTC offset value
   */
  public int getGPSUTCOffset() {
    return WelvavexSsiGnssJNI.IGPSTimeObservationProxy_getGPSUTCOffset(swigCPtr, this);
  }
}
