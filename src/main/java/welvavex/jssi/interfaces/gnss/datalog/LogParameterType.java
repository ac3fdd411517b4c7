/*
 * Defines the log parameter types as static constants that LogSettings uses as map keys. When the
 * class loads, initStaticData first sets the decoding values. Each constant's name is then built
 * with decodeString and interned. An instance carries only that name, which toString returns.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public class LogParameterType {
	private static byte[] encodedBytes;
	private static int offset;
	private static int shift;
	private static short[] encodedShorts;
	private static int baseKey;
	private static int stateIndex;
	private static int stateCounter = 1;

	public static final LogParameterTypeGeneric<ILogDurationParameter> LogDuration;
	public static final LogParameterTypeGeneric<ILogAntennaHeightParameter> LogAntennaHeight;
	public static final LogParameterTypeGeneric<ILogPointNameParameter> LogPointName;
	public static final LogParameterTypeGeneric<ILogPointCodeParameter> LogPointCode;
	public static final LogParameterTypeGeneric<ILogIntervalParameter> LogInterval;
	public static final LogParameterTypeGeneric<ILogStartTimeParameter> LogStartTime;
	public static final LogParameterTypeGeneric<ILogFastStaticTimeParameter> LogFastStaticTime;
	public static final LogParameterTypeGeneric<ILogDiagnosticParameter> LogDiagnostic;
	public static final LogParameterTypeGeneric<ILogFileParameter> LogFile;

	private final String name;

	static {
		// Must run before any decodeString call, because decoding reads the shift, baseKey, offset
		// and table set here.
		initStaticData();
		// Every call passes the same length adjustment of 0 and the same xor value. startIndex
		// plus shift gives the name's length: here -49 + 60 = 11 characters.
		LogDuration = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) 75, 670371754, -49, -729971099).intern());
		LogAntennaHeight = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) 70, 670371754, -44, -729971089).intern());
		LogPointName = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) -86, 670371754, -48, -729971074).intern());
		LogPointCode = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) -35, 670371754, -48, -729971063).intern());
		LogInterval = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) 48, 670371754, -49, -729971052).intern());
		LogStartTime = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) -40, 670371754, -48, -729971042).intern());
		LogFastStaticTime = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) 59, 670371754, -43, -729971031).intern());
		LogDiagnostic = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) 54, 670371754, -47, -729971015).intern());
		LogFile = new LogParameterTypeGeneric<>(decodeString((short) 0, (byte) -121, 670371754, -53, -729971003).intern());
	}

	protected LogParameterType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}

	// Decodes an obfuscated type name from the encoded tables
	private static String decodeString(short length, byte key, int xor, int startIndex, int offset) {
		// The length is startIndex + shift. Only a sum of exactly -1 makes the method read the
		// length from the table instead, at the static offset plus the offset argument.
		StringBuilder sb = new StringBuilder();
		int count = startIndex + LogParameterType.shift;
		int countFromTable;
		if ((count == -1 ? 52 : 72) != 52) {
			countFromTable = 0;
		} else {
			countFromTable = 1;
		}
		if ((countFromTable != 0 ? 0 : 1) != 1) {
			if ((LogParameterType.encodedBytes != null ? 41 : 99) != 41) {
				count = (short) (LogParameterType.encodedShorts[LogParameterType.offset + offset] + LogParameterType.shift);
			} else {
				int state = stateCounter + 51;
				stateIndex = state % 128;
				int parity = state % 2;
				count = (byte) (LogParameterType.encodedBytes[LogParameterType.offset + offset] + LogParameterType.shift);
			}
		}
		// A count of zero or less skips decoding, and the builder stays empty.
		if ((count > 0 ? 0 : 1) == 0) {
			int state = stateIndex + 23;
			stateCounter = state % 128;
			int position;
			int adjust;
			if ((state % 2 == 0 ? 37 : 32) != 32) {
				// The parameter named offset shadows the static field, which is therefore
				// qualified with the class name. Both branches give the same position; for
				// LogDuration it is -729971099 + 11 - 2 + 729971099 = 9. adjust adds one only when
				// the length came from the table, so the characters sit just above that length
				// entry.
				position = offset + count - 2 + LogParameterType.offset;
				if ((countFromTable != 0 ? 0 : 1) != 0) {
					adjust = 0;
				} else {
					adjust = 1;
				}
			} else {
				position = offset + count - 2 + LogParameterType.offset;
				if ((countFromTable != 0 ? 70 : 20) == 20) {
					adjust = 0;
				} else {
					adjust = 1;
				}
			}
			int index = position + adjust;
			// The first character comes from xor plus baseKey. Only the remaining count - 1
			// characters are read from the table.
			char current = (char) (xor + baseKey);
			sb.append(current);
			// Each character is the previous one plus (entry + length) XOR key, and the compound
			// assignment wraps the sum to 16 bits. The index walks downward, so an 11-character
			// name starting at index 9 reads entries 9 down to 0.
			for (int i = 1; (i < count ? 1 : 0) != 0; i++) {
				int next;
				if ((LogParameterType.encodedBytes != null ? 1 : 0) != 0) {
					byte[] bytes = LogParameterType.encodedBytes;
					next = index - 1;
					current += (byte) (bytes[index] + length) ^ key;
				} else {
					short[] shorts = LogParameterType.encodedShorts;
					next = index - 1;
					current += (short) (shorts[index] + length) ^ key;
				}
				index = next;
				sb.append(current);
			}
		}
		return sb.toString();
	}

	static void initStaticData() {
		shift = 60;
		baseKey = -670371678;
		offset = 729971099;
		encodedBytes = new byte[]{};
	}
}
