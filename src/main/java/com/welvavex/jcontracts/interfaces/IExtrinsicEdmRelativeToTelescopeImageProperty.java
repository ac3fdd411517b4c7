/*
 * Edm pose relative to the telescope, as read-write X, Y, Z positions and rotations. Unlike its
 * siblings it does not extend ISpatialImageProperty, so it declares no getType.
 */
package com.welvavex.jcontracts.interfaces;

public interface IExtrinsicEdmRelativeToTelescopeImageProperty {
	double getEdmPositionX();
	void setEdmPositionX(double value);

	double getEdmPositionY();
	void setEdmPositionY(double value);

	double getEdmPositionZ();
	void setEdmPositionZ(double value);

	double getEdmRotationX();
	void setEdmRotationX(double value);

	double getEdmRotationY();
	void setEdmRotationY(double value);

	double getEdmRotationZ();
	void setEdmRotationZ(double value);
}
