/*
 * Holds a connection type and the ordered list of parameters that go with it. The constructors
 * reject a null type or a null iterable with InvalidParameterException. The iterable's elements
 * are copied into a list this object owns. getParameter matches kinds by reference, so callers
 * must pass the shared static kinds from ConnectionParameterType. The exception messages come from
 * decode, which rebuilds text from charTable.
 */
package welvavex.jssi.connection;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.InvalidParameterException;

public class ConnectionSettings {

private static int state;
private static int slotCounter = 1;

    private static char[] charTable;

    static {
        initTables();
    }
    /**
     * Duplicates of the same kind are kept; getParameter returns the earliest one.
     */
    private List<IConnectionParameter> parameters = new ArrayList<>();

    private ConnectionType type;

	public ConnectionSettings(final ConnectionType connectionType) {
		if(connectionType == null) {
			throw new InvalidParameterException(decode("", false, new int[]{}).intern(), -1);
		}
		type = connectionType;
	}

	public ConnectionSettings(final ConnectionType connectionType, final Iterable<IConnectionParameter> connectionParameters) {
		// Validates the type first, so a null type is reported before a null iterable.
		this(connectionType);
		if(connectionParameters == null) {
			throw new InvalidParameterException(decode("", false, new int[]{}).intern(), -1);
		}
    
		for (IConnectionParameter parameter : connectionParameters) {
			// Null elements are stored as given; getParameter would throw NullPointerException
			// when it reaches one.
			parameters.add(parameter);
		}
	}

	public ConnectionType getConnectionType() {
		return type;
	}

	public IConnectionParameter getParameter(final ConnectionParameterType connectionParameterType) {
		for (IConnectionParameter parameter : parameters) {
			// This is an identity comparison, not equals, so an equal-named but distinct kind
			// never matches.
			if(parameter.getConnectionParameterType() == connectionParameterType) {
				return parameter;
			}
		}

		return null;
	}

	public Iterable<IConnectionParameter> getConnectionParameters() {
		// Returns the internal list itself, so iteration reflects later changes.
		return parameters;
	}

    // Decodes an obfuscated string from the static table.
    private static String decode(final String input, final boolean reverse, final int[] key) {
        try {
            Object inputData = input;
            int i = 0;
            int one = 1;
            if ((input != null ? 6 : 49) == 6) {
                int counter = slotCounter + 31;
                state = counter % 128;
                // Both parity branches convert the input to ISO-8859-1 bytes; a null input leaves
                // inputBytes null.
                inputData = (counter % 2 != 0 ? 0 : 1) != 1 ? input.getBytes("ISO-8859-1") : input.getBytes("ISO-8859-1");
            }
            byte[] inputBytes = (byte[]) inputData;
            // key holds the start in charTable, the length, the amount to subtract per character,
            // and the rotation count.
            int start = key[0];
            int keyLen = key[1];
            int shift = key[2];
            int keyRemain = key[3];
            char[] table = charTable;
            char[] keyChars = new char[keyLen];
            // Copying first means the later in-place steps never alter charTable.
            System.arraycopy(table, start, keyChars, 0, keyLen);
            char[] decoded;
            if ((inputBytes != null ? 0 : 1) == 0) {
                decoded = new char[keyLen];
                char prevChar = '\0';
                for (int charCount = 0; (charCount < keyLen ? 0 : 1) == 0; charCount++) {
                    int loopCounter = state + 71;
                    slotCounter = loopCounter % 128;
                    // Both parity branches reduce to one test: the +1 applies only when the
                    // matching input byte equals 1. Example: key chars 3 and 5 with bytes 0 and 1
                    // give 6-0=6, then 10+1-6=5.
                    if ((loopCounter % 2 == 0 ? 28 : 6) != 28 ? (inputBytes[charCount] == 1 ? 12 : 44) != 12 : (inputBytes[charCount] == 1 ? 98 : 78) != 98) {
                        decoded[charCount] = (char) ((keyChars[charCount] << 1) - prevChar);
                    } else {
                        decoded[charCount] = (char) ((keyChars[charCount] << 1) + 1 - prevChar);
                    }
                    prevChar = decoded[charCount];
                }
            } else {
                decoded = keyChars;
            }
            // Rotates left by keyRemain; with keyLen 5 and keyRemain 2, "abcde" becomes "cdeab".
            if ((keyRemain > 0 ? 0 : 1) != 1) {
                int counter = slotCounter + 35;
                state = counter % 128;
                int parity = counter % 2;
                char[] moved = new char[keyLen];
                System.arraycopy(decoded, 0, moved, 0, keyLen);
                int split = keyLen - keyRemain;
                System.arraycopy(moved, 0, decoded, split, keyRemain);
                System.arraycopy(moved, keyRemain, decoded, 0, split);
            }
            char[] decrypted;
            // The characters are reversed only when reverse is true.
            if ((reverse ? 62 : 60) != 62) {
                decrypted = decoded;
            } else {
                int counter = slotCounter + 25;
                state = counter % 128;
                int parity = counter % 2;
                decrypted = new char[keyLen];
                for (int n = 0; (n < keyLen ? 37 : 96) != 96; n++) {
                    int loopCounter = state + 27;
                    slotCounter = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    decrypted[n] = decoded[keyLen - n - 1];
                }
            }
            // Subtracts key[2] from every character only when that shift is positive.
            if ((shift <= 0 ? 0 : one) != 0) {
                for (; (i < keyLen ? 70 : 27) == 70; i++) {
                    int loopCounter = slotCounter + 117;
                    state = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    decrypted[i] -= key[2];
                }
            }
            return new String(decrypted);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

	static void initTables() {
		charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
