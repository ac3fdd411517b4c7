/*
 * Wraps a native integer sensor property under ISensorPropertyProxy and reads its int value
 * through the JNI class using this class's own pointer. delete() frees the native object only
 * while the inherited ownership flag is set, clears that flag first and then runs the parent
 * delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

/**
 * IInteger sensor property wrapper class
 */
@SuppressWarnings("all")
public class IIntegerSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  protected IIntegerSensorProperty(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IIntegerSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IIntegerSensorProperty obj) {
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
        WelvavexSsiGnssJNI.delete_IIntegerSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IIntegerSensorProperty)
      equal = ((IIntegerSensorProperty)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    // Truncates the long pointer to its low 32 bits; equal pointers still hash alike, as equals
    // requires.
    return (int)swigCPtr;
  }

  /** Integer value */
  public int getValue() {
    return WelvavexSsiGnssJNI.IIntegerSensorProperty_getValue(swigCPtr, this);
  }

}
