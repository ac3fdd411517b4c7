/*
 * Base wrapper for native luminance data. getOneByteLuminance views an instance as 8-bit
 * luminance. The no-argument constructor creates an owned native instance, which delete() or
 * finalize later releases.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Base class to handle raw luminance information.
 */
public class ILuminanceProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ILuminanceProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILuminanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ILuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof ILuminanceProxy)
		if (((ILuminanceProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  public static IOneByteLuminanceProxy getOneByteLuminance(ILuminanceProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.ILuminanceProxy_getOneByteLuminance(getCPtr(obj), obj);
    // Returns null when the native side yields 0; otherwise it returns a non-owning wrapper, so
    // deleting the result leaves obj's native data alone.
    return (cPtr == 0) ? null : new IOneByteLuminanceProxy(cPtr, false);
  }

  public ILuminanceProxy() {
    // The freshly created native object comes with ownership set to true.
    this(WelvavexSsiCommonJNI.new_ILuminanceProxy(), true);
  }

}
