/*
 * Adapts a servo total-station interface to a lower-level proxy. Each call turns public enum
 * values and parameter or feature objects into their proxy counterparts through three static
 * mapping tables, forwards them to the inherited proxy, and maps the results back. The public
 * parameter, feature, task and table objects are built or read through classes resolved at runtime
 * by dispatch calls and reflective constructors, so their concrete types are not named here.
 * Synchronous turn calls convert and send at once, while the begin variants pass their arguments
 * to a reflectively created task and call its start method.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.search.ReflectionBootstrap;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiServoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureDualSpeedProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureServoFocusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToFeatureSpeedProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurnToStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToFeatureTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToFeatureTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToFeatureVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurnToStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.servo.ISsiServo;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeature;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureDualSpeed;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureServoFocus;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToFeatureSpeed;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToParameter;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToStateChangedListener;
import welvavex.jssi.interfaces.totalstation.servo.TurnToFeatureType;
import welvavex.jssi.interfaces.totalstation.servo.TurnToParameterType;
import welvavex.jssi.interfaces.totalstation.servo.TurnToSettings;
import welvavex.jssi.interfaces.totalstation.servo.TurnToState;

public class SsiServo extends SsiInterfaceBase<ISsiServoProxy> implements ISsiServo {

    /**
     * Shared by all instances; mapKeyToValue turns a public parameter type into its proxy value,
     * and mapValueToKey turns a proxy value back.
     */
    private static final MappingTable<TurnToParameterType, TurnToParameterTypeProxy> parameterTypeTable;

    /**
     * Feature-type counterpart of parameterTypeTable, used the same way in both directions.
     */
    private static final MappingTable<TurnToFeatureType, TurnToFeatureTypeProxy> featureTypeTable;

    /**
     * Maps proxy turn states back to public TurnToState values for getTurnToState.
     */
    private static final MappingTable<TurnToState, TurnToStateProxy> turnToStateTable;

    /**
     * Holds the parameter proxy built by the most recent turnTo(ITurnToParameter) call; each call
     * replaces it before sending.
     */
    private ITurnToParameterProxy lastParameterProxy;

    /**
     * Holds the settings proxy built by the most recent turnTo(TurnToSettings) call; each call
     * replaces it before sending.
     */
    private TurnToSettingsProxy lastSettingsProxy;

    /**
     * Pairs public turn-state listeners with their proxy listeners. Only the constructor sets it,
     * and the constructor throws if that fails, so it is non-null on any constructed servo.
     */
    private ListenerRegistry<ITurnToStateChangedListener, ITurnToStateChangedListenerProxy> turnToStateListeners;

    /**
     * Returns the shared static table itself, the same instance getTurnToState uses, typed raw.
     */
    public static MappingTable getTurnToStateTable() {
        return turnToStateTable;
    }

    /**
     * Exposes the proxy field inherited from SsiInterfaceBase to other code through a static
     * accessor.
     */
    public static ISsiInterfaceProxy getProxy(SsiServo servo) {
        return servo.proxy;
    }

    /**
     * Returns the same inherited proxy field as getProxy.
     */
    public static ISsiInterfaceProxy getInterfaceProxy(SsiServo servo) {
        return servo.proxy;
    }

    /**
     * Returns this instance's registry, the one that add and remove listener calls change.
     */
    public static ListenerRegistry getTurnToStateListeners(SsiServo servo) {
        return servo.turnToStateListeners;
    }

    public SsiServo(ISensor sensor) {
        // The base class is constructed first, so the registry below is built with an initialised
        // sensor base.
        super(sensor);
        try {
            ListenerRegistry registry;
            try {
                Object[] args = {this};
                // Resolves a class at runtime and calls its constructor that takes one SsiServo,
                // passing this object while the servo's own constructor is still running.
                registry = (ListenerRegistry) ((Class) ReflectionBootstrap.dispatch(496, 72, '\0')).getDeclaredConstructor(SsiServo.class).newInstance(args);
            } catch (Throwable thrown) {
                // A reflective constructor wraps whatever it throws, so getCause unwraps it and
                // the caller sees the original exception. When there is no cause, the reflective
                // failure itself, such as a missing constructor, is rethrown. Every reflective
                // call below uses the same pattern.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            this.turnToStateListeners = registry;
        } catch (Throwable error) {
            // Any throwable, checked or not, leaves the constructor unchanged and undeclared.
            throw rethrow(error);
        }
    }

    /**
     * Character table read by decode; initDecodeTable sets it from the static initializer.
     */
    private static char[] encodedChars;

    /**
     * Per-position multiplier that decode mixes into each character.
     */
    private static long decodeKey;

    private static int branchSeed = 1;

    private static int branchState = 0;

    // Decodes a string from the encoded character table.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i = i + 1) {
            branchState = (branchSeed + 55) % 128;
            if ((branchSeed + 55) % 2 == 0) {
                // Each output character is the table entry at offset plus i, XORed with i times
                // decodeKey and with key, then cut to 16 bits by the char cast. Both branches
                // compute the same value.
                chars[i] = (char) (encodedChars[offset + i] ^ (i * decodeKey) ^ key);
            } else {
                chars[i] = (char) (encodedChars[offset + i] ^ (i * decodeKey) ^ key);
            }
        }
        // A decoded string has exactly length characters; offset plus length must stay within
        // encodedChars.
        return new String(chars);
    }


    @Override
    public void addTurnToStateChangedListener(ITurnToStateChangedListener listener) {
        // Registration goes through the registry, which pairs the public listener with a proxy
        // listener.
        this.turnToStateListeners.addListener(listener);
    }

    @Override
    public void removeTurnToStateChangedListener(ITurnToStateChangedListener listener) {
        // Removal also goes through the registry.
        this.turnToStateListeners.removeListener(listener);
    }

    @Override
    public TurnToState getTurnToState() {
        // The proxy reports its own state type, and the table maps it back to the public enum; the
        // cast is needed because the table result is untyped here.
        return (TurnToState) turnToStateTable.mapValueToKey(this.proxy.getTurnToState());
    }

    @Override
    public boolean isTurnToParameterSupported(TurnToParameterType type) {
        // For example, a public HorizontalAngle is first mapped to its proxy value, and the device
        // then answers for that value.
        TurnToParameterTypeProxy typeProxy = parameterTypeTable.mapKeyToValue(type);
        return this.proxy.isTurnToParameterSupported(typeProxy);
    }

    @Override
    public Collection<TurnToParameterType> listSupportedTurnToParameters() {
        // The result is a new list built in the vector's order; an empty vector gives an empty
        // list.
        ArrayList<TurnToParameterType> types = new ArrayList<TurnToParameterType>();
        TurnToParameterTypeVector vector = this.proxy.listSupportedTurnToParameterTypes();
        for (int i = 0; i < vector.size(); i = i + 1) {
            // Each proxy type maps back one to one, so the list has exactly vector.size() entries.
            types.add((TurnToParameterType) parameterTypeTable.mapValueToKey(vector.get(i)));
        }
        return types;
    }

    @Override
    public Collection<TurnToFeatureType> listSupportedTurnToFeatureTypes(TurnToParameterType type) {
        ArrayList<TurnToFeatureType> types = new ArrayList<TurnToFeatureType>();
        // Lists only the feature types the device supports for the given parameter type, not for
        // every parameter type.
        TurnToParameterTypeProxy typeProxy = parameterTypeTable.mapKeyToValue(type);
        TurnToFeatureTypeVector vector = this.proxy.listSupportedTurnToFeatureTypes(typeProxy);
        for (int i = 0; i < vector.size(); i = i + 1) {
            types.add((TurnToFeatureType) featureTypeTable.mapValueToKey(vector.get(i)));
        }
        return types;
    }

    @Override
    public boolean isTurnToFeatureSupported(TurnToParameterType parameterType, TurnToFeatureType featureType) {
        // Both enums must be mapped before the query, because the proxy accepts only its own type
        // values.
        TurnToParameterTypeProxy parameterTypeProxy = parameterTypeTable.mapKeyToValue(parameterType);
        TurnToFeatureTypeProxy featureTypeProxy = featureTypeTable.mapKeyToValue(featureType);
        return this.proxy.isTurnToFeatureSupported(parameterTypeProxy, featureTypeProxy);
    }

    @Override
    public ITurnToParameter createTurnToParameter(TurnToParameterType type) {
        try {
            Object created;
            Object result;
            // The device creates the parameter, and the branches below test the type it reports
            // back instead of the requested type.
            ITurnToParameterProxy parameterProxy = this.proxy.createTurnToParameter(parameterTypeTable.mapKeyToValue(type));
            if (TurnToParameterType.HorizontalAngle == parameterTypeTable.mapValueToKey(parameterProxy.getTurnToParameterType())) {
                try {
                    // Reads the proxy's horizontal angle and wraps it in a public parameter class.
                    // That class comes from the same dispatch arguments that toParameterProxy uses
                    // to read getHorizontalAngle.
                    double horizontalAngle = ITurnToParameterProxy.getTurnToParameterHorizontalAngle(parameterProxy).getHorizontalAngle();
                    try {
                        Object[] args = {horizontalAngle};
                        // The constructor taking one double is chosen; the boxed Double in args is
                        // unboxed by reflection.
                        created = (ITurnToParameter) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 485)).getDeclaredConstructor(double.class).newInstance(args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    result = created;
                } catch (Throwable error) {
                    throw rethrow(error);
                }
            } else {
                // The marker stays 3 unless the reported type is VerticalAngle, which sets 49. For
                // example, a VerticalAngle proxy gives 49, and 49 is not 3, so the vertical branch
                // runs.
                int verticalMarker = 3;
                if (TurnToParameterType.VerticalAngle == parameterTypeTable.mapValueToKey(parameterProxy.getTurnToParameterType())) {
                    verticalMarker = 49;
                }
                if (verticalMarker != 3) {
                    branchState = (branchSeed + 37) % 128;
                    if ((branchSeed + 37) % 2 != 0) {
                    }
                    try {
                        // Vertical counterpart of the horizontal case, using the class that
                        // toParameterProxy reads getVerticalAngle from.
                        double verticalAngle = ITurnToParameterProxy.getTurnToParameterVerticalAngle(parameterProxy).getVerticalAngle();
                        try {
                            Object[] args = {verticalAngle};
                            created = (ITurnToParameter) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 422)).getDeclaredConstructor(double.class).newInstance(args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        result = created;
                    } catch (Throwable error) {
                        throw rethrow(error);
                    }
                } else {
                    // The marker stays 76 unless the reported type is Angle, which sets 91. Any
                    // other type keeps 76 and takes the throw below.
                    int angleMarker = 76;
                    if (TurnToParameterType.Angle == parameterTypeTable.mapValueToKey(parameterProxy.getTurnToParameterType())) {
                        angleMarker = 91;
                    }
                    if (angleMarker == 76) {
                        // The message is built by decode and interned; InvalidParameterException
                        // carries -1 as its code.
                        String message = decode(47, '\u8d77', 30).intern();
                        throw new InvalidParameterException(message, -1);
                    }
                    try {
                        SphericalAnglesProxy anglesProxy = ITurnToParameterProxy.getTurnToParameterAngle(parameterProxy).getAngles();
                        // Copies both components out of the proxy into a new public
                        // SphericalAngles, which is passed to the constructor taking
                        // SphericalAngles.
                        SphericalAngles angles = new SphericalAngles(anglesProxy.getHorizontalAngle(), anglesProxy.getVerticalAngle());
                        try {
                            Object[] args = {angles};
                            created = (ITurnToParameter) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 548)).getDeclaredConstructor(SphericalAngles.class).newInstance(args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        result = created;
                    } catch (Throwable error) {
                        throw rethrow(error);
                    }
                }
            }
            // All three branches either set result or throw, so result is assigned whenever
            // control reaches this line.
            return (ITurnToParameter) result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public ITurnToFeature createTurnToFeature(TurnToFeatureType type) {
        try {
            Object created;
            Object result;
            // The device creates the feature, and its reported type chooses the branch.
            ITurnToFeatureProxy featureProxy = this.proxy.createTurnToFeature(featureTypeTable.mapKeyToValue(type));
            if (TurnToFeatureType.Speed == featureTypeTable.mapValueToKey(featureProxy.getType())) {
                branchSeed = (branchState + 1) % 128;
                if ((branchState + 1) % 2 != 0) {
                }
                try {
                    // Only Speed reads both maximum and current speed. The args order, maximum
                    // first, must match the two-double constructor.
                    double maximumSpeed = ITurnToFeatureProxy.getTurnToFeatureSpeed(featureProxy).getMaximumSpeed();
                    double speed = ITurnToFeatureProxy.getTurnToFeatureSpeed(featureProxy).getSpeed();
                    try {
                        Object[] args = {maximumSpeed, speed};
                        created = (ITurnToFeature) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 611)).getDeclaredConstructor(double.class, double.class).newInstance(args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    result = created;
                } catch (Throwable error) {
                    throw rethrow(error);
                }
            } else if (TurnToFeatureType.DualSpeed == featureTypeTable.mapValueToKey(featureProxy.getType())) {
                branchState = (branchSeed + 1) % 128;
                if ((branchSeed + 1) % 2 != 0) {
                }
                try {
                    // DualSpeed reads maximum, horizontal and vertical speeds in that order, which
                    // the three-double constructor takes positionally.
                    double maximumSpeed = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(featureProxy).getMaximumSpeed();
                    double horizontalAngleSpeed = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(featureProxy).getHorizontalAngleSpeed();
                    double verticalAngleSpeed = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(featureProxy).getVerticalAngleSpeed();
                    try {
                        Object[] args = {maximumSpeed, horizontalAngleSpeed, verticalAngleSpeed};
                        created = (ITurnToFeature) ((Class) ReflectionBootstrap.dispatch(0, 63, '\ufce2')).getDeclaredConstructor(double.class, double.class, double.class).newInstance(args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    result = created;
                } catch (Throwable error) {
                    throw rethrow(error);
                }
            } else {
                // Any reported type other than Speed, DualSpeed or ServoFocus throws with code -1.
                // The decode arguments are the same as in turnTo(TurnToSettings), so both places
                // give the same message.
                if (TurnToFeatureType.ServoFocus != featureTypeTable.mapValueToKey(featureProxy.getType())) {
                    String message = decode(45, (char) 0, 77).intern();
                    throw new InvalidParameterException(message, -1);
                }
                branchSeed = (branchState + 51) % 128;
                if ((branchState + 51) % 2 != 0) {
                }
                // This read sits outside the inner try, so its failures go straight to the outer
                // catch, which has the same rethrowing effect.
                double slopeDistance = ITurnToFeatureProxy.getTurnToFeatureServoFocus(featureProxy).getSlopeDistance();
                try {
                    Object[] args = {slopeDistance};
                    created = (ITurnToFeature) ((Class) ReflectiveLoader.dispatch(63, '\u23a1', 674)).getDeclaredConstructor(double.class).newInstance(args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                result = created;
            }
            // Every branch either assigns result or throws before this return.
            return (ITurnToFeature) result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void turnTo(ITurnToParameter parameter) {
        // The converted proxy is stored first and then sent, so after the call the field holds
        // what the device received.
        this.lastParameterProxy = toParameterProxy(parameter);
        this.proxy.turnTo(this.lastParameterProxy);
    }

    @Override
    public void beginTurnTo(ITurnToParameter parameter, AsyncCallback<Void> callback) {
        try {
            Object task;
            try {
                // The args order this, callback, parameter must match the declared constructor's
                // parameter types exactly, or getDeclaredConstructor fails.
                Object[] args = {this, callback, parameter};
                task = ((Class) ReflectionBootstrap.dispatch(208, 72, '\0')).getDeclaredConstructor(SsiServo.class, AsyncCallback.class, ITurnToParameter.class).newInstance(args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Dispatch is called again with the same arguments to find the public no-argument
            // start method on the task's class. Any failure thrown inside start reaches the caller
            // unwrapped.
            try {
                ((Class) ReflectionBootstrap.dispatch(208, 72, '\0')).getMethod("start").invoke(task);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void turnTo(TurnToSettings settings) {
        // The parameter is converted first, so an unsupported parameter type throws before any
        // feature proxy is created.
        ITurnToParameterProxy parameterProxy = toParameterProxy(settings.getParameter());
        TurnToFeatureVector features = new TurnToFeatureVector();
        // Each public feature gets a fresh proxy created by the device, added in the original
        // order. An empty feature collection yields settings with an empty vector.
        for (ITurnToFeature feature : settings.getFeatures()) {
            ITurnToFeatureProxy featureProxy;
            if (TurnToFeatureType.Speed == feature.getType()) {
                branchSeed = (branchState + 77) % 128;
                if ((branchState + 77) % 2 != 0) {
                }
                // Only the speed value is copied. The cast assumes that any feature reporting
                // Speed implements ITurnToFeatureSpeed; otherwise a ClassCastException is thrown.
                ITurnToFeatureSpeedProxy speedProxy = ITurnToFeatureProxy.getTurnToFeatureSpeed(this.proxy.createTurnToFeature(TurnToFeatureTypeProxy.TTFT_Speed));
                featureProxy = speedProxy;
                speedProxy.setSpeed(((ITurnToFeatureSpeed) feature).getSpeed());
            } else if (TurnToFeatureType.DualSpeed != feature.getType()) {
                if (TurnToFeatureType.ServoFocus != feature.getType()) {
                    String message = decode(45, (char) 0, 77).intern();
                    throw new InvalidParameterException(message, -1);
                }
                ITurnToFeatureServoFocusProxy servoFocusProxy = ITurnToFeatureProxy.getTurnToFeatureServoFocus(this.proxy.createTurnToFeature(TurnToFeatureTypeProxy.TTFT_ServoFocus));
                featureProxy = servoFocusProxy;
                // Copies the slope distance from a feature that must implement
                // ITurnToFeatureServoFocus.
                servoFocusProxy.setSlopeDistance(((ITurnToFeatureServoFocus) feature).getSlopeDistance());
            } else {
                branchState = (branchSeed + 39) % 128;
                if ((branchSeed + 39) % 2 != 0) {
                }
                ITurnToFeatureDualSpeedProxy dualSpeedProxy = ITurnToFeatureProxy.getTurnToFeatureDualSpeed(this.proxy.createTurnToFeature(TurnToFeatureTypeProxy.TTFT_DualSpeed));
                featureProxy = dualSpeedProxy;
                ITurnToFeatureDualSpeed dualSpeed = (ITurnToFeatureDualSpeed) feature;
                // Only the horizontal and vertical speeds are copied into the dual-speed proxy.
                dualSpeedProxy.setHorizontalAngleSpeed(dualSpeed.getHorizontalAngleSpeed());
                dualSpeedProxy.setVerticalAngleSpeed(dualSpeed.getVerticalAngleSpeed());
            }
            features.add(featureProxy);
        }
        // The settings proxy is stored first and then sent, which mirrors the parameter overload.
        this.lastSettingsProxy = new TurnToSettingsProxy(parameterProxy, features);
        this.proxy.turnTo(this.lastSettingsProxy);
    }

    @Override
    public void beginTurnTo(TurnToSettings settings, AsyncCallback<Void> callback) {
        try {
            Object task;
            try {
                // Same task pattern as beginTurnTo(ITurnToParameter), with a constructor whose
                // third parameter is TurnToSettings.
                Object[] args = {this, callback, settings};
                task = ((Class) ReflectionBootstrap.dispatch(136, 72, '\0')).getDeclaredConstructor(SsiServo.class, AsyncCallback.class, TurnToSettings.class).newInstance(args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                ((Class) ReflectionBootstrap.dispatch(136, 72, '\0')).getMethod("start").invoke(task);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void cancelTurnTo() {
        // Cancels directly through the proxy; no stored parameter or settings field is cleared.
        this.proxy.cancelTurnTo();
    }

    @Override
    public void beginCancelTurnTo(AsyncCallback<Void> callback) {
        try {
            Object task;
            try {
                // The third argument is null, to match a constructor whose third parameter is
                // Void; Void has no instances, so null is its only value.
                Object[] args = {this, callback, null};
                task = ((Class) ReflectionBootstrap.dispatch(63, 73, '\0')).getDeclaredConstructor(SsiServo.class, AsyncCallback.class, Void.class).newInstance(args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            try {
                ((Class) ReflectionBootstrap.dispatch(63, 73, '\0')).getMethod("start").invoke(task);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds a fresh device proxy of the matching type and copies the parameter's values into it.
     * Getters are looked up on the class resolved by dispatch, so a parameter that reports the
     * right type but is not an instance of that class makes invoke fail. A null parameter throws
     * NullPointerException at the first type check.
     */
    private ITurnToParameterProxy toParameterProxy(ITurnToParameter parameter) {
        try {
            Object converted;
            if (TurnToParameterType.HorizontalAngle == parameter.getTurnToParameterType()) {
                branchSeed = (branchState + 9) % 128;
                if ((branchState + 9) % 2 != 0) {
                }
                double horizontalAngle;
                try {
                    // invoke returns a boxed Double, which is unboxed here; a null result would
                    // throw NullPointerException.
                    horizontalAngle = (Double) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 485)).getMethod("getHorizontalAngle").invoke(parameter);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The proxy is created with the horizontal type, and the value is set through its
                // horizontal-angle view.
                ITurnToParameterProxy parameterProxy = this.proxy.createTurnToParameter(TurnToParameterTypeProxy.TTPT_HorizontalAngle);
                ITurnToParameterProxy.getTurnToParameterHorizontalAngle(parameterProxy).setHorizontalAngle(horizontalAngle);
                converted = parameterProxy;
            } else if (TurnToParameterType.VerticalAngle == parameter.getTurnToParameterType()) {
                double verticalAngle;
                try {
                    verticalAngle = (Double) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 422)).getMethod("getVerticalAngle").invoke(parameter);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Vertical counterpart: the proxy is created with the vertical type and its
                // vertical angle is set.
                ITurnToParameterProxy parameterProxy = this.proxy.createTurnToParameter(TurnToParameterTypeProxy.TTPT_VerticalAngle);
                ITurnToParameterProxy.getTurnToParameterVerticalAngle(parameterProxy).setVerticalAngle(verticalAngle);
                converted = parameterProxy;
            } else if (TurnToParameterType.Angle == parameter.getTurnToParameterType()) {
                branchState = (branchSeed + 41) % 128;
                if ((branchSeed + 41) % 2 != 0) {
                }
                SphericalAngles angles;
                try {
                    // getAngles is invoked once for each component; this first result supplies
                    // only the horizontal angle.
                    angles = (SphericalAngles) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 548)).getMethod("getAngles").invoke(parameter);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                double horizontalAngle = angles.getHorizontalAngle();
                SphericalAngles anglesForVertical;
                try {
                    // A second getAngles call supplies the vertical angle, so both components come
                    // from separate reads of the parameter.
                    anglesForVertical = (SphericalAngles) ((Class) ReflectiveLoader.dispatch(63, (char) 0, 548)).getMethod("getAngles").invoke(parameter);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                double verticalAngle = anglesForVertical.getVerticalAngle();
                // The two doubles are rebuilt as a proxy angle pair before being set on the new
                // Angle proxy.
                SphericalAnglesProxy anglesProxy = new SphericalAnglesProxy(horizontalAngle, verticalAngle);
                ITurnToParameterProxy parameterProxy = this.proxy.createTurnToParameter(TurnToParameterTypeProxy.TTPT_Angle);
                ITurnToParameterProxy.getTurnToParameterAngle(parameterProxy).setAngles(anglesProxy);
                converted = parameterProxy;
            } else {
                // Any other type, including a null type, lands here and throws
                // InvalidParameterException with code -1.
                String message = decode(30, (char) 18371, 0).intern();
                throw new InvalidParameterException(message, -1);
            }
            return (ITurnToParameterProxy) converted;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Called first in the static initializer, which sets the values that decode reads.
     */
    static void initDecodeTable() {
        decodeKey = 4970887879202645670L;
        encodedChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown
        // without a throws clause. The RuntimeException return type lets callers write throw
        // rethrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }

    static {
        // Builds the three shared tables in order: parameter types, feature types, then turn
        // states. If any construction fails, the JVM wraps a non-Error exception in
        // ExceptionInInitializerError, and the class cannot be used.
        Object newInstance;
        try {
            initDecodeTable();
            try {
                Class tableClass = (Class) ReflectionBootstrap.dispatch(424, 72, '\0');
                // Passing null for the varargs is treated as an empty array, so the no-argument
                // constructor is found and called with no arguments.
                newInstance = tableClass.getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            parameterTypeTable = (MappingTable) newInstance;
            try {
                Class tableClass = (Class) ReflectionBootstrap.dispatch(352, 72, '\0');
                newInstance = tableClass.getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            featureTypeTable = (MappingTable) newInstance;
            try {
                Class tableClass = (Class) ReflectionBootstrap.dispatch(280, 72, '\0');
                newInstance = tableClass.getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            turnToStateTable = (MappingTable) newInstance;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
}
