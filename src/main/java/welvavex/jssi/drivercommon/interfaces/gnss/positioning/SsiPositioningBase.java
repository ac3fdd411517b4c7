/*
 * Base for GNSS positioning that keeps two listener lists and the current streaming state.
 * Subclasses report streaming changes through setStreamingState and observations through
 * notifyPositionObservation. An observation goes to listeners either as received or after a datum
 * transformation taken from the sensor's RTK survey settings. The begin methods start and stop
 * positioning by constructing a worker class resolved with ClassLookup and calling its start
 * method. Each listener list is guarded by locking on the list object itself, and every failure is
 * rethrown unchecked through sneakyThrow.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.Iterator;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.StreamingStateChangedEvent;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationContainer;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.ISsiPositioning;
import welvavex.jssi.interfaces.gnss.positioning.PositioningObservationEvent;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;
import welvavex.jssi.interfaces.gnss.positioning.PositioningSettings;
import welvavex.jssi.interfaces.gnss.rtk.IDatumTransformationTimeDependent;
import welvavex.jssi.interfaces.gnss.rtk.ISsiRTKSurvey;

/**
 * ISsiPositioning implementation.
 * For detailed interface descriptions, see {@link ISsiPositioning}.
 */
public abstract class SsiPositioningBase implements ISsiPositioning {

    /**
     * Raw list of IPositionListener objects; the list object also serves as the lock for
     * registration and notification.
     */
    private ArrayList positionListeners;

    /**
     * Streaming-state listeners; duplicates are rejected on add, and the list is its own lock.
     */
    private ArrayList<IStreamingStateChangedListener> streamingStateListeners;

    /**
     * Has no initial value, so getStreamingState returns null until a subclass first calls
     * setStreamingState.
     */
    private StreamingState streamingState;

    /**
     * Used only to look up the RTK survey interface, once for every observation.
     */
    private final ISensor sensor;

    /**
     * Create a new SsiPositioningBase instance.
     */
    public SsiPositioningBase(ISensor sensor) {
        positionListeners = new ArrayList();
        streamingStateListeners = new ArrayList<IStreamingStateChangedListener>();
        this.sensor = sensor;
    }

    /* (non-Javadoc)
     * @see IStreamingStateProvider#addStreamingStateChangedListener(IStreamingStateChangedListener)
     */
    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        // Checking and adding under one lock keeps two threads from both registering the same
        // listener.
        synchronized (streamingStateListeners) {
            if (!streamingStateListeners.contains(listener))
                streamingStateListeners.add(listener);
        }
    }

    /* (non-Javadoc)
     * @see IStreamingStateProvider#removeStreamingStateChangedListener(IStreamingStateChangedListener)
     */
    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        synchronized (streamingStateListeners) {
            if (streamingStateListeners.contains(listener))
                streamingStateListeners.remove(listener);
        }
    }

    /* (non-Javadoc)
     * @see IStreamingStateProvider#getStreamingState()
     */
    @Override
    public StreamingState getStreamingState() {
        return streamingState;
    }

    /**
     * Set the actual streaming state and notifies all
     * registered streaming state listeners.
     * @param state the actual streaming state.
     */
    protected void setStreamingState(StreamingState state) {
        // The field is assigned before the lock is taken, and all listeners receive one shared
        // event instance.
        streamingState = state;
        // build the event for all registered streaming state listeners
        StreamingStateChangedEvent event = new StreamingStateChangedEvent(streamingState);
        // Listeners are called while the lock is held, over a copy of the list, so a listener may
        // add or remove itself from the same thread without disturbing the iteration.
        synchronized (streamingStateListeners) {
            for (IStreamingStateChangedListener listener : new ArrayList<IStreamingStateChangedListener>(streamingStateListeners)) {
                // callback the streaming state changed method
                listener.streamigStateChanged(event);
            }
        }
    }

    /* (non-Javadoc)
     * @see ISsiPositioning#addPositionListener(IPositionListener)
     */
    @Override
    public void addPositionListener(IPositionListener listener) {
        // Unlike the streaming listeners, no duplicate check is made, so a listener added twice is
        // notified twice per observation.
        synchronized (positionListeners) {
            positionListeners.add(listener);
        }
    }

    /* (non-Javadoc)
     * @see ISsiPositioning#removePositionListener(IPositionListener)
     */
    @Override
    public void removePositionListener(IPositionListener listener) {
        synchronized (positionListeners) {
            // Removes only the first occurrence of the listener.
            positionListeners.remove(listener);
        }
    }

    /**
     * Raise event on position observation that has an datum transformiert when a datum transformation was set correctly
     * @param gnssObservation Position observation from GNSS
     */
    protected void notifyPositionObservation(GNSSObservationContainer gnssObservation) {
        // Any throwable from the interface lookup, the transformation or a listener propagates
        // unchecked through the outer catch; when a listener throws, the listeners after it are
        // not called for that observation.
        try {
            GNSSObservationContainer gnssDestObservation = gnssObservation;
            // The lock is held for the whole delivery, including the sensor query, the
            // transformation and every callback, so registrations from other threads wait until it
            // ends; the callbacks run over a copy of the list, so a listener may remove itself
            // without breaking the loop.
            synchronized (positionListeners) {
                // is RTK Survey and datum transformation available
                ISsiRTKSurvey rtkSurvey = (ISsiRTKSurvey) sensor.getInterface(
                        SsiInterfaceType.SsiRTKSurvey);
                IDatumTransformationTimeDependent transformation;
                // The transformation is applied only when all three exist. For example, with
                // survey settings present but no datum transformation set, the else branch runs
                // and listeners get the observation unchanged. The assignment inside the condition
                // runs only after the earlier checks pass.
                if (rtkSurvey != null &&
                        rtkSurvey.getSurveySettings() != null &&
                        (transformation = rtkSurvey.getSurveySettings().getDatumTransformation()) != null) {
                    // transform to different co-ordinate system
                    try {
                        // A method named a on a runtime-resolved class is invoked on the
                        // transformation object with this instance and the source observation; its
                        // result replaces the observation handed to listeners.
                        gnssDestObservation = (GNSSObservationContainer) ((Class) ClassLookup.lookup(4670, '\0', 47))
                                .getMethod("a", new Class[]{Object.class, GNSSObservationContainer.class})
                                .invoke(transformation, new Object[]{this, gnssObservation});
                    } catch (Throwable e) {
                        // Unwraps the reflection wrapper so the transformation's own exception is
                        // the one thrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // new PositioningObservationEvent = destination co-ordinates
                    PositioningObservationEvent positioningObservationEvent =
                            new PositioningObservationEvent(this, gnssDestObservation);
                    // inform all event listeners
                    for (Iterator iterator = new ArrayList(positionListeners).iterator(); iterator.hasNext(); ((IPositionListener) iterator.next()).onPostitionObservation(positioningObservationEvent))
                        ;
                } else {
                    // new PositioningObservationEvent = WGS84 co-ordinates
                    PositioningObservationEvent positioningObservationEvent =
                            new PositioningObservationEvent(this, gnssDestObservation);
                    // inform all event listeners
                    for (Iterator iterator1 = new ArrayList(positionListeners).iterator(); iterator1.hasNext(); ((IPositionListener) iterator1.next()).onPostitionObservation(positioningObservationEvent))
                        ;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see ISsiPositioning#isSupported(PositioningParameterType)
     */
    @Override
    public boolean isSupported(PositioningParameterType parameterType) {
        // The answer is taken from listSupportedPositioningParameterTypes on each call and
        // compared with equals through contains, so a subclass only has to keep that list current.
        return listSupportedPositioningParameterTypes().contains(parameterType);
    }

    /* (non-Javadoc)
     * @see ISsiPositioning#beginStartPositioning(PositioningSettings, AsyncCallback<Void>)
     */
    @Override
    public void beginStartPositioning(PositioningSettings positioningSettings,
            AsyncCallback<Void> asyncCallback) {
        // Same construct-then-start steps: the worker class from ClassLookup receives this
        // instance, the callback and the settings, and start is found on the class looked up again
        // with the same arguments.
        try {
            // create the asynchronous worker
            Object delegate;
            try {
                delegate = ((Class) ClassLookup.lookup(5319, '\u87f8', 74))
                        .getDeclaredConstructor(SsiPositioningBase.class, AsyncCallback.class,
                                PositioningSettings.class)
                        .newInstance(new Object[]{this, asyncCallback, positioningSettings});
            } catch (Throwable e) {
                // An exception from the worker constructor is unwrapped to its cause; a throwable
                // with no cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start
            try {
                ((Class) ClassLookup.lookup(5319, '\u87f8', 74)).getMethod("start", (Class[]) null)
                        .invoke(delegate, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /* (non-Javadoc)
     * @see ISsiPositioning#beginStopPositioning(AsyncCallback<Void>)
     */
    @Override
    public void beginStopPositioning(AsyncCallback<Void> asyncCallback) {
        try {
            // create the asynchronous worker
            Object delegate;
            try {
                // Stopping passes null for the constructor's Void parameter, the only value that
                // type admits.
                delegate = ((Class) ClassLookup.lookup(5245, '\0', 74))
                        .getDeclaredConstructor(SsiPositioningBase.class, AsyncCallback.class, Void.class)
                        .newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start
            try {
                ((Class) ClassLookup.lookup(5245, '\0', 74)).getMethod("start", (Class[]) null)
                        .invoke(delegate, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrow any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates, and the caller's throw keyword
        // tells the compiler the path ends.
        throw (T) thrown;
    }

}
