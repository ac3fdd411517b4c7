/*
 * Builds and runs the right-hand drawer menu: a sectioned list whose rows open job, survey, road,
 * settings, calibration and information screens. Refresh fills the adapter with one of two
 * layouts, chosen by Constants.isTotalStation, and attaches the matching click listener. Each
 * listener switches on absolute row positions that include the section header rows, so the row
 * order in Refresh and the case numbers must be changed together. Most rows close the drawer,
 * refuse while a preview map is on top, require an opened job and skip reopening the screen
 * already showing before calling MainActivity.ReplaceFragment. A nested dialog imports a
 * calibration file and reapplies calibration in a background task, and another background task
 * downloads an XML notice and shows it in a dialog.
 */
package kr.co.belteza.SmartTopoRTK;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import kr.co.belteza.SmartTopoRTK.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopoRTK.Calibration.RunningCalibrationThread;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopoRTK.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopoRTK.Config.SetRTK_Setting;
import kr.co.belteza.SmartTopoRTK.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.JobTransFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.PreviewMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;
import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.Modules.FragmentMonitor;
import kr.co.belteza.SmartTopoRTK.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopoRTK.Modules.Section;
import kr.co.belteza.SmartTopoRTK.Modules.SectionedAdapter;
import kr.co.belteza.SmartTopoRTK.Modules.SectionedListView;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadDefinitionFragment;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationListFragment;
import kr.co.belteza.SmartTopoRTK.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutManager;
import kr.co.belteza.SmartTopoRTK.TotalStation.BasicMenu_Fragment;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;

public class RightMenuFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Each list holds the rows of one section. Refresh clears and refills them and hands them to
     * the adapter through addSection, so the order of the add calls fixes the row positions that
     * the two click listeners switch on.
     */
    ArrayList<RightMenuInfo> mJobMenu = new ArrayList<>();
    ArrayList<RightMenuInfo> mGeneralSurveyMenu = new ArrayList<>();
    ArrayList<RightMenuInfo> mRoadSurveyMenu = new ArrayList<>();
    ArrayList<RightMenuInfo> mConfigMenuMenu = new ArrayList<>();

    //TotalStation
    ArrayList<RightMenuInfo> mTotalStationMenu = new ArrayList<>();
    ArrayList<RightMenuInfo> mInfomationMenu = new ArrayList<>();

    /**
     * Assigned in onCreateView before Refresh runs; Refresh sets the click listener on it, so
     * Refresh must not be called before the view exists.
     */
    SectionedListView mSectionedListView;
    SectionedAdapter<RightMenuInfo> mMenuListViewAdapter;

    /**
     * Section headers whose titles are set again on every Refresh; mSurveyBasic is added to the
     * adapter only in the total-station layout.
     */
    Section mJobSection =new Section();
    Section mGeneralSurveySection = new Section();
    Section mRoadSurveySection = new Section();
    Section mConfigSection = new Section();
    Section mSurveyBasic = new Section();
    Section mInfomationsection = new Section();

    View mView;


    /**
     * Named menu codes kept as int constants; the switches in the two listeners below match on
     * literal row positions instead of these values.
     */
    private final int NEW_JOB = 1;
    private final int JOB_OPEN = 2;
    private final int JOB_TRANS = 3;
    private final int JOB_INFO = 4;
    private final int POINTMANAGER = 5;
    private final int GENERAL_SURVEY = 6;
    private final int STAKEOUT = 7;
    private final int CALCULATE = 8;
    public static final int SURVEY_BASIC_IDX = 10;
    private final int ROAD_SURVEY = 13;
    private final int ROAD_DEF = 12;

    private final int DEVICE_SETTING = 15;
    private final int VRS_SETTING = 16;
    private final int MEASURE_SETTING = 17;
    private final int CALIBRATION = 18;

    private final int INFOMATION = 20;
    private final int USINGINFO = 21;
    private final int UPDATE_INFO = 22;
    private final int CUSTOMER = 23;
    Context mcx;

    /**
     * Endpoint and login used by Notice_CheckFile. getNotice fetches its XML from the URL in the
     * smarttopo.notice.url setting, not from these fields.
     */
    public String FTP_IP = System.getProperty("smarttopo.notice.ftp.host", "127.0.0.1");
    /**
     * Read once when the fragment is constructed; Integer.getInteger returns the fallback port
     * when the property is missing or is not a valid integer.
     */
    public int FTP_PORT = Integer.getInteger("smarttopo.notice.ftp.port", 65529);
    public String FTP_ID = "FTP_USER";
    public String FTP_PW = "FTP_PASSWORD";
    /**
     * Stays -1 until getNotice parses a version element; it is only overwritten when the whole
     * notice parse succeeds.
     */
    public int versioncode = -1;

    /**
     * Probes the connected sensor for the RTK survey interface and builds an internal-radio link
     * parameter from it. vrsFeature is cleared first, so after a failed probe it stays null or
     * holds whatever getInterface returned before the throw; any exception, including a failed
     * cast, turns into a false result. Callers use the result as a gate, and RTKStop later relies
     * on vrsFeature having been filled here.
     */
    public boolean Check_Rtkdevice() {
        boolean ckeak = false;
        try {
            vrsFeature =null ;
            vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
            SsiRTKSurvey vrsFeature_s = ((SsiRTKSurvey) vrsFeature);
            // The created parameter is kept in linkParameter; only whether creation threw matters
            // for the return value.
            linkParameter = vrsFeature_s.createLinkParameter(LinkParameterType.InternalRadio);
            ckeak =true ;
        } catch (Exception e) {
            ckeak =false ;
        }
        return ckeak ;
    }

    /**
     * Clears both RTK mode flags at once, then asks the RTK interface to end the current survey
     * asynchronously. The flags are cleared before the call, so they are off even if the call
     * itself fails.
     */
    public void RTKStop() {
        try {

            Constants.UseRTKBase = false;
            Constants.UseRTKRover= false;

            // If Check_Rtkdevice never succeeded, vrsFeature may be null and this call throws; the
            // empty outer catch absorbs it, leaving the flags cleared and no restart issued.
            SsiRTKSurvey vrsFeature2 = ((SsiRTKSurvey) vrsFeature);
            vrsFeature2.beginEndSurvey(new AsyncCallback<Void>() {
                @Override
                public void onResult(AsyncResult<Void> asyncResult) {
                    try {
                        Void result = asyncResult.getResult();
                        // The VRS restart runs in both the success and the exception branch, so it
                        // follows the end-of-survey callback no matter what getResult reports.
                        MainActivity.mBlueToothModule.VRSStart_RTK();
                    } catch (Exception e) {
                        String error = e.getMessage();
                        MainActivity.mBlueToothModule.VRSStart_RTK();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shared between Check_Rtkdevice, which fills it, and RTKStop, which casts and uses it; it is
     * not refreshed anywhere else in the shown code.
     */
    ISsiInterface vrsFeature;
    private ILinkParameter linkParameter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the adapter once per fragment instance so it survives view re-creation;
        // onCreateView attaches it to each new list view.
        mMenuListViewAdapter = new SectionedAdapter<RightMenuInfo>() {
            @Override
            public View getSectionView(Section section, View convertView, ViewGroup parent) {
                // Header rows are cast to TextView below, so a recycled RelativeLayout, taken to
                // be an item row, is discarded and a fresh header is inflated instead.
                View ret = convertView instanceof RelativeLayout ? null : convertView;
                if (ret == null) {
                    ret = View.inflate(parent.getContext(), R.layout.right_menu_title, null);
                }
                ((TextView) ret).setText(section.getTitle());
                return ret;
            }

            @Override
            public View getItemView(Section section, RightMenuInfo item, View convertView, ViewGroup parent, int position) {
                // The mirror case of the header recycling: a recycled TextView header cannot carry
                // a ViewHolder tag, so it is dropped and an item row inflated; any other recycled
                // view must already hold a ViewHolder from an earlier inflate.
                View ret = convertView instanceof TextView ? null : convertView;
                ViewHolder holder;
                if (ret == null) {
                    ret = View.inflate(parent.getContext(), R.layout.right_menu_item, null);
                    holder = new ViewHolder();
                    holder.mIcon = (ImageView) ret.findViewById(R.id.img_MenuIcon);
                    holder.mMenuName = (TextView) ret.findViewById(R.id.txt_MenuName);
                    ret.setTag(holder);
                } else {
                    holder = (ViewHolder) ret.getTag();
                }
                // IconResid is a drawable resource id, set to one of the selector drawables in
                // Refresh.
                holder.mIcon.setImageDrawable(getResources().getDrawable(item.IconResid));
                holder.mMenuName.setText(item.MenuName);
                return ret;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.right_menu_fragment, container, false);

        mSectionedListView = (SectionedListView) mView.findViewById(R.id.lv_section);

        // The adapter must be attached before Refresh, which ends by calling notifyDataSetChanged
        // on it and sets the listener on this list view.
        mSectionedListView.setAdapter(mMenuListViewAdapter);
        Refresh();

        ((Button) mView.findViewById(R.id.btn_mainMenu)).setOnClickListener(this);
        // Captured after the view is built; getActivity() is non-null here because onCreateView
        // runs while the fragment is attached.
        mcx = getActivity();

        return mView;
    }

    /**
     * Returns true when the main map has a layer named RefMP_point, judged only by GetLayerIndex
     * not returning -1.
     */
    public boolean CheckMPBPLayer() {
        boolean ret = false;

        int mpBP = MainActivity.map.GetLayerIndex("RefMP_point");
        if (mpBP != -1)
            ret = true;
        return ret;
    }

    /**
     * Handles the main-menu button: closes the drawer, refuses while a preview map is on top, then
     * presses back repeatedly until a MainMenuView is the current fragment.
     */
    @Override
    public void onClick(View v) {
        MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);

        if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof PreviewMapControl) {
            Toast.makeText(getActivity(), R.string.MSG_PREVIEW_MAP, Toast.LENGTH_SHORT).show();
            return;
        }

        getActivity().getSupportFragmentManager().getBackStackEntryCount();
        // The loop runs one step more than the monitor's stack size. Example: with two stacked
        // fragments count is 3, so i takes 0, 1 and 2; if the main menu is still not shown at i ==
        // 2, i drops to 1 and the loop increments it back to 2, so that step repeats until the
        // check passes.
        int count = FragmentMonitor.newInstance().getStack().size() + 1;
        // Go back until the main menu is shown; the last step repeats while it is not reached yet
        for (int i = 0; i < count; i++) {
            if (!(MainActivity.getNowFragment() instanceof MainMenuView)) {
                getActivity().onBackPressed();
                if (i == count - 1) {
                    i--;
                }
            }
        }
    }

    /**
     * Listener for the GNSS layout built in Refresh. Row positions: 0 job header, 1 new job, 2
     * open, 3 transfer, 4 job info, 5 point manager; 6 survey header, 7 survey, 8 stake-out, 9
     * calculation; 10 road header, 11 road definition, 12 road survey; 13 settings header, 14
     * device, 15 RTK/VRS, 16 measurement style, 17 calibration; 18 info header, 19 notice, 20
     * manual, 21 update info, 22 customer inquiry.
     */
    AdapterView.OnItemClickListener mGPSItemClickListener = new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);

            // Checked before any row is handled, so no menu action opens while a preview map is
            // the current screen; the drawer has already been closed by then.
            if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof PreviewMapControl) {
                Toast.makeText(getActivity(), R.string.MSG_PREVIEW_MAP, Toast.LENGTH_SHORT).show();
                return;
            }

            // Positions also count the section header rows
            switch (position) {
                // Opens the job screen in mode 101 with no icon and sets Constants.jobcheck; if a
                // JobConfigFragment is already on top, in either mode, only a toast is shown.
                case 1:
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment)) {
                        Fragment fragment = JobConfigFragment.newInstance(101);
                        MainActivity.ReplaceFragment(fragment, true, "NEWJOBCREATE", 0, R.string.NewJob);

                        Constants.jobcheck = true;
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobOpenFragment)) {
                        MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, "OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Job info reuses JobConfigFragment in mode 102, so it is refused while either the
                // new-job or the job-info screen is on top, and it needs an opened job.
                case 4:
                    // An empty opened-job path means no job is open; every row that needs job data
                    // returns early on this check.
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                        if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment)) {
                        Fragment fragment = JobConfigFragment.newInstance(102);
                        MainActivity.ReplaceFragment(fragment, true, "NEWJOBCREATE", 0, R.string.JobInfo);
                    } else
                            Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobTransFragment)) {
                        MainActivity.ReplaceFragment(JobTransFragment.newInstance(), true, "TRANSJOB", R.drawable.icon_jobtr, R.string.JobTrans);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // The point manager is shown as a dialog popup over the current screen rather than
                // replacing it, so no already-open check is made.
                case 5:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PointManager emp = PointManager.newInstance(false, false, null);
                    MainActivity.ShowDialogPopup(emp, "POINTMANAGER");
                    break;
                // Opens the survey map in mode 1. If a survey map is already on top and reports
                // that stake-out is running, a new survey-mode instance replaces it; otherwise the
                // open screen is kept and a toast shown.
                case 7:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl)) {
                        MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", 0, R.string.Survey);
                    } else {
                        SurveyStakeOutMapControl SSMC = (SurveyStakeOutMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
                        if (SSMC.isStakeOutStartNow()) {
                            MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", 0, R.string.Survey);
                        } else
                            Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    }

                    break;
                // Stake-out manager rules: refused when it is already on top; from a survey map it
                // opens only while stake-out has not started, passing true as the first argument;
                // from any other screen it opens with false as that argument.
                case 8:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StakeOutManager)) {
                        if ((MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl)) {
                            SurveyStakeOutMapControl SSMC = (SurveyStakeOutMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment();

                            if (!SSMC.isStakeOutStartNow()) {
                                MainActivity.ReplaceFragment(StakeOutManager.newInstance(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl, true), true, "STAKEOUTMANAGER", 0, R.string.StakeOut);
                            } else
                                Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                        } else
                            MainActivity.ReplaceFragment(StakeOutManager.newInstance(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl, true), true, "STAKEOUTMANAGER", 0, R.string.StakeOut);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();

                    break;
                // Calculation opens only with a job open and not over itself.
                case 9:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SetCalculationView)) {
                        MainActivity.ReplaceFragment(SetCalculationView.newInstance(), true, "CALCULATION", R.drawable.icon_calc, R.string.CALCUL);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Road survey is refused in total-station mode even in this layout, because the
                // flag is read at click time and may differ from the one Refresh saw.
                case 12:
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StationListFragment)) {
                        MainActivity.ReplaceFragment(StationListFragment.newInstance(), true, StationListFragment.TAG, R.drawable.icon_roadsur, R.string.roadSur);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Road definition follows the same checks as road survey: total-station mode
                // first, then the opened job, then the already-open test.
                case 11:
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadDefinitionFragment)) {
                        MainActivity.ReplaceFragment(RoadDefinitionFragment.newInstance(), true, RoadDefinitionFragment.TAG, R.drawable.icon_def, R.string.roaddef);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Device settings need the engine login flag before the opened-job check, so a
                // user with neither sees the login message first.
                case 14:

                    if (!Constants.CHECK_ENGINE) {
                        Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof DeviceConfigFragment)) {
                        MainActivity.ReplaceFragment(DeviceConfigFragment.newInstance(), true, DeviceConfigFragment.TAG, R.drawable.icon_setdev, R.string.Config_Device);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // RTK settings pass a chain of checks in order: opened job, not total-station,
                // opened job again, a connected device, the SDK flag, a working RTK interface and
                // not already on the RTK screen; the first failure shows its toast and returns.
                case 15:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!Constants.ConnectedDevice) {
                        Toast.makeText(getActivity(), getString(R.string.RTK_Use_connect), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!Constants.TP_SDK_use) {
                        Toast.makeText(getActivity(), getString(R.string.RTK_Use_SP60), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Short-circuit order matters: the device probe only runs when neither RTK
                    // base nor rover mode is on, so in an active mode vrsFeature keeps its earlier
                    // value.
                    if (!Constants.UseRTKBase && !Constants.UseRTKRover && !Check_Rtkdevice()) {
                        Toast.makeText(getActivity(), getString(R.string.RTK_device_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // getNowFragment may throw here; that case is treated as not being on the RTK
                    // screen.
                    try {
                        if (MainActivity.getNowFragment() instanceof SetRTK_Setting) {
                            Toast.makeText(getActivity(), getString(R.string.MSG_OPENED_SCREEN), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                        // the current screen could not be read; go on with the dialog
                    }
                    // A non-cancelable confirmation; Yes stops the running RTK survey through
                    // RTKStop before opening the settings screen, and No only closes the dialog.
                    new AlertDialog.Builder(getActivity()).setCancelable(false)
                            .setMessage(getString(R.string.Base_connect_stop))
                            .setPositiveButton(getString(R.string.Yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RTKStop();
                                    MainActivity.ReplaceFragment(new SetRTK_Setting(), true, SetRTK_Setting.TAG, R.drawable.icon_vrs, R.string.RTK_set);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(getString(R.string.No), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                // Measurement style is blocked while the current survey map or road map reports
                // isSurveyEND as true, then follows the usual already-open check.
                case 16:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl) {
                        if (((SurveyStakeOutMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment()).isSurveyEND) {
                            Toast.makeText(getActivity(), R.string.during_survey, Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
                        if (((RoadMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment()).isSurveyEND) {
                            Toast.makeText(getActivity(), R.string.during_survey, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SetMeasurementStyle)) {
                        MainActivity.ReplaceFragment(SetMeasurementStyle.newInstance(), true, SetMeasurementStyle.TAG, R.drawable.icon_getset, R.string.Config_MeasureStyle);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;

                // Calibration is refused in total-station mode, then while point offset is set to
                // y, then without an opened job, and only then is the selection dialog shown.
                case 17: {

                    if (Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!Constants.CurrentSettings.getmPointOffset_Use().equals("") && Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
                    {
                        Toast.makeText(getActivity(), R.string.pointoffset_err_cannot_use, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else {

                        if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                            Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        CalibrationDialog cd = new CalibrationDialog(getActivity());
                        cd.show();
                    }
                    break;
                }
                // Runs the notice download off the main thread; the task shows its own progress
                // dialog.
                case 19: {
                    new Notice_Thread().execute();
                    break;
                }
                // Opens the customer inquiry board in an external viewer through an ACTION_VIEW
                // intent.
                case 22: {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fieldsurvey-board.example/bbs/?so_table=inquire"));
                    startActivity(intent);
                    break;
                }
                // Opens the manual board in an external viewer.
                case 20: {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fieldsurvey-board.example/bbs/?so_table=movie"));
                    startActivity(intent);
                    break;
                }
                // Opens the update information board in an external viewer.
                case 21: {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fieldsurvey-board.example/bbs/?so_table=smarttopo2"));
                    startActivity(intent);
                    break;
                }
                // Header rows 0, 6, 10, 13 and 18, and any position past the last item, fall
                // through here and do nothing beyond closing the drawer.
                default:
                    // Do nothing
            }
        }
    };

    /**
     * Listener for the total-station layout, which inserts the survey-basic section. Positions: 0
     * job header, 1 to 5 job rows; 6 survey header, 7 survey, 8 stake-out, 9 calculation; 10 basic
     * header, 11 survey basic; 12 road header, 13 road definition, 14 road survey; 15 settings
     * header, 16 device, 17 RTK/VRS, 18 measurement style, 19 calibration; 20 info header, 21
     * notice, 22 manual, 23 update info, 24 customer inquiry.
     */
    AdapterView.OnItemClickListener mTotalItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);

            if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof PreviewMapControl) {
                Toast.makeText(getActivity(), R.string.MSG_PREVIEW_MAP, Toast.LENGTH_SHORT).show();
                return;
            }

            // Positions also count the section header rows
            switch (position) {
                case 1:
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment)) {
                        Fragment fragment = JobConfigFragment.newInstance(101);
                        MainActivity.ReplaceFragment(fragment, true, "NEWJOBCREATE", 0, R.string.NewJob);

                        Constants.jobcheck = true;
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobOpenFragment)) {
                        MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, "OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobTransFragment)) {
                        MainActivity.ReplaceFragment(JobTransFragment.newInstance(), true, "TRANSJOB", R.drawable.icon_jobtr, R.string.JobTrans);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment)) {
                        Fragment fragment = JobConfigFragment.newInstance(102);
                        MainActivity.ReplaceFragment(fragment, true, "NEWJOBCREATE", 0, R.string.JobInfo);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // The point manager row always answers with the not-usable toast in this layout.
                case 5:
                    Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // In total-station mode the survey row opens the total-station map instead,
                    // and when that map is already on top it does nothing, without a toast.
                    if (Constants.isTotalStation) {
                        if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof TotalStationMapControl)) {
                            MainActivity.ReplaceFragment(TotalStationMapControl.newInstance(1, null), true, "TOTALSTATIONSURVEY", 0, R.string.Survey);
                        }
                        break;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl)) {
                        MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", 0, R.string.Survey);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Unlike the GNSS listener, stake-out here does not look at whether a survey
                    // map is running stake-out; it opens whenever the manager is not on top.
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StakeOutManager)) {
                        MainActivity.ReplaceFragment(StakeOutManager.newInstance(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl, true), true, "STAKEOUTMANAGER", 0, R.string.StakeOut);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 9:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SetCalculationView)) {
                        MainActivity.ReplaceFragment(SetCalculationView.newInstance(), true, "CALCULATION", R.drawable.icon_calc, R.string.CALCUL);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Opens the survey-basic menu, the row that exists only in this layout.
                case 11:
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof BasicMenu_Fragment)) {
                        MainActivity.ReplaceFragment(new BasicMenu_Fragment(), true, "BASICMENU", R.drawable.icon_total, R.string.SurveyBasic);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Road rows, like the other GNSS-only rows, are refused while the total-station
                // flag is set, which is the case whenever Refresh chose this layout and the flag
                // has not changed since.
                case 13:
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadDefinitionFragment)) {
                        MainActivity.ReplaceFragment(RoadDefinitionFragment.newInstance(), true, RoadDefinitionFragment.TAG, R.drawable.icon_def, R.string.roaddef);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                case 14:
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StationListFragment)) {
                        MainActivity.ReplaceFragment(StationListFragment.newInstance(), true, StationListFragment.TAG, R.drawable.icon_roadsur, R.string.roadSur);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Device settings need the engine login flag, then an opened job.
                case 16:
                    if (!Constants.CHECK_ENGINE) {
                        Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof DeviceConfigFragment)) {
                        MainActivity.ReplaceFragment(DeviceConfigFragment.newInstance(), true, DeviceConfigFragment.TAG, R.drawable.icon_setdev, R.string.Config_Device);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // The RTK row only shows the not-usable toast in total-station mode; with the flag
                // off it does nothing.
                case 17:
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                // Measurement style in this layout has no isSurveyEND check, only the mode, job
                // and already-open checks.
                case 18:
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SetMeasurementStyle)) {
                        MainActivity.ReplaceFragment(SetMeasurementStyle.newInstance(), true, SetMeasurementStyle.TAG, R.drawable.icon_getset, R.string.Config_MeasureStyle);
                    } else
                        Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
                    break;
                // Calibration here skips the point-offset check that the GNSS listener makes.
                case 19:
                    if(Constants.isTotalStation) {
                        Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
                        Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CalibrationDialog cd = new CalibrationDialog(getActivity());
                    cd.show();
                    break;
                // Same notice download as in the GNSS listener, reached at a later position.
                case 21: {
                    new Notice_Thread().execute();
                    break;
                }
                // The three information links keep the same targets as in the GNSS listener but
                // sit one row lower each because of the extra section.
                case 22: {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fieldsurvey-board.example/bbs/?so_table=movie"));
                    startActivity(intent);
                    break;
                }
                case 23: {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fieldsurvey-board.example/bbs/?so_table=smarttopo2"));
                    startActivity(intent);
                    break;
                }
                case 24: {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fieldsurvey-board.example/bbs/?so_table=inquire"));
                    startActivity(intent);
                    break;
                }
                // Header rows 0, 6, 10, 12, 15 and 20 land here.
                default:
                    // Do nothing
            }
        }
    };

    /**
     * Three-button dialog for calibration: start a new calibration screen, import a calibration
     * file, or close. The selection made in the file list is held in _path and _fileName between
     * the list dialog and the confirmation dialog.
     */
    class CalibrationDialog extends Dialog implements View.OnClickListener {
        ImageButton btn_exit;
        Button btn_make_new;
        Button btn_load_file;
        TextView tv_title;

        /**
         * Holds the file-list dialog created in FileOpen; it is separate from this dialog, which
         * is dismissed right after FileOpen returns.
         */
        Dialog adlg = null;

        /**
         * Path changes in the file list need no reaction here.
         */
        private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
            @Override
            public void onChanged(String paramString) {
            }
        };

        /**
         * The folder and file name last picked in the file list. Both are reset to empty after a
         * confirmed import or a cancel, and both must be non-empty for the import to be offered.
         */
        String _path = "";
        String _fileName = "";
        /**
         * Records the picked folder and file; nothing is loaded until the commit button is
         * pressed.
         */
        private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {
            @Override
            public void onSelected(String paramString1, String paramString2) {
                _path = paramString1;
                _fileName = paramString2;
            }
        };

        /**
         * requestWindowFeature must run before setContentView, which Android requires for window
         * features; the transparent background lets the layout draw its own frame.
         */
        public CalibrationDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setContentView(R.layout.calibration_select_dlg);
            InitView();
        }

        private void InitView() {
            tv_title = (TextView) findViewById(R.id.tv_title);
            btn_make_new = (Button) findViewById(R.id.btn_first_button);
            btn_make_new.setOnClickListener(this);
            btn_load_file = (Button) findViewById(R.id.btn_second_button);
            btn_load_file.setOnClickListener(this);
            btn_exit = (ImageButton) findViewById(R.id.btn_third_button);
            btn_exit.setOnClickListener(this);

            tv_title.setText(getString(R.string.cal_tv_title));
            btn_make_new.setText(getString(R.string.make_new));
            btn_load_file.setText(getString(R.string.load));
        }

        /**
         * Every path ends in the dismiss after the switch except the login failure, which returns
         * early and so leaves this dialog open.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_first_button:
                    // Snapshots the current calibration element into CalibrationActivity.oldCE
                    // before the calibration screen opens; it is a new CalibrationElement built
                    // from MainActivity.calibElement, not the same reference.
                    CalibrationActivity.oldCE = new CalibrationElement(MainActivity.calibElement);
                    MainActivity.ReplaceFragment(CalibrationActivity.newInstance(), true, CalibrationActivity.TAG, R.drawable.icon_calib, R.string.Calibration);
                    dismiss();
                    break;
                case R.id.btn_second_button:

                    // File import needs the engine login flag; the toast uses the fragment's
                    // activity because this is a dialog of the enclosing fragment.
                    if (!Constants.CHECK_ENGINE) {
                        Toast.makeText(getActivity(), getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    FileOpen();
                    this.dismiss();
                    break;
                case R.id.btn_third_button:
                    dismiss();
                    break;
                default:
                    // Do NOTHING
            }
            dismiss();
        }

        /**
         * Shows a file list limited to the calibration type under SmartTopo/Calibration on
         * external storage, inside a white AlertDialog. Picking a file only records it; the commit
         * button then checks the choice and asks for confirmation before importing.
         */
        public void FileOpen() {
            FileList fl = new FileList(getActivity());

            String calibrationPath = Environment.getExternalStorageDirectory() + "/SmartTopo/Calibration/";
            String calibrationType = "calibration";
            fl.setPath(calibrationPath, calibrationType);
            fl.setOnPathChangedListener(this._OnPathChanged);
            fl.setOnFileSelected(this._OnFileSelected);
            fl.setSelector(R.drawable.code_edit_one_selector);
            fl.setBackgroundColor(Color.WHITE);
            fl.setFocusable(true);
            fl.setFocusableInTouchMode(true);
            AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
            ad.setTitle(getString(R.string.from_file_add));
            ad.setView(fl);

            // The commit action sits on the negative button slot of the builder; it is the only
            // button of this dialog.
            ad.setNegativeButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        String usingCalFileName = Constants.CurrentSettings.getCalibrationName();

                        // A file with the same name as the calibration in use is refused. This
                        // comparison runs before the emptiness check, so with no selection it
                        // compares an empty name.
                        if (_fileName.equals(usingCalFileName)) {
                            Toast.makeText(getActivity(), getString(R.string.msg_cannot_add_calibrationfile), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both parts of the selection must be set; otherwise a toast asks the user
                        // to pick a file.
                        if (!(_path.equals("")) && !(_fileName.equals(""))) {
                            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
                            adb.setMessage(_fileName + getString(R.string.msg_file_add)).setCancelable(false)
                                    .setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Filled only when a foreign file is imported below;
                                            // for the job's own calibration file it stays empty
                                            // and is passed to GetCalElementCpl as it is.
                                            ArrayList globalElementList = new ArrayList<>();
                                            String usingCalFileName = Constants.CurrentSettings.getCalibrationName();

                                            // Checked again because settings may have changed
                                            // between the first dialog and this confirmation.
                                            if (_fileName.equals(usingCalFileName)) {
                                                Toast.makeText(getActivity(), getString(R.string.msg_using_file), Toast.LENGTH_SHORT).show();
                                                return;
                                            }


                                            String calName = _fileName;
                                            // The import block runs only when the file is not
                                            // named after the opened job. Example: with job Site1
                                            // open, picking site1.cal skips it because the
                                            // comparison ignores case, while picking other.cal
                                            // reads it, applies its coordinate system, adds its
                                            // points and writes it back under the same name.
                                            if (!calName.equalsIgnoreCase(Constants.CurrentSettings.getOpenedJob() + ".cal")) {
                                                // 사용자가 선택한 CAL 파일로 캘브레이션 적용을 위한 좌표계 리스트 셋팅
                                                CalibrationActivity.SettingCalCSVCoordinate(_path + _fileName);

                                                // 캘브레이션 데이터 가져오기
                                                CalibrationActivity.ReadCalCSV(_path + _fileName, globalElementList);

                                                // 설정된 좌표계 정보로 셋팅
                                                Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();

                                                CalibrationActivity.FileCalibrationPointAdd(globalElementList);
                                                CalibrationActivity.WriteCalCSV(globalElementList, calName);
                                            }

                                            // From here on the calibration is applied whether or
                                            // not a file was imported: the element is rebuilt from
                                            // the list and saved as both the current and the
                                            // recent calibration.
                                            MainActivity.calibrationApply = true;

                                            // 캘브레이션 Element 생성을 위해 리스트 전달
                                            MainActivity.calibElement = CalibrationActivity.GetCalElementCpl(globalElementList);
                                            // The calibration info is stored with the flag string
                                            // true alongside the new element.
                                            CalibrationInfo addCIElement = new CalibrationInfo(MainActivity.calibElement, "true");
                                            Constants.CurrentSettings.setCalibrationInfo(addCIElement, true);
                                            Constants.CurrentSettings.setCalibrationName(calName, true);
                                            Constants.CurrentSettings.setRecentCalibrationName(calName, true);

                                            // 라인, 포인트 데이터에 캘브레이션 적용 스레드 구동
                                            new CalibrationThread().execute("true");

                                            // Shown right after the background task is started, so
                                            // it appears while lines and points are still being
                                            // recalculated.
                                            Toast.makeText(getActivity(), getString(R.string.msg_complete_calibration), Toast.LENGTH_SHORT).show();

                                            // Clearing the selection makes the next commit press
                                            // ask for a new file.
                                            _path = "";
                                            _fileName = "";
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            _path = "";
                                            _fileName = "";
                                        }
                                    });
                            AlertDialog alert = adb.create();
                            alert.show();
                        } else
                            Toast.makeText(getActivity(), getString(R.string.msg_select_calibrationfile), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            });

            // The white background is set on the created dialog's window before it is shown.
            adlg = ad.create();
            adlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            adlg.show();
        }

        /**
         * Recalculates polylines and point data on a background thread while a progress dialog
         * blocks the screen. The single string argument selects calibration mode when it is true
         * and job-configuration mode for any other value; the shown code always passes true.
         */
        private class CalibrationThread extends AsyncTask<String, String, String> {
            RunningCalibrationThread CT;
            ProgressDialog pDlg;


            /**
             * The calculation helper is created with the task, so each execute works on a fresh
             * instance.
             */
            public CalibrationThread() {
                CT = new RunningCalibrationThread();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.CREATE_NEW_CALIBRATION_DLG));
            }

            @Override
            protected String doInBackground(String... param) {
                // Only the first argument is read; calling execute with no arguments would throw
                // an index exception here.
                if (param[0].equals("true")) {
                    CT.polylineChangeForCalibration();
                    CT.PointDataEditForCalibration();
                } else {
                    CT.polylineChangeForJobconfig();
                    CT.PointDataEditForJobConfig();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String fileData) {
                super.onPostExecute(fileData);
                // Closes the progress dialog opened in onPreExecute; the returned string is always
                // null.
                pDlg.dismiss();
            }
        }
    }

    /**
     * Kept to satisfy the interface; item clicks reach mGPSItemClickListener or
     * mTotalItemClickListener, which Refresh attaches.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Rebuilds the whole menu from scratch for the current mode. The adapter and all six row lists
     * are emptied first, so calling it again does not duplicate rows. Sections are added in
     * display order, which fixes the positions used by the listeners; it needs a created list view
     * and an attached fragment, since it calls getString.
     */
    public void Refresh() {
        mMenuListViewAdapter.Clear();
        mJobMenu.clear(); mGeneralSurveyMenu.clear(); mRoadSurveyMenu.clear();
        mConfigMenuMenu.clear(); mTotalStationMenu.clear(); mInfomationMenu.clear();
        // The total-station layout adds the survey-basic section between general survey and road
        // survey, which shifts every later row by two positions compared with the GNSS layout.
        if(Constants.isTotalStation)
        {
            mJobSection.setTitle(getString(R.string.JOBS_MANAGEMENT_TITLE));
            mGeneralSurveySection.setTitle(getString(R.string.GenSurveyTitle));
            mRoadSurveySection.setTitle(getString(R.string.RoadSurvey));
            mConfigSection.setTitle(getString(R.string.action_settings));
            mSurveyBasic.setTitle(getString(R.string.SurveyBasic));

            mInfomationsection.setTitle(getString(R.string.right_menu_info_title));

            //Job
            RightMenuInfo rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.new_job_selector;
            rightMenuInfo.MenuName = getString(R.string.NewJob);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.job_open_selector;
            rightMenuInfo.MenuName = getString(R.string.JobOpen);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.job_trance_selector;
            rightMenuInfo.MenuName = getString(R.string.JobTrans);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.job_info_selector;
            rightMenuInfo.MenuName = getString(R.string.JobInfo);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.pointmanager_selector;
            rightMenuInfo.MenuName = getString(R.string.POINT_MGR_TITLE);
            mJobMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mJobSection, mJobMenu);

            //일반측량
            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.survey_selector;
            rightMenuInfo.MenuName = getString(R.string.GenSurvey_Survey);
            mGeneralSurveyMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.stakeout_selector;
            rightMenuInfo.MenuName = getString(R.string.GenSurvey_Stakeout);
            mGeneralSurveyMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.calc_selector;
            rightMenuInfo.MenuName = getString(R.string.GenSurvey_Calc);
            mGeneralSurveyMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mGeneralSurveySection, mGeneralSurveyMenu);

            // This section holds a single row, placed at position 11 after its header.
            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.total_basic_selector;
            rightMenuInfo.MenuName = getString(R.string.SurveyBasic);
            mTotalStationMenu.add(rightMenuInfo);
            mMenuListViewAdapter.addSection(mSurveyBasic, mTotalStationMenu);

            //도로측량
            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.road_definition_selector;
            rightMenuInfo.MenuName = getString(R.string.roaddef);
            mRoadSurveyMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.road_survey_selector;
            rightMenuInfo.MenuName = getString(R.string.roadSur);
            mRoadSurveyMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mRoadSurveySection, mRoadSurveyMenu);

            //환경설정
            rightMenuInfo = new RightMenuInfo();
            // Device and measurement style rows use total-station icon variants; everything else
            // matches the GNSS layout.
            rightMenuInfo.IconResid = R.drawable.selector_device_ts;
            rightMenuInfo.MenuName = getString(R.string.Config_Device);
            mConfigMenuMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.rtk_vrs_setting_selector;
            rightMenuInfo.MenuName = getString(R.string.VRS_RTK_st);
            mConfigMenuMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.selector_setting_ts;
            rightMenuInfo.MenuName = getString(R.string.Config_MeasureStyle);
            mConfigMenuMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.calib_selector;
            rightMenuInfo.MenuName = getString(R.string.Calibration);
            mConfigMenuMenu.add(rightMenuInfo);
            mMenuListViewAdapter.addSection(mConfigSection, mConfigMenuMenu);

            //Basic info
            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.notice_selector;
            rightMenuInfo.MenuName = getString(R.string.right_notice);
            mInfomationMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.manual_selector;
            rightMenuInfo.MenuName = getString(R.string.right_menu_info);
            mInfomationMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.update_info_selector;
            rightMenuInfo.MenuName = getString(R.string.Update_Info);
            mInfomationMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.customer_selector;
            rightMenuInfo.MenuName = getString(R.string.Customer_inquiry);
            mInfomationMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mInfomationsection, mInfomationMenu);
            // The listener is chosen here together with the layout, so the position numbering and
            // the switch always come from the same branch.
            mSectionedListView.setOnItemClickListener(mTotalItemClickListener);
        }
        else
        {


            mJobSection.setTitle(getString(R.string.JOBS_MANAGEMENT_TITLE));
            mGeneralSurveySection.setTitle(getString(R.string.GenSurveyTitle));
            mRoadSurveySection.setTitle(getString(R.string.RoadSurvey));
            mConfigSection.setTitle(getString(R.string.action_settings));

            mInfomationsection.setTitle(getString(R.string.right_menu_info_title));

            //Job
            RightMenuInfo rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.new_job_selector;
            rightMenuInfo.MenuName = getString(R.string.NewJob);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.job_open_selector;
            rightMenuInfo.MenuName = getString(R.string.JobOpen);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.job_trance_selector;
            rightMenuInfo.MenuName = getString(R.string.JobTrans);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.job_info_selector;
            rightMenuInfo.MenuName = getString(R.string.JobInfo);
            mJobMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.pointmanager_selector;
            rightMenuInfo.MenuName = getString(R.string.POINT_MGR_TITLE);
            mJobMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mJobSection, mJobMenu);

            //일반측량
            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.survey_selector;
            rightMenuInfo.MenuName = getString(R.string.GenSurvey_Survey);
            mGeneralSurveyMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.stakeout_selector;
            rightMenuInfo.MenuName = getString(R.string.GenSurvey_Stakeout);
            mGeneralSurveyMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.calc_selector;
            rightMenuInfo.MenuName = getString(R.string.GenSurvey_Calc);
            mGeneralSurveyMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mGeneralSurveySection, mGeneralSurveyMenu);

            //도로측량
            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.road_definition_selector;
            rightMenuInfo.MenuName = getString(R.string.roaddef);
            mRoadSurveyMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.road_survey_selector;
            rightMenuInfo.MenuName = getString(R.string.roadSur);
            mRoadSurveyMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mRoadSurveySection, mRoadSurveyMenu);

            //환경설정
            rightMenuInfo = new RightMenuInfo();
            // GNSS icon variants for the device and measurement style rows.
            rightMenuInfo.IconResid = R.drawable.device_selector;
            rightMenuInfo.MenuName = getString(R.string.Config_Device);
            mConfigMenuMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.rtk_vrs_setting_selector;
            rightMenuInfo.MenuName = getString(R.string.VRS_RTK_st);
            mConfigMenuMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.setting_selector;
            rightMenuInfo.MenuName = getString(R.string.Config_MeasureStyle);
            mConfigMenuMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.calib_selector;
            rightMenuInfo.MenuName = getString(R.string.Calibration);
            mConfigMenuMenu.add(rightMenuInfo);
            mMenuListViewAdapter.addSection(mConfigSection, mConfigMenuMenu);

            //Basic info
            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.notice_selector;
            rightMenuInfo.MenuName = getString(R.string.right_notice);
            mInfomationMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.manual_selector;
            rightMenuInfo.MenuName = getString(R.string.right_menu_info);
            mInfomationMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.update_info_selector;
            rightMenuInfo.MenuName = getString(R.string.Update_Info);
            mInfomationMenu.add(rightMenuInfo);

            rightMenuInfo = new RightMenuInfo();
            rightMenuInfo.IconResid = R.drawable.customer_selector;
            rightMenuInfo.MenuName = getString(R.string.Customer_inquiry);
            mInfomationMenu.add(rightMenuInfo);

            mMenuListViewAdapter.addSection(mInfomationsection, mInfomationMenu);
            // The GNSS listener is attached whenever the total-station flag was false at Refresh
            // time.
            mSectionedListView.setOnItemClickListener(mGPSItemClickListener);
        }
        // Tells the list to redraw after all sections are in place.
        mMenuListViewAdapter.notifyDataSetChanged();


    }

    /**
     * Opens an FTP session to the configured host with the stored login, sets binary transfers
     * with a 1 MiB buffer and passive mode, and scans the root listing for an entry named
     * Notice.txt, with spaces trimmed. The result is always 0, whatever the connection or listing
     * does.
     */
    public int  Notice_CheckFile() {
        FTPClient ftp = new FTPClient();


        try {
            ftp.connect(FTP_IP, FTP_PORT); //FTP 서버 연결
            ftp.login(FTP_ID, FTP_PW );
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.setBufferSize(1048576);

            // Passive mode makes the client open the data connection itself, which the listing
            // call needs.
            ftp.enterLocalPassiveMode();

            if (ftp.isConnected()) {
                try {

                    FTPFile[] ftpfile = ftp.listFiles();
                    for (int i = 0 ; i<ftpfile.length;i++){
                        FTPFile f =null;
                        // The match is exact and case-sensitive after trimming, and the loop stops
                        // at the first match.
                        if("Notice.txt".equals(ftpfile[i].getName().toString().trim()))
                        {
                            f = ftpfile[i];
                            break;
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else {
                Log.d("ftp", "FTP 서버 연결 안됨 xxxxxx ");
            }

            // Logout and disconnect run only on the normal path; when anything above throws, the
            // catch only disconnects.
            ftp.logout();
            ftp.disconnect();


        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Disconnect can itself throw on a half-open connection, so it has its own catch.
                ftp.disconnect();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return 0;
    }



    /**
     * Downloads the notice on a background thread and shows it in a custom dialog on the main
     * thread. values carries the text from doInBackground to onPostExecute; an empty value means
     * nothing is shown.
     */
    public class Notice_Thread extends AsyncTask<String, String, Integer> {
        ProgressDialog pDlg;
        String values ="";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is bound to the fragment's activity, so the fragment must still
            // be attached when the task starts.
            pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.notice_loding));
        }

        @Override
        protected Integer doInBackground(String... params) {


            try {
                // getNotice catches its own failures and returns an empty string, so the catch
                // here only covers anything it lets through.
                values = getNotice();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is always -1 and is only passed on to the superclass.
            return -1;
        }

        @Override
        protected void onPostExecute(Integer localCoordPt) {
            pDlg.dismiss();
            pDlg = null;
            super.onPostExecute(localCoordPt);
            // Skips the dialog entirely when the download or the parse failed.
            if(!values.equals("")){


                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View settingsLayout = layoutInflater.inflate(R.layout.notice_dlg, null);
                final Dialog alert = new Dialog(getActivity());
                TextView tv = (TextView) settingsLayout.findViewById(R.id.txt_info);
                tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                // A comma-separated notice is shown one piece per line. Example: A,B becomes A
                // then B, each ending in a line break; text without a comma, which gives one
                // piece, is set unchanged.
                String[] vl = values.split(",");
                if(vl.length>1){
                    for (int i = 0;i<vl.length ;i++)
                    {
                        tv.append(vl[i] +"\r\n");
                    }
                }
                else
                {
                    tv.setText(values);
                }

                TextView tittle = (TextView)settingsLayout.findViewById(R.id.tv_title);
                tittle.setText(R.string.right_notice);

                Button btn_ok_notice = (Button)settingsLayout.findViewById(R.id.btn_ok_notice);
                ImageButton close = (ImageButton)settingsLayout.findViewById(R.id.btn_close);
                // Window features must be requested before setContentView, which is why the title
                // is removed first.
                alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
                alert.setContentView(settingsLayout);
                btn_ok_notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.cancel();
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.cancel();
                    }
                });
                // Not cancelable by back or outside touch, so only the OK or close button ends it.
                alert.setCancelable(false);
                alert.show();
            }

        }
    }


    /**
     * Downloads the notice document, parses it as XML and returns the text of the first Notice
     * element, storing the first version element as versioncode. Any failure yields an empty
     * string, including a missing element, which throws on item(0), and a version that is not an
     * integer. A notice whose version fails therefore returns empty, because the catch overwrites
     * the text already read.
     */
    public String getNotice()
    {
        String return_value;

        try
        {
            // The source URL comes from a system property with a built-in fallback.
            String address = DownloadHtml(System.getProperty("smarttopo.notice.url", "http://127.0.0.1:65529/Notice.xml"));

            // The downloaded text is encoded as UTF-8 bytes so the parser reads it as a byte
            // stream.
            InputStream in = new ByteArrayInputStream(address.getBytes("utf-8"));

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Do not resolve DTDs or external entities from the downloaded XML
            try {
                // Not every parser supports this feature; if it is refused the parse continues
                // with only the entity setting below.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
            }
            // Entity references are left unexpanded in the parsed tree.
            factory.setExpandEntityReferences(false);
            Element root = factory.newDocumentBuilder().parse(in).getDocumentElement(); //파싱 프로세스 진행

            NodeList list = root.getElementsByTagName("Notice");
            // Only the first child node of the first Notice element is read, so text split across
            // several child nodes is cut at the first one.
            return_value = list.item(0).getFirstChild().getNodeValue();

            list = root.getElementsByTagName("version");
            String data2 = list.item(0).getFirstChild().getNodeValue();
            // Runs last, so versioncode changes only when both elements were read.
            versioncode = Integer.valueOf(data2);

        }
        catch (Exception E){
            // Covers network text that is not XML as well, such as an error message returned by
            // DownloadHtml.
            return_value = "";
        }

        return  return_value;
    }
    /**
     * Returns the response body, one line at a time with a newline appended, only when the server
     * answers 200. Any other status gives an empty string, and an exception gives the exception's
     * text, which the XML parse in getNotice then rejects.
     */
    private String DownloadHtml(String addr) { //1. 사이트 주소 문자열을 받아와 해당 페이지 내용을 스트링 형식으로 돌려줌
        StringBuilder html = new StringBuilder();
        try {
            URL url = new URL(addr); //2-1. 지정한 위치의 웹페이지 접속 준비

            HttpURLConnection conn = (HttpURLConnection) url.openConnection(); //2-2. 접속 시도

            if (conn != null) { //2-3. 접속 시도 성공여부 판단
                // Only the connect phase is bounded at five seconds; reads use the connection's
                // default.
                conn.setConnectTimeout(5000); //3. 지정 시간만큼 접속 시도 연결이 안될시 에러처리
                conn.setUseCaches(false); //4. 캐시를 사용하지 않음
                // getResponseCode sends the request, so any network failure surfaces here and is
                // caught below.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) { //5. 페이지 접속 성공을 얻으면...

                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream())); //6. 한줄씩 읽기 위한 리더 생성
                    while (true) { //7. 한줄씩 처리

                        String line = br.readLine(); //8. 한줄 읽어냄
                        if (line == null) break;
                        // Line breaks of any kind in the body come back as single newlines.
                        html.append(line + '\n'); //9. 읽어낸 줄을 html 변수에 더해줌
                    }
                    br.close(); //10. 모든라인을 다 읽었다면 닫음
                }
                conn.disconnect(); //11. 접속 종료
            }
        } catch (Exception ex) { //13. 예외 처리
            // Returning the message instead of throwing keeps the caller's flow uniform; getNotice
            // treats it as unparseable input.
            return ex.toString(); //14. 예외 처리 된다면 String exception 형식으로 돌려받음
        }

        return html.toString();
    }


    /**
     * Cached child views of an item row, stored as the row's tag so a recycled row skips
     * findViewById.
     */
    private class ViewHolder {
        private ImageView mIcon;
        private TextView mMenuName;
    }

    /**
     * One menu row: the drawable shown as its icon and the text shown as its label, both filled in
     * Refresh.
     */
    private class RightMenuInfo {
        private int IconResid;
        private String MenuName;
    }
}
