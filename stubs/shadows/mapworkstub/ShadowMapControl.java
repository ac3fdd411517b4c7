/*
 * Stand-in for the native side of mapwork.swift.controls.MapControl (libSwiftJni, absent): the
 * view state (centre, scale in map units per pixel, view size, rotation in degrees anticlockwise)
 * and the pixel <-> map conversion with y pointing up on the map. The canvas, map and refreshing
 * states are one state. A refresh cycle ends at once: checkRefresh gives 1, refresh 0 (and
 * flushRefreshingLayers keeps Robolectric's default 0), and nothing is painted; the background is
 * white. getCanBeRotate answers 0 (the app never turns rotation on). Used only under Robolectric.
 */
package mapworkstub;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Map;

@Implements(MapControl.class)
public class ShadowMapControl extends ShadowView {
	static final class ViewState {
		Engine.MapObj map;
		double cx, cy, scale = 1, rotation;
		int w, h;
	}

	private static ViewState view(long p) {
		return Engine.get(p, ViewState.class);
	}

	@Implementation
	protected static long initMapControl(Context context, MapControl mapcontrolObj) {
		synchronized (Engine.LOCK) {
			return Engine.handle(new ViewState());
		}
	}

	@Implementation
	protected static Map getMap(long p) {
		synchronized (Engine.LOCK) {
			return view(p) == null ? null : Engine.wrap(Map.class, view(p).map);
		}
	}

	@Implementation
	protected static void setMap(long p, Map map) {
		synchronized (Engine.LOCK) {
			if (view(p) != null)
				view(p).map = Engine.get(map, Engine.MapObj.class);
		}
	}

	@Implementation
	protected static int getBackGroupColor(long p) {
		return 0xFFFFFFFF;
	}

	@Implementation
	protected static int checkRefresh(long p) {
		return 1;
	}

	@Implementation
	protected static int refresh(long p) {
		return 0;
	}

	@Implementation
	protected static void resize(long p, int cx, int cy) {
		synchronized (Engine.LOCK) {
			if (view(p) != null) {
				view(p).w = cx;
				view(p).h = cy;
			}
		}
	}

	@Implementation
	protected static int getRefreshingWidth(long p) {
		synchronized (Engine.LOCK) {
			return view(p) == null ? 1 : Math.max(1, view(p).w);
		}
	}

	@Implementation
	protected static int getRefreshingHeight(long p) {
		synchronized (Engine.LOCK) {
			return view(p) == null ? 1 : Math.max(1, view(p).h);
		}
	}

	@Implementation
	protected static Point getRefreshingCenter(long p) {
		return getCenter(p);
	}

	@Implementation
	protected static double getRefreshingScale(long p) {
		return getScale(p);
	}

	@Implementation
	protected static Point getCenter(long p) {
		synchronized (Engine.LOCK) {
			ViewState v = view(p);
			return v == null ? new Point() : new Point(v.cx, v.cy);
		}
	}

	@Implementation
	protected static void setCenter(long p, Point point) {
		synchronized (Engine.LOCK) {
			if (view(p) != null && point != null) {
				view(p).cx = point.GetX();
				view(p).cy = point.GetY();
			}
		}
	}

	@Implementation
	protected static Point getCanvasCenter(long p) {
		return getCenter(p);
	}

	@Implementation
	protected static void setCanvasCenter(long p, Point point) {
		setCenter(p, point);
	}

	@Implementation
	protected static double getScale(long p) {
		synchronized (Engine.LOCK) {
			return view(p) == null ? 1 : view(p).scale;
		}
	}

	@Implementation
	protected static void setScale(long p, double scale) {
		synchronized (Engine.LOCK) {
			if (view(p) != null && scale > 0 && !Double.isInfinite(scale))
				view(p).scale = scale;
		}
	}

	@Implementation
	protected static double getCanvasScale(long p) {
		return getScale(p);
	}

	@Implementation
	protected static void setCanvasScale(long p, double scale) {
		setScale(p, scale);
	}

	@Implementation
	protected static int getCanBeRotate(long p) {
		return 0;
	}

	@Implementation
	protected static void setRotation(long p, double rotation) {
		synchronized (Engine.LOCK) {
			if (view(p) != null)
				view(p).rotation = rotation;
		}
	}

	@Implementation
	protected static double getRotation(long p) {
		synchronized (Engine.LOCK) {
			return view(p) == null ? 0 : view(p).rotation;
		}
	}

	/** Fits the rectangle into the view, centred. */
	@Implementation
	protected static void setBounds(long p, Rectangle envelope) {
		synchronized (Engine.LOCK) {
			ViewState v = view(p);
			if (v == null || envelope == null)
				return;
			v.cx = (envelope.GetLeft() + envelope.GetRight()) / 2;
			v.cy = (envelope.GetTop() + envelope.GetBottom()) / 2;
			double s = Math.max(Math.abs(envelope.GetWidth()) / Math.max(1, v.w), Math.abs(envelope.GetHeight()) / Math.max(1, v.h));
			if (s > 0)
				v.scale = s;
		}
	}

	@Implementation
	protected static Rectangle getBounds(long p) {
		synchronized (Engine.LOCK) {
			ViewState v = view(p);
			if (v == null)
				return new Rectangle();
			double hw = v.w * v.scale / 2, hh = v.h * v.scale / 2;
			return new Rectangle(v.cx - hw, v.cy + hh, v.cx + hw, v.cy - hh);
		}
	}

	/** Union of the envelopes of the map's shapefile layers; an empty Rectangle (right < left) when there is none. */
	@Implementation
	protected static Rectangle getFullEnvelope(long p) {
		synchronized (Engine.LOCK) {
			ViewState v = view(p);
			Rectangle all = null;
			for (int i = 0; v != null && v.map != null && i < v.map.layers.size(); i++) {
				Object set = v.map.layers.get(i).dataset;
				Rectangle r = set instanceof ShapeData ? ((ShapeData) set).envelope() : null;
				if (r == null || r.GetRight() < r.GetLeft())
					continue;
				all = all == null ? r : new Rectangle(Math.min(all.GetLeft(), r.GetLeft()), Math.max(all.GetTop(), r.GetTop()),
						Math.max(all.GetRight(), r.GetRight()), Math.min(all.GetBottom(), r.GetBottom()));
			}
			return all == null ? new Rectangle() : all;
		}
	}

	@Implementation
	protected static android.graphics.Point toPixel(long p, double X, double Y) {
		synchronized (Engine.LOCK) {
			ViewState v = view(p);
			if (v == null)
				return null;
			double r = Math.toRadians(v.rotation), dx = (X - v.cx) / v.scale, dy = (Y - v.cy) / v.scale;
			double u = dx * Math.cos(r) - dy * Math.sin(r), w = dx * Math.sin(r) + dy * Math.cos(r);
			return new android.graphics.Point((int) Math.round(v.w / 2.0 + u), (int) Math.round(v.h / 2.0 - w));
		}
	}

	@Implementation
	protected static Point fromPixel(long p, int x, int y) {
		synchronized (Engine.LOCK) {
			ViewState v = view(p);
			if (v == null)
				return null;
			double r = Math.toRadians(v.rotation), u = (x - v.w / 2.0) * v.scale, w = (v.h / 2.0 - y) * v.scale;
			return new Point(v.cx + u * Math.cos(r) + w * Math.sin(r), v.cy - u * Math.sin(r) + w * Math.cos(r));
		}
	}
}
