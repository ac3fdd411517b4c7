/*
 * Adapts IIntrinsicDistortionImagePropertyProxy to the public distortion contract. Numeric
 * coefficients pass through unchanged in both directions. Only the lens type is translated,
 * through LensTypeMap.Map, between the public LensType enum and the proxy's own representation.
 * Nothing is cached, so every call reads or writes the proxy.
 */
package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.IIntrinsicDistortionImageProperty;
import com.welvavex.jcontracts.interfaces.LensType;
import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicDistortionImagePropertyProxy;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

public class IntrinsicDistortionImageProperty extends com.welvavex.jcontracts.proxy.interfaces.SpatialImageProperty implements IIntrinsicDistortionImageProperty {
	
	/**
	 * Package-private target of every accessor. A null value makes each of them throw
	 * NullPointerException.
	 */
	IIntrinsicDistortionImagePropertyProxy intrinsicDistortionImagePropertyProxy = null;
	
	public IntrinsicDistortionImageProperty(IIntrinsicDistortionImagePropertyProxy aIntrinsicDistortionImagePropertyProxy) {
		super(aIntrinsicDistortionImagePropertyProxy);
		this.intrinsicDistortionImagePropertyProxy = aIntrinsicDistortionImagePropertyProxy;
	}

	/**
	 * Used when only a generic spatial proxy is available. The typed proxy comes from a static
	 * lookup, while super(...) receives the generic one.
	 */
	public IntrinsicDistortionImageProperty(ISpatialImagePropertyProxy aSpatialImageProxy) {
		super(aSpatialImageProxy);
		this.intrinsicDistortionImagePropertyProxy = ISpatialImagePropertyProxy.getIntrinsicDistortionImageProperty(aSpatialImageProxy);
	}

	@Override
	public LensType getLens() {
		// the proxy's lens value is translated to the public enum
		return LensTypeMap.Map.mapValueToKey(intrinsicDistortionImagePropertyProxy.getLens());
	}

	/**
	 * Converts with mapKeyToValue, the reverse direction of the mapValueToKey call in getLens, so
	 * both directions go through the same map.
	 */
	@Override
	public void setLens(LensType lens) {
		intrinsicDistortionImagePropertyProxy.setLens(LensTypeMap.Map.mapKeyToValue(lens));
	}

	@Override
	public double getAngularMagnification() {
		return intrinsicDistortionImagePropertyProxy.getAngularMagnification();
	}

	/**
	 * No range check is made, so a zero, negative or NaN magnification reaches the proxy as given.
	 */
	@Override
	public void setAngularMagnification(double value) {
		intrinsicDistortionImagePropertyProxy.setAngularMagnification(value);
	}

	@Override
	public double getSymmetric2() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric2();
	}

	/**
	 * Each symmetric coefficient has its own pair of accessors; they are forwarded independently,
	 * with no check across them.
	 */
	@Override
	public void setSymmetric2(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric2(value);
	}

	@Override
	public double getSymmetric4() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric4();
	}

	@Override
	public void setSymmetric4(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric4(value);
	}

	@Override
	public double getSymmetric6() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric6();
	}

	@Override
	public void setSymmetric6(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric6(value);
	}

	@Override
	public double getSymmetric8() {
		return intrinsicDistortionImagePropertyProxy.getSymmetric8();
	}

	@Override
	public void setSymmetric8(double value) {
		intrinsicDistortionImagePropertyProxy.setSymmetric8(value);
	}

	@Override
	public double getAsymmetricRow() {
		return intrinsicDistortionImagePropertyProxy.getAsymmetricRow();
	}

	@Override
	public void setAsymmetricRow(double value) {
		intrinsicDistortionImagePropertyProxy.setAsymmetricRow(value);
	}

	@Override
	public double getAsymmetricCol() {
		return intrinsicDistortionImagePropertyProxy.getAsymmetricCol();
	}

	@Override
	public void setAsymmetricCol(double value) {
		intrinsicDistortionImagePropertyProxy.setAsymmetricCol(value);
	}

	/**
	 * Coefficients live only in the proxy, so there is nothing to copy in either direction.
	 */
	@Override
	public void updateFromProxy() {
	}

	@Override
	public void updateProxy() {
	}
}
