/*
 * Wraps a native object that carries one initialization state: the constructor passes the state's
 * int to native code and owns the result, and getState converts the stored int back into the
 * matching constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXInitializationStateUpdateProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected RTXInitializationStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(RTXInitializationStateUpdateProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Ownership is cleared before the native delete and the address zeroed after, so a second call
     * or a later finalize frees nothing twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_RTXInitializationStateUpdateProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object obj) {
        return obj instanceof RTXInitializationStateUpdateProxy ? ((RTXInitializationStateUpdateProxy)obj).swigCPtr == this.swigCPtr : false;
    }

    /**
     * Hashes the low 32 bits of the address, matching equals, which compares addresses.
     */
    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public RTXInitializationStateUpdateProxy(RTXInitializationStateProxy state) {
        this(WelvavexSsiGnssJNI.new_RTXInitializationStateUpdateProxy(state.swigValue()), true);
    }

    public RTXInitializationStateProxy getState() {
        return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.RTXInitializationStateUpdateProxy_getState(this.swigCPtr, this));
    }
}
