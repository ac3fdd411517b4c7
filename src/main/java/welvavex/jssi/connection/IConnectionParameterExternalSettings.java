package welvavex.jssi.connection;

/***
 * Defines the common interface of communicator based parameters.
 */
public interface IConnectionParameterExternalSettings extends IConnectionParameter {

	ICommunicator getCommunicator();

	void setCommunicator(ICommunicator communicator);
}
