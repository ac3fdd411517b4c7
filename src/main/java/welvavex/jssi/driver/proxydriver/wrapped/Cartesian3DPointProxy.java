/*
 * Extends the 2D point handle with a z coordinate in the same pattern, with each level holding its
 * own pointer to the native 3D point. Deletion runs from this level down. The native object is
 * freed here once, and the 2D and base levels only clear their pointers because the single
 * inherited ownership flag is already false.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Cartesian3DPointProxy extends Cartesian2DPointProxy {
  private long swigCPtr;

  /**
   * cMemoryOwn decides whether delete may free the native object; pass false for a pointer owned
   * elsewhere.
   */
  public Cartesian3DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Cartesian3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Cartesian3DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_Cartesian3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj){
    boolean equal = false;
    if (obj instanceof Cartesian3DPointProxy)
      equal = ((Cartesian3DPointProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  @Override
  public int hashCode(){
    return (int)swigCPtr;
  }

  /**
   * Creates and owns a new native point holding all three coordinates.
   */
  public Cartesian3DPointProxy(double x, double y, double z) {
    this(WelvavexSsiCommonJNI.new_Cartesian3DPointProxy__SWIG_0(x, y, z), true);
  }

  public Cartesian3DPointProxy(Cartesian3DPointProxy other) {
    this(WelvavexSsiCommonJNI.new_Cartesian3DPointProxy__SWIG_1(Cartesian3DPointProxy.getCPtr(other), other), true);
  }

  public double getZ() {
    return WelvavexSsiCommonJNI.Cartesian3DPointProxy_getZ(swigCPtr, this);
  }

  public void setZ(double value) {
    WelvavexSsiCommonJNI.Cartesian3DPointProxy_setZ(swigCPtr, this, value);
  }

}
