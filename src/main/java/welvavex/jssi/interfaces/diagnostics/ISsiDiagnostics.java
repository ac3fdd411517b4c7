package welvavex.jssi.interfaces.diagnostics;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Diagnostics interface for accessing device specific diagnostics features for testing purpose.
 */
public interface ISsiDiagnostics extends ISsiInterface {
	
	/**
	 * Sends a proprietary device specific set command.
	 * 
	 * @param commandID The command identifier.
	 * @param parameter The command parameter bytes.
	 * @param parameterLength The length of the parameter.
	 */
	public void sendSetCommand(byte commandID, byte[] parameter, byte parameterLength);
	
	/**
	 * Sends a proprietary device specific get command.
	 * 
	 * @param commandID The command identifier.
	 * @param parameter The command parameter bytes.
	 * @param parameterLength The length of the parameter.
	 * @return The reply data.
	 */
	public byte[] sendGetCommand(final byte commandID, final byte[] parameter, final byte parameterLength);
	
	/**
	 * Registers a listener for raw messages.
	 * 
	 * @param messageListener The listener to be notified when a raw message is received. 
	 */
	public void addRawMessageListener(IRawMessageListener messageListener);
	
	/**
	 * Unregisters the raw message listener.
	 * 
	 * @param messageListener The listener to be removed.
	 */
	public void removeRawMessageListener(IRawMessageListener messageListener);
}
