/*
 * Wraps a native number-of-channels sensor property as a subtype of IIntegerSensorProperty. It
 * also offers a static cast from a generic ISensorPropertyProxy. The subclass keeps its own native
 * address while the superclass holds the upcast address, and delete clears both levels in order.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class INumberOfChannelsPropertyProxy extends IIntegerSensorProperty {
  private long swigCPtr;

  protected INumberOfChannelsPropertyProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the address converted to its base type, which may differ from cPtr,
    // so each level keeps its own pointer.
    super(WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INumberOfChannelsPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INumberOfChannelsPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // If this level owned the object, swigCMemOwn is already false here, so the superclass only
    // zeroes its pointer and nothing is freed twice.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof INumberOfChannelsPropertyProxy) && (((INumberOfChannelsPropertyProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public static INumberOfChannelsPropertyProxy getNumberOfChannelsProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_getNumberOfChannelsProperty(ISensorPropertyProxy.getCPtr(property), property);
    // Zero means the native cast failed. The returned wrapper does not own the object, so deleting
    // it frees nothing.
    return (cPtr == 0) ? null : new INumberOfChannelsPropertyProxy(cPtr, false);
  }

}
