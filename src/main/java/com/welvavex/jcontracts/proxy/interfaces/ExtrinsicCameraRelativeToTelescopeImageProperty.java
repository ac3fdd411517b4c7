/*
 * Adapts an extrinsic camera-to-telescope proxy to the public contract by forwarding each position
 * and rotation getter and setter straight to it. Nothing is cached here, so every read and write
 * goes to the proxy at call time. The proxy is passed in directly or taken from a generic
 * ISpatialImagePropertyProxy, and in both cases super(...) also receives it.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IExtrinsicCameraRelativeToTelescopeImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class ExtrinsicCameraRelativeToTelescopeImageProperty extends com.welvavex.jcontracts.proxy.interfaces.SpatialImageProperty implements IExtrinsicCameraRelativeToTelescopeImageProperty {

	/**
	 * Target of every accessor below. It is package-private, so other classes in this package can
	 * read or replace it. The = null initializer runs after super(...) returns, so base-class code
	 * running during construction sees it as null.
	 */
	IExtrinsicCameraRelativeToTelescopeImagePropertyProxy extrinsicCameraRelativeToTelescopeImagePropertyProxy = null;
	
	public ExtrinsicCameraRelativeToTelescopeImageProperty(IExtrinsicCameraRelativeToTelescopeImagePropertyProxy aExtrinsicCameraRelativeToTelescopeImagePropertyProxy) {
		super(aExtrinsicCameraRelativeToTelescopeImagePropertyProxy);
		this.extrinsicCameraRelativeToTelescopeImagePropertyProxy = aExtrinsicCameraRelativeToTelescopeImagePropertyProxy;
	}
	
	/**
	 * Used when only a generic spatial proxy is at hand. The typed proxy comes from a static
	 * lookup, and a null result makes every accessor throw NullPointerException.
	 */
	public ExtrinsicCameraRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy aSpatialImageProxy) {
		super(aSpatialImageProxy);
		this.extrinsicCameraRelativeToTelescopeImagePropertyProxy = ISpatialImagePropertyProxy.getExtrinsicCameraRelativeToTelescopeImageProperty(aSpatialImageProxy);
	}

	@Override
	public double getCameraPositionX() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraPositionX();
	}

	/**
	 * Values pass through unconverted and unchecked, so any double, NaN included, reaches the
	 * proxy as given; the same holds for every setter here.
	 */
	@Override
	public void setCameraPositionX(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraPositionX(value);
	}

	@Override
	public double getCameraPositionY() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraPositionY();
	}

	@Override
	public void setCameraPositionY(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraPositionY(value);
	}

	@Override
	public double getCameraPositionZ() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraPositionZ();
	}

	@Override
	public void setCameraPositionZ(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraPositionZ(value);
	}

	@Override
	public double getCameraRotationX() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraRotationX();
	}

	@Override
	public void setCameraRotationX(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraRotationX(value);
	}

	@Override
	public double getCameraRotationY() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraRotationY();
	}

	@Override
	public void setCameraRotationY(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraRotationY(value);
	}

	@Override
	public double getCameraRotationZ() {
		return extrinsicCameraRelativeToTelescopeImagePropertyProxy.getCameraRotationZ();
	}

	@Override
	public void setCameraRotationZ(double value) {
		extrinsicCameraRelativeToTelescopeImagePropertyProxy.setCameraRotationZ(value);
	}

	/**
	 * No proxy values are copied into this object, so neither hook has anything to pull or push.
	 */
	@Override
	public void updateFromProxy() {
	}

	@Override
	public void updateProxy() {
	}
}
