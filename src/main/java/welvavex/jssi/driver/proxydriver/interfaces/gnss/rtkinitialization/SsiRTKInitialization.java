package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtkinitialization;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.ResourceLoader;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTKInitializationProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.rtkinitialization.ISsiRTKInitialization;

public class SsiRTKInitialization extends SsiInterfaceBase<ISsiRTKInitializationProxy> implements ISsiRTKInitialization {

    /**
     * Create a new SsiRTKInitialization instance.
     *
     * @param sensor The sensor to which this interface provides access.
     */
    public SsiRTKInitialization(ISensor sensor)
    {
        super(sensor);
    }

    /**
     * Initiate an RTK reset. The asynchronous operation class is loaded at
     * runtime, created with the given callback and started.
     */
    @Override
    public void beginReset(AsyncCallback<Void> callback)
    {
        try
        {
            Object aSync;
            try
            {
                aSync = ((Class)ResourceLoader.invokeEngine(88,
                                                      '\u41e8',
                                                      242))
                        .getDeclaredConstructor(SsiRTKInitialization.class, AsyncCallback.class, Void.class)
                        .newInstance(this, callback, null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (null != cause)
                {
                    throw cause;
                }
                throw e;
            }
            try
            {
                ((Class)ResourceLoader.invokeEngine(88, '\u41e8', 242)).getMethod("start", (Class[]) null).invoke(aSync, (Object[]) null);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (null != cause)
                {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Resets by calling the reset method on the proxy.
     */
    @Override
    public void reset()
    {
        proxy.reset();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
