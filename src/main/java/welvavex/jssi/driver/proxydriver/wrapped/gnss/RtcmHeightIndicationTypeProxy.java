/*
 * Implements a typesafe enum of four RTCM height indication types whose codes run from 0 to 3 in
 * declaration order. initKeys sets the static key values first, because decodeString reads them
 * while the static block builds each constant's name. swigValues is filled last so swigToEnum can
 * map a native code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.internal.CharScrambler;

public final class RtcmHeightIndicationTypeProxy {

	public static final RtcmHeightIndicationTypeProxy RHIT_Geometric;
	public static final RtcmHeightIndicationTypeProxy RHIT_LocalPhysical;
	public static final RtcmHeightIndicationTypeProxy RHIT_WGS84Physical;
	public static final RtcmHeightIndicationTypeProxy RHIT_UnknownGeoid;
	private final String swigName;
	private final int swigValue;
	private static int swigNext = 0;
	private static RtcmHeightIndicationTypeProxy[] swigValues;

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

	public static RtcmHeightIndicationTypeProxy swigToEnum(int swigValue)
	{
		// Codes below the array length get a direct lookup, e.g. 2 returns RHIT_WGS84Physical. A
		// negative code such as -1 passes this test, fails the next, then misses in the loop and
		// throws.
		if (swigValue < swigValues.length)
		{
			stepCounter = (stepIndex + 35) % 128;

			if ((swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
				return swigValues[swigValue];
		}

		for (int i = 0; i < swigValues.length; i++)
		{
			if (swigValues[i].swigValue != swigValue)
				continue;

			stepCounter = (stepIndex + 125) % 128;

			return swigValues[i];
		}

		throw new IllegalArgumentException(RtcmHeightIndicationTypeProxy.decodeString('\0', 0, "", "", "").intern() + RtcmHeightIndicationTypeProxy.class + RtcmHeightIndicationTypeProxy.decodeString('\0', 0, "", "", "").intern() + swigValue);
	}

	private RtcmHeightIndicationTypeProxy(String swigName)
	{
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private RtcmHeightIndicationTypeProxy(String swigName, int swigValue)
 {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private RtcmHeightIndicationTypeProxy(String swigName, RtcmHeightIndicationTypeProxy swigEnum) 
 {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	private static char keyChar;
	private static int keyOffset;
	private static long xorSeed;

	// XORs each encoded char with a scrambled key state and the static keys
	private static String decodeString(char magic, int magic2, String raw, String xkey, String enc)
	{
		// Null strings become null arrays, but the clones and encVal.length below dereference
		// them, so all three strings must be non-null.
		char[] encVal = (enc != null ? enc.toCharArray() : null);
		char[] keyVal = (xkey != null ? xkey.toCharArray() : null);
		char[] rawVal = null;

		if (raw != null)
		{
			stepIndex = (stepCounter + 65) % 128;
			rawVal = raw.toCharArray();
		}

		char[] combBuff = (char[]) keyVal.clone();
		char[] input = (char[]) rawVal.clone();

		// The first key char is XORed with magic, and input[2] is raised by magic2 cut to 16 bits,
		// e.g. a magic2 of 0x10005 adds 5.
		combBuff[0] ^= magic;
		input[2] += (char) magic2;

		int len = encVal.length;
		char[] result = new char[len];

		for (int i = 0; i < len; i++)
		{
			stepIndex = (stepCounter + 57) % 128;

			if (stepIndex % 2 == 0)
			{
				// Each step calls CharScrambler.scramble on the key and input arrays for position
				// i. It then XORs the encoded char with key entry (i + 3) % 4, which gives entries
				// 3, 0, 1, 2 for i = 0 to 3, and with the static keys; the cast keeps only the low
				// 16 bits of xorSeed.
				CharScrambler.scramble(combBuff, input, i);
				result[i] = (char) (encVal[i] ^ combBuff[(i + 3) % 4] ^ xorSeed ^ keyOffset ^ keyChar);
			}
			else
			{
				CharScrambler.scramble(combBuff, input, i);
				result[i] = (char) (encVal[i] ^ combBuff[(i + 3) % 4] ^ xorSeed ^ keyOffset ^ keyChar);
			}
		}

		return new String(result);
	}

	static void initKeys()
	{
		keyChar = 0;
		keyOffset = 0;
		xorSeed = 6415698435912372987L;
	}

	static
	{
		// load static keys
		initKeys();

		// initialize obfuscated enums

		RHIT_Geometric = new RtcmHeightIndicationTypeProxy(RtcmHeightIndicationTypeProxy.decodeString('\ufd57', 0, "", "", "").intern());
		RHIT_LocalPhysical = new RtcmHeightIndicationTypeProxy(RtcmHeightIndicationTypeProxy.decodeString('\uf77f', 0, "", "", "").intern());

		RHIT_WGS84Physical = new RtcmHeightIndicationTypeProxy(RtcmHeightIndicationTypeProxy.decodeString('\u5633', 0, "", "", "").intern());
		RHIT_UnknownGeoid = new RtcmHeightIndicationTypeProxy(RtcmHeightIndicationTypeProxy.decodeString('\ub285', 1821021722, "", "", "").intern());

		// Order must equal the codes so that swigValues[code] is the constant with that code.
		swigValues = new RtcmHeightIndicationTypeProxy[] { RHIT_Geometric, RHIT_LocalPhysical, RHIT_WGS84Physical, RHIT_UnknownGeoid };
	}
}
