/*
 * Wraps a native list of mask parameters. add passes each parameter's native pointer in, get wraps
 * stored elements as non-owning ISatelliteMaskParameterProxy objects, and size reports the native
 * count. The public constructor allocates a new native list and owns it, so delete or finalization
 * frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
  protected ISatelliteMaskParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterVector)
	  equal = ((ISatelliteMaskParameterVector)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterVector_size(swigCPtr, this);
  }

  public void add(ISatelliteMaskParameterProxy maskParameter) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterVector_add(swigCPtr, this, ISatelliteMaskParameterProxy.getCPtr(maskParameter), maskParameter);
  }

  /**
   * Returns null when the native side yields a zero pointer. Otherwise the wrapper is built with
   * ownership false, so deleting it never frees the element. It is a base-type proxy even if the
   * element was added as a subclass.
   */
  public ISatelliteMaskParameterProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterVector_get(swigCPtr, this, index);
    if(cPtr == 0)
    	return null;
    return new ISatelliteMaskParameterProxy(cPtr, false);
  }

  public ISatelliteMaskParameterVector() {
    this(WelvavexSsiGnssJNI.new_ISatelliteMaskParameterVector(), true);
  }
}
