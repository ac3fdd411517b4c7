/*
 * Wraps a native list of SatelliteTypeProxy values, which are held natively as int codes and
 * converted in add and get. The public constructor creates and owns an empty list, delete() or
 * finalization frees it once, and equality is by native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteTypeVector {
			  private long swigCPtr;
			  protected boolean swigCMemOwn;

			  protected SatelliteTypeVector(long cPtr, boolean cMemoryOwn) {
			    swigCMemOwn = cMemoryOwn;
			    swigCPtr = cPtr;
			  }

			  protected static long getCPtr(SatelliteTypeVector obj) {
			    return (obj == null) ? 0 : obj.swigCPtr;
			  }

			  @SuppressWarnings("deprecation")
			  protected void finalize() {
			    delete();
			  }

			  /**
			   * Zeroing the pointer after the owned free turns repeat calls, including the one
			   * from finalize, into no-ops.
			   */
			  public synchronized void delete() {
			    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
			        swigCMemOwn = false;
			        WelvavexSsiGnssJNI.delete_SatelliteTypeVector(swigCPtr);
			      }
			      swigCPtr = 0;
			    }
			  }

			  public boolean equals(Object obj) {
			    boolean equal = false;
			    if (obj instanceof SatelliteTypeVector)
			      equal = ((SatelliteTypeVector)obj).swigCPtr == this.swigCPtr;
			    return equal;
			  }

			  public int hashCode() {
			    return (int)this.swigCPtr;
			  }

			  public long size() {
			    return WelvavexSsiGnssJNI.SatelliteTypeVector_size(swigCPtr, this);
			  }

			  public void add(SatelliteTypeProxy x) {
			    WelvavexSsiGnssJNI.SatelliteTypeVector_add(swigCPtr, this, x.swigValue());
			  }

			  /**
			   * swigToEnum maps the returned code back to a constant; a code with no matching
			   * constant, such as 7, throws IllegalArgumentException.
			   */
			  public SatelliteTypeProxy get(int i) {
			    return SatelliteTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SatelliteTypeVector_get(swigCPtr, this, i));
			  }

			  public SatelliteTypeVector() {
			    this(WelvavexSsiGnssJNI.new_SatelliteTypeVector(), true);
			  }

			}
