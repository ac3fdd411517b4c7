package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents a data source for correction data.
 * Election of SBAS services is used as correction data source and therefore applied as a {@link ICorrectionDataSource} in the {@link SurveySettings}.
 */
public interface ICorrectionDataSourceSBASSettings extends ICorrectionDataSource {

	/**
	 * <p>Activates or deactivates MSAS evaluation.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @param use
	 *            <b>true</b>: MSAS is used as SBAS correction data source.<br>
	 *            <b>false</b>: MSAS is not used.
	 */
	public void setMSAS( boolean use );

	/**
	 * <p>Specifies if MSAS correction is used as correction data source.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @return <b>true</b>: MSAS is used as SBAS correction data source.<br>
	 *         <b>false</b>: MSAS is not used.
	 */
	public boolean getMSAS();

	/**
	 * <p>Activates or deactivates WAAS evaluation.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @param use
	 *            <b>true</b>: WAAS is used as SBAS correction data source.<br>
	 *            <b>false</b>: WAAS is not used.
	 */
	public void setWAAS( boolean use );

	/**
	 * <p>Specifies if WAAS correction is used as correction data source.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @return <b>true</b>: WAAS evaluation is used as SBAS correction data source.<br>
	 *         <b>false</b>: WAAS evaluation is not used.
	 */
	public boolean getWAAS();

	/**
	 * <p>Activates or deactivates SDCM evaluation.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @param use
	 *            <b>true</b>: SDCM is used as SBAS correction data source.<br>
	 *            <b>false</b>: SDCM is not used.
	 */
	public void setSDCM( boolean use );

	/**
	 * <p>Specifies if SDCM correction is used as correction data source.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @return <b>true</b>: SDCM is used as SBAS correction data source.<br>
	 *         <b>false</b>: SDCM is not used.
	 */
	public boolean getSDCM();
	
	/**
	 * <p>Activates or deactivates EGNOS evaluation.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @param use
	 *            <b>true</b>: EGNOS is used as SBAS correction data source.<br>
	 *            <b>false</b>: EGNOS is not used.
	 */
	public void setEGNOS( boolean use );

	/**
	 * <p>Specifies if EGNOS correction is used as correction data source.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @return <b>true</b>: EGNOS evaluation is used as SBAS correction data source.<br>
	 *         <b>false</b>: EGNOS evaluation is not used.
	 */
	public boolean getEGNOS();
	
	/**
	 * <p>Activates or deactivates GAGAN evaluation.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @param use
	 *            <b>true</b>: GAGAN is used as SBAS correction data source.<br>
	 *            <b>false</b>: GAGAN is not used.
	 */
	public void setGAGAN( boolean use );
	
	/**
	 * <p>Specifies if GAGAN correction is used as correction data source.</p>
	 * <p>WAAS, EGNOS, MSAS, GAGAN, SDCM are currently supported.</p>
	 * 
	 * @return <b>true</b>: GAGAN evaluation is used as SBAS correction data source.<br>
	 *         <b>false</b>: GAGAN evaluation is not used.
	 */
	public boolean getGAGAN();

}
