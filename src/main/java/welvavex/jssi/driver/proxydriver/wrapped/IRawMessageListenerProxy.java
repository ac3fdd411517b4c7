/*
 * Wraps a native raw-message listener that Java code can subclass. The no-argument constructor
 * creates a native object and connects it back to this Java instance. swigReleaseOwnership and
 * swigTakeOwnership move ownership between the two sides: each updates the local flag and informs
 * the native layer. delete frees the native object only while the Java side owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRawMessageListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IRawMessageListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IRawMessageListenerProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IRawMessageListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Ownership is cleared before delete, so only the address is dropped and the native object is
   * not freed from here.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IRawMessageListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IRawMessageListenerProxy_change_ownership(this, swigCPtr, true);
  }

 public boolean equals(Object obj) {
                boolean equal = false;
                if (obj instanceof IRawMessageListenerProxy)
    			equal = ((IRawMessageListenerProxy)obj).swigCPtr == this.swigCPtr;
                return equal;
   }

 public int hashCode() {
               return (int)this.swigCPtr;
  }

  /**
   * Forwards the timestamp and the byte array to the native handler for this object.
   */
  public void onRawMessageUpdate(int timestamp, byte[] msg) {
    WelvavexSsiCommonJNI.IRawMessageListenerProxy_onRawMessageUpdate(swigCPtr, this, timestamp, msg);
  }
  
  public IRawMessageListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IRawMessageListenerProxy(), true);
    // This must follow this(...), because it hands the already stored swigCPtr and swigCMemOwn to
    // the native side.
    WelvavexSsiCommonJNI.IRawMessageListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
