/*
 * Wraps a native external-settings connection parameter for Java. It keeps its own native pointer,
 * while the base class holds the upcast one. Delete frees native memory at most once, and the
 * communicator accessors pass through to native calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterExternalSettingsProxy extends IConnectionParameterProxy {
  /**
   * Native pointer at this class's level; zero once delete has run.
   */
  private long swigCPtr;

  public IConnectionParameterExternalSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterExternalSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override protected void finalize() {
    delete();
  }

  @Override public synchronized void delete() {
    // Clearing swigCMemOwn before the native free means the super.delete call below sees no
    // ownership and only zeroes the base pointer instead of freeing again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterExternalSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterExternalSettingsProxy)
      equal = (((IConnectionParameterExternalSettingsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override public int hashCode() {
    return (int)swigCPtr;
  }

  public ICommunicatorProxy getCommunicator() {
    // The returned wrapper is created with cMemoryOwn false, so deleting it never frees the native
    // communicator; each call builds a new wrapper.
    return new ICommunicatorProxy(WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_getCommunicator(swigCPtr, this), false);
  }

  public void setCommunicator(ICommunicatorProxy communicator) {
    WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(communicator), communicator);
  }

}
