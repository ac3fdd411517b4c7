/*
 * Watches the signed-in user's session by asking the Cognito user pool for the current user's
 * details every ten seconds and handling every reply in one shared handler. A success clears all
 * network-error state. A failure whose message reports an unexecutable HTTP request starts a
 * one-second watchdog timer; if no success follows, it opens an error dialog with a thirty-second
 * countdown and then a retry-or-quit dialog. A revoked-token failure stops polling and shows a
 * blocking dialog that wipes app data and exits. Timer threads and UI callbacks share plain
 * fields, and dialog and text work is posted to the activity's UI thread.
 */
package kr.co.belteza.SmartTopoRTK;

import UserObject.AppHelper;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.belteza.SmartTopoRTK.Common.CustomButton;

public class SessionCheckThread
{
	public Timer mTimer = null; // 모니터링 타이머
	public Timer wifiTimer = null; // 인터넷 상태 체크
	boolean Stop = false;
	boolean checkWifi = false;
	int checkStartTime = 0; // 와이파이 체크 경과 횟수
	int checktenTime = 0; // 종료까지 남은 초
	Dialog networkerror = null;
	Dialog networkerror2 = null;
	/**
	 * checkThread pauses the countdown while the retry dialog is up; checkDialog keeps the error
	 * dialog from being posted twice.
	 */
	boolean checkThread = false;
	boolean checkDialog = false;
	static TimerTask overlapTask; // 중복

	static TimerTask listWifiTask;

	private TimerTask mTask = new TimerTask() {
		@Override
		public void run() {
			try {
				if (Stop == false)
					AppHelper.getPool().getUser(AppHelper.getCurrUser())
							.getDetailsInBackground(detailsHandler);
			} catch (Exception e) {

			}
		}
	};

	Activity _Activity;
	TextView textmainerror = null;

	public SessionCheckThread(Activity currentActivity) {
		_Activity = currentActivity;
	}

	public void StartTimer() {
		try {
			// Stop is cleared first because both kinds of task return early while it is true.
			Stop = false;
			mTimer = new Timer();
			// A new TimerTask is built on each start because a TimerTask that was scheduled or
			// cancelled cannot be scheduled again. Delay 0 and period 10000 make the first check
			// run at once and then every ten seconds.
			overlapTask = mTaskMaker();
			mTimer.schedule(overlapTask, 0, 10000);
		} catch (Exception e) {

		}
	}

	public TimerTask mTaskMaker() {
		TimerTask mTask = new TimerTask() {
			@Override
			public void run() {
				try {
					if (Stop == false)
						AppHelper.getPool().getUser(AppHelper.getCurrUser())
								.getDetailsInBackground(detailsHandler);
				} catch (Exception e) {

				}
			}
		};

		return mTask;
	}

	public void StopTimer() {
		try {
			if (mTimer != null) {
				// Stop also makes the wifi task return early on each tick, which freezes its
				// countdown even though wifiTimer is not cancelled here.
				Stop = true;
				mTimer.cancel();
				mTimer = null;
			}
		} catch (Exception e) {

		}
	}

	public Timer getTimer() {
		return mTimer;
	}

	GetDetailsHandler detailsHandler = new GetDetailsHandler() {

		@Override
		public void onSuccess(CognitoUserDetails cognitoUserDetails) {
			// A successful reply means the network and session are fine, so the watchdog counters,
			// the wifi timer and any error dialogs are all cleared.
			checkWifi = true;
			resetvalue();
			Log.i("REFRESH", "흠냥냥");
		}

		@Override
		public void onFailure(Exception exception) {
			// In the HTTP-request case polling keeps running, so the next success clears the
			// watchdog; the null check stops a failure every ten seconds from starting extra wifi
			// timers.
			Log.i("REFRESH", "세션 끝났엉");
			// The failure kind is told apart only by matching text in the message; a null
			// message matches neither kind.
			if (String.valueOf(exception.getMessage())
					.contains("Unable to execute HTTP request")) {
				// 인터넷 연결 끊김
				if (wifiTimer == null)
					wifiTimerStart();
			} else if (String.valueOf(exception
					.getMessage())
					.contains(
							"Access Token has been revoked (Service: AmazonCognitoIdentityProvider; Status Code: 400")) {
				// A revoked token ends the session: error state is cleared and polling stops
				// before the blocking dialog is shown.
				try {
					checkWifi = true;
					resetvalue();
					mTimer.cancel();
					mTimer = null;
				} catch (Exception e) {
				}
				try {
					RedundantloginDialog();
				} catch (Exception e) {
				}
			}
		}
	};

	/**
	 * 초기화.
	 */
	public void resetvalue() {
		checkStartTime = 0;
		checktenTime = 0;
		checkThread = false;
		checkDialog = false;
		// The try lets this run when no wifi timer exists; the method is reached from the wifi
		// task's own thread as well as from reply callbacks.
		try {
			wifiTimer.cancel();
			wifiTimer = null;
		} catch (Exception e) {
		}
		if (networkerror2 != null)
			networkerror2.dismiss();
		if (networkerror != null)
			networkerror.dismiss();

	}

	public void wifiTimerStart() {
		textmainerror = null;
		wifiTimer = new Timer();
		listWifiTask = wifiTaskMaker();
		wifiTimer.schedule(listWifiTask, 0, 1000);
		checkWifi = false;
		checkDialog = false;
		checkThread = false;
		checkStartTime = 0;
		checktenTime = 0;
	}

	public void wifiTimerStop() {
		try {
			resetvalue();
		} catch (Exception e) {
		}
	}

	public TimerTask wifiTaskMaker() {
		TimerTask mTask = new TimerTask() {
			@Override
			public void run() {
				try {
					if (Stop)
						return;

					// Worked timing: while no success arrives, ticks 1 to 31 raise checkStartTime
					// to 31, and tick 32 posts the error dialog once. Until that dialog has run
					// and set textmainerror, each tick only resets checktenTime to 30. After that,
					// each tick counts down 29, 28 and so on, and at 0 the retry dialog is posted
					// and the countdown pauses. A success at any point ends the watch.
					if (checkStartTime < 31) {
						if (checkWifi == false)
							checkStartTime++;
						else
							wifiTimerStop();
					} else {
						if (checkWifi == false) {
							if (textmainerror == null) {
								checktenTime = 30;
								if (checkDialog == false) {
									checkDialog = true;
									Networkerror_DialogView();
								}
							} else {
								if (checkThread == false) {
									checktenTime--;
									CountEventUIHandler(checktenTime);
									if (checktenTime == 0) {
										checkThread = true;
										Network_check_DialogView();
									}
								}
							}
						} else {
							try {
								// Cancelling a Timer from inside its own task is allowed; the
								// current run becomes its last.
								wifiTimerStop();
							} catch (Exception e) {
							}
						}
					}
				} catch (Exception e) {
				}

			}
		};
		return mTask;
	}

	//중복
	public void RedundantloginDialog()
	{
		LayoutInflater li = (LayoutInflater)_Activity.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
	    View lic = li.inflate(R.layout.redundantexitdialog, null);        
		final Dialog dialog = new Dialog(_Activity);   
		TextView txt = (TextView)lic.findViewById(R.id.txt_info);
		txt.setText(_Activity.getResources().getString(R.string.otehr_device_connect));   
		TextView tv_title = (TextView)lic.findViewById(R.id.tv_title);
		tv_title.setText(_Activity.getResources().getString(R.string.notice_view));
	     Button btn_ok_exit = (Button)lic.findViewById(R.id.btn_ok_exit);
	     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    
	     dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	     dialog.setContentView(lic);
	     btn_ok_exit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				try 
				{
					// The parent of the cache directory is the app's data directory. Each entry
					// whose name lacks cach is deleted recursively, so cache directories survive,
					// and then the process exits.
					File cache = _Activity.getCacheDir();					
					File appDir = new File(cache.getParent());
					if (appDir.exists()) 
					{
						String[] children = appDir.list();
						for (String s : children) 
						{
							if (!s.contains("cach")) 
							{
								deleteDir(new File(appDir, s));
								if (s.equals("lib")) 
								{

								} 
								else if (s.equals("files"))
								{

								} 
								else 
								{
									
								}
							}
						}

					}
				}catch(Exception e)
				{ 
				}
				System.exit(0);
				
			}
		});	      
	     dialog.setCancelable(false);
	     dialog.show();
	}

	public void Networkerror_Dialog() {
		LayoutInflater li = (LayoutInflater) _Activity
				.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
		View lic = li.inflate(R.layout.redundantexitdialog, null);
		final Dialog dialog = new Dialog(_Activity);
		// Setting this view switches the wifi task from waiting to counting down; the initial 30
		// matches where checktenTime starts.
		textmainerror = (TextView) lic.findViewById(R.id.txt_info);
		textmainerror.setText(_Activity.getResources().getString(
				R.string.network_error)
				+ "30"
				+ _Activity.getResources().getString(R.string.Sec));

		TextView tv_title = (TextView) lic.findViewById(R.id.tv_title);
		tv_title.setText(_Activity.getResources().getString(
				R.string.notice_view));
		Button btn_ok_exit = (Button) lic.findViewById(R.id.btn_ok_exit);
		btn_ok_exit.setText(_Activity.getResources().getString(
				R.string.program_finish));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		dialog.setContentView(lic);
		btn_ok_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				System.exit(0);
			}
		});
		dialog.setCancelable(false);
		dialog.show();
		// Kept so resetvalue can dismiss it when a later reply succeeds.
		networkerror = dialog;
		
	}

	/**
	 * 네트워크 상태 확인 다이얼로그
	 */
	private void Network_check_Dialog() {
		final Dialog dialog = new Dialog(_Activity);
		LayoutInflater li = (LayoutInflater) _Activity
				.getSystemService(_Activity.LAYOUT_INFLATER_SERVICE);
		View lic = li.inflate(R.layout.login_license_message, null);
		TextView txt = (TextView) lic.findViewById(R.id.txt_main);
		txt.setText(_Activity.getResources().getString(R.string.network_error2));
		TextView tv_title = (TextView) lic.findViewById(R.id.tv_title);
		tv_title.setText(_Activity.getResources().getString(
				R.string.notice_view));
		CustomButton btn_yes = (CustomButton) lic.findViewById(R.id.btn_yes);
		CustomButton btn_no = (CustomButton) lic.findViewById(R.id.btn_no);
		ImageButton btn_close = (ImageButton) lic.findViewById(R.id.btn_close);

		btn_yes.setText(_Activity.getResources().getString(R.string.Yes));
		btn_no.setText(_Activity.getResources().getString(
				R.string.program_finish));
		btn_close.setVisibility(View.GONE);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		dialog.setContentView(lic);
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try 
				{
					System.exit(0);
				} 
				catch (Exception e) {}
				dialog.cancel();
			}
		});

		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Yes restarts the countdown at 30 and unpauses the wifi task, which resumes
				// decrementing on its next tick.
				checktenTime = 30;
				checkThread = false;
				networkerror2 = null;
				CountEventUIHandler(checktenTime);
				dialog.dismiss();
			}
		});

		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.setCancelable(false);
		dialog.show();
		// Kept so resetvalue can dismiss it if a later reply succeeds.
		networkerror2 = dialog;
	}

	private static boolean deleteDir(File dir) {
		// Depth-first: children are deleted before their directory, and the first failed deletion
		// stops the walk and returns false; a plain file is deleted directly.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}

		}
		return dir.delete();
	}

	public void Network_check_DialogView() {
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				Network_check_Dialog();
			}
		});
	}

	/**
	 * 네트워크 오류 다이얼로그 표시.
	 */
	public void Networkerror_DialogView() {
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {
				Networkerror_Dialog();
			}
		});;
	}

	/**
	 * TextView 글자 변경
	 * 
	 * @param Secset 남은 초
	 */
	public void CountEventUIHandler(final int Secset) {
		runOnActivitiesUiThread(new Runnable() {
			@Override
			public void run() {

				// The update is dropped until the error dialog has set textmainerror, and for a
				// negative count.
				if (textmainerror == null)
					return;
				if (Secset < 0)
					return;
				textmainerror.setText(_Activity.getResources().getString(
						R.string.network_error)
						+ String.valueOf(Secset)
						+ _Activity.getResources().getString(R.string.Sec));
			}
		});
	}

	protected void runOnActivitiesUiThread(Runnable job) {
		// 액티비티의 UI 스레드에서 실행
		if (_Activity != null) {
			_Activity.runOnUiThread(job);
		}
	}

}
