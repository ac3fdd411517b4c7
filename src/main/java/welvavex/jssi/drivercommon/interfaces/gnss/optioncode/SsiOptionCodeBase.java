/*
 * Base for option-code installation. beginInstallOptionCode builds a worker through reflection
 * from this instance, the caller's callback and the option code string, then calls the worker's
 * public no-argument start method. Any failure is unwrapped from its reflection wrapper and
 * rethrown unchecked, and subclasses supply the rest of ISsiOptionCode.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.optioncode;

import welvavex.jssi.drivercommon.interfaces.gnss.antenna.ReflectionLoader;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.optioncode.ISsiOptionCode;

/**
 * ISsiOptionCode base implementation. For detailed interface descriptions,
 * see {@link ISsiOptionCode}.
 */
public abstract class SsiOptionCodeBase implements ISsiOptionCode {


    /* (non-Javadoc)
     * @see ISsiOptionCode#beginInstallOptionCode(String, AsyncCallback<Void>)
     */
    @Override
    public void beginInstallOptionCode(final String optionCode,
            AsyncCallback<Void> asyncCallback) {
        try {
            // create the asynchronous worker
            Object delegate;
            try {
                delegate = ((Class) ReflectionLoader.lookup(72, 55, '\0'))
                        .getDeclaredConstructor(SsiOptionCodeBase.class, AsyncCallback.class, String.class)
                        .newInstance(new Object[]{this, asyncCallback, optionCode});
            } catch (Throwable e) {
                // An exception thrown inside the worker constructor arrives wrapped; rethrowing
                // its cause lets the caller see it directly, and a throwable with no cause is
                // rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start
            try {
                ((Class) ReflectionLoader.lookup(72, 55, '\0')).getMethod("start", (Class[]) null)
                        .invoke(delegate, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Passes checked throwables on without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see ISensorInterface#getInterfaceType()
     */
    @Override
    public SsiInterfaceType getInterfaceType() {
        // Every subclass reports SsiOptionCode.
        return SsiInterfaceType.SsiOptionCode;
    }

    /**
     * Rethrow any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at runtime, so the original throwable propagates
        // undeclared.
        throw (T) thrown;
    }

}
