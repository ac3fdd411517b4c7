package welvavex.jssi.interfaces;

import java.util.List;

import welvavex.licensing.v2.IWelvavexUser;

/**
 * IDriverManager provides access to loaded/authorized drivers. An implementation of IDriverManager provides loaded and authorized driver objects.
 */
public interface IDriverManager
{
    /**
     * Adds listener to be invoked when loading driver is complete.
     */
	  void addLoadDriverListener(LoadDriverListener loadDriverListener);
    
    /**
     * Gets loaded drivers
     * @return list of loaded drivers
     */
    List<IDriver> getLoadedDrivers();
    
    /**
     * Frees a sensor.
     * @param driver driver object
     * @param sensor sensor to free
     */
    void freeSensor(IDriver driver, ISensor sensor);

    /**
     * Frees drivers
     */
    void freeDrivers();
    
    /**
     * Sets WelvavexId user
     * @throws Exception if the user cannot be set
     */
    public void setWelvavexUser(IWelvavexUser welvavexUser) throws Exception;
}
