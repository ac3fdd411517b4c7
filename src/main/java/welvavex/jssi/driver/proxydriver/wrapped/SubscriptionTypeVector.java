/*
 * Holds a native vector of subscription types through a raw pointer. Elements go in as their
 * integer value and come out through SubscriptionTypeProxy.swigToEnum. Equality and hashing use
 * the native address, so two wrappers of the same vector compare equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Sequence container of SubscriptionType.
 */
public class SubscriptionTypeVector
{
  protected boolean swigCMemOwn;

  public SubscriptionTypeVector(long cPtr, boolean bFutureUse)
  {
    // True means delete frees the native vector; the no-argument constructor passes true, while
    // callers wrapping an existing pointer choose.
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SubscriptionTypeVector obj)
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
        // Ownership is dropped before the native free, and the pointer is zeroed after it, so
        // finalize after an explicit delete does nothing.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SubscriptionTypeVector(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    return (obj instanceof SubscriptionTypeVector && ((SubscriptionTypeVector) obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    return (int) this.swigCPtr;
  }

  public long size()
  {
    return WelvavexSsiCommonJNI.SubscriptionTypeVector_size(swigCPtr, this);
  }

  public void add(SubscriptionTypeProxy value)
  {
    // A null value throws NullPointerException before any native call.
    WelvavexSsiCommonJNI.SubscriptionTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public SubscriptionTypeProxy get(int i)
  {
    return SubscriptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.SubscriptionTypeVector_get(swigCPtr, this, i));
  }

  private long swigCPtr;

  public SubscriptionTypeVector()
  {
    this(WelvavexSsiCommonJNI.new_SubscriptionTypeVector(), true);
  }

}
