/*
 * Wraps a native list of SatelliteMaskParameterTypeProxy values, storing each entry natively as
 * its int code. The public constructor creates and owns an empty list, which delete() or
 * finalization frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskParameterTypeVector {
			  private long swigCPtr;
			  protected boolean swigCMemOwn;

			  protected SatelliteMaskParameterTypeVector(long cPtr, boolean cMemoryOwn) {
			    swigCMemOwn = cMemoryOwn;
			    swigCPtr = cPtr;
			  }

			  protected static long getCPtr(SatelliteMaskParameterTypeVector obj) {
			    return (obj == null) ? 0 : obj.swigCPtr;
			  }

			  @SuppressWarnings("deprecation")
			  protected void finalize() {
			    delete();
			  }

			  /**
			   * Synchronized so two concurrent calls cannot both free the list; the pointer is
			   * zeroed whether or not it was owned, so later calls do nothing.
			   */
			  public synchronized void delete() {
			    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
			        swigCMemOwn = false;
			        WelvavexSsiGnssJNI.delete_SatelliteMaskParameterTypeVector(swigCPtr);
			      }
			      swigCPtr = 0;
			    }
			  }

			  public boolean equals(Object obj) {
			    boolean equal = false;
			    if (obj instanceof SatelliteMaskParameterTypeVector)
			      equal = ((SatelliteMaskParameterTypeVector)obj).swigCPtr == this.swigCPtr;
			    return equal;
			  }

			  public int hashCode() {
			    return (int)this.swigCPtr;
			  }

			  public long size() {
			    return WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_size(swigCPtr, this);
			  }

			  public void add(SatelliteMaskParameterTypeProxy x) {
			    WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_add(swigCPtr, this, x.swigValue());
			  }

			  /**
			   * The native int code is turned back into a constant by swigToEnum, and a code with
			   * no matching constant throws IllegalArgumentException. The index is an int, while
			   * size() returns a long.
			   */
			  public SatelliteMaskParameterTypeProxy get(int i) {
			    return SatelliteMaskParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_get(swigCPtr, this, i));
			  }

			  public SatelliteMaskParameterTypeVector() {
			    this(WelvavexSsiGnssJNI.new_SatelliteMaskParameterTypeVector(), true);
			  }

			}
