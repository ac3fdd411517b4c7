/*
 * Java handle for a native subscription record that reads its type, start, end and option through
 * JNI calls on the stored pointer. Ownership is fixed at construction. When the handle owns the
 * record, delete or finalize frees it once and zeroes the pointer, and later delete calls do
 * nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISubscriptionProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ISubscriptionProxy(long cPtr, boolean cMemoryOwn) {
    // When cMemoryOwn is false, the native record belongs elsewhere and must outlive this handle,
    // so delete only zeroes the pointer.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISubscriptionProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ISubscriptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISubscriptionProxy)
      equal = (((ISubscriptionProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Handles that equals treats as equal share a pointer and so hash alike; only the low 32 bits
    // count.
    return (int) swigCPtr; 
  }

  public SubscriptionTypeProxy getSubscriptionType() {
    return SubscriptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISubscriptionProxy_getSubscriptionType(swigCPtr, this));
  }

  public long getStart() {
    return WelvavexSsiCommonJNI.ISubscriptionProxy_getStart(swigCPtr, this);
  }

  public long getEnd() {
    return WelvavexSsiCommonJNI.ISubscriptionProxy_getEnd(swigCPtr, this);
  }

  public String getOption() {
    return WelvavexSsiCommonJNI.ISubscriptionProxy_getOption(swigCPtr, this);
  }

}
