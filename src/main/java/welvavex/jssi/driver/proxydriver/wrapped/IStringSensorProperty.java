/*
 * Java handle for a native string-valued sensor property, whose getValue forwards to a JNI call on
 * the stored pointer. delete releases this layer's pointer, freeing native memory only when owned,
 * and then lets ISensorPropertyProxy clear the upcast pointer it received.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IStringSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  public IStringSensorProperty(long cPtr, boolean cMemoryOwn) {
    // The base class gets an upcast pointer to the same native object, while this class keeps the
    // original for its own JNI calls.
    super(WelvavexSsiCommonJNI.IStringSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IStringSensorProperty obj) {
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
        WelvavexSsiCommonJNI.delete_IStringSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IStringSensorProperty)
      equal = (((IStringSensorProperty) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr; 
  }

  public String getValue() {
    return WelvavexSsiCommonJNI.IStringSensorProperty_getValue(swigCPtr, this);
  }

}
