/*
 * Wraps a native tectonic-plate info record, reached through a raw pointer, with getters and
 * setters for its plate, distance and inside flag that forward to WelvavexSsiGnssJNI. swigCMemOwn
 * decides whether this wrapper frees the native record. delete frees it at most once and zeroes
 * the pointer, and finalize calls delete when the wrapper is collected.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TectonicPlateInfoProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected TectonicPlateInfoProxy(long cPtr, boolean cMemoryOwnership) {
        this.swigCMemOwn = cMemoryOwnership;
        this.swigCPtr = cPtr;
    }

    /**
     * Returns 0 for null, so a null wrapper maps to pointer 0.
     */
    protected static long getCPtr(TectonicPlateInfoProxy obj) {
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
                // Cleared before the native delete, and the method is synchronized, so a second
                // call from finalize or another thread never frees the record twice.
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_TectonicPlateInfoProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (!(obj instanceof TectonicPlateInfoProxy)) {
            return false;
        }
        // Equality is by native address, so two wrappers of the same record are equal even when
        // only one of them owns it.
        if (((TectonicPlateInfoProxy) obj).swigCPtr == this.swigCPtr) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the address, which stays consistent with equals.
        return (int) this.swigCPtr;
    }

    public TectonicPlateInfoProxy() {
        this(WelvavexSsiGnssJNI.new_TectonicPlateInfoProxy__SWIG_0(), true);
    }

    public TectonicPlateInfoProxy(TectonicPlateProxy tectonicPlate, double distance, boolean inside) {
        this(WelvavexSsiGnssJNI.new_TectonicPlateInfoProxy__SWIG_1(tectonicPlate.swigValue(), distance, inside), true);
    }

    public TectonicPlateProxy getTectonicPlate() {
        // Passes this beside the pointer, as each accessor here does, and turns the returned
        // native code back into a constant.
        return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getTectonicPlate(this.swigCPtr, this));
    }

    public void setTectonicPlate(TectonicPlateProxy value) {
        WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setTectonicPlate(this.swigCPtr, this, value.swigValue());
    }

    public boolean getInside() {
        return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getInside(this.swigCPtr, this);
    }

    public void setInside(boolean value) {
        WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setInside(this.swigCPtr, this, value);
    }

    public double getDistance() {
        return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getDistance(this.swigCPtr, this);
    }

    public void setDistance(double value) {
        WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setDistance(this.swigCPtr, this, value);
    }
}
