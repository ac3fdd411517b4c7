/*
 * Adapts a sensor's GNSS positioning interface onto its proxy. Parameter types and streaming
 * states are mapped between public enums and proxy values through static tables built once in the
 * static initializer. Position listeners and streaming-state listeners live in two registries
 * created in the constructor, and the position registry is driven reflectively through its methods
 * b and c. startPositioning copies each parameter's proxy into a fresh settings proxy and records
 * the settings, which stopPositioning checks before stopping. The begin methods build a task by
 * reflection and call its start method, and static accessors expose the proxy and the
 * streaming-state data to other classes.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput.NmeaOutputLoader;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositioningParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiPositioningProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningSettingsProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameter;
import welvavex.jssi.interfaces.gnss.positioning.ISsiPositioning;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;
import welvavex.jssi.interfaces.gnss.positioning.PositioningSettings;

public class SsiPositioning extends SsiInterfaceBase<ISsiPositioningProxy>
    implements ISsiPositioning {
  /**
   * Replaced on each startPositioning call. It holds the proxies of the parameters from the latest
   * start.
   */
  private PositioningSettingsProxy settingsProxy;
  /**
   * Null until a startPositioning call has returned from the proxy; stopPositioning treats null as
   * the not-started case. No code in this class sets it back to null.
   */
  private PositioningSettings settings;
  /**
   * Typed registry for streaming-state listeners, called directly through addListener and
   * removeListener.
   */
  private ListenerRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy>
      streamingStateListeners;
  /**
   * Raw-typed registry for position listeners. Adding and removing go through its reflective
   * methods b and c rather than typed calls.
   */
  private ListenerRegistry positionListeners;
  /**
   * Translates proxy streaming states back to the public enum for getStreamingState. It is also
   * exposed through getStreamingStateMapping.
   */
  private static final MappingTable<StreamingState, StreamingStateProxy>
      streamingStateMapping;
  /**
   * Package-private so that other classes in this package can map parameter types. Keys are the
   * public types and values are the proxy types.
   */
  static final MappingTable<PositioningParameterType, PositioningParameterTypeProxy>
      parameterTypeMapping;

  public SsiPositioning(ISensor baseSensor) {
    super(baseSensor);
    // Both registries receive this instance, and the position registry also gets the base sensor
    // as a parameter of a second resolved type. If either construction fails, the constructor
    // throws and no object is returned.
    try {
      // The listener registries are resolved at run time
      try {
        Object[] args = {this};
        streamingStateListeners =
            (ListenerRegistry)
                ((Class) PositioningLoader.resolveClass(76, '\0', 559))
                    .getDeclaredConstructor(SsiPositioning.class)
                    .newInstance(args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      try {
        Object[] args = {this, baseSensor};
        positionListeners =
            (ListenerRegistry)
                ((Class) ClassLookup.resolveClass(281, '\0', 76))
                    .getDeclaredConstructor(
                        SsiPositioning.class, (Class) ClassLookup.resolveClass(2380, '\0', 44))
                    .newInstance(args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Collection<PositioningParameterType>
      listSupportedPositioningParameterTypes() {
    // Converted in the proxy's order with one entry per vector element, so an empty vector gives
    // an empty list.
    PositioningParameterTypeVector supportedParameterTypes =
        proxy.listSupportedPositioningParameterTypes();

    Collection<PositioningParameterType> parameterTypes = new ArrayList<>();

    for (int i = 0; i < supportedParameterTypes.size(); i++) {
      parameterTypes.add(
          parameterTypeMapping.mapValueToKey(
              supportedParameterTypes.get(i)));
    }

    return parameterTypes;
  }

  @Override
  public boolean isSupported(PositioningParameterType type) {
    // The type is translated to its proxy value, and the proxy's answer is returned unchanged.
    return proxy.isSupported(parameterTypeMapping.mapKeyToValue(type));
  }

  @Override
  public IPositioningParameter createPositioningParameter(
      PositioningParameterType type) {
    try {
      // The result stays null when the looked-up value is neither 1 nor 2, and in that case the
      // proxy is not asked to create anything. Both cases create the proxy parameter in the same
      // way and differ only in the wrapper class built around it. A null type fails at ordinal()
      // with a NullPointerException.
      IPositioningParameter parameter = null;
      IPositioningParameterProxy parameterProxy;
      // Ordinal lookup table of the parameter types, resolved at run time
      switch (((int[])
              ((Class) PositioningLoader.resolveClass(77, '\u79b8', 330))
                  .getDeclaredField("a")
                  .get(null))
          [type.ordinal()]) {
        case 1:
          {
            parameterProxy =
                proxy.createPositioningParameter(parameterTypeMapping.mapKeyToValue(type));
            try {
              Object[] args = {parameterProxy};
              parameter =
                  (IPositioningParameter)
                      ((Class) NmeaOutputLoader.resolveClass('\ua609', 61, 255))
                          .getDeclaredConstructor(IPositioningParameterProxy.class)
                          .newInstance(args);
            } catch (Throwable ex) {
              Throwable cause = ex.getCause();
              if (cause != null) {
                throw cause;
              }
              throw ex;
            }
            break;
          }
        case 2:
          {
            parameterProxy =
                proxy.createPositioningParameter(parameterTypeMapping.mapKeyToValue(type));
            try {
              Object[] args = {parameterProxy};
              parameter =
                  (IPositioningParameter)
                      ((Class) NmeaOutputLoader.resolveClass('\0', 61, 76))
                          .getDeclaredConstructor(IPositioningParameterProxy.class)
                          .newInstance(args);
            } catch (Throwable ex) {
              Throwable cause = ex.getCause();
              if (cause != null) {
                throw cause;
              }
              throw ex;
            }
            break;
          }
      }
      return parameter;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void startPositioning(PositioningSettings positioningSettings) {
    // Create settings, transferring parameters
    Collection<IPositioningParameter> parameters = positioningSettings.getParameters();

    settingsProxy = new PositioningSettingsProxy();

    for (IPositioningParameter parameter : parameters) {
      // Each parameter must implement ProxyHolder and hold an IPositioningParameterProxy.
      // Otherwise a ClassCastException is thrown and positioning is not started, although
      // settingsProxy has already been replaced.
      ProxyHolder parameterHolder = (ProxyHolder) parameter;
      settingsProxy.add((IPositioningParameterProxy) parameterHolder.getProxy());
    }

    // settings is recorded only after the proxy call returns, so a start that throws leaves
    // stopPositioning treating positioning as not started.
    proxy.startPositioning(settingsProxy);
    // Record settings for internal use
    settings = positioningSettings;
  }

  @Override
  public void beginStartPositioning(
      PositioningSettings settings, AsyncCallback<Void> callback) {
    // Dispatch
    try {
      Object task;
      try {
        // The arguments follow the constructor's parameter order: this instance, the callback,
        // then the settings.
        Object[] args = {this, callback, settings};
        task =
            ((Class) PositioningLoader.resolveClass(76, '\0', 483))
                .getDeclaredConstructor(
                    SsiPositioning.class, AsyncCallback.class, PositioningSettings.class)
                .newInstance(args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      try {
        ((Class) PositioningLoader.resolveClass(76, '\0', 483))
            .getMethod("start", null)
            .invoke(task, null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void stopPositioning() {
    // Do not attempt to stop positioning if it has not been started
    if (settings != null) {
      // Because settings is not cleared here, every stop after one earlier successful start
      // reaches the proxy.
      proxy.stopPositioning();
    }
  }

  @Override
  public void beginStopPositioning(AsyncCallback<Void> callback) {
    // Dispatch
    try {
      Object task;
      try {
        // The third constructor argument is a null of type Void, so the stop task takes the same
        // three-argument shape as the start task.
        Object[] args = {this, callback, null};
        task =
            ((Class) PositioningLoader.resolveClass(76, '\0', 407))
                .getDeclaredConstructor(SsiPositioning.class, AsyncCallback.class, Void.class)
                .newInstance(args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      try {
        ((Class) PositioningLoader.resolveClass(76, '\0', 407))
            .getMethod("start", null)
            .invoke(task, null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void addPositionListener(IPositionListener listener) {
    try {
      // The registry is invoked through its public method b, which takes Object, so the listener
      // is passed on without any type check at this point.
      ListenerRegistry registry = positionListeners;
      try {
        Object[] args = {listener};
        ((Class) ClassLookup.resolveClass(357, '\ue5b7', 61))
            .getMethod("b", Object.class)
            .invoke(registry, args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public synchronized void removePositionListener(
      IPositionListener listener) {
    try {
      // Mirrors addPositionListener but uses method c, and it runs while holding this instance's
      // monitor.
      ListenerRegistry registry = positionListeners;
      try {
        Object[] args = {listener};
        ((Class) ClassLookup.resolveClass(357, '\ue5b7', 61))
            .getMethod("c", Object.class)
            .invoke(registry, args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void addStreamingStateChangedListener(
      IStreamingStateChangedListener listener) {
    // Goes directly to the typed registry without reflection.
    streamingStateListeners.addListener(listener);
  }

  @Override
  public void removeStreamingStateChangedListener(
      IStreamingStateChangedListener listener) {
    streamingStateListeners.removeListener(listener);
  }

  @Override
  public StreamingState getStreamingState() {
    // The proxy's state is mapped back to the public enum through the shared static table.
    StreamingStateProxy proxyValue = proxy.getStreamingState();
    return streamingStateMapping.mapValueToKey(proxyValue);
  }

  static {
    // Builds both mapping tables through no-argument constructors of resolved classes, assigning
    // parameterTypeMapping first. A failure makes initialization of this class fail, so no
    // instance can be created.
    try {
      // The mapping tables are resolved at run time
      MappingTable parameterTable;
      try {
        parameterTable =
            (MappingTable)
                ((Class) NmeaOutputLoader.resolveClass('\u1d9e', 76, 0))
                    .getDeclaredConstructor(null)
                    .newInstance(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      parameterTypeMapping = parameterTable;
      MappingTable stateTable;
      try {
        stateTable =
            (MappingTable)
                ((Class) PositioningLoader.resolveClass(76, '\0', 713))
                    .getDeclaredConstructor(null)
                    .newInstance(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      streamingStateMapping = stateTable;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * These static accessors let other classes that are given an instance reach its inherited proxy
   * and its registry. All three proxy accessors below return the same object.
   */
  public static ISsiInterfaceProxy getProxy(SsiPositioning instance) {
    return instance.proxy;
  }

  public static ListenerRegistry getStreamingStateListeners(SsiPositioning instance) {
    return instance.streamingStateListeners;
  }

  /**
   * Returns the same shared table that getStreamingState uses.
   */
  public static MappingTable getStreamingStateMapping() {
    return streamingStateMapping;
  }

  public static ISsiInterfaceProxy getProxyForListeners(SsiPositioning instance) {
    return instance.proxy;
  }

  public static ISsiInterfaceProxy getProxyForParameters(SsiPositioning instance) {
    return instance.proxy;
  }

  public static ISsiInterfaceProxy getProxyForSettings(SsiPositioning instance) {
    return instance.proxy;
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
