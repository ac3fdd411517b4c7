package kr.co.belteza.SmartTopoRTK.Modules;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import mapwork.swift.geometry.Point;

/**
 * Points read from a JobXML file, one list per attribute; entry i of every list belongs to the
 * same point. Also turns the file's coordinate-system and time records into the app's codes.
 */
public class JXL_Object {
	/**
	 * The lists run in parallel: a point added to one must be added to every list at the same
	 * index, or the getters mix points.
	 */
	public String GeoidM = "";
	public ArrayList<String> PointAnt = new ArrayList<String>();
	public ArrayList<String> PointCoordinate = new ArrayList<String>();
	public ArrayList<String> PointZone = new ArrayList<String>();
	public ArrayList<String> Pointcode = new ArrayList<String>();
	public ArrayList<String> Pointname = new ArrayList<String>();
	public ArrayList<String> PointH = new ArrayList<String>();
	public ArrayList<String> PointV = new ArrayList<String>();
	public ArrayList<String> PointPDOP = new ArrayList<String>();
	public ArrayList<String> PointStarttime = new ArrayList<String>();
	public ArrayList<String> PointEndtime = new ArrayList<String>();
	public ArrayList<String> PointEpoch = new ArrayList<String>();
	public ArrayList<String> PointSate = new ArrayList<String>();
	public ArrayList<String> PointLat = new ArrayList<String>();
	public ArrayList<String> PointLon = new ArrayList<String>();
	public ArrayList<String> PointElv = new ArrayList<String>();
	public ArrayList<Point> Points = new ArrayList<Point>();
	public ArrayList<String> Calpointname = new ArrayList<String>();
	public ArrayList<String> CalType = new ArrayList<String>();

	public JXL_Object() {
	}

	public String GetPointAnt(int i) { return PointAnt.get(i); }
	public String GetPointCoordinate(int i) { return PointCoordinate.get(i); }
	public String GetPointZone(int i) { return PointZone.get(i); }
	public String GetPointcode(int i) { return Pointcode.get(i); }
	public String GetPointname(int i) { return Pointname.get(i); }
	public String GetPointH(int i) { return PointH.get(i); }
	public String GetPointV(int i) { return PointV.get(i); }
	public String GetPointPDOP(int i) { return PointPDOP.get(i); }
	public String GetPointStarttime(int i) { return PointStarttime.get(i); }
	public String GetPointEndtime(int i) { return PointEndtime.get(i); }
	public String GetPointEpoch(int i) { return PointEpoch.get(i); }
	public String GetPointSate(int i) { return PointSate.get(i); }
	public String GetPointLat(int i) { return PointLat.get(i); }
	public String GetPointLon(int i) { return PointLon.get(i); }
	public String GetPointElv(int i) { return PointElv.get(i); }
	public Point GetPoints(int i) { return Points.get(i); }

	/**
	 * The app's coordinate-system code for a JobXML SystemName: "0" GRS80 TM, "1" GRS80 latitude
	 * and longitude, "2" Bessel TM, "3" Bessel latitude and longitude, "" for any other system.
	 */
	public String GetCoord(String systemName) {
		// Matching is by substring, in this order: a name containing both "GRS" and "BESSEL" gives
		// GRS80.
		String s = systemName.toUpperCase(Locale.US);
		// "LAT" anywhere in the name marks a latitude and longitude system.
		boolean latlong = s.contains("LAT");
		if (s.contains("2000") || s.contains("GRS") || s.contains("WGS") || s.contains("ITRF"))
			return latlong ? "1" : "0";
		if (s.contains("BESSEL") || s.contains("TOKYO") || s.contains("KOREA"))
			return latlong ? "3" : "2";
		return "";
	}

	/**
	 * The app's zone code for a JobXML ZoneName within the system coord (see GetCoord): "0" West,
	 * "1" Central, "2" East, "3" East Sea, "4" Jeju (Bessel only); "0" for latitude and longitude
	 * systems and "" for a zone the system does not have.
	 */
	public String GetZone(String coord, String zoneName) {
		// Latitude and longitude systems have no zone.
		if ("1".equals(coord) || "3".equals(coord))
			return "0";
		String z = zoneName.toUpperCase(Locale.US);
		// Jeju exists only in Bessel TM ("2"); GRS80 TM gives "".
		if (z.contains("JEJU") || z.contains("CHEJU"))
			return "2".equals(coord) ? "4" : "";
		// East Sea is tested before East, because "EAST SEA" also contains "EAST".
		if (z.contains("EAST SEA") || z.contains("EASTSEA") || z.contains("ZONE4"))
			return "3";
		if (z.contains("WEST") || z.contains("ZONE1"))
			return "0";
		if (z.contains("EAST") || z.contains("ZONE3"))
			return "2";
		if (z.contains("CENTRAL") || z.contains("MIDDLE") || z.contains("ZONE2"))
			return "1";
		return "";
	}

	// UTC dates from which GPS time runs one more second ahead of UTC (18 s since 2017).
	private static final int[][] LEAP_DATES = { { 1981, 7 }, { 1982, 7 }, { 1983, 7 }, { 1985, 7 },
			{ 1988, 1 }, { 1990, 1 }, { 1991, 1 }, { 1992, 7 }, { 1993, 7 }, { 1994, 7 }, { 1996, 1 },
			{ 1997, 7 }, { 1999, 1 }, { 2006, 1 }, { 2009, 1 }, { 2012, 7 }, { 2015, 7 }, { 2017, 1 } };

	/**
	 * GPS week and seconds of week as UTC text "yyyyMMddHHmmss", the form the app stores for
	 * observation times.
	 */
	public String GPSTime2UTC(int week, double sec) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.clear();
		cal.set(1980, Calendar.JANUARY, 6, 0, 0, 0);
		// The long constant keeps the week's milliseconds from overflowing int, which would happen
		// from week 4 on. One week is 604800 s; seconds are rounded to the millisecond.
		long gpsMillis = cal.getTimeInMillis() + week * 604800000L + Math.round(sec * 1000);
		int leap = 0;
		for (int[] d : LEAP_DATES) {
			cal.clear();
			cal.set(d[0], d[1] - 1, 1, 0, 0, 0);
			// A leap counts once the UTC time, with that leap applied, has reached its date: GPS
			// time 18 s past the last table date gives leap 18 and prints that date at 00:00:00.
			if (gpsMillis - (leap + 1) * 1000L >= cal.getTimeInMillis())
				leap++;
		}
		// Formatted in UTC so the device time zone does not shift the text.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
		fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
		return fmt.format(gpsMillis - leap * 1000L);
	}
}
