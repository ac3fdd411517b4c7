package kr.co.belteza.SmartTopoRTK.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import geoLibrary.GeoLibrary;
import geoLibrary.OutDouble;

import java.util.function.BooleanSupplier;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadNewFragment;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

/** Test helper of the road jobs: the start with a job open, and the steps a user takes on the road screens. */
final class RoadJobs {
	/** Grid north and east near the rover file's position, the origin of the test roads. */
	static final double N0 = 551000, E0 = 198000;

	private RoadJobs() {
	}

	/**
	 * Demo start, the engine gate set as the brief allows, and a new job made from the road menu's
	 * job button; left on the road menu. (The app's folders are static, so each test uses its own
	 * job and road names.)
	 */
	static MainActivity start(String jobName) throws Exception {
		MainActivity main = AppStart.demo().get();
		// Tests that call this switch the gate off in their own tearDown.
		Constants.CHECK_ENGINE = true;
		click(now(), R.id.btn_RoadSurvey);
		click(now(), R.id.btn_Road_Job);
		click(dialog(), R.id.btn_job_new);
		Fragment job = now();
		type(job.getView().findViewById(R.id.edt_job_name), jobName);
		click(job, R.id.btn_generate_job);
		// Job creation leaves the job screen; once it has, the caller may go on.
		until(() -> now() != job);
		click(now(), R.id.btn_RoadSurvey); // the new job leaves the app on the main menu
		return main;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper (and background tasks) until the condition holds, for up to about 20 s. */
	static void until(BooleanSupplier done) throws InterruptedException {
		// 400 passes of 50 ms make about 20 s. The sleep lets background threads run between
		// looper passes. On a timeout this only returns, and the caller's assertion fails instead.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(50);
		}
		// One last pass delivers what the final background step posted.
		idle();
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	static void click(Fragment f, int id) {
		click(f.getView().findViewById(id));
	}

	static void click(Dialog d, int id) {
		click(d.findViewById(id));
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void type(Dialog d, int id, String text) {
		type(d.findViewById(id), text);
	}

	static void type(View field, String text) {
		// ClearEditText fields are set through their own class. Any other field must be an
		// EditText, or the cast throws.
		if (field instanceof ClearEditText)
			((ClearEditText) field).setText(text);
		else
			((android.widget.EditText) field).setText(text);
	}

	static String text(View field) {
		// Only a ClearEditText is accepted here; other views fail the cast.
		return ((ClearEditText) field).getText().toString();
	}

	static Fragment now() {
		return MainActivity.getNowFragment();
	}

	/** A long press on a row of the list, as the list hands it to the screen's listener. */
	static void longPress(ListView list, int row) {
		// The row is passed as both the position and the id.
		list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
		idle();
	}

	/** Start station 0, stations every 20 m, half width 5 m. */
	static void stations(View view) {
		type(view.findViewById(R.id.etd_STA), "0");
		type(view.findViewById(R.id.etd_STA2), "20");
		type(view.findViewById(R.id.etd_Width), "5");
	}

	/** Fills the table of the given tab of the road screen, one row a line of comma-separated fields. */
	static void rows(RoadNewFragment road, int tab, String... rows) {
		click(road, tab);
		ListView table = (ListView) road.getView().findViewById(R.id.lv_Road_List);
		// Field i of a row goes into fields[i]: X, Y, R, A1, A2. A row with more than five fields
		// throws.
		int[] fields = {R.id.edt_X, R.id.edt_Y, R.id.edt_R, R.id.edt_A1, R.id.edt_A2};
		for (int r = 0; r < rows.length; r++) {
			// A fresh table already has row 0; each later row must be added with Lineadd before it
			// can be pressed.
			if (r > 0)
				click(road, R.id.btn_Lineadd);
			longPress(table, r);
			Dialog d = dialog();
			String[] v = rows[r].split(",");
			for (int i = 0; i < v.length; i++)
				type(d, fields[i], v[i]);
			click(d, R.id.btn_insert_ip);
		}
	}

	/** A general road keyed in on the road definition screen (from the road menu), left on the road list. */
	static void defineRoad(String name, String... ips) throws InterruptedException {
		// 0 means no railway radio button is pressed.
		defineRoad(R.id.btn_roadnew_general, 0, name, ips);
	}

	/** The same with the new-road dialog's kind button and (a railway's) radio button, or 0. */
	static void defineRoad(int kind, int railway, String name, String... ips) throws InterruptedException {
		click(now(), R.id.btn_Road_Definition);
		click(now(), R.id.btn_New);
		click(dialog(), kind);
		Dialog d = dialog();
		if (railway != 0)
			click(d, railway);
		type(d, R.id.edt_roadname_name, name);
		click(d, R.id.btn_roadname_ok);
		RoadNewFragment road = (RoadNewFragment) now();
		stations(road.getView());
		rows(road, R.id.btn_HAlignment, ips);
		click(road, R.id.btn_Create);
		// Create leaves the editor once the road is built.
		until(() -> !(now() instanceof RoadNewFragment));
	}

	/** Picks the row of a list of BasicVO whose DATA_1 is the given name. */
	static void pick(ListView list, String name) {
		// The first matching row is clicked. A missing name fails the test instead of going on
		// with no road or station chosen.
		for (int i = 0; i < list.getCount(); i++)
			if (name.equals(((BasicVO) list.getItemAtPosition(i)).getDATA_1())) {
				list.performItemClick(null, i, i);
				idle();
				return;
			}
		throw new AssertionError(name + " not listed");
	}

	/** The first view of the given class under root, or null. */
	static <T extends View> T find(View root, Class<T> type) {
		// Depth first: the root itself, then each child in order.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Picks a file in the app's file list dialog and presses its OK (negative) button. */
	static void pickFile(String name) {
		AlertDialog d = (AlertDialog) dialog();
		FileList files = find(d.getWindow().getDecorView(), FileList.class);
		// Every row equal to the name is clicked.
		for (int i = 0; i < files.getCount(); i++)
			if (name.equals(files.getItemAtPosition(i)))
				files.performItemClick(null, i, i);
		// In this dialog the negative button is the OK button.
		click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
	}

	/** A tap on the map control at the given map point (x = east, y = north). */
	static void tap(MapControl map, double x, double y) {
		// Centring first puts the point in the middle of the control, so its pixel lies inside the
		// view.
		map.CenterAt(new Point(x, y));
		android.graphics.Point p = map.ToPixel(x, y);
		long t = android.os.SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
		idle();
	}

	/** The features of a shapefile in a folder, read as the app reads them. */
	static java.util.List<Feature> features(String dir, String name) {
		Parameters params = new Parameters();
		params.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		params.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, dir);
		// Searching with no filter returns every feature of the dataset.
		FeatureCursor cursor = ((FeatureDataSet) new DataSourceFactory().CreateDataSource(params).OpenDataSet(name)).Search(null, null);
		java.util.List<Feature> list = new java.util.ArrayList<>();
		cursor.MoveFirst();
		// Features are read until MoveNext returns null.
		for (Feature f = cursor.MoveNext(); f != null; f = cursor.MoveNext())
			list.add(f);
		return list;
	}

	/** The views of the popups (QuickAction) shown at the moment that hold the given id. */
	static View popup(Context ctx, int id) {
		ShadowWindowManagerImpl wm = Shadow.extract(ctx.getSystemService(Context.WINDOW_SERVICE));
		View found = null;
		// If several shown windows hold the id, the last one wins; with none, null is returned.
		for (View root : wm.getViews())
			if (root.findViewById(id) != null)
				found = root.findViewById(id);
		return found;
	}

	/**
	 * One epoch of NMEA at grid north n, east e and height h, handed to the app as the
	 * virtual-position replay does (CustomActionBar.NMEASendEvent).
	 */
	static void position(double n, double e, double h) {
		// Each sentence gets a "##" before its "$" and the line breaks are removed. For example,
		// "$A*1\n$B*2\n" becomes "##$A*1##$B*2".
		MainActivity.mCustomActionBar.NMEASendEvent(epoch(MainActivity.GL, n, e, h).replace("$", "##$").replace("\n", ""));
		idle();
	}

	/** GGA (RTK fixed) and GSA sentences, one a line, at grid n, e (height h) of the given system. */
	static String epoch(GeoLibrary gl, double n, double e, double h) {
		OutDouble lat = new OutDouble(0), lon = new OutDouble(0), alt = new OutDouble(0);
		gl.TMToWGS84LLH(n, e, h, lat, lon, alt);
		// Fix quality 4 is RTK fixed in NMEA GGA. The hemispheres are fixed as N and E, so only
		// non-negative latitude and longitude come out right. The time is the same in every epoch.
		String gga = String.format(java.util.Locale.US, "GPGGA,023015.00,%s,N,%s,E,4,12,0.6,%.3f,M,0.000,M,1.0,0000",
				ddmm(lat.getValue(), 2), ddmm(lon.getValue(), 3), h);
		return sentence(gga) + "\n" + sentence("GPGSA,A,3,02,05,07,09,13,15,18,20,,,,,1.0,0.6,0.8") + "\n";
	}

	private static String ddmm(double deg, int width) {
		// This expects deg ≥ 0: the cast truncates toward zero, and a negative remainder would
		// print wrongly.
		int d = (int) deg;
		// Whole degrees are zero-padded to width 2 (latitude) or 3 (longitude), then minutes
		// follow in 10 characters with 7 decimals. For example, 127.25 with width 3 gives
		// "12715.0000000".
		return String.format(java.util.Locale.US, "%0" + width + "d%010.7f", d, (deg - d) * 60);
	}

	private static String sentence(String body) {
		// The NMEA checksum is the XOR of every character between "$" and "*", so body excludes
		// both. For example, "AB" gives 0x41 ^ 0x42 = 03, and the result is "$AB*03".
		int sum = 0;
		for (char c : body.toCharArray())
			sum ^= c;
		return String.format("$%s*%02X", body, sum);
	}
}
