/*
 * Implements ISsiIdleAngles on top of the proxy held by the base class. The synchronous getter and
 * the streaming start and stop calls go straight to that proxy. Each begin method builds a task
 * object from a class obtained at runtime, passing this instance, the callback and a null Void,
 * then invokes the task's start method, so any outcome reaches the caller only through the
 * callback. Listener add and remove calls go through a registry that the constructor builds
 * reflectively and are serialized by locking on it. Reflection failures are unwrapped to their
 * cause and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.power.PowerDriverLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IIdleAnglesChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiIdleAnglesProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.IIdleAnglesChangedListener;
import welvavex.jssi.interfaces.totalstation.ISsiIdleAngles;

public class SsiIdleAngles extends SsiInterfaceBase<ISsiIdleAnglesProxy> implements ISsiIdleAngles {
    /**
     * Set once in the constructor, and it doubles as the lock for add and remove. If building it
     * fails the constructor throws, so every constructed instance has a registry.
     */
    private ListenerRegistry<IIdleAnglesChangedListener, IIdleAnglesChangedListenerProxy> idleAnglesListeners;

    /**
     * Returns the base-class proxy of the given instance, the same value getInterfaceProxy
     * returns. A null argument throws NullPointerException.
     */
    public static ISsiInterfaceProxy getProxy(SsiIdleAngles object) {
        return object.proxy;
    }

    public static ISsiInterfaceProxy getInterfaceProxy(SsiIdleAngles object) {
        return object.proxy;
    }

    public SsiIdleAngles(ISensor parent) {
        super(parent);
        try {
            ListenerRegistry registry;
            try {
                // The registry class is resolved at runtime and built reflectively.
                Object[] args = {this};
                registry = (ListenerRegistry) ((Class) PowerDriverLoader.invokeSlot(0, '\0', 71))
                        .getDeclaredConstructor(SsiIdleAngles.class).newInstance(args);
            } catch (Throwable e) {
                // A reflective constructor call wraps the constructor's own exception in an
                // InvocationTargetException, and throwing its cause surfaces the real failure.
                // Lookup failures such as a missing constructor usually carry no cause and are
                // thrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.idleAnglesListeners = registry;
        } catch (Throwable thrown) {
            // Lets any Throwable, checked or not, leave the constructor without a throws clause.
            // The leading throw satisfies the compiler, because rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    @Override
    public void addIdleAnglesChangedListener(IIdleAnglesChangedListener listener) {
        // Locking on the registry makes concurrent add and remove calls on one instance run one at
        // a time. Another thread holding the same registry lock would block them.
        synchronized (this.idleAnglesListeners) {
            this.idleAnglesListeners.addListener(listener);
        }
    }

    @Override
    public void removeIdleAnglesChangedListener(IIdleAnglesChangedListener listener) {
        synchronized (this.idleAnglesListeners) {
            this.idleAnglesListeners.removeListener(listener);
        }
    }

    @Override
    public SphericalAngles getIdleAngles() {
        // Blocks on the proxy call and returns a new SphericalAngles built from the proxy's
        // horizontal and vertical angles. A null proxy result would throw NullPointerException
        // here.
        SphericalAnglesProxy result = this.proxy.getIdleAngles();
        return new SphericalAngles(result.getHorizontalAngle(), result.getVerticalAngle());
    }

    @Override
    public void beginGetIdleAngles(AsyncCallback<SphericalAngles> callback) {
        try {
            Object task;
            try {
                // The asynchronous task class is resolved at runtime, built and then started.
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                // The slots are filled in the order of the constructor parameters looked up below:
                // this instance, the callback, then null for the Void parameter.
                args[0] = this;
                task = ((Class) PayloadLoader2.instantiateSlot(71, '\0', 627))
                        .getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) PayloadLoader2.instantiateSlot(71, '\0', 627)).getMethod("start", null).invoke(task, null);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void startStreamingIdleAngles() {
        this.proxy.startStreamingIdleAngles();
    }

    @Override
    public void beginStartStreamingIdleAngles(AsyncCallback<Void> callback) {
        try {
            Object task;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                // Follows the same build-then-start sequence as beginGetIdleAngles but with a
                // different class lookup, and the callback is typed AsyncCallback<Void>.
                task = ((Class) PayloadLoader2.instantiateSlot(71, '\u31af', 556))
                        .getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) PayloadLoader2.instantiateSlot(71, '\u31af', 556)).getMethod("start", null).invoke(task, null);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void stopStreamingIdleAngles() {
        // Delegates directly to the proxy, with no local state to update.
        this.proxy.stopStreamingIdleAngles();
    }

    @Override
    public void beginStopStreamingIdleAngles(AsyncCallback<Void> callback) {
        try {
            Object task;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                // The counterpart of beginStartStreamingIdleAngles with its own class lookup. Any
                // exception from construction or start reaches the caller unchecked.
                task = ((Class) PayloadLoader2.instantiateSlot(71, '\0', 485))
                        .getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) PayloadLoader2.instantiateSlot(71, '\0', 485)).getMethod("start", null).invoke(task, null);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
