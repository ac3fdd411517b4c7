package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogPointCodeParameter extends ILogParameter {
	/**
	 * The interface sets no rule for null or empty codes.
	 */
	String getCode();
}
