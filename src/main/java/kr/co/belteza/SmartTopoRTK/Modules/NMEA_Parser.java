/*
 * Parses comma-separated NMEA sentence lines of the GGA, GSV, GSA, GST, ZDA, VTG and RMC kinds
 * into per-kind fields held in one instance, which the getters then read back. NMEA_parser splits
 * a line, picks the kind by searching the first part for the three-letter ID, checks the part
 * count and hands the whole line to the matching per-kind parser, returning a text label. The
 * public Set methods reach the same parsers directly and return their boolean instead. A parser
 * that passes its count and ID checks writes all of its own fields, putting NaN, 0, 9999 or a
 * placeholder in place of any value that fails to parse. When either check fails it writes
 * nothing, so the getters keep returning the previous values, or Java defaults for a kind not yet
 * parsed.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

public class NMEA_Parser {

	private String nmea_str;
	
	/**
	 * GGA values from the last accepted GGA line; the doubles become NaN when their field fails to
	 * parse, while quality and satellite count become 0.
	 */
	private double ggaTime;				//UTC of Position.
	private double ggaLat;					//Latitude
	private String ggaLatdir; 	    			//Latitude direction. N = North, S = South
	private double ggaLon; 					//Longitude
	private String ggaLondir;				//Longitude direction. E = East, W = West
	private int ggaQuality;				//GPS Quality indication
	private int ggaNbsat;					//Number of SVs in use
	private double ggaHdop;				//Horizontal Dilution of Precision
	private double ggaAlt;		 	    		//Orthometric height(MSL reference)
	private String ggaGeoalt;				//Unit of altitude, meters
	private double ggaHeight;    			//Geoid separation
	
	/**
	 * GSV values from the last accepted GSV line; each becomes 9999 when its field fails to parse,
	 * and only parts 1 to 10 of the line are kept.
	 */
	private int gsvMsgcyccle;			//Total number of messages
	private int gsvMsgnum;					//Message number
	private int gsvTotalSV;				//Satellites in View
	private int gsvPrnnum;				//Satellite ID number
	private int gsvElevation;				//Elevation in degrees
	private int gsvAzimuth;			        //Azimuth in degrees to true north
	private int gsvSnr;					//SNR in db. More is better. 0-99 dB
	/**
	 * These three hold the single integers found in parts 8, 9 and 10 of the line, in that order.
	 */
	private int gsvSvsecond;				//Repeat of items 1-4
	private int gsvSvthird;				//Repeat of items 1-4
	private int gsvSvfourth;				//Repeat of items 1-4
	
	/**
	 * Both modes are stored as the raw text of parts 1 and 2; the three DOP values become NaN when
	 * unparsable.
	 */
	private String gsaOneMode;			//A=Auto selection, M=Forced to operate in 2D or3D
	private String gsaTwoMode;				//1=Fix not available, 2=2D, 3=3D
	private double gsaPdop;				//PDOP
	private double gsaHdop;				//HDOP
	private double gsaVdop;			        //VDOP
	
	/**
	 * Filled from parts 1 to 8 of a GST line in declaration order, each NaN when unparsable.
	 */
	private double gstPositionFix;			//Position (latitude and longitude) RMS value
	private double gstRms;				//Range rms
	private double gstMajorAxis;			//Std dev ellipse semi-major axis
	private double gstMinorAxis;   	 		//Std dev ellipse semi-minor axis
	private double gstOrientation;   		//Error ellipse orientation
	private double gstLaterror;			//Latitude Error
	private double gstLonerror;   	    		//Longitude Error
	private double gstHeighterror;   	 		//Height Error
	
	/**
	 * zdaTime keeps part 1 as text rather than a number, becoming "000000" only when reading that
	 * part throws; the integers fall back to 9999.
	 */
	private String zdaTime;   				//Fix taken ZDA UTC
	private int zdaDay;
	private int zdaMonth;
	private int zdaYear;
	private int zdaLocalhours;
	private int zdaLocalminutes;
	
	/**
	 * VTG numbers and, after each, the raw text of the part that follows it in the line.
	 */
	private double vtgTrack;
	private double vtgMagnetic;
	private double vtgKnots;
	private double vtgK_Per_h;
	private String vtgTrackC;
	private String vtgMagneticC;
	private String vtgKnotsC;
	private String vtgK_Per_hC;	
	
	/**
	 * RMC values; doubles fall back to NaN and the fix date to 9999.
	 */
	private double rmcUTC;				//UTC fix time
	private String navWarning;			//"A" = data valid
	private double rmcLat;					//Current latitude
	private String rmcLatC;				//"N" = north, "S" south
	private double rmcLon;				//Current longitude
	private String rmcLonC;				//"E" = east, "W" = west
	private double rmcKnots;				//Speed over ground in knots
	private double rmcCourse;				//True course made good
	/**
	 * Stored as an int, so any leading zero of the field is lost.
	 */
	private int rmcFixdate;				//Fix date
	/**
	 * Written by RMC_SetLonDir and read by both RMC_GetLonDir and RMC_GetrmcVariation.
	 */
	private double rmcVariation;   			//variation
	private String rmcVariationC;			//"E" = easterly, "W" = west
	
	
	
	/**
	 * Parses a GGA line without NMEA_parser's dispatch; returns false and stores nothing unless
	 * the line splits into 15 parts and its first part contains "GGA".
	 */
	public boolean SetGGA(String inputStr) {
		return GGA_parser(inputStr);
	}
	
	/**
	 * Returns false and stores nothing unless the line splits into exactly 20 parts with "GSV" in
	 * the first.
	 */
	public boolean SetGSV(String inputStr) {
		return GSV_parser(inputStr);
	}
	
	/**
	 * Unlike the dispatch in NMEA_parser, which forwards only 18-part GSA lines, this route also
	 * accepts 19 parts.
	 */
	public boolean SetGSA(String inputStr) {
		return GSA_parser(inputStr);
	}
	
	/**
	 * Needs exactly 9 parts with "GST" in the first part.
	 */
	public boolean SetGST(String inputStr) {
		return GST_parser(inputStr);
	}
	/**
	 * Needs exactly 7 parts with "ZDA" in the first part.
	 */
	public boolean SetZDA(String inputStr) {
		return ZDA_parser(inputStr);
	}
	/**
	 * Needs exactly 9 parts with "VTG" in the first part.
	 */
	public boolean SetVTG(String inputStr) {
		return VTG_parser(inputStr);
	}
	/**
	 * Needs exactly 13 parts with "RMC" in the first part.
	 */
	public boolean SetRMC(String inputStr) {
		return RMC_parser(inputStr);
	}
	
	/**
	 * Returns the kind label on success, "<kind>_SplitStr" for a known kind with the wrong part
	 * count, or "NotExists".
	 */
	public String SetNMEA(String inputStr) {
		return NMEA_parser(inputStr);
	}
	
	private void GGA_SetTime(double data) {
		ggaTime = data;
	}
	private void GGA_SetLat(double data) {
		ggaLat = data;
	}
	private void GGA_SetLatDir(String data) {
		ggaLatdir = data;
	}
	private void GGA_SetLon(double data) {
		ggaLon = data;
	}
	private void GGA_SetLonDir(String data) {
		ggaLondir = data;
	}
	private void GGA_SetQuality(int data) {
		ggaQuality = data;
	}
	private void GGA_SetNbSat(int data) {
		ggaNbsat = data;
	}
	private void GGA_SetHdop(double data) {
		ggaHdop = data;
	}
	private void GGA_SetAlt(double data) {
		ggaAlt = data;
	}
	private void GGA_SetGeoAlt(String data) {
		ggaGeoalt = data;
	}
	private void GGA_SetGeoHei(double data) {
		ggaHeight = data;
	}
	
	private void GSV_SetMgsCyccle(int data) {
		gsvMsgcyccle = data;
	}
	private void GSV_SetMgsNum(int data) {
		gsvMsgnum = data;
	}
	private void GSV_SetTotalSV(int data) {
		gsvTotalSV = data;
	}
	private void GSV_SetPrnNum(int data) {
		gsvPrnnum = data;
	}
	private void GSV_SetElevation(int data) {
		gsvElevation = data;
	}
	private void GSV_SetAzimuth(int data) {
		gsvAzimuth = data;
	}
	private void GSV_SetSnr(int data) {
		gsvSnr = data;
	}
	private void GSV_SetSvSecond(int data) {
		gsvSvsecond = data;
	}
	private void GSV_SetSvThird(int data) {
		gsvSvthird = data;
	}
	private void GSV_SetSvFourth(int data) {
		gsvSvfourth = data;
	}
	
	private void GSA_SetOneMode(String data) {
		gsaOneMode = data;
	}
	private void GSA_SetTwoMode(String data) {
		gsaTwoMode = data;
	}
	private void GSA_SetPdop(double data) {
		gsaPdop = data;
	}
	private void GSA_SetHdop(double data) {
		gsaHdop = data;
	}
	private void GSA_SetVdop(double data) {
		gsaVdop = data;
	}
	
	private void GST_SetpositionFix(double inputStr) {
		gstPositionFix = inputStr;
	}
	private void GST_Setrms(double inputStr) {
		gstRms = inputStr;
	}
	private void GST_SetmajorAxis(double inputStr) {
		gstMajorAxis = inputStr;
	}
	private void GST_SetminorAxis(double inputStr) {
		gstMinorAxis = inputStr;
	}
	private void GST_Setorientation(double inputStr) {
		gstOrientation = inputStr;
	}
	private void GST_SetlatError(double inputStr) {
		gstLaterror = inputStr;
	}
	private void GST_SetlonError(double inputStr) {
		gstLonerror = inputStr;
	}
	private void GST_SetheightError(double inputStr) {
		gstHeighterror = inputStr;
	}
	
	private void ZDA_SetTime(String inputStr) {
		zdaTime = inputStr;
	}
	private void ZDA_SetDay(int data) {
		zdaDay = data;
	}
	private void ZDA_SetMonth(int data) {
		zdaMonth = data;
	}
	private void ZDA_SetYear(int data) {
		zdaYear = data;
	}
	private void ZDA_SetLocalHours(int data) {
		zdaLocalhours = data;
	}
	private void ZDA_SetLocalMinutes(int data) {
		zdaLocalminutes = data;
	}
	
	private void VTG_SetTrack(double data) {
		vtgTrack = data;
	}
	private void VTG_SetMagnetic(double data) {
		vtgMagnetic = data;
	}
	private void VTG_SetKnots(double data) {
		vtgKnots = data;
	}
	private void VTG_SetK_Per_h(double data) {
		vtgK_Per_h = data;
	}
	private void VTG_SetTrack_str(String inputStr) {
		vtgTrackC = inputStr;
	}
	private void VTG_SetMagnetic_str(String inputStr) {
		vtgMagneticC = inputStr;
	}
	private void VTG_SetKnots_str(String inputStr) {
		vtgKnotsC = inputStr;
	}
	private void VTG_SetK_Per_h_str(String inputStr) {
		vtgK_Per_hC = inputStr;
	}
	
	private void RMC_SetrmcUTC(double inputStr) {
		rmcUTC = inputStr;
	}
	private void RMC_SetnavWarning(String inputStr) {
		navWarning = inputStr;
	}
	private void RMC_SetrmcLat(double inputStr) {
		rmcLat = inputStr;
	}
	private void RMC_SetrmcLatC(String inputStr) {
		rmcLatC = inputStr;
	}
	private void RMC_SetrmcLon(double inputStr) {
		rmcLon = inputStr;
	}
	private void RMC_SetLrmcLonC(String inputStr) {
		rmcLonC = inputStr;
	}
	private void RMC_SetrmcKnots(double inputStr) {
		rmcKnots = inputStr;
	}
	private void RMC_SetrmcCourse(double inputStr) {
		rmcCourse = inputStr;
	}
	private void RMC_SetrmcFixdate(int data) {
		rmcFixdate = data;
	}
	/**
	 * Writes rmcVariation, the value parsed from RMC part 10.
	 */
	private void RMC_SetLonDir(double inputStr) {
		rmcVariation = inputStr;
	}
	private void RMC_SetrmcVariationC(String inputStr) {
		rmcVariationC = inputStr;
	}
	
	// GGA functions -

	
	public double GGA_GetTime() {
		// Part 1 parsed as a plain double with no conversion, so "123519" reads back as 123519.0.
		return ggaTime;
	}
	
	public double GGA_GetLat() {
		// Part 2 as received, unsigned; the hemisphere is only in GGA_GetLatDir.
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
	
	public int GGA_GetQuality() {
		// 0 is returned both for a field that reads 0 and for one that failed to parse.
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
	
	// GSV functions - 

	
	public int GSV_GetMgsCyccle() {
		// Any of the GSV getters returns 9999 when its field failed to parse.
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
	
	//GSA functions - 
	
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
	
	//GST functions - 
	
	public double GST_gstPositionFix() {
		// The GST getters return NaN for a field that failed to parse.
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
	
	//ZDA funtions -
	
	public String ZDA_GetTime() {
		// Raw text of ZDA part 1, or "000000" when that part was shorter than two characters.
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
		// Minutes with the three trailing characters of the last part cut off, or 9999.
		return zdaLocalminutes;
	}
	
	// VTG functions -
	
	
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
	
	// RMC functions - 

	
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
	
	public int RMC_GetrmcFixdate() {
		// 9999 when the date part was empty or unparsable.
		return rmcFixdate;
	}
	
	/**
	 * Returns rmcVariation, the same value as RMC_GetrmcVariation.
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
	
	
	
	private String NMEA_parser(String inputStr)
	{
		// split drops trailing empty strings, so a line ending in empty fields yields fewer parts
		// and falls into a _SplitStr branch; a null line throws NullPointerException here, which
		// is not caught.
		String[] splitStr = inputStr.split(",");
		
		String resultStr = "";
		
		// A line with no comma gives a single part and is reported as NotExists.
		if (splitStr.length > 1 ) {
			
			// contains matches the ID anywhere in the first part, so any talker prefix such as
			// "$GP" or "$GN" passes; the first branch whose ID matches is taken.
			if (splitStr[0].contains("GGA"))
			{
				// E.g. "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47" gives
				// 15 parts, the inner empty field counting because a non-empty part follows it.
				if (splitStr.length == 15)
				{
					// With count and ID already checked, GGA_parser returns true here; resultStr
					// would stay empty only if it returned false.
					if (GGA_parser(inputStr) == true)
					{
						resultStr = "GGA";
					}
				}
				else
				{
					resultStr = "GGA_SplitStr";
				}

			}
			else if (splitStr[0].contains("GSV"))
			{
				// Any count other than 20 gets GSV_SplitStr, although GSV_parser itself reads only
				// parts 1 to 10.
				if (splitStr.length == 20)
				{
					if (GSV_parser(inputStr) == true)
					{
						resultStr = "GSV";
					}
				}
				else
				{
					resultStr = "GSV_SplitStr";
				}

			}
			else if (splitStr[0].contains("GSA"))
			{
				// Only 18 parts are forwarded here, while GSA_parser would also take 19.
				if (splitStr.length == 18)
				{
					if (GSA_parser(inputStr) == true)
					{
						resultStr = "GSA";
					}
				}
				else
				{
					resultStr = "GSA_SplitStr";
				}

			}
			else if (splitStr[0].contains("GST"))
			{
				if (splitStr.length == 9)
				{
					if (GST_parser(inputStr) == true)
					{
						resultStr = "GST";
					}
				}
				else
				{
					resultStr = "GST_SplitStr";
				}

			}
			else if (splitStr[0].contains("ZDA"))
			{
				if (splitStr.length == 7)
				{
					if (ZDA_parser(inputStr) == true)
					{
						resultStr = "ZDA";
					}
				}
				else
				{
					resultStr = "ZDA_SplitStr";
				}

			}
			else if (splitStr[0].contains("VTG"))
			{
				if (splitStr.length == 9)
				{
					if (VTG_parser(inputStr) == true)
					{
						resultStr = "VTG";
					}
				}
				else
				{
					resultStr = "VTG_SplitStr";
				}

			}
			else if (splitStr[0].contains("RMC"))
			{
				// RMC_parser's boolean is ignored and the label set regardless; with the count and
				// ID already checked, that boolean is true.
				if (splitStr.length == 13)
				{
					RMC_parser(inputStr);
					resultStr = "RMC";
				}
				else
				{
					resultStr = "RMC_SplitStr";
				}

			}
			else
			{
				// First part carries none of the seven IDs.
				resultStr = "NotExists";
			}
		}
		else
		{
			resultStr = "NotExists";
		}
		
		return resultStr;
	}
	

	
	private boolean GGA_parser(String inputStr)
	{		
		boolean resultYn = true;
		
		String[] oldstring = inputStr.split(",");
		
		// Both checks must pass before any field is touched, so a rejected line leaves the
		// previous GGA values in place.
		if( oldstring.length == 15 )
		{
			if ( oldstring[0].contains("GGA") )
			{
				try
				{
					// An empty or non-numeric field throws NumberFormatException, and the catch
					// stores NaN instead.
					GGA_SetTime(Double.parseDouble(oldstring[1]));
				}
				catch( Exception e )
				{
					GGA_SetTime(Double.NaN);
				}
				try
				{
					GGA_SetLat(Double.parseDouble(oldstring[2]));
				}
				catch( Exception e )
				{
					GGA_SetLat(Double.NaN);
				}
				
				// Split never yields null elements, so String.valueOf returns the part unchanged
				// and an empty field stays an empty string.
				GGA_SetLatDir(String.valueOf(oldstring[3]));
				
				try
				{
					GGA_SetLon(Double.parseDouble(oldstring[4]));
				}
				catch( Exception e )
				{
					GGA_SetLon(Double.NaN);
				}
				
				GGA_SetLonDir(String.valueOf(oldstring[5]));
				
				try
				{
					// Integer.parseInt rejects decimals and empty text; either case stores 0.
					GGA_SetQuality(Integer.parseInt(oldstring[6]));
				}
				catch( Exception e )
				{
					GGA_SetQuality(0);
				}
				
				try
				{															
					GGA_SetNbSat(Integer.parseInt(oldstring[7]));
				}
				catch ( Exception e )
				{
					GGA_SetNbSat(0);
				}
				
				try
				{
					GGA_SetHdop(Double.parseDouble(oldstring[8]));
				}
				catch( Exception e )
				{
					GGA_SetHdop(Double.NaN);
				}
				
				try
				{
					GGA_SetAlt(Double.parseDouble(oldstring[9]));
				}
				catch ( Exception e )
				{
					GGA_SetAlt(Double.NaN);
				}
				
				// Part 10 is stored as raw text next to the altitude from part 9.
				GGA_SetGeoAlt(String.valueOf(oldstring[10]));
				
				try
				{
					// Part 11 is the last one read; parts 12 to 14 are not read.
					GGA_SetGeoHei(Double.parseDouble(oldstring[11]));
				}
				catch ( Exception e )
				{
					GGA_SetGeoHei(Double.NaN);
				}
				
				
				
				
			}
			else
			{
				resultYn = false;
			}
		}
		else
		{
			resultYn = false;
		}
		
		return resultYn;
	}
	
	
	private boolean GSV_parser(String inputStr)
	{
		boolean resultYn = true;
		String[] oldstring = inputStr.split(",");
		
		// Exactly 20 parts are required even though parts 11 to 19 are never read.
		if( oldstring.length == 20 )
		{
			if ( oldstring[0].contains("GSV") )
			{									
				try
				{										
					// E.g. an empty part 1 throws NumberFormatException and 9999 is stored; the
					// same fallback applies to every GSV field below.
					GSV_SetMgsCyccle(Integer.parseInt(oldstring[1]));
				}
				catch ( Exception e )
				{
					GSV_SetMgsCyccle(9999);
				}
				try
				{										
					GSV_SetMgsNum(Integer.parseInt(oldstring[2]));
				}
				catch ( Exception e )
				{
					GSV_SetMgsNum(9999);
				}
				try
				{													
					GSV_SetTotalSV(Integer.parseInt(oldstring[3]));
				}
				catch ( Exception e )
				{
					GSV_SetTotalSV(9999);
				}
				try
				{										
					GSV_SetPrnNum(Integer.parseInt(oldstring[4]));
				}
				catch ( Exception e )
				{
					GSV_SetPrnNum(9999);
				}

				try
				{										
					GSV_SetElevation(Integer.parseInt(oldstring[5]));
				}
				catch ( Exception e )
				{
					GSV_SetElevation(9999);
				}

				try
				{										
					GSV_SetAzimuth(Integer.parseInt(oldstring[6]));
				}
				catch ( Exception e )
				{
					GSV_SetAzimuth(9999);
				}

				try
				{										
					GSV_SetSnr(Integer.parseInt(oldstring[7]));
				}
				catch ( Exception e )
				{
					GSV_SetSnr(9999);
				}
				
				try
				{										
					// Parts 8, 9 and 10 each go to their own field as single integers, continuing
					// in line order after the SNR from part 7.
					GSV_SetSvSecond(Integer.parseInt(oldstring[8]));
				}
				catch ( Exception e )
				{
					GSV_SetSvSecond(9999);
				}
				try
				{										
					GSV_SetSvThird(Integer.parseInt(oldstring[9]));
				}
				catch ( Exception e )
				{
					GSV_SetSvThird(9999);
				}
				
				try
				{										
					GSV_SetSvFourth(Integer.parseInt(oldstring[10]));
				}
				catch ( Exception e )
				{
					GSV_SetSvFourth(9999);
				}
			}
			else
			{
				resultYn = false;
			}
		}
		else
		{
			resultYn = false;
		}
		
		return resultYn;
		
	}
	
	private boolean GSA_parser(String inputStr)
	{
		boolean  resultYn = true;
		String [] oldstring = inputStr.split(",");
		// Holds the parsed VDOP before it is stored; boxed Double, starting as NaN.
		Double checksum = Double.NaN;
		
		// Either count is accepted; a 19th part, when present, is not read.
		if( oldstring.length == 18 || oldstring.length == 19 )
		{
			if ( oldstring[0].contains("GSA") )
			{
				// Parts 3 to 14 between the modes and the PDOP are skipped.
				GSA_SetOneMode(String.valueOf(oldstring[1]));
				
				GSA_SetTwoMode(String.valueOf(oldstring[2]));
				
				try
				{
					GSA_SetPdop(Double.parseDouble(oldstring[15]));
				}
				catch ( Exception e )
				{
					GSA_SetPdop(Double.NaN);
				}

				try
				{
					GSA_SetHdop(Double.parseDouble(oldstring[16]));
				}
				catch ( Exception e )
				{
					GSA_SetHdop(Double.NaN);
				}

				// E.g. " 1.3*39" trims to "1.3*39", splits on the literal asterisk to "1.3" and
				// stores 1.3; a part with no asterisk is parsed whole.
				try
				{
					// VDOP field carries the "*hh" checksum suffix
					checksum =	Double.parseDouble(oldstring[17].trim().split("\\*")[0]); 
					GSA_SetVdop(checksum);
				}
				catch ( Exception e )
				{
					GSA_SetVdop(Double.NaN);
				}
				
			}
			else
			{
				resultYn	= false;
			}
		}
		else
		{
			resultYn    = false;
		}
		
		return resultYn;
		
	}
	
	private boolean GST_parser(String inputStr)
	{
		boolean  resultYn = true;
		String [] oldstring = inputStr.split(",");
		Double checksum = Double.NaN;

		// Exactly 9 parts; part 8 carries the checksum and gets special handling below.
		if( oldstring.length == 9 )
		{
			if ( oldstring[0].contains("GST") )
			{
				try
				{
					GST_SetpositionFix(Double.parseDouble(oldstring[1]));
				}
				catch ( Exception e )
				{
					GST_SetpositionFix(Double.NaN);
				}

				try
				{
					GST_Setrms(Double.parseDouble(oldstring[2]));
				}
				catch ( Exception e )
				{
					GST_Setrms(Double.NaN);
				}
				try
				{
					GST_SetmajorAxis(Double.parseDouble(oldstring[3]));
				}
				catch ( Exception e )
				{
					GST_SetmajorAxis(Double.NaN);
				}
				
				try
				{
					GST_SetminorAxis(Double.parseDouble(oldstring[4]));
				}
				catch ( Exception e )
				{
					GST_SetminorAxis(Double.NaN);
				}
				try
				{
					GST_Setorientation(Double.parseDouble(oldstring[5]));
				}
				catch ( Exception e )
				{
					GST_Setorientation(Double.NaN);
				}
				try
				{
					GST_SetlatError(Double.parseDouble(oldstring[6]));
				}
				catch ( Exception e )
				{
					GST_SetlatError(Double.NaN);
				}
				
				try
				{
					GST_SetlonError(Double.parseDouble(oldstring[7]));
				}
				catch ( Exception e )
				{
					GST_SetlonError(Double.NaN);
				}
				
				// E.g. "0.3*5D" has length 6, so substring(0, 3) gives "0.3" and 0.3 is stored.
				try
				{
					// Strip the trailing "*hh" checksum
					checksum = Double.parseDouble(oldstring[8].substring(0, oldstring[8].length() - 3));
					
					GST_SetheightError(checksum);
				}
				catch ( Exception e )
				{
					// Reached when the cut text fails to parse or the part is under 3 characters,
					// which makes substring throw; e.g. "1.2" cuts to "", fails, and splitting on
					// the asterisk then yields "1.2".
					try
					{
						checksum =	Double.parseDouble(oldstring[8].trim().split("\\*")[0]); 
						GST_SetheightError(checksum);
					}
					catch ( Exception e1 )
					{
						GST_SetheightError(Double.NaN);
					}

				}				
				
			}
			else
			{
				resultYn	= false;
			}
		}
		else
		{
			resultYn    = false;
		}
		
		return resultYn;
		
	}
	
	private boolean ZDA_parser(String inputStr)
	{
		boolean  resultYn = true;
		String [] oldstring = inputStr.split(",");
		
		// Exactly 7 parts; the last, part 6, carries the checksum.
		if( oldstring.length == 7 )
		{
			if ( oldstring[0].contains("ZDA") )
			{
				try
				{
					// substring(0, 2) throws for a part shorter than two characters, so an empty
					// time field lands in the catch and becomes "000000".
					if (oldstring[1].substring(0, 2).equals("00"))
					{	
						oldstring[1] = "00" + oldstring[1].substring(2, oldstring[1].length());
						
						ZDA_SetTime(oldstring[1]);
					}
					else
					{
						ZDA_SetTime(oldstring[1]);
					}
				}
				catch ( Exception e )
				{
					ZDA_SetTime("000000");
				}
				
				
				try
				{
					// Day, month, year and local hours fall back to 9999 independently, so one bad
					// field does not affect the others.
					ZDA_SetDay(Integer.parseInt(oldstring[2]));
				}
				catch ( Exception e )
				{
					ZDA_SetDay(9999);
				}
				
				try
				{
					ZDA_SetMonth(Integer.parseInt(oldstring[3]));
				}
				catch ( Exception e )
				{
					ZDA_SetMonth(9999);
				}
				
				try
				{
					ZDA_SetYear(Integer.parseInt(oldstring[4]));
				}
				catch ( Exception e )
				{
					ZDA_SetYear(9999);
				}
				try
				{
					ZDA_SetLocalHours(Integer.parseInt(oldstring[5]));
				}
				catch ( Exception e )
				{
					ZDA_SetLocalHours(9999);
				}
				
				try
				{
					// Cutting 3 characters from "00*7E" leaves "00" and stores 0; a part under 3
					// characters makes substring throw and stores 9999.
					ZDA_SetLocalMinutes( Integer.parseInt( oldstring[6].substring(0, oldstring[6].length() - 3)));
				}
				catch ( Exception e )
				{
					ZDA_SetLocalMinutes(9999);
				}
				
			}
			else
			{
				resultYn	= false;
			}
		}
		else
		{
			resultYn    = false;
		}
		
		return resultYn;
		
	}
	
	private boolean VTG_parser(String inputStr)
	{
		boolean  resultYn = true;
		String [] oldstring = inputStr.split(",");
		
		// Exactly 9 parts: four numbers, each followed by one text part.
		if( oldstring.length == 9 )
		{
			if ( oldstring[0].contains("VTG") )
			{
				try
				{
					VTG_SetTrack(Double.parseDouble(oldstring[1]));
				}
				catch ( Exception e )
				{
					VTG_SetTrack(Double.NaN);
				}
				
				// The text parts are stored raw and never checked, so an unexpected letter is kept
				// as is.
				VTG_SetTrack_str(String.valueOf(oldstring[2]));
				
				try
				{
					VTG_SetMagnetic(Double.parseDouble(oldstring[3]));
				}
				catch ( Exception e )
				{
					VTG_SetMagnetic(Double.NaN);
				}
				
				VTG_SetMagnetic_str(String.valueOf(oldstring[4]));
				
				try
				{
					VTG_SetKnots(Double.parseDouble(oldstring[5]));
				}
				catch ( Exception e )
				{
					VTG_SetKnots(Double.NaN);
				}
				
				VTG_SetKnots_str(String.valueOf(oldstring[6]));
				
				try
				{
					VTG_SetK_Per_h(Double.parseDouble(oldstring[7]));
				}
				catch ( Exception e )
				{
					VTG_SetK_Per_h(Double.NaN);
				}
				
				// The last part is stored whole, so any "*hh" suffix on it stays in vtgK_Per_hC.
				VTG_SetK_Per_h_str(String.valueOf(oldstring[8]));
				
			}
			else
			{
				resultYn	= false;
			}
		}
		else
		{
			resultYn    = false;
		}
		
		return resultYn;
		
	}
	
	/**
	 * Accepts 13 parts with "RMC" in the tag. Doubles become NaN and the date becomes 9999 when
	 * they cannot be parsed. Field 12, the mode indicator, is skipped.
	 */
	private boolean RMC_parser(String inputStr)
	{
		boolean  resultYn = true;
		String [] oldstring = inputStr.split(",");
		
		// A line with a different part count leaves all RMC fields as they were.
		if( oldstring.length == 13 )
		{
			if ( oldstring[0].contains("RMC") )
			{
				try
				{
					// Kept as the raw hhmmss number, e.g. "123519" becomes 123519.0.
					RMC_SetrmcUTC(Double.parseDouble(oldstring[1]));
				}
				catch ( Exception e )
				{
					RMC_SetrmcUTC(Double.NaN);
				}
				
				// The status text is stored but not tested, so parsing goes on whatever it holds.
				RMC_SetnavWarning(String.valueOf(oldstring[2]));
				
				try
				{
					RMC_SetrmcLat(Double.parseDouble(oldstring[3]));
				}
				catch ( Exception e )
				{
					RMC_SetrmcLat(Double.NaN);
				}
				
				
				RMC_SetrmcLatC(String.valueOf(oldstring[4]));
				
				try
				{
					RMC_SetrmcLon(Double.parseDouble(oldstring[5]));
				}
				catch ( Exception e )
				{
					RMC_SetrmcLon(Double.NaN);
				}
				
				RMC_SetLrmcLonC(String.valueOf(oldstring[6]));
				
				try
				{
					RMC_SetrmcKnots(Double.parseDouble(oldstring[7]));
				}
				catch ( Exception e )
				{
					RMC_SetrmcKnots(Double.NaN);
				}
				
				try
				{
					RMC_SetrmcCourse(Double.parseDouble(oldstring[8]));
				}
				catch ( Exception e )
				{
					RMC_SetrmcCourse(Double.NaN);
				}
				
				try
				{
					// Integer.parseInt drops leading zeros; an empty field stores 9999.
					RMC_SetrmcFixdate(Integer.parseInt(oldstring[9]));
				}
				catch ( Exception e )
				{
					RMC_SetrmcFixdate(9999);
				}
				
				try
				{
					// Part 10 parsed as a double and written to rmcVariation through
					// RMC_SetLonDir.
					RMC_SetLonDir( Double.parseDouble(oldstring[10]) );
				}
				catch ( Exception e )
				{
					RMC_SetLonDir( Double.NaN);
				}
				
				// Stores the variation direction from field 11 exactly as received.
				RMC_SetrmcVariationC( oldstring[11] );
				
			}
			else
			{
				resultYn	= false;
			}
		}
		else
		{
			resultYn    = false;
		}
		
		return resultYn;
		
	}
}
