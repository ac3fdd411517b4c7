/*
 * Camera pose relative to the telescope, as X, Y and Z positions and X, Y and Z rotations, each
 * with a getter and a setter. Units and rotation order are not set by this contract.
 */
package com.welvavex.jcontracts.interfaces;

public interface IExtrinsicCameraRelativeToTelescopeImageProperty extends ISpatialImageProperty {
	double getCameraPositionX();
	void setCameraPositionX(double value);

	double getCameraPositionY();
	void setCameraPositionY(double value);

	double getCameraPositionZ();
	void setCameraPositionZ(double value);

	double getCameraRotationX();
	void setCameraRotationX(double value);

	double getCameraRotationY();
	void setCameraRotationY(double value);

	double getCameraRotationZ();
	void setCameraRotationZ(double value);
}
