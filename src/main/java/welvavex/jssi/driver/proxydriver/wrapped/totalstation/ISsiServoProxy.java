package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Defines services for servo driven turning.
 */
public class ISsiServoProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiServoProxy(long cPtr, boolean cMemoryOwn) {
        // Base and derived classes each hold their own pointer for the same native object.
        super(WelvavexSsiTotalStationJNI.ISsiServoProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiServoProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                // Only an owning wrapper frees native memory; the flag is cleared first so the
                // free happens once.
                WelvavexSsiTotalStationJNI.delete_ISsiServoProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ISsiServoProxy) && (((ISsiServoProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        return (int)swigCPtr;
    }

    /**
     * Add the ITurnToStateChanged event handler
     */
    public void addTurnToStateChangedListener(ITurnToStateChangedListenerProxy value) {
        // The Java listener object is passed along with its pointer so it stays reachable during
        // the native call.
        WelvavexSsiTotalStationJNI.ISsiServoProxy_addTurnToStateChangedListener(swigCPtr, this, ITurnToStateChangedListenerProxy.getCPtr(value), value);
    }

    /**
     * Remove the ITurnToStateChanged event handler
     */
    public void removeTurnToStateChangedListener(ITurnToStateChangedListenerProxy value) {
        WelvavexSsiTotalStationJNI.ISsiServoProxy_removeTurnToStateChangedListener(swigCPtr, this, ITurnToStateChangedListenerProxy.getCPtr(value), value);
    }

    /**
     * Returns the current state of the turning.
     */
    public TurnToStateProxy getTurnToState() {
        // The native integer is mapped back to the enum constant.
        return TurnToStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiServoProxy_getTurnToState(swigCPtr, this));
    }

    /**
     * Returns list of the TurnToParameter types supported by the Servo
     */
    public TurnToParameterTypeVector listSupportedTurnToParameterTypes() {
        // The returned vector owns its native copy (true) and frees it when deleted.
        return new TurnToParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiServoProxy_listSupportedTurnToParameterTypes(swigCPtr, this), true);
    }

    /**
     * Returns True in case the type of TurnToParameter is supported
     */
    public boolean isTurnToParameterSupported(TurnToParameterTypeProxy type) {
        return WelvavexSsiTotalStationJNI.ISsiServoProxy_isTurnToParameterSupported(swigCPtr, this, type.swigValue());
    }

    /**
     * Returns list of TurnToFeatureTypes supported by the TurnToParameter type
     */
    public TurnToFeatureTypeVector listSupportedTurnToFeatureTypes(TurnToParameterTypeProxy parameterType) {
        // The list depends on the parameter type passed in; the caller owns the returned vector.
        return new TurnToFeatureTypeVector(WelvavexSsiTotalStationJNI.ISsiServoProxy_listSupportedTurnToFeatureTypes(swigCPtr, this, parameterType.swigValue()), true);
    }

    /**
     * Returns True if TurnToFeatureType is supported by the TurnToParameterType
     */
    public boolean isTurnToFeatureSupported(TurnToParameterTypeProxy parameterType, TurnToFeatureTypeProxy featureType) {
        return WelvavexSsiTotalStationJNI.ISsiServoProxy_isTurnToFeatureSupported(swigCPtr, this, parameterType.swigValue(), featureType.swigValue());
    }

    /**
     * Creates new instance of TurnToParameter of the given type, or null
     */
    public ITurnToParameterProxy createTurnToParameter(TurnToParameterTypeProxy parameterType) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_createTurnToParameter(swigCPtr, this, parameterType.swigValue());
        // A new parameter is owned by the caller (true), and null is returned when the type cannot
        // be created.
        return (cPtr == 0) ? null : new ITurnToParameterProxy(cPtr, true);
    }

    /**
     * Creates new instance of ITurnToFeature interface
     */
    public ITurnToFeatureProxy createTurnToFeature(TurnToFeatureTypeProxy parameterType) {
        // The created feature is owned by the caller and freed when the wrapper is deleted.
        long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_createTurnToFeature(swigCPtr, this, parameterType.swigValue());
        return (cPtr == 0) ? null : new ITurnToFeatureProxy(cPtr, true);
    }

    /**
     * Initiates the turning with the given parameter
     */
    public void turnTo(ITurnToParameterProxy settings) {
        // This overload takes an ITurnToParameterProxy; the other takes TurnToSettingsProxy, and
        // each maps to its own native entry point.
        WelvavexSsiTotalStationJNI.ISsiServoProxy_turnTo__SWIG_0(swigCPtr, this, ITurnToParameterProxy.getCPtr(settings), settings);
    }

    /**
     * Initiates the turning to the target direction that is given by the settings.
     */
    public void turnTo(TurnToSettingsProxy value) {
        WelvavexSsiTotalStationJNI.ISsiServoProxy_turnTo__SWIG_1(swigCPtr, this, TurnToSettingsProxy.getCPtr(value), value);
    }

    /**
     * Cancel the active turning operation
     */
    public void cancelTurnTo() {
        WelvavexSsiTotalStationJNI.ISsiServoProxy_cancelTurnTo(swigCPtr, this);
    }

    public static ISsiServoProxy getSsiServo(ISsiInterfaceProxy replace) {
        // Returns null if the interface has no servo support; the wrapper does not own the result.
        long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_getSsiServo(ISsiInterfaceProxy.getCPtr(replace), replace);
        return (cPtr == 0) ? null : new ISsiServoProxy(cPtr, false);
    }

}
