/*
 * Wraps a native calibration container in a Java object that holds its address in swigCPtr and
 * forwards each call through WelvavexSsiCommonJNI, passing that address and the wrapper itself.
 * Steps, listeners, parameters and requirements cross the boundary as the addresses of their own
 * wrappers, taken with getCPtr. Enum arguments cross as their swigValue integers. Whether delete
 * frees the native container depends on swigCMemOwn, which is set at construction, and finalize
 * calls delete when the wrapper is collected.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationContainerProxy {
  /**
   * Native address; it is zero after delete, and every later call then passes zero to the native
   * side.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper must free the native object; delete clears it before freeing.
   */
  protected boolean swigCMemOwn;
  
  public ICalibrationContainerProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationContainerProxy obj)
  {
    // A null wrapper maps to 0, so a null argument reaches the native side as a zero address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * The first call frees the native object only if owned, then zeroes the pointer whether owned or
   * not, so any further call, including the one from finalize, does nothing.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationContainerProxy)) {
      // Identity is the native address, so two wrappers around the same object are equal even if
      // only one of them owns it.
      equal = ((ICalibrationContainerProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    // Keeps only the low 32 bits, e.g. address 0x100000010 hashes to 0x10; equal addresses still
    // give equal hashes.
    return (int)swigCPtr;
  }
  
  public ICalibrationStepVector getSteps()
  {
    // The returned vector wrapper owns its native object, so its own delete or finalize frees it,
    // not this container's.
    return new ICalibrationStepVector(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getSteps(swigCPtr, this), true);
  }
  
  public void setSteps(ICalibrationStepVector value)
  {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_setSteps(swigCPtr, this, ICalibrationStepVector.getCPtr(value), value);
  }
  
  public void addCalibrationStepChangedListener(ICalibrationStepChangedListenerProxy listener)
  {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_addCalibrationStepChangedListener(swigCPtr, this, ICalibrationStepChangedListenerProxy.getCPtr(listener), listener);
  }
  
  public void removeCalibrationStepChangedListener(ICalibrationStepChangedListenerProxy listener)
  {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_removeCalibrationStepChangedListener(swigCPtr, this, ICalibrationStepChangedListenerProxy.getCPtr(listener), listener);
  }
  
  public CalibrationTypeProxy getType()
  {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getType(swigCPtr, this));
  }
  
  public void runCalibrationBlocking(ICalibrationParameterVector params)
  {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_runCalibrationBlocking(swigCPtr, this, ICalibrationParameterVector.getCPtr(params), params);
  }
  
  public void onCalibrationStepChanged(ICalibrationStepProxy event)
  {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_onCalibrationStepChanged(swigCPtr, this, ICalibrationStepProxy.getCPtr(event), event);
  }
  
  public ICalibrationParameterProxy createParameter(CalibrationParameterTypeProxy paramType)
  {
    // A null paramType throws NullPointerException before any native call; a zero result becomes
    // null, and any other address becomes an owning wrapper.
    long cPtr = WelvavexSsiCommonJNI.ICalibrationContainerProxy_createParameter(swigCPtr, this, paramType.swigValue());
    return (cPtr == 0) ? null : new ICalibrationParameterProxy(cPtr, true);
  }
  
  public CalibrationParameterTypeVector listSupportedCalibrationParameterTypes()
  {
    return new CalibrationParameterTypeVector(WelvavexSsiCommonJNI.ICalibrationContainerProxy_listSupportedCalibrationParameterTypes(swigCPtr, this), true);
  }
  
  public boolean isSupported(CalibrationParameterTypeProxy paramType)
  {
    return WelvavexSsiCommonJNI.ICalibrationContainerProxy_isSupported(swigCPtr, this, paramType.swigValue());
  }
  
  public ICalibrationRequirementProxy getCalibrationRequirement(CalibrationRequirementTypeProxy reqType)
  {
    // Wrapped with ownership off, so deleting the returned requirement zeroes its pointer but
    // never frees it.
    return new ICalibrationRequirementProxy(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getCalibrationRequirement(swigCPtr, this, reqType.swigValue()), false);
  }
  
  public CalibrationRequirementTypeVector listSupportedCalibrationRequirementTypes()
  {
    return new CalibrationRequirementTypeVector(WelvavexSsiCommonJNI.ICalibrationContainerProxy_listSupportedCalibrationRequirementTypes(swigCPtr, this), true);
  }
}
