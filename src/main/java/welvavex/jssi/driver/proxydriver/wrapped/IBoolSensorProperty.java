/*
 * Wraps a native boolean sensor property that is built only from an existing native address. Its
 * upcast address goes to ISensorPropertyProxy. getValue reads the value through the derived
 * address, and delete frees the object through the derived deleter before the parent clears its
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

@SuppressWarnings("unused")
public class IBoolSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  public IBoolSensorProperty(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IBoolSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    // Stored after super(...), so the parent keeps the upcast address and this field keeps the
    // original one.
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBoolSensorProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership here stops super.delete() from freeing the same native property
        // again.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IBoolSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IBoolSensorProperty)
      return ((IBoolSensorProperty) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getValue() {
    return WelvavexSsiCommonJNI.IBoolSensorProperty_getValue(swigCPtr, this);
  }
}
