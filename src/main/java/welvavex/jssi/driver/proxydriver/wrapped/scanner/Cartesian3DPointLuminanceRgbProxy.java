/*
 * Wraps a native point that adds red, green and blue channels on top of the luminance point. It
 * follows the same layout: the upcast pointer goes up the chain and the derived pointer stays
 * here. Each public constructor builds and owns a new native object, either from separate channel
 * values or from an existing color model.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.IRGBColorModelProxy;

public class Cartesian3DPointLuminanceRgbProxy extends Cartesian3DPointAndLuminanceProxy {
  private long swigCPtr;

  protected Cartesian3DPointLuminanceRgbProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.Cartesian3DPointLuminanceRgbProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Cartesian3DPointLuminanceRgbProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clears the flag shared along the chain before the native delete, so the parent levels find
      // the object no longer owned when super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_Cartesian3DPointLuminanceRgbProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Cartesian3DPointLuminanceRgbProxy)
      equal = (((Cartesian3DPointLuminanceRgbProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public Cartesian3DPointLuminanceRgbProxy(double x, double y, double z, short luminance, short r, short g, short b) {
    this(WelvavexSsiScannerJNI.new_Cartesian3DPointLuminanceRgbProxy__SWIG_0(x, y, z, luminance, r, g, b), true);
  }

  public Cartesian3DPointLuminanceRgbProxy(double x, double y, double z, short luminance, IRGBColorModelProxy rgb) {
    // Passes the color model's native pointer together with the Java object itself.
    this(WelvavexSsiScannerJNI.new_Cartesian3DPointLuminanceRgbProxy__SWIG_1(x, y, z, luminance, IRGBColorModelProxy.getCPtr(rgb), rgb), true);
  }

}
