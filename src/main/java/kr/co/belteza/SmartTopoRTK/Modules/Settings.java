/*
 * Holds the app's settings in memory and saves them in two scopes: device-wide values through
 * SettingsController.writeCommonSettings, and per-job values into the open job's .gmf file through
 * WriteSettings. Nearly every setter takes a _save flag and, when it is true, calls saveToFile
 * with the scope that value belongs to. loadSettings fills the opened job, Bluetooth device and
 * NTRIP string from the SmartTopoDB row for Constants._Device, writes back any empty columns, then
 * copies job values out of the job's gmf file. openJob and closeJob swap the job-scoped values,
 * and applyCoordSystem turns system and zone into a number passed to MainActivity.GL.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import UserObject.DatabaseHelper;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.SettingValue.MapOffset;
import kr.co.belteza.SmartTopoRTK.SettingValue.Ntrip;

/**
 * Settings objects returned by SettingsController.ReadSettings carry the values read from a gmf
 * file; loadSettings and openJob copy their job values into this instance field by field.
 */
public class Settings {

    /**
     * Keeps insertion order and holds no duplicates; getLayers hands out a copy, so callers cannot
     * change this set directly.
     */
    private Set<String> mLayers;
    /**
     * Replaced by reference in setMapOffset and openJob and returned as-is by getMapOffset, so
     * callers share the same list object.
     */
    private ArrayList<MapOffset> mMapOffsetList;
    private String mLastPointName;
    private String mOpenedJob;
    /**
     * Flat NTRIP record in the order address, id, password, port, mountpoint, format; getNtripInfo
     * accepts 5 or 6 entries. setNtripInfolist leaves it holding the last entry it processed.
     */
    private ArrayList<String> mNtrip;
    /**
     * Most recent device first; addBluetoothDevice trims it to three entries, while
     * setBluetoothDevices accepts a list of any length.
     */
    private ArrayList<String> mBluetoothDevices;
    /**
     * Twelve calibration strings in CalibrationInfo constructor order; getCalibrationInfo rebuilds
     * the object only when exactly twelve are present.
     */
    private ArrayList<String> mCalibInfo;
    /**
     * Same twelve-entry layout as mCalibInfo; setRecentCalibrationInfo stores it without calling
     * saveToFile.
     */
    private ArrayList<String> mRecentCalibInfo;
    private String mCalibrationName;
    private String mRecentCalibrationName;
    /**
     * Together with mZone and mSumCount, this field is read by applyCoordSystem, so both load
     * paths set all three before calling it.
     */
    private int mCoordSys;
    private int mZone;
    /**
     * When true and mCoordSys is 0, applyCoordSystem adds one to the number derived from the zone.
     */
    private Boolean mSumCount;
    private Boolean isHAccuracyUse;
    private Boolean isVAccuracyUse;
    private Boolean isPDOPUse;
    private double mHAccuracy;
    private double mVAccuracy;
    private double mPDOP;
    private int mObservCount;
    private int mCalibObservCount;
    private double mDistance;
    private int mTime;
    private int mMeasureStyle;
    private int mSaveStyle;
    /**
     * One six-field NTRIP list per distinct address, in the order the entries were last supplied
     * to setNtripInfolist.
     */
    private ArrayList<ArrayList<String>> arrmNtrip;
    private double mSTA1;
    private double mSTA2;
    private double mWidth;

    private Boolean isBubbleUse;
    private Boolean isTilteUse;
    private Boolean isQRUse;
    private Boolean mTimeUse;
    private Boolean mDistanceUse;
    private Boolean mCheck_Acc;

    private ArrayList<String> mCopiedJobList;
    private ArrayList<String> mBgMapList;
    private Boolean mNaverMapUsed;
    private int mNaverMapStyle;

    private double mAntennaHeight;

    private MapOffset mNaverMapOffset;
    private String mLastCodeName;

    /**
     * Previous layer names, cleared by initSettings but not by closeJob; their setters save to the
     * job file.
     */
    private  String mBeforeLayer = "";
    private  String mBeforeBeforeLayer = "";

    /**
     * Target values are read from the job file in openJob, but their setters save through the
     * common scope.
     */
    private String mTotalTarget = "N";
    private int mTargetV = 0;
    private int mNonTargetV = 0;
    private double mMachineHeight = 0;
    private double  mTotalLastAntHeight = 0.0;
    private String mLastJobMechine = "";
    private String mGeoidModel;

    /**
     * Point offset and angle are held as strings; the "0.0" defaults change only through openJob
     * or the matching setters.
     */
    private String mPointOffset_Use = "";
    private String mPointOffset_X = "0.0";
    private String mPointOffset_Y = "0.0";
    private String mPointAngle = "0.0";
    private String centerPointName = "";
    private String centerCodeName = "";

    private String mCheckAllowedDeviation = "";

    private boolean mUseCompass;

    /**
     * Written only by setNaverMapOffset and read back by getNaverMapupdate.
     */
    private boolean mNavercheckUpdate = false;

    /**
     * Shared by openJob and every saveToFile call; loadSettings creates its own controller
     * instead.
     */
    private SettingsController sc;

    /**
     * Defaults are assigned first and initSettings runs last. It creates the layer, calibration,
     * copied-job, background-map and map-offset collections that the setters clear or fill. It
     * also sets mOpenedJob to "" without saving, and loadSettings later compares against that
     * value.
     */
    public Settings()
    {
        mLastJobMechine = "";
        mMachineHeight = 0;
        mPointOffset_Use = "";
        mPointOffset_X = "0.0";
        mPointOffset_Y = "0.0";
        mPointAngle = "0.0";
        centerPointName = "";
        centerCodeName = "";
        // Overrides the empty field initializer, so a new instance reports "y".
        mCheckAllowedDeviation = "y";
        arrmNtrip = new ArrayList<ArrayList<String>>();
        mCheck_Acc = false;
        sc = new SettingsController();
        mBluetoothDevices = new ArrayList<>();
        mNtrip = new ArrayList<>();

        mCoordSys = 0;
        mZone = 0;
        mSumCount = true;
        mHAccuracy = 3.0;
        mVAccuracy = 5.0;

        // Defaults: observation count 3, PDOP value 3 with its check off, and calibration
        // observation count 60. The horizontal and vertical checks start on, at 3.0 and 5.0.
        mObservCount = 3;
        mPDOP = 3;
        mCalibObservCount = 60;
        mMeasureStyle = 0;
        mSaveStyle = 0;

        isHAccuracyUse = true;
        isVAccuracyUse = true;
        isPDOPUse = false;

        isBubbleUse = false;
        isTilteUse = false;
        isQRUse = false;

        mTimeUse = false;
        mDistanceUse = false;

        // Default offset entry named "NaverMap"; setNaverMapOffset replaces the whole object.
        mNaverMapOffset = new MapOffset("NaverMap", -256.0, 0.0, -3.0, -20.0);

        mAntennaHeight = 0.0;

        mRecentCalibrationName = "";

        initSettings(false);
    }

    /**
     * Order matters. The first pass may set mOpenedJob from the database, and the second pass runs
     * only if that leaves a non-empty job name, so a job remembered in the database is reopened
     * without any caller setting it.
     */
    public void loadSettings()
    {
        // A separate controller from sc; readCommonSettings is called on it before any database
        // work.
        SettingsController controller = new SettingsController();
        controller.readCommonSettings();

        try {
            // Any exception inside this try, including a failing query or cursor read, is
            // swallowed, and the fields stay as they were.
            if (mOpenedJob.equals("") || mBluetoothDevices.size() == 0 || mNtrip.size() == 0) {

                HashMap<String, String> whereClause = new HashMap<>();
                whereClause.put("device", Constants._Device);

                // The query filters on this device, and the row is used only when exactly one
                // matches. Columns 7, 8 and 9 are read as the last job, the Bluetooth device and a
                // comma-separated NTRIP string. These are the same columns whose nullness decides
                // the lastjob, lastdevice and vrs updates below.
                Cursor resultCursor = DatabaseHelper.selectTable("SmartTopoDB", whereClause);
                int rowCount = resultCursor.getCount();

                if (rowCount == 1) {
                    if (resultCursor.moveToFirst())
                    {
                        // A null column keeps any existing job name and turns a null field into
                        // "".
                        if (resultCursor.isNull(7)) {
                                mOpenedJob = mOpenedJob != null ? mOpenedJob : "";
                        }
                        else {
                                mOpenedJob = resultCursor.getString(7);
                        }

                        // A stored device replaces the whole list with that single name.
                        if(! resultCursor.isNull(8)) {
                            mBluetoothDevices.clear();
                            mBluetoothDevices.add(resultCursor.getString(8));
                        }

                        if(! resultCursor.isNull(9)){
                            ArrayList<Ntrip> ntripList = new ArrayList<>();

                            // Split on commas: "a,b,c,d,e" gives five parts and reuses the
                            // mountpoint e as the format, while "a,b,c,d,e,f" gives six with
                            // format f. Any other count, such as a value containing an extra
                            // comma, is ignored.
                            if(!(resultCursor.getString(9).equals(""))) {
                                String tempVRS = resultCursor.getString(9);
                                String[] vrsArr = tempVRS.split(",");

                                if (vrsArr.length == 5) {
                                    String add = vrsArr[0];
                                    String id = vrsArr[1];
                                    String password = vrsArr[2];
                                    String port = vrsArr[3];
                                    String mountpoint = vrsArr[4];
                                    String format = vrsArr[4];

                                    ntripList.add(new Ntrip(add, id, password, port, mountpoint, format));
                                    // Stored through Constants.CurrentSettings rather than this,
                                    // without saving; on that instance setNtripInfolist also sets
                                    // mNtrip to this entry.
                                    Constants.CurrentSettings.setNtripInfolist(ntripList, false);
                                } else if (vrsArr.length == 6) {
                                    String add = vrsArr[0];
                                    String id = vrsArr[1];
                                    String password = vrsArr[2];
                                    String port = vrsArr[3];
                                    String mountpoint = vrsArr[4];
                                    String format = vrsArr[5];

                                    ntripList.add(new Ntrip(add, id, password, port, mountpoint, format));
                                    Constants.CurrentSettings.setNtripInfolist(ntripList, false);
                                }
                            }
                        }
                    }
                }

                resultCursor.close();
            }
        } catch (Exception e){
        }

        // Runs only with a job name. It records which of the three columns are filled, so that
        // only empty ones are written.
        if(! "".equals(mOpenedJob))
        {
            try {

                HashMap<String, String> whereClause = new HashMap<>();
                whereClause.put("device", Constants._Device);

                boolean flagJob = false;
                boolean flagBluetooth = false;
                boolean flagVRS = false;

                Cursor resultCursor = DatabaseHelper.selectTable("SmartTopoDB", whereClause);
                int rowCount = resultCursor.getCount();

                if (rowCount == 1) {

                    if (resultCursor.moveToFirst())
                    {
                        //last job가 있다면
                        if(! resultCursor.isNull(7))
                        {
                            flagJob = true;
                        }

                        if(! resultCursor.isNull(8))
                        {
                            flagBluetooth = true;
                        }

                        if(! resultCursor.isNull(9)){
                            flagVRS = true;
                        }
                    }

                }

                resultCursor.close();

                // Column 7 is empty, so the current job name is stored for a later load to
                // restore.
                if(!flagJob)
                {
                    HashMap<String, String> whereClause2 = new HashMap<>();
                    whereClause2.put("device", Constants._Device);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("lastjob", mOpenedJob);

                    DatabaseHelper.updateTable("SmartTopoDB", params, whereClause2);
                }

                // Column 8 is empty. The size check reads Constants.CurrentSettings, and the value
                // stored is the first, most recent, entry of this instance's list.
                if(!(flagBluetooth) && Constants.CurrentSettings.getBluetoothDevices().size()>0) {

                    HashMap<String, String> whereClause2 = new HashMap<>();
                    whereClause2.put("device", Constants._Device);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("lastdevice", getBluetoothDevices().get(0));

                    DatabaseHelper.updateTable("SmartTopoDB", params, whereClause2);
                }

                if(flagVRS == false)
                {
                    // getNtripInfo yields the held record only when mNtrip has 5 or 6 entries; an
                    // empty address means there is nothing to store.
                    Ntrip ntrip = new Ntrip();
                    ntrip = getNtripInfo();

                    if(! ntrip.getAddress().equals(""))
                    {
                        // Six comma-joined fields in the order the first pass splits them, so the
                        // next load takes the length-6 branch and keeps the format.
                        String VRS = ntrip.getAddress() + "," + ntrip.getId() + "," + ntrip.getPassword() +
                                "," + ntrip.getPort() + "," + ntrip.getMountpoint() + "," + ntrip.getFormat();

                        HashMap<String, String> whereClause2 = new HashMap<>();
                        whereClause2.put("device", Constants._Device);

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("vrs", VRS);

                        DatabaseHelper.updateTable("SmartTopoDB", params, whereClause2);
                    }
                }
            }catch (Exception e)
            {

            }

            // getOpenedJobGmfPath returns "" when the job's gmf file is missing; ReadSettings
            // receives that path as it is.
            Settings setting = controller.ReadSettings(getOpenedJobGmfPath());

            // Setters are called with _save false, so nothing is written per field; a single
            // job-file save follows at the end.
            this.setLayers(setting.getLayers(), false);

            this.setMapOffset(setting.getMapOffset(), false);
            this.setLastPointName(setting.getLastPointName(), false);

            this.setCoordSystem(setting.getCoordSystem(), false);
            this.setZone(setting.getZone(), false);
            this.setSummingCount(setting.getSummmingCount(), false);
            // Computed only after system, zone and summing are copied, since applyCoordSystem
            // reads those fields.
            Constants.COORDINATE_VALUE = applyCoordSystem();

            this.setGeoidmodel(setting.GetGeoidModel(), false);
            this.setCopiedJobList(setting.getCopiedDataList(), false);
            this.setBgMapList(setting.getBgMapList(), false);

            this.setNaverMapUsed(setting.getNaverMapUsed(), false);
            this.setNaverMapStyle(setting.getNaverMapStyle(), false);

            this.setLastCodeName(setting.getLastCodeName(), false);

            this.setCalibrationInfo(setting.getCalibrationInfo(), false);
            this.setCalibrationName(setting.getCalibrationName(), false);
            this.setSTA2(setting.getSTA2(), false);
            this.setWidth(setting.getWidth(), false);

            // Writes the merged values back to the job file; saveToFile skips this when the file
            // does not exist.
            saveToFile(false);
        }
    }
    /**
     * Resets the job-scoped collections and names to empty. noLoad is passed on as the save flag,
     * so true also writes the common settings with an empty job name.
     */
    public void initSettings(boolean noLoad)
    {
        mLayers = new LinkedHashSet<>();;
        mCalibInfo = new ArrayList<>();
        mRecentCalibInfo = new ArrayList<>();

        mCalibrationName = "";

        mCopiedJobList = new ArrayList<>();
        mBgMapList = new ArrayList<>();

        mNaverMapUsed = false;
        mNaverMapStyle = 0;

        mMapOffsetList = new ArrayList<MapOffset>();
        mLastPointName = "";
        mLastCodeName = "";

        mBeforeLayer = "";
        mBeforeBeforeLayer = "";

        mGeoidModel = "";

        this.setOpenedJob("", noLoad);
    }
    /**
     * gmfPath is where values are read from. The final save writes to the path built from jobName
     * under Constants.JOB_DIRECTORY, and only if that file exists.
     */
    public void openJob(String jobName, String gmfPath)
    {
        // The job name is set and the common settings saved before the gmf is read, so the common
        // record already names this job.
        this.setOpenedJob(jobName, true);

        Settings setting = sc.ReadSettings(gmfPath);

        // Cleared and refilled in place rather than replaced, so duplicates in the file collapse
        // and the read order is kept.
        mLayers.clear();

        for(String layerName : setting.getLayers())
        {
            mLayers.add(layerName);
        }

        CalibrationInfo calibInfo = setting.getCalibrationInfo();

        // Flattened in the same twelve-field order that getCalibrationInfo uses to rebuild the
        // object.
        mCalibInfo.clear();
        mCalibInfo.add(calibInfo.getA());
        mCalibInfo.add(calibInfo.getB());
        mCalibInfo.add(calibInfo.getDeltaN());
        mCalibInfo.add(calibInfo.getDeltaE());
        mCalibInfo.add(calibInfo.getInitialN());
        mCalibInfo.add(calibInfo.getInitialE());
        mCalibInfo.add(calibInfo.getdN());
        mCalibInfo.add(calibInfo.getdE());
        mCalibInfo.add(calibInfo.getdH());
        mCalibInfo.add(calibInfo.getOriginalN());
        mCalibInfo.add(calibInfo.getOriginalE());
        mCalibInfo.add(calibInfo.getIsConvert());

        mCalibrationName = setting.getCalibrationName();

        // Fields are assigned directly rather than through setters, so no save happens per field.
        // The map offset list is taken by reference, while getCopiedDataList and getBgMapList
        // below return copies.
        mMapOffsetList = setting.getMapOffset();
        mLastPointName = setting.getLastPointName();

        mCoordSys = setting.getCoordSystem();
        mZone = setting.getZone();
        mSumCount = setting.getSummmingCount();
        // Recomputed after system, zone and summing are assigned, then published to
        // Constants.COORDINATE_VALUE.
        Constants.COORDINATE_VALUE = applyCoordSystem();

        mCopiedJobList = setting.getCopiedDataList();
        mBgMapList = setting.getBgMapList();

        mNaverMapUsed = setting.getNaverMapUsed();
        mNaverMapStyle = setting.getNaverMapStyle();

        mLastCodeName = setting.getLastCodeName();

        // The target, machine, geoid, offset and center-point values are read from the job file
        // here, although their setters save them through the common scope.
        mTotalTarget = setting.getTotalTarget();
        mTargetV = setting.getTargetV();
        mNonTargetV = setting.getNonTargetV();
        mLastJobMechine = setting.GetMechineJob();
        mMachineHeight = setting.getMachineHeight();

        mGeoidModel = setting.GetGeoidModel();
        mPointOffset_Use = setting.getmPointOffset_Use();
        mPointOffset_X = setting.getmPointOffset_X();
        mPointOffset_Y = setting.getmPointOffset_Y();
        mPointAngle = setting.getPointAngle();
        centerPointName = setting.getCenterPointName();
        centerCodeName = setting.getCenterCodeName();
        this.saveToFile(false);
    }

    /**
     * Clears the job-scoped values. The calibration name, Naver map style, recent calibration,
     * previous layers, target fields and point offsets are left as they were.
     */
    public void closeJob()
    {
        // Saving here writes the common settings with an empty job name before the fields below
        // are reset.
        this.setOpenedJob("", true);

        mLayers = new LinkedHashSet<>();
        mCalibInfo = new ArrayList<>();

        mCopiedJobList = new ArrayList<>();
        mBgMapList = new ArrayList<>();

        mNaverMapUsed = false;

        mMapOffsetList = new ArrayList<MapOffset>();
        mLastPointName = "";
        mAntennaHeight = 0;

        mLastCodeName = "";

        mLastJobMechine ="";
        mMachineHeight = 0;

        mGeoidModel = "";
        // The first call rewrites the common settings with the cleared values. The second targets
        // a gmf path built from the now empty job name and is skipped unless a file exists there.
        this.saveToFile(true);
        this.saveToFile(false);
    }

    /**
     * System 0 maps zone 1, 2 and 3 to 2, 4 and 6, and any other zone to 0, then adds one when
     * summing; zone 2 with summing gives 5, and zone 0 with summing gives 1. System 2 maps zones 0
     * to 4 to 8, 9, 10, 11 and 14, and others to 0. System 1 gives 12 and system 3 gives 13; any
     * other system returns the zone number itself.
     */
    public int applyCoordSystem()
    {
        int iCoordEPSG = 0;

        int coordSys = this.mCoordSys;
        int zoneNum = this.mZone;
        // mSumCount is unboxed here, so a null value would throw.
        boolean isSumming = mSumCount;

        int epsg = 4300;
        if(coordSys == 0)
        {
            switch(zoneNum)
            {
                case 1: epsg = 2;
                    break;
                case 2: epsg = 4;
                    break;
                case 3: epsg = 6;
                    break;
                default: epsg = 0;
            }

            if(isSumming)
            {
                epsg++;
            }

            iCoordEPSG = epsg;
            // Every branch except systems 1 and 3 also hands the number to
            // MainActivity.GL.SetCoordNumbers.
            MainActivity.GL.SetCoordNumbers(iCoordEPSG);

        }else if(coordSys == 2){
            switch(zoneNum)
            {
                case 0: epsg = 8;
                    break;
                case 1: epsg = 9;
                    break;
                case 2: epsg = 10;
                    break;
                case 3: epsg = 11;
                    break;
                case 4: epsg = 14;
                    break;
                default: epsg = 0;
            }

            iCoordEPSG = epsg;
            MainActivity.GL.SetCoordNumbers(iCoordEPSG);

        }else if(coordSys==1){
            iCoordEPSG = 12;
        }else if(coordSys==3){
            iCoordEPSG = 13;
        }

        else{
            iCoordEPSG = zoneNum;
            MainActivity.GL.SetCoordNumbers(iCoordEPSG);
        }

        return iCoordEPSG;
    }
    public String getOpenedJob()
    {
        return mOpenedJob;
    }
    /**
     * Returns the job folder path, or "" when nothing exists at that path.
     */
    public String getOpenedJobPath()
    {
        File gmfFile = new File(Constants.JOB_DIRECTORY + "/" + mOpenedJob);

        if(!gmfFile.exists())
        {
            return "";
        }

        return gmfFile.getPath();
    }
    /**
     * Job "A" resolves to JOB_DIRECTORY/A/A.gmf, and "" comes back when that file is missing;
     * saveToFile relies on this to skip writing.
     */
    public String getOpenedJobGmfPath()
    {
        File gmfFile = new File(Constants.JOB_DIRECTORY + "/" + mOpenedJob + "/" + mOpenedJob + ".gmf");

        if(!gmfFile.exists())
        {
            return "";
        }

        return gmfFile.getPath();
    }
    /**
     * With _save true this calls saveToFile(true), the common scope; with false only the field
     * changes.
     */
    public void setOpenedJob(String jobName, boolean _save)
    {
        this.mOpenedJob = jobName;

        if(_save) saveToFile(_save);
    }
    /**
     * Returns a new list in insertion order; changing it leaves mLayers untouched.
     */
    public ArrayList<String> getLayers()
    {
        ArrayList<String> layerList = new ArrayList<>();

        for(String layerName : mLayers)
        {
            layerList.add(layerName);
        }

        return layerList;
    }
    /**
     * Clears and then refills the same set, so duplicates in layerList collapse to their first
     * position. Progress is logged through MainActivity.Er when it exists, and _save writes the
     * job file.
     */
    public void setLayers(ArrayList<String> layerList, boolean _save)
    {
        mLayers.clear();
        if(MainActivity.Er != null) {
            MainActivity.Er.WritelogFile("Settings_리스트에서레이어삭제 후" );
        }

        for(String layerName : layerList)
        {
            mLayers.add(layerName);
        }

        if(MainActivity.Er != null) {
            MainActivity.Er.WritelogFile("Settings_레이어다시 리스트에 담음");
        }

        if(_save) this.saveToFile(false);
    }
    /**
     * Adds without clearing: names already present keep their original position, and the job file
     * is always saved.
     */
    public void addLayers(ArrayList<String> layerList)
    {
        for(String layerName : layerList)
        {
            mLayers.add(layerName);
        }

        this.saveToFile(false);
    }

    /**
     * Five entries give a record whose format repeats the mountpoint, and six entries give all
     * fields. Any other count, including the empty list a new instance starts with, returns a
     * default Ntrip.
     */
    public Ntrip getNtripInfo()
    {
        Ntrip ntripForm = new Ntrip();

        if(mNtrip.size() == 5)
        {
            String arr[]=new String[5];
            int i=0;

            for(String str : mNtrip)
            {
                arr[i]=str;
                i++;
            }

            ntripForm.setAddress(arr[0]);
            ntripForm.setId(arr[1]);
            ntripForm.setPassword(arr[2]);
            ntripForm.setPort(arr[3]);
            ntripForm.setMountpoint(arr[4]);
            ntripForm.setFormat(arr[4]);
        }

        else if (mNtrip.size() == 6)
        {
                String arr[]=new String[6];
                int i=0;
                for(String str : mNtrip)
                {
                    arr[i]=str;
                    i++;
                }

                ntripForm.setAddress(arr[0]);
                ntripForm.setId(arr[1]);
                ntripForm.setPassword(arr[2]);
                ntripForm.setPort(arr[3]);
                ntripForm.setMountpoint(arr[4]);
                ntripForm.setFormat(arr[5]);

        }
        return  ntripForm;
    }

    /**
     * Always stores six entries, so getNtripInfo later takes the six-field branch; _save writes
     * the common settings.
     */
    public void setNtripInfo(Ntrip ntripForm, boolean _save)
    {
        mNtrip = new ArrayList<>();
        mNtrip.add(ntripForm.getAddress());
        mNtrip.add(ntripForm.getId());
        mNtrip.add(ntripForm.getPassword());
        mNtrip.add(ntripForm.getPort());
        mNtrip.add(ntripForm.getMountpoint());
        mNtrip.add(ntripForm.getFormat());
        if(_save) this.saveToFile(true);
    }

    /**
     * Returns a default CalibrationInfo unless exactly twelve strings are held, as after openJob
     * or setCalibrationInfo.
     */
    public CalibrationInfo getCalibrationInfo()
    {
        CalibrationInfo calibInfo = new CalibrationInfo();

        if(mCalibInfo.size() == 12) {

            String arr[]=new String[12];
            int i=0;

            for(String str : mCalibInfo)
            {
                arr[i]=str;
                i++;
            }

            calibInfo = new CalibrationInfo(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5], arr[6], arr[7], arr[8], arr[9], arr[10], arr[11]);
        }

        return calibInfo;
    }

    /**
     * Replaces the list with a new one in the fixed twelve-field order; _save writes the job file.
     */
    public void setCalibrationInfo(CalibrationInfo calibInfo, boolean _save)
    {
        mCalibInfo = new ArrayList<>();
        mCalibInfo.add(calibInfo.getA());
        mCalibInfo.add(calibInfo.getB());
        mCalibInfo.add(calibInfo.getDeltaN());
        mCalibInfo.add(calibInfo.getDeltaE());
        mCalibInfo.add(calibInfo.getInitialN());
        mCalibInfo.add(calibInfo.getInitialE());
        mCalibInfo.add(calibInfo.getdN());
        mCalibInfo.add(calibInfo.getdE());
        mCalibInfo.add(calibInfo.getdH());
        mCalibInfo.add(calibInfo.getOriginalN());
        mCalibInfo.add(calibInfo.getOriginalE());
        mCalibInfo.add(calibInfo.getIsConvert());

        if(_save) this.saveToFile(false);
    }

    /**
     * Applies the same twelve-entry rule as getCalibrationInfo to the recent calibration list.
     */
    public CalibrationInfo getRecentCalibrationInfo()
    {
        CalibrationInfo calibInfo = new CalibrationInfo();
        if(mRecentCalibInfo.size() ==12) {

            String arr[]=new String[12];
            int i=0;

            for(String str : mRecentCalibInfo)
            {
                arr[i]=str;
                i++;
            }

            calibInfo = new CalibrationInfo(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5], arr[6], arr[7], arr[8], arr[9], arr[10], arr[11]);
        }

        return calibInfo;
    }
    /**
     * Stores the values in memory only. No save is triggered here, unlike
     * setRecentCalibrationName, which saves the common settings.
     */
    public void setRecentCalibrationInfo(CalibrationInfo calibInfo)
    {
        mRecentCalibInfo = new ArrayList<>();
        mRecentCalibInfo.add(calibInfo.getA());
        mRecentCalibInfo.add(calibInfo.getB());
        mRecentCalibInfo.add(calibInfo.getDeltaN());
        mRecentCalibInfo.add(calibInfo.getDeltaE());
        mRecentCalibInfo.add(calibInfo.getInitialN());
        mRecentCalibInfo.add(calibInfo.getInitialE());
        mRecentCalibInfo.add(calibInfo.getdN());
        mRecentCalibInfo.add(calibInfo.getdE());
        mRecentCalibInfo.add(calibInfo.getdH());
        mRecentCalibInfo.add(calibInfo.getOriginalN());
        mRecentCalibInfo.add(calibInfo.getOriginalE());
        mRecentCalibInfo.add(calibInfo.getIsConvert());

    }

    public  String GetMechineJob()
    {
        return  mLastJobMechine;
    }

    /**
     * _save writes the common settings, although openJob reads this value from the job file.
     */
    public void SetMechineJob(String Job,  boolean _save)
    {
        mLastJobMechine = Job;
        if(_save) this.saveToFile(true);
    }

    public String getCalibrationName()
    {
        return mCalibrationName;
    }

    /**
     * The calibration name belongs to the job scope, so _save writes the gmf file.
     */
    public void setCalibrationName(String name, boolean _save)
    {
        mCalibrationName = name;
        if(_save) this.saveToFile(false);
    }

    public String getRecentCalibrationName()
    {
        return mRecentCalibrationName;
    }
    public void setRecentCalibrationName(String name, boolean _save)
    {
        mRecentCalibrationName = name;
        if(_save) this.saveToFile(true);
    }

    public int getMeasureStyle()
    {
        return mMeasureStyle;
    }
    /**
     * Measure style, save style, time and the flags below all save through the common scope.
     */
    public  void setMeasureStyle(int measureStyle, boolean _save)
    {
        mMeasureStyle = measureStyle;
        if(_save) this.saveToFile(true);
    }

    public int getSaveStyle()
    {
        return  mSaveStyle;
    }
    public void setSaveStyle( int saveStyle, boolean _save)
    {
        mSaveStyle = saveStyle;
        if(_save) this.saveToFile(true);
    }
    public int getTime()
    {
        return  mTime;
    }
    public void setTime ( int time, boolean _save)
    {
        mTime = time;
        if(_save) this.saveToFile(true);
    }
    public Boolean getTimeUse()
    {
        return mTimeUse;
    }
    public void setTimeUse(Boolean useTime, boolean _save)
    {
        this.mTimeUse = useTime;
        if(_save) this.saveToFile(true);
    }

    public Boolean getCheck_AccUse()
    {
        return mCheck_Acc;
    }
    public void setCheck_Acc(Boolean getCheck_Acc, boolean _save){
        this.mCheck_Acc = getCheck_Acc;
        if(_save) this.saveToFile(true);
    }

    /**
     * Stores the offset object by reference, together with the update flag read by
     * getNaverMapupdate.
     */
    public void setNaverMapOffset(MapOffset MapOffset, boolean updateCheck, boolean _save){
        this.mNaverMapOffset = MapOffset;
        this.mNavercheckUpdate = updateCheck;
        if(_save) this.saveToFile(true);
    }

    public MapOffset getNaverMapOffset(){
        return  mNaverMapOffset;
    }
    public  boolean getNaverMapupdate(){
        return mNavercheckUpdate;
    }

    public void setDistance(double mDistance, boolean save) {
        this.mDistance = mDistance;
        if (save) this.saveToFile(true);
    }
    public double getDistance() {
        return mDistance;
    }

    public void setDistanceUse(Boolean useDistance, boolean save) {
        this.mDistanceUse = useDistance;
        if (save) this.saveToFile(true);
    }
    public Boolean getDistanceUse() {
        return mDistanceUse;
    }

    public ArrayList<MapOffset> getMapOffset()
    {
        return mMapOffsetList;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show up here.
     */
    public void setMapOffset(ArrayList<MapOffset> mapOffsetList, boolean _save)
    {
        this.mMapOffsetList = mapOffsetList;
        if(_save) this.saveToFile(false);
    }

    public String getLastPointName()
    {
        return mLastPointName;
    }

    public void setLastPointName(String pointName, boolean _save)
    {
        this.mLastPointName = pointName;
        if(_save) this.saveToFile(false);
    }

    public ArrayList<String> getBluetoothDevices()
    {
        return mBluetoothDevices;
    }

    /**
     * The previous list object is cleared before the reference is replaced, so any caller still
     * holding it sees it emptied; devList itself is kept, not copied.
     */
    public void setBluetoothDevices(ArrayList<String> devList, boolean _save)
    {
        this.mBluetoothDevices.clear();
        this.mBluetoothDevices = devList;
        if(_save) this.saveToFile(true);
    }

    /**
     * Moves or inserts devName at the front and caps the list at three when it started at three or
     * fewer. For example, adding B to [A,B,C] removes B, giving [B,A,C]; adding D to [A,B,C] drops
     * C, giving [D,A,B].
     */
    public void addBluetoothDevice(String devName, boolean _save)
    {
        // remove(Object) is chosen because the argument is a String, so only the first equal entry
        // is dropped.
        mBluetoothDevices.remove(devName);

        try{
            if(mBluetoothDevices.size() >= 3) {
                mBluetoothDevices.remove(mBluetoothDevices.size() - 1);
            }
        }
        catch(Exception ei) {
            // If removing the last entry throws, the first entry is dropped instead when three or
            // more remain.
            if(mBluetoothDevices.size() >= 3) {
                mBluetoothDevices.remove(0);
            }
        }

        mBluetoothDevices.add(0, devName);
        if(_save) this.saveToFile(true);
    }

    public int getCoordSystem()
    {
        return mCoordSys;
    }

    /**
     * Coordinate system, zone and summing save to the job file. These setters do not call
     * applyCoordSystem; in this class Constants.COORDINATE_VALUE is recomputed only in openJob and
     * loadSettings.
     */
    public void setCoordSystem(int coordSys, boolean _save)
    {
        this.mCoordSys = coordSys;
        if(_save) this.saveToFile(false);
    }

    public int getZone()
    {
        return mZone;
    }

    public void setZone(int zone, boolean _save)
    {
        this.mZone = zone;
        if(_save) this.saveToFile(false);
    }

    public Boolean getSummmingCount()
    {
        return mSumCount;
    }

    public void setSummingCount(Boolean isSummingCount, boolean _save)
    {
        this.mSumCount = isSummingCount;
        if(_save) this.saveToFile(false);
    }

    public Boolean getHorizontalAccuracyUse()
    {
        return isHAccuracyUse;
    }

    /**
     * The accuracy, PDOP and observation-count settings all save through the common scope.
     */
    public void setHorizontalAccuracyUse(Boolean isUse, boolean _save)
    {
        this.isHAccuracyUse = isUse;
        if(_save) this.saveToFile(true);
    }

    public double getHorizontalAccuracy()
    {
        return mHAccuracy;
    }

    public void setHorizontalAccuracy(double hAccuracy, boolean _save)
    {
        this.mHAccuracy = hAccuracy;
        if(_save) this.saveToFile(true);
    }

    public double getVerticalAccuracy()
    {
        return mVAccuracy;
    }

    public void setVerticalAccuracy(double vAccuracy, boolean _save)
    {
        this.mVAccuracy = vAccuracy;
        if(_save) this.saveToFile(true);
    }

    public Boolean getVerticalAccuracyUse()
    {
        return isVAccuracyUse;
    }

    public void setVerticalAccuracyUse(Boolean isUse, boolean _save)
    {
        this.isVAccuracyUse = isUse;
        if(_save) this.saveToFile(true);
    }

    public int getObservationCount()
    {
        return mObservCount;
    }

    public void setObservationCount(int _observCount, boolean _save)
    {
        this.mObservCount = _observCount;
        if(_save) this.saveToFile(true);
    }

    public int getCalibrationObservationCount()
    {
        return mCalibObservCount;
    }

    public void setCalibrationObservationCount(int _observCount, boolean _save)
    {
        this.mCalibObservCount = _observCount;
        if(_save) this.saveToFile(true);
    }

    public Boolean getNaverMapUsed()
    {
        return mNaverMapUsed;
    }

    /**
     * Naver map use and style save to the job file.
     */
    public void setNaverMapUsed(Boolean _NaverMapUse, boolean _save)
    {
        this.mNaverMapUsed = _NaverMapUse;
        if(_save) this.saveToFile(false);
    }

    public int getNaverMapStyle()
    {
        return mNaverMapStyle;
    }

    public void setNaverMapStyle(int _NaverMapStyle, boolean _save)
    {
        this.mNaverMapStyle = _NaverMapStyle;
        if(_save) this.saveToFile(false);
    }

    /**
     * Returns a copy; setCopiedJobList clears and refills the held list rather than keeping the
     * caller's.
     */
    public ArrayList<String> getCopiedDataList()
    {
        ArrayList<String> itemList = new ArrayList<>();

        for(String item : mCopiedJobList)
        {
            itemList.add(item);
        }

        return itemList;
    }
    public void setCopiedJobList(ArrayList<String> gmfPathList, boolean _save)
    {
        mCopiedJobList.clear();
        for(String gmfPath : gmfPathList)
        {
            mCopiedJobList.add(gmfPath);
        }
        if(_save) this.saveToFile(false);
    }

    public ArrayList<String> getBgMapList()
    {
        ArrayList<String> itemList = new ArrayList<>();

        for(String item : mBgMapList)
        {
            itemList.add(item);
        }

        return itemList;
    }
    /**
     * Copies the entries into the held list, so later changes to bgMapList do not reach it.
     */
    public void setBgMapList(ArrayList<String> bgMapList, boolean _save)
    {
        mBgMapList.clear();
        for(String bgMap : bgMapList)
        {
            mBgMapList.add(bgMap);
        }
        if(_save) this.saveToFile(false);
    }

    public  double getAntennaHeight()
    {
        return mAntennaHeight;
    }
    /**
     * Antenna height saves through the common scope; closeJob resets it to 0 and saves.
     */
    public void setAntennaHeight( double antennaHeight, boolean _save)
    {
        mAntennaHeight = antennaHeight;
        if(_save) this.saveToFile(true);
    }

    public void setSTA1( double sta1 , boolean _save)
    {
        this.mSTA1 = sta1;
        if(_save) this.saveToFile(true);
    }
    public  double getSTA1()
    {
        return  mSTA1;
    }

    /**
     * STA2 and width save through the common scope, yet loadSettings copies both from the job
     * file.
     */
    public void setSTA2( double sta2 , boolean _save)
    {
        this.mSTA2 = sta2;
        if(_save) this.saveToFile(true);
    }
    public  double getSTA2()
    {
        return  mSTA2;
    }

    /**
     * Also mirrors the flag into the static Constants.useCompass, so code reading that constant
     * sees the change even when _save is false.
     */
    public void setUseCompass(boolean useCompass, boolean _save)
    {
        this.mUseCompass = useCompass;
        Constants.useCompass = useCompass;

        if(_save) this.saveToFile(true);
    }
    public boolean getUseCompass()
    {
        return this.mUseCompass;
    }

    public void setWidth( double Width , boolean _save)
    {
        this.mWidth = Width;
        if(_save) this.saveToFile(true);
    }

    public  double getWidth()
    {
        return  mWidth;
    }

    public String getLastCodeName() {
        return mLastCodeName;
    }

    public void setLastCodeName(String lastCodeName, boolean _save) {
        this.mLastCodeName = lastCodeName;
        if(_save) this.saveToFile(false);
    }
    public  String getBeforeLayer()
    {
        return  mBeforeLayer;
    }

    /**
     * Previous layer names save to the job file.
     */
    public void setBeforeLayer(String beforeLayer, boolean _save)
    {
        this.mBeforeLayer = beforeLayer;
        if(_save) this.saveToFile(false);
    }

    public  String getBeforeBeforeLayer()
    {
        return  mBeforeBeforeLayer;
    }

    public void setBeforeBeforeLayer(String beforebeforeLayer, boolean _save)
    {
        this.mBeforeBeforeLayer = beforebeforeLayer;
        if(_save) this.saveToFile(false);
    }

    public  void  setTotalTarget(String TotalTarget, boolean _save)
    {
        this.mTotalTarget = TotalTarget;
        if(_save) this.saveToFile(true);
    }
    /**
     * The geoid model saves through the common scope, though openJob and loadSettings read it from
     * the job file.
     */
    public void setGeoidmodel(String GeoidModel, boolean _save){
        this.mGeoidModel = GeoidModel;
        if(_save) this.saveToFile(true);
    }

    public  String getTotalTarget()
    {
        return  mTotalTarget;
    }

    public void setTargetV(int TargetV, boolean _save) {
        this.mTargetV = TargetV;
        if(_save) this.saveToFile(true);
    }
    public  int  getTargetV()
    {
        return mTargetV;
    }
    public void  setNonTargetV(int NonTargetV, boolean _save)
    {
        this.mNonTargetV = NonTargetV;
        if(_save) this.saveToFile(true);
    }
    public  int getNonTargetV()
    {
        return  mNonTargetV;
    }

    public  double getMachineHeight()
    {
        return mMachineHeight;
    }
    public void  setMachineHeight(double MachineHeight, boolean _save)
    {
        this.mMachineHeight = MachineHeight;
        if(_save) this.saveToFile(true);
    }
    /**
     * Neither openJob nor closeJob touches the total antenna height; its setter saves through the
     * common scope.
     */
    public void setTotalAntHeight(double TotalLastAntHeight, boolean _save) {
        this.mTotalLastAntHeight = TotalLastAntHeight;
        if(_save) this.saveToFile(true);
    }
    public  double getTotalAntHeight()
    {
        return mTotalLastAntHeight;
    }
    public String GetGeoidModel(){
        return mGeoidModel;
    }

    public String getmPointOffset_Use() {
        return mPointOffset_Use;
    }
    public void setmPointOffset_Use(String mPointOffset_Use, boolean _save) {
        this.mPointOffset_Use = mPointOffset_Use;
        if(_save) this.saveToFile(true);
    }

    public String getmPointOffset_X() {
        return mPointOffset_X;
    }
    public void setmPointOffset_X(String mPointOffset_X, boolean _save) {
        this.mPointOffset_X = mPointOffset_X;
        if(_save) this.saveToFile(true);
    }

    public String getmPointOffset_Y() {
        return mPointOffset_Y;
    }

    public String getPointAngle() {
        return mPointAngle;
    }
    public String getCenterPointName() { return centerPointName; }
    public String getCenterCodeName() { return centerCodeName; }
    public void setPointAngle(String mPointAngle, boolean _save) {
        this.mPointAngle = mPointAngle;
        if(_save) this.saveToFile(true);
    }
    public void setmPointOffset_Y(String mPointOffset_Y, boolean _save) {
        this.mPointOffset_Y = mPointOffset_Y;
        if(_save) this.saveToFile(true);
    }
    /**
     * Sets both center names together before one optional common save.
     */
    public void setCenterPointInfo(String centerPointName, String centerCodeName, boolean _save) {
        this.centerPointName = centerPointName;
        this.centerCodeName = centerCodeName;
        if(_save) this.saveToFile(true);
    }

    public String getmCheckAllowedDeviation() {
        return mCheckAllowedDeviation;
    }
    public void setmCheckAllowedDeviation(String mCheckAllowedDeviation, boolean _save) {
        this.mCheckAllowedDeviation = mCheckAllowedDeviation;
        if(_save) this.saveToFile(true);
    }

    public Boolean getPDOPUse()
    {
        return isPDOPUse;
    }
    public void setPDOPUse(Boolean isPDOPUse, boolean _save)
    {
        this.isPDOPUse = isPDOPUse;
        if(_save) this.saveToFile(true);
    }

    public double getPDOP()
    {
        return mPDOP;
    }
    public void setPDOP(double _PDOP, boolean _save)
    {
        this.mPDOP = _PDOP;
        if(_save) this.saveToFile(true);
    }

    public Boolean getE_bubbleUse()
    {
        return isBubbleUse;
    }
    public void setE_bubbleUse(Boolean isUse, boolean _save)
    {
        this.isBubbleUse = isUse;
        if(_save) this.saveToFile(true);
    }

    public Boolean getTiltUse()
    {
        return isTilteUse;
    }
    public void setTiltUse(Boolean isUse, boolean _save)
    {
        this.isTilteUse = isUse;
        if(_save) this.saveToFile(true);
    }
    public Boolean getQRUse()
    {
        return isQRUse;
    }
    public void setQRUse(Boolean isUse, boolean _save)
    {
        this.isQRUse = isUse;
        if(_save) this.saveToFile(true);
    }

    /**
     * isCommon true always calls writeCommonSettings. Otherwise the job file is written only if
     * the gmf exists: with no file, getOpenedJobGmfPath returns "", new File("") does not exist,
     * and nothing is written.
     */
    public void saveToFile(boolean isCommon)
    {
        if(isCommon == true){
            sc.writeCommonSettings(this);
        }else {
            File fgmf = new File(getOpenedJobGmfPath());
            if(!fgmf.exists()) return;


            if(MainActivity.Er != null) {
                MainActivity.Er.WritelogFile("SaveToFile_함수호출_설정 파일 다시쓰기 전" );
            }
            // The path is resolved a second time here from the same job name the existence check
            // used.
            sc.WriteSettings(getOpenedJobGmfPath(), this);
        }
    }
    /**
     * An empty input leaves both NTRIP fields unchanged. Otherwise the list is rebuilt from
     * scratch with one six-field entry per address; input with addresses p, q, p gives [q, p],
     * holding the third entry's fields. mNtrip ends up as the last input entry.
     */
    public void setNtripInfolist(ArrayList<Ntrip> ntripForm, boolean _save) {
        if(ntripForm.size() != 0) {
            arrmNtrip.clear();
            arrmNtrip = new ArrayList<>();

            for(int i=0; i<ntripForm.size(); i++) {
                mNtrip = new ArrayList<>();
                mNtrip.add(ntripForm.get(i).getAddress());
                mNtrip.add(ntripForm.get(i).getId());
                mNtrip.add(ntripForm.get(i).getPassword());
                mNtrip.add(ntripForm.get(i).getPort());
                mNtrip.add(ntripForm.get(i).getMountpoint());
                mNtrip.add(ntripForm.get(i).getFormat());

                // Each stored address appears at most once, so removing inside this loop drops at
                // most one earlier entry before the new one is appended.
                for(int j=0;j<arrmNtrip.size();j++) {
                    if(mNtrip.get(0).equals(arrmNtrip.get(j).get(0))) {
                        arrmNtrip.remove(j);
                    }
                }
                arrmNtrip.add(mNtrip);
            }
        }

        if(_save) this.saveToFile(true);
    }

    /**
     * Converts each stored list back to an Ntrip with the same five- or six-field rule as
     * getNtripInfo. Lists of any other size are skipped, so the result can be shorter than
     * arrmNtrip.
     */
    public ArrayList<Ntrip> getNtripInfolist()
    {
        ArrayList<Ntrip> ntrip = new ArrayList<>();

        for(int i =0; i<arrmNtrip.size(); i++)
        {
            Ntrip ntripForm = new Ntrip();
            if(arrmNtrip.get(i).size() ==  5)
            {
                String arr[]=new String[5];
                int j=0;

                for(String str : arrmNtrip.get(i))
                {
                    arr[j]=str;
                    j++;
                }

                ntripForm.setAddress(arr[0]);
                ntripForm.setId(arr[1]);
                ntripForm.setPassword(arr[2]);
                ntripForm.setPort(arr[3]);
                ntripForm.setMountpoint(arr[4]);
                ntripForm.setFormat(arr[4]);

                ntrip.add(ntripForm);
            }

            else if (arrmNtrip.get(i).size() == 6)
            {
                String arr[]=new String[6];
                int j=0;

                for(String str : arrmNtrip.get(i))
                {
                    arr[j]=str;
                    j++;
                }

                ntripForm.setAddress(arr[0]);
                ntripForm.setId(arr[1]);
                ntripForm.setPassword(arr[2]);
                ntripForm.setPort(arr[3]);
                ntripForm.setMountpoint(arr[4]);
                ntripForm.setFormat(arr[5]);

                ntrip.add(ntripForm);
            }

        }
        return ntrip;
    }
}
