/*
 * Wraps a native bitmap display element: its size limits, its pixel stream as a byte array, and a
 * start point. Start points cross the boundary as PointProxy objects, and the stream moves in both
 * directions through arrays the caller supplies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDisplayElementBitmapProxy extends IDisplayElementProxy {
    private long swigCPtr;

    protected IDisplayElementBitmapProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDisplayElementBitmapProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDisplayElementBitmapProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof IDisplayElementBitmapProxy && ((IDisplayElementBitmapProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public int getMaxBitmapWidth() {
        return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getMaxBitmapWidth(this.swigCPtr, this);
    }

    public int getMaxBitmapHeight() {
        return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getMaxBitmapHeight(this.swigCPtr, this);
    }

    public int getStreamLength() {
        return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getStreamLength(this.swigCPtr, this);
    }

    /**
     * The native call fills the caller's array, and its int result is returned unchanged.
     * getStreamLength reports a stream length the caller can use to size that array.
     */
    public int getStream(byte[] stream) {
        return WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getStream(this.swigCPtr, this, stream);
    }

    public void setStream(byte[] stream) {
        WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_setStream(this.swigCPtr, this, stream);
    }

    /**
     * The returned PointProxy owns its native point, so that point is freed when the proxy is
     * deleted or finalized.
     */
    public PointProxy getStartPoint() {
        return new PointProxy(WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_getStartPoint(this.swigCPtr, this), true);
    }

    /**
     * Passing startPoint itself next to its pointer keeps the object reachable for the length of
     * the call, so its finalizer cannot free the native point mid-call. A null startPoint gives a
     * zero pointer.
     */
    public void setStartPoint(PointProxy startPoint) {
        WelvavexSsiTotalStationJNI.IDisplayElementBitmapProxy_setStartPoint(this.swigCPtr, this, PointProxy.getCPtr(startPoint), startPoint);
    }
}
