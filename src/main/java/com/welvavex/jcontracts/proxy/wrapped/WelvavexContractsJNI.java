package com.welvavex.jcontracts.proxy.wrapped;

/**
 * The JNI entry points of the camera and image property contracts that the wrapper classes of this package call. Each
 * method takes native object addresses as longs, in the form new_/delete_/Type_method; a proxy
 * argument after an address keeps that wrapper reachable during the call. The native library is
 * not part of this copy, so a call throws UnsatisfiedLinkError.
 */
public class WelvavexContractsJNI {
  /**
   * Turns an ICameraPropertyProxy address into the address of its native base part. The two
   * addresses can differ, so a base-class wrapper must be built from this result, not from the
   * original address.
   */
  public final static native long ICameraPropertyProxy_SWIGUpcast(long jarg1);
  /**
   * The address must still be live. After delete_ICameraPropertyProxy it must not be passed to
   * this or any other entry.
   */
  public final static native double ICameraPropertyProxy_getPixelSize(long jarg1, ICameraPropertyProxy jarg1_proxy);
  /**
   * Frees the native object. Calling it twice, or on an address another owner frees, is undefined
   * behaviour in native code, not a Java exception.
   */
  public final static native void delete_ICameraPropertyProxy(long jarg1);
  /**
   * Camera placement relative to the telescope: three positions and three rotations. Each has a
   * getter and a setter that takes the new value as jarg2. Entries run X, Y, Z, with positions
   * before rotations.
   */
  public final static native long IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_SWIGUpcast(long jarg1);
  public final static native double IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionX(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionX(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionY(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionY(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraPositionZ(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraPositionZ(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationX(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationX(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationY(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationY(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_getCameraRotationZ(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicCameraRelativeToTelescopeImagePropertyProxy_setCameraRotationZ(long jarg1, IExtrinsicCameraRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native void delete_IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(long jarg1);
  /**
   * Same layout as the camera entries above, for the EDM: positions X, Y, Z, then rotations X, Y,
   * Z, each as a get/set pair.
   */
  public final static native long IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_SWIGUpcast(long jarg1);
  public final static native double IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmPositionX(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmPositionX(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmPositionY(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmPositionY(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmPositionZ(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmPositionZ(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmRotationX(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmRotationX(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmRotationY(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmRotationY(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_getEdmRotationZ(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicEdmRelativeToTelescopeImagePropertyProxy_setEdmRotationZ(long jarg1, IExtrinsicEdmRelativeToTelescopeImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native void delete_IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(long jarg1);
  /**
   * Same layout again, but these names carry no Telescope or Camera prefix, just PositionX to
   * RotationZ.
   */
  public final static native long IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_SWIGUpcast(long jarg1);
  public final static native double IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getPositionX(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setPositionX(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getPositionY(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setPositionY(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getPositionZ(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setPositionZ(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getRotationX(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setRotationX(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getRotationY(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setRotationY(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_getRotationZ(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy);
  public final static native void IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy_setRotationZ(long jarg1, IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native void delete_IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(long jarg1);
  /**
   * Cropping values are ints with getters only, so Java code can read but not change them here.
   * The image size comes first, then the source window as column, row, width and height.
   */
  public final static native long IIntrinsicCroppingPropertyProxy_SWIGUpcast(long jarg1);
  public final static native int IIntrinsicCroppingPropertyProxy_getImageWidthInPixel(long jarg1, IIntrinsicCroppingPropertyProxy jarg1_proxy);
  public final static native int IIntrinsicCroppingPropertyProxy_getImageHeightInPixel(long jarg1, IIntrinsicCroppingPropertyProxy jarg1_proxy);
  public final static native int IIntrinsicCroppingPropertyProxy_getSourceColumnInPixel(long jarg1, IIntrinsicCroppingPropertyProxy jarg1_proxy);
  public final static native int IIntrinsicCroppingPropertyProxy_getSourceRowInPixel(long jarg1, IIntrinsicCroppingPropertyProxy jarg1_proxy);
  public final static native int IIntrinsicCroppingPropertyProxy_getSourceWidthInPixel(long jarg1, IIntrinsicCroppingPropertyProxy jarg1_proxy);
  public final static native int IIntrinsicCroppingPropertyProxy_getSourceHeightInPixel(long jarg1, IIntrinsicCroppingPropertyProxy jarg1_proxy);
  public final static native void delete_IIntrinsicCroppingPropertyProxy(long jarg1);
  public final static native long IIntrinsicDistortionImagePropertyProxy_SWIGUpcast(long jarg1);
  /**
   * The lens crosses as an int, not as an enum object. Its values on both sides must agree with
   * the native lens enum.
   */
  public final static native int IIntrinsicDistortionImagePropertyProxy_getLens(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setLens(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, int jarg2);
  public final static native double IIntrinsicDistortionImagePropertyProxy_getAngularMagnification(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setAngularMagnification(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, double jarg2);
  /**
   * The symmetric terms 2, 4, 6 and 8 and the two asymmetric terms are doubles, each with a getter
   * and a setter.
   */
  public final static native double IIntrinsicDistortionImagePropertyProxy_getSymmetric2(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setSymmetric2(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IIntrinsicDistortionImagePropertyProxy_getSymmetric4(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setSymmetric4(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IIntrinsicDistortionImagePropertyProxy_getSymmetric6(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setSymmetric6(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IIntrinsicDistortionImagePropertyProxy_getSymmetric8(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setSymmetric8(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IIntrinsicDistortionImagePropertyProxy_getAsymmetricRow(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setAsymmetricRow(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native double IIntrinsicDistortionImagePropertyProxy_getAsymmetricCol(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy);
  public final static native void IIntrinsicDistortionImagePropertyProxy_setAsymmetricCol(long jarg1, IIntrinsicDistortionImagePropertyProxy jarg1_proxy, double jarg2);
  public final static native void delete_IIntrinsicDistortionImagePropertyProxy(long jarg1);
  /**
   * Read-only: width and height are whole pixels as ints, while the principal distance and
   * principal point are doubles in pixels.
   */
  public final static native long IIntrinsicImagePropertyProxy_SWIGUpcast(long jarg1);
  public final static native int IIntrinsicImagePropertyProxy_getWidthInPixel(long jarg1, IIntrinsicImagePropertyProxy jarg1_proxy);
  public final static native int IIntrinsicImagePropertyProxy_getHeightInPixel(long jarg1, IIntrinsicImagePropertyProxy jarg1_proxy);
  public final static native double IIntrinsicImagePropertyProxy_getPrincipalDistanceInPixel(long jarg1, IIntrinsicImagePropertyProxy jarg1_proxy);
  public final static native double IIntrinsicImagePropertyProxy_getPrincipalPointColumnInPixel(long jarg1, IIntrinsicImagePropertyProxy jarg1_proxy);
  public final static native double IIntrinsicImagePropertyProxy_getPrincipalPointRowInPixel(long jarg1, IIntrinsicImagePropertyProxy jarg1_proxy);
  public final static native void delete_IIntrinsicImagePropertyProxy(long jarg1);
  /**
   * This type has no SWIGUpcast entry, so it is the top of the property types declared here.
   * getType gives the native type value as an int.
   */
  public final static native int ISpatialImagePropertyProxy_getType(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  /**
   * Each of these getters returns a native address. 0 stands for a null native pointer, which a
   * wrapper has to check before building an object from it.
   */
  public final static native long ISpatialImagePropertyProxy_getCameraProperty(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  public final static native long ISpatialImagePropertyProxy_getExtrinsicCameraRelativeToTelescopeImageProperty(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  public final static native long ISpatialImagePropertyProxy_getExtrinsicEdmRelativeToTelescopeImageProperty(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  public final static native long ISpatialImagePropertyProxy_getExtrinsicTelescopeRelativeToInstrumentImageProperty(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  public final static native long ISpatialImagePropertyProxy_getIntrinsicCroppingProperty(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  public final static native long ISpatialImagePropertyProxy_getIntrinsicDistortionImageProperty(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  public final static native long ISpatialImagePropertyProxy_getIntrinsicImageProperty(long jarg1, ISpatialImagePropertyProxy jarg1_proxy);
  public final static native void delete_ISpatialImagePropertyProxy(long jarg1);
  /**
   * Reads the native value of Unknown at run time, so the Java constant follows the native enum
   * rather than a number written here.
   */
  public final static native int SpatialImagePropertyType_Unknown_get();
}
