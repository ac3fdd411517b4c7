/*
 * Drives GNSS survey logging on one sensor: it starts a static or fast-static survey session,
 * keeps a shared parameter object (surveyParams) in step with the sensor, and ends or stops the
 * survey again. startSurvey, the start* entry points and the begin* helpers all follow the same
 * order: push the point name, code and antenna height to the sensor (verifySensorConfig), move the
 * sensor into a survey state (applySurveyState), then record the settings on surveyParams.
 * updateLogInfo is called with each satellite observation; it reads and updates surveyParams,
 * builds a list of log-info objects and hands them to the running session. Almost every sensor and
 * parameter call goes through reflection on classes resolved at run time, and every failure is
 * rethrown unchecked by rethrow. updateLogInfo, startFastStatic, startRoving and stopIfRunning
 * serialize on stateLock.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.datalogsurvey;

import com.welvavex.bluebottle.remoteapi.protocolbuffers.BlueBottleCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import welvavex.jssi.driver.androidservice.catalyst.ClassLookup;
import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.SsiDataLogSurveyBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.datalog.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.datalog.ILogAntennaHeightParameter;
import welvavex.jssi.interfaces.gnss.datalog.ILogDurationParameter;
import welvavex.jssi.interfaces.gnss.datalog.ILogFastStaticTimeParameter;
import welvavex.jssi.interfaces.gnss.datalog.ILogPointCodeParameter;
import welvavex.jssi.interfaces.gnss.datalog.ILogPointNameParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogActivityState;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.MeasurementMethod;
import welvavex.jssi.interfaces.gnss.datalog.SessionState;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMode;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;
import welvavex.jssi.interfaces.gnss.datalog.SurveyType;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;

/** SSI data log survey implementation. */
public class SsiDataLogSurvey extends SsiDataLogSurveyBase {
  /**
   * The sensor every reflective sensor call in this class is invoked on; it is fixed for the
   * object's whole life.
   */
  private final ISensor sensor;
  /**
   * Last settings stored by setLogSettings; startSurvey writes it only after all sensor steps
   * succeed, and clearSession resets it to null.
   */
  private LogSettings currentSettings;
  /**
   * Session returned by startSurvey; it is null before the first successful start and after
   * endSurvey or clearSession, and updateLogInfo does nothing while it is null.
   */
  private ISurveyLogSession runningSession;
  /**
   * Motion state reported in each log update; startSurvey sets Static or Roving, startFastStatic
   * sets FastStatic, and updateLogInfo uses FastStatic to decide whether to compute fast-static
   * epoch counts.
   */
  private SurveyMotionState motionState;
  /**
   * One-second timer created only by the StaticSingle branch of startSurvey; endSurvey and
   * stopIfRunning cancel it and set it back to null.
   */
  private Timer surveyTimer = null;
  /**
   * Monitor that serializes updateLogInfo against startFastStatic, startRoving and stopIfRunning,
   * since all of them read and write surveyParams and motionState.
   */
  private Object stateLock = new Object();
  /**
   * Key subtracted from every character in decodeString; the static initializer sets it through
   * initCipherKey before any decode can run.
   */
  private static int cipherKey;
  /**
   * rotationSeed and rotationIndex are static counters rewritten modulo 128 at many points; no
   * returned value in this class is computed from them.
   */
  private static int rotationSeed;
  private static int rotationIndex = 1;
  /**
   * Parameter object built in the constructor; every read and write of survey settings (duration,
   * point name, antenna height, survey type, times, epoch counters) goes through reflective calls
   * on it.
   */
  private Object surveyParams;

  static {
    // Runs once at class load, so cipherKey holds its value before any constructor or static
    // method can call decodeString.
    initCipherKey();
  }

  /** Decodes an embedded string: shifts each char, then optionally rotates and reverses. */
  private static String decodeString(
      int shift, boolean reverse, String input, int length, int checksum) {
    // Reads the first length characters of input, so input must have at least length characters;
    // each output char is the input char plus checksum minus cipherKey, truncated to 16 bits by
    // the char cast. Example with cipherKey 90 and checksum 163: 'A' (65) becomes 65 + 163 - 90 =
    // 138. The result depends only on input, length, checksum, shift, reverse and cipherKey.
    char[] chars = input.toCharArray();
    char[] temp = new char[length];
    for (int phase = 0; phase < length; phase++) {
      temp[phase] = (char) (chars[phase] + checksum);
      temp[phase] -= cipherKey;
    }

    // Left rotation by shift positions, done through a copy so source and destination arrays do
    // not overlap. Example with length 5 and shift 2: "abcde" becomes "cdeab". shift must be
    // between 0 and length, otherwise arraycopy throws.
    if (shift > 0) {
      // The counter updates here and in the reverse loop change static fields only; they do not
      // affect temp.
      int loop = rotationSeed + 3;
      rotationIndex = loop % 128;
      char[] helper = new char[length];
      System.arraycopy(temp, 0, helper, 0, length);
      System.arraycopy(helper, 0, temp, length - shift, shift);
      System.arraycopy(helper, shift, temp, 0, length - shift);
    }

    // Reversal runs after any rotation, so the two steps compose: "abcde" with shift 2 and reverse
    // gives "cdeab" and then "baedc".
    if (reverse) {
      int loop = rotationSeed + 89;
      rotationIndex = loop % 128;
      char[] helper = new char[length];
      for (int direction = 0; direction < length; direction++) {
        loop = rotationIndex + 83;
        rotationSeed = loop % 128;
        helper[direction] = temp[length - direction - 1];
      }
      temp = helper;
    }

    return new String(temp);
  }

  /**
   * Constructor.
   *
   * @param sensor The sensor for which this interface is instantiated.
   */
  public SsiDataLogSurvey(final ISensor sensor) {
    // The constructor only stores the sensor and builds surveyParams; it talks to no hardware, so
    // all sensor work starts with startSurvey or one of the start* methods.
    this.sensor = sensor;
    // Undefined until a survey or one of the start* methods picks a concrete motion state.
    motionState = SurveyMotionState.Undefined;
    try {
      Object params;
      try {
        // Resolves a class at run time and builds it with its no-argument constructor; the same
        // resolution arguments are used for every later call on surveyParams, so both refer to one
        // class.
        params =
            ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                .getDeclaredConstructor()
                .newInstance();
      } catch (Throwable error) {
        // Reflection wraps failures from the target code (for example in
        // InvocationTargetException); throwing the cause passes the real exception up. When there
        // is no cause, as with a missing constructor or method, the reflective exception itself is
        // thrown. Every reflective block in this class repeats this pattern.
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      surveyParams = params;
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions leave the constructor without a throws clause; callers get
      // the original throwable, not a wrapper.
      throw rethrow(thrown);
    }
  }

  @Override
  public ISurveyLogSession getRunningSurveyLogSession() {
    // Returns the field as it is; callers get null when no survey is running.
    return this.runningSession;
  }

  @Override
  public LogSettings getCurrentLogSettings() {
    return this.currentSettings;
  }

  /** {@inheritDoc} */
  @Override
  public void setLogSettings(final LogSettings newSettings) {
    // Stores the reference as given; null is allowed and is what clearSession passes.
    this.currentSettings = newSettings;
  }

  @Override
  public ISurveyLogSession startSurvey(final LogSettings surveyParameters) {
    // Starts one of two session types: StaticSingle or FastStatic; any other type reaches the
    // check after the StaticSingle block and throws. Sensor and parameter steps run first, and
    // runningSession and the settings are assigned only at the end, so a failure before that
    // leaves both fields unchanged.
    try {
      // Only one survey may run at a time; starting while the inherited logging flag is set throws
      // UnsupportedOperationException.
      if (this.isLoggingActive()) {
        throw new UnsupportedOperationException(decodeString(19, true, "", 35, 183).intern());
      }

      // Read before the type branch because both branches need the antenna height;
      // surveyParameters must contain a LogAntennaHeight parameter, otherwise the later
      // getHeightConfiguration call throws NullPointerException.
      final ILogAntennaHeightParameter antennaHeightParam =
          (ILogAntennaHeightParameter)
              surveyParameters.getLogParameter(LogParameterType.LogAntennaHeight);

      if (surveyParameters.getLogSessionType() == SurveyLogSessionType.StaticSingle) {
        final ILogDurationParameter durationParam =
            (ILogDurationParameter) surveyParameters.getLogParameter(LogParameterType.LogDuration);
        // A missing LogDuration parameter gives duration 0, which is later written to surveyParams
        // as is.
        long duration = (durationParam != null) ? durationParam.getDuration() : 0;
        final ILogPointNameParameter pointNameParam =
            (ILogPointNameParameter) surveyParameters.getLogParameter(LogParameterType.LogPointName);
        // A fixed default name is used unless a point-name parameter is present and its name is
        // non-empty; an empty name keeps the default.
        String pointName = decodeString(1, false, "", 7, 163).intern();
        if (pointNameParam != null) {
          int cycle = rotationIndex + 7;
          rotationSeed = cycle % 128;
          if (pointNameParam.getName().length() > 0) {
            pointName = pointNameParam.getName();
          }
        }
        final ILogPointCodeParameter pointCodeParam =
            (ILogPointCodeParameter) surveyParameters.getLogParameter(LogParameterType.LogPointCode);
        // Same rule for the point code: the supplied code replaces the default only when the
        // parameter exists and is non-empty.
        String pointCode = decodeString(1, false, "", 7, 163).intern();
        if (pointCodeParam != null && pointCodeParam.getCode().length() > 0) {
          int cycle = rotationSeed + 85;
          rotationIndex = cycle % 128;
          pointCode = pointCodeParam.getCode();
        }

        ISurveyLogSession retVal;
        try {
          // Builds the session object through its (ISsiDataLogSurvey, LogSettings) constructor,
          // passing this survey and the requested settings; the class resolved here is also the
          // one updateLogInfo uses to deliver static-survey log info.
          retVal =
              (ISurveyLogSession)
                  ((Class) PayloadLoader.callInstance('\uac84', 279, 68))
                      .getDeclaredConstructor(ISsiDataLogSurvey.class, LogSettings.class)
                      .newInstance(this, surveyParameters);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        final double antennaHeight = antennaHeightParam.getHeightConfiguration().getAntennaHeight();
        // toMeasurementCode turns the measurement method into the single byte code that
        // verifySensorConfig sends to the sensor.
        final byte method =
            toMeasurementCode(antennaHeightParam.getHeightConfiguration().getMeasurementMethod());
        try {
          ((Class) ClassLookup.loadClass(2875, '\0', 60)).getMethod("").invoke(this.sensor);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // The sensor state is switched before verifySensorConfig pushes point name, code and
        // height; applySurveyState throws when the sensor refuses the change, which stops the
        // start here.
        this.applySurveyState(
            (Enum) ((Class) PayloadLoader.callInstance('\u908d', 484, 85)).getField("").get(null));
        this.verifySensorConfig(pointName, pointCode, antennaHeight, method);
        // The next four calls write duration, point name, antenna height configuration and
        // SurveyType.Static into surveyParams; updateLogInfo later reads the survey type to choose
        // static timing.
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", long.class)
              .invoke(surveyParams, duration);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", String.class)
              .invoke(surveyParams, pointName);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        final AntennaHeightConfiguration heightConfiguration =
            antennaHeightParam.getHeightConfiguration();
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", AntennaHeightConfiguration.class)
              .invoke(surveyParams, heightConfiguration);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", SurveyType.class)
              .invoke(surveyParams, SurveyType.Static);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // State fields are set only after every sensor and parameter call above succeeded.
        this.motionState = SurveyMotionState.Static;
        this.runningSession = retVal;
        this.setLogSettings(surveyParameters);
        // A new Timer is created on each StaticSingle start and replaces the field; endSurvey or
        // stopIfRunning cancel the stored one.
        this.surveyTimer = new Timer();
        final Timer timer = this.surveyTimer;
        TimerTask task;
        try {
          // The periodic task is built through a constructor that takes this survey, so it can act
          // on the survey from the timer thread.
          task =
              (TimerTask)
                  ((Class) PayloadLoader.callInstance('\0', 569, 85))
                      .getDeclaredConstructor(SsiDataLogSurvey.class)
                      .newInstance(this);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // Delay 0 and period 1000 ms: the task first runs at once, then about once a second on the
        // Timer's own background thread, not on the caller's thread.
        timer.schedule(task, 0L, 1000L);
        return this.runningSession;
      }

      // Only FastStatic may continue past this point; any other session type throws
      // UnsupportedOperationException.
      if (surveyParameters.getLogSessionType() != SurveyLogSessionType.FastStatic) {
        throw new UnsupportedOperationException(decodeString(12, false, "", 25, 191).intern());
      }
      int cycle = rotationIndex + 41;
      rotationSeed = cycle % 128;
      // The fast-static branch sets the inherited logging flag before building its session; the
      // StaticSingle branch above does not touch this flag.
      this.setLoggingActive(true);
      final AntennaHeightConfiguration sessionConfiguration =
          antennaHeightParam.getHeightConfiguration();
      ISurveyLogSession retVal;
      try {
        // The fast-static session is built with (SsiDataLogSurvey, AntennaHeightConfiguration)
        // rather than the full settings; updateLogInfo delivers fast-static log info through this
        // same class.
        retVal =
            (ISurveyLogSession)
                ((Class) PayloadLoader.callInstance('\0', 907, 68))
                    .getDeclaredConstructor(SsiDataLogSurvey.class, AntennaHeightConfiguration.class)
                    .newInstance(this, sessionConfiguration);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      final ILogFastStaticTimeParameter fastStaticParam =
          (ILogFastStaticTimeParameter)
              surveyParameters.getLogParameter(LogParameterType.LogFastStaticTime);
      long time4SV;
      long time5SV;
      long time6SV;
      // Without a LogFastStaticTime parameter all three times are 0, and those zeros are still
      // written to surveyParams below.
      if (fastStaticParam != null) {
        time4SV = fastStaticParam.getTime4SV();
        time5SV = fastStaticParam.getTime5SV();
        time6SV = fastStaticParam.getTime6SV();
      } else {
        time6SV = 0L;
        time5SV = 0L;
        time4SV = 0L;
      }
      // Fast-static surveys always use the fixed default name and code; no point-name or
      // point-code parameter is read in this branch.
      final String pointName = decodeString(1, false, "", 7, 163).intern();
      final String pointCode = decodeString(1, false, "", 7, 163).intern();
      final double antennaHeight = antennaHeightParam.getHeightConfiguration().getAntennaHeight();
      final byte method =
          toMeasurementCode(antennaHeightParam.getHeightConfiguration().getMeasurementMethod());
      // Same sensor preparation as the StaticSingle branch: the no-argument sensor call, then the
      // state change, then verifySensorConfig.
      try {
        ((Class) ClassLookup.loadClass(2875, '\0', 60)).getMethod("").invoke(this.sensor);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      this.applySurveyState(
          (Enum) ((Class) PayloadLoader.callInstance('\u908d', 484, 85)).getField("").get(null));
      this.verifySensorConfig(pointName, pointCode, antennaHeight, method);
      // Writes point name, antenna height configuration and SurveyType.FastStatic to surveyParams;
      // no duration is written in this branch.
      try {
        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
            .getMethod("", String.class)
            .invoke(surveyParams, pointName);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      final AntennaHeightConfiguration heightConfiguration =
          antennaHeightParam.getHeightConfiguration();
      try {
        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
            .getMethod("", AntennaHeightConfiguration.class)
            .invoke(surveyParams, heightConfiguration);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      try {
        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
            .getMethod("", SurveyType.class)
            .invoke(surveyParams, SurveyType.FastStatic);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The holder of the three times is fetched anew from surveyParams before each write, and the
      // writes go in the order time4SV, time5SV, time6SV.
      Object fastStaticTimes;
      try {
        fastStaticTimes =
            ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68)).getMethod("").invoke(surveyParams);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      try {
        ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
            .getMethod("", long.class)
            .invoke(fastStaticTimes, time4SV);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      try {
        fastStaticTimes =
            ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68)).getMethod("").invoke(surveyParams);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      try {
        ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
            .getMethod("", long.class)
            .invoke(fastStaticTimes, time5SV);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      try {
        fastStaticTimes =
            ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68)).getMethod("").invoke(surveyParams);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      try {
        ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
            .getMethod("", long.class)
            .invoke(fastStaticTimes, time6SV);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Fast-static surveys report Roving until startFastStatic switches motionState to
      // FastStatic; updateLogInfo computes epoch counts only in that state. No timer is created in
      // this branch.
      this.motionState = SurveyMotionState.Roving;
      this.runningSession = retVal;
      this.setLogSettings(surveyParameters);
      return this.runningSession;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void endSurvey() {
    // Stops the current survey: it needs logging to be active, cancels any timer, asks the sensor
    // once and clears runningSession; logSettings is left as it is.
    try {
      if (!this.isLoggingActive()) {
        // Ending when nothing is logging throws UnsupportedOperationException instead of doing
        // nothing.
        throw new UnsupportedOperationException(decodeString(2, true, "", 27, 180).intern());
      }
      int cycle = rotationSeed + 37;
      rotationIndex = cycle % 128;
      // The timer exists only after a StaticSingle start, hence the null check; cancel stops
      // further runs and purge drops the cancelled task from the timer's queue.
      if (this.surveyTimer != null) {
        this.surveyTimer.cancel();
        this.surveyTimer.purge();
        this.surveyTimer = null;
      }
      boolean stillActive;
      try {
        // The logging flag becomes the negation of the sensor's Boolean answer: true from the
        // sensor gives inactive, false keeps logging flagged active, while runningSession is
        // cleared either way.
        stillActive =
            !((Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("")
                        .invoke(this.sensor))
                .booleanValue();
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      this.setLoggingActive(stillActive);
      this.runningSession = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public List<SurveyLogSessionType> listSupportedSessionTypes() {
    // Builds the list from two sensor queries; it can be empty, and when both answers are true the
    // order is StaticSingle then FastStatic.
    try {
      final ArrayList<SurveyLogSessionType> types = new ArrayList<>();
      boolean staticSupported;
      try {
        // Unboxing the reflective result throws NullPointerException if the sensor method returns
        // null; the outer catch rethrows that unchanged.
        staticSupported =
            (Boolean)
                ((Class) ClassLookup.loadClass(2875, '\0', 60)).getMethod("").invoke(this.sensor);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      if (staticSupported) {
        types.add(SurveyLogSessionType.StaticSingle);
      }
      boolean fastStaticSupported;
      try {
        fastStaticSupported =
            (Boolean)
                ((Class) ClassLookup.loadClass(2875, '\0', 60)).getMethod("").invoke(this.sensor);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      if (fastStaticSupported) {
        types.add(SurveyLogSessionType.FastStatic);
      }
      return types;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public List<LogParameterType> listSupportedSurveyLogParameters(final SurveyLogSessionType type) {
    // LogAntennaHeight comes first for every type, including null. Example: FastStatic gives
    // [LogAntennaHeight, LogFastStaticTime]; StaticSingle gives four entries; any other type gives
    // the single entry.
    final ArrayList<LogParameterType> parameters = new ArrayList<>();
    parameters.add(LogParameterType.LogAntennaHeight);
    if (type == SurveyLogSessionType.StaticSingle) {
      parameters.add(LogParameterType.LogDuration);
      parameters.add(LogParameterType.LogPointName);
      parameters.add(LogParameterType.LogPointCode);
    }
    if (type == SurveyLogSessionType.FastStatic) {
      parameters.add(LogParameterType.LogFastStaticTime);
    }
    return parameters;
  }

  public void startFastStatic(
      final String name,
      final String custom,
      final AntennaHeightConfiguration antCfg
  ) {
    try {
      // The no-argument sensor call runs before the lock is taken; only the session start and the
      // parameter writes are serialized with updateLogInfo.
      try {
        ((Class) ClassLookup.loadClass(2875, '\0', 60)).getMethod("").invoke(this.sensor);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      synchronized (this.stateLock) {
        // beginStaticSession sends name and custom to the sensor as point name and point code,
        // together with height and measurement code, and throws when the sensor refuses.
        this.beginStaticSession(
            name,
            custom,
            antCfg.getAntennaHeight(),
            toMeasurementCode(antCfg.getMeasurementMethod()));
        // The point name stored in surveyParams is the caller's name; custom is sent only to the
        // sensor and is not stored here.
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", String.class)
              .invoke(surveyParams, name);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", AntennaHeightConfiguration.class)
              .invoke(surveyParams, antCfg);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // With motionState set to FastStatic, the next updateLogInfo takes the branch that counts
        // epochs, provided the stored survey type is FastStatic.
        this.motionState = SurveyMotionState.FastStatic;
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68)).getMethod("").invoke(surveyParams);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void startRoving(
      final String name,
      final String custom,
      final AntennaHeightConfiguration antCfg
  ) {
    try {
      try {
        ((Class) ClassLookup.loadClass(2875, '\0', 60)).getMethod("").invoke(this.sensor);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Same lock and order as startFastStatic, but the sensor session is opened through
      // beginSingleStatic and motionState becomes Roving.
      synchronized (this.stateLock) {
        this.beginSingleStatic(
            name,
            custom,
            antCfg.getAntennaHeight(),
            toMeasurementCode(antCfg.getMeasurementMethod()));
        // The name written to surveyParams is a fixed literal, not the name argument; name reaches
        // only verifySensorConfig.
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", String.class)
              .invoke(surveyParams, "");
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
              .getMethod("", AntennaHeightConfiguration.class)
              .invoke(surveyParams, antCfg);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        this.motionState = SurveyMotionState.Roving;
        try {
          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68)).getMethod("").invoke(surveyParams);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void startRovingDirect(
      final String label,
      final String custom,
      final AntennaHeightConfiguration antCfg
  ) {
    try {
      // Same order as startRoving, but without taking stateLock, so these writes are not
      // serialized with updateLogInfo.
      try {
        ((Class) ClassLookup.loadClass(2875, '\0', 60)).getMethod("").invoke(this.sensor);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // beginRovingSession opens the sensor session with its own mode argument and sets the survey
      // state only when the sensor accepts.
      this.beginRovingSession(
          label,
          custom,
          antCfg.getAntennaHeight(),
          toMeasurementCode(antCfg.getMeasurementMethod()));
      try {
        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
            .getMethod("", String.class)
            .invoke(surveyParams, "");
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      try {
        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
            .getMethod("", AntennaHeightConfiguration.class)
            .invoke(surveyParams, antCfg);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      this.motionState = SurveyMotionState.Roving;
      try {
        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68)).getMethod("").invoke(surveyParams);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void updateLogInfo(
      final BlueBottleCallBack.SatelliteObservation obs,
      final boolean logActive,
      final String fileName,
      final long timeStampMilliseconds
  ) {
    try {
      // Turns one satellite observation into a list of log-info objects and hands it to the
      // running session. With logActive false the list holds only the inactive activity entry and
      // the timing work is skipped.
      synchronized (this.stateLock) {
        // No session means nothing to report, so the observation is dropped without touching the
        // logging flag.
        if (this.runningSession == null) {
          return;
        }

        // The caller's flag becomes the logging state before it is read back, so the rest of this
        // call depends on logActive.
        this.setLoggingActive(logActive);
        // Raw list, because the entries are built reflectively and their static type is Object;
        // LogInfoContainer takes the list at the end.
        final ArrayList logInfos = new ArrayList<>();
        final LogActivityState activityState =
            (this.isLoggingActive()) ? LogActivityState.Active : LogActivityState.Inactive;
        Object activityInfo;
        try {
          // The first entry always reports the activity state, Active or Inactive.
          activityInfo =
              ((Class) PayloadLoader.callInstance('\0', 1787, 51))
                  .getDeclaredConstructor(LogActivityState.class)
                  .newInstance(activityState);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        logInfos.add(activityInfo);

        // Everything from here to the end of the block runs only while logging is active, and
        // every entry added here follows the activity entry.
        if (this.isLoggingActive()) {
          Object activeInfo;
          try {
            // A second Active entry, built through the same class as the first entry.
            activeInfo =
                ((Class) PayloadLoader.callInstance('\0', 1787, 51))
                    .getDeclaredConstructor(LogActivityState.class)
                    .newInstance(LogActivityState.Active);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          logInfos.add(activeInfo);

          double recordingStartTime;
          try {
            // A start time of 0.0 means none has been recorded yet; the first active observation
            // supplies it.
            recordingStartTime =
                (Double)
                    ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                        .getMethod("")
                        .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          if (recordingStartTime == 0.0) {
            final int satelliteId = obs.getSatelliteId();
            final double carrierFrequency = obs.getCarrierFrequency();
            int startTime;
            try {
              // The time comes from a static method (invoked with a null target) given the
              // satellite id and carrier frequency; the double result is cut to int before it is
              // stored, e.g. 345.9 becomes 345.
              startTime =
                  (int)
                      ((Double)
                              ((Class) ClassLookup.loadClass(2973, '\u5263', 69))
                                  .getMethod("", int.class, double.class)
                                  .invoke(null, satelliteId, carrierFrequency))
                          .doubleValue();
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            try {
              ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                  .getMethod("", int.class)
                  .invoke(surveyParams, startTime);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
          }

          Object surveyType;
          try {
            surveyType =
                ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                    .getMethod("")
                    .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          int durationSeconds;
          int timeUntilFastStaticEnd;
          // Static surveys compute elapsed seconds and, when a duration was requested, the seconds
          // still left; fast-static surveys count epochs instead.
          if (surveyType == SurveyType.Static) {
            final int satelliteId = obs.getSatelliteId();
            final double carrierFrequency = obs.getCarrierFrequency();
            double currentTime;
            try {
              currentTime =
                  (Double)
                      ((Class) ClassLookup.loadClass(2973, '\u5263', 69))
                          .getMethod("", int.class, double.class)
                          .invoke(null, satelliteId, carrierFrequency);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            double startTime;
            try {
              startTime =
                  (Double)
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            // Elapsed seconds are truncated toward zero. Example: current 1000.7 and start 900.2
            // give 100.5, stored as 100.
            durationSeconds = (int) (currentTime - startTime);
            // The value read here is discarded; the call's only effect is whatever the getter
            // itself does.
            try {
              ((Long)
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams))
                  .longValue();
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            long requestedStaticDuration;
            try {
              requestedStaticDuration =
                  (Long)
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            // A requested duration of 0 or less means no countdown, so the remaining time stays 0
            // and no end entry is added later.
            if (requestedStaticDuration > 0L) {
              final long elapsed = durationSeconds;
              long requestedStaticPartialDuration;
              try {
                requestedStaticPartialDuration =
                    (Long)
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              // Example: partial duration 300 and elapsed 100 give 200 seconds left; once elapsed
              // reaches 300, a true flag is written to surveyParams and the remaining time becomes
              // 0.
              if (elapsed < requestedStaticPartialDuration) {
                try {
                  timeUntilFastStaticEnd =
                      (int)
                          ((Long)
                                  ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                                      .getMethod("")
                                      .invoke(surveyParams)
                              - elapsed);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
              } else {
                try {
                  ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                      .getMethod("", boolean.class)
                      .invoke(surveyParams, true);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                timeUntilFastStaticEnd = 0;
              }
            } else {
              timeUntilFastStaticEnd = 0;
            }
          } else {
            Object currentType;
            try {
              currentType =
                  ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                      .getMethod("")
                      .invoke(surveyParams);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            // Epochs are counted only when the stored survey type is FastStatic and motionState is
            // FastStatic; every other combination yields duration 0 and remaining time 0.
            if (currentType == SurveyType.FastStatic
                && this.motionState == SurveyMotionState.FastStatic) {
              double startTime;
              try {
                startTime =
                    (Double)
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              // Same lazy start-time rule as above: the first observation in this state records
              // the start when none is set.
              if (startTime == 0.0) {
                final int satelliteId = obs.getSatelliteId();
                final double carrierFrequency = obs.getCarrierFrequency();
                int newStartTime;
                try {
                  newStartTime =
                      (int)
                          ((Double)
                                  ((Class) ClassLookup.loadClass(2973, '\u5263', 69))
                                      .getMethod("", int.class, double.class)
                                      .invoke(null, satelliteId, carrierFrequency))
                              .doubleValue();
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                try {
                  ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                      .getMethod("", int.class)
                      .invoke(surveyParams, newStartTime);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
              }
              final int satelliteId = obs.getSatelliteId();
              final double carrierFrequency = obs.getCarrierFrequency();
              double currentTime;
              try {
                currentTime =
                    (Double)
                        ((Class) ClassLookup.loadClass(2973, '\u5263', 69))
                            .getMethod("", int.class, double.class)
                            .invoke(null, satelliteId, carrierFrequency);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              double recordedStart;
              try {
                recordedStart =
                    (Double)
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              // Elapsed seconds since the recorded start, truncated to int as in the static
              // branch.
              durationSeconds = (int) (currentTime - recordedStart);
              try {
                ((Long)
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams))
                    .longValue();
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              int epochOffset;
              try {
                epochOffset =
                    (Integer)
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              // Epochs counted after subtracting the stored offset, floored at 0. Example: 100
              // elapsed seconds with offset 120 give -20, clamped to 0.
              int completeEpochs = durationSeconds - epochOffset;
              if (completeEpochs < 0) {
                completeEpochs = 0;
              }

              // 999999 means no estimate; only one of the three values is replaced below, chosen
              // by signal strength.
              int chance4SV = 999999;
              int chance5SV = 999999;
              int chance6SV = 999999;
              // The thresholds are tested from high to low, so only the first match runs: above 5
              // updates three counters and reads chance4SV, above 4 updates two and reads
              // chance5SV, above 3 updates one and reads chance6SV, and 3 or below leaves all
              // three at 999999.
              if (obs.getCnoDb() > 5) {
                // Each pass fetches the counter holder again from surveyParams and passes it
                // completeEpochs; the pass count is the only difference between the threshold
                // branches.
                for (int counterIndex = 0; counterIndex < 3; counterIndex++) {
                  Object epochCounter;
                  try {
                    epochCounter =
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams);
                  } catch (Throwable error) {
                    final Throwable cause = error.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw error;
                  }
                  try {
                    ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
                        .getMethod("", int.class)
                        .invoke(epochCounter, completeEpochs);
                  } catch (Throwable error) {
                    final Throwable cause = error.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw error;
                  }
                }
                Object epochCounter;
                try {
                  epochCounter =
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                try {
                  chance4SV =
                      (Integer)
                          ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
                              .getMethod("")
                              .invoke(epochCounter);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
              } else if (obs.getCnoDb() > 4) {
                for (int counterIndex = 0; counterIndex < 2; counterIndex++) {
                  Object epochCounter;
                  try {
                    epochCounter =
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams);
                  } catch (Throwable error) {
                    final Throwable cause = error.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw error;
                  }
                  try {
                    ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
                        .getMethod("", int.class)
                        .invoke(epochCounter, completeEpochs);
                  } catch (Throwable error) {
                    final Throwable cause = error.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw error;
                  }
                }
                Object epochCounter;
                try {
                  epochCounter =
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                try {
                  chance5SV =
                      (Integer)
                          ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
                              .getMethod("")
                              .invoke(epochCounter);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
              } else if (obs.getCnoDb() > 3) {
                Object epochCounter;
                try {
                  epochCounter =
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                try {
                  ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
                      .getMethod("", int.class)
                      .invoke(epochCounter, completeEpochs);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                try {
                  epochCounter =
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                try {
                  chance6SV =
                      (Integer)
                          ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
                              .getMethod("")
                              .invoke(epochCounter);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
              }

              // The smallest estimate wins. Example: chance5SV 42 with the other two at 999999
              // gives 42. When no threshold matched, the result is 999999, which is still above 0,
              // so an end entry with that value is added below.
              timeUntilFastStaticEnd = Math.min(chance4SV, Math.min(chance6SV, chance5SV));
            } else {
              durationSeconds = 0;
              timeUntilFastStaticEnd = 0;
            }
          }
          // The elapsed seconds from whichever branch ran are written back to surveyParams; the
          // branches without a timing rule write 0.
          try {
            ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                .getMethod("", int.class)
                .invoke(surveyParams, durationSeconds);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }

          Object modeInfo;
          try {
            // The survey mode entry is always Manual.
            modeInfo =
                ((Class) PayloadLoader.callInstance('\0', 1941, 51))
                    .getDeclaredConstructor(SurveyMode.class)
                    .newInstance(SurveyMode.Manual);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          logInfos.add(modeInfo);
          Object typeValue;
          try {
            // The type entry is built from the survey type stored in surveyParams, so it reports
            // what startSurvey recorded, not the session type of the settings.
            typeValue =
                ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                    .getMethod("")
                    .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          Object typeInfo;
          try {
            typeInfo =
                ((Class) PayloadLoader.callInstance('\u3384', 2043, 51))
                    .getDeclaredConstructor(SurveyType.class)
                    .newInstance(typeValue);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          logInfos.add(typeInfo);
          // motionState is copied into a local before the entry is built; the entry reflects the
          // state at this moment.
          final SurveyMotionState currentMotionState = this.motionState;
          Object motionInfo;
          try {
            motionInfo =
                ((Class) PayloadLoader.callInstance('\0', 1992, 51))
                    .getDeclaredConstructor(SurveyMotionState.class)
                    .newInstance(currentMotionState);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          logInfos.add(motionInfo);
          Object pointName;
          try {
            pointName =
                ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                    .getMethod("")
                    .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          Object pointNameInfo;
          try {
            pointNameInfo =
                ((Class) PayloadLoader.callInstance('\0', 2915, 51))
                    .getDeclaredConstructor(String.class)
                    .newInstance(pointName);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          logInfos.add(pointNameInfo);
          Object antennaHeightConfiguration;
          try {
            antennaHeightConfiguration =
                ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                    .getMethod("")
                    .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          Object antennaInfo;
          try {
            antennaInfo =
                ((Class) PayloadLoader.callInstance('\ue76f', 2094, 51))
                    .getDeclaredConstructor(AntennaHeightConfiguration.class)
                    .newInstance(antennaHeightConfiguration);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          logInfos.add(antennaInfo);
          Object sessionStateInfo;
          try {
            sessionStateInfo =
                ((Class) PayloadLoader.callInstance('\0', 1890, 51))
                    .getDeclaredConstructor(SessionState.class)
                    .newInstance(SessionState.Active);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          logInfos.add(sessionStateInfo);

          fileInfoBlock:
          {
            // File information is added only for a non-null, non-empty file name; otherwise the
            // labelled block is skipped and the session's file info is left as it is.
            if (fileName != null && fileName.length() > 0) {
              // GPS time starts at 1980-01-06 00:00:00
              final Calendar gpsCal =
                  new GregorianCalendar(
                      TimeZone.getTimeZone(decodeString(2, false, "", 3, 168).intern()));
              // set(...) changes the date and time fields; the calendar starts from the current
              // time, so only the fields named here are replaced.
              gpsCal.set(1980, Calendar.JANUARY, 6, 0, 0, 0);
              final long gpsTimeMillis = gpsCal.getTimeInMillis();
              double gpsSeconds;
              try {
                gpsSeconds =
                    (Double)
                        ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                            .getMethod("")
                            .invoke(surveyParams);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              // The stored GPS seconds are turned into milliseconds and added to the epoch.
              // Example: 86400.5 s gives 86,400,500 ms, one day and half a second after the start
              // date.
              gpsCal.setTimeInMillis(gpsTimeMillis + (long) (gpsSeconds * 1000.0));
              final Date fileDate = gpsCal.getTime();

              Object fInfo;
              try {
                // The receiver file info combines the caller's file name with the date computed
                // above, and is then wrapped as a log-info entry.
                fInfo =
                    ((Class) PayloadLoader.callInstance('\uee6b', 654, 68))
                        .getDeclaredConstructor(String.class, Date.class)
                        .newInstance(fileName, fileDate);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              Object fileLogInfo;
              try {
                fileLogInfo =
                    ((Class) PayloadLoader.callInstance('\u88cb', 1526, 51))
                        .getDeclaredConstructor(IReceiverFileInfo.class)
                        .newInstance(fInfo);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              logInfos.add(fileLogInfo);

              final ISurveyLogSession session = this.runningSession;
              Object currentFileInfo;
              try {
                currentFileInfo =
                    ((Class) PayloadLoader.callInstance('\0', 1026, 52))
                        .getMethod("")
                        .invoke(session);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              // When the session already holds file info whose name equals the new one, the block
              // is left early and the session is not updated; when it holds none, the new info is
              // always stored.
              if (currentFileInfo != null) {
                IReceiverFileInfo info;
                try {
                  // The session's file info is read a second time here to get the name it holds.
                  info =
                      (IReceiverFileInfo)
                          ((Class) PayloadLoader.callInstance('\0', 1026, 52))
                              .getMethod("")
                              .invoke(session);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                final String currentFileName = info.getFileName();
                Object newFileName;
                try {
                  newFileName =
                      ((Class) PayloadLoader.callInstance('\uee6b', 654, 68))
                          .getMethod("")
                          .invoke(fInfo);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                // Objects.equals also treats two null names as equal.
                if (Objects.equals(currentFileName, newFileName)) {
                  break fileInfoBlock;
                }
              }
              try {
                ((Class) PayloadLoader.callInstance('\0', 1026, 52))
                    .getMethod("", IReceiverFileInfo.class)
                    .invoke(session, fInfo);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
            }
          }

          long requestedStaticDuration;
          try {
            requestedStaticDuration =
                (Long)
                    ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                        .getMethod("")
                        .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // The time entry is added only when a positive duration was requested; its value is the
          // stored long multiplied by timeStampMilliseconds.
          if (requestedStaticDuration > 0L) {
            long timeValue;
            try {
              timeValue =
                  (Long)
                          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                              .getMethod("")
                              .invoke(surveyParams)
                      * timeStampMilliseconds;
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            Object timeInfo;
            try {
              timeInfo =
                  ((Class) PayloadLoader.callInstance('\0', 3227, 51))
                      .getDeclaredConstructor(long.class)
                      .newInstance(timeValue);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            logInfos.add(timeInfo);
          }

          int observationDuration;
          try {
            observationDuration =
                (Integer)
                    ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                        .getMethod("")
                        .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // The duration entry is added only for a positive value; the getter is called again to
          // get that value and widen it to long.
          if (observationDuration > 0) {
            long durationValue;
            try {
              durationValue =
                  ((Integer)
                          ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                              .getMethod("")
                              .invoke(surveyParams))
                      .intValue();
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            Object durationInfo;
            try {
              durationInfo =
                  ((Class) PayloadLoader.callInstance('\0', 1632, 52))
                      .getDeclaredConstructor(long.class)
                      .newInstance(durationValue);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            logInfos.add(durationInfo);
          }

          // Added only for a positive remaining time, so the paths that set 0 add nothing.
          if (timeUntilFastStaticEnd > 0) {
            Object endInfo;
            try {
              endInfo =
                  ((Class) PayloadLoader.callInstance('\0', 1838, 52))
                      .getDeclaredConstructor(int.class)
                      .newInstance(timeUntilFastStaticEnd);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            logInfos.add(endInfo);
          }

          // Epoch counts are reported only while motionState is FastStatic and the stored count is
          // above 0.
          if (this.motionState == SurveyMotionState.FastStatic) {
            int epochCount;
            try {
              epochCount =
                  (Integer)
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
            if (epochCount > 0) {
              final long[] epochValues = new long[3];
              // Three counters are read into slots 0, 1 and 2 in loop order and passed together to
              // one three-argument constructor.
              for (int counterIndex = 0; counterIndex < 3; counterIndex++) {
                Object epochCounter;
                try {
                  epochCounter =
                      ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                          .getMethod("")
                          .invoke(surveyParams);
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
                try {
                  epochValues[counterIndex] =
                      ((Integer)
                              ((Class) PayloadLoader.callInstance('\uc3fb', 839, 68))
                                  .getMethod("")
                                  .invoke(epochCounter))
                          .intValue();
                } catch (Throwable error) {
                  final Throwable cause = error.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw error;
                }
              }
              Object epochInfo;
              try {
                epochInfo =
                    ((Class) PayloadLoader.callInstance('\0', 1735, 52))
                        .getDeclaredConstructor(long.class, long.class, long.class)
                        .newInstance(epochValues[0], epochValues[1], epochValues[2]);
              } catch (Throwable error) {
                final Throwable cause = error.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw error;
              }
              logInfos.add(epochInfo);
            }
          }
        }

        Object surveyType;
        try {
          // Delivery depends on the survey type stored in surveyParams: Static goes to the method
          // on the static-session class, FastStatic to the one on the fast-static class, and any
          // other type builds the list but delivers nothing.
          surveyType =
              ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                  .getMethod("")
                  .invoke(surveyParams);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        if (surveyType == SurveyType.Static) {
          final ISurveyLogSession session = this.runningSession;
          // The container is created after all entries have been added, so it holds the whole
          // update for this observation.
          final LogInfoContainer container = new LogInfoContainer(logInfos);
          try {
            ((Class) PayloadLoader.callInstance('\uac84', 279, 68))
                .getMethod("", LogInfoContainer.class)
                .invoke(session, container);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        } else {
          Object currentType;
          try {
            currentType =
                ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                    .getMethod("")
                    .invoke(surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          if (currentType == SurveyType.FastStatic) {
            final ISurveyLogSession session = this.runningSession;
            final LogInfoContainer container = new LogInfoContainer(logInfos);
            try {
              ((Class) PayloadLoader.callInstance('\0', 907, 68))
                  .getMethod("", LogInfoContainer.class)
                  .invoke(session, container);
            } catch (Throwable error) {
              final Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void clearSession() {
    // Resets only when logging is active; it clears the session, settings and flag, but leaves the
    // timer, motionState and surveyParams as they are.
    if (this.isLoggingActive()) {
      this.runningSession = null;
      this.setLogSettings(null);
      this.setLoggingActive(false);
    }
  }

  private void verifySensorConfig(
      final String nameStr,
      final String codeStr,
      final double height,
      final byte method
  ) {
    try {
      // The byte code is widened to a char with the same numeric value, e.g. 48 becomes char code
      // 48; negative bytes would widen to large char values, but toMeasurementCode only returns
      // values from 48 to 86.
      final char charMethod = (char) method;
      boolean accepted;
      try {
        // One sensor call takes height, measurement code, point name and point code together and
        // answers with a Boolean; unboxing null would throw NullPointerException.
        accepted =
            ((Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("", double.class, char.class, String.class, String.class)
                        .invoke(this.sensor, height, charMethod, nameStr, codeStr))
                .booleanValue();
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // A refusal becomes UnsupportedOperationException, which is what stops every start path that
      // calls this method.
      if (!accepted) {
        throw new UnsupportedOperationException(decodeString(3, true, "", 26, 185).intern());
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void beginStaticSession(
      final String earlyName,
      final String earlyCode,
      final double earlyHeight,
      final byte earlyMethod
  ) {
    try {
      // Order for this start: the point settings first, then the survey state change, then a
      // separate sensor call that must return true. Any failure throws, so startFastStatic then
      // writes nothing to surveyParams.
      this.verifySensorConfig(earlyName, earlyCode, earlyHeight, earlyMethod);
      this.applySurveyState(
          (Enum) ((Class) PayloadLoader.callInstance('\u908d', 484, 85)).getField("").get(null));
      boolean started;
      try {
        started =
            ((Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("")
                        .invoke(this.sensor))
                .booleanValue();
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      if (!started) {
        throw new UnsupportedOperationException(decodeString(19, false, "", 32, 184).intern());
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void beginSingleStatic(
      final String singleName,
      final String singleCode,
      final double singleHeight,
      final byte singleMethod
  ) {
    try {
      // Here the point settings are checked, then the sensor is asked to start with the char '1',
      // and the survey state is changed only after that call returns true.
      this.verifySensorConfig(singleName, singleCode, singleHeight, singleMethod);
      boolean started;
      try {
        started =
            ((Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("", char.class)
                        .invoke(this.sensor, '1'))
                .booleanValue();
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // False from the sensor throws before applySurveyState, so the sensor's survey state stays
      // unchanged on refusal.
      if (!started) {
        throw new UnsupportedOperationException(decodeString(19, false, "", 32, 184).intern());
      }
      this.applySurveyState(
          (Enum) ((Class) PayloadLoader.callInstance('\u908d', 484, 85)).getField("").get(null));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void beginRovingSession(
      final String roverName,
      final String roverCode,
      final double roverHeight,
      final byte roverMethod
  ) {
    try {
      // Same pattern as beginSingleStatic but with the char '2'; the survey state is changed only
      // when the sensor accepts.
      this.verifySensorConfig(roverName, roverCode, roverHeight, roverMethod);
      boolean started;
      try {
        started =
            ((Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("", char.class)
                        .invoke(this.sensor, '2'))
                .booleanValue();
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      if (started) {
        this.applySurveyState(
            (Enum) ((Class) PayloadLoader.callInstance('\u908d', 484, 85)).getField("").get(null));
        return;
      }
      int cycle = rotationIndex + 29;
      rotationSeed = cycle % 128;
      throw new UnsupportedOperationException(decodeString(19, false, "", 32, 184).intern());
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void applySurveyState(final Enum newState) {
    try {
      // The int array is read from a static field and indexed by the enum's ordinal, which is
      // obtained by a reflective call; an ordinal outside the array throws
      // ArrayIndexOutOfBoundsException, which rethrow passes on.
      final int[] stateMap =
          (int[])
              ((Class) PayloadLoader.callInstance('\0', 399, 85)).getDeclaredField("").get(null);
      int ordinal;
      try {
        ordinal =
            (Integer)
                ((Class) PayloadLoader.callInstance('\u908d', 484, 85))
                    .getMethod("")
                    .invoke(newState);
      } catch (Throwable error) {
        final Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      boolean success;
      // Mapped values 1, 2 and 3 each pick one sensor call whose Boolean answer decides success;
      // any other value counts as failure without calling the sensor.
      switch (stateMap[ordinal]) {
        case 1:
          try {
            success =
                (Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("")
                        .invoke(this.sensor);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          break;
        case 2:
          try {
            success =
                (Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("")
                        .invoke(this.sensor);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          break;
        case 3:
          try {
            success =
                (Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("")
                        .invoke(this.sensor);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          break;
        default:
          success = false;
          break;
      }

      // A failed state change, refused or unmapped, always throws UnsupportedOperationException.
      if (!success) {
        int phase = rotationSeed + 31;
        rotationIndex = phase % 128;
        throw new UnsupportedOperationException(decodeString(6, false, "", 27, 184).intern());
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static byte toMeasurementCode(final MeasurementMethod method) {
    try {
      // The lookup reads the same static int array as applySurveyState, indexed by the method's
      // ordinal; a null method throws NullPointerException from ordinal().
      switch (((int[])
              ((Class) PayloadLoader.callInstance('\0', 399, 85)).getDeclaredField("").get(null))
          [method.ordinal()]) {
        // Mapped values 1 to 11 give the codes 86, then 48 to 57 in order (e.g. mapped value 4
        // gives 50); every other mapped value gives 83.
        case 1:
          return 86;
        case 2:
          return 48;
        case 3:
          return 49;
        case 4:
          return 50;
        case 5:
          return 51;
        case 6:
          return 52;
        case 7:
          return 53;
        case 8:
          return 54;
        case 9:
          return 55;
        case 10:
          return 56;
        case 11:
          return 57;
        default:
          return 83;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void stopIfRunning(final SsiDataLogSurvey sd) {
    try {
      // Static helper that locks the given survey's stateLock, so it cannot interleave with
      // updateLogInfo or the locked start methods on the same object.
      synchronized (sd.stateLock) {
        boolean running;
        try {
          running =
              (Boolean)
                  ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                      .getMethod("")
                      .invoke(sd.surveyParams);
        } catch (Throwable error) {
          final Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // Nothing happens unless the running flag read from surveyParams is true; the flag is
        // cleared first, before the sensor is told to stop.
        if (running) {
          try {
            ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                .getMethod("", boolean.class)
                .invoke(sd.surveyParams, false);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // The sensor's Boolean answer is unboxed and then discarded; the stop continues whatever
          // it returns.
          try {
            ((Boolean)
                    ((Class) ClassLookup.loadClass(2875, '\0', 60))
                        .getMethod("")
                        .invoke(sd.sensor))
                .booleanValue();
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          try {
            ((Class) PayloadLoader.callInstance('\ucc8a', 771, 68))
                .getMethod("")
                .invoke(sd.surveyParams);
          } catch (Throwable error) {
            final Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // surveyTimer must be non-null here, since it is dereferenced without a check; it is
          // cancelled, purged and then set to null, the same way endSurvey does.
          sd.setLoggingActive(false);
          sd.surveyTimer.cancel();
          sd.surveyTimer.purge();
          sd.surveyTimer = null;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initCipherKey() {
    // The value decodeString subtracts from every character.
    cipherKey = 90;
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The unchecked cast to T is erased at run time, so the original throwable passes through
    // unchanged, checked or not. Callers write "throw rethrow(x)" so the compiler knows the method
    // does not return normally.
    throw (T) thrown;
  }
}
