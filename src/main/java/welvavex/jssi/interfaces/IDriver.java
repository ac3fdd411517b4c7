package welvavex.jssi.interfaces;

public interface IDriver
{
		/**
	     * Creates new instance of a sensor.
	     * @return the sensor instance
	     */
	    ISensor createSensor();
	  
	    /**
	     * Gets basic information about the driver.
	     * @return information about the driver.
	     */
	    IDriverInformation getInformation();
	    
	    /**
	     * Gets license information collected from driver.
	     * @return application license object
	     */
	    IApplicationLicense getLicense();
}
