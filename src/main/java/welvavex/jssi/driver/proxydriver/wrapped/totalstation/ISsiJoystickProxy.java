/*
 * Controls a native joystick interface through JNI. A caller checks or lists the supported turn
 * types, creates a turn of one type, passes it to startJoystick and ends it with stopJoystick,
 * while turning-state listeners and getTurningState report the turning state. getSsiJoystick
 * borrows the interface from an existing interface proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiJoystickProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  /**
   * The base receives the upcast pointer for shared interface calls, while this class keeps the
   * original for joystick calls; cMemoryOwn controls whether delete frees the native object.
   */
  protected ISsiJoystickProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiJoystickProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiJoystickProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiJoystickProxy)
      equal = ((ISsiJoystickProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void addTurningStateChangedListener(ITurningStateChangedListenerProxy turningStateChangedListener)  {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_addTurningStateChangedListener(swigCPtr, this, ITurningStateChangedListenerProxy.getCPtr(turningStateChangedListener), turningStateChangedListener);
  }

  public void removeTurningStateChangedListener(ITurningStateChangedListenerProxy turningStateChangedListener)  {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_removeTurningStateChangedListener(swigCPtr, this, ITurningStateChangedListenerProxy.getCPtr(turningStateChangedListener), turningStateChangedListener);
  }

  public TurningStateProxy getTurningState()  {
    return TurningStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_getTurningState(swigCPtr, this));
  }

  public JoystickTurnTypeVector listSupportedTurnTypes()  {
    return new JoystickTurnTypeVector(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_listSupportedTurnTypes(swigCPtr, this), true);
  }

  public boolean isTurnTypeSupported(JoystickTurnTypeProxy type)  {
    // The enum is passed to native code as its int code via swigValue.
    return WelvavexSsiTotalStationJNI.ISsiJoystickProxy_isTurnTypeSupported(swigCPtr, this, type.swigValue());
  }

  public IJoystickTurnProxy createTurn(JoystickTurnTypeProxy type)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiJoystickProxy_createTurn(swigCPtr, this, type.swigValue());
    // The returned turn owns its native object and frees it on delete or finalize; a zero pointer
    // gives null.
    return (cPtr == 0) ? null : new IJoystickTurnProxy(cPtr, true);
  }

  public void startJoystick(IJoystickTurnProxy turn)  {
    // getCPtr turns a null turn into a zero pointer, and the Java object is passed as well.
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_startJoystick(swigCPtr, this, IJoystickTurnProxy.getCPtr(turn), turn);
  }

  public void stopJoystick()  {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_stopJoystick(swigCPtr, this);
  }

  public static ISsiJoystickProxy getSsiJoystick(ISsiInterfaceProxy ssi)  {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiJoystickProxy_getSsiJoystick(ISsiInterfaceProxy.getCPtr(ssi), ssi);
    return (cPtr == 0) ? null : new ISsiJoystickProxy(cPtr, false);
  }

}
