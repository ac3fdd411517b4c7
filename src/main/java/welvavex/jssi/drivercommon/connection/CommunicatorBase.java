/*
 * Provides the shared plumbing for communicators. It holds the input and output streams that a
 * subclass installs once connected, and writes outgoing messages to the output stream. It also
 * keeps the current connection state and a list of listeners told of each change. Subclasses
 * replace connect and disconnect and report link changes through setConnectionState, which
 * notifies every registered listener synchronously on the caller's thread.
 */
package welvavex.jssi.drivercommon.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.connection.ITCPCommunicator;

public class CommunicatorBase implements ICommunicator, ITCPCommunicator {

    private InputStream _inputStream = null;
    private OutputStream _outputStream = null;
    private List<IConnectionStateChangedListener> connectionStateChangedListener = new ArrayList<>();
    /**
     * Kept protected so a subclass's reader can hand incoming bytes to the single registered
     * listener directly.
     */
    protected IMessageReceivedListener byteArrayReceivedListener;
    private ConnectionState _connectionState = ConnectionState.Disconnected;

    @Override
    public boolean cancelConnect() {
        // Cancelling an attempt is treated as a disconnect, so it dispatches to whatever
        // disconnect the subclass provides.
        return disconnect();
    }

    @Override
    public boolean connect() {
        // The base has no transport and reports failure until a subclass overrides this.
        return false;
    }

    @Override
    public boolean disconnect() {
        return false;
    }

    @Override
    public void pushMessage(byte[] message) {
        try {
            // When no output stream is set, as before connect or after disconnect, the message is
            // dropped silently. A write or flush failure is only printed, so callers get no error
            // back.
            OutputStream outputStream = getOutputStream();
            if (outputStream != null) {
                outputStream.write(message);
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMessageReceivedListener(IMessageReceivedListener messageReceivedListener) {
        this.byteArrayReceivedListener = messageReceivedListener;
    }

    @Override
    public void addConnectionStateChangedListener(IConnectionStateChangedListener listener) {
        connectionStateChangedListener.add(listener);
    }

    @Override
    public void removeConnectionStateChangedListener(IConnectionStateChangedListener listener) {
        connectionStateChangedListener.remove(listener);
    }

    protected void notifyConnectionStateChangedListeners(ConnectionStateChangedEvent event) {
        // Iterates over a copy, so a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (IConnectionStateChangedListener listener : new ArrayList<>(connectionStateChangedListener)) {
            listener.connectionStateChanged(event);
        }
    }

    @Override
    public ConnectionState getConnectionState() {
        return _connectionState;
    }

    protected void setConnectionState(ConnectionState connectionState) {
        // The event is sent on every call, even when the new state equals the old one.
        _connectionState = connectionState;
        notifyConnectionStateChangedListeners(new ConnectionStateChangedEvent(this, _connectionState));
    }

    protected void setInputStream(InputStream stream) {
        _inputStream = stream;
    }

    public InputStream getInputStream() {
        return _inputStream;
    }

    protected void setOutputStream(OutputStream stream) {
        _outputStream = stream;
    }

    public OutputStream getOutputStream() {
        return _outputStream;
    }

    @Override
    public void setIPAddress(String ipAddress) {

    }

    @Override
    public void setPort(int port) {

    }
}
