/*
 * Wraps native 8-bit luminance data, such as the objects returned by
 * ILuminanceProxy.getOneByteLuminance. Its own pointer serves getLuminance, equality and hashing,
 * and the upcast pointer lives in ILuminanceProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Class to handle raw 8 bit luminance information.
 */
public class IOneByteLuminanceProxy extends ILuminanceProxy {
  private long swigCPtr;

  public IOneByteLuminanceProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiCommonJNI.IOneByteLuminanceProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IOneByteLuminanceProxy obj) {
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
        // Clearing the shared protected flag first makes the later super.delete() in
        // ILuminanceProxy skip its native delete, so an owned object is freed only once, through
        // the derived delete function.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IOneByteLuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IOneByteLuminanceProxy)
		if (((IOneByteLuminanceProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * Current luminance.
   * @return 8 bit luminance value
   */
  public short getLuminance() {
    // A short is returned because it holds 0 to 255 without the sign wrap a Java byte would give.
    return WelvavexSsiCommonJNI.IOneByteLuminanceProxy_getLuminance(swigCPtr, this);
  }

}
