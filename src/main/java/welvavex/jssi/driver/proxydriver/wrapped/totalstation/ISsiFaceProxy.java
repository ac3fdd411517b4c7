/*
 * Exposes a native instrument-face interface through JNI: listing and testing supported faces,
 * reading the current face as an enum, and asking the instrument to change face. getSsiFace
 * borrows the interface from an existing proxy, returning null when the native side yields no
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiFaceProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiFaceProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiFaceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiFaceProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiFaceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiFaceProxy)
      equal = ((ISsiFaceProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  /**
   * Equal proxies share a pointer and so share a hash; the cast keeps only the low 32 bits, so
   * pointers 0x100000010 and 0x10 both hash to 16.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public InstrumentFaceVector listSupportedInstrumentFaces()  {
    return new InstrumentFaceVector(WelvavexSsiTotalStationJNI.ISsiFaceProxy_listSupportedInstrumentFaces(swigCPtr, this), true);
  }

  public boolean isInstrumentFaceSupported(InstrumentFaceProxy instrumentFace)  {
    return WelvavexSsiTotalStationJNI.ISsiFaceProxy_isInstrumentFaceSupported(swigCPtr, this, instrumentFace.swigValue());
  }

  public InstrumentFaceProxy getFace()  {
    // The native int is mapped back to its enum constant by swigToEnum.
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiFaceProxy_getFace(swigCPtr, this));
  }

  public void changeFace()  {
    WelvavexSsiTotalStationJNI.ISsiFaceProxy_changeFace(swigCPtr, this);
  }

  public static ISsiFaceProxy getSsiFace(ISsiInterfaceProxy ssi)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiFaceProxy_getSsiFace(ISsiInterfaceProxy.getCPtr(ssi), ssi);
    return (cPtr == 0) ? null : new ISsiFaceProxy(cPtr, false);
  }

}
