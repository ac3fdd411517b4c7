/*
 * Java handle for a native TCP communicator, extending ICommunicatorProxy. setTarget passes a host
 * and port to native code and returns its boolean result. The no-argument constructor creates a
 * native object and connects it as a director, so native calls can reach Java overrides. The
 * pointer constructor wraps an existing object. delete clears this class's pointer and then the
 * base class's upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ITCPCommunicatorProxy extends ICommunicatorProxy {
  private long swigCPtr;

  public ITCPCommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ITCPCommunicatorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITCPCommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ITCPCommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The Java flag and the native ownership record are changed together. Changing only one would
    // leave the two sides disagreeing about who frees the object.
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ITCPCommunicatorProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ITCPCommunicatorProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITCPCommunicatorProxy)
      equal = (((ITCPCommunicatorProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr; 
  }

  public boolean setTarget(String host, int port) {
    return WelvavexSsiCommonJNI.ITCPCommunicatorProxy_setTarget(swigCPtr, this, host, port);
  }

  public ITCPCommunicatorProxy() {
    this(WelvavexSsiCommonJNI.new_ITCPCommunicatorProxy(), true);
    // This must run after this(...) has set swigCPtr and swigCMemOwn, because both are passed
    // here.
    WelvavexSsiCommonJNI.ITCPCommunicatorProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
