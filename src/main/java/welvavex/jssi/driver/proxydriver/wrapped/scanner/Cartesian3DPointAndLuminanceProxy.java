/*
 * Wraps a native point-with-luminance object that extends the plain point wrapper. The protected
 * constructor gives the superclass the upcast pointer and keeps the derived pointer for this
 * class's own calls. delete frees through the derived pointer when the object is owned, clearing
 * the ownership flag first, and then always calls super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.Cartesian3DPointProxy;

public class Cartesian3DPointAndLuminanceProxy extends Cartesian3DPointProxy {
  private long swigCPtr;

  protected Cartesian3DPointAndLuminanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.Cartesian3DPointAndLuminanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Cartesian3DPointAndLuminanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited flag, so the superclass finds it already false when
      // super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_Cartesian3DPointAndLuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Cartesian3DPointAndLuminanceProxy)
      equal = (((Cartesian3DPointAndLuminanceProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public Cartesian3DPointAndLuminanceProxy(double x, double y, double z, short luminance) {
    this(WelvavexSsiScannerJNI.new_Cartesian3DPointAndLuminanceProxy(x, y, z, luminance), true);
  }

}
