/*
 * Adapts a total station's joystick from the wrapped proxy layer to the public joystick API. Three
 * static mapping tables, built once in the static initializer, translate turn types, direction
 * presets and turning states between public and proxy values in both directions. createTurn reads
 * a turn created by the proxy into a public turn object. startJoystick works the other way: it
 * copies a public turn's speeds or preset into a new proxy turn, keeps it as the current turn and
 * starts it. The begin methods pass the joystick, callback and turn to operation objects built at
 * runtime and start them, and checked exceptions are rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.DirectionPresetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IJoystickTurnPresetDirectionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IJoystickTurnProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IJoystickTurnVariableDirectionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiJoystickProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITurningStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.JoystickTurnTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.JoystickTurnTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TurningStateProxy;
import welvavex.jssi.drivercommon.interfaces.sensorproperties.AccuracyClassResolver;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.joystick.DirectionPreset;
import welvavex.jssi.interfaces.totalstation.joystick.IJoystickTurn;
import welvavex.jssi.interfaces.totalstation.joystick.IJoystickTurnPresetDirection;
import welvavex.jssi.interfaces.totalstation.joystick.ISsiJoystick;
import welvavex.jssi.interfaces.totalstation.joystick.ITurningStateChangedListener;
import welvavex.jssi.interfaces.totalstation.joystick.JoystickTurnType;
import welvavex.jssi.interfaces.totalstation.joystick.JoystickTurnTypeGeneric;
import welvavex.jssi.interfaces.totalstation.joystick.TurningState;

public class SsiJoystick extends SsiInterfaceBase<ISsiJoystickProxy> implements ISsiJoystick {
   /**
    * Source characters that decode copies its slices from; the static initializer fills it through
    * initEncodedChars before anything else runs.
    */
   private static char[] encodedChars;
   private static int flowCounter;
   private static int flowIndex = 1;
   /**
    * Maps public turn types to proxy turn types; mapKeyToValue goes from public to proxy and
    * mapValueToKey goes back.
    */
   private static final MappingTable<JoystickTurnType, JoystickTurnTypeProxy> turnTypeTable;
   private static final MappingTable<DirectionPreset, DirectionPresetProxy> directionPresetTable;
   private static final MappingTable<TurningState, TurningStateProxy> turningStateTable;
   /**
    * Proxy turn most recently passed to the proxy's startJoystick; stopJoystick sets it back to
    * null.
    */
   private IJoystickTurnProxy currentTurn;
   /**
    * Holds the turning-state listeners; it is built reflectively with this joystick as its
    * constructor argument, and add and remove lock on it.
    */
   private ListenerRegistry<ITurningStateChangedListener, ITurningStateChangedListenerProxy> turningStateListeners;

   static {
      try {
         // Runs first so that encodedChars is set before any later step could call decode.
         initEncodedChars();
         // the mapping table implementations are resolved at runtime
         MappingTable table;
         try {
            // Builds the mapping table with its no-argument constructor; if the exception raised
            // has a cause, that cause is thrown instead, so the error reported is the
            // constructor's own rather than the reflection wrapper.
            table = (MappingTable) ((Class) TotalStationClassResolver.resolve(69, '\0', 276)).getDeclaredConstructor(null).newInstance(null);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
         turnTypeTable = table;
         MappingTable table1;
         try {
            table1 = (MappingTable) ((Class) TotalStationClassResolver.resolve(69, '\0', 207)).getDeclaredConstructor(null).newInstance(null);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
         directionPresetTable = table1;
         MappingTable table2;
         try {
            table2 = (MappingTable) ((Class) TotalStationClassResolver.resolve(69, '\0', 138)).getDeclaredConstructor(null).newInstance(null);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
         turningStateTable = table2;
      } catch (Throwable undeclared) {
         // Any failure here aborts class initialization, so later uses of SsiJoystick fail as
         // well.
         throw rethrow(undeclared);
      }
   }

   /**
    * Returns the same proxy field as getJoystickProxy; the two differ only in name.
    */
   public static ISsiInterfaceProxy getSensorProxy(SsiJoystick sensorInstance) {
      return sensorInstance.proxy;
   }

   public static ISsiInterfaceProxy getJoystickProxy(SsiJoystick sensorInstance) {
      return sensorInstance.proxy;
   }

   /**
    * Exposes the turning-state table so code outside this class can convert proxy turning states
    * the same way getTurningState does.
    */
   public static MappingTable getTurningStateTable() {
      return turningStateTable;
   }

   public SsiJoystick(ISensor sensor) {
      super(sensor);
      try {
         ListenerRegistry registry;
         try {
            Object[] args = {this};
            // Looks up the registry's constructor that takes an SsiJoystick; a registry class
            // without that constructor fails here with NoSuchMethodException, which the cause
            // check rethrows unchanged.
            registry = (ListenerRegistry) ((Class) TotalStationClassResolver.resolve(69, '\0', 345)).getDeclaredConstructor(SsiJoystick.class).newInstance(args);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
         this.turningStateListeners = registry;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public void addTurningStateChangedListener(ITurningStateChangedListener listener) {
      // Locks on the registry itself, so adds and removes from different threads do not overlap.
      synchronized(this.turningStateListeners) {
         this.turningStateListeners.addListener(listener);
      }
   }

   @Override
   public void removeTurningStateChangedListener(ITurningStateChangedListener listener) {
      synchronized(this.turningStateListeners) {
         this.turningStateListeners.removeListener(listener);
      }
   }

   @Override
   public TurningState getTurningState() {
      // Reads the proxy's state and maps it back to the public TurningState through the shared
      // table.
      return turningStateTable.mapValueToKey(this.proxy.getTurningState());
   }

   @Override
   public boolean isTurnTypeSupported(JoystickTurnType type) {
      return this.proxy.isTurnTypeSupported(turnTypeTable.mapKeyToValue(type));
   }

   @Override
   public Collection<JoystickTurnType> listSupportedTurnTypes() {
      // A new list is built on each call, so callers can change it without affecting the proxy; an
      // empty proxy vector gives an empty list.
      List<JoystickTurnType> results = new ArrayList<>();
      JoystickTurnTypeVector array = this.proxy.listSupportedTurnTypes();
      for (int i = 0; i < array.size(); i++) {
         results.add(turnTypeTable.mapValueToKey(array.get(i)));
      }

      return results;
   }

   /**
    * Builds the public turn from the type the proxy reports for the created turn. Preset turns
    * copy maximum speed, direction preset and speed; variable turns copy maximum speed, horizontal
    * speed and vertical speed. Any other reported type raises InvalidParameterException with code
    * -1.
    */
   @Override
   public IJoystickTurn createTurn(JoystickTurnType turnType) {
      try {
         JoystickTurnTypeProxy turnTypeProxy = turnTypeTable.mapKeyToValue(turnType);
         IJoystickTurnProxy proxyObj = this.proxy.createTurn(turnTypeProxy);
         // The branch depends on the turn type the proxy reports, not on turnType as passed in.
         if (JoystickTurnTypeProxy.JTT_PresetDirection == proxyObj.getJoystickTurnType()) {
            IJoystickTurnPresetDirectionProxy turnProxy = IJoystickTurnProxy.getJoystickTurnPresetDirection(proxyObj);
            double maxSpeed = turnProxy.getMaximumSpeed();
            IJoystickTurn turnInterface;
            try {
               Object[] args = {maxSpeed};
               // The public preset turn class is resolved at runtime and built from the maximum
               // speed alone; the preset and speed are set on it afterwards.
               turnInterface = (IJoystickTurn) ((Class) AccuracyClassResolver.resolve('\u6dd6', 24, 88)).getDeclaredConstructor(double.class).newInstance(args);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            DirectionPreset dir = directionPresetTable.mapValueToKey(turnProxy.getDirectionPreset());
            try {
               Object[] args = {dir};
               ((Class) AccuracyClassResolver.resolve('\u6dd6', 24, 88)).getMethod("setDirectionPreset", DirectionPreset.class).invoke(turnInterface, args);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            double turnSpeed = turnProxy.getSpeed();
            try {
               Object[] args = {turnSpeed};
               ((Class) AccuracyClassResolver.resolve('\u6dd6', 24, 88)).getMethod("setSpeed", double.class).invoke(turnInterface, args);
               return turnInterface;
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
         } else if (JoystickTurnTypeProxy.JTT_VariableDirection != proxyObj.getJoystickTurnType()) {
            throw new InvalidParameterException(decode(true, new int[]{}, "").intern(), -1);
         } else {
            int next = flowCounter + 81;
            flowIndex = next % 128;
            IJoystickTurnVariableDirectionProxy turnProxy = IJoystickTurnProxy.getJoystickTurnVariableDirection(proxyObj);
            double maxSpeed = turnProxy.getMaximumSpeed();
            IJoystickTurn turnInterface;
            try {
               Object[] args = {maxSpeed};
               // Variable-direction turns use a different resolved class from preset turns; its
               // getters and setters below must be looked up on this same class.
               turnInterface = (IJoystickTurn) ((Class) AccuracyClassResolver.resolve('\u665a', 24, 64)).getDeclaredConstructor(double.class).newInstance(args);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            double horizSpeed = turnProxy.getHorizontalSpeed();
            try {
               Object[] args = {horizSpeed};
               ((Class) AccuracyClassResolver.resolve('\u665a', 24, 64)).getMethod("setHorizontalSpeed", double.class).invoke(turnInterface, args);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            double vertSpeed = turnProxy.getVerticalSpeed();
            try {
               Object[] args = {vertSpeed};
               ((Class) AccuracyClassResolver.resolve('\u665a', 24, 64)).getMethod("setVerticalSpeed", double.class).invoke(turnInterface, args);
               return turnInterface;
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public void startJoystick(IJoystickTurn turn) {
      try {
         // A proxy turn of the requested type is created before the type is checked, so an
         // unsupported type still reaches the proxy's createTurn before the exception is thrown.
         IJoystickTurnProxy turnProxy = this.proxy.createTurn(turnTypeTable.mapKeyToValue(turn.getJoystickTurnType()));
         JoystickTurnTypeGeneric<IJoystickTurnPresetDirection> presetType = JoystickTurnType.PresetDirection;
         if (presetType == turn.getJoystickTurnType()) {
            int next = flowIndex + 63;
            flowCounter = next % 128;
            IJoystickTurnPresetDirectionProxy turnProxyPD = IJoystickTurnProxy.getJoystickTurnPresetDirection(turnProxy);
            double speed;
            try {
               // The getter is invoked reflectively on the caller's turn; a turn that is not an
               // instance of the resolved class makes invoke throw IllegalArgumentException, and a
               // null result would fail when unboxed to double.
               speed = (Double) ((Class) AccuracyClassResolver.resolve('\u6dd6', 24, 88)).getMethod("getSpeed", null).invoke(turn, null);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            turnProxyPD.setSpeed(speed);
            // A second cast view of the same turnProxy, so the preset is set on the same proxy
            // turn as the speed.
            IJoystickTurnPresetDirectionProxy presetProxy = IJoystickTurnProxy.getJoystickTurnPresetDirection(turnProxy);
            MappingTable table = directionPresetTable;
            Object preset;
            try {
               preset = ((Class) AccuracyClassResolver.resolve('\u6dd6', 24, 88)).getMethod("getDirectionPreset", null).invoke(turn, null);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            // Maps the public preset to its proxy value before storing it on the proxy turn.
            presetProxy.setDirectionPreset((DirectionPresetProxy) table.mapKeyToValue(preset));
         } else {
            // Only variable-direction turns get past this check; any other type raises
            // InvalidParameterException with code -1.
            if (JoystickTurnType.VariableDirection != turn.getJoystickTurnType()) {
               throw new InvalidParameterException(decode(false, new int[]{}, "").intern(), -1);
            }

            int next = flowCounter + 37;
            flowIndex = next % 128;
            IJoystickTurnVariableDirectionProxy turnProxyVD = IJoystickTurnProxy.getJoystickTurnVariableDirection(turnProxy);
            double verticalSpeed;
            try {
               // Vertical speed is copied before horizontal speed; both go onto the same proxy
               // turn through two cast views.
               verticalSpeed = (Double) ((Class) AccuracyClassResolver.resolve('\u665a', 24, 64)).getMethod("getVerticalSpeed", null).invoke(turn, null);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            turnProxyVD.setVerticalSpeed(verticalSpeed);
            IJoystickTurnVariableDirectionProxy variableProxy = IJoystickTurnProxy.getJoystickTurnVariableDirection(turnProxy);
            double horizontalSpeed;
            try {
               horizontalSpeed = (Double) ((Class) AccuracyClassResolver.resolve('\u665a', 24, 64)).getMethod("getHorizontalSpeed", null).invoke(turn, null);
            } catch (Throwable e1) {
               Throwable cause = e1.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e1;
            }
            variableProxy.setHorizontalSpeed(horizontalSpeed);
         }

         // currentTurn is assigned before the proxy starts, so if startJoystick throws, the field
         // still holds the turn that failed to start.
         this.currentTurn = turnProxy;
         this.proxy.startJoystick(this.currentTurn);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public void beginStartJoystick(IJoystickTurn turn, AsyncCallback<Void> callback) {
      try {
         // the asynchronous operation class is resolved at runtime
         Object operation;
         try {
            // The slots are filled in reverse, but their positions match the constructor's
            // parameter order (joystick, callback, turn).
            Object[] args = new Object[3];
            args[2] = turn;
            args[1] = callback;
            args[0] = this;
            operation = ((Class) TotalStationClassResolver.resolve(69, '\u478e', 69))
                  .getDeclaredConstructor(SsiJoystick.class, AsyncCallback.class, IJoystickTurn.class)
                  .newInstance(args);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
         try {
            ((Class) TotalStationClassResolver.resolve(69, '\u478e', 69)).getMethod("start", null).invoke(operation, null);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public void stopJoystick() {
      // The proxy is stopped before the field is cleared, so if the stop throws, currentTurn keeps
      // the running turn.
      this.proxy.stopJoystick();
      this.currentTurn = null;
   }

   @Override
   public void beginStopJoystick(AsyncCallback<Void> callback) {
      try {
         Object operation;
         try {
            Object[] args = new Object[3];
            // No turn is needed for stopping, so the third constructor argument, typed Void, is
            // null.
            args[2] = null;
            args[1] = callback;
            args[0] = this;
            operation = ((Class) TotalStationClassResolver.resolve(69, '\0', 0))
                  .getDeclaredConstructor(SsiJoystick.class, AsyncCallback.class, Void.class).newInstance(args);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
         try {
            ((Class) TotalStationClassResolver.resolve(69, '\0', 0)).getMethod("start", null).invoke(operation, null);
         } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e1;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Copies length characters starting at offset from encodedChars, then applies three optional
    * steps in order: unpack against flag bytes, rotate left by rotation, reverse, and subtract
    * shift from each character. With length 5 and rotation 2, the order abcde becomes cdeab.
    */
   private static String decode(boolean reverse, int[] params, String flags) {
      try {
         // Each flag byte lines up with one character of the copied slice, so flags must be at
         // least length bytes long.
         byte[] flagBytes = flags.getBytes("ISO-8859-1");
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] source = SsiJoystick.encodedChars;
         char[] chars = new char[length];
         System.arraycopy(source, offset, chars, 0, length);
         char[] unpacked;
         if (flagBytes != null) {
            unpacked = new char[length];
            char previous = '\0';
            for (int k = 0; k < length; k++) {
               if (flagBytes[k] == 1) {
                  // Each output character is twice the stored character, plus one when its flag
                  // byte is 1, minus the previous output character. For example, stored values 3
                  // and 4 with flags 1 and 0 give 2*3+1-0 = 7, then 2*4-7 = 1.
                  unpacked[k] = (char) ((chars[k] << 1) + 1 - previous);
               } else {
                  unpacked[k] = (char) ((chars[k] << 1) - previous);
               }
               previous = unpacked[k];
            }
         } else {
            unpacked = chars;
         }
         if (rotation > 0) {
            int next = flowCounter + 17;
            flowIndex = next % 128;
            char[] copy = new char[length];
            System.arraycopy(unpacked, 0, copy, 0, length);
            // The first rotation characters move to the end and the rest move to the front, which
            // is a left rotation.
            int split = length - rotation;
            System.arraycopy(copy, 0, unpacked, split, rotation);
            System.arraycopy(copy, rotation, unpacked, 0, split);
         }
         char[] result;
         if (reverse) {
            result = new char[length];
            for (int k = 0; k < length; k++) {
               result[k] = unpacked[length - k - 1];
            }
         } else {
            result = unpacked;
         }
         if (shift > 0) {
            int next = flowCounter + 121;
            flowIndex = next % 128;
            for (int k = 0; k < length; k++) {
               int step = flowCounter + 55;
               flowIndex = step % 128;
               // Subtracts params[2], which is the same value as shift, from every character; char
               // arithmetic wraps around within sixteen bits.
               result[k] -= params[2];
            }
         }
         return new String(result);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   static void initEncodedChars() {
      // Sets the decode source to a new array; decode reads it through the static field each time
      // it runs.
      encodedChars = new char[]{};
   }

   // lets checked exceptions pass through methods that do not declare them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable leaves the method unchanged.
      // The declared RuntimeException return is never produced; it only lets callers write throw
      // rethrow(...), so the compiler treats that line as never completing normally.
      throw (T) thrown;
   }
}
