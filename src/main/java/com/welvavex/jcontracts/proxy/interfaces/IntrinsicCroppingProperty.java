/*
 * Read-only adapter over IIntrinsicCroppingPropertyProxy: each of the six pixel getters returns
 * the proxy's value unchanged. It has no setters and keeps no local state.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IIntrinsicCroppingProperty;
import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicCroppingPropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class IntrinsicCroppingProperty extends com.welvavex.jcontracts.proxy.interfaces.SpatialImageProperty implements IIntrinsicCroppingProperty {
	
	/**
	 * Package-private target of every getter. If it is null, each getter throws
	 * NullPointerException.
	 */
	IIntrinsicCroppingPropertyProxy intrinsicCroppingPropertyProxy = null;
	
	public IntrinsicCroppingProperty(IIntrinsicCroppingPropertyProxy aIntrinsicCroppingPropertyProxy) {
		super(aIntrinsicCroppingPropertyProxy);
		this.intrinsicCroppingPropertyProxy = aIntrinsicCroppingPropertyProxy;
	}

	/**
	 * Takes the cropping proxy from a generic spatial proxy through a static lookup, while
	 * super(...) receives the generic one.
	 */
	public IntrinsicCroppingProperty(ISpatialImagePropertyProxy aSpatialImageProxy) {
		super(aSpatialImageProxy);
		this.intrinsicCroppingPropertyProxy = ISpatialImagePropertyProxy.getIntrinsicCroppingProperty(aSpatialImageProxy);
	}

	/**
	 * Ints are passed through as they are; nothing here relates the source values to the image
	 * size.
	 */
	@Override
	public int getImageWidthInPixel() {
		return intrinsicCroppingPropertyProxy.getImageWidthInPixel();
	}

	@Override
	public int getImageHeightInPixel() {
		return intrinsicCroppingPropertyProxy.getImageHeightInPixel();
	}

	@Override
	public int getSourceColumnInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceColumnInPixel();
	}

	@Override
	public int getSourceRowInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceRowInPixel();
	}

	@Override
	public int getSourceWidthInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceWidthInPixel();
	}

	@Override
	public int getSourceHeightInPixel() {
		return intrinsicCroppingPropertyProxy.getSourceHeightInPixel();
	}

	/**
	 * Both hooks are empty because no proxy values are copied here.
	 */
	@Override
	public void updateFromProxy() {
	}

	@Override
	public void updateProxy() {
	}
}
