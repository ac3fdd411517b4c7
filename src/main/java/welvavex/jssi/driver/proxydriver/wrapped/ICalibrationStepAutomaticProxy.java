/*
 * Wraps a native automatic calibration step as a subclass of ICalibrationStepProxy. It keeps its
 * own address in a private swigCPtr, while the parent receives the upcast address.
 * getAutomaticAction uses this class's address and maps the native integer through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepAutomaticProxy
  extends ICalibrationStepProxy
{
  private long swigCPtr;
  
  public ICalibrationStepAutomaticProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiCommonJNI.ICalibrationStepAutomaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ICalibrationStepAutomaticProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * If owned, frees through the subclass delete; the inherited swigCMemOwn is cleared first, so
   * super.delete() then finds it false.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepAutomaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ICalibrationStepAutomaticProxy)) {
      // Compares this class's own address, not the upcast one passed to the parent.
      equal = ((ICalibrationStepAutomaticProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public AutomaticActionProxy getAutomaticAction()
  {
    return AutomaticActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepAutomaticProxy_getAutomaticAction(swigCPtr, this));
  }
}
