package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Frame description for scanner function. 
 */
public class IFrameProxy {
  protected boolean swigCMemOwn;
  /**
   * Zero means no native object, or one that has already been deleted.
   */
  private long swigCPtr;

  public IFrameProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
protected void finalize() {
    delete();
  }

  /**
   * Can be called more than once. After the first call the pointer is zero and later calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFrameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IFrameProxy)
		if (((IFrameProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  // Uses the low 32 bits of the pointer, so equal wrappers always get equal hashes.
	  return (int)this.swigCPtr;
	}
	
  /**
   * Comparison operation of two frames
   * @param otherFrame Frame for comparison
   * @return true if other frame equal to this frame
   */
  public boolean equals(IFrameProxy otherFrame) {
    // The Java objects are passed along with their pointers, so they stay reachable while the
    // native call runs.
    return WelvavexSsiCommonJNI.IFrameProxy_equals(swigCPtr, this, IFrameProxy.getCPtr(otherFrame), otherFrame);
  }

  public FrameTypeProxy getFrameType() {
    return FrameTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IFrameProxy_getFrameType(swigCPtr, this));
  }

  /**
   * Number of frame vertices
   * @return Number of vertices
   */
  public int getNumberOfVertices() {
    return WelvavexSsiCommonJNI.IFrameProxy_getNumberOfVertices(swigCPtr, this);
  }

  /**
   * Clone member
   * @return Clone of this frame, or null if none was created
   */
  public IFrameProxy clone() {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_clone(swigCPtr, this);
    // The clone is a new native object owned by this wrapper. Zero from native gives null, not an
    // empty wrapper.
    return (cPtr == 0) ? null : new IFrameProxy(cPtr, true);
  }

  /**
   * Extension for frame bounds
   */
  public static IFrameBoundsProxy getFrameBounds(IFrameProxy obj) {
    // A null argument becomes pointer zero. The result is null when the frame has no such
    // extension.
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameBounds(getCPtr(obj), obj);
    // The extension view does not own its memory. Deleting it leaves the frame intact, and it must
    // not be used after the frame is deleted.
    return (cPtr == 0) ? null : new IFrameBoundsProxy(cPtr, false);
  }

  /**
   * Extension for limitation in vertical direction
   */
  public static IFrameVerticalLimitsProxy getFrameVerticalLimits(IFrameProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameVerticalLimits(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IFrameVerticalLimitsProxy(cPtr, false);
  }

  /**
   * Extension for a frame which is defined by two vertices only
   */
  public static IFrameRectangularProxy getFrameRectangular(IFrameProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameRectangular(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IFrameRectangularProxy(cPtr, false);
  }

  /**
   * Extension for polygonal frame
   */
  public static IFramePolygonalProxy getFramePolygonal(IFrameProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFramePolygonal(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IFramePolygonalProxy(cPtr, false);
  }

  /**
   * Extension for a ring shaped frame
   */
  public static IFrameRingProxy getFrameRing(IFrameProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameRing(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IFrameRingProxy(cPtr, false);
  }

  /**
   * Extension for a full frame
   */
  public static IFrameFullProxy getFrameFull(IFrameProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameFull(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IFrameFullProxy(cPtr, false);
  }

  /**
   * Extension for a dome frame
   */
  public static IFrameDomeProxy getFrameDome(IFrameProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameDome(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IFrameDomeProxy(cPtr, false);
  }

  /**
   * Extension for an area frame
   */
  public static IFrameAreaProxy getFrameArea(IFrameProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameArea(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IFrameAreaProxy(cPtr, false);
  }

}
