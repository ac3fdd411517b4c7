/*
 * Stand-in for a dataset of the map engine's SHAPE driver (the native libSwiftJni, absent): one
 * shapefile held in memory, shared by every data source that opens the same path, read again when
 * the files change on disk and nothing is pending, written back by StopEdit(true). Feature ids are
 * record numbers from 0; a deleted record keeps its number until the files are written. Used only
 * under Robolectric, by the shadows in this package.
 */
package mapworkstub;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.Rectangle;

final class ShapeData {
	private static final HashMap<String, ShapeData> CACHE = new HashMap<>();

	final File shp;
	final String name;
	final File dir;
	ShapeFile data;
	final BitSet deleted = new BitSet();
	boolean dirty;
	private long stamp;

	private ShapeData(File shp) {
		this.shp = shp;
		this.dir = shp.getAbsoluteFile().getParentFile();
		String n = shp.getName();
		this.name = n.substring(0, n.length() - 4);
	}

	/** The dataset of dir/stem.shp, or null when the file is missing or unreadable. */
	static ShapeData open(File dir, String stem) {
		File shp = new File(dir, stem + ".shp").getAbsoluteFile();
		String key = shp.getPath();
		if (!shp.isFile()) {
			CACHE.remove(key);
			return null;
		}
		ShapeData d = CACHE.get(key);
		if (d == null) {
			d = new ShapeData(shp);
			CACHE.put(key, d);
		}
		if (d.data == null || (!d.dirty && d.stamp != stamp(shp))) {
			try {
				d.load();
			} catch (IOException | RuntimeException e) {
				CACHE.remove(key);
				return null;
			}
		}
		return d;
	}

	static List<ShapeData> inDir(File dir) {
		List<ShapeData> out = new ArrayList<>();
		for (ShapeData d : CACHE.values())
			if (d.dir.equals(dir.getAbsoluteFile()))
				out.add(d);
		return out;
	}

	private static long stamp(File shp) {
		File dbf = ShapeFile.part(shp, ".dbf");
		return ((shp.lastModified() * 31 + shp.length()) * 31 + dbf.lastModified()) * 31 + dbf.length();
	}

	void load() throws IOException {
		data = ShapeFile.read(shp);
		deleted.clear();
		dirty = false;
		stamp = stamp(shp);
	}

	void save() throws IOException {
		for (int i = data.geoms.size() - 1; i >= 0; i--) {
			if (deleted.get(i)) {
				data.geoms.remove(i);
				data.attrs.remove(i);
			}
		}
		deleted.clear();
		data.write(shp);
		dirty = false;
		stamp = stamp(shp);
	}

	int fieldIndex(String field) {
		for (int i = 0; i < data.fields.size(); i++)
			if (data.fields.get(i).name.equalsIgnoreCase(field))
				return i;
		return -1;
	}

	boolean live(int fid) {
		return fid >= 0 && fid < data.geoms.size() && !deleted.get(fid);
	}

	int count() {
		return data.geoms.size() - deleted.cardinality();
	}

	/** Engine geometry codes: 1 point, 2 line, 3 polygon, 4 multipoint, 0 unknown. */
	int geometryType() {
		switch (data.shapeType % 10) {
		case 1:
			return 1;
		case 3:
			return 2;
		case 5:
			return 3;
		case 8:
			return 4;
		default:
			return 0;
		}
	}

	Rectangle envelope() {
		double l = Double.MAX_VALUE, b = Double.MAX_VALUE, r = -Double.MAX_VALUE, t = -Double.MAX_VALUE;
		for (int i = 0; i < data.geoms.size(); i++) {
			Geometry g = data.geoms.get(i);
			if (g == null || deleted.get(i))
				continue;
			for (double[] p : Geo.parts(g))
				for (int k = 0; k + 1 < p.length; k += 2) {
					l = Math.min(l, p[k]);
					r = Math.max(r, p[k]);
					b = Math.min(b, p[k + 1]);
					t = Math.max(t, p[k + 1]);
				}
		}
		return l > r ? new Rectangle() : new Rectangle(l, t, r, b);
	}

	/** The text of .prj beside the shapefile, or null. */
	String wkt() {
		File prj = ShapeFile.part(shp, ".prj");
		try {
			return prj.isFile() ? new String(java.nio.file.Files.readAllBytes(prj.toPath()), java.nio.charset.StandardCharsets.UTF_8).trim() : null;
		} catch (IOException e) {
			return null;
		}
	}
}
