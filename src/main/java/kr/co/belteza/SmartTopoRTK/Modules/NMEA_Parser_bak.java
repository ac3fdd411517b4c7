/*
 * Splits NMEA 0183 text sentences on commas and stores the decoded fields of GGA, GSV, GSA, GST,
 * ZDA, VTG and RMC sentences in per-type fields that public getters read back. Each public Set
 * method hands a raw sentence to its type's private parser, while SetNMEA picks the parser from
 * the sentence header and returns a label saying what happened. A parser runs only when both the
 * header text and the comma-split field count match. It then overwrites every field of its group,
 * storing NaN or 9999 where a number does not parse. A rejected sentence leaves the earlier values
 * in place, so getters report the latest accepted sentence of each type.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.util.Log;

/**
 * One mutable instance holds the state for all seven sentence types, and a call for one type never
 * touches another type's fields. The constructor sets nothing, so numeric getters return 0 and
 * string getters return null until a sentence of that type has been accepted.
 */
public class NMEA_Parser_bak
{
 // $GPGGA
	private double ggaTime; // UTC Time
	private double ggaLat; // Latitude
	private String ggaLatdir; // Latitude Direction
	private double ggaLon; // Longitude
	private String ggaLondir; // Longitude Direction
	private int ggaQuality; // GGA Quality
	private int ggaNbsat; // Number Of Satellite
	private double ggaHdop; // GGA HDOP
	private double ggaAlt; // Altitude
	/**
	 * Holds the raw text of comma field 10 as split, not a parsed number.
	 */
	private String ggaGeoalt; // Geoidal Altitude
	private double ggaHeight; // Geoid Height
	
	// $GPGSV
	private int gsvMsgcyccle; // GSV Message Cyccle
	/**
	 * GSV values come from comma fields 1 to 10 only; an integer that fails to parse is stored as
	 * 9999.
	 */
	private int gsvMsgnum; // GSV Message Number
	private int gsvTotalSV; // Total Number Of Satelites In View
	private int gsvPrnnum; // PRN Number
	private int gsvElevation; // Elevation
	private int gsvAzimuth; // Azimuth
	private int gsvSnr; // SNR
	private int gsvSvsecond; // SV Information (Second)
	private int gsvSvthird; // SV Information (Third)
	private int gsvSvfourth; // SV Information (Fourth)
	
	// $GPGSA
	private String gsaOneMode; // GSA One Mode
	/**
	 * GSA keeps the text of fields 1 and 2 and the three numbers at fields 15 to 17; fields 3 to
	 * 14 are not read.
	 */
	private String gsaTwoMode; // GSa Two Mode
	private double gsaPdop; // GSA PDOP
	private double gsaHdop; // GSA HDOP
	private double gsaVdop; // GSA VDOP
	
	// $GPGST
	private double gstPositionFix;
	/**
	 * GST values come from fields 1 to 8, each a double, with NaN when parsing fails.
	 */
	private double gstRms;
	private double gstMajorAxis;
	private double gstMinorAxis;
	private double gstOrientation;
	private double gstLaterror;
	private double gstLonerror;
	private double gstHeighterror;

	// $GPZDA
	private double zdaTime;
	/**
	 * ZDA stores time as a double and the remaining fields as integers, with 9999 when parsing
	 * fails.
	 */
	private int zdaDay;
	private int zdaMonth;
	private int zdaYear;
	private int zdaLocalhours;
	private int zdaLocalminutes;

	// $GPVTG
	private double vtgTrack;
	/**
	 * Each VTG number is paired with the text of the field that follows it, kept in the matching
	 * C-suffixed field.
	 */
	private double vtgMagnetic;
	private double vtgKnots;
	private double vtgK_Per_h;
	private String vtgTrackC;
	private String vtgMagneticC;
	private String vtgKnotsC;
	private String vtgK_Per_hC;

	// $GPRMC
	private double rmcUTC;
	/**
	 * RMC fields are filled from comma fields 1 to 11; numbers that fail become NaN, and the
	 * integer field becomes 9999.
	 */
	private String navWarning;
	private double rmcLat;
	private String rmcLatC;
	private double rmcLon;
	private String rmcLonC;
	private double rmcKnots;
	private double rmcCourse;
	private int rmcFixdate;
	private double rmcVariation;
	private String rmcVariationC;

	private String nmea_str;

	public NMEA_Parser_bak() {

	}
	/**
	 * Each Set method returns the parser's result, which is true only when the header and the
	 * field count both match and the fields were overwritten.
	 */
	public boolean SetGGA(String str) {
		return GGA_parser(str);
	}
	public boolean SetGSV(String str) {
		return GSV_parser(str);
	}
	public boolean SetGSA(String str) {
		return GSA_parser(str);
	}
	public boolean SetGST(String str) {
		return GST_parser(str);
	}
	public boolean SetZDA(String str) {
		return ZDA_parser(str);
	}
	public boolean SetVTG(String str) {
		return VTG_parser(str);
	}
	public boolean SetRMC(String str) {
		return RMC_parser(str);
	}
	/**
	 * Returns a label rather than a boolean: the bare type name when parsed, the type name plus
	 * _SplitStr when the count is wrong, and NotExists otherwise.
	 */
	public String SetNMEA(String str) {
		return NMEA_parser(str);
	}


//*********************************
// Seter
//*********************************

	// $GPGGA Seter
	private void GGA_SetTime(double tmpVal) {
		ggaTime = tmpVal;
	}

	private void GGA_SetLat(double tmpVal) {
		ggaLat = tmpVal;
	}

	private void GGA_SetLatDir(String tmpVal) {
		ggaLatdir = tmpVal;
	}

	private void GGA_SetLon(double tmpVal) {
		ggaLon = tmpVal;
	}

	private void GGA_SetLonDir(String tmpVal) {
		ggaLondir = tmpVal;
	}

	private void GGA_SetQuality(int tmpVal) {
		ggaQuality = tmpVal;
	}

	private void GGA_SetNbSat(int tmpVal) {
		ggaNbsat = tmpVal;
	}

	private void GGA_SetHdop(double tmpVal) {
		ggaHdop = tmpVal;
	}
	private void GGA_SetAlt(double tmpVal) {
		ggaAlt = tmpVal;
	}
	private void GGA_SetGeoAlt(String tmpVal) {
		ggaGeoalt = tmpVal;
	}
	private void GGA_SetGeoHei(double tmpVal) {
		ggaHeight = tmpVal;
	}

	// $GPGSV Seter
	private void GSV_SetMgsCyccle(int tmpVal) {
		gsvMsgcyccle = tmpVal;
	}
	private void GSV_SetMgsNum(int tmpVal) {
		gsvMsgnum = tmpVal;
	}
	private void GSV_SetTotalSV(int tmpVal) {
		gsvTotalSV = tmpVal;
	}
	private void GSV_SetPrnNum(int tmpVal) {
		gsvPrnnum = tmpVal;
	}
	private void GSV_SetElevation(int tmpVal) {
		gsvElevation = tmpVal;
	}
	private void GSV_SetAzimuth(int tmpVal) {
		gsvAzimuth = tmpVal;
	}
	private void GSV_SetSnr(int tmpVal) {
		gsvSnr = tmpVal;
	}
	private void GSV_SetSvSecond(int tmpVal) {
		gsvSvsecond = tmpVal;
	}
	private void GSV_SetSvThird(int tmpVal) {
		gsvSvthird = tmpVal;
	}
	private void GSV_SetSvFourth(int tmpVal) {
		gsvSvfourth = tmpVal;
	}

	// $GPGSA Seter
	private void GSA_SetOneMode(String tmpVal) {
		gsaOneMode = tmpVal;
	}
	private void GSA_SetTwoMode(String tmpVal) {
		gsaTwoMode = tmpVal;
	}
	private void GSA_SetPdop(double tmpVal) {
		gsaPdop = tmpVal;
	}
	private void GSA_SetHdop(double tmpVal) {
		gsaHdop = tmpVal;
	}
	private void GSA_SetVdop(double tmpVal) {
		gsaVdop = tmpVal;
	}

	// $GPGST Seter
	private void GST_SetpositionFix(double tmpVal) {
		gstPositionFix = tmpVal;
	}
	private void GST_Setrms(double tmpVal) {
		gstRms = tmpVal;
	}
	private void GST_SetmajorAxis(double tmpVal) {
		gstMajorAxis = tmpVal;
	}
	private void GST_SetminorAxis(double tmpVal) {
		gstMinorAxis = tmpVal;
	}
	private void GST_Setorientation(double tmpVal) {
		gstOrientation = tmpVal;
	}
	private void GST_SetlatError(double tmpVal) {
		gstLaterror = tmpVal;
	}
	private void GST_SetlonError(double tmpVal) {
		gstLonerror = tmpVal;
	}
	private void GST_SetheightError(double tmpVal) {
		gstHeighterror = tmpVal;
	}

	// $GPZDA Seter
	private void ZDA_SetTime(double tmpVal) {
		zdaTime = tmpVal;
	}
	private void ZDA_SetDay(int tmpVal) {
		zdaDay = tmpVal;
	}
	private void ZDA_SetMonth(int tmpVal) {
		zdaMonth = tmpVal;
	}
	private void ZDA_SetYear(int tmpVal) {
		zdaYear = tmpVal;
	}
	private void ZDA_SetLocalHours(int tmpVal) {
		zdaLocalhours = tmpVal;
	}
	private void ZDA_SetLocalMinutes(int tmpVal) {
		zdaLocalminutes = tmpVal;
	}

	// $GPVTG Seter
	private void VTG_SetTrack(double tmpVal) {
		vtgTrack = tmpVal;
	}
	private void VTG_SetMagnetic(double tmpVal) {
		vtgMagnetic = tmpVal;
	}
	private void VTG_SetKnots(double tmpVal) {
		vtgKnots = tmpVal;
	}
	private void VTG_SetK_Per_h(double tmpVal) {
		vtgK_Per_h = tmpVal;
	}
	private void VTG_SetTrack_str(String tmpVal) {
		vtgTrackC = tmpVal;
	}
	private void VTG_SetMagnetic_str(String tmpVal) {
		vtgMagneticC = tmpVal;
	}
	private void VTG_SetKnots_str(String tmpVal) {
		vtgKnotsC = tmpVal;
	}
	private void VTG_SetK_Per_h_str(String tmpVal) {
		vtgK_Per_hC = tmpVal;
	}

	// $GPRMC Seter
	private void RMC_SetrmcUTC(double tmpVal) {
		rmcUTC = tmpVal;
	}
	private void RMC_SetnavWarning(String tmpVal) {
		navWarning = tmpVal;
	}
	private void RMC_SetrmcLat(double tmpVal) {
		rmcLat = tmpVal;
	}
	private void RMC_SetrmcLatC(String tmpVal) {
		rmcLatC = tmpVal;
	}
	private void RMC_SetrmcLon(double tmpVal) {
		rmcLon = tmpVal;
	}
	private void RMC_SetLrmcLonC(String tmpVal) {
		rmcLonC = tmpVal;
	}
	private void RMC_SetrmcKnots(double tmpVal) {
		rmcKnots = tmpVal;
	}
	private void RMC_SetrmcCourse(double tmpVal) {
		rmcCourse = tmpVal;
	}
	private void RMC_SetrmcFixdate(int tmpVal) {
		rmcFixdate = tmpVal;
	}
	/**
	 * Despite its name, this stores the magnetic variation number taken from RMC field 10.
	 */
	private void RMC_SetLonDir(double tmpVal) {
		rmcVariation = tmpVal;
	}
	private void RMC_SetrmcVariationC(String tmpVal) {
		rmcVariationC = tmpVal;
	}


//*********************************
// Geter
//*********************************

	// $GPGGA Geter
	public double GGA_GetTime() {
		return ggaTime;
	}

	public double GGA_GetLat() {
		return ggaLat;
	}

	public String GGA_GetLatDir() {
		return ggaLatdir;
	}

	public double GGA_GetLon() {
		return ggaLon;
	}

	public String GGA_GetLonDir() {
		return ggaLondir;
	}

	/**
	 * Reads 9999 when the quality field was empty or not an integer.
	 */
	public int GGA_GetQuality() {
		return ggaQuality;
	}

	public int GGA_GetNbSat() {
		return ggaNbsat;
	}

	public double GGA_GetHdop() {
		return ggaHdop;
	}

	public double GGA_GetAlt() {
		return ggaAlt;
	}

	public String GGA_GetGeoAlt() {
		return ggaGeoalt;
	}

	public double GGA_GetHeight() {
		return ggaHeight;
	}

	// $GPGSV Geter
	public int GSV_GetMgsCyccle() {
		return gsvMsgcyccle;
	}

	public int GSV_GetMgsNum() {
		return gsvMsgnum;
	}

	public int GSV_GetTotalSV() {
		return gsvTotalSV;
	}

	public int GSV_GetPrnNum() {
		return gsvPrnnum;
	}

	public int GSV_GetElevation() {
		return gsvElevation;
	}

	public int GSV_GetAzimuth() {
		return gsvAzimuth;
	}

	public int GSV_GetSnr() {
		return gsvSnr;
	}

	public int GSV_GetSvSecond() {
		return gsvSvsecond;
	}

	public int GSV_GetSvThird() {
		return gsvSvthird;
	}

	public int GSV_GetSvFourth() {
		return gsvSvfourth;
	}

	// $GPGSA Geter
	public String GSA_GetOneMode() {
		return gsaOneMode;
	}

	public String GSA_GetTwoMode() {
		return gsaTwoMode;
	}

	public double GSA_GetPdop() {
		return gsaPdop;
	}

	public double GSA_GetHdop() {
		return gsaHdop;
	}

	public double GSA_GetVdop() {
		return gsaVdop;
	}

	// $GPGST Geter
	public double GST_gstPositionFix() {
		return gstPositionFix;
	}

	public double GST_gstRms() {
		return gstRms;
	}

	public double GST_gstMajorAxis() {
		return gstMajorAxis;
	}

	public double GST_gstMinorAxis() {
		return gstMinorAxis;
	}

	public double GST_gstOrientation() {
		return gstOrientation;
	}

	public double GST_gstLaterror() {
		return gstLaterror;
	}

	public double GST_gstLonerror() {
		return gstLonerror;
	}

	public double GST_gstHeighterror() {
		return gstHeighterror;
	}

	// $GPZDA Geter
	public double ZDA_GetTime() {
		return zdaTime;
	}

	public int ZDA_GetDay() {
		return zdaDay;
	}

	public int ZDA_GetMonth() {
		return zdaMonth;
	}

	public int ZDA_GetYear() {
		return zdaYear;
	}

	public int ZDA_GetLocalHours() {
		return zdaLocalhours;
	}

	public int ZDA_GetLocalMinutes() {
		return zdaLocalminutes;
	}

	// $GPVTG Geter
	public double VTG_GetTrack() {
		return vtgTrack;
	}

	public double VTG_GetMagnetic() {
		return vtgMagnetic;
	}

	public double VTG_GetKnots() {
		return vtgKnots;
	}

	public double VTG_GetK_Per_h() {
		return vtgK_Per_h;
	}

	public String VTG_GetTrack_str() {
		return vtgTrackC;
	}

	public String VTG_GetMagnetic_str() {
		return vtgMagneticC;
	}

	public String VTG_GetKnots_str() {
		return vtgKnotsC;
	}

	public String VTG_GetK_Per_h_str() {
		return vtgK_Per_hC;
	}

	// $GPRMC Geter
	public double RMC_GetrmcUTC() {
		return rmcUTC;
	}

	public String RMC_GetnavWarning() {
		return navWarning;
	}

	public double RMC_GetrmcLat() {
		return rmcLat;
	}

	public String RMC_GetrmcLatC() {
		return rmcLatC;
	}

	public double RMC_GetrmcLon() {
		return rmcLon;
	}

	public String RMC_GetrmcLonC() {
		return rmcLonC;
	}

	public double RMC_GetrmcKnots() {
		return rmcKnots;
	}

	public double RMC_GetrmcCourse() {
		return rmcCourse;
	}

	/**
	 * Parsed as an int, so leading zeros are lost: a field of 012345 reads back as 12345.
	 */
	public int RMC_GetrmcFixdate() {
		return rmcFixdate;
	}

	/**
	 * Returns the same rmcVariation value as RMC_GetrmcVariation.
	 */
	public double RMC_GetLonDir() {
		return rmcVariation;
	}

	public double RMC_GetrmcVariation() {
		return rmcVariation;
	}

	public String RMC_GetrmcVariationC() {
		return rmcVariationC;
	}


//*********************************
// parser
//*********************************

	// NMEA Parser
	private String NMEA_parser(String rawNMEA) {
		String nmeaHeader;
		// String.split drops trailing empty strings, so the counts below depend on the last piece,
		// which normally carries the checksum, being non-empty.
		String str[] = rawNMEA.split(",");

		// A string with no comma splits into one piece and is reported as NotExists.
		if (str.length > 1) {
			// Header Parse
			if (str[0].contains("GGA")) {
				// 	Data Length Check
				if (str.length == 15) {
					// contains() matches the type anywhere in the header, so any two-letter talker
					// prefix passes; the parser repeats this same header and count test, so its
					// result is true here.
					GGA_parser(rawNMEA);
					nmeaHeader = "GGA";
				} else {
					// A count mismatch stores nothing and only reports the type with the _SplitStr
					// suffix.
					nmeaHeader = "GGA_SplitStr";
				}
			} else if (str[0].contains("GSV")) {
				// 	Data Length Check
				if (str.length == 20) {
					// GSV must split into exactly 20 pieces: header, three counters and four
					// satellite blocks of four fields.
					GSV_parser(rawNMEA);
					nmeaHeader = "GSV";
				} else {
					nmeaHeader = "GSV_SplitStr";
				}
			} else if (str[0].contains("GSA")) {
				// 	Data Length Check
				if (str.length == 18) {
					GSA_parser(rawNMEA);
					nmeaHeader = "GSA";
				} else {
					nmeaHeader = "GSA_SplitStr";
				}
			} else if (str[0].contains("GST")) {
				// 	Data Length Check
				if (str.length == 9) {
					GST_parser(rawNMEA);
					nmeaHeader = "GST";
				} else {
					nmeaHeader = "GST_SplitStr";
				}
			} else if (str[0].contains("ZDA")) {
				// 	Data Length Check
				if (str.length == 7) {
					ZDA_parser(rawNMEA);
					nmeaHeader = "ZDA";
				} else {
					nmeaHeader = "ZDA_SplitStr";
				}
			} else if (str[0].contains("VTG")) {
				// 	Data Length Check
				if (str.length == 9) {
					// This path accepts only nine pieces, while VTG_parser also takes ten, so a
					// ten-piece VTG comes back as VTG_SplitStr here but parses through SetVTG.
					VTG_parser(rawNMEA);
					nmeaHeader = "VTG";
				} else {
					nmeaHeader = "VTG_SplitStr";
				}
			} else if (str[0].contains("RMC")) {
				// 	Data Length Check
				if (str.length == 12) {
					// Exactly twelve pieces here, though RMC_parser accepts twelve or more, so
					// longer RMC sentences parse only through SetRMC.
					RMC_parser(rawNMEA);
					nmeaHeader = "RMC";
				} else {
					nmeaHeader = "RMC_SplitStr";
				}
			} else {
				// A header naming none of the seven types is reported the same way as a string
				// with no comma.
				nmeaHeader = "NotExists";
			}
		} else {
			nmeaHeader = "NotExists";
		}

		return nmeaHeader;
	}

	// $GPGGA Parser
	private boolean GGA_parser(String rawNMEA) {
		// For $GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47 the split gives 15
		// pieces, because the empty piece 13 is kept ahead of the non-empty *47.
		String str[] = rawNMEA.split(",");

		if (str.length == 15) {
			// Header Parse
			if (str[0].contains("GGA")) {
				try {
					// The time stays one number, so 123519 is stored as 123519.0 without splitting
					// out hours, minutes and seconds.
					GGA_SetTime(Double.parseDouble(str[1]));
				} catch (Exception e) {
					GGA_SetTime(Double.NaN);
				}

				try {
					GGA_SetLat(Double.parseDouble(str[2]));
				} catch (Exception e) {
					GGA_SetLat(Double.NaN);
				}

				// Direction letters are kept as text; an empty field is stored as an empty string.
				GGA_SetLatDir(String.valueOf(str[3]));

				try {
					GGA_SetLon(Double.parseDouble(str[4]));
				} catch (Exception e) {
					GGA_SetLon(Double.NaN);
				}

				GGA_SetLonDir(String.valueOf(str[5]));

				try {
					GGA_SetQuality(Integer.parseInt(str[6]));
				} catch (Exception e) {
					// 9999 marks an empty or non-integer field; Integer.parseInt reads 08 as 8.
					GGA_SetQuality(9999);
				}

				try {
					GGA_SetNbSat(Integer.parseInt(str[7]));
				} catch (Exception e) {
					GGA_SetNbSat(9999);
				}

				try {
					GGA_SetHdop(Double.parseDouble(str[8]));
				} catch (Exception e) {
					GGA_SetHdop(Double.NaN);
				}

				try {
					GGA_SetAlt(Double.parseDouble(str[9]));
				} catch (Exception e) {
					GGA_SetAlt(Double.NaN);
				}

				// In the sample sentence this stores M, and field 11 then gives ggaHeight 46.9.
				GGA_SetGeoAlt(String.valueOf(str[10]));

				try {
					GGA_SetGeoHei(Double.parseDouble(str[11]));
				} catch (Exception e) {
					GGA_SetGeoHei(Double.NaN);
				}
				// Pieces 12 to 14 are not read, so the checksum is never checked.
				return true;
			} else {
				return false;
			}
		} else {
			// Logs the actual piece count under the tag LENGTH before rejecting the sentence.
			Log.i("LENGTH", String.valueOf(str.length));
			return false;
		}
	}

	// $GPGSV Parser
	private boolean GSV_parser(String rawNMEA) {
		// A message carrying fewer than four satellite blocks splits into fewer than 20 pieces and
		// is rejected without storing anything.
		String str[] = rawNMEA.split(",");

		if (str.length == 20) {
			if (str[0].contains("GSV")) {
				try {
					GSV_SetMgsCyccle(Integer.parseInt(str[1]));
				} catch (Exception e) {
					GSV_SetMgsCyccle(9999);
				}

				try {
					GSV_SetMgsNum(Integer.parseInt(str[2]));
				} catch (Exception e) {
					GSV_SetMgsNum(9999);
				}

				try {
					GSV_SetTotalSV(Integer.parseInt(str[3]));
				} catch (Exception e) {
					GSV_SetTotalSV(9999);
				}

				// Fields 4 to 7 are the first satellite block: PRN, elevation, azimuth and SNR.
				try {
					GSV_SetPrnNum(Integer.parseInt(str[4]));
				} catch (Exception e) {
					GSV_SetPrnNum(9999);
				}

				try {
					GSV_SetElevation(Integer.parseInt(str[5]));
				} catch (Exception e) {
					GSV_SetElevation(9999);
				}

				try {
					GSV_SetAzimuth(Integer.parseInt(str[6]));
				} catch (Exception e) {
					GSV_SetAzimuth(9999);
				}

				try {
					GSV_SetSnr(Integer.parseInt(str[7]));
				} catch (Exception e) {
					GSV_SetSnr(9999);
				}

				// Fields 8, 9 and 10 go into the Second, Third and Fourth slots; fields 11 to 19
				// are not read.
				try {
					GSV_SetSvSecond(Integer.parseInt(str[8]));
				} catch (Exception e) {
					GSV_SetSvSecond(9999);
				}

				try {
					GSV_SetSvThird(Integer.parseInt(str[9]));
				} catch (Exception e) {
					GSV_SetSvThird(9999);
				}

				try {
					GSV_SetSvFourth(Integer.parseInt(str[10]));
				} catch (Exception e) {
					GSV_SetSvFourth(9999);
				}

				// The checksum sits in piece 19, which is never parsed, so no suffix stripping is
				// needed here.
				return true;
			} else {
				return false;
			}
		} else {
			Log.i("LENGTH", String.valueOf(str.length));
			return false;
		}
	}

	// $GPGSA Parser
	private boolean GSA_parser(String rawNMEA) {
		// For $GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39 the split gives 18 pieces, with the
		// twelve satellite slots at 3 to 14.
		String str[] = rawNMEA.split(",");

		if (str.length == 18) {
			if (str[0].contains("GSA")) {
				// Both mode fields are stored as raw text, with no check of their letters.
				GSA_SetOneMode(String.valueOf(str[1]));
				GSA_SetTwoMode(String.valueOf(str[2]));

				try {
					GSA_SetPdop(Double.parseDouble(str[15]));
				} catch (Exception e) {
					GSA_SetPdop(Double.NaN);
				}

				try {
					GSA_SetHdop(Double.parseDouble(str[16]));
				} catch (Exception e) {
					GSA_SetHdop(Double.NaN);
				}

				try {
					// Drops the last three characters, the star and two checksum digits: 2.1*39
					// becomes 2.1. A piece shorter than three characters makes substring throw,
					// and a piece of exactly three leaves an empty string; both end as NaN.
					GSA_SetVdop(Double.parseDouble(str[17].substring(0, str[17].length() - 3)));
				} catch (Exception e) {
					GSA_SetVdop(Double.NaN);
				}
				return true;
			} else {
				return false;
			}
		} else {
			Log.i("LENGTH", String.valueOf(str.length));
			return false;
		}
	}

	// $GPGST Parser
	private boolean GST_parser(String rawNMEA) {
		// Needs exactly nine pieces: header, fix time and seven error statistics, the last one
		// carrying the checksum.
		String str[] = rawNMEA.split(",");

		if (str.length == 9) {
			if (str[0].contains("GST")) {
				try {
					GST_SetpositionFix(Double.parseDouble(str[1]));
				} catch (Exception e) {
					GST_SetpositionFix(Double.NaN);
				}

				try {
					GST_Setrms(Double.parseDouble(str[2]));
				} catch (Exception e) {
					GST_Setrms(Double.NaN);
				}

				try {
					GST_SetmajorAxis(Double.parseDouble(str[3]));
				} catch (Exception e) {
					GST_SetmajorAxis(Double.NaN);
				}

				try {
					GST_SetminorAxis(Double.parseDouble(str[4]));
				} catch (Exception e) {
					GST_SetminorAxis(Double.NaN);
				}

				try {
					GST_Setorientation(Double.parseDouble(str[5]));
				} catch (Exception e) {
					GST_Setorientation(Double.NaN);
				}

				try {
					GST_SetlatError(Double.parseDouble(str[6]));
				} catch (Exception e) {
					GST_SetlatError(Double.NaN);
				}

				try {
					GST_SetlonError(Double.parseDouble(str[7]));
				} catch (Exception e) {
					GST_SetlonError(Double.NaN);
				}

				try {
					// Removes the three-character checksum suffix first, so 22.0*58 parses as
					// 22.0.
					GST_SetheightError(Double.parseDouble(str[8].substring(0, str[8].length() - 3)));
				} catch (Exception e) {
					GST_SetheightError(Double.NaN);
				}

				return true;
			} else {
				return false;
			}
		} else {
			Log.i("LENGTH", String.valueOf(str.length));
			return false;
		}
	}

	// $GPZDA Parser
	private boolean ZDA_parser(String rawNMEA) {
		// Needs exactly seven pieces: header, time, day, month, year, and the two local zone
		// fields.
		String str[] = rawNMEA.split(",");

		if (str.length == 7) {
			if (str[0].contains("ZDA")) {
				try {
					ZDA_SetTime(Double.parseDouble(str[1]));
				} catch (Exception e) {
					ZDA_SetTime(Double.NaN);
				}

				try {
					ZDA_SetDay(Integer.parseInt(str[2]));
				} catch (Exception e) {
					ZDA_SetDay(9999);
				}

				try {
					ZDA_SetMonth(Integer.parseInt(str[3]));
				} catch (Exception e) {
					ZDA_SetMonth(9999);
				}

				try {
					ZDA_SetYear(Integer.parseInt(str[4]));
				} catch (Exception e) {
					ZDA_SetYear(9999);
				}

				try {
					ZDA_SetLocalHours(Integer.parseInt(str[5]));
				} catch (Exception e) {
					ZDA_SetLocalHours(9999);
				}

				try {
					// The last piece also carries the checksum, so 00*60 is cut to 00 and stored
					// as 0.
					ZDA_SetLocalMinutes(Integer.parseInt(str[6].substring(0, str[6].length() - 3)));
				} catch (Exception e) {
					ZDA_SetLocalMinutes(9999);
				}

				return true;
			} else {
				return false;
			}
		} else {
			Log.i("LENGTH", String.valueOf(str.length));
			return false;
		}
	}

	// $GPVTG Parser
	private boolean VTG_parser(String rawNMEA) {
		String str[] = rawNMEA.split(",");

		// Accepts nine or ten pieces; with ten, piece 9 is not read.
		if (str.length == 9 || str.length == 10) {
			if (str[0].contains("VTG")) {
				try {
					VTG_SetTrack(Double.parseDouble(str[1]));
				} catch (Exception e) {
					VTG_SetTrack(Double.NaN);
				}
				// Each unit or reference letter is stored as raw text next to its number.
				VTG_SetTrack_str(String.valueOf(str[2]));

				try {
					VTG_SetMagnetic(Double.parseDouble(str[3]));
				} catch (Exception e) {
					VTG_SetMagnetic(Double.NaN);
				}
				VTG_SetMagnetic_str(String.valueOf(str[4]));

				try {
					VTG_SetKnots(Double.parseDouble(str[5]));
				} catch (Exception e) {
					VTG_SetKnots(Double.NaN);
				}
				VTG_SetKnots_str(String.valueOf(str[6]));

				try {
					VTG_SetK_Per_h(Double.parseDouble(str[7]));
				} catch (Exception e) {
					VTG_SetK_Per_h(Double.NaN);
				}
				// Stored as split with no suffix stripping, so with nine pieces the value includes
				// the checksum, for example K*48.
				VTG_SetK_Per_h_str(String.valueOf(str[8]));

				return true;
			} else {
				return false;
			}
		} else {
			Log.i("LENGTH", String.valueOf(str.length));
			return false;
		}
	}

	// $GPRMC Parser
	private boolean RMC_parser(String rawNMEA) {
		String str[] = rawNMEA.split(",");

		// Accepts twelve or more pieces; anything past piece 11 is not read.
		if (str.length >= 12) {
			if (str[0].contains("RMC")) {
				try {
					RMC_SetrmcUTC(Double.parseDouble(str[1]));
				} catch (Exception e) {
					RMC_SetrmcUTC(Double.NaN);
				}
				// The status letter from field 2 is stored as raw text.
				RMC_SetnavWarning(String.valueOf(str[2]));

				try {
					RMC_SetrmcLat(Double.parseDouble(str[3]));
				} catch (Exception e) {
					RMC_SetrmcLat(Double.NaN);
				}
				RMC_SetrmcLatC(String.valueOf(str[4]));

				try {
					RMC_SetrmcLon(Double.parseDouble(str[5]));
				} catch (Exception e) {
					RMC_SetrmcLon(Double.NaN);
				}
				RMC_SetLrmcLonC(String.valueOf(str[6]));

				try {
					RMC_SetrmcKnots(Double.parseDouble(str[7]));
				} catch (Exception e) {
					RMC_SetrmcKnots(Double.NaN);
				}

				try {
					RMC_SetrmcCourse(Double.parseDouble(str[8]));
				} catch (Exception e) {
					RMC_SetrmcCourse(Double.NaN);
				}

				try {
					// Only the integer form is kept, so a non-numeric date field becomes 9999.
					RMC_SetrmcFixdate(Integer.parseInt(str[9]));
				} catch (Exception e) {
					RMC_SetrmcFixdate(9999);
				}

				try {
					// Field 10, the variation number, is stored in rmcVariation even though the
					// setter is named LonDir.
					RMC_SetLonDir(Double.parseDouble(str[10]));
				} catch (Exception e) {
					RMC_SetLonDir(Double.NaN);
				}
				// Strips any "*hh" checksum suffix before storing the text.
				RMC_SetrmcVariationC(str[11].split("\\*")[0]);

				// Reaching here means every RMC field was overwritten, each with either a parsed
				// value or its sentinel.
				return true;
			} else {
				return false;
			}
		} else {
			Log.i("LENGTH", String.valueOf(str.length));
			return false;
		}
	}
}
