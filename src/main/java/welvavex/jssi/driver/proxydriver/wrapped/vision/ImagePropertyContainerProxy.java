/*
 * Wraps a native property container by pointer, letting callers list supported property types,
 * test for and fetch a property by its type code, and add one. As in the other wrappers, only an
 * instance built with swigCMemOwn true frees native memory in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImagePropertyContainerProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public ImagePropertyContainerProxy(long swigCPtr, boolean swigCMemOwn) {
		this.swigCMemOwn = swigCMemOwn;
		this.swigCPtr = swigCPtr;
	}

	public static long getCPtr(ImagePropertyContainerProxy proxy) {
		return proxy == null ? 0L : proxy.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ImagePropertyContainerProxy(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof ImagePropertyContainerProxy && ((ImagePropertyContainerProxy)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public ImagePropertyContainerProxy() {
		this(WelvavexSsiVisionJNI.new_ImagePropertyContainerProxy(), true);
	}

	public ImagingPropertyTypeVector listSupportedPropertyTypes() {
		// The returned vector is marked as owning its native object, so its delete frees it.
		return new ImagingPropertyTypeVector(WelvavexSsiVisionJNI.ImagePropertyContainerProxy_listSupportedPropertyTypes(this.swigCPtr, this), true);
	}

	public boolean hasProperty(ImagingPropertyTypeProxy type) {
		return WelvavexSsiVisionJNI.ImagePropertyContainerProxy_hasProperty(this.swigCPtr, this, type.swigValue());
	}

	public IImagingPropertyProxy getProperty(ImagingPropertyTypeProxy type) {
		long propertyPtr = WelvavexSsiVisionJNI.ImagePropertyContainerProxy_getProperty(this.swigCPtr, this, type.swigValue());
		// A zero pointer means no such property and yields null; a found one is wrapped as
		// non-owning, so deleting the wrapper does not free the container's property.
		return propertyPtr == 0L?null:new IImagingPropertyProxy(propertyPtr, false);
	}

	public void addProperty(IImagingPropertyProxy property) {
		WelvavexSsiVisionJNI.ImagePropertyContainerProxy_addProperty(this.swigCPtr, this, IImagingPropertyProxy.getCPtr(property), property);
	}
}
