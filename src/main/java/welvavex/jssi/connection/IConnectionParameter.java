package welvavex.jssi.connection;

/***
 * Characterizes a connection parameter.
 */
public interface IConnectionParameter {

	ConnectionParameterType getConnectionParameterType();
}
