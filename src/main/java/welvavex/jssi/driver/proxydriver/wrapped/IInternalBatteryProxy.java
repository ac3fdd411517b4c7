/*
 * Typed wrapper for a native internal-battery object with no methods of its own, so all behavior
 * comes from IBatteryProxy. This class keeps the derived pointer for equality, hashing and its own
 * native delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Internal battery status.
 */
public class IInternalBatteryProxy extends IBatteryProxy {
  private long swigCPtr;

  public IInternalBatteryProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiCommonJNI.IInternalBatteryProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInternalBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
protected void finalize() {
    delete();
  }

  @Override
public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IInternalBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs after the ownership flag has been cleared, so the superclass sees this wrapper as
    // non-owning.
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IInternalBatteryProxy)
		if (((IInternalBatteryProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
}
