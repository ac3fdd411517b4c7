/*
 * Wraps a native dial-in status record behind a long handle. The public constructor passes a
 * GSMModemDialStatusProxy to WelvavexSsiGnssJNI as its integer value and owns the native object it
 * gets back, and getStatus maps the stored integer back through swigToEnum. The native object is
 * released by delete, called directly or from finalize, and two wrappers are equal when they hold
 * the same handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Holds the dial-in status of a GSM modem.
 */
public class DialInStatusUpdateProxy 
{
  protected DialInStatusUpdateProxy(long cPtr, boolean cMemoryOwn) 
  {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

 protected static long getCPtr(DialInStatusUpdateProxy obj) 
 {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

  @Override
	protected void finalize() 
	{
		delete();
	}

  public synchronized void delete() 
  {
		// Clearing swigCMemOwn before the native delete and zeroing the handle afterwards make any
		// later call, including one from finalize, do nothing.
		if (swigCPtr != 0) 
		{
			if (swigCMemOwn) 
			{
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_DialInStatusUpdateProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

  @Override
  public boolean equals(Object obj) 
  {
    return ((obj instanceof DialInStatusUpdateProxy) && (((DialInStatusUpdateProxy) obj).swigCPtr == this.swigCPtr));
  }

  @Override
  public int hashCode() 
  {
    return (int) this.swigCPtr;
  }

  /**
   * Creates a dial-in status update event with values originating from a GSM modem.
   */
  public DialInStatusUpdateProxy(GSMModemDialStatusProxy status) 
  {
    this(WelvavexSsiGnssJNI.new_DialInStatusUpdateProxy(status.swigValue()), true);
  }

  /**
   * Returns the modem dial-in status.
   */
  public GSMModemDialStatusProxy getStatus() 
  {
    GSMModemDialStatusProxy temp = GSMModemDialStatusProxy.swigToEnum(WelvavexSsiGnssJNI.DialInStatusUpdateProxy_getStatus(swigCPtr, this));
    return temp;
  }

 private long swigCPtr;
 protected boolean swigCMemOwn;
}
