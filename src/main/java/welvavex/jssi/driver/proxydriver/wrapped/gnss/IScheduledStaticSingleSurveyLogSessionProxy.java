/*
 * Wraps a native scheduled static single survey log session and adds no operations beyond
 * IStaticSingleSurveyLogSessionProxy, only its own pointer and lifecycle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IScheduledStaticSingleSurveyLogSessionProxy extends IStaticSingleSurveyLogSessionProxy {
	private long swigCPtr;
	
  protected IScheduledStaticSingleSurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IScheduledStaticSingleSurveyLogSessionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IScheduledStaticSingleSurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Deletion starts at this most derived level and then moves up through super.delete(), with
   * ownership already cleared before the base class runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IScheduledStaticSingleSurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }


  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IScheduledStaticSingleSurveyLogSessionProxy)
	  equal = ((IScheduledStaticSingleSurveyLogSessionProxy)obj).swigCPtr == this.swigCPtr;
    return equal; 
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }

	
  
}
