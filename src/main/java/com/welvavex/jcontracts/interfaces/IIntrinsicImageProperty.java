/*
 * Read-only intrinsic data: image width and height, principal distance and principal point, all in
 * pixels.
 */
package com.welvavex.jcontracts.interfaces;

public interface IIntrinsicImageProperty extends ISpatialImageProperty {
	int getWidthInPixel();
	int getHeightInPixel();
	double getPrincipalDistanceInPixel();
	double getPrincipalPointColumnInPixel();
	double getPrincipalPointRowInPixel();
}
