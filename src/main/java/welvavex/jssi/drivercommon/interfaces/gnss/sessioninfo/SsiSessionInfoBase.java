/*
 * Provides a session-info base bound to a sensor through SsiInterfaceBase. Its two begin* methods
 * create a request from a class returned by SatelliteReflectionLoader.fetchSymbol, passing this
 * object, the callback and a payload, then reflectively call start. Failures are unwrapped one
 * level and rethrown unchecked.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.sessioninfo;

import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSessionInfoProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteReflectionLoader;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.interfaces.gnss.sessioninfo.ISsiSessionInfo;

public abstract class SsiSessionInfoBase extends SsiInterfaceBase<ISsiSessionInfoProxy> implements ISsiSessionInfo
{
    protected SsiSessionInfoBase(ISensor sensor) {

        // Subclasses must supply the sensor; this constructor only forwards it to
        // SsiInterfaceBase.
        super(sensor);
    }

    @Override
    public void beginDeleteSession(ILogSessionName session, AsyncCallback<Void> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                // The session to delete is the third constructor argument, matching the
                // ILogSessionName parameter. A null session is passed on with no check here.
                args[2] = session;
                args[1] = asyncCallback;
                args[0] = this;
                request = ((Class<?>)SatelliteReflectionLoader.fetchSymbol('\0', 349, 74))
                        .getDeclaredConstructor(SsiSessionInfoBase.class, AsyncCallback.class, ILogSessionName.class)
                        .newInstance(args);
            }
            // Unwrap reflection exceptions and rethrow the root cause.
            catch (Throwable e) {
                Throwable c = e.getCause();
                if (c != null)
                    throw c;
                throw e;
            }
            // start is looked up on the class resolved with the same fetchSymbol arguments as the
            // constructor, so the request matches the class being invoked.
            try {
                ((Class<?>)SatelliteReflectionLoader.fetchSymbol('\0', 349, 74)).getMethod("start", null).invoke(request, null);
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
            // rethrow never returns normally. The throw keyword here only marks the end of the
            // path for the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public void beginReadSessionList(AsyncCallback<Collection<LogInfoContainer>> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                // Reading takes no input, so the Void slot gets null. The session collection is
                // the callback's result type instead.
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                request = ((Class<?>)SatelliteReflectionLoader.fetchSymbol('\u805e', 275, 74))
                        .getDeclaredConstructor(SsiSessionInfoBase.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            }
            // Unwrap reflection exceptions and rethrow the root cause.
            catch (Throwable e) {
                Throwable c = e.getCause();
                if (c != null)
                    throw c;
                throw e;
            }
            try {
                ((Class<?>)SatelliteReflectionLoader.fetchSymbol('\u805e', 275, 74)).getMethod("start", null).invoke(request, null);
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
        // The unchecked cast lets a checked throwable leave without being declared.
        throw (T) thrown;
    }
}
