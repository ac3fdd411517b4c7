package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Modes of a logged survey.
 */
public enum SurveyMode
{
	/**
	 * In declaration order, NoSurvey is ordinal 0 and Scheduled is 3.
	 */
	NoSurvey,
	Auto,
	Manual,
	Scheduled
}
