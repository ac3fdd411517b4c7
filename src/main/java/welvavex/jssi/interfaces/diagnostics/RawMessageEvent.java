package welvavex.jssi.interfaces.diagnostics;

/**
 * Event carrying a raw message received from the device.
 */
public class RawMessageEvent {
		
	private byte[] _data;
	
	private int _type;
	
	/**
	 * Returns the type of this event.
	 * 
	 *  @return The type of this event.
	 */
	public int getType()
	{
		return _type;
	}
	
	public RawMessageEvent(int type)
	{
		_type = type;
	}
	
	/**
	 * Returns the event data.
	 *  
	 * @return The event data
	 */
	public byte[] getData()
	{
		return _data;
	}
	
	public RawMessageEvent(byte[] data)
	{
		_data = data;
	}
}
