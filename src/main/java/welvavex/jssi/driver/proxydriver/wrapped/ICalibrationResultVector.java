/*
 * Wraps a native list of calibration results; size, add and get forward to WelvavexSsiCommonJNI
 * using the stored address. The no-argument constructor makes a native list owned by this wrapper
 * and freed by its delete or finalize. Elements returned by get never own their native results.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationResultVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationResultVector obj)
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
        WelvavexSsiCommonJNI.delete_ICalibrationResultVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationResultVector)) {
      equal = ((ICalibrationResultVector)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiCommonJNI.ICalibrationResultVector_size(swigCPtr, this);
  }
  
  public void add(ICalibrationResultProxy value)
  {
    // A null value reaches the native add as address 0 through getCPtr.
    WelvavexSsiCommonJNI.ICalibrationResultVector_add(swigCPtr, this, ICalibrationResultProxy.getCPtr(value), value);
  }
  
  public ICalibrationResultProxy get(int index)
  {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationResultVector_get(swigCPtr, this, index);
    // A zero address becomes null. The index is an int while size returns a long, so positions
    // past Integer.MAX_VALUE cannot be requested.
    return (cPtr == 0) ? null : new ICalibrationResultProxy(cPtr, false);
  }
  
  public ICalibrationResultVector()
  {
    this(WelvavexSsiCommonJNI.new_ICalibrationResultVector(), true);
  }
}
