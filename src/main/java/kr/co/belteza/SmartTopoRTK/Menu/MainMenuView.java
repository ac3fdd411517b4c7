/*
 * Shows the app's main menu: three buttons that swap in other menu fragments through MainActivity,
 * a version label, and a license label. Two end-date strings arrive through newInstance arguments
 * and are read in onCreate, and onCreateView may then start a license check once per fragment
 * instance. That check runs CheckAuthorizationStateThread. Its background step connects to an FTP
 * server, reads APK version names and per-user folders, and returns an integer code, which
 * onPostExecute turns into launching another app, a license dialog or an alert. Shared state lives
 * in static Constants fields such as CHECK_ENGINE, isTotalStation, boolLicenseDialog and several
 * version strings.
 */
package kr.co.belteza.SmartTopoRTK.Menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.LogoutThread;
import kr.co.belteza.SmartTopoRTK.R;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class MainMenuView extends Fragment implements View.OnClickListener {

	public static final String TAG = "MainMenuView";
	
	/**
	 * Stores both strings under the keys ENDDATE and FULLENDDATE, which onCreate reads back.
	 * Creating the fragment any other way leaves getArguments() null and makes onCreate throw.
	 */
	public static MainMenuView newInstance(String endDate, String strFullDate) {
		Bundle args = new Bundle();
		args.putString("ENDDATE", endDate);
		args.putString("FULLENDDATE", strFullDate);
		
		MainMenuView main = new MainMenuView();
		main.setArguments(args);
		
		return main;
	}

	//VIEW OBJECT
	View mView;
	/**
	 * Bound in InitView. Its image is picked from Constants.isTotalStation in InitView, onResume
	 * and ChangeMenu.
	 */
	public ImageButton btn_GenSurvey;
	ImageButton btn_RoadSurvey;
	ImageButton btn_Config;
	//VARIABLE
	Context mContext;
	/**
	 * Full license string. datesubscription reads its first space-separated token as yyyy-MM-dd.
	 * It may instead equal the OfficeWork string or contain the lite name, and both of those cases
	 * skip the automatic check.
	 */
	private String strFullDate = "";
	/**
	 * Created in onCreate and used only by checkLicensePeriod to read the stored notice flag and
	 * date.
	 */
	CustomShardPreference cspf = null;
	/**
	 * Keeps the activity as mContext so TelephonyManager can be looked up later, including from
	 * the AsyncTask callbacks.
	 */
	@Override
	public void onAttach(Activity activity) {
		mContext = activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.endDate = getArguments().getString("ENDDATE");
		this.strFullDate = getArguments().getString("FULLENDDATE");
		cspf = new CustomShardPreference(getActivity());
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(mView == null){
			mView = inflater.inflate(R.layout.main_menu_fragment, container, false);
			InitView();
		}
		else{
			// A reused view must be detached from its old container before it is returned, because
			// a view can have only one parent. If it has no parent, the cast null makes removeView
			// throw, and the catch inflates a fresh layout instead.
			try{
				((ViewGroup)mView.getParent()).removeView(mView);
			} catch(Exception e){
				mView = inflater.inflate(R.layout.main_menu_fragment, container, false);
				InitView();
			}
		}//else
		
		// Version label is the CurrentVersoin string followed by the package versionName. Any
		// failure here is swallowed, and the labels keep their layout text.
		try{
			((TextView) mView.findViewById(R.id.tv_version)).setText(getString(R.string.CurrentVersoin) + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
		
			// With CHECK_ENGINE set, the license label shows the lite name if strFullDate contains
			// it, otherwise endDate. With CHECK_ENGINE cleared, it shows the office-work message.
			if(Constants.CHECK_ENGINE){
				if(strFullDate.contains(getString(R.string.lite_endate_version_name)))
					((TextView) mView.findViewById(R.id.tv_license)).setText(getString(R.string.lite_endate_version_name));
				else
					((TextView) mView.findViewById(R.id.tv_license)).setText(endDate);
			} else{
				((TextView) mView.findViewById(R.id.tv_license)).setText(R.string.check_office_work);
			}
			
		} catch(Exception e) {
			
		}
		
		((TextView) mView.findViewById(R.id.tv_version)).setOnClickListener(this);
		((TextView) mView.findViewById(R.id.tv_license)).setOnClickListener(this);
		
		// The automatic check runs only for dated licenses. doolfirstdilogshow limits it to the
		// first onCreateView of this instance, so returning from a submenu does not repeat it.
		try {
			if(!strFullDate.equals(getString(R.string.OfficeWork)) && !strFullDate.contains(getString(R.string.lite_endate_version_name))) {			
				if(!doolfirstdilogshow) {
					doolfirstdilogshow = true;
					checkLicensePeriod();
				}
			}
			
		} catch(Exception e){
			
		}
		
		return mView;
	}//onCreateView
	
	@Override
	public void onResume() {
		
		// Reapplies the survey button image on return, so a change to isTotalStation made in
		// another screen shows up. Errors such as an unbound button are ignored.
		try{
			if(Constants.isTotalStation){
				btn_GenSurvey.setImageDrawable(getResources().getDrawable(R.drawable.selector_main_ts));
				btn_GenSurvey.setScaleType(ImageView.ScaleType.FIT_CENTER);
			} else{
				btn_GenSurvey.setImageDrawable(getResources().getDrawable(R.drawable.slector_mainmenu_btn_survey));
				btn_GenSurvey.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
		}catch(Exception e){
			
		}
		
		super.onResume();
	}//onResume
	
	
	/**
	 * Clears CHECK_ENGINE as well as the label, so later onCreateView calls also show the
	 * office-work text. It has no guard, so mView must already be inflated.
	 */
	public void SetVersionForNotLogined(){
		((TextView) mView.findViewById(R.id.tv_license)).setText(R.string.check_office_work);
		Constants.CHECK_ENGINE = false;
	}//SetVersionForNotLogined
	public void SetDateInfo(String date) {
		try {
			((TextView) mView.findViewById(R.id.tv_license)).setText(date);
		 } catch(Exception e){
			 
		 }
	}//SetDateInfo
	
	/**
	 * Automatic check. It runs only when 30 or fewer days remain, and then only if no earlier
	 * notice is recorded or at least five days have passed since the recorded one.
	 */
	public void checkLicensePeriod(){
		/*
		 * 남은기간 30일 이하일시 인증 상태 확인 *사무실작업만 가능을 제외
		 */
		if(strFullDate.equals(getString(R.string.OfficeWork))) return;
		
		// Built here only so its key names can be read for the preference lookups below.
		dialog_License = new LicenseCheckCustomDialog(getActivity(), R.style.cust_dialog, endDate, strFullDate, 0);
		
		// datesubscription returns whole days left. For example, 12 days left gives "12" and
		// passes, and an expired date gives zero or a negative count, which also passes.
		if(strFullDate != null && !strFullDate.equals("") && Integer.valueOf(datesubscription(strFullDate)) <= 30){

			Constants.boolLicenseDialog = true;
			// A flag value of 1 means a notice date was saved. Any other value runs the check
			// right away.
			int fivecheck = cspf.getShardPreferenceToInteger(LicenseCheckCustomDialog.CSPF_TAG, dialog_License.CSPF_FIVE_CHECK_KEY_TAG); 
			String lastDate = cspf.getShardPreferenceToString(LicenseCheckCustomDialog.CSPF_TAG, dialog_License.CSPF_LICENSEDATE_KEY_TAG);
			if(fivecheck != 1) {
				//없으면 무조건 실행.
				new CheckAuthorizationStateThread().execute();
				
	        } else {
	        	// The day count from FunctionClass.datesubscriptionDate has every '-' removed
	        	// before parsing, so "-7" is compared as 7.
	        	String strDate = FunctionClass.datesubscriptionDate(lastDate);
	        	if(strDate.contains("-"))
	        	{
	        		strDate = strDate.replace("-", "");
	        	}
	        	
	        	if(Integer.parseInt(strDate) >= 5) {
	        		//이전 알림 후 5일 이상 지나면 실행
	        		new CheckAuthorizationStateThread().execute();
	        	}
	        }
		}
		
	}
	LicenseCheckCustomDialog dialog_License = null;
	/**
	 * Menu buttons replace the current fragment through MainActivity.ReplaceFragment, passing a
	 * back-stack tag, a header icon and a title string.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		//메인메뉴
		case R.id.btn_GenSurvey:		MainActivity.ReplaceFragment(new GenSurveyMenuView(), true, "GENSURVEYMENU", R.drawable.icon_comm_sub, R.string.GenSurvey);
			break;
			
		case R.id.btn_RoadSurvey:	
			// Road survey is refused with a toast while total-station mode is on.
			if(Constants.isTotalStation){
				Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
			}else{
				MainActivity.ReplaceFragment(new RoadSurveyMenuView(), true, "GENROADMENU", R.drawable.icon_comm_sub, R.string.roadMenu);
			}//else
			break;
			
			
			//환경설정
		case R.id.btn_Config:	MainActivity.ReplaceFragment(new ConfigMenuView(), true, "CONFIGVIEW", 0, R.string.Config);
			break;
		// Tapping either label re-runs the check by hand. The conditions are the same as in
		// checkLicensePeriod, but there is no five-day wait, and boolLicenseDialog is set to false
		// instead of true.
		case R.id.tv_license :
		case R.id.tv_version:
			if(strFullDate != null && !strFullDate.equals("") && !strFullDate.equals(getString(R.string.OfficeWork)) && !strFullDate.contains(getString(R.string.lite_endate_version_name))
					&& Integer.valueOf(datesubscription(strFullDate)) <= 30) {
				
				Constants.boolLicenseDialog = false;
				new CheckAuthorizationStateThread().execute();
				
			}
			break;
			
		}//switch
	}//onClick
	
	/**
	 * Binds the three buttons to this listener and sets the survey image for the current mode. It
	 * is called only right after inflation.
	 */
	private void InitView(){
		btn_GenSurvey = ((ImageButton) mView.findViewById(R.id.btn_GenSurvey));
		btn_GenSurvey.setOnClickListener(this);
		btn_RoadSurvey = ((ImageButton) mView.findViewById(R.id.btn_RoadSurvey));
		btn_RoadSurvey.setOnClickListener(this);
		
		if(Constants.isTotalStation){
			btn_GenSurvey.setImageDrawable(getResources().getDrawable(R.drawable.selector_main_ts));
			btn_GenSurvey.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else{
			btn_GenSurvey.setImageDrawable(getResources().getDrawable(R.drawable.slector_mainmenu_btn_survey));
			btn_GenSurvey.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		
		btn_Config = ((ImageButton) mView.findViewById(R.id.btn_Config));
		btn_Config.setOnClickListener(this);
	}//InitView
	
	/*라이센스 관련 변수*/
	
	private String endDate; 	//갱신 날짜
	/**
	 * Set once the automatic license check has been tried for this instance.
	 */
	boolean doolfirstdilogshow = false;
	
	/**
	 * 라이언스 남은 기간 계산
	 * @return 남은기간 String
	 */
	private String datesubscription(String endDate) {
		// Parses yyyy-MM-dd from the first token and sets that day's end to 23:59:59. The
		// milliseconds left are divided by 86,400,000 with truncation toward zero, so 36 hours
		// left gives "1", and 20 hours past the end also gives "0". A token without three '-'
		// parts gives "0". A null input returns a fixed non-numeric message instead.
		String result = "";
		long subdate = 0;
		String strDate = "";
		
		if(endDate != null) {
			strDate = endDate.split(" ")[0];
		} else {
			return "영구 라이센스 입니다.";
		}
		String[] date = strDate.split("-");
		Calendar calender = null;
		int nyear, nmonth, nday;
		
		
		if(date.length == 3) {
			 nyear 	= Integer.parseInt(date[0]);
		     nmonth = Integer.parseInt(date[1]);
		     nday 	= Integer.parseInt(date[2]);
		     calender = Calendar.getInstance();
		     // Calendar months are zero-based, hence nmonth-1.
		     calender.set(nyear, nmonth-1, nday, 23, 59, 59);
		     long subresult = calender.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
		     subdate = subresult/1000/86400;
		}
		result = String.valueOf(subdate);
		
		return result;
	}

	
	/**
	 * Starts the check at once, with none of the period or five-day conditions used by
	 * checkLicensePeriod.
	 */
	public void LeftMenuLoginCheckAuthorizationState() {
		try {
			new CheckAuthorizationStateThread().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}//LeftMenuLoginCheckAuthorizationState
	
	//라인센스 - 로그인 정보 및 버전 체크부분
	public  int checkAuthorizationState() {
		// Result codes: -1 for no saved login ID, failed connection or any exception. 0 means a
		// matching folder holds the required check files, 1 means the user's own folder is missing
		// or empty, and 2 means another device's folder for the same ID holds both check files.
		int result = -1;
		FTPClient ftpClient = new FTPClient();
		SharedPreferences sharedPreferences =  getActivity().getSharedPreferences("PreName", getActivity().MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		String DeviceId = "";
       
		try {
			// The IMEI is used as the device id, falling back to Build.SERIAL when it is null, the
			// literal "null", empty, or the lookup throws. The id becomes part of the user folder
			// name.
			TelephonyManager telephonManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);//각 단말기의 고유번호를 얻어온다.
			String deviceId = telephonManager.getDeviceId();      //imei 값을 가져온다.
			if(deviceId != null) {
				if(deviceId.equals("null") || deviceId.equals("")){
					Build bd = new Build();
					DeviceId = bd.SERIAL;
				}else{
					DeviceId = deviceId;
				}//else
			}else {
				Build bd = new Build();
				DeviceId = bd.SERIAL;
			}
		}catch (Exception e) {
			e.printStackTrace();
			//시리얼 번호 값으로 읽는다.
			Build bd = new Build();
			DeviceId = bd.SERIAL;
		}//catch  

       try {
    	   
       	String LoginID = sharedPreferences.getString("ID", "");
           // Without a stored login ID no connection is made and -1 is returned.
           if (LoginID != null && !LoginID.equals("")) {
	       	ftpClient.connect(Constants.FTP_IP,Constants.FTP_PORT);
	           ftpClient.login(Constants.FTP_ID,Constants.FTP_PW);
	           ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
	           ftpClient.setBufferSize(1048576);
	           ftpClient.enterLocalPassiveMode();
	           // 라인센스 - 서버의 APK 버전 목록 확인
	           if (ftpClient.isConnected()) {
	               // Records the running versionName so the version comparisons below and other
	               // screens can use it.
	               Constants.strNowVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
	               ftpClient.cwd("/APKFiles");
	               FTPFile[] fileList = ftpClient.listFiles();
	               ArrayList<Double> listNum = new ArrayList<Double>();
	               
	               Comparator<Double> nameAsc = new Comparator<Double>() {
	                   @Override
	                   public int compare(Double s1, Double s2) {
	                       return s1.compareTo(s2);
	                   }
	               };
	               
	               for(int i = 0; i < fileList.length; i++) {
                	   // Each file name is split on '_' and its second part is taken, with ".apk"
                	   // and every '.' removed. For example, "app_1.02.3.apk" becomes 1023.0.
                	   listNum.add(Double.parseDouble(fileList[i].getName().toString().split("_")[1].replace(".apk", "").replace(".", "")));
                   }//for
                   
                   // Ascending sort, so index 0 is the lowest server version. An empty listing
                   // makes get(0) throw, and the outer catch turns that into -1.
                   Collections.sort(listNum, nameAsc);
                   //가장 낮은 버전 값을 저장한다.
                   String mstrFTPLowLiteVersion = (String.valueOf(listNum.get(0)));
                   // String.valueOf(1023.0) is "1023.0". Dropping the last two characters leaves
                   // "1023", which is rebuilt as "1.02.3" from the first digit, the next two, and
                   // the rest.
                   String mstrFTPLowLiteVersion2 = mstrFTPLowLiteVersion.substring(0, mstrFTPLowLiteVersion.length()-2);
                   Constants.strFTPLowLiteVersion = mstrFTPLowLiteVersion2.substring(0, 1) +"."+ mstrFTPLowLiteVersion2.substring(1, 3) + "." + mstrFTPLowLiteVersion2.substring(3, mstrFTPLowLiteVersion2.length());
                   for(int i = 0; i < listNum.size(); i++) {
                	   String mstrFTPLiteVersion = (String.valueOf(listNum.get(i)));
                	   String mstrFTPLiteVersion2 = mstrFTPLiteVersion.substring(0, mstrFTPLiteVersion.length()-2);
                	   // Looks for the server version equal to the running one with dots removed,
                	   // for example "1.02.3" as "1023". strFTPLiteVersion is left unchanged when
                	   // none matches.
                	   if(Constants.strNowVersion.replace(".", "").equals(mstrFTPLiteVersion2)) {
                		   Constants.strFTPLiteVersion = mstrFTPLiteVersion2.substring(0, 1) +"."+ mstrFTPLiteVersion2.substring(1, 3) + "." + mstrFTPLiteVersion2.substring(3, mstrFTPLiteVersion2.length());
                		   break;
                	   }//if
                   }//for
	                   
	               // Root entries are named login_device_suffix. Only the first two '_' parts are
	               // compared with findPath, and the third part of a match is stored as
	               // strFTPLoginLiteVersion.
	               ftpClient.changeWorkingDirectory("/");
	               String findPath = LoginID+"_"+DeviceId;
	               fileList = ftpClient.listFiles();
	               for (int i = 0; i < fileList.length; i++) {
	                   FTPFile file = fileList[i];

	                   String[] fileNames = file.getName().split("_");
	                   String fileName = "";
		       			if(fileNames.length > 1)
		       				fileName = fileNames[0]+"_"+fileNames[1];
		       			else
		       				fileName = fileNames[0];
	                   if(fileName.equals(findPath)) {
	                	   if(file.isDirectory()) {
	                		   //user dir
	                		   String folderFtp = file.getName();
	                		   ftpClient.cwd("/"+folderFtp);
	                		   Constants.strFTPLoginLiteVersion = fileNames[2];
	                           FTPFile[] folderList = ftpClient.listFiles();
	                           // info becomes true once a name contains FTP_CHECKFILENAME_IC, and
	                           // check only when a name containing FTP_CHECKFILENAME_SN is seen at
	                           // or after that point. Both set 0 and end the root scan, info alone
	                           // sets 0 and keeps scanning, and an empty folder sets 1 and ends
	                           // the scan.
	                           if(folderList.length > 0) {
	                        	   boolean info = false;
	                        	   boolean check = false;
	                        	   for(int a = 0; a < folderList.length; a++) {
	                        		   String fname = folderList[a].getName();
	                        		   
	                        		   if(fname.contains(Constants.FTP_CHECKFILENAME_IC)) {
	                        			   info = true;
	                        		   }//f
	                        		   
	                        		   if(info) {
		                        		   if(fname.contains(Constants.FTP_CHECKFILENAME_SN)) {
		                        			   check = true;
		                        			   break;
		                        		   }
	                        		   }//info
	                        	   }//for
	                           
	                        	   if(info && check) {
	                        		   result = 0;
	                        		   break;
	                        	   } else if(info) {
	                        		   result = 0;
	                        	   }
	                           } else {
	                        	   result = 1;
	                        	   break;
	                           }//if
	                	   }//if.
	                       
	                   } else if(fileNames[0].equals(LoginID)&&!fileNames[1].equals(DeviceId)) {
	                	   //같은 ID 이지만 다른 단말기의 폴더
	                	   if(file.isDirectory()) {
	                		   ftpClient.cwd("/"+file.getName());
	                           FTPFile[] folderList = ftpClient.listFiles();
	                           if(folderList.length > 0) {
	                        	   boolean info = false;
	                        	   boolean check = false;
	                        	   for(int a = 0; a < folderList.length; a++) {
	                        		   String fname = folderList[a].getName();
	                        		   
	                        		   if(fname.contains(Constants.FTP_CHECKFILENAME_IC)) {
	                        			   info = true;
	                        		   }//f
	                        		   
	                        		   if(info) {
		                        		   if(fname.contains(Constants.FTP_CHECKFILENAME_SN)) {
		                        			   check = true;
		                        			   break;
		                        		   }
	                        		   }//info
	                        	   }//for
	                           
	                        	   if(info && check) {
	                        		   result = 2;
	                        		   break;
	                        	   } else if(info) {
	                        		   result = 0;
	                        	   }
	                           } else {
	                        	   result = 1;
	                           }//if
	                	   } else {
	                		   result = 1;
	                	   }//if.
	                	   
	                   }//if
	               }//for
	               
	               
	               // Unless the code is 2, the root is scanned again for a directory matching
	               // login_device. When none is found, 1 is returned directly, replacing any 0 set
	               // by another device's folder.
	               if(result != 2) {
		               // 내 사용자 폴더가 없으면 1 반환
		               ftpClient.changeWorkingDirectory("/");
		               FTPFile[] dirList = ftpClient.listFiles();
		               boolean b = false;
		               for(int i = 0; i < dirList.length; i++) {                    
		            	   FTPFile file = dirList[i];
		            	   if(file.isDirectory()) {
		            		   String[] fileNames = file.getName().split("_");
			       			   String folderName = "";
			       			   
			       			   String findName = LoginID+ "_"+ DeviceId;
			       			   
			       			   if(fileNames.length > 1)
			       				folderName = fileNames[0]+"_"+fileNames[1];
			       			   else
			       				folderName = fileNames[0];
			       			   if (folderName.equals(findName)) {
			       				   b = true;
			       				   break;
			       			   }//if
		            	   }//if
		               }//for
		               if(!b) {
		            	   return 1;
		               }//if
	               }//if
	               
	               
          	   // Normal path ends the FTP session before returning the code.
          	   ftpClient.logout();
		           ftpClient.disconnect();
	           } else {
	        	   //connect fail
	        	   Log.d("ftp", "FTP 서버 연결 안됨 xxxxxx ");
	        	   result = -1;
	        	   ftpClient.logout();
		           ftpClient.disconnect();
	           }//else
           } else {
           	result = -1;
           }//else
           
       } catch (Exception e) {
       	e.printStackTrace();
       	// Any exception above ends here. The connection is closed as far as possible and -1 is
       	// returned.
       	try {
       		ftpClient.disconnect();
       	} catch (Exception ex) {
				ex.printStackTrace();
			}
       	
       	result = -1;
       }//try
       
       return result;
	}//checkAuthorizationState


	/**
	 * 해당하는 어플리케이션이 설치되어 있는지 확인해주는 메서드.
	 * @param uri 패키지명
	 * @return 설치되어 있으면 true
	 */
	public boolean getApplicationInstalled(String uri) {
		PackageManager pm = getActivity().getPackageManager();
		ApplicationInfo app = null;
		try {
			app = pm.getApplicationInfo(uri, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return app != null;
	}//getApplicationInstalled
	/**
	 * Same image switch as onResume, for callers that change isTotalStation while the menu is
	 * visible. It has no guard, so InitView must have run.
	 */
	public void ChangeMenu(){
		if(Constants.isTotalStation){
			btn_GenSurvey.setImageDrawable(getResources().getDrawable(R.drawable.selector_main_ts));
			btn_GenSurvey.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else{
			btn_GenSurvey.setImageDrawable(getResources().getDrawable(R.drawable.slector_mainmenu_btn_survey));
			btn_GenSurvey.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}//ChangeMenu
	
	/**
	 * Runs checkAuthorizationState off the UI thread. A progress dialog is shown before it starts,
	 * and onPostExecute dismisses it before acting on the code.
	 */
	public class CheckAuthorizationStateThread extends AsyncTask<String, String, Integer> {
		ProgressDialog pDlg;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			pDlg = ProgressDialog.show(MainMenuView.this.getActivity(), "", getString(R.string.lite_checking_authentication_msg));
		}//onPreExecute
		
		@Override
		protected Integer doInBackground(String... msg){
			// An exception from the check leaves -1, which onPostExecute handles in its default
			// branch.
			int result = -1;
			
            try {
            	result = checkAuthorizationState();
			} catch (Exception e) {
				e.printStackTrace();
			}//catch
			
			return result;
			
		}//doInBackground
		
		
		@Override
		protected void onPostExecute(Integer result) {
			pDlg.dismiss();
			pDlg = null;
			super.onPostExecute(result);
			Log.d("result", "result 결과 : "+ result );
			
			// The device id is looked up again with the same fallbacks so it can be shown in the
			// alerts below.
			String deviceId = "";
			try {
				TelephonyManager telephonManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);//각 단말기의 고유번호를 얻어온다.
				deviceId = telephonManager.getDeviceId();      //imei 값을 가져온다.
				if(deviceId != null) {
					if(deviceId.equals("null") || deviceId.equals("")){
						Build bd = new Build();
						deviceId = bd.SERIAL;
					}
				}else {
					Build bd = new Build();
					deviceId = bd.SERIAL;
				}
			}catch (Exception e) {
				e.printStackTrace();
				//시리얼 번호 값으로 읽는다.
				Build bd = new Build();
				deviceId = bd.SERIAL;
			}//catch  
			
			// Code 0 launches the installed lite app and finishes this activity, or shows license
			// dialog mode 2 when that app is missing. Code 1 shows dialog mode 3, and codes 2 and
			// 3 show alerts that include the device id. Any other code shows the download error
			// alert.
			switch(result) {
			case 0: {
				//lasinte 가 설치되어잇는지 체크하고 실행시키기
				if(getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)) {
					Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(Constants.FTP_LITE_PACKAGENAME);
					startActivity(intent);
					getActivity().finish();
				} else {
					//lite가 설치되어잇지않으면 gaide버전용 dialog 보여주기. 
					new LicenseCheckCustomDialog(getActivity(), R.style.cust_dialog, endDate, strFullDate, 2).show();
				}//if - lite 설치 유무 체크.
				break;
			}//case
			case 1: {
				new LicenseCheckCustomDialog(getActivity(), R.style.cust_dialog, endDate, strFullDate, 3).show();
				break;
			}//case
			case 3: {
				new AlertDialog.Builder(getActivity()).setCancelable(false).setMessage(getString(R.string.lite_wait_certification_msg) + "\n( D/N : "+deviceId+" )").setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which){		
						
						dialog.dismiss();
						
					}
				
				}).show();
				
				break;
			}//case
			case 2: {
				new AlertDialog.Builder(getActivity()).setCancelable(false).setMessage(getString(R.string.lite_end_extension_msg) + "\n( D/N : "+deviceId+" )").setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
				@Override
					public void onClick(DialogInterface dialog, int which){	
					// Confirming the extension alert starts LogoutThread before closing the
					// dialog.
					new LogoutThread(mContext, false).execute();
					dialog.dismiss();
					
				}
			
			}).show();
				break;
			}//case
			default : {
				new AlertDialog.Builder(getActivity()).setCancelable(false).setMessage(getString(R.string.lite_down_err_msg)).setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which){		
						
						dialog.dismiss();
						
					}
				
				}).show();
				
				break;
			}//default
			}//switch
		
	}//onPostExecute
		
		
	}//CheckAuthorizationStateThread
}
