/*
 * Wraps a native update object that carries one set of tilt values, with the same ownership and
 * delete rules as TiltValuesProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TiltValuesUpdateProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected TiltValuesUpdateProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(TiltValuesUpdateProxy obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_TiltValuesUpdateProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object obj) {
        return obj instanceof TiltValuesUpdateProxy && ((TiltValuesUpdateProxy)obj).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public TiltValuesUpdateProxy(TiltValuesProxy tiltValues) {
        // The tilt values are passed both as a pointer and as the wrapper, which keeps the wrapper
        // reachable for the duration of the native call.
        this(WelvavexSsiGnssJNI.new_TiltValuesUpdateProxy__SWIG_0(TiltValuesProxy.getCPtr(tiltValues), tiltValues), true);
    }

    public TiltValuesUpdateProxy(TiltValuesUpdateProxy update) {
        this(WelvavexSsiGnssJNI.new_TiltValuesUpdateProxy__SWIG_1(getCPtr(update), update), true);
    }

    /**
     * Each call wraps a new native result with ownership set, so every returned object is freed by
     * its own delete or finalize, independent of this update.
     */
    public TiltValuesProxy getTiltValues() {
        return new TiltValuesProxy(WelvavexSsiGnssJNI.TiltValuesUpdateProxy_getTiltValues(this.swigCPtr, this), true);
    }
}
