/*
 * Wraps a native mask parameter holding one Galileo tracking flag, read and set through
 * WelvavexSsiGnssJNI. Construction hands the upcast pointer to ISatelliteMaskParameterProxy and
 * stores the derived pointer here, so both levels refer to the same native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGalileoProxy extends ISatelliteMaskParameterProxy {
	private long swigCPtr;
	
  protected ISatelliteMaskParameterTrackGalileoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so a missing proxy can be passed to native calls as a zero pointer.
   */
  protected static long getCPtr(ISatelliteMaskParameterTrackGalileoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native object only while this proxy owns it. It then zeroes the pointer, so later
   * calls, including from finalize, do nothing here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGalileoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackGalileoProxy)
	  equal = ((ISatelliteMaskParameterTrackGalileoProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public boolean getTrackGalileo() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_getTrackGalileo(swigCPtr, this);
  }

  public void setTrackGalileo(boolean trackGalileo) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_setTrackGalileo(swigCPtr, this, trackGalileo);
  }
  


}
