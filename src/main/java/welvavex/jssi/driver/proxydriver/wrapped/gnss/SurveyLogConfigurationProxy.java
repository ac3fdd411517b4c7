/*
 * Wraps a native survey log configuration by pointer. It is built from an antenna height
 * configuration wrapper and exposes that configuration through a getter and a setter that pass
 * pointers through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogConfigurationProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected SurveyLogConfigurationProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    /**
     * A null wrapper maps to pointer 0, which is what the constructor and the setter send to
     * native code for a null argument.
     */
    protected static long getCPtr(SurveyLogConfigurationProxy proxy) {
        if (proxy == null) {
            return 0L;
        }
        return proxy.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveyLogConfigurationProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SurveyLogConfigurationProxy && ((SurveyLogConfigurationProxy) o).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy proxy) {
        this(WelvavexSsiGnssJNI.new_SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy.getCPtr(proxy), proxy), true);
    }

    public AntennaHeightConfigurationProxy getAntennaHeightConfiguration() {
        long pointer = WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_getAntennaHeightConfiguration(this.swigCPtr, this);
        // Returns null for a 0 pointer and otherwise a fresh wrapper that does not own the memory,
        // so its delete only clears its own pointer and never frees the native object.
        return pointer == 0L ? null : new AntennaHeightConfigurationProxy(pointer, false);
    }

    public void setAntennaHeightConfiguration(AntennaHeightConfigurationProxy proxy) {
        WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_setAntennaHeightConfiguration(this.swigCPtr, this,
                AntennaHeightConfigurationProxy.getCPtr(proxy), proxy);
    }
}
