/*
 * Manages the list of stake-out points shown in a ListView and starts a stake-out session with the
 * point the user picks. PointDataArrayList is the list on screen, and the adapter always reads
 * this field. PointDataArrayList2 holds the full, unfiltered copy, which the name filter and the
 * delete tasks rebuild from. Background AsyncTasks load points from shapefiles, gather points from
 * map layers or delete rows; each one changes the lists and refreshes the adapter in
 * onPostExecute. The chosen index is kept in SelectedPosition and the static mSelectPosition and
 * is passed to mModule, which the map fragment receives once the start button is pressed. Separate
 * methods copy the reference MP and BP features marked Usingref = 'true' into layers of the opened
 * job.
 */
package kr.co.belteza.SmartTopoRTK.StakeOut;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.Modules.FileOpenDialogAndLoadCSV;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.Searchers;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Fragment that handles clicks on its own footer buttons and on list rows, and expects a host
 * activity that implements GeoEventListener.
 */
public class StakeOutManager extends Fragment implements OnClickListener, OnItemClickListener {

	public static final String TAG = "STAKEOUTMANAGER";
 
	/**
	 * Host activity cast in onAttach; it is told to redraw stake-out data on the map and to change
	 * the stake-out line.
	 */
	private GeoEventListener mCallBack;

	/**
	 * mContext is set in onCreate and mCtx in onCreateView; both hold the host activity, and mCtx
	 * is the one used for CustomDialog.
	 */
	private Context mContext;
	Context mCtx;

	/**
	 * Mode value that setStakeOutPointData accepts for appending a surveyed point.
	 */
	public static final byte POINT_SURVEY_MODE = 0x01;
	/**
	 * Result code read in onActivityResult; it overwrites the row at mSelectPosition with the
	 * returned point.
	 */
	public static final byte MODE_ADD_BY_KEY_INPUT = 0x12;

	ListView lv_point_manager;
	View mView;
 
	CustomButton btn_StakeOutStart, btn_Add, btn_Exit;

	CheckBox chk_stmanager;
	/**
	 * Rebuilt on each change of the search text, so any code that keeps a reference to the adapter
	 * must read the field again.
	 */
	PointManagerAdapter mPointManagerAdapter;
	ClearEditText edt_pointNameInTheTop;
	/**
	 * Rows on screen; filtered while search text is present, otherwise the same contents as
	 * PointDataArrayList2.
	 */
	ArrayList<BasicVO> PointDataArrayList;
	/**
	 * Full point list, used to restore PointDataArrayList when the search box is cleared and to
	 * find every row that shares a deleted name.
	 */
	ArrayList<BasicVO> PointDataArrayList2;
	/**
	 * Filter result from the last non-empty search; when a filter is active, list positions index
	 * into this list.
	 */
	ArrayList<BasicVO> searchArrayList;
	/**
	 * Copy of searchArrayList that the delete tasks shrink, then show as the filtered list after a
	 * deletion.
	 */
	ArrayList<BasicVO> searchArrayList2;
	/**
	 * Row chosen by a tap or long press, or -1; the edit and delete actions read it as an index.
	 */
	int SelectedPosition;
	/**
	 * Receives the point list and the chosen index, and is handed to the map fragment when
	 * stake-out starts.
	 */
	StakeOutModule mModule = StakeOutModule.newInstance();
	private boolean isFromMap = false;
	private boolean isFromChoice = false;
	/**
	 * When true, each row shows its checkbox column for multiple deletion; getView reads it.
	 */
	private boolean ChkeckBoxVisible = false;

	public StakeOutManager() {
	}

	/**
	 * The first argument is stored under "FROMMAP" and read into isFromMap; the second is stored
	 * under "CHOICEPOINT" and read into isFromChoice, which makes the load tasks uncheck every
	 * row.
	 */
	public static StakeOutManager newInstance(boolean isMapPointSelected, boolean isFromMap) {
		Bundle args = new Bundle();
		args.putBoolean("FROMMAP", isMapPointSelected);
		args.putBoolean("CHOICEPOINT", isFromMap);
		StakeOutManager fragment = new StakeOutManager();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Base name, without ".shp", of the file that LoadSHPFile reads; ShpFileListAdd sets it before
	 * the task starts.
	 */
	public String ShpFileName = "";

	/**
	 * Creates the empty list before any view exists, so the adapter built in InitView binds to
	 * this same instance; getArguments() must be non-null, so use newInstance.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PointDataArrayList = new ArrayList<BasicVO>();
		ShpFileName = "";
		mContext = getActivity();

		isFromMap = getArguments().getBoolean("FROMMAP", false);
		isFromChoice = getArguments().getBoolean("CHOICEPOINT", false);

	}

	/**
	 * Throws ClassCastException if the host activity does not implement GeoEventListener.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		mCallBack = (GeoEventListener) activity;
	}

	/**
	 * Inflates the layout and wires it through InitView, which also starts the first load of
	 * points.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.stakeout_manager, container, false);
		mCtx = getActivity();

		InitView();

		return mView;
	}

	/**
	 * Binds views and listeners, labels the coordinate columns, attaches the adapter and the
	 * search filter, then loads the saved stake-out list.
	 */
	private void InitView() {

		lv_point_manager = (ListView) mView
				.findViewById(R.id.lv_point_manager);
		lv_point_manager.setOnItemClickListener(this);

		btn_StakeOutStart = (CustomButton) mView
				.findViewById(R.id.btn_StakeOutStart);
		btn_StakeOutStart.setOnClickListener(this);

		btn_Add = (CustomButton) mView.findViewById(R.id.btn_Add);
		btn_Add.setOnClickListener(this);

		btn_Exit = (CustomButton) mView.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);

		// Coordinate values 12 and 13 get latitude, longitude and ellipsoidal height headers,
		// matching the 8-decimal display that the adapter uses for the same two systems.
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			TextView x = (TextView) mView.findViewById(R.id.Xinfo);
			x.setText(getString(R.string.Latitude));

			TextView y = (TextView) mView.findViewById(R.id.Yinfo);
			y.setText(getString(R.string.Longitude));

			TextView z = (TextView) mView.findViewById(R.id.Zinfo);
			z.setText(getString(R.string.Ellipsoidal_height));
		} else {
			TextView x = (TextView) mView.findViewById(R.id.Xinfo);
			x.setText("X(N)");

			TextView y = (TextView) mView.findViewById(R.id.Yinfo);
			y.setText("Y(E)");

			TextView z = (TextView) mView.findViewById(R.id.Zinfo);
			z.setText("Z(H)");
		}

		// The adapter gets the same list object as the field, and its getCount and getItem read
		// the field directly.
		mPointManagerAdapter = new PointManagerAdapter(getActivity()
				.getApplicationContext(), 0, PointDataArrayList);

		lv_point_manager.setAdapter(this.mPointManagerAdapter);

		// Single choice is the normal mode; the multiple-delete flow switches to
		// CHOICE_MODE_MULTIPLE and every exit from it switches back.
		lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		chk_stmanager = (CheckBox) mView.findViewById(R.id.chk_stmanager);

		// checkbox 전체선택
		chk_stmanager
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					// Sets the ListView check state on every visible row; BasicVO flags are not
					// changed here, unlike in CheckAll.
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						for (int i = 0; i < PointDataArrayList.size(); i++) {
							lv_point_manager.setItemChecked(i, isChecked);
						}

					}

				});

		// If the list already has points, the full copy becomes the same object rather than a
		// copy; the load tasks later replace it with a new list.
		PointDataArrayList2 = new ArrayList<BasicVO>();
		searchArrayList = new ArrayList<BasicVO>();
		Constants.Stakeoutu = false;

		if (PointDataArrayList.size() > 0) {
			PointDataArrayList2 = PointDataArrayList;
		}

		edt_pointNameInTheTop = (ClearEditText) mView
				.findViewById(R.id.edt_pointNameInTheTop);
		// Filters the list as the user types, keeping PointDataArrayList2 as the source, and
		// disables Add while a filter is active.
		edt_pointNameInTheTop.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// An empty box restores every point from the full copy and rebuilds the adapter,
				// so earlier filtering cannot leave rows hidden.
				if (s.length() == 0) {
					PointDataArrayList.clear();
					PointDataArrayList.addAll(PointDataArrayList2);
					mPointManagerAdapter = new PointManagerAdapter(
							getActivity().getApplicationContext(), 0,
							PointDataArrayList);
					lv_point_manager.setAdapter(mPointManagerAdapter);
					mPointManagerAdapter.notifyDataSetChanged();
					btn_Add.setEnabled(true);
					btn_Add.setEnabled(true);
					Constants.SerchCheck = false;
				} else {

					// Clears all checks and the selection first, because positions in the filtered
					// list no longer match the old rows.
					for (int i = 0; i < PointDataArrayList.size(); i++) {
						lv_point_manager.setItemChecked(i, false);
					}

					mSelectPosition = -1;
					SelectedPosition = -1;
					mModule.setPosition(mSelectPosition);

					// Builds the filter result from the full list each time, not from the previous
					// result, so deleting characters widens the match.
					searchArrayList.clear();
					for (int i = 0; i < PointDataArrayList2.size(); i++) {
						try {
							// Names shorter than the typed text are skipped. For text "P1", a name
							// "P10" compares "P1" through Searchers.matchString; failing that, it
							// matches when the typed text contains "P10".substring(0,3).
							if (s.length() <= PointDataArrayList2.get(i)
									.getDATA_1().length()) {
								String setushi = PointDataArrayList2.get(i)
										.getDATA_1()
										.substring(0, s.length());
								boolean matchchk = Searchers.matchString(
										setushi,
										s.toString()
										);
								// When the name is exactly as long as the text and matchString is
								// false, substring(0, s.length()+1) throws, and the catch below
								// skips that name.
								if (matchchk || edt_pointNameInTheTop
										.getText()
										.toString()
										.contains(
												PointDataArrayList2
														.get(i)
														.getDATA_1()
														.substring(0,
																s.length() + 1))) {
									searchArrayList.add(PointDataArrayList2
											.get(i));
								}
							}

						} catch (Exception e) {
						}

					}

					// The visible list gets the matches in the same object, and searchArrayList2
					// gets its own copy for the delete tasks.
					PointDataArrayList.clear();
					PointDataArrayList.addAll(searchArrayList);
					searchArrayList2 = new ArrayList<BasicVO>();
					searchArrayList2.addAll(searchArrayList);
					mPointManagerAdapter = new PointManagerAdapter(
							getActivity().getApplicationContext(), 0,
							PointDataArrayList);
					lv_point_manager.setAdapter(mPointManagerAdapter);
					mPointManagerAdapter.notifyDataSetChanged();

					// Adding is blocked while a filter is shown; Constants.SerchCheck publishes
					// the filtered state to other screens.
					btn_Add.setEnabled(false);
					btn_Add.setEnabled(false);
					Constants.SerchCheck = true;
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		// Loads the saved stake-out point shapefile in the background; its onPostExecute also
		// registers the context menu for the list.
		new LoadCSVFile().execute();
	}
	
	/**
	 * True only when the map has a layer named "RefMP_point"; starting stake-out in total-station
	 * mode requires it.
	 */
	public boolean CheckMPBPLayer(){
		boolean check = false;
		
		int mpLayerIndex = MainActivity.map.GetLayerIndex("RefMP_point");
		if(mpLayerIndex != -1){
			check = true;
		}
		
		return check;
	}

	/**
	 * Unchecks or checks every row in the ListView and sets each point's BOOL_2 flag to match, and
	 * sets mSelectPosition to -1.
	 */
	private void CheckAll(boolean Checkflag) {

		for (int i = 0; i < PointDataArrayList.size(); i++) {
			lv_point_manager.setItemChecked(i, Checkflag);
			PointDataArrayList.get(i).setBOOL_2(Checkflag);
			mSelectPosition = -1;
			SelectedPosition = 1;
		}

	}

	/**
	 * Handles Add, Start and Exit; Add and Start both require Constants.CHECK_ENGINE and otherwise
	 * only show a login error toast.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Dialog type 14 is tagged "STAKEOUTMANAGER" for adding a stake-out point.
		case R.id.btn_Add:

			if (Constants.CHECK_ENGINE) {
				new CustomDialog(mCtx, R.style.cust_dialog, 14, getResources().getString(R.string.add_staked), "STAKEOUTMANAGER").show();
			} else {
				Toast.makeText(getActivity(), getString(R.string.Login_error),
						Toast.LENGTH_SHORT).show();
			}

			break;

		// Checks the mode-specific preconditions, then hands the current list to mModule and
		// replaces this fragment with a map fragment in stake-out mode 2.
		case R.id.btn_StakeOutStart:

			if (Constants.CHECK_ENGINE) {
				
				if (Constants.isTotalStation) {
					
					// Total-station mode needs the reference MP layer; without it, a benchmark
					// setup dialog (type 31) opens instead of starting.
					if(CheckMPBPLayer()){
						
						if (mSelectPosition == -1) { // 선택된 항목이 없을때
							Toast.makeText(getActivity(),
									getString(R.string.Choice_notPoint),
									Toast.LENGTH_SHORT).show();
							return;
						}
					} else{
						Toast.makeText(getActivity(),
								R.string.NEED_benchmark,
								Toast.LENGTH_SHORT).show();
						new CustomDialog(mCtx, R.style.cust_dialog, 31, getResources().getString(R.string.BenchMark_Set), "STAKEOUTMANAGER").show();
						return;
					}
				} else {
					
					// GNSS mode needs both the static and the instance index set; either one being
					// -1 stops the start.
					if (!(mSelectPosition != -1 && SelectedPosition != -1)) { // 선택된 항목이 없을때
						Toast.makeText(getActivity(),
								getString(R.string.Choice_notPoint),
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Passes the visible list, which may be filtered, so positions in mModule refer to
				// that list.
				mModule.setPointArrayList(PointDataArrayList);
				isFromChoice = false;
				// The two branches differ only in the target fragment, its tag, and which
				// Constants flag they set.
				if (Constants.isTotalStation) {
					
					MainActivity.ReplaceFragment(
							TotalStationMapControl.newInstance(
									2, mModule),
							true, "TOTALSTATIONSURVEY", 0x00,
							R.string.StakeOut);
					Constants.stackoutstart = true;
					
				} else {
					Constants.Stakeoutu = true;
					
					MainActivity.ReplaceFragment(SurveyStakeOutMapControl
							.newInstance(2,
									mModule), true,
							"DEFAULTMAPCONTROL", 0X00,
							R.string.StakeOut);
					Constants.check_Point = false;
				}

			} else {
				Toast.makeText(getActivity(), getString(R.string.Login_error),
						Toast.LENGTH_SHORT).show();
			}

			break;

		// 취소 뒤로가기
		case R.id.btn_Exit:

			// Exit leaves through the activity's back handling, so the fragment back stack decides
			// the next screen.
			getActivity().onBackPressed();
			break;

		}

	}

	/**
	 * Applies a point returned through the Intent extra "SENDVO"; with no Intent, a blank BasicVO
	 * is used.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		BasicVO mbv = new BasicVO();

		if (data != null) {
			mbv = data.getParcelableExtra("SENDVO");
		}

		switch (resultCode) {
		// 0x12 replaces the row at mSelectPosition, so a row must be selected or set() throws for
		// index -1.
		case MODE_ADD_BY_KEY_INPUT:

			PointDataArrayList.set(mSelectPosition, mbv); // 키입력으로 포인트 매니저에 입력
			// 된 데이터를 덮어쓴다
			mPointManagerAdapter.notifyDataSetChanged();
			break;

		// Result code 19 appends the returned point to the visible list only; PointDataArrayList2
		// is not updated here.
		case 19:

			PointDataArrayList.add(mbv); // 키입력으로 다이얼로그에 입력된 데이터 추가함
			mPointManagerAdapter.notifyDataSetChanged();
			break;
		}

	}

	/**
	 * Toggles the tapped row against its checkbox state and records it as the current stake-out
	 * point in every place that reads the selection.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The row's checkbox is not clickable (see getView), so it only mirrors the ListView check
		// state that this click flips.
		CheckBox single = (CheckBox) view.findViewById(R.id.chk_multiSelect);

		lv_point_manager.setItemChecked(position, !single.isChecked());

		SelectedPosition = position;
		mSelectPosition = position;
		// Constants.Last_Point survives reloads; the load tasks check this row again after
		// refilling the list.
		Constants.Last_Point = position;
		mModule.setPosition(mSelectPosition);
		mPointManagerAdapter.notifyDataSetChanged();

	}

	/**
	 * Static, so all instances share it and it keeps its value when the fragment is recreated; -1
	 * means nothing is selected.
	 */
	private static int mSelectPosition = -1;

	/**
	 * Adds points chosen elsewhere after giving each one a name not yet in the visible list,
	 * writes them to the stake-out shapefile, then appends them and rebuilds the full copy.
	 */
	public void setSelectedPoint(ArrayList<BasicVO> mList) {

		for (int i = 0; i < mList.size(); i++) {

			String temp = mList.get(i).getDATA_1();
			// Passing the name as both arguments with counter 0 yields the name itself, or the
			// first free "name (n)".
			String rtemp = comparePoint(temp, temp, 0);

			mList.get(i).setDATA_1(rtemp);
		}
		// The shapefile is written before the list changes, so the stored names match the renamed
		// rows.
		FunctionClass.WriteStakeoutShp(mList);
		PointDataArrayList.addAll(mList);

		PointDataArrayList2 = new ArrayList<BasicVO>();
		PointDataArrayList2.addAll(PointDataArrayList);
		mPointManagerAdapter.notifyDataSetChanged();

		CheckAll(false);

	}

	/**
	 * Only POINT_SURVEY_MODE adds the point and rebuilds the full copy; any other mode just
	 * refreshes the adapter.
	 */
	public void setStakeOutPointData(BasicVO bv, byte mode) {

		switch (mode) {
		case POINT_SURVEY_MODE:

			PointDataArrayList.add(bv);

			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			break;

		}
		
		mPointManagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Opens the file dialog with the live adapter and list, so what it loads can land in the same
	 * list this screen shows.
	 */
	public void OpenFileDialogAndSetup() {

		FileOpenDialogAndLoadCSV openDialog = new FileOpenDialogAndLoadCSV(
				getActivity(), mPointManagerAdapter, PointDataArrayList, false,
				true, 0);
		openDialog.ShowDialog();
	}

	/**
	 * Starts the background gathering of every named point feature from the map's point layers.
	 */
	public void LoadAllTask() {
		new LoadAllPointFromPointManager().execute();
	}

	/**
	 * Builds edit, delete and multiple-delete entries, with item ids 0, 1 and 2 matching the cases
	 * in onContextItemSelected.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(getString(R.string.STAKEOUT_EDT_TITLE));
		menu.add(0, 0, 0, getString(R.string.STAKEOUT_EDT)); // groupId, itemId, Order, Title
		menu.add(0, 1, 0, getString(R.string.STAKEOUT_DEL));
		menu.add(0, 2, 0, getString(R.string.DEL_MULTIPLE));

		// Stores the long-pressed row, so edit and delete act on it even when it differs from the
		// tapped stake-out row.
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
		SelectedPosition = info.position;

	}
	
	/**
	 * Recursively adds a counter until the name is unused in PointDataArrayList, comparing
	 * case-sensitively. With "A" and "A (1)" present: "A" matches, i=1, try "A (1)"; it matches,
	 * i=2, try "A (2)"; no match, so "A (2)" is returned.
	 */
	private String comparePoint(String strName, String backupName, int i) {
		
        for(BasicVO item : PointDataArrayList) {
            if(item.getDATA_1().equals(strName) == true) {
                i = i + 1;
                strName = backupName + " (" + i +")";
                return comparePoint(strName, backupName, i);
            }
        }
        
        return strName;
    }

	/**
	 * Runs the chosen context action on SelectedPosition; ids other than 0 to 2 fall through to
	 * the superclass and return false.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// 선택된 항목을 구별하기위해서
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
				.getMenuInfo();
		// The id is one of those given by menu.add in onCreateContextMenu.
		int uid = (int) item.getItemId();

		switch (uid) {

		// Edit opens the key-input dialog in mode 2 with the selected BasicVO itself.
		case 0: // 편집
			BasicVO selectedPoint = PointDataArrayList.get(SelectedPosition);

			StakeOutPointKeyInputDialog editDialog = StakeOutPointKeyInputDialog
					.newInstance((byte) 2,
							selectedPoint, true, 0);

			MainActivity.ShowDialogPopup(editDialog,
					"STAKEOUTPOINTKEYINPUTDIALOG");
			return true;

		// Delete only opens a confirmation dialog (type 0); the deletion runs later through
		// DeletePointItem.
		case 1:
			new CustomDialog(getActivity(), R.style.cust_dialog, 0,
					getActivity().getString(R.string.DeletePoint), "STAKEOUTMANAGER").show();
			return true;
		// Enters multiple-delete mode: swaps the footers, anchors the list above the delete
		// footer, switches to multiple choice and shows the select-all row.
		case 2:

			// Must be set before notifyDataSetChanged, so getView shows each row's checkbox.
			ChkeckBoxVisible = true;

			((RelativeLayout) mView.findViewById(R.id.ll_Footer))
					.setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter))
					.setVisibility(View.VISIBLE);

			// The list's ABOVE rule has to follow whichever footer is visible, or rows would be
			// hidden under it.
			RelativeLayout.LayoutParams listParam = (RelativeLayout.LayoutParams) lv_point_manager
					.getLayoutParams();
			listParam.addRule(RelativeLayout.ABOVE, R.id.ll_DeleteFooter);
			lv_point_manager.setLayoutParams(listParam);

			CustomButton Deletetagbtn = (CustomButton) ((RelativeLayout) mView
					.findViewById(R.id.ll_DeleteFooter))
					.findViewById(R.id.btn_deletePoint);
			Deletetagbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					new DeleteSelectedRowItem().execute();
				}
			});

			CustomButton Canclbtn = (CustomButton) ((RelativeLayout) mView
					.findViewById(R.id.ll_DeleteFooter))
					.findViewById(R.id.btn_Cancel);
			// Cancel undoes every step of entering the mode, clears the checks, and returns to
			// single choice.
			Canclbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((RelativeLayout) mView.findViewById(R.id.ll_Footer))
							.setVisibility(View.VISIBLE);
					((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter))
							.setVisibility(View.GONE);

					RelativeLayout.LayoutParams listParam = (RelativeLayout.LayoutParams) lv_point_manager
							.getLayoutParams();
					listParam
							.addRule(RelativeLayout.ABOVE, R.id.ll_Footer);
					lv_point_manager.setLayoutParams(listParam);

					((LinearLayout) mView.findViewById(R.id.ll_chk))
							.setVisibility(View.GONE);
					ChkeckBoxVisible = false;

					// Checks are cleared while multiple choice is still active; single choice is
					// set after.
					for (int i = 0; i < PointDataArrayList.size(); i++) {
						lv_point_manager.setItemChecked(i, false);
					}

					lv_point_manager
							.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

				}
			});

			// Multiple choice lets getCheckedItemPositions report all ticked rows to
			// DeleteSelectedRowItem.
			lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			mPointManagerAdapter.notifyDataSetChanged();

			((LinearLayout) mView.findViewById(R.id.ll_chk))
					.setVisibility(View.VISIBLE);

			return true;
		}

		// Unknown ids are passed to the superclass, but the result is always false.
		super.onContextItemSelected(item);
		return false;

	}

	/**
	 * Mode 26 is the only one handled; it deletes the row at SelectedPosition in the background.
	 */
	public void DeletePointItem(int mode) {

		switch (mode) {

		case 26:
			new DeleteOneRowItem().execute();
			break;

		}

	}

	/**
	 * Appends the given points to the visible list and refreshes the full copy from it; the
	 * adapter is not notified here.
	 */
	public void setFileStakeManagerData(ArrayList<BasicVO> List) {

		for (int i = 0; i < List.size(); i++) {
			PointDataArrayList.add(List.get(i));
		}

		PointDataArrayList2 = new ArrayList<BasicVO>();
		PointDataArrayList2.addAll(PointDataArrayList);

	}

	/**
	 * Returns the list object itself, so changes made by the caller reach the screen.
	 */
	public ArrayList<BasicVO> getPointDataArrayList() {
		return this.PointDataArrayList;
	}

	public ArrayList<BasicVO> getAllPointDataArrayList() {
		return this.PointDataArrayList2;
	}

	/**
	 * Returns the row set by a tap, a long press or ItemcheckChoice, or -1.
	 */
	public int getSelectedPosition() {
		return this.SelectedPosition;
	}

	/**
	 * Selects a row from code for stake-out without changing the ListView check state.
	 */
	public void ItemcheckChoice(int position) {
		SelectedPosition = position;
		mSelectPosition = position;
		mModule.setPosition(mSelectPosition);
	}

	/**
	 * Reloads the visible list from the job's "_stakeout.csv" in the user file directory and
	 * pushes it to mModule; an exception at any step is swallowed.
	 */
	public void RefreshStakeout() {

		try {
			if (PointDataArrayList.size() > 0) {
				PointDataArrayList.clear();
			}

			// The file name is built from the opened job name, so this must run after a job is
			// opened.
			String DataURL = Constants.USERFILE_DIRECTORY
					+ "/"
					+ Constants.CurrentSettings.getOpenedJob()
					+ "_stakeout.csv";

			String Datatype = Constants.CurrentSettings.getOpenedJobPath();

			PointDataArrayList.addAll(FunctionClass.StakeOutLoadCSV(DataURL,
					Datatype));

			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);
			mPointManagerAdapter.notifyDataSetChanged();

			// During an active stake-out, a flag marks the job data as changed and the map is
			// asked to redraw.
			if (Constants.isStakeOutUse) {
				Constants.isStakeOutChangeJobInfo = true;
				mCallBack.MapControlStakeout();
			}

		} catch (Exception e) {
			
		}
	}

	/**
	 * Opens the shapefiles of the machine job, copies the last MP feature whose Usingref is
	 * 'true', then every such BP feature, into the opened job's layers.
	 */
	public void DataStartThrea() {
		try {
			String passJob = Constants.CurrentSettings.GetMechineJob();
			Parameters params = new Parameters();
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, "/storage/emulated/0/SmartTopo/Jobs/"
					+ passJob);
			DataSourceFactory factory = new DataSourceFactory();
			DataSource datasource = factory.CreateDataSource(params);
			// A missing datasource makes the dataset null, so Search throws and the outer catch
			// ends the method quietly.
			FeatureDataSet grsOfmp = (FeatureDataSet) (datasource != null ? datasource
					.OpenDataSet("RefMP_point") : null);
			// The same attribute filter selects the MP features here and the BP features below.
			String condi = "Usingref = 'true'";

			QueryFilter queryFilter = QueryFilter.CreateQueryFilter(condi);
			FeatureCursor cursor = grsOfmp.Search(queryFilter, null);

			// The loop leaves only the last matching feature, so with several flagged MP features
			// the final one in cursor order wins.
			Feature lastMPfeature = null;

			// MoveFirst is called before the first MoveNext, and each MoveNext returns the next
			// feature or null at the end.
			if (cursor != null) {
				cursor.MoveFirst();

				Feature fea;
				fea = cursor.MoveNext();

				while (fea != null) {
					lastMPfeature = fea;
					fea = cursor.MoveNext();
				}

			}
			// With no flagged MP feature, nothing is copied, and the BP features are skipped too.
			if (lastMPfeature == null) {
				return;
			}

			// A failure while copying MP does not stop the BP copy.
			try {
				CreateLayerAddFeatureMP(lastMPfeature);
				
			} catch (Exception e) {
				
			}
			
			// BP features are gathered first and added in one call, in cursor order.
			ArrayList<Feature> featureBpArrayList = new ArrayList<Feature>();
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, "/storage/emulated/0/SmartTopo/Jobs/"
					+ passJob);
			DataSourceFactory factaory_bp = new DataSourceFactory();

			DataSource datasource_bp = factaory_bp.CreateDataSource(params);

			FeatureDataSet grsOf_bp = (FeatureDataSet) (datasource_bp != null ? datasource_bp
					.OpenDataSet("RefBP_point") : null);
			String condi_bp = "Usingref = 'true'";

			QueryFilter queryFilter_bp = QueryFilter.CreateQueryFilter(condi_bp);
			FeatureCursor cursor_bp = grsOf_bp.Search(queryFilter_bp, null);

			// Every flagged BP feature is kept, unlike MP, where only the last one is.
			if (cursor_bp != null) {
				cursor_bp.MoveFirst();

				Feature fea;
				fea = cursor_bp.MoveNext();

				while (fea != null) {
					try {
						featureBpArrayList.add(fea);
					} catch (Exception e) {
						
					}
					fea = cursor_bp.MoveNext();
				}

			}
			
			try {
				
				CreateLayerAddFeatureBP(featureBpArrayList);
				
			} catch (Exception e) {
				
			}
			
			// The toast shows once the steps are done, even if a copy failed inside its own try.
			Toast.makeText(getActivity(), R.string.now_value_save, Toast.LENGTH_SHORT).show();
			

		} catch (Exception e) {
			
		}
	}

	/**
	 * Ensures the opened job has a RefMP_point layer, appends one feature copied from the source,
	 * then sets the device height from that feature.
	 */
	public void CreateLayerAddFeatureMP(Feature lastMPfeature) { // creating mp

		File testfile = new File(Constants.JOB_DIRECTORY
				+ "/" + Constants.CurrentSettings.getOpenedJob()
				+ "/" + "RefMP_point.shp");

		// The layer is created only when the .shp is missing from the job directory and
		// FunctionClass.isFileExist also reports it missing; a failure in either step returns
		// without copying.
		if (!testfile.exists()) {
			String selectLayer = "RefMP_point";
			boolean isfileExistCheck = false;

			try {
				isfileExistCheck = FunctionClass.isFileExist(selectLayer
						+ ".shp");
			} catch (Exception e) {
				return;
			}

			// After CreateLayer, layer names from the first non-background layer to the end are
			// saved to the settings.
			if (!isfileExistCheck) {
				try {
					FunctionClass.CreateLayer(1,
							"RefMP");
					ArrayList<String> layerarray = new ArrayList<String>();

					// The start index skips the background maps, plus one more when that settings
					// flag is true. With 2 background maps and the flag set, names are read from
					// index 3.
					for (int i = (Constants.CurrentSettings.getNaverMapUsed() ? Constants.CurrentSettings
							.getBgMapList().size() + 1
							: Constants.CurrentSettings.getBgMapList().size()); i < MainActivity.map.GetLayerCount(); i++) {
						layerarray.add(MainActivity.map.GetLayer(i).GetName());
					}

					Constants.CurrentSettings.setLayers(layerarray, true);
				} catch (Exception e) {
					return;
				}
			}
		}

		// Looks up the layer by name after any creation above, so a layer created just now is
		// found.
		try {
			String selectLayer = "RefMP_point";
			int LayerIndex = MainActivity.map.GetLayerIndex(selectLayer);
			FeatureDataSource featureDataSource = (FeatureDataSource) MainActivity.map
					.GetLayer(LayerIndex).GetDataSet().GetDataSource();
			FeatureDataSet mFDS = (FeatureDataSet) MainActivity.map.GetLayer(
					LayerIndex).GetDataSet();
			// The count is read before editing so the new feature's field 3 is one more than the
			// existing count. With 4 features it gets "5".
			int feacount = mFDS.GetFeatureCount();

			// The data source is put in edit mode before NewFeature and is stopped with true after
			// Save.
			featureDataSource.StartEdit();
			featureDataSource.StartEditOperation();
			Feature fea = mFDS.NewFeature();

			fea.SetFieldValue(0,
					new DataString(lastMPfeature.GetFieldValue(0).GetAsString()));
			fea.SetFieldValue(1,
					new DataString(lastMPfeature.GetFieldValue(1).GetAsString()));

			fea.SetFieldValue(2,
					new DataString(lastMPfeature.GetFieldValue(2).GetAsString()));
			// Field 3 is the only one not copied; every other field up to 16 is copied as a
			// string.
			fea.SetFieldValue(3,
					new DataString(Integer.toString(feacount + 1)));
			fea.SetFieldValue(4,
					new DataString(lastMPfeature.GetFieldValue(4).GetAsString()));
			fea.SetFieldValue(5,
					new DataString(lastMPfeature.GetFieldValue(5).GetAsString()));
			fea.SetFieldValue(6,
					new DataString(lastMPfeature.GetFieldValue(6).GetAsString()));
			fea.SetFieldValue(7,
					new DataString(lastMPfeature.GetFieldValue(7).GetAsString()));
			fea.SetFieldValue(8,
					new DataString(lastMPfeature.GetFieldValue(8).GetAsString()));
			fea.SetFieldValue(9,
					new DataString(lastMPfeature.GetFieldValue(9).GetAsString()));
			fea.SetFieldValue(10, new DataString(lastMPfeature.GetFieldValue(10)
					.GetAsString()));
			fea.SetFieldValue(11, new DataString(lastMPfeature.GetFieldValue(11)
					.GetAsString()));
			fea.SetFieldValue(12, new DataString(lastMPfeature.GetFieldValue(12)
					.GetAsString()));
			fea.SetFieldValue(13, new DataString(lastMPfeature.GetFieldValue(13)
					.GetAsString()));
			fea.SetFieldValue(14, new DataString(lastMPfeature.GetFieldValue(14)
					.GetAsString()));
			fea.SetFieldValue(15, new DataString(lastMPfeature.GetFieldValue(15)
					.GetAsString()));
			fea.SetFieldValue(16, new DataString(lastMPfeature.GetFieldValue(16)
					.GetAsString()));

			// Fields 17 to 24 are copied only when the target layer has more than 17 fields.
			if (mFDS.GetFieldCount() > 17) {
				fea.SetFieldValue(17, new DataString(lastMPfeature.GetFieldValue(
						17).GetAsString()));
				fea.SetFieldValue(18, new DataString(lastMPfeature.GetFieldValue(
						18).GetAsString()));
				fea.SetFieldValue(19, new DataString(lastMPfeature.GetFieldValue(
						19).GetAsString()));
				fea.SetFieldValue(20, new DataString(lastMPfeature.GetFieldValue(
						20).GetAsString()));
				fea.SetFieldValue(21, new DataString(lastMPfeature.GetFieldValue(
						21).GetAsString()));
				fea.SetFieldValue(22, new DataString(lastMPfeature.GetFieldValue(
						22).GetAsString()));
				fea.SetFieldValue(23, new DataString(lastMPfeature.GetFieldValue(
						23).GetAsString()));
				fea.SetFieldValue(24, new DataString(lastMPfeature.GetFieldValue(
						24).GetAsString()));
			}
			// The geometry is copied from the source feature, so the point keeps its position.
			fea.SetGeometry(lastMPfeature.GetGeometry());
			fea.Save();

			featureDataSource.StopEditOperation();
			featureDataSource.StopEdit(true);

			// Field 5 of the MP feature is parsed as a double; the value goes to
			// Constants.DeviceH, the action bar and the saved machine height.
			Constants.DeviceH = Double.valueOf(lastMPfeature.GetFieldValue(5)
					.GetAsString());
			CustomActionBar.setTotalCount(Constants.DeviceH, 1);
			Constants.CurrentSettings.setMachineHeight(Constants.DeviceH, true);
			lastMPfeature
					.GetFieldValue(21)
					.GetAsString()
					.equals(getString(R.string.txt_Target));
			return;
		} catch (Exception e) {
		}
	}

	/**
	 * Adds each BP feature to the RefBP_point layer, creating that layer first as the MP method
	 * does; an empty list does nothing.
	 */
	public void CreateLayerAddFeatureBP(ArrayList<Feature> lastbpfeatureArray) {	  //creating bp

		if (lastbpfeatureArray.size() > 0) {

			File testfile = new File(Constants.JOB_DIRECTORY
					+ "/" + Constants.CurrentSettings.getOpenedJob()
					+ "/" + "RefBP_point.shp");

			// Same creation rule as for MP: only when both checks report the .shp missing.
			if (!testfile.exists()) {
				String selectLayer = "RefBP_point";
				boolean isfileExistCheck = false;

				try {
					isfileExistCheck = FunctionClass
							.isFileExist(selectLayer + ".shp");
				} catch (Exception e) {
					return;
				}
				// shp 파일이 존재 하지 않을때
				if (!isfileExistCheck) {
					try {
						FunctionClass.CreateLayer(
								1, "RefBP");
						ArrayList<String> layerarray = new ArrayList<String>();
						for (int i = (Constants.CurrentSettings
								.getNaverMapUsed() ? Constants.CurrentSettings
								.getBgMapList().size() + 1
								: Constants.CurrentSettings.getBgMapList()
										.size()); i < MainActivity.map
								.GetLayerCount(); i++) {
							layerarray.add(MainActivity.map.GetLayer(i).GetName());
						}
						Constants.CurrentSettings.setLayers(layerarray, true);

					} catch (Exception e) {
						return;
					}
				}
			}

			// These lookups are outside any try here, so an exception reaches the caller's catch.
			String selectLayer = "RefBP_point";
			int LayerIndex = MainActivity.map.GetLayerIndex(selectLayer);

			FeatureDataSource featureDataSource = (FeatureDataSource) MainActivity.map
					.GetLayer(LayerIndex).GetDataSet().GetDataSource();

			FeatureDataSet mFDS = (FeatureDataSet) MainActivity.map.GetLayer(
					LayerIndex).GetDataSet();

			// Each feature gets its own edit session and try, so one failed feature is skipped and
			// the rest are still added.
			for (int i = 0; i < lastbpfeatureArray.size(); i++) {
				// The count is read on each pass, so the numbering continues. Starting from 2
				// features, three copies get "3", "4" and "5".
				int feacount = mFDS.GetFeatureCount();

				try {

					featureDataSource.StartEdit();
					featureDataSource.StartEditOperation();
					Feature fea = mFDS.NewFeature();

					fea.SetFieldValue(0, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(0).GetAsString()));
					fea.SetFieldValue(1, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(1).GetAsString()));

					fea.SetFieldValue(2, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(2).GetAsString()));
					fea.SetFieldValue(3,
							new DataString(Integer.toString(feacount + 1)));
					fea.SetFieldValue(4, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(4).GetAsString()));
					fea.SetFieldValue(5, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(5).GetAsString()));
					fea.SetFieldValue(6, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(6).GetAsString()));
					fea.SetFieldValue(7, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(7).GetAsString()));

					fea.SetFieldValue(8, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(8).GetAsString()));
					fea.SetFieldValue(9, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(9).GetAsString()));
					fea.SetFieldValue(10, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(10).GetAsString()));

					fea.SetFieldValue(11, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(11).GetAsString()));
					fea.SetFieldValue(12, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(12).GetAsString()));

					fea.SetFieldValue(13, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(13).GetAsString()));

					fea.SetFieldValue(14, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(14).GetAsString()));

					fea.SetFieldValue(15, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(15).GetAsString()));
					
					fea.SetFieldValue(16, new DataString(lastbpfeatureArray.get(i)
							.GetFieldValue(16).GetAsString()));
					
					if (mFDS.GetFieldCount() > 17) {
						fea.SetFieldValue(17, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(17).GetAsString()));
						fea.SetFieldValue(18, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(18).GetAsString()));
						fea.SetFieldValue(19, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(19).GetAsString()));
						fea.SetFieldValue(20, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(20).GetAsString()));
						fea.SetFieldValue(21, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(21).GetAsString()));
						fea.SetFieldValue(22, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(22).GetAsString()));
						fea.SetFieldValue(23, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(23).GetAsString()));
						fea.SetFieldValue(24, new DataString(lastbpfeatureArray.get(i)
								.GetFieldValue(24).GetAsString()));
					}
					
					fea.SetGeometry(lastbpfeatureArray.get(i).GetGeometry());
					fea.Save();

					featureDataSource.StopEditOperation();
					featureDataSource.StopEdit(true);

				} catch (Exception e) {
					
				}
			}
		}
	}

	/**
	 * Reads "<ShpFileName>.shp" from the user file directory, adds its points to the saved
	 * stake-out shapefile, and appends them to the list.
	 */
	private class LoadSHPFile extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;
		ArrayList<BasicVO> mLoadedVO = new ArrayList<BasicVO>();

		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getResources()
					.getString(R.string.reading_csv));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// File reading and the shapefile write happen off the UI thread; the list only changes
			// in onPostExecute.
			ArrayList<BasicVO> selectDataArrayList = new ArrayList<BasicVO>();
			String URL = Constants.USERFILE_DIRECTORY
					+ "/" + ShpFileName + ".shp";

			selectDataArrayList.addAll(FunctionClass.StakeOutLoadshp_ADDFile(
					URL, ShpFileName));

			mLoadedVO.addAll(selectDataArrayList);
			FunctionClass.WriteStakeoutShp(selectDataArrayList);

			return true;
		}

		/**
		 * Appends rather than replaces, then rebuilds the full copy and gives mModule the list.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			PointDataArrayList.addAll(mLoadedVO);
			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);
			pDlg.dismiss();
			// Checks the last stake-out row again after loading; the load tasks use the same
			// order.
			if (Constants.Last_Point != -1) {
				lv_point_manager.setItemChecked(Constants.Last_Point, true);
			}
			if (isFromChoice) {
				CheckAll(false);
			}
			mPointManagerAdapter.notifyDataSetChanged();
			registerForContextMenu(lv_point_manager);
			mCallBack.MapControlStakeout();
		}
	}

	/**
	 * Sets the file name first, because the task reads ShpFileName when it runs.
	 */
	public void ShpFileListAdd(String Name) {

		ShpFileName = Name;
		new LoadSHPFile().execute();
	}

	/**
	 * Same load as at view creation; it replaces the list with the saved stake-out points.
	 */
	public void RefreshStakeOutList() {
		new LoadCSVFile().execute();
	}

	/**
	 * Loads the opened job's "_StakeOutList_point.shp" from the user file directory and replaces
	 * the visible list with its points.
	 */
	private class LoadCSVFile extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;
		ArrayList<BasicVO> mLoadedVO = new ArrayList<BasicVO>();

		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getResources()
					.getString(R.string.reading_csv));
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			// Runs off the UI thread while the adapter is bound to this list, so the points are
			// only read here; the list is changed and the adapter notified in onPostExecute.
			String DataURL = Constants.USERFILE_DIRECTORY
					+ "/"
					+ Constants.CurrentSettings.getOpenedJob()
					+ "_StakeOutList_point.shp";

			String Datatype = Constants.CurrentSettings.getOpenedJobPath();

			mLoadedVO.addAll(FunctionClass.StakeOutLoadshp(DataURL,
					Datatype));
			return true;
		}

		/**
		 * The list is cleared and refilled in place, so the adapter that holds this list object
		 * sees the new rows.
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			// size() > 0 guards the clear; clearing an empty list would change nothing.
			if (PointDataArrayList.size() > 0) {
				PointDataArrayList.clear();
			}
			PointDataArrayList.addAll(mLoadedVO);

			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);

			pDlg.dismiss();
			// The row is checked again only if Last_Point is set; it is not checked against the
			// new list size.
			if (Constants.Last_Point != -1) {
				lv_point_manager.setItemChecked(Constants.Last_Point, true);
			}
			if (isFromChoice) {
				CheckAll(false);
			}
			mPointManagerAdapter.notifyDataSetChanged();
			registerForContextMenu(lv_point_manager);
			mCallBack.MapControlStakeout();
		}
	}

	/**
	 * Reloads the stake-out list and selects the row just past the old list's end.
	 */
	public void SetStakeOutPoint() {
		new LoadLineList().execute();
	}

	/**
	 * Remembers the list size before reloading so that onPostExecute can select the next row as
	 * the new stake-out line.
	 */
	private class LoadLineList extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;
		int SelectPoint = -1;
		BasicVO bv;
		ArrayList<BasicVO> mLoadedVO = new ArrayList<BasicVO>();

		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getResources()
					.getString(R.string.map_Linedata_ADD));
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			// With an empty list, SelectPoint stays -1 and nothing is selected. With 5 points,
			// SelectPoint becomes 5, the sixth row of the reloaded list.
			if (PointDataArrayList.size() > 0) {
				SelectPoint = PointDataArrayList.size();
			}

			String DataURL = Constants.USERFILE_DIRECTORY
					+ "/"
					+ Constants.CurrentSettings.getOpenedJob()
					+ "_StakeOutList_point.shp";

			String Datatype = Constants.CurrentSettings.getOpenedJobPath();

			mLoadedVO.addAll(FunctionClass.StakeOutLoadshp(DataURL,
					Datatype));
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			if (PointDataArrayList.size() > 0) {
				PointDataArrayList.clear();
			}
			PointDataArrayList.addAll(mLoadedVO);

			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);

			pDlg.dismiss();
			// The chosen row is stored in both selection fields and sent to the host, which
			// changes the stake-out line.
			if (SelectPoint != -1) {

				mSelectPosition = SelectPoint;
				SelectedPosition = SelectPoint;
				// get throws if the reloaded list is not longer than the old one.
				bv = PointDataArrayList.get(SelectPoint);
				mCallBack.StakeOutLineChange(SelectPoint, bv);
			}
			mPointManagerAdapter.notifyDataSetChanged();
			registerForContextMenu(lv_point_manager);
			mCallBack.MapControlStakeout();
		}
	}

	/**
	 * Gathers every named point feature from the map's point layers, gives each one a name not in
	 * use, writes them to the stake-out shapefile, and appends them.
	 */
	private class LoadAllPointFromPointManager extends
			AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;
		ArrayList<BasicVO> mAddedVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mAddedVO = new ArrayList<BasicVO>();
			pDlg = ProgressDialog.show(getActivity(), "", getActivity()
					.getString(R.string.all_point_loding));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean result = false;

			try {

				// Walks all map layers; non-feature layers are ignored.
				for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {

					if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
						// Layers whose names contain "Road" or "Offset" are skipped before the
						// "_point" test.
						if ((MainActivity.map.GetLayer(i).GetName()
								.contains("Road") || MainActivity.map
								.GetLayer(i).GetName().contains("Offset")))
							continue;

						FeatureLayer fl = (FeatureLayer) MainActivity.map
								.GetLayer(i);

						String layerName = fl.GetName();
						// "_point_deleted" is tested first, because such names also contain
						// "_point".
						if (layerName.contains("_point_deleted"))
							continue;

						if (layerName.contains("_point")) {

							FeatureDataSet mFeatureDataSet = (FeatureDataSet) fl
									.GetDataSet();

							FeatureCursor cursor = mFeatureDataSet.Search(null,
									null);

							if (cursor != null) {
								cursor.MoveFirst();

								Feature fea;
								fea = cursor.MoveNext();

								while (fea != null) {
									// Only point geometries are read, since the geometry is cast
									// to Point.
									if (fea.GetGeometry().GetGeometryDefine()
											.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

										Point selPoint = (Point) fea
												.GetGeometry();

										String X, Y;
										String Z;

										// Field 6 holds a coordinate type number; an empty or null
										// value falls back to 14.
										int coordType = -1;

										// A null field gives "".equalsIgnoreCase(null) false, so
										// the second test then sends it to the else branch as
										// well.
										if (!""
												.equalsIgnoreCase(fea
														.GetFieldValue(6)
														.GetAsString())
												&& fea.GetFieldValue(6)
														.GetAsString() != null) {
											
											coordType = Integer
													.parseInt(fea
															.GetFieldValue(6)
															.GetAsString());
										} else {
											
											coordType = 14;
										}

										// Types 12 and 13 are formatted with 8 decimals; others
										// use Double's default text.
										if (coordType == 12 || coordType == 13) {
											
											// X is taken from the point's Y and Y from its X, the
											// same swap in both branches.
											X = String.format("%.8f",
													selPoint.GetY());
											Y = String.format("%.8f",
													selPoint.GetX());
										} else {
											
											X = String.valueOf(selPoint.GetY());
											Y = String.valueOf(selPoint.GetX());
										}

										Z = String.valueOf(selPoint.GetZ());

										// Field 0 is the name, field 1 the code and field 4 the
										// memo shown in the row.
										BasicVO StakeoutVo = new BasicVO();
										StakeoutVo.setDATA_1(fea
												.GetFieldValue(0).GetAsString());
										StakeoutVo.setDATA_2(X);
										StakeoutVo.setDATA_3(Y);
										StakeoutVo.setDATA_4(Z);
										StakeoutVo.setDATA_5(fea
												.GetFieldValue(1).GetAsString());
										StakeoutVo.setDATA_6(fea
												.GetFieldValue(4).GetAsString());

										// skip unnamed points, advancing the cursor first
										if ("".endsWith(StakeoutVo.getDATA_1())) {
											// "".endsWith(name) is true only for an empty name;
											// the cursor is advanced before continue, or the loop
											// would not end.
											fea = cursor.MoveNext();
											continue;
										}
										
										// Names are made unique against the visible list before
										// the new points are appended.
										String temp = StakeoutVo.getDATA_1();
										String rtemp = comparePoint(temp, temp, 0);


										StakeoutVo.setDATA_1(rtemp);

										mAddedVO.add(StakeoutVo);

									}
									fea = cursor.MoveNext();
								}

							}

						}
					}
				}
			} catch (Exception e) {
				
				// Any exception drops the whole batch: nothing is written, and onPostExecute shows
				// the failure toast.
				return result;
			}
			// All gathered points are written in one call, after the loop.
			FunctionClass.WriteStakeoutShp(mAddedVO);
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			// Appends only on success, then rebuilds the full copy from the visible list.
			if (result) {
				PointDataArrayList.addAll(mAddedVO);
				
				PointDataArrayList2 = new ArrayList<BasicVO>();
				PointDataArrayList2.addAll(PointDataArrayList);
				mPointManagerAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getActivity(),
						getActivity().getString(R.string.AllAdd_Fail),
						Toast.LENGTH_SHORT).show();
			}

			pDlg.dismiss();
		}

	}

	/**
	 * Row adapter whose count and items come from the fragment's PointDataArrayList field, not
	 * from the list given to the constructor, so a new list assigned to that field shows without a
	 * new adapter.
	 */
	public class PointManagerAdapter extends ArrayAdapter<BasicVO> {

		public PointManagerAdapter(Context context, int textViewResourceId,
				List<BasicVO> objects) {
			super(context, textViewResourceId, objects);

		}

		/**
		 * Reading the field keeps the count right after delete tasks assign PointDataArrayList a
		 * new list.
		 */
		@Override
		public int getCount() {
			return PointDataArrayList.size();
		}

		@Override
		public BasicVO getItem(int position) {
			return PointDataArrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Fills a row from PointDataArrayList, reusing views through the ViewHolder tag; the
		 * checkbox, colour and coordinate format come from the list state and the current
		 * coordinate system.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				LayoutInflater inflator = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflator.inflate(R.layout.point_info_detail,
						null);

				holder = new ViewHolder();
				holder.chk_multiSelect = (CheckBox) convertView
						.findViewById(R.id.chk_multiSelect);
				// The checkbox takes no focus or clicks, so a tap reaches the list's onItemClick.
				holder.chk_multiSelect.setFocusable(false);
				holder.chk_multiSelect.setClickable(false);
				holder.txt_Point = (TextView) convertView
						.findViewById(R.id.txt_Point);
				holder.txt_X = (TextView) convertView.findViewById(R.id.txt_X);
				holder.txt_Y = (TextView) convertView.findViewById(R.id.txt_Y);
				holder.txt_Z = (TextView) convertView.findViewById(R.id.txt_Z);
				holder.txt_Code = (TextView) convertView
						.findViewById(R.id.txt_Code);
				holder.txt_Codeline = (TextView) convertView
						.findViewById(R.id.txt_Coderightline);
				holder.txt_Memo = (TextView) convertView
						.findViewById(R.id.txt_Memo);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The checkbox column is shown only in multiple-delete mode.
			if (ChkeckBoxVisible == true) {

				LinearLayout chk_detail = (LinearLayout) convertView
						.findViewById(R.id.ll_chk_detail);
				chk_detail.setVisibility(LinearLayout.VISIBLE);

			} else {

				LinearLayout chk_detail = (LinearLayout) convertView
						.findViewById(R.id.ll_chk_detail);
				chk_detail.setVisibility(LinearLayout.GONE);

			}

			// The check state comes from the ListView, so the row reflects setItemChecked calls,
			// and checked rows get the list_select colour.
			ListView ltv = (ListView) parent;
			holder.chk_multiSelect.setChecked(ltv.isItemChecked(position));

			if (holder.chk_multiSelect.isChecked()) {
				convertView.setBackgroundColor(getActivity().getResources()
						.getColor(R.color.list_select));
			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}

			holder.txt_Point.setText(PointDataArrayList.get(position).getDATA_1());

			// For systems 12 and 13, the X column shows DATA_3 and the Y column DATA_2, with 8
			// decimals; other systems show DATA_2 and DATA_3 with 3 decimals.
			if (Constants.CurrentSettings.getCoordSystem() == 12 || Constants.CurrentSettings.getCoordSystem() == 13) {

				// Double.valueOf throws on text that is not a number, so the stored coordinate
				// fields must parse.
				double x = Double.valueOf(PointDataArrayList.get(position).getDATA_3());
				holder.txt_X.setText(FunctionClass.getdoublePoint_0_8f(x));

				double y = Double.valueOf(PointDataArrayList.get(position).getDATA_2());
				holder.txt_Y.setText(FunctionClass.getdoublePoint_0_8f(y));

				double z = Double.valueOf(PointDataArrayList.get(position).getDATA_4());
				holder.txt_Z.setText((FunctionClass.getdoublePoint_0_8f(z)));

			} else {

				double x = Double.valueOf(PointDataArrayList.get(position).getDATA_2());
				holder.txt_X.setText(FunctionClass.getdoublePoint_0_3f(x));

				double y = Double.valueOf(PointDataArrayList.get(position).getDATA_3());
				holder.txt_Y.setText(FunctionClass.getdoublePoint_0_3f(y));

				double z = Double.valueOf(PointDataArrayList.get(position).getDATA_4());
				holder.txt_Z.setText((FunctionClass.getdoublePoint_0_3f(z)));
			}

			holder.txt_Code.setText(PointDataArrayList.get(position).getDATA_5());

			holder.txt_Memo.setText(PointDataArrayList.get(position).getDATA_6());

			return convertView;
		}

		private class ViewHolder {

			CheckBox chk_multiSelect;
			TextView txt_Point;
			TextView txt_X;
			TextView txt_Y;
			TextView txt_Z;
			TextView txt_Code;
			TextView txt_Codeline;
			TextView txt_Memo;

		}

	}

	/**
	 * Deletes every checked row from the stake-out shapefile, then removes the rows from the list
	 * and leaves multiple-delete mode.
	 */
	private class DeleteSelectedRowItem extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;
		SparseBooleanArray mChecked;
		ArrayList<Integer> mRemoved = new ArrayList<Integer>();
		String mErrorMessage;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDlg = ProgressDialog.show(getActivity(), "",
					getActivity().getString(R.string.select_point_delete_msg));
			// The checked positions are cloned on the UI thread, so the background step reads a
			// fixed snapshot.
			mChecked = lv_point_manager.getCheckedItemPositions().clone();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			boolean result = false;

			try {

				ArrayList<BasicVO> deleteselectedpoint = new ArrayList<BasicVO>();

				// Without a filter, checked positions index the visible list directly.
				if ((edt_pointNameInTheTop.length() == 0)) {

					// Keys are walked from highest to lowest, so mRemoved is in descending order.
					// Checked rows 1 and 3 give [3, 1].
					for (int i = mChecked
							.size() - 1; i > -1; i--) {

						int keyValue = mChecked.keyAt(i);
						boolean check = mChecked.get(keyValue);

						if (check) {

							BasicVO delete = PointDataArrayList.get(keyValue);
							deleteselectedpoint.add(delete);
							// The rows are only recorded here; onPostExecute removes them from the
							// list.
							mRemoved.add(keyValue);
						}
					}

					FunctionClass.DeleteStakeoutShp(deleteselectedpoint);
				} else {

					// With a filter, positions index searchArrayList; searchArrayList2 becomes the
					// filtered list after deletion.
					searchArrayList2 = new ArrayList<BasicVO>();
					searchArrayList2.addAll(searchArrayList);

					for (int i = lv_point_manager.getCheckedItemPositions()
							.size() - 1; i > -1; i--) {

						int keyValue = lv_point_manager
								.getCheckedItemPositions().keyAt(i);
						boolean check = lv_point_manager
								.getCheckedItemPositions().get(keyValue);

						if (check) {

							// Positions go from highest to lowest, so removing from
							// searchArrayList2 by index does not shift the positions still to
							// come.
							BasicVO delete = searchArrayList.get(keyValue);
							String delname = delete.getDATA_1();
							searchArrayList2.remove(keyValue);

							// Every row in the full list with the same name, ignoring case, is
							// removed, and all of them are deleted from the shapefile.
							for (int j = 0; j < PointDataArrayList2.size(); j++) {
								if (delname.equalsIgnoreCase(PointDataArrayList2
										.get(j).getDATA_1())) {
									deleteselectedpoint.add(PointDataArrayList2
											.get(j));
									PointDataArrayList2.remove(j);
								}
							}

						}
					}

					FunctionClass.DeleteStakeoutShp(deleteselectedpoint);
					// In filter mode the visible list becomes the shrunken full list; mRemoved
					// stays empty, so onPostExecute removes nothing more.
					PointDataArrayList = new ArrayList<BasicVO>();
					PointDataArrayList.addAll(PointDataArrayList2); // 원형

				}

				result = true;
			} catch (Exception e) {
				
				mErrorMessage = e.getMessage();
				result = false;
			}

			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			if (result) {
				Toast.makeText(getActivity(),
						getString(R.string.Delete_success), Toast.LENGTH_SHORT)
						.show();

				// Removal follows mRemoved's descending order. For [3, 1], index 3 goes first, so
				// index 1 still names the same row.
				for (int k = 0; k < mRemoved.size(); k++) {
					PointDataArrayList.remove(mRemoved.get(k).intValue());
				}

				((LinearLayout) mView.findViewById(R.id.ll_chk)).setVisibility(View.GONE);

				((RelativeLayout) mView.findViewById(R.id.ll_Footer))
						.setVisibility(View.VISIBLE);
				((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter))
						.setVisibility(View.GONE);

				lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

				RelativeLayout.LayoutParams listParam = (RelativeLayout.LayoutParams) lv_point_manager
						.getLayoutParams();
				listParam.addRule(RelativeLayout.ABOVE, R.id.ll_Footer);
				lv_point_manager.setLayoutParams(listParam);

				ChkeckBoxVisible = false;

				for (int i = 0; i < PointDataArrayList.size(); i++) {
					lv_point_manager.setItemChecked(i, false);
				}

				// The full copy is rebuilt from the visible list after removal; with a filter, the
				// visible list is then set back to the filtered result.
				PointDataArrayList2 = new ArrayList<BasicVO>();
				PointDataArrayList2.addAll(PointDataArrayList);

				// The visible list here is a new object, and the adapter still shows it because it
				// reads the field.
				if (edt_pointNameInTheTop.getText().length() != 0) {

					PointDataArrayList = new ArrayList<BasicVO>();
					PointDataArrayList.addAll(searchArrayList2);
				}

				if (PointDataArrayList.size() == 0) {
					mSelectPosition = -1;
				}
				mPointManagerAdapter.notifyDataSetChanged();

			} else {
				Toast.makeText(getActivity(), mErrorMessage, Toast.LENGTH_SHORT)
						.show();
				Toast.makeText(getActivity(), getString(R.string.Delete_Fail),
						Toast.LENGTH_SHORT).show();
			}
			// Success or failure, the selection and checks are reset and the list returns to
			// single choice.
			SelectedPosition = -1;
			mSelectPosition = -1;
			for(int i=0; i< PointDataArrayList.size(); i++)
			{
				lv_point_manager.setItemChecked(i, false);
			}
			lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			pDlg.dismiss();
		}

	}

	/**
	 * Deletes the row at SelectedPosition from the stake-out shapefile, then rebuilds the lists
	 * and clears the search box.
	 */
	private class DeleteOneRowItem extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;
		String mErrorMessage;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The message names the point at SelectedPosition in the visible list, so a row must
			// be selected before this runs.
			pDlg = ProgressDialog.show(
					getActivity(),
					"",
					getActivity().getString(R.string.Point)
							+ PointDataArrayList.get(SelectedPosition)
									.getDATA_1()
							+ getActivity()
									.getString(R.string.delete_point_ok_msg));
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			boolean result = false;

			try {

				ArrayList<BasicVO> deleteselectedpoint = new ArrayList<BasicVO>();

				// Without a filter, the visible list and the full copy have the same order, so
				// SelectedPosition indexes the full copy directly.
				if (edt_pointNameInTheTop.length() == 0) {
					
					// The row is taken out of the full copy, which the visible list is rebuilt
					// from below.
					BasicVO delete = PointDataArrayList2.get(SelectedPosition);
					deleteselectedpoint.add(delete);
					PointDataArrayList2.remove(SelectedPosition);
					FunctionClass.DeleteStakeoutShp(deleteselectedpoint);
				} else {
					
					// With a filter, the name at the filtered position is removed, along with
					// every row in the full list that matches it ignoring case.
					searchArrayList2 = new ArrayList<BasicVO>();
					
					searchArrayList2.addAll(searchArrayList);
					BasicVO delete = searchArrayList.get(SelectedPosition);
					String delname = delete.getDATA_1();
					
					searchArrayList2.remove(SelectedPosition);
					for (int j = 0; j < PointDataArrayList2.size(); j++) {
						if (delname.equalsIgnoreCase(PointDataArrayList2.get(j)
								.getDATA_1())) {
							deleteselectedpoint.add(PointDataArrayList2.get(j));
							PointDataArrayList2.remove(j);
						}
					}

					FunctionClass.DeleteStakeoutShp(deleteselectedpoint);

				}
				// Both branches replace the visible list with the remaining full list.
				PointDataArrayList = new ArrayList<BasicVO>();
				PointDataArrayList.addAll(PointDataArrayList2);

				result = true;
			} catch (Exception e) {
				mErrorMessage = e.getMessage();
				result = false;
			}

			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			if (result) {
				Toast.makeText(getActivity(),
						getString(R.string.Delete_success), Toast.LENGTH_SHORT)
						.show();

				// With a filter, the visible list shows the reduced filtered list until the search
				// text is cleared below.
				PointDataArrayList2 = new ArrayList<BasicVO>();
				PointDataArrayList2.addAll(PointDataArrayList);

				if (edt_pointNameInTheTop.getText().length() != 0) {

					PointDataArrayList = new ArrayList<BasicVO>();
					PointDataArrayList.addAll(searchArrayList2);
				}
				mPointManagerAdapter.notifyDataSetChanged();
				// Clearing the text fires the TextWatcher's empty branch, which restores every
				// remaining point from PointDataArrayList2 and builds a new adapter.
				edt_pointNameInTheTop.setText("");

				if (PointDataArrayList.size() == 0) {
					mSelectPosition = -1;
				}
			} else {
				Toast.makeText(getActivity(), mErrorMessage, Toast.LENGTH_SHORT)
						.show();
				Toast.makeText(getActivity(), getString(R.string.Delete_Fail),
						Toast.LENGTH_SHORT).show();
			}
			// Unchecks every row and resets mSelectPosition to -1, even after a failed delete.
			CheckAll(false);

			pDlg.dismiss();
		}

	}
}
