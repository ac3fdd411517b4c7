package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Contains parameters indicating a change of the SurveyState.
 */
public class SurveyStateChangedEvent extends EventObject {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	/**
	 * Exception that happened prior to any notification.
	 */
	private SsiException exception;
	/**
	 * The SurveyState
	 */
	private SurveyState surveyState;

	/**
     * Constructs a SurveyStateChangedEvent object.
     * 
     * @param sender the object on which the Event initially occurred.
     * @param surveyState the filled surveyState
     */
	public SurveyStateChangedEvent( final Object sender, final SurveyState surveyState ) {
		super( sender );
		this.surveyState = surveyState;

	}

	/**
	 * Gets the changed SurveyState
	 * 
	 * @return The changed SurveyState
	 */
	public SurveyState getSurveyState( ) {
		if( exception != null ) {
			throw exception;
		}
		return surveyState;
	}
}
