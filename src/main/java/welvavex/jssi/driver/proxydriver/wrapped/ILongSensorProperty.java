/*
 * Wraps a native sensor property that holds a long value, which getValue() reads by passing the
 * derived pointer to WelvavexSsiCommonJNI. Subclasses such as IInstalledMemoryPropertyProxy reuse
 * this method and pass their own upcast pointer through the constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Base class for long sensor properties.
 */
public class ILongSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  public ILongSensorProperty(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiCommonJNI.ILongSensorProperty_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILongSensorProperty obj) {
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
        WelvavexSsiCommonJNI.delete_ILongSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public boolean equals(Object odj) {
	  if (odj instanceof ILongSensorProperty)
		if (((ILongSensorProperty)odj).swigCPtr == this.swigCPtr) 
		 return true;	  
	  return false;
	}
	
	@Override
	public int hashCode() {	
	  return (int)this.swigCPtr;
	}
	
  /**
   * Get value of the property.
   * @return Value.
   */
  public long getValue() {
    // This uses this class's own pointer, not the superclass's upcast one. After delete() that
    // pointer is 0, and 0 is what the native call receives.
    return WelvavexSsiCommonJNI.ILongSensorProperty_getValue(swigCPtr, this);
  }

}
