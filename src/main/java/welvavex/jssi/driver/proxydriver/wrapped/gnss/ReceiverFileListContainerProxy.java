/*
 * Wraps a native container that pairs a list of file records with an available-memory figure.
 * Constructors, getters and setters all forward to native calls through the address in swigCPtr;
 * records are added one at a time or cleared in bulk, and getList hands the list back as a
 * separate vector wrapper. Instances made through the public constructors own their native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileListContainerProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ReceiverFileListContainerProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ReceiverFileListContainerProxy obj) {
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
				WelvavexSsiGnssJNI.delete_ReceiverFileListContainerProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ReceiverFileListContainerProxy)
			equal = (((ReceiverFileListContainerProxy)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	public ReceiverFileListContainerProxy(ReceiverFileInfoVector receiverFileList, long availableMemory) {
		// Only the vector's native address is passed; the Java vector's own ownership flag is left
		// unchanged.
		this(WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_0(ReceiverFileInfoVector.getCPtr(receiverFileList), receiverFileList, availableMemory), true);
	}

	public ReceiverFileListContainerProxy() {
		this(WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_1(), true);
	}

	/**
	 * The returned vector is marked as owning its native object, so calling delete on it, or
	 * letting it be finalized, frees that object.
	 */
	public ReceiverFileInfoVector getList() {
		return new ReceiverFileInfoVector(WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getList(swigCPtr, this), true);
	}

	public ReceiverFileListContainerProxy(ReceiverFileListContainerProxy other) {
		this(WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_2(ReceiverFileListContainerProxy.getCPtr(other), other), true);
	}

	public long getAvailableMemory() {
		return WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getAvailableMemory(swigCPtr, this);
	}

	/**
	 * A null zone reaches the native call as address 0 through getCPtr.
	 */
	public void addReceiverFileInfo(ReceiverFileInfoProxy zone) {
		WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_addReceiverFileInfo(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(zone), zone);
	}

	public void clearReceiverFileList() {
		WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_clearReceiverFileList(swigCPtr, this);
	}

	public void setAvailableMemory(long availableMemory) {
		WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_setAvailableMemory(swigCPtr, this, availableMemory);
	}

}
