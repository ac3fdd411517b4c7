package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Jobs.JobTransFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.Read_JXL;
import kr.co.belteza.SmartTopoRTK.Modules.SetAngleoffset;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

/** The rules under the job, background-map and offset jobs: JobXML reading, CSV columns, offset maths. */
@RunWith(RobolectricTestRunner.class)
public class JobRulesTest {

	@After
	public void cleanUp() {
		JobScreens.remove("Jobs/LatLon", "Jobs/Field", "Utm.jxl", "Jobs/NoGrid", "NoGrid.jxl");
	}

	@Test
	public void jobXmlKeepsMeasuredQualitySkipsDeletedRecordsAndTheCsvOfALatLongJobListsLatitudeFirst() throws Exception {
		MainActivity main = AppStart.demo().get();
		String xml = new String(Files.readAllBytes(Paths.get("src/test/resources/jobs/LatLon.jxl")), "UTF-8");
		new Read_JXL("src/test/resources/jobs/LatLon.jxl", "LatLon.jxl", false).Read();

		List<Feature> tp = JobScreens.features(Constants.JOB_DIRECTORY + "/LatLon", "TP_point");
		assertEquals(1, tp.size());
		Feature m1 = tp.get(0);
		String[] fields = new String[18];
		for (int i = 0; i < fields.length; i++)
			fields[i] = m1.GetFieldValue(i).GetAsString();
		assertEquals(Arrays.asList("M1", "TP", "12", "0.010", "0.015", "37.5", "127.25", "20180505235942", "20180505235947", "1.4", "5", "12", "45.125"),
				Arrays.asList(fields[0], fields[1], fields[6], fields[7], fields[8], fields[9], fields[10], fields[11], fields[12], fields[13], fields[14], fields[15], fields[16]));
		Point p = (Point) m1.GetGeometry();
		assertEquals(37.5, p.GetX(), 0);
		assertEquals(127.25, p.GetY(), 0);

		// CSV of that job: for latitude and longitude the X(N) column is the latitude.
		click(JobScreens.jobMenu(main).findViewById(R.id.btn_job_trans));
		JobTransFragment trans = (JobTransFragment) MainActivity.findFragmentByTAG("TRANSJOB");
		trans.CreateCSVFile("LatLon", new ArrayList<>(Arrays.asList(new File(Constants.JOB_DIRECTORY, "LatLon").listFiles())));
		List<String> csv = Files.readAllLines(Paths.get(Constants.JOB_DIRECTORY, "LatLon", "LatLon_Data.csv"), Charset.forName("EUC-KR"));
		assertEquals(main.getString(R.string.PointName) + ", X(N) , Y(E) , Z ," + main.getString(R.string.Latitude) + " , "
				+ main.getString(R.string.Longitude) + " , " + main.getString(R.string.Ellipsoidal_height) + " , "
				+ main.getString(R.string.CodeName) + " , " + main.getString(R.string.message), csv.get(0));
		assertEquals(Arrays.asList("M1,37.5,127.25,45.125,37.5,127.25,45.125,TP,"), csv.subList(1, csv.size()));

		// A system the app does not have makes no job.
		File utm = new File(Constants.APP_DIRECTORY, "Utm.jxl");
		Files.write(utm.toPath(), xml.replace("GRS80 Lat/Long", "UTM").getBytes("UTF-8"));
		new Read_JXL(utm.getPath(), "Utm.jxl", false).Read();
		assertTrue(Read_JXL.coordinateerror);
		assertFalse(new File(Constants.JOB_DIRECTORY, "Utm").exists());

		// A reduced point without grid north and east is left out; the rest of the file still makes the job.
		String record = xml.substring(xml.indexOf("    <PointRecord ID=\"02\">"), xml.indexOf("    <PointRecord ID=\"03\">"));
		String reduced = xml.substring(xml.indexOf("    <Point>"), xml.indexOf("  </Reductions>"));
		File noGrid = new File(Constants.APP_DIRECTORY, "NoGrid.jxl");
		Files.write(noGrid.toPath(), xml.replace("  </FieldBook>", record.replace("M1", "M2") + "  </FieldBook>")
				.replace("  </Reductions>", reduced.replace("M1", "M2").replaceAll("\\s*<(North|East)>[^<]*</(North|East)>", "") + "  </Reductions>").getBytes("UTF-8"));
		new Read_JXL(noGrid.getPath(), "NoGrid.jxl", false).Read();
		assertTrue(new File(Constants.JOB_DIRECTORY, "NoGrid").exists());
		tp = JobScreens.features(Constants.JOB_DIRECTORY + "/NoGrid", "TP_point");
		assertEquals(1, tp.size());
		assertEquals("M1", tp.get(0).GetFieldValue(0).GetAsString());
	}

	@Test
	public void pointOffsetAngleTurnsTheFromLegOntoTheBaseLegAndAShiftIsUndone() throws Exception {
		MainActivity main = AppStart.demo().get();
		SetAngleoffset angle = new SetAngleoffset(2, main, main.getMapControl());
		Point centre = new Point(100, 100, 0);
		// The tool measures at the first pick, clockwise from the second pick to the third.
		double east = angle.GetAngle(new ArrayList<>(Arrays.asList(new Point2d(100, 110), new Point2d(100, 100), new Point2d(110, 100))));
		double west = angle.GetAngle(new ArrayList<>(Arrays.asList(new Point2d(100, 110), new Point2d(100, 100), new Point2d(90, 100))));
		assertEquals(90, east, 1e-9);
		assertEquals(270, west, 1e-9);
		Point turned = FunctionClass.calRotationParam(new Point(100, 110, 5), centre, east);
		assertEquals(110, turned.GetX(), 1e-9);
		assertEquals(100, turned.GetY(), 1e-9);
		assertEquals(5, turned.GetZ(), 0);
		turned = FunctionClass.calRotationParam(new Point(100, 110, 5), centre, west);
		assertEquals(90, turned.GetX(), 1e-9);
		assertEquals(100, turned.GetY(), 1e-9);

		// The point offset shifts every job point; mode 0 (reset) takes the same shift back.
		new Read_JXL("src/test/resources/jobs/Field.jxl", "Field.jxl", false).Read();
		Constants.CurrentSettings.openJob("Field", Constants.JOB_DIRECTORY + "/Field/Field.gmf");
		FunctionClass.AddLayerByMapName("BM_point.shp", false, false);
		FunctionClass.AllPointOffset(1, 2.5, -1.5);
		Point p1 = (Point) JobScreens.features(MainActivity.map, "BM_point").get(0).GetGeometry();
		assertEquals(201234.567 + 2.5, p1.GetX(), 1e-6);
		assertEquals(451234.567 - 1.5, p1.GetY(), 1e-6);
		assertEquals(35.120, p1.GetZ(), 1e-6);
		FunctionClass.AllPointOffset(0, 2.5, -1.5);
		p1 = (Point) JobScreens.features(MainActivity.map, "BM_point").get(0).GetGeometry();
		assertEquals(201234.567, p1.GetX(), 1e-6);
		assertEquals(451234.567, p1.GetY(), 1e-6);
	}
}
