package kr.co.belteza.SmartTopoRTK.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standins.BluetoothInstrument;
import standins.GnssReceiver;

import kr.co.belteza.SmartTopoRTK.AppStart;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomActionBar;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.QuickAction.NMEA_InfoAction;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.TotalStation.BasicMenu_Fragment;

/** J13 receiver connection; J19 GNSS status popup, action-bar icons and the virtual position. */
@RunWith(RobolectricTestRunner.class)
public class GnssDeviceTest {

	/**
	 * Connections and the popup flag outlive the test, so they are closed here before the statics
	 * are reset.
	 */
	@After
	public void tearDown() {
		BluetoothInstrument.closeAll();
		NMEA_InfoAction.isShow = false;
		GnssField.reset();
	}

	/**
	 * The device strings of BlueToothModule were emptied in the first commit, so every plain
	 * receiver takes the total-station branch: the NMEA it sends goes to the total-station parser,
	 * and the raw data view (offered only for a non-total-station device) cannot open.
	 */
	@Test
	public void receiverIsFoundConnectedAndLost() throws Exception {
		MainActivity main = AppStart.demo().get();
		// Connecting is behind the engine gate.
		Constants.CHECK_ENGINE = true;
		GnssReceiver sdk = new GnssReceiver("R10 5432", "00:11:22:33:44:0A", Paths.get("src/test/resources/nmea/rover.nmea"));
		GnssReceiver rover = new GnssReceiver(Paths.get("src/test/resources/nmea/rover.nmea"));
		GnssField.click(main, R.id.btn_Config);
		GnssField.click(main, R.id.btn_Config_Device);
		GnssField.click(main, R.id.btn_SearchBluetoothDevice);
		sdk.announce(main);
		rover.announce(main);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.lv_DeviceInfo);
		assertEquals(5, list.getAdapter().getCount()); // two sections, the "no device used" row and the two found

		// a receiver of the SDK's maker: licensing is refused and no driver manager comes, so it stays unconnected
		list.performItemClick(null, 3, 0);
		// Row 3 just picked is the first receiver announced, the one of the SDK's maker.
		GnssField.click(main, R.id.btn_ConnectDevice);
		// The device name is set once the attempt has run, so the checks below are not made too
		// early.
		GnssField.await(() -> "R10 5432".equals(Constants.DEVICE_NAME));
		assertNull(Constants.driverManager);
		assertFalse(Constants.ConnectedDevice || sdk.isConnected());

		// Row 4 is the plain receiver.
		list.performItemClick(null, 4, 0);
		GnssField.click(main, R.id.btn_ConnectDevice);
		rover.awaitConnection();
		// Connected, and taken for a total station as the note above says.
		assertTrue(Constants.ConnectedDevice && Constants.isTotalStation);
		assertEquals(GnssReceiver.NAME + " " + main.getString(R.string.Succeed_connection), ShadowToast.getTextOfLatestToast());
		// The device is remembered as name and address on two lines.
		assertEquals(GnssReceiver.NAME + "\n" + GnssReceiver.ADDRESS, Constants.CurrentSettings.getBluetoothDevices().get(0));
		assertTrue(MainActivity.getNowFragment() instanceof BasicMenu_Fragment);
		// The app has sent something to the receiver after connecting.
		assertTrue(rover.written().length > 0);

		rover.close(); // switched off
		GnssField.await(() -> !Constants.ConnectedDevice);
		// With the link gone the satellite count drops back to "0".
		assertEquals("0", CustomActionBar.txt_gpsCount.getText().toString());
	}

	@Test
	public void virtualPositionReplayFillsTheActionBarAndTheStatusPopup() throws Exception {
		AppStart.demo().get();
		// With the replay file left in place, the replay feeds the fixes.
		GnssField.virtualOn(true);
		assertTrue(Constants.boolVirtualLocationMode && Constants.ConnectedDevice);
		// Waits until the replay's first fix has reached the action bar.
		GnssField.await(() -> "12".equals(CustomActionBar.txt_gpsCount.getText().toString()));
		assertEquals("1.4", ((TextView) MainActivity.mCustomActionBar.findViewById(R.id.txt_PDOP)).getText().toString());
		assertEquals(R.drawable.actionbar_rtk_good_selector, CustomActionBar.ResidRtKStatus());

		CustomActionBar.btn_gpsStatus.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(NMEA_InfoAction.isShow);
		Dialog status = ShadowDialog.getLatestDialog();
		TextView x = (TextView) status.findViewById(R.id.txt_tmx), y = (TextView) status.findViewById(R.id.txt_tmy);
		// The popup fills its coordinates only after the next fix.
		GnssField.await(() -> x.getText().length() > 0);
		// Korean 1985 central belt (set by the virtual position) of the replay's fixes near
		// 37 33.992'N 126 58.680'E, from PROJ's cs2cs; the replay moves a few centimetres a second
		assertEquals(451583.54, Double.parseDouble(x.getText().toString()), 0.5);
		assertEquals(198242.05, Double.parseDouble(y.getText().toString()), 0.5);

		// A second long press ends the virtual position and the connection with it.
		CustomActionBar.btn_gpsStatus.performLongClick();
		assertFalse(Constants.boolVirtualLocationMode || Constants.ConnectedDevice);
	}
}
