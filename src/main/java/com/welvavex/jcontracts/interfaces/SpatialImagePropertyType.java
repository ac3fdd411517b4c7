/*
 * Kinds of spatial image property: one constant for each property interface in this package, plus
 * Unknown.
 */
package com.welvavex.jcontracts.interfaces;

public enum SpatialImagePropertyType {
	Unknown,
	Intrinsic,
	IntrinsicDistortion,
	IntrinsicCropping,
	ExtrinsicCameraRelativeToTelescope,
	ExtrinsicEdmRelativeToTelescope,
	ExtrinsicTelescopeRelativeToInstrument,
	Camera
}
