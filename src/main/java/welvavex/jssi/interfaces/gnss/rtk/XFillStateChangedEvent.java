package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Contains parameters indicating a change of the XFillState.
 */
public class XFillStateChangedEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Exception that happened prior to any notification.
	 */
	private SsiException exception;

	/**
	 * The XFillState
	 */
	private XFillState state;

	/**
	 * Constructor of the external event to inform about changes of the xFillState
	 * 
	 * @param sender
	 *            The sender of the event.
	 * @param state
	 *            The new {@link XFillState}.
	 */
	public XFillStateChangedEvent( final Object sender, final XFillState state ) {
		super( sender );
		this.state = state;
	}

	/**
	 * Gets the new XFillState
	 * 
	 * @return The new XFillState
	 */
	public XFillState getState( ) {
		if( exception != null ) {
			throw exception;
		}
		return state;
	}

}
