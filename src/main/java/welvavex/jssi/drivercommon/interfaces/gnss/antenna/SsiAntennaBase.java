/*
 * Abstract base for the antenna interface. It reports its interface type, answers support checks
 * from the subclass's list of antenna types, and runs the get-antenna and set-antenna requests
 * asynchronously. Each begin method builds an operation object from a class resolved at runtime,
 * passing itself, the callback, a null placeholder and the request value. It then calls that
 * object's no-argument start method. A failure in either step is unwrapped to its cause and
 * rethrown without being declared.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.antenna;

import welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets.ReflectiveBootstrap;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.antenna.AntennaType;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.IAntennaExternal;
import welvavex.jssi.interfaces.gnss.antenna.ISsiAntenna;

public abstract class SsiAntennaBase implements ISsiAntenna {

    @Override
    public SsiInterfaceType getInterfaceType() {
        return SsiInterfaceType.SsiAntenna;
    }

    @Override
    public boolean isSupported(AntennaType antennaType) {
        // Uses contains, so it depends on AntennaType equality and on listSupportedAntennaTypes
        // returning a non-null list; a null list would throw NullPointerException here.
        return listSupportedAntennaTypes().contains(antennaType);
    }

    @Override
    public void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> callback) {
        try {
            // The operation class is resolved at runtime, constructed and started
            Object operation;
            try {
                // The slots follow the constructor's parameter order: this, callback, the Void
                // slot, then the antenna type. A Void parameter can only ever hold null.
                Object[] args = new Object[4];
                args[3] = antennaType;
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                operation = ((Class) ReflectiveBootstrap.loadClass('\0', 66, 0))
                        .getDeclaredConstructor(SsiAntennaBase.class, AsyncCallback.class, Void.class,
                        AntennaType.class).newInstance(args);
            } catch (Throwable ex) {
                // When a constructor throws, reflection wraps that exception, so rethrowing the
                // cause surfaces the original failure. A lookup failure that has no cause is
                // rethrown as it is.
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            // The same class is looked up again to find start; the null arguments mean start takes
            // no parameters and is called with none.
            try {
                ((Class) ReflectiveBootstrap.loadClass('\0', 66, 0)).getMethod("start", null).invoke(operation, null);
                return;
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables both pass through, so callers can receive a checked
            // exception this method does not declare.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void beginSetAntenna(IAntennaExternal antenna, AsyncCallback<Void> callback) {
        try {
            // The operation class is resolved at runtime, constructed and started
            Object operation;
            try {
                // Same argument layout as beginGetAntenna, with the external antenna in the last
                // slot and a different resolved operation class.
                Object[] args = new Object[4];
                args[3] = antenna;
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                operation = ((Class) ReflectionLoader.loadClass(66, 621, '\ud67b'))
                        .getDeclaredConstructor(SsiAntennaBase.class, AsyncCallback.class, Void.class,
                        IAntennaExternal.class).newInstance(args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            try {
                ((Class) ReflectionLoader.loadClass(66, 621, '\ud67b')).getMethod("start", null).invoke(operation, null);
                return;
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown propagates unchanged. The RuntimeException
        // return type only lets callers write throw; the method never returns normally.
        throw (T) thrown;
    }
}
