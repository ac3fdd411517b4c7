/*
 * Lets the user choose which map files in MAP_DIRECTORY are drawn as background layers of a job
 * and in what order, and whether the online base-map option (chk_naver_map) is on and which type
 * it uses. onCreate reads the current background names, offsets and options from the arguments.
 * InitView wires two lists and starts BackgroundMapLoadTask, which puts each file of the directory
 * into the available list (mMapList) or the added list (mAddedMapList), depending on whether its
 * name is in mBgMapArray. Add, remove, up and down move the same MapFileData objects between and
 * within these lists, and apply rebuilds mBgMapArray from the added list and returns it through
 * GeoEventListener. Search walks external storage into ResultFile, shows MapSelectDialog, and
 * MapCopy moves the chosen files with their companions into MAP_DIRECTORY before reloading both
 * lists.
 */
package kr.co.belteza.SmartTopoRTK.Jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;

/**
 * Full-screen dialog fragment that also acts as the click listener for its own buttons; the
 * hosting activity must implement GeoEventListener, because onAttach casts it without a check.
 */
public class MapManagerFragmentDialog extends CustomDialogFragment implements OnClickListener{
    public final static String TAG = "MAPMANAGERDIALOG";
    private View mView;
    /**
     * Receives the chosen settings when apply is pressed; it is the attached activity, set in
     * onAttach.
     */
    private GeoEventListener mCallBack;

    /**
     * Adapter over mMapList for the left, multiple-choice list of maps not yet used as background.
     */
    private MapListAdapter mMapListAdapter;
    /**
     * Adapter over mAddedMapList for the single-choice list of maps that apply and preview pass
     * on, in list order.
     */
    private MapListAdapter mMapAddedListAdapter;

    /**
     * Files found in MAP_DIRECTORY that are not in the added list; removed entries come back here
     * at the end.
     */
    private ArrayList<MapFileData> mMapList;
    /**
     * Entries ticked in the available list and waiting for the Add button; changeFileName or
     * FileNameChangeDialog empties it after moving them.
     */
    private ArrayList<MapFileData> mAddMapList;
    /**
     * Background maps in the order apply and preview hand them over; MoveItemUp and MoveItemDown
     * reorder it in place.
     */
    private ArrayList<MapFileData> mAddedMapList;
    /**
     * Layer offsets taken from the arguments and passed on unchanged by apply and preview;
     * ReceiveOffsetValue can replace the reference.
     */
    private ArrayList<MapOffset> mMapOffsets;

    private ListView lv_map_files;
    private ListView lv_map_added;

    /**
     * Scratch slot holding the entry being swapped by MoveItemUp or MoveItemDown.
     */
    private MapFileData mSelectedMapData;

    private CustomButton btn_preview;
    private CustomButton btn_apply;
    private CustomButton btn_Cancel;

    private CheckBox chk_naver_map;
    private ImageButton btn_Add;
    private ImageButton btn_Search_MAP;

    private ImageButton btn_remove;
    private ImageButton btn_close;

    private ImageButton btn_up;
    private ImageButton btn_down;
    private Button spn_naver_map_option;
    /**
     * Whether the base-map option is on; it starts from the arguments and the checkbox listener
     * keeps it in step with the box.
     */
    private Boolean bNaverMapUsed;
    /**
     * Base-map type: Navermap_type_name shows the first label for 0, the second for 1 and the
     * third for any other value.
     */
    private int i_NaverMapOption = 0;
    /**
     * Index in mAddedMapList of the last tapped row, or -1 before any tap; remove and the move
     * buttons act on it.
     */
    private int iSelectedData = -1;
    private FrameLayout fl_NMapOption;
    /**
     * Names of the maps meant for the added list; the loader sorts files against it, and apply,
     * preview and a finished copy rebuild it from mAddedMapList.
     */
    ArrayList<String> mBgMapArray = new ArrayList<>();

    private MapOffset mNaverMapOffset;
    /**
     * Job name, forwarded only to the preview fragment.
     */
    private String nowJob = null;

    /**
     * Packs every setting into the argument bundle; the keys written here must match the ones
     * onCreate reads back.
     */
    public static MapManagerFragmentDialog newInstance(ArrayList<String> mBgMapArray, boolean isNaver, int naver_option, ArrayList<MapOffset> mMapOffsets, MapOffset mNaverOffsets, int temcoord, String jobname) {
        MapManagerFragmentDialog dialog = new MapManagerFragmentDialog();
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("BGMAPLIST", mBgMapArray);
        bundle.putBoolean("NAVERMAPUSEYN", isNaver);
        bundle.putInt("NAVERMAPOPTION", naver_option);
        bundle.putParcelableArrayList("MAPOFFSET", mMapOffsets);
        bundle.putParcelable("NAVERMAPOFFSET", mNaverOffsets);
        bundle.putInt("TEMPCOORD", temcoord);
        bundle.putString("JOBNAME", jobname);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCallBack = (GeoEventListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapList = new ArrayList<>();
        mAddMapList = new ArrayList<>();
        mAddedMapList = new ArrayList<>();
        mMapOffsets = getArguments().getParcelableArrayList("MAPOFFSET");
        // A fresh list is filled from the argument, so the clear() done by apply and preview
        // empties this copy, not the list object held in the bundle.
        mBgMapArray = new ArrayList<>();
        mBgMapArray.addAll(getArguments().getStringArrayList("BGMAPLIST"));
        bNaverMapUsed = getArguments().getBoolean("NAVERMAPUSEYN");
        i_NaverMapOption = getArguments().getInt("NAVERMAPOPTION");
        mNaverMapOffset = getArguments().getParcelable("NAVERMAPOFFSET");
        TempCoordinate = getArguments().getInt("TEMPCOORD");
        nowJob = getArguments().getString("JOBNAME");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.map_manager, container, false);
        mcx = getActivity();

        // Window features must be requested before content is set; DialogFragment sets the
        // dialog's content after onCreateView returns, so calling it here works.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.Transparent);

        InitView();

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setTitle(R.string.BgMapSet);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    private ArrayAdapter<CharSequence> adapterNaverMapOption;

    /**
     * Activity context captured in onCreateView; external() and FileNameChangeDialog use it.
     */
    Context mcx;

    /**
     * Title and buttons of the search result dialog; MapSelectDialog.InitView assigns them.
     */
    TextView tv_title;
    View view;
    CustomButton btn_Add_Maps;
    CustomButton btn_Exit_Maps;

    /**
     * Coordinate code from the arguments. InitView hides the base-map option for codes 12, 13 and
     * anything above 81, and the confirmation dialogs refuse it when checkCoordinate returns true.
     */
    int TempCoordinate;

    /**
     * Binds both lists to their adapters before starting BackgroundMapLoadTask, because the task's
     * onPostExecute notifies those adapters; the base-map widgets are set up in between.
     */
    private void InitView() {
        lv_map_files = (ListView) mView.findViewById(R.id.lv_map_files);
        mMapListAdapter = new MapListAdapter(getActivity(), 0, mMapList);
        lv_map_files.setAdapter(mMapListAdapter);

        TextView emptyTextView = (TextView) mView.findViewById(R.id.emptyText);
        lv_map_files.setEmptyView(emptyTextView);
        lv_map_files.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // In multiple-choice mode the ListView toggles the item before calling this listener, but
        // the row's CheckBox still shows the state getView drew earlier. A checked box therefore
        // means the row is being unticked and its entry leaves mAddMapList; an unchecked box means
        // it is being ticked and its entry is added.
        lv_map_files.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                        boolean boolchk = ((CheckBox) view.findViewById(R.id.chk_addMap)).isChecked();

                        if(boolchk) {
                            for (int i = 0; i < mAddMapList.size(); i++) {
                                // Entries are matched by the position getView last wrote into
                                // them, not by object, so the loop removes the first pending entry
                                // drawn at this row.
                                if (position == mAddMapList.get(i).getPosition()) {
                                    mAddMapList.remove(i);
                                    break;
                                }
                            }
                        } else {
                            mAddMapList.add(mMapListAdapter.getItem(position));
                        }
                        // Redraws the rows so the checkbox and highlight follow the ListView's new
                        // checked state.
                        mMapListAdapter.notifyDataSetChanged();
                    }
                }
        );
        btn_Add = (ImageButton) mView.findViewById(R.id.btn_Add);
        btn_Add.setOnClickListener(this);
        btn_remove = (ImageButton) mView.findViewById(R.id.btn_remove);
        btn_remove.setOnClickListener(this);

        lv_map_added = (ListView) mView.findViewById(R.id.lv_map_added);
        // Single choice gives the highlighted row that remove and the move buttons act on.
        lv_map_added.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        spn_naver_map_option = (Button) mView.findViewById(R.id.spn_naver_map_option);
        fl_NMapOption = (FrameLayout) mView.findViewById(R.id.fl_NMapOption);

        mMapAddedListAdapter = new MapListAdapter(getActivity(), 0, mAddedMapList);
        lv_map_added.setAdapter(mMapAddedListAdapter);

        lv_map_added.setOnItemClickListener(
                new ListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the index is stored; the redraw makes getView paint the checked row
                        // in the selection colour.
                        iSelectedData = position;
                        mMapAddedListAdapter.notifyDataSetChanged();
                    }
                }
        );

        adapterNaverMapOption = ArrayAdapter.createFromResource(getActivity(), R.array.nmap_option, android.R.layout.simple_spinner_item);
        adapterNaverMapOption.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spn_naver_map_option.setOnClickListener(this);
        chk_naver_map = (CheckBox) mView.findViewById(R.id.chk_naver_map);

        // The base-map checkbox is offered only when Constants.CHECK_ENGINE is set.
        if(!Constants.CHECK_ENGINE) {
            chk_naver_map.setVisibility(View.GONE);
        }

        // Ticking the box while the option is off opens Naver_Use_Dlg2, and bNaverMapUsed becomes
        // true at once, before the user answers. If the user chooses No or closes the dialog, the
        // box is unticked, which runs this listener again through the unchecked branch and resets
        // the flag to false. Unticking always hides the type frame.
        chk_naver_map.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked && !bNaverMapUsed) {
                    NaverMapUseDialog();
                }
                else if(!isChecked) {
                    fl_NMapOption.setVisibility(View.GONE);
                    bNaverMapUsed = false;
                    return;
                }
                bNaverMapUsed = isChecked;
            }
        });

        // Shows the type frame to match the value passed in, before the coordinate check below may
        // hide it again.
        if (bNaverMapUsed) {
            fl_NMapOption.setVisibility(View.VISIBLE);
        } else {
            fl_NMapOption.setVisibility(View.GONE);
        }


        // For codes 12, 13 or above 81 the option is hidden and forced off; setChecked(false) runs
        // the listener's unchecked branch. Otherwise the box is set from bNaverMapUsed; when that
        // is true, the listener sees isChecked with the flag already true, so no confirmation
        // dialog opens.
        if((TempCoordinate == 12) || (TempCoordinate == 13) || (TempCoordinate > 81)) {
            chk_naver_map.setVisibility(View.GONE);
            fl_NMapOption.setVisibility(View.GONE);
            chk_naver_map.setChecked(false);
            Toast.makeText(getActivity(), R.string.MSG_LLH_NAVERMAP, Toast.LENGTH_SHORT).show();
        } else {
            chk_naver_map.setChecked(bNaverMapUsed);
        }
        // The type button shows the label of the current option, for example the second label when
        // i_NaverMapOption is 1.
        String option_name = Navermap_type_name();
        spn_naver_map_option.setText(option_name);

        btn_up = (ImageButton) mView.findViewById(R.id.btn_up);
        btn_up.setOnClickListener(this);
        btn_down = (ImageButton) mView.findViewById(R.id.btn_down);
        btn_down.setOnClickListener(this);

        btn_preview = (CustomButton) mView.findViewById(R.id.btn_preview);
        btn_apply = (CustomButton) mView.findViewById(R.id.btn_apply);
        btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Cancel);
        btn_Search_MAP = (ImageButton) mView.findViewById(R.id.btn_Search_MAP);
        btn_close = (ImageButton) mView.findViewById(R.id.btn_close);

        btn_close.setOnClickListener(this);
        btn_preview.setOnClickListener(this);
        btn_apply.setOnClickListener(this);
        btn_Cancel.setOnClickListener(this);
        btn_Search_MAP.setOnClickListener(this);

        // Fills both lists from MAP_DIRECTORY off the main thread; the adapters bound above show
        // the result.
        new BackgroundMapLoadTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds the root of a removable storage volume. getExternalFilesDirs returns one app directory
     * per volume, shaped like <root>/Android/data/<package>/files, so four getParentFile calls
     * climb back to <root>. Null entries are skipped, as are roots whose path contains "emulated",
     * which leaves out the primary emulated storage. The first root left over is returned, or null
     * when there is none.
     */
    public File external() {
        ArrayList<File> f= new ArrayList<>();
        File[] externalCacheDirs= ContextCompat.getExternalFilesDirs(mcx, null);

        for(File file: externalCacheDirs) {
            if(file!= null && !file.getParentFile().getParentFile().getParentFile().getParentFile().toString().contains("emulated")){
                f.add(file.getParentFile().getParentFile().getParentFile().getParentFile());
            }
        }

        if(f.size()>0) {
            return f.get(0);
        }
        else {return null;}
    }

    /**
     * Search results shared by FileSearch and SDFileSearch, which append to it. SearchMap replaces
     * it with a new list before each search, File_list_Adapter displays it, and MapCopy indexes it
     * through file_count.
     */
    public ArrayList<File> ResultFile = new ArrayList<>();

    /**
     * Recursively walks dir and appends every loadable map file to ResultFile. Directories whose
     * names contain Maps, Jobs or UserFile are not entered. The boolean returned covers only
     * matches directly in dir, because the results of the recursive calls are ignored. An
     * unreadable path, for which listFiles returns null, gives false.
     */
    public boolean FileSearch(File dir) {
        ArrayList<File> fileList = new ArrayList<>();

        File listFile[] = dir.listFiles();
        boolean serarch = false;

        if(listFile == null) {
            return serarch;
        }

        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    // Skipping these folders also keeps the search out of trees whose names
                    // contain Maps, such as MAP_DIRECTORY when its name matches.
                    if (listFile[i].getName().contains("Maps") || listFile[i].getName().contains("Jobs") || listFile[i].getName().contains("UserFile")) {
                        continue;
                    }
                    FileSearch(listFile[i]);
                }
                // Names are tested with contains, and any name that also contains "empty" is left
                // out.
                if (listFile[i].getName().contains(".gsf") || listFile[i].getName().contains(".shp") || listFile[i].getName().contains(".dxf")) {
                    if(!listFile[i].getName().contains("empty")) {
                        // A .gsf file counts only if .KDB and .KPI files with the same base name
                        // sit next to it; for example /x/road.gsf needs /x/road.KDB and
                        // /x/road.KPI. A .shp file needs .dbf and .shx in the same way, and a .dxf
                        // file is accepted alone.
                        if (listFile[i].getName().contains(".gsf")) {
                            String[] temp = listFile[i].getPath().split(".gsf");
                            File kdb = new File(temp[0] + ".KDB");
                            File kpi = new File(temp[0] + ".KPI");
                            if (kdb.exists() && kpi.exists()) {
                                serarch = true;
                                ResultFile.add(listFile[i]);
                            }
                        } else if (listFile[i].getName().contains(".shp")) {
                            String[] temp = listFile[i].getPath().split(".shp");
                            File dbf = new File(temp[0] + ".dbf");
                            File shx = new File(temp[0] + ".shx");
                            if (dbf.exists() && shx.exists()) {
                                serarch = true;
                                ResultFile.add(listFile[i]);
                            }
                        } else {
                            serarch = true;
                            ResultFile.add(listFile[i]);
                        }
                    }
                }
            }
        }
        return serarch;
    }

    /**
     * Same walk and matching rules as FileSearch, run over the removable volume root returned by
     * external(); its matches go into the same ResultFile.
     */
    public boolean SDFileSearch(File dir) {
        File listFile[] = dir.listFiles();
        boolean serarch = false;

        if(listFile == null) {
            return serarch;
        }

        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    if (listFile[i].getName().contains("Maps") || listFile[i].getName().contains("Jobs") || listFile[i].getName().contains("UserFile")) {
                        continue;
                    }
                    SDFileSearch(listFile[i]);
                }
                if (listFile[i].getName().contains(".gsf") || listFile[i].getName().contains(".shp") || listFile[i].getName().contains(".dxf")) {
                    if(!listFile[i].getName().contains("empty")) {
                        if (listFile[i].getName().contains(".gsf")) {
                            String[] temp = listFile[i].getPath().split(".gsf");
                            File kdb = new File(temp[0] + ".KDB");
                            File kpi = new File(temp[0] + ".KPI");
                            if (kdb.exists() && kpi.exists()) {
                                serarch = true;
                                ResultFile.add(listFile[i]);
                            }
                        } else if (listFile[i].getName().contains(".shp")) {
                            String[] temp = listFile[i].getPath().split(".shp");
                            File dbf = new File(temp[0] + ".dbf");
                            File shx = new File(temp[0] + ".shx");
                            if (dbf.exists() && shx.exists()) {
                                serarch = true;
                                ResultFile.add(listFile[i]);
                            }
                        } else {
                            serarch = true;
                            ResultFile.add(listFile[i]);
                        }
                    }
                }
            }
        }
        return serarch;
    }

    /**
     * Copies the whole file with a single transferTo call. Any exception is rethrown unchecked,
     * so callers can tell that the copy did not succeed.
     */
    public void fileCopy(File sourcefile, String file_path) {
        FileInputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel fileChannel_in = null;
        FileChannel fileChannel_out = null;
        try {
            inputStream = new FileInputStream(sourcefile);
            // Opening a FileOutputStream on the path creates the destination or truncates an
            // existing file of that name.
            fileOutputStream = new FileOutputStream(file_path);
            fileChannel_in = inputStream.getChannel();
            fileChannel_out = fileOutputStream.getChannel();
            fileChannel_in.transferTo(0, fileChannel_in.size(), fileChannel_out);

            fileChannel_out.close();
            fileChannel_in.close();
            fileOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Add:
                changeFileName();
                break;
            case R.id.btn_up:
                MoveItemUp();
                break;
            case R.id.btn_down:
                MoveItemDown();
                break;
            case R.id.btn_apply:
                // Apply rebuilds mBgMapArray from the added list, so the callback receives the
                // names in the order they appear on screen, together with the checkbox state,
                // type, offsets and coordinate code, and then the dialog closes.
                if(mBgMapArray.size() > 0) {
                    mBgMapArray.clear();
                }
                for (int i = 0; i < mAddedMapList.size(); i++) {
                    mBgMapArray.add(mAddedMapList.get(i).getMapName());
                }
                mCallBack.SetValueForJobConfig(mMapOffsets,mBgMapArray, chk_naver_map.isChecked(), i_NaverMapOption, mNaverMapOffset, TempCoordinate);
                dismiss();
                break;
            case R.id.btn_preview:
                if(mBgMapArray.size() > 0) {
                    mBgMapArray.clear();
                }

                for (int i = 0; i < mAddedMapList.size(); i++) {
                    mBgMapArray.add(mAddedMapList.get(i).getMapName());
                }
                // The preview flag is set before the preview fragment replaces the current one;
                // this dialog is not dismissed, so it stays open with its lists as they are.
                Constants.preview = true;
                MainActivity.ReplaceFragment(PreviewMapControl.newInstance(mBgMapArray, chk_naver_map.isChecked(), i_NaverMapOption, mMapOffsets, mNaverMapOffset, TempCoordinate, nowJob), true, "PREVIEWMAP", 0, 0);

                break;
            case R.id.btn_Cancel:
                dismiss();
                break;
            case R.id.spn_naver_map_option:
                NaverselectDialog();
                break;
            case R.id.btn_Search_MAP:
                // Starts the storage search; its onPostExecute opens MapSelectDialog.
                new SearchMap().execute();
                break;
            case R.id.btn_remove:
                MapRemove();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    /**
     * Handles Add. The last four characters of each pending name are treated as the extension, so
     * "a.b.dxf" gives "a.b", which contains a dot, and the whole batch goes to
     * FileNameChangeDialog. A name like "road.dxf" gives "road", and when every name looks like
     * that the entries move straight to the added list.
     */
    public void changeFileName() {
        boolean FileCheck = false;
        for (int i = 0; i < mAddMapList.size(); i++) {
            String tempfile = mAddMapList.get(i).getMapName().toString();
            String re_file = tempfile.substring(0, tempfile.length() - 4);

            if (re_file.contains(".") || re_file.contains(",")) {
                FileCheck = true;
            }
        }

        if(FileCheck) {
            new FileNameChangeDialog(mcx).Show();
        } else {
            // Entries join the end of the added list in the order they were ticked.
            mAddedMapList.addAll(mAddMapList);
            for(int i = 0 ; i < mAddMapList.size() ; i++) {
                if(mAddMapList.get(i).getMapName().split(".").length >= 2) {   //기존에 컴마나 점이들어가 있는 파일 이름의 경우
                    Toast.makeText(getActivity(), R.string.mapname_check_no_input_msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each moved row is unticked in the ListView using its stored position, before
                // removeAll shifts the remaining rows.
                lv_map_files.setItemChecked(mAddMapList.get(i).getPosition(), false);
            }
            try {
                // MapFileData does not override equals, so removeAll takes out exactly the objects
                // that were just moved, even when two entries share a name.
                mMapList.removeAll(mAddMapList);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "err", Toast.LENGTH_SHORT).show();
            }
            mAddMapList.clear();
            mMapListAdapter.notifyDataSetChanged();
            mMapAddedListAdapter.notifyDataSetChanged();
        }
    }

    private void MapRemove() {
        if(iSelectedData == -1) {
            return;
        }
        // The index may point past the end of the list after earlier changes, so it is checked
        // before use.
        if(iSelectedData < mAddedMapList.size()) {
            String mapName = mAddedMapList.get(iSelectedData).getMapName();
            // Drop the matching layer from the main map as well
            for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
                // The layer is matched by the file name up to its first dot; "road.dxf" removes
                // the first layer whose name contains "road". The loop stops after one removal.
                if (MainActivity.map.GetLayer(i).GetName().contains(mapName.substring(0, mapName.indexOf(".")))) {
                    MainActivity.map.RemoveLayer(i);
                    break;
                }
            }
            // The entry returns to the end of the available list and leaves the added list.
            mMapList.add(mAddedMapList.get(iSelectedData));
            mAddedMapList.remove(iSelectedData);
            mMapListAdapter.notifyDataSetChanged();
            mMapAddedListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the selected entry with the one above it and keeps the selection on it. For example,
     * with [A, B, C] and index 2 the list becomes [A, C, B] and the index becomes 1. Index 0 or -1
     * does nothing.
     */
    private void MoveItemUp() {
        if(mAddedMapList.size() > 0) {
            if(iSelectedData > 0 && iSelectedData < mAddedMapList.size()) {
                mSelectedMapData = mAddedMapList.get(iSelectedData);
                mAddedMapList.set(iSelectedData, mAddedMapList.get(iSelectedData - 1));
                mAddedMapList.set(iSelectedData - 1, mSelectedMapData);
                iSelectedData --;
                // Moves the ListView's single checked row along with the entry so the highlight
                // follows it.
                lv_map_added.setItemChecked(iSelectedData, true);
                mMapAddedListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Swaps the selected entry with the one below it; the last index, or -1, does nothing. For
     * example, with [A, B, C] and index 0 the list becomes [B, A, C] and the index becomes 1.
     */
    private void MoveItemDown() {
        if(iSelectedData == -1) {
            return;
        }
        if(iSelectedData < (mAddedMapList.size()-1)) {
            mSelectedMapData = mAddedMapList.get(iSelectedData);
            mAddedMapList.set(iSelectedData, mAddedMapList.get(iSelectedData + 1));
            mAddedMapList.set(iSelectedData + 1, mSelectedMapData);
            iSelectedData ++;
            lv_map_added.setItemChecked(iSelectedData, true);
            mMapAddedListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the offsets chosen elsewhere. The layer list reference is replaced, while the base-map
     * offset is copied field by field into the object already held, so anything holding
     * mNaverMapOffset sees the new values.
     */
    public void ReceiveOffsetValue(ArrayList<MapOffset> layers, MapOffset n_offset) {
        mMapOffsets = layers;
        mNaverMapOffset.setLayerName(n_offset.getLayerName());
        mNaverMapOffset.setBMapOffsetX(n_offset.getBMapOffsetX());
        mNaverMapOffset.setBMapOffsetY(n_offset.getBMapOffsetY());
        mNaverMapOffset.setGMapOffsetX(n_offset.getGMapOffsetX());
        mNaverMapOffset.setGMapOffsetY(n_offset.getGMapOffsetY());
    }

    /**
     * Maps the option number to a label: 0 gives the basic label, 1 the satellite label and any
     * other value the terrain label.
     */
    public String Navermap_type_name() {
        String option_name = "";
        if (i_NaverMapOption == 0) {
            option_name = getActivity().getString(R.string.basic_map);
        } else if (i_NaverMapOption == 1) {
            option_name = getActivity().getString(R.string.satellite_map);
        } else {
            option_name = getActivity().getString(R.string.terrain_map);
        }
        return option_name;
    }

    /**
     * Runs the task on the activity's UI thread, or drops it silently when the fragment is no
     * longer attached.
     */
    protected void runOnActivitiesUiThread(Runnable runnable){
        if(getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Opens the confirmation for turning the base-map option on; any exception from showing the
     * dialog is caught and ignored.
     */
    public void NaverMapUseDialog() {
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    new Naver_Use_Dlg2(getActivity()).show();

                } catch(Exception e) {
                    String msg = e.getMessage();
                }
            }
        });
    }

    /**
     * Opens the type picker; the picker's OK button writes i_NaverMapOption and relabels the type
     * button.
     */
    public void NaverselectDialog() {
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    new NavermapSelectDialog2(getActivity()).show();

                } catch(Exception e) {
                    String msg = e.getMessage();
                }
            }
        });
    }

    /**
     * Fragment form of the base-map confirmation, with the same button handling as Naver_Use_Dlg2;
     * as an inner class it reads the outer fragment's checkbox, frame and coordinate code
     * directly.
     */
    public class Naver_Use_Dlg extends CustomDialogFragment implements OnClickListener {
        public final static String TAG = "DLG";
        CustomButton btn_yes;
        CustomButton btn_no;
        ImageButton btn_close;

        Context mContext;
        GeoEventListener mGeoEventlistener;

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog mDlg = null;

            mDlg = new Dialog(getActivity());
            mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
            mDlg.setContentView(R.layout.navermap_dlg);
            mDlg.setCanceledOnTouchOutside(false);

            init(mDlg);

            return mDlg;
        }

        private void init(Dialog mDlg) {
            btn_yes = (CustomButton) mDlg.findViewById(R.id.btn_yes);
            btn_no = (CustomButton) mDlg.findViewById(R.id.btn_no);
            btn_close = (ImageButton) mDlg.findViewById(R.id.btn_close);

            btn_yes.setOnClickListener(this);
            btn_no.setOnClickListener(this);
            btn_close.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_yes:
                    if(checkCoordinate(TempCoordinate)) {
                     Toast.makeText(getActivity(), R.string.NAVERMAP_Error, Toast.LENGTH_SHORT).show();
                     chk_naver_map.setChecked(false);
                     return;
                    }
                    fl_NMapOption.setVisibility(View.VISIBLE);
                    this.dismiss();
                    break;
                case R.id.btn_no:
                    chk_naver_map.setChecked(false);
                    fl_NMapOption.setVisibility(View.GONE);
                    this.dismiss();
                    break;
                case R.id.btn_close:
                    chk_naver_map.setChecked(false);
                    fl_NMapOption.setVisibility(View.GONE);
                    this.dismiss();
                    break;
            }
        }
    }

    /**
     * Returns true for codes 6, 7, 11, 12, 13 and 14 and false for all others; the confirmation
     * dialogs refuse the base-map option when it is true.
     */
    public boolean checkCoordinate(int coord) {
        boolean result = true;

        switch (coord){
            case 6: case 7: case 11: case 12: case 13: case 14:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Fragment form of the type picker; it builds its window in onCreateDialog and writes the
     * chosen child index into i_NaverMapOption on OK.
     */
    private class NavermapSelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
        public final static String TAG = "NAVERMAP";
        Dialog mDlg;
        private RadioGroup radioGroup;
        private TextView tv_title;
        private CustomButton btn_ok;
        private CustomButton btn_cancel;
        int checkedIndex;

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            mDlg = null;

            mDlg = new Dialog(getActivity());

            // Sets the window size to wrap its content before setting the content.
            WindowManager.LayoutParams params = mDlg.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            mDlg.getWindow().setAttributes(params);
            mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
            mDlg.setCanceledOnTouchOutside(false);
            mDlg.setContentView(R.layout.navermap_type_dlg);

            tv_title = (TextView) mDlg.findViewById(R.id.tv_title);

            // Preselects the radio button for the current option: 0 gives basic, 1 satellite, and
            // anything else the third button.
            int select_num = i_NaverMapOption;

            btn_ok = (CustomButton) mDlg.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                     i_NaverMapOption = checkedIndex;
                    String option_name = Navermap_type_name();
                    spn_naver_map_option.setText(option_name);
                    mDlg.dismiss();
                }
            });
            btn_cancel = (CustomButton) mDlg.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDlg.dismiss();
                }
            });

            RadioButton basic_radio = (RadioButton) mDlg.findViewById(R.id.basic_type);
            RadioButton satellite_radio = (RadioButton) mDlg.findViewById(R.id.satellite_type);
            RadioButton basic_satellite_radio = (RadioButton) mDlg.findViewById(R.id.basic_satellite_type);

            radioGroup = (RadioGroup) mDlg.findViewById(R.id.navermap_radiogroup);
            radioGroup.setVisibility(View.VISIBLE);

            if (select_num == 0) {
                basic_radio.setChecked(true);
            } else if (select_num == 1) {
                satellite_radio.setChecked(true);
            } else {
                basic_satellite_radio.setChecked(true);
            }

            radioGroup.setOnCheckedChangeListener(this);

            return mDlg;
        }

            @Override
            public void show(FragmentManager manager, String tag) {
                super.show(manager, TAG);
            }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The option value is the checked button's child position inside navermap_radiogroup,
            // so the order of the buttons in that layout decides which number each type gets.
            RadioButton btn = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            checkedIndex = radioGroup.indexOfChild(btn);
        }
    }

    /**
     * Plain Dialog form of the base-map confirmation, built in the constructor;
     * requestWindowFeature has to come before setContentView there.
     */
    public class Naver_Use_Dlg2 extends Dialog implements View.OnClickListener {
        public final static String TAG = "DLG";
        CustomButton btn_yes;
        CustomButton btn_no;
        ImageButton btn_close;

        Context mContext;
        GeoEventListener mGeoEventlistener;

        public Naver_Use_Dlg2(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.navermap_dlg);
            InitView();
        }

        public void InitView() {
            btn_yes = (CustomButton) findViewById(R.id.btn_yes);
            btn_no = (CustomButton) findViewById(R.id.btn_no);
            btn_close = (ImageButton) findViewById(R.id.btn_close);

            btn_yes.setOnClickListener(this);
            btn_no.setOnClickListener(this);
            btn_close.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_yes:
                    if(checkCoordinate(TempCoordinate)) {
                        Toast.makeText(getActivity(), R.string.NAVERMAP_Error, Toast.LENGTH_SHORT).show();
                        chk_naver_map.setChecked(false);
                        return;
                    }
                    fl_NMapOption.setVisibility(View.VISIBLE);
                    this.dismiss();
                    break;
                case R.id.btn_no:
                    chk_naver_map.setChecked(false);
                    fl_NMapOption.setVisibility(View.GONE);
                    this.dismiss();
                    break;
                case R.id.btn_close:
                    chk_naver_map.setChecked(false);
                    fl_NMapOption.setVisibility(View.GONE);
                    this.dismiss();
                    break;
            }
        }
    }

    /**
     * Plain Dialog type picker, opened by NaverselectDialog. The OK button stores the chosen index
     * and relabels the type button in the main dialog, while cancel leaves the option unchanged.
     */
    private class NavermapSelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener{
        public final static String TAG = "NAVERMAP";
        private RadioGroup radioGroup;
        private TextView tv_title;
        private CustomButton btn_ok;
        private CustomButton btn_cancel;
        int checkedIndex;

        public NavermapSelectDialog2(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.navermap_type_dlg);
            InitView();
        }

        public void InitView() {
            tv_title = (TextView) findViewById(R.id.tv_title);

            int select_num = i_NaverMapOption;
            checkedIndex = select_num;

            btn_ok = (CustomButton) findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(this);
            btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(this);

            RadioButton basic_radio = (RadioButton) findViewById(R.id.basic_type);
            RadioButton satellite_radio = (RadioButton) findViewById(R.id.satellite_type);
            RadioButton basic_satellite_radio = (RadioButton) findViewById(R.id.basic_satellite_type);

            radioGroup = (RadioGroup) findViewById(R.id.navermap_radiogroup);
            radioGroup.setVisibility(View.VISIBLE);

            // Preselects the current type: 0 gives basic, 1 satellite, and anything else the third
            // button.
            if (select_num == 0) {
                basic_radio.setChecked(true);
            } else if (select_num == 1) {
                satellite_radio.setChecked(true);
            } else {
                basic_satellite_radio.setChecked(true);
            }

            // The listener is attached after the preselection, so setting the initial button does
            // not run onCheckedChanged.
            radioGroup.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton btn = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            // Child index in the radio group, stored as the option value on OK. It starts at the
            // current option and is updated when the selection changes.
            checkedIndex = radioGroup.indexOfChild(btn);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    i_NaverMapOption = checkedIndex;
                    String option_name = Navermap_type_name();
                    spn_naver_map_option.setText(option_name);
                    dismiss();
                    break;
                case R.id.btn_cancel:
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Asks whether map files whose base names contain dots or commas may be renamed in
     * MAP_DIRECTORY, then moves the pending entries to the added list. Show displays the dialog
     * made by mBuilder, not this AlertDialog instance.
     */
    public class FileNameChangeDialog extends AlertDialog{
        GeoEventListener mCallBack;
        AlertDialog.Builder mBuilder;

        public FileNameChangeDialog(Context context) {
            super(context);

            // The context passed in is mcx, the activity, so this cast relies on the same
            // GeoEventListener contract as onAttach.
            mCallBack = (GeoEventListener) context;
            mBuilder = new AlertDialog.Builder(context);

            mBuilder.setMessage(getString(R.string.mapname_check_dialog_msg))     //메시지 내용
                    .setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Each pending entry is split into a base and a four-character
                            // extension. If FunctionClass.CheckFileName returns false for the
                            // base, the name stays as it is. Otherwise the file is renamed with
                            // dots removed, or with commas removed when the base has no dot;
                            // "a.b.dxf" becomes "ab.dxf". A base with both keeps its commas.
                            ArrayList<MapFileData> tempfile = new ArrayList<>();

                            for (int a = 0; a < mAddMapList.size(); a++) {
                                MapFileData temppath = mAddMapList.get(a);
                                String re_file = mAddMapList.get(a).getMapName().toString().substring(0, mAddMapList.get(a).getMapName().toString().length() - 4);
                                String ex_file = mAddMapList.get(a).getMapName().toString().substring(mAddMapList.get(a).getMapName().toString().length() - 4, mAddMapList.get(a).getMapName().toString().length());

                                if (!FunctionClass.CheckFileName(re_file)) {
                                    temppath.setMapName(re_file + ex_file);
                                    tempfile.add(temppath);
                                } else {
                                    String org_path = Constants.MAP_DIRECTORY + mAddMapList.get(a).getMapName().toString();
                                    // This default is the dot-stripped path, and the branches
                                    // below choose between stripping dots and stripping commas.
                                    String re_path = Constants.MAP_DIRECTORY + re_file.replace(".", "") + ex_file;
                                    if (re_file.contains(".")) {
                                        re_path = Constants.MAP_DIRECTORY + re_file.replace(".", "") + ex_file;
                                    } else if (re_file.contains(",")) {
                                        re_path = Constants.MAP_DIRECTORY + re_file.replace(",", "") + ex_file;
                                    }
                                    File org_file = new File(org_path);
                                    File Re_file = new File(re_path);
                                    // The entry's name is updated whether or not renameTo
                                    // succeeds; only a successful main rename sets checkBGMAp.
                                    boolean result = org_file.renameTo(Re_file);

                                    if (re_file.contains(".")) {
                                        temppath.setMapName(re_file.replace(".", "") + ex_file);
                                    } else if (re_file.contains(",")) {
                                        temppath.setMapName(re_file.replace(",", "") + ex_file);
                                    }
                                    tempfile.add(temppath);

                                    // Companion files are renamed to the same new base as the
                                    // main file, for example "a.b.dbf" to
                                    // "ab.dbf".
                                    if (ex_file.contains("shp") || ex_file.contains("SHP")) {
                                        Change_Filename(Constants.MAP_DIRECTORY + re_file, re_path.substring(0, re_path.length() - ex_file.length()), "shp");
                                    } else if (ex_file.contains("gsf") || ex_file.contains("GSF")) {
                                        Change_Filename(Constants.MAP_DIRECTORY + re_file, re_path.substring(0, re_path.length() - ex_file.length()), "gsf");
                                    }

                                    if (result) {
                                        checkBGMAp = true;
                                    }

                                }
                            }
                            // tempfile holds the same MapFileData objects, now renamed, so the
                            // rest follows the same move-to-added steps as changeFileName.
                            mAddMapList.clear();
                            mAddMapList.addAll(tempfile);
                            mAddedMapList.addAll(mAddMapList);

                            for(int i = 0 ; i < mAddMapList.size() ; i++) {
                                if(mAddMapList.get(i).getMapName().split(".").length >= 2) {   //기존에 컴마나 점이들어가 있는 파일 이름의 경우
                                    Toast.makeText(getActivity(), R.string.mapname_check_no_input_msg, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Unticks each moved row by its stored position before removeAll
                                // shifts the remaining rows.
                                lv_map_files.setItemChecked(mAddMapList.get(i).getPosition(), false);
                            }
                            try {
                                mMapList.removeAll(mAddMapList);
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "err", Toast.LENGTH_SHORT).show();
                            }
                            mAddMapList.clear();
                            mMapListAdapter.notifyDataSetChanged();
                            mMapAddedListAdapter.notifyDataSetChanged();
                        }
                    })
                    .setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getActivity(), R.string.mapname_no_add_msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        /**
         * Renames the companion files of one map from org_path to re_path, both given without an
         * extension. gsf gives .KDB and .KPI; any other kind gives .dbf and .shx. renameTo results
         * are not checked.
         */
        public void Change_Filename(String org_path, String re_path, String kind) {
            File org_file;
            File Re_file;

            if (kind.contains("gsf") || kind.contains("GSF")) {
                org_file = new File(org_path + ".KDB");
                Re_file = new File(re_path + ".KDB");
                boolean result1 = org_file.renameTo(Re_file);

                org_file = new File(org_path + ".KPI");
                Re_file = new File(re_path + ".KPI");
                boolean result2 = org_file.renameTo(Re_file);

            } else {
                String ddbf_path = org_path + ".dbf";
                String Rdbf_path = re_path + ".dbf";
                org_file = new File(ddbf_path);
                Re_file = new File(Rdbf_path);
                boolean result1 = org_file.renameTo(Re_file);

                String dshx_path = org_path + ".shx";
                String Rshx_path = re_path + ".shx";
                org_file = new File(dshx_path);
                Re_file = new File(Rshx_path);
                boolean result2 = org_file.renameTo(Re_file);
            }
        }

        /**
         * Shows the builder's dialog; the Yes and No handlers set in the constructor run from
         * there.
         */
        public void Show() {
            mBuilder.show();
        }
    }

    /**
     * Reads MAP_DIRECTORY in the background. The available and added lists are filled and
     * shown in onPostExecute, which notifies the adapters.
     */
    private class BackgroundMapLoadTask extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog pDlg;
        /**
         * Total size in bytes per map, keyed by base name plus ".shp" or ".gsf", so all files of
         * one map add up to one entry.
         */
        HashMap<String, Long> mCombinedMapFiles;
        /**
         * The task fills its own lists in the background, and onPostExecute copies them into the
         * adapter-backed lists on the main thread.
         */
        ArrayList<MapFileData> mLoadedMapList = new ArrayList<>();
        ArrayList<MapFileData> mLoadedAddedList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(
                    getActivity(),
                    "",
                    getString(R.string.LOAD_USEABLE_MAP));
            mCombinedMapFiles = new HashMap<>();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try{
                // Creates MAP_DIRECTORY when it is missing and lists it; a null listing throws,
                // which the catch turns into a false result.
                File parent = new File(Constants.MAP_DIRECTORY);
                if ( !parent.exists() ) {
                    parent.mkdirs();
                }
                if(parent.exists()) {
                    for (File fi : parent.listFiles()) {
                        String fileName = fi.getName();
                        long length = fi.length();

                        MapFileData mapData = new MapFileData();
                        // 확장자 체크
                        if (fileName.contains(".")) {
                            // The extension runs from the last dot and includes it, so "a.b.dxf"
                            // gives ".dxf".
                            String extension = fileName.substring(fileName.lastIndexOf("."));
                            // 용량 확인
                            if(extension.equalsIgnoreCase(".dxf") || extension.equalsIgnoreCase(".tif") || extension.equalsIgnoreCase(".kvr")) {
                                mapData.setMapName(fileName);
                                if (length > 1024) {
                                    mapData.setMapSize(String.format("%d KB", length / 1024));
                                } else {
                                    mapData.setMapSize(String.format("%d Bytes", length));
                                }

                                // Add file to list
                                if (mBgMapArray.contains(mapData.getMapName())) {
                                    // Add to mAddedMapList
                                    mLoadedAddedList.add(mapData);
                                } else {
                                    mLoadedMapList.add(mapData);
                                }
                            } else if ( extension.equalsIgnoreCase(".shp") || extension.endsWith(".dbf") || extension.endsWith(".shx") ) {
                                String mapName = fileName.substring(0, fileName.lastIndexOf("."));
                                // Names ending in polyline-CAD or polygon-CAD with more than two
                                // dash parts fold into "<first part>-point-CAD". For example
                                // "site-polyline-CAD" becomes "site-point-CAD", and
                                // "a-b-polygon-CAD" becomes "a-point-CAD".
                                String[] mapNameChange = mapName.split("-");
                                int length_name = mapNameChange.length;
                                if((length_name > 2) && (mapNameChange[length_name-1].equals("CAD"))) {
                                    if(mapNameChange[length_name-2].equals("polyline") || mapNameChange[length_name-2].equals("polygon")){
                                        mapName = mapNameChange[0] + "-" + "point" + "-" + "CAD";
                                    }
                                }

                                // Sum the sizes of the files sharing this base name
                                String fName = mapName + ".shp";
                                // Sizes add up per key: road.shp 3000, road.dbf 2000 and road.shx
                                // 200 give 5200 bytes, shown as "5 KB".
                                Long lengthTemp = mCombinedMapFiles.get(fName);
                                if (lengthTemp == null) lengthTemp = 0L;
                                lengthTemp += length;
                                mCombinedMapFiles.put(fName, lengthTemp);
                            } else if (extension.equalsIgnoreCase(".gsf") || extension.endsWith(".kdb") || extension.endsWith(".kpi")) {
                                String mapName = fileName.substring(0, fileName.lastIndexOf("."));
                                String[] mapNameChange = mapName.split("-");
                                int length_name = mapNameChange.length;
                                if((length_name > 2) && (mapNameChange[length_name-1].equals("CAD"))) {
                                    if(mapNameChange[length_name-2].equals("polyline") || mapNameChange[length_name-2].equals("polygon")){
                                        mapName = mapNameChange[0] + "-" + "point" + "-" + "CAD";
                                    }
                                }

                                // Sum the sizes of the files sharing this base name
                                String fName = mapName + ".gsf";
                                Long lengthTemp = mCombinedMapFiles.get(fName);
                                if (lengthTemp == null) lengthTemp = 0L;
                                lengthTemp += length;
                                mCombinedMapFiles.put(fName, lengthTemp);
                            }
                        }

                    }
                    // HashMap key 추가
                    for (String fName : mCombinedMapFiles.keySet()) {
                        long lengthTemp = mCombinedMapFiles.get(fName);

                        MapFileData mapData = new MapFileData();
                        mapData.setMapName(fName);
                        if (lengthTemp > 1024) {
                            mapData.setMapSize(String.format("%d KB", lengthTemp / 1024));
                        } else {
                            mapData.setMapSize(String.format("%d Bytes", lengthTemp));
                        }

                        // Add file to list
                        if (mBgMapArray.contains(mapData.getMapName())) {
                            // Add to mAddedMapList
                            mLoadedAddedList.add(mapData);
                        } else {
                            mLoadedMapList.add(mapData);
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // New entries are appended, which is why MapCopy clears both lists before it runs this
            // task again.
            if ( result ) {
                mMapList.addAll(mLoadedMapList);
                mAddedMapList.addAll(mLoadedAddedList);
                mMapListAdapter.notifyDataSetChanged();
                mMapAddedListAdapter.notifyDataSetChanged();
            }
            else {
                Toast.makeText(getActivity(), R.string.LOAD_USEABLE_MAP_FAIL, Toast.LENGTH_SHORT).show();
            }
            pDlg.dismiss();
        }
    }

    /**
     * Adapter used for both map lists. Its getView writes each entry's row position into the
     * entry, which the available list's click handler and the move-to-added steps use to find
     * ListView rows.
     */
    private class MapListAdapter extends ArrayAdapter<MapFileData> {

        ArrayList<MapFileData> mItems;

        public MapListAdapter(Context context, int textViewResourceId, List<MapFileData> objects) {
            super(context, textViewResourceId, objects);
            // The adapter keeps the caller's list itself, so changes to mMapList or mAddedMapList
            // appear after notifyDataSetChanged.
            mItems = (ArrayList<MapFileData>)objects;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public MapFileData getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the code here works with positions, not ids.
            return 0;
        }

        /**
         * A really simple Adapter to populate rows with TextViews
         * only one layout type is necessary.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.map_list_details, null);
                holder = new ViewHolder();

                holder.chk_addMap = (CheckBox)convertView.findViewById(R.id.chk_addMap);
                holder.chk_addMap.setFocusable(false);
                holder.chk_addMap.setClickable(false);
                holder.txt_MapName = (TextView) convertView.findViewById(R.id.txt_MapName);
                holder.txt_MapSize = (TextView) convertView.findViewById(R.id.txt_MapSize);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Row state comes from the ListView's own checked flags, so the ticked rows in the
            // available list and the selected row in the added list get the highlight colour and
            // white text.
            boolean b = ((ListView)parent).isItemChecked(position);

            holder.txt_MapName.setText(mItems.get(position).getMapName());
            holder.txt_MapSize.setText(mItems.get(position).getMapSize());
            // The entry's stored position is refreshed every time its row is drawn.
            mItems.get(position).setPosition(position);
            holder.chk_addMap.setChecked(b);

            if (b) {
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
                holder.txt_MapName.setTextColor(Color.WHITE);
                holder.txt_MapSize.setTextColor(Color.WHITE);
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                holder.txt_MapName.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
                holder.txt_MapSize.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
            }
            return convertView;
        }

        private class ViewHolder {
            public TextView txt_MapSize;
            public TextView txt_MapName;
            public CheckBox chk_addMap;
        }
    }
    /**
     * One map as shown in a list: file name, formatted size and last drawn row. It does not
     * override equals, so list removal and contains match by object.
     */
    private class MapFileData {
        String MapName;
        String MapSize;
        int position;

        public void setMapName(String mapName) {
            this.MapName = mapName;
        }
        public void setMapSize(String mapSize) {
            this.MapSize = mapSize;
        }
        public void setPosition(int position) {
            this.position = position;
        }

        public String getMapName() {
            return MapName;
        }
        public String getMapSize() {
            return MapSize;
        }
        public int getPosition() {
            return position;
        }
    }

    /**
     * ListView of search results inside MapSelectDialog; the copy confirmation reads its checked
     * positions.
     */
    ListView file_list;

    /**
     * Shows ResultFile with name, size and tick state. getCount and getView read the current
     * ResultFile field, not the list passed to the constructor.
     */
    public class File_list_Adapter extends ArrayAdapter<File> {
        public File_list_Adapter(Context context, int textViewResourceId, List<File> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public int getCount() {
            return ResultFile.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.file_list_adpater, null);
                holder = new ViewHolder();

                holder.check_file = (CheckBox)convertView.findViewById(R.id.chk_multifile);
                holder.check_file.setFocusable(false);
                holder.check_file.setClickable(false);
                holder.file_name = (TextView) convertView.findViewById(R.id.file_name);
                holder.file_size = (TextView) convertView.findViewById(R.id.file_size);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The row's tick mirrors the ListView's checked flag for this position.
            holder.check_file.setChecked(((ListView)parent).isItemChecked(position));

            if (holder.check_file.isChecked()) {
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.file_name.setText(ResultFile.get(position).getName());

            String file_size = "";
            // Same size format as the map lists: above 1024 bytes in whole KB, otherwise in bytes.
            long temp = ResultFile.get(position).length();
            if (temp > 1024) {
                file_size = String.format("%d KB",temp / 1024);
            } else {
                file_size = String.format("%d Bytes", temp);
            }

            holder.file_size.setText(file_size);
            if (((ListView)parent).isItemChecked(position)) {
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
            }
            return convertView;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {
            public TextView file_size;
            public TextView file_name;
            boolean clicked;
            public CheckBox check_file;
        }
    }

    /**
     * Lists the search results for multiple selection; Add asks for confirmation and then starts
     * MapCopy on the ticked rows.
     */
    class MapSelectDialog extends  Dialog implements View.OnClickListener {
        File_list_Adapter Adapter;

        public MapSelectDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.search_map_list);
            InitView();
        }

        private void InitView() {
            tv_title = (TextView) findViewById(R.id.tv_title);
            btn_Add_Maps = (CustomButton) findViewById(R.id.btn_Add_Maps);
            btn_Add_Maps.setOnClickListener(this);
            btn_Exit_Maps = (CustomButton) findViewById(R.id.btn_Exit_Maps);
            btn_Exit_Maps.setOnClickListener(this);
            file_list = (ListView) findViewById(R.id.file_list);

            // The adapter reads ResultFile at draw time, so it shows whatever the last SearchMap
            // collected.
            Adapter = new File_list_Adapter(getActivity(), 0, ResultFile);
            Adapter.notifyDataSetChanged();
            file_list.setAdapter(Adapter);

            file_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

            tv_title.setText(R.string.File_Search_result);
            file_list.setOnItemClickListener(
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                            // The row's box still shows its state from before this click, so the
                            // item is set to the opposite of that drawn state and the rows are
                            // redrawn.
                            CheckBox box = (CheckBox) view.findViewById(R.id.chk_multifile);
                            file_list.setItemChecked(position, !(box.isChecked()));
                            Adapter.notifyDataSetChanged();
                        }
                    }
            );
        }

        @Override
        public void onClick(View v) {
            v.requestFocus();
            if (v.getId() == R.id.btn_Add_Maps) {
                // With nothing ticked the method returns before dismiss, so the list stays open.
                if(file_list.getCheckedItemCount() <= 0) {
                    Toast.makeText(getActivity(), R.string.File_not_choice, Toast.LENGTH_SHORT).show();
                    return;
                }

                final Dialog alert = new Dialog(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.custom_dialog, null);

                ((TextView)view.findViewById(R.id.txt_main)).setText(R.string.File_copy_message);
                ((TextView)view.findViewById(R.id.tv_title)).setText(R.string.map_copy);

                CustomButton btn_ok = (CustomButton)view.findViewById(R.id.btn_yes);
                btn_ok.setText(R.string.Commit);

                CustomButton btn_cancel = (CustomButton)view.findViewById(R.id.btn_no);
                btn_cancel.setText(R.string.Cancel);

                ImageButton btn_close = (ImageButton) view.findViewById(R.id.btn_close);

                alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
                alert.setContentView(view);

                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getCheckedItemPositions also keeps rows that were ticked and then
                        // unticked, stored as false, so only keys whose value is true are
                        // collected into file_count.
                        if(file_list.getCheckedItemPositions().size() > 0) {
                        file_count = new ArrayList<>();
                            for (int i = 0; i < file_list.getCheckedItemPositions().size(); i++) {
                                int key = file_list.getCheckedItemPositions().keyAt(i);
                                if (file_list.getCheckedItemPositions().get(key)) {
                                    file_count.add(key);
                                }
                            }
                            // MapCopy reads file_count and ResultFile, which hold the indexes
                            // collected above.
                            new MapCopy().execute();
                        }
                        alert.dismiss();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.cancel();
                    }
                });
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert.cancel();
                    }
                });

                alert.setCancelable(false);
                alert.show();
            }
            // The list dialog closes as soon as the confirmation is shown; the confirmation still
            // reaches the ListView through the file_list field.
            dismiss();
        }
    }

    /**
     * Moves each chosen search result into MAP_DIRECTORY with its companion files. On success it
     * reloads the map lists, keeping the added maps by name.
     */
    private class MapCopy extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(
                    getActivity(),
                    "",
                    getString(R.string.File_copy_ing));
        }

        @Override
        protected Boolean doInBackground(Void... v) {
            boolean finishCopy = false;
            for (int i = 0; i < file_count.size(); i++) {
                File file1 = ResultFile.get(file_count.get(i));
                String name = file1.getName();
                String path = file1.getPath();

                if (name.contains(".shp") || name.contains(".SHP")) {
                    String[] temp1;
                    try {
                        // The destination keeps the source base name: road.shp from any folder
                        // becomes MAP_DIRECTORY/road.shp, with road.dbf and road.shx taken from
                        // the source folder. A failed copy skips to the next file and leaves its
                        // source in place.
                        String[] temp = name.split(".shp");
                        temp1 = path.split(".shp");
                        fileCopy(file1, Constants.MAP_DIRECTORY + temp[0] + ".shp");
                        File file2 = new File(temp1[0] + ".dbf");
                        fileCopy(file2, Constants.MAP_DIRECTORY + temp[0] + ".dbf");
                        file2 = new File(temp1[0] + ".shx");
                        fileCopy(file2, Constants.MAP_DIRECTORY + temp[0] + ".shx");
                        finishCopy = true;
                    } catch (Exception e) {
                        continue;
                    }

                    try {
                        // The source is deleted only after all three copies succeed, so the
                        // shapefile is moved, not duplicated.
                        file1.delete();
                        new File(temp1[0] + ".KDB").delete();
                        new File(temp1[0] + ".KPI").delete();
                        finishCopy = true;
                    } catch (Exception e) {
                        finishCopy = false;
                    }
                } else if (name.contains(".gsf") || name.contains(".GSF")) {
                    String[] temp1;
                    try {
                        // A .gsf file copies with its .KDB and .KPI companions, and the three
                        // source files are deleted only after every copy has succeeded.
                        String[] temp = name.split(".gsf");
                        temp1 = path.split(".gsf");
                        fileCopy(file1, Constants.MAP_DIRECTORY + temp[0] + ".gsf");
                        File file2 = new File(temp1[0] + ".KDB");
                        fileCopy(file2, Constants.MAP_DIRECTORY + temp[0] + ".KDB");
                        file2 = new File(temp1[0] + ".KPI");
                        fileCopy(file2, Constants.MAP_DIRECTORY + temp[0] + ".KPI");
                        finishCopy = true;
                    } catch (Exception e) {
                        continue;
                    }

                    try {
                        file1.delete();
                        new File(temp1[0] + ".KDB").delete();
                        new File(temp1[0] + ".KPI").delete();
                        finishCopy = true;
                    } catch (Exception e) {
                        finishCopy = false;
                    }
                } else {
                    try {
                        // Other files, such as .dxf, are copied alone through
                        // FunctionClass.copyFile and then deleted from the source.
                        FunctionClass.copyFile(file1, Constants.MAP_DIRECTORY + name);
                        finishCopy = true;
                    } catch (Exception e) {
                    }
                    if (finishCopy) {
                        try {
                            file1.delete();
                        } catch (Exception e) {
                            finishCopy = false;
                        }
                    }
                }
            }
            // An empty selection returns false, which shows the copy error message.
            return finishCopy;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                Toast.makeText(getActivity(), R.string.File_copy_finish, Toast.LENGTH_SHORT).show();
                // Both lists are cleared before reloading so entries are not listed twice. The
                // added list is kept by name so the reload puts those maps back in it.
                mMapList.clear();
                // mBgMapArray is rebuilt from the current added list so that the reload puts those
                // maps back in it.
                mBgMapArray.clear();
                for (int i = 0; i < mAddedMapList.size(); i++) {
                    mBgMapArray.add(mAddedMapList.get(i).getMapName());
                }
                mAddedMapList.clear();
                new BackgroundMapLoadTask().execute();
            } else {
                Toast.makeText(getActivity(), R.string.File_copy_Error, Toast.LENGTH_SHORT).show();
            }
            pDlg.dismiss();
        }
    }

    /**
     * Collects map files from external storage into ResultFile off the main thread and then shows
     * them in MapSelectDialog.
     */
    private class SearchMap extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts each search with empty results and no selection, since FileSearch and
            // SDFileSearch only append.
            ResultFile = new ArrayList<>();
            file_count = new ArrayList<>();
            pDlg = ProgressDialog.show(
                    getActivity(),
                    "",
                    getString(R.string.File_Search_ing));
        }

        @Override
        protected Boolean doInBackground(Void... v) {

            // Searches the primary external storage first and then the removable volume, when
            // external() finds one.
            String ex = Environment.getExternalStorageDirectory().getAbsolutePath();
            File root = new File(ex);

            FileSearch(root);

            File external_path = external();

            if(external_path != null) {
                SDFileSearch(external_path);
            }
            // The return value is not used; onPostExecute always opens the list, even when nothing
            // was found.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            pDlg.dismiss();
            new MapSelectDialog(getActivity()).show();
        }
    }

    /**
     * Indexes into ResultFile of the rows confirmed for copying; the confirmation fills it and
     * MapCopy reads it.
     */
    public ArrayList<Integer> file_count = new ArrayList<>();
    /**
     * Set to true when FileNameChangeDialog successfully renames a main map file.
     */
    public boolean checkBGMAp = false;
}
