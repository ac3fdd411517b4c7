package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SsiException;

/**
 * An exception that describes invalid tracking observations.
 */
public class InvalidTrackingObservationsException extends SsiException {
	private static final long serialVersionUID = 1L;

	/** Lookup table for the decoded characters. */
	private static char[] charTable;
	/** Value subtracted from every decoded character. */
	private static int shift;
	private static boolean useChars;
	private static boolean useBytes;

	/** State counters that do not influence the decoded text. */
	private static int guardCounter;
	private static int guardSeed = 1;
	
	private boolean isTiltOutOfRange;
	private boolean isWrongTargetDistance;
	private boolean isTargetLostOnMeasurement;

	static {
		initStatics();
	}
	
	/**
	 * Creates a new <code>InvalidTrackingObservationsException</code> with
	 * the specified internal status of the total station and an error message
	 * that describes the returned return code.
	 *
	 * @param isTiltOutOfRange Specifies whether the tilt is out of range for an automatic measurement.
	 * @param isWrongTargetDistance Specifies whether the measured distance is too large in comparison
	 * to the given search range.
	 * @param isTargetLostOnMeasurement Specifies whether the target was lost during measurement.
	 * @param message The error message string.
	 * @param returnCode The return code returned from the firmware.
	 */
	public InvalidTrackingObservationsException(boolean isTiltOutOfRange, boolean isWrongTargetDistance, boolean isTargetLostOnMeasurement, String message, int returnCode) {
		super(message, returnCode);
		
		this.isTiltOutOfRange = isTiltOutOfRange;
		this.isWrongTargetDistance = isWrongTargetDistance;
		this.isTargetLostOnMeasurement = isTargetLostOnMeasurement;
	}
	
	/**
	 * @return True if the tilt is out of range for an automatic measurement.
	 */
	public boolean isTiltOutOfRange() {
		return isTiltOutOfRange;
	}
	
	/**
	 * @return True if the measured distance is too large in comparison
	 * to the given search range.
	 */
	public boolean isWrongTargetDistance() {
		return isWrongTargetDistance;
	}
	
	/**
	 * @return True if the target was lost during measurement.
	 */
	public boolean isTargetLostOnMeasurement() {
		return isTargetLostOnMeasurement;
	}
	
	@Override
	public String getMessage() {
		String message = super.getMessage();
		
		if (isTiltOutOfRange()) {
			message += decrypt(null, null, "", 127).intern();
		}
		
		if (isWrongTargetDistance()) {
			guardSeed = (guardCounter + 49) % 128;
			message += decrypt(null, null, "", 127).intern();
		}
		
		if (isTargetLostOnMeasurement()) {
			message += decrypt(null, null, "", 127).intern();
		}
		return message;
	}
	
	/**
	 * Decodes an embedded text by looking up each source element, in reverse
	 * order, in the character table.
	 */
	private static String decrypt(String prefix, int[] iPrefix, String keyString, int indexOffset) {
		try {
			byte[] bytes = null;
			if (keyString != null) {
				guardSeed = (guardCounter + 87) % 128;
				bytes = keyString.getBytes("");
			}
			char[] datas = prefix != null ? prefix.toCharArray() : null;
			char[] table = charTable;
			int offset = shift;
			
			if (useBytes) {
				int length = bytes.length;
				char[] res = new char[length];
				for (int i = 0; i < length; i++) {
					res[i] = (char) (table[bytes[length - 1 - i] + indexOffset] - offset);
				}
				return new String(res);
			}
			if (!useChars) {
				int length = iPrefix.length;
				char[] res = new char[length];
				for (int i = 0; i < length; i++) {
					res[i] = (char) (table[iPrefix[length - 1 - i] - indexOffset] - offset);
				}
				return new String(res);
			}
			int length = datas.length;
			char[] res = new char[length];
			for (int i = 0; i < length; i++) {
				res[i] = (char) (table[datas[length - 1 - i] - indexOffset] - offset);
			}
			return new String(res);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static void initStatics() {
		charTable = new char[]{};
		useBytes = true;
		useChars = true;
		shift = 203;
	}

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
