package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.internal.CharDecipher;

/**
 * <p>
 * To be send to any INTRIPClientEventListener connected to an INTRIPClient in case of a problem with the configuration of that client.</p>
 * <p>
 * Easy to interpret bitfield (not implemented as EnumSet) to describe the different possibilities to provide wrong input.
 * </p>
 */
public class NTRIPSetupException extends SsiException {
	/** Serial version id. */
	private static final long serialVersionUID = 1L;
	private boolean hasSetupFailed;
	private boolean isMountpointWrong;
	private boolean isAuthorizationFaulty;
	private boolean isRoverOutsideVRSNetwork;
	private static int seedState;
	private static final int seedLength = 128;
	private static int lastSeedState = 1;
	private static char keyCharB;
	private static char keyCharC;
	private static char keyCharD;
	private static char keyCharE;

	/**
	 * Default CTOR
	 * 
	 * @param hasSetupFailed
	 *            Setup failed completely?
	 * @param isAuthorizationFaulty
	 *            Was the authorization information wrong?
	 * @param isMountpointWrong
	 *            Was the mountpoint wrong?
	 * @param isRoverOutsideVRSNetwork
	 *            Was the rover outside the VRS?
	 * @param message
	 *            description
	 * @param errCode
	 *            internal error code
	 */
	public NTRIPSetupException( final boolean hasSetupFailed, final boolean isAuthorizationFaulty, final boolean isMountpointWrong, final boolean isRoverOutsideVRSNetwork, final String message,
			final int errCode ) {
		super( message, errCode );

		this.hasSetupFailed = hasSetupFailed;
		this.isAuthorizationFaulty = isAuthorizationFaulty;
		this.isMountpointWrong = isMountpointWrong;
		this.isRoverOutsideVRSNetwork = isRoverOutsideVRSNetwork;

	}

	/**
	 * Tells whether the NTRIP setup failed completely.
	 * 
	 * @return true if NTRIP-Setup fails completly
	 */
	public boolean hasSetupFailed( ) {
		return hasSetupFailed;
	}

	/**
	 * Tells whether the authorization information was wrong.
	 * 
	 * @return true if NTRIPSetup failed because of authorization problems
	 */
	public boolean isAuthorizationFaulty( ) {
		return isAuthorizationFaulty;
	}

	/**
	 * Tells whether the mountpoint was wrong.
	 * 
	 * @return true if NTRIPSetup failed because of mountpoint problems
	 */
	public boolean isMountpointWrong( ) {
		return isMountpointWrong;
	}

	/**
	 * Rover outside VRS problem occured?
	 * 
	 * @return true if NTRIPSetup failed because the rover is outside the VRS network
	 */
	public boolean isRoverOutsideVRSNetwork( ) {
		return isRoverOutsideVRSNetwork;
	}

	/**
	 * Gets a detailed description of the problem
	 */
	@Override
	public String getMessage( ) {
		String RStringMessage = "";
		if( ( this.hasSetupFailed ? 28 : 30 ) != 30 ) {
			seedState = ( lastSeedState + 43 ) % seedLength;
			if( ( seedState % 2 == 0 ? 1 : 0 ) != 1 ) {
				String localString = "";
				RStringMessage = decodeString( localString ).intern();
			} else {
				RStringMessage = decodeString( "" ).intern();
			}
		} else if( ( this.isAuthorizationFaulty ? 82 : 34 ) == 82 ) {
			lastSeedState = ( seedState + 55 ) % seedLength;
			RStringMessage = decodeString( "" ).intern();
		} else if( ( this.isMountpointWrong ? 91 : 3 ) == 91 ) {
			lastSeedState = ( seedState + 49 ) % seedLength;
			if( ( lastSeedState % 2 != 0 ? 1 : 0 ) != 0 ) {
				RStringMessage = decodeString( "" ).intern();
			} else {
				String localString2 = "";
				RStringMessage = decodeString( localString2 ).intern();
			}
		} else if( this.isRoverOutsideVRSNetwork ) {
			RStringMessage = decodeString( "" ).intern();
		}
		return super.getMessage() + RStringMessage;
	}

	/**
	 * Deciphers an obfuscated string two chars at a time; the first deciphered char holds the length of the result.
	 */
	private static String decodeString( final String Nr ) {
		char[] vedNr = null;
		if( ( Nr != null ? 99 : 28 ) == 99 ) {
			lastSeedState = ( seedState + 77 ) % seedLength;
			vedNr = Nr.toCharArray();
		}
		char[] result = new char[vedNr.length];
		char[] tmp = new char[2];
		for( int i = 0; i < vedNr.length; ++i ) {
			lastSeedState = ( seedState + 47 ) % seedLength;
			tmp[0] = vedNr[i];
			tmp[1] = vedNr[++i];
			CharDecipher.decipherChars( tmp , keyCharE,keyCharC,keyCharD,keyCharB);
			result[i - 1] = tmp[0];
			result[i] = tmp[1];
		}
		int j = result[0];
		String output = new String( result, 1, j );
		return output;
	}

	static {
		NTRIPSetupException.initKeyChars();
	}

	// Sets the keys used by decodeString.
	static void initKeyChars() {
		keyCharC = (char) 0xd4db;
		keyCharD = (char) 0x41c6;
		keyCharE = (char) 0x1c4a;
		keyCharB = (char) 0x1d1c;
	}
}
