/*
 * Wraps a native NMEA output object created from a message string, whose text getOutput reads back
 * through WelvavexSsiGnssJNI. The public constructor owns the native object, and delete or
 * finalize frees it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaOutputProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected NmeaOutputProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmeaOutputProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete stops a later finalize from freeing the object
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_NmeaOutputProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equalCase  = false;
    if ((obj instanceof NmeaOutputProxy)){
    	equalCase = (((NmeaOutputProxy) obj).swigCPtr == swigCPtr);
    }

    return  (equalCase);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public NmeaOutputProxy(String msg) {
    this(WelvavexSsiGnssJNI.new_NmeaOutputProxy(msg), true);
  }

  public String getOutput() {
    return WelvavexSsiGnssJNI.NmeaOutputProxy_getOutput(swigCPtr, this);
  }
}
