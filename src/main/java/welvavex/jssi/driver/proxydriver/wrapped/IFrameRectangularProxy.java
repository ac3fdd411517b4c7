package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Frame description for scanner function. The frame is rectangular, defined by two opposite corners.
 */
public class IFrameRectangularProxy extends IFrameProxy {
  /**
   * Pointer of the rectangular type, kept apart from the upcast pointer held by the base.
   */
  private long swigCPtr;

  public IFrameRectangularProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiCommonJNI.IFrameRectangularProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameRectangularProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IFrameRectangularProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IFrameRectangularProxy)
		if (((IFrameRectangularProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * Horizontal and vertical angles of the upper left corner
   * @return Angles of upper left corner
   */
  public HaVaAnglesProxy getUpperLeftCorner() {
    // The corner wrapper does not own its memory, so it depends on this frame staying alive.
    return new HaVaAnglesProxy(WelvavexSsiCommonJNI.IFrameRectangularProxy_getUpperLeftCorner(swigCPtr, this), false);
  }

  /**
   * Horizontal and vertical angles of the lower right corner
   * @return Angles of lower right corner
   */
  public HaVaAnglesProxy getLowerRightCorner() {
    return new HaVaAnglesProxy(WelvavexSsiCommonJNI.IFrameRectangularProxy_getLowerRightCorner(swigCPtr, this), false);
  }

  /**
   * Set the opposite angular limits of rectangular frame
   * @param upperLeft_first Angles of the upper left corner
   * @param lowerRight_first Angles of the lower right corner
   */
  public void setOppositeCorners(HaVaAnglesProxy upperLeft_first, HaVaAnglesProxy lowerRight_first) {
    // Null corners are passed as pointer zero. How native handles that is not checked here.
    WelvavexSsiCommonJNI.IFrameRectangularProxy_setOppositeCorners(swigCPtr, this, HaVaAnglesProxy.getCPtr(upperLeft_first), upperLeft_first, HaVaAnglesProxy.getCPtr(lowerRight_first), lowerRight_first);
  }

}
