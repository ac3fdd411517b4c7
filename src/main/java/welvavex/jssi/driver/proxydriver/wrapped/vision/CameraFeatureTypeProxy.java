/*
 * Provides the camera feature constants in SWIG's typesafe-enum form, each holding a name built by
 * decodeString and an integer value. Class initialization runs top-down: the static block fills
 * dk, the four constants are built in order, and then swigValues collects them. swigToEnum maps a
 * native integer back to its constant or throws IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.internal.BlockCipher;

/**
 * List of possible camera capture features
 */
public final class CameraFeatureTypeProxy {
	private static int stateIndex = 1;
	private static int stateOffset;

	private static int[] dk;

	// The decode keys must be set before the constants below are decoded
	static {
		// decodeString calls dk.clone(), which throws a NullPointerException while dk is still
		// null, so this block must stay above the constant declarations.
		initDecodeKeys();
	}

    /**
     * One-argument constructions take successive swigNext values starting at 0, so CFT_Image is 0,
     * CFT_Panorama 1, CFT_Video 2 and CFT_Focus 3.
     */
    public static final CameraFeatureTypeProxy CFT_Image = new CameraFeatureTypeProxy(decodeString(new int[]{
                                                                                                     }, 9)
                                                                                         .intern());
	public static final CameraFeatureTypeProxy CFT_Panorama = new CameraFeatureTypeProxy(decodeString(new int[]{
                                                                                                       }, 12)
                                                                                               .intern());
	public static final CameraFeatureTypeProxy CFT_Video = new CameraFeatureTypeProxy(decodeString(new int[]{},
                                                                                                  9).intern());
	public static final CameraFeatureTypeProxy CFT_Focus = new CameraFeatureTypeProxy(decodeString(new int[]{},
                                                                                                  9).intern());

	public final int swigValue() {
		return swigValue;
	}

	@Override
	public final String toString() {
		return swigName;
	}

	/**
	 * The direct lookup works because each constant's value equals its index in swigValues, so 2
	 * checks swigValues[2] and returns CFT_Video. A negative value, or an index whose constant
	 * carries a different value, falls through to the linear scan.
	 */
	public static CameraFeatureTypeProxy swigToEnum(int swigValue) {
		if (swigValue < swigValues.length) {
			stateIndex = (stateOffset + 91) % 128;
			if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
				return swigValues[swigValue];
			}
		}
		for (int i = 0; i < swigValues.length; i++) {
			stateIndex = (stateOffset + 27) % 128;
			if (swigValues[i].swigValue == swigValue) {
				return swigValues[i];
			}
		}
        throw new IllegalArgumentException(decodeString(new int[]{
                }, 8)
                .intern() + String.valueOf(CameraFeatureTypeProxy.class) +
		decodeString(new int[]{
                }, 12)
                .intern() +
		swigValue);
	}

	private final String swigName;

	private final int swigValue;

	/**
	 * Static fields initialize in textual order, so this array must come after the constants or it
	 * would be filled with nulls.
	 */
	private static CameraFeatureTypeProxy[] swigValues = { CFT_Image, CFT_Panorama, CFT_Video, CFT_Focus, };

	private static int swigNext;

	private CameraFeatureTypeProxy(String swigEnumName) {
		this.swigName = swigEnumName;
		this.swigValue = swigNext++;
	}

	private CameraFeatureTypeProxy(String swigEnumName, int swigEnumValue) {
		this.swigName = swigEnumName;
		this.swigValue = swigEnumValue;
		swigNext = swigEnumValue + 1;
	}

	private CameraFeatureTypeProxy(String swigEnumName, CameraFeatureTypeProxy swigEnum) {
		this.swigName = swigEnumName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * Each int splits into two 16-bit chars, high half first, so every two ints form one four-char
	 * block that BlockCipher.cipherBlock transforms in place with the key copy. Each step reads
	 * data[i + 1], so data needs an even length, and len may not exceed twice that length.
	 */
	private static String decodeString(int[] data, int len) {
		char[] tmp = new char[4];
		char[] out = new char[data.length << 1];
		int[] keys = dk.clone();
		for (int i = 0; i < data.length;) {
			tmp[0] = (char) (data[i] >>> 16);
			tmp[1] = (char) data[i];
			tmp[2] = (char) (data[i + 1] >>> 16);
			tmp[3] = (char) data[i + 1];
			BlockCipher.cipherBlock(tmp, keys, false);
			out[i << 1] = tmp[0];
			out[(i << 1) + 1] = tmp[1];
			out[(i << 1) + 2] = tmp[2];
			out[(i << 1) + 3] = tmp[3];
			i += 2;
		}
		return new String(out, 0, len);
	}

	static void initDecodeKeys() {
		dk = new int[] {};
	}
}
