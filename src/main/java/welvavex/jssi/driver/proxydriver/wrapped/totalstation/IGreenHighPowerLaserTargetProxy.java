/*
 * Java handle to a native green high-power laser target. Its setters and getters forward straight
 * to native calls on swigCPtr, converting mode and state enums to and from their integer values.
 * Native memory is freed only by delete(), called directly or from finalize(), and only when this
 * proxy owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IGreenHighPowerLaserTargetProxy extends ITargetProxy {
  private long swigCPtr;

  protected IGreenHighPowerLaserTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGreenHighPowerLaserTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof IGreenHighPowerLaserTargetProxy)
		  equal = ((IGreenHighPowerLaserTargetProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }

  /**
   * A null laserMode throws NullPointerException in Java before any native call, since swigValue()
   * is read first.
   */
  public void setLaserMode(GreenHighPowerLaserModeProxy laserMode) {
    // Passing this with the pointer keeps the proxy reachable, so it is not finalized while the
    // native call runs.
    WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_setLaserMode(swigCPtr, this, laserMode.swigValue());
  }

  public GreenHighPowerLaserModeProxy getLaserMode() {
    return GreenHighPowerLaserModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getLaserMode(swigCPtr, this));
  }

  public void setDistance(double distance) {
    WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_setDistance(swigCPtr, this, distance);
  }

  public double getDistance() {
    return WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getDistance(swigCPtr, this);
  }

  /**
   * State has no setter here; the native integer is mapped back through swigToEnum.
   */
  public GreenHighPowerLaserStateProxy getState() {
    return GreenHighPowerLaserStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getState(swigCPtr, this));
  }

}
