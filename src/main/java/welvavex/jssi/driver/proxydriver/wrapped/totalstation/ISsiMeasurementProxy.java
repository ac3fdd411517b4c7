/*
 * Wraps a native measurement interface for Java callers. getSsiMeasurement turns a generic
 * interface proxy into this type. After that, listener registration, capability checks, parameter
 * creation, measure, getLastMeasurementData and cancelMeasure each forward to
 * WelvavexSsiTotalStationJNI with the stored pointer and this object. Passing this keeps the proxy
 * reachable until the native call returns, so finalize() cannot run in the middle of a call.
 * Results come back as enum constants, as null-checked new wrappers, or as new wrappers marked as
 * owning what they hold.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Java handle for a native measurement interface; every call forwards this object's native pointer
 * to WelvavexSsiTotalStationJNI, so using it after delete() passes a zero pointer.
 */
public class ISsiMeasurementProxy extends ISsiInterfaceProxy {
  /**
   * Address of the native object as this type, kept apart from the upcast address handed to the
   * superclass; set to zero by delete().
   */
  private long swigCPtr;

  protected ISsiMeasurementProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass stores the address returned by the upcast call, while this class keeps the
    // original cPtr for its own native calls.
    super(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiMeasurementProxy obj) {
    // A null proxy maps to pointer 0, which is what the native side then receives for a missing
    // argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning proxy frees the native object; proxies built by getSsiMeasurement pass
      // false and skip this branch.
      if (swigCMemOwn) {
        // The inherited flag is cleared before the native delete, so a later delete() on this
        // proxy finds it false and does not free the object again.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMeasurementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The superclass's delete() runs on every call, including when swigCPtr was already zero.
    super.delete();
  }

  public boolean equals(Object obj) {
    // Identity is the native address: two proxies over the same native object are equal, and any
    // two deleted proxies are equal because both hold 0.
    boolean equal = false;
    if (obj instanceof ISsiMeasurementProxy)
      equal = (((ISsiMeasurementProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits, e.g. pointers 0x100000010 and 0x10 both hash to 16;
    // equal proxies still share a hash.
    return (int)swigCPtr;
  }

  public void addMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    // A null listener is sent as pointer 0 together with a null Java reference.
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_addMeasurementStateChangedListener(swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_removeMeasurementStateChangedListener(swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public MeasurementStateProxy getMeasurementState() {
    // The native call returns an int that swigToEnum maps back to a MeasurementStateProxy
    // constant.
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getMeasurementState(swigCPtr, this));
  }

  public MeasurementTypeVector listSupportedMeasurementTypes() {
    // The new vector wrapper is marked as owning the native list it holds.
    return new MeasurementTypeVector(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementTypes(swigCPtr, this), true);
  }

  public boolean isMeasurementTypeSupported(MeasurementTypeProxy measurementtype) {
    // A null measurementtype throws NullPointerException at swigValue() before any native call is
    // made.
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementTypeSupported(swigCPtr, this, measurementtype.swigValue());
  }

  public MeasurementParameterTypeVector listSupportedMeasurementParameterTypes(MeasurementTypeProxy measurementtype) {
    return new MeasurementParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementParameterTypes(swigCPtr, this, measurementtype.swigValue()), true);
  }

  public boolean isMeasurementParameterSupported(MeasurementTypeProxy measurementtype, MeasurementParameterTypeProxy mptype) {
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementParameterSupported(swigCPtr, this, measurementtype.swigValue(), mptype.swigValue());
  }

  public IMeasurementParameterProxy createMeasurementParameter(MeasurementParameterTypeProxy mptype) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_createMeasurementParameter(swigCPtr, this, mptype.swigValue());
    // Pointer 0 from the native side becomes null; anything else becomes a wrapper owned by the
    // caller.
    return (cPtr == 0) ? null : new IMeasurementParameterProxy(cPtr, true);
  }

  public TSObservationContainerProxy measure(MeasurementSettingsProxy measurementsettings) {
    // The settings object is passed next to its pointer, and the returned container wrapper is
    // marked as owning its native data.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_measure(swigCPtr, this, MeasurementSettingsProxy.getCPtr(measurementsettings), measurementsettings), true);
  }

  public TSObservationContainerProxy getLastMeasurementData() {
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getLastMeasurementData(swigCPtr, this), true);
  }

  public void cancelMeasure() {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_cancelMeasure(swigCPtr, this);
  }

  public static ISsiMeasurementProxy getSsiMeasurement(ISsiInterfaceProxy ssiinterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getSsiMeasurement(ISsiInterfaceProxy.getCPtr(ssiinterface), ssiinterface);
    // Returns null when the native lookup yields 0. The wrapper is non-owning, so its delete()
    // zeroes the pointer without freeing the native object.
    return (cPtr == 0) ? null : new ISsiMeasurementProxy(cPtr, false);
  }
}
