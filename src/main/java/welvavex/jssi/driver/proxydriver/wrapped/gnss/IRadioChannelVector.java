package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioChannelVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRadioChannelVector(long cPtr, boolean cMemoryOwn) {
    // Only an owning wrapper frees the native object in delete().
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioChannelVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // This check makes delete() idempotent, since finalize may call it again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
