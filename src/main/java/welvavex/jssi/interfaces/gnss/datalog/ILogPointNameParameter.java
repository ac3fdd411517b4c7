package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogPointNameParameter extends ILogParameter {
	/**
	 * No null or empty rule is stated for the name here.
	 */
	String getName();
}
