/*
 * Gives Java access to a native RTK survey interface obtained through getSsiRTKSurvey from a
 * general ISsiInterfaceProxy. Every instance method passes swigCPtr, the proxy itself and its
 * arguments to a matching WelvavexSsiGnssJNI call. It turns enum arguments into their swigValue
 * integers and native results back into enum or proxy types. Callers can query the supported link
 * parameter, correction source and RTK feature types, create objects of those types, register
 * listeners, and start, cancel or end a survey. After delete, swigCPtr is 0, and any later call
 * passes 0 to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTKSurveyProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiRTKSurveyProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the pointer converted by the Upcast call. swigCPtr keeps the unconverted
    // pointer used by every method below.
    super(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiRTKSurveyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the native delete means a second call, such as finalize after an
   * explicit delete, skips the free. Zeroing swigCPtr also makes that second call skip the block
   * entirely.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTKSurveyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Two proxies are equal only when both are ISsiRTKSurveyProxy instances holding the same
   * swigCPtr. After delete, both hold 0, so two deleted proxies compare equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiRTKSurveyProxy)
      equal = ((ISsiRTKSurveyProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  /**
   * The cast keeps only the low 32 bits of the pointer. For example, 0x100000010 hashes to 16, so
   * distinct pointers can collide.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Each add and remove pair passes the listener's pointer from getCPtr, which is 0 for a null
   * listener, together with the listener object itself.
   */
  public void addSurveyStateListener(ISurveyStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addSurveyStateListener(swigCPtr, this, ISurveyStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeSurveyStateListener(ISurveyStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeSurveyStateListener(swigCPtr, this, ISurveyStateListenerProxy.getCPtr(listener), listener);
  }

  public void addReferenceStationListener(IReferenceStationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addReferenceStationListener(swigCPtr, this, IReferenceStationListenerProxy.getCPtr(listener), listener);
  }

  public void removeReferenceStationListener(IReferenceStationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeReferenceStationListener(swigCPtr, this, IReferenceStationListenerProxy.getCPtr(listener), listener);
  }

  public void addXFillStateListener(IXFillStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addXFillStateListener(swigCPtr, this, IXFillStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeXFillStateListener(IXFillStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeXFillStateListener(swigCPtr, this, IXFillStateListenerProxy.getCPtr(listener), listener);
  }

  public void addXFillRTXStateListener(IXFillRTXStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addXFillRTXStateListener(swigCPtr, this, IXFillRTXStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeXFillRTXStateListener(IXFillRTXStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeXFillRTXStateListener(swigCPtr, this, IXFillRTXStateListenerProxy.getCPtr(listener), listener);
  }

  public void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addRTCMOnlineTransformationListener(swigCPtr, this, IRTCMOnlineTransformationListenerProxy.getCPtr(listener), listener);
  }

  public void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeRTCMOnlineTransformationListener(swigCPtr, this, IRTCMOnlineTransformationListenerProxy.getCPtr(listener), listener);
  }

  public void addCorrectionDataReceivedListener(ICorrectionDataReceivedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addCorrectionDataReceivedListener(swigCPtr, this, ICorrectionDataReceivedListenerProxy.getCPtr(listener), listener);
  }

  public void removeCorrectionDataReceivedListener(ICorrectionDataReceivedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeCorrectionDataReceivedListener(swigCPtr, this, ICorrectionDataReceivedListenerProxy.getCPtr(listener), listener);
  }

  public SurveyStateProxy getSurveyState() {
    // The native call returns an integer, which swigToEnum maps back to a SurveyStateProxy
    // constant.
    return SurveyStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSurveyState(swigCPtr, this));
  }

  public SurveySettingsProxy getSurveySettings() {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSurveySettings(swigCPtr, this);
    // The settings object is wrapped without ownership, so deleting the returned proxy never frees
    // the native settings. A zero pointer yields null.
    return (cPtr == 0) ? null : new SurveySettingsProxy(cPtr, false);
  }

  public XFillStateProxy getXFillState() {
    return XFillStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getXFillState(swigCPtr, this));
  }

  public XFillRTXStateProxy getXFillRTXState() {
    return XFillRTXStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getXFillRTXState(swigCPtr, this));
  }

  public LinkParameterTypeVector listSupportedLinkParameterTypes() {
    // The vector is wrapped with ownership true, so the caller's proxy frees the native list on
    // delete or finalize.
    return new LinkParameterTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedLinkParameterTypes(swigCPtr, this), true);
  }

  public boolean isSupported(LinkParameterTypeProxy linkParameterType) {
    // The enum is sent as its swigValue integer. A null argument throws NullPointerException
    // before any native call.
    return WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_isSupported__SWIG_0(swigCPtr, this, linkParameterType.swigValue());
  }

  public CorrectionDataSourceTypeVector listSupportedCorrectionDataSourceTypes(LinkParameterTypeProxy linkParameterType) {
    return new CorrectionDataSourceTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedCorrectionDataSourceTypes(swigCPtr, this, linkParameterType.swigValue()), true);
  }

  /**
   * This overload and the next one check type pairs: a link parameter with a correction source
   * here, then a correction source with an RTK feature.
   */
  public boolean isSupported(LinkParameterTypeProxy linkParameterType, CorrectionDataSourceTypeProxy correctioDataSourceType) {
    return WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_isSupported__SWIG_1(swigCPtr, this, linkParameterType.swigValue(), correctioDataSourceType.swigValue());
  }

  public RTKFeatureTypeVector listSupportedRTKFeatureTypes(CorrectionDataSourceTypeProxy correctioDataSourceType) {
    return new RTKFeatureTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedRTKFeatureTypes(swigCPtr, this, correctioDataSourceType.swigValue()), true);
  }

  public boolean isSupported(CorrectionDataSourceTypeProxy correctionDataSourceType, RTKFeatureTypeProxy rtkFeatureType) {
    return WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_isSupported__SWIG_2(swigCPtr, this, correctionDataSourceType.swigValue(), rtkFeatureType.swigValue());
  }

  public ILinkParameterProxy createLinkParameter(LinkParameterTypeProxy linkParameterType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createLinkParameter(swigCPtr, this, linkParameterType.swigValue());
    // Unlike getSurveySettings, the three create methods wrap their result with ownership true, so
    // the returned proxy frees the new native object when deleted. Each returns null for a zero
    // pointer.
    return (cPtr == 0) ? null : new ILinkParameterProxy(cPtr, true);
  }

  public ICorrectionDataSourceProxy createCorrectionDataSource(CorrectionDataSourceTypeProxy correctionDataSourceType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createCorrectionDataSource(swigCPtr, this, correctionDataSourceType.swigValue());
    return (cPtr == 0) ? null : new ICorrectionDataSourceProxy(cPtr, true);
  }

  public IRTKFeatureProxy createRTKFeature(RTKFeatureTypeProxy rtkFeatureType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createRTKFeature(swigCPtr, this, rtkFeatureType.swigValue());
    return (cPtr == 0) ? null : new IRTKFeatureProxy(cPtr, true);
  }

  public void startSurvey(SurveySettingsProxy settings) {
    // The settings are passed as both their pointer, 0 when settings is null, and the Java object.
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_startSurvey(swigCPtr, this, SurveySettingsProxy.getCPtr(settings), settings);
  }

  public void cancelStartSurvey() {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_cancelStartSurvey(swigCPtr, this);
  }

  public void endSurvey() {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_endSurvey(swigCPtr, this);
  }

  public void disconnectCorrectionSource(LinkParameterTypeProxy linkParameterType) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_disconnectCorrectionSource(swigCPtr, this, linkParameterType.swigValue());
  }

  static public ISsiRTKSurveyProxy getSsiRTKSurvey(ISsiInterfaceProxy ssiObject) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSsiRTKSurvey(ISsiInterfaceProxy.getCPtr(ssiObject), ssiObject);
    // A zero pointer yields null. A non-zero one is wrapped without ownership, so delete leaves
    // the native interface alive.
    return (cPtr == 0) ? null : new ISsiRTKSurveyProxy(cPtr, false);
  }

}
