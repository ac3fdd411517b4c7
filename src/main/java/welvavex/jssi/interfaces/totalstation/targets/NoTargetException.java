package welvavex.jssi.interfaces.totalstation.targets;

import welvavex.jssi.interfaces.SsiException;

/** NoTargetException exception for dealing with the lost target condition. */
public class NoTargetException extends SsiException {
	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	public NoTargetException(String msg, int errorCode) {
		super(msg, errorCode);
	}
	
	public NoTargetException(String msg, int errorCode, Exception innerException) {
		super(msg, errorCode, innerException);
	}
	
	public NoTargetException(String item, String msg, int errorCode) {
		super(item, msg, errorCode);
	}
}
