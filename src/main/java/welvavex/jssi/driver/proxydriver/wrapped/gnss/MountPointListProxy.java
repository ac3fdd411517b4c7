/*
 * Wraps a native mount-point list through WelvavexSsiGnssJNI. The list can be built from a
 * StringVectorGNSS, built empty, or copied from another wrapper. getList exposes the contents as a
 * StringVectorGNSS. Each public constructor owns its native object, so delete or finalize frees it
 * once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class MountPointListProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected MountPointListProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MountPointListProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_MountPointListProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equalCase = false;

    if ((obj instanceof MountPointListProxy)){
    	equalCase = (((MountPointListProxy) obj).swigCPtr == swigCPtr);
    }

    return  (equalCase);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public MountPointListProxy(StringVectorGNSS list) {
    // The list's native address and the Java object are both handed to the native constructor.
    this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_0(StringVectorGNSS.getCPtr(list), list), true);
  }

  public MountPointListProxy() {
    this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_1(), true);
  }

  public MountPointListProxy(MountPointListProxy other) {
    // A null argument passes address 0 through getCPtr.
    this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_2(MountPointListProxy.getCPtr(other), other), true);
  }

  public StringVectorGNSS getList() {
    // The returned vector is wrapped with ownership false, so deleting it never frees the native
    // storage.
    return new StringVectorGNSS(WelvavexSsiGnssJNI.MountPointListProxy_getList(swigCPtr, this), false);
  }
}
