/*
 * Wraps a native satellite update that is built from a SatelliteContainerProxy and gives access to
 * the container it holds. The constructor creates and owns the native object, which delete() or
 * finalize frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteUpdateProxy {
			  private long swigCPtr;
			  protected boolean swigCMemOwn;

			  protected SatelliteUpdateProxy(long cPtr, boolean cMemoryOwn) {
			    swigCMemOwn = cMemoryOwn;
			    swigCPtr = cPtr;
			  }

			  protected static long getCPtr(SatelliteUpdateProxy obj) {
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
			        WelvavexSsiGnssJNI.delete_SatelliteUpdateProxy(swigCPtr);
			      }
			      swigCPtr = 0;
			    }
			  }

			  public boolean equals(Object obj) {
			    boolean equal = false;
			    if (obj instanceof SatelliteUpdateProxy)
			      equal = ((SatelliteUpdateProxy)obj).swigCPtr == this.swigCPtr;
			    return equal;
			  }

			  public int hashCode() {
			    return (int)this.swigCPtr;
			  }

			  public SatelliteUpdateProxy(SatelliteContainerProxy satContainer) {
			    this(WelvavexSsiGnssJNI.new_SatelliteUpdateProxy(SatelliteContainerProxy.getCPtr(satContainer), satContainer), true);
			  }

			  /**
			   * A zero native address yields null. Otherwise the container comes back as a
			   * non-owning wrapper, so calling delete() on it only clears its pointer and never
			   * frees the native container.
			   */
			  public SatelliteContainerProxy getSatelliteContainer() {
			    long cPtr = WelvavexSsiGnssJNI.SatelliteUpdateProxy_getSatelliteContainer(swigCPtr, this);
			    return (cPtr == 0) ? null : new SatelliteContainerProxy(cPtr, false);
			  }

			}
