package mapwork.swift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Utils;
import mapwork.swift.system.data.Data;

/**
 * The wrapper's pure-Java geometry and field values, as the survey and search jobs use them, and its
 * system helpers.
 */
public class GeometryAndDataTest {

	@Test
	public void polylineBuiltPointByPointKeepsHeightsLengthAndExtent() {
		// As SurveyModule builds a line: AddPoint on part 0, then SetZ on the last point.
		Polyline line = new Polyline(false, true);
		line.AddPoint(0, 100, 200);
		line.SetZ(0, line.GetPointCount(0) - 1, 12.5);
		line.AddPoint(0, 103, 204);
		line.SetZ(0, line.GetPointCount(0) - 1, 13.0);
		line.AddPoint(2, 999, 999); // a part index past the next one is ignored

		assertEquals(1, line.GetSegmentCount());
		assertEquals(2, line.GetPointCount(0));
		assertEquals(13.0, line.GetZ(0, 1), 0);
		assertEquals(5.0, line.GetLength(), 1e-12);
		// The extent starts empty, so it covers the points only, not the origin.
		GeometryDefine define = line.GetGeometryDefine();
		assertEquals(100, define.GetMinX(), 0);
		assertEquals(103, define.GetMaxX(), 0);
		assertEquals(200, define.GetMinY(), 0);
		assertEquals(204, define.GetMaxY(), 0);
	}

	@Test
	public void aCloneIsChangedWithoutChangingItsOriginal() {
		// As SurveyModule keeps a copy of the saved polygon and moves a vertex of the copy.
		Polygon lot = new Polygon(false, true);
		lot.AddPoint(0, 100, 200);
		lot.AddPoint(0, 110, 200);
		lot.AddPoint(0, 110, 210);
		Polygon copy = (Polygon) lot.Clone();
		copy.Set(0, 0, 105, 195);
		assertEquals(100, lot.GetX(0, 0), 0);
		assertEquals(200, lot.GetY(0, 0), 0);

		Polyline road = new Polyline(false, true);
		road.AddPoint(0, 100, 200);
		road.AddPoint(0, 103, 204);
		((Polyline) road.Clone()).Set(0, 1, 120, 230);
		assertEquals(103, road.GetX(0, 1), 0);
		assertEquals(204, road.GetY(0, 1), 0);
	}

	@Test
	public void fieldValuesReadBackOnlyAsTheirOwnType() throws Exception {
		assertEquals("P1", Data.ValueOf("P1").GetAsString());
		assertEquals("3", Data.ValueOf(3).ToString());
		assertNull(Data.ValueOf((String) null));
		try {
			Data.ValueOf(3).GetAsString();
			fail("an integer field read as text");
		} catch (Exception expected) {
		}
	}

	@Test
	public void nativeCodeThreeIsAMissingParameter() {
		assertEquals(mapwork.swift.system.Error.Result.ParamMissing, mapwork.swift.system.Error.warpNative(3));
	}

	@Test
	public void copyFileKeepsAnExistingTargetWithoutOverlay() throws Exception {
		File from = File.createTempFile("source", ".txt"), to = File.createTempFile("target", ".txt");
		Files.write(from.toPath(), "new".getBytes());
		Files.write(to.toPath(), "old".getBytes());
		assertFalse(Utils.copyFile(from.getPath(), to.getPath(), false));
		assertEquals("old", new String(Files.readAllBytes(to.toPath())));
	}
}
