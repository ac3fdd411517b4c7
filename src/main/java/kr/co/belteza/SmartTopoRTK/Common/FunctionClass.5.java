package kr.co.belteza.SmartTopoRTK.Common;

import android.app.Activity;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

public class FunctionClass {

	
	/**
	 * Rewrites the stakeout-list record named PntName with the new geometry and values from vo,
	 * creating the shapefile first if missing. Returns true when no record matches, so true does
	 * not mean a record changed.
	 */
	public static boolean changeStakeOutOnePointEdit(String PntName, BasicVO vo, Point newP) {
		String StakeOutListFilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
		
		File chekcFile = new File(StakeOutListFilePath);		
		if (!chekcFile.exists()) {
			if (!CreateStakeOutLayer()) {
				return false;
			}
		}

		try {			
			FeatureDataSet tdataset = null;
			FeatureLayer flayer = null;
			FeatureDataSource fedit = null;
			
			mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
			
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
						
			DataSourceFactory factory = new DataSourceFactory();
			DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
					
			tdataset = (FeatureDataSet) dataset;
			flayer = (FeatureLayer) dataset.CreateLayer(null);			
			fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
			
			// The name is pasted inside single quotes, so a name holding a quote changes the
			// filter text and makes the search fail or match other records.
			QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + PntName + "'");			
			FeatureCursor cursor = tdataset.Search(query, null);

			Feature fea = null;
			if(cursor != null) {
				cursor.MoveFirst();
				fea = cursor.MoveNext();
				
				if(fea == null) {
					fea = null;
				}
			}
			
			if (fea != null) {
				FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
				
				// Field 3 gets the layer's whole feature count, not this record's old sequence
				// value; with 10 records every edited one is stamped "10".
				int fcount = tdataset.GetFeatureCount();
				String strCount = String.valueOf(fcount);
				
				fds_edit.StartEdit();				
				fds_edit.StartEditOperation();
				
				fea.SetFieldValue(0, new DataString(vo.getDATA_1()));
				fea.SetFieldValue(1, new DataString(vo.getDATA_5()));
				fea.SetFieldValue(2,new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));			
				fea.SetFieldValue(3, new DataString(strCount));
				fea.SetFieldValue(4, new DataString(vo.getDATA_6()));
				// The geometry is set before Save, so the new position and the attributes are
				// stored in one edit operation.
				fea.SetGeometry(newP);
				
				// Save must come before StopEditOperation and StopEdit(true); StopEdit(true)
				// commits, so calling it earlier would leave the changes uncommitted.
				fea.Save();
				fds_edit.StopEditOperation();
				fds_edit.StopEdit(true);
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}	
	
	/**
	 * Same as changeStakeOutOnePointEdit except field 1 is set to a single space instead of vo's
	 * class name.
	 */
	public static boolean changeStakeOutOnePoint(String PntName, BasicVO vo, Point newP) {
		String StakeOutListFilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
		
		File chekcFile = new File(StakeOutListFilePath);		
		if (!chekcFile.exists()) {
			if (!CreateStakeOutLayer()) {
				return false;
			}
		}

		try {			
			FeatureDataSet tdataset = null;
			FeatureLayer flayer = null;
			FeatureDataSource fedit = null;
			
			mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
			
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
						
			DataSourceFactory factory = new DataSourceFactory();
			DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
					
			tdataset = (FeatureDataSet) dataset;
			flayer = (FeatureLayer) dataset.CreateLayer(null);			
			fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
			
			QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + PntName + "'");
			
			FeatureCursor cursor = tdataset.Search(query, null);

			Feature fea = null;
			if(cursor != null) {
				cursor.MoveFirst();
				fea = cursor.MoveNext();
				
				if(fea == null) {
					fea = null;
				}
			}
			
			if (fea != null) {
				FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
				
				int fcount = tdataset.GetFeatureCount();
				String strCount = String.valueOf(fcount);
				
				fds_edit.StartEdit();				
				fds_edit.StartEditOperation();
				
				fea.SetFieldValue(0, new DataString(vo.getDATA_1()));
				fea.SetFieldValue(1, new DataString(" "));
				fea.SetFieldValue(2,new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));			
				fea.SetFieldValue(3, new DataString(strCount));
				fea.SetFieldValue(4, new DataString(vo.getDATA_6()));
				fea.SetGeometry(newP);
				
				fea.Save();
				fds_edit.StopEditOperation();
				fds_edit.StopEdit(true);
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Copies fields 0 to 4 of the point named name in the map layer layerName + "_point" onto the
	 * matching stakeout-list record. Returns false if that layer or point is missing, but true
	 * when the stakeout list has no matching record.
	 */
	public static boolean checkPointStakeOutS(String name, String layerName) {
		int index = MainActivity.map.GetLayerIndex(layerName + "_point");
		
		// GetLayerIndex returns -1 for an absent layer; using it in GetLayer would fail, so the
		// method stops here.
		if(index == -1) {
			return false;
		}
		
		Feature fdata = null;
		QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + name + "'");
		FeatureCursor cursor = ((FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet()).Search(query, null);

		if(cursor != null) {
			cursor.MoveFirst();
			fdata = cursor.MoveNext();
			
			if(fdata == null) {
				fdata = null;
			}
		}
		
		if (fdata != null) {
			String StakeOutListFilePath = Constants.USERFILE_DIRECTORY +
					"/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
			
			File chekcFile = new File(StakeOutListFilePath);		
			if (!chekcFile.exists()) {
				if(!CreateStakeOutLayer()) {
					return false;
				}
			}

			try {			
				FeatureDataSet tdataset = null;
				FeatureLayer flayer = null;
				FeatureDataSource fedit = null;
				
				mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
				
				params.AddAttribute("DRIVER", new DataString("SHAPE"));
				params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
							
				DataSourceFactory factory = new DataSourceFactory();
				DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
						
				tdataset = (FeatureDataSet) dataset;
				flayer = (FeatureLayer) dataset.CreateLayer(null);			
				fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
				
				QueryFilter query1 = QueryFilter.CreateQueryFilter("Pointname = '" + name + "'");			
				FeatureCursor cursor1 = tdataset.Search(query1, null);

				Feature fea = null;
				if(cursor1 != null) {
					cursor1.MoveFirst();
					fea = cursor1.MoveNext();
					
					if(fea == null) {
						fea = null;
					}
				}
				
				if (fea != null) {
					FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
					
					fds_edit.StartEdit();				
					fds_edit.StartEditOperation();
					
					// Only attributes are copied; the stakeout record keeps its own geometry.
					fea.SetFieldValue(0, new DataString(fdata.GetFieldValue(0).GetAsString()));
					fea.SetFieldValue(1, new DataString(fdata.GetFieldValue(1).GetAsString()));
					fea.SetFieldValue(2,new DataString(fdata.GetFieldValue(2).GetAsString()));			
					fea.SetFieldValue(3, new DataString(fdata.GetFieldValue(3).GetAsString()));
					fea.SetFieldValue(4, new DataString(fdata.GetFieldValue(4).GetAsString()));
					
					fea.Save();
					fds_edit.StopEditOperation();
					fds_edit.StopEdit(true);
				}
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Deletes the first stakeout-list record named Name. Returns true even when nothing matched.
	 */
	public static boolean DeleteStakeoutShpOnePoint(String Name) {
		String StakeOutListFilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
		
		File chekcFile = new File(StakeOutListFilePath);		
		if (!chekcFile.exists()) {
			if (!CreateStakeOutLayer()) {
				return false;
			}
		}

		try {			
			FeatureDataSet tdataset = null;
			FeatureLayer flayer = null;
			FeatureDataSource fedit = null;
			
			mapwork.swift.system.Parameters params = mapwork.swift.system.Parameters.CreateParameters();
			
			params.AddAttribute("DRIVER", new DataString("SHAPE"));
			params.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
						
			DataSourceFactory factory = new DataSourceFactory();
			DataSet dataset = factory.CreateDataSource(params).OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");		
					
			tdataset = (FeatureDataSet) dataset;
			flayer = (FeatureLayer) dataset.CreateLayer(null);			
			fedit = (FeatureDataSource) flayer.GetDataSet().GetDataSource();
			
			QueryFilter query = QueryFilter.CreateQueryFilter("Pointname = '" + Name + "'");			

			FeatureCursor cursor = tdataset.Search(query, null);		
			
			Feature fea = null;
			if(cursor != null) {
				cursor.MoveFirst();
				fea = cursor.MoveNext();
				
				if(fea != null) {
					// Advancing the cursor past the found feature before Delete is kept as is;
					// only the first match is deleted, later duplicates stay.
					cursor.MoveNext();
				} else {
					fea = null;
				}
			}
			
			if (fea != null) {
				FeatureDataSource fds_edit = (FeatureDataSource) tdataset.GetDataSource();
				
				// The edit session is opened on the layer's data source (fedit) rather than the
				// dataset's; both come from the same opened dataset.
				fedit.StartEdit();				
				fedit.StartEditOperation();
				
				fea.Delete();
				
				fedit.StopEditOperation();
				fedit.StopEdit(true);
			}
			
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public static ArrayList<BasicVO> StakeOutLoadCSV(String sfileName, String obID) {		
			
		ArrayList<BasicVO> PntList = new ArrayList<BasicVO>();
		
		try {
			String line = "";
			
			File accept = new File(sfileName);
			
			if(accept.exists()) {
				// The file is read as EUC-KR, matching the encoding WriteCSV uses, so Korean names
				// survive a write and read round trip.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(new FileInputStream(accept), "euc-kr"));
				
				// These hold values across lines, but every kept branch assigns all six before the
				// row is added, so nothing carries over from an earlier line.
				String Pntnumber = "";
				String X = "";
				String Y = "";
				String Z = "";
				String Cname = "";
				String name = "";
							
				while((line = reader.readLine()) != null) {
					// split drops trailing empty fields, so "P1,100,200,," yields three tokens and
					// is read as a three-field line with Z 0.0.
					String[] tokens = line.split(",");				
					
					// Lines with fewer than three comma-separated fields are skipped; three fields
					// give number, X, Y with Z 0.0, four add Z, and five or more add a class name
					// and an optional sixth-field name.
					if ( tokens.length < 3 ) {
						continue;
					} else if(tokens.length == 3) {
						if( tokens[0].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						Pntnumber = tokens[0];
						
						if( tokens[1].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						X = tokens[1];
						
						if( tokens[2].equals("") || tokens[2].equals(null) ) {
							continue;
						}
						
						Y = tokens[2];
						Z = "0.0";
						Cname = MainActivity.mainActivity.getString(R.string.non_point);
						name = "";
					} else if(tokens.length == 4) {
						if( tokens[0].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						Pntnumber = tokens[0];
						
						if( tokens[1].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						X = tokens[1];
						
						if( tokens[2].equals("") || tokens[2].equals(null) ) {
							continue;
						}
						
						Y = tokens[2];
						
						if( tokens[3].equals("") || tokens[3].equals(null) ) {
							Z = "0.0";
						} else {
							Z = tokens[3];
						}

						Cname = MainActivity.mainActivity.getString(R.string.non_point);
						name = "";
					}
					else if( tokens.length >= 5 ) {
						Pntnumber = tokens[0];
						if( tokens[0].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						Pntnumber = tokens[0];	
						
						if( tokens[1].equals("") || tokens[1].equals(null) ) {
							continue;
						}
						
						X = tokens[1];
						
						if( tokens[2].equals("") || tokens[2].equals(null) ) {
							continue;
						}
						
						Y = tokens[2];
						
						if( tokens[3].equals("") || tokens[3].equals(null) ) {
							Z = "0.0";
						} else {
							Z = tokens[3];
						}

						if( tokens[4].equals("") || tokens[4].equals(null) ) {
							Cname = MainActivity.mainActivity.getString(R.string.non_point);
						} else {
							Cname = tokens[4];
						}
						
						if( tokens.length > 5 ) {
							name = tokens[5];
						} else {
							name = "";
						}
					}
		
					BasicVO vo = new BasicVO();				
					vo.setDATA_1(Pntnumber);
					vo.setDATA_2(X);
					vo.setDATA_3(Y);
					vo.setDATA_4(Z);
					vo.setDATA_5(Cname);
					vo.setDATA_6(name);
					
					PntList.add(vo);
				} 
			} else {
				// A missing file is created empty and the method goes on to return the check over
				// an empty list, not null.
				accept.createNewFile();
			}
		} catch(Exception e) {
			// Any read failure discards the rows already parsed and returns null, so callers must
			// tell null (error) apart from an empty list (no data).
			return null;
		}		
	
		// The parsed rows are not returned directly; they pass through CheckPointStakeOut first.
		return CheckPointStakeOut(PntList);
	}

	/**
	 * Appends vo as a new point in the map layer obID + "_point". Fields 5 to 16 are blanked, so
	 * the layer schema must have at least 17 fields.
	 */
	public static boolean AddFeaturePointLayer(BasicVO vo, String obID) {		
			
		try {
			int index = MainActivity.map.GetLayerIndex(obID + "_point");		
			// An absent layer gives index -1, and the resulting exception is returned as false.
			FeatureDataSource fédit = (FeatureDataSource)MainActivity.map.GetLayer(index).GetDataSet().GetDataSource();
			fédit.StartEdit();
			fédit.StartEditOperation();
			FeatureDataSet dataset = ((FeatureDataSet)MainActivity.map.GetLayer(index).GetDataSet());
			// The count is taken before NewFeature, so the new point's sequence field is count +
			// 1; with 4 existing points it gets "5".
			int count = dataset.GetFeatureCount();
			
			Feature fea = dataset.NewFeature();
			
			fea.SetFieldValue(0,new DataString(vo.getDATA_1()));
			fea.SetFieldValue(1,new DataString(vo.getDATA_5()));
			fea.SetFieldValue(2,new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
			fea.SetFieldValue(3,new DataString(Integer.toString(count + 1)));
			fea.SetFieldValue(4,new DataString(vo.getDATA_6()));
			fea.SetFieldValue(5,new DataString(""));
			fea.SetFieldValue(6,new DataString(""));
			fea.SetFieldValue(7,new DataString(""));
			fea.SetFieldValue(8,new DataString(""));
			fea.SetFieldValue(9,new DataString(""));
			fea.SetFieldValue(10,new DataString(""));
			fea.SetFieldValue(11,new DataString(""));
			fea.SetFieldValue(12,new DataString(""));
			fea.SetFieldValue(13,new DataString(""));
			fea.SetFieldValue(14,new DataString(""));
			fea.SetFieldValue(15,new DataString(""));
			fea.SetFieldValue(16,new DataString(""));
			
			Point point = new Point(false, true);
			
			double x, y, z;
			// For coordinate systems 12 and 13 the values are stored as X=DATA_2, Y=DATA_3;
			// otherwise DATA_2 and DATA_3 are swapped, so X comes from DATA_3.
			if(Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {				
				x = Double.valueOf(vo.getDATA_2());
				y = Double.valueOf(vo.getDATA_3());
				z = Double.valueOf(vo.getDATA_4());
			} else {				
				x = Double.valueOf(vo.getDATA_3());
				y = Double.valueOf(vo.getDATA_2());
				z = Double.valueOf(vo.getDATA_4());
			}
			
			point.SetX(x);
			point.SetY(y);
			point.SetZ(z);
			fea.SetGeometry(point);
			
			// Values that fail to parse as doubles throw before Save, leaving the edit started but
			// never stopped.
			fea.Save();
			fédit.StopEditOperation();
			fédit.StopEdit(true);
			
		} catch (Exception e) {
			return false;
		}		
	
		return true;
	}
	
	/**
	 * Writes one row as "number,X,Y,H,class,name" to the job's stakeout CSV in EUC-KR; binsert
	 * true appends, false overwrites the file.
	 */
	public static boolean WriteCSV(BasicVO vo, boolean binsert) {
		String CSVfilePath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_stakeout.csv";
		
		File loadFile = new File(CSVfilePath);	
		try {
			if(!loadFile.exists()) {
				loadFile.createNewFile();
			}
			
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(
							new FileOutputStream(CSVfilePath, binsert), "euc-kr"));			

			String Nnumber = vo.getDATA_1();
			String Xpos = "";
			String Ypos = "";
			String Hpos = "";
			String Cname = vo.getDATA_5();
			String name = vo.getDATA_6();
			
			// parsed only to reject non-numeric coordinates
			double athash = Double.valueOf(vo.getDATA_2()).doubleValue();
			double twohash = Double.valueOf(vo.getDATA_3()).doubleValue();
			double thrhash = Double.valueOf(vo.getDATA_4()).doubleValue();	

			Xpos = vo.getDATA_2();
			Ypos = vo.getDATA_3();
			Hpos = vo.getDATA_4();

			// Fields are joined without quoting, so a comma in a name or class shifts the columns
			// when StakeOutLoadCSV reads the row back.
			String sss = Nnumber + "," + Xpos + "," + Ypos + "," + Hpos + "," + Cname + "," + name;

			writer.write(sss);
			
			writer.newLine();
			// close runs only on success; an exception leaves the writer open.
			writer.close();			
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	/**
	 * Writes every row of the list in order; if one row has a non-numeric coordinate the method
	 * returns false, and rows before it may already be in the file.
	 */
	public static boolean WriteCSV(ArrayList<BasicVO> pPntSetVO, boolean binsert) {
		String CSVfilePath = Constants.USERFILE_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob() + "_stakeout.csv";
		
		File loadFile = new File(CSVfilePath);	
		try {
			if(!loadFile.exists()) {
				loadFile.createNewFile();
			}
			
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(
							new FileOutputStream(CSVfilePath, binsert), "euc-kr"));
			
			for(int i = 0; i < pPntSetVO.size(); i++) {
				double athash, twohash, thrhash;
				String Nnumber = pPntSetVO.get(i).getDATA_1();
				String Xpos = "";
				String Ypos = "";
				String Hpos = "";
				String Cname = pPntSetVO.get(i).getDATA_5();
				String name = pPntSetVO.get(i).getDATA_6();
				
				// parsed only to reject non-numeric coordinates
				athash = Double.valueOf(pPntSetVO.get(i).getDATA_2()).doubleValue();
				twohash = Double.valueOf(pPntSetVO.get(i).getDATA_3()).doubleValue();
				thrhash = Double.valueOf(pPntSetVO.get(i).getDATA_4()).doubleValue();	
					
				Xpos = pPntSetVO.get(i).getDATA_2();
				Ypos = pPntSetVO.get(i).getDATA_3();
				Hpos = pPntSetVO.get(i).getDATA_4();
	
				String sss = Nnumber + "," + Xpos + "," + Ypos + "," + Hpos + "," + Cname + "," + name;
	
				writer.write(sss);
				
				writer.newLine();
			}
			writer.close();			
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the ground width of the map view as a string, from the distance between the top-left
	 * and top-right screen points.
	 */
	public static String getNowScale(MapControl mapControl, Activity activity) {
		ArrayList<Point2d> point2ds = new ArrayList<Point2d>();
		OutDouble outx1 = new OutDouble(0.);
		OutDouble outy1 = new OutDouble(0.);
		OutDouble outz1 = new OutDouble(0.);
		// Systems 12 and 13 convert the corners from WGS84 longitude/latitude to TM first; zone
		// parameters 3 and 9 are set on the shared converter before converting.
		if(Constants.COORDINATE_VALUE == 12)
		{
			MainActivity.GL.SetCoordNumbers(3);
			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(mapControl.getLeft(), mapControl.getTop()).GetY(), mapControl.FromPixel(mapControl.getLeft(), mapControl.getTop()).GetX(), 0.,
  					outx1, outy1, outz1);
			
			Point2d left = new Point2d();
			// For system 12 the TM outputs are swapped into X and Y; for system 13 they are not.
			left.setX(outy1.getValue());
			left.setY(outx1.getValue());

			Point2d right = new Point2d();

			OutDouble outx2 = new OutDouble(0.);
			OutDouble outy2 = new OutDouble(0.);
			OutDouble outz2 = new OutDouble(0.);

			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetY(), mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetX(), 0.,
  					outx2, outy2, outz2);
			right.setX(outy2.getValue());
			right.setY(outx2.getValue());
			
			point2ds.add(left);
			point2ds.add(right);
		}
		else if(Constants.COORDINATE_VALUE == 13)
		{				
			MainActivity.GL.SetCoordNumbers(9);
			// This branch uses pixel (0,0) for the left corner, not getLeft/getTop as system 12
			// does.
			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(0 ,0).GetY(), mapControl.FromPixel(0, 0).GetX(), 0.,
					outx1, outy1, outz1);
			Point2d left = new Point2d();
			left.setX(outx1.getValue());
			left.setY(outy1.getValue());

			Point2d right = new Point2d();

			OutDouble outx2 = new OutDouble(0.);
			OutDouble outy2 = new OutDouble(0.);
			OutDouble outz2 = new OutDouble(0.);

			MainActivity.GL.WGS84LLHToTM(mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetY(), mapControl.FromPixel(mapControl.getRight(), mapControl.getTop()).GetX(), 0.,
					outx2, outy2, outz2);
			
			right.setX(outx2.getValue());
			right.setY(outy2.getValue());
			
			point2ds.add(left);
			point2ds.add(right);
		} else {
			// Other systems take map coordinates as they are, with no conversion.
			Point2d left = new Point2d();
			left.setX(mapControl.FromPixel(0, 0).GetX());
			left.setY(mapControl.FromPixel(0, 0).GetY());
			
			Point2d right = new Point2d();
			right.setX(mapControl.FromPixel(mapControl.getRight(), 0).GetX());
			right.setY(mapControl.FromPixel(mapControl.getRight(), 0).GetY());
			
			
			point2ds.add(left);
			point2ds.add(right);
		}
		
		return String.valueOf(GetDistance(point2ds));
	}
	
	/**
	 * Sums the lengths of consecutive segments; with fewer than two points the result is 0.
	 */
	public static double GetDistance(ArrayList<Point2d> point2ds) {
		double sum = 0.;
		if(point2ds.size() > 1) {
			for(int i = 0; i < point2ds.size() -1; i++) {
				sum = sum + point2ds.get(i).GetDistance(point2ds.get(i+1));
			}
		}
		return sum;
	}
	
	/**
	 * Formats a length in metres with two decimals: 0.5 gives "50.00 cm", 250 gives "250.00 m",
	 * 2500 gives "2.50 km".
	 */
	public static String getScale(String scaleStr, Activity activity) {
		try {
			double scale = Double.parseDouble(scaleStr);
			String div = "m";
			String strscale = null;
			
			if(scale < 1) {
				scale = scale * 100;
				div = "cm";
			} else if(scale > 1 && scale < 1000) {
				div = "m";
			} else {
				scale = scale / 1000;
				div = "km";
			}
			
			strscale = String.format("%.2f", scale) + " " + div; 
			
			return strscale;
		} catch(Exception e) {
			// A non-numeric string shows a toast and returns "0.00m", which has no space, unlike
			// the normal results.
			Toast.makeText(activity, activity.getString(R.string.scale_change_faile), Toast.LENGTH_SHORT).show();
		}
		return "0.00m";
	}
}
