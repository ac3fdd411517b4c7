package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import geoLibrary.GeoLibrary;
import geoLibrary.OutDouble;
import kr.co.belteza.SmartTopoRTK.Modules.NMEA_Parser;

/** The rules under the GNSS jobs: what NMEA_Parser takes from each sentence, and the TM coordinates a fix becomes. */
public class NmeaRulesTest {

	@Test
	public void sentencesGiveFixQualitySatellitesDopAndPosition() {
		NMEA_Parser np = new NMEA_Parser();
		// The *73 checksum does not matter, since checksums are not checked.
		assertTrue(np.SetGGA("$GPGGA,023015.00,3733.9780123,N,12658.6740211,E,4,08,0.8,38.512,M,25.412,M,1.0,0000*73"));
		assertEquals(4, np.GGA_GetQuality());
		assertEquals(8, np.GGA_GetNbSat());
		assertEquals(0.8, np.GGA_GetHdop(), 0);
		// The latitude comes back as the raw ddmm.mmmm number; assertTm converts it with ToDegree.
		assertEquals(3733.9780123, np.GGA_GetLat(), 0);
		assertEquals(12658.6740211, np.GGA_GetLon(), 0);
		// Only the sum is checked, so the test does not fix which of the two getters holds which
		// height.
		assertEquals(38.512 + 25.412, np.GGA_GetAlt() + np.GGA_GetHeight(), 1e-9);

		assertTrue(np.SetGSA("$GPGSA,A,3,02,05,07,09,13,15,18,20,,,,,1.4,0.8,1.2*38"));
		assertEquals(1.4, np.GSA_GetPdop(), 0);
		assertEquals(1.2, np.GSA_GetVdop(), 0); // the checksum is cut off the last field
		assertTrue(np.SetGST("$GPGST,030000.00,0.010,0.008,0.006,45.0,0.008,0.007,0.015*61"));
		assertEquals(0.015, np.GST_gstHeighterror(), 0);
		assertTrue(np.SetRMC("$GPRMC,023015.00,A,3733.9780123,N,12658.6740211,E,0.01,0.0,150524,,,D*65"));
		assertEquals("A", np.RMC_GetnavWarning());
		// The time 023015.00 is read as the number 23015.0, which drops the leading zero.
		assertEquals(23015.0, np.RMC_GetrmcUTC(), 0);
	}

	@Test
	public void checksumsAreNotCheckedAndShortOrEmptyFieldsAreHandledAsTheCodeDoes() {
		NMEA_Parser np = new NMEA_Parser();
		np.SetGGA("$GPGGA,023015.00,3733.9780123,N,12658.6740211,E,4,08,0.8,38.512,M,25.412,M,1.0,0000*73");
		// a wrong checksum is taken like a right one
		assertTrue(np.SetGGA("$GPGGA,023016.00,3733.9780127,N,12658.6740206,E,5,09,0.9,38.518,M,25.412,M,1.0,0000*00"));
		assertEquals(5, np.GGA_GetQuality());
		// a cut-off sentence is refused and the last fix stays
		assertFalse(np.SetGGA("$GPGGA,023017.00,3733.9780120,N,12658.67"));
		assertEquals(3733.9780127, np.GGA_GetLat(), 0);
		// no fix: empty fields become quality 0, no satellites and NaN positions
		assertTrue(np.SetGGA("$GPGGA,023018.00,,,,,,,,,M,,M,,*66"));
		assertEquals(0, np.GGA_GetQuality());
		assertEquals(0, np.GGA_GetNbSat());
		assertTrue(Double.isNaN(np.GGA_GetLat()));
		// A GSA sentence with only two fields is refused.
		assertFalse(np.SetGSA("$GPGSA,A,1*1D"));
		// An unknown sentence gives back the string "NotExists" rather than throwing.
		assertEquals("NotExists", np.SetNMEA("garbage"));
	}

	/** As the app turns a GGA fix into plane coordinates; the expected values are PROJ's (cs2cs). */
	@Test
	public void aFixBecomesTmCoordinates() {
		// Both values must agree to within 1 mm.
		assertTm(3, "3733.9780123", "12658.6740211", 551862.8577, 198047.5579); // GRS80 central belt, false northing 600000
		assertTm(5, "3515.0000", "12945.0000", 295088.4455, 268257.8931); // GRS80 east belt, 0.75 deg off its meridian
	}

	private static void assertTm(int system, String lat, String lon, double north, double east) {
		NMEA_Parser np = new NMEA_Parser();
		// The *00 checksum is fine here because checksums are not checked.
		np.SetGGA("$GPGGA,000000.00," + lat + ",N," + lon + ",E,4,12,0.8,35.000,M,23.400,M,1.0,0000*00");
		GeoLibrary gl = new GeoLibrary();
		gl.SetCoordNumbers(system);
		OutDouble n = new OutDouble(0), e = new OutDouble(0), h = new OutDouble(0);
		// 58.4 is 35.000 + 23.400, the sentence's two heights added together.
		gl.WGS84LLHToTM(gl.ToDegree(np.GGA_GetLat()), gl.ToDegree(np.GGA_GetLon()), 58.4, n, e, h);
		assertEquals(north, n.getValue(), 0.001);
		assertEquals(east, e.getValue(), 0.001);
	}
}
