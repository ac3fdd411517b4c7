/*
 * Wraps a native vector of connection types that is reached through the address in swigCPtr. size,
 * add and get pass that address to native calls and convert each element to or from
 * ConnectionTypeProxy through its integer code. The no-argument constructor creates a new native
 * vector and owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class ConnectionTypeVector {
  private long swigCPtr;
  /**
   * Only when this is true does delete free the native vector.
   */
  protected boolean swigCMemOwn;

  public ConnectionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag and zeroing the address make any later delete, such as the one from
    // finalize after an explicit call, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ConnectionTypeVector)
      return ((ConnectionTypeVector) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the address, so two vectors can share a hash while equals
    // still tells them apart.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.ConnectionTypeVector_size(swigCPtr, this);
  }

  public void add(ConnectionTypeProxy e) {
    WelvavexSsiCommonJNI.ConnectionTypeVector_add(swigCPtr, this, e.swigValue());
  }

  public ConnectionTypeProxy get(int index) {
    return ConnectionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionTypeVector_get(swigCPtr, this, index));
  }

  public ConnectionTypeVector() {
    this(WelvavexSsiCommonJNI.new_ConnectionTypeVector(), true);
  }
}
