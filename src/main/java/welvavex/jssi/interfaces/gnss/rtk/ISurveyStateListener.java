package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Callback definition for notification of changes in SurveyState.
 */
public interface ISurveyStateListener {
	/**
	 * Callback method that is called after the SurveyState has changed.
	 * @param e A {@link SurveyStateChangedEvent}
	 */
	void onSurveyStateChanged(SurveyStateChangedEvent e);
}
