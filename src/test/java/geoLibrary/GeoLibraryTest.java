package geoLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeoLibraryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final GeoLibrary gl = new GeoLibrary();
	/**
	 * Out-parameters shared by every call; each call overwrites them.
	 */
	private final OutDouble a = new OutDouble(0), b = new OutDouble(0), c = new OutDouble(0);

	private void assertTM(int coordNumber, double lat, double lon, double n, double e) {
		gl.SetCoordNumbers(coordNumber);
		gl.WGS84LLHToTM(lat, lon, 0, a, b, c);
		// a holds northing and b easting. The tolerance is 1 mm.
		assertEquals("N " + coordNumber, n, a.getValue(), 1e-3);
		assertEquals("E " + coordNumber, e, b.getValue(), 1e-3);
	}

	/**
	 * Belt origins by their EPSG definitions (KGD2002 belts 5180-5188, Korean 1985 Cheju), Seoul
	 * City Hall in EPSG:5186 and UTM 52N as PROJ gives them, and the Korean 1985 position of
	 * (36.36 N, 127.4 E, 100 m) worked by hand: the 7-parameter shift inverted on the WGS84 XYZ.
	 */
	@Test
	public void koreanSystemsMatchReferenceCoordinates() {
		assertTM(0, 38, 125, 500000, 200000);
		for (int belt = 0; belt < 4; belt++)
			assertTM(2 * belt + 1, 38, 125 + 2 * belt, 600000, 200000);
		assertTM(3, 37.566554, 126.978546, 551891.0128, 198104.6055);
		assertTM(190, 37.566554, 126.978546, 4159645.5954, 321472.6411);

		gl.SetCoordNumbers(14);
		gl.TMToLatLong(550000, 200000, a, b);
		assertEquals(38, a.getValue(), 1e-10);
		assertEquals(127, b.getValue(), 1e-10);

		gl.WGS84LLHToBesselLLH(36.36, 127.4, 100, a, b, c);
		assertEquals(36.35706287584, a.getValue(), 5e-9); // 0.5 mm
		assertEquals(127.40212652048, b.getValue(), 5e-9);
	}

	@Test
	public void besselBeltRoundTrip() {
		gl.SetCoordNumbers(10);
		gl.WGS84LLHToTM(35.1, 129.04, 123.4, a, b, c);
		// Reads a, b and c as arguments before the call writes them back, so reusing them for both
		// input and output works. The height must come back exactly.
		gl.TMToWGS84LLH(a.getValue(), b.getValue(), c.getValue(), a, b, c);
		assertEquals(35.1, a.getValue(), 1e-10);
		assertEquals(129.04, b.getValue(), 1e-10);
		assertEquals(123.4, c.getValue(), 0);
	}

	@Test
	public void geoidIsInterpolatedFromTheOpenedGrid() throws Exception {
		File grid = tmp.newFile("geoid.dat");
		Files.write(grid.toPath(), "37 127 0.5 0.5 3 3\n20 21 22\n24 26 28\n30 31 35\n".getBytes(StandardCharsets.US_ASCII));
		assertTrue(gl.OpenGeoidFile(grid.getPath()));
		gl.GetWGS84GeoidFromFile(37.25, 127.75, a, 0);
		// (37.25, 127.75) falls in the middle of a cell, so the result is the mean of its four
		// nodes.
		assertEquals((21 + 22 + 26 + 28) / 4.0, a.getValue(), 1e-12);
		gl.GetWGS84GeoidFromFile(38.1, 127.5, a);
		// A point outside the grid gives 0.
		assertEquals(0, a.getValue(), 0);
		gl.GetWGS84GeoidFromFile(37.25, 127.75, a, 99);
		assertEquals(0, a.getValue(), 0);

		// The copy failing to open a file must not touch the original's grid: (37.5, 127.5) is
		// still read from it, as the node value 26.
		GeoLibrary copy = new GeoLibrary(gl);
		assertFalse(copy.OpenGeoidFile(new File(tmp.getRoot(), "none.dat").getPath()));
		gl.GetWGS84GeoidFromFile(37.5, 127.5, a);
		assertEquals(26, a.getValue(), 1e-12);
	}

	@Test
	public void nmeaAndDmsHelpers() {
		// NMEA ddmm.mmmmm: 37 + 33.99324 / 60 = 37.566554.
		assertEquals(37.566554, gl.ToDegree(3733.99324), 1e-12);
		// 0.566554 deg = 33.99324 min, and 0.99324 min = 59.5944 s. Seconds are printed with five
		// decimals.
		assertEquals("37,33,59.59440", gl.DegreeTostrDMS(37.566554));
		assertEquals(37.566554, gl.DMSToDegree(37, 33, 59.5944), 1e-12);
	}
}
