/*
 * Stand-in for the native side of mapwork.swift.system.DataSource (libSwiftJni, absent): opens the
 * datasets of a SHAPE folder (name with or without ".shp") or the NAVER base map. Closing keeps
 * the data usable, as the app relies on. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.WebMapDataSet;

@Implements(DataSource.class)
public class ShadowDataSource {
	@Implementation
	protected static DataSet openDataSet(long handle, String name) {
		synchronized (Engine.LOCK) {
			Engine.Source s = Engine.get(handle, Engine.Source.class);
			if (s == null || name == null)
				return null;
			if (s.dir == null)
				return Engine.wrap(WebMapDataSet.class, new Engine.WebSet(s, name));
			String stem = name.toLowerCase().endsWith(".shp") ? name.substring(0, name.length() - 4) : name;
			return Engine.wrap(FeatureDataSet.class, ShapeData.open(s.dir, stem));
		}
	}

	@Implementation
	protected static int closeDataSet(long handle, String name) {
		return 1;
	}
}
