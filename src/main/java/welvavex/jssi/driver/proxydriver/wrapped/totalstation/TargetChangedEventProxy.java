/*
 * Wraps a native target-changed event created from an ITargetProxy. The public constructor builds
 * a native event that this wrapper owns and frees in delete. getTarget returns a new ITargetProxy
 * that does not own the native target.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetChangedEventProxy {

  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected TargetChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(TargetChangedEventProxy obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // delete is synchronized and zeroes the pointer, so repeated or concurrent calls release the
    // native object only once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TargetChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof TargetChangedEventProxy && ((TargetChangedEventProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Constructs a TargetChangedEvent object
   *
   * @param target The TargetProxy target associated with the object.
   */
  public TargetChangedEventProxy(ITargetProxy target) {
    // Passes both the target's pointer, which is 0 for null, and the wrapper object.
    this(WelvavexSsiTotalStationJNI.new_TargetChangedEventProxy(ITargetProxy.getCPtr(target), target), true);
  }

  public ITargetProxy getTarget() {
    // Passing false means the returned wrapper never frees the native target it points to.
    return new ITargetProxy(WelvavexSsiTotalStationJNI.TargetChangedEventProxy_getTarget(swigCPtr, this), false);
  }

}
