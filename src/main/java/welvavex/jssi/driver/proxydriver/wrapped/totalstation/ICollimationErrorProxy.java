/*
 * Wraps a native collimation error as a Java object whose two getters read horizontal and vertical
 * angle values from native code. Nothing is converted or cached in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ICollimationErrorProxy extends IInstrumentErrorProxy {
    private long swigCPtr;

    protected ICollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiTotalStationJNI.ICollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(ICollimationErrorProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Frees the native object only when this proxy owns it, and clears the flag first so a second
     * call does nothing. It then zeroes the pointer and lets the superclass clear its own.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ICollimationErrorProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object object) {
        return object instanceof ICollimationErrorProxy && ((ICollimationErrorProxy)object).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public double getHorizontalAngle() {
        return WelvavexSsiTotalStationJNI.ICollimationErrorProxy_getHorizontalAngle(this.swigCPtr, this);
    }

    public double getVerticalAngle() {
        return WelvavexSsiTotalStationJNI.ICollimationErrorProxy_getVerticalAngle(this.swigCPtr, this);
    }
}
