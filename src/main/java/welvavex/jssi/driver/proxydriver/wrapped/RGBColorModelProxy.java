/*
 * Java handle for a native RGB color object reached through swigCPtr; every getter and setter
 * passes that pointer and this to WelvavexSsiCommonJNI. The parent receives the upcast pointer,
 * and delete releases this level before calling super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/** 
 * Contains all information about a color in the RGB color model.
 */
public class RGBColorModelProxy extends IRGBColorModelProxy {
  private long swigCPtr;

  public RGBColorModelProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.RGBColorModelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(RGBColorModelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Frees the native object only when this handle owns it, and clears the flag first, so a
    // repeated call (finalize included) never frees it twice; the pointer is zeroed either way.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_RGBColorModelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof RGBColorModelProxy)
      equal = (((RGBColorModelProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the pointer, which agrees with equals: two handles to the same
    // address are equal and hash alike.
    return (int)swigCPtr;
  }

  public RGBColorModelProxy(short red, short green, short blue) {
    this(WelvavexSsiCommonJNI.new_RGBColorModelProxy(red, green, blue), true);
  }

  @Override
  public short getRed() {
    return WelvavexSsiCommonJNI.RGBColorModelProxy_getRed(swigCPtr, this);
  }

  @Override
  public void setRed(short val) {
    WelvavexSsiCommonJNI.RGBColorModelProxy_setRed(swigCPtr, this, val);
  }

  @Override
  public short getGreen() {
    return WelvavexSsiCommonJNI.RGBColorModelProxy_getGreen(swigCPtr, this);
  }

  @Override
  public void setGreen(short val) {
    WelvavexSsiCommonJNI.RGBColorModelProxy_setGreen(swigCPtr, this, val);
  }

  @Override
  public short getBlue() {
    return WelvavexSsiCommonJNI.RGBColorModelProxy_getBlue(swigCPtr, this);
  }

  @Override
  public void setBlue(short val) {
    WelvavexSsiCommonJNI.RGBColorModelProxy_setBlue(swigCPtr, this, val);
  }

}
