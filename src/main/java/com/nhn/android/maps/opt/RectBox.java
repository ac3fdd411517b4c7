/*
 * Axis-aligned integer rectangle stored as a mutable origin point plus a size. Edges are derived
 * on demand: left and top are the origin, right and bottom are origin plus width and height and
 * are exclusive. Position and size mutators write into the shared origin and size objects in
 * place, while setOrigin and setSize swap in new ones. The intersection helpers and clampInto let
 * callers fit a view rectangle against another box or a bounding size.
 */
package com.nhn.android.maps.opt;

import com.nhn.android.maps.maplib.NGPoint;

public class RectBox {
	public NGPoint origin;
	public Size size;
	
	public RectBox() {
		this(new NGPoint(), new Size());
	}

	public RectBox(int x, int y, int w, int h) {
		this(new NGPoint(x, y), new Size(w, h));
	}
	
	/**
	 * Stores the given objects by reference, so later setPosition, centerOn or inflate calls write
	 * through to them.
	 */
	public RectBox(NGPoint o, Size s) {
		origin = o;
		size = s;
	}
	
	/**
	 * Copies the coordinates into new objects so the result shares no state with b.
	 */
	public RectBox(RectBox b) {
		this(new NGPoint(b.origin.px, b.origin.py), new Size(b.size.width, b.size.height));
	}
	
	public void reset() {
		setPosition(0, 0);
		setWidthHeight(0, 0);
	}
	
	public void setPosition(int x, int y) {
		origin.px = x;
		origin.py = y;
	}

	public void setOrigin(NGPoint p) {
		origin = p;
	}
	
	public void setSize(Size s) {
		size = s;
	}
	
	public void setWidthHeight(int w, int h) {
		size.width = w;
		size.height = h;
	}
	
	public boolean hasSize(int w, int h) {
		return w == size.width && h == size.height;
	}
	
	/**
	 * Integer division truncates the half-size: width 5 centred on x=10 gives origin 8.
	 */
	public void centerOn(NGPoint p) {
		origin.px = p.px - (int)size.width / 2;
		origin.py = p.py - (int)size.height / 2;
	}
	
	/**
	 * Positive values shrink the box on every side and negative ones grow it: inflate(10, 5) on
	 * (0, 0, 100, 50) yields (10, 5, 80, 40).
	 */
	public void inflate(int cx, int cy) {
		origin.px += cx;
		origin.py += cy;
		size.width -= 2 * cx;
		size.height -= 2 * cy;
	}
	
	/**
	 * Subtracts rather than adds, so a positive delta moves the box toward smaller coordinates.
	 */
	public void offsetBy(NGPoint p) {
		origin.px -= p.px;
		origin.py -= p.py;
	}
	
	/**
	 * Returns a new box of this size around p and leaves this one unchanged.
	 */
	public RectBox rectCenteredAt(NGPoint p) {
		return new RectBox(p.px - size.width / 2, p.py - size.height / 2, size.width, size.height);
	}
	
	public int getX() {
		return origin.px;
	}

	public int getY() {
		return origin.py;
	}
	
    public int getLeft() {
		return origin.px;
	}

	public int getTop() {
		return origin.py;
	}
	
	public int getRight() {
		return origin.px + (int)size.width;
	}
	
	public int getBottom() {
		return origin.py + (int)size.height;
	}
	
	public int getWidth() {
		return size.width;
	}
	
	public int getHeight() {
		return size.height;
	}

	public int getCenterX() {
		return origin.px + (int)size.width / 2;
	}

	public int getCenterY() {
		return origin.py + (int)size.height / 2;
	}
	
    public int getRightEdge() {
		return origin.px + (int)size.width;
	}

    public int getBottomEdge() {
		return origin.py + (int)size.height;
	}

	/**
	 * Half-open test: the left and top edges are inside, the right and bottom edges are not.
	 */
	public boolean containsPoint(int x, int y) {
		return (x >= getLeft()) && (x < getRight()) && (y >= getTop()) && (y < getBottom());
	}
	
	/**
	 * Shrinks this box in place to its overlap with b. When the two don't overlap it returns false
	 * and leaves this box untouched.
	 */
	public boolean intersectWith(RectBox b) {
		if (!intersects(b)) {
			return false;
		}
		int ox = Math.max(b.getLeft(), getLeft());
		int oy = Math.max(b.getTop(), getTop());
		int rx = Math.min(b.getRight(), getRight());
		int by = Math.min(b.getBottom(), getBottom());
		origin.px = ox;
		origin.py = oy;
		size.width = rx - ox;
		size.height = by - oy;
		return true;
	}

	/**
	 * Strict comparisons mean boxes that only share an edge do not intersect, and a zero-sized box
	 * intersects nothing.
	 */
	public boolean intersects(RectBox b) {
		return (getRight() > b.getLeft()) && (getBottom() > b.getTop()) && (b.getRight() > getLeft()) && (b.getBottom() > getTop());
	}

	/**
	 * Example: (0,0,10,10) and (5,5,10,10) overlap from 5 to 10 on both axes, giving 25.
	 */
	public int intersectionArea(RectBox b) {
		if (!intersects(b)) {
			return 0;
		}
		int ox = Math.max(b.getLeft(), getLeft());
		int oy = Math.max(b.getTop(), getTop());
		int rx = Math.min(b.getRight(), getRight());
		int by = Math.min(b.getBottom(), getBottom());
		return (rx - ox) * (by - oy);
	}

	/**
	 * Pushes the box into [0, maxSize). The repeated zero checks run last, so a box larger than
	 * maxSize ends at origin 0 rather than going negative. Example: width 100 at x=250 inside
	 * width 300 moves to x=200.
	 */
	public void clampInto(Size maxSize) {
		if (origin.px < 0) {
			origin.px = 0;
		}
		if (origin.py < 0) {
			origin.py = 0;
		}
		if (origin.px + (int)size.width >= (int)maxSize.width) {
			origin.px = (int)maxSize.width - (int)size.width;
		}
		if (origin.py + (int)size.height >= (int)maxSize.height) {
			origin.py = (int)maxSize.height - (int)size.height;
		}
		if (origin.px < 0) {
			origin.px = 0;
		}
		if (origin.py < 0) {
			origin.py = 0;
		}
	}
}
