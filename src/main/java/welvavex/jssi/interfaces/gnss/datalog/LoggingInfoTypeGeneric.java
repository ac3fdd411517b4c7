package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Logging info type bound to the info interface it identifies.
 */
public class LoggingInfoTypeGeneric<TLogInfo extends ILogInfo> extends LoggingInfoType
{
	/**
	 * The type argument exists only at compile time; name is passed to LoggingInfoType.
	 */
	public LoggingInfoTypeGeneric(String name)
	{
		super(name);
	}
}
