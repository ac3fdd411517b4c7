/*
 * Wraps a native magnetometer alignment reached through a calibration container.
 * getMagnetometerAlignment turns a container wrapper into this type. The derived pointer drives
 * equality, hashing and the owned delete chain into ICalibrationContainerProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Magnetometer Alignment data structure.
 */
public class IMagnetometerAlignmentProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public IMagnetometerAlignmentProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiCommonJNI.IMagnetometerAlignmentProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerAlignmentProxy obj) {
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
        WelvavexSsiCommonJNI.delete_IMagnetometerAlignmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof IMagnetometerAlignmentProxy)
		if (((IMagnetometerAlignmentProxy)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * A null container is sent as pointer 0 through ICalibrationContainerProxy.getCPtr. A 0 result
   * gives null; any other result gives a non-owning wrapper, whose delete() frees nothing.
   */
  public static IMagnetometerAlignmentProxy getMagnetometerAlignment(ICalibrationContainerProxy obj) {
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerAlignmentProxy_getMagnetometerAlignment(ICalibrationContainerProxy.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IMagnetometerAlignmentProxy(cPtr, false);
  }

}
