/*
 * Names a direction for preset joystick turns. Each of the eight static constants builds its name
 * at class load through decodePresetName, using the key table the static block installs first.
 * Presets define no equals, so two compare equal only when they are the same object.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

import welvavex.jssi.internal.BlockCipher;

public class DirectionPreset
{
	private String name;

	private static int _t[];
	private static int _step = 1, _state;

	// the key table has to be set up before the presets below are decoded
	static
	{
		initKeyTable();
	}

	/**
	 * Protected, so presets come only from subclasses such as DirectionPresetGeneric or from this
	 * package.
	 */
	protected DirectionPreset(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}

	/**
	 * intern returns the pooled String, so presets with equal decoded names share one instance.
	 */
	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > Up = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(decodePresetName(
			new int[] { -98829902, 1618318293 }, 2).intern());

	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > UpRight = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(decodePresetName(
			new int[] { 761619970, -602637309, -488748187, 1389737718 }, 7).intern());

	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > Right = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(decodePresetName(
			new int[] { -1777844971, 265219810, -1539363818, -993235190 }, 5).intern());

	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > DownRight = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(
			decodePresetName(new int[] { -2030096437, -937990949, -1777844971, 265219810, -1539363818, -993235190 }, 9).intern());

	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > Down = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(decodePresetName(
			new int[] { -2030096437, -937990949 }, 4).intern());

	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > DownLeft = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(
			decodePresetName(new int[] { -2030096437, -937990949, 1457139426, -338787338 }, 8).intern());

	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > Left = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(decodePresetName(
			new int[] { 1457139426, -338787338 }, 4).intern());

	public static DirectionPresetGeneric< IJoystickTurnPresetDirection > UpLeft = new DirectionPresetGeneric< IJoystickTurnPresetDirection >(decodePresetName(
			new int[] { 693325506, -1793895770, -262273503, 595130342 }, 6).intern());

	/**
	 * Works in blocks of two ints, splitting each int into high and low 16-bit chars. Each
	 * four-char block goes through BlockCipher.cipherBlock with the flag false and is copied to t
	 * at 2i to 2i+3. The array length must be even, or presetName[i + 1] runs past the end, and
	 * length must not exceed twice that length. Up passes two ints, yields four chars and keeps
	 * the first two.
	 */
	private static String decodePresetName(int presetName[], int length)
	{
		final int STRIDE = 2;
		char b[] = new char[STRIDE << 1];
		char t[] = new char[presetName.length << 1];
		int i;
		// Cloned per call, so the shared _t is never handed to the cipher itself.
		int[] key = _t.clone();
		for (i = 0; i < presetName.length; i += STRIDE)
		{
			int step = _step + 79;
			_state = step % 128;
			int x = step % 2;

			b[0] = (char) (presetName[i] >>> 16);
			b[1] = (char) (presetName[i] & 0xffff);
			b[2] = (char) (presetName[i + STRIDE - 1] >>> 16);
			b[3] = (char) (presetName[i + STRIDE - 1] & 0xffff);

			BlockCipher.cipherBlock(b, key, false);
			t[i << 1] = b[0];
			t[(i << 1) + 1] = b[1];
			t[(i << 1) + STRIDE] = b[2];
			t[(i << 1) + STRIDE + 1] = b[3];
		}
		return new String(t, 0, length);
	}

	static void initKeyTable()
	{
		int[] keyBytes =
		{ -564213747, -765362816, -1667134287, -736061194, 1655024260, -1318145379, 419247471, -117660512, 984404194, 2082826027, 73939811, 1322312148,
				-1739172350, 1302500728, -1380551013, 909226096, 1816846090, -1823441105 };
		_t = keyBytes;
	}
}
