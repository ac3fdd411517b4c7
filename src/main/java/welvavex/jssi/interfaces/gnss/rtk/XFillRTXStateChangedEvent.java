package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Contains parameters indicating a change of the XFillRTXState.
 */
public class XFillRTXStateChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	/**
	 * Exception that happened prior to any notification.
	 */
	private SsiException exception;

	/**
	 * The XFillRTXState
	 */
	private XFillRTXState state;

	/**
	 * Constructor of the external event to inform about changes of the RTX-State in just this X-Fill session.
	 * 
	 * @param sender
	 *            The sender of the event.
	 * @param state
	 *            The new {@link XFillRTXState}.
	 */
	public XFillRTXStateChangedEvent( final Object sender, final XFillRTXState state ) {
		super( sender );
		this.state = state;
	}

	/**
	 * Gets the new XFillRTXState
	 * 
	 * @return The new XFillRTXState
	 */
	public XFillRTXState getState( ) {
		if( exception != null ) {
			throw exception;
		}
		return state;
	}

}
