/*
 * Shuts the GNSS receiver down in the background behind a progress dialog. If the RTK survey state
 * reads Running, Starting or LinkDown, it ends the survey first and then requests a disconnect in
 * ShutDown mode. In any other state, or if reading the state throws, it requests the shutdown at
 * once. Each of the four paths sets Constants.CheckDownDevice to true just before the shutdown
 * request. The shutdown callback, on success or error alike, calls receiver_DOWN on the Bluetooth
 * module and closes the dialog.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;

import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.DisconnectMode;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;

/**
 * @note 수신기 전원 off 클래스 선언 
 */
public class receiver_down_Thread extends AsyncTask<String, String, Boolean> {


	Context _cm;
	boolean check_logout =false;
	ProgressDialog pDlg;
	GeoEventListener mcallbacks;
	
	/**
	 * 수신기 전원 off Methode 선언 
	 * @param context			--  Context
	 * @param ac				--	Activity 
	 * @param boolean_to_app	-- 	check_logout 플래그
	 */
	public receiver_down_Thread(Context context ,Activity ac,boolean boolean_to_app)
	{
		this._cm = context;
		// The activity passed in must implement GeoEventListener, or the cast throws at
		// construction.
		this.mcallbacks = (GeoEventListener) ac;
		this.check_logout = boolean_to_app;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// Created before doInBackground runs; it stays up until the shutdown callback dismisses
		// it.
		pDlg = ProgressDialog.show(this._cm, "", "수신기를 끄는 중입니다...");
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		VRSStop_disconnect();
		// Returns null right after the requests are issued; the shutdown itself completes later in
		// the callbacks.
		return null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

	}

	/** Sensor shutdown callback 선언 */
	private AsyncCallback<Void> onDisconnectCompleted2 = new AsyncCallback<Void>() {
		public void onResult(welvavex.jssi.interfaces.AsyncResult<Void> result) {

			// The error and success branches do the same cleanup, so the dialog is closed even
			// when the shutdown reports a failure.
			try {
				result.getResult();
				MainActivity.mBlueToothModule.receiver_DOWN();
				pDlg.dismiss();
				if(check_logout)
				{
				}
		
			} catch (Exception e) {
				MainActivity.mBlueToothModule.receiver_DOWN();
				pDlg.dismiss();
				if(check_logout)
				{
				}
				
			}
		}
	};

	
	/**
	 * 수신기 shutdown method
	 */
	public void VRSStop_disconnect() {

		try {
			ISsiInterface surveyinterface = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
			SsiRTKSurvey rtkInterface = ((SsiRTKSurvey) surveyinterface);
			String result = rtkInterface.getSurveyState().toString();
			if (result == "Running" ||result == "Starting"|| result == "LinkDown" ) {
				rtkInterface
						.beginEndSurvey(new AsyncCallback<Void>() {
							@Override
							public void onResult(AsyncResult<Void> asyncResult)
							{
								try {
									asyncResult.getResult();
									// Set before the shutdown request, so the flag is true even
									// when ending the survey failed and the catch branch is taken.
									Constants.CheckDownDevice = true;
									Constants.Sensor
									.beginDisconnect(
											DisconnectMode.ShutDown,
											onDisconnectCompleted2);
								} catch (Exception e) {
									Constants.CheckDownDevice = true;
									Constants.Sensor
									.beginDisconnect(
											DisconnectMode.ShutDown,
											onDisconnectCompleted2);
								}
							}
						});
			} else {
				Constants.CheckDownDevice = true;
				Constants.Sensor
				.beginDisconnect(
						DisconnectMode.ShutDown,
						onDisconnectCompleted2);
			}
		} catch (Exception Es) {
			// Reached when getting the RTK interface or its state throws; the receiver is still
			// asked to shut down.
			Constants.CheckDownDevice = true;
			Constants.Sensor
			.beginDisconnect(
					DisconnectMode.ShutDown,
					onDisconnectCompleted2);
		}

	}

}
