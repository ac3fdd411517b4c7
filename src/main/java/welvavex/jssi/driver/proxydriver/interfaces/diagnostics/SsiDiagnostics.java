/*
 * Implements the diagnostics interface over an ISsiDiagnosticsProxy. Raw set and get commands go
 * to the proxy with their byte arguments widened to short. Raw-message listeners are kept in a
 * ListenerRegistry that is built reflectively during construction and given this object. Both
 * listener methods depend on that registry.
 */
package welvavex.jssi.driver.proxydriver.interfaces.diagnostics;

import java.lang.reflect.Constructor;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.wrapped.IRawMessageListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiDiagnosticsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.diagnostics.IRawMessageListener;
import welvavex.jssi.interfaces.diagnostics.ISsiDiagnostics;

public class SsiDiagnostics extends SsiInterfaceBase<ISsiDiagnosticsProxy> implements ISsiDiagnostics {

    private ListenerRegistry<IRawMessageListener, IRawMessageListenerProxy> rawMessageListeners;
    private static final int SSIDiagnosticsPayloadIndex = 2494;
    private static final int SsiDiagnosticsPayloadKeyLength = 71;

    /**
     * Both this method and getInterfaceProxy return the same proxy held by the given object, so a
     * null argument throws NullPointerException.
     */
    public static ISsiInterfaceProxy getSensorProxy(SsiDiagnostics interfaceObj) {
        return interfaceObj.proxy;
    }

    public static ISsiInterfaceProxy getInterfaceProxy(SsiDiagnostics interfaceObj) {
        return interfaceObj.proxy;
    }

    public SsiDiagnostics(ISensor sensor) {
        super(sensor);
        try {
            // The listener registry class is resolved at runtime and built reflectively.
            try {
                final Class<?> listenerRegistryClass = (Class<?>) PayloadLoader.callInstance('\0', SSIDiagnosticsPayloadIndex, SsiDiagnosticsPayloadKeyLength);
                final Constructor<?> listenerRegistryConstructor = listenerRegistryClass.getDeclaredConstructor(new Class[]{SsiDiagnostics.class});
                @SuppressWarnings("unchecked")
                final ListenerRegistry<IRawMessageListener, IRawMessageListenerProxy> listener = (ListenerRegistry<IRawMessageListener, IRawMessageListenerProxy>) listenerRegistryConstructor.newInstance(new Object[]{this});
                rawMessageListeners = listener;
            } catch (Throwable t) {
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow never returns. The throw here only ends the path for the compiler, and
            // checked exceptions leave the constructor undeclared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void addRawMessageListener(IRawMessageListener listener) {
        rawMessageListeners.addListener(listener);
    }

    @Override
    public void removeRawMessageListener(IRawMessageListener listener) {
        rawMessageListeners.removeListener(listener);
    }

    @Override
    public void sendSetCommand(byte function, byte[] data, byte length) {
        // Casting byte to short sign-extends, so a function code of (byte)0xFF reaches the proxy
        // as -1, not 255.
        proxy.sendSetCommand((short)function, data, (short)length);
    }

    @Override
    public byte[] sendGetCommand(byte function, byte[] data, byte length) {
        // The reply is read into a fixed 1024-byte buffer and then trimmed. If the proxy reports
        // 12 bytes, a 12-byte copy of reply[0..11] is returned, and a count of zero or less gives
        // null rather than an empty array.
        byte[] reply = new byte[1024];
        long bytesRead = proxy.sendGetCommand((short)function, data, (short)length, reply);
        if (bytesRead > 0) {
            byte[] ret = new byte[(int)bytesRead];
            System.arraycopy(reply, 0, ret, 0, (int)bytesRead);
            return ret;
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
