/*
 * Serves as a base for the satellites interface: it keeps a listener list and turns each begin*
 * call into an asynchronous request. Each request method builds an instance of a class returned by
 * ReflectiveBridgeLoader.dispatch or SatelliteReflectionLoader.fetchSymbol, passing this object,
 * the callback and an optional payload, then reflectively invokes its start method. The methods
 * return nothing themselves and hand the callback to the request. Subclasses supply the supported
 * lists that both isSupported overloads query, and they call notifySatelliteUpdate to reach the
 * listeners registered through add and remove. All listener access is guarded by the list's own
 * lock.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.satellites;

import java.util.ArrayList;
import java.util.Iterator;

import welvavex.jssi.drivercommon.interfaces.gnss.rtk.ReflectiveBridgeLoader;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.gnss.satellites.ISatellite;
import welvavex.jssi.interfaces.gnss.satellites.ISatelliteUpdateListener;
import welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteContainer;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMask;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteMaskParameterType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteType;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteUpdateEvent;

public abstract class SsiSatellitesBase implements ISsiSatellites
{
    /**
     * Raw list of ISatelliteUpdateListener objects. It is also the monitor that serialises add,
     * remove and notification, so every access to it must go through that lock.
     */
    private ArrayList listeners = new ArrayList();

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#addSatelliteUpdateListener(welvavex.jssi.interfaces.gnss.satellites.ISatelliteUpdateListener)
     */
    @Override
    public void addSatelliteUpdateListener(ISatelliteUpdateListener listener)
    {
        synchronized (this.listeners)
        {
            // ArrayList permits duplicates, so a listener added twice is notified twice for each
            // update.
            this.listeners.add(listener);
        }
    }

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#removeSatelliteUpdateListener(welvavex.jssi.interfaces.gnss.satellites.ISatelliteUpdateListener)
     */
    @Override
    public void removeSatelliteUpdateListener(ISatelliteUpdateListener listener)
    {
        synchronized (this.listeners)
        {
            // remove(Object) drops only the first equal occurrence. Removing a listener that was
            // never added leaves the list unchanged.
            this.listeners.remove(listener);
        }
    }

    @Override
    public boolean isSupported(SatelliteMaskParameterType parameter)
    {
        // Delegates to the list the subclass returns on each call. contains compares entries with
        // equals.
        return listSupportedSatelliteMaskParameterTypes().contains(parameter);
    }

    @Override
    public void beginSetSatelliteMask(SatelliteMask mask, AsyncCallback<Void> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                // Here the third slot carries the mask, matching the SatelliteMask parameter of
                // the looked-up constructor. The slot order of owner, callback, payload must match
                // the constructor signature, or newInstance rejects the arguments.
                args[2] = mask;
                args[1] = asyncCallback;
                args[0] = this;
                request = ((Class<?>)ReflectiveBridgeLoader.dispatch(360, '\0', 72))
                        .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, SatelliteMask.class)
                        .newInstance(args);
            }
            // Unwrap reflection exceptions and rethrow the root cause.
            catch (Throwable e) {
                Throwable c = e.getCause();
                // A throwable that has a cause loses one level, so an exception thrown inside the
                // request constructor surfaces as itself instead of as InvocationTargetException.
                // A throwable without a cause is rethrown unchanged.
                if (c != null)
                    throw c;
                throw e;
            }
            // The class is resolved again with the same dispatch arguments, and start is invoked
            // on the new request. The method returns as soon as start returns.
            try {
                ((Class<?>)ReflectiveBridgeLoader.dispatch(360, '\0', 72)).getMethod("start", null).invoke(request, null);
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
            // rethrow never returns normally. Writing throw only lets the compiler see that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#beginGetSatelliteMask(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginGetSatelliteMask(AsyncCallback<SatelliteMask> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                // The payload parameter is typed Void, so null is the only argument it accepts.
                // The mask is the callback's result type, not an input.
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                request = ((Class<?>)ReflectiveBridgeLoader.dispatch(216, '\u99d9', 72))
                        .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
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
                ((Class<?>)ReflectiveBridgeLoader.dispatch(216, '\u99d9', 72)).getMethod("start", null).invoke(request, null);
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

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#beginStartSatelliteStreaming(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginStartSatelliteStreaming(AsyncCallback<Void> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                // This uses the same Void-payload layout as beginGetSatelliteMask, only with a
                // different class obtained from the loader.
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                request = ((Class<?>)ReflectiveBridgeLoader.dispatch(144, '\0', 72))
                        .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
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
                ((Class<?>)ReflectiveBridgeLoader.dispatch(144, '\0', 72)).getMethod("start", null).invoke(request, null);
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

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#beginStopSatelliteStreaming(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginStopSatelliteStreaming(AsyncCallback<Void> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                // Stopping uses its own request class but the same three-slot layout with a null
                // payload.
                request = ((Class<?>)ReflectiveBridgeLoader.dispatch(72, '\0', 72))
                        .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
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
                ((Class<?>)ReflectiveBridgeLoader.dispatch(72, '\0', 72)).getMethod("start", null).invoke(request, null);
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

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#beginSetSatelliteEnabled(welvavex.jssi.interfaces.gnss.satellites.ISatellite, boolean, welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginSetSatelliteEnabled(ISatellite satellite, boolean enabled, AsyncCallback<Void> asyncCallback)
    {
        // Unlike the other requests, this one first builds a payload object: an instance of a
        // second loaded class, constructed with only this object. Its public fields d and c then
        // receive the satellite and the flag. Those two field assignments are not inside an
        // unwrapping try, so a reflection failure there reaches the outer catch unchanged.
        try {
            Object input;
            try {
                Object[] args = {this};
                input = ((Class<?>)ReflectiveBridgeLoader.dispatch(288, '\0', 72)).getDeclaredConstructor(SsiSatellitesBase.class).newInstance(args);
            }
            catch (Throwable ie) {
                // As with the request constructors, an exception thrown inside the payload
                // constructor is surfaced as its own cause.
                Throwable c = ie.getCause();
                if (c != null)
                    throw c;
                throw ie;
            }
            ((Class<?>)ReflectiveBridgeLoader.dispatch(288, '\0', 72)).getField("d").set(input, satellite);
            ((Class<?>)ReflectiveBridgeLoader.dispatch(288, '\0', 72)).getField("c").setBoolean(input, enabled);

            // Create the request with the callback and the prepared input, then start it.
            Object request;
            // The request constructor's third parameter type is the payload class itself, looked
            // up with the same loader arguments used to build input. The prepared input therefore
            // has to be an instance of that class for newInstance to accept it.
            try {
                Object[] args = new Object[3];
                args[2] = input;
                args[1] = asyncCallback;
                args[0] = this;
                request = ((Class<?>)ReflectiveBridgeLoader.dispatch(0, '\0', 72))
                        .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class,
                        (Class<?>)ReflectiveBridgeLoader.dispatch(288, '\0', 72)).newInstance(args);
            }
            // Unwrap reflection exceptions and rethrow the root cause.
            catch (Throwable e) {
                Throwable c = e.getCause();
                if (c != null)
                    throw c;
                throw e;
            }
            try {
                ((Class<?>)ReflectiveBridgeLoader.dispatch(0, '\0', 72)).getMethod("start", null).invoke(request, null);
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

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#isSupported(welvavex.jssi.interfaces.gnss.satellites.SatelliteType)
     */
    @Override
    public boolean isSupported(SatelliteType type)
    {
        // This performs the same contains-based check as the mask-parameter overload, but over
        // listSupportedSatelliteTypes.
        return listSupportedSatelliteTypes().contains(type);
    }

    /* (non-Javadoc)
     * @see welvavex.jssi.interfaces.gnss.satellites.ISsiSatellites#beginResetSatelliteTracking(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginResetSatelliteTracking(AsyncCallback<Void> asyncCallback)
    {
        try {
            Object request;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                // This request class comes from SatelliteReflectionLoader.fetchSymbol, whose
                // argument order differs from ReflectiveBridgeLoader.dispatch. The constructor
                // lookup and the start lookup must pass identical arguments so that start is
                // invoked on a matching object.
                request = ((Class<?>)SatelliteReflectionLoader.fetchSymbol('\0', 471, 72))
                        .getDeclaredConstructor(SsiSatellitesBase.class, AsyncCallback.class, Void.class)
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
                ((Class<?>)SatelliteReflectionLoader.fetchSymbol('\0', 471, 72)).getMethod("start", null).invoke(request, null);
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
            // rethrow never returns normally. The throw keyword only ends the path for the
            // compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Listeners are called on the caller's thread while the lock is held, over a copy of the list,
     * so a listener that adds or removes a listener affects only later notifications. Other threads
     * block until notification ends.
     */
    protected void notifySatelliteUpdate(SatelliteContainer satellite)
    {
        synchronized (this.listeners)
        {
            // A fresh SatelliteUpdateEvent, with this object as its source, is created for each
            // listener. An exception thrown by any listener leaves the loop, so the remaining
            // listeners miss that update.
            for (Iterator iterator = new ArrayList(this.listeners).iterator(); iterator.hasNext();)
            {
                ((ISatelliteUpdateListener)iterator.next()).onSatelliteUpdate(new SatelliteUpdateEvent(this, satellite));
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to the inferred type parameter is unchecked, which lets a checked throwable
        // escape without a throws clause.
        throw (T) thrown;
    }
}
