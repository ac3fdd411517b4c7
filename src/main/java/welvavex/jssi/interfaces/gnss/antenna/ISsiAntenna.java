package welvavex.jssi.interfaces.gnss.antenna;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Access GNSS antenna devices available in the field controller using this SSI subinterface.
 */
public interface ISsiAntenna extends ISsiInterface {
	
	/**
	 * Returns all antenna types supported by the <c>ISsiAntenna</c>.
	 * 
	 * @return The antenna types supported by the <c>ISsiAntenna</c>.
	 * @see AntennaType
	 */
	public Collection<AntennaType> listSupportedAntennaTypes();
	
	/**
	 * Returns true in case the specified antenna type is supported, otherwise false.
	 * 
	 * @param antennaType The antenna type to be checked.
	 * @return True if specified antenna type is supported; otherwise false.
	 * @see AntennaType
	 * @see ISsiAntenna#setAntenna(IAntennaExternal)
	 */
	public boolean isSupported(AntennaType antennaType);
	
	/**
	 * Gets the <c>IAntenna</c> interface of this <c>AntennaType</c> if available.
	 * 
	 * @param antennaType The antenna type to be returned.
	 * @return The corresponding <c>IAntenna</c> interface of this antenna type.
	 */
	public IAntenna getAntenna(AntennaType antennaType);
	
	/**
	 * Sets the specified external antenna.
	 * 
	 * @param antenna The device to be used by the user.
	 * @see ISsiAntenna#isSupported(AntennaType)
	 */
	public void setAntenna(IAntennaExternal antenna);
	
	/**
	 * Asynchronous version of <c>setAntenna(IAntennaExternal)</c>.
	 * 
	 * @param antenna The antenna to be set.
	 * @param callback The delegate that will be used to notify of asynchronous completion.
	 * @see ISsiAntenna#setAntenna(IAntennaExternal)
	 * @see ISsiAntenna#beginGetAntenna(AntennaType, AsyncCallback)
	 * @see AsyncCallback
	 */
	public void beginSetAntenna(IAntennaExternal antenna, AsyncCallback<Void> callback);
	
	/**
	 * Asynchronous version of <c>getAntenna(AntennaType)</c>.
	 * 
	 * @param antennaType The antenna type to be returned.
	 * @param callback The delegate that will be used to notify of asynchronous completion.
     * @see ISsiAntenna#beginSetAntenna(IAntennaExternal, AsyncCallback)
     * @see ISsiAntenna#getAntenna(AntennaType)
     * @see AsyncCallback
	 */
	public void beginGetAntenna(AntennaType antennaType, AsyncCallback<IAntenna> callback);
	
}
