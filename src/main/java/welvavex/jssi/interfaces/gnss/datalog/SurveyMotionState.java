package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Motion states of a logged survey.
 */
public enum SurveyMotionState
{
	/**
	 * Undefined comes last here, with ordinal 5; in SessionState it is first.
	 */
	Roving,
	Static,
	ForceRoving,
	FastStatic,
	StaticKBI,
	Undefined
}
