package standins;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for a total station on a Bluetooth serial link, driven by the app's own protocol code
 * (TotalStationControlTool / TotalStationParser), not by the instrument SDK. It reads the app's
 * commands in the protocol of the chosen make (the app's TotalStationControlTool.DEVICE_KIND
 * values) and answers each measure command with the observation the test set, in the reply
 * format that the app's parser for that make reads; the other commands get an acknowledgement.
 * Everything the app wrote in one round of the exchange is answered in one reply.
 *
 * <pre>
 * TotalStation ts = new TotalStation(TotalStation.RT);
 * MainActivity.mBlueToothModule.connectDevice(ts.getDevice().getName(), ts.getDevice().getAddress());
 * ts.awaitConnection();
 * ts.setObservation(123.4567, 90.0, 25.0);  // HA and VA (zenith) in degrees, slope distance in m
 * measureButton.performClick();
 * ts.settle();
 * </pre>
 */
public class TotalStation extends BluetoothInstrument {
	/** SOH "RT" STX command ETX sum EOT; replies SOH "TR" STX ... (kinds 1 and 3). */
	public static final int RT = 1;
	public static final int SOKKIA = 2;
	public static final int NIKON = 3;
	public static final int TOPCON = 4;
	public static final int PENTAX = 5;

	private static final String[] NAMES = { "", "TrimbleC TS", "Sokkia TS", "Nikon TS", "Topcon TS", "Pentax TS" };
	private static final char ACK = 6;

	private final int make;
	private final StringBuilder partial = new StringBuilder();
	private final List<String> commands = new ArrayList<>();
	private double ha;
	private double va = 90;
	private double sd;
	private double haZero;
	private int prismConstant;
	private boolean tracking;

	public TotalStation(int make) {
		this(make, NAMES[make], "00:11:22:33:44:5" + make);
	}

	public TotalStation(int make, String name, String address) {
		super(name, address);
		this.make = make;
	}

	/** The observation each measure command returns: HA and zenith VA in degrees, slope distance in m. */
	public synchronized void setObservation(double haDegrees, double vaDegrees, double slopeMetres) {
		ha = haDegrees;
		va = vaDegrees;
		sd = slopeMetres;
	}

	/** Prism constant in mm, as the instrument reports it. */
	public synchronized void setPrismConstant(int mm) {
		prismConstant = mm;
	}

	/** The commands read so far, one entry each (without framing). */
	public synchronized List<String> commands() {
		return new ArrayList<>(commands);
	}

	@Override
	protected synchronized byte[] answer(byte[] fromApp) {
		partial.append(new String(fromApp, StandardCharsets.ISO_8859_1));
		StringBuilder out = new StringBuilder();
		while (true) {
			String cmd = nextCommand();
			if (cmd == null)
				break;
			commands.add(cmd);
			out.append(reply(cmd));
		}
		return out.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	// Takes one complete command off the front of what was read; null when there is none.
	private String nextCommand() {
		switch (make) {
		case RT:
		case NIKON: {
			int soh = partial.indexOf("\u0001");
			int eot = soh < 0 ? -1 : partial.indexOf("\u0004", soh);
			if (eot < 0)
				return null;
			String frame = partial.substring(soh, eot);
			partial.delete(0, eot + 1);
			int stx = frame.indexOf('\u0002');
			int etx = frame.lastIndexOf('\u0003');
			return stx >= 0 && etx > stx ? frame.substring(stx + 1, etx) : "";
		}
		case SOKKIA:
			return line('\r');
		case TOPCON:
			return line('\u0003');
		case PENTAX:
			if (partial.length() == 0)
				return null;
			String c = partial.substring(0, 1);
			partial.delete(0, 1);
			return c;
		}
		return null;
	}

	private String line(char end) {
		int i = partial.indexOf(String.valueOf(end));
		if (i < 0)
			return null;
		String s = partial.substring(0, i).replace("\n", "");
		partial.delete(0, i + 1);
		return s;
	}

	private String reply(String cmd) {
		double h = (ha - haZero) % 360;
		if (h < 0)
			h += 360;
		double z = Math.toRadians(va);
		double hd = sd * Math.sin(z);
		double vd = sd * Math.cos(z);
		switch (make) {
		case RT:
		case NIKON:
			if (cmd.equals("$MSR") || cmd.equals("$HTR"))
				return rt(String.format(Locale.ROOT, "SD:%09d,HA#+%s,VA#+%s", tenthMm(sd), packed(h), packed(va)));
			if (cmd.equals("?HDS"))
				return rt(String.format(Locale.ROOT, "HD:%09d", tenthMm(hd)));
			if (cmd.equals("?VDS"))
				return rt(String.format(Locale.ROOT, "VD:%09d", tenthMm(vd)));
			if (cmd.equals("?HAN"))
				return rt("HA#+" + packed(h));
			if (cmd.equals("?VAN"))
				return rt("VA#+" + packed(va));
			if (cmd.equals("?PSM"))
				return rt(String.format(Locale.ROOT, "PSM:%+04d", prismConstant));
			if (cmd.equals("$RHA"))
				haZero = ha;
			return rt("");
		case SOKKIA:
			if (cmd.endsWith("\u0011")) {
				String sep = tracking ? " " : "";
				return String.format(Locale.ROOT, "%07d%s%s%s%s\r\n", Math.round(sd * 1000), sep, sokkia(va), sep, sokkia(h));
			}
			if (cmd.endsWith("Xe"))
				tracking = true;
			else if (cmd.endsWith("\u0012"))
				tracking = false;
			else if (cmd.endsWith("Xh"))
				haZero = ha;
			else if (!cmd.endsWith("Xa") && !cmd.startsWith("/C") && !cmd.startsWith("B ") && !cmd.startsWith("/B"))
				return "";
			return String.valueOf(ACK);
		case TOPCON:
			if (cmd.endsWith("C067"))
				return String.format(Locale.ROOT, "?+%08dm,%s+%sd\u0003", Math.round(sd * 1000), packed(va), packed(h));
			if (cmd.endsWith("Z32091"))
				return String.valueOf(ACK);
			return "";
		case PENTAX:
			if (cmd.equals("a"))
				return String.format(Locale.ROOT, "SLM %08.3f HHD +%s VVD +%s\r\n", sd, pentax(h), pentax(va));
			if (cmd.equals("b"))
				return String.format(Locale.ROOT, "HOM %08.3f VEM %+08.3f\r\n", Math.abs(hd), vd);
			if (cmd.equals("f"))
				return String.format(Locale.ROOT, "PSM %+03d AIM 0 TEC 0\r\n", prismConstant);
			return "";
		}
		return "";
	}

	// One RT-protocol reply frame; its sum is made as the app makes its commands' sums.
	private static String rt(String body) {
		int sum = 171;
		for (char c : body.toCharArray())
			sum += c;
		return "\u0001TR\u0002" + body + "\u0003" + (char) (sum % 64 + 32) + "\u0004";
	}

	private static long tenthMm(double metres) {
		return Math.round(metres * 10000);
	}

	// DDDMMSSs: degrees, minutes, seconds and tenths of a second.
	private static String packed(double degrees) {
		long t = Math.round(degrees * 36000) % (360 * 36000);
		return String.format(Locale.ROOT, "%03d%02d%03d", t / 36000, t / 600 % 60, t % 600);
	}

	// DDDMMSS
	private static String sokkia(double degrees) {
		long t = Math.round(degrees * 3600) % (360 * 3600);
		return String.format(Locale.ROOT, "%03d%02d%02d", t / 3600, t / 60 % 60, t % 60);
	}

	// DDDD.MM.SS
	private static String pentax(double degrees) {
		long t = Math.round(degrees * 3600) % (360 * 3600);
		return String.format(Locale.ROOT, "%04d.%02d.%02d", t / 3600, t / 60 % 60, t % 60);
	}
}
