/*
 * Wraps a native record holding one ElectronicBubbleStateProxy value behind a long handle. It is
 * built either from a state, which is passed on as its integer, or as a native copy of another
 * wrapper, and in both cases this object owns the new native object. getElectronicBubbleState
 * converts the stored integer back through swigToEnum. delete releases the native object at most
 * once, whether it is called directly or from finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Holds the electronic bubble state of the instrument.
 */
public class ElectronicBubbleStateUpdateProxy 
{
  protected ElectronicBubbleStateUpdateProxy(long cPtr, boolean cMemoryOwn) 
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ElectronicBubbleStateUpdateProxy obj) 
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() 
  {
    delete();
  }

  public synchronized void delete() 
  {
    if (swigCPtr != 0) 
    {
      if (swigCMemOwn) 
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ElectronicBubbleStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) 
  {
    return ((obj instanceof ElectronicBubbleStateUpdateProxy) && (((ElectronicBubbleStateUpdateProxy) obj).swigCPtr == this.swigCPtr));
  }

  @Override
  public int hashCode() 
  {
    return (int) this.swigCPtr;
  }

  /** Initialize a new instance 
  * @param bubbleState The state to store
  */
  public ElectronicBubbleStateUpdateProxy(ElectronicBubbleStateProxy bubbleState) 
  {
    this(WelvavexSsiGnssJNI.new_ElectronicBubbleStateUpdateProxy__SWIG_0(bubbleState.swigValue()), true);
  }

  public ElectronicBubbleStateUpdateProxy(ElectronicBubbleStateUpdateProxy other) 
  {
    // getCPtr yields 0 when other is null, so in that case the copy is requested from a zero
    // handle.
    this(WelvavexSsiGnssJNI.new_ElectronicBubbleStateUpdateProxy__SWIG_1(ElectronicBubbleStateUpdateProxy.getCPtr(other), other), true);
  }

  /** Get the current state */
  public ElectronicBubbleStateProxy getElectronicBubbleState() 
  {
    ElectronicBubbleStateProxy temp = ElectronicBubbleStateProxy.swigToEnum(WelvavexSsiGnssJNI.ElectronicBubbleStateUpdateProxy_getElectronicBubbleState(swigCPtr, this));
    return temp;
  }

 private long swigCPtr;
 protected boolean swigCMemOwn;
}
