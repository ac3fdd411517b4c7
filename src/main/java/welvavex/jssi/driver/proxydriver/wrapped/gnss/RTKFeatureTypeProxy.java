package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharScrambler;

public final class RTKFeatureTypeProxy {
	private static int tock;
	private static long longMask;
	private static int intMask;
	private static char charMask;
	private static int tick = 1;
	private static int swigNext;
	public static final RTKFeatureTypeProxy RTKFeatureType_XFill;
	public static final RTKFeatureTypeProxy RTKFeatureType_SBAS;
	private static RTKFeatureTypeProxy[] swigValues;

	private final String swigName;

	private final int swigValue;

// initialize the keys, then the enum values
	static {
		RTKFeatureTypeProxy._initKeyArrays();
		RTKFeatureType_XFill = new RTKFeatureTypeProxy(decode('\u0000', 0, "", "", "").intern());
		RTKFeatureType_SBAS = new RTKFeatureTypeProxy(decode('\u3a77', -1077744600, "", "", "").intern());
		swigValues = new RTKFeatureTypeProxy[] {
				RTKFeatureType_XFill,
				RTKFeatureType_SBAS,
				};
		}

	public final int swigValue() {
		return swigValue;
		}

	@Override
	public final String toString() {
		return swigName;
		}

	public static RTKFeatureTypeProxy swigToEnum(int swigValue1) {
		if (swigValue1 < swigValues.length && swigValue1 >= 0 && swigValues[swigValue1].swigValue == swigValue1) {
			return swigValues[swigValue1];
			}

		for (int i = 0; i < swigValues.length; i++) {
			tock = (tick + 85) % 128;
			if (swigValues[i].swigValue == swigValue1) {
				tock = (tick + 9) % 128;
				return swigValues[i];
				}
			}

		throw new IllegalArgumentException(decode('\0', 0, "", "", "").intern() + RTKFeatureTypeProxy.class + decode('\0', 0, "", "", "").intern() + swigValue1);
		}

	private RTKFeatureTypeProxy(String swigName1) {
		this.swigName = swigName1;
		this.swigValue = swigNext++;
		}

	private RTKFeatureTypeProxy(String swigName1, int swigValue1) {
		this.swigName = swigName1;
		this.swigValue = swigValue1;
		swigNext = swigValue + 1;
		}

	private RTKFeatureTypeProxy(String swigName1, RTKFeatureTypeProxy swigEnum) {
		this.swigName = swigName1;
		this.swigValue = swigEnum.swigValue;
		swigNext = swigValue + 1;
		}

	// decodes inParam using a key block scrambled per character from refParam2 and refParam1
	private static String decode(char keyFlip, int seedShift, String refParam1, String refParam2, String inParam) {
		char[] dataChars = null;
		if (inParam != null) {
			tock = (tick + 81) % 128;
			dataChars = inParam.toCharArray();
			}

		char[] keyChars = refParam2 != null ? refParam2.toCharArray() : null;

		char[] seedChars = null;
		if (refParam1 != null) {
			tick = (tock + 63) % 128;
			seedChars = refParam1.toCharArray();
			}

		char[] keyBlock = keyChars.clone();
		char[] seedBlock = seedChars.clone();
		keyBlock[0] = (char) (keyFlip ^ keyBlock[0]);
		seedBlock[2] += (char) seedShift;

		int length = dataChars.length;
		char[] proxies = new char[length];
		for (int i = 0; i < length; i++) {
			tick = (tock + 103) % 128;
			CharScrambler.scramble(keyBlock, seedBlock, i);
			proxies[i] = (char) (dataChars[i]
					^ keyBlock[(i + 3) % 4]
					^ longMask
					^ intMask
					^ charMask);
			}
		return new String(proxies);
		}

// runtime code to generate and initialize the character keys	
	static void _initKeyArrays() {
		charMask = '\u0000';
		intMask = 0;
		longMask = -8209034271099842988L;
		}
}
