/*
 * Wraps a native list of power-source objects so Java can count, append and read entries through
 * native calls. The no-argument constructor allocates a new native list that this wrapper owns and
 * frees in delete. Elements read back with get are non-owning wrappers, so deleting one never
 * frees the element itself.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IPowerSourceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IPowerSourceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IPowerSourceVector obj) {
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
        WelvavexSsiCommonJNI.delete_IPowerSourceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof IPowerSourceVector)
      equal = ((IPowerSourceVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public long size() {
    // The native count comes back as a long, not an int.
    return WelvavexSsiCommonJNI.IPowerSourceVector_size(swigCPtr, this);
  }
  /** Adds an element to the vector.
   */
  public void add(IPowerSourceProxy iPowerSource) {
    // The element is passed by address, and a null argument becomes address 0.
    WelvavexSsiCommonJNI.IPowerSourceVector_add(swigCPtr, this, IPowerSourceProxy.getCPtr(iPowerSource), iPowerSource);
  }
  /** Returns the element at a given index.
   */
  public IPowerSourceProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceVector_get(swigCPtr, this, index);
    // A native answer of 0 becomes null instead of a wrapper.
    return (cPtr == 0) ? null : new IPowerSourceProxy(cPtr, false);
  }
  /** Creates a vector with no elements.
   */
  public IPowerSourceVector() {
    // Passing true marks the fresh native list as owned, so delete frees it.
    this(WelvavexSsiCommonJNI.new_IPowerSourceVector(), true);
  }

}
