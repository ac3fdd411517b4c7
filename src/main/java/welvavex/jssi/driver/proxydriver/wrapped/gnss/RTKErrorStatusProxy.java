/*
 * Defines a fixed set of RTK error-status constants, each pairing a name with an integer code, in
 * the style of a SWIG type-safe enum. The static block first sets up the key data, then builds
 * each constant in declaration order. Constants given an explicit value take it from the native
 * library and reset the shared counter swigNext, while the rest take the next counter value.
 * swigToEnum maps a native integer back to its constant, and swigValue and toString return the
 * code and the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RTKErrorStatusProxy {
	private static int tick = 1;
	private static char[] keyChars;
	private static long keyMask;
	private static int tock;
	/**
	 * Value handed to the next constant built without an explicit value; the two-argument
	 * constructors set it to one past their own value.
	 */
	private static int swigNext;
	public static final RTKErrorStatusProxy RTKES_RadioLinkDown;
	public static final RTKErrorStatusProxy RTKES_DataNotSynced;
	public static final RTKErrorStatusProxy RTKES_NoBaseStation;
	public static final RTKErrorStatusProxy RTKES_LowRefStationSVSignalStrength;
	public static final RTKErrorStatusProxy RTKES_LowRoverSVSignalStrength;
	public static final RTKErrorStatusProxy RTKES_WaitingForL2BaseData;
	public static final RTKErrorStatusProxy RTKES_WaitingForL2SVsAtRover;
	public static final RTKErrorStatusProxy RTKES_RMSExceedsLimit;
	public static final RTKErrorStatusProxy RTKES_PDOPExceedsMask;
	public static final RTKErrorStatusProxy RTKES_RTKUnableToInitialize;
	public static final RTKErrorStatusProxy RTKES_LessThan5SVs;
	public static final RTKErrorStatusProxy RTKES_InsufficientAveraging;
	public static final RTKErrorStatusProxy RTKES_InsufficientL2Measurement;
	public static final RTKErrorStatusProxy RTKES_NewBaseStationDetectedWait;
	public static final RTKErrorStatusProxy RTKES_NoRTXOffshore;
	/**
	 * Constants in declaration order; swigToEnum first tries a value as a direct index into this
	 * array.
	 */
	private static RTKErrorStatusProxy[] swigValues;

	private final String swigName;

	private final int swigValue;

// initialize the keys, then the enum values
	static {
		// Must run before any decode call, because decode reads keyChars and keyMask.
		initKeys();
		RTKES_RadioLinkDown = new RTKErrorStatusProxy(decode(19, (char) 0x0000, 20).intern(), WelvavexSsiGnssJNI.RTKES_RadioLinkDown_get());
		// No explicit value: if RTKES_RadioLinkDown_get returned k, this constant gets k + 1 and
		// the next one gets k + 2.
		RTKES_DataNotSynced = new RTKErrorStatusProxy(decode(19, (char) 0x0000, 39).intern());
		RTKES_NoBaseStation = new RTKErrorStatusProxy(decode(19, (char) 0x0000, 58).intern());
		RTKES_LowRefStationSVSignalStrength = new RTKErrorStatusProxy(decode(35, (char) 0x0000, 77).intern(), WelvavexSsiGnssJNI.RTKES_LowRefStationSVSignalStrength_get());
		// Takes one more than the native value just read for RTKES_LowRefStationSVSignalStrength.
		RTKES_LowRoverSVSignalStrength = new RTKErrorStatusProxy(decode(30, (char) 0x0000, 112).intern());
		RTKES_WaitingForL2BaseData = new RTKErrorStatusProxy(decode(26, (char) 0x0000, 142).intern());
		RTKES_WaitingForL2SVsAtRover = new RTKErrorStatusProxy(decode(28, (char) 0x0000, 168).intern());
		RTKES_RMSExceedsLimit = new RTKErrorStatusProxy(decode(21, (char) 0xc660, 196).intern(), WelvavexSsiGnssJNI.RTKES_RMSExceedsLimit_get());
		RTKES_PDOPExceedsMask = new RTKErrorStatusProxy(decode(21, (char) 0x05e3, 217).intern());
		RTKES_RTKUnableToInitialize = new RTKErrorStatusProxy(decode(27, (char) 0x93b9, 238).intern(), WelvavexSsiGnssJNI.RTKES_RTKUnableToInitialize_get());
		RTKES_LessThan5SVs = new RTKErrorStatusProxy(decode(18, (char) 0x0000, 265).intern(), WelvavexSsiGnssJNI.RTKES_LessThan5SVs_get());
		RTKES_InsufficientAveraging = new RTKErrorStatusProxy(decode(27, (char) 0x367f, 283).intern());
		RTKES_InsufficientL2Measurement = new RTKErrorStatusProxy(decode(31, (char) 0x0000, 310).intern());
		RTKES_NewBaseStationDetectedWait = new RTKErrorStatusProxy(decode(32, (char) 0xd9e3, 341).intern(), WelvavexSsiGnssJNI.RTKES_NewBaseStationDetectedWait_get());
		RTKES_NoRTXOffshore = new RTKErrorStatusProxy(decode(19, (char) 0x0000, 373).intern(), WelvavexSsiGnssJNI.RTKES_NoRTXOffshore_get());
		swigValues = new RTKErrorStatusProxy[] {
				RTKES_RadioLinkDown, RTKES_DataNotSynced, RTKES_NoBaseStation,
				RTKES_LowRefStationSVSignalStrength, RTKES_LowRoverSVSignalStrength, RTKES_WaitingForL2BaseData,
				RTKES_WaitingForL2SVsAtRover, RTKES_RMSExceedsLimit, RTKES_PDOPExceedsMask, RTKES_RTKUnableToInitialize,
				RTKES_LessThan5SVs, RTKES_InsufficientAveraging, RTKES_InsufficientL2Measurement,
				RTKES_NewBaseStationDetectedWait, RTKES_NoRTXOffshore,
				};
		}

	// XOR-decodes a slice of the key characters into a string
	private static String decode(int length, char seed, int offset) {
		// Builds length chars from keyChars starting at offset; the slices sit end to end, e.g.
		// 0+8=8, 8+12=20, 20+19=39, 39+19=58.
		char[] chars = new char[length];
		int i = 0;
		do {
			if (!(i < length)) {
				break;
			}

			// The XOR is done in long and cast back to char, so only the low 16 bits remain; at i
			// = 0 the middle term is zero and the char is keyChars[offset] ^ seed.
			chars[i] = (char) (keyChars[offset + i]
					^ i * keyMask
					^ seed);
			i++;
		} while (true);

		return new String(chars);
	}

// runtime code to generate and initialize the character keys	
	static void initKeys() {
		// Multiplied by each position in decode, so every position gets a different mask.
		RTKErrorStatusProxy.keyMask = 7055220557669853656L;
		RTKErrorStatusProxy.keyChars = new char[] {
		};
	}

	public final int swigValue() {
		return swigValue;
		}

	@Override
	public final String toString() {
		return swigName;
		}

	public static RTKErrorStatusProxy swigToEnum(int swigValue1) {
		// Fast path for constants numbered in order: value 3 checks swigValues[3] and returns it
		// if its code is 3. The >= 0 check guards against a negative index.
		if (swigValue1 < swigValues.length) {
			tock = (tick + 117) % 128;
			if (swigValue1 >= 0 && swigValues[swigValue1].swigValue == swigValue1) {
				tick = (tock + 21) % 128;
				return swigValues[swigValue1];
				}
			}

		// Fallback scan for values that do not match their array index; with duplicate codes the
		// first constant in order wins.
		for (int i = 0; i < swigValues.length; i++) {
			tock = (tick + 103) % 128;
			if (swigValues[i].swigValue == swigValue1) {
				tock = (tick + 57) % 128;
				return swigValues[i];
				}
			}

		// Reached only when no constant has the requested code.
		throw new IllegalArgumentException(decode(8, (char) 0x2396, 0).intern() + RTKErrorStatusProxy.class + decode(12, (char) 0x75a3, 8).intern() + swigValue1);
		}

	private RTKErrorStatusProxy(String swigName1) {
		this.swigName = swigName1;
		// Post-increment: this constant takes the current counter, and the counter moves up by
		// one.
		this.swigValue = swigNext++;
		}

	private RTKErrorStatusProxy(String swigName1, int swigValue1) {
		this.swigName = swigName1;
		this.swigValue = swigValue1;
		// Following implicit constants continue counting from this value.
		swigNext = swigValue + 1;
		}

	private RTKErrorStatusProxy(String swigName1, RTKErrorStatusProxy swigEnum) {
		this.swigName = swigName1;
		// Takes the code of an existing constant, so two names share one value.
		this.swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
		}

}
