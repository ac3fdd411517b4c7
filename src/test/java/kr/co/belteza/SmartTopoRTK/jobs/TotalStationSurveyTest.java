package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.TotalStationTest.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import standins.TotalStation;

/** J18: total station survey and point stake-out on the map. */
@RunWith(RobolectricTestRunner.class)
public class TotalStationSurveyTest {

	@After
	public void tearDown() {
		// The same reset() as TotalStationTest's. The static flags and the open instrument
		// connections are cleared for the next test.
		reset();
	}

	private static View ready(String code, String name) {
		View ready = MainActivity.getNowFragment().getView();
		type(ready, R.id.auto_edt_CodeName, code);
		type(ready, R.id.edt_PointName, name);
		type(ready, R.id.edt_antHeight, "1.6");
		return ready;
	}

	@Test
	public void surveyAndStakeOutStorePointsFromStationBacksightAndObservation() throws Exception {
		TotalStation ts = startWithJob("J18");
		Constants.CHECK_ENGINE = true;
		// This is a position in the right menu's list. It must follow that list's order.
		rightMenu(7);
		View map = MainActivity.getNowFragment().getView();
		click(map, R.id.imgbtn_Survey);
		click(ready("TREE", "P1"), R.id.btn_st);
		// Survey is refused until a station is set.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.NEED_benchmark), ShadowToast.getTextOfLatestToast());

		click(MainActivity.getNowFragment().getView(), R.id.btn_total_style);
		clickInLatestDialog(R.id.btn_Station);
		setStation(ts);
		click(page(), R.id.btn_Save);
		// 90 degrees right of the backsight (north), 20 m level: 20 m east of the station
		measure(ts, 30 + 45.5 + 90, 90, 20, ready("TREE", "P1"), R.id.btn_st);
		// The feature's X is the easting, the keyed Y, and its Y is the northing, the keyed X.
		assertAt(feature("TREE_point", "P1"), 2020, 1000, 50 + 1.45 - 1.6);

		// Stake-out of S1, 10 m north of the station, staked 2 cm short.
		rightMenu(8);
		View manager = MainActivity.getNowFragment().getView();
		click(manager, R.id.btn_Add);
		clickInLatestDialog(R.id.btn_add);
		View key = ((DialogFragment) MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG")).getView();
		type(key, R.id.edt_DATA1, "S1");
		// The keyed X is the northing: S1 lies 10 m north of the station at 1000.
		type(key, R.id.edt_DATA2, "1010");
		type(key, R.id.edt_DATA3, "2000");
		type(key, R.id.edt_DATA4, "49.85");
		click(key, R.id.btn_OK);
		ListView list = (ListView) manager.findViewById(R.id.lv_point_manager);
		// This polls up to 200 × 50 ms, 10 s, idling the looper each time, until the added point
		// shows in the list.
		for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
			Thread.sleep(50);
			idle();
		}
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		measure(ts, 30 + 45.5 + 10, 90, 5, manager, R.id.btn_StakeOutStart);
		View stakeOut = MainActivity.getNowFragment().getView();
		click(stakeOut, R.id.imgbtn_StakeOutSurvey);
		// The target is sighted along the backsight, north, 9.98 m away: 2 cm short of S1.
		measure(ts, 30 + 45.5, 90, 9.98, ready("TREE", "S1"), R.id.btn_st);
		assertAt(feature("TREE_point", "S1"), 2000, 1009.98, 49.85);
		// 0.0200 is 10 − 9.98 m along X, the northing.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tolerance_X) + " 0.0200", text(stakeOut, R.id.txt_lastPointresultX));
	}
}
