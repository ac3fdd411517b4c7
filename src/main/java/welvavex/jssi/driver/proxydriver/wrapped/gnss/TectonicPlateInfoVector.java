/*
 * Wraps a native list of TectonicPlateInfoProxy records behind a pointer, forwarding size, add and
 * indexed get to WelvavexSsiGnssJNI. Ownership, delete and equality follow the same rules as in
 * TectonicPlateInfoProxy, and the no-argument constructor creates a list that this wrapper owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TectonicPlateInfoVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected TectonicPlateInfoVector(long cPtr, boolean cMemoryOwnership) {
        this.swigCMemOwn = cMemoryOwnership;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(TectonicPlateInfoVector obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_TectonicPlateInfoVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (!(obj instanceof TectonicPlateInfoVector)) {
            return false;
        }
        if (((TectonicPlateInfoVector) obj).swigCPtr == this.swigCPtr) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.TectonicPlateInfoVector_size(this.swigCPtr, this);
    }

    public void add(TectonicPlateInfoProxy item) {
        // The item's raw pointer is sent to the native side, and getCPtr sends a null item as
        // pointer 0.
        WelvavexSsiGnssJNI.TectonicPlateInfoVector_add(this.swigCPtr, this, TectonicPlateInfoProxy.getCPtr(item), item);
    }

    public TectonicPlateInfoProxy get(int index) {
        // The returned wrapper is built with ownership false, so its delete or finalize never
        // frees the element.
        return new TectonicPlateInfoProxy(WelvavexSsiGnssJNI.TectonicPlateInfoVector_get(this.swigCPtr, this, index), false);
    }

    public TectonicPlateInfoVector() {
        this(WelvavexSsiGnssJNI.new_TectonicPlateInfoVector(), true);
    }
}
