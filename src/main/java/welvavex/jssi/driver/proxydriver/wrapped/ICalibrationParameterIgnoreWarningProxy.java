/*
 * Wraps a native calibration parameter that carries a parameter type and an ignore flag; getIgnore
 * and setIgnore read and write that flag through WelvavexSsiCommonJNI using the stored address,
 * and delete frees the object only when swigCMemOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterIgnoreWarningProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationParameterIgnoreWarningProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationParameterIgnoreWarningProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Clears the ownership flag before the native delete and zeroes the pointer afterwards, so
   * repeated calls or a later finalize free nothing.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationParameterIgnoreWarningProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationParameterIgnoreWarningProxy)) {
      equal = ((ICalibrationParameterIgnoreWarningProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public CalibrationParameterTypeProxy getCalibrationParameterType()
  {
    // The native integer is mapped back to a CalibrationParameterTypeProxy constant by swigToEnum.
    return CalibrationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationParameterIgnoreWarningProxy_getCalibrationParameterType(swigCPtr, this));
  }
  
  public boolean getIgnore()
  {
    return WelvavexSsiCommonJNI.ICalibrationParameterIgnoreWarningProxy_getIgnore(swigCPtr, this);
  }
  
  public void setIgnore(boolean ignore)
  {
    WelvavexSsiCommonJNI.ICalibrationParameterIgnoreWarningProxy_setIgnore(swigCPtr, this, ignore);
  }
}
