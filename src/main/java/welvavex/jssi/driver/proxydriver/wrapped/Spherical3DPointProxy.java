/*
 * Java handle for a native spherical point given as horizontal angle, vertical angle and slope
 * distance. Each accessor passes swigCPtr and this to WelvavexSsiCommonJNI; the parent keeps the
 * upcast pointer, so delete clears this level and then the parent's.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Spherical3DPointProxy extends I3DPointProxy {
  private long swigCPtr;

  public Spherical3DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Spherical3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Spherical3DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // A zero pointer means the handle is already deleted, so a second delete, or finalize after an
    // explicit one, skips the native free; only an owning handle frees, and it drops ownership
    // first.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_Spherical3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Spherical3DPointProxy)
      equal = (((Spherical3DPointProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Allocates a new native point owned by this handle, so delete or finalize releases it.
   */
  public Spherical3DPointProxy(double ha, double va, double sd) {
    this(WelvavexSsiCommonJNI.new_Spherical3DPointProxy(ha, va, sd), true);
  }

  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.Spherical3DPointProxy_getHorizontalAngle(swigCPtr, this);
  }

  public void setHorizontalAngle(double val) {
    WelvavexSsiCommonJNI.Spherical3DPointProxy_setHorizontalAngle(swigCPtr, this, val);
  }

  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.Spherical3DPointProxy_getVerticalAngle(swigCPtr, this);
  }

  public void setVerticalAngle(double val) {
    WelvavexSsiCommonJNI.Spherical3DPointProxy_setVerticalAngle(swigCPtr, this, val);
  }

  public double getSlopeDistance() {
    return WelvavexSsiCommonJNI.Spherical3DPointProxy_getSlopeDistance(swigCPtr, this);
  }

  public void setSlopeDistance(double val) {
    WelvavexSsiCommonJNI.Spherical3DPointProxy_setSlopeDistance(swigCPtr, this, val);
  }

}
