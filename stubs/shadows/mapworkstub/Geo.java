/*
 * Stand-in for the geometry operations of the map engine (the native libSwiftJni, absent):
 * containment, intersection points, intersects tests, distance and nearest point, polygon area and
 * centre, in plane coordinates (x, y). Used only under Robolectric, by the shadows in this package.
 */
package mapworkstub;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryCollection;
import mapwork.swift.geometry.MultiPoint;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;

final class Geo {
	static final double EPS = 1e-9;

	/** Vertex chains as x,y pairs: points alone, line segments, and closed rings of areas. */
	static List<double[]> parts(Geometry g) {
		List<double[]> out = new ArrayList<>();
		if (g instanceof Point) {
			out.add(new double[] { ((Point) g).GetX(), ((Point) g).GetY() });
		} else if (g instanceof MultiPoint) {
			MultiPoint m = (MultiPoint) g;
			for (int i = 0; i < m.GetPointCount(); i++)
				out.add(new double[] { m.GetX(i), m.GetY(i) });
		} else if (g instanceof Polyline) {
			Polyline l = (Polyline) g;
			for (int s = 0; s < l.GetSegmentCount(); s++) {
				double[] a = new double[2 * l.GetPointCount(s)];
				for (int i = 0; i < a.length / 2; i++) {
					a[2 * i] = l.GetX(s, i);
					a[2 * i + 1] = l.GetY(s, i);
				}
				out.add(a);
			}
		} else if (g instanceof Polygon) {
			Polygon p = (Polygon) g;
			for (int s = 0; s < p.GetSegmentCount(); s++) {
				double[] a = new double[2 * p.GetPointCount(s)];
				for (int i = 0; i < a.length / 2; i++) {
					a[2 * i] = p.GetX(s, i);
					a[2 * i + 1] = p.GetY(s, i);
				}
				out.add(close(a));
				for (int k = 0; k < p.GetInteriorCount(s); k++) {
					double[] h = new double[2 * p.GetInteriorPointCount(s, k)];
					for (int i = 0; i < h.length / 2; i++) {
						h[2 * i] = p.GetInteriorX(s, k, i);
						h[2 * i + 1] = p.GetInteriorY(s, k, i);
					}
					out.add(close(h));
				}
			}
		} else if (g instanceof Rectangle) {
			Rectangle r = (Rectangle) g;
			double l = r.GetLeft(), t = r.GetTop(), rt = r.GetRight(), b = r.GetBottom();
			out.add(new double[] { l, b, rt, b, rt, t, l, t, l, b });
		} else if (g instanceof GeometryCollection) {
			GeometryCollection c = (GeometryCollection) g;
			for (int i = 0; i < c.GetGeometryCount(); i++)
				out.addAll(parts(c.GetGeometry(i)));
		}
		return out;
	}

	private static double[] close(double[] a) {
		int n = a.length;
		if (n < 4 || (a[0] == a[n - 2] && a[1] == a[n - 1]))
			return a;
		double[] r = java.util.Arrays.copyOf(a, n + 2);
		r[n] = a[0];
		r[n + 1] = a[1];
		return r;
	}

	/** True when (x, y) lies inside the area of g: a rectangle, a polygon (holes excluded) or any area in a collection. */
	static boolean inside(Geometry g, double x, double y) {
		if (g instanceof Rectangle) {
			Rectangle r = (Rectangle) g;
			return x >= Math.min(r.GetLeft(), r.GetRight()) && x <= Math.max(r.GetLeft(), r.GetRight())
					&& y >= Math.min(r.GetBottom(), r.GetTop()) && y <= Math.max(r.GetBottom(), r.GetTop());
		}
		if (g instanceof Polygon) {
			if (distance(g, x, y) < EPS)
				return true;
			boolean in = false;
			for (double[] a : parts(g))
				for (int i = 0; i + 3 < a.length; i += 2)
					if ((a[i + 1] > y) != (a[i + 3] > y) && x < (a[i + 2] - a[i]) * (y - a[i + 1]) / (a[i + 3] - a[i + 1]) + a[i])
						in = !in;
			return in;
		}
		if (g instanceof GeometryCollection) {
			GeometryCollection c = (GeometryCollection) g;
			for (int i = 0; i < c.GetGeometryCount(); i++)
				if (inside(c.GetGeometry(i), x, y))
					return true;
		}
		return false;
	}

	static boolean isArea(Geometry g) {
		return g instanceof Rectangle || g instanceof Polygon;
	}

	/** Every vertex of b lies in the area of a, or on a when a has no area. */
	static boolean contains(Geometry a, Geometry b) {
		List<double[]> pb = parts(b);
		if (pb.isEmpty())
			return false;
		for (double[] p : pb)
			for (int i = 0; i < p.length; i += 2)
				if (isArea(a) ? !inside(a, p[i], p[i + 1]) : distance(a, p[i], p[i + 1]) >= EPS)
					return false;
		return true;
	}

	static boolean intersects(Geometry a, Geometry b) {
		List<double[]> pa = parts(a), pb = parts(b);
		for (double[] p : pa)
			for (double[] q : pb)
				if (touch(p, q))
					return true;
		if (isArea(b))
			for (double[] p : pa)
				if (p.length > 1 && inside(b, p[0], p[1]))
					return true;
		if (isArea(a))
			for (double[] q : pb)
				if (q.length > 1 && inside(a, q[0], q[1]))
					return true;
		return false;
	}

	private static boolean touch(double[] p, double[] q) {
		if (p.length == 2)
			return distance(q, p[0], p[1]) < EPS;
		if (q.length == 2)
			return distance(p, q[0], q[1]) < EPS;
		for (int i = 0; i + 3 < p.length; i += 2)
			for (int j = 0; j + 3 < q.length; j += 2)
				if (cross(p[i], p[i + 1], p[i + 2], p[i + 3], q[j], q[j + 1], q[j + 2], q[j + 3], true) != null)
					return true;
		return false;
	}

	/** Crossing point of two segments; with touching, also where one ends on the other (collinear overlaps give none). */
	static double[] cross(double ax, double ay, double bx, double by, double cx, double cy, double dx, double dy, boolean touching) {
		double rx = bx - ax, ry = by - ay, sx = dx - cx, sy = dy - cy;
		double den = rx * sy - ry * sx;
		if (Math.abs(den) < 1e-12) {
			if (!touching)
				return null;
			if (segDist(cx, cy, ax, ay, bx, by) < EPS)
				return new double[] { cx, cy };
			if (segDist(dx, dy, ax, ay, bx, by) < EPS)
				return new double[] { dx, dy };
			if (segDist(ax, ay, cx, cy, dx, dy) < EPS)
				return new double[] { ax, ay };
			return null;
		}
		double t = ((cx - ax) * sy - (cy - ay) * sx) / den, u = ((cx - ax) * ry - (cy - ay) * rx) / den;
		if (t < -EPS || t > 1 + EPS || u < -EPS || u > 1 + EPS)
			return null;
		return new double[] { ax + t * rx, ay + t * ry };
	}

	/** Points where the lines and ring edges of a and b cross, each once. */
	static GeometryCollection intersection(Geometry a, Geometry b) {
		GeometryCollection out = new GeometryCollection();
		List<double[]> found = new ArrayList<>();
		for (double[] p : parts(a))
			for (double[] q : parts(b))
				for (int i = 0; i + 3 < p.length; i += 2)
					for (int j = 0; j + 3 < q.length; j += 2) {
						double[] c = cross(p[i], p[i + 1], p[i + 2], p[i + 3], q[j], q[j + 1], q[j + 2], q[j + 3], false);
						if (c == null)
							continue;
						boolean seen = false;
						for (double[] f : found)
							seen |= Math.abs(f[0] - c[0]) < EPS && Math.abs(f[1] - c[1]) < EPS;
						if (!seen) {
							found.add(c);
							out.AddGeometry(new Point(c[0], c[1]));
						}
					}
		return out;
	}

	static double segDist(double x, double y, double ax, double ay, double bx, double by) {
		double[] n = nearestOnSeg(x, y, ax, ay, bx, by);
		return Math.hypot(x - n[0], y - n[1]);
	}

	static double[] nearestOnSeg(double x, double y, double ax, double ay, double bx, double by) {
		double dx = bx - ax, dy = by - ay, l = dx * dx + dy * dy;
		double t = l == 0 ? 0 : Math.max(0, Math.min(1, ((x - ax) * dx + (y - ay) * dy) / l));
		return new double[] { ax + t * dx, ay + t * dy };
	}

	private static double distance(double[] p, double x, double y) {
		double[] n = nearest(p, x, y);
		return Math.hypot(x - n[0], y - n[1]);
	}

	private static double[] nearest(double[] p, double x, double y) {
		double[] best = { p[0], p[1] };
		for (int i = 0; i + 3 < p.length; i += 2) {
			double[] n = nearestOnSeg(x, y, p[i], p[i + 1], p[i + 2], p[i + 3]);
			if (Math.hypot(x - n[0], y - n[1]) < Math.hypot(x - best[0], y - best[1]))
				best = n;
		}
		return best;
	}

	/** Point of g (its vertices, lines and area outlines) nearest to (x, y); null when g is empty. */
	static double[] nearest(Geometry g, double x, double y) {
		double[] best = null;
		for (double[] p : parts(g)) {
			if (p.length < 2)
				continue;
			double[] n = nearest(p, x, y);
			if (best == null || Math.hypot(x - n[0], y - n[1]) < Math.hypot(x - best[0], y - best[1]))
				best = n;
		}
		return best;
	}

	static double distance(Geometry g, double x, double y) {
		double[] n = nearest(g, x, y);
		return n == null ? Double.MAX_VALUE : Math.hypot(x - n[0], y - n[1]);
	}

	/** Least distance between the outlines of two geometries (0 when they intersect). */
	static double distance(Geometry a, Geometry b) {
		if (intersects(a, b))
			return 0;
		double d = Double.MAX_VALUE;
		for (double[] p : parts(a))
			for (int i = 0; i + 1 < p.length; i += 2)
				d = Math.min(d, distance(b, p[i], p[i + 1]));
		for (double[] q : parts(b))
			for (int i = 0; i + 1 < q.length; i += 2)
				d = Math.min(d, distance(a, q[i], q[i + 1]));
		return d;
	}

	private static double ringArea(Polygon p, int s) {
		double a = 0;
		int n = p.GetPointCount(s);
		for (int i = 0; i < n; i++) {
			int j = (i + 1) % n;
			a += p.GetX(s, i) * p.GetY(s, j) - p.GetX(s, j) * p.GetY(s, i);
		}
		return a / 2;
	}

	/** Outer rings less their holes. */
	static double area(Polygon p) {
		double a = 0;
		for (int s = 0; s < p.GetSegmentCount(); s++)
			a += Math.abs(ringArea(p, s));
		return a - holes(p);
	}

	private static double holes(Polygon p) {
		double a = 0;
		for (int s = 0; s < p.GetSegmentCount(); s++)
			for (int k = 0; k < p.GetInteriorCount(s); k++) {
				double h = 0;
				int n = p.GetInteriorPointCount(s, k);
				for (int i = 0; i < n; i++) {
					int j = (i + 1) % n;
					h += p.GetInteriorX(s, k, i) * p.GetInteriorY(s, k, j) - p.GetInteriorX(s, k, j) * p.GetInteriorY(s, k, i);
				}
				a += Math.abs(h) / 2;
			}
		return a;
	}

	/** Centroid of ring s; the mean of its vertices when the ring has no area. */
	static Point center(Polygon p, int s) {
		int n = s < 0 ? 0 : p.GetPointCount(s);
		if (n == 0)
			return null;
		double a = ringArea(p, s), cx = 0, cy = 0;
		if (Math.abs(a) < 1e-12) {
			for (int i = 0; i < n; i++) {
				cx += p.GetX(s, i) / n;
				cy += p.GetY(s, i) / n;
			}
			return new Point(cx, cy);
		}
		for (int i = 0; i < n; i++) {
			int j = (i + 1) % n;
			double f = p.GetX(s, i) * p.GetY(s, j) - p.GetX(s, j) * p.GetY(s, i);
			cx += (p.GetX(s, i) + p.GetX(s, j)) * f;
			cy += (p.GetY(s, i) + p.GetY(s, j)) * f;
		}
		return new Point(cx / (6 * a), cy / (6 * a));
	}
}
