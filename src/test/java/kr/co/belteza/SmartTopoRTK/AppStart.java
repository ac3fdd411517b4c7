package kr.co.belteza.SmartTopoRTK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import kr.co.belteza.SmartTopoRTK.Common.Constants;

/**
 * The host's part of the start: runs the launcher, follows each activity it starts, and pictures
 * the screens under target/screens. The app's own classes do the rest.
 */
public final class AppStart {
	private AppStart() {
	}

	/** Accounts of the sign-in stand-in: a copy of src/test/resources/accounts.txt. */
	public static void useAccounts() throws Exception {
		// The system property points sign-in at a temporary copy, so the run never uses the
		// resource file itself.
		File accounts = File.createTempFile("accounts", ".txt");
		Files.copy(new File("src/test/resources/accounts.txt").toPath(), accounts.toPath(), StandardCopyOption.REPLACE_EXISTING);
		System.setProperty(com.amazonaws.mobileconnectors.cognitoidentityprovider.LocalAccounts.FILE_PROPERTY, accounts.getPath());
	}

	/**
	 * The launcher activity that the manifest names (MainSplash), started as a device's launcher starts it, then the
	 * LoginDialog that it starts, on a device whose storage is mounted. The storage stays the
	 * folder that Constants took its paths from when it was first loaded in this run, as on a device.
	 */
	public static LoginDialog login() throws Exception {
		// Storage is the parent of APP_DIRECTORY, so the paths Constants already computed fall
		// inside the shadow external storage.
		File storage = new File(Constants.APP_DIRECTORY).getParentFile();
		storage.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		useAccounts();
		// The launcher class comes from the manifest's launch intent, not from a name given here.
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		picture(splash, "1-MainSplash");
		// Robolectric removes the intent from the queue when it is read, so each started activity
		// is seen once.
		Intent next = shadowOf(splash).getNextStartedActivity();
		LoginDialog login = Robolectric.buildActivity(LoginDialog.class, next).setup().get();
		picture(login, "2-LoginDialog");
		return login;
	}

	/** Runs the main thread and background tasks until the activity starts another, or gives up after about 30 s. */
	public static Intent nextStarted(Activity from) throws Exception {
		// 600 rounds of 50 ms is about 30 s. Returns null if nothing was started by then.
		for (int i = 0; i < 600; i++) {
			// Idling runs the tasks queued on the main looper, including results that background
			// work posted back to it.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(50);
		}
		return null;
	}

	/** Follows the intent to MainActivity and creates it. */
	public static ActivityController<MainActivity> main(Intent intent) {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		// Runs the tasks posted during setup before the screen is pictured.
		shadowOf(Looper.getMainLooper()).idle();
		picture(controller.get(), "3-MainActivity");
		return controller;
	}

	/** From the launcher to the main screen by the Demo button. */
	public static ActivityController<MainActivity> demo() throws Exception {
		LoginDialog login = login();
		login.findViewById(R.id.btn_Demo).performClick();
		return main(nextStarted(login));
	}

	/** From the launcher to the main screen by signing in with the given account. */
	public static ActivityController<MainActivity> signIn(String id, String password) throws Exception {
		LoginDialog login = login();
		((kr.co.belteza.SmartTopoRTK.Common.ClearEditText) login.findViewById(R.id.edt_ID)).setText(id);
		((kr.co.belteza.SmartTopoRTK.Common.ClearEditText) login.findViewById(R.id.edt_Password)).setText(password);
		login.findViewById(R.id.btn_Login).performClick();
		return main(nextStarted(login));
	}

	public static void picture(Activity activity, String name) {
		try {
			View root = activity.getWindow().getDecorView();
			// A window that has not been laid out reports 0 by 0; 480 by 800 is used instead, the
			// same size LayoutsTest lays out at.
			int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			root.draw(new android.graphics.Canvas(bitmap));
			File dir = new File("target/screens");
			dir.mkdirs();
			try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static File appDirectory() {
		return new File(Constants.APP_DIRECTORY);
	}

	static android.content.Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
