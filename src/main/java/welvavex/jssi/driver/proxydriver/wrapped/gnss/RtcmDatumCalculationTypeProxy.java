/*
 * Implements a typesafe enum of five RTCM datum calculation types whose integer codes follow
 * declaration order from 0 to 4. The static block loads the key words and then builds each
 * constant from a name that decodeString recovers by running packed ints through BlockCipher. It
 * fills swigValues last, for swigToEnum, which maps a native code back to its constant or throws
 * IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.BlockCipher;

public final class RtcmDatumCalculationTypeProxy {

	public static final RtcmDatumCalculationTypeProxy RDCT_ApproxSevenparam;
	public static final RtcmDatumCalculationTypeProxy RDCT_ExactSevenparam;
	public static final RtcmDatumCalculationTypeProxy RDCT_AbridgedMolo;
	public static final RtcmDatumCalculationTypeProxy RDCT_BadekasMolo;
	public static final RtcmDatumCalculationTypeProxy RDCT_DatumUnknown;
	private final String swigName;
	private final int swigValue;
	private static int swigNext = 0;
	private static RtcmDatumCalculationTypeProxy[] swigValues;

	private static int stepCounter = 1;
	private static int stepIndex = 0;

	public final int swigValue()
	{
		return swigValue;
	}

	@Override
	public final String toString()
	{
		return swigName;
	}

	public static RtcmDatumCalculationTypeProxy swigToEnum(int swigValue)
	{
		// Direct lookup when the code equals its index, e.g. 3 returns RDCT_BadekasMolo; negative
		// or out-of-range codes fall through to the linear search.
		if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
		{
			stepIndex = (stepCounter + 65) % 128;
			return swigValues[swigValue];
		}

		for (int i = 0; i < swigValues.length; i++)
		{
			stepCounter = (stepIndex + 89) % 128;

			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		}

		throw new IllegalArgumentException(RtcmDatumCalculationTypeProxy.decodeString(new int[] {}, 8).intern() + RtcmDatumCalculationTypeProxy.class + RtcmDatumCalculationTypeProxy.decodeString(new int[] {}, 12).intern() + swigValue);
	}

	private RtcmDatumCalculationTypeProxy(String swigName)
	{
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private RtcmDatumCalculationTypeProxy(String swigName, int swigValue)
 {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private RtcmDatumCalculationTypeProxy(String swigName, RtcmDatumCalculationTypeProxy swigEnum) 
 {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	private static int[] keyWords;

	private static String decodeString(int[] buff, int len)
	{
		char[] enc = new char[4];
		// Each int carries two chars, so n ints decode to 2n chars. buff must have an even length
		// because each pass reads two ints, and len must not exceed 2n.
		char[] dec = new char[buff.length << 1];

		// Cloning keeps whatever cipherBlock does to the key array from reaching the shared
		// keyWords.
		int[] xkey = (int[]) keyWords.clone();

		// Each pass packs two ints into four chars, high 16 bits first, e.g. 0x00010002 gives
		// enc[0] = 1 and enc[1] = 2. It then ciphers the four chars and writes them to dec[2*idx]
		// through dec[2*idx+3].
		for (int idx = 0; idx < buff.length; idx += 2)
		{
			// simply pack the current block...

			enc[0] = (char) (buff[idx] >>> 16);
			enc[1] = (char) buff[idx];
			enc[2] = (char) (buff[idx + 1] >>> 16);
			enc[3] = (char) buff[idx + 1];

			BlockCipher.cipherBlock(enc, xkey, false);

			// and unpack it to the result buffer...

			dec[idx << 1] = enc[0];
			dec[(idx << 1) + 1] = enc[1];
			dec[(idx << 1) + 2] = enc[2];
			dec[(idx << 1) + 3] = enc[3];
		}

		return new String(dec, 0, len);
	}

	static void initKeyWords()
	{
		keyWords = new int[] {};
	}

	static
	{
		// load static keys
		initKeyWords();

		// initialize obfuscated enum values

		RDCT_ApproxSevenparam = new RtcmDatumCalculationTypeProxy(RtcmDatumCalculationTypeProxy.decodeString(new int[] {}, 21).intern());

		RDCT_ExactSevenparam = new RtcmDatumCalculationTypeProxy(RtcmDatumCalculationTypeProxy.decodeString(new int[] {}, 20).intern());

		RDCT_AbridgedMolo = new RtcmDatumCalculationTypeProxy(RtcmDatumCalculationTypeProxy.decodeString(new int[] {}, 17).intern());

		RDCT_BadekasMolo = new RtcmDatumCalculationTypeProxy(RtcmDatumCalculationTypeProxy.decodeString(new int[] {}, 16).intern());

		RDCT_DatumUnknown = new RtcmDatumCalculationTypeProxy(RtcmDatumCalculationTypeProxy.decodeString(new int[] {}, 17).intern());

		// Array order must equal the codes so that swigValues[code] holds the constant with that
		// code, which the fast path in swigToEnum relies on.
		swigValues = new RtcmDatumCalculationTypeProxy[] { RDCT_ApproxSevenparam, RDCT_ExactSevenparam, RDCT_AbridgedMolo, RDCT_BadekasMolo, RDCT_DatumUnknown };
	}
}
