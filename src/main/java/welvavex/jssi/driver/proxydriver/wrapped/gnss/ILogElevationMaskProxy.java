package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogElevationMaskProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogElevationMaskProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogElevationMaskProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogElevationMaskProxy obj) {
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
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogElevationMaskProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getElevationMask() {
    // This reads through this class's own pointer, which is 0 after delete, and the native call
    // receives that 0.
    return WelvavexSsiGnssJNI.ILogElevationMaskProxy_getElevationMask(swigCPtr, this);
  }
}
