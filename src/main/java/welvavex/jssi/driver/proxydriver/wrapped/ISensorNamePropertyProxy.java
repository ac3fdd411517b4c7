/*
 * Wraps a native sensor-name property as a subclass of the string-property wrapper and adds no
 * methods of its own. Its own address is kept next to the upcast address held by the superclass.
 * delete frees this level when owned, zeroes the address, and then calls the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorNamePropertyProxy extends IStringSensorProperty {
  private long swigCPtr;
  
  public ISensorNamePropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISensorNamePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ISensorNamePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorNamePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs even when this level's address is already 0, so the superclass can still clear its
    // own state.
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ISensorNamePropertyProxy)
      equal = ((ISensorNamePropertyProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

}
