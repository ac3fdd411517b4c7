/*
 * Lists the road definitions saved in the road directory and lets the user create, view, edit or
 * delete one. Iinit wires the buttons and the list, then RoadFileCheck scans the directory for
 * "_Road_point.shp" files and fills the static mDataS with one row per road (name, summed
 * shapefile size, date), bound through RoadDefAdapter. Tapping or long-pressing a row stores the
 * road name in choiceLine, which View, Edit and Delete all read, so a row must be picked first.
 * Delete removes the road's files, rebuilds the list, clears every map layer and reloads layers
 * from the job's .gmf file and the current settings.
 */
package kr.co.belteza.SmartTopoRTK.Road.Definition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.WebMapDataSource;

public class RoadDefinitionFragment extends Fragment implements OnClickListener {

	public static String TAG = "ROADDEF";

	/**
	 * Road name of the selected row, i.e. the file-name part before "_Road_point"; stays null
	 * until a row is tapped or long-pressed.
	 */
	public String choiceLine = null;
	private CustomButton new_btn, view_btn, out_btn;
	private TextView Name, Size, Daytime;
	private ListView Road_List;
	private View view;
	RoadDefAdapter adapter;

	/**
	 * Static and recreated in each onCreate; the adapter holds this same list reference, so
	 * RoadFileCheck's clear and add calls change what the adapter shows.
	 */
	public static ArrayList<BasicVO> mDataS;
	Context mCtx;
	View mView;

	public static MapControl road_MapControl;

	public String NewRoadName;

	private int definitionMode = 1;

	WebMapDataSource webMapDataSource;

	public static RoadDefinitionFragment newInstance() {
		return new RoadDefinitionFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must exist before onCreateView, because RoadFileCheck (called from Iinit) clears and
		// fills it.
		mDataS = new ArrayList<BasicVO>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.road_info, container, false);

		Iinit();

		return mView;
	}

	public void Iinit() {

		"f,f,v,b,sd,f,,,".split(",");

		mCtx = getActivity();

		new_btn = (CustomButton) mView.findViewById(R.id.btn_New);
		view_btn = (CustomButton) mView.findViewById(R.id.btn_View);
		out_btn = (CustomButton) mView.findViewById(R.id.btn_Out);

		new_btn.setOnClickListener(this);
		view_btn.setOnClickListener(this);
		out_btn.setOnClickListener(this);

		Road_List = (ListView) mView.findViewById(R.id.lv_station_list);

		// Has to run after Road_List is found, since RoadFileCheck sets the adapter on it.
		RoadFileCheck(Constants.CurrentSettings.getOpenedJob());

		registerForContextMenu(Road_List);

		Road_List.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View arg1, int index, long id) {
				// Records the pressed row so the context menu's Edit and Delete act on it;
				// returning false lets the long press go on to open the context menu registered
				// above.
				choiceLine = mDataS.get(index).getDATA_1();

				return false;
			}

		});

		Road_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int index, long id) {
				choiceLine = mDataS.get(index).getDATA_1();

				// In single-choice mode this unchecks the previous row; notifyDataSetChanged makes
				// getView repaint every radio and background from isItemChecked.
				Road_List.setItemChecked(index, true);
				adapter.notifyDataSetChanged();
			}

		});

		Road_List.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		// Item ids 0 (Edit) and 1 (Delete) are the values onContextItemSelected switches on.
		menu.setHeaderTitle("Select Menu");
		menu.add(0, 0, 0, R.string.Edit);
		menu.add(0, 1, 0, R.string.Delete);

		super.onCreateContextMenu(menu, view, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 0:
				// Edit passes the road name and its road type, read from field 8 of the point
				// shapefile (-1 if unreadable), to RoadNewFragment after resetting that fragment's
				// road state.
				Bundle bundle = new Bundle();

				bundle.putString("initial", "Noninitial");
				bundle.putInt("checkMenu", 0);
				bundle.putString("choiceLine", choiceLine);
				bundle.putInt("ROADPROPERTY", getRoadTypesForModify(choiceLine));

				RoadNewFragment.resetRoad();

				MainActivity.ReplaceFragment(RoadNewFragment.newInstance(bundle), true, RoadNewFragment.TAG, 0, 0);

				break;

			case 1:
				DeleteDlg();

				break;

			default:
				break;
		}

		return super.onContextItemSelected(item);
	}

	public void DeleteDlg() {
		// Confirmation dialog; setCancelable(false) below means only the Yes, No and close buttons
		// dismiss it.
		final Dialog dialog = new Dialog(mCtx);
		LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dlgView = inflater.inflate(R.layout.custom_dialog, null);

		((TextView) dlgView.findViewById(R.id.txt_main)).setText(getString(R.string.road_del) + "'" + choiceLine + "'?");

		((TextView) dlgView.findViewById(R.id.tv_title)).setText(R.string.Delete);

		CustomButton btn_yes = (CustomButton) dlgView.findViewById(R.id.btn_yes);
		CustomButton btn_no = (CustomButton) dlgView.findViewById(R.id.btn_no);
		ImageButton close_btn = (ImageButton) dlgView.findViewById(R.id.btn_close);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		dialog.setContentView(dlgView);

		btn_no.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		btn_yes.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				FileDelete();
				RoadFileCheck(Constants.CurrentSettings.getOpenedJob());

				// RemoveLayer(0) repeated layCount times removes every layer, because the
				// remaining layers shift down to index 0 after each removal.
				final int layCount = MainActivity.map.GetLayerCount();

				for (int i = 0; i < layCount; i++)
					MainActivity.map.RemoveLayer(0);

				// Re-adds the background layers listed in the job's .gmf file, leaving out those
				// whose file name starts with the deleted road's name.
				roadclean(Constants.CurrentSettings.getOpenedJob(), choiceLine);

				File jobFolder = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob());

				// Groups the job folder's .shp, .dbf and .shx files by base name; e.g. "A.shp",
				// "A.dbf", "A.shx" give A -> {shp, dbf, shx}, a set of size 3.
				HashMap<String, HashSet<String>> existDpsSet = new HashMap<String, HashSet<String>>();
				for (File file : jobFolder.listFiles()) {
					String fileName = file.getName();
					if (fileName.endsWith(".shp") || fileName.endsWith(".dbf") || fileName.endsWith(".shx")) {
						// 파일명
						String rawFileName = fileName.substring(0, fileName.lastIndexOf('.'));
						// 애드온(확장자)
						String addOn = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length());

						// 그 전에 갖고있던 애드온을 불러옴
						HashSet<String> temp = existDpsSet.get(rawFileName);
						// 그 전에 갖고있던 애드온이 없지만, 이번이 첨이니까
						if (temp == null) {
							// 새로 만들어서
							temp = new HashSet<String>();
							// 현재 애드온 추가
							temp.add(addOn);
						} else
							// 그전에 갖고 있는 애드온이 있을때
							temp.add(addOn);

						existDpsSet.put(rawFileName, temp);
					}
				}

				ArrayList<String> mapList = Constants.CurrentSettings.getLayers();
				ArrayList<String> usableMapList = new ArrayList<String>();

				// A configured layer goes into usableMapList only when all three of its .shp, .dbf
				// and .shx files were found.
				for (int i = 0; i < mapList.size(); i++) {
					String dpsName = mapList.get(i);

					Set<String> s = existDpsSet.keySet();
					Iterator<String> it = s.iterator();
					while (it.hasNext()) {
						String sT = (String) it.next();
						HashSet<String> temp = existDpsSet.get(sT);

						if (temp != null) {
							if (dpsName.equals(sT) && temp.size() == 3) {
								usableMapList.add(dpsName);
							}
						}
					}
				}

				for (int i = 0; i < Constants.CurrentSettings.getLayers().size(); i++) {
					FunctionClass.AddLayerByMapName(Constants.CurrentSettings.getLayers().get(i) + ".shp", false, false);
				}

				// The web base map is added only when enabled in settings and COORDINATE_VALUE is
				// neither 12 nor 13; return codes 10, 11 and 12 each show an error toast, and any
				// other code shows nothing.
				if (Constants.CurrentSettings.getNaverMapUsed() && Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
					switch (FunctionClass.AddNaverMap(Constants.CurrentSettings.getNaverMapStyle(), webMapDataSource, MainActivity.map, Constants.CurrentSettings.applyCoordSystem())) {
						case 10:
							Toast.makeText(getActivity(), R.string.DATASOURCE_ERR, Toast.LENGTH_SHORT).show();
							break;
						case 11:
							Toast.makeText(getActivity(), R.string.DATASET_ERR, Toast.LENGTH_SHORT).show();
							break;
						case 12:
							Toast.makeText(getActivity(), R.string.dontSupportNaverMap, Toast.LENGTH_SHORT).show();
							break;
					}
				}

				dialog.dismiss();
			}
		});
		close_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Deletes the selected road's files from the road directory, skipping any .gmf file. A .ips
	 * file goes only when its base name equals choiceLine exactly; any other file goes when the
	 * part before its first "_" equals choiceLine. E.g. with choiceLine "R1", "R1_Road_point.shp"
	 * is deleted, while "R10_Road_point.shp" passes the prefix filter but splits to "R10" and is
	 * kept.
	 */
	public void FileDelete() {
		FilenameFilter filter = new FilenameFilter() {
			public boolean accept(File dir, String fileName) {
				return fileName.startsWith(choiceLine);
			}
		};

		String path = Constants.ROAD_DIRECTORY + "/";
		File fd = new File(path);
		String[] reList = fd.list(filter);

		if (reList.length > 0) {
			path = Constants.ROAD_DIRECTORY + "/";

			for (int i = 0; i < reList.length; i++) {
				String ext = "";
				int nPos = reList[i].lastIndexOf('.');
				// nPos > 0 gives names with no dot, or only a leading dot, an empty extension, so
				// they fall to the "_" rule.
				if (nPos > 0)
					ext = reList[i].substring(nPos + 1);

				if (!ext.equals("gmf")) {
					if (ext.equals("ips")) {
						if (reList[i].substring(0, nPos).equals(choiceLine)) {
							File file2 = new File(path + reList[i]);
							file2.delete();
						}
					} else {
						String[] temp = reList[i].split("_");
						if (temp[0].equals(choiceLine)) {
							File file2 = new File(path + reList[i]);
							file2.delete();
						}
					}
				}
			}

			// Shown whenever any file matched the prefix filter.
			Toast.makeText(mCtx, R.string.Del_complet, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Rebuilds mDataS from the road directory and binds a new adapter. Any exception stops the
	 * rebuild silently, leaving mDataS cleared or partly filled.
	 */
	public void RoadFileCheck(String jobName) {

		if (mDataS.size() > 0)
			mDataS.clear();

		try {
			String path = Constants.ROAD_DIRECTORY + "/";

			File fd = new File(path);
			String[] reList = fd.list();
			String[] result;

			for (int i = 0; i < reList.length; i++) {
				BasicVO mBasic = new BasicVO();

				if (!reList[i].contains("_Road_point.shp")) {
					continue;
				}

				// E.g. "R1_Road_point.shp" splits to ["R1", ".shp"], so result[0] is the road
				// name.
				result = reList[i].split("_Road_point");

				File file_check1 = new File(path + reList[i]);
				long point = file_check1.length();
				// File.length() gives 0 for a missing file, so a road without a polyline file
				// still gets a row.
				long polyline = new File(path + result[0] + "_Road_polyline.shp").length();
				long front = 0;
				long rear = 0;

				File file_check2 = new File(path + result[0] + "_Elevation_polyline.shp");
				if (file_check2.exists()) {
					front = file_check2.length();
				}

				File file_check3 = new File(path + result[0] + "_Offset_polyline.shp");
				if (file_check3.exists()) {
					rear = file_check3.length();
				}

				File file_check4 = new File(path + result[0] + "_Road_Add_point.shp");
				long point2 = 0;
				if (file_check4.exists()) {
					point2 = file_check4.length();
				}

				// Size sums the point, polyline, elevation, offset and added-point .shp files,
				// each missing optional file counting 0. Integer division rounds down: 3000 bytes
				// shows "2 KB", and exactly 1024 shows "1024 Bytes".
				long size = point + polyline + front + rear + point2;

				mBasic.setDATA_1(result[0]);
				if (size > 1024) {
					mBasic.setDATA_2(String.format("%d KB", size / 1024));
				} else {
					mBasic.setDATA_2(String.format("%d Bytes", size));
				}

				// The date shown is the point file's last-modified time.
				mBasic.setDATA_3(new SimpleDateFormat("yyyy/MM/dd", Locale.KOREA).format(new Date(file_check1.lastModified())));

				mDataS.add(mBasic);
			}
			adapter = new RoadDefAdapter(getActivity(), mDataS);
			adapter.notifyDataSetChanged();
			Road_List.setAdapter(adapter);

		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View arg0) {
		// New shows a toast when CHECK_ENGINE is false, otherwise opens the road-type dialog (type
		// 12); View needs a selected row; Out acts as the back key.
		switch (arg0.getId()) {
			case R.id.btn_New:
				if (!Constants.CHECK_ENGINE)
					Toast.makeText(mCtx, R.string.make_new, Toast.LENGTH_SHORT).show();
				else
					new CustomDialog(mCtx, R.style.cust_dialog, 12, getString(R.string.sel_road_type), TAG).show();

				break;

			case R.id.btn_View:
				if (choiceLine == null) {
					Toast.makeText(mCtx, R.string.sel_roads, Toast.LENGTH_SHORT).show();
					return;
				}

				MainActivity.ReplaceFragment(RoadViewFragment.newInstance(choiceLine), true, RoadViewFragment.TAG, 0, 0);
				break;
			case R.id.btn_Out:
				this.getActivity().onBackPressed();
				break;
		}
	}

	/**
	 * Caches a row's views in its tag so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		RadioButton radio;
		TextView txt1, txt2, txt3;
	}

	private class RoadDefAdapter extends BaseAdapter {
		Context mContext = null;
		ArrayList<BasicVO> mItems = new ArrayList<BasicVO>();

		public RoadDefAdapter(Context context, ArrayList<BasicVO> items) {
			mContext = context;
			mItems = items;
		}

		public int getCount() {
			return mItems.size();
		}

		public Object getItem(int index) {
			return mItems.get(index);
		}

		public long getItemId(int index) {
			return index;
		}

		/**
		 * Reuses a recycled row when given one. Checked state comes from ListView.isItemChecked,
		 * so the parent must be the ListView; a checked row gets the list_select color and others
		 * a background of 0.
		 */
		public View getView(int index, View view, ViewGroup ViewGroup) {
			ViewHolder holder = null;

			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.road_def_detail_item, ViewGroup, false);
				holder = new ViewHolder();
				holder.radio = (RadioButton) view.findViewById(R.id.radio);
				// With the radio unclickable and unfocusable, row touches reach the ListView's
				// item click listener instead of the button.
				holder.radio.setClickable(false);
				holder.radio.setFocusable(false);
				holder.txt1 = (TextView) view.findViewById(R.id.txt_1);
				holder.txt2 = (TextView) view.findViewById(R.id.txt_2);
				holder.txt3 = (TextView) view.findViewById(R.id.txt_3);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.txt1.setText(mItems.get(index).getDATA_1());
			holder.txt2.setText(mItems.get(index).getDATA_2());
			holder.txt3.setText(mItems.get(index).getDATA_3());
			holder.radio.setChecked(((ListView) ViewGroup).isItemChecked(index));
			if (holder.radio.isChecked())
				view.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
			else
				view.setBackgroundColor(0);

			return view;
		}
	}

	// 도로정의방식을 선택하는 다이얼로그
	class RoadStyleDialog extends Dialog implements View.OnClickListener {

		Button curve_btn, parabola_btn, oval_btn;

		public RoadStyleDialog(Context context) {
			super(context);

			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.road_style_dlg);

			Init();
		}

		/**
		 * Only the curve button is left enabled.
		 */
		public void Init() {
			curve_btn = (Button) findViewById(R.id.btn_curve);
			curve_btn.setOnClickListener(this);
			parabola_btn = (Button) findViewById(R.id.btn_parabola);
			parabola_btn.setOnClickListener(this);
			oval_btn = (Button) findViewById(R.id.btn_oval);
			oval_btn.setOnClickListener(this);

			// 곡선 외 방식은 비활성화상태로 둠.
			parabola_btn.setEnabled(false);
			oval_btn.setEnabled(false);
		}

		@Override
		public void onClick(View v) {
			// Each button only dismisses the dialog; no style choice is stored.
			switch (v.getId()) {
				case R.id.btn_curve:
					dismiss();
					break;

				case R.id.btn_parabola:
					dismiss();
					break;

				case R.id.btn_oval:
					dismiss();
					break;
			}
		}

	}

	/**
	 * 선택한 도로명의 도로종류 리턴
	 *
	 * @param choiceLine 수정할 도로명
	 * @return 도로종류, 읽지 못하면 -1
	 */
	private int getRoadTypesForModify(String choiceLine) {
		int ROADPROPERTY = -1;
		DataSourceFactory facatory;
		DataSource ds;
		FeatureDataSet fds = null;
		FeatureCursor fc;
		Feature feature;
		// Opens the road's point shapefile through the shape driver, using its folder as the data
		// source and its name minus the 4-character ".shp" as the data set.
		String roadDirectory = Constants.ROAD_DIRECTORY + "/" + choiceLine + "_Road_point.shp";
		try {
			File filename = new File(roadDirectory);
			Parameters params = new Parameters();
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, filename.getParent());
			facatory = new DataSourceFactory();
			ds = facatory.CreateDataSource(params);
			if (ds != null) {
				fds = (FeatureDataSet) ds.OpenDataSet(filename.getName().substring(0, filename.getName().length() - 4));
			}

			// If no data source was created, fds is still null and this call throws; the outer
			// catch then returns -1.
			fc = fds.Search(null, null);

			fc.MoveFirst();

			feature = fc.MoveNext();

			try {
				// Reads field 8 of the feature that MoveNext returns after MoveFirst; a parse
				// failure is logged and the result stays -1.
				ROADPROPERTY = Integer.parseInt(feature.GetFieldValue(8).GetAsString());
			} catch (Exception E) {
				E.printStackTrace();
			}
		} catch (Exception E) {

		}
		return ROADPROPERTY;
	}

	/**
	 * Reads the job's .gmf file, and for each "//bgMap//" marker takes the next line as
	 * comma-separated layer paths, re-adding each through FunctionClass and saving the kept list
	 * to settings. Entries containing "Road_" or "_Offset_polyline" count as road layers: skipped
	 * when they belong to roadName, otherwise added with flags (false, true); all others use
	 * (true, false). A missing file or read error is only logged and still returns true; other
	 * exceptions return false.
	 */
	public static boolean roadclean(String jobname, String roadName) {
		boolean check = true;
		try {

			ArrayList<String> mapList = new ArrayList<String>();
			String filename = Constants.JOB_DIRECTORY + "/" + jobname + "/" + jobname + ".gmf";

			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(filename));

				String mString = reader.readLine();

				while (mString != null) {

					if (mString.equals("//bgMap//")) {
						mString = reader.readLine();

						if (!"".equals(mString)) {
							// A later marker replaces the list, so only the last section's layers
							// are saved.
							mapList = new ArrayList<String>();
							for (String temp : mString.split(",")) {

								if (temp.contains("Road_") || temp.contains("_Offset_polyline")) {

									// Strips the folder before taking the part before the first
									// "_"; e.g. "roads/R1_Road_point.shp" gives "R1" and is
									// skipped when roadName is "R1". With no "/", lastIndexOf
									// gives -1 and the whole entry is used.
									if (temp.substring(temp.lastIndexOf('/') + 1).split("_")[0].equals(roadName))
										continue;
									else
										FunctionClass.AddLayerByMapName(temp, false, true);
								} else
									FunctionClass.AddLayerByMapName(temp, true, false);

								mapList.add(temp);
							}
						}
					}
					mString = reader.readLine();
				}
				Constants.CurrentSettings.setBgMapList(mapList, true);
				return check;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Log.i("SETTING", "FAIL5", e);

				return check;
			} catch (IOException e) {
				Log.i("SETTING", "FAIL6", e);
				e.printStackTrace();
				return check;
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e) {
					Log.i("SETTING", "FAIL7", e);
					e.printStackTrace();
				}
			}
		} catch (Exception E) {
			check = false;
		}
		return check;
	}
}
