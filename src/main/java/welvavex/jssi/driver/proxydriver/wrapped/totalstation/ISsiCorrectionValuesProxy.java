/*
 * Wraps a native correction-values interface over JNI, keeping its own pointer while the base
 * proxy keeps the upcast one. getSsiCorrectionValues obtains it from an existing interface proxy
 * without taking ownership, and getError then fetches the error for one correction value, selected
 * by enum code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiCorrectionValuesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiCorrectionValuesProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiCorrectionValuesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiCorrectionValuesProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag first means a second delete or a later finalize never frees the native
      // object twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiCorrectionValuesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiCorrectionValuesProxy)
      equal = ((ISsiCorrectionValuesProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public IInstrumentErrorProxy getError(CorrectionValueTypeProxy whichCorrectionValue)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiCorrectionValuesProxy_getError(swigCPtr, this, whichCorrectionValue.swigValue());
    // A zero pointer becomes null; otherwise the returned proxy does not own the native error
    // object.
    return (cPtr == 0) ? null : new IInstrumentErrorProxy(cPtr, false);
  }

  public static ISsiCorrectionValuesProxy getSsiCorrectionValues(ISsiInterfaceProxy ssi)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiCorrectionValuesProxy_getSsiCorrectionValues(ISsiInterfaceProxy.getCPtr(ssi), ssi);
    return (cPtr == 0) ? null : new ISsiCorrectionValuesProxy(cPtr, false);
  }

}
