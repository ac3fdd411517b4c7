package mapwork.swift.draw2d;

import mapwork.swift.system.NativeObject;

/**
 * Base of the native fill brushes of a Paint; GetStyle tells which kind it is before a cast.
 */
public abstract class Brush extends NativeObject {
	/**
	 * SolidStyle is the only style the enum offers.
	 */
	public enum Style {
		SolidStyle
	}

	public abstract Style GetStyle();
}
