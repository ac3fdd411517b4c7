/*
 * Declares the Java side of a native bridge for the vision part of the instrument interface. Every
 * method here except the five plain static methods at the end is native, so its body lives in a
 * native library that must already be loaded. Native objects cross the boundary as long addresses,
 * usually paired with the Java proxy that holds that address. Calls run from Java through
 * ISsiVisionProxy to cameras, camera features, capture parameters and captured images. Events run
 * the other way: native code calls the static methods at the end, which wrap each event address in
 * an event proxy and pass it to the Java listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;

/**
 * Holds no fields and no instance state, so every call depends only on its arguments. The native
 * side keeps all state, reached through the addresses passed in.
 */
public class WelvavexSsiVisionJNI {
    static {
	// Runs once, during class initialization, before any other static method here can execute.
	// swig_module_init is itself native, so the library that implements it has to be loaded before
	// this class is first touched. Otherwise that first touch fails with an UnsatisfiedLinkError
	// and the class cannot be used.
	swig_module_init();
    }
  
    /**
     * In each wrapper the long jarg1 is the address of the native object acted on, and jarg1_ is
     * its Java proxy. Passing the proxy as an argument keeps that Java object reachable until the
     * native call returns. Enumerated values, such as the feature type returned here, cross the
     * boundary as plain int codes.
     */
    public final static native int ICameraFeatureProxy_getFeatureType(long jarg1, ICameraFeatureProxy jarg1_);
    /**
     * These four typed accessors return the address of a specific feature view of the same native
     * feature. They return a long, not a Java object, so the caller has to wrap the address in the
     * matching proxy class before use.
     */
    public final static native long ICameraFeatureProxy_getCameraFeatureImage(long jarg1, ICameraFeatureProxy jarg1_);
    public final static native long ICameraFeatureProxy_getCameraFeaturePanorama(long jarg1, ICameraFeatureProxy jarg1_);
    public final static native long ICameraFeatureProxy_getCameraFeatureVideo(long jarg1, ICameraFeatureProxy jarg1_);
    public final static native long ICameraFeatureProxy_getCameraFeatureFocus(long jarg1, ICameraFeatureProxy jarg1_);
    /**
     * createCaptureParameter and isSupported take a parameter-type code as an int.
     * listSupportedCaptureParameterTypes returns a native list address, which lets a caller find
     * out which codes this feature accepts.
     */
    public final static native long ICameraFeatureProxy_createCaptureParameter(long jarg1, ICameraFeatureProxy jarg1_, int jarg2);
    public final static native boolean ICameraFeatureProxy_isSupported(long jarg1, ICameraFeatureProxy jarg1_, int jarg2);
    public final static native long ICameraFeatureProxy_listSupportedCaptureParameterTypes(long jarg1, ICameraFeatureProxy jarg1_);
    /**
     * Frees the native object at the given address. After this call, that address must not be
     * passed to any other method here, including a second delete.
     */
    public final static native void delete_ICameraFeatureProxy(long jarg1);
    /**
     * Each SWIGUpcast function turns the address of a derived native object into the address of
     * its base part. With multiple inheritance the two addresses can differ, so a derived address
     * must go through the matching upcast before it is used where a base pointer is expected.
     */
    public final static native long ICameraFeatureImageProxy_SWIGUpcast(long jarg1);
    /**
     * The __SWIG_0 and __SWIG_1 suffixes keep the two captureImage overloads apart as separate
     * natives. The first takes no parameters. The second also takes the address and proxy of an
     * ICaptureParameterVector holding the capture settings.
     */
    public final static native long ICameraFeatureImageProxy_captureImage__SWIG_0(long jarg1, ICameraFeatureImageProxy jarg1_);
    public final static native long ICameraFeatureImageProxy_captureImage__SWIG_1(long jarg1, ICameraFeatureImageProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
    public final static native void delete_ICameraFeatureImageProxy(long jarg1);
    public final static native long ICameraFeaturePanoramaProxy_SWIGUpcast(long jarg1);
    /**
     * Listener registration comes in add and remove pairs. Each pair takes the feature's address
     * and proxy plus the listener's address and proxy. Removing a listener means passing the same
     * listener object that was added, for each of the three panorama listener kinds.
     */
    public final static native void ICameraFeaturePanoramaProxy_addPanoramaStateListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStateListenerProxy jarg2_);
    public final static native void ICameraFeaturePanoramaProxy_removePanoramaStateListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStateListenerProxy jarg2_);
    public final static native void ICameraFeaturePanoramaProxy_addPanoramaImageListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaImageListenerProxy jarg2_);
    public final static native void ICameraFeaturePanoramaProxy_removePanoramaImageListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaImageListenerProxy jarg2_);
    public final static native void ICameraFeaturePanoramaProxy_addPanoramaStatusListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStatusListenerProxy jarg2_);
    public final static native void ICameraFeaturePanoramaProxy_removePanoramaStatusListener(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramaStatusListenerProxy jarg2_);
    /**
     * estimatePanorama and startPanorama take the same kind of ICaptureParameterVector. The
     * estimate returns an address instead of starting a capture, so the same settings can be
     * checked first and then used to start.
     */
    public final static native long ICameraFeaturePanoramaProxy_estimatePanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
    public final static native void ICameraFeaturePanoramaProxy_startPanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
    /**
     * stopPanorama takes only the feature. getPanoramaState reports the current state as an int
     * code, not as an object address.
     */
    public final static native void ICameraFeaturePanoramaProxy_stopPanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_);
    public final static native int ICameraFeaturePanoramaProxy_getPanoramaState(long jarg1, ICameraFeaturePanoramaProxy jarg1_);
    public final static native void delete_ICameraFeaturePanoramaProxy(long jarg1);
    public final static native long ICameraFeatureVideoProxy_SWIGUpcast(long jarg1);
    /**
     * The video feature takes two listener kinds. Video streaming update listeners are declared in
     * this package, while the streaming-state listener type is imported from the shared wrapped
     * package.
     */
    public final static native void ICameraFeatureVideoProxy_addVideoStreamingUpdateListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IVideoStreamingUpdateListenerProxy jarg2_);
    public final static native void ICameraFeatureVideoProxy_removeVideoStreamingUpdateListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IVideoStreamingUpdateListenerProxy jarg2_);
    public final static native void ICameraFeatureVideoProxy_addStreamingStateChangedListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
    public final static native void ICameraFeatureVideoProxy_removeStreamingStateChangedListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
    /**
     * Takes two double arguments after the feature, then returns the address of a native
     * calibration result rather than Java values.
     */
    public final static native long ICameraFeatureVideoProxy_getImageCalibration(long jarg1, ICameraFeatureVideoProxy jarg1_, double jarg2, double jarg3);
    /**
     * setCommunicator stores a communicator, given by address and proxy, on the native video
     * feature, and getCommunicator returns an address. Whether that address is the same object
     * that was set depends on native code.
     */
    public final static native void ICameraFeatureVideoProxy_setCommunicator(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICommunicatorProxy jarg2_);
    public final static native long ICameraFeatureVideoProxy_getCommunicator(long jarg1, ICameraFeatureVideoProxy jarg1_);
    /**
     * startVideo and changeVideo both take an ICaptureParameterVector. stopVideo takes only the
     * feature, and getVideoStreamingState returns the state as an int code.
     */
    public final static native void ICameraFeatureVideoProxy_startVideo(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
    public final static native void ICameraFeatureVideoProxy_changeVideo(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
    public final static native void ICameraFeatureVideoProxy_stopVideo(long jarg1, ICameraFeatureVideoProxy jarg1_);
    public final static native int ICameraFeatureVideoProxy_getVideoStreamingState(long jarg1, ICameraFeatureVideoProxy jarg1_);
    public final static native void delete_ICameraFeatureVideoProxy(long jarg1);
    public final static native long ICameraFeatureFocusProxy_SWIGUpcast(long jarg1);
    /**
     * The focus state is read as an int code. Focus changes are reported through the listener pair
     * that follows, whose events arrive through
     * SwigDirector_IFocusStateChangedListenerProxy_focusStateChanged at the end of this class.
     */
    public final static native int ICameraFeatureFocusProxy_getCurrentFocusState(long jarg1, ICameraFeatureFocusProxy jarg1_);
    public final static native void ICameraFeatureFocusProxy_addFocusStateChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusStateChangedListenerProxy jarg2_);
    public final static native void ICameraFeatureFocusProxy_removeFocusStateChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusStateChangedListenerProxy jarg2_);
    /**
     * canFocusToPixel returns a boolean about this feature. focusToPixel takes three doubles and
     * focusToDistance takes one.
     */
    public final static native boolean ICameraFeatureFocusProxy_canFocusToPixel(long jarg1, ICameraFeatureFocusProxy jarg1_);
    public final static native void ICameraFeatureFocusProxy_focusToPixel(long jarg1, ICameraFeatureFocusProxy jarg1_, double jarg2, double jarg3, double jarg4);
    public final static native void ICameraFeatureFocusProxy_focusToDistance(long jarg1, ICameraFeatureFocusProxy jarg1_, double jarg2);
    public final static native void delete_ICameraFeatureFocusProxy(long jarg1);
    /**
     * Frees the native vision object. Any camera or feature addresses obtained through it are
     * separate values that the caller must track on their own.
     */
    public final static native void delete_ISsiVisionProxy(long jarg1);
    /**
     * Takes the address and proxy of a general ISsiInterfaceProxy, from the shared wrapped
     * package, and returns the address of its vision view. This is the entry point from the
     * general interface into this package.
     */
    public final static native long ISsiVisionProxy_getSsiVision(long jarg1, ISsiInterfaceProxy jarg1_);
    public final static native long ISsiVisionProxy_SWIGUpcast(long jarg1);
    /**
     * Cameras are identified by int codes. hasCamera lets a caller test for a code before calling
     * getCamera, which returns an address, and CreateFrameDecoder takes an int decoder-type code.
     */
    public final static native long ISsiVisionProxy_listAvailableCameras(long jarg1, ISsiVisionProxy jarg1_);
    public final static native boolean ISsiVisionProxy_hasCamera(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
    public final static native long ISsiVisionProxy_getCamera(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
    public final static native long ISsiVisionProxy_CreateFrameDecoder(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
    /**
     * Each vector family offers add, get, size, new and delete over one native list. new_ returns
     * a fresh list address that must later go to the matching delete_. This list stores int codes.
     */
    public final static native void CaptureParameterTypeVector_add(long jarg1, CaptureParameterTypeVector jarg1_, int jarg2);
    public final static native int CaptureParameterTypeVector_get(long jarg1, CaptureParameterTypeVector jarg1_, int jarg2);
    /**
     * size returns a long while get takes an int index. A caller therefore loops with an int index
     * from zero up to, but not including, the long size.
     */
    public final static native long CaptureParameterTypeVector_size(long jarg1, CaptureParameterTypeVector jarg1_);
    public final static native long new_CaptureParameterTypeVector();
    public final static native void delete_CaptureParameterTypeVector(long jarg1);
    /**
     * This list holds Java strings. They are converted across the boundary on add and on get, so a
     * String returned by get is a Java object rather than a native address.
     */
    public final static native void StringVectorVision_add(long jarg1, StringVectorVision jarg1_, String jarg2);
    public final static native String StringVectorVision_get(long jarg1, StringVectorVision jarg1_, int jarg2);
    public final static native long StringVectorVision_size(long jarg1, StringVectorVision jarg1_);
    public final static native long new_StringVectorVision();
    public final static native void delete_StringVectorVision(long jarg1);
    /**
     * Camera information entries are stored as int codes. A caller adds and reads them the same
     * way as the other code lists.
     */
    public final static native void CameraInformationVector_add(long jarg1, CameraInformationVector jarg1_, int jarg2);
    public final static native int CameraInformationVector_get(long jarg1, CameraInformationVector jarg1_, int jarg2);
    public final static native long CameraInformationVector_size(long jarg1, CameraInformationVector jarg1_);
    public final static native long new_CameraInformationVector();
    public final static native void delete_CameraInformationVector(long jarg1);
    /**
     * White balance types, frame rates, stream modes, resolutions, frame types, image formats and
     * imaging property types all use this same int list layout. They differ only in which codes
     * they hold.
     */
    public final static native void WhiteBalanceTypeVector_add(long jarg1, WhiteBalanceTypeVector jarg1_, int jarg2);
    public final static native int WhiteBalanceTypeVector_get(long jarg1, WhiteBalanceTypeVector jarg1_, int jarg2);
    public final static native long WhiteBalanceTypeVector_size(long jarg1, WhiteBalanceTypeVector jarg1_);
    public final static native long new_WhiteBalanceTypeVector();
    public final static native void delete_WhiteBalanceTypeVector(long jarg1);
    public final static native void FrameRateVector_add(long jarg1, FrameRateVector jarg1_, int jarg2);
    public final static native int FrameRateVector_get(long jarg1, FrameRateVector jarg1_, int jarg2);
    public final static native long FrameRateVector_size(long jarg1, FrameRateVector jarg1_);
    public final static native long new_FrameRateVector();
    public final static native void delete_FrameRateVector(long jarg1);
    public final static native void VideoStreamModeVector_add(long jarg1, VideoStreamModeVector jarg1_, int jarg2);
    public final static native int VideoStreamModeVector_get(long jarg1, VideoStreamModeVector jarg1_, int jarg2);
    public final static native long VideoStreamModeVector_size(long jarg1, VideoStreamModeVector jarg1_);
    public final static native long new_VideoStreamModeVector();
    public final static native void delete_VideoStreamModeVector(long jarg1);
    public final static native void ResolutionVector_add(long jarg1, ResolutionVector jarg1_, int jarg2);
    public final static native int ResolutionVector_get(long jarg1, ResolutionVector jarg1_, int jarg2);
    public final static native long ResolutionVector_size(long jarg1, ResolutionVector jarg1_);
    public final static native long new_ResolutionVector();
    public final static native void delete_ResolutionVector(long jarg1);
    public final static native void FrameTypeVector_add(long jarg1, FrameTypeVector jarg1_, int jarg2);
    public final static native int FrameTypeVector_get(long jarg1, FrameTypeVector jarg1_, int jarg2);
    public final static native long FrameTypeVector_size(long jarg1, FrameTypeVector jarg1_);
    public final static native long new_FrameTypeVector();
    public final static native void delete_FrameTypeVector(long jarg1);
    public final static native void ImageFormatTypeVector_add(long jarg1, ImageFormatTypeVector jarg1_, int jarg2);
    public final static native int ImageFormatTypeVector_get(long jarg1, ImageFormatTypeVector jarg1_, int jarg2);
    public final static native long ImageFormatTypeVector_size(long jarg1, ImageFormatTypeVector jarg1_);
    public final static native long new_ImageFormatTypeVector();
    public final static native void delete_ImageFormatTypeVector(long jarg1);
    public final static native void ImagingPropertyTypeVector_add(long jarg1, ImagingPropertyTypeVector jarg1_, int jarg2);
    public final static native int ImagingPropertyTypeVector_get(long jarg1, ImagingPropertyTypeVector jarg1_, int jarg2);
    public final static native long ImagingPropertyTypeVector_size(long jarg1, ImagingPropertyTypeVector jarg1_);
    public final static native long new_ImagingPropertyTypeVector();
    public final static native void delete_ImagingPropertyTypeVector(long jarg1);
    /**
     * These getters read enumeration values from the native library at run time instead of
     * hard-coding numbers. This keeps Java-side constants in step with whatever the native side
     * defines.
     */
    public final static native int FDT_UNKNOWN_get();
    public final static native int FR_Fps05_get();
    public final static native int FR_Fps10_get();
    public final static native int FR_Fps15_get();
    public final static native int FR_Fps20_get();
    public final static native int FR_Fps25_get();
    public final static native int VSM_RTP_get();
    public final static native int VSM_UDP_get();
    /**
     * A capture reports its kind as an int code. clone returns the address of a new native copy,
     * distinct from the address passed in.
     */
    public final static native int ICaptureProxy_getCaptureType(long jarg1, ICaptureProxy jarg1_);
    public final static native long ICaptureProxy_clone(long jarg1, ICaptureProxy jarg1_);
    public final static native void delete_ICaptureProxy(long jarg1);
    public final static native long IImageCaptureProxy_SWIGUpcast(long jarg1);
    /**
     * getStream takes a caller-supplied byte array and returns an int. getStreamLength returns the
     * byte count a caller can use to size that array before asking for the data.
     */
    public final static native int IImageCaptureProxy_getStream(long jarg1, IImageCaptureProxy jarg1_, byte[] jarg2);
    public final static native int IImageCaptureProxy_getStreamLength(long jarg1, IImageCaptureProxy jarg1_);
    /**
     * Width and height come back as long. Unsigned native values above 2147483647 therefore stay
     * positive in Java instead of wrapping to negative ints.
     */
    public final static native long IImageCaptureProxy_getHeight(long jarg1, IImageCaptureProxy jarg1_);
    public final static native long IImageCaptureProxy_getWidth(long jarg1, IImageCaptureProxy jarg1_);
    public final static native int IImageCaptureProxy_getFormat(long jarg1, IImageCaptureProxy jarg1_);
    /**
     * Image properties are looked up by int type code. hasProperty lets a caller test a code
     * before calling getProperty, which returns a property address. getTimeStamp returns a long.
     */
    public final static native long IImageCaptureProxy_getProperty(long jarg1, IImageCaptureProxy jarg1_, int jarg2);
    public final static native boolean IImageCaptureProxy_hasProperty(long jarg1, IImageCaptureProxy jarg1_, int jarg2);
    public final static native long IImageCaptureProxy_getTimeStamp(long jarg1, IImageCaptureProxy jarg1_);
    public final static native void delete_IImageCaptureProxy(long jarg1);
    /**
     * Takes a general ICaptureProxy and returns the address of its image-capture view, so an image
     * capture reached from a panorama event can be read with the image accessors above.
     */
    public final static native long IImageCaptureProxy_getIImageCapture(long jarg1, ICaptureProxy jarg1_);
    /**
     * Each event type has a constructor that builds a native event from Java values, plus a getter
     * for its content and a delete. This event carries only an int state code.
     */
    public final static native int PanoramaStateUpdateEventProxy_getState(long jarg1, PanoramaStateUpdateEventProxy jarg1_);
    public final static native void delete_PanoramaStateUpdateEventProxy(long jarg1);
    public final static native long new_PanoramaStateUpdateEventProxy(int jarg1);
    /**
     * A panorama update event holds a capture address and an int image index. Its constructor
     * takes the capture's address and proxy together with that index.
     */
    public final static native long PanoramaUpdateEventProxy_getCapture(long jarg1, PanoramaUpdateEventProxy jarg1_);
    public final static native int PanoramaUpdateEventProxy_getImageIndex(long jarg1, PanoramaUpdateEventProxy jarg1_);
    public final static native void delete_PanoramaUpdateEventProxy(long jarg1);
    public final static native long new_PanoramaUpdateEventProxy(long jarg1, ICaptureProxy jarg1_, int jarg2);
    /**
     * A status event wraps a panorama estimate. Its getter returns the estimate's address, which
     * can be read with the IPanoramaEstimateProxy getters near the end of this class.
     */
    public final static native long PanoramaStatusUpdateEventProxy_getEstimate(long jarg1, PanoramaStatusUpdateEventProxy jarg1_);
    public final static native void delete_PanoramaStatusUpdateEventProxy(long jarg1);
    public final static native long new_PanoramaStatusUpdateEventProxy(long jarg1, IPanoramaEstimateProxy jarg1_);
    /**
     * Image and video streaming events each wrap one IImageCaptureProxy address. Their getters
     * return that address for use with the image-capture accessors.
     */
    public final static native long ImageUpdateEventProxy_getImage(long jarg1, ImageUpdateEventProxy jarg1_);
    public final static native void delete_ImageUpdateEventProxy(long jarg1);
    public final static native long new_ImageUpdateEventProxy(long jarg1, IImageCaptureProxy jarg1_);
    public final static native long VideoStreamingUpdateEventProxy_getImageCapture(long jarg1, VideoStreamingUpdateEventProxy jarg1_);
    public final static native void delete_VideoStreamingUpdateEventProxy(long jarg1);
    public final static native long new_VideoStreamingUpdateEventProxy(long jarg1, IImageCaptureProxy jarg1_);
    /**
     * All four decoder functions take the same decoder address, which comes from
     * ISsiVisionProxy_CreateFrameDecoder. InitDecoder takes two int arguments.
     */
    public final static native void IFrameDecoderProxy_InitDecoder(long jarg1, IFrameDecoderProxy jarg1_, int jarg2, int jarg3);
    /**
     * Takes two Java byte arrays, which the native side reads or fills directly, and returns a
     * long.
     */
    public final static native long IFrameDecoderProxy_DecodeFrame(long jarg1, IFrameDecoderProxy jarg1_, byte[] jarg2, byte[] jarg3);
    public final static native void IFrameDecoderProxy_CloseDecoder(long jarg1, IFrameDecoderProxy jarg1_);
    public final static native int IFrameDecoderProxy_Type(long jarg1, IFrameDecoderProxy jarg1_);
    public final static native void delete_IFrameDecoderProxy(long jarg1);
    /**
     * Camera features and camera properties are each looked up by int code, with a has method to
     * test a code first. getCameraInfo returns an int code.
     */
    public final static native long ICameraProxy_getFeature(long jarg1, ICameraProxy jarg1_, int jarg2);
    public final static native boolean ICameraProxy_hasFeature(long jarg1, ICameraProxy jarg1_, int jarg2);
    public final static native long ICameraProxy_getProperty(long jarg1, ICameraProxy jarg1_, int jarg2);
    public final static native boolean ICameraProxy_hasProperty(long jarg1, ICameraProxy jarg1_, int jarg2);
    public final static native int ICameraProxy_getCameraInfo(long jarg1, ICameraProxy jarg1_);
    public final static native void delete_ICameraProxy(long jarg1);
    /**
     * An imaging property reports its kind through getImagingPropertyType. clone returns the
     * address of a new native copy.
     */
    public final static native long IImagingPropertyProxy_clone(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native int IImagingPropertyProxy_getImagingPropertyType(long jarg1, IImagingPropertyProxy jarg1_);
    /**
     * Each of these typed getters returns the address of the same property viewed as one specific
     * kind. A caller picks the getter that matches the code from getImagingPropertyType.
     */
    public final static native long IImagingPropertyProxy_getCameraImagePropertyCameraId(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getCameraImagePropertyOrientation(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyCameraSpecs(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyDigitalZoomStep(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyExtrinsicCameraRelativeToTelescope(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyExtrinsicTelescopeRelativeToInstrument(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyFlip(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyIntrinsic(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyIntrinsicDistortion(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyIntrinsicImage(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyOpticalZoomStep(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native long IImagingPropertyProxy_getImagePropertyWhiteBalance(long jarg1, IImagingPropertyProxy jarg1_);
    public final static native void delete_IImagingPropertyProxy(long jarg1);
    /**
     * The orientation value crosses the boundary as a Java String, not as an address or an int
     * code.
     */
    public final static native long ICameraImagePropertyOrientationProxy_SWIGUpcast(long jarg1);
    public final static native String ICameraImagePropertyOrientationProxy_getOrientation(long jarg1, ICameraImagePropertyOrientationProxy jarg1_);
    public final static native void delete_ICameraImagePropertyOrientationProxy(long jarg1);
    public final static native long ICameraImagePropertyCameraIdProxy_SWIGUpcast(long jarg1);
    /**
     * The camera id is returned as a plain int value.
     */
    public final static native int ICameraImagePropertyCameraIdProxy_getID(long jarg1, ICameraImagePropertyCameraIdProxy jarg1_);
    public final static native void delete_ICameraImagePropertyCameraIdProxy(long jarg1);
    public final static native long IImagePropertyIntrinsicProxy_SWIGUpcast(long jarg1);
    /**
     * The intrinsic, intrinsic-image, intrinsic-distortion, camera-specs and both extrinsic
     * properties each expose a getContractProperty that returns a further native address.
     */
    public final static native long IImagePropertyIntrinsicProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicProxy jarg1_);
    public final static native void delete_IImagePropertyIntrinsicProxy(long jarg1);
    public final static native long IImagePropertyIntrinsicImageProxy_SWIGUpcast(long jarg1);
    public final static native long IImagePropertyIntrinsicImageProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicImageProxy jarg1_);
    public final static native void delete_IImagePropertyIntrinsicImageProxy(long jarg1);
    public final static native long IImagePropertyIntrinsicDistortionProxy_SWIGUpcast(long jarg1);
    public final static native long IImagePropertyIntrinsicDistortionProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicDistortionProxy jarg1_);
    public final static native void delete_IImagePropertyIntrinsicDistortionProxy(long jarg1);
    public final static native long IImagePropertyCameraSpecsProxy_SWIGUpcast(long jarg1);
    public final static native long IImagePropertyCameraSpecsProxy_getContractProperty(long jarg1, IImagePropertyCameraSpecsProxy jarg1_);
    public final static native void delete_IImagePropertyCameraSpecsProxy(long jarg1);
    public final static native long IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_SWIGUpcast(long jarg1);
    public final static native long IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getContractProperty(long jarg1, IImagePropertyExtrinsicCameraRelativeToTelescopeProxy jarg1_);
    /**
     * Unlike the other subtypes, both extrinsic property kinds declare their own
     * getImagingPropertyType native. Calls on these proxies therefore reach these functions
     * instead of the base one.
     */
    public final static native int IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getImagingPropertyType(long jarg1, IImagePropertyExtrinsicCameraRelativeToTelescopeProxy jarg1_);
    public final static native void delete_IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(long jarg1);
    public final static native long IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_SWIGUpcast(long jarg1);
    public final static native long IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getContractProperty(long jarg1, IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy jarg1_);
    public final static native int IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getImagingPropertyType(long jarg1, IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy jarg1_);
    public final static native void delete_IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(long jarg1);
    public final static native long IImagePropertyWhiteBalanceProxy_SWIGUpcast(long jarg1);
    /**
     * The white balance type, flip type and optical and digital zoom steps are plain int values
     * rather than addresses.
     */
    public final static native int IImagePropertyWhiteBalanceProxy_getWhiteBalanceType(long jarg1, IImagePropertyWhiteBalanceProxy jarg1_);
    public final static native void delete_IImagePropertyWhiteBalanceProxy(long jarg1);
    public final static native long IImagePropertyOpticalZoomStepProxy_SWIGUpcast(long jarg1);
    public final static native int IImagePropertyOpticalZoomStepProxy_getZoomStep(long jarg1, IImagePropertyOpticalZoomStepProxy jarg1_);
    public final static native void delete_IImagePropertyOpticalZoomStepProxy(long jarg1);
    public final static native long IImagePropertyDigitalZoomStepProxy_SWIGUpcast(long jarg1);
    public final static native int IImagePropertyDigitalZoomStepProxy_getZoomStep(long jarg1, IImagePropertyDigitalZoomStepProxy jarg1_);
    public final static native void delete_IImagePropertyDigitalZoomStepProxy(long jarg1);
    public final static native long IImagePropertyExposureProxy_SWIGUpcast(long jarg1);
    /**
     * Returns the address of an exposure object. That object is examined with
     * IExposureProxy_getExposureType and then upcast or viewed as automatic or manual.
     */
    public final static native long IImagePropertyExposureProxy_getExposure(long jarg1, IImagePropertyExposureProxy jarg1_);
    public final static native void delete_IImagePropertyExposureProxy(long jarg1);
    public final static native int IExposureProxy_getExposureType(long jarg1, IExposureProxy jarg1_);
    public final static native void delete_IExposureProxy(long jarg1);
    public final static native long IExposureAutomaticProxy_SWIGUpcast(long jarg1);
    public final static native void delete_IExposureAutomaticProxy(long jarg1);
    public final static native long IExposureManualProxy_SWIGUpcast(long jarg1);
    /**
     * Manual exposure reports its minimum, maximum and current values in milliseconds as doubles.
     * The minimum and maximum give the bounds a caller can check a value against before calling
     * setMilliseconds.
     */
    public final static native double IExposureManualProxy_getMaxExposureMilliseconds(long jarg1, IExposureManualProxy jarg1_);
    public final static native double IExposureManualProxy_getMinExposureMilliseconds(long jarg1, IExposureManualProxy jarg1_);
    public final static native double IExposureManualProxy_getMilliseconds(long jarg1, IExposureManualProxy jarg1_);
    public final static native void IExposureManualProxy_setMilliseconds(long jarg1, IExposureManualProxy jarg1_, double jarg2);
    public final static native void delete_IExposureManualProxy(long jarg1);
    public final static native long IImagePropertyExposureCompensationProxy_SWIGUpcast(long jarg1);
    /**
     * Exposure compensation, aperture focal number and JPEG quality are each read as a double from
     * their property.
     */
    public final static native double IImagePropertyExposureCompensationProxy_getExposureValue(long jarg1, IImagePropertyExposureCompensationProxy jarg1_);
    public final static native void delete_IImagePropertyExposureCompensationProxy(long jarg1);
    /**
     * This property kind has only an upcast declared here, with no getter or delete of its own.
     */
    public final static native long IImagePropertyCaptureProxy_SWIGUpcast(long jarg1);
    public final static native long IImagePropertyFlipProxy_SWIGUpcast(long jarg1);
    public final static native int IImagePropertyFlipProxy_getFlipType(long jarg1, IImagePropertyFlipProxy jarg1_);
    public final static native void delete_IImagePropertyFlipProxy(long jarg1);
    public final static native long IImagePropertyApertureProxy_SWIGUpcast(long jarg1);
    public final static native double IImagePropertyApertureProxy_getFocalNumber(long jarg1, IImagePropertyApertureProxy jarg1_);
    public final static native void delete_IImagePropertyApertureProxy(long jarg1);
    public final static native long IImagePropertyJpegSettingsProxy_SWIGUpcast(long jarg1);
    public final static native double IImagePropertyJpegSettingsProxy_getQuality(long jarg1, IImagePropertyJpegSettingsProxy jarg1_);
    public final static native void delete_IImagePropertyJpegSettingsProxy(long jarg1);
    /**
     * A property container is built from Java with new_ImagePropertyContainerProxy and filled with
     * addProperty. It is then queried by int type code, and its supported codes are listed as a
     * native list address.
     */
    public final static native void ImagePropertyContainerProxy_addProperty(long jarg1, ImagePropertyContainerProxy jarg1_, long jarg2, IImagingPropertyProxy jarg2_);
    public final static native long ImagePropertyContainerProxy_getProperty(long jarg1, ImagePropertyContainerProxy jarg1_, int jarg2);
    public final static native boolean ImagePropertyContainerProxy_hasProperty(long jarg1, ImagePropertyContainerProxy jarg1_, int jarg2);
    public final static native long ImagePropertyContainerProxy_listSupportedPropertyTypes(long jarg1, ImagePropertyContainerProxy jarg1_);
    public final static native long new_ImagePropertyContainerProxy();
    public final static native void delete_ImagePropertyContainerProxy(long jarg1);
    /**
     * getIImageFormatJpeg returns the address of the JPEG view of a format, and getFormatType
     * gives the int code that says which view applies.
     */
    public final static native long IImageFormatProxy_getIImageFormatJpeg(long jarg1, IImageFormatProxy jarg1_);
    public final static native int IImageFormatProxy_getFormatType(long jarg1, IImageFormatProxy jarg1_);
    public final static native long IImageFormatProxy_clone(long jarg1, IImageFormatProxy jarg1_);
    public final static native void delete_IImageFormatProxy(long jarg1);
    public final static native long IImageFormatJpegProxy_SWIGUpcast(long jarg1);
    /**
     * JPEG quality is read and written as a double on the format object itself.
     */
    public final static native double IImageFormatJpegProxy_getQuality(long jarg1, IImageFormatJpegProxy jarg1_);
    public final static native void IImageFormatJpegProxy_setQuality(long jarg1, IImageFormatJpegProxy jarg1_, double jarg2);
    public final static native void delete_IImageFormatJpegProxy(long jarg1);
    /**
     * A focus event carries only an int state code, and its constructor takes that code.
     */
    public final static native int FocusStateChangedEventProxy_getState(long jarg1, FocusStateChangedEventProxy jarg1_);
    public final static native void delete_FocusStateChangedEventProxy(long jarg1);
    public final static native long new_FocusStateChangedEventProxy(int jarg1);
    /**
     * The maximum frame rate is an int code. A caller can check a code with isSupported against
     * the list from listSupportedFrameRates before passing it to setFrameRateMaximum.
     */
    public final static native int ICaptureParameterFrameRateMaximumProxy_getFrameRateMaximum(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_);
    public final static native long ICaptureParameterFrameRateMaximumProxy_listSupportedFrameRates(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_);
    public final static native boolean ICaptureParameterFrameRateMaximumProxy_isSupported(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_, int jarg2);
    public final static native void ICaptureParameterFrameRateMaximumProxy_setFrameRateMaximum(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_, int jarg2);
    public final static native long ICaptureParameterFrameRateMaximumProxy_SWIGUpcast(long jarg1);
    public final static native void delete_ICaptureParameterFrameRateMaximumProxy(long jarg1);
    /**
     * Brightness is an int with minimum and maximum getters, giving the range a caller can compare
     * a value against before setBrightness.
     */
    public final static native int ICaptureParameterBrightnessProxy_getMinBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_);
    public final static native int ICaptureParameterBrightnessProxy_getMaxBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_);
    public final static native int ICaptureParameterBrightnessProxy_getBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_);
    public final static native void ICaptureParameterBrightnessProxy_setBrightness(long jarg1, ICaptureParameterBrightnessProxy jarg1_, int jarg2);
    public final static native void delete_ICaptureParameterBrightnessProxy(long jarg1);
    /**
     * Video stream modes are int codes, such as the values read by VSM_RTP_get and VSM_UDP_get,
     * and they follow the same list, check and set pattern.
     */
    public final static native long ICaptureParameterVideoStreamModeProxy_listSupportedVideoStreamModes(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_);
    public final static native int ICaptureParameterVideoStreamModeProxy_getVideoStreamMode(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_);
    public final static native boolean ICaptureParameterVideoStreamModeProxy_isSupported(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_, int jarg2);
    public final static native void ICaptureParameterVideoStreamModeProxy_setVideoStreamMode(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_, int jarg2);
    public final static native long ICaptureParameterVideoStreamModeProxy_SWIGUpcast(long jarg1);
    public final static native void delete_ICaptureParameterVideoStreamModeProxy(long jarg1);
    /**
     * Image formats are listed and checked by int code but set and read as format-object
     * addresses. createImageFormat builds a format from a code, and getDefaultImageFormat returns
     * another address.
     */
    public final static native long ICaptureParameterImageFormatProxy_listSupportedImageFormatTypes(long jarg1, ICaptureParameterImageFormatProxy jarg1_);
    public final static native boolean ICaptureParameterImageFormatProxy_isSupported(long jarg1, ICaptureParameterImageFormatProxy jarg1_, int jarg2);
    public final static native long ICaptureParameterImageFormatProxy_getImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_);
    public final static native void ICaptureParameterImageFormatProxy_setImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_, long jarg2, IImageFormatProxy jarg2_);
    public final static native long ICaptureParameterImageFormatProxy_SWIGUpcast(long jarg1);
    public final static native long ICaptureParameterImageFormatProxy_getDefaultImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_);
    public final static native long ICaptureParameterImageFormatProxy_createImageFormat(long jarg1, ICaptureParameterImageFormatProxy jarg1_, int jarg2);
    public final static native void delete_ICaptureParameterImageFormatProxy(long jarg1);
    public final static native long ICaptureParameterVideoQualityProxy_SWIGUpcast(long jarg1);
    /**
     * Video quality is a double with a getter and a setter and no range getters here.
     */
    public final static native double ICaptureParameterVideoQualityProxy_getVideoQuality(long jarg1, ICaptureParameterVideoQualityProxy jarg1_);
    public final static native void ICaptureParameterVideoQualityProxy_setVideoQuality(long jarg1, ICaptureParameterVideoQualityProxy jarg1_, double jarg2);
    public final static native void delete_ICaptureParameterVideoQualityProxy(long jarg1);
    /**
     * Image resolution follows the same list, check, get and set pattern over int codes as the
     * video resolution parameter further down.
     */
    public final static native long ICaptureParameterImageResolutionProxy_listSupportedResolutions(long jarg1, ICaptureParameterImageResolutionProxy jarg1_);
    public final static native boolean ICaptureParameterImageResolutionProxy_isSupported(long jarg1, ICaptureParameterImageResolutionProxy jarg1_, int jarg2);
    public final static native int ICaptureParameterImageResolutionProxy_getResolution(long jarg1, ICaptureParameterImageResolutionProxy jarg1_);
    public final static native void ICaptureParameterImageResolutionProxy_setResolution(long jarg1, ICaptureParameterImageResolutionProxy jarg1_, int jarg2);
    public final static native long ICaptureParameterImageResolutionProxy_SWIGUpcast(long jarg1);
    public final static native void delete_ICaptureParameterImageResolutionProxy(long jarg1);
    /**
     * Digital zoom is selected by an int step. getMagnification takes a step and returns its
     * factor as a double, and getNumberOfSteps gives the number of steps.
     */
    public final static native int ICaptureParameterVideoDigitalZoomProxy_getNumberOfSteps(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_);
    public final static native int ICaptureParameterVideoDigitalZoomProxy_getZoomStep(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_);
    public final static native double ICaptureParameterVideoDigitalZoomProxy_getMagnification(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_, int jarg2);
    public final static native void ICaptureParameterVideoDigitalZoomProxy_setZoomStep(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_, int jarg2);
    public final static native long ICaptureParameterVideoDigitalZoomProxy_SWIGUpcast(long jarg1);
    public final static native void delete_ICaptureParameterVideoDigitalZoomProxy(long jarg1);
    /**
     * Sharpness exposes a maximum value and an int modifier with a getter and a setter.
     */
    public final static native int ICaptureParameterSharpnessProxy_getMaxSharpnessValue(long jarg1, ICaptureParameterSharpnessProxy jarg1_);
    public final static native int ICaptureParameterSharpnessProxy_getSharpnessModifier(long jarg1, ICaptureParameterSharpnessProxy jarg1_);
    public final static native void ICaptureParameterSharpnessProxy_setSharpnessModifier(long jarg1, ICaptureParameterSharpnessProxy jarg1_, int jarg2);
    public final static native void delete_ICaptureParameterSharpnessProxy(long jarg1);
    public final static native long ICaptureParameterPanoramaOverlapProxy_SWIGUpcast(long jarg1);
    /**
     * Panorama overlap is an int with a getter and a setter.
     */
    public final static native int ICaptureParameterPanoramaOverlapProxy_getOverlap(long jarg1, ICaptureParameterPanoramaOverlapProxy jarg1_);
    public final static native void ICaptureParameterPanoramaOverlapProxy_setOverlap(long jarg1, ICaptureParameterPanoramaOverlapProxy jarg1_, int jarg2);
    public final static native void delete_ICaptureParameterPanoramaOverlapProxy(long jarg1);
    /**
     * Frames are set and read as IFrameProxy addresses, from the shared wrapped package.
     * createFrame takes an int frame-type code, and listAllFrameTypes returns a native list
     * address.
     */
    public final static native long ICaptureParameterFrameProxy_listAllFrameTypes(long jarg1, ICaptureParameterFrameProxy jarg1_);
    public final static native long ICaptureParameterFrameProxy_getDefaultFrame(long jarg1, ICaptureParameterFrameProxy jarg1_);
    public final static native long ICaptureParameterFrameProxy_getFrame(long jarg1, ICaptureParameterFrameProxy jarg1_);
    public final static native void ICaptureParameterFrameProxy_setFrame(long jarg1, ICaptureParameterFrameProxy jarg1_, long jarg2, IFrameProxy jarg2_);
    public final static native long ICaptureParameterFrameProxy_SWIGUpcast(long jarg1);
    public final static native long ICaptureParameterFrameProxy_createFrame(long jarg1, ICaptureParameterFrameProxy jarg1_, int jarg2);
    public final static native void delete_ICaptureParameterFrameProxy(long jarg1);
    /**
     * Each accessor returns the address of the same capture parameter viewed as one specific kind.
     * A caller chooses it from the int code that getType returns.
     */
    public final static native long ICaptureParameterProxy_getCaptureParameterBrightness(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterSharpness(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterImageFormat(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterImageResolution(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterOpticalZoom(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterVideoDigitalZoom(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterVideoResolution(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterVideoStreamMode(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterVideoQuality(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterWhiteBalance(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterFrame(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterPanoramaOverlap(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native long ICaptureParameterProxy_getCaptureParameterFrameRateMaximum(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native int ICaptureParameterProxy_getType(long jarg1, ICaptureParameterProxy jarg1_);
    public final static native void delete_ICaptureParameterProxy(long jarg1);
    /**
     * This vector carries capture parameters into captureImage, estimatePanorama, startPanorama,
     * startVideo and changeVideo. Unlike the int code lists, add here takes a parameter's address
     * and proxy, and get returns an address.
     */
    public final static native long new_ICaptureParameterVector();
    public final static native long ICaptureParameterVector_get(long jarg1, ICaptureParameterVector jarg1_, int jarg2);
    public final static native long ICaptureParameterVector_size(long jarg1, ICaptureParameterVector jarg1_);
    public final static native void ICaptureParameterVector_add(long jarg1, ICaptureParameterVector jarg1_, long jarg2, ICaptureParameterProxy jarg2_);
    public final static native void delete_ICaptureParameterVector(long jarg1);
    /**
     * White balance types are int codes checked against listSupportedWhiteBalanceTypes or
     * isSupported before setWhiteBalanceType.
     */
    public final static native int ICaptureParameterWhiteBalanceProxy_getWhiteBalanceType(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_);
    public final static native long ICaptureParameterWhiteBalanceProxy_listSupportedWhiteBalanceTypes(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_);
    public final static native boolean ICaptureParameterWhiteBalanceProxy_isSupported(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_, int jarg2);
    public final static native void ICaptureParameterWhiteBalanceProxy_setWhiteBalanceType(long jarg1, ICaptureParameterWhiteBalanceProxy jarg1_, int jarg2);
    public final static native void delete_ICaptureParameterWhiteBalanceProxy(long jarg1);
    /**
     * Video resolution uses the same int-code list, check, get and set pattern as image
     * resolution.
     */
    public final static native int ICaptureParameterVideoResolutionProxy_getResolution(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_);
    public final static native long ICaptureParameterVideoResolutionProxy_listSupportedResolutions(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_);
    public final static native boolean ICaptureParameterVideoResolutionProxy_isSupported(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_, int jarg2);
    public final static native void ICaptureParameterVideoResolutionProxy_setResolution(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_, int jarg2);
    public final static native long ICaptureParameterVideoResolutionProxy_SWIGUpcast(long jarg1);
    public final static native void delete_ICaptureParameterVideoResolutionProxy(long jarg1);
    /**
     * Optical zoom mirrors digital zoom: an int step, a step count, and a per-step magnification
     * returned as a double.
     */
    public final static native int ICaptureParameterOpticalZoomProxy_getNumberOfSteps(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_);
    public final static native int ICaptureParameterOpticalZoomProxy_getZoomStep(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_);
    public final static native double ICaptureParameterOpticalZoomProxy_getMagnification(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_, int jarg2);
    public final static native void ICaptureParameterOpticalZoomProxy_setZoomStep(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_, int jarg2);
    public final static native void delete_ICaptureParameterOpticalZoomProxy(long jarg1);
    /**
     * The image, video and panoramic parameter vectors each hold addresses of one parameter
     * family, with add taking both address and proxy.
     */
    public final static native long new_IImageCaptureParameterVector();
    public final static native long IImageCaptureParameterVector_get(long jarg1, IImageCaptureParameterVector jarg1_, int jarg2);
    public final static native long IImageCaptureParameterVector_size(long jarg1, IImageCaptureParameterVector jarg1_);
    public final static native void IImageCaptureParameterVector_add(long jarg1, IImageCaptureParameterVector jarg1_, long jarg2, IImageCaptureParameterProxy jarg2_);
    public final static native void delete_IImageCaptureParameterVector(long jarg1);
    public final static native void delete_IImageCaptureParameterProxy(long jarg1);
    public final static native long IImageCaptureParameterProxy_SWIGUpcast(long jarg1);
    /**
     * Each listener type has a native constructor and delete, a director_connect, a
     * change_ownership and a native call of its callback. Together these let a Java subclass
     * receive events raised on the native side.
     */
    public final static native long new_IFocusStateChangedListenerProxy();
    public final static native void delete_IFocusStateChangedListenerProxy(long jarg1);
    /**
     * Binds the Java listener object to the native object at cptr so that native calls to its
     * callback reach Java. mem_own and weak_global set whether the Java side owns the native
     * memory and whether the native side holds the Java object through a weak global reference.
     */
    public final static native void IFocusStateChangedListenerProxy_director_connect(IFocusStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
    /**
     * Shifts ownership of the native listener between the Java and native sides, according to
     * take_or_release.
     */
    public final static native void IFocusStateChangedListenerProxy_change_ownership(IFocusStateChangedListenerProxy obj, long cptr, boolean take_or_release);
    /**
     * Invokes the native implementation of the callback on the object at jself with an event
     * address. A Java subclass can use it to reach the base behavior.
     */
    public static final native void IFocusStateChangedListenerProxy_focusStateChanged(long jself, IFocusStateChangedListenerProxy self, long jarg2, FocusStateChangedEventProxy jarg2_);
    /**
     * Panorama state, image and status listeners follow the same construction, connection and
     * ownership pattern as the focus listener.
     */
    public final static native long new_IPanoramaStateListenerProxy();
    public final static native void delete_IPanoramaStateListenerProxy(long jarg1);
    public final static native void IPanoramaStateListenerProxy_director_connect(IPanoramaStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
    public final static native void IPanoramaStateListenerProxy_change_ownership(IPanoramaStateListenerProxy obj, long cptr, boolean take_or_release);
    public static final native void IPanoramaStateListenerProxy_onPanoramaStateChange(long jself, IPanoramaStateListenerProxy self, long jarg2, PanoramaStateUpdateEventProxy jarg2_);
    public final static native long new_IPanoramaImageListenerProxy();
    public final static native void delete_IPanoramaImageListenerProxy(long jarg1);
    public final static native void IPanoramaImageListenerProxy_director_connect(IPanoramaImageListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
    public final static native void IPanoramaImageListenerProxy_change_ownership(IPanoramaImageListenerProxy obj, long cptr, boolean take_or_release);
    public static final native void IPanoramaImageListenerProxy_onPanoramaUpdate(long jself, IPanoramaImageListenerProxy self, long jarg2, PanoramaUpdateEventProxy jarg2_);
    public final static native long new_IPanoramaStatusListenerProxy();
    public final static native void delete_IPanoramaStatusListenerProxy(long jarg1);
    public final static native void IPanoramaStatusListenerProxy_director_connect(IPanoramaStatusListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
    public final static native void IPanoramaStatusListenerProxy_change_ownership(IPanoramaStatusListenerProxy obj, long cptr, boolean take_or_release);
    public static final native void IPanoramaStatusListenerProxy_onPanoramaStatusChange(long jself, IPanoramaStatusListenerProxy self, long jarg2, PanoramaStatusUpdateEventProxy jarg2_);
    /**
     * Video capture parameters are collected in their own vector, with the same add, get, size,
     * new and delete set as the other parameter vectors.
     */
    public final static native void IVideoCaptureParameterVector_add(long jarg1, IVideoCaptureParameterVector jarg1_, long jarg2, IVideoCaptureParameterProxy jarg2_);
    public final static native long IVideoCaptureParameterVector_get(long jarg1, IVideoCaptureParameterVector jarg1_, int jarg2);
    public final static native long IVideoCaptureParameterVector_size(long jarg1, IVideoCaptureParameterVector jarg1_);
    public final static native long new_IVideoCaptureParameterVector();
    public final static native void delete_IVideoCaptureParameterVector(long jarg1);
    public final static native long IVideoCaptureParameterProxy_SWIGUpcast(long jarg1);
    public final static native void delete_IVideoCaptureParameterProxy(long jarg1);
    /**
     * The video streaming listener follows the same director pattern. Its callback name,
     * videoStreamigUpdate, is used unchanged in both the native declaration and the entry point
     * below.
     */
    public final static native long new_IVideoStreamingUpdateListenerProxy();
    public final static native void delete_IVideoStreamingUpdateListenerProxy(long jarg1);
    public final static native void IVideoStreamingUpdateListenerProxy_director_connect(IVideoStreamingUpdateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
    public final static native void IVideoStreamingUpdateListenerProxy_change_ownership(IVideoStreamingUpdateListenerProxy obj, long cptr, boolean take_or_release);
    public static final native void IVideoStreamingUpdateListenerProxy_videoStreamigUpdate(long jself, IVideoStreamingUpdateListenerProxy self, long jarg2, VideoStreamingUpdateEventProxy jarg2_);
    public final static native void delete_IPanoramicCaptureParameterProxy(long jarg1);
    public final static native long IPanoramicCaptureParameterProxy_SWIGUpcast(long jarg1);
    public final static native void IPanoramicCaptureParameterVector_add(long jarg1, IPanoramicCaptureParameterVector jarg1_, long jarg2, IPanoramicCaptureParameterProxy jarg2_);
    public final static native long IPanoramicCaptureParameterVector_get(long jarg1, IPanoramicCaptureParameterVector jarg1_, int jarg2);
    public final static native long IPanoramicCaptureParameterVector_size(long jarg1, IPanoramicCaptureParameterVector jarg1_);
    public final static native long new_IPanoramicCaptureParameterVector();
    public final static native void delete_IPanoramicCaptureParameterVector(long jarg1);
    /**
     * A panorama estimate reports total and completed image counts as ints and a time estimate as
     * a long.
     */
    public final static native int IPanoramaEstimateProxy_getImagesTotal(long jarg1, IPanoramaEstimateProxy jarg1_);
    public final static native int IPanoramaEstimateProxy_getImagesCompleted(long jarg1, IPanoramaEstimateProxy jarg1_);
    public final static native long IPanoramaEstimateProxy_getTimeEstimate(long jarg1, IPanoramaEstimateProxy jarg1_);
    public final static native void delete_IPanoramaEstimateProxy(long jarg1);

    /**
     * This is private and is called only from the static initializer, so module setup happens once
     * per class load.
     */
    private final static native void swig_module_init();
 
    /**
     * Native code calls this entry point to deliver a focus event to the Java listener. It wraps
     * the event address in a new proxy and passes it to the listener's own focusStateChanged.
     */
    public static void SwigDirector_IFocusStateChangedListenerProxy_focusStateChanged(IFocusStateChangedListenerProxy jself, long jarg2) {
	// The false flag means the new event proxy does not take responsibility for freeing the native
	// event. That stays with the native caller, so a listener that needs the data after returning
	// should copy it out.
	jself.focusStateChanged(new FocusStateChangedEventProxy(jarg2, false));
    }

    /**
     * This is the panorama state counterpart. The event is wrapped with false as its ownership
     * flag, so the native side keeps it.
     */
    public static void SwigDirector_IPanoramaStateListenerProxy_onPanoramaStateChange(IPanoramaStateListenerProxy jself, long jarg2) {
    jself.onPanoramaStateChange(new PanoramaStateUpdateEventProxy(jarg2, false));
    }

    /**
     * Delivers a panorama image update, whose event holds a capture address and an image index,
     * without taking ownership of the event.
     */
    public static void SwigDirector_IPanoramaImageListenerProxy_onPanoramaUpdate(IPanoramaImageListenerProxy jself, long jarg2) {
    jself.onPanoramaUpdate(new PanoramaUpdateEventProxy(jarg2, false));
    }

    /**
     * Delivers a panorama status update carrying an estimate address. As in the other entry
     * points, the wrapper does not own the event.
     */
    public static void SwigDirector_IPanoramaStatusListenerProxy_onPanoramaStatusChange(IPanoramaStatusListenerProxy jself, long jarg2) {
    jself.onPanoramaStatusChange(new PanoramaStatusUpdateEventProxy(jarg2, false));
    }
    

   /**
    * Delivers each video streaming update to the Java listener, wrapping the event, which holds an
    * image capture address, with false as its ownership flag.
    */
   public static void SwigDirector_IVideoStreamingUpdateListenerProxy_videoStreamigUpdate(IVideoStreamingUpdateListenerProxy jself, long jarg2) {
    jself.videoStreamigUpdate(new VideoStreamingUpdateEventProxy(jarg2, false));
    }
    
    }
