/*
 * Wraps a native progress value for file deletion, read and written through JNI calls on the
 * stored pointer. The public constructor allocates the native object and owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DeleteFilesProgressProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DeleteFilesProgressProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0, so native calls receive a null pointer for a missing wrapper.
   */
  protected static long getCPtr(DeleteFilesProgressProxy obj) {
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
        WelvavexSsiGnssJNI.delete_DeleteFilesProgressProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return o instanceof DeleteFilesProgressProxy && ((DeleteFilesProgressProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public DeleteFilesProgressProxy(int progress) {
    this(WelvavexSsiGnssJNI.new_DeleteFilesProgressProxy(progress), true);
  }

  /**
   * The value lives in native memory, so getProgress and setProgress each cross JNI instead of
   * reading a Java field.
   */
  public int getProgress() {
    return WelvavexSsiGnssJNI.DeleteFilesProgressProxy_getProgress(swigCPtr, this);
  }

  public void setProgress(int value) {
    WelvavexSsiGnssJNI.DeleteFilesProgressProxy_setProgress(swigCPtr, this, value);
  }

}
