/*
 * Adapts an ICameraPropertyProxy to the public ICameraProperty contract, forwarding getPixelSize
 * to it. The proxy is either passed in directly or looked up from a generic spatial proxy.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.ICameraProperty;
import com.welvavex.jcontracts.proxy.wrapped.ICameraPropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class CameraProperty extends com.welvavex.jcontracts.proxy.interfaces.SpatialImageProperty implements ICameraProperty {

	ICameraPropertyProxy cameraPropertyProxy = null;
	
	public CameraProperty(ICameraPropertyProxy aCameraPropertyProxy) {
		super(aCameraPropertyProxy);
		this.cameraPropertyProxy = aCameraPropertyProxy;
	}

	/**
	 * Gets the camera proxy through the static ISpatialImagePropertyProxy.getCameraProperty
	 * lookup; if that yields null, getPixelSize throws NullPointerException.
	 */
	public CameraProperty(ISpatialImagePropertyProxy aSpatialImageProxy) {
		super(aSpatialImageProxy);
		this.cameraPropertyProxy = ISpatialImagePropertyProxy.getCameraProperty(aSpatialImageProxy);
	}

	@Override
	public double getPixelSize() {
		return cameraPropertyProxy.getPixelSize();
	}

	@Override
	public void updateFromProxy() {
	}

	@Override
	public void updateProxy() {
	}
}
