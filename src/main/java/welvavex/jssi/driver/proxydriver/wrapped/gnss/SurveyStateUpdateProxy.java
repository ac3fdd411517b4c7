/*
 * Wraps a native survey-state update. The update is built from a SurveyStateProxy's integer code,
 * and its state is read back as a constant. Ownership and deletion follow the same rules as the
 * other native wrappers: delete frees the object once, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyStateUpdateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected SurveyStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(SurveyStateUpdateProxy obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveyStateUpdateProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof SurveyStateUpdateProxy) {
            equal = ((SurveyStateUpdateProxy)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public SurveyStateUpdateProxy(SurveyStateProxy surveyState) {
        // Passes only the integer code across JNI. A null surveyState fails here, before any
        // native object is created.
        this(WelvavexSsiGnssJNI.new_SurveyStateUpdateProxy(surveyState.swigValue()), true);
    }

    public SurveyStateProxy getSurveyState() {
        // Turns the native code back into a constant. swigToEnum throws IllegalArgumentException
        // if the code is not one of the five known states.
        return SurveyStateProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyStateUpdateProxy_getSurveyState(this.swigCPtr, this));
    }
}
