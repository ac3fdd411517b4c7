/*
 * Stand-in for the native side of mapwork.swift.system.DataSet (libSwiftJni, absent): layers,
 * source, name, coordinate system (.prj of a shapefile; the TM belt of the NAVER map) and the
 * display offset of a dataset. Used only under Robolectric.
 */
package mapworkstub;

import java.util.IdentityHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.WebMapDataSource;

@Implements(DataSet.class)
public class ShadowDataSet {
	private static Object set(long h) {
		Object o = Engine.get(h, Object.class);
		return o instanceof ShapeData || o instanceof Engine.WebSet ? o : null;
	}

	static String name(Object set) {
		return set instanceof ShapeData ? ((ShapeData) set).name : ((Engine.WebSet) set).name;
	}

	@Implementation
	protected static Layer createLayer(long handle, Parameters parameters) {
		synchronized (Engine.LOCK) {
			Object set = set(handle);
			return set == null ? null : ShadowLayer.wrap(new Engine.LayerObj(set, name(set)));
		}
	}

	@Implementation
	protected static DataSource getDataSource(long handle) {
		synchronized (Engine.LOCK) {
			Object set = set(handle);
			if (set instanceof ShapeData)
				return Engine.wrap(FeatureDataSource.class, Engine.shapeSource(((ShapeData) set).dir));
			return set == null ? null : Engine.wrap(WebMapDataSource.class, ((Engine.WebSet) set).source);
		}
	}

	@Implementation
	protected static CoordinateReferenceSystem getCoordinateReferenceSystem(long handle) {
		synchronized (Engine.LOCK) {
			Object set = set(handle);
			if (set instanceof ShapeData)
				return ShadowCoordinateReferenceSystem.crs(((ShapeData) set).wkt());
			return set == null ? null : ShadowCoordinateReferenceSystem.crs(ShadowCoordinateReferenceSystem.tmWkt(((Engine.WebSet) set).source.web.s("crs")));
		}
	}

	private static final IdentityHashMap<Object, double[]> OFFSETS = new IdentityHashMap<>();

	@Implementation
	protected static void setOffset(long handle, double offsetX, double offsetY) {
		synchronized (Engine.LOCK) {
			if (set(handle) != null)
				OFFSETS.put(set(handle), new double[] { offsetX, offsetY });
		}
	}
}
