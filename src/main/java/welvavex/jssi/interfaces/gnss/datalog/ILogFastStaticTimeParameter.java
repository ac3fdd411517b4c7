package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Three independent times, one per count in the method names.
 */
public interface ILogFastStaticTimeParameter extends ILogParameter {
	long getTime4SV();

	long getTime5SV();

	long getTime6SV();
}
