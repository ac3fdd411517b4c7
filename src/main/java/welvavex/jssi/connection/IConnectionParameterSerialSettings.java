/*
 * Serial settings add nothing beyond the communicator accessors they inherit.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterSerialSettings extends IConnectionParameterExternalSettings {

}
