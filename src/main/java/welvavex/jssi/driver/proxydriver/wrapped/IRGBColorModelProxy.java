/*
 * Wraps a native RGB colour object as a subclass of the colour wrapper, and reads and writes its
 * red, green and blue parts through native calls. The constructor gives the superclass an upcast
 * address for the base part and keeps the original address for its own calls. delete frees this
 * level first and then runs the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRGBColorModelProxy extends IColorProxy {
  private long swigCPtr;
  
  public IRGBColorModelProxy(long cPtr, boolean cMemoryOwn) {
    // The base part can sit at a different native address, so the superclass gets the converted
    // address while this class keeps cPtr.
    super(WelvavexSsiCommonJNI.IRGBColorModelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IRGBColorModelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is inherited, so clearing it here before super.delete() means the superclass
      // delete sees ownership already cleared.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRGBColorModelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof IRGBColorModelProxy)
      equal = ((IRGBColorModelProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  /**
   * Each colour component travels as a short to and from the native side.
   */
  public short getRed() {
    return WelvavexSsiCommonJNI.IRGBColorModelProxy_getRed(swigCPtr, this);
  }
  
  public void setRed(short red) {
    WelvavexSsiCommonJNI.IRGBColorModelProxy_setRed(swigCPtr, this, red);
  }
  
  public short getGreen() {
    return WelvavexSsiCommonJNI.IRGBColorModelProxy_getGreen(swigCPtr, this);
  }
  
  public void setGreen(short green) {
    WelvavexSsiCommonJNI.IRGBColorModelProxy_setGreen(swigCPtr, this, green);
  }
  
  public short getBlue() {
    return WelvavexSsiCommonJNI.IRGBColorModelProxy_getBlue(swigCPtr, this);
  }
  
  public void setBlue(short blue) {
    WelvavexSsiCommonJNI.IRGBColorModelProxy_setBlue(swigCPtr, this, blue);
  }

}
