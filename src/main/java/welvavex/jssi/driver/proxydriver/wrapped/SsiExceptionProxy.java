/*
 * Java handle for a native error object holding a message, an error code and an operation
 * description. It extends no Java exception type, so it cannot be thrown itself; callers read it
 * through what, getErrorCode and getOperationDescirption, each of which passes swigCPtr to
 * WelvavexSsiCommonJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/** 
 * Represents errors that occur during application execution.
 */
public class SsiExceptionProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SsiExceptionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SsiExceptionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owning handle frees native memory, and it clears the flag before the call, so
    // finalize after an explicit delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SsiExceptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof SsiExceptionProxy)
      equal = (((SsiExceptionProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public SsiExceptionProxy(String msg, int errorCode) {
    this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_0(msg, errorCode), true);
  }

  public SsiExceptionProxy(String cause, String operationmsg, int errorCode) {
    this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_1(cause, operationmsg, errorCode), true);
  }

  public SsiExceptionProxy(SsiExceptionProxy toCopy) {
    // Copies toCopy on the native side; the new handle owns that copy and frees it on delete,
    // apart from the source handle.
    this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_2(SsiExceptionProxy.getCPtr(toCopy), toCopy), true);
  }

  public String what() {
    return WelvavexSsiCommonJNI.SsiExceptionProxy_what(swigCPtr, this);
  }

  public int getErrorCode() {
    return WelvavexSsiCommonJNI.SsiExceptionProxy_getErrorCode(swigCPtr, this);
  }

  public String getOperationDescirption() {
    return WelvavexSsiCommonJNI.SsiExceptionProxy_getOperationDescirption(swigCPtr, this);
  }

}
