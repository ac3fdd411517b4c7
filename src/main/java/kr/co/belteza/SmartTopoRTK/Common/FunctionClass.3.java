package kr.co.belteza.SmartTopoRTK.Common;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Static helpers for the opened job: settings files, point-name stepping, shapefile layer
 * creation, CSV import and duplicate checks. Most methods read Constants.CurrentSettings and
 * MainActivity.map, so an opened job and a loaded map must exist before they are called.
 */
public class FunctionClass {

	public static void WriteSettingFile(String filename, String point, String pointColorValue, String lineColorValue, String color3, String color4, String color5, String color6,String color7,String color8, String line,
			boolean checkBgMap) {
		String filePath;

		if (checkBgMap) {
			// Road settings files always stay in the job directory, even when the background-map
			// flag is set.
			if (filename.contains("_Road_")) {
				filePath = Constants.JOB_DIRECTORY + "/"
						+ Constants.CurrentSettings.getOpenedJob() + "/"
						+ filename + ".set";
			} else {
				filePath = Constants.MAP_DIRECTORY + "/" + filename + ".set";
			}
		} else {
			filePath = Constants.JOB_DIRECTORY + "/"
					+ Constants.CurrentSettings.getOpenedJob() + "/" + filename
					+ ".set";
		}
		File file = new File(filePath);
		if (file.exists()) {
			try {
				file.delete();
			} catch (Exception e) {

			}
			try {
				file.createNewFile();
			} catch (Exception e) {
			}
		}
		// -1 marks an unset color and is written as -1/-1/-1. An empty or "-1" value skips
		// parsing; any other non-numeric text throws NumberFormatException.
		int pointColor = -1;
		int pointColorR = -1;
		int pointColorG = -1;
		int pointColorB = -1;
		int lineColor = -1;
		int lineColorR = -1;
		int lineColorG = -1;
		int lineColorB = -1;
		if (lineColorValue.equals("") || lineColorValue.equals("-1")) {
		} else {
			lineColor = Integer.parseInt(lineColorValue);
			lineColorR = Color.red(lineColor);
			lineColorG = Color.green(lineColor);
			lineColorB = Color.blue(lineColor);
		}
		
		if (pointColorValue.equals("") || pointColorValue.equals("-1")) {
		} else {
			pointColor = Integer.parseInt(pointColorValue);
			pointColorR = Color.red(pointColor);
			pointColorG = Color.green(pointColor);
			pointColorB = Color.blue(pointColor);
		}

		BufferedWriter bw = null;
		try {
			File f = new File(filePath);
			// FileWriter truncates the file anyway, so the delete and create above are not needed
			// for overwriting.
			bw = new BufferedWriter(new FileWriter(filePath));
			// The format is slash-separated: point/pR/pG/pB/lR/lG/lB/color3../color8/line. A
			// reader must split on "/" in this exact order.
			bw.write(point + "/");
			bw.write(pointColorR + "/");
			bw.write(pointColorG + "/");
			bw.write(pointColorB + "/");
			
			bw.write(lineColorR + "/");
			bw.write(lineColorG + "/");
			bw.write(lineColorB + "/");

			bw.write(color3 + "/");
			bw.write(color4 + "/");
			bw.write(color5 + "/");
			bw.write(color6 + "/");
			bw.write(color7 + "/");
			bw.write(color8 + "/");
			bw.write(line);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static boolean isFileExist(String name) {

		File shp = new File(Constants.CurrentSettings.getOpenedJobPath() + "/"
				+ name + ".shp");
		File dbf = new File(Constants.CurrentSettings.getOpenedJobPath() + "/"
				+ name + ".dbf");
		File shx = new File(Constants.CurrentSettings.getOpenedJobPath() + "/"
				+ name + ".shx");

		if (shp.exists() && dbf.exists() && shx.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	 public static void hideKeyboard(Activity ac){
			InputMethodManager inputMethodManager = (InputMethodManager) ac.getSystemService(Activity.INPUT_METHOD_SERVICE);
	  	   // getCurrentFocus returns null when no view has focus, which makes this throw. The flag
	  	   // 2 is HIDE_NOT_ALWAYS.
	  	   inputMethodManager.hideSoftInputFromWindow(ac.getCurrentFocus().getWindowToken(), 2);
	    }
		public static void hideKeyboard(Window ac){
			ac.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    }
		
	/**
	 * Recurses until checkSamePointname finds no match. Each step calls getNextPointName_check, so
	 * the name keeps growing or changing until it is free.
	 */
	public static String getNextPointName(String name) {
		String nextname = getNextPointName_check(name);
		boolean return_check = checkSamePointname(nextname);
		
		if (return_check) 
			nextname = getNextPointName(nextname);

		return nextname;
	}
	
	/**
	 * The search covers only feature layers whose name contains "_point" and not "_deleted", and
	 * which are not background maps. A non-null cursor counts as a match without reading any row.
	 */
	public static boolean checkSamePointname(String nextname) {
		
		boolean return_check = false;
		FeatureCursor cursor = null;
		
		for(int i =0; i < MainActivity.map.GetLayerCount(); i++){
			if(!MainActivity.map.GetLayer(i).GetName().contains("_deleted")){
				if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
					if (MainActivity.map.GetLayer(i).GetName().contains("_point")) {
						if(FunctionClass.isNotBackgroundMap(MainActivity.map.GetLayer(i).GetName())){
							cursor = ((FeatureDataSet)MainActivity.map.GetLayer(i).GetDataSet()).Search(QueryFilter.CreateQueryFilter("Pointname = '"+ escapeFilterLiteral(nextname) +"'"), null);
							if(cursor != null){
								return_check = true;
								break;
							}
						}
					}
				}
			}
		}
		
		// The cursor stays null when no layer was searched, and Destory then throws. That
		// exception is swallowed on purpose so the result is still returned.
		try {
			cursor.Destory();
		} catch (Exception e) {
		}
		
		return return_check;
	}
	
	public static String getNextPointName_check(String name) {
		char[] pointname = new char[name.length()];
		pointname = name.toCharArray();
		String nextname = ""; 
		
		// A trailing 'z' is never incremented into the next char; a '0' is appended instead, so
		// "Az" becomes "Az0". An empty name throws here, because the last index is -1.
		if('z' ==  pointname[(pointname.length-1)]){
			nextname = name + "0";
		} else {
			// This test is always true once the outer branch is taken, so the else that returns
			// "1" below is never reached.
			if('z' !=  pointname[(pointname.length-1)]){
				if(Character.isDigit(pointname[pointname.length-1])){
					nextname = getDigitPointName(pointname);
				} else {
					// 0xAC00 to 0xD7A3 is the Hangul syllable block. Incrementing a syllable would
					// give a different syllable, so "1" is appended instead, for example "가"
					// becomes "가1".
					if (pointname[pointname.length-1] >= 0xAC00
							&& pointname[pointname.length-1] <= 0xD7A3) {
						// 현재 글자가 한글인 경우 다음 자릿수로 넘어가야 된다. 
						nextname = String.valueOf(pointname) + "1";
					} else {
						// Increments the char code itself, so "A" becomes "B" and "a" becomes "b".
						// Punctuation moves to the next code point in the same way.
						pointname[pointname.length-1]++; // 현재 글자가 한글이 아닌경우 다음 텍스트 값을 불러온다.
						nextname = String.valueOf(pointname);
					}
				}
			} else {
				nextname = "1";
			}
		}

		return nextname; //다음 포인트명 리턴
	}
	
	
	/**
	 * Strips the trailing run of digits and increments it, keeping any leading zeros. For example
	 * "P009" gives "P0010", "P7" gives "P8", and "P00" gives "P01". Digits are blanked to spaces
	 * and removed with trim, so the prefix must not end in a space.
	 */
	private static String getDigitPointName(char[] pointname) {
		String digit = "";
		String nextname = "";
		for (int i = pointname.length - 1; i > -1; i--) {
			if (Character.isDigit(pointname[i])) {
				digit = pointname[i] + digit;
				pointname[i] = ' ';
			} else {
				break;
			}
		}
		
		// Leading zeros are kept as a separate string, because parseInt would drop them. Without
		// this, "P007" would become "P8".
		if(digit.length() > 1){
			if(digit.substring(0, 1).equals("0")){
				String digit_continuous = ""; //0이 여러개 들어있을때
				String digit_no = "";
				for (int i = 0; i < digit.length(); i++) {
					if(digit.substring(i,i+1).equals("0")){
						digit_continuous = digit_continuous + digit.substring(i, i+1);
					} else {
						digit = digit.substring(i, digit.length());
						digit_no = digit;
						break;
					}
				}
				// The run is all zeros. The last zero becomes the number to increment, so "00"
				// becomes "01".
				if(digit_no.equals("")){
					try {
						digit_no = digit_continuous.substring((digit_continuous.length()-1), digit_continuous.length());
						digit_continuous = digit_continuous.substring(0, (digit_continuous.length()-1));
						int digit_int = Integer.parseInt(digit_no);
						nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + String.valueOf(digit_int + 1);
						return nextname;
					} catch (Exception e) {
					}
					// Reached only if parsing fails. A trailing "a" is appended so the result
					// still differs from the input.
					nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + digit_no + "a";
					return nextname;
				} else {
					try {
						int digit_int = Integer.parseInt(digit_no);
						nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + String.valueOf(digit_int + 1);
						return nextname;
					} catch (Exception e) {
					}
					nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_continuous) + String.valueOf(digit_no) + "a";
					return nextname;
				}
			} else {
				try {
					// parseInt throws when the run has more than about 10 digits (int overflow).
					// The name then falls back to digits plus "a", for example "P99999999999"
					// becomes "P99999999999a".
					int digit_int = Integer.parseInt(digit);
					nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_int + 1);
					return nextname;
				} catch (Exception e) {
				}
				nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit) + "a";
				return nextname;
			}
		} else {
			try {
				int digit_int = Integer.parseInt(digit);
				nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit_int + 1);
				return nextname;
			} catch (Exception e) {
			}
			nextname = String.valueOf(pointname).trim()	+ String.valueOf(digit) + "a";
			return nextname;
		}
	}
	
	public static boolean CheckFileName(String filename) {

		boolean bool = true;

		// Returns true when the name contains '.' or ',' and so is rejected. These characters
		// would clash with the extension split and with the CSV separator.
		if (filename.contains(".") || filename.contains(",")) {
			bool = true;
		} else {
			bool = false;
		}

		return bool;
	}
	
	public static boolean FileChangeName(String filename, String newname) {
		
		// Removes every '.' from the name, including the one before an extension. MAP_DIRECTORY is
		// joined without a "/", so it must already end with a separator.
		String new_filename = Constants.MAP_DIRECTORY + filename.replace(".", "");
		String old_filename = Constants.MAP_DIRECTORY + filename;
		
	    return new File(old_filename).renameTo(new File(new_filename));
	}

	public static boolean CreateDeletePointLayerFile(String filename) {
		String emptypoint = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		// The three copies short-circuit, so a failure leaves any earlier copies on disk. A
		// shapefile layer needs .shp, .dbf and .shx together, which is why isFileExist checks all
		// three.
		boolean boolpoint = copyFile(new File(emptypoint + "/empty_point.shp"),
				Filename + "/" + filename + "_point_deleted.shp")
				&& copyFile(new File(emptypoint + "/empty_point.dbf"), Filename
						+ "/" + filename + "_point_deleted.dbf")
				&& copyFile(new File(emptypoint + "/empty_point.shx"), Filename
						+ "/" + filename + "_point_deleted.shx");
		return boolpoint;
	}
	
	public static boolean CreateRoadPointLayerFile(String filename) {
		String emptypoint = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		// Road layers go to ROAD_DIRECTORY, not to the job path. The Filename local is unused
		// here.
		boolean boolpoint = copyFile(new File(emptypoint + "/empty_Road_point.shp"),
				Constants.ROAD_DIRECTORY + "/" + filename + "_Road_point.shp")
				&& copyFile(new File(emptypoint + "/empty_Road_point.dbf"),
						Constants.ROAD_DIRECTORY	+ "/" + filename + "_Road_point.dbf")
				&& copyFile(new File(emptypoint + "/empty_Road_point.shx"), Constants.ROAD_DIRECTORY 
						+ "/" + filename + "_Road_point.shx");
		return boolpoint;
	}
	
	public static boolean CreateRoadPolylineLayerFile(String filename) {
		String emptyline = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();

		boolean boolline = copyFile(new File(emptyline + "/empty_Road_polyline.shp"),
				Constants.ROAD_DIRECTORY + "/" + filename + "_Road_polyline.shp")
				&& copyFile(new File(emptyline + "/empty_Road_polyline.dbf"), Constants.ROAD_DIRECTORY
						+ "/" + filename + "_Road_polyline.dbf")
				&& copyFile(new File(emptyline + "/empty_Road_polyline.shx"), Constants.ROAD_DIRECTORY
						+ "/" + filename + "_Road_polyline.shx");
		
		return boolline;
	}
	
	private static boolean CreatePointLayerFile(String filename) {
		String emptypoint = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		boolean boolpoint = copyFile(new File(emptypoint + "/empty_point.shp"),
				Filename + "/" + filename + "_point.shp")
				&& copyFile(new File(emptypoint + "/empty_point.dbf"), Filename
						+ "/" + filename + "_point.dbf")
				&& copyFile(new File(emptypoint + "/empty_point.shx"), Filename
						+ "/" + filename + "_point.shx");
		return boolpoint;
	}

	private static boolean CreatePolyLineLayerFile(String filename) {
		String emptyline = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();

		boolean boolline = copyFile(new File(emptyline + "/empty_polyline.shp"),
				Filename + "/" + filename + "_polyline.shp")
				&& copyFile(new File(emptyline + "/empty_polyline.dbf"),
						Filename + "/" + filename + "_polyline.dbf")
				&& copyFile(new File(emptyline + "/empty_polyline.shx"),
						Filename + "/" + filename + "_polyline.shx");

		return boolline;
	}
	
	private static boolean CreatePolyGonLayerFile(String filename) {
		String emptypolygon = Constants.DEFAULT_SHP_DIRECTORY;
		String Filename = Constants.CurrentSettings.getOpenedJobPath();
		boolean boolpolygon = copyFile(
				new File(emptypolygon + "/empty_polygon.shp"), Filename + "/"
						+ filename + "_polygon.shp")
				&& copyFile(new File(emptypolygon + "/empty_polygon.dbf"),
						Filename + "/" + filename + "_polygon.dbf")
				&& copyFile(new File(emptypolygon + "/empty_polygon.shx"),
						Filename + "/" + filename + "_polygon.shx");

		return boolpolygon;
	}
	
	public static ArrayList<BasicVO> LoadCSV(String open_filename, String file) {

		ArrayList<BasicVO>	items = new ArrayList<BasicVO>();

		try {
			File importfile = new File(open_filename);

			if (!importfile.exists()) {
				importfile.createNewFile();
			}

			String line = null;

			String pointname = "";
			String code = "";
			String northing = "";
			String easting = "";
			String elevation = "";
			String note = "";
			
			// The file is decoded as EUC-KR. A file in another encoding will garble Korean names.
			// The reader is never closed.
			BufferedReader in = new BufferedReader(new InputStreamReader(
					new FileInputStream(importfile), "euc-kr"));

			while ((line = in.readLine()) != null) {
				// Rows are split on plain commas with no quoting, so a comma inside a field shifts
				// the columns. Rows with fewer than 3 fields are skipped.
				String[] temp_Arr = line.split(",");
				if (temp_Arr.length < 3) {
					continue;
				} else {
					
					// point_name, northing, easting
					if (temp_Arr.length == 3) {
						// equals(null) is always false, so in practice only empty strings cause a
						// row to be skipped.
						if (temp_Arr[0].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							// Pointname exist
							pointname = temp_Arr[0];
						}
						
						if(temp_Arr[1].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							northing = temp_Arr[1];
							try {
								// Only northing is checked as numeric; easting and elevation are
								// stored as text without validation.
								Double.valueOf(northing).doubleValue();
							} catch (Exception e) {
								continue;
							}
						}
						
						if(temp_Arr[2].equals("") || temp_Arr[2].equals(null)) {
							continue;
						} else {
							easting = temp_Arr[2];
						}
						
						// elevation no exist
						elevation = "0.0";
						// Note no exist
						note = "";
						// Code no exist
						code = MainActivity.mainActivity.getString(R.string.non_point);
						
					// point_name, northing, easting, elevation
					} else if(temp_Arr.length == 4) {
						
						if (temp_Arr[0].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							// Pointname exist
							pointname = temp_Arr[0];
						}
						
						if(temp_Arr[1].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							northing = temp_Arr[1];
							try {
								Double.valueOf(northing).doubleValue();
							} catch (Exception e) {
								continue;
							}
						}
						
						if(temp_Arr[2].equals("") || temp_Arr[2].equals(null)) {
							continue;
						} else {
							easting = temp_Arr[2];
						}
						
						// elevation exist
						if (temp_Arr[3].equals("") || temp_Arr[3].equals(null)) {
							elevation = "0.0";
						} else {
							elevation = temp_Arr[3];
						}

						// Code no exist
						code = MainActivity.mainActivity.getString(R.string.non_point);
						// Note no exist
						note = "";
						
					// point_name, northing, easting, elevation, code ,note  
					} else if (temp_Arr.length >= 5) {

						pointname = temp_Arr[0];
						if (temp_Arr[0].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							// Pointname exist
							pointname = temp_Arr[0];
						}
						
						if(temp_Arr[1].equals("") || temp_Arr[1].equals(null)) {
							continue;
						} else {
							northing = temp_Arr[1];
							try {
								Double.valueOf(northing).doubleValue();
							} catch (Exception e) {
								continue;
							}
						}
						
						if(temp_Arr[2].equals("") || temp_Arr[2].equals(null)) {
							continue;
						} else {
							easting = temp_Arr[2];
						}

						// elevation exist
						if (temp_Arr[3].equals("") || temp_Arr[3].equals(null)) {
							elevation = "0.0";
						} else {
							elevation = temp_Arr[3];
						}

						// Codename exist
						if (temp_Arr[4].equals("") || temp_Arr[4].equals(null)) {
							code = MainActivity.mainActivity.getString(R.string.non_point);
						} else {
							code = temp_Arr[4];
						}

						// comment exist
						if (temp_Arr.length > 5) {
							note = temp_Arr[5];
						} else {
							// Note no exist
							note = "";
						}
					}

					BasicVO vo = new BasicVO();
					vo.setDATA_1(pointname);
					vo.setDATA_2(northing);
					vo.setDATA_3(easting);
					vo.setDATA_4(elevation);
					// Empty or single-space codes fall back to the non_point label, as do rows
					// with no code column.
					if (code.equals("") || code.equals(" ")) {
						vo.setDATA_5(MainActivity.mainActivity.getString(R.string.non_point));
					} else {
						vo.setDATA_5(code);
					}
					vo.setDATA_6(note);
					items.add(vo);
				}
			}
		} catch (Exception ee) {
			return null;
		}

		return items;
		
		
	}
	
	/**
	 * For each entry, looks up the point in the layer named "<code>_point" and replaces the entry
	 * with the stored coordinates. Entries with no matching layer or feature are left as they are.
	 * The whole list is then rewritten with WriteCSV.
	 */
	public static ArrayList<BasicVO> CheckPointStakeOut(
			ArrayList<BasicVO> list) {
		for (int i = 0; i < list.size(); i++) {
			Feature feature = null;
			int LayerIndex = MainActivity.map.GetLayerIndex(list.get(i).getDATA_5() + "_point");
			if (LayerIndex != -1) {
				FeatureCursor cursor = ((FeatureDataSet) MainActivity.map
						.GetLayer(LayerIndex).GetDataSet()).Search(
								QueryFilter.CreateQueryFilter("Pointname = '"
										+ escapeFilterLiteral(list.get(i).getDATA_1()) + "'"), null);
				if (cursor != null) {
					cursor.MoveFirst();
					feature = cursor.MoveNext();
				}
				if (feature != null) {
					try {
						Point point = (Point) feature.GetGeometry();
						BasicVO vo = new BasicVO();
						vo.setDATA_1(feature.GetFieldValue(0).GetAsString());
						// Coordinate modes 12 and 13 format Y and X to 8 decimals and all other
						// modes to 3. Z is always formatted to 3 decimals.
						if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE== 13) {
							vo.setDATA_2(FunctionClass.getdoublePoint_0_8f(point.GetY()));
							vo.setDATA_3(FunctionClass.getdoublePoint_0_8f(point.GetX()));
							vo.setDATA_4(FunctionClass.getdoublePoint_0_3f(point.GetZ()));
						} else {
							vo.setDATA_2(FunctionClass.getdoublePoint_0_3f(point.GetY()));
							vo.setDATA_3(FunctionClass.getdoublePoint_0_3f(point.GetX()));
							vo.setDATA_4(FunctionClass.getdoublePoint_0_3f(point.GetZ()));
						}
						// Fields are read by position: 0 is the name, 1 is the code and 4 is the
						// note. This depends on the field order of the point shapefile.
						vo.setDATA_5(feature.GetFieldValue(1).GetAsString());
						vo.setDATA_6(feature.GetFieldValue(4).GetAsString());
						list.set(i, vo);
					} catch (Exception e) {

					}
				}
			}
		}
		FunctionClass.WriteCSV(list, false);
		return list;
	}

	/**
	 * Unlike checkSamePointname, this searches every non-deleted feature layer, not just "_point"
	 * layers. Cursors are never destroyed.
	 */
	public static boolean isDuplicatedPoint(String name) {
		boolean check = false;
		for(int i =0; i < MainActivity.map.GetLayerCount(); i++){
			if(!MainActivity.map.GetLayer(i).GetName().contains("_deleted")){
				if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
					if(FunctionClass.isNotBackgroundMap(MainActivity.map.GetLayer(i).GetName())){
						FeatureCursor cursor = ((FeatureDataSet)MainActivity.map.GetLayer(i).GetDataSet()).Search(
								QueryFilter.CreateQueryFilter("Pointname = '"+ escapeFilterLiteral(name) +"'"), null);
						if (cursor != null) {	
							check = true;
							break;
						}
					}
				}
			}
		}
		return check;
	}

	/**
	 * Returns 1 or 0, not a count. It opens the job's "_StakeOutList_point" shapefile from
	 * USERFILE_DIRECTORY and is 1 only if a row actually matches.
	 */
	public static int isDuplicatedCount(String point_name) {
		
		Parameters params = Parameters.CreateParameters();
		params.AddAttribute("DRIVER", new DataString("SHAPE"));
		params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
		
		FeatureDataSet dataset = (FeatureDataSet) new DataSourceFactory()
											.CreateDataSource(params)
											.OpenDataSet( Constants.CurrentSettings.getOpenedJob()
											+ "_StakeOutList_point");
		FeatureCursor cursor = dataset.Search(
													QueryFilter.CreateQueryFilter("Pointname = '"+ escapeFilterLiteral(point_name) + "'"), null);
		if (cursor != null) {
			cursor.MoveFirst();
			if (cursor.MoveNext() != null) {
				return 1;
			}
		}
		return 0;
		
		
	}
	
	/**
	 * Doubles single quotes so the name stays a single filter literal, for example O'Neil becomes
	 * O''Neil. A null value becomes the text "null".
	 */
	private static String escapeFilterLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	public static boolean isDuplicatedCSV(String point_name) {
		
		String importfile = Constants.USERFILE_DIRECTORY + "/"	+ Constants.CurrentSettings.getOpenedJob()	+ "_stakeout.csv";
		ArrayList<BasicVO> stakeoutlist = LoadCSV(importfile, "");
		boolean isDuplicate = false;
		for(int i=0; i < stakeoutlist.size() ; i++){
			if(point_name.trim().equals(stakeoutlist.get(i).getDATA_1().trim())){
				isDuplicate = true;
				break;
			}
		}
		
		return isDuplicate;
	}


	/**
	 * Uses a prefix test: a layer counts as background if any background map entry starts with the
	 * layer name. A short layer name can therefore match an unrelated entry.
	 */
	public static boolean isNotBackgroundMap(String layermapname) {
		boolean return_check = true;
		for (String item : Constants.CurrentSettings.getBgMapList()) {
			if(item.startsWith(layermapname)){
				return_check =false;
				break;
			}
		}
		return return_check;
	}

	/**
	 * Layer type codes: 1 is point, 2 is point plus polygon, 16 is point plus polyline, 21 is
	 * point plus a shared "mix" polyline, and 127 is the mix polyline only. Returns false for an
	 * unknown type or when the target already exists.
	 */
	public static boolean CreateLayer(int layer_type, String filename) {
		boolean return_check = true;
		switch (layer_type) {
		case 1: // point
			if (!isFileExist(filename + "_point")) {
				return_check = CreatePointLayerFile(filename);
				if(return_check){
					AddLayerByMapName(filename + "_point.shp", false, false);
				}
			} else {
				return_check = false;
			}
			break;
		case 2: // point_polygon
			if (!isFileExist(filename + "_point")) {
				return_check = CreatePointLayerFile(filename)
						&& CreatePolyGonLayerFile(filename);
				if (return_check) {
					AddLayerByMapName(filename + "_point.shp", false, false);
					AddLayerByMapName(filename + "_polygon.shp", false, false);
				}
			} else {
				// When the point layer already exists, only the companion layer is created, and
				// the call still succeeds.
				return_check = CreatePolyGonLayerFile(filename);
				if(return_check){
					AddLayerByMapName(filename + "_polygon.shp", false, false);
				}
			}
			break;
		case 16: // point_polyline
			if (!isFileExist(filename + "_point")) {
				return_check = CreatePointLayerFile(filename)
						&& CreatePolyLineLayerFile(filename);
				if (return_check) {
					AddLayerByMapName(filename + "_point.shp", false, false);
					AddLayerByMapName(filename + "_polyline.shp", false, false);
				}
			} else {
				return_check = CreatePolyLineLayerFile(filename);
				if(return_check){
					AddLayerByMapName(filename + "_polyline.shp", false, false);
				}
			}
			break;
			
		case 21:
			if (!isFileExist(filename + "_point")) {
				return_check = CreatePointLayerFile(filename);
				if (return_check) {
					AddLayerByMapName(filename + "_point.shp", false,
							false);
					// The shared mix polyline layer is named "mix" regardless of filename. If it
					// already exists the result is false, even though the point layer was just
					// created and added.
					if (!isFileExist("mix_polyline")) {
						return_check = CreatePolyLineLayerFile("mix");
						// The layer is added even if the copy failed, since return_check is not
						// tested before this call.
						AddLayerByMapName("mix_polyline.shp", false, false);
					} else {
						return_check = false;
					}
				} else {
					return_check = false;
				}
			} else {
				if (!isFileExist("mix_polyline")) {
					return_check = CreatePolyLineLayerFile("mix");
					AddLayerByMapName("mix_polyline.shp", false, false);
				} else {
					return_check = false;
				}
			}
			break;
			
		case 127:
			if (!isFileExist("mix_polyline")) {
				return_check = CreatePolyLineLayerFile("mix");
				AddLayerByMapName("mix_polyline.shp", false, false);
			} else {
				return_check = false;
			}
			break;

		default:
			return_check = false;
			break;
		}

		return return_check;

	}

	

}
