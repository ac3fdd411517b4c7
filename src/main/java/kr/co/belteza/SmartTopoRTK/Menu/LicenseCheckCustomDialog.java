/*
 * Shows a modal license dialog with the license end date and the remaining days, and offers a "do
 * not show again" checkbox, a detail popup and a lite-app button. The value of intAuthorization,
 * chosen by the show mode, sets what the lite-app button does. With 0 it checks an FTP folder for
 * an authorization file and then offers an APK download. With 1 it uploads a local file to that
 * folder. With 2 it shows the device number for an extension request. The code shares the static
 * Constants flags, the user ID stored under key "ID" in the "PreName" preferences, and the cspf
 * values under tag "license". Every closing path re-enables Bluetooth through
 * MainActivity.mBlueToothModule when Constants.ConnectedDevice is false.
 */
package kr.co.belteza.SmartTopoRTK.Menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.R;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/**
 * Handles its own clicks and checkbox changes; onClick and onCheckedChanged pick the action by the
 * view ID of the widget that fired.
 */
public class LicenseCheckCustomDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Must be an Activity: the constructor casts it for cspf, and the background tasks use it to
     * build their progress and result dialogs after this dialog is gone.
     */
    Context mContext;

    /**
     * Preference tag under which cspf stores the two values below.
     */
    public static String CSPF_TAG = "license";
    /**
     * Holds 1 after the checkbox is ticked, and is reset to 0 when the dialog closes through the
     * close or OK button.
     */
    public static String CSPF_FIVE_CHECK_KEY_TAG = "fivecheck";
    /**
     * Holds the moment the checkbox was ticked, written as text in the pattern yyyy-MM-dd
     * HH:mm:ss.
     */
    public static String CSPF_LICENSEDATE_KEY_TAG = "licensedate";

    CheckBox cb_license_fiveday;
    CustomShardPreference cspf = null; // (5) 정보 저장 - 공유프레퍼런스 관련 선언

    Button btn_license_ok;
    Button btn_license_readmore;
    Button btn_license_liteapp_install_request;         // Lite버전 설치, 인증 권한 버튼

    LinearLayout ll_checkbox_fiveday;
    View view_horizontal_divide_1;
    TextView tv_license_msg;
    /**
     * Remaining-day count, placed after "D-" in the message text.
     */
    String strLicense = "0";
    /**
     * Expected to start with a date token "year-month-day" followed by a space, unless it equals
     * the OfficeWork string resource.
     */
    String strFullDate = "";
    /**
     * Date text passed to the detail dialog; stays empty when strFullDate equals the OfficeWork
     * string.
     */
    String strReadMoreDate = "";

    int nLicense = 0;
    /**
     * Selects the layout in initView; values 0 to 4 are handled, and any other value leaves the
     * layout as inflated and intAuthorization at -1.
     */
    int nShowmode = -1;
    /**
     * At -1 the lite-app button falls into the default branch of onClick and does nothing.
     */
    int intAuthorization = -1;                          // Lite버전 설치시 필요한 인증 예외 숫자 값, 0: 미인증 / 1: 인증 / 2: 기간 연장 요청

    public LicenseCheckCustomDialog(Context context, int strID, String strLicense, String strLicenseFullDate, int nShowmode) {
        super(context);
        mContext = context;
        // The cast throws ClassCastException when the context is not an Activity.
        cspf = new CustomShardPreference((Activity) mContext); // (5) 정보 저장 - 공유프레퍼런스 클래스 초기화

        this.strLicense = strLicense;
        this.strFullDate = strLicenseFullDate;
        this.nShowmode = nShowmode;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        setDialogOption();
        View view = inflater.inflate(R.layout.licensecheck_dialog, null);
        // Android requires window features to be requested before setContentView; otherwise the
        // framework throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own rounded background show at the
        // corners.
        getWindow().setBackgroundDrawableResource(R.color.Transparent); // 다이얼로그 모서리 둥근화 사용시 꼭 필요함.
        setCanceledOnTouchOutside(false);               //바깥쪽 터치로 창닫기 유무
        setContentView(view);
        // initView must run after setContentView and after the fields above are assigned, because
        // it reads nShowmode, strLicense and strFullDate.
        initView(view);
        // The back key closes the dialog the same way the close button does, except that it does
        // not touch the fivecheck preference.
        setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if(!Constants.ConnectedDevice )
                            MainActivity.mBlueToothModule.BluetoothEnable();

                        LicenseCheckCustomDialog.this.dismiss();
                        break;
                }
                // Returning false lets the framework run its own back-key handling after this
                // listener.
                return false;
            }
        });

    }

    /**
     * Called from the constructor before the layout is set; it sets the title resource and turns
     * off closing by touching outside.
     */
    public void setDialogOption()
    {
        setTitle(mContext.getString(R.string.license_period_dialog_title));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Binds the views, sets visibility and button text for the show mode, builds the date message,
     * and registers the listeners last.
     */
    public void initView(View view)
    {
        ll_checkbox_fiveday = (LinearLayout) view.findViewById(R.id.ll_checkbox_fiveday);
        view_horizontal_divide_1 = (View) view.findViewById(R.id.view_horizontal_divide_1);

        tv_license_msg= (TextView) view.findViewById(R.id.tv_license_msg);
        cb_license_fiveday = (CheckBox) view.findViewById(R.id.cb_license_fiveday);
        btn_license_ok = (Button) view.findViewById(R.id.btn_license_ok);
        btn_license_readmore = (Button) view.findViewById(R.id.btn_license_readmore);
        btn_license_liteapp_install_request = (Button) view.findViewById(R.id.btn_license_liteapp_install_request);

        ImageButton btn_close = (ImageButton) view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        // Mode 0 shows the checkbox row, and mode 1 hides it. Modes 2, 3 and 4 set
        // intAuthorization to 0, 1 and 2 and choose the lite-app button text.
        switch (nShowmode) {
            case 0:
                ll_checkbox_fiveday.setVisibility(View.VISIBLE);
                view_horizontal_divide_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                ll_checkbox_fiveday.setVisibility(View.GONE);
                view_horizontal_divide_1.setVisibility(View.GONE);
                break;

            // 미인증 Lite버전 라이센스 다이얼로그 (설치, 인증 권한 문구 및 버튼 활성화)
            case 2:
                // This visibility is replaced a few lines below, depending on
                // Constants.boolLicenseDialog.
                ll_checkbox_fiveday.setVisibility(View.VISIBLE);
                view_horizontal_divide_1.setVisibility(View.VISIBLE);
                btn_license_liteapp_install_request.setText(mContext.getString(R.string.lite_license_dialog_uncertified_msg));
                intAuthorization = 0;

                // In the lite modes, the checkbox row and its divider stay visible only when
                // Constants.boolLicenseDialog is true.
                if( Constants.boolLicenseDialog )
                {
                    ll_checkbox_fiveday.setVisibility(View.VISIBLE);
                    view_horizontal_divide_1.setVisibility(View.VISIBLE);
                }
                else
                {
                    ll_checkbox_fiveday.setVisibility(View.GONE);
                    view_horizontal_divide_1.setVisibility(View.GONE);
                }
                break;

            // 인증성공 Lite버전 라이센스 다이얼로그 (설치, 인증 권한 문구 및 버튼 활성화)
            case 3:
                ll_checkbox_fiveday.setVisibility(View.VISIBLE);
                view_horizontal_divide_1.setVisibility(View.VISIBLE);
                btn_license_liteapp_install_request.setText(mContext.getString(R.string.lite_license_dialog_certified_msg));
                // A value of 1 makes the lite-app button ask for confirmation before starting
                // UploadICFileThread.
                intAuthorization = 1;

                if( Constants.boolLicenseDialog )
                {
                    ll_checkbox_fiveday.setVisibility(View.VISIBLE);
                    view_horizontal_divide_1.setVisibility(View.VISIBLE);
                }
                else
                {
                    ll_checkbox_fiveday.setVisibility(View.GONE);
                    view_horizontal_divide_1.setVisibility(View.GONE);
                }
                break;

            // 기간 만료 예약 Lite버전 라이센스 다이얼로그 (설치, 인증 권한 문구 및 버튼 활성화)
            case 4:
                ll_checkbox_fiveday.setVisibility(View.VISIBLE);
                view_horizontal_divide_1.setVisibility(View.VISIBLE);
                btn_license_liteapp_install_request.setText(mContext.getString(R.string.lite_license_dialog_certified_msg));
                // A value of 2 makes the lite-app button show the device number for a
                // period-extension request, and no network task starts.
                intAuthorization = 2;

                if( Constants.boolLicenseDialog )
                {
                    ll_checkbox_fiveday.setVisibility(View.VISIBLE);
                    view_horizontal_divide_1.setVisibility(View.VISIBLE);
                }
                else
                {
                    ll_checkbox_fiveday.setVisibility(View.GONE);
                    view_horizontal_divide_1.setVisibility(View.GONE);
                }
                break;
        }

        /*
         데모버전 라이센스 기간 PopUp창 표시 기능
         데모 버전으로 로그인했을 경우 라이센스 기간 PopUp 창에 기간 표시. Constants.boolDemoLogin 를 통해 기간 표시 구분
         */
        if( Constants.boolDemoLogin )
        {
            // The flag is cleared here, so only the first dialog built after a demo login takes
            // the demo end dates from Constants.
            Constants.boolDemoLogin = false;
            strFullDate = Constants.strDemoFullEndDate;
            strLicense = Constants.strDemoEndDate;
        }

        // For the OfficeWork value the date is not parsed, so the message keeps its layout text
        // and strReadMoreDate stays empty.
        if(!strFullDate.equals(mContext.getString(R.string.OfficeWork)))
        {
            // Given "year-month-day time", the first split gives "year-month-day" and the second
            // gives three parts. A date with fewer than three dash-separated parts throws
            // ArrayIndexOutOfBoundsException here.
            String dateArry[] = strFullDate.split(" ");
            String arrLicenseDate[] = dateArry[0].split("-");

            // Joins each part with its unit string from resources and strips a leading zero from
            // the month and day. The result reads as year, month and day followed by "(D-" plus
            // strLicense plus ")", then the closing lines.
            tv_license_msg.setText( "  "+ mContext.getString(R.string.license_period_msg_1) + " " +
                    arrLicenseDate[0] + mContext.getString(R.string.license_period_year) + " " +
                    replaceEndDate(arrLicenseDate[1]) + mContext.getString(R.string.license_period_month) + " " +
                    replaceEndDate(arrLicenseDate[2]) + mContext.getString(R.string.license_period_day) + "(D-"+strLicense+")" + mContext.getString(R.string.license_period_msg_2) + "\n\n" +
                    mContext.getString(R.string.license_period_msg_3));

            // Builds the same date and day-count text without the surrounding sentences, for the
            // detail dialog opened by the read-more button.
            strReadMoreDate = arrLicenseDate[0] + mContext.getString(R.string.license_period_year) + " " +
                    replaceEndDate(arrLicenseDate[1]) + mContext.getString(R.string.license_period_month) + " " +
                    replaceEndDate(arrLicenseDate[2]) + mContext.getString(R.string.license_period_day) + "(D-"+strLicense+")";

        }

        // Listeners are attached only after the text and visibility are set.
        cb_license_fiveday.setOnCheckedChangeListener(this);
        btn_license_ok.setOnClickListener(this);
        btn_license_readmore.setOnClickListener(this);
        btn_license_liteapp_install_request.setOnClickListener(this);
    }

    /*
     라이센스 기간 팝업 창에서 월, 일이 한자리 일때 앞의 '0' 값을 제거함.
     */
    public String replaceEndDate(String strFullDate)
    {
        // Removes a single leading zero: "07" becomes "7", while "10" and "7" are returned
        // unchanged and "00" becomes "0". An empty string throws StringIndexOutOfBoundsException
        // from substring(0,1).
        if(strFullDate.substring(0,1).equals("0") )
        {
            return strFullDate.substring(1,strFullDate.length());
        }
        return strFullDate;
    }

    @Override
    public void onClick(View view)
    {
        // Dispatches by view ID. The close button and OK button behave the same, and the lite-app
        // button branches on intAuthorization.
        switch (view.getId())
        {
            case R.id.btn_close:
                // Writing 0 clears a 1 stored earlier by the checkbox before the dialog closes.
                cspf.saveShardPreferenceToInteger( CSPF_TAG, CSPF_FIVE_CHECK_KEY_TAG, 0);

                if( !Constants.ConnectedDevice )
                    MainActivity.mBlueToothModule.BluetoothEnable();

                this.dismiss(); // 다이얼로그 종료
                break;

            case R.id.btn_license_ok:
                cspf.saveShardPreferenceToInteger( CSPF_TAG, CSPF_FIVE_CHECK_KEY_TAG, 0);

                if( !Constants.ConnectedDevice )
                    MainActivity.mBlueToothModule.BluetoothEnable();

                this.dismiss();         // 다이얼로그 종료
                break;

            case R.id.btn_license_readmore:

                // The detail dialog opens on top of this one, and this dialog stays open.
                LicenseCheckReadMoreCustomDialog licenseCheckReadMoreCustomDialog = new LicenseCheckReadMoreCustomDialog(mContext, R.style.cust_dialog, strReadMoreDate);
                licenseCheckReadMoreCustomDialog.show();
                break;

            case R.id.btn_license_liteapp_install_request:
                switch (intAuthorization) {

                    case 0:// 미인증 라이센스 Lite버전 설치or인증 요청
                        // The task is started and this dialog is dismissed at once. The task's
                        // progress and result dialogs are built from mContext, so they still
                        // appear after the dismiss.
                        DownloadSnFileThread downloadSnFileThread = new DownloadSnFileThread();
                        downloadSnFileThread.execute(new String[0]);
                        this.dismiss();
                        break;

                    case 1:// 인증성공 라이센스 Lite버전 IC 파일 업로드 요청
                        // The button labelled with R.string.Ok is wired as the negative button and
                        // starts the upload. The one labelled with R.string.No is the positive
                        // button and only re-enables Bluetooth.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setCancelable(false)
                                .setMessage(mContext.getString(R.string.lite_id_ok_uncertified_msg))
                                .setPositiveButton(mContext.getString(R.string.No), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (!Constants.ConnectedDevice)
                                            MainActivity.mBlueToothModule.BluetoothEnable();
                                        dialogInterface.dismiss();
                                    }
                                }).setNegativeButton(mContext.getString(R.string.Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                UploadICFileThread uploadICFileThread = new UploadICFileThread();
                                uploadICFileThread.execute(new String[0]);
                                dialogInterface.dismiss();
                            }
                        }).show();
                        // Only this license dialog closes here; the confirmation built above is a
                        // separate dialog and stays on screen.
                        this.dismiss();
                        break;

                    case 2:// 기간 만료 예약 Lite버전 만료시점 연장 요청
                        // The device number comes from TelephonyManager.getDeviceId. When that
                        // returns null, the text "null" or an empty string, or throws (for example
                        // without phone permission), Build.SERIAL is used instead. The same
                        // fallback is repeated in the other methods below.
                        String strResultID = "";
                        try {
                            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                            strResultID = tm.getDeviceId();
                            if (strResultID != null) {
                                if (strResultID.equals("null") || strResultID.equals("")) {
                                    Build myDevice = new Build();
                                    strResultID = Build.SERIAL;
                                }
                            } else {
                                Build myDevice = new Build();
                                strResultID = Build.SERIAL;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Build myDevice = new Build();
                            strResultID = Build.SERIAL;
                        }

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                        // In this branch the license dialog is not dismissed, so it remains under
                        // the message after Commit is pressed.
                        alertDialog.setCancelable(false)
                                .setMessage(mContext.getString(R.string.lite_end_extension_msg) + "\n( D/N : " + strResultID + " )")
                                .setPositiveButton(mContext.getString(R.string.Commit), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (!Constants.ConnectedDevice)
                                            MainActivity.mBlueToothModule.BluetoothEnable();
                                        dialogInterface.dismiss();
                                    }
                                }).show();

                        break;
                    default:
                        break;
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // The checkbox handler closes the dialog on every change, both tick and untick.
        switch (compoundButton.getId())
        {
            case R.id.cb_license_fiveday:
               // Only a tick writes preferences; an untick writes nothing and just closes.
               if(b)
                {
                    // The timestamp is formatted with the default locale and time zone of the
                    // device.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String writedate = df.format(calendar.getTime());
                    cspf.saveShardPreference( CSPF_TAG, CSPF_LICENSEDATE_KEY_TAG, writedate);


                    // Within the enclosing branch b is true, so this writes 1 to the fivecheck
                    // key.
                    if( b ) // 5 Day PopUp Never View
                        cspf.saveShardPreferenceToInteger( CSPF_TAG, CSPF_FIVE_CHECK_KEY_TAG, 1);
                    else
                        cspf.saveShardPreferenceToInteger( CSPF_TAG, CSPF_FIVE_CHECK_KEY_TAG, 0);
                }
                if ( !Constants.ConnectedDevice )
                    MainActivity.mBlueToothModule.BluetoothEnable();

                this.dismiss();
                break;
        }
    }

    /*
   Class 명  : UploadICFileThread
   Overview  : FTP서버 접속, 버전 폴더 생성, 파일업로드 AsyncTask 스레드 객체
    */
    public class UploadICFileThread extends AsyncTask<String, String, Integer> {
        /**
         * Created in onPreExecute on the UI thread and dismissed and cleared in onPostExecute, so
         * each run owns its own progress dialog.
         */
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //progress dialog보여주기
            pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.lite_ic_file_uploading_msg));
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int nResult = 0;
            try {
                // Any exception that escapes UploadFTPICFile is reported as -1, the same as the
                // failure codes it returns itself.
                nResult = UploadFTPICFile();
            } catch (Exception e) {
                e.printStackTrace();
                nResult = -1;
            }
            return nResult;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // The progress dialog is closed before the result dialog is built, so the two never
            // stack.
            pDlg.dismiss();
            pDlg = null;
            super.onPostExecute(integer);
            Log.d("result", "result 결과 : " + integer);

            // Result 0 shows the waiting-for-certification message with the device number. Any
            // other value shows the upload error message.
            if (integer == 0) {
                String strResultID = "";
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                try {
                    TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    strResultID = tm.getDeviceId();
                    if (strResultID != null) {
                        if (strResultID.equals("null") || strResultID.equals("")) {
                            Build myDevice = new Build();
                            strResultID = Build.SERIAL;
                        }
                    } else {
                        Build myDevice = new Build();
                        strResultID = Build.SERIAL;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Build myDevice = new Build();
                    strResultID = Build.SERIAL;
                }
                builder.setCancelable(false).setMessage(mContext.getString(R.string.lite_wait_certification_msg) + "\n( D/N : " + strResultID + " )").setPositiveButton(mContext.getString(R.string.Commit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!Constants.ConnectedDevice)
                            MainActivity.mBlueToothModule.BluetoothEnable();

                        dialogInterface.dismiss();
                    }
                }).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false).setMessage(mContext.getString(R.string.lite_ic_uploading_err_msg)).setPositiveButton(mContext.getString(R.string.Commit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!Constants.ConnectedDevice)
                            MainActivity.mBlueToothModule.BluetoothEnable();
                        dialogInterface.dismiss();
                    }
                }).show();
            }

        }
    }

    /*
   Method 명 : UploadFTPICFile
   Overview  : 사용자 ID와 기기 번호로 된 FTP 폴더에 IC 파일 업로드
    */
    public int UploadFTPICFile() {
        // Returns 0 after the append upload completes. It returns -1 when the user ID is empty,
        // the client is not connected, or any step throws.
        int nResult = 0;
        FTPClient client = new FTPClient();
        // The user ID is read from the "PreName" preferences under key "ID"; without it no
        // connection is attempted.
        SharedPreferences pref = mContext.getSharedPreferences("PreName", mContext.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();

        //device id
        String strResultID = "";
        String strUserID = "";

        try {
            //기기 IMEI코드
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            strResultID = tm.getDeviceId();

            if (strResultID != null) {
                if (strResultID.equals("null") || strResultID.equals("")) {
                    Build myDevice = new Build();
                    strResultID = Build.SERIAL;
                }
            } else {
                Build myDevice = new Build();
                strResultID = Build.SERIAL;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            Build myDevice = new Build();
            strResultID = Build.SERIAL;
        }

        try {
            // getString returns the default "" when the key is missing, so the empty check also
            // covers a missing ID.
            strUserID = pref.getString("ID", "");
            if (strUserID != null && !strUserID.equals("")) {
                //접속시도
                client.connect(Constants.FTP_IP, Constants.FTP_PORT);
                //로그인
                client.login(Constants.FTP_ID, Constants.FTP_PW);
                // 파일 타입을 Binary로 설정. 텍스트 파일도 TYPE_BINARY로 저장한다.
                client.setFileType(FTPClient.BINARY_FILE_TYPE);
                // 파일 깨짐현상 해결을 위해 모드 추가 및 버퍼 크기 설정
                client.setBufferSize(1024 * 1024);
                // Passive 모드 설정
                client.enterLocalPassiveMode();

                if (client.isConnected()) {
                    client.changeWorkingDirectory("/"); //root로 이동
                    // Builds the folder name as <ID>_<device number>_<Constants.strNowVersion>.
                    // DownloadSnFile looks for a folder built the same way, but ends it with
                    // Constants.strFTPLoginLiteVersion.
                    String strFTP_Directory = strUserID + "_" + strResultID + "_" + Constants.strNowVersion;
                    // When the folder already exists, makeDirectory only returns false, and cwd
                    // still moves into it.
                    client.makeDirectory("/" + strFTP_Directory);
                    client.cwd("/" + strFTP_Directory); //입력받은 디렉토리로 이동(cwd--> current working directory)

                    // The local file lives in Constants.SETTINGS_DIRECTORY. If it is missing,
                    // FileInputStream throws FileNotFoundException, which the catch below turns
                    // into -1.
                    String strLocalPath = Constants.SETTINGS_DIRECTORY + "/" + Constants.FTP_IC_FILENAME;
                    File file = new File(strLocalPath);
                    FileInputStream fis = null;

                    fis = new FileInputStream(file); //FileInputStram에 파일 할당
                    // REST is sent with the file name as its marker. appendFile then uses APPE, so
                    // each upload adds to the remote file of that name instead of replacing it.
                    client.rest(file.getName()); //파일이어쓰기
                    client.appendFile(file.getName(), fis); //파일 업로드
                    nResult = 0;
                } else {
                    nResult = -1;
                }

                // Logout and disconnect run only on the normal path; on an exception the catch
                // block disconnects instead.
                client.logout();
                client.disconnect();
            } else {
                // 사용자 이름 조회 오류
                nResult = -1;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                client.disconnect();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            nResult = -1;
        }
        return nResult;
    }

    /*
     Class 명  : DownloadSnFileThread. ( Lite 버전 or 유료 버전 다이얼로그 시 )
     Overview  : FTP서버 접속, 기기 고유 번호 폴더, 내부 파일 조회, 인증 파일 DownloadSnFile() 실행 결과 method
     -1, 접속 실패 / 0, 인증성공 / 1, 미인증 / 2, 인증 대기 / 3, 폴더 없음
     */
    public class DownloadSnFileThread extends AsyncTask<String, String, Integer> {
        /**
         * Shown while DownloadSnFile runs and dismissed when the result arrives.
         */
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Progress Dialog 출력
            pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.lite_checking_authentication_msg));
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int nResult = 0;
            try {
                // Exceptions escaping DownloadSnFile are mapped to -1, as in the upload task.
                nResult = DownloadSnFile();
            } catch (Exception e) {
                e.printStackTrace();
                nResult = -1;
            }
            return nResult;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            pDlg.dismiss();
            pDlg = null;
            super.onPostExecute(integer);
            Log.d("result", "result 결과 : " + integer);

            // Only results 0 and 2 lead to a dialog. For -1, 1 and 3 the progress dialog closes
            // and nothing further is shown.
            if (integer == 0) {
                //동의서(인증 성공) 완료
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The R.string.No button deletes any APK already saved under
                // Constants.FTP_SAVE_APKNAME at the external storage root. The R.string.Ok button
                // starts DownloadLiteApkFileThread.
                builder.setCancelable(false).setMessage(mContext.getString(R.string.lite_perfect_success_authentication_msg)).setPositiveButton(mContext.getString(R.string.No), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        File delete_file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.FTP_SAVE_APKNAME);
                        if (delete_file != null && delete_file.exists()) {
                            delete_file.delete();
                        }
                        if (!Constants.ConnectedDevice)
                            MainActivity.mBlueToothModule.BluetoothEnable();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton(mContext.getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DownloadLiteApkFileThread downloadLiteApkFileThread = new DownloadLiteApkFileThread();
                        downloadLiteApkFileThread.execute(new String[0]);
                        dialogInterface.dismiss();
                    }
                }).show();

            } else if (integer == 2) {
                //동의서(인증 대기)
                String strResultID = "";
                try {
                    TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    strResultID = tm.getDeviceId();
                    if (strResultID != null) {
                        if (strResultID.equals("null") || strResultID.equals("")) {
                            Build myDevice = new Build();
                            strResultID = Build.SERIAL;
                        }
                    } else {
                        Build myDevice = new Build();
                        strResultID = Build.SERIAL;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Build myDevice = new Build();
                    strResultID = Build.SERIAL;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false).setMessage(mContext.getString(R.string.lite_wait_certification_msg) + "\n( D/N : " + strResultID + " )").setPositiveButton(mContext.getString(R.string.Commit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!Constants.ConnectedDevice)
                            MainActivity.mBlueToothModule.BluetoothEnable();
                        dialogInterface.dismiss();
                    }
                }).show();

            }
        }
    }

    /*
    Method 명 : DownloadSnFile
    Overview  : 사용자 ID와 기기 번호로 된 FTP 폴더를 조회하여 인증(SN) 파일 다운로드
     */
    public int DownloadSnFile() {
        // The return codes are -1 for failure, 0 when the authorization file was downloaded, 1 for
        // not authorized, 2 for waiting, and 3 when no matching folder was seen.
        int nResult = 0;                    //리턴값 ( -1, 실패 / 0, 인증성공 / 1, 미인증 / 2, 인증 대기 / 3, 폴더 없음 )
        FTPClient client = new FTPClient();
        SharedPreferences pref = mContext.getSharedPreferences("PreName", mContext.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();

        //device id
        String strResultID = "";
        String strUserID = "";

        try {
            //기기 IMEI코드
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            strResultID = tm.getDeviceId();

            if (strResultID != null) {
                if (strResultID.equals("null") || strResultID.equals("")) {
                    Build myDevice = new Build();
                    strResultID = Build.SERIAL;
                }
            } else {
                Build myDevice = new Build();
                strResultID = Build.SERIAL;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            Build myDevice = new Build();
            strResultID = Build.SERIAL;
        }

        try {
            // An empty user ID gives -1 without contacting the server.
            strUserID = pref.getString("ID", "");
            if (strUserID != null && !strUserID.equals("")) {
                //접속시도
                client.connect(Constants.FTP_IP, Constants.FTP_PORT);
                //로그인
                client.login(Constants.FTP_ID, Constants.FTP_PW);
                // 파일 타입을 Binary로 설정. 텍스트 파일도 TYPE_BINARY로 저장한다.
                client.setFileType(FTPClient.BINARY_FILE_TYPE);
                // 파일 깨짐현상 해결을 위해 모드 추가 및 버퍼 크기 설정
                client.setBufferSize(1024 * 1024);
                // Passive 모드 설정
                client.enterLocalPassiveMode();
                if (client.isConnected()) {
                    //객체접근용
                    FTPFile[] files = null;
                    int i = 0;

                    //로그인 한 폴더 존재 여부 조사
                    String strFTP_Directory = strUserID + "_" + strResultID + "_" + Constants.strFTPLoginLiteVersion;
                    // The listing is of the directory the login lands in; no directory change
                    // happens before it.
                    files = client.listFiles();     //현재 디렉터리의 파일 리스트를 가져와서 files배열에 넣는다.(FTPFile 클래스로 가져오므로 파일명뿐 아니라 옵션 정보도 가져온다)
                    boolean bidFolder = false;

                    // Each entry that is not the target folder sets 3. The target folder is
                    // entered, and a non-empty folder sets bidFolder, while an empty one sets 1
                    // and ends the loop. Trace for a listing [A, target, B] where the target is
                    // non-empty: A sets 3, the target sets bidFolder, B sets 3 again, and the file
                    // scan below then decides the code.
                    for (i = 0; i < files.length; i++) {
                        FTPFile file = files[i];
                        if (file.getName().equals(strFTP_Directory) && file.isDirectory()) {
                            //ID폴더 진입
                            client.cwd("/" + file.getName()); //현재 디렉터리 위치를 해당 폴더 경로로 설정한다. (cwd: current working directory)
                            FTPFile[] files2 = client.listFiles();
                            if (files2.length > 0) {
                                //폴더 존재함
                                bidFolder = true;
                            } else {
                                bidFolder = false;
                                nResult = 1;
                                break;
                            }
                        } else {
                            nResult = 3;
                        }
                    }

                    // Scans the target folder's plain files; directories are skipped and leave
                    // nResult unchanged.
                    if (bidFolder) {
                        //폴더 존재
                        FTPFile[] filesver = client.listFiles();
                        boolean boolCopyFile = false;
                        for (i = 0; i < filesver.length; i++) {
                            FTPFile file = filesver[i];
                            // Any other file sets 1, so when the SN file is absent the last
                            // IC-or-other file in the listing decides. For example, the listing
                            // [other, IC] ends at 2.
                            if (file.isFile()) {
                                if (file.getName().equals(Constants.FTP_IC_FILENAME)) {
                                    //기기 정보 임시 파일이 올라가 있고
                                    // 기기 정보 임시 파일 S/N 값으로 된 실제 인증받아야 되는 파일이 올라가 있지 않을 경우
                                    nResult = 2;
                                } else if (file.getName().equals(Constants.FTP_SN_FILENAME)) {
                                    //기기 정보 임시 파일이 올라가 있고
                                    // 기기 정보 임시 파일 S/N 값으로 된 실제 인증받아야 되는 파일이 서버에 올라가 있을 경우
                                    boolCopyFile = true;
                                    // Finding the SN file ends the scan, so later entries cannot
                                    // overwrite the result.
                                    i = filesver.length + 1;
                                    break;
                                } else {
                                    nResult = 1;
                                }
                            }
                        }

                        // The SN file is saved into Constants.SETTINGS_DIRECTORY under its server
                        // name, overwriting any earlier copy.
                        if (boolCopyFile) {
                            //S/N 명으로 만든 파일 다운로드
                            //File Save
                            nResult = 0;
                            File downloadFile = new File(Constants.SETTINGS_DIRECTORY + "/" , Constants.FTP_SN_FILENAME);
                            FileOutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(downloadFile);
                                boolean dlResult = client.retrieveFile(Constants.FTP_SN_FILENAME, outputStream);
                                if (dlResult) {
                                    Log.d("ftp", "다운로드 성공 : " + dlResult);
                                }else {
                                    Log.d("ftp", "다운로드 실패 : " + dlResult);
                                    // When the server transfer reports failure, the partly written
                                    // local file is removed so no incomplete authorization file
                                    // remains.
                                    if (downloadFile.exists())
                                        downloadFile.delete();
                                    nResult = -1;
                                }
                            } catch (IOException ioe) {
                                ioe.printStackTrace();
                                nResult = -1;
                            } finally {
                                // A failure on close is ignored, so it cannot change the result
                                // already set.
                                if (outputStream != null)
                                    try {
                                        outputStream.close();
                                    } catch (IOException ioe) {
                                    }
                            }
                        }
                    }
                } else {
                    Log.d("ftp", "FTP 서버 연결 안됨 xxxxxx ");
                    nResult = -1;
                }
                // Reached whether or not the folder was found; the result code was already set
                // above.
                client.logout();
                client.disconnect();
            } else {
                // 사용자 이름 조회 오류
                nResult = -1;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                client.disconnect();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            nResult = -1;
        }
        return nResult;
    }

    /*
    Class 명  : DownloadLiteApkFileThread. ( Lite 버전 Apk 다운로드시 )
    Overview  : FTP서버 접속, Apk파일 다운로드 DownloadLiteApkFile() 실행 결과 method
     */
    public class DownloadLiteApkFileThread extends AsyncTask<String, String, Integer> {
        /**
         * Progress dialog for the APK download, owned by a single run of the task.
         */
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //progress dialog보여주기
            pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.lite_app_downloading_msg));
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int nResult = 0;
            try {
                // Exceptions escaping DownloadLiteApkFile are mapped to -1.
                nResult = DownloadLiteApkFile();
            } catch (Exception e) {
                e.printStackTrace();
                nResult = -1;
            }
            return nResult;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            pDlg.dismiss();
            pDlg = null;
            super.onPostExecute(integer);
            Log.d("result", "result 결과 : " + integer);

            //다운로드가 완료된후 설치파일 실행
            if (integer == 0) {
                // DownloadLiteApkFile returns 0 without downloading when the package is already
                // present. In that case the installed app is launched and the main activity
                // finishes; otherwise the installer opens the saved APK.
                if (getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)) {
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(Constants.FTP_LITE_PACKAGENAME);
                    mContext.startActivity(intent);
                    MainActivity.FinishApplication();
                } else {
                    appInstall(Environment.getExternalStorageDirectory().getPath() + "/" + Constants.FTP_SAVE_APKNAME);
                }

            } else {
                // On failure, the R.string.Ok button (wired as the negative button) starts a new
                // download task. The R.string.No button deletes the saved file and re-enables
                // Bluetooth.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false).setMessage(mContext.getString(R.string.lite_download_fail_msg)).setPositiveButton(mContext.getString(R.string.No), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        File delete_file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.FTP_SAVE_APKNAME);
                        if (delete_file != null && delete_file.exists()) {
                            delete_file.delete();
                        }
                        if (!Constants.ConnectedDevice)
                            MainActivity.mBlueToothModule.BluetoothEnable();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton(mContext.getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DownloadLiteApkFileThread downloadLiteApkFileThread = new DownloadLiteApkFileThread();
                        downloadLiteApkFileThread.execute(new String[0]);
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }
    }

    /*
      Method 명 : DownloadLiteApkFile
      Overview  : Apk 파일 FTP 서버 조회 및 apk 파일 다운로드
       */
    public int DownloadLiteApkFile() {
        // Returns 0 when the package is already installed or the APK was retrieved. It returns -1
        // for an empty user ID, no connection, a failed transfer or any exception.
        int nResult = 0;
        FTPClient client = new FTPClient();
        SharedPreferences pref = mContext.getSharedPreferences("PreName", mContext.MODE_PRIVATE);
        SharedPreferences.Editor e = pref.edit();

        //device id
        String strResultID = "";
        String strUserID = "";

        try {
            //기기 IMEI코드
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            strResultID = tm.getDeviceId();

            if (strResultID != null) {
                if (strResultID.equals("null") || strResultID.equals("")) {
                    Build myDevice = new Build();
                    strResultID = Build.SERIAL;
                }
            } else {
                Build myDevice = new Build();
                strResultID = Build.SERIAL;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            Build myDevice = new Build();
            strResultID = Build.SERIAL;
        }

        try {
            strUserID = pref.getString("ID", "");
            // The user ID is only required to be present; it is not used in any path on the
            // server.
            if (strUserID != null && !strUserID.equals("")) {
                //접속시도
                client.connect(Constants.FTP_IP, Constants.FTP_PORT);
                //로그인
                client.login(Constants.FTP_ID, Constants.FTP_PW);
                // 파일 타입을 Binary로 설정. 텍스트 파일도 TYPE_BINARY로 저장한다.
                client.setFileType(FTPClient.BINARY_FILE_TYPE);
                // 파일 깨짐현상 해결을 위해 모드 추가 및 버퍼 크기 설정
                client.setBufferSize(1024 * 1024);
                // Passive 모드 설정
                client.enterLocalPassiveMode();

                // An installed lite package skips the download entirely and the result stays 0.
                if (client.isConnected()) {
                    // 이미 설치된 경우 다운로드 생략
                    if (getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)) {
                    } else {
                        // APKs are fetched from the /APKFiles directory on the server.
                        String strDir = "/APKFiles";
                        client.changeWorkingDirectory(strDir);
                        //File Save
                        File downloadFile2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.FTP_SAVE_APKNAME);
                        FileOutputStream outputStream2 = null;
                        try {
                            outputStream2 = new FileOutputStream(downloadFile2);
                            // When the login version is null or blank, it is filled from the
                            // minimum version, or from Constants.strFTPLiteVersion when no minimum
                            // is set. This changes the shared Constants value for later calls.
                            if(Constants.strFTPLoginLiteVersion == null || Constants.strFTPLoginLiteVersion.trim().equals(""))
                            {
                                if(!Constants.strFTPLowLiteVersion.equals(""))
                                {
                                    Constants.strFTPLoginLiteVersion = Constants.strFTPLowLiteVersion;
                                }
                                else
                                {
                                    Constants.strFTPLoginLiteVersion = Constants.strFTPLiteVersion;
                                }
                            }

                            // 최소 버전보다 낮으면 최소 버전 사용
                            if(Double.valueOf(Constants.strFTPLoginLiteVersion.replace(".","")) < (Constants.strFTPLowLiteVersion.equals("") ? Double.valueOf(Constants.strFTPLoginLiteVersion.replace(".","")) : Double.valueOf(Constants.strFTPLowLiteVersion.replace(".",""))))
                            {
                                // Versions are compared by removing the dots and parsing the
                                // digits as a Double, so "1.2" is read as 12. When the minimum is
                                // empty, the value is compared with itself and never replaced.
                                Constants.strFTPLoginLiteVersion = Constants.strFTPLowLiteVersion;
                            }

                            FTPFile[] files = client.listFiles();
                            boolean bFTPDownload = false;
                            // The expected server file name is Constants.FTP_DOWNLOAD_APKNAME +
                            // "_" + version + ".apk". Names in the listing are trimmed before
                            // comparing.
                            String currentVersion = Constants.FTP_DOWNLOAD_APKNAME + "_" + Constants.strFTPLoginLiteVersion.trim()+".apk";
                            for(int index = 0; index < files.length; index++)
                            {
                                if (currentVersion.equals(files[index].getName().toString().trim()))
                                {
                                    bFTPDownload = true;
                                    break;
                                }
                            }

                            // When that name is not listed, the minimum version is used for the
                            // retrieval. The Constants value is changed as well.
                            if( !bFTPDownload )
                                Constants.strFTPLoginLiteVersion = Constants.strFTPLowLiteVersion;
                            Log.d("ftp", "다운로드 파일명  : "+Constants.FTP_DOWNLOAD_APKNAME + "_" + Constants.strFTPLoginLiteVersion.trim()+".apk");

                            boolean result = client.retrieveFile(Constants.FTP_DOWNLOAD_APKNAME+ "_" + Constants.strFTPLoginLiteVersion.trim()+".apk", outputStream2);
                            // retrieveFile returns false on a failed transfer; that result is
                            // turned into -1 here.
                            if (result) {
                                Log.d("ftp", "다운로드 성공 : " + result);

                            } else {
                                Log.d("ftp", "다운로드 실패 : " + result);
                                nResult = -1;
                            }
                        } catch (IOException ie) {
                            ie.printStackTrace();
                            nResult = -1;
                        } finally {
                            // The stream is closed in every case, and an error on close is
                            // ignored.
                            if (outputStream2 != null)
                                try {
                                    outputStream2.close();
                                } catch (IOException ie) {
                                }
                        }
                    }
                } else {
                    Log.d("ftp", "FTP 서버 연결 안됨 xxxxxx ");
                    nResult = -1;
                }
                // Logout and disconnect run on the normal path, including when the download was
                // skipped.
                client.logout();
                client.disconnect();
            } else {
                // 사용자 이름 조회 오류
                nResult = -1;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                client.disconnect();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            nResult = -1;
        }
        return nResult;
    }

    /**
     * Opens the package installer on the saved APK using a file Uri and the Android package MIME
     * type. It is started through MainActivity.mainActivity with request code 1000, so any result
     * is delivered to that activity.
     */
    public void appInstall(String strFilePath) {
        File file = new File(strFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        MainActivity.mainActivity.startActivityForResult(intent, 1000);
    }

    /**
     * 패키지 설치여부 Check
     **/
    public boolean getApplicationInstalled(String packageName) {
        // Returns true only when PackageManager finds the package. NameNotFoundException leaves ai
        // null, so the result is false.
        boolean appInstalled = false;
        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo ai = null;

        try {
            ai = packageManager.getApplicationInfo(packageName, packageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appInstalled = (ai != null);

        return appInstalled;
    }
}
