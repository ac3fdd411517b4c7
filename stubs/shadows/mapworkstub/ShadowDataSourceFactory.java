/*
 * Stand-in for the native side of mapwork.swift.system.DataSourceFactory (libSwiftJni, absent):
 * drivers SHAPE (folder DIR) and NAVER (web base map, CRS); the other drivers (DXF, KSP, KVR,
 * GDAL, ...) give null, as an engine without them would. Used only under Robolectric.
 */
package mapworkstub;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.WebMapDataSource;

@Implements(DataSourceFactory.class)
public class ShadowDataSourceFactory {
	@Implementation
	protected static DataSource createDataSource(Parameters params) {
		synchronized (Engine.LOCK) {
			Engine.Bag p = Engine.get(params, Engine.Bag.class);
			String driver = ShadowParameters.text(p, "DRIVER");
			if ("SHAPE".equalsIgnoreCase(driver)) {
				String dir = ShadowParameters.text(p, "DIR");
				return dir == null ? null : Engine.wrap(FeatureDataSource.class, Engine.shapeSource(new File(dir)));
			}
			if ("NAVER".equalsIgnoreCase(driver)) {
				Engine.Source s = new Engine.Source(null);
				s.web.put("crs", ShadowParameters.text(p, "CRS"));
				return Engine.wrap(WebMapDataSource.class, s);
			}
			return null;
		}
	}
}
