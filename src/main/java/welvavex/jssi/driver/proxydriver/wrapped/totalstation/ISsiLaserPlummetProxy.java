/*
 * Wraps a native laser-plummet interface through JNI so its brightness, an int named as a
 * percentage, can be read and set. getSsiLaserPlummet borrows the interface from an existing
 * interface proxy and gives null if no pointer comes back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiLaserPlummetProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiLaserPlummetProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiLaserPlummetProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Finalization routes through delete, which only frees native memory that this proxy owns.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiLaserPlummetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiLaserPlummetProxy)
      equal = ((ISsiLaserPlummetProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int getBrightness()  {
    return WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_getBrightness(swigCPtr, this);
  }

  public void setBrightness(int brightnessPercent)  {
    // The value is passed straight to native code with no range check on the Java side.
    WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_setBrightness(swigCPtr, this, brightnessPercent);
  }

  public static ISsiLaserPlummetProxy getSsiLaserPlummet(ISsiInterfaceProxy ssi)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_getSsiLaserPlummet(ISsiInterfaceProxy.getCPtr(ssi), ssi);
    return (cPtr == 0) ? null : new ISsiLaserPlummetProxy(cPtr, false);
  }

}
