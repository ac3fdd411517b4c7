package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Frame description for scanner function. The frame is polygonal, defined by a list of vertices.
 */
public class IFramePolygonalProxy extends IFrameProxy {
  /**
   * Pointer to the polygonal native object. The base class holds the upcast pointer to the same
   * object, which may differ in value.
   */
  private long swigCPtr;

  public IFramePolygonalProxy(long cPtr, boolean bFutureUse) {
    // The base gets the pointer converted to the base type. This subclass keeps the original for
    // its own native calls.
    super(WelvavexSsiCommonJNI.IFramePolygonalProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFramePolygonalProxy obj) {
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
        // The flag is cleared before the native delete, so a second call or the finalizer cannot
        // free the memory twice.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFramePolygonalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IFramePolygonalProxy)
		if (((IFramePolygonalProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * Vertex list of polygonal frame
   * @return A list of vertex angles
   */
  public HaVaAnglesVector getVertexList() {
    // The returned vector owns its native memory, so it is freed when that wrapper is deleted or
    // finalized.
    return new HaVaAnglesVector(WelvavexSsiCommonJNI.IFramePolygonalProxy_getVertexList(swigCPtr, this), true);
  }

  /**
   * Vertex list of polygonal frame
   * @param vertexList A list of vertex angles
   */
  public void setVertexList(HaVaAnglesVector vertexList) {
    WelvavexSsiCommonJNI.IFramePolygonalProxy_setVertexList(swigCPtr, this, HaVaAnglesVector.getCPtr(vertexList), vertexList);
  }

}
