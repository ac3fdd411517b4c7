/*
 * Wraps a native object that holds an antenna height and a measurement method. The enum crosses
 * the JNI boundary as an int: setters send swigValue(), and the getter maps the native int back
 * with MeasurementMethodProxy.swigToEnum. Ownership follows the same pointer-and-flag scheme as
 * the other proxies here, with delete() freeing owned memory once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaHeightConfigurationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected AntennaHeightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AntennaHeightConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // The zero check makes delete() idempotent. Clearing the flag before the native delete leaves
    // the wrapper non-owning even when it is called again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AntennaHeightConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AntennaHeightConfigurationProxy) {
      // Only the native address is compared, not the height or method values.
      equal = (((AntennaHeightConfigurationProxy) obj).swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
public int hashCode() {
    return (int) swigCPtr;
  }

  @SuppressWarnings("deprecation")
public AntennaHeightConfigurationProxy(double antennaHeight, MeasurementMethodProxy measurementMethod) {
    // measurementMethod is dereferenced for its int value, so a null argument throws
    // NullPointerException before any native object is created.
    this(WelvavexSsiGnssJNI.new_AntennaHeightConfigurationProxy(antennaHeight, measurementMethod.swigValue()), true);
  }

  @SuppressWarnings("deprecation")
public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getAntennaHeight(swigCPtr, this);
  }

  @SuppressWarnings("deprecation")
public void setAntennaHeight(double antennaHeight) {
    // The native object is changed in place, so every wrapper that holds the same pointer sees the
    // new height.
    WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setAntennaHeight(swigCPtr, this, antennaHeight);
  }

  @SuppressWarnings("deprecation")
public MeasurementMethodProxy getMeasurementMethod() {
    // The native int is turned back into the shared Java constant, so == comparisons with
    // MeasurementMethodProxy constants work.
    return MeasurementMethodProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getMeasurementMethod(swigCPtr, this));
  }

  @SuppressWarnings("deprecation")
public void setMeasurementMethod(MeasurementMethodProxy measurementMethod) {
    WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setMeasurementMethod(swigCPtr, this, measurementMethod.swigValue());
  }

}
