/*
 * Signs users in and out of a Cognito user pool through AppHelper, keeps each account to one
 * device, and then either refreshes the in-app menus or prepares data files and launches the next
 * activity. setLogin asks for a session with authenticationHandler, which supplies the static ID
 * and PW and, on success, fetches user details through detailsHandler. detailsHandler reads
 * custom:enddate, custom:logincheck and custom:device to work out remaining licence days and
 * whether another device holds the login. Attribute updates chain on to updateHandler,
 * globalSignAfter then sdf (global sign-out and a fresh login), or outhandler (local sign-out). ID
 * and PW must be set before setLogin, and an Activity must be given to a constructor before any
 * login or dialog call. The launch path runs loadSettingClass, which starts _intent or first runs
 * FirstStartThread to unpack the bundled archive.
 */
package kr.co.belteza.SmartTopoRTK;

import UserObject.AESHelper;
import UserObject.AppHelper;
import UserObject.DatabaseHelper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;

import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.Setting;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class LoginFunctionClass {
	

	/**
	 * Set by authenticationChallenge when the pool answers a sign-in with the
	 * NEW_PASSWORD_REQUIRED challenge.
	 */
	private NewPasswordContinuation newPasswordContinuation;
	/**
	 * Static, so every instance shares one credential pair; setLogin, getUserAuthentication,
	 * detailsHandler, updateHandler and New_passwordSet read it, and outhandler resets both to "".
	 */
	public static String ID="";
	public static String PW="";
	/**
	 * Checked only on a normal login (not a re-password check); when true, detailsHandler writes
	 * the id and the encrypted password to this device's SmartTopoDB row.
	 */
	public static boolean isSaveLoginInfo;
	/**
	 * Raw custom:enddate text from the user attributes, kept for getEnd_data and for
	 * Constants.strDemoFullEndDate.
	 */
	public String END_data ="";
	/**
	 * Remaining licence days from datesubscription_shaun: a day count, "-999" once the end date
	 * has passed, or "" if the date could not be parsed.
	 */
	public String CAL_data ="";

	/**
	 * One progress dialog shared by the login and password-change flows; each success or failure
	 * handler dismisses it.
	 */
	ProgressDialog pLoginDlg_New = null;
	/**
	 * When true, loadSettingClass runs FirstStartThread without checking whether the data files
	 * are already in place.
	 */
	boolean firstcheck = false;
	/**
	 * Copied from setLogin's argument; true marks a login made only to confirm the old password,
	 * so detailsHandler opens New_passwordSet instead of completing the login.
	 */
	boolean _checkrePassword = false;
	/**
	 * True only through the single-Activity constructor; handlers then update MainMenuView and
	 * LeftMenuFragment instead of launching _intent.
	 */
	boolean CheckLeft = false;
	
	Activity _Activity;
	Intent _intent;

	/**
	 * Leaves _Activity and _intent null; setLogout and outhandler use neither, but the login and
	 * dialog methods need an Activity.
	 */
	public LoginFunctionClass(){
		
	}
	/**
	 * Login from inside the running app: CheckLeft makes results go to the on-screen menu
	 * fragments.
	 */
	public LoginFunctionClass(Activity Activity){
		_Activity = Activity;
		CheckLeft = true;
	}
	/**
	 * Launch-flow login: _intent is started once loadSettingClass finds the data files, and
	 * receives the APPTYPE extra.
	 */
	public LoginFunctionClass(Activity Activity, Intent intent,boolean firstcheck){
		_Activity = Activity;
		_intent = intent;
		this.firstcheck = firstcheck;
	}
	
	/**
	 * Runs after setLogout has blanked the login marks: signs out locally, re-reads serial
	 * activation, stops both timers and clears the shared credentials. A failed update does none
	 * of this.
	 */
	UpdateAttributesHandler outhandler = new UpdateAttributesHandler() {
	    @Override
	    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {

			AppHelper.getPool().getUser(AppHelper.getCurrUser()).signOut();
			Constants.CHECK_ENGINE = Setting.CheckSnActivation();
			MainActivity.ThreadTimer.StopTimer();
			MainActivity.ThreadTimer.wifiTimerStop();
			ID = "";
			PW = "";
	    }

	    @Override
	    public void onFailure(Exception exception) {
	    }
	};
	
	/**
	 * Blanking custom:logincheck and custom:device lets the next login from any device reach
	 * detailsHandler without the other-device prompt; the local sign-out waits for outhandler.
	 */
	public void setLogout(){
		CognitoUserAttributes userAttributes = new CognitoUserAttributes();
		userAttributes.addAttribute("custom:logincheck", "");
		userAttributes.addAttribute("custom:device", "");
		AppHelper.getPool().getUser(AppHelper.getCurrUser()).updateAttributesInBackground(userAttributes, outhandler);
	}
	
	/**
	 * Both branches send the same session request with authenticationHandler; they differ in the
	 * progress message and in closing an earlier dialog first. setPassword_New first stores PW as
	 * typed; updateHandler later replaces it with the encrypted form.
	 */
	public void setLogin(boolean checkrePassword){
		_checkrePassword = checkrePassword;
		
		if(!checkrePassword){
			pLoginDlg_New = ProgressDialog.show(_Activity, "", _Activity.getString(R.string.LoginTry));
			AppHelper.setUser(ID);
			AppHelper.setPassword_New(PW);
			AppHelper.getPool().getUser(ID).getSessionInBackground(authenticationHandler);
		}else{
			try {
				// Any exception from closing an earlier dialog is ignored so the new progress
				// dialog still opens.
				if(pLoginDlg_New != null){
					pLoginDlg_New.dismiss();
					pLoginDlg_New = null;
				}
			} catch (Exception e) {
				
			}

			pLoginDlg_New = ProgressDialog.show(_Activity, "", _Activity.getString(R.string.customer_getinfo));
			
			AppHelper.setUser(ID);
			AppHelper.setPassword_New(PW);
			AppHelper.getPool().getUser(ID).getSessionInBackground(authenticationHandler);
			
		}
		
	}
	
	/**
	 * Valid only after detailsHandler has run for a normal login; before that both getters return
	 * "".
	 */
	public String getEnd_data(){
		return END_data;
	}
	
	public String getCAL_data(){
		return CAL_data;
	}
	
	
	
	
	/**
	 * First callback of a session request: the pool asks for credentials through
	 * getAuthenticationDetails, may raise a challenge, and ends in onSuccess or onFailure.
	 */
	AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
	    @Override
	    public void onSuccess(CognitoUserSession cognitoUserSession ,CognitoDevice device) {
	        // Sign-in was successful, cognitoUserSession will contain tokens for the user
			 Constants.CHECK_ENGINE = Setting.CheckSnActivation();
	        // The session and device are stored before the details request so later calls through
	        // AppHelper.getCurrUser use this login.
	        AppHelper.setCurrSession(cognitoUserSession);
	        AppHelper.newDevice(device);
	        AppHelper.getPool().getUser(AppHelper.getCurrUser()).getDetailsInBackground(detailsHandler);
	    }

	    @Override
	    public void getAuthenticationDetails(AuthenticationContinuation continuation, String username) {
	    	// Changes the process-wide default locale, which also applies to the SimpleDateFormat
	    	// in datesubscription_shaun and to any other default-locale formatting that follows.
	    	Locale.setDefault(Locale.KOREA);
	        try {
	        	// Any exception while handing over the credentials is ignored.
	        	getUserAuthentication(continuation, username);
			} catch (Exception e) {
				
			}
	    }

	    @Override
	    public void getMFACode(MultiFactorAuthenticationContinuation continutaion) {
	    }

	    @Override
	    public void authenticationChallenge(ChallengeContinuation continuation) {
	        // NEW_PASSWORD_REQUIRED is the only challenge recognised; the continuation is kept and
	        // the current and required attributes are handed to AppHelper for display.
	        if ("NEW_PASSWORD_REQUIRED".equals(continuation.getChallengeName())) {
	            // This is the first sign-in attempt for an admin created user
	            newPasswordContinuation = (NewPasswordContinuation) continuation;
	            AppHelper.setUserAttributeForDisplayFirstLogIn(newPasswordContinuation.getCurrentUserAttributes(),
	                    newPasswordContinuation.getRequiredAttributes());
	        }
	    }

	    @Override
	    public void onFailure(Exception exception) {
			// The error is chosen by substring match on the message, first match wins;
			// String.valueOf turns a null message into "null", which matches nothing and gets the
			// generic toast. For example "Incorrect username or password." shows the error dialog,
			// then the toast.
			if(pLoginDlg_New != null){
				pLoginDlg_New.dismiss();
			}
	    	if(String.valueOf(exception.getMessage()).contains("User is not confirmed.")){
	    		Toast.makeText(_Activity, _Activity.getResources().getString(R.string.login_error_message), Toast.LENGTH_SHORT).show();
	    	}else if(String.valueOf(exception.getMessage()).contains("User does not exist.")){
	    		Toast.makeText(_Activity, _Activity.getResources().getString(R.string.login_error_message1), Toast.LENGTH_SHORT).show();
	    	}else if(String.valueOf(exception.getMessage()).contains("Failed to authenticate user")){
	    		Toast.makeText(_Activity, _Activity.getResources().getString(R.string.login_error_message2), Toast.LENGTH_SHORT).show();
	    		PasswordErrorView();
	    	}else if(String.valueOf(exception.getMessage()).contains("Incorrect username or password.")){
	    		PasswordErrorView();
	    		Toast.makeText(_Activity, _Activity.getResources().getString(R.string.login_error_message3), Toast.LENGTH_SHORT).show();
	    	}else if(String.valueOf(exception.getMessage()).contains("Password attempts exceeded")){
	    		PasswordOver();
	    	}else if(String.valueOf(exception.getMessage()).contains("User is disabled")){
	    		DisableView();
	    	}else{
	    		Toast.makeText(_Activity,_Activity.getResources().getString(R.string.login_error_message4), Toast.LENGTH_SHORT).show();
	    	}
	    }
	};
	
	/**
	 * Second step of a login: stores the details, records the ID, then either applies the
	 * single-device rule or, on a re-password check, opens the new-password dialog.
	 */
	GetDetailsHandler detailsHandler = new GetDetailsHandler() {
	    @Override
	    public void onSuccess(final CognitoUserDetails details) {
	        // The user details are now available in the cognitoUserDetails object
	    	 AppHelper.setUserDetails(details);
	    	 
	    	 Constants.LoginID = ID;
	    	 // The ID is saved to the "PreName" preferences on both the normal and the re-password
	    	 // path.
	    	 _Activity.getSharedPreferences("PreName", Activity.MODE_PRIVATE).edit().putString("ID", ID).apply();
	    	 if(!_checkrePassword){
		    	 if(isSaveLoginInfo){
						
						// This block runs only when isSaveLoginInfo is true, so save is always 1
						// here; the row to update is picked by the device value.
						int save =0;
								try {
									save = isSaveLoginInfo? 1:0;
									HashMap<String, String> where = new HashMap<String, String>();
									where.put("device", Constants._Device);
									
									HashMap<String, Object> updaterow = new HashMap<String, Object>();
									updaterow.put("savelogin",save);
									updaterow.put("id",ID);
									// The password goes into the table through
									// AESHelper.encrypt_New, not as typed.
									updaterow.put("pw",AESHelper.encrypt_New("AES_KEY_PLACEHOLDER",PW));
									DatabaseHelper.updateTable("SmartTopoDB", updaterow, where);
								}catch(Exception e){
								    e.printStackTrace();
								}
		    	 }

			    END_data = (String) AppHelper.getUserDetails().getAttributes().getAttributes().get("custom:enddate");
			    // The day count is worked out once here and reused by the menu text and the
			    // APPTYPE extra.
			    CAL_data = datesubscription_shaun(END_data);
			    // Only the launch path has an intent to carry the licence days; the in-app path
			    // shows them in the menus instead.
			    if(!CheckLeft)
			    _intent.putExtra("APPTYPE", CAL_data);

			    // Single-device rule: marks set to "login" by this device are refreshed, "login"
			    // by another device opens the takeover prompt, any other value lets the login go
			    // ahead without writing marks, and missing marks are written fresh.
			    if(AppHelper.getUserDetails().getAttributes().getAttributes().containsKey("custom:logincheck")){
				  String LoginCheck =(String) AppHelper.getUserDetails().getAttributes().getAttributes().get("custom:logincheck");
				  String DeviceCheck =(String) AppHelper.getUserDetails().getAttributes().getAttributes().get("custom:device");
				    // Both comparisons ignore case, so "LOGIN" also counts as an active login.
				    if(LoginCheck.equalsIgnoreCase("login")){    	
				    	if(DeviceCheck.equalsIgnoreCase(Constants._Device)){
				    		Constants.isDEMO = false;
				    		CognitoUserAttributes userAttributes = new CognitoUserAttributes();
				    		userAttributes.addAttribute("custom:logincheck", "login");
				    		userAttributes.addAttribute("custom:device", Constants._Device);
				    		AppHelper.getPool().getUser(AppHelper.getCurrUser()).updateAttributesInBackground(userAttributes, updateHandler);
				    	}else{
				    		RedundantloginCheckDialog(DeviceCheck);
				    	}
				    }else{
				    	if(CheckLeft){
				    		
				    		Constants.isDEMO = false;
				    		// "-999" is the expired-licence value from datesubscription_shaun and
				    		// selects the finished-licence text instead of a day count.
				    		if(CAL_data.equalsIgnoreCase("-999")){
				    			 ((MainMenuView) MainActivity.findFragmentByTAG("MainMenuView")).SetDateInfo(_Activity.getResources().getString(R.string.License_day_finish));
				    		}else{
				    			 ((MainMenuView) MainActivity.findFragmentByTAG("MainMenuView")).SetDateInfo(_Activity.getString(R.string.Renewal)+" "+CAL_data + _Activity.getString(R.string.day));
				    		}
				  		    ((LeftMenuFragment) MainActivity.findFragmentByID(R.id.fragment1)).SetLoginInfo();
				    	 }else{
				    		 Constants.isDEMO = false; 
				    		 // On the launch path, with marks not set to "login", the file check
				    		 // and activity start follow directly, with no attribute update.
				    		 new loadSettingClass().execute();
				    	 }

				    }

			    }else{
			    	// The first login for an account that has no marks yet claims it for this
			    	// device; updateHandler continues once the update has been stored.
			    	Constants.isDEMO = false;
			    	CognitoUserAttributes userAttributes = new CognitoUserAttributes();
			    	userAttributes.addAttribute("custom:logincheck", "login");
			    	userAttributes.addAttribute("custom:device", Constants._Device);
					AppHelper.getPool().getUser(AppHelper.getCurrUser()).updateAttributesInBackground(userAttributes, updateHandler);
			    }
		    	 // Closed as soon as the async updates are sent, so it is gone before
		    	 // updateHandler or the takeover dialog acts.
		    	 if(pLoginDlg_New != null){
		    		 pLoginDlg_New.dismiss();}

	    	 }else{
	    		 // Re-password path: no save, licence or device check; only the new-password
	    		 // dialog follows.
	    		 if(pLoginDlg_New != null){
	    			 pLoginDlg_New.dismiss();}
	    			 Toast.makeText(_Activity, _Activity.getResources().getString(R.string.customer_getinfo_finish), Toast.LENGTH_SHORT).show();
	    			 New_passwordSet();
	    	 }
	    }

	    @Override
	    public void onFailure(Exception exception) {
	    	// A failed details request opens RedundantloginDialog, whose OK button clears app data
	    	// and ends the process.
	    	if(pLoginDlg_New != null){
				 pLoginDlg_New.dismiss();
			}
	    	RedundantloginDialog();
	    }
	};
	
	/**
	 * Used after the takeover prompt has blanked the other device's marks: a global sign-out ends
	 * the account's sessions on all devices, then sdf logs in again.
	 */
	UpdateAttributesHandler globalSignAfter = new UpdateAttributesHandler() {
	    @Override
	    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
	    	AppHelper.getPool().getUser(AppHelper.getCurrUser()).globalSignOutInBackground(sdf);
	    }

	    @Override
	    public void onFailure(Exception exception) {
	    }
	};
	
	/**
	 * Runs once this device's login marks are stored and finishes the login, either in the menus
	 * or by going on to the file check.
	 */
	UpdateAttributesHandler updateHandler = new UpdateAttributesHandler() {
	    @Override
	    public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
	    	Constants.CHECK_ENGINE = Setting.CheckSnActivation();
	    	try {
	    		// From here AppHelper holds the encrypted password instead of the plain one set in
	    		// setLogin.
	    		AppHelper.setPassword_New(AESHelper.encrypt_New("AES_KEY_PLACEHOLDER", PW));
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	// In-app login: copies the login state into Constants for the demo-mode fields and
	    	// shows the remaining term in both menu fragments.
	    	if(CheckLeft){
	    		Constants.strDemoFullEndDate = END_data;
	    		Constants.strDemoEndDate = datesubscription_shaun(END_data);
	    		Constants.boolDemoLogin = true;
	    		Constants.USERNAME = ID;
	    		((LeftMenuFragment) MainActivity.findFragmentByID(R.id.fragment1)).SetLoginInfo();
	    		if(CAL_data.equalsIgnoreCase("-999")){
	    			((MainMenuView) MainActivity.findFragmentByTAG("MainMenuView")).SetDateInfo(_Activity.getResources().getString(R.string.License_day_finish));
	    			((LeftMenuFragment) MainActivity.findFragmentByID(R.id.fragment1)).SetEndDate(_Activity.getResources().getString(R.string.License_day_finish));
	    		}else{
	    			((MainMenuView) MainActivity.findFragmentByTAG("MainMenuView")).SetDateInfo(_Activity.getString(R.string.RemainingTerm)+" "+CAL_data + _Activity.getString(R.string.day));
	    			((LeftMenuFragment) MainActivity.findFragmentByID(R.id.fragment1)).SetEndDate(_Activity.getString(R.string.RemainingTerm) + " "+ CAL_data +_Activity.getString(R.string.day));
	    		}
	    		// Any exception from starting the timer is ignored so the menu update above still
	    		// stands.
	    		try {
	    			if(!Constants.isDEMO)
	    				MainActivity.ThreadTimer.StartTimer();
	    		} catch (Exception e) {
	    			
	    		}
	    	}else{
	    		// Launch path: loadSettingClass decides between starting _intent and unpacking
	    		// data first.
	    		new loadSettingClass().execute();
	    	}
	    }

	    @Override
	    public void onFailure(Exception exception) {
	    }
	};
	
	/**
	 * After the global sign-out, the same ID is sent through authenticationHandler again, so the
	 * whole login repeats; with the marks now blank, detailsHandler sees no other-device login
	 * unless another device has written them in the meantime.
	 */
	GenericHandler sdf = new GenericHandler() {
	    @Override
	    public void onSuccess() {
	    	AppHelper.setUser(ID);
	    	AppHelper.getPool().getUser(ID).getSessionInBackground(authenticationHandler);
	    }

	    @Override
	    public void onFailure(Exception exception) {
	    }
	};
	
	/**
	 * The username argument only sets AppHelper's current user; the credentials are always the
	 * static ID and PW, with no validation data.
	 */
	private void getUserAuthentication(AuthenticationContinuation continuation, String username) {

	    AppHelper.setUser(username);

		AuthenticationDetails authenticationDetails = new AuthenticationDetails(ID, PW, null);
	    // Pass the user sign-in credentials to the continuation
	    continuation.setAuthenticationDetails(authenticationDetails);

	    // Allow the sign-in to continue
	    continuation.continueTask();

	}
	
	/**
	 * Non-cancelable notice for too many password attempts; OK only closes it.
	 */
	public void PasswordOver(){
		
		 LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
		 View layout = inflater.inflate(R.layout.redundantexitdialog,null);
	     final Dialog alert = new Dialog(_Activity);
	     TextView txtinfo = (TextView) layout.findViewById(R.id.txt_info);
		 txtinfo.setText(_Activity.getResources().getString(R.string.Password_over_message));
		 TextView title = (TextView) layout.findViewById(R.id.tv_title);

		title.setText(_Activity.getResources().getString(R.string.notice_view));
	     Button btn_ok = (Button) layout.findViewById(R.id.btn_ok_exit);
	    
	    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    alert.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

	   	
			@Override
			public void onClick(View arg0) {

				alert.cancel();

			}});

	    alert.setCancelable(false);
	    alert.show();
	}
	
	
	
	/**
	 * Same notice layout as PasswordOver, with the disabled-account message.
	 */
	public void DisableView(){
		 LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
		 View layout = inflater.inflate(R.layout.redundantexitdialog,null);
	     final Dialog alert = new Dialog(_Activity);
	     TextView txtinfo = (TextView) layout.findViewById(R.id.txt_info);
	     txtinfo.setText(_Activity.getResources().getString(R.string.login_error_Disable));
	     TextView title = (TextView) layout.findViewById(R.id.tv_title);
	     title.setText(_Activity.getResources().getString(R.string.notice_view));
	     Button btn_ok = (Button) layout.findViewById(R.id.btn_ok_exit);

	    
	    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    alert.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

	   	
			@Override
			public void onClick(View arg0) {

				alert.cancel();

			}});

	    alert.setCancelable(false);
	    alert.show();
	}
	
	
	/**
	 * Reuses the notice layout but hides its save-notice label and checkbox; OK and the close icon
	 * both just close it.
	 */
	public void PasswordErrorView(){
		 LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
		 View layout = inflater.inflate(R.layout.notice_dlg, null);
	     final Dialog alert = new Dialog(_Activity);
	     TextView txtinfo = (TextView) layout.findViewById(R.id.txt_info);
		 txtinfo.setText(_Activity.getResources().getString(R.string.Password_Fail_message));
	
	     TextView title = (TextView) layout.findViewById(R.id.tv_Savenotice);
	     title.setVisibility(View.GONE);
	    
		 TextView title1 = (TextView) layout.findViewById(R.id.tv_title);
		 title1.setText(R.string.right_notice);
		 
	     Button btn_ok = (Button) layout.findViewById(R.id.btn_ok_notice);
	     ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);
	    
	     CheckBox chk_notice = (CheckBox) layout.findViewById(R.id.chk_Savenotice);

	     chk_notice.setVisibility(View.GONE);
	    
	    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    alert.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

	   	
			@Override
			public void onClick(View arg0) {

				alert.cancel();

			}});
	    btn_close.setOnClickListener(new OnClickListener(){
		   	
			@Override
			public void onClick(View arg0) {

				alert.cancel();

			}});

	    alert.setCancelable(false);
	    alert.show();
	   
	}
	
	
	
	/**
	 * Removes children before the directory itself, because File.delete does not remove a
	 * non-empty directory; stops and returns false at the first child that cannot be deleted, and
	 * deletes a plain file directly.
	 */
	private static boolean deleteDir(File dir) { 
		  if (dir!=null && dir.isDirectory()) { 
		   String[] children = dir.list(); 
		   for (int i=0; i<children.length; i++) { 
		    boolean success = deleteDir(new File(dir, children[i])); 
		    if (!success) { 
		     return false; 
		    } 
		   } 
		  } 
		
		  return dir.delete(); 
	} 
	
	/**
	 * Parses MM/dd/yyyy as midnight of that day and adds one day so the end day itself counts. For
	 * end day D: at 18:00 on D-1, 6h+24h=30h gives "1"; at 18:00 on D, -18h+24h=6h gives "0"; at
	 * 01:00 on D+1, -25h+24h=-1h gives "-999". A parse failure leaves "".
	 */
	private String datesubscription_shaun(String date)
	{
		String result = "";

		try
		{
			Date dateCalendar = new SimpleDateFormat(    "MM/dd/yyyy").parse(date);
			long now  = System.currentTimeMillis();
			Date startDate = new Date(now);
			long duration = dateCalendar.getTime() - startDate.getTime();
			duration +=  86400000;	
		
			if(duration > 0)
			{       
				// Integer division drops partial days, so 30 hours counts as 1 day.
				result = String.valueOf(Math.abs(duration/(24*60*60*1000)));	    	    
			}else
			{
				result = "-999";
			}
		} catch (ParseException e) 
		{
			e.printStackTrace();
		}
		return result;
	} 
	
	/**
	 * Shown when user details cannot be fetched; OK deletes every entry in the app's data
	 * directory whose name does not contain "cach", then ends the process.
	 */
	public void RedundantloginDialog(){
		 LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
		 View layout = inflater.inflate(R.layout.redundantexitdialog,null);
	     final Dialog alert = new Dialog(_Activity);
	     TextView txtinfo = (TextView) layout.findViewById(R.id.txt_info);
	     txtinfo.setText(_Activity.getResources().getString(R.string.LOGOUT_Fail_Errormessage));
	     TextView title = (TextView) layout.findViewById(R.id.tv_title);
	     title.setText(_Activity.getResources().getString(R.string.notice_view));
	     Button btn_ok = (Button) layout.findViewById(R.id.btn_ok_exit);

	    
	    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    alert.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

	   	
			@Override
			public void onClick(View arg0) {
				
				 try
				{
					File cache = _Activity.getCacheDir();
					// The parent of the cache directory is the app's own data directory, so the
					// loop covers its sibling folders such as files.
					File appDir = new File(cache.getParent());
					if (appDir.exists()) {
						String[] children = appDir.list();

						for (String s : children) {
							if(!s.contains("cach")){
								deleteDir(new File(appDir, s));
								if(s.equals("lib")){
								}else if(s.equals("files")){
								}
							}
						}
					}
				} catch (Exception e) {

				}
				
				System.exit(0);

			}});

	    alert.setCancelable(false);
	    alert.show();
	}
	
	/**
	 * Shown when custom:device names another device; the text includes that device value and the
	 * close icon is hidden, so only Yes or No leaves the dialog.
	 */
	private void RedundantloginCheckDialog(String device){
		final Dialog dialog = new Dialog(_Activity);
		LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.login_license_message,null);
	    TextView txtinfo = (TextView) layout.findViewById(R.id.txt_main);
	    txtinfo.setText(_Activity.getResources().getString(R.string.other_device) + device + _Activity.getResources().getString(R.string.other_device_use));
	    TextView titel = (TextView) layout.findViewById(R.id.tv_title);
	    titel.setText(_Activity.getResources().getString(R.string.overlap_login));
	    
	    CustomButton btn_yes =(CustomButton)layout.findViewById(R.id.btn_yes);
	    CustomButton btn_no =(CustomButton)layout.findViewById(R.id.btn_no);
	    ImageButton btn_close =(ImageButton)layout.findViewById(R.id.btn_close);
	    btn_close.setVisibility(View.GONE);

	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    dialog.setContentView(layout);
	    
	    btn_no.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				try {
					// No keeps the other device's login: this device signs out locally and the
					// marks are left as they are.
					AppHelper.getPool().getUser(AppHelper.getCurrUser()).signOut();
				} catch (Exception e) {
					
				}
				dialog.cancel();

			}});
	    
	    btn_yes.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Clear the login mark on the other device, then sign out globally and log in again
				Constants.isDEMO = false;
				CognitoUserAttributes userAttributes = new CognitoUserAttributes();
				userAttributes.addAttribute("custom:logincheck", "");
				userAttributes.addAttribute("custom:device", "");
				// Dismissing right away means the global sign-out and re-login in globalSignAfter
				// and sdf run with no dialog on screen.
				AppHelper.getPool().getUser(AppHelper.getCurrUser()).updateAttributesInBackground(userAttributes, globalSignAfter);
				dialog.dismiss();

			}});
	    
	    btn_close.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {

				dialog.cancel();

			}});

	    dialog.setCancelable(false);
	    dialog.show();
	}
	
	
	
	/**
	 * First-run setup: copies the bundled SmartTopo.zip to external storage, extracts it into a
	 * SmartTopo folder, deletes the archive, asks the media scanner to index the non-csv code
	 * files, then records firstrun and starts _intent.
	 */
	private class FirstStartThread extends AsyncTask<String, String, String>{
		ZipFile Assetsfile; ProgressDialog pDlg;
		String AssetsFileName=""; String RootPath ="";
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			pDlg = ProgressDialog.show(_Activity, "", _Activity.getResources().getString(R.string.basicFilewait));
			// Write access is required, so read-only storage falls back to the fixed /mnt/sdcard/
			// root.
			if(isStorage(true)){
				RootPath = Environment.getExternalStorageDirectory().getPath() + "/";
			}
			else{
				RootPath = "/mnt/sdcard/";
			}
			AssetsFileName= RootPath +"SmartTopo.zip";
		}
		
		@Override
		protected String doInBackground(String... params) {
			try {

					assetscopy();
					
					//Unzip 
					Assetsfile = new ZipFile(AssetsFileName);
					// Entry names are decoded as EUC-KR so Korean file names come out intact.
					Assetsfile.setFileNameCharset("EUC-KR");
					Assetsfile.extractAll(RootPath+"SmartTopo");
					Assetsfile.getFile().delete();
				
				File Directory =new File(Constants.CODE_DIRECTORY);
				// Files ending in csv are left out of the scan, and subdirectories are not
				// entered.
				for (File SubDir : Directory.listFiles()) {
					if(!SubDir.isDirectory()){
						if(!SubDir.getName().endsWith("csv")){
							MediaScannerConnection.scanFile(_Activity.getApplicationContext(),
									new String[] { Constants.CODE_DIRECTORY + "/" + SubDir.getName()}, null,
									new MediaScannerConnection.OnScanCompletedListener() {
										@Override
										public void onScanCompleted(String path, Uri uri) {
											Log.i("PATH", path);
										}
									});

						}
					}
				}
			} catch (ZipException e) {

				e.printStackTrace();
				// Only a ZipException is turned into "false"; onPostExecute then shows the failure
				// toast and still finishes the activity.
				return "false";
			}
			return "ok";
		}
		
		/**
		 * Writes Constants.FirstRun as 1 or 0 into this device's row; errors are only printed.
		 */
		private void SavePreferences(){
			int FirstRun =0;
			try {
					
				FirstRun = Constants.FirstRun? 1:0;
				
				HashMap<String, String> where = new HashMap<String, String>();
				where.put("device", Constants._Device);
				
				HashMap<String, Object> updaterow = new HashMap<String, Object>();
				updaterow.put("firstrun",FirstRun);
				DatabaseHelper.updateTable("SmartTopoDB", updaterow, where);
			
			
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
				// Any result other than "ok" skips the save and the activity start, but the
				// current activity finishes either way.
				if("ok".equals(result)){
					SavePreferences();
					Toast.makeText(_Activity, R.string.basicFilesuccess, Toast.LENGTH_SHORT).show();
					_Activity.startActivity(_intent);
				}
				else{
					Toast.makeText(_Activity, R.string.basicFilefail, Toast.LENGTH_LONG).show();
				}
				_Activity.finish();
				pDlg.dismiss();pDlg= null;

		}
		/**
		 * Reads the whole asset into one buffer sized by available() and writes it only when a
		 * single read returned exactly that many bytes; otherwise nothing is written to the target
		 * file.
		 */
		private void assetscopy()
		{
			try
			{
				InputStream in = null;
				int c = 0;

				in = _Activity.getResources().getAssets().open("SmartTopo.zip");

				int size = in.available();
				byte[] buffer = new byte[size]; //declare the size of the byte array with size of the file
				File Copyfile = new File(AssetsFileName);
				OutputStream out = new FileOutputStream(Copyfile); //create output stream

				c = in.read(buffer);	//read file
				in.close(); //close input stream

				if(size == c){
					out.write(buffer,0,c);
					out.flush();
					out.close();//close output stream
				}

			}
			catch(IOException e)
			{
				e.printStackTrace();
			}

		}
		
		
		/**
		 * With requireWriteAccess false, read-only media also counts; FirstStartThread passes
		 * true, so only MEDIA_MOUNTED passes.
		 */
		private boolean isStorage(boolean requireWriteAccess){
			String state = Environment.getExternalStorageState();

			if (Environment.MEDIA_MOUNTED.equals(state)) {
				return true;
			}

			else if (!requireWriteAccess && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				return true;
				}
			
			return false;
		}

	}
	
	
	
	/**
	 * In demo mode APPTYPE is labelled as office work before the file check; otherwise it keeps
	 * whatever detailsHandler put there.
	 */
	public void getLoadSetting()
	{
		if(Constants.isDEMO )
		{
			_intent.putExtra("APPTYPE", _Activity.getString(R.string.OfficeWork));
		}
		new loadSettingClass().execute();
	}
	
	/**
	 * doInBackground does nothing, so all the work runs in onPostExecute on the UI thread,
	 * including the file checks.
	 */
	public class loadSettingClass extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return (null);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
			if(firstcheck)
			{
				new FirstStartThread().execute();
			}else
			{
				// The checks short-circuit: if the SHP templates fail, checkNMEAFile and
				// checkMediaFile are not called, so the old NMEA_DATA.txt stays until a later run
				// reaches that check.
				if(!checkNewversionSHP() || !checkNMEAFile() || !checkMediaFile())
				{
					new FirstStartThread().execute();
				}else {
					_Activity.startActivity(_intent);
					_Activity.finish();
				}
			}
        }
    	
        /**
         * Deletes the old NMEA_DATA.txt if present and reports only whether NMEA_DATA2.txt exists.
         */
        public boolean checkNMEAFile(){
			File fileGPS2= new File(Constants.SETTINGS_DIRECTORY + "/NMEA_DATA2.txt");
			File old_GPS_Data= new File(Constants.SETTINGS_DIRECTORY + "/NMEA_DATA.txt");
			if(old_GPS_Data.exists()){
				try{
				old_GPS_Data.delete();
				}catch(Exception e){
					
				}
			}
			if(fileGPS2.exists()){
				return true;
			}else{
				return false;
			}
		}
    	/**
    	 * Checks the three empty SHP templates in order, each needing to exist, open and have
    	 * strictly more fields than its threshold (32, 30, 8); the first failure returns false.
    	 * For example, a point template with exactly 32 fields fails and triggers a fresh unpack.
    	 */
    	public boolean checkNewversionSHP()
    	{
    		File fileGPS2= new File(Constants.DEFAULT_SHP_DIRECTORY+"/empty_point.shp");
			boolean result = false;
			String filename = Constants.DEFAULT_SHP_DIRECTORY;
			// The default SHP templates are valid only if each one exists and has more than the given number of fields
			int FieldNum = 32;
			int FieldNum1 = 30;
			int FieldNum2 = 8;
			Parameters parameter = new Parameters();
			parameter.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameter.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, filename);
			DataSourceFactory dsFactory = new DataSourceFactory();
			DataSource dsource = dsFactory.CreateDataSource(parameter);

			DataSet pointds = null;
			boolean pointdsresult = false;
			if (fileGPS2.exists())
			{
				if (dsource != null)
				{
					pointds = dsource.OpenDataSet("empty_point.shp");

				}
				if(pointds != null && ((FeatureDataSet) pointds).GetFieldCount() > FieldNum)
				{
					pointdsresult = true;
				}
			}


			boolean polydsresult = false;
			if(pointdsresult) {
				fileGPS2 = new File(Constants.DEFAULT_SHP_DIRECTORY + "/empty_polyline.shp");
				if (fileGPS2.exists()) {
					DataSet polyds = null;
					if (dsource != null) {
						polyds = dsource.OpenDataSet("empty_polyline.shp");

					}
					if (polyds != null && ((FeatureDataSet) polyds).GetFieldCount() > FieldNum1) {
						polydsresult = true;
					}
				}


				if(polydsresult)
				{
					boolean polydsresult1 = false;
					fileGPS2 = new File(Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_point.shp");
					if (fileGPS2.exists()) {
						DataSet polyds1 = null;
						if (dsource != null) {
							polyds1 = dsource.OpenDataSet("empty_Road_point.shp");

						}
						if (polyds1 != null && ((FeatureDataSet) polyds1).GetFieldCount() > FieldNum2) {
							polydsresult1 = true;
						}
					}
					if(polydsresult1)
					{
						result = true;
					}

				}
			}
			return result;
		}
		/**
		 * Only the existence of MEDIA_DIRECTORY is checked, not what it contains.
		 */
		public boolean checkMediaFile(){
			File fileGPS2= new File(Constants.MEDIA_DIRECTORY);
			if(fileGPS2.exists()){
				return true;
			}else{
				return false;
			}
		}
    }

	/**
	 * The OK button and the close icon both only close this dialog.
	 */
	public void PasswordFind_Dialog(){
		final Dialog dialog = new Dialog(_Activity);
		LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.login_password_find_dialog,null);
	    ClearEditText edt_newpass =(ClearEditText)layout.findViewById(R.id.edt_newpassword);
	    ClearEditText edt_code =(ClearEditText)layout.findViewById(R.id.edt_codenumber);
	    ImageButton btn_close =(ImageButton)layout.findViewById(R.id.btn_close);
	    Button btn_ok = (Button)layout.findViewById(R.id.btn_ok_password);


	    

	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    dialog.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

		
			@Override
			public void onClick(View arg0) {

				dialog.cancel();

			}});
	    
	    btn_close.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {

				dialog.cancel();

			}});

	    dialog.setCancelable(false);
	    dialog.show();
	}
	
	public void Email_check_Message(){

	}
	/**
	 * type true picks the first e-mail error text, false the second; Yes and the close icon are
	 * hidden and No is relabelled Close.
	 */
	public void Email_Errormessage(boolean type){
		final Dialog dialog = new Dialog(_Activity);
		LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.login_license_message,null);
	    TextView txtinfo = (TextView) layout.findViewById(R.id.txt_main);
	    if(type)
	    txtinfo.setText(_Activity.getResources().getString(R.string.email_error_message1));
	    else
	    txtinfo.setText(_Activity.getResources().getString(R.string.email_error_message2));
	    TextView titel = (TextView) layout.findViewById(R.id.tv_title);
	    titel.setText(_Activity.getResources().getString(R.string.E_mail_fail));
	    
	    CustomButton btn_yes =(CustomButton)layout.findViewById(R.id.btn_yes);
	    btn_yes.setVisibility(View.GONE);
	    
	    CustomButton btn_no =(CustomButton)layout.findViewById(R.id.btn_no);
	    btn_no.setText(_Activity.getResources().getString(R.string.Close));
	    
	    ImageButton btn_close =(ImageButton)layout.findViewById(R.id.btn_close);
	    btn_close.setVisibility(View.GONE);

	    

	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    dialog.setContentView(layout);
	    
	    btn_no.setOnClickListener(new OnClickListener(){

		
			@Override
			public void onClick(View arg0) {

				dialog.cancel();

			}});
	    
	    btn_yes.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}});
	    
	    btn_close.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {

				dialog.cancel();

			}});

	    dialog.setCancelable(false);
	    dialog.show();
	}
	
	/**
	 * Result of the forgot-password request from ID_Email_find; onSuccess compares custom:email
	 * with the typed Email.
	 */
	ForgotPasswordHandler getInfoHandler = new ForgotPasswordHandler() {
	    @Override
	    public void onSuccess() {

	    	String newEmail =(String) AppHelper.getUserDetails().getAttributes().getAttributes().get("custom:email");
	    	if(newEmail.equals(null)||newEmail.equals("")){
	    	}else{
	    		if(newEmail.equals(Email)){

	    		}else{
	    	    	
	    	    	
	    	    }	
	    	}
	    }


	    @Override
	    public void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation) {
	    }

	    @Override
	    public void onFailure(Exception exception) {
	        // Handle failure scenario
	    	if(String.valueOf(exception.getMessage()).contains("Cannot reset password for the user as there is no registered/verified")){
    	    	Email_Errormessage(true);
    	    	if(ID_Emaile !=null)
        		ID_Emaile.dismiss();
    	    }
	    }
	};
	
	/**
	 * The dialog whose request is in flight, so a later handler or dialog can close it; each
	 * password dialog clears it when it opens.
	 */
	Dialog ID_Emaile = null;
	/**
	 * Requires both fields to be non-empty; the typed e-mail is kept in Email and the
	 * forgot-password request goes to the typed ID.
	 */
	public void ID_Email_find(){
		ID_Emaile = null;
		final Dialog dialog = new Dialog(_Activity);
		LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.login_id_email_dialog,null);
	    final ClearEditText edt_ID =(ClearEditText)layout.findViewById(R.id.edt_ID);
	    final ClearEditText edt_email =(ClearEditText)layout.findViewById(R.id.edt_email);
	    edt_email.setVisibility(View.VISIBLE);
	    ClearEditText edt_pass =(ClearEditText)layout.findViewById(R.id.edt_password);
	    edt_pass.setVisibility(View.GONE);
	    ImageButton btn_close =(ImageButton)layout.findViewById(R.id.btn_close);
	    CustomButton btn_ok = (CustomButton)layout.findViewById(R.id.btn_ok_password);
	    CustomButton btn_no = (CustomButton)layout.findViewById(R.id.btn_no_password);



	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    dialog.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {
				if(!edt_email.getText().toString().equals("")&&!edt_ID.getText().toString().equals("")){
					Email = edt_email.getText().toString();
					AppHelper.getPool().getUser(edt_ID.getText().toString()).forgotPasswordInBackground(getInfoHandler);
					// Stored only after the request has been sent, so getInfoHandler can close
					// this dialog.
					ID_Emaile = dialog;
				}
			}});
	    
	    btn_no.setOnClickListener(new OnClickListener(){

			    
				@Override
				public void onClick(View arg0) {

					dialog.cancel();

				}});
	    
	    btn_close.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {

				dialog.cancel();

			}});

	    dialog.setCancelable(false);
	    dialog.show();
	}

	String Email="";
	
	/**
	 * Reuses the ID/e-mail layout with the e-mail label changed to the old password; OK confirms
	 * that password by logging in with setLogin(true).
	 */
	public void ID_Password_reset(String ID_){
		if(ID_Emaile !=null)
		ID_Emaile.dismiss();
		
		ID_Emaile = null;
		
		final Dialog dialog = new Dialog(_Activity);
		LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.login_id_email_dialog,null);
	    TextView txtpassword =(TextView)layout.findViewById(R.id.txt_password);
	    TextView txtemail =(TextView)layout.findViewById(R.id.txt_email);
	    txtemail.setText(_Activity.getResources().getString(R.string.old_password));
	    final ClearEditText edt_ID =(ClearEditText)layout.findViewById(R.id.edt_ID);
	    edt_ID.setText(ID_);
	    final ClearEditText edt_password =(ClearEditText)layout.findViewById(R.id.edt_password);
	    edt_password.setVisibility(View.VISIBLE);
	    ClearEditText edt_email =(ClearEditText)layout.findViewById(R.id.edt_email);
	    edt_email.setVisibility(View.GONE);
	    ImageButton btn_close =(ImageButton)layout.findViewById(R.id.btn_close);
	    CustomButton btn_ok = (CustomButton)layout.findViewById(R.id.btn_ok_password);
	    CustomButton btn_no = (CustomButton)layout.findViewById(R.id.btn_no_password);



	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    dialog.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {
				if(!edt_password.getText().toString().equals("")&&!edt_ID.getText().toString().equals("")){
					// Overwrites the shared credentials, so the old password typed here is what
					// New_passwordSet later sends as the current password.
					ID=edt_ID.getText().toString();
					PW=edt_password.getText().toString();
					setLogin(true);
					ID_Emaile = dialog;
				}
			}});
	    
	    btn_no.setOnClickListener(new OnClickListener(){

			    
				@Override
				public void onClick(View arg0) {

					dialog.cancel();

				}});
	    
	    btn_close.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {

				dialog.cancel();

			}});

	    dialog.setCancelable(false);
	    dialog.show();
	}
	
	/**
	 * Asks for the new password twice and changes it with PW as the current password; cancelling
	 * logs out through setLogout.
	 */
	public void New_passwordSet(){
		if(ID_Emaile !=null)
		ID_Emaile.dismiss();
		
		ID_Emaile = null;
		
		final Dialog dialog = new Dialog(_Activity);
		LayoutInflater inflater =(LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.login_id_email_dialog,null);
	    TextView titel = (TextView) layout.findViewById(R.id.tv_title);
	    titel.setText(_Activity.getResources().getString(R.string.password_change));
	    LinearLayout ll_1 = (LinearLayout)layout.findViewById(R.id.ll_1);
	    TextView txtpassword =(TextView)layout.findViewById(R.id.txt_password);
	    txtpassword.setText(_Activity.getResources().getString(R.string.new_password));
	    TextView txtemail =(TextView)layout.findViewById(R.id.txt_email);
	    txtemail.setText(_Activity.getResources().getString(R.string.new_password_check));
	    final ClearEditText newpassword =(ClearEditText)layout.findViewById(R.id.edt_password);
	    newpassword.setVisibility(View.VISIBLE);
	    
	    ClearEditText edt_email =(ClearEditText)layout.findViewById(R.id.edt_email);
	    edt_email.setVisibility(View.GONE);
	    
	    final ClearEditText edt_passwords =(ClearEditText)layout.findViewById(R.id.edt_passwords);
	    edt_passwords.setVisibility(View.VISIBLE);
	    
	    ImageButton btn_close =(ImageButton)layout.findViewById(R.id.btn_close);
	    CustomButton btn_ok = (CustomButton)layout.findViewById(R.id.btn_ok_password);
	    btn_ok.setText(_Activity.getResources().getString(R.string.change_info));
	    CustomButton btn_no = (CustomButton)layout.findViewById(R.id.btn_no_password);



	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	  
	    dialog.setContentView(layout);
	    
	    btn_ok.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {
				// Checks run in order: an empty field returns silently, fewer than 6 characters or
				// a mismatch shows a toast. For example "abc12" fails the length check before the
				// two fields are compared.
				if(newpassword.getText().toString().equals("")){
					return;
				}else if(edt_passwords.getText().toString().equals("")){
					return;
				}else if(newpassword.getText().toString().length() < 6){
					Toast.makeText(_Activity, _Activity.getResources().getString(R.string.password_Error_number), Toast.LENGTH_SHORT).show();
					return;
				}else if(!newpassword.getText().toString().equals(edt_passwords.getText().toString())){
					Toast.makeText(_Activity, _Activity.getResources().getString(R.string.new_password_check_Error), Toast.LENGTH_SHORT).show();
					return;
				}else{
					String newPassword =newpassword.getText().toString();
					if(pLoginDlg_New != null){
						pLoginDlg_New.dismiss();pLoginDlg_New= null;}

					pLoginDlg_New = ProgressDialog.show(_Activity, "", _Activity.getResources().getString(R.string.password_reset_ing));
					AppHelper.getPool().getUser(AppHelper.getCurrUser()).changePasswordInBackground(PW, newPassword, repasswordset);
					// Kept so repasswordset can close this dialog once the change succeeds.
					ID_Emaile = dialog;
				}
			}});
	    
	    btn_no.setOnClickListener(new OnClickListener(){

			    
				@Override
				public void onClick(View arg0) {
					setLogout();
					dialog.cancel();

				}});
	    
	    btn_close.setOnClickListener(new OnClickListener(){

		    
			@Override
			public void onClick(View arg0) {
				setLogout();
				dialog.cancel();

			}});

	    dialog.setCancelable(false);
	    dialog.show();
		
		
	}
	
	/**
	 * On success logs out, closes both dialogs, deletes the app data entries whose names do not
	 * contain "cach", then confirms with a toast; on failure only the generic error toast is
	 * shown.
	 */
	GenericHandler repasswordset = new GenericHandler() {
	    @Override
	    public void onSuccess() {
	    	setLogout();
			if(pLoginDlg_New != null){
				pLoginDlg_New.dismiss();pLoginDlg_New= null;}
			// The if covers only dismiss; ID_Emaile is reset to null either way.
			if(ID_Emaile !=null)
				ID_Emaile.dismiss();ID_Emaile = null;
			try
			{
				File cache = _Activity.getCacheDir();
				File appDir = new File(cache.getParent());
				if (appDir.exists()) {
					String[] children = appDir.list();

					for (String s : children) {
						if(!s.contains("cach")){
							deleteDir(new File(appDir, s));
							if(s.equals("lib")){
							}else if(s.equals("files")){
							}
						}
					}
				}
			} catch (Exception e) {

			}
	    	Toast.makeText(_Activity, _Activity.getResources().getString(R.string.password_change_finish), Toast.LENGTH_SHORT).show();

	    }

	    @Override
	    public void onFailure(Exception exception) {
			if(pLoginDlg_New != null){
				pLoginDlg_New.dismiss();pLoginDlg_New= null;}
			Toast.makeText(_Activity, _Activity.getResources().getString(R.string.login_error_message4), Toast.LENGTH_SHORT).show();
	    }
	    
	};
}
