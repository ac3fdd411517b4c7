package kr.co.belteza.SmartTopoRTK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.LocalAccounts;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Menu.MainMenuView;
import standins.RefusingFtpServer;

/** J1: the licence-period check goes to the licence server's stand-in, which refuses; and the session check's sign-out path. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

	@After
	public void stopSessionCheck() {
		if (MainActivity.ThreadTimer != null)
			MainActivity.ThreadTimer.StopTimer();
	}

	private static void waitForDialog() throws Exception {
		for (int i = 0; i < 200 && (ShadowAlertDialog.getLatestAlertDialog() == null || ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theLicencePeriodCheckIsRefusedAndTheAppCarriesOn() throws Exception {
		try (RefusingFtpServer ftp = new RefusingFtpServer()) {
			MainActivity main = AppStart.signIn("surveyor", "secret").get();
			Constants.FTP_IP = "127.0.0.1";
			Constants.FTP_PORT = ftp.getPort();
			MainMenuView menu = (MainMenuView) MainActivity.findFragmentByTAG("MainMenuView");
			menu.getView().findViewById(R.id.tv_version).performClick();
			waitForDialog();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertNotNull(dialog);
			assertEquals(main.getString(R.string.lite_down_err_msg), shadowOf(dialog).getMessage().toString());
			assertTrue(!main.isFinishing());
		}
	}

	@Test
	public void aSignOutElsewhereEndsTheSessionWithTheDuplicateLoginDialog() throws Exception {
		AppStart.signIn("surveyor", "secret");
		Dialog before = ShadowDialog.getLatestDialog();
		LocalAccounts.globalSignOut("surveyor");
		MainActivity.ThreadTimer.StopTimer();
		MainActivity.ThreadTimer.StartTimer();
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog != before && dialog.isShowing());
	}
}
