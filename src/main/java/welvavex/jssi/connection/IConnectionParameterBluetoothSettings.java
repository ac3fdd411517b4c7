package welvavex.jssi.connection;

/***
 * Characterizes Bluetooth settings.
 */
public interface IConnectionParameterBluetoothSettings extends IConnectionParameterExternalSettings {

}
