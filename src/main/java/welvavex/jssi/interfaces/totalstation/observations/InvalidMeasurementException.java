package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SsiException;

/**
 * An exception that describes an invalid measurement.
 */
public class InvalidMeasurementException extends SsiException {
	private static final long serialVersionUID = 1L;

	/** Value subtracted from every decoded character. */
	private static int charShift;

	/** State counters that do not influence the decoded text. */
	private static int guardCounter;
	private static int guardSeed = 1;
	
	private final boolean isTiltOutOfRange;
	private final boolean isStdDevNotReached;
	private final boolean isWrongTargetDistance;

	static {
		initStatics();
	}
	
	/**
	 * @param isTiltOutOfRange Specifies whether the tilt is out of range for an automatic measurement.
	 * @param isStdDevNotReached Specifies whether the offset corrections are not within the specified range
	 * @param isWrongTargetDistance Specifies whether the measured distance is too large in comparison
	 * to the given search range.
	 * @param message  The exception message string.
	 * @param returnCode The return code returned from the Total Station.
	 */
	public InvalidMeasurementException(boolean isTiltOutOfRange, boolean isStdDevNotReached, boolean isWrongTargetDistance, String message, int returnCode) {
		super(message, returnCode);
		
		this.isStdDevNotReached = isStdDevNotReached;
		this.isTiltOutOfRange = isTiltOutOfRange;
		this.isWrongTargetDistance = isWrongTargetDistance;		
	}
	
	public boolean isTiltOutOfRange() {
		return isTiltOutOfRange;
	}
	
	public boolean isStdDevNotReached() {
		return isStdDevNotReached;
	}
	
	public boolean isWrongTargetDistance() {
		return isWrongTargetDistance;
	}
	
	@Override
	public String getMessage() {
		String message = super.getMessage();
		if (isTiltOutOfRange()) {
			message += unscramble(22, 17, false, 161, "").intern();
		}
		if (isStdDevNotReached()) {
			message += unscramble(32, 28, true, 167, "").intern();
		}
		if (isWrongTargetDistance()) {
			guardSeed = (guardCounter + 103) % 128;
			message += unscramble(25, 9, false, 167, "").intern();
		}
		return message;
	}
	
	/**
	 * Decodes an embedded text: shifts each character, rotates the result
	 * left by <code>offset</code> and optionally reverses it.
	 */
	private static String unscramble(int len, int offset, boolean reverse, int baseOffsetDiff, String input) {
		char[] chars = null;
		if (input != null) {
			guardCounter = (guardSeed + 87) % 128;
			chars = input.toCharArray();
		}
		char[] shiftedChars = new char[len];
		for (int i = 0; i < len; i++) {
			shiftedChars[i] = (char) (baseOffsetDiff + chars[i]);
			shiftedChars[i] -= charShift;
		}
		if (offset > 0) {
			guardCounter = (guardSeed + 25) % 128;
			char[] tmp = new char[len];
			System.arraycopy(shiftedChars, 0, tmp, 0, len);
			System.arraycopy(tmp, 0, shiftedChars, len - offset, offset);
			System.arraycopy(tmp, offset, shiftedChars, 0, len - offset);
		}
		if (reverse) {
			guardSeed = (guardCounter + 45) % 128;
			char[] tmp = new char[len];
			for (int i = 0; i < len; i++) {
				guardCounter = (guardSeed + 109) % 128;
				tmp[i] = shiftedChars[len - i - 1];
			}
			shiftedChars = tmp;
		}
		return new String(shiftedChars);
	}

	static void initStatics() {
		charShift = 72;
	}
}
