/*
 * Imports a survey job XML file into a new job folder. Read streams the XML with a pull parser and
 * groups point records by code into jxl_data, with CodeSamecheck holding each code at the matching
 * index. It also merges reduced coordinates into those points and collects the names of
 * calibration pairs. Read then calls CreateJobSetting, which creates the folder and its .gmf
 * settings file, picks the calibration points with get_CalPoint, fits a calibration in
 * getCal_Result and writes the .cal file. It finally copies empty shapefile templates per code and
 * fills them with one feature per point. Most steps take the coordinate system, zone and geoid
 * from the first point of the first code group, and the static flags report the outcome.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.os.Environment;
import android.util.Log;

import geoLibrary.GeoLibrary;
import geoLibrary.OutDouble;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds all parse results in fields between calls, so an instance serves one import. Read fills
 * the lists, and the later steps index into them.
 */
public class Read_JXL {
	/**
	 * One JXL_Object per distinct point code, in first-seen order. Each holds parallel lists
	 * (name, code, quality, times, lat/lon/height, Points) with one entry per point record of that
	 * code.
	 */
	ArrayList<JXL_Object> jxl_data;
	/**
	 * Filled by Calibration.horizontal and Calibration.vertical in getCal_Result and read by
	 * SaveShpfile, so getCal_Result must run before SaveShpfile is called with check_call true.
	 */
	CalibrationElement CE;
	public String JxL_File="";
	/**
	 * Point codes at the same indexes as jxl_data. check_SameCode searches this list to find a
	 * code's group, and the layer methods name one shapefile per entry as <code>_point.
	 */
	ArrayList<String> CodeSamecheck;
	/**
	 * The file name minus its last four characters, used as the job folder name and the .cal file
	 * name.
	 */
	public String JobName="";
	/**
	 * When true, CreateJobSetting always calibrates and writes only the layers of codes that
	 * calibration points use.
	 */
	public boolean check_allcal = false;
	private BufferedWriter bw;
	/**
	 * Holds the last reduction point name seen, which is the only detail logged when Read fails.
	 */
	String error="";
	GeoLibrary GLs = new GeoLibrary();
	/**
	 * Static flags shared by all instances. result is set true after a full Read and never reset
	 * here. coordinateerror and Samejobchck are cleared and set in CreateJobSetting.
	 */
	public static boolean result = false;
	public static boolean coordinateerror = false;
	public static boolean Samejobchck = false;
	/**
	 * The 12 calibration values as strings, in the order written by setCalibrationInfo and rebuilt
	 * by getCalibrationInfo.
	 */
	ArrayList<String> mCalibInfo;
	private ArrayList<MapOffset> mMapOffset;
	private MapOffset mNaverMapOffset;
	/**
	 * One entry per accepted calibration pair, written to the .cal file by WriteCalCSV.
	 */
	ArrayList<CalibrationPointInfo> cpinfoList;
	
	/**
	 * Drops the last four characters of jobname, so "site.jxl" becomes "site" and a four-character
	 * name becomes empty. A shorter name or null throws inside the try, and the whole value is
	 * appended to a fixed prefix instead.
	 */
	public Read_JXL(String JxL_Path_,String jobname,boolean check_cal) {
		this.JxL_File = JxL_Path_;
		this.check_allcal = check_cal;
		try{
			this.JobName = jobname.substring(0, jobname.length()-4);}
		 catch (Exception e) {
			 this.JobName = "jxl추가작업_"+jobname;
		}
	}

	/**
	 * During Read, jxl_data_cal collects calibration pair names and dimensions; get_CalPoint later
	 * replaces it with the copied calibration point records. jxl_data_cal_Type keeps the
	 * parse-time object so getCal_Result can still read CalType.
	 */
	JXL_Object jxl_data_cal,jxl_data_cal_Type;
	/**
	 * Acts on TEXT events while tag still holds the last start-tag name, that is, on the
	 * whitespace right after an opening tag of interest. From there it steps through the children
	 * with fixed counts of next() calls. These counts assume each child element stands alone, so
	 * start, text, end and whitespace events alternate. In a compact or reordered file the name
	 * checks fail and that record is passed over.
	 */
	public void Read() {
		XmlPullParser xpp = null;
		// State carried across records: geoid, antenna height, coordinate system and zone apply to
		// every later point until another record of the same kind replaces them.
		String UseGeoid = "";
		String AntHeight = "";
		String coord = "";
		String zone = "";
		String PointCode = "";
		String PointName = "";
		String PointH = "";
		String PointV = "";
		String PointPDOP = "";
		String PointStarttime = "";
		String PointEndtime = "";
		String PointEpoch = "";
		String PointSate = "";
		String reductionName;
		String reductionCode;

		InputStream is = null;
		try {
			this.GLs = new GeoLibrary();
			is = new FileInputStream(JxL_File);
			xpp = XmlPullParserFactory.newInstance().newPullParser();
			xpp.setInput(new InputStreamReader(is, "UTF-8"));
			String tag = "";
			// Used only for its GetCoord, GetZone and GPSTime2UTC helpers; it is never stored.
			JXL_Object JO_tmp = new JXL_Object();
			this.jxl_data = new ArrayList<JXL_Object>();
			this.jxl_data_cal = new JXL_Object();
			this.jxl_data_cal_Type = new JXL_Object();
			this.CodeSamecheck = new ArrayList<String>();
			int eventType = xpp.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch(eventType){
				// END_TAG leaves tag unchanged, so a TEXT event is matched against the most recent
				// opening tag.
				case XmlPullParser.START_TAG:
					tag = xpp.getName();
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					// next() reaches the Type start tag and its text, then the end tag, whitespace
					// and the GeoidName start tag; getGeoid reduces the GeoidName text to a model
					// name.
					if(tag.equals("VerticalAdjustmentRecord")){
						xpp.next(); tag=xpp.getName(); eventType = xpp.next();
						if(tag.equals("Type")){
							xpp.next(); xpp.next(); eventType = xpp.next(); tag=xpp.getName();
							if(tag.equals("GeoidName")){
								eventType = xpp.next();
								if (xpp.getText() != null) {
									UseGeoid = getGeoid(xpp.getText());
								}
							}
						}
					}
					// GetCoord interprets the SystemName text, and a failure leaves coord empty.
					// Three more steps (end tag, whitespace, start tag) reach ZoneName, whose text
					// GetZone reads against coord.
					if (tag.equals("CoordinateSystemRecord")){
						xpp.next(); tag=xpp.getName(); eventType = xpp.next();
						if(tag.equals("SystemName") && xpp.getText() != null){
							coord = "";
							try {
								coord = JO_tmp.GetCoord(xpp.getText());
							} catch (Exception e) {
							}
							xpp.next();xpp.next();eventType = xpp.next();tag=xpp.getName();
							if(tag.equals("ZoneName")){
								eventType = xpp.next();
								zone = "";
								try {
									zone = JO_tmp.GetZone(coord, xpp.getText());
								} catch (Exception e) {
								}
							}
						}
					}
					// Only a MeasuredHeight that is the first child of AntennaRecord is read, and
					// that height applies to the later points.
					if(tag.equals("AntennaRecord")){
						xpp.next();
						tag = xpp.getName();
						eventType = xpp.next();
						if(tag.equals("MeasuredHeight")){
							AntHeight = xpp.getText();// 높이값.
						}
					}
					// Expects Name as the first child and Code as the next element. An empty Code
					// becomes the placeholder 없음 so the point can still be grouped.
					if(tag.equals("PointRecord")){
						xpp.next();
						tag = xpp.getName();
						eventType = xpp.next();
						// Reset here so that a record without a Name is skipped rather than
						// reusing the previous point's values.
						PointName ="";
						PointCode ="";
						// Name/Code read failures just leave the point unnamed
						try {
							if(tag.equals("Name")){
								PointName = xpp.getText();
								eventType = xpp.next();
								eventType = xpp.next();
								eventType = xpp.next();
								tag = xpp.getName();
								if (tag.equals("Code")) {
									eventType = xpp.next();
									PointCode = (String) xpp.getText();
									if (PointCode == null
											|| PointCode.equals(null)
											|| PointCode.equals("")) {
										PointCode = "없음";
									}
								}
							}
							else{PointName="";
							PointCode ="";}
						} catch (Exception e) {
						}
						// Only points with both a name and a code are scanned and stored; for
						// other records, parsing resumes from the current event in the outer loop.
						if (PointName != null && PointCode != null
								&& !PointName.equals("") && !PointCode.equals("")) {
						// Steps past the Code end tag and whitespace to the next sibling. The scan
						// then runs until EndTime/Seconds, or until Deleted for a deleted or
						// keyed-in point.
						xpp.next();
						xpp.next();
						eventType = xpp.next();
						tag = xpp.getName();
						boolean check = true;
						boolean keyenter = false;
						// Cleared for each point so that values from the previous record never
						// carry over.
						PointH = "";
						PointV = "";
						PointPDOP = "";
						PointStarttime = "";
						PointEndtime = "";
						PointEpoch = "";
						PointSate = "";
						// getName is null for TEXT events, so the loop moves past them without
						// matching. Each matched tag reads its value from the TEXT event that
						// follows it.
						while (check) {
							tag = xpp.getName();

							if (tag == null) {
								eventType = xpp.next();
								continue;
							}
							if (eventType == XmlPullParser.TEXT
									|| eventType == XmlPullParser.START_TAG) {
								// A KeyedIn method has to appear before Deleted to stop the scan
								// there. Keyed-in points are later stored with empty quality and
								// time fields.
								if (tag.equals("SurveyMethod")) {
									xpp.next();
									if (xpp.getText().equals("KeyedIn")) {
										keyenter = true;

									}
								}
								// The scan stops at Deleted when it is true or the point was keyed
								// in; the point is still stored below.
								if (tag.equals("Deleted")) {
									xpp.next();
									if (xpp.getText().equals("true") || keyenter == true)
										check = false;

								}
								if (tag.equals("Horizontal")) {
									xpp.next();
									PointH = xpp.getText();

								}
								if (tag.equals("Vertical")) {
									xpp.next();
									PointV = xpp.getText();

								}
								if (tag.equals("NumberOfSatellites")) {
									xpp.next();
									PointSate = xpp.getText();

								}
								if (tag.equals("PDOP")) {
									xpp.next();
									PointPDOP = xpp.getText();

								}
								if (tag.equals("NumberOfPositionsUsed")) {
									xpp.next();
									PointEpoch = xpp.getText();

								}
								// StartTime holds GPSWeek and Seconds children, which GPSTime2UTC
								// turns into the stored time. A non-numeric week or seconds value
								// throws and aborts the whole Read.
								if (tag.equals("StartTime")) {
									xpp.next();
									xpp.next();
									tag = xpp.getName();
									if (tag.equals("GPSWeek")) {
										xpp.next();
										String Week =  xpp.getText();
										xpp.next();
										xpp.next();
										xpp.next();
										tag = xpp.getName();
										if (tag.equals("Seconds")) {
											xpp.next();
											String second = xpp.getText();
											PointStarttime =  JO_tmp.GPSTime2UTC(Integer.valueOf(Week), Double.valueOf(second));
										}
									}
								}

								// Reading EndTime/Seconds ends this point's scan, so any elements
								// after it in the record go back to the outer loop.
								if (tag.equals("EndTime")) {
									xpp.next();
									xpp.next();
									tag = xpp.getName();
									if (tag.equals("GPSWeek")) {
										xpp.next();
										String Week =  xpp.getText();
										xpp.next();
										xpp.next();
										xpp.next();
										tag = xpp.getName();
										if (tag.equals("Seconds")) {
											xpp.next();
											String second = xpp.getText();
											PointEndtime =  JO_tmp.GPSTime2UTC(Integer.valueOf(Week), Double.valueOf(second));
											check = false;
										}
									}
								}

							}
							eventType = xpp.next();
						}// while
						// Groups points by code. A new code opens a new JXL_Object plus a
						// CodeSamecheck entry at the same index; a known code appends to its
						// group. Example: codes A, B, A give group A with 2 points and group B
						// with 1. Lat, Lon and Elv start empty and Points gets a placeholder, so
						// the Reductions pass can set them by index.
						int Samecode =  check_SameCode(this.CodeSamecheck,PointCode);
						if (Samecode == -1) {
							JXL_Object JO = new JXL_Object();
							JO.GeoidM = UseGeoid;
							JO.PointAnt.add(AntHeight);
							JO.PointCoordinate.add(coord);
							JO.PointZone.add(zone);
							JO.Pointcode.add(PointCode);
							JO.Pointname.add(PointName);
							if (keyenter == true) {
								JO.PointH.add("");
								JO.PointV.add("");
								JO.PointPDOP.add("");
								JO.PointStarttime.add("");
								JO.PointEndtime.add("");
								JO.PointEpoch.add("");
								JO.PointSate.add("");
								JO.PointLat.add("");
								JO.PointLon.add("");
								JO.PointElv.add("");
								Point p = new Point(false, true);
								JO.Points.add(p);
							} else {
								JO.PointH.add(PointH);
								JO.PointV.add(PointV);
								JO.PointPDOP.add(PointPDOP);
								JO.PointStarttime.add(PointStarttime);
								JO.PointEndtime.add(PointEndtime);
								JO.PointEpoch.add(PointEpoch);
								JO.PointSate.add(PointSate);
								JO.PointLat.add("");
								JO.PointLon.add("");
								JO.PointElv.add("");
								Point p = new Point(false, true);
								JO.Points.add(p);
							}
							this.CodeSamecheck.add(PointCode);
							this.jxl_data.add(JO);
						} else {
							// GeoidM is kept per group, so the latest point's geoid overwrites the
							// group's value.
							this.jxl_data.get(Samecode).GeoidM = UseGeoid;
							this.jxl_data.get(Samecode).PointAnt.add(AntHeight);
							this.jxl_data.get(Samecode).PointCoordinate
									.add(coord);
							this.jxl_data.get(Samecode).PointZone.add(zone);
							this.jxl_data.get(Samecode).Pointcode
									.add(PointCode);
							this.jxl_data.get(Samecode).Pointname
									.add(PointName);
							if (keyenter == true) {
								this.jxl_data.get(Samecode).PointH.add("");
								this.jxl_data.get(Samecode).PointV.add("");
								this.jxl_data.get(Samecode).PointPDOP.add("");
								this.jxl_data.get(Samecode).PointStarttime
										.add("");
								this.jxl_data.get(Samecode).PointEndtime.add("");
								this.jxl_data.get(Samecode).PointEpoch.add("");
								this.jxl_data.get(Samecode).PointSate.add("");
								this.jxl_data.get(Samecode).PointLat.add("");
								this.jxl_data.get(Samecode).PointLon.add("");
								this.jxl_data.get(Samecode).PointElv.add("");
								Point p = new Point(false, true);
								this.jxl_data.get(Samecode).Points.add(p);
							} else {
								this.jxl_data.get(Samecode).PointH.add(PointH);
								this.jxl_data.get(Samecode).PointV.add(PointV);
								this.jxl_data.get(Samecode).PointPDOP
										.add(PointPDOP);
								this.jxl_data.get(Samecode).PointStarttime
										.add(PointStarttime);
								this.jxl_data.get(Samecode).PointEndtime
										.add(PointEndtime);
								this.jxl_data.get(Samecode).PointEpoch
										.add(PointEpoch);
								this.jxl_data.get(Samecode).PointSate
										.add(PointSate);
								this.jxl_data.get(Samecode).PointLat.add("");
								this.jxl_data.get(Samecode).PointLon.add("");
								this.jxl_data.get(Samecode).PointElv.add("");
								Point p = new Point(false, true);
								this.jxl_data.get(Samecode).Points.add(p);
							}
						}
					}}

					// Runs until the Reductions end tag, merging each listed Point's computed
					// coordinates into the stored point with the same code and name.
					if (tag.equals("Reductions")) {
						boolean check = true;
						while (check) {
							tag = xpp.getName();
							if (tag == null) {
								eventType = xpp.next();
								continue;
							}
							if (eventType != XmlPullParser.TEXT
									&& eventType != XmlPullParser.START_TAG) {
								if (tag.equals("Reductions"))
									check = false;
							} else if (tag.equals("Point")) {
								// From the Point start tag, six next() calls step over whitespace
								// and one leading child element to reach the Name start tag. Code
								// then follows after Name's end tag and whitespace, as in
								// PointRecord.
								xpp.next();
								reductionName="";
								reductionCode="";
								xpp.next();
								xpp.next();
								xpp.next();
								xpp.next();
								eventType = xpp.next();
								tag = xpp.getName();
								try {
									if (tag.equals("Name")) {
										eventType = xpp.next();
										reductionName =  xpp.getText();
										eventType = xpp.next();
										eventType = xpp.next();
										eventType = xpp.next();
										tag = xpp.getName();
										if (tag.equals("Code")) {
											eventType = xpp.next();
											reductionCode =  xpp.getText();
											if (reductionCode == null
													|| reductionCode
															.equals(null)
													|| reductionCode
															.equals("")) {
												reductionCode = "없음";
											}
										}
									}
								} catch (Exception e) {
									// continue skips the trailing next(), so the loop examines the
									// current event again.
									continue;
								}
								if (reductionName != null && reductionCode != null
										&& !reductionName.equals("") && !reductionCode.equals("")) {
								// Reads values until Elevation, which ends the loop and so must
								// come after the other five. A missing Elevation keeps the loop
								// reading into later Point elements.
								boolean loop = true;
								String Latitude = "";
								String Longitude = "";
								String Height = "";
								String North = "";
								String East = "";
								String Elevation = "";
								while (loop) {
									tag = xpp.getName();
									if (tag == null) {
										eventType = xpp.next();
										continue;
									}
									if (eventType == XmlPullParser.TEXT
											|| eventType == XmlPullParser.START_TAG) {
										if (tag.equals("Latitude")) {
											xpp.next();
											Latitude = xpp.getText();
										}
										if (tag.equals("Longitude")) {
											xpp.next();
											Longitude = xpp.getText();
										}
										if (tag.equals("Height")) {
											xpp.next();
											Height = xpp.getText();
										}
										if (tag.equals("North")) {
											xpp.next();
											North = xpp.getText();
										}
										if (tag.equals("East")) {
											xpp.next();
											East = xpp.getText();
										}
										if (tag.equals("Elevation")) {
											xpp.next();
											Elevation = xpp.getText();
											loop = false;
										}
									}
									eventType = xpp.next();
								}
								// Looks up the group by code, then the first point in it with this
								// name; a name never seen in a PointRecord is ignored. Latitude,
								// Longitude and Height fill the lat/lon/ellipsoid lists. North,
								// East and Elevation build the grid Point as x=East, y=North,
								// z=Elevation.
								int Samecode = check_SameCode(this.CodeSamecheck,reductionCode);
								int Sampoint = Samecode == -1 ? -1 : check_getCode(this.jxl_data,Samecode, reductionName);
								error=""+reductionName;
								if (Sampoint != -1) {
									this.jxl_data.get(Samecode).PointLat.set(
											Sampoint, Latitude);
									this.jxl_data.get(Samecode).PointLon.set(
											Sampoint, Longitude);
									this.jxl_data.get(Samecode).PointElv.set(
											Sampoint, Height);
									 
									Point p = new Point(false, true);
									// Without grid values, a fresh Point replaces the stored one.
									// A non-numeric Elevation throws and aborts Read.
									if (North != null
											&& East != null && !North.equals("") && !East.equals("")) {
										double x = Double.valueOf(East);
										double y = Double.valueOf(North);
										double z=Double.valueOf(Elevation);
										p.SetX(x);
										p.SetY(y);
										p.SetZ(z);
										this.jxl_data.get(Samecode).Points.set(
												Sampoint, p);
									} else {
										this.jxl_data.get(Samecode).Points.set(
												Sampoint, p);
									}
								}
								}
							}
							eventType = xpp.next();
						}
					}
					// Collects each CalibrationPointPair: both point names go into Calpointname in
					// document order and Dimension into CalType, giving two names per CalType
					// entry.
					if(tag.equals("CoordinateSystem")){
						boolean check=true;
						while(check){
							tag = xpp.getName();
							if (tag == null) {
								eventType = xpp.next();
								continue;
							}
							if (eventType != XmlPullParser.TEXT
									&& eventType != XmlPullParser.START_TAG) {
								if (tag.equals("CoordinateSystem"))
									check = false;
							} else if(tag.equals("CalibrationPointPair")){
								// Steps over the pair's leading whitespace. Dimension ends the
								// pair loop, so both names have to come before it.
								xpp.next();
								eventType = xpp.next();
								boolean loop=true;
								String Cal_PLH="";
								String Cal_XYZ="";
								String Cal_Type="";
								while(loop){
									tag = xpp.getName();
									if (tag == null) {
										eventType = xpp.next();
										continue;
									}
									if (eventType == XmlPullParser.TEXT
											|| eventType == XmlPullParser.START_TAG) {
										if(tag.equals("GridPointName")){
											xpp.next();
											Cal_PLH=xpp.getText();
											jxl_data_cal.Calpointname.add(Cal_PLH);
										}
										if(tag.equals("WGS84PointName")){
											xpp.next();
											Cal_XYZ=xpp.getText();
											jxl_data_cal.Calpointname.add(Cal_XYZ);
										}
										if(tag.equals("Dimension")){
											xpp.next();
											Cal_Type=xpp.getText();
											jxl_data_cal.CalType.add(Cal_Type);
											loop=false;
										}
									}
									eventType = xpp.next();
								}
							}
							eventType = xpp.next();
						}
					}
					break;
				}
				eventType = xpp.next();
			}
			// Failures on close are ignored; the job is created only after the whole file parsed
			// without an exception.
			try {
				is.close();
			} catch (Exception e) {

			}
			CreateJobSetting( this.JobName);
			// Set even when CreateJobSetting returns false, for example when the job folder
			// already exists.
			result = true;
		} catch (Exception e) {
			// A failure while parsing skips CreateJobSetting and leaves result at whatever an
			// earlier Read set.
			Log.i("Exception", error);
			Log.d("Exception", error);
		}
	}
	
	public void Read2(){
		   try {
				InputStream is = new FileInputStream(JxL_File);
			 
			   DocumentBuilderFactory dbf = 
			   DocumentBuilderFactory.newInstance();
			   try {
				   dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			   } catch (Exception e) {
			   }
			   javax.xml.parsers.DocumentBuilder db = 
			   dbf.newDocumentBuilder();
			 
			   Document doc = db.parse(is);
			   XPathFactory xpathFactory = XPathFactory.newInstance();
			   XPath xpath = xpathFactory.newXPath();
			   String Root = "/JOBFile";
			   NodeList temp = (NodeList)xpath.evaluate(Root, 
			   doc,XPathConstants.NODESET);
			   for(int i = 0 ; i < temp.getLength();i++){
				   temp.item(i).getTextContent();
			   }
			   
			   }catch (Exception e){
			  
			    }
	}

	/**
	 * Linear search that returns the index of the first equal code, or -1. equals is called on the
	 * stored entries, so a null layername never matches.
	 */
	public int check_SameCode(ArrayList<String> Dxf_object_layername, String layername) {
		int tmp_value = -1;
		for (int i = 0; i < Dxf_object_layername.size(); i++) {
			if (Dxf_object_layername.get(i).equals(layername)) {
				tmp_value = i;
				break;
			}
		}
		return tmp_value;
	}

	/**
	 * Searches only the group at index smaecode for the first point with this name. smaecode must
	 * be a valid index, which is why Read checks for -1 first.
	 */
	public int check_getCode(ArrayList<JXL_Object> Dxf_object_layername,int smaecode, String layername) {
		int tmp_value = -1;
		for (int i = 0; i < Dxf_object_layername.get(smaecode).Pointname.size(); i++) {
			if (layername.equals(Dxf_object_layername.get(smaecode).Pointname.get(i))) {
				tmp_value = i;
				break;
			}
		}
		return tmp_value;
	}

	/**
	 * Matches by substring, and "EGM96" wins when both markers appear. Any other text yields
	 * "None". Example: a name containing "KNGeo13" gives "KNGeoid2013".
	 */
	public String getGeoid(String code) {
		String Geoidname = "";
		if (code.contains("EGM96")) {
			Geoidname = "EGM96";
		}
		else if(code.contains("KNGeo13")){
			Geoidname = "KNGeoid2013";
		}
		else{
			Geoidname = "None";
		}

		return Geoidname;
	}

	/**
	 * Requires get_CalPoint to have run: it reads the copied calibration records in jxl_data_cal
	 * in pairs, and the CalType list from jxl_data_cal_Type. Each pair (entries i and i+1) becomes
	 * a CalibrationPointInfo plus two grid points from GetPointFrom, filed into the horizontal
	 * and/or vertical lists by dimension. Calibration.horizontal runs first because the vertical
	 * fit receives AList_V after CE.Calculate. The result is kept with setCalibrationInfo and
	 * written to the .cal file.
	 */
	public void getCal_Result() {
		Point3d A = new Point3d();
		Point3d B = new Point3d();
		ArrayList<Point3d> AList_H = new ArrayList<Point3d>();
		ArrayList<Point3d> AList_V = new ArrayList<Point3d>();
		ArrayList<Point3d> BList_H = new ArrayList<Point3d>();
		ArrayList<Point3d> BList_V = new ArrayList<Point3d>();
		CE = new CalibrationElement();
		cpinfoList = new ArrayList<CalibrationPointInfo>();
		// Opens the first group's geoid model here, before GetPointFrom subtracts undulations from
		// it.
		String str_geo = MainActivity.setConstantsGeoidModel(jxl_data.get(0).GeoidM);
		GLs.OpenGeoidFile(str_geo);
		
		int getlist = 0;
		
		// Steps by two over names in pair order. With names [g1, w1, g2, w2], i is 0 then 2, and
		// getlist indexes CalType 0 then 1.
		for (int i = 0; i < jxl_data_cal.Pointname.size() - 1; i += 2) {
			String str_Type="";
			// A 1D pair feeds only the vertical fit, a 2D pair only the horizontal one, and any
			// other value both.
			if(jxl_data_cal_Type.CalType.get(getlist).equals("1D")){
				str_Type="V";
			}
			else if(jxl_data_cal_Type.CalType.get(getlist).equals("2D")){
				str_Type="H";
			}
			else{
				str_Type="H,V";
			}
			CalibrationPointInfo cpinfo = new CalibrationPointInfo( jxl_data_cal.Pointname.get(i), jxl_data_cal.Pointcode.get(i),
					jxl_data_cal.Pointname.get(i + 1),
					jxl_data_cal.Pointcode.get(i + 1),str_Type);
			cpinfoList.add(cpinfo);
			A = GetPointFrom(i);
			B = GetPointFrom(i + 1);
			
			// If either point is null, the new entry is dropped and i steps back, so after i += 2
			// the next window starts one name later.
			if(A==null||B==null){
				cpinfoList.remove(getlist);
				getlist--;
				i--;
				continue;
			}
			// The even entry becomes the GNSS point and the odd entry the GRID point.
			cpinfoList.get(getlist).GNSSPoint = A.clone();
			cpinfoList.get(getlist).GRIDPoint = B.clone();
			if(str_Type.equals("H")){
				AList_H.add(A);
				BList_H.add(B);
			}
			else if(str_Type.equals("V")){
				AList_V.add(A);
				BList_V.add(B);
			}
			else if(str_Type.equals("H,V")){
				AList_H.add(A);
				BList_H.add(B);
				AList_V.add(A);
				BList_V.add(B);
			}
		
			getlist++;
		}
		Calibration.horizontal(AList_H, BList_H, CE);
		ArrayList<Point3d> Anew_V = CE.Calculate(AList_V);
		Calibration.vertical(Anew_V, BList_V, CE);
		CalibrationInfo CI = new CalibrationInfo(CE, "true");
		setCalibrationInfo(CI);
		WriteCalCSV(cpinfoList, JobName);
	}

	/**
	 * Fixed order: A, B, DeltaN, DeltaE, InitialN, InitialE, dN, dE, dH, OriginalN, OriginalE,
	 * IsConvert. getCalibrationInfo and both .gmf writers depend on this order.
	 */
	public void setCalibrationInfo(CalibrationInfo CI) {
		mCalibInfo = new ArrayList<String>();
		mCalibInfo.add(CI.getA());
		mCalibInfo.add(CI.getB());
		mCalibInfo.add(CI.getDeltaN());
		mCalibInfo.add(CI.getDeltaE());
		mCalibInfo.add(CI.getInitialN());
		mCalibInfo.add(CI.getInitialE());
		mCalibInfo.add(CI.getdN());
		mCalibInfo.add(CI.getdE());
		mCalibInfo.add(CI.getdH());
		mCalibInfo.add(CI.getOriginalN());
		mCalibInfo.add(CI.getOriginalE());
		mCalibInfo.add(CI.getIsConvert());
	}

	/**
	 * Rebuilds the object only when all 12 values are present and otherwise returns a default
	 * CalibrationInfo. setCalibrationInfo must have run first, because mCalibInfo starts out null.
	 */
	public CalibrationInfo getCalibrationInfo(){
		CalibrationInfo mCI = new CalibrationInfo();
		if(mCalibInfo.size() == 12){
			String [] ci = new String[12];
			int i = 0;
			Iterator <String> iter = mCalibInfo.iterator();
			while(iter.hasNext()){
				ci[i++] = iter.next();
			}
			mCI = new CalibrationInfo(ci[0],ci[1],ci[2],ci[3],ci[4],ci[5],ci[6],ci[7],ci[8],
					ci[9],ci[10],ci[11]);
		}
		return mCI;
	}

	/**
	 * Writes two tab-separated rows per pair, GRID then GNSS, each with name, point, code, a
	 * localized label and method. The coordinate system and the comma-joined parameters follow. An
	 * existing file is left untouched and counts as success.
	 */
	public boolean WriteCalCSV(ArrayList<CalibrationPointInfo> list,
			String jobname) {
		String filePath = Environment.getExternalStorageDirectory().getPath()
				+ "/SmartTopo/Calibration/" + jobname + ".cal";
		if ("".equals(filePath))
			return false;

		File file = new File(filePath);
		// 파일이 이미 있으면 쓰지 않는다.
		if (file.exists())
			return true;

		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		try {
			fos = new FileOutputStream(file);
			osw = new OutputStreamWriter(fos);
			for (int i = 0; i < list.size(); i++) {
				CalibrationPointInfo cpinfo = list.get(i);
				osw.append("GRID\t" + cpinfo.GRIDName + "\t"
						+ cpinfo.GRIDPoint.ToString("\t") + "\t"
						+ cpinfo.GRIDCode + "\t"
						+ MainActivity.mainActivity.getString(R.string.Calibration) + "\t"
						+ cpinfo.Method + "\n"
						+ "GNSS\t" + cpinfo.GNSSName + "\t"
						+ cpinfo.GNSSPoint.ToString("\t") + "\t"
						+ cpinfo.GNSSCode + "\t"
						+ MainActivity.mainActivity.getString(R.string.Calibration) + "\t"
						+ cpinfo.Method + "\n");
			}
			// Uses the first calibration record's coordinate system and zone; for example, "0" and
			// "1" write GRS80_TM/Zone2. Non-numeric values throw, and the method returns false
			// after closing the streams.
			osw.append("//coordinatesystem//"
					+ "\n"
					+ CoordinateToString(Integer.valueOf(jxl_data_cal.PointCoordinate.get(0)),(Integer.valueOf(jxl_data_cal.PointZone.get(0))))+"\n");
			osw.append("//parameter//"
					+ "\n"
					+ getCalibrationInfo().ToString(","));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * Systems 0 and 2 add a zone suffix: zones 0-3 become Zone1-Zone4, and for Bessel zone 4
	 * becomes CHEJU. An unlisted zone leaves only the prefix, so (0,4) gives "GRS80_TM/". System 1
	 * gives GRS80_LATLONG and any other value Bessel_LATLONG.
	 */
	public static String CoordinateToString(int Co, int Zo) {
		String Result = "";
		if (Co == 0) {
			Result += "GRS80_TM/";
			switch (Zo) {
			case 0:
				Result += "Zone1";
				break;
			case 1:
				Result += "Zone2";
				break;
			case 2:
				Result += "Zone3";
				break;
			case 3:
				Result += "Zone4";
				break;
			}
		} else if (Co == 2) {
			Result += "Bessel_TM/";
			switch (Zo) {
			case 0:
				Result += "Zone1";
				break;
			case 1:
				Result += "Zone2";
				break;
			case 2:
				Result += "Zone3";
				break;
			case 3:
				Result += "Zone4";
				break;
			case 4:
				Result += "CHEJU";
				break;
			}
		} else if (Co == 1) {
			Result += "GRS80_LATLONG";
		} else {
			Result += "Bessel_LATLONG";
		}
		return Result;
	}

	/**
	 * Sets the GeoLibrary coordinate number for the TM systems only. System 0 with zones 0-3 gives
	 * 1, 3, 5, 7, and other zones keep 1. System 2 with zones 0-4 gives 8, 9, 10, 11, 14, and
	 * other zones give 0. Any other system returns 0 without touching the GeoLibrary. These
	 * numbers differ from applyCoordSystem: (0,1) gives 3 here but 2 there.
	 */
	public int applyTempCoordinateSys(int CoordinateSys, int Zone) {
		int coordNumber = 0;
		if (CoordinateSys == 0) {
			coordNumber = 1;
			switch (Zone) {
			case 1:
				coordNumber += 2;
				break;
			case 2:
				coordNumber += 4;
				break;
			case 3:
				coordNumber += 6;
				break;
			}
			GLs.SetCoordNumbers(coordNumber);
		} else if (CoordinateSys == 2) {
			switch (Zone) {
			case 0:
				coordNumber = 8;
				break;
			case 1:
				coordNumber = 9;
				break;
			case 2:
				coordNumber = 10;
				break;
			case 3:
				coordNumber = 11;
				break;
			case 4:
				coordNumber = 14;
				break;
			}
			GLs.SetCoordNumbers(coordNumber);
		} 
		else {
			coordNumber=0;
		}
		return coordNumber;
	}

	/**
	 * Sets the projection from the first code group, then builds the grid point for calibration
	 * entry i. An entry without latitude reuses the stored reduction grid point. Otherwise the
	 * height goes through getdoublePoint_0_3f and back to a double, the undulation for
	 * Constants.SelectedGeoidModel is subtracted, and WGS84LLHToTM gives northing and easting,
	 * each formatted the same way. The result is x=E, y=N, z=orthometric height. Non-numeric
	 * strings throw.
	 */
	public Point3d GetPointFrom(int i) {
		double x = 0;
		double y = 0;
		double z = 0;
		applyTempCoordinateSys(Integer.valueOf(jxl_data.get(0).PointCoordinate.get(0)),Integer.valueOf(jxl_data.get(0).PointZone.get(0)));
		if (jxl_data_cal.PointLat.get(i).equals("")) {
			x = Double.valueOf(jxl_data_cal.Points.get(i).GetX());
			y = Double.valueOf(jxl_data_cal.Points.get(i).GetY());
			z = Double.valueOf(jxl_data_cal.Points.get(i).GetZ());
		} else {
			double Lat = Double.valueOf(jxl_data_cal.PointLat.get(i));
			double Lon = Double.valueOf(jxl_data_cal.PointLon.get(i));
			double Elev = Double.valueOf(jxl_data_cal.PointElv.get(i));
			String str_elv =FunctionClass.getdoublePoint_0_3f(Elev);
			 Elev = Double.parseDouble(str_elv);
			OutDouble tempGn = new OutDouble(0.0);
			GLs.GetWGS84GeoidFromFile(Lat, Lon, tempGn, Constants.SelectedGeoidModel);
			Elev = Elev - tempGn.getValue();
			OutDouble ResultN = new OutDouble(0.0);
			OutDouble ResultE = new OutDouble(0.0);
			OutDouble ResultH = new OutDouble(0.0);
			GLs.WGS84LLHToTM(Lat, Lon, Elev, ResultN, ResultE, ResultH);
			str_elv =FunctionClass.getdoublePoint_0_3f(ResultE.getValue());
			 ResultE.setValue(Double.parseDouble(str_elv));
			str_elv =FunctionClass.getdoublePoint_0_3f(ResultN.getValue());
			 ResultN.setValue(Double.parseDouble(str_elv));
			x = ResultE.getValue();
			y = ResultN.getValue();
			z = Elev;
		}
		Point3d P = new Point3d(x, y, z);
		return P;
	}

	
	
	/**
	 * Creates a job only when its folder does not exist yet; an existing folder just sets
	 * Samejobchck. An empty first zone sets coordinateerror and returns before anything is
	 * created, and an empty jxl_data makes that check throw, which is ignored. With check_allcal
	 * false, it calibrates only when calibration points were found and writes layers for all
	 * codes. With check_allcal true, it always calibrates and writes only the calibration codes'
	 * layers. It returns true only from the check_allcal false branches.
	 */
	public boolean CreateJobSetting(String jobname) {
		 try {
			coordinateerror = false;
			if(jxl_data.get(0).PointZone.get(0).equals("")){
				coordinateerror = true;
							return false;
			}		
		} catch (Exception e) {
		}
		Samejobchck = false;
		boolean result = false;
				mNaverMapOffset = new MapOffset(Constants.CurrentSettings.getNaverMapOffset().getLayerName(), 
						Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(), 
						Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(),
						Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(),
						Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY());
				mMapOffset = new ArrayList<MapOffset>();
				
		ArrayList<String> mapOffsets = new  ArrayList<String>();
		 File file = new File(Constants.JOB_DIRECTORY +"/"+ jobname);
			// If mkdirs or createNewFile fails, nothing is written and false is returned.
			if (file.exists()) {
				Samejobchck = true;
			}
			else if (file.mkdirs()) {
				String gmfPath = jobname + ".gmf";
				File file2 = new File(file + "/" + gmfPath);
				try {
					if (file2.createNewFile()) {
						if(jxl_data.size()>0){
							 // Replaces jxl_data_cal with the records of the named calibration
							 // points.
							 jxl_data_cal=get_CalPoint();
							 if(!check_allcal){
								 if(jxl_data_cal.Pointname.size() > 0){
	    		 						getCal_Result();
											String CoordSettings = jxl_data.get(0).PointCoordinate.get(0);
											String CoordCode = jxl_data.get(0).PointZone.get(0);
											String GeoidSettings = jxl_data.get(0).GeoidM;
											// Stored as coordinate,zone,true in the
											// //coordSystem// section.
											CoordSettings = CoordSettings+","+CoordCode+",true";
											WriteSettings(file + "/" + gmfPath,CoordSettings,GeoidSettings,true);
											 Create_datalayer(Constants.JOB_DIRECTORY+"/"+jobname);
											 SaveShpfile(Constants.JOB_DIRECTORY+"/"+jobname,jxl_data,true);
											result = true;
	    		 					}
	    		 					else{
	    		 						String CoordSettings = jxl_data.get(0).PointCoordinate.get(0);
	    		 						String CoordCode = jxl_data.get(0).PointZone.get(0);
	    		 						String GeoidSettings = jxl_data.get(0).GeoidM;
	    		 						CoordSettings = CoordSettings+","+CoordCode+",true";
	    		 						WriteSettings(file + "/" + gmfPath,CoordSettings,GeoidSettings,false);
	    		 						 Create_datalayer(Constants.JOB_DIRECTORY+"/"+jobname);
	    		 						 SaveShpfile(Constants.JOB_DIRECTORY+"/"+jobname,jxl_data,false);
	    								result = true;
	    		 					}
	    		 				}
	    		 				else{
	    		 					// Runs even when get_CalPoint found no calibration points.
	    		 					getCal_Result();
									String CoordSettings = jxl_data.get(0).PointCoordinate.get(0);
									String CoordCode = jxl_data.get(0).PointZone.get(0);
									String GeoidSettings = jxl_data.get(0).GeoidM;
									CoordSettings = CoordSettings+","+CoordCode+",true";
									CalWriteSettings(file + "/" + gmfPath,CoordSettings,GeoidSettings,true);
									 CalCreate_datalayer(Constants.JOB_DIRECTORY+"/"+jobname);
									 CalSaveShpfile(Constants.JOB_DIRECTORY+"/"+jobname,jxl_data_cal);
	    		 				}
		    		 			}
					}
				} catch (Exception e) {
					

				}
			}
		return result;
		
	}
	/**
	 * For each calibration name in pair order, copies every point of the first code group with
	 * that name into a new JXL_Object, so the entries follow the pair order that getCal_Result
	 * depends on. Names found only in other code groups are not copied, and a name that matches
	 * twice yields two entries, shifting the later pairs. The parse-time object is kept in
	 * jxl_data_cal_Type first, for its CalType list.
	 */
	public JXL_Object get_CalPoint(){
		JXL_Object caljxl=new JXL_Object();
		jxl_data_cal_Type=this.jxl_data_cal;
		for(int c=0;c<jxl_data_cal.Calpointname.size();c++){
			for(int n=0;n<jxl_data.get(0).Pointname.size();n++){
				if(jxl_data.get(0).Pointname.get(n).equals(jxl_data_cal.Calpointname.get(c))){
					try {
						caljxl.GeoidM=jxl_data.get(0).GeoidM;
						caljxl.PointAnt.add(jxl_data.get(0).GetPointAnt(n));
						caljxl.PointCoordinate.add(jxl_data.get(0).GetPointCoordinate(n));
						caljxl.PointZone.add(jxl_data.get(0).GetPointZone(n));
						caljxl.Pointcode.add(jxl_data.get(0).GetPointcode(n));
						caljxl.Pointname.add(jxl_data.get(0).GetPointname(n));
						caljxl.PointH.add(jxl_data.get(0).GetPointH(n));
						caljxl.PointV.add(jxl_data.get(0).GetPointV(n));
						caljxl.PointPDOP.add(jxl_data.get(0).GetPointPDOP(n));
						caljxl.PointStarttime.add(jxl_data.get(0).GetPointStarttime(n));
						caljxl.PointEndtime.add(jxl_data.get(0).GetPointEndtime(n));
						caljxl.PointEpoch.add(jxl_data.get(0).GetPointEpoch(n));
						caljxl.PointSate.add(jxl_data.get(0).GetPointSate(n));
						caljxl.PointLat.add(jxl_data.get(0).GetPointLat(n));
						caljxl.PointLon.add(jxl_data.get(0).GetPointLon(n));
						caljxl.PointElv.add(jxl_data.get(0).GetPointElv(n));
						caljxl.Points.add(jxl_data.get(0).GetPoints(n));
						
					} catch (Exception e) {
					}
				}
			}
		}
		return caljxl;
	}
	/**
	 * Copies the empty point shapefile template (.shp, .dbf, .shx) from the default directory into
	 * the job folder as <code>_point.* for each code, so SaveShpfile finds a layer to open. A code
	 * whose path resolves outside APath, such as one containing "../", is skipped.
	 */
	public void Create_datalayer(String APath){
	 	File temp;
    	String Path = Constants.DEFAULT_SHP_DIRECTORY;
    	for(int i=0;i<CodeSamecheck.size();i++){
    			if(!isInsideFolder(APath, CodeSamecheck.get(i)+"_point.shp")){
    				continue;
    			}
    			temp = new File(Path + "/empty_point.shp");
    			FunctionClass.copyFile(temp, APath + "/"+CodeSamecheck.get(i)+"_point.shp");
    			temp = new File(Path + "/empty_point.dbf");
    			FunctionClass.copyFile(temp, APath + "/"+CodeSamecheck.get(i)+"_point.dbf");
    			temp = new File(Path + "/empty_point.shx");
    			FunctionClass.copyFile(temp, APath + "/"+CodeSamecheck.get(i)+"_point.shx");
    		}
    		
		
	}
	
	/**
	 * Canonicalizes both paths and requires the child to lie strictly below base. Appending the
	 * separator keeps /jobs/A2 from counting as inside /jobs/A. Example: base /jobs/J and child
	 * x_point.shp give /jobs/J/x_point.shp, which starts with /jobs/J/. Any IOException counts as
	 * outside.
	 */
	private static boolean isInsideFolder(String base, String child) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String childPath = new File(base + "/" + child).getCanonicalPath();
			return childPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * One layer name per code, in group order: [A, B] gives [A_point, B_point].
	 */
	private ArrayList<String> SaveLayer() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < this.CodeSamecheck.size(); i++) {
			list.add(this.CodeSamecheck.get(i) + "_point");
		}
		return list;
	}
	/**
	 * Keeps only the codes that appear among the calibration point records, in CodeSamecheck
	 * order.
	 */
	private ArrayList<String> calSaveLayer() {
		ArrayList<String> list = new ArrayList<String>();
		boolean checkpay=false;
		for (int i = 0; i < this.CodeSamecheck.size(); i++) {
			for(int j=0;j<this.jxl_data_cal.Pointcode.size();j++){
				if(this.CodeSamecheck.get(i).equals(this.jxl_data_cal.Pointcode.get(j))){
					checkpay=true;
				}
			}
			if(checkpay){
				list.add(this.CodeSamecheck.get(i) + "_point");
				checkpay=false;
			}
			
		}
		return list;
	}
	/**
	 * Does the same template copy as Create_datalayer, limited to codes used by calibration
	 * records. checkpay is reset after each copy so the next code is tested afresh.
	 */
	public void CalCreate_datalayer(String APath){
		File temp;
		boolean checkpay=false;
	 	String Path = Constants.DEFAULT_SHP_DIRECTORY;
    	for(int i=0;i<CodeSamecheck.size();i++){
	 		if(!isInsideFolder(APath, CodeSamecheck.get(i)+"_point.shp")){
	 			continue;
	 		}
	 		for(int j=0;j<jxl_data_cal.Pointcode.size();j++){
	 			if(CodeSamecheck.get(i).equals(jxl_data_cal.Pointcode.get(j))){
	 				checkpay=true;
	 			}
	 		}
	 		if(checkpay){
	    			temp = new File(Path + "/empty_point.shp");
	    			FunctionClass.copyFile(temp, APath + "/"+CodeSamecheck.get(i)+"_point.shp");
	    			temp = new File(Path + "/empty_point.dbf");
	    			FunctionClass.copyFile(temp, APath + "/"+CodeSamecheck.get(i)+"_point.dbf");
	    			temp = new File(Path + "/empty_point.shx");
	    			FunctionClass.copyFile(temp, APath + "/"+CodeSamecheck.get(i)+"_point.shx");
	    			checkpay=false;
	 		}
	 		
    	}
	}
	/**
	 * Returns the calibration marker when str equals any calibration point name, otherwise an
	 * empty string; SaveShpfile writes the result to field 4.
	 */
	public String getCheck_calPoint(String str){
		String result="";
		for(int i=0;i<jxl_data_cal.Pointname.size();i++){
			if(jxl_data_cal.Pointname.get(i).equals(str)){
				result="캘리브레이션";
			}
		}
		return result;
	}
	/**
	 * Writes one feature per calibration record into its code's existing layer, opening and
	 * closing the data set for each record. Field 4 is always the calibration marker, and the
	 * other fields follow SaveShpfile's layout. Any exception stops the remaining records.
	 */
	public void  CalSaveShpfile(String shppath,JXL_Object data){
		try {
	    	for(int i=0;i<data.Pointname.size();i++){
	    		String shpName = shppath+"/"+data.GetPointcode(i) + "_point.shp";
	    		String LayerName = data.GetPointcode(i) + "_point";
	    		if(isInsideFolder(shppath, LayerName + ".shp") && new File(shpName).exists()){
	        	Parameters parameters = Parameters.CreateParameters();
	    		parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
	    		parameters.AddAttribute("DIR", new DataString(shppath));
	    		DataSourceFactory DSF = new DataSourceFactory();
	    		DataSource DS = DSF.CreateDataSource(parameters);
	    		DataSet ds = DS.OpenDataSet(LayerName);
	    			
	    		FeatureDataSet fds = (FeatureDataSet) ds;
	    		FeatureLayer l = (FeatureLayer) ds.CreateLayer(null);// 새로 레이어를생성
	    		FeatureDataSource fsrc = (FeatureDataSource) l.GetDataSet().GetDataSource();
	    		fsrc.StartEdit();  
	    		fsrc.StartEditOperation();
	    		DataSet ds2 = l.GetDataSet();
	    		// Only records with a nonzero X get a feature.
	    		if(data.Points.get(i).GetX()!=0){
	    			data.Pointname.get(i).equals("29");
	    		FeatureDataSet fds2 = (FeatureDataSet) ds2;
				Feature f = fds2.NewFeature();
				f.SetFieldValue(0, new DataString(data.Pointname.get(i)));//포인트명
				f.SetFieldValue(1,new DataString(data.Pointcode.get(i)));//코드값
				f.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));//종류
				// The feature number is one more than the layer's current feature count.
				f.SetFieldValue(3, new DataString(String.valueOf(fds2.GetFeatureCount() + 1)));//번호
				f.SetFieldValue(4, new DataString("캘리브레이션"));//캘리브레이션
				f.SetFieldValue(5, new DataString(data.PointAnt.get(i)));
				String co = jxl_data.get(0).GetPointCoordinate(0);
				String zo = jxl_data.get(0).GetPointZone(0);
				// Field 6 holds the applyCoordSystem number of the first point of the first group,
				// not of this record.
				int coords = applyCoordSystem(Integer.valueOf(co), Integer.valueOf(zo));
				f.SetFieldValue(6, new DataString(String.valueOf(coords)));//좌표계
				f.SetFieldValue(7, new DataString(data.PointH.get(i)));//수평정도
				f.SetFieldValue(8, new DataString(data.PointV.get(i)));//수직정도
				f.SetFieldValue(9, new DataString(data.PointLat.get(i)));//위도
				f.SetFieldValue(10, new DataString(data.PointLon.get(i)));//경도
				f.SetFieldValue(11, new DataString(data.PointStarttime.get(i)));//시작시간
				f.SetFieldValue(12, new DataString(data.PointEndtime.get(i)));//끝시간
				f.SetFieldValue(13, new DataString(data.PointPDOP.get(i)));//PDOP
				f.SetFieldValue(14, new DataString(data.PointEpoch.get(i)));//에포크
				f.SetFieldValue(15, new DataString(data.PointSate.get(i)));//위성개수
				f.SetFieldValue(16,new DataString(data.PointElv.get(i)));//타원체고
				// Field 17 is set only when the template has more than 17 fields.
				if(fds2.GetFieldCount() > 17){
					f.SetFieldValue(17,new DataString("GPS"));
				}
				Point p = new Point(false,true);
				// Systems mapped to 12 or 13 store latitude as x, longitude as y and ellipsoidal
				// height as z; other systems use the stored grid point.
				if(coords == 12 || coords == 13){
					double x_p = Double.valueOf(data.PointLat.get(i));
					double y_p = Double.valueOf(data.PointLon.get(i));
					double z_p = Double.valueOf(data.PointElv.get(i));
					p.SetX(x_p);
					p.SetY(y_p);
					p.SetZ(z_p);
				}
				else{
				p = data.Points.get(i);
				}
				f.SetGeometry(p);
				f.Save();
	    	fsrc.StopEditOperation();
			fsrc.StopEdit(true);

			DS.CloseDataSet(LayerName);
	    		}
	    		
	    	}}
	       }
		catch (Exception e) {
			}
	
	}
	
	/**
	 * For each code group, opens the layer named after the group's first code and starts one edit
	 * session. It adds a feature for every point with a nonzero X, then stops editing and closes
	 * the layer. A failure on one point is logged and the rest continue, while a failure opening a
	 * layer ends the method. With check_call true, calibration points keep their stored geometry,
	 * and other points with a latitude are converted through the calibration.
	 */
	public void SaveShpfile(String shppath,ArrayList<JXL_Object> data,boolean check_call) {
    	try {
    		
	    	for(int i=0;i<data.size();i++){
	    		String shpName = shppath+"/"+data.get(i).GetPointcode(0) + "_point.shp";
	    		String LayerName = data.get(i).GetPointcode(0) + "_point";
	    		// The layer is written only if its template was copied into the folder and its
	    		// name stays inside it.
	    		if(isInsideFolder(shppath, LayerName + ".shp") && new File(shpName).exists()){
	        	Parameters parameters = Parameters.CreateParameters();
	    		parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
	    		parameters.AddAttribute("DIR", new DataString(shppath));
	    		DataSourceFactory DSF = new DataSourceFactory();
	    		DataSource DS = DSF.CreateDataSource(parameters);
	    		DataSet ds = DS.OpenDataSet(LayerName);
	    			
	    		FeatureDataSet fds = (FeatureDataSet) ds;
	    		FeatureLayer l = (FeatureLayer) ds.CreateLayer(null);// 새로 레이어를생성
	    		FeatureDataSource fsrc = (FeatureDataSource) l.GetDataSet().GetDataSource();
	    		fsrc.StartEdit();  
	    		fsrc.StartEditOperation();
	    		DataSet ds2 = l.GetDataSet();
	    		String CIPointCal="";
	    		boolean Checkcal=false;
	    		for(int j=0;j<data.get(i).Pointname.size();j++){
	    		try {
	    		if(data.get(i).Points.get(j).GetX()!=0){
	    			data.get(i).Pointname.get(j).equals("29");
	    		FeatureDataSet fds2 = (FeatureDataSet) ds2;
				Feature f = fds2.NewFeature();
				f.SetFieldValue(0, new DataString(data.get(i).Pointname.get(j)));//포인트명
				f.SetFieldValue(1,new DataString(data.get(i).Pointcode.get(j)));//코드값
				f.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));//종류
				f.SetFieldValue(3, new DataString(String.valueOf(fds2.GetFeatureCount() + 1)));//번호
				// With check_call, the marker flags calibration points; without it, field 4 stays
				// empty and no point is transformed.
				if(check_call){
					CIPointCal=getCheck_calPoint(data.get(i).Pointname.get(j));
					Checkcal=CIPointCal.equals("캘리브레이션");
					f.SetFieldValue(4, new DataString(CIPointCal));//캘리브레이션
				}
				else{
					f.SetFieldValue(4, new DataString(""));//캘리브레이션
					Checkcal=false;
				}
				f.SetFieldValue(5, new DataString(data.get(i).PointAnt.get(j)));
				String co = jxl_data.get(0).GetPointCoordinate(0);
				String zo = jxl_data.get(0).GetPointZone(0);
				int coords = applyCoordSystem(Integer.valueOf(co), Integer.valueOf(zo));
				f.SetFieldValue(6, new DataString(String.valueOf(coords)));//좌표계
				f.SetFieldValue(7, new DataString(data.get(i).PointH.get(j)));//수평정도
				f.SetFieldValue(8, new DataString(data.get(i).PointV.get(j)));//수직정도
				f.SetFieldValue(9, new DataString(data.get(i).PointLat.get(j)));//위도
				f.SetFieldValue(10, new DataString(data.get(i).PointLon.get(j)));//경도
				f.SetFieldValue(11, new DataString(data.get(i).PointStarttime.get(j)));//시작시간
				f.SetFieldValue(12, new DataString(data.get(i).PointEndtime.get(j)));//끝시간
				f.SetFieldValue(13, new DataString(data.get(i).PointPDOP.get(j)));//PDOP
				f.SetFieldValue(14, new DataString(data.get(i).PointEpoch.get(j)));//에포크
				f.SetFieldValue(15, new DataString(data.get(i).PointSate.get(j)));//위성개수
				f.SetFieldValue(16,new DataString(data.get(i).PointElv.get(j)));//타원체고
				if(fds2.GetFieldCount() > 17){
					f.SetFieldValue(17,new DataString("GPS"));
				}
				// Non-calibration points are recomputed from WGS84 using a GeoLibrary copy with
				// this group's geoid model opened; the copy shadows the field.
				if(check_call&&Checkcal==false){
					String geo = MainActivity.setConstantsGeoidModel(data.get(i).GeoidM);
		    		GeoLibrary GLs = new GeoLibrary(this.GLs);
		    		GLs.OpenGeoidFile(geo);	
		    		BasicVO vo = new BasicVO();
		    		// Points without a latitude, such as keyed-in or unreduced ones, fall back to
		    		// the stored geometry.
		    		if(f.GetFieldValue(9).GetAsString().equals("")){
		    			Point p = new Point(false,true);
		    			if(coords == 12 || coords == 13){
							double x_p = Double.valueOf(data.get(i).PointLat.get(j));
							double y_p = Double.valueOf(data.get(i).PointLon.get(j));
							double z_p = Double.valueOf(data.get(i).PointElv.get(j));
							p.SetX(x_p);
							p.SetY(y_p);
							p.SetZ(z_p);
						}
						else{
						p = data.get(i).Points.get(j);
						}
		    			f.SetGeometry(p);
						f.Save();
		    		}
		    		else{
		    		// Subtracts the geoid undulation, projects to TM, and passes (E, N,
		    		// orthometric height) through CE.Calculate.
		    		vo.setDATA_3(f.GetFieldValue(9).GetAsString());
		    		vo.setDATA_4(f.GetFieldValue(10).GetAsString());	
		    		vo.setDATA_5(f.GetFieldValue(16).GetAsString());
		    		
		    		OutDouble ResultN = new OutDouble(0.0);
		    		OutDouble ResultE = new OutDouble(0.0);
		    		OutDouble ResultH = new OutDouble(0.0);
		    		
		    		double lat = Double.valueOf(vo.getDATA_3());
		    		double lon = Double.valueOf(vo.getDATA_4());
		    		double ele = Double.valueOf(vo.getDATA_5());
		    		
		    		OutDouble tempGn = new OutDouble(0.0);
		    		GLs.GetWGS84GeoidFromFile(lat, lon, tempGn, Constants.SelectedGeoidModel);
		    		GLs.WGS84LLHToTM(lat, lon, ele- tempGn.getValue(), ResultN, ResultE, ResultH);
		    		Point3d ConvertedCoord = CE.Calculate(new Point3d(ResultE.getValue(), ResultN.getValue(),
							ele- tempGn.getValue()));
		    		// For coordinate systems 1 and 3 in the current settings, the transformed TM
		    		// point is turned back into latitude/longitude. Northing and easting are
		    		// passed in that order, and the two outputs are written back into x and y.
		    		if(Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3){
						OutDouble resX = new OutDouble(0.0);
						OutDouble resY = new OutDouble(0.0);
						
						GLs.TMToLatLong(ConvertedCoord.y, ConvertedCoord.x, resY, resX);
						ConvertedCoord.x = resX.getValue();
						ConvertedCoord.y = resY.getValue();
		    		}
		    		Point p = new Point(false,true);
		    		p.SetX(ConvertedCoord.x);
		    		p.SetY(ConvertedCoord.y);
		    		p.SetZ(ConvertedCoord.z);
		    		f.SetGeometry(p);
		    		f.Save();
		    		}
		    	}
				else{
					Point p = new Point(false,true);
					
					// Calibration points, and all points when check_call is false, use
					// latitude/longitude for systems 12 and 13 and the stored grid point
					// otherwise.
					if(coords == 12 || coords == 13){
						double x_p = Double.valueOf(data.get(i).PointLat.get(j));
						double y_p = Double.valueOf(data.get(i).PointLon.get(j));
						double z_p = Double.valueOf(data.get(i).PointElv.get(j));
						p.SetX(x_p);
						p.SetY(y_p);
						p.SetZ(z_p);
					}
					else{
					p = data.get(i).Points.get(j);
					}
					f.SetGeometry(p);
					f.Save();
				}}
	    		} catch (Exception e) {
	    			Log.e("SaveShpfile", "point not saved", e);
	    		}
	    		
	    	}
	    fsrc.StopEditOperation();
		fsrc.StopEdit(true);
	    		
		DS.CloseDataSet(LayerName);}
	       }
		} catch (Exception e) {

		}
	}
	/**
	 * Writes the .gmf job settings: each //name// header line is followed by one value line, in a
	 * fixed order. It lists only the calibration codes' layers and otherwise matches
	 * WriteSettings. The writer is kept in the shared bw field and closed in finally; an
	 * IOException is logged and leaves a partial file.
	 */
	public void CalWriteSettings(String path, String CoordSettings,
			String GeoidSettings,boolean check_cal) {
		try {
			Log.d("SettingsController", "write gmf");
			bw = new BufferedWriter(new FileWriter(path));
			bw.write("//layer//");
			bw.newLine();
			// Layer names are joined with commas, point layers first, then polyline, then others,
			// and the trailing comma is removed: [A_point, B_point] gives "A_point,B_point".
			ArrayList<String> LayerName = calSaveLayer();
			
			int size = LayerName.size();
			if (size > 0) {
				String Str_layerNames = "";
				String Str_PolylayerNames = "";
				String Str_Otherlayer = "";
				for (int i = 0; i < size; i++) {
					if (LayerName.get(i).toString().contains("_point")) {
						Str_layerNames += LayerName.get(i).toString() + ",";
					} else if (LayerName.get(i).toString()
							.contains("_polyline")) {
						Str_PolylayerNames += LayerName.get(i).toString() + ",";
					} else {
						Str_Otherlayer += LayerName.get(i).toString() + ",";
					}
				}
				Str_layerNames = Str_layerNames + Str_PolylayerNames
						+ Str_Otherlayer;
				Str_layerNames = Str_layerNames.substring(0,
						Str_layerNames.length() - 1);
				bw.write(Str_layerNames);
			}
			bw.newLine();

			// With calibration, the .cal file is named after the job and the 12 values are written
			// in setCalibrationInfo order. Without it, an empty name and default values are
			// written, with 1.0 first and false last.
			if(check_cal){
			bw.write("//calibrationname//");
			bw.newLine();
			String calName = this.JobName+".cal";
			if (!calName.equalsIgnoreCase("")) {
				bw.write(calName);
			}
			bw.newLine();
			bw.write("//calibration//");
			bw.newLine();
			CalibrationInfo ci = getCalibrationInfo();
			if (ci != null) {
				String calInfo = String
						.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
								ci.getA(), ci.getB(), ci.getDeltaN(),
								ci.getDeltaE(), ci.getInitialN(),
								ci.getInitialE(), ci.getdN(), ci.getdE(),
								ci.getdH(), ci.getOriginalN(),
								ci.getOriginalE(), ci.getIsConvert());
				bw.write(calInfo);
			}
			bw.newLine();
			}
			else{
				bw.write("//calibrationname//");
				bw.newLine();
				String calName = "";
				if (!calName.equalsIgnoreCase("")) {
					bw.write(calName);
				}
				bw.newLine();
				bw.write("//calibration//");
				bw.newLine();
				String calInfo = "1.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,false";
				bw.write(calInfo);
				bw.newLine();
			}
			// The remaining sections get fixed defaults, except coordSystem (coordinate,zone,true)
			// and the geoid model name.
			bw.write("//mapoffset//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//point//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//copiedData//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//coordSystem//");
			bw.newLine();
			bw.write(CoordSettings);
			bw.newLine();
			bw.write("//bgMap//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//naverMap//");
			bw.newLine();
			bw.write("false");
			bw.newLine();
			bw.write("//naverMapStyle//");
			bw.newLine();
			bw.write("0");
			bw.newLine();
			bw.write("//lastCodeName//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//lastSTA1value//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//lastSTA2value//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//lastWidthvalue//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//BeforeLayer//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//BeforeBeforeLayer//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//Target//");
			bw.newLine();
			bw.write("N##0##0");
			bw.newLine();
			bw.write("//MACHINE_JOB//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//MachineHeight//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//GEOIDMODEL//");
			bw.newLine();
			bw.write(GeoidSettings);
			bw.newLine();
			bw.write("//POINTOFFSET_USE//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//POINTOFFSET_X//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//POINTOFFSET_Y//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//USECOMPASS//");
			bw.newLine();
			bw.write("false");
			bw.newLine();
			bw.write("//POINTANGLE//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
	
			bw.write("//POINTINFO//");
			bw.newLine();
			bw.write(",");
			bw.newLine();
		} catch (IOException e) {
			Log.i("SETTING", "FAIL10", e);
			e.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
			} catch (Exception e) {
				Log.i("SETTING", "FAIL11", e);
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same .gmf layout as CalWriteSettings, but lists a layer for every code via SaveLayer.
	 */
	public void WriteSettings(String path, String CoordSettings,
			String GeoidSettings,boolean check_cal) {
		try {
			Log.d("SettingsController", "write gmf");
			bw = new BufferedWriter(new FileWriter(path));
			bw.write("//layer//");
			bw.newLine();
			// Every SaveLayer name ends in _point, so only the first bucket is filled here.
			ArrayList<String> LayerName = SaveLayer();
			
			int size = LayerName.size();
			if (size > 0) {
				String Str_layerNames = "";
				String Str_PolylayerNames = "";
				String Str_Otherlayer = "";
				for (int i = 0; i < size; i++) {
					if (LayerName.get(i).toString().contains("_point")) {
						Str_layerNames += LayerName.get(i).toString() + ",";
					} else if (LayerName.get(i).toString()
							.contains("_polyline")) {
						Str_PolylayerNames += LayerName.get(i).toString() + ",";
					} else {
						Str_Otherlayer += LayerName.get(i).toString() + ",";
					}
				}
				Str_layerNames = Str_layerNames + Str_PolylayerNames
						+ Str_Otherlayer;
				Str_layerNames = Str_layerNames.substring(0,
						Str_layerNames.length() - 1);
				bw.write(Str_layerNames);
			}
			bw.newLine();

			if(check_cal){
			bw.write("//calibrationname//");
			bw.newLine();
			String calName = this.JobName+".cal";
			if (!calName.equalsIgnoreCase("")) {
				bw.write(calName);
			}
			bw.newLine();
			bw.write("//calibration//");
			bw.newLine();
			CalibrationInfo ci = getCalibrationInfo();
			if (ci != null) {
				String calInfo = String
						.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
								ci.getA(), ci.getB(), ci.getDeltaN(),
								ci.getDeltaE(), ci.getInitialN(),
								ci.getInitialE(), ci.getdN(), ci.getdE(),
								ci.getdH(), ci.getOriginalN(),
								ci.getOriginalE(), ci.getIsConvert());
				bw.write(calInfo);
			}
			bw.newLine();
			}
			else{
				bw.write("//calibrationname//");
				bw.newLine();
				String calName = "";
				if (!calName.equalsIgnoreCase("")) {
					bw.write(calName);
				}
				bw.newLine();
				bw.write("//calibration//");
				bw.newLine();
				String calInfo = "1.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,false";
				bw.write(calInfo);
				bw.newLine();
			}
			bw.write("//mapoffset//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//point//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//copiedData//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//coordSystem//");
			bw.newLine();
			bw.write(CoordSettings);
			bw.newLine();
			bw.write("//bgMap//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//naverMap//");
			bw.newLine();
			bw.write("false");
			bw.newLine();
			bw.write("//naverMapStyle//");
			bw.newLine();
			bw.write("0");
			bw.newLine();
			bw.write("//lastCodeName//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//lastSTA1value//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//lastSTA2value//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//lastWidthvalue//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//BeforeLayer//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//BeforeBeforeLayer//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			
			bw.write("//Target//");
			bw.newLine();
			bw.write("N##0##0");
			bw.newLine();
			bw.write("//MACHINE_JOB//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//MachineHeight//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//GEOIDMODEL//");
			bw.newLine();
			bw.write(GeoidSettings);
			bw.newLine();
			bw.write("//POINTOFFSET_USE//");
			bw.newLine();
			bw.write("");
			bw.newLine();
			bw.write("//POINTOFFSET_X//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//POINTOFFSET_Y//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
			bw.write("//USECOMPASS//");
			bw.newLine();
			bw.write("false");
			bw.newLine();
			bw.write("//POINTANGLE//");
			bw.newLine();
			bw.write("0.0");
			bw.newLine();
	
			bw.write("//POINTINFO//");
			bw.newLine();
			bw.write(",");
			bw.newLine();
		} catch (IOException e) {
			Log.i("SETTING", "FAIL10", e);
			e.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
			} catch (Exception e) {
				Log.i("SETTING", "FAIL11", e);
				e.printStackTrace();
			}
		}
	}
	/**
	 * Maps system and zone to the number stored in feature field 6. System 0 with zones 1-3 gives
	 * 2, 4, 6, and zone 0 or any other zone gives 0. System 2 with zones 0-4 gives 8, 9, 10, 11,
	 * 14. System 1 gives 12 and system 3 gives 13, which the shapefile writers treat as
	 * latitude/longitude.
	 */
	public int applyCoordSystem(int CoordinateSys, int Zoneorder) {
		int result = 0;
		if (CoordinateSys == 0) {
			switch (Zoneorder) {
			case 1:
				result = 2;
				break;
			case 2:
				result = 4;
				break;
			case 3:
				result = 6;
				break;

			}
		} else if (CoordinateSys == 2) {
			switch (Zoneorder) {
			case 0:
				result = 8;
				break;
			case 1:
				result = 9;
				break;
			case 2:
				result = 10;
				break;
			case 3:
				result = 11;
				break;
			case 4:
				// Zone 4 falls through into default, which only breaks, so 14 is kept.
				result = 14;
			default:
				break;
			}
		} else if (CoordinateSys == 1) {
			result = 12;
		} else if (CoordinateSys == 3) {
			result = 13;
		} else {
			// unknown system: the zone value is passed through
			result = Zoneorder;
		}

		return result;

	}

	
	
}
