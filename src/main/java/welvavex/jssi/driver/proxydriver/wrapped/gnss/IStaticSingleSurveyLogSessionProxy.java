/*
 * Wraps one kind of survey log session that adds no methods of its own and inherits all behaviour
 * from ISurveyLogSessionProxy. It holds its own native address beside the upcast one kept by the
 * parent class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IStaticSingleSurveyLogSessionProxy extends ISurveyLogSessionProxy {
	private long swigCPtr;
	
  protected IStaticSingleSurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the base-class address, while swigCPtr keeps the derived one used
    // for deletion.
    super(WelvavexSsiGnssJNI.IStaticSingleSurveyLogSessionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IStaticSingleSurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The derived native object is freed first, and the superclass then clears its own handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IStaticSingleSurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

public boolean equals(Object obj) {
	return (obj instanceof IStaticSingleSurveyLogSessionProxy) && (((IStaticSingleSurveyLogSessionProxy)obj).swigCPtr == swigCPtr);
}
public int hashCode() {
	return (int)swigCPtr;
}


}
