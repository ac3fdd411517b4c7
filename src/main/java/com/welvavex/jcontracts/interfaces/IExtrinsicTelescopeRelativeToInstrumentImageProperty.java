/*
 * Telescope pose relative to the instrument, as read-write X, Y, Z positions and rotations, named
 * without the Camera or Edm prefix the sibling pose contracts use.
 */
package com.welvavex.jcontracts.interfaces;

public interface IExtrinsicTelescopeRelativeToInstrumentImageProperty extends ISpatialImageProperty {
	double getPositionX();
	void setPositionX(double value);

	double getPositionY();
	void setPositionY(double value);

	double getPositionZ();
	void setPositionZ(double value);

	double getRotationX();
	void setRotationX(double value);

	double getRotationY();
	void setRotationY(double value);

	double getRotationZ();
	void setRotationZ(double value);
}
