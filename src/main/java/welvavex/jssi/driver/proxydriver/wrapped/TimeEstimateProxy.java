package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * <p>Time estimate of a task.</p>
 */
public class TimeEstimateProxy
{
  protected boolean swigCMemOwn;

  public TimeEstimateProxy(long cPtr, boolean bFutureUse)
  {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TimeEstimateProxy obj)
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
        WelvavexSsiCommonJNI.delete_TimeEstimateProxy(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    return (obj instanceof TimeEstimateProxy && ((TimeEstimateProxy) obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    return (int) this.swigCPtr;
  }

  /**
   * <p>Default constructor.</p>
   */
  public TimeEstimateProxy()
  {
    this(WelvavexSsiCommonJNI.new_TimeEstimateProxy__SWIG_0(), true);
  }

  /**
   * <p>Explicit initialization of all sub time estimates.</p>
   * @param uiEsapsed - Time that has passed since the start of the task.
   * @param uiRemaining - Time still expected until the task is accomplished.
   * @param uiDuration - Time needed for the task.
   */
  public TimeEstimateProxy(long uiEsapsed, long uiRemaining, long uiDuration)
  {
    this(WelvavexSsiCommonJNI.new_TimeEstimateProxy__SWIG_1(uiEsapsed, uiRemaining, uiDuration), true);
  }

  /**
   * <p>Initialization from a duration.</p>
   * @param uiDuration - Time that a task might take.
   */
  public TimeEstimateProxy(long uiDuration)
  {
    this(WelvavexSsiCommonJNI.new_TimeEstimateProxy__SWIG_2(uiDuration), true);
  }

  /**
   * <p>Retrieves the time elapsed since the beginning of the task.</p>
   */
  public long getTimeElapsed()
  {
    return WelvavexSsiCommonJNI.TimeEstimateProxy_getTimeElapsed(swigCPtr, this);
  }

  /**
   * <p>Retrieves the time remaining to finish the task.</p>
   */
  public long getTimeRemaining()
  {
    return WelvavexSsiCommonJNI.TimeEstimateProxy_getTimeRemaining(swigCPtr, this);
  }

  /**
   * <p>Retrieves the predicted duration of the task.</p>
   */
  public long getPredictedDuration()
  {
    return WelvavexSsiCommonJNI.TimeEstimateProxy_getPredictedDuration(swigCPtr, this);
  }

  private long swigCPtr;

}
