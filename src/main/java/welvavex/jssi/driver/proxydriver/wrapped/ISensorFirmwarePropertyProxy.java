/*
 * Wraps a native sensor-firmware property as a subclass of the string-property wrapper and adds no
 * methods of its own. Construction gives the superclass an upcast address and keeps the original
 * address for this level. delete frees this level first when owned, then calls the superclass
 * delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorFirmwarePropertyProxy extends IStringSensorProperty {
  private long swigCPtr;
  
  public ISensorFirmwarePropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISensorFirmwarePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISensorFirmwarePropertyProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ISensorFirmwarePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ISensorFirmwarePropertyProxy)
      equal = ((ISensorFirmwarePropertyProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    // Only the low 32 bits of the address reach the hash.
    return (int)this.swigCPtr;
  }

}
