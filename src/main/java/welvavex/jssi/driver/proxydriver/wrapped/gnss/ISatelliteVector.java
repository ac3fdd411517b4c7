/*
 * Wraps a native list of satellites. add passes a satellite's native pointer in, get wraps an
 * element as a non-owning ISatelliteProxy, and size returns the native count as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
  protected ISatelliteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ISatelliteVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteVector)
	  equal = ((ISatelliteVector)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.ISatelliteVector_size(swigCPtr, this);
  }

  public void add(ISatelliteProxy sat) {
    WelvavexSsiGnssJNI.ISatelliteVector_add(swigCPtr, this, ISatelliteProxy.getCPtr(sat), sat);
  }

  /**
   * A zero pointer becomes null. The wrapper does not own the element, so deleting it frees
   * nothing; ISatelliteProxy.clone gives an owning copy.
   */
  public ISatelliteProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteVector_get(swigCPtr, this, index);
    if(cPtr == 0)
    	return null;
    return new ISatelliteProxy(cPtr, false);
  }

  /**
   * The new native list is owned, so delete or finalization frees it.
   */
  public ISatelliteVector() {
    this(WelvavexSsiGnssJNI.new_ISatelliteVector(), true);
  }
}
