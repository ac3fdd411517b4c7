/*
 * Stand-in for the native side of mapwork.swift.system.FeatureLayer (libSwiftJni, absent): the
 * geometry type of the layer's shapefile, its simple render and its label expression. Used only
 * under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRender;
import mapwork.swift.system.FeatureRenderSimple;

@Implements(FeatureLayer.class)
public class ShadowFeatureLayer {
	private static Engine.LayerObj layer(long h) {
		Engine.LayerObj l = Engine.get(h, Engine.LayerObj.class);
		return l != null && l.dataset instanceof ShapeData ? l : null;
	}

	@Implementation
	protected static int getGeometryType(long handle) {
		synchronized (Engine.LOCK) {
			return layer(handle) == null ? 0 : ((ShapeData) layer(handle).dataset).geometryType();
		}
	}

	@Implementation
	protected static FeatureRender getRender(long handle) {
		synchronized (Engine.LOCK) {
			return layer(handle) == null ? null : Engine.wrap(FeatureRenderSimple.class, layer(handle).render);
		}
	}

	@Implementation
	protected static void setLabelExpression(long handle, String name) {
		synchronized (Engine.LOCK) {
			if (layer(handle) != null)
				layer(handle).label = name;
		}
	}

	@Implementation
	protected static String getLabelExpression(long handle) {
		synchronized (Engine.LOCK) {
			return layer(handle) == null ? null : layer(handle).label;
		}
	}
}
