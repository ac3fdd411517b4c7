package welvavex.jssi.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for logging GNSS survey data on the receiver.
 */
public interface ISsiDataLogSurvey extends ISsiInterface {
	ISurveyLogSession getRunningSurveyLogSession();

	LogSettings getCurrentLogSettings();

	double getLogInterval();

	boolean isLoggingActive();

	SurveyMotionState getCurrentSurveyMotionState();

	List<SurveyLogSessionType> listSupportedSessionTypes();

	List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType logSessionType);

	boolean isSupported(SurveyLogSessionType logSessionType);

	boolean isSupported(SurveyLogSessionType logSessionType, LogParameterType logParameterType);

	<TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> logParameterType);

	ISurveyLogSession startSurvey(LogSettings logSettings);

	/**
	 * Like startSurvey, but the session comes through the callback rather than a return value.
	 */
	void beginStartSurvey(LogSettings logSettings, AsyncCallback<ISurveyLogSession> callback);

	void endSurvey();

	/**
	 * AsyncCallback<Void> carries no result value; it only marks that ending the survey finished.
	 */
	void beginEndSurvey(AsyncCallback<Void> callback);
}
