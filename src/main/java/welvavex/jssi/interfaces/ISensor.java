package welvavex.jssi.interfaces;

import java.util.Collection;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionSettings;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionType;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.connection.IConnectionStateChangedListener;

/**
 * Represents generic sensor object.
 */
public interface ISensor extends ISsiInterfaceProvider
{
	/**
	 * Adds for sensor state notifications.
	 * @param connectionParameterStateChanged listener
	 */
	void addConnectionStateChangedListener(IConnectionStateChangedListener connectionParameterStateChanged);
	
	/**
	 * Sensor error notifications
	 * @param errorOccurred listener
	 */
	void addErrorOccurredListener(IErrorOccurredListener errorOccurred);

	/**
	 * Starts asynchronous cancel connection operation
	 * @param cancelConnectCallback callback for cancel connection command.
	 */
	void beginCancelConnect(AsyncCallback<Void> cancelConnectCallback);	

	/**
	 * Starts asynchronous connection operation with given connection settings
	 * @param connectionSettings connection settings
	 * @param connectCallback callback
	 */
	void beginConnect(ConnectionSettings connectionSettings, AsyncCallback<Void> connectCallback);

	/**
	 * Starts asynchronous disconnect operation
	 * @param disconnectCallback callback
	 */
	void beginDisconnect(AsyncCallback<Void> disconnectCallback);

	/**
	 * Starts asynchronous disconnect operation with mode
	 * @param mode disconnection mode
	 * @param disconnectCallback callback
	 */
	void beginDisconnect(DisconnectMode mode, AsyncCallback<Void> disconnectCallback);
	
	/**
	 * Cancel connection.
	 */
	void cancelConnect();
	
	/**
	 * Connect to sensor with given connection settings
	 * @param connectionSettings connection settings
	 */
	void connect(ConnectionSettings connectionSettings);
	
	/**
	 * Creates connection parameter
	 * @param type connection parameter type
	 * @return connection parameter instance
	 */
	IConnectionParameter createConnectionParameter(ConnectionParameterType type);

	/**
	 * Disconnect from sensor
	 */
	void disconnect();

	/**
	 * Disconnect from sensor with given disconnect mode
	 * @param mode disconnect mode
	 */
	void disconnect(DisconnectMode mode);

	/**
	 * Gets current connection settings.
	 * @return current connection settings
	 */
	ConnectionSettings getConnectionSettings();

	/**
	 * Gets current connection state.
	 * @return connection state
	 */
	ConnectionState getConnectionState();
	
	/**
	 * Checks if connection type and connection parameter type supported in combination
	 * @param connectionType connection type
	 * @param type connection parameter type
	 * @return true if supported, false otherwise.
	 */
	boolean isConnectionParameterTypeSupported(ConnectionType connectionType, ConnectionParameterType type);
	
	/**
	 * Check if connection type is supported.
	 * @param type connection type
	 * @return true if supported, false otherwise.
	 */
	boolean isConnectionTypeSupported(ConnectionType type);

	/**
	 * Checks if given disconnect mode is supported by current sensor
	 * @param disconnectMode disconnect mode
	 * @return true if supported, false otherwise.
	 */
	boolean isSupported(DisconnectMode disconnectMode);

	/**
	 * Supported connection parameter types for specified connection type
	 * @param connectionType connection type
	 * @return list of connection parameters types.
	 */
	Collection<ConnectionParameterType> listSupportedConnectionParameterTypes(ConnectionType connectionType);

	/**
	 * Lists supported connection types.
	 * @return connection list types.
	 */
	Collection<ConnectionType> listSupportedConnectionTypes();

	/**
	 * Lists supported disconnect modes.
	 * @return collection of supported disconnect modes.
	 */
	Collection<DisconnectMode> listSupportedDisconnectModes();
	
	/**
	 * Removes sensor state notification.
	 * @param connectionParameterStateChanged listener
	 */
	void removeConnectionStateChangedListener(IConnectionStateChangedListener connectionParameterStateChanged);

	/**
	 * Sensor error notifications
	 * @param errorOccurred listener
	 */	
	void removeErrorOccurredListener(IErrorOccurredListener errorOccurred);

}
