/*
 * Java handle for a native container of log information items: swigCPtr holds the native address,
 * and swigCMemOwn says whether this handle must free it. The public constructors create handles
 * that own their native object. delete, also called from finalize, frees it once and zeroes the
 * pointer, so later calls do nothing. Equality and hash code follow the native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Container for a collection of received log information items.
 */
public class LogInfoContainerProxy  {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected LogInfoContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogInfoContainerProxy obj) {
    // A null handle maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogInfoContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof LogInfoContainerProxy)) return false;
    return ((LogInfoContainerProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public LogInfoContainerProxy(LogInfoVector logInfoList) {
    // Passing logInfoList along with its address keeps it reachable while the native call runs.
    this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_0(LogInfoVector.getCPtr(logInfoList), logInfoList), true);
  }

  public LogInfoContainerProxy() {
    this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_1(), true);
  }

  public LogInfoVector getLogInfoList() {
    // The returned vector is marked owning, so deleting or finalizing it frees that native vector.
    return new LogInfoVector(WelvavexSsiGnssJNI.LogInfoContainerProxy_getLogInfoList(swigCPtr, this), true);
  }

/**
 * Copy constructor.
 */
  public LogInfoContainerProxy(LogInfoContainerProxy obj) {
    this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_2(LogInfoContainerProxy.getCPtr(obj), obj), true);
  }

}
