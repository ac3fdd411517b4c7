package kr.co.belteza.SmartTopoRTK.Calibration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.Calibration;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Fragment that is its own click and long-click listener; a long press only records the row, so
 * that the context menu registered in onCreateView can act on it.
 */
@SuppressLint("DefaultLocale")
public class CalibrationActivity extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener
{
	/**
	 * Result code that onActivityResult requires before it reads point data out of the returned
	 * intent.
	 */
	public static final int Calibration_Activity = 138;
	private View view;
	private ListView lv_CalibrationPoint;
	private CustomButton btn_Exit, btn_AddPnt, btn_ShowResult, btn_CalibrationApply;
	private ImageButton btn_CalibrationRelease;
	/**
	 * Calibration rebuilt from scratch by every setListView call; the show-result, release and
	 * apply paths hand this object on.
	 */
	CalibrationElement CE;
	/**
	 * Table rows: DATA_1 holds the grid point name, DATA_2 the horizontal residual text, DATA_3
	 * the vertical residual text and DATA_4 the method; the adapter reads this list directly.
	 */
	ArrayList<BasicVO> mData;
	Button btn_add;
	/**
	 * Parallel lists filled by setListView: entry i of horGNSS pairs with entry i of horGRID, and
	 * likewise for the vertical pair, so both members of a pair must be added together.
	 */
	ArrayList<Point3d> horGNSS, verGNSS, horGRID, verGRID;
	/**
	 * When false, the next onCreateView keeps the current lists instead of reloading from disk,
	 * and onDestroyView skips RemoveCpList. It is cleared before opening the edit fragment and by
	 * onEditPoint, and onCreateView sets it back to true after one use.
	 */
	private boolean renewal = true;
	/**
	 * Compared with the new CE through CEEquivalence in the apply path to choose which file the
	 * pairs are written to; nothing in this class assigns it.
	 */
	public static CalibrationElement oldCE;
	CalibrationAdapter adapter;
	String pointName;
	GeoEventListener geoEL;
	Context mContext;
	Dialog adlg;
	Bundle passbundle;
	/**
	 * Residuals with the largest magnitude found by setListView, kept with their sign; only the
	 * vertical one is passed to the result screen.
	 */
	double maxHerror = 0.0, maxVerror = 0.0;
	/**
	 * Master list of point pairs; the context menu, edit and delete paths address an entry here
	 * and a table row with the same select_item index.
	 */
	ArrayList<CalibrationPointInfo> cpinfoList = null;
	/**
	 * Points added to the map from a loaded .cal file; RemoveCpList deletes them again when the
	 * screen is left without applying, and a new file load removes them first.
	 */
	ArrayList<CalibrationPointInfo> tempCpinfoList = null;
	/**
	 * Values of the integer "mode" entry in the bundles and intents exchanged with the edit
	 * screen.
	 */
	private final int EditMode = 0, AddMode = 1;
	
	/**
	 * Set once the user adds, loads, edits or deletes a pair; exit asks for confirmation only when
	 * this is true and the list is not empty.
	 */
	private boolean isChange = false;

	public static boolean isfirst = true;
	private String CalibrationFileName = "";
	/**
	 * Static flag read by RemoveCpList. The apply and undo paths set it false just before going
	 * back so the points they kept are not deleted, and a file load sets it true.
	 */
	public static boolean notClickedBack = true;

	public static String TAG = "CALIBRATIONACTIVITY";

	public static CalibrationActivity newInstance()
	{
		return new CalibrationActivity();
	}

	public CalibrationActivity()
	{

	}

	/**
	 * Keeps the hosting activity as the context before the superclass call.
	 */
	@Override
	public void onAttach(Activity activity)
	{
		mContext = activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * On a fresh entry (renewal true) it recreates the lists and loads cpinfoList. When the
	 * settings name a calibration file, the pairs come from it and FirstAddPoint adds their stored
	 * coordinates to the map; otherwise they come from the job's CalibrationPoint.csv, which holds
	 * names only. When renewal is false, as after returning from the edit fragment, the lists are
	 * kept and the flag is reset so the following entry reloads. The view is inflated and bound in
	 * both cases, and setListView recomputes the calibration at the end.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (renewal)
		{
			horGNSS = new ArrayList<Point3d>();
			verGNSS = new ArrayList<Point3d>();
			horGRID = new ArrayList<Point3d>();
			verGRID = new ArrayList<Point3d>();
			isChange = false;
			
			cpinfoList = new ArrayList<CalibrationPointInfo>();
			tempCpinfoList = new ArrayList<CalibrationPointInfo>();
			
			Settings effectSetttings = Constants.CurrentSettings;
			CalibrationFileName = effectSetttings.getCalibrationName();
			// The settings' calibration name selects the file; an empty name falls through to the
			// job's point list.
			if(!CalibrationFileName.equalsIgnoreCase(""))
			{
				String path = Environment.getExternalStorageDirectory().getPath()+"/SmartTopo/Calibration/"+CalibrationFileName;
				
				File CalibrationFile =new File(path);
				if(CalibrationFile.exists()&& CalibrationFile.isFile())
				{
					// ReadCalCSV gives each pair stored coordinates; FirstAddPoint then adds any
					// point not yet on the map, since setListView finds points only by name in map
					// layers.
					ReadCalCSV(path,cpinfoList);
					FirstAddPoint(cpinfoList);
				}
			}else
			{
				// With no calibration file yet, the name defaults to "<job>.cal"; this is the name
				// the apply paths store in the settings and may write to.
				CalibrationFileName = effectSetttings.getOpenedJob()+".cal";
				String Path = Constants.CurrentSettings.getOpenedJobPath();
				File CPinfoFile =new File(Path+"/CalibrationPoint.csv");
				if(CPinfoFile.exists()) 
				{
					// Only names, codes and methods are read; the coordinates come from map
					// features in setListView.
					ReadCSV(cpinfoList);
				}
			}
			maxHerror = 0.0;
			maxVerror = 0.0;
			// CE may survive from an earlier view of the same fragment instance; setListView
			// replaces it anyway.
			if (CE == null)
			{
				CE = new CalibrationElement();
			}
			mData = new ArrayList<BasicVO>();
		}
		else
		{
			renewal = true;
		}

		view = (View) inflater.inflate(R.layout.calibration, container, false);

		btn_Exit = (CustomButton) view.findViewById(R.id.btn_exit);
		btn_Exit.setOnClickListener(this);

		btn_AddPnt = (CustomButton) view.findViewById(R.id.btn_add_pnt);
		btn_AddPnt.setOnClickListener(this);

		btn_ShowResult = (CustomButton) view.findViewById(R.id.btn_show_result);
		btn_ShowResult.setOnClickListener(this);

		btn_CalibrationApply = (CustomButton) view.findViewById(R.id.btn_calibration_apply);
		btn_CalibrationApply.setOnClickListener(this);

		btn_CalibrationRelease = (ImageButton) view.findViewById(R.id.btn_calibration_release);
		btn_CalibrationRelease.setOnClickListener(this);
		btn_CalibrationRelease.setVisibility(View.GONE);

		lv_CalibrationPoint = (ListView) view.findViewById(R.id.lv_calibration);
		lv_CalibrationPoint.setOnItemLongClickListener(this);
		// A long press reaches onItemLongClick first, which stores the row, and then opens the
		// context menu registered here.
		registerForContextMenu(lv_CalibrationPoint);

		// The adapter is bound to mData, which setListView refills in place, so
		// notifyDataSetChanged is enough to refresh the list.
		adapter = new CalibrationAdapter(getActivity(), R.layout.calibration_griditem, mData);
		lv_CalibrationPoint = (ListView) view.findViewById(R.id.lv_calibration);
		lv_CalibrationPoint.setAdapter(adapter);
		
		setListView();

		return view;
	}

	/**
	 * Recomputes everything from cpinfoList. GetPointFromMapcontrolOri resolves each pair's names;
	 * a pair whose GNSS or grid point is not found is dropped from cpinfoList. Each remaining pair
	 * gets cloned coordinates stored back on its entry and is sorted into the horizontal and
	 * vertical lists by method. A new CE is fitted horizontally first, then vertically, and a
	 * table row with residuals is built for each pair. Example: methods "H", "V", "H,V" give two
	 * horizontal and two vertical pairs, and the rows show a horizontal value, a vertical value,
	 * and both.
	 */
	public void setListView()
	{
		mData.clear();
		horGNSS.clear();
		verGNSS.clear();
		horGRID.clear();
		verGRID.clear();
		// A fresh element, so no parameters from a previous point set carry into this fit.
		CE = new CalibrationElement();
		for (int index = 0; index < cpinfoList.size(); index++)
		{
			CalibrationPointInfo cpi = cpinfoList.get(index);
			Point3d p3dGnss = new Point3d();
			Point3d p3dGrid = new Point3d();
			p3dGnss = GetPointFromMapcontrolOri(cpi.GNSSName);
			p3dGrid = GetPointFromMapcontrolOri(cpi.GRIDName);
			if (p3dGnss != null && p3dGrid != null)
			{
				// Stored copies let WriteCalCSV and GetCalElementCpl use the coordinates without
				// another map lookup.
				cpinfoList.get(index).GNSSPoint = p3dGnss.clone();
				cpinfoList.get(index).GRIDPoint = p3dGrid.clone();
				// Matching ignores case; "X" and any other method value put the pair in neither
				// list, so it takes no part in the fit.
				if (cpi.Method.equalsIgnoreCase("H"))
				{
					horGNSS.add(p3dGnss);
					horGRID.add(p3dGrid);
				}
				else if (cpi.Method.equalsIgnoreCase("V"))
				{
					verGNSS.add(p3dGnss);
					verGRID.add(p3dGrid);
				}
				else if (cpi.Method.equalsIgnoreCase("H,V"))
				{
					horGNSS.add(p3dGnss);
					horGRID.add(p3dGrid);
					verGNSS.add(p3dGnss);
					verGRID.add(p3dGrid);
				}
			}
			else
			{
				// Removing shifts the next entry into this index, so the decrement makes the loop
				// test that entry instead of skipping it.
				cpinfoList.remove(index);
				index--;
			}
		}
		// Horizontal comes first because the vertical fit is given the GNSS points already passed
		// through the horizontally fitted CE.
		Calibration.horizontal(horGNSS, horGRID, CE);
		
		Calibration.vertical(CE.Calculate(verGNSS), verGRID, CE);
		// The two counters walk horGNSS and verGNSS in the order the first loop filled them; this
		// holds because both loops visit cpinfoList in the same order and the first loop left only
		// resolved pairs in it.
		int hPointIndex = 0;
		int vPointIndex = 0;
		double herr = 0.0;
		double verr = 0.0;
		maxVerror = 0;
		maxHerror = 0;
		for (int k = 0; k < cpinfoList.size(); k++)
		{
			BasicVO bvo = new BasicVO();
			bvo.setDATA_1(cpinfoList.get(k).GRIDName);
			
			if (cpinfoList.get(k).Method.equalsIgnoreCase("H"))
			{
				// Horizontal residual is the plan distance between the transformed GNSS point and
				// its grid point; a transformed point at (100.010, 200.000) against (100.000,
				// 200.000) shows "0.010".
				herr = CE.Calculate(horGNSS.get(hPointIndex)).Get2dDistance(horGRID.get(hPointIndex));
				bvo.setDATA_2(String.format("%.3f", herr));
				bvo.setDATA_3("");
				hPointIndex++;
			}
			else if (cpinfoList.get(k).Method.equalsIgnoreCase("V"))
			{
				Point3d Pp = CE.Calculate(verGNSS.get(vPointIndex));
				bvo.setDATA_2("");
				double await = 0.0;
				await = Pp.z;
				// Vertical residual keeps its sign: a transformed height of 10.250 against a grid
				// height of 10.200 gives 0.050, shown as "0.050".
				verr = await - verGRID.get(vPointIndex).z;
				bvo.setDATA_3(String.format("%.3f", verr));
				vPointIndex++;
			}
			else if (cpinfoList.get(k).Method.equalsIgnoreCase("H,V"))
			{
				herr = CE.Calculate(horGNSS.get(hPointIndex)).Get2dDistance(horGRID.get(hPointIndex));
				bvo.setDATA_2(String.format("%.3f", herr));
				double await = 0.0;
				Point3d Pp1 = CE.Calculate(verGNSS.get(vPointIndex));
				await = Pp1.z;
				verr = await - verGRID.get(vPointIndex).z;
				bvo.setDATA_3(String.format("%.3f", verr));
				hPointIndex++;
				vPointIndex++;
			}
			else if(cpinfoList.get(k).Method.equalsIgnoreCase("X"))
			{
				bvo.setDATA_2("");
				bvo.setDATA_3("");
			}
			else
			{
				// A row with an unknown method gets no table line at all.
				continue;
			}
			bvo.setDATA_4(cpinfoList.get(k).Method.toString());
			mData.add(bvo);
			// Compared by magnitude but stored signed: with residuals 0.05 and -0.08 the maximum
			// becomes -0.08.
			if (Math.abs(herr) > Math.abs(maxHerror))
			{
				maxHerror = herr;
			}
			if (Math.abs(verr) > Math.abs(maxVerror))
			{
				maxVerror = verr;
			}
		}
		// Marks that there is calibration data to act on; the apply and exit buttons clear it.
		if(mData.size()>0)
		Constants.calcheck = true;
		
		adapter.notifyDataSetChanged();
		lv_CalibrationPoint.invalidate();
	}
	
	
	/**
	 * Resolves a point name to plane coordinates for the fit. GetLatLon returns the point's values
	 * and a tag; with no match the tag is empty and the result is null. A point tagged "LLH" is
	 * converted from WGS84 latitude, longitude and height to TM, with the converted X stored in y
	 * and the converted Y in x, each passed through FunctionClass.getdoublePoint_0_3f and parsed
	 * back. Any other point keeps its coordinates, shifted by the point offsets in the settings
	 * when those are set.
	 */
	private Point3d GetPointFromMapcontrolOri(String pointName)
	{
		BasicVO vo = GetLatLon(pointName);
		if (vo.getDATA_4() == null || vo.getDATA_4().equals("")) return null;
		double x , y , z = 0.0;
		if(vo.getDATA_4().equals("LLH"))
		{
			x = Double.valueOf(vo.getDATA_1());
			y = Double.valueOf(vo.getDATA_2());
			z = Double.parseDouble(FunctionClass.getdoublePoint_0_3f(Double.valueOf(vo.getDATA_3())));
			OutDouble outX,outY,outZ;
			outX = new OutDouble(0.0);
			outY = new OutDouble(0.0);
			outZ = new OutDouble(0.0);
			MainActivity.GL.WGS84LLHToTM(x, y, z, outX, outY, outZ);
			y = Double.parseDouble(FunctionClass.getdoublePoint_0_3f(outX.getValue()));
			x = Double.parseDouble(FunctionClass.getdoublePoint_0_3f(outY.getValue()));
		}
		else
		{
			double mX = 0.0;
			double mY = 0.0;
			double dx = 0.0;
			double dy = 0.0;
			// An empty or missing offset counts as zero: x 1000.0 with an X offset of "0.5"
			// becomes 1000.5.
			if (Constants.CurrentSettings.getmPointOffset_X() != null && !Constants.CurrentSettings.getmPointOffset_X().equals(""))
			{
				dx = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
			}
			if (Constants.CurrentSettings.getmPointOffset_Y() != null && !Constants.CurrentSettings.getmPointOffset_Y().equals(""))
			{
				dy = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
			}
			x = Double.valueOf(vo.getDATA_1());
			y = Double.valueOf(vo.getDATA_2());
			z = Double.valueOf(vo.getDATA_3());

			mX = x + dx;
			mY = y + dy;
			x = mX;
			y = mY;
		}
		Point3d result = new Point3d(x, y, z);
		return result;
	}
	
	/**
	 * Fits a calibration from a list without touching this fragment's state. Names are resolved
	 * through GetPointFromMapcontrol on MainActivity.map, unresolved pairs are removed from the
	 * caller's list, and the horizontal fit runs before the vertical fit for the same reason as in
	 * setListView.
	 */
	public static CalibrationElement GetCalElement(ArrayList<CalibrationPointInfo> list)
	{
		CalibrationElement newCalel = new CalibrationElement();
		ArrayList<Point3d> horGNSSPoint = new ArrayList<Point3d>();
		ArrayList<Point3d> verGNSSPoint = new ArrayList<Point3d>();
		ArrayList<Point3d> horGridPoint = new ArrayList<Point3d>();
		ArrayList<Point3d> verGridPoint = new ArrayList<Point3d>();
		
		for (int i = 0; i < list.size(); i++)
		{
			CalibrationPointInfo cpi = list.get(i);
			Point3d GNSSPoint = GetPointFromMapcontrol(MainActivity.map,cpi.GNSSName);
			Point3d GridPoint = GetPointFromMapcontrol(MainActivity.map,cpi.GRIDName);
			
			if (GNSSPoint != null && GridPoint != null)
			{
				if (cpi.Method.equalsIgnoreCase("H"))
				{
					horGNSSPoint.add(GNSSPoint);
					horGridPoint.add(GridPoint);
				}
				else if (cpi.Method.equalsIgnoreCase("V"))
				{
					verGNSSPoint.add(GNSSPoint);
					verGridPoint.add(GridPoint);
				}
				else if (cpi.Method.equalsIgnoreCase("H,V"))
				{
					horGNSSPoint.add(GNSSPoint);
					horGridPoint.add(GridPoint);
					verGNSSPoint.add(GNSSPoint);
					verGridPoint.add(GridPoint);
				}
			}
			else
			{
				list.remove(i);
				i--;
			}
		}
		Calibration.horizontal(horGNSSPoint, horGridPoint, newCalel);
		
		Calibration.vertical(newCalel.Calculate(verGNSSPoint), verGridPoint, newCalel);
		return newCalel;
	}
	
/**
 * Same fit as GetCalElement, but from the coordinates already stored on each entry, so the points
 * need not be on the map; lists read by ReadCalCSV carry such coordinates.
 */
public static CalibrationElement GetCalElementCpl(ArrayList<CalibrationPointInfo> list)
{
	CalibrationElement newCalel = new CalibrationElement();
	ArrayList<Point3d> horGNSSPoint = new ArrayList<Point3d>();
	ArrayList<Point3d> verGNSSPoint = new ArrayList<Point3d>();
	ArrayList<Point3d> horGridPoint = new ArrayList<Point3d>();
	ArrayList<Point3d> verGridPoint = new ArrayList<Point3d>();
	
	for (int i = 0; i < list.size(); i++)
	{
		CalibrationPointInfo cpi = list.get(i);
		Point3d GNSSPoint = cpi.GNSSPoint.clone();
		Point3d GridPoint = cpi.GRIDPoint.clone();
		
		if (GNSSPoint != null && GridPoint != null)
		{
			if (cpi.Method.equalsIgnoreCase("H"))
			{
				horGNSSPoint.add(GNSSPoint);
				horGridPoint.add(GridPoint);
			}
			else if (cpi.Method.equalsIgnoreCase("V"))
			{
				verGNSSPoint.add(GNSSPoint);
				verGridPoint.add(GridPoint);
			}
			else if (cpi.Method.equalsIgnoreCase("H,V"))
			{
				horGNSSPoint.add(GNSSPoint);
				horGridPoint.add(GridPoint);
				verGNSSPoint.add(GNSSPoint);
				verGridPoint.add(GridPoint);
			}
		}
		else
		{
			list.remove(i);
			i--;
		}
	}
	Calibration.horizontal(horGNSSPoint, horGridPoint, newCalel);
	
	Calibration.vertical(newCalel.Calculate(verGNSSPoint), verGridPoint, newCalel);
	return newCalel;
}
	
	/**
	 * Applies the coordinate system recorded in the file to the settings first, then reads the
	 * pairs with their stored coordinates and fits them; the returned element is not applied or
	 * saved here.
	 */
	public static CalibrationElement SetCalibrationWithFile(String path)
	{
		ArrayList<CalibrationPointInfo> list =new ArrayList<CalibrationPointInfo>();
		SettingCalCSVCoordinate(path);
		ReadCalCSV(path,list);
		CalibrationElement newCalel = GetCalElementCpl(list);
		return newCalel;
	}
	
	/**
	 * Looks a name up in the point layers and returns its values as strings in a BasicVO. A layer
	 * qualifies only when its name contains "_point" but not "_point_deleted", "_Road" or
	 * "_Offset". For a point feature with fields 9, 10 and 16 all filled, those fields give DATA_1
	 * to DATA_3. A field 17 of "TS" then replaces the height with the geometry Z and tags "TM";
	 * anything else subtracts the geoid value for fields 9 and 10 from the height and tags "LLH".
	 * A feature without those fields gives its geometry coordinates formatted to three decimals,
	 * tagged "TM". Each later match overwrites the earlier one, so the last matching feature wins.
	 */
	public BasicVO GetLatLon(String pointName)
	{
		BasicVO vo = new BasicVO();
		for(int i = 0 ; i < MainActivity.map.GetLayerCount();i++)
		{
			if(MainActivity.map.GetLayer(i).GetName().contains("point"))
			{
				FeatureLayer pointLayer = ((FeatureLayer) MainActivity.map.GetLayer(i));
				String name = pointLayer.GetName();
				if (name.contains("_point_deleted")) continue;
				if (name.contains("_point"))
				{
					if (name.contains("_Road") || name.contains("_Offset")) continue;
				}else
				{
					continue;
				}
				FeatureCursor pfc;
				FeatureDataSet pfds = (FeatureDataSet) pointLayer.GetDataSet();

				QueryFilter nameFilter;
				nameFilter = QueryFilter.CreateQueryFilter("Pointname = '" + pointName + "'");
				pfc = pfds.Search(nameFilter, null);
				if (pfc != null)
				{
					pfc.MoveFirst();
					Feature featRec = pfc.MoveNext();
					while (featRec != null)
					{
						try
						{
							GeometryDefine.KGeometryType geoType = featRec.GetGeometry().GetGeometryDefine().GetGeometryType();
							if(geoType == GeometryDefine.KGeometryType.KGTPoint)
							{
								if((featRec.GetFieldValue(9).GetAsString() != null && !featRec.GetFieldValue(9).GetAsString().equals(""))
										&& (featRec.GetFieldValue(10).GetAsString() != null && !featRec.GetFieldValue(10).GetAsString().equals(""))
										&& (featRec.GetFieldValue(16).GetAsString() != null && !featRec.GetFieldValue(16).GetAsString().equals("")))
								{
									vo.setDATA_1(featRec.GetFieldValue(9).GetAsString());
									vo.setDATA_2(featRec.GetFieldValue(10).GetAsString());
									vo.setDATA_3(featRec.GetFieldValue(16).GetAsString());
									OutDouble btEx = new OutDouble(0.0);
									if(featRec.GetFieldValue(17) != null && featRec.GetFieldValue(17).GetAsString().equals("TS"))
									{
										vo.setDATA_3(String.valueOf(((Point)featRec.GetGeometry()).GetZ()));
										vo.setDATA_4("TM");
									}else
									{
										MainActivity.GL.GetWGS84GeoidFromFile(Double.valueOf(vo.getDATA_1()), Double.valueOf(vo.getDATA_2()), btEx, Constants.SelectedGeoidModel);
										// Example: a height of 50.000 with a geoid value of 25.000
										// from the model in Constants.SelectedGeoidModel becomes
										// 25.0.
										vo.setDATA_3(String.valueOf(Double.valueOf(vo.getDATA_3())-btEx.getValue()));
										vo.setDATA_4("LLH");
									}
									
								}
								else
								{
									Point fpoint = (Point) featRec.GetGeometry();
									Point3d fp3d = new Point3d();
									// Locale.US keeps a dot as the decimal separator so
									// Double.valueOf can read the text back; 123.45678 becomes
									// "123.457".
									String x = String.format(Locale.US, "%.3f", fpoint.GetX());
									String y = String.format(Locale.US, "%.3f", fpoint.GetY());
									fp3d.setX(Double.valueOf(x));
									fp3d.setY(Double.valueOf(y));
									String z = String.format(Locale.US, "%.3f", fpoint.GetZ());
									fp3d.setZ(Double.valueOf(z));
									vo.setDATA_1(String.valueOf(fp3d.getX()));
									vo.setDATA_2(String.valueOf(fp3d.getY()));
									vo.setDATA_3(String.valueOf(fp3d.getZ()));
									vo.setDATA_4("TM");
								}
							}
						}
						catch (Exception e)
						{
							// An exception on one feature is ignored and the loop goes on with the
							// next feature.
							e.toString();
						}
						featRec = pfc.MoveNext();
					}
				}			
			}
		}
		// With no matching point the BasicVO is returned empty, and its DATA_4 stays unset.
		return vo;
	}
	
	/**
	 * Returns the coordinates of the first point feature named pointName, or null. Only feature
	 * layers whose name contains "_point" and neither "delete" nor "-" are searched. In coordinate
	 * systems 1 and 3, which CoordinateToString names as the lat/long systems, x, y and z go
	 * through WGS84LLHToTM: the converted X becomes x and the converted Y becomes y, while z is
	 * kept. In other systems the geometry is returned as stored.
	 */
	public static Point3d GetPointFromMapcontrol(Map map, String pointName)
	{
		Point3d result = null;
		for (int i = 0; i < map.GetLayerCount(); i++)
		{
			if (map.GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{
				FeatureLayer pointLayer = ((FeatureLayer) map.GetLayer(i));
				String name = pointLayer.GetName();
				if (name.contains("delete")) continue;
				if (name.contains("-")) continue;
				if (!name.contains("_point")) continue;
				FeatureCursor pfc;
				FeatureDataSet pfds = (FeatureDataSet) pointLayer.GetDataSet();

				QueryFilter nameFilter;
				nameFilter = QueryFilter.CreateQueryFilter("PointName = '" + pointName + "'");
				pfc = pfds.Search(nameFilter, null);
				if (pfc != null)
				{
					pfc.MoveFirst();
					Feature featRec = pfc.MoveNext();
					while (featRec != null)
					{
						GeometryDefine.KGeometryType geoType = featRec.GetGeometry().GetGeometryDefine().GetGeometryType();
						if (geoType == GeometryDefine.KGeometryType.KGTPoint)
						{
							try
							{
								Point fpoint = (Point) featRec.GetGeometry();
								double x = fpoint.GetX();
								double y = fpoint.GetY();
								double z = fpoint.GetZ();
								if (Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3)
								{
									OutDouble outX,outY,outZ;
									outX = new OutDouble(0.0);
									outY = new OutDouble(0.0);
									outZ = new OutDouble(0.0);
									MainActivity.GL.WGS84LLHToTM(x, y, z, outX, outY, outZ);
									x = outX.getValue();
									y = outY.getValue();
								}

								result = new Point3d(x, y, z);
								return result;
							}
							catch (Exception e)
							{
								// A failing feature is logged and the search continues with the
								// next one.
								e.printStackTrace();
							}
						}
						featRec = pfc.MoveNext();
					}
				}
			}
		}
		return null;
	}
/**
 * Same search as GetPointFromMapcontrol, but it returns the stored geometry without any
 * conversion; WriteCalCSV uses it to save lat/long coordinates as they are on the map.
 */
public static Point3d GetPointFromMapcontrolWriteLLH(Map map, String pointName)
{
	Point3d result = null;
	for (int i = 0; i < map.GetLayerCount(); i++)
	{
		if (map.GetLayer(i).GetType() == Layer.LayerType.LTFeature)
		{
			FeatureLayer pointLayer = ((FeatureLayer) map.GetLayer(i));
			String name = pointLayer.GetName();
			if (name.contains("delete")) continue;
			if (name.contains("-")) continue;
			if (!name.contains("_point")) continue;
			FeatureCursor pfc;
			FeatureDataSet pfds = (FeatureDataSet) pointLayer.GetDataSet();

			QueryFilter nameFilter;
			nameFilter = QueryFilter.CreateQueryFilter("PointName = '" + pointName + "'");
			pfc = pfds.Search(nameFilter, null);
			if (pfc != null)
			{
				pfc.MoveFirst();
				Feature featRec = pfc.MoveNext();
				while (featRec != null)
				{
					GeometryDefine.KGeometryType geoType = featRec.GetGeometry().GetGeometryDefine().GetGeometryType();
					if (geoType == GeometryDefine.KGeometryType.KGTPoint)
					{
						try
						{
							Point fpoint = (Point) featRec.GetGeometry();
							double x = fpoint.GetX();
							double y = fpoint.GetY();
							double z = fpoint.GetZ();
							result = new Point3d(x, y, z);
							return result;
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					featRec = pfc.MoveNext();
				}
			}
		}
	}
	return null;
}
	/**
	 * Takes a point pair back from the edit screen as a bundle; a missing "mode" counts as
	 * AddMode. Add appends the pair and marks calibration data present; edit replaces the entry at
	 * select_item. Either way the table is recomputed, and renewal is cleared so the next
	 * onCreateView keeps this list instead of reloading from disk.
	 */
	public void onEditPoint(Bundle b)
	{
		int mode = b.getInt("mode", 1);
		if (mode == AddMode)
		{
			try
			{
				String gridName = b.getString("gridname");
				String gridCode = b.getString("gridcode");
				String gnssName = b.getString("gnssname");
				String gnssCode = b.getString("gnsscode");
				String method = b.getString("method");
				CalibrationPointInfo cpInfo = new CalibrationPointInfo(gridName, gridCode, gnssName, gnssCode, method);
				cpinfoList.add(cpInfo);
				Constants.calcheck = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			setListView();
		}
		else if (mode == EditMode)
		{
			try
			{
				String gridName = b.getString("gridname");
				String gridCode = b.getString("gridcode");
				String gnssName = b.getString("gnssname");
				String gnssCode = b.getString("gnsscode");
				String method = b.getString("method");
				CalibrationPointInfo cpInfo = new CalibrationPointInfo(gridName, gridCode, gnssName, gnssCode, method);
				// select_item must still hold the row that was long-pressed before the edit screen
				// opened.
				cpinfoList.set(select_item,cpInfo);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			setListView();
		}
		
		renewal = false;
	}
	/**
	 * Row position of the last long press, shared by the context menu, the edit path and the
	 * delete confirmation.
	 */
	static int select_item = -1;

	/**
	 * Clears field 4 of every point whose Pointmemo equals the localized Calibration string, in
	 * the same layers GetLatLon searches. Each feature is changed in its own edit session,
	 * committed by StopEdit(true). An exception on a feature is ignored and the next feature is
	 * tried.
	 */
	public static void RemoveMemo()
	{
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++)
		{
			if (MainActivity.map.GetLayer(i).GetName().contains("point"))
			{
				FeatureLayer pointLayer = ((FeatureLayer) MainActivity.map.GetLayer(i));
				String name = pointLayer.GetName();
				if (name.contains("_point_deleted")) continue;
				if (name.contains("_point"))
				{
					if (name.contains("_Road") || name.contains("_Offset")) continue;
				}
				else
				{
					continue;
				}
				FeatureCursor pfc;
				FeatureDataSet pfds = (FeatureDataSet) pointLayer.GetDataSet();

				QueryFilter nameFilter;
				nameFilter = QueryFilter.CreateQueryFilter("Pointmemo = '" + MainActivity.mainActivity.getString(R.string.Calibration) + "'");
				pfc = pfds.Search(nameFilter, null);
				if (pfc != null)
				{
					pfc.MoveFirst();
					Feature featRec = pfc.MoveNext();
					while (featRec != null)
					{
						try
						{
							GeometryDefine.KGeometryType geoType = featRec.GetGeometry().GetGeometryDefine().GetGeometryType();
							if (geoType == GeometryDefine.KGeometryType.KGTPoint)
							{
								FeatureDataSource fds = (FeatureDataSource) pfds.GetDataSource();
								fds.StartEdit();
								fds.StartEditOperation();
								DataString temp = new DataString("");
								featRec.SetFieldValue(4, temp);
								featRec.Save();
								fds.StopEditOperation();
								fds.StopEdit(true);
							}
						}
						catch (Exception e)
						{
						}
						featRec = pfc.MoveNext();

					}
				}
			}
		}
	}

	/**
	 * Writes msg into field 4 of every point named pointName in the same layers, one edit session
	 * per feature. An empty msg blanks the field; the delete path uses this to unmark a pair's
	 * points.
	 */
	public static void changeMemo(String pointName, String msg)
	{
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++)
		{
			if (MainActivity.map.GetLayer(i).GetName().contains("point"))
			{
				FeatureLayer pointLayer = ((FeatureLayer) MainActivity.map.GetLayer(i));
				String name = pointLayer.GetName();
				if (name.contains("_point_deleted")) continue;
				if (name.contains("_point"))
				{
					if (name.contains("_Road") || name.contains("_Offset")) continue;
				}
				else
				{
					continue;
				}
				FeatureCursor pfc;
				FeatureDataSet pfds = (FeatureDataSet) pointLayer.GetDataSet();

				QueryFilter nameFilter;
				nameFilter = QueryFilter.CreateQueryFilter("Pointname = '" + pointName + "'");
				pfc = pfds.Search(nameFilter, null);
				if (pfc != null)
				{
					pfc.MoveFirst();
					Feature featRec = pfc.MoveNext();
					while (featRec != null)
					{
						try
						{
							GeometryDefine.KGeometryType geoType = featRec.GetGeometry().GetGeometryDefine().GetGeometryType();
							if (geoType == GeometryDefine.KGeometryType.KGTPoint)
							{
								FeatureDataSource fds = (FeatureDataSource) pfds.GetDataSource();
								fds.StartEdit();
								fds.StartEditOperation();
								DataString temp = new DataString(msg);
								featRec.SetFieldValue(4, temp);
								featRec.Save();
								fds.StopEditOperation();
								fds.StopEdit(true);
							}
						}
						catch (Exception e)
						{
						}
						featRec = pfc.MoveNext();

					}
				}
			}
		}
	}

	/**
	 * Button handler. Add and apply need Constants.CHECK_ENGINE set; otherwise they only show the
	 * login-needed message.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_add_pnt:
			{
				if (!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity(), getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
					break;
				}

				// The chooser dialog offers adding a pair by hand or loading a .cal file.
				CalibrationPointAddDialog apDlg = new CalibrationPointAddDialog(getActivity());
				apDlg.show();
				break;
			}
			case R.id.btn_show_result:
			{
				// CE's parameters and the largest vertical residual go to the result screen as
				// extras under these keys.
				Intent intent = new Intent(getActivity(), CalibrationResultActivity.class);
				intent.putExtra("scale", CE.scale);
				intent.putExtra("angle", CE.theta);
				intent.putExtra("deltax", CE.deltaE);
				intent.putExtra("deltay", CE.deltaN);
				intent.putExtra("dN", CE.dN);
				intent.putExtra("dE", CE.dE);
				intent.putExtra("dH", CE.dH);
				intent.putExtra("maxVerticalError", maxVerror);
				startActivity(intent);
				break;
			}
			case R.id.btn_calibration_apply:
			{
				if (!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity(), getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
					break;
				}
				// Counts pairs per direction; "H,V" counts in both and "X" in neither. Example:
				// "H", "H", "H", "V" gives 3 horizontal and 1 vertical.
				int verticalPoint = 0;
				int horizontalPoint = 0;
				for(int index=0;index<cpinfoList.size();index++)
				{
					if(cpinfoList.get(index).Method.equalsIgnoreCase("V")||cpinfoList.get(index).Method.equalsIgnoreCase("V"))
					{
						verticalPoint++;
					}else if(cpinfoList.get(index).Method.equalsIgnoreCase("H"))
					{
						horizontalPoint++;
					}else if(cpinfoList.get(index).Method.equalsIgnoreCase("H,V"))
					{
						horizontalPoint++;
						verticalPoint++;
					}
				}
				// With no usable pair, confirming releases the calibration ("0point" mode).
				if(verticalPoint<1&&horizontalPoint<1)
				{
					ConfirmDialog cDlg00 = new ConfirmDialog(getActivity(), getString(R.string.confrim_apply),getString(R.string.msg_calibration_undo), "0point");
					cDlg00.show();	
					break;
				}
				
				// Apply continues only when at least one direction has three or more pairs. 3
				// horizontal with 1 vertical passes; 2 and 2 stops here with a notice whose cancel
				// button ConfirmDialog hides.
				if(verticalPoint<3&&horizontalPoint<3)
				{
					ConfirmDialog cDlg = new ConfirmDialog(getActivity(), getString(R.string.confrim_apply),getString(R.string.msg_calibration_must_enter_3point), "3point");
					cDlg.show();
					break;
				}
				ConfirmDialog cDlg = new ConfirmDialog(getActivity(), getString(R.string.confrim_apply),getString(R.string.msg_is_apply), "apply");
				cDlg.show();
				// Cleared as soon as the confirmation is shown, before the user answers.
				Constants.calcheck = false;
				break;
			}
			case R.id.btn_calibration_release:
			{
				// Stores the current element flagged "false" and has MainActivity hold it as not
				// applied before going back.
				Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(CE,"false"), true);
				Constants.CurrentSettings.setRecentCalibrationInfo(new CalibrationInfo(CE,"false"));
				MainActivity.calibElement = CE;
				MainActivity.calibrationApply = false;
				getActivity().onBackPressed();
				break;
			}
			case R.id.btn_exit:
			{
				// An empty or unchanged list leaves at once. Otherwise the "exit" confirmation is
				// shown, and its OK falls through to ConfirmDialog's last branch, which goes back.
				if(cpinfoList.size()==0 || !isChange)
				{
					getActivity().onBackPressed();
				}else
				{
					ConfirmDialog cDlg = new ConfirmDialog(getActivity(), getString(R.string.Exit),getString(R.string.msg_exit_calibration), "exit");
					cDlg.show();
				}
				Constants.calcheck = false;
				break;
			}
		}
	}

	/**
	 * Returning false leaves the event unconsumed, so the context menu still opens after the
	 * position is stored.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		select_item = position;

		return false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		menu.setHeaderTitle(getString(R.string.SelectMenu));
		menu.add(0, 0, 0, getString(R.string.Delete));
		menu.add(0, 1, 0, getString(R.string.Edit));
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * Menu item 0 asks before deleting and item 1 opens the edit screen. Both read the row at
	 * select_item, so a long press must have come first.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		pointName = mData.get(select_item).getDATA_1();
		String methodName = mData.get(select_item).getDATA_4();
		switch (item.getItemId())
		{
			case 0:
			{
				isChange = true;
				ConfirmDialog cDlg = new ConfirmDialog(getActivity(), getString(R.string.Delete), pointName + getString(R.string.msg_delete_confirm), "longclickdelete");
				cDlg.show();
				break;
			}
			case 1:
			{
				isChange = true;
				// Keeps the list in memory when this fragment's view is recreated on return from
				// the edit screen.
				renewal = false;
				CalibrationPointInfo cpinfo = cpinfoList.get(select_item);
				Fragment fragment;
				fragment = new CalibrationEditActivity();
				Bundle extras = new Bundle();
				extras.putString("gridname", cpinfo.GRIDName);
				extras.putString("gnssname", cpinfo.GNSSName);
				extras.putString("methodname", methodName);
				extras.putInt("mode", EditMode);
				// The whole list is passed along with the pair being edited.
				extras.putParcelableArrayList("calibrationpointinfo", cpinfoList);

				fragment.setArguments(extras);
				MainActivity.ReplaceFragment(fragment, true, CalibrationEditActivity.TAG, 0, 0);
				break;
			}
		}
		return super.onContextItemSelected(item);
	}
	
	/**
	 * Leaving for the edit screen keeps renewal false and skips cleanup; any other exit lets
	 * RemoveCpList undo unapplied file points when notClickedBack allows.
	 */
	@Override
	public void onDestroyView()
	{
		if(renewal)
		{
			RemoveCpList();
		}
		super.onDestroyView();
	}
	
	/**
	 * Intent-based twin of onEditPoint: it acts only on result code 138, defaults to AddMode and
	 * recomputes the table, but leaves renewal as it is.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == CalibrationActivity.Calibration_Activity)
		{
			int mode = data.getIntExtra("mode", AddMode);
			if (mode == AddMode)
			{
				try
				{
					String gridName = data.getStringExtra("gridname");
					String gridCode = data.getStringExtra("gridcode");
					String gnssName = data.getStringExtra("gnssname");
					String gnssCode = data.getStringExtra("gnsscode");
					String method = data.getStringExtra("method");
					CalibrationPointInfo cpInfo = new CalibrationPointInfo(gridName, gridCode, gnssName, gnssCode, method);
					cpinfoList.add(cpInfo);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				setListView();			
			}
			else if (mode == EditMode)
			{
				try
				{
					String gridName = data.getStringExtra("gridname");
					String gridCode = data.getStringExtra("gridcode");
					String gnssName = data.getStringExtra("gnssname");
					String gnssCode = data.getStringExtra("gnsscode");
					String method = data.getStringExtra("method");
					CalibrationPointInfo cpInfo = new CalibrationPointInfo(gridName, gridCode, gnssName, gnssCode, method);
					cpinfoList.set(select_item,cpInfo);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				setListView();
			}
		}
	}

	/**
	 * Moves every point feature of every feature layer in mc's map through CE.Calculate and saves
	 * the new geometry. Points whose field 0 matches a grid name in list are skipped, so the
	 * calibration's own grid points stay put. Each point is saved in its own edit session; a
	 * failure on one point is logged and the rest go on.
	 */
	public void CalApply(MapControl mc,CalibrationElement CE, ArrayList<CalibrationPointInfo> list)
	{
		Map map = mc.GetMap();
		for (int i = 0; i < mc.GetMap().GetLayerCount(); i++)
		{
			if (map.GetLayer(i).GetType() == Layer.LayerType.LTFeature)
			{
				FeatureLayer bufLyr;
				bufLyr = (FeatureLayer) map.GetLayer(i);

				FeatureDataSet bufDs = (FeatureDataSet) bufLyr.GetDataSet();
				FeatureCursor fc = bufDs.Search(null, null);
				if (fc != null)
				{
					fc.MoveFirst();
					Feature r = fc.MoveNext();
					while (r != null)
					{
						GeometryDefine.KGeometryType geoType = r.GetGeometry().GetGeometryDefine().GetGeometryType();
						if (geoType == GeometryDefine.KGeometryType.KGTPoint)
						{
							try
							{
								String pointName = r.GetFieldValue(0).GetAsString();
								boolean isExist = IsExistGridPoint(pointName, list);
								if (!isExist)
								{
									Point temp = (Point) r.GetGeometry();
									double x = temp.GetX();
									double y = temp.GetY();
									double z = temp.GetZ();
									Point3d change = CE.Calculate(new Point3d(x, y, z));
									// The geometry is replaced by a new Point object carrying the
									// transformed x, y and z.
									Point convert = new Point(false, false);
									convert.SetX(change.x);
									convert.SetY(change.y);
									convert.SetZ(change.z);
									FeatureDataSource mfds = (FeatureDataSource) bufLyr.GetDataSet().GetDataSource();
									mfds.StartEdit();
									mfds.StartEditOperation();
									r.SetGeometry(convert);
									r.Save();
									mfds.StopEditOperation();
									mfds.StopEdit(true);
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						r = fc.MoveNext();
					}
				}
			}
		}

	
	}

	/**
	 * Case-sensitive exact match against grid names only; GNSS names are not checked.
	 */
	public boolean IsExistGridPoint(String name, ArrayList<CalibrationPointInfo> calInfo)
	{
		boolean result = false;
		
		for(int i = 0; i < calInfo.size(); i++)
		{
			if(calInfo.get(i).GRIDName.equals(name))
			{
				return true;
			}
		}
		return result;
	}

	/**
	 * Overwrites the opened job's CalibrationPoint.csv with one tab-separated line per pair: grid
	 * name, grid code, GNSS name, GNSS code and method. Returns false when no job path is set or
	 * writing fails, and true once every line is written; the streams are closed in finally either
	 * way.
	 */
	public boolean WriteCSV(ArrayList<CalibrationPointInfo> list)
	{
		String temp;
		FileOutputStream fos = null;
		OutputStreamWriter outputStreamWriter = null;
		boolean isUpdate = false;
		try
		{
			String Path = Constants.CurrentSettings.getOpenedJobPath();
			if("".equals(Path))return false;
			File file = new File(Path+"/CalibrationPoint.csv");
			fos = new FileOutputStream(file);
			outputStreamWriter = new OutputStreamWriter(fos);
			CalibrationPointInfo cpinfo;
			for (int i = 0; i < list.size(); i++)
			{
				cpinfo = list.get(i);
				temp = cpinfo.GRIDName + "\t" + cpinfo.GRIDCode + "\t" + cpinfo.GNSSName + "\t" + cpinfo.GNSSCode + "\t" + cpinfo.Method + "\n";
				outputStreamWriter.append(temp);
			}
			isUpdate = true;
		}
		catch (Exception c)
		{
			c.printStackTrace();
		}
		finally
		{
			if (outputStreamWriter != null)
			{
				try
				{
					outputStreamWriter.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return isUpdate;
	}

	/**
	 * Appends pairs from the job's CalibrationPoint.csv to list without clearing it. Lines that do
	 * not split into exactly five tab-separated fields are skipped. String.split drops trailing
	 * empty strings, so a line whose method field is empty gives four fields and is skipped too.
	 * Returns false when there is no job path, no file or a read error.
	 */
	public boolean ReadCSV(ArrayList<CalibrationPointInfo> list)
	{
		String readLine = null;
		FileInputStream fis = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;
		boolean isRead = false;
		try
		{
			String Path = Constants.CurrentSettings.getOpenedJobPath();
			if("".equals(Path))return false;
			File file = new File(Path+"/CalibrationPoint.csv");
			if (!file.exists()) { return false;}
			fis = new FileInputStream(file);
			inputStreamReader = new InputStreamReader(fis);
			br = new BufferedReader(inputStreamReader);
			while ((readLine = br.readLine()) != null)
			{
				String[] split_token = readLine.split("\t");
				if (split_token.length == 5)
				{
					list.add(new CalibrationPointInfo(split_token[0], split_token[1], split_token[2], split_token[3], split_token[4]));
				}
			}
			isRead = true;
		}
		catch (Exception c)
		{
			c.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (inputStreamReader != null)
			{
				try
				{
					inputStreamReader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return isRead;
	}

	/**
	 * Same parser as the instance ReadCSV but for an explicit path, so static code can read a
	 * job's file without a fragment.
	 */
	public static boolean ReadCSV(ArrayList<CalibrationPointInfo> list, String path)
	{
		String readLine = null;
		FileInputStream fis = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;
		boolean isRead = false;
		try
		{
			File file = new File(path);
			if (!file.exists()) { return false;}
			fis = new FileInputStream(file);
			inputStreamReader = new InputStreamReader(fis);
			br = new BufferedReader(inputStreamReader);
			while ((readLine = br.readLine()) != null)
			{
				String[] split_token = readLine.split("\t");
				if (split_token.length == 5)
				{
					list.add(new CalibrationPointInfo(split_token[0], split_token[1], split_token[2], split_token[3], split_token[4]));
				}
			}
			isRead = true;
		}
		catch (Exception c)
		{
			c.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (inputStreamReader != null)
			{
				try
				{
					inputStreamReader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return isRead;
	}

	/**
	 * Reads pairs from a .cal file into list. Each line whose first tab field is "GRID" is paired
	 * with the line after it, and both must split into eight fields: tag, name, x, y, z, code,
	 * memo and method. The x, y and z fields are parsed as numbers, names and codes come from
	 * their own lines, and the method comes from the grid line. Pairs that fail the check or the
	 * parsing are skipped. The section lines are ignored because their first field is not "GRID".
	 */
	public static boolean ReadCalCSV(String path, ArrayList<CalibrationPointInfo> list)
	{
		String readLine = null;
		FileInputStream fis = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;
		boolean isRead = false;
		try
		{
			if("".equals(path))return false;
			File file = new File(path);
			if (!file.exists()) { return false; }
			fis = new FileInputStream(file);
			inputStreamReader = new InputStreamReader(fis);
			br = new BufferedReader(inputStreamReader);
			while ((readLine = br.readLine()) != null)
			{
				String[] split_token = readLine.split("\t");
				if (split_token.length > 0 && split_token[0].equalsIgnoreCase("GRID"))
				{
					// Consuming the partner line here means the outer loop resumes after the pair.
					String nextLine = br.readLine();
					String[] split_token2 = null;
					if (nextLine != null)
					{
						split_token2 = nextLine.split("\t");
					}
					try
					{
						if (split_token.length == 8 && split_token2.length == 8)
						{
							Point3d gridPoint = new Point3d(Double.parseDouble(split_token[2]), Double.parseDouble(split_token[3]), Double.parseDouble(split_token[4]));
							Point3d gnssPoint = new Point3d(Double.parseDouble(split_token2[2]), Double.parseDouble(split_token2[3]), Double.parseDouble(split_token2[4]));
							CalibrationPointInfo cp = new CalibrationPointInfo(split_token[1], split_token[5], gridPoint, split_token2[1], split_token2[5], gnssPoint, split_token[7]);
							list.add(cp);
						}
					}
					catch (Exception e)
					{
						// A malformed pair, including a "GRID" line at the end of the file, is
						// logged and skipped without ending the read.
						e.printStackTrace();
					}
				}
			}
			isRead = true;
		}
		catch (Exception c)
		{
			c.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (inputStreamReader != null)
			{
				try
				{
					inputStreamReader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return isRead;
	}

	/**
	 * Writes list to SmartTopo/Calibration/<CalibrationFileName>, replacing any file there. Each
	 * pair becomes a "GRID" line and a "GNSS" line in the eight-field layout ReadCalCSV expects.
	 * The "//coordinatesystem//" section from CoordinateToString follows, then the "//parameter//"
	 * section from the settings' calibration info joined with commas. Returns true only when all
	 * of it was written.
	 */
	public static boolean WriteCalCSV(ArrayList<CalibrationPointInfo> list, String CalibrationFileName)
	{
		String temp;
		FileOutputStream fos = null;
		OutputStreamWriter outputStreamWriter = null;
		boolean isUpdate = false;
		try
		{
			Settings effectSetttings = Constants.CurrentSettings;
			String path = Environment.getExternalStorageDirectory().getPath()+"/SmartTopo/Calibration/"+CalibrationFileName;
			if("".equals(path))return false;
			File file = new File(path);
			fos = new FileOutputStream(file);
			outputStreamWriter = new OutputStreamWriter(fos);
			CalibrationPointInfo cpinfo;
			// In the lat/long systems, coordinates are read from the map unconverted through
			// GetPointFromMapcontrolWriteLLH; otherwise the coordinates stored on each entry are
			// written.
			if(effectSetttings.getCoordSystem()==1 || effectSetttings.getCoordSystem()==3)
			{
				Point3d gridPoint;
				Point3d gnssPoint;
				for (int i = 0; i < list.size(); i++)
				{
					cpinfo = list.get(i);
					gridPoint = GetPointFromMapcontrolWriteLLH(MainActivity.map, cpinfo.GRIDName);
					gnssPoint = GetPointFromMapcontrolWriteLLH(MainActivity.map, cpinfo.GNSSName);
					temp = "GRID" + "\t" + cpinfo.GRIDName + "\t" + gridPoint.ToString("\t") + "\t" + cpinfo.GRIDCode + "\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpinfo.Method
							+ "\n" + "GNSS" + "\t" + cpinfo.GNSSName + "\t" + gnssPoint.ToString("\t") + "\t" + cpinfo.GNSSCode + "\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpinfo.Method + "\n";
					outputStreamWriter.append(temp);
				}
			}
			else
			{
				for (int i = 0; i < list.size(); i++)
				{
					cpinfo = list.get(i);
	
					temp = "GRID" + "\t" + cpinfo.GRIDName + "\t" + cpinfo.GRIDPoint.ToString("\t") + "\t" + cpinfo.GRIDCode + "\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpinfo.Method
							+ "\n" + "GNSS" + "\t" + cpinfo.GNSSName + "\t" + cpinfo.GNSSPoint.ToString("\t") + "\t" + cpinfo.GNSSCode + "\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpinfo.Method + "\n";
					outputStreamWriter.append(temp);
				}
			}
			// SettingCalCSVCoordinate reads this section back when the file is loaded or applied.
			temp = "//coordinatesystem//" + "\n" +CoordinateToString(effectSetttings) + "\n";
			outputStreamWriter.append(temp);
			temp = "//parameter//"+"\n"+effectSetttings.getCalibrationInfo().ToString(",");
			outputStreamWriter.append(temp);
			isUpdate = true;
		}
		catch (Exception c)
		{
			c.printStackTrace();
		}
		finally
		{
			if (outputStreamWriter != null)
			{
				try
				{
					outputStreamWriter.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return isUpdate;
	}

	

	/**
	 * Fills each entry's stored GNSS and grid coordinates from map points found by name; an entry
	 * keeps its previous value when its point is not found.
	 */
	public static void AddCoordinateToCalInfo(Map map, ArrayList<CalibrationPointInfo> list)
	{
		Point3d gnssPoint;
		Point3d gridPoint;
		for (int index = 0; index < list.size(); index++)
		{
			CalibrationPointInfo cpi = list.get(index);
			gnssPoint = new Point3d();
			gridPoint = new Point3d();
			gnssPoint = GetPointFromMapcontrol(map, cpi.GNSSName);
			gridPoint = GetPointFromMapcontrol(map, cpi.GRIDName);
			if (gnssPoint != null)
			{
				cpi.GNSSPoint = gnssPoint.clone();
			}
			if (gridPoint != null)
			{
				cpi.GRIDPoint = gridPoint.clone();
			}
		}
	}

	/**
	 * Builds the coordinate-system text stored in .cal files, which SettingCalCSVCoordinate parses
	 * back. System 2 with zone 4 gives "Bessel_TM/CHEJU", and system 0 with zone 1 gives
	 * "GRS80_TM/Zone2".
	 */
	public static String CoordinateToString(Settings settings)
	{
		String coordinate = "";
		int coordinateSystem = settings.getCoordSystem();
		int coordinateZone = settings.getZone();
		
		if (coordinateSystem == 0) // GRS80 TM
		{
			coordinate = coordinate + "GRS80_TM/";

			switch (coordinateZone)
			{
			case 0:
				coordinate = coordinate + "Zone1";
				break;
			case 1:
				coordinate = coordinate + "Zone2";
				break;
			case 2:
				coordinate = coordinate + "Zone3";
				break;
			case 3:
				coordinate = coordinate + "Zone4";
				break;
			}
		}
		else if (coordinateSystem == 2) // Bessel TM
		{
			coordinate = coordinate + "Bessel_TM/";

			switch (coordinateZone)
			{
			case 0:
				coordinate = coordinate + "Zone1";
				break;
			case 1:
				coordinate = coordinate + "Zone2";
				break;
			case 2:
				coordinate = coordinate + "Zone3";
				break;
			case 3:
				coordinate = coordinate + "Zone4";
				break;
			case 4:
				coordinate = coordinate + "CHEJU";
				break;
			}
		}

		else if (coordinateSystem == 1) // GRS80 LatLong
		{
			coordinate = coordinate + "GRS80_LATLONG";
		}
		else
		// Bessel LatLong
		{
			coordinate = coordinate + "Bessel_LATLONG";
		}
		return coordinate;
	}
	
	/**
	 * Reads the "//coordinatesystem//" section of a .cal file. When its value is recognised, the
	 * system and zone are stored in the settings and applied, with the result saved in
	 * Constants.COORDINATE_VALUE. The parse starts from the current settings, so a file without
	 * the section rewrites the current values and returns true. Returns false for an empty path, a
	 * missing file, an unknown name or a read error. Example: "Bessel_TM/Zone2" gives system 2 and
	 * zone 1.
	 */
	public static boolean SettingCalCSVCoordinate(String path)
	{
		String readLine = null;
		FileInputStream fis = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;
		boolean isRead = false;
		try
		{
			Settings effectSetttings = Constants.CurrentSettings;
			int coordSystem,coordZone;
			coordSystem = effectSetttings.getCoordSystem();
			coordZone = effectSetttings.getZone();
			if("".equals(path))return false;
			File file = new File(path);
			if (!file.exists()) { return false; }
			fis = new FileInputStream(file);
			inputStreamReader = new InputStreamReader(fis);
			br = new BufferedReader(inputStreamReader);
			// stays valid unless an unknown coordinate system or zone is found
			boolean isValid = true;
			while ((readLine = br.readLine()) != null)
			{
				String[] split_token = null;
				if (readLine.equalsIgnoreCase("//coordinatesystem//"))
				{
					// The value sits on the line right after the marker.
					String nextLine = br.readLine();
					split_token = nextLine.split("/");
					// A value with no "/" gives only one token; the lat/long names are written
					// that way, and a TM name without a zone fails to parse.
					if (split_token.length == 2 || split_token.length == 1)
					{
						if (split_token[0].equalsIgnoreCase("GRS80_TM"))
						{
							coordSystem = 0;
							if (split_token[1].equalsIgnoreCase("Zone1"))
							{
								coordZone = 0;
							}
							else if (split_token[1].equalsIgnoreCase("Zone2"))
							{
								coordZone = 1;
							}
							else if (split_token[1].equalsIgnoreCase("Zone3"))
							{
								coordZone = 2;
							}
							else if (split_token[1].equalsIgnoreCase("Zone4"))
							{
								coordZone = 3;
							}
							else
							{
								isValid = false;
							}
						}
						else if (split_token[0].equalsIgnoreCase("Bessel_TM"))
						{
							coordSystem = 2;
							if (split_token[1].equalsIgnoreCase("Zone1"))
							{
								coordZone = 0;
							}
							else if (split_token[1].equalsIgnoreCase("Zone2"))
							{
								coordZone = 1;
							}
							else if (split_token[1].equalsIgnoreCase("Zone3"))
							{
								coordZone = 2;
							}
							else if (split_token[1].equalsIgnoreCase("Zone4"))
							{
								coordZone = 3;
							}
							else if (split_token[1].equalsIgnoreCase("CHEJU"))
							{
								coordZone = 4;
							}
							else
							{
								isValid = false;
							}
						}
						else if (split_token[0].equalsIgnoreCase("GRS80_LATLONG"))
						{
							coordSystem = 1;
						}
						else if (split_token[0].equalsIgnoreCase("Bessel_LATLONG"))
						{
							coordSystem = 3;
						}
						else
						{
							isValid = false;
						}
					}
				}
			}
			if(isValid)
			{
				effectSetttings.setCoordSystem(coordSystem,false);
				effectSetttings.setZone(coordZone,true);
				Constants.COORDINATE_VALUE = effectSetttings.applyCoordSystem();
			}
			isRead = isValid;
		}
		catch (Exception c)
		{
			c.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (inputStreamReader != null)
			{
				try
				{
					inputStreamReader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return isRead;
	}
	
	/**
	 * Adds the points of a loaded .cal file to the map, renaming any name that already exists. A
	 * plain name "P1" becomes "calb_0_P1", "cal_P1" becomes "calb_1_P1", and "calb_0_P1" becomes
	 * "calb_1_P1". Renaming repeats until the name is free or reaches 19 characters, and a pair is
	 * added only when both names are shorter than 19. The new names are written into the list
	 * entries, so callers see them. Afterwards all calibration memos are cleared and this list's
	 * points are marked again.
	 */
	public static boolean FileCalibrationPointAdd(ArrayList<CalibrationPointInfo> list)
	{
		String tempPoint3dString="";
		
		// Systems 0 and 2, the TM systems in CoordinateToString, tag points "XY" and pass y before
		// x to FindLayerPointAdd; other systems use a string resource as the tag and pass x first.
		if (Constants.CurrentSettings.getCoordSystem() == 2 || Constants.CurrentSettings.getCoordSystem() == 0)
		{
			tempPoint3dString += "XY";
		}
		else
		{
			tempPoint3dString += MainActivity.mainActivity.getString(R.string.pseudepigrapha);
		}
		
		if(list == null) return false;
		CalibrationPointInfo cpi;
		for(int i = 0; i < list.size(); i++)
		{
			
			cpi = list.get(i);
			// rename points whose name already exists on the map
			while (CalibrationAddPointActivity.PointDuplicateCheck(MainActivity.map, cpi.GNSSName) && cpi.GNSSName.length()<19)
			{
				if (cpi.GNSSName.contains("cal_") || cpi.GNSSName.contains("calb_"))
				{
					if (cpi.GNSSName.contains("cal_")&&!cpi.GNSSName.contains("calb_"))
					{
						String []split_token= cpi.GNSSName.split("cal_");
						cpi.GNSSName = "calb_"+String.valueOf(split_token.length-1)+"_"+split_token[split_token.length-1];
					}
					else
					{
						String []split_token= cpi.GNSSName.split("calb_");
						cpi.GNSSName = "calb_"+String.valueOf(Integer.parseInt((split_token[split_token.length-1]).substring(0, 1))+1)+"_"+ split_token[split_token.length-1].substring(2);
					}
				}
				else
				{
					cpi.GNSSName = "calb_0_" + cpi.GNSSName;
				}
				list.get(i).GNSSName = cpi.GNSSName;
			}
			
			while (CalibrationAddPointActivity.PointDuplicateCheck(MainActivity.map, cpi.GRIDName) && cpi.GRIDName.length()<19)
			{
				if (cpi.GRIDName.contains("cal_") || cpi.GRIDName.contains("calb_"))
				{
					if (cpi.GRIDName.contains("cal_")&&!cpi.GRIDName.contains("calb_"))
					{
						String []split_token= cpi.GRIDName.split("cal_");
						cpi.GRIDName = "calb_"+String.valueOf(split_token.length-1)+"_"+split_token[split_token.length-1];
					}
					else
					{
						String []split_token= cpi.GRIDName.split("calb_");
						cpi.GRIDName = "calb_"+String.valueOf(Integer.parseInt((split_token[split_token.length-1]).substring(0, 1))+1)+"_"+ split_token[split_token.length-1].substring(2);
					}
				}
				else
				{
					cpi.GRIDName = "calb_0_" + cpi.GRIDName;
				}
				list.get(i).GRIDName = cpi.GRIDName;
			}
			
			if (cpi.GNSSName.length() < 19 && cpi.GRIDName.length() < 19)
			{
				if(tempPoint3dString.equalsIgnoreCase(MainActivity.mainActivity.getString(R.string.pseudepigrapha)))
				{
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.x), Double.toString(cpi.GNSSPoint.y), Double.toString(cpi.GNSSPoint.z), tempPoint3dString);
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.x), Double.toString(cpi.GRIDPoint.y), Double.toString(cpi.GRIDPoint.z), tempPoint3dString);
				}else
				{
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.y), Double.toString(cpi.GNSSPoint.x), Double.toString(cpi.GNSSPoint.z), tempPoint3dString);
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.y), Double.toString(cpi.GRIDPoint.x), Double.toString(cpi.GRIDPoint.z), tempPoint3dString);
				}
			}
			
		}
		// Only this list's points carry the calibration memo after this.
		CalibrationActivity.RemoveMemo();
		for(int i = 0; i < list.size();i++)
		{
				String tempG = list.get(i).GNSSName;
				String tempD = list.get(i).GRIDName;
				CalibrationActivity.changeMemo(tempG, MainActivity.mainActivity.getString(R.string.Calibration));
				CalibrationActivity.changeMemo(tempD, MainActivity.mainActivity.getString(R.string.Calibration));
		}
		return true;
	}
	
	/**
	 * Adds a .cal file's points to the map with the same coordinate order rules as
	 * FileCalibrationPointAdd, but without renaming. A point whose name is already on the map is
	 * left as it is and not added again, and memos are not touched.
	 */
	public void FirstAddPoint(ArrayList<CalibrationPointInfo> list)
	{
		String tempPoint3dString="";
		if(list == null) return;
		if (Constants.CurrentSettings.getCoordSystem() == 2 || Constants.CurrentSettings.getCoordSystem() == 0)
		{
			tempPoint3dString += "XY";
		}
		else
		{
			tempPoint3dString += MainActivity.mainActivity.getString(R.string.pseudepigrapha);
		}
		
		
		CalibrationPointInfo cpi;
		for(int i = 0; i < list.size(); i++)
		{
			cpi = list.get(i);
			
			if(!CalibrationAddPointActivity.PointDuplicateCheck(MainActivity.map,cpi.GNSSName))
			{
				if(tempPoint3dString.equalsIgnoreCase(MainActivity.mainActivity.getString(R.string.pseudepigrapha)))
				{
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.x), Double.toString(cpi.GNSSPoint.y), Double.toString(cpi.GNSSPoint.z), tempPoint3dString);
				}
				else
				{
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.y), Double.toString(cpi.GNSSPoint.x), Double.toString(cpi.GNSSPoint.z), tempPoint3dString);
				}
			}
			if(!CalibrationAddPointActivity.PointDuplicateCheck(MainActivity.map,cpi.GRIDName))
			{
				if(tempPoint3dString.equalsIgnoreCase(MainActivity.mainActivity.getString(R.string.pseudepigrapha)))
				{
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.x), Double.toString(cpi.GRIDPoint.y), Double.toString(cpi.GRIDPoint.z), tempPoint3dString);
				}
				else
				{
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map, cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.y), Double.toString(cpi.GRIDPoint.x), Double.toString(cpi.GRIDPoint.z), tempPoint3dString);
				}
			}
		}
		
	}

	/**
	 * Converts a job that has CalibrationPoint.csv but no matching "<job>.cal" into the .cal
	 * format. The names are read, coordinates are filled from the map and the file is written. On
	 * success the CSV is renamed to CalibrationPointMod.csv so the conversion does not run again,
	 * and the new file becomes the current and recent calibration name. If writing fails the
	 * partial file is deleted and the CSV stays, so the next call tries again.
	 */
	public static void PreCalibrationCheck()
	{
		Settings effectSetttings = Constants.CurrentSettings;
		String Path = Environment.getExternalStorageDirectory()+"/SmartTopo/";
		String jobName = effectSetttings.getOpenedJob();
		File CPinfoFile =new File(Path+"Jobs/" + jobName +"/CalibrationPoint.csv");
		if(CPinfoFile.exists()) 
		{
				File CalibrationFile =new File(Path+"Calibration/"+jobName+".cal");
				if(!CalibrationFile.exists()) 
				{
					ArrayList<CalibrationPointInfo> list = new ArrayList<CalibrationPointInfo>();
					ReadCSV(list,CPinfoFile.getPath());
					AddCoordinateToCalInfo(MainActivity.map, list);
					if (!CalibrationActivity.WriteCalCSV(list, jobName+".cal"))
					{
						CalibrationFile.delete();
						return;
					}
					CPinfoFile.renameTo(new File(Path+"Jobs/"+jobName+"/CalibrationPointMod.csv"));
					effectSetttings.setCalibrationName(jobName+".cal", true);
					effectSetttings.setRecentCalibrationName(jobName+".cal", true);
				}
		}
	}
	/**
	 * Runs the map updates that follow apply or release off the UI thread while a progress dialog
	 * shows. The work runs only when both point offset settings are filled; a first parameter of
	 * "true" picks the calibration variants and anything else the job-configuration variants.
	 */
	private class CalibrationThread extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg;
		RunningCalibrationThread CT = new RunningCalibrationThread();
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.CREATE_NEW_CALIBRATION_DLG));
		}
		
		@Override
		protected String doInBackground(String... params)
		{
			if (Constants.CurrentSettings.getmPointOffset_X() != null && !Constants.CurrentSettings.getmPointOffset_X().equals("") && Constants.CurrentSettings.getmPointOffset_Y() != null && !Constants.CurrentSettings.getmPointOffset_Y().equals(""))
			{
				if (params[0].equals("true"))
				{
					CT.polylineChangeForCalibration();
					CT.PointDataEditForCalibration();
				}
				else
				{
					CT.polylineChangeForJobconfig();
					CT.PointDataEditForJobConfig();
				}
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			pDlg.dismiss();
		}
	}
	/**
	 * For each map offset entry whose layer name equals one fixed name, ignoring case, the stored
	 * offset is passed through MainActivity.calibElement with z set to 0. The resulting x and y
	 * become that layer's dataset offset.
	 */
	public static void SetNaverOffsetCalibration(Map map)
	{
		ArrayList<MapOffset> inform = Constants.CurrentSettings.getMapOffset();
		for (int index = 0; index < inform.size(); index++)
		{
			if (inform.get(index).getLayerName().equalsIgnoreCase("NaverMap"))
			{
				String layername = inform.get(index).getLayerName();
				double offsetX;
				double offsetY;
				offsetX = inform.get(index).getBMapOffsetX();
				offsetY = inform.get(index).getBMapOffsetY();
				int layerNum = map.GetLayerIndex(layername); 
				Layer pntOfstLyr;
				pntOfstLyr = map.GetLayer(layerNum);
				Point3d operatePoint = new Point3d(offsetX,offsetY,0);
				Point3d returnedPoint = MainActivity.calibElement.Calculate(operatePoint);
				pntOfstLyr.GetDataSet().SetOffset(returnedPoint.x, returnedPoint.y);
			}
		}
	}
	
	/**
	 * Undoes an unapplied file load when the view is destroyed. If notClickedBack is still true,
	 * the map points listed in tempCpinfoList are deleted, cpinfoList is reloaded from the
	 * calibration file named in the settings, and that file's points get the calibration memo
	 * again.
	 */
	public void RemoveCpList()
	{
		if(notClickedBack)
		{
			if(tempCpinfoList != null)
			{
				for(int i = 0; i < tempCpinfoList.size(); i++)
				{
					DeletePoint(tempCpinfoList.get(i).GNSSName);
					DeletePoint(tempCpinfoList.get(i).GRIDName);
				}
			}
			cpinfoList = new ArrayList<CalibrationPointInfo>();
			CalibrationFileName = Constants.CurrentSettings.getCalibrationName();
			if(!CalibrationFileName.equalsIgnoreCase(""))
			{
				String path = Environment.getExternalStorageDirectory().getPath()+"/SmartTopo/Calibration/"+CalibrationFileName;
				
				File CalibrationFile =new File(path);
				if(CalibrationFile.exists()&& CalibrationFile.isFile())
				{
					ReadCalCSV(path,cpinfoList);
				}
			}
			if(cpinfoList != null)
			{
				for(int i = 0; i < cpinfoList.size();i++)
				{
						String tempG = cpinfoList.get(i).GNSSName;
						String tempD = cpinfoList.get(i).GRIDName;
						CalibrationActivity.changeMemo(tempG, MainActivity.mainActivity.getString(R.string.Calibration));
						CalibrationActivity.changeMemo(tempD, MainActivity.mainActivity.getString(R.string.Calibration));
				}
			}
		}
	}
	
	/**
	 * Deletes both map points of every pair in list, then empties the list itself.
	 */
	public void RemoveCpList(ArrayList<CalibrationPointInfo> list)
	{
			for(int i = 0; i < list.size(); i++)
			{
				DeletePoint(list.get(i).GNSSName);
				DeletePoint(list.get(i).GRIDName);
			}
			list.clear();
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
	}
	
	public void ClearcalData()
	{
		cpinfoList = new ArrayList<CalibrationPointInfo>();
	}
	
	/**
	 * Deletes every point feature named pointName in the layers GetLatLon searches, each deletion
	 * in its own edit session; errors are ignored.
	 */
	public void DeletePoint(String pointName)
	{
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++)
		{
			if (MainActivity.map.GetLayer(i).GetName().contains("point"))
			{
				FeatureLayer pointLayer = ((FeatureLayer) MainActivity.map.GetLayer(i));
				String name = pointLayer.GetName();
				if (name.contains("_point_deleted")) continue;
				if (name.contains("_point"))
				{
					if (name.contains("_Road") || name.contains("_Offset")) continue;
				}
				else
				{
					continue;
				}
				FeatureCursor pfc;
				FeatureDataSet pfds = (FeatureDataSet) pointLayer.GetDataSet();

				QueryFilter nameFilter;
				nameFilter = QueryFilter.CreateQueryFilter("Pointname = '" + pointName + "'");
				pfc = pfds.Search(nameFilter, null);
				if (pfc != null)
				{
					pfc.MoveFirst();
					Feature featRec = pfc.MoveNext();
					while (featRec != null)
					{
						try
						{
							GeometryDefine.KGeometryType geoType = featRec.GetGeometry().GetGeometryDefine().GetGeometryType();
							if (geoType == GeometryDefine.KGeometryType.KGTPoint)
							{
								FeatureDataSource fds = (FeatureDataSource) pfds.GetDataSource();
								fds.StartEdit();
								fds.StartEditOperation();
								featRec.Delete();
								fds.StopEditOperation();
								fds.StopEdit(true);
							}
						}
						catch (Exception e)
						{
						}
						featRec = pfc.MoveNext();

					}
				}
			}
		}
	}
	
	/**
	 * Reads rows straight from mData rather than through the superclass, so refilling mData and
	 * calling notifyDataSetChanged is enough to update the list.
	 */
	public class CalibrationAdapter extends ArrayAdapter<BasicVO>
	{
		public CalibrationAdapter(Context context, int textViewResourceId, List<BasicVO> objects)
		{
			super(context, textViewResourceId, objects);
		}

		private class ViewHolder
		{
			TextView txt_point;
			TextView txt_horizontal_error;
			TextView txt_vertical_error;
			TextView txt_method;
			boolean clicked;
		}

		@Override
		public int getCount()
		{
			return mData.size();
		}

		@Override
		public BasicVO getItem(int position)
		{
			return mData.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * A recycled row reuses the ViewHolder stored in its tag instead of looking the text views
		 * up again.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			
			if (convertView == null)
			{
				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.calibration_griditem, null);
				holder = new ViewHolder();
				holder.txt_point = (TextView) convertView.findViewById(R.id.point_name);
				holder.txt_horizontal_error = (TextView) convertView.findViewById(R.id.horizontal_error);
				holder.txt_vertical_error = (TextView) convertView.findViewById(R.id.vertical_error);
				holder.txt_method = (TextView) convertView.findViewById(R.id.calibration_method);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txt_point.setText(mData.get(position).getDATA_1());
			holder.txt_horizontal_error.setText(mData.get(position).getDATA_2());
			holder.txt_vertical_error.setText(mData.get(position).getDATA_3());
			holder.txt_method.setText(mData.get(position).getDATA_4());
			// The row's BOOL_1 flag chooses between the list_select colour and a transparent
			// background.
			holder.clicked = mData.get(position).getBOOL_1();
			if (holder.clicked)
			{
				view.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
			}
			else
			{
				view.setBackgroundColor(Color.TRANSPARENT);
			}

			return convertView;
		}
	}
	
	/**
	 * Chooser shown by the add button: the first button opens the edit screen in add mode, the
	 * second opens the file browser for .cal files, and the third closes. Every click ends with
	 * dismiss.
	 */
	class CalibrationPointAddDialog extends Dialog implements android.view.View.OnClickListener
	{
		Button btn_add_calibrationpoint, btn_load_calibration;
		ImageButton btn_exit;
		TextView tv_title;

		public CalibrationPointAddDialog(Context context)
		{
			super(context);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.calibration_select_dlg);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			InitView();

		}

		private void InitView()
		{
			btn_add_calibrationpoint = (Button) findViewById(R.id.btn_first_button);
			btn_add_calibrationpoint.setOnClickListener(this);

			btn_load_calibration = (Button) findViewById(R.id.btn_second_button);
			btn_load_calibration.setOnClickListener(this);

			btn_exit = (ImageButton) findViewById(R.id.btn_third_button);
			btn_exit.setOnClickListener(this);

			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_title.setText(getActivity().getString(R.string.cal_tv_title));
			tv_title.setTextSize(17);
		}

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.btn_first_button:
				{
					isChange = true;
					// renewal is cleared so the list survives the round trip to the edit screen.
					renewal = false;
					passbundle = new Bundle();
					passbundle.putString("gridname", "");
					passbundle.putString("gnssname", "");
					passbundle.putString("methodname", "");
					passbundle.putInt("mode", AddMode);
					passbundle.putParcelableArrayList("calibrationpointinfo", cpinfoList);
					Fragment fragment;
					fragment = new CalibrationEditActivity();
					fragment.setArguments(passbundle);
					MainActivity.ReplaceFragment(fragment, true, CalibrationEditActivity.TAG, 0, 0);
					dismiss();
					break;
				}
				case R.id.btn_second_button:
				{
					// Loading a file counts as a change, so exit will ask for confirmation.
					isChange = true;
					FileOpen();
					dismiss();
					break;
				}
				case R.id.btn_third_button:
				{
					dismiss();
					break;
				}
				case R.id.btn_close:
				{
					dismiss();
					break;
				}
			}
			dismiss();
		}
		

		private OnPathChangedListener _OnPathChanged = new OnPathChangedListener()
		{
			@Override
			public void onChanged(String filePath)
			{
			}
		};

		String _path = "";
		String _fileName = "";
		/**
		 * Remembers the last file tapped in the browser; the OK handler reads these fields and
		 * then resets them.
		 */
		private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener()
		{
			@Override
			public void onSelected(String filePath, String fileName)
			{
				_path = filePath;
				_fileName = fileName;
			}
		};

		/**
		 * Shows a file browser over SmartTopo/Calibration and loads the chosen file after OK and a
		 * second confirmation. A file equal to the applied calibration name, or no selection, only
		 * shows a message. If the file is not the job's own "<job>.cal", its coordinate system is
		 * applied, points from a previous load are removed, and its points are added to the map,
		 * renamed where needed. They are also kept in tempCpinfoList for RemoveCpList and written
		 * back to the same file with any new names. The table is recomputed at the end.
		 */
		public void FileOpen()
		{
			// The table is emptied and recomputed before the browser opens.
			mData.clear();
			setListView();

			FileList dirList = new FileList(getActivity());
			dirList.setPath(Environment.getExternalStorageDirectory()+"/SmartTopo/Calibration/","calibration");
			dirList.setOnPathChangedListener(_OnPathChanged);
			dirList.setOnFileSelected(_OnFileSelected);
			dirList.setSelector(R.drawable.code_edit_one_selector);
			dirList.setBackgroundColor(Color.WHITE);
			dirList.setFocusable(true);
			dirList.setFocusableInTouchMode(true);

			AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
			adb.setTitle(getString(R.string.from_file_add));
			adb.setView(dirList);
			adb.setNegativeButton(getString(R.string.Ok), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try
					{
						String applyedPath = Constants.CurrentSettings.getCalibrationName();
						if(_fileName.equals(applyedPath))
						{
							Toast.makeText(getActivity(), getString(R.string.msg_cannot_add_calibrationfile), Toast.LENGTH_SHORT).show();
							return;
						}else if(_path.equals("") || _fileName.equals(""))
						{
							Toast.makeText(getActivity(), getString(R.string.msg_select_calibrationfile), Toast.LENGTH_SHORT).show();
							return;
						}
							
						AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

						alert.setMessage(_fileName + getString(R.string.msg_file_add)).setCancelable(false).setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// The current list is replaced by the file's pairs before the
								// same-file check below.
								cpinfoList = new ArrayList<CalibrationPointInfo>();
								ReadCalCSV(_path + _fileName, cpinfoList);
								if(_fileName.equals(CalibrationFileName))
								{
									Toast.makeText(getActivity(),getString(R.string.msg_using_file), Toast.LENGTH_SHORT).show();
									return;
								}
									CalibrationFileName = _fileName;
									if(!CalibrationFileName.equalsIgnoreCase(Constants.CurrentSettings.getOpenedJob()+".cal"))
									{
										SettingCalCSVCoordinate(_path + _fileName);
										Constants.CurrentSettings.applyCoordSystem();
										if(tempCpinfoList != null && tempCpinfoList.size() > 0)
										{
											RemoveCpList(tempCpinfoList);
										}
										FileCalibrationPointAdd(cpinfoList);
										// ArrayList.clone copies the list but not its entries, so
										// both lists share the same point objects.
										tempCpinfoList = (ArrayList<CalibrationPointInfo>) cpinfoList.clone();
										notClickedBack = true;
										WriteCalCSV(cpinfoList, CalibrationFileName);
									}
									// With renewal back to true, leaving the screen lets
									// onDestroyView run RemoveCpList.
									renewal = true;
									setListView();

								_path = "";
								_fileName = "";
							}
						}).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								_path = "";
								_fileName = "";
							}

						});
						AlertDialog alertDialog = alert.create();
						alertDialog.show();
					}
					catch (Exception e)
					{
					}
				}
			});

			adlg = adb.create();
			adlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			adlg.show();
		}
	}

	/**
	 * Confirmation dialog whose mode string chooses the action run on OK: "apply", "3point",
	 * "0point", "longclickdelete", or anything else to go back.
	 */
	@SuppressLint("DefaultLocale")
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener
	{
		String title = "";
		String mainText = "";
		TextView tv_title, tv_text;
		CustomButton btn_ok, btn_cancel;
		ImageButton btn_close;
		String mode = "";

		public ConfirmDialog(Context context, String title, String mainText, String mode)
		{
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);

			setContentView(R.layout.ok_cancel_dlg);
			this.title = title;
			this.mainText = mainText;
			this.mode = mode;
			InitView();

		}

		private void InitView()
		{
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_text = (TextView) findViewById(R.id.tv_text);
			btn_ok = (CustomButton) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);

			btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);

			tv_title.setText(title);
			tv_text.setText(mainText);
			
			// The three-point notice only informs, so its cancel button is hidden.
			if(mode.contains("3point") && mainText.equals(getString(R.string.msg_calibration_must_enter_3point)))
			{
				btn_cancel.setVisibility(View.GONE);
			}
		}

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.btn_ok:
				{
					// Apply saves the element flagged "true" with the file name, moves the
					// calibration memo to this list's points, and gives MainActivity the element
					// as applied. When the element equals oldCE, the current file's coordinate
					// system is applied again and that file is rewritten; otherwise the list goes
					// to "<job>.cal", which becomes the calibration name. The background thread
					// then updates the map, and the offset layer is recalculated when that setting
					// is on.
					if(mode.equals("apply"))
					{
						Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(CE, "true"), true);
						Constants.CurrentSettings.setCalibrationName(CalibrationFileName, true);
						Constants.CurrentSettings.setRecentCalibrationName(CalibrationFileName, true);
						RemoveMemo();
						for(int i = 0; i < cpinfoList.size();i++)
						{
								String tempG = cpinfoList.get(i).GNSSName;
								String tempD = cpinfoList.get(i).GRIDName;
								CalibrationActivity.changeMemo(tempG, MainActivity.mainActivity.getString(R.string.Calibration));
								CalibrationActivity.changeMemo(tempD, MainActivity.mainActivity.getString(R.string.Calibration));
						}
						
						MainActivity.calibElement = CE;
						MainActivity.calibrationApply = true;
						if(CE.CEEquivalence(oldCE))
						{
							SettingCalCSVCoordinate(Environment.getExternalStorageDirectory().getPath()+"/SmartTopo/Calibration/"+CalibrationFileName);
							Constants.CurrentSettings.applyCoordSystem();
							WriteCalCSV(cpinfoList, CalibrationFileName);
						}else
						{
							Constants.CurrentSettings.setCalibrationName(Constants.CurrentSettings.getOpenedJob()+".cal", true);
							WriteCalCSV(cpinfoList, Constants.CurrentSettings.getOpenedJob()+".cal");
						}
						new CalibrationThread().execute("true");
						if(Constants.CurrentSettings.getNaverMapUsed())
						{
							SetNaverOffsetCalibration(MainActivity.map);
						}
						// Cleared before going back so RemoveCpList keeps the points that were
						// just applied.
						notClickedBack = false;
						getActivity().onBackPressed();
					}
					else if(mode.contains("3point"))
					{
						dismiss();
					}
					else if(mode.contains("0point"))
					{
						// Release keeps the pairs' memos, saves the element flagged "false" and
						// has MainActivity hold it as not applied. The file name without its
						// extension decides the target, e.g. "Job1.cal" gives "Job1". If that is
						// the opened job, the same file is rewritten; otherwise "<job>.cal" is
						// written and made current.
						for(int i = 0; i < cpinfoList.size();i++)
						{
								String tempG = cpinfoList.get(i).GNSSName;
								String tempD = cpinfoList.get(i).GRIDName;
								CalibrationActivity.changeMemo(tempG, MainActivity.mainActivity.getString(R.string.Calibration));
								CalibrationActivity.changeMemo(tempD, MainActivity.mainActivity.getString(R.string.Calibration));
						}
						Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(CE, "false"), true);
						Constants.CurrentSettings.setCalibrationName(CalibrationFileName, true);
						Constants.CurrentSettings.setRecentCalibrationName(CalibrationFileName, true);
						MainActivity.calibElement = CE;
						MainActivity.calibrationApply = false;
						
						int index = CalibrationFileName.lastIndexOf('.');
						String CalibrationJobName = CalibrationFileName.substring(0, index);
						if(CalibrationJobName.equals(Constants.CurrentSettings.getOpenedJob()))
						{
							SettingCalCSVCoordinate(Environment.getExternalStorageDirectory().getPath()+"/SmartTopo/Calibration/"+CalibrationFileName);
							Constants.CurrentSettings.applyCoordSystem();
							WriteCalCSV(cpinfoList, CalibrationFileName);
						}else
						{
							Constants.CurrentSettings.setCalibrationName(Constants.CurrentSettings.getOpenedJob()+".cal", true);
							WriteCalCSV(cpinfoList, Constants.CurrentSettings.getOpenedJob()+".cal");
						}
						new CalibrationThread().execute("false");
						if(Constants.CurrentSettings.getNaverMapUsed())
						{
							SetNaverOffsetCalibration(MainActivity.map);
						}
						// Goes back only for the undo message shown when no pair is usable.
						if (mainText.equals(getString(R.string.msg_calibration_undo)))
						{
							notClickedBack = false;
							getActivity().onBackPressed();
						}
					}
					else if(mode.contains("longclickdelete"))
					{
						// Delete clears the memo on both points of the pair, removes the entry and
						// recomputes the table; the map points themselves stay.
						String gnssName = cpinfoList.get(select_item).GNSSName;
						String gridName = cpinfoList.get(select_item).GRIDName;
						changeMemo(gnssName,"");
						changeMemo(gridName,"");
						cpinfoList.remove(select_item);
						setListView();
						adapter.notifyDataSetChanged();
					}
					else
					{
						// The "exit" confirmation and any other mode leave the screen.
						getActivity().onBackPressed();
					}
					dismiss();
					break;
				}
				case R.id.btn_cancel:
				{
					dismiss();
					break;
				}
				case R.id.btn_close:
				{
					dismiss();
					break;
				}
				default:
				{
					dismiss();
					break;
				}
			}
		}
	}
}
