package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents a data source for correction data.
 * Election of a configuration for RTCM base is used as data source.
 * 
 *  @category ICorrectionDataSource
 */
public interface ICorrectionDataSourceWelvavexHubSettings extends ICorrectionDataSourceRTXSettings {
	/**
	 * Enable or disable handling of configuration via survey monitor and sync of configuration to the Hub.
	 * @param enable
	 *            <b>true</b>: Requested configurations will be sent.<br>
	 *            <b>false</b>: Configurations will not be distributed via the Hub.
	 */
	void setUseSurveyMonitor( boolean enable );
	/**
	 * <p>Gets if survey monitor handling is enabled.</p>
	 * @return <b>true</b>: RTCM base may use survey monitor for exchange configuration and observation data.<br>
	 *         <b>false</b>: Configuration may not be changed through the survey monitor.
	 */
	boolean getUseSurveyMonitor( );
	
	/**
	 * Enable or disable possible RTX-Fallback when connection to the Hub cannot be established.
	 * @param enable
	 *            <b>true</b>: Connection to Hub RTX will be established and used.<br>
	 *            <b>false</b>: Connection to Hub RTX will not be established.
	 */
	void setUseRTXFallBack( boolean enable );
	
	/**
	 * Requests if we may use the Hub's RTX correction in case of problems with Hub's RTK.
	 * @return <b>true</b>: We may use the Hub's RTX corrections<br>
	 * 		   <b>false</b>: We may not use the Hub's RTX corrections
	 */
	boolean getUseRTXFallBack( );
	
	/**
	 * <p>RTCM base station may provide its own settings for connection to the Hub as well as Geojson file, which may overwrite rover settings.</p>
	 * <p>Enable that kind of overwriting.</p>
	 * 
	 * @param enable
	 *            <b>true</b>: Base station's connection settings may overwrite local setting.<br>
	 *            <b>false</b>: Base station's connection settings are ignored.
	 */
	void setUseLocalSettings( boolean enable );
	
	/**
	 * <p>RTCM base station may provide its own settings for connection to the Hub as well as geojson file, which overwrite rover settings.</p>
	 * 
	 * @return <b>true</b>: Base station's connection settings may overwrite local setting.<br>
	 *         <b>false</b>: Base station's connection settings are ignored.
	 */
	boolean getUseLocalSettings( );
	/**
 	 * Add a {@link IConnectionStatusListener} that is notified when
     * 		the connection state about MQTT or RTX is changed.
	 * @param listener {@link IConnectionStatusListener} that is notified
	 */
	public void addConnectionsStatusListener( IConnectionStatusListener listener );
	
	/**
	 * Remove a {@link IConnectionStatusListener} that is notified when
     * 		the connection state about MQTT or RTX is changed.
	 * @param listener {@link IConnectionStatusListener} that is notified
	 */
	public void removeConnectionsStatusListener( IConnectionStatusListener listener );
}
