/*
 * Java view of a native list of ITSObservationProxy elements, with size, add and indexed get. A
 * vector built with the public constructor owns its native list and frees it on delete or
 * finalization. Elements returned by get are non-owning wrappers, so they must not be used after
 * the vector's native list is freed.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IObservationVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IObservationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IObservationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IObservationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof IObservationVector))
      return false;
    return ((IObservationVector)obj).swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  /**
   * Returned as a long, while get takes an int index, so indices above Integer.MAX_VALUE cannot be
   * reached from here.
   */
  public long size() {
    return WelvavexSsiTotalStationJNI.IObservationVector_size(swigCPtr, this);
  }

  /**
   * A null element is passed as pointer 0.
   */
  public void add(ITSObservationProxy element) {
    WelvavexSsiTotalStationJNI.IObservationVector_add(swigCPtr, this, ITSObservationProxy.getCPtr(element), element);
  }

  /**
   * A native result of 0 becomes null; otherwise the wrapper has ownership false, so deleting it
   * does not remove or free the element inside the vector.
   */
  public ITSObservationProxy get(int index) {
    long cPtr = WelvavexSsiTotalStationJNI.IObservationVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ITSObservationProxy(cPtr, false);
  }

  public IObservationVector() {
    this(WelvavexSsiTotalStationJNI.new_IObservationVector(), true);
  }

}
