/*
 * Wraps a native firmware warranty-date property as a subclass of the long-property wrapper and
 * adds no methods of its own. The superclass receives the upcast address, while this level keeps
 * the original one. delete frees this level when owned and then delegates upward.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorFirmwareWarrantyDatePropertyProxy extends ILongSensorProperty {
  private long swigCPtr;
  
  public ISensorFirmwareWarrantyDatePropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISensorFirmwareWarrantyDatePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISensorFirmwareWarrantyDatePropertyProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ISensorFirmwareWarrantyDatePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    // Two wrappers are equal only when both are this class and hold the same native address,
    // whatever their ownership.
    if (obj instanceof ISensorFirmwareWarrantyDatePropertyProxy)
      equal = ((ISensorFirmwareWarrantyDatePropertyProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

}
