package kr.co.belteza.SmartTopoRTK.Modules;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Reading the coordinate-system and time records of a JobXML file into the app's codes.
 */
public class JXL_ObjectTest {
	private final JXL_Object jxl = new JXL_Object();

	@Test
	public void systemNamesGiveTheDatumAndProjectionCode() {
		assertEquals("0", jxl.GetCoord("Korea 2000"));
		assertEquals("2", jxl.GetCoord("Korea"));
		assertEquals("1", jxl.GetCoord("GRS80 Lat/Long"));
		// A system name with no code gives an empty string, not an error.
		assertEquals("", jxl.GetCoord("UTM"));
	}

	@Test
	public void zoneNamesGiveTheBeltCode() {
		assertEquals("0", jxl.GetZone("0", "West Belt"));
		assertEquals("1", jxl.GetZone("0", "Central Belt 2010"));
		assertEquals("2", jxl.GetZone("2", "East Belt"));
		assertEquals("3", jxl.GetZone("0", "East Sea Belt"));
		assertEquals("4", jxl.GetZone("2", "Jeju Belt"));
		// Jeju Belt gives code 4 only with coordinate code "2"; with "0" it gives none.
		assertEquals("", jxl.GetZone("0", "Jeju Belt"));
		assertEquals("0", jxl.GetZone("3", "Central Belt"));
	}

	@Test
	public void gpsTimeBecomesUtcWithTheLeapSecondsOfItsDate() {
		assertEquals("19800106000000", jxl.GPSTime2UTC(0, 0));
		// The first argument counts GPS weeks. 23:59:43 is 17 leap seconds before midnight at week
		// 1900; at week 2000 the offset is 18, giving 23:59:42.
		assertEquals("20160604235943", jxl.GPSTime2UTC(1900, 0));
		assertEquals("20180505235942", jxl.GPSTime2UTC(2000, 0));
	}
}
