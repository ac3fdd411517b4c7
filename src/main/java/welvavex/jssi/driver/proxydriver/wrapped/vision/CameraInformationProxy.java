/*
 * Provides the camera information constants in SWIG's typesafe-enum form, each holding a name
 * built by decodeString and an integer value. The static block fills dk before the six constants
 * are built in declaration order, and swigValues collects them afterwards.
 * CameraInformationVector.get depends on swigToEnum to turn the integers it reads from native code
 * back into these constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.internal.BlockCipher;

/**
 * List of camera informations
 */
public final class CameraInformationProxy {
	private static int stateIndex = 1;
	private static int stateOffset;

	/**
	 * Cipher key array read by decodeString. It stays null until initDecodeKeys runs, and each
	 * call clones it, so decoding one name leaves the array unchanged for the next.
	 */
	private static int[] dk;

	// The decode keys must be set before the constants below are decoded
	static {
		// Every constant initializer below calls decodeString, which clones dk, so this block must
		// run first or class initialization fails with a NullPointerException.
		initDecodeKeys();
	}

    /**
     * Values come from swigNext in declaration order: CI_Default 0, CI_Tele 1, CI_Measure 2,
     * CI_Overview 3, CI_Panorama 4 and CI_Plummet 5.
     */
    public static final CameraInformationProxy CI_Default = new CameraInformationProxy(decodeString(new int[]{
                                                                                                     }, 10)
                                                                                         .intern());
	public static final CameraInformationProxy CI_Tele = new CameraInformationProxy(decodeString(new int[]{
                                                                                                  }, 7)
                                                                                        .intern());
	public static final CameraInformationProxy CI_Measure = new CameraInformationProxy(decodeString(new int[]{
                                                                                                     }, 10)
                                                                                           .intern());
	public static final CameraInformationProxy CI_Overview = new CameraInformationProxy(decodeString(new int[]{
                                                                                                      }, 11)
                                                                                            .intern());
	public static final CameraInformationProxy CI_Panorama = new CameraInformationProxy(decodeString(new int[]{
                                                                                                      }, 11)
                                                                                            .intern());
	public static final CameraInformationProxy CI_Plummet = new CameraInformationProxy(decodeString(new int[]{
                                                                                                     }, 10)
                                                                                           .intern());

	public final int swigValue() {
		return swigValue;
	}

	@Override
	public final String toString() {
		return swigName;
	}

	/**
	 * Looks up the constant for a native integer. The first branch indexes swigValues directly and
	 * accepts the hit only when the stored value matches, so 4 returns CI_Panorama at once.
	 * Negative values and mismatches fall back to scanning every entry.
	 */
	public static CameraInformationProxy swigToEnum(int swigValue) {
		if (swigValue < swigValues.length) {
			stateIndex = (stateOffset + 61) % 128;
			if (swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
				return swigValues[swigValue];
			}
		}
		int i = 0;
		while (i < swigValues.length) {
			stateIndex = (stateOffset + 29) % 128;
			if (swigValues[i].swigValue != swigValue) {
				i++;
				continue;
			}
			stateOffset = (stateIndex + 47) % 128;
			return swigValues[i];
		}
        // Reached only when no constant carries the value; the message joins a decoded fragment,
        // the class, a second decoded fragment and the rejected value.
        throw new IllegalArgumentException(decodeString(new int[]{
                }, 8)
                .intern() +
		String.valueOf(CameraInformationProxy.class) +
		decodeString(new int[]{
                }, 12)
                .intern() +
		swigValue);
	}

	private final String swigName;

	private final int swigValue;

	/**
	 * Its order must match the assigned values for the direct lookup in swigToEnum to succeed, and
	 * it must follow the constants in the source.
	 */
	private static CameraInformationProxy[] swigValues = { CI_Default, CI_Tele, CI_Measure, CI_Overview,
			CI_Panorama, CI_Plummet, };

	private static int swigNext;

	private CameraInformationProxy(String swigEnumName) {
		this.swigName = swigEnumName;
		this.swigValue = swigNext++;
	}

	/**
	 * An explicit value also moves swigNext past it, so a later one-argument construction
	 * continues from there; given 7, the next implicit value is 8.
	 */
	private CameraInformationProxy(String swigEnumName, int swigEnumValue) {
		this.swigName = swigEnumName;
		this.swigValue = swigEnumValue;
		swigNext = swigEnumValue + 1;
	}

	/**
	 * Copies another constant's value so the two share a number, then continues numbering after
	 * it.
	 */
	private CameraInformationProxy(String swigEnumName, CameraInformationProxy swigEnum) {
		this.swigName = swigEnumName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * Two ints make one block of four 16-bit chars, high half of each int first, which
	 * BlockCipher.cipherBlock transforms in place. Four chars per two ints gives out twice data's
	 * length, and len trims the tail, so len must not exceed that size.
	 */
	private static String decodeString(int[] data, int len) {
		char[] tmp = new char[4];
		char[] out = new char[data.length << 1];
		int[] keys = dk.clone();
		for (int i = 0; i < data.length; i += 2) {
			stateIndex = (stateOffset + 83) % 128;
			tmp[0] = (char) (data[i] >>> 16);
			tmp[1] = (char) data[i];
			tmp[2] = (char) (data[i + 1] >>> 16);
			tmp[3] = (char) data[i + 1];
			BlockCipher.cipherBlock(tmp, keys, false);
			out[i << 1] = tmp[0];
			out[(i << 1) + 1] = tmp[1];
			out[(i << 1) + 2] = tmp[2];
			out[(i << 1) + 3] = tmp[3];
		}
		return new String(out, 0, len);
	}

	static void initDecodeKeys() {
		dk = new int[] {};
	}
}
