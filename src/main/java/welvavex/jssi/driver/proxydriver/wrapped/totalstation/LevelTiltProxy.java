/*
 * Java handle for a native tilt reading made of a TiltStateProxy plus trunnion and sighting
 * doubles. Each has a getter and setter that act directly on the native object. It can be built
 * from values, with native defaults, or as a copy of another instance. Each public constructor
 * owns the new native object, which delete() or finalization frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LevelTiltProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected LevelTiltProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(LevelTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_LevelTiltProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof LevelTiltProxy &&
            ((LevelTiltProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public LevelTiltProxy(TiltStateProxy state, double trunnion, double sighting) {
    // The state is sent as its swigValue, so a null state throws NullPointerException before the
    // native call.
    this(WelvavexSsiTotalStationJNI.new_LevelTiltProxy__SWIG_0(state.swigValue(), trunnion, sighting), true);
  }
  
  public TiltStateProxy getTiltState() {
    // The state comes back as an integer and is mapped to a constant; an unknown value throws
    // IllegalArgumentException.
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.LevelTiltProxy_getTiltState(swigCPtr, this));
  }
  
  public void setTiltState(TiltStateProxy value) {
    WelvavexSsiTotalStationJNI.LevelTiltProxy_setTiltState(swigCPtr, this, value.swigValue());
  }
  
  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getTrunnion(swigCPtr, this);
  }
  
  public void setTrunnion(double value) {
    // Setters write the native object itself, so every Java wrapper holding the same pointer sees
    // the new value.
    WelvavexSsiTotalStationJNI.LevelTiltProxy_setTrunnion(swigCPtr, this, value);
  }
  
  public double getSighting() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getSighting(swigCPtr, this);
  }
  
  public void setSighting(double value) {
    WelvavexSsiTotalStationJNI.LevelTiltProxy_setSighting(swigCPtr, this, value);
  }
  
  public LevelTiltProxy() {
    this(WelvavexSsiTotalStationJNI.new_LevelTiltProxy__SWIG_1(), true);
  }
  
  public LevelTiltProxy(LevelTiltProxy other) {
    // A null other is passed as pointer 0.
    this(WelvavexSsiTotalStationJNI.new_LevelTiltProxy__SWIG_2(getCPtr(other), other), true);
  }

}
