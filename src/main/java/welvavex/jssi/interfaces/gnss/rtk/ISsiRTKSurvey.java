package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * <p>Enables an application to start the survey, stop it and get its current state.</p>
 * <p>Before starting the rover, the communication parameters and possible correction data sources must be known to the device.</p>
 * <p>In order to cope with this, this interfaces provides operations to find out the possible</p>
 * <ul>
 * <li>LinkParameters</li>
 * <li>Features of the RTK-Survey</li>
 * </ul>
 * <p>See also {@link CorrectionDataSourceType#Unknown},{@link LinkParameterType#Unknown},{@link RTKFeatureType#Unknown}</p>
 * <p>Unknown options should not be presented to the user.</p>
 * <p>Support for a given {@link LinkParameterType} for a given {@link CorrectionDataSourceType} can change due to changes in the current sensor configuration or runtime behavior of the Ssi or the current workflow state.
 * <p>Queries for support must be expected to deliver different answers depending on the current engine state.</p>
 * <p>See also {@link SurveyState}</p>
 */
public interface ISsiRTKSurvey extends ISsiInterface {

	/**
	 * Adds a {@link ISurveyStateListener} to the receiver of the call.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	void addSurveyStateListener( ISurveyStateListener listener );

	/**
	 * Removes a {@link ISurveyStateListener} from the receiver of the call.
	 * 
	 * @param listener
	 *            the {@link ISurveyStateListener} to be removed.
	 */
	void removeSurveyStateListener( ISurveyStateListener listener );
	
	/**
	 * Adds a {@link ICorrectionDataReceivedListener} to the receiver of the call.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	void addCorrectionDataReceivedListener( ICorrectionDataReceivedListener listener );

	/**
	 * Removes a {@link ICorrectionDataReceivedListener} from the receiver of the call.
	 * 
	 * @param listener
	 *            the {@link ICorrectionDataReceivedListener} to be removed.
	 */
	void removeCorrectionDataReceivedListener( ICorrectionDataReceivedListener listener );

	/**
	 * Adds a {@link IRTCMOnlineTransformationListener} to the receiver of the call.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	void addRTCMOnlineTransformationListener( IRTCMOnlineTransformationListener listener );

	/**
	 * Removes a {@link IRTCMOnlineTransformationListener} from the receiver of the call.
	 * 
	 * @param listener
	 *            the {@link IRTCMOnlineTransformationListener} to be removed.
	 */
	void removeRTCMOnlineTransformationListener( IRTCMOnlineTransformationListener listener );

	/**
	 * Adds a {@link IReferenceStationUpdateListener} to the receiver of the call.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	void addReferenceStationUpdateListener( IReferenceStationUpdateListener listener );

	/**
	 * Removes a {@link IReferenceStationUpdateListener} from the receiver of the call.
	 * 
	 * @param listener
	 *            the {@link IReferenceStationUpdateListener} to be removed.
	 */
	void removeReferenceStationUpdateListener( IReferenceStationUpdateListener listener );

	/**
	 * Add a state listener for XFillState.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	void addXFillStateListener( IXFillStateListener listener );

	/**
	 * Remove the state listener for XFillState.
	 * 
	 * @param listener
	 *            the listener to be removed.
	 */
	void removeXFillStateListener( IXFillStateListener listener );

	/**
	 * Add a state listener for XFillRTXState.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	void addXFillRTXStateListener( IXFillRTXStateListener listener );

	/**
	 * Remove the state listener for XFillRTXState.
	 * 
	 * @param listener
	 *            the listener to be removed.
	 */
	void removeXFillRTXStateListener( IXFillRTXStateListener listener );

	/**
	 * Checks if the given {@link LinkParameterType} is supported in the scope of the {@link ISsiRTKSurvey}.
	 * 
	 * @param linkParameterType
	 *            type of the {@link LinkParameterType}.
	 * @return <b>true</b> if the {@link LinkParameterType} is supported. Else <b>false</b>.
	 */
	boolean isSupported( LinkParameterType linkParameterType );

	/**
	 * Checks if the given {@link LinkParameterType} is supported for the given {@link CorrectionDataSourceType} in the scope of the {@link ISsiRTKSurvey}.
	 * 
	 * @param linkParameterType
	 *            type of the {@link LinkParameterType}.
	 * @param correctionDataSource
	 *            type of the {@link CorrectionDataSourceType}.
	 * @return <b>true</b> if the {@link LinkParameterType} is supported. Else <b>false</b>.
	 */
	boolean isSupported( LinkParameterType linkParameterType, CorrectionDataSourceType correctionDataSource );

	/**
	 * Checks whether the given {@link RTKFeatureType} is supported in combination with the given {@link CorrectionDataSourceType} in the scope of the {@link ISsiRTKSurvey}.
	 * 
	 * @param correctionDataSource
	 *            the correction data source of that kind that it is to be supported.
	 * @param rtkFeatureType
	 *            type of the {@link RTKFeatureType}.
	 * @return <b>true</b> if the rtkFeatureType object is supported. Else <b>false</b>.
	 */
	boolean isSupported( CorrectionDataSourceType correctionDataSource, RTKFeatureType rtkFeatureType );

	/**
	 * Returns a list of supported {@link LinkParameterType}s in the scope of a {@link ISsiRTKSurvey}.
	 * 
	 * @return a list of {@link LinkParameterType}.
	 */
	Collection<LinkParameterType> listSupportedLinkParameterTypes( );

	/**
	 * Returns a list of supported {@link RTKFeatureType}s in the scope of a {@link ISsiRTKSurvey}.
	 * 
	 * @param correctionDataSource
	 *            the correction data source of that kind that it is to be supported.
	 * @return a list of {@link RTKFeatureType}.
	 */
	Collection<RTKFeatureType> listSupportedRtkFeatureTypes( CorrectionDataSourceType correctionDataSource );

	/**
	 * Returns a list of supported {@link CorrectionDataSourceType}s in the scope of the given {@link LinkParameterType}.
	 * 
	 * @param linkParameterType
	 *            type of the {@link LinkParameterType}.
	 * @return a list of {@link CorrectionDataSourceType}.
	 */
	Collection<CorrectionDataSourceType> listSupportedCorrectionDataSourceTypes( LinkParameterType linkParameterType );

	/**
	 * <p>
	 * Gets the current state of the survey.
	 * </p>
	 * 
	 * <p>
	 * For further information see {@link SurveyState}.
	 * </p>
	 * 
	 * @return The current {@link SurveyState}.
	 */
	SurveyState getSurveyState( );

	/**
	 * <p>
	 * Gets the current state of the X-Fill.
	 * </p>
	 * 
	 * <p>
	 * For further information see {@link XFillState}.
	 * </p>
	 * 
	 * @return The current {@link XFillState}.
	 */
	XFillState getXFillState( );

	/**
	 * <p>
	 * Gets the current RTX state of the X-Fill.
	 * </p>
	 * 
	 * <p>
	 * For further information see {@link XFillRTXState}.
	 * </p>
	 * 
	 * @return The current {@link XFillRTXState}.
	 */
	XFillRTXState getXFillRTXState( );

	/**
	 * <p>Creates a new {@link IDatumTransformationTimeDependent}.</p>
	 * 
	 * @return A new IDatumTransformationTimeDependent-Object.
	 */
	IDatumTransformationTimeDependent createDatumTransformation();

	/**
	 * <p>Creates the corresponding {@link ILinkParameter} for the given linkParameterType.<br>
	 * If a corresponding LinkParameter does not exist a null reference is returned.
	 * </p>
	 * 
	 * <p>Supported LinkParameters will be queried with the method {@link ISsiRTKSurvey#listSupportedLinkParameterTypes()}.</p>
	 * 
	 * @return A new LinkParameter-Object or null if the {@link LinkParameterType} does not exist.
	 */
	ILinkParameter createLinkParameter( LinkParameterType linkParameterType );

	/**
	 * <p>Creates the corresponding {@link ICorrectionDataSource} for a given parameter.<br>
	 * If a corresponding CorrectionDataSource does not exist a null reference is returned.
	 * </p>
	 * 
	 * <p>Supported CorrectionDataSources will be queried with the method {@link ISsiRTKSurvey#listSupportedCorrectionDataSourceTypes(LinkParameterType)}.</p>
	 * 
	 * @return A new CorrectionDataSource-Object or null if the parameter do not match any CorrectionDataSource.
	 */
	ICorrectionDataSource createCorrectionDataSource( CorrectionDataSourceType correctionDataSourceType );

	/**
	 * <p>Creates the corresponding {@link IRTKFeature} (like RTKFeatureSBAS) for the given rtkFeatureType.<br>
	 * If a corresponding IRTKFeature does not exist a null reference is returned.
	 * </p>
	 * 
	 * <p>Supported IRTKFeatures will be queried with the method {@link ISsiRTKSurvey#listSupportedRtkFeatureTypes(CorrectionDataSourceType)}.</p>
	 * 
	 * @return A new IRTKFeature-Object or null if the {@link RTKFeatureType} does not exist.
	 */
	IRTKFeature createRTKFeature( RTKFeatureType rtkFeatureType );

	void startSurvey( SurveySettings surveySettings );

	void beginStartSurvey( SurveySettings surveySettings, AsyncCallback<Void> asyncCallback );

	void endSurvey( );

	void beginEndSurvey( AsyncCallback<Void> asyncCallback );

	void disconnectCorrectionSource( LinkParameterType linkParameterType );

	void begindisconnectCorrectionSource( LinkParameterType linkParameterType, AsyncCallback<Void> asyncCallback );

	void cancelStartSurvey( );

	void beginCancelStartSurvey( AsyncCallback<Void> asyncCallback );

	SurveySettings getSurveySettings( );
}
