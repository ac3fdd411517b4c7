package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Notifies about changes in DialIn connection startup sequence.
 */
public class DialInStatusUpdate extends EventObject {
	
	private static final long serialVersionUID = 1L;
	private SsiException exception;
	
	
	private GSMModemDialStatus status;
    
	/**
	 * Constructs a DialInStatusUpdate object.
	 * 
	 * @param sender the object on which the Event initially occurred.
	 * @param status the new dial in status.
	 */
	public DialInStatusUpdate(Object sender, GSMModemDialStatus status){
		super(sender);
		this.status = status;
	}

	/**
	 * Gets the changed dial in status
	 * 
	 * @return status of the connection
	 */
	public GSMModemDialStatus getStatus(){
		if (exception != null) {
			throw exception;
		}
		return status;
	}	
}
