/*
 * Wraps a native subscriptions object in a Java handle, and each subscription query forwards to a
 * JNI call on the stored pointer. The constructor hands an upcast pointer to the
 * ISsiInterfaceProxy base and keeps the original pointer itself, so delete clears this layer and
 * then the base. Handles from getSsiSubscriptions do not own native memory. Subscriptions and type
 * vectors returned by the queries are created as owners and free their native data when deleted.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSubscriptionsProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiSubscriptionsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSubscriptionsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer marks a released handle, so a second delete, for example from finalize after
    // an explicit call, skips the native delete. Ownership is cleared before freeing for the same
    // reason.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiSubscriptionsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiSubscriptionsProxy)
      equal = (((ISsiSubscriptionsProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Handles that equals treats as equal share a pointer and so hash alike. The cast keeps only
    // the low 32 bits.
    return (int) swigCPtr; 
  }

  public SubscriptionTypeVector listSupportedSubscriptionTypes() {
      return new SubscriptionTypeVector(WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_listSupportedSubscriptionTypes(swigCPtr, this), true);
  }

  public boolean hasSubscription(SubscriptionTypeProxy type) {
    return WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_hasSubscription(swigCPtr, this, type.swigValue());
  }

  public ISubscriptionProxy getSubscription(SubscriptionTypeProxy type) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_getSubscription(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ISubscriptionProxy(cPtr, true);
  }

  public static ISsiSubscriptionsProxy getSsiSubscriptions(ISsiInterfaceProxy iface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_getSsiSubscriptions(ISsiInterfaceProxy.getCPtr(iface), iface);
    return (cPtr == 0) ? null : new ISsiSubscriptionsProxy(cPtr, false);
  }

}
