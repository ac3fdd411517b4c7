package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Frame description for scanner function. The frame is defined by 2 parameters: start and stop vertical
 * angles. 
 */
public class IFrameRingProxy extends IFrameProxy {
  /**
   * Pointer of the ring type. The base stores the converted base pointer.
   */
  private long swigCPtr;

  public IFrameRingProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiCommonJNI.IFrameRingProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameRingProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
protected void finalize() {
    delete();
  }

  @Override
public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameRingProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IFrameRingProxy)
		if (((IFrameRingProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * Start of the vertical frame.
   * @return Start vertical angle
   */
  public double getStartVerticalAngle() {
    // Angles are passed through unchanged. No range or order between start and stop is checked on
    // this side.
    return WelvavexSsiCommonJNI.IFrameRingProxy_getStartVerticalAngle(swigCPtr, this);
  }

  /**
   * Start of the vertical frame.
   * @param startVerticalAngle Start vertical angle
   */
  public void setStartVerticalAngle(double startVerticalAngle) {
    // Writes straight into the native frame. Other wrappers of the same object see the change.
    WelvavexSsiCommonJNI.IFrameRingProxy_setStartVerticalAngle(swigCPtr, this, startVerticalAngle);
  }

  /**
   * Stop of the vertical frame.
   * @return Stop vertical angle
   */
  public double getStopVerticalAngle() {
    return WelvavexSsiCommonJNI.IFrameRingProxy_getStopVerticalAngle(swigCPtr, this);
  }

  /**
   * Stop of the vertical frame.
   * @param stopVerticalAngle Stop vertical angle
   */
  public void setStopVerticalAngle(double stopVerticalAngle) {
    WelvavexSsiCommonJNI.IFrameRingProxy_setStopVerticalAngle(swigCPtr, this, stopVerticalAngle);
  }

}
