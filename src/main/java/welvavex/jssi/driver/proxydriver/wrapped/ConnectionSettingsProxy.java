/*
 * Wraps a native connection-settings object by its raw pointer and forwards each query to
 * WelvavexSsiCommonJNI, passing the pointer together with the wrapper itself. The ownership flag
 * decides whether delete, called directly or from finalize, frees the native side. Both public
 * constructors create the native object and take ownership of it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionSettingsProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ConnectionSettingsProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Returns 0 for a null wrapper rather than throwing.
     */
    public static long getCPtr(ConnectionSettingsProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Frees the native object only when this wrapper owns it, clearing the flag first; the pointer
     * is zeroed either way, so a second call, including one from finalize, does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ConnectionSettingsProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        return (obj instanceof ConnectionSettingsProxy) && ((ConnectionSettingsProxy) obj).swigCPtr == this.swigCPtr;
    }

    /**
     * The cast keeps only the low 32 bits of the pointer, which stays consistent with equals
     * because equal pointers give equal hashes.
     */
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public ConnectionSettingsProxy(ConnectionTypeProxy connectionType) {
        this(WelvavexSsiCommonJNI.new_ConnectionSettingsProxy__SWIG_0(connectionType.swigValue()), true);
    }

    public ConnectionSettingsProxy(ConnectionTypeProxy connectionType, IConnectionParameterVector connectionParameters) {
        this(WelvavexSsiCommonJNI.new_ConnectionSettingsProxy__SWIG_1(connectionType.swigValue(), IConnectionParameterVector.getCPtr(connectionParameters), connectionParameters), true);
    }

    public ConnectionTypeProxy getConnectionType() {
        return ConnectionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionType(this.swigCPtr, this));
    }

    public IConnectionParameterProxy getConnectionParameter(ConnectionParameterTypeProxy type) {
        // The wrapper is created with ownership false, so deleting or finalizing it never frees
        // the native parameter.
        return new IConnectionParameterProxy(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionParameter(this.swigCPtr, this, type.swigValue()), false);
    }

    public boolean hasConnectionParameter(ConnectionParameterTypeProxy pType) {
        return WelvavexSsiCommonJNI.ConnectionSettingsProxy_hasConnectionParameter(this.swigCPtr, this, pType.swigValue());
    }

    public IConnectionParameterVector getConnectionParameters() {
        // The returned vector wrapper owns its native object, so its delete or finalize frees it.
        return new IConnectionParameterVector(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionParameters(this.swigCPtr, this), true);
    }
}
