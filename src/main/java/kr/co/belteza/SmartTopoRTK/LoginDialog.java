/*
 * Login screen activity that shows the ID and password form and prefills it from AppHelper when
 * Constants marks login info as saved. Each button goes through the one LoginFunctionClass built
 * in InitView. The login button checks connectivity and blank fields, then hands the trimmed
 * credentials and the save choice to that object and calls setLogin(false). The demo button
 * switches to demo mode and loads settings, and the reset link passes the entered ID on. Helpers
 * open an APK in the installer and test whether a package is installed.
 */
package kr.co.belteza.SmartTopoRTK;

import UserObject.AppHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;

import mapwork.swift.system.Setting;
import mapwork.swift.system.WebMapDataSource;

//메인 로그인
public class LoginDialog extends Activity implements View.OnClickListener 
{
	public static final int APPINSTALL = 1000;
	public static final int APPDELETE = 1001;

	private ClearEditText edt_ID;
	private ClearEditText edt_Password;
	private CheckBox chk_saveLoginInfo;
	private Button btn_Login;
	WebMapDataSource webMapDataSource;
	private Button btn_Demo;
	TextView tvt_forgotpassword;
	TextView tvt_repassword;
	
	public static final String TAG = "LOGIN";
	NetworkInfo mobile;
	NetworkInfo wifi;
	ConnectivityManager cManager;
	Context mCtx;
	/**
	 * Static handle to the most recently created instance, set in onCreate.
	 */
	public static Activity mAct;

	
	private boolean isSaveLoginInfo = false; // 로그인 정보 저장 여부
	String LoginID = "";
	String LoginPW = "";
	String strENDID = "";
	String strENDPW = "";
	
	private Intent intent = null;
	private boolean isLiteVersion = false;

	private ProgressDialog pLoginDlg_New = null; // progress dialog
	
	LoginFunctionClass LoginFunction;

	boolean firstcheck = false;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);				

		// Both are set before InitView, which uses them to build the MainActivity intent and
		// LoginFunctionClass.
		mCtx = this;
		mAct = this;

		InitView();

	}

	public void InitView() 
	{
		intent = new Intent(mCtx, MainActivity.class);
		
		edt_ID = (ClearEditText) findViewById(R.id.edt_ID);
		edt_Password = (ClearEditText) findViewById(R.id.edt_Password);
		btn_Login = (Button) findViewById(R.id.btn_Login);
		btn_Login.setOnClickListener(this);
		btn_Demo = (Button) findViewById(R.id.btn_Demo);
		btn_Demo.setOnClickListener(this);		
		tvt_repassword = (TextView) findViewById(R.id.tvt_repassword);
		tvt_repassword.setOnClickListener(this);
		
		chk_saveLoginInfo = (CheckBox) findViewById(R.id.chk_saveLoginInfo);

		cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		mobile = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		wifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (Constants.SaveLoginInfor) 
		{
			((CheckBox) findViewById(R.id.chk_saveLoginInfo)).setChecked(Constants.SaveLoginInfor);
			((ClearEditText) findViewById(R.id.edt_ID)).setText(AppHelper.getUser());
			((ClearEditText) findViewById(R.id.edt_Password)).setText(AppHelper.getPassword());
		}
		
		// One LoginFunctionClass serves every click on this screen; ID, PW and isSaveLoginInfo are
		// written into it just before each login call.
		LoginFunction = new LoginFunctionClass(mAct, intent, firstcheck);
		
	}	

	@Override
	public void onClick(View v) 
	{		
		// The checkbox is read on every click, before the switch, so login always uses its current
		// state.
		isSaveLoginInfo = ((CheckBox) findViewById(R.id.chk_saveLoginInfo)).isChecked();
		switch (v.getId()) 
		{
		case R.id.btn_Login:
									
			// Network info is fetched again because the values read in InitView may be stale. With
			// no mobile network info, as on Wi-Fi-only devices, only Wi-Fi decides; otherwise
			// either connection is enough. Example: mobile off and Wi-Fi on lets login continue.
			mobile = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			wifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mobile == null) //모바일 널값. 
			{
				if (!wifi.isConnected()) 
				{
					Toast.makeText(mCtx, getString(R.string.INTERNET_DISCONNECTED), Toast.LENGTH_SHORT).show();				
					return;
				}
			} 
			else if (!mobile.isConnected() && !wifi.isConnected()) 
			{
				Toast.makeText(mCtx, getString(R.string.INTERNET_DISCONNECTED),Toast.LENGTH_SHORT).show();
				return;
			}	

			
			LoginID = edt_ID.getText().toString().trim();
			LoginPW = edt_Password.getText().toString().trim();
			
			// This is set before the blank check, so a rejected entry still replaces the stored
			// user name.
			Constants.USERNAME = LoginID;
			
			// Example: an ID of three spaces trims to an empty string and is rejected with a
			// toast.
			if (LoginID.replace(" ", "").equals("")|| LoginPW.replace(" ","").equals("")) 
			{			
				Toast.makeText(mCtx,getString(R.string.login_id_pw_blank),Toast.LENGTH_SHORT).show();
				return;
			}				
		
			Constants.isDEMO = false;

			LoginFunction.ID = LoginID;
			LoginFunction.PW = LoginPW;

			LoginFunction.isSaveLoginInfo = isSaveLoginInfo;
			LoginFunction.setLogin(false);
			
			
			
			break;
			
		case R.id.tvt_repassword:   //비밀번호 재설정
			LoginID = edt_ID.getText().toString().trim();
			// The trimmed ID is passed as is, with no blank check here.
			LoginFunction.ID_Password_reset(LoginID);
			break;
		case R.id.btn_Demo:
				
			Constants.isDEMO = true;
			
			// Demo mode stores the serial activation result in CHECK_ENGINE before settings are
			// loaded.
			Constants.CHECK_ENGINE = Setting.CheckSnActivation();
			
			LoginFunction.getLoadSetting();

			
			
			break;

		default:
			break;
		}
	}	

	//앱설치.
	public void appInstall(String installpath) 
	{
		File file = new File(installpath);

		// ACTION_VIEW with the APK MIME type hands the file URI to the package installer; the
		// outcome returns to onActivityResult with the APPINSTALL request code.
		Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(
				Uri.fromFile(file),
				"application/vnd.android.package-archive");		

		startActivityForResult(i, APPINSTALL);

	}

	public boolean getApplicationInstalled(String packageName) 
	{
		PackageManager manager = getPackageManager();
		ApplicationInfo appInfo = null;
		try 
		{
			// A missing package throws NameNotFoundException, which leaves appInfo null, so the
			// method returns false.
			appInfo = manager.getApplicationInfo(packageName,PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		return appInfo != null;
	}	
	
	
	private void db()
	{
	}
	
	
	
	
}
