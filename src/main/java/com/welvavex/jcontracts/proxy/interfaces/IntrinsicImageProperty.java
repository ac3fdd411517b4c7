/*
 * Read-only adapter exposing IIntrinsicImagePropertyProxy through IIntrinsicImageProperty. The
 * width, height, principal distance and principal point values are returned straight from the
 * proxy without conversion.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IIntrinsicImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class IntrinsicImageProperty extends com.welvavex.jcontracts.proxy.interfaces.SpatialImageProperty implements IIntrinsicImageProperty {

	/**
	 * Package-private target of all getters; a null here makes each one throw
	 * NullPointerException.
	 */
	IIntrinsicImagePropertyProxy intrinsicImagePropertyProxy = null;
	
	public IntrinsicImageProperty(IIntrinsicImagePropertyProxy aIntrinsicImagePropertyProxy) {
		super(aIntrinsicImagePropertyProxy);
		this.intrinsicImagePropertyProxy = aIntrinsicImagePropertyProxy;
	}
	
	/**
	 * Gets the typed proxy from a generic spatial proxy through a static lookup.
	 */
	public IntrinsicImageProperty(ISpatialImagePropertyProxy aSpatialImageProxy) {
		super(aSpatialImageProxy);
		this.intrinsicImagePropertyProxy = ISpatialImagePropertyProxy.getIntrinsicImageProperty(aSpatialImageProxy);
	}

	@Override
	public int getWidthInPixel() {
		return intrinsicImagePropertyProxy.getWidthInPixel();
	}

	@Override
	public int getHeightInPixel() {
		return intrinsicImagePropertyProxy.getHeightInPixel();
	}

	@Override
	public double getPrincipalDistanceInPixel() {
		return intrinsicImagePropertyProxy.getPrincipalDistanceInPixel();
	}

	@Override
	public double getPrincipalPointColumnInPixel() {
		return intrinsicImagePropertyProxy.getPrincipalPointColumnInPixel();
	}

	@Override
	public double getPrincipalPointRowInPixel() {
		return intrinsicImagePropertyProxy.getPrincipalPointRowInPixel();
	}

	/**
	 * No values are cached, so neither sync hook has work to do.
	 */
	@Override
	public void updateFromProxy() {
	}

	@Override
	public void updateProxy() {
	}
}
