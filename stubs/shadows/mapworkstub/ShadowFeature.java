/*
 * Stand-in for the native side of mapwork.swift.system.Feature (libSwiftJni, absent): a copy of one
 * record; its field values and geometry go into the dataset on Save (a new feature is appended
 * then), Delete marks the record. String fields come back as DataString, numeric ones as DataInt
 * or DataDouble. Used only under Robolectric.
 */
package mapworkstub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.data.Data;
import mapwork.swift.system.data.DataDouble;
import mapwork.swift.system.data.DataInt;
import mapwork.swift.system.data.DataString;

@Implements(Feature.class)
public class ShadowFeature {
	private static Engine.FeatureObj feature(long h) {
		return Engine.get(h, Engine.FeatureObj.class);
	}

	private static String text(long h, int field) {
		Engine.FeatureObj f = feature(h);
		return f == null || field < 0 || field >= f.row.length || f.row[field] == null ? "" : f.row[field];
	}

	private static double number(String s) {
		try {
			return s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static void set(long h, int field, String value) {
		Engine.FeatureObj f = feature(h);
		if (f != null && field >= 0 && field < f.row.length)
			f.row[field] = value;
	}

	@Implementation
	protected static FeatureDataSet getDataSet(long handle) {
		synchronized (Engine.LOCK) {
			return feature(handle) == null ? null : Engine.wrap(FeatureDataSet.class, feature(handle).data);
		}
	}

	@Implementation
	protected static Data getFieldValue(long handle, int field) {
		synchronized (Engine.LOCK) {
			Engine.FeatureObj f = feature(handle);
			if (f == null || field < 0 || field >= f.row.length)
				return null;
			String s = text(handle, field);
			switch (ShadowFeatureDataSet.type(f.data.data.fields.get(field))) {
			case 1:
				return new DataInt((int) number(s));
			case 2:
				return new DataDouble(number(s));
			default:
				return new DataString(s);
			}
		}
	}

	@Implementation
	protected static String getFieldValueAsString(long handle, int field) {
		synchronized (Engine.LOCK) {
			return text(handle, field);
		}
	}

	@Implementation
	protected static void setFieldValue(long handle, int field, Data fdata) {
		synchronized (Engine.LOCK) {
			set(handle, field, fdata == null ? null : fdata.ToString());
		}
	}

	@Implementation
	protected static void delete(long handle) {
		synchronized (Engine.LOCK) {
			Engine.FeatureObj f = feature(handle);
			if (f != null && f.data.live(f.fid)) {
				f.data.deleted.set(f.fid);
				f.data.dirty = true;
			}
		}
	}

	@Implementation
	protected static Geometry getGeometry(long handle) {
		synchronized (Engine.LOCK) {
			Engine.FeatureObj f = feature(handle);
			return f == null || f.geometry == null ? null : f.geometry.Clone();
		}
	}

	@Implementation
	protected static void setGeometry(long handle, Geometry geometry) {
		synchronized (Engine.LOCK) {
			if (feature(handle) != null)
				feature(handle).geometry = geometry == null ? null : geometry.Clone();
		}
	}

	@Implementation
	protected static void save(long handle) {
		synchronized (Engine.LOCK) {
			Engine.FeatureObj f = feature(handle);
			if (f == null)
				return;
			ShapeFile data = f.data.data;
			if (f.fid < 0) {
				f.fid = data.geoms.size();
				data.geoms.add(null);
				data.attrs.add(null);
			} else if (!f.data.live(f.fid)) {
				return;
			}
			data.geoms.set(f.fid, f.geometry == null ? null : f.geometry.Clone());
			data.attrs.set(f.fid, f.row.clone());
			f.data.dirty = true;
		}
	}
}
