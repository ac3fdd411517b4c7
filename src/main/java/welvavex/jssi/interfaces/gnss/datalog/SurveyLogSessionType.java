package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Kinds of survey logging sessions.
 */
public enum SurveyLogSessionType
{
	/**
	 * Ordinals run from StaticSingle 0 to Continue 4.
	 */
	StaticSingle,
	ScheduledStaticSingle,
	FastStatic,
	Check,
	Continue
}
