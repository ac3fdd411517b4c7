/*
 * Collects the log parameters for a session, at most one per parameter type, together with the
 * session type. Each parameter is keyed by the type it reports, so lookups use the typed
 * LogParameterType constants. The session type is null until it is set.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class LogSettings {
	private SurveyLogSessionType logSessionType;
	/**
	 * Adding a parameter whose type is already present replaces the earlier one.
	 */
	private final HashMap<LogParameterType, ILogParameter> params = new HashMap<LogParameterType, ILogParameter>();

	public LogSettings() {
	}

	/**
	 * If the list holds duplicate types, the last one wins. A null list or null element throws
	 * NullPointerException.
	 */
	public LogSettings(List<ILogParameter> logParameterCollection) {
		for (ILogParameter logParameter : logParameterCollection)
			this.params.put(logParameter.getLogParameterType(), logParameter);
	}

	public SurveyLogSessionType getLogSessionType() {
		return this.logSessionType;
	}

	public void setLogSessionType(SurveyLogSessionType surveyLogSessionType) {
		this.logSessionType = surveyLogSessionType;
	}

	/**
	 * Returns null when the type is absent. The unchecked cast assumes each parameter reports a
	 * type whose generic argument matches its own class.
	 */
	@SuppressWarnings("unchecked")
	public <TLogParameter extends ILogParameter> TLogParameter getLogParameter(LogParameterTypeGeneric<TLogParameter> type) {
		return (TLogParameter) this.params.get(type);
	}

	public <TLogParameter extends ILogParameter> boolean hasLogParameter(LogParameterTypeGeneric<TLogParameter> type) {
		return this.params.containsKey(type);
	}

	public void add(ILogParameter logParameter) {
		this.params.put(logParameter.getLogParameterType(), logParameter);
	}

	/**
	 * Returns the map's live values view. Later add calls show up in it, and removing from it
	 * removes from these settings.
	 */
	public Collection<ILogParameter> getLogParameters() {
		return this.params.values();
	}
}
