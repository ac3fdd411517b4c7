package welvavex.jssi.interfaces.gnss.electronicbubble;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * ElectronicBubbleStateUpdateEvent args class
 */
public class ElectronicBubbleStateUpdateEvent extends EventObject
{
	private static final long serialVersionUID = 1L;
	private SsiException exception;
	/**
	 * Package-private and null whenever the event was built from an exception.
	 */
	ElectronicBubbleState electronicBubbleState;
	
    /**
     * Constructor
     * 
     * @param source
     *            Object sending event
     * @param electronicBubbleState
     *            current electronic bubble state
     */
	public ElectronicBubbleStateUpdateEvent(Object source, ElectronicBubbleState electronicBubbleState)
	{
		super(source);
		this.electronicBubbleState = electronicBubbleState;
	}
	
    /**
     * Constructor.
     * 
     * @param source
     *            Object sending event
     * @param e
     *            The SsiException that occurred during stream data.           
     *            
     * @see welvavex.jssi.interfaces.IStreamingStateChangedListener
     */
	public ElectronicBubbleStateUpdateEvent(Object source, SsiException e)
	{
		super(source);
		this.exception = e;
	}
	
	/**
     * Gets the current electronic bubble state
     * @return
     * 			Current electronic bubble sate.
     */
	public ElectronicBubbleState getElectronicBubbleState()
	{
		// An event built with an exception carries no state, so the stored exception is rethrown
		// to the listener instead of returning null.
		if(exception != null)
		{
			throw exception;
		}
		
		return electronicBubbleState;
	}
}
