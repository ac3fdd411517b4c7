/*
 * Wraps a native list of session log entries held in a LogInfoContainerVector. The public
 * constructors create an owned native object: an empty one, one built from a vector, or a copy of
 * another container. addLogInfo appends one entry, clearList empties the list and getSessionInfo
 * returns its contents. delete() or finalize frees the owned object once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SessionListContainerProxy {
			  private long swigCPtr;
			  protected boolean swigCMemOwn;

			  protected SessionListContainerProxy(long cPtr, boolean cMemoryOwn) {
			    swigCMemOwn = cMemoryOwn;
			    swigCPtr = cPtr;
			  }

			  protected static long getCPtr(SessionListContainerProxy obj) {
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
			        WelvavexSsiGnssJNI.delete_SessionListContainerProxy(swigCPtr);
			      }
			      swigCPtr = 0;
			    }
			  }

			  public boolean equals(Object obj) {
			    boolean equal = false;
			    if (obj instanceof SessionListContainerProxy)
			      equal = ((SessionListContainerProxy)obj).swigCPtr == this.swigCPtr;
			    return equal;
			  }

			  /**
			   * The address is truncated to an int, so wrappers that equals treats as equal share
			   * an address and therefore share a hash.
			   */
			  public int hashCode() {
			    return (int)this.swigCPtr;
			  }

			  public SessionListContainerProxy(LogInfoContainerVector sessionInfo) {
			    this(WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_0(LogInfoContainerVector.getCPtr(sessionInfo), sessionInfo), true);
			  }

			  public SessionListContainerProxy() {
			    this(WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_1(), true);
			  }

			  /**
			   * The vector is wrapped with ownership true, unlike in getSatellites, so the
			   * returned wrapper frees the native vector at that address on delete() or finalize.
			   */
			  public LogInfoContainerVector getSessionInfo() {
			    return new LogInfoContainerVector(WelvavexSsiGnssJNI.SessionListContainerProxy_getSessionInfo(swigCPtr, this), true);
			  }

			  public SessionListContainerProxy(SessionListContainerProxy other) {
			    this(WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_2(SessionListContainerProxy.getCPtr(other), other), true);
			  }

			  public void clearList() {
			    WelvavexSsiGnssJNI.SessionListContainerProxy_clearList(swigCPtr, this);
			  }

			  public void addLogInfo(LogInfoContainerProxy logInfo) {
			    WelvavexSsiGnssJNI.SessionListContainerProxy_addLogInfo(swigCPtr, this, LogInfoContainerProxy.getCPtr(logInfo), logInfo);
			  }

			}
