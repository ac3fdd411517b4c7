/*
 * Wraps a native vector of image-format codes behind a raw pointer, converting
 * ImageFormatTypeProxy constants to their int codes on add and back through swigToEnum on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImageFormatTypeVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	protected ImageFormatTypeVector(long swigCPtr, boolean swigCMemOwn) {
		this.swigCMemOwn = swigCMemOwn;
		this.swigCPtr = swigCPtr;
	}

	protected static long getCPtr(ImageFormatTypeVector vector) {
		return vector == null ? 0L : vector.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			// Only an owning wrapper frees the native vector; the flag is cleared first so a later
			// delete or finalize never frees it twice, and the pointer is zeroed either way.
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ImageFormatTypeVector(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof ImageFormatTypeVector && ((ImageFormatTypeVector)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		// Truncates the pointer to 32 bits; equal pointers still give equal hashes, matching
		// equals.
		return (int)this.swigCPtr;
	}

	public long size() {
		return WelvavexSsiVisionJNI.ImageFormatTypeVector_size(this.swigCPtr, this);
	}

	public void add(ImageFormatTypeProxy proxy) {
		WelvavexSsiVisionJNI.ImageFormatTypeVector_add(this.swigCPtr, this, proxy.swigValue());
	}

	public ImageFormatTypeProxy get(int index) {
		return ImageFormatTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ImageFormatTypeVector_get(this.swigCPtr, this, index));
	}

	public ImageFormatTypeVector() {
		this(WelvavexSsiVisionJNI.new_ImageFormatTypeVector(), true);
	}
}
