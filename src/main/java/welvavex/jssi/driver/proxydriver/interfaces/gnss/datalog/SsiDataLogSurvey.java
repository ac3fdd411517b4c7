/*
 * Adapts a GNSS survey data-logging interface onto a native proxy, converting each public enum
 * value to and from its proxy counterpart through three mapping tables built once when the class
 * loads. Survey control calls are forwarded to the inherited proxy. The asynchronous variants
 * construct a helper object of a resolved class and call its start method. startSurvey builds a
 * LogSettingsProxy from the caller's settings and caches the session wrapper picked by the session
 * type the proxy reports. getRunningSurveyLogSession and endSurvey read or clear that cached
 * session.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiDataLogSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyMotionStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterTypeGeneric;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;

public class SsiDataLogSurvey extends SsiInterfaceBase<ISsiDataLogSurveyProxy> implements ISsiDataLogSurvey {

  /**
   * Tables translate in both directions: mapKeyToValue turns a public value into its proxy value,
   * and mapValueToKey turns a proxy value back into the public one.
   */
  static final MappingTable<SurveyLogSessionType, SurveyLogSessionTypeProxy> sessionTypeMap;
  static final MappingTable<LogParameterType, LogParameterTypeProxy> parameterTypeMap;
  /**
   * Unlike the other two tables, this one is public; within this class it converts the proxy's
   * reported motion state in getCurrentSurveyMotionState.
   */
  public static final MappingTable<SurveyMotionState, SurveyMotionStateProxy> motionStateMap;

  // The mapping tables are instantiated reflectively from resolved classes.
  static {
    try {
      MappingTable table;
      try {
        // Each table class is created through its no-argument constructor. If a failure carries a
        // cause, that cause is thrown instead, so a constructor's own exception surfaces rather
        // than the reflective wrapper around it.
        table = (MappingTable) ((Class) ClassDecoder.decode('\u5043', 222, 74)).getDeclaredConstructor(null).newInstance(null);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      sessionTypeMap = table;

      MappingTable table1;
      try {
        table1 = (MappingTable) ((Class) ClassDecoder.decode('\0', 148, 74)).getDeclaredConstructor(null).newInstance(null);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      parameterTypeMap = table1;

      MappingTable table2;
      try {
        table2 = (MappingTable) ((Class) ClassDecoder.decode('\0', 74, 74)).getDeclaredConstructor(null).newInstance(null);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      motionStateMap = table2;
    } catch (Throwable thrown) {
      // Any failure here aborts class initialisation, so the class cannot be used at all if a
      // table cannot be built.
      throw sneakyThrow(thrown);
    }
  }

  public SsiDataLogSurvey(ISensor sensor) {
    super(sensor);
  }

  /**
   * Cached wrapper for the session returned by the last startSurvey; null before any start, after
   * endSurvey, or when the reported session type matched no branch.
   */
  private ISurveyLogSession runningSession;
  private LogSettings logSettings;

  @Override
  public ISurveyLogSession getRunningSurveyLogSession() {
    // The proxy is only asked when a session is cached, and only to clear the cache once it
    // reports none. A session the proxy reports while the cache is null is never wrapped here, so
    // the result stays null.
    if (this.runningSession != null) {
      ISurveyLogSessionProxy proxyValue = this.proxy.getRunningSurveyLogSession();
      if (proxyValue == null)
        this.runningSession = null;
    }
    return this.runningSession;
  }

  @Override
  public LogSettings getCurrentLogSettings()  {
    // Returns the settings object last passed to startSurvey, or null if it was never called;
    // endSurvey does not clear it.
    return this.logSettings;
  }

  @Override
  public double getLogInterval() {
    return this.proxy.getLogInterval();
  }

  @Override
  public boolean isLoggingActive() {
    return this.proxy.isLoggingActive();
  }

  @Override
  public SurveyMotionState getCurrentSurveyMotionState() {
    return motionStateMap.mapValueToKey(this.proxy.getCurrentSurveyMotionState());
  }

  @Override
  public void beginStartSurvey(LogSettings logSettings, AsyncCallback<ISurveyLogSession> callback) {
    try {
      Object invoke;
      try {
        // The settings are passed twice to match the four-argument constructor signature looked up
        // below; getDeclaredConstructor needs the exact parameter types.
        Object[] args = {this, callback, logSettings, logSettings};
        invoke = ((Class) ClassDecoder.decode('\0', 0, 74))
                .getDeclaredConstructor(SsiDataLogSurvey.class, AsyncCallback.class, LogSettings.class,
                LogSettings.class).newInstance(args);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      try {
        ((Class) ClassDecoder.decode('\0', 0, 74)).getMethod("start", null).invoke(invoke, null);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void beginEndSurvey(AsyncCallback<Void> callback) {
    try {
      Object invoke;
      try {
        // The third argument is null because Void has no instances; the constructor signature
        // still declares it.
        Object[] args = {this, callback, null};
        invoke = ((Class) TypeDecoder.decode(778, '\0', 74))
                .getDeclaredConstructor(SsiDataLogSurvey.class, AsyncCallback.class, Void.class).newInstance(args);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      try {
        ((Class) TypeDecoder.decode(778, '\0', 74)).getMethod("start", null).invoke(invoke, null);
      } catch (Throwable failure) {
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  @Override
  public boolean isSupported(SurveyLogSessionType sessionType) {
    // Each call fetches a fresh list from the proxy and tests membership with equals.
    List<SurveyLogSessionType> types = this.listSupportedSessionTypes();
    return types.contains(sessionType);
  }
  @Override
  public boolean isSupported(SurveyLogSessionType logSessionType, LogParameterType parameterType) {
    // Asks the proxy which parameters the given session type supports, so the answer depends on
    // both arguments.
    List<LogParameterType> typeList = this.listSupportedSurveyLogParameters(logSessionType);
    return typeList.contains(parameterType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> parameter) {
    try {
      ILogParameter tRet = null;
      // Branches compare by reference against the LogParameterType constants. Each one asks the
      // proxy for a native parameter of the mapped type and wraps it in the matching class. For
      // example, LogDuration is mapped, passed to createLogParameter, and the returned proxy is
      // handed to the wrapper's constructor. A type matching no branch falls through and returns
      // null.
      if (parameter == LogParameterType.LogAntennaHeight) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) PayloadLoader.loadClass('\0', 2145, 57), proxyValue);
      } else if (parameter == LogParameterType.LogDuration) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassLookup.lookup(324, 57, '\0'), proxyValue);
      } else if (parameter == LogParameterType.LogPointCode) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassDecoder.decode('\0', 512, 57), proxyValue);
      } else if (parameter == LogParameterType.LogPointName) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassDecoder.decode('\0', 404, 57), proxyValue);
      } else if (parameter == LogParameterType.LogInterval) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassLookup.lookup(0, 57, '\udea9'), proxyValue);
      } else if (parameter == LogParameterType.LogStartTime) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassDecoder.decode('\ub4ac', 296, 57), proxyValue);
      } else if (parameter == LogParameterType.LogFastStaticTime) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassLookup.lookup(216, 57, '\u6ec6'), proxyValue);
      } else if (parameter == LogParameterType.LogDiagnostic) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassLookup.lookup(432, 57, '\0'), proxyValue);
      } else if (parameter == LogParameterType.LogFile) {
        ILogParameterProxy proxyValue = this.proxy.createLogParameter(parameterTypeMap.mapKeyToValue(parameter));
        return (TLogParameter) newLogParameter((Class) ClassLookup.lookup(108, 57, '\0'), proxyValue);
      }

      return (TLogParameter) tRet;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Constructs a log parameter wrapper of the given class around its proxy.
  private static Object newLogParameter(Class parameterClass, ILogParameterProxy proxyValue) throws Throwable {
    try {
      Object[] args = {proxyValue};
      // The wrapper class must declare a constructor taking exactly one ILogParameterProxy.
      return parameterClass.getDeclaredConstructor(ILogParameterProxy.class).newInstance(args);
    } catch (Throwable failure) {
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }
  }

  @Override
  public ISurveyLogSession startSurvey(LogSettings logSettings) {
    try {
      // The cache is cleared first, so a failure further down or an unmatched session type leaves
      // no stale session behind.
      this.runningSession = null;
      this.logSettings = logSettings;
      // The field keeps the proxy settings after the call returns; it is replaced on every start.
      this.logSettingsProxy = new LogSettingsProxy(sessionTypeMap.mapKeyToValue(logSettings.getLogSessionType()));

      for (ILogParameter parm: logSettings.getLogParameters()) {
        // Every parameter must also implement ProxyHolder, as the ones built by createLogParameter
        // are meant to. Any other ILogParameter causes a ClassCastException, which is rethrown
        // unchanged.
        ProxyHolder holder = (ProxyHolder) parm;
        this.logSettingsProxy.add((ILogParameterProxy) holder.getProxy());
      }

      ISurveyLogSessionProxy proxy = this.proxy.startSurvey(logSettingsProxy);
      // The wrapper is chosen from the session type reported by the returned session proxy, not
      // the type requested in the settings. Only the Check branch passes an extra
      // SurveyLogSessionType argument, so its class needs a three-parameter constructor. The other
      // three use two.
      if (proxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_Check)
        this.runningSession = newSession((Class) PayloadLoader.loadClass('\uf2f9', 0, 57),
                new Class[] {ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class, SurveyLogSessionType.class},
                new Object[] {this, proxy, SurveyLogSessionType.Check});
      else if (proxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_StaticSingle)
        this.runningSession = newSession((Class) PayloadLoader.loadClass('\0', 57, 57),
                new Class[] {ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class},
                new Object[] {this, proxy});
      else if (proxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_ScheduledStaticSingle)
        this.runningSession = newSession((Class) PayloadLoader.loadClass('\u873a', 114, 57),
                new Class[] {ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class},
                new Object[] {this, proxy});
      else if (proxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic)
        this.runningSession = newSession((Class) PayloadLoader.loadClass('\0', 222, 57),
                new Class[] {ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class},
                new Object[] {this, proxy});

      // Null when the reported type matched none of the four branches.
      return this.runningSession;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Constructs a survey session of the given class with the given constructor arguments.
  private static ISurveyLogSession newSession(Class sessionClass, Class[] parameterTypes, Object[] args) throws Throwable {
    try {
      // getDeclaredConstructor matches the given parameter types exactly, so each caller's type
      // array must mirror the target constructor.
      return (ISurveyLogSession) sessionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
    } catch (Throwable failure) {
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }
  }

  /**
   * Settings proxy built by the most recent startSurvey; read only inside that method.
   */
  private LogSettingsProxy logSettingsProxy;

  @Override
  public void endSurvey()  {
    // The proxy is told first; if it throws, the cached session is kept.
    this.proxy.endSurvey();
    this.runningSession = null;
  }

  @Override
  public List<SurveyLogSessionType> listSupportedSessionTypes() {
    ArrayList<SurveyLogSessionType> gnssFormats = new ArrayList<SurveyLogSessionType>();
    // Each proxy value is mapped back in order, giving a new list on every call, empty when the
    // proxy reports no types.
    SurveyLogSessionTypeVector list = this.proxy.listSupportedSessionTypes();
    for (int i = 0; i < list.size(); i++)
      gnssFormats.add(sessionTypeMap.mapValueToKey(list.get(i)));

    return gnssFormats;
  }

  @Override
  public List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType logSessionType) {
    // The requested session type is mapped to its proxy form, and the returned vector is converted
    // by convertToList.
    LogParameterTypeVector proxyVector = this.proxy.listSupportedSurveyLogParameters(sessionTypeMap.mapKeyToValue(logSessionType));
    return convertToList(proxyVector);
  }

  /**
   * Public and static so that any proxy parameter-type vector can be turned into a new list of
   * public types, keeping the vector's order.
   */
  public static List<LogParameterType> convertToList(LogParameterTypeVector proxyVector) {
    ArrayList<LogParameterType> gnssFormats = new ArrayList<LogParameterType>();
    for (int i = 0; i < proxyVector.size(); i++)
      gnssFormats.add(parameterTypeMap.mapValueToKey(proxyVector.get(i)));

    return gnssFormats;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At call sites T is inferred as RuntimeException. Because the cast is unchecked and erased,
    // checked throwables pass through without being declared. The RuntimeException return type
    // lets callers write throw sneakyThrow(...), so the compiler treats that path as ending.
    throw (T) thrown;
  }

}
