package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.await;
import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.click;
import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import geoLibrary.OutDouble;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.FileList;
import kr.co.belteza.SmartTopoRTK.Modules.Read_JXL;
import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.Modules.SettingsController;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

/** J2 new job and job info, J3 open and import, J4 export and share. */
@RunWith(RobolectricTestRunner.class)
public class JobFilesTest {

	@After
	public void cleanUp() {
		Constants.CHECK_ENGINE = false;
		MainActivity.calibrationApply = false;
		JobScreens.remove("Jobs/Site1", "Jobs/Utm52", "Jobs/Field", "Jobs/Old", "Jobs/Roadside", "Jobs/Gone", "Jobs/Kept", "Calibration/Site.cal");
		new File(Environment.getExternalStorageDirectory(), "Download/Field.jxl").delete();
		new File(Environment.getExternalStorageDirectory(), "Download/Old.zip").delete();
	}

	@Test
	public void newJobAndJobInfoKeepTheCoordinateSystemZoneGeoidAndCalibration() throws Exception {
		MainActivity main = AppStart.demo().get();
		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_new));
		((EditText) main.findViewById(R.id.edt_job_name)).setText("Site1");
		click(main.findViewById(R.id.btn_coord_system));
		clickInDialog(R.id.btn_first_button);
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_third)).setChecked(true);
		clickInDialog(R.id.btn_ok);
		click(main.findViewById(R.id.btn_zone));
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_fourth1)).setChecked(true);
		clickInDialog(R.id.btn_ok);
		click(main.findViewById(R.id.btn_geoid));
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radiobtn_geoidthird)).setChecked(true);
		clickInDialog(R.id.btn_ok);
		click(main.findViewById(R.id.btn_generate_job));
		await(() -> MainActivity.findFragmentByTAG("NEWJOBCREATE") == null);

		Settings saved = new SettingsController().ReadSettings(Constants.JOB_DIRECTORY + "/Site1/Site1.gmf");
		assertEquals(2, saved.getCoordSystem());
		assertEquals(3, saved.getZone());
		assertEquals("EGM96", saved.GetGeoidModel());

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_info));
		assertEquals(main.getString(R.string.BESSEL_TM), ((Button) main.findViewById(R.id.btn_coord_system)).getText().toString());
		assertEquals(main.getString(R.string.ZONE4), ((Button) main.findViewById(R.id.btn_zone)).getText().toString());
		assertEquals(main.getString(R.string.EGM96), ((Button) main.findViewById(R.id.btn_geoid)).getText().toString());

		// Job info takes the coordinate system from a calibration file (a gated action).
		Files.write(Paths.get(Constants.CALIBRATION_DIRECTORY, "Site.cal"), ("GRID\tG1\t200001.0\t500002.0\t51.0\tCAL\t-\tH,V\n"
				+ "GNSS\tN1\t200000.0\t500000.0\t50.0\tCAL\t-\tH,V\nGRID\tG2\t200101.0\t500002.0\t51.5\tCAL\t-\tH,V\n"
				+ "GNSS\tN2\t200100.0\t500000.0\t50.5\tCAL\t-\tH,V\n//coordinatesystem//\nGRS80_TM/Zone2\n").getBytes("UTF-8"));
		Constants.CHECK_ENGINE = true;
		click(main.findViewById(R.id.btn_coord_system));
		clickInDialog(R.id.btn_second_button);
		AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
		JobScreens.tapRow(JobScreens.find(files.getWindow().getDecorView(), FileList.class), android.R.id.text1, "Site.cal");
		click(files.getButton(DialogInterface.BUTTON_NEGATIVE));
		click(main.findViewById(R.id.btn_generate_job));
		await(() -> MainActivity.findFragmentByTAG("NEWJOBCREATE") == null);
		saved = new SettingsController().ReadSettings(Constants.JOB_DIRECTORY + "/Site1/Site1.gmf");
		assertEquals("Site.cal", saved.getCalibrationName());
		assertEquals("true", saved.getCalibrationInfo().getIsConvert());
		assertEquals(0, saved.getCoordSystem()); // GRS80 TM, the file's system
		assertEquals(1, saved.getZone());

		// The same name again: the app says so and stays on the new-job screen.
		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_new));
		((EditText) main.findViewById(R.id.edt_job_name)).setText("Site1");
		click(main.findViewById(R.id.btn_generate_job));
		assertEquals(main.getString(R.string.JOB_ALREADY), ShadowToast.getTextOfLatestToast());
		assertNotNull(MainActivity.findFragmentByTAG("NEWJOBCREATE"));
	}

	@Test
	public void aUtmJobTakesTheZonePickedInTheDialogAndProjectsInIt() throws Exception {
		MainActivity main = AppStart.demo().get();
		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_new));
		((EditText) main.findViewById(R.id.edt_job_name)).setText("Utm52");
		click(main.findViewById(R.id.btn_coord_system));
		clickInDialog(R.id.btn_first_button);
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_five)).setChecked(true);
		clickInDialog(R.id.btn_ok);
		click(main.findViewById(R.id.btn_zone));
		RadioGroup zones = (RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.coordinate_radiogroup_second_UTM);
		for (int i = 0; i < zones.getChildCount(); i++)
			if (((RadioButton) zones.getChildAt(i)).getText().toString().equals("UTM 52 North"))
				((RadioButton) zones.getChildAt(i)).setChecked(true);
		clickInDialog(R.id.btn_ok);
		click(main.findViewById(R.id.btn_generate_job));
		await(() -> MainActivity.findFragmentByTAG("NEWJOBCREATE") == null);

		Settings saved = new SettingsController().ReadSettings(Constants.JOB_DIRECTORY + "/Utm52/Utm52.gmf");
		assertEquals(4, saved.getCoordSystem());
		assertEquals(190, saved.getZone()); // "UTM 52 North" in getZone's list
		// 33.5 N 128.5 E, half a degree west of the zone's meridian 129 E: the transverse Mercator
		// series (meridian arc integrated on GRS80, scale 0.9996, false easting 500000) by hand.
		OutDouble n = new OutDouble(0), e = new OutDouble(0), h = new OutDouble(0);
		MainActivity.GL.WGS84LLHToTM(33.5, 128.5, 0, n, e, h);
		assertEquals(3706831.070, n.getValue(), 0.001);
		assertEquals(453557.080, e.getValue(), 0.001);

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_info));
		assertEquals(main.getString(R.string.UTM_TM), ((Button) main.findViewById(R.id.btn_coord_system)).getText().toString());
		assertEquals("UTM 52 North", ((Button) main.findViewById(R.id.btn_zone)).getText().toString());
	}

	@Test
	public void importedJobXmlAndZipBecomeJobsWhosePointsOpenWithTheFileCoordinates() throws Exception {
		MainActivity main = AppStart.demo().get();
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		download.mkdirs();
		Files.copy(Paths.get("src/test/resources/jobs/Field.jxl"), new File(download, "Field.jxl").toPath());
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(download, "Old.zip")))) {
			zip.putNextEntry(new ZipEntry("Old.gmf"));
			zip.write("//layer//\nPole_point\n//coordSystem//\n0,1,true\n".getBytes("UTF-8"));
			for (String ext : new String[] { "shp", "shx", "dbf" }) {
				zip.putNextEntry(new ZipEntry("Pole_point." + ext));
				zip.write(Files.readAllBytes(Paths.get(Constants.DEFAULT_SHP_DIRECTORY, "empty_point." + ext)));
			}
		}

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_open));
		ListView jobs = (ListView) main.findViewById(R.id.lv_OpenJobList);
		importFile(main, "Field.jxl");
		clickInDialog(R.id.btn_get_ok);
		await(() -> JobScreens.rows(jobs, R.id.txt_JobName).contains("Field") && !JobScreens.busy());
		importFile(main, "Old.zip");
		await(() -> JobScreens.rows(jobs, R.id.txt_JobName).contains("Old") && !JobScreens.busy());
		assertTrue(new File(Constants.JOB_DIRECTORY, "Old/Pole_point.dbf").exists());
		JobScreens.tapRow(jobs, R.id.txt_JobName, "Field");
		click(main.findViewById(R.id.btn_JobOpen));

		assertEquals("Field", Constants.CurrentSettings.getOpenedJob());
		List<Feature> points = JobScreens.features(MainActivity.map, "BM_point");
		assertEquals(2, points.size());
		Point p1 = (Point) points.get(0).GetGeometry();
		assertEquals("P1", points.get(0).GetFieldValue(0).GetAsString());
		assertEquals(201234.567, p1.GetX(), 1e-6);
		assertEquals(451234.567, p1.GetY(), 1e-6);
		assertEquals(35.120, p1.GetZ(), 1e-6);
		assertEquals(201200.250, ((Point) points.get(1).GetGeometry()).GetX(), 1e-6);
	}

	@Test
	public void exportZipsTheJobsLayersWithItsCsvAndOffersItToShare() throws Exception {
		MainActivity main = AppStart.demo().get();
		new Read_JXL("src/test/resources/jobs/Field.jxl", "Field.jxl", false).Read();

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_trans));
		JobScreens.tapRow((ListView) main.findViewById(R.id.lv_OpenJobList), R.id.txt_JobName, "Field");
		click(main.findViewById(R.id.btn_JobTrans));
		clickInDialog(R.id.btn_yes);
		await(() -> !JobScreens.busy());

		Intent chooser = shadowOf(main).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(1, files.size());
		assertTrue(files.get(0).getPath().endsWith("/SmartTopo/Jobs/Field/Field.zip"));

		Map<String, String> zipped = new TreeMap<>();
		try (ZipFile zip = new ZipFile(new File(Constants.JOB_DIRECTORY, "Field/Field.zip"))) {
			for (ZipEntry e : Collections.list(zip.entries()))
				zipped.put(e.getName(), new String(zip.getInputStream(e).readAllBytes(), "EUC-KR"));
		}
		assertTrue(zipped.keySet().containsAll(Arrays.asList("Field.gmf", "BM_point.shp", "BM_point.shx", "BM_point.dbf")));
		String[] csv = zipped.get("Field_Data.csv").split("\n");
		assertEquals(3, csv.length);
		assertEquals("P1,451234.567,201234.567,35.120,,,,BM,", csv[1]);
	}

	@Test
	public void exportOfAJobWhoseNameHoldsRoadKeepsItsSettingsAndCsv() throws Exception {
		MainActivity main = AppStart.demo().get();
		new Read_JXL("src/test/resources/jobs/Field.jxl", "Roadside.jxl", false).Read();

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_trans));
		JobScreens.tapRow((ListView) main.findViewById(R.id.lv_OpenJobList), R.id.txt_JobName, "Roadside");
		click(main.findViewById(R.id.btn_JobTrans));
		clickInDialog(R.id.btn_yes);
		await(() -> !JobScreens.busy());

		List<String> zipped = new ArrayList<>();
		try (ZipFile zip = new ZipFile(new File(Constants.JOB_DIRECTORY, "Roadside/Roadside.zip"))) {
			for (ZipEntry e : Collections.list(zip.entries()))
				zipped.add(e.getName());
		}
		assertTrue(zipped.containsAll(Arrays.asList("Roadside.gmf", "Roadside_Data.csv", "BM_point.shp")));
	}

	@Test
	public void afterTheSelectedJobIsDeletedOpenAsksForAJob() throws Exception {
		MainActivity main = AppStart.demo().get();
		JobScreens.newJob(main, "Gone");
		JobScreens.newJob(main, "Kept");

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_open));
		ListView jobs = (ListView) main.findViewById(R.id.lv_OpenJobList);
		await(() -> JobScreens.rows(jobs, R.id.txt_JobName).contains("Gone"));
		int row = JobScreens.rows(jobs, R.id.txt_JobName).indexOf("Gone");
		jobs.getOnItemLongClickListener().onItemLongClick(jobs, jobs.getAdapter().getView(row, null, jobs), row, row);
		click(jobs.getAdapter().getView(row, null, jobs).findViewById(R.id.btn_Job_Delete));
		clickInDialog(R.id.btn_yes);
		assertTrue(!JobScreens.rows(jobs, R.id.txt_JobName).contains("Gone"));

		click(main.findViewById(R.id.btn_JobOpen));
		assertEquals(main.getString(R.string.SELECT_JOB), ShadowToast.getTextOfLatestToast());
		assertEquals("Kept", Constants.CurrentSettings.getOpenedJob());
	}

	@Test
	public void decliningToOpenADamagedJobKeepsThePreviousJobAndItsLayers() throws Exception {
		MainActivity main = AppStart.demo().get();
		new Read_JXL("src/test/resources/jobs/Field.jxl", "Field.jxl", false).Read();
		new Read_JXL("src/test/resources/jobs/Field.jxl", "Roadside.jxl", false).Read();
		new File(Constants.JOB_DIRECTORY, "Roadside/BM_point.shx").delete();
		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_open));
		JobScreens.tapRow((ListView) main.findViewById(R.id.lv_OpenJobList), R.id.txt_JobName, "Field");
		click(main.findViewById(R.id.btn_JobOpen));

		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_open));
		JobScreens.tapRow((ListView) main.findViewById(R.id.lv_OpenJobList), R.id.txt_JobName, "Roadside");
		click(main.findViewById(R.id.btn_JobOpen));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));

		assertEquals("Field", Constants.CurrentSettings.getOpenedJob());
		assertEquals(2, JobScreens.features(MainActivity.map, "BM_point").size());
	}

	/** Import on the open-job screen: the search, the file picked from what it found, and Yes. */
	private static void importFile(MainActivity main, String name) throws Exception {
		click(main.findViewById(R.id.btn_Job_Import));
		clickInDialog(R.id.btn_yes);
		await(() -> JobScreens.shows(R.id.btn_Add_Jobs));
		JobScreens.tapRow((ListView) JobScreens.dialogWith(R.id.btn_Add_Jobs).findViewById(R.id.file_list), R.id.file_name, name);
		clickInDialog(R.id.btn_Add_Jobs);
		clickInDialog(R.id.btn_yes);
	}
}
