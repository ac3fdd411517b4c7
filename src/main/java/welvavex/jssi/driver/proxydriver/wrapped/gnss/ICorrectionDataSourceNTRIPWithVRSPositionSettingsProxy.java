/*
 * Extends the NTRIP settings proxy with a VRS position held by the underlying object and read and
 * written as CoordinatesProxy values. Lifetime follows the shared chain: free when owned, zero the
 * handle, then delegate to the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** NTRIP GNSS correction data source settings with a VRS position. */

public class ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy extends ICorrectionDataSourceNTRIPSettingsProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  public boolean equals(Object obj) {
    if (!(obj instanceof ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy))
      return false;
    else
      return (((ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy)obj).swigCPtr == swigCPtr) ? true : false;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public CoordinatesProxy getCoordinates() {
    // The returned wrapper is created without ownership, so its delete or finalize never frees the
    // coordinates it refers to.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getCoordinates(swigCPtr, this), false);
  }

  public void setCoordinates(CoordinatesProxy coordinates) {
    // Passes the coordinates' handle, or 0 when coordinates is null, together with the proxy
    // object.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setCoordinates(swigCPtr, this, CoordinatesProxy.getCPtr(coordinates), coordinates);
  }

}
