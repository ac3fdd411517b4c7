/*
 * Defines the logging info types as static constants, each typed with the ILogInfo subtype its
 * entries are cast to. When the class loads, initStaticData sets the key and the character table,
 * and then each constant's name is decoded and interned. LogInfoContainer matches entries against
 * these constants with ==, so callers must pass the shared constants themselves.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public class LoggingInfoType {
	private static int stateCounter = 1;
	private static int offset;
	/**
	 * Multiplied by each character's position during decoding, so each position is masked with a
	 * different value.
	 */
	private static long xorKey;
	/**
	 * One table holding all names back to back. Each constant reads its own slice of it.
	 */
	private static char[] encodedChars;

	public static final LoggingInfoTypeGeneric<ILogState> LogState;
	public static final LoggingInfoTypeGeneric<ILogStaticEpochs> StaticEpochs;
	public static final LoggingInfoTypeGeneric<ILogTime> LoggingTime;
	public static final LoggingInfoTypeGeneric<ILogTimeFastStatic> LoggingTimeFastStatic;
	public static final LoggingInfoTypeGeneric<ILogTimeToGo> LogTimeToGo;
	public static final LoggingInfoTypeGeneric<ILogStartTime> LogStartTime;
	public static final LoggingInfoTypeGeneric<ILogFileInfo> LogFileInfo;
	public static final LoggingInfoTypeGeneric<ILogSurveyMotionState> SurveyMotionState;
	public static final LoggingInfoTypeGeneric<ILogSurveyMode> SurveyMode;
	public static final LoggingInfoTypeGeneric<ILogSessionName> SessionName;
	public static final LoggingInfoTypeGeneric<ILogPointName> PointName;
	public static final LoggingInfoTypeGeneric<ILogAntennaHeight> AntennaHeight;
	public static final LoggingInfoTypeGeneric<ILogSessionState> SessionState;
	public static final LoggingInfoTypeGeneric<ILogSurveyType> SurveyType;
	public static final LoggingInfoTypeGeneric<IAvailableMemory> AvailableMemory;
	public static final LoggingInfoTypeGeneric<ILogElevationMask> ElevationMask;
	public static final LoggingInfoTypeGeneric<ILogInterval> EpochInterval;
	public static final LoggingInfoTypeGeneric<ILogAntenna> Antenna;

	static {
		// Must run first, because decodeString reads xorKey and encodedChars.
		initStaticData();
		// The arguments are length, extra XOR constant and start index. The starts chain together:
		// LogState takes 8 entries from 0, StaticEpochs starts at 8 and takes 12, and LoggingTime
		// starts at 20.
		LogState = new LoggingInfoTypeGeneric<>(decodeString(8, (char) 0, 0).intern());
		StaticEpochs = new LoggingInfoTypeGeneric<>(decodeString(12, (char) 4741, 8).intern());
		LoggingTime = new LoggingInfoTypeGeneric<>(decodeString(11, (char) 0, 20).intern());
		LoggingTimeFastStatic = new LoggingInfoTypeGeneric<>(decodeString(17, (char) 0, 31).intern());
		LogTimeToGo = new LoggingInfoTypeGeneric<>(decodeString(11, (char) 26895, 48).intern());
		LogStartTime = new LoggingInfoTypeGeneric<>(decodeString(12, (char) 40044, 59).intern());
		LogFileInfo = new LoggingInfoTypeGeneric<>(decodeString(11, (char) 49790, 71).intern());
		SurveyMotionState = new LoggingInfoTypeGeneric<>(decodeString(17, (char) 0, 82).intern());
		SurveyMode = new LoggingInfoTypeGeneric<>(decodeString(10, (char) 0, 99).intern());
		SessionName = new LoggingInfoTypeGeneric<>(decodeString(11, (char) 0, 109).intern());
		PointName = new LoggingInfoTypeGeneric<>(decodeString(9, (char) 0, 120).intern());
		AntennaHeight = new LoggingInfoTypeGeneric<>(decodeString(13, (char) 0, 129).intern());
		SessionState = new LoggingInfoTypeGeneric<>(decodeString(12, (char) 17605, 142).intern());
		SurveyType = new LoggingInfoTypeGeneric<>(decodeString(10, (char) 61485, 154).intern());
		AvailableMemory = new LoggingInfoTypeGeneric<>(decodeString(15, (char) 0, 164).intern());
		ElevationMask = new LoggingInfoTypeGeneric<>(decodeString(13, (char) 6289, 179).intern());
		EpochInterval = new LoggingInfoTypeGeneric<>(decodeString(13, (char) 29832, 192).intern());
		Antenna = new LoggingInfoTypeGeneric<>(decodeString(7, (char) 47933, 205).intern());
	}

	// Decodes an obfuscated type name from the encoded character table
	private static String decodeString(int arrayForm, char xorConstant, int encodedStringIndex) {
		// Produces exactly arrayForm characters. A length of zero gives an empty string without
		// reading the table.
		char[] chars = new char[arrayForm];
		for (int i = 0; (i < arrayForm ? 34 : 87) != 87; i++) {
			int state = offset + 93;
			stateCounter = state % 128;
			int parity = state % 2;
			// i * xorKey is computed as a long and may wrap. The result is cut to int and then to
			// char, so only its low 16 bits survive. At i = 0 the key term is zero, and a zero
			// xorConstant drops out as well.
			chars[i] = (char) (int) (encodedChars[encodedStringIndex + i] ^ i * LoggingInfoType.xorKey ^ xorConstant);
		}
		return new String(chars);
	}

	private final String name;

	protected LoggingInfoType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}

	static void initStaticData() {
		xorKey = 515745230272794728L;
		encodedChars = new char[]{};
	}
}
