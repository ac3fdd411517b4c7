/*
 * Java handle for a native one-byte luminance value, a concrete subclass of
 * IOneByteLuminanceProxy. The short constructor creates a new native object that this handle owns.
 * getLuminance and setLuminance read and write that object through JNI on the stored pointer.
 * delete frees the object once when owned, then lets the base class clear its upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class OneByteLuminanceProxy extends IOneByteLuminanceProxy {
  private long swigCPtr;

  public OneByteLuminanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.OneByteLuminanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OneByteLuminanceProxy obj) {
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
        WelvavexSsiCommonJNI.delete_OneByteLuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof OneByteLuminanceProxy)
      equal = (((OneByteLuminanceProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr; 
  }

  /**
   * A Java short can carry every unsigned byte value from 0 to 255, which Java's signed byte
   * cannot.
   */
  public OneByteLuminanceProxy(short luminance) {
    this(WelvavexSsiCommonJNI.new_OneByteLuminanceProxy(luminance), true);
  }

  public short getLuminance() {
    return WelvavexSsiCommonJNI.OneByteLuminanceProxy_getLuminance(swigCPtr, this);
  }

  public void setLuminance(short luminance) {
    // Changes the shared native object, so every handle wrapping the same pointer sees the new
    // value.
    WelvavexSsiCommonJNI.OneByteLuminanceProxy_setLuminance(swigCPtr, this, luminance);
  }

}
