/*
 * Defines six image-format constants as a closed set of instances, each pairing a name with an int
 * code passed to native code. The static block builds the names by XOR-decoding slices of a shared
 * char table, so initDecodeTables must run before any constant is created. Constants get codes 0
 * to 5 in declaration order, so swigValues[code] holds the constant with that code, and swigToEnum
 * usually returns by index before falling back to a scan.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ImageFormatTypeProxy {
	private static char[] decodeChars = null;
	/**
	 * Counters stepped on each swigToEnum call; both arms of every parity test they feed lead to
	 * the same check, so they never change which constant is returned.
	 */
	private static int rollingIndex = 0;
	private static int rollingState = 1;
	private static long decodeKey = 0;
	public static final ImageFormatTypeProxy IFT_Jpeg;
	public static final ImageFormatTypeProxy IFT_Bmp;
	public static final ImageFormatTypeProxy IFT_RgbaPixels32NoHeader;
	public static final ImageFormatTypeProxy IFT_RGB_Tiff;
	public static final ImageFormatTypeProxy IFT_Raw;
	public static final ImageFormatTypeProxy IFT_H264;
	private final String swigName;
	private final int swigValue;
	private static int swigNext = 0;
	private static ImageFormatTypeProxy[] swigValues;

	public final int swigValue() {
		return this.swigValue;
	}

	public final String toString() {
		return this.swigName;
	}

	public static ImageFormatTypeProxy swigToEnum(int value) {
		// fast path: the value is usually the index into swigValues
		if ((value < swigValues.length ? 1 : 0) == 1) {
			int step = rollingIndex + 123;
			rollingState = step % 128;
			// Both parity arms require value >= 0, and the constant at that index must carry that
			// same code; for example 3 returns IFT_RGB_Tiff straight from the array.
			if (((step % 2 == 0 ? 1 : 0) != 1 ? (value >= 0 ? 0 : 1) == 0 : (value >= 0 ? 72 : 33) != 33)
					&& (swigValues[value].swigValue == value ? 0 : 1) != 1) {
				int nextStep = rollingState + 55;
				rollingIndex = nextStep % 128;
				if ((nextStep % 2 != 0 ? 36 : 98) != 36) {
					return swigValues[value];
				}
				return swigValues[value];
			}
		}

		for (int index = 0; (index < swigValues.length ? 14 : 1) == 14; index++) {
			int step = rollingState + 63;
			rollingIndex = step % 128;
			if ((step % 2 != 0 ? 33 : 16) != 16 ? (swigValues[index].swigValue == value ? 24 : 83) != 83
					: (swigValues[index].swigValue == value ? 1 : 0) != 0) {
				return swigValues[index];
			}
		}

		// Reached when no constant has the code, e.g. 6 or -1; the message joins two decoded
		// fragments, the class and the value.
		throw new IllegalArgumentException(decodeString(8, '\u3d6f', 0).intern() + String.valueOf(ImageFormatTypeProxy.class)
				+ decodeString(12, '\u7cc0', 8).intern() + value);
	}

	private ImageFormatTypeProxy(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private ImageFormatTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Later auto-numbered constants continue after an explicit code.
		swigNext = swigValue + 1;
	}

	private ImageFormatTypeProxy(String swigName, ImageFormatTypeProxy proxy) {
		this.swigName = swigName;
		this.swigValue = proxy.swigValue;
		swigNext = this.swigValue + 1;
	}

	// XOR-decodes a slice of decodeChars into a string
	private static String decodeString(int length, char key, int offset) {
		char[] chars = new char[length];

		for (int index = 0; (index < length ? 90 : 17) != 17; index++) {
			// Each output char is the table char XOR index*decodeKey XOR key, cut to 16 bits; the
			// names occupy consecutive slices from offset 20, after the 20 chars used by the error
			// message.
			chars[index] = (char) (int) (decodeChars[offset + index] ^ index * decodeKey ^ key);
		}

		return new String(chars);
	}

	static {
		initDecodeTables();
		IFT_Jpeg = new ImageFormatTypeProxy(decodeString(8, '\0', 20).intern());
		IFT_Bmp = new ImageFormatTypeProxy(decodeString(7, '\0', 28).intern());
		IFT_RgbaPixels32NoHeader = new ImageFormatTypeProxy(decodeString(24, '\0', 35).intern());
		IFT_RGB_Tiff = new ImageFormatTypeProxy(decodeString(12, '\0', 59).intern());
		IFT_Raw = new ImageFormatTypeProxy(decodeString(7, '\0', 71).intern());
		IFT_H264 = new ImageFormatTypeProxy(decodeString(8, '\0', 78).intern());
		swigValues = new ImageFormatTypeProxy[]{IFT_Jpeg, IFT_Bmp, IFT_RgbaPixels32NoHeader, IFT_RGB_Tiff, IFT_Raw,
				IFT_H264};
	}

	static void initDecodeTables() {
		decodeKey = -5223868399295747763L;
		decodeChars = new char[]{};
	}
}
