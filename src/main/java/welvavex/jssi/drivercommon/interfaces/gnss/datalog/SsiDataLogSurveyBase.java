/*
 * Abstract base for the survey data-logging interface. It holds the current log settings and an
 * active flag, and supplies defaults for interval, running session and motion state. It creates
 * log parameter objects by type and answers support checks from the subclass's lists. Its begin
 * methods start or end a survey asynchronously: each builds an operation object from a class
 * resolved at runtime, passing itself, the callback and the request values, then calls its
 * no-argument start. Failures are unwrapped to their cause and rethrown undeclared.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.driver.androidservice.catalyst.PayloadLoader;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog.LogParameterLoader;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog.ReflectiveLoader;
import welvavex.jssi.drivercommon.interfaces.gnss.antenna.ReflectionLoader;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterTypeGeneric;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;

public abstract class SsiDataLogSurveyBase implements ISsiDataLogSurvey {
    
    /**
     * Written only through setLogSettings in this class; the abstract startSurvey receives
     * settings but nothing here stores them, so this stays null until a setter call.
     */
    private LogSettings logSettings;
    /**
     * Plain flag with no checks; nothing in this class sets it when a survey starts or ends, so
     * subclasses or callers must keep it in step.
     */
    private boolean loggingActive;

    public LogSettings getCurrentLogSettings() {        
        return logSettings;
    }
    
    public void setLogSettings(LogSettings logSettings) {        
        this.logSettings = logSettings;
    }
    

    public boolean isLoggingActive() {
        return loggingActive;
    }

    public void setLoggingActive(boolean loggingActive) {
        this.loggingActive = loggingActive;
    }
    
    /**
     * Default of zero regardless of logSettings; a subclass must override it to report a real
     * interval.
     */
    public double getLogInterval() {
        return 0;
    }

    /**
     * Default of null, meaning no running session, until a subclass overrides it.
     */
    public ISurveyLogSession getRunningSurveyLogSession() {
        return null;
    }
    /**
     * Default of null, meaning no motion state is known, until a subclass overrides it.
     */
    public SurveyMotionState getCurrentSurveyMotionState() {
        return null; 
    } 


    /**
     * Matches the type by reference identity against eight constants, in a fixed order. The first
     * match loads its class and calls its no-argument constructor. For LogDuration the second
     * branch runs and returns a new instance. For any other type, or null, every comparison fails
     * and the method returns null. The cast to TLogParameter is unchecked and erased, so a class
     * of the wrong type would fail only at the caller's assignment.
     */
    public <TLogParameter extends ILogParameter> TLogParameter createLogParameter(
                LogParameterTypeGeneric<TLogParameter> parameterType) {
        try {
            // Each parameter class is resolved at runtime and created with its no-argument constructor
            if (parameterType == LogParameterType.LogAntennaHeight) {
                try {
                    // A constructor's own exception reaches here wrapped with a cause, which is
                    // rethrown. A failure with no cause, such as a missing constructor, is
                    // rethrown as it is.
                    return (TLogParameter) ((Class) PayloadLoader.loadClass('\0', 2202, 51)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } else if (parameterType == LogParameterType.LogDuration) {
                try {
                    return (TLogParameter) ((Class) LogParameterLoader.loadClass(381, 51, '\0')).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } else if (parameterType == LogParameterType.LogPointCode) {
                try {
                    return (TLogParameter) ((Class) ReflectiveLoader.loadClass('\ud107', 569, 51)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } else if (parameterType == LogParameterType.LogPointName) {
                try {
                    return (TLogParameter) ((Class) ReflectiveLoader.loadClass('\ue31e', 461, 51)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } else if (parameterType == LogParameterType.LogInterval) {
                try {
                    return (TLogParameter) ((Class) LogParameterLoader.loadClass(57, 51, '\0')).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } else if (parameterType == LogParameterType.LogStartTime) {
                try {
                    return (TLogParameter) ((Class) ReflectiveLoader.loadClass('\0', 353, 51)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } else if (parameterType == LogParameterType.LogFastStaticTime) {
                try {
                    return (TLogParameter) ((Class) LogParameterLoader.loadClass(273, 51, '\ub27a')).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } else if (parameterType == LogParameterType.LogDiagnostic) {
                try {
                    return (TLogParameter) ((Class) LogParameterLoader.loadClass(489, 51, '\u71dd')).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
            // Reached only when parameterType is none of the eight matched constants.
            return null;
        } catch (Throwable thrown) {
            // Lets checked exceptions from the reflective steps escape although the signature
            // declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public SsiInterfaceType getInterfaceType() {
        return SsiInterfaceType.SsiDataLogSurvey;
    }
    @Override
    abstract public List<SurveyLogSessionType> listSupportedSessionTypes();
    @Override
    abstract public List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType surveyLogSessionType);
    @Override
    abstract public ISurveyLogSession startSurvey(LogSettings logSettings);
    @Override
    abstract public void endSurvey();
    

 
    @Override
    public boolean isSupported(SurveyLogSessionType surveyLogSessionType) {
        // Relies on listSupportedSessionTypes returning a non-null list; equality decides
        // membership.
        return listSupportedSessionTypes().contains(surveyLogSessionType);
    }

    @Override
    public boolean isSupported(SurveyLogSessionType surveyLogSessionType, LogParameterType logParameterType) {
        // The parameter list depends on the session type, so the same parameter can be supported
        // for one session type and not another.
        return listSupportedSurveyLogParameters(surveyLogSessionType).contains(logParameterType);
    }

    public void beginStartSurvey(LogSettings logSettings, AsyncCallback<ISurveyLogSession> callback) {
        try {
            // The operation class is resolved at runtime, constructed and started
            Object operation;
            try {
                // The constructor takes two LogSettings parameters, and both slots receive the
                // same logSettings value. The slots follow parameter order: this, callback,
                // settings, settings.
                Object[] args = new Object[4];
                args[3] = logSettings;
                args[2] = logSettings;
                args[1] = callback;
                args[0] = this;
                operation = ((Class) ReflectionLoader.loadClass(72, 549, '\0'))
                        .getDeclaredConstructor(SsiDataLogSurveyBase.class, AsyncCallback.class, LogSettings.class,
                        LogSettings.class).newInstance(args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            try {
                ((Class) ReflectionLoader.loadClass(72, 549, '\0')).getMethod("start", null).invoke(operation, null);
                return;
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    
    public void beginEndSurvey(AsyncCallback<Void> callback) {
        try {
            // The operation class is resolved at runtime, constructed and started
            Object operation;
            try {
                // Three slots match the constructor's three parameters: this, callback and the
                // Void slot, which can only hold null.
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                // Resolved with arguments different from beginStartSurvey's, so ending a survey
                // constructs a separate operation class.
                operation = ((Class) ReflectionLoader.loadClass(72, 477, '\0'))
                        .getDeclaredConstructor(SsiDataLogSurveyBase.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
            try {
                ((Class) ReflectionLoader.loadClass(72, 477, '\0')).getMethod("start", null).invoke(operation, null);
                return;
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast leaves thrown unchanged. The return type exists only so callers can
        // write throw, since the method never returns.
        throw (T) thrown;
    }

}
