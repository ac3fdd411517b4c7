/*
 * Wraps a natively allocated string vector behind a raw pointer and forwards size, add and get
 * through WelvavexSsiGnssJNI. The public constructor creates a vector that this wrapper owns and
 * frees in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class StringVectorGNSS {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected StringVectorGNSS(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    protected static long getCPtr(StringVectorGNSS gnss) {
        if (gnss == null) {
            return 0L;
        }
        return gnss.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Frees native memory only when this wrapper owns it, and zeroes the pointer either way, so
     * later calls, including the one from finalize, do nothing more.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_StringVectorGNSS(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringVectorGNSS && ((StringVectorGNSS) o).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the pointer, consistent with equals comparing pointers.
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.StringVectorGNSS_size(this.swigCPtr, this);
    }

    public void add(String s) {
        WelvavexSsiGnssJNI.StringVectorGNSS_add(this.swigCPtr, this, s);
    }

    public String get(int i) {
        return WelvavexSsiGnssJNI.StringVectorGNSS_get(this.swigCPtr, this, i);
    }

    public StringVectorGNSS() {
        this(WelvavexSsiGnssJNI.new_StringVectorGNSS(), true);
    }
}
