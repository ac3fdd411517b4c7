package welvavex.jssi.interfaces.gnss.subscriptions;

import welvavex.jssi.interfaces.subscriptions.ISubscription;
import welvavex.jssi.interfaces.subscriptions.SubscriptionType;
import welvavex.jssi.interfaces.subscriptions.SubscriptionTypeGeneric;

/**
 * Represents GNSS-specific subscription types
 **/
public class SubscriptionTypeGnss extends SubscriptionType
{
	private static long xorKey;
	private static char[] encodedChars;

	// the decoding tables must be set up before the constants below are created
	static
	{
		initDecodeTables();
	}

	/**
	* Gets the XFill subscription type
	*/
	public static final SubscriptionTypeGeneric<ISubscription> xFill = new SubscriptionTypeGeneric<ISubscription>(decodeString(5,
			(char)0x156b, 0).intern());

	/**
	 * Gets the RTX subscription type
	 */
	public static final SubscriptionTypeGeneric<ISubscription> RTX = new SubscriptionTypeGeneric<ISubscription>(decodeString(12,
			(char)0xe3ee, 5).intern());

	/**
	 * Gets the RTXFast subscription type
	 */
	public static final SubscriptionTypeGeneric<ISubscription> RTXFast = new SubscriptionTypeGeneric<ISubscription>(decodeString(8,
			(char)0x0000, 17).intern());

	/**
	* Gets the FieldPointRTX subscription type
	*/
	public static final SubscriptionTypeGeneric<ISubscription> FieldPointRTX = new SubscriptionTypeGeneric<ISubscription>(decodeString(14,
			(char)0x6778, 25).intern());

	/**
	* Gets the RangePointRTX subscription type
	*/
	public static final SubscriptionTypeGeneric<ISubscription> RangePointRTX = new SubscriptionTypeGeneric<ISubscription>(decodeString(14,
			(char)0x8104, 39).intern());

	/**
	 * Gets the ViewPointRTX subscription type
	 */
	public static final SubscriptionTypeGeneric<ISubscription> ViewPointRTX = new SubscriptionTypeGeneric<ISubscription>(decodeString(13,
			(char)0xfc6c, 53).intern());

	protected SubscriptionTypeGnss(String s)
	{
		super(s);
	}

	private static String decodeString(int iLength, char chKey, int iStartPos)
	{
		char[] chResult = new char[iLength];
		for (int i = 0; i < iLength; i++)
		{
			chResult[i] = (char)(encodedChars[iStartPos + i] ^ (i * xorKey) ^ chKey);
		}
		return new String(chResult);
	}

	static void initDecodeTables()
	{
		xorKey = 8703675220110492256L;
		encodedChars = new char[] { };
	}
}
