/*
 * Adapts an extrinsic telescope-to-instrument proxy to the public contract by forwarding each
 * position and rotation getter and setter directly to it. No values are held here, so each call
 * reads or writes the proxy at that moment. The proxy either arrives typed or is looked up from a
 * generic ISpatialImagePropertyProxy, and super(...) receives it in both cases.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IExtrinsicTelescopeRelativeToInstrumentImageProperty;
import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class ExtrinsicTelescopeRelativeToInstrumentImageProperty extends com.welvavex.jcontracts.proxy.interfaces.SpatialImageProperty implements IExtrinsicTelescopeRelativeToInstrumentImageProperty {

	/**
	 * Package-private target of all accessors; other classes in this package may read or swap it.
	 * Its = null initializer runs after super(...), so during base construction it is still null.
	 */
	IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy extrinsicTelescopeRelativeToInstrumentImagePropertyProxy = null;
	
	public ExtrinsicTelescopeRelativeToInstrumentImageProperty(IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy aExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy) {
		super(aExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy);
		this.extrinsicTelescopeRelativeToInstrumentImagePropertyProxy = aExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy;
	}

	/**
	 * Derives the typed proxy from a generic one through a static lookup. If that returns null,
	 * every accessor below throws NullPointerException.
	 */
	public ExtrinsicTelescopeRelativeToInstrumentImageProperty(ISpatialImagePropertyProxy aSpatialImageProxy) {
		super(aSpatialImageProxy);
		this.extrinsicTelescopeRelativeToInstrumentImagePropertyProxy = ISpatialImagePropertyProxy.getExtrinsicTelescopeRelativeToInstrumentImageProperty(aSpatialImageProxy);
	}

	@Override
	public double getPositionX() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getPositionX();
	}

	/**
	 * Positions are forwarded as given, with no unit conversion or range check.
	 */
	@Override
	public void setPositionX(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setPositionX(value);
	}

	@Override
	public double getPositionY() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getPositionY();
	}

	@Override
	public void setPositionY(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setPositionY(value);
	}

	@Override
	public double getPositionZ() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getPositionZ();
	}

	@Override
	public void setPositionZ(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setPositionZ(value);
	}

	/**
	 * Rotations go through unchanged too, so any normalisation of angles is left to the proxy.
	 */
	@Override
	public double getRotationX() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getRotationX();
	}

	@Override
	public void setRotationX(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setRotationX(value);
	}

	@Override
	public double getRotationY() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getRotationY();
	}

	@Override
	public void setRotationY(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setRotationY(value);
	}

	@Override
	public double getRotationZ() {
		return extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.getRotationZ();
	}

	@Override
	public void setRotationZ(double value) {
		extrinsicTelescopeRelativeToInstrumentImagePropertyProxy.setRotationZ(value);	
	}

	/**
	 * With no local copies of proxy values, both sync hooks have nothing to do.
	 */
	@Override
	public void updateFromProxy() {
	}

	@Override
	public void updateProxy() {
	}
}
