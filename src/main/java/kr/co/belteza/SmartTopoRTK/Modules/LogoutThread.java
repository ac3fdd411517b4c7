/*
 * Runs a logout through the Certification superclass while a progress dialog is shown. It then
 * calls setLogout and either marks the left and main menus as logged out or finishes the
 * application.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.ProgressDialog;
import android.content.Context;

import kr.co.belteza.SmartTopoRTK.LeftMenuFragment;
import kr.co.belteza.SmartTopoRTK.LoginFunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.Certification;

public class LogoutThread extends Certification {
	public boolean isLeftSide = false;
	Context mCtx;
	ProgressDialog pDlg;
	LoginFunctionClass LoginFunction;
	boolean LogoutResult = false;

	public LogoutThread(Context ctx, boolean LeftSide) {
		mCtx = ctx;
		isLeftSide = LeftSide;
		LoginFunction = new LoginFunctionClass();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog created here is dismissed in onPostExecute, so that callback relies on this
		// one having run first.
		pDlg = ProgressDialog.show(mCtx, "",
				mCtx.getString(R.string.BEING_LOGOUT));
	}

	@Override
	protected Boolean doInBackground(Integer... params) {
		// Passes 1 to the superclass whatever params were given.
		return super.doInBackground(1);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		pDlg.dismiss();
		// setLogout is called for any result value; the result itself only goes to the superclass.
		LoginFunction.setLogout();
		if (isLeftSide) {

			// 로그아웃 버튼

			if (MainActivity.ThreadTimer.getTimer() != null) {
				MainActivity.ThreadTimer.StopTimer();
			}
			((LeftMenuFragment) MainActivity
					.findFragmentByID(R.id.fragment1)).SetLogoutInfo();
			((MainMenuView) MainActivity.findFragmentByTAG("MainMenuView"))
					.SetVersionForNotLogined();

		} else {
			// 애플리케이션 종료버튼
			MainActivity.FinishApplication();

		}
	}
}
