/*
 * Wraps a native list of calibration parameters, the form in which
 * ICalibrationContainerProxy.runCalibrationBlocking takes its input. size, add and get forward to
 * WelvavexSsiCommonJNI with the stored address. The no-argument constructor creates a native list
 * that this wrapper owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationParameterVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationParameterVector obj)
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
        WelvavexSsiCommonJNI.delete_ICalibrationParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationParameterVector)) {
      equal = ((ICalibrationParameterVector)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiCommonJNI.ICalibrationParameterVector_size(swigCPtr, this);
  }
  
  public void add(ICalibrationParameterProxy value)
  {
    // Passes the element's address, or 0 for a null element, as returned by getCPtr.
    WelvavexSsiCommonJNI.ICalibrationParameterVector_add(swigCPtr, this, ICalibrationParameterProxy.getCPtr(value), value);
  }
  
  public ICalibrationParameterProxy get(int index)
  {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationParameterVector_get(swigCPtr, this, index);
    // Elements come back as non-owning wrappers, so deleting one never frees it; a zero address
    // becomes null. The index is an int, although size returns a long.
    return (cPtr == 0) ? null : new ICalibrationParameterProxy(cPtr, false);
  }
  
  public ICalibrationParameterVector()
  {
    // Created as owner, so delete or finalize on this wrapper frees the native list.
    this(WelvavexSsiCommonJNI.new_ICalibrationParameterVector(), true);
  }
}
