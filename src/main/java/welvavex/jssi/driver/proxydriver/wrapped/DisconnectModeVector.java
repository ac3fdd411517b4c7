/*
 * Wraps a native vector of disconnect modes that is reached through swigCPtr. Elements cross as
 * integers: add sends e.swigValue(), and get maps the returned code back with
 * DisconnectModeProxy.swigToEnum. Vectors made by the no-argument constructor own their native
 * memory, and delete releases it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class DisconnectModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DisconnectModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DisconnectModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After the first delete the address is zero, so later calls skip the native free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_DisconnectModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof DisconnectModeVector)
      return ((DisconnectModeVector) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.DisconnectModeVector_size(swigCPtr, this);
  }

  public void add(DisconnectModeProxy e) {
    // A null e throws NullPointerException before any native call is made.
    WelvavexSsiCommonJNI.DisconnectModeVector_add(swigCPtr, this, e.swigValue());
  }

  public DisconnectModeProxy get(int index) {
    return DisconnectModeProxy.swigToEnum(WelvavexSsiCommonJNI.DisconnectModeVector_get(swigCPtr, this, index));
  }

  public DisconnectModeVector() {
    this(WelvavexSsiCommonJNI.new_DisconnectModeVector(), true);
  }
}
