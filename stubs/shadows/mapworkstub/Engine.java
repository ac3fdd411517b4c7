/*
 * Stand-in for the object store of the map engine (the native libSwiftJni, absent): every engine
 * object (map, layer, data source, dataset, feature, cursor, filter, paint, pen, brush, font, point
 * style, ...) is a Java object behind a long handle, and the mapwork wrappers are rebuilt around
 * those handles through their (long) constructors, as the native code does. One lock guards it
 * all: the app calls in from the UI thread, the paint thread and the refresh thread. Used only
 * under Robolectric, by the shadows in this package.
 */
package mapworkstub;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.system.NativeObject;

public final class Engine {
	static final Object LOCK = new Object();
	private static long next = 1;
	private static final HashMap<Long, Object> OBJECTS = new HashMap<>();
	private static final IdentityHashMap<Object, Long> HANDLES = new IdentityHashMap<>();

	private Engine() {
	}

	static long handle(Object o) {
		if (o == null)
			return 0;
		Long h = HANDLES.get(o);
		if (h == null) {
			h = next++;
			HANDLES.put(o, h);
			OBJECTS.put(h, o);
		}
		return h;
	}

	static <T> T get(long h, Class<T> c) {
		Object o = OBJECTS.get(h);
		return c.isInstance(o) ? c.cast(o) : null;
	}

	static <T> T get(NativeObject w, Class<T> c) {
		return w == null ? null : get(w.GetNative(), c);
	}

	/** A new wrapper of class c around the handle of o, or null for no object. */
	static <T> T wrap(Class<T> c, Object o) {
		if (o == null)
			return null;
		return ReflectionHelpers.callConstructor(c, ClassParameter.from(long.class, handle(o)));
	}

	/**
	 * Property bag: paints, pens, brushes, fonts, symbols, label backgrounds, renders, parameters,
	 * coordinate systems, the web map settings.
	 */
	static final class Bag extends HashMap<String, Object> {
		int i(String k) {
			Object v = get(k);
			return v instanceof Integer ? (Integer) v : 0;
		}

		String s(String k) {
			Object v = get(k);
			return v instanceof String ? (String) v : null;
		}

		Bag bag(String k) {
			return (Bag) get(k);
		}

		Bag with(String k, Object v) {
			put(k, v);
			return this;
		}
	}

	/** Sets a property of the bag behind handle h. */
	static void prop(long h, String key, Object value) {
		synchronized (LOCK) {
			Bag b = get(h, Bag.class);
			if (b != null)
				b.put(key, value);
		}
	}

	static Bag pen(int style, int width, int color) {
		return new Bag().with("style", style).with("width", width).with("color", color);
	}

	static Bag font(String name) {
		return new Bag().with("name", name).with("size", 12).with("color", 0xFF000000);
	}

	static Bag paint() {
		Bag brush = new Bag().with("color", 0xFF808080);
		return new Bag().with("pen", pen(1, 1, 0xFF000000)).with("brush", brush).with("font", font("SourceHanSansK-Medium"))
				.with("pointStyle", new Bag().with("symbols", new ArrayList<Bag>()));
	}

	/** A data source: SHAPE (one per folder) or NAVER (the web base map). */
	static final class Source {
		final File dir;
		final Bag web = new Bag();

		Source(File dir) {
			this.dir = dir;
		}
	}

	private static final HashMap<String, Source> SHAPE_SOURCES = new HashMap<>();

	static Source shapeSource(File dir) {
		File d = dir.getAbsoluteFile();
		Source s = SHAPE_SOURCES.get(d.getPath());
		if (s == null) {
			s = new Source(d);
			SHAPE_SOURCES.put(d.getPath(), s);
		}
		return s;
	}

	/** The dataset of the NAVER source. */
	static final class WebSet {
		final Source source;
		final String name;

		WebSet(Source source, String name) {
			this.source = source;
			this.name = name;
		}
	}

	static final class LayerObj {
		final Object dataset;
		String name;
		boolean visible = true;
		String label;
		Bag render;

		LayerObj(Object dataset, String name) {
			this.dataset = dataset;
			this.name = name;
			if (dataset instanceof ShapeData)
				render = new Bag().with("paint", paint());
		}
	}

	static final class MapObj {
		final List<LayerObj> layers = new ArrayList<>();
		String crs;
	}

	static final class FeatureObj {
		final ShapeData data;
		int fid;
		String[] row;
		Geometry geometry;

		FeatureObj(ShapeData data, int fid) {
			this.data = data;
			this.fid = fid;
			if (fid < 0) {
				row = new String[data.data.fields.size()];
			} else {
				row = data.data.attrs.get(fid).clone();
				Geometry g = data.data.geoms.get(fid);
				geometry = g == null ? null : g.Clone();
			}
		}
	}

	static final class Cursor {
		final ShapeData data;
		final List<Integer> fids;
		int pos;

		Cursor(ShapeData data, List<Integer> fids) {
			this.data = data;
			this.fids = fids;
		}
	}

	/** A spatial filter: near (within distance of a geometry) or intersect. */
	static final class Filter {
		final Geometry geometry;
		final double distance;
		final boolean near;

		Filter(Geometry geometry, double distance, boolean near) {
			this.geometry = geometry == null ? null : geometry.Clone();
			this.distance = distance;
			this.near = near;
		}

		boolean accepts(Geometry g) {
			if (g == null || geometry == null)
				return false;
			return near ? Geo.distance(g, geometry) <= distance : Geo.intersects(g, geometry);
		}
	}

	static final HashMap<String, String> CONFIG = new HashMap<>();
}
