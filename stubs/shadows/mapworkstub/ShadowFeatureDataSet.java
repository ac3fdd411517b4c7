/*
 * Stand-in for the native side of mapwork.swift.system.FeatureDataSet (libSwiftJni, absent): the
 * fields and records of a shapefile, new features, and searches by attribute filter and spatial
 * filter; a search that finds nothing gives null, as the app's callers expect. Field types: 1 int
 * (N without decimals, up to 9 digits), 2 double (other N, F), 3 string (C and the rest). Used
 * only under Robolectric.
 */
package mapworkstub;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilter;

@Implements(FeatureDataSet.class)
public class ShadowFeatureDataSet {
	static ShapeData data(long h) {
		return Engine.get(h, ShapeData.class);
	}

	private static ShapeFile.Field field(long h, int field) {
		ShapeData d = data(h);
		return d == null || field < 0 || field >= d.data.fields.size() ? null : d.data.fields.get(field);
	}

	static int type(ShapeFile.Field f) {
		if (f.type == 'N' && f.decimals == 0 && f.length < 10)
			return 1;
		return f.type == 'N' || f.type == 'F' ? 2 : 3;
	}

	@Implementation
	protected static FeatureCursor search(long dataset, QueryFilter attributeQuery, SpatialFilter spatialfilter) {
		synchronized (Engine.LOCK) {
			ShapeData d = data(dataset);
			if (d == null)
				return null;
			Query q = Engine.get(attributeQuery, Query.class);
			Engine.Filter f = Engine.get(spatialfilter, Engine.Filter.class);
			List<Integer> fids = new ArrayList<>();
			for (int i = 0; i < d.data.geoms.size(); i++)
				if (d.live(i) && (q == null || q.matches(d, d.data.attrs.get(i))) && (f == null || f.accepts(d.data.geoms.get(i))))
					fids.add(i);
			return fids.isEmpty() ? null : Engine.wrap(FeatureCursor.class, new Engine.Cursor(d, fids));
		}
	}

	@Implementation
	protected static int getFeatureCount(long dataset) {
		synchronized (Engine.LOCK) {
			return data(dataset) == null ? 0 : data(dataset).count();
		}
	}

	@Implementation
	protected static int getFieldCount(long dataset) {
		synchronized (Engine.LOCK) {
			return data(dataset) == null ? 0 : data(dataset).data.fields.size();
		}
	}

	@Implementation
	protected static String getFieldName(long dataset, int field) {
		synchronized (Engine.LOCK) {
			return field(dataset, field) == null ? null : field(dataset, field).name;
		}
	}

	@Implementation
	protected static Feature newFeature(long dataset) {
		synchronized (Engine.LOCK) {
			return data(dataset) == null ? null : Engine.wrap(Feature.class, new Engine.FeatureObj(data(dataset), -1));
		}
	}

	@Implementation
	protected static Feature getFeature(long dataset, int fid) {
		synchronized (Engine.LOCK) {
			ShapeData d = data(dataset);
			return d == null || !d.live(fid) ? null : Engine.wrap(Feature.class, new Engine.FeatureObj(d, fid));
		}
	}

	@Implementation
	protected static int getGeometryType(long dataset) {
		synchronized (Engine.LOCK) {
			return data(dataset) == null ? 0 : data(dataset).geometryType();
		}
	}
}
