/*
 * Wraps a native file record holding a name, a creation value and a size, each read and written
 * through its own native call, so the Java side keeps only the address and the ownership flag.
 * Instances made through the public constructors own their native object and free it in delete or
 * finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ReceiverFileInfoProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ReceiverFileInfoProxy obj) {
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
				WelvavexSsiGnssJNI.delete_ReceiverFileInfoProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ReceiverFileInfoProxy)
			equal = (((ReceiverFileInfoProxy)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	public ReceiverFileInfoProxy(String fileName, long created, long size) {
		this(WelvavexSsiGnssJNI.new_ReceiverFileInfoProxy__SWIG_0(fileName, created, size), true);
	}

	public ReceiverFileInfoProxy(ReceiverFileInfoProxy other) {
		// The new wrapper owns whatever native object the copy call returns, regardless of the
		// ownership flag of other.
		this(WelvavexSsiGnssJNI.new_ReceiverFileInfoProxy__SWIG_1(ReceiverFileInfoProxy.getCPtr(other), other), true);
	}

	public String getFileName() {
		return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getFileName(swigCPtr, this);
	}

	public void setFileName(String fileName) {
		WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setFileName(swigCPtr, this, fileName);
	}

	public long getCreated() {
		return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getCreated(swigCPtr, this);
	}

	public void setCreated(long created) {
		WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setCreated(swigCPtr, this, created);
	}

	public long getSize() {
		return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getSize(swigCPtr, this);
	}

	public void setSize(long size) {
		WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setSize(swigCPtr, this, size);
	}

	/**
	 * The returned wrapper is built with ownership false, so its delete only clears the pointer
	 * and never frees the native clone.
	 */
	@Override
	public ReceiverFileInfoProxy clone() {
		return new ReceiverFileInfoProxy(WelvavexSsiGnssJNI.ReceiverFileInfoProxy_clone(swigCPtr, this), false);
	}

}
