/*
 * Java handle for a native container of observations, built empty, from an IObservationVector, or
 * as a copy of another container. Each public constructor makes the wrapper own the new native
 * object. delete frees it at most once through the ownership flag, and equality and hashing follow
 * the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TSObservationContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected TSObservationContainerProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(TSObservationContainerProxy obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  @Override
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    // Clearing swigCMemOwn before the native free and zeroing the pointer after makes later calls,
    // including from finalize, do nothing.
    if (swigCPtr != 0L) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TSObservationContainerProxy(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof TSObservationContainerProxy)) {
      equal = ((TSObservationContainerProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public TSObservationContainerProxy(IObservationVector observations)
  {
    // Passes the vector's pointer, 0 for null, together with the vector itself so the Java object
    // stays reachable while the native call runs.
    this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_0(IObservationVector.getCPtr(observations), observations), true); }
  
  public TSObservationContainerProxy() { this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_1(), true); }
  
  public IObservationVector getObservations()
  {
    // Each call wraps the returned pointer in a new IObservationVector with the ownership argument
    // set to true.
    return new IObservationVector(WelvavexSsiTotalStationJNI.TSObservationContainerProxy_getObservations(swigCPtr, this), true);
  }
  
  /**
   * A null other is passed as pointer 0.
   */
  public TSObservationContainerProxy(TSObservationContainerProxy other) { this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_2(getCPtr(other), other), true); }
}
