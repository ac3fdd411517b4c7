/*
 * Java handle for a native update built from one log info container. The constructor owns the
 * native update and delete frees it at most once, while getLogInfoContainer reads the container
 * back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Update carrying a set of information describing attributes of one or multiple logs.
 */
public class LogInfoUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected LogInfoUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so native code receives an empty address.
   */
  protected static long getCPtr(LogInfoUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_LogInfoUpdateProxy(swigCPtr);
      }
      // Zeroed even for non-owning handles, so later delete calls do nothing.
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof LogInfoUpdateProxy)) return false;
    return ((LogInfoUpdateProxy)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

/**
 * Constructor. Effectively a wrapper for one LogInfoContainerProxy.
 */
  public LogInfoUpdateProxy(LogInfoContainerProxy infoContainer) {
    this(WelvavexSsiGnssJNI.new_LogInfoUpdateProxy(LogInfoContainerProxy.getCPtr(infoContainer), infoContainer), true);
  }

  public LogInfoContainerProxy getLogInfoContainer() {
    // Each call wraps the native address in a new non-owning handle; two such handles compare
    // equal because equals compares addresses.
    return new LogInfoContainerProxy(WelvavexSsiGnssJNI.LogInfoUpdateProxy_getLogInfoContainer(swigCPtr, this), false);
  }

}
