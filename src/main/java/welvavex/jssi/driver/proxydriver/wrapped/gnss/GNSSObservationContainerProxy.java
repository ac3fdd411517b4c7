/*
 * Wraps a native container of GNSS observations behind a long handle. The container can be created
 * empty, from an IGNSSObservationVector, or as a copy of another container, and each constructor
 * makes this object the owner of the native result. getObservations wraps the handle returned by
 * native code in a new IGNSSObservationVector marked as owning it, so each call yields a separate
 * wrapper. Cleanup runs through delete, called directly or from finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * A container of GNSS observations.
 */
public class GNSSObservationContainerProxy 
{
  protected GNSSObservationContainerProxy(long cPtr, boolean cMemoryOwn) 
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GNSSObservationContainerProxy obj) 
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
    // A zero handle means nothing is held or it was already released; a wrapper built with
    // cMemoryOwn false drops its handle without freeing native memory.
    if (swigCPtr != 0) 
    {
      if (swigCMemOwn) 
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_GNSSObservationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) 
  {
    return ((obj instanceof GNSSObservationContainerProxy) && (((GNSSObservationContainerProxy) obj).swigCPtr == this.swigCPtr));
  }

  @Override
  public int hashCode() 
  {
    return (int) this.swigCPtr;
  }

  /** Initialize a new instance 
  * @param obs The observations to store
  */
  public GNSSObservationContainerProxy(IGNSSObservationVector obs) 
  {
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_0(IGNSSObservationVector.getCPtr(obs), obs), true);
  }

  public GNSSObservationContainerProxy() 
  {
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_1(), true);
  }

  /** Get the observations */
  public IGNSSObservationVector getObservations() 
  {
    IGNSSObservationVector temp = new IGNSSObservationVector(WelvavexSsiGnssJNI.GNSSObservationContainerProxy_getObservations(swigCPtr, this), true);
    return temp;
  }

  public GNSSObservationContainerProxy(GNSSObservationContainerProxy other) 
  {
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_2(GNSSObservationContainerProxy.getCPtr(other), other), true);
  }

 private long swigCPtr;
 protected boolean swigCMemOwn;
}
