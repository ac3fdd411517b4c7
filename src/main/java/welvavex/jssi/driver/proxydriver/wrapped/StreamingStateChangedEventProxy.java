/*
 * Wraps a native event object that carries one streaming state, created from a StreamingStateProxy
 * and read back as one. The state crosses the native boundary as its integer value. delete, also
 * invoked by finalize, frees the native object only if this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Streaming state change event signal.
 */
public class StreamingStateChangedEventProxy
{
  protected boolean swigCMemOwn;

  public StreamingStateChangedEventProxy(long cPtr, boolean bFutureUse)
  {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StreamingStateChangedEventProxy obj)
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
        // Clearing ownership and zeroing the pointer make later delete calls do nothing, so the
        // native object is freed at most once.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_StreamingStateChangedEventProxy(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    return (obj instanceof StreamingStateChangedEventProxy && ((StreamingStateChangedEventProxy) obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    return (int) this.swigCPtr;
  }

  /**
   * <p>Constructor.</p>
   *
   * @param state The StreamingState
   */
  public StreamingStateChangedEventProxy(StreamingStateProxy state)
  {
    this(WelvavexSsiCommonJNI.new_StreamingStateChangedEventProxy(state.swigValue()), true);
  }

  public StreamingStateProxy getStreamingState()
  {
    return StreamingStateProxy.swigToEnum(WelvavexSsiCommonJNI.StreamingStateChangedEventProxy_getStreamingState(swigCPtr, this));
  }

  private long swigCPtr;

}
