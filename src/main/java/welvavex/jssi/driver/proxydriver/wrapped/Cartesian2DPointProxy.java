/*
 * Java handle for a native two-dimensional Cartesian point. It keeps its own pointer and passes an
 * upcast pointer to I2DPointProxy, so both levels address the same native object. Coordinates are
 * read and written through WelvavexSsiCommonJNI on every call, and the native object is freed by
 * delete or, failing that, by finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class Cartesian2DPointProxy extends I2DPointProxy {
  private long swigCPtr;

  public Cartesian2DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Cartesian2DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Cartesian2DPointProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before freeing, so the base class delete called after it does not
   * free the object a second time; zeroing swigCPtr makes repeated calls do nothing here.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_Cartesian2DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Equality and hashing go by native address, so two wrappers of one native point are equal;
   * hashCode keeps only the low 32 bits.
   */
  @Override
  public boolean equals(Object obj){
    boolean equal = false;
    if (obj instanceof Cartesian2DPointProxy)
      equal = ((Cartesian2DPointProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  @Override
  public int hashCode(){
    return (int)swigCPtr;
  }

  public Cartesian2DPointProxy(double x, double y) {
    this(WelvavexSsiCommonJNI.new_Cartesian2DPointProxy__SWIG_0(x, y), true);
  }

  /**
   * The copy owns a new native point built from other.
   */
  public Cartesian2DPointProxy(Cartesian2DPointProxy other) {
    this(WelvavexSsiCommonJNI.new_Cartesian2DPointProxy__SWIG_1(Cartesian2DPointProxy.getCPtr(other), other), true);
  }

  public double getX() {
    return WelvavexSsiCommonJNI.Cartesian2DPointProxy_getX(swigCPtr, this);
  }

  public void setX(double value) {
    WelvavexSsiCommonJNI.Cartesian2DPointProxy_setX(swigCPtr, this, value);
  }

  public double getY() {
    return WelvavexSsiCommonJNI.Cartesian2DPointProxy_getY(swigCPtr, this);
  }

  public void setY(double value) {
    WelvavexSsiCommonJNI.Cartesian2DPointProxy_setY(swigCPtr, this, value);
  }

}
