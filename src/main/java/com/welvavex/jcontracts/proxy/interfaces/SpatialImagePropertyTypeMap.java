package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.wrapped.SpatialImagePropertyTypeProxy;

/**
 * Maps the public spatial image property type to the proxy's type.
 */
class SpatialImagePropertyTypeMap extends MappingTable<SpatialImagePropertyType, SpatialImagePropertyTypeProxy> {
	static final SpatialImagePropertyTypeMap Map = new SpatialImagePropertyTypeMap();

	@Override
	public void fill() {
		// Each public constant pairs with the proxy constant of the same name after the prefix
		// SpatialImagePropertyType_. Unknown is paired like the others. A type added to either
		// enum needs a line here.
		add(SpatialImagePropertyType.Unknown, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_Unknown);
		add(SpatialImagePropertyType.Intrinsic, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_Intrinsic);
		add(SpatialImagePropertyType.IntrinsicDistortion, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_IntrinsicDistortion);
		add(SpatialImagePropertyType.IntrinsicCropping, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_IntrinsicCropping);
		add(SpatialImagePropertyType.ExtrinsicCameraRelativeToTelescope, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_ExtrinsicCameraRelativeToTelescope);
		add(SpatialImagePropertyType.ExtrinsicEdmRelativeToTelescope, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_ExtrinsicEdmRelativeToTelescope);
		add(SpatialImagePropertyType.ExtrinsicTelescopeRelativeToInstrument, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_ExtrinsicTelescopeRelativeToInstrument);
		add(SpatialImagePropertyType.Camera, SpatialImagePropertyTypeProxy.SpatialImagePropertyType_Camera);
	}
}
