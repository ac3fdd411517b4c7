package kr.co.belteza.SmartTopoRTK.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

import UserObject.DatabaseHelper;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;

/** Test helper for the job, map and notice jobs: the user's steps through the app's screens. */
final class JobScreens {
	/**
	 * Only static helpers; no instances.
	 */
	private JobScreens() {
	}

	/** The job menu (CustomDialog 10) from the general survey menu. */
	static Dialog jobMenu(MainActivity main) {
		// The general survey menu is opened only when the Job button is not already on screen.
		if (main.findViewById(R.id.btn_Job) == null)
			click(main.findViewById(R.id.btn_GenSurvey));
		click(main.findViewById(R.id.btn_Job));
		// Gives the dialog Robolectric saw last, so this must come straight after the click that
		// opens the job menu.
		return ShadowDialog.getLatestDialog();
	}

	/** A new job with the default settings from the job menu. */
	static void newJob(MainActivity main, String name) throws Exception {
		click(jobMenu(main).findViewById(R.id.btn_job_new));
		((EditText) main.findViewById(R.id.edt_job_name)).setText(name);
		click(main.findViewById(R.id.btn_generate_job));
		await(() -> MainActivity.findFragmentByTAG("NEWJOBCREATE") == null);
	}

	/** The first view of the given class under root. */
	static <T extends View> T find(View root, Class<T> type) {
		return find(root, type, v -> true);
	}

	/** The view of the given class under root whose text is text. */
	static <T extends TextView> T withText(View root, String text, Class<T> type) {
		return find(root, type, v -> text.equals(v.getText().toString()));
	}

	/**
	 * Depth-first, the root before its children; the first match wins, and null means nothing
	 * under root matched.
	 */
	private static <T extends View> T find(View root, Class<T> type, Predicate<T> which) {
		if (type.isInstance(root) && which.test(type.cast(root)))
			return type.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type, which);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The entry field next to the caption in a form row. */
	static View field(View root, String caption) {
		TextView label = withText(root, caption, TextView.class);
		ViewGroup row = (ViewGroup) label.getParent();
		// The entry field must be the next sibling of the caption in the same row; a caption that
		// is not found gives a NullPointerException here.
		return row.getChildAt(row.indexOfChild(label) + 1);
	}

	static void click(View view) {
		// performClick runs the listener at once; idle then runs whatever it posted to the main
		// looper.
		view.performClick();
		idle();
	}

	/** A tap on a view at (x, y), as a finger gives it. */
	static void tap(View view, float x, float y) {
		// Both events carry the same down time, and the up comes 50 ms later, well short of a long
		// press.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Clicks a view of the dialog on top that has it. */
	static void clickInDialog(int id) {
		click(dialogWith(id).findViewById(id));
	}

	static boolean shows(int id) {
		try {
			// dialogWith throws AssertionError when no dialog shows the id, and that is read as
			// false.
			dialogWith(id);
			return true;
		} catch (AssertionError e) {
			return false;
		}
	}

	/** A dialog is up (the app shows one while its background tasks run). */
	static boolean busy() {
		// Dismissed dialogs stay in Robolectric's list, so each one's isShowing is checked.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				return true;
		return false;
	}

	/** The dialog on top that shows the view id. */
	static Dialog dialogWith(int id) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Searched from the one shown last, so the top dialog wins when several hold the same id.
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null)
				return shown.get(i);
		throw new AssertionError("no dialog shows " + id);
	}

	/** Taps the row of a list whose text view (id) reads as the text, as the user does. */
	static void tapRow(ListView list, int id, String text) throws Exception {
		// The list may be filled by a background task, so the row is waited for first.
		await(() -> rows(list, id).contains(text));
		int i = rows(list, id).indexOf(text);
		// A fresh row view is built for position i; i serves as both position and id.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		idle();
	}

	/** The text of the view id in each row of a list. */
	static List<String> rows(ListView list, int id) {
		List<String> rows = new ArrayList<>();
		// A list with no adapter yet gives an empty list rather than an error.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		return rows;
	}

	/** The features of a layer of the map, read as the app reads them. */
	static List<Feature> features(Map map, String layer) {
		return features((FeatureDataSet) map.GetLayer(map.GetLayerIndex(layer)).GetDataSet());
	}

	/** The features of a layer file (shapefile) in a folder. */
	static List<Feature> features(String dir, String layer) {
		Parameters p = Parameters.CreateParameters();
		p.AddAttribute("DRIVER", new DataString("SHAPE"));
		p.AddAttribute("DIR", new DataString(dir));
		return features((FeatureDataSet) new DataSourceFactory().CreateDataSource(p).OpenDataSet(layer));
	}

	private static List<Feature> features(FeatureDataSet set) {
		List<Feature> list = new ArrayList<>();
		FeatureCursor cursor = set.Search(null, null);
		cursor.MoveFirst();
		for (Feature f = cursor.MoveNext(); f != null; f = cursor.MoveNext())
			list.add(f);
		return list;
	}

	/**
	 * Closes the open job and deletes what a test made under the app's folder, which the tests of
	 * a run share (Constants.APP_DIRECTORY is set once).
	 */
	static void remove(String... made) {
		// The job is closed and lastjob is cleared in this device's row, so the next start opens
		// no job.
		Constants.CurrentSettings.closeJob();
		HashMap<String, Object> noJob = new HashMap<>();
		noJob.put("lastjob", "");
		HashMap<String, String> device = new HashMap<>();
		device.put("device", Constants._Device);
		DatabaseHelper.updateTable("SmartTopoDB", noJob, device);
		for (String name : made)
			delete(new File(Constants.APP_DIRECTORY, name));
	}

	private static void delete(File file) {
		File[] inside = file.listFiles();
		// Children are deleted first because File.delete does not remove a folder that still holds
		// files; listFiles is null for a plain or missing file, which ends the recursion.
		for (int i = 0; inside != null && i < inside.length; i++)
			delete(inside[i]);
		// The result is not checked, so a file that cannot be deleted stays behind.
		file.delete();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper (and so the app's background tasks' results) until the condition holds. */
	static void await(Callable<Boolean> condition) throws Exception {
		// 300 tries with a 50 ms sleep between them: about 15 s before the test fails.
		for (int i = 0; i < 300; i++) {
			idle();
			if (condition.call())
				return;
			// The sleep gives background threads time to post their results, which the next idle
			// then runs.
			Thread.sleep(50);
		}
		throw new AssertionError("the app did not get there");
	}
}
