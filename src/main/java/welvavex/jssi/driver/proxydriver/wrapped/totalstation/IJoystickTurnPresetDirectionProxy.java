/*
 * Java handle to a native joystick turn with a preset direction, adding direction preset and speed
 * accessors to the base turn proxy. Each call forwards to native code on this class's own pointer.
 * The base class keeps the upcast pointer for its inherited calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnPresetDirectionProxy extends IJoystickTurnProxy {
  private long swigCPtr;

  protected IJoystickTurnPresetDirectionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IJoystickTurnPresetDirectionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Clears ownership here before super.delete(), so the base sees swigCMemOwn false and the native
   * object is freed once, by this delete.
   */
  public  synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IJoystickTurnPresetDirectionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof IJoystickTurnPresetDirectionProxy)
		  equal = ((IJoystickTurnPresetDirectionProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }

  public DirectionPresetProxy getDirectionPreset() {
    return DirectionPresetProxy.swigToEnum(WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getDirectionPreset(swigCPtr, this));
  }

  /**
   * A null directionPreset throws NullPointerException before reaching native code.
   */
  public void setDirectionPreset(DirectionPresetProxy directionPreset) {
    WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_setDirectionPreset(swigCPtr, this, directionPreset.swigValue());
  }

  public double getSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getSpeed(swigCPtr, this);
  }

  public void setSpeed(double speed) {
    WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_setSpeed(swigCPtr, this, speed);
  }

  /**
   * No setter exists for the maximum; it is only read from native code.
   */
  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getMaximumSpeed(swigCPtr, this);
  }

}
