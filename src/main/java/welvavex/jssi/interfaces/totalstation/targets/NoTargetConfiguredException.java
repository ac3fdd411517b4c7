package welvavex.jssi.interfaces.totalstation.targets;

import welvavex.jssi.interfaces.SsiException;

/** NoTargetConfiguredException exception for dealing with the condition when no target has been set. */
public class NoTargetConfiguredException extends SsiException {
	/**
	 * The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	public NoTargetConfiguredException(String msg, int errorCode) {
		super(msg, errorCode);
	}
	
	public NoTargetConfiguredException(String msg, int errorCode, Exception innerException) {
		super(msg, errorCode, innerException);
	}
	
	public NoTargetConfiguredException(String item, String msg, int errorCode) {
		super(item, msg, errorCode);
	}
}
