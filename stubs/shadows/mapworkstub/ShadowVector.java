/*
 * Stand-in for the native side of mapwork.swift.geometry.Vector (libSwiftJni, absent), for the
 * two-finger rotate path: length, direction (radians anticlockwise from +x, 0..2 pi) and rotation
 * of the end about the start by degrees anticlockwise. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Vector;

@Implements(Vector.class)
public class ShadowVector {
	@Implementation
	protected static double getLength(double mStartX, double mStartY, double mFinishX, double mFinishY) {
		return Math.hypot(mFinishX - mStartX, mFinishY - mStartY);
	}

	@Implementation
	protected static double getDirection(double mStartX, double mStartY, double mFinishX, double mFinishY) {
		double a = Math.atan2(mFinishY - mStartY, mFinishX - mStartX);
		return a < 0 ? a + 2 * Math.PI : a;
	}

	@Implementation
	protected static void rotate(double[] coordinate, double phi) {
		double r = Math.toRadians(phi), dx = coordinate[2] - coordinate[0], dy = coordinate[3] - coordinate[1];
		coordinate[2] = coordinate[0] + dx * Math.cos(r) - dy * Math.sin(r);
		coordinate[3] = coordinate[1] + dx * Math.sin(r) + dy * Math.cos(r);
	}
}
