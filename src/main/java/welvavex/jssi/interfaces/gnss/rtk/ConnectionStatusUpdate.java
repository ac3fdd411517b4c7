package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Notifies about changes in GPRS NTRIP connection startup sequence.
 */
public class ConnectionStatusUpdate extends EventObject {
	
	private static final long serialVersionUID = 1L;
	private SsiException exception;

	
	private GPRSNTRIPStartStatus status;
    
	/**
	 * Constructs a ConnectionStatusUpdate object.
	 * 
	 * @param sender the object on which the Event initially occurred.
	 * @param status the new status of the connection.
	 */
	public ConnectionStatusUpdate(Object sender, GPRSNTRIPStartStatus status){
		super(sender);
		this.status = status;
	}

	/**
	 * Gets the changed connection status
	 * 
	 * @return status of the connection 
	 */
	public GPRSNTRIPStartStatus getStatus(){
		if (exception != null) {
			throw exception;
		}
		return status;
	}	
}
