/*
 * Wraps a service-info object reached through a long pointer and passes each call, with that
 * pointer, to static methods of WelvavexSsiTotalStationJNI. getSsiServiceInfo builds a non-owning
 * wrapper from a base interface proxy, and getInfo looks up one entry by type. delete, which
 * finalize also runs, releases the object only when the wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * defines IServiceInfo list for the service
 */
public class ISsiServiceInfoProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
        // The superclass gets the pointer converted by the upcast call, while swigCPtr keeps the
        // unconverted one that every call here uses.
        super(WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiServiceInfoProxy obj) {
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
                WelvavexSsiTotalStationJNI.delete_ISsiServiceInfoProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ISsiServiceInfoProxy) && (((ISsiServiceInfoProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        // Keeps the low 32 bits, so pointer 0x100000010 hashes to 16; equal pointers still hash
        // alike.
        return (int)swigCPtr;
    }

  /**
    * Returns the info of the given type, or null if there is none.
    */
  public IServiceInfoProxy getInfo(ServiceInfoTypeProxy infotype) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_getInfo(swigCPtr, this, infotype.swigValue());
    // The false flag leaves ownership with the service-info object, so deleting the returned
    // wrapper releases nothing.
    return (cPtr == 0) ? null : new IServiceInfoProxy(cPtr, false);
  }

  public static ISsiServiceInfoProxy getSsiServiceInfo(ISsiInterfaceProxy replace) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_getSsiServiceInfo(ISsiInterfaceProxy.getCPtr(replace), replace);
    return (cPtr == 0) ? null : new ISsiServiceInfoProxy(cPtr, false);
  }

}
