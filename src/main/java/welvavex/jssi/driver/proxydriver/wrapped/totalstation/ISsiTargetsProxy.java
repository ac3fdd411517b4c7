/*
 * Wraps a target-selection object behind a long pointer and passes every call to
 * WelvavexSsiTotalStationJNI. Listeners for target changes are added and removed by passing their
 * pointers, and the supported target types can be listed or tested. createTarget builds an owned
 * target of one type, setTarget hands a target over, and getCurrentTarget returns a non-owning
 * view of the current selection.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Implements interface for selection of the target.
 */
public class ISsiTargetsProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiTargetsProxy(long cPtr, boolean cMemoryOwn) {
        // Two pointers are kept: the upcast one in the superclass and the unconverted one in
        // swigCPtr, which the calls made here use.
        super(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiTargetsProxy obj) {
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
                WelvavexSsiTotalStationJNI.delete_ISsiTargetsProxy(swigCPtr);
            }
            // The pointer is zeroed even for a non-owning wrapper, so later delete or finalize
            // calls skip the release.
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares pointers, so two wrappers around one object are equal; two deleted
        // wrappers, both at pointer 0, are equal as well.
        return (obj instanceof ISsiTargetsProxy) && (((ISsiTargetsProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        return (int)swigCPtr;
    }

    /**
     * Registers listener of selected target change.
     */
    public void addTargetChangedListener(ITargetChangedListenerProxy l) {
        // The listener is sent as its own pointer together with the Java object.
        WelvavexSsiTotalStationJNI.ISsiTargetsProxy_addTargetChangedListener(swigCPtr, this, ITargetChangedListenerProxy.getCPtr(l), l);
    }

    /**
     * Unregister the specified listener of the selected target change.
     */
    public void removeTargetChangedListener(ITargetChangedListenerProxy l) {
        WelvavexSsiTotalStationJNI.ISsiTargetsProxy_removeTargetChangedListener(swigCPtr, this, ITargetChangedListenerProxy.getCPtr(l), l);
    }

    /**
     * Lists the supported target types.
     */
    public TargetTypeVector listSupportedTargetTypes() {
        return new TargetTypeVector(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_listSupportedTargetTypes(swigCPtr, this), true);
    }

    /**
     * Returns whether the target type is supported or not
     */
    public boolean isTargetSupported(TargetTypeProxy type) {
        // A null type throws NullPointerException at swigValue() before the query is sent.
        return WelvavexSsiTotalStationJNI.ISsiTargetsProxy_isTargetSupported(swigCPtr, this, type.swigValue());
    }

    /**
     * Creates the ITarget instance of the target type.
     */
    public ITargetProxy createTarget(TargetTypeProxy type) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetsProxy_createTarget(swigCPtr, this, type.swigValue());
        // Zero gives null; otherwise the true flag gives the caller ownership of the new target.
        return (cPtr == 0) ? null : new ITargetProxy(cPtr, true);
    }

    /**
     * Returns the currently selected target
     */
    public ITargetProxy getCurrentTarget() {
        // There is no zero check here, so a wrapper is returned whatever pointer comes back, and
        // it does not own the current target.
        return new ITargetProxy(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_getCurrentTarget(swigCPtr, this), false);
    }

    /**
     * Sets the target for the measurement
     */
    public void setTarget(ITargetProxy targetInfo) {
        WelvavexSsiTotalStationJNI.ISsiTargetsProxy_setTarget(swigCPtr, this, ITargetProxy.getCPtr(targetInfo), targetInfo);
    }

    public static ISsiTargetsProxy getSsiTargets(ISsiInterfaceProxy replace) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetsProxy_getSsiTargets(ISsiInterfaceProxy.getCPtr(replace), replace);
        // Zero means the interface is unavailable and gives null; the wrapper made here does not
        // own the object.
        return (cPtr == 0) ? null : new ISsiTargetsProxy(cPtr, false);
    }

}
