package kr.co.belteza.SmartTopoRTK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import UserObject.AppHelper;
import kr.co.belteza.SmartTopoRTK.Common.Constants;

/** J0: start -> login -> main screen, by Demo and by signing in; a wrong password stays on the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	/**
	 * Stops the session-check timer so it cannot fire into the next test.
	 */
	@After
	public void stopSessionCheck() {
		if (MainActivity.ThreadTimer != null)
			MainActivity.ThreadTimer.StopTimer();
	}

	@Test
	public void demoReachesTheMainScreenWithTheEngineLicenceOff() throws Exception {
		MainActivity main = AppStart.demo().get();
		assertNotNull(MainActivity.findFragmentByTAG("MainMenuView"));
		// Demo runs without the engine licence check.
		assertFalse(Constants.CHECK_ENGINE);
		assertEquals(main.getString(R.string.OfficeWork), main.getIntent().getStringExtra("APPTYPE"));
	}

	@Test
	public void signingInMarksTheAccountAndShowsTheRemainingDays() throws Exception {
		MainActivity main = AppStart.signIn("surveyor", "secret").get();
		AppStart.picture(main, "4-MainActivity-signed-in");
		assertEquals("surveyor", AppHelper.getCurrUser());
		// A signed-in account's APPTYPE is a positive number, whereas Demo's is the office-work
		// string.
		assertTrue(Integer.parseInt(main.getIntent().getStringExtra("APPTYPE")) > 0);
		assertFalse(Constants.CHECK_ENGINE);
		String account = new String(Files.readAllBytes(Paths.get(System.getProperty("smarttopo.accounts"))), "UTF-8");
		// Sign-in writes a login marker and this device into the account file.
		assertTrue(account, account.contains("custom:logincheck=login") && account.contains("custom:device=" + Constants._Device));
	}

	@Test
	public void aSavedLoginIsFilledInAtTheNextStart() throws Exception {
		LoginDialog login = AppStart.login();
		((ClearEditText) login.findViewById(R.id.edt_ID)).setText("surveyor");
		((ClearEditText) login.findViewById(R.id.edt_Password)).setText("secret");
		((CheckBox) login.findViewById(R.id.chk_saveLoginInfo)).setChecked(true);
		login.findViewById(R.id.btn_Login).performClick();
		AppStart.main(AppStart.nextStarted(login));
		// With the save box checked, the next login screen must refill both the ID and the
		// password.
		LoginDialog again = AppStart.login();
		assertEquals("surveyor", ((ClearEditText) again.findViewById(R.id.edt_ID)).getText().toString());
		assertEquals("secret", ((ClearEditText) again.findViewById(R.id.edt_Password)).getText().toString());
	}

	@Test
	public void aWrongPasswordStaysOnTheLoginScreen() throws Exception {
		LoginDialog login = AppStart.login();
		((ClearEditText) login.findViewById(R.id.edt_ID)).setText("surveyor");
		((ClearEditText) login.findViewById(R.id.edt_Password)).setText("wrong");
		login.findViewById(R.id.btn_Login).performClick();
		// Runs the main looper so the toast posted by the failed sign-in exists before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals(login.getString(R.string.login_error_message3), ShadowToast.getTextOfLatestToast());
	}
}
