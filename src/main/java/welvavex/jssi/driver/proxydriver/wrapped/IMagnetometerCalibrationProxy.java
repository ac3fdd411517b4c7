/*
 * Wraps a native magnetometer calibration reached through a calibration container.
 * getMagnetometerCalibration turns a container wrapper into this type. The derived pointer drives
 * equality, hashing and the owned delete chain into ICalibrationContainerProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Magnetometer calibration data structure.
 */
public class IMagnetometerCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public IMagnetometerCalibrationProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiCommonJNI.IMagnetometerCalibrationProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerCalibrationProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IMagnetometerCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IMagnetometerCalibrationProxy)
		if (((IMagnetometerCalibrationProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * A null container becomes pointer 0 before the native call. A 0 result yields null, and any
   * other result yields a wrapper marked non-owning, so calling delete() on it only zeroes the
   * pointers.
   */
  public static IMagnetometerCalibrationProxy getMagnetometerCalibration(ICalibrationContainerProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerCalibrationProxy_getMagnetometerCalibration(ICalibrationContainerProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IMagnetometerCalibrationProxy(cPtr, false);
  }

}
