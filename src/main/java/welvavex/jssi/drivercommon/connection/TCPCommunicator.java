/*
 * Connects to a remote host over a TCP socket and runs a background thread that reads incoming
 * bytes and forwards them to the message-received listener. connect resolves the address and port
 * given through the constructor or setters, opens the socket, installs its streams in the base
 * class and starts a new reader thread. disconnect raises the cancel flag, shuts down and closes
 * the socket, clears the streams and waits briefly for the thread to end. The volatile cancel flag
 * lets the reader tell a requested disconnect from a lost link, which it reports as LinkDown.
 */
package welvavex.jssi.drivercommon.connection;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.internal.CharDecipher;
import welvavex.jssi.internal.ReflectiveCaller;

/**
 * TCP Communicator
 */

public class TCPCommunicator extends CommunicatorBase {

    private String _tcpIpAddress;
    private int _tcpIpPort;
    private Socket _socket = null;

    /**
     * Thread to read data from input stream
     */
    private Runnable _dataListener = new Runnable() {
        private static char thirdKey;
        private static char secondKey;
        private static char fourthKey;
        private static char firstKey;

        static {
            initKeys();
        }

        @Override
        public void run() {
            ReflectiveCaller.invokeStaticTwo(decipherString("").intern(),
                    decipherString("").intern());
            // One buffer is reused for every read. The listener gets the same array each time,
            // with only the first bytesRead bytes valid, and must copy them before returning.
            byte[] buffer = new byte[1024];
            boolean isFirstReadAfterConnect = true;
            // Runs until disconnect sets the cancel flag, the thread is interrupted, the stream is
            // gone, the peer closes, or a non-timeout error occurs.
            while (!_tcpListenerThreadCanceled) {
                if (isFirstReadAfterConnect) {
                    ReflectiveCaller.invokeStaticTwo(decipherString("").intern(),
                            decipherString("").intern());
                    isFirstReadAfterConnect = false;
                }
                if (Thread.interrupted()) {
                    ReflectiveCaller.invokeStaticTwo(decipherString("").intern(),
                            decipherString("").intern());
                    break;
                }
                try {
                    if (!_socket.isConnected() || getInputStream() == null) {
                        break;
                    } else {
                        // The read blocks for at most the 15000 ms socket timeout set in connect.
                        // A timeout is caught below and the loop runs again, which is how the
                        // cancel flag gets rechecked while the line is idle.
                        int bytesRead = getInputStream().read(buffer);
                        // A result of -1 means the peer closed its side. LinkDown is reported only
                        // if this was not a requested disconnect.
                        if (-1 == bytesRead) {
                            ReflectiveCaller.invokeStaticTwo(decipherString("").intern(),
                                    decipherString("").intern());
                            if (!_tcpListenerThreadCanceled) {
                                setConnectionState(ConnectionState.LinkDown);
                            }
                            break;
                        }
                        if (byteArrayReceivedListener != null) {
                            try {
                                byteArrayReceivedListener.onMessageReceived(buffer, bytesRead);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    // Closing the socket in disconnect makes a blocked read throw here. Because
                    // the flag is already set in that case, the loop ends without reporting
                    // LinkDown.
                    if (!_tcpListenerThreadCanceled) {
                        e.printStackTrace();
                        setConnectionState(ConnectionState.LinkDown);
                    }
                    break;
                }
            }
            ReflectiveCaller.invokeStaticTwo(decipherString("").intern(),
                    decipherString("").intern());
        }

        // Deciphers the string two characters at a time; the first result character holds the length
        private static String decipherString(String s) {
            char[] chars = s.toCharArray();
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                int next = i + 1;
                pair[1] = chars[next];
                CharDecipher.decipherChars(pair, firstKey, secondKey, thirdKey, fourthKey);
                decoded[i] = pair[0];
                decoded[next] = pair[1];
            }
            char length = decoded[0];
            return new String(decoded, 1, length);
        }

        static void initKeys() {
            secondKey = '\u063c';
            thirdKey = '\u503f';
            firstKey = '\uc647';
            fourthKey = '\ua9cb';
        }
    };

    private Thread _tcpListenerThread = null;
    /**
     * Starts true so no reader counts as active. connect and disconnect write it and the reader
     * thread reads it, hence volatile.
     */
    private volatile boolean _tcpListenerThreadCanceled = true;

    /**
     * Constructor
     */
    public TCPCommunicator() {
    }

    /**
     * Constructor
     *
     * @param tcpIpAddress ipaddress of remote station
     * @param tcpIpPort    port of connection
     */
    public TCPCommunicator(String tcpIpAddress, int tcpIpPort) {
        _tcpIpAddress = tcpIpAddress;
        _tcpIpPort = tcpIpPort;
    }

    @Override
    public void setIPAddress(String ipAddress) {
        _tcpIpAddress = ipAddress;
    }

    @Override
    public void setPort(int port) {
        _tcpIpPort = port;
    }

    @Override
    public boolean connect() {
        ReflectiveCaller.invokeStaticTwo(decodeString("").intern(),
                decodeString("").intern());
        try {
            ReflectiveCaller.invokeStaticTwo(decodeString("").intern(),
                    String.format(decodeString("").intern(), _tcpIpAddress, _tcpIpPort));
            _socket = new Socket();
            // Name resolution or the connection attempt can fail with an exception, which makes
            // connect return false. The attempt is abandoned after 60000 ms.
            _socket.connect(new InetSocketAddress(InetAddress.getByName(_tcpIpAddress), _tcpIpPort), 60000);
            ReflectiveCaller.invokeStaticTwo(decodeString("").intern(),
                    decodeString("").intern() + _socket.getInetAddress());
            if (_socket.isConnected()) {
                setInputStream(_socket.getInputStream());
                setOutputStream(_socket.getOutputStream());
                _socket.setSoTimeout(15000);
                _socket.setKeepAlive(true);

                _tcpListenerThreadCanceled = true;
                // A new thread is created on every connect, but it runs the same Runnable
                // instance. The flag is cleared just before start so the fresh loop does not exit
                // at once.
                _tcpListenerThread = new Thread(_dataListener);
                _tcpListenerThreadCanceled = false;
                _tcpListenerThread.start();
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean disconnect() {
        ReflectiveCaller.invokeStaticThree(decodeString("").intern(),
                decodeString("").intern());
        boolean result = true;

        // Set before closing so the reader treats the resulting exception or end of stream as
        // intended and does not report LinkDown.
        _tcpListenerThreadCanceled = true;
        // close the socket
        try {
            // If connect never opened a socket, the NullPointerException here is caught and
            // printed, and the null check below skips the close.
            _socket.shutdownInput();
            _socket.shutdownOutput();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (_socket != null) {
            try {
                _socket.close();
                _socket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With the streams cleared, pushMessage becomes a no-op and the reader loop breaks on its
        // next pass.
        setInputStream(null);
        setOutputStream(null);

        // cancel the tcp listener thread
        try {
            // Waits up to 3000 ms. If the thread is still running then, join returns without error
            // and the result stays true. The result becomes false only when join throws, for
            // example when no thread was ever started.
            _tcpListenerThread.join(3000);
            _tcpListenerThread = null;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public void finalize() {
        ReflectiveCaller.invokeStaticOne(decodeString("").intern(),
                decodeString("").intern());
    }

    private static long xorKey;

    // XOR-decodes the string; the first character is the seed
    private static String decodeString(String s) {
        char[] chars = s.toCharArray();
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (chars[i] ^ i * seed ^ xorKey);
        }
        return new String(decoded);
    }

    static void initStatics() {
        xorKey = -3611982420776418516L;
    }

    static {
        initStatics();
    }

}
