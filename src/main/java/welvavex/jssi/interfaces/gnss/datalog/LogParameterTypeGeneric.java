package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Log parameter type bound to the parameter interface it identifies.
 */
public class LogParameterTypeGeneric<TLogParameter extends ILogParameter> extends LogParameterType
{
	/**
	 * The type argument exists only at compile time; name goes to LogParameterType.
	 */
	public LogParameterTypeGeneric(String name)
	{
		super(name);
	}
}
