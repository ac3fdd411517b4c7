/*
 * Wraps a native communication-quality interface reached from a general SSI interface. The static
 * getter asks the native layer for this interface on a given SSI interface and returns a
 * non-owning proxy, or null when the native layer yields address 0. The instance methods forward a
 * quality check and the adding and removing of link-quality listeners to the native object through
 * this class's own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiCommunicationQualityBetaProxy extends ISsiInterfaceProxy {
   /**
    * Derived-type address; the base interface proxy holds the upcast one.
    */
   private long swigCPtr;

  protected ISsiCommunicationQualityBetaProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiCommunicationQualityBetaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiCommunicationQualityBetaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs with ownership already cleared when this class freed the object, so the base only
    // zeroes its address.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiCommunicationQualityBetaProxy)
      equal = ((ISsiCommunicationQualityBetaProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void checkCommunicationQuality(double expectedQuality) {
    // Forwards the expected quality value to the native check unchanged; nothing is validated in
    // Java.
    WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_checkCommunicationQuality(swigCPtr, this, expectedQuality);
  }

  public void addLinkQualityListener(ILinkQualityListenerProxy listener) {
    // Sends the listener as address and Java object together, keeping the listener proxy reachable
    // for the native call.
    WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_addLinkQualityListener(swigCPtr, this, ILinkQualityListenerProxy.getCPtr(listener), listener);
  }

  public void removeLinkQualityListener(ILinkQualityListenerProxy listener) {
    // Uses the same address-plus-object form as adding, so removal is driven by the listener's
    // native address.
    WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_removeLinkQualityListener(swigCPtr, this, ILinkQualityListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiCommunicationQualityBetaProxy getSsiCommunicationQualityBeta(ISsiInterfaceProxy ssiInterfaceProxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_getSsiCommunicationQualityBeta(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
    // Ownership false means the returned proxy never frees the native interface, which remains
    // bound to the SSI interface passed in.
    return (cPtr == 0) ? null : new ISsiCommunicationQualityBetaProxy(cPtr, false);
  }

}
