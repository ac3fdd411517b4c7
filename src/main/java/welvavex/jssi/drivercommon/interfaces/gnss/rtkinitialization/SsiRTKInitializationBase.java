/*
 * Starts an asynchronous reset for the RTK-initialization interface. beginReset builds a request
 * from a class returned by ReflectiveBridgeLoader.dispatch, passing this object and the callback,
 * then reflectively calls the request's start method. Failures are unwrapped one level and
 * rethrown unchecked.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtkinitialization;

import welvavex.jssi.drivercommon.interfaces.gnss.rtk.ReflectiveBridgeLoader;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtkinitialization.ISsiRTKInitialization;

public abstract class SsiRTKInitializationBase implements ISsiRTKInitialization
{
    @Override
    public SsiInterfaceType getInterfaceType() {

        return SsiInterfaceType.SsiRTKInitialization;
    }

    @Override
    public void beginReset(AsyncCallback<Void> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                // The third constructor parameter is typed Void, so null is the only value it can
                // take. The slots follow the parameter order: owner, callback, payload.
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                request = ((Class<?>)ReflectiveBridgeLoader.dispatch(432, '\u6002', 86))
                        .getDeclaredConstructor(SsiRTKInitializationBase.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            }
            // Unwrap reflection exceptions and rethrow the root cause.
            catch (Throwable e) {
                Throwable c = e.getCause();
                // Only one level of cause is removed, and this applies to any throwable that has a
                // cause, not just reflection wrappers.
                if (c != null)
                    throw c;
                throw e;
            }
            try {
                ((Class<?>)ReflectiveBridgeLoader.dispatch(432, '\u6002', 86)).getMethod("start", null).invoke(request, null);
                return;
            }
            catch (Throwable e) {
                Throwable c = e.getCause();
                if (c != null)
                    throw c;
                throw e;
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast to the inferred type parameter lets a checked throwable leave methods
        // that never declare it.
        throw (T) thrown;
    }
}
