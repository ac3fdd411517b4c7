/*
 * Wraps a native vector of file records behind the address in swigCPtr and an ownership flag. add
 * hands over the record's native address, and get wraps the address the native side returns for an
 * index. Equality follows the native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoVector {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ReceiverFileInfoVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ReceiverFileInfoVector obj) {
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
				WelvavexSsiGnssJNI.delete_ReceiverFileInfoVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ReceiverFileInfoVector)
			equal = (((ReceiverFileInfoVector)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.ReceiverFileInfoVector_size(swigCPtr, this);
	}

	public void add(ReceiverFileInfoProxy fileInfo) {
		WelvavexSsiGnssJNI.ReceiverFileInfoVector_add(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(fileInfo), fileInfo);
	}

	public ReceiverFileInfoProxy get(int index) {
		// A zero address becomes null; any other is wrapped without ownership, so deleting the
		// returned proxy never frees the element.
		long cPtr = WelvavexSsiGnssJNI.ReceiverFileInfoVector_get(swigCPtr, this, index);
		return (cPtr == 0) ? null : new ReceiverFileInfoProxy(cPtr, false);
	}

	public ReceiverFileInfoVector() {
		this(WelvavexSsiGnssJNI.new_ReceiverFileInfoVector(), true);
	}

}
