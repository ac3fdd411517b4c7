/*
 * Wraps a native sensor-model property as a subclass of the string-property wrapper and adds no
 * methods of its own. The constructor stores the original address here and passes an upcast one to
 * the superclass. delete releases this level first, if owned, and then the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorModelPropertyProxy extends IStringSensorProperty {
  private long swigCPtr;
  
  public ISensorModelPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISensorModelPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISensorModelPropertyProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ISensorModelPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    // Equality depends on the native address alone, not on ownership.
    if (obj instanceof ISensorModelPropertyProxy)
      equal = ((ISensorModelPropertyProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

}
