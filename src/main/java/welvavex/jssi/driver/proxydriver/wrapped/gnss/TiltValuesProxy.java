/*
 * Wraps a native pair of tilt values, X and Y, reached through WelvavexSsiGnssJNI calls that take
 * the stored pointer. The public constructors create a native object that this wrapper owns;
 * delete frees it at most once and zeroes the pointer, and finalize calls delete as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TiltValuesProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected TiltValuesProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(TiltValuesProxy obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Ownership is cleared before the native free, so a second call from finalize or another
     * thread cannot free the same object twice.
     */
    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_TiltValuesProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * Equality compares native addresses only, so owning and non-owning wrappers of one object are
     * equal; hashCode truncates the same address.
     */
    public boolean equals(Object obj) {
        return obj instanceof TiltValuesProxy && ((TiltValuesProxy)obj).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public TiltValuesProxy() {
        this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_0(), true);
    }

    public TiltValuesProxy(double tiltX, double tiltY) {
        this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_1(tiltX, tiltY), true);
    }

    public TiltValuesProxy(TiltValuesProxy other) {
        this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_2(getCPtr(other), other), true);
    }

    public double getX() {
        return WelvavexSsiGnssJNI.TiltValuesProxy_getX(this.swigCPtr, this);
    }

    public double getY() {
        return WelvavexSsiGnssJNI.TiltValuesProxy_getY(this.swigCPtr, this);
    }
}
