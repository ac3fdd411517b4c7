package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.RoadJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import mapwork.swift.controls.MapControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadDefinitionFragment;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadNewFragment;

/** J10: road alignment definition. */
@RunWith(RobolectricTestRunner.class)
public class RoadDefinitionTest {

	@After
	public void tearDown() {
		Constants.CHECK_ENGINE = false;
	}

	@Test
	public void roadIsDefinedSavedAndReadBack() throws Exception {
		MainActivity main = start("RoadJob10");
		Files.write(new File(Constants.USERFILE_DIRECTORY, "R1.csv").toPath(),
				((N0) + "," + E0 + "\n" + (N0 + 300) + "," + E0 + ",100,60,60\n").getBytes());
		click(now(), R.id.btn_Road_Definition);
		click(now(), R.id.btn_New);
		click(dialog(), R.id.btn_roadnew_general);
		Dialog name = dialog();
		type(name, R.id.edt_roadname_name, "R1");
		click(name, R.id.btn_roadname_ok);
		RoadNewFragment road = (RoadNewFragment) now();
		View view = road.getView();
		ListView table = (ListView) view.findViewById(R.id.lv_Road_List);
		stations(view);

		// Key-in: one IP only, which the road refuses.
		longPress(table, 0);
		Dialog ip = dialog();
		type(ip, R.id.edt_X, String.valueOf(N0));
		type(ip, R.id.edt_Y, String.valueOf(E0));
		click(ip, R.id.btn_insert_ip);
		click(road, R.id.btn_Create);
		assertEquals(main.getString(R.string.ROAD_Create_error_msg), ShadowToast.getTextOfLatestToast());

		// From a file: IP0 and IP1 (R 100, A 60) replace the table.
		click(road, R.id.btn_AddIP);
		click(dialog(), R.id.btn_yes);
		pickFile("R1.csv");
		assertEquals(2, table.getCount());
		stations(view);

		// From the map: IP2, with R and A keyed in.
		click(road, R.id.btn_Lineadd);
		longPress(table, 2);
		ip = dialog();
		click(ip, R.id.btn_mode_map);
		IPAddPointMap map = (IPAddPointMap) now();
		tap(find(map.getView(), MapControl.class), E0 + 300, N0 + 300);
		click(((ViewGroup) popup(main, R.id.tracks)).getChildAt(0));
		assertEquals(N0 + 300, Double.parseDouble(text(ip.findViewById(R.id.edt_X))), 0.01);
		type(ip, R.id.edt_R, "100");
		type(ip, R.id.edt_A1, "60");
		type(ip, R.id.edt_A2, "60");
		click(ip, R.id.btn_insert_ip);

		// From a survey: IP3 at the receiver's position.
		view = road.getView();
		table = (ListView) view.findViewById(R.id.lv_Road_List);
		click(road, R.id.btn_Lineadd);
		longPress(table, 3);
		ip = dialog();
		click(ip, R.id.btn_mode_survey);
		for (int i = 0; i < 20 && text(ip.findViewById(R.id.edt_X)).startsWith("0000"); i++)
			position(N0 + 600, E0 + 300, 40);
		assertEquals(N0 + 600, Double.parseDouble(text(ip.findViewById(R.id.edt_X))), 0.01);
		click(ip, R.id.btn_insert_ip);

		// Vertical IPs (station, height, curve length) and superelevation rows.
		rows(road, R.id.btn_Logitudinal, "0,50,0", "400,58,100", "800,54,0");
		rows(road, R.id.btn_SuperElevation, "0,-2,-2,3,3", "300,-2,4,3,3", "600,-2,-2,3,3");
		click(road, R.id.btn_Create);
		until(() -> now() instanceof RoadDefinitionFragment);
		assertEquals(main.getString(R.string.creatingcomplet), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(Constants.ROAD_DIRECTORY, "R1_StationInfo.txt").length() > 0);
		int stations = features(Constants.ROAD_DIRECTORY, "R1_Road_point").size();
		assertEquals(stations - 1, features(Constants.ROAD_DIRECTORY, "R1_Road_polyline").size());
		assertEquals(stations, features(Constants.ROAD_DIRECTORY, "R1_Offset_polyline").size());
		assertEquals(2 * (stations - 1), features(Constants.ROAD_DIRECTORY, "R1_Elevation_polyline").size());

		// Read back: the road in the list, its stations (with heights) in the view, its tables in the editor.
		RoadDefinitionFragment roads = (RoadDefinitionFragment) now();
		ListView list = (ListView) roads.getView().findViewById(R.id.lv_station_list);
		pick(list, "R1");
		click(roads, R.id.btn_View);
		ListView shown = (ListView) now().getView().findViewById(R.id.lv_stationInfo);
		until(() -> shown.getCount() > 0);
		assertEquals(stations, shown.getCount());
		assertEquals("0+000", ((BasicVO) shown.getItemAtPosition(0)).getDATA_1());
		assertEquals("50.000", ((BasicVO) shown.getItemAtPosition(0)).getDATA_4());
		click(now(), R.id.btn_Exit);
		roads = (RoadDefinitionFragment) now();
		roads.onContextItemSelected(new RoboMenuItem(0));
		idle();
		road = (RoadNewFragment) now();
		table = (ListView) road.getView().findViewById(R.id.lv_Road_List);
		assertEquals(4, table.getCount());
		assertEquals("100", ((BasicVO) table.getItemAtPosition(2)).getDATA_4());
		click(road, R.id.btn_Logitudinal);
		assertEquals(3, table.getCount());
		click(road, R.id.btn_SuperElevation);
		assertEquals(3, table.getCount());
	}

	@Test
	public void savedRoadWithProfileTakesAnIPFromTheMap() throws Exception {
		MainActivity main = start("RoadJob10b");
		click(now(), R.id.btn_Road_Definition);
		click(now(), R.id.btn_New);
		click(dialog(), R.id.btn_roadnew_general);
		Dialog name = dialog();
		type(name, R.id.edt_roadname_name, "R2");
		click(name, R.id.btn_roadname_ok);
		RoadNewFragment road = (RoadNewFragment) now();
		stations(road.getView());
		rows(road, R.id.btn_HAlignment, N0 + "," + E0, (N0 + 300) + "," + E0 + ",100,60,60", (N0 + 600) + "," + (E0 + 300));
		rows(road, R.id.btn_Logitudinal, "0,50,0", "400,58,100", "800,54,0");
		click(road, R.id.btn_Create);
		until(() -> now() instanceof RoadDefinitionFragment);

		// Opened again (its profile loaded, the profile tab not shown), IP2 is taken from the map.
		RoadDefinitionFragment roads = (RoadDefinitionFragment) now();
		pick((ListView) roads.getView().findViewById(R.id.lv_station_list), "R2");
		roads.onContextItemSelected(new RoboMenuItem(0));
		idle();
		road = (RoadNewFragment) now();
		longPress((ListView) road.getView().findViewById(R.id.lv_Road_List), 2);
		Dialog ip = dialog();
		click(ip, R.id.btn_mode_map);
		IPAddPointMap map = (IPAddPointMap) now();
		tap(find(map.getView(), MapControl.class), E0 + 300, N0 + 500);
		click(((ViewGroup) popup(main, R.id.tracks)).getChildAt(0));
		click(ip, R.id.btn_insert_ip);
		ListView table = (ListView) road.getView().findViewById(R.id.lv_Road_List);
		assertEquals(N0 + 500, Double.parseDouble(((BasicVO) table.getItemAtPosition(2)).getDATA_2()), 0.01);
		click(road, R.id.btn_Logitudinal);
		assertEquals(3, table.getCount());
	}
}
