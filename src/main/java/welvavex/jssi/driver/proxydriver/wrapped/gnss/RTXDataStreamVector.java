/*
 * Wraps a native growable list of data stream values, holding its address and whether this object
 * must free it; add stores a constant's int value and get turns the native int back into a
 * constant through RTXDataStreamProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXDataStreamVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected RTXDataStreamVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(RTXDataStreamVector obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Frees native memory only when owned, clears ownership first and zeroes the address, so
     * repeated calls, including the one from finalize, do nothing more.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_RTXDataStreamVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object obj) {
        return obj instanceof RTXDataStreamVector ? ((RTXDataStreamVector)obj).swigCPtr == this.swigCPtr : false;
    }

    /**
     * Equal objects share an address, so hashing the truncated address keeps equals and hashCode
     * consistent.
     */
    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.RTXDataStreamVector_size(this.swigCPtr, this);
    }

    public void add(RTXDataStreamProxy v) {
        WelvavexSsiGnssJNI.RTXDataStreamVector_add(this.swigCPtr, this, v.swigValue());
    }

    public RTXDataStreamProxy get(int i) {
        return RTXDataStreamProxy.swigToEnum(WelvavexSsiGnssJNI.RTXDataStreamVector_get(this.swigCPtr, this, i));
    }

    public RTXDataStreamVector() {
        this(WelvavexSsiGnssJNI.new_RTXDataStreamVector(), true);
    }
}
