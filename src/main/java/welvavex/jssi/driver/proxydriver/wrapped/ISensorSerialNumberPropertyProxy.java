/*
 * Wraps a native serial-number sensor property in a Java object that holds its native address,
 * frees the native object only when it owns it, and compares by that address. The string-property
 * base class keeps its own upcast address, and that part is released after this one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorSerialNumberPropertyProxy extends IStringSensorProperty {
  private long swigCPtr;

  public ISensorSerialNumberPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISensorSerialNumberPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorSerialNumberPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a later delete or finalizer run cannot
        // free the same object twice.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorSerialNumberPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorSerialNumberPropertyProxy)
      equal = (((ISensorSerialNumberPropertyProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
}
