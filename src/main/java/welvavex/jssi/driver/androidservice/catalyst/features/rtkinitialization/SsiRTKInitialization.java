/*
 * Resets RTK initialization by resolving a class at runtime through ClassLookup and calling its
 * no-argument methods "d" and then "K" on the held sensor, in that order. A failure in either call
 * is rethrown unchecked, with the exception that reflection wrapped unwrapped first, so reset
 * declares no checked exceptions.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.rtkinitialization;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.drivercommon.interfaces.gnss.rtkinitialization.SsiRTKInitializationBase;
import welvavex.jssi.interfaces.ISensor;

public class SsiRTKInitialization extends SsiRTKInitializationBase {

    /**
     * Receiver of both reflective calls in reset; set once by the constructor.
     */
    private final ISensor sensor;

    public SsiRTKInitialization(ISensor sensor) {
        this.sensor = sensor;
    }

    @Override
    public void reset() {
        try {
            // The sensor's implementation class is resolved at runtime and its methods are invoked by name.
            try {
                ((Class) ClassLookup.lookup(2875, '\0', 60)).getMethod("d", (Class[]) null).invoke(this.sensor, (Object[]) null);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the called method throws in an
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error. Errors with no cause, such as NoSuchMethodException from getMethod, are
                // thrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // "K" is reached only if "d" returned normally.
            try {
                ((Class) ClassLookup.lookup(2875, '\0', 60)).getMethod("K", (Class[]) null).invoke(this.sensor, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
