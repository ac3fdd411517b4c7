/*
 * Stand-in for the native side of mapwork.swift.system.Map (libSwiftJni, absent): an ordered list
 * of layers; a layer may sit in several maps. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;

@Implements(Map.class)
public class ShadowMap {
	private static Engine.MapObj map(long h) {
		return Engine.get(h, Engine.MapObj.class);
	}

	private static boolean in(Engine.MapObj m, int i) {
		return m != null && i >= 0 && i < m.layers.size();
	}

	@Implementation
	protected static long initMap() {
		synchronized (Engine.LOCK) {
			return Engine.handle(new Engine.MapObj());
		}
	}

	@Implementation
	protected static void addLayer(long handle, Layer layer) {
		synchronized (Engine.LOCK) {
			Engine.LayerObj l = Engine.get(layer, Engine.LayerObj.class);
			if (map(handle) != null && l != null)
				map(handle).layers.add(l);
		}
	}

	@Implementation
	protected static int getLayerCount(long handle) {
		synchronized (Engine.LOCK) {
			return map(handle) == null ? 0 : map(handle).layers.size();
		}
	}

	@Implementation
	protected static Layer getLayer(long handle, int index) {
		synchronized (Engine.LOCK) {
			return in(map(handle), index) ? ShadowLayer.wrap(map(handle).layers.get(index)) : null;
		}
	}

	@Implementation
	protected static int getLayerIndex(long handle, String layerName) {
		synchronized (Engine.LOCK) {
			Engine.MapObj m = map(handle);
			for (int i = 0; m != null && i < m.layers.size(); i++)
				if (m.layers.get(i).name.equals(layerName))
					return i;
			return -1;
		}
	}

	@Implementation
	protected static int moveLayer(long handle, int i, int j) {
		synchronized (Engine.LOCK) {
			Engine.MapObj m = map(handle);
			if (!in(m, i) || !in(m, j))
				return 0;
			m.layers.add(j, m.layers.remove(i));
			return 1;
		}
	}

	@Implementation
	protected static int removeLayer(long handle, int index) {
		synchronized (Engine.LOCK) {
			if (!in(map(handle), index))
				return 0;
			map(handle).layers.remove(index);
			return 1;
		}
	}

	@Implementation
	protected static void setCoordinateReferenceSystem(long handle, CoordinateReferenceSystem crs) {
		synchronized (Engine.LOCK) {
			if (map(handle) != null)
				map(handle).crs = crs == null ? null : ShadowCoordinateReferenceSystem.wkt(crs.GetNative());
		}
	}
}
