package kr.co.belteza.SmartTopoRTK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.LocalAccounts;

import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;
import standins.RefusingFtpServer;

/** J1: the licence-period check (at first display for an account with 30 days or less, and on the version line) goes to the licence server's stand-in, which refuses; and the session check's sign-out path. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

	/**
	 * The session check runs on a timer that outlives the test method, so it is stopped here to
	 * keep it from firing into the next test's state.
	 */
	@After
	public void stopSessionCheck() {
		if (MainActivity.ThreadTimer != null)
			MainActivity.ThreadTimer.StopTimer();
	}

	private static void waitForDialog() throws Exception {
		// Polls up to 200 times at 50 ms, about 10 s. A ProgressDialog shown while the server is
		// contacted is not the answer, so polling continues until a plain alert appears.
		for (int i = 0; i < 200 && (ShadowAlertDialog.getLatestAlertDialog() == null || ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theLicencePeriodCheckIsRefusedAndTheAppCarriesOn() throws Exception {
		try (RefusingFtpServer ftp = new RefusingFtpServer()) {
			// Sends the licence check to the local server that refuses every connection.
			Constants.FTP_IP = "127.0.0.1";
			Constants.FTP_PORT = ftp.getPort();
			LoginDialog login = AppStart.login();
			// Written before the click so that sign-in reads an end date 20 days ahead, inside the
			// 30-day window that triggers the check at first display. The L keeps the product in
			// long: 25 days would already exceed the int range (2,160,000,000 ms).
			Files.write(Paths.get(System.getProperty(LocalAccounts.FILE_PROPERTY)), Arrays.asList("surveyor\tsecret\tcustom:enddate="
					+ new SimpleDateFormat("MM/dd/yyyy").format(new Date(System.currentTimeMillis() + 20 * 86400000L))));
			((ClearEditText) login.findViewById(R.id.edt_ID)).setText("surveyor");
			((ClearEditText) login.findViewById(R.id.edt_Password)).setText("secret");
			login.findViewById(R.id.btn_Login).performClick();
			MainActivity main = AppStart.main(AppStart.nextStarted(login)).get();
			waitForDialog();
			AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName, Constants.strNowVersion);
			assertEquals(main.getString(R.string.lite_down_err_msg), shadowOf(first).getMessage().toString());
			MainMenuView menu = (MainMenuView) MainActivity.findFragmentByTAG("MainMenuView");
			menu.getView().findViewById(R.id.tv_version).performClick();
			waitForDialog();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The version tap must raise a new dialog, not leave the first one as the latest.
			assertTrue(dialog != first);
			assertEquals(main.getString(R.string.lite_down_err_msg), shadowOf(dialog).getMessage().toString());
			// A refused check only shows its error; the activity keeps running.
			assertTrue(!main.isFinishing());
		}
	}

	@Test
	public void aSignOutElsewhereEndsTheSessionWithTheDuplicateLoginDialog() throws Exception {
		AppStart.signIn("surveyor", "secret");
		// Only a dialog newer than this one counts as the duplicate-login dialog.
		Dialog before = ShadowDialog.getLatestDialog();
		LocalAccounts.globalSignOut("surveyor");
		MainActivity.ThreadTimer.StopTimer();
		// Restarting the timer makes the session check run again after the sign-out.
		MainActivity.ThreadTimer.StartTimer();
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog != before && dialog.isShowing());
	}
}
