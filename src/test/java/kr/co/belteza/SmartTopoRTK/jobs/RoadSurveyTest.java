package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.RoadJobs.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import geoLibrary.GeoLibrary;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

import standins.TotalStation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Road.StationOffset.StationOffsetSetting;

/**
 * J11 and J11b: road survey and stake-out by station and offset, with the GNSS receiver (its
 * positions handed to the app as the virtual-position replay does) and with the total station.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadSurveyTest {
	private static final double MM = 1e-3;

	@After
	public void tearDown() {
		TotalStationTest.reset();
		Constants.checkVirtualDevice = false;
		// The long press that turns the virtual-position replay on also turns it off.
		if (Constants.boolVirtualLocationMode)
			MainActivity.mainActivity.findViewById(R.id.img_gpsStatus).performLongClick();
	}

	@Test
	public void gnssStakeOutByStationAndOffset() throws Exception {
		MainActivity main = start("RoadJob11");
		// North 300 m, a right-hand bend (R 100, A 60), east 300 m.
		defineRoad("S1", N0 + "," + E0, (N0 + 300) + "," + E0 + ",100,60,60", (N0 + 300) + "," + (E0 + 300));
		main.onBackPressed();
		idle();
		StationOffsetSetting setting = stationZeroPlus100RightTwo("S1");
		click(setting, R.id.btn_st);
		RoadMapControl map = (RoadMapControl) now();
		View view = map.getView();

		// Station and offset of the current position, then the guidance to the target (0+100, 2 m right).
		position(N0 + 50, E0 + 3, 40);
		// N0 + 50 is on the first straight, so the station is 0+50, and 3 m east is 3 m right.
		assertEquals("0+50.000m", text(view, R.id.txt_TMP2));
		assertEquals("3.000m(" + main.getString(R.string.RIGHT) + ")", text(view, R.id.txt_TMP3));
		position(N0 + 100, E0 + 2.1, 40);
		AppStart.picture(main, "J11-RoadMapControl");
		// At station 0+100 the road runs north along E0, so E0 + 2.1 lies 0.1 m past the 2 m
		// target.
		assertEquals("0.100m", text(view, R.id.txt_distance));

		// The staked point, measured from the receiver's virtual-position replay at the target.
		GeoLibrary replay = new GeoLibrary();
		replay.SetCoordNumbers(9); // the system the replay switches to
		// The replay file is a "NMEA" line followed by the epochs.
		Files.write(new File(Constants.SETTINGS_DIRECTORY, "NMEA_DATA2.txt").toPath(),
				("NMEA\n" + epoch(replay, N0 + 100, E0 + 2, 40) + "\n").getBytes());
		// The long press asks for confirmation; yes starts the replay from the file.
		main.findViewById(R.id.img_gpsStatus).performLongClick();
		click(dialog(), R.id.btn_yes);
		click(map, R.id.imgbtn_StakeOutSurvey);
		Fragment ready = now();
		type(ready.getView().findViewById(R.id.edt_PointName), "S100");
		click(ready, R.id.btn_st);
		until(() -> view.findViewById(R.id.ll_Survey_is_Finished).getVisibility() == View.VISIBLE);
		// Staked points are stored in the layer of the last code used.
		List<Feature> stored = features(Constants.JOB_DIRECTORY + "/RoadJob11", Constants.CurrentSettings.getLastCodeName() + "_point");
		assertEquals(1, stored.size());
		assertEquals("S100", stored.get(0).GetFieldValue(0).GetAsString());
		Point at = (Point) stored.get(0).GetGeometry();
		// Stored points hold east in X and north in Y.
		assertEquals(E0 + 2, at.GetX(), MM);
		assertEquals(N0 + 100, at.GetY(), MM);
	}

	@Test
	public void totalStationStakeOutByStationAndOffset() throws Exception {
		MainActivity main = start("RoadJob11b");
		// North along E 2010 past the station MP1 (X 1000, Y 2000) that TotalStationTest sets up.
		defineRoad("T1", "900,2010", "1200,2010,100,60,60", "1200,2310");
		main.onBackPressed();
		idle();
		StationOffsetSetting setting = stationZeroPlus100RightTwo("T1");

		// The instrument is connected on this screen (the road menus refuse a total station); the
		// app opens its basic menu, where the station is set up.
		TotalStation ts = new TotalStation(TotalStation.RT);
		Constants.CurrentSettings.addBluetoothDevice(ts.getDevice().getName() + "\n" + ts.getDevice().getAddress(), false);
		MainActivity.mBlueToothModule.connectDevice(ts.getDevice().getName(), ts.getDevice().getAddress());
		ts.awaitConnection();
		idle();
		View basic = now().getView();
		TotalStationTest.measure(ts, 30, 90, 0, basic, R.id.btn_set_zeroseting);
		main.onBackPressed();
		idle();
		// Staking needs the station: the road screen says so and opens the station setup.
		click(setting, R.id.btn_st);
		// Before a station is set up, the screen refuses with this toast and offers the setup.
		assertEquals(main.getString(R.string.NEED_benchmark), ShadowToast.getTextOfLatestToast());
		TotalStationTest.clickInLatestDialog(R.id.btn_Station);
		TotalStationTest.setStation(ts);
		click(TotalStationTest.page().findViewById(R.id.btn_Save));
		click(setting, R.id.btn_st);
		Fragment map = now();
		View view = map.getView();

		// Tracking: the prism 11.9 m east of the station (90 degrees right of the backsight), 0.1 m short.
		ts.setObservation(30 + 45.5 + 90, 90, 11.9);
		ts.settle();
		idle();
		AppStart.picture(main, "J11b-TotalStationRoadMapControl");
		TotalStationRoadMapControl road = (TotalStationRoadMapControl) map;
		// The prism is at N 1000 and E 2000 + 11.9 = 2011.9, so it is at station 0+100 and 1.9 m
		// right of E 2010, which is 0.1 m short of the 2 m target.
		assertEquals("0+100.000", road.getNowStationName());
		assertEquals(1.9, road.getHorizontalOffset(), MM);
		assertEquals("0.100m", text(view, R.id.txt_distance));
		assertEquals(main.getString(R.string.RIGHT_A) + " 0.100m", text(view, R.id.txt_Compass));

		// The staked point, measured at the target.
		click(map, R.id.imgbtn_StakeOutSurvey);
		View ready = now().getView();
		type(ready.findViewById(R.id.edt_PointName), "T100");
		type(ready.findViewById(R.id.edt_antHeight), "1.5");
		TotalStationTest.measure(ts, 30 + 45.5 + 90, 90, 12, ready, R.id.btn_st);
		List<Feature> stored = features(Constants.JOB_DIRECTORY + "/RoadJob11b", Constants.CurrentSettings.getLastCodeName() + "_point");
		assertEquals("T100", stored.get(0).GetFieldValue(0).GetAsString());
		Point at = (Point) stored.get(0).GetGeometry();
		// 12 m east of the station at (N 1000, E 2000) puts the point at E 2012.
		assertEquals(2012, at.GetX(), MM);
		assertEquals(1000, at.GetY(), MM);
	}

	@Test
	public void gnssStationAndOffsetOnARailwayTransition() throws Exception {
		MainActivity main = start("RoadJob11c");
		// An express railway (type 122): north 600 m, a right-hand bend (R 400, V 80, M 400), east 500 m.
		defineRoad(R.id.btn_roadnew_parabolic, R.id.rdb_expRailway, "P1", N0 + "," + E0, (N0 + 600) + "," + E0 + ",400,80,400",
				(N0 + 600) + "," + (E0 + 500));
		main.onBackPressed();
		idle();
		click(stationZeroPlus100RightTwo("P1"), R.id.btn_st);
		// Station 190, 2 m right: 26.6947 m into the entry transition (BTC 0+163.3053, L 72.0583), so
		// y = l - l^5 / (40 R^2 L^2) = 26.6943, x = y^3 / (6 R L) = 0.1100, tangent l^2 / (2 R L) = 0.012362.
		position(N0 + 189.9749, E0 + 2.1098, 40);
		View view = now().getView();
		assertEquals("0+190.000m", text(view, R.id.txt_TMP2));
		assertEquals("2.000m(" + main.getString(R.string.RIGHT) + ")", text(view, R.id.txt_TMP3));
	}

	/** Road survey from the road menu: the road, station 0+100, 2 m to the right. */
	private static StationOffsetSetting stationZeroPlus100RightTwo(String roadName) {
		click(now(), R.id.btn_Road_Survey);
		pick((ListView) now().getView().findViewById(R.id.lv_station_and_offset), roadName);
		click(now(), R.id.btn_Confirm);
		StationOffsetSetting setting = (StationOffsetSetting) now();
		click(setting, R.id.btn_StationName);
		pick((ListView) now().getView().findViewById(R.id.lv_stationInfo), "0+100");
		click(now(), R.id.btn_Map);
		click(setting, R.id.spn_Offset);
		Dialog side = dialog();
		ListView sides = (ListView) side.findViewById(R.id.lv_vrs_adress);
		// The first row of the side list is chosen, with its own row view passed as the clicked
		// view.
		sides.performItemClick(sides.getAdapter().getView(0, null, sides), 0, 0);
		click(side, R.id.btn_ok);
		type(setting.getView().findViewById(R.id.edt_offset_value), "2");
		return setting;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
