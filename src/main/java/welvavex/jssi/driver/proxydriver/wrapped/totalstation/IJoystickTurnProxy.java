/*
 * Java handle to a native joystick turn. It reports the turn type and offers static helpers that
 * return the same native object viewed as a variable-direction or preset-direction turn. A helper
 * returns null when native code hands back pointer 0. Otherwise it builds a non-owning proxy, so
 * the returned object never frees the native turn.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IJoystickTurnProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IJoystickTurnProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize()
  {
    delete();
  }

  /**
   * Frees the native turn only when this proxy owns it, and zeroes the pointer so a later call
   * from finalize() does nothing.
   */
  public  synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IJoystickTurnProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
	  boolean equal = false;
	  if (obj instanceof IJoystickTurnProxy)
		  equal = ((IJoystickTurnProxy)obj).swigCPtr == this.swigCPtr;
	  return equal;
  }
  
  @Override
  public int hashCode() {
	  return (int)swigCPtr;
  }  

  public JoystickTurnTypeProxy getJoystickTurnType() {
    return JoystickTurnTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnType(swigCPtr, this));
  }

  public static IJoystickTurnVariableDirectionProxy getJoystickTurnVariableDirection(IJoystickTurnProxy obj) {
    long ret = WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnVariableDirection(IJoystickTurnProxy.getCPtr(obj), obj);
    return (ret == 0) ? null : new IJoystickTurnVariableDirectionProxy(ret, false);
  }

  public static IJoystickTurnPresetDirectionProxy getJoystickTurnPresetDirection(IJoystickTurnProxy obj) {
    long ret = WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnPresetDirection(IJoystickTurnProxy.getCPtr(obj), obj);
    return (ret == 0) ? null : new IJoystickTurnPresetDirectionProxy(ret, false);
  }

}
