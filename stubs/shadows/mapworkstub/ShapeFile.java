/*
 * Stand-in for the file codec of the map engine's SHAPE driver (the native libSwiftJni, absent):
 * reads and writes ESRI shapefiles (.shp/.shx/.dbf), record types Point, PolyLine and Polygon with
 * and without Z, and dBase III tables with C/N/F fields. Text is UTF-8 unless a .cpg names another
 * charset. Used only under Robolectric, by the shadows in this package.
 */
package mapworkstub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.PointList;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;

final class ShapeFile {
	static final class Field {
		String name;
		char type;
		int length;
		int decimals;
	}

	int shapeType;
	int languageDriver;
	Charset charset = StandardCharsets.UTF_8;
	final List<Field> fields = new ArrayList<>();
	final List<Geometry> geoms = new ArrayList<>();
	final List<String[]> attrs = new ArrayList<>();

	static File part(File shp, String ext) {
		String p = shp.getPath();
		return new File(p.substring(0, p.length() - 4) + ext);
	}

	static ShapeFile read(File shp) throws IOException {
		ShapeFile f = new ShapeFile();
		File cpg = part(shp, ".cpg");
		if (cpg.exists()) {
			try {
				f.charset = Charset.forName(new String(Files.readAllBytes(cpg.toPath()), StandardCharsets.US_ASCII).trim());
			} catch (RuntimeException e) {
				f.charset = StandardCharsets.UTF_8;
			}
		}
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(shp.toPath()));
		b.order(ByteOrder.LITTLE_ENDIAN);
		f.shapeType = b.getInt(32);
		int pos = 100;
		while (pos + 8 <= b.limit()) {
			int len = Integer.reverseBytes(b.getInt(pos + 4)) * 2;
			f.geoms.add(readShape(b, pos + 8));
			pos += 8 + len;
		}
		File dbf = part(shp, ".dbf");
		List<Boolean> deleted = new ArrayList<>();
		if (dbf.exists())
			f.readDbf(ByteBuffer.wrap(Files.readAllBytes(dbf.toPath())).order(ByteOrder.LITTLE_ENDIAN), deleted);
		while (f.attrs.size() < f.geoms.size()) {
			f.attrs.add(new String[f.fields.size()]);
			deleted.add(false);
		}
		while (f.geoms.size() < f.attrs.size())
			f.geoms.add(null);
		for (int i = deleted.size() - 1; i >= 0; i--) {
			if (deleted.get(i)) {
				f.geoms.remove(i);
				f.attrs.remove(i);
			}
		}
		return f;
	}

	private void readDbf(ByteBuffer b, List<Boolean> deleted) {
		int count = b.getInt(4);
		int headerLen = b.getShort(8) & 0xFFFF;
		int recordLen = b.getShort(10) & 0xFFFF;
		languageDriver = b.get(29) & 0xFF;
		for (int p = 32; p + 32 <= headerLen && b.get(p) != 0x0D; p += 32) {
			Field fd = new Field();
			int n = 0;
			while (n < 11 && b.get(p + n) != 0)
				n++;
			byte[] name = new byte[n];
			b.position(p);
			b.get(name);
			fd.name = new String(name, StandardCharsets.ISO_8859_1).trim();
			fd.type = (char) b.get(p + 11);
			fd.length = b.get(p + 16) & 0xFF;
			fd.decimals = b.get(p + 17) & 0xFF;
			fields.add(fd);
		}
		for (int r = 0; r < count && headerLen + (r + 1) * recordLen <= b.limit(); r++) {
			int p = headerLen + r * recordLen;
			deleted.add(b.get(p) == '*');
			p++;
			String[] row = new String[fields.size()];
			for (int i = 0; i < fields.size(); i++) {
				byte[] v = new byte[fields.get(i).length];
				b.position(p);
				b.get(v);
				p += v.length;
				String s = new String(v, charset);
				row[i] = fields.get(i).type == 'C' ? rtrim(s) : s.trim();
			}
			attrs.add(row);
		}
	}

	private static String rtrim(String s) {
		int e = s.length();
		while (e > 0 && (s.charAt(e - 1) == ' ' || s.charAt(e - 1) == 0))
			e--;
		return s.substring(0, e);
	}

	private static Geometry readShape(ByteBuffer b, int p) {
		int type = b.getInt(p);
		boolean z = type == 11 || type == 13 || type == 15;
		if (type == 1 || type == 11 || type == 21)
			return z ? new Point(b.getDouble(p + 4), b.getDouble(p + 12), b.getDouble(p + 20)) : new Point(b.getDouble(p + 4), b.getDouble(p + 12));
		if (type != 3 && type != 5 && type != 13 && type != 15 && type != 23 && type != 25)
			return null;
		int nParts = b.getInt(p + 36), nPoints = b.getInt(p + 40);
		int pts = p + 44 + 4 * nParts, zs = pts + 16 * nPoints + 16;
		boolean polygon = type % 10 == 5;
		Polyline line = new Polyline(false, z);
		Polygon poly = new Polygon(false, z);
		int outer = -1;
		for (int k = 0; k < nParts; k++) {
			int from = b.getInt(p + 44 + 4 * k), to = k + 1 < nParts ? b.getInt(p + 48 + 4 * k) : nPoints;
			if (polygon && to - from > 1 && b.getDouble(pts + 16 * from) == b.getDouble(pts + 16 * (to - 1))
					&& b.getDouble(pts + 16 * from + 8) == b.getDouble(pts + 16 * (to - 1) + 8))
				to--;
			PointList pl = new PointList();
			double area = 0;
			for (int i = from; i < to; i++) {
				double x = b.getDouble(pts + 16 * i), y = b.getDouble(pts + 16 * i + 8);
				pl.AddPoint(z ? new Point(x, y, b.getDouble(zs + 8 * i)) : new Point(x, y));
				int j = i + 1 < to ? i + 1 : from;
				area += x * b.getDouble(pts + 16 * j + 8) - b.getDouble(pts + 16 * j) * y;
			}
			if (!polygon)
				line.AddSegment(pl);
			else if (area > 0 && outer >= 0)
				poly.AddInterior(outer, pl);
			else {
				poly.AddSegment(pl);
				outer++;
			}
		}
		return polygon ? poly : line;
	}

	/** Rewrites the three files; the shape type stays as the file has it, or follows the first geometry when it is 0. */
	void write(File shp) throws IOException {
		if (shapeType == 0) {
			for (Geometry g : geoms) {
				if (g != null) {
					int t = g.IsPoint() ? 1 : g.IsPolyline() ? 3 : g.IsPolygon() ? 5 : 0;
					shapeType = t == 0 ? 0 : g.GetGeometryDefine().GetHasZ() ? t + 10 : t;
					if (t != 0)
						break;
				}
			}
		}
		boolean z = shapeType == 11 || shapeType == 13 || shapeType == 15;
		List<byte[]> recs = new ArrayList<>();
		double[] box = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
		for (Geometry g : geoms)
			recs.add(shapeRecord(g, box));
		if (box[0] > box[2])
			box = new double[6];
		if (!z) {
			box[4] = 0;
			box[5] = 0;
		} else if (box[4] > box[5]) {
			box[4] = 0;
			box[5] = 0;
		}
		int shpLen = 100, shxLen = 100 + 8 * recs.size();
		for (byte[] r : recs)
			shpLen += 8 + r.length;
		ByteBuffer s = header(shpLen, box);
		ByteBuffer x = header(shxLen, box);
		int off = 100;
		for (int i = 0; i < recs.size(); i++) {
			byte[] r = recs.get(i);
			s.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(r.length / 2).put(r);
			x.order(ByteOrder.BIG_ENDIAN).putInt(off / 2).putInt(r.length / 2);
			off += 8 + r.length;
		}
		writeFile(shp, s.array());
		writeFile(part(shp, ".shx"), x.array());
		writeFile(part(shp, ".dbf"), dbf());
	}

	private ByteBuffer header(int len, double[] box) {
		ByteBuffer b = ByteBuffer.allocate(len).order(ByteOrder.BIG_ENDIAN);
		b.putInt(9994).position(24);
		b.putInt(len / 2).order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(shapeType);
		b.putDouble(box[0]).putDouble(box[1]).putDouble(box[2]).putDouble(box[3]).putDouble(box[4]).putDouble(box[5]);
		b.putDouble(0).putDouble(0);
		return b;
	}

	private static void writeFile(File f, byte[] data) throws IOException {
		try (FileOutputStream o = new FileOutputStream(f)) {
			o.write(data);
		}
	}

	/** Parts of a polyline or the rings of a polygon (outer rings clockwise, holes anticlockwise, closed), as x,y,z triples. */
	private static List<double[]> parts(Geometry g) {
		List<double[]> out = new ArrayList<>();
		if (g instanceof Polyline) {
			Polyline l = (Polyline) g;
			for (int s = 0; s < l.GetSegmentCount(); s++) {
				double[] a = new double[3 * l.GetPointCount(s)];
				for (int i = 0; i < a.length / 3; i++) {
					a[3 * i] = l.GetX(s, i);
					a[3 * i + 1] = l.GetY(s, i);
					a[3 * i + 2] = l.GetZ(s, i);
				}
				out.add(a);
			}
		} else if (g instanceof Polygon) {
			Polygon p = (Polygon) g;
			for (int s = 0; s < p.GetSegmentCount(); s++) {
				double[] a = new double[3 * p.GetPointCount(s)];
				for (int i = 0; i < a.length / 3; i++) {
					a[3 * i] = p.GetX(s, i);
					a[3 * i + 1] = p.GetY(s, i);
					a[3 * i + 2] = p.GetZ(s, i);
				}
				out.add(ring(a, true));
				for (int k = 0; k < p.GetInteriorCount(s); k++) {
					double[] h = new double[3 * p.GetInteriorPointCount(s, k)];
					for (int i = 0; i < h.length / 3; i++) {
						h[3 * i] = p.GetInteriorX(s, k, i);
						h[3 * i + 1] = p.GetInteriorY(s, k, i);
					}
					out.add(ring(h, false));
				}
			}
		}
		return out;
	}

	private static double[] ring(double[] a, boolean clockwise) {
		int n = a.length / 3;
		if (n == 0)
			return a;
		int k = n > 1 && a[0] == a[3 * n - 3] && a[1] == a[3 * n - 2] ? n - 1 : n;
		double area = 0;
		for (int i = 0; i < k; i++) {
			int j = (i + 1) % k;
			area += a[3 * i] * a[3 * j + 1] - a[3 * j] * a[3 * i + 1];
		}
		boolean reverse = clockwise == (area > 0);
		double[] r = new double[3 * (k + 1)];
		for (int i = 0; i < k; i++)
			System.arraycopy(a, 3 * (reverse ? k - 1 - i : i), r, 3 * i, 3);
		System.arraycopy(r, 0, r, 3 * k, 3);
		return r;
	}

	private byte[] shapeRecord(Geometry g, double[] box) {
		boolean z = shapeType == 11 || shapeType == 13 || shapeType == 15;
		int base = shapeType % 10;
		ByteBuffer b;
		if (g == null || (base == 1) != g.IsPoint() || (base == 3 && !(g instanceof Polyline)) || (base == 5 && !(g instanceof Polygon))) {
			b = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
			b.putInt(0);
			return b.array();
		}
		if (base == 1) {
			Point p = (Point) g;
			grow(box, p.GetX(), p.GetY(), z ? p.GetZ() : Double.NaN);
			b = ByteBuffer.allocate(z ? 36 : 20).order(ByteOrder.LITTLE_ENDIAN);
			b.putInt(shapeType).putDouble(p.GetX()).putDouble(p.GetY());
			if (z)
				b.putDouble(p.GetZ()).putDouble(0);
			return b.array();
		}
		List<double[]> parts = parts(g);
		int n = 0;
		for (double[] a : parts)
			n += a.length / 3;
		double[] rb = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
		for (double[] a : parts)
			for (int i = 0; i < a.length; i += 3) {
				grow(rb, a[i], a[i + 1], a[i + 2]);
				grow(box, a[i], a[i + 1], z ? a[i + 2] : Double.NaN);
			}
		if (n == 0)
			rb = new double[6];
		b = ByteBuffer.allocate(44 + 4 * parts.size() + 16 * n + (z ? 16 + 8 * n : 0)).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(shapeType).putDouble(rb[0]).putDouble(rb[1]).putDouble(rb[2]).putDouble(rb[3]).putInt(parts.size()).putInt(n);
		int start = 0;
		for (double[] a : parts) {
			b.putInt(start);
			start += a.length / 3;
		}
		for (double[] a : parts)
			for (int i = 0; i < a.length; i += 3)
				b.putDouble(a[i]).putDouble(a[i + 1]);
		if (z) {
			b.putDouble(rb[4]).putDouble(rb[5]);
			for (double[] a : parts)
				for (int i = 0; i < a.length; i += 3)
					b.putDouble(a[i + 2]);
		}
		return b.array();
	}

	private static void grow(double[] box, double x, double y, double z) {
		box[0] = Math.min(box[0], x);
		box[1] = Math.min(box[1], y);
		box[2] = Math.max(box[2], x);
		box[3] = Math.max(box[3], y);
		if (!Double.isNaN(z)) {
			box[4] = Math.min(box[4], z);
			box[5] = Math.max(box[5], z);
		}
	}

	private byte[] dbf() {
		int recLen = 1;
		for (Field f : fields)
			recLen += f.length;
		int headerLen = 32 + 32 * fields.size() + 1;
		ByteBuffer b = ByteBuffer.allocate(headerLen + recLen * attrs.size() + 1).order(ByteOrder.LITTLE_ENDIAN);
		Calendar c = Calendar.getInstance();
		b.put((byte) 3).put((byte) (c.get(Calendar.YEAR) - 1900)).put((byte) (c.get(Calendar.MONTH) + 1)).put((byte) c.get(Calendar.DAY_OF_MONTH));
		b.putInt(attrs.size()).putShort((short) headerLen).putShort((short) recLen);
		b.put(29, (byte) languageDriver).position(32);
		for (Field f : fields) {
			byte[] name = f.name.getBytes(StandardCharsets.ISO_8859_1);
			int p = b.position();
			b.put(name, 0, Math.min(10, name.length));
			b.position(p + 11);
			b.put((byte) f.type).position(p + 16);
			b.put((byte) f.length).put((byte) f.decimals).position(p + 32);
		}
		b.put((byte) 0x0D);
		for (String[] row : attrs) {
			b.put((byte) ' ');
			for (int i = 0; i < fields.size(); i++)
				b.put(cell(fields.get(i), i < row.length ? row[i] : null));
		}
		b.put((byte) 0x1A);
		return b.array();
	}

	private byte[] cell(Field f, String v) {
		byte[] out = new byte[f.length];
		java.util.Arrays.fill(out, (byte) ' ');
		if (v == null)
			v = "";
		if (f.type == 'N' || f.type == 'F') {
			v = v.trim();
			if (!v.isEmpty()) {
				try {
					double d = Double.parseDouble(v);
					v = f.decimals > 0 ? String.format(java.util.Locale.ROOT, "%." + f.decimals + "f", d) : String.valueOf(Math.round(d));
				} catch (NumberFormatException e) {
					v = "";
				}
			}
			byte[] t = v.getBytes(StandardCharsets.US_ASCII);
			int n = Math.min(t.length, out.length);
			System.arraycopy(t, 0, out, out.length - n, n);
			return out;
		}
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		for (int i = 0; i < v.length(); i = v.offsetByCodePoints(i, 1)) {
			byte[] ch = new String(Character.toChars(v.codePointAt(i))).getBytes(charset);
			if (o.size() + ch.length > out.length)
				break;
			o.write(ch, 0, ch.length);
		}
		byte[] t = o.toByteArray();
		System.arraycopy(t, 0, out, 0, t.length);
		return out;
	}
}
