/*
 * Installs an option code on the sensor. For a non-null, non-empty code it makes two reflective
 * method calls on the sensor through the class from ClassLookup.findClass, and the second call
 * passes the code as a String. Any other input ends in IllegalArgumentException. The message is
 * built by decodeString, which deciphers characters in pairs with CharDecipher using the four keys
 * that initKeys sets at class load.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.optioncode;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.drivercommon.interfaces.gnss.optioncode.SsiOptionCodeBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.internal.CharDecipher;

public class SsiOptionCode extends SsiOptionCodeBase {

	private final ISensor sensor;
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;
	static {
		initKeys();
	}
	
	public SsiOptionCode(final ISensor sensor) {
		this.sensor = sensor;
	}
	
	@Override
	public void installOptionCode(final String pCode) {
		try {
			// Both a null code and an empty code skip this block and reach the throw below.
			if (pCode != null) {
				if (!pCode.isEmpty()) {
					// The sensor methods are called through the sensor's implementation class
					try {
						((Class)ClassLookup.findClass(2875, '\0', 60)).getMethod("").invoke(sensor);
					} catch(Throwable e) {
						throw (e.getCause() != null) ? e.getCause() : e;
					}
					try {
						((Class)ClassLookup.findClass(2875, '\0', 60)).getMethod("", String.class).invoke(sensor, pCode);
						// Returning here skips the IllegalArgumentException, which is only reached
						// on invalid input.
						return;
					} catch(Throwable e) {
						throw (e.getCause() != null) ? e.getCause() : e;
					}
				}
			}
			
			throw new IllegalArgumentException(decodeString("").intern());
		} catch(Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private static String decodeString(String input) {
		char[] deciphered = input.toCharArray();
		final char[] result = new char[deciphered.length];
		char[] merged = new char[2];
		// The input is processed two chars at a time, so its length must be even or reading index
		// i + 1 fails on the last pair.
		for (int i = 0; i < deciphered.length; i += 2) {
			merged[0] = (deciphered[i]);
			merged[1] = (deciphered[i + 1]);
			CharDecipher.decipherChars(merged, keyA, keyB, keyC, keyD);
			result[i] = (merged[0]);
			result[i + 1] = (merged[1]);
		}
		// Real length stored in first character
		final int realLength =  result[0];
		// The text starts after the length char, so realLength must not exceed length - 1. For
		// example, a 4-char result with result[0] = 2 gives the chars at indices 1 and 2.
		return new String(result, 1, realLength);
	}
	
	/**
	 * These four values are the keys every decodeString call passes to CharDecipher.
	 */
	static void initKeys() {
		keyA = 0xff5b;
		keyB = 0xfc6d;
		keyC = 0x8cd5;
		keyD = 0x5e70;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
