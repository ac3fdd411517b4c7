/*
 * Wraps a native GNSS observation that reports a solution type, converting the native integer into
 * a SolutionTypeProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISolutionTypeObservationProxy extends IGNSSObservationProxy {
	private long swigCPtr;
	
  protected ISolutionTypeObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISolutionTypeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISolutionTypeObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISolutionTypeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  /**
   * Matches only proxies of this type or its subclasses that hold the same native address. A base
   * IGNSSObservationProxy on the same object compares unequal from this side.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISolutionTypeObservationProxy)
	  equal = ((ISolutionTypeObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  /**
   * Truncates the pointer to its low 32 bits.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public SolutionTypeProxy getSolutionType() {
    return SolutionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISolutionTypeObservationProxy_getSolutionType(swigCPtr, this));
  }

  
}
