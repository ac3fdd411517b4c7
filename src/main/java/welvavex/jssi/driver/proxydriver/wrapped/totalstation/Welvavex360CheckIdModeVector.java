/*
 * Java handle on a native vector of check-id modes. Elements cross JNI as int values: add sends
 * swigValue() and get converts the stored int back with swigToEnum. Ownership, delete and
 * pointer-based equality follow the swigCMemOwn and swigCPtr pattern, and the public no-argument
 * constructor creates and owns a new empty native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Welvavex360CheckIdModeVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected Welvavex360CheckIdModeVector(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    protected static long getCPtr(Welvavex360CheckIdModeVector vector) {
        return vector == null ? 0L : vector.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_Welvavex360CheckIdModeVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object other) {
        return other instanceof Welvavex360CheckIdModeVector ? ((Welvavex360CheckIdModeVector)other).swigCPtr == this.swigCPtr : false;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * Returns the native element count as a long, while get takes an int index.
     */
    public long size() {
        return WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_size(this.swigCPtr, this);
    }

    /**
     * mode must be non-null; only its int value is stored natively.
     */
    public void add(Welvavex360CheckIdModeProxy mode) {
        WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_add(this.swigCPtr, this, mode.swigValue());
    }

    /**
     * Throws IllegalArgumentException if the stored int matches no known mode.
     */
    public Welvavex360CheckIdModeProxy get(int index) {
        return Welvavex360CheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_get(this.swigCPtr, this, index));
    }

    public Welvavex360CheckIdModeVector() {
        this(WelvavexSsiTotalStationJNI.new_Welvavex360CheckIdModeVector(), true);
    }
}
