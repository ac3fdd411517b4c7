/*
 * Stand-in for the native side of mapwork.swift.system.Layer (libSwiftJni, absent): name (the file
 * stem), dataset, visibility and envelope of a layer; a shapefile layer is a FeatureLayer, the
 * NAVER one a WebMapLayer. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.WebMapDataSet;
import mapwork.swift.system.WebMapLayer;

@Implements(Layer.class)
public class ShadowLayer {
	static Layer wrap(Engine.LayerObj l) {
		return l.dataset instanceof ShapeData ? Engine.wrap(FeatureLayer.class, l) : Engine.wrap(WebMapLayer.class, l);
	}

	private static Engine.LayerObj layer(long h) {
		return Engine.get(h, Engine.LayerObj.class);
	}

	@Implementation
	protected static DataSet getDataset(long handle) {
		synchronized (Engine.LOCK) {
			Engine.LayerObj l = layer(handle);
			if (l == null)
				return null;
			return l.dataset instanceof ShapeData ? Engine.wrap(FeatureDataSet.class, l.dataset) : Engine.wrap(WebMapDataSet.class, l.dataset);
		}
	}

	@Implementation
	protected static Rectangle getEnvelope(long handle) {
		synchronized (Engine.LOCK) {
			Engine.LayerObj l = layer(handle);
			return l != null && l.dataset instanceof ShapeData ? ((ShapeData) l.dataset).envelope() : new Rectangle();
		}
	}

	@Implementation
	protected static String getName(long handle) {
		synchronized (Engine.LOCK) {
			return layer(handle) == null ? null : layer(handle).name;
		}
	}

	@Implementation
	protected static int getVisible(long handle) {
		synchronized (Engine.LOCK) {
			return layer(handle) != null && layer(handle).visible ? 1 : 0;
		}
	}

	@Implementation
	protected static void setVisible(long handle, int visible) {
		synchronized (Engine.LOCK) {
			if (layer(handle) != null)
				layer(handle).visible = visible == 1;
		}
	}
}
