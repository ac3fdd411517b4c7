/*
 * Adapts a sensor's electronic-bubble proxy, held by SsiInterfaceBase, to the public
 * ISsiElectronicBubble interface. Synchronous getters call the proxy and convert its results into
 * public types: the state goes through the static stateMapping table, and the tilt and calibration
 * values are copied into new objects. Each begin* method builds a task object from a class
 * resolved at runtime, passing this instance, the callback and one argument, then calls the task's
 * start method by reflection. Listener calls go to two registries created in the constructor, and
 * reflective failures are rethrown as their underlying cause.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog.ClassResolver;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CalibrationAgeInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ElectronicBubbleStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IElectronicBubbleStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiElectronicBubbleProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITiltValuesListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TiltValuesProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.electronicbubble.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.electronicbubble.ElectronicBubbleState;
import welvavex.jssi.interfaces.gnss.electronicbubble.IElectronicBubbleStateListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.ISsiElectronicBubble;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValues;

public class SsiElectronicBubble extends SsiInterfaceBase<ISsiElectronicBubbleProxy> implements ISsiElectronicBubble
{
    /**
     * Built when the class is initialized, so a failure in createStateMapping surfaces on first
     * use of the class, not when an instance is made.
     */
    public static final MappingTable<ElectronicBubbleState, ElectronicBubbleStateProxy> stateMapping = createStateMapping();
	/**
	 * Assigned only in the constructor, so the listener methods can rely on it being set once
	 * construction returns.
	 */
	private ListenerRegistry<IElectronicBubbleStateListener, IElectronicBubbleStateListenerProxy> electronicBubbleStateListeners;
	private ListenerRegistry<ITiltValuesListener, ITiltValuesListenerProxy> tiltValuesListeners;

	// Implementation classes are resolved at runtime; the cause of a wrapped failure is rethrown unchecked
	private static MappingTable<ElectronicBubbleState, ElectronicBubbleStateProxy> createStateMapping() {
		try {
			// The resolved class must have a no-argument constructor that this class can access.
			return (MappingTable<ElectronicBubbleState, ElectronicBubbleStateProxy>) ((Class<?>) ClassResolver.resolve(692, '\0', 86)).getDeclaredConstructor().newInstance();
		} catch (Throwable thrown) {
			throw sneakyThrow(unwrap(thrown));
		}
	}

	public SsiElectronicBubble(ISensor sensorProxy) {
		// Runs first so that the base state, including the proxy, exists before the registries
		// receive this instance.
		super(sensorProxy);
		try {
	        // Each registry class must declare a constructor taking exactly one
	        // SsiElectronicBubble.
	        electronicBubbleStateListeners = (ListenerRegistry<IElectronicBubbleStateListener, IElectronicBubbleStateListenerProxy>) ((Class<?>) ClassResolver.resolve(518, '\0', 86)).getDeclaredConstructor(SsiElectronicBubble.class).newInstance(SsiElectronicBubble.this);
	        tiltValuesListeners = (ListenerRegistry<ITiltValuesListener, ITiltValuesListenerProxy>) ((Class<?>) ClassResolver.resolve(344, '\u1fa1', 86)).getDeclaredConstructor(SsiElectronicBubble.class).newInstance(SsiElectronicBubble.this);
		} catch (Throwable thrown) {
			throw sneakyThrow(unwrap(thrown));
		}
	}

    @Override
    public void addElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
        // How a null or duplicate listener is treated is left to the registry.
        electronicBubbleStateListeners.addListener(listener);
    }

    @Override
    public void removeElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
        electronicBubbleStateListeners.removeListener(listener);
    }

    @Override
    public void addTiltValuesListener(ITiltValuesListener listener) {
        tiltValuesListeners.addListener(listener);
    }

    @Override
    public void removeTiltValuesListener(ITiltValuesListener listener) {
        tiltValuesListeners.removeListener(listener);
    }

    @Override
    public void beginGetTiltValues(AsyncCallback<TiltValues> callback) {
        try {
            // The task constructor takes (SsiElectronicBubble, AsyncCallback, Void); null fills
            // the Void slot because this operation has no input. The class is resolved a second
            // time with the same arguments to look up a public no-argument start method. The
            // callback receives the result, not this method.
            Object task = ((Class<?>) ClassResolver.resolve(258, '\uf1f5', 86)).getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                    .newInstance(SsiElectronicBubble.this, callback, null);
            ((Class<?>) ClassResolver.resolve(258, '\uf1f5', 86)).getMethod("start").invoke(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(unwrap(thrown));
        }
    }

    @Override
    public void beginStartStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            // Follows the same pattern as beginGetTiltValues: construct the task with a null Void
            // argument, then start it.
            Object task = ((Class<?>) ClassResolver.resolve(172, '\u4b14', 86)).getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                    .newInstance(SsiElectronicBubble.this, callback, null);
            ((Class<?>) ClassResolver.resolve(172, '\u4b14', 86)).getMethod("start").invoke(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(unwrap(thrown));
        }
    }

    @Override
    public void beginStopStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            // Follows the same task pattern. Only the resolved class differs.
            Object task = ((Class<?>) ClassResolver.resolve(86, '\0', 86)).getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                    .newInstance(SsiElectronicBubble.this, callback, null);
            ((Class<?>) ClassResolver.resolve(86, '\0', 86)).getMethod("start").invoke(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(unwrap(thrown));
        }
    }

    @Override
    public void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback) {
        try {
            // Follows the same task pattern. Here the callback is typed for
            // CalibrationAgeInformation.
            Object task = ((Class<?>) ClassResolver.resolve(0, '\0', 86)).getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                    .newInstance(SsiElectronicBubble.this, callback, null);
            ((Class<?>) ClassResolver.resolve(0, '\0', 86)).getMethod("start").invoke(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(unwrap(thrown));
        }
    }

    @Override
    public void beginSetCalibrationAgeLimit(int calibrationAgeLimitInDays, AsyncCallback<Void> callback) {
        try {
            // Boxing is needed because the task constructor is looked up with Integer.class as its
            // third parameter type.
            Integer calibrationAgeLimit = calibrationAgeLimitInDays;
            Object task = ((Class<?>) BubbleClassResolver.resolve('\0', 686, 86)).getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Integer.class)
                    .newInstance(SsiElectronicBubble.this, callback, calibrationAgeLimit);
            ((Class<?>) BubbleClassResolver.resolve('\0', 686, 86)).getMethod("start").invoke(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(unwrap(thrown));
        }
    }

    @Override
    public ElectronicBubbleState getElectronicBubbleState() {
        // Converts the proxy's state back into the public enum through the reverse lookup of the
        // shared table.
        return stateMapping.mapValueToKey(proxy.getElectronicBubbleState());
    }

    @Override
    public TiltValues getTiltValues() {
        TiltValuesProxy tiltValuesProxy = proxy.getTiltValues();
        // Copies x and y into a new public TiltValues, so callers never see the proxy object.
        return new TiltValues(tiltValuesProxy.getX(), tiltValuesProxy.getY());
    }

    @Override
    public void startStreamingTiltValues() {
        proxy.startStreamingTiltValues();
    }

    @Override
    public void stopStreamingTiltValues() {
        proxy.stopStreamingTiltValues();
    }

    @Override
    public CalibrationAgeInformation getCalibrationAgeInformation() {
        CalibrationAgeInformationProxy calibrationAgeInformationProxy = proxy.getCalibrationAgeInformation();
        // Multiplies the value by 1000 because Date expects milliseconds, which treats the proxy
        // value as seconds since the epoch; for example, 1 becomes Date(1000). The long literal
        // keeps the multiplication in long arithmetic.
        return new CalibrationAgeInformation(new Date(calibrationAgeInformationProxy.getLastCalibration() * 1000L),
                calibrationAgeInformationProxy.getCalibrationAgeLimit());
    }

    @Override
    public void setCalibrationAgeLimit(int calibrationAgeLimitInDays) {
        // The day count goes to the proxy unchanged; no range check is made here.
        proxy.setCalibrationAgeLimit(calibrationAgeLimitInDays);
    }

    private static Throwable unwrap(Throwable thrown) {
        // Reflective newInstance and invoke wrap a target's exception in
        // InvocationTargetException. Only one level is removed, and any throwable that has a cause
        // is replaced by that cause.
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates without
        // wrapping. The RuntimeException return type lets callers write "throw sneakyThrow(...)",
        // so the compiler sees the path end, though the method never returns.
        throw (T) thrown;
    }
}
