/*
 * Stand-in for the native side of mapwork.swift.system.FeatureDataSource (libSwiftJni, absent):
 * the edit session of a SHAPE folder; StopEdit(true) writes every changed shapefile of the folder,
 * StopEdit(false) drops the changes. Used only under Robolectric.
 */
package mapworkstub;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.system.FeatureDataSource;

@Implements(FeatureDataSource.class)
public class ShadowFeatureDataSource {
	@Implementation
	protected static int beginEdit(long p) {
		synchronized (Engine.LOCK) {
			Engine.Source s = Engine.get(p, Engine.Source.class);
			return s == null || s.dir == null ? 0 : 1;
		}
	}

	@Implementation
	protected static int stopEdit(long p, int isReEdit) {
		synchronized (Engine.LOCK) {
			Engine.Source s = Engine.get(p, Engine.Source.class);
			if (s == null || s.dir == null)
				return 0;
			int ok = 1;
			for (ShapeData d : ShapeData.inDir(s.dir)) {
				if (!d.dirty)
					continue;
				try {
					if (isReEdit == 1)
						d.save();
					else
						d.load();
				} catch (IOException e) {
					ok = 0;
				}
			}
			return ok;
		}
	}
}
