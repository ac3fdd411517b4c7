/*
 * Wraps a native SATEL radio configuration object for Java callers, and the base getSatel hands
 * out instances that do not own native memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This is two levels below the Welvavex wrapper. Each level keeps its own upcast pointer, and all
 * of them are zeroed on delete.
 */
public class IRadioConfigurationSatelProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  protected IRadioConfigurationSatelProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationSatelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioConfigurationSatelProxy obj) {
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
        // Ownership is cleared before the native delete, so the parent delete calls that follow
        // see false and free nothing a second time.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationSatelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IRadioConfigurationSatelProxy) {
      IRadioConfigurationSatelProxy other = (IRadioConfigurationSatelProxy)obj;
      return other.swigCPtr == this.swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the address, so distinct pointers can share a hash.
    return (int)this.swigCPtr;
  }

}
