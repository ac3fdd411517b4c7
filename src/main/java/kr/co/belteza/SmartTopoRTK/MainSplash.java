package kr.co.belteza.SmartTopoRTK;

import UserObject.AESHelper;
import UserObject.AppHelper;
import UserObject.DatabaseHelper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.io.File;
import java.util.HashMap;

import kr.co.belteza.SmartTopoRTK.Common.Constants;

/**
 * The launcher. It opens the app's database, reads this device's saved settings and login into
 * Constants and AppHelper (for LoginDialog to fill in), sets up the sign-in pool, then starts
 * LoginDialog. mProgress, finish_chk and mAct serve FileDownClass's download.
 */
public class MainSplash extends Activity {

	public static ProgressBar mProgress;
	public static boolean finish_chk = false;
	public static Activity mAct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAct = this;
		// The static flag outlives the activity, so it is reset on each launch.
		finish_chk = false;
		mProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		setContentView(mProgress);

		// This does nothing if the folder already exists, and its result is ignored.
		new File(Constants.APP_DIRECTORY).mkdirs();
		DatabaseHelper.init(this);
		// This needs the database opened by DatabaseHelper.init. The saved values must be in place
		// before LoginDialog starts.
		ReadSavedInfo();
		AppHelper.init(this);

		startActivity(new Intent(this, LoginDialog.class));
		// Finishing here means Back from LoginDialog does not return to the splash.
		finish();
	}

	/**
	 * This device's row of SmartTopoDB: first run, notice choice and version, and the saved login
	 * (the password is kept encrypted, see LoginFunctionClass).
	 */
	private void ReadSavedInfo() {
		HashMap<String, String> where = new HashMap<String, String>();
		where.put("device", Constants._Device);
		Cursor row = DatabaseHelper.selectTable("SmartTopoDB", where);
		try {
			// With no row for this device, the defaults in Constants stay as they are.
			if (!row.moveToFirst())
				return;
			Constants.FirstRun = row.getInt(row.getColumnIndex("firstrun")) == 1;
			Constants.NoticeAgain = row.getInt(row.getColumnIndex("notice")) == 1;
			Constants.NoticeVersion = row.getInt(row.getColumnIndex("noticeversion"));
			Constants.SaveLoginInfor = row.getInt(row.getColumnIndex("savelogin")) == 1;
			if (Constants.SaveLoginInfor) {
				AppHelper.setUser(row.getString(row.getColumnIndex("id")));
				String pw = row.getString(row.getColumnIndex("pw"));
				// A null stored password becomes empty rather than being decrypted.
				AppHelper.setPassword_New(pw == null ? "" : AESHelper.decrypt_New("AES_KEY_PLACEHOLDER", pw));
			}
		} catch (Exception e) {
			// A failed read keeps whatever values were already set.
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, including the early return.
			row.close();
		}
	}
}
