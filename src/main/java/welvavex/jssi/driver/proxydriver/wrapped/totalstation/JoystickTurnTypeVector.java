/*
 * Java handle for a native list of JoystickTurnTypeProxy values held as integers: add stores
 * x.swigValue() and get maps the stored integer back through JoystickTurnTypeProxy.swigToEnum.
 * Instances from the public constructor own their native list and free it once. Wrappers from the
 * protected constructor free it only when marked as owning.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class JoystickTurnTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected JoystickTurnTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(JoystickTurnTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_JoystickTurnTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Equality is by native pointer, so two wrappers of one list are equal, and any two deleted
   * vectors (pointer 0) compare equal.
   */
  public boolean equals(Object obj) {
    return (obj instanceof JoystickTurnTypeVector &&
            ((JoystickTurnTypeVector)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_size(swigCPtr, this);
  }
  
  public void add(JoystickTurnTypeProxy x) {
    // A null x throws NullPointerException before the native call.
    WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_add(swigCPtr, this, x.swigValue());
  }
  
  public JoystickTurnTypeProxy get(int i) {
    // A stored integer that matches no constant makes swigToEnum throw IllegalArgumentException.
    return JoystickTurnTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_get(swigCPtr, this, i));
  }
  
  public JoystickTurnTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_JoystickTurnTypeVector(), true);
  }

}
