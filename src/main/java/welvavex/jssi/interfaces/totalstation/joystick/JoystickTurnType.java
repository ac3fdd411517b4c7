/*
 * Names a kind of joystick turn. Its two static constants get their names from decodeTypeName,
 * which reads the tables the static block sets up first. Equality and hash code depend only on the
 * name.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

public class JoystickTurnType
{
	private String name;

	private static int _step = 1, _state, xorKey, off, bOff;
	private static byte[] byteTable;
	private static short[] shortTable;

	// the tables have to be set up before the turn types below are decoded
	static
	{
		initTables();
	}

	protected JoystickTurnType(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}

	public static JoystickTurnTypeGeneric< IJoystickTurnVariableDirection > VariableDirection = new JoystickTurnTypeGeneric< IJoystickTurnVariableDirection >(
			decodeTypeName((short) 124, (byte) 0, 2106366804, -108, 1258397912).intern());

	public static JoystickTurnTypeGeneric< IJoystickTurnPresetDirection > PresetDirection = new JoystickTurnTypeGeneric< IJoystickTurnPresetDirection >(
			decodeTypeName((short) 84, (byte) 0, 2106366798, -110, 1258397928).intern());

	/**
	 * The length is offset + off, unless that sum is -1; then it is read from the table at bOff +
	 * xor2, plus off. The first char is xor1 + xorKey. Each later char adds (entry + inc) ^ b2 to
	 * the previous one, reading the table backwards from xor2 + bOff + length - 2, one further on
	 * when the length came from the table. A length of 3 gives the seed char and two steps,
	 * reading entries i and i - 1.
	 */
	private static String decodeTypeName(short inc, byte b2, int xor1, int offset, int xor2)
	{
		int i;
		int length = offset + off;
		StringBuilder sb = new StringBuilder();
		boolean needOff = false;
		if (length == -1)
		{
			int step = _step + 43;
			_state = step % 128;
			needOff = true;
		}

		// a length of -1 means the real length is stored in the table
		if (needOff)
		{
			if (byteTable != null)
			{
				int step = _step + 97;
				_state = step % 128;
				length = (byte) (byteTable[bOff + xor2] + off);
			}
			else
			{
				length = (short) (shortTable[bOff + xor2] + off);
			}

		}

		// A zero or negative length yields an empty name.
		if (length <= 0)
		{
			return sb.toString();
		}

		int step = _step + 79;
		_state = step % 128;

		i = xor2 + length - 2 + bOff + (needOff ? 1 : 0);
		char x = (char) (xor1 + xorKey);
		sb.append(x);

		for (int a = 1; a < length; a++)
		{
			if (byteTable != null)
			{
				// The sum wraps modulo 65536, since += casts back to char.
				x += (byte) (byteTable[i--] + inc) ^ b2;
			}
			else
			{
				x += (short) (shortTable[i--] + inc) ^ b2;
			}
			sb.append(x);
		}
		return sb.toString();

	}

	static void initTables()
	{
		off = 125;
		xorKey = -2106366718;
		bOff = -1258397912;
		byteTable = new byte[]
			{ -125, -118, 121, -107, -126, 119, -115, -87, 99, 125, -114, -123, 124, 123, -107, -113, -85, -78, -95, -67, -86,
					-97, -75, -47, 124, -69, -98, -70, -97, -50, 0, 0 };
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// A null name hashes as 0, which matches equals treating two null names as equal.
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{ return true; }
		if (obj == null)
		{ return false; }

		JoystickTurnType other = (JoystickTurnType) obj;
		if (name == null)
		{
			if (other.name != null)
			{ return false; }
		}
		else if (!name.equals(other.name))
		{ return false; }
		return true;
	}

}
