/*
 * Root wrapper for native display elements. It holds the ownership flag that subclasses share and
 * the base pointer used for bounds and element type. The two static getters convert a base element
 * to its text or bitmap subtype natively, so a caller can read the type and then ask for the
 * matching view.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDisplayElementProxy {
    /**
     * True when this proxy must free the native object; each delete method clears it before
     * freeing, so the object is freed once.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected IDisplayElementProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IDisplayElementProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_IDisplayElementProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object object) {
        return object instanceof IDisplayElementProxy && ((IDisplayElementProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public RectangleProxy getBounds() {
        return new RectangleProxy(WelvavexSsiTotalStationJNI.IDisplayElementProxy_getBounds(this.swigCPtr, this), true);
    }

    /**
     * Maps the native integer code to the enum through swigToEnum.
     */
    public DisplayElementTypeProxy getDisplayElementType() {
        return DisplayElementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementType(this.swigCPtr, this));
    }

    public static IDisplayElementTextProxy getDisplayElementText(IDisplayElementProxy displayElement) {
        long cPtr = WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementText(getCPtr(displayElement), displayElement);
        return cPtr == 0L ? null : new IDisplayElementTextProxy(cPtr, false);
    }

    /**
     * Returns null when the native conversion gives zero. A non-null result does not own the
     * element, so deleting it leaves the native object in place.
     */
    public static IDisplayElementBitmapProxy getDisplayElementBitmap(IDisplayElementProxy displayElement) {
        long cPtr = WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementBitmap(getCPtr(displayElement), displayElement);
        return cPtr == 0L ? null : new IDisplayElementBitmapProxy(cPtr, false);
    }
}
