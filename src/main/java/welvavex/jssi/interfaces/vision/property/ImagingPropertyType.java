package welvavex.jssi.interfaces.vision.property;

/**
 * Kinds of imaging properties.
 */
public enum ImagingPropertyType
{
	IPT_SerialNumber,
	IPT_CameraID,
	IPT_Orientation,
	IPT_CalibrationDate,
	IPT_Calibration,
	IPT_Lens,
	IPT_JpegSettings,
	IPT_Aperture,
	IPT_Exposure,
	IPT_Flip,
	IPT_WhiteBalance,
	IPT_ExposureCompensation,
	IPT_Intrinsic,
	IPT_Distortion,
	IPT_IntrinsicImage,
	IPT_CameraSpecs,
	/**
	 * The RelativeTo entries describe how camera, telescope and EDM sit to each other.
	 */
	IPT_CameraRelativeToTelescope,
	IPT_TelescopeRelativeToInstrument,
	IPT_EdmRelativeToTelescope,
	IPT_SlopeDistance,
	IPT_DigitalZoomStep,
	IPT_OpticalZoomStep
}
