/*
 * Wraps a native listener that receives calibration results events. The no-argument constructor
 * creates an owned native object, then calls director_connect with the wrapper itself, its address
 * and its ownership flag. The ownership methods flip swigCMemOwn and report the change through
 * change_ownership. That flag decides whether delete, or finalize on collection, frees the native
 * listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultsListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationResultsListenerProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationResultsListenerProxy obj)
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
        WelvavexSsiCommonJNI.delete_ICalibrationResultsListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect()
  {
    // Ownership goes off before delete, so only the pointer is zeroed.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    // After this, delete and finalize zero the pointer without freeing the native listener.
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationResultsListenerProxy)) {
      equal = ((ICalibrationResultsListenerProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public void calibrationResults(CalibrationResultsEventProxy e)
  {
    // Passes the event's address, or 0 for a null event, together with the event wrapper.
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_calibrationResults(swigCPtr, this, CalibrationResultsEventProxy.getCPtr(e), e);
  }
  
  public ICalibrationResultsListenerProxy()
  {
    this(WelvavexSsiCommonJNI.new_ICalibrationResultsListenerProxy(), true);
    // Must follow this(...), which sets the swigCPtr and swigCMemOwn passed here.
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
