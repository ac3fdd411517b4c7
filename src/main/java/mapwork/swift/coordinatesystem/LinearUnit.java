package mapwork.swift.coordinatesystem;

import mapwork.swift.system.NativeObject;

/**
 * A native linear unit of a projected system; the default is the metre.
 */
public class LinearUnit extends NativeObject {
	public LinearUnit() {
		// Each instance creates its own native unit, which is freed only through Destory.
		mNative = initLinearUnit();
	}

	private static native long initLinearUnit();
}
