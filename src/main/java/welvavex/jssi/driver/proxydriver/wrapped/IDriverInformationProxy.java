/*
 * Read-only wrapper over a native driver-information object. Each of the five string getters makes
 * a fresh native call, with no caching in Java. delete() frees the native object only if this
 * wrapper owns it; the wrappers made by IDriverProxy.getDriverInformation do not.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverInformationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDriverInformationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDriverInformationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverInformationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IDriverInformationProxy) && (((IDriverInformationProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    // Truncates the long address to an int; for example 0x100000002 hashes to 2, the same as
    // address 2, and equals() still tells the two apart.
    return (int) swigCPtr;
  }

  public String getUniqueId() { return WelvavexSsiCommonJNI.IDriverInformationProxy_getUniqueId(swigCPtr, this); }

  public String getDisplayName() { return WelvavexSsiCommonJNI.IDriverInformationProxy_getDisplayName(swigCPtr, this); }

  public String getVersion() { return WelvavexSsiCommonJNI.IDriverInformationProxy_getVersion(swigCPtr, this); }

  public String getCopyright() { return WelvavexSsiCommonJNI.IDriverInformationProxy_getCopyright(swigCPtr, this); }

  public String getLicenseName() { return WelvavexSsiCommonJNI.IDriverInformationProxy_getLicenseName(swigCPtr, this); }

}
