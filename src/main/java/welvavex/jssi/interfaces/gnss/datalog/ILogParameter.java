package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogParameter {
	/**
	 * LogParameterTypeGeneric subclasses this tag type, binding it to a parameter interface.
	 */
	LogParameterType getLogParameterType();
}
