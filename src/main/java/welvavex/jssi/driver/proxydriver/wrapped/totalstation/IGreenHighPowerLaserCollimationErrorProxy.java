/*
 * Wraps a native collimation-error object of the green high-power laser kind for Java. It holds
 * its own native pointer beside the base class's upcast one, and it frees the native object at
 * most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IGreenHighPowerLaserCollimationErrorProxy extends ICollimationErrorProxy {
  private long swigCPtr;

  protected IGreenHighPowerLaserCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGreenHighPowerLaserCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Clears this class's pointer and drops ownership before calling super.delete(), so the base
   * class sees swigCMemOwn false and does not free the same native object a second time.
   */
  public  synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof IGreenHighPowerLaserCollimationErrorProxy)
		  equal = ((IGreenHighPowerLaserCollimationErrorProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }  
}
