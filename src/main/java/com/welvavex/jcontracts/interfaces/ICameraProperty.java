/*
 * Camera property contract adding a read-only pixel size to the spatial base.
 */
package com.welvavex.jcontracts.interfaces;

public interface ICameraProperty extends ISpatialImageProperty {
	double getPixelSize();
}
