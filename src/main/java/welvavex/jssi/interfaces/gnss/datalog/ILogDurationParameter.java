package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogDurationParameter extends ILogParameter {
	/**
	 * Returns a long; the interface fixes no unit or range for it.
	 */
	long getDuration();
}
