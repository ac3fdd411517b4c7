/*
 * Java handle to a native joystick turn with separately set horizontal and vertical speeds, each
 * get and set forwarding to native code on this class's own pointer. The base class holds the
 * upcast pointer. delete() frees the native object once before letting the base clear its pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnVariableDirectionProxy extends IJoystickTurnProxy {
  private long swigCPtr;

  protected IJoystickTurnVariableDirectionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Keeps the unconverted pointer for this class's calls; super received the upcast value, which
    // may differ.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IJoystickTurnVariableDirectionProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IJoystickTurnVariableDirectionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof IJoystickTurnVariableDirectionProxy)
		  equal = ((IJoystickTurnVariableDirectionProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }

  public double getHorizontalSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getHorizontalSpeed(swigCPtr, this);
  }

  public void setHorizontalSpeed(double horizontalSpeed) {
    WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_setHorizontalSpeed(swigCPtr, this, horizontalSpeed);
  }

  public double getVerticalSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getVerticalSpeed(swigCPtr, this);
  }

  public void setVerticalSpeed(double verticalSpeed) {
    WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_setVerticalSpeed(swigCPtr, this, verticalSpeed);
  }

  /**
   * This limit is read from native code; the Java setters here do not check speeds against it.
   */
  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getMaximumSpeed(swigCPtr, this);
  }

}
