/*
 * Disconnects the GNSS receiver in the background while a progress dialog is shown. If the RTK
 * survey state reads Running, Starting or LinkDown, it first asks the receiver to end the survey
 * and requests the disconnect from that callback; otherwise it requests the disconnect at once.
 * When the disconnect callback fires, with or without an error, it calls receiver_DOWN on the
 * Bluetooth module and closes the dialog. If the constructor flag was set, it also notifies the
 * hosting activity through receive_Disconnect.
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
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;

public class receiver_disconnect_Thread extends AsyncTask<String, String, Boolean> {

	// 수신기 연결 종료 Thread
	Context _cm;
	boolean check_downs = false;
	ProgressDialog pDlg;
	GeoEventListener mcallbacks;
	Activity ac;
	public receiver_disconnect_Thread(Context context ,Activity ac,boolean check_downs1)
	{
		this._cm = context;
		// The activity must implement GeoEventListener, or construction throws ClassCastException.
		mcallbacks = (GeoEventListener) ac;
		this.ac = ac;
		check_downs = check_downs1;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// Shown on the UI thread before doInBackground runs; only the disconnect callback
		// dismisses it.
		pDlg = ProgressDialog.show(_cm, "", "수신기 연결 해제중...");
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		VRSStop_disconnect();

		// Returns as soon as the requests are issued, so onPostExecute can run before the
		// disconnect has finished.
		return null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
	
	/** 연결 종료 객체 CallBack 선언  */
	private AsyncCallback<Void> onDisconnectCompleted2 = new AsyncCallback<Void>() {
		public void onResult(welvavex.jssi.interfaces.AsyncResult<Void> result) {

			// Success and failure take the same steps; the try only keeps an error result from
			// skipping the cleanup.
			try {
				result.getResult();
				MainActivity.mBlueToothModule.receiver_DOWN();
				pDlg.dismiss();
				if(check_downs)
				{
					mcallbacks.receive_Disconnect();
				}
		
			} catch (Exception e) {
				MainActivity.mBlueToothModule.receiver_DOWN();
				pDlg.dismiss();
				if(check_downs)
				{
					mcallbacks.receive_Disconnect();
				}
				
			}
		}
	};

	/**
	 * 수신기 연결 해제 메소드
	 */
	public void VRSStop_disconnect() {
		try {
			ISsiInterface surveyinterface = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
			SsiRTKSurvey rtkInterface = ((SsiRTKSurvey) surveyinterface);
			String result = rtkInterface.getSurveyState().toString();
			if (result == "Running" || result == "Starting"|| result == "LinkDown") {
				rtkInterface
						.beginEndSurvey(new AsyncCallback<Void>() {
							@Override
							public void onResult(
									AsyncResult<Void> asyncResult) {
								try {
									asyncResult.getResult();
									// The disconnect is requested whether or not ending the survey
									// succeeded.
									Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
								} catch (Exception e) {
									Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
									try {
										Constants.Sensor.disconnect();
									} catch (Exception Es) {

									}
									return;
								}
								try {
									Constants.Sensor.disconnect();
								} catch (Exception Es) {

								}
							}

						});

			} else {
				Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
				try {
					Constants.Sensor.disconnect();
				} catch (Exception e) {

				}
			}
		} catch (Exception Es) {
			// If getting the RTK interface or its state throws, it falls back to the same direct
			// disconnect as the else branch.
			Constants.Sensor.beginDisconnect(onDisconnectCompleted2);
			try {
				Constants.Sensor.disconnect();
			} catch (Exception e) {

			}
		}

	}


}
