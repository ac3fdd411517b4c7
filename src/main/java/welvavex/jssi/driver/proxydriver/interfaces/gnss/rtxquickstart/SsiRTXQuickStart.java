/*
 * Adapts the public RTX quick-start interface to the wrapped ISsiRTXQuickStartProxy held in the
 * inherited proxy field. Blocking calls go straight to the proxy: coordinates are copied into a
 * CoordinatesProxy, and proxy state values are mapped back to public states through one
 * MappingTable shared by all instances. Listener registration is handled by a ListenerRegistry
 * that the constructor builds from a class loaded at runtime. Each begin method loads an operation
 * class through RtxKeyLoader.dispatch, constructs it with this instance, the callback and the
 * argument, and then calls its public no-argument start method by reflection.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtxquickstart;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.ResourceLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTXInitializationStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTXQuickStartProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTXInitializationStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtxquickstart.IRTXInitializationStateListener;
import welvavex.jssi.interfaces.gnss.rtxquickstart.ISsiRTXQuickStart;
import welvavex.jssi.interfaces.gnss.rtxquickstart.RTXInitializationState;

public class SsiRTXQuickStart extends SsiInterfaceBase<ISsiRTXQuickStartProxy>
        implements ISsiRTXQuickStart {

    /**
     * Assigned once in the constructor and never replaced, so every add and remove call goes to
     * the same registry.
     */
    private ListenerRegistry<IRTXInitializationStateListener, IRTXInitializationStateListenerProxy> listenerRegistry;

    /**
     * Set only by the static initializer, so it exists before any instance is created or any state
     * is mapped.
     */
    private static final MappingTable<RTXInitializationState, RTXInitializationStateProxy> stateMapping;

    // Static accessors for code outside this class.
    public static ISsiInterfaceProxy getInterfaceProxy(SsiRTXQuickStart start) {
        return start.proxy;
    }

    /**
     * Returns the raw MappingTable type, so callers receive no generic key or value types.
     */
    public static MappingTable getStateMapping() {
        return stateMapping;
    }

    public static ListenerRegistry getListenerRegistry(SsiRTXQuickStart start) {
        return start.listenerRegistry;
    }

    /**
     * Returns the same proxy field as getInterfaceProxy.
     */
    public static ISsiInterfaceProxy getQuickStartProxy(SsiRTXQuickStart start) {
        return start.proxy;
    }

    /**
     * Create a new SsiRTXQuickStart instance.
     *
     * @param sensor The sensor to which this interface provides access.
     */
    public SsiRTXQuickStart(ISensor sensor) {
        super(sensor);
        // The registry's class comes from ResourceLoader.invokeEngine and must declare a
        // constructor taking SsiRTXQuickStart. It receives this before listenerRegistry is
        // assigned, so getListenerRegistry(this) returns null until the constructor completes.
        try {
            ListenerRegistry registry;
            try {
                registry = (ListenerRegistry) ((Class) ResourceLoader.invokeEngine(80, '\0', 0))
                        .getDeclaredConstructor(SsiRTXQuickStart.class).newInstance(this);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown inside a constructor, so the cause is
                // rethrown when one is present, letting callers see the original exception.
                Throwable cause = e.getCause();
                if (null != cause) {
                    throw cause;
                }
                throw e;
            }
            listenerRegistry = registry;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions from reflection leave a constructor that
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Add a listener for RTX Initialization state change events.
     *
     * @param listener The IRTXInitializationStateListener instance.
     */
    @Override
    public void addRTXInitializationStateListener(
            IRTXInitializationStateListener listener) {
        // This method is not synchronized, so any locking depends on the registry.
        listenerRegistry.addListener(listener);
    }

    /**
     * Remove a listener for RTX Initialization state change events.
     *
     * @param listener The IRTXInitializationStateListener instance.
     */
    @Override
    public void removeRTXInitializationStateListener(
            IRTXInitializationStateListener listener) {
        listenerRegistry.removeListener(listener);
    }

    /**
     * Requests the RTX Initialization's current state.
     *
     * @return The current RTXInitializationState.
     */
    @Override
    public RTXInitializationState getCurrentState() {
        // The proxy reports its own state type, and mapValueToKey turns that value back into the
        // public RTXInitializationState.
        return stateMapping.mapValueToKey(proxy.getCurrentState());
    }

    /**
     * Initialize the RTX Service with a position.
     *
     * @param coordinates The Coordinates to send to the GNSS.
     */
    @Override
    public synchronized void initRTXReferencePosition(Coordinates coordinates) {
        // Only latitude, longitude and height are copied, and a null coordinates argument fails
        // here with a NullPointerException before the proxy is called.
        final CoordinatesProxy proxyCoordinate = new CoordinatesProxy(
                coordinates.getLatitude(), coordinates.getLongitude(),
                coordinates.getHeight());
        // Because the method is synchronized on this instance, it cannot run at the same time as
        // completeInitialization.
        proxy.initRTXReferencePosition(proxyCoordinate);
    }

    /**
     * End the RTX initialization process.
     */
    @Override
    public synchronized void completeInitialization() {
        // Shares the instance lock with initRTXReferencePosition.
        proxy.completeInitialization();
    }

    /**
     * Initiates a call to initRTXReferencePosition. The asynchronous operation
     * class is loaded at runtime, created with the callback and started.
     * @param coordinates  Coordinate
     * @param callback AsyncCallback
     */
    @Override
    public void beginInitRTXReferencePosition(welvavex.jssi.interfaces.gnss.Coordinates coordinates, welvavex.jssi.interfaces.AsyncCallback<java.lang.Void> callback)
    {
        try
        {
            Object aSync;
            try
            {
                // The order of the array must match the constructor's parameter types below,
                // namely SsiRTXQuickStart, AsyncCallback and Coordinates, because newInstance
                // takes the array as its arguments.
                Object[] dispatchParams = new Object[]
                        {
                                this,
                                callback,
                                coordinates
                        };

                // The looked-up class must declare exactly this three-argument constructor, or a
                // NoSuchMethodException is thrown and rethrown unchecked.
                aSync = ((Class)RtxKeyLoader.dispatch(80, '\ufe14', 536)).getDeclaredConstructor(SsiRTXQuickStart.class, welvavex.jssi.interfaces.AsyncCallback.class, welvavex.jssi.interfaces.gnss.Coordinates.class)
                        .newInstance(dispatchParams);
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
            // The class is looked up again and start is resolved with getMethod, so start must be
            // public. The null arrays stand for no parameter types and no arguments.
            try
            {
                ((Class)RtxKeyLoader.dispatch(80, '\ufe14', 536)).getMethod("start", (Class[]) null).invoke(aSync, (Object[]) null);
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
     * Initiates a call to CompleteInitialization. The asynchronous operation
     * class is loaded at runtime, created with the callback and started.
     * @param callback AsyncCallback
     */
    @Override
    public void beginCompleteInitialization(welvavex.jssi.interfaces.AsyncCallback<java.lang.Void> callback)
    {
        try
        {
            Object aSync;
            try
            {
                // The third slot is null because the constructor's last parameter is Void, which
                // can only hold null.
                Object[] dispatchParams = new Object[]
                        {
                                this,
                                callback,
                                null
                        };

                // This dispatch call uses other arguments than beginInitRTXReferencePosition, so
                // the class it returns is built with a Void parameter in place of Coordinates.
                aSync = ((Class)RtxKeyLoader.dispatch(80, '\0', 456)).getDeclaredConstructor(SsiRTXQuickStart.class, welvavex.jssi.interfaces.AsyncCallback.class, java.lang.Void.class)
                        .newInstance(dispatchParams);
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
                ((Class)RtxKeyLoader.dispatch(80, '\0', 456)).getMethod("start", (Class[]) null).invoke(aSync, (Object[]) null);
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

    // The state mapping table is created from a class loaded at runtime.
    static {
        // If creating the table throws, the class fails to initialize and every later use of
        // SsiRTXQuickStart fails as well.
        try {
            MappingTable table;
            try {
                table = (MappingTable) ((Class) ResourceLoader.invokeEngine(80, '\u745a', 162))
                        .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (null != cause) {
                    throw cause;
                }
                throw e;
            }
            stateMapping = table;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The compiler infers T as RuntimeException at each call site, so checked throwables need
        // no throws clause. Callers write throw in front of the call only to show that control
        // ends there.
        throw (T) thrown;
    }
}
