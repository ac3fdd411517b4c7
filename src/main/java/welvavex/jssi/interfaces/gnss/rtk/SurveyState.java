package welvavex.jssi.interfaces.gnss.rtk;

/**
 * States of an RTK survey.
 */
public enum SurveyState
{
	/**
	 * LinkDown is a survey state of its own, outside the start-stop sequence.
	 */
	NotRunning,
	Starting,
	Running,
	Ending,
	LinkDown
}
