package welvavex.jssi.driver.proxydriver.wrapped;

public class IFrameAreaProxy extends IFrameProxy {
  private long swigCPtr;

  protected IFrameAreaProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IFrameAreaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFrameAreaProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IFrameAreaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // swigCMemOwn is the base class's field and is already false after a free above, so
    // super.delete only clears its own pointer and frees nothing a second time.
    super.delete();
  }
}
