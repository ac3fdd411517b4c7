/*
 * Callback receiving a raw message bytes array together with a global error code.
 */
package welvavex.jssi.connection;

public interface IMessageReceivedListener {
	void onMessageReceived(byte[] message, int globalErrorCode);
}
