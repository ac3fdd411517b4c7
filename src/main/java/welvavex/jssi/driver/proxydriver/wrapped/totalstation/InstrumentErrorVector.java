/*
 * Java handle for a native growable list of IInstrumentErrorProxy elements, where size, add and
 * get forward to WelvavexSsiTotalStationJNI with the stored pointer. A vector made by the public
 * constructor owns its native storage and frees it once, through delete() or finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class InstrumentErrorVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected InstrumentErrorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(InstrumentErrorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InstrumentErrorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof InstrumentErrorVector &&
            ((InstrumentErrorVector)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.InstrumentErrorVector_size(swigCPtr, this);
  }
  
  /**
   * Sends both the element's native pointer and the Java object; a null x is sent as pointer 0.
   */
  public void add(IInstrumentErrorProxy x) {
    WelvavexSsiTotalStationJNI.InstrumentErrorVector_add(swigCPtr, this, IInstrumentErrorProxy.getCPtr(x), x);
  }
  
  /**
   * The index is an int although size() returns a long. A native null pointer becomes a Java null,
   * and any other element comes back as a non-owning proxy, so deleting it frees nothing in the
   * vector.
   */
  public IInstrumentErrorProxy get(int i) {
    long cPtr = WelvavexSsiTotalStationJNI.InstrumentErrorVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new IInstrumentErrorProxy(cPtr, false);
  }
  
  public InstrumentErrorVector() {
    this(WelvavexSsiTotalStationJNI.new_InstrumentErrorVector(), true);
  }

}
