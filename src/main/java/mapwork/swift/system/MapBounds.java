package mapwork.swift.system;

/**
 * World rectangle from minx to maxx and miny to maxy, in the units of the map.
 */
public class MapBounds {
	/**
	 * Every bound starts at 0, giving an empty rectangle at the origin.
	 */
	public double minx = 0;
	public double miny = 0;
	public double maxx = 0;
	public double maxy = 0;

	public MapBounds() {
	}

	/**
	 * True when the two rectangles overlap; rectangles whose edges only touch do not intersect,
	 * as in MapImage's overlap test.
	 */
	public boolean intersect(MapBounds other) {
		// For example, x ranges [0, 10] and [10, 20] share only the edge at 10, so they do not
		// intersect.
		return !(other.minx >= maxx
				|| other.maxx <= minx
				|| other.miny >= maxy
				|| other.maxy <= miny);
	}

	/**
	 * Declared without throws so that subclasses can call super.finalize() without a try block.
	 */
	@Override
	protected void finalize() {
	}
}
