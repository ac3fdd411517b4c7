/*
 * Java handle for a native vector of connection parameter kinds, which stores each kind as its int
 * code. add sends the given constant's swigValue() and get turns the returned code back into a
 * constant through swigToEnum, so a code with no constant raises IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ConnectionParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectionParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native vector only if this wrapper owns it, then zeroes the pointer so later calls,
   * including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj){
    boolean equal = false;
    if (obj instanceof ConnectionParameterTypeVector)
      equal = ((ConnectionParameterTypeVector)obj).swigCPtr == swigCPtr;
    return equal;
  }

  @Override
  public int hashCode(){
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.ConnectionParameterTypeVector_size(swigCPtr, this);
  }

  /**
   * val must not be null, since its code is read before the native call.
   */
  public void add(ConnectionParameterTypeProxy val) {
    WelvavexSsiCommonJNI.ConnectionParameterTypeVector_add(swigCPtr, this, val.swigValue());
  }

  public ConnectionParameterTypeProxy get(int i) {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionParameterTypeVector_get(swigCPtr, this, i));
  }

  /**
   * Creates an owned native vector, freed by delete or by finalize.
   */
  public ConnectionParameterTypeVector() {
    this(WelvavexSsiCommonJNI.new_ConnectionParameterTypeVector(), true);
  }

}
