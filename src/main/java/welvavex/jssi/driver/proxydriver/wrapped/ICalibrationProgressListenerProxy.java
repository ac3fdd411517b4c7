/*
 * Wraps a native listener for calibration progress. The no-argument constructor creates the native
 * object, owned by this wrapper, and then passes the wrapper itself, its address and its ownership
 * flag to director_connect. swigReleaseOwnership and swigTakeOwnership flip swigCMemOwn and report
 * the new state through change_ownership. That flag decides whether delete or finalize frees the
 * native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICalibrationProgressListenerProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationProgressListenerProxy obj)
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
        WelvavexSsiCommonJNI.delete_ICalibrationProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Clears ownership first, so the delete that follows only zeroes the pointer and frees nothing.
   */
  protected void swigDirectorDisconnect()
  {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership()
  {
    // From here on, delete and finalize zero the pointer without freeing the native listener.
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership()
  {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationProgressListenerProxy)) {
      equal = ((ICalibrationProgressListenerProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public void onCalibrationProgressUpdate(CalibrationProgressProxy progress)
  {
    // Forwards the progress object's address, or 0 if it is null, to the native listener.
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(swigCPtr, this, CalibrationProgressProxy.getCPtr(progress), progress);
  }
  
  public ICalibrationProgressListenerProxy()
  {
    this(WelvavexSsiCommonJNI.new_ICalibrationProgressListenerProxy(), true);
    // Runs after this(...) has set swigCPtr and swigCMemOwn, which are the values passed here.
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
