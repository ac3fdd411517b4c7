/*
 * Wraps a native panorama state update event through a raw handle and an ownership flag. The state
 * constructor sends the state's int code to native code and owns the new object, so delete or
 * finalize frees it once. getState maps the stored code back through
 * PanoramaStateProxy.swigToEnum, which throws if the code is not 0 or 1.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaStateUpdateEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing handle; pass false when other code frees that object, so that delete only
   * zeroes the handle.
   */
  public PanoramaStateUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PanoramaStateUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native call and zeroes the handle after it, so repeated calls
   * never free the same object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaStateUpdateEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof PanoramaStateUpdateEventProxy) equal = ((PanoramaStateUpdateEventProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public PanoramaStateUpdateEventProxy(PanoramaStateProxy objectref) {
    this(WelvavexSsiVisionJNI.new_PanoramaStateUpdateEventProxy(objectref.swigValue()), true);
  }

  public PanoramaStateProxy getState() {
    return PanoramaStateProxy.swigToEnum(WelvavexSsiVisionJNI.PanoramaStateUpdateEventProxy_getState(swigCPtr, this));
  }

}
