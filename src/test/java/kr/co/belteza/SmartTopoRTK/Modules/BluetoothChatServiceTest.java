package kr.co.belteza.SmartTopoRTK.Modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import standins.BluetoothInstrument;

/**
 * The serial link's states and the messages BlueToothModule reads from it, against a stand-in
 * instrument that answers "OK" to whatever it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothChatServiceTest {
	private final ArrayList<Message> messages = new ArrayList<Message>();
	private BluetoothChatService service;
	private Echo echo;

	static class Echo extends BluetoothInstrument {
		Echo() {
			super("Echo", "00:11:22:33:44:55");
		}

		@Override
		protected byte[] answer(byte[] fromApp) {
			return "OK".getBytes();
		}

		void sendText(String text) {
			send(text.getBytes());
			settle();
		}
	}

	@Before
	public void setUp() {
		echo = new Echo();
		service = new BluetoothChatService(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The Handler recycles a Message once handleMessage returns, so each one is copied
				// before it is kept.
				messages.add(Message.obtain(msg));
			}
		});
	}

	@After
	public void tearDown() {
		service.stop();
		BluetoothInstrument.closeAll();
	}

	/**
	 * Runs the posted messages first, since the service posts from its own threads. Returns the
	 * latest message with that what, or null if there is none.
	 */
	private Message last(int what) {
		ShadowLooper.idleMainLooper();
		Message found = null;
		for (Message m : messages)
			if (m.what == what)
				found = m;
		return found;
	}

	@Test
	public void connectsThenTagsRepliesWithTheLastCommand() {
		service.connect(echo.getDevice(), false);
		echo.awaitConnection();
		assertEquals(BluetoothChatService.STATE_CONNECTED, service.getState());
		// connect reports CONNECTING and then CONNECTED, as the first two messages.
		assertEquals(BluetoothChatService.STATE_CONNECTING, messages.get(0).arg1);
		assertEquals(BluetoothChatService.STATE_CONNECTED, messages.get(1).arg1);

		echo.sendText("$GPGGA\r\n");
		Message read = last(BluetoothChatService.MESSAGE_READ);
		assertArrayEquals("$GPGGA\r\n".getBytes(), (byte[]) read.obj);
		// arg2 is -1 for data the instrument sends unprompted. For a reply it is the id passed to
		// write, here 203.
		assertEquals(-1, read.arg2);

		service.write("CMD".getBytes(), 203);
		echo.settle();
		assertArrayEquals("CMD".getBytes(), echo.written());
		read = last(BluetoothChatService.MESSAGE_READ);
		assertArrayEquals("OK".getBytes(), (byte[]) read.obj);
		assertEquals(203, read.arg2);
	}

	@Test
	public void stopReportsNoLossButADroppedLinkDoes() throws Exception {
		service.connect(echo.getDevice(), false);
		echo.awaitConnection();
		service.stop();
		// Gives the service threads time to end before the state is read.
		Thread.sleep(100);
		assertEquals(BluetoothChatService.STATE_NONE, service.getState());
		// A deliberate stop ends in STATE_NONE without CONNECTION_LOST.
		assertNull(last(BluetoothChatService.MESSAGE_CONNECTION_LOST));

		service.connect(echo.getDevice(), false);
		echo.awaitConnection();
		// A link closed from the instrument's side counts as lost. The read thread notices this
		// asynchronously, so the check polls for up to 5 s.
		echo.close();
		long end = System.currentTimeMillis() + 5000;
		while (last(BluetoothChatService.MESSAGE_CONNECTION_LOST) == null && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertNotNull(last(BluetoothChatService.MESSAGE_CONNECTION_LOST));
		assertEquals(BluetoothChatService.STATE_NONE, service.getState());
	}

	@Test
	public void aDeviceOutOfRangeFailsToConnect() throws Exception {
		// No instrument answers at this address, which differs from Echo's only in the last byte.
		service.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66"), false);
		long end = System.currentTimeMillis() + 5000;
		while (last(BluetoothChatService.MESSAGE_CONNECTION_FAILED) == null && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertNotNull(last(BluetoothChatService.MESSAGE_CONNECTION_FAILED));
		assertEquals(BluetoothChatService.STATE_NONE, service.getState());
	}
}
