/*
 * Wraps a native calibration requirement whose only query, getType, maps the native integer to a
 * CalibrationRequirementTypeProxy constant through swigToEnum.
 * ICalibrationContainerProxy.getCalibrationRequirement builds these wrappers without ownership, so
 * delete on them zeroes the pointer but frees nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationRequirementProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationRequirementProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationRequirementProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationRequirementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationRequirementProxy)) {
      equal = ((ICalibrationRequirementProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    // Truncates the address to its low 32 bits, which stays consistent with equals comparing the
    // full address.
    return (int)swigCPtr;
  }
  
  public CalibrationRequirementTypeProxy getType()
  {
    return CalibrationRequirementTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationRequirementProxy_getType(swigCPtr, this));
  }
}
