/*
 * Adapts an Edm pose proxy to IExtrinsicEdmRelativeToTelescopeImageProperty by forwarding each X,
 * Y, Z position and rotation getter and setter to it, with no caching or conversion. It has a
 * single constructor, which takes the typed proxy and also hands it to the base
 * SpatialImageProperty.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IExtrinsicEdmRelativeToTelescopeImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy;

public class ExtrinsicEdmRelativeToTelescopeImageProperty extends com.welvavex.jcontracts.proxy.interfaces.SpatialImageProperty implements IExtrinsicEdmRelativeToTelescopeImageProperty {

	/**
	 * Private, unlike the matching field in the sibling adapters, so only this class reaches the
	 * proxy. A null value makes every accessor throw NullPointerException.
	 */
	private IExtrinsicEdmRelativeToTelescopeImagePropertyProxy extrinsicEdmRelativeToTelescopeImagePropertyProxy = null;
	
	/**
	 * super(...) must run first; the field's null initializer then runs before this assignment.
	 */
	public ExtrinsicEdmRelativeToTelescopeImageProperty(IExtrinsicEdmRelativeToTelescopeImagePropertyProxy aExtrinsicEdmRelativeToTelescopeImagePropertyProxy) {
		super(aExtrinsicEdmRelativeToTelescopeImagePropertyProxy);
		this.extrinsicEdmRelativeToTelescopeImagePropertyProxy = aExtrinsicEdmRelativeToTelescopeImagePropertyProxy;
	}

	@Override
	public double getEdmPositionX() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmPositionX();
	}

	/**
	 * Writes go straight to the proxy with no validation, so what reads back is up to the proxy
	 * alone.
	 */
	@Override
	public void setEdmPositionX(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmPositionX(value);
	}

	@Override
	public double getEdmPositionY() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmPositionY();
	}

	@Override
	public void setEdmPositionY(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmPositionY(value);
	}

	@Override
	public double getEdmPositionZ() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmPositionZ();
	}

	@Override
	public void setEdmPositionZ(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmPositionZ(value);
	}

	@Override
	public double getEdmRotationX() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmRotationX();
	}

	@Override
	public void setEdmRotationX(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmRotationX(value);
	}

	@Override
	public double getEdmRotationY() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmRotationY();
	}

	@Override
	public void setEdmRotationY(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmRotationY(value);
	}

	@Override
	public double getEdmRotationZ() {
		return extrinsicEdmRelativeToTelescopeImagePropertyProxy.getEdmRotationZ();
	}

	@Override
	public void setEdmRotationZ(double value) {
		extrinsicEdmRelativeToTelescopeImagePropertyProxy.setEdmRotationZ(value);
	}

	/**
	 * Nothing is mirrored locally, so there is no state to sync with the proxy in either
	 * direction.
	 */
	@Override
	public void updateFromProxy() {
	}

	@Override
	public void updateProxy() {
	}
}
