package welvavex.jssi.interfaces;

import welvavex.jssi.internal.CharShuffler;

/**
 * USBConnectionException indicates some issue with configuring the USB interface.
 */
public class USBConnectionException extends SsiException {

	/** Needed for serialization. */
	private static final long serialVersionUID = 1L;
	
	private boolean isDataSlow;
	private boolean isDataOutOfSync;

    // String decryption state.
    private static int cipherState = 1;
    private static int cipherCarry = 0;
    private static long cipherKey;

    static {
    	initCipherKey();
    }
	
	/**
	 * Creates an instance of the <c>USBConnectionException</c> class with the given parameters.
	 * 
	 * @param isDataSlow Was the connection to the hub very slow? 
	 * @param isDataOutOfSync Was the data very out of sync?
	 */
	public USBConnectionException(boolean isDataSlow, boolean isDataOutOfSync)
	{
		super(decryptString("")
        .intern(), -1);
		
		this.isDataSlow = isDataSlow;
		this.isDataOutOfSync = isDataOutOfSync;
	}
	
	/**
	 * Returns true if the connection to the hub was very slow.
	 * 	
	 * @return True if the connection to the hub was very slow. 
	 */
	public boolean getIsDataSlow()
	{
		return isDataSlow;
	}
	
	/**
	 * Returns true if the data was very out of sync.
	 * 
	 * @return True if the data was very out of sync. 
	 */
	public boolean getIsDataOutOfSync()
	{
		return isDataOutOfSync;
	}

    private static String decryptString(String arg) {
        long theKey;
        char[] keyedChars;
        char[] inputChars;
        String result;
        if (arg == null) {
        } else {
            cipherCarry = (cipherState + 49) % 128;
        }
        inputChars = (arg != null) ? arg.toCharArray() : (char[]) null;
        theKey = cipherKey;
        keyedChars = CharShuffler.permuteChars(theKey, inputChars);
        // The first four chars seed the XOR mask for the rest.
        for (int idx = 4; idx < keyedChars.length; idx++) {
            cipherState = (cipherCarry + 115) % 128;
            keyedChars[idx] = (char)(keyedChars[idx] ^ keyedChars[idx % 4] ^ (idx - 4) * theKey);
        }
        result = new String(keyedChars, (3 + 1), keyedChars.length - (3 + 1));
        return result;
    }

    static void initCipherKey() {
        cipherKey = 7695172543975417364L;
    }


}
