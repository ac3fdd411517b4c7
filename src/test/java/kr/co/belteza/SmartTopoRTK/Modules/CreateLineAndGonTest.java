package kr.co.belteza.SmartTopoRTK.Modules;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.SaveDataArray;
import kr.co.belteza.SmartTopoRTK.MainActivity;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Map;
import mapwork.swift.system.data.DataString;

/**
 * Connecting surveyed points on the map into lines and a polygon (the engine's stand-in keeps the
 * layers as shapefiles of a job in a temporary folder).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateLineAndGonTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private FragmentActivity act;
	private MapControl map;
	private String[] savedDirs;
	private String savedJob;
	private Map savedMap;

	@Before
	public void setUp() throws Exception {
		// Constants and MainActivity.map are static and shared by every test in the JVM. They are
		// saved here and restored in tearDown so the temporary paths do not leak.
		savedDirs = new String[] { Constants.JOB_DIRECTORY, Constants.MAP_DIRECTORY, Constants.CODE_DIRECTORY,
				Constants.SETTINGS_DIRECTORY, Constants.COMMON_SETTINGS_FILE, Constants.DEFAULT_SHP_DIRECTORY };
		savedJob = Constants.CurrentSettings.getOpenedJob();
		savedMap = MainActivity.map;
		String root = tmp.getRoot().getPath();
		Constants.JOB_DIRECTORY = root + "/Jobs";
		Constants.MAP_DIRECTORY = root + "/Map/";
		Constants.CODE_DIRECTORY = root + "/Code";
		Constants.SETTINGS_DIRECTORY = root + "/Set";
		Constants.COMMON_SETTINGS_FILE = root + "/Set/common.set";
		Constants.DEFAULT_SHP_DIRECTORY = root + "/Shp";
		new File(root, "Jobs/J1").mkdirs();
		new File(root, "Set").mkdirs();
		new File(root, "Shp").mkdirs();
		// Layers are created from these templates. Shapefile types 1, 3 and 5 are point, polyline
		// and polygon.
		writeTemplate("empty_point", 1);
		writeTemplate("empty_polyline", 3);
		writeTemplate("empty_polygon", 5);
		Constants.CurrentSettings.setOpenedJob("J1", false);
		MainActivity.map = new Map();
		FunctionClass.CreateLayer(1, "C1");
		FeatureDataSet points = dataSet("C1_point");
		FeatureDataSource source = (FeatureDataSource) points.GetDataSource();
		// Edits are bracketed by StartEdit and StartEditOperation and closed in reverse order;
		// StopEdit(true) keeps them.
		source.StartEdit();
		source.StartEditOperation();
		// Each point has a distinct z (1 to 4), so the line test can check that heights carry
		// over, e.g. P2 has z 2.
		addPoint(points, "P1", 0, 0, 1);
		addPoint(points, "P2", 10, 0, 2);
		addPoint(points, "P3", 10, 10, 3);
		addPoint(points, "P4", 0, 10, 4);
		source.StopEditOperation();
		source.StopEdit(true);

		act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		map = new MapControl(act);
		map.SetMap(MainActivity.map);
	}

	@After
	public void tearDown() {
		Constants.JOB_DIRECTORY = savedDirs[0];
		Constants.MAP_DIRECTORY = savedDirs[1];
		Constants.CODE_DIRECTORY = savedDirs[2];
		Constants.SETTINGS_DIRECTORY = savedDirs[3];
		Constants.COMMON_SETTINGS_FILE = savedDirs[4];
		Constants.DEFAULT_SHP_DIRECTORY = savedDirs[5];
		Constants.CurrentSettings.setOpenedJob(savedJob, false);
		MainActivity.map = savedMap;
	}

	/** An empty shapefile of the given shape type with 18 text fields, like the app's templates. */
	private void writeTemplate(String name, int shapeType) throws IOException {
		File dir = new File(Constants.DEFAULT_SHP_DIRECTORY);
		for (String ext : new String[] { ".shp", ".shx" }) {
			ByteBuffer b = ByteBuffer.allocate(100);
			// Shapefile header: file code 9994 at offset 0 and file length at offset 24, both
			// big-endian. The length counts 16-bit words, so 50 means 100 bytes, which is the
			// header alone.
			b.order(ByteOrder.BIG_ENDIAN).putInt(0, 9994).putInt(24, 50);
			// Version 1000 and the shape type are little-endian, at offsets 28 and 32.
			b.order(ByteOrder.LITTLE_ENDIAN).putInt(28, 1000).putInt(32, shapeType);
			write(new File(dir, name + ext), b.array());
		}
		// dBASE header size: 32 bytes, plus 32 per field, plus 1 terminator, so 32 + 576 + 1 =
		// 609. A record is 1 deletion byte plus 50 per field, so 901.
		int fields = 18, headerLen = 32 + 32 * fields + 1;
		ByteBuffer d = ByteBuffer.allocate(headerLen + 1).order(ByteOrder.LITTLE_ENDIAN);
		// Byte 0 holds version 3, and the record count at offset 4 is 0.
		d.put(0, (byte) 3).putInt(4, 0).putShort(8, (short) headerLen).putShort(10, (short) (1 + 50 * fields));
		for (int i = 0; i < fields; i++) {
			byte[] n = (i == 0 ? "Pointname" : "F" + i).getBytes();
			for (int k = 0; k < n.length; k++)
				d.put(32 + 32 * i + k, n[k]);
			// Each field descriptor holds its name from offset 0 (at most 10 bytes and a zero),
			// type 'C' at offset 11 and length 50 at offset 16.
			d.put(32 + 32 * i + 11, (byte) 'C').put(32 + 32 * i + 16, (byte) 50);
		}
		// 0x0D ends the field descriptors; 0x1A is the end-of-file byte after zero records.
		d.put(headerLen - 1, (byte) 0x0D).put(headerLen, (byte) 0x1A);
		write(new File(dir, name + ".dbf"), d.array());
	}

	private static void write(File f, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(f);
		out.write(data);
		out.close();
	}

	private static FeatureDataSet dataSet(String layer) {
		int i = MainActivity.map.GetLayerIndex(layer);
		// Returns null when the layer does not exist yet.
		return i < 0 ? null : (FeatureDataSet) MainActivity.map.GetLayer(i).GetDataSet();
	}

	private static void addPoint(FeatureDataSet ds, String name, double x, double y, double z) {
		Feature f = ds.NewFeature();
		f.SetFieldValue(0, new DataString(name));
		f.SetFieldValue(1, new DataString("C1"));
		f.SetFieldValue(4, new DataString("memo " + name));
		f.SetGeometry(new Point(x, y, z));
		f.Save();
	}

	private static ArrayList<Feature> features(FeatureDataSet ds) {
		ArrayList<Feature> list = new ArrayList<Feature>();
		FeatureCursor cs = ds.Search(null, null);
		cs.MoveFirst();
		for (Feature f = cs.MoveNext(); f != null; f = cs.MoveNext())
			list.add(f);
		return list;
	}

	private void tap(mapwork.swift.tools.BaseTool tool, double x, double y) {
		android.graphics.Point px = map.ToPixel(x, y);
		// Lands 2 px off the point, so the tool has to pick the point near the tap.
		tool.onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px.x + 2, px.y + 2, 0), map);
	}

	@Test
	public void linesAreSavedAsSegmentsNamedAfterTheirEndPoints() throws Exception {
		ArrayList<SaveDataArray> lines = new ArrayList<SaveDataArray>();
		CreateLine tool = new CreateLine(act, null, map, new SaveDataArray(), lines, 0);
		tap(tool, 0, 0);
		tap(tool, 0, 0); // the same point twice in a row counts once
		tap(tool, 10, 0);
		tap(tool, 10, 10);
		// Counts pending points: three, because the repeated tap was dropped.
		assertEquals(3, tool.getSDArrayList());
		tool.settingcount(1);
		tap(tool, 0, 10);
		tap(tool, 0, 0);
		tool.StartLineSync();

		ArrayList<Feature> segs = features(dataSet("C1_polyline"));
		// Each segment is named after its end point with "_line" and takes that point's
		// attributes; the second segment ends at P3 and carries its memo in field 4.
		assertEquals(3, segs.size());
		assertEquals("P2_line", segs.get(0).GetFieldValue(0).GetAsString());
		assertEquals("P3_line", segs.get(1).GetFieldValue(0).GetAsString());
		assertEquals("P1_line", segs.get(2).GetFieldValue(0).GetAsString());
		assertEquals("memo P3", segs.get(1).GetFieldValue(4).GetAsString());
		Polyline first = (Polyline) segs.get(0).GetGeometry();
		// A segment has two vertices. The second is P2, at x 10 and z 2.
		assertEquals(2, first.GetPointCount(0));
		assertEquals(10, first.GetX(0, 1), 1e-9);
		assertEquals(2, first.GetZ(0, 1), 1e-9);
		// StartLineSync clears the pending points.
		assertEquals(0, tool.getSDArrayList());
	}

	@Test
	public void aPolygonIsSavedClosedFromItsThirdPointAndThenGrows() throws Exception {
		CreateGon tool = new CreateGon(act, map);
		tap(tool, 0, 0);
		tap(tool, 10, 0);
		// No polygon layer exists after two points, because two points cannot close a ring.
		assertEquals(-1, MainActivity.map.GetLayerIndex("C1_polygon"));
		tap(tool, 10, 10);
		tap(tool, 0, 10);

		ArrayList<Feature> gons = features(dataSet("C1_polygon"));
		assertEquals(1, gons.size());
		assertEquals("P1_gon", gons.get(0).GetFieldValue(0).GetAsString());
		Polygon gon = (Polygon) gons.get(0).GetGeometry();
		// Four taps give four vertices, plus the first repeated to close the ring: 5.
		assertEquals(5, gon.GetPointCount(0));
		assertEquals(gon.GetX(0, 0), gon.GetX(0, 4), 1e-9);
		assertEquals(gon.GetY(0, 0), gon.GetY(0, 4), 1e-9);
	}
}
