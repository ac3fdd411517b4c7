/*
 * Holds a native antenna pointer and an ownership flag, and forwards reads of type, ID and serial
 * number to the native layer. Subclasses pass their upcast pointers here and call this delete
 * last.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IAntennaProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAntennaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Because the pointer is zeroed below, repeated delete calls, including the one from finalize,
    // do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IAntennaProxy)) return false;
    return ((IAntennaProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the pointer, so equal wrappers, which share a
    // pointer, also share a hash.
    return (int)swigCPtr;
  }

  public AntennaTypeProxy getType() {
    return AntennaTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IAntennaProxy_getType(swigCPtr, this));
  }

  public int getID() {
    return WelvavexSsiGnssJNI.IAntennaProxy_getID(swigCPtr, this);
  }

  public String getSerialNumber() {
    return WelvavexSsiGnssJNI.IAntennaProxy_getSerialNumber(swigCPtr, this);
  }

}
