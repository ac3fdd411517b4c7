package mapwork.swift.draw2d;

import mapwork.swift.system.NativeObject;

/**
 * Base of the native drawing elements (point, line, rectangle, ellipse, polygon) that
 * PointSymbolElement holds; GetType tells which one it is.
 */
public abstract class Element extends NativeObject {
	public enum ElementType {
		Point,
		Line,
		Rect,
		Elliptial,
		Polygon
	}

	/**
	 * Tells the element kind before a cast to its subclass.
	 */
	public abstract ElementType GetType();
}
