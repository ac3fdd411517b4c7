/*
 * Exposes the base-station settings of a correction data source: coordinates, antenna height,
 * name, code and station index. Each is read or written straight through the native layer, with
 * nothing cached in Java. The class sits on ICorrectionDataSourceAdvancedProxy, so its objects
 * also carry the format controls. Its delete clears this level first and then chains up through
 * both base classes.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceBaseSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceBaseSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceBaseSettingsProxy)) return false;
    return ((ICorrectionDataSourceBaseSettingsProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public CoordinatesProxy getCoordinates() {
    // Unlike the observation getter, this wrapper does not own the native coordinates, so its
    // delete or finalize never frees them.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getCoordinates(swigCPtr, this), false);
  }

  public void setCoordinates(CoordinatesProxy coordinates) {
    // The coordinates are handed over as their native pointer together with the Java object.
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setCoordinates(swigCPtr, this, CoordinatesProxy.getCPtr(coordinates), coordinates);
  }

  public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getAntennaHeight(swigCPtr, this);
  }

  public void setAntennaHeight(double height) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setAntennaHeight(swigCPtr, this, height);
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getName(swigCPtr, this);
  }

  public void setName(String name) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setName(swigCPtr, this, name);
  }

  public String getCode() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getCode(swigCPtr, this);
  }

  public void setCode(String code) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setCode(swigCPtr, this, code);
  }

  public short getStationIndex() {
    // The index comes back as a Java short, a signed 16-bit value.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getStationIndex(swigCPtr, this);
  }

  public void setStationIndex(short stationIndex) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setStationIndex(swigCPtr, this, stationIndex);
  }

}
