/*
 * Lists the job folders under the job directory, opens the one picked into the shared map and
 * settings, and imports jobs from job zip archives or jxl files found on device storage. onClick
 * calls openJob, which switches Constants.CurrentSettings to the job's .gmf file and checks its
 * shapefile layers; onClick then rebuilds the map layers, device height and calibration. Import
 * runs SearchJobandJxl to fill ResultFile2 and shows JobSelectDialog, then runs unziptask or
 * ReadJxl, and both refresh the list through LoadJobInfoTask. Dialogs, tasks and adapters share
 * state through this fragment's fields and through static state in Constants and MainActivity.
 */
package kr.co.belteza.SmartTopoRTK.Jobs;

import UserObject.DatabaseHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopoRTK.Calibration.RunningCalibrationThread;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.LeftMenuFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.Modules.Read_JXL;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationPointInfo;

import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.WebMapDataSource;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class JobOpenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "OPENJOB";

    /**
     * Sets no argument bundle; the fragment takes all its input from Constants and MainActivity
     * statics and from the file system.
     */
    public static JobOpenFragment newInstance() {
        JobOpenFragment f = new JobOpenFragment();

        return f;
    }

    private View mView = null;
    private CustomButton btn_JobOpen, btn_Cancel,btn_Import;
    private ListView lv_OpenJobList;
    /**
     * Wraps the same list object as mJobInfoArrayList, so every refresh must change that list in
     * place and then notify this adapter.
     */
    private JobListAdapter mJobListAdapter;
    private ArrayList<JobInfoClass> mJobInfoArrayList;
    /**
     * Index into mJobInfoArrayList of the row last tapped or long-pressed, or -1 when there is
     * none. openJob reads it, a delete resets it, and the "No" path of the damaged-job dialog
     * rewrites it.
     */
    private int SelectedItem = -1;
    /**
     * Tells JobListAdapter.getView whether the last row gesture was a long press, which decides
     * whether the checked row's delete button is toggled or hidden.
     */
    private boolean islongclick;
    WebMapDataSource webMapDataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onCreateView, so the adapter made in InitView and LoadJobInfoTask
        // both work on this one instance. LoadJobInfoTask clears and refills it instead of
        // replacing it, which keeps the adapter bound.
        mJobInfoArrayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.job_list, null);

        // InitView needs mView already inflated because every lookup goes through it, and it also
        // starts the first load of the job list.
        InitView();

        return mView;
    }

    private void InitView() {
        btn_JobOpen = (CustomButton) mView.findViewById(R.id.btn_JobOpen);
        btn_JobOpen.setOnClickListener(this);

        btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Cancel);
        btn_Cancel.setOnClickListener(this);

        btn_Import = (CustomButton) mView.findViewById(R.id.btn_Job_Import);
        btn_Import.setOnClickListener(this);

        lv_OpenJobList = (ListView) mView.findViewById(R.id.lv_OpenJobList);
        // Passes the mutable backing list. The resource id 0 is never used, because getView
        // inflates its own row layout.
        mJobListAdapter = new JobListAdapter(getActivity().getApplicationContext(), 0, mJobInfoArrayList);
        lv_OpenJobList.setAdapter(mJobListAdapter);
        lv_OpenJobList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A long press checks the row and sets islongclick, so the redraw triggered here toggles
        // that row's delete button. Returning true consumes the gesture, so onItemClick does not
        // also run.
        lv_OpenJobList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> adapterView, View view, int i, long l) {
                islongclick = true;
                SelectedItem = i;
                lv_OpenJobList.setItemChecked(i, true);
                mJobListAdapter.notifyDataSetChanged();
                return true;
            }
        });
        // The row's radio button mirrors isItemChecked, which getView sets, so tapping a checked
        // row unchecks it and tapping any other row checks it. SelectedItem is updated in both
        // cases.
        lv_OpenJobList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                islongclick = false;
                SelectedItem = position;
                RadioButton radio = (RadioButton) view.findViewById(R.id.radio);
                if (radio.isChecked()) {
                    lv_OpenJobList.setItemChecked(position, false);
                } else {
                    lv_OpenJobList.setItemChecked(position, true);
                }
                mJobListAdapter.notifyDataSetChanged();
            }
        });

        // Loads on a background thread, so the list shows empty until onPostExecute fills it.
        new LoadJobInfoTask().execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_JobOpen:
                // openJob returns true only when the job opened with no damage. On false it has
                // already shown its own toast or dialog, and in the damaged case the map rebuild
                // below is done instead by the dialog's Commit handler.
                if (openJob()) {
                    int error;
                    //네이버 맵 처리
                    if(Constants.CurrentSettings.getNaverMapUsed()&&Constants.COORDINATE_VALUE!=12&&Constants.COORDINATE_VALUE!=13) {
                        error= FunctionClass.AddNaverMap(Constants.CurrentSettings.getNaverMapStyle(), webMapDataSource, MainActivity.map,Constants.CurrentSettings.applyCoordSystem());
                        switch (error) {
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
                        if(Constants.CurrentSettings.getCoordSystem()==0){
                            InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY(), "NaverMap");
                        }else if(Constants.CurrentSettings.getCoordSystem()==2){
                            InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(), "NaverMap");
                        }

                    }
                    //백그라운드 맵 처리
                    for(int i=0; i<Constants.CurrentSettings.getBgMapList().size(); i++){
                        String layername=(String) Constants.CurrentSettings.getBgMapList().get(i);
                        if(layername.contains("Road")||layername.contains("Offset")){
                            layername=layername+".shp";
                        }
                        FunctionClass.AddLayerByMapName(layername, true,layername.contains("Road")||layername.contains("Offset"));
                    }
                    //레이어 처리
                    for(int i=0; i<Constants.CurrentSettings.getLayers().size(); i++){
                        // Job layer names are stored without an extension in the settings, so
                        // ".shp" is always appended here and both flags are false.
                        FunctionClass.AddLayerByMapName(Constants.CurrentSettings.getLayers().get(i)+".shp", false, false);
                    }


                    // setNowMachinePoint also writes its value to Constants.DeviceH, so this call
                    // refreshes that global as a side effect.
                    MainActivity.mCustomActionBar.setTotalCount(setNowMachinePoint(), 0);

                    //errorLog 파일 경로 설정
                    if(MainActivity.Er != null){
                        // Points error logging at the newly opened job.
                        MainActivity.Er.SetErrorLogFile(Constants.CurrentSettings.getOpenedJob());
                    }

                    // When calibration conversion is on, the calibration file's base name (the
                    // text before its last dot) is compared with the job name. For "Site.csv" and
                    // job "Site" nothing more runs; for job "Other" the memos are rewritten and
                    // the calibration edits run. A calibration name with no dot skips the whole
                    // block. When conversion is off, the job-config edits run instead.
                    if(Constants.CurrentSettings.getCalibrationInfo().getIsConvert().equals("true")){
                        String remainder = Constants.CurrentSettings.getCalibrationName();
                        int pos = remainder.lastIndexOf( "." );
                        if(pos!=-1){
                            if (!remainder.substring( 0, pos ).equals(Constants.CurrentSettings.getOpenedJob())) {
                                String csvcallink =Constants.CALIBRATION_DIRECTORY + "/"+ Constants.CurrentSettings.getCalibrationName();
                                ArrayList<CalibrationPointInfo> caldatas = new ArrayList<>();
                                // ReadCalCSV fills caldatas in place. RemoveMemo runs before
                                // changeMemo, so the memo marks come only from the points in this
                                // file.
                                CalibrationActivity.ReadCalCSV(csvcallink,caldatas);
                                CalibrationActivity.RemoveMemo();

                                if(caldatas!=null){
                                    for(int i=0;i<caldatas.size(); i++){
                                        String GNSSname = caldatas.get(i).GNSSName;
                                        String GRIDname = caldatas.get(i).GRIDName;
                                        // Both the GNSS point and the grid point of each pair get
                                        // the calibration memo text.
                                        CalibrationActivity.changeMemo(GNSSname, MainActivity.mainActivity.getString(R.string.Calibration));
                                        CalibrationActivity.changeMemo(GRIDname, MainActivity.mainActivity.getString(R.string.Calibration));

                                    }
                                }
                                RunningCalibrationThread RCT=new RunningCalibrationThread();
                                RCT.polylineChangeForCalibration();
                                RCT.PointDataEditForCalibration();

                            }
                        }

                    }else{
                        RunningCalibrationThread RCT=new RunningCalibrationThread();
                        RCT.polylineChangeForJobconfig();
                        RCT.PointDataEditForJobConfig();

                    }

                    // Leaves this screen through the activity's back handling before the title is
                    // refreshed for the new job.
                    getActivity().onBackPressed();

                    MainActivity.setOpenedJobTitle();
                }
                break;
            case R.id.btn_Cancel:
                getActivity().onBackPressed();
                break;
            case R.id.btn_Job_Import:
                //다이얼로그 이용하여 job 검색 or 취소
                final Dialog alert = new Dialog(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.custom_dialog, null);

                TextView txt_main = (TextView) v.findViewById(R.id.txt_main);
                txt_main.setText(R.string.Search_job_start);

                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText(R.string.search_job);

                CustomButton btn_yes = (CustomButton) v.findViewById(R.id.btn_yes);
                CustomButton btn_no = (CustomButton) v.findViewById(R.id.btn_no);

                ImageButton btn_close = (ImageButton)v.findViewById(R.id.btn_close);

                alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
                alert.setCanceledOnTouchOutside(false);

                alert.setContentView(v);

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The task is started before the dialog is dismissed. The task owns its
                        // progress dialog and the JobSelectDialog that follows it.
                        new SearchJobandJxl().execute();
                        alert.dismiss();
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.cancel();

                    }
                });

                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.cancel();
                    }
                });

                alert.setCancelable(false);
                alert.show();
                break;
        }
    }

    /**
     * Deletes only the files directly inside the job folder, then the folder itself. If the folder
     * delete fails, for example because a subfolder remains, the list row removal and the toast
     * are both skipped. position must be the row's index in mJobInfoArrayList, since that entry is
     * removed.
     */
    private void removeJob(String jobName, int position) {
        String jobFolderRoot = Constants.JOB_DIRECTORY + "/" + jobName;

        File jobFolder = new File(jobFolderRoot);
        if (jobFolder.exists()) {
            for (File tmp : jobFolder.listFiles()) {
                tmp.delete();
            }

            if (jobFolder.delete()) {
                mJobInfoArrayList.remove(position);
                mJobListAdapter.notifyDataSetChanged();

                Toast.makeText(getActivity(), R.string.DELETE_COMPLETE, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the device height from the "RefMP_point" layer. Every feature matching Usingref =
     * 'true' is visited and its field 5 is parsed as a double, so the last parsable value wins and
     * values that fail to parse are skipped. With no such layer, no cursor or no match, the result
     * is 0.
     */
    private double setNowMachinePoint() {
        int layerIndex = MainActivity.map.GetLayerIndex("RefMP_point");
        double h = 0;

        if (layerIndex != -1) {
            FeatureDataSet fds = (FeatureDataSet) MainActivity.map.GetLayer(layerIndex).GetDataSet();

            QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");

            FeatureCursor cursor = fds.Search(qf, null);

            if(cursor != null){
                // The cursor is rewound with MoveFirst and then advanced with MoveNext until it
                // yields null.
                cursor.MoveFirst();
                Feature f = cursor.MoveNext();
                while(f != null){
                    try{
                        // Field index 5 is positional, so any change to the layer's field order
                        // changes what is read here.
                        h = Double.valueOf(f.GetFieldValue(5).GetAsString());
                    }catch(Exception e){}

                    f = cursor.MoveNext();
                }

            }
        }

        Constants.DeviceH = h;
        return h;
    }

    /**
     * Returns true only for a job that opened with all its layers intact. It returns false, after
     * a toast, when no row is selected, the job is already open, or the folder or its .gmf file is
     * missing. It also returns false for a damaged job, whose open then continues in dialog
     * handlers. Once the folder is found the map layers are already removed, and once the .gmf is
     * found the settings already point at the new job, even if false follows.
     */
    private Boolean openJob() {
        if (SelectedItem == -1) {
            Toast.makeText(getActivity(), R.string.SELECT_JOB, Toast.LENGTH_LONG).show();
            return false;
        } else {
            final String openningJobName = mJobInfoArrayList.get(SelectedItem).GetJobName();
            if (Constants.CurrentSettings.getOpenedJob().equals(openningJobName)) {
                Toast.makeText(getActivity(), R.string.ALREADY_OPEN, Toast.LENGTH_LONG).show();
                return false;
            } else {
                final File jobPath = new File(Constants.JOB_DIRECTORY + "/" + openningJobName);
                final String previousJobName = Constants.CurrentSettings.getOpenedJob();

                if (jobPath.exists()) {
                    // The count is read once and index 0 is removed on each pass, so a layer list
                    // that shrinks by one per call ends empty. Removing at index i instead would
                    // skip every other layer as the indices shift.
                    int layerCount = MainActivity.map.GetLayerCount();
                    for (int i = 0; i < layerCount; i++) {
                        MainActivity.map.RemoveLayer(0);
                    }

                    File settingFile = new File(jobPath.getPath() + "/" + openningJobName + ".gmf");
                    if (settingFile.exists()) {
                        // From here on, Constants.CurrentSettings reflects the new job, and
                        // getLayers below returns that job's layer list.
                        Constants.CurrentSettings.openJob(openningJobName, settingFile.getPath());
                        // Records this job as the last one used on the current device. Any failure
                        // is ignored so it cannot block the open.
                        try {
                            HashMap<String, Object> params = new HashMap<>();
                            HashMap<String, String> where = new HashMap<>();

                            where.put("device", Constants._Device);
                            params.put("lastjob", openningJobName);
                            DatabaseHelper.updateTable("SmartTopoDB", params, where);

                        } catch (Exception e) {

                        }
                        //job 정상 여부 체크
                        HashMap<String, HashSet<String>> jobFileSet = new  HashMap<String, HashSet<String>>();
                        File files[] = jobPath.listFiles();
                        for (File tmp : files) {
                            String fileName = tmp.getName();
                            if (fileName.endsWith(".shp")||fileName.endsWith(".dbf")||fileName.endsWith(".shx")) {
                                String jobFileName = fileName.substring(0, fileName.lastIndexOf('.'));
                                String jobFileNameExtension = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length());
                                HashSet<String> tmpHash = jobFileSet.get(jobFileName);
                                if(tmpHash==null){
                                    tmpHash = new HashSet<>();
                                    tmpHash.add(jobFileNameExtension);
                                }else{
                                    tmpHash.add(jobFileNameExtension);
                                }

                                jobFileSet.put(jobFileName, tmpHash);
                            }
                        }


                        // A configured layer is kept only when its name has all three parts (set
                        // size 3). Each layer name equals at most one key, so newLayers gets at
                        // most one entry per configured layer and can only be equal in length or
                        // shorter.
                        ArrayList<String> layers = Constants.CurrentSettings.getLayers();

                        final ArrayList<String> newLayers = new ArrayList<>();
                        for (int i = 0; i < layers.size(); i++) {
                            String tmpLayerName = layers.get(i);
                            Set<String> keySet = jobFileSet.keySet();
                            for(String ele:keySet){
                                HashSet<String> hs = jobFileSet.get(ele);
                                if(hs != null && tmpLayerName.equals(ele) && hs.size() == 3){
                                    newLayers.add(tmpLayerName);
                                }
                            }
                        }

                        // If any configured layer lost a part, the job counts as damaged. A dialog
                        // is shown and false is returned right away. The real open then continues
                        // only through the "Yes" path, after the layer list has been cut down to
                        // newLayers; "No" opens the previous job again.
                        if (layers.size() > newLayers.size()) {
                            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                            adb.setMessage(R.string.DAMAGED_JOB);
                            // "Yes" first copies the whole job folder to "<job>_backup"; if that
                            // copy throws, a toast is shown and nothing else changes. Only after a
                            // good backup is the layer list cut down to newLayers, and a second
                            // dialog's Commit button finishes the open.
                            adb.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // An existing backup folder is reused, and files of the same
                                    // name inside it are overwritten by backupJob.
                                    File backupJobPath = new File(Constants.JOB_DIRECTORY + "/" + openningJobName + "_backup");

                                    try {
                                        backupJob(jobPath, backupJobPath);
                                    } catch (IOException e) {
                                        Toast.makeText(getActivity(), R.string.BACKUP_JOB_FAIL, Toast.LENGTH_LONG).show();
                                        e.printStackTrace();
                                        return;
                                    }

                                    Constants.CurrentSettings.setLayers(newLayers, true);
                                    AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                                    adb.setMessage(R.string.BACKUP_JOB_SUCCESS);
                                    adb.setPositiveButton(R.string.Commit, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            // Commit repeats the success steps of openJob and the
                                            // map rebuild of onClick: geoid, calibration settings,
                                            // web map, background maps, the reduced layer list,
                                            // device height, leaving the screen and the title. It
                                            // does not set the error log file or run the
                                            // calibration edit passes that onClick runs.
                                            String geoidValue = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
                                            if(!geoidValue.equals("")) {
                                                MainActivity.GL.OpenGeoidFile(geoidValue);
                                            }
                                            JobOpenCalibrationSetting(openningJobName);

                                            Toast.makeText(getActivity(), openningJobName + getString(R.string.OPEN_SUCCESS), Toast.LENGTH_LONG).show();
                                            //네이버 맵 처리
                                            if(Constants.CurrentSettings.getNaverMapUsed()&&Constants.COORDINATE_VALUE!=12&&Constants.COORDINATE_VALUE!=13) {
                                                int error= FunctionClass.AddNaverMap(Constants.CurrentSettings.getNaverMapStyle(), webMapDataSource, MainActivity.map,Constants.CurrentSettings.applyCoordSystem());
                                                switch (error) {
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
                                                if(Constants.CurrentSettings.getCoordSystem()==0){
                                                    InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY(), "NaverMap");
                                                }else if(Constants.CurrentSettings.getCoordSystem()==2){
                                                    InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(), "NaverMap");
                                                }
                                            }
                                            //backgroundmap 처리
                                            for(int i=0; i<Constants.CurrentSettings.getBgMapList().size(); i++){
                                                String layername=(String) Constants.CurrentSettings.getBgMapList().get(i);
                                                if(layername.contains("Road")||layername.contains("Offset")){
                                                    layername=layername+".shp";
                                                }
                                                FunctionClass.AddLayerByMapName(layername, true,layername.contains("Road")||layername.contains("Offset"));
                                            }
                                            //레이어 처리
                                            for(int i=0; i<Constants.CurrentSettings.getLayers().size(); i++){
                                                FunctionClass.AddLayerByMapName(Constants.CurrentSettings.getLayers().get(i)+".shp", false, false);
                                            }
                                            MainActivity.mCustomActionBar.setTotalCount(setNowMachinePoint(), 0);
                                            getActivity().onBackPressed();
                                            MainActivity.setOpenedJobTitle();

                                            dialogInterface.cancel();
                                        }
                                    });
                                    adb.create().show();
                                }
                            });
                            adb.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                    // The map and settings already moved to this job: "No" opens the
                                    // previous job again through the open button's own path.
                                    for (int j = 0; j < mJobInfoArrayList.size(); j++) {
                                        // If previousJobName is not in the list, SelectedItem
                                        // keeps the index of the job just opened, and the reopen
                                        // stops at the already-open check with a toast.
                                        if (mJobInfoArrayList.get(j).GetJobName().equals(previousJobName)) SelectedItem = j;
                                    }
                                    // Calls the button handler directly, so the whole open
                                    // sequence runs again for the previous job, including
                                    // openJob's checks and dialogs.
                                    JobOpenFragment.this.onClick(btn_JobOpen);
                                }
                            });
                            adb.create().show();
                            return false;
                        }


                        // The geoid file is opened only when setConstantsGeoidModel returns a
                        // non-empty name. Calibration is applied after it, and returning true
                        // hands the map rebuild to onClick.
                        String value = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
                        if(!value.equals("")) {
                            MainActivity.GL.OpenGeoidFile(value);
                        }
                        JobOpenCalibrationSetting(openningJobName);
                        Toast.makeText(getActivity(), openningJobName + getString(R.string.OPEN_SUCCESS), Toast.LENGTH_LONG).show();

                        return true;
                    } else {
                        Toast.makeText(getActivity(), R.string.FIND_SETTING_FILE_FAILED, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), openningJobName + " " + getString(R.string.JOB_IS_NOT_EXISTS), Toast.LENGTH_LONG).show();
                }
            }
        }

        return false;
    }
    /**
     * Applies the opened job's calibration settings; it is static and reads only
     * Constants.CurrentSettings and the file system. COORDINATE_VALUE is computed before
     * PreCalibrationCheck and again at the end, after the calibration info is saved. When
     * conversion is on but the calibration file is in neither the calibration folder nor the job
     * folder, calibration is switched off and cleared. The method then returns early and keeps the
     * first COORDINATE_VALUE.
     */
    public static void JobOpenCalibrationSetting(String openningJobName){


        Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();

        CalibrationActivity.PreCalibrationCheck();

        String isConvert = Constants.CurrentSettings.getCalibrationInfo().getIsConvert();
        if (isConvert.equals("true")) {
            File calibration = new File(Constants.CALIBRATION_DIRECTORY + "/" + Constants.CurrentSettings.getCalibrationName());
            //if there isn't the Calibration file in Calibration folder then finding in job folder.
            if (!calibration.isFile()) {
                // A calibration file kept in the job folder is copied into the calibration folder
                // so the load below can find it there.
                calibration = new File(Constants.JOB_DIRECTORY + "/" + openningJobName + "/" + Constants.CurrentSettings.getCalibrationName());
                if (calibration.isFile()) {
                    FunctionClass.copyFile(calibration, Constants.CALIBRATION_DIRECTORY + "/" + Constants.CurrentSettings.getCalibrationName());
                } else {
                    MainActivity.calibrationApply = false;
                    MainActivity.calibElement = new CalibrationElement();
                    Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(), true);
                    Constants.CurrentSettings.setCalibrationName("", true);
                    return;
                }
            }
        }

        // The calibration file is loaded from SmartTopo/Calibration on external storage; this path
        // is built here independently of the CALIBRATION_DIRECTORY used above. The lookup above
        // needs isConvert to equal "true" exactly, while the test below ignores case, so "TRUE"
        // skips the lookup but still loads the file.
        final String SDcardDirectory = Environment.getExternalStorageDirectory() + "";
        String calibrationPath = SDcardDirectory + "/SmartTopo/Calibration/" + Constants.CurrentSettings.getCalibrationName();
        if (isConvert.equalsIgnoreCase("true")) {
            MainActivity.calibrationApply = true;
            MainActivity.calibElement = CalibrationActivity.SetCalibrationWithFile(calibrationPath);
        } else {
            MainActivity.calibrationApply = false;
        }

        // Saves a CalibrationInfo built from the current calibElement; when conversion is off,
        // calibElement is whatever MainActivity already held. The name is written back with its
        // own value and is also recorded as the recent calibration.
        Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(MainActivity.calibElement, isConvert), true);
        Constants.CurrentSettings.setCalibrationName(Constants.CurrentSettings.getCalibrationName(), true);
        Constants.CurrentSettings.setRecentCalibrationName(Constants.CurrentSettings.getCalibrationName(), true);

        Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();

    }

    /**
     * Copies a file or a whole folder tree. A file is copied in 1024-byte chunks. A folder is
     * created if absent (one level only, so its parent must exist), and each child is copied by a
     * recursive call. Any IOException propagates to the caller.
     */
    private void backupJob(File jobFile, File backupFile) throws IOException {
        if (!jobFile.isDirectory()) {
            InputStream in = new FileInputStream(jobFile);
            OutputStream out = new FileOutputStream(backupFile);

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of file, and a FileInputStream blocks rather than returning
            // 0, so the loop ends only at the end of the file.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            System.out.println("File copied from " + jobFile + " to " + backupFile);
        } else {
            // An existing destination folder is reused, and files inside it are overwritten
            // because FileOutputStream truncates them.
            if (!backupFile.exists()) {
                backupFile.mkdir();
                System.out.println("Directory copied from "
                        + jobFile + "  to " + backupFile);
            }

            String files[] = jobFile.list();
            for (String file : files) {
                File srcFile = new File(jobFile, file);
                File destFile = new File(backupFile, file);
                backupJob(srcFile, destFile);
            }
        }
    }

    /**
     * Expects the named layer to be on the map already; it is called only after the web map has
     * been added.
     */
    private void InitOffsetMap(double x, double y, String layerName) {
        int ResultLayerindex = MainActivity.map.GetLayerIndex(layerName);

        MainActivity.map.GetLayer(ResultLayerindex).GetDataSet().SetOffset(x, y);
    }

    /**
     * Checks every entry name before extracting anything. Each name is resolved against destPath,
     * and its canonical path must be destPath itself or lie under it. An entry such as "../x"
     * makes the method throw before any file is written. A null header list goes straight to
     * extractAll.
     */
    private static void extractWithinFolder(ZipFile zip, String destPath) throws Exception {
        String base = new File(destPath).getCanonicalPath();
        List headers = zip.getFileHeaders();
        if (headers != null) {
            for (Object o : headers) {
                String name = ((FileHeader) o).getFileName();
                String target = new File(destPath, name).getCanonicalPath();
                if (!target.equals(base) && !target.startsWith(base + File.separator)) {
                    throw new IOException("Entry outside target folder: " + name);
                }
            }
        }
        zip.extractAll(destPath);
    }

    /**
     * Imports each job zip listed in file_count2, which holds indices into ResultFile2. Each zip
     * is extracted into its own folder under SmartTopo/Jobs. Nested UserFile.zip and Road.zip are
     * then unpacked, their stake-out and road files are copied into the shared folders, and the
     * temporary folders and nested zips are removed. One try wraps the whole loop, so the first
     * failure stops the remaining zips. The task still reports true and always reloads the job
     * list.
     */
    private class unziptask extends AsyncTask<Void, Void, Boolean> {

        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.File_Search_ing));
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                for (int i = 0; file_count2.size() > i; i++) {
                    // split takes a regular expression, so the dot matches any character. For
                    // "Site.zip" the first part is "Site", which is used as the job folder name.
                    String[] jobnames = ResultFile2.get(file_count2.get(i)).getName().split(".zip");
                    ZipFile zipFile = new ZipFile(ResultFile2.get(file_count2.get(i)).getAbsolutePath());
                    // The nested archives are looked up under JOB_DIRECTORY, while extraction uses
                    // the external-storage SmartTopo/Jobs path, so their exists checks pass only
                    // when both name the same folder. The ZipFile objects are made before
                    // extraction, and the file check happens after it.
                    ZipFile UserFile = new ZipFile(Constants.JOB_DIRECTORY + "/" + jobnames[0] + "/UserFile.zip");
                    ZipFile Road = new ZipFile(Constants.JOB_DIRECTORY + "/" + jobnames[0] + "/Road.zip");

                    // Entry names in these archives are decoded as EUC-KR so that Korean file
                    // names come out correctly.
                    zipFile.setFileNameCharset("EUC-KR");
                    UserFile.setFileNameCharset("EUC-KR");
                    Road.setFileNameCharset("EUC-KR");

                    extractWithinFolder(zipFile, Environment.getExternalStorageDirectory() + "/SmartTopo/Jobs/" + jobnames[0]);
                    if (UserFile.getFile().exists()) {
                        extractWithinFolder(UserFile, Environment.getExternalStorageDirectory() + "/SmartTopo/Jobs/" + jobnames[0] + "/UserFile");
                    }
                    if (Road.getFile().exists()) {
                        extractWithinFolder(Road, Environment.getExternalStorageDirectory() + "/SmartTopo/Jobs/" + jobnames[0] + "/Road");
                    }


                    File RoadFile = new File(Environment.getExternalStorageDirectory() + "/SmartTopo/Jobs/" + jobnames[0] + "/Road/");
                    File UserFiles = new File(Environment.getExternalStorageDirectory() + "/SmartTopo/Jobs/" + jobnames[0] + "/UserFile/");
                    File[] RoadList = RoadFile.listFiles();
                    UserFiles.listFiles();

                    String RoadPath = Constants.ROAD_DIRECTORY + "/";
                    String UserFilePath = Constants.USERFILE_DIRECTORY + "/";

                    String Userfiletmp= Constants.JOB_DIRECTORY + "/" + jobnames[0] + "/UserFile/";
                    String Roadtmp= Constants.JOB_DIRECTORY + "/" + jobnames[0] + "/Road/";

                    // Each of the three stake-out parts (<job>_StakeOutList_point with .shp, .shx
                    // and .dbf) replaces any copy of the same name in USERFILE_DIRECTORY.
                    File shptmp=new File(Userfiletmp+jobnames[0]+"_StakeOutList_point.shp");
                    File tmpfile=new File(UserFilePath+"/"+jobnames[0]+"_StakeOutList_point.shp");
                    if(tmpfile.exists())
                        tmpfile.delete();
                    FunctionClass.copyFile(shptmp,UserFilePath+"/"+jobnames[0]+"_StakeOutList_point.shp");

                    shptmp=new File(Userfiletmp+jobnames[0]+"_StakeOutList_point.shx");
                    tmpfile=new File(UserFilePath+"/"+jobnames[0]+"_StakeOutList_point.shx");
                    if(tmpfile.exists())
                        tmpfile.delete();
                    FunctionClass.copyFile(shptmp,UserFilePath+"/"+jobnames[0]+"_StakeOutList_point.shx");

                    shptmp=new File(Userfiletmp+jobnames[0]+"_StakeOutList_point.dbf");
                    tmpfile=new File(UserFilePath+"/"+jobnames[0]+"_StakeOutList_point.dbf");
                    if(tmpfile.exists())
                        tmpfile.delete();
                    FunctionClass.copyFile(shptmp,UserFilePath+"/"+jobnames[0]+"_StakeOutList_point.dbf");

                    // Every file from the unpacked Road folder is copied into ROAD_DIRECTORY.
                    if (RoadList != null) {
                        for (int z = 0; RoadList.length > z; z++) {
                            File copyfile = new File(Roadtmp + RoadList[z].getName());
                            FunctionClass.copyFile(copyfile, RoadPath + "/" + RoadList[z].getName());
                        }
                    }

                    // The unpacked folders and nested zips are removed only after their contents
                    // are copied, which leaves just the job's own files in its folder.
                    if (UserFiles.exists())
                        FunctionClass.deleteAllFiles(UserFiles.getAbsolutePath());
                    if (RoadFile.exists())
                        FunctionClass.deleteAllFiles(RoadFile.getAbsolutePath());

                    File Userfilezip = new File(UserFile.getFile().getAbsolutePath());
                    File Roadzip = new File(Road.getFile().getAbsolutePath());

                    if (Userfilezip.exists())
                        Userfilezip.delete();
                    if (Roadzip.exists())
                        Roadzip.delete();

                }
            } catch (Exception e) {

            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Dismisses the progress dialog first, then reloads the list, which shows its own
            // progress dialog.
            pDlg.dismiss();
            new LoadJobInfoTask().execute();

        }
    }

    /**
     * Dialog that asks which jxl import mode to use. The radio choice sets getchoice_value, which
     * ReadJxl passes to Read_JXL. OK starts ReadJxl and closes the dialog; the other two buttons
     * only close it.
     */
    private class jxl_getDialog2 extends Dialog implements View.OnClickListener {
        public static final String TAG = "JXLGET";

        CustomButton btn_get_no, btn_get_ok;
        ImageButton btn_close;

        private RadioGroup radioGroup;

        public jxl_getDialog2(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.get_jxl_dlg);

            InitView();
        }

        public void InitView() {
            TextView tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText(R.string.jxl_get_info);
            RadioButton radio_all = (RadioButton) findViewById(R.id.radio_all);
            RadioButton radio_cal = (RadioButton) findViewById(R.id.radio_cal);
            radioGroup = (RadioGroup) findViewById(R.id.rdg_jxl);
            radio_all.setChecked(true);

            btn_get_no = (CustomButton) findViewById(R.id.btn_get_no);
            btn_get_ok = (CustomButton) findViewById(R.id.btn_get_ok);

            btn_close = (ImageButton) findViewById(R.id.btn_close);

            btn_get_no.setOnClickListener(this);
            btn_get_ok.setOnClickListener(this);
            btn_close.setOnClickListener(this);

            // Reset to match radio_all, which is checked by default, so an earlier choice does not
            // carry over.
            getchoice_value = false;
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    RadioButton radio = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    // The mode comes from the checked button's position among the group's
                    // children. The first child gives false, the second gives true, and any other
                    // position leaves the value unchanged.
                    final int input = radioGroup.indexOfChild(radio);

                    switch (input) {
                        case 0:
                            getchoice_value = false;
                            break;
                        case 1:
                            getchoice_value = true;
                            break;
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_get_ok:
                    new ReadJxl().execute();
                    dismiss();
                    break;
                case R.id.btn_get_no:
                    dismiss();
                    break;
                case R.id.btn_close:
                    dismiss();
                    break;
            }
        }
    }

    /**
     * DialogFragment form of the same jxl mode choice, with the same layout and the same
     * getchoice_value rules. It always registers under its own TAG, whatever tag is passed to
     * show.
     */
    private class jxl_getDialog extends CustomDialogFragment {
        public static final String TAG = "JXLGET";
        RadioButton radio_all, radio_cal;
        Dialog mDlg;

        CustomButton btn_get_no, btn_get_ok;
        ImageButton btn_close;

        private RadioGroup radioGroup;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            mDlg = new Dialog(getActivity());

            WindowManager.LayoutParams lp = mDlg.getWindow().getAttributes();

            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            mDlg.getWindow().setAttributes(lp);
            mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
            mDlg.setContentView(R.layout.get_jxl_dlg);

            TextView tv_title = (TextView) mDlg.findViewById(R.id.tv_title);
            tv_title.setText(R.string.jxl_get_info);
            radio_all = (RadioButton) mDlg.findViewById(R.id.radio_all);
            radio_cal = (RadioButton) mDlg.findViewById(R.id.radio_cal);
            radioGroup = (RadioGroup) mDlg.findViewById(R.id.rdg_jxl);
            radio_all.setChecked(true);

            btn_get_no = (CustomButton) mDlg.findViewById(R.id.btn_get_no);
            btn_get_ok = (CustomButton) mDlg.findViewById(R.id.btn_get_ok);

            btn_close = (ImageButton) mDlg.findViewById(R.id.btn_close);

            btn_get_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDlg.dismiss();
                }
            });

            btn_get_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ReadJxl().execute();
                    mDlg.dismiss();
                }
            });

            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDlg.dismiss();
                }
            });
            getchoice_value = false;
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    RadioButton radio = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    final int input = radioGroup.indexOfChild(radio);

                    switch (input) {
                        case 0:
                            getchoice_value = false;
                            break;
                        case 1:
                            getchoice_value = true;
                            break;
                    }
                }
            });
            return mDlg;
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            super.show(manager, TAG);
        }
    }

    /**
     * jxl import mode, set by the mode dialogs and read by ReadJxl on its worker thread. False is
     * the default, matching the first radio button.
     */
    public boolean getchoice_value = false;

    /**
     * Shows the search results in ResultFile2 and starts the import of the picked entry; with
     * single choice mode, at most one row is checked. For a zip, its index goes into file_count2
     * and unziptask imports it. For a jxl, its index goes into file_count, this dialog closes and
     * the mode dialog opens.
     */
    class JobSelectDialog extends Dialog implements View.OnClickListener, View.OnLongClickListener {

        File_list_Adapter2 Adapter2;

        public JobSelectDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.search_job_list);

            InitView();

        }

        private void InitView() {
            tv_title2 = (TextView) findViewById(R.id.tv_title);

            btn_Add_Jobs = (CustomButton) findViewById(R.id.btn_Add_Jobs);
            btn_Add_Jobs.setOnClickListener(this);

            btn_Exit_Jobs = (CustomButton) findViewById(R.id.btn_Exit_Jobs);
            btn_Exit_Jobs.setOnClickListener(this);


            file_list2 = (ListView) findViewById(R.id.file_list);
            // Binds to the ResultFile2 list as it stands when the dialog is made. SearchJobandJxl
            // replaces that field before making this dialog, so the two match.
            Adapter2 = new File_list_Adapter2(getActivity(), 0, ResultFile2);
            Adapter2.notifyDataSetChanged();
            file_list2.setAdapter(Adapter2);
            file_list2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            tv_title2.setText(R.string.Job_Search_Result);

            // The checkbox mirrors isItemChecked, so a tap flips the row's check.
            file_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CheckBox check_file = (CheckBox) view.findViewById(R.id.chk_multifile);
                    file_list2.setItemChecked(position, (!check_file.isChecked()));
                    Adapter2.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void onClick(View view) {
            view.requestFocus();
            switch (view.getId()) {
                case R.id.btn_Add_Jobs:
                    // file_count is replaced up front because the jxl path below adds to it. When
                    // nothing is checked, the toast shows and the switch is left.
                    if (file_list2.getCheckedItemPositions().size() > 0) {
                        file_count = new ArrayList<Integer>();
                    } else {
                        Toast.makeText(getActivity(), R.string.File_not_choice, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    int file_choice_count;
                    file_choice_count=-1;
                    // file_choice_count ends at the last checked position, and that file's name
                    // decides which confirmation message is shown.
                    if (file_list2.getCheckedItemPositions().size() > 0) {
                        file_count2 = new ArrayList<Integer>();
                        for (int z = 0; z < file_list2.getCheckedItemPositions().size(); z++) {
                            int idx = file_list2.getCheckedItemPositions().keyAt(z);
                            if (file_list2.getCheckedItemPositions().get(idx)) {
                                file_choice_count=idx;
                            }
                        }
                        }

                    // ".jxl" anywhere in the name picks the jxl message, which names the file;
                    // every other case uses the general job copy message.
                    if(ResultFile2.get(file_choice_count).getName().contains(".jxl")){

                        String message1=getActivity().getResources().getString(R.string.jxl_getcopy_message1);
                        String message2=getActivity().getResources().getString(R.string.jxl_getcopy_message2);
                        message1  += " '"+ ResultFile2.get(file_choice_count).getName()+"' \n"+ message2 ;
                        final Context context = getActivity();
                        final Dialog dialog = new Dialog(context);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.custom_dialog, null);
                        TextView txt_main = (TextView) v.findViewById(R.id.txt_main);
                        txt_main.setText(message1);

                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText(R.string.job_copy);

                        CustomButton btn_yes = (CustomButton) v.findViewById(R.id.btn_yes);
                        btn_yes.setText(R.string.Ok);
                        CustomButton btn_no = (CustomButton) v.findViewById(R.id.btn_no);
                        ImageButton btn_close = (ImageButton)v.findViewById(R.id.btn_close);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
                        dialog.setCanceledOnTouchOutside(false);

                        dialog.setContentView(v);

                        btn_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();

                            }
                        });

                        btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // file_count2 is replaced first, so earlier selections are not
                                // imported again. For each checked row, a zip gets its index added
                                // and starts its own unziptask, which walks all of file_count2 as
                                // it stands. A jxl closes this dialog and opens the mode dialog,
                                // and any other file is neither imported nor opened.
                                if (file_list2.getCheckedItemPositions().size() > 0) {
                                    file_count2 = new ArrayList<Integer>();
                                    for (int z = 0; z < file_list2.getCheckedItemPositions().size(); z++) {
                                        int idx = file_list2.getCheckedItemPositions().keyAt(z);
                                        if (file_list2.getCheckedItemPositions().get(idx)) {
                                            if( ResultFile2.get(idx).getName().contains(".zip")){
                                                file_count2.add(idx);
                                                Environment.getExternalStorageDirectory().getAbsolutePath();

                                                try {
                                                    new unziptask().execute();

                                                } catch (Exception e) {
                                                    Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT);
                                                }

                                            }
                                            else if( ResultFile2.get(idx).getName().contains(".jxl")){
                                                try{

                                                    file_count.add(idx);
                                                    JobSelectDialog.this.dismiss();
                                                    ShowjxlDialog();
                                                }catch (Exception e){

                                                }

                                            }else{
                                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.jxl_getcopy_error),Toast.LENGTH_SHORT);
                                            }
                                        }
                                    }
                                }
                                dialog.dismiss();
                            }
                        });

                        btn_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();

                    }else{
                        String message="";
                        message =getActivity().getResources().getString(R.string.Job_copy_message);

                        final Context context = getActivity();
                        final Dialog dialog = new Dialog(context);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.custom_dialog, null);
                        TextView txt_main = (TextView) v.findViewById(R.id.txt_main);
                        txt_main.setText(message);

                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText(R.string.job_copy);

                        CustomButton btn_yes = (CustomButton) v.findViewById(R.id.btn_yes);
                        btn_yes.setText(R.string.Ok);
                        CustomButton btn_no = (CustomButton) v.findViewById(R.id.btn_no);
                        ImageButton btn_close = (ImageButton)v.findViewById(R.id.btn_close);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
                        dialog.setCanceledOnTouchOutside(false);

                        dialog.setContentView(v);

                        btn_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();

                            }
                        });


                        btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (file_list2.getCheckedItemPositions().size() > 0) {
                                    file_count2 = new ArrayList<Integer>();
                                    for (int z = 0; z < file_list2.getCheckedItemPositions().size(); z++) {
                                        int idx = file_list2.getCheckedItemPositions().keyAt(z);
                                        if (file_list2.getCheckedItemPositions().get(idx)) {
                                            if(ResultFile2.get(idx).getName().contains(".zip")) {
                                                file_count2.add(idx);

                                                Environment.getExternalStorageDirectory().getAbsolutePath();

                                                try {
                                                    new unziptask().execute();
                                                } catch (Exception e) {
                                                    Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT);
                                                }
                                            }else if(ResultFile2.get(idx).getName().contains(".jxl")){
                                                try{
                                                    file_count.add(idx);
                                                    JobSelectDialog.this.dismiss();
                                                    ShowjxlDialog();
                                                }catch (Exception e){

                                                }
                                            }else{
                                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.jxl_getcopy_error),Toast.LENGTH_SHORT);
                                            }
                                        }
                                    }
                                }

                                dialog.dismiss();
                            }
                        });

                        btn_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();
                    }


                    break;

                // Only Exit closes the dialog directly. Add leaves it open, so the result list
                // stays visible until a task closes it through jobsel.
                case R.id.btn_Exit_Jobs:
                    dismiss();

            }


        }

        @Override
        public boolean onLongClick(View view) {
            return false;
        }

        /**
         * Extracts a zip with java.util.zip into path. Entry names are appended to path directly,
         * so path must end with a separator. Each entry's canonical path must lie strictly under
         * path; otherwise an IOException is thrown and false is returned. Data is copied in
         * 1024-byte reads.
         */
        private boolean unpackZip(String path, String zipname) {
            InputStream is;
            ZipInputStream zis;
            try {
                String filename;
                is = new FileInputStream(path + zipname);
                zis = new ZipInputStream(new BufferedInputStream(is));
                ZipEntry ze;
                byte[] buffer = new byte[1024];
                int count;

                while ((ze = zis.getNextEntry()) != null) {

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    // zapis do souboru
                    filename = ze.getName();

                    File outFile = new File(path + filename);
                    if (!outFile.getCanonicalPath().startsWith(new File(path).getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry outside target folder: " + filename);
                    }

                    FileOutputStream fout = new FileOutputStream(outFile);

                    // cteni zipu a zapis
                    while ((count = zis.read(buffer)) != -1) {
                        baos.write(buffer, 0, count);
                        byte[] bytes = baos.toByteArray();
                        fout.write(bytes);
                        baos.reset();
                    }

                    fout.close();
                    zis.closeEntry();
                }

                zis.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }
    }

    /**
     * Opens the jxl mode dialog on the UI thread. Nothing happens if the fragment has no activity,
     * and errors are ignored.
     */
    public void ShowjxlDialog() {

        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                try{

                    jxl_getDialog2 fr = new jxl_getDialog2(getActivity());

                   fr.show();
                }catch(Exception e){
                    e.getMessage();
                }
            }
        });

    }

    public void TargetSetting(String TargetName, double elevation) {

    }
    /**
     * Reads every jxl file whose index is in file_count, resolved against ResultFile2. The result
     * and flags come from Read_JXL's static fields after each Read, so with several files the last
     * file's values decide. onPostExecute reports in priority order: same job, then coordinate
     * error, then success (which reloads the list), then failure.
     */
    public class ReadJxl extends AsyncTask<Void, Void, Boolean> {
        boolean check_samejob=false;
        boolean check_coordinateerror=false;
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.Jxl_loading));
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            Boolean result=false;
            for (int z = 0; z < file_count.size(); z++) {
                File tmpf = ResultFile2.get(file_count.get(z));
                String jxl_name = tmpf.getName();
                String jxl_path=tmpf.getPath();
                try{
                    // getchoice_value is read here, on the worker thread, after the mode dialog
                    // has set it.
                    Read_JXL JXL = new Read_JXL( jxl_path, jxl_name, getchoice_value);
                    JXL.Read();
                    result = Read_JXL.result;
                    check_samejob = Read_JXL.Samejobchck;
                    check_coordinateerror = Read_JXL.coordinateerror;
                }catch(Exception e){
                    result = false;
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
             if(check_samejob){
                Toast.makeText(getActivity(), R.string.OPEN_Jxl_same_error, Toast.LENGTH_SHORT).show();
            }else if(check_coordinateerror){
                Toast.makeText(getActivity(), R.string.OPEN_Jxl_coord_error, Toast.LENGTH_SHORT).show();
            }else if (result){
                new LoadJobInfoTask().execute();
                Toast.makeText(getActivity(), R.string.OPEN_Jxl_SUCESS, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getActivity(), R.string.OPEN_Jxl_FAIL, Toast.LENGTH_SHORT).show();
            }
            // jobsel may be null or already closed; the try covers both cases.
            try{
                jobsel.dismiss();
            }catch (Exception e){
            }
            pDlg.dismiss();
        }
    }


    /**
     * Rebuilds the job list from the subfolders of JOB_DIRECTORY. Each folder's time is its .gmf
     * file's last-modified time when that file exists, else the folder's own time. Times are
     * formatted as "yyyy-MM-dd HH:mm" and sorted newest first. A missing job folder gives an empty
     * list and still succeeds, so the displayed list is cleared. An exception leaves the displayed
     * list as it was and shows a toast.
     */
    private class LoadJobInfoTask extends AsyncTask<Void, Void, Boolean> {

        ProgressDialog pDlg;
        ArrayList<JobInfoClass> mTemp = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset here as well as at its declaration, so the worker always starts from an empty
            // list.
            mTemp = new ArrayList<>();
            pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.LOAD_JOB) + "...");
        }

        @Override
        protected Boolean doInBackground(Void... param) {
            try{
                // The shared list is replaced and the adapter notified only in onPostExecute, on
                // the UI thread.

                File JobFolder = new File(Constants.JOB_DIRECTORY);
                if (JobFolder.exists()) {
                    File JobArray[] = JobFolder.listFiles();

                    // The fields are fixed-width and zero-padded from year down to minute, so text
                    // order matches time order, which compareByDate relies on. On the same day,
                    // "09:30" sorts before "18:00".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA);
                    for (int j = 0; j < JobArray.length; j++) {
                        File tmp = JobArray[j];

                        if (tmp.isDirectory()) {
                            Date lastModDate = new Date(tmp.lastModified());
                            // The settings file is expected at <job>/<job>.gmf, the same path
                            // openJob checks.
                            String jobDirectory = tmp.getPath() + "/" + tmp.getName() + ".gmf";
                            File mgfFile = new File(jobDirectory);
                            if(mgfFile.exists()) {
                                lastModDate = new Date(mgfFile.lastModified());
                            }
                            JobInfoClass mJobInfo = new JobInfoClass(tmp.getName(), sdf.format(lastModDate));

                            mTemp.add(mJobInfo);
                        }
                    }

                    Collections.sort(mTemp, new compareByDate());
                }


            }catch(Exception e){
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                // The shared list is refilled in place so the adapter keeps its reference to it.
                mJobInfoArrayList.clear();
                mJobInfoArrayList.addAll(mTemp);
                mJobListAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), R.string.OPEN_JOB_FAIL, Toast.LENGTH_SHORT).show();
            }

            try{
                jobsel.dismiss();
            }catch (Exception e){

            }

            pDlg.dismiss();
        }
    }

    /**
     * Draws the job rows over the shared list. Each row's radio button and background follow the
     * ListView's checked state. The delete button shows only on the checked row, and only after a
     * long press. getItemId returns 0 for every row, so row ids carry no meaning.
     */
    private class JobListAdapter extends ArrayAdapter<JobInfoClass> {
        ArrayList<JobInfoClass> mItems;

        public JobListAdapter(Context context, int textViewResourceId, List<JobInfoClass> objects) {
            super(context, textViewResourceId, objects);

            // Keeps the caller's list object, which must be an ArrayList for this cast.
            mItems = (ArrayList<JobInfoClass>) objects;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public JobInfoClass getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.job_list_details, null);

                holder = new ViewHolder();

                holder.radio = (RadioButton) convertView.findViewById(R.id.radio);
                holder.radio.setClickable(false);
                holder.radio.setFocusable(false);

                holder.btn_Job_Delete = (Button) convertView.findViewById(R.id.btn_Job_Delete);
                holder.btn_Job_Delete.setFocusable(false);

                holder.txt_JobName = (TextView) convertView.findViewById(R.id.txt_JobName);
                holder.txt_JobModifiedTime = (TextView) convertView.findViewById(R.id.txt_JobModifiedTime);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Rows are recycled, so all row state is set again on each call.
            holder.radio.setChecked(((ListView)parent).isItemChecked(position));

            if (((ListView)parent).isItemChecked(position)) {
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
                // After a long press, each redraw of the checked row flips its delete button, so a
                // second redraw hides it again. After a short tap the button is always hidden, and
                // a row that is not checked always hides it.
                if(islongclick){
                    if (holder.btn_Job_Delete.getVisibility() == View.VISIBLE) {
                        holder.btn_Job_Delete.setVisibility(View.GONE);
                    } else {
                        holder.btn_Job_Delete.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (holder.btn_Job_Delete.getVisibility() == View.VISIBLE) {
                        holder.btn_Job_Delete.setVisibility(View.GONE);
                    }
                }
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                holder.btn_Job_Delete.setVisibility(View.GONE);
            }

            holder.txt_JobName.setText(mItems.get(position).GetJobName());
            holder.txt_JobModifiedTime.setText(mItems.get(position).GetJobModifiedTime());

            // A new listener is set on every bind, capturing that call's position and parent.
            holder.btn_Job_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Context context = getActivity();
                    final Dialog dialog = new Dialog(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                    View v = inflater.inflate(R.layout.custom_dialog, null);

                    TextView txt_main = (TextView) v.findViewById(R.id.txt_main);
                    txt_main.setText(R.string.Delete_job_message);

                    TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    tv_title.setText(R.string.Delete);

                    CustomButton btn_yes = (CustomButton) v.findViewById(R.id.btn_yes);
                    btn_yes.setText(R.string.Ok);
                    CustomButton btn_no = (CustomButton) v.findViewById(R.id.btn_no);

                    ImageButton btn_close = (ImageButton)v.findViewById(R.id.btn_close);

                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
                    dialog.setCanceledOnTouchOutside(false);

                    dialog.setContentView(v);

                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();

                        }
                    });
                    // The open job cannot be deleted; in that case only a toast shows and the
                    // dialog stays open. Otherwise the folder is removed, the left menu reloads
                    // its job list and the row is unchecked. SelectedItem is also cleared, so
                    // openJob asks for a new selection.
                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String jobName = mItems.get(position).GetJobName();

                            if (Constants.CurrentSettings.getOpenedJob().equals(jobName)) {
                                Toast.makeText(getActivity(), R.string.OPENED_JOB_DELETE_FAIL, Toast.LENGTH_LONG).show();
                            } else {
                                removeJob(jobName, position);
                                // Casts the fragment with id fragment1 to LeftMenuFragment, so
                                // that fragment must be present in the activity.
                                LeftMenuFragment mLeftMenuFragment = (LeftMenuFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment1);
                                mLeftMenuFragment.ReLoadJob();
                                ((ListView)parent).setItemChecked(position, false);
                                SelectedItem = -1;
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        }
                    });

                    btn_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });

                    dialog.show();


                }
            });


            return convertView;
        }
    }

    private class ViewHolder {
        RadioButton radio;
        TextView txt_JobName, txt_JobModifiedTime;
        Button btn_Job_Delete;
    }

    /**
     * Name and formatted time of one job folder, fixed at construction. The name equals the folder
     * name, and the time string is what compareByDate sorts on.
     */
    public static class JobInfoClass {
        String JobName = "";
        String JobModifedTime = "";

        public JobInfoClass(String jobName, String jobModifiedTime) {
            this.JobName = jobName;
            this.JobModifedTime = jobModifiedTime;
        }

        public static JobInfoClass newInstance(String jobName, String jobModifiedTime) {
            JobInfoClass mJobInfo = new JobInfoClass(jobName, jobModifiedTime);

            return mJobInfo;
        }

        public String GetJobName() {
            return JobName;
        }

        public String GetJobModifiedTime() {
            return JobModifedTime;
        }
    }

    public static class compareByDate implements Comparator<JobInfoClass> {
        @Override
        public int compare(JobInfoClass object1, JobInfoClass object2) {
            // Equal strings (the same minute) give 0, and Collections.sort is stable, so such jobs
            // keep their listFiles order.
            int cpr = object1.GetJobModifiedTime().compareTo(object2.GetJobModifiedTime());      //String 의 compareTo 를 활용해서 스트링을 비교한다
            cpr = cpr * (-1);            //이 부분을 빼면 오름차순으로 정렬된다
            return cpr;
        }
    }

    TextView tv_title, tv_title2;
    CustomButton btn_Add_Maps, btn_Exit_Maps, btn_Add_Jobs, btn_Exit_Jobs;

    View view, view2;
    ListView file_list, file_list2;

    /**
     * Import search results: zips that hold a .gmf entry, and jxl files. FileSearch2 and
     * SDFileSearch2 fill it, and SearchJobandJxl replaces it before each search.
     */
    ArrayList<File> ResultFile2 = new ArrayList<File>();
    /**
     * Indices into ResultFile2 of the zips that unziptask imports.
     */
    public ArrayList<Integer> file_count2 = new ArrayList<Integer>();

    /**
     * jxl files found by FileSearch and SDFileSearch and shown by jxlSelectDialog.
     */
    public ArrayList<File> ResultFile = new ArrayList<File>();
    /**
     * Indices of jxl files for ReadJxl, which resolves them against ResultFile2.
     */
    public ArrayList<Integer> file_count = new ArrayList<Integer>();

    /**
     * Set by SearchJobandJxl; ReadJxl and LoadJobInfoTask close it when they finish.
     */
    JobSelectDialog jobsel;

    /**
     * Draws the ResultFile2 rows with a checkbox, name and size. getCount reads the field, not the
     * list given to the constructor, so it follows whichever list the field holds.
     */
    public class File_list_Adapter2 extends ArrayAdapter<File> {
        public File_list_Adapter2(Context context, int layout, List<File> list) {
            super(context, layout, list);
        }

        @Override
        public int getCount() {
            return ResultFile2.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.file_list_adpater2, null);

                holder = new ViewHolder();
                holder.check_file = (CheckBox)convertView.findViewById(R.id.chk_multifile);
                holder.check_file.setFocusable(false);
                holder.check_file.setClickable(false);

                holder.file_name = (TextView)convertView.findViewById(R.id.file_name);
                holder.file_size = (TextView)convertView.findViewById(R.id.file_size);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            holder.check_file.setChecked(
                    ((ListView)parent).isItemChecked(position));

            if (holder.check_file.isChecked())
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
            else
                convertView.setBackgroundColor(Color.TRANSPARENT);

            holder.file_name.setText(ResultFile2.get(position).getName());
            // Above 1024 bytes, the size is shown in whole kilobytes, truncated: 5000 bytes gives
            // 5000/1024 = 4, shown as "4 KB".
            long file_length = ResultFile2.get(position).length();
            String KB="";
            if(file_length>1024){
                KB = String.format("%d KB", file_length/1024);
            }else{
                KB = String.format("%d KB", file_length);
            }

            holder.file_size.setText(KB);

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
            boolean clicked;
            CheckBox check_file;
            TextView file_name, file_size;
        }
    }

    /**
     * Finds the root of a removable storage volume. getExternalFilesDirs returns app folders of
     * the form <volume>/Android/data/<package>/files, so four getParentFile steps reach <volume>.
     * Null entries (volume unavailable) are skipped, and roots whose path contains "emulated" are
     * dropped. The first remaining root is returned, or null when there is none.
     */
    public File external2() {

        File[] dirs = ContextCompat.getExternalFilesDirs(getActivity(), null);
        List<File> results = new ArrayList<>();
        for (File file : dirs)
        {
            if (file != null)
            {
                File file2=file.getParentFile().getParentFile().getParentFile().getParentFile();
                if (!file2.toString().contains("emulated")) {
                    results.add(file2);
                }

            }
        }
        int size = results.size();
        if(size> 0)
            return results.get(0);
        return null;
    }
    /**
     * Walks dir recursively and adds to ResultFile2 every zip with an entry ending in ".gmf" and
     * every file ending in ".jxl". It returns true only when something is found directly in dir;
     * matches in subfolders are added but do not change the result. A folder that cannot be listed
     * returns false, and a zip that fails to open is skipped.
     */
    public boolean FileSearch2(File dir) {

        File listFile[] = dir.listFiles();

        if (listFile == null) {
            return false;
        }

        boolean found = false;

        for (int i = 0; i < listFile.length; i++) {
            if (listFile[i].isDirectory()) {
                FileSearch2(listFile[i]);
            }
            if (listFile[i].getName().endsWith(".zip")) {
                try {

                    ZipFile zip = new ZipFile(listFile[i].getAbsolutePath());
                    zip.setFileNameCharset("EUC-KR");
                    boolean RGMF_Chk=false;
                    ArrayList<FileHeader> zipfilelist = new ArrayList<>();
                    zipfilelist.addAll(zip.getFileHeaders());
                    String name = listFile[i].getName();
                    String[] ename = name.split(".zip");
                    for(int z=0; zipfilelist.size()>z; z++) {
                        // One .gmf entry anywhere in the archive is enough for it to count as a
                        // job zip.
                        if (zipfilelist.get(z).getFileName().endsWith(".gmf")) {
                            RGMF_Chk=true;
                            break;
                        }
                    }
                    if(RGMF_Chk) {
                        ResultFile2.add(listFile[i]);
                        found = true;
                    }else{
                        continue;
                    }
                } catch (Exception zf) {
                }
            }
            if (listFile[i].getName().endsWith(".jxl")) {
                try {

                    if (listFile[i].getName().contains(".jxl")) {
                        ResultFile2.add(listFile[i]);
                        found = true;
                    }
                } catch (Exception zf) {
                    continue;
                }
            }
        }
        return found;
    }


    /**
     * Same search as FileSearch2, run on the removable volume, with three differences. Folders
     * whose name contains "Maps", "Jobs" or "UserFile" are skipped with their whole subtree, so
     * "OldJobs" is skipped too. Any name containing ".zip" is checked, and an entry containing
     * ".gmf" anywhere in its name qualifies.
     */
    public boolean SDFileSearch2(File dir) {

        File listFile[] = dir.listFiles();

        if (listFile == null) {
            return false;
        }

        boolean found = false;

        for (int i = 0; i < listFile.length; i++) {
            if (listFile[i].isDirectory()) {
                if (listFile[i].getName().contains("Maps") || listFile[i].getName().contains("Jobs") || listFile[i].getName().contains("UserFile")) {
                    continue;
                }
                SDFileSearch2(listFile[i]);
            }
            if (listFile[i].getName().contains(".zip")) {
                try {

                    ZipFile zip = new ZipFile(listFile[i].getAbsolutePath());
                    zip.setFileNameCharset("EUC-KR");
                    boolean RGMF_Chk=false;
                    ArrayList<FileHeader> zipfilelist = new ArrayList<>();
                    zipfilelist.addAll(zip.getFileHeaders());
                    String name = listFile[i].getName();
                    String[] ename = name.split(".zip");
                    for(int z=0; zipfilelist.size()>z; z++) {
                        if (zipfilelist.get(z).getFileName().contains(".gmf")) {
                            RGMF_Chk=true;
                            break;
                        }
                    }
                    if(RGMF_Chk) {
                        ResultFile2.add(listFile[i]);
                        found = true;
                    }else{
                        continue;
                    }
                } catch (Exception zf) {
                }
            }
            if (listFile[i].getName().endsWith(".jxl")) {
                try {

                    if (listFile[i].getName().contains(".jxl")) {
                        ResultFile2.add(listFile[i]);
                        found = true;
                    }
                } catch (Exception zf) {
                    continue;
                }
            }
        }
        return found;
    }

    /**
     * Recursively adds to ResultFile every file or folder whose name contains ".jxl". The return
     * value covers only dir's direct children.
     */
    public boolean FileSearch(File dir) {
        ArrayList<File> array_file = new ArrayList<File>();

        File listFile[] = dir.listFiles();

        if (listFile == null) {
            return false;
        }

        boolean found = false;

        for (int i = 0; i < listFile.length; i++) {
            if (listFile[i].isDirectory()) {
                FileSearch(listFile[i]);
            }
            if (listFile[i].getName().contains(".jxl")) {
                ResultFile.add(listFile[i]);
                found = true;
            }
        }
        return found;
    }

    /**
     * Same as FileSearch but used for the removable volume; it skips no folders.
     */
    public boolean SDFileSearch(File dir) {
        File listFile[] = dir.listFiles();

        if (listFile == null) {
            return false;
        }

        boolean found = false;

        for (int i = 0; i < listFile.length; i++) {
            if (listFile[i].isDirectory()) {
                SDFileSearch(listFile[i]);
            }
            if (listFile[i].getName().contains(".jxl")) {
                ResultFile.add(listFile[i]);
                found = true;
            }
        }
        return found;
    }

    /**
     * Lists ResultFile so jxl files can be picked, with the same checkbox handling as
     * JobSelectDialog. The add button fills file_count and starts ReadJxl.
     */
    class jxlSelectDialog extends Dialog implements View.OnClickListener {

        File_list_Adapter_jxl Adapter;

        public jxlSelectDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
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
            Adapter = new File_list_Adapter_jxl(getActivity(), 0, ResultFile);
            Adapter.notifyDataSetChanged();
            file_list.setAdapter(Adapter);
            file_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            tv_title.setText(R.string.File_Search_result);

            file_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CheckBox check_file = (CheckBox) view.findViewById(R.id.chk_multifile);
                    file_list.setItemChecked(position, (!check_file.isChecked()));
                    Adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onClick(View view) {
            view.requestFocus();
            switch (view.getId()) {
                case R.id.btn_Add_Maps:

                    // There is no break, so once ReadJxl starts, control falls into default and
                    // the dialog closes. With nothing checked, it just closes.
                    if (file_list.getCheckedItemPositions().size() > 0) {
                        file_count = new ArrayList<Integer>();

                        for (int z = 0; z < file_list.getCheckedItemPositions().size(); z++) {
                            int idx = file_list.getCheckedItemPositions().keyAt(z);
                            if (file_list.getCheckedItemPositions().get(idx)) {

                                file_count.add(idx);
                            }
                        }
                        new ReadJxl().execute();
                    }

                default:
                    dismiss();
                    break;
            }
        }
    }



    /**
     * Same row drawing as File_list_Adapter2, but over ResultFile.
     */
    public class File_list_Adapter_jxl extends ArrayAdapter<File> {
        public File_list_Adapter_jxl(Context context, int layout, List<File> list) {
            super(context, layout, list);
        }

        @Override
        public int getCount() {
            return ResultFile.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.file_list_adpater2, null);

                holder = new ViewHolder();
                holder.check_file = (CheckBox) convertView.findViewById(R.id.chk_multifile);
                holder.check_file.setFocusable(false);
                holder.check_file.setClickable(false);

                holder.file_name = (TextView) convertView.findViewById(R.id.file_name);
                holder.file_size = (TextView) convertView.findViewById(R.id.file_size);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.check_file.setChecked(
                    ((ListView) parent).isItemChecked(position));

            if (holder.check_file.isChecked())
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
            else
                convertView.setBackgroundColor(Color.TRANSPARENT);

            holder.file_name.setText(ResultFile.get(position).getName());
            long file_length = ResultFile.get(position).length();
            String KB = "";
            if (file_length > 1024) {
                KB = String.format("%d KB", file_length / 1024);
            } else {
                KB = String.format("%d KB", file_length);
            }

            holder.file_size.setText(KB);

            if (((ListView) parent).isItemChecked(position)) {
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
            boolean clicked;
            CheckBox check_file;
            TextView file_name, file_size;
        }
    }

    /**
     * Searches storage for importable jobs. onPreExecute replaces ResultFile2 and file_count2 on
     * the UI thread before the worker fills them, so old results never mix in. The worker scans
     * all of primary external storage, then the removable volume when external2 finds one. The
     * result is always null and goes unused. onPostExecute opens JobSelectDialog over the new list
     * and keeps it in jobsel so the import tasks can close it.
     */
    public class SearchJobandJxl extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ResultFile2 = new ArrayList<File>();
            file_count2 = new ArrayList<Integer>();
            pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.Job_search_ing));
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            final String SDcardDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();

            File ff = new File(SDcardDirectory);
            FileSearch2(ff);

            //non emulated
            File ex2 = external2();
            if (ex2 != null) {
                SDFileSearch2(ex2);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            pDlg.dismiss();



            jobsel = new JobSelectDialog(getActivity());

            jobsel.show();
        }
    }

    /**
     * jxl-only search: fills ResultFile through FileSearch and SDFileSearch, then shows
     * jxlSelectDialog. It replaces ResultFile2 and file_count2 as SearchJobandJxl does, but does
     * not replace ResultFile itself.
     */
    public class SearchJxl extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ResultFile2 = new ArrayList<File>();
            file_count2 = new ArrayList<Integer>();
            pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.Job_search_ing));
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            final String SDcardDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();

            File ff = new File(SDcardDirectory);
            FileSearch(ff);

            //non emulated
            File ex2 = external2();
            if (ex2 != null) {
                SDFileSearch(ex2);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            pDlg.dismiss();


            jxlSelectDialog jxlsel = new jxlSelectDialog(getActivity());
            jxlsel.show();
        }
    }

    /**
     * Posts to the UI thread only while the fragment is attached; a detached fragment drops the
     * runnable without notice.
     */
    protected void runOnActivitiesUiThread(Runnable runn) {
        FragmentActivity a = getActivity();
        if (a != null) {
            a.runOnUiThread(runn);
        }
    }

}
