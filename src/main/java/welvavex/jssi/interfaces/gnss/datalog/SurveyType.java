package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Kinds of logged surveys.
 */
public enum SurveyType
{
	/**
	 * Ordinals are NoSurvey 0, Static 1, FastStatic 2, ContKinematic 3.
	 */
	NoSurvey,
	Static,
	FastStatic,
	ContKinematic
}
