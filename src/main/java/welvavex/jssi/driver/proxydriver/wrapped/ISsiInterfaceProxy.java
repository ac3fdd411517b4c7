/*
 * Base for the interface wrappers that extend it. It holds the native address and the ownership
 * flag that subclasses read and clear in their own delete, and it reports the interface type as an
 * enum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInterfaceProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ISsiInterfaceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInterfaceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiInterfaceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiInterfaceProxy)
      equal = (((ISsiInterfaceProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits: address 0x100000010 hashes to 16, the same as 0x10,
    // while equals still tells them apart.
    return (int)swigCPtr;
  }

  public SsiInterfaceTypeProxy getInterfaceType() {
    return SsiInterfaceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiInterfaceProxy_getInterfaceType(swigCPtr, this));
  }
}
