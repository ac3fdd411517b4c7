/*
 * Receives connection-state events from the application communicator and passes them on to one
 * proxy listener, translating the state through CommunicatorWrapper.stateMapping. Any exception
 * during translation or delivery is caught and handed to ReflectiveCaller with two strings from
 * decodeString, the second followed by the exception message when there is one.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;

final class StateChangeListener implements IConnectionStateChangedListener {
    private IConnectionStateChangedListenerProxy proxy;
    private StateListenerAdapter owner;
    private static int lastIndex;
    private static int nextIndex = 1;
    private static char keyA = 23745;
    private static char keyB = 40974;
    private static char keyC = 62804;
    private static char keyD = 43197;

    StateChangeListener(StateListenerAdapter owner, IConnectionStateChangedListenerProxy proxy) {
        this.owner = owner;
        this.proxy = proxy;
    }

    @Override // welvavex.jssi.connection.IConnectionStateChangedListener
    public final void connectionStateChanged(ConnectionStateChangedEvent sender) {
        try {
            this.proxy.onConnectionStateChanged((ConnectionStateProxy) CommunicatorWrapper.stateMapping.mapKeyToValue(sender.getConnectionState()));
        } catch (Exception ex) {
            ReflectiveCaller.invokeStaticOne(decodeString("").intern(), decodeString("").intern() + (ex.getMessage() == null ? "" : ex.getMessage()));
        }
    }

    /**
     * Takes the input two chars at a time and deciphers each pair with the four static keys. It
     * then treats the first output char as a length and returns that many chars after it, so the
     * input length must be even.
     */
    private static String decodeString(String data) {
        int i = (lastIndex + 109) % 128;
        nextIndex = i;
        char[] in = data.toCharArray();
        char[] out = new char[in.length];
        char[] temp = new char[2];
        int i2 = 0;
        while (true) {
            // This is equivalent to breaking once i2 reaches the input length.
            if ((i2 < in.length ? 'Z' : '.') != 'Z') {
                break;
            }
            boolean z = false;
            int i3 = (nextIndex + 3) % 128;
            lastIndex = i3;
            if (i3 % 2 != 0) {
                z = true;
            }
            temp[0] = in[i2];
            temp[1] = in[i2 + 1];
            // The keys go in as k1 = keyC, k2 = keyA, k3 = keyB and k4 = keyD, and swapping them
            // changes every result.
            CharDecipher.decipherChars(temp, keyC, keyA, keyB, keyD);
            out[i2] = temp[0];
            out[i2 + 1] = temp[1];
            i2 += 2;
        }
        char len = out[0];
        String rot = new String(out, 1, len);
        return rot;
    }
}
