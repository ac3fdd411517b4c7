package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Access to the target aiming parameters.
 */
public class ISsiTargetAimingProxy extends ISsiInterfaceProxy {

    private long swigCPtr;

    protected ISsiTargetAimingProxy(long cPtr, boolean cMemoryOwn) {
        // The base class receives the upcast pointer, and this class keeps the derived one.
        super(WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiTargetAimingProxy obj) {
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
                // The flag is cleared before the free so a repeated delete() is harmless.
                WelvavexSsiTotalStationJNI.delete_ISsiTargetAimingProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ISsiTargetAimingProxy) && (((ISsiTargetAimingProxy) obj).swigCPtr == swigCPtr);
    }

    @Override
    public int hashCode() {
        return (int)swigCPtr;
    }

  /**
    * Returns list of ParameterTypes supported by the implementation
    */
  public TargetAimingParameterTypeVector listSupportedParameterTypes() {
    // The caller owns the returned vector.
    return new TargetAimingParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_listSupportedParameterTypes(swigCPtr, this), true);
  }

  /**
   * Returns true in case the paramType is supported by the implementation
   */
  public boolean isSupported(TargetAimingParameterTypeProxy paramType)
  {
    return WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_isSupported(swigCPtr, this, paramType.swigValue());
  }

  /**
    * Returns the instance of the ParameterType implementation
    */
  public ITargetAimingParameterProxy getTargetAimingParameter(TargetAimingParameterTypeProxy paramType) {
    // Returns null when no parameter instance exists; the wrapper does not own the native object.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_getTargetAimingParameter(swigCPtr, this, paramType.swigValue());
    return (cPtr == 0) ? null : new ITargetAimingParameterProxy(cPtr, false);
  }

  /**
    * Sets the instance of the parameter implementation
    */
  public void setTargetAimingParameter(ITargetAimingParameterProxy param) {
    // The parameter keeps its own ownership; only its pointer is passed.
    WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_setTargetAimingParameter(swigCPtr, this, ITargetAimingParameterProxy.getCPtr(param), param);
  }

  public static ISsiTargetAimingProxy getTargetAiming(ISsiInterfaceProxy replace) {
    // Returns null when target aiming is not available on the interface.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_getTargetAiming(ISsiInterfaceProxy.getCPtr(replace), replace);
    return (cPtr == 0) ? null : new ISsiTargetAimingProxy(cPtr, false);
  }

}
