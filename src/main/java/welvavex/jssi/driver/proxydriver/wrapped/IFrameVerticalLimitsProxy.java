/*
 * Wraps a native vertical-limits object by its address. The two getters pass the stored pointer to
 * WelvavexSsiCommonJNI and return doubles. delete(), which finalize also runs, releases the native
 * object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Vertical limits of a scanner frame.
 */
public class IFrameVerticalLimitsProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * bFutureUse sets the ownership flag. IFrameProxy.getFrameVerticalLimits passes false, so
   * deleting a wrapper made that way never frees the frame's data.
   */
  public IFrameVerticalLimitsProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameVerticalLimitsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native call, so a second delete() from finalize or from
        // another caller cannot free the object twice.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameVerticalLimitsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IFrameVerticalLimitsProxy)
		if (((IFrameVerticalLimitsProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * Minimum vertical angle
   * @return Minimum vertical angle
   */
  public double getVerticalLimitMin() {
    return WelvavexSsiCommonJNI.IFrameVerticalLimitsProxy_getVerticalLimitMin(swigCPtr, this);
  }

  /**
   * Maximum vertical angle 
   * @return Maximum vertical angle
   */
  public double getVerticalLimitMax() {
    return WelvavexSsiCommonJNI.IFrameVerticalLimitsProxy_getVerticalLimitMax(swigCPtr, this);
  }

}
