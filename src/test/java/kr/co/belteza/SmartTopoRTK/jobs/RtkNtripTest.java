package kr.co.belteza.SmartTopoRTK.jobs;

import static kr.co.belteza.SmartTopoRTK.jobs.SiteJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Config.RTKBaseSetNowLocationInfoCustomDialog;
import kr.co.belteza.SmartTopoRTK.Config.SetRTK_Setting;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.ConnectVRSActivity;
import kr.co.belteza.SmartTopoRTK.Modules.LoadVRSMountListTask;
import kr.co.belteza.SmartTopoRTK.Modules.VRSClass;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.geomobile2.Setting.SetVRS;
import standins.BluetoothInstrument;
import standins.GnssReceiver;
import standins.NtripCaster;

/** J15 RTK: the NTRIP/VRS client of a plain NMEA receiver, and where an SDK receiver's RTK screens end; J16 ends there too. */
@RunWith(RobolectricTestRunner.class)
public class RtkNtripTest {
	static final Path NMEA = Paths.get("src/test/resources/nmea/rover.nmea"), RTCM = Paths.get("src/test/resources/ntrip/corrections.bin");
	NtripCaster caster;
	SetVRS client;

	@After
	public void tearDown() throws Exception {
		if (client != null)
			client.StopClinet();
		if (caster != null)
			caster.close();
		BluetoothInstrument.closeAll();
		ConnectVRSActivity.mDataS = new ArrayList<>();
		reset();
	}

	@Test
	public void vrsClientLogsInSendsTheGgaAndPassesCorrectionsToTheReceiver() throws Exception {
		GnssReceiver rover = rtkOverNtrip("secret");
		byte[] rtcm = Files.readAllBytes(RTCM);
		until(() -> indexOf(rover.written(), rtcm) >= 0);
		assertTrue(indexOf(rover.written(), rtcm) >= 0);
		assertEquals(Files.readAllLines(NMEA).get(0), caster.received().get(0));
	}

	@Test
	public void wrongNtripPasswordShowsTheWrongLoginTextAndNoCorrections() throws Exception {
		GnssReceiver rover = rtkOverNtrip("wrong");
		VRSClass vrs = MainActivity.mBlueToothModule.getVRSClass();
		String wrongLogin = "Failed to access the VRS server due to wrong ID/PW. Please check again.";
		until(() -> wrongLogin.equals(vrs.getInformation()));
		assertEquals(wrongLogin, vrs.getInformation());
		assertTrue(indexOf(rover.written(), Files.readAllBytes(RTCM)) < 0);
	}

	/** J15 from the menu with the caster's account ("surveyor") and this password, up to the started NTRIP client. */
	private GnssReceiver rtkOverNtrip(String password) throws Exception {
		caster = new NtripCaster("surveyor", "secret", RTCM, "VRS_RTCM32");
		MainActivity main = start("RtkJob");
		GnssReceiver rover = new GnssReceiver(NMEA);
		connect(main, rover, true);
		// The emptied device-name strings send every receiver down the total-station branch;
		// this is what the receiver branch of BlueToothModule sets.
		Constants.isTotalStation = false;
		home(main);
		click(now(R.id.btn_Config));
		click(now(R.id.btn_Config_VRS));
		click(dialog().findViewById(R.id.btn_RTK_set));
		assertEquals(main.getString(R.string.RTK_Use_SP60), ShadowToast.getTextOfLatestToast());
		click(dialog().findViewById(R.id.btn_VRS_set));

		// The account, the caster's source table, a mount point, and start.
		View screen = MainActivity.findFragmentByTAG(ConnectVRSActivity.TAG).getView();
		List<EditText> fields = all(screen, EditText.class);
		String[] account = { "127.0.0.1", String.valueOf(caster.getPort()), "surveyor", password };
		for (int i = 0; i < 4; i++)
			type(fields.get(i), account[i]);
		List<Button> buttons = all(screen, Button.class);
		click(buttons.get(0));
		ListView mounts = all(screen, ListView.class).get(0);
		until(() -> mounts.getCount() > 0);
		assertEquals("VRS_RTCM32,RTCM 3.2,L1 & L2,GPS+GLO,STANDIN", mounts.getItemAtPosition(0));
		mounts.performItemClick(null, 0, 0);
		click(buttons.get(1));
		assertEquals("VRS_RTCM32", Constants.CurrentSettings.getNtripInfo().getMountpoint());

		// The receiver's next GGA fix starts the client (BlueToothModule does this on a fix, which
		// the receiver's NMEA does not reach here); the host runs the service that it starts.
		String gga = Files.readAllLines(NMEA).get(0);
		MainActivity.mBlueToothModule.getVRSClass().AutoStartService(gga + "\r\n");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		client = Robolectric.buildService(SetVRS.class, started).create().startCommand(0, 1).get();
		return rover;
	}

	@Test
	public void sdkReceiverEndsWhereTheSdkCannotGoOn() throws Exception {
		MainActivity main = start("SdkJob");
		connect(main, new GnssReceiver("R10 5432", "00:11:22:33:44:0A", NMEA), false);
		until(() -> Constants.TP_SDK_use);
		assertFalse(Constants.ConnectedDevice);
		home(main);
		click(now(R.id.btn_Config));
		click(now(R.id.btn_Config_VRS));
		assertEquals(main.getString(R.string.RTK_Use_connect), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void baseNowCoordinateOkKeepsTheTypedNameAsTheLastPoint() throws Exception {
		start("BaseJob");
		// The RTK screen as ConfigMenuView.ReplacRTK opens it once an SDK receiver is set up (the SDK can't go on here).
		MainActivity.ReplaceFragment(new SetRTK_Setting(), true, SetRTK_Setting.TAG, R.drawable.icon_vrs, R.string.RTK_set);
		idle();
		click(now(R.id.btn_rtk_base_coordinates));
		click(dialog().findViewById(R.id.btn_base_now_coordinates));
		View base = MainActivity.findFragmentByTAG(RTKBaseSetNowLocationInfoCustomDialog.TAG).getView();
		type(base.findViewById(R.id.edt_base_coordinate_name), "BASE7");
		click(base.findViewById(R.id.btn_base_coordinate_ok));
		assertEquals("BASE7", Constants.CurrentSettings.getLastPointName());
	}

	@Test
	public void ntripRequestCarriesTheMountPointAndLoginThenTheGga() throws Exception {
		String gga = "$GPGGA,023015.00,3733.9780123,N,12658.6740211,E,4,08,0.8,38.512,M,25.412,M,1.0,0000*73\r\n";
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetVRS.class).putExtra("ID", "surveyor").putExtra("PW", "secret")
					.putExtra("PORT", String.valueOf(server.getLocalPort())).putExtra("URL", "127.0.0.1").putExtra("mount", "VRS_RTCM32").putExtra("GGA", gga);
			client = Robolectric.buildService(SetVRS.class, intent).create().startCommand(0, 1).get();
			try (Socket s = server.accept()) {
				s.setSoTimeout(5000);
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
				List<String> request = new ArrayList<>();
				for (String line = in.readLine(); !line.isEmpty(); line = in.readLine())
					request.add(line);
				assertEquals("GET /VRS_RTCM32 HTTP/1.1", request.get(0));
				assertTrue(request.contains("Authorization: Basic c3VydmV5b3I6c2VjcmV0"));
				assertTrue(request.stream().anyMatch(h -> h.startsWith("User-Agent: NTRIP ")));
				s.getOutputStream().write("ICY 200 OK\r\n".getBytes(StandardCharsets.US_ASCII));
				String sent = in.readLine();
				while (sent.isEmpty())
					sent = in.readLine();
				assertEquals(gga.trim(), sent);
			}
		}
	}

	@Test
	public void mountListLoadsFromACasterThatKeepsTheConnectionOpen() throws Exception {
		List<String> stations = new ArrayList<>();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			LoadVRSMountListTask task = new LoadVRSMountListTask("127.0.0.1", String.valueOf(server.getLocalPort()));
			task.setOnMountListDataListener((message, list) -> stations.addAll(list));
			task.execute();
			try (Socket s = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
				for (String line = in.readLine(); !line.isEmpty(); line = in.readLine())
					;
				s.getOutputStream().write(("SOURCETABLE 200 OK\r\nServer: NTRIP caster/1.0\r\nContent-Type: text/plain\r\nConnection: keep-alive\r\n"
						+ "Date: Mon, 01 Jun 2026 03:00:00 GMT\r\n\r\n"
						+ "STR;VRS_RTCM32;VRS_RTCM32;RTCM 3.2;1005(10),1008(10);2;GPS+GLO;NET;KOR;37.50;127.00;1;1;caster;none;B;N;9600;\r\n"
						+ "NET;NET;caster;B;N;none;none;none;none\r\nENDSOURCETABLE\r\n").getBytes(StandardCharsets.US_ASCII));
				s.getOutputStream().flush();
				until(() -> !stations.isEmpty());
				assertEquals(List.of("VRS_RTCM32,RTCM 3.2,L1 & L2,GPS+GLO,NET"), stations);
			}
		}
	}

	/** The device screen: search, the announced receiver, connect. */
	private static void connect(MainActivity main, GnssReceiver receiver, boolean plain) {
		click(now(R.id.btn_Config));
		click(now(R.id.btn_Config_Device));
		click(main.findViewById(R.id.btn_SearchBluetoothDevice));
		receiver.announce(main);
		idle();
		ListView devices = (ListView) main.findViewById(R.id.lv_DeviceInfo);
		devices.performItemClick(null, devices.getAdapter().getCount() - 1, 0);
		click(main.findViewById(R.id.btn_ConnectDevice));
		if (plain)
			receiver.awaitConnection();
	}

	private static int indexOf(byte[] all, byte[] part) {
		for (int i = 0; i + part.length <= all.length; i++) {
			int k = 0;
			while (k < part.length && all[i + k] == part[k])
				k++;
			if (k == part.length)
				return i;
		}
		return -1;
	}
}
