/*
 * Provides the capture parameter constants in SWIG's typesafe-enum form, each holding a name built
 * by decodeString and an integer value. Names are not stored per constant: decodeString reads a
 * stretch of the shared table he at a given offset and mixes each character with dk and a per-call
 * constant. The static block fills dk and he before the fifteen constants are built, swigValues
 * collects them in order, and swigToEnum maps native integers back to them.
 * CaptureParameterTypeVector depends on that mapping when reading elements.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

/**
 * List of possible capture parameters
 */
public final class CaptureParameterTypeProxy {
	private static int stateIndex = 1;
	private static int stateOffset;

	/**
	 * Multiplier mixed into every decoded character; decodeString multiplies it by the character's
	 * position, so it affects every character but the first.
	 */
	private static long dk;

	/**
	 * Shared character table from which every decoded name is read by offset and length;
	 * decodeString indexes it directly.
	 */
	private static char[] he;

	// The decode keys must be set before the constants below are decoded
	static {
		// decodeString reads he and dk with no null check, so this block must run before the
		// constant initializers below.
		initDecodeKeys();
	}

    /**
     * Each call reads len characters from he starting at hexOffset. The stretches follow each
     * other without gaps: the two error fragments take offsets 0 to 19, CPT_Focus takes 9
     * characters from 20, and CPT_WhiteBalance starts at 29. One-argument constructions number the
     * constants 0 to 14 in declaration order.
     */
    public static final CaptureParameterTypeProxy CPT_Focus = new CaptureParameterTypeProxy(decodeString(9,
                                                                                                        (char) 0,
                                                                                                        20).intern());
	public static final CaptureParameterTypeProxy CPT_WhiteBalance = new CaptureParameterTypeProxy(decodeString(16,
                                                                                                               (char) 0,
                                                                                                               29)
                                                                                                         .intern());
	public static final CaptureParameterTypeProxy CPT_Brightness = new CaptureParameterTypeProxy(decodeString(14,
                                                                                                              (char) 0,
                                                                                                              45)
                                                                                                        .intern());
	public static final CaptureParameterTypeProxy CPT_Sharpness = new CaptureParameterTypeProxy(decodeString(13,
                                                                                                              (char) 0,
                                                                                                              59)
                                                                                                        .intern());
	public static final CaptureParameterTypeProxy CPT_VideoDigitalZoom = new CaptureParameterTypeProxy(decodeString(20,
                                                                                                                  (char) 0,
                                                                                                                  72)
                                                                                                          .intern());
	public static final CaptureParameterTypeProxy CPT_OpticalZoom = new CaptureParameterTypeProxy(decodeString(15,
                                                                                                              (char) 0,
                                                                                                              92)
                                                                                                        .intern());
	/**
	 * Some names use a nonzero xorConst, which is mixed into every character of that name,
	 * including the first.
	 */
	public static final CaptureParameterTypeProxy CPT_ImageFormat = new CaptureParameterTypeProxy(decodeString(15,
                                                                                                               (char) 11735,
                                                                                                               107)
                                                                                                         .intern());
	public static final CaptureParameterTypeProxy CPT_Frame = new CaptureParameterTypeProxy(decodeString(9,
                                                                                                        (char) 29654,
                                                                                                        122)
                                                                                                  .intern());
	public static final CaptureParameterTypeProxy CPT_ImageResolution = new CaptureParameterTypeProxy(decodeString(19,
                                                                                                                   (char) 64806,
                                                                                                                   131)
                                                                                                             .intern());
	public static final CaptureParameterTypeProxy CPT_VideoResolution = new CaptureParameterTypeProxy(decodeString(19,
                                                                                                                  (char) 30155,
                                                                                                                  150)
                                                                                                            .intern());
	public static final CaptureParameterTypeProxy CPT_FrameRateMaximum = new CaptureParameterTypeProxy(decodeString(20,
                                                                                                                   (char) 20720,
                                                                                                                   169)
                                                                                                             .intern());
	public static final CaptureParameterTypeProxy CPT_VideoStreamMode = new CaptureParameterTypeProxy(decodeString(19,
                                                                                                                   (char) 0,
                                                                                                                   189)
                                                                                                             .intern());
	public static final CaptureParameterTypeProxy CPT_VideoQuality = new CaptureParameterTypeProxy(decodeString(16,
                                                                                                                (char) 0,
                                                                                                                208)
                                                                                                          .intern());
	public static final CaptureParameterTypeProxy CPT_PanoramaOverlap = new CaptureParameterTypeProxy(decodeString(19,
                                                                                                                    (char) 25214,
                                                                                                                    224)
                                                                                                              .intern());
	public static final CaptureParameterTypeProxy CPT_PanoramaFilePath = new CaptureParameterTypeProxy(decodeString(20,
                                                                                                                     (char) 46377,
                                                                                                                     243)
                                                                                                               .intern());

	public final int swigValue() {
		return swigValue;
	}

	@Override
	public final String toString() {
		return swigName;
	}

	/**
	 * The direct lookup accepts an index only when it is in range, non-negative and holds a
	 * constant with the same value, so 7 returns CPT_Frame at once. Anything else falls back to
	 * scanning all fifteen entries.
	 */
	public static CaptureParameterTypeProxy swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
			stateOffset = (stateIndex + 113) % 128;
			return swigValues[swigValue];
		}
		for (int i = 0; i < swigValues.length; i++) {
			stateOffset = (stateIndex + 25) % 128;
			if (swigValues[i].swigValue == swigValue) {
				stateOffset = (stateIndex + 47) % 128;
				return swigValues[i];
			}
		}
        // Reached only when no constant carries the value; the message joins the fragments stored
        // at offsets 0 and 8 of he with the class and the rejected value.
        throw new IllegalArgumentException(decodeString(8,
                                                        (char) 44109,
                                                        0)
                                                   .intern() + String.valueOf(CaptureParameterTypeProxy.class) +
		decodeString(12,
                     (char) 0,
                     8)
                .intern() +
		swigValue);
	}

	private final String swigName;

	private final int swigValue;

	/**
	 * Its order matches the assigned values, 0 for CPT_Focus through 14 for CPT_PanoramaFilePath,
	 * which the direct lookup in swigToEnum relies on.
	 */
	private static CaptureParameterTypeProxy[] swigValues = { CPT_Focus, CPT_WhiteBalance, CPT_Brightness,
			CPT_Sharpness, CPT_VideoDigitalZoom, CPT_OpticalZoom, CPT_ImageFormat, CPT_Frame, CPT_ImageResolution,
			CPT_VideoResolution, CPT_FrameRateMaximum, CPT_VideoStreamMode, CPT_VideoQuality, CPT_PanoramaOverlap,
			CPT_PanoramaFilePath, };

	private static int swigNext;

	private CaptureParameterTypeProxy(String swigEnumName) {
		this.swigName = swigEnumName;
		this.swigValue = swigNext++;
	}

	/**
	 * An explicit value also moves swigNext past it, so later one-argument constructions continue
	 * from there; given 20, the next implicit value is 21.
	 */
	private CaptureParameterTypeProxy(String swigEnumName, int swigEnumValue) {
		this.swigName = swigEnumName;
		this.swigValue = swigEnumValue;
		swigNext = swigEnumValue + 1;
	}

	/**
	 * Copies another constant's value so both share a number, and continues numbering after it.
	 */
	private CaptureParameterTypeProxy(String swigEnumName, CaptureParameterTypeProxy swigEnum) {
		this.swigName = swigEnumName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	/**
	 * Character i is he[hexOffset + i] XOR (i * dk) XOR xorConst, where the product is a long and
	 * the cast keeps only its low 16 bits. At i = 0 the product is zero, so the first character is
	 * just he[hexOffset] XOR xorConst. hexOffset + len must stay within he, or indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String decodeString(int len, char xorConst, int hexOffset) {
		char[] tmp = new char[len];
		for (int i = 0; i < len; i++) {
			stateIndex = (stateOffset + 15) % 128;
			// The two branches compute the same character, so the decoded name does not depend on
			// stateIndex.
			if ((stateIndex % 2 == 0 ? (char) 44 : (char) 34) != (char) 34) {
				tmp[i] = (char) (he[hexOffset + i] ^ i * dk ^ xorConst);
			}
			else {
				tmp[i] = (char) (he[hexOffset + i] ^ i * dk ^ xorConst);
			}
		}
		return new String(tmp);
	}

	/**
	 * Both fields are assigned here because decodeString needs the multiplier and the table
	 * together.
	 */
	static void initDecodeKeys() {
		dk = -8602992095785163863L;
		he = new char[] {};
	}
}
