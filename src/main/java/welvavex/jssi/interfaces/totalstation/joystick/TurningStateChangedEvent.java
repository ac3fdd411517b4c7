/*
 * The event an ITurningStateChangedListener receives: the EventObject source plus a turning state.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

import java.util.EventObject;

/**
 * 
 * Arguments for TurningStateChanged event.
 * 
 * 
 */
public class TurningStateChangedEvent extends EventObject {
	
	/**
	 * A fixed version for the serializable EventObject base.
	 */
	private static final long serialVersionUID = 1L;
	private TurningState turningState;
	
	public TurningStateChangedEvent(Object source, TurningState turningState) {
		super(source);

		this.turningState = turningState;
	}
	
	/**
	 * @return the current turning state
	 */
	public TurningState GetTurningState(){
		return turningState;
	}

}
