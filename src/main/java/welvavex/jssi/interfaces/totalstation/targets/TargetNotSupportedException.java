package welvavex.jssi.interfaces.totalstation.targets;

import welvavex.jssi.interfaces.SsiException;

/** TargetNotSupportedException exception for dealing with the condition when a target is not supported. */
public class TargetNotSupportedException extends SsiException {
	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	public TargetNotSupportedException(String msg, int errorCode) {
		super(msg, errorCode);
	}
	
	public TargetNotSupportedException(String msg, int errorCode, Exception innerException) {
		super(msg, errorCode, innerException);
	}
	
	public TargetNotSupportedException(String item, String msg, int errorCode) {
		super(item, msg, errorCode);
	}

}
