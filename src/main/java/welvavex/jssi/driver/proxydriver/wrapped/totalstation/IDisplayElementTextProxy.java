/*
 * Wraps a native text display element, whose text and start point are both read and written
 * through native calls on the stored pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDisplayElementTextProxy extends IDisplayElementProxy {
    private long swigCPtr;

    /**
     * The base element receives the upcast pointer, and this class keeps the text-typed one.
     */
    protected IDisplayElementTextProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDisplayElementTextProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDisplayElementTextProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof IDisplayElementTextProxy && ((IDisplayElementTextProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * Each call builds a new owning PointProxy, so repeated calls give separate Java objects that
     * compare equal only when native code returned the same pointer.
     */
    public PointProxy getStartPoint() {
        return new PointProxy(WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_getStartPoint(this.swigCPtr, this), true);
    }

    public void setStartPoint(PointProxy startPoint) {
        WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_setStartPoint(this.swigCPtr, this, PointProxy.getCPtr(startPoint), startPoint);
    }

    public String getText() {
        return WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_getText(this.swigCPtr, this);
    }

    /**
     * The Java string is handed to native code as it is; no length or content check happens here.
     */
    public void setText(String text) {
        WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_setText(this.swigCPtr, this, text);
    }
}
