package standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a GNSS RTK receiver on Bluetooth that outputs plain NMEA (the app's path through
 * BluetoothChatService, not the instrument SDK): it sends the sentences of an NMEA file that the
 * run gives, one sentence a line, each ended by CR LF, and keeps what the app writes to it (RTCM
 * corrections, commands) in written(). Its default name is one that FunctionClass.CheckWelvavexDevice
 * does not take, so the app connects it without the SDK.
 *
 * <pre>
 * GnssReceiver rover = new GnssReceiver(Paths.get("src/test/resources/nmea/rover.nmea"));
 * MainActivity.mBlueToothModule.connectDevice(GnssReceiver.NAME, GnssReceiver.ADDRESS);
 * rover.awaitConnection();
 * rover.sendNext();  // or sendEpoch(), sendAll(), stream(1000)
 * </pre>
 */
public class GnssReceiver extends BluetoothInstrument {
	public static final String NAME = "GNSS Rover";
	public static final String ADDRESS = "00:11:22:33:44:01";

	private final List<String> sentences = new ArrayList<>();
	private int next;
	private volatile long periodMs;
	private long lastSent;

	public GnssReceiver(Path nmea) throws IOException {
		this(NAME, ADDRESS, nmea);
	}

	public GnssReceiver(String name, String address, Path nmea) throws IOException {
		super(name, address);
		for (String line : Files.readAllLines(nmea, StandardCharsets.US_ASCII))
			if (!line.trim().isEmpty())
				sentences.add(line.trim());
	}

	/** Sends the next sentence and lets the app handle it; returns it, or null after the last. */
	public String sendNext() {
		String s = take(false);
		if (s != null)
			settle();
		return s;
	}

	/** Sends in one write the sentences up to the next GGA (one epoch); returns them, or null. */
	public String sendEpoch() {
		String s = take(true);
		if (s != null)
			settle();
		return s;
	}

	public void sendAll() {
		while (sendNext() != null) {
		}
	}

	public synchronized int remaining() {
		return sentences.size() - next;
	}

	/** Sends one sentence every periodMs from the link's own thread, as a receiver does; 0 stops. */
	public void stream(long periodMs) {
		this.periodMs = periodMs;
	}

	@Override
	protected byte[] answer(byte[] fromApp) {
		return null;
	}

	@Override
	protected void tick() {
		long now = System.nanoTime() / 1000000L;
		if (periodMs > 0 && now - lastSent >= periodMs) {
			lastSent = now;
			take(false);
		}
	}

	private synchronized String take(boolean epoch) {
		if (next >= sentences.size())
			return null;
		StringBuilder out = new StringBuilder();
		do {
			out.append(sentences.get(next++)).append("\r\n");
		} while (epoch && next < sentences.size() && !sentences.get(next).contains("GGA,"));
		String s = out.toString();
		send(s.getBytes(StandardCharsets.US_ASCII));
		return s;
	}
}
