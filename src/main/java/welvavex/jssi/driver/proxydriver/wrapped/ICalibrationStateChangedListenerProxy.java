/*
 * Wraps a native listener for calibration state changes. The no-argument constructor creates an
 * owned native object and then hands the wrapper itself, its address and its ownership flag to
 * director_connect. swigReleaseOwnership and swigTakeOwnership flip swigCMemOwn and report the new
 * value through change_ownership. Whether delete or finalize frees the native listener follows
 * that flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationStateChangedListenerProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationStateChangedListenerProxy obj)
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
        WelvavexSsiCommonJNI.delete_ICalibrationStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Turns ownership off before calling delete, so the native listener is not freed here and only
   * the pointer is zeroed.
   */
  protected void swigDirectorDisconnect()
  {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    // Marks this wrapper as owner again, so a later delete or finalize frees the native listener.
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationStateChangedListenerProxy)) {
      equal = ((ICalibrationStateChangedListenerProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public void calibrationStateChanged(CalibrationStateChangedEventProxy e)
  {
    // A null event is sent as address 0, as returned by getCPtr.
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_calibrationStateChanged(swigCPtr, this, CalibrationStateChangedEventProxy.getCPtr(e), e);
  }
  
  public ICalibrationStateChangedListenerProxy()
  {
    this(WelvavexSsiCommonJNI.new_ICalibrationStateChangedListenerProxy(), true);
    // Runs only after this(...) has stored the new address and ownership flag passed here.
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
