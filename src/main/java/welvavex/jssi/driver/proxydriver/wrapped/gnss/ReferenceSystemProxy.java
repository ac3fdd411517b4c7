/*
 * Implements a typesafe enum of two reference systems whose integer codes are shared with the
 * native layer. The static block first loads the key buffer and seed. It then builds each constant
 * with a name produced by decodeString and a code taken from swigNext, which gives RS_WGS84 code 0
 * and RS_ITRF2008 code 1. swigToEnum maps a code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class ReferenceSystemProxy
{
	private static char[] keyBuffer;
	private static int stepCounter = 1;
	private static int stepIndex;
	private static long xorSeed;
	private static int swigNext = 0;
	public static final ReferenceSystemProxy RS_WGS84;
	public static final ReferenceSystemProxy RS_ITRF2008;
	private static ReferenceSystemProxy[] swigValues;
	private final String swigName;
	private final int swigValue;

	static
	{
		// load static keys
		initDecodeTables();

		RS_WGS84 = new ReferenceSystemProxy(decodeString(8, '\u7095', 20).intern());
		RS_ITRF2008 = new ReferenceSystemProxy(decodeString(11, '\u0e60', 28).intern());

		swigValues = new ReferenceSystemProxy[] { RS_WGS84, RS_ITRF2008 };
	}

	public final int swigValue()
	{
		return swigValue;
	}

	@Override
	public final String toString()
	{
		return swigName;
	}

	public static ReferenceSystemProxy swigToEnum(int swigValue)
	{
		// Fast path for a code equal to its array index: swigToEnum(1) passes all three checks and
		// returns RS_ITRF2008 without the loop; the loop below handles any other code.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
		{
			stepIndex = (stepCounter + 47) % 128;
			return swigValues[swigValue];
		}
		for (int i = 0; i < swigValues.length; i++)
		{
			stepIndex = (stepCounter + 117) % 128;
			if (swigValues[i].swigValue == swigValue)
			{
				stepIndex = (stepCounter + 45) % 128;
				return swigValues[i];
			}
		}
		// A code matching no constant, such as 5, ends here with an IllegalArgumentException
		// naming the class and the code.
		throw new IllegalArgumentException(decodeString(8, '\u967d', 0).intern() + ReferenceSystemProxy.class + decodeString(12, '\0', 8).intern() + swigValue);
	}

	private ReferenceSystemProxy(String swigName)
	{
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private ReferenceSystemProxy(String swigName, int swigValue)
	{
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Moves the counter past an explicit code, so constants built later with the one-argument
		// constructor continue from that code plus one.
		swigNext = swigValue + 1;
	}

	private ReferenceSystemProxy(String swigName, ReferenceSystemProxy swigEnum)
	{
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	// XORs a slice of the key buffer with a position-dependent seed and the given char
	private static String decodeString(int len, char magicChar, int keyOffset)
	{
		char[] result = new char[len];

		for (int i = 0; i < len; i++)
		{
			char encodedChar = keyBuffer[keyOffset + i];
			result[i] = (char) (encodedChar ^ i * xorSeed ^ magicChar);
		}

		return new String(result);
	}

	static void initDecodeTables()
	{
		xorSeed = -4731277164156041556L;

		keyBuffer = new char[] {};
	}
}
