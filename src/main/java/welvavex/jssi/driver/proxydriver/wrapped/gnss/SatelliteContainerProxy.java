/*
 * Wraps a native satellite container through the address held in swigCPtr, and every method
 * forwards to WelvavexSsiGnssJNI. The public constructors create a native object that this wrapper
 * owns: an empty one, one built from an ISatelliteVector, or a copy of another container. delete()
 * or finalization frees that object once. getSatellites returns a vector wrapper that does not own
 * its memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteContainerProxy {
			  private long swigCPtr;
			  /**
			   * True only for a wrapper that must free its native object; delete() clears it
			   * before freeing, so a second call frees nothing.
			   */
			  protected boolean swigCMemOwn;

			  protected SatelliteContainerProxy(long cPtr, boolean cMemoryOwn) {
			    swigCMemOwn = cMemoryOwn;
			    swigCPtr = cPtr;
			  }

			  protected static long getCPtr(SatelliteContainerProxy obj) {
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
			        WelvavexSsiGnssJNI.delete_SatelliteContainerProxy(swigCPtr);
			      }
			      swigCPtr = 0;
			    }
			  }

			  /**
			   * Two wrappers are equal when they hold the same native address, so separate
			   * wrappers of one native object compare equal, and hashCode truncates that address
			   * to match.
			   */
			  public boolean equals(Object obj) {
			    boolean equal = false;
			    if (obj instanceof SatelliteContainerProxy)
			      equal = ((SatelliteContainerProxy)obj).swigCPtr == this.swigCPtr;
			    return equal;
			  }

			  public int hashCode() {
			    return (int)this.swigCPtr;
			  }

			  public SatelliteContainerProxy() {
			    this(WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_0(), true);
			  }

			  public SatelliteContainerProxy(ISatelliteVector satellites) {
			    this(WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_1(ISatelliteVector.getCPtr(satellites), satellites), true);
			  }

			  /**
			   * The returned wrapper is built with ownership false, so calling delete() on it only
			   * zeros its pointer and never frees the native vector.
			   */
			  public ISatelliteVector getSatellites() {
			    return new ISatelliteVector(WelvavexSsiGnssJNI.SatelliteContainerProxy_getSatellites(swigCPtr, this), false);
			  }

			  public SatelliteContainerProxy(SatelliteContainerProxy other) {
			    this(WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_2(SatelliteContainerProxy.getCPtr(other), other), true);
			  }

			}
