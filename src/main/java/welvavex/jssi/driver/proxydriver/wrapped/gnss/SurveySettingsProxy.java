/*
 * Holds a pointer to a native survey-settings object and forwards every getter and setter to JNI,
 * passing both the pointer and this. swigCMemOwn decides whether delete frees the native object.
 * delete runs at most once per pointer because it zeroes the pointer, and finalize calls it as a
 * fallback. The public constructors create owned native objects. The link and correction getters
 * return non-owning wrappers, while getFeatures returns an owning vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveySettingsProxy {
    /**
     * True when this wrapper is responsible for freeing the native object.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected SurveySettingsProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(SurveySettingsProxy obj) {
        // Maps a null wrapper to a 0 pointer for native calls.
        return obj == null ? 0L : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        // Clearing the flag before the native delete, and zeroing the pointer afterwards, keeps
        // repeated or finalizer-driven calls from freeing the object twice.
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveySettingsProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof SurveySettingsProxy) {
            // Two wrappers are equal when they point at the same native object, whoever owns it.
            equal = ((SurveySettingsProxy)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        // Truncates the pointer to its low 32 bits. Equal pointers still give equal hashes.
        return (int)this.swigCPtr;
    }

    public SurveySettingsProxy() {
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_0(), true);
    }

    public SurveySettingsProxy(SurveySettingsProxy value) {
        // Builds a new owned native object from value's native object.
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_1(getCPtr(value), value), true);
    }

    public SurveySettingsProxy(ILinkParameterProxy linkParameter, ICorrectionDataSourceProxy correctionDataSource) {
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_2(ILinkParameterProxy.getCPtr(linkParameter), linkParameter, ICorrectionDataSourceProxy.getCPtr(correctionDataSource), correctionDataSource), true);
    }

    public ILinkParameterProxy getLinkParameter() {
        long cPtr = WelvavexSsiGnssJNI.SurveySettingsProxy_getLinkParameter(this.swigCPtr, this);
        // Returns null for a 0 pointer. The wrapper is non-owning, so dropping it never frees
        // memory held by the settings.
        return cPtr == 0L ? null : new ILinkParameterProxy(cPtr, false);
    }

    public ICorrectionDataSourceProxy getCorrectionDataSource() {
        long cPtr = WelvavexSsiGnssJNI.SurveySettingsProxy_getCorrectionDataSource(this.swigCPtr, this);
        return cPtr == 0L ? null : new ICorrectionDataSourceProxy(cPtr, false);
    }

    public IRTKFeatureVector getFeatures() {
        // The returned vector owns its native memory and frees it on delete.
        return new IRTKFeatureVector(WelvavexSsiGnssJNI.SurveySettingsProxy_getFeatures(this.swigCPtr, this), true);
    }

    public void setLinkParameter(ILinkParameterProxy value) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_setLinkParameter(this.swigCPtr, this, ILinkParameterProxy.getCPtr(value), value);
    }

    public void setCorrectionDataSource(ICorrectionDataSourceProxy value) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_setCorrectionDataSource(this.swigCPtr, this, ICorrectionDataSourceProxy.getCPtr(value), value);
    }

    public void addRTKFeatures(IRTKFeatureProxy features) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_addRTKFeatures(this.swigCPtr, this, IRTKFeatureProxy.getCPtr(features), features);
    }
}
