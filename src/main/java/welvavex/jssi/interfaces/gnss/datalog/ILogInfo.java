package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogInfo {
	/**
	 * Returns the tag type; LoggingInfoTypeGeneric ties such tags to info interfaces.
	 */
	LoggingInfoType getLoggingInfoType();
}
