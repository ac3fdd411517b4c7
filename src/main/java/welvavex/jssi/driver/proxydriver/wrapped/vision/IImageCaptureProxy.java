/*
 * Wraps a native image capture as an ICaptureProxy and adds image access: stream length and bytes,
 * width, height, format, time stamp and imaging properties. Each is read through
 * WelvavexSsiVisionJNI with the stored address. The static getIImageCapture converts a general
 * capture wrapper into this type on the native side and gives null when the native side returns 0.
 * Wrappers returned by getProperty and getIImageCapture are created without ownership, so their
 * delete never frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureProxy extends ICaptureProxy {
    private long swigCPtr;

    public IImageCaptureProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiVisionJNI.IImageCaptureProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IImageCaptureProxy obj) {
        if (obj == null) {
            return 0L;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IImageCaptureProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IImageCaptureProxy) && ((IImageCaptureProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public int getStreamLength() {
        return WelvavexSsiVisionJNI.IImageCaptureProxy_getStreamLength(this.swigCPtr, this);
    }

    /**
     * The array is not sized or checked here; the int result comes straight from the native call.
     */
    public int getStream(byte[] stream) {
        return WelvavexSsiVisionJNI.IImageCaptureProxy_getStream(this.swigCPtr, this, stream);
    }

    public long getWidth() {
        return WelvavexSsiVisionJNI.IImageCaptureProxy_getWidth(this.swigCPtr, this);
    }

    public long getHeight() {
        return WelvavexSsiVisionJNI.IImageCaptureProxy_getHeight(this.swigCPtr, this);
    }

    public ImageFormatTypeProxy getFormat() {
        return ImageFormatTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImageCaptureProxy_getFormat(this.swigCPtr, this));
    }

    public long getTimeStamp() {
        return WelvavexSsiVisionJNI.IImageCaptureProxy_getTimeStamp(this.swigCPtr, this);
    }

    public boolean hasProperty(ImagingPropertyTypeProxy iType) {
        // iType must not be null: swigValue is called on it before the native call, so null throws
        // NullPointerException.
        return WelvavexSsiVisionJNI.IImageCaptureProxy_hasProperty(this.swigCPtr, this, iType.swigValue());
    }

    public IImagingPropertyProxy getProperty(ImagingPropertyTypeProxy iType) {
        // Same null rule for iType as in hasProperty; a 0 result means no property and yields
        // null.
        long ptr = WelvavexSsiVisionJNI.IImageCaptureProxy_getProperty(this.swigCPtr, this, iType.swigValue());
        if (ptr == 0) {
            return null;
        }
        // false: the property wrapper does not own its native object.
        return new IImagingPropertyProxy(ptr, false);
    }

    public static IImageCaptureProxy getIImageCapture(ICaptureProxy pObj) {
        // ICaptureProxy.getCPtr turns a null pObj into address 0 before the native call.
        long ptr = WelvavexSsiVisionJNI.IImageCaptureProxy_getIImageCapture(ICaptureProxy.getCPtr(pObj), pObj);
        if (ptr == 0) {
            return null;
        }
        return new IImageCaptureProxy(ptr, false);
    }
}
