package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Event holding reference station information.
 */
public class ReferenceStationUpdateEvent extends EventObject {
	private static final long serialVersionUID = 1L;
	/**
	 * Exception that happened prior to any notification.
	 */
	private SsiException exception;
	
	/** The actual reference station */
	private ReferenceStation referenceStation;
	
	public ReferenceStationUpdateEvent(Object sender, ReferenceStation referenceStation) {
		super(sender);
		this.referenceStation = referenceStation;
	}
	
	public ReferenceStation getReferenceStation() {
		if( exception != null ) {
			throw exception;
		}
		return referenceStation;
	}

}
