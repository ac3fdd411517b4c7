/*
 * Wraps a native image-update event that is built from a captured image and hands that image back
 * as a new non-owning wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImageUpdateEventProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public ImageUpdateEventProxy(long swigCPtr, boolean swigCMemOwn) {
		this.swigCMemOwn = swigCMemOwn;
		this.swigCPtr = swigCPtr;
	}

	public static long getCPtr(ImageUpdateEventProxy proxy) {
		return proxy == null ? 0L : proxy.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ImageUpdateEventProxy(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof ImageUpdateEventProxy && ((ImageUpdateEventProxy)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public ImageUpdateEventProxy(IImageCaptureProxy image) {
		// A null image is passed as pointer 0 through getCPtr.
		this(WelvavexSsiVisionJNI.new_ImageUpdateEventProxy(IImageCaptureProxy.getCPtr(image), image), true);
	}

	public IImageCaptureProxy getImage() {
		// Each call makes a new wrapper, but the wrappers compare equal because equals uses the
		// pointer; with ownership false, deleting one leaves the native image alone.
		return new IImageCaptureProxy(WelvavexSsiVisionJNI.ImageUpdateEventProxy_getImage(this.swigCPtr, this), false);
	}
}
