package welvavex.licensing.internal;

/**
 * POJO class to represent the Kind of serialized payload.
 */
public final class PayloadKind {
	
	private static int VALUE_ONE = 1;

	private static int VALUE_TWO = 2;

	/**
	 * The token source for the serialized token is a byte array.
	 */
	public static final int BYTES = 3;
	
	/**
	 * The token source for the serialized token is a base64url-encoded value.
	 */
	public static final int COMPACT = 4;
	
	private static int VALUE_FIVE = 5;

	private static int VALUE_SIX = 6;
	
	/**
	 * The kinds are the integers 1 to 6; SerializedToken stores BYTES or COMPACT as its kind.
	 */
	private static final int[] VALUES = { 1, 2, 3, 4, 5, 6 };
	


	/**
	 * Protected ctor.
	 */
	protected PayloadKind() {
	}
	
	 

}
