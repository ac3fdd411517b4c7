/*
 * Wraps a native calibration result and exposes only its result type, which swigToEnum maps from a
 * native integer. ICalibrationResultVector.get returns these as non-owning wrappers, so delete on
 * one of those zeroes the pointer without freeing the result.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationResultProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationResultProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * The ownership flag is cleared before the native delete, so repeated calls, or finalize after
   * an explicit delete, free nothing.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationResultProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationResultProxy)) {
      equal = ((ICalibrationResultProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public CalibrationResultTypeProxy getCalibrationResultType()
  {
    return CalibrationResultTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationResultProxy_getCalibrationResultType(swigCPtr, this));
  }
}
