/*
 * Wraps a native satellite mask that collects ISatelliteMaskParameterProxy entries. addParameter
 * passes each entry's native address, and getParameters returns a view of the collected list. The
 * no-argument constructor creates and owns the native object, which delete() or finalize frees
 * once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskProxy {
			  private long swigCPtr;
			  protected boolean swigCMemOwn;

			  protected SatelliteMaskProxy(long cPtr, boolean cMemoryOwn) {
			    swigCMemOwn = cMemoryOwn;
			    swigCPtr = cPtr;
			  }

			  protected static long getCPtr(SatelliteMaskProxy obj) {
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
			        WelvavexSsiGnssJNI.delete_SatelliteMaskProxy(swigCPtr);
			      }
			      swigCPtr = 0;
			    }
			  }

			  public boolean equals(Object obj) {
			    boolean equal = false;
			    if (obj instanceof SatelliteMaskProxy)
			      equal = ((SatelliteMaskProxy)obj).swigCPtr == this.swigCPtr;
			    return equal;
			  }

			  public int hashCode() {
			    return (int)this.swigCPtr;
			  }

			  public SatelliteMaskProxy() {
			    this(WelvavexSsiGnssJNI.new_SatelliteMaskProxy(), true);
			  }

			  public ISatelliteMaskParameterVector getParameters() {
			    // The view is built without ownership, so calling delete() on it only clears its
			    // pointer and never frees the native list.
			    return new ISatelliteMaskParameterVector(WelvavexSsiGnssJNI.SatelliteMaskProxy_getParameters(swigCPtr, this), false);
			  }

			  public void addParameter(ISatelliteMaskParameterProxy parameter) {
			    // The wrapper is passed along with its address, as in each JNI call in this class,
			    // which keeps the Java object reachable until the native call returns.
			    WelvavexSsiGnssJNI.SatelliteMaskProxy_addParameter(swigCPtr, this, ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
			  }

			}
