/*
 * Defines named power source identifiers whose equality and hash code depend only on the name, so
 * two instances with the same name compare equal. The three public constants are typed through
 * PowerSourceTypeGeneric to the interface each one identifies, and the static initializer builds
 * them once. Their names come from decodeString, which reads the static decodeTable and
 * decodeMask, so initDecodeTables must run before any constant is created.
 */
package welvavex.jssi.interfaces.power;

import welvavex.jssi.internal.IntMath;

/**
* Class <see cref="PowerSourceType" /> containing power source ids
*/
public class PowerSourceType 
{
	private static int decodeKey = 1;
	private static int decodeState = 0;
	/**
	 * Lookup table and divisor used by decodeString. Both are set by initDecodeTables and stay
	 * null and zero until it runs.
	 */
	private static char[] decodeTable;
	private static char decodeMask;

	/**
	* Id of internal battery
	*/
	public static PowerSourceTypeGeneric<IInternalBattery> InternalBattery;

	/**
	* Id of connected radio battery
	*/
	public static PowerSourceTypeGeneric<IRadioBattery> RadioBattery;

	/**
	* Id generic external power source
	*/
	public static PowerSourceTypeGeneric<IExternalPower> ExternalPower;

	/**
	 * Sole basis of toString, hashCode and equals. It may be null, and hashCode and equals handle
	 * that case.
	 */
	private String name;


	protected  PowerSourceType(String name) 
	{
		this.name = name;
	}

	/**
	* Returns the name of the power source type
	* @return Name of the power source type
	*/
	public String toString() 
	{
		return name;
	}

	/**
	* Returns Hashcode
	* @return Hashcode
	*/
	@Override
	public int hashCode() 
	{
		// Example: a null name gives 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	/**
	* Compares two instances of the <see cref="PowerSourceType"/> class
	* @param o1 Object to compare to
	* @return True if the object is the same
	*/
	@Override
	public boolean equals(Object o1) 
	{
		if (this == o1)
			return true;
		if (o1 == null)
			return false;
		PowerSourceType obj = (PowerSourceType)o1;
		// Two null names count as equal; otherwise String.equals decides.
		if (name == null) {
			if (obj.name != null)
				return false;
		} else if (!name.equals(obj.name))
			return false;
		return true;
	}

	/**
	 * Builds a string of decodeLength chars from raw, working on the chars in pairs, while a
	 * trailing odd char is handled alone by subtracting key.
	 */
	private static String decodeString(byte key, int decodeLength, String raw)
	{
		Object obj = raw  != null ? (Object)raw.toCharArray() : (Object)raw;
		char[] localDecoderTable = (char[])PowerSourceType.decodeTable;
		char localDecoderMask = (char)PowerSourceType.decodeMask;
		Object obj2 = obj;
		obj = localDecoderTable;
		char[] array = (char[])obj2;
		localDecoderTable = (char[])obj;
		char decodeMask = (char)localDecoderMask;
		obj2 = new char[decodeLength];
		// For an odd length, the last char is produced first and decodeLength is reduced, so the
		// pair loop sees an even count. Example: a length of 13 handles index 12 here and then
		// pairs 0 through 11.
		if(decodeLength % 2 != 0) 
		{
			((char[]) obj2)[decodeLength -= 1] = (char)(array[decodeLength] - key);
		}
		if(decodeLength > 1) 
		{
			int decKey2;
			PowerSourceType.decodeKey = (decKey2 = PowerSourceType.decodeState + 109) % 128;
			decKey2 %= 2;
			for (int j = 0; j < decodeLength; j += 2) 
			{
				// Two identical chars in a pair are each shifted back by key instead of being
				// looked up in the table.
				if (array[j] == array[j + 1]) 
				{
					((char[]) obj2)[j] = (char)(array[j] - key);
					((char[]) obj2)[j + 1] = (char)(array[j + 1] - key);
				} 
				else 
				{
					// Each char is split by IntMath.divide and IntMath.remainder with decodeMask.
					// The three cases below recombine those parts into indices into decodeTable.
					int quot1 = IntMath.divide(array[j], decodeMask);
					int rem1 = IntMath.remainder(array[j], decodeMask);
					int quot2 = IntMath.divide(array[j + 1], decodeMask);
					int rem2 = IntMath.remainder(array[j + 1], decodeMask);
					
						// Same remainder: both quotients go through wrapIndex before each is
						// recombined with its own remainder.
						if(rem1 == rem2)
						{
							int decKey3;
							PowerSourceType.decodeState = (decKey3 = PowerSourceType.decodeKey + 61) % 128;
							decKey3 %= 2;
							
							quot1 = IntMath.wrapIndex(quot1, decodeMask);
							quot2 = IntMath.wrapIndex(quot2, decodeMask);
							rem1 = IntMath.multiplyAdd(quot1, rem1, decodeMask);
							rem2 = IntMath.multiplyAdd(quot2, rem2, decodeMask);
							
							((char[]) obj2)[j] = (char)localDecoderTable[rem1];
							((char[]) obj2)[j + 1] = (char)localDecoderTable[rem2];
						} 
						else if (quot1 != quot2)
						{
							// Different remainders and different quotients: the remainders are
							// swapped between the two chars.
							int index1 = IntMath.multiplyAdd(quot1, rem2, decodeMask);
							int index2 = IntMath.multiplyAdd(quot2, rem1, decodeMask);
							((char[]) obj2)[j] = (char)localDecoderTable[index1];
							((char[]) obj2)[j + 1] = (char)localDecoderTable[index2];
						}
						else 
						{
							int decKey4;
							PowerSourceType.decodeState = (decKey4 = PowerSourceType.decodeKey + 21) % 128;
							decKey4 %= 2;
							
							// Same quotient but different remainders: the remainders go through
							// wrapIndex instead.
							rem1 = IntMath.wrapIndex(rem1, decodeMask);
							rem2 = IntMath.wrapIndex(rem2, decodeMask);
							int index1 = IntMath.multiplyAdd(quot1, rem1, decodeMask);
							int index2 = IntMath.multiplyAdd(quot2, rem2, decodeMask);
							((char[]) obj2)[j] = (char)localDecoderTable[index1];
							((char[]) obj2)[j + 1] = (char)localDecoderTable[index2];
						}
			   }
		   }
		}
		return new String((char[])obj2);
	}

	/**
	 * Must run before decodeString, which reads both fields, so the static block calls it first.
	 */
	static void initDecodeTables()
	{
		PowerSourceType.decodeMask = (char)5;
		char[] array = new char[]{};
		PowerSourceType.decodeTable = array;
	}

	static
	{
		// Inits tables used for text decoding
		initDecodeTables();
		// The names are interned, so equal names share one String instance.
		InternalBattery = new PowerSourceTypeGeneric<IInternalBattery>(decodeString((byte)98,16,"").intern());
		RadioBattery = new PowerSourceTypeGeneric<IRadioBattery>(decodeString((byte)88,13,"").intern());
		ExternalPower = new PowerSourceTypeGeneric<IExternalPower>(decodeString((byte)31,14,"").intern());
	}
}
