/*
 * Listener for link-quality events that Java code can subclass. The public constructor builds a
 * native listener and connects it as a director, so native events call the Java linkQuality
 * override. swigCMemOwn decides who frees the native object, and swigReleaseOwnership and
 * swigTakeOwnership switch it on both sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILinkQualityListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILinkQualityListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkQualityListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Synchronized so finalize() and an explicit call cannot both free the native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ILinkQualityListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete() and finalize() leave the native object alone.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof ILinkQualityListenerProxy)
		  equal = ((ILinkQualityListenerProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }
  
  /**
   * The event proxy is passed with its pointer so it stays reachable during the native call.
   */
  public void linkQuality(LinkQualityEventProxy eventArgs) {
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_linkQuality(swigCPtr, this, LinkQualityEventProxy.getCPtr(eventArgs), eventArgs);
  }

  public ILinkQualityListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ILinkQualityListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
