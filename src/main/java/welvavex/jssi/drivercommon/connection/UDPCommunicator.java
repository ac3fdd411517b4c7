/*
 * Receives UDP datagrams on a local port in a background thread and passes each one to the
 * byteArrayReceivedListener inherited from CommunicatorBase. connect() binds a socket to the
 * configured port and starts the dataListener thread. disconnect() sets the cancel flag, closes
 * the socket and waits for that thread. The socket, buffer and cancel flag are shared between the
 * caller's thread and the listener thread. Set the port through the constructor or setPort before
 * connect. The bind uses only the port, and tcpIpAddress is used only in a log message.
 */
package welvavex.jssi.drivercommon.connection;

import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import welvavex.jssi.internal.CharScrambler;
import welvavex.jssi.internal.Log;

public class UDPCommunicator extends CommunicatorBase {
    private DatagramSocket socket = null;
    private String tcpIpAddress;
    private int tcpIpPort;
    /**
     * The same 65535-byte array (the largest UDP datagram size) is reused for every receive, so
     * data handed to the listener is only valid until the next datagram overwrites it.
     */
    byte  buffer[];
    private Thread tcpListenerThread = null;
    /**
     * Volatile so the listener thread sees the cancel set by disconnect(). It starts true, so no
     * loop runs until connect() clears it.
     */
    private volatile boolean tcpListenerThreadCanceled = true;

    public UDPCommunicator(String tcpIpAddress, int tcpIpPort) {
        this.tcpIpAddress = tcpIpAddress;
        this.tcpIpPort = tcpIpPort;
        buffer = new byte[65535];
    }
    public UDPCommunicator() {
        buffer = new byte[65535];
    }

    @Override
    public void setIPAddress(String tcpIpAddress){
        this.tcpIpAddress = tcpIpAddress;
    }

    @Override
    public void setPort(int tcpIpPort) { this.tcpIpPort = tcpIpPort; }

    @Override
    public boolean connect() {
        Log.v(decrypt('\u6ab2', 1500940758, "", "", "").intern(), decrypt('\0', -679737234, "", "", "").intern());
        // A second connect() while a socket exists does nothing and returns false.
        if (socket == null)
        {
            try {
                Log.v(decrypt('\u6ab2', 1500940758, "", "", "").intern(), String.format(decrypt('\0', 0, "", "", "").intern(), tcpIpAddress, Integer.valueOf(tcpIpPort)));
                // The socket is created unbound so that setReuseAddress takes effect, because that
                // option must be set before bind.
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
                // A 300 ms receive timeout makes the listener loop wake up regularly and recheck
                // the cancel flag, even when no datagrams arrive.
                socket.setSoTimeout(300);
                // Binds the wildcard address on tcpIpPort. A port of 0 lets the system choose a
                // free port.
                socket.bind(new InetSocketAddress(tcpIpPort));
                Log.v(decrypt('\u4e53', 1287283604, "", "", "").intern(), decrypt('\uadb4', 0, "", "", "").intern() + socket.getInetAddress());
            } catch (Exception e) {
                e.printStackTrace();
                // On any setup failure the half-built socket is closed and cleared, so a later
                // connect() starts from scratch.
                if (socket != null) socket.close();
                socket = null;
                return false;
            }
            try {
                if (socket != null) {
                    tcpListenerThreadCanceled = true;
                    tcpListenerThread = new Thread(dataListener);
                    // The flag is cleared only after the Thread object exists and before start(),
                    // so the new thread enters its loop.
                    tcpListenerThreadCanceled = false;
                    tcpListenerThread.start();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // Reverses the obfuscation applied to string literals.
    private static String decrypt(char key, int seed, String modifier, String salt, String text) {
        char[] modifierArray = (modifier != null) ? modifier.toCharArray() : null;
        char[] saltArray = (salt != null) ? salt.toCharArray() : null;
        char[] textArray = (text != null) ? text.toCharArray() : null;
        char[] tableCopy = saltArray.clone();
        char[] seedCopy = modifierArray.clone();
        tableCopy[0] ^= key;
        seedCopy[2] += (char) seed;

        int len = textArray.length;
        char[] result = new char[len];

        for (int i = 0; i < len; i++) {
            CharScrambler.scramble(tableCopy, seedCopy, i);

            // Each output char is the input char XORed with one of four table slots, chosen by (i
            // + 3) % 4 after the scramble step, and with the static keys. The long result is
            // narrowed to its low 16 bits by the char cast.
            result[i] = (char) (textArray[i] ^ tableCopy[(i + 3) % 4] ^ longKey ^ xorKey ^ xorChar);
        }
        return new String(result);
    }

    @Override
    public boolean disconnect() {
        Log.i(decrypt('\u6ab2', 1500940758, "", "", "").intern(), decrypt('\0', 0, "", "", "").intern());
        if (socket != null) {
            // The flag is set before the socket is closed. Closing also makes a blocked receive
            // throw, which ends the loop through the generic catch.
            tcpListenerThreadCanceled = true;
            try {
                socket.close();
                socket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Waits at most 3000 ms and returns true even if the thread is still running when
                // the wait ends.
                tcpListenerThread.join(3000L);
                tcpListenerThread = null;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    @Override
    public void finalize() {
        Log.d(decrypt('\0', 1074083838, "", "", "").intern(), decrypt('\u95ba', 0, "", "", "").intern());
    }

    private Runnable dataListener = new Runnable() {
        private static char[] decodeTable;
        private static boolean decodeFromBytes;
        private static boolean decodeFromChars;
        private static int decodeOffset;

        static {
            initDecoder();
        }

        @Override
        public void run() {
            Log.v(decode(null, null, "", 127).intern(), decode(null, null, "", 127).intern());
            DatagramPacket packet;
            boolean firstPass = true;
            while (!tcpListenerThreadCanceled) {
                if (firstPass) {
                    Log.v(decode(null, null, "", 127).intern(), decode(null, null, "", 127).intern());
                    firstPass = false;
                }
                // Thread.interrupted() also clears the interrupt status before the loop exits.
                if (Thread.interrupted()) {
                    Log.v(decode(null, null, "", 127).intern(), decode(null, null, "", 127).intern());
                    break;
                }
                try {
                    packet = new DatagramPacket(buffer, buffer.length);
                    if (socket.isClosed())
                        break;
                    socket.receive(packet);
                } catch (java.net.SocketTimeoutException e) {
                    e.printStackTrace();
                    continue;
                } catch(Exception e){
                    e.printStackTrace();
                    break;
                }

                try {
                    // The listener gets the shared buffer plus the datagram length. Its exceptions
                    // are caught so that one failing callback does not stop reception.
                    if (byteArrayReceivedListener != null)
                        byteArrayReceivedListener.onMessageReceived(buffer, packet.getLength());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.v(decode(null, null, "", 127).intern(), decode(null, null, "", 127).intern());
        }

        // Decodes an obfuscated literal by reverse table lookup.
        private static String decode(String chars, int[] codes, String bytes, int shift) {
            byte[] byteArray = null;
            if (bytes != null) {
                try {
                    byteArray = bytes.getBytes("");
                } catch (UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            char[] charArray = chars != null ? chars.toCharArray() : null;
            char[] table = decodeTable;
            int offset = decodeOffset;
            // The source is chosen in order: bytes if decodeFromBytes is set, else chars if
            // decodeFromChars is set, else codes. Each loop walks its input from the end, looks
            // the value up in the table after applying shift, and subtracts decodeOffset.
            if (decodeFromBytes) {
                int length = byteArray.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[byteArray[length - 1 - i] + shift] - offset);
                }
                return new String(result);
            }
            if (decodeFromChars) {
                int length = charArray.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[charArray[length - 1 - i] - shift] - offset);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        }

        static void initDecoder() {
            decodeTable = new char[]{};
            decodeFromBytes = true;
            decodeFromChars = true;
            decodeOffset = 175;
        }
    };

    static {
        initStatics();
    }

    /**
     * Runs during class initialization and sets the keys that every decrypt call mixes into each
     * character.
     */
    static void initStatics()
    {
        xorChar = '\0';
        xorKey = 0;
        longKey = 2591828082953467557L;
    }

    static int xorKey;
    static char xorChar;
    static long longKey;
}
